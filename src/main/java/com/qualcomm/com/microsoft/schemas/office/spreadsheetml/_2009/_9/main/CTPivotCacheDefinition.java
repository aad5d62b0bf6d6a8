/*
 * Reads the attributes of a pivot cache definition element: pivotCacheId and four flags
 * (slicerData, supportAddCalcMems, supportSubqueryCalcMem, supportSubqueryNonVisual). It has no
 * attachChild override, so any child handler goes to the inherited attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotCacheDefinition extends ElementHandlerDefault {
    /**
     * Boxed Long, unlike the primitive pivotCacheId in CTOlapSlicerCache, so null here means the
     * attribute was absent, whereas that class reads 0.
     */
    public Long pivotCacheId;
    public Boolean slicerData;
    public Boolean supportAddCalcMems;
    public Boolean supportSubqueryCalcMem;
    public Boolean supportSubqueryNonVisual;
    public CTPivotCacheDefinition(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setPivotCacheId(Long val) {pivotCacheId = val;}
    public void setSlicerData(Boolean val) {slicerData = val;}
    public void setSupportAddCalcMems(Boolean val) {supportAddCalcMems = val;}
    public void setSupportSubqueryCalcMem(Boolean val) {supportSubqueryCalcMem = val;}
    public void setSupportSubqueryNonVisual(Boolean val) {supportSubqueryNonVisual = val;}
    /**
     * Each attribute is looked up on its own, so any subset may be present, and missing ones leave
     * their fields null.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "pivotCacheId");
        if (attrVal != null) setPivotCacheId(getLong(attrVal));
        attrVal = getValue(atts, "slicerData");
        if (attrVal != null) setSlicerData(getBoolean(attrVal));
        attrVal = getValue(atts, "supportAddCalcMems");
        if (attrVal != null) setSupportAddCalcMems(getBoolean(attrVal));
        attrVal = getValue(atts, "supportSubqueryCalcMem");
        if (attrVal != null) setSupportSubqueryCalcMem(getBoolean(attrVal));
        attrVal = getValue(atts, "supportSubqueryNonVisual");
        if (attrVal != null) setSupportSubqueryNonVisual(getBoolean(attrVal));
        super.startElement(uri, localName, qName, atts);
    }
  }
