/*
 * Converts the 'val' attribute of its element to STFFTextType at element start; CTFFTextInput
 * creates this handler for ordinal 2698 and stores it in its type field.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFFTextType extends ElementHandlerDefault {
    public STFFTextType val;
    public CTFFTextType(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setVal(STFFTextType val) { this.val = val; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    	String tempStr;
        tempStr = getValue(atts, "val"); 
        // When the attribute is absent, val stays null and fromValue is not called.
        if (tempStr != null)
        	setVal(STFFTextType.fromValue(tempStr));
        super.startElement(uri, localName, qName, atts);
    }
}
