/*
 * Stores the property children of its element in six typed fields as attachChild receives them
 * during parsing. A namespace-16 child is matched by element ordinal and cast to the setter's
 * type; unmatched children go to the inherited attachChild. Each field holds the last child seen
 * for its ordinal and stays null when none is attached.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTNaryPr extends ElementHandlerDefault {
	public CTChar chr;
	public CTCtrlPr ctrlPr;
	/**
	 * grow, subHide and supHide are all CTOnOff, so they are distinguished only by ordinals 1356,
	 * 2456 and 2465 in attachChild.
	 */
	public CTOnOff grow;
	public CTLimLoc limLoc;
	public CTOnOff subHide;
	public CTOnOff supHide;
	
	public CTNaryPr(int id, ElementNames eName) {
		super(id, eName);
	}
	public void setChr(CTChar chr) {
		this.chr = chr;
	}
	public void setCtrlPr(CTCtrlPr ctrlPr) {
		this.ctrlPr = ctrlPr;
	}
	public void setGrow(CTOnOff grow) {
		this.grow = grow;
	}
	public void setLimLoc(CTLimLoc limLoc) {
		this.limLoc = limLoc;
	}
	public void setSubHide(CTOnOff subHide) {
		this.subHide = subHide;
	}
	public void setSupHide(CTOnOff supHide) {
		this.supHide = supHide;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 16) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 729:
				setChr((CTChar)eh);
				return;
			case 853:
				// Ordinal 853 goes to ctrlPr here, as in CTLimUppPr and CTMPr.
				setCtrlPr((CTCtrlPr)eh);
				return;
			case 1356:
				setGrow((CTOnOff)eh);
				return;
			case 1560:
				setLimLoc((CTLimLoc)eh);
				return;
			case 2456:
				setSubHide((CTOnOff)eh);
				return;
			case 2465:
				setSupHide((CTOnOff)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
