/*
 * Gathers the protected range children of one element into a list. attachChild keeps each child in
 * namespace id 28 whose element id has ordinal 2005, cast to CTProtectedRange, and passes anything
 * else to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTProtectedRanges extends ElementHandlerDefault {       	
	public List<CTProtectedRange> protectedRange; 
	
	public CTProtectedRanges(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Lazily creates the list, so protectedRange stays null for an element with no such children.
	 * Entries keep document order.
	 */
	public void setProtectedRange(CTProtectedRange val) {
		if (this.protectedRange == null) {
			this.protectedRange = new ArrayList<CTProtectedRange> (); 		
		}
		this.protectedRange.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 2005: //element: protectedRange
				this.setProtectedRange((CTProtectedRange)eh);
				return;
			}
		}
		super.attachChild(eh);
	}
}
