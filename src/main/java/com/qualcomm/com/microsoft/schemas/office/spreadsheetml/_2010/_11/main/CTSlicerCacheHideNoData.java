/*
 * Holds the parsed form of one XML element during SAX parsing. startElement copies its optional
 * count attribute into a nullable Long. attachChild collects CTSlicerCacheOlapLevelName child
 * handlers into a list in the order they arrive. Children that don't match namespace id 61 and
 * ordinal 2325 are passed to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSlicerCacheHideNoData extends ElementHandlerDefault {
    
    /**
     * Null until the first matching child arrives. It stays null, not empty, when the element has
     * none, so readers must check for null.
     */
    public List<CTSlicerCacheOlapLevelName>   slicerCacheOlapLevelName;
    /**
     * Boxed, so an absent count attribute stays null rather than reading as 0.
     */
    public Long count;
    
    public CTSlicerCacheHideNoData(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setSlicerCacheOlapLevelName(CTSlicerCacheOlapLevelName val) {
        if(slicerCacheOlapLevelName == null) slicerCacheOlapLevelName = new ArrayList<CTSlicerCacheOlapLevelName>();
        slicerCacheOlapLevelName.add(val);
    }
    
    public void setCount(Long val) {
        count = val;
    }
    
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        
        attrVal = getValue(atts, "count");
        if(attrVal != null) setCount(getLong(attrVal));

        super.startElement(uri, localName, qName, atts);
    }
    
    public void attachChild(IElementHandler eh) {
         boolean found = false;
        if(((ElementHandlerDefault) eh).namespaceId == 61) {
            // children are matched by their ElementNames ordinal
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2325: { setSlicerCacheOlapLevelName((CTSlicerCacheOlapLevelName) eh); found = true; } break;
                default: break;
                }
        }
        if(!found)
            super.attachChild(eh);
    }
}
