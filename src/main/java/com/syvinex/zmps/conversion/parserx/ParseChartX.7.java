package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTCatAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDateAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLegend;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLegendEntry;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTManualLayout;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSerAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTValAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STLegendPos;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STTimeUnit;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.syvinex.java.util.Color;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GOAxis;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOLegend;
import com.syvinex.zmps.conversion.excelchart.GOLegendEntry;
import com.syvinex.zmps.conversion.excelchart.GOPos;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.GOType;
import java.util.Vector;

public class ParseChartX extends ParseChart {

    private GOAxis firstXAxis;
    private GOAxis firstYAxis;
    private int rotation;
    private int rotationVal;
    private int chartStyleId;
    private int serMaxIdx = 0;

    /**
     * Starts from a copy of firstXAxis when there is one, so X-axis defaults carry over. axisind
     * is passed on to setAx unchanged.
     */
    private GOAxis setCatAx(CTCatAx catAx, int axisind) {
        GOAxis aAxis = new GOAxis();
        if (firstXAxis != null) aAxis = new GOAxis(firstXAxis);
        aAxis.textProps = setCTText(null, aAxis.textProps, 0, true, false);
        // deleteMe is only ever set to true here. A false value leaves what the template copy had.
        if ((catAx._delete != null) && (catAx._delete.val == true)) {
            aAxis.deleteMe = catAx._delete.val;
        }

        // Tick labels are on by default. setAx and the txPr checks below may still change label
        // settings.
        aAxis.tckLabel = 1;

        if (catAx.axId != null) {
            aAxis.axId = catAx.axId.val;
        }

        if (catAx.axPos != null) {
            String axisPosition = catAx.axPos.val.value();
            if (axisPosition.equalsIgnoreCase("b")) { // bottom
                aAxis.labelPos = 3;
                aAxis.wType = 0; //X
            } else if (axisPosition.equalsIgnoreCase("t")) { // top
                aAxis.labelPos = 1;
                aAxis.wType = 0;
            } else if (axisPosition.equalsIgnoreCase("l")) { // left
                aAxis.labelPos = 2;
                aAxis.wType = 1; // Y
            } else if (axisPosition.equalsIgnoreCase("r")) { // right
                aAxis.labelPos = 4;
                aAxis.wType = 1; // Y
            }
        }

        setAx(aAxis, axisind, catAx.scaling, catAx.axPos, catAx.majorTickMark, catAx.minorTickMark, catAx.title,
                catAx.tickLblPos, catAx.majorGridlines, catAx.minorGridlines, null, null,
                catAx.crossesAt, catAx.crosses, catAx.lblOffset, catAx.tickLblSkip, catAx.tickMarkSkip, catAx.numFmt, 2, catAx.spPr);

        // Auto rotation is the default. It is cleared below only when the text body gives an
        // explicit rotation.
        aAxis.fAutoRot = true;
        if (catAx._auto != null) {
            aAxis.autoAxis = catAx._auto.val;
            // An auto axis always shows labels. An explicit false leaves noLabel as it was.
            if (catAx._auto.val == true) {
                aAxis.noLabel = false;
            }
        }
        if ((catAx.txPr != null) && (catAx.txPr.bodyPr != null) && (catAx.txPr.bodyPr.rot != null)) {
            // Stored in the shared field, not a local. A category axis that has no bodyPr rotation
            // reuses whatever rotation the last category or date axis left behind.
            rotation = catAx.txPr.bodyPr.rot;
            aAxis.fAutoRot = false;
            // Rotation is in 60000ths of a degree, so -60000 * 1000 is -60,000,000, which is -1000
            // degrees. No real angle is that far out, so this value selects auto rotation: the
            // right-rotation flag is set, and rotation drops to 0 only when the text is marked
            // horizontal.
            if (rotation == ((-1) * 60000 * 1000)) {
                aAxis.fAutoRot = true;
                aAxis.fAutoRightRot = true;
                if ((catAx.txPr.bodyPr.vert != null) && (catAx.txPr.bodyPr.vert.value().equalsIgnoreCase("horz"))) {
                    rotation = 0;
                }
            }
        }

        // Only the first paragraph's default run properties set the axis font. trot is also
        // updated only here, so without paragraphs the trot value is not recomputed.
        if ((catAx.txPr != null) && (catAx.txPr.p != null) && (catAx.txPr.p.size() > 0)) {
            CTTextParagraph p = catAx.txPr.p.get(0);
            aAxis.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
            aAxis.trot = setTrot(rotation);
        }


        return aAxis;
    }

    /**
     * axisind 0 copies the X template, and any other index copies the Y template. Without a
     * template, a default axis is used.
     */
    private GOAxis setValAx(CTValAx valAx, int axisind) { // Value Axis
        GOAxis aAxis = new GOAxis();
        if (axisind == 0) {
            if (firstXAxis != null) {
                aAxis = new GOAxis(firstXAxis);
            }
        } else {
            if (firstYAxis != null) {
                aAxis = new GOAxis(firstYAxis);
            }
        }
        if (valAx.axPos != null) {
            String axisPosition = valAx.axPos.val.value();
            if (axisPosition.equalsIgnoreCase("b")) { // bottom
                // For bar charts the value axis runs horizontally, so it keeps the template chosen
                // by axisind. Other chart types rebuild it from firstXAxis, which must not be null
                // by the time this runs.
                if ((currentchart.gocType.chartType != GOType.ChartType.BAR) &&
                        (currentchart.gocType.chartType != GOType.ChartType.BAR3D)) {
                    aAxis = new GOAxis(firstXAxis);
                }
                aAxis.labelPos = 3;
                aAxis.wType = 0;
            } else if (axisPosition.equalsIgnoreCase("t")) { // top
                if ((currentchart.gocType.chartType != GOType.ChartType.BAR) &&
                        (currentchart.gocType.chartType != GOType.ChartType.BAR3D)) {
                    aAxis = new GOAxis(firstXAxis);
                }
                aAxis.labelPos = 1;
                aAxis.wType = 0;
            } else if (axisPosition.equalsIgnoreCase("l")) { // left
                aAxis.labelPos = 2;
                aAxis.wType = 1;
            } else if (axisPosition.equalsIgnoreCase("r")) { // right
                aAxis.labelPos = 4;
                aAxis.wType = 1;
            }
        }

        aAxis.textProps = setCTText(null, aAxis.textProps, 0, true, false);
        aAxis.tckLabel = 1;
        if (valAx.axId != null) {
            aAxis.axId = valAx.axId.val;
        }
        if ((valAx._delete != null) && (valAx._delete.val == true)) {
            aAxis.deleteMe = valAx._delete.val;
        }

        setAx(aAxis, axisind, valAx.scaling, valAx.axPos, valAx.majorTickMark, valAx.minorTickMark, valAx.title,
                valAx.tickLblPos, valAx.majorGridlines, valAx.minorGridlines, valAx.majorUnit, valAx.minorUnit,
                valAx.crossesAt, valAx.crosses, null, null, null, valAx.numFmt, 3, valAx.spPr);

        if ((valAx.txPr != null) && (valAx.txPr.bodyPr != null) && (valAx.txPr.bodyPr.rot != null)) {
            // Value and series axes share rotationVal, kept apart from rotation, so a value axis
            // never takes its angle from a category axis. Unlike setCatAx, fAutoRot is not cleared
            // here, so it keeps the value copied from the template axis.
            rotationVal = valAx.txPr.bodyPr.rot;
            if (rotationVal == ((-1) * 60000 * 1000)) {
                aAxis.fAutoRot = true;
                aAxis.fAutoRightRot = true;
                if ((valAx.txPr.bodyPr.vert != null) && (valAx.txPr.bodyPr.vert.value().equalsIgnoreCase("horz"))) {
                    rotationVal = 0;
                }
            }
        }
       if ((valAx.txPr != null) && (valAx.txPr.p != null) && (valAx.txPr.p.size() > 0)) {
            CTTextParagraph p = valAx.txPr.p.get(0);
            aAxis.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
            aAxis.trot = setTrot(rotationVal);
        }

        // Setting "between" on a value axis also marks the first X axis as between, unless it is a
        // date axis. So setDateAx should run for that axis first, or the date flag will not be set
        // yet.
        if ((valAx.crossBetween != null) && (valAx.crossBetween.val.value().equals("between"))) {
            aAxis.fBetween = true;
            if ((firstXAxis != null) && (firstXAxis.fDateAxis == false)) {
                firstXAxis.fBetween = true;
            }
        }

        // Runs after setAx and the axPos branch, because the built-in unit depends on the final
        // wType.
        aAxis.goBIU = setBuiltInUnit(valAx, aAxis.wType);

        return aAxis;
    }

    /**
     * The series axis never copies a template axis. Its settings come only from the parsed
     * element.
     */
    private GOAxis setSerAx(CTSerAx serAx, int axisind) { // Series Axis
        GOAxis aAxis = new GOAxis();

        aAxis.textProps = setCTText(null, aAxis.textProps, 0, true, false);

        aAxis.tckLabel = 1;
        if (serAx.axId != null) {
            aAxis.axId = serAx.axId.val;
        }

        if ((serAx._delete != null) && (serAx._delete.val == true)) {
            aAxis.deleteMe = serAx._delete.val;
        }

        if (serAx.axPos != null) {
            String axisPosition = serAx.axPos.val.value();
            if (axisPosition.equalsIgnoreCase("b")) { // bottom
                aAxis.labelPos = 3;
                aAxis.wType = 0; //X
            } else if (axisPosition.equalsIgnoreCase("t")) { // top
                aAxis.labelPos = 1;
                aAxis.wType = 0;
            } else if (axisPosition.equalsIgnoreCase("l")) { // left
                aAxis.labelPos = 2;
                aAxis.wType = 1;
            } else if (axisPosition.equalsIgnoreCase("r")) { // right
                aAxis.labelPos = 4;
                aAxis.wType = 1;
            }
        }
        setAx(aAxis, axisind, serAx.scaling, serAx.axPos, serAx.majorTickMark, serAx.minorTickMark, serAx.title,
                serAx.tickLblPos, serAx.majorGridlines, serAx.minorGridlines, null, null,
                serAx.crossesAt, serAx.crosses, null, serAx.tickLblSkip, serAx.tickMarkSkip, serAx.numFmt, 3, serAx.spPr);
        if ((serAx.txPr != null) && (serAx.txPr.bodyPr != null) && (serAx.txPr.bodyPr.rot != null)) {
            rotationVal = serAx.txPr.bodyPr.rot;
            if (rotationVal == ((-1) * 60000 * 1000)) {
                aAxis.fAutoRot = true;
                aAxis.fAutoRightRot = true;
                if ((serAx.txPr.bodyPr.vert != null) && (serAx.txPr.bodyPr.vert.value().equalsIgnoreCase("horz"))) {
                    rotationVal = 0;
                }
            }
        }
        if ((serAx.txPr != null) && (serAx.txPr.p != null) && (serAx.txPr.p.size() > 0)) {
            CTTextParagraph p = serAx.txPr.p.get(0);
            aAxis.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
            aAxis.trot = setTrot(rotationVal);
        }

        return aAxis;
    }

    private GOAxis setDateAx(CTDateAx dateAx, int axisind) {
        GOAxis aAxis = new GOAxis();
        // The date flag is set on the shared first X axis as well as the new axis, so a value axis
        // parsed later that says "between" will not force that axis to "between".
        if ((axisind == 0) && (firstXAxis != null)) {
            firstXAxis.fDateAxis = true;
        }
        aAxis.textProps = setCTText(null, aAxis.textProps, 0, true, false);
        // The axis is rebuilt from the X or Y template only when axPos is given. The textProps set
        // just above are then dropped, because the copy brings in the template's own.
        if ((dateAx.axPos != null) && (dateAx.axPos.val.value() != null)) {
            String axisPosition = dateAx.axPos.val.value();
            if (axisPosition.equalsIgnoreCase("b")) { // bottom
                aAxis = new GOAxis(firstXAxis);
                aAxis.labelPos = 3;
            } else if (axisPosition.equalsIgnoreCase("t")) { // top
                aAxis = new GOAxis(firstXAxis);
                aAxis.labelPos = 1;
            } else if (axisPosition.equalsIgnoreCase("l")) { // left
                aAxis = new GOAxis(firstYAxis);
                aAxis.labelPos = 2;
            } else if (axisPosition.equalsIgnoreCase("r")) { // right
                aAxis = new GOAxis(firstYAxis);
                aAxis.labelPos = 4;
            }
        }

        // An explicit non-auto date axis places its labels between tick marks.
        if (dateAx._auto != null) {
            aAxis.autoAxis = dateAx._auto.val;
            if (!aAxis.autoAxis) {
                aAxis.fBetween = true;
            }
        }

        aAxis.tckLabel = 1;
        aAxis.fDateAxis = true;
        if ((dateAx._delete != null) && (dateAx._delete.val == true)) {
            aAxis.deleteMe = dateAx._delete.val;
        }
        if (dateAx.axId != null) {
            aAxis.axId = dateAx.axId.val;
        }

        setAx(aAxis, axisind, dateAx.scaling, dateAx.axPos, dateAx.majorTickMark, dateAx.minorTickMark, dateAx.title,
                dateAx.tickLblPos, dateAx.majorGridlines, dateAx.minorGridlines, dateAx.majorUnit, dateAx.minorUnit,
                dateAx.crossesAt, dateAx.crosses, dateAx.lblOffset, null, null, dateAx.numFmt, 4, dateAx.spPr);

        if (dateAx.baseTimeUnit != null) {
            STTimeUnit stu = dateAx.baseTimeUnit.val;
            aAxis.duBase = getTimeUnit(stu);
            aAxis.fAutoBase = false;
        }
        // A major unit overrides any base unit read just above, so duBase always ends up equal to
        // duMajor when both are present. fAutoBase still stays false only if baseTimeUnit was
        // given.
        if (dateAx.majorTimeUnit != null) {
            STTimeUnit stu = dateAx.majorTimeUnit.val;
            aAxis.duMajor = getTimeUnit(stu);
            aAxis.duBase = aAxis.duMajor;
        }
        if (dateAx.minorTimeUnit != null) {
            STTimeUnit stu = dateAx.minorTimeUnit.val;
            aAxis.duMinor = getTimeUnit(stu);
        }


        // If there is no text body at all, the date axis falls back to auto rotation. When txPr
        // exists but has no rot, the flags stay as setAx left them.
        if ((dateAx.txPr != null) && (dateAx.txPr.bodyPr != null)) {
            if (dateAx.txPr.bodyPr.rot != null) {
                rotation = dateAx.txPr.bodyPr.rot;
                aAxis.fAutoRot = false;
                // Same auto-rotation marker as on the category axis: -60,000,000 units, or -1000
                // degrees.
                if (rotation == -60000 * 1000) {
                    aAxis.fAutoRot = true;
                    aAxis.fAutoRightRot = true;
                    if ((dateAx.txPr.bodyPr.vert != null) &&
                            (dateAx.txPr.bodyPr.vert.value().equalsIgnoreCase("horz"))) {
                        rotation = 0;
                    }
                }
            }
        } else {
            aAxis.fAutoRot = true;
            aAxis.fAutoRightRot = true;
        }
        if ((dateAx.txPr != null) && (dateAx.txPr.p != null) && (dateAx.txPr.p.size() > 0)) {
            CTTextParagraph p = dateAx.txPr.p.get(0);
            aAxis.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
            aAxis.trot = setTrot(rotation);
        }
        // wType is set last and only for "b" and "l". For "t" and "r" it keeps the value from the
        // template copy, or from the default-built axis.
        if ((dateAx.axPos != null) && (dateAx.axPos.val.value() != null)) {
            String axisPosition = dateAx.axPos.val.value();
            if (axisPosition.equalsIgnoreCase("b")) { // bottom
                aAxis.wType = 0; //X
            } else if (axisPosition.equalsIgnoreCase("l")) { // left
                aAxis.wType = 1;
            }
        }

        return aAxis;
    }

    /**
     * Maps a tick-label position to a code: "low" gives 1, "high" gives 2, "none" gives -1, and
     * anything else, such as "nextTo", gives 3. pos must not be null.
     */
    private int setLblPos(String pos) {
        int rvalue;
        rvalue = 3;
        if (pos.equalsIgnoreCase("low")) {
            rvalue = 1;
        } else if (pos.equalsIgnoreCase("high")) {
            rvalue = 2;
        } else if (pos.equalsIgnoreCase("none")) {
            rvalue = -1;
        }
        return rvalue;
    }

    /**
     * Builds go.goLegend from the chart legend and replaces any legend already there. A default
     * font is set first, so a legend without txPr still has one.
     */
    void setLegend(CTLegend ctl) {
        go.goLegend = new GOLegend();
        go.goLegend.fVert = true;
        go.goLegend.lt = new GOText();
        go.goLegend.lt.setFont(setCTText(null, null, 0, true, false));
        // A manual layout fixes both position and size and turns off all auto flags. Without it,
        // everything is automatic and originPos stays null.
        if ((ctl.layout != null) &&
                (ctl.layout.manualLayout != null)) {

            CTManualLayout ctm = ctl.layout.manualLayout;

            // setPos is given zero offsets, so the position comes only from the manual layout
            // values.
            GOPos aPos = setPos(ctm, 0.0, 0.0, 0, 0, 0);
            go.goLegend.originPos = new GOPos(aPos);
            go.goLegend.fAutoPosition = false;
            go.goLegend.fAutoPosX = false;
            go.goLegend.fAutoPosY = false;
            go.goLegend.fAutoSizing = false;
        } else {
            go.goLegend.fAutoPosition = true;
            go.goLegend.fAutoPosX = true;
            go.goLegend.fAutoPosY = true;
            go.goLegend.fAutoSizing = true;
        }

        if ((ctl.txPr != null) && (ctl.txPr.p != null) && (ctl.txPr.p.size() > 0)) {
            CTTextParagraph p = ctl.txPr.p.get(0);
            if (go.goLegend.lt == null)
                go.goLegend.lt = new GOText();
            go.goLegend.lt.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
        }
        if (ctl.overlay != null) {
            go.goLegend.fOverlay = ctl.overlay.val;
        }
        if (ctl.spPr != null) {
            go.goLegend.lf = new GOFrame();
            go.goLegend.lf.noLine = false;
            go.goLegend.lf.line.noLine = false;
            go.goLegend.lf.area = new GOArea();
            // White is passed as the default fill color when the shape properties give none.
            Ct2Go.CTShapeProps2GOArea(ctl.spPr, go.goLegend.lf, new Color(0xFFFFFF), go.goLegend.lf.area, themeData, go.goColorStyle);
            if (ctl.spPr.ln != null) {
                // Legend border color falls back to the data-point color for series index 0. This
                // uses the chart style and serMaxIdx as they stand when the legend is parsed.
                int iDataSeriesLineColor = defaultChartStyle.getDataPointFillColor(chartStyleId, 0, serMaxIdx, true);
                CTShapeProperties2GOLine(ctl.spPr, go.goLegend.lf.line, iDataSeriesLineColor, true);
            }
        }

        if (ctl.legendPos != null) {
            if (ctl.legendPos.val == STLegendPos.R) {

                go.goLegend.placement = GOLegend.LegendPlacement.RIGHT;
                // A manually placed right legend whose left edge starts inside the plot area, that
                // is x1 < plot x2, is not treated as a true right legend. This check needs
                // go.plotFrame.pos to be set before setLegend is called.
                if ((go.goLegend.originPos != null) && (go.plotFrame != null) && (go.plotFrame.pos != null) &&
                        (go.goLegend.originPos.x1 < go.plotFrame.pos.x2))
                    go.goLegend.placement = GOLegend.LegendPlacement.UNKNOWN;
            } else if (ctl.legendPos.val == STLegendPos.L) {
                go.goLegend.placement = GOLegend.LegendPlacement.LEFT;
            } else if (ctl.legendPos.val == STLegendPos.T) {
                go.goLegend.placement = GOLegend.LegendPlacement.TOP;
            } else if (ctl.legendPos.val == STLegendPos.B) {
                go.goLegend.placement = GOLegend.LegendPlacement.BOTTOM;
            } else if (ctl.legendPos.val == STLegendPos.TR) {
                go.goLegend.placement = GOLegend.LegendPlacement.CORNER;
            } else {
                go.goLegend.placement = GOLegend.LegendPlacement.RIGHT;
            }
        }

        // Entries are copied in document order and null entries are skipped. leIdx keeps the
        // file's index, so list position and leIdx can differ.
        if ((ctl.legendEntry != null) && (ctl.legendEntry.size() > 0)) {
            go.goLegend.legendEntryList = new Vector<GOLegendEntry>();
            for (int ind = 0; ind < ctl.legendEntry.size(); ind++) {
                CTLegendEntry entry = ctl.legendEntry.get(ind);
                if (entry != null) {
                    GOLegendEntry goentry = new GOLegendEntry();
                    if (entry._delete != null) {
                        goentry.fDeleted = entry._delete.val;
                    }
                    if (entry.idx != null) {
                        // The index is narrowed to int. Values above Integer.MAX_VALUE would wrap.
                        goentry.leIdx = (int) entry.idx.val;
                    }
                    if ((entry.txPr != null) && (entry.txPr.p != null) && (entry.txPr.p.size() > 0)) {
                        CTTextParagraph p = entry.txPr.p.get(0);
                        if (goentry.leText == null)
                            goentry.leText = new GOText();
                        goentry.leText.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
                    }
                    go.goLegend.legendEntryList.add(goentry);
                }
            }
        }

    }


}
