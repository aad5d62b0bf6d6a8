/*
 * Reads the val attribute as an int through getInt when the element starts and stores it in val
 * for the parent handler; it is built the same way as CTInteger2 but is a separate type.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTInteger255 extends ElementHandlerDefault {

  public CTInteger255(int uri, ElementNames ln) {
    super(uri, ln);
  }

  /**
   * Defaults to 0 when val is absent, since this primitive field is assigned only when getValue
   * returns a non-null string.
   */
  public int val;

  public void setVal(int val) {
    this.val = val;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String answer = getValue(atts, "val");
    if (answer != null) {
      setVal(getInt(answer));
    }
    super.startElement(uri, localName, qName, atts);
  }

}
