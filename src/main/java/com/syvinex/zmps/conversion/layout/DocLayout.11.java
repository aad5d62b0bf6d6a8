package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class DocLayout implements IDocLayout {
    float previousLineHeight; // advance height of the previous line
    public float gridLineHeight;  // series of adjacent text lines on a grid layout have line height equal to gridlinepitch
    public float maxLineGap; // based on text & inline box overlaid on the text of the current line
    public float maxLineAscender; // based on text and inline box on the current lines
    public float maxLineDescender; // based on text and inline box on the current lin
    private float maxLineTextEffectExtent; // text effect extent based on text and inline box on the current line
    private float topToBaseLineDist = 0; // distance between top of the line and the baseline for the text
    float prevMaxDescender, prevMaxLineGap;
    int maxPointSize, prevMaxPointSize;
    public boolean tabPending;
    boolean tabProcessing;
    public PageLayout page;
    public ParagraphProperties paragraph;
    public TextProperties textProps;
    public short state;
    public DocumentState docState;
    Vector objectList;
    LayoutBox horObstruction = null;
    LayoutBox vertObstruction = null;
    public ParagraphProperties prevParagraph;
    public ParagraphProperties dropCapPara;
    private float gridLineTopToBaseLineDist = -1; // distance between top of the line and the bsaeline for the text


    public Vector pageContentList;
    public boolean discardTextInProgress = false;
    int textLayoutID = 1;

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

}
