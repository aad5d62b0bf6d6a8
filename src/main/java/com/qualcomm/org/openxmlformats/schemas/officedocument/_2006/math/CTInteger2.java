/*
 * Parses the val attribute of its element into an int with the inherited getInt when the parser
 * starts the element, and keeps it for the parent handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTInteger2 extends ElementHandlerDefault {

  public CTInteger2(int uri, ElementNames ln) {
    super(uri, ln);
  }

  /**
   * A primitive int, so an absent attribute leaves 0, which cannot be told apart from an explicit
   * val of 0.
   */
  public int val;

  public void setVal(int val) {
    this.val = val;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String answer = getValue(atts, "val");
    if (answer != null) {
      // Parsing happens before the base startElement runs, so the field is already set when base
      // processing continues.
      setVal(getInt(answer));
    }
    super.startElement(uri, localName, qName, atts);
  }

}
