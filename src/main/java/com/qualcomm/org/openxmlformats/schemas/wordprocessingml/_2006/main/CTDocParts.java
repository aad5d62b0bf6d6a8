/*
 * Gathers each namespace-35 child with ordinal 1059 into the docPart list as a CTDocPart and
 * defers all other children to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDocParts extends ElementHandlerDefault {
	public List<CTDocPart> docPart;

  public CTDocParts(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setDocPart(CTDocPart val) {
  	// The list is built on first use, so null means no matching child was seen; each further child
  	// is appended in arrival order.
  	if(docPart == null) docPart = new ArrayList<CTDocPart>();  	
    docPart.add(val);
  }
  public void attachChild(IElementHandler eh) {
		// children of namespace 35 are matched by element ordinal
		if(((ElementHandlerDefault) eh).namespaceId == 35) {
		 switch( ((ElementHandlerDefault) eh).elementId.ordinal()){
		  case 1059: setDocPart((CTDocPart) eh); return;
		  }
		}
		super.attachChild(eh);
	}

}
