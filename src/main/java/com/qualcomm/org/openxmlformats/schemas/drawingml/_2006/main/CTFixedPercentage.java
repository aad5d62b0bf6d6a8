/*
 * Holds the "val" attribute of its element as raw text, captured in startElement before the base
 * class processes the start tag.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFixedPercentage extends ElementHandlerDefault{

    public String val;

    public CTFixedPercentage(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attVal;
        // An absent attribute leaves val unchanged, which is null on a fresh handler. No parsing
        // or range check is done, so the string is kept exactly as read.
        if ((attVal = getValue(atts, "val")) != null) {
            setVal(attVal);
        }
        super.startElement(uri, localName, qName, atts);
    }
}
