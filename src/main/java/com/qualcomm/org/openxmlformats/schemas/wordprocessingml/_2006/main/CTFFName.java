/*
 * Stores the 'val' attribute of its element as an unconverted string when the element starts,
 * before super.startElement runs.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFFName extends ElementHandlerDefault {
    public String val;
    public CTFFName(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setVal(String val) { this.val = val; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    	String tempStr;
        tempStr = getValue(atts, "val"); 
        // When getValue yields null, setVal is skipped and val keeps its prior value.
        if (tempStr != null)
        	setVal(tempStr);
        super.startElement(uri, localName, qName, atts);
    }
}
