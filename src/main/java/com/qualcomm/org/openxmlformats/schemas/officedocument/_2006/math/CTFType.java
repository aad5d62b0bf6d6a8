/*
 * Converts the val attribute of its element into an STFType through STFType.fromValue when the
 * parser starts the element, and leaves val null if the attribute is missing.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFType extends ElementHandlerDefault {

  public CTFType(int uri, ElementNames ln) {
    super(uri, ln);
  }

  public STFType val;

  public void setVal(STFType val) {
    this.val = val;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String v = getValue(atts, "val");
    if (v != null) {
      // STFType.fromValue decides what happens to unrecognised text; if it throws, the base
      // startElement is not reached.
      setVal(STFType.fromValue(v));
    }
    super.startElement(uri, localName, qName, atts);
  }

}
