/*
 * Holds the attributes of one timeline element as SAX parsing reaches it. Strings are stored as
 * given, and level and selectionLevel go through getlong into primitive longs. The four display
 * flags go through getBoolean into boxed Booleans, and scrollPosition is built by passing the raw
 * text to the DateTime constructor. Of its children only an extension list is kept; others are
 * handed to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTimeline extends ElementHandlerDefault {
    
    public CTExtensionList extLst;
    public String cache;
    public String caption;
    /**
     * level and selectionLevel default to 0 when their attributes are missing, unlike the string
     * and Boolean fields, which stay null.
     */
    public long level;
    public String name;
    /**
     * Constructed from the attribute text in startElement; stays null if the attribute is absent.
     */
    public DateTime scrollPosition;
    public long selectionLevel;
    /**
     * showHeader, showHorizontalScrollbar, showSelectionLabel and showTimeLevel are boxed, so null
     * marks a missing attribute rather than false.
     */
    public Boolean showHeader;
    public Boolean showHorizontalScrollbar;
    public Boolean showSelectionLabel;
    public Boolean showTimeLevel;
    public String style;
    
    public CTTimeline(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }
    
    public void setCache(String val) {
        cache = val;
    }
    
    public void setCaption(String val) {
        caption = val;
    }
    
    public void setLevel(long val) {
        level = val;
    }
    
    public void setName(String val) {
        name = val;
    }
    
    public void setScrollPosition(DateTime val) {
        scrollPosition = val;
    }
    
    public void setSelectionLevel(long val) {
        selectionLevel = val;
    }
    
    public void setShowHeader(Boolean val) {
        showHeader = val;
    }
    
    public void setShowHorizontalScrollbar(Boolean val) {
        showHorizontalScrollbar = val;
    }
    
    public void setShowSelectionLabel(Boolean val) {
        showSelectionLabel = val;
    }
    
    public void setShowTimeLevel(Boolean val) {
        showTimeLevel = val;
    }
    
    public void setStyle(String val) {
        style = val;
    }
    
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        
        // cache, caption, name and style are copied as raw attribute strings.
        attrVal = getValue(atts, "cache");
        if(attrVal != null) setCache(attrVal);
        
        attrVal = getValue(atts, "caption");
        if(attrVal != null) setCaption(attrVal);
        
        attrVal = getValue(atts, "level");
        if(attrVal != null) setLevel(getlong(attrVal));
        
        attrVal = getValue(atts, "name");
        if(attrVal != null) setName(attrVal);
        
        attrVal = getValue(atts, "scrollPosition");
        // The text is handed to the DateTime constructor unchanged, and this method does no
        // checking of its own.
        if(attrVal != null) setScrollPosition(new DateTime(attrVal));
        
        attrVal = getValue(atts, "selectionLevel");
        if(attrVal != null) setSelectionLevel(getlong(attrVal));
        
        attrVal = getValue(atts, "showHeader");
        if(attrVal != null) setShowHeader(getBoolean(attrVal));
        
        attrVal = getValue(atts, "showHorizontalScrollbar");
        if(attrVal != null) setShowHorizontalScrollbar(getBoolean(attrVal));
        
        attrVal = getValue(atts, "showSelectionLabel");
        if(attrVal != null) setShowSelectionLabel(getBoolean(attrVal));
        
        attrVal = getValue(atts, "showTimeLevel");
        if(attrVal != null) setShowTimeLevel(getBoolean(attrVal));
        
        attrVal = getValue(atts, "style");
        if(attrVal != null) setStyle(attrVal);

        // All eleven attributes are copied before control passes to the base handler.
        super.startElement(uri, localName, qName, atts);
    }
    
    public void attachChild(IElementHandler eh) {
         boolean found = false;
        if(((ElementHandlerDefault) eh).namespaceId == 61) {
            // children are matched by their ElementNames ordinal
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                // Only ordinal 1170 in namespace 61 is kept, as extLst; a repeat replaces the
                // earlier one.
                case 1170: { setExtLst((CTExtensionList) eh); found = true; } break;
                default: break;
                }
        }
        if(!found)
            super.attachChild(eh);
    }
}
