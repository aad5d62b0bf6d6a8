/*
 * Maps the val attribute to an STLimLoc constant through STLimLoc.fromValue when the element
 * starts, and leaves val null when the attribute is missing.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLimLoc extends ElementHandlerDefault {

  public CTLimLoc(int uri, ElementNames ln) {
    super(uri, ln);
  }

  public STLimLoc val;

  public void setVal(STLimLoc val) {
    this.val = val;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String answer = getValue(atts, "val");
    if (answer != null) {
      // The lookup runs before the base startElement, so if fromValue throws, base processing for
      // this element is skipped.
      setVal(STLimLoc.fromValue(answer));
    }
    super.startElement(uri, localName, qName, atts);
  }

}
