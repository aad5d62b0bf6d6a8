/*
 * Captures the attributes of one pivot dimension element at its start tag. caption, name and
 * uniqueName are stored as raw strings, and measure is converted with getBoolean. A field stays
 * null when its attribute is missing, and all child elements are left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotDimension extends ElementHandlerDefault {
    
    public String caption;
    /**
     * Boxed, so null records an absent measure attribute rather than false.
     */
    public Boolean measure;
    public String name;
    public String uniqueName;

    public CTPivotDimension(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setCaption(String val) {
        this.caption = val;
    }
    
    public void setMeasure(Boolean val) {
        this.measure = val;
    }
    
    public void setName(String val) {
        this.name = val;
    }
    
    public void setUniqueName(String val) {
        this.uniqueName = val;
    }
    
    /**
     * The four reads set separate fields, so their order does not matter. The base startElement
     * runs once they are done.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        attrVal = getValue(atts, "caption");
        if (attrVal != null) {
            setCaption(attrVal);
        }
        attrVal = getValue(atts, "measure");
        if (attrVal != null) {
            setMeasure(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "name");
        if (attrVal != null) {
            setName(attrVal);
        }
        attrVal = getValue(atts, "uniqueName");
        if (attrVal != null) {
            setUniqueName(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }
    
}
