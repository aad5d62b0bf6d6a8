/*
 * Holds the laid-out text and tables of one header or footer story, whose type constant picks the
 * page kind it serves. isCurrentPageContent decides from a page number whether the story belongs
 * on that page. draw formats copies of the text layouts, shifts them when the story is a footer,
 * and then emits the text and the tables. setFooterVerticalBottom records the footer's bottom edge
 * in mFooterVerticalBottom. shiftLayouts, shiftLayoutBoxesVertically and minY all read that value,
 * so their footer results depend on it having been set first.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

/*
    Contains layout information for headers and footers.

 */
public class StoryProperties
{
    /**
     * The six story kinds stored in type. isHeader treats 0, 1 and 4 as headers, and every other
     * value, even one outside 0..5, as a footer.
     */
    public static final int EVEN_HEADER = 0;
    public static final int ODD_HEADER = 1;
    public static final int EVEN_FOOTER = 2;
    public static final int ODD_FOOTER = 3;
    public static final int FIRST_HEADER = 4;
    public static final int FIRST_FOOTER = 5;

    /**
     * Set once by the constructor from its index argument, without any range check.
     */
    int type; //one of above
    /**
     * Kept in layout order: maxY and setFooterVerticalBottom use the last element as the bottom
     * line, and minY uses the first as the top line.
     */
    Vector/*TextLayout*/ textList;
    Vector/*TableProperties*/ tableList;
    Coords savePoint;
    /**
     * Set to true by draw only after a page's text and tables have been emitted.
     */
    boolean emitted = false;
    String emitTag;
    /**
     * Identifies the story: layout boxes are matched to it through isAnchoredInStory, and remove
     * matches other StoryProperties entries by this value.
     */
    public int contentID;
    /**
     * The footer's bottom coordinate along the block axis. Subtracting the footer line (Height -
     * footerSpaceBelow) gives the overflow that footers are moved up by. It is 0 until
     * setFooterVerticalBottom runs.
     */
    private double mFooterVerticalBottom;
    /**
     * Read only by getTextFlow; while it is null the story counts as horizontal.
     */
    DocLayout dl = null;
    FlowState flowState; //state information at the start of the story

    /**
     * Writes the story's start into the passed point itself and returns point.copy(). The
     * inline-start axis comes from the page margins. The block axis comes from headerSpaceAbove
     * for headers and from the page extent minus footerSpaceBelow for footers. In vertical flow
     * the two axes swap between x and y.
     */
    public Coords position(Coords point, PageLayout page)
    {
        if (page.getTextFlow().isVertical())
        {
            // In vertical flow the inline start is on y: the parsed page width minus the
            // horizontal-flow left margin.
            point.y = page.getParsedPageWidth() - page.getLeftMargin(TextFlow.HOR_LTR);
        } else
        {
            point.x = page.pageLeftMargin(page.getTextFlow());
        }

        switch (type)
        {
            case EVEN_HEADER:
            case ODD_HEADER:
            case FIRST_HEADER:
                if (page.getTextFlow().isVertical())
                {
                    point.x = page.headerSpaceAbove;
                } else
                {
                    point.y = page.headerSpaceAbove;
                }
                // A header starts the page's line numbering again, so lineCount goes back to 0;
                // footers leave it as it is.
                page.lineCount = 0;
                break;
            case EVEN_FOOTER:
            case ODD_FOOTER:
            case FIRST_FOOTER:
                if (page.getTextFlow().isVertical())
                {
                    // Worked example: with Width 12240 and footerSpaceBelow 720, the footer starts
                    // at x = 11520.
                    point.x = page.Width - page.footerSpaceBelow;
                } else
                {
                    // Worked example: with Height 15840 and footerSpaceBelow 720, the footer
                    // starts at y = 15120.
                    point.y = page.Height - page.footerSpaceBelow;
                }
                break;
        }
        return point.copy();
    }

    public void currentSavePoint(Coords point)
    {
        savePoint = point.copy();
    }

    //This method should only be needed when processing page headers and footers
    //resets the current graphics state before drawing.
    public void draw(DocLayout layout, int pageNum)
    {
        //Layout and draw the text
        //text
        boolean print = isCurrentPageContent(pageNum, layout);

        // When the story does not match this page number, nothing is drawn and emitted stays as it
        // was.
        if (print)
        {
             if (textList!=null)
            {
                // Graphics are reset only when the first layout carries textProps. resetGraphics
                // is a static call, so the textProps local is not needed for it.
                short size = (short) textList.size();
                if (size > 0)
                {
                      TextLayout text = (TextLayout) textList.elementAt(0);
                      if (text != null && text.textProps != null)
                      {
                            TextProperties textProps = text.textProps;
                            TextProperties.resetGraphics();
                       }
                  }
              }      

              // Each copy gets its own TextLayout and ParagraphProperties, so the formatting and
              // shifting below leave textList unchanged for the next page that draws this story.
              Vector newList = new Vector();
            //copy the text list so we don't change any of one of these during a refresh
            if (textList != null)
            {
                for (int i = 0; i < textList.size(); i++)
                {
                    TextLayout cpLayout = (TextLayout) textList.elementAt(i);
                    TextLayout newLayout = new TextLayout(cpLayout, cpLayout.point, cpLayout.text, cpLayout.moveTo);
                    newLayout.paragraph = new ParagraphProperties(cpLayout.paragraph);
                    newList.addElement(newLayout);
                }
            }
            layout.page.formatLayouts(layout, newList, true);

            // Only footers are moved, because shiftLayouts measures the overflow from
            // mFooterVerticalBottom.
            if (!isHeader())
            {
                shiftLayouts(newList, layout);
            }
            
            layout.dumpFittedText(newList, layout.currentHeight, true, false, false, 0, null, -1, -1, null);
            // Tables are printed from the stored tableList, not from copies.
            layout.printTables(tableList, false);
            emitted = true;
            newList.removeAllElements();
            newList = null;
        }
    }

    /**
     * Works out how far to move a footer's layouts up. It adds the first table's center-alignment
     * offsets from the document's tableList, if one exists, to the overflow of
     * mFooterVerticalBottom past the footer line. In Word the total is capped. Example: Height
     * 15840, footerSpaceBelow 720, mFooterVerticalBottom 15600 and no table give adjustY = 15600 -
     * 15120 = 480.
     */
    private void shiftLayouts(Vector newLayouts, DocLayout layout){
        double adjustY = 0;
        double adjustX = 0;
        TableProperties table = null;
        if (layout.tableList!=null)
        {
            if (layout.tableList.size()>0)
            {
                table = (TableProperties)layout.tableList.elementAt(0);
                if(table.yCenterAlign !=0) adjustY += table.yCenterAlign;
                if(table.xCenterAlign !=0) adjustX += table.xCenterAlign; //width offset
            } 
        }
        if(this.getTextFlow().isHorizontal())adjustY += mFooterVerticalBottom - (layout.page.Height - layout.page.footerSpaceBelow);
        else adjustY += mFooterVerticalBottom - (layout.page.Width - layout.page.footerSpaceBelow);
        // The Word cap is half the parsed page height minus footerSpaceBelow; with 15840 and 720
        // that is 7200.
        double maxAdjustY = layout.page.getParsedPageHeight()/2 - layout.page.footerSpaceBelow;
        if(adjustY > maxAdjustY && (ApplicationInfo.isWord()))
            adjustY = maxAdjustY;
        // align to the bottom, shifted up by the footer overflow
        layout.page.verticalAlignLayouts(newLayouts, 2, getTextFlow(), -adjustY);
        // A horizontal move is made only for a positive table offset, and then it goes left by
        // that amount.
        if(adjustX > 0) //if in table then -
            layout.page.adjustText(newLayouts, -adjustX , 0, -1, true);
    }

    /**
     * Returns how far the last layout with a non-zero width sits below its expected baseline,
     * which is the footer line minus that layout's maxLineDescender. Example: y 15300, Height
     * 15840, footerSpaceBelow 720 and descender 60 give 15300 - 15060 = 240. It returns 0 for
     * headers and when every layout has zero width.
     */
    private double footerVerticalShift(DocLayout layout, Vector footerTextList){
        Vector txtList = footerTextList;
        int size = txtList.size();
        TextLayout lastText = null; 
        if (isHeader())return 0;
        for(int i = size-1; i >= 0; i--)
        {
            TextLayout text = (TextLayout) txtList.elementAt(i);
            if (text.width() != 0)
            {
                lastText = text;
                break;
            }
        }        
        if (lastText != null){
            return lastText.point.y -
                    (layout.page.Height - layout.page.footerSpaceBelow - lastText.maxLineDescender);
        }else
        {
            return 0;
        }
    }

    /**
     * Moves this footer's floating boxes, both behind-text and in front of text, and its tables up
     * by the footer overflow. Each table is wrapped in a TableBox so that the same LayoutBox rules
     * apply to it. tableList must not be null; the constructor ensures that.
     */
    void shiftLayoutBoxesVertically(DocLayout docLayout)
    {
        shiftLayoutBoxesVertically(docLayout, docLayout.nonBehindTextBoxList);
        shiftLayoutBoxesVertically(docLayout, docLayout.behindTextBoxList);

        Vector tableBoxList = new Vector();
        for (int i = 0; i < tableList.size(); i++)
        {
            TableProperties table = (TableProperties) tableList.elementAt(i);
            TableBox tBox = new TableBox(table);
            tableBoxList.add(tBox);
        }
        shiftLayoutBoxesVertically(docLayout, tableBoxList);
    }

    private void shiftLayoutBoxesVertically(DocLayout docLayout, Vector lBoxlist)
    {
        // The same overflow as in shiftLayouts, but here only the horizontal form is used and the
        // Word cap is Height / 2 - footerSpaceBelow.
        double adjustY = mFooterVerticalBottom - (docLayout.page.Height - docLayout.page.footerSpaceBelow);
        double maxAdjustY = docLayout.page.Height / 2 - docLayout.page.footerSpaceBelow;
        if (adjustY > maxAdjustY && (ApplicationInfo.isWord()))
        {
            adjustY = maxAdjustY;
        }
        // Headers return here, after the cap has been computed, without moving anything.
        if (isHeader())
        {
            return;
        }

        for (int i = 0; i < lBoxlist.size(); i++)
        {
            LayoutBox lBox = (LayoutBox) lBoxlist.elementAt(i);
            // Moves a box only when the box itself asks for the shift, it is anchored in this
            // story's contentID, and it is not anchored inside a table. The negative value moves
            // it up.
            if (lBox.isFooterVerticalShiftNeeded(docLayout) && lBox.isAnchoredInStory(contentID) && !(lBox.isAnchoredInTable()))
            {
                lBox.shiftVertically(-adjustY, docLayout);
            }
        }
    }

    /**
     * Records where the footer ends. In horizontal flow the sum below reduces to CurrentY +
     * lineBottom - point.y; for example CurrentY 15200, lineBottom 15080 and point.y 15000 give
     * 15280. In vertical flow it reduces to CurrentX. An empty list uses CurrentY or CurrentX
     * directly. textList must be non-null.
     */
    void setFooterVerticalBottom(DocLayout docLayout)
    {
        int size = textList.size();
        TextLayout last = null;
        double maxY = 0;
        if (textList.size() > 0)
        {
            last = (TextLayout) textList.elementAt(size - 1);
        }

        if (last != null)
        {
            maxY = last.point.y + (docLayout.page.CurrentY - last.point.y) + (last.lineBottom - last.point.y);

            if (this.getTextFlow().isVertical())
            {
                maxY = last.point.x + (docLayout.page.CurrentX - last.point.x);
            }
        }
        else
        {
            maxY = docLayout.page.CurrentY;
            if (this.getTextFlow().isVertical())
            {
                maxY = docLayout.page.CurrentX;
            }
        }
        mFooterVerticalBottom = maxY;
        double adjustY = mFooterVerticalBottom - (docLayout.page.Height - docLayout.page.footerSpaceBelow);
        double maxAdjustY = docLayout.page.Height / 2 - docLayout.page.footerSpaceBelow;
        // This applies only in Word when there is text, and only when the overflow passes half the
        // page minus footerSpaceBelow. Example: Height 15840, footerSpaceBelow 720 and a bottom of
        // 23000 give 7880 > 7200, so the shift is capped at 7200 and the text is cut back.
        if (adjustY > maxAdjustY && last != null && (ApplicationInfo.isWord()))
        {
            adjustY = maxAdjustY;
            // Looks for the last layout that stays above the footer line after the capped upward
            // shift.
            TextLayout lastFittedTxt = getLastYThatFitsOnPage(-adjustY, docLayout.page.Height - docLayout.page.footerSpaceBelow);
            if (lastFittedTxt != null)
            {
                //If this last text fits on the page, move it up and set the bottom
                //truncate the rest of the list
                last = lastFittedTxt;
                maxY = last.point.y + (last.lineBottom - last.point.y);
                // Drops every layout after the last one that fits, so the bottom is then computed
                // from the kept lines only.
                this.removeContent(lastFittedTxt.point, getTextFlow());

                if (this.getTextFlow().isVertical())
                {
                    maxY = last.point.x;
                }

                // The recorded bottom excludes the kept line's gap.
                mFooterVerticalBottom = maxY - last.maxLineGap;
            }
        }
    }

    /**
     * Keeps the leading run of layouts whose y is at or above pt.y, and stops at the first one
     * below it. This happens only in horizontal flow. When nothing qualifies, which includes every
     * vertical-flow case, textList stays as it was.
     */
    private void removeContent(Coords pt, TextFlow textFlow)
    {
        if (textList == null || textList.size() <= 0)
        {
            return;
        }

        Vector newList = new Vector();

        for (int i = 0; i < textList.size(); i++)
        {
            TextLayout txtL = (TextLayout) textList.elementAt(i);
            if (txtL.point.y <= pt.y && textFlow.isHorizontal())
            {
                newList.addElement(txtL);
            }
            else
            {
                break;
            }
        }
        if (newList.size() > 0)
        {
            textList.removeAllElements();
            PageLayout.copyList(newList, textList);
        }
        return;
    }

    /**
     * Moves each layout in order by shift along the block axis and stops at the first one that
     * lands after the limit passed as topMargin. Returns the layout before it, or null when the
     * list is empty or the first layout already falls past the limit.
     */
    private TextLayout getLastYThatFitsOnPage(double shift, double topMargin)
    {
        TextLayout lastY = null;
        Vector txtList = textList;
        int size = 0;
        if (textList != null)
        {
            size = txtList.size();
        }

        for (int i = 0; i < size; i++)
        {
            TextLayout text = (TextLayout) txtList.elementAt(i);
            TextFlow textFlow = getTextFlow();

            Coords pos = Coords.advance(text.point, 0, shift, textFlow);

            if (Coords.isAfterInLineAxis(pos.lineAdvanceAxis(textFlow), topMargin, textFlow))
            {
                break;
            }
            lastY = text;
        }
        return lastY;
    }

    /**
     * Picks the story for a page number. Pages with an even number, 0 included, take even stories.
     * A section's first page takes only first-page stories when fTitlePage is set. Example:
     * fTitlePage set and a section starting at 5: page 5 gives FIRST, page 6 gives EVEN, page 7
     * gives ODD.
     */
    public boolean isCurrentPageContent(int pageNum, DocLayout layout)
    {
        boolean print = false;
        boolean useEven = false;
        int nPage = pageNum;
        if (nPage % 2 == 0)
        {
            useEven = true;
        }

        int sectionFirstPageNum = 1;
        // A section first page of -1 is treated as page 1.
        if (layout.page.getSectionFirstPageNum() != -1)
        {
            sectionFirstPageNum = layout.page.getSectionFirstPageNum();
        }

        boolean useFirst = false;
        if (nPage == sectionFirstPageNum && layout.page.fTitlePage)
        {
            useFirst = true;
        }

        switch (type)
        {
            case ODD_HEADER:
            case ODD_FOOTER:
                if (!useFirst && !useEven)
                {
                    print = true;
                }
                break;
            case EVEN_HEADER:
            case EVEN_FOOTER:
                if (!useFirst && useEven)
                {
                    print = true;
                }
                break;
            case FIRST_HEADER:
            case FIRST_FOOTER:
                if (useFirst)
                {
                    print = true;
                }
                break;
        }
        return print;

    }

    /**
     * Finds the story's bottom. With no text this is 0, or headerSpaceAbove when the current box
     * is a StoryBox and the top margin is smaller than that space. Otherwise it is the last line's
     * y plus descender and gap, then space after, then the bottom border. Example: y 1000,
     * maxLineDescender 50, maxLineGap 20 and space after 120 give 1190.
     */
    public double maxY(DocLayout layout)
    {
        double y = 0.0;
        int size = 0;
        TextLayout last = null;
        if (textList != null)
        {
            size = textList.size();
        }

        LayoutBox object = layout.currentLayoutBox();
        if (object != null
                && object instanceof StoryBox
                && layout.page.getTopMargin(TextFlow.HOR_LTR) < layout.page.headerSpaceAbove)
        {
            y = layout.page.headerSpaceAbove;
        }
        if (size > 0)
        {
            last = (TextLayout) textList.lastElement();
        }
        if (last != null)
        {
            // A last layout with no text adds no descender or gap, only the paragraph's space
            // after and border.
            y = last.point.y;
            if (last.text != null)
            {
                if (last.paragraph.emptyLineAdvance)
                {
                    y += last.textProps.maxDescender + last.textProps.lineGap;
                }
                else
                {
                    y = last.point.y + last.maxLineDescender + last.maxLineGap;
                }
            }
            y += last.paragraph.currentSpaceAfter(false);

            // Border index 2 is the one measured here as the paragraph's bottom border width.
            if (last.paragraph.borders.drawable(2))
            {
                double bottomBorderWidth = last.paragraph.borders.getPatternWidthTwips(2);
                y += bottomBorderWidth;
            }
        }
        return y;
    }

    /**
     * Finds the story's top. It starts at the footer line and then takes the first layout's top,
     * which depends on the paragraph kind. For footers it is then raised by the overflow, and it
     * is lowered to any inline, non-frame table origin above it. A footer whose textList is null
     * returns 0.
     */
    public double minY(DocLayout layout)
    {
        double y = layout.page.Height - layout.page.footerSpaceBelow;
        int size = 0;
        TextLayout first = null;
        double tableMinY = -1;
        if (textList != null)
        {
            size = textList.size();
        }
        if (size > 0)
        {
            first = (TextLayout) textList.firstElement();
        }
        if (first != null)
        {
            y = first.point.y;
            if (first.paragraph.emptyLineAdvance)
            {
                y -= first.baselineHeight;
            }
            else if (first.paragraph.drawsBorder && first.paragraph.borders.drawable(0))
            {
                y = first.paragraph.startPoint.y;
            }
            else
            {
                double tlblDist = topToBaseLineDistance(textList, y);
                y = first.point.y - tlblDist;
            }
        }

        //Ajusts the minY to accomodate overflowing tables that are inline
        if (tableList != null)
        {
            for (int ii = 0; ii < tableList.size(); ii++)
            {
                TableProperties table = (TableProperties) tableList.elementAt(ii);
                if (table.isInline() && !table.isFrame)
                {
                    if (tableMinY == -1)
                    {
                        tableMinY = table.origin.y;
                    }
                    else
                    {
                        tableMinY = Math.min(tableMinY, table.origin.y);
                    }
                }
            }

        }

        if (!isHeader() && textList != null && textList.size() > 0)
        {

            // Example: an overflow of 300 moves a top of 15000 up to 14700. In Word the result is
            // then kept at or below half the page height.
            y -= (mFooterVerticalBottom - (layout.page.Height - layout.page.footerSpaceBelow));

            if (y < (double) layout.page.Height / 2 && (ApplicationInfo.isWord()))
            {
                y = (double) layout.page.Height / 2;
            }
        }
        if (tableMinY != -1)
        {
            y = Math.min(y, tableMinY);
        }

        if (!isHeader() && textList == null)
        {
            return 0;
        }



        return y;
    }
    // Returns the largest baseline height among the layouts on the line at y.
    private double topToBaseLineDistance(Vector textList, double y)
    {
        double dist = 0;
        for (int i = 0; i < textList.size(); i++)
        {
            TextLayout tlayout = (TextLayout) textList.elementAt(i);
            // Only layouts with exactly this y count. Inline objects add their full height, and
            // the result is 0 when nothing matches.
            if (tlayout.point.y == y)
            {
                if (tlayout.text != null)
                {
                    dist = Math.max(dist, tlayout.baselineHeight);
                }
                else if (tlayout.inlineProps != null)
                {
                    dist = Math.max(dist, tlayout.inlineProps.height());
                }
            }

        }
        return dist;
    }

    /**
     * For footers the result depends on mFooterVerticalBottom through minY.
     */
    public double height(DocLayout layout)
    {
        double y1 = 0;
        double y2 = 0;

        y1 = minY(layout);
        y2 = maxY(layout);

        return y2 - y1;
    }

    public boolean isHeader()
    {
        boolean header = false;
        switch (type)
        {
            case EVEN_HEADER:
            case ODD_HEADER:
            case FIRST_HEADER:
                header = true;
                break;
        }
        return header;
    }

    /**
     * maxY is cut to an int first, so 1440.7 becomes 1440 and counts as an overflow when the top
     * margin is 1440. Footers always return false.
     */
    public boolean overflowsTopMargin(PageLayout Page)
    {
        int y = (int) maxY(Page.dLayout);
        boolean overflow = false;
        if (isHeader() && y >= Page.getTopMargin(Page.getTextFlow()))
        {
            overflow = true;
        }
        return overflow;
    }

    /**
     * First-page stories return false here and in evenPageStory.
     */
    public boolean oddPageStory()
    {
        if (type == ODD_HEADER || type == ODD_FOOTER)
        {
            return true;
        }
        return false;
    }

    public boolean evenPageStory()
    {
        if (type == EVEN_HEADER || type == EVEN_FOOTER)
        {
            return true;
        }
        return false;
    }

    /**
     * Both lists start out empty, never null, so the methods that iterate them without a null
     * check can rely on that.
     */
    public StoryProperties(int index, DocLayout doc)
    {
        type = index;
        textList = new Vector();
        tableList = new Vector();
        dl = doc;
    }

    /**
     * Prepares the story to be laid out again. It resets tabs on every paragraph, marks the story
     * drawing boxes, and resets the tables flagged isStory.
     */
    public void resetState(DocLayout dLayout)
    {
        int i = 0;
        int size = 0;
        if (textList != null)
        {
            size = textList.size();
        }

        for (i = 0; i < size; i++)
        {
            TextLayout tLayout = (TextLayout) textList.elementAt(i);
            if (tLayout.paragraph != null)
            {
                tLayout.paragraph.resetTabs(dLayout, false, getTextFlow(), true);
            }
        }

        // These are the document's box lists, so a DrawingBox from any story whose box has a
        // non-null story is marked.
        resetStoryBoxes(dLayout.behindTextBoxList);
        resetStoryBoxes(dLayout.nonBehindTextBoxList);

        resetStoryTables(tableList);
    }

    private void resetStoryTables(Vector tables)
    {
        if (tables != null)
        {
            for (int i = 0; i < tables.size(); i++)
            {
                TableProperties table = (TableProperties) tables.elementAt(i);
                if (table.isStory)
                {
                    table.resetState();
                }
            }
        }
    }

    private void resetStoryBoxes(Vector boxList)
    {
        for (int i = 0; i < boxList.size(); i++)
        {
            LayoutBox lBox = (LayoutBox) boxList.elementAt(i);
            if (lBox instanceof DrawingBox)
            {
                BoxProperties box = ((DrawingBox) lBox).box;
                if (box.story != null)
                {
                    box.refType = 4;
                }
            }
        }
    }

    /**
     * Repositions only the boxes anchored in this story's contentID; the layout box decides
     * whether it is margin-relative.
     */
    public void repositionMarginRelLayoutBoxes(Vector lBoxList, DocLayout dl)
    {
        for (int i = 0; i < lBoxList.size(); i++)
        {
            LayoutBox lBox = (LayoutBox) lBoxList.elementAt(i);
            if (lBox.isAnchoredInStory(contentID))
            {
                lBox.repositionIfMarginRel(dl);
            }
        }
    }

    /**
     * Any vertical page flow becomes BT_LTR and everything else becomes HOR_LTR, so the story only
     * ever reports one of these two.
     */
    public TextFlow getTextFlow()
    {
        if (dl != null && dl.page.getTextFlow().isVertical())
        {
            return TextFlow.BT_LTR;
        }
        return TextFlow.HOR_LTR;
    }

    /**
     * Clears the first StoryProperties entry whose contentID equals this one, even when it is a
     * different object. The slot becomes null, so the vector's size and the other indexes stay the
     * same. Returns whether such an entry was found.
     */
    public boolean remove(Vector obList, boolean resetRefType)
    {
        boolean remove = false;
        int i = -1;
        if (obList != null)
        {
            for (i = 0; i < obList.size(); i++)
            {
                Object ob = obList.elementAt(i);
                if (ob instanceof StoryProperties)
                {
                    int id = ((StoryProperties) ob).contentID;
                    if (id == contentID)
                    {
                        remove = true;
                        break;
                    }
                }

            }
            if (i >= 0 && remove)
            {
                obList.setElementAt(null, i);
            }
        }
        return remove;
    }
}
