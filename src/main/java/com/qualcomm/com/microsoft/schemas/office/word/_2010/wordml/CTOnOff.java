/*
 * Parses a single on/off flag from the val attribute into the shared ST_OnOff type during
 * startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOnOff extends ElementHandlerDefault {
public ST_OnOff val ;
public CTOnOff(int uri, ElementNames elem) {
super(uri, elem);
}

public void setVal(ST_OnOff v){
    val = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    value = getValue(atts, "val");
    // An absent val leaves the field null, so readers must tell "not given" apart from an explicit
    // off value. The base startElement runs last.
    if(value != null) {
setVal(ST_OnOff.fromValue(value));
    }
    super.startElement(uri, localName, qName, atts);
}
}
