/*
 * Holds the val attribute of its element, converted by STLigatures.fromValue in startElement
 * before the base handler runs.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLigatures extends ElementHandlerDefault {
public STLigatures val ;
public CTLigatures(int uri, ElementNames elem) {
super(uri, elem);
}

public void setVal(STLigatures v){
    val = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    value = getValue(atts, "val");
    // A missing attribute leaves val null. Conversion runs only on text that is present, so how
    // unknown text is treated is decided by fromValue.
    if(value != null) {
setVal(STLigatures.fromValue(value));
    }
    super.startElement(uri, localName, qName, atts);
}
}
