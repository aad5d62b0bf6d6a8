/*
 * Sorts the paragraph-property children of one parsed element into typed public fields, one field
 * for each recognised child. When a child starts, the parser asks createChild for a handler, and
 * later passes the finished handler to attachChild, which picks the field by namespace id and
 * element id. Only the jc and spacing children get a concrete type built here. Every other child's
 * handler comes from the inherited createChild, and attachChild's casts need it to already have
 * the field's type. A field stays null until its child is seen, and a repeated child replaces the
 * earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * CTPPrGeneral extends this class and tries pPrChange first before falling back to this class's
 * attachChild, so both share every field below.
 */
public class CTPPrBase extends ElementHandlerDefault {
	/**
	 * A null field means the element never appeared; readers must test for null rather than assume
	 * a default.
	 */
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
	/**
	 * The ids are stored by ElementHandlerDefault, and a parent's attachChild later reads them
	 * back as namespaceId and elementId to choose the field for this handler.
	 */
	public CTPPrBase(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	
	/**
	 * Each setter only stores the reference, with no validation or merging, so a second call
	 * discards the first value.
	 */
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
		// Only children in namespace id 35 are matched, so a child with the same element id from
		// another namespace skips the switch.
		if(((ElementHandlerDefault)eh).namespaceId == 35) {
			// The case labels are ElementNames.ID_* int constants compared with the enum's
			// ordinal, so those constants must equal the ordinals; if they drift apart, a child
			// goes to the wrong field or fails its cast.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			// Each case casts to the field's type, so a handler of another class for that element
			// throws ClassCastException instead of being stored; return keeps a matched child from
			// also reaching super.
			case ElementNames.ID_adjustRightInd : setAdjustRightInd((CTOnOff)eh); return;
			case ElementNames.ID_autoSpaceDE : setAutoSpaceDE((CTOnOff)eh); return;
			case ElementNames.ID_autoSpaceDN : setAutoSpaceDN((CTOnOff)eh); return;
			case ElementNames.ID_bidi : setBidi((CTOnOff)eh); return;
			case ElementNames.ID_cnfStyle : setCnfStyle((CTCnf)eh); return;
			case ElementNames.ID_contextualSpacing : setContextualSpacing((CTOnOff)eh); return;
			case ElementNames.ID_divId : setDivId((CTDecimalNumber)eh); return;
			case ElementNames.ID_framePr : setFramePr((CTFramePr)eh); return;
			case ElementNames.ID_ind : setInd((CTInd)eh); return;
			case ElementNames.ID_jc : setJc((CTJc)eh); return;
			case ElementNames.ID_keepLines : setKeepLines((CTOnOff)eh); return;
			case ElementNames.ID_keepNext : setKeepNext((CTOnOff)eh); return;
			case ElementNames.ID_kinsoku : setKinsoku((CTOnOff)eh); return;
			case ElementNames.ID_mirrorIndents : setMirrorIndents((CTOnOff)eh); return;
			case ElementNames.ID_numPr : setNumPr((CTNumPr)eh); return;
			case ElementNames.ID_outlineLvl : setOutlineLvl((CTDecimalNumber)eh); return;
			case ElementNames.ID_overflowPunct : setOverflowPunct((CTOnOff)eh); return;
			case ElementNames.ID_pageBreakBefore : setPageBreakBefore((CTOnOff)eh); return;
			case ElementNames.ID_pBdr : setPBdr((CTPBdr)eh); return;
			case ElementNames.ID_pStyle : setPStyle((CTString)eh); return;
			case ElementNames.ID_shd : setShd((CTShd)eh); return;
			case ElementNames.ID_snapToGrid : setSnapToGrid((CTOnOff)eh); return;
			case ElementNames.ID_spacing : setSpacing((CTSpacing)eh); return;
			case ElementNames.ID_suppressAutoHyphens : setSuppressAutoHyphens((CTOnOff)eh); return;
			case ElementNames.ID_suppressLineNumbers : setSuppressLineNumbers((CTOnOff)eh); return;
			case ElementNames.ID_suppressOverlap : setSuppressOverlap((CTOnOff)eh); return;
			case ElementNames.ID_tabs : setTabs((CTTabs)eh); return;
			case ElementNames.ID_textAlignment : setTextAlignment((CTTextAlignment)eh); return;
			case ElementNames.ID_textboxTightWrap : setTextboxTightWrap((CTTextboxTightWrap)eh); return;
			case ElementNames.ID_textDirection : setTextDirection((CTTextDirection)eh); return;
			case ElementNames.ID_topLinePunct : setTopLinePunct((CTOnOff)eh); return;
			case ElementNames.ID_widowControl : setWidowControl((CTOnOff)eh); return;
			case ElementNames.ID_wordWrap : setWordWrap((CTOnOff)eh); return;
			}
		}
		// Reached for other namespaces and unlisted ids; for example, a pPrChange child of a plain
		// CTPPrBase ends up here.
		super.attachChild(eh);
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		// jc and spacing are built with namespace id 35, which is the value attachChild's test
		// needs when they come back.
		if(namespaceId == 35) {
			switch(elementId.ordinal()) {
			case ElementNames.ID_jc : return new CTJc(35, elementId);
			case ElementNames.ID_spacing : return new CTSpacing(35, elementId);
			}
		}
		// The other 31 fields' elements get their handlers from this inherited factory.
		return super.createChild(namespaceId, elementId);
	}

}
