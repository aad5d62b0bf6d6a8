/*
 * When a rotX element starts, parses its val attribute into a Byte through the inherited getByte
 * helper. It then hands the start event to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRotX extends ElementHandlerDefault {
 
 
  /**
   * Boxed, so null can stand for an absent attribute. It is assigned only when val is present.
   */
  public Byte val;

 
  public CTRotX(int ns, ElementNames en) {
    super(ns, en);
  }

  public void setVal(Byte _val) {
    val = _val;
  }


  @Override
  public void startElement(String uri, String localName, String name, Attributes attributes)
      throws SAXException {

    String s;

    s = getValue(attributes, "val");
    if (s != null) {
      setVal(getByte(s));
    }

    super.startElement(uri, localName, name, attributes);
  }

}
