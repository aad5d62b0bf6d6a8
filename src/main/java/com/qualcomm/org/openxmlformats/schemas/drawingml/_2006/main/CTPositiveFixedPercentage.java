/*
 * Keeps the val attribute of a fixed percentage element as the raw string, unparsed, and then
 * calls the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPositiveFixedPercentage extends ElementHandlerDefault {
    public String val;

    public CTPositiveFixedPercentage(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, 
                           Attributes atts) throws SAXException {
        String val = this.getValue(atts, "val");
        // A missing val leaves the field null; no range or format check is made on a present
        // value.
        if(val != null) {
            this.setVal(val);
        }    
 
        super.startElement(uri, localName, qName, atts);
    }


}
