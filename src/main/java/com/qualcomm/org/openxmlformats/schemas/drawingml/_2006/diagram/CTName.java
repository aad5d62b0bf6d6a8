/*
 * Copies the lang and val attributes of its element into string fields without conversion, then
 * passes the element to the base handler. An absent attribute leaves its field untouched, so it
 * keeps any earlier value, or null on a fresh instance.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTName extends ElementHandlerDefault {
  public CTName(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public String val;
  public String lang;

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal = getValue(atts, "lang");
    if (attrVal != null) {
      setLang(attrVal);
    }
    attrVal = getValue(atts, "val");
    if (attrVal != null) {
      setVal(attrVal);
    }
    super.startElement(uri, localName, qName, atts);
  }

  public void setLang(String val) {
    lang = val;
  }

  public void setVal(String val) {
    this.val = val;
  }

}
