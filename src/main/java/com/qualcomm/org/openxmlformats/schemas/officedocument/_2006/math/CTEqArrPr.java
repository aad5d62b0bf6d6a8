/*
 * Stores the six recognised property children of its parent math element as the parser attaches
 * finished handlers, routing by namespace id 16 and element ordinal. maxDist and objDist are both
 * CTOnOff, so the ordinal, not the Java type, picks the field. No createChild override exists, so
 * creating these handlers is left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTEqArrPr extends ElementHandlerDefault {

  public CTEqArrPr(int uri, ElementNames ln) {
    super(uri, ln);
  }

  public CTYAlign baseJc;
  public CTCtrlPr ctrlPr;
  public CTOnOff maxDist;
  public CTOnOff objDist;
  /**
   * rSp and rSpRule are separate children; nothing here links the integer to the rule, and either
   * may be null on its own.
   */
  public CTUnSignedInteger rSp;
  public CTSpacingRule rSpRule;

  public void setBaseJc(CTYAlign val) {
    this.baseJc = val;
  }

  public void setCtrlPr(CTCtrlPr val) {
    this.ctrlPr = val;
  }

  public void setMaxDist(CTOnOff val) {
    this.maxDist = val;
  }

  public void setObjDist(CTOnOff val) {
    this.objDist = val;
  }

  public void setRSp(CTUnSignedInteger val) {
    this.rSp = val;
  }

  public void setRSpRule(CTSpacingRule val) {
    this.rSpRule = val;
  }

  @Override
  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 16) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {

      // Each case overwrites its field, so if an element appears twice the later one wins.
      case 1662:
        setMaxDist((CTOnOff) child);
        break;
      case 509:
        setBaseJc((CTYAlign) child);
        break;
      case 853:
        setCtrlPr((CTCtrlPr) child);
        break;
      case 1808:
        setObjDist((CTOnOff) child);
        break;
      // Ordinals 2053 and 2054 differ by only one but map to unrelated types; swapping them would
      // fail the cast at runtime.
      case 2053:
        setRSp((CTUnSignedInteger) child);
        break;
      case 2054:
        setRSpRule((CTSpacingRule) child);
        break;

      default:
        super.attachChild(child);
      }
    } else {
      super.attachChild(child);
    }
  }
}
