/*
 * Records the attributes of one pivot cache entry when its start tag is parsed: cacheId as a
 * number and id as the raw string.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotCache extends ElementHandlerDefault {
    
    /**
     * This field is a primitive, so it stays 0 when the cacheId attribute is missing. An absent
     * value therefore cannot be told apart from an explicit 0.
     */
    public long cacheId;
    public String id;

    public CTPivotCache(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setCacheId(long val) {
        this.cacheId = val;
    }
    
    public void setId(String val) {
        this.id = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        attrVal = getValue(atts, "cacheId");
        if (attrVal != null) {
            setCacheId(getlong(attrVal));
        }
        // The id is stored without any conversion.
        attrVal = getValue(atts, "id");
        if (attrVal != null) {
            setId(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

}
