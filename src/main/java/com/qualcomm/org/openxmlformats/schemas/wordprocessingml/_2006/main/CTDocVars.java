/*
 * Collects every namespace-35 child with ordinal 1069 into docVar as a CTDocVar and hands all
 * other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDocVars extends ElementHandlerDefault {
	public List<CTDocVar> docVar;

  public CTDocVars(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setDocVar(CTDocVar val) {
  	// The list is built on first use, so null means no matching child was seen; repeated children
  	// are appended in document order.
  	if(docVar == null) docVar = new ArrayList<CTDocVar>();  	
    docVar.add(val);
  }
  public void attachChild(IElementHandler eh) {
		// children of namespace 35 are matched by element ordinal
		if(((ElementHandlerDefault) eh).namespaceId == 35) {
		 switch( ((ElementHandlerDefault) eh).elementId.ordinal()){
		  case 1069: setDocVar((CTDocVar) eh); return;
		  }
		}
		super.attachChild(eh);
	}

}
