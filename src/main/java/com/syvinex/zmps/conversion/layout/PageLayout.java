/*
 * Tracks the geometry and running pen position of the page being laid out, and drives column and
 * page breaks. Margins, gutter, columns, line counts and grid settings live in fields that a
 * shared DocLayout reads and updates while text is placed. Section-wide values are staged in
 * nextPgWideSectProps by the setters and copied into currentPgWideSectProps, and from there into
 * Height, Width and header/footer spacing, when setCurrentPgWideSectProps runs; drawPageEnd calls
 * it at the end of every page. When a line no longer fits, columnPageBreak picks the next column
 * or page, removes lines that must move, seeks the ContentBuffer back for replay and calls
 * drawPageEnd, newPage and drawPageStart in that order. The remaining methods measure, align and
 * rewrite lists of TextLayout, covering page number fields, line grid baselines and character grid
 * spacing.
 */
package com.syvinex.zmps.conversion.layout;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STNumberFormat;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IPageLayout;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.fontspec.FormatNumber;

import java.util.ArrayList;
import java.util.Vector;

/**
 * A page is not reset in place when layout restarts from saved content: restoreState builds a new
 * PageLayout from this one and installs it as layout.page.
 */
public class PageLayout implements IPageLayout
{
    /**
     * Key under which doColumnBalancing stores its estimated column height in the layout's page
     * content table; restoreState copies it from the page saved at the last section page break.
     */
    public int contentID;
    /**
     * When true, drawPageEnd skips printThisPage, so the page is laid out and its content
     * discarded but nothing is emitted for it.
     */
    boolean isHidden   = false;
    /**
     * pageGutter returns the gutter only for the side named by gutterPos, so it is added to the
     * left margin for GUTTER_LEFT or to the top margin for GUTTER_TOP, never to both.
     */
    public int gutterPos;
    public int gutter;
    /**
     * Width held back before the right edge in isInsideHyphenZone, reduced there by the paragraph
     * indent in use and floored at 0.
     */
    public int hyphenZone = 360;

    public static final int GUTTER_LEFT = 0;
    public static final int GUTTER_TOP  = 1;

    /**
     * Selectors for extrema: typeX takes MAXX or MINX and typeY takes MAXY or MINY; any other
     * value leaves that coordinate of the result at 0.
     */
    public static final int MAXX = 1;
    public static final int MAXY = 2;
    public static final int MINX = 3;
    public static final int MINY = 4;

    /**
     * Current page size as set by setPageSize, which may swap the parsed width and height for
     * vertical flow or for a requested orientation.
     */
    public int Height;
    public int Width;
    public String paperSizeName;
    /**
     * CurrentX and CurrentY form the pen position. newPage, column breaks and restoreState move
     * them to the top of the text area, and drawStories puts them back after drawing headers and
     * footers.
     */
    public double CurrentX;   //x position within the page
    public double CurrentY;   //Y position within the page

    /**
     * Saved pen position, written by setSavePoint, drawStories and column breaks; newPage reads
     * saveY to keep a continuous section below text already placed on the page.
     */
    public double saveX;
    public double saveY;

    /**
     * Zero-based count of finished pages: it is 0 while the first page is open. pageEndPrint
     * increments it only when flushPendingPage is true, and the parity tests use pageCount + 1.
     */
    public int pageCount;
    public String pageName = "";
    /**
     * Page number within the section, starting at 1; it advances with pageCount and drawPageEnd
     * rewrites it from the section's start-at value.
     */
    int sectionPageNum = 1;
    /**
     * Fallback page total that totalPages returns while PageNumbering still reports 0.
     */
    public int mTotalPages = 0;

    public int commentExcelPgCount = 0;

    public int lineCount;      //line count within the page
    /**
     * Page-body lines counted in the current section. drawPageEnd takes a positive value to mean
     * text came before the new page numbering, and doColumnBalancing needs more than one line.
     */
    int sectionLineCount;
    public int columnLineCount;//line count within the column
    public int listLineCount;  //line count for the contiguous list

    /**
     * Raw margins as set. getLeftMargin and getRightMargin swap them for mirrored even pages and
     * right-to-left sections, and replace them for vertical flow.
     */
    private int leftMargin;
    private int rightMargin;

    /**
     * Section values in effect for the page being laid out. The setters write nextPgWideSectProps
     * instead, so an edit only reaches layout after the next page-wide copy.
     */
    private PageWideSectionProperties currentPgWideSectProps    = new PageWideSectionProperties();
    private PageWideSectionProperties nextPgWideSectProps       = new PageWideSectionProperties();

    private boolean rtl;                // Section Right to Left Indicator
    private boolean rtlGutter;          // Gutter Right to Left Indicator

    /**
     * -1 means not set. The margin getters use these only inside a StoryBox and only when the
     * value is 0 or more.
     */
    private int hfLeftMargin    = -1;
    private int hfRightMargin   = -1;
    private int hfTopMargin     = -1;
    private int hfBottomMargin  = -1;

    /**
     * Defaults, replaced by setHFSpace whenever the section's parsed value is not -1.
     */
    public int headerSpaceAbove = 720;
    public int footerSpaceBelow = 720;
    public boolean fTitlePage;
    public boolean sectionMark; // Section mark
    /**
     * Section break code. newPage treats 2, the default, like a page break, while 0 or 1 without a
     * pending page break continue on the same page.
     */
    public int breakCode = 2; // Section break code

    /**
     * 0 for horizontal, any positive value for vertical; getTextFlow maps it to HOR_LTR or TB_RTL
     * only, so finer flow details are not kept here.
     */
    private int textFlow;

    public static final int GRID_NOGRID    = 0;
    public static final int GRID_LINE_CHAR = 1;
    public static final int GRID_LINE_ONLY = 2;
    public static final int GRID_CHAR_GRID = 3;

    /**
     * One of the GRID_ constants. Line-grid logic runs for GRID_LINE_ONLY and GRID_LINE_CHAR;
     * character-grid logic runs for GRID_CHAR_GRID, for GRID_LINE_CHAR in charGridIsSet, or when
     * snapToChar is set.
     */
    public int grid;
    public int linePitch;
    /**
     * Base character grid pitch; getCharPitch may return a pitch fitted to a box's text area
     * instead.
     */
    private float charPitch;
    public int charsPerLine;
    public int charSpace;
    private boolean snapToChar = false;

    /**
     * Capacity of columnWidthArray and columnSeparationArray; column numbers must stay within this
     * count because both arrays are sized by it.
     */
    public final int MAX_NUM_COLUMNS = 44;
    public final int MIN_COLUMN_WIDTH = 718;
    /**
     * A value of 1 or less means single-column layout. currentColumn is 1-based when there are
     * columns; restoreState sets it to 0 otherwise.
     */
    public int numColumns;
    public short currentColumn;
    public boolean lineBetween;
    public boolean fEvenlySpaced;
    /**
     * Width of the current column. newPage computes it evenly when fEvenlySpaced; otherwise it is
     * loaded from columnWidthArray at each column change.
     */
    int columnWidth;
    public int[] columnWidthArray = new int[MAX_NUM_COLUMNS];
    public int columnSeparation;
    public int[] columnSeparationArray = new int[MAX_NUM_COLUMNS];
    /**
     * Y where the columns start on this page. 0 means not set, and a column break then restarts at
     * pageTopMargin instead.
     */
    double columnY;
    /**
     * Deepest y reached by a finished column, raised at soft column breaks; the balancing
     * estimates take the span from colbalTopY to it as a full column's height.
     */
    double columnBottomY;
    double columnTopY;
    /**
     * -1 means nothing is saved. columnPageBreak saves the page's column state here before
     * borrowing a multi-column text box's columns, and restoreColumnSettings puts it back.
     */
    int saveNumColumns = -1;
    short saveCurrentColumn;
    double saveColumnY;
    double saveColumnHeight;

    /**
     * Spacing below the last line of the previous section, added to columnY when a column resumes;
     * 0 marks the pen as being at the page top.
     */
    private float prevSectionLastLineAdjust;
    /**
     * Start of the current continuous section, set to null whenever the position restarts at the
     * page top.
     */
    private Coords sectionStartPos;

    public BorderList borders = new BorderList();
    public double border2top;
    public double border2left;
    public double border2bottom;
    public double border2right;

    // page border info
    public int pgbApplyTo = 3;
    /**
     * Depth 1 borders are drawn in drawPageStart, before the body; depth 0 borders are drawn in
     * the three-argument drawPageEnd, after it. pgbApplyTo chooses the pages: 0 or 3 every page, 1
     * only the first (pageCount 0), 2 all but the first, and any other value none.
     */
    public int pgbPageDepth;
    /**
     * 1 places the border by the border2* offsets from the page edges; any other value measures
     * the offsets outward from the margins.
     */
    public int pgbOffsetFrom;

    private boolean documentEnd = false;
    public boolean printingInProgress = false;
    /**
     * pageEndPrint finishes the handout page and advances the page counters only while this is
     * true, then sets it back to true, so clearing it skips exactly one page advance.
     */
    public boolean flushPendingPage = true;

    public boolean lineNumbering = false;
    // -1 equals no binary section break code
    public int binarySecBreakCode = -1;
    public double lnDistFromText;
    public int lnTypeCountBy;
    public int lineNumStartsAt = 0;
    /**
     * 0 restarts line numbers at 1 after every printed page; 1 restarts them only for the section
     * break codes that printLineNumbering checks.
     */
    public int lineNumRestart = 0;

    public int currentSection;
    public int totalSections;
    public DocLayout dLayout;

    /**
     * Y limit for a column: softColumnBreak breaks once y + height reaches it. Every page-wide
     * property copy resets it to Height, and column balancing lowers it.
     */
    private double columnHeight;
    double colbalTopY;

    int columnPageBreakSection = -1;
    Coords drawingAreaPrinted = null;

    /**
     * Lines placed in the page body on this page. columnPageBreak treats 0 as an empty page and
     * does not break it.
     */
    private int pageBodyLineCount;

    /**
     * Copy of a paragraph used as a start point across breaks; setLastPara keeps the one with the
     * larger contentID unless forced.
     */
    private ParagraphProperties lastPara = null;

    private static boolean commentsPending = false;
    /**
     * Static, so shared by every PageLayout. When set, the page background is not filled, and
     * reaching the last selected page switches printing off instead of ending the conversion.
     */
    public static boolean commentsPresent = false;
    private boolean commentPage = false;
    
    /**
     * Amount subtracted from the page's maximum y when a layout's last-rendered-page-break hint is
     * honoured, so such a line breaks a little earlier.
     */
    private final int lastPageBreakHintBuffer = 168;

    public boolean isSectionRtl()
    {
        return rtl;
    }

    public void setSectionRtl(boolean rtl)
    {
        this.rtl = rtl;
    }

    public boolean isRtlGutter()
    {
        return rtlGutter;
    }

    public void setRtlGutter(boolean rtlGutter)
    {
        this.rtlGutter = rtlGutter;
    }

    /**
     * Values that change only at a page boundary. One instance is staged as next and copied field
     * by field into current, so the current object itself is never replaced.
     */
    private class PageWideSectionProperties
    {
        //PageWideProperties for a section are as below
        private int topMargin;
        private int bottomMargin;
        private int parsedHFSpaceAbove  = -1; // not applied to any document by default
        private int parsedHFSpaceBelow  = -1; // not applied to any document by default
        /**
         * Defaults used until a section sets its own size; setPageSize derives Height and Width
         * from these.
         */
        private int parsedPageHeight    = 15840;
        private int parsedPageWidth     = 12240;

        /**
         * -1 means not given. drawPageEnd applies start-at and first page number only when they
         * differ from -1.
         */
        private int sectionPgNumStartAt = -1;
        public int sectionFirstPageNum = -1;
        public STNumberFormat sectionPgNumFmt = null;

        /**
         * Copies every field; sectionPgNumFmt is shared by reference rather than duplicated.
         */
        public PageWideSectionProperties copy()
        {
            PageWideSectionProperties newCopy = new PageWideSectionProperties();

            newCopy.topMargin             = this.topMargin;
            newCopy.bottomMargin          = this.bottomMargin;
            newCopy.parsedHFSpaceAbove    = this.parsedHFSpaceAbove;
            newCopy.parsedHFSpaceBelow    = this.parsedHFSpaceBelow;
            newCopy.parsedPageWidth       = this.parsedPageWidth;
            newCopy.parsedPageHeight      = this.parsedPageHeight;
            newCopy.sectionFirstPageNum   = this.sectionFirstPageNum;
            newCopy.sectionPgNumStartAt   = this.sectionPgNumStartAt;
            newCopy.sectionPgNumFmt       = this.sectionPgNumFmt;

            return newCopy;
        }
    }

    public PageLayout()
    {
    }

    /**
     * Copies the page state that restoreState needs. The column arrays, borders, section property
     * sets and sectionStartPos are duplicated so the copy can change them without touching this
     * page, while dLayout and lastPara are shared references. Fields not copied, such as gutter,
     * gutterPos, textFlow and the line-number restart settings, keep their defaults, and
     * restoreState sets the ones it needs.
     */
    public PageLayout(PageLayout copy)
    {
        contentID = copy.contentID;
        Height = copy.Height;
        Width =  copy.Width;
        paperSizeName = copy.paperSizeName;

        CurrentX = copy.CurrentX;
        CurrentY = copy.CurrentY;

        pageCount = copy.pageCount;
        mTotalPages =  copy.mTotalPages;

        lineCount = copy.lineCount;
        pageBodyLineCount = copy.pageBodyLineCount;
        columnLineCount = copy.columnLineCount;

        setLeftMargin(copy.leftMargin);
        setRightMargin(copy.rightMargin);
        setSectionRtl(copy.rtl);
        setRtlGutter(copy.rtlGutter);
        hfLeftMargin = copy.hfLeftMargin;
        hfRightMargin = copy.hfRightMargin;
        hfTopMargin = copy.hfTopMargin;
        hfBottomMargin = copy.hfBottomMargin;
        grid = copy.grid;
        linePitch = copy.linePitch;
        setTopMargin(currentPgWideSectProps.topMargin);
        setBottomMargin(currentPgWideSectProps.bottomMargin);

        headerSpaceAbove = copy.headerSpaceAbove;
        footerSpaceBelow = copy.footerSpaceBelow;
        fTitlePage = copy.fTitlePage;
        sectionMark = copy.sectionMark;
        breakCode = copy.breakCode;

        // Replaced with a copy so later page-end updates on either object do not reach the other.
        currentPgWideSectProps = copy.currentPgWideSectProps.copy();

        lineNumbering = copy.lineNumbering;
        binarySecBreakCode = copy.binarySecBreakCode;
        lnTypeCountBy = copy.lnTypeCountBy;
        lastPara = copy.lastPara;

        nextPgWideSectProps = copy.nextPgWideSectProps.copy();

        numColumns = copy.numColumns;
        currentColumn =  copy.currentColumn;
        lineBetween = copy.lineBetween;
        fEvenlySpaced =  copy.fEvenlySpaced;
        columnWidth = copy.columnWidth;
        // A new array, so column edits on the copy leave the source's widths unchanged.
        columnWidthArray = new int[copy.columnWidthArray.length];
        for(int i = 0; i < copy.columnWidthArray.length; i++)
        {
            columnWidthArray[i] = copy.columnWidthArray[i];
        }

        columnSeparation = copy.columnSeparation;
        columnSeparationArray = new int[copy.columnSeparationArray.length];
        for(int i = 0; i < copy.columnSeparationArray.length; i++)
        {
            columnSeparationArray[i] = copy.columnSeparationArray[i];
        }
        
        columnY = copy.columnY;
        columnBottomY = copy.columnBottomY;
        columnTopY = copy.columnTopY;
            
        prevSectionLastLineAdjust = copy.prevSectionLastLineAdjust;
        if (copy.sectionStartPos != null)
        {
            sectionStartPos = copy.sectionStartPos.copy();
        }

        borders = copy.borders.copy();
        border2top = copy.border2top;
        border2left = copy.border2left;
        border2bottom = copy.border2bottom;
        border2right = copy.border2right;

        pgbApplyTo = copy.pgbApplyTo;
        pgbPageDepth = copy.pgbPageDepth;
        pgbOffsetFrom = copy.pgbOffsetFrom;

        printingInProgress = copy.printingInProgress;

        columnHeight = copy.columnHeight;

        sectionPageNum = copy.sectionPageNum;
        currentSection = copy.currentSection;
        totalSections = copy.totalSections;
        sectionLineCount = copy.sectionLineCount;

        dLayout = copy.dLayout;

        // char grid settings
        setCharPitch(copy.getCharPitch(null));
        charsPerLine = copy.charsPerLine;
        snapToChar = copy.snapToChar;
    }

    /**
     * Sets the current size and stages the same size for the next page-wide copy, so setPageSize
     * keeps it when the properties are next applied.
     */
    public PageLayout(int xHeight, int xWidth)
    {
        Height = xHeight;
        setParsedPageHeight(Height);
        Width = xWidth;
        setParsedPageWidth(Width);
    }


    /**
     * Replays the current section's header and footer stories through the ContentBuffer. The
     * main-body state is captured first and put back afterwards, so the replay does not change the
     * text in progress. activeSave and activeRestore must bracket the replay.
     */
    private void doStories(DocLayout layout)
    {
        boolean               oldPgBrk       = layout.pageBreak;
        ParagraphProperties   oldPara        = layout.paragraph;
        TextProperties        oldTextProps   = layout.textProps;
        boolean               discardTextInProgress = layout.discardTextInProgress;
        boolean               exchangeOffsets = layout.exchangeRotatedOffsets;

        layout.activeSave();
        layout.resetState(false); // each story will return to current active
        layout.textProps = new TextProperties(layout);
        resetState(); // reset prev para between stories and main body - this will prevent discarding of the first line of text in the story
        layout.prevMaxLineGap = 0;
        // Story replay rewrites the shared layout fields; the lines after it restore the values
        // captured above, and activeRestore comes last.
        ContentBuffer.replayStories(currentSection);
        layout.pageBreak       = oldPgBrk;
        layout.paragraph       = oldPara;
        layout.discardTextInProgress = discardTextInProgress;
        layout.exchangeRotatedOffsets = exchangeOffsets;
        layout.resetState(false);
        layout.textProps   = oldTextProps;
        layout.activeRestore();
    }

    /**
     * Discards the line-number layouts collected for the previous page so the new page starts an
     * empty list.
     */
    private void doLineNumbers(DocLayout layout)
    {
        layout.addLineNumbering = new Vector();
    }

    /**
     * Clears the per-page counters and column positions so that stories replayed in doStories
     * start as if on an empty page.
     */
    private void resetState()
    {
        lineCount          = 0;
        pageBodyLineCount  = 0;
        columnTopY         = 0;
        columnY            = 0;
        colbalTopY         = 0;
        prevSectionLastLineAdjust = 0;
        sectionStartPos = null;
    }


    /**
     * Puts the pen at the top-left of the text area for a new page or continuous section and sets
     * up the column geometry. A soft break first replays the stories and resets line numbering.
     * Break codes 0 and 1 without a pending page break keep the y already reached (saveY) and mark
     * a section start; every other case resets line counts and the spacing carried from the
     * previous page. In multi-pass mode the emitter is suppressed, because the page is printed
     * later by printThisPage.
     */
    public void newPage(DocLayout layout, boolean softPgBreak)
    {
        Log.logPrintf(3, "<--- New Page (%d) --->\n", pageCount + 1);

        if (softPgBreak)
        {
            doStories(layout);
            doLineNumbers(layout);
        }

        double tempY = saveY;  // save y value for the case that the section does not start a new page

        // The left edge includes a left gutter; a right-to-left section starts the pen at the
        // right margin instead.
        CurrentX           = pageLeftMargin(this.getTextFlow());
        if (isSectionRtl())
        {
            CurrentX = Width - rightMargin; // right to left
        }
        // pageTopMargin may push the start below a header that overflows the top margin.
        CurrentY           = pageTopMargin(layout);

        if (softPgBreak)
        {
            LayoutBox lBox = layout.currentLayoutBox();
            if (lBox != null)
            {
                lBox.processSeparator(layout,true); // equivalent to processes outstanding delayed points
            }
        }

        columnY = 0;
        sectionMark = false;

        TextFlow txtFlow = layout.page.getTextFlow();
        totalSections = layout.page.getTotalSections();
        int pgWidth = getPrintablePageWidth();
        int pgHeight = getPrintablePageHeight();

        Log.logPrintf(3, "  page size:%dx%d\n",Width,Height);
        Log.logPrintf(3, "  top margin:%d bottom margin:%d\n",getTopMargin(txtFlow),getBottomMargin(txtFlow));
        Log.logPrintf(3, "  right margin:%d left margin:%d\n",getRightMargin(txtFlow),getLeftMargin(txtFlow));
        Log.logPrintf(3, "  page width:%d page height:%d\n", pgWidth , pgHeight);

        // Break code 2, or any break while layout.pageBreak is set, takes the else branch and
        // starts a fresh page body.
        if (breakCode != 2 && !layout.pageBreak)
        {
            if (breakCode == 0 || breakCode == 1)
            {
                // if there was already a new page later in this actual one, reset y position
                if (tempY > CurrentY)
                {
                    CurrentY = tempY;
                }
                columnY       = CurrentY;
                sectionMark = true;
                columnLineCount = 0;
                // The spacing under the previous section's last line is kept so the next text sits
                // below it; with no previous paragraph it is 0 and the section start is cleared.
                prevSectionLastLineAdjust = layout.prevMaxDescender;
                if (layout.prevParagraph != null)
                {
                    prevSectionLastLineAdjust = layout.prevParagraph.lastLineSpacingAdjustment(false, false);
                }
                else
                {
                    prevSectionLastLineAdjust = 0;
                    sectionStartPos = null;
                }
            }
        }
        else
        {
            lineCount          = 0;
            pageBodyLineCount  = 0;
            layout.prevMaxLineGap   = 0;
            layout.prevMaxDescender = 0;
            prevSectionLastLineAdjust = 0;
            sectionStartPos = null;

            // After a real page break, the columns start at the page top.
            if (numColumns > 0)
            {
                columnY = CurrentY;
            }
        }

        // Example: a printable width of 9360, a separation of 720 and 2 columns give (9360 - 720)
        // / 2 = 4320 per column. When the separations exceed the width the result is negative, and
        // the code falls back to width / count.
        if (numColumns > 1)
        {
            colbalTopY = CurrentY;
            if (fEvenlySpaced)
            {
                columnWidth = (pgWidth - columnSeparation * (numColumns - 1)) / numColumns;
                if (columnWidth < 0)
                {
                    columnWidth = pgWidth/ numColumns;
                }
            }
            else
            {
                columnWidth = columnWidthArray[0];
                columnSeparation = columnSeparationArray[0];
            }
            currentColumn = 1;
        }
        // The column bottom starts at the top of the columns and grows as columns fill.
        columnBottomY = columnY;

        // In multi-pass mode a size already set for the pass is kept, and only a value of 0 or
        // less is replaced by the page size.
        if (layout.multiPass)
        {
            if (layout.currentHeight <= 0)
                layout.currentHeight = Height;
            if (layout.currentWidth <= 0)
                layout.currentWidth = Width;
        }
        else
        {
            layout.currentHeight = Height;
            layout.currentWidth = Width;
        }

        // Multi-pass layout collects the page and prints it later through printThisPage, so output
        // is suppressed until then.
        if (layout.multiPass)
        {
            layout.suppressEmitter(true);
        }
    }

    public void endPage(DocLayout layout)
    {
    }

    /**
     * Draws what lies under the body text at the start of a page: the background fill, depth-1
     * page borders, watermarks, behind-text drawing boxes, header stories and the footnotes
     * recorded for this page index.
     */
    public void drawPageStart(DocLayout layout)
    {
        boolean first = (pageCount == 0);
        TextFlow txtFlow = layout.page.getTextFlow();
        if (layout.bgPage != null && DOSettings.printpagebackground && !commentsPresent) // fill the background of the page.
        {
            layout.bgPage.drawRectangle(Width/2, Height/2, Width/2, Height/2, 0, layout, Width, Height);
        }

        // draw page borders with depth of 1.
        if(pgbPageDepth == 1)
        {
            boolean drawBorder = false;
            if(pgbApplyTo == 3 || pgbApplyTo == 0)
            {
                drawBorder = true;
            }
            else if (pgbApplyTo == 1)
            {
                if(first)
                {
                    drawBorder = true;
                }
            }
            else if(pgbApplyTo == 2)
            {
                if(!first)
                {
                    drawBorder = true;
                }
            }
            if(drawBorder)
            {
                FillProperties fProps = new FillProperties();
                fProps.foregroundColor = -1;
                fProps.backgroundColor = -1;

                if (pgbOffsetFrom == 1) // page offsets
                {
                    // If offset from page was specified then, margins of the page are ignored.
                    borders.drawBorderBox(border2left, border2top, Width - border2left - border2right, Height - border2top - border2bottom,-1,DocLayout.emitter,fProps,null,layout,0.0,null);
                }
                else // draw page borders with default offsets.
                {
                    // Each offset is taken outward from its margin. Example: a left margin of 1440
                    // and border2left of 480 put the box's left side at 960.
                    borders.drawBorderBox(getLeftMargin(txtFlow) - border2left, getTopMargin(txtFlow) - border2top, Width - (getLeftMargin(txtFlow) - border2left) - (getRightMargin(txtFlow) - border2right), Height - (getTopMargin(txtFlow) - border2top) - (getBottomMargin(txtFlow) - border2bottom),0,DocLayout.emitter,fProps,null,layout,0.0,null);
                }
            }
        }
        // Watermarks and behind-text boxes are drawn here, before any body text of the page is
        // emitted.
        layout.printExcelWaterMarks((DocLayout.emitter.outputDisabled()),0);
        layout.printDrawingBoxes(layout.behindTextBoxList, true,true, 0);
        layout.printDrawingBoxes(layout.behindTextBoxList, true,false, -1);
        if (layout.storiesList != null)
        {
            drawStories(layout, true);
        }
        drawFootnotes();
    }

    /**
     * Finishes a page during layout. It prints the page unless hidden, clears the per-page lists,
     * discards used content from the ContentBuffer, then applies the staged page-wide properties
     * and the first page numbering. When a single table is still counting its total pages, the
     * content is replayed with the page counters reset instead of being discarded. newPage must
     * run after this, because it measures the properties swapped in here.
     */
    public void drawPageEnd(DocLayout layout, int discardID, boolean forceTable, boolean documentEnd)
    {
        boolean replayTable = false;
        TableProperties table = null;

        Log.logPrintf(3, "MultiPass - Page complete\n");

        // Only a page holding exactly one table is checked for a total-page count in progress.
        if (layout.tableList != null && layout.tableList.size() == 1)
        {
            table = (TableProperties) layout.tableList.elementAt(0);
        }

        if (table != null)
        {
            if (table.totalPagesInProgress())
            {
                replayTable = true;
            }
        }

        if(layout.linkedBoxes != null && !DOSettings.isScanning()) // Linked text boxes reflow text inside the linked boxes
        {
            layout.linkedBoxes.reflowText(layout);
        }

        if (!isHidden)
        {
            printThisPage(layout);
        }

        // For a spreadsheet table the stories are kept while incremental printing still has
        // unvisited cells; otherwise they are dropped.
        if (!replayTable && table != null && table.xlsTable && layout.storiesList != null)
        {
            boolean clear = true;
            if (table.incrementalPrinting && !table.allCellsVisited())
            {
                clear = false;
            }

            if (clear)
            {
                layout.storiesList.clear();
                layout.storiesList = null;
            }
        }

        // Outside Excel the stories are reset and dropped at every page end, so each page builds
        // its own list.
        if (!ApplicationInfo.isExcel())
        {
            layout.resetStories(layout.storiesList);
        }

        layout.removePrintedResources();

        if (!ApplicationInfo.isExcel())
        {
            if (layout.storiesList != null)
            {
                layout.storiesList.clear();
            }
            layout.storiesList = null;
        }

        columnPageBreakSection = -1;

        // A hard page break that is split from its paragraph mark carries the previous paragraph
        // over as lastPara; otherwise lastPara is cleared.
        if (layout.hardPageBreakIn && layout.paragraph.splitPgBreakAndParaMark)
        {
            setLastPara(layout.prevParagraph, false);
        }
        else
        {
            setLastPara(null, true);
        }
        layout.resetLayoutForNextPage();


        int size = layout.pageContentList.size();

        // Once the page is printed, content before the last paragraph, or before the caller's
        // discard id, is dropped from the buffer. Forced tables keep it, and an id of 0 or less
        // discards nothing.
        if (size != 0 && !replayTable)
        {
            int contentID = -1;

            if (layout.paragraph != null)
            {
                contentID = layout.paragraph.contentID;
            }

            if (discardID != -1)
            {
                contentID = discardID; // discard the PageContent list that we have just used
            }
            //Here page content relating to this page is being discarded
            if(contentID > 0 && !forceTable)
            {
                ContentBuffer.discardBefore(contentID);
            }
            Log.logPrintf(3, "CB discarding before id %d\n", contentID);
        }

        layout.pageContentTable.clear();
        layout.pageContentList.removeAllElements();

        // The replay restarts page numbering from the sheet start, or from zero, so the table's
        // pages are counted again.
        if(replayTable)
        {
            // replay the table again to bring it up to date
            layout.replayContent(contentID);

            if (ApplicationInfo.isXml)
            {
                pageCount = PageNumbering.getExcelSheetStart();
            }
            else
            {
                pageCount = 0;
            }
            sectionPageNum = 1;
        }

        // set up the page wide section properties for the next page
        setCurrentPgWideSectProps(nextPgWideSectProps);

        // Example: start-at 5 with text already in the section gives first page 5 and a current
        // number of 6. A start-at of 0 with no earlier text is raised to 1.
        if(getSectionFirstPageNum() == -1) // If first page number is not already set.
        {
            if(getSectionPgNumStartAt() != -1) // Page number start at is specified.
            {
                sectionPageNum = getSectionPgNumStartAt();
                setSectionFirstPageNum(sectionPageNum);
                if(sectionLineCount > 0 || layout.hardPageBreakIn)
                {
                    sectionPageNum++; // If page number format is defined but there is some text before it the page number gets incremented by one.
                }

                if(sectionPageNum == 0)
                {
                    sectionPageNum++; // Page number of 0 does not make sense hence it is set to 1
                }
            }
            else // page number start at is not specified
            {
                // Without a start-at, the first page number is the current one, or one less when
                // this page break came after section text or a hard break.
                setSectionFirstPageNum(sectionPageNum);
                if(sectionLineCount > 0 || layout.hardPageBreakIn)
                {
                    setSectionFirstPageNum(sectionPageNum - 1);
                }

            }
        }
    }

    // Draws the footer stories, the page borders and the watermark text at the end of the page
    public void drawPageEnd(DocLayout layout,boolean multiPass,boolean drawFooter)
    {
        // The border box uses layout.currentWidth and currentHeight rather than Width and Height,
        // so a multi-pass size set in newPage applies here.
        boolean first = (pageCount == 0);
        double pWidth = layout.currentWidth;
        double pHeight = layout.currentHeight;
        TextFlow txtFlow = layout.page.getTextFlow();
        if(layout.storiesList != null && drawFooter)
        {
            drawStories(layout,false);
        }
        // Depth-0 borders are drawn here, after the body, whereas depth-1 borders are drawn in
        // drawPageStart.
        if(pgbPageDepth == 0)
        {
            boolean drawBorder = false;
            if(pgbApplyTo == 3 || pgbApplyTo == 0)
            {
                drawBorder = true;
            }
            else if (pgbApplyTo == 1)
            {
                if(first)
                {
                    drawBorder = true;
                }
            }
            else if(pgbApplyTo == 2)
            {
                if(!first)
                {
                    drawBorder = true;
                }
            }
            if(drawBorder)
            {
                FillProperties fProperties = new FillProperties();
                fProperties.foregroundColor = -1;
                fProperties.backgroundColor = -1;

                if (pgbOffsetFrom == 1) // page offsets
                {
                    borders.drawBorderBox(border2left, border2top, pWidth - border2left - border2right, pHeight - border2top - border2bottom,0, DocLayout.emitter,fProperties,null,layout,0.0,null);
                }
                else
                {
                    // Draw page borders with default offsets.
                    borders.drawBorderBox(getLeftMargin(txtFlow) - border2left, getTopMargin(txtFlow) - border2top, pWidth - (getLeftMargin(txtFlow) - border2left) - (getRightMargin(txtFlow) - border2right), pHeight - (getTopMargin(txtFlow) - border2top) - (getBottomMargin(txtFlow) - border2bottom),0,DocLayout.emitter,fProperties,null,layout,0.0,null);
                }
            }
        }
        layout.printExcelWaterMarks(DocLayout.emitter.outputDisabled(),1);
        layout.printDrawingBoxes(layout.behindTextBoxList, true, true, 1);
    }

    /**
     * Starts emitting a finished page. It decides from page selection whether the emitter runs,
     * ends the conversion by throwing ConversionException once every selected page has been
     * output, sets the output size and draws the under-text layer.
     */
    public void pageStartPrint(DocLayout layout)
    {
        // The selection logic runs only while output is disabled; a selected page re-enables the
        // emitter unless suppression is required.
        boolean     eState    = DocLayout.emitter.outputDisabled();
        boolean     eSuppress = false;

        Log.logPrintf(3, "Printing Page: %d\n", (pageCount + 1));

        TableProperties table = null;
        if (layout.tableList != null && layout.tableList.size() == 1)
        {
            table = (TableProperties) layout.tableList.elementAt(0);
            if (table.totalPagesInProgress())
            {
                eSuppress = true;
            }
        }

        // A scanning pass only counts pages: output stays suppressed and the total page count
        // grows by one.
        if (DOSettings.isScanning() && !ApplicationInfo.isExcel())
        {
            eSuppress = true;
            PageNumbering.incrementTotalPages();
        }

        printingInProgress = true;
        if (eState)
        {
            boolean isSelected = PageSelection.isSelected((pageCount + 1));

            // Comment pages are exempt from this stop. With comments present, conversion continues
            // with printing switched off for this page instead of stopping.
            if (!eSuppress && PageSelection.allDone((pageCount + 1)) && !commentPage)
            {
                if (commentsPresent)
                {
                    isSelected = false;
                }
                else if (!DOSettings.isScanning())
                {
                    Log.logPrintf(1, "All selected pages printed; terminating\n");
                    layout.documentEnd();
                    // Unwinds the whole layout after documentEnd has run; the message OK marks a
                    // normal finish.
                    throw(new ConversionException("OK"));
                }
            }
            // Note:  this is where we check that the page is to be printed or not
            if (!isSelected && !commentPage)
            {
                Log.logPrintf(1, "Skipping unselected page %d\n", (pageCount + 1));
            }
            else
            {
                layout.suppressEmitter(eSuppress);
            }
        }
        layout.currentHeight = Height;
        layout.currentWidth = Width;

        layout.pageHandout.pageStart(layout.currentHeight, layout.currentWidth);
        drawPageStart(layout);
    }

    /**
     * Closes the printed page opened by pageStartPrint. The emitter is suppressed again
     * afterwards, so nothing drawn between pages produces output until the next pageStartPrint.
     */
    public void pageEndPrint(DocLayout layout, boolean drawFooter)
    {
        drawPageEnd(layout,true,drawFooter);
        if (flushPendingPage)
        {
            layout.pageHandout.pageEnd(pageName);
            pageCount++;
            sectionPageNum++;
        }
        flushPendingPage = true;
        layout.suppressEmitter(true);

        printingInProgress = false;
    }

    /**
     * Emits a complete page in a fixed order: page start and under-text layer, footer stories,
     * drawing boxes, page-number fields, body text, tables, equations, endnotes, front boxes, line
     * numbers, then page end. Footer stories are drawn here for documents and in drawPageEnd for
     * spreadsheets, through the drawFooter flag passed to pageEndPrint.
     */
    public void printThisPage(DocLayout layout)
    {
        boolean xlsTable;

        pageStartPrint(layout);

        xlsTable = layout.isXLS();

        if (layout.storiesList != null && !xlsTable)
        {
            drawStories(layout,false);
        }

        layout.printDrawingBoxes(layout.nonBehindTextBoxList, true, false, -1);
        layout.printDrawingBoxes(layout.behindTextBoxList, false, false, -1);
        // Page-number and total-page fields are rewritten only while output is enabled.
        if (!DocLayout.emitter.outputDisabled())
        {
            formatLayouts(layout, layout.textList, true);
        }

        layout.dumpFittedText(layout.textList, layout.currentHeight, false, true, lineNumbering, 0.0, null, -1.0, -1.0, null);
        layout.printTables(layout.tableList, false);
        layout.printEquations(layout.equationList);

        drawEndNotes(layout);

        layout.printDrawingBoxes(layout.nonBehindTextBoxList, false, false, -1);

        if (lineNumbering)
        {
            printLineNumbering(layout.addLineNumbering);
        }
        pageEndPrint(layout, xlsTable);
    }

    private void drawEndNotes(DocLayout layout)
    {
        if (layout.docEndNotes != null)
        {
            for (int i = 0; i < layout.docEndNotes.size(); i++)
            {
                EndNotes thisEndNote = (EndNotes)(layout.docEndNotes.elementAt(i));
                thisEndNote.draw(layout);
            }
        }
    }

    /**
     * Emits the collected line-number layouts and decides whether numbering restarts at 1. Restart
     * mode 0 always restarts; mode 1 restarts, and also starts a new list, only for the section
     * break codes tested on the last numbered paragraph.
     */
    private void printLineNumbering(Vector lineNumberingList)
    {
        int tSize = lineNumberingList.size();
        TextLayout lastLayout = null;
        // The last layout is read before the list is emitted, because its paragraph decides the
        // restart below.
        if (tSize > 0)
        {
            lastLayout = (TextLayout)lineNumberingList.elementAt(tSize -1);
        }

        dLayout.dumpFittedText(lineNumberingList, dLayout.currentHeight, true, false, false, 0.0, null,-1.0,-1.0, null);

        if (lineNumRestart == 0)
        {
            dLayout.addLineNo = 1;
        }

        if (lineNumRestart == 1 && lastLayout != null)
        {
            if (lastLayout.paragraph.secBreakCode == -1 && binarySecBreakCode == -1 && lastLayout.paragraph.section.breakCode == 2)
            {
                dLayout.addLineNo = 1;
                dLayout.addLineNumbering = new Vector();
            }

            if (lastLayout.paragraph.secBreakCode >= 3 && lastLayout.paragraph.section.breakCode >= 2)
            {
                dLayout.addLineNo = 1;
                dLayout.addLineNumbering = new Vector();
            }

            if (binarySecBreakCode >= 3 && lastLayout.paragraph.section.breakCode >= 2)
            {
                dLayout.addLineNo = 1;
                dLayout.addLineNumbering = new Vector();
            }
        }
    }

    //Relates to the right margin
    public double currentRightMargin(DocLayout layout)
    {
        // Right edge of the text area for the current paragraph: the area edge from currentMargin,
        // moved back by the right indent along the text axis. For flows other than BT_LTR and for
        // paragraphs that are not right-to-left, an edge at or left of the left edge is forced to
        // left + 1. Example: left 1440 and edge 1400 give 1441.
        int rightIndent = 0;
        TextFlow textFlow = layout.currentTextFlow(false);
        double lMargin = currentLeftMargin(layout);
        double rMargin = currentMargin(layout);
        LayoutBox lBox = layout.currentLayoutBox();

        rightIndent = layout.paragraph.getRightIndent();

        if((lBox != null) && (lBox.isTwoLinesBox()))
        {
            rightIndent = 0; // If two line in one, we don't take indents into the account.
        }

        // advanceInTxtAxis applies the negative indent in the flow's own direction, shrinking the
        // area from its end.
        rMargin = Coords.advanceInTxtAxis(rMargin, -rightIndent, textFlow);

        if(textFlow != TextFlow.BT_LTR && !layout.paragraph.isRtl())
        {
            if (rMargin <= lMargin)
            {
                Log.logPrintf(3, "Warning:  currentRightMargin to avoid collision with left\n");
                rMargin = lMargin + 1;
            }
        }
        return rMargin;
    }

    //Relates to the left margin.
    public int pageLeftMargin(TextFlow txtFlow)
    {
        // Example: a left margin of 1440 with a 360 left gutter gives 1800; a top gutter adds
        // nothing here.
        int lPageLeftMargin = getLeftMargin(txtFlow);

        lPageLeftMargin += pageGutter(GUTTER_LEFT);

        return lPageLeftMargin;
    }

    //margin from Top of the page.
    public int pageTopMargin(DocLayout layout)
    {
        // Top of the body: the absolute top margin plus any top gutter, moved down to the bottom
        // of a header for this section page that overflows the top margin. Vertical flow or a
        // negative top margin skips the header check. If several headers overflow, the last one in
        // the list sets y.
        int y;
        int nStories = 0;

        y = Math.abs(getTopMargin(layout.page.getTextFlow())) + pageGutter(GUTTER_TOP);

        if(ignoreHeaderIntrusion())
        {
            return y;
        }

        if (layout.storiesList != null)
        {
            nStories = layout.storiesList.size();
        }

        for (int i = 0; i < nStories; i++)
        {
            StoryProperties story = (StoryProperties)(layout.storiesList.elementAt(i));

            if (story != null)
            {
                if(story.isCurrentPageContent(sectionPageNum, layout))
                {
                    if (story.isHeader())
                    {
                        if (story.overflowsTopMargin(this))
                        {
                           y = (int)story.maxY(dLayout);
                        }
                    }
                }
            }
        }

        return y;
    }

    /**
     * True for a negative top margin or vertical flow. pageTopMargin still uses the absolute value
     * of a negative margin but then ignores headers.
     */
    boolean ignoreHeaderIntrusion()
    {
        if(currentPgWideSectProps.topMargin >= 0 && !(getTextFlow().isVertical()))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Lowest y the body may reach. It starts at Height minus the bottom margin (width-based for a
     * table in vertical flow on a grid) and lets the first footer for this page pull it up to the
     * footer's top. With checkFootnotes, the current footnote's top replaces the result. Excel XML
     * files keep the plain margin value, and a line grid on a title page with a non-default footer
     * space subtracts that space again. Example: Height 15840 and bottom margin 1440 give 14400,
     * and a footer starting at 14100 lowers the limit to 14100.
     */
    int pageBottomMargin(DocLayout layout,boolean checkFootnotes)
    {
        int         mainBodyMinY = Height - Math.abs(getBottomMargin(TextFlow.HOR_LTR));
        if(layout != null && layout.currentTable() != null && getTextFlow().isVertical() && grid > 0) // special case for vert layouts and grid set
        {
            mainBodyMinY = Width - Math.abs(getBottomMargin(TextFlow.HOR_LTR));
            double offset = layout.currentTable().origin.y - getTopMargin(TextFlow.HOR_LTR);
            mainBodyMinY = (int) (mainBodyMinY + offset);
        }

        int         footerMinY = mainBodyMinY;
        int         footerMaxY = mainBodyMinY;
        int         nStories = 0;
        int ans;

        if (!ignoreFooterIntrusion())
        {
            if (layout != null && layout.storiesList != null)
            {
                nStories = layout.storiesList.size();
            }

            for (int i = 0; i < nStories; i++)
            {
                StoryProperties story = (StoryProperties)(layout.storiesList.elementAt(i));

                if (story == null)
                {
                    continue;
                }

                if (story.isHeader())
                {
                    continue;
                }

                if (story.isCurrentPageContent(sectionPageNum, layout))
                {
                    footerMinY = (int)story.minY(layout);
                    // When the footer's bottom margin exceeds its space below and both header
                    // values, the footer may extend by the difference; if that passes the margin
                    // value, the result is the larger footerMaxY.
                    if (footerSpaceBelow <= hfBottomMargin && hfTopMargin != hfBottomMargin)
                    {
                        if (headerSpaceAbove < hfTopMargin && footerSpaceBelow < hfBottomMargin)
                        {
                            footerMinY = (int)story.minY(layout);
                            footerMaxY = footerMinY + (hfBottomMargin - footerSpaceBelow);
                        }
                    }
                    // Only the first footer story for this page is considered.
                    break;
                }
            }

            if (ApplicationInfo.isExcel() && ApplicationInfo.isXml)
            {
                ans = mainBodyMinY;
            }
            else
            {
                if (footerMaxY > mainBodyMinY)
                {
                    ans = footerMaxY;
                }
                else
                {
                    ans = ((mainBodyMinY < footerMinY)? mainBodyMinY : footerMinY);
                }
            }
        }
        else
        {
            ans = mainBodyMinY;
        }

        // Footnotes win over footer and margin results whenever a current footnote exists.
        if (checkFootnotes)
        {
            if (dLayout != null && dLayout.footnotesList != null)
            {
                FootnoteProperties fProps = FootnoteProperties.getCurrent();
                if (fProps != null)
                {
                    ans =  fProps.getTopUsed();
                }
            }
        }

        // Line grid with a specified footer space below
        if (grid == PageLayout.GRID_LINE_ONLY && footerSpaceBelow != 720 && footerMaxY == footerMinY)
        {
            if (nStories == 0)
            {
                // do nothing if there are no stories
            }
            else
            {
                if (fTitlePage)
                {
                    if (columnWidth > 0)
                    {
                        ans -= footerSpaceBelow;
                    }
                }
            }
        }

        return ans;
    }

    private boolean ignoreFooterIntrusion()
    {
        if(currentPgWideSectProps.bottomMargin >= 0 && !(getTextFlow().isVertical()))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Bottom of the current text area. It is forced one unit below the top when the two cross, so
     * the area height stays positive. Example: top 2000 and bottom 1900 give 2001.
     */
    public double currentBottomMargin(DocLayout layout)
    {
        double cTopMargin;
        double cBottomMargin;

        cTopMargin = currentTopMargin(layout);
        cBottomMargin = getBottomMargin(layout, false);

        if(cBottomMargin <= cTopMargin)
        {
            Log.logPrintf(3, "Warning: currentBottomMargin to avoid collision with top\n");
            cBottomMargin = cTopMargin + 1;
        }

        return cBottomMargin;
    }

    public double currentTopMargin(DocLayout layout)
    {
        double cTopMargin;

        cTopMargin = getTopMargin(layout, false);

        return cTopMargin;
    }

    //Right edge of the current text area
    private double currentMargin(DocLayout layout)
    {
        // Picks the far edge from the innermost context. In multi-pass mode this is the layout box
        // or column edge, or the left edge for right-to-left paragraphs. Otherwise it is a drawing
        // item's right edge less its right inset, then the last table cell's inner right edge,
        // then the column or page right edge.
        BoxProperties box = layout.currentBox();
        TextFlow tFlow = layout.currentTextFlow(true);
        if (layout.multiPass)
        {
            if(tFlow.isParaRTL())
            {
                return multipassLeftMargin(layout, false, tFlow);
            }
            else
            {
                double maxX = multipassRightMargin(layout, false, tFlow);
                return maxX;
            }
        }
    	else
    	{
    	    if (box != null)
    	    {
    	        if (box.drawing != null)
    	        {
    	            double maxX = box.getPoint().x + box.width();
    	            DrawingProperties item = box.currentItem();
    	            if (item != null)
    	            {
                        int w = (int)(item.width() * item.scaleX);
    	            	maxX = item.getPoint().x + w - item.dxTextRight / 635.0;
    	            }
    	            return maxX;
    	        }
            }

    	    if (layout.tableList != null && layout.tableList.size() > 0)
    	    {
    	        int pos = layout.tableList.size() - 1;
    	        TableProperties table = (TableProperties)(layout.tableList.elementAt(pos));
    	        // cellNum is 1-based, so cellNum - 1 indexes the cell list.
    	        CellProperties cell = (CellProperties)(table.row.cellList.elementAt(table.cellNum - 1));
    	        double maxX = table.xPos + (table.cellWidth - (cell.rightMargin + cell.leftMargin));

    	        if(table.row.autofit)
    	        {
    	            maxX += cell.rightMargin/10.0;
    	        }
                // If the cell margins use the whole cell, maxX would equal xPos and leave no
                // width, so the full cell width is used instead.
                if (Double.compare(maxX , table.xPos) == 0) {
                    maxX = table.xPos + table.cellWidth;
                }

                return maxX;
    	    }

    	    if (numColumns <= 1)
            {
                return (Width - getRightMargin(layout.page.getTextFlow()));
            }
            else
            {
                return (columnleftMargin() + columnWidth);
            }   
    	}

    }

    /**
     * Right edge for multi-pass layout: the active or parent box's right margin, unless that box
     * follows page margins, in which case the column or page right edge applies. Stories on a
     * vertical page keep their box margin. Stories never use column edges, only the page right
     * edge.
     */
    public double multipassRightMargin(DocLayout layout,boolean parentMargin, TextFlow txtFlow)
    {
        LayoutBox   object;
        double      x = 0;
        boolean     isStory = false;

        object = null;
        if (parentMargin)
        {
            object = layout.getParentObject();
        }
        else
        {
            object = layout.currentLayoutBox();
        }
        if (object != null)
        {
            if (object instanceof StoryBox)
            {
                isStory = true;
            }
            if (object.usePageMargins())
            {
                if (!(getTextFlow().isVertical() && object instanceof StoryBox)) // special case.
                {
                    object = null;
                }
            }
        }
        if (object != null)
        {
            x = object.rightMargin(txtFlow);
        }
        else
        {
            if (numColumns > 1 && !isStory)
            {
                x = columnleftMargin() + columnWidth;
            }
            else
            {
                x = Width - getRightMargin(txtFlow);
            }
        }
        return x;
    }

    /**
     * Top of the current area: a layout box's own top, unless the box follows page margins,
     * otherwise the page top margin plus any top gutter.
     */
    public double getTopMargin(DocLayout layout, boolean parentMargin)
    {

        double y = 0;

        LayoutBox object = null;

        if (parentMargin)
        {
            object = layout.getParentObject();
        }
        else
        {
            object = layout.currentLayoutBox();
        }

        if (object != null)
        {
            if (object instanceof StoryBox)
            {
            }

            if (object.usePageMargins())
            {
                object = null;
            }
        }

        if (object != null)
        {
            y = object.topMargin();
        }
        else
        {
            y = getTopMargin(getTextFlow()) + pageGutter(GUTTER_TOP);
        }

        return y;
    }

    /**
     * Bottom of the current area. Equation boxes and boxes that follow page margins fall back to
     * the page, whose bottom is the top margin plus the printable height. Example: Height 15840
     * with 1440 margins gives 1440 + 12960 = 14400.
     */
    public double getBottomMargin (DocLayout layout, boolean parentMargin)
    {

        double y = 0;

        LayoutBox object = null;

        if (parentMargin)
        {
            object = layout.getParentObject();
        }
        else
        {
            object = layout.currentLayoutBox();
        }

        if (object != null)
        {
            if (object instanceof StoryBox)
            {
            }

            if (object.isEquationBox())
            {
                object = null;
            }

            else if (object.usePageMargins())
            {
                object = null;
            }
        }

        if (object != null)
        {
            y = object.bottomMargin();
        }
        else
        {
            y = getTopMargin(getTextFlow()) + getPrintablePageHeight();
        }

        return y;
    }

    // Whether the last rendered page break hint of the layout may be used for pagination
    private boolean useLastRenderedPageBreak(DocLayout doc, TextLayout tLayout)
    {
        boolean useforthislayout = false;
        
        if(tLayout != null && tLayout.textProps != null && tLayout.hasAnchoredBoxID(doc))
        {
            useforthislayout = true;
        }


        if(useforthislayout)
        {
            if(doc.currentLayoutBox() != null)
            {
                return false;
            }
            if(currentColumn != numColumns && numColumns > 1)
            {
                return false;
            }
            if(isLineGridSet())
            {
                return false;
            }
            if(doc.hardPageBreakIn || doc.hardColumnBreakIn)
            {
                return false;
            }
        }

        return useforthislayout;
    }

    /**
     * Same check with forceTable false.
     */
    public boolean columnPageBreak(DocLayout layout, double lineHeight,TextLayout tLayout,double x, double y)
    {
        return columnPageBreak(layout, lineHeight, tLayout,x, y, false);
    }

    /**
     * Checks whether a line of lineHeight at y still fits and, if not, performs a column or page
     * break. A column break moves the pen to the next column's top, applies widow, orphan and
     * keep-with-next rules to decide how much of the paragraph moves, and seeks the ContentBuffer
     * back so that content is replayed. A page break removes the moved output, ends and prints the
     * page through drawPageEnd, opens the next page with newPage and drawPageStart, and seeks back
     * the same way. Returns whether a break was needed. Several early false returns leave the
     * overflow to tables, boxes, equations or an empty page.
     */
    public boolean columnPageBreak(DocLayout layout, double lineHeight,TextLayout tLayout,double x, double y, boolean forceTable)
    {
        boolean movePara;   /* Move a whole paragraph to the next page/column */
        boolean moveLine;   /* Move at least one line of the paragraph */

        double spaceAfter;
        double pgBreakY;
        int textLayoutID = 0;
        boolean forceBreak = false;
        double lBoxTextToBotDist = 0;

        ParagraphProperties keepPara;
        TextLayout firstToMove;
        boolean lastPageBreak = false;
        
        // The original y is kept because y is reused for the new column position, while
        // removeOutput must cut at the break point.
        pgBreakY = y;

        double columnLeftMargin = currentLeftMargin(layout);
        
        if(tLayout != null && useLastRenderedPageBreak(layout, tLayout))
        {
            lastPageBreak = tLayout.getLastRenderedPageBreak();
        }

        // A forced break happens only in a single column or in the last column, when
        // forcePgBreakContentID is set and the current content is past it or the line no longer
        // fits.
        if((layout.textProps.contentID > layout.forcePgBreakContentID || pageBreak(y, lineHeight, lastPageBreak)) && layout.forcePgBreakContentID != -1)
        {
             if(numColumns == 1)
             {
                 forceBreak = true;
             }
                 else if(numColumns > 1)
             {
                 if(currentColumn == numColumns)
                 {
                   forceBreak = true;
                 }
             }
        }

        if(tLayout != null)
        {
            textLayoutID = tLayout.textLayoutID;
        }

        // Inside a layout box, the distance from the text to the box bottom (plus space after in
        // layout state 7) is added to the line height, so the line must fit with that padding.
        if(!forceTable && layout.currentLayoutBox() != null)
        {
            spaceAfter = 0;

            if (layout.state == 7)
            {
                spaceAfter += layout.paragraph.currentSpaceAfter(false);
            }

            lBoxTextToBotDist = layout.currentLayoutBox().textToBoxBottomDist(layout.state, spaceAfter);
        }

        if (layout.getStory() >= 0)
        {
            //Headers and footers can not have columns.
            return false;
        }
        TextFlow txtFlowEnum = layout.textProps.getTextFlow();

        boolean multiColumnTextBox = false;
        boolean vertWritingColBrk = false;
        boolean isTextBox = false;

        LayoutBox lBox = null;

        // Multi-column text boxes borrow the page's column fields: they are saved once,
        // overwritten with the box's columns, and restored at the end through
        // restoreColumnSettings.
        if(dLayout != null && dLayout.currentLayoutBox() != null) // If columnPageBreak is running in a text box
        {
            lBox = dLayout.currentLayoutBox();
            isTextBox = lBox != null && lBox instanceof DrawItemBox;
        }

        if(isTextBox)
        {
        	multiColumnTextBox = lBox.isMultiColumnTB();

			if(multiColumnTextBox)
            {
                //Add the line height so that a line half beyond the break gets pushed down
                if (layout.paragraph.lineSpacingType() == 1 && !layout.paragraph.lineSpacingPct)
                {
                    lineHeight += computeLineHeightMultiColTB(layout);
                }
                if(txtFlowEnum.isVertical())
                {
                    vertWritingColBrk = softColumnBreakVertWritTextBox(lBox,x,(lineHeight + lBoxTextToBotDist),txtFlowEnum);
                }
				if(!txtFlowEnum.isVertical() || vertWritingColBrk)
		        {
					if(saveNumColumns < 0)
                    {
                        saveColumnSettings();
                    }

					numColumns = lBox.getboxNumColumns();
		            currentColumn = lBox.getboxCurrentColumn();
				    columnY = lBox.getboxColumnY();
				    columnHeight = lBox.bottomMargin();
		   	    }
				else
				{
				    return false;
				}
            }
		
        }

        // The second term reduces to softColumnBreak once the page test has failed. A break is
        // needed on page overflow, column overflow, a forced break or a column break in a vertical
        // text box.
        boolean breakNeeded = pageBreak(y, lineHeight + lBoxTextToBotDist, lastPageBreak) ||  (!pageBreak(y, lineHeight + lBoxTextToBotDist, lastPageBreak) && softColumnBreak(y, lineHeight + lBoxTextToBotDist)) || forceBreak || vertWritingColBrk;
        if(breakNeeded)
        {
            // Outside multi-column text boxes, several contexts return false so that their own
            // code handles the overflow: tables through colPgBreakSetPageContent, linked-box
            // reflow, footnotes, floating or nested drawings and active text boxes.
            if(!multiColumnTextBox)
            {
                if(layout.prevParagraph != null)
                {
                    layout.prevParagraph.drawsBorder = true;
                }

                if (layout.currentTable() != null && !forceTable)
                {
                    layout.currentLayoutBox().colPgBreakSetPageContent(layout, y, tLayout);
                    return false;
                }

                if (layout.currentLayoutBox() != null)
                {
                     if (layout.currentLayoutBox().isTextBox() && layout.currentLayoutBox().isLinkedTextReflowInProgress())
                     {
                         return false;
                     }

                     if (layout.currentLayoutBox().isFootnoteBox())
                     {
                         return false;
                     }
                }

                BoxProperties box = layout.currentBox();
                if (box != null && box.drawing != null)
                {
                    BoxLayoutType boxLayout = box.getboxLayoutType();
                    if (boxLayout != BoxLayoutType.IN_LINE)
                    {
                        return false;
                    }
                    BoxProperties rootBox = layout.currentRootDrawingBox();
                    if (rootBox != null && rootBox.contentID != box.contentID)
                    {
                        return false;
                    }
                    DrawingProperties item = box.currentItem();
                    if (item != null && item.isTextBox())
                    {
                        Log.logPrintf(2, "columnPageBreak running in a text box...\n");
                        return false;
                    }
                }
                Vector bList = layout.boxList;
                if (bList != null)
                {
                    int pos = bList.size() - 1;
                    if (pos >= 0)
                    {
                        box = (BoxProperties) bList.elementAt(pos);
                        if (box.active)
                        {
                            Log.logPrintf(2, "columnPageBreak running in active text box...\n");
                            return false;
                        }
                    }
                }
            }

            // With no page break pending, multiple columns try the next column and a single column
            // sets a page break.
            if (!layout.pageBreak)
            {
                // check to see if there are more columns
                if (numColumns > 1)
                {
                    //We are going from current to the next col.
                    layout.newColumn = true;
                    layout.paragraph.paraSpansColBreak = true;

                    if(currentColumn == numColumns && softColumnBreak(y, lineHeight + lBoxTextToBotDist) && multiColumnTextBox)
                    {
                        //Do not process columnPageBreak in case all the content in current column fits with the last box
                        layout.pageBreak = false;
                        layout.newColumn = false;
                        layout.sectionPageBreak = false;
                        return false;
                    }

                    // In the last column, a line that also overflows the page, or a forced break,
                    // turns the column break into a page break.
                    if (currentColumn == numColumns && (pageBreak(y, lineHeight, lastPageBreak) || forceBreak))
                    {
                        layout.pageBreak = true;
                        layout.newColumn = false;
                        layout.sectionPageBreak = true;
                    }
                    else if(currentColumn <= numColumns)
                    {
                        //Update current column
                        currentColumn++;

                        if(multiColumnTextBox)
                        {
                            lBox.updateCurrentColumn(currentColumn);
                        }
                    }
		    else
		    {
                        // With the columns used up, the pen returns to the column top plus the
                        // carried spacing, and the line is placed there without a break.
                        if (columnY > 0)
                        {
                            CurrentY = columnY + prevSectionLastLineAdjust;
                        }
                        return false; // there is no more columns to break to - all columns for this layout has been consumed.
                    }
               }
               else
               {
                   layout.pageBreak = true;
               }
            }

            if (!layout.pageBreak && layout.newColumn)
            {
                // set start point (if known) to save point.
                setLastPara(null, true);

                //If it is processing a page break then the current column number is not updated.
                Log.logPrintf(3, "<--- Column break (%f,%f)--->\n", CurrentX,CurrentY);

                if(multiColumnTextBox)
                {
                    x = lBox.leftMargin(txtFlowEnum);
                    if(layout.paragraph.isRtl())
                    {
                        x = lBox.rightMargin(txtFlowEnum);
                    }
                }
                else
                {
                    // currentLeftMargin(null) skips box and table logic and gives the page
                    // column's left edge for the already advanced currentColumn.
                    x = currentLeftMargin(null);
                }

                boolean replayDueToPaginationProps = false;


                if(vertWritingColBrk)
                {
                    // In a vertical text box, the next column starts at the box's column x, and y
                    // comes from the box's right margin.
                    x = lBox.getVertColumnStartX();
                    y = lBox.rightMargin(layout.textProps.getTextFlow());
                }
                else
                {
                    // columnBottomY keeps the deepest column end for balancing; hard column breaks
                    // do not raise it.
                    if (y > columnBottomY && !layout.hardColumnBreakIn)
                    {
                        columnBottomY = y;
                    }

                    y = pageTopMargin(layout);

                    // On a page continuing a section, columns start at columnY plus the previous
                    // section's spacing instead of at the page top.
                    if(columnY > 0)
                    {
                        y = columnY + prevSectionLastLineAdjust;
                    }

                    if (Double.compare(y, pageTopMargin(layout)) == 0)
                    {
                        prevSectionLastLineAdjust = 0;  // set to zero to indicate at top of page
                        sectionStartPos = null;
                    }
                }

                CurrentX = x;
                CurrentY = y;

                if (lineBetween)
                {
                }

                saveX = CurrentX;
                saveY = CurrentY;
                // currentColumn is 1-based and already advanced, so currentColumn - 1 indexes the
                // new column, clamped to the last valid index. Example: moving from column 2 to 3
                // of 3 loads index 2.
                int lastCol = currentColumn - 1;
                if (lastCol > numColumns - 1)
                {
                	lastCol = numColumns - 1;
                }
                if (!fEvenlySpaced)
                {
                    columnWidth = columnWidthArray[lastCol];
                    columnSeparation = columnSeparationArray[lastCol];
                }

                //What proportion of the paragraph should I move to next col?

                movePara = layout.paragraph.moveToNextPage(false, lineHeight); // this function takes a boolean paramater indicating if the pagination is within a page or across page.
                //If the paragraph break splits between two columns,
                //then a fraction of the paragraph will be moved.
                moveLine = layout.paragraph.moveLineForOrphan(false, movePara);

                // Keep-with-next applies only to soft breaks. A paragraph found this way has its
                // output removed from the break point, and replay restarts at it.
                keepPara = null;
                if (!layout.hardPageBreakIn && !layout.hardColumnBreakIn && !layout.paragraph.pageBreakBefore)
                    keepPara = findKeepNextPara(layout,layout.paragraph.moveToNextPage(true, lineHeight),true);

                if (keepPara != null)
                {
                    keepPara.removeOutput(layout, layout.currentTextList(), pgBreakY, false, false, false);
                }

                // When lines move, replay restarts at the first moved layout (resuming mid-run
                // through setColumnProcessTextState), at the paragraph start if nothing came back,
                // or at the kept paragraph. Forced breaks never move lines.
                if((moveLine || movePara || keepPara != null) && !forceBreak)
                {
                    TextLayout toMove = null;
                    if(keepPara == null)
                    {
                        layout.paragraph.moveParaPrepBoxesForReplay(layout); // if page breaks happen in between we move all the involved boxes for that particular paragraph to the next page
                        toMove = layout.paragraph.removeOutput(layout, layout.currentTextList(), pgBreakY, moveLine, false, false);
                        if (toMove != null)
                        {
                            ContentBuffer.seek(toMove.textProps.contentID);
                            layout.setColumnProcessTextState(toMove);
                        }
                        else
                        {
                            //Do not replay from the beginning of section here.
                            ContentBuffer.seek(layout.paragraph.contentID);
                        }
                    }
                    else
                    {
                        ContentBuffer.seek(keepPara.contentID);
                    }
                    layout.discardTextInProgress = true;
                    if(toMove == null)
                    {
                        layout.paragraph.lineCount = 0;
                    }

                    Log.logPrintf(3, "Column break replay paragraph - content ID: %d\n", layout.paragraph.contentID);
                    replayDueToPaginationProps = true;
                }

                // The column line count restarts here; its old value decides below whether the
                // line is replayed.
                int lastColumnLineCount = columnLineCount;
                columnLineCount = 0;

                layout.tabPending = false;
                layout.dropCapPara = null;

                boolean firstContentParaStart = false;
                if(Double.compare(y, pageTopMargin(layout)) != 0)
                {
                    setLastPara(layout.prevParagraph, false);
                }

                // Without a replay so far, the line is replayed when the previous column had more
                // than two lines or the line also overflows the page. An empty text layout on an
                // empty page outside boxes is not replayed.
                if (!layout.discardTextInProgress)
                {
                    //Replay only if discard has not already happened
                    boolean replayLine =  lastColumnLineCount > 2 || pageBreak(y, lineHeight, lastPageBreak);

                    //When text layout has no text nor inline nor line counts
                    if(tLayout != null && tLayout.text != null && tLayout.text.length() == 0 && pageBodyLineCount == 0 && layout.currentLayoutBox() == null)
                    {
                        replayLine = false;
                    }
                    if(replayLine && tLayout != null && tLayout.text != null)
                    {
                        //Here the discardTextInProgress variable does becomes true
                        firstContentParaStart = seekReplay(layout, null, null, false, forceTable, tLayout, false);
                       
                    }

                    if (layout.discardTextInProgress)
                    {
                        layout.prevParagraph = null;     // we don't want spacing adjustments applied when restarting
                    }

                    if(layout.discardTextInProgress && !firstContentParaStart && layout.paragraph.inProgress && layout.paragraph.lineCount <= 0) // if the paragraph has already began in previous columns then we need to advance to current x and y before resuming
                    {
                       CurrentY += layout.paragraph.currentSpaceBefore(layout,CurrentY);
                    }
                }

                // A paragraph with no lines yet starts at the new column position.
                if(layout.paragraph.lineCount <= 0)
                {
                   layout.paragraph.paraOrigin = new Coords(x, y); // set the paragraph origin.
                   layout.setStartPoint(new Coords(x,y));
                }
                // Without a replay, the pen is indented by the first-line indent when the
                // paragraph has no lines yet, or by the left indent when it continues.
                if(!replayDueToPaginationProps && !firstContentParaStart)
                {
                    if(layout.paragraph.inProgress && layout.paragraph.lineCount <= 0)
                    {
                        CurrentX = Coords.advanceInTxtAxis(CurrentX, layout.paragraph.firstLineIndent(true), layout.currentTextFlow(false));
                    }
                    else if(layout.paragraph.inProgress && layout.paragraph.lineCount > 0)
                    {
                        CurrentX = Coords.advanceInTxtAxis(CurrentX, layout.paragraph.getLeftIndent(), layout.currentTextFlow(false));
                    }

                            // in case the drop cap was not processed in the different column
                    if(layout.paragraph.dropCapSpecifier > 0 && layout.paragraph.lineCount <= 1)
                    {
                        layout.paragraph.dropCapHandler.update(new Coords(CurrentX,CurrentY));
                    }
                }
                layout.horObstruction = null;
                layout.vertObstruction = null;
                layout.prevMaxDescender = 0.0f;
                // An unset paragraph end y is filled from the paragraph's last line bottom.
                if (layout.paragraph.endPoint != null && layout.paragraph.endPoint.y == 0.0) {
                    layout.paragraph.endPoint.y = layout.paragraph.lastLineBottom;
                }

                // After a replay, layouts of the current paragraph in the new column get their own
                // copy of the paragraph, and the paragraph start is marked at the new pen
                // position.
                if (layout.discardTextInProgress)
                {
                    copyParaInstance(columnLeftMargin, layout);
                    layout.paragraph.markStart(new Coords(layout.page.CurrentX, layout.page.CurrentY), layout, true, false);
                }
            }
            else  /* layout.pageBreak processing */
            {
                boolean moveInline = false;

                // An empty page body is never broken. The break is deferred (marked pending for
                // inline objects) and false is returned so the content stays on this page.
                if (pageBodyLineCount == 0 && !layout.hardPageBreakIn && !forceTable && (layout.tableList.size() == 0))
                {
                    if(tLayout != null && tLayout.inlineProps != null)
                    {
                        layout.setPageBreakPending(true);
                    }
                    return false;
                }

                // An inline image that must move with an anchored object takes its anchored boxes
                // along.
                if(layout.pageBreak && pageBodyLineCount > 0 && tLayout != null && tLayout.inlineProps != null && tLayout.moveInline && tLayout.hasInlineImage)
                {
                    moveInline = true;
                    layout.setBoxToMoveWithInline(layout,layout.nonBehindTextBoxList,textLayoutID);
                    layout.setBoxToMoveWithInline(layout,layout.behindTextBoxList,textLayoutID);
                }

                // A floating equation marks a pending page break and leaves the break to the
                // equation code.
                if(lBox != null && lBox.isEquationBox() && !lBox.isInline())
                {
                    EquationProperties eqProps = lBox.equationRef();
                    eqProps.pageBreakPending = true;
                    return false;
                }
                movePara = false;

                Log.logPrintf(3, "<--- Page break (%f,%f)--->\n", CurrentX,CurrentY);

                layout.pageBreakTextLayoutID = textLayoutID;
                if (layout.paragraph.endPoint != null && layout.paragraph.endPoint.y == 0.0) {
                    layout.paragraph.endPoint.y = layout.paragraph.lastLineBottom;
                }

                endPage(layout);

                keepPara = null;

                LayoutBox isBoxInprogress = layout.currentLayoutBox();

                // Keep-with-next is skipped inside boxes and for hard or explicit page breaks.
                if(!layout.hardPageBreakIn && isBoxInprogress == null && !layout.hardColumnBreakIn && !layout.paragraph.pageBreakBefore)
                {
                    keepPara = findKeepNextPara(layout, layout.paragraph.moveToNextPage(true, lineHeight),true);
                }
                if(keepPara != null) // a keep next paragraph is found, move this paragraph.
                {
                    keepPara.removeOutput(layout, layout.currentTextList(), pgBreakY, false, false, true);
                }

                moveLine = false;

                // Forced breaks move nothing; otherwise widow and orphan rules choose between
                // moving the paragraph and moving lines.
                if(keepPara == null && !forceBreak)
                {
                    //Either the para is moved or line is moved within the para.
                    movePara = layout.paragraph.moveToNextPage(true, lineHeight);
                    moveLine = layout.paragraph.moveLineForOrphan(true, movePara);
                }

                // If anchored boxes on the page need to be placed again, the whole page is
                // replayed and the method returns true without ending the page.
                if ((layout.paragraph.lineCount > 0 || layout.hardPageBreakIn) && !forceBreak && keepPara == null && !movePara)
                {
                   int replay = layout.processAnchoredBoxes(true, 0.0);
                   if(replay > 0)
                   {
                       layout.sectionPageBreak = false;
                       layout.replayContent(-1);
                       layout.discardTextInProgress = true;
                       return true;
                   }
                }

                // if an anchored box had been removed and the text within the page now flows in reverse direction
                // then there is no point to print this page - replay the page again.
                if(layout.currentLayoutBox() == null && !forceBreak && layout.replayRequesterContent != null && textLayoutID > 0)
                {
                    // When removing a box reverses the flow on this page, the page is replayed
                    // from its start instead of being printed.
                    boolean thisPage = layout.removeBoxReverseTxtFlow(layout.paragraph.contentID, layout.textProps.contentID);
                    if(thisPage)
                    {
                        layout.sectionPageBreak = false;
                        layout.replayContent(-1);
                        layout.discardTextInProgress = true;
                        return true;
                    }
                }
                if(layout.hardPageBreakIn) //We have to deal with hard page breaks
                {
                    layout.paragraph.emptyLineAdvance = true;
                }

                firstToMove = null;

                if((movePara || moveLine) && !forceBreak) // if the page has only one line or the line found is the last line move it all to the next page
                {
                    firstToMove = layout.paragraph.removeOutput(layout, layout.currentTextList(), pgBreakY, moveLine, false, true);
                }
                else if(moveInline) // this inline needs to move because an anchored object before it moves.
                {
                    firstToMove = layout.paragraph.removeOutput(layout, layout.currentTextList(), pgBreakY, moveInline, true, true);
                }

                FootnoteProperties fProps = FootnoteProperties.getCurrent();
                if (fProps != null) // gets the current footnote,
                {
                    fProps.removeUnusedContent(layout.currentTextList());
                }

                layout.sectionPageBreak = true;

                boolean paraContainsThisPageContent = layout.paragraph.hasThisPageContent();
                //Pagination sets only when there is real pagination
                if((!paraContainsThisPageContent || layout.paragraph.lineCount <= 0) && layout.currentLayoutBox() == null)
                {
                    layout.paragraph.setParaColRelBoxTxtLayoutID(layout, layout.currentBehindTextBoxList());
                    layout.paragraph.setParaColRelBoxTxtLayoutID(layout, layout.currentNonBehindTextBoxList());
                }

                // A paragraph split across pages gets a top border on the new page and no bottom
                // border on the old one.
                if(layout.paragraph.lineCount > 0 && !movePara)
                {
                    layout.paragraph.paraSpansPage = true;
                    layout.paragraph.drawsTopBorder = true;
                    layout.paragraph.drawsBottomBorder = false;
                }
                // After printing, content before the kept paragraph, or before the breaking
                // layout's paragraph, is discarded from the buffer; an anchored frame id replaces
                // the paragraph id when present.
                int discardID = -1;
                if(keepPara != null)
                {
                    discardID = keepPara.contentID;

                    if (keepPara.getAnchoredFrameID() != -1)
                    {
                        discardID = keepPara.getAnchoredFrameID();
                    }
                }
                else if(tLayout != null && tLayout.paragraph != null)
                {
                    discardID = tLayout.paragraph.contentID;

                    if (tLayout.paragraph.getAnchoredFrameID() != -1)
                    {
                        discardID = tLayout.paragraph.getAnchoredFrameID();
                    }

                }

                // The page is printed and closed before seekReplay, so the replayed content fills
                // the next page.
                drawPageEnd(layout, discardID, forceTable, false);
                layout.pageEpilog();

                boolean replayDueToPagination = (keepPara != null || (movePara || moveLine || moveInline)) && !forceBreak;
                boolean firstContentParaStart = seekReplay(layout, firstToMove, keepPara, replayDueToPagination, forceTable, tLayout, true);

                if(layout.hardPageBreakIn)
                {
                    layout.paragraph.hasHardPageBreak = true;
                }
                // Space before is dropped at the top of the new page, except for a paragraph with
                // page-break-before or one that had nothing on this page before a hard break.
                if(!forceTable)
                {
                    if(keepPara != null)
                    {
                        keepPara.paraBreakIgnoreSpaceBefore = true;
                    }
                    else
                    {
                        layout.paragraph.paraBreakIgnoreSpaceBefore = true;

                        if(!paraContainsThisPageContent && layout.hardPageBreakIn)
                        {
                            layout.paragraph.paraBreakIgnoreSpaceBefore = false;
                        }
                        if(layout.paragraph.pageBreakBefore)
                        {
                            layout.paragraph.paraBreakIgnoreSpaceBefore = false;
                        }
                    }

                    // A paragraph resumed part-way through does not apply its first-line indent
                    // again.
                    if(layout.paragraph.lineCount > 0 && !firstContentParaStart)
                    {
                        layout.paragraph.ignoreFirstLineIndent = true;
                    }
                }

                boolean softPageBreak = true;

                // newPage runs after drawPageEnd has applied the next page-wide properties; then
                // the handout page starts and the under-text layer is drawn.
                newPage(layout, softPageBreak);
                layout.pageHandout.pageStart(layout.page.Height, layout.page.Width);
                drawPageStart(layout);

                if(!layout.paragraph.pageBreakBefore)
                {
                    layout.paragraph.pageStartApplyParaFormatting(firstContentParaStart,layout, null); // the page break hint markup. since the layouts are not known we need to provide this specifically.
                }

                // save the current content state so that paragraphs that may span across
                // multiple pages have a known start point
                if (layout.multiPass)
                {
                    PageContent content = null;

                    // The first page content entry is tied to the new page's left edge and current
                    // y.
                    if (layout.pageContentList.size() > 0)
                    {
                        double x1 = currentLeftMargin(layout);
                        Coords point = new Coords(x1,CurrentY);
                        content = (PageContent)(layout.pageContentList.elementAt(0));
                        layout.saveContentState(content.contentID, point);
                    }
                }
            }
        }

        // Gives the page back its own column settings after borrowing a text box's columns.
        if (multiColumnTextBox || vertWritingColBrk)
        {
        	restoreColumnSettings();
        }

        // Hard break flags are consumed by this check on every path that reaches the end.
        layout.hardPageBreakIn = false;
        layout.hardColumnBreakIn = false;

        return breakNeeded;
    }

    /**
     * Seeks the ContentBuffer to where layout must restart after a break and sets
     * discardTextInProgress. With replayDueToPagination it restarts at the first moved layout, the
     * kept paragraph or the paragraph itself. Otherwise it restarts at the paragraph start when no
     * lines exist, or at the breaking layout (the earlier of it and a box anchored to it),
     * removing output that will be laid out again. Returns true when replay begins at the start of
     * a paragraph.
     */
    private boolean seekReplay(DocLayout layout, TextLayout firstToMove, ParagraphProperties keepPara, boolean replayDueToPagination, boolean forceTable, TextLayout tLayout, boolean pageBreak)
    {
        LayoutBox lBox = layout.currentLayoutBox();
        boolean firstContentParaStart = false;

        if(replayDueToPagination)
        {
            int contentID = layout.paragraph.contentID;

            if (layout.paragraph.getAnchoredFrameID() != -1)
            {
                contentID = layout.paragraph.getAnchoredFrameID();
            }

            firstContentParaStart = true;

            layout.paragraph.ignorePageBreakBefore = true; // set all the elements on the page to ignore page break before, we are starting on the next page with a column break

            if(firstToMove != null) // there is something to move, this is either a single line or the whole paragraph
            {
               if (firstToMove.textProps != null)
               {
                   contentID = firstToMove.textProps.contentID;
                   layout.setProcessTextState(firstToMove, null);
               }
               else if (firstToMove.inlineProps != null && firstToMove.inlineProps instanceof BoxProperties)
               {
                   contentID = ((BoxProperties)firstToMove.inlineProps).contentID;
                   layout.setPageBreakContent(((BoxProperties)firstToMove.inlineProps).contentID, false);
               }
               firstContentParaStart = false;
            }

            if(keepPara != null) // there is a keep next Para, move the keep to para
            {
               contentID = keepPara.contentID;

                if (keepPara.getAnchoredFrameID() != -1)
                {
                    contentID = keepPara.getAnchoredFrameID();
                }

               // we are keeping next, so set the start of this paragraph to beginning
               keepPara.ignorePageBreakBefore = true;
               firstContentParaStart = true;
            }

            ContentBuffer.seek(contentID);
            layout.discardTextInProgress = true;

            Log.logPrintf(3, "Replay paragraph - content ID: %d\n", contentID);
        }
        else
        {
            // force a check to see if we need to replay, in this case the para does not know we are expecting another content below and the page break
            // is done because the box below would overlap.
            if(!layout.discardTextInProgress && !(layout.hardPageBreakIn || layout.hardColumnBreakIn) && !forceTable  && tLayout != null)
            {
                TwoLinesInOne twoLines = null;

                if(lBox != null && (lBox.isTwoLinesBox()))
                {
                    twoLines = lBox.twoLinesRef();
                }

                int minBoxCID = -1;
                LayoutBox lBoxAnchoredToTLayout = null;

                if(pageBreak) // this since column breaks are not allowed on drawings.
                {
                    lBoxAnchoredToTLayout = tLayout.resetBoxRefType(layout);
                }

                if(lBoxAnchoredToTLayout != null)
                {
                    minBoxCID = lBoxAnchoredToTLayout.contentID();
                }

                int replayID;
                // page break replay that should be started at the begining.
                if(layout.paragraph.lineCount == 0)
                {
                    replayID = layout.paragraph.contentID;
                    layout.paragraph.ignorePageBreakBefore = true;
                    firstContentParaStart = true;
                    layout.paragraph.resetTabs(layout, false, TextFlow.HOR_LTR, true);

                    if(twoLines != null)
                    {
                        twoLines.replayLine(layout, true);
                    }
                }
                else
                {
                    firstContentParaStart = false;
                    if(tLayout.inlineProps == null)
                    {
                        replayID = tLayout.textProps.contentID;

                        if(twoLines != null)
                        {
                            replayID = twoLines.replayLine(layout, false);
                        }

                        if(minBoxCID != -1) // make sure you reset it to the lesser value, so that box can lay below.
                        {
                            replayID = (tLayout.textProps.contentID < minBoxCID)? tLayout.textProps.contentID : minBoxCID;
                        }
                        if (pageBreak)
                        {
                            layout.setPageBreakContent(replayID, false);
                        }
                        // Resuming inside a text run (stringStartIndex not 0) records the
                        // processing state so replay continues from that offset; page and column
                        // breaks use different setters.
                        if(tLayout.textProps.stringStartIndex != 0 && layout.getProcessTextState() == null && pageBreak && twoLines == null)
                        {
                            layout.setProcessTextState(tLayout, null);
                        }
                        if(!pageBreak && tLayout.textProps.stringStartIndex != 0)
                        {
                            layout.setColumnProcessTextState(tLayout);
                        }
                    }
                    else
                    {
                        if(tLayout.isEquation()) // this case is for the equation box.
                        {
                            replayID = ((EquationProperties)tLayout.inlineProps).contentID;
                        }
                        else
                        {
                            replayID = ((BoxProperties)tLayout.inlineProps).contentID;
                        }

                        if (tLayout.inlineProps instanceof BoxProperties && pageBreak)
                        {
                            layout.setPageBreakContent(((BoxProperties)tLayout.inlineProps).contentID, false );
                        }
                    }
                }
                Vector layoutList = layout.currentTextList();
                // Column breaks remove only this paragraph's output from the layout's y onward,
                // while page breaks clear the whole text list because everything is laid out
                // again.
                if(!pageBreak)
                {
                    layout.paragraph.removeOutput(layout, layout.currentTextList(), tLayout.point.y, !firstContentParaStart, true, false);
                }
                else if(layoutList != null)
                {
                    layoutList.removeAllElements(); // remove all layouts as they are replayed.
                }

                if(pageBreak)
                {
                    // Only lists representing story boxes are retained, all other objects need to be reparsed.
                    layout.nonBehindTextBoxList = layout.removeAllButStoryBoxes(layout.nonBehindTextBoxList);
                    layout.behindTextBoxList = layout.removeAllButStoryBoxes(layout.behindTextBoxList);
                    layout.objectList = layout.removeAllButStoryBoxes(layout.objectList);
                }

                ContentBuffer.seek(replayID);
                layout.discardTextInProgress = true;

                Log.logPrintf(3, "Page break replay paragraph - content ID: %d\n", replayID);
            }
        }

        return firstContentParaStart;
    }

    /**
     * Left edge for the current context. Multi-pass uses box or column margins, or the right edge
     * for right-to-left flow. Otherwise it is the last table's x (or a drawing item's x inside
     * it), a drawing item's inner left edge, the column left edge or the page left margin. A null
     * layout gives only the page or column value.
     */
    public double currentLeftMargin(DocLayout layout)
    {
        double x;
        // paragraphs are only aware of these margins
        x = getLeftMargin(getTextFlow());
        // Boxes can contain a drawing or text; text in a drawing has an associated
        // DrawingItem and the box properties link the drawing item to its owning drawing.
        BoxProperties box = null;
        DrawingProperties item = null;
        TextFlow txtFlow = getTextFlow();
        int tablelistsize = 0;
        if(layout != null)
        {
            txtFlow = getTextFlow(layout.paragraph);
            if (layout.currentLayoutBox() != null)
            {
                txtFlow = layout.currentLayoutBox().getTextFlow(layout.paragraph);
            }
        }

        if(layout != null && layout.multiPass)
        {
            if(txtFlow.isParaRTL())
            {
                return multipassRightMargin(layout, false,txtFlow);
            }
            else
            {
                x = multipassLeftMargin(layout, false, txtFlow);
                return x;
            }
        }

        if(layout != null)
        {
            box = layout.currentBox();
            if (layout.tableList != null)
            {
                tablelistsize = layout.tableList.size();
            }
        }

        if(box != null && box.drawing != null)
        {
            item = box.currentItem();
        }

        if (layout != null && tablelistsize > 0)
        {
            int Pos = layout.tableList.size() - 1;
            TableProperties table = (TableProperties)(layout.tableList.elementAt(Pos));

                x = table.xPos;
            if (item != null)
            {
                x = item.getPoint().x;
            }
        }
        else if (item != null)
        {
            x = item.getPoint().x + item.dxTextLeft/635.0 + (item.line.getLineWidthTwips()/2.0);
        }
        else
        {
            if (numColumns > 1)
            {
                x = columnleftMargin();
            }
        }

        return x;
    }

    /**
     * Left edge for multi-pass layout, built like multipassRightMargin. It starts from the page
     * left margin with gutter, and a drop-cap paragraph in progress passes the result through
     * dropCapColumn.
     */
    public double multipassLeftMargin(DocLayout layout,boolean parentMargin, TextFlow txtFlow)
    {
        LayoutBox           object;
        double              x;
        boolean             isStory = false;
        x = pageLeftMargin(txtFlow);
        object = null;
        ParagraphProperties dropCapPara = layout.dropCapPara;

        if (parentMargin)
        {
            object = layout.getParentObject();
        }
        else
        {
            object = layout.currentLayoutBox();
        }

        if (object != null)
        {
            if (object instanceof StoryBox)
            {
                isStory = true;
            }
            if (object.usePageMargins())
            {
                if (!(getTextFlow().isVertical() && object instanceof StoryBox)) // special case.
                {
                    object = null;
                }
            }
        }

        if (object != null)
        {
            x = object.leftMargin(txtFlow);
        }
        else
        {
            if (numColumns > 1 && !isStory)
            {
                    x = columnleftMargin();
            }
        }
        // update dropped cap left margin if present
        if (dropCapPara != null)
        {   if (dropCapPara.dropCapHandler != null)
            x = dropCapPara.dropCapHandler.dropCapColumn(x);
        }
        return x;
    }

    /**
     * Left edge of currentColumn. Left-to-right adds the widths and separations of earlier
     * columns: margin 1440, width 4320 and separation 720 give 6480 for column 2. Right-to-left
     * starts at Width minus the swapped margin and subtracts columns up to and including the
     * current one: Width 12240 gives 10800 - 4320 = 6480 for column 1.
     */
    public int columnleftMargin()
    {
        int x = getLeftMargin(getTextFlow()); // Page Layout class supports only one Left & Right Margin for section currently.

        if (isSectionRtl())
        {
            x = Width - x;
        }

        if (fEvenlySpaced && !isSectionRtl())
        {
            x += (currentColumn - 1) * (columnWidth + columnSeparation);
        }
        else if (fEvenlySpaced && isSectionRtl())
        {
            if(currentColumn == 1)
            {
                x = x - columnWidth;
            }
            else
            {
                x = x - (currentColumn*columnWidth) - ((currentColumn - 1) * columnSeparation);
            }
        }
        else if (!fEvenlySpaced && !isSectionRtl())
        {
            for (int i = 0; i < currentColumn - 1; i++)
            {
                x = x + columnWidthArray[i] + columnSeparationArray[i];
            }
        }
        else if (!fEvenlySpaced && isSectionRtl())
        {
            // This loop subtracts the widths of all columns up to and including the current one,
            // and the separations that lie before the current column.
            for(int i = currentColumn - 1; i >= 0; i--)
            {
                if(i == currentColumn - 1)
                {
                    x = x - columnWidthArray[i];
                }
                else
                {
                    x = x - columnWidthArray[i] - columnSeparationArray[i];
                }
            }
        }

        return x;
    }

    /**
     * Left-to-right edge of an explicit 1-based column, computed as in columnleftMargin but
     * without the right-to-left branch.
     */
    public int columnleftMargin(int colNo)
    {
        int x = getLeftMargin(getTextFlow());

        if (fEvenlySpaced)
        {
            x += (colNo - 1) * (columnWidth + columnSeparation);
        }
        else
        {
            for (int i = 0; i < colNo - 1; i++)
            {
                x = x + columnWidthArray[i] + columnSeparationArray[i];
            }
        }

        return x;
    }

    /**
     * Absolute distance between the two edges, so the width is not negative even when the edges
     * are reversed, as in right-to-left text.
     */
    public double currentWidth(DocLayout layout, boolean pageBody)
    {
        double rMargin = 0;
        double lMargin = 0;
        double width;

        if(!pageBody)
        {
            rMargin = currentRightMargin(layout);
            lMargin = currentLeftMargin(layout);
        }
        else
        {
            lMargin = pageColumnLeftMargin(layout);
            rMargin = pageColumnRightMargin(layout);
        }
        width = Math.abs(rMargin - lMargin);

        return width;
    }

    /**
     * Draws header stories (types 0, 1, 4) or footer stories (types 2, 3, 5) for the section page
     * number; other types are never drawn here. The pen and save point are restored afterwards
     * because drawing the stories moves them.
     */
    public void drawStories (DocLayout layout, boolean header)
    {
        boolean draw;
        int size = 0;
        Coords point = new Coords(CurrentX, CurrentY);

        if (layout.storiesList != null)
        {
            size = layout.storiesList.size();
        }

        for (int i = 0; i < size; i++)
        {
            draw = false;

            StoryProperties story = (StoryProperties)(layout.storiesList.elementAt(i));
            if (story == null)
            {
                continue;
            }

            switch (story.type)
            {
                case 0:
                case 1:
                case 4:
                {
                    if (header)
                    {
                        draw = true;
                    }
                    break;
                }

                case 2:
                case 3:
                case 5:
                {
                    if (!header)
                    {
                        draw = true;
                    }
                    break;
                }

                default:
                {
                    break;
                }
            }

            if (draw)
            {
                story.draw(layout,sectionPageNum);
            }
        }
        CurrentX = point.x; saveX = point.x;
        CurrentY = point.y; saveY = point.y;
    }

    /**
     * Draws the footnotes whose pageNum equals pageCount, the zero-based index of the open page.
     */
    private void drawFootnotes()
    {
        if(dLayout.footnotesList == null)
            return;

        int pageNum = pageCount;
        for (int i=0; i<dLayout.footnotesList.size(); i++)
        {
            FootnoteProperties footnote = (FootnoteProperties)dLayout.footnotesList.get(i);
            if (footnote.pageNum == pageNum)
            {
                footnote.draw();
            }
        }
    }

    private boolean hasFootnote()
    {
        if(dLayout.footnotesList == null)
            return false;
        int pageNum = pageCount;
        for (int i=0; i<dLayout.footnotesList.size(); i++)
        {
            FootnoteProperties footnote = (FootnoteProperties)dLayout.footnotesList.get(i);
            if (footnote.pageNum == pageNum && footnote.textList.size() > 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Depends only on page and column state, so any box or table in progress is ignored.
     */
    public int pageColumnRightMargin(DocLayout layout)
    {
        if (numColumns <= 1)
        {
            return (Width - getRightMargin(getTextFlow()));
        }
        else
        {
            return (columnleftMargin() + columnWidth);
        }
    }

    public int pageColumnLeftMargin(DocLayout layout)
    {
        if(numColumns <= 1)
        {
            return pageLeftMargin(this.getTextFlow());
        }
        else
        {
            return columnleftMargin();
        }
    }

    /**
     * Sets point.x to the column or page left edge, then to the current table cell's x outside
     * multi-pass boxes, or to a table cell box's left margin in multi-pass; the caller's point is
     * changed and point.x is returned.
     */
    public double columnMargin(DocLayout layout, Coords point, BoxProperties box)
    {
        int x;

        x = getLeftMargin(getTextFlow());

        CellProperties cell = null;
        TableProperties table = layout.currentTable();
        LayoutBox object = layout.currentLayoutBox();

        if (numColumns > 1)
        {
            x = columnleftMargin();
        }

        point.x = x;

        if (!(layout.multiPass && object != null))
        {
            if (table != null && table.currentRow() != null)
            {
                cell = table.currentRow().currentCell();
            }

            if (cell != null)
            {
                point.x = cell.point.x;
            }
        }
        // Note that currently, paragraphs that are contained
        //  within anchored objects are not handled as they are never
        //  contained within any 'column' concept.
        else if (object instanceof TableCellBox)
        {
            point.x = object.leftMargin(object.getTextFlow());
        }

        return point.x;
    }

    /**
     * Rebuilds the page for a replay from saved content. It copies this page, resets its line
     * counts and puts the pen at the top of the text area, takes grid, columns and section from
     * the page saved at the last section page break, installs the copy as layout.page and moves
     * the emitter there. The paragraph is restored last.
     */
    public void restoreState (DocLayout layout, PageContent content)
    {
        // The future state of the saved page is where we restart from
        boolean setPageOpen        = false;

        PageLayout newPage = new PageLayout(this);

        if (content != null && content.textProps != null)
        {
            layout.textProps = (TextProperties)(content.textProps.copy());
        }

        newPage.lastPara = null;

        if(layout.page.numColumns > 1)
        {
            newPage.currentColumn = 1;
        }
        else
        {
            newPage.currentColumn = 0;
        }

        if (layout.sectionPageBreakContent != null)
        {
            PageLayout savedPage = (PageLayout)(layout.sectionPageBreakContent.content);

            newPage.grid = savedPage.grid;
            newPage.linePitch = savedPage.linePitch;
            newPage.lastPara = savedPage.lastPara;

            if (savedPage.numColumns <= 1)
            {
                newPage.numColumns = savedPage.numColumns;
                newPage.currentColumn = 0;
            }
            else
            {
                newPage.currentColumn = 1;
                int colWidth = 0;

                newPage.numColumns = savedPage.numColumns;
                newPage.lineBetween = savedPage.lineBetween;
                if(savedPage.fEvenlySpaced)
                {
                    // Same even-width formula as newPage, using the saved page's own printable
                    // width.
                    colWidth = (savedPage.getPrintablePageWidth()- (savedPage.columnSeparation * (savedPage.numColumns -1))) / savedPage.numColumns;
                    newPage.columnSeparation = savedPage.columnSeparation;
                    if (colWidth < 0)
                    {
                        colWidth = savedPage.getPrintablePageWidth()/ savedPage.numColumns;
                    }
                }
                else
                {
                    colWidth = savedPage.columnWidthArray[0];
                    newPage.columnSeparation = savedPage.columnSeparationArray[0];
                }
                newPage.columnWidthArray = new int[savedPage.columnWidthArray.length];
                for(int i = 0; i < savedPage.columnWidthArray.length; i++)
                {
                    newPage.columnWidthArray[i] = savedPage.columnWidthArray[i];
                }

                newPage.columnSeparationArray = new int[savedPage.columnSeparationArray.length];
                for(int i = 0; i < savedPage.columnSeparationArray.length; i++)
                {
                    newPage.columnSeparationArray[i] = savedPage.columnSeparationArray[i];
                }
                newPage.columnWidth = colWidth;
                // A column height saved by column balancing for this content takes priority over
                // the saved page's height.
                double colHt = layout.getSavedColumnHt(savedPage.contentID);
                if (colHt > 0)
                {
                    newPage.setColumnHeight(colHt);
                }
                else
                {
                    newPage.setColumnHeight(savedPage.getColumnHeight());
                }
            }

            newPage.contentID = savedPage.contentID;
            newPage.currentSection = savedPage.currentSection;
            setPageOpen = true;
        }

        newPage.lineCount = 0;
        newPage.pageBodyLineCount = 0;
        newPage.columnLineCount = 0;

        newPage.gutter    = gutter;
        newPage.gutterPos = gutterPos;

        // The copy constructor does not copy text flow or gutter, so they are set here before the
        // start position is computed.
        newPage.setTextFlow(getTextFlow());
        newPage.CurrentX           = pageLeftMargin(getTextFlow());
        newPage.CurrentY           = pageTopMargin(layout);

        newPage.colbalTopY = newPage.CurrentY;
        newPage.columnY = newPage.CurrentY;
        newPage.columnTopY = newPage.CurrentY;
        newPage.columnBottomY = newPage.CurrentY;

        newPage.saveX = newPage.CurrentX;    // save x offset
        newPage.saveY = newPage.CurrentY;    // save y offset
        newPage.prevSectionLastLineAdjust = 0;
        newPage.sectionStartPos = null;

        layout.page = newPage;
        DocLayout.emitter.moveTo(ZMath.round(newPage.CurrentX), ZMath.round(newPage.CurrentY), true);

        layout.resetState(setPageOpen);

        if (layout.docEndNotes != null)
        {
            layout.docEndNotes.removeAllElements();
        }

        if(content != null && content.lBox != null)
        {
            content.lBox.retrieveBoxForReplay(layout);
        }

        if (layout.currentLayoutBox() != null)
        {
            layout.currentLayoutBox().processSeparator(layout, true); // equivalent to processes outstanding delayed points
        }

        if(content != null && content.para != null)
        {
            content.para.restoreParaForReplay(layout, content.contentID, null); // this needs to happen last
        }
    }

    public Coords getCurrentPoint()
    {
        Coords point = new Coords(CurrentX,CurrentY);

        return point;
    }

    /**
     * Moves the pen and the save point together.
     */
    public void setCurrentPoint(DocLayout layout, Coords point)
    {
        CurrentX = point.x;
        CurrentY = point.y;

        setSavePoint(point);
    }

    /**
     * Sets the coordinate along the text direction: x for horizontal flow, y otherwise.
     */
    public void setCurrentPointTxtAxis (TextFlow tFlow, double val)
    {
        if(tFlow.isHorizontal())
        {
            CurrentX = val;
        }
        else
        {
            CurrentY = val;
        }
    }

    public void setSavePoint (Coords point)
    {
        saveX = point.x;
        saveY = point.y;
    }

    /**
     * Carries the page counter, save point and section page number into the object for a new
     * section; its other fields come from the section itself.
     */
    public void setState (PageLayout newSection)
    {
        // transfer those properties that are not set by section ends
        newSection.pageCount       = pageCount;

        newSection.saveX           = saveX;
        newSection.saveY           = saveY;
        newSection.sectionPageNum  = sectionPageNum;
    }

    public void setDocumentEnd(boolean state)
    { documentEnd = state; }

    /**
     * Bottom limit with footnotes included; pageBreak tests against it.
     */
    public int getPageMaxY()
    {
        return pageBottomMargin(dLayout, true);
    }

    public int getPageMaxYnoFootnotes()
    {
        return pageBottomMargin(dLayout, false);
    }

    //pagebreak has been made boolean as it is used to pass results of the function pageBreak and not to set anything in the caller.
    public boolean pageBreak(double y, double height, boolean lastRenderedPageBreak)
    {
        // True when y + height passes the bottom limit. Example: limit 14400, y 14000 and height
        // 480 give 14480, a break; with the hint the limit drops by 168 to 14232. Inline equations
        // never break.
        double maximumY = getPageMaxY();
        
        if(lastRenderedPageBreak)
        {
            maximumY -= lastPageBreakHintBuffer;
        }
        
        double yPos = y + height;
        boolean pBreak = false;
        LayoutBox lBox = null;

        if(dLayout != null && dLayout.currentLayoutBox() != null)
        {
            lBox = dLayout.currentLayoutBox();
        }
        if(lBox != null && lBox.isEquationBox()) // inline equations ignore page breaks.
        {
            if(lBox.isInline())
            {
               return false;
            }
            else
            {
                // just update the page break still retains true
            }
        }

        if (yPos > maximumY)
        {
            Log.logPrintf(3, "Page break forced @ %f - Maximum y = %f\n", yPos, maximumY);
            pBreak = true;
        }

        return pBreak;
    }

    /**
     * Formats the page number. Without a start value, the section page number is used. With one,
     * the number is start + pageCount (plus the sheet start for non-XML Excel with select-all),
     * padded with zeros to the start string's length: start "001" at pageCount 4 gives 5 padded by
     * 2. A section number format overrides both format and padding, and a non-numeric start value
     * makes Integer.parseInt throw NumberFormatException.
     */
    public String pageNumber(String format,String numberFormatStartVal)
    {
        int startVal = 0;
        int zeroPadNumber = 0;
        int currentPageNum = sectionPageNum;

        if(numberFormatStartVal != null)
        {
            startVal = Integer.parseInt(numberFormatStartVal);

            int len = numberFormatStartVal.length();
            int count = pageCount;
            if(ApplicationInfo.isExcel() && DOSettings.selectAll && !ApplicationInfo.isXml)
            {
                count = PageNumbering.getExcelSheetStart() + count;
            }

            int numLength = Integer.toString(startVal + count).length();

            currentPageNum = startVal + count;
            zeroPadNumber = len - numLength;
        }
        String pNum;

        if(currentPgWideSectProps.sectionPgNumFmt != null)
        {
            pNum = FormatNumber.getFormattedString(currentPgWideSectProps.sectionPgNumFmt, currentPageNum, 0, -1);
        }
        else
        {
            pNum = FormatNumber.getFormattedPageNumber(format,currentPageNum, zeroPadNumber);
        }

        return pNum;
    }

    /**
     * Uses PageNumbering's total, or mTotalPages while that total is 0.
     */
    public String totalPages()
    {
        int numPages;
        numPages = PageNumbering.getTotalPages();

        if(numPages == 0)
        {
            numPages = mTotalPages; // total pages have not been computed yet
        }

        String tPages = (Integer.toString(numPages));
        return tPages;
    }

    //returns true if the line does not fit in the current column
    boolean softColumnBreak(double y, double height)
    {
        // Only pages with several columns break here, and reaching columnHeight exactly already
        // counts (>=), unlike pageBreak's strict >.
        boolean sBreak = false;

        if (numColumns > 1 && ((y + height) >= columnHeight))
        {
            sBreak = true;
        }

        return sBreak;
    }

    /**
     * For top-to-bottom vertical text in a multi-column box, successive lines step to smaller x; a
     * break is due when x minus the height and the box's left inner margin reaches the column's
     * bottom x.
     */
    private boolean softColumnBreakVertWritTextBox(LayoutBox lBox,double x, double height,TextFlow textFlow)
    {
        boolean sBreak = false;

		if(lBox != null && lBox.getboxNumColumns() > 1)
		{
			if(DocLayout.isTopToBot(textFlow))
            {
                if((x - height - lBox.getLeftInternalMargin()) <= lBox.getVertColumnBottomX())
                {
                    sBreak = true;
                }
			}
		}

	    return sBreak;
    }


    private void saveColumnSettings()
    {
        saveNumColumns = numColumns;
        saveCurrentColumn = currentColumn;
        saveColumnY = columnY;
        saveColumnHeight = columnHeight;
    }

    /**
     * Restores only when the borrowed box has reached its last column (numColumns equals
     * currentColumn); otherwise the box's column state stays in the page fields.
     */
    private void restoreColumnSettings()
    {
        if (saveNumColumns >= 0)
        {
            if(numColumns ==  currentColumn)
            {
                numColumns    = saveNumColumns;
                currentColumn = saveCurrentColumn;
                columnY       = saveColumnY;
                columnHeight  = saveColumnHeight;
            }
        }
    }

    /**
     * Line height from the current text's ascender and descender and the layout's line gap, passed
     * through the paragraph's spacing rule.
     */
    private double computeLineHeightMultiColTB(DocLayout layout)
    {
        double lineHeight = 0.0;
        float lastLineHeight;
        float maxAsc;
        float maxDesc;
        float lGap;

        //Similar code to compute line height at the end of line method
        maxAsc = layout.maxLineAscender;
        maxDesc = layout.maxLineDescender;
        lGap = layout.maxLineGap;
        maxAsc = layout.textProps.maxAscender;
        maxDesc = layout.textProps.maxDescender;

        lineHeight = maxAsc + maxDesc + lGap + (layout.getLineTextEffectExtent());
        lastLineHeight = layout.paragraph.computeSpacing((float)lineHeight, maxAsc, maxDesc, lGap, layout.getLineTextEffectExtent());
        return lastLineHeight;
    }

    //This code is still experimental and needs to be refitted with the column balancing
    private double calculateColumnHeight(DocLayout docLayout)
    {
        // Estimates a balanced column height by area: full earlier columns plus the filled part of
        // the current one, plus anchored box area below the column bottom, divided by the total
        // column width and added to the balancing top. Example with 2 even columns of 4000, top
        // 1000, column 1 full to 9000 and column 2 at 5000 (descender 0): 32000000 + 16000000 =
        // 48000000, divided by 8000 gives 6000, so 7000. Uneven columns measure earlier columns
        // from the top to the printable page height instead.
        double totalWidth = 0;
        double columnTopY = colbalTopY;
        double spanArea = 0;
        double anchoredBoxAreaBeyondBotY = docLayout.anchoredBoxAreaBeyondColBot(columnBottomY, contentID);

        if(fEvenlySpaced)
        {
            //Integrate the areas to make up for total width of all the columns
            //For columns previous to the current last column, the area is width of the current column times the height of the columns
            spanArea += (currentColumn - 1) * columnWidth * (columnBottomY - columnTopY);

            //Integrate area for the last column
            spanArea += (CurrentY + docLayout.maxLineDescender - columnTopY) * columnWidth;

            spanArea += anchoredBoxAreaBeyondBotY;

            //Final area is symmetrical for all the columns for even width
            return columnTopY + spanArea /(numColumns * columnWidth);
        }
        else
        {
            for(int i=0; i<currentColumn-1; i++)
            {
                spanArea += columnWidthArray[i] * (getPrintablePageHeight() - columnTopY);
            }

            spanArea += (CurrentY + docLayout.maxLineDescender - columnTopY) * columnWidthArray[currentColumn-1];

            spanArea += anchoredBoxAreaBeyondBotY;

            for(int i=0;i<numColumns; i++)
            {
                totalWidth += (double)columnWidthArray[i];
            }

            return columnTopY + spanArea / totalWidth;
        }
    }

    /**
     * Sums, over all columns, the gap between columnBottomY and the y of each column's last
     * layout; columns without a layout add nothing.
     */
    private double getColumnEmptyArea(DocLayout doc, double colTopY)
    {
        double       spanArea    = 0.0;
        TextLayout   lastTLayout;

        for(int i=0;i<=numColumns-1; i++)
        {
            lastTLayout = doc.getColumnLastLayout(i + 1, colTopY); 

            if (lastTLayout != null)
            {
                spanArea += columnBottomY - lastTLayout.point.y;
            }
        }

        return spanArea;
    }

    public void setColumnHeight(double approxColHeight)
    { columnHeight = approxColHeight;}

    public double getColumnHeight() { return columnHeight; }

    //Algorithm used here to approximate by bing tops and bottoms of columns, difference may be approximated by the height of the next page
    private double calcOverflowHeight(DocLayout doc)
    {
        // When text has run past the last column, spreads the overflow area over all columns and
        // adds it to the current columnHeight. For even columns the area is scaled by 0.84 when
        // the empty area exceeds 2880. Example: 2 columns of 4000 and one extra column filled 2000
        // deep give 8000000 / 8000 = 1000 added.
        double columnTopY = colbalTopY;
        double totalWidth = 0;
        int extraColumns = currentColumn - numColumns;
        double spanArea = 0;

        if(fEvenlySpaced)
        {
            //Integrate the areas to make up for total width of all the columns
            //For columns previous to the current last column, the area is width of the current column times the height of the columns
            spanArea += (extraColumns - 1) * columnWidth * (columnBottomY - columnTopY);

            //Integrate area for the last column [for the bottom portion only]
            spanArea += (CurrentY - columnTopY) * columnWidth;

            //Check to see if the last column height is smaller by over 2 inch in which case we scale it down
            double emptyArea = getColumnEmptyArea(doc, columnTopY);

            if(emptyArea > 2880)
            {
                spanArea *= .84;
            }

            //Final area is symmetrical for all the columns for even width
            return columnHeight + spanArea /(numColumns * columnWidth);
        }
        else
        {
            for(int i=numColumns; i<currentColumn-1; i++)
            {
                spanArea += columnWidthArray[i] * (columnBottomY - columnTopY);
            }

            spanArea += (CurrentY - columnTopY)*columnWidthArray[currentColumn-1];

            for(int i=0;i<numColumns; i++)
            {
                totalWidth += (double)columnWidthArray[i];
            }

            return columnHeight + spanArea / totalWidth;
        }

    }


    /**
     * Height of a list of layouts from the first line's top to the last line's bottom. Horizontal
     * flow measures y, or line top to bottom with a line-only grid and snapping; vertical flow
     * measures x using each line's smallest x. Paragraphs with extra vertical line gap use
     * layoutHeightMultiSpace, and a null or empty list gives 0.
     */
    public double layoutHeight(Vector txtList, TextFlow textFlow)
    {
        int size = 0;
        double height = 0;
        //The width per line is alway full width of the text box
        //Height per line is maximum height and maximum descender per line
        TextLayout first = null;
        TextLayout last = null;
        double x1, x2, y1, y2;

        if (txtList != null)
        {
            size = txtList.size();
        }

        if (size > 0)
        {
            first = (TextLayout)txtList.elementAt(0);
            last = (TextLayout)txtList.elementAt(size - 1);

            if (first.paragraph.extraVerticalLineGap  && textFlow.isHorizontal())
            {
                return layoutHeightMultiSpace(txtList, textFlow);
            }

            y1 = first.point.y - first.maxLineAscender;
            y2 = last.point.y + last.maxLineDescender;
            x1 = first.point.x + first.maxLineAscender;
            x2 = last.point.x - last.maxLineDescender;

            if(textFlow.isHorizontal())
            {
               if(dLayout.paragraph.snapToGrid)
               {
                  if((dLayout.page.grid == PageLayout.GRID_LINE_ONLY))
                  {
                     height = last.lineBottom - first.lineTop;
                     return height;
                  }
               }

               height = y2 - y1;
            }
            else
            {
                // Layouts of one vertical line can start at different x, so the smallest x of that
                // line and paragraph is used.
                x1 = getMinXPos(first.lineNo, first.paragraph.contentID, txtList, first.point.x);
                x2 = getMinXPos(last.lineNo, last.paragraph.contentID, txtList, last.point.x);
                if(textFlow == TextFlow.BT_LTR)
                {
                    x1 -= first.maxLineAscender;
                    x2 += last.maxLineDescender;
                }
                else
                {
                    x1 += first.maxLineAscender;
                    x2 -= last.maxLineDescender;
                }

                height = Math.abs(x1 - x2);
            }
        }

        return height;
    }

    /**
     * Starts from maxX, so maxX comes back unchanged when no matching layout lies further left.
     */
    private double getMinXPos(int lineNo, int paraID, Vector txtList, double maxX)
    {
        for(int i=0; i<txtList.size();i++)
        {
            TextLayout tl = (TextLayout)txtList.elementAt(i);
            if(tl.lineNo == lineNo && tl.paragraph.contentID == paraID)
            {
                maxX = Math.min(maxX, tl.point.x);
            }
        }

        return maxX;
    }

    //Differs from layoutHeight in the case of extra vertical line gap
    public double layoutHeightMultiSpace(Vector txtList, TextFlow textFlow)
    {
        // Measures from the first line top to the last line bottom, dropping the last line's gap
        // when it equals its descender. Exact spacing (type 3) or applied line spacing returns
        // textExactHeight when that is positive. Vertical flow measures along x, using the last
        // line's advance.
        int size = 0;

        TextLayout firstLayout = null;
        TextLayout lastLayout = null;
        if (txtList != null)
        {
            size = txtList.size();
        }

        if (size <= 0)
        {
            return 0.0;
        }

        firstLayout = (TextLayout)txtList.elementAt(0);
        lastLayout = (TextLayout)txtList.elementAt(size - 1);

        double firstY = firstLayout.lineTop;
        double firstX = firstLayout.point.x + firstLayout.baselineHeight;
        double lastX = lastLayout.point.x + lastLayout.baselineHeight;

        double lastY = lastLayout.lineBottom;

        if(lastLayout.maxLineDescender == lastLayout.maxLineGap)
        {
            lastY -= lastLayout.maxLineGap;
        }

        double advance = lastLayout.maxLineAscender + lastLayout.maxLineDescender + (lastLayout.maxLineGap * 2)+ lastLayout.getLinetxtEffectExtent();
        advance = lastLayout.paragraph.computeSpacing((float)advance, lastLayout.maxLineAscender, lastLayout.maxLineDescender, lastLayout.maxLineGap, lastLayout.getLinetxtEffectExtent());

        int spacingType = firstLayout.paragraph.lineSpacingType();
        boolean useLineSpacing = firstLayout.paragraph.applyLineSpacing();
        ParagraphProperties paragraph = firstLayout.paragraph;

        if(spacingType == 3 || useLineSpacing)
        {
            double txtHeight = 0;
            txtHeight = textExactHeight(txtList, textFlow);
            if(txtHeight > 0)
            return txtHeight;
        }

        //Computed Y is shifted by spacing as they are top of last coordinates
        lastX -= advance;

        double height = lastY - firstY;

        if(textFlow.isVertical())
        {
            if(textFlow == TextFlow.BT_LTR)
            {
                firstX = firstLayout.point.x - firstLayout.baselineHeight;
                lastX = lastLayout.point.x - lastLayout.baselineHeight;
                lastX += advance;
            }
            height = Math.abs(firstX - lastX);
        }
        return height;
    }

    //Computes height in text direction by % lines and the line heights
    private double textExactHeight(Vector txtList, TextFlow textFlow)
    {
        // Sums baselineHeight once per change of y, that is once per line, for horizontal text;
        // vertical text returns 0 and the caller falls back to its own measure.
        int nLines = 0;
        double txtHeight = 0;
        double currentY = 0;
        TextLayout tLayout = null;

        if(textFlow.isVertical())
        {
            //Vertical text to be handeled later
            return 0.0;
        }

        for(int i=0; i<txtList.size(); i++)
        {
            tLayout = (TextLayout)txtList.elementAt(i);
            if(currentY != tLayout.point.y)
            {
                currentY = tLayout.point.y;
                nLines++;
                txtHeight+=tLayout.baselineHeight;
            }
        }

        return txtHeight;
    }

    /**
     * Sums per-line advances while layouts use line spacing type 1. Each line's advance is added
     * when the next line starts and once more at the end, and a layout with another spacing type
     * stops the scan.
     */
    public double layoutHeightMultiSpace1(Vector txtList, int textFlow)
    {
        int size = 0;
        double height = 0;
        double lastY = -1;
        double advance = 0;

        TextLayout tLayout = null;
        if (txtList != null)
        {
            size = txtList.size();
        }

        if(size <= 0)
        {
            return 0;
        }

        for (int i = 0; i < size; i++)
        {
            tLayout = (TextLayout)txtList.elementAt(i);

            if (tLayout.paragraph.lineSpacingType() != 1)
            {
                break;
            }

            if (i == 0)
            {
                lastY = tLayout.point.y - tLayout.baselineHeight;
            }

            if (Double.compare(tLayout.point.y, lastY) != 0)
            {
                height += advance;
                lastY = tLayout.point.y;
            }

            advance = tLayout.maxLineAscender + tLayout.maxLineDescender + (tLayout.maxLineGap*2) + tLayout.getLinetxtEffectExtent();
            advance = tLayout.paragraph.computeSpacing((float)advance, tLayout.maxLineAscender, tLayout.maxLineDescender, tLayout.maxLineGap, tLayout.getLinetxtEffectExtent());
        }

        if(size > 0)
        {
            height += advance;
        }
        return height;
    }

    /**
     * Moves layouts along the line axis: half of yAdjust for align 1 or 4, all of it for align 2,
     * nothing otherwise. Paragraph start and end points move once per paragraph in horizontal
     * flow, and with every layout in vertical flow, where paraID stays -1. Layouts standing for
     * two-lines-in-one or horizontal-in-vertical boxes also move their box's own text list.
     */
    public void verticalAlignLayouts(Vector txtList, int align, TextFlow textFlow, double yAdjust)
    {
        int size = 0;
        int paraID = -1;
        double shift = 0;

        if (txtList != null)
        {
            size = txtList.size();
        }

        for (int i = 0; i < size; i++)
        {
            TextLayout text = (TextLayout)txtList.elementAt(i);
            if (align == 1 || align == 4)
            {
                shift = yAdjust / 2;
                text.point = Coords.advance(text.point, 0, shift, textFlow);
                text.lineTop = (float)Coords.advanceInLineAxis(text.lineTop, shift, textFlow);
                text.lineBottom = (float)Coords.advanceInLineAxis(text.lineBottom, shift, textFlow);
            }
            else if (align == 2)
            {
                shift = yAdjust;
                text.point = Coords.advance(text.point, 0, shift, textFlow);
                text.lineTop = (float)Coords.advanceInLineAxis(text.lineTop, shift, textFlow);
                text.lineBottom = (float)Coords.advanceInLineAxis(text.lineBottom, shift, textFlow);
            }
            else
            {
                // Layout is already top aligned
            }

            if(text.paragraph.contentID != paraID)
            {
               text.paragraph.startPoint = Coords.advance(text.paragraph.startPoint, 0, shift, textFlow);
               text.paragraph.endPoint = Coords.advance(text.paragraph.endPoint, 0, shift, textFlow);

               if(textFlow.isHorizontal())
               {
                 paraID = text.paragraph.contentID;
               }
            }

            if((text.textProps != null) && (text.textProps.twoLinesInOne  || text.textProps.horInVert) && (text.text != null) && (text.text.length() == 0))
            {
                Vector alignList = text.lBox.textList();
                verticalAlignLayouts(alignList,align,textFlow,yAdjust);
            }
        }
    }

    /**
     * Centres the widest line within width. It sets that line's paragraph justification to 1 and
     * moves every line by the paragraph's alignment offset, plus half a leading bullet's width. A
     * paragraph already at justification 1 is left as is, and right-aligned paragraphs (2) move
     * the other way. Lines that would start before origin, or in bottom-to-top flow end past
     * origin.y + width, are not moved.
     */
    public void horizontallyCenterLayouts(Vector txtList, Coords origin, double align, double width, TextFlow textFlow)
    {
        int size = 0;
        int nLines = 0;
        int paraAlignment = 0;
        double maxSpan = 0;
        double currentPos = -1;
        double maxY = -1;
        double maxX = -1;
        double txtPos = -1;
        TextLayout firstLayout = null;

        if (txtList != null)
        {
            size = txtList.size();
        }

        if (size == 0)
        {
            return;
        }

        for (int i = 0; i < size; i++)
        {
            TextLayout text = (TextLayout)txtList.elementAt(i);

            txtPos = text.point.lineAdvanceAxis(textFlow);

            if (txtPos != currentPos)
            {
                double lWidth = lineWidth(txtList, text, textFlow);

                if(lWidth > maxSpan)
                {
                   maxSpan = lWidth;
                   maxY = text.point.y;
                   if(textFlow.isVertical())
                   {
                      maxX = text.point.x;
                   }
                }

                maxSpan = Math.max(maxSpan, lWidth);
                currentPos = text.point.lineAdvanceAxis(textFlow);
                nLines++;
            }
        }

        Coords maxCoord = new Coords(maxX, maxY);

        // maxSpan is the width of the backJust line
        int firstInd = firstLayoutAtY(txtList, maxCoord, textFlow);

        if(firstInd < 0)
        {
           return;
        }

        firstLayout = (TextLayout)txtList.elementAt(firstInd);
        paraAlignment  = firstLayout.paragraph.justification;

        if(firstLayout.paragraph.justification == 1)
        {
            return; // already a center paragraph of width equal to the width of the paragraph
        }

        firstLayout.paragraph.justification = 1;
        //Divide difference evenly between left and right.
        int bulletWidth = 0;
        // Only a one-character layout is checked; for the two listed characters half the glyph
        // width is added to the shift, and for any other character the addition is 0.
        if(firstLayout.text != null && firstLayout.text.length() == 1)
        {
            char charCode = firstLayout.text.charAt(0);

            if(charCode == '\uF075' || charCode == '\u2022')
            {
               bulletWidth = (int)firstLayout.textProps.glyphWidthTwips(charCode);
            }

            bulletWidth = (bulletWidth / 2);
        }

        // The alignment offset is taken from the paragraph now set to 1; for a right-aligned
        // source the sign is flipped.
        double adjust = firstLayout.paragraph.alignment(width, maxSpan, 0);
        adjust += bulletWidth;

        if(paraAlignment == 2)
        {
           adjust = -(adjust);
        }

        double lnBrk = -1;
        boolean skipLine = false;
        txtPos = -1;

        for (int i = 0; i < size; i++)
        {
            TextLayout text = (TextLayout)txtList.elementAt(i);

            txtPos = text.point.lineAdvanceAxis(textFlow);

            if (txtPos != lnBrk)
            {
                skipLine = false;
                Coords txtPt = Coords.advance(text.point, adjust, 0, textFlow);
                skipLine = Coords.isAfterInTxtAxis(origin.txtAdvanceAxis(textFlow), txtPt.txtAdvanceAxis(textFlow), textFlow);

                if(textFlow.isTxtFlowBotToTop(true) && (text.point.y - adjust > (origin.y + width)))
                {
                   skipLine = true;
                }

                lnBrk = text.point.lineAdvanceAxis(textFlow);
            }

            if(!skipLine)
            {
                text.point = Coords.advance(text.point, adjust, 0, textFlow);
            }
        }
    }

    /**
     * Adds the same offset to every layout's point in place and moves each inline object with it.
     */
    public void updateFittedTextList(Vector layoutList, Coords adjust)
    {
       for(int i=0; i<layoutList.size(); i++)
       {
          TextLayout layout = (TextLayout)layoutList.elementAt(i);
          layout.point.add(adjust);
          if(layout.inlineProps != null)
          {
            layout.inlineProps.shift(adjust);
          }
       }
    }

    /**
     * Rewrites field layouts on a printed page. The first pass finds the first field, the last
     * total-pages field (formatID 2) and appends the continued marker to formatID 5 text. The
     * second pass reformats page numbers (1) and bookmark pages (3) from the first field on. The
     * third writes the total into every formatID 2 layout and moves layouts at the last one's tab
     * position by the width change. Returns false when there is no layout or no field.
     */
    public boolean formatLayouts(DocLayout dLayout, Vector textList, boolean align)
    {
        // Update page numbering for text field layouts
        int size;
        int firstFormat;
        TextLayout lastLayoutWithTP;

        if (textList == null)
           return false;

        size = textList.size();

        if (size == 0)
           return false;

        firstFormat = -1;
        lastLayoutWithTP = null;

        for (int i = 0; i < size; i++)
        {
            TextLayout layout = (TextLayout)textList.elementAt(i);

            if(layout.textProps != null)
            {
                if (layout.textProps.formatID != 0 && firstFormat == -1)
                {
                    firstFormat = i;
                }

                if (layout.textProps.formatID == 2)
                {
                   lastLayoutWithTP = layout;
                }

                if(layout.textProps.formatID == 5)
                {
                    layout.text += " (Continued)";
                }
            }
        } // first pass - update page numbering tag layouts

        if(firstFormat == -1)
           return false;

        for (int i = firstFormat; i < size; i++)
        {
            TextLayout layout = (TextLayout)textList.elementAt(i);
            if (layout.textProps != null && (layout.textProps.formatID == 3 || layout.textProps.formatID == 1))
            {
                formatLayout(layout, textList, align);
            }
        }

        if (lastLayoutWithTP != null)
        {
            double adjust;

            String tPages = totalPages();

            // A total of 0 means the count is not known yet; the layout's own page number format
            // is then used to show the current page.
            if(tPages.equals("0"))
            {
                tPages = dLayout.page.pageNumber(lastLayoutWithTP.textProps.formatDesc, null);
            }
            double tPagesTW = lastLayoutWithTP.textProps.textWidth(tPages, true);

            //it could be a new empty layout
            if(lastLayoutWithTP.textWidth != 0 && ! lastLayoutWithTP.text.equals(" "))
            {
               adjust = tPagesTW - lastLayoutWithTP.textWidth;
            }
            else
            {
               adjust = tPagesTW;
            }

            for (int i = 0; i < size; i++)
            {
                TextLayout layout = (TextLayout)textList.elementAt(i);

                if (layout.textProps != null && layout.textProps.formatID == 2)
                {
                    layout.text = tPages;
                    layout.textWidth = tPagesTW;
                }
                else if(layout.tabPos == lastLayoutWithTP.tabPos)
                {
                    layout.point.x -= adjust;
                }
            }
        } // second pass - update total pages layout

        return true;
    }

    /**
     * Replaces a field layout's text with its value (page number, total pages, bookmark page or
     * style text), then moves neighbours on the same line by the width change according to tab or
     * paragraph alignment. Tab leaders, layouts without a field and null values are left
     * untouched, and an unchanged width ends early.
     */
    private void formatLayout(TextLayout layout, Vector textList, boolean align)
    {
        int ind;
        int size = textList.size();

        if(layout == null || layout.tabLeader)
           return;

        if(layout.textProps == null || layout.textProps.formatID == 0)
           return;

        double oldWidth;
        double widthDiff;
        double tLength = 0;
        int alignType = -1;
        String pageStat = "";
        boolean paraAlignment = false;      // set if align within paragraph

        switch(layout.textProps.formatID)
        {
           case 1:
           {
               pageStat = dLayout.page.pageNumber(layout.textProps.formatDesc,layout.textProps.getNumberFormatStartAt());
               break;
           }

           case 2:
           {
              pageStat = dLayout.page.totalPages();
              break;
           }

           case 3:
           {
              pageStat = PageNumbering.getBookMarkPageNum(layout.textProps.bookMarkName, sectionPageNum);
              break;
           }

           case 4:
           {
              pageStat = PageNumbering.getStyleText(layout.textProps.styleRef, sectionPageNum);
              break;
           }

           default:
           {
              break;
           }
        }

        if(pageStat == null)
        {
            return;
        }

        oldWidth = layout.textWidth;
        layout.text = pageStat;
        layout.textWidth = layout.textProps.textWidth(pageStat, true);// textprop knows stem char state
        widthDiff = oldWidth - layout.textWidth;

        if(widthDiff == 0)
        {
           return;
        }

        ind = textList.indexOf(layout);

        // Tab alignment is looked up only for a field at a tab whose value has more than one
        // character.
        if(layout.tabPos >= 0 && pageStat.length() > 1)
        {
             alignType = layout.paragraph.tabAlignType(layout.tabPos, dLayout);
        }

        if(alignType == -1 && align)
        {
            // This field is at the beginning of the para, use Justification
           alignType = layout.paragraph.justifyMode();
           paraAlignment = true;
        }

        switch(alignType)
        {
             // Left alignment: layouts after the field on the same line, at the same tab unless
             // aligning by paragraph, move by x -= widthDiff, so a value wider by 100 pushes them
             // 100 to the right.
             case -1:          // Use stream Justification
             case 0:
             {
                // format layouts for the first textLayout format code
                for (int i = ind+1; i < size; i++)
                {
                    TextLayout tLayout = (TextLayout)textList.elementAt(i);
                    if((tLayout.point.y == layout.point.y) &&  (paraAlignment || ((!paraAlignment &&  tLayout.tabPos == layout.tabPos))))
                    {
                        tLayout.point.x -= widthDiff;
                    }
                }
                break;
            }
            // Centre (1) or right (2): layouts at or before the field move by tLength. At a tab,
            // tLength is the width of the value without its last character; by paragraph it is
            // minus the full or half width change, so a value wider by 100 moves earlier layouts
            // 100 or 50 left. The scan stops at the first page-number layout on the line that it
            // reaches.
            case 1:
            case 2:
            {
                pageStat = pageStat.substring(0, pageStat.length()-1);
                tLength = layout.textProps.textWidth(pageStat, true);
                if(paraAlignment)   // if justified within paragraph then recalculate the shift
                {   if(alignType == 2)
                        tLength = -widthDiff;
                    else tLength = -(widthDiff / 2);
                }

                for(int i = 0; i < textList.size(); i++)
                {
                   TextLayout tLayout = (TextLayout)textList.elementAt(i);

                   if((tLayout.point.y == layout.point.y) && (paraAlignment || ((!paraAlignment && tLayout.tabPos == layout.tabPos))))
                   {
                        if(tLayout.point.x <= layout.point.x)
                        {
                          // Update all layouts which precede page format tag layout
                          tLayout.point.x -= tLength;
                        }

                        // this might happen if the format tag is positioned
                        // before another one
                        if(tLayout.textProps != null && tLayout.textProps.formatID == 1)
                        {
                          break;
                        }
                    }
                }
                break;
            }
            default:
            {
                break;
            }
        }
    } // formatLayout

    /**
     * True when any layout at exactly y contains charCode; y is compared with exact double
     * equality.
     */
    public boolean charInThisLine(Vector txtList, double yIn, char charCode)
    { // Used for determining the existence of number sign in the text.

        boolean found = false;
        TextLayout tLayout = null;
        int size = 0;

        if (txtList != null)
        {
            size = txtList.size();
        }

        for (int i = 0; i < size; i++)
        {
            tLayout = (TextLayout)txtList.elementAt(i);

            if (tLayout.text != null && tLayout.point.y == yIn)
            {
                int ind = tLayout.text.indexOf(charCode,0);

                if (ind >= 0)
                    found = true;

                if (found)
                {
                   return found;
                }
            }
        }

        return found;
    }

    /**
     * Index of the first layout on the line named by pos: matching y for horizontal flow, x
     * otherwise; -1 when there is none.
     */
    public int firstLayoutAtY(Vector txtList, Coords pos, TextFlow txtFlow)
    {
        int size = 0;
        int firstInd = -1;
        TextLayout tLayout = null;

        if (txtList != null)
        {
            size = txtList.size();
        }

        for (int i = 0; i < size; i++)
        {
            tLayout = (TextLayout)txtList.elementAt(i);
            if(txtFlow.isHorizontal())
            {
                if (tLayout.point.y == pos.y)
                {
                    firstInd = i;
                }
            }
            else
            {
                 if (tLayout.point.x == pos.x)
                {
                    firstInd = i;
                }
            }

            if (firstInd  >= 0)
            {
                break;
            }
        }

        return firstInd;
    }


//This code is still experimental and needs to be refitted with the column balancing
    public void doColumnBalancing(DocLayout dLayout, int section)
    {
        // Stores balanced column heights as a PageContent entry keyed by contentID and sets
        // columnBalancingReplay so the layout replays with the new height. The first estimate is
        // made only when no content state exists yet for contentID and the section has more than
        // one line. Overflow past the last column refines the height from the current one and
        // overwrites the same entry.
        PageContent columnBalancingState = null;

        if (numColumns > 1 && sectionLineCount > 1  && dLayout.getContentState(contentID) == null)
        {
            double approxColHeight = calculateColumnHeight(dLayout);
            setColumnHeight(approxColHeight);

            columnBalancingState = new PageContent(contentID, dLayout.state, dLayout.pageContentTable.size(), dLayout.paragraph ,null, dLayout.currentLayoutBox());
            columnBalancingState.saveState(new Double(getColumnHeight()));
            dLayout.pageContentTable.put(new Integer(contentID),columnBalancingState);

            dLayout.columnBalancingReplay = true;
        }

        if(currentColumn > numColumns)
        {
            double height = calcOverflowHeight(dLayout);
            // Use the new height next time if flow into columns again.

            setColumnHeight(height);
            columnBalancingState = new PageContent(contentID, dLayout.state, dLayout.pageContentTable.size(), dLayout.paragraph ,null, dLayout.currentLayoutBox());
            columnBalancingState.saveState(new Double(getColumnHeight()));
            dLayout.pageContentTable.put(new Integer(contentID),columnBalancingState);

            dLayout.columnBalancingReplay = true;
        }
    }

    /**
     * Sum of textWidth over layouts sharing tl's line number and paragraph; the int total
     * truncates after each addition.
     */
    public static int lineWidth(Vector textList, TextLayout tl, TextFlow txtFlow)
    {
        TextLayout tLayout = null;
        int width = 0;
        int size = 0;

        if(textList != null)
           size = textList.size();

        for (int i = 0; i < size; i++)
        {
            tLayout = (TextLayout)textList.elementAt(i);

            if( tLayout.lineNo == tl.lineNo &&
                tLayout.paragraph.contentID == tl.paragraph.contentID)
            {
                width += tLayout.textWidth;
             }
         }

        return width;
    }

    public double lineWidth(Vector textList)
    {
        TextLayout tLayout = null;
        int size = 0;
        double totalWidth = 0;

        if(textList != null)
           size = textList.size();

        if(textList == null || size == 0)
        {
            return 0;
        }

        for (int i = 0; i < size; i++)
        {
            tLayout = (TextLayout)textList.elementAt(i);
            totalWidth += tLayout.width();
        }

        return totalWidth;
    }

    /**
     * Shifts layouts by (shiftX, shiftY). A currentY of 0 or more limits the shift to layouts at
     * exactly that y, and a negative value shifts all of them. Line top and bottom move only with
     * adjustTopBottom, and zero shifts return at once.
     */
    public void adjustText(Vector textList, double shiftX, double shiftY, double currentY, boolean adjustTopBottom)
    {
        if(shiftX == 0 && shiftY == 0)
        {
            return;
        }

        for(int i=0; i<textList.size(); i++)
        {
            boolean adjust = true;
            TextLayout textLayout = (TextLayout)textList.elementAt(i);
            if (currentY >= 0)
            {
                if (textLayout.point.y != currentY)
                {
                    adjust = false;
                }
            }

            if (adjust)
            {
                textLayout.point.x += shiftX;
                textLayout.point.y += shiftY;
                if (adjustTopBottom)
                {
                    textLayout.lineTop += shiftY;
                    textLayout.lineBottom += shiftY;
                }
            }
        }
    }

    /**
     * Like adjustText but matches on x, and it always moves line top and bottom with y.
     */
    public void adjustTextAtX(Vector textList, double shiftX, double shiftY, double currentX)
    {
        if(shiftX == 0 && shiftY == 0)
        {
            return;
        }

        for(int i=0; i<textList.size(); i++)
        {
            boolean adjust = true;

            TextLayout textLayout = (TextLayout)textList.elementAt(i);

            if (currentX >= 0)
            {
                if (textLayout.point.x != currentX)
                {
                    adjust = false;
                }
            }

            if (adjust)
            {
                textLayout.point.x += shiftX;
                textLayout.point.y += shiftY;
                textLayout.lineTop += shiftY;
                textLayout.lineBottom += shiftY;
            }
        }
    }

    /**
     * Example: a gutter of 360 at GUTTER_TOP returns 360 for GUTTER_TOP and 0 for GUTTER_LEFT; a
     * gutter of 0 or less returns 0.
     */
    public int pageGutter(int pos)
    {
        int value = 0;

        if(gutter > 0 && gutterPos == pos)
        {
           value = gutter;
        }

        return value;
    }

    /**
     * Counts one finished line for the paragraph, page, column, list, open box and drop cap. The
     * page body and section counts rise only outside boxes or for boxes that count lines in the
     * body, and equation boxes count nothing.
     */
    public void updateLineCounts(DocLayout layout)
    {
        LayoutBox lBox = layout.currentLayoutBox();
        ParagraphProperties dropCapPara = layout.dropCapPara;

        if (lBox != null && lBox.isEquationBox())
        {
             return;
        }

        layout.paragraph.lineCount++;

        if(lBox == null || ((lBox != null && lBox.countLinesInPageBody())))
        {
            pageBodyLineCount++;
            sectionLineCount++;
        }

        lineCount++;

        if(numColumns > 0)
        {
           columnLineCount++;
        }

        if(layout.paragraph.listInfo)
        {
           listLineCount++;
        }

        // need to check if the current box has been opened during layout...if it has then update that box
        if (lBox != null)
        {
            lBox.updateLineCount();
        }

        if (dropCapPara != null)
        {  // check to see if drop cap handler is active and update in this case the drawing size that provides for
            if (dropCapPara.dropCapHandler != null)
               dropCapPara.dropCapHandler.updateLineCount(layout);
        }
    }

    /**
     * Walks the page's layouts backwards past the last paragraph (or the open box) and returns the
     * earliest paragraph in an unbroken run of keep-with-next paragraphs before it. A table
     * between paragraphs, a section change or a paragraph without keep-with-next stops the walk.
     * Returns null inside a box with ignoreInsideBox, when the current paragraph already has more
     * than one line and is not moving, or when the run reaches the page's first paragraph on a
     * page without tables.
     */
    public ParagraphProperties findKeepNextPara(DocLayout dLayout, boolean moveCurentPara, boolean ignoreInsideBox)
    {
        // iterate backwards until a paragraph that does not have keep next set is found.
        int size = dLayout.textList.size();

        int contentID = -1;
       int boxID       = -1;

        ParagraphProperties para = null;
        ParagraphProperties paraKeep = null;

        LayoutBox boxInProgress = dLayout.currentLayoutBox();
        if(boxInProgress != null && ignoreInsideBox)
        {
            return null;
        }
        else if(boxInProgress != null)
        {
            boxID = boxInProgress.contentID();
        }

        if(dLayout.paragraph.lineCount > 1 && !moveCurentPara)
        {
            return null; // do not move to the next page if a paragraph carried over from the previous page.
        }

        ParagraphProperties firstParaOnPage = null;
        ParagraphProperties lastPara        = null;

        if (size > 0)
        {
            firstParaOnPage = ((TextLayout)dLayout.textList.elementAt(0)).paragraph;
            lastPara        = ((TextLayout)dLayout.textList.elementAt(size -1)).paragraph;
        }


        int i;

        if (lastPara != null)
        {
           contentID = lastPara.contentID;
        }

        if (boxID != -1)
        {
           contentID = boxID;
        }

        ParagraphProperties paraAhead = lastPara;
        ParagraphProperties paraBehind = null;

        for(i=size; i>0 ; i--)
        {
            TextLayout tLayout = (TextLayout)dLayout.textList.elementAt(i-1);
            para = tLayout.paragraph;

            paraBehind = para;

            if(dLayout.isTableBetweenPara(paraBehind, paraAhead))
            {
               break;
            }

            if(currentSection != para.sectionNum)
            {
                break;
            }

            if(para.contentID != contentID)
            {
                if(para.keepFollow)
                {
                     paraKeep = para;
                     paraAhead = paraKeep;
                }
                else
                {
                    break;
                }
            }
        }

        if(firstParaOnPage != null)
        {
            if(paraKeep != null && dLayout.tableList.size() == 0)
            {
                if(firstParaOnPage.contentID == paraKeep.contentID)
                {
                    paraKeep = null;
                }
            }
        }
        return paraKeep;
    }

    /**
     * Appends every element of fromList to toList and returns the number copied; a null fromList
     * copies nothing and returns 0.
     */
    public static int copyList(Vector fromList, Vector toList)
    {
        int i = 0;
        int size = 0;

        if(fromList != null)
        {
          size = fromList.size();
        }

        for(i= 0; i<size; i++)
        {
          Object copyElement = fromList.elementAt(i);
          toList.addElement(copyElement);
        }

        return i;
    }

    public static int copyList(ArrayList fromList, ArrayList toList)
    {
        int i = 0;
        int size = 0;

        if(fromList != null)
        {
          size = fromList.size();
        }

        for(i= 0; i<size; i++)
        {
          Object copyElement = fromList.get(i);
          toList.add(copyElement);
        }

        return i;
    }

    /**
     * Appends every element of appendFrom to appendTo, with no null check and no count.
     */
    public void appendList(Vector appendFrom, Vector appendTo)
    {
        for(int i=0; i<appendFrom.size(); i++)
        {
           Object appendElement = appendFrom.elementAt(i);
           appendTo.add(appendElement);
        }
    }

    /**
     * True when at least one layout at exactly y has text made only of spaces, control characters
     * or ideographic spaces, and no layout there has any other character. Emitted layouts are
     * skipped when yAtPrevLineBase is set, and null or empty texts are ignored, so a line with no
     * text gives false.
     */
    public boolean lineHasOnlyNonPrintableChar(Vector layoutList, DocLayout dLayout, double y, boolean yAtPrevLineBase)
    {
        int i;
        int txtIndex;
        String txt;
        char ch;
        boolean textOnLine = false;
        boolean hasSpaceChar = false;

        for(i=0; i<layoutList.size(); i++)
        {
            TextLayout layout = (TextLayout)layoutList.elementAt(i);

            if(y != layout.point.y)
            {
              continue;
            }

            if(yAtPrevLineBase && layout.emitted)
            {
              continue;
            }

            if((txt = layout.text) == null)
            {
                continue;
            }

            if((txtIndex = txt.length()) <= 0)
            {
                continue;
            }

            while(txtIndex-- > 0)
            {
               ch = txt.charAt(txtIndex);
               if(ch != '\u3000' && ch > ' ')
               {
                   textOnLine = true;
                  break;
               }
            }

            if(txtIndex < 0)
            {
               hasSpaceChar = true;
            }

        }

       return (hasSpaceChar && !textOnLine);
    }

    /**
     * Last layout of the list, or null when the list is null or empty, or when that layout was
     * already emitted.
     */
    public TextLayout lastLayoutOfLine(Vector layoutList)
    {
        int size = 0;
        TextLayout layout = null;

        if(layoutList != null)
        {
           size = layoutList.size();
        }

        if(size == 0)
        {
            return null;
        }

        layout = (TextLayout)layoutList.lastElement();

        if(layout == null)
        {
            return null;
        }

        if(layout.emitted)
        {
          layout = null;
        }

        return layout;
    }

    /**
     * Returns the baseline offset of a line snapped to the document line grid, or advanceHeight
     * unchanged when the grid does not apply. The snapped height is (int)(height / pitch) + 1
     * pitches, so 300 at pitch 360 gives 360 and exactly 720 gives 1080. An at-least height above
     * that, or a multiple factor (paragraph height / 240) above the line count, raises it, and
     * empty paragraphs use one pitch. The grid height and baseline are also stored on dLayout.
     */
    public float gridLinePitch(float advanceHeight, float maxLineAscender, float maxLineDescender, float maxLineGap, boolean emptyPara, boolean highBox, String fontName)
    {
        float val = advanceHeight;

        LayoutBox lBox = null;
        TextFlow textFlow = TextFlow.HOR_LTR;

        if(dLayout == null)
        {
           return val;
        }

        lBox = dLayout.currentLayoutBox();

        if(lBox != null)
        {
            textFlow = lBox.getTextFlow();
        }

        if((lBox != null) && lBox.isEquationBox())
        {
            EquationProperties eqProps = lBox.equationRef();

            if(!eqProps.ignoreDocumentGrid()) // if equations do not ignore the document grid then return val
            {
                return val;
            }
        }

        if(!useLineGrid(lBox, dLayout.paragraph))
        {
           return val;
        }

        // Vertical flow counts the gap twice and, for Asian fonts without a tall image, adds 10
        // percent, with one specific font name reverting to the single-gap height; horizontal flow
        // uses one gap, and a tall image or box uses only the ascender.
        float tt = maxLineAscender + maxLineDescender + (maxLineGap*2);

   		if(getTextFlow().isVertical() || dLayout.currentTextFlow(false).isVertical())
   		{
            tt = maxLineAscender + maxLineDescender + (maxLineGap*2);
            if(dLayout.asianFont && !dLayout.highImage)
            {
                 tt = (float)(tt * 1.1);

                if(fontName != null && fontName.equalsIgnoreCase("Gulim"))
                {
                      tt = maxLineAscender + maxLineDescender + maxLineGap;
                 }
            }
   		}
   		else
   		{
            tt = maxLineAscender + maxLineDescender + maxLineGap;
        }

        if(dLayout.highImage || highBox)
        {
           tt = maxLineAscender;
        }

        if(dLayout.paragraph.snapToGrid || dLayout.asianFont)
        {
            switch (grid)
            {
                case PageLayout.GRID_LINE_ONLY:
                case PageLayout.GRID_LINE_CHAR:
                {
                    if (linePitch > 0)
                    {
                        int lines = (int)(tt / linePitch) + 1;
                        val = linePitch * (float) lines;

                        if(!dLayout.highImage)
                        {
                            if (dLayout.paragraph.lineSpacingType() == 2 && dLayout.paragraph.height > val)
                            {
                                val = dLayout.paragraph.height;
                            }
                            else if(dLayout.paragraph.lineSpacingType() == 1)
                            {
                                float factor = (float)(dLayout.paragraph.height/240.0);
                                if (factor > (float)lines)
                                {
                                    val = linePitch*factor;
                                }
                            }
                        }

                        if(emptyPara)
                        {
                             val = linePitch ;
                        }
                    }

                    float baseline = 0;
                    double lastLineTop = CurrentY;
                    // After the first line, and when this column or section already has lines, the
                    // baseline is measured from the previous line's bottom: the previous
                    // paragraph's last line for a new paragraph, otherwise this paragraph's last
                    // line.
                    if(lineCount != 0 && (columnLineCount != 0 || numColumns <= 0 || prevSectionLastLineAdjust != 0))
                    {
                        float lastGridLineHt = 0f;
                        float lastmaxLineAscender = 0;
                        float lastmaxLineDescender = 0;
                        float lastLineAdjust = 0;

                        if (dLayout.paragraph.lineCount == 0 && dLayout.prevParagraph != null && dLayout.prevParagraph.lastLineMetrics != null)
                        {
                            lastGridLineHt = dLayout.prevParagraph.lastLineMetrics.gridLineHeight;

                            lastmaxLineAscender = dLayout.prevParagraph.lastLineMetrics.maxLineAscender;
                            lastmaxLineDescender = dLayout.prevParagraph.lastLineMetrics.maxLineDescender;

                            lastLineTop = dLayout.prevParagraph.lastLineMetrics.getLineBottom();
                            lastLineAdjust = Math.abs(dLayout.prevParagraph.lastLineMetrics.getLineBottom() - dLayout.prevParagraph.lastLineMetrics.getBaselinePos());
                            // vertical text needs a different adjustment
                            if(textFlow.isVertical())
                            {
                                lastLineAdjust = lastGridLineHt/2 - (lastmaxLineAscender-lastmaxLineDescender)/2 ;
                            }

                            baseline = lastLineAdjust;
                            baseline += getGridTopToBaseDist(val, maxLineAscender, maxLineDescender, dLayout.highImage, lastLineTop);
                        }
                        else if((dLayout.paragraph.lineCount == 0 && dLayout.prevParagraph == null) || (dLayout.paragraph.lastLineMetrics == null))
                        {
                            baseline = getGridTopToBaseDist(val, maxLineAscender, maxLineDescender, false, lastLineTop);
                        }
                        else
                        {
                            lastGridLineHt = dLayout.paragraph.lastLineMetrics.gridLineHeight;
                            lastmaxLineAscender = dLayout.paragraph.lastLineMetrics.maxLineAscender;
                            lastmaxLineDescender = dLayout.paragraph.lastLineMetrics.maxLineDescender;

                            lastLineTop = dLayout.paragraph.lastLineMetrics.getLineBottom();
                            lastLineAdjust = Math.abs(dLayout.paragraph.lastLineMetrics.getLineBottom() - dLayout.paragraph.lastLineMetrics.getBaselinePos());
                            if(textFlow.isVertical())
                            {
                                lastLineAdjust = lastGridLineHt/2 - (lastmaxLineAscender-lastmaxLineDescender)/2 ;
                            }

                            baseline = lastLineAdjust;
                            baseline += getGridTopToBaseDist(val, maxLineAscender, maxLineDescender, dLayout.highImage, lastLineTop);// the previous line will take care of adjusting
                        }
                    }
                    else
                    {
                        baseline = getGridTopToBaseDist(val, maxLineAscender, maxLineDescender, dLayout.highImage, lastLineTop);// the previous line will take care of adjusting
                    }
                    dLayout.gridLineHeight = val;
                    dLayout.gridLineBaselineY = baseline;

                    dLayout.setGridLineTopToBaseLineDist(getGridTopToBaseDist(val, maxLineAscender, maxLineDescender, dLayout.highImage, lastLineTop));
                    dLayout.setTopToBaseLineDistance(getGridTopToBaseDist(val, maxLineAscender, maxLineDescender, dLayout.highImage, lastLineTop));

                    val = baseline;
                    break;
                }

                case PageLayout.GRID_CHAR_GRID:   break;
            }
        }
        return val;
    }

    /**
     * Centres text in the grid cell: half the cell plus half of ascender minus descender, so cell
     * 360, ascender 200 and descender 40 give 260. With a tall image, a result smaller than the
     * ascender moves the baseline to a descender above the cell bottom: ascender 400 and descender
     * 40 give 320 instead of 360.
     */
    public static float getGridTopToBaseDist(float gridHt, float asc, float desc,boolean highImage, double prevLineBottom)
    {
        float dist;

        if(!highImage)  // if an image has not been present at any point of time on the previous line.
        {
           return (gridHt/2 + (asc-desc)/2 );
        }
        else // image is part of this line or previous line
        {
            dist = (gridHt/2 + (asc-desc)/2 );
            if((prevLineBottom+dist - asc) < prevLineBottom)
            {
                 dist = gridHt - desc;
            }

            return dist;
        }
    }

    /**
     * The line grid applies only for GRID_LINE_ONLY or GRID_LINE_CHAR with dLayout set. It is off
     * inside a two-lines box holding text, a chart item, certain phonetic equations or a story,
     * and for a paragraph without snap to grid, at-least spacing with no height or multiple, or
     * exact spacing (type 3). Any other box decides for itself.
     */
    boolean useLineGrid(LayoutBox lBox, ParagraphProperties paragraph)
    {
        if(dLayout != null && (grid == PageLayout.GRID_LINE_ONLY || grid == PageLayout.GRID_LINE_CHAR))
        {
            if(lBox != null && lBox.isTwoLinesBox())
            {
               if(lBox.linesOfText() > 0)
               {
                   return false; // do not set line grid inside the two lines areas
               }
            }

            if(lBox != null && lBox.isChartItem())
            {
                 return false;
            }

            if(lBox != null && lBox.isEquationBox())
            {
               EquationProperties eqProps = lBox.equationRef();

               if(!eqProps.activeItemStack.empty())
               {
                   EquationItemProperties eitem = eqProps.activeItemStack.elementAt(0);

                   if(eitem.isEqPhonetic())
                   {   if(eitem.equationList == null || eitem.equationList.size() != 1)
                           return false;// do not use line grid for phonetic equations with more than one item.
                       if(!eqProps.ignoreDocumentGrid())
                           return false;
                   }
               }
            }

           if(paragraph != null && !paragraph.snapToGrid)
           {
              return false;
           }

           if(dLayout.currentActiveStory() != null)
           {
              return false;
           }

           if(paragraph != null && (paragraph.spacingAtLeast && paragraph.height == 0 && paragraph.multiLineSpace <= 0))
           {
              return false;
           }

           if(paragraph != null && paragraph.lineSpacingType() == 3)
           {
              return false;
           }

           if(lBox != null)
           {
              return lBox.useDocumentLineGrid(dLayout);
           }

           return true;
        }

        return false;
    }

    /**
     * The character grid is off for bullets and inside stories, any box decides for itself, and
     * without dLayout it is never used.
     */
    boolean useCharacterGrid(LayoutBox lBox, ParagraphProperties paragraph, TextProperties textProps)
    {
        if(dLayout != null) 
        {
            if(textProps != null && textProps.isBullet)
            {
                return false;
            }
            
           if(dLayout.currentActiveStory() != null)
           {
              return false;
           }

           if(lBox != null)
           {
              return lBox.useDocumentCharacterGrid(dLayout);
           }

           return true;
        }

        return false;
    }

   /**
    * Takes Height and Width from the current parsed size, swapping them for top-to-bottom,
    * right-to-left flow. A second swap applies when the orientation requested in DOSettings
    * disagrees with the shape, and the chosen orientation is recorded in userDefinedOrientation.
    */
   public void setPageSize()
   {
       Height = getParsedPageHeight();
       Width = getParsedPageWidth();
       // Height and width are swapped for top to bottom, right to left line flow.
       if(getTextFlow().isTxtFlowTopToBot(false) && getTextFlow().isLineFlowRightToLeft())
       {
           Height = getParsedPageWidth();
           Width = getParsedPageHeight();
          
       }

       if(DOSettings.pageOrientation == 2 && Width > Height) // The Width is greater than Height but portrait orientation is requested
       {
           int temp = Width;
           Width = Height;
           Height = temp;
           DOSettings.userDefinedOrientation = 2;
       }
       else if(DOSettings.pageOrientation == 3 && Width < Height) // The Height is greater than Width but landscape orientation is requested
       {
           int temp = Width;
           Width = Height;
           Height = temp;
           DOSettings.userDefinedOrientation = 3;
       }
   }
   public void setHFSpace()
   {
       if(getSecHeaderSpaceAbove() != -1)
       {
           headerSpaceAbove = getSecHeaderSpaceAbove();
       }
       if(getSecFooterSpaceBelow() != -1)
       {
           footerSpaceBelow = getSecFooterSpaceBelow();
       }
   }

   public int setLeftMargin(int leftMargin)
   {
       this.leftMargin = leftMargin;
       return this.leftMargin;
   }

   /**
    * Left margin as layout sees it: the right margin on even pages with mirrored margins or in
    * right-to-left sections, the current top margin (bottom on mirrored even pages) for
    * top-to-bottom, right-to-left flow, and the header/footer left margin inside a story when set.
    * Later checks override earlier ones.
    */
   public int getLeftMargin(TextFlow textFlow)
   {
       int lMargin = leftMargin;
       StoryProperties story = null;

       if(dLayout != null)
       {
          LayoutBox lBox = dLayout.currentLayoutBox();

          if(lBox != null && (lBox instanceof StoryBox))
          {
              story = ((StoryBox)lBox).storyBox;
          }
       }

       if(dLayout != null && dLayout.mirrorMargins && (((pageCount+1) % 2) == 0))
       {
           lMargin = rightMargin; // Mirror margins
       }
       if(isSectionRtl())
       {
           lMargin = rightMargin; // Right to Left
       }
       if(textFlow.isTxtFlowTopToBot(false) && textFlow.isLineFlowRightToLeft())
       {
            lMargin = currentPgWideSectProps.topMargin;
            if(dLayout != null && dLayout.mirrorMargins && (((pageCount+1) % 2) == 0))
            {
                lMargin = currentPgWideSectProps.bottomMargin; // Mirror margins
            }
       }
       if(story != null)
       {
           int hfMargin = getHFLeftMargin();

           if(hfMargin >= 0)
           {
               lMargin = hfMargin;
           }
       }

       return lMargin;
   }

   public int getLeftMargin()
   {
       return leftMargin;
   }

   public int getTopMargin()
   {
        return currentPgWideSectProps.topMargin;
   }

   public int getBottomMargin()
   {
        return currentPgWideSectProps.bottomMargin;
   }

   public int setRightMargin(int rightMargin)
   {
       this.rightMargin = rightMargin;
       return rightMargin;
   }

   /**
    * Mirror of getLeftMargin: the left margin on mirrored even pages or right-to-left sections,
    * the bottom margin (top on mirrored even pages) for vertical right-to-left flow, and the
    * header/footer right margin inside a story when set.
    */
   public int getRightMargin(TextFlow textFlow)
   {
       int rMargin = rightMargin;

       StoryProperties story = null;

       if(dLayout != null)
       {
          LayoutBox lBox = dLayout.currentLayoutBox();

          if(lBox != null && (lBox instanceof StoryBox))
          {
              story = ((StoryBox)lBox).storyBox;
          }
       }

       if(dLayout != null && dLayout.mirrorMargins && (((pageCount+1) % 2) == 0))
       {
           rMargin = leftMargin; // Mirror margins
       }
       if(isSectionRtl())
       {
           rMargin = leftMargin; // Right to Left
       }
       if(textFlow.isTxtFlowTopToBot(false) && textFlow.isLineFlowRightToLeft())
       {
            rMargin = currentPgWideSectProps.bottomMargin;
            if(dLayout != null && dLayout.mirrorMargins && (((pageCount+1) % 2) == 0))
            {
                rMargin = currentPgWideSectProps.topMargin; // Mirror margins
            }
       }

       if(story != null)
       {
           int hfMargin = getHFRightMargin();

           if(hfMargin >= 0)
           {
               rMargin = hfMargin;
           }
       }

       return rMargin;
   }

   /**
    * Staged only: the value reaches getTopMargin after the next setCurrentPgWideSectProps.
    */
   public int setTopMargin(int topMargin)
   {
       nextPgWideSectProps.topMargin = topMargin;

       return topMargin;
   }

   /**
    * Sets both the current and staged top and bottom margins at once and moves the pen, column top
    * and save y to match.
    */
   public void setMargins()
   {
        currentPgWideSectProps.topMargin = 1440;
        currentPgWideSectProps.bottomMargin = 1440;
        nextPgWideSectProps.topMargin = 1440;
        nextPgWideSectProps.bottomMargin = 1440;
        CurrentY = 1440;
        columnTopY = 1440;
        saveY = 1440;
   }

   /**
    * Top margin as layout sees it. Printing two pages on one sheet uses the bottom margin on odd
    * pages, and top-to-bottom, right-to-left flow returns the raw right margin directly. Inside a
    * story the header/footer top margin applies when set, and a header top margin within the
    * header space can also replace it for stories. The absolute value is returned, so a negative
    * stored margin acts as positive.
    */
   public int getTopMargin(TextFlow textFlow)
   {
       int tMargin = currentPgWideSectProps.topMargin;

       if(dLayout != null && dLayout.getPrintTwoOnOnePage() && ((pageCount+1) % 2 != 0))
       {
           tMargin = currentPgWideSectProps.bottomMargin; // last bottom margin
       }

        LayoutBox lBox = null;

        if(dLayout != null)
       {
          lBox = dLayout.currentLayoutBox();
       }

        if(textFlow.isTxtFlowTopToBot(false) && textFlow.isLineFlowRightToLeft())
        {
            return rightMargin;
        }
       // special case for header footers
       if((lBox != null) && (lBox instanceof StoryBox))
       {
           // This check for space above does not apply if the headerfooter margins are defined.
           int hfMargin = getHFTopMargin();

            if(hfMargin >= 0) // -1 says that, out-side margin here is not defined
            {
               tMargin = hfMargin;
            }
       }

       // Special code for title page top margin
       if((hfTopMargin <= headerSpaceAbove) && (currentPgWideSectProps.topMargin != currentPgWideSectProps.bottomMargin) )
       {  // check to see if the top distance of the header is smaller than the offset from top, gives distance within the header area
           // if there is margin specified, we use it.
            if((headerSpaceAbove < currentPgWideSectProps.topMargin) && (hfTopMargin <= headerSpaceAbove) && hfRightMargin == -1 && hfLeftMargin == -1 && leftMargin == hfTopMargin)
            {   if(lBox != null && (lBox instanceof StoryBox))
                {
                   tMargin = hfTopMargin;
                }
            }
       }

        return Math.abs(tMargin);
    }

   /**
    * Staged only: the value reaches getBottomMargin after the next setCurrentPgWideSectProps.
    */
   public int setBottomMargin(int bottomMargin)
   {
       nextPgWideSectProps.bottomMargin = bottomMargin;

       return bottomMargin;
   }

   public int getBottomMargin(TextFlow textFlow)
   {
       int bMargin = currentPgWideSectProps.bottomMargin;

       if(dLayout != null && dLayout.getPrintTwoOnOnePage() && ((pageCount+1) % 2 != 0))
       {
           bMargin = currentPgWideSectProps.topMargin; // last bottom margin
       }

       LayoutBox lBox = null;

       if(dLayout != null)
       {
          lBox = dLayout.currentLayoutBox();
       }

        if(textFlow.isTxtFlowTopToBot(false) && textFlow.isLineFlowRightToLeft())
        {
            return leftMargin;
        }
       // special case for header footers
       if((lBox != null) && (lBox instanceof StoryBox))
       {
           int hfMargin = getHFBottomMargin();

            if(hfMargin >= 0)
            {
                 bMargin = hfMargin;
            }
       }

        return Math.abs(bMargin);
   }
   public int getHFLeftMargin()
   {
       return hfLeftMargin;
   }

   public void setHFLeftMargin(int margin)
   {
       hfLeftMargin = margin;
   }

   public int getHFRightMargin()
   {
       return hfRightMargin;
   }

   public void setHFRightMargin(int margin)
   {
       hfRightMargin = margin;
   }

   public int getHFTopMargin()
   {
       return hfTopMargin;
   }

   public void setHFTopMargin(int margin)
   {
       hfTopMargin = margin;
   }

   public int getHFBottomMargin()
   {
       return hfBottomMargin;
   }



   /**
    * Takes effect at once, unlike the staged page-wide setters; -1 means unset.
    */
   public void setHFbottomMargin(int margin)
   {
       hfBottomMargin = margin;
   }

   /**
    * True when the text up to the layout's last space ends within the hyphenation zone before
    * maxX. The zone is hyphenZone minus the indent in use (the first-line indent before any line
    * is done), floored at 0. Example: zone 360, indent 0 and maxX 10000 count text ending at 9700
    * as inside. Text without a space measures an empty string, so only the layout's x is tested.
    */
   public boolean isInsideHyphenZone(TextLayout tLayout, double maxX)
    {
        if(tLayout.textProps != null)
        {
            String substr = "";
            int lastSpace = tLayout.text.lastIndexOf(' ');

            double lIndent = tLayout.paragraph.getLeftIndent();

            if(tLayout.paragraph.lineCount <= 0)
            {
              lIndent = tLayout.paragraph.firstLineIndent(true);
            }

            double zone = hyphenZone - lIndent;

            if(zone < 0)
            {
               zone = 0;
            }

            if(lastSpace >= 0)
            {
                substr = tLayout.text.substring(0, lastSpace);
            }

            double txtWidth = tLayout.textProps.textWidth(substr, false);

            if(tLayout.point.x + txtWidth >= maxX-zone)
            {
                return true;
            }
        }

        return false;
    }

   /**
    * Groups layouts into lines by exact y, keeping each line's total width and tallest
    * topBottomHt. A single line returns its own width and height, and an empty list returns (-1,
    * -1).
    */
   Coords layoutsWidthHeight(Vector textList)
   {
       int nLines = 0;
       int size = 0;
       double lastY = -1.0;
       double width = -1.0;
       double height = -1.0;
       Coords maxima = new Coords(-1.0,-1.0);

       if (textList != null)
       {
          size = textList.size();
       }

       for (int i = 0; i < size; i++)
       {
          TextLayout tLayout = (TextLayout)textList.elementAt(i);

          if (tLayout.point.y != lastY)
          {
             nLines++;
             maxima.x = Math.max(width, maxima.x);
             maxima.y += height;
             width = 0.0;
             height = 0.0;
             lastY = tLayout.point.y;
          }

          width += tLayout.width();

          height = Math.max(tLayout.topBottomHt, height);
       }

       if(nLines == 1)
       {
          maxima.x = width;
          maxima.y = height;
       }

       return maxima;
   }

   public int getPageBodyLineCount()
   {
         return pageBodyLineCount;
   }

   public void setPageBodyLineCount(int savePageBodyLineCount)
   {
         pageBodyLineCount  = savePageBodyLineCount;
   }

   /**
    * Copies the given properties into the current set, then recomputes the page size and
    * header/footer space and resets the column height to the new Height. drawPageEnd passes
    * nextPgWideSectProps here.
    */
   void setCurrentPgWideSectProps (PageWideSectionProperties props)
   {
        currentPgWideSectProps.topMargin    = props.topMargin;
        currentPgWideSectProps.bottomMargin = props.bottomMargin;
        currentPgWideSectProps.parsedHFSpaceAbove  = props.parsedHFSpaceAbove;
        currentPgWideSectProps.parsedHFSpaceBelow  = props.parsedHFSpaceBelow;
        currentPgWideSectProps.parsedPageWidth  = props.parsedPageWidth;
        currentPgWideSectProps.parsedPageHeight = props.parsedPageHeight;
        currentPgWideSectProps.sectionFirstPageNum = props.sectionFirstPageNum;
        currentPgWideSectProps.sectionPgNumStartAt = props.sectionPgNumStartAt;
        currentPgWideSectProps.sectionPgNumFmt = props.sectionPgNumFmt;
        setPageSize();
        setHFSpace();
        setColumnHeight(Height);
   }

   public PageWideSectionProperties getCurrentPgWideSectProps()
   {
       return currentPgWideSectProps;
   }

    public Coords getSavePoint()
    {
        Coords point = new Coords(saveX,saveY);

      return point;
    }

    public void setNewSavePoint(Coords point)
    {
       setSavePoint(point);
    }

    public int getWidth()
    { return Width; }

    public int getHeight()
    { return Height; }

    public String getPaperSizeName()
    { return paperSizeName; }

    /**
     * pageCount is zero-based, so pageCount 1 is page 2, which counts as even.
     */
    public boolean evenPage()
    {
        if (((pageCount + 1) % 2) == 0)
        {
            return true;
        }

        return false;
    }

    public int getRightMargin()
    { return rightMargin; }

    public void setTextFlow(int tf)
    {
        textFlow = tf;
    }

    /**
     * Keeps only horizontal versus vertical; getTextFlow later returns HOR_LTR or TB_RTL.
     */
    public void setTextFlow(TextFlow tf)
    {
       if(tf.isVertical())
       {
            textFlow = 1;
       }
       else
       {
            textFlow = 0;
       }
    }

   public TextFlow getTextFlow()
    {
        if(textFlow > 0)
        {
            return TextFlow.TB_RTL;
        }
        else
        {
              return TextFlow.HOR_LTR;
      }
    }

   /**
    * Right-to-left paragraphs get the right-to-left form of the page's flow.
    */
   public TextFlow getTextFlow(ParagraphProperties para)
    {
        if(para.isRtl())
        {
          if(textFlow > 0)
          {
              return TextFlow.TB_RTL_RTL;
          }
          else
          {
            return TextFlow.HOR_RTL;
        }
      }

        return getTextFlow();
    }

    public boolean isHorizontal()
    { return getTextFlow().isHorizontal(); }

    public boolean isVertical()
    { return getTextFlow().isVertical(); }

    public int getPageCount()
    { return pageCount; }

    public int getTotalSections()
    { return totalSections; }

    public int getCurrentSection()
    { return currentSection; }

    public String getPageName()
    { return pageName; }

    public boolean getDocumentEnd()
    { return documentEnd; }

    /**
     * Example: width 12240 with 1440 on each side gives 9360.
     */
    public int getPrintablePageWidth()
    {
        return (Width - (getLeftMargin(getTextFlow()) + getRightMargin(getTextFlow())));
    }

    public int getPrintablePageHeight()
    {
        return (Height - (getTopMargin(getTextFlow()) + getBottomMargin(getTextFlow())));
    }


   /**
    * Same copy as the overload, always from nextPgWideSectProps.
    */
   public void setCurrentPgWideSectProps ()
   {
        currentPgWideSectProps.topMargin    = nextPgWideSectProps.topMargin;
        currentPgWideSectProps.bottomMargin = nextPgWideSectProps.bottomMargin;
        currentPgWideSectProps.parsedHFSpaceAbove  = nextPgWideSectProps.parsedHFSpaceAbove;
        currentPgWideSectProps.parsedHFSpaceBelow  = nextPgWideSectProps.parsedHFSpaceBelow;
        currentPgWideSectProps.parsedPageWidth  = nextPgWideSectProps.parsedPageWidth;
        currentPgWideSectProps.parsedPageHeight = nextPgWideSectProps.parsedPageHeight;
        currentPgWideSectProps.sectionFirstPageNum = nextPgWideSectProps.sectionFirstPageNum;
        currentPgWideSectProps.sectionPgNumStartAt = nextPgWideSectProps.sectionPgNumStartAt;
        currentPgWideSectProps.sectionPgNumFmt = nextPgWideSectProps.sectionPgNumFmt;
        setPageSize();
        setHFSpace();
        setColumnHeight(Height);
   }

   public PageWideSectionProperties getNextPgWideSectProps()
   {
       return nextPgWideSectProps;
   }

    public int getParsedPageWidth()
    {
        return this.currentPgWideSectProps.parsedPageWidth;
    }

    public void setParsedPageWidth(int parsedPageWidth)
    {
        this.nextPgWideSectProps.parsedPageWidth = parsedPageWidth;
    }

    public int getParsedPageHeight()
    {
        return this.currentPgWideSectProps.parsedPageHeight;
    }

    public void setParsedPageHeight(int parsedPageHeight)
    {
        this.nextPgWideSectProps.parsedPageHeight = parsedPageHeight;
    }

    public int getSecHeaderSpaceAbove()
    {
        return currentPgWideSectProps.parsedHFSpaceAbove;
    }

    public void setSecHeaderSpaceAbove(int parsedHFSpaceAbove)
    {
        nextPgWideSectProps.parsedHFSpaceAbove = parsedHFSpaceAbove;
    }

    public int getSecFooterSpaceBelow()
    {
        return currentPgWideSectProps.parsedHFSpaceBelow;
    }

    public void setSecFooterSpaceBelow(int parsedHFSpaceBelow)
    {
        nextPgWideSectProps.parsedHFSpaceBelow = parsedHFSpaceBelow;
    }

    public void setSectionPgNumStartAt(int pgNum)
    {
        nextPgWideSectProps.sectionPgNumStartAt = pgNum;
    }

    public void setSectionPgNumFmt(STNumberFormat fmt)
    {
        nextPgWideSectProps.sectionPgNumFmt = fmt;
    }

    int getSectionPgNumStartAt()
    {
        return currentPgWideSectProps.sectionPgNumStartAt;
    }

    /**
     * Written to both sets so the value survives the next page-wide copy.
     */
    void setSectionFirstPageNum(int pgNum)
    {
        currentPgWideSectProps.sectionFirstPageNum = pgNum;
        nextPgWideSectProps.sectionFirstPageNum = pgNum;
    }

    int getSectionFirstPageNum()
    {
        return currentPgWideSectProps.sectionFirstPageNum;
    }

    public ParagraphProperties getLastPara() { return lastPara; }

    /**
     * Keeps a copy of the paragraph with the highest contentID seen, replacing it with a lower id
     * only when forceReplace is set; null clears it. Example: with 10 stored, passing 8 keeps 10
     * and passing 12 stores a copy of 12.
     */
    public void setLastPara(ParagraphProperties lPara, boolean forceReplace)
    {
        if(lastPara == null)
        {
            if(lPara != null)
            {
                lastPara = lPara.copy();
            }
        }
        else if(lPara != null && (lPara.contentID > lastPara.contentID || forceReplace))
        {
            lastPara = lPara.copy();
        }
        if(lPara == null)
            lastPara = null;
    }

    public void setSectionLineCount(int count) { sectionLineCount = 0; }
    public int getSectionLineCount() { return sectionLineCount; }

    /**
     * Searches from the end for an emitted layout. With none, the first layout of the list comes
     * back, since it was examined last, or null for an empty list.
     */
    public TextLayout lastEmittedLayout(Vector layoutList)
    {
        int size = 0;
        TextLayout layout = null;

        if (layoutList != null)
        {
           size = layoutList.size();
        }
        //starts at the back of the list
        for (int i = size-1; i >= 0; i--)
        {
           layout = (TextLayout)layoutList.elementAt(i);
           if(layout.emitted)
           {
              return layout;
           }
        }
        return layout;
    }


    /**
     * True when the rectangle lies wholly outside the current text area on one side; table cells
     * never count. The edges are ordered so left <= right and top <= bottom, which covers
     * right-to-left edges. Stories use their own top and bottom when ApplicationInfo.version is
     * above 2013, and a top equal to the bottom edge already counts as outside.
     */
    public boolean isRectBeyondCurrentMargins(double left, double top, double right, double bottom, DocLayout dl)
    {
        double tmp;
        if (dl.currentLayoutBox() instanceof TableCellBox)
        {
            return false;
        }

        double botMargin = currentBottomMargin(dl);
        double topMargin = currentTopMargin(dl);
        double leftMargin = currentLeftMargin(dl);
        double rightMargin = currentRightMargin(dl);
        if (dl.currentLayoutBox() != null)
        {
            if (dl.currentLayoutBox().isStoryBox() && ApplicationInfo.version > 2013)
            {
                StoryBox story = (StoryBox)dl.currentLayoutBox();
                botMargin = story.bottomMargin();
                topMargin = story.topMargin();
            }
        }

        tmp = leftMargin;
        if (leftMargin > rightMargin)
        {
            leftMargin = rightMargin;
            rightMargin = tmp;
        }

        tmp = topMargin;
        if( topMargin > botMargin)
        {
            topMargin = botMargin;
            botMargin = tmp;
        }

        if (top >= botMargin)
        {
            return true;
        }

        if ( left > rightMargin)
        {
            return true;
        }

        if (bottom < topMargin)
        {
            return true;
        }

        if (right < leftMargin)
        {
            return true;
        }
        return false;
    }

    /**
     * Index of the first unemitted layout at exactly y, or -1.
     */
    public int firstNonEmittedLayoutAtY(Vector txtList, double y)
    {
        int size = 0;
        int firstInd = -1;
        TextLayout tLayout = null;

        if (txtList != null)
        {
            size = txtList.size();
        }

        for (int i = 0; i < size; i++)
        {
            tLayout = (TextLayout)txtList.elementAt(i);

            if (tLayout.point.y == y && !tLayout.emitted)
            {
                firstInd = i;
            }

            if (firstInd  >= 0)
            {
                break;
            }
        }

        return firstInd;
    }

    /**
     * Number of layouts not yet emitted; a null list gives 0.
     */
    public int nonEmittedLayoutsCount(Vector txtList)
    {
        int size = 0;
        int count = 0;
        TextLayout tLayout = null;

        if (txtList != null)
        {
            size = txtList.size();
        }

        for (int i = 0; i < size; i++)
        {
            tLayout = (TextLayout)txtList.elementAt(i);

            if (!tLayout.emitted)
            {
                count++;
            }
        }

        return count;
    }

    /**
     * Draws black separator lines of width 5 between columns from pairs of layouts, each pair
     * being a column's first and last layout. A line runs at startX from the higher top of two
     * adjacent columns to the lower bottom. startX begins half a separation past the first
     * column's right edge at i 0 or a new section and moves one column per separator. Reaching the
     * section's column count skips one pair, and an odd-length list draws nothing.
     */
    public void drawColumnSeparators(DocLayout dLayout, Vector layoutList)
    {
        Coords start;
        Coords end;
        double startX = 0;
        double stepX = 0;
        int nColumns = 0;
        int lastSectionNum = -1;
        
        if (layoutList.size() % 2 != 0)
        { // When you get an odd number, something has gone wrong so just return.
            return;
        }

        for (int i = 0; i < layoutList.size(); i+=2)
        {
            if (i+2 >= layoutList.size())
            {
                return;
            }

            TextLayout first = (TextLayout)layoutList.elementAt(i);
            TextLayout last = (TextLayout)layoutList.elementAt(i+1);
            TextLayout nextFirst = (TextLayout)layoutList.elementAt(i+2);
            TextLayout nextLast = (TextLayout)layoutList.elementAt(i+3);
            if (first.paragraph.sectionNum != lastSectionNum || i == 0)
            {
                nColumns = 1;
                startX = first.paragraph.section.getLeftMargin(getTextFlow());
                if (first.paragraph.section.fEvenlySpaced)
                {
                    stepX = first.paragraph.section.columnWidth;
                    stepX += (first.paragraph.section.columnSeparation / 2.0);
                }
                else
                {
                   stepX = first.paragraph.section.columnWidthArray[0];
                   stepX += (first.paragraph.section.columnSeparationArray[0] / 2.0);
                }
                startX += stepX;
            }
            lastSectionNum = first.paragraph.sectionNum;

            double y1 = first.point.y - first.baselineHeight;
            double y2 = nextFirst.point.y - nextFirst.baselineHeight;
            start = new Coords(startX, Math.min(y1,y2));        // y depends on alignment
            y1 = last.lineBottom;
            y2 = nextLast.lineBottom;
            end = new Coords(startX, Math.max(y1,y2));

            drawLineBlack(dLayout, start, end, 5);

            if ( i+4 >= layoutList.size())
            {
               break;
            }
            nColumns++;
            if (first.paragraph.section.fEvenlySpaced)
            {
                startX+= stepX + (first.paragraph.section.columnSeparation / 2.0);
            }
            else
            {
                stepX = first.paragraph.section.columnWidthArray[nColumns-1];
                if(nColumns >=2)
                {
                    stepX += (first.paragraph.section.columnSeparationArray[nColumns-1] / 2.0 + (first.paragraph.section.columnSeparationArray[nColumns-2] / 2.0));
                }
                else
                {
                    stepX += first.paragraph.section.columnSeparationArray[nColumns-1];
                }
                startX += stepX;
            }

            if (nColumns == first.paragraph.section.numColumns)
            {
                i+=2;
            }
        }
    }

    /**
     * Index of the first layout after the last emitted one, scanning backwards; -1 when the list
     * is empty or ends with an emitted layout.
     */
    public int firstNonEmittedLayout(Vector txtList)
    {
        int size = 0;
        int firstInd = -1;
        TextLayout tLayout = null;

        if (txtList != null)
        {
            size = txtList.size();
        }

        //Work backwards
        for (int i = size - 1; i >= 0; i--)
        {
            tLayout = (TextLayout)txtList.elementAt(i);

            if (tLayout.emitted)
            {
                break;
            }

            firstInd = i;
        }

        return firstInd;
    }

    /**
     * Sets the width, draws, then restores the graphics state saved by gsave.
     */
    public void drawLine(DocLayout layout, Coords start, Coords end, int lineWidth)
    {
        DocLayout.emitter.gsave() ;

        DocLayout.emitter.setLineWidth(lineWidth) ;
        DocLayout.emitter.drawLine(start, end) ;
        DocLayout.emitter.grestore() ;
    }

    public void drawLineBlack(DocLayout layout, Coords start, Coords end, int lineWidth)
    {
        DocLayout.emitter.gsave() ;

        DocLayout.emitter.setRGBColor(0) ;
        DocLayout.emitter.setLineWidth(lineWidth) ;
        DocLayout.emitter.drawLine(start, end) ;
        DocLayout.emitter.grestore() ;
    }
    public void logGridSettings()
    {
        if(grid == PageLayout.GRID_LINE_CHAR)
        {
              Log.logPrintf(1, "  Character and Line Grid true ");
        }
        if(grid == PageLayout.GRID_LINE_ONLY)
        {
             Log.logPrintf(1, "  Line Grid true ");
        }
        if(grid  == PageLayout.GRID_CHAR_GRID)
        {    
           Log.logPrintf(1, "  Character Grid true ");
        }    
    }
    /**
     * Walks the current text list backwards and gives each layout of the current paragraph at or
     * right of columnX its own paragraph copy, stopping at the first layout that does not qualify,
     * so only the trailing run in the new column changes.
     */
    private void copyParaInstance(double columnX, DocLayout dl)
    {
        TextLayout tl;
        Vector txtList = dl.currentTextList();
        if (txtList != null && txtList.size() > 0)
        {
            for (int i = txtList.size() - 1; i >= 0; i--)
            {
                 tl = (TextLayout)txtList.elementAt(i);
                 if (tl.paragraph.contentID == dl.paragraph.contentID && tl.point.x >= columnX)
                 {
                     tl.paragraph = dl.paragraph.copy();   // if simple replay is executed in column the pagelayout paragraph instance contains the actual content.
                 }
                 else
                 {
                     return;
                 }
            }
        }
    }

    public static void setcommentsPending(boolean pending)
    {
        commentsPending = pending;
    }
    public static boolean getcommentsPending()
    {
        return commentsPending;
    }
    
    /**
     * A comment page is printed even when unselected and never triggers the all-pages-done stop.
     */
    public void setCommentPage(boolean isCommentPage)
    {
        commentPage = isCommentPage;
    }

    public void setcommentExcelPgCount(int count) {commentExcelPgCount = count;}
    public int getcommentExcelPgCount() {return commentExcelPgCount;}

    public boolean isSnapToChar()
    {
        return snapToChar;
    }

    public void setSnapToChar(boolean snapToChar)
    {
        this.snapToChar = snapToChar;
    }

    /**
     * Rounds a width up to whole character pitches, at least one. Example: 500 at pitch 210 is
     * 2.38, which rounds up to 3 pitches or 630, and a width of 0 still gives one pitch. With
     * indents the ratio first passes through ZMath.roundToPlace to 2 places.
     */
    double getCharGridWidth(double totalW, LayoutBox lBox, boolean indents)
    {
        int numGrids = (int) Math.ceil(totalW / getCharPitch(lBox));
        if(indents)
        {
            double grids = ZMath.roundToPlace((totalW / getCharPitch(lBox)), 2); 
            numGrids = (int) Math.ceil(grids); // the number of character grids till the tab position.
        }
        if (numGrids == 0)
        {
            numGrids++;
        }
        // each grid is one character pitch wide
        double totalSpan = numGrids * getCharPitch(lBox);
        
        return totalSpan;
    }

    public boolean snapToGrid(LayoutBox layoutBox, ParagraphProperties para, TextProperties tProps)
    {
       if((grid == PageLayout.GRID_CHAR_GRID) || isSnapToChar())
       {
          if(useCharacterGrid(layoutBox, para, tProps))
          {
              return true;
          }
       }
       return false;
    }

    /**
     * Also true for GRID_LINE_CHAR, unlike snapToGrid.
     */
    public boolean charGridIsSet(LayoutBox layoutBox, ParagraphProperties para, TextProperties tProps)
    {
       if(grid == PageLayout.GRID_CHAR_GRID || isSnapToChar() || grid == PageLayout.GRID_LINE_CHAR)
       {
          if(useCharacterGrid(layoutBox, para, tProps))
          {
              return true;
          }
       }
       return false;
    }

    /**
     * Start of the grid cell holding absPos, counted from the current left edge. Example: left
     * 1440, absPos 1940 and pitch 210 give 1440 + 630 - 210 = 1860.
     */
    public double getCharGridStart(double absPos, LayoutBox lBox, boolean indents)
    {
        double width = absPos- currentLeftMargin(dLayout);
        double gridWidth = getCharGridWidth(width, lBox, indents);
        double gridStart = currentLeftMargin(dLayout) + gridWidth - getCharPitch(lBox);

        return gridStart;
    }

    /**
     * End of that same cell: with the numbers above, 1440 + 630 = 2070.
     */
    public double getCharGridEnd(double absPos, LayoutBox lBox, boolean indents)
    {
        double width = absPos - currentLeftMargin(dLayout);
        double gridWidth = getCharGridWidth(width,lBox, indents);
        double gridEnd = currentLeftMargin(dLayout) + gridWidth;

        return gridEnd;
    }

    /**
     * Centres text on the character grid for one line. Consecutive runs that glyphIsBreakable
     * accepts are collected and centred together in the grid span their total width needs, while
     * every other character layout is centred in its own width. Inline objects, a horizontal
     * obstruction and other characters close a run. The final run is centred only in layout state
     * 7 or with balanceLatinLastRun, emitted layouts are skipped, and the scan stops after the
     * first line break.
     */
    public void snapCharsToTheGrid(DocLayout doc, Vector layoutList, boolean balanceLatinLastRun) // currently a passed in list is used to set the grid
    {
        TextLayout tLayout;
        int nonAsianStartIndex = -1;
        double textWidth = 0;
        TextFlow tFlow = TextFlow.HOR_LTR;
        TextProperties textProps;
        int i = 0;

        for (i = 0; i < layoutList.size(); i++) // List has to contain layouts that are contained within the same box for example drawing or story, so that grid distances can work on the size of the box.
        {
            tLayout = (TextLayout) layoutList.elementAt(i);

            if (tLayout.emitted)
            {
                continue;
            }

            if (tLayout.lBox != null && !(tLayout.lBox instanceof StoryBox))
            {
               tFlow = tLayout.lBox.getTextFlow();
            }

            if (tLayout.text == null || tLayout.text.length() <= 0) // loop through the text layouts, not the text of the layout
            {
                if (tLayout.inlineProps != null)
                {
                    if (textWidth != 0) // the grid span needs to be formed for previous characters
                    {
                        updateTextLayouts(nonAsianStartIndex, i - 1, layoutList, textWidth, tFlow, doc, false, -1);
                    }

                    textWidth = 0;
                    nonAsianStartIndex = -1;
                }
            }
            else
            {
                if (!tLayout.isTabLayout() && !tLayout.isBullet(true))
                {
                    textProps = doc.textProps; // the textProps in doc
                    if (textProps.glyphIsBreakable(doc,tLayout.text.charAt(0)))
                    {
                        // A horizontal obstruction ends the run early and caps its span at the
                        // obstruction's left edge; this layout is not added to the run.
                        if (tLayout.getHorObstruction() != null && textWidth != 0)
                        {
                            TextLayout first = (TextLayout) layoutList.elementAt(nonAsianStartIndex);
                            double gridSpan = tLayout.getHorObstruction().leftMargin(TextFlow.HOR_LTR) - first.point.x;
                            updateTextLayouts(nonAsianStartIndex, i - 1, layoutList, textWidth, tFlow,doc, false, gridSpan);

                            textWidth = 0;
                            nonAsianStartIndex = -1;
                            continue; // Do not cycle the next instance of para layout into the span
                        }
                        if (nonAsianStartIndex == -1)
                        {
                            nonAsianStartIndex = i;
                        }
                        textWidth += tLayout.textProps.textWidth(tLayout.text, false) + tLayout.getKernAdjust() + tLayout.getAsianSpacingAdjust();
                        continue;
                    }
                }

                if (textWidth != 0) // the grid span needs to be formed
                {
                    updateTextLayouts(nonAsianStartIndex, i - 1, layoutList, textWidth, tFlow, doc, false, -1);
                }

                textWidth = 0;
                nonAsianStartIndex = -1;
                textProps = doc.textProps;
                if (!textProps.glyphIsBreakable(doc,tLayout.text.charAt(0)) && !tLayout.isBullet(true)) // do not count the spaces in.
                {
                    updateTextLayouts(i,i, layoutList, tLayout.textProps.textWidth(tLayout.text, false), tFlow,doc, true, -1);
                }
            }

            if (tLayout.lineBreak)
            {
                break;
            }
        }

        if (textWidth != 0)
        {
            short state = doc.state;
            DocumentState docState = doc.docState;

            if (state == 7 || balanceLatinLastRun)
            {
                updateTextLayouts(nonAsianStartIndex, i - 1, layoutList, textWidth, tFlow, doc, false, -1);
            }
        }
    }

    /**
     * Moves layouts start to end forward by half the spare grid width, (gridW - textWidth) / 2,
     * where gridW is the grid-rounded width capped by gridSpan unless gridSpan is -1. Example:
     * text 500 at pitch 210 gives a grid of 630 and a shift of 65. With asianUseTextWidth the
     * shift centres the text within the layout's own width, and the first layout records the
     * shift.
     */
    private void updateTextLayouts(int start, int end,Vector layoutList, double textWidth, TextFlow tFlow, DocLayout dl, boolean asianUseTextWidth, double gridSpan)
    {
        TextLayout tLayout;
        double gridW;
        double gridSpanBeforeAfterText;
        for (int i = start; i <= end; i++)
        {
            tLayout = (TextLayout) layoutList.elementAt(i);
            gridW = getCharGridWidth(textWidth, tLayout.lBox ,false);
            if(gridSpan != -1 && gridSpan < gridW)
            {
                gridW = gridSpan;
            }
            gridSpanBeforeAfterText = ((gridW - textWidth)/2);

            if(asianUseTextWidth)
            {
                gridSpanBeforeAfterText =    ((tLayout.textWidth - textWidth)/2);
            }
            tLayout.point = Coords.advance(tLayout.point, gridSpanBeforeAfterText, 0, tFlow);

            if (i == start)
            {
                tLayout.setGridSpanBeforeAfterText(gridSpanBeforeAfterText);
            }
        }
    }

    // characters are grouped will be cosidered within a single character grid.
    public float getCharPitch(LayoutBox lBox)
    {
        // Boxes that ask for it get a pitch that fits a whole number of cells into their text
        // area, less 1. Example: an area of 5000 at base pitch 210 holds 23 cells, giving 5000 /
        // 23 - 1, about 216.4.
        if(lBox != null && lBox.useAdjustedCharPitchForGrid())
        {
            double boxTextArea = lBox.rightMargin(lBox.getTextFlow()) - lBox.leftMargin(lBox.getTextFlow());
            int numGrids = (int)(boxTextArea/charPitch);
            float pitch = (float)(boxTextArea/numGrids);
            pitch -= 1;

            return pitch;
        }
        
        return charPitch;
    }
    
    
    public void setCharPitch(float charPitch)
    {
        this.charPitch = charPitch;
    }
    /**
     * Scans layouts (the page text list when textList is null) for the extreme x and y. MAXX uses
     * point.x plus width and MINX point.x minus width; MAXY and MINY both use point.y plus the
     * descender. Maximums start at 0, so all-negative values yield 0.
     */
    public Coords extrema(Vector textList, int typeX, int typeY)
    {
        Vector layoutList;
        int size = 0;
        TextLayout txtLayout;
        double width;
        double xMin = Double.MAX_VALUE;
        double xMax = 0;
        double yMin = Double.MAX_VALUE;
        double yMax = 0;
        Coords result = new Coords(0,0);

        layoutList = textList;
        
        if(layoutList == null)
   	   layoutList = dLayout.textList;

         if(layoutList != null && layoutList.size() > 0)
	{ 
        size = layoutList.size(); 
   	}

   	for (int i = 0; i < size; i++)
   	{
       txtLayout = (TextLayout)layoutList.elementAt(i);

       width = txtLayout.textWidth;
       // Layouts in two-lines-in-one boxes use the box height as their width. This reads lBox on
       // every layout that has text and a box.
       if(txtLayout.text != null && txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox())
       {
           width = txtLayout.lBox.height();
       }

      switch(typeX)
      {
         case MAXX:
         {
                 xMax = Math.max(xMax, (txtLayout.point.x + width));
                 result.x = xMax;
                 break;
            }
            case MINX:
            {
                 xMin = Math.min(xMin, (txtLayout.point.x - width));
                 result.x = xMin;
                 break;
            }
      }

      switch(typeY)
      {
           case MAXY:
           {
               yMax = Math.max(yMax, (txtLayout.point.y + txtLayout.maxLineDescender));
               result.y = yMax;
               break;
            }
            case MINY:
            {
               yMin = Math.min(yMin, (txtLayout.point.y + txtLayout.maxLineDescender));
               result.y = yMin;
                break;
            }
      }

   }

   return result;
}

    /** This is a basic check to see check if any of the layouts have vertical writting.
     * If we have to be very accurate we may have to check for
     * the total number of layouts being zero's etc.
     */
    boolean lineHasVerticalWriting(Vector textList, LayoutBox lBox)
    {
        // True when any unemitted layout up to the first line break uses vertical writing. Only
        // Word documents are checked, and on a grid page outside a box the check is skipped and
        // returns false.
        boolean verticalWriting = false;
        int size = 0;
        if(ApplicationInfo.isWord() && textList != null )
        {
            size = textList.size();
            if(lBox == null && grid != PageLayout.GRID_NOGRID)
            {
                size = 0; 
            }
        }
        
        for(int i=0; i<size; i++)
        {
            TextLayout layout = (TextLayout)(textList.elementAt(i));
            
            if(layout.emitted)
                continue; 
            if(layout.textProps != null && layout.textProps.verticalWriting)
            {
                verticalWriting = true;
            }
            if(layout.lineBreak)
            {
                return verticalWriting;
            }
        }
        return verticalWriting;
    }

    /**
     * Calls doTextShading for each layout whose text has a background, foreground or highlight
     * colour other than -1.
     */
    void textParagraphShading(Vector textList)
    {
        TextLayout txtLayout;
        boolean shading;
        ParagraphProperties paraBreak = null;

        for(int i = 0; i < textList.size(); i++) //paragraph shading
        {
            txtLayout = (TextLayout)textList.elementAt(i);

            shading = ((txtLayout.paragraph.backgroundColor != -1) || (txtLayout.paragraph.foregroundColor != -1));
        }

        for(int i = 0; i < textList.size(); i++) // text shading
        {
            txtLayout = (TextLayout)textList.elementAt(i);

            if(txtLayout.textProps != null)
            {
                shading = ((txtLayout.textProps.backgroundColor != -1) || (txtLayout.textProps.foregroundColor != -1));
                if(shading || (txtLayout.textProps.highlightColor != -1))  // optimisation to avoid calling
                {
                    txtLayout.textProps.doTextShading(txtLayout, true, false, false);
                }
            }
        }
     }

    public boolean isLineGridSet()
    {
        if(grid == PageLayout.GRID_LINE_ONLY || grid == PageLayout.GRID_LINE_CHAR)
        {
           return true;
        }

        return false;
    }
    /**
     * Records the section start at the pen, lowered by the previous section's carried spacing.
     */
    void setSectionStartPos()
    {
        sectionStartPos = new Coords(CurrentX, CurrentY + prevSectionLastLineAdjust);
    }
    Coords getSectionStartPos()
    {
        return sectionStartPos;
    }
}
