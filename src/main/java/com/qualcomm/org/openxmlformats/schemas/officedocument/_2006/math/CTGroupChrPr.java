/*
 * Records the property children of its parent element: a character, control properties and two
 * CTTopBot settings. Because pos and vertJc share the CTTopBot type, attachChild picks the field
 * by ordinal, 1970 for pos and 2767 for vertJc. Children outside namespace id 16 or these ordinals
 * go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGroupChrPr extends ElementHandlerDefault {

  public CTGroupChrPr(int uri, ElementNames ln) {
    super(uri, ln);
  }

  /**
   * chr holds the CTChar handler, whose val string is null when the element had no val attribute.
   */
  public CTChar chr;
  public CTCtrlPr ctrlPr;
  public CTTopBot pos;
  public CTTopBot vertJc;

  public void setChr(CTChar val) {
    this.chr = val;
  }

  public void setCtrlPr(CTCtrlPr val) {
    this.ctrlPr = val;
  }

  public void setPos(CTTopBot val) {
    this.pos = val;
  }

  public void setVertJc(CTTopBot val) {
    this.vertJc = val;
  }

  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 16) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {

      // A missing child leaves its field null, so callers must check for null before reading a
      // nested val.
      case 729:
        setChr((CTChar) child);
        break;
      case 1970:
        setPos((CTTopBot) child);
        break;
      case 853:
        setCtrlPr((CTCtrlPr) child);
        break;
      case 2767:
        setVertJc((CTTopBot) child);
        break;

      default:
        super.attachChild(child);
      }
    } else {
      super.attachChild(child);
    }
  }
}
