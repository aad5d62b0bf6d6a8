/*
 * Collects layoutDefHdr child handlers from namespace id 4 into a list in arrival order and passes
 * every other child to the superclass. It overrides neither startElement nor createChild, so its
 * header handlers come from the superclass factory and must be CTDiagramDefinitionHeader instances
 * for the cast.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDiagramDefinitionHeaderLst extends ElementHandlerDefault {

  /**
   * Null until the first header is attached.
   */
  public List<CTDiagramDefinitionHeader> layoutDefHdr;

  public void setLayoutDefHdr(CTDiagramDefinitionHeader val) {
    if (layoutDefHdr == null)
      layoutDefHdr = new ArrayList<CTDiagramDefinitionHeader>();
    layoutDefHdr.add(val);
  }

  public CTDiagramDefinitionHeaderLst(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public void attachChild(IElementHandler eh) {
    if (((ElementHandlerDefault) eh).namespaceId == 4) {
      switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
      // 1 layoutDefHdr
      case ElementNames.ID_layoutDefHdr:
        setLayoutDefHdr((CTDiagramDefinitionHeader) eh);
        return;

      }
    }
    super.attachChild(eh);
  }
}
