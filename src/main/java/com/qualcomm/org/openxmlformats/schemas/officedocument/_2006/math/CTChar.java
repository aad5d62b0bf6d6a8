/*
 * Reads the val attribute of a character-property element when the SAX parser starts it, and keeps
 * the text as a string for the parent handler that attaches this object, such as CTDPr or
 * CTGroupChrPr.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChar extends ElementHandlerDefault {

  public CTChar(int uri, ElementNames ln) {
    super(uri, ln);
  }

  /**
   * Stays null when the element has no val attribute, because startElement assigns it only when
   * getValue returns a non-null string.
   */
  public String val;

  public void setVal(String val) {
    this.val = val;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    // The attribute is stored before the base startElement runs, so the field is already set when
    // base processing continues.
    String answer = getValue(atts, "val");
    if (answer != null) {
      setVal(answer);
    }
    super.startElement(uri, localName, qName, atts);
  }

}
