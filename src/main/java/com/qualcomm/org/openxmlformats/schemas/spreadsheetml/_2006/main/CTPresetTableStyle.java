/*
 * Collects every child element of a preset table style into the any list: attachChild casts each
 * child to ElementHandlerDefault and appends it, whatever its namespace or element id.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPresetTableStyle extends ElementHandlerDefault {       	
	public List<ElementHandlerDefault> any; 
	
	public CTPresetTableStyle(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Creates the list lazily, so any stays null when no child arrives. Duplicates are kept, in
	 * arrival order.
	 */
	public void setAny(ElementHandlerDefault val) {
		if (any == null) {
			this.any = new ArrayList<ElementHandlerDefault> (); 		
		}
		this.any.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		this.setAny((ElementHandlerDefault)eh);
	}
}
