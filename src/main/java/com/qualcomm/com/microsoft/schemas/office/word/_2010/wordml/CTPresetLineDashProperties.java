/*
 * Stores the val attribute as an STPresetLineDashVal, converted by fromValue while the start tag
 * is processed.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPresetLineDashProperties extends ElementHandlerDefault {
public STPresetLineDashVal val ;
public CTPresetLineDashProperties(int uri, ElementNames elem) {
super(uri, elem);
}

public void setVal(STPresetLineDashVal v){
    val = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    value = getValue(atts, "val");
    // Conversion happens only when the attribute exists, so val is null for an element that omits
    // it. The base startElement is always called afterwards.
    if(value != null) {
setVal(STPresetLineDashVal.fromValue(value));
    }
    super.startElement(uri, localName, qName, atts);
}
}
