package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Holds the parsed paragraph-property children of one element; each child slot stays null until a
 * matching child is attached, and a repeated child replaces the earlier one.
 */
public class CTPPrBase extends ElementHandlerDefault {
	public CTString pStyle;
	public CTOnOff keepNext;
	public CTOnOff keepLines;
	public CTOnOff pageBreakBefore;
	public CTFramePr framePr;
	public CTOnOff widowControl;
	public CTNumPr numPr;
	public CTOnOff suppressLineNumbers;
	public CTPBdr pBdr;
	public CTShd shd;
	public CTTabs tabs;
	public CTOnOff suppressAutoHyphens;
	public CTOnOff kinsoku;
	public CTOnOff wordWrap;
	public CTOnOff overflowPunct;
	public CTOnOff topLinePunct;
	public CTOnOff autoSpaceDE;
	public CTOnOff autoSpaceDN;
	public CTOnOff bidi;
	public CTOnOff adjustRightInd;
	public CTOnOff snapToGrid;
	public CTSpacing spacing;
	public CTInd ind;
	public CTOnOff contextualSpacing;
	public CTOnOff mirrorIndents;
	public CTOnOff suppressOverlap;
	public CTJc jc;
	public CTTextDirection textDirection;
	public CTTextAlignment textAlignment;
	public CTTextboxTightWrap textboxTightWrap;
	public CTDecimalNumber outlineLvl;
	public CTDecimalNumber divId;
	public CTCnf cnfStyle;
	public CTPPrBase(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	
	public void setAdjustRightInd(CTOnOff val) {
		adjustRightInd = val;
	}

	public void setAutoSpaceDE(CTOnOff val) {
		autoSpaceDE = val;
	}

	public void setAutoSpaceDN(CTOnOff val) {
		autoSpaceDN = val;
	}

	public void setBidi(CTOnOff val) {
		bidi = val;
	}

	public void setCnfStyle(CTCnf val) {
		cnfStyle = val;
	}

	public void setContextualSpacing(CTOnOff val) {
		contextualSpacing = val;
	}

	public void setDivId(CTDecimalNumber val) {
		divId = val;
	}

	public void setFramePr(CTFramePr val) {
		framePr = val;
	}

	public void setInd(CTInd val) {
		ind = val;
	}

	public void setJc(CTJc val) {
		jc = val;
	}

	public void setKeepLines(CTOnOff val) {
		keepLines = val;
	}

	public void setKeepNext(CTOnOff val) {
		keepNext = val;
	}

	public void setKinsoku(CTOnOff val) {
		kinsoku = val;
	}

	public void setMirrorIndents(CTOnOff val) {
		mirrorIndents = val;
	}

	public void setNumPr(CTNumPr val) {
		numPr = val;
	}

	public void setOutlineLvl(CTDecimalNumber val) {
		outlineLvl = val;
	}

	public void setOverflowPunct(CTOnOff val) {
		overflowPunct = val;
	}

	public void setPageBreakBefore(CTOnOff val) {
		pageBreakBefore = val;
	}

	public void setPBdr(CTPBdr val) {
		pBdr = val;
	}

	public void setPStyle(CTString val) {
		pStyle = val;
	}

	public void setShd(CTShd val) {
		shd = val;
	}

	public void setSnapToGrid(CTOnOff val) {
		snapToGrid = val;
	}

	public void setSpacing(CTSpacing val) {
		spacing = val;
	}

	public void setSuppressAutoHyphens(CTOnOff val) {
		suppressAutoHyphens = val;
	}

	public void setSuppressLineNumbers(CTOnOff val) {
		suppressLineNumbers = val;
	}

	public void setSuppressOverlap(CTOnOff val) {
		suppressOverlap = val;
	}

	public void setTabs(CTTabs val) {
		tabs = val;
	}

	public void setTextAlignment(CTTextAlignment val) {
		textAlignment = val;
	}

	public void setTextboxTightWrap(CTTextboxTightWrap val) {
		textboxTightWrap = val;
	}

	public void setTextDirection(CTTextDirection val) {
		textDirection = val;
	}

	public void setTopLinePunct(CTOnOff val) {
		topLinePunct = val;
	}

	public void setWidowControl(CTOnOff val) {
		widowControl = val;
	}

	public void setWordWrap(CTOnOff val) {
		wordWrap = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// Only children in namespace 35 are routed to fields here; any other namespace, or an
		// element name not listed below, falls through to the base handler.
		if(((ElementHandlerDefault)eh).namespaceId == 35) {
			// Each case casts to the type its field expects, so the handler built for that child
			// must be of that type or the cast fails at runtime.
			switch(((ElementHandlerDefault)eh).elementId) {
			case adjustRightInd : setAdjustRightInd((CTOnOff)eh); return;
			case autoSpaceDE : setAutoSpaceDE((CTOnOff)eh); return;
			case autoSpaceDN : setAutoSpaceDN((CTOnOff)eh); return;
			case bidi : setBidi((CTOnOff)eh); return;
			case cnfStyle : setCnfStyle((CTCnf)eh); return;
			case contextualSpacing : setContextualSpacing((CTOnOff)eh); return;
			case divId : setDivId((CTDecimalNumber)eh); return;
			case framePr : setFramePr((CTFramePr)eh); return;
			case ind : setInd((CTInd)eh); return;
			case jc : setJc((CTJc)eh); return;
			case keepLines : setKeepLines((CTOnOff)eh); return;
			case keepNext : setKeepNext((CTOnOff)eh); return;
			case kinsoku : setKinsoku((CTOnOff)eh); return;
			case mirrorIndents : setMirrorIndents((CTOnOff)eh); return;
			case numPr : setNumPr((CTNumPr)eh); return;
			case outlineLvl : setOutlineLvl((CTDecimalNumber)eh); return;
			case overflowPunct : setOverflowPunct((CTOnOff)eh); return;
			case pageBreakBefore : setPageBreakBefore((CTOnOff)eh); return;
			case pBdr : setPBdr((CTPBdr)eh); return;
			case pStyle : setPStyle((CTString)eh); return;
			case shd : setShd((CTShd)eh); return;
			case snapToGrid : setSnapToGrid((CTOnOff)eh); return;
			case spacing : setSpacing((CTSpacing)eh); return;
			case suppressAutoHyphens : setSuppressAutoHyphens((CTOnOff)eh); return;
			case suppressLineNumbers : setSuppressLineNumbers((CTOnOff)eh); return;
			case suppressOverlap : setSuppressOverlap((CTOnOff)eh); return;
			case tabs : setTabs((CTTabs)eh); return;
			case textAlignment : setTextAlignment((CTTextAlignment)eh); return;
			case textboxTightWrap : setTextboxTightWrap((CTTextboxTightWrap)eh); return;
			case textDirection : setTextDirection((CTTextDirection)eh); return;
			case topLinePunct : setTopLinePunct((CTOnOff)eh); return;
			case widowControl : setWidowControl((CTOnOff)eh); return;
			case wordWrap : setWordWrap((CTOnOff)eh); return;
			}
		}
		// Reached for unmatched children, so subclasses that call this after their own switch
		// still get these fields filled.
		super.attachChild(eh);
	}

	/**
	 * Only jc and spacing get dedicated handlers here; every other child, including the CTOnOff
	 * ones, comes from the base createChild, so attachChild relies on that producing the right
	 * types.
	 */
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if(namespaceId == 35) {
			switch(elementId) {
			case jc : return new CTJc(35, elementId);
			case spacing : return new CTSpacing(35, elementId);
			}
		}
		return super.createChild(namespaceId, elementId);
	}

}
