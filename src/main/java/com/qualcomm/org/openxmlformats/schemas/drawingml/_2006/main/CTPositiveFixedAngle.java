/*
 * Parses the val attribute of an angle element to an int with getInt and stores it before calling
 * the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPositiveFixedAngle extends ElementHandlerDefault {
    /**
     * This is a primitive int, so a missing val attribute leaves 0, which cannot be told apart
     * from an explicit val of 0.
     */
    public int val;

    public CTPositiveFixedAngle(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(int val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, 
                           Attributes atts) throws SAXException {
        String val = this.getValue(atts, "val");
        if(val != null) {
            this.setVal(this.getInt(val));
        }    
 
        super.startElement(uri, localName, qName, atts);
    }


}
