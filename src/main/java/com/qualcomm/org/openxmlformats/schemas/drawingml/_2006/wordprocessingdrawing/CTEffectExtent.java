/*
 * Captures the b, l, r and t attributes of an effect-extent element as raw strings, without
 * parsing them as numbers. An attribute that is absent leaves its field null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class  CTEffectExtent extends ElementHandlerDefault {
  public CTEffectExtent(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  /**
   * Stays null until startElement finds the matching attribute.
   */
  public String b;
  public String l;
  public String r;
  public String t;

  public void setB(String val) {
    b = val;
  }

  public void setL(String val) {
    l = val;
  }

  public void setR(String val) {
    r = val;
  }

  public void setT(String val) {
    t = val;
  }

  @Override
  public void startElement(
      String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;

    // Values are kept exactly as written, so callers must convert them and deal with malformed
    // text themselves.
    attrVal = getValue(atts, "b");
    if(attrVal != null) {
      setB(attrVal);
    }

    attrVal = getValue(atts, "l");
    if(attrVal != null) {
      setL(attrVal);
    }

    attrVal = getValue(atts, "r");
    if(attrVal != null) {
      setR(attrVal);
    }

    attrVal = getValue(atts, "t");
    if(attrVal != null) {
      setT(attrVal);
    }

    super.startElement(uri, localName, qName, atts);
  }
}
