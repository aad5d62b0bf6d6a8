/*
 * Stores a table's default cell margins as six CTTblWidth values, one per side. createChild builds
 * a CTTblWidth for each of six namespace-35 ordinals. attachChild casts a child with one of those
 * ordinals back to CTTblWidth and stores it in the field for its side. Any other namespace or
 * ordinal goes to the base class in both methods.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTblCellMar extends ElementHandlerDefault {

	/**
	 * Like the other five sides, this stays null until its child arrives, and a later duplicate
	 * replaces it.
	 */
	public CTTblWidth bottom;
	
	public void setBottom(CTTblWidth val) {
		bottom = val;
	}
	
	public CTTblWidth end;
	
	public void setEnd(CTTblWidth val) {
		end = val;
	}
	
	public CTTblWidth left;
	
	public void setLeft(CTTblWidth val) {
		left = val;
	}
	
	public CTTblWidth right;
	
	public void setRight(CTTblWidth val) {
		right = val;
	}
	
	public CTTblWidth start;
	
	public void setStart(CTTblWidth val) {
		start = val;
	}
	
	public CTTblWidth top;
	
	public void setTop(CTTblWidth val) {
		top = val;
	}
	
	public CTTblCellMar(int nsd, ElementNames eln) {
		super(nsd, eln);
	}
	
	public void attachChild(IElementHandler eh) {
		// The ordinals here are the six listed in createChild, so each cast matches the class
		// created for that ordinal. For example, ordinal 1533 is built as a CTTblWidth and then
		// stored in left.
		if (((ElementHandlerDefault) eh).namespaceId == 35) {
		switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 592: setBottom((CTTblWidth)eh); return;
			case 1137: setEnd((CTTblWidth)eh); return;
			case 1533: setLeft((CTTblWidth)eh); return;
			case 2121: setRight((CTTblWidth)eh); return;
			case 2408: setStart((CTTblWidth)eh); return;
			case 2652: setTop((CTTblWidth)eh); return;
		}
		}
		super.attachChild(eh);
		}
	
	public IElementHandler createChild(int namespaceId, ElementNames localName) {
		if (namespaceId == 35) {
			switch (localName.ordinal()) {
				case 592: return new CTTblWidth(35, localName);
				case 1137: return new CTTblWidth(35, localName);
				case 1533: return new CTTblWidth(35, localName);
				case 2121: return new CTTblWidth(35, localName);
				case 2408: return new CTTblWidth(35, localName);
				case 2652: return new CTTblWidth(35, localName);
			}
		}
		return super.createChild(namespaceId, localName);
	}

}
