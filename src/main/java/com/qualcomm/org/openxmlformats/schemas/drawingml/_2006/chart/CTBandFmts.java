/*
 * Collects band format children: attachChild appends each namespace-1 child with ordinal 502 to a
 * list and sends all other children to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTBandFmts extends  ElementHandlerDefault {

  /**
   * Created lazily by setBandFmt, so null means no band format was attached; otherwise entries
   * keep arrival order.
   */
  public List<CTBandFmt> bandFmt;
 
  public CTBandFmts(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public void setBandFmt( CTBandFmt arg) {
    if (bandFmt == null) {
      bandFmt = new ArrayList< CTBandFmt>();
    }
    bandFmt.add(arg);
  }

    @Override
    public void attachChild(IElementHandler ehIn) {
    ElementHandlerDefault eh = (ElementHandlerDefault) ehIn;
    switch (eh.namespaceId) {
    case 1: {
      // cases are ElementNames ordinals
      switch (eh.elementId.ordinal()) {
      // The handler created for ordinal 502 must be a CTBandFmt, or the cast throws
      // ClassCastException.
      case 502: {
        setBandFmt((CTBandFmt) eh);
        return;
      }
      default: {
        break;
      }
      }
    }
    default: {
      break;
    }
    }
    super.attachChild(ehIn);
  }
}
