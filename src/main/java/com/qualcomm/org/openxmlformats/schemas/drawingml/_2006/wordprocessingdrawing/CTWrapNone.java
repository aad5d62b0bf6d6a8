/*
 * Holds no data of its own; an anchor records the no-wrap choice only by keeping this handler in
 * wrapNone.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class  CTWrapNone extends ElementHandlerDefault {
  public CTWrapNone(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }
}
