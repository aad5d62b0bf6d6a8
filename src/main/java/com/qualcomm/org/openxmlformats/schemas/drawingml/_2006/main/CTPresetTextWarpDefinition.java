/*
 * Gathers all child elements into one list in the order they are attached, with no filtering by
 * namespace or name and no attributes read.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPresetTextWarpDefinition
  extends ElementHandlerDefault
{
  public List<ElementHandlerDefault> any;
  
  public CTPresetTextWarpDefinition(int namespaceId, ElementNames elementId)
  {
    super(namespaceId, elementId);
  }
  
  public void setAny(ElementHandlerDefault val)
  {
    if (any == null) {
      any = new ArrayList<>();
    }
    any.add(val);
  }
  
  public void attachChild(IElementHandler eh)
  {
    // The cast requires an ElementHandlerDefault, and super.attachChild is never called here.
    setAny((ElementHandlerDefault)eh);
  }
}
