/*
 * Turns the val attribute of its element into a byte array, using the inherited getHexBinary
 * helper during startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLongHexNumber extends ElementHandlerDefault {
public byte[] val ;
public CTLongHexNumber(int uri, ElementNames elem) {
super(uri, elem);
}

public void setVal(byte[] v){
    val = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    value = getValue(atts, "val");
    // The array is stored exactly as the helper returns it. An absent val leaves the field null,
    // and the base startElement runs in either case.
    if(value != null) {
setVal(getHexBinary(value));
    }
    super.startElement(uri, localName, qName, atts);
}
}
