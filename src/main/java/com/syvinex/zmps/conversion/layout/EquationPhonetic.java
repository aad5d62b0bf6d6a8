/*
 * Lays out a ruby group, an equation item whose children hold the ruby line and the base line,
 * then positions and aligns them. setNextPoint() with no arguments flushes pending text through
 * dumpText and sizes the box from its children: side by side plus gapHeight in vertical text flow,
 * stacked otherwise. The three-argument setNextPoint sizes one text list and advances the point,
 * choosing a horizontal, vertical-page or vertical-flow branch. In the vertical-page branch the
 * base pass reads adjyverticalwithrot, which only the ruby pass sets. centerItem, adjustBaseline
 * and verticalWritingAdjustment then move runs through the page's adjustText.
 */
package com.syvinex.zmps.conversion.layout;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STRubyAlign;
import com.syvinex.zmps.conversion.Log;

import java.util.Vector;

public class EquationPhonetic extends EquationItemProperties {

    public int gapHeight;    // space between base text and ruby text
    public int rubyRaise;    // amount ruby text is raised above its text
    public STRubyAlign rubyAlign;    // alignment of ruby

    // difference between line height and ruby height, used to shift rotated base text
    double adjyverticalwithrot = 0.0;
    /**
     * Off by default and never reset here; switches every layout branch to grid sizing: line
     * height for ruby, gap added to the base, textWidth instead of topBottomHt in getTextSizeVer,
     * and the gridLine fields in adjustBaseline.
     */
    private boolean isGridOn = false;

    /**
     * Returned as is by getLineMaxMetrics; nothing in this class assigns it, so it stays null
     * here.
     */
    private LineMetrics lineMaxMetrics;

    /*
      True if the grid for the ruby text should be
      used.
     */
    public void setGridOn(boolean isGridOn) {
        this.isGridOn = isGridOn;
    }

    public EquationPhonetic() {
        super();
    }


    /**
     * Copies the ruby settings and isRuby on top of the base copy; isGridOn, adjyverticalwithrot
     * and lineMaxMetrics keep their defaults, so the copy starts with the grid off.
     */
    public EquationPhonetic(EquationPhonetic itemProps) {
        super(itemProps);
        gapHeight = itemProps.gapHeight;
        rubyRaise = itemProps.rubyRaise;
        rubyAlign = itemProps.rubyAlign;
        isRuby = itemProps.isRuby;
    }


    @Override
    Coords setNextPoint() {
        double lineHeight = 0.0;
        Coords point = origin.copy();

        lineHeight = dumpText();
        // Returns a copy of the origin and leaves width and height as they were when a page break
        // is pending.
        if (equation.pageBreakPending) {
            return point;           // If page break pending
        }
        point.y = origin.y;
        point.x = origin.x;

        // A non-zero line height only survives as the box height when there are no children,
        // because the block below resets height to 0.0.
        if (lineHeight != 0.0) {
            height = lineHeight;    //use line height when it is passed in
        }

        int size = 0;
        if (equationList != null) {
            height = 0.0;
            width = 0.0;
            size = equationList.size();
        }

        // Example: children 300 and 200 wide, 400 and 500 high give width 500 plus gapHeight and
        // height 500 in vertical flow, but width 300 and height 900 in horizontal flow.
        for (int i = 0; i < size; i++) {
            EquationElement elem = (EquationElement) equationList.get(i);
            if (getTextFlow().isVertical()) {
                width += elem.width;    // ruby text goes to the r/h side
                height = Math.max(height, elem.height);
            } else {
                width = Math.max(width, elem.width);
                height += elem.height;
            }
        }

        if (getTextFlow().isVertical())
            width += (double) gapHeight;
        Log.logPrintf(15, "EquationPhonetic: box height = %d\n", (int) height);

        // Puts the page's current point back at the group origin.
        equation.layout.page.setCurrentPoint(equation.layout, point);

        return point;
    }

    /* Puts out the ruby or base text runs of the line and returns the
       updated point. The line height is used for the height of the base text.
     */
    Coords setNextPoint(Coords point, Vector textList, double lineheight) {
        // Returns the point unchanged unless the group has children and the equation has text
        // properties.
        if (equationList != null && equationList.size() > 0 &&
                equation != null && equation.textProps != null) {
            // Text flow is checked first, so vertical flow takes precedence over a vertical page.
            if (getTextFlow().isVertical())
                return setNextPointTextFlowVertical(point, textList, lineheight);

            boolean vertical = equation.layout.page.isVertical();
            if (vertical)
                return setNextPointLayoutPageVertical(point, textList, lineheight);

            Coords sizevalue = point;
            // x is the summed text width and y the tallest ascender plus descender of the list.
            sizevalue = getTextSizeHor(textList);
            if (equation.textProps.isRuby) {
                if (isGridOn) {
                    height = Math.max(sizevalue.y, lineheight);
                    point.y += height + gapHeight;
                } else {
                    height = maxAscender(textList, true);
                    point.y += height;  //no gap here
                }
                width = sizevalue.x;
                Log.logPrintf(15, "EquationPhonetic: ruby height = %d\n",
                        (int) height);

            } else {  // for main char
                // Base text takes the line height; with the grid the gap goes into height but not
                // into point.y, since the ruby branch already added it there.
                height = lineheight;
                if (isGridOn) {
                    height = lineheight + gapHeight;
                }
                // One specific target font family gets 100 more in both height and point.y.
                if ("HGPGyoshotai".equals(equation.textProps.getTargetFontFamily().getWinName())) {
                    height += 100.0;
                    point.y += 100.0;
                }
                width = sizevalue.x;
                // The point advances by the measured text height, not by the box height.
                point.y += sizevalue.y;

                Log.logPrintf(15, "EquationPhonetic: base height = %d\n",
                        (int) height);
            }
        }

        return point;
    }

    /* Handles ruby text and base text with rotation in vertical writing
     */
    private Coords setNextPointLayoutPageVertical(Coords point, Vector textList, double lineheight) {

        if (equationList != null && equationList.size() > 0 &&
                equation != null && equation.textProps != null) {
            Coords sizevalue = point;
            boolean rotated = false;
            // Rotated text is measured with getTextSizeVer, whose x is the scaled ascender plus
            // descender sum.
            if (equation.textProps.getRotation() != 0.0) {
                sizevalue = getTextSizeVer(textList);
                rotated = true;
            } else {
                sizevalue = getTextSizeHor(textList);
            }

            if (equation.textProps.isRuby) {
                if (!isGridOn && rotated) {
                    height = sizevalue.y;
                } else {
                    height = Math.max(sizevalue.y, lineheight);
                    if (!isGridOn) {
                        /* get difference between the line height and ruby char height
                           so can adjust text point for the base text.
                         */
                        adjyverticalwithrot = lineheight - sizevalue.y;
                    }
                }
                width = sizevalue.x;
                point.y += height;
                equation.layout.page.setCurrentPoint(equation.layout, point);
            } else { // for main char
                // The base is treated as rotated when the group's first text layout is rotated.
                TextLayout rubyText = textLayoutAt(0);
                if (!rotated && rubyText != null && rubyText.textProps != null &&
                        rubyText.textProps.getRotation() != 0.0)
                    rotated = true;

                if (!isGridOn && rotated) {
                    if (rotated) {
                        // adjust the height based on the spacing added to the ruby'ed text
                        EquationElement elem = (EquationElement) equationList.get(0);
                        // Shrinks the first child's height by the difference recorded on the ruby
                        // pass; with 60 recorded a 400-high child becomes 340, and with no ruby
                        // pass the value is still 0.0.
                        elem.height -= adjyverticalwithrot;
                        height = sizevalue.y;
                    } else {
                        height = sizevalue.y;
                    }
                } else {
                    height = Math.max(sizevalue.y, lineheight);
                }
                width = sizevalue.x;
                point.y += sizevalue.y;
                equation.layout.page.setCurrentPoint(equation.layout, point);
            }
            Log.logPrintf(15,
                    "\n EquationPhonetic: line height = %d, sizevalue y = %d\n",
                    (int) lineheight, (int) sizevalue.y);
        }

        return point;
    }

    /**
     * Vertical-flow sizing: swaps the measured x and y into height and width, moves ruby left by
     * its width plus gap, and moves base left by its width while advancing y by its height.
     */
    private Coords setNextPointTextFlowVertical(Coords point, Vector textList, double lineheight) {
        if (equationList != null && equationList.size() > 0 &&
                equation != null && equation.textProps != null) {
            Coords sizevalue = point;
            if (equation.textProps.getRotation() != 0.0) {
                sizevalue = getTextSizeHor(textList);
            } else {
                sizevalue = getTextSizeVer(textList);
            }

            if (equation.textProps.isRuby) {
                TextLayout layout = (TextLayout) textList.elementAt(0);
                // A rotated first ruby run changes gapHeight by its ascender plus descender minus
                // its text width; e.g. 150 + 50 - 180 lowers the gap by 20, and the field keeps
                // the new value for setNextPoint() and adjustBaseline.
                if (layout.textProps.getRotation() != 0.0) {
                    gapHeight -= (int) (layout.textProps.maxAscender +
                            layout.textProps.maxDescender - layout.textWidth);
                }
                // reverse values here for vertical line height
                height = sizevalue.x;
                width = sizevalue.y;
                // With the grid the ruby column takes the full line height as its width.
                if (isGridOn) {
                    width = lineheight;
                }

                point.x -= width + gapHeight;

                equation.layout.page.setCurrentPoint(equation.layout, point);
                Log.logPrintf(15, "EquationPhonetic: ruby height = %d\n",
                        (int) height);
                return point;
            }
            else { // for main char
                height = sizevalue.x;
                width = sizevalue.y;
                point.x -= sizevalue.y;

                point.y += sizevalue.x;
                equation.layout.page.setCurrentPoint(equation.layout, point);
            }
            Log.logPrintf(15, "EquationPhonetic: height = %d\n", (int) height);
        }
        return point;
    }

    private Coords getTextSizeHor(Vector textList) {
        // An empty list gives (0, 0); widths 100 and 120 with heights 200 and 240 give (220, 240).
        Coords sizevalue = new Coords(0.0, 0.0);
        double w1 = 0.0;
        double h1 = 0.0;
        for (int i = 0; i < textList.size(); i++) {
            TextLayout layout = (TextLayout) textList.elementAt(i);
            w1 += layout.textWidth;
            h1 = Math.max(h1, layout.textProps.maxAscender +
                    layout.textProps.maxDescender);
        }
        sizevalue.x = w1;
        sizevalue.y = h1;
        return sizevalue;
    }

    /**
     * Sizes rotated or vertical text: x sums ascender plus descender per run and is scaled by
     * scaleSize; y is the largest textWidth when the grid is on or on a horizontal page inside a
     * text box, otherwise the largest topBottomHt.
     */
    private Coords getTextSizeVer(Vector textList) {
        Coords sizevalue = new Coords(0.0, 0.0);
        double w1 = 0.0;
        double h1 = 0.0;
        boolean usetextwidth = false;
        if (!equation.layout.page.isVertical() &&
                equation.lBox != null && equation.lBox.isTextBox()) {
            usetextwidth = true;
        }

        for (int i = 0; i < textList.size(); i++) {
            TextLayout layout = (TextLayout) textList.elementAt(i);
            w1 += (double) (layout.textProps.maxAscender +
                    layout.textProps.maxDescender);
            if (isGridOn || usetextwidth)
                h1 = Math.max(h1, layout.textWidth);
            else
                h1 = Math.max(h1, layout.topBottomHt);
        }
        sizevalue.x = scaleSize(w1);
        sizevalue.y = h1;

        return sizevalue;
    }

    private double scaleSize(double insize) {
        // Uses scaleX in horizontal flow and scaleY in vertical flow, treating 0.0 as 1.0; e.g.
        // 400 with scaleY 0.5 gives 200, and a flow that is neither keeps the size.
        double scaleX = 1.0;

        if (getTextFlow().isHorizontal() && equation.textProps.scaleX != 0.0)
            scaleX = equation.textProps.scaleX;
        else if (getTextFlow().isVertical() && equation.textProps.scaleY != 0.0)
            scaleX = equation.textProps.scaleY;

        return insize * scaleX;
    }


    /*
     * Aligns the shorter of the ruby and base lines against the longer one
     * according to the ruby alignment.
     */
    @Override
    void centerItem() {
        double adjustX = 0.0;
        int count = 0;
        double maxWidth = 0.0;
        STRubyAlign falign;
        int eSize = 0;
        EquationItemProperties firstLine = null;
        EquationItemProperties secondLine = null;

        if (equationList != null) {
            eSize = equationList.size();
            if (eSize != 0)
                firstLine = (EquationItemProperties) equationList.elementAt(0);
            if (eSize > 1)
                secondLine = (EquationItemProperties) equationList.elementAt(1);
        }

        // Falls back to CENTER when no ruby alignment is set or the first line has no equation
        // with text properties.
        falign = STRubyAlign.CENTER;
        if (rubyAlign != null &&
                firstLine != null && firstLine.equation != null &&
                firstLine.equation.textProps != null) {
            falign = rubyAlign;
        }

        // Only exactly two children are aligned; e.g. widths 300 and 180 give adjustX 120 and
        // maxWidth 300, with heights used instead in vertical flow.
        if (eSize == 2) {
            if (firstLine != null && secondLine != null) {
                adjustX = Math.abs(firstLine.width - secondLine.width);
                maxWidth = Math.max(firstLine.width, secondLine.width);
                if (getTextFlow().isVertical()) {
                    adjustX = Math.abs(firstLine.height - secondLine.height);
                    maxWidth = Math.max(firstLine.height, secondLine.height);
                }
            }

            Vector tList = new Vector();
            // Records whether tList came from the second line, so the justified runs are written
            // back to that line.
            boolean fline2 = false;
            if (getTextFlow().isVertical()) {
                // Only the shorter line's runs are collected; equal lengths collect none and
                // adjustX is then 0, so nothing moves.
                if (firstLine != null && firstLine.height < maxWidth) {
                    firstLine.completeTextRun(tList);
                }

                if (secondLine != null && secondLine.height < maxWidth) {
                    secondLine.completeTextRun(tList);
                    fline2 = true;
                }
            } else {
                if (firstLine != null && firstLine.width < maxWidth) {
                    firstLine.completeTextRun(tList);
                }

                if (secondLine != null && secondLine.width < maxWidth) {
                    secondLine.completeTextRun(tList);
                    fline2 = true;
                }
            }

            if (tList != null) {
                if (adjustX > 0) {
                    TextProperties newtp = null;

                    // count the characters of the shorter line
                    if (tList.size() > 0) {
                        // count is the character total of the collected runs and newtp the text
                        // properties of the last run.
                        for (int i = 0; i < tList.size(); i++) {
                            TextLayout tLayout = (TextLayout) tList.elementAt(i);
                            count += tLayout.text.length();
                            newtp = tLayout.textProps;
                        }
                    }

                    // Save and restore alignment in paragraph.
                    int oldjustification = equation.layout.paragraph.justification;

                    switch (falign) {
                        case LEFT:
                            // A zero shift leaves the shorter line at the start edge.
                            equation.layout.page.adjustText(tList, 0.0, 0.0, -1, true);
                            break;

                        case RIGHT:
                            // Moves the shorter line by the whole difference so it ends with the
                            // longer one.
                            equation.layout.page.adjustText(tList, adjustX, 0.0, -1, true);
                            break;

                        case DISTRIBUTE_LETTER:
                            // A single character is centered; longer text is spread letter by
                            // letter over maxWidth with justification 4.
                            if (count == 1)
                                equation.layout.page.adjustText(tList, adjustX / 2.0, 0.0, -1, true);
                            else {
                                equation.layout.paragraph.justification = 4;
                                // distributeText needs layout.textProps set
                                if (newtp != null)
                                    equation.layout.textProps = newtp;
                                equation.layout.paragraph.distributeText(tList, maxWidth);
                            }
                            break;

                        case DISTRIBUTE_SPACE:
                            // A single character is centered along the flow direction; otherwise
                            // justify spreads the spaces over maxWidth and the adjusted runs
                            // replace that line's text list.
                            if (count == 1) {
                                if (getTextFlow().isVertical())
                                    equation.layout.page.adjustText(tList, 0.0, adjustX / 2.0, -1, true);
                                else
                                    equation.layout.page.adjustText(tList, adjustX / 2.0, 0.0, -1, true);
                            } else {
                                equation.layout.paragraph.justification = 3;
                                equation.layout.paragraph.justify(tList, maxWidth, -1);
                                if (fline2)
                                    updateTxtList(secondLine, tList);
                                else
                                    updateTxtList(firstLine, tList);
                            }
                            break;

                        case CENTER:
                        default:
                            // Half the difference centers the shorter line; in the example above
                            // it moves by 60.
                            if (getTextFlow().isVertical())
                                equation.layout.page.adjustText(tList, 0.0, adjustX / 2.0, -1, true);
                            else
                                equation.layout.page.adjustText(tList, adjustX / 2.0, 0.0, -1, true);
                            break;
                    }
                    equation.layout.paragraph.justification = oldjustification;
                }
            }
        }
    }

    /**
     * Replaces the text list of the line's first child, which must be an EquationTextRun, with a
     * new Vector holding tList's runs in the same order.
     */
    private void updateTxtList(EquationItemProperties eqip, Vector tList) {
        EquationTextRun tt = (EquationTextRun) eqip.equationList.get(0);
        tt.textList = new Vector();
        for (int i = 0; i < tList.size(); i++) {
            TextLayout txtLayout = (TextLayout) tList.elementAt(i);
            tt.textList.addElement(txtLayout);
        }
    }

    /*
      Balance point of the last text run, shifted for superscript or
      subscript inline text.
     */
    @Override
    double balancePoint(TextLayout txtLayout) {
        double rval = balancePoint();

        if (txtLayout != null && txtLayout.inlineProps != null) {
            InlineDrawingObject eqFit = txtLayout.inlineProps;
            TextProperties tp = eqFit.getInlineTextProps();
            // iss 1 raises the point by point size times the superscript ratio and iss 2 lowers it
            // by the subscript ratio; e.g. 240 twips with ratio 0.5 adds 120.
            if (tp != null && tp.iss != 0) {
                int iss = tp.iss;
                if (iss == 1)
                    rval += (double) (tp.pointSizeTwips * tp.superscript_shiftY_ratio);
                else if (iss == 2)
                    rval -= (double) (tp.pointSizeTwips * tp.subscript_shiftY_ratio);
            }
        }

        return rval;

    }

    /**
     * Uses the last text run's point, x in right-to-left line flow and y otherwise; with no runs
     * it falls back to the box width and height.
     */
    private double balancePoint() {
        double bPointY = 0.0;

        Vector newTxtList = getTextRuns();
        Coords adjust = new Coords(width, height);
        if (newTxtList != null && newTxtList.size() > 0) {
            TextLayout layout = (TextLayout) newTxtList.elementAt(newTxtList.size() - 1);
            adjust = layout.point;
        }
        if (getTextFlow().isLineFlowRightToLeft())
            bPointY = adjust.x;
        else
            bPointY = adjust.y;
        return bPointY;
    }

    /**     Adjust text in case of vertical writing for both ruby and base text.
     */
    public Coords verticalWritingAdjustment(DocLayout dLayout,
                                            TextLayout container, boolean pageBody) {
        Coords shifted = new Coords(0.0, 0.0);
        Vector newTxtList = getTextRuns();
        TextLayout baselayout = null;
        TextLayout rubylayout = null;

        // the ruby text is the first text run, the base text the last one
        if (newTxtList != null && newTxtList.size() > 1) {
            rubylayout = (TextLayout) newTxtList.elementAt(0);
            baselayout = (TextLayout) newTxtList.elementAt(newTxtList.size() - 1);
        }

        // don't do this unless the ruby text differs from the base text.
        if (baselayout == null || rubylayout == null || rubylayout == baselayout)
            return shifted;

        // Only page-body text is moved; e.g. ruby and base ascenders 160 and 200 shift all runs
        // 180 in y under vertical writing, and the descender mean shifts x when glyphs are
        // rotated.
        if (pageBody) {
            if (equation.textProps.isVerticalWriting()) {
                shifted.y = (rubylayout.maxLineAscender +
                        baselayout.maxLineAscender) / 2.0F;
            }
            if (equation.textProps.getVertWGlyphRot() > 0.0) {
                shifted.x = (rubylayout.maxLineDescender +
                        baselayout.maxLineDescender) / 2.0F;
            }
            equation.layout.page.adjustText(newTxtList, shifted.x, shifted.y, -1, true);
        }
        return shifted;
    }

    @Override
    public LineMetrics getLineMaxMetrics() {
        return lineMaxMetrics;
    }

    @Override
    boolean isEqPhonetic() {
        return true;
    }

    @Override
    double adjustBaseline(double baseLineHeight, TextLayout basetext) {
        double shiftTwips = 0;
        // The group's first text layout is taken as the ruby text.
        TextLayout rubyText = textLayoutAt(0);
        boolean vertical = equation.layout.page.isVertical();
        if (getTextFlow().isVertical()) {
            // ruby rotated so no shift
            if (rubyText.textProps.getRotation() != 0) {
                shiftTwips = 0;
            }
            else if (isGridOn) {
                // When the grid baseline equals the grid line height, the shift is the x distance
                // from ruby to base; otherwise it is minus the grid line height less gap and ruby
                // baseline height.
                if (Double.compare(equation.layout.gridLineBaselineY, equation.layout.gridLineHeight) == 0) {
                    shiftTwips = basetext.point.x - rubyText.point.x;
                }
                else {
                    shiftTwips = -(equation.layout.gridLineHeight - gapHeight - rubyText.baselineHeight);
                }
            } else {
                // Without grid: e.g. baseline 300, gap 60, ruby baseline 180 gives 300 - 240 = 60.
                shiftTwips = gapHeight + rubyText.baselineHeight;
                shiftTwips = baseLineHeight - shiftTwips;
            }
        }
        else {
            // Horizontal flow starts from the gap minus the ruby-to-base y distance; e.g. gap 60,
            // distance 240 and baseline 200 give -380 on a horizontal page.
            shiftTwips = gapHeight - (basetext.point.y - rubyText.point.y);
            if (vertical) {
                // On a vertical page only differing rotations without grid shift, by the gap less
                // half the base text width; otherwise no shift.
                if (basetext.textProps.getRotation() != rubyText.textProps.getRotation() && !isGridOn)
                    shiftTwips = gapHeight - basetext.textWidth / 2.0;
                else
                    shiftTwips = 0;
            } else
                shiftTwips -= baseLineHeight;
        }

        Log.logPrintf(15, "EquationPhonetic: shiftTwips = %d\n", (int) shiftTwips);
        Log.logPrintf(15, "EquationPhonetic: new baselineheight = %d\n",  (int) (shiftTwips + baseLineHeight));
        return shiftTwips;
    }

    @Override
    double shadingBoxMinX(double invalue) {
        return invalue;
    }

    @Override
    double shadingBMinY(double rval) {
        return rval;
    }

    @Override
    public double shadingBoxMaxHeight(double inval) {
        // Ignores the passed value and uses the equation's height plus its saved previous descent.
        inval = equation.heightValue +
                equation.savedPrevDesc;
        return inval;
    }

    @Override
    public double shadingMaxWidth(double inval) {
        return inval;
    }


}
