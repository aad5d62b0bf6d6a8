/*
 * Builds a math element with two argument slots and a properties child. Because num and den are
 * both CTOMathArg, attachChild tells them apart only by ordinal, 1779 for num and 981 for den. The
 * properties handler goes to fPr, and anything outside namespace id 16 or these ordinals goes to
 * the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTF extends ElementHandlerDefault{

  public CTF (int uri, ElementNames ln) {
    super(uri, ln);
  }

  /**
   * These are single-valued slots: a second num or den replaces the first, and an absent one
   * leaves the field null.
   */
  public CTOMathArg den;
  public CTFPr fPr;
  public CTOMathArg num;

  public void setDen(CTOMathArg val) {
    this.den = val;
  }

  public void setFPr(CTFPr val) {
    this.fPr = val;
  }

  public void setNum(CTOMathArg val) {
    this.num = val;
  }

  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 16) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {

      case 1185:
        setFPr((CTFPr) child);
        break;
      case 1779:
        setNum((CTOMathArg) child);
        break;
      case 981:
        setDen((CTOMathArg) child);
        break;

      default:
        super.attachChild(child);
      }
    } else {
      super.attachChild(child);
    }
  }
}
