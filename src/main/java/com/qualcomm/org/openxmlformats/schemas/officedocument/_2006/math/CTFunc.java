/*
 * Builds a math element with a name argument, a body argument and a properties child. Both
 * argument fields are CTOMathArg, so attachChild separates fName (ordinal 1184) from e (ordinal
 * 1104) by ordinal alone. Children with other namespaces or ordinals go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFunc extends ElementHandlerDefault{

  public CTFunc (int uri, ElementNames ln) {
    super(uri, ln);
  }

  /**
   * Unlike in CTD and CTEqArr, e holds a single argument here, so a second child with ordinal 1104
   * replaces the first.
   */
  public CTOMathArg e;
  public CTOMathArg fName;
  public CTFuncPr funcPr;

  public void setE(CTOMathArg val) {
    this.e = val;
  }

  public void setFName(CTOMathArg val) {
    this.fName = val;
  }

  public void setFuncPr(CTFuncPr val) {
    this.funcPr = val;
  }

  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 16) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {

      case 1184:
        setFName((CTOMathArg) child);
        break;
      case 1311:
        setFuncPr((CTFuncPr) child);
        break;
      case 1104:
        setE((CTOMathArg) child);
        break;

      default:
        super.attachChild(child);
      }
    } else {
      super.attachChild(child);
    }
  }
}
