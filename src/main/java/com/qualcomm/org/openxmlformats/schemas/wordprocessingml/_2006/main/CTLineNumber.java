/*
 * Reads four attributes of one element as it opens. Two become BigInteger values through
 * getBigInteger, one becomes a Measurement and one an STLineNumberRestart. Each is stored in a
 * public field before the base handler runs.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLineNumber extends ElementHandlerDefault {
  public CTLineNumber(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  // attribute countBy
  public BigInteger countBy = null;

  public void setCountBy(BigInteger v) {
    countBy = v;
  }

  // attribute distance
  public Measurement distance = null;

  public void setDistance(Measurement v) {
    distance = v;
  }

  // attribute restart
  public STLineNumberRestart restart = null;

  public void setRestart(STLineNumberRestart v) {
    restart = v;
  }

  // attribute start
  public BigInteger start = null;

  public void setStart(BigInteger v) {
    start = v;
  }

  public void startElement(String uri, String localName, String qName,
        Attributes atts) throws SAXException
  {
    String stringVal = null;

    stringVal = getValue(atts, "countBy");
    if (stringVal != null) setCountBy(getBigInteger(stringVal));

    stringVal = getValue(atts, "distance");
    // distance is wrapped in a new Measurement built from the raw string, so each present
    // attribute yields a fresh Measurement object. Its parsing rules belong to that class, and an
    // absent attribute leaves distance null.
    if (stringVal != null) setDistance(new Measurement(stringVal));

    stringVal = getValue(atts, "restart");
    if (stringVal != null) setRestart(STLineNumberRestart.fromValue(stringVal));

    stringVal = getValue(atts, "start");
    if (stringVal != null) setStart(getBigInteger(stringVal));

    super.startElement(uri, localName, qName, atts);
  }

}
