/*
 * Extends the track-change handler with one extra child. In namespace 35, ordinal 2050 is built as
 * a CTParaRPrOriginal by createChild and stored in rPr by attachChild. Every other child, in both
 * methods, goes to CTTrackChange's handling.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTParaRPrChange extends CTTrackChange {
public CTParaRPrOriginal rPr;

public CTParaRPrChange(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
}

  public void setRPr(CTParaRPrOriginal val) {
    this.rPr = val;
  }

@Override
public void attachChild(IElementHandler eh) {
  // children in namespace 35 are matched by ElementNames ordinal
  if (((ElementHandlerDefault)eh).namespaceId == 35) {
    switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
      // Example: a namespace-35 child with ordinal 2050 lands in rPr, and a second such child
      // replaces the first.
      case 2050: {
        setRPr((CTParaRPrOriginal)eh);
        break;
      }
      default:
        super.attachChild(eh);
        break;
    }
  } else {
    super.attachChild(eh);
  }
}

@Override
public IElementHandler createChild(int namespaceId, ElementNames elementId) {
  IElementHandler child;
  if (namespaceId == 35) {
    switch (elementId.ordinal()) {
      // The class built here is the one the cast in attachChild expects for ordinal 2050.
      case 2050: {
        child = new CTParaRPrOriginal(35, elementId);
      break;
      }
      default:
        child = super.createChild(namespaceId, elementId);
        break;
    }
  } else {
      child = super.createChild(namespaceId, elementId);
  }
  return child;
}
}
