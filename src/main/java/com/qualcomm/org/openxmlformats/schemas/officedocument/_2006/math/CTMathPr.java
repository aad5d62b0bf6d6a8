/*
 * Gathers the property children of its element into sixteen typed fields as the handler tree is
 * assembled. attachChild checks for namespace id 16, switches on the child's element ordinal and
 * calls the matching setter, which overwrites any earlier value, so the last child per ordinal
 * wins. Children outside namespace 16 or with an unlisted ordinal go to the inherited attachChild.
 * Fields whose child never arrives remain null.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTMathPr extends ElementHandlerDefault {
	public CTBreakBin brkBin;
	public CTBreakBinSub brkBinSub;
	public CTOMathJc defJc;
	public CTOnOff dispDef;
	/**
	 * Seven fields share CTTwipsMeasure, three share CTOnOff and two share CTLimLoc; only the
	 * ordinal in attachChild decides which one a child fills.
	 */
	public CTTwipsMeasure interSp;
	public CTLimLoc intLim;
	public CTTwipsMeasure intraSp;
	public CTTwipsMeasure lMargin;
	public CTString mathFont;
	public CTLimLoc naryLim;
	public CTTwipsMeasure postSp;
	public CTTwipsMeasure preSp;
	public CTTwipsMeasure rMargin;
	public CTOnOff smallFrac;
	public CTTwipsMeasure wrapIndent;
	public CTOnOff wrapRight;
	public CTMathPr(int id, ElementNames eName) {
		super(id, eName);
	}
	public void setBrkBin(CTBreakBin brkBin) {
		this.brkBin = brkBin;
	}
	public void setBrkBinSub(CTBreakBinSub brkBinSub) {
		this.brkBinSub = brkBinSub;
	}
	public void setDefJc(CTOMathJc defJc) {
		this.defJc = defJc;
	}
	public void setDispDef(CTOnOff dispDef) {
		this.dispDef = dispDef;
	}
	public void setInterSp(CTTwipsMeasure interSp) {
		this.interSp = interSp;
	}
	public void setIntLim(CTLimLoc intLim) {
		this.intLim = intLim;
	}
	public void setIntraSp(CTTwipsMeasure intraSp) {
		this.intraSp = intraSp;
	}
	public void setLMargin(CTTwipsMeasure lMargin) {
		this.lMargin = lMargin;
	}
	public void setMathFont(CTString mathFont) {
		this.mathFont = mathFont;
	}
	public void setNaryLim(CTLimLoc naryLim) {
		this.naryLim = naryLim;
	}
	public void setPostSp(CTTwipsMeasure postSp) {
		this.postSp = postSp;
	}
	public void setPreSp(CTTwipsMeasure preSp) {
		this.preSp = preSp;
	}
	public void setRMargin(CTTwipsMeasure rMargin) {
		this.rMargin = rMargin;
	}
	public void setSmallFrac(CTOnOff smallFrac) {
		this.smallFrac = smallFrac;
	}
	public void setWrapIndent(CTTwipsMeasure wrapIndent) {
		this.wrapIndent = wrapIndent;
	}
	public void setWrapRight(CTOnOff wrapRight) {
		this.wrapRight = wrapRight;
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 16) {
			// Case order does not matter to a switch, so 1467 following 1469 changes nothing; a
			// new ordinal must be added with a cast matching its setter's parameter type, or a
			// mismatched handler throws ClassCastException.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 601:
				setBrkBin((CTBreakBin)eh);
				return;
			case 602:
				setBrkBinSub((CTBreakBinSub)eh);
				return;
			case 964:
				setDefJc((CTOMathJc)eh);
				return;
			case 1004:
				setDispDef((CTOnOff)eh);
				return;
			case 1469:
				setInterSp((CTTwipsMeasure)eh);
				return;
			case 1467:
				setIntLim((CTLimLoc)eh);
				return;
			case 1471:
				setIntraSp((CTTwipsMeasure)eh);
				return;
			case 1507:
				setLMargin((CTTwipsMeasure)eh);
				return;
			case 1655:
				setMathFont((CTString)eh);
				return;
			case 1729:
				setNaryLim((CTLimLoc)eh);
				return;
			case 1975:
				setPostSp((CTTwipsMeasure)eh);
				return;
			case 1977:
				setPreSp((CTTwipsMeasure)eh);
				return;
			case 2048:
				setRMargin((CTTwipsMeasure)eh);
				return;
			case 2336:
				setSmallFrac((CTOnOff)eh);
				return;
			case 2826:
				setWrapIndent((CTTwipsMeasure)eh);
				return;
			case 2829:
				setWrapRight((CTOnOff)eh);
				return;
			default:
				break;
			}
		}
		// Reached for any unlisted ordinal or other namespace, leaving all sixteen fields
		// unchanged.
		super.attachChild(eh);
	}
}
