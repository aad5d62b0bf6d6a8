/*
 * Reads the optional val attribute as a BigInteger through getBigInteger, then passes the event to
 * the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPixelsMeasure extends ElementHandlerDefault {
/**
 * Null when the start tag has no val; BigInteger has no fixed range, so large values are held
 * without overflow.
 */
public BigInteger val;

  public CTPixelsMeasure(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public void setVal(BigInteger val) {
    this.val = val;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;
    attrVal = getValue(atts,"val");
    if (attrVal != null)
      setVal(getBigInteger(attrVal));
  super.startElement(uri, localName, qName, atts);
}
}
