/*
 * Wraps a gridline-style chart element whose only stored child is its shape properties.
 * attachChild puts a namespace 1 spPr child into spPr and passes every other child to the base
 * handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTChartLines extends ElementHandlerDefault {
  public CTShapeProperties spPr;
  
  public CTChartLines (int namespaceId, ElementNames elementId) {
    super (namespaceId, elementId);
  }

  public void setSpPr(CTShapeProperties spPr) {
    this.spPr = spPr;
  }

  @Override
public void attachChild (IElementHandler ielem) {
    ElementHandlerDefault elem = (ElementHandlerDefault)ielem;
    if (elem.namespaceId == 1) {
      switch (elem.elementId.ordinal()) {
        case ElementNames.ID_spPr:
          setSpPr ((CTShapeProperties)ielem); return;
        default:
          break;
      }
    }
    // Any other child, including an spPr from a different namespace, is left to the base class.
    super.attachChild(ielem);
  }

  
}
