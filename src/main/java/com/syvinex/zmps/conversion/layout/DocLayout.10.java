package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class DocLayout implements IDocLayout{
	static int[] missingCounts = null;
	public boolean multiPass = true;
	public boolean replayInProgress = false;
	private boolean pageBreakPending;
	double deferredSpaceBeforePara = 0;
	public ParagraphProperties prevParagraph = null;
	public ParagraphProperties dropCapPara = null;
	private boolean logAsianFeature = false;

	public Vector tableList;
	public PageLayout page;
	public boolean tabPending;
	public DocumentState docState;
	public short state;
	public float maxLineGap = 0;
	public float maxLineAscender = 0;
	public float maxLineDescender = 0;
	public ParagraphProperties paragraph;
	
	/**
	 * Start of a paragraph. Sets up the incoming paragraph's layout state, origin, spacing,
	 * indents, drop cap, borders and tab stops, and moves the current point to where its
	 * first line starts.
	 */
	public void paragraphStart(ParagraphProperties props, boolean startHidden) {
		// Asian typography logging runs before any early return, so a hidden start that is merged
		// into the current paragraph is still logged.
		if (logAsianFeature) if (props.asianTypo != null) props.logAsianFeatures();  

		// A hidden start is merged into the current paragraph only when that paragraph is visible;
		// a hidden paragraph followed by another hidden start opens a new paragraph.
		if (startHidden) {
			if (!paragraph.isHidden) {	// hidden start joins the current paragraph
				paragraph.combine(props);
				return;
			}
		}

		// The deferred page break is carried out here only outside a layout box; inside a box the
		// flag stays set for a later paragraph.
		if ((pageBreakPending) && (currentLayoutBox() == null)) {
			// Not in a layout box, perform the pending page break
			page.columnPageBreak(this, page.Height, null, page.CurrentX, page.CurrentY);
			pageBreakPending = false;
		}


		Coords point;
		TableProperties inlineTable = null;
		double wrapTextLineHeight = 0;

		// Pass stuff related to marking the start of a run to TextString.
		TextString.paragraphStart(this);

		paragraph = props;
		paragraph.flowState = new FlowState(this);
		boolean ignoreIndent = false;
		
		TextFlow textFlow = currentTextFlow(false);
		int spaceAdjust = 0;
		double shiftY = 0;
		LayoutBox lBox = currentLayoutBox();
		boolean useLBoxTxtStart = false;
		// Only an empty table cell or drawing box supplies the text start; once the box holds a
		// line, the page margin is used.
		if (lBox != null && lBox.linesOfText() <= 0 && (lBox instanceof TableCellBox || lBox instanceof DrawItemBox)) {
		useLBoxTxtStart = true;	// text start is taken from the box
		}

		paragraph.sectionNum = page.currentSection;
		paragraph.section = page;

		paragraph.inProgress = true;
		paragraph.lineCount     = 0;
		paragraph.resetState();
		if (!paragraph.listInfo) page.listLineCount = 0;
		paragraph.maxHeight = 0;

		deferredSpaceBeforePara = 0;
		paragraph.docLayout = this;

		// With contextual spacing between paragraphs of the same style, the saved point moves back
		// by the previous space after, so that gap is removed rather than added to.
		if (prevParagraph != null && prevParagraph.sameStyle(paragraph) && prevParagraph.contextualSpacing) {
			// The previous paragraph specified no space between paragraphs of the same style.
			// The paragraph start position must be adjusted using the previous spaceAfter.
			double moveBack = prevParagraph.currentSpaceAfter(false);
			page.setCurrentPoint(this, new Coords( page.saveX, page.saveY - moveBack ));
		}

		point = new Coords(page.saveX, page.saveY);
		if(lBox ==null || !useLBoxTxtStart)
		{
			double txtStartPos=page.currentLeftMargin(this);
			point.setTxtAdvanceAxis(textFlow, txtStartPos);
		}
		paragraph.paraOrigin = point.copy();

		// For right-to-left paragraphs the origin is measured from the right margin instead of the
		// left.
		if (paragraph.isRtl()) {
			double txtStartPos=page.currentRightMargin(this);
			paragraph.paraOrigin.setTxtAdvanceAxis(textFlow, txtStartPos );
		}

		if ((paragraph.pageBreakBefore) && (!paragraph.ignorePageBreakBefore))  {
			if (currentLayoutBox() == null) {
				paragraph.startPoint = point.copy();
				page.columnPageBreak(this, 0, null, 0, page.Height);
				point.x = page.CurrentX;
				point.y = page.CurrentY;
			}
		}

		// If the next free point differs horizontally from the start, something already occupies
		// that spot, so the first-line indent is skipped.
		Coords nextPoint = nextAvailablePoint(point, 0, null, null, 0f, false, false, null, null, paragraph.getLeftIndent());
		boolean updateParaOrigin = true;
		if (point.x != nextPoint.x) {
			ignoreIndent = true;
			if (ApplicationInfo.version >= 2016)
				updateParaOrigin = false;
		}
		point.x = nextPoint.x;
		point.y = nextPoint.y; 
		
		// The origin follows the adjusted point only for left-to-right flow and when the version
		// check above allowed the update.
		if (!textFlow.isParaRTL() && updateParaOrigin)
			paragraph.paraOrigin = point.copy();

		if ((currentTable() == null) && (prevParagraph == null)) {
			// Check for case of a wrap texted table at the very start of the document
			if (tableList != null && tableList.size() > 0) {
				int tTable = tableList.size();
				wrapTextLineHeight = paragraph.computeSpacing(maxLineAscender + maxLineDescender + maxLineGap ,  maxLineAscender , maxLineDescender, maxLineGap, 0.0f);
				inlineTable = (TableProperties)tableList.elementAt(tTable-1); 
				// When the last listed table is at vertical position 0 and one wrapped line plus
				// space after would reach past the table's dyaAbs, the start drops by dyaAbs so
				// the text does not overlap the table.
				if ( (inlineTable.verticalPosition == 0) && (wrapTextLineHeight > 0) && (inlineTable.dyaAbs > 0 ) && (paragraph.spaceAfter > 0) && (wrapTextLineHeight + paragraph.spaceAfter) > inlineTable.dyaAbs) {
					// To make sure the wrap text lines do not overlap next table
					point.y =  point.y + inlineTable.dyaAbs;
				}
			}
		}

		// On a replay pass the stored position for this contentID replaces the computed start
		// point, so every pass places the paragraph at the same spot; a missing or non-Coords
		// entry keeps the computed point.
		if (multiPass && replayInProgress ) {
			// Just get the page position from the previous pass, remain consistent.
			Coords newPoint = null;
			Object saveState = getContentState(props.contentID);
			if (saveState != null && saveState instanceof Coords) {
				newPoint = (Coords)saveState;
			}

			if (newPoint != null) {
				point = newPoint.copy();
			}
		}

		Log.logPrintf(  3, "paragraphStart - space before:%d indent:%d align:%d\n",  props.spaceBefore, props.firstLineIndent(true), props.justification);
		Log.logPrintf(3, "  multi=%d height=%d\n", props.multiLineSpace, props.height);

		if (!paragraph.inTable) {
			if ( (paragraph.dxaAbs != 0) || (paragraph.dyaAbs != 0) || (paragraph.dxaWidth != 0)) {
				// Count absolutely positioned paragraphs outside a table
				missingCounts[1]++;
			}
		}

		// Negative space before is only used for Word documents
		if (paragraph.spaceBefore >= 0  || ApplicationInfo.isWord())  
			spaceAdjust = paragraph.currentSpaceBefore(this, -1);
		paragraph.effectiveSpaceBefore = spaceAdjust;
		if (lBox != null) {
			int nLines = lBox.linesOfText();
			if ( nLines <= 0) 
				point = lBox.textStart(point, this, true);	
		}
		// Automatic space after the previous paragraph
		if (prevParagraph != null && prevParagraph.autoAfter) paragraph.paraOrigin = Coords.advance(paragraph.paraOrigin, 0,  140, textFlow);

		shiftY = paragraph.markStart(point,this, false, false);
		if ( ! ignoreIndent) {
			if (page.snapToGrid(currentLayoutBox(), paragraph, null)) {
				Coords pos = Coords.advance (point, paragraph.firstLineIndent(false), 0, currentTextFlow(false));  
				Coords newPoint = nextAvailablePoint (pos, 0,null,null,0, false, false, null, null,0);
				if (pos.x != newPoint.x) { // indented position is taken, use the next free point
					point = newPoint.copy();
				}
				else {
					paragraph.firstLineIndent(currentTextFlow(false), point, true);
				}
			}
			else{
				paragraph.firstLineIndent(currentTextFlow(false), point, true); //first line indent
			}
		}

		point = Coords.advance (point, 0, spaceAdjust, textFlow);
		if (paragraph.dropCapSpecifier > 0) {  // Select a drop cap style for this paragraph
			paragraph.defineDropCap(point);
		} else if (dropCapPara != null) {
			boolean posChanged = dropCapPara.dropCapPosition(point, this);	// Expects to be positioned at the start of the paragraph.
			if (posChanged) paragraph.paraOrigin = Coords.advance(point, 0, -spaceAdjust, textFlow); 
		}
		// Set up the tab stops, or reset them if they were saved before
		if (paragraph.originalTabList == null){
			paragraph.saveTabSettings(this);
			paragraph.setTabStops(this, false, textFlow);
		}
		else paragraph.resetTabs(this, true,textFlow, true);
		
		setWordInProgress(false);
		setLatinRunStartParams(null);
		if (prevParagraph != null) {
			paragraph.prevParaSpaceAfter = prevParagraph.currentSpaceAfter(false);
			// With identical borders the previous paragraph leaves its border open and both the
			// origin and the point move up by its text-to-bottom distance, so the two paragraphs
			// share one box.
			if (paragraph.same(prevParagraph)) {			// same borders, the previous paragraph does not close its border
				prevParagraph.drawsBorder = false;
				paragraph.drawsTopBorder = prevParagraph.drawsTopBorder;
				paragraph.paraOrigin = Coords.advance (paragraph.paraOrigin, 0, -prevParagraph.text2bottom, textFlow  );
				point = Coords.advance (point, 0, -prevParagraph.text2bottom, textFlow);
				paragraph.firstAfterBorder = false;
				prevParagraph.lastBeforeBorder = false;
			}
			else {
				prevParagraph.drawsBorder = true;
				double bHeight = 0.0;
				// A bottom border width of -1 means no border, so no border height is added.
				if (prevParagraph.borders.getWidth(2) != -1.0) bHeight = (double) prevParagraph.borders.getPatternWidthTwips(2);
				paragraph.paraOrigin = Coords.advance (paragraph.paraOrigin, 0, bHeight, textFlow);
				point = Coords.advance (point, 0, shiftY + bHeight, textFlow);
				paragraph.firstAfterBorder = true;
			}
		}
		else point = Coords.advance (point, 0, shiftY, textFlow); 
			// The origin is adjusted only when lines already exist on the page, by the previous
			// paragraph's last-line spacing.
			if (page.lineCount > 0 && prevParagraph != null) {	// Adjust for the line spacing of the previous paragraph's last line
				paragraph.paraOrigin = Coords.advance (paragraph.paraOrigin, 0, prevParagraph.lastLineSpacingAdjustment(true, false), textFlow );
			}
		

		if  (currentTable() != null && currentTable().row != null) {
			CellProperties currentCell = currentTable().row.currentCell();
			if (currentCell != null) {
				currentCell.paraList.add(paragraph);
			}
		}
		Log.logPrintf( 3, "paragraph startPoint (%.3f,%.3f)\n", (double)paragraph.startPoint.x, (double)paragraph.startPoint.y );
		Log.logPrintf( 3, "Box reference point - paraOrigin (%.3f,%.3f)\n", (double) paragraph.paraOrigin.x, (double) paragraph.paraOrigin.y );
		paragraph.firstWordTextLayout = new TextLayout(point.x, point.y, paragraph);
		// The current point must be set before the content is stored so the stored position
		// matches what a later replay reads back.
		page.setCurrentPoint(this, point);
		DocumentState docState = this.docState;
		// State 6 marks that a paragraph is in progress.
		state = 6;
		tabPending = false;
		paragraph.emptyLineAdvance = true;	// Start of a new paragraph, no renderings yet

		storePageContent(paragraph, paragraph.contentID, state);
		paragraph.paraFirstWord = true;
		Log.logPrintf(3, "paragraphStart %d (%.3f,%.3f)\n", paragraph.contentID, page.CurrentX, page.CurrentY);
	}
}
