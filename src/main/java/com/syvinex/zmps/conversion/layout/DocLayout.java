package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.EmptyDocumentException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.CompatibilityReport;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.emitter.MultiMasterData;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.sdkglue.CallbackManager;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

public class DocLayout implements IDocLayout {
	int boxXOffset = 160;
	int boxYOffset = 120;
	float previousLineHeight;
	float maxLineHeight;
	double maxFontSizeHeight = 0.0;
	boolean highImage;
	public float gridLineHeight;
	public float maxLineGap;
	public float maxLineAscender;
	public float maxLineDescender;
	private float maxLineTextEffectExtent;
	private float topToBaseLineDist = 0.0F;
	float prevMaxDescender;
	float prevMaxLineGap;
	int maxPointSize;
	int prevMaxPointSize;
	int tabCount;
	public double lastTabStop;
	int startInd;
	boolean autoFlow;
	boolean moveTo;
	boolean newColumn;
	boolean pageBreak;
	boolean hardLineBreakIn;
	boolean hardPageBreakIn;
	boolean hardColumnBreakIn;
	boolean sectionHasHardColBrk;
	public boolean tabPending;
	boolean tabProcessing;
	boolean hyphenPending;
	boolean autoHyphenate = false;
	int consecutiveHyphenLimit = 1;
	boolean doNotHyphenateCaps = false;
	int hyphenationZone = 360;
	boolean asianFont = false;

	String name; // Document name
	public PageLayout page;
	PageHandoutLayout pageHandout;
	public boolean tblStyleFontBold;
	public double currentHeight, currentWidth;
	public boolean exchangeRotatedOffsets = false;

	public ParagraphProperties paragraph;
	private boolean forceColumnBalancing = false;
	int addLineNo = 1;
	private boolean wordInProgress;
	private boolean wordInProgressThai;
	private TextLayout latinRunfirstTextLayout;
	private double currentLatinRunTextWidth;
	public static IEmitter emitter;
	public TextProperties textProps;
	public Vector textList;

	public Hashtable blipTable;
	public short state;
	public DocumentState docState;
	private int storyInd = -1;

	public Vector tableList;

	public Vector equationList;
	public Vector boxList;
	public Vector nonBehindTextBoxList;
	public Vector behindTextBoxList;
	public Vector commentPPTextBoxList;
	public Vector paragraphList;
	Vector objectList;
	private Vector<LayoutBox> activeList;
	private Stack<Vector> activeStack = new Stack<Vector>();
	public Vector addLineNumbering;

	LayoutBox horObstruction = null;
	LayoutBox vertObstruction = null;

	private Coords startPoint = new Coords(0.0, 0.0);
	private Coords decimalTabPoint = null;

	public ParagraphProperties prevParagraph;
	public ParagraphProperties dropCapPara;

	// used for two-lines-in-one text
	public TwoLinesInOne twoLinesTextState = null;

	public Vector storiesList;
	public Vector footnotesList;

	Vector docEndNotes;

	Vector docComments;

	public DrawingProperties bgPage;
	private Vector<DrawingBox> watermarkBoxes;

	public int pgbApplyTo = -1;
	public int pgbPageDepth;
	public int pgbOffsetFrom;
	public double border2top;
	public double border2left;
	public double border2bottom;
	public double border2right;

  public Vector<LayoutBox> horInVertList;

  public boolean lineBreakX;

  TextLayout lastLayoutFitted = null;

  Vector sortedListFitted = null;

  private boolean pageOpen;

  private boolean dumpInlineEquation = false;

  int forcePgBreakContentID = -1;
  PageContent replayRequesterContent;

  int stringStartOffset = 0;

  Coords pivot;
  Wordart wa;
  TextLayout tl;

  float gridLineBaselineY;
  private float gridLineTopToBaseLineDist = -1;

  double horInVertlineAdjust = 0.0;

  private Vector<DrawingBox> inlineBoxRefs;

	HyphenDictionary hyphDict = null;

	/**
	 * @return whether drawings are checked to be in the current page
	 */
	public boolean isCheckDrawingIsinCurrentPage() {
		return checkDrawingIsinCurrentPage;
	}

	private boolean ulTrailSpace = false;

	private boolean checkDrawingIsinCurrentPage = true;

	/**
	 * @param checkDrawingIsinCurrentPage The checkDrawingIsinCurrentPage to set.
	 */
	public void setCheckDrawingIsinCurrentPage(boolean checkDrawingIsinCurrentPage) {
		this.checkDrawingIsinCurrentPage = checkDrawingIsinCurrentPage;
	}

  /**
   * The order of these names fixes the indexes below: nonSupportedTab is 0, noFrame is 1 and
   * noColumns is 2 into missingCounts.
   */
  static private final String[] noFeatures = {
"Non Supported Tab",
"Frame",
"Unbalanced Columns in section",
};

  static int[] missingCounts = null;

  static final int nonSupportedTab = 0;
  private static final int noFrame = 1;
  private static final int noColumns = 2;

	private ParagraphProperties[] paraStack = new ParagraphProperties[1000];
	private int paraStackPointer = 0;
	public boolean multiPass = true;
	public Hashtable pageContentTable;
	public Vector pageContentList;
	private PageContent pageBreakContent = null;
	private PageContent processTextState = null;
	private PageContent columnProcessTextState = null;
	public short passCount;
	public boolean replayInProgress = false;
	public boolean discardTextInProgress = false;
	int pageBreakTextLayoutID = 0;
	boolean sectionPageBreak;
	int textLayoutID = 1;
	double deferredSpaceBeforePara = 0.0;
	PageContent sectionPageBreakContent = null;
	PageContent tablePageBreakContent = null;
	boolean columnBalancingReplay = false;
	public TextProperties arialTextProps = null;
	private TextLayout maxLayout;
	boolean mirrorMargins = false;
	boolean useHTMLParagraphAutoSpacing = true;
	boolean breakWrappedTableAcrossPage = true;
	private boolean autofitToFirstFixedWidthCell = false;
	boolean underlineTrailingSpaces = false;
	boolean expandShiftEnter = true;
	private boolean balanceSingleByteAndDoubleByteWidth = false;
	private long startMillis;
	private static int docPass = 1;
	int textStringPrevChar;
	public LinkedTextBoxes linkedBoxes;
	private boolean pageBreakPending;
	private int textWrapBreak = -1;
	private Coords textWrapStartPoint;
	private PageContent lineStartState;
	private double asianCompressionAdjust;
	public boolean undoCompression = false;
	private boolean logAsianFeature;
	private boolean useGridHeightInTable = false;
	private boolean useEastAsianBreakingRules;
	private boolean printTwoPagesOnOne;
	private int lastLineNo = 0;
	private boolean suppressIndentation = true;
	private boolean compatIgnoreHangingPunct;

	public enum CompatibilityMode {
		USE_BINARY_FEATURES,
		USE_ECMA376,
		USE_ISO2016_WITHEXCEPTIONS,
		USE_ISO2016
	}

	private CompatibilityMode compatMode = CompatibilityMode.USE_ECMA376;
	private boolean allowSpaceOfSameStyleInTable;

	public DocLayout(String DocName, IEmitter e) {

		CallbackManager.call_START();
	     PageSelection.reset();

		startMillis = System.currentTimeMillis();

		MultiMasterData.init();
		if (multiPass)
			passCount = 1;

		name = DocName;
		page = new PageLayout();
		pageHandout = new PageHandoutLayout(this, e);
		paragraph = new ParagraphProperties();
		emitter = e;
		textProps = new TextProperties(this);
		suppressEmitter(true);

		textList = new Vector();
		tableList = new Vector();
		equationList = new Vector();
		blipTable = new Hashtable();
		if (DOSettings.isScanning())
			e.suppress(true);

		else
			e.suppress(false);

		e.docStart();

		// ... and a Layout State
		docState = new DocumentState();

		state = 1;
		pageOpen = false; // Page has not been opened yet
		objectList = new Vector();
		behindTextBoxList = new Vector();
		nonBehindTextBoxList = new Vector();
		commentPPTextBoxList = new Vector();
		paragraphList = new Vector();
		pageContentList = new Vector();

		addLineNumbering = new Vector();
		pageContentTable = new Hashtable();

	   if ( missingCounts == null)
	   {
	      // missingCounts is static, so the unimplemented-feature counters are registered once per
	      // process and shared by every DocLayout; later instances reuse the same array.
	      missingCounts = MissingFeatures.registerUnimplemented( noFeatures);
	   }

	}

	// Active List Functions
	// ---------------------
	int activeAppend(LayoutBox obj) {
		if (activeList == null)
			activeList = new Vector<LayoutBox>();
		activeList.add(obj);
		return (activeList.size());
	}

	/**
	 * Appends a vector of objects to the active list.
	 *
	 * @param vec the vector to be appended
	 * @return size of the resulting active list
	 */
	int activeAppend(Vector<LayoutBox> vec) {
		// Only the per-item append creates the list; an empty vec with no active list would make
		// the size call below fail.
		if (vec == null)
			throw new NullPointerException("activeAppend(Vector): null vector passed");
		else {
			int vSize = vec.size();
			for (int i = 0; i < vSize; i++)
				activeAppend(vec.get(i));
		}

		return activeList.size();
	}

	void activeDelete() {
		activeList = null;
	}

	LayoutBox activeGet() {
		// Returns the last box; with no active list, activeSize is 0 and the lookup fails on index
		// -1 or on the missing list.
		return (activeGet(activeSize() - 1));
	}

	LayoutBox activeGet(int entry) {
		if (activeList == null)
			throw new NullPointerException("activeGet(int): no active list");
		return (LayoutBox) activeList.get(entry);
	}

	int activeRemove() {
		if (activeList == null)
			throw new NullPointerException("activeRemove(): no active list");

		return activeRemove(activeList.size() - 1);
	}

	int activeRemove(int entry) {
		if (activeList == null)
			throw new NullPointerException("activeRemove(): no active list");
		activeList.remove(entry);
		return activeList.size();
	}

	void activeRestore() {
		// Restores the list saved by activeSave, which may be null; calls must be paired or pop
		// throws EmptyStackException.
		activeList = (Vector) activeStack.pop();
	}

	void activeSave() {
		activeStack.push(activeList);
	}

	int activeSize() {
		return (activeList == null ? 0 : activeList.size());
	}

	/**
	 * Only the last box in the current box list is checked; an earlier active box does not count.
	 */
	private boolean boxActive() {
		Vector bList = currentBoxList();

		if (bList != null) {
			int pos = bList.size() - 1;
			if (pos >= 0) {
				BoxProperties box = (BoxProperties) bList.elementAt(pos);
				if (box.active)
					return (true);
			}
		}

		return (false);
	}

	public void sectionStart(PageLayout layout, int nSections, int section, ParagraphProperties sectionParaProps,
			boolean hardBreakPending) {
		if (logAsianFeature)
			layout.logGridSettings();

		// On a column-balancing replay, a continuous section (breakCode 0) does not start a new
		// section here; the saved content is replayed from the start and the rest of the section
		// setup is skipped.
		if (this.columnBalancingReplay && layout.breakCode == 0) {
			this.columnBalancingReplay = false;
			this.replayContent(-1);
			return;
		}
		// remember column status over section breaks
		int savePageLineCount = 0;
		int savePageBodyLineCount = 0;
		double savePageCurrentY = 0.0;
		double savePageColumnBottomY = 0.0;

		layout.dLayout = this;
		layout.totalSections = nSections;

		// Line count, Y position and column bottom are taken from the outgoing page before page is
		// replaced, so a continuous section can carry on where the previous one stopped.
		if (page != null) {
			savePageLineCount = page.lineCount;
			savePageBodyLineCount = page.getPageBodyLineCount();
			savePageCurrentY = page.CurrentY;
			if (page.numColumns > 1) {
				// The column bottom is kept only when the old page was past its first column, so a
				// continuous section starts below the tallest column rather than below the last
				// one.
				if (page.currentColumn > 1)
					savePageColumnBottomY = page.columnBottomY;
			}
		}

		PageLayout oldPage = page;

		Log.logPrintf(3, "<---- sectionStart #%d - breakCode = %d ID = %d ---->\n", section, layout.breakCode,
				layout.contentID);

    	// The old page copies its state into the new layout before page is switched; after the
    	// assignment below, that state can no longer be read from page.
    	if (multiPass && page != null)
    		page.setState(layout);

		// set the page to the text layout's page
		page = layout;

		page.setLastPara(sectionParaProps, true);
		if (page.grid == 1 || page.snapToGrid(null, null, null))
			page.charsPerLine = (int) (page.getPrintablePageWidth() / page.getCharPitch(null));

		// A later section inherits the page-wide section properties from the previous section's
		// page; the first section, or an Excel sheet, starts from its own next values and resets
		// page numbering.
		if (section != 0 && !ApplicationInfo.isExcel() && oldPage != null) {

			// start with the current section width, height values etc
			page.setCurrentPgWideSectProps(oldPage.getCurrentPgWideSectProps());

		} else {

			page.setCurrentPgWideSectProps(page.getNextPgWideSectProps());
			if (page.getSectionPgNumStartAt() != -1) {
				page.setSectionFirstPageNum(page.getSectionPgNumStartAt());

				page.sectionPageNum = page.getSectionPgNumStartAt();
			} else {
				page.setSectionFirstPageNum(1);
			}

		}

		page.currentSection = section;
		sectionHasHardColBrk = false;

		// If layout has columns saved, create space for them.
		if (page.numColumns > 1) {

			double colHt = this.getSavedColumnHt(page.contentID);
			if (colHt > 0)
				page.setColumnHeight(colHt);
		}
		if (page.numColumns > 1) {
			// Counts each section that has more than one column under the "Unbalanced Columns in
			// section" entry; this runs on every sectionStart with columns, including replays.
			missingCounts[noColumns]++;
		}

		// Remember current column status if necessary
		if (layout.breakCode == 0) {
			layout.lineCount = savePageLineCount;
			layout.CurrentY = savePageCurrentY;
			layout.setPageBodyLineCount(savePageBodyLineCount);
		}

		page.columnTopY = layout.CurrentY;
		page.colbalTopY = layout.CurrentY;

		// re-apply page border from previous page
		if (layout.pgbApplyTo == -1) {
			if (pgbApplyTo == 3) {
				layout.border2top = border2top;
				layout.border2left = border2left;
				layout.border2bottom = border2bottom;
				layout.border2right = border2right;
				layout.pgbOffsetFrom = pgbOffsetFrom;
				layout.pgbPageDepth = pgbPageDepth;
				layout.pgbApplyTo = pgbApplyTo;
			}

		} else {
			border2top = layout.border2top;
			border2left = layout.border2left;
			border2bottom = layout.border2bottom;
			border2right = layout.border2right;
			pgbOffsetFrom = layout.pgbOffsetFrom;
			pgbPageDepth = layout.pgbPageDepth;
			pgbApplyTo = layout.pgbApplyTo;

		}

		pageBreak = (layout.breakCode >= 2);

		// pageEpilog runs before state becomes 2 so the previous line height does not carry into
		// the first line of the new section.
		this.pageEpilog();
		state = 2;

		this.storePageContent(this, layout.contentID, state);

		// breakCode 1 is promoted to 2, so it takes the page-break path below in the same way as a
		// hard page break.
		if (page.breakCode == 1) {
			page.breakCode = 2;
		}

		if (page.breakCode == 0) {
			// A continuous section is still forced onto a new page when this page has footnote
			// text and an endnote reference, or when a hard break is pending.
			if (FootnoteProperties.pageHasFootnoteText(page.pageCount) && EndNotes.pageHasEndnoteRef())
				page.breakCode = 2;

			if (hardBreakPending)
				page.breakCode = 2;

		}

		if (page.breakCode >= 2 && oldPage != null) {

			// The open page has to be closed with the old layout as page, because drawPageEnd
			// works on the page that was drawn; page is switched to the new layout right after.
			if (pageOpen) {

				PageLayout newPage = page;
				page = oldPage;

				page.drawPageEnd(this, -1, false, false);

				newPage.columnPageBreakSection = section;
				if (page.breakCode >= 3) {
					newPage.binarySecBreakCode = -1;
				}

				setSectionPageBreakContent(newPage);

				oldPage.setState(newPage);

				page = newPage;

				// start with the current section width, height values etc
				page.setCurrentPgWideSectProps(page.getNextPgWideSectProps());

				// With no explicit start number (-1), page numbering continues from the old page.
				if (page.getSectionPgNumStartAt() == -1 && oldPage != null)
					page.sectionPageNum = oldPage.sectionPageNum;
				else {
					page.sectionPageNum = page.getSectionPgNumStartAt();
				}

				page.setSectionFirstPageNum(page.sectionPageNum);
			}

			page.newPage(this, false);
			pageHandout.pageStart(page.Height, page.Width);
			page.drawPageStart(this);
			pageOpen = true;

		} else {
			// Only the very first section opens a page when no break is needed; later continuous
			// sections call newPage without drawPageStart so they keep drawing on the open page.
			if (page.pageCount < 1 && section == 0) { // is first section?
				page.newPage(this, false);
				pageHandout.pageStart(page.Height, page.Width);
				page.drawPageStart(this);
				pageOpen = true;
			}

			page.newPage(this, false);
		}

		// Set the save point to the current position
		page.setSavePoint(new Coords(page.CurrentX, page.CurrentY));

		// For a continuous section the column top is moved down to the saved column bottom, if one
		// was kept; for a page break it is the current Y on the fresh page.
		if (page.breakCode == 0 || page.breakCode == 1) {
			if (savePageColumnBottomY > 0)
				page.columnTopY = page.saveY = layout.columnY = savePageColumnBottomY;

		} else if (page.breakCode >= 2) {
			page.saveY = page.columnTopY = page.CurrentY;
		}

		// We must always have a defined font for the section
		if (textProps.getRequestedTargetFontName().length() <= 0) {
			TextProperties myTextProps = new TextProperties(this);

			myTextProps.setRequestedTargetFontName("<default>");
			myTextProps.halfPoints = 24;
			myTextProps.doc = this;
			myTextProps.initFontProperties();
			textProps = (TextProperties) (myTextProps.copy());
		}

		page.setSectionLineCount(0);
		page.setSectionStartPos();

	}// end method



	 /**
	  * Returns 0.0 when nothing is stored for contentID or the stored state is not a Double; the
	  * caller only sets a column height for positive values.
	  */
	 double getSavedColumnHt( int contentID)
	{
     Double savedColumnHeight = null;
	   Object saveState = getContentState( contentID);
	   if ( saveState != null && saveState instanceof Double)
	   {
	      savedColumnHeight = (Double) saveState;
	   }
	   if ( savedColumnHeight != null)
	   {
	      return (savedColumnHeight.doubleValue());
	   }
	   return (0.0);

	}

	void setSectionPageBreakContent(PageLayout newPage) {

		// The current size of pageContentTable is used as this entry's sequence position, so the
		// record sorts after every entry stored so far.
		this.sectionPageBreakContent = new PageContent(newPage.contentID, this.state, pageContentTable.size(), null,
				this.textProps, this.currentLayoutBox());
		this.sectionPageBreakContent.saveState(newPage);

	}

	public void sectionHide(boolean hidden) {
		page.isHidden = hidden;
	}

	public void sectionEnd(int nSections, int section, int contentID) {

		// At end of the section, determine which is taller, left or right column
		if (page.numColumns > 1 && page.CurrentY > page.columnBottomY) {
			page.columnBottomY = page.CurrentY;
		}

		state = 3;
		Log.logPrintf(3, "<---- sectionStart code = %d\n", section);

		// Columns are balanced only for sections that are not the last and have no hard column
		// break; the flag is then cleared for the next section.
		if ((section != nSections - 1) && !sectionHasHardColBrk)
			// this is not the last section and we have not yet found
			// a hard column break therefore columns can be balanced
			page.doColumnBalancing(this, section);
		if (sectionHasHardColBrk)
			sectionHasHardColBrk = false;

		// The document is finished here only for the last section, and only when no compatibility
		// report or comments are still pending; otherwise the last page stays open.
		if (section == nSections - 1 && (!CompatibilityReport.pending()) && (!PageLayout.getcommentsPending())) {
			page.setDocumentEnd(true);

			if (multiPass)
				replayInProgress = false;

			page.endPage(this);

			page.drawPageEnd(this, -1, false, true);
			pageOpen = false;
			this.pageEpilog();

			// Clear down story content
			clearStoryContent();
		}
		state = 3;
		if (!DOSettings.isScanning()) {
			// Informs PageNumbering class of the page count at the end of the sheet
			PageNumbering.setExcelSheetStart(page.pageCount);
		}
	}

	private void clearStoryContent() {

		if (!multiPass && storiesList != null) {
			storiesList.removeAllElements();
			storiesList = null;
		}

		if (objectList != null) {
			objectList.removeAllElements();

		}

		if (nonBehindTextBoxList != null) {
			nonBehindTextBoxList.removeAllElements();

		}

		if (behindTextBoxList != null) {
			behindTextBoxList.removeAllElements();
		}
	}

	public void documentEnd() {
		pageHandout.docEnd();
		// Outside a scanning pass, a document that produced no handout pages ends with
		// EmptyDocumentException, and call_DONE is never reached.
		if ((pageHandout.getHandoutCount() == 0) && !DOSettings.isScanning())
			throw new EmptyDocumentException("No contents to print");

		CallbackManager.call_DONE();

		long endMillis = System.currentTimeMillis();

		// docPass is static, so the pass number keeps counting across every DocLayout made in the
		// process.
		Log.logPrintf(1, "Document Layout pass %d", docPass++);
		Log.logPrintf(1, " total %.1f sec\n", (endMillis - startMillis) / 1000.0);

	}

	public void pageEpilog() {
		previousLineHeight = 0;
	}

}
