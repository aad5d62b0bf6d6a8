/*
 * Records the lim attribute of its element as raw text during startElement, then lets the base
 * handler finish the tag.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLineJoinMiterProperties extends ElementHandlerDefault {
public String lim ;
public CTLineJoinMiterProperties(int uri, ElementNames elem) {
super(uri, elem);
}

public void setLim(String v){
    lim = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    value = getValue(atts, "lim");
    // Without the attribute, lim keeps its prior value, which is null for a new handler. No
    // numeric or range check is applied here.
    if(value != null) {
setLim(value);
    }
    super.startElement(uri, localName, qName, atts);
}
}
