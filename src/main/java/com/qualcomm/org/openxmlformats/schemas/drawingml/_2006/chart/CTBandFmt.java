/*
 * Holds one band format. attachChild stores a namespace-1 child with ordinal 1442 as the band
 * index and one with ordinal 2368 as its shape properties, which come from the drawing main
 * package. Other children go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTBandFmt extends ElementHandlerDefault {
  
  /**
   * Each of the two fields keeps only the last matching child.
   */
  public CTUnsignedInt idx;
  
  public CTShapeProperties spPr;


  public CTBandFmt(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  
  public void setIdx( CTUnsignedInt idx) {
    this.idx =  idx;
  }
  
  public void setSpPr( CTShapeProperties spPr) {
    this.spPr =  spPr;
  }

  
  @Override
  public void attachChild(IElementHandler ehIn) {
    // The cast, and the ones in the cases below, throw ClassCastException for a handler of an
    // unexpected type.
    ElementHandlerDefault eh = (ElementHandlerDefault) ehIn;
    switch (eh.namespaceId) {
    case 1: {
      // cases are ElementNames ordinals
      switch (eh.elementId.ordinal()) {
      case 1442: {
        setIdx((CTUnsignedInt) eh);
        return;
      }
      case 2368: {
        setSpPr((CTShapeProperties) eh);
        return;
      }
      // Unmatched ordinals fall into the outer default and reach super.attachChild.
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
