/*
 * Stores the val attribute as an STNumForm, converted by fromValue while the start tag is
 * processed.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNumForm extends ElementHandlerDefault {
public STNumForm val ;
public CTNumForm(int uri, ElementNames elem) {
super(uri, elem);
}

public void setVal(STNumForm v){
    val = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    value = getValue(atts, "val");
    // Only an attribute that is present is converted, so val stays null when the element omits it.
    // The base startElement is called afterwards in every case.
    if(value != null) {
setVal(STNumForm.fromValue(value));
    }
    super.startElement(uri, localName, qName, atts);
}
}
