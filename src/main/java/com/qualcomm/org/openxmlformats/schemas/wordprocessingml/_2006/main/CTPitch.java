/*
 * Reads the optional val attribute of the start tag, converting it with STPitch.fromValue, then
 * passes the event to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPitch extends ElementHandlerDefault {
public STPitch val;

  public CTPitch(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }
  public void setVal(STPitch val) {
    this.val = val;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;
    attrVal = getValue(atts,"val");
    // With no val attribute the field stays null and fromValue is not called.
    if (attrVal != null)
      setVal(STPitch.fromValue(attrVal));
  super.startElement(uri, localName, qName, atts);
}
}
