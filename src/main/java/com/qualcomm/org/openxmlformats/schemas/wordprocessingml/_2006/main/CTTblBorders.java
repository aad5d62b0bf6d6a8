/*
 * Holds up to eight border definitions for a table, one per side or inner edge, filled in as child
 * handlers are attached. attachChild maps eight namespace-35 ordinals to the matching field and
 * hands every other child to the base class. createChild builds a CTBorder only for ordinal 2408
 * and leaves all other names to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTblBorders extends ElementHandlerDefault {

	public CTBorder bottom;
	
	public void setBottom(CTBorder val) {
		bottom = val;
	}
	
	public CTBorder end;
	
	public void setEnd(CTBorder val) {
		end = val;
	}
	
	public CTBorder insideH;
	
	public void setInsideH(CTBorder val) {
		insideH = val;
	}
	
	public CTBorder insideV;
	
	public void setInsideV(CTBorder val) {
		insideV = val;
	}
	
	public CTBorder left;
	
	public void setLeft(CTBorder val) {
		left = val;
	}
	
	public CTBorder right;
	
	public void setRight(CTBorder val) {
		right = val;
	}
	
	public CTBorder start;
	
	public void setStart(CTBorder val) {
		start = val;
	}
	
	public CTBorder top;
	
	public void setTop(CTBorder val) {
		top = val;
	}
	
	public CTTblBorders(int nsd, ElementNames eln) {
		super(nsd, eln);
	}
	
	public void attachChild(IElementHandler eh) {
		// Each case casts to CTBorder, so the attached child must be of that class. A repeated
		// side overwrites the earlier one, so only the last is kept.
		if (((ElementHandlerDefault) eh).namespaceId == 35) {
		switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 592: setBottom((CTBorder)eh); return;
			case 1137: setEnd((CTBorder)eh); return;
			case 1462: setInsideH((CTBorder)eh); return;
			case 1463: setInsideV((CTBorder)eh); return;
			case 1533: setLeft((CTBorder)eh); return;
			case 2121: setRight((CTBorder)eh); return;
			case 2408: setStart((CTBorder)eh); return;
			case 2652: setTop((CTBorder)eh); return;
		}
		}
		super.attachChild(eh);
		}
	
	public IElementHandler createChild(int namespaceId, ElementNames localName) {
		if (namespaceId == 35) {
			switch (localName.ordinal()) {
				// New border handlers are tagged with namespace 35, the same id attachChild tests
				// before storing them.
				case 2408: return new CTBorder(35, localName);
			}
		}
		return super.createChild(namespaceId, localName);
	}

}
