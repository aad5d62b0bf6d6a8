/*
 * Stores the x, y and z attributes of a 3D point as unparsed strings and then calls the base
 * startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPoint3D extends ElementHandlerDefault {
    public String x;
    public String y;
    public String z;

    public CTPoint3D(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setX(String val) {
        this.x = val;
    }

    public void setY(String val) {
        this.y = val;
    }

    public void setZ(String val) {
        this.z = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, 
                           Attributes atts) throws SAXException {
        // The three lookups are independent; a missing coordinate leaves its field null, so a
        // point with only x and z set still has y null.
        String val = this.getValue(atts, "x");
        if(val != null) {
            this.setX(val);
        }    
        val = this.getValue(atts, "y");
        if(val != null) {
            this.setY(val);
        }    
        val = this.getValue(atts, "z");
        if(val != null) {
            this.setZ(val);
        }    
 
        // All fields are assigned before the base handler sees the element.
        super.startElement(uri, localName, qName, atts);
    }


}
