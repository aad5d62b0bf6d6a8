/*
 * Stores the val attribute of a positive percentage element as its raw string before the base
 * startElement runs.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPositivePercentage extends ElementHandlerDefault {
    public String val;

    public CTPositivePercentage(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, 
                           Attributes atts) throws SAXException {
        String val = this.getValue(atts, "val");
        // The value is not parsed or range-checked here; a missing attribute leaves val null.
        if(val != null) {
            this.setVal(val);
        }    
 
        super.startElement(uri, localName, qName, atts);
    }


}
