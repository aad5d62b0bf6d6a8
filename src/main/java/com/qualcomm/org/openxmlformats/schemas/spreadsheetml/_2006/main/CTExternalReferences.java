/*
 * Gathers external reference handlers in the order the parser attaches them, creating the list
 * lazily when the first one arrives.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTExternalReferences extends ElementHandlerDefault {

	/**
	 * Left null when no externalReference child is attached, so callers must check for null before
	 * iterating.
	 */
	public List<CTExternalReference> externalReference = null;

	public CTExternalReferences(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setExternalReference(CTExternalReference val) {
		if (externalReference == null) {
			externalReference = new ArrayList<CTExternalReference>();
		}
		externalReference.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// Only namespace 28 children with the externalReference ordinal are kept; all others go to
		// the superclass.
		if(((ElementHandlerDefault)eh).namespaceId==28){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_externalReference:
					setExternalReference((CTExternalReference)eh);
					return;
				default:
					break;
			}
		  }
		super.attachChild(eh);
	}
	
}
