/*
 * Assembles a timeline cache definition from parsing events. startElement stores the name and
 * sourceName attributes as plain strings. attachChild routes up to four kinds of child handler
 * into single fields by element ordinal: extension list, pivot tables, state and pivot filter.
 * Each field holds only the last child of its kind, and there are no lists here.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTimelineCacheDefinition extends ElementHandlerDefault {
    
    public CTExtensionList extLst;
    /**
     * Each child field stays null until a handler with the matching ordinal attaches: 1956 for
     * pivotTables, 2410 for state, 2629 for timelinePivotFilter and 1170 for extLst.
     */
    public CTTimelineCachePivotTables pivotTables;
    public CTTimelineState state;
    public CTTimelinePivotFilter   timelinePivotFilter;
    public String name;
    public String sourceName;
    
    public CTTimelineCacheDefinition(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }
    
    public void setPivotTables(CTTimelineCachePivotTables val) {
        pivotTables = val;
    }
    
    public void setState(CTTimelineState val) {
        state = val;
    }
    
    public void setTimelinePivotFilter(CTTimelinePivotFilter val) {
        timelinePivotFilter = val;
    }
    
    public void setName(String val) {
        name = val;
    }
    
    public void setSourceName(String val) {
        sourceName = val;
    }
    
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        
        attrVal = getValue(atts, "name");
        if(attrVal != null) setName(attrVal);
        
        attrVal = getValue(atts, "sourceName");
        if(attrVal != null) setSourceName(attrVal);

        super.startElement(uri, localName, qName, atts);
    }
    
    public void attachChild(IElementHandler eh) {
         boolean found = false;
        // Each branch casts eh to the class its ordinal names, so a handler of another class under
        // one of these ordinals would throw ClassCastException.
        if(((ElementHandlerDefault) eh).namespaceId == 61) {
            // children are matched by their ElementNames ordinal
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1170: { setExtLst((CTExtensionList) eh); found = true; } break;
                case 1956: { setPivotTables((CTTimelineCachePivotTables) eh); found = true; } break;
                case 2410: { setState((CTTimelineState) eh); found = true; } break;
                case 2629: { setTimelinePivotFilter((CTTimelinePivotFilter) eh); found = true; } break;
                default: break;
                }
        }
        // Anything unmatched, including children from other namespaces, goes to the base handler.
        if(!found)
            super.attachChild(eh);
    }
}
