/*
 * Copies the optional first and other attributes of an element's start tag into BigInteger fields,
 * then passes the event to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPaperSource extends ElementHandlerDefault {
/**
 * Stays null when the start tag has no first attribute, and other below behaves the same way.
 */
public BigInteger first;
public BigInteger other;

public CTPaperSource(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
}

  public void setFirst(BigInteger val) {
    this.first = val;
  }
  public void setOther(BigInteger val) {
    this.other = val;
  }

@Override
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;
    attrVal = getValue(atts,"first");
    if (attrVal != null)
      setFirst(getBigInteger(attrVal));
    attrVal = getValue(atts,"other");
    if (attrVal != null)
      setOther(getBigInteger(attrVal));
  // Both attributes are read before this call, so the fields are already set when the base
  // startElement runs.
  super.startElement(uri, localName, qName, atts);
}

}
