/*
 * Reads the cx and cy attributes of a size element, converts each to a long with getlong, and
 * stores them before calling the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPositiveSize2D extends ElementHandlerDefault {
    /**
     * Primitive longs default to 0, so a missing cx or cy is stored as 0 and looks the same as an
     * explicit zero.
     */
    public long cx;
    public long cy;

    public CTPositiveSize2D(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCx(long val) {
        this.cx = val;
    }

    public void setCy(long val) {
        this.cy = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, 
                           Attributes atts) throws SAXException {
        String val = this.getValue(atts, "cx");
        if(val != null) {
            this.setCx(this.getlong(val));
        }    
        val = this.getValue(atts, "cy");
        if(val != null) {
            this.setCy(this.getlong(val));
        }    
 
        super.startElement(uri, localName, qName, atts);
    }


}
