package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class DocLayout implements IDocLayout {
    boolean highImage;

    public float gridLineHeight;

    public float maxLineGap;

    public float maxLineAscender;

    public float maxLineDescender;

    private float topToBaseLineDist = 0;

    float prevMaxDescender;

    float prevMaxLineGap;
    int maxPointSize;    //Roman points * 20
    int tabCount;
    boolean newColumn;
    boolean pageBreak;

    public PageLayout page;

    public ParagraphProperties paragraph;

    public TextProperties textProps;

    public short state;

    public DocumentState docState;

    public ParagraphProperties prevParagraph;

    public Vector<LayoutBox> horInVertList;

    private float gridLineTopToBaseLineDist = -1;

    double horInVertlineAdjust = 0.0;

    private boolean checkDrawingIsinCurrentPage = true;

    public boolean discardTextInProgress = false;
    
    double deferredSpaceBeforePara = 0.0;

    private TextLayout maxLayout;

    private double asianCompressionAdjust;

    public boolean undoCompression = false;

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
    
}
