package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Collections;
import java.util.Vector;

public class DocLayout implements IDocLayout {

    private float topToBaseLineDist = 0;
    public PageLayout page;
    private boolean wordInProgress;
    private boolean wordInProgressThai;
    private TextLayout latinRunfirstTextLayout;
    private double currentLatinRunTextWidth;
    public Vector tableList;
    public Vector boxList;
    public Vector nonBehindTextBoxList;
    public Vector behindTextBoxList;
    public TwoLinesInOne twoLinesTextState = null;
    public DrawingProperties bgPage;
    private Vector<DrawingBox> watermarkBoxes;
    public Vector<LayoutBox> horInVertList;
    TextLayout tl;
    private Vector<DrawingBox> inlineBoxRefs;
    private boolean ulTrailSpace = false;
    public boolean discardTextInProgress = false;
    boolean useHTMLParagraphAutoSpacing = true;
    private boolean balanceSingleByteAndDoubleByteWidth = false;
    int textStringPrevChar;
    private boolean useEastAsianBreakingRules;
    private boolean printTwoPagesOnOne;
    private boolean suppressIndentation = true;
    private boolean compatIgnoreHangingPunct;

    public enum CompatibilityMode { USE_BINARY_FEATURES, USE_ECMA376, USE_ISO2016_WITHEXCEPTIONS, USE_ISO2016 }

    private CompatibilityMode compatMode = CompatibilityMode.USE_ECMA376;
    private boolean allowSpaceOfSameStyleInTable;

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
            TextLayout lastLayout = (TextLayout) (TextLayout) currentTextList().lastElement();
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
