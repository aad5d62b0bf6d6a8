/*
 * Assembles a math element with a base argument, a limit argument and a properties child. Both
 * arguments are CTOMathArg, so attachChild tells e (ordinal 1104) from lim (ordinal 1559) by
 * ordinal and stores the properties handler in limLowPr. Children from other namespaces or with
 * other ordinals go to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTLimLow extends ElementHandlerDefault{

  public CTLimLow (int uri, ElementNames ln) {
    super(uri, ln);
  }

  /**
   * Each slot holds at most one handler: a repeated child overwrites it, and an absent one leaves
   * it null.
   */
  public CTOMathArg e;
  public CTOMathArg lim;
  public CTLimLowPr limLowPr;

  public void setE(CTOMathArg val) {
    this.e = val;
  }

  public void setLim(CTOMathArg val) {
    this.lim = val;
  }

  public void setLimLowPr(CTLimLowPr val) {
    this.limLowPr = val;
  }

  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 16) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {

      case 1559:
        setLim((CTOMathArg) child);
        break;
      case 1104:
        setE((CTOMathArg) child);
        break;
      case 1562:
        setLimLowPr((CTLimLowPr) child);
        break;

      default:
        super.attachChild(child);
      }
    } else {
      super.attachChild(child);
    }
  }
}
