/*
 * Holds the settings of a date element: a fullDate attribute parsed into a DateTime, plus four
 * single-valued child elements. startElement reads the attribute before handing off to the
 * superclass, and attachChild later stores each recognized child in its own field.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSdtDate extends ElementHandlerDefault {
    public CTCalendarType calendar;
    public CTString dateFormat;
    public CTLang lid;
    public CTSdtDateMappingType storeMappedDataAs;

    public DateTime fullDate;
    public CTSdtDate(int elNs, ElementNames elId) {
        super(elNs, elId);
    }

    public void setCalendar(CTCalendarType val) {calendar=val;}
    public void setDateFormat(CTString val) {dateFormat=val;}
    public void setLid(CTLang val) {lid=val;}
    public void setStoreMappedDataAs(CTSdtDateMappingType val) {storeMappedDataAs=val;}
    public void setFullDate(DateTime val) {fullDate=val;}

    /**
     * Sets fullDate only when the attribute is present, so a missing attribute leaves the field
     * null. super.startElement runs after the value is stored, so any base-class work sees
     * fullDate already set.
     */
    @Override public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {String attrVal;
        if((attrVal=getValue(atts,"fullDate"))!=null)
        {
            setFullDate(new DateTime(attrVal));
        }
        super.startElement(uri,localName,qName,atts);}


    /**
     * Each ordinal is cast straight to its field's type, so a namespace 35 child with ordinal 660
     * that is not a CTCalendarType throws ClassCastException. If a child repeats, the later one
     * replaces the earlier. Other children go to super.attachChild.
     */
    @Override public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId==35) switch(((ElementHandlerDefault)eh).elementId.ordinal()){
            case 660 :
                setCalendar((CTCalendarType)eh);
                return;
            case 948 :
                setDateFormat((CTString)eh);
                return;
            case 1555 :
                setLid((CTLang)eh);
                return;
            case 2417 :
                setStoreMappedDataAs((CTSdtDateMappingType)eh);
                return;
        }
        super.attachChild(eh);
    }
}
