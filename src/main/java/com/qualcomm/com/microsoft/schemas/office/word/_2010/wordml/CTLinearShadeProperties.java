/*
 * Reads the ang and scaled attributes in startElement, converting ang to an Integer and scaled to
 * ST_OnOff, before the base handler processes the tag.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLinearShadeProperties extends ElementHandlerDefault {
/**
 * Boxed, so a missing attribute leaves it null rather than zero.
 */
public Integer ang ;
public ST_OnOff scaled ;
public CTLinearShadeProperties(int uri, ElementNames elem) {
super(uri, elem);
}

public void setAng(Integer v){
    ang = v;
}
public void setScaled(ST_OnOff v){
    scaled = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    value = getValue(atts, "ang");
    if(value != null) {
// Conversion goes through the inherited getInteger helper, which decides how malformed text is
// handled. The scaled attribute below is read whether or not ang was present.
setAng(getInteger(value));
    }
    value = getValue(atts, "scaled");
    if(value != null) {
setScaled(ST_OnOff.fromValue(value));
    }
    super.startElement(uri, localName, qName, atts);
}
}
