/*
 * Holds the data source children of a category-axis data element. attachChild maps five
 * namespace-1 ordinals to a multi-level string reference, a numeric literal, a numeric reference,
 * a string literal or a string reference. Each setter writes only its own field, so several fields
 * can be filled when several such children arrive. Unrecognised children go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTAxDataSource extends ElementHandlerDefault {

  public CTMultiLvlStrRef multiLvlStrRef;

  public CTNumData numLit;

  public CTNumRef numRef;

  public CTStrData strLit;

  public CTStrRef strRef;

  public CTAxDataSource(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public void setMultiLvlStrRef(CTMultiLvlStrRef val) {
    multiLvlStrRef = val;
  }

  public void setNumLit(CTNumData val) {
    numLit = val;
  }

  public void setNumRef(CTNumRef val) {
    numRef = val;
  }

  public void setStrLit(CTStrData val) {
    strLit = val;
  }

  public void setStrRef(CTStrRef val) {
    strRef = val;
  }

  @Override
  public void attachChild(IElementHandler ehIn) {
    // The cast throws ClassCastException for a child that does not extend ElementHandlerDefault,
    // as do the per-ordinal casts below for a mismatched handler type.
    ElementHandlerDefault eh = (ElementHandlerDefault) ehIn;
    switch (eh.namespaceId) {
     case 1: {
      // cases are ElementNames ordinals
      switch (eh.elementId.ordinal()) {
      case 1724: {
        setMultiLvlStrRef((CTMultiLvlStrRef) eh);
        return;
      }
      case 1787: {
        setNumLit((CTNumData) eh);
        return;
      }
      case 1790: {
        setNumRef((CTNumRef) eh);
        return;
      }
      case 2421: {
        setStrLit((CTStrData) eh);
        return;
      }
      case 2422: {
        setStrRef((CTStrRef) eh);
        return;
      }
      // Unmatched ordinals drop into the outer default and then reach super.attachChild.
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
