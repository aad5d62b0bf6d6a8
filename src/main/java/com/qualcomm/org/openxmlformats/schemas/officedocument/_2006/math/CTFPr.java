/*
 * Keeps the two recognised property children of its parent element, the control properties and a
 * type value, as the parser attaches them through attachChild, routing by namespace id 16 and
 * ordinal.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFPr extends ElementHandlerDefault {

  public CTFPr(int uri, ElementNames ln) {
    super(uri, ln);
  }

  public CTCtrlPr ctrlPr;
  /**
   * Holds the handler, not the enum; read type.val for the parsed STFType, which is itself null
   * when the element had no val attribute.
   */
  public CTFType type;

  public void setCtrlPr(CTCtrlPr val) {
    this.ctrlPr = val;
  }

  public void setType(CTFType val) {
    this.type = val;
  }

  @Override
  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 16) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {

      case 853:
        setCtrlPr((CTCtrlPr) child);
        break;
      // Unrecognised ordinals in namespace 16 still reach the base attachChild instead of being
      // dropped here.
      case 2698:
        setType((CTFType) child);
        break;

      default:
        super.attachChild(child);
      }
    } else {
      super.attachChild(child);
    }
  }
}
