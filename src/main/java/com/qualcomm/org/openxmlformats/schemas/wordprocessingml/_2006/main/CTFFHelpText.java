/*
 * Reads two attributes at element start: 'type', converted to STInfoTextType, and 'val', kept as
 * the raw string. Each is set only when present, and then the base handler continues.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFFHelpText extends ElementHandlerDefault {
    public STInfoTextType type;
    public String val;
    public CTFFHelpText(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setType(STInfoTextType val) { this.type = val; }

    public void setVal(String val) { this.val = val; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    	String tempStr;
        tempStr = getValue(atts, "type"); 
        if (tempStr != null)
        	setType(STInfoTextType.fromValue(tempStr));
        // val is stored unconverted, so any reading of it that depends on type is left to whoever
        // consumes this handler.
        tempStr = getValue(atts, "val"); 
        if (tempStr != null)
        	setVal(tempStr);
        super.startElement(uri, localName, qName, atts);
    }
}
