/*
 * When a rotY element starts, parses its val attribute into an Integer through the inherited
 * getInteger helper. It then hands the start event to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRotY extends ElementHandlerDefault {
 
 
  /**
   * Boxed, so null can stand for an absent attribute. It is assigned only when val is present.
   */
  public Integer val;

 
  public CTRotY(int ns, ElementNames en) {
    super(ns, en);
  }

  public void setVal(Integer _val) {
    val = _val;
  }


  @Override
  public void startElement(String uri, String localName, String name, Attributes attributes)
      throws SAXException {

    String s;

    s = getValue(attributes, "val");
    if (s != null) {
      setVal(getInteger(s));
    }

    super.startElement(uri, localName, name, attributes);
  }

}
