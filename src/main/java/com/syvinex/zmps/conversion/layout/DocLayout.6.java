package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Collections;
import java.util.Vector;

public class DocLayout implements IDocLayout {
    public float gridLineHeight;
    public float maxLineDescender;
    public PageLayout page;
    int addLineNo = 1;
    public static IEmitter emitter;
    public TextProperties textProps;
    public Vector addLineNumbering;
    public ParagraphProperties dropCapPara;
    TextLayout tl;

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
                        if (lineHasTwoLinesBox && adjust == (float) (-maxLineDescender)) {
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

}
