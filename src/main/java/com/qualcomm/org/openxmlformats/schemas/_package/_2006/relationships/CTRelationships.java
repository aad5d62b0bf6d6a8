/*
 * Collects relationship entries as their handlers finish. attachChild adds each namespace-23 child
 * with ordinal 217 to the relationship list and hands every other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas._package._2006.relationships;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTRelationships extends ElementHandlerDefault {

  /**
   * Created lazily by setRelationship, so it stays null when no entry was attached. Entries keep
   * arrival order, and duplicates are kept.
   */
  public List<CTRelationship> relationship;


  public CTRelationships(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }


  public void setRelationship(CTRelationship val) {
    if (relationship == null) {
      relationship = new ArrayList<CTRelationship>();
    }
    relationship.add(val);
  }

  @Override
  public void attachChild(IElementHandler ehIn) {
    ElementHandlerDefault eh = (ElementHandlerDefault) ehIn;
    switch (eh.namespaceId) {
    case 23: {
      // cases are ElementNames ordinals
      switch (eh.elementId.ordinal()) {
      case 217: {
        // The handler built for this ordinal must be a CTRelationship; any other type throws
        // ClassCastException.
        setRelationship((CTRelationship) eh);
        return;
      }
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
