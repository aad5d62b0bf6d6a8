/*
 * Gathers a wordprocessingml element's compatibility options into one object. Child handlers
 * arrive through attachChild, which reads each child's namespace id and element ordinal. A child
 * from namespace 35 whose ordinal matches a listed ID_ constant is cast and handed to the setter
 * for the public field of the same name. Each on/off option keeps one CTOnOff, so a repeated
 * element replaces the earlier one, while compatSetting children pile up in a list in arrival
 * order. Anything not recognised goes on to the inherited attachChild, and options absent from the
 * input stay null, so readers must check for null.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers read the parsed options straight from the public fields, which are filled only through
 * attachChild or the setters below.
 */
public class CTCompat extends ElementHandlerDefault {
   
	/**
	 * Each CTOnOff field holds the child handler object itself, not a boolean, so whatever value
	 * the element carried has to be read from that object; the field is null until a child with
	 * the matching id has been attached.
	 */
	public CTOnOff      spaceForUL;
	public CTOnOff    	balanceSingleByteDoubleByteWidth;
	public CTOnOff    	noExtraLineSpacing;
	public CTOnOff    	doNotLeaveBackslashAlone;
	public CTOnOff    	ulTrailSpace;
	public CTOnOff    	doNotExpandShiftReturn;
	public CTOnOff  	spacingInWholePoints;   
	public CTOnOff  	lineWrapLikeWord6;             
	public CTOnOff 	    printBodyTextBeforeHeader;
	public CTOnOff 	    printColBlack;     
	public CTOnOff    	wpSpaceWidth;                
	public CTOnOff    	showBreaksInFrames;          
	public CTOnOff    	subFontBySize;               
	public CTOnOff    	suppressBottomSpacing;       
	public CTOnOff    	suppressTopSpacing;          
	public CTOnOff   	suppressSpacingAtTopOfPage;  
	public CTOnOff   	suppressTopSpacingWP;        
	public CTOnOff   	suppressSpBfAfterPgBrk;      
	public CTOnOff   	swapBordersFacingPages;      
	public CTOnOff   	convMailMergeEsc;            
	public CTOnOff   	truncateFontHeightsLikeWP6;  
	public CTOnOff   	mwSmallCaps;                 
	public CTOnOff   	usePrinterMetrics;           
	public CTOnOff   	doNotSuppressParagraphBorders; 
	public CTOnOff   	wrapTrailSpaces;             
	public CTOnOff   	footnoteLayoutLikeWW8;       
	public CTOnOff   	shapeLayoutLikeWW8;          
	public CTOnOff   	alignTablesRowByRow;         
	public CTOnOff   	forgetLastTabAlignment;      
	public CTOnOff   	adjustLineHeightInTable;     
	public CTOnOff   	autoSpaceLikeWord95;         
	public CTOnOff   	noSpaceRaiseLower;           
	public CTOnOff   	doNotUseHTMLParagraphAutoSpacing; 
	public CTOnOff   	layoutRawTableWidth;         
	public CTOnOff   	layoutTableRowsApart;        
	public CTOnOff   	useWord97LineBreakRules;     
	public CTOnOff   	doNotBreakWrappedTables;     
	public CTOnOff   	doNotSnapToGridInCell;       
	public CTOnOff   	selectFldWithFirstOrLastChar;
	public CTOnOff   	applyBreakingRules;          
	public CTOnOff   	doNotWrapTextWithPunct;      
	public CTOnOff   	doNotUseEastAsianBreakRules; 
	public CTOnOff   	useWord2002TableStyleRules;  
	public CTOnOff   	growAutofit;                 
	public CTOnOff   	useFELayout;                 
	public CTOnOff   	useNormalStyleForList;       
	public CTOnOff   	doNotUseIndentAsNumberingTabStop; 
	public CTOnOff   	useAltKinsokuLineBreakRules; 
	public CTOnOff   	allowSpaceOfSameStyleInTable; 
	public CTOnOff   	doNotSuppressIndentation;   
	public CTOnOff   	doNotAutofitConstrainedTables; 
	public CTOnOff   	autofitToFirstFixedWidthCell; 
	public CTOnOff   	underlineTabInNumList;       
	public CTOnOff   	displayHangulFixedWidth;     
	public CTOnOff   	splitPgBreakAndParaMark;     
	public CTOnOff   	doNotVertAlignCellWithSp;    
	public CTOnOff   	doNotBreakConstrainedForcedTable; 
	public CTOnOff   	doNotVertAlignInTxbx;        
	public CTOnOff   	useAnsiKerningPairs;         
	public CTOnOff   	cachedColBalance;            
	public CTOnOff   	noTabHangInd;                
	public CTOnOff   	noLeading;                  
	public CTOnOff   	noColumnBalance;            
	public CTOnOff   	useSingleBorderforContiguousCells; 
	public CTOnOff   	wpJustification;             
	/**
	 * Null until the first compatSetting child arrives; after that it holds every such child in
	 * attach order, duplicates included, unlike the single-valued CTOnOff fields.
	 */
	public List<CTCompatSetting> compatSetting;       

	/**
	 * Passes both ids to ElementHandlerDefault; attachChild below decides where a child goes
	 * purely from the namespaceId and elementId it finds on that child.
	 */
	public CTCompat(int theNamespaceId, ElementNames theElementId) {
		super(theNamespaceId, theElementId);
	}
	
	/**
	 * Every CTOnOff setter is a bare assignment with no null check or merging: two noLeading
	 * children attached in turn leave only the second in noLeading, and passing null clears the
	 * option again.
	 */
	public void setAdjustLineHeightInTable(	CTOnOff v )	{ adjustLineHeightInTable = v; }
	public void setAlignTablesRowByRow(	CTOnOff v )		{ alignTablesRowByRow = v; }
	public void setAllowSpaceOfSameStyleInTable(	CTOnOff v )	{ allowSpaceOfSameStyleInTable = v; }
	public void setApplyBreakingRules(	CTOnOff v )		{ applyBreakingRules = v; }
	public void setAutofitToFirstFixedWidthCell(	CTOnOff v )	{ autofitToFirstFixedWidthCell = v; }
	public void setAutoSpaceLikeWord95(	CTOnOff v )		{ autoSpaceLikeWord95 = v; }
	public void setBalanceSingleByteDoubleByteWidth(	CTOnOff v )	{ balanceSingleByteDoubleByteWidth = v; }
	public void setCachedColBalance(	CTOnOff v )		{ cachedColBalance = v; }
	/**
	 * Appends instead of replacing, unlike the other setters: attaching settings A then B leaves
	 * the list as [A, B], and because the list is created lazily, compatSetting stays null for
	 * input with no such element.
	 */
	public void setCompatSetting( CTCompatSetting v ) {
		if (compatSetting == null) {
			compatSetting = new ArrayList<CTCompatSetting>();
		}
		// Only the list is checked for null, not the argument, so a null v is stored as an entry
		// like any other.
		compatSetting.add( v );
	}
	public void setConvMailMergeEsc(	CTOnOff v )				{ convMailMergeEsc = v; }
	public void setDisplayHangulFixedWidth(	CTOnOff v )			{ displayHangulFixedWidth = v; }
	public void setDoNotAutofitConstrainedTables(	CTOnOff v )	{ doNotAutofitConstrainedTables = v; }
	public void setDoNotBreakConstrainedForcedTable( 	CTOnOff v )	{ doNotBreakConstrainedForcedTable = v; }
	public void setDoNotBreakWrappedTables(	CTOnOff v )			{ doNotBreakWrappedTables = v; }
	public void setDoNotExpandShiftReturn(	CTOnOff v )			{ doNotExpandShiftReturn = v; }
	public void setDoNotLeaveBackslashAlone( CTOnOff v )		{ doNotLeaveBackslashAlone = v; }
	public void setDoNotSnapToGridInCell(	CTOnOff v )			{ doNotSnapToGridInCell = v; }
	public void setDoNotSuppressIndentation(	CTOnOff v )		{ doNotSuppressIndentation = v; }
	public void setDoNotSuppressParagraphBorders(CTOnOff v )	{ doNotSuppressParagraphBorders = v; }
	public void setDoNotUseEastAsianBreakRules(	CTOnOff v )		{ doNotUseEastAsianBreakRules = v; }
	public void setDoNotUseHTMLParagraphAutoSpacing(	CTOnOff v )	{ doNotUseHTMLParagraphAutoSpacing = v; }
	public void setDoNotUseIndentAsNumberingTabStop(	CTOnOff v )	{ doNotUseIndentAsNumberingTabStop = v; }
	public void setDoNotVertAlignCellWithSp(	CTOnOff v )		{ doNotVertAlignCellWithSp = v; }
	public void setDoNotVertAlignInTxbx(	CTOnOff v )			{ doNotVertAlignInTxbx = v; }
	public void setDoNotWrapTextWithPunct(	CTOnOff v )			{ doNotWrapTextWithPunct = v; }
	public void setFootnoteLayoutLikeWW8(CTOnOff v )			{ footnoteLayoutLikeWW8 = v; }
	public void setForgetLastTabAlignment(	CTOnOff v )			{ forgetLastTabAlignment = v; }
	public void setGrowAutofit(	CTOnOff v )						{ growAutofit = v; }
	public void setLayoutRawTableWidth(	CTOnOff v )				{ layoutRawTableWidth = v; }
	public void setLayoutTableRowsApart(	CTOnOff v )			{ layoutTableRowsApart = v; }
	public void setLineWrapLikeWord6(	CTOnOff v )				{ lineWrapLikeWord6 = v; }
	public void setMwSmallCaps(	CTOnOff v )						{ mwSmallCaps = v; }
	public void setNoColumnBalance(	CTOnOff v )					{ noColumnBalance = v; }
	public void setNoExtraLineSpacing( CTOnOff v )				{ noExtraLineSpacing = v; }
	public void setNoLeading(	CTOnOff v )						{ noLeading = v; }
	public void setNoSpaceRaiseLower( CTOnOff v )				{ noSpaceRaiseLower = v; }
	public void setNoTabHangInd( CTOnOff v )					{ noTabHangInd = v; }
	public void setPrintBodyTextBeforeHeader(	CTOnOff v )		{ printBodyTextBeforeHeader = v; }
	public void setPrintColBlack( CTOnOff v )					{ printColBlack = v; }
	public void setSelectFldWithFirstOrLastChar(	CTOnOff v )	{ selectFldWithFirstOrLastChar = v; }
	public void setShapeLayoutLikeWW8(	CTOnOff v )				{ shapeLayoutLikeWW8 = v; }
	public void setShowBreaksInFrames(	CTOnOff v )				{ showBreaksInFrames = v; }
	public void setSpaceForUL(	CTOnOff v )						{ spaceForUL = v; }
	public void setSpacingInWholePoints(	CTOnOff v )			{ spacingInWholePoints = v; }
	public void setSplitPgBreakAndParaMark( CTOnOff v )			{ splitPgBreakAndParaMark = v; }
	public void setSubFontBySize( CTOnOff v )					{ subFontBySize = v; }
	public void setSuppressBottomSpacing( CTOnOff v )			{ suppressBottomSpacing = v; }
	public void setSuppressSpacingAtTopOfPage( CTOnOff v )		{ suppressSpacingAtTopOfPage = v; }
	public void setSuppressSpBfAfterPgBrk(	CTOnOff v )			{ suppressSpBfAfterPgBrk = v; }
	public void setSuppressTopSpacing(	CTOnOff v )				{ suppressTopSpacing = v; }
	public void setSuppressTopSpacingWP( CTOnOff v )			{ suppressTopSpacingWP = v; }
	public void setSwapBordersFacingPages( CTOnOff v )			{ swapBordersFacingPages = v; }
	public void setTruncateFontHeightsLikeWP6(	CTOnOff v )		{ truncateFontHeightsLikeWP6 = v; }
	public void setUlTrailSpace(	 CTOnOff v )				{ ulTrailSpace = v; }
	public void setUnderlineTabInNumList(	CTOnOff v )			{ underlineTabInNumList = v; }
	public void setUseAltKinsokuLineBreakRules(	CTOnOff v )		{ useAltKinsokuLineBreakRules = v; }
	public void setUseAnsiKerningPairs(	CTOnOff v )				{ useAnsiKerningPairs = v; }
	public void setUseFELayout( CTOnOff v )						{ useFELayout = v; }
	public void setUseNormalStyleForList( 	CTOnOff v )			{ useNormalStyleForList = v; }
	public void setUsePrinterMetrics( CTOnOff v )				{ usePrinterMetrics = v; }
	public void setUseSingleBorderforContiguousCells( CTOnOff v ) { useSingleBorderforContiguousCells = v; }
	public void setUseWord2002TableStyleRules( 	CTOnOff v )		{ useWord2002TableStyleRules = v; }
	public void setUseWord97LineBreakRules(	CTOnOff v )			{ useWord97LineBreakRules = v; }
	public void setWpJustification( 	CTOnOff v )				{ wpJustification = v; }
	public void setWpSpaceWidth(	CTOnOff v )					{ wpSpaceWidth = v; }
	public void setWrapTrailSpaces( CTOnOff v )					{ wrapTrailSpaces = v; }

	/**
	 * Routes one child handler to its field; the return inside each matched case is what keeps a
	 * stored child from also reaching super.attachChild, so dropping one of those returns would
	 * hand that child on a second time.
	 */
	@Override
	public void attachChild(IElementHandler theChild) {
		// Every child must be an ElementHandlerDefault because its namespaceId and elementId
		// fields are read directly; any other IElementHandler implementation makes this cast throw
		// ClassCastException before anything is stored.
		ElementHandlerDefault child = (ElementHandlerDefault)theChild;
		// only children from the main wordprocessingml namespace are kept here
		if (child.namespaceId == 35) {
			// The switch compares the enum ordinal with int ID_ constants, so a child reaches a
			// setter only when its ordinal equals that case's constant; if ElementNames entries
			// are reordered without those constants following, children land in the wrong field or
			// fall to default. Example: a namespace-35 child whose ordinal equals ID_noLeading
			// matches that case, is cast to CTOnOff, is stored in noLeading, and the method
			// returns without calling super.
			switch (child.elementId.ordinal()) {
				// Each case casts to the type its field holds, so the handler built for that
				// element id must be a CTOnOff; otherwise the cast throws and no field changes.
				case ElementNames.ID_adjustLineHeightInTable : { setAdjustLineHeightInTable((CTOnOff)child); return; }
				case ElementNames.ID_alignTablesRowByRow : { setAlignTablesRowByRow((CTOnOff)child); return; }
				case ElementNames.ID_allowSpaceOfSameStyleInTable : { setAllowSpaceOfSameStyleInTable((CTOnOff)child); return; }
				case ElementNames.ID_applyBreakingRules : { setApplyBreakingRules((CTOnOff)child); return; }
				case ElementNames.ID_autofitToFirstFixedWidthCell : { setAutofitToFirstFixedWidthCell((CTOnOff)child); return; }
				case ElementNames.ID_autoSpaceLikeWord95 : { setAutoSpaceLikeWord95((CTOnOff)child); return; }
				case ElementNames.ID_balanceSingleByteDoubleByteWidth : { setBalanceSingleByteDoubleByteWidth((CTOnOff)child); return; }
				case ElementNames.ID_cachedColBalance : { setCachedColBalance((CTOnOff)child); return; }
				// The one case that accumulates instead of replacing; the handler built for this
				// id must be a CTCompatSetting for the cast to succeed.
				case ElementNames.ID_compatSetting : { setCompatSetting((CTCompatSetting)child); return; }
				case ElementNames.ID_convMailMergeEsc : { setConvMailMergeEsc((CTOnOff)child); return; }
				case ElementNames.ID_displayHangulFixedWidth : { setDisplayHangulFixedWidth((CTOnOff)child); return; }
				case ElementNames.ID_doNotAutofitConstrainedTables : { setDoNotAutofitConstrainedTables((CTOnOff)child); return; }
				case ElementNames.ID_doNotBreakConstrainedForcedTable : { setDoNotBreakConstrainedForcedTable((CTOnOff)child); return; }
				case ElementNames.ID_doNotBreakWrappedTables : { setDoNotBreakWrappedTables((CTOnOff)child); return; }
				case ElementNames.ID_doNotExpandShiftReturn : { setDoNotExpandShiftReturn((CTOnOff)child); return; }
				case ElementNames.ID_doNotLeaveBackslashAlone : { setDoNotLeaveBackslashAlone((CTOnOff)child); return; }
				case ElementNames.ID_doNotSnapToGridInCell : { setDoNotSnapToGridInCell((CTOnOff)child); return; }
				case ElementNames.ID_doNotSuppressIndentation : { setDoNotSuppressIndentation((CTOnOff)child); return; }
				case ElementNames.ID_doNotSuppressParagraphBorders : { setDoNotSuppressParagraphBorders((CTOnOff)child); return; }
				case ElementNames.ID_doNotUseEastAsianBreakRules : { setDoNotUseEastAsianBreakRules((CTOnOff)child); return; }
				case ElementNames.ID_doNotUseHTMLParagraphAutoSpacing : { setDoNotUseHTMLParagraphAutoSpacing((CTOnOff)child); return; }
				case ElementNames.ID_doNotUseIndentAsNumberingTabStop : { setDoNotUseIndentAsNumberingTabStop((CTOnOff)child); return; }
				case ElementNames.ID_doNotVertAlignCellWithSp : { setDoNotVertAlignCellWithSp((CTOnOff)child); return; }
				case ElementNames.ID_doNotVertAlignInTxbx : { setDoNotVertAlignInTxbx((CTOnOff)child); return; }
				case ElementNames.ID_doNotWrapTextWithPunct : { setDoNotWrapTextWithPunct((CTOnOff)child); return; }
				case ElementNames.ID_footnoteLayoutLikeWW8 : { setFootnoteLayoutLikeWW8((CTOnOff)child); return; }
				case ElementNames.ID_forgetLastTabAlignment : { setForgetLastTabAlignment((CTOnOff)child); return; }
				case ElementNames.ID_growAutofit : { setGrowAutofit((CTOnOff)child); return; }
				case ElementNames.ID_layoutRawTableWidth : { setLayoutRawTableWidth((CTOnOff)child); return; }
				case ElementNames.ID_layoutTableRowsApart : { setLayoutTableRowsApart((CTOnOff)child); return; }
				case ElementNames.ID_lineWrapLikeWord6 : { setLineWrapLikeWord6((CTOnOff)child); return; }
				case ElementNames.ID_mwSmallCaps : { setMwSmallCaps((CTOnOff)child); return; }
				// The order of the cases does not affect matching, since every label is a distinct
				// constant; a new option can go anywhere, but a label that repeats an existing
				// constant will not compile.
				case ElementNames.ID_noColumnBalance : { setNoColumnBalance((CTOnOff)child); return; }
				case ElementNames.ID_noExtraLineSpacing : { setNoExtraLineSpacing((CTOnOff)child); return; }
				case ElementNames.ID_noLeading : { setNoLeading((CTOnOff)child); return; }
				case ElementNames.ID_noSpaceRaiseLower : { setNoSpaceRaiseLower((CTOnOff)child); return; }
				case ElementNames.ID_noTabHangInd : { setNoTabHangInd((CTOnOff)child); return; }
				case ElementNames.ID_printBodyTextBeforeHeader : { setPrintBodyTextBeforeHeader((CTOnOff)child); return; }
				case ElementNames.ID_printColBlack : { setPrintColBlack((CTOnOff)child); return; }
				case ElementNames.ID_selectFldWithFirstOrLastChar : { setSelectFldWithFirstOrLastChar((CTOnOff)child); return; }
				case ElementNames.ID_shapeLayoutLikeWW8 : { setShapeLayoutLikeWW8((CTOnOff)child); return; }
				case ElementNames.ID_showBreaksInFrames : { setShowBreaksInFrames((CTOnOff)child); return; }
				case ElementNames.ID_spaceForUL : { setSpaceForUL((CTOnOff)child); return; }
				case ElementNames.ID_spacingInWholePoints : { setSpacingInWholePoints((CTOnOff)child); return; }
				case ElementNames.ID_splitPgBreakAndParaMark : { setSplitPgBreakAndParaMark((CTOnOff)child); return; }
				case ElementNames.ID_subFontBySize : { setSubFontBySize((CTOnOff)child); return; }
				case ElementNames.ID_suppressBottomSpacing : { setSuppressBottomSpacing((CTOnOff)child); return; }
				case ElementNames.ID_suppressSpBfAfterPgBrk : { setSuppressSpBfAfterPgBrk((CTOnOff)child); return; }
				case ElementNames.ID_suppressSpacingAtTopOfPage : { setSuppressSpacingAtTopOfPage((CTOnOff)child); return; }
				case ElementNames.ID_suppressTopSpacing : { setSuppressTopSpacing((CTOnOff)child); return; }
				case ElementNames.ID_suppressTopSpacingWP : { setSuppressTopSpacingWP((CTOnOff)child); return; }
				case ElementNames.ID_swapBordersFacingPages : { setSwapBordersFacingPages((CTOnOff)child); return; }
				case ElementNames.ID_truncateFontHeightsLikeWP6 : { setTruncateFontHeightsLikeWP6((CTOnOff)child); return; }
				case ElementNames.ID_ulTrailSpace : { setUlTrailSpace((CTOnOff)child); return; }
				case ElementNames.ID_underlineTabInNumList : { setUnderlineTabInNumList((CTOnOff)child); return; }
				case ElementNames.ID_useAltKinsokuLineBreakRules : { setUseAltKinsokuLineBreakRules((CTOnOff)child); return; }
				case ElementNames.ID_useAnsiKerningPairs : { setUseAnsiKerningPairs((CTOnOff)child); return; }
				case ElementNames.ID_useFELayout : { setUseFELayout((CTOnOff)child); return; }
				case ElementNames.ID_useNormalStyleForList : { setUseNormalStyleForList((CTOnOff)child); return; }
				case ElementNames.ID_usePrinterMetrics : { setUsePrinterMetrics((CTOnOff)child); return; }
				case ElementNames.ID_useSingleBorderforContiguousCells : { setUseSingleBorderforContiguousCells((CTOnOff)child); return; }
				case ElementNames.ID_useWord2002TableStyleRules : { setUseWord2002TableStyleRules((CTOnOff)child); return; }
				case ElementNames.ID_useWord97LineBreakRules : { setUseWord97LineBreakRules((CTOnOff)child); return; }
				case ElementNames.ID_wpJustification : { setWpJustification((CTOnOff)child); return; }
				case ElementNames.ID_wpSpaceWidth : { setWpSpaceWidth((CTOnOff)child); return; }
				case ElementNames.ID_wrapTrailSpaces : { setWrapTrailSpaces((CTOnOff)child); return; }
				default: break;
			}
		}
		// Reached only by children not stored above: those from a namespace other than 35, and
		// those whose ordinal matches none of the cases and so leave through default. What happens
		// to them then is up to ElementHandlerDefault.
		super.attachChild(child);
	}
}
