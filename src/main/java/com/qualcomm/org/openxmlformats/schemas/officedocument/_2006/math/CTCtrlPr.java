/*
 * Collects the run-property children of its element. The base parser asks createChild for a
 * handler for each nested element, then hands the finished handler back through attachChild, which
 * stores it in one of three fields. Both methods act only on namespace id 35; every other
 * namespace or ordinal falls through to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPrChange;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTCtrlPr extends ElementHandlerDefault {

  public CTCtrlPr(int uri, ElementNames ln) {
    super(uri, ln);
  }

  /**
   * del and ins share the CTRPrChange type and are told apart only by element ordinal, 976 for del
   * and 1461 for ins.
   */
  public CTRPrChange del;
  public CTRPrChange ins;
  public CTRPr rPr;

  public void setDel(CTRPrChange val) {
    this.del = val;
  }

  public void setIns(CTRPrChange val) {
    this.ins = val;
  }

  public void setRPr(CTRPr val) {
    this.rPr = val;
  }

  @Override
  public void attachChild(IElementHandler child) {
    // The cast assumes every child handler extends ElementHandlerDefault; any other
    // IElementHandler throws ClassCastException here.
    if (((ElementHandlerDefault) child).namespaceId == 35) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {

      // createChild below has no case for ordinal 2050, so this handler comes from the base
      // createChild, and the cast requires it to be a CTRPr.
      case 2050:
        setRPr((CTRPr) child);
        break;
      case 1461:
        setIns((CTRPrChange) child);
        break;
      // A repeated element with the same ordinal replaces the earlier field value, so only the
      // last one is kept.
      case 976:
        setDel((CTRPrChange) child);
        break;

      default:
        super.attachChild(child);
      }
    } else {
      super.attachChild(child);
    }
  }

  @Override
  public IElementHandler createChild(int uri, ElementNames ln) {
    // Both ordinals yield a new CTRPrChange tagged with namespace 35, which is the same id
    // attachChild checks when the handler comes back.
    if (uri == 35) {
      switch (ln.ordinal()) {

      case 976:
        return new CTRPrChange(35, ln);
      case 1461:
        return new CTRPrChange(35, ln);

      default:
        return super.createChild(uri, ln);
      }
    } else {
      return super.createChild(uri, ln);
    }
  }
}
