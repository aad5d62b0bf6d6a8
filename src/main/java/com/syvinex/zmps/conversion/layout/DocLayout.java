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
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Collections;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.java.util.Format;
import com.syvinex.java.util.UnicodeList;
import com.syvinex.zmps.conversion.emitter.FontCodeConversion;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily;
import com.syvinex.zmps.conversion.parserx.GlyphMappingUTF16;
import com.syvinex.zmps.conversion.image.ImageProperties;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import com.syvinex.zmps.conversion.emitterapi.IPageLayout;
import com.syvinex.zmps.conversion.textwarp.TextWarp;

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
		return activeList.get(entry);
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
		activeList = activeStack.pop();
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


	
    /** 
	 * Processes the passed tentative line.
	 * @return the maximum height of the items
	 * emitted to the line.
     */
    public float processLine(Vector layoutList, boolean justify, boolean hashardbreak) {

        short count = 0;
        boolean listSpacingRequired = false;
        float maxSize = 0;
        TextLayout firstLayout = null;
        TextLayout lastLayoutForHyphen = null;
        TextLayout lastLayout = null;
        boolean setFirstIndex = true;
        LayoutBox lBox = currentLayoutBox();
        // highImage and the font maxima are reset before the null check, so a null or empty list
        // still leaves them cleared.
        highImage = false;
		
		initFontMaxima();
		
        if (layoutList == null) {
            return 0;
        }
        boolean lineHasCSContent = false;
		boolean lineHasPG = false;

        if (layoutList.size() > 0) {
            
             if (page.grid <= 0) {
                listSpacingRequired = paragraph.listSpacing(page);
            }

            for (int i = 0; i < layoutList.size(); i++) {
                
                boolean twoLines = false;
                boolean horInVert = false;
                
				TextLayout layout = (TextLayout) layoutList.elementAt(i);

                paragraph.updateLineNumbers(layout, page.lineNumbering);
                
                if (layout.emitted) {
                    continue;
                }
                
                // The flag is set only when the layout's box differs in kind from the current box.
                // Inside such a box its layouts count as ordinary text.
                if (layout.lBox != null && layout.lBox.isTwoLinesBox()) {
                    twoLines = true;
                    if (lBox != null && lBox.isTwoLinesBox()) {
                        twoLines = false;
                    }
                }

                if (layout.lBox != null && layout.lBox.isHorInVertBox()) {
                    horInVert = true;
                    if (lBox != null && lBox.isHorInVertBox()) {
                        horInVert = false;
                    }
                }

                // Whitespace-only layouts add no height and are not counted. They still become
                // lastLayout and can end the line with a line break. Paragraph-end characters and
                // special boxes are measured.
                if (layout.text != null && layout.text.trim().length() == 0 &&
                      layout.textProps != null && 
                      !layout.textProps.isParaEndChar() && !twoLines && 
                      !horInVert) {
                    
                    if (count == 0 &&
                            layout.tabLeader && setFirstIndex) {
                        setFirstIndex = false;
                    }
                    
                    // Don't process lines consisting of only spaces
                    // that are not a tab leader.
                    
                    lastLayout = layout;
                    
                    if (layout.lineBreak) {
                        break;
                    }
                    continue;
                }

                if (layout.inlineProps != null) {
                  
					// Note whether the line holds a phonetic guide.

					if (layout.inlineProps != null && layout.inlineProps.isPhonetic()) {
						lineHasPG = true;
					}
					
                    if (currentTextFlow(false).isVertical()) {
                        if (layout.inlineProps.width() > maxSize) {
                            maxSize = layout.inlineProps.width();
                            highImage = true;
                            if (layout.inlineProps.maxAscender() > 0) {
                                highImage = false;
                            }
                        }
                    } else {
                        if (layout.inlineProps.height() > maxSize) {
                            maxSize = layout.inlineProps.height();
                            if (layout.inlineProps.maxAscender() == 0) {
                                highImage = true;
                            }
                        }
                    }
                       
                }

                boolean skip = false;
                // When list spacing applies, the first counted layout, the list label, does not
                // contribute to the line height or the RTL check.
                if (count == 0 && listSpacingRequired) {
                    skip = true;
                }

                if (layout.textProps != null && !skip) {  
                    
                    if (!lineHasCSContent) {
                        lineHasCSContent = layout.textProps.isRtl();
                    }

                    float temph = layout.textProps.height();

                    // Vertical writing excludes the line gap from the measured height.
                    if (layout.textProps.isVerticalWriting()) {
                        temph -= layout.textProps.lineGap;
                    }

                    // Text that is taller than everything before it means the height no longer
                    // comes from an image.
                    if (temph > maxSize) {
                         maxSize = temph;
                         highImage = false;
                    }
					
					// Layouts marked excludeLineSpacing still set the height but not the font
					// maxima.
					if (!layout.textProps.excludeLineSpacing) {
						setFontMaxima(layout);
					}
                }

                count++;
                if (count == 1) {
                   firstLayout = layout;
                }

                lastLayoutForHyphen = layout;
                
                // check horizontal box
                if (horInVert) {
                  if (layout.lBox != null && layout.lBox.isHorInVertBox()) {
                      HorizontalInVerticalBox hvBox =
                               (HorizontalInVerticalBox) layout.lBox;
                      // A horizontal-in-vertical box contributes its width as height in the
                      // vertical line.
                      if (maxSize < hvBox.width()) {
                          maxSize = (float) hvBox.width();
                      }
                  } 
                }
            
                if (layout.lineBreak) {
                    break;
                }
            }

            int len;
            char lastC = 0;
            
            maxLineHeight = maxSize;
            
            // When hyphenation is on, a hyphen is appended to the last counted layout and its
            // width is added. This is skipped for empty text or when the text already ends in a
            // breaking hyphen.
            if (lastLayoutForHyphen != null && 
                lastLayoutForHyphen.text != null && 
                lastLayoutForHyphen.textProps != null && 
                lastLayoutForHyphen.textProps.hyphenation > 0) {

                String str = "-";
                double strwidth = lastLayoutForHyphen.textProps.textWidth(str, false);
                
                lastC = 0;
                len = lastLayoutForHyphen.text.length();
                if (len > 0) {
                    lastC = lastLayoutForHyphen.text.charAt(len - 1);
                }
                
                if (!breakingHyphen(lastC) && len > 0) {
                    lastLayoutForHyphen.text = 
                          lastLayoutForHyphen.text.concat(str);
                    lastLayoutForHyphen.textWidth += strwidth;
                }
            }
 
            // Pending tabs are adjusted before justification, so that positions are final.
            adjustPendingTab(layoutList, currentTextFlow(false));

            if (count > 0 && justify) {
                
                boolean ignore = false;

                // Equation and horizontal-in-vertical boxes are never justified here. Neither are
                // two-lines boxes with text under justification 3.
                if (lBox != null) {
                    if (lBox.isEquationBox() || lBox.isHorInVertBox()) {
                        ignore = true;
                    }
                    else if (lBox.isTwoLinesBox() && lBox.linesOfText() >= 1 &&
                         paragraph.justification == 3) {
                        ignore = true;
                    }
                }
               
                if (!ignore) {

                    justifyLine(layoutList, firstLayout, hashardbreak, lineHasCSContent, false);
                    
                    // If the last layout in a RTL para is an empty line breaking TextLayout, 
                    // align it to the left-most text of the line

                    if (paragraph.isRtl() && lastLayout != null && lastLayout.lineBreak && 
                        lastLayout.text != null && lastLayout.text.trim().length() == 0 &&
                         layoutList.size() > 0) {

                         TextLayout leftMost = getMinXLayout(layoutList, 
                                                                 false, true);
                         lastLayout.point = Coords.advance(leftMost.point, 
                                                            lastLayout.textWidth, 
                                                                    0, 
                                                                    currentTextFlow(false));
                    }
                }
            }
            
        } else {
            return 0;
        }
        return maxSize;
    }

    
    
    public void justifyLine(Vector textLayoutList, TextLayout start, boolean hasHardBreak, boolean ltrParaHasRTLContent, boolean asianLayout) {
    
        int i;
        int count = 0;
        int fromInd = -1;
        int startIndex = 0; 
        int tabInd = -1;
        int leadingAsianLayoutCount = 0;
        TextFlow textFlow = TextFlow.HOR_LTR;
        int nObstructions = 0;
        int nLayouts = 0;
        short nSpans = 0;
        short toInd = -1;
        double span = page.currentWidth(this, false);
        double rMargin = page.currentRightMargin(this);
        double lMargin = page.currentLeftMargin(this);
        double boxLMargin = 0;
        double boxRMargin = 0;
        boolean spanPending = false;
        TextLayout last = null;
        LayoutBox aBox = null;
        LayoutBox lBox = currentLayoutBox();
        Vector newList = null;
        
        
        // The start point is read before the empty-list check below, so start must be non-null
        // even when the list is empty.
        double startPos = start.point.x;
        // With justification 3, leading two-lines-in-one and horizontal-in-vertical layouts are
        // stepped over, so the span starts at the first ordinary layout. Start only moves if at
        // least one such leading layout was found.
        if (paragraph.justification == 3) {
            for (i = 0; i < textLayoutList.size(); i++) {
                TextLayout txtLayout = (TextLayout) textLayoutList.elementAt(i);
                if (txtLayout.emitted) {
                    continue;
                }
                if (txtLayout.textProps !=null && txtLayout.textProps.twoLinesInOneBracket) {
                    leadingAsianLayoutCount++;
                }
                else if (txtLayout.isTwoLines(false) || txtLayout.isHorInVertBox()) {
                    leadingAsianLayoutCount++;
                }
                else {
                    if (leadingAsianLayoutCount > 0) {
                        startIndex = i;
                        start = txtLayout;
                        startPos = start.point.x;
                    }
                    break;
                }
            }
        }
        
        // In an RTL paragraph the span starts from the layout with the largest x. When the flow is
        // RTL, getJustificationSpanStartPos adds that layout's width, so the start is its far
        // edge.
        if (paragraph.isRtl()) {
            TextLayout maxTL = getMaxXLayout(textLayoutList, true);
            
            if (maxTL != null) {
                startPos = getJustificationSpanStartPos(maxTL);
            }
            else {
                startPos = lMargin;
            }
        }
        else if (ltrParaHasRTLContent) {
            TextLayout minTL = getMinXLayout(textLayoutList, true, true);
            if (minTL != null) {
                startPos = getJustificationSpanStartPos(minTL);
            }
        }
        
        // In vertical flow the span runs along y, so any x-based start chosen above is replaced.
        if (currentTextFlow(false).isVertical()) {
            startPos = start.point.y;
        }
        

        if (textLayoutList.size() <= 0) {
            return;
        }
        
        if (lBox != null && (lBox.isTwoLinesBox() || 
                             lBox.isHorInVertBox())) {
            return;
        }
        
        if (state == 7 && 
             paragraph.justification == 3) {
            return;
        }
        
        // A drop cap is counted by walking back from the end to the first layout already marked
        // distTextApplied. Index 0 is never examined.
        if (state == 7 && 
              paragraph.justification == 4 && 
               paragraph.dropCapHandler != null) {

             // Align a drop cap at the text indent with the text.
         
             int dropCapTextCount = 0;
             TextLayout dCap = null;

             for (int k = textLayoutList.size() - 1; k >= 1; k--) {
                   TextLayout tLayout = (TextLayout) textLayoutList.elementAt(k);
                   if (tLayout.distTextApplied) {
                       break;
                   }
                   dCap = tLayout;
                   dropCapTextCount++;
             }
 
             // A single one-character trailing layout is taken as the drop cap. It is marked so
             // the next pass stops at it, and this line is left unjustified.
             if (dropCapTextCount <= 1 && dCap != null && 
                    dCap.text != null && dCap.text.length() == 1) {
                 dCap.distTextApplied = true;
                 return;
             }
        }
 
        // Lines snapped to the grid are not justified.
        if (page.snapToGrid(currentLayoutBox(), paragraph, null)) {
            return;
        }
        
        // Only RTL paragraphs or a nonzero justify mode go on to span justification. Otherwise
        // only equations inside a text box are justified, and the method returns.
        if (paragraph.isRtl() ||
              (paragraph.justifyMode() > 0)) {
              
             if (lBox != null) {
                 textFlow = lBox.getTextFlow();
           
                 if (paragraph.justifyMode() != 0) {
                     if (lBox instanceof TableCellBox) {
                        double angle = lBox.textRotation();
                        // A vertical table cell rotated by a non-orthogonal angle is not
                        // justified.
                        if (textFlow.isVertical() && !ZMath.isOrthogonal(angle)) {
                            return;
                        }
                     }
                 }

             }
                 
             textFlow = currentTextFlow(false);
        }
        else {
         
            for (i = 0; i < textLayoutList.size(); i++) {
                TextLayout txtLayout = (TextLayout) textLayoutList.elementAt(i);
                
                if (txtLayout.inlineProps != null && txtLayout.inlineProps instanceof EquationProperties) {
                    EquationProperties eq = (EquationProperties) txtLayout.inlineProps;
                    
                    if (lBox != null && lBox.isTextBox()) {
                         eq.justify();
                     }
                }
            }

            return;
        }

        last = (TextLayout)textLayoutList.elementAt(textLayoutList.size() - 1);
        newList = new Vector();

        // No obstruction is searched for inside a drawing item box or in Asian layout. An active
        // frame table also clears any hit.
        if (! (currentDrawingItemBox() instanceof DrawItemBox) && !asianLayout) {
            aBox = intersectsObject(start.point, last.point, textProps.height(),
                                    0, true, null);
        }

        TableProperties activeTable = currentTable();

        if (activeTable != null && activeTable.isFrame) {
            aBox = null;
        }

        if (aBox != null && aBox.boxInProgress()) {
            if (aBox.boxInProgress()) {
                aBox = null;
            }
            else if (aBox.isTextBox()) {
                aBox = null;
            }
        }
        
        // Obstruction margins are taken in the box's own text flow. In RTL they are swapped so
        // boxLMargin is always the edge the text meets first.
        if (aBox != null) {
            boxLMargin = aBox.leftMargin(aBox.getTextFlow());
            
            boxRMargin = aBox.rightMargin(aBox.getTextFlow());
            
            if (leadingAsianLayoutCount > 0) {
                boxRMargin = Math.max(boxRMargin, startPos);
            }
            
            if (paragraph.isRtl()) {
               double temp = boxLMargin;
               boxLMargin = boxRMargin;
               boxRMargin = temp;
            }
            
            Coords newPoint = new Coords(rMargin - 1, start.point.y);
            LayoutBox rightBox = 
                   aBox.nextRightObstruction(this, 
                                             start.point, newPoint, 
                                             textProps.height());
            
            // A second, different obstruction to the right pulls rMargin in, which shortens the
            // span. For example, with startPos 100 and rightBoxMargin 400, the span becomes 300.
            if (rightBox != null && !rightBox.origin().isEqual(aBox.origin())) {
                 double rightBoxMargin = 
					    rightBox.leftMargin(rightBox.getTextFlow());
        
                 if (Coords.isAfterInTxtAxis(rMargin, rightBoxMargin, textFlow)) {
                     rMargin = rightBoxMargin;
                     span = rMargin - startPos;            
                 }
             }

            // The box is used only if it overlaps the line between the margins. The span is then
            // the stretch after the box when text starts at or past its left edge, and the stretch
            // before it otherwise.
            if (Coords.isAfterInTxtAxis(rMargin, boxLMargin, textFlow) &&
                Coords.isAfterOrEqualInTxtAxis(boxRMargin, lMargin, textFlow)) {

                // If the last layout already carries its own obstruction, the per-layout handling
                // in the main loop takes over, so the line-level box is dropped.
                if (last.getHorObstruction() != null) {
                    aBox = null;
                }
                else {
                    if (Coords.isAfterOrEqualInTxtAxis(startPos, boxLMargin, textFlow)) {
                        span = rMargin - boxRMargin;
                    }
                    else {
                        span = boxLMargin - startPos;
                    }
                    spanPending = true;
                }
            }
            else {
                aBox = null;
            }
        }
        
        // In mode 3 with no line-level box, this pass counts layouts, finds the tab index and
        // counts distinct obstructions by origin. Consecutive layouts sharing an origin count
        // once. last stops at the first layout that breaks the line.
        if (paragraph.justifyMode() == 3 && 
               aBox == null) { 
            boolean lineBreak = false;
            Coords point = new Coords(0, 0);
          
            for (i = startIndex; i < textLayoutList.size(); i++) {
                TextLayout layout = (TextLayout) textLayoutList.elementAt(i);
                if (layout.emitted) {
                   continue;
                }
                // In list paragraphs only the first tab stop counts, so the list number's tab is
                // used. Elsewhere the last tab or tab leader wins.
                if (layout.paragraph.listInfo) {
                    if (layout.tabStop && tabInd < 0) {
                         tabInd = i;
                    }
                }
                else if (layout.tabStop || layout.tabLeader) {
                    tabInd = i;
                }

                nLayouts++;

                if (layout.getHorObstruction() != null) {
                   Coords obPoint = layout.getHorObstruction().origin();
                   if (!obPoint.isEqual(point)) {
                        nObstructions++;
                        point = obPoint.copy();
                   }
                }

                if (!lineBreak) {
                   last = layout;
                }

                if (!lineBreak) {
                    lineBreak = layout.lineBreak;
                }
            }
        }
        
        boolean justifyToBoxLeftMargin = false ;
        
        // With exactly one obstruction the span ends at its left margin. If that margin lies after
        // the last layout, the line is justified up to the box.
        if (nObstructions == 1) {
            if (Coords.isAfterInTxtAxis(boxLMargin, last.point.x, textFlow)) {
                justifyToBoxLeftMargin = true;
            }
            span = boxLMargin - startPos;            
        }
        
        // A tab at index 0 does not count. Justification then runs from the tab layout to the
        // right margin, and lines that have both a tab and a hard break are left as they are.
        if (tabInd > 0) {
            if (hasHardBreak) { // skip lines with hard breaks and tabs.
                return;
            }
            TextLayout layout = (TextLayout) textLayoutList.elementAt(tabInd);
            startPos = getJustificationSpanStartPos(layout);
            span = Math.abs(rMargin - startPos);
            if (justifyToBoxLeftMargin) {
                span = boxLMargin - startPos;
            }
            else {
                spanPending = true;
            }
        }
            
        LayoutBox lastObstruction = null;
        LayoutBox nextObstruction = null;
        TextLayout newstart = start;
        boolean oreset = false;
        
        // Main pass. Copies of the layouts from the tab onward are collected in newList. Each time
        // an obstruction is met, the copies before it are justified to the box's left margin and
        // marked emitted. oreset then makes the next layout after the box start a fresh span.
        for ( i = startIndex; i < textLayoutList.size(); i++) { 

            TextLayout layout = (TextLayout) textLayoutList.elementAt(i);
            if (layout.emitted || i < tabInd) {
                continue;
            }

            // A whitespace-only layout that is not a tab leader or paragraph end ends the pass if
            // it breaks the line. Otherwise it is skipped, unless it is a two-lines or
            // horizontal-in-vertical box, or it is a spacesOnly layout that is not the leading
            // layout of an RTL line.
            if ((layout.text != null && (layout.text.trim().length() == 0) && 
                !layout.tabLeader && layout.textProps != null && 
                !layout.textProps.isParaEndChar())) {
                
                if (layout.lineBreak) {
                    break;
                }
                
                // don't justify lines that only contain white space. 
               
                if (!layout.isTwoLines(false) && !layout.isHorInVertBox() && 
                       (!layout.spacesOnly() || paragraph.isRtl() && i == 0)) {
                    continue;
                }
            }
            
            // Tab leaders that start past the right margin are not justified.
            if (layout.tabLeader && (layout.point.x > rMargin)) {
                continue;
            }

            // fromInd records the first layout taken into the span, and toInd the last. Together
            // they mark the range later replaced by the copies.
            if (++count == 1) {
                if (fromInd < 0) {
                       fromInd = (short)i;
                }
            }
            else {
                 last = layout;
            }

            if (newList != null) {
               // The copy keeps the original's ID and width, so the replacement is
               // indistinguishable apart from its justified position.
               TextLayout newLayout = new TextLayout(layout, layout.point,
                                     layout.text, layout.moveTo);

               newLayout.textLayoutID = layout.textLayoutID;
               newLayout.textWidth = layout.textWidth;
               newList.addElement(newLayout);
            }
        
            if (layout.getHorObstruction() != null && !justifyToBoxLeftMargin) {
            
                aBox = layout.getHorObstruction();
                boxLMargin = aBox.leftMargin(aBox.getTextFlow());
                boxRMargin = aBox.rightMargin(aBox.getTextFlow());
        
                if (paragraph.isRtl()) {
                    double temp = boxLMargin;
                    boxLMargin = boxRMargin;
                    boxRMargin = temp;
                }
                
                // A second obstruction is tracked only when exactly two were counted. The new span
                // starts at the first layout past whichever box was last passed.
                if (nObstructions == 2 && lastObstruction != null) {
                    nextObstruction = aBox;
                }
                else if (lastObstruction == null) {
                    lastObstruction = aBox;
                }
            
                if (nextObstruction != null && 
                    Coords.isAfterInTxtAxis(nextObstruction.rightMargin(nextObstruction.getTextFlow()), 
                                                             layout.point.x, textFlow) && 
                    oreset) {
                    
                    newstart = layout;    
                    startPos = getJustificationSpanStartPos(newstart);
                    
                    oreset = false;
                }
                else if (Coords.isAfterInTxtAxis(layout.point.x, 
                                                lastObstruction.rightMargin(lastObstruction.getTextFlow()), textFlow) && 
                                                     oreset) {
                    newstart = layout;
                    startPos = getJustificationSpanStartPos(newstart);
                    oreset = false;
                }  
                
                if (Coords.isAfterInTxtAxis(boxLMargin, startPos, textFlow)) { 
                    span = boxLMargin - startPos;
                    nSpans++;
                    justifyText(newList, span, textFlow, true);
                    
                    for (int j = 0; j < newList.size(); j++) {
                        TextLayout newLayout = (TextLayout) newList.elementAt(j);
                        newLayout.emitted = true;
                        newList.setElementAt(newLayout, j);
                    }
                    oreset = true;
                }
                spanPending = false;
                count = 0;
                // The stretch after the box is left pending. For example, with rMargin 500 and
                // boxRMargin 300 the span is 200. In mode 3, text starting past the box measures
                // from startPos instead.
                if (Coords.isAfterInTxtAxis(rMargin, boxRMargin, textFlow)) {
                    span = rMargin - boxRMargin;
                    if (paragraph.justifyMode() == 3) {
                        if (Coords.isAfterInTxtAxis(startPos, boxRMargin, textFlow)) {
                            span = rMargin - startPos;
                        }
                    }
                    nSpans++;
                    spanPending = true;
                }
            }   
            else if (lastObstruction != null && layout.getHorObstruction() == null && !justifyToBoxLeftMargin && oreset) {
                newstart = layout;
                startPos = getJustificationSpanStartPos(newstart);
                // In RTL after an obstruction, the span starts at the box's swapped right margin
                // rather than at the layout.
                if (boxRMargin != 0 && paragraph.isRtl()) {
                    startPos = boxRMargin;
                }
                oreset = false;
            }
            
            toInd = (short)i;
            
            if (layout.lineBreak) {
                break;
            }

        } /* For all layout arrays */

        // With no obstruction, at most one span and no tab, the original list is justified in
        // place. In mode 3 the span runs from startPos to the right margin, or is the two-lines
        // box width in Asian layout.
        if (aBox == null && nSpans <= 1 && tabInd < 0 && !justifyToBoxLeftMargin) {
            if (paragraph.justifyMode() == 3) {
                if (paragraph.isRtl()) {
                    span = Math.abs(rMargin - startPos);
                }
                else {
                    span = rMargin - startPos;
                }
                
                TextLayout txtLayout = (TextLayout) newList.firstElement();
                if (asianLayout && txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox()) {
                    span = ((TwoLinesBox) txtLayout.lBox).twoLines.maxWidth();
                }
            }
            justifyText(textLayoutList, span, textFlow, true);
        }
        else {
        
            // A span still pending after the last obstruction is justified here.
            if (spanPending || justifyToBoxLeftMargin) {
                justifyText(newList, span, textFlow, true);
            }
            
            for (i = 0; i < newList.size(); i++) {
                TextLayout newLayout = (TextLayout) newList.elementAt(0);
                newLayout.emitted = true;
            }
                    
            count = 0;
            
            // The originals from fromInd to toInd are removed and replaced by the copies. For
            // example, fromInd 2 and toInd 5 removes 4 layouts. The copies are inserted back to
            // front at fromInd so their order is kept, and their emitted flag is cleared so they
            // are emitted normally.
            if (toInd >= 0 && fromInd >= 0) {
                count = (toInd - fromInd) + 1;
            }
            
            for ( ; count > 0; count--) {
                textLayoutList.remove(fromInd);
            }

            for (i = newList.size(); i > 0; i--) {
                TextLayout layout = (TextLayout) newList.elementAt(i - 1);
                layout.emitted = false;
                textLayoutList.insertElementAt(layout, fromInd);
            }
        }
    }

    /**
     * Returns the start of the justifiable span for the textlayout.
     */
    private double getJustificationSpanStartPos(TextLayout newstart) {
    
         double startPos = newstart.point.x; 
         TextFlow tFlow = currentTextFlow(false);
         // For RTL paragraph flow the span starts at the layout's far edge. For example, with x
         // 120 and width 30 the start is 150.
         if (tFlow.isParaRTL()) {
             startPos += newstart.textWidth;
         }
        
        return startPos;
    }
    
    /**
     * Align the text runs of a line by moving their text position. Runs that have their
     * emitted flag set are skipped when skipEmitted is true.
     */
    public void justifyText(Vector layoutList, double span, TextFlow textFlow, boolean skipEmitted)
    {
        int        ii, lastInd = -1;
        TextLayout layout, start = null, last = null, hardLineBreak = null;
        double     width = 0;
        short      count = 0; // Number of TextLayout objects in the line.
        // Align types 3 and 4 are handled after the shift loop by justify and distributeText; any
        // value above 0, or right-to-left text, moves runs by the alignment offset.
        int        alignType = paragraph.justifyMode();
        double     whiteSpace = 0;
        LayoutBox  lBox = currentLayoutBox();

        // Use a positive span for bottom-to-top and right-to-left text.
        if (textFlow == TextFlow.BT_LTR  &&  span < 0)
            span = Math.abs(span);
        if (paragraph.isRtl()  &&  span < 0)
            span = Math.abs(span);
        /**
         * Text in equation boxes is not aligned for this alignment type.
         */ 
        if (null != lBox  &&  lBox.isEquationBox())
        {
            // Type 3 returns before any run is moved.
            if (alignType == 3)
                return;
        }
        if (layoutList.size() <= 0)
            return;

        for (ii = 0; ii < layoutList.size(); ii++)
        {
            layout = (TextLayout)layoutList.elementAt(ii);
            if (layout.emitted && skipEmitted)
                continue;
            if (layout.hardLineBreak())
            {
                hardLineBreak = layout;
            }
		    // skip empty TextLayout elements once the line has counted elements, but stop
		    // at the line break element.
			if ((layout.text != null && layout.text.trim().length() == 0 && !layout.tabLeader) &&
                (layout.textProps != null && !layout.textProps.isParaEndChar()) &&
                (layout.lBox == null || (!layout.lBox.isTwoLinesBox() && !layout.lBox.isHorInVertBox())))
			{
				// Blank runs count only before the first counted run, so trailing blanks do not
				// change the line width.
				if (count > 0)
				{
					if (layout.lineBreak)
						break;
					else
						continue;
				}
			}
			// Tab leaders past the right margin are left out of the line.
			if (layout.tabLeader &&
			    Coords.isAfterInTxtAxis(layout.point.x, page.currentRightMargin(this), currentTextFlow(false)))
            {
                continue;
            }
            if (count == 0  &&  layout.text != null  &&  layout.text.trim().length() == 0  &&  alignType == 3)
            {
            	// don't justify an empty line
            	continue;
            }
            count++;
            if (alignType > 0  ||  paragraph.isRtl())
            {
                if (count == 1)
                    start = layout;
			    else
                    last = layout;
            }

            if (layout.lineBreak)
                break;
        }

        /*
         * If the number of TextLayout objects is not zero
         */
        if ((alignType > 0  &&  count > 0)
            ||
            paragraph.isRtl())
        {
        	double adjust = 0.0D;
			// A single run uses its own width, or the widest of the two lines in a two lines box;
			// a width over the column is capped to the column.
			if (count == 1  &&  start != null)
			{
		        if (null != lBox  &&  lBox.isTwoLinesBox())
                {
                    TwoLinesBox tlBox = (TwoLinesBox)lBox;
                    width = tlBox.twoLines.maxWidth();
                }
                else
                    width = start.width();

                if (page.numColumns > 1 && width > page.columnWidth && currentLayoutBox() == null)
					width = page.columnWidth;

				whiteSpace = start.trailingSpaces();
			}
			else if (last != null  &&  start != null)
            {
                if (textFlow.isHorizontal())
                    width = getLineTextSpan(layoutList, true);
                else // vertical
			        width = Math.abs(last.point.y - start.point.y) + last.width(true, page.currentRightMargin(this));
                
				if (page.numColumns > 1  &&  width > page.columnWidth  &&  currentLayoutBox() == null)
					width = page.columnWidth;

				whiteSpace = last.trailingSpaces();
                // For right-to-left text the trailing spaces of the first run are used, because it
                // ends the line visually.
                if (paragraph.isRtl())
                    whiteSpace = start.trailingSpaces();
                // Passed to justify as the last run included in the line.
                lastInd = layoutList.indexOf(last);
            }
            if (ApplicationInfo.isExcel()  &&  alignType == 1)
            {
                // count the trailing spaces if the text exceeds the span
                lBox = currentLayoutBox();
                if (null != lBox)
                {
                    // Excel left alignment counts trailing spaces only when the text is wider than
                    // the span and text mode bit 2 is set.
                    if (!paragraph.countSpace  &&  width > span  &&  (lBox.textMode() & 2) != 0)
                        width += whiteSpace;
                }
            }

			Log.logPrintf(3,
                          "Align type:%d span = %d text width = %d\n",
                          alignType, (int)span, (int)width);

			// With grid snapping the offset stays 0, so runs are not moved but type 3 and 4 still
			// apply.
			if (!page.snapToGrid(currentLayoutBox(), paragraph, null))
                adjust = paragraph.alignment(span, width, whiteSpace);


            for (ii = 0; ii < layoutList.size(); ii++)
            {
                layout = (TextLayout) layoutList.elementAt(ii);
                if (layout.emitted && skipEmitted)
                    continue;
                if (adjust != 0.0D)
                {
		            layout.point = Coords.advance(layout.point, adjust, 0.0D, currentTextFlow(false));
					/*
					 *	Move two lines boxes on the line so they are displaced in the same way
					 *	as the rest of the text runs on the line.
					 */
					if (alignType != 3  &&  layout.lBox != null  &&  layout.lBox.isTwoLinesBox())
					{
						TwoLinesBox tlBox = (TwoLinesBox) layout.lBox;
                        double x = adjust;
                        double y = 0.0D;
                        if (tlBox.getTextFlow().isVertical())
                        {
                            y = adjust;
                            x = 0.0D;
                        }
						tlBox.twoLines.shift(this, x, y);
					}
                    /*
                     * The HorizontalInVertical box also needs to shift its internal content as well
                     */
                    if (null != layout.text  &&  0 == layout.text.length()  &&
                        null != layout.lBox  &&  layout.lBox.isHorInVertBox())
                    {
                        HorizontalInVerticalBox hvBox = (HorizontalInVerticalBox)layout.lBox;
                        hvBox.horinVert.alignmentTextX(this, layout, adjust);
                    }
                }
                // Equation runs are moved by the offset even when it is 0.
                if (layout.isEquation())
                {
                    Coords c = new Coords(adjust, 0.0D);
                    if (textFlow.isVertical())
                        c = new Coords(0.0D, adjust);
                    layout.inlineProps.shift(c);
                }
                if (layout.lineBreak)
                    break;
            }
        }
        if (alignType == 3)
        {
            // Lines ended by a hard line break are not justified if expansion is off, the font is
            // Asian, or the break is a carriage return.
            if (hardLineBreak != null  &&   (!expandShiftEnter  ||
                                             hardLineBreak.textProps.isAsianFontName()  ||
                                                hardLineBreak.textProps.charIsCarriageReturn))
            {
                // this line ended by a hard line break is not justified
            }
            else
            {
                paragraph.justify(layoutList, span, lastInd);
            }
        }
		else if (alignType == 4)
			paragraph.distributeText(layoutList, span);        
    }    
	/*
	 *	Space taken by leading tabs when the first tab starts at or before the given margin.
	 */
	private double leadingTabSpace(TextLayout tLayout, double lMargin)
	{
		double	length = 0;
		
		// A first tab start of -1 means no tab; length is the gap from that start to the text.
		if (tLayout.tabPos > 0  &&
		    tLayout.getFirstTabStartPos() < tLayout.point.x  &&
		    tLayout.getFirstTabStartPos() != -1  &&
		    tLayout.getFirstTabStartPos() <= lMargin)
		{
			length += tLayout.point.x - tLayout.getFirstTabStartPos();
		}
		return length;
	}

    /*
     *	Mark where the current line breaks. Find the last own TextLayout element of the line,
     *	hyphenate it if requested and move the remainder of its text to a new element.
     */
    public void addLineBreak(Vector layoutList, Coords startPoint, double maxX, 
                             int nextIncomingGlyph, boolean hRule)
    {
        int         index = -1;
        int         index2 = -1;
        int         size = layoutList.size();
        int         ii = size;
        int         lastIndex = -1;
        TextLayout  tLayout;
		String      str;
		TextFlow  	textFlow = TextFlow.HOR_LTR;
		char 		lastGlyph = 0;
		boolean		autoHyphen = autoHyphenate;
		TextLayout	layout = null;
		TextLayout	eolLayout = null;
		LayoutBox   lBox = currentLayoutBox();
        int[]       lineBrkIndex = new int[] { -1 , -1};
        boolean     containsNonBreakableGlyph = false;
        
		if (lBox != null)
		    textFlow = lBox.getTextFlow();

        /**
         * Decide if we need to do auto hyphenation
         */
        for (; ii > 0; ii--)
        {
            layout = (TextLayout)layoutList.elementAt(ii - 1);
            if (layout == null || layout.textProps == null || layout.text == null || layout.emitted)
            {
                continue;
            }
			// Scans from the last line element backwards and stops at the first element that has a
			// space, hyphen or dash; index is the break offset within that element's text, or -1.
			index = layout.text.lastIndexOf(32);
			index2 = layout.text.lastIndexOf(45);
            int index3 = layout.text.lastIndexOf(31);
            // A nonprinting hyphen wins when it sits at or after the last space; it is made
            // visible and counts as a hyphen candidate.
            if (index3 >=  0  &&  (index3 >= index  ||  index == -1  ))
            {
                /*
				 Replace the nonprinting hyphen (character 31) by a visible '-'.
				*/
                layout.text = TextLayout.setChar(layout.text, index3, '-');
                layout.textWidth = layout.textProps.glyphWidthTwips('-');
                if (index3 > index2)
                    index2 = index3;
            }
            // A hyphen after the last space moves the break to the hyphen, and the hyphen stays on
            // this line because hyphenPending keeps it in the cut text.
            if (index2 > index)
			{
                index = index2;
				hyphenPending = true;
			}
			if (layout.text != null)
				index2 = layout.text.lastIndexOf('\u2014');
			// The en dash is looked for only when there is no em dash in the text.
			if (index2 < 0 && layout.text != null)
				index2 = layout.text.lastIndexOf('\u2013');
			if (index2 > index)
			{
				index = index2;
				hyphenPending = true;
			}

            /**
             *  Remember the last element with text in the line
             */
            if (null != layout.text  && 0 < layout.text.length()  &&  0 == lastGlyph)
            {
                lastGlyph = layout.text.charAt(layout.text.length() - 1);
                eolLayout = layout;
                lastIndex = ii - 1;
            }
            if (!containsNonBreakableGlyph)
                containsNonBreakableGlyph = layout.hasNonBreakableGlyph(this);
				
			if (index >= 0)
				break;
			// Reached only when no break character was found in this element; the loop ends here
			// instead of looking at earlier elements.
			if (layout.textProps.hyphenation == 1)
			{
				/*
				 *	An explicit opt hyphen is available in the text. The purpose with
				 *	this is that we need to know if there is room on the current line for
				 *	the word. If we hyphenate here we need to remove the word in progress
				 *	on the line and carry it over to the next line.
				 */
				TextLayout prevLayout = ii >= 2 ? (TextLayout) layoutList.elementAt(ii - 2) : null;
				if (isWordInProgress() && prevLayout != null)
				{
					/**
					 * Check if the previous element is inside the hyphenation zone of the line.
					 */
					boolean inZone = page.isInsideHyphenZone(prevLayout, maxX);
					if (inZone)
					{
						layout = prevLayout;
						// The word in progress is carried over, so the break moves to the last
						// space of the previous element, and ii is stepped back so the new element
						// goes in after it.
						index = prevLayout.text.lastIndexOf(32);
						--ii;
					}
				}
				break;
			}
			if (isWordInProgress()  &&  autoHyphenate)
			{
				double hyphenWidth = layout.textProps.textWidth("-", false);
				hyphenWidth += layout.textWidth;
				Coords aPoint = new Coords(layout.point.x + hyphenWidth, layout.point.y);
                if (layout.point.x < maxX &&
					endOfLine(aPoint, maxX) &&
					layout.textProps.hyphenation <= 0 &&
                    layout.text != null &&
                    !hyphenPending)
                {
					double width = layout.textProps.charWidth(layout.text.charAt(0));
					// Auto hyphenation is used only if the first character of the element still
					// starts before maxX.
					if (layout.point.x + width < maxX)
						autoHyphen = true;
					else
						autoHyphen = false;
                }
			}
        }
        // With the asian line break flag set, a non-East-Asian incoming glyph may move the break
        // to an earlier position found by checkForNonBreakableGlyph; ii is set one past the
        // element so the insert index matches.
        if ((paragraph.asianTypo.lineBreak & 2) > 0
        && (index == -1 || containsNonBreakableGlyph) && !hyphenPending
        && nextIncomingGlyph != -1
        && !TextProperties.isEastAsian((char)nextIncomingGlyph))
        {
            checkForNonBreakableGlyph(layoutList, (char) nextIncomingGlyph, lineBrkIndex);
            if (lineBrkIndex[0] != -1)
            {
                hyphenPending = false;
                ii = lineBrkIndex[0];
                index = lineBrkIndex[1];
				layout = (TextLayout) layoutList.elementAt(ii);
                ii += 1;
            }
        }
        if (paragraph.asianTypo != null && eolLayout != null && eolLayout.textProps != null)
        {
            if (eolLayout.textProps.altLangEastAsia != null)
            {
                // Without the asian line break flag, East Asian text other than Korean drops any
                // space or hyphen break position.
                if ((paragraph.asianTypo.lineBreak & 2) == 0 &&
                    !eolLayout.textProps.altLangEastAsia.equalsIgnoreCase("ko-kr"))
                {
                    index = -1;
                }
            }
        }

        if (size >= 2)
        {
            tLayout = (TextLayout)layoutList.elementAt(size - 1);
            Coords aPoint = Coords.advance(startPoint.copy(), tLayout.width(), 0.0D, textFlow);
            // ii is 0 only when the scan found no break element; if the last element then runs
            // past maxX and the one before it is an inline object, the line breaks after that
            // object.
            if (ii == 0 && endOfLine(aPoint, maxX))
            {
                /*
                 *	If the element before the last one is an inline object, break the
                 *	line after it.
                 */
                layout = (TextLayout)layoutList.elementAt(size - 2);
                if (layout.inlineProps != null)
                    ii = size - 1;
            }
        }

		boolean lineBreak = true;
		/**
		 * Read the last glyph of the last element with text again.
		 */
		if (-1 != lastIndex)
		{
            // Reloaded because the scan above may have replaced layout and changed lastGlyph use;
            // lastIndex always points at an element with non-empty text.
            eolLayout = (TextLayout) layoutList.elementAt(lastIndex);
            lastGlyph = eolLayout.text.charAt(eolLayout.text.length() - 1);
		}
		/**
		 * See if this line can be broken: the previous character on the last text element or
         * the previous element to the last text element must be breakable.
		 */
		if (eolLayout != null && eolLayout.textProps.asianFontName())
		{
            int tLen = eolLayout.text.length();
            boolean pBreakable = true;
            char prevGlyph = 0;
            TextLayout prevLayout = null;
            if (tLen > 1)
            {
                prevGlyph = eolLayout.text.charAt(tLen-2);
                pBreakable = TextProperties.glyphIsBreakable(this, prevGlyph);
            }
            // With a one-character last element, breakability is judged on the last character of
            // the element before it, skipping emitted elements or ones without text properties.
            if (0 == prevGlyph && (lastIndex - 1) >= 0)
            {
                prevLayout = (TextLayout) layoutList.elementAt(lastIndex-1);
                if (prevLayout.emitted ||prevLayout.textProps == null)
                    prevLayout = null;
                if (null != prevLayout)
                {
                    prevGlyph = prevLayout.lastChar();
                    pBreakable = TextProperties.glyphIsBreakable(this, prevGlyph);
                }
            }
            // The line is not broken here when neither the last glyph nor the glyph before it is
            // breakable.
            if (!pBreakable  &&  !TextProperties.glyphIsBreakable(this, lastGlyph))
                {
                    lineBreak = false;
                    hyphenPending = false;
                }
            if (lineBreak && containsNonBreakableGlyph)
            {
                lineBreak = false;
                // I don't take care of hyphenPending flag yet.
            }
            boolean gotNewBreakPosition = false;
            if (-1 == lineBrkIndex[0])
            {
                /**
                 * see if the last char on this line can be at the line-end
                 */
                if (null != paragraph.asianTypo && !paragraph.asianTypo.glyphMayEndLine(lastGlyph, eolLayout.textProps))
                    gotNewBreakPosition = getValidIndexToStartNextLine(layoutList, lineBrkIndex);
            }
            if (-1 != nextIncomingGlyph  &&  null != paragraph.asianTypo)
            {
                if (!paragraph.asianTypo.glyphMayStartLine((char) nextIncomingGlyph, textProps))
                {
                    if (!gotNewBreakPosition  && nextIncomingGlyph != 32 && nextIncomingGlyph != 45 )
                    {
                        /**
                         * Can't start the next line with this char so find a character that we can
                         */
                        getValidIndexToStartNextLine(layoutList, lineBrkIndex);
                    }
                }
            }
                
            /**
             * Valid indexes were set, so use them as the break position.
             */
            if (lineBrkIndex[0] >= 0 &&  lineBrkIndex[1] >= 0)
            {
                ii = lineBrkIndex[0];
                index = lineBrkIndex[1];
                layout = (TextLayout) layoutList.elementAt(ii);
                // Positions from lineBrkIndex name the element that keeps the break; ii must point
                // one past it, where the carried text is inserted.
                ii += 1; // cuz there is one less to move out
                lineBreak = true; // the line break position was found here
            }
        }

		// From here, layout is the element that ends the line and ii the index where the remainder
		// goes.
		if (ii > 0 && lineBreak && layout != null && !hRule)
		{
			/*
			 *	The element identified by ii - 1 ends the line; text after the break
			 *	position goes into a new element inserted at ii.
			 */
			layout.lineBreak = true;
			if (layout.inlineProps == null && layout.text != null)
			{
				int len = layout.text.length();
                // Text is non-empty here in every path above, so len - 1 is at least 0.
                char lastChar = layout.text.charAt(len - 1);
				// Auto hyphenation appends a visible hyphen instead of splitting the text, unless
				// the text already ends in a space or a breaking hyphen.
				if (autoHyphen && lastChar != ' ' && !breakingHyphen(lastChar))
				{
					str = layout.text + "-";
					layout.text = str;
					if (layout.textProps != null)
						layout.textWidth = layout.textProps.textWidth(layout.text, false);
				}
				else if ( index >= 0)
				{
					if (layout.text.length() > (index + 1))
						str = layout.text.substring(index+1);
					else
						str = "";
					// A hyphen break keeps the hyphen on this line; for a space break the trailing
					// space is kept only when the text already ends in a space.
					if (hyphenPending)
                        layout.text = layout.text.substring(0, index + 1);
                    else if (lastChar != ' ')
                        layout.text = layout.text.substring(0, index+1);
					layout.textWidth = layout.textProps.textWidth(layout.text, false);
					/*
                     *	A remainder of the line that should appear at the next line has been
                     *	identified. Create a new TextLayout object and insert it after the
                     *	current text layout object.
                    */
					if (str.length() > 0)
					{
						TextLayout newLayout = new TextLayout(layout, layout.point, str, true);
						newLayout.lineBreak = false;
						newLayout.textProps = new TextProperties(layout.textProps);
						// String position tracking
						newLayout.textProps.stringStartIndex += index + 1;
						layoutList.add(ii, newLayout);
						// reset CurrentX to the end of the carried over text
						page.CurrentX = page.currentLeftMargin(this) + newLayout.textWidth;
					}
				}
			}
        }
		if (layout != null)
		{
			// A horizontal rule always ends the line at the last element looked at, even when no
			// text split was done.
			if (hRule)
				layout.lineBreak = true;
		}
    }
    /*
     * Look backwards in the line for a position where it may be broken before the next
     * incoming glyph.
     * */
    private boolean checkForNonBreakableGlyph(Vector layoutList, char nextIncomingChar, int [] lineBrkIndex)
    {
        boolean gotValidIndex = false;
        char prevChar = 0;
        char lastVisitedChar = 0;
        TextLayout layout;
        // A space or hyphen coming next is already a break, so no earlier position is searched and
        // the result stays at its default.
        if (nextIncomingChar != ' ' && nextIncomingChar != '-')
        {
            for (int k = layoutList.size() - 1; k >= 0; k--)
            {
                layout = (TextLayout) layoutList.elementAt(k);
                // An element that cannot be read, or one already emitted, stops the search with no
                // position.
                if (null == layout || null == layout.textProps || null == layout.text || layout.emitted)
                {
                    lineBrkIndex[0] = -1;
                    lineBrkIndex[1] = -1;
                    return false;
                }
                else if (layout.lineBreak)
                {
                    lineBrkIndex[0] = -1;
                    lineBrkIndex[1] = -1;
                    gotValidIndex = false;
                    return gotValidIndex;
                }
                for (int gInd = layout.text.length() - 1; gInd >= 0; gInd--)
                {
                    lastVisitedChar = prevChar;
                    prevChar = layout.text.charAt(gInd);
                    /**
                     * see if the last char on this line can be at the line-end
                     */
                    if (prevChar == ' ' || prevChar == '-')
                    {
                        /**
                         * Can still break on these chars
                         */
                        lineBrkIndex[0] = k;
                        lineBrkIndex[1] = gInd;
                        return gotValidIndex;
                    }
                    else if (!TextProperties.isEastAsian(prevChar))
                    {
                        gotValidIndex = true;
                        // Set Latin word to be moved. then continue look for "CJK<<Latin||Breakable>>" sequence.
                        lineBrkIndex[0] = k;
                        lineBrkIndex[1] = gInd;
                    }
                    else if (null != paragraph.asianTypo &&
                             paragraph.asianTypo.glyphMayEndLine(prevChar, layout.textProps) &&
                             paragraph.asianTypo.glyphMayStartLine(lastVisitedChar, layout.textProps))
                    {
                        /**
                         * the line may end with this glyph and the next line start with the following one
                         */
                        lineBrkIndex[0] = k;
                        lineBrkIndex[1] = gInd;
                        return gotValidIndex ;
                    }
                }
            }
            lineBrkIndex[0] = -1;
            lineBrkIndex[1] = -1;
        }
        return gotValidIndex;
    }
    /**
     * We try to find characters that are breakable backwards in the TextLayout list. We start looking at the end of the
     * list.
     */
    private boolean getValidIndexToStartNextLine(Vector layoutList, int [] lineBrkIndex)
    {
        TextLayout layout;
        boolean gotValidIndex = false;
        boolean moveLatinWord = false;
        char prevChar = 0;
        char lastVisitedChar = 0;
        for (int k = layoutList.size() - 1; k >= 0; k--)
        {
            layout = (TextLayout) layoutList.elementAt(k);
            if (null == layout || null == layout.textProps || null == layout.text || layout.emitted)
            {
                lineBrkIndex[0] = -1;
                lineBrkIndex[1] = -1;
                return false;
            }
            else if (layout.lineBreak)
            {
                lineBrkIndex[0] = -1;
                lineBrkIndex[1] = -1;
                gotValidIndex = false;
                return gotValidIndex;
            }
            for (int gInd = layout.text.length() - 1; gInd >= 0; gInd--)
            {
                lastVisitedChar = prevChar;
                prevChar = layout.text.charAt(gInd);
                /**
                 * see if the last char on this line can be at the line-end
                 */
                if (prevChar == ' ' || prevChar == '-')
                {
                    /**
                     * Can still break on these chars
                     */
                    gotValidIndex = true;
                    lineBrkIndex[0] = k;
                    lineBrkIndex[1] = gInd;
                    return true;
                }
                /**
                 * This should not be EastAsia, but still a Latin word that was at the end of the line
                 */
                else if (!TextProperties.isEastAsian(prevChar))
                {
                    // altLangEastAsia is read without a null check here; the caller only reaches
                    // this with an East Asian font.
                    if (null != paragraph.asianTypo && (paragraph.asianTypo.lineBreak & 2) == 0 &&
                        !layout.textProps.altLangEastAsia.equalsIgnoreCase("ko-kr"))
                    {
                        char lastGlyphOnLine = 0;
                        // The break goes before this Latin character, so the position is moved
                        // back by one glyph, possibly into the previous element.
                        layout = setValidIndex(k, gInd - 1, lineBrkIndex, layoutList);
                        if (lineBrkIndex[1] >= 0)
                        {
                            lastGlyphOnLine = layout.text.charAt(lineBrkIndex[1]);
                        }
                        if (paragraph.asianTypo.glyphMayEndLine(lastGlyphOnLine, layout.textProps) &&
                            paragraph.asianTypo.glyphMayStartLine(prevChar, layout.textProps))
                        {
                            gotValidIndex = true;
                            return gotValidIndex;
                        }
                    }
                    else
                    {
                        // Set Latin word to be moved. then continue look for "CJK<<Latin||Breakable>>" sequence.
                        moveLatinWord = true;
                    }
                }
                /**
                 * If we need to move the Latin word that was before the CJK, then
                 *  we'll try to find the sequence "CJK<<Latin||Breakable>>" sequence
                 *  so this char will be the first CJK
                 */
                else if (moveLatinWord)
                {
                    // This East Asian glyph ends the line, so the Latin word after it moves to the
                    // next line as a whole.
                    layout = setValidIndex(k, gInd, lineBrkIndex, layoutList);
                    char lastGlyphOnLine = layout.text.charAt(gInd);
                    if (paragraph.asianTypo.glyphMayEndLine(lastGlyphOnLine, layout.textProps) &&
                        paragraph.asianTypo.glyphMayStartLine(lastVisitedChar, layout.textProps))
                    {
                        gotValidIndex = true;
                        return gotValidIndex;
                    }
                }
                /**
                 * This glyph may start the next line; check whether the glyph before it may end this one.
                 */
                else if (null != paragraph.asianTypo && paragraph.asianTypo.glyphMayStartLine(prevChar, layout.textProps))
                {
                    char lastGlyphOnLine = 0;
                    layout = setValidIndex(k, gInd - 1, lineBrkIndex, layoutList);
                    if (lineBrkIndex[1] >= 0)
                    {
                        lastGlyphOnLine = layout.text.charAt(lineBrkIndex[1]);
                    }
                    if (paragraph.asianTypo.glyphMayEndLine(lastGlyphOnLine, layout.textProps))
                    {
                        gotValidIndex = true;
                        return gotValidIndex;
                    }
                }
            }
        }
        /**
         * We didn't find a valid break position
         */
        gotValidIndex = false;
        lineBrkIndex[0] = -1;
        lineBrkIndex[1] = -1;

        return gotValidIndex;
    }
    
    /**
     * Stores a break position; a glyphIndex of -1 means before the first character, so it moves to
     * the last character of the previous element. If there is no previous element, lineBrkIndex[0]
     * becomes -1 while glyphIndex stays -1.
     */
    private TextLayout setValidIndex(int layoutInd, int glyphIndex, int[] lineBrkIndex, Vector layoutList)
    {
        lineBrkIndex[0] = layoutInd;
        lineBrkIndex[1] = glyphIndex;
        TextLayout layout = (TextLayout) layoutList.elementAt(layoutInd);
        if (-1 == glyphIndex)
        {
            lineBrkIndex[0] = layoutInd - 1;
            if (layoutInd - 1 >= 0)
            {
                layout = (TextLayout) layoutList.elementAt(layoutInd - 1);
                if (layout.text == null)
                    return layout;
                lineBrkIndex[1] = layout.text.length() - 1;
            }
        }
        return layout;
    }
    
    /**
     * Boxes keep the given height; otherwise the first line of the page outside a table gets
     * height 0.
     */
    int setLineHeight(int height)
    {
		TableProperties table = currentTable();
		BoxProperties box = currentBox();
    	if (box != null)
        {
            return height;
        }
		if (page.lineCount != 0 || table != null)
		{
        }
		else
			height = 0;

		return height;
    }    
    
    /**
     * Raised text adds its offset to the ascender and lowered text to the descender; for example,
     * a position of -3 with descender 10 gives a descender of 13.
     */
    public void setFontMaxima(TextLayout layout)
    {
        int raisedBy = 0;
        int loweredBy = 0;
        int position = layout.textProps.getPosition();
        if (0 > position)
            loweredBy = (-position);
        else if (0 < position)
            raisedBy = position;
        maxLineGap = Math.max(maxLineGap, layout.textProps.lineGap);
        maxLineAscender = Math.max(maxLineAscender, layout.textProps.maxAscender + raisedBy);
        maxLineDescender = Math.max(maxLineDescender, layout.textProps.maxDescender + loweredBy);
        setMaxLineTextEffectExtent(Math.max(getLineTextEffectExtent(), layout.getTxtEffectExtent()));
    }
    /**
     * Call before a new line so the maxima from the line before are not kept.
     */
    public void initFontMaxima()
    {
        maxLineGap = 0.0f;
        maxLineAscender = 0.0f;
        maxLineDescender = 0.0f;
        setMaxLineTextEffectExtent(0.0f);
    }

  /**
   * Returns the tallest run whose y equals lineypos exactly; runs on other lines are ignored, and
   * an empty list or no match gives 0.
   */
  public float lineHeight (
      Vector textlist,
      double lineypos)
    {
    float ht = 0.0F;
    for (int j = 0; j < textlist.size (); ++ j)
      {
      TextLayout tLayout = (TextLayout) textlist.elementAt (j);
      if (tLayout.point.y == lineypos)
        ht = Math.max (ht, tLayout.height ());
      }
    return ht;
    }

/******************************************************************************
 * Calculates the next position of the text cursor given a list of runs of 
 * text for one paragraph and the line height.
 *****************************************************************************/

double postLineBreak (
      Coords point,
      double lineHeight,
      double currRightMargin,
      boolean centreLastLine)
    {
    // Returns the possibly narrowed right margin; on a column or page break it is re-read from the
    // page, and in a two-line box with text it comes from the box.
    TextFlow textFlow = currentTextFlow (false);
    double baseLeftPos = page.currentLeftMargin (this);
    double leftPage = page.pageLeftMargin (page.getTextFlow ());
    double paraLeftIndent = paragraph.getLeftIndent ();
    LayoutBox lBox = currentLayoutBox ();
    if (lBox != null)
      leftPage = lBox.leftMargin(lBox.getTextFlow ());
    // When the drop-cap column already lies right of the left margin plus indent, the paragraph
    // indent is dropped so it is not applied twice.
    if (dropCapPara != null && dropCapPara.dropCapHandler != null) {
      double x1 = dropCapPara.dropCapHandler.dropCapColumn(baseLeftPos);
      if (x1 > leftPage + paraLeftIndent)
        paraLeftIndent = 0;
    }
    if (newColumn || pageBreak) {
      point.y = page.CurrentY;
      currRightMargin = page.currentRightMargin(this);
    }
    // A break with zero line height still advances, but -1 is a sentinel that suppresses the
    // advance.
    if (lineHeight > 0.0 || (pageBreak && lineHeight != -1.0)
                         	)
      {
      Coords advPt = Coords.advance (point, 0., lineHeight, textFlow);
      point.x = advPt.x;
      point.y = advPt.y;
      }
    Log.logPrintf (3,
          "  postLineBreak:current point (%.3f,%.3f)\n", point.x, point.y);
    // The break flag is consumed here so only the first line after the break starts from
    // page.CurrentY.
    if (pageBreak) {
      pageBreak = false;
    }
    // Horizontal flow resets x to the left margin; vertical flow resets y instead.
    if (textFlow.isHorizontal ())
      point.x = baseLeftPos;
    else
      point.y = baseLeftPos;
    boolean suppressIndent = false;
    // Two-line boxes never take the paragraph left indent.
    if (lBox != null && lBox.isTwoLinesBox()) {
      suppressIndent = true;
      if (lBox.linesOfText() >= 1)
        currRightMargin = lBox.rightMargin(textFlow);
    }
    if (!suppressIndent) {
      Coords advPt = Coords.advance (point, paraLeftIndent, 0., textFlow);
      point.x = advPt.x;
      point.y = advPt.y;
    }
    LineMetrics curLMetrics = new LineMetrics(page);
    curLMetrics.setLineMetrics(currentTextList(), page.CurrentY, textProps,
                                        DocLayout.this);
    // Spacing for the next line is derived from the previous line's descender via advanceHeight.
    lineHeight = paragraph.currentLineSpacing(this,
        advanceHeight(prevMaxDescender), textProps.maxAscender,
        textProps.maxDescender, textProps.lineGap, curLMetrics.lineTextEffectsHt, false);
    getStartPoint().x = point.x;
    getStartPoint().y = point.y;
    Coords newPoint = nextAvailablePoint (point, lineHeight, null, null,
	textProps.maxDescender, centreLastLine, false, null, curLMetrics, 0.0);
    point.x = newPoint.x;
    point.y = newPoint.y;
    // With tab processing and currentTabJust 0, the start point follows the adjusted position
    // instead of the pre-adjust one.
    if (tabProcessing && paragraph.currentTabJust == 0) {
      getStartPoint().x = point.x;
      getStartPoint().y = point.y;
    }
    page.CurrentY = point.y;
    page.CurrentX = point.x;
    Log.logPrintf (3,
      "  postLineBreak:next point (%.3f,%.3f)\n", point.x, point.y);
    return currRightMargin;
    }

/**
 * Sum of descent, ascender and gap; e.g. 3 + 10 + 2 = 15, or 19 with extraLineGap adding 2 * 2.
 */
public float advanceHeight (float maxLineDescent)
                         	{
  boolean hasVW = false;
  Vector tList = currentTextList ();
  LayoutBox lBox = currentLayoutBox ();
  hasVW = page.lineHasVerticalWriting (tList, lBox);
  float advHeight = maxLineDescent + maxLineAscender;
  advHeight += maxLineGap;
  if (lBox != null && lBox.isEquationBox()) {
    EquationProperties eqProps = lBox.equationRef();
    if (eqProps.isPhonetic() && (eqProps.textProps != null) &&
                          (eqProps.getParent() != null)) {
      boolean adjust = false;
      LayoutBox textBox = eqProps.getParent();
      if (textBox !=  null && textBox instanceof DrawItemBox &&
                  		  textBox.isTextBox()) {
        DrawItemBox bp = (DrawItemBox) textBox;
        if (bp.itemBox != null && bp.itemBox.box != null &&
                    bp.itemBox.box.wrap1 == 2)
        adjust = true;
      }
      // Vertical phonetic text inside a text box whose wrap1 is 2 drops the line gap.
      if (adjust && eqProps.textProps.isVerticalWriting())
        advHeight -= maxLineGap;
    }
  }
  boolean multColTBAdjustNeeded = (lBox != null) && lBox.isMultiColumnTB() &&
      												paragraph.lineSpacingPct;
  // Multi-column text boxes using percentage spacing skip the doubled extra gap.
  if (paragraph.extraLineGap() && !multColTBAdjustNeeded)
    advHeight += maxLineGap * 2;
  if (hasVW) {
    advHeight = paragraph.verticalLineAdvance (advHeight);
  }
  return advHeight;
  }

    /**
     * Measures the fonts, images and equations of the current line, places its
     * text and returns the advance to the next baseline (0 for an empty line,
     * -1 when the text in progress is discarded).
     */
    public float lineBreak(float lineHeight, Vector layoutList) {
        int count = 0;
        int size = layoutList.size();
        int iFirstLayout = -1;
        TextFlow lTextFlow = TextFlow.HOR_LTR;
        
        boolean newBreak = false;
        boolean listSpacingRequired = false;
        boolean asianException = eastAsiaException(layoutList);
        
        float maxImageHeight = 0.0f, bulletHeight = -1; //maximum height of images in the line
        
        float baseLineHeight = lineHeight;
        
        int maxVertPosAdjustForMetaEq = 0;
        boolean isMetaEqHighImage = false;
        int metaEqLineHtAdjust = 0;

        LineMetrics lMetrics;
        
        //iFirstLayout is the index to the first layout on the current line
        TextLayout layout;
        TextLayout lastLayout;

        double y = 0.0, xStep = 0.0, x = 0.0;
        double maxLineHeight = 0;

        /*layout with the largest ascender when the
          paragraph uses an extra vertical line gap*/
        TextLayout pptSaveLayout = null;
        LayoutBox lBox = currentLayoutBox();
        // -1 means no grid top-to-baseline distance has been measured for this line; the grid
        // checks below test for it, and it is reset again before returning.
        gridLineTopToBaseLineDist = -1;
        if (lBox != null)
            lTextFlow = lBox.getTextFlow();
        // Point sizes are kept in twips (points * 20), so a 12 pt run gives 240; only the largest
        // run that counts toward the line maxima is kept.
        maxPointSize = 0;
        boolean highEquation = false;
        boolean highEqOverlay = false;
        tabCount = 0;
        listSpacingRequired = paragraph.listSpacing(page);
        TextLayout highSymFont = null;
        float fontHt = 0.0f;
        double vertWMaxLineWidth = 0.0;
        Vector currentLineList = new Vector();
        boolean hasRTLContent = false;
        //Estimate the distance between the baselines of consecutive
        //lines (baseLineHeight) and adjust y position to accomodate it
        boolean highBox = false;
        boolean allHorinVert = true;
        boolean hasHorinVert = false; // a horinvert textbox in the list.
        setTopToBaseLineDistance(0f);

        for (int i = 0; i < size; i++) {
            layout = (TextLayout) layoutList.elementAt(i);
            if (!layout.emitted) {
                currentLineList.add(layout);
                if (layout.textProps != null && layout.textProps.isRtl() && !hasRTLContent)
                    hasRTLContent = true;
                if (iFirstLayout == -1)
                    iFirstLayout = i;
                // List spacing is decided by the first unemitted layout only. If that layout is
                // taller than the requested line height, the line takes its height and the maxima
                // restart from it; otherwise the flag is cleared and the rest of the line is
                // measured normally.
                if (listSpacingRequired && i == iFirstLayout) {
                    if (layout.height() > lineHeight) {
                        /*if first bullet has larger image
                          then keep the line spacing
                          non-LS else set it
                          listSpacingRequired = false to
                          to avoid setting line spacing.*/
                        lineHeight = layout.height();
                        initFontMaxima();
                        setFontMaxima(layout);
                        maxPointSize = Math.max(maxPointSize, layout.textProps.pointSizeTwips);
                    } else
                        listSpacingRequired = false;
                }
                if (layout.textProps != null) {
                    /*handle a paragraph starting
                      with a middle dot symbol*/
                    if (ApplicationInfo.isWord() && layout.isMiddleDot(this))
                    {
                        if (i == iFirstLayout) 
                        {
                            // A middle dot that opens the paragraph is kept aside rather than
                            // counted in fontHt, so a tall symbol font alone can set the line
                            // metrics further down.
                            if (!listSpacingRequired && highSymFont == null)
                                highSymFont = layout;
                        } else    
                            fontHt = Math.max(layout.textProps.height(), fontHt);
                    } else
                        fontHt = Math.max(layout.textProps.height(), fontHt);
                    /*Get max ascender and descender for line exclude
                      "hard linebreaks"*/
                    if (layout.process(layoutList, this, true)) {
                        if (!layout.textProps.excludeLineSpacing) {
                            if (!listSpacingRequired) {
                                /*exclude lines with hard line break at
                                  the start of a new para*/
                                boolean hardLineBreak = false;
                                // A hard line break only counts toward the maxima when it is the
                                // first layout of the line; a later one would stretch the line
                                // with the metrics of a break character.
                                if (layout.hardLineBreak() && count > 0)
                                    hardLineBreak = true;
                                if (!hardLineBreak) {
                                    setFontMaxima(layout);
                                    maxPointSize = Math.max(maxPointSize, layout.textProps.pointSizeTwips);
                                }
                            } else {
                                // Under list spacing the ascender comes from the first layout, so
                                // other non-bullet runs may only change the descender.
                                if (!layout.textProps.isBullet) { /*not bullet char*/
                                    /*set only the descender*/
                                    maxLineDescender = Math.min(maxLineDescender, layout.textProps.maxDescender);
                                }
                            }
                        }
                    }
                    // Every layout keeps a snapshot of the maxima reached so far, not the final
                    // line values; highEqOverlay copies the final values back during placement.
                    layout.maxLineAscender = maxLineAscender;
                    layout.maxLineDescender = maxLineDescender;
                    layout.maxLineGap = maxLineGap;
                    if (paragraph.extraVerticalLineGap) {
                        /*get the text properties with the max ascender*/
                        if (layout.textProps.maxAscender > bulletHeight) {
                            bulletHeight = layout.textProps.maxAscender;
                            pptSaveLayout = layout;
                        }
                    }
                    layout.lineNo = paragraph.lineCount + 1;
                    if (layout.textProps.height() > maxLineHeight) {
                        // Once a horizontal-in-vertical box has set the height, a layout with
                        // empty text cannot take it back; only real text or a null text can.
                        if (!highBox || layout.text == null || !layout.text.equals(""))
                        {
                            maxLineHeight = layout.textProps.height();
                            maxLayout = layout;
                            highBox = false;
                            highEquation = false;
                            highEqOverlay = false;
                        }
                    }
                }
                if (layout.lBox != null && layout.lBox.isHorInVertBox()) {
                    hasHorinVert = true;
                    // The first layout of the line always takes the box width as line height, even
                    // when it is narrower than the text measured so far.
                    if (layout.lBox.width() > maxLineHeight || iFirstLayout == i) {
                        maxLineHeight = layout.lBox.width();
                        highBox = true;
                    }
                } else
                    allHorinVert = false;
                if (layout.inlineProps != null) { // inline images and equations
                    layout.maxLineAscender = Math.max(layout.inlineProps.maxAscender(), maxLineAscender);
                    layout.maxLineDescender = Math.max(layout.inlineProps.maxDescender(), maxLineDescender);
                    layout.maxLineGap = Math.max(layout.inlineProps.maxLineGap(), maxLineGap);
                    maxLineAscender = layout.maxLineAscender;
                    maxLineDescender = layout.maxLineDescender;
                    maxLineGap = layout.maxLineGap;
                    if (Math.abs(layout.inlineProps.getVerticalAdjustment()) > Math.abs(maxVertPosAdjustForMetaEq))
                        maxVertPosAdjustForMetaEq = layout.inlineProps.getVerticalAdjustment();

                    // This compares with the image height before it is updated, so
                    // isMetaEqHighImage follows the vertical adjustment of the tallest inline
                    // object seen so far.
                    if (layout.height() > maxImageHeight)
                        isMetaEqHighImage = (layout.inlineProps.getVerticalAdjustment() != 0) ? true : false;
                    // In vertical flow the width of an image is its extent across the line, so it
                    // is the value that counts as image height.
                    if (lTextFlow.isVertical() || page.getTextFlow().isVertical())
                        maxImageHeight = (float) Math.max(maxImageHeight, layout.width());
                    else
                        maxImageHeight = Math.max(maxImageHeight, layout.height());
                    if (layout.inlineProps instanceof EquationProperties) {
                        if (layout.inlineProps.height() > maxLineHeight) {
                            highEquation = true;
                            if (layout.inlineProps.isCombined() || layout.inlineProps.isEmphasis())
                                highEqOverlay = true;
                        }
                    }
                }

                count++;

                vertWMaxLineWidth = Math.max(vertWMaxLineWidth, layout.horizontalSpan());

                // The layout flagged with lineBreak ends the line; count and the maxima cover only
                // layouts up to and including it.
                if (layout.lineBreak) //end of the line
                    break;
            }
        }
        // A leading middle dot whose font is taller than every other run supplies all three line
        // maxima in place of the measured ones.
        if (highSymFont != null && ApplicationInfo.isWord() && highSymFont.textProps.height() > fontHt) {
            maxLineAscender = highSymFont.textProps.maxAscender; //txtProps of first symbol char
            maxLineDescender = highSymFont.textProps.maxDescender;
            maxLineGap = highSymFont.textProps.lineGap;
        }

        /*mark the layouts of a line with inline images*/
        if (maxImageHeight > 0) { // only for lines with inline images
            // Marks every layout from the first one on this line to the end of the list, not only
            // those on this line.
            for (int i = iFirstLayout; i < size; i++) {
                layout = (TextLayout) layoutList.elementAt(i);
                layout.hasInlineImage = true;
            }
            for (int i = 0; i < size; i++) {
                layout = (TextLayout) layoutList.elementAt(i);
                layout.setBalanceVertWLine(true);
            }
        }
        // No unemitted layout was found, so iFirstLayout is still -1; returning here keeps
        // elementAt(-1) from throwing below.
        if (count <= 0) {
            return 0f;
        }
        // With an extra vertical line gap, the gap comes from the run with the largest ascender; a
        // paragraph with extraLineGap uses it only when that run is no larger in points than the
        // largest run on the line.
        if (paragraph.extraVerticalLineGap && pptSaveLayout != null) {
            if (asianException)
                maxLineGap = pptSaveLayout.textProps.lineGap;
            if (pptSaveLayout.paragraph.extraLineGap()) {
                if (pptSaveLayout.textProps.pointSizeTwips <= maxPointSize)
                    maxLineGap = pptSaveLayout.textProps.lineGap;
            }
        }

        layout = (TextLayout) layoutList.elementAt(iFirstLayout);
        
        x = layout.point.x;
        y = layout.point.y; //upper Y value for text on this line

        lastLayout = (TextLayout) layoutList.lastElement();
        // The last layout in the whole list is flagged, whether or not it belongs to this line.
        lastLayout.lastWithTextBorder = true;
        pageBreak = false;
        /*
         * Compute the base line height using
         * only the text based properties
         */
        if (!allHorinVert && !highBox) {
            if (highEqOverlay && !highImage)
                // an overlaid equation: measure from the max line ascender
                baseLineHeight = getBaseLineDistance(maxLineAscender,
                        layout, highEqOverlay);
            else
                baseLineHeight = getBaseLineDistance(lineHeight, layout, highBox);
        } else
            // a horizontal-in-vertical box: measure from the size of the box
            baseLineHeight = getBaseLineDistance((float) maxLineHeight, layout, highBox);
        double borderWidth = 0f;
        double baseToBotDist = maxLineDescender;
        // On a Word line grid inside a table cell, the space below the baseline is what the grid
        // line leaves: grid height 360 with 280 above the baseline gives 80.
        if (page.useLineGrid(lBox, paragraph) && getGridLineTopToBaseLineDist() != -1 && lBox != null && lBox instanceof TableCellBox && ApplicationInfo.isWord()) {
            baseToBotDist = gridLineHeight - getGridLineTopToBaseLineDist();//base to bottom dist is gridline height - top to baseline
        }
        short state = this.state;
        DocumentState docState = this.docState;
        // In state 7 a drawable bottom border (index 2) adds its width, its distance to the text
        // and the line gap to the height that must fit before a break.
        if (state == 7 && layout.paragraph.borders.getWidth(2) != -1) { 	// include the bottom border and its distance to the text
            if (layout.paragraph.borders.drawable(2))
                borderWidth = layout.paragraph.borders.getPatternWidthTwips(2) + layout.paragraph.text2bottom + maxLineGap; 
        }
        
        boolean ignorePgBrk = false; 
        if (page.useLineGrid(lBox, paragraph) && getGridLineTopToBaseLineDist() != -1 && highImage) {
            ignorePgBrk = ignorePageBreak(y, lineHeight, baseLineHeight, layoutList, baseToBotDist);
        }
      
        // A lone horizontal-in-vertical box, a line whose page break is ignored on the grid, or an
        // equation box never triggers a column or page break.
        if ((allHorinVert) || (ignorePgBrk) || (lBox != null && lBox.isEquationBox())) {
            newBreak = false;
        } else {
            double tempy = y;
            if (layout.inlineProps != null && (layout.inlineProps instanceof BoxProperties) && (layout.lBox==null) && checkDrawingIsinCurrentPage)
            { 
                BoxProperties bp = (BoxProperties)layout.inlineProps;
                DrawingProperties dp = bp.drawing.currentItem();
                
                double temph = y + baseLineHeight + baseToBotDist + borderWidth;
                // A flat XML drawing anchored inline on a vertical page with no grid is tested
                // higher by the footer space, so it does not force a break when it fits above the
                // footer.
                if ((dp!=null) && (temph > page.getPageMaxY()) && dp.isXML && dp.isZOrderChild && dp.keepTextFlat && !dp.isChart && page.isVertical() && (page.grid == 0))
                {
                    tempy = y - page.footerSpaceBelow;
                } 
            }
            newBreak = page.columnPageBreak(this, baseLineHeight + baseToBotDist + borderWidth, layout, x, tempy);
        }
        // A break ends the open horizontal-in-vertical box, so its entry is dropped from the list.
        if (newBreak && hasHorinVert) {
            horInVertList.remove(horInVertList.size() - 1); /*hor-in-vert box completed 
                                                                      thus remove from the list.*/
        }
        /*return from the function*/
        if (discardTextInProgress) {
            asianCompressionAdjust = 0.0;
            undoCompression = false;
            setLatinRunStartParams(null);
            return -1f;
        }

        // On a new column or page the line starts at the page's current position; the space before
        // is added only for the first line of a paragraph in progress.
        if (newBreak) {
            x = page.CurrentX;
            xStep = x;
            if (newColumn)
                if (paragraph.inProgress && paragraph.lineCount <= 0) /*first line in paragraph*/
                    page.CurrentY += paragraph.currentSpaceBefore(this, page.CurrentY);
            y = page.CurrentY;
            if (newColumn)
                paragraph.resetTabs(this, true, currentTextFlow(false), true);
        }
        // A new column has no previous line, so the baseline distance is measured again without a
        // layout.
        if (newColumn)
            baseLineHeight = getBaseLineDistance(lineHeight, null, highBox);
        boolean stackedText = currentTextFlow(false).isVertical() && (currentLayoutBox().getTextVerticalType() == 5 || currentLayoutBox().getTextVerticalType() == 4);

        //a lone horizontal-in-vertical box is treated as a line of its own
        if (allHorinVert) {
            HorizontalInVerticalBox hvBox = (HorizontalInVerticalBox) layout.lBox;  // there's only one.
            if (hvBox.horinVert.parentBox == null || !hvBox.horinVert.parentBox.getTextFlow().isTxtFlowTopToBot(false)) {
                float prevLineAdjust = 0.0f;
                if (prevParagraph != null && paragraph.lineCount <= 0)
                    prevLineAdjust = prevParagraph.lastLineSpacingAdjustment(false, false);
                else
                    prevLineAdjust = paragraph.lastLineSpacingAdjustment(false, false);
                page.adjustTextAtX(currentLineList, 0.0, prevLineAdjust, x);
                horInVertlineAdjust = prevLineAdjust;
            }
        }

        Coords temp = new Coords(x, y);
        // A lone horizontal-in-vertical box advances by the requested line height, which the
        // paragraph top margin is computed from, rather than by the baseline distance.
        if (allHorinVert)
            temp = Coords.advance(temp, 0.0, lineHeight, lTextFlow); //set current y position in the case of hor-vert box to calculate top margin of paragraph
        else
            temp = Coords.advance(temp, 0.0, baseLineHeight, lTextFlow);
        x = temp.x;
        y = temp.y;
        float spaceAdjust = 0.0f;
        Log.logPrintf(3, "lineBreak:MaxAscender = %.3f prevMaxDescender = %.3f",
                maxLineAscender, prevMaxDescender);
        Log.logPrintf(3, " maxLineGap = %.3f line height = %.3f\n", maxLineGap, baseLineHeight);
        // Proportional space before is applied on the first line only and kept in
        // deferredSpaceBeforePara; it moves the baseline and is added to the advance.
        if (paragraph.lineCount <= 0) {
            if (useProportionalSpacing(paragraph.spaceBefore)) {
                deferredSpaceBeforePara = paragraph.proportionalSpacing(this, (short) 0, maxLineHeight);
                Coords newPoint = Coords.advance(new Coords(x, y), 0.0, deferredSpaceBeforePara, lTextFlow);
                x = newPoint.x;
                y = newPoint.y;
                spaceAdjust = (float) deferredSpaceBeforePara;
                if (deferredSpaceBeforePara != 0)
                    Log.logPrintf(3, " Deferred paragraph space before = %d\n",
                            (int) deferredSpaceBeforePara);
            }
        }
        
        /*get linemetrics here*/
        if (highImage && maxLineAscender == 0.0f && paragraph.lineSpacingType() == 1) {
            //Apply line spacing exactly on image only lines
            lMetrics = new LineMetrics(textProps.maxAscender, textProps.maxDescender, maxLineGap, getLineTextEffectExtent(), page);
        } else if (highBox) {
            // A horizontal-in-vertical box line has no descender or gap of its own, only its
            // ascender.
            lMetrics = new LineMetrics(maxLineAscender, 0.0f, 0.0f, getLineTextEffectExtent(), page);
        } else {
            lMetrics = new LineMetrics(maxLineAscender, maxLineDescender, maxLineGap, getLineTextEffectExtent(), page);
        }
        
        // A tall equation keeps its own top-to-baseline distance.
        if (!highEquation)
            lMetrics.setTopToBaseDistance(topToBaseLineDist);
        // An equation's vertical adjustment grows the line only when it exceeds the tallest font
        // and the tallest object is not itself shifted; that case moves the baseline instead.
        if ((highImage) && (maxVertPosAdjustForMetaEq != 0) && (!isMetaEqHighImage) 
                && ((Math.abs(maxVertPosAdjustForMetaEq) > fontHt))) {
            metaEqLineHtAdjust = Math.abs(maxVertPosAdjustForMetaEq);
        }
            
        if (!newColumn)
            lMetrics.setLineTopBot(this, layout.point, baseLineHeight + spaceAdjust, prevMaxDescender, prevMaxLineGap, metaEqLineHtAdjust);
        else
            lMetrics.setLineTopBot(this, 
                    new Coords(page.CurrentX, page.CurrentY),
                    baseLineHeight + spaceAdjust, 
                    prevMaxDescender, 
                    prevMaxLineGap,
                    metaEqLineHtAdjust);
        
        lMetrics.setGridLineHeight(gridLineHeight);
        lMetrics.setMaxLineWidth(vertWMaxLineWidth);
        lMetrics.setBaselinePos((float) new Coords(x, y).lineAdvanceAxis(currentTextFlow(false)));
        setTextLineParams(baseLineHeight + spaceAdjust, lMetrics, iFirstLayout, layoutList);
        
        // The paragraph keeps the bottom and metrics of this line for the spacing of the line that
        // follows.
        layout.paragraph.lastLineBottom = lMetrics.getLineBottom();
        layout.paragraph.lastLineMetrics = lMetrics;
        
        if (layout.paragraph.lineCount == 0 && layout.paragraph.startPoint != null) {
            boolean firstLine = layout.paragraph.treatAsFirstLine(this);
            // A continuation of the previous paragraph that is not treated as a first line keeps
            // the previous start along the line-advance axis.
            if (!firstLine && prevParagraph != null && layout.paragraph.same(prevParagraph)) {
                /*same paragraph as before: keep its start point*/
                if (lTextFlow.isVertical())
                    layout.paragraph.startPoint.x = prevParagraph.startPoint.x;
                else
                    layout.paragraph.startPoint.y = prevParagraph.startPoint.y;
            } else {
                /*Set the start point of the paragraph.*/
                double shiftY = 0;
                double shiftX = 0;
                if (layout.paragraph.borders.getWidth(0) != -1) // top border
                    shiftY = layout.paragraph.borders.getPatternWidthTwips(0);
                if (layout.paragraph.borders.getWidth(1) != -1) // left border
                    shiftX = layout.paragraph.borders.getPatternWidthTwips(1);
                if (lTextFlow.isVertical()) {
                    // The top border width and top padding sit before the line top; with
                    // right-to-left line flow they are added instead of subtracted.
                    layout.paragraph.startPoint.x = lMetrics.getLineTop() - shiftY - layout.paragraph.text2top;
                    if (lTextFlow.isLineFlowRightToLeft())
                        layout.paragraph.startPoint.x = lMetrics.getLineTop() + shiftY + layout.paragraph.text2top;
                } else
                    layout.paragraph.startPoint.y = lMetrics.getLineTop() - shiftY - layout.paragraph.text2top;
                if (newBreak)
                {
                    if (lTextFlow.isVertical()) {
                        // Only half the left border width widens the paragraph box on each side.
                        layout.paragraph.startPoint.y = page.CurrentY - shiftX / 2 - layout.paragraph.text2left;
                        layout.paragraph.endPoint.y = page.currentRightMargin(this) + shiftX / 2 + layout.paragraph.text2right;
                        if (lTextFlow.isTxtFlowBotToTop(true))
                        {
                            layout.paragraph.startPoint.y = page.CurrentY + shiftX / 2 + layout.paragraph.text2left;
                            layout.paragraph.endPoint.y = page.currentRightMargin(this) - shiftX / 2 - layout.paragraph.text2right;
                        }
                    } else {
                        layout.paragraph.startPoint.x = page.CurrentX - shiftX / 2 - layout.paragraph.text2left;
                        layout.paragraph.endPoint.x = page.currentRightMargin(this) + shiftX / 2 + layout.paragraph.text2right;
                    } //if(textFlow)
                } //if(newBreak)
            }
        } //if(layout.paragraph.lineCount == 0
        /*Update the position variable*/
       if (Double.compare(y, layout.point.y) == 0 && Double.compare(x, layout.point.x) == 0) {
            /*Nothing to move*/
            size = 0;
        } else {
            // The line moved, so every layout is placed; when it did not move, size is 0 and the
            // placement loop is skipped.
            size = layoutList.size();
        }
        Vector tempLineList = layoutList;
        boolean useLineBreak = true;
        if (newBreak) {
            //bidirectional text: place the line in sorted order
            TextFlow cTFlow = currentTextFlow(false);
            // Right-to-left or mixed text is placed from a sorted copy of this line only, so the
            // loop must not stop at a lineBreak flag.
            if (cTFlow.isParaRTL() || hasRTLContent) {
                tempLineList = getSortedList(currentLineList, cTFlow, true, false);
                useLineBreak = false;
                size = tempLineList.size();
            }
        }
        // A shifted tallest object moves the whole baseline by its vertical adjustment.
        if ((highImage) && (maxVertPosAdjustForMetaEq != 0) && (isMetaEqHighImage)) {
            Coords pos = Coords.advance(new Coords(x, y), 0.0, maxVertPosAdjustForMetaEq, lTextFlow);
            x = pos.x;
            y = pos.y;
        }

        for (int i = 0; i < size; i++) {
            layout = (TextLayout) tempLineList.elementAt(i);
            // Stacked text is placed later; only right-to-left line flow resets the position here.
            if (!layout.emitted && (!stackedText || lTextFlow.isLineFlowRightToLeft())) { //In the case that the text is not stacked, set the point OR case of 180deg text in a box, reset just the x.
                if (lTextFlow.isVertical()) {
                    layout.point.x = x;
                } else {
                    layout.point.y = y;
                    if (layout.textProps != null)
                    {
                        int position = layout.textProps.getPosition();
                        // A raised or lowered run is offset from the baseline, except in a
                        // drop-cap paragraph.
                        if (position != 0 && layout.paragraph.dropCapHandler == null)
                            layout.point.y = layout.point.y-position; 
                    }
                    // A two-lines box that did not set the line height is shifted to sit on the
                    // line's baseline; on a vertical page with a tall image it is centred instead,
                    // e.g. baseline 400 and box 200 gives 100.
                    if ((lBox == null || !lBox.isTwoLinesBox()) && (layout.lBox!=null && layout.lBox.isTwoLinesBox() && (highImage || !maxLayout.equals(layout)) ) && ((layout.textProps !=null && maxLineHeight >  layout.textProps.height()) || highImage)){ // Not being in a twolinesbox, we need to adjust this layout box.
                           double tlHeight = layout.lBox.height();
                        double shift = baseLineHeight - tlHeight + layout.lBox.advanceY(this);
                        if (page.getTextFlow().isVertical() && highImage){
                            shift = baseLineHeight/2.0f - tlHeight/2.0;
                        }
                        layout.lBox.shiftVertically(shift, this);
                    }
                }
                if (paragraph.lastPoint == null)
                    paragraph.lastPoint = new Coords(x, y);
                
                // From max to min flow the cursor moves past the run before it is placed;
                // otherwise after.
                if (newColumn && !stackedText) { // stacked text positions are set afterwards
                    if (currentTextFlow(false).isMovingMaxtoMin() && newBreak && !currentTextFlow(false).isTxtFlowTopToBot(true))
                        // text moving from max to min: advance before placing
                        if (layout.inlineProps == null)
                            xStep = Coords.advanceInTxtAxis(xStep, layout.textWidth, currentTextFlow(false));
                        else
                            xStep = Coords.advanceInTxtAxis(xStep, layout.inlineProps.width(), currentTextFlow(false));
                    // Keeps the paragraph's first-word layout in step with the run it stands for.
                    layout.point.x = xStep;
                    if (paragraph.firstWordTextLayout.textLayoutID == layout.textLayoutID)
                        paragraph.firstWordTextLayout.point.x = xStep;
                    if (layout.tabStop) {
                        // A positive adjust moves the tab by that amount; otherwise the next tab
                        // stop is used.
                        if (layout.adjust > 0)
                            layout.point = Coords.advance(layout.point, layout.adjust, 0, lTextFlow);
                        if (lTextFlow.isHorizontal()) {
                            if (layout.adjust <= 0)
                                layout.point.x = paragraph.nextTabStop(this, layout.point, lTextFlow, false);
                            xStep = layout.point.x;
                        } else {
                            if (layout.adjust <= 0)
                                layout.point.y = paragraph.nextTabStop(this, layout.point, lTextFlow, false);
                            xStep = layout.point.y;
                        }
                    }
                    if (newBreak && !currentTextFlow(false).isMovingMaxtoMin()) //if this is a new line.
                        if (layout.inlineProps == null)
                            xStep = Coords.advanceInTxtAxis(xStep, layout.textWidth, currentTextFlow(false)); // advance beyond last text
                        else
                            xStep = Coords.advanceInTxtAxis(xStep, layout.inlineProps.width(), currentTextFlow(false));
                }
                if (layout.inlineProps != null) {
                    layout.point.y = layout.point.y - layout.inlineProps.getVerticalAdjustment();
                    Coords newPoint = layout.point.copy();
                    // Equations move only on a new break; other inline objects follow the run each
                    // time.
                    if (layout.inlineProps instanceof EquationProperties) {  // equations are repositioned only on a new break
                        if (newBreak)
                            layout.inlineProps.updateObjectPosition(newPoint, this);
                    } else {
                        layout.inlineProps.updateObjectPosition(newPoint, this);
                    }
                }

                // update the text layout boxes on a new break, or always when the page is vertical
                if (newBreak || page.isVertical()) {
                    layout.updateTextLayoutBoxes(this, currentBehindTextBoxList(),newBreak);
                    layout.updateTextLayoutBoxes(this, currentNonBehindTextBoxList(),newBreak);
                }
                if (highEqOverlay) {
                    layout.maxLineAscender = maxLineAscender;
                    layout.maxLineDescender = maxLineDescender;
                    layout.maxLineGap = maxLineGap;
                }
                Log.logPrintf(3, "  Line break@(%.3f,%.3f):", layout.point.x, layout.point.y);
                Log.logPrintf(3, "%s:", layout.text);
                Log.logPrintf(3, "  text Width = %.3f", layout.textWidth);

                Log.logPrintf(3, "  advance height = %.3f\n", baseLineHeight);
                //Update the colNumber
                if (page.currentColumn > 0)
                    layout.columnNumber = page.currentColumn;
                if (layout.lineBreak && useLineBreak)
                    break;
            }
        }
        // Tab count and grid distance are per line and are reset for the next call.
        tabCount = 0;
        gridLineTopToBaseLineDist = -1;
        // The caller advances by the baseline distance alone, without the deferred space before.
        return baseLineHeight;
    }

    // ignorePageBreak() determines whether to ignore page break that could occur
    // because of line spacing on an empty line at the bottom of a column
    private boolean ignorePageBreak(double y, float lineHeight, float baseLineHeight, Vector txtList,
            double baseToBotDistance) {

        boolean ignoreBrk = false;
        boolean lineHasNotext = page.lineHasOnlyNonPrintableChar(txtList, this, y, true);
        if (lineHasNotext) {
            double maximumY = page.getPageMaxY();
            double marginHt = (page.Height - (page.getTopMargin() + page.getBottomMargin()));
            // This is the number of grid lines in the text area. Only its fractional part is used
            // below.
            double numGridLines = marginHt / page.linePitch;
            double gridLineFraction = ZMath.getMod(numGridLines, 1.0);
            boolean pgBrkWithGridHt = page.pageBreak(y, (baseLineHeight + baseToBotDistance), false);
            boolean pgBrkWithBaseLine = page.pageBreak(y, baseLineHeight, false);
            double onegridht = page.linePitch;
            double lineY = y + baseLineHeight;
            // Moves from the baseline to the bottom of the grid cell by adding the part of the
            // grid line below the baseline.
            lineY += (gridLineHeight - getGridLineTopToBaseLineDist());
            // The break is ignored only if all of these hold: the line prints nothing, the
            // baseline still fits, the extra grid height to the line bottom does not fit, less
            // than one grid pitch is left below the line, and the text area leaves more than a
            // quarter of a grid line over. For example, a margin height of 10.5 pitches gives a
            // fraction of 0.5.
            if ((pgBrkWithGridHt) && (((maximumY - lineY) < onegridht)) && ((pgBrkWithBaseLine) == false)
                    && (gridLineFraction > 0.25)) {
                ignoreBrk = true;
            }
        }
        return ignoreBrk;
    }

    /**
     * The TextLayout objects sometimes need to be sorted in order to emit them
     * appropriately. For example, in RightToLeft or BottomToTop lines, the
     * TextLayout objects are collected in the list from right to left or from
     * bottom to top but need to be arranged from left to right or top to bottom.
     */
    Vector getSortedList(Vector currentTextList, TextFlow cTFlow, boolean inFlowDir, boolean sortOnTxtLayoutID) {
        // When inFlowDir is false the list is returned unsorted. Either way the same Vector is
        // sorted in place and returned, not copied.
        if (inFlowDir) { // line flow sorting
            // RTL paragraphs reverse the comparator direction for horizontal and bottom-to-top
            // flows. LTR paragraphs reverse it only for the other vertical flows.
            if (cTFlow.isParaRTL()) { // is segment text RightToLeft ?
                if (cTFlow.isHorizontal() || cTFlow.isTxtFlowBotToTop(true)) {
                    Collections.sort(currentTextList,
                            new PositionOrTxtIDComparator(cTFlow, true, sortOnTxtLayoutID));
                } else {
                    Collections.sort(currentTextList,
                            new PositionOrTxtIDComparator(cTFlow, false, sortOnTxtLayoutID));
                }
            } else {
                if (cTFlow.isHorizontal() || cTFlow.isTxtFlowBotToTop(true)) {
                    Collections.sort(currentTextList,
                            new PositionOrTxtIDComparator(cTFlow, false, sortOnTxtLayoutID));
                } else {
                    Collections.sort(currentTextList,
                            new PositionOrTxtIDComparator(cTFlow, true, sortOnTxtLayoutID));
                }
            }
        }
        return currentTextList;
    }

    /**
     * For LTR paragraphs this tests top-to-bottom, while getSortedList tests bottom-to-top. For
     * some flows the two can therefore give different orders.
     */
    private boolean getSortingOrder(TextFlow cTFlow) {
        boolean order = false;
        if (cTFlow.isParaRTL()) {
            if (cTFlow.isHorizontal() || cTFlow.isTxtFlowBotToTop(true)) {
                order = true;
            } else {
                order = false;
            }
        } else {
            if (cTFlow.isHorizontal() || cTFlow.isTxtFlowTopToBot(true)) {
                order = false;
            } else {
                order = true;
            }
        }
        return order;
    }

    // Called after emitting every line in vertical writing mode to adjust
    // glyph position relative to its ascent/descent. lBox is current inflow
    // layout box. In floating box,
    // currentLayoutbox will be null
    private void verticalWritingPosAdjust(Vector txtList, TextFlow lTextFlow, float baseLineHeight,
            boolean lineHasTwoLinesBox) {
        LayoutBox lBox = currentLayoutBox();
        if (txtList == null) {
            return;
        }
        for (int i = 0; i < txtList.size(); i++) {
            TextLayout tl = (TextLayout) txtList.elementAt(i);
            AsianTypography asianTypo = null;
            if (tl.textProps != null) {
                asianTypo = tl.textProps.getAsianTypo();
            }
            // Text counts as page body when it has no box, or when its box uses the page margins
            // and is not a StoryBox. The checks below add empty two-lines-box layouts outside
            // inflow boxes, phonetic equations and phonetic inline objects.
            boolean pageBodyText = (tl.lBox == null) || ((tl.lBox != null) && tl.lBox.usePageMargins() && (!(tl.lBox instanceof StoryBox)));
            if ((tl.lBox != null) && tl.lBox.isTwoLinesBox() && (tl.text != null) && (tl.text.length() == 0)
                    && (lBox == null)) {
                // empty text layout of a two lines box outside any inflow layout box
                pageBodyText = true;
            }
            if (tl.lBox != null && tl.lBox.isEquationBox() && tl.textProps != null
                    && tl.textProps.phoneticGuide != false) {
                pageBodyText = true;
            }
            if (tl.inlineProps != null) {
                if (tl.inlineProps.isPhonetic()) {
                    pageBodyText = true;
                }
            }
            // text inside a vertical layout box
            if ((tl.lBox != null) && tl.lBox.getTextFlow().isVertical()) {
                if (tl.textProps != null) {
                    if (tl.applyTxtAxisAdjust()) {
                        // Horizontal text inside a vertical box is shifted by the horizontal
                        // scale, and other text by the vertical scale.
                        if (tl.lBox.isHorInVertBox()) {
                            tl.point.y += tl.getTxtAxisAdjust() * tl.textProps.scaleX;
                        } else {
                            tl.point.y += tl.getTxtAxisAdjust() * tl.textProps.scaleY;
                        }
                    }
                    if ((pageBodyText == false) && tl.lBox.isTwoLinesBox() && (tl.text != null)
                            && (tl.text.length() == 0)) {
                        TwoLinesBox tlBox = (TwoLinesBox) tl.lBox;
                        Coords adjust = tlBox.twoLines.verticalWritingAdjustment(this, tl, false, 1);
                        tl.point.x += adjust.x;
                    }
                    if (tl.applyLineAxisAdjust() || tl.textProps.twoLinesInOneBracket) {
                        float adjust = tl.getLineAxisAdjust();
                        // If the line-axis shift is exactly minus the line's maximum descender and
                        // the line holds a two-lines box, the shift is dropped. Otherwise it would
                        // be applied on top of the two-lines adjustment.
                        if (lineHasTwoLinesBox && adjust == -maxLineDescender) {
                            adjust = 0;
                            // avoid this adjustment when line contains 2 lines in horizontal textbox.
                        }
                        // Two-lines-in-one-bracket text with no shift gets twice its own maximum
                        // descender, so the bracket pair clears the line.
                        if ((tl.textProps.twoLinesInOneBracket) && (adjust == 0.0f)) {
                            adjust = tl.maxLineDescender * 2.0f;
                        }
                        tl.point.x += adjust;
                    }
                    if (ApplicationInfo.isWord() && asianTypo != null) {
                        double offset = asianTypo.centerAsianGlyph(tl);
                        tl.point.y += offset;
                    }
                } else {
                    if (tl.inlineProps != null) {
                        tl.point.y += tl.inlineProps.height();
                    }
                }
            } else {
                if (pageBodyText && page != null && page.getTextFlow().isVertical()) {
                    // rotated pageBody text
                    if (tl.textProps != null) {
                        if ((tl.lBox != null) && tl.lBox.isTwoLinesBox()) {
                            TwoLinesBox tlBox = (TwoLinesBox) tl.lBox;
                            Coords adjust = tlBox.twoLines.verticalWritingAdjustment(this, tl, pageBodyText, 0);
                            tl.point.x += adjust.x;
                            tl.point.y += adjust.y;
                        } else {
                            if (tl.applyTxtAxisAdjust()) {
                                tl.point.x += tl.getTxtAxisAdjust();
                            }
                            if (tl.applyLineAxisAdjust()) {
                                tl.point.y += tl.getLineAxisAdjust();
                            }
                        }
                    }

                    if (tl.inlineProps != null) {
                        // Only the first entry of the phonetic equation list is adjusted. The cast
                        // assumes phonetic inline properties are EquationProperties.
                        if (tl.inlineProps.isPhonetic() && page != null && page.grid == 1) {
                            EquationProperties equation = (EquationProperties) tl.inlineProps;
                            if (equation.equationList != null && equation.equationList.size() > 0) {
                                EquationPhonetic ep = (EquationPhonetic) equation.equationList.get(0);
                                ep.verticalWritingAdjustment(this, tl, pageBodyText);
                            }
                        }
                    }
                }
            }

            // Handle one special case of drop cap positioning in which the text is
            // in a format that doesn't line up well with the baseline of the drop cap
            if (page != null && page.getTextFlow().isVertical() && lTextFlow.isHorizontal() && (dropCapPara != null)) {
                if (tl.textProps != null) {
                    if (tl.textProps.isVerticalWriting()) {
                        tl.point.x += tl.textProps.maxAscender;
                    }
                }
            }
            // Adjustment stops at the first layout that ends a line. Later layouts in the list are
            // left for the next line's call.
            if (tl.lineBreak) {
                return;
            }
        } // for

    }

    /**
     * This is an inclusive range that covers both the hiragana and katakana blocks.
     */
    private boolean isJapaneseKana(char unicode) {
        // '\u3041' unicode for HIRAGANA LETTER SMALL A
        // '\u30fa' unicode for KATAKANA LETTER VO
        if (unicode >= '\u3041' && unicode <= '\u30fa') {
            return true;
        }
        return false;
    }

    // Balance vertical writing objects
    private void balanceVerticalWLine(Vector txtList, TextFlow boxTxtFlow, float baseLineHeight) {

        if (txtList == null) {
            return;
        }
        boolean needBalancing = false;
        boolean notPageBody = false;

        LayoutBox lBox = currentLayoutBox();
        boolean pageBodyText = (lBox == null)
                || ((lBox != null) && lBox.usePageMargins() && (!(lBox instanceof StoryBox)));
        boolean tobeBalanced = false;
        double maxHeight = -1;
        int pointSz = 0;

        TextFlow curTextFlow = currentTextFlow(false);
        double currentHt = 0;
        for (int i = 0; i < txtList.size(); i++) {
            TextLayout tl = (TextLayout) txtList.elementAt(i);
            if (tl == null) {
                continue;
            }
            if (pageBodyText) {
                boolean specialChar = false;
                boolean noRotation = false;

                if (tl.text != null && !tl.text.equals("")) {
                    char ch = tl.text.charAt(0);
                    int unicode = (int) ch;
                    // The code gets this glyph's height from its glyph width, like rotated glyphs,
                    // not from its ascender plus descender.
                    if (unicode == 12540) {
                        // we need different height calculation for
                        // special characters in vertical writing
                        specialChar = true;
                    }
                    // In page body, a rotation of 270 is treated as unrotated. In a vertical box,
                    // noRotation is set for a rotation of 0 instead.
                    if (tl.textProps.getVertWGlyphRot() == 270) {
                        noRotation = true;
                    }
                    // Unrotated digits, Latin letters or kana in a font without fixed pitch mark
                    // the line for balancing. Note that the font check reads the document's
                    // textProps, not the layout's own.
                    if (noRotation && textProps.getFixedPitch() == 0
                            && (Character.isDigit(ch) || TextProperties.isLatinAlphabet(ch) || isJapaneseKana(ch))) {
                        tobeBalanced = true;
                    }
                }
                if ((!noRotation) && (!specialChar)) {
                    if (tl.textProps != null) {
                        currentHt = tl.textProps.maxAscender + tl.textProps.maxDescender;
                    } else { // inline tl->height = ascent + descent
                        currentHt = tl.height();
                    }
                } else {
                    // height for glyphs rotated 90 degrees
                    currentHt = tl.textProps.glyphWidthTwips(tl.text.charAt(0));
                    needBalancing = true;
                }

                if ((tl.text != null) && tl.isNonPrintableSingleChar()) {
                    // This is a single character and it is a space character,
                    // so there is nothing printed. We don't want to balance
                    // this text even if it uses a different font size.
                } else {
                    // maxHeight starts at -1 to mean "unset". The first printable object sets it,
                    // and later ones can only raise it.
                    if (maxHeight == -1) {
                        // Max height is only set once per line, each object set
                        // to the same number of Height Units (Hu).
                        maxHeight = Math.max(maxHeight, currentHt);
                    } else {
                        if (maxHeight != -1 && currentHt != maxHeight) {
                            maxHeight = Math.max(maxHeight, currentHt);
                            if (tl.textProps == null) {
                                // inline property
                                needBalancing = true;
                            } else {
                                // If previous font size is different than the current font
                                // size, balance them.
                                if ((pointSz > 0) && pointSz != tl.textProps.halfPoints) {
                                    needBalancing = true;
                                    tobeBalanced = true;
                                }
                            }
                        }
                    }
                    if ((tl.lBox != null) && (tl.lBox instanceof HorizontalInVerticalBox)) {
                        needBalancing = false;
                    }

                    if ((tl.inlineProps != null) && (tl.inlineProps instanceof EquationProperties)) {
                        needBalancing = false;
                    }
                    if (tl.textProps != null) {
                        pointSz = tl.textProps.halfPoints;
                    }
                    if ((i == 0) && (tl.inlineProps != null)) {
                        // If we have an inlineProps object on the
                        // first element of pageBodyText, we want
                        // to make the point size something impossibly
                        // large so that we can reset it and still
                        // balance another object on the same line.
                        if (!tl.inlineProps.isOverLay()) {
                            // MAX_VALUE never equals a real size, so the next text object is
                            // always treated as a size change. This lets a line that starts with
                            // an inline object still be balanced.
                            pointSz = Integer.MAX_VALUE;
                        }
                    }
                    // If we have any inlineProps, we want to balance the
                    // line, even if all printable characters are the same
                    // point size.
                    if (tl.textProps == null && tl.inlineProps != null) {
                        tobeBalanced = true;
                    }
                }
            } else if (lBox != null && lBox.getTextFlow().isVertical()) {
                if (tl.textProps == null) {
                    continue;
                }
                notPageBody = true;
                boolean noRotation = false;
                if (tl.textProps.getVertWGlyphRot() == 0) {
                    noRotation = true;
                }
                if (tl.text != null && !tl.text.equals("")) {
                    char ch = tl.text.charAt(0);
                    int unicode = (int) ch;
                    boolean specialChar = false;
                    if (unicode == 12540) {
                        // we need different height calculation for
                        // special characters in vertical writing
                        specialChar = true;
                    }
                    if (noRotation && textProps.getFixedPitch() == 0
                            && (Character.isDigit(ch) || TextProperties.isLatinAlphabet(ch) || isJapaneseKana(ch))) {
                        tobeBalanced = true;
                    }
                    if ((!noRotation) && (!specialChar)) {
                        if (tl.textProps != null) {
                            currentHt = tl.textProps.maxAscender + tl.textProps.maxDescender;
                        } else { // inline tl->height = ascent + descent
                            currentHt = tl.height();
                        }
                    } else {
                        // height for glyphs rotated 90 degrees
                        currentHt = tl.textProps.glyphWidthTwips(tl.text.charAt(0));
                    }

                    if ((tl.text != null) && tl.isNonPrintableSingleChar()) {
                        // This is a single character and it is a space character,
                        // so there is nothing printed. We don't want to balance
                        // this text even if it uses a different font size.
                    } else {
                        // A non-zero formatID stops the scan and turns balancing off for the whole
                        // line.
                        if (tl.textProps.formatID != 0) { // bullet in vertical box
                            needBalancing = false;
                            break;
                        }
                        if (maxHeight == -1) {
                            // Max height is only set once per line, each object set
                            // to the same number of Height Units (Hu).
                            maxHeight = Math.max(maxHeight, currentHt);
                        } else {
                            if (maxHeight != -1 && currentHt != maxHeight) {
                                if (currentHt > maxHeight) {
                                    maxHeight = currentHt;
                                }
                                needBalancing = true;
                            }
                        }
                        if ((tl.lBox != null) && (tl.lBox instanceof HorizontalInVerticalBox)) {
                            needBalancing = false;
                        }

                        if ((tl.lBox != null) && (tl.lBox instanceof TwoLinesBox)) {
                            needBalancing = false;
                        }

                        if ((tl.inlineProps != null) && (tl.inlineProps instanceof EquationProperties)) {
                            needBalancing = false;
                        }
                    }
                }
            }
        }
        // Multi line balance in vertical textbox
        if (notPageBody && !tobeBalanced) {
            needBalancing = false;
        }
        if (pageBodyText) {
            if (!tobeBalanced) {
                needBalancing = false;
            }
        }
        // maxHeight stays -1 when nothing printable was seen, so this guard skips lines with no
        // printable text.
        if (needBalancing && maxHeight > 0) {
            for (int i = 0; i < txtList.size(); i++) {
                currentHt = 0.0;
                TextLayout tl = (TextLayout) txtList.elementAt(i);
                double lineHt = Math.abs(tl.lineBottom - tl.lineTop);
                lineHt = maxHeight;
                Coords oldLineBot = null;
                boolean specialChar = false;
                if (tl.textProps != null) {
                    // Here text is assumed non-null whenever textProps is set. A null text would
                    // throw.
                    if (!tl.text.equals("")) { // handle blank
                        char ch = tl.text.charAt(0);
                        int unicode = (int) ch;
                        if (unicode == 12540) {
                            // we need different height calculation for
                            // special characters in vertical writing
                            specialChar = true;
                        }
                    }
                }
                if (tl.textProps != null) {
                    if ((notPageBody && tobeBalanced) || (pageBodyText && tobeBalanced)) {
                        if (tl.textProps.verticalWriting || specialChar) {
                            if (tl.text.equals("")) {
                                continue;
                            }
                            // special
                            // glyphs in
                            // vert.writing
                            currentHt = tl.textProps.glyphWidthTwips(tl.text.charAt(0));
                            oldLineBot = Coords.advance(tl.point, 0, 0, curTextFlow);
                        } else {
                            currentHt = tl.textProps.maxAscender + tl.textProps.maxDescender;
                            oldLineBot = Coords.advance(tl.point, 0, tl.maxLineDescender, curTextFlow);
                        }
                    } else {
                        currentHt = tl.textProps.maxAscender + tl.textProps.maxDescender;
                        oldLineBot = Coords.advance(tl.point, 0, tl.maxLineDescender, curTextFlow);
                    }
                } else {
                    currentHt = tl.height();
                    oldLineBot = Coords.advance(tl.point, 0, tl.maxLineDescender, curTextFlow);
                }
                if (currentHt != maxHeight) {
                    if (tl.inlineProps == null) {
                        // Each object is centred within the tallest height. For example, maxHeight
                        // 300 and currentHt 200 give an offset of 50. The offset sign flips for
                        // vertical flows whose lines do not advance right to left.
                        double offset = Math.abs((lineHt / 2) - (currentHt / 2));
                        if (curTextFlow.isVertical() && !curTextFlow.isLineFlowRightToLeft()) {
                            offset = -offset;
                        }
                        Coords newBot = Coords.advance(oldLineBot, 0, -offset, curTextFlow);
                        Coords newBasePos;
                        if ((notPageBody && tobeBalanced) || (pageBodyText && tobeBalanced)) {
                            if (tl.textProps.verticalWriting || specialChar) {
                                newBasePos = Coords.advance(newBot, 0, 0, curTextFlow);
                            } else {
                                newBasePos = Coords.advance(newBot, 0, -tl.textProps.maxDescender, curTextFlow);
                            }
                        } else {
                            newBasePos = Coords.advance(newBot, 0, -tl.textProps.maxDescender, curTextFlow);
                        }
                        tl.point.setLineAdvanceAxis(curTextFlow, newBasePos.lineAdvanceAxis(curTextFlow));
                    } else { // For InlineProps
                        // Inline objects are centred by moving to the middle of the line height
                        // and then back by half their own height.
                        Coords newBot = Coords.advance(oldLineBot, 0, -lineHt / 2, curTextFlow);
                        Coords newBasePos;
                        newBasePos = Coords.advance(newBot, 0, tl.inlineProps.height() / 2, curTextFlow);
                        tl.point.setLineAdvanceAxis(curTextFlow, newBasePos.lineAdvanceAxis(curTextFlow));
                    }
                }
            }
        }
    }

    /**
     * Negative spacing is proportional outside Word. In Word it is proportional only when the
     * current layout box asks for it.
     */
    boolean useProportionalSpacing(int space) {
        if (space < 0) {
            if (!ApplicationInfo.isWord()) {
                return true;
            }
            if (currentLayoutBox() != null && currentLayoutBox().useProprtionalSpacing()) {
                return true;
            }
        }
        return false;
    }

    static boolean isRightToLeft(TextFlow lTextFlow) {
        if (lTextFlow == TextFlow.TB_RTL) {
            return true;
        }
        return false;
    }

    /**
     * Every flow except BT_LTR counts as top to bottom, including null and horizontal flows.
     */
    static boolean isTopToBot(TextFlow textFlow) {
        if (textFlow == TextFlow.BT_LTR) {
            return false;
        }
        return true;
    }

    static boolean isBotToTop(TextFlow textFlow) {
        if (textFlow == TextFlow.BT_LTR) {
            return true;
        }
        return false;
    }

    // lineNumbering() - gets called while emitting each line. The line number objects are
    // created in the same order (as the assigned line no). So that the order of elements
    // inside this list is never disturbed and it need not be sorted later on.
    private void lineNumbering(TextLayout layout) {

        TextLayout lastLayout = null;

        boolean prevParaSecBreak = false;
        boolean colLineNum = true;
        // The default gap is one sixth of the left margin, since m - m / 1.2 = m / 6. A 1440-twip
        // margin gives 240. A positive lnDistFromText replaces it.
        double distFromText = page.getLeftMargin() - page.getLeftMargin() / 1.2;

        int countBy = page.lnTypeCountBy;

        int tSize = addLineNumbering.size();
        Coords paraPoint = layout.paragraph.getParaOrigin();

        // Lines in a second or later column are numbered only when the layout asks for section
        // line numbering.
        if ((layout.columnNumber >= 1) && (layout.addSectionLineNum == false)) {
            return;
        }

        if (page.lnDistFromText > 0) {
            distFromText = page.lnDistFromText;
        }

        if (tSize > 0) {
            lastLayout = (TextLayout) addLineNumbering.elementAt(tSize - 1);
            prevParaSecBreak = lastLayout.paragraph.endsWithSecBreak;
            // * endsWithSecBreak no longer means the Para is the last one in
            // the section. Used for Page-Body
            // * LineNumbering
            if (layout.paragraph.section.currentSection > lastLayout.paragraph.section.currentSection) {
                prevParaSecBreak = true;
            }

            // Do NOT count the line number if 2 consecutive paras belong to the
            // same section.
            if (layout.paragraph.section.currentSection == lastLayout.paragraph.section.currentSection) {
                prevParaSecBreak = false;
            }

            // Numbering restarts only on the first non-breaking paragraph after a section change,
            // and only when lineNumRestart is 1. A positive lineNumStartsAt then overrides the
            // reset to 1.
            if (layout.paragraph.section.sectionMark && prevParaSecBreak && !layout.paragraph.endsWithSecBreak
                    && page.lineNumRestart == 1) {
                if (lastLayout.paragraph.secBreakCode == 0 || layout.paragraph.section.breakCode == 0) {
                    addLineNo = 1;
                }

                // Find previous count
                if (countBy > 1) {
                    lastLayout.paragraph.section.currentSection = layout.paragraph.section.currentSection;
                }

                if (page.lineNumStartsAt > 0) {
                    // New Section, Set to (lineNumStartsAt + 1)
                    addLineNo = page.lineNumStartsAt + 1;
                }
            }
        }

        // Raises the counter to lineNumStartsAt + 1 before the first number. With lineNumStartsAt
        // 0 the counter keeps its start value of 1.
        if (tSize == 0 && page.lineNumStartsAt > 0 && addLineNo < page.lineNumStartsAt + 1) {
            // First line number
            addLineNo = (page.lineNumStartsAt + 1);
        }

        // A number is emitted only when the counter is a multiple of countBy. With countBy 5 and
        // the counter at 5, "5" is emitted and the counter moves to 6; at 6 no layout is made and
        // the counter only advances. countBy must not be zero or this modulo throws.
        if ((addLineNo) % countBy == 0) {
            if (layout.lineNumEmitted || (layout.lBox instanceof StoryBox)) {
                // Line Number already emitted;
                // OR
                // Ignore line numbers on textboxes under section setting
            } else if (layout.paragraph.suppressLineNumbers) {
            } else {
                // The number layout copies the position of the line it labels. Only x is moved
                // afterwards, to the left of the margin or column, so the number shares the line's
                // baseline.
                TextLayout lnLayout = new TextLayout(layout, layout.point, String.valueOf(addLineNo), false);

                if (lnLayout.textProps != null) {
                    lnLayout.textProps = setDefaultLineNumTextProps(lnLayout.textProps);
                    textProps.textFactorLineNumber(lnLayout.textProps);

                    lnLayout.textWidth = textProps.textWidth(lnLayout.text, false);
                    lnLayout.point.x = page.getLeftMargin() - (distFromText + lnLayout.textWidth);
                    if (layout.columnNumber == 1) {
                        lnLayout.point.x = (layout.paragraph.section.columnY - (distFromText + lnLayout.textWidth));
                    }
                    if (layout.columnNumber > 1) { // Multi Column
                        // Check for Columnseperation, Otherwise
                        // No. should be emitted over previous Column
                        if (page.columnSeparation > 0) { // Line numbers between columns
                            double colX = paraPoint.x + layout.paragraph.docLayout.boxXOffset;
                            lnLayout.point.x = colX - (distFromText + lnLayout.textWidth);
                        } else if (page.columnSeparation <= 0) {
                            colLineNum = false;
                        }
                    }

                    lnLayout.lineNo = addLineNo;
                    lnLayout.lineNumEmitted = true;

                    // With several columns and no column separation, colLineNum is false. The
                    // number is then not stored, but the counter still advances below.
                    if (colLineNum == true) {
                        // Inserting at tSize appends, so the list stays in line-number order and
                        // is never sorted.
                        addLineNumbering.insertElementAt(lnLayout, tSize);
                        if (emitter.outputDisabled()) {
                            emitSimpleText(lnLayout, false);
                        }
                    }
                    addLineNo++;
                }
            }
            // A suppressed paragraph at a count hit skips the increment inside the emit branch,
            // and this decrement then pulls the counter back by one.
            if (layout.paragraph.suppressLineNumbers && countBy > 1) {
                // When LineNumber object() is skipped() need to fix the numbering.
                addLineNo--;
            }
        } else {
            addLineNo++;
        }
    }

    /**
     * Line numbers use fixed formatting: 11 pt (22 half-points, 220 twips), black, not bold,
     * italic or underlined, with no space after. The caller's properties are copied, not changed.
     */
    private static TextProperties setDefaultLineNumTextProps(TextProperties textProps) {
        // work on a copy so the passed properties are not changed
        TextProperties tp = new TextProperties(textProps);
        tp.setRequestedTargetFontName("Times-New-Roman");
        tp.asianAlternateTargetFontName = "Times-New-Roman";
        tp.multiMaster = null;
        tp.halfPoints = 22;
        tp.pointSizeTwips = 220;
        tp.rgb = 0;
        tp.underline = 0;
        tp.bold = false;
        tp.italic = false;
        tp.spaceAfter = 0;
        return tp;
    }

	private float getBaseLineDistance(float lineHeight, TextLayout txtLayout, boolean highBox)
	{
		float baseLineHeight = lineHeight;
		boolean twoLinesBracket = false;

		if (txtLayout != null && txtLayout.textProps != null &&
				txtLayout.textProps.twoLinesInOne && (txtLayout.lBox == null || !txtLayout.lBox.isTwoLinesBox()))
		{
			twoLinesBracket = true;
		}

		boolean skipLineSpacing = false;
		if (txtLayout != null && txtLayout.lBox != null && txtLayout.lBox.isEquationBox())
		{
			EquationProperties equation = currentEquation();
			if (equation != null)
			{
				if (equation.isPhonetic())
				{
					if (page != null && (page.isVertical() || page.grid > 0))
					{
						skipLineSpacing = true;
					}

					if (equation.getParent() != null && txtLayout.textProps != null && txtLayout.textProps.isVerticalWriting())
					{
						LayoutBox tempox = equation.getParent();
						if (tempox.isTextBox())
						{
							skipLineSpacing = true;
						}
					}
				}
				if (equation.isCombined())
				{
					skipLineSpacing = true;
				}
			}
		}

		String fontName = null;
		if (txtLayout != null && txtLayout.textProps != null)
		{
			fontName = txtLayout.textProps.requestedTargetFontName;
		}

		// page is dereferenced here without the null check used further down.
		if ((highImage || highBox) && page.useLineGrid(currentLayoutBox(), paragraph))
		{
			baseLineHeight = page.gridLinePitch(baseLineHeight, baseLineHeight, maxLineDescender, 0, false, highBox, fontName);
		} else
		{
			if (highImage || highBox)
			{
				if (highBox)
				{
					setTopToBaseLineDistance(baseLineHeight);
				}

				float maxAsc = maxLineAscender;
				float maxDesc = maxLineDescender;
				float lGap = maxLineGap;
				float prevLineAdjust = prevMaxDescender + prevMaxLineGap;
				// On a paragraph's first line after a type-1 paragraph, that paragraph's last-line
				// adjustment replaces the previous descender plus gap.
				if (prevParagraph != null && paragraph.lineCount <= 0 && prevParagraph.lineSpacingType() == 1)
				{
					prevLineAdjust = prevParagraph.lastLineSpacingAdjustment(false, false);
				}
				baseLineHeight += prevLineAdjust;

				paragraph.lastLineHeight = (prevMaxDescender + maxLineAscender);

				// If no ascender is recorded yet, the text property maxima are used so type-1
				// spacing is not computed from zero.
				if (maxLineAscender == 0 && paragraph.lineSpacingType() == 1)
				{
					maxAsc = textProps.maxAscender;
					maxDesc = textProps.maxDescender;
				}
				if (paragraph.lineSpacingType() == 1)
				{
					paragraph.lastLineHeight = paragraph.computeSpacing(maxAsc + maxDesc + lGap + getLineTextEffectExtent(),
							maxAsc, maxDesc, lGap, getLineTextEffectExtent());
				}
				if (paragraph.lineSpacingType() == 3)
				{
					baseLineHeight = paragraph.currentLineSpacing(this, baseLineHeight, maxAsc, maxDesc, lGap,
							getLineTextEffectExtent(), true);
				}
			} else
			{
				baseLineHeight = advanceHeight(prevMaxDescender);
			}
		}

		// Paragraph line spacing runs only when no equation rule skipped it and there is no high
		// image. A high box gets it only when its own paragraph uses spacing type 3, which needs
		// txtLayout.paragraph to be non-null.
		if ((!skipLineSpacing) && (!highImage) && (!highBox || (highBox && txtLayout != null &&
				txtLayout.paragraph.lineSpacingType() == 3)))
		{
			baseLineHeight = paragraph.currentLineSpacing(this, baseLineHeight, maxLineAscender, maxLineDescender, maxLineGap,
					getLineTextEffectExtent(), true);
		}

		// Two-lines-in-one text outside a two-lines box is kept off the grid pitch, as are high
		// images and boxes.
		if ((!highImage) && (!twoLinesBracket) && (!highBox) && page != null)
		{
			baseLineHeight = page.gridLinePitch(baseLineHeight, maxLineAscender, maxLineDescender, maxLineGap, false, highBox, fontName);
		}

		if (txtLayout != null && txtLayout.textProps != null && txtLayout.textProps.phoneticGuide)
		{
			LayoutBox lBox = currentLayoutBox();
			if (!txtLayout.textProps.isRuby && lBox.isEquationBox())
			{
				EquationProperties eqProps = lBox.equationRef();
				double bAdjust = eqProps.adjustBaseline(baseLineHeight, txtLayout);
				if (page.isVertical())
				{
					// On vertical pages, the change in line gap from the previous line is carried
					// into the baseline.
					double lineGapdiff = prevMaxLineGap - maxLineGap;
					baseLineHeight += lineGapdiff;
				}
				baseLineHeight += bAdjust;
			} else
			{
				//In the case of 'widow' for lines, calculation of baseline is reset
				if (!page.isVertical() && paragraph.widowControl)
				{
					// With widow control on a horizontal page, this drops every adjustment above
					// and returns the caller's lineHeight.
					baseLineHeight = lineHeight;
				}
			}
		}
		return baseLineHeight;
	}

	private void setTextLineParams(float baseHeight, LineMetrics lMetrics, int iFirstLayout, Vector layoutList)
	{
		for (int i = iFirstLayout; i < layoutList.size(); i++)
		{
			TextLayout tLayout = (TextLayout) layoutList.elementAt(i);
			tLayout.baselineHeight = baseHeight;
			tLayout.topBottomHt = lMetrics.topBottomHt;
			tLayout.lineBottom = lMetrics.getLineBottom();
			tLayout.lineTop = lMetrics.getLineTop();
			tLayout.lineMaxTextWidth = lMetrics.getMaxLineWidth();
			// The layout carrying the line break still gets the metrics; everything after it
			// belongs to the next line.
			if (tLayout.lineBreak) break;
		}
	}

	private Coords scancurrentline(Vector sortedList, int lineno, int starind, TextLayout firstlayout)
	{
		// Start from the first layout's own extents, so a starind past the end still returns a
		// valid range.
		Coords rvalue = new Coords(firstlayout.lineTop, firstlayout.lineBottom);
		if (starind >= sortedList.size()) return rvalue;
		TextLayout layout;
		int paraID = -1;

		for (int i = starind; i < sortedList.size(); i++)
		{
			layout = (TextLayout) sortedList.elementAt(i);
			// Stop at the first layout on a different line; a line-1 layout also stops the scan
			// when its paragraph contentID differs from paraID, which starts at -1.
			if (layout.lineNo != lineno || (layout.lineNo == 1 && paraID != layout.paragraph.contentID)) break;
			// x gathers the smallest lineTop and y the largest lineBottom seen on this line.
			rvalue.x = Math.min(rvalue.x, layout.lineTop);
			rvalue.y = Math.max(rvalue.y, layout.lineBottom);
			paraID = layout.paragraph.contentID;
		}
		return rvalue;
	}

	/* Dump text layout vector to output API.
	 * returns true if the text overflows */
	public boolean dumpFittedText(Vector layoutList, double maxBottom, boolean enableVerticalOverflow, boolean emittedOnly, boolean addLineNum, double rotate, Coords point, double nonRotatedScaledWidth, double nonRotatedScaledHeight,DrawingProperties shapeDp) {
		int paraID = -1;
		int size = layoutList.size();
		int columnBreakNumber = -1;
		boolean overflow = false;
		boolean moveToPending = true; 				// assume "moveTo" required for each new text run
		boolean prevParaShaded = false;
		double x = 0, y = 0;
		int lineNo = 0;
		Vector columnBreakLayouts = null;
		TextLayout lastLayoutColumn = null;

		Vector inlinePropsTextList = null;
		double oldRotation = 0;
		boolean lineShadingDone = false;
		int layoutCountInLine = 0;
		
		TextLayout layout = null;
		Coords tempPoint = null;
		String styleText = null;

		double maxY = maxBottom;
		
		boolean lineBreak = false;
		Vector lineList = new Vector();
		
		Vector sortedList = new Vector();
		double startY = 0;
		// Horizontal page flow reorders the runs line by line before emitting; vertical flow keeps
		// the list order.
		if(page.getTextFlow().isHorizontal()){
			sortedList = sortTextLineByLine(layoutList,false,false, null, true);
		}else
			sortedList = layoutList;

		if(!emitter.outputDisabled()){
		}
		lastLayoutFitted = null;
		
		
		// Null entries still reach the end of the loop, so they are appended to lineList and clear
		// lastLayoutFitted.
		for( int i = 0; i < size; i++) {
			tempPoint = null;
			
			// maxY is reset for every run because the text-effects branch below narrows it to that
			// text's own bottom.
			maxY = maxBottom;
			layout = (TextLayout) sortedList.elementAt(i);
			Coords currentLineTopBottom = new Coords(0,0);
			if(layout != null)
				currentLineTopBottom = new Coords(layout.lineTop, layout.lineBottom);

			// get the top and bottom of the new line
			if((layout != null && layout.lineNo != lineNo))
				currentLineTopBottom = scancurrentline(sortedList,lineNo,i, layout);

			if(lastLayoutFitted != null)
				lastLineNo = lastLayoutFitted.lineNo;
			
			if(layout != null && layout.textProps != null)
				layout.textProps.setPrevTxtLayout(lastLayoutFitted);
			
			if(point != null)
				tempPoint = point.copy(); 
			double ymin = 0, ymax = 0;
			
			// For text effects or 3D text, ymin and ymax span the whole list, from the first run's
			// ascender to the last run's descender. A rotated shape replaces them with its rotated
			// bounds.
			if((layout != null && layout.textProps != null) && (checkForTextEffects(layout.textProps) || checkFor3DinText(layout, shapeDp))){
				TextLayout first = (TextLayout)layoutList.firstElement();
				TextLayout last = (TextLayout)layoutList.lastElement();
				ymin = first.point.y - first.maxLineAscender;
				ymax = last.point.y + last.maxLineDescender;

				if(shapeDp != null && rotate != 0 && tempPoint != null){					
					Coords lt = new Coords(0, 0);
					Coords rb = new Coords(0, 0);

					shapeDp.calcRotatedShapeBounds(lt, rb, true, true);
					ymin = lt.y;
					ymax = rb.y;
				}
				
				// With no point and no shape this is table text, so the run's own point and
				// ascender/descender (plus line gap) are used.
				if(tempPoint == null && shapeDp == null){  //To handle table Rotation.
					TextLayout tmp = layout;
					tempPoint = tmp.point.copy();
					if(tmp.textProps != null){
						ymin = tmp.point.y - tmp.textProps.maxAscender;
						ymax = tmp.point.y + tmp.textProps.maxDescender + tmp.textProps.lineGap;
					}
				}
				maxY = ymax;
				if(layout.textProps != null)
					layout.textProps.paintGlyphs = true;
				moveToPending = true;
			}
			
			if(layout != null) {	// we get NULL layouts occasionally from the layout
				if(layout.textProps != null){
					// The rotation is saved here and restored after the run is emitted, because
					// rotate is added to it at setRotation below.
					oldRotation = layout.textProps.getRotation();
					if(layout.textProps.commentPresent && !emitter.outputDisabled()){
						PageNumbering.addToPN(layout.text, page.pageCount+1);							
					}
				}
				if(emittedOnly && !layout.emitted)
					continue;
				if(layout.textProps != null) {
					if(layout.textProps.isSectionBreakChar())
						continue;				
				}
				// A column change is recorded only when the section draws a line between columns.
				// The previous column's last run and the new run become separator anchors.
				if(layout.columnNumber > 0 && columnBreakNumber != layout.columnNumber && layout.paragraph.section.lineBetween){
					if(columnBreakLayouts == null)
						columnBreakLayouts = new Vector();
					if(lastLayoutColumn != null){
						columnBreakLayouts.addElement(lastLayoutColumn);
					}
					if(layout.paragraph.section.lineCount > 1){
						columnBreakLayouts.addElement(layout);
						columnBreakNumber = layout.columnNumber;
					}
				}
				if(layout.paragraph.contentID != paraID) {	// if new paragraph in flow
					// On a paragraph change the previous element decides whether the old paragraph
					// was shaded, where a background or foreground of -1 means unset. Its
					// collected style text is flushed to page numbering.
					if(paraID != -1 && i >0){    // track shading and style of the previous paragraph
						lastLayoutFitted = (TextLayout) sortedList.elementAt(i-1);
						if((lastLayoutFitted.paragraph.backgroundColor == -1) && (lastLayoutFitted.paragraph.foregroundColor == -1))
							prevParaShaded = false;
						else
							prevParaShaded = true;
						if(styleText != null){
							PageNumbering.addPageStyle(lastLayoutFitted.paragraph.style,styleText, page.sectionPageNum);
							styleText = null;
						}
					}
					
					if(layout.paragraph.drawsBorder && !layout.paragraph.isHidden) {
						boolean addRemoveStoryBox = false;
						int aSize = -1;
						if(layout.lBox!=null && layout.lBox.isStoryBox()){
							aSize = activeAppend(layout.lBox);
							addRemoveStoryBox = true;
						}
						layout.paragraph.drawParaBorder(this);	// draw paragraph border, if any
						// The story box is removed only when activeAppend reported a positive
						// size, which keeps append and remove paired.
						if(addRemoveStoryBox && aSize > 0)
							activeRemove();
					}
				}				
				lineBreakX = false;
				// mark line breaks
				boolean newLine = layout.lineNo != lineNo || layout.lineNo == 1 && paraID != layout.paragraph.contentID;
				layout.fnewLine = newLine;
				// A run whose line number does not pass the last fitted line, within the same
				// paragraph, is not marked as a new line.
				if(lastLineNo >= layout.lineNo && (paraID == layout.paragraph.contentID|| paraID == -1))
					layout.fnewLine = false;				

				// Inside a two-lines box the next line continues the same visual line.
				if(layout.lBox != null && layout.lBox.isTwoLinesBox() && (layout.lineNo == lineNo+1)){
					layout.fnewLine = false; 				
				}
				boolean lBoxTxtRotated = rotate > 0.0 || layout.lBox != null && layout.lBox.textRotation() > 0.0;
				if(layout.textProps != null && (layout.textProps.getTextFlow().isVertical()) && page.getTextFlow().isHorizontal()){
					if(layout.point.x != x && !layout.moveTo) {
						if(!moveToPending) moveToPending = true;    // provoke "moveTo()" but only for vertical text in horizontal flow
					}
					if((newLine || lBoxTxtRotated) && layout.point.x != x){
						lineBreakX = true;
						lineShadingDone = false;
						layoutCountInLine = 0;
					}
				} else {	// default for horizontal flow
					
					boolean ignore = dumpInlineEquation;
					if(!ignore && layout.inlineProps instanceof EquationProperties){
						EquationProperties eq = (EquationProperties)layout.inlineProps;
						double eqMinY = eq.minimumY();
						double eqMaxY = eq.maximumY();
						
						// An inline equation whose vertical extent covers the current y does not
						// force a moveTo or a line break.
						if(eqMinY <= y && eqMaxY >= y)
							ignore = true;
					}
					
					if(layout.point.y != y && !layout.moveTo) {
						if(!moveToPending && !ignore) moveToPending =  true;    // provoke "moveTo()" if point has changed
					}
					
					if((newLine || lBoxTxtRotated) && !ignore && layout.point.y != y && !ignore) {
						lineBreakX = true;
						lineShadingDone = false;
						layoutCountInLine = 0;
						if(page.lineNumbering && addLineNum){
							lineNumbering(layout);
						}
					}
				}
				
				
				paraID = layout.paragraph.contentID;  //  track contentID
				if(layout.textProps != null) {  //  track the style
					if(layout.paragraph.style != null){
						if(styleText == null)
							styleText = layout.text;
						else
							styleText += layout.text;
					}
					layout.textProps.setRotation(layout.textProps.getRotation() + rotate);
				  	// An empty run only draws its box decoration or line-end signal. It then
				  	// updates the tracked position and skips the rest of the loop body, including
				  	// the lineList update.
				  	if(layout.text != null && layout.text.length() == 0){  // empty text run
		 				if(layout.lBox != null && (layout.lBox.isTwoLinesBox())){
		 					TwoLinesBox tlBox = (TwoLinesBox)layout.lBox; 
		 					if(maxLayout != null){
		 						tlBox.twoLines.currentMaxLineTop = currentLineTopBottom.x;
		 						tlBox.twoLines.currentMaxLineBottom = currentLineTopBottom.y;
		 					}
		 					tlBox.twoLines.draw(tlBox, rotate);
		 				}else if(layout.lBox != null && layout.lBox.isHorInVertBox()){
		 					TextLayout textEfflayout = layout.lBox.getTextLayoutForTextEffects();
		 					if(textEfflayout != null && textEfflayout.textProps != null && (!emitter.outputDisabled())){
		 						Shading shading = new Shading();
								shading.drawShading(emitter, 
						        		layout.lBox.origin().x,
						        		layout.lineTop,
						        		layout.lBox.getTextAxisSpan(),
						        		layout.topBottomHt,
						        		textEfflayout.textProps.backgroundColor, 65536, 
						        		textEfflayout.textProps.foregroundColor, 65536, 
						        		textEfflayout.textProps.shadingPattern, 0);
		 					}
		 					HorizontalInVerticalBox hvBox = (HorizontalInVerticalBox)layout.lBox; 
		 					hvBox.horinVert.draw(hvBox);
		 					if(textEfflayout != null && textEfflayout.textProps != null && (textEfflayout.textProps.underline > 0) && (!emitter.outputDisabled())){
		 						textEfflayout.textProps.drawBoxUnderline(textEfflayout, layout.lBox, layout);
		 					}
		 				}else if(layout.textProps!=null && (!emitter.outputDisabled())&&lineBreakX) {
		 					layout.textProps.LineOut(this, layout, prevParaShaded, true, lineList,true);
		 				}
						layout.printed = true;
						x = layout.point.x;                 // return previous x and y positions
						y = layout.point.y; 
						lastLayoutFitted = layout;
						lineNo = layout.lineNo;
						continue;
					}
					maxLineGap = layout.maxLineGap;
					maxLineAscender = layout.maxLineAscender;
					maxLineDescender = layout.maxLineDescender;
					
					// Hard line breaks emit nothing but the line-end signal when a line break is
					// pending.
					if(layout.hardLineBreak()) {
						layout.printed = true;
						if(layout.textProps != null && (!emitter.outputDisabled()) && lineBreakX )    // provide line-end signaling for font replacement
							layout.textProps.LineOut(this, layout, prevParaShaded, true, lineList,true);
						continue;
					}
				}
				boolean imgOverflow = false;
				double startVal = layout.point.y;
				
				// Only runs below maxY are examined. Inline objects get a 400 margin before they
				// are flagged as overflowing images. For text, overflow is set unless the text top
				// sits at least 160 above maxY. Example: with maxY 14000, startVal 14100 and
				// ascender 200, the top is 13900, which is not below 13840, so overflow is set.
				if(!enableVerticalOverflow && startVal > maxY) {  // do not jump to bottom any inline elements
					if(layout.inlineProps != null){
						int fudge = 400;
						if((layout.point.y) > (maxY+fudge))
							imgOverflow = true;
					}
					else{
						if (ApplicationInfo.isExcel() && layout.lBox != null){
							//Partial data would otherwise be moved to the bottom of the page instead of being 
							//clipped; only text boxes that are not of shape type 1 overflow here.
							double minY = layout.lineTop;
							if (layout.lBox.isTextBox()){
								DrawItemBox dBox = (DrawItemBox )layout.lBox;
								if ((minY < maxY) && (layout.point.y > maxY)){
									if(dBox.itemBox.drawProps.shapeType != 1)
										overflow = true;
								}
							}
						}
						else{
							int fudge = 160;	// move to a new page only if the text top is not within the fudge above the bottom
							if(!(layout.textProps != null && (startVal - layout.textProps.maxAscender) < (maxY - fudge)))
								overflow = true;
						}
						
						// Once overflow is set on a horizontal page, runs that do not flow
						// vertically are skipped rather than emitted. On a vertical page they are
						// still emitted.
						if(!overflow || page.getTextFlow().isVertical())
							;// only do this once; else don't emit (return overflow)
						else if((layout.textProps == null) || !layout.textProps.getTextFlow().isVertical())
							continue;
					}
				}
				
				if(lineBreakX) {  // provide line-end signaling for hyphenation
					if(!emitter.outputDisabled())  {
						boolean skip = false;
						// After an inline equation, the line-end signal is sent for the previous
						// run instead of the current one.
						if(lastLayoutFitted != null && lastLayoutFitted.inlineProps != null && lastLayoutFitted.inlineProps instanceof EquationProperties){
							skip = true;
						}
						if(layout.textProps != null && !skip)
							layout.textProps.LineOut(this, layout, prevParaShaded, false, lineList,true);
						else if(lastLayoutFitted != null && lastLayoutFitted.textProps !=null && (!emitter.outputDisabled())){    
							lastLayoutFitted.fnewLine = false;
							lastLayoutFitted.textProps.LineOut(this,lastLayoutFitted,prevParaShaded,false,lineList,true);
						}
					}
					if(!layout.moveTo) {
						if(!moveToPending) moveToPending = true;    // provoke "moveTo()" if new line has begun
					}
				}
				x = layout.point.x;           // track previous x and y positions
				y = layout.point.y;
				lineNo = layout.lineNo;

				double paraWidth = 0;
				double shadeLineHeight = 0;
				if(maxLayout != null && maxLayout.paragraph != null){
					shadeLineHeight = maxLayout.baselineHeight;
				}


				startY = layout.lineTop;
				double shadeHeight = layout.topBottomHt;
				// A null-text run following an unprinted multi-line max layout has its shading
				// extended upward by one line height. Phonetic inline objects are excluded.
				if(layout.text == null && maxLayout != null && maxLayout.lineNo > 1 && !maxLayout.printed){
					if(shadeLineHeight == 0)
						shadeLineHeight = maxLayout.maxLineAscender + maxLayout.maxLineDescender + maxLayout.maxLineGap;
					if(!(layout.inlineProps != null && layout.inlineProps.isPhonetic())){
						startY -= shadeLineHeight;
						shadeHeight = layout.topBottomHt + shadeLineHeight;
					}
				}

				if(layout.inlineProps != null)  {
					if(layout.inlineProps instanceof EquationProperties)
						dumpInlineEquation = true;
					// for inline objects we fill the layout, then dump the object
					if((maxLayout != null && layout != null && layout.hasInlineImage) && (!layout.paragraph.isParaShaded) && (layout.paragraph.backgroundColor != -1)){
						double shiftX = 0;
						paraWidth =  layout.paragraph.lineShadingWidth(layout);
						if(layout.paragraph.borders.getWidth(1) != -1.0)
							shiftX += layout.paragraph.borders.getPatternWidthTwips(1)/2.0;
						// Paragraph shading behind an inline image is drawn once, and only when it
						// is the first item on the line.
						if(!lineShadingDone && layoutCountInLine == 0){
							Shading shading = new Shading();
							shading.drawShading(emitter, 
									layout.paragraph.startPoint.x + shiftX,
					            	startY,
					            	paraWidth,
					            	shadeHeight,
					            	layout.paragraph.backgroundColor, 65536, 
					            	layout.paragraph.foregroundColor, 65536, 
					            	layout.paragraph.shadingPattern, 0);
						}
						TextProperties.setShadingEndX(layout.width(), layout,false, this);
						lineShadingDone = true;
					}
					// textList points at the layout list while the inline object is dumped and is
					// restored afterwards.
					inlinePropsTextList = textList;
					textList = layoutList;
					double xPos = x;
					double yPos = y;
					layout.inlineProps.dumpInlineObject(xPos, yPos, imgOverflow, maxY, this, layout);
					
					TextLayout inlineTextL = layout.inlineProps.getInlineTextLayout();
					if(layout.inlineProps.drawCharacterBorder() && (!emitter.outputDisabled()) && inlineTextL != null) {
						inlineTextL.lastWithTextBorder = layout.lastWithTextBorder;
						TextProperties.handleTextBorder(inlineTextL, this, TextProperties.getDrawingTextBorder(), false);
						TextProperties.setDrawingTextBorder(true);
					}
					
					if(layout.inlineProps.drawUnderLine() && (!emitter.outputDisabled()) && inlineTextL != null && inlineTextL.textProps != null){
						inlineTextL.textProps.drawInlineObjectUnderLine(inlineTextL);        
					}
					textList = inlinePropsTextList;
					// After an inline object the next text run must reposition explicitly.
					moveToPending = true;
					layoutCountInLine++;
					if(layout.inlineProps instanceof EquationProperties)
						dumpInlineEquation = false;
					
					Log.logPrintf(3, "Dump fitted inline object (%.3f,%.3f) ",xPos, yPos);
					Log.logPrintf(3, "width=%d height=%d\n", layout.inlineProps.width(), layout.inlineProps.height());
			    } else if(layout.textProps != null)  {
					// text might be discarded if we have a INLINE object. We can omit the space char, but not merged kerns!
			    	if((layout.text != null && layout.text.length() >0))
			    		layoutCountInLine++;
				    Coords balancePt = null;
			    	if(!emitter.outputDisabled() && layout.isBalanceVertWLine()){
			    		balancePt = getBalancedPosition(layout);
			    	}
			    	layout.adjustPosForJapSoundMark(this);
			    	double xPos = layout.point.x;
			    	double yPos = layout.point.y;
					
					// The emitter takes either float coordinates or rounded ones, depending on
					// DOSettings.emitterFloat.
					if(moveToPending ||	moveTo || layout.moveTo || balancePt != null) {
						if(DOSettings.emitterFloat)
							emitter.moveTo(xPos, yPos);
						else
							emitter.moveTo(ZMath.round(xPos), ZMath.round(yPos), false);
						moveToPending = false;
					}
					
					
					if(!emitter.outputDisabled()) // for next line info
					{
						boolean simpleText = false;
						// This second moveTo, with flag 1, carries next-line position information
						// and is issued whenever output is enabled.
						emitter.moveTo(ZMath.round(xPos), ZMath.round(yPos),1);
						sortedListFitted = sortedList;
						// Warped preset text is emitted only from the first sorted run; runs with
						// no warp (-1) are always emitted.
						if(layout.textProps.prstTextWarpType != -1 && i==0){
							simpleText = emitSimpleOrComplexText(layout, prevParaShaded, tempPoint, ymin, ymax,nonRotatedScaledWidth, nonRotatedScaledHeight, shapeDp);
						}
						else if(layout.textProps.prstTextWarpType == -1)
						{
							simpleText = emitSimpleOrComplexText(layout, prevParaShaded, tempPoint, ymin, ymax,nonRotatedScaledWidth, nonRotatedScaledHeight, shapeDp); 
						}
						// Text not emitted as simple text leaves the current position uncertain,
						// so the next run moves again.
						if(!simpleText)
							moveToPending = true;
					}
					
					if((layout.textProps.bookMarkName != null)  && (layout.textProps.formatID == 0)){
						// TOC page entry
						PageNumbering.updateTableOFContent(layout.textProps.bookMarkName,page.sectionPageNum);
					}
					Log.logPrintf(3, "Dump fitted text (%.3f,%.3f) ID = %d|",xPos, yPos, layout.textProps.contentID);
					Log.logPrintfUnicode(3, layout.text);
					Log.logPrintfUnicode(3,"|");
					Log.logPrintf(3, "%s\n", layout.text);
			    }
			    layout.printed = true;
			    if(layout.columnNumber > 0)
			    	lastLayoutColumn = layout;
			}
			
			lastLayoutFitted = layout;

			// On a line break lineList is restarted so it holds only runs from the current line.
			if(!lineBreakX){
				lineList.addElement(layout);	
			}else{
				lineList.removeAllElements();
				lineList.addElement(layout);	
			}
			
			if(layout != null && layout.textProps != null)
				layout.textProps.setRotation(oldRotation);
		}
		
		// The last run gets one final line-end signal that closes the column. Rotation is applied
		// for that call and restored after it.
		if(layout != null && layout.textProps != null) {
			oldRotation = layout.textProps.getRotation();
			layout.textProps.setRotation(layout.textProps.getRotation() + rotate);  
		}

		if(layout != null && layout.textProps != null && (!emitter.outputDisabled()) )    // for next line info
			layout.textProps.LineOut(this, layout, prevParaShaded, false, lineList,false);    // for last line in column
		
		if(layout != null && styleText != null)
			PageNumbering.addPageStyle(layout.paragraph.style,styleText, page.sectionPageNum);
		
		if(lastLayoutColumn != null && lastLayoutColumn.columnNumber > 0 && columnBreakLayouts != null && lastLayoutColumn.paragraph.section.lineBetween){
			columnBreakLayouts.addElement(lastLayoutColumn);
			// Separators are drawn only when more than two anchors exist, which needs at least one
			// column change.
			if(columnBreakLayouts.size()> 2)
				page.drawColumnSeparators(this,columnBreakLayouts);
		}
		if(layout != null && layout.textProps != null)
			layout.textProps.setRotation(oldRotation);
		
		return overflow;
	}	// dumpFittedText()


	/*computes the balance position for a text.*/
	Coords getBalancedPosition(TextLayout layout){
		double width = layout.width();
		boolean lBoxTxtFlow =(layout.textProps != null && layout.textProps.getTextFlow().isVertical()) && page.getTextFlow().isHorizontal();
		if(layout.inlineProps != null){
			lBoxTxtFlow = layout.lBox != null && (!layout.lBox.getTextFlow().isHorizontal());
		}
		Coords bPoint = null;

		if(layout.lBox != null && layout.lBox.isEquationBox() && layout.lBox.isInline()){
			return null;
		}

		if(lBoxTxtFlow){
			double x;
			bPoint = new Coords(layout.point.x, layout.point.y);
			x =  layout.point.x + layout.maxLineAscender/2.0F;
			x -= width/2.0;
			bPoint.x = x;
			// This also moves the run's own point, not just the returned copy, and the returned
			// value is the position before the move.
			layout.point.x = x;
		}
		return bPoint;
	}

    /**
     * Lays out and emits one line from layoutList and returns its height. It returns 0 for a null
     * list, and returns -1 unchanged when lineBreak signals it. Per-line state such as compression
     * and the Latin run start is reset before returning.
     */
    public double dumpText(Vector layoutList, boolean hasHardPageBreak)
    {
        if (layoutList == null)
        {
          return 0.0;
        }
        int listSize;
        short i;
        float lineHeight;
        short eCount;
        short equationCount;
        boolean moveToPending;

        LayoutBox lBox;
        boolean eSuppress;
        boolean skip, listSpacingRequired, stackedText, lineHashorInVertBox, lineHasTwoLinesBox, allhorInVert;
        TextLayout highSymFont;
        Vector changeList;

        TextFlow lTxtFlow,textFlow;
        textFlow = TextFlow.HOR_LTR;
        listSize = layoutList.size();
        double lastCharGridAdjust;

        if (currentLayoutBox() instanceof TableCellBox)
        {
            TableCellBox frameCell = (TableCellBox) currentLayoutBox();
            frameCell.cell.setFrameWidth(true);
        }

        // Character Grid - chars to their respective cells
        short state = this.state;
        DocumentState docState = this.docState;
        // Characters are snapped to the grid only in state 7 or on a hard page break, and only
        // when the page says this box and paragraph snap to the grid.
        if ((state == 7 || hasHardPageBreak) &&
             page.snapToGrid(currentLayoutBox(), paragraph, null))
        {
            lastCharGridAdjust = charGridAdjust(page.getCurrentPoint(), 0);
            if (lastCharGridAdjust > 0)
            {
                updateTextWidthForGrid(lastCharGridAdjust);
            }
            page.snapCharsToTheGrid(this,layoutList, false);
        }

        processSoftHyphen(layoutList);

        lineHeight = processLine(layoutList,true,hasHardPageBreak);

        // eCount counts every layout handled in the loop, including inline objects. equationCount
        // counts only EquationProperties objects. Their comparison near the end decides whether
        // the line is rebalanced.
        i = eCount = equationCount = 0;
        double maxAscender = 0.0;
        float maxLGap = 0.0f;
        float maxDescender = 0.0f;
        moveToPending = true;

        lBox = currentLayoutBox();
        eSuppress = emitter.outputDisabled();

        skip = (listSpacingRequired = false);
        changeList = null;
        lineHashorInVertBox = lineHasTwoLinesBox = false;
        allhorInVert = true;

        highSymFont = null;

        if (lBox != null)
        {
            textFlow = lBox.getTextFlow();
        }
        newColumn = false;
        if (listSize > 0)
        {
            // A -1 from lineBreak is passed straight back to the caller, so nothing is emitted for
            // this line.
            if ((lineHeight = lineBreak(lineHeight,layoutList)) == -1)
            {
                return lineHeight;
            }

            // The line is processed again when it moved to a new column and the paragraph is
            // justified.
            if (newColumn && paragraph.justification > 0)
            {
                processLine(layoutList, true,false);
            }
        }
        listSpacingRequired = paragraph.listSpacing(page);

        FootnoteProperties fProps;
        // fProps keeps the current footnote properties only when no footnote box is open.
        if ((fProps = FootnoteProperties.getCurrent()) != null && currentFootnoteBox() != null)
        {
            fProps = null;
        }
        // Lines emitted with individual coords, while maintaining
        // local changes to current point for fonts.
        for (i = 0; i < layoutList.size(); i++)
        {
            TextLayout layout = (TextLayout) layoutList.elementAt(i);
            // Layouts already marked emitted are skipped, so processing the same list again does
            // not emit them twice.
            if (layout.emitted)
            {
                continue;
            }

            if (changeList == null)
            {
                changeList = new Vector();
            }
            changeList.addElement(layout);

            if (layout.inlineProps != null)
            {
                int x = layout.point.roundToIntX();
                int y = layout.point.roundToIntY();
                double maxX = page.currentRightMargin(this);
                // skip emit inline object which causes line to wrap, to prevent it emitted again in the next line layout process.
                if (equationCount > 0 && x + layout.inlineProps.width() > maxX && layoutList.size() > 1 &&
                    i == layoutList.size() - 1 && layout.inlineProps instanceof BoxProperties)
                {
                    Log.logPrintf(3, "skip emit inline object, causing line break\n");
                    continue;
                }

                layout.inlineProps.dumpInlineObject(x, y, false, 0,this,layout);

                // After an inline object the text position is no longer known, so the next text
                // run must issue its own moveTo.
                moveToPending = true;
                float lX = x;

                if (layout.inlineProps instanceof EquationProperties)
                {
                  equationCount++;
                }

                // For a high image the box's own descender and line gap widen the maxima.
                // Otherwise the layout's line values replace them.
                if (highImage)
                {
                   maxDescender = Math.max(maxDescender, layout.inlineProps.maxDescender());   // if high image use max height and maxDescent of box
                   maxLineGap = Math.max(maxLineGap, layout.inlineProps.maxLineGap());
                }
                else
                {
                   maxDescender = layout.maxLineDescender;
                   maxLineGap = layout.maxLineGap;
                }

                Log.logPrintf(3, "Emit inline object (%.3f,%.3f) ", lX, layout.point.y);
                Log.logPrintf(3, "width=%d height=%d\n", layout.inlineProps.width(), layout.inlineProps.height());
            }
            else if (layout.lBox != null && layout.lBox instanceof HorizontalInVerticalBox)
            {
                lineHashorInVertBox = true;
                if (eSuppress && layout.textProps != null)
                {
                    this.textOut(layout.text, layout.textProps, false, 0);    // output rotated text only if we need to figure out where to emit vert text
                }
            }
            else
            {
                allhorInVert = false;

                if (layout.textProps != null)
                {
                    if (ApplicationInfo.isWord() && !listSpacingRequired && layout.isMiddleDot(this) && eCount == 0)
                    {
                        if (highSymFont == null)
                        {
                            highSymFont = layout;
                        }
                    }
                    // A moveTo is sent only for the first text run after a position change, or
                    // when the layout asks for one. Runs that follow continue from the emitter's
                    // current point.
                    if (moveToPending || layout.moveTo)
                    {
                        if (!layout.hardLineBreak())  // not needed when last text to emit is a hard line break
                        {
                            if (DOSettings.emitterFloat)
                            {
                                emitter.moveTo(layout.point.x, layout.point.y);
                            }
                            else
                            {
                                emitter.moveTo(layout.point.roundToIntX(), layout.point.roundToIntY(), false);
                            }
                            moveToPending = false;
                        }
                    }

                    if (!emitter.outputDisabled())
                    {
                        Log.logPrintf(3, "Emit text (%.3f,%.3f):",layout.point.x,layout.point.y);
                        Log.logPrintf(3, "%s\n",layout.text);
                    }
                    // A bullet that is the first layout of the line sets skip, so its descender
                    // does not enlarge the line.
                    if (eCount == 0 && layout.textProps.isBullet && listSpacingRequired)
                    {
                        skip = true;
                    }

                    //apply this rule if it's a Middle Dot and there are no other symbols (like numbers) before
                    if (eCount == 0 && ApplicationInfo.isWord() && layout.isMiddleDot(this) && !listSpacingRequired)
                    {
                        skip = true;
                    }

                    // The descender exclusion set by skip lasts for this one text layout only,
                    // because skip is reset just below.
                    if (layout.process(layoutList,this,false))         // text placement computed here.
                    {
                        maxPointSize = Math.max(maxPointSize, layout.textProps.pointSizeTwips);
                        if (!layout.textProps.excludeLineSpacing)
                        {
                            int position = layout.textProps.getPosition();
                            int raisedBy = 0, loweredBy = 0;

                            // A nonzero position shifts the run vertically. For example, position
                            // -40 adds 40 to the descender, and position 40 adds 40 to the
                            // ascender.
                            if (position < 0)
                            {
                                loweredBy = -position;
                            }
                            else if (position > 0)
                            {
                                raisedBy = position;
                            }

                            maxLGap = Math.max(maxLGap, layout.textProps.lineGap);
                            maxAscender = Math.max(maxAscender, layout.textProps.maxAscender + raisedBy);
                            if (!skip)
                            {
                                maxDescender =
                                   Math.max(maxDescender, layout.textProps.maxDescender + loweredBy);
                            }
                        }
                        if (eSuppress)
                        {
                            this.textOut(layout.text, layout.textProps, false, 0);    // output rotated text only if we need to figure out where to emit vert text
                        }
                    }
                    else if (layout.spacesOnly() && eSuppress)  // still emit white space
                    {
                        this.textOut(layout.text, layout.textProps, false, 0);
                    }
                    skip = false;
                }

                if (layout.lBox != null && layout.lBox.isTwoLinesBox())
                {
                  lineHasTwoLinesBox = true;
                }
            }

            eCount++;
            layout.emitted = true;

            // The loop stops on a layout that ends the line, and i is left pointing at it.
            if (layout.lineBreak)
            {
                break;
            }
        }

        // On a line that mixes horizontal-in-vertical boxes with other layouts, the descender is
        // dropped.
        if (!allhorInVert && lineHashorInVertBox)
        {
            maxDescender = 0;
        }

        // In Word, if a leading middle dot is taller than ascender plus gap plus descender, its
        // own descender is used instead.
        if (highSymFont != null && ApplicationInfo.isWord() && highSymFont.textProps.height() > maxAscender + maxLGap +
            maxDescender)
        {
            maxDescender = highSymFont.textProps.maxDescender;
        }

        stackedText = stackedTextInProgress();

        // The previous-line metrics are updated only when at least one layout was handled.
        if (eCount > 0)
        {
            previousLineHeight = lineHeight;
            prevMaxDescender = setPrevMaxDescender(maxDescender);
            prevMaxPointSize = maxPointSize;
            prevMaxLineGap = maxLineGap;

            // If the loop ran to the end without a break, i equals the size, so it steps back to
            // the last element.
            if (i == layoutList.size())
            {
                i--;
            }
            TextLayout layout = (TextLayout)layoutList.elementAt(i);

            if (textFlow.isVertical())
            {
                // For vertical flow saveX follows the last layout. For stacked text that does not
                // flow right to left, saveX also advances by the line height.
                page.saveX = layout.point.x;       // make emitter and layout agree on saveX
                if (stackedText && !textFlow.isLineFlowRightToLeft())
                {
                    page.saveX += lineHeight;
                }
            }
            else
            {
                page.saveY = layout.point.y;
                if (layout.textProps != null && layout.textProps.getPosition() != 0)
                {
                   page.saveY += layout.textProps.getPosition();
                }
                if (highImage)
                {
                    // For a high image, saveY is taken from the paragraph's last line baseline
                    // instead of the text point.
                    page.saveY = layout.paragraph.lastLineMetrics.getBaselinePos();
                }
            }
        }

        if (lineHeight != 0)
        {
            page.updateLineCounts(this);
        }

        lTxtFlow = TextFlow.HOR_LTR;
        if(currentLayoutBox()!= null)
        {
            lTxtFlow = currentLayoutBox().getTextFlow();
        }

        verticalWritingPosAdjust(changeList,lTxtFlow,lineHeight,lineHasTwoLinesBox);
        if (currentTextFlow(true).isVertical() && !lineHashorInVertBox)
        {
           balanceVerticalWLine(changeList,lTxtFlow,lineHeight);
        }
        if (lineHashorInVertBox && !allhorInVert && horInVertList != null)
        {
            balanceHorInVert(this, changeList);
        }

        // The line is rebalanced only when it mixes equations with other content. A line of
        // equations alone is left as it is.
        if (equationCount != 0 && equationCount != eCount)
        {
            paragraph.balanceLine(equationCount, changeList);
        }

        asianCompressionAdjust = 0.0f;
        undoCompression = false;
        setLatinRunStartParams(null);

        // If Math was moved, move current point also
        if (paragraph != null && paragraph.lastLineMetrics != null)
        {
            // Any vertical adjustment recorded for equations is added, so the current point moves
            // with them.
            lineHeight += paragraph.lastLineMetrics.getMetaEqVertAdjust();
        }
        return lineHeight;
    }



/*
 ------------------------------------------------------
 *  get the size of the line and adjust each word to
 *  appropriate height and vertical offset
 ------------------------------------------------------
 */

    void balanceHorInVert(DocLayout doc, Vector<TextLayout> currentList)
    {
        int size;
        size = doc.horInVertList.size();
        double maxSpan = 0.0f;
        HorizontalInVerticalBox maxBox = null;

        for (int i = 0; i< size;i++)
        {
            LayoutBox lBox = doc.horInVertList.elementAt(i);
            HorizontalInVerticalBox hvBox = (HorizontalInVerticalBox) lBox;

            if(maxSpan < hvBox.width())
            {
                maxSpan = hvBox.width();
                maxBox = hvBox;
            }
        }

      if (maxBox != null && maxBox.textList() != null && maxBox.textList().size() > 0)
        {
            TextLayout tMax = (TextLayout) maxBox.textList().elementAt(maxBox.textList().size()-1);
            // When the widest box's last layout has text, topLineAdjust becomes the width of its
            // last glyph. Otherwise the whole text width is used.
            double lineTop = 0,topLineAdjust = tMax.textWidth, lineHeight = 0;

            if (tMax.text != null)
            {
                char ch = tMax.text.charAt(tMax.text.length()-1) ;
                topLineAdjust = tMax.textProps.glyphWidthTwips(ch);
            }

            // For top-to-bottom flow the line is measured along x from the previous line's height
            // plus descender plus gap. Otherwise it is measured along y from the paragraph's
            // top-to-bottom height.
            if (maxBox.horinVert.parentBox != null && maxBox.horinVert.parentBox.getTextFlow().isTxtFlowTopToBot(false))
            {
                lineTop = maxBox.horinVert.origin.x - topLineAdjust;
                lineHeight = previousLineHeight+prevMaxDescender + prevMaxLineGap;
            }
            else
            {
                lineTop = maxBox.horinVert.origin.y;
                lineHeight = paragraph.lastLineMetrics.topBottomHt;
            }
            size = currentList.size();
            // A value of -1 means no plain layout has been placed yet. A box that comes before any
            // plain layout keeps its own axis position.
            double lineAxisPos = -1;

            for (int i = 0;  i < size; i ++)
            {
                TextLayout layout = currentList.get(i);

                if (layout.lBox != null && layout.lBox.isHorInVertBox())
                {
                    LayoutBox lBox = layout.lBox;
                    HorizontalInVerticalBox hvBox = (HorizontalInVerticalBox) lBox;
                    int listsize = hvBox.textList().size();

                    if (lineAxisPos != -1)
                    {
                        if (maxBox.horinVert.parentBox != null && maxBox.horinVert.parentBox.getTextFlow().isTxtFlowTopToBot(false))
                        {
                           layout.point.x =  lineAxisPos ;
                        }
                        else
                        {
                            layout.point.y = lineAxisPos ;
                        }
                    }

                    for (int  j = 0; j < listsize; j++)
                    {
                        TextLayout tl = (TextLayout) hvBox.textList().get(j);

                        if (maxBox.horinVert.parentBox != null && maxBox.horinVert.parentBox.getTextFlow().isTxtFlowTopToBot(false))
                        {
                          tl.point.x = tl.point.x +  hvBox.width()/2.0 - topLineAdjust - lineHeight/2.0 ;
                        }
                        else
                        {
                            tl.point.y = lineHeight/2.0 + tl.point.y - hvBox.width()/2.0;
                        }
                    }
                }
                else if (maxBox.horinVert.parentBox != null && maxBox.horinVert.parentBox.getTextFlow().isTxtFlowTopToBot(false))
                {
                    // For example, with lineTop 1000, lineHeight 240 and layout height 200, x
                    // becomes 1000 - 120 - 100 = 780. Later boxes on the line align to that axis.
                    layout.point.x =  lineTop - lineHeight/2.0 - layout.height()/2.0f;
                    lineAxisPos = layout.point.x;
                }
                else
                {
                    layout.point.y = lineTop + lineHeight/2.0 + layout.height()/2.0f + horInVertlineAdjust;
                    lineAxisPos = layout.point.y;
                }
            }
        }
        horInVertList = null;
    }
    boolean stackedTextInProgress()
    {
        return(currentTextFlow(false).isVertical() && currentLayoutBox()!= null && currentLayoutBox().isStackedText());
    }

    void textOut(String textString, TextProperties textProps, boolean redrawOutline, double rotation)
    {
        // A lone tab produces no output.
        if (textString.equals("\t"))
        {
          return;
        }

        // process thai text for extended characters
        textString = ThaiExtendedGlyphs.applyThaiSubstitution(textString, textProps);

        // only apply Indic shaping when the text contains no Thai
        if (textProps != null && !textProps.containsThai)
        {
            textString = IndicScripts.indicShapingEngine(textString, textProps);
        }
        emitter.textOut(textString, textProps, redrawOutline, rotation);
    }
	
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
				if (prevParagraph.borders.getWidth(2) != -1.0) bHeight = prevParagraph.borders.getPatternWidthTwips(2);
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
		Log.logPrintf( 3, "paragraph startPoint (%.3f,%.3f)\n", paragraph.startPoint.x, paragraph.startPoint.y );
		Log.logPrintf( 3, "Box reference point - paraOrigin (%.3f,%.3f)\n", paragraph.paraOrigin.x, paragraph.paraOrigin.y );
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

    //Ends the current paragraph, laying out an empty line for the paragraph mark when needed.
    public void paragraphEnd(boolean endHidden, TextProperties endCharTxtProps) {
        TextString.paragraphEnd(this);
        double height = 0;
        double spaceAfter = paragraph.currentSpaceAfter(false);
        double asianLayoutHeight = 0;
        TextFlow textFlow = TextFlow.HOR_LTR;
        boolean columnBreak = false;
        Vector layoutList = currentTextLayout();
        TableProperties table = currentTable();
        TextLayout textLayout = null;
        LayoutBox lBox = currentLayoutBox();
        DocumentState docState = this.docState;
        // The state is set before the hidden-paragraph checks, so hidden paragraphs that return
        // early still leave it at 7.
        state = 7;
        double offsetYByVertObs = 0;


        //hidden paragraphs only update the document state
        if (endHidden) {
            // When the paragraph mark is hidden but the paragraph is not, nothing is updated and
            // the paragraph is laid out by other code.
            if (paragraph.isHidden) {
                hiddenParaUpdateDocState(false);
            }
            return;
        } else if (paragraph.isHidden) {
            hiddenParaUpdateDocState(false);
            return;
        }
        if (lBox != null) {
            textFlow = lBox.getTextFlow();
        }
        if (page.currentColumn > 1 && page.columnLineCount == 0) {
            columnBreak = true;
        }
        // Line count so far on the page plus this paragraph; zero means this is the first line of
        // the page or of the table start.
        int lineCount = paragraph.lineCount + page.lineCount;
        if (table != null) {
            RowProperties row = table.currentRow();
            if (row != null) {
                CellProperties cell = row.currentCell();
                // Space after is truncated to whole units when stored on the cell, e.g. 119.8
                // becomes 119.
                cell.spaceAfter = (int) spaceAfter;
                // Rows after the first count lines per cell instead of per page.
                if (table.rowNum != 1) {
                    lineCount = cell.lineCount;
                }
            }
        }
        // Computed once, before dumpText marks layouts as emitted, so the later checks see the
        // state from before this paragraph's text was output.
        boolean lineHasContents = hasPrintableContents(layoutList);

        //XML: tie the boxes to the last text layout of this paragraph
        if (ApplicationInfo.isXml && !(currentLayoutBox() instanceof DrawItemBox) && layoutList != null && layoutList.size() > 0 && lineHasContents) {
            TextLayout last = (TextLayout) layoutList.elementAt(layoutList.size() - 1);
            // Boxes are tied only when the last layout belongs to this paragraph; a layout left
            // over from another paragraph is skipped.
            if (last != null && last.paragraph.contentID == paragraph.contentID) {
                setBoxTextLayoutID(last.textLayoutID, currentBehindTextBoxList(), true);
                setBoxTextLayoutID(last.textLayoutID, currentNonBehindTextBoxList(), true);
            }
        }
        /*
         *  Emit the remaining text of the paragraph and, when nothing was emitted,
         *  an empty line for the paragraph mark.
         */
        if (layoutList != null && paragraph.splitPgBreakAndParaMark && (lineHasContents || paragraph.emptyLineAdvance)) {

            height = dumpText(layoutList,false);
            // A height of -1 from dumpText aborts paragraph end, and no spacing, position or
            // per-paragraph state is reset.
            if (height == -1)
                return;

            // Proportional space after is based on the emitted line height, or on the advance
            // height for line spacing type 1 outside Excel.
            if (height > 0 && useProportionalSpacing(paragraph.spaceAfter)) {
                double lineHt = height;
                if (paragraph.lineSpacingType() == 1 && !ApplicationInfo.isExcel()) {
                            lineHt = advanceHeight(maxLineDescender);
                }
                spaceAfter = paragraph.proportionalSpacing(this, (short) 1, lineHt);
            }

            // An extra-gap paragraph with multi-line spacing and no height, space before or space
            // after ends here, without moving the save point.
            if (paragraph.extraVerticalLineGap && paragraph.multiLineSpace > 0 && paragraph.height == 0 && paragraph.spaceBefore == 0 && paragraph.spaceAfter == 0)
                return;
            if (height == 0) { //nothing was emitted: lay out an empty line for the paragraph mark
                //a hidden section break adds no line
                if (textProps.hidden && textProps.isSectionBreakChar() && paragraph.countOfTextLayouts(currentTextList()) == 0 && page.lineCount > 0) {
                    hiddenParaUpdateDocState(false);
                    return;
                }
            // With no text on the line, the line metrics come from the paragraph mark's own text
            // properties.
            maxLineDescender = textProps.maxDescender;
            maxLineAscender = textProps.maxAscender;
            maxLineGap = textProps.lineGap;
            maxPointSize = textProps.pointSizeTwips;


            //fornulate a text layout for end of paragraph empty line.
            TextLayout temp = new TextLayout(page.saveX, page.saveY,  "" , 0, textProps, paragraph, horObstruction, vertObstruction, false, false, currentLayoutBox());
            // This layout exists only to measure the text effect extent and is never added to the
            // list.
            maxLineTextEffectExtent = (float)calcTxtEffectExtent(temp);
            // Advance height uses the previous line's descender, so the baseline sits below the
            // line before.
            float paraAdvanceHeight = advanceHeight(prevMaxDescender);
                /*
                 * At the start of a table or of a column inside a table there is
                 * no previous descender, so it is subtracted again.
                 **/
            if ((lineCount == 0 || columnBreak) && table != null)
                paraAdvanceHeight -= prevMaxDescender;
            // It must be reset before grid pitch is computed, because the grid code may set it and
            // it is read again if an obstruction moves the line.
            gridLineTopToBaseLineDist = -1; // default to -1 i.e. not set
            LineMetrics lMetrics = new LineMetrics(maxLineAscender, maxLineDescender,
                    maxLineGap,getLineTextEffectExtent(),page);

            paraAdvanceHeight = paragraph.currentLineSpacing(this, paraAdvanceHeight,
                    maxLineAscender, maxLineDescender, maxLineGap, getLineTextEffectExtent(), true);
            if (page.useLineGrid(currentLayoutBox(), paragraph)) {
                paraAdvanceHeight = page.gridLinePitch(paraAdvanceHeight, maxLineAscender, maxLineDescender, maxLineGap, false, false, null);
            }
            // Grid height and top-to-base distance must be set before setLineTopBot, which
            // computes the line top and bottom from them.
            lMetrics.setGridLineHeight(gridLineHeight);
            lMetrics.setTopToBaseDistance(topToBaseLineDist);   //compute line top and bottom
            lMetrics.setLineTopBot(this, new Coords(page.saveX, page.saveY), paraAdvanceHeight, prevMaxDescender, prevMaxLineGap,0);

            //move x, y by line advance, and check for obstruction
            Coords baseLineCoord = Coords.advance(new Coords(page.saveX, page.saveY), 0, paraAdvanceHeight, currentTextFlow(false));
            lMetrics.setBaselinePos((float) baseLineCoord.lineAdvanceAxis(currentTextFlow(false)));
            //find the next point of the line that is free of obstructions
            Coords origLoc = new Coords(page.CurrentX, page.CurrentY);
            // The search starts at the line start without the first-line indent, so the indent is
            // not counted twice.
            origLoc = Coords.advance(origLoc, -paragraph.firstLineIndent(true), 0, currentTextFlow(false));
            // Tab pending is saved before the obstruction search so that the x check below uses
            // the value from before the call.
            boolean saveTabPending = tabPending;
            Coords newLoc = nextAvailablePoint(origLoc, paraAdvanceHeight,
                    null, null, lMetrics.getBaselineToBottomDist(), false, false, null, lMetrics, 0);
            // In horizontal flow the point moves when y changes, or when x changes with no tab
            // pending; a pending tab keeps its own x.
            if ((textFlow.isHorizontal()&&((origLoc.x != newLoc.x && !saveTabPending)||origLoc.y != newLoc.y))){
                //just span next closest point of obstruction
                page.setCurrentPoint(this, newLoc);
                if (origLoc.y != newLoc.y) {//need to add new line adjustment because of line size changes
                    offsetYByVertObs = (newLoc.y - origLoc.y);
                    // newLoc is already below the obstruction, so only the ascender is advanced to
                    // reach the baseline, or the grid top-to-base distance on a line grid.
                    paraAdvanceHeight = maxLineAscender;
                    if (page.useLineGrid(currentLayoutBox(), paragraph)) {
                        paraAdvanceHeight = gridLineTopToBaseLineDist;
                    }
                    paragraph.lastLineHeight = paragraph.computeSpacing(maxLineAscender + maxLineDescender + maxLineGap+
                            getLineTextEffectExtent(), maxLineAscender, maxLineDescender, maxLineGap, getLineTextEffectExtent());

                }
            } else

            if (textFlow.isVertical() && origLoc.x != newLoc.x) {
                page.CurrentX = newLoc.x;
                page.saveX = newLoc.x;
            }
            if (paragraph.extraVerticalLineGap) {
                paragraph.lastLineHeight = paraAdvanceHeight;
            }

            Coords layoutPos = Coords.advance(new Coords(page.saveX, page.saveY), 0, paraAdvanceHeight, currentTextFlow(false));
            textLayout = new TextLayout(layoutPos.x, layoutPos.y,  "" , 0, textProps, paragraph, horObstruction, vertObstruction, false, false, currentLayoutBox());

            if (endCharTxtProps != null && endCharTxtProps.getLastRenderedPageBreak()) {
                // A copy is used so the page-break flag on the end-of-paragraph layout does not
                // change the shared end character properties.
                textLayout.textProps = (TextProperties) endCharTxtProps.copy();
                textLayout.textProps.setLastRenderedPageBreak(endCharTxtProps.getLastRenderedPageBreak());
            }
            // Each emitted layout gets the next ID; boxes anchored to the paragraph mark refer to
            // it.
            textLayout.textLayoutID = textLayoutID++;
            textLayout.lineNo = paragraph.lineCount + 1;
            // The tab start list is filled here because this empty layout can become the first
            // layout of the line.
            textLayout.populateTabStartPosList(); //populating for case where the current paraMark TextLayout becomes the first.
            textLayout.setTxtEffectExtent((float)calcTxtEffectExtent(textLayout));

            layoutList.addElement(textLayout);
            textLayout.maxLineAscender = maxLineAscender;
            textLayout.maxLineDescender = maxLineDescender;
            textLayout.maxLineGap = maxLineGap;
            lMetrics.setBaselinePos((float) textLayout.point.lineAdvanceAxis(currentTextFlow(false)));
            // Line top is the baseline minus the advance, e.g. baseline 1440 with advance 240
            // gives a top at 1200.
            lMetrics.setLineTopBot(this, new Coords(textLayout.point.x, textLayout.point.y - paraAdvanceHeight), paraAdvanceHeight, prevMaxDescender, prevMaxLineGap,0);
            paragraph.lastLineMetrics = lMetrics;
            //We need to fix linetop and bottom for vertical text to be left and right instead of top and bottom.
            if (textFlow.isVertical()) {
                if (textFlow.isLineFlowRightToLeft()) {
                    lMetrics.setLineTopBot(this, new Coords(textLayout.point.x + paraAdvanceHeight, textLayout.point.y), paraAdvanceHeight, prevMaxDescender, prevMaxLineGap,0);
                } else {
                    lMetrics.setLineTopBot(this, new Coords(textLayout.point.x - paraAdvanceHeight, textLayout.point.y), paraAdvanceHeight, prevMaxDescender, prevMaxLineGap,0);
                }
            }
            float topBottomHt = lMetrics.getLineBottom() - lMetrics.getLineTop();
            textLayout.baselineHeight = paraAdvanceHeight;
            textLayout.topBottomHt = topBottomHt;
            textLayout.lineTop = lMetrics.getLineTop();
            textLayout.lineBottom = lMetrics.getLineBottom();
            textLayout.paragraph.lastLineBottom = lMetrics.getLineBottom();

            /*
             * Fix the paragraph start point on its first line.
             **/
            boolean firstLine = textLayout.paragraph.treatAsFirstLine(this);
            if (paragraph.lineCount == 0) { //the first line paint or remember the start point of paragraph
                // A continuation of the same paragraph, such as after a break, keeps the start
                // point of the previous part instead of recomputing it.
                if (!firstLine && prevParagraph != null && textLayout.paragraph.same(prevParagraph)) {
                    if (textFlow.isHorizontal())
                        textLayout.paragraph.startPoint.y = prevParagraph.startPoint.y;
                    else
                        textLayout.paragraph.startPoint.x = prevParagraph.startPoint.x;
                } else {// start point above the top border and the text-to-top distance
                    double shiftY = 0;
                    // Border width -1 means no top border, so the start point is not shifted by a
                    // border.
                    if (textLayout.paragraph.borders.getWidth(0) != -1.0)
                        shiftY = textLayout.paragraph.borders.getPatternWidthTwips(0);
                    if (textFlow.isHorizontal())
                        textLayout.paragraph.startPoint.y = lMetrics.getLineTop() - shiftY - textLayout.paragraph.text2top;
                    else
                        textLayout.paragraph.startPoint.x = lMetrics.getLineTop() - shiftY - textLayout.paragraph.text2top;
                }
            } // end of fix paragraph start at beginning of paragraph.

            TextLayout lAtPrevBase = new TextLayout(page.saveX, page.saveY,  "" , 0, textProps, paragraph, horObstruction, vertObstruction, false, false, currentLayoutBox());
            paragraph.setFirstWordPosition(lAtPrevBase); //set the first word position
            if (!(currentLayoutBox() instanceof DrawItemBox)) {//in order to have boxes anchored at EOP
                setBoxTextLayoutID(textLayout.textLayoutID, currentBehindTextBoxList(), false);
                setBoxTextLayoutID(textLayout.textLayoutID, currentNonBehindTextBoxList(), false);
            }
            boolean newBreak = false;
            // The page-break test needs the descender below the baseline: save Y plus advance plus
            // descender.
            double temph = page.saveY + paraAdvanceHeight + maxLineDescender;
            // On a vertical page with no grid, an empty line that overflows the maximum Y but
            // still fits within the page height does not cause a break.
            if (!lineHasContents && page.grid == 0
                    && temph > page.getPageMaxY()
                    && temph < page.Height && page.isVertical()) {
                newBreak = false;
            } else {
                newBreak = page.columnPageBreak(this, paraAdvanceHeight + maxLineDescender, textLayout, 0, page.saveY); // need descender height when computing the page break
            }
            // A page break may set this flag, and then the rest of paragraph end is skipped.
            if (discardTextInProgress) {   //if a page break occurs....
                return;
            }
            if (newBreak) {
                int index = layoutList.indexOf(textLayout);
                // A negative index means the break removed this layout from the list, which
                // requests a replay; otherwise the layout moves to the new save point.
                if (index < 0) {
                    Log.logPrintf(3, "Request for replay has been made beacuse of (widow/orphan/keep with next)");
                } else {
                    TextLayout tLayout = (TextLayout) layoutList.elementAt(index);
                    tLayout.point = new Coords(page.saveX, page.saveY + paraAdvanceHeight);
                }
            }
            prevMaxDescender = maxLineDescender;
            if (paragraph.extraVerticalLineGap && lBox != null && lBox instanceof DrawItemBox && lBox.linesOfText() <= 0) {
                // Extra-gap paragraphs in a draw item box with no lines of text adjust the
                // previous descender instead of using it as is.
                prevMaxDescender = setPrevMaxDescender(maxLineDescender);
            }
            prevMaxPointSize = textProps.pointSizeTwips;
            prevMaxLineGap = maxLineGap;

            double pSpaceBefore = 0;
            if (useProportionalSpacing(paragraph.spaceBefore) || useProportionalSpacing(paragraph.spaceAfter)){
                double lineHt = paraAdvanceHeight;
                if (paragraph.lineSpacingType() == 1 && !ApplicationInfo.isExcel()) {
                    lineHt = advanceHeight(maxLineDescender);
                }
                pSpaceBefore = paragraph.proportionalSpacing(this, (short) 0, lineHt);
                spaceAfter = paragraph.proportionalSpacing(this, (short) 1, lineHt);
                // Proportional space before is added to this line's advance, and the proportional
                // space after replaces the earlier value.
                paraAdvanceHeight += pSpaceBefore;
            }
            textLayout.emitted = true;//mark the layout emitted


            if (page.currentColumn > 0) {
                textLayout.columnNumber = page.currentColumn;
            }

            // Save point and previous line height advance only when the calls above did not change
            // the state to 11.
            if (state != 11) {
                Coords newPt = Coords.advance(new Coords(page.saveX, page.saveY), 0, paraAdvanceHeight, textFlow);
                page.saveX = newPt.x;
                page.saveY = newPt.y;
                previousLineHeight = paraAdvanceHeight;
            }
            page.updateLineCounts(this);

            Log.logPrintf(3, "paragraphEnd - empty paragraph height:%.3f space before:%.3f\n",  paraAdvanceHeight, pSpaceBefore);

            } // end of empty line
        } //end of paragraph mark layout

        //empty&non-empty paragraphs
        //Compute the space after for this paragraph
        setLatinRunStartParams(null);
        Coords pgSavePt = new Coords(page.saveX, page.saveY);
        // The next paragraph starts after the bottom text distance plus space after, e.g. save Y
        // 2000 with text2bottom 0 and space after 200 gives 2200 in horizontal flow.
        pgSavePt = Coords.advance(pgSavePt, 0, paragraph.text2bottom + spaceAfter + asianLayoutHeight, textFlow); //bot to bot space
        paragraph.endPoint = Coords.advance(paragraph.endPoint, 0, paragraph.lastLineBottom + paragraph.text2bottom, textFlow);
        if (textFlow.isHorizontal()) {
            // Horizontal flow returns to the left margin, or to the right margin for right-to-left
            // paragraphs.
            page.saveX = page.currentLeftMargin(this);
            if (textFlow.isParaRTL())
                page.saveX = page.currentRightMargin(this);
            page.saveY = pgSavePt.lineAdvanceAxis(textFlow);

        } else {
            // Vertical flow advances along x and returns to the top margin, or to the bottom
            // margin for bottom-to-top text.
            page.saveX = pgSavePt.lineAdvanceAxis(textFlow);
            if (textFlow.isTxtFlowBotToTop(false))
                page.saveY = page.currentBottomMargin(this);
            else
                page.saveY = page.currentTopMargin(this);
        }
        // DEBUG:
        Log.logPrintf(3, "paragraph endPoint (%.3f,%.3f)\n", paragraph.endPoint.x, paragraph.endPoint.y);

        //tie the boxes anchored at the paragraph mark to the last text layout
        if (!ApplicationInfo.isXml && !(currentLayoutBox() instanceof DrawItemBox) && layoutList != null && layoutList.size() > 0) {
            TextLayout last = (TextLayout) layoutList.elementAt(layoutList.size() - 1);
            setBoxTextLayoutID(last.textLayoutID, currentBehindTextBoxList(), true);
            setBoxTextLayoutID(last.textLayoutID, currentNonBehindTextBoxList(), true);
        }

        // Replay 1 asks for the paragraph to be replayed; 2 widens it to the table or the page.
        int replay = processAnchoredBoxes(false, offsetYByVertObs);
        if (replay == 1) {
            // A paragraph replay is not enough with several columns or no previous paragraph.
            if (prevParagraph == null || page.numColumns > 1) {
                replay = 2; //We should process the table until the end since we can be in 2nd column.
            } else {
                int paragraphID = paragraph.contentID;
                int pageID = -1;

                int size = pageContentList.size();
                if (size > 0) {
                    PageContent start = (PageContent) pageContentList.elementAt(0);
                    pageID = start.contentID;
                }
                // A paragraph ID lower than the page's first content ID means the paragraph began
                // before this page, so only a wider replay can place it.
                if (paragraphID < pageID) { //paragraph started before the first content of the page
                    replay = 2;
                }
            }

        }
        // When the paragraph mark is split from a page break, the current point follows the save
        // point; otherwise the save point is reset to the current point.
        if (paragraph.splitPgBreakAndParaMark) {
            page.CurrentX = page.saveX;
            page.CurrentY = page.saveY;
            prevParagraph = paragraph;
        } else {
            page.saveX = page.CurrentX;
            page.saveY = page.CurrentY;
        }
        // Replay inside a story box happens only for application versions after 2013.
        boolean replayInsideStoryContent = (currentStoryBox() != null && ApplicationInfo.version > 2013);

        if (replay > 0 && (currentStoryBox() == null || replayInsideStoryContent)) { //do replay if box has failed to provide needed space.
            // An active story takes priority: it is removed and replayed whole, whatever the
            // replay value.
            if (currentActiveStory() != null && activeSize() > 0) {
                StoryBox story = currentActiveStory();
                activeRemove();
                story.remove(false, this);
                replayContent(story.contentID());
            } else if (replay == 1) {
                removeCurrentParagraph();
                replayContent(paragraph.contentID);
                Log.logPrintf(3, "Replaying paragraph triggered by anchored Drawing\n");
            } else if (currentTable() != null && currentTable().isInline()) { //if anchored at active table but not at every paragraph ...
                replayContent(currentTable().contentID);
                removeCurrentTable();
                Log.logPrintf(3, "Replaying Table triggered by anchored Drawing\n");
            } else { //anchored at different paragrpah than current.
                replayContent(-1);
                Log.logPrintf(3, "Replaying page triggered by anchored Drawing\n");
            }
        }
        //reset the per-paragraph state
        tabProcessing = false;
        tabPending = false;
        // A paragraph with only one line marks its text border to be ignored.
        if (paragraph.lineCount == 1)
            paragraph.setIgnoreTextBorder(currentTextList()); // single-line paragraph
        if (paragraph.dropCapSpecifier > 0) {
            dropCapPara = paragraph;
        }
        paragraph.inProgress = false;
        // Obstructions found for this paragraph must not carry over into the next.
        horObstruction = null;
        vertObstruction = null;
        paragraph.rightMarginRelease = false;
        Log.logPrintf(3, "paragraphEnd - space after:%d\n", (int)spaceAfter);
        Log.logPrintf(3, "paragraphEnd (%.3f,%.3f)\n", page.CurrentX, page.CurrentY);
    }

    /*
            *   Remove current table from the page and table drawing list
            */
    private void removeCurrentTable() {
        TableProperties inlineTable = currentTable();
        if (inlineTable == null)
            throw new ConversionException("No current table during removeCurrentTable()");
        inlineTable.restoreState(this); //restore the state saved before the table
        removeContentFromActiveList(inlineTable.contentID); //we must remove table and its children so it wont modify the state stored on the page
        inlineTable.remove(objectList, false, false, false);  //remove entries from the object list
        inlineTable.remove(currentTableList(), false, false, true); //remove Table and children from the tableList
    }

    /*
        *  Remove entries from the active list that have contentID greater than or equal to the provided content
        */
    private void removeContentFromActiveList(int contentID) {
        while (activeSize() > 0) {
            LayoutBox lBox = activeGet();
            if (lBox.contentID() < contentID) {
                break;
            } else {
                activeRemove();
            }
        }
    }

    /*
        *   Return the last character of the last text layout in the list, or -1.
        */
    private int getLastProcessedChar(Vector list) {
        if (list != null) {
            int sz = list.size();
            if (sz > 0) {
                TextLayout tLayout = (TextLayout) list.elementAt(sz - 1);
                if (tLayout.text != null && tLayout.text.length() > 0) {
                    int len = tLayout.text.length();
                    return tLayout.text.charAt(len - 1);
                }
            }
        }
        return -1;
    }

    /*
       * Removes the output of the current paragraph from the page
       * and restores its saved flow state.
           */
    private void removeCurrentParagraph() {
        // Flow state is restored only when one was saved; otherwise only the output is removed.
        paragraph.removeOutput(this, currentTextList(), -1, false, false, false);
        if (paragraph.flowState != null)
            paragraph.flowState.restore(this,false);
    }

    /*
     * Update document state without displaying the text to prepare for next paragraph
     * or empty paragraph
     *
     */
    private void hiddenParaUpdateDocState(boolean saveAsPrevPara) {
        paragraph.removeOutput(this, currentTextList(), -1, false, false, false);


        // Move the current point to the left margin at the paragraph origin
        Coords newPoint;
        if (prevParagraph != null) {
            // The current point goes back to the paragraph origin, less the previous paragraph's
            // last-line spacing adjustment.
            newPoint = new Coords(page.currentLeftMargin(this), paragraph.paraOrigin.y - prevParagraph.lastLineSpacingAdjustment(true, false));
            // After an auto-after paragraph the point is moved back a further fixed 140 along the
            // text flow.
            if (prevParagraph.autoAfter)
                newPoint = Coords.advance(newPoint, 0, -140, page.getTextFlow());
        } else
            newPoint = new Coords(page.currentLeftMargin(this), paragraph.paraOrigin.y);
        page.setCurrentPoint(this, newPoint);
        if (saveAsPrevPara)
            prevParagraph = paragraph; //paragraph is hidden and previous
    }

    /*
             *  Return the last StoryBox in the active list if any
             * REturn null if the List is empty or the StoryBox is not found.
             */
    private LayoutBox currentStoryBox() {
        // The search runs from the most recently added box, so the innermost story is returned.
        for (int i = activeSize(); i-- > 0; ) {
            LayoutBox lBox = activeGet(i);
            if (lBox instanceof StoryBox)
                return lBox;
        }
        return null;
    }

    /**
     * Returns true if any layout not yet emitted has text, inline properties, or a two-lines or
     * horizontal-in-vertical box. Returns false for a null or empty list.
     */
    boolean hasPrintableContents(Vector layoutList) {
        int lSize = 0;
        if (layoutList != null)
            lSize = layoutList.size();
        for (int i = 0; i < lSize; i++) {
            TextLayout layout = (TextLayout) layoutList.get(i);
            if (!layout.emitted) {
                if (layout.text != null && layout.text.length() > 0)
                    return true;  //remember there may be text on the line with associated inlineProps that create a box e.g. splitParamark which carries the symbol.
                else if (layout.inlineProps != null)
                    return true;
                else if (layout.lBox != null && (layout.lBox.isTwoLinesBox() || layout.lBox.isHorInVertBox()))
                    return true;
            }
        }
        return false;
    }

    boolean hasNonEmittedText(Vector layoutList) {
        if (layoutList != null) {
            for (int i = 0; i < layoutList.size(); i++) {
                TextLayout text = (TextLayout) layoutList.elementAt(i);
                if (text.emitted == false) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setAutoHyphenate(boolean autoHyphenate) {
        this.autoHyphenate = autoHyphenate;
    }

    public void setConsecutiveHyphenLimit(int consecutiveHyphenLimit) {
        this.consecutiveHyphenLimit = consecutiveHyphenLimit;
    }

    public void setDoNotHyphenateCaps(boolean doNotHyphenateCaps) {
        this.doNotHyphenateCaps = doNotHyphenateCaps;
    }

    public void setHyphenationZone(int hyphenationZone) {
        this.hyphenationZone = hyphenationZone;
    }

    private int setLayoutBoxesReferenceType(boolean pgBreak) {
        int replayRequestFromBox;
        Vector currentParaBoxes = new Vector();
        if (replayRequesterContent != null) {
            if (replayRequesterContent.para != null) {
                // A requester from the paragraph now being laid out is cleared, so the replay it
                // asked for is not requested again.
                if (replayRequesterContent.para.contentID == paragraph.contentID) {
                    replayRequesterContent = null;
                }
            }
        }
        replayRequestFromBox = setBoxReferenceType(pgBreak, currentNonBehindTextBoxList(), currentParaBoxes);
        // Any replay request from a behind-text box is raised to code 2, whatever the other list
        // returned.
        if (setBoxReferenceType(pgBreak, currentBehindTextBoxList(), currentParaBoxes) > 0) {
            replayRequestFromBox = 2;
        }

        // When replay is requested, all type-4 boxes of this paragraph are set to type 1,
        // overriding the types chosen in the pass.
        if (replayRequestFromBox > 0) {
            int size = currentParaBoxes.size();
            for (int i = 0; i < size; i++) {
                BoxProperties box = (BoxProperties) currentParaBoxes.elementAt(i);
                box.refType = 1;
            }
        }
        currentParaBoxes.removeAllElements();
        // no paragraph replay is requested while a page break is pending
        if (pageBreakPending) {
            replayRequestFromBox = 0;
        }
        return replayRequestFromBox;
    }

    private int setBoxReferenceType(boolean pgBreak, Vector boxList, Vector currentParaBoxes) {
        int replayRequestFromBox = 0;
        int i = 0;
        if (boxList == null) {
            return 0;
        }
        int size = boxList.size();
        double paraEndY = paragraph.endPoint.y;
        boolean currentcellSpansPages = checkIfCurrentBoxSpansPages();
        // When the paragraph runs past a page or column break, its end is taken as the page
        // bottom, so every box below its origin on this page counts as inside it.
        if (pgBreak || paragraph.paraSpansColBreak) {
            paraEndY = page.getPageMaxY();
        }
        for (i = 0; i < size; i++) {
            LayoutBox lBox = (LayoutBox) boxList.elementAt(i);
            if (lBox instanceof DrawingBox) {
                BoxProperties thisBox = ((DrawingBox) lBox).box;
                // Only non-inline boxes anchored to the current paragraph are considered; boxes of
                // other paragraphs keep their reference type.
                if (thisBox.paracontentID == paragraph.contentID && thisBox.getboxLayoutType() != BoxLayoutType.IN_LINE) {
                    if (pgBreak || currentcellSpansPages) {
                        // Across a page break or a cell continuing onto another page, boxes from
                        // the text layout at or after the break point belong to the next page and
                        // are skipped here.
                        if (thisBox.textlayoutID >= pageBreakTextLayoutID) {
                            continue;
                        }
                    }
                    int currentReplay = 0;
                    if (thisBox.getboxLayoutType() != BoxLayoutType.BEHINDTEXT && thisBox.getboxLayoutType() != BoxLayoutType.INFRONTOFTEXT) {
                        if (thisBox.refType == 4) {
                            currentParaBoxes.addElement(thisBox);
                            // A box placed above or left of the paragraph origin, or with a
                            // negative offset, cannot be anchored to the paragraph; it is reset to
                            // type 0 and requests replay code 2.
                            if (thisBox.getPoint().y < paragraph.paraOrigin.y || thisBox.getPoint().x < paragraph.paraOrigin.x || thisBox.getTopOffset() < 0 || thisBox.getLeftOffset() < 0) {
                                thisBox.refType = 0;
                                currentReplay = 2;
                                // In multi-column layout a box right of the current column's right
                                // margin is given type 2 instead.
                                if (page.numColumns > 1) {
                                    if (thisBox.getPoint().x > page.currentRightMargin(this)) {
                                        thisBox.refType = 2;
                                    }
                                }
                            } else if (thisBox.getTopOffset() > 0 && thisBox.tmpPosLock) {
                                thisBox.refType = 1;
                            } else if (thisBox.getPoint().y >= paragraph.paraOrigin.y && thisBox.getPoint().y < paraEndY) {
                                thisBox.refType = 1;
                                // before version 2016 a box at the paragraph top requests replay code 2,
                                // otherwise replay code 1
                                if (thisBox.getPoint().y == paragraph.paraOrigin.y && ApplicationInfo.version < 2016) {
                                    currentReplay = 2;
                                } else {
                                    currentReplay = 1;
                                }
                                if (page.numColumns > 1) {
                                    if (thisBox.getPoint().x > page.currentRightMargin(this)) {
                                        thisBox.refType = 2;
                                        // A box pushed into a later column does not request a
                                        // replay of this paragraph.
                                        currentReplay = 0;
                                    }
                                }
                            } else if (thisBox.getPoint().y > paraEndY) {
                                thisBox.refType = 2;
                            }
                        }
                    } else {
                        thisBox.refType = 2;
                    }
                    if (thisBox.isWaterMark()) // watermarks always keep reference type 1
                    {
                        thisBox.refType = 1;
                    }
                    // The result is the largest replay code seen in the list, 0 to 2.
                    if (currentReplay > replayRequestFromBox) {
                        replayRequestFromBox = currentReplay;
                    }
                    // Once any box has requested replay, each later matching box overwrites the
                    // requester, so the last such box in the list is recorded.
                    if (replayRequestFromBox > 0) {
                        replayRequesterContent = new PageContent(thisBox.contentID, state, pageContentTable.size(), paragraph, textProps, lBox);
                    }
                }
            }
        }
        return replayRequestFromBox;
    }

    private boolean checkIfCurrentBoxSpansPages() {
        // True only inside a table cell whose process-text state is set, meaning its content
        // continued from a break.
        if (currentTable() != null && currentTableCellBox() != null) {
            if (currentTableCellBox().cell.getProcessTextState() != null) {
                return true;
            }
        }
        return false;
    }

    private void paragraphPush() {
        // Fixed capacity of 1000 entries; a push beyond that throws
        // ArrayIndexOutOfBoundsException, since only pop checks its bound.
        paraStack[paraStackPointer++] = paragraph;
    }

    private void paragraphPop() {
        if (paraStackPointer <= 0) {
            throw new ConversionException("Paragraph stack underflow ! Check boxStart(),boxEnd() calls.");
        }
        // Pre-decrement pairs with the post-increment in push, so the pointer always names the
        // next free slot.
        paragraph = paraStack[--paraStackPointer];
    }

    public void clearTableList() {
        if (tableList != null) {
            tableList.removeAllElements();
        }
    }

    /**
     * tableStart()
     * Pushes a new table on the top of the current / document table stack
     *
     * @param props TableProperties (by reference)
     */
    public void tableStart(TableProperties props) {

        props.contentComplete = false;

        // A deferred page break is taken here only at the top level, outside any layout box, and
        // is then cleared.
        if (pageBreakPending && currentLayoutBox() == null) {
            page.columnPageBreak(this, page.Height, null, page.CurrentX, page.CurrentY);
            pageBreakPending = false;
        }

        if (prevParagraph != null && (prevParagraph.autoAfter == true && useHTMLParagraphAutoSpacing)) {
            // HTML auto spacing after a paragraph is fixed at 280 twips; the cursor moves down by
            // 280 minus the space the previous paragraph already added, e.g. 280 - 200 = 80.
            int spaceAfter = 2 * 140;
            int spaceDifference = spaceAfter - prevParagraph.currentSpaceAfter(false);
            page.setCurrentPoint(this, new Coords(page.CurrentX, page.CurrentY + spaceDifference));
        }

        // A forced break applies to every table whose content ID is at or after the recorded one;
        // -1 means none is pending.
        if (forcePgBreakContentID != -1 && forcePgBreakContentID <= props.contentID) {
            page.columnPageBreak(this, page.Height, null, page.CurrentX, page.CurrentY);
            props.resetState();
        }

        TableProperties tableProps = props;

        // If there is already a current table, mark this one as nested within it
        if (currentTable() != null) {
            if (!tableProps.incrementalPrinting) {
                props.nested = true;
            }
        }

        // A table continued from an earlier page is laid out on a prepared copy, so later field
        // changes go to the copy, not props.
        if (tableProps.isContinued(page)) {
            tableProps = tableProps.prepAndGetCopiedInstance(this);
        }

        discardTextInProgress = false;

        pageBreak = false;

        state = 4;
        storePageContent(tableProps, tableProps.contentID, state);

        tableProps.cellNum = 0;
        tableProps.rowNum = 0;
        tableProps.actualHeight = 0;
        tableProps.actualWidth = 0;
        tableProps.parent = currentLayoutBox();
        tableProps.dLayout = this;

        if (tableProps.xlsTable) {
            Coords newPoint = new Coords(page.getLeftMargin(TextFlow.HOR_LTR), page.getTopMargin(TextFlow.HOR_LTR));
            page.setCurrentPoint(this, newPoint);
            prevMaxDescender = 0;
            for (int i = 0; i < tableProps.merges.length; i++) {
                if (tableProps.merges[i] != null) {
                    tableProps.merges[i].height = 0;
                    tableProps.merges[i].adjust = 0;
                    tableProps.merges[i].originHeight = 0;
                }
            }
        }

        Vector tList = currentTableList();

        tableProps.storeState(this);

        // Inline tables (no wrap, not a frame, or drop-cap frames) and tables with no row yet are
        // positioned from the current point; wrapped tables and frames keep their stored origin
        // and are locked there.
        if (tableProps.wrapCode == 0 && (!tableProps.isFrame || tableProps.dropCapFrame) || tableProps.row == null) {
            tableProps.resetState();
            tableProps.setTablePosition(this);
            tableProps.origin = new Coords(tableProps.xCorner, tableProps.yCorner);
        } else {
            tableProps.posLocked = true;
            tableProps.xCorner = tableProps.origin.x;
            tableProps.yCorner = tableProps.origin.y;
            tableProps.xPos = tableProps.origin.x;
            tableProps.yPos = tableProps.origin.y;
        }

        // Finding stored content for this ID means the table is being replayed, so its layout
        // state is reset.
        if (multiPass) {
            PageContent content = (PageContent) pageContentTable.get(new Integer(tableProps.contentID));
            if (content != null) {
                tableProps.resetState();
            }
        }

        boolean newTable = true;
        // An incremental table already in the list is another pass over the same table; it is
        // counted but not added or appended again.
        if (tableProps.incrementalPrinting && tList.size() > 0) {
            tableProps.passCount++;
            newTable = false;
        } else {
            tList.addElement(tableProps);
        }

        suppressEmitter(true); //suppress any text inside the table until row/cell is started

        page.lineCount++;
        LayoutBox tBox = new TableBox(tableProps);
        if (newTable) {
            activeAppend(tBox);
        }
        // Wrapped tables and non-drop-cap frames obstruct text flow, so they join the object list,
        // kept sorted by the comparator.
        if (tableProps.wrapCode != 0 || (tableProps.isFrame && !tableProps.dropCapFrame)) {
            objectList.addElement(tBox);
            Collections.sort(objectList, new LayoutBoxComparator());
        }
        Log.logPrintf(3, "Table start (%.3f,%.3f):%d\n", tableProps.xPos, tableProps.yPos, tableProps.contentID);
    }

    /**
     * tableEnd()
     * Draws the table on the page and removes the table from the document table object stack
     */
    public void tableEnd(int endID) {
        state = 5;
        Vector tList = currentTableList();
        int pos = tList.size() - 1;

        if (pos >= 0) {
            TableProperties table = (TableProperties) tList.elementAt(pos);
            table.endContentID = endID;

            // With cell spacing, the spacing and any drawable bottom row border are added below
            // the last row.
            if (table.row.cellSpacing != 0) {
                table.actualHeight += table.row.cellSpacing;
                table.yCorner += table.row.cellSpacing;
                if (table.row.borders.drawable(2)) {
                    table.actualHeight += table.row.borders.getPatternWidthTwips(2);
                    table.yCorner += table.row.borders.getPatternWidthTwips(2);
                }
            }

            boolean discard = table.drawTable(this);

            // When drawTable discards the table, the state changes that follow are skipped.
            if (discard) {
                return;
            }

            if (table.dropCapFrame && table.wrapCode == 0) {
                table.remove(objectList, false, false, false); //remove from list as a obstruction
            }
            if (prevMaxDescender <= 0.0f) {
                prevMaxDescender = textProps.maxDescender;
            }

            if (!table.incrementalPrinting) {
                activeRemove();
            }
            // Wrapping tables and frames restore the state saved at start, so text continues
            // beside them; otherwise the cursor moves below the table and its widest bottom
            // border.
            if (table.wrapCode != 0 || (table.isFrame && !table.dropCapFrame && !table.boxInLineWithFrame)) {
                table.restoreState(this);
            } else {
                page.saveY = table.yCorner + table.maxBBLWidth;
                page.saveX = page.currentLeftMargin(this);
                page.setCurrentPoint(this, new Coords(page.saveX, page.saveY));
                //force a new paragraph ie. begin on new line after table
                prevParagraph = null;
                prevMaxDescender = 0;
            }
            if (table.nested && (table.nestedBreaksAcrossColPage || table.wrapCode == 0) && table.parent != null) {
                if (table.parent.tableRef() != null) {
                    table.parent.tableRef().updateCellLineCount();
                }
            }
            // A requested replay returns early; contentComplete stays false.
            if (table.replayTable(this)) {
                return;
            }

            table.setCellHeightsVertFlow(null, -1, this, true);

            if (table.incrementalPrinting) {
                // Incremental tables repeat their rows until every cell is visited; only then is
                // the table box removed.
                if (!table.allCellsVisited()) {
                    table.repeatSendAllRows = true;
                    table.resetState();
                } else {
                    activeRemove();
                    table.repeatSendAllRows = false;
                }
            }
            table.contentComplete = true;
        }
        Log.logPrintf(3, "Table end (%.3f,%.3f)\n", page.saveX, page.saveY);
    }

    public void rowStart(RowProperties props) {
        TableProperties table = currentTable();

        if (table == null) {
            throw new ConversionException("No current table during rowStart()");
        }
        if (table.incrementalPrinting) {
            table.preProcessIncrementalRow(props);
            ContentBuffer.discardBefore(props.contentID);
        }

        // In a continued table, rows before the replay point are skipped by seeking the content
        // buffer forward, except header rows, which are repeated.
        if (table.isContinued(page)) {
            if (!props.tableHeaderActive(table)) {
                if (table.replayRowStartID > props.contentID) {
                    ContentBuffer.seek(table.replayRowStartID);
                    return;
                }
            }
        }
        storePageContent(props, props.contentID, (short) 12);

        pageBreak = false;
        Log.logPrintf(3, "Row start...\n");

        table.rowNum++;
        table.maxBBLWidth = 0;
        table.row = new RowProperties(props);
        table.row.actualWidth = 0;
        table.alignment = table.row.alignment;

        if (table.rowList == null) {
            table.rowList = new Vector();
        }

        table.addRow(table.row);

        table.cellNum = 0;
        state = 12;
    }

    /**
     * rowEnd()
     * Update the row details
     *
     */
    public void rowEnd(int contentID) {
        TableProperties table = currentTable();
        if (table == null) {
            throw new ConversionException("No current table during rowEnd()");
        }
        table.haltRowParsing = 0;
        // The pending row is dropped from the row list and not drawn or measured.
        if (table.nested && table.nestedBreaksAcrossColPage) {
            // nested rows of a table that breaks across columns/pages are not drawn here
            table.rowList.remove(table.rowList.size() - 1);
            return;
        }

        if (table.row.width > 0 && table.row.width != table.row.actualWidth) {
            Log.logPrintf(3, "Table row width mismatch, defined=%f actual=%f\n", table.row.width, table.row.actualWidth);
        }
        boolean discard = table.drawRow(this, table.row);
        if (!discard) {
            Vector tList = currentTableList();
            int pos = tList.size() - 1;
            table.actualHeight += table.row.actualHeight;
            table.yCorner += table.row.actualHeight;
            if (table.row.cellSpacing != 0) {
                int extraHeight = 0;
                // With cell spacing, the first row adds its top border and one spacing; later rows
                // add only their bottom border width.
                if (table.rowNum == 1) {
                    if (table.row.borders.drawable(0)) {
                        extraHeight += table.row.maxCellBorderWidthTwips;
                    }
                } else {
                    if (table.row.borders.drawable(2)) {
                        extraHeight += table.row.maxCellBorderWidthTwips;
                    }
                }
                if (table.rowNum == 1) {
                    extraHeight += table.row.cellSpacing;
                }
                table.actualHeight += extraHeight;
                table.yCorner += extraHeight;
            }
            table.xCorner = table.origin.x - table.leftMargin;
            // Table width is the widest row seen so far.
            table.actualWidth = table.actualWidth > table.row.actualWidth ? table.actualWidth : table.row.actualWidth;

            if (pos >= 0) {
                table.updateTableList(tList, pos);
            }

            Log.logPrintf(3, "Row end...\n");
            state = 13;
        }
    }

    /**
     * cellStart()
     *
     * @param props CellProperties (by reference)
     */
    public void cellStart(CellProperties props) {
        TableProperties table = currentTable();
        if (table == null) {
            return;
        }

        if (table.incrementalPrinting) {
            short columnNum = table.cellNum;
            props.tableRef = table;
            columnNum++;
            // Cells done in an earlier pass are skipped; bit 1 of haltRowParsing marks the row as
            // partly skipped.
            if (table.cellVisited(columnNum)) //in replay,some cells have been processed
            {
                table.haltRowParsing |= 1;
                table.cellNum++;
                return;
            }
            if (table.cellNum > 0 && props.horizontalPageBreak(this, table)) {
                boolean exit = true;
                table.cellNum++;
                // When the break falls past the required columns and text mode bit 2 is set,
                // processing continues; otherwise bits 1 and 2 halt parsing of the row.
                if (table.cellNum > table.columnsRequired && (props.textMode & 2) != 0) {
                    exit = false;
                }
                if (exit) {
                    table.haltRowParsing |= 1;
                    table.haltRowParsing |= 2;
                    return;
                }
            }
            table.haltRowParsing = 0;
        }

        // limit the cell width to the printable page width
        if (table.pageOrder != 0) {
            if (props.width > page.getPrintablePageWidth() && !props.isParentPlaceholder(table)) {
                props.width = page.getPrintablePageWidth();
            }
            if (props.mergeChildWidth > page.getPrintablePageWidth()) {
                props.mergeChildWidth = page.getPrintablePageWidth();
            }
        }

        CellProperties newCell = new CellProperties(this, props, table);

        // compensate for any borders at the top of the cell
        if (newCell.borders.getWidth(0) > 0 && !table.xlsTable) {
            newCell.topMargin += newCell.borders.getPatternWidthTwips(0);
        }
        // track the widest bottom border of the row's cells
        if (newCell.borders.getWidth(2) != 0.0) {
            if (newCell.borders.getPatternWidthTwips(2) > table.maxBBLWidth) {
                table.maxBBLWidth = newCell.borders.getPatternWidthTwips(2);
            }
        }

        boolean firstCellThisRow = false;
        if (table.incrementalPrinting && (table.row.cellList == null || table.row.cellList.size() == 0)) {
            firstCellThisRow = true;
        }

        // Row corner and margins are computed only for the first cell of a row.
        if (table.cellNum == 0 || firstCellThisRow) {
            if (table.rowNum >= 1) {
                boolean invadeMargin = (ApplicationInfo.isWord()) && !page.snapToGrid(null, null, null);
                if (invadeMargin && table.rowNum == 1) {
                    table.leftMargin = newCell.leftMargin - table.row.widthIndent;
                }
                if (!table.isRTL()) {
                    if (invadeMargin && table.parent == null && table.rowNum >= 2 && table.row.widthIndent != 0) {
                        table.leftMargin = newCell.leftMargin - table.row.widthIndent;
                        table.xPos = table.saveCurrentPoint.x;
                        table.xCorner = table.xPos - table.leftMargin;
                    }
                }
                if (table.rowNum == 1) {
                    table.xCorner = table.xPos - table.leftMargin;
                    // nested table: keep the row corner x from being less than the parent cell origin
                    if (table.nested && table.parent != null && table.xCorner < table.parent.origin().x) {
                        table.xCorner += table.leftMargin;
                        table.leftMargin = 0;
                    }
                }
            }
            table.row.corner = new Coords(table.xCorner, table.yCorner);
            Log.logPrintf(3, "Row corner (%.3f,%.3f)\n", table.xCorner, table.yCorner);
        } else {
            if (table.rowNum == 1) {
                previousLineHeight = table.saveLineHeight;
                prevMaxDescender = table.saveMaxDescender;
            }
        }
        // Clears the descender just restored, so every cell starts with no previous descender.
        prevMaxDescender = 0;
        prevParagraph = null;
        tabPending = false;
        horObstruction = null;
        vertObstruction = null;
        setAsianCompressionAdjust(0);
        resetLineStartState(null);

        if (newCell.mergePosition == 1) {
            table.merges[newCell.mergeID].startCornerY = table.yCorner;
        }

        table.cellNum++;

        Coords point = newCell.startPoint(false, prevMaxDescender, false);
        page.setCurrentPoint(this, point);
        table.xPos = point.x;
        table.yPos = point.y;

        if (newCell.topMargin > table.row.maxTM) {
            table.row.maxTM = newCell.topMargin;
        }
        if (newCell.bottomMargin > table.row.maxBM) {
            table.row.maxBM = newCell.bottomMargin;
        }

        newCell.lineCount = 0; //reset line count for cell
        if (table.rowNum == 1) {
            // The first row's cells sit two cell spacings below the corner, later rows one.
            newCell.origin = new Coords(table.xCorner, table.yCorner + 2 * table.currentRow().cellSpacing);
        } else {
            newCell.origin = new Coords(table.xCorner, table.yCorner + table.currentRow().cellSpacing);
        }

        if (table.getCellHeightsVertFlow() != null) {
            double[] rowHts = ((double[]) table.getCellHeightsVertFlow().content);
            if (rowHts != null && table.getCellHeightsVertFlow().contentID == table.contentID) {
                int cellNum = table.processedCellCount();
                newCell.setcellOriginalHeight(rowHts, cellNum);
            }
        }
        table.row.addCell(newCell, table.xPos, table.yPos);

        Log.logPrintf(3, "Cell Start... (%.3f,%.3f)\n", newCell.point.x, newCell.point.y);
        Log.logPrintf(3, "Cell margins T/L/R/B (%.3f,%.3f,%.3f,%.3f)\n", newCell.topMargin, newCell.leftMargin, newCell.rightMargin, newCell.bottomMargin);
        Log.logPrintf(3, "First paragraph location (%.3f,%.3f)\n", point.x, point.y);

        table.cellWidth = newCell.cellWidthWithParent();
        table.row.actualWidth += newCell.cellWidthWithChild();

        // Add the table cell layout to the main active layout list
        LayoutBox cBox = new TableCellBox(table, newCell);
        activeAppend(cBox);
        storePageContent(table.row, table.row.contentID, state);
        int cellSpansBreak = table.continuedCellUseSavedState(this);
        if (cellSpansBreak != 0) {
            Vector savedCellsState = null;
            if (cellSpansBreak == 1) {
                savedCellsState = table.cellsColBrkTextState;
            } else {
                savedCellsState = table.cellsPgBreakTextState;
            }
            // Saved states are indexed by cell number minus one; a missing or null entry means the
            // cell has no continued content.
            if (savedCellsState.size() > table.cellNum - 1) {
                if (savedCellsState.elementAt(table.cellNum - 1) != null) {
                    newCell.continued = true;
                    PageContent savedContent = (PageContent) savedCellsState.elementAt(table.cellNum - 1);
                    newCell.continuedCellRequestReplay(savedContent, this, table);
                }
            }
        }
        if (table != null) {
            if (table.incrementalPrinting) {
                table.cellProcessed();
            }
        }
    }
	

	public void cellEnd(int contentID) {
		// remove cell from active boxes
		LayoutBox cell = currentLayoutBox();
		if(cell.isTableCellBox())
			activeRemove();
		
		TableProperties table = currentTable();
		if (table == null) {
			throw new ConversionException("No current table during cellEnd()");
		}

		// if table is not printing, nothing to do here
		if (table.incrementalPrinting && table.haltRowParsing > 0) {
			return;
		}
		
		// Right-to-left tables move the cell corner leftward; each step is the cell width plus
		// spacing on both sides of the cell.
		if ( table.isRTL() ) {
			table.xCorner -= table.cellWidth;
			table.xCorner -= (2.0 * table.currentRow().cellSpacing);  
		} else {
			table.xCorner += table.cellWidth;
			table.xCorner += (2.0 * table.currentRow().cellSpacing);  
		}
		
		if (cell.isTableCellBox()) {
			TableCellBox thisCell = (TableCellBox) cell;
			thisCell.cell.endContentID = contentID;
			if(thisCell.cell.mergeID != -1 && thisCell.cell.mergePosition == 1){
				table.merges[thisCell.cell.mergeID].mergedTextEndID = contentID;
			}
					
			thisCell.cell.inheritStateFromNestedTables(this);
			thisCell.cell.setColPgBreakStateEndID();
			prevParagraph = null;
					
			// Text-mode bit 2 marks cells whose text may be printed after the table; an
			// overflowing cell is recorded for that.
			if ( table.incrementalPrinting && ( ( thisCell.cell.textMode & 2) != 0)
					&& (thisCell.cell.textWidth(this) > thisCell.cell.width) ) {
				// cell text does not fit, try printing after table printing
				table.setCellReference(thisCell.cell);
			}
		}
		
		Log.logPrintf(3, "Cell end...\n");
	}
	
	public void boxStart(BoxProperties props) {
		props.dl = this;
		discardTextInProgress = false;
		int height =  props.getBottomOffset() - props.getTopOffset();
		int width =  props.getRightOffset() - props.getLeftOffset();

		int below = props.belowText ? 1 : 0;
		int anchor = props.anchorLocked ? 1 : 0;
		props.setboxLayoutType();
		
		// Under both character and line grids, a multi-line paragraph about to break the page
		// forces the column page break before the box is anchored, so the box lands on the new
		// page.
		if (page.useCharacterGrid(null,paragraph, null)
				&& page.useLineGrid(null,paragraph)
				&& !props.inlineBox
				&& props.yRelativeTo == 2
				&& paragraph.lineCount > 1
				&& page.pageBreak(page.CurrentY, page.linePitch, false)
				&& currentLayoutBox() == null 
				&& page.numColumns < 2) {
			int indx = page.firstNonEmittedLayout(textList);
			TextLayout tL = null;
			if(indx >= 0) {
				tL = (TextLayout) textList.elementAt(indx);
			}
			page.columnPageBreak(this, page.Height, tL
					,page.CurrentX
					,page.CurrentY);
		}

		paragraphPush();

		Log.logPrintf(3,"boxStart - xRelativeTo:%d yRelativeTo:%d \n", props.xRelativeTo, props.yRelativeTo);
		Log.logPrintf(3,"  belowText:%d anchorLocked:%d\n", below, anchor);
		Log.logPrintf(3,"  height:%d width:%d\n", height, width);
		Log.logPrintf(3,"  wrap1:%d wrap2:%d\n", props.wrap1, props.wrap2);
		Log.logPrintf(3,"  boxContenID:%d \n", props.contentID);

		// State 9 is recorded with the page content so a replay of this content ID restores the
		// box-start state.
		state = 9;
		storePageContent(props, props.contentID, state);
		props.storeState(this);

		props.exchangeRotatedOffset = exchangeRotatedOffsets;
		props.textlayoutID = -1;
		props.printed = false;	
		if(props.paracontentID == -1)
			props.paracontentID = paragraph.contentID;
		
		LayoutBox boxParent = currentLayoutBox();

		if(props.saveInTheList())
			props.parentLayoutBox = boxParent;
		
		if ( boxParent instanceof StoryBox ) 
			props.story = ((StoryBox)boxParent).storyBox;

		if ( currentActiveStory() != null )
			props.story = currentActiveStory().storyBox;
		
		LayoutBox aBox = new DrawingBox(props);
		activeAppend(aBox);

		// Position-locked boxes are queued and return early, leaving pageBreak unchanged.
		if ( props.isPosLocked(this) ) {
			props.addToAptList(this);
			return;
		} else {
			props.resetState();
			if(!props.isPosLocked(this))
				props.remove(objectList, false, true);
		}

		pageBreak = false;
	}

	public void boxEnd() {
		boolean replayBox = false;
		state = 10;
		
		BoxProperties box = currentBox();
		BoxLayoutType boxLayoutType = null;
		if (box != null) {
			box.adjustBoxLayoutType(this);
			Log.logPrintf(3,"boxEnd...%d\n", box.contentID);
			boxLayoutType = box.getboxLayoutType();
		}
				
		if(box != null) {
			// A box whose size was reset is replayed once from its content ID; reSized guards
			// against replaying it again. Boxes in a story are repositioned instead.
			if( box.resetSize(this) &&	!box.reSized) {
				if ( box.story == null ) {
					box.reSized = true;
					replayBox = true;
					box.setSwapBoxSz(false);
				} else {
					box.repositionIfMarginRel(this, false);
				}
			}
			boxLayoutType = box.getboxLayoutType();
			box.setBoxZOrder();
			
			if ( !box.isPosLocked(this) && box != null && box.saveInTheList() 
					&&	(forcePgBreakContentID == -1 || box.contentID < forcePgBreakContentID)
					&& boxLayoutType != BoxLayoutType.IN_LINE && !replayBox) {
				box.addToAptList(this);
			}
		}
		
		// restore parameters
		if(box != null) {
			box.restoreState(this, false);
			
			if(box.boxLayoutType == BoxLayoutType.IN_LINE) {
				box.updateParamsPostInlineImageProcessing(this);
			}
		}

		paragraphPop();
		activeRemove();

		// Reference types 0 and 1, and type 4 while temporarily locked, are not emitted here.
		if(box != null && (box.refType == 1 || box.refType == 0 || (box.refType == 4 && box.tmpPosLock))) {
			return;
		}
		
		DrawingBox dBox = new DrawingBox(box);
		
		if(linkedBoxes == null) {
			linkedBoxes = new LinkedTextBoxes();
		} 
		if(emitter.outputDisabled() && !replayBox) {
			linkedBoxes.addBoxToTheList(dBox);
		}
		
		// Replay rewinds the content buffer to the box start; for inline boxes the last text
		// layout is dropped so it is not emitted twice.
		if ( replayBox ) {
			ContentBuffer.seek(box.contentID);
			box.restoreState(this, true);
			if(box.inlineBox) {
				Vector list = currentTextList();
				if(list.size() > 0){
					int index = list.size() - 1;
					list.remove(index);
				}
			}
		} else {
			if(box!= null && box.drawing != null)
				box.setObsMinMax();	
		}
	}
	
	public BoxProperties currentBox() {
		// Single-pass mode reads the last box list entry, which counts only while active;
		// multi-pass takes the innermost drawing box on the active stack.
		if(!multiPass){
			BoxProperties box = null;
			Vector bList = currentBoxList();
			int index = -1;
			if(bList != null)
				index  = bList.size() - 1;

			if (index >= 0) {
				box = (BoxProperties)bList.elementAt(index);
			}
			
			if (box != null && !box.active) {
				box = null;
			}
			return box;
		} else {
			BoxProperties box = null;
			int size =  activeSize();
			for(int i = size - 1; i >=0; i--){
				LayoutBox lbox = activeGet(i);
				if( lbox instanceof DrawingBox) {	
					DrawingBox dbox = (DrawingBox)lbox;
					box = dbox.box;
					break;
				}
			}
			return box;
		}
	}
	
	/**
	 * Lookup order is boxes in front of text, then behind text, then inline; the first match wins
	 * and matching ignores case.
	 */
	public DrawingBox getDrawingBox(String shapeID) {
		DrawingBox dBox = getDrawingBox(shapeID, nonBehindTextBoxList, false);
		if(dBox == null)
			dBox = getDrawingBox(shapeID, behindTextBoxList, false);
		if(dBox == null)
			dBox = getDrawingBox(shapeID, inlineBoxRefs, false);
		return dBox;
	}

	private DrawingBox getDrawingBox(String id, 
            Vector dBoxList, boolean txbxID) {
		Vector allBoxes = dBoxList;
		if(allBoxes != null)
			for (int i = 0; i < allBoxes.size(); i++) {
				DrawingBox dBox = (DrawingBox) allBoxes.elementAt(i);
				if(txbxID == false) {
					if(dBox.getShapeID() != null && dBox.getShapeID().equalsIgnoreCase(id))
						return dBox;
				} else {
					if(dBox.getTxBxID() != null && dBox.getTxBxID().equalsIgnoreCase(id))
						return dBox;
				}
			}
		return null;
	}

	public short textPending(Vector layoutList) {
		short Count = 0;

		for (short i=0; i < layoutList.size(); i++) {
			TextLayout Layout = (TextLayout) layoutList.elementAt(i);
			if (!Layout.emitted) {
				Count++;
			}
		}
		return Count;
	}

	public LayoutBox intersectsObject
	(Coords startPoint, Coords Point, double lineHeight, int index, boolean yOnly, LayoutBox ignoreBox)
	{
		int size = 0;
		LayoutBox object = null;
		
		if (objectList == null) {
			return null;
		}
		
		if (currentLayoutBox() != null && currentLayoutBox().ignoreObstructionInBox()) {
			return null;
		}
			
		size = objectList.size();	
		// Scanning starts at index; autoFlow keeps whether the returned object intersects, and
		// null means no hit.
		for (int i = index; i < size; i++) {
			autoFlow = false;
			object = (LayoutBox) objectList.elementAt(i);
			if(!object.ignoreThisObstruction(ignoreBox))
				autoFlow = object.intersects(startPoint, Point, lineHeight, yOnly, this);
			if ( (autoFlow) ) {
				break;
			}
			object = null;
		}

		return (object);
	}

	public Coords nextAvailablePoint(
			Coords curPointIn
			,double lineHeightIn
			,BoxProperties newBox
			,TableProperties newTable
			,float maxLineDescender
			,boolean endText
			,boolean ignoreParaIndent
			,LayoutBox ignoreThisBox
			,LineMetrics curLMetrics
			,double leftIndent){

		int i = 0;
		int size = 0;
		Coords point = new Coords(curPointIn.x, curPointIn.y);
		boolean splcase = false;
		double maxX = page.currentRightMargin(this);
		ParagraphProperties prevPara = prevParagraph;
		autoFlow = false;
		boolean ignorePrevDesc = false;

		Log.logPrintf(3,"nextAvailablePoint in:%.3f,%.3f\n",point.x,point.y);

		// A pending tab resumes from the last tab stop; the first tab in a paragraph takes
		// position 0 of the tab list and, for justification 0, moves the point there.
		if (tabPending) {
			if(tabCount > 0 )  {
				point.x = lastTabStop;
			} else if (paragraph.tabList != null && paragraph.tabList.size() > 0) {
				// KBA we do not care about line Indent right now.
				// check if current txt alignment is LEFT
				int adjust = paragraph.getLeftIndent();
				
				// Temporary workaround:
				// check if there is front align tab on first position
				if ( adjust > 0 || paragraph.extraVerticalLineGap )
					adjust = 0;
				
				paragraph.tabPos = paragraph.tabList.getPosition(0);
				paragraph.setTabBeginPos(point.txtAdvanceAxis(currentTextFlow(false)));
				paragraph.currentTabJust = paragraph.tabList.getJustification(0);
				lastTabStop = paragraph.tabPos;
				tabCount = tabCount + 1;
				if ( paragraph.currentTabJust == 0 ) {
					double newPos = Coords.advanceInTxtAxis(paragraph.tabList.getPosition(0), adjust , currentTextFlow(false));
					point.setTxtAdvanceAxis(currentTextFlow(false), newPos);
				}
			}
			// At the end of text the pending tab is kept so the following text still applies it.
			if( !endText)
				tabPending = false;
		}	

		// Drawing item boxes place only their own content; obstruction search is skipped unless a
		// new box is being placed.
		if ( newBox == null && DrawItemBox.isActive(this) ) {
			return point;
		}

		if (objectList.size() != 0)  {
			size = objectList.size();
		}

		// ignore obstructions ?
		if (currentLayoutBox() != null && currentLayoutBox().ignoreObstructionInBox()) {
			return point;
		}
		// checking vertical new line position
		Vector currentLineObstruction = new Vector();
		boolean useDesc = false;
		boolean multipleLineMove = false;
		TextFlow txtFlow = currentTextFlow(false);
		boolean anyObstructions = false;
		// Obstruction search loop: each pass scans objects for a horizontal hit, shifts x past it,
		// and if the line is still blocked moves y below an obstruction and retries. The counter
		// throws after 15000 passes so a layout that never settles fails loudly instead of
		// hanging.
		for ( int counter = 0 ;;) {
			if (++counter > 1500 * 10) {
				throw new ConversionException("Too many loops in nextAvailablePoint()");
			}

			boolean obstructionFlag = false;

			for (i = 0; i < size; i++) { // horizontal
				LayoutBox object = (LayoutBox) objectList.elementAt(i);
				if(object.ignoreThisObstruction(ignoreThisBox)) continue;
				Coords coords = point;
				Coords pointToCheck = Coords.advance(point, 0.0,0.0,currentTextFlow(false));
				if (object instanceof DrawingBox) {
					// KBA Temporary workaround
					if(ApplicationInfo.version >= 2010 && getSuppressIndentation() 
							&& ! object.isTightOrThrough(this) ) {
						coords = point;
						pointToCheck = Coords.advance(point, leftIndent,0.0,currentTextFlow(false));
					}
					obstructionFlag = object.nextPoint(this, newBox, pointToCheck, lineHeightIn, curLMetrics, ignorePrevDesc);
				} else if (object instanceof TableBox) {
					// KBA Temporary workaround
					if(ApplicationInfo.version >= 2010 && getSuppressIndentation() ) {
						coords = point;
						pointToCheck = Coords.advance(point, leftIndent,0.0,currentTextFlow(false));
					}
					
					obstructionFlag = object.nextPoint(this, newTable, pointToCheck, lineHeightIn, curLMetrics, false);
				}

				if (obstructionFlag) {
					anyObstructions = true;
					horObstruction = object;
					currentLineObstruction.add(horObstruction);
					if(!currentLineObstruction.contains(object))
						currentLineObstruction.add(object);
					
					//	Position is obstructed on the Right hand side. 
					double x;
					// A negative advance means the obstruction leaves no room on this line; x is
					// set to the right margin so the bottom-edge search below starts a new line.
					if ( (x = object.advanceX(this)) < 0.0)  {
						obstructionFlag = false;
						point.x = maxX; // force new line search.
					} else {
						Log.logPrintf(3,"new nextAvailablePoint() advancing x %.3f->%.3f\n",point.x,x);
						// The obstruction pushes x to or past the right margin; splcase marks
						// square-wrap cases where text may still sit at the shape's edge, which
						// stops the vertical move below.
						if ( x == maxX || Coords.isAfterInTxtAxis(x, maxX, currentTextFlow(false))) {
						
							
							splcase = false;
							// special case for square warp
							if( x < maxX + paragraph.getRightIndent()) {				
								splcase = true;
							} else {
								if(ApplicationInfo.version >= 2010) {
								
								if(object.isDrawingBox()) {
									DrawingBox dBox = (DrawingBox) object;
									if(dBox.box.isSquareWrap()){
										// check if we are at the edge of shape
										double width = dBox.box.width();
										double boxRight = dBox.box.getAdvanceX(this);
										double boxRightMaxX = Math.abs(dBox.box.getPoint().x) + width;
										// special case most common
										if ( x == maxX && curPointIn.x > dBox.box.getPoint().x 
												&& x == boxRight) {
											double rMargin = page.pageColumnRightMargin(this);
										
											if ( x >= boxRightMaxX && x < rMargin)
												splcase = true;
										}
									}
								}
								}
							}
							point.x = x;
							obstructionFlag = false;
							break;
							
						} 

						// If the obstruction's advance would not move x forward in the text
						// direction, step 20 units ahead instead, so the next pass does not test
						// the same point forever.
						if (x == point.x ||  Coords.isAfterInTxtAxis(point.x, x, txtFlow) ) {
							x = Coords.advanceInTxtAxis(point.txtAdvanceAxis(txtFlow), 20.0, txtFlow);
						}

						point.x = x;
					}

					break;
				}
			}// for
			
		    boolean pgWideObs = false;
			if (obstructionFlag == false) {
				if (!anyObstructions) {
					break;
				} else {
					// Position is obstructed on the bottom. Advance to the lower edge of this object and repeat the process.

					double maxMargin;
					if(newBox == null) {
						maxMargin = page.currentRightMargin(this);
					} else {
						maxMargin = page.pageColumnRightMargin(this);
					}
					
					// Stop when the point still lies before the margin in the text axis or the
					// square-wrap case applies; otherwise restart at the left margin and move
					// down.
					if (Coords.isAfterInTxtAxis(maxMargin, point.x, txtFlow) || splcase)  {
						break;
					}
					point.x = page.currentLeftMargin(this);

					if (!ignoreParaIndent) {
						if (paragraph.lineCount <= 0) {
							point = Coords.advance(point, paragraph.firstLineIndent(true), 0.0,currentTextFlow(false));
						} else {
							point = Coords.advance(point, paragraph.getLeftIndent(), 0.0,currentTextFlow(false));
						}
					}
					double nextY = -1.0;
					double tempY = -1.0;
					vertObstruction = horObstruction;
					horObstruction = null;
				
				if (vertObstruction instanceof TableBox && !page.useLineGrid(currentLayoutBox(),paragraph)) {
				} else {
				// Descender and line-gap carry-over are kept while wrapping tight or through, or
				// while text is still unemitted, and cleared otherwise so the new line starts
				// fresh.
				if (vertObstruction.isTightOrThrough(this) || hasNonEmittedText(currentTextList())) {
					if (vertObstruction.isTightOrThrough(this) && multipleLineMove) {
						// keep descender to accumulate
						prevMaxDescender = maxLineDescender;
					}
				} else {
					prevMaxDescender = 0.0f;
					prevMaxLineGap   = 0.0f;
					prevParagraph = null;
				}
				}

					// Inline-with-frame boxes occupy their own line, so the point jumps just below
					// the box and returns without further search.
					if (vertObstruction.isBoxInLineWithFrame(this)) {
						//This must be an Inline with Frame image box, meaning that it is in its own line
						point.x = Coords.advanceInTxtAxis(curPointIn.x, 1.0, txtFlow);
						point.y = vertObstruction.advanceY(this) + 1.0;
						return point;
					}

		            double lHeight = lineHeightIn;
		            if ( page.useLineGrid(currentLayoutBox(),paragraph)) {
		            	ignorePrevDesc = true;
		            }
		            
		            if (useDesc) {
		            	lHeight = lHeight + (double)maxLineDescender;
		    			prevMaxDescender = maxLineDescender;
		    			page.updateLineCounts(this);
		            }
		            
		            if ( lHeight <= 0)
		            	lHeight = 1;

		            nextY = point.y + lHeight;
					// Check for the case of instance when the new horizontal obstacles have a placement that would put
					// the text next to it vertically instead of being below it.
					pgWideObs = ((page.currentRightMargin(this) - page.currentLeftMargin(this)) - vertObstruction.width()) < 50.0;
			        boolean moveAtEnd =   (!vertObstruction.isTightOrThrough(this) ||
			       		(vertObstruction.isTightOrThrough(this) && (pgWideObs && page.getPageBodyLineCount() == 0 )));

					
					double minObsY = -1.0;
					
					if(!vertObstruction.isTopBottom(this)){
						minObsY = vertObstruction.advanceY(this);
					}
					
					// With several obstructions on this line, pick the one whose lower edge is
					// highest so text resumes just under the nearest bottom rather than skipping
					// past others.
					if (currentLineObstruction != null && currentLineObstruction.size() > 1) {
						for(int k = 0; k < currentLineObstruction.size(); k++ ) {
							LayoutBox obs = (LayoutBox) currentLineObstruction.get(k);
							if (!obs.isTopBottom(this)) {
								minObsY = Math.min(obs.advanceY(this), minObsY);
								if( minObsY < vertObstruction.advanceY(this)) {
									vertObstruction = obs;
								}
							}
						}
					}

					// Top-bottom wrap always clears the whole object; space-before is added only
					// on the paragraph's first line.
					if(vertObstruction.isTopBottom(this)){
						nextY = vertObstruction.advanceY(this)+1;
						if (paragraph.lineCount <= 0 && !paragraph.autoBefore) {
							nextY += paragraph.effectiveSpaceBefore;
						}
					} else if ( ( (nextY + 1.0) >= minObsY && minObsY != -1.0 
							&& moveAtEnd)) {
						nextY = minObsY + 1.0;
						if (paragraph.lineCount <= 0 && (!paragraph.autoBefore
								|| (!vertObstruction.isTightOrThrough(this) && !( vertObstruction instanceof  TableBox) )  ) 
								&& !(prevPara != null && prevPara != null && prevPara.autoAfter)) {
							nextY += paragraph.effectiveSpaceBefore;
						}
					} else {
						// After 10000 passes without converging, force y past the current vertical
						// obstruction so the remaining passes can still terminate before the 15000
						// limit.
						if (counter > 10000) {
							nextY = vertObstruction.advanceY(this) + 1.0;
							if(paragraph.lineCount <= 0 && !paragraph.autoBefore)
								nextY += paragraph.effectiveSpaceBefore;
						}
					}
					// lineheight keep is for cases: tight- none; tight-tight; tight-through. 
					// it is not needed for none-through case
					if (page.getPageBodyLineCount() == 0 
							&& (vertObstruction.isTightOrThrough(this) && (!moveAtEnd)))
						useDesc = true;
					if (!moveAtEnd) {
						multipleLineMove = true;
					}
					// nextY stays -1 only when no rule picked a new y; then the loop stops to
					// avoid re-testing the same position.
					if (nextY != -1.0) {
						Log.logPrintf(3,"new nextAvailablePoint() advancing y %.3f->%.3f\n",point.y,nextY);
						point.y = nextY;
						currentLineObstruction.removeAllElements();
						anyObstructions = false;
					} else {
						break;
					}
					// try it again
				}
			}
		} // for
		currentLineObstruction = null;

		Log.logPrintf(3,"nextAvailablePoint out:%.3f,%.3f\n",point.x,point.y);
		return (point);
	}    
    
    double nextAvailableColumn(double width, Coords point, double heightIn, float maxLineDescender, 
    		DocLayout layout, LayoutBox tableBox)
    {
    	double x = point.x;
    	double span = Coords.advanceInTxtAxis(x, width, currentTextFlow(false));
    	Coords newPoint = new Coords(span, point.y);
    	LayoutBox lBox = currentLayoutBox();
    	float lineHt = (float) (heightIn + maxLineDescender); 
    	
    	if (DrawItemBox.isActive(this)) {
    		return x;	
    	}
    	
    	if (currentLayoutBox() != null && (currentLayoutBox().ignoreObstructionInBox()) ) {
    		return x;
    	}
    	
    	if (lBox != null && lBox.isFrame())	//If Frame and no non-behind-text objects, then ignore the objects
    	{
    		Vector tbList = lBox.nonBehindTextBoxList();
    		if (tbList == null || tbList.size() == 0)
    			return x;
    	}

    	// Note that objectList has text objects that do not have behind text set
    	// so behind text objects are ignored by intersectsObject().

		LayoutBox object = intersectsObject(point, newPoint, lineHt, 0, false, tableBox);

		if (object != null)
			horObstruction = object;
		
    	while (object != null)
    	{
    		int index = objectList.indexOf(object);
    	
    		x = object.advanceX(layout);
    	
    		if (x < 0)
    			x = page.currentRightMargin(this);
    	
    		span = Coords.advanceInTxtAxis(x,(int) width, currentTextFlow(false));
    		newPoint = new Coords(span, point.y);
    		Coords sPoint = new Coords(x, point.y);
    	
			object = intersectsObject(sPoint, newPoint, lineHt, index + 1, false, tableBox);

			if (object != null && horObstruction == null)
				horObstruction = object;
    	}
    		
    	return x;
    }
  
    Coords fitThisSpan(Coords startP, double spanX, double spanY, double yIncrement,
    		double maxX, boolean ignoreParaIndent, LayoutBox ignoreThisBox, boolean ignoreParaTextFllow, 
    		boolean fittingObject)
    {
    	int nLoops = 0;
    	boolean spanIsWideIgnoreLineBrk = false;
    	TextFlow txtFlow = currentTextFlow(false);

    	double lMargin = page.currentLeftMargin(this);
    	if (txtFlow.isParaRTL()&&ignoreParaTextFllow)
    	{
    		lMargin = page.currentRightMargin(this);
        	txtFlow = currentTextFlow(false);
    	}
    	
    	boolean done = false;

    	Coords next = startP.copy(); // Next unprocessed line position
        LineMetrics lMetrics = new LineMetrics(page);
        lMetrics.setLineMetrics(currentTextList(), startP.y, textProps, this);
        
        if (fittingObject)
        	lMetrics = null;

    	while (!done && (spanX > 0 || spanY > 0) && nLoops <= 15000)
    	{
        	float linedesc = 0;
        	if (lMetrics != null)
        		linedesc = lMetrics.maxLineDescender;
    		next = nextAvailablePoint(next, spanY, null, null, linedesc, false, 
        		ignoreParaIndent, ignoreThisBox, lMetrics, 0);
        		
        	boolean spanFits = true;
    		double x = nextAvailableColumn(spanX, next, spanY, linedesc, this, ignoreThisBox);
        		
    		Coords aPoint = new Coords(x, next.y);
    		aPoint.x = Coords.advanceInTxtAxis(x, spanX, txtFlow);
    		double lMarginIncludingParaIndent = Coords.advanceInTxtAxis(lMargin,paragraph.getLeftIndent(),txtFlow);
    		if (x == next.x && endOfLine(aPoint, maxX) && spanIsWideIgnoreLineBrk == false) 
    		{
    			boolean startOfLine = x == lMargin;
    			if (ignoreParaIndent == false)
    				startOfLine = (Double.compare(x, lMarginIncludingParaIndent) == 0);
    			//Text is wider than line width but accept it anyway if start of line
    		    if (ignoreParaIndent)
    		    	x = lMargin;
    		    else
    		    	x = lMarginIncludingParaIndent;
    			if (spanX >= page.currentRightMargin(this) - lMarginIncludingParaIndent &&
    				startOfLine)
    			{
    				spanIsWideIgnoreLineBrk = true;
    			}
    			else
    				next.y += yIncrement;
    		} 
    		if (Double.compare(x, next.x) != 0 && spanIsWideIgnoreLineBrk == false) 
    			spanFits = false;
        
    		while (spanFits == false) 
    		{
    			next.x = x;
          
    			x = nextAvailableColumn(spanX, next, spanY, 0, this, ignoreThisBox);

    			aPoint.x = Coords.advanceInTxtAxis(x, spanX, txtFlow);
    			aPoint.y = next.y;
    		//next.x != x suggests we are not at beginning of line
    			if (((next.x != x) || spanIsWideIgnoreLineBrk == false) && endOfLine(aPoint, maxX)) 
    			{
    				break;
    			}
    			
    			if (x == next.x)
    		    	spanFits = true;
    			else
    				next.x = x;
    		}
      
    		if (spanFits == false)
    		{
                if (ignoreParaIndent)
                	next.x = lMargin;
                else
                	next.x = lMarginIncludingParaIndent;
                next.y += yIncrement;
                nLoops++;
    		} else
    			done = true;
    	}
    	if (nLoops > 1)
    	{
    		Log.logPrintf(3,"fitThisSpan: %d\n",nLoops);
    		Log.logPrintf(3,"  fitThisSpan point in:%.3f,%.3f\n",startP.x, startP.y);
    		Log.logPrintf(3,"  fitThisSpan point out:%.3f,%.3f\n",next.x, next.y);
    	}
    	if (next.y != startP.y && horObstruction != null)
    	{
    		if (next.y >= horObstruction.height() && horObstruction != null)
    		{
    			vertObstruction = horObstruction;
    			horObstruction = null;
    			boolean moveAtEnd = false;
    			double obsWidth = vertObstruction.width();
    			boolean pgWideObs = (page.currentRightMargin(this) - page.currentLeftMargin(this) - obsWidth) < 50;
	    		if (vertObstruction instanceof DrawingBox &&
	    			(vertObstruction.isTightOrThrough(this) == false || 
	    			(vertObstruction.isTightOrThrough(this) == true && pgWideObs)))
	    			moveAtEnd = true;
	    		if (vertObstruction.isTopBottom(this))
	    			moveAtEnd = true;
				if (next.y >= vertObstruction.advanceY(this) && moveAtEnd)
				{
					next.y = vertObstruction.advanceY(this) + 1.0;
					if (paragraph.lineCount <= 0 && paragraph.autoBefore == false)
						next.y += (double) paragraph.effectiveSpaceBefore;
				}
    		}
    	}

    	return next;
    }
    
    public Coords updateTextList(Vector layoutList, Coords point, int startIndex)
    {
        int i = startIndex;
        int size = layoutList.size();
        TextLayout layout = null;
        Coords newPoint = point.copy();

        if (startIndex == -1)
        	for (i = 0; i < size; i++) 
        	{
        		layout = (TextLayout) layoutList.elementAt(i);
        		if (layout.lineBreak)
        			break;
        	}
      
        for (i = i + 1; i < size; i++) 
        {
            layout = (TextLayout) layoutList.elementAt(i);

            if (layout.emitted == false)
            {
            	if (layout.textProps != null)
            	{
            		layout.point = newPoint.copy();
            		layout.moveTo = true;
            		newPoint.x += layout.textWidth;
            	}
            	if (layout.inlineProps != null)
            	{
            		layout.point = newPoint.copy();
            		layout.inlineProps.updateObjectPosition(newPoint, this);
            		newPoint.x += layout.inlineProps.width();
            	}

            	if (layout.textLayoutID == paragraph.firstWordTextLayout.textLayoutID)
            	{
            		paragraph.firstWordTextLayout.point = Coords.copy(layout.point);
            	}
            }
        }

        return newPoint;
    }
    
    public Coords updateTextList(Vector layoutList, Coords point, double maxX, Coords tabStartPos, int startIndex) 
    {
        int span = 0;
        double lHeight = -1;
        int size = layoutList.size();
        TextLayout layout = null;
        Coords newPoint = point.copy();
        TextFlow txtFlow = currentTextFlow(false);
        boolean hasRTLContent = false;
     
        int i, nextInd = size;
    	for (i = 0; i < size; i++) 
    	{
    		layout = (TextLayout) layoutList.elementAt(i);
    		if (layout.lineBreak)
    			nextInd = i;
    	}
    	if (startIndex != -1)
    		nextInd = startIndex;
    	
    	i = nextInd;
        Vector newList = new Vector();
        for (i = i + 1; i < size; i++) 
        {
            layout = (TextLayout) layoutList.elementAt(i);

            if (layout.emitted == false)
            {
            	if (layout.textProps != null && layout.textProps.isRtl() == true)
            		hasRTLContent = true;
            	newList.addElement(layout);
            	if (layout.textProps != null)
            	{
            		span += layout.textWidth;
            		lHeight = Math.max(lHeight, layout.textProps.height());
            	}
            	if (layout.inlineProps != null)
            	{
            		span += layout.inlineProps.width();
            		lHeight = Math.max(lHeight, layout.inlineProps.height());
            	}
            }
        }
        
        Coords next = fitThisSpan(newPoint, span, lHeight, lHeight, maxX, false, null, false, false);
        if (this.isWordInProgress() && (newPoint.isEqual(next) == false))
        		newPoint = next.copy();
        
        double linePos = newPoint.lineAdvanceAxis(txtFlow);

        i = nextInd;
		int count = 0;
		if (txtFlow.isParaRTL() || hasRTLContent)
		{
			if (txtFlow.isHorizontal())
			{
				if (txtFlow.isParaRTL() == false)
					Collections.sort(newList, new PositionOrTxtIDComparator(txtFlow, false, false));
				else
					Collections.sort(newList, new PositionOrTxtIDComparator(txtFlow, true, false));
			}
			else
			{
				if (txtFlow.isTxtFlowTopToBot(true))
					Collections.sort(newList, new PositionOrTxtIDComparator(txtFlow, false, false));
				else
					Collections.sort(newList, new PositionOrTxtIDComparator(txtFlow, true, false));
			}
		}
        for (int k = 0; k < newList.size(); k++) 
        {
        	count++;
            layout = (TextLayout) newList.elementAt(k);

        	if (layout.emitted == false)
            {
        		double txtSpan = layout.textWidth;

            	if (layout.inlineProps != null)
            	{
            		if (currentTextFlow(false).isHorizontal())
            			txtSpan = layout.inlineProps.width();
            		else
            			txtSpan = layout.inlineProps.height();
            	}

            	if (layout.textProps != null && k == 0 && layout.text != null && layout.text.length() > 0)
            	{
            		UnicodeList ul2 = new UnicodeList(layout.text);
            		int c = ul2.unicodeAt(0);
            		if (layout.paragraph.asianTypo != null)
            		{
            			double punctStartAdjust = layout.paragraph.asianTypo.startLinePunctAdjust(c, layout.textProps);
            			newPoint = Coords.advance(newPoint, punctStartAdjust, 0.0, txtFlow);
            		}
            		layout.setHorObstruction(null);
            	}
            
            	if (txtFlow.isParaRTL())
            		newPoint = Coords.advance(newPoint, txtSpan, 0.0, txtFlow);
 				
            	double pos = newPoint.txtAdvanceAxis(txtFlow);
            	layout.point.setTxtAdvanceAxis(txtFlow, pos);
            	layout.point.setLineAdvanceAxis(txtFlow, linePos);
            	layout.moveTo = true;
            
            	if (layout.tabLeader && (tabStartPos != null))
            	{
            		layout.point = tabStartPos.copy();
            		layout.tabPos = newPoint.x;
            	}
            	else
            		layout.tabStop = false;
            
            	if (txtFlow.isParaRTL() == false)
            		newPoint = Coords.advance(newPoint, txtSpan, 0.0, txtFlow);
            	if (layout.inlineProps != null)
            	{
            		layout.inlineProps.updateObjectPosition(layout.point.copy(), this);
            	}

            	if (layout.textLayoutID == paragraph.firstWordTextLayout.textLayoutID)
            	{
            		paragraph.firstWordTextLayout.point = Coords.copy(layout.point);
            	}
            }
        }
        
        return newPoint;
    
    }
    
    void postNewColumnUpdate(Coords curPoint)
    {
    	setStartPoint(curPoint.copy());
    	moveTo = true;
    	newColumn = false;
    }
     
    void setBoxTextLayoutID(int contentID, Vector bList, boolean anchoredAtParaMark)
    {
    	if (bList != null)
    	{
	    	int size = bList.size();
	    	for (int i = 0 ; i < size; i++)
	    	{
	    		BoxProperties box = null;
	    		LayoutBox lBox = (LayoutBox) bList.elementAt(i);
	    		if (lBox instanceof DrawingBox)
	    			box = ((DrawingBox) lBox).box;

	        	if (box != null && box.textlayoutID == -1 && box.anchoredToNonPrintableChar == false)
	        	{
	        		box.textlayoutID = contentID;
	        		if (anchoredAtParaMark)
		    			box.setAnchoredAtEndOfText();
	        	}
	    	}
    	}
  
    }
  
    public BoxProperties getCurrentDrawingBoxParaID(int pContentID, Vector bList)
    {
    	BoxProperties box = null;
    	if (bList != null)
    	{
	    	int size = bList.size();
	    	for (int i = 0 ; i < size; i++)
	    	{
	    		LayoutBox lBox = (LayoutBox) bList.elementAt(i);
	    		if (lBox instanceof DrawingBox)
	    		{
	    			box = ((DrawingBox) lBox).box;
	    			if (box != null && box.paracontentID == pContentID)
	    				return box;
	    		}

	    	}
    	}
    	return null;
    }
    
    void adjustPendingTab(Vector layoutList, TextFlow textFlow)
    {
    	if (paragraph.tabPos <= 0)
    		return;
    	
    	if (paragraph.isRtl())
    		textFlow = TextProperties.mapToIncludeParaRTL(textFlow);
    	
    	boolean isRTL = textFlow.isHorRightToLeft();
    	int myJust = paragraph.currentTabJust;
    	if (myJust > 3)
    		myJust = 0;
    	
    	if (isRTL)
    		switch(myJust)
    		{
    		case 0:
    			myJust = 2;
    			break;
    		case 2:
    			myJust = 0;
    		}
    	
    	if (isRTL == false && myJust == 0)
    		return;
		
    	int size = layoutList.size();
        int indexLineBreak = size;
    	int indexLastTab = -1;
    	double oldLeftX = -1;
       	double oldRightX = -1;
    	double tabStartX = 0;
    	
    	for (int i = size - 1; i >= 0; i--) 
        {        		
    		TextLayout textLayout = (TextLayout) layoutList.elementAt(i);
    		if (textLayout.emitted)
    			break;
    		if (textLayout.lineBreak)
        	{
    			indexLineBreak = i + 1;
    			indexLastTab = -1;
        	}
    		if (textLayout.text != null && textLayout.text.equals("\t"))
    		{
    			indexLastTab = i;
    			tabStartX = textLayout.point.x;
    			break;
    		}
        	if (textLayout.tabLeader)
        	{
        		indexLastTab = i;
        		tabStartX = textLayout.point.x;
        		break;
        	} 
        }
    	
    	if (indexLastTab >= 0 && ((indexLastTab + 1) < indexLineBreak))	//We have one && at least one char?
    	{
    		//Get left and right sides of the text to align
    		for (int j = indexLastTab + 1; j < indexLineBreak; j++) 
    		{
    			TextLayout textLayout = (TextLayout) layoutList.elementAt(j);
    			
    			double thisLeft = textLayout.point.x;
    			if (textFlow.isVertical())
    				thisLeft = textLayout.point.y;
    			if (oldLeftX < 0 || thisLeft < oldLeftX)
    				oldLeftX = thisLeft;
    			
    			double trailingWhiteSpace = 0.0;
    			if (textLayout.text != null)
    			{
	    			if (textLayout.text.equals("\u000b"))
	    				continue;
	    			Format format = new Format();
	    			int nSpaces = format.trailingSpaces(textLayout.text);	//Ignore trailing spaces on right
	    			trailingWhiteSpace = nSpaces * textProps.textWidth(" ", false);	
    			}
    			double thisRight = thisLeft + textLayout.textWidth - trailingWhiteSpace;
    			if (oldRightX < 0 || thisRight > oldRightX)
    				oldRightX = thisRight;
    			
    		}
    	
    		double width = oldRightX - oldLeftX;
    		double adjust = width;
    		switch (myJust)
    		{
    		case 0:
    			adjust = 0.0;
    			break;
    		case 1:
    			adjust = adjust / 2;
    			break;
    		}
    		
    		double myTabPos = paragraph.tabPos;
    		if (myJust == 3 && decimalTabPoint != null) 
    		{
    			double decimalRightSide = oldRightX - decimalTabPoint.x;
    			if (decimalRightSide > 0)
    				myTabPos += decimalRightSide;
    		}
    		
    		double newLeftX = myTabPos - adjust;
    		if (isRTL)
    		{
    			double leftMargin = page.currentRightMargin(this);
    			if (myJust == 1 && newLeftX < leftMargin)
    				newLeftX = leftMargin;
    			if (newLeftX + width > tabStartX)
    				newLeftX = tabStartX - width;
    		}
    		else
    		{
    			if (textFlow.isVertical() == false)
    			{
	    			double rightMargin = page.currentRightMargin(this);
	    			if (myJust == 1 && newLeftX + width > rightMargin)
	    				newLeftX = rightMargin - width;
    			}
    			if (newLeftX < tabStartX)
    				newLeftX = tabStartX;
    		}

    		//In RTL, never move the text further right than it already is.
    		if (isRTL && newLeftX > oldLeftX)
    			newLeftX = oldLeftX;
    			
    		if (newLeftX != oldLeftX)
    		{
    			double shiftX = newLeftX - oldLeftX;
    			boolean setMove = true;
    			
    			for (int j = indexLastTab + 1; j < indexLineBreak; j++) 
       			{
      				TextLayout textLayout = (TextLayout) layoutList.elementAt(j);
    				if (textFlow.isVertical())
    					textLayout.point.y += shiftX;
    				else
    					textLayout.point.x += shiftX;
       				if (setMove)
    				{
    					textLayout.moveTo = true;
    					setMove = false;
    				}
       			}
    			
    			paragraph.setTabBeginPos(newLeftX + width);
    		}
    		
    		//If a tab leader, adjust characters
    		TextLayout textLayout = (TextLayout) layoutList.elementAt(indexLastTab);
    		if (textLayout.tabLeader && (textLayout.text.equals("\t") == false))
    		{
    			double leaderWidth = newLeftX - tabStartX;
    			if (leaderWidth >= 0)
    			{
    				String fillString = new String("");
    				int charLdr = UnicodeList.unicodeAt(textLayout.text,0);
    				double charWidth = textLayout.textProps.glyphWidthTwips(charLdr);
    				int numLdr = (int)(leaderWidth / charWidth);
    				for (int j = 0;j < numLdr;j++)
    					fillString += (char) charLdr;
    				textLayout.text = fillString;
    			}
    		}
    	}
   	
    }
    
    public boolean isTabPending(Vector layoutList, Coords point, TextFlow textFlow)
    {
     	//Check if pending centre/right tab
    	int size = 0;
		boolean pending = false;
    	if (layoutList != null)
    		size = layoutList.size();
	
		if (size > 0)
		{
			TextLayout text = (TextLayout)layoutList.elementAt(size - 1);
			double tabStartPos=0.0;
			tabStartPos = paragraph.getTabBeginPos();
			double centertabWidth = Math.abs(paragraph.tabPos - tabStartPos);
			double centerTextEnd = Coords.advanceInTxtAxis(paragraph.tabPos, centertabWidth, textFlow);
			if (text.emitted == false)
			{
				short align = (short) text.paragraph.currentTabJust;
				if (text.point.y == point.y && text.tabStop && textFlow.isHorizontal())
				{
					if (align == 1 ||
					   ((align == 2||align == 3) && Coords.isAfterInTxtAxis(text.tabPos, point.x,textFlow)))
					{
						pending = true;
						if (align == 1 && textFlow.isParaRTL() && 
							Coords.isAfterInTxtAxis(point.x, centerTextEnd, textFlow) &&
							Coords.isAfterInTxtAxis(page.currentRightMargin(this), centerTextEnd, textFlow))
								pending = false;
					}
				}
				else if (text.point.x == point.x && text.tabStop && textFlow.isVertical())
				{
					if (align == 1 ||
					   ((align == 2||align == 3) && Coords.isAfterInTxtAxis(point.y, text.tabPos, textFlow)))
					{
						pending = true;
						if (align == 1 && textFlow.isParaRTL() && 
							Coords.isAfterInTxtAxis(point.x, centerTextEnd, textFlow) &&
							Coords.isAfterInTxtAxis(page.currentRightMargin(this), centerTextEnd, textFlow))
								pending = false;
					}
				}
			}
		}
		return pending;
    }
    
    //Return deepest table level from the multiPass stack
    public TableProperties currentTable()
    {
    	TableProperties table = null;
    	if (multiPass)
    	{
    		LayoutBox lBox = null;
	    	int size = activeSize();
	    	for (int i = size - 1; i >= 0; i--)
	        {
	    		lBox = activeGet(i);
	    		if (lBox instanceof TableBox)
	    			return lBox.tableRef();
	        }
    	}
    	else
    	{
    		if (tableList != null && tableList.size() > 0)
    		{
    			int tNum = tableList.size() - 1;
    			table = (TableProperties) tableList.elementAt(tNum);
    		}
    	}
    	return table;
    }
    
    //Return deepest footnote level from the multiPass stack
    public FootnoteBox currentFootnoteBox()
    {
    	LayoutBox lBox = null;
    	int size = activeSize();
    	for (int i = size - 1; i >= 0; i--)
        {
    		lBox = activeGet(i);
    		if (lBox instanceof FootnoteBox)
    			return (FootnoteBox)lBox;
        }
    	
    	return null;
    }
    
    // Returns equation with deepest level from the multiPass stack
    public EquationProperties currentEquation()
    {
        EquationProperties equation = null;
     	LayoutBox lBox = currentLayoutBox();
    	int size = activeSize();
    	for (int i = size - 1; i >= 0; i--)
        {
    		lBox = activeGet(i);
    		if (lBox.isEquationBox())
    			return lBox.equationRef();
        }
    	
    	return equation;
    }
    
    //Return the text list of the current layout box, or the main text list if there is none
    public Vector currentTextList()
    {
   		Vector list = textList;
   		LayoutBox object = currentLayoutBox();
    	if (object != null)
    		list = object.textList();
    	
   		return list;
    }
	
	public  Vector currentTableList()
	{
		Vector list=null;
		int size=activeSize();
		// Searches the active boxes from innermost to outermost, so the nearest box that owns a
		// table list wins; falls back to the document-level list when none does.
		for(int i=size-1;i>=0;i--){
			LayoutBox lbox=activeGet(i);
			list=lbox.tableList();
			if(list!=null)
				break;
		}
		if(list==null)
			list=tableList;
		return list;
	}

	public  Vector currentEquationList()
	{
		Vector list=null;
		int size=activeSize();
		// Same innermost-first search as currentTableList, falling back to the document-level
		// equation list.
		for(int i=size-1;i>=0;i--){
			LayoutBox lbox=activeGet(i);
			list=lbox.equationList();
			if(list!=null)
				break;
		}
		if(list==null)
			list=equationList;
		return list;
	}

	// Returns the Vector the text should be laid out into.
	public Vector currentTextLayout()
	{
		Vector list=textList;
		TableProperties table=null;
		int tNum;
		CellProperties cell;
		BoxProperties box;
		DrawingProperties dBox;
		DrawingProperties item;
		StoryProperties story;
		EquationProperties eq;
		EquationItemProperties eqItem;
		// With multiPass set, the text list comes only from currentTextList() and none of the
		// table, box, equation or story rules below apply.
		if(multiPass){
			list=currentTextList();
			return list;
		}
		// Table, box list and equation are checked in that order and only the first match is used;
		// an existing boxList, even empty, keeps an equation from being reached.
		if(tableList !=null && tableList.size()>0){
			tNum=tableList.size()-1;
			table=(TableProperties)tableList.elementAt(tNum);
			cell=table.row.currentCell();
			list=cell.textList;
			box=currentBox();
			if(box!=null && box.drawing!=null){
				item=box.currentItem();
				if(item!=null)
					list=item.textList;
			}	
		}else if(boxList !=null){
			box=currentBox();
			if(box!=null && box.drawing!=null){
				dBox=box.currentItem();
				if(dBox!=null)
					list=dBox.textList;
			}	
		}else if(equationList!=null  && equationList.size()>0){
			tNum=equationList.size()-1;
			eq=(EquationProperties)equationList.elementAt(tNum);
			tNum=eq.equationList.size()-1;
			eqItem=(EquationItemProperties)eq.equationList.elementAt(tNum);
			list=eqItem.getTextList();
		}
		// An open story overrides every list chosen above, so story text never lands in a table
		// cell, box or equation.
		if(storyInd>=0){
			story=(StoryProperties)storiesList.elementAt(storyInd);
			list=story.textList;
		}
		return list;
	}

	// Does not create the list if it doesn't exist
	private Vector currentBoxList()
	{
		Vector list=boxList;
		TableProperties table=currentTable();
		if(table !=null){
			CellProperties cell=table.row.currentCell();
			list=cell.boxList;
		}	
		return list;
	}
	
	public Vector currentBehindTextBoxList()
	{
		Vector list=behindTextBoxList;
		// Inside a table cell box the cell's own list is created on first use, so callers never
		// get null there; outside a cell the document-level list is returned and may be null.
		TableCellBox cellBox=currentTableCellBox();
		if(cellBox!=null){
			if(cellBox.cell.behindTextBoxList==null)
				cellBox.cell.behindTextBoxList=new Vector();
			list=cellBox.cell.behindTextBoxList;
		}
		return list;
	}
	
	public Vector currentNonBehindTextBoxList()
	{
		Vector list=nonBehindTextBoxList;
		TableCellBox cellBox=currentTableCellBox();
		if(cellBox!=null){
			if(cellBox.cell.nonBehindTextBoxList==null)
				cellBox.cell.nonBehindTextBoxList=new Vector();
			list=cellBox.cell.nonBehindTextBoxList;
		}
		return list;
	}
	
	private void setBoxList(Vector bList)
	{
		Vector tList=currentTableList();
		int tNum;
		TableProperties table;
		// When a table is open the list goes to the last table's current cell; otherwise it
		// replaces the document-level box list.
		if(tList !=null && tList.size()>0){
			tNum=tList.size()-1;
			table=(TableProperties)tList.elementAt(tNum);
			table.updateCellBoxList(bList);
		}else{	
			boxList=bList;
		}
	}

	
	// True for hyphen, em dash and en dash.
	boolean breakingHyphen(char charCode){
		boolean result=false;
		if(charCode=='-' || charCode==0x2014 || charCode==0x2013)
			result=true;
		return result;
	}

	// Peek ahead to see if the word continues up to a hyphen.
	boolean hasHyphen(String text,int ind){
		boolean result=false;
		char code='\0';
		// Stops at the first hyphen or space; code then holds the stopping character, or the last
		// character if neither was found, or '\0' when ind is at or past the end.
		for(int i=ind; i<text.length(); i++){
			code=text.charAt(i);
			if(breakingHyphen(code) || code==' ')
				break;
		}
		if(breakingHyphen(code))
			result=true;
		return result;
	}

	float advanceWidth(int charCode )
	{
		float lCharWidth;
		float lAdvanceWidth=0;
	
        short fixedPitch=textProps.getTargetFontStyle().getFixedPitch();
       
    	TextFlow textFlow=TextFlow.HOR_LTR;
		textProps.getTargetFontFamily();
		LayoutBox lBox=null;
		
		float maxAsc;
		float maxDesc;
    	if(activeSize()>0){
			lBox=activeGet();
			textFlow=lBox.getTextFlow();
		}
    	
    	maxAsc=textProps.getMaxAscender(false);
		maxDesc=textProps.getMaxDescender(false);
		// The font's ascender and descender are capped by the values stored on the text
		// properties; stacked text ignores the font values entirely.
		if(maxAsc>textProps.maxAscender)
			maxAsc=textProps.maxAscender;
		if(maxDesc>textProps.maxDescender)
			maxDesc=textProps.maxDescender;
		
		if(lBox!=null && lBox.isStackedText()){
			maxAsc=textProps.maxAscender;
			maxDesc=textProps.maxDescender;
		}
		
		lCharWidth=textProps.glyphWidthTwips(charCode);
	
		if(ApplicationInfo.isPowerPoint() && textFlow==TextFlow.TB_RTL ){
			String fName=textProps.getTargetFontFamily().getWinName();
			// For a vertical right-to-left PowerPoint flow, U+3002 in a proportional font that is
			// not vertical writing takes a full em-box advance (ascender plus descender), except
			// for fonts whose name contains "MS-P" or "Mincho".
			if(fixedPitch==0 && !textProps.verticalWriting && charCode==0x3002 && !fName.contains("MS-P") && !fName.contains("Mincho"))
				lCharWidth=maxAsc+maxDesc;
		}
		
		
		
		boolean katakana=false;
	
		// In vertical writing the advance is the glyph height, not its width; horizontal text
		// inside a vertical box keeps its normal width.
		if((lBox==null || !lBox.isHorInVertBox()) && advanceByHeight()){
			if(paragraph.asianTypo!=null){
				katakana=AsianTypography.isKatakana(charCode);
				}
			lCharWidth=maxAsc+maxDesc;
			if(ApplicationInfo.isWord() && paragraph.asianTypo!=null){
				if(fixedPitch==0){
					lCharWidth=paragraph.asianTypo.verticalAdvanceWidthWord(textProps,lBox,charCode,lCharWidth,maxAsc,maxDesc);
					Log.logPrintf(3,"Unicode:%x vertical width = %2.2f\n",charCode,lCharWidth);
				}
			}
			if(ApplicationInfo.isPowerPoint()){
			if(paragraph.asianTypo!=null&& textIsStacked() &&fixedPitch==0){
				lCharWidth=paragraph.asianTypo.verticalAdvanceWidth(textProps,charCode,lCharWidth,maxAsc,maxDesc);
				}else if(katakana){
				lCharWidth=maxAsc;
			
			}
			}
			if(textProps.isVerticalWriting()){
				double tScaleY;
				// Scales are swapped for vertical glyphs, except for horizontal text in a vertical box
				if(currentTextFlow(true).isVertical() && (currentLayoutBox()==null || (currentLayoutBox()!=null && !currentLayoutBox().isHorInVertBox())))
					textProps.swapScaleForVerticalGlyphs();

				tScaleY=textProps.scaleY;
				// After the scale swap, scaleY stretches the vertical advance, e.g. an advance of
				// 240 with scaleY 0.5 becomes 120.
				lCharWidth=(float)(lCharWidth*tScaleY);
			}
			lBox=currentLayoutBox();
		}
		
		
		lAdvanceWidth+=lCharWidth;

		// Add the character pitch when the character grid is on.
		if(page.grid==1 && page.useCharacterGrid(currentLayoutBox(),paragraph,textProps)&& !page.isSnapToChar() && textProps.getFitTextWidth()==0.0){
			textProps.charPitchDelta=textProps.charPitch;
			if(isBalanceSingleByteAndDoubleByteWidth(currentLayoutBox()) && textProps.getFixedPitch()==0
					  && AsianTypography.glyphNeedsSBDBAdjust(charCode) && AsianTypography.checkIfSBDBApplicableFont(textProps)){
				 // Balanced single/double-byte width gives these glyphs half the pitch, e.g. a
				 // pitch of 200 adds 100.
				 textProps.charPitchDelta/=2.0;
			}
			lAdvanceWidth+=textProps.charPitchDelta;
			}
		// Negative letter spacing is applied only when its magnitude does not exceed the advance,
		// so the total never goes below zero; e.g. an advance of 100 with spacing -150 keeps 100.
		if(textProps.spaceAfter>0 || Math.abs(textProps.spaceAfter)<=lAdvanceWidth)
			lAdvanceWidth+=textProps.spaceAfter;
		lAdvanceWidth+=paragraph.charSpacing;
		// Excel vertical text ignores all the above and advances by the text height.
		if(advanceByHeight() && ApplicationInfo.isExcel())
			lAdvanceWidth=textProps.height();
		
		if(page.snapToGrid(currentLayoutBox(),paragraph,textProps)){
			if(!TextProperties.glyphIsBreakable(this,charCode)){
				// Only glyphs that cannot be broken snap to the character grid.
				lAdvanceWidth=(float)page.getCharGridWidth(lAdvanceWidth,currentLayoutBox(),false);
			}
		}
		return lAdvanceWidth;
	}


	boolean advanceByHeight()
	{
		boolean height=false;
		TextFlow textFlow=page.getTextFlow();
	
		LayoutBox lBox=currentLayoutBox();
		if(lBox!=null)
			textFlow=lBox.getTextFlow();
			
		if(textFlow.isVertical()&& textProps.verticalWriting)
			height=true;
		
		return height;
	
	}

	public boolean footnoteOK(TextProperties tProps)
	{
		boolean ans=true;
			if(activeSize()>0){
				ans=false;
				Log.logPrintf(1,"!!! Skipping footnote in box\n");
			}
			if(page.getTextFlow().isVertical()){
				ans=false;
				Log.logPrintf(1,"!!! Skipping footnote on rotated page\n");
			}
		
		
		return ans;
	}



	public boolean sectionEndNotesStart(int cID,int type){
		
		Coords point;
		FootnoteBox fBox;
		FootnoteProperties fProps=null;
		EndNotes sectionEndNote;
		int pageNum=page.pageCount;
		int column=page.currentColumn;
		EndNotesBox lEBox;
		// The new footnote's reference position starts 1440 twips, one inch, below the current
		// line.
		int referenceFudge=1440;
		
		if(type==1){
			if( footnotesList == null ) {
				footnotesList = new Vector();
			}else{
				// Reuses the current footnote when one exists, so several references can share it.
				fProps=FootnoteProperties.getCurrent(); //previous footnote on vector
			}
			if(fProps==null){
				fProps=new FootnoteProperties(this,pageNum,column,page.CurrentY+referenceFudge);
				footnotesList.add(fProps);
			}
			fProps.currentSavePoint(new Coords(page.CurrentX,page.CurrentY));
			point=new Coords(page.CurrentX,page.CurrentY);
			point=fProps.getFlowPosition(point,page);
			page.setCurrentPoint(this,point);
			// Footnote text is laid out with the emitter suppressed; sectionEndNotesEnd with type
			// 1 turns it back on and restores the position and paragraph pushed here.
			suppressEmitter(true);
			fBox=new FootnoteBox(fProps);
			activeAppend(fBox);
			fProps.storeState(this);
			resetContextSwitchState();
			paragraphPush();
			return false;
		}else{ // end notes
			if(docEndNotes == null ) {
				docEndNotes = new Vector();
			}
	
			sectionEndNote=new EndNotes(cID,this,page.pageCount);
			 lEBox=new EndNotesBox(sectionEndNote);
			 activeAppend(lEBox);
 			docEndNotes.add(sectionEndNote);
 			sectionEndNote.processSeparator(this,false);
 			prevParagraph=null;
 			// End notes start a fresh flow, so spacing carried over from the previous line is
 			// cleared.
 			prevMaxDescender=(float)0.0;
 			prevMaxLineGap=(float)0.0;
			return false;
		}
	}
	
	
	public boolean sectionEndNotesEnd(int contentID,int type){

		LayoutBox box;
		FootnoteProperties fProps;
		FootnoteBox fBox;
		if(type==1){
			boolean ok=false;
			if(activeSize()>0){
				box=activeGet();
				if(box instanceof FootnoteBox){
					ok=true;
					fBox=(FootnoteBox)box;
					fProps=fBox.fProps;
					fProps.restoreState(this);
					page.saveX=page.CurrentX=fProps.savePoint.x;
					page.saveY=page.CurrentY=fProps.savePoint.y;
					activeRemove();
				}
			}
			if(!ok)
				Log.logPrintf(1,"!!! Can't pop footnote end; possible state problem\n");
			suppressEmitter(false);
			paragraphPop();
		
		}else{
			// For end notes the top active box is removed without checking it is an EndNotesBox.
			activeRemove();
		}
		
		return false;
	
	}
	

	public boolean commentLine()
	{	
		PageLayout curPage;
		double curX, curY;
		curPage=page;
		curX=curPage.CurrentX;
		curY=curPage.CurrentY;
		curX=2500;  // TODO: place the comment line at its real position
		curY=1500;
		Coords sepLineStart=new Coords(curX,curY);
		Coords sepLineEnd=new Coords(curX+5000,curY);
		emitter.setLineWidth(10.0);
		emitter.setRGBColor(255);
		emitter.drawLine(sepLineStart,sepLineEnd);
		
		return false;
	}
	
	
	public boolean sectionCommentStart(int cID,int type){

		if( docComments == null ) {
			docComments = new Vector();
		}
		return false;
	}
	
	
	public boolean sectioncommentsEnd(int contentID,int type){
	
		
		
		return false;
	
	}
	//========================================================================
//	Start a new text story
//========================================================================
	
	public boolean sectionStoryStart(int index, int contentID)
	{
		// Outside story replay, stories are skipped unless this is the first section or a break
		// code is set.
		if(!ContentBuffer.replayingStories && page.breakCode==0 && page.currentSection!=0)
			return false;

		Vector currentStoryList=null;
		StoryProperties story;
		StoryBox sBox;
		Coords point;
		
		story= new StoryProperties(index,this);
		story.contentID=contentID;
		story.flowState=new FlowState(this);
		DocumentState docState=this.docState;			
		state = 15;
		if( storiesList == null ) {
			storiesList = new Vector();
			// Stories are stored by index, so the list is pre-sized with null slots; an index of 6
			// or more throws.
			storiesList.setSize(6); // six story slots; unused ones stay null
		}
			
		currentStoryList=storiesList;

		story.currentSavePoint(new Coords(page.CurrentX,page.CurrentY));
	
		currentStoryList.setElementAt(story,index);
		storyInd=index;
		
		suppressEmitter(true);
		sBox=new StoryBox(story);
		activeAppend(sBox);
		storePageContent(story,contentID,state);
		point=new Coords(page.CurrentX,page.CurrentY);
		point=story.position(point,page);
		prevMaxDescender=(float)0.0;
		page.setCurrentPoint(this,point);
		return true;
	}
		
	public void sectionStoryEnd()
	{
		Vector currentStoryList=null;
		StoryProperties story;
		double	maxY;  // bottom of story;
		
		currentStoryList=storiesList;
		story=null;
		Log.logPrintf(3, "Story End:%d\n",storyInd);
		if(storyInd>=0 && currentStoryList != null){
			story=(StoryProperties)currentStoryList.elementAt(storyInd);
			}

		if(story!=null){
			if(!story.isHeader()){
				story.setFooterVerticalBottom(this);
				story.shiftLayoutBoxesVertically(this);
			}

			maxY=story.maxY(this);

			page.saveX = page.CurrentX = story.savePoint.x;
			// A header that ends below the top margin and belongs to the current page keeps the
			// flow pushed down; otherwise the flow returns to where the story began.
			if(!story.isHeader() || maxY< page.getTopMargin(page.getTextFlow()) || page.ignoreHeaderIntrusion() || !story.isCurrentPageContent(page.sectionPageNum,this) ){
				page.saveY = page.CurrentY = story.savePoint.y;
				if(page.numColumns>1)
					page.columnY=page.CurrentY;
			}

			if(story.isCurrentPageContent(page.sectionPageNum,this)){
				story.repositionMarginRelLayoutBoxes(behindTextBoxList,this);
				story.repositionMarginRelLayoutBoxes(nonBehindTextBoxList,this);
			}
			
			page.setSectionStartPos();
			page.lineCount=0;
			   prevMaxDescender=(float)0.0;
			   prevMaxLineGap=(float)0.0;
			   prevParagraph=null;
				tabPending=false;
		}
		if(!ContentBuffer.replayingStories)
			page.setSectionLineCount(0);
			
		storyInd=-1;
		
		suppressEmitter(false);
		activeRemove();
		// Whatever the story did, the point is reset to the page's top-left margin afterwards.
		page.setCurrentPoint(this,new Coords(page.pageLeftMargin(page.getTextFlow()),page.pageTopMargin(this)));

	}



	// Uses the text flow to find the end of line in all text flows.
	boolean endOfLine(Coords inPoint,double margin)
	{
		TextFlow textFlow=currentTextFlow(false);
		boolean lineBreak=false;
		// Inside a box its wrapText flag decides whether text wraps at the margin,
		// unless a hard line break is pending.
		boolean wrapText=true;
		double position=inPoint.x;
		LayoutBox lBox=currentLayoutBox();
		if(lBox!=null){
			// Outside any box the x coordinate is used even for a vertical flow.
			if(textFlow.isVertical())
				position=inPoint.y;
			wrapText=lBox.wrapText();
		}
		if(wrapText ||  hardLineBreakIn)
			lineBreak=Coords.isAfterInTxtAxis(position, margin, textFlow);
		return lineBreak;
	}

    
	public void processText(String text, TextProperties myTextProps) {

		EndNotes.setPageHasEndNoteRef(myTextProps);

		myTextProps.spaceAfter = myTextProps.getParsedSpaceAfter();

		boolean skipbreaktest = false; // no forced break test on page numbers
		// A text of "1" with formatID 1 stands for a page number field and is replaced by the
		// formatted current page number.
		if(text.equals("1") && myTextProps.formatID == 1 && page != null){
			text=page.pageNumber(myTextProps.formatDesc, null);
			skipbreaktest=true;
		}
		
		int i = 0;
		int len = text.length();
		
		// surrogate UTF-16 pair: map to a single glyph if one is available
		if ( len == 2 ){
			int c0 = text.charAt(0);
			if ( (c0 & 0xFC00) == 0xD800 ){
				GlyphMappingUTF16 glyphMapping = new GlyphMappingUTF16();
				char subGlyph = glyphMapping.mapUTF16ToGlyph(text);
				if ( subGlyph != '\0' ){
					text = String.valueOf(subGlyph);
					len=1;
				}

			}
		}

		TextFlow textBoxTextFlow = TextFlow.HOR_LTR;
		TextFlow textFlow = TextFlow.HOR_LTR;
		if (page != null)
			textFlow = page.getTextFlow();

		boolean done = false;
		boolean breakable = false;
		// SBDB adjust attribute distinguishes double-byte char position and
		// single-byte char position inside two each-side of the run
		boolean splitForSBDBAdjust = false;
		boolean wordArt = false;
		boolean rotate = false;
		boolean printable = true;
		char charCode = 0;
		StringBuffer newString = null;

		LayoutBox lBox = currentLayoutBox();

		boolean sbdbdisOn = myTextProps.spaceAfter != 0 && isBalanceSingleByteAndDoubleByteWidth(lBox);

		boolean stackedText = false;
		if (lBox != null && lBox.isStackedText())
			stackedText = true;
		boolean rtlForceArialRegular = false;
		boolean textContainsCSGlyph = TextProperties.containsCSGlyph(text);

		/**
		 * In Word, CS glyphs set the text as RTL, even if formatted LTR or HOR_LTR.
		 * Exception is Excel's number format
		 */
		if (TextProperties.isCSString(text)
				&& !myTextProps.isRtl()
				&& ApplicationInfo.isWord()
				&& !myTextProps.isExcelNumberFormat) {
			myTextProps.setRtl(true);
		}

		// A pending page break is applied only outside any layout box and only for non-empty text.
		// Otherwise it stays pending for a later call.
		if (pageBreakPending) {
			if (currentLayoutBox() == null && text.length() > 0) {
				page.columnPageBreak(this, page.Height, null, page.CurrentX, page.CurrentY);
				pageBreakPending = false;
			}
		}

		discardTextInProgress = false;
		stringStartOffset = 0;
		pageBreak = false;

		// This must run after stringStartOffset is reset to 0, so that a saved continuation point
		// can restore the offset where an interrupted string resumes.
		setStringStartOffset(myTextProps, text);

		i = stringStartOffset;
		Log.logPrintfUnicode(3, text);
		Log.logPrintfUnicode(3, "|");
		Log.logPrintf(3, "processText:%s\n", text);
		Log.logPrintf(3, "Font:%s", myTextProps.getRequestedTargetFontName());
		Log.logPrintf(3, " halfPoints = %d\n", myTextProps.halfPoints);

		if (text.length() > 0 && stringStartOffset < text.length()) {
			charCode = text.charAt(stringStartOffset);
		}

		if (myTextProps.doc == null)
			myTextProps.doc = this;

		
		if(myTextProps.getAsianTypo()==null){
			myTextProps.setAsianTypo(paragraph.asianTypo);
		}
		
		String localWinName = myTextProps.getTargetFontFamily().getWinName();

		// apply glyph shaping for arabic, and update len accordingly
		// for arabic does not apply to bullets, special char situations...only words
		// basically ....
		if (!myTextProps.isBullet && !stackedText)
			text = Arabic.applyPresentation(text);

		// wordart and textbox
		if (lBox != null && !lBox.usePageMargins()) {
			wordArt = lBox.isWordArt();
			if (!lBox.usePageBodyTextFlow()) {
				textBoxTextFlow = lBox.getTextFlow();
				textFlow = lBox.getTextFlow();
			}

		} // messy logic to accommodate absent outer text flow in 3d od rotation

		boolean alwaysBreak = false;

		// If a drawing item has 3D XY rotation, every character becomes its own run.
		if (lBox != null && lBox instanceof DrawItemBox) {
			DrawingProperties dProps = ((DrawItemBox) lBox).itemBox.drawProps;
			boolean is3dXY = false;
			if (dProps.effect != null)
				is3dXY = dProps.effect.is3DRotationXY();
			
			if (is3dXY)
				alwaysBreak = true;
		}

		if (lBox != null && lBox instanceof StoryBox) {
			textBoxTextFlow = lBox.getTextFlow();
			textFlow = lBox.getTextFlow();
		}

		boolean isExcel = false;
		if (tableList != null && tableList.size() > 0) {
			TableProperties table = (TableProperties) tableList.elementAt(0);
			isExcel = table.xlsTable;
		}

		if (!myTextProps.hidden && !myTextProps.isBullet) {
			paragraph.isHidden = false;
		}

		// 0x0b, 0x0c and 0x0e are treated as non-printable. The run loop is skipped and the whole
		// text is emitted in one call.
		if (charCode == 0x0b || charCode == 0x0c || charCode == 0x0e) {
			printable = false;

			if (textBoxTextFlow.isVertical() && lBox != null && !lBox.isMultiColumnTB()) {
				myTextProps.setVertWritingParams(true
						, true
						, translateGlyph(charCode), textFlow, textBoxTextFlow.isVertical(), 0, false);
			}
		}

		done = (len <= 0) || !printable || (wordArt && !ApplicationInfo.isXml);

		if (text.length() <= 0 && textBoxTextFlow.isVertical()) {
			myTextProps.setVertWritingParams(true,
					true,
					translateGlyph(charCode), textFlow,

					textBoxTextFlow.isVertical(), 0, false);
		}

		boolean resetRTL = false;

		// Each pass of this loop gathers one run of characters that share a font name, a
		// breakability and an SBDB-adjust need, emits it through processTextString and resets the
		// per-run properties. The loop ends when a pass gathers nothing or the current text is
		// discarded.
		while (!done) {
			boolean breakTest = false;
			String newWinName = null;

			stringStartOffset = i;

			// The inner loop stops at the first character that would change the run's font,
			// breakability or SBDB need. That character is not consumed, so the next outer pass
			// starts with it.
			while (!breakTest) {

				if (i < len) {

					charCode = text.charAt(i);

					rtlForceArialRegular = false;

					if (textContainsCSGlyph 
							&& !myTextProps.isRtl()
							&& ApplicationInfo.isExcel()
							&& !myTextProps.isExcelNumberFormat) { 
						if (paragraph.isRtl()) {
							resetRTL = true;
							myTextProps.setRtl(true);
						} else {
							if ((TextProperties.isLatinAlphabet(charCode) 
								|| TextProperties.isLatinNumber(charCode))) {
								// nothing...yet
							} else {
								resetRTL = true;
								myTextProps.setRtl(true);
							}
						}
					}

					// Hidden characters are skipped one by one. A section-break char still stores
					// page content with state 8.
					if (myTextProps.hidden) {
						textProps = myTextProps;
						if (textProps.isSectionBreakChar())
							storePageContent(textProps, textProps.contentID, (short) 8);
						i++;
						continue;
					}

					// ============================================= //
					myTextProps.textFlow = currentTextFlow(true);

					myTextProps.setRequestedTargetFontName(myTextProps.getRequestedTargetFontName());

					String currentWinName = localWinName;

					// subtitute char here and find win name and other properties as need be
					TargetSubstitutedGlyph sub = TargetSubstitutedGlyph
							.substituteChar(myTextProps, charCode);

					// The text flow is set only for the substitution lookup and is restored to
					// HOR_LTR right after.
					myTextProps.textFlow = TextFlow.HOR_LTR;

					if (sub != null) {
						charCode = sub.uni;
						if (sub.winName != null)
							currentWinName = sub.winName;

						rtlForceArialRegular = sub.isStrongRtlForceArialRegular();
					}

					// Characters that map to 0x81 after substitution are dropped and never
					// emitted.
					if (charCode == 0x81) {
						i++;
						continue;
					}

					asianFont = TextProperties.asianFontName(currentWinName);

					if (paragraph.extraVerticalLineGap && myTextProps.getFixedPitch() == 0)
						myTextProps.forceFullWidth = true;

					rotate = paragraph.asianTypo.isRotateable(charCode,
                            lBox,
                            myTextProps,
                            paragraph.extraVerticalLineGap,
                            asianFont,
                            isExcel,
                            textBoxTextFlow,
                            TextProperties.glyphIsBreakable(this, charCode));

					if (newString == null) {
						breakable = TextProperties.glyphIsBreakable(this, charCode);
						splitForSBDBAdjust = (AsianTypography.glyphNeedsSBDBAdjust(charCode) && sbdbdisOn);
						int glyphRot = getGlyphRotation(lBox, charCode, rotate, textFlow);

						boolean nonAsianOrEnclosedVertGlyph = AsianTypography.uniCodeGeneralPunctuation(charCode)
								|| AsianTypography.isEnclosedGlyph(charCode);

						myTextProps.setVertWritingParams(rotate, breakable, translateGlyph(charCode), textFlow,
								textBoxTextFlow.isVertical(), glyphRot, nonAsianOrEnclosedVertGlyph);

						newWinName = currentWinName;
					}

					// On the first character of a run newWinName is set to currentWinName, so this
					// test can only be true for later characters. It closes the run before the
					// font switches.
					if (!currentWinName.equals(newWinName)) { // the font name changed
						breakTest = true;
					} else if (breakable != TextProperties.glyphIsBreakable(this, charCode)
							&& myTextProps.phoneticGuide == false) {
						// text with a phonetic guide is not split on breakability changes
						breakTest = true;
						/** split when the sbdb-spacing need changes between chars **/
					} else if (splitForSBDBAdjust != (AsianTypography.glyphNeedsSBDBAdjust(charCode) && sbdbdisOn)
							&& myTextProps.phoneticGuide == false) {
						breakTest = true;
					} else {

						if (newString == null)
							newString = new StringBuffer(text.length());

						newString.append(charCode);

						// Vertical flow, RTL text, CS glyphs, grid modes 1 and 3 and text-effect
						// spaces all force a run of one character. Page numbers set skipbreaktest
						// so the formatted number is emitted as a single run.
						if (!skipbreaktest && (
									textFlow.isVertical()
									
									|| checkForTextEffects(textProps) && (charCode == ' ') 
									|| paragraph.isRtl()
									|| myTextProps.isRtl() 
									|| textContainsCSGlyph 
									|| (page.grid == 1 || page.grid == 3)
							))
								breakTest = true;

						i++;

					}

					if (alwaysBreak)
						breakTest = true;

				} else {
					breakTest = true;
				}
			}

			// process the string we built
			if (newString != null) {

				// The run was built with a substituted font, or needs the slanted Arial Regular
				// treatment. It is emitted with a copy of the properties so that myTextProps keeps
				// the caller's font.
				if ((newWinName != null && !newWinName.equals(localWinName)) || rtlForceArialRegular) {
					// we need new font info to process the accumulated chars

					TextProperties subTextProps = (TextProperties) myTextProps.copy();
					subTextProps.setRequestedTargetFontName(newWinName);

					if (rtlForceArialRegular) {
						subTextProps.italic = false;
						subTextProps.setSlanted(true);
					}

					ITargetFontFamily fontFamily = subTextProps.getTargetFontFamily();
					emitter.loadFontProperties(fontFamily, subTextProps);

					processTextString(newString.toString(), subTextProps, textBoxTextFlow);

				} else {

					processTextString(newString.toString(), myTextProps, textBoxTextFlow);
				}

				// These resets restore myTextProps after each run. Without them, vertical,
				// full-width, rotation and SBDB spacing values set for one run would leak into the
				// next run and into the caller's properties.
				newString = null;
				breakTest = false;
				myTextProps.setTextFlow(TextFlow.HOR_LTR);
				myTextProps.verticalWriting = false;
				myTextProps.forceFullWidth = false;
				myTextProps.spaceAfter = myTextProps.getParsedSpaceAfter();
				myTextProps.setVertWGlyphRot(0.0);
				myTextProps.setRotation(0.0);
				
				// RTL is cleared only when this loop set it for Excel CS text. RTL set earlier for
				// Word CS strings stays on.
				if(resetRTL){
					myTextProps.setRtl(false);
				}
				
			} else {
				done = true;
			}

			if (discardTextInProgress)
				done = true;
		}

		if (discardTextInProgress)
			done = true;


		// Empty, non-printable or WordArt (non-XML) text never enters the run loop. It is passed
		// whole to processTextString in one call.
		if ((len <= 0) || !printable || (wordArt && !ApplicationInfo.isXml)) {

			if (wordArt) {
				if (myTextProps.getEncoding() == 0) {
					text = FontCodeConversion.sym2uni(text);
				}

				if (len > 0) {

					charCode = text.charAt(0);
					TargetSubstitutedGlyph sub = TargetSubstitutedGlyph
							.substituteChar(myTextProps, charCode);

					if (sub != null && sub.winName != null)
						myTextProps.setRequestedTargetFontName(sub.winName);

				}
			}

			processTextString(text, myTextProps, textBoxTextFlow);

		}
	}

	/**
	 * This returns true only when SBDB balancing is on, spacing is non-zero, the text holds East
	 * Asian chars, page flow is horizontal and the font qualifies. Fixed-pitch fonts need nothing
	 * more; proportional fonts also need needsSBDBAdjust.
	 */
	boolean isSBDBAppliedOnCharSpacing(TextProperties myTextProps, String text) {

		if (isBalanceSingleByteAndDoubleByteWidth(currentLayoutBox()) && myTextProps.spaceAfter != 0) {
			if (TextProperties.containsEastAsian(text) && page.getTextFlow().isHorizontal()
					&& AsianTypography.checkIfSBDBApplicableFont(myTextProps)) {
				if (myTextProps.getFixedPitch() != 0) {
					return true;
				} else if ((myTextProps.getFixedPitch() == 0) && AsianTypography.needsSBDBAdjust(text)) {
					return true;
				}
			}
		}
		return false;
	}

	// ========================================= //
	/*
	 * Asian glyphs and foreign glyphs embedded in e.g. cyrillic text at horizontal
	 * flow is not rotated but at wordlart and verticalflow it is ...
	 */

	private int getGlyphRotation(LayoutBox lBox, char charCode, boolean rotate, TextFlow textFlow) {

		int rot = 0;

		// A box with its own text flow takes the box's rotation. For a two-lines-in-one box, the
		// parent box is used when it has one.
		if (lBox != null && !lBox.usePageBodyTextFlow()) {

			if (lBox.isTwoLinesBox()) {
				TwoLinesInOne tl = lBox.twoLinesRef();
				if (tl.parentBox != null)
					return tl.parentBox.textRotBasedOnTxtFlow();
			}

			return lBox.textRotBasedOnTxtFlow();
		}

		// In page flow, only rotatable glyphs in vertical flow turn 270 degrees.
		if (rotate && textFlow.isVertical())
			rot = 270;

		return rot;

	}

	// ========================================= //

	private boolean translateGlyph(char charCode) {

		TextFlow textFlow = page.getTextFlow();
		LayoutBox lBox = currentLayoutBox();
		boolean translate = false;

		if (lBox != null && !lBox.usePageBodyTextFlow())
			textFlow = lBox.getTextFlow();

		if (textFlow.isVertical() && paragraph.asianTypo.splTranslatedGlyph(charCode))
			translate = true;

		return translate;
	}

	// ========================================= //

	/*
	 * Restores the string continuation offset (and line count) saved when a text
	 * string in progress was interrupted, e.g. by a page or column break, a line
	 * start or a two-lines-in-one box.
	 */

	private void setStringStartOffset(TextProperties myTextProps, String text) {

		// The process, column and line-start states are checked in that order, so a later match
		// overrides the offset. Column and line-start states are used only once and are cleared
		// here.
		if (getProcessTextState() != null
				&& getProcessTextState().contentID == myTextProps.contentID) {
			TextLayout layout = (TextLayout) getProcessTextState().content;
			stringStartOffset = layout.textProps.stringStartIndex;

			// lineNo is 1-based and lineCount is 0-based, so lineNo 3 resumes with lineCount 2.
			paragraph.lineCount = (layout.lineNo - 1);
		}

		if (columnProcessTextState != null && columnProcessTextState.contentID == myTextProps.contentID) {
			TextLayout layout = (TextLayout) columnProcessTextState.content;
			stringStartOffset = layout.textProps.stringStartIndex;
			columnProcessTextState = null;
			paragraph.lineCount = (layout.lineNo - 1);
		}

		if (lineStartState != null && lineStartState.contentID == myTextProps.contentID) {
			TextLayout layout = (TextLayout) lineStartState.content;
			stringStartOffset = layout.textProps.stringStartIndex;
			lineStartState = null;
			textLayoutID = layout.textLayoutID;
			paragraph.lineCount = (layout.lineNo - 1);
		}

		// reset setup for stringStartOffset when breaking 2l-in-1-line
		// whose paragraph has yet to be dispatched / requests yet to be committed
		if (twoLinesTextState != null && twoLinesTextState.nGlyphsEmitted > 0) {
			// remain is the number of glyphs emitted but not yet dispatched. It is clamped to 0
			// when dispatch has run ahead.
			int remain = twoLinesTextState.nGlyphsEmitted - twoLinesTextState.glyphsDispatched;

			if (text != null)
				twoLinesTextState.glyphsDispatched += text.length();
			if (text != null && twoLinesTextState.glyphsDispatched <= twoLinesTextState.nGlyphsEmitted) {
				// While dispatch has not passed the emitted count, the offset is set past the end
				// of text, so nothing from this string is processed again.
				stringStartOffset = text.length() + 1;
			} else {
				if (remain < 0)
					remain = 0;
				stringStartOffset = remain;
			}
		}

	}

	// ========================================= //

	public boolean rotateThisText(LayoutBox lBox, boolean asianFont, boolean katakana) {

		TextFlow textFlow = TextFlow.HOR_LTR;
		boolean rotate = false;
		boolean isPPT = paragraph.extraVerticalLineGap;
		boolean isExcel = false;
		TableProperties table = null;
		if (tableList != null && tableList.size() > 0) {
			table = (TableProperties) tableList.elementAt(0);
			isExcel = table.xlsTable;
		}

		if (lBox != null)
			textFlow = lBox.getTextFlow();

		if (textFlow.isVertical()) {

			// In vertical flow, drawing items outside the contexts where extraVerticalLineGap is
			// set and outside Excel tables rotate all their text. Elsewhere only non-Asian fonts
			// or katakana rotate.
			if (!isPPT && !isExcel && (lBox instanceof DrawItemBox)) { // rotate all text in a wordart
				                                                 
				rotate = true;

			}

			else {

				if (textFlow.isVertical() && (!asianFont || katakana))
					rotate = true;
			}
		}
		return rotate;
	}

	// ========================================= //

	private void processTextString(String text, TextProperties myTextProps, TextFlow textFlow) {

		TextString pts = new TextString(this);

		if (paragraph.isRtl()) {
			textFlow = TextProperties.mapToIncludeParaRTL(textFlow);
			myTextProps.textFlow = TextProperties.mapToIncludeParaRTL(myTextProps.textFlow);
		}
		
		// When SBDB balancing applies, the parsed character spacing is doubled for this string.
		// For example, a parsed value of 20 becomes 40.
		if (isSBDBAppliedOnCharSpacing(myTextProps, text))
			myTextProps.spaceAfter = 2 * myTextProps.getParsedSpaceAfter();

		pts.process(text, myTextProps, textFlow);
		return;
	}

	// ========================================= //

	// auto space: applies the first and last character rules to glyphs that are
	// not breakable

	int asianEndOfLineProcessing(String text, TextProperties myTextProps, int charCount, int strIndex, char charCode) {

		int value = 0;
		TextProperties textProps = this.textProps;
		// First and last character rules apply only to glyphs that are not breakable. Breakable
		// glyphs return 0.
		if (!TextProperties.glyphIsBreakable(this, charCode)) {
			value = paragraph.firstAndLastCharacters(text, charCount, strIndex, charCode, myTextProps);
		}
		return value;
	}

	// ========================================= //


	void processEmptyPara(Coords curPoint) {

		DocumentState docState = this.docState;

		state = 8;
	}


   	Coords processInlineObject(Object props, boolean applyLineCompression)
   	{
	   	// When single- and double-byte widths are balanced and the previous character was a space,
	   	// the Asian spacing adjustment for a space followed by a tab is applied to the last
	   	// layout, and the current point advances by that amount before placing the object.
	   	if (isBalanceSingleByteAndDoubleByteWidth(currentLayoutBox())
	   	&& textStringPrevChar == 0x0020
	   	) {
			TextProperties lastCTP = TextString.lastCharTextProps(currentTextList());
	   	  	double asianCharSpacingWidth = paragraph.asianCharSpacingAdjust(0, textStringPrevChar, 0x0009/**NextCharCode**/, lastCTP, textProps, false/*inTableCell*/, false /**undoCompression**/); 
	        if (asianCharSpacingWidth != 0) {
	        	TextString.updateLastLayout(currentTextList(), asianCharSpacingWidth);
	    		Coords pagePos = new Coords(page.CurrentX, page.CurrentY);
	    		pagePos = Coords.advance(pagePos, asianCharSpacingWidth, 0/*Shift*/, currentTextFlow(false));
	    		page.setCurrentPoint(this, pagePos);
	        	moveTo = true;
	        }
	   	}
	   	
    	double maxX = page.currentRightMargin(this);
    	double marginWidth = maxX - page.currentLeftMargin(this);
    	boolean saveTabPending = tabPending;
    	boolean rightTab = false;
    	boolean hRule = false;
  
    	discardTextInProgress = false;
    	
		BoxProperties bProps = null;
   		
   		TextFlow tFlow = currentTextFlow(false);
   		
		LayoutBox lBox = currentLayoutBox();
	
		paragraph.isHidden = false;
		
		if (props instanceof ImageProperties) {
	    	state = 14;
	    	storePageContent(props, ((ImageProperties)props).contentID, state);
		}
    
    	InlineDrawingObject inlineProps = (InlineDrawingObject)props;
    	inlineProps.saveRefForLinkedBoxes(this);
		Coords curPoint = new Coords(page.CurrentX, page.CurrentY);    
	
	    // Any positive character-grid remainder is consumed before the object is placed, so that
	    // the object starts on a grid cell when snap-to-grid applies.
	    double lastCharGridAdjust = charGridAdjust(curPoint,0); 
	    if (page.snapToGrid(currentLayoutBox(), paragraph, textProps) && lastCharGridAdjust > 0) {
			curPoint = Coords.advance(curPoint, lastCharGridAdjust, 0/*Shift*/, currentTextFlow(false));
		    
		    page.setCurrentPoint(this, curPoint);
		    
		    updateTextWidthForGrid(lastCharGridAdjust);
	    }
		setLatinRunStartParams(null);
		
    	Log.logPrintf(3, "processInlineObject:\n");	
    
    	if (!(inlineProps instanceof EquationProperties))
    		inlineProps.setInlineObjectPosition(curPoint);
    
        int oWidth  = inlineProps.width();
        int oHeight = inlineProps.height();
        int imgSpan = oWidth;
        if (tFlow.isVertical())
        	imgSpan = oHeight;
      	Coords translation = null;
        Vector layoutList = currentTextLayout();
        boolean lineHasContent = hasNonEmittedText(layoutList);
        
        if (!(props instanceof EquationProperties))
			bProps = (BoxProperties)props;
		
		if (bProps != null && bProps.drawing != null)
			translation = bProps.centerTranslation(this);
    
		paragraph.emptyLineAdvance = false;
  	
  		Coords point;
		boolean beyondMargin = false;
		
  		point = nextAvailablePoint(curPoint, oHeight, null, null/*startPoint*/, 0, /**fullJustify**/false,false/*bottomAnchor*/, 
			null/*table*/,null/*cell*/,0/*heightInTexLyayout*/);
    	point.x = nextAvailableColumn(
				oWidth, 			// width
				point, 				// start point for search (use small values)
				oHeight, 			// height (use large values)
				0f,					// max line descender
				this,				// this, doc layout
				null );				// table for DrawItem adjustment
				
		boolean placedAroundObstruction = false;
		// A point different from the current one means an obstruction moved the object. In
		// left-to-right horizontal flow, an object narrower than the margin width that ended up
		// past maxX is marked beyondMargin, which keeps it at the original point and clips it to
		// the obstruction.
		if (!point.isEqual(curPoint)) {
			placedAroundObstruction = true;
			if (!saveTabPending
			&& tFlow.isHorLeftToRight())
				beyondMargin = point.x > maxX && oWidth < marginWidth;
		}
  		page.setCurrentPoint(this, point);
  		
		if (saveTabPending) {
			double firstTab = maxX;
			if (paragraph.tabList.size() > 0)
				firstTab = paragraph.tabList.getPosition(0);
		
			// A single tab whose stop is already the current x has been consumed, so the pending
			// tab is ignored for this object.
			if (tabCount == 1 && curPoint.x == firstTab) 
				saveTabPending = false;
			
			if (saveTabPending && tabCount > 0) {
				// The switch only acts on alignment type 2: the object is right-aligned so its far
				// edge sits on the tab stop, and rightTab then keeps the end-of-line check below
				// from breaking the line. Other types leave the searched point as is.
				switch (paragraph.tabAlignType(paragraph. tabPos, this)) {
				case 2:
				  	point.x = paragraph.tabPos - oWidth;
				  	rightTab = true;
				default:
				}
			  }
		  }
    
   		boolean replay = false;
   		Coords inlineLayoutPos = point.copy(); 
   		if (beyondMargin) {
   			inlineLayoutPos = curPoint.copy();
   			inlineProps.setClipToObstruction(true);
   		}
   		// In right-to-left paragraphs the object's layout position is its far edge, one span
   		// beyond the placed point.
   		if (tFlow.isParaRTL())
   			inlineLayoutPos = Coords.advance(point, imgSpan, 0/*Shift*/, tFlow);
   			
   		if (!(inlineProps instanceof EquationProperties))
			inlineProps.setInlineObjectPosition(inlineLayoutPos);
			
		// When the object is set up for replay, the placed point is returned before any layout is
		// created.
		replay = inlineProps.setupObjectReplay(this, curPoint, point);
		if (replay)
			return point;
			
		Log.logPrintf(3, "InlineBox Position = %.3f, %.3f\n", 
					point.x,
					point.y);			
	
		TextLayout layout = null; 
	 	layout = new TextLayout(inlineLayoutPos.x, 
		 							inlineLayoutPos.y, 
		 							null,//initText
		 							oWidth,
		 							null, //text style
		 							paragraph,
		 							horObstruction, vertObstruction, 
		 							moveTo, false, currentLayoutBox());

	
		boolean stackedText = stackedTextInProgress();
		
		if (tFlow.isParaRTL()) {
			double txtW = TextString.shiftCSMixedText(layoutList, imgSpan,
												layoutList.size() -1, 
												false, 
												tFlow, 
												stackedText);
			if (txtW > 0)
				layout.point = Coords.advance(layout.point, -txtW, 0/*Shift*/, tFlow);
		}

		layout.inlineProps = inlineProps;
				
		if (layout.inlineProps.drawCharacterBorder()
		&& layoutList.size() > 0) {
			TextLayout lastLayout = (TextLayout)layoutList.lastElement();
			if (!lastLayout.emitted)
				lastLayout.lastWithTextBorder = false;
		}
		
	    // The ID is assigned before the box lists are tagged, both before and after the layout is
	    // added, so boxes anchored to this object carry its ID.
	    layout.textLayoutID = textLayoutID++;
	    if(!(currentLayoutBox() instanceof DrawItemBox))
	    {
	    	setBoxTextLayoutID(layout.textLayoutID,currentBehindTextBoxList(),false);
	    	setBoxTextLayoutID(layout.textLayoutID,currentNonBehindTextBoxList(),false);
	    }
		layoutList.addElement(layout);
		
		paragraph.setFirstWordPosition(layout);
		
	    if(!(currentLayoutBox() instanceof DrawItemBox))
	    {
	    	setBoxTextLayoutID(layout.textLayoutID,currentBehindTextBoxList(),false);
	    	setBoxTextLayoutID(layout.textLayoutID,currentNonBehindTextBoxList(),false);
	    }
	
	   if (bProps != null
		&& bProps.drawing != null
		&& bProps.drawing.drawProps != null)
			hRule = bProps.drawing.drawProps.horizontalRule;
	     
	  	boolean wordArt = false;
		if (bProps != null
		&& bProps.drawing != null
		&& bProps.drawing.drawProps != null)
			wordArt = bProps.drawing.drawProps.isWordArt();
	  
	  	Coords aPoint = Coords.advance(point, imgSpan, 0/*Shift*/, tFlow);
	  	// Vertically flowing WordArt advances by its width along x rather than by its span along
	  	// the text axis.
	  	if (wordArt && tFlow.isVertical())
	  	  	aPoint = new Coords(point.x + oWidth, point.y);
	  	page.setCurrentPointTxtAxis(tFlow, aPoint.txtAdvanceAxis(tFlow));
	
	    boolean fullLineWideObs = false;
	    boolean eqForceLineBreak = false;
	    boolean hasEquInlineProps = false;
	    if (inlineProps instanceof EquationProperties) {
	    	hasEquInlineProps = true;
	    	if (((EquationProperties)inlineProps).lineBreakPending )
	    		eqForceLineBreak = true;
	    }		
		 		
	    // Taken when the object's advance passes the right margin or an equation asks for a break.
	    // With a right tab pending the line is never broken here, since the object was already
	    // pulled back to end at the tab position.
	    if ((endOfLine(aPoint, maxX) || eqForceLineBreak) && !rightTab) {
	    	double adjust = 0;
			if (applyLineCompression && getAsianCompressionAdjust() == 0)
				adjust = TextString.asianCompressionAmount(aPoint.x - maxX,  -1, textProps, maxX, this, currentTextFlow(true), point, true );
	      	// If Asian line compression can recover enough width, the whole line is replayed with
	      	// that adjustment instead of breaking. The box just pushed on the active list is
	      	// popped and null is returned, so the caller must treat null as "line replayed,
	      	// nothing placed".
	      	if (adjust > 0 && !undoCompression) {
	      		TextString.replayLine(adjust, false, this, point, inlineProps.getContentID(), null);
				activeList.remove(activeList.size()-1);
				return null;
	      	}
	    	
	    	boolean lineBreakIsSet = false;
	      	if (!(oWidth >= marginWidth)) {
		      	if (placedAroundObstruction)
			        aPoint = fitThisSpan(curPoint, oWidth, oHeight, 1, maxX, false, null, false, true); 
			}

			boolean pageBreakPending = page.pageBreak(aPoint.y, oHeight, false);
			TextLayout layoutBeforeThisOb = null;
			if (layoutList.size() > 1)
				layoutBeforeThisOb = (TextLayout)layoutList.elementAt(layoutList.size() - 2);
		
			boolean fTempBreakafPG = false;
			if (!saveTabPending
			&& !hardLineBreakIn) {
				boolean applyTotalWidth = false;
				if (layoutBeforeThisOb != null 
				&& !layoutBeforeThisOb.lineBreak 
				&& !(inlineProps instanceof EquationProperties)
				&& lBox == null
				&& !layoutBeforeThisOb.emitted) {
		
					// When the object would fit only with the preceding unemitted text run, that
					// run's width is added to oWidth so the run moves down with the object rather
					// than being stranded at the line end.
					applyTotalWidth = layoutBeforeThisOb != null && layoutBeforeThisOb.inlineProps == null && layoutBeforeThisOb.text != null && layoutBeforeThisOb.text.length() > 0;
					double spaceAvailable = marginWidth - (layoutBeforeThisOb.point.x + layoutBeforeThisOb.textWidth);
					if (applyTotalWidth 
					&& spaceAvailable > 0
					&& spaceAvailable < oWidth) {
						oWidth += layoutBeforeThisOb.textWidth;
						layout.moveInline = true; 
					}
				}
		
		
				if (oWidth >= marginWidth) {
	        		fullLineWideObs = true;
	        
					if (layoutList.size() > 1) {
						if (layoutBeforeThisOb != null)
		    				layoutBeforeThisOb.lineBreak = true;
						
						lineBreakIsSet = true;
					}
				} else {
					boolean isLastCharNonBreakable = false;
					if (layoutBeforeThisOb != null
					&& !pageBreakPending
					&& !eqForceLineBreak) {
					
		        		boolean breakTheWord = ApplicationInfo.isWord() && ApplicationInfo.isXml && !autofitToFirstFixedWidthCell;
		        		
		        		TextProperties textProps = layoutBeforeThisOb.textProps;
	        		
   		        		isLastCharNonBreakable = !TextProperties.glyphIsBreakable(this, layoutBeforeThisOb.lastChar());
		        					          		
   		        		boolean ignoreLineBreak = false;
		        			        		
					
		      	  		if (isLastCharNonBreakable
		        		||  layoutBeforeThisOb.inlineProps != null
		        		||  breakTheWord) {
		        					        		
		  	        		// Scans the layout list backwards for the last equation only; the loop
		  	        		// always breaks after the first equation found. If that equation
		  	        		// shares the line with the earlier run and the run ends before maxX,
		  	        		// the break before this object is suppressed.
		  	        		for (int j = layoutList.size(); j > 0; j--) {
			          			TextLayout eLayout = (TextLayout)layoutList.elementAt(j-1);
			          			if (eLayout.inlineProps == null
			          			|| !(eLayout.inlineProps instanceof EquationProperties) )
			          				continue;
			          			EquationProperties eq = (EquationProperties)eLayout.inlineProps;
			          			boolean fsameline = eLayout.point.y == layout.point.y;
			          			double tempy = layoutBeforeThisOb.point.x + layoutBeforeThisOb.textWidth;
			          			if ((layoutBeforeThisOb.textProps != null) 
			          			&&  (layoutBeforeThisOb.textProps.getTextFlow().isVertical())
			          			&&  !page.getTextFlow().isVertical()) {
			          				tempy = layoutBeforeThisOb.nonTransformedPoint.y + layoutBeforeThisOb.textProps.maxAscender;
			          				fsameline = eLayout.point.x == layout.point.x;
			          				if (eq != null && fsameline && tempy < maxX && layout.inlineProps != null) {
			          					ignoreLineBreak = true;
			          					
			          					if (eq != null && eq.isPhonetic()) {
			      	                    	fTempBreakafPG = true;
			      	                        Log.logPrintf(3,"Position Inline Box after PG line break= %.3f, %.3f\n", page.CurrentX, page.CurrentY); 
			          					}
			          				}
			          			}
			          			else if (eq != null && fsameline && tempy < maxX && eLayout.textLayoutID < layout.textLayoutID && layout.inlineProps != null && !hasEquInlineProps)
			          			{
			          				ignoreLineBreak = true;
			          				
			          				if (eq != null && eq.isPhonetic()) {
			      	                    fTempBreakafPG = true;
			      	                    Log.logPrintf(3,"Position Inline Box after PG line break= %.3f, %.3f\n", page.CurrentX, page.CurrentY);
			          				}
			          			}
			          			break;
			          		}
		        		
			          		if (!ignoreLineBreak) {
		        		 		layoutBeforeThisOb.lineBreak = true;
		        		 		lineBreakIsSet = true;
			      	  		}
		            	}
					}
					if (!lineBreakIsSet) {
						if (eqForceLineBreak)
			        		layout.lineBreak = true;
			  		    else {
			  		    	addLineBreak(layoutList, curPoint, maxX, -1, hRule);
			  		    	if (layoutBeforeThisOb != null) {
				        		if (layout.inlineProps != null
				        		&& layout.inlineProps.isPhonetic())		
				        			layoutBeforeThisOb.lineBreak = true;
			  		    	}
			  		    }
					}
		        }
			} else {
				if (!pageBreakPending)
					layout.emitted = true;
			}
		
	  		Coords newPoint = new Coords(0,0);	

	  		double height = 0;
	  		// A full-line-wide object on an otherwise empty line, with no horizontal rule and no
	  		// page break pending, is not flushed yet; the start point is also left alone further
	  		// down in that case.
	  		boolean delayDumpText =	!lineHasContent 
	  							&& 	fullLineWideObs
	  							&&	!hRule
	  							&&	!pageBreakPending;

		
	  		if (pageBreakPending
		    && placedAroundObstruction && layoutBeforeThisOb != null && layoutBeforeThisOb.emitted) {
		    		layout.point = aPoint;
	  		}
		    
      		if (!delayDumpText)
      			height = dumpText(layoutList, false);
	  		
      		// dumpText may request that the text in progress be dropped; the active box is then
      		// popped and null returned, as in the compression replay case.
      		if (discardTextInProgress) {
      			if (activeSize() > 0)
      				activeRemove();
      			return null;
      		}
      		
  			if (lineHasContent && !eqForceLineBreak)
  				layout.emitted = false;
      		
      		if (height > 0) {
	          	maxX = postLineBreak(point, height, maxX, false);
	          	
	            if (fTempBreakafPG) {
	        		if (layoutBeforeThisOb != null
	        		&& layoutBeforeThisOb.emitted)
	        	 		layoutBeforeThisOb.lineBreak = true;
	            }
			
	          	newPoint = updateTextList(layoutList, point, maxX, null, -1);
	      	}
			
			if ((saveTabPending || hardLineBreakIn) && !pageBreakPending)
				layout.emitted = false;
			
			if (saveTabPending) {
	    		tabPending = true;
	    		
	    		Coords iNewPoint = fitThisSpan(newPoint, oWidth, inlineProps.height(), inlineProps.height(), maxX, false, null, false, false);
	    		layout.tabPos = iNewPoint.x;
	    		layout.point = iNewPoint.copy();
	    		inlineProps.setInlineObjectPosition(iNewPoint);
				paragraph.setFirstWordPosition(layout);
	    		newPoint = iNewPoint.copy();
	    		newPoint = Coords.advance(newPoint, imgSpan, 0/*Shift*/, tFlow);
	       	}

		
			if (!delayDumpText) {
				setStartPoint(newPoint.copy());
				page.CurrentX = getStartPoint().x;
				page.CurrentY = getStartPoint().y;
			}
	    } 
		
		moveTo = false;
		tabPending = false;
		
	   	Log.logPrintf(3, "Position After Inline Box = %.3f, %.3f\n", 
						page.CurrentX,
						page.CurrentY);
	  	return translation;
   	}
   	
	
	public void drawingGroupStart(GroupProperties group) {
		BoxProperties box = currentBox();
		
		DrawingProperties drawProps = group.drawProps;
		drawProps.parentBox = box;
		
		if (drawProps.isTextUpright())
			drawProps.setTextFlowsInRotatedDims(true);

		drawProps.dLayout = this;
		group.box         = box;
		group.dl      	  = this;
		
		if (box == null)
			return;
	
		if (box.isPosLocked(this))
			return;
			
		if (group.drawProps.effect != null) {
	         group.drawProps.effect.c3DRotationCenterX = group.drawProps.effect
	               .c3DRotationCenterXOrg;
	         group.drawProps.effect.c3DRotationCenterY = group.drawProps.effect
	               .c3DRotationCenterYOrg;
	   	}
	   	
		group.resetState();
		group.drawingObjectList = new Vector<>();
		
		if (box.drawing == null) {
			group.setAsTopMostParent(box, this);
		} else
			box.drawing.processDrawingObject(group, this, true);
	}
	
	public void drawingGroupEnd() {	
		BoxProperties box = currentBox();
		if (box == null)
			return;

		if (box.isPosLocked(this))
			return;
	
		GroupProperties currentGroup = box.currentGroup();
		if (currentGroup != null )
			currentGroup.endGroup = true;
	}
	
	public void drawingItemStart(DrawingItem item) {
		BoxProperties box = currentBox();
		
		item.drawProps.parentBox = box;
		
		if (item.drawProps.isTextUpright())
			item.drawProps.setTextFlowsInRotatedDims(true);
			
		if (page.getTextFlow().isVertical()) {
			if (item.drawProps.isTextUpright()
			&&  item.drawProps.isRotatedCoords(item.drawProps.rotation))
				item.drawProps.setTextFlowsInRotatedDims(true);
			else
				item.drawProps.setTextFlowsInRotatedDims(false);
		}
		
		item.box = box;
		item.dl  = this;
		item.drawProps.dLayout = this;

		if (item.drawProps.effect != null) {
	         item.drawProps.effect.c3DRotationCenterX = item.drawProps.effect
	               .c3DRotationCenterXOrg;
	         item.drawProps.effect.c3DRotationCenterY = item.drawProps.effect
	               .c3DRotationCenterYOrg;
	    }

		// A drawing item whose right edge does not exceed its left gets a width of 1, so
		// width-based calculations never see zero or a negative value.
		if (item.drawProps.getRight() <= item.drawProps.getLeft()) {
			Log.logPrintf(2, "WARNING: drawing item with right <= left; adjusting...\n");
			item.drawProps.setRight(item.drawProps.getLeft() + 1);
		}
	
		if (box == null)
			return;

		item.resetState();
	
		// The first item in a box becomes its root drawing. It is marked as root parent shape
		// unless the box sits in a table cell or a drawing item box.
		if (box.drawing == null) {
			boolean rootShape = box.parentLayoutBox == null 
							 || box == null
							 || !(box.parentLayoutBox instanceof TableCellBox || box.parentLayoutBox instanceof DrawItemBox);
			
			if (rootShape)
				item.drawProps.setRootParentShape(true);
				
			box.drawing = item;
		}
	
		if (!box.isPosLocked(this)) {
			box.drawing.processDrawingObject(item, this, true);
			item.drawProps.emitter = emitter;
		}
	
		if (discardTextInProgress)
			return;
	
		item.prepareForTextFlow(this);
	}
	
	public void drawingItemEnd() {
		if (activeSize() > 0) {
			LayoutBox box = activeGet();
			if (box instanceof DrawItemBox) {
				if (!box.wrapText()) {
					Vector list = box.textList();
					if (list  != null && list.size() > 0) {
						TextLayout tLayout = (TextLayout)list.elementAt(0);
				    	int    textWidth = (int)tLayout.textWidth;
				    	double inWidth   = box.inscribedWidth();
				    	
			    		// Only centred text (justification 1) wider than the inscribed width of a
			    		// non-wrapping drawing box is shifted to the box's left margin and
			    		// re-justified across the box width, and only when the box does not
			    		// overflow its text.
			    		if (inWidth > 0 
			    		&&  textWidth > inWidth
			    		&&  tLayout.paragraph.justification == 1) {
			    			double shiftX = box.boxLeftMargin() - tLayout.point.x;
			    			
			    			if (!box.overflowText()) { 
								page.adjustText(list, shiftX, 0/*yShift*/, tLayout.point.y, true);
								
								justifyText(list, box.boxRightMargin() - box.boxLeftMargin(), box.getTextFlow(), false);
							}
						}    	
					}
			    }
			    activeRemove();
			}
		}	
	}
	
	boolean suppressEmitter(boolean suppress) {
		boolean result = false;
		// In multi-pass mode the emitter is always suppressed until printing is in progress; after
		// that, and in single-pass mode, the caller's flag is used unchanged. Graphics state is
		// reset each time.
		if (multiPass) {
			result = suppress;
			if (!page.printingInProgress)
				result = true;
		} else
			result = suppress;
		
		emitter.suppress(result);
		
		TextProperties.resetGraphics();
		
		return result;
	}
	
	public void saveContentState(int id, Object save) { 
		PageContent content = null;
		// A missing content ID is ignored here, and getContentState returns null for it.
		content = (PageContent)pageContentTable.get(new Integer(id));
		if (content != null)
			content.saveState(save);	
	}
   
    public int getStory() {
    	return storyInd;
    }
   	
	public Object getContentState(int id) {
		PageContent content = null; 
		Object stateObj = null;
		content = (PageContent)pageContentTable.get(new Integer(id));
		if (content != null)
			stateObj = content.content;
		return stateObj;
	}

  /*
   * Store layout state for content having id equal to id parameter. This state
   * is maintained as document layout progresses and is used to restore state
   * during re-layout if required.
   */
  public void storePageContent(Object object, int id, short state) {

    // Content inside an active story is not stored, except for Excel
    if (currentActiveStory() != null && !ApplicationInfo.isExcel()) return;

    ParagraphProperties paraRef = null;
    PageContent contentID = null;
    LayoutBox lBox = null;
    TableProperties table = null;

    // State 4 means the object is a TableProperties; any other state leaves table null when it is
    // passed to clearOutput.
    if (state == 4) {
      table = (TableProperties) object;
    }

    // The replay flag lasts only until the first content is stored after a seek. Cached output is
    // cleared only when that content is the page's first stored entry, or when nothing is stored
    // yet.
    if (replayInProgress) {
      // Only clear the cached output when replay starts at the first stored
      // content of the page
      if (pageContentList.size() > 0)
        contentID = (PageContent) pageContentList.elementAt(0);
      if (contentID == null || contentID.contentID == id) {
        // Clear cache text lists before reloading text cache from content
        // buffer
        clearOutput(table, state);
      }
      // The flag is cleared even when the output was not cleared, so later stores do not clear the
      // output again.
      replayInProgress = false;
    }

    // Layouts with state 6, 2 or 15 are stored with no paragraph reference.
    if (state != 6
        && state != 2
        && state != 15) {
      paraRef = paragraph;
    }

    // A table stored as the first content of the page keeps no paragraph reference.
    if (state == 4 && pageContentTable.size() == 0) {
      paraRef = null;
    }

    lBox = currentLayoutBox();

    // Maintain a PageContent object for each content object
    // These objects store state to restore the state of the object when a
    // re-layout or
    // incremental printing requires stored state to be restored.
    contentID = new PageContent(id, state, pageContentTable.size(), paraRef,
        textProps, lBox);
    // For state 2, any column height saved earlier for the same id is carried into the new entry,
    // truncated to a whole number (for example 1234.7 becomes 1234.0). A saved value that is not a
    // Double is ignored.
    if (state == 2) {
      Double savedColumnHeight = null;
      Object saveState = getContentState(id);
      if (saveState != null && (saveState instanceof Double))
        savedColumnHeight = (Double) saveState;
      if (savedColumnHeight != null) {
        contentID.saveState(new Double(savedColumnHeight.intValue()));
      }
    }

    // A repeated id replaces the table entry but still adds a second element to the list, so the
    // two can differ in size.
    pageContentTable.put(new Integer(id), contentID);
    pageContentList.addElement(contentID);
  }

  /**
   * Searches the active stack from the innermost entry outward, so the nearest enclosing story is
   * returned.
   */
  StoryBox currentActiveStory() {
    int i = activeSize();
    while (i-- > 0) {
      LayoutBox lBox = activeGet(i);
      if (lBox instanceof StoryBox) {
        return (StoryBox) lBox;
      }
    }
    return null;
  }

  // Remove cached drawing and text lists of the current page where replay
  // begins to
  // free memory and jvm garbage collection
  private void clearOutput(TableProperties table, int state) {
    textList.removeAllElements();
    clearDocEndNotes();
    // Boxes that belong to a story survive the clear; all other boxes are dropped.
    behindTextBoxList = removeAllButStoryBoxes(behindTextBoxList);
    nonBehindTextBoxList = removeAllButStoryBoxes(nonBehindTextBoxList);

    clearTableList();
    clearEquationList();

  }

  private void clearDocEndNotes() {
    if (docEndNotes == null)
      return;
    for (int i = 0; i < docEndNotes.size(); i++) {
      EndNotes endNts = (EndNotes) docEndNotes.get(i);
      endNts.reset();
    }
  }

  void resetStories(Vector storyList) {
    int size = 0;
    if (storyList != null)
      size = storyList.size();

    for (int i = 0; i < size; i++) {
      StoryProperties story = (StoryProperties) storyList.elementAt(i);
      if (story != null)
        story.resetState(this);
    }
  }

  public void removePrintedResources() {
    // Copies unprinted items to new lists and discards the old ones
    removePrintedLayouts(textList);
    // The box lists are reassigned because removePrintedBoxes returns a new vector and empties the
    // one passed in. The text list is filtered in place.
    objectList = removePrintedBoxes(objectList);
    behindTextBoxList = removePrintedBoxes(behindTextBoxList);
    nonBehindTextBoxList = removePrintedBoxes(nonBehindTextBoxList);
    removePrintedTables(tableList);
    removePrintedEquations(equationList);
    inlineBoxRefs = null;
  }

  /*
   * Replay content having contentID equal to id parameter. For a negative id,
   * replay starts at the first stored content of the page, or at the stored
   * page break content if there is one, and the page state is restored from it.
   */
  public void replayContent(int id) {

    int replayID = id;
    PageContent start = null;

    // A negative id means a whole-page replay. The page state is restored from the chosen start
    // entry; start stays null when nothing is stored and no page break is pending.
    if (id < 0) {
      int size = pageContentList.size();
      if (size > 0) {
        // Start at the first content stored for the page
        start = (PageContent) pageContentList.elementAt(0);
        replayID = start.contentID;
      }
      // If a page break is pending, use the stored page break content
      if (getPageBreakContent() != null) {
        // Seek to the content id indicated by the page break that broke
        // the page, to replay the content on the new page
        replayID = getPageBreakContent().contentID;
        // Add the break content to the list so it can be found during the
        // replay
        pageContentList.insertElementAt(getPageBreakContent(), 0);
        pageContentTable.put(new Integer(replayID), getPageBreakContent());
        start = getPageBreakContent();
      }

      page.restoreState(this, start);
    }

    // This must follow restoreState: the next storePageContent call keys its output clearing on
    // this flag.
    replayInProgress = true; // set after restoring state data

    ContentBuffer.seek(replayID);

    Log.logPrintf(3, "Replay content ID: %d\n", replayID);
  }

  /*
   * replace passed layout vector with list of unprinted TextLayouts
   */
  public void removePrintedLayouts(Vector layoutList) {
    int count = 0;
    Vector newList = null;
    // An empty list is left untouched. Otherwise the list keeps its identity and holds only
    // unprinted layouts, in their original order.
    if (layoutList.size() == 0)
      return;

    // copy unprinted layouts to new vector...this is faster than resizing the
    // original vector remove printed TextLayouts from textlist which are now in
    // the outputcache
    newList = new Vector();
    for (int i = 0; i < layoutList.size(); i++) {
      TextLayout layout = (TextLayout) layoutList.elementAt(i);
      if (layout.printed == false) {
        newList.addElement(layout);
      } else
        count++;
    }
    layoutList.removeAllElements();
    if (newList.size() > 0) {
      for (int i = 0; i < newList.size(); i++) {
        TextLayout layout = (TextLayout) newList.elementAt(i);
        layoutList.addElement(layout);
      }
    }

  }

  public void removeLayoutsAtY(Vector layoutList, double y) {

    if (layoutList.size() == 0)
      return;

    // After a removal the recursive call rescans from index 0. When it returns, this loop
    // continues with the shifted indices; those elements were already checked by the recursive
    // pass.
    for (int i = 0; i < layoutList.size(); i++) {
      TextLayout layout = (TextLayout) layoutList.elementAt(i);
      // Matching is exact floating point equality on the y coordinate.
      if (layout.point.y == y) {
        layoutList.removeElementAt(i);
        // recurse since remove shifts all elements up a place
        removeLayoutsAtY(layoutList, y);
      }
    }
  }

  /*
   * Copy the unprinted DrawingBox items without a story to a new list and
   * erase the old list.
   */

  public Vector removePrintedBoxes(Vector list) {
    // An empty input is returned as is. Otherwise a new list is returned and the input is emptied,
    // so callers must use the return value.
    Vector newList = new Vector();
    DrawingBox thisBox = null;
    if (list.size() == 0)
      return list;

    for (int i = 0; i < list.size(); i++) {
      Object ob = list.elementAt(i);
      if (ob instanceof DrawingBox) {
        thisBox = (DrawingBox) ob;
      }
      // if printed or story, discard box
      if (thisBox != null && thisBox.box.printed == false
          && thisBox.box.story == null) {
        newList.addElement(ob);
      }
    }
    list.removeAllElements(); // discard old list
    return newList; // list with unprinted items
  }

  public void removePrintedEquations(Vector eqList) {

    int size = 0;
    if (eqList != null)
      size = eqList.size();
    EquationProperties equation = null;
    for (int i = 0; i < size; i++) {
      equation = (EquationProperties) eqList.elementAt(i);
      // Only the inner equation list of a printed equation is emptied; the equation stays in
      // eqList.
      if (equation != null && equation.printed == true) {
        equation.equationList.removeAllElements();
        equation = null;
      }

    }
  }

  /*
   * Remove printed tables and all printed table cell contents or unprinted
   * table row items
   */
  public void removePrintedTables(Vector tList) {
    TableProperties table;
    int size = 0;
    Vector newList = null;
    if (tList == null)
      return;

    for (int i = 0; i < tList.size(); i++) {
      table = (TableProperties) tList.elementAt(i);

      // removePrintedRows runs on each table before the incremental check. So tables visited
      // before an early return are already trimmed, while the list itself stays unchanged.
      int nRows = table.removePrintedRows(this);
      if (table.incrementalPrinting && !table.contentComplete) {
        // Table rows being incrementally replayed, keep the table list as it
        // is
        return;
      }
      // Tables with no rows left are dropped. The list keeps its identity and is refilled with the
      // remaining tables in order.
      if (nRows > 0) {
        // store table for next page, lazy construct new list and add unprinted
        // table object
        if (newList == null)
          newList = new Vector();
        newList.addElement(table);
      }
    }
    tList.removeAllElements(); // delete old table list

    if (newList != null)
      size = newList.size();
    for (int i = 0; i < size; i++) {
      table = (TableProperties) newList.elementAt(i);
      tList.addElement(table);
    }
  }

  /*
   * Print table list
   */
  public void printTables(Vector list, boolean resetPrintStatus) {
    TableProperties table;
    int size = 0;

    if (list != null)
      size = list.size();

    for (int i = 0; i < size; i++) {
      table = (TableProperties) list.elementAt(i);
      // Only tables placed against the page body are rotated; tables whose parent does not use
      // page margins are drawn unrotated.
      boolean pageBodyParent = table.parent == null
          || (table.parent != null && table.parent.usePageMargins());
      if (!emitter.outputDisabled()
          && page.getTextFlow().isVertical()
          && pageBodyParent) {

        emitter.gsave();

        // tables in vertical text flow are drawn rotated
        emitter.translate(table.origin.x, table.origin.y + table.width());

        // adjust tabel renderer in absolute coordinates so it draws vertically
        table.adjustTablePosition(new Coords(0.0, 0.0), this);
        emitter.rotate(-90.0);

      }
      table.print(this, resetPrintStatus);
      // This condition must match the gsave condition exactly, so that every gsave is paired with
      // one grestore.
      if (!emitter.outputDisabled()
          && page.getTextFlow().isVertical()
          && pageBodyParent) {
        emitter.grestore();
      }
    }
  }

  public void addBlip(int blipNum, ImageProperties iProps) {

    this.blipTable.put(new Integer(blipNum), iProps);

  }

  public void printDrawingBoxes(Vector inBoxList, boolean printOnlyStoryBoxes,
      boolean drawWaterMarkOnly, int watermarkOrder) {
    // When all boxes are printed, boxList is the caller's vector, and the sort below reorders it
    // in place.
    Vector boxList = new Vector();
    if (printOnlyStoryBoxes && inBoxList != null) {
      for (int k = 0; k < inBoxList.size(); k++) {
        DrawingBox dBox = (DrawingBox) inBoxList.elementAt(k);
        if (dBox.box.story != null)
          boxList.addElement(dBox);
      }
    } else
      boxList = inBoxList;

    if (boxList != null) {

      // Boxes are sorted by z-order so later boxes draw over earlier ones.
      Collections.sort(boxList, new ZOrderComparator()); // sort by z-order

      int size = boxList.size();

      DrawingBox dBox;
      BoxProperties thisBox = null;
      boolean suppress = this.emitter.outputDisabled();

      for (int i = 0; i < size; i++) {

        dBox = (DrawingBox) boxList.elementAt(i);
        Coords boxPoint;
        thisBox = dBox.box;

        // Skip printed boxes without a story, and story boxes unless only
        // story boxes are printed
        if ((thisBox.printed == true && thisBox.story == null)
            || (thisBox.story != null && !printOnlyStoryBoxes)) {
          continue;
        }

        // Only print boxes past an incremental pageBreakTextLayoutID
        boolean printBox = (thisBox.textlayoutID < pageBreakTextLayoutID && pageBreakTextLayoutID > 0)
            || pageBreakTextLayoutID == 0
            || (thisBox.isCommentBox() && thisBox.textlayoutID == pageBreakTextLayoutID);
        if (thisBox.story != null && printOnlyStoryBoxes) {
          printBox = true;
        }

        // A box that will not print but was marked to move with inline text keeps that request in
        // moveWithInlineIsSet. This is needed because moveWithInline itself is cleared after every
        // box.
        if (printBox)
          thisBox.moveWithInline = false;
        else if (thisBox.moveWithInline) {
          thisBox.moveWithInlineIsSet = true;
        }

        // A pending move is applied on a later pass, once moveWithInline is false. The box is
        // placed at the page's top-left margin and printed there.
        if (printBox == false && thisBox.moveWithInlineIsSet == true) {
          if (!thisBox.moveWithInline) {
            // move the box to the page top left margin and print it
            boxPoint = new Coords(page.pageLeftMargin(page.getTextFlow()),
                page.pageTopMargin(this));
            thisBox.updateObjectPosition(boxPoint, this);
            printBox = true;
            thisBox.moveWithInlineIsSet = false;
          }
        }

        if (printBox == true
            && (thisBox.story == null || (thisBox.story != null && thisBox.story
                .isCurrentPageContent(page.sectionPageNum, this)))) {

          // With output disabled nothing is drawn, but the box is still marked printed so that it
          // is discarded on the next page.
          if (suppress == false) {
            // In watermark mode only watermarks matching the requested order draw; otherwise
            // watermarks are skipped.
            if (drawWaterMarkOnly) {

              if (thisBox.isWaterMark()
                  && thisBox.checkOrder(watermarkOrder)) {
                thisBox.draw(this, false);
              }
            } else if (!thisBox.isWaterMark())
              thisBox.draw(this, false);

            Log.logPrintf(3,
                "Printing Box Position %.3f,%.3f\n",
                thisBox.getPoint().x, thisBox.getPoint().y);
            thisBox.moveWithInline = false;
          }
          thisBox.printed = true;
        }
        thisBox.moveWithInline = false; // done set moving false so it does not
                                        // affect next box
      }

    }
  }

  /**
   * Returns the innermost active box that is not a drawing box, or null when none exists.
   */
  public LayoutBox currentLayoutBox() {
    LayoutBox layoutBox;
    int size = activeSize();
    for (int i = size - 1; i >= 0; i--) {
      layoutBox = activeGet(i);
      if (!layoutBox.isDrawingBox())
        return layoutBox;
    }
    return null;
  }

  public LayoutBox currentDrawingItemBox() {
    LayoutBox lBox;
    int size = activeSize();

    for (int i = size - 1; i >= 0; i--) {
      lBox = activeGet(i);
      if (lBox instanceof DrawItemBox) {
        return lBox;
      }
    }
    return null;
  }

  public TableCellBox currentTableCellBox() {
    LayoutBox lBox;
    int size = activeSize();

    for (int i = size - 1; i >= 0; i--) {
      lBox = activeGet(i);
      if (lBox instanceof TableCellBox) {
        return (TableCellBox) lBox;
      }
    }
    return null;
  }

  /*
   * Apply paragraph properties to all DrawingBox and TextLayout items for the
   * current paragraph layout. If parameter is true, forcePageBreak has
   * occured...move word box to next page by applying y delta
   */
  public int processAnchoredBoxes(boolean pgBreak, double offsetYBtVertObs) {

    // The first-word offsets that move anchored boxes clear of the anchor text are applied only to
    // left-to-right paragraphs.
    if (paragraph.isRtl() == false) {
      // call anchored boxes align routines which offset left and right, top and
      // bottom of boxes to keep them from overlapping anchor text
      paragraph.applyFirstWordOffsetToBoxes(this,
          currentBehindTextBoxList(), pgBreak, offsetYBtVertObs);
      paragraph.applyFirstWordOffsetToBoxes(this,
          currentNonBehindTextBoxList(), pgBreak, offsetYBtVertObs);
    }

    paragraph.updateTextLayoutBoxes(this, currentTextList(), pgBreak);
    paragraph.fitBoxesOnPage(this, pgBreak);
    // The non-behind-text boxes are added to the object list before the behind-text boxes.
    paragraph.addParagraphBoxestoObjectList(this, currentNonBehindTextBoxList(),
        pgBreak);
    paragraph.addParagraphBoxestoObjectList(this, currentBehindTextBoxList(),
        pgBreak);

    return setLayoutBoxesReferenceType(pgBreak);

  }

  public static void jobEnd() {
    if (emitter != null)
      emitter.jobEnd();
    EndNotes.jobEnd();
    // docPass is static, so it is reset here for the next job; comment flags in PageLayout are
    // likewise static.
    docPass = 1;
    PageLayout.setcommentsPending(false);
    PageLayout.commentsPresent = false;
  }


  /* The following main method is for test purposes only */

  public static void main(String[] args) {
    try {
      PageLayout Page = new PageLayout(15840, 12240);

      String outName = System.getProperty("user.dir")
          + System.getProperty("file.separator") + "sample.ps";
      OutputStream out = new FileOutputStream(outName);
      IEmitter emitter = DOSettings.getEmitter(out, Page);

      DocLayout Document = new DocLayout("Test.doc", emitter);

      TextProperties myTextProps = new TextProperties(Document);

      Page.setLeftMargin(1440);
      Page.setRightMargin(1440);
      Page.setTopMargin(1440);
      Page.setBottomMargin(1440);
      /* Set defaults */
      myTextProps.halfPoints = 14;
      myTextProps.setRequestedTargetFontName("Times");
      myTextProps.bold = false;
      myTextProps.italic = false;
      Document.paragraph.lineWidth = 11520;
      Document.paragraph.lineSpacing = 320;
      Document.paragraph.spaceBefore = 1440;
      Document.paragraph.spaceAfter = 1440;

      try {
        Document.sectionStart(Page, 1, 0, null, false);
        /* First paragraph */
        Document.paragraphStart(Document.paragraph, false);
        String Text = "First line of a paragraph...";
        Document.processText(Text, myTextProps);
        Text = "Second line of a paragraph...";
        Document.processText(Text, myTextProps);
        Text = "Third line of a paragraph. With many words of nonsense to test if we can successfully wrap to the next line in a visually pleasing manner...";
        Document.processText(Text, myTextProps);
        Document.paragraphEnd(false, null);
        /* Second Paragraph */
        Document.paragraphStart(Document.paragraph, false);
        myTextProps.bold = true;
        Text = "First line of the second paragraph emboldend...";
        Document.processText(Text, myTextProps);
      } catch (ConversionException e) {
      }
      Document.sectionEnd(1, 0, 0);

    } catch (IOException e) {
    }
  }

  public void resetState(boolean setPageOpen) {
    // Open the page when requested or when the section starts a new page;
    // otherwise close it if no page has been counted yet

    if (setPageOpen == true || this.sectionPageBreak) {
      pageOpen = true;
    } else {
      if (page.pageCount < 1)
        pageOpen = false;
    }

    activeDelete();

    dropCapPara = null;
    resetTextWrapBreak();

    prevMaxDescender = 0.0f; // for space following images
    tabPending = false;
    tabProcessing = false;

    prevParagraph = null;
    // previous Para state should not be followed into next section of a doc

    // Restart counting text layouts for consistent byte offset replay
    // First layout ID for page is 1
    textLayoutID = 1;

    hyphenPending = false;
    horObstruction = null; /* horizontal obstruction */
    vertObstruction = null; /* vertical obstruction */
    setAsianCompressionAdjust(0.0);
    undoCompression = false;
    textStringPrevChar = 0;
    // Footnotes are not carried from one reset to the next; a new empty list is created.
    footnotesList = new Vector();
    this.setExchangeRotatedOffsets();
  }

  private void setExchangeRotatedOffsets() {
    // Rotated offsets are exchanged for every input except XML.
    if (ApplicationInfo.isXml)
      this.exchangeRotatedOffsets = false;
    else {
      this.exchangeRotatedOffsets = true;
    }
  }

  /*
   * Reset the layout state that should not carry over into a new layout
   * context.
   */
  public void resetContextSwitchState() {

    dropCapPara = null;
    resetTextWrapBreak();

    prevMaxDescender = 0.0f; // for space following images
    prevMaxLineGap = 0.0f;
    tabPending = false;
    tabProcessing = false;

    prevParagraph = null;

    hyphenPending = false;
    horObstruction = null; /* horizontal obstruction */
    vertObstruction = null; /* vertical obstruction */
    setAsianCompressionAdjust(0.0);
    undoCompression = false;
    textStringPrevChar = 0;


  }


  /**
   * Returns the entry just below the top of the active stack, or null when fewer than two entries
   * exist.
   */
  public LayoutBox getParentObject() {

    LayoutBox object = null;
    int size = activeSize();
    if (size > 1) {
      object = activeGet(size - 2);
    }
    return object;

  }

  /*
   * Reset current DocLayout state and allow subsequent text or tables to fill a
   * new page.
   */
  public void resetLayoutForNextPage() {

    // All page-break markers (-1 and 0) are cleared so the new page starts with no pending break
    // and no replay.
    passCount = 1; // pass over document vars for incremental layout
    replayInProgress = false;
    textLayoutID = 1;
    pageBreakTextLayoutID = 0;
    setPageBreakContent(-1, false);

    // Reset text properties state
    setProcessTextState(null, null);
    sectionPageBreakContent = null;
    sectionHasHardColBrk = false;

    dropCapPara = null;
    resetTextWrapBreak();
    prevParagraph = null;
    tabPending = false;
    tabProcessing = false;
    lastTabStop = 0;
    tabCount = 0;


    forcePgBreakContentID = -1;
    sectionPageBreak = false;
    pageBreakPending = false;
    page.columnPageBreakSection = page.currentSection;
    setSectionPageBreakContent(page);
    setTablePageBreakContent(null);

    if (paragraph != null)
      paragraph.rightMarginRelease = false;
    // A paragraph continued from the previous page draws no top border on the new page.
    if (paragraph != null && paragraph.paraSpansPage == true) {
      // paragraph spans page: no top border on the new page, bottom border is
      // drawn
      paragraph.drawsTopBorder = false;
      paragraph.drawsBottomBorder = true;
    }
    EndNotes.resetPageHasEndNoeRef();

    // Prepare document end notes for the next page
    if (docEndNotes != null) {
      EndNotes.prepForNextPage(docEndNotes, this);
    }

    setAsianCompressionAdjust(0.0);
    undoCompression = false;
    textStringPrevChar = 0;

  }

  /*
   * Remove all DrawingBox items except those belonging to a story.
   */
  public Vector removeAllButStoryBoxes(Vector list) {
    // This is the inverse of removePrintedBoxes: only story boxes are kept, printed or not. The
    // same return rule applies.
    Vector newList = new Vector();
    DrawingBox thisBox = null;
    if (list.size() == 0)
      return list;

    for (int i = 0; i < list.size(); i++) {
      Object ob = list.elementAt(i);
      if (ob instanceof DrawingBox) {
        thisBox = (DrawingBox) ob;
      }
      // delete non Story boxes
      if (thisBox != null && thisBox.box.story != null) {
        newList.addElement(ob);
      }
    }
    list.removeAllElements(); // discard old list
    return newList; // list with story boxes
  }

  public void setBoxToMoveWithInline(DocLayout layout, Vector list,
      int textLayoutID) {
    DrawingBox thisBox = null;
    if (list.size() == 0)
      return;

    for (int i = 0; i < list.size(); i++) {
      Object ob = list.elementAt(i);
      if (ob instanceof DrawingBox) {
        thisBox = (DrawingBox) ob;
      }
      // mark in-front-of-text boxes without a story at this text layout
      if (thisBox != null && thisBox.box.textlayoutID == textLayoutID
          && thisBox.box.boxLayoutType == BoxLayoutType.INFRONTOFTEXT
          && thisBox.box.story == null) {
        thisBox.box.moveWithInline = true;
      }
    }
    return;
  }

  /*
   * Process soft hyphen (0x1F) characters. In text layouts not yet emitted the
   * characters are removed; at a line break or in the last layout a trailing
   * soft hyphen becomes a visible hyphen. Following layouts are shifted left by
   * the width of the removed characters.
   */
  private void processSoftHyphen(Vector layoutList) {

    double adjust = 0.0;
    int size = layoutList != null ? layoutList.size() : 0;
    int newSz = 0;
    int oldSz = 0;
    char last;
    for (int i = 0; i < size; i++) {
      TextLayout tLayout = (TextLayout) layoutList.elementAt(i);
      // Each layout is shifted left by the total width of the soft hyphens removed from earlier
      // layouts. For example, two removed hyphens of 60 twips each move later layouts left by 120.
      tLayout.point.x -= adjust;
      if (tLayout.text == null)
        continue;

      oldSz = tLayout.text.length();
      // Layouts already emitted keep their text, so they add nothing to the shift.
      if (tLayout.emitted == false) {
        if (tLayout.lineBreak || (i == size - 1)) {
          last = tLayout.lastChar();
          // A trailing soft hyphen at a line break or at the list end becomes '-' before the
          // removal, so it is kept and not counted in the width shift.
          if (last == 0x1f)
            tLayout.text = TextLayout.setChar(tLayout.text,
                tLayout.text.length() - 1, '-');
          tLayout.text = tLayout.removeChar(tLayout.text, (char) 0x1f);
        } else
          tLayout.text = tLayout.removeChar(tLayout.text, (char) 0x1f);
      }

      newSz = tLayout.text.length();
      if (tLayout.textProps != null) {
        adjust += (oldSz - newSz) * tLayout.textProps.glyphWidthTwips(0x1f);
      }
    }
  }

  public BoxProperties currentRootDrawingBox() {
    LayoutBox object = null;
    BoxProperties returnBox = null;
    int aSize = activeSize();

    // Drawing box could be from a Group shape
    for (int i = 0; i < aSize; i++) {
      object = activeGet(i);
      if (object instanceof DrawingBox) {
        returnBox = ((DrawingBox) object).box;
        break;
      }
    }
    return returnBox;
  }  
  
  //Hold the reference to currently processed text state.
  public void setProcessTextState(TextLayout lastOneToMove, PageContent pageBreakContent)
  {
    if(lastOneToMove != null)
    {
      // State is captured only when the text to move starts partway into its string and no state
      // is held yet. The first split text wins until the state is cleared with null arguments.
      if(lastOneToMove.textProps.stringStartIndex != 0 &&
          processTextState == null) 
      { 
        processTextState = new PageContent(lastOneToMove.textProps.contentID, state, 
            pageContentTable.size(), paragraph, textProps, currentLayoutBox());
        processTextState.saveState(lastOneToMove);
      }
    }
    else if(pageBreakContent != null)
    {
      // Builds the saved state from the page-break snapshot, except for the text properties, which
      // are taken from the current textProps.
      processTextState = new PageContent(pageBreakContent.contentID, pageBreakContent.type, 
          pageBreakContent.listIndex, pageBreakContent.para, textProps, pageBreakContent.lBox);
      processTextState.saveState(pageBreakContent.content);
    }
    else 
    { 
      processTextState = null;
    }
  } 
  
  public void setColumnProcessTextState(TextLayout lastOneToMove)
  {
    // Same capture rule as setProcessTextState, kept separately for column breaks. It is never
    // cleared here.
    if(lastOneToMove.textProps.stringStartIndex != 0 &&
        columnProcessTextState == null) {
      columnProcessTextState = new PageContent(lastOneToMove.textProps.contentID, state, 
          pageContentTable.size(), paragraph, textProps, currentLayoutBox());
      columnProcessTextState.saveState(lastOneToMove);
    }
  }
  
  void setTablePageBreakContent(TableProperties table)
  {
    if(table != null) 
    { 
      // The saved copy drops the row in progress, so a restore resumes the table without that row.
      TableProperties newTable = table.copy();
      newTable.rowList.remove(table.row);
      tablePageBreakContent = new PageContent(table.contentID, state, pageContentTable.size(), 
          paragraph, null, currentLayoutBox());
      tablePageBreakContent.saveState(newTable);
    }
    else tablePageBreakContent = null;
  }
  
  public void setPageBreakContent(int contentID, boolean clearToOldState)
  {
    ParagraphProperties para = paragraph;
    // When clearToOldState is set, the snapshot stores no paragraph.
    if(clearToOldState)
    {
      para = null; 
    }
    // A contentID of -1 clears the snapshot instead of recording one.
    if(contentID != -1) { 
      PageContent pgContent = new PageContent(contentID, state, pageContentTable.size(), para, textProps, currentLayoutBox());
      pageBreakContent = pgContent;
    }
    else pageBreakContent = null;
  }
  
  public PageContent getPageBreakContent()
  {
    return pageBreakContent;
  }
  
  public PageContent getProcessTextState()
  {
    TableProperties table = currentTable();
    if(table != null)
    { 
      // Inside a table, a nonzero result means a cell spans the break, and that cell's saved state
      // takes precedence over the document-level one.
      int cellSpansBreak = table.continuedCellUseSavedState(this);
      if(cellSpansBreak != 0) return table.getProcessTextState(cellSpansBreak);
      else return processTextState;
    }
    return processTextState;
  }
  
  public void setMirrorMargins(boolean mirrorMargins)
  {
    this.mirrorMargins = mirrorMargins;
  }
  
  public IPageLayout getPage()
  {
    return page;
  }
  
  public boolean isMultiPass()
  {
    return multiPass;
  }
  
  public void setUseHTMLParagraphAutoSpacing(boolean htmlAutoSpacing)
  {
    useHTMLParagraphAutoSpacing = htmlAutoSpacing;
  }
  
  public void setBreakWrappedTableAcrossPage(boolean breakTable)
  {
    breakWrappedTableAcrossPage = breakTable;
  }

  public void setUnderlineTrailingSpaces(boolean underline)
  {
    this.underlineTrailingSpaces = underline;
  }
  
  public void setExpandShiftEnter(boolean expand)
  {
    this.expandShiftEnter = expand;
  }
  
  public void setBalanceSingleByteAndDoubleByteWidth(
      boolean balanceSingleByteAndDoubleByteWidth) {
    this.balanceSingleByteAndDoubleByteWidth = balanceSingleByteAndDoubleByteWidth;
  }

  public boolean isTableBetweenPara(ParagraphProperties para1, ParagraphProperties para2)
  {
    if(para1 == null || para2 == null)
      return false;
    int para1ID = para1.contentID;
    int para2ID = para2.contentID;
    if(tableList != null)
    {
      for(int i=0; i < tableList.size(); i++)
      {
        TableProperties table = (TableProperties)tableList.elementAt(i);
        // IDs are compared strictly, so a table whose contentID equals either paragraph's ID does
        // not count as between them.
        if(table.contentID > para1ID && table.contentID < para2ID)
          return true;
      }
    }
    return false;
  }

  public boolean isXLS()
  {
    boolean xlsTable = false;
    TableProperties table = null;
    // Reports XLS only when the document holds exactly one table and that table is flagged
    // xlsTable.
    if(tableList != null && tableList.size()==1)
      table = (TableProperties) tableList.elementAt(0);
    if(table != null)
    {
      if(table.xlsTable)
        xlsTable = true;
    }
    
    return xlsTable;
  }

  /**
   * Builds the drawing box for a text layout and, when disPatch is set, also draws it. A
   * rotatedScaledWidth of -1 means the measured text width is used instead.
   */
  private DrawingProperties setTextDrawing(TextLayout layout, double rotatedScaledWidth, double rotatedScaledHeight, double rotatedScaledBottom, double rotatedScaledTop, 
      Coords tempPoint, DrawingProperties shapeDP, boolean disPatch)
  {
    // convert TextLayout to a DrawingProperties and then dispatch it
    DrawingProperties dpText = new DrawingProperties();
    dpText.shapeType = 0;
    dpText.setLeft((int) tempPoint.x);
    dpText.setRight((int) (tempPoint.x + rotatedScaledWidth));
    if(rotatedScaledWidth == -1)
      dpText.setRight(dpText.getLeft() + (int)layout.textWidth);
    dpText.setTop((int)rotatedScaledTop);
    // tempPoint is written back, so the caller sees the top actually used.
    tempPoint.y = rotatedScaledTop;
    dpText.setBottom((int)rotatedScaledBottom);
    if (rotatedScaledWidth > dpText.getRight() - dpText.getLeft())
      dpText.setRight((int) (dpText.getLeft() + rotatedScaledWidth));
    if (rotatedScaledHeight > dpText.getBottom() - dpText.getTop())
      dpText.setBottom((int) (dpText.getTop() + rotatedScaledHeight));
    // Text wider than the box widens it equally on both sides. For example, a width of 100 with
    // text 140 wide moves the left edge 20 back and the right edge 20 on.
    if (layout.textWidth > dpText.getRight() - dpText.getLeft())
    {
      // Text is wider than the container - center it
      double diffInWidth = layout.textWidth - (dpText.getRight() - dpText.getLeft());
      dpText.setLeft((int)(dpText.getLeft() - diffInWidth / 2.0));
      dpText.setRight((int)(dpText.getRight() + diffInWidth / 2.0));
    }

    // For warped text with a known shape, the shape's unrotated bounds and transform replace the
    // bounds computed above.
    if (layout.textProps.prstTextWarpType != -1 && shapeDP != null)
    {
      dpText.isXML = shapeDP.isXML;
      dpText.textList = shapeDP.textList;
      dpText.setLeft((int) shapeDP.nonRotatedScaledLeft);
      dpText.setTop((int) shapeDP.nonRotatedScaledTop);
      dpText.setRight((int) shapeDP.nonRotatedScaledRight);
      dpText.setBottom((int) shapeDP.nonRotatedScaledBottom);
      dpText.flipH = shapeDP.flipH;
      dpText.flipV = shapeDP.flipV;
      dpText.setRotation(shapeDP.getRotation(page.getTextFlow()));
      dpText.parentGroupRotation = shapeDP.parentGroupRotation;
      dpText.setWordArt(shapeDP.getWordArt());
      dpText.dh = shapeDP.dh;
    }

    // find center of gravity
    Coords pivot = DrawingProperties.centerPoint(dpText.getLeft(), dpText.getTop(), dpText.getRight(), dpText.getBottom(),
        new Coords(dpText.getLeft(), dpText.getTop()));

    Coords leftTop = new Coords(dpText.getLeft(), dpText.getTop());
    Coords rightBot = new Coords(dpText.getRight(), dpText.getBottom());
    dpText.setPoint(leftTop);
    dpText.setRotatedPoint(leftTop);
    dpText.setZeroDegreeScaledGeometry(false, pivot);
    Coords r = new Coords((rightBot.x - leftTop.x) / 2.0, (rightBot.y - leftTop.y) / 2.0);
    dpText.emitter = emitter;
    setTextEffectProperties(layout, dpText, false);
    if (dpText.line != null)
      dpText.line.emitter = emitter;
    // Text inherits only the shape's rotation, viewpoint Z, zoom and projection. The origin, skew,
    // extrusion and viewpoint X/Y are zeroed, so the text does not reapply the shape's offset.
    // Shapes with keepTextFlat skip this.
    if (shapeDP!= null && shapeDP.effect != null && shapeDP.effect.is3D && (shapeDP.effect.c3DRotationAngleX != 0 || shapeDP.effect.c3DRotationAngleY != 0 || shapeDP.effect.c3DRotationAngleZ != 0) && 
        !shapeDP.keepTextFlat)
    {
      DrawingEffects shapeDPEffects = shapeDP.effect.copy();
      if (dpText.effect == null)
        dpText.effect = new DrawingEffects();
      dpText.effect.is3D = true;
      dpText.effect.c3DExtrudeBackward = 0;
      dpText.effect.c3DOriginX = 0;
      dpText.effect.c3DOriginY = 0;
      dpText.effect.c3DViewpointX = 0;
      dpText.effect.c3DViewpointY = 0;
      dpText.effect.c3DSkewAmount = 0;
      
      dpText.effect.c3DViewpointZ = shapeDPEffects.c3DViewpointZ;
      dpText.effect.c3DRotationCenterX = shapeDPEffects.c3DRotationCenterX;
      dpText.effect.c3DRotationCenterY = shapeDPEffects.c3DRotationCenterY;
      dpText.effect.c3DRotationAngleX = shapeDPEffects.c3DRotationAngleX;
      dpText.effect.c3DRotationAngleY = shapeDPEffects.c3DRotationAngleY;
      dpText.effect.c3DRotationAngleZ = shapeDPEffects.c3DRotationAngleZ;
      dpText.effect.is3DProjParallel = shapeDPEffects.is3DProjParallel;
      dpText.effect.c3DZoom = shapeDPEffects.c3DZoom;
    } 
    // Word art (text warp) texts
    if (layout.textProps.prstTextWarpType != -1 )
    {
      int prstTxWarpType = layout.textProps.prstTextWarpType;
      // The defined geometry is saved before the warp preset replaces geo and restored into the
      // copy, so the preset keeps the values defined on the box.
      dpText.geo.saveDefinedGeometry();
      dpText.geo = TextWarp.textWarpDefs[prstTxWarpType].copy();
      dpText.geo.restoreDefinedGeometry();

      // Scale and proportion are reset to 1, because the warp geometry is sized directly through
      // geoRight and geoBottom.
      dpText.geoScaleX = 1.0;
      dpText.geoScaleY = 1.0;

      dpText.geo.propHeight = 1.0;
      dpText.geo.propWidth = 1.0;

      if(shapeDP != null)
      {
        dpText.geo.geoRight = (int) shapeDP.nonRotatedScaledWidth();
        dpText.geo.geoBottom = (int) shapeDP.nonRotatedScaledHeight();
      }

      // A limit of zero falls back to the box size.
      if (dpText.geo.xLimo == 0)
        dpText.geo.xLimo = dpText.width();
      if (dpText.geo.yLimo == 0)
        dpText.geo.yLimo = dpText.height();

      // Copy TextWarp adjust value if present
      if(layout.textProps.prstTextWarpAdjustValues != null)
      {
        // An adjust value of -1 keeps the preset's default. The array must hold at least ten
        // entries.
        if(layout.textProps.prstTextWarpAdjustValues[0] != -1) dpText.geo.adjust1 = layout.textProps.prstTextWarpAdjustValues[0];
        if(layout.textProps.prstTextWarpAdjustValues[1] != -1) dpText.geo.adjust2 = layout.textProps.prstTextWarpAdjustValues[1];
        if(layout.textProps.prstTextWarpAdjustValues[2] != -1) dpText.geo.adjust3 = layout.textProps.prstTextWarpAdjustValues[2];
        if(layout.textProps.prstTextWarpAdjustValues[3] != -1) dpText.geo.adjust4 = layout.textProps.prstTextWarpAdjustValues[3];
        if(layout.textProps.prstTextWarpAdjustValues[4] != -1) dpText.geo.adjust5 = layout.textProps.prstTextWarpAdjustValues[4];
        if(layout.textProps.prstTextWarpAdjustValues[5] != -1) dpText.geo.adjust6 = layout.textProps.prstTextWarpAdjustValues[5];
        if(layout.textProps.prstTextWarpAdjustValues[6] != -1) dpText.geo.adjust7 = layout.textProps.prstTextWarpAdjustValues[6];
        if(layout.textProps.prstTextWarpAdjustValues[7] != -1) dpText.geo.adjust8 = layout.textProps.prstTextWarpAdjustValues[7];
        if(layout.textProps.prstTextWarpAdjustValues[8] != -1) dpText.geo.adjust9 = layout.textProps.prstTextWarpAdjustValues[8];
        if(layout.textProps.prstTextWarpAdjustValues[9] != -1) dpText.geo.adjust10 = layout.textProps.prstTextWarpAdjustValues[9];
      }

      // Guides are always evaluated as XML geometry, whatever isXML was set from the shape.
      dpText.isXML = true;
      dpText.geo.evaluateGuides(dpText.isXML);
      dpText.geo.resolveGuides(dpText.isXML);
      // The layout and Wordart are kept in fields, so later calls see the last word art drawn.
      tl = layout;
      if (disPatch)
      {
        // dispatch the text on the shape
        // after creating wordart class
        if(dpText.textList != null)
        {
          int tvt = 0;
          if(shapeDP != null)
            tvt = shapeDP.getTextVerticalType();
          // Right-to-left text is sorted into HOR_RTL order before the Wordart is built.
          boolean isRtl = scanForRTL(dpText.textList);
          if(isRtl)
            getSortedLayoutList(dpText.textList, TextFlow.HOR_RTL);
          Wordart waLocal = new Wordart(dpText.textList, tvt, isRtl, prstTxWarpType);
          wa = waLocal;
          int containingShapeType = -1;
          if(shapeDP != null)
            containingShapeType = shapeDP.shapeType;
          wa.drawWordart(this, containingShapeType,  dpText, pivot.roundToIntX(), pivot.roundToIntY());
        }
      }
    }
    else
    {
      // Explicit shadow offsets are scaled down by the host application. For example, an offset of
      // 18 becomes 10 in Excel, 7 in Word and 7 otherwise, after truncation to int.
      if (dpText.effect != null && dpText.effect.isShadow && !dpText.effect.isShadowInherited)
      {
        if(ApplicationInfo.isExcel())
        {
          dpText.effect.setShadowOffsetX((int) (dpText.effect.getShadowOffsetX() / 1.8));
          dpText.effect.setShadowOffsetY((int) (dpText.effect.getShadowOffsetY() / 1.8));
        }
        else if(ApplicationInfo.isWord())
        {
          dpText.effect.setShadowOffsetX((int) (dpText.effect.getShadowOffsetX() / 2.4));
          dpText.effect.setShadowOffsetY((int) (dpText.effect.getShadowOffsetY() / 2.4));
        }
        else
        {
          dpText.effect.setShadowOffsetX((int) (dpText.effect.getShadowOffsetX() / 2.5));
          dpText.effect.setShadowOffsetY((int) (dpText.effect.getShadowOffsetY() / 2.5));
        }
      }

      if(disPatch)
        dpText.drawTextWithProperties(layout, leftTop, r, this);
    }
    return dpText;
  }
  
  public LayoutBox getHorObstruction()
  {
    if(horObstruction != null)
      return horObstruction;
    return null;
  }
  
  public LayoutBox getVertObstruction()
  {
    if(vertObstruction != null)
      return vertObstruction;
    return null;
  }
  
  public void equationStartWarning()
  {
    Log.logPrintf(3, "!!!Warning: Document contains equation or formula!!!\n");
  }
  
  public void equationStart(EquationProperties props)
  {
    String inLine = "";
    if(props.inLine)
      inLine = "inLine";
    
    Log.logPrintf(3, "equationStart - %s\n", inLine);
    
    DocumentState docState = this.docState;
    // The state is set before storing, so the stored page content records this equation state.
    state = 16;
    storePageContent(props, props.contentID, state);
    
    EquationProperties eProps = new EquationProperties(props, this);
    eProps.saveState(this);
    // Only equations that are not inline go on the equation list and are popped in equationEnd.
    // Inline ones stay on the active stack.
    if(!eProps.inLine)
    {
      Vector eList = currentEquationList();
      eList.addElement(eProps);
    }
    
    LayoutBox eBox = new EquationBox(eProps);
    activeAppend(eBox);
  }

  public void equationEnd()
  {
    if(activeSize() > 0)
    {
      EquationProperties equation = currentEquation();
      if(equation != null)
      {
        equation.end();
        equation.restoreState(this);
        if(!equation.inLine)
          activeRemove();
      }
    }
    Log.logPrintf(3, "equationEnd - \n");
  }

  public void equationItemStart(EquationItemProperties props)
  {
    Log.logPrintf(3, "equationItemStart - %d\n", props.type);
    
    EquationProperties equation = currentEquation();
    if(equation != null) {
      equation.itemStart(props);
    }
    if(props.isEqOverlay())
    {
      EquationOverlay propsEO = new EquationOverlay((EquationOverlay)props);
      {
        // Overlay types 2 and 3 return before the metrics reset below.
        if(propsEO.getoverlayType() == 2 ||
            propsEO.getoverlayType() == 3)
          //linebreak || tab not need reset
          return;
      }
      //Recalculate max ascender and descender for the 
      //rendering to take place from the recent start of the eqn
      paragraph.lastLineMetrics = null;
      resetContextSwitchState();
    }
  }
  
  public void equationItemEnd(EquationItemProperties props)
  {
    Log.logPrintf(3, "equationItemEnd - %d\n", props.type);
    int eqContentID = 0;
    EquationProperties equation = currentEquation();
    if(equation != null)
    {
      eqContentID = equation.contentID;
      equation.itemEnd(props);
      // A pending break discards the last list entry, which duplicates this equation, and ends the
      // equation before breaking.
      if(equation.pageBreakPending)
      {
        int size = 0;
        Vector currentEqList = currentEquationList();
        if(currentEqList != null)
        {
          size = currentEqList.size();
          if(size > 0)
            currentEqList.remove(size - 1); //remove last equation equal to its parent 
          equation.equationList.removeAllElements();
          equation.equationList = null;
        }
        equationEnd();

        // Inside a table cell, the break is deferred to the cell's column page-break state.
        if(currentLayoutBox() != null && currentLayoutBox() instanceof TableCellBox)
        {
          TableCellBox tCell = (TableCellBox)currentLayoutBox();
          tCell.cell.setColPgBreakState(null, this, -1, eqContentID);
        }
        else
        {
          dumpText(textList, false);
          // Stops without breaking or seeking when dumping the text discarded it.
          if(discardTextInProgress)
            return;
          page.columnPageBreak(this, page.Height, null, page.CurrentX, page.CurrentY);
          equation.pageBreakPending = false;
          // Rewinds the content buffer to the equation, so it is read again on the new page.
          ContentBuffer.seek(eqContentID);
        }
      }
    }
  }

    
  private void clearEquationList()
  {
    if(equationList != null)
      equationList.removeAllElements();
  }
  
  public void printEquations(Vector list)
  {
    int size = 0;
    if(list != null)
      size = list.size();
    
    for(int i = 0; i < size; i++)
    {
      EquationProperties eq = (EquationProperties)list.elementAt(i);
      eq.draw(this);
    }
  }
  
  public float setPrevMaxDescender(float maxDescenderVal)
  {
    boolean disable = false;
    float newMaxDescender = maxDescenderVal;
    // Compressed spacing may only shrink the descender, never grow it past the value passed in.
    if(!disable && paragraph.extraVerticalLineGap && 
        paragraph.lineSpacingType() == 1 &&
        paragraph.compressDesc())
    {
      newMaxDescender = paragraph.computeSpacing(newMaxDescender, 0, 0, 0, 0);
          
      //go back to the default
      if(newMaxDescender > maxDescenderVal)
        newMaxDescender = maxDescenderVal;
    }
    return newMaxDescender;
  }

  public void setPageBreakPending(boolean b)
  {
    pageBreakPending = true;
  }

  public boolean removeBoxReverseTxtFlow(int pageBreakParaContentID, int textPropsContentID)
  {
    boolean replay = false;
    int replayerParaID = -1;
    int replayerID = -1;
    LayoutBox replayerBox = null;
    if(replayRequesterContent != null)
    {
      replayerID = replayRequesterContent.contentID;
      if(replayRequesterContent.para != null)
        replayerParaID = replayRequesterContent.para.contentID;
      else 
        replayerParaID = replayerID;
      replayerBox = replayRequesterContent.lBox;
    }
    // Replay happens only when a requester box exists and the page break falls at or before the
    // requester's paragraph. Boxes are then removed from the top of the stack down, and each box
    // whose contentID is at or past the requester's is removed.
    if(replayerBox != null && pageBreakParaContentID <=  replayerParaID)
    {
      replay = true;
      for(int i = objectList.size() - 1; i>=0 ; i--)
      {
        LayoutBox lBox = (LayoutBox)objectList.elementAt(i);
        if(lBox.contentID() >= replayerID)
        {
          replay = true;
          lBox.remove(true, this);
          // Records the requester's contentID so that a later pass can force a page break at it.
          forcePgBreakContentID = replayerID;
        }
      }
    }
    // The request is consumed whether or not a replay happened, so the next call starts with no
    // requester.
    if(replayRequesterContent != null)
      replayRequesterContent = null;
    return replay;
  }
  
  public DrawingBox getDrawingBox(String txbxID, boolean getCopyOfTextBox)
  {
    // Lookup order is non-behind boxes, then behind boxes, then inline references. The first match
    // wins.
    DrawingBox dBox = getDrawingBox(txbxID, nonBehindTextBoxList, getCopyOfTextBox);
    if(dBox == null)
      dBox = getDrawingBox(txbxID, behindTextBoxList, getCopyOfTextBox);
    if(dBox == null)
      dBox = getDrawingBox(txbxID, inlineBoxRefs, getCopyOfTextBox);
    return dBox;
  }

  public void setTextWrapBreak(Coords textWrapBreakPos)
  {
    // The start point is copied only when a wrapping break is active, so later moves of the
    // caller's Coords do not affect it.
    textWrapBreak = textProps.getTextWrappingBreak();
    if(textWrapBreak != -1)
      textWrapStartPoint = textWrapBreakPos.copy();
  }
  
  public void resetTextWrapBreak()
  {
    textWrapBreak = -1;
    textWrapStartPoint = null;
  }
  
  public boolean applyTextWrapBreak(Coords boxPos)
  {
    // Mode 0 always applies. Modes 1 and 2 apply only when the box lies left or right of the start
    // point. Every other mode, including -1, never applies.
    if(textWrapBreak == 0/*Text wrap breaks - none*/)
    {
      return true;
    }
    if(textWrapBreak == 1/*Text wrap breaks - left*/ &&
        boxPos != null && textWrapStartPoint != null && boxPos.x < textWrapStartPoint.x) 
    {
      return true;
    }
    if(textWrapBreak == 2/*Text wrap breaks - right*/ &&
        boxPos != null && textWrapStartPoint != null && boxPos.x > textWrapStartPoint.x) 
    { 
      return true;
    }
    
    return false;
  }

    /**
     * Returns the last layout in column colNo lying below columnTop. Layouts with columnNumber 0
     * or at or above columnTop are ignored. The scan stops at the first later-column layout, so
     * textList must be ordered by column; returns null when no layout matches.
     */
    public TextLayout getColumnLastLayout(int colNo, double columnTop) {
        TextLayout colLastTlayout = null;
        TextLayout tLayout = null;
        for (int i = 0; i < textList.size(); i++) {
            tLayout = (TextLayout) textList.elementAt(i);
            if (tLayout.columnNumber > 0 && tLayout.point.y > columnTop) {
                if (tLayout.columnNumber == colNo) {
                    colLastTlayout = tLayout;
                } else if (tLayout.columnNumber > colNo) {
                    return colLastTlayout;
                }
            }
        }
        return colLastTlayout;
    }

    public int getActiveTableContentID() {
        if (currentTable() != null) {
            return currentTable().contentID;
        };
        return -1;
    };

    public boolean isWordArtInProgress() {
        if (currentLayoutBox() != null) {
            return currentLayoutBox().isWordArt();
        }
        return false;
    };

    /**
     * @return the asianCompressionAdjust
     */
    public double getAsianCompressionAdjust() {
        return asianCompressionAdjust;
    }

    /**
     * @param asianCompressionAdjust
     *            the asianCompressionAdjust to set
     */
    public void setAsianCompressionAdjust(double asianCompressionAdjust) {
        this.asianCompressionAdjust = asianCompressionAdjust;
    }

    public void setLineStartState(TextLayout firstOnLine) {
        if (firstOnLine != null) {
            if (firstOnLine.textProps != null) {
                // The snapshot is taken only for a layout that has text properties. It records the
                // current state, paragraph, text props and layout box, with the page content count
                // as its index.
                lineStartState = new PageContent(firstOnLine.textProps.contentID, state, pageContentTable.size(),
                        paragraph, textProps, currentLayoutBox());
                lineStartState.saveState(firstOnLine);
            }
        }
    }

    public void setLineStartState(PageContent state) {
        lineStartState = state;
    }

    public PageContent getLineStartState() {
        return lineStartState;
    }

    private boolean emitSimpleOrComplexText(TextLayout tLayout, boolean prevParaShaded, Coords tempPoint, double ymin,
            double ymax, double nonRotatedScaledWidth, double nonRotatedScaledHeight, DrawingProperties shapeDp) {
        boolean simpleText = false;
        // The glyph path is used only when text effects, 3D or a preset warp are present, and only
        // if the caller supplied a point and both Y bounds. Otherwise nothing is drawn and false
        // is returned.
        if (checkFor3DinText(tLayout, shapeDp) == false && checkForTextEffects(tLayout.textProps) == false
                && tLayout.textProps.prstTextWarpType == -1) {
            emitter.setRGBColor(tLayout.textProps.rgb);
            emitSimpleText(tLayout, prevParaShaded);
            simpleText = true;
        } else if (tempPoint != null && ymax != -1 && ymin != -1) {
            tLayout.textProps.paintGlyphs = true;
            setTextDrawing(tLayout, nonRotatedScaledWidth, nonRotatedScaledHeight, ymax, ymin, tempPoint, shapeDp,
                    true);
        }

        return simpleText;
    };

    public void resetLineStartState(Object object) {
        lineStartState = null;
    }

    public boolean isPageBreakPending() {
        return pageBreakPending;
    }

    public int emitSimpleText(TextLayout tLayout, boolean prevParaShaded) {
        int modifiedFontColor = tLayout.textProps.FontOut(this, tLayout, prevParaShaded);
        return modifiedFontColor;
    }

    private boolean checkForTextEffects(TextProperties textProps) {
        boolean returnVal = false;
        if (textProps != null
                && (textProps.textFillProps != null || textProps.textLineProps != null || textProps.textEffectsProps != null)) {
            returnVal = true;
        }
        return returnVal;
    }

    private boolean checkFor3DinText(TextLayout layout, DrawingProperties shapeDp) {
        boolean returnVal = false;
        // Text is 3D either from its own 3D effect, or from a 3D shape effect with at least one
        // non-zero rotation angle. A 3D shape effect with no rotation does not count.
        if (layout.textProps != null && layout.textProps.textEffectsProps != null
                && layout.textProps.textEffectsProps.is3D == true
                || layout.textProps != null
                && shapeDp != null
                && shapeDp.effect != null
                && shapeDp.effect.is3D == true
                && (shapeDp.effect.c3DRotationAngleX != 0 || shapeDp.effect.c3DRotationAngleY != 0 || shapeDp.effect.c3DRotationAngleZ != 0)) {
            returnVal = true;
        }
        return returnVal;
    }

    public TextFlow currentTextFlow(boolean usePageTextFlow) {
        TextFlow textFlow = TextFlow.HOR_LTR;
        if (usePageTextFlow) {
            textFlow = page.getTextFlow();
        }
        // A current layout box overrides both the default flow and the page flow.
        if (currentLayoutBox() != null) {
            textFlow = currentLayoutBox().getTextFlow();
        }
        // Paragraph RTL is applied last, on top of the page or layout box flow.
        if (paragraph.isRtl()) {
            textFlow = TextProperties.mapToIncludeParaRTL(textFlow);
        }
        return textFlow;
    }

    Coords getStartPoint() {
        return startPoint;
    }

    void setStartPoint(Coords startPoint) {
        this.startPoint = startPoint;
    }

    void setStartPointX(double x) {
        startPoint.x = x;
    }

    void setStartPointY(double y) {
        startPoint.y = y;
    }

    void setDecimalTabPoint(Coords decimalTabPoint) {
        this.decimalTabPoint = decimalTabPoint;
    }

    Coords getDecimalTabPoint() {
        return decimalTabPoint;
    }

    public double verticalWritingAdjust(double w) {
        // For vertical flow in a layout box of vertical type 4 or 5, the adjustment is one sixth
        // of w. For example, w = 12 gives 2. This call needs a current layout box whenever the
        // flow is vertical.
        if ((currentTextFlow(false).isVertical() && (currentLayoutBox().getTextVerticalType() == 4 || currentLayoutBox()
                .getTextVerticalType() == 5))) {
            return w / 6.0;
        }
        return 0;
    }

    private boolean checkTextEffectsProps(TextLayout layout, FillProperties drawingFillProps) {
        return layout.textProps.textEffectsProps != null && layout.textProps.textEffectsProps.glowProps.color != -1
                && layout.textProps.textFillProps != null
                && layout.textProps.textFillProps.foregroundColor == drawingFillProps.foregroundColor
                && drawingFillProps.fillEnabled == false;
    }

    public void setAutofitToFirstFixedWidthCell(boolean autoFitToFirstFixedWCell) {
        this.autofitToFirstFixedWidthCell = autoFitToFirstFixedWCell;
    }

    /**
     * True only when the pending line mixes zh-CN and en-US runs that all share one font size.
     * Emitted layouts and layouts excluded from line spacing are not counted.
     */
    boolean eastAsiaException(Vector layoutList) {
        TextLayout layout;
        boolean exception = false, chinese = false, latin = false;
        int halfPoints = 0, count = 0;
        for (int i = 0; i < layoutList.size(); i++) {
            layout = (TextLayout) layoutList.elementAt(i);
            if (!layout.emitted && (layout.textProps == null || layout.textProps.excludeLineSpacing == false)) {
                count++;
                if (layout.textProps != null) {
                    if (count == 1) {
                        halfPoints = layout.textProps.halfPoints;
                    }
                    // Any size difference among counted runs rules the exception out at once.
                    if (layout.textProps.halfPoints != halfPoints) {
                        return false;
                    }
                    if (layout.textProps.lang != null && layout.textProps.lang.equalsIgnoreCase("zh-CN")) {
                        chinese = true;
                        // A Chinese run skips the line-break check below, so the scan does not
                        // stop on it.
                        continue;
                    }
                }
                if (layout.textProps != null && layout.textProps.lang != null
                        && layout.textProps.lang.equalsIgnoreCase("en-US")) {
                    latin = true;
                } else if (layout.lineBreak) {
                    break;
                }
            }
        }
        if (chinese && latin) {
            exception = true;
        }
        return exception;
    }

    public void setTextEffectProperties(TextLayout layout, DrawingProperties dpText, boolean drawn3DEffect) {

        if (layout.textProps.textFillProps != null) {
            dpText.fillProps = layout.textProps.textFillProps.copy();
        } else {
            dpText.fillProps = new FillProperties();
            dpText.fillProps.fillType = 0;
            dpText.fillProps.foregroundColor = layout.textProps.rgb;
            dpText.fillProps.fillEnabled = true;
        }

        if (layout.textProps.textLineProps != null) {
            dpText.line = layout.textProps.textLineProps.copy();
        } else {
            dpText.line = new LineProperties();
            dpText.line.noLine = true;
        }
        // Text outlines with an opacity below 4300 are not drawn.
        if (dpText.line.lineOpacity < 4300) {
            dpText.line.noLine = true;
        }

        // The text's own effects are copied only when no 3D effect has already been drawn.
        if (layout.textProps.textEffectsProps != null && drawn3DEffect == false) {
            dpText.effect = layout.textProps.textEffectsProps.copy();
        }
        dpText.iProps = layout.textProps.textFillImageProps;

    };

    public boolean useTextPropsVerticalAdjustment(TextProperties textProps) {
        boolean useTextPropsVerticalAdjustment = true;

        // Word documents skip the text-props vertical adjustment whenever either the current flow
        // or the page flow is vertical.
        if ((currentTextFlow(false).isVertical() || page.getTextFlow().isVertical()) && ApplicationInfo.isWord()) {
            useTextPropsVerticalAdjustment = false;
        }
        return useTextPropsVerticalAdjustment;
    }

    public boolean fontHasKnownVerticalAdjustment(String requestedFont) {
        // Font names are matched case-insensitively in their hyphenated form. This method throws
        // when requestedFont is null.
        if (requestedFont.equalsIgnoreCase("MS-Mincho") || requestedFont.equalsIgnoreCase("DFKai-SB")
                || requestedFont.equalsIgnoreCase("PMingLiU") || requestedFont.equalsIgnoreCase("SimSun")
                || requestedFont.equalsIgnoreCase("FangSong") || requestedFont.equalsIgnoreCase("KaiTi")
                || requestedFont.equalsIgnoreCase("Microsoft-JhengHei") || requestedFont.equalsIgnoreCase("STXingkai")
                || requestedFont.equalsIgnoreCase("HGPGyoshotai") || requestedFont.equalsIgnoreCase("HGSSoeiKakugothicUB")
                || requestedFont.equalsIgnoreCase("HGSSoeiKakupoptai") || requestedFont.equalsIgnoreCase("Gulim")
                || requestedFont.equalsIgnoreCase("Arial-Black") || requestedFont.equalsIgnoreCase("Microsoft-YaHei")
                || requestedFont.equalsIgnoreCase("HGPMinchoE") || requestedFont.equalsIgnoreCase("SimHei")
                || requestedFont.equalsIgnoreCase("HGSeikaishotaiPRO") || requestedFont.equalsIgnoreCase("MS-Gothic")
                || requestedFont.equalsIgnoreCase("HGSKyokashotai") || requestedFont.equalsIgnoreCase("HGPKyokashotai")
                || requestedFont.equalsIgnoreCase("HGSGyoshotai") || requestedFont.equalsIgnoreCase("HGGyoshotai")
                || requestedFont.equalsIgnoreCase("HGPSoeiKakugothicUB") || requestedFont.equalsIgnoreCase("MS-PMincho")
                || requestedFont.equalsIgnoreCase("MS-PGothic") || requestedFont.equalsIgnoreCase("HGMaruGothicMPRO")
                || requestedFont.equalsIgnoreCase("HGSoeiKakuGothicUB")) {
            return true;
        }
        return false;
    }

    public void setGridLineTopToBaseLineDist(float valueAboveBaseLine) {
        this.gridLineTopToBaseLineDist = valueAboveBaseLine;
    }

    public float getGridLineTopToBaseLineDist() {
        return gridLineTopToBaseLineDist;
    }

    /**
     * Gets the previous max descender.
     * 
     * Uses the last line metrics of the current paragraph, or else of the previous paragraph, when a
     * document grid is active or the line has text effects; otherwise prevMaxDescender.
     * 
     * @return the prev max descender
     */
    public float getPrevMaxDescender() {
        LineMetrics prevLineMetrics = null;
        // The current paragraph's last line is preferred once it has at least one line. Otherwise
        // the previous paragraph's last line is used.
        if (paragraph.lineCount > 0 && paragraph.lastLineMetrics != null) {
            prevLineMetrics = paragraph.lastLineMetrics;

        } else if (prevParagraph != null && prevParagraph.lastLineMetrics != null) {
            prevLineMetrics = prevParagraph.lastLineMetrics;
        }
        // Grid values 1 and 2 use measured line metrics, as does a line with text-effect height.
        // Otherwise the stored prevMaxDescender is used.
        if (prevLineMetrics != null
                && (page.grid == 1
                        || page.grid == 2 || prevLineMetrics.lineTextEffectsHt != 0)// GridLines or GridLinesAndChars
        ) {
            return prevLineMetrics.getBaselineToBottomDist();
        } else {
            return prevMaxDescender;

        }
    }

    public void useGridHtInTable(boolean adjustLineHtInTable) {
        this.useGridHeightInTable = adjustLineHtInTable;
    }

    /**
     * @return the useGridHeightInTable
     */
    boolean isUseGridHtInTable() {
        return useGridHeightInTable;
    }

    double calcTxtEffectExtent(TextLayout txtLayout) {
        // Only Word documents with text effects get an extent. Everything else returns 0.
        if (ApplicationInfo.isWord() && checkForTextEffects(txtLayout.textProps)) {
            Coords tempPoint = txtLayout.point.copy();
            double ymin = txtLayout.point.y - txtLayout.textProps.maxAscender;
            double ymax = txtLayout.point.y + txtLayout.textProps.maxDescender + txtLayout.textProps.lineGap;
            DrawingProperties txdProps = setTextDrawing(txtLayout, -1, -1, ymax, ymin, tempPoint, null, false);
            if (txdProps.effect != null) {
                txdProps.effect.getShadowPoint(txdProps.getPoint(), txdProps, txdProps.getPoint());
                Coords leftTop = new Coords(txdProps.getNonRotatedScaledLeft(), txdProps.getNonRotatedScaledTop());
                Coords rightTop = new Coords(txdProps.getNonRotatedScaledRight(), txdProps.getNonRotatedScaledTop());
                Coords leftBottom = new Coords(txdProps.getNonRotatedScaledLeft(), txdProps.getNonRotatedScaledBottom());
                Coords rightBottom = new Coords(txdProps.getNonRotatedScaledRight(), txdProps.getNonRotatedScaledBottom());

                Coords shadowLeftTop = txdProps.effect.getShadowPoint(leftTop, txdProps, leftTop);
                // Every corner is shadowed relative to leftTop, so that all four use the same
                // origin.
                Coords shadowRightTop = txdProps.effect.getShadowPoint(rightTop, txdProps, leftTop);
                Coords shadowLeftBottom = txdProps.effect.getShadowPoint(leftBottom, txdProps, leftTop);
                Coords shadowRightBottom = txdProps.effect.getShadowPoint(rightBottom, txdProps, leftTop);

                double shadowMaxY = shadowLeftTop.y;
                shadowMaxY = Math.max(shadowMaxY, shadowRightTop.y);
                shadowMaxY = Math.max(shadowMaxY, shadowRightBottom.y);
                shadowMaxY = Math.max(shadowMaxY, shadowLeftBottom.y);

                // Returns how far the lowest shadow corner reaches below the text's bottom edge.
                // The result can be negative when the shadow sits above it.
                return shadowMaxY - rightBottom.y;
            }
        }
        return 0;

    }

    public float getLineTextEffectExtent() {
        return maxLineTextEffectExtent;
    }

    public void setMaxLineTextEffectExtent(float maxLineTextEffectExtent) {
        this.maxLineTextEffectExtent = maxLineTextEffectExtent;
    }

    // Vertical flows compare X, horizontal flows compare Y.
    public static boolean sameLineTxtLayouts(TextLayout layout1, TextLayout layout2) {

        TextFlow txtFlow = layout1.getContaingLBoxTextFlow();
        // Vertical flows match on equal X, and both layouts must be vertical. Horizontal flows
        // match on an exact Y.
        if (txtFlow.isVertical()) {
            if (layout2.getContaingLBoxTextFlow().isVertical()
                    && Double.compare(layout1.point.x, layout2.point.x) == 0) {
                return true;
            }
        } else if (Double.compare(layout1.point.y, layout2.point.y) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns {minIndex, maxIndex} over the first line of layoutList, stopping after the first
     * layout with lineBreak set. Both indices stay 0 when nothing qualifies, so callers always get
     * a valid index for a non-empty list.
     */
    int[] getMinMaxXIndex(Vector layoutList, boolean ignoreTrailingSpaces, boolean ignoreEmittedLayouts) {
        int minValueIndex = 0, maxValueIndex = 0;
        int lastLayoutEmitted = 0;
        int[] returnVals = new int[2];
        boolean minMaxSet = false;
        double minValue = 0;
        double maxValue = 0;
        TextLayout layout;
        for (int i = 0; i < layoutList.size(); i++) {

            layout = (TextLayout) layoutList.get(i);
            if (layout.emitted == true && ignoreEmittedLayouts == true) {
                lastLayoutEmitted = i;
                continue;
            }

            // Whitespace-only layouts that are not tab leaders or paragraph-end marks end the scan
            // on a line break. Once min and max are seeded, they are skipped when trailing spaces
            // are ignored.
            if (layout.text != null && layout.text.trim().length() == 0 && layout.tabLeader != true
                    && layout.textProps != null && !layout.textProps.isParaEndChar()) {
                if (layout.lineBreak == true) {
                    break;
                } else if (minMaxSet == true && ignoreTrailingSpaces == true) {
                    continue;
                }
            }

            // Min and max are seeded from the first layout at index 0 or right after the last
            // skipped emitted layout. If an earlier unemitted layout was skipped as a trailing
            // space, nothing seeds here and the else branch runs against the 0 defaults.
            if (minMaxSet == false && (i == lastLayoutEmitted + 1 || i == 0)) {
                minValue = layout.point.x;
                minValueIndex = i;
                maxValue = layout.point.x;
                maxValueIndex = i;
                minMaxSet = true;
            } else {
                // Ties are resolved by paragraph direction. An RTL paragraph lets a later equal X
                // replace the min, and an LTR paragraph lets a later equal X replace the max.
                if (layout.point.x <= minValue) {
                    // for RTL we may start with 2 lines that begin and end with the same X, we want to make
                    // sure we keep the last one as a min value
                    if (layout.point.x != maxValue || layout.paragraph.isRtl()) {
                        minValue = layout.point.x;
                        minValueIndex = i;
                    }
                }
                if (layout.point.x >= maxValue) {
                    // for LTR we may start with 2 lines that begin and end with the same X, we want to make
                    // sure we keep the last one as a max value (ie not let a earlier equal x get set)
                    if ((layout.point.x != maxValue) || (!layout.paragraph.isRtl())) {
                        maxValue = layout.point.x;
                        maxValueIndex = i;
                    }
                }

            }
            if (layout.lineBreak == true) {
                break;
            }
        }
        returnVals[0] = minValueIndex;
        returnVals[1] = maxValueIndex;
        return returnVals;
    }

    TextLayout getMinXLayout(Vector layoutList, boolean ignoreTrailingSpaces, boolean ignoreEmittedLayouts) {
        int[] minMaxIndex = getMinMaxXIndex(layoutList, ignoreTrailingSpaces, ignoreEmittedLayouts);
        TextLayout minLayout = (TextLayout) layoutList.get(minMaxIndex[0]);
        return minLayout;
    }

    TextLayout getMaxXLayout(Vector layoutList, boolean ignoreTrailingSpaces) {
        TextLayout firstLayout = (TextLayout) layoutList.firstElement();
        boolean emittedOnly = true;
        // A two-lines box whose first layout has text is measured including emitted layouts. Every
        // other list skips emitted layouts.
        if (firstLayout.lBox != null && firstLayout.lBox.isTwoLinesBox() && firstLayout.text != null
                && firstLayout.text.length() > 0) {
            emittedOnly = false;
        }
        int[] minMaxIndex = getMinMaxXIndex(layoutList, ignoreTrailingSpaces, emittedOnly);
        TextLayout maxLayout = (TextLayout) layoutList.get(minMaxIndex[1]);
        return maxLayout;
    }

    double getLineTextSpan(Vector layoutList, boolean ignoreTrailingSpaces) {
        double width = 0;
        double minValue = 0;
        double maxValue = 0;
        double maxCharacterWidth = 0;

        TextLayout lastLayout = (TextLayout) layoutList.lastElement();

        // Emitted layouts are skipped when looking for the minimum X
        TextLayout minXLayout = getMinXLayout(layoutList, ignoreTrailingSpaces, true);
        minValue = minXLayout.point.x;

        TextLayout maxXLayout = getMaxXLayout(layoutList, ignoreTrailingSpaces);
        // For a two-lines or horizontal-in-vertical box, the right edge comes from the box's own
        // text list rather than from the outer line.
        if (lastLayout.isTwoLines(false) || lastLayout.isHorInVertBox()) {
            Vector txtList = lastLayout.lBox.textList();
            maxXLayout = getMaxXLayout(txtList, ignoreTrailingSpaces);
        }

        maxValue = maxXLayout.point.x;
        // Worked example: min X 72, max X 300, and a rightmost layout 12 wide give a span of 300 -
        // 72 + 12 = 240.
        width = maxValue - minValue;
        maxCharacterWidth = maxXLayout.width(true, page.currentRightMargin(this));
        // The span includes the width of the rightmost layout
        width += maxCharacterWidth;
        return width;
    }

    public void requestResetTabList() {
        paragraph.resetTabs(this, true, currentTextFlow(false), false);
    }

    private void getSortedLayoutList(Vector layoutList, TextFlow tFlow) {
        Collections.sort(layoutList, new PositionOrTxtIDComparator(tFlow, false, false));
    }

    /**
     * Sort text line by line.
     * 
     * @param textLayoutList the text layout list
     * @param descOrder the desc order
     * @param removeEmptyStrings the remove empty strings
     * @param txtFlow the txt flow
     * @param sortOnlyRTLContent the sort only rtl content
     * @return the vector
     */
    Vector sortTextLineByLine(Vector textLayoutList, boolean descOrder, boolean removeEmptyStrings, TextFlow txtFlow,
            boolean sortOnlyRTLContent) {
        int i;
        TextLayout layout;
        int lineNum = 1;
        Vector newList = new Vector();
        Vector sortedList = new Vector();
        boolean setLineTxtFlow = false;
        TextFlow tFlow = txtFlow;
        int paraID = -1;
        boolean hasRTLContent = false;

        if (tFlow == null) {
            setLineTxtFlow = true;
        }

        if (textLayoutList.size() > 0) {
            for (i = 0; i < textLayoutList.size(); i++) {
                layout = (TextLayout) textLayoutList.get(i);

                if (hasRTLContent == false) {
                    hasRTLContent = layout.paragraph.isRtl();
                    if (layout.textProps != null && hasRTLContent == false) {
                        hasRTLContent = layout.textProps.isRtl();
                    }
                }

                // A new line starts when the line number changes or the paragraph changes. The
                // first layout (paraID -1) always joins the current group.
                if (layout.lineNo == lineNum && (layout.paragraph.contentID == paraID || paraID == -1)) {

                    if (setLineTxtFlow && layout.textProps != null) {
                        tFlow = layout.textProps.getTextFlow();
                        setLineTxtFlow = false;
                        if (tFlow != null) {
                            // The sort direction follows the text flow of the first layout that
                            // has text properties, overriding the descOrder passed in.
                            descOrder = getSortingOrder(tFlow);
                        }
                    }
                    if (layout.text != null && layout.text.length() == 0 && removeEmptyStrings) {
                        continue;
                    }
                    newList.add(layout);
                } else {

                    // The finished line is sorted or copied before the group is reset. The RTL
                    // flag and text flow are then re-detected from the new line's first layout.
                    sortOrCopy(newList, sortedList, sortOnlyRTLContent, hasRTLContent, tFlow, descOrder);

                    newList.clear();
                    lineNum = layout.lineNo;
                    if (layout.text != null && layout.text.length() == 0 && removeEmptyStrings) {
                        continue;
                    }
                    newList.add(layout);
                    setLineTxtFlow = true;
                    hasRTLContent = false;
                    if (layout.textProps != null) {
                        hasRTLContent = layout.textProps.isRtl();
                    }
                }
                paraID = layout.paragraph.contentID;
            }
            // Flushes the last line, which the loop never closes on its own.
            if (newList.size() > 0) {
                sortOrCopy(newList, sortedList, sortOnlyRTLContent, hasRTLContent, tFlow, descOrder);
            }
            return sortedList;
        } else {
            // An empty input list is returned as is, not as a new copy.
            return textLayoutList;
        }
    }

    /**
     * Sorts newList by position or text ID (when sortOnlyRTLContent is set,
     * only if it has RTL content) and appends its items to sortedList.
     *
     */
    private void sortOrCopy(Vector newList, Vector sortedList,
                            boolean sortOnlyRTLContent, boolean hasRTLContent, TextFlow tFlow, boolean descOrder) {
        // When sortOnlyRTLContent is set and there is no RTL content, items are copied in their
        // existing order.
        if (sortOnlyRTLContent) {
            if (hasRTLContent) {
                Collections.sort(newList,
                                 new PositionOrTxtIDComparator(tFlow, descOrder, false));
            }
        } else {
            Collections.sort(newList,
                             new PositionOrTxtIDComparator(tFlow, descOrder, false));
        }
        // Items are appended after whatever sortedList already holds; newList itself is sorted in
        // place.
        for (int k = 0; k < newList.size(); k++) {
            sortedList.add(newList.elementAt(k));
        }
    }

    /**
     * Scans a list of text layout items for right to left text; the result
     * reflects the last item in the list.
     *
     */
    private boolean scanForRTL(Vector textList) {
        boolean isRTL = false;
        // Every item overwrites the flag, so only the last item decides the result; an empty list
        // gives false.
        for (int i = 0; i < textList.size(); i++) {
            TextLayout tl = (TextLayout) textList.get(i);
            if (tl.textProps.isRtl()) {
                isRTL = true;
            } else {
                isRTL = false;
            }
        }
        return isRTL;
    }

    public boolean balanceWhiteSpace(TextProperties textProps) {
        // All of these must hold: balancing is on for the current box, the East Asian alternate
        // language is "en-US", bit 0x2 of the character spacing is set, and the previous character
        // was a space (0x20).
        if (this.isBalanceSingleByteAndDoubleByteWidth(currentLayoutBox())
                && (textProps.altLangEastAsia != null && textProps.altLangEastAsia.equals("en-US"))
                && ((textProps.getAsianTypo().charSpacing & 0x2) != 0)
                && textStringPrevChar == 0x20) {
            if (textProps.altLangEastAsia.equals("en-US")) {
                return true;
            }
        }
        return false;
    }

    public boolean isWordInProgress() {
        return wordInProgress;
    }

    public void setWordInProgress(boolean wordInProgress) {
        this.wordInProgress = wordInProgress;
        // Clearing the word flag also clears the Thai flag, so the Thai flag is never left set
        // without a word in progress.
        if (!wordInProgress) {
            wordInProgressThai = false;
        }
    }

    public boolean isWordInProgressThai() {
        return wordInProgressThai;
    }

    public void setWordInProgressThai(boolean wordInProgressThai) {
        this.wordInProgressThai = wordInProgressThai;
    }

    /**
     *
     * total area of anchored boxes that protrude beyond the bottom of the
     * columns, but can still affect height of paragraphs in column.
     *
     */
    double anchoredBoxAreaBeyondColBot(double columnBottomY, int contentID) {
        double area = 0;
        area += boxAreaBeyondBotY(contentID, nonBehindTextBoxList, columnBottomY);
        area += boxAreaBeyondBotY(contentID, behindTextBoxList, columnBottomY);
        return area;
    }

    /* area of anchored boxes (later in ContentBuffer than start, in list)
     that protrude beyond columnBottomY or are fitted, and are neither in front
     of nor behind the text.
     */
    private double boxAreaBeyondBotY(int start, Vector list, double columnBottomY) {
        double area = 0;
        for (int i = 0; i < list.size(); i++) {
            DrawingBox dbox = (DrawingBox) list.elementAt(i);
            BoxProperties box = dbox.box;
            // Only boxes whose content ID is strictly greater than start count, so the box at
            // start itself is excluded.
            if (box.contentID > start) {
                if ((box.obstructionMaxY(true) > columnBottomY || box.isFitted())
                        && box.boxLayoutType != BoxLayoutType.INFRONTOFTEXT
                        && box.boxLayoutType != BoxLayoutType.BEHINDTEXT) {
                    // Area is the plain width times height of each qualifying box; overlaps
                    // between boxes are not subtracted.
                    area += box.width() * box.height();
                }
            }
        }
        return area;
    }

    /**
     * Begin two-lines-in-one around text.
     *
     */
    public void twoLinesStart(TwoLinesInOne props) {
        double rightMargin = page.currentRightMargin(this);
        boolean lineBreak = false;
        props.origin = page.getCurrentPoint();
        //calculate the point in case we are starting at the beginning of columns.
        Coords newPoint = nextAvailablePoint(props.origin, 1.0, null, null, 0.0f, false, false, null, null, 0);
        if (!newPoint.isEqual(props.origin)) {
            props.origin = newPoint.copy();
        }
        // State from a previous pass over the same span is carried over; a reflow count already
        // above zero is bumped so each repeated reflow is counted.
        if (twoLinesTextState != null) {
            props.span = twoLinesTextState.span;
            props.wrapText = twoLinesTextState.wrapText;
            props.totalTextWidth = twoLinesTextState.totalTextWidth;
            props.nGlyphsEmitted = twoLinesTextState.nGlyphsEmitted;
            props.reflowCount = twoLinesTextState.reflowCount;
            if (props.reflowCount > 0) {
                props.reflowCount++;
            }
        } else {
            props.wrapText = false;
            props.nGlyphsEmitted = 0;
            props.reflowCount = 0;
        }
        TwoLinesInOne twoLines = new TwoLinesInOne(props, this);
        lineBreak = endOfLine(props.origin, rightMargin);
        if (lineBreak) {
            twoLines.lineBreak(this);
            twoLines.origin = page.getCurrentPoint();
        }
        // After a line break with brackets, layout resumes from the bracket's content ID and no
        // TwoLinesBox is appended for this pass.
        if (lineBreak && twoLines.hasBrackets && twoLines.bracketID >= 0) {
            // At end of line with brackets: resume from the bracket position.
            ContentBuffer.seek(twoLines.bracketID);
            return;
        }
        TwoLinesBox tlBox = new TwoLinesBox(twoLines, this);
        activeAppend(tlBox);
    }

    /**
     * Checks for unfitted glyphs in two-lines-in-one, and finishes emitting
     * text if all glyphs in span now fitted.
     *
     */
    public void twoLinesEnd() {
        boolean pageBreak = false;
        int status = 0;
        LayoutBox lBox = currentLayoutBox();
        if (lBox == null || !lBox.isTwoLinesBox()) {
            return;
        }
        TwoLinesBox tlBox = (TwoLinesBox) lBox;
        int glyphsRemaining = tlBox.twoLines.totalGlyphCount
                              - tlBox.twoLines.fittedGlyphsCount();
        if (twoLinesTextState != null
            && twoLinesTextState.nGlyphsEmitted > 0
            && tlBox.twoLines.wrapText) {
            glyphsRemaining -= twoLinesTextState.nGlyphsEmitted;
        }
        // all glyphs fitted: collate and emit layouts from glyphs and resume
        if (twoLinesTextState != null && (glyphsRemaining <= 0 || pageBreak)) {
            status = tlBox.twoLines.advance(tlBox);
            // While text in progress is discarded, only advance status 4 clears the discard flag
            // and lets layout continue; any other status leaves the box active and returns.
            if (discardTextInProgress) {
                if (status != 4) {
                    return;
                }
                discardTextInProgress = false;
            }
            if (activeSize() > 0) {
                activeRemove();
            }
            // A positive status re-lays the span from its start: statuses 1 and 4 first force a
            // line break, then the content buffer is rewound to the box's content ID.
            if (status > 0) {
                //          re-do layout from start
                if (status == 1
                    || status == 4) {
                    tlBox.twoLines.lineBreak(this);
                }
                ContentBuffer.seek(tlBox.contentID());
            } else {
                tlBox.twoLines.createTextLayout(tlBox);
                twoLinesTextState = null;
            }
        } else {
            // Not all glyphs fitted (or no saved state): the box is dropped and layout replays
            // from the replay ID, after an optional line break.
            boolean lineBreak = tlBox.twoLines.setUpReplay(tlBox);
            activeRemove();
            if (lineBreak) {
                tlBox.twoLines.lineBreak(this);
            }
            ContentBuffer.seek(tlBox.twoLines.replayID(tlBox));
        }
        // Flow state saved on the box is restored on every path that gets this far, including the
        // re-layout and replay paths.
        if (tlBox.getDLFlowState() != null) {
            tlBox.getDLFlowState().restore(this, false);
        }
    }

    /**
     * Start of HORIZONTALinVERTICAL word layout
     *
     */
    public void horInVertStart(HorizontalinVertical props) {
        props.origin = page.getCurrentPoint();

        HorizontalinVertical horinVert = new HorizontalinVertical(props, this);
        HorizontalInVerticalBox hvBox = new HorizontalInVerticalBox(horinVert,
                                                                    this);
        activeAppend(hvBox);
    }


    public TextLayout getLatinRunfirstTextLayout() {
        return latinRunfirstTextLayout;
    }

    void setLatinRunfirstTextLayout(TextLayout firstTextLayout) {
        latinRunfirstTextLayout = firstTextLayout;
    }

    public double getCurrentLatinRunTextWidth() {
        return currentLatinRunTextWidth;
    }

    void setCurrentLatinRunTextWidth(double txtWidth) {
        currentLatinRunTextWidth = txtWidth;
    }

    public boolean isCompatIgnoreHangingPunct() {
        return compatIgnoreHangingPunct;
    }

    public void setLatinRunStartParams(TextLayout txtL) {
        boolean isLatinText = false;

        // Text counts as Latin when its first character is breakable; null or empty text ends the
        // run.
        if (txtL != null && txtL.text != null && txtL.text.length() > 0) {
            TextProperties textProps = txtL.textProps;
            if (TextProperties.glyphIsBreakable(this, txtL.text.charAt(0))) {
                isLatinText = true;
            }
        }
        // The first layout of a run is kept until the run ends, while widths keep adding up for
        // each Latin layout. For example, widths 3.0 and 4.5 give 7.5.
        if (this.getLatinRunfirstTextLayout() == null && isLatinText) {
            this.setLatinRunfirstTextLayout(txtL);
        }
        if (txtL != null && isLatinText) {
            currentLatinRunTextWidth += txtL.width();
        } else {
            this.setCurrentLatinRunTextWidth(0.0);
            this.setLatinRunfirstTextLayout(null);
        }
    }

    /**
     * compute difference between (accumulated Latin item) width and next fixed
     * grid width following it
     *
     */
    public double charGridAdjust(Coords pointCurrent, double charWidth) {
        // The accumulated run width plus the new character is rounded up to the grid. For a grid
        // of 10 and a run of 7.5 plus 2.0, 9.5 becomes 10.
        double totalW = getCurrentLatinRunTextWidth() + charWidth;
        double charGridWidth = page.getCharGridWidth(totalW, currentLayoutBox(), false);
        // With a run in progress, the adjustment is measured from the run's first point along the
        // text advance axis rather than from this character alone.
        if (getLatinRunfirstTextLayout() != null) {
            Coords endPt = Coords.advance(getLatinRunfirstTextLayout().point, charGridWidth, 0, currentTextFlow(false));
            Coords curEndPt = Coords.advance(pointCurrent, charWidth, 0, currentTextFlow(false));
            Coords diff = Coords.sub(endPt, curEndPt);
            return  diff.txtAdvanceAxis(currentTextFlow(false));
        } else if (charWidth != 0) {
            return charGridWidth - charWidth;
        }
        return 0.0;
    }

    public void horInVertEnd() {
        LayoutBox lBox = currentLayoutBox();
        if (lBox == null || !lBox.isHorInVertBox()) {
            return;
        }
        HorizontalInVerticalBox hvBox = (HorizontalInVerticalBox) lBox;
        hvBox.horinVert.calculateSpan(hvBox);
        hvBox.horinVert.advance(hvBox);
        // When text in progress is being discarded, the box stays active and no text layout is
        // created, although span and advance have already been computed.
        if (!discardTextInProgress) {
            if (horInVertList == null) {
                horInVertList = new Vector<LayoutBox>();
            }
            horInVertList.add(hvBox);
            this.activeRemove();
            hvBox.horinVert.createTextLayout(hvBox);
        }


    }

    public boolean isUlTrailSpace() {
        return ulTrailSpace;
    }

    public void setUlTrailSpace(boolean ulTrailSpace) {
        this.ulTrailSpace = ulTrailSpace;
    }

    /**
     * compute difference between width from page layout point and next fixed
     * grid width following it
     *
     */
    public double charGridAdjust(Coords pointCurrent) {
        TextFlow tFlow = currentTextFlow(false);

        double width = Coords.sub(pointCurrent,page.currentLeftMargin(this), true, tFlow).txtAdvanceAxis(tFlow);
        double gridWidth = page.getCharGridWidth(width, currentLayoutBox(), false);
        // The result is the gap from the current point to the next grid line measured from the
        // left margin. For a margin of 72, grid width 20 and current point 88, it is 4.
        double diff = page.currentLeftMargin(this)+ gridWidth-pointCurrent.txtAdvanceAxis(tFlow);
        return diff;
    }

    /**
     * Spreads half of the grid adjustment onto the last text layout and onto
     * the first layout of the current Latin run.
     *
     */
    void updateTextWidthForGrid(double lastCharGridAdjust) {
        // Half of the adjustment goes to each end of the run, so the total added width equals
        // lastCharGridAdjust.
        if (currentTextList() != null && currentTextList().size() > 0) {
            TextLayout lastLayout = (TextLayout) currentTextList().lastElement();
            if (lastLayout != null) {
                lastLayout.updateLatinTextWidthForGrid(lastCharGridAdjust / 2, this);
            }
        }
        if (this.getLatinRunfirstTextLayout() != null) {
            this.getLatinRunfirstTextLayout().updateLatinTextWidthForGrid(lastCharGridAdjust / 2, this);
        }
    }

    public void setUseEastAsianBreakingRules(boolean b) {
        useEastAsianBreakingRules = b;
    }

    public boolean getUseEastAsianBreakingRules() {
        return useEastAsianBreakingRules;
    }

    public void setPrintTwoOnOnePage(boolean printTwoOnOnePage) {
        printTwoPagesOnOne = printTwoOnOnePage;
    }

    boolean getPrintTwoOnOnePage() {
        return printTwoPagesOnOne;
    }

    public void setTopToBaseLineDistance(float lineAsc) {
        topToBaseLineDist = lineAsc;
    }

    public boolean textIsStacked() {
        boolean stackedText = currentTextFlow(false).isVertical() &&
                              (
                                      (currentLayoutBox().getTextVerticalType() == 5) || (currentLayoutBox().getTextVerticalType() == 4));
        return stackedText;
    }

    public void setSuppressIndentation(boolean noIndentation) {
        suppressIndentation = noIndentation;
    }

    boolean getSuppressIndentation() {
        return suppressIndentation;
    }

    public void ignoreHangingPunct(boolean ignoreHangingPunctuation) {
        compatIgnoreHangingPunct = ignoreHangingPunctuation;
    }

    boolean isBalanceSingleByteAndDoubleByteWidth(LayoutBox lBox) {
        if (lBox != null) {
            // Chart items and boxes that don't use SBDB rules never balance; a null box falls back
            // to the document setting.
            if (lBox.isChartItem() || !lBox.useSBDBRules()) {
                return false;
            }
        }
        return balanceSingleByteAndDoubleByteWidth;
    }

    public int pageBackGroundColor() {
        if (bgPage != null && DOSettings.printpagebackground && bgPage.fillProps != null
            && bgPage.fillProps.fillEnabled && (bgPage.fillProps.foregroundColor != 0xffffff)) {
            return bgPage.fillProps.foregroundColor;
        }
        return -1;
    }

    public void setWaterMarkBox(BoxProperties box) {

        // A null box clears all watermarks collected so far instead of adding one.
        if (box == null) {
            watermarkBoxes = null;
            return;
        }
        box.refType = 1;
        if (watermarkBoxes == null) {
            watermarkBoxes = new Vector<DrawingBox>();
        }
        watermarkBoxes.add(new DrawingBox(box));
    }

    void printExcelWaterMarks(boolean suppress, int order) {
        if (suppress) {
            return;
        }
        Vector<DrawingBox> boxList = watermarkBoxes;
        if (watermarkBoxes != null) {
            for (int i = 0; i < boxList.size(); i++) {
                DrawingBox dbox = boxList.get(i);
                BoxProperties wmBox = dbox.box;
                if (wmBox.isWaterMark()) {
                    Coords origPos = wmBox.getPoint().copy();
                    TableProperties table = null;
                    boolean print = wmBox.checkOrder(order);
                    // With exactly one table, its centring offsets shift the watermark
                    if (tableList != null && tableList.size() == 1) {
                        table = (TableProperties) tableList.elementAt(0);
                    }
                    if (ApplicationInfo.isExcel() && table != null
                        && (table.xCenterAlign != 0.0 || table.yCenterAlign != 0.0)) {
                        Coords newPoint = origPos.copy();
                        newPoint.x -= table.xCenterAlign;
                        newPoint.y -= table.yCenterAlign;
                        wmBox.updateObjectPosition(newPoint, this);
                    }
                    if (print) {
                        wmBox.draw(this, suppress);
                    }
                    // The restore uses the same condition as the shift above, so the position is
                    // put back only when it was moved.
                    if (ApplicationInfo.isExcel() && table != null
                        && (table.xCenterAlign != 0.0 || table.yCenterAlign != 0.0)) {
                        wmBox.updateObjectPosition(origPos, this);
                    }
                }
            }
        }
    }

    public void addRefForLinkedBoxes(BoxProperties boxProperties) {
        if (inlineBoxRefs == null) {
            inlineBoxRefs = new Vector<DrawingBox>();
        }
        inlineBoxRefs.add(new DrawingBox(boxProperties));
    }

    public CompatibilityMode getCompatMode() {
        return compatMode;
    }

    public void setCompatMode(int compatVal) {
        // Values other than 11, 12, 14 and 15 leave the current mode unchanged; the default mode
        // is ECMA376.
        if (compatVal == 11) {
            compatMode = CompatibilityMode.USE_BINARY_FEATURES;
        } else if (compatVal == 12) {
            compatMode = CompatibilityMode.USE_ECMA376;
        } else if (compatVal == 14) {
            compatMode = CompatibilityMode.USE_ISO2016_WITHEXCEPTIONS;
        } else if (compatVal == 15) {
            compatMode = CompatibilityMode.USE_ISO2016;
        }
    }

    public boolean applyVerticalFirstWordOffsets() {
        // Version 2003 or binary compatibility mode always applies the offsets before any other
        // check.
        if (ApplicationInfo.version == 2003 || compatMode == CompatibilityMode.USE_BINARY_FEATURES) {
            return true;
        }
        if ((useEastAsianBreakingRules && useHTMLParagraphAutoSpacing && suppressIndentation) || ApplicationInfo.version >= 2013) {
            if (compatMode == CompatibilityMode.USE_ISO2016_WITHEXCEPTIONS &&
                ApplicationInfo.version < 2013) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    public boolean useMarginBoundsforBoxFitting() {
        if (ApplicationInfo.version == 2003 || compatMode == CompatibilityMode.USE_BINARY_FEATURES) {
            return false;
        }

        // Only versions above 2013 use margin bounds; 2013 itself does not.
        if (ApplicationInfo.version > 2013) {
            return true;
        } else {
            return false;
        }
    }

    public void setAllowSpaceOfSameStyleInTable(boolean allow) {
        allowSpaceOfSameStyleInTable = allow;
    }

    boolean allowSpaceOfSameStyleInTable() {
        return allowSpaceOfSameStyleInTable;
    }
}
