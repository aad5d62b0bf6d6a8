/*
 * Holds the single 'val' attribute of its element, converted to STEdnPos when the element starts;
 * CTEdnProps.attachChild stores this handler in its pos field.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTEdnPos extends ElementHandlerDefault {
    public STEdnPos val;
    public CTEdnPos(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setVal(STEdnPos val) { this.val = val; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    	String tempStr;
        tempStr = getValue(atts, "val"); 
        // An absent attribute leaves val null rather than setting a default.
        if (tempStr != null)
        	setVal(STEdnPos.fromValue(tempStr));
        super.startElement(uri, localName, qName, atts);
    }
}
