/*
 * Records how a cache ties to a table. startElement reads column and tableId as primitive longs,
 * crossFilter and sortOrder through the fromValue methods of enum types from a sibling package,
 * and customListSort as a boxed Boolean. The only child it keeps is an extension list, matched by
 * namespace id 61 and ordinal 1170. All other children go to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.STSlicerCacheCrossFilter;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.STTabularSlicerCacheSortOrder;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableSlicerCache extends ElementHandlerDefault {
    
    public CTExtensionList extLst;
    /**
     * column and tableId are primitive, so an element lacking either attribute leaves 0 in its
     * place.
     */
    public long column;
    public STSlicerCacheCrossFilter crossFilter;
    /**
     * Null when the attribute is absent; the other optional settings, crossFilter and sortOrder,
     * likewise stay null.
     */
    public Boolean customListSort;
    public STTabularSlicerCacheSortOrder sortOrder;
    public long tableId;
    
    public CTTableSlicerCache(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }
    
    public void setColumn(long val) {
        column = val;
    }
    
    public void setCrossFilter(STSlicerCacheCrossFilter val) {
        crossFilter = val;
    }
    
    public void setCustomListSort(Boolean val) {
        customListSort = val;
    }
    
    public void setSortOrder(STTabularSlicerCacheSortOrder val) {
        sortOrder = val;
    }
    
    public void setTableId(long val) {
        tableId = val;
    }
    
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        
        attrVal = getValue(atts, "column");
        if(attrVal != null) setColumn(getlong(attrVal));
        
        attrVal = getValue(atts, "crossFilter");
        // Conversion of the raw text is left to fromValue, and this handler stores whatever it
        // returns.
        if(attrVal != null) setCrossFilter(STSlicerCacheCrossFilter.fromValue(attrVal));
        
        attrVal = getValue(atts, "customListSort");
        if(attrVal != null) setCustomListSort(getBoolean(attrVal));
        
        attrVal = getValue(atts, "sortOrder");
        if(attrVal != null) setSortOrder(STTabularSlicerCacheSortOrder.fromValue(attrVal));
        
        attrVal = getValue(atts, "tableId");
        if(attrVal != null) setTableId(getlong(attrVal));

        // Attributes are stored first, so they are set before the base startElement runs.
        super.startElement(uri, localName, qName, atts);
    }
    
    public void attachChild(IElementHandler eh) {
         boolean found = false;
        if(((ElementHandlerDefault) eh).namespaceId == 61) {
            // children are matched by their ElementNames ordinal
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                // A repeated extension-list child replaces the earlier one, since extLst holds a
                // single value.
                case 1170: { setExtLst((CTExtensionList) eh); found = true; } break;
                default: break;
                }
        }
        if(!found)
            super.attachChild(eh);
    }
}
