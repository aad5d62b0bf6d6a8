/*
 * Reads a through-wrap element. The left and right distances and wrapText come from attributes,
 * and the wrap polygon child is stored as a CTWrapPath holding its start and lineTo points.
 * Children that match no case pass to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class  CTWrapThrough extends ElementHandlerDefault {
  public CTWrapThrough(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  /**
   * Only left and right distances are read for this wrap type; there are no top or bottom fields.
   */
  public Long distL;
  public Long distR;
  public STWrapText wrapText;
  public CTWrapPath wrapPolygon;

  public void setWrapPolygon(CTWrapPath val) {
    wrapPolygon = val;
  }

  public void setDistL(Long val) {
    distL = val;
  }

  public void setDistR(Long val) {
    distR = val;
  }

  public void setWrapText(STWrapText val) {
    wrapText = val;
  }

  @Override
  public void startElement(
      String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;

    attrVal = getValue(atts, "distL");
    if(attrVal != null) {
      setDistL(getLong(attrVal));
    }

    attrVal = getValue(atts, "distR");
    if(attrVal != null) {
      setDistR(getLong(attrVal));
    }

    attrVal = getValue(atts, "wrapText");
    if(attrVal != null) {
      setWrapText(STWrapText.fromValue(attrVal));
    }

    // Attribute fields are stored before the base handler runs on the element.
    super.startElement(uri, localName, qName, atts);
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // Children are matched by namespace id and ElementNames ordinal.
    switch(((ElementHandlerDefault)eh).namespaceId) {
      case 8:
        switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          // The polygon child is cast to CTWrapPath, so a handler of another class throws
          // ClassCastException. A second polygon replaces the first.
          case 2828:
            setWrapPolygon((CTWrapPath)eh);
            return;
          }
        break;
      }
    super.attachChild(eh);
  }
}
