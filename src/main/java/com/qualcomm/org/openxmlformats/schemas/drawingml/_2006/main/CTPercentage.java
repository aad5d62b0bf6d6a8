/*
 * Keeps the val attribute of a percentage element as the raw attribute string, without parsing it
 * to a number, before handing the element to the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPercentage extends ElementHandlerDefault {
    public String val;

    public CTPercentage(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, 
                           Attributes atts) throws SAXException {
        String val = this.getValue(atts, "val");
        // When val is absent the field stays null.
        if(val != null) {
            this.setVal(val);
        }    
 
        super.startElement(uri, localName, qName, atts);
    }


}
