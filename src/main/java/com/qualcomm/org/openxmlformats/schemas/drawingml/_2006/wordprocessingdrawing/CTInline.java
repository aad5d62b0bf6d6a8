/*
 * Reads an inline drawing element. startElement copies the four distance attributes into nullable
 * Long fields, and attachChild stores the handlers for non-visual properties, frame properties,
 * extent, effect extent and graphic as each child finishes. It matches these children with the
 * same ids as the anchor handler but has no position, wrap or flag fields. Children that match no
 * case pass to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGraphicalObject;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGraphicFrameProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTInline extends ElementHandlerDefault {
  public CTInline(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public CTNonVisualGraphicFrameProperties cNvGraphicFramePr;
  public CTNonVisualDrawingProps docPr;
  public CTEffectExtent effectExtent;
  public CTPositiveSize2D extent;
  public CTGraphicalObject graphic;
  /**
   * Boxed so that a distance attribute the element lacks stays null instead of reading as zero.
   */
  public Long distB;
  public Long distL;
  public Long distR;
  public Long distT;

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

  @Override
  public void startElement(
      String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;

    // Only attributes that are present are converted; absent ones leave their field null.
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

    // Attribute fields are set before the base handler sees the element.
    super.startElement(uri, localName, qName, atts);
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // Children are matched by namespace id and ElementNames ordinal.
    switch(((ElementHandlerDefault)eh).namespaceId) {
      // Matching is by ElementNames ordinal, using the same ordinals as the anchor handler for
      // these children. A matched id whose handler is of another class throws ClassCastException
      // on the cast.
      case 8:
        switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case 1068:
            setDocPr((CTNonVisualDrawingProps)eh);
            return;
          case 633:
            setCNvGraphicFramePr((CTNonVisualGraphicFrameProperties)eh);
            return;
          case 1172:
            setExtent((CTPositiveSize2D)eh);
            return;
          case 1112:
            setEffectExtent((CTEffectExtent)eh);
            return;
          }
        break;
      // The graphic is the only child matched under namespace 0.
      case 0:
        switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case 1329:
            setGraphic((CTGraphicalObject)eh);
            return;
          }
        break;
      }
    // Children with no matching case fall through to here, including an unmatched ordinal after an
    // inner break.
    super.attachChild(eh);
  }
}
