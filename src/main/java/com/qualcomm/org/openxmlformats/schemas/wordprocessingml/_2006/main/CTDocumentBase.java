/*
 * Holds the background child shared with subclasses such as CTDocument: attachChild stores a
 * namespace-35 child with ordinal 492 and passes the rest to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDocumentBase extends ElementHandlerDefault {
	public CTBackground background;

  public CTDocumentBase(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setBackground(CTBackground val) {
    this.background = val;
  }
  public void attachChild(IElementHandler eh) {
		// children of namespace 35 are matched by element ordinal
		if(((ElementHandlerDefault) eh).namespaceId == 35) {
		 switch( ((ElementHandlerDefault) eh).elementId.ordinal()){
		  // background is a single field, so a later matching child overwrites an earlier one.
		  case 492: setBackground((CTBackground) eh); return;
		  }
		}
		super.attachChild(eh);
	}

}
