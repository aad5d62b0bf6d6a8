/*
 * Collects the children of a scaling element. attachChild maps each namespace-1 child by element
 * ordinal onto one of five single-valued fields and sends the rest to the base class. A repeated
 * child overwrites the earlier one, and each field stays null if its child never appears.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTScaling extends ElementHandlerDefault {
 
 
  public CTExtensionList extLst;
  public CTLogBase logBase;
  /**
   * max and min are both CTDouble and are told apart only by ordinal: 1661 for max and 1683 for
   * min. Swapping those two cases would swap the bounds with no error.
   */
  public CTDouble max;
  public CTDouble min;
  public CTOrientation orientation;

 
  public CTScaling(int ns, ElementNames en) {
    super(ns, en);
  }
 
  public void setExtLst(CTExtensionList _extLst) {
    extLst = _extLst;
  }

  public void setLogBase(CTLogBase _logBase) {
    logBase = _logBase;
  }

  public void setMax(CTDouble _max) {
    max = _max;
  }

  public void setMin(CTDouble _min) {
    min = _min;
  }

  public void setOrientation(CTOrientation _orientation) {
    orientation = _orientation;
  }


  @Override
  public void attachChild(IElementHandler child) {
    // The casts require the child to be an ElementHandlerDefault. Each matched case also requires
    // the handler type its setter takes, or a ClassCastException is thrown.
    switch (((ElementHandlerDefault) child).namespaceId) {
      case 1:
        // element ids are matched by their ElementNames ordinal
        switch (((ElementHandlerDefault) child).elementId.ordinal()) {
          case 1170:
            setExtLst((CTExtensionList) child);
            return;
          case 1601:
            setLogBase((CTLogBase) child);
            return;
          case 1661:
            setMax((CTDouble) child);
            return;
          case 1683:
            setMin((CTDouble) child);
            return;
          case 1841:
            setOrientation((CTOrientation) child);
            return;
        }
        break;
    }

    super.attachChild(child);
  }

}
