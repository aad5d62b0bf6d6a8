/*
 * Gathers the secondPiePt children of a custom-split element into a list in the order attachChild
 * receives them; all other children go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCustSplit extends ElementHandlerDefault {
  /**
   * Null until the first secondPiePt arrives, so an element with none leaves this null rather than
   * empty.
   */
  public List<CTUnsignedInt> secondPiePt;

  public CTCustSplit (int namespaceId, ElementNames elementId) {
    super (namespaceId, elementId);
  }

  /**
   * Appends instead of replacing, so duplicates are kept: three secondPiePt children give a list
   * of size 3.
   */
  public void setSecondPiePt(CTUnsignedInt secondPiePt) {
    if (this.secondPiePt == null) {
      this.secondPiePt = new ArrayList<CTUnsignedInt>();
    }
    this.secondPiePt.add(secondPiePt);
  }

  @Override
public void attachChild (IElementHandler ielem) {
    ElementHandlerDefault elem = (ElementHandlerDefault)ielem;
    if (elem.namespaceId == 1) {
      switch (elem.elementId.ordinal()) {
        case ElementNames.ID_secondPiePt:
          setSecondPiePt ((CTUnsignedInt)ielem); return;
        default:
          break;
      }
    }
    super.attachChild(ielem);
  }
  
}
