/*
 * Reads a reflection element entirely from attributes. startElement walks thirteen attribute names
 * in a fixed order, converting each present one with the matching helper or enum and leaving
 * absent ones null. It then calls the base handler. No child handling is overridden here, so
 * nested elements reach the base class unchanged.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTReflection extends ElementHandlerDefault {
public STRectAlignment algn ;
/**
 * Numeric attributes use boxed types so that null marks absence. The Long fields are filled via
 * getLong and the Integer fields via getInteger.
 */
public Long blurRad ;
public Integer dir ;
public Long dist ;
/**
 * These fields hold the raw attribute text. No percentage or range parsing is done, so endA,
 * endPos, stA, stPos, sx and sy are stored as written.
 */
public String endA ;
public String endPos ;
public Integer fadeDir ;
public Integer kx ;
public Integer ky ;
public String stA ;
public String stPos ;
public String sx ;
public String sy ;
public CTReflection(int uri, ElementNames elem) {
super(uri, elem);
}

public void setAlgn(STRectAlignment v){
    algn = v;
}
public void setBlurRad(Long v){
    blurRad = v;
}
public void setDir(Integer v){
    dir = v;
}
public void setDist(Long v){
    dist = v;
}
public void setEndA(String v){
    endA = v;
}
public void setEndPos(String v){
    endPos = v;
}
public void setFadeDir(Integer v){
    fadeDir = v;
}
public void setKx(Integer v){
    kx = v;
}
public void setKy(Integer v){
    ky = v;
}
public void setStA(String v){
    stA = v;
}
public void setStPos(String v){
    stPos = v;
}
public void setSx(String v){
    sx = v;
}
public void setSy(String v){
    sy = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    // Each attribute gets its own presence check, so one missing or unconvertible value does not
    // block reading the others, except where a helper throws. The order of reads has no effect on
    // the stored result.
    value = getValue(atts, "algn");
    if(value != null) {
setAlgn(STRectAlignment.fromValue(value));
    }
    value = getValue(atts, "blurRad");
    if(value != null) {
setBlurRad(getLong(value));
    }
    value = getValue(atts, "dir");
    if(value != null) {
setDir(getInteger(value));
    }
    value = getValue(atts, "dist");
    if(value != null) {
setDist(getLong(value));
    }
    // Text attributes are copied directly, while neighbouring numeric ones such as dist and
    // fadeDir go through conversion helpers.
    value = getValue(atts, "endA");
    if(value != null) {
setEndA(value);
    }
    value = getValue(atts, "endPos");
    if(value != null) {
setEndPos(value);
    }
    value = getValue(atts, "fadeDir");
    if(value != null) {
setFadeDir(getInteger(value));
    }
    value = getValue(atts, "kx");
    if(value != null) {
setKx(getInteger(value));
    }
    value = getValue(atts, "ky");
    if(value != null) {
setKy(getInteger(value));
    }
    value = getValue(atts, "stA");
    if(value != null) {
setStA(value);
    }
    value = getValue(atts, "stPos");
    if(value != null) {
setStPos(value);
    }
    value = getValue(atts, "sx");
    if(value != null) {
setSx(value);
    }
    value = getValue(atts, "sy");
    if(value != null) {
setSy(value);
    }
    // The base startElement runs only after every attribute field has been assigned.
    super.startElement(uri, localName, qName, atts);
}
}
