/*
 * Collects up to nine property children of its element into typed fields while the handler tree is
 * built. attachChild maps namespace-16 children by element ordinal to a setter; ordinals that
 * share a type, such as 626, 640 and 2053 for CTUnSignedInteger or 627 and 2054 for CTSpacingRule,
 * are told apart only by the ordinal. Unmatched children go to the inherited attachChild. Each
 * field keeps the last child with its ordinal and stays null if none arrives.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTMPr extends ElementHandlerDefault {
	public CTYAlign baseJc;
	public CTUnSignedInteger cGp;
	public CTSpacingRule cGpRule;
	public CTUnSignedInteger cSp;
	public CTCtrlPr ctrlPr;
	public CTMCS mcs;
	public CTOnOff plcHide;
	public CTUnSignedInteger rSp;
	public CTSpacingRule rSpRule;
	public CTMPr(int id, ElementNames eName) {
		super(id, eName);
	}
	public void setBaseJc(CTYAlign baseJc) {
		this.baseJc = baseJc;
	}
	public void setCGp(CTUnSignedInteger cGp) {
		this.cGp = cGp;
	}
	public void setCGpRule(CTSpacingRule cGpRule) {
		this.cGpRule = cGpRule;
	}
	public void setCSp(CTUnSignedInteger cSp) {
		this.cSp = cSp;
	}
	public void setCtrlPr(CTCtrlPr ctrlPr) {
		this.ctrlPr = ctrlPr;
	}
	public void setMcs(CTMCS mcs) {
		this.mcs = mcs;
	}
	public void setPlcHide(CTOnOff plcHide) {
		this.plcHide = plcHide;
	}
	public void setRSp(CTUnSignedInteger rSp) {
		this.rSp = rSp;
	}
	public void setRSpRule(CTSpacingRule rSpRule) {
		this.rSpRule = rSpRule;
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		// The casts assume the child is an ElementHandlerDefault, and a matched ordinal carried by
		// a handler of another class would throw ClassCastException at the setter's cast.
		if (((ElementHandlerDefault)eh).namespaceId == 16) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 509:
				setBaseJc((CTYAlign)eh);
				return;
			case 626:
				setCGp((CTUnSignedInteger)eh);
				return;
			case 627:
				setCGpRule((CTSpacingRule)eh);
				return;
			case 640:
				setCSp((CTUnSignedInteger)eh);
				return;
			case 853:
				setCtrlPr((CTCtrlPr)eh);
				return;
			case 1667:
				setMcs((CTMCS)eh);
				return;
			case 1962:
				setPlcHide((CTOnOff)eh);
				return;
			case 2053:
				setRSp((CTUnSignedInteger)eh);
				return;
			case 2054:
				setRSpRule((CTSpacingRule)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
