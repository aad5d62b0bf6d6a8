/*
 * Reads a square wrap element. The four distance attributes become nullable Longs, the wrapText
 * attribute becomes an STWrapText constant, and an effect-extent child is kept as its handler.
 * Other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class  CTWrapSquare extends ElementHandlerDefault {
  public CTWrapSquare(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public CTEffectExtent effectExtent;
  public Long distB;
  public Long distL;
  public Long distR;
  public Long distT;
  /**
   * Null when the attribute is absent; the text is converted by STWrapText.fromValue.
   */
  public STWrapText wrapText;

  public void setEffectExtent(CTEffectExtent val) {
    effectExtent = val;
  }

  public void setDistB(Long val) {
    distB = val;
  }

  public void setDistL(Long val) {
    distL = val;
  }

  public void setDistR(Long val) {
    distR = val;
  }

  public void setDistT(Long val) {
    distT = val;
  }

  public void setWrapText(STWrapText val) {
    wrapText = val;
  }

  @Override
  public void startElement(
      String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;

    // Each distance is set only when its attribute is present, so an omitted side stays null and
    // can be told apart from an explicit 0.
    attrVal = getValue(atts, "distB");
    if(attrVal != null) {
      setDistB(getLong(attrVal));
    }

    attrVal = getValue(atts, "distL");
    if(attrVal != null) {
      setDistL(getLong(attrVal));
    }

    attrVal = getValue(atts, "distR");
    if(attrVal != null) {
      setDistR(getLong(attrVal));
    }

    attrVal = getValue(atts, "distT");
    if(attrVal != null) {
      setDistT(getLong(attrVal));
    }

    attrVal = getValue(atts, "wrapText");
    if(attrVal != null) {
      setWrapText(STWrapText.fromValue(attrVal));
    }

    super.startElement(uri, localName, qName, atts);
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // Children are matched by namespace id and ElementNames ordinal.
    switch(((ElementHandlerDefault)eh).namespaceId) {
      case 8:
        switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          // Only the effect extent is matched here, using the same ordinal as in the anchor and
          // inline handlers, so its handler must be a CTEffectExtent or the cast throws.
          case 1112:
            setEffectExtent((CTEffectExtent)eh);
            return;
          }
        break;
      }
    super.attachChild(eh);
  }
}
