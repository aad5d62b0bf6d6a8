package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class DocLayout  implements IDocLayout
{
    float previousLineHeight;
    boolean highImage;
    public float maxLineGap;
    float prevMaxDescender;
    float prevMaxLineGap;
    int maxPointSize;
    int prevMaxPointSize;
    double horInVertlineAdjust = 0.0;
    boolean newColumn;
    public PageLayout page;
    public ParagraphProperties paragraph;
    public static IEmitter emitter;
    public TextProperties textProps;
    private double asianCompressionAdjust;
    public boolean undoCompression = false;

    public Vector textList;
    public short state;
    public DocumentState docState;
    public Vector <LayoutBox> horInVertList;

    TextLayout tl;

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
}
