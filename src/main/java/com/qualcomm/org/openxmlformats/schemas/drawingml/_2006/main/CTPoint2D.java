/*
 * Stores the x and y attributes of a point element as raw strings, with no numeric parsing, then
 * defers to the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPoint2D extends ElementHandlerDefault {
    public String x;
    public String y;

    public CTPoint2D(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setX(String val) {
        this.x = val;
    }

    public void setY(String val) {
        this.y = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, 
                           Attributes atts) throws SAXException {
        // Each coordinate is read independently; if x or y is missing, that field stays null
        // rather than becoming zero.
        String val = this.getValue(atts, "x");
        if(val != null) {
            this.setX(val);
        }    
        val = this.getValue(atts, "y");
        if(val != null) {
            this.setY(val);
        }    
 
        super.startElement(uri, localName, qName, atts);
    }


}
