/*
 * Collects every child element, whatever its namespace or name, into a single list in arrival
 * order, never passing one on to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPresetShapeDefinition
  extends ElementHandlerDefault
{
  public List<ElementHandlerDefault> any;
  
  public CTPresetShapeDefinition(int namespaceId, ElementNames elementId)
  {
    super(namespaceId, elementId);
  }
  
  public void setAny(ElementHandlerDefault val)
  {
    // Created lazily, so any stays null when the element has no children.
    if (any == null) {
      any = new ArrayList<>();
    }
    any.add(val);
  }
  
  public void attachChild(IElementHandler eh)
  {
    setAny((ElementHandlerDefault)eh);
  }
}
