/*
 * Keeps one CTOnOff child: attachChild stores a namespace-35 child with ordinal 1652 in matchSrc
 * and passes anything else to the base class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTAltChunkPr extends ElementHandlerDefault
{


  public CTOnOff matchSrc;

  public CTAltChunkPr(int namespaceID, ElementNames elementId)
  {
    super(namespaceID, elementId);
  }

  public void setMatchSrc(CTOnOff val)
  {
    matchSrc = val;
  }


  public void attachChild(IElementHandler eh)
  {
    boolean processed = false;
    if (((ElementHandlerDefault) eh).namespaceId == 35)
    {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) eh).elementId.ordinal())
      {
        case 1652:
          // The setter overwrites, so only the last such child is kept.
          this.setMatchSrc((CTOnOff) eh);
          processed = true;
          break;

      }
    }
    if (!processed)
      super.attachChild(eh);
  }
}
