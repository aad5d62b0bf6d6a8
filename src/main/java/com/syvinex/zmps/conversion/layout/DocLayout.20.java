package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class DocLayout implements IDocLayout {
    public PageLayout page;
    public ParagraphProperties paragraph;
    public static IEmitter emitter;
    public TextProperties textProps;
    public Vector textList;
    public short state;

    private Coords startPoint = new Coords(0.0, 0.0);
    private Coords decimalTabPoint = null;
    public ParagraphProperties prevParagraph;
    private float gridLineTopToBaseLineDist = -1f;
    float prevMaxDescender;
    private float maxLineTextEffectExtent;
    public Hashtable pageContentTable;
    private boolean autofitToFirstFixedWidthCell = false;

    private boolean pageBreakPending;
    private PageContent lineStartState;
    private double asianCompressionAdjust;
    private boolean useGridHeightInTable = false;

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
            layout = (TextLayout) (TextLayout) layoutList.elementAt(i);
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
                shadowMaxY = (double) Math.max(shadowMaxY, (double) shadowRightTop.y);
                shadowMaxY = (double) Math.max(shadowMaxY, (double) shadowRightBottom.y);
                shadowMaxY = (double) Math.max(shadowMaxY, (double) shadowLeftBottom.y);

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

}
