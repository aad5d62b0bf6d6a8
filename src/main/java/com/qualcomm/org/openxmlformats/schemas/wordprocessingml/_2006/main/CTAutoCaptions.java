/*
 * Gathers repeated child handlers into one list: attachChild appends each namespace-35 child with
 * ordinal 466 as a CTAutoCaption and forwards all others to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTAutoCaptions extends ElementHandlerDefault
{


  /**
   * Stays null until the first matching child arrives; list order follows the order of attachChild
   * calls.
   */
  public List<CTAutoCaption> autoCaption;

  public CTAutoCaptions(int namespaceID, ElementNames elementId)
  {
    super(namespaceID, elementId);
  }

  public void setAutoCaption(CTAutoCaption val)
  {
    if (autoCaption == null)
    {
      autoCaption = new ArrayList<CTAutoCaption>();
    }
    autoCaption.add(val);
  }


  public void attachChild(IElementHandler eh)
  {
    boolean processed = false;
    if (((ElementHandlerDefault) eh).namespaceId == 35)
    {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) eh).elementId.ordinal())
      {
        case 466:
          // The cast throws ClassCastException if the handler for this ordinal is not a
          // CTAutoCaption.
          this.setAutoCaption((CTAutoCaption) eh);
          processed = true;
          break;

      }
    }
    if (!processed)
      super.attachChild(eh);
  }
}
