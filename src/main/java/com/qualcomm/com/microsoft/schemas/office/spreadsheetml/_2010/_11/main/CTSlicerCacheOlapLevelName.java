/*
 * Captures the count and uniqueName attributes of one element when its startElement runs, then
 * hands control to the base handler. There is no attachChild override here, so any children go to
 * the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSlicerCacheOlapLevelName extends ElementHandlerDefault {
    
    /**
     * Primitive, so a missing count attribute leaves 0, which cannot be told apart from an
     * explicit 0.
     */
    public long count;
    public String uniqueName;
    
    public CTSlicerCacheOlapLevelName(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setCount(long val) {
        count = val;
    }
    
    public void setUniqueName(String val) {
        uniqueName = val;
    }
    
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        
        attrVal = getValue(atts, "count");
        if(attrVal != null) setCount(getlong(attrVal));
        
        attrVal = getValue(atts, "uniqueName");
        if(attrVal != null) setUniqueName(attrVal);

        super.startElement(uri, localName, qName, atts);
    }
}
