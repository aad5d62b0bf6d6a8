/*
 * Reads a wrap polygon element. A start point and a run of lineTo points arrive as child point
 * handlers, and the edited attribute is read as a nullable Boolean. The lineTo points are kept in
 * the order their children are attached.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWrapPath extends ElementHandlerDefault {
  public CTWrapPath(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public Boolean edited;
  /**
   * Stays null until the first lineTo child arrives, so callers must check for null, not for an
   * empty list.
   */
  public List<CTPoint2D> lineTo;
  public CTPoint2D start;

  public void setEdited(Boolean val) {
    edited = val;
  }

  public void setLineTo(CTPoint2D val) {
    // Created on first use, so a path with no lineTo children allocates no list. Each later point
    // is appended, which keeps document order.
    if(lineTo == null) {
      lineTo = new ArrayList<>();
    }

    lineTo.add(val);
  }

  public void setStart(CTPoint2D val) {
    start = val;
  }

  @Override
  public void startElement(
      String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;

    attrVal = getValue(atts, "edited");
    if(attrVal != null) {
      setEdited(getBoolean(attrVal));
    }

    super.startElement(uri, localName, qName, atts);
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // Children are matched by namespace id and ElementNames ordinal.
    switch(((ElementHandlerDefault)eh).namespaceId) {
      case 8:
        switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          // Each lineTo child is added to the list, while the start child below overwrites a
          // single field.
          case 1571:
            setLineTo((CTPoint2D)eh);
            return;
          // A second start child replaces the first.
          case 2408:
            setStart((CTPoint2D)eh);
            return;
          }
        break;
      }
    super.attachChild(eh);
  }
}
