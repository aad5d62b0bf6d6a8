/*
 * Reads the 'val' attribute of its element into an STEm value at element start, then lets the base
 * handler continue.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTEm extends ElementHandlerDefault {
    public STEm val;
    public CTEm(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setVal(STEm val) { this.val = val; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    	String tempStr;
        tempStr = getValue(atts, "val"); 
        // The attribute is converted only when present; when it is missing, val keeps its previous
        // value, which is null on a new handler.
        if (tempStr != null)
        	setVal(STEm.fromValue(tempStr));
        super.startElement(uri, localName, qName, atts);
    }
}
