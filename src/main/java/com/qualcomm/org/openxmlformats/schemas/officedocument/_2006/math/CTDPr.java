/*
 * Holds the property children of a math properties element, filling one field for each recognised
 * child as the parser hands back finished handlers through attachChild. Three separate ordinals
 * map to the CTChar fields begChr, endChr and sepChr, so only the ordinal decides which character
 * a CTChar fills. No createChild is defined here, so handler creation is left to
 * ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDPr extends ElementHandlerDefault {

  public CTDPr(int uri, ElementNames ln) {
    super(uri, ln);
  }

  /**
   * Each field stays null when its child element is absent, and a repeated child overwrites the
   * earlier one.
   */
  public CTChar begChr;
  public CTCtrlPr ctrlPr;
  public CTChar endChr;
  public CTOnOff grow;
  public CTChar sepChr;
  public CTShp shp;

  public void setBegChr(CTChar val) {
    this.begChr = val;
  }

  public void setCtrlPr(CTCtrlPr val) {
    this.ctrlPr = val;
  }

  public void setEndChr(CTChar val) {
    this.endChr = val;
  }

  public void setGrow(CTOnOff val) {
    this.grow = val;
  }

  public void setSepChr(CTChar val) {
    this.sepChr = val;
  }

  public void setShp(CTShp val) {
    this.shp = val;
  }

  @Override
  public void attachChild(IElementHandler child) {
    // Ordinal 853 for ctrlPr is the same ordinal the other properties handlers in this package
    // use, all under namespace id 16.
    if (((ElementHandlerDefault) child).namespaceId == 16) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {

      case 853:
        setCtrlPr((CTCtrlPr) child);
        break;
      case 2289:
        setShp((CTShp) child);
        break;
      case 1356:
        setGrow((CTOnOff) child);
        break;
      // These casts rely on the base createChild having produced the matching handler type for
      // each ordinal; a mismatch throws ClassCastException.
      case 514:
        setBegChr((CTChar) child);
        break;
      case 1138:
        setEndChr((CTChar) child);
        break;
      case 2224:
        setSepChr((CTChar) child);
        break;

      default:
        super.attachChild(child);
      }
    } else {
      super.attachChild(child);
    }
  }
}
