/*
 * Extends CTPPrBase with three more children, stored in rPr, sectPr and pPrChange. attachChild
 * claims those three ordinals and passes every other child up to CTPPrBase.attachChild, so
 * children it does not claim still reach the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPPr extends CTPPrBase {
  public CTParaRPr rPr;
  public CTSectPr sectPr;
  public CTPPrChange pPrChange;

  public CTPPr(int namespaceID, ElementNames elementId) {
    super(namespaceID, elementId);
  }

  public void setPPrChange(CTPPrChange val) {
    this.pPrChange = val;
  }

  public void setRPr(CTParaRPr val) {
    this.rPr = val;
  }

  public void setSectPr(CTSectPr val) {
    this.sectPr = val;
  }

  @Override
  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 35) {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {
        case 2050:
          setRPr((CTParaRPr) child);
          return;
        case 2213:
          setSectPr((CTSectPr) child);
          return;
        case 1859:
          setPPrChange((CTPPrChange) child);
          return;
      }
    }
    // This fallback keeps inherited children flowing to CTPPrBase; returning early here for
    // unmatched children would drop them.
    super.attachChild(child);
  }

  @Override
  public IElementHandler createChild(int namespaceID, ElementNames elementId) {
    if (namespaceID == 35) {
      switch (elementId.ordinal()) {
        // Only the ordinal routed to rPr gets its class chosen here; sectPr and pPrChange children
        // come from the inherited createChild.
        case 2050:
          return new CTParaRPr(namespaceID, elementId);
      }
    }
    return super.createChild(namespaceID, elementId);
  }
}
