/*
 * Computes the plot-area rectangle of a chart inside its chart frame when the plot is
 * auto-positioned or auto-sized. The constructor makes sure a plot frame exists and binds autoPos
 * to its position object. adjustPlot then runs one of two layout passes, chosen by its flag. Each
 * pass starts from the chart frame inset by scaled offsets, shrinks autoPos in place for the
 * legend, chart title, axis titles, axis labels and data table, and then squares or scales round
 * charts. Every helper edits the shared autoPos, so the order of calls decides which adjustment
 * wins when two touch the same edge; some helpers also write back into axis and title objects
 * (rotation flags, wrap, title positions).
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants;

import java.util.Vector;

/**
 * Offsets are scaled once in the constructor, and autoPos stays bound to the plot frame position
 * object that exists at that time.
 */
class GOAutoPlotPosition {
    private GraphicObject lgo = null;
    /**
     * The rectangle every helper edits. It is the plot frame's pos object as of construction, not
     * the new GOPos that adjustPlot later stores in plotFrame.pos.
     */
    private GOPos autoPos;
    private GOChart gochart;
    private DrawingEffects drawingeffect = null;

    /**
     * These are base insets before scaling; the constructor multiplies them by lgo.scaleX and
     * lgo.scaleY, so 240 at scale 0.5 becomes 120.
     */
    int offsetX = 240;
    int offsetY = 240;

    int offset3D =  240;

    /**
     * When no plot frame exists, creates one that shares the chart frame's line and area, and
     * flags it for auto size and auto position so both passes apply their insets.
     */
    GOAutoPlotPosition(GraphicObject ago, DrawingEffects de) {
        lgo = ago;
        gochart = ago.currentChart;
        drawingeffect = de;
        if (lgo.plotFrame == null) {
            lgo.plotFrame = new GOFrame();
            lgo.plotFrame.pos = new GOPos();
            lgo.plotFrame.line = lgo.chartFrame.line;
            lgo.plotFrame.area = lgo.chartFrame.area;
            GOFrame plotFrame = lgo.plotFrame;
            lgo.plotFrame.fAutoSize = true;
            plotFrame.fAutoPosition = true;
        }
        // The cast truncates: 240 × 1.3 gives 312, and 240 × 0.333 = 79.92 gives 79.
        offsetX = (int) (offsetX * lgo.scaleX);
        offsetY = (int) (offsetY * lgo.scaleY);

        autoPos = lgo.plotFrame.pos;
    }

    /**
     * A true appFlag runs setChartAutoPosition07 and false runs setChartAutoPosition03. The result
     * is stored in plotFrame.pos as a new GOPos built from it, and the method returns autoPos
     * itself.
     */
    GOPos adjustPlot(boolean appFlag) {
        if (appFlag) {
            lgo.plotFrame.pos = new GOPos(setChartAutoPosition07());
        } else {
            lgo.plotFrame.pos = new GOPos(setChartAutoPosition03());
        }
		return autoPos;
    }

    /**
     * Insets from the chart frame, then narrows for the legend and title and squares PIE charts.
     * For other charts with lgo.dc set, it also reserves room for axis titles, labels or a data
     * table.
     */
    private GOPos setChartAutoPosition03() {
        // try to auto position and adjust size for Excel 2003
        if (lgo.plotFrame.fAutoPosition) {
            // When both anchor modes equal 2, an existing plot edge is kept if it already lies
            // further in than the inset. With frame x1 0 and offsetX 240, a plot x1 of 400 stays
            // 400 and a plot x1 of 100 becomes 240. In other modes the inset is forced.
            if (lgo.plotFrame.pos.mdTopLt == 2 && lgo.plotFrame.pos.mdBotRt == 2) {
                autoPos.setPos(
                        Math.max(lgo.chartFrame.pos.x1 + offsetX, autoPos.x1),
                        autoPos.x2,
                        Math.max(lgo.chartFrame.pos.y1 + offsetY, autoPos.y1),
                        autoPos.y2);
            } else {
                autoPos.setPos(
                        lgo.chartFrame.pos.x1 + offsetX,
                        autoPos.x2,
                        lgo.chartFrame.pos.y1 + offsetY,
                        autoPos.y2);
            }
        }
        // Same rule for the right and bottom edges: with both modes equal to 2, the smaller of the
        // plot edge and the frame limit wins. Here the x edge is capped at the frame x2 itself,
        // without subtracting offsetX.
        if (lgo.plotFrame.fAutoSize) {
            if (lgo.plotFrame.pos.mdTopLt == 2 && lgo.plotFrame.pos.mdBotRt == 2) {
                autoPos.setPos(
                        autoPos.x1,
                        Math.min(autoPos.x2, lgo.chartFrame.pos.x2),
                        autoPos.y1,
                         Math.min(lgo.chartFrame.pos.y2 - offsetY, autoPos.y2)
                        );
            } else {
                autoPos.setPos(
                        autoPos.x1,
                        lgo.chartFrame.pos.x2 - offsetX,
                        autoPos.y1,
                        lgo.chartFrame.pos.y2 - offsetY
                        );
            }

            // Keeps the rectangle from inverting after capping. With x1 3000, x2 2500, frame x2
            // 5000 and offsetX 240, x2 becomes 4760.
            if (autoPos.x2 < autoPos.x1)
                autoPos.x2 = Math.max(autoPos.x1, lgo.chartFrame.pos.x2 - offsetX);
            if (autoPos.y2 < autoPos.y1)
                autoPos.y2 = Math.max(autoPos.y1, lgo.chartFrame.pos.y2 - offsetY);
        }
        // When both modes equal 2, adjustWithLegend1 is used, and it only reacts to a bottom
        // legend. Other modes reserve space on whichever side the legend sits.
        if (lgo.plotFrame.pos.mdTopLt == 2 && lgo.plotFrame.pos.mdBotRt == 2) {
            adjustWithLegend1();
        } else {
            adjustWithLegend();
        }
        adjustWithTitle();
        // PIE is squared around the centre of the current rectangle. With x 1000..5000 and y
        // 1000..3000, the centre is (3000, 2000) and the radius 1000, so x becomes 2000..4000 and
        // y stays 1000..3000.
        if (gochart.gocType.chartType == GOType.ChartType.PIE) {
            int halfHorzSide = (autoPos.x2 - autoPos.x1) / 2;
            int halfVertSide = (autoPos.y2 - autoPos.y1) / 2;
            int horzCenter = (autoPos.x1 + autoPos.x2) / 2;
            int vertCenter = (autoPos.y1 + autoPos.y2) / 2;
            int radius = Math.min(halfHorzSide, halfVertSide);
            autoPos.y1 = vertCenter - radius;
            autoPos.y2 = vertCenter + radius;
            autoPos.x1 = horzCenter - radius;
            autoPos.x2 = horzCenter + radius;
            if (gochart.gocType.chartType == GOType.ChartType.PIE && !gochart.gocType.is3D) {
                int vLength = autoPos.y2 - autoPos.y1;
                int hLength = autoPos.x2 - autoPos.x1;
                int rx = hLength / 2;
                int ry = vLength / 2;
                int cx = autoPos.x1 + rx;
                int cy = autoPos.y1 + ry;
                // For a flat pie with data labels, the square shrinks to 85% unless some label
                // sits at CENTER or INEND, which leaves outer room for the labels. In the example,
                // rx 1000 becomes 850, so x becomes 2150..3850 and y becomes 1150..2850.
                boolean reducePlotArea = true;
                if (gochart.currentSeries.dataLabelList != null && gochart.currentSeries.dataLabelList.size() > 0) {
                    int count = gochart.currentSeries.dataLabelList.size();
                    for (int idx = 0; idx < count; idx++) {
                        GOText labelText = null;
                        if (idx < gochart.currentSeries.dataLabelList.size())
                            labelText = gochart.currentSeries.dataLabelList.get(idx);
                        if (labelText != null && (labelText.dataLabelPos == ExcelConstants.ChartLabelPos.CENTER || labelText.dataLabelPos == ExcelConstants.ChartLabelPos.INEND)) {
                            reducePlotArea = false;
                            break;
                        }
                    }
                    if (reducePlotArea) {
                        rx = (int) (rx * 0.85);
                        ry = (int) (ry * 0.85);
                        autoPos.y1 = cy - ry;
                        autoPos.y2 = cy + ry;
                        autoPos.x1 = cx - rx;
                        autoPos.x2 = cx + rx;
                    }
                }
            }
            // PIE returns here and skips every axis adjustment below.
            return autoPos;
        }
        // pie chart doesn't need to adjust
        if (lgo.dc == null || gochart.gocType.chartType == GOType.ChartType.PIE || gochart.gocType.chartType == GOType.ChartType.PIE3D) {
            // Also reached when lgo.dc is null, so axis space is only reserved when lgo.dc is set.
            return autoPos;
        }
        // vertical category label
        if (gochart.gocType.chartType == GOType.ChartType.BAR || gochart.gocType.chartType == GOType.ChartType.BAR3D) {
            // For BAR charts the axes are passed crosswise: gocYAxis gets the top and bottom
            // treatment (y1/y2) and gocXAxis the side treatment (x1/x2).
            AdjustAutoPosition03WithXAxisTitle(gochart.gocYAxis);
            AdjustAutoPosition03WithYAxisTitle(gochart.gocXAxis);
            // A data table replaces the label reservation, and adjustWithDataTable also resets the
            // bottom and left edges.
            if (lgo.goTable != null) {
                adjustWithDataTable();
            } else {
                AdjustAutoPosition07WithXAxisLabel(gochart.gocYAxis, false, true);
                AdjustAutoPosition07WithYAxisLabel(gochart.gocXAxis);
                // Reserves half the widest label at both ends when the Y axis is neither fBetween
                // nor a date axis. A labelMaxWidth of 800 moves x1 right and x2 left by 400 each.
                if (!gochart.gocYAxis.fBetween && !gochart.gocYAxis.fDateAxis) {
                    autoPos.x1 += (gochart.gocYAxis.labelMaxWidth / 2.0);
                    autoPos.x2 -= (gochart.gocYAxis.labelMaxWidth / 2.0);
                }
            }
        } else {
            AdjustAutoPosition03WithXAxisTitle(gochart.gocXAxis);
            AdjustAutoPosition03WithYAxisTitle(gochart.gocYAxis);
            if (lgo.goTable != null) {
                adjustWithDataTable();
            } else {
                // The 03 label helpers subtract fixed sizes and do not test for rotation.
                AdjustAutoPosition03WithXAxisLabel(gochart.gocXAxis);
                AdjustAutoPosition03WithYAxisLabel(gochart.gocYAxis);
            }
        }
        return autoPos;
    }

    /**
     * Three groups of chart types get different insets. Round charts are squared or scaled after
     * the legend and title, TREEMAP and FUNNEL use half insets, and the remaining types may be
     * nudged by pivot chart values. Afterwards, charts with axes reserve room for titles, labels
     * or a data table, and PIE/PIE3D may trim for outside labels.
     */
    private GOPos setChartAutoPosition07() {
        // try to auto position and adjust size for Excel 2007
        if (gochart.gocType.chartType == GOType.ChartType.PIE ||
                gochart.gocType.chartType == GOType.ChartType.RADAR ||
                gochart.gocType.chartType == GOType.ChartType.DOUGHNUT ||
                gochart.gocType.chartType == GOType.ChartType.SUNBURST ||
                gochart.gocType.chartType == GOType.ChartType.PIEOFPIE ||
                gochart.gocType.chartType == GOType.ChartType.BAROFPIE) {
            // Round types take the full inset whenever flagged, without the anchor-mode
            // comparisons of the 03 pass.
            if (lgo.plotFrame.fAutoPosition) {
                autoPos.setPos(lgo.chartFrame.pos.x1 + offsetX,
                        autoPos.x2,
                        lgo.chartFrame.pos.y1 + offsetY,
                        autoPos.y2
                );
            }
            if (lgo.plotFrame.fAutoSize) {
                autoPos.setPos(autoPos.x1,
                        lgo.chartFrame.pos.x2 - offsetX,
                        autoPos.y1,
                        lgo.chartFrame.pos.y2 - offsetY
                );
            }
            adjustWithLegend();
            adjustWithTitle();
            // SUNBURST skips squaring and instead grows 120 units past both the top and the bottom
            // edge.
            if (gochart.gocType.chartType == GOType.ChartType.SUNBURST) {
                autoPos.y1 -= 120;
                autoPos.y2 += 120;
                return autoPos;
            }
            int halfHorzSide = (autoPos.x2 - autoPos.x1) / 2;
            int halfVertSide = (autoPos.y2 - autoPos.y1) / 2;
            int horzCenter = (autoPos.x1 + autoPos.x2) / 2;
            int vertCenter = (autoPos.y1 + autoPos.y2) / 2;
            // For pie types with data labels, each half side shrinks to 85% unless a label is at
            // CENTER or INEND. For PIEOFPIE and BAROFPIE the two halves are not equalised
            // afterwards, so their plot keeps its aspect.
            if ((gochart.gocType.chartType == GOType.ChartType.PIE || gochart.gocType.chartType == GOType.ChartType.PIEOFPIE
                    || gochart.gocType.chartType == GOType.ChartType.BAROFPIE)
                    && gochart.currentSeries.dataLabelList != null && gochart.currentSeries.dataLabelList.size() > 0) {
                boolean reducePlotArea = true;
                int count = gochart.currentSeries.dataLabelList.size();
                for (int idx = 0; idx < count; idx++) {
                    GOText labelText = null;
                    if (idx < gochart.currentSeries.dataLabelList.size())
                        labelText = gochart.currentSeries.dataLabelList.get(idx);
                    if (labelText != null && (labelText.dataLabelPos == ExcelConstants.ChartLabelPos.CENTER || labelText.dataLabelPos == ExcelConstants.ChartLabelPos.INEND)) {
                        reducePlotArea = false;
                        break;
                    }
                }
                if (reducePlotArea) {
                    halfHorzSide = (int) (halfHorzSide * 0.85);
                    halfVertSide = (int) (halfVertSide * 0.85);
                }
            }
            // PIE, RADAR and DOUGHNUT use the smaller half side for both halves, and RADAR shrinks
            // by a further 15%. Halves of 2000 and 1000 give radius 1000, or 850 for RADAR.
            if (gochart.gocType.chartType == GOType.ChartType.PIE || gochart.gocType.chartType == GOType.ChartType.RADAR
                    || gochart.gocType.chartType == GOType.ChartType.DOUGHNUT) {
                int radius = Math.min(halfHorzSide, halfVertSide);
                if (gochart.gocType.chartType == GOType.ChartType.RADAR) {
                    radius = (int) (radius * 0.85);
                }
                halfHorzSide = radius;
                halfVertSide = radius;
            }
            // Rebuilds the rectangle symmetrically around the centre taken after the legend and
            // title moves.
            autoPos.y1 = vertCenter - halfVertSide;
            autoPos.y2 = vertCenter + halfVertSide;
            autoPos.x1 = horzCenter - halfHorzSide;
            autoPos.x2 = horzCenter + halfHorzSide;
            return autoPos;
        } else if (gochart.gocType.chartType == GOType.ChartType.TREEMAP ||
                gochart.gocType.chartType == GOType.ChartType.FUNNEL) {
            // TREEMAP and FUNNEL inset by half the scaled offset, for example 120 instead of 240
            // at scale 1; integer division drops any odd remainder.
            if (lgo.plotFrame.fAutoPosition) {
                autoPos.setPos(lgo.chartFrame.pos.x1 + offsetX / 2,
                        autoPos.x2,
                        lgo.chartFrame.pos.y1 + offsetY / 2,
                        autoPos.y2
                );
            }
            if (lgo.plotFrame.fAutoSize) {
                autoPos.setPos(autoPos.x1,
                        lgo.chartFrame.pos.x2 - offsetX / 2,
                        autoPos.y1,
                        lgo.chartFrame.pos.y2 - offsetY / 2
                );
            }
            adjustWithLegend();
            adjustWithTitle();
        } else {
            if (lgo.plotFrame.fAutoPosition) {
                int adjy = 0;
                // A pivot chart pushes the top edge down by getAdjustCatY, and below it lifts the
                // bottom edge by getAdjustDataY.
                if (gochart.pivotChart != null) {
                    adjy = gochart.pivotChart.getAdjustCatY();
                }
                autoPos.setPos(lgo.chartFrame.pos.x1 + offsetX,
                        autoPos.x2,
                        lgo.chartFrame.pos.y1 + offsetY + adjy,
                        autoPos.y2
                );
            }
            if (lgo.plotFrame.fAutoSize) {
                int adjy = 0;
                if (gochart.pivotChart != null) {
                    adjy = gochart.pivotChart.getAdjustDataY();
                }
                autoPos.setPos(
                        autoPos.x1,
                        lgo.chartFrame.pos.x2 - offsetX,
                        autoPos.y1,
                        lgo.chartFrame.pos.y2 - offsetY - adjy
                );
            }
            adjustWithLegend();
            adjustWithTitle();
        }

        // Set once the S axis labels have taken width, so the real 3D branch further down does not
        // subtract that width a second time.
        boolean fadjz = false;
        // SUNBURST and TREEMAP have no axis
        if (lgo.dc != null && gochart.gocType.chartType != GOType.ChartType.PIE && gochart.gocType.chartType != GOType.ChartType.PIE3D
                && gochart.gocType.chartType != GOType.ChartType.SUNBURST && gochart.gocType.chartType != GOType.ChartType.TREEMAP) {
            // For non-BAR charts, X axis titles and labels take vertical room and Y axis titles
            // and labels take horizontal room.
            if (gochart.gocType.chartType != GOType.ChartType.BAR && gochart.gocType.chartType != GOType.ChartType.BAR3D) {
                AdjustAutoPosition03WithXAxisTitle(gochart.gocXAxis);
                AdjustAutoPosition03WithYAxisTitle(gochart.gocYAxis);
                // For 3D charts, orgPos keeps the rectangle as it is after titles but before any
                // label or table adjustment.
                if (gochart.gocType.is3D) {
                    lgo.plotFrame.orgPos = new GOPos(autoPos);
                }
                if (lgo.goTable != null) {
                    adjustWithDataTable();
                } else {
                    // With a date X axis, Y labels are subtracted first, so the spacing test in
                    // AdjustAutoPosition07WithXAxisLabel sees the narrower width. Otherwise the X
                    // labels are measured against the wider plot.
                    if (gochart.gocXAxis.fDateAxis) {
                        AdjustAutoPosition07WithYAxisLabel(gochart.gocYAxis);
                        AdjustAutoPosition07WithXAxisLabel(gochart.gocXAxis, false, true);
                    } else {
                        AdjustAutoPosition07WithXAxisLabel(gochart.gocXAxis, false, true);
                        AdjustAutoPosition07WithYAxisLabel(gochart.gocYAxis);
                        if (gochart.gocSAxis != null && gochart.gocType.chartType == GOType.ChartType.SURFACE) {
                            AdjustAutoPosition07WithSAxisLabel(gochart.gocSAxis);
                            fadjz = true;
                        }
                    }
                    // Reserves part of the widest X label at the plot ends for X axes that are
                    // neither fBetween nor date axes. Which sides are trimmed depends on the Y
                    // label position and the application checks.
                    if (!gochart.gocXAxis.fBetween && !gochart.gocXAxis.fDateAxis) {
                        // labelPos 4 is the case where AdjustAutoPosition07WithYAxisLabel falls
                        // back to trimming x2. Here x1 always grows by half the X label width, and
                        // x2 shrinks only when that half exceeds the Y label width.
                        if (gochart.gocYAxis.labelPos == 4) {
                            autoPos.x1 += gochart.gocXAxis.labelMaxWidth / 2.0;
                            if (gochart.gocXAxis.labelMaxWidth / 2.0 > gochart.gocYAxis.labelMaxWidth) autoPos.x2 -= gochart.gocXAxis.labelMaxWidth / 2.0;
                        } else if (ApplicationInfo.is2016() && ApplicationInfo.isExcel()) {
                            if (gochart.gocType.chartType != GOType.ChartType.PARETO
                                    && gochart.gocType.chartType != GOType.ChartType.PARETO_COLUMN
                                    || gochart.gocSAxis == null) {
                                if (gochart.chart3d != null && gochart.chart3d.fReal3D && gochart.gocSAxis != null
                                        && !fadjz && gochart.gocType.chartType != GOType.ChartType.SURFACE3D) {
                                    AdjustAutoPosition07WithSAxisLabel(gochart.gocSAxis);
                                }
                            } else {
                                autoPos.x2 -= gochart.gocSAxis.labelMaxWidth + 120.0 + 150.0;
                            }
                        } else {
                            // Mirror of the labelPos 4 case: x1 grows only when half the X label
                            // width exceeds the Y label width, and x2 shrinks always, except for
                            // FUNNEL.
                            if (gochart.gocXAxis.labelMaxWidth / 2.0 > gochart.gocYAxis.labelMaxWidth) autoPos.x1 += gochart.gocXAxis.labelMaxWidth / 2.0;
                            if (gochart.gocType.chartType != GOType.ChartType.FUNNEL) autoPos.x2 -= gochart.gocXAxis.labelMaxWidth / 2.0;
                        }
                    }
                    // Further charts in goChartVector, from index 1 onward, reserve room for their
                    // own axis labels. Axes with wType 0 take vertical room and all others take
                    // horizontal room.
                    if (lgo.goChartVector != null && lgo.goChartVector.size() > 1) {
                        for (int iid = 1; iid < lgo.goChartVector.size(); iid++) {
                            GOChart achart = new GOChart(lgo.goChartVector.get(iid));
                            if (achart != null) {
                                if (achart.gocXAxis != null) {
                                    if (achart.gocXAxis.wType == 0) {
                                        AdjustAutoPosition07WithXAxisLabel(achart.gocXAxis, false, true);
                                    } else {
                                        AdjustAutoPosition07WithYAxisLabel(achart.gocXAxis);
                                    }
                                }
                                if (achart.gocYAxis != null) {
                                    if (achart.gocYAxis.wType == 0) {
                                        AdjustAutoPosition07WithXAxisLabel(achart.gocYAxis, false, true);
                                    } else {
                                        AdjustAutoPosition07WithYAxisLabel(achart.gocYAxis);
                                        // On a date-axis chart, a secondary value axis reruns the
                                        // primary X label check with isSecondAxis true. That run
                                        // only shrinks y2 when no rotation has enlarged the
                                        // reserved height.
                                        if (gochart.gocXAxis.fDateAxis) {
                                            AdjustAutoPosition07WithXAxisLabel(gochart.gocXAxis, true, true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // BAR charts pass the axes crosswise, as in the 03 pass.
                AdjustAutoPosition03WithXAxisTitle(gochart.gocYAxis);
                AdjustAutoPosition03WithYAxisTitle(gochart.gocXAxis);
                if (gochart.gocType.is3D) {
                    lgo.plotFrame.orgPos = new GOPos(autoPos);
                }
                if (lgo.goTable != null) {
                    adjustWithDataTable();
                } else {
                    AdjustAutoPosition07WithXAxisLabel(gochart.gocYAxis, false, true);
                    AdjustAutoPosition07WithYAxisLabel(gochart.gocXAxis);
                }
            }
        } else if (gochart.gocType.chartType == GOType.ChartType.PIE || gochart.gocType.chartType == GOType.ChartType.PIE3D) {
            // For PIE and PIE3D, when the series label position is UNKNOWN, OUTSIDEEND or BESTFIT,
            // one string height of the first label's font comes off both the top and the bottom to
            // leave room for outside labels.
            if (gochart.currentSeries != null && gochart.currentSeries.dataLabelList != null
                    && gochart.currentSeries.dataLabelList.size() > 0) {
                GOText got = gochart.currentSeries.dataLabelList.get(0);
                if (gochart.currentSeries.seriesDataLabelPosition == ExcelConstants.ChartLabelPos.UNKNOWN
                        || gochart.currentSeries.seriesDataLabelPosition == ExcelConstants.ChartLabelPos.OUTSIDEEND
                        || gochart.currentSeries.seriesDataLabelPosition == ExcelConstants.ChartLabelPos.BESTFIT) {
                    // The font is resolved from ifnt and cached on the label when it is missing.
                    if (got.textProps == null) {
                        got.textProps = lgo.getFont(got.ifnt);
                    }
                    double stringHeight = 200.0;
                    stringHeight = lgo.cc.getStringHeight(got.textProps);
                    autoPos.y1 += stringHeight;
                    autoPos.y2 -= stringHeight;
                }
            }
            // Flat pies, and any pie without chart3d, get a vertical extent matched to the smaller
            // half side while x is left unchanged. With x 1000..3000 and y 1000..5000, the radius
            // is 1000 and the centre 3000, so y becomes 2000..4000.
            if (!gochart.gocType.is3D || gochart.chart3d == null) {
                int rx = (autoPos.x2 - autoPos.x1) / 2;
                int ry = (autoPos.y2 - autoPos.y1) / 2;
                int ycenter = (autoPos.y1 + autoPos.y2) / 2;
                int radius = Math.min(rx, ry);
                autoPos.y1 = ycenter - radius;
                autoPos.y2 = ycenter + radius;
            }
        }
        return autoPos;
    }

    /**
     * Reserves room for the data table below the plot and for its legend key column at the left.
     * First, the charts in goChartVector reserve axis-label room according to wType. This loop
     * runs for non-xlsx input only with at least two charts, and for xlsx with at least one.
     */
    void adjustWithDataTable() {
        int keyw = (int) lgo.goTable.getKeyWidth();
        int tableh = (int) lgo.goTable.getTableHeight();
        int chartcount = 0;
        if (!lgo.xlsx) chartcount = 1;
        if (lgo.goChartVector != null && lgo.goChartVector.size() > chartcount) {
            for (int iid = 0; iid < lgo.goChartVector.size(); iid++) {
                GOChart achart = new GOChart(lgo.goChartVector.get(iid));
                if (achart != null) {
                    if (achart.gocXAxis != null) {
                        if (achart.gocXAxis.wType  == 0) {
                            AdjustAutoPosition07WithXAxisLabel(achart.gocXAxis, false, true);
                        } else {
                            AdjustAutoPosition07WithYAxisLabel(achart.gocXAxis);
                        }
                    }
                    if (achart.gocYAxis != null) {
                        if (achart.gocYAxis.wType  == 0) {
                            AdjustAutoPosition07WithXAxisLabel(achart.gocYAxis, false, true);
                        } else {
                            AdjustAutoPosition07WithYAxisLabel(achart.gocYAxis);
                        }
                    }
                }
            }
        }
        // y2 is reset from the frame, which discards earlier bottom-edge reductions. Frame y2
        // 6000, offsetY 240 and table height 900 give 4860. 3D charts without right-angle axes
        // subtract offsetY twice, giving 4620.
        autoPos.y2 = lgo.chartFrame.pos.y2 - offsetY - tableh;
        if (gochart.gocType.is3D && gochart.chart3d != null && !gochart.chart3d.frightAngAx) {
            autoPos.y2 = lgo.chartFrame.pos.y2 - offsetY * 2 - tableh;
        }
        // x1 is set to offsetX plus the key width, replacing any earlier left-edge value.
        autoPos.x1 = offsetX + keyw;
    }
    /**
     * Overlay legends take no room. Docked legends reserve their size plus a 50-unit gap on their
     * own side; a RIGHT legend 1200 wide moves x2 left by 1250. RIGHT is ignored when both anchor
     * modes equal 2.
     */
    void adjustWithLegend() {
        if (lgo.goLegend !=  null && !lgo.goLegend.fOverlay) {
            switch (lgo.goLegend.placement) {
                case LEFT:
                    autoPos.x1 += lgo.goLegend.getLegendWidth() + 50;
                    break;
                case RIGHT:
                    if (lgo.plotFrame.pos.mdTopLt == 2 && lgo.plotFrame.pos.mdBotRt == 2) break;
                    autoPos.x2 -= lgo.goLegend.getLegendWidth() + 50;
                    break;
                case TOP:
                    autoPos.y1 += lgo.goLegend.getLegendHeight() + 50;
                    break;
                case BOTTOM:
                    autoPos.y2 -= lgo.goLegend.getLegendHeight() + 50;
                    break;
                // CORNER caps x2 at 50 units left of the legend and sets y1 to the legend height
                // plus 50 as an absolute value.
                case CORNER:
                    autoPos.x2 = Math.min(lgo.goLegend.originPos.x1 - 50, autoPos.x2);
                    autoPos.y1 = lgo.goLegend.getLegendHeight() + 50;
                    break;
                // CUSTOMIZE compares the legend's stored position with half the plot's current
                // width or height and trims the first side that matches: right, then left, then
                // bottom. Otherwise it moves the top edge to 50 units below the legend.
                case CUSTOMIZE:
                    if (lgo.goLegend.originPos.x1 > (autoPos.x2 - autoPos.x1) / 2 ) {
                        autoPos.x2 = lgo.goLegend.originPos.x1 - 50;
                    } else if (lgo.goLegend.originPos.x2 < (autoPos.x2 - autoPos.x1) / 2 ) {
                        autoPos.x1 = lgo.goLegend.originPos.x2 + 50;
                    } else if (lgo.goLegend.originPos.y1 > (autoPos.y2 - autoPos.y1) / 2 ) {
                        autoPos.y2 = lgo.goLegend.originPos.y1 - 50;
                    } else {
                        autoPos.y1 = lgo.goLegend.originPos.y2 + 50;
                    }
                    break;
            }
        }
    }

    /**
     * Used when both anchor modes equal 2. Only a BOTTOM legend moves the plot, capping y2 at
     * offsetY above the legend's top; every other placement leaves autoPos as it is.
     */
    void adjustWithLegend1() {
        if (lgo.goLegend !=  null) {
            switch (lgo.goLegend.placement) {
                case LEFT:
                    break;
                case RIGHT:
                    break;
                case TOP:
                    break;
                case BOTTOM:
                    autoPos.y2 = Math.min(lgo.goLegend.originPos.y1  - offsetY, autoPos.y2);
                    break;
                case CORNER:
                    break;
                case CUSTOMIZE:
                    break;
            }
        }
    }

    /**
     * Pie-like types reserve title room only for xlsx input with a non-overlay title, taking the
     * title height plus 120 off the top. For other types, an auto-positioned title does the same
     * for any input. In xlsx, a manual title whose top lies above half the frame's y2 sets y1 to
     * offsetX below the title's bottom.
     */
    void adjustWithTitle() {
        if (gochart.gocType.chartType == GOType.ChartType.PIE || gochart.gocType.chartType == GOType.ChartType.PIE3D || gochart.gocType.chartType == GOType.ChartType.DOUGHNUT || gochart.gocType.chartType == GOType.ChartType.PIEOFPIE) {
            if (lgo.xlsx &&  lgo.chartTitle  !=  null && lgo.chartTitle.tf  !=  null && lgo.chartTitle.tf.pos  !=  null && !lgo.fChartTitleOverlay) {
                autoPos.y1 += lgo.chartTitle.tf.pos.y2 - lgo.chartTitle.tf.pos.y1 + 120;
            }
            return;
        }
        if (lgo.chartTitle != null && lgo.chartTitle.tf != null && lgo.chartTitle.tf.pos != null && !lgo.fChartTitleOverlay) {
            if (lgo.chartTitle.tf.fAutoPosition) {
                autoPos.y1 += lgo.chartTitle.tf.pos.y2 - lgo.chartTitle.tf.pos.y1 + 120;
            } else if (lgo.xlsx && lgo.chartTitle.tf.pos.y1 < lgo.chartFrame.pos.y2 / 2) {
                autoPos.y1 = lgo.chartTitle.tf.pos.y2 + offsetX;
            }
        }
    }

    /**
     * Missing or deleted axes are skipped. An auto-positioned title is first placed by
     * adjustAutoXAxisTitle, and then the plot is clipped to it: labelPos 1 moves y1 to the title's
     * bottom and labelPos 3 moves y2 to its top.
     */
    void AdjustAutoPosition03WithXAxisTitle(GOAxis aaxis) {
        if (aaxis == null || aaxis.deleteMe)
            return;
        if (aaxis.axisTitle !=  null && aaxis.axisTitle.tf !=  null && aaxis.axisTitle.tf.pos !=  null) {
            if (aaxis.axisTitle.tf.fAutoPosition) adjustAutoXAxisTitle(aaxis);
            if (aaxis.labelPos == 1)
                autoPos.y1 = aaxis.axisTitle.tf.pos.y2;
            else if (aaxis.labelPos == 3)
                autoPos.y2 = aaxis.axisTitle.tf.pos.y1;
            else {
                // For other label positions, the title's bottom is compared with half the plot
                // height. Under is2016 and isExcel, a title placed at the bottom also leaves a
                // 200-unit gap.
                if (aaxis.axisTitle.tf.pos.y2 < (autoPos.y2 - autoPos.y1) / 2) {
                    autoPos.y1 = aaxis.axisTitle.tf.pos.y2;
                } else {
                    if (ApplicationInfo.is2016() && ApplicationInfo.isExcel())
                        autoPos.y2 = aaxis.axisTitle.tf.pos.y1 - 200;
                    else
                        autoPos.y2 = aaxis.axisTitle.tf.pos.y1;
                }
            }
        }
    }

    /**
     * A title whose right edge lies left of half the frame width bounds x1, plus 150 for auto
     * titles. Any other title bounds x2 at its left edge.
     */
    void AdjustAutoPosition03WithYAxisTitle(GOAxis aaxis) {
        if (aaxis == null)
            return;
        if (aaxis.axisTitle !=  null && aaxis.axisTitle.tf !=  null && aaxis.axisTitle.tf.pos !=  null) {
        if (aaxis.axisTitle.tf.fAutoPosition) adjustAutoYAxisTitle(aaxis);

            if (aaxis.axisTitle.tf.pos.x2 < (lgo.chartFrame.pos.x2 - lgo.chartFrame.pos.x1) / 2) {
                if (aaxis.axisTitle.tf.fAutoPosition) autoPos.x1 = aaxis.axisTitle.tf.pos.x2 + 1*150;
                else autoPos.x1 = aaxis.axisTitle.tf.pos.x2;
            } else {
                autoPos.x2 = aaxis.axisTitle.tf.pos.x1;
            }
        }
    }

    /**
     * Takes the widest label height plus 200 off the bottom. PIE types, and missing, label-less or
     * deleted axes, reserve nothing.
     */
    void AdjustAutoPosition03WithXAxisLabel(GOAxis aaxis) {
        if (aaxis == null || aaxis.noLabel || gochart.gocType.chartType ==  GOType.ChartType.PIE || gochart.gocType.chartType ==  GOType.ChartType.PIE3D || aaxis.deleteMe) return;
        double adjHeight = aaxis.labelMaxHeight + 200;
        autoPos.y2 -= adjHeight;
        return;
    }

    void AdjustAutoPosition03WithYAxisLabel(GOAxis aaxis) {
        if (aaxis == null || aaxis.noLabel || gochart.gocType.chartType ==  GOType.ChartType.PIE || gochart.gocType.chartType ==  GOType.ChartType.PIE3D || aaxis.deleteMe) return;
        // Reserves the label width plus a 150 gap scaled by scaleX on the left, for example 600 +
        // 150 × 0.5 = 675.
        double offsetlr = aaxis.labelMaxWidth + 150 * lgo.scaleX;
        autoPos.x1 += offsetlr;
        // Keeps half a label height clear at the top unless an auto-positioned chart title has
        // already added space there.
        if (lgo.chartTitle == null || lgo.chartTitle.tf == null || !lgo.chartTitle.tf.fAutoPosition) {
            autoPos.y1 += aaxis.labelMaxHeight / 2.0;
        }
        // With no X labels, half the side margin also comes off the bottom: 337.5 in the example,
        // truncated when the compound assignment converts back to int.
        if (gochart.gocXAxis.noLabel) {
           autoPos.y2 -= offsetlr / 2;
        }
    }

    /**
     * Works out how much height the top or bottom labels need and whether they must rotate. When
     * adjustPlot is true, it then takes that height from the top or bottom edge. With adjustPlot
     * false it only measures: it may change rotation flags or trot but moves no edge. The rotation
     * branches and the measuring-mode early exit return true.
     */
    boolean AdjustAutoPosition07WithXAxisLabel(GOAxis aaxis, boolean isSecondAxis, boolean adjustPlot) {
        boolean rvalue = false;
        if (aaxis == null || aaxis.noLabel || aaxis.deleteMe) return rvalue;
        double adjHeight = aaxis.labelMaxHeight;
        // trot is reset to temprot at the end, so a new angle outlasts this call only when a
        // branch copies it into temprot or returns early.
        int temprot = aaxis.trot;

        if (aaxis.fAutoRot || aaxis.fDateAxis) {
            // Returns false without reserving anything when the values span zero, xmlCrosses is 0,
            // tckLabel is 3 and the axis is primary.
            if (gochart.vMax > 0 && gochart.vMin < 0 && aaxis.xmlCrosses == 0 && aaxis.tckLabel == 3 && !isSecondAxis) return rvalue;
            // The category count comes from the first series' cValx, floored at 1 so the
            // per-category width never divides by zero; a width of 4800 over 12 categories gives
            // 400.
            int tempcount = 1;
            if (gochart.gocSeriesVector !=  null && gochart.gocSeriesVector.get(0) !=  null) {
                Vector<GOSeries> sv = gochart.gocSeriesVector;
                tempcount = sv.get(0).cValx;
                if (tempcount <=  0) tempcount = 1;
            }
            double tempspace = (double) (autoPos.x2 - autoPos.x1) / tempcount;
            boolean addmore = false;
            // For 3D charts with a date axis and intSecondLvl at most 1, spacing is measured on
            // the back wall of a temporary GO3DChart sized to autoPos. With fReal3D, 150 is later
            // added to the height.
            if (gochart.chart3d != null && drawingeffect !=  null) {
                if (gochart.currentSeries != null && gochart.currentSeries.intSecondLvl <=  1) {
                    if (aaxis.fDateAxis) {
                        GO3DChart tempchart = new GO3DChart(gochart.chart3d);
                        tempchart.setDemension(autoPos, drawingeffect);
                        tempspace = (double) (tempchart.backWall.pos.x2 - tempchart.backWall.pos.x1) / tempcount;
                        if (gochart.chart3d.fReal3D) {
                            addmore = true;
                        }
                    }
                }
            }
            boolean ftemp = true;
            // In measuring mode, labels that fit across tickLblSkip categories turn off auto
            // rotation. With spacing 400 and skip 2, 800 > 600, so the method returns false.
            if (!adjustPlot && tempspace * aaxis.tickLblSkip > aaxis.labelMaxWidth) {
                ftemp = false;
                aaxis.fAutoRot = false;
                return rvalue;
            } else if (tempspace < aaxis.labelMaxWidth && ftemp) {
                // fAutoRightRot reserves the full label width as height, except when isPowerPoint
                // holds with trot 0 on a non-date axis.
                if (aaxis.fAutoRightRot) {
                   rvalue = true;
                   if (!ApplicationInfo.isPowerPoint() || aaxis.trot != 0 || aaxis.fDateAxis) {
                       adjHeight = aaxis.labelMaxWidth;
                       if (addmore) {
                           adjHeight += 150;
                       }
                   }
                } else if (aaxis.fAutoRot) {
                    // check whether the label still fits at -45 degrees
                    double tw = aaxis.labelMaxWidth * Math.sin(Math.toRadians(45.0));
                    // labelw is the room per label across aaxis.count labels, minus the Y label
                    // width and a 150 gap when Y labels are shown. ll counts how many such slots
                    // the widest label spans.
                    double labelw = (double) (autoPos.x2 - autoPos.x1) / aaxis.count;
                    if (gochart.gocYAxis !=  null && !gochart.gocYAxis.noLabel && !gochart.gocYAxis.deleteMe) {
                        labelw = (autoPos.x2 - autoPos.x1 - gochart.gocYAxis.labelMaxWidth - 1 * 150) / aaxis.count;
                    }
                    int ll = (int) Math.floor(aaxis.labelMaxWidth / labelw) + 1;
                    // Handles long labels, over a third of goHeight, that span fewer than five
                    // slots on a non-date axis. In adjust mode, auto rotation is switched off. In
                    // measuring mode the 45° height is tried; if it fits, trot becomes -45 and the
                    // method returns at once, skipping the restore.
                    if (aaxis.labelMaxWidth > lgo.goHeight / 3.0 && ll < 5 && !aaxis.fDateAxis) {
                        if (adjustPlot) {
                        		aaxis.fAutoRot = false;
                        		aaxis.fAutoRightRot = false;
                        }
                        else {
                        		adjHeight = aaxis.labelMaxWidth * Math.sin(Math.toRadians(45.0));
                        		if (!checkheight(adjustPlot, adjHeight)) {
                        		    aaxis.trot = -45;
                        		    rvalue = true;
                        		    return rvalue;
                        		}
                        }
                    } else {
                        // tmargin widens the 45° tolerance by 40 units for 3D charts in measuring
                        // mode.
                        double tmargin = 0;
                        if (gochart.chart3d != null && !adjustPlot) {
                            tmargin = 40;
                        }
                        // Labels wider than half of both goHeight and goWidth are capped: the
                        // reserved height and labelMaxWidth become goHeight/3, temprot becomes -45
                        // and fNeedOmissionLabel is set.
                        if (aaxis.labelMaxWidth > lgo.goHeight / 2 && aaxis.labelMaxWidth > lgo.goWidth / 2) {
                            adjHeight = lgo.goHeight / 3;
                            if (!checkheight(adjustPlot, adjHeight)) {
                                aaxis.fAutoRot = false;
                                aaxis.fAutoRightRot = false;
                                temprot = -45;
                                aaxis.labelMaxWidth = lgo.goHeight / 3;
                                aaxis.fNeedOmissionLabel = true;
                                rvalue = true;
                            }
                        } else if (((tw <= tempspace * 1.6 || tw <= tempspace * 1.6 + tmargin) && lgo.goHeight >= lgo.goWidth)
                                || (tw <= tempspace * 3 && lgo.goHeight <= lgo.goWidth)) {
                            // Reached when the 45° footprint tw fits within 1.6 category widths
                            // (plus tmargin) on a tall chart, or within 3 on a wide one; a 600
                            // label gives tw ≈ 424, under 1.6 × 400 = 640. In measuring mode,
                            // labels that fit flat or are numbers exit with true, and isWord also
                            // clears fAutoRot.
                            if (!adjustPlot && (tw < tempspace || aaxis.isNumber) ) {
                                if (ApplicationInfo.isWord()) aaxis.fAutoRot = false;
                                return true;
                            }
                            // Otherwise the 45° height is reserved, and the -45 angle outlasts the
                            // restore only when tw is below the category width.
                            adjHeight = aaxis.labelMaxWidth * Math.sin(Math.toRadians(45.0));
                            if (!checkheight(adjustPlot, adjHeight)) {
                                aaxis.trot = -45;
                                rvalue = true;
                                if (tw < tempspace) temprot = aaxis.trot;
                            }
                        } else if (aaxis.labelMaxWidth > (autoPos.y2 - autoPos.y1) / 2.0 ) {
                            // Labels longer than half the plot height also go to -45. In adjust
                            // mode, x1 moves right by the overshoot tw - tempspace, for example
                            // 424 - 400 = 24.
                            adjHeight = aaxis.labelMaxWidth * Math.sin(Math.toRadians(45.0));
                            if (!checkheight(adjustPlot, adjHeight)) {
                                aaxis.trot = -45;
                                rvalue = true;
                                if (tw < tempspace) temprot = aaxis.trot;
                                if (adjustPlot) {
                                    autoPos.x1 += (tw - tempspace);
                                }
                            }
                        } else {
                            // The remaining cases return true, and only adjust mode turns the
                            // labels vertical at -90, reserving their full width as height.
                            rvalue = true;
                            if (adjustPlot) {
                                adjHeight = aaxis.labelMaxWidth;
                                aaxis.trot = -90;
                                temprot = aaxis.trot;
                            }
                        }
                    }
                }
            }
        }
        // An explicit labelRot overrides the result. Any positive value reserves the full width
        // plus labelOffset. With 0, a trot that is not a multiple of 90 uses the sine projection:
        // 600 at -45 with offset 100 gives about 524.
        if (aaxis.labelRot > 0) {
          adjHeight = aaxis.labelMaxWidth + aaxis.labelOffset;
        } else if (aaxis.labelRot ==  0) {
          if (aaxis.trot % 90 != 0) adjHeight = aaxis.labelMaxWidth * Math.abs(Math.sin(Math.toRadians(aaxis.trot))) + aaxis.labelOffset;
        }

        boolean ttop = false;
        boolean tbottom = false;
        // For tckLabel 3, a crossing value at or below vMin puts the labels at the bottom. Without
        // a crossing value, labelPos 1 means top and anything else means bottom. A crossing value
        // above vMin sets neither, so no edge moves.
        if (aaxis.tckLabel ==  3) {
            if (aaxis.hasCrossVal) {
                if (aaxis.xmlCrossesVal <= gochart.vMin)
                    tbottom = true;
            } else if (aaxis.labelPos ==  1) {
                ttop = true;
            } else {
                tbottom = true;
            }
        }
        if (adjustPlot) {
            // tckLabel 2 or top: y1 drops by the height plus offsetY. tckLabel 1 or bottom: y2
            // rises by the height. TREEMAP never moves. A secondary axis moves y2 only while the
            // reserved height still equals labelMaxHeight after int truncation.
            if (gochart.gocType.chartType !=  GOType.ChartType.TREEMAP &&(aaxis.tckLabel == 2 || ttop)) {
                autoPos.y1 += adjHeight + offsetY;
            } else if (gochart.gocType.chartType !=  GOType.ChartType.TREEMAP && (aaxis.tckLabel == 1 || tbottom)) {
                if (!isSecondAxis || (int) adjHeight == (int) aaxis.labelMaxHeight) {
                    autoPos.y2 -= adjHeight;
                }
            }
            // For 3D charts with a data table, the reserved height is handed to the table as
            // adjustY2, plus 200 under isExcel.
            if (lgo.goTable != null) {
                if (gochart.gocType.is3D) {
                    lgo.goTable.adjustY2 = adjHeight;
                    if (ApplicationInfo.isExcel()) lgo.goTable.adjustY2 += 200;
                }
            }
        }
        aaxis.trot = temprot;
        return rvalue;
    }

    /**
     * Returns true when a label height does not fit in measuring mode; adjust mode always returns
     * false, so its callers apply the rotation. The available space runs from y2 down to the
     * nearest limit among the frame bottom, a legend below the plot and the X axis title's top.
     */
    private boolean checkheight(boolean adjustPlot, double adjHeight) {
        boolean rvalue = false;
        if (!adjustPlot) {
            double ytemp = lgo.chartFrame.pos.y2;
            if (lgo.goLegend != null && lgo.goLegend.originPos != null && lgo.goLegend.originPos.y1 > autoPos.y2) ytemp = lgo.goLegend.originPos.y1;
            if (gochart.gocXAxis.axisTitle != null && gochart.gocXAxis.axisTitle.tf != null && gochart.gocXAxis.axisTitle.tf.pos != null && ytemp > gochart.gocXAxis.axisTitle.tf.pos.y1)
                ytemp = gochart.gocXAxis.axisTitle.tf.pos.y1;
            // Under isPowerPoint, a Y axis that is missing, label-less, deleted or with tckLabel
            // -1 makes every height count as not fitting.
            if (ApplicationInfo.isPowerPoint() && (gochart.gocYAxis == null || gochart.gocYAxis.noLabel || gochart.gocYAxis.deleteMe || gochart.gocYAxis.tckLabel == -1)) {
                return true;
            }
            // With y2 at 4000 and the frame bottom at 5000, a height of 424 fits and a height of
            // 1200 does not.
            if (adjHeight > ytemp - autoPos.y2) {
                rvalue = true;
            }
        }
        return rvalue;
    }

    /**
     * Reserves side room for the side labels. It takes the label width, plus 150 × scaleX for
     * every type except BAR, plus 150 and one label height for goBIU labels under is2016 and
     * isExcel.
     */
    void AdjustAutoPosition07WithYAxisLabel(GOAxis aaxis) {
        if (aaxis == null || aaxis.noLabel || aaxis.deleteMe) return;
        double offset = aaxis.labelMaxWidth;
        if (gochart.gocType.chartType != GOType.ChartType.BAR || gochart.gocType.chartType == GOType.ChartType.BAR3D) offset += 150 * lgo.scaleX;
        if (ApplicationInfo.is2016() && ApplicationInfo.isExcel()) {
            if (aaxis.goBIU != null && aaxis.goBIU.fbiuLabel) {
                offset += 150 + aaxis.labelMaxHeight;
            }
        }
        // BAR labels are capped at half the plot width and marked fwrapText. A width of 4000 gives
        // labelw 2000; an offset of 2300 makes ll 2, so the offset becomes 2000.
        if (gochart.gocType.chartType == GOType.ChartType.BAR || gochart.gocType.chartType == GOType.ChartType.BAR3D) {
            double labelw = (autoPos.x2 - autoPos.x1) / 2.0;
            int ll = (int) Math.floor(offset / labelw) + 1;
            if (ll > 1) {
                offset = labelw;
                aaxis.fwrapText = true;
            }
        }
        // tckLabel 2 trims the right edge and tckLabel 1 the left. Both tckLabel 3 with a crossing
        // value and the fallback pick the right edge when labelPos is 4, and the left otherwise.
        if (aaxis.tckLabel == 2) {
            autoPos.x2 -= offset;
        } else if (aaxis.tckLabel == 3 && aaxis.hasCrossVal) {
            if (aaxis.labelPos ==  4)
                    autoPos.x2 -= offset;
            else
                    autoPos.x1 += offset;
        } else if (aaxis.tckLabel == 1) {
            autoPos.x1 += offset;
        } else if (aaxis.labelPos == 4) {
            autoPos.x2 -= offset;
        } else {
            autoPos.x1 += offset;
        }
        return;
    }

    /**
     * Only S axis labels with tckLabel 3 narrow the right edge, by their widest label, with no
     * extra gap.
     */
    void AdjustAutoPosition07WithSAxisLabel(GOAxis aaxis) {
        if (aaxis == null || aaxis.noLabel || aaxis.deleteMe) return;
        double offset = aaxis.labelMaxWidth;
        if (aaxis.tckLabel == 3) {
            autoPos.x2 -= offset;
        }
    }

    /**
     * Centres the title horizontally over the current plot. With plot x 1000..5000 and a title 800
     * wide, the title spans 2600..3400.
     */
    void adjustAutoXAxisTitle(GOAxis aaxis) {
        if(aaxis == null || aaxis.axisTitle == null || aaxis.deleteMe) return;
        GOPos tsize = getSize(aaxis.axisTitle);
        // labelPos 1 stacks the title 200 below the plot top, adding offsetY outside the
        // is2016/isExcel case. Otherwise the title sits above the plot bottom, or 120 above the
        // frame bottom for flat charts under is2016 and isExcel.
        if (aaxis.labelPos == 1) {
            aaxis.axisTitle.tf.pos.x1 =  (autoPos.x2 + autoPos.x1 - tsize.x1) / 2;
            aaxis.axisTitle.tf.pos.x2 =  (autoPos.x2 + autoPos.x1 + tsize.x1) / 2;
            if (ApplicationInfo.is2016() && ApplicationInfo.isExcel()) {
                aaxis.axisTitle.tf.pos.y1 =  autoPos.y1 + 200;
            } else {
                aaxis.axisTitle.tf.pos.y1 =  autoPos.y1 + offsetY + 200;
            }
            aaxis.axisTitle.tf.pos.y2 = aaxis.axisTitle.tf.pos.y1 + tsize.y1;
        } else {
            aaxis.axisTitle.tf.pos.x1 =  (autoPos.x2 + autoPos.x1 - tsize.x1) / 2;
            aaxis.axisTitle.tf.pos.x2 =  (autoPos.x2 + autoPos.x1 + tsize.x1) / 2;
            if (ApplicationInfo.is2016() && ApplicationInfo.isExcel() && !gochart.gocType.is3D) {
                aaxis.axisTitle.tf.pos.y2 =  lgo.chartFrame.pos.y2 - 120;
            } else {
                aaxis.axisTitle.tf.pos.y2 =  autoPos.y2 - offsetY - 2*100;
            }
            aaxis.axisTitle.tf.pos.y1 = aaxis.axisTitle.tf.pos.y2 - tsize.y1;

        }
    }

    /**
     * Lays the title out rotated: its horizontal extent is the fixed text height and its vertical
     * extent the string width, centred on the plot's middle. A width of 1000 around centre 2000
     * spans 1500..2500. FUNNEL titles are placed even when the axis is deleted.
     */
    void adjustAutoYAxisTitle(GOAxis aaxis) {
        if(aaxis == null || aaxis.axisTitle == null || (aaxis.deleteMe && gochart.gocType.chartType != GOType.ChartType.FUNNEL)) return;
        GOPos tsize = getSize(aaxis.axisTitle);
        // labelPos 1 puts the title offsetX right of the plot. Otherwise it goes at the plot's
        // left edge, or 120 inside the frame under is2016/isExcel when no LEFT legend is present.
        if (aaxis.labelPos == 1) {
            aaxis.axisTitle.tf.pos.x1 =  autoPos.x2 + offsetX;
            aaxis.axisTitle.tf.pos.x2 = aaxis.axisTitle.tf.pos.x1 + tsize.y1;
            int center = (autoPos.y2 + autoPos.y1)/2;
            aaxis.axisTitle.tf.pos.y1 = center - tsize.x1/2;
            aaxis.axisTitle.tf.pos.y2 = center + tsize.x1/2;
        } else {
            if (ApplicationInfo.is2016() && ApplicationInfo.isExcel()) {
                if (lgo.goLegend !=  null && lgo.goLegend.placement == GOLegend.LegendPlacement.LEFT) {
                    aaxis.axisTitle.tf.pos.x1 = autoPos.x1;
                } else {
                    aaxis.axisTitle.tf.pos.x1 = lgo.chartFrame.pos.x1 + 120;
                }
            } else {
                aaxis.axisTitle.tf.pos.x1 = autoPos.x1;
            }
            aaxis.axisTitle.tf.pos.x2 = aaxis.axisTitle.tf.pos.x1 + tsize.y1;
            int center = (autoPos.y2 + autoPos.y1)/2;
            aaxis.axisTitle.tf.pos.y1 = center - tsize.x1/2;
            aaxis.axisTitle.tf.pos.y2 = center + tsize.x1/2;
        }
    }

    /**
     * Uses the label's cached font, or one resolved from ifnt without caching it, and measures
     * textString with getStringWidthWithSpace, truncated to int.
     */
    GOPos getSize(GOText got) {
        GOPos rpos = new GOPos();
        // x1 holds the string width, y1 a fixed text height
        TextProperties tp;
        if (got.textProps != null)
            tp = got.textProps;
        else
            tp = lgo.getFont(got.ifnt);
        int swidth = (int) lgo.getStringWidthWithSpace(tp, got.textString);
        int sheight = 200;
        rpos.x1 = swidth;
        rpos.y1 = sheight;
        return rpos;
    }

}
