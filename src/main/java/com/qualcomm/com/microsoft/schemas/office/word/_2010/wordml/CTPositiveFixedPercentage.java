/*
 * Keeps the val attribute of its element as raw text, copied during startElement and followed by
 * the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPositiveFixedPercentage extends ElementHandlerDefault {
public String val ;
public CTPositiveFixedPercentage(int uri, ElementNames elem) {
super(uri, elem);
}

public void setVal(String v){
    val = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    value = getValue(atts, "val");
    // No parsing or range check happens here, so any bound on the value must be enforced by
    // whoever reads val. Absence leaves it null.
    if(value != null) {
setVal(value);
    }
    super.startElement(uri, localName, qName, atts);
}
}
