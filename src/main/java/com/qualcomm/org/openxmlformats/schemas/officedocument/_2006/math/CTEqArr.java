/*
 * Gathers a math element's properties child and its ordered argument children. attachChild stores
 * the properties handler in eqArrPr and appends each argument to e, so list positions follow the
 * order the parser attaches the arguments. Other namespaces or ordinals go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTEqArr extends ElementHandlerDefault {

  public CTEqArr(int uri, ElementNames ln) {
    super(uri, ln);
  }

  /**
   * Null, not empty, when no argument child has been attached.
   */
  public List<CTOMathArg> e = null;
  public CTEqArrPr eqArrPr;

  public void setE(CTOMathArg val) {
    if (e == null) {
      e = new ArrayList<CTOMathArg>();
    }
    e.add(val);
  }

  public void setEqArrPr(CTEqArrPr val) {
    this.eqArrPr = val;
  }

  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 16) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {

      case 1154:
        setEqArrPr((CTEqArrPr) child);
        break;
      // This is the same argument ordinal, 1104, that CTD and CTFunc use; here every occurrence is
      // kept rather than overwritten.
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
