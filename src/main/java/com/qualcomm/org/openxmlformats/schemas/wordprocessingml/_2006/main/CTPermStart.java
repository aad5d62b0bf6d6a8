/*
 * Adds four attributes to CTPerm: colFirst and colLast parsed with getBigInteger, ed kept as text,
 * and edGrp converted by STEdGrp.fromValue. Its startElement reads these, then super runs
 * CTPerm's, which fills displacedByCustomXml and id before reaching the base handler, so one start
 * tag fills all six fields.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPermStart extends CTPerm {
public String ed;
public STEdGrp edGrp;
public BigInteger colFirst;
public BigInteger colLast;

public CTPermStart(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
}

  public void setColFirst(BigInteger val) {
    this.colFirst = val;
  }
  public void setColLast(BigInteger val) {
    this.colLast = val;
  }
  public void setEd(String val) {
    this.ed = val;
  }
  public void setEdGrp(STEdGrp val) {
    this.edGrp = val;
  }

@Override
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;
    // Each attribute is optional, and a missing one leaves its field null rather than a default
    // such as zero.
    attrVal = getValue(atts,"colFirst");
    if (attrVal != null)
      setColFirst(getBigInteger(attrVal));
    attrVal = getValue(atts,"colLast");
    if (attrVal != null)
      setColLast(getBigInteger(attrVal));
    attrVal = getValue(atts,"ed");
    if (attrVal != null)
      setEd(attrVal);
    attrVal = getValue(atts,"edGrp");
    if (attrVal != null)
      setEdGrp(STEdGrp.fromValue(attrVal));
  super.startElement(uri, localName, qName, atts);
}
}
