/*
 * Reads a floating drawing element during a SAX-style parse. startElement copies the element's
 * attributes into typed fields, and attachChild stores each finished child handler by namespace id
 * and element ordinal. The children are position, size, effect extent, non-visual properties, the
 * graphic and the wrap handlers, and each is kept as the handler object itself. Any child that
 * matches no case goes to the base class. Callers read the public fields once the element has
 * ended.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGraphicalObject;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGraphicFrameProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAnchor extends ElementHandlerDefault {
  public CTAnchor(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public CTNonVisualGraphicFrameProperties cNvGraphicFramePr;
  public CTNonVisualDrawingProps docPr;
  public CTEffectExtent effectExtent;
  public CTPositiveSize2D extent;
  public CTGraphicalObject graphic;
  public CTPosH positionH;
  public CTPosV positionV;
  public CTPoint2D simplePos;
  public CTWrapNone wrapNone;
  public CTWrapSquare wrapSquare;
  public CTWrapThrough wrapThrough;
  public CTWrapTight wrapTight;
  public CTWrapTopBottom wrapTopAndBottom;
  /**
   * Primitive flags and relativeHeight default to false and 0 when their attribute is absent, so
   * absence can't be told from an explicit false or 0. Boxed fields such as distB, hidden and
   * useSimplePos stay null instead.
   */
  public boolean allowOverlap;
  public boolean behindDoc;
  public Long distB;
  public Long distL;
  public Long distR;
  public Long distT;
  public Boolean hidden;
  public boolean layoutInCell;
  public boolean locked;
  public long relativeHeight;
  /**
   * Filled from the simplePos attribute. The simplePos field above holds the simplePos child
   * element, and both can be set on the same anchor.
   */
  public Boolean useSimplePos;

  public void setCNvGraphicFramePr(CTNonVisualGraphicFrameProperties val) {
    cNvGraphicFramePr = val;
  }

  public void setDocPr(CTNonVisualDrawingProps val) {
    docPr = val;
  }

  public void setEffectExtent(CTEffectExtent val) {
    effectExtent = val;
  }

  public void setExtent(CTPositiveSize2D val) {
    extent = val;
  }

  public void setGraphic(CTGraphicalObject val) {
    graphic = val;
  }

  public void setPositionH(CTPosH val) {
    positionH = val;
  }

  public void setPositionV(CTPosV val) {
    positionV = val;
  }

  public void setSimplePos(CTPoint2D val) {
    simplePos = val;
  }

  public void setWrapNone(CTWrapNone val) {
    wrapNone = val;
  }

  public void setWrapSquare(CTWrapSquare val) {
    wrapSquare = val;
  }

  public void setWrapThrough(CTWrapThrough val) {
    wrapThrough = val;
  }

  public void setWrapTight(CTWrapTight val) {
    wrapTight = val;
  }

  public void setWrapTopAndBottom(CTWrapTopBottom val) {
    wrapTopAndBottom = val;
  }

  public void setAllowOverlap(boolean val) {
    allowOverlap = val;
  }

  public void setBehindDoc(boolean val) {
    behindDoc = val;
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

  public void setHidden(Boolean val) {
    hidden = val;
  }

  public void setLayoutInCell(boolean val) {
    layoutInCell = val;
  }

  public void setLocked(boolean val) {
    locked = val;
  }

  public void setRelativeHeight(long val) {
    relativeHeight = val;
  }

  public void setUseSimplePos(Boolean val) {
    useSimplePos = val;
  }

  @Override
  public void startElement(
      String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;

    // Each attribute is applied only when present, so an absent one leaves its field at the
    // default. Converting a present value is left to the base helper methods.
    attrVal = getValue(atts, "allowOverlap");
    if(attrVal != null) {
      setAllowOverlap(getboolean(attrVal));
    }

    attrVal = getValue(atts, "behindDoc");
    if(attrVal != null) {
      setBehindDoc(getboolean(attrVal));
    }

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

    attrVal = getValue(atts, "hidden");
    if(attrVal != null) {
      setHidden(getBoolean(attrVal));
    }

    attrVal = getValue(atts, "layoutInCell");
    if(attrVal != null) {
      setLayoutInCell(getboolean(attrVal));
    }

    attrVal = getValue(atts, "locked");
    if(attrVal != null) {
      setLocked(getboolean(attrVal));
    }

    attrVal = getValue(atts, "relativeHeight");
    if(attrVal != null) {
      // Uses the primitive getlong variant because relativeHeight is a long, not a Long.
      setRelativeHeight(getlong(attrVal));
    }

    // The simplePos attribute sets useSimplePos, not the simplePos field, which is kept for the
    // child element of the same name.
    attrVal = getValue(atts, "simplePos");
    if(attrVal != null) {
      setUseSimplePos(getBoolean(attrVal));
    }

    // Attribute fields are stored before the base handler runs on the element.
    super.startElement(uri, localName, qName, atts);
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // Children are matched by namespace id and ElementNames ordinal.
    switch(((ElementHandlerDefault)eh).namespaceId) {
      // Namespace 8 covers every child except the graphic, which is matched under namespace 0
      // below. Matching relies on ElementNames ordinals, so reordering that enum's constants would
      // change which child lands in which field.
      case 8:
        switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          // Each match casts to a concrete handler class, so a handler of another class carrying
          // the same ids throws ClassCastException. A second child of the same kind replaces the
          // first, because the setters only assign.
          case 1068:
            setDocPr((CTNonVisualDrawingProps)eh);
            return;
          case 2296:
            setSimplePos((CTPoint2D)eh);
            return;
          case 1973:
            setPositionH((CTPosH)eh);
            return;
          case 1974:
            setPositionV((CTPosV)eh);
            return;
          case 1172:
            setExtent((CTPositiveSize2D)eh);
            return;
          case 1112:
            setEffectExtent((CTEffectExtent)eh);
            return;
          case 633:
            setCNvGraphicFramePr((CTNonVisualGraphicFrameProperties)eh);
            return;
          // Each wrap child fills its own field and nothing clears the others, so more than one
          // wrap field is non-null if the input holds more than one wrap element.
          case 2830:
            setWrapSquare((CTWrapSquare)eh);
            return;
          case 2827:
            setWrapNone((CTWrapNone)eh);
            return;
          case 2831:
            setWrapThrough((CTWrapThrough)eh);
            return;
          case 2832:
            setWrapTight((CTWrapTight)eh);
            return;
          case 2833:
            setWrapTopAndBottom((CTWrapTopBottom)eh);
            return;
          }
        break;
      case 0:
        switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case 1329:
            setGraphic((CTGraphicalObject)eh);
            return;
          }
        break;
      }

    // Reached by any child whose namespace matched no case, or whose ordinal matched no case
    // inside namespace 8 or 0 (after the inner break).
    super.attachChild(eh);
  }
}
