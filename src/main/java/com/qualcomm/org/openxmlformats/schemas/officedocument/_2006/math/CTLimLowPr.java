/*
 * Keeps the control-properties child (namespace id 16, ordinal 853) of its parent's properties
 * element and forwards all other children to the base attachChild, following the same pattern as
 * CTFuncPr.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTLimLowPr extends ElementHandlerDefault {

  public CTLimLowPr(int uri, ElementNames ln) {
    super(uri, ln);
  }

  /**
   * Null until a matching child is attached; a later match replaces the earlier handler.
   */
  public CTCtrlPr ctrlPr;

  public void setCtrlPr(CTCtrlPr val) {
    this.ctrlPr = val;
  }

  @Override
  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 16) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {

      case 853:
        setCtrlPr((CTCtrlPr) child);
        break;

      default:
        super.attachChild(child);
      }
    } else {
      super.attachChild(child);
    }
  }
}
