/*
 * Turns the attributes of one element into typed public fields when the SAX parser reports the
 * element's start. startElement looks up thirteen attribute names one by one. It converts each
 * value it finds with the base class's getBoolean, getLong or getDouble helper, or with the
 * fromValue method of STCalcMode or STRefMode, and stores it through the matching setter. Only
 * then does it delegate to the base handler. Child elements are left to the inherited attachChild,
 * because this class does not override it.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCalcPr extends ElementHandlerDefault {
    /**
     * Every field uses a boxed type, so null can stand for an absent attribute: a new handler
     * starts with all fields null, and startElement writes only the attributes that are present.
     */
    public Boolean calcCompleted;
    public Long calcId;
    public STCalcMode calcMode;
    public Boolean calcOnSave;
    public Boolean concurrentCalc;
    public Long concurrentManualCount;
    public Boolean forceFullCalc;
    public Boolean fullCalcOnLoad;
    public Boolean fullPrecision;
    public Boolean iterate;
    public Long iterateCount;
    public Double iterateDelta;
    public STRefMode refMode;
    /**
     * The namespace id and element id go straight to the base handler; the attachChild methods in
     * this package read them back as namespaceId and elementId to route children.
     */
    public CTCalcPr( int namespaceId, ElementNames elementId) { super( namespaceId, elementId); }
    public void setCalcCompleted(Boolean val) {calcCompleted = val;}
    public void setCalcId(Long val) {calcId = val;}
    public void setCalcMode(STCalcMode val) {calcMode = val;}
    public void setCalcOnSave(Boolean val) {calcOnSave = val;}
    public void setConcurrentCalc(Boolean val) {concurrentCalc = val;}
    public void setConcurrentManualCount(Long val) {concurrentManualCount = val;}
    public void setForceFullCalc(Boolean val) {forceFullCalc = val;}
    public void setFullCalcOnLoad(Boolean val) {fullCalcOnLoad = val;}
    public void setFullPrecision(Boolean val) {fullPrecision = val;}
    public void setIterate(Boolean val) {iterate = val;}
    public void setIterateCount(Long val) {iterateCount = val;}
    public void setIterateDelta(Double val) {iterateDelta = val;}
    public void setRefMode(STRefMode val) {refMode = val;}


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;
            // Each block follows the same steps: fetch the raw text, skip it when null so a
            // missing attribute leaves the field untouched, otherwise convert it and store it. The
            // blocks are independent of each other, so their order has no effect and a new
            // attribute needs only one more block.
            attrVal = getValue(atts, "calcCompleted");
            if(attrVal != null ){
                setCalcCompleted( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "calcId");
            if(attrVal != null ){
                setCalcId( getLong(attrVal) );
            }
            attrVal = getValue(atts, "calcMode");
            if(attrVal != null ){
                // Enumerated attributes go through their own type's fromValue instead of a
                // base-class helper, so what happens to unknown text depends on that method.
                setCalcMode( STCalcMode.fromValue(attrVal) );
            }
            attrVal = getValue(atts, "calcOnSave");
            if(attrVal != null ){
                setCalcOnSave( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "concurrentCalc");
            if(attrVal != null ){
                setConcurrentCalc( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "concurrentManualCount");
            if(attrVal != null ){
                setConcurrentManualCount( getLong(attrVal) );
            }
            attrVal = getValue(atts, "forceFullCalc");
            if(attrVal != null ){
                setForceFullCalc( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "fullCalcOnLoad");
            if(attrVal != null ){
                setFullCalcOnLoad( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "fullPrecision");
            if(attrVal != null ){
                setFullPrecision( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "iterate");
            if(attrVal != null ){
                setIterate( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "iterateCount");
            if(attrVal != null ){
                setIterateCount( getLong(attrVal) );
            }
            attrVal = getValue(atts, "iterateDelta");
            if(attrVal != null ){
                // iterateDelta is the only attribute here that is parsed as a Double.
                setIterateDelta( getDouble(attrVal) );
            }
            attrVal = getValue(atts, "refMode");
            if(attrVal != null ){
                setRefMode( STRefMode.fromValue(attrVal) );
            }
        // The base handler runs only after every field has been set, so anything it does during
        // this call already sees the parsed values.
        super.startElement(uri, localName, qName, atts);
    }

}
