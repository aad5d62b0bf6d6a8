package com.syvinex.zmps.conversion.layout;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class TextProperties implements ITextProperties {
    public DocLayout doc;
    private TextLayout prevTxtLayout;
    private static boolean firstParaShading = true;
    private Coords translationForEffects = null;

    private static boolean charShading = false;
    private boolean cellShading = false; // for cell shading
    public int backgroundColor = -1, foregroundColor = -1, rgb = 0;
    public int waBackgroundColor = -1;
    public int highlightColor = -1;
    public int shadingPattern;
    public boolean phoneticGuide = false;
    public boolean isRuby = true;
    private static boolean paraShading = false;
    private boolean boxShading = false; // for textbox shading
    private boolean doneShading = false;

    public Wordart wordArt = null;

    TextFlow textFlow = TextFlow.HOR_LTR;

    //called once per segment
    private void charParagraphShadingSegment(boolean prevParaShaded, TextLayout layout,
                                             LayoutBox lBox, TextFlow lTextFlow) {
        // Static, so the last segment's flag is shared by every TextProperties instance; it is
        // recomputed here at the start of each segment before anything reads it.
        charShading = backgroundColor != -1
                || foregroundColor != -1;
        // Paragraph shading follows the paragraph's own colors, independent of this run's colors;
        // -1 in either color means unset.
        paraShading = layout.paragraph.backgroundColor != -1
                || layout.paragraph.foregroundColor != -1;
        // Inline equation boxes get no paragraph shading from their runs, unless the run is a
        // phonetic guide.
        if (layout.lBox != null && layout.lBox.isEquationBox()
                && layout.lBox.isInline() && !phoneticGuide) {
            paraShading = false;
        }

        // Horizontal text inside a vertical box draws neither paragraph nor character shading for
        // this segment.
        if (layout.lBox != null && layout.lBox.isHorInVertBox()) {
            paraShading = false;
            charShading = false;
        }
        // Box and cell shading are reset per segment, so a later path cannot see a value left over
        // from an earlier segment.
        boxShading = false;
        cellShading = false;
        {
            if (charShading || paraShading) { //either paraShading or segment shading
                double w = textWidth(layout.text, false);
                // With grid snapping the laid-out width replaces the measured glyph width, so the
                // shading matches the grid cell spacing.
                if (doc.page.snapToGrid(layout.lBox, layout.paragraph, layout.textProps))
                    w = layout.textWidth;

                // A tab leader that ends past the run start stretches the shading up to the tab
                // stop; for example tabPos 300 and run start 220 give a width of 80.
                if (layout.tabLeader &&
                        Coords.isAfterInTxtAxis(layout.tabPos,
                                                layout.point.txtAdvanceAxis(lTextFlow), lTextFlow))

                    w = layout.tabPos - layout.point.txtAdvanceAxis(lTextFlow);

                // The shading end must be recorded before drawing so that the following gap call
                // knows where this segment stopped.
                setShadingEndX(w, layout, false, doc);
                if (paraShading) {
                    doTextShading(layout, false, false, prevParaShaded);
                    // Static flag: it is cleared once for the whole run of the program, not once
                    // per paragraph or per instance.
                    if (firstParaShading) {
                        firstParaShading = false;
                    }
                }
                // A highlight takes precedence over character shading; the highlight is drawn
                // further below instead.
                if (charShading && highlightColor == -1) {
                    // We don't emit character shading for a trailing run
                    // containing only white space.
                    boolean trailingBlanks = false;
                    // Only horizontal pages check for trailing blanks; vertical flow always shades
                    // whitespace-only runs.
                    if (doc.page.getTextFlow().isHorizontal() &&
                        layout.text.trim().length() == 0) {
                        // scan for subsequent non-blank space
                        // in adjacent segments
                        boolean done = false;
                        // indexOf returns -1 when the layout is not in the list, so the scan then
                        // starts at element 0.
                        int lIndex = doc.sortedListFitted.indexOf(layout) + 1;
                        trailingBlanks = true;
                        for (; !done && lIndex < doc.sortedListFitted.size(); lIndex++) {
                            TextLayout txtLayout = (TextLayout)doc.sortedListFitted.elementAt(lIndex);
                            if (txtLayout.lineNo == layout.lineNo) {
                                // A null-text segment on the same line counts as content and stops
                                // the scan with trailingBlanks false.
                                if (txtLayout.text == null || txtLayout.text.trim().length() != 0) {
                                    trailingBlanks = false;
                                    done = true;
                                }
                            } else {
                                // Reaching another line ends the scan; if every segment left on
                                // this line was blank, the run counts as trailing.
                                done = true;
                            }
                        }
                    }
                    if (!trailingBlanks) {
                        doTextShading(layout, charShading, false, prevParaShaded);
                    }
                }
            } else {
                // Without shading or a highlight the end is still reset, so a later gap does not
                // join up with shading drawn earlier.
                if (highlightColor == -1)
                    setShadingEndX(0, layout, true, doc);
            }
        }

        // When output is disabled the highlight is skipped entirely, including the shading-end
        // update below.
        if (highlightColor != -1 && !DocLayout.emitter.outputDisabled()) {
            Coords size = getShadingSize(layout, false, false, false, false,
                                         prevParaShaded,
                                         false, true);
            double w = size.x;
            double h = size.y;

            Coords startPos = getShadingStartPos(layout, false, false, false,
                                                 false, prevParaShaded, false, true);
            double tw = textWidth(layout.text, false);
            //ruby text: highlight the whole equation box once, from its first run
            if (layout.lBox != null && phoneticGuide) {
                EquationProperties eqProps = layout.lBox.equationRef();
                EquationItemProperties eit = null;
                if (eqProps != null)
                    eit = eqProps.rootItem();
                boolean isfirst = false;
                if (eit != null) {
                    Vector temp = eit.getTextRuns();
                    // Only the first text run of a ruby equation draws the highlight; the other
                    // runs return early so the box is drawn once.
                    if (layout == temp.firstElement())
                        isfirst = true;
                }
                if (eqProps == null || !isRuby || !isfirst)
                    return;
                startPos.y = eqProps.origin.y;
                startPos.x = eqProps.origin.x;
                // Height adds the saved previous descent to the equation height, so the box also
                // covers the ruby text above the base.
                h = eqProps.heightValue + eqProps.savedPrevDesc;
                w = eqProps.widthValue;
                tw = w;
            }

            double x = startPos.x;
            double y = startPos.y;
            TextFlow lBoxTxtFlow = TextFlow.HOR_LTR;
            Coords update = null;

            if (layout.lBox != null)
                lBoxTxtFlow = layout.lBox.getTextFlow();
            if (lBoxTxtFlow.isVertical()) {
                // For vertical flow the returned y holds a negated width, so it is flipped back
                // when assigned.
                update = checkVerticalTextList(doc, layout, lBox, x, w);
                if (update != null) {
                    x = update.x;
                    w = -update.y;
                }
            } else {
                // For horizontal flow the update carries the line's top in x and its height in y.
                update = checkTextList(doc, layout, y, h);
                if (update != null) {
                    y = update.x;
                    h = update.y;
                }
            }

            EquationBox equProps = inlineEquProps(layout);

            //inline equation: use the equation's shading box
            if (equProps != null && update == null) {
                // The equation's shading box applies only when the text-list check did not already
                // adjust the geometry.
                x = equProps.shadingBoxMinX(doc, layout, x);
                y = equProps.shadingBMinY(doc, layout, y);
                h = equProps.shadingBoxMaxHeight(doc, layout, h);
                w = equProps.shadingBoxMaxWidth(doc, layout, w);
            }

            if (doc.page.snapToGrid(layout.lBox, layout.paragraph, layout.textProps))
                tw = layout.textWidth;
            if (layout.tabLeader &&
                    Coords.isAfterInTxtAxis(layout.tabPos,
                                            layout.point.txtAdvanceAxis(lTextFlow),
                                            lTextFlow))
                tw = layout.tabPos - layout.point.txtAdvanceAxis(lTextFlow);
            //two-lines box: cover both lines from the first layout
            if (layout.lBox != null &&
                    layout.lBox.isTwoLinesBox()) {
                TwoLinesBox temp = (TwoLinesBox)layout.lBox;
                if (temp.twoLines != null) {
                    boolean isfirstline = false;
                    // Only the first layout of a two-lines box resizes the highlight; the later
                    // layout keeps its own per-segment geometry.
                    if (layout == temp.twoLines.firstLayout)
                        isfirstline = true;
                    if (isfirstline) {
                        x = Math.min(temp.twoLines.firstLayout.point.x, temp.twoLines.lastLayout.point.x);
                        w = temp.twoLines.maxWidth();
                        y = temp.twoLines.firstLayout.lineTop;
                        h = temp.twoLines.lastLayout.lineBottom - temp.twoLines.firstLayout.lineTop;
                        // A positive currentMaxLineTop widens the box to the tallest line; for
                        // example tops 100/90 and bottoms 130/140 give y=90 and h=max(30,50)=50.
                        if (temp.twoLines.currentMaxLineTop > 0) {
                            y = Math.min(y, temp.twoLines.currentMaxLineTop);
                            double templineh = temp.twoLines.currentMaxLineBottom - temp.twoLines.currentMaxLineTop;
                            if (templineh > 0)
                                h = Math.max(h, templineh);
                        }
                    }
                }
            }
            // The end is advanced by the text width tw, not by the highlight width w, which may
            // span a whole equation or two lines.
            setShadingEndX(tw, layout, false, doc);
            int colorInd = highlightColor;
            Log.logPrintf(3,
                          "Segment: Highlighting with x=%f y=%f width=%f height=%f\n",
                          x, y, w, h);
            //Apply the translation used for effects
            if (translationForEffects != null) {
                x += translationForEffects.x;
                y += translationForEffects.y;
            }
            DocLayout.emitter.drawSimpleBox(x, y, w, h,
                                       0.0,
                                       -1,
                                       ZMath.getico(colorInd, 0));
        }
    }

    //called once for each gap between two segments
    private void charParagraphShadingGap(TextLayout layout, boolean prevParaShaded,
                                         LayoutBox lBox) {
        TextFlow lTextFlow = getTextFlowForEffects(layout);
        boolean gapFill = true;

        // When the current obstruction's left margin lies right of the previous one, the text
        // jumped around an obstruction and the gap is not filled.
        if (prevTxtLayout != null &&
                prevTxtLayout.getHorObstruction() != null &&
                layout.getHorObstruction() != null &&
                prevTxtLayout.getHorObstruction().boxLeftMargin() <
                layout.getHorObstruction().boxLeftMargin())
            gapFill = false;
        // Character shading draws the gap itself and returns, so the paragraph and highlight paths
        // and the shading-end reset are skipped.
        if (charShading && highlightColor == -1) {
            doTextShading(layout, charShading, gapFill, prevParaShaded);
            return;
        }
        if (paraShading)
            doTextShading(layout, false, true, prevParaShaded);

        if (highlightColor != -1 && !DocLayout.emitter.outputDisabled()) {
            Coords size = getShadingSize(layout, false, false, true, false,
                                         prevParaShaded,
                                         false, true);
            double w = size.x;
            double h = size.y;
            Coords startPos = getShadingStartPos(layout, false, false, true,
                    false, prevParaShaded, false, true);
            double y = startPos.y;
            double x = startPos.x;
            //ruby text: highlight the whole equation box once, from its first run
            if (layout.lBox != null && phoneticGuide) {
                EquationProperties eqProps = layout.lBox.equationRef();
                EquationItemProperties eit = null;
                if (eqProps != null)
                    eit = eqProps.rootItem();
                boolean isfirst = false;
                if (eit != null) {
                    Vector temp = eit.getTextRuns();

                    if (layout == temp.firstElement())
                        isfirst = true;
                }
                // Ruby highlight, gap version: only the first run draws it, and the early return
                // also skips the final reset of the shading end.
                if (eqProps == null || !isRuby || !isfirst)
                    return;
                startPos.y = eqProps.origin.y;
                startPos.x = eqProps.origin.x;
                h = eqProps.heightValue + eqProps.savedPrevDesc;
                w = eqProps.widthValue;
            }
            TextFlow lBoxTxtFlow = TextFlow.HOR_LTR;
            Coords update = null;
            if (layout.lBox != null)
                lBoxTxtFlow = layout.lBox.getTextFlow();
            if (lBoxTxtFlow.isVertical()) {
                update = checkVerticalTextList(doc, layout, lBox, x, w);
                if (update != null) {
                    x = update.x;
                    w = -update.y;
                }
            } else {
                update = checkTextList(doc, layout, y, h);
                if (update != null) {
                    y = update.x;
                    h = update.y;
                }
            }

            EquationBox equProps = inlineEquProps(layout);
            //inline equation: use the equation's shading box
            if (equProps != null && update == null) {
                x = equProps.shadingBoxMinX(doc, layout, x);
                y = equProps.shadingBMinY(doc, layout, y);
                h = equProps.shadingBoxMaxHeight(doc, layout, h);
                w = equProps.shadingBoxMaxWidth(doc, layout, w);
            }

            int colorInd = highlightColor;
            // The logged x is the shading end, not the x that is actually drawn.
            Log.logPrintf(3,
                          "Gap:Highlighting with x=%f y=%f width=%f height=%f\n",
                          getShadingEnd().txtAdvanceAxis(lTextFlow),
                          y, w, h);
            //Apply the translation used for effects
            if (translationForEffects != null) {
                x += translationForEffects.x;
                y += translationForEffects.y;
            }

            // Unlike the segment call, the gap box also uses the highlight color for its border.
            DocLayout.emitter.drawSimpleBox(x, y, w, h,
                                       0.0,
                                       ZMath.getico(colorInd, 0),
                                       ZMath.getico(colorInd, 0));
        }
        // The reset lets the next segment start a fresh shading extent.
        setShadingEndX(0.0, layout, false, doc);
    }

    private Coords adjustUnderLinePosition(Coords origPos,
                                           TextFlow txtFlowIncludingPgBody,
                                           TextLayout layout) {
        double containingBoxRot = 0.0;
        TextFlow boxTextFlow = TextFlow.HOR_LTR;
        // Works on a copy so the caller's position is never modified.
        Coords uPos = origPos.copy();

        if (layout.lBox != null) {
            containingBoxRot = layout.lBox.rotation();
            boxTextFlow = layout.getContaingLBoxTextFlow();
        }
        if (txtFlowIncludingPgBody.isVertical()) {
            // Vertical flow adds a quarter turn to the box rotation, and the trig values are
            // rounded to 2 places so 90-degree multiples give exact 0 and 1.
            double rads = Math.toRadians(containingBoxRot + 90);
            double cos = ZMath.round2(Math.cos(rads), 2);
            double sin = ZMath.round2(Math.sin(rads), 2);

            if (layout.applyTxtAxisAdjust()) {
                double txtAxis = uPos.txtAdvanceAxis(boxTextFlow) -
                                 layout.getTxtAxisAdjust() * sin;
                double lineAxis = uPos.lineAdvanceAxis(boxTextFlow) -
                                  layout.getTxtAxisAdjust() * cos;
                uPos.setTxtAdvanceAxis(boxTextFlow, txtAxis);
                uPos.setLineAdvanceAxis(boxTextFlow, lineAxis);
            }
            // The line-axis adjustment applies only to text outside a layout box.
            if (layout.applyLineAxisAdjust() && layout.lBox == null) {
                double txtAxis = uPos.txtAdvanceAxis(boxTextFlow) -
                                 layout.getLineAxisAdjust() * cos;
                double lineAxis = uPos.lineAdvanceAxis(boxTextFlow)-
                                  layout.getLineAxisAdjust() * sin;
                uPos.setTxtAdvanceAxis(boxTextFlow, txtAxis);
                uPos.setLineAdvanceAxis(boxTextFlow, lineAxis);
            }

            // Japanese text is shifted further by the larger of ascender and line text width,
            // projected through the unrotated box angle.
            if (getAsianLang() != null && getAsianLang().contains("ja")) {
                rads = Math.toRadians(containingBoxRot);
                cos = ZMath.round2(Math.cos(rads), 2);
                sin = ZMath.round2(Math.sin(rads), 2);
                double span = Math.max(layout.maxLineAscender,
                                        layout.lineMaxTextWidth);

                double txtDirDisp = span * sin;
                double lineDirDisp = span * cos;
                // For right-to-left line flow the displacement is added, otherwise subtracted.
                if (boxTextFlow.isLineFlowRightToLeft()) {
                    double txtAxis = uPos.txtAdvanceAxis(boxTextFlow) +
                                     (txtDirDisp);
                    double lineAxis = uPos.lineAdvanceAxis(boxTextFlow) +
                                      (lineDirDisp);
                    uPos.setTxtAdvanceAxis(boxTextFlow, txtAxis);
                    uPos.setLineAdvanceAxis(boxTextFlow, lineAxis);
                } else {
                    double txtAxis = uPos.txtAdvanceAxis(boxTextFlow) -
                                     (txtDirDisp);
                    double lineAxis = uPos.lineAdvanceAxis(boxTextFlow) -
                                      (lineDirDisp);
                    uPos.setTxtAdvanceAxis(boxTextFlow, txtAxis);
                    uPos.setLineAdvanceAxis(boxTextFlow, lineAxis);
                }
            }
        }
        return uPos;
    }

    private int getUnderlineStartPos(int txtAdvanceAxis,
                                     TextLayout layout,
                                     TextFlow lTextFlow) {
        int startPos = txtAdvanceAxis;
        // When the flow runs from max to min, the underline starts at the far end of the text.
        if (lTextFlow.isMovingMaxtoMin()) {
            startPos = (int)(startPos + layout.textWidth);
        }
        return startPos;
    }

    private int getStrikeStartPos(TextLayout layout) {
        int startPos = ZMath.round(layout.point.x);
        // Grid spacing before the text is excluded from the strike start.
        startPos -= layout.getGridSpanBeforeAfterText();
        if (textFlow.isMovingMaxtoMin()) {
            startPos = (int)(startPos + layout.width());
        }
        return startPos;
    }


    /**
     * True when the run starts beyond the recorded shading end, along the flow's direction,
     * meaning a gap lies between them.
     */
    boolean checkforGapFill(TextLayout layout) {
        TextFlow lFlow = layout.getContaingLBoxTextFlow();
        double posInLine = layout.point.txtAdvanceAxis(
            layout.getContaingLBoxTextFlow());
        double shadingEnd = getShadingEnd().txtAdvanceAxis(lFlow);
        // 1E06 marks that no shading end has been recorded, so there is nothing to fill.
        if (shadingEnd == 1E06)
            return false;
        if (layout.getContaingLBoxTextFlow().isTxtFlowBotToTop(true)) {
            if (posInLine < shadingEnd)
                return true;
        } else {
            if (posInLine > shadingEnd)
                return true;
        }
        return false;
    }

    void doTextShading(TextLayout layout, boolean characterShading,
                               boolean gapFill, boolean prevParaShaded) {
            //skip when shading was already drawn and output is enabled
            if (!DocLayout.emitter.outputDisabled() && doneShading)
                return;
            // Any call that is not character shading is treated as paragraph shading.
            boolean paraShading = !characterShading;
            TextFlow lBoxTxtFlow = TextFlow.HOR_LTR;
            if (layout.lBox != null)
                lBoxTxtFlow = layout.lBox.getTextFlow();
            double shadeW = getShadingSize(layout, false, false, gapFill, paraShading,
                    prevParaShaded,
                    true, true).x;
            double startY = getShadingStartPos(layout, false, false, gapFill, paraShading,
                                               prevParaShaded, true, true).y;
            double shadeHt = getShadingSize(layout, false, false, gapFill, paraShading,
                                            prevParaShaded,
                                            true, true).y;
            double startX = getShadingStartPos(layout, false, false, gapFill, paraShading,
                                               prevParaShaded, true, true).x;
            //two-lines box: cover both lines from the first layout only
            if (layout.lBox != null &&
                    layout.lBox.isTwoLinesBox()) {
                TwoLinesBox temp = (TwoLinesBox)layout.lBox;
                if (temp.twoLines != null) {
                    boolean isfirstline = false;
                    if (layout == temp.twoLines.firstLayout)
                        isfirstline = true;
                    // Later layouts of a two-lines box draw nothing, because the first layout
                    // shades both lines.
                    if (!isfirstline)
                        return;
                    startY = temp.twoLines.firstLayout.lineTop;
                    shadeHt = temp.twoLines.lastLayout.lineBottom -
                              temp.twoLines.firstLayout.lineTop;
                    shadeW = temp.twoLines.maxWidth();
                    if (temp.twoLines.currentMaxLineTop > 0) {
                        startY = Math.min(temp.twoLines.firstLayout.lineTop,
                                          temp.twoLines.currentMaxLineTop);
                        double templineh = temp.twoLines.currentMaxLineBottom -
                                           temp.twoLines.currentMaxLineTop;
                        if (templineh > 0)
                            shadeHt = Math.max(shadeHt, templineh);
                    }
                }
            }

            if (layout.lBox != null && phoneticGuide) {
                EquationProperties eqProps = layout.lBox.equationRef();
                if (eqProps == null || !isRuby)
                    return;
                startY = eqProps.origin.y;
                shadeHt = eqProps.heightValue + eqProps.savedPrevDesc;
                shadeW = eqProps.widthValue;
            }

            // Only the RGB bits are kept, so the unset value -1 becomes white, 0xffffff.
            int bgcol = backgroundColor & 0xffffff;
            int fgcol = foregroundColor & 0xffffff;
            int shade = shadingPattern;

            // a negative size is skipped only for horizontal flow
            if ((shadeW < 0 || shadeHt < 0) &&
                    (lBoxTxtFlow.isHorizontal()))
                return;

            if (gapFill && getShadingEnd().txtAdvanceAxis(lBoxTxtFlow) ==
                1E06)
                return;
            if (paraShading) {
                bgcol = (layout.paragraph.backgroundColor & 0xffffff);
                fgcol = (layout.paragraph.foregroundColor & 0xffffff);
                shade = layout.paragraph.shadingPattern;
            }

            Shading shading = new Shading();
            // extend paragraph shading over inline images taller than the line
            if (paraShading && !gapFill && layout.baselineHeight > layout.topBottomHt
                    && layout.hasInlineImage) {
                startY -= (layout.baselineHeight - layout.topBottomHt);
                shadeHt += (layout.baselineHeight - layout.topBottomHt);
            }

            // Automatic foreground with black, no pattern and white background draws nothing,
            // unless this run's rgb is itself white.
            if (layout.paragraph.autoForegroundColor &&
                layout.paragraph.foregroundColor == 0 && shade == 0 &&
                bgcol == 0xffffff && rgb != 0xffffff)
                return;
            Log.logPrintf(3,
                    "Shading with startX=%f y=%f width=%f height=%f\n", startX,
                    startY, shadeW, shadeHt);
            // Measured before the effect translation is added to startX.
            double paraLineWidth = layout.paragraph.endPoint.x - startX;
            
            //Apply the translation used for effects
            if(translationForEffects!=null) {
            	startX += translationForEffects.x;
            	startY += translationForEffects.y;
            }
           // Word art scales its background shading by the character warp factors.
           if (wordArt != null && waBackgroundColor != -1) {
            	shadeW *= wordArt.charWarp.scaleX;
            	shadeHt *= wordArt.charWarp.scaleY;
            }

            if (!layout.lineNumEmitted)
                shading.drawShading(DocLayout.emitter, startX, startY, shadeW, shadeHt,
                                    bgcol, 65536, fgcol, 65536, shade, 0);
            // Extra full-line shading for inline-image lines is drawn only for single-space runs,
            // and the paragraph is then marked as shaded.
            if (paraShading && !gapFill) {
    			double previousLineWidth = 0;
    			int lineShadeCount = 0;
    			if (layout.lineNo == 1 && layout.hasInlineImage) {
    				previousLineWidth += shadeW;
    			}
    			if (layout.lineNo > 1 && (startX + shadeW) > previousLineWidth && layout.hasInlineImage) {
    				if(Double.compare(startX,layout.paragraph.startPoint.x) == 0) {
    					lineShadeCount++;
    				}
    				if ((layout.lineNo > 1) && (layout.lineNo != lineShadeCount) && layout.hasInlineImage) {
    					if (layout.text.equals(" "))
    						shading.drawShading(DocLayout.emitter, startX,
    								startY, paraLineWidth, shadeHt,
    								bgcol, 65536, fgcol, 65536, shade, 0);
    					layout.paragraph.isParaShaded = true;
    				}
    			}
            }
        }
}
