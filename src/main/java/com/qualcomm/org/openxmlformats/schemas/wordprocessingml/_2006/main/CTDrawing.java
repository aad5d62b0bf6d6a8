/*
 * Gathers namespace-8 children with ordinal 408 or 1458 into one list, keeping them interleaved in
 * arrival order, and passes every other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDrawing extends ElementHandlerDefault {
	public List<ElementHandlerDefault> anchorOrInline;

  public CTDrawing(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setAnchorOrInline(ElementHandlerDefault val) {
  	// Lazy creation leaves anchorOrInline null when neither ordinal appears; the element type is
  	// ElementHandlerDefault so the list can hold children of both ordinals.
  	if(anchorOrInline == null) anchorOrInline = new ArrayList<ElementHandlerDefault>();  	
    anchorOrInline.add(val);
  }
  public void attachChild(IElementHandler eh) {
		// children of namespace 8 are matched by element ordinal
		if(((ElementHandlerDefault) eh).namespaceId == 8) {
		 switch( ((ElementHandlerDefault) eh).elementId.ordinal()){
		  case 408: setAnchorOrInline((ElementHandlerDefault) eh); return;
		  case 1458: setAnchorOrInline((ElementHandlerDefault) eh); return;
		  }
		}
		super.attachChild(eh);
	}

}
