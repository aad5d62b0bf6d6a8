/*
 * Captures the id attribute of a relationship reference element as raw text when the element
 * starts, with no conversion. It then passes the start event to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRelId extends ElementHandlerDefault {
 
 
  public String id;

 
  public CTRelId(int ns, ElementNames en) {
    super(ns, en);
  }

  public void setId(String _id) {
    id = _id;
  }


  @Override
  public void startElement(String uri, String localName, String name, Attributes attributes)
      throws SAXException {

    String s;

    s = getValue(attributes, "id");
    // An absent id leaves the field untouched, so it stays null on a fresh handler.
    if (s != null) {
      setId(s);
    }

    super.startElement(uri, localName, name, attributes);
  }

}
