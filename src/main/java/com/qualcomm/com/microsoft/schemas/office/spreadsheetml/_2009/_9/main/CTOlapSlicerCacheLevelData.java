/*
 * Handles one level of OLAP slicer cache data: startElement converts the count, crossFilter,
 * sortOrder, sourceCaption and uniqueName attributes into typed fields, and attachChild keeps the
 * ranges child. CTOlapSlicerCacheLevelsData collects instances of this class. The ranges child
 * leads on to CTOlapSlicerCacheRanges and its range list.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOlapSlicerCacheLevelData extends ElementHandlerDefault {
    public com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheRanges ranges;
    /**
     * Primitive, so it reads 0 both when count is absent and when it is given as 0; the levels
     * container above uses a boxed Long instead.
     */
    public long count;
    public com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.STSlicerCacheCrossFilter crossFilter;
    public com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.STOlapSlicerCacheSortOrder sortOrder;
    public String sourceCaption;
    public String uniqueName;
    public CTOlapSlicerCacheLevelData(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setRanges(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheRanges val) {ranges = val;}
    public void setCount(long val) {count = val;}
    public void setCrossFilter(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.STSlicerCacheCrossFilter val) {crossFilter = val;}
    public void setSortOrder(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.STOlapSlicerCacheSortOrder val) {sortOrder = val;}
    public void setSourceCaption(String val) {sourceCaption = val;}
    public void setUniqueName(String val) {uniqueName = val;}
    /**
     * The enumerated attributes go through the fromValue lookups of STSlicerCacheCrossFilter and
     * STOlapSlicerCacheSortOrder, and an absent attribute leaves crossFilter or sortOrder null.
     * The attribute fields are set before the inherited startElement runs.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "count");
        if (attrVal != null) setCount(getlong(attrVal));
        attrVal = getValue(atts, "crossFilter");
        if (attrVal != null) setCrossFilter(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.STSlicerCacheCrossFilter.fromValue(attrVal));
        attrVal = getValue(atts, "sortOrder");
        if (attrVal != null) setSortOrder(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.STOlapSlicerCacheSortOrder.fromValue(attrVal));
        attrVal = getValue(atts, "sourceCaption");
        if (attrVal != null) setSourceCaption(attrVal);
        attrVal = getValue(atts, "uniqueName");
        if (attrVal != null) setUniqueName(attrVal);
        super.startElement(uri, localName, qName, atts);
    }
    @Override
    public void attachChild(IElementHandler eh) {
      // A ranges child in namespace 60 replaces any earlier one, and other children fall through
      // to the inherited attachChild. The ordinal test depends on the declaration order of
      // ElementNames.
      if (((ElementHandlerDefault) eh).namespaceId == 60) {
        switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2067: setRanges((com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheRanges) eh); return;
        }
      }
      super.attachChild(eh);
    }
  }
