/*
 * Draws area charts: it picks a unit calculator for clustered, stacked or 100% stacked layout,
 * turns each series' values into a closed polygon between a baseline (or the previous stack) and
 * the data points, then adds fills, 3D depth effects, data labels, drop lines and trend lines.
 * setUnit must run before any drawing call, because the drawing code reads the per-value and
 * per-category spacing it produces through gochart. Path building and point placement share the
 * running x position in lastP, so point calculations must follow the order the path is drawn in.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ArrayUtil;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

/**
 * Area chart renderer; the unit calculator chosen in the constructor decides how category totals
 * are computed for the stacked modes.
 */
public class DrawChartArea extends DrawChart {

    /**
     * X pixel position of the most recent point placed by calData. It moves forward by one
     * category per point and backward when the lower edge is retraced.
     */
    private double lastP;

    /**
     * Spare depth in each series' slot along the wall, beyond the area's own depth. It is set only
     * for real 3D and used to centre each series' Z shift.
     */
    private double pcDepthGap = 0.0;

    DrawChartArea(GraphicObject aGO) {
        go = aGO;
        gochart = aGO.currentChart;

        // When a table is attached, categories are placed between tick marks, which moves each
        // point half a category to the right.
        if (go.goTable != null && gochart.gocXAxis != null) {
            gochart.gocXAxis.fBetween = true;
        }

        // The 100% check comes first because a 100% chart is also flagged as stacked.
        if (gochart.gocType.f100 && gochart.gocType.isStacked) {
            cu = new ChartUnit100(go);
        } else if (gochart.gocType.isStacked) {
            cu = new ChartUnitStacked(go);
        } else {
            cu = new ChartUnitClustered(go);
        }

        // Shape type 0 is handed to every area and fill shape this class creates.
        dpShapeType = 0;
        if (gochart.chart3d != null && gochart.chart3d.fReal3D) {
            fReal3D = true;
        }
    }

    @Override
    boolean setUnit() {
        // When initialisation fails, no spacing is set and the caller is told to stop.
        if (!initUnit()){
        	return false;
        }        

        // Pixels per value unit: plot height over the axis span. For example, 400 px over 5 steps
        // of 20 gives 4 px per unit.
        cu.yUnit = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / (gochart.gocYAxis.count * gochart.gocYAxis.majorUnit);

        // With points on the ticks, n categories span n-1 gaps so the first and last points touch
        // the plot edges. A 600 px width with 4 categories gives 200 px; placed between ticks it
        // gives 150 px.
        if (cu.xCount > 1 && gochart.gocXAxis != null && !gochart.gocXAxis.fBetween) {
            cu.xUnit = (double) (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (cu.xCount - 1);
        } else {
            cu.xUnit = (double) (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / cu.xCount;
        }
        // Each category is split into one slot per series plus one spare slot.
        cu.unit = cu.xUnit / (gochart.svCount + 1);

        if (gochart.chart3d != null && fReal3D) {
            // Each series gets an equal share of the wall depth. Its depth is then cut back to
            // unit, and the remainder becomes the gap: a depth of 300 with 3 series and unit 50
            // gives 100, so the gap is 50 and the depth is 50.
            cu.zUnit = gochart.chart3d.walldepth / (double) gochart.svCount;
            pcDepthGap = cu.zUnit - cu.unit;
            cu.zUnit = cu.zUnit - pcDepthGap;
        } else {
            cu.zUnit = cu.unit;
        }
        // Guards against a zero or negative depth, for example a zero wall depth.
        if (cu.zUnit <= 0) {
            cu.zUnit = cu.unit;
        }
        cu.setGOUnit();

        return true;
    }

    @Override
    public void addingGrid() {
        DrawGridNormal dg = new DrawGridNormal(go);
        dg.drawGridLine(go);
    }

    @Override
    public void addingTick() {

        DrawTick dt = new DrawTick(go);
        dt.drawFirstAxisLine();
        dt.drawMajor();
        dt.drawMinor();
        dt.drawLabel();

    }

    @Override
    public void addingDrawData() {
        // Real 3D is checked first, so 3D charts ignore the stacked and 100% modes and draw each
        // series on its own depth plane.
        if (fReal3D) {
            adding3DChart();
        } else if (gochart.gocType.f100 && gochart.gocType.isStacked) {
            adding100Data();
        } else if (gochart.gocType.isStacked) {
            addingStackedData();
        } else {
            addingClusteredData();
        }

        // Bit 1 of fAnalysis asks for drop lines. In real 3D they are drawn per series inside
        // adding3DChart so they get the same depth shift.
        if ((gochart.fAnalysis & 1) != 0 && !fReal3D){
        	addingAnalysisLines();
        }
    }

    private void addingClusteredData() {
        int yInd;
        for (yInd = 0; yInd < gochart.svCount; yInd++) {
            if (gochart.gocXAxis.fReverse) {
                gochart.currentSeries = gochart.gocSeriesVector.get(gochart.svCount - 1 - yInd);
            } else {
                gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
            }
            addingSeriesData(yInd);
        }
        // Trend lines are added in a second pass, after every area has been added.
        for (yInd = 0; yInd < gochart.svCount; yInd++) {
	        gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
	        if (gochart.currentSeries.trendLine != null) {
	            gochart.currentSeries.trendLine.drawTrendLine(gochart, gochart.currentSeries.valueArray, go.plotFrame.pos.x1, yInd, go);
	        }
        }
    }

    private void adding3DChart() {
        int yInd = 0;
        // Series are added from last to first; higher indices get the larger Z shift.
        for (yInd = gochart.svCount - 1; yInd >= 0; yInd--) {
            gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
            addingSeriesData(yInd);
            // drop lines from each data point down to the plot bottom
            if ((gochart.fAnalysis & 1) != 0 && gochart.gocSeriesVector.get(yInd).valueArray != null){
	            gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
	            double[] va = gochart.currentSeries.valueArray;
	            int xInd;
	            int counta = Math.min(va.length, gochart.currentSeries.cValx);
	            for (xInd = 0; xInd < counta; xInd++) {
	                GOPos godp = calData(va[xInd], xInd, false);
	                DrawingProperties dldp = new DrawingProperties();
                    // Each drop line is a vertical segment from the point's top down to the plot
                    // bottom. It gets no extrusion and is moved to the same depth as its series'
                    // area.
                    dldp.line = go.GOSetLine(AUTOCOLOR, gochart.aDropLines, 0);
                    dldp.shapeType = 1;
	                dldp.setLeft(godp.x1);
	                dldp.setRight(godp.x1);
	                dldp.setTop(godp.y1);
	                dldp.setBottom(go.plotFrame.pos.y2);
	                DrawingEffects dedp = new DrawingEffects(go.getDE());
	                dedp.c3DExtrudeBackward = 0;
	                // Centres the series slots around the middle of the wall. With gap 50, depth
	                // 50 and wall 300, series 0 shifts by -125, series 1 by -25 and series 2 by
	                // 75.
	                dedp.c3DChartItemShiftZ = (int) (pcDepthGap / 2.0 + (yInd) * (pcDepthGap + cu.zUnit)-((double) gochart.chart3d.walldepth)/2.0);
	                dldp.setEffect(dedp);
	                go.GOAddDrawingItemWithID(dldp, null, 0);
	            }
            }
        }
    }

    private void addingSeriesData(int yInd) {
        int xInd;
        double[] va;
        gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
        va = gochart.currentSeries.valueArray;
        // A series without values adds nothing, not even a label.
        if (va == null) {
        	return;
        }
        // Without a lower edge, the area closes back along the baseline.
        DrawingProperties dp = addGEOItem(va, null, yInd);

        ShapeProperties sp = null;
        if (gochart.currentSeries.goData.hadFill) {
            GOPos pos = new GOPos();
            pos.x1 = dp.getLeft();
            pos.x2 = dp.getRight();
            pos.y1 = dp.getTop();
            pos.y2 = dp.getBottom();
            // The fill shape is built over the area's bounding box, then given the area's own
            // outline so the fill follows the polygon.
            sp = go.getShapd(gochart.currentSeries.goData.fillData, pos, dpShapeType);
            if (sp != null) {
                sp.drawing.geo = new GeometryProperties(dp.geo);
            }
        }
        go.GOAddDrawingItem(dp, sp);

        // Only categories that exist in both the values and the category count get labels.
        int count = Math.min(va.length, gochart.currentSeries.cValx);

        for (xInd = 0; xInd < count; xInd++) {
            GOPos godp = calData(va[xInd], xInd, false);
            // The label keeps the point's x and spans from its top down to the area's bottom edge.
            godp.x2 = godp.x1;
            godp.x1 = 0;
            godp.y2 = dp.getBottom();
            addDataLabelsLocal(xInd, yInd, godp);
        }
    }

    private void addingStackedData() {
        int xInd = 0;
        int yInd = 0;
        // The totals are sized to hold the longest series, including the one current on entry.
        int totalValLen = gochart.currentSeries.cValx;
        if (gochart.currentSeries.valueArray != null && gochart.currentSeries.valueArray.length > totalValLen) {
            totalValLen = gochart.currentSeries.valueArray.length;
        }
        totalValLen = Math.max(totalValLen, maxValueLength());
        double[] totalval;
        double[] totalval3D;
        totalval = new double[totalValLen];
        totalval3D = new double[totalValLen];

        for (xInd = 0; xInd < gochart.currentSeries.cValx; xInd++) {
            totalval[xInd] = cu.calculTotalByIndex(xInd); 
        }

        for (yInd = 0; yInd < gochart.svCount; yInd++) {
            // Each pass replaces this array with the series' own values.
            double[] va = new double[totalValLen], vb;
            DrawingProperties dp = null;
            gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
            // The result is not kept, so any reversal acts on the series' own value array.
            if (gochart.gocXAxis.fReverse) {
                ArrayUtil.reverseArray(gochart.currentSeries.valueArray);
            }
            va = gochart.currentSeries.valueArray;
            if (va != null) {
            	// Running cumulative sum across series. With A = [2,3] and B = [1,4], it becomes
            	// [2,3] after A and [3,7] after B.
            	for (xInd = 0; xInd < va.length; xInd++) {
                    totalval3D[xInd] = totalval3D[xInd] + va[xInd];
                }
            }
            
            vb = null;
            // From the second series on, the lower edge is the previous series' cumulative top.
            // For B in the example that is [3,7] - [1,4] = [2,3]. The first series closes to the
            // baseline.
            if (yInd - 1 >= 0 && va != null) {
                vb = new double[totalValLen];
                for (xInd = 0; xInd < va.length; xInd++) {
                    vb[xInd] = totalval3D[xInd] - va[xInd];
                }
            }
            dp = addGEOItem(totalval3D, vb, yInd);

            ShapeProperties sp = null;
            if (gochart.currentSeries.goData.hadFill && dp != null) {

                GOPos pos = new GOPos();
                pos.x1 = dp.getLeft();
                pos.x2 = dp.getRight();
                pos.y1 = dp.getTop();
                pos.y2 = dp.getBottom();
                sp = go.getShapd(gochart.currentSeries.goData.fillData, pos, dpShapeType);
                if (sp != null) {
                    sp.drawing.geo = new GeometryProperties(dp.geo);
                }
            }
            go.GOAddDrawingItem(dp, sp);
            int count = gochart.currentSeries.cValx;
            if (va != null && va.length < count) {
                count = va.length;
            }

            for (xInd = 0; xInd < count; xInd++) {
                // The label spans the band between this series' cumulative top and the one below
                // it.
                GOPos godp = calDataLabel(totalval3D[xInd], vb, xInd, yInd);
                addDataLabelsLocal(xInd, yInd, godp);                
            }
        }
    }

    private void adding100Data() {
        int xInd = 0;
        int yInd = 0;
        // Arrays are sized to the longest series or category count, so the index loops below stay
        // in range.
        int maxLen = Math.max(Math.max(gochart.currentSeries.valueArray.length, gochart.currentSeries.cValx), maxValueLength());
        double totalval[] = new double[maxLen];
        double totalSeries[] = new double[maxLen];
        double val[] = new double[maxLen];
        double totalval3D[] = new double[maxLen];


        // totalSeries holds, per category, the total across all series as given by the unit
        // calculator. It is the 100% reference for every series.
        for (xInd = 0; xInd < gochart.currentSeries.cValx; xInd++) {
            totalSeries[xInd] = cu.calculTotalByIndex(xInd);
            totalval[xInd] = cu.calculTotalByIndex(xInd);
            val[xInd] = totalval[xInd] * 100 / totalSeries[xInd];
        }
        for (yInd = 0; yInd < gochart.svCount; yInd++) {
            double va[] = new double[Math.max(gochart.currentSeries.valueArray.length, gochart.currentSeries.cValx)];
            double vb[];
            DrawingProperties dp = null;
            gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
            va = gochart.currentSeries.valueArray;
            for (xInd = 0; xInd < va.length; xInd++) {
                totalval3D[xInd] = totalval3D[xInd] + va[xInd];
                // Cumulative value as a percentage. With a category total of 10, A = 4 and B = 6,
                // the upper edge is 40 for A and 100 for B.
                val[xInd] = totalval3D[xInd] * 100 / totalSeries[xInd];
            }

            vb = null;
            if (yInd - 1 >= 0) {
                vb = new double[Math.max(gochart.currentSeries.valueArray.length, gochart.currentSeries.cValx)];
                for (xInd = 0; xInd < va.length; xInd++) {
                    // The lower edge is the previous cumulative percentage, 40 for B in that
                    // example.
                    vb[xInd] = (totalval3D[xInd] - va[xInd]) * 100 / totalSeries[xInd];
                }
            }
            dp = addGEOItem(val, vb, yInd);

            ShapeProperties sp = null;
            if (gochart.currentSeries.goData.hadFill && dp != null) {

                GOPos pos = new GOPos();
                pos.x1 = dp.getLeft();
                pos.x2 = dp.getRight();
                pos.y1 = dp.getTop();
                pos.y2 = dp.getBottom();
                sp = go.getShapd(gochart.currentSeries.goData.fillData, pos, dpShapeType);
                if (sp != null) {
                    sp.drawing.geo = new GeometryProperties(dp.geo);
                }
            }
            // The shape is added only when a series with drawing data produced one.
            if (dp != null) {
                go.GOAddDrawingItem(dp, sp);
            }

            if (val != null) {
                int count = Math.min(va.length, gochart.currentSeries.cValx);

                for (xInd = 0; xInd < count; xInd++) {
                    GOPos godp = calDataLabel(val[xInd], vb, xInd, yInd);
                    addDataLabelsLocal(xInd, yInd, godp);
                }
            }
        }
    }

    /**
     * Longest series length: the larger of each series' category count and its array length.
     * Series without values count only their category count.
     */
    private int maxValueLength() {
        int len = 0;
        for (int i = 0; i < gochart.svCount; i++) {
            double[] v = gochart.gocSeriesVector.get(i).valueArray;
            len = Math.max(len, gochart.gocSeriesVector.get(i).cValx);
            if (v != null) {
                len = Math.max(len, v.length);
            }
        }
        return len;
    }

    /**
     * Builds the closed outline of one area. The upper edge runs left to right through va, then
     * returns right to left along vb, or along the baseline when vb is null or the chart is real
     * 3D. It returns null when the current series has no drawing data.
     */
    private DrawingProperties addGEOItem(double[] va, double[] vb, int yInd) {
        DrawingProperties dp = null;
        int xInd;
        // Without vb, the return path is two baseline points.
        int countb = 2;

        if (gochart.currentSeries != null && gochart.currentSeries.goData != null) {
            // counta and countb are capped by the category count, so extra values are not drawn.
            int counta = Math.min(va.length, gochart.currentSeries.cValx);

            if (vb != null) {
                countb = Math.min(vb.length, gochart.currentSeries.cValx);
            }
            dp = getDPProperties(yInd, counta);

            int adjustP = 0, adjusttlb = 0;
            // Forward spacing moves the right edge in by whole pixels. Backward spacing shifts
            // every point to the right.
            if (this.cu.tlFordwardSpace > 0) {
                adjustP = (int) Math.floor(gochart.xUnit * cu.tlFordwardSpace);
            }
            if (this.cu.tlBackwardSpace > 0) {
                adjusttlb = (int) Math.floor(gochart.xUnit * cu.tlBackwardSpace);
            }
            if (gochart.gocXAxis != null && gochart.gocXAxis.fBetween) {
                adjustP = adjustP + (int) Math.floor(gochart.xUnit / 2.0);
            }
            GeometryProperties geo = dp.geo;
            int paramI = 0, commandI = 0;
            dp.setLeft(0);
            dp.setTop(0);
            
            dp.setRight(geo.geoRight = go.plotFrame.pos.x2 - adjustP);
            
            dp.setBottom(geo.geoBottom = go.plotFrame.pos.y2);

            // closed outline: upper edge through the data points, then back along the lower edge
            geo.nPathCommands = counta + 1 + countb + 2;
            geo.pathCommands = new short[geo.nPathCommands];
            geo.pathSteps = new short[geo.nPathCommands];
            geo.pathParams = new int[2 * geo.nPathCommands];
            geo.nPathParams = 2 * geo.nPathCommands;

            lastP = go.plotFrame.pos.x1;
            // The baseline is the plot bottom, or the top when the y axis is reversed.
            int zeroL = go.plotFrame.pos.y2;
            if (reverseY) {
                zeroL = go.plotFrame.pos.y1;
            }

            int adjy = 0;
            // With a zero line inside the plot, both the baseline and every point move by adjy.
            // With bottom 400 and the zero line at 300, a point at 400 - v * yUnit ends up at 300
            // - v * yUnit.
            if (this.cu.xZeroLine > 0) {
                zeroL = this.cu.xZeroLine;
                adjy = go.plotFrame.pos.y2 - this.cu.xZeroLine;
                if (reverseY) {
                    adjy = go.plotFrame.pos.y1 - this.cu.xZeroLine;
                }
            }
            for (xInd = 0; xInd < counta; xInd++) {
                double tempvale = va[xInd];
                GOPos godp = null;
                // With reversed data, values are read from the end while the x positions still
                // advance from the left.
                if (gochart.gocXAxis != null && gochart.gocXAxis.fDataReverse) {
                    tempvale = va[counta - 1 - xInd];
                    godp = calData(tempvale, xInd, false);

                } else {
                    godp = calData(tempvale, xInd, false);
                }

                if (xInd == 0) {
                    geo.pathCommands[commandI++] = 2;
                    geo.pathSteps[commandI] = 1;
                    geo.pathParams[paramI++] = godp.x1 + adjusttlb;
                    geo.pathParams[paramI++] = zeroL;
                    geo.pathCommands[commandI++] = 0;
                    geo.pathSteps[commandI] = 1;
                    geo.pathParams[paramI++] = godp.x1 + adjusttlb;
                    if (reverseY) {
                        geo.pathParams[paramI++] = godp.y2 - adjy;
                    } else {
                        geo.pathParams[paramI++] = godp.y1 - adjy;
                    }
                } else {
                    geo.pathCommands[commandI++] = 0;
                    geo.pathSteps[commandI] = 1;
                    geo.pathParams[paramI++] = godp.x1 + adjusttlb;
                    if (reverseY) {
                        geo.pathParams[paramI++] = godp.y2 - adjy;
                    } else {
                        geo.pathParams[paramI++] = godp.y1 - adjy;
                    }
                }


            }

            if (vb != null && !fReal3D) {
                for (xInd = countb - 1; xInd >= 0; xInd--) {
                    // The lower edge is walked backward with the return flag, so calData steps
                    // lastP left from where the upper edge ended.
                    GOPos godp = calData(vb[xInd], xInd, true);

                    geo.pathCommands[commandI++] = 0;
                    geo.pathSteps[commandI] = 1;

                    geo.pathParams[paramI++] = godp.x1 + adjusttlb;
                    if (reverseY) {
                        geo.pathParams[paramI++] = godp.y2 - adjy;
                    } else {
                        geo.pathParams[paramI++] = godp.y1 - adjy;
                    }
                }
            } else {
                geo.pathCommands[commandI++] = 0;
                geo.pathSteps[commandI] = 1;
                geo.pathParams[paramI++] = go.plotFrame.pos.x2 - adjustP;
                geo.pathParams[paramI++] = zeroL;
                geo.pathCommands[commandI++] = 0;
                geo.pathSteps[commandI] = 1;
                // The closing baseline point sits at the left edge, shifted by the same spacing as
                // the right edge and by the backward offset.
                geo.pathParams[paramI++] = go.plotFrame.pos.x1 + adjustP + adjusttlb;
                geo.pathParams[paramI++] = zeroL;
            }
            geo.pathCommands[commandI++] = 3;
            geo.pathSteps[commandI] = 1;
            geo.pathCommands[commandI] = 4;
            geo.pathSteps[commandI] = 1;

            if (gochart.chart3d != null) {
                DrawingEffects de = new DrawingEffects(go.getDE());
                // The cast applies to zUnit before the multiplication, so 50.7 becomes 50 * 635 =
                // 31750.
                de.c3DExtrudeBackward = (int) cu.zUnit * 635;
                if (fReal3D) {
                    de.c3DChartItemShiftZ = (int) (pcDepthGap / 2.0 + (yInd) * (pcDepthGap + cu.zUnit)-((double) gochart.chart3d.walldepth)/2.0);
                }

                dp.setEffect(de);
            }
            return dp;
        } else {
            return null;
        }
    }

    /**
     * Returns a point for the category at xInd, using lastP as a running cursor. Forward calls
     * must start at index 0 and rise one at a time. Return calls must start at the last index,
     * which keeps the cursor in place, and fall one at a time. With x1 = 50 and xUnit = 100 the
     * forward walk gives 50, 150, 250 and the backward walk gives 250, 150, 50.
     */
    private GOPos calData(double dVal, int xInd, boolean freturn) {

        GOPos gop = new GOPos();

        int adjustP = 0;
        if (go != null && gochart.gocXAxis != null && gochart.gocXAxis.fBetween) {
            adjustP = (int) Math.floor(gochart.xUnit / 2.0);
        }

        if (go != null) {

            if (xInd == 0 && !freturn) {
                // Index 0 on a forward walk resets the cursor to the first point, so earlier
                // series don't leak in.
                lastP = go.plotFrame.pos.x1 + adjustP;
            }
            if (freturn) {
                if (xInd != gochart.currentSeries.cValx - 1) {
                    lastP = lastP - gochart.xUnit;
                }
            } else {
                if (xInd != 0) {
                    lastP = lastP + gochart.xUnit;
                }
            }
            gop.x1 = (int) Math.round(lastP);

            // Reversed y grows downward from the top, with the value height in y2. Otherwise y1 is
            // the bottom minus the scaled value: yUnit 2 and value 30.6 give 400 - 61 = 339.
            if (reverseY) {
                gop.y2 = go.plotFrame.pos.y1 + (int) Math.floor(gochart.yUnit * dVal);
                gop.y1 = go.plotFrame.pos.y1;
            } else {
                gop.y1 = go.plotFrame.pos.y2 - (int) Math.floor(gochart.yUnit * dVal);
            }
        }
        return gop;
    }

    /**
     * Builds an area's line and fill from its series data found by index. Without data, the result
     * is a bare DrawingProperties carrying only the shape type.
     */
    private DrawingProperties getDPProperties(int yInd, int count) {
        DrawingProperties dp = null;

        dp = new DrawingProperties();           
        dp.shapeType = dpShapeType;

        GOData aData = getGODataByID(yInd);
        GOArea aArea = null;
        GOGelFrame aFill = null;
        if (aData != null) {

            if (aArea == null && aData != null && aData.area != null) {
                aArea = aData.area;
            }
            if (aFill == null && aData.fillData != null && aData.hadFill) {
                aFill = aData.fillData;
            }

            if (!aData.noLineFlag) {
                GOLine _goLine = null;
                if (aData.line != null) {
                    _goLine = aData.line;
                    dp.line = go.GOSetLine(AUTOCOLOR, _goLine, 0);
                    // Outlines are hidden on 3D charts.
                    if (gochart.chart3d != null) {
                        dp.line.noLine = true;
                    }
                } else {
                    dp.line.noLine = true;
                }
            } else {
                dp.line.noLine = true;
            }

            // Outside xlsx input, this overrides every earlier line choice: the outline is shown
            // with line colour 0.
            if(!go.xlsx)
            {
            	dp.line.lineColor=0;
            	dp.line.noLine=false;
            }
            
            if (!aData.noFillFlag) {
                // The fill index passed on is yInd * count.
                dp.fillProps = go.GOSetFillWithFill(SERIESCOLOR, aArea, yInd * count, aFill, dp);
            } else {
                // A series flagged as unfilled is drawn with fully transparent fill.
                dp.fillProps.backgroundOpacity = 0;
                dp.fillProps.foregroundOpacity = 0;
            }
        }
        return dp;
    }

    /**
     * Unlike calData, this places x directly from the category index, so it needs no call order.
     * The label box spans from the value's top to the plot bottom, or between the two edges when
     * vb is given.
     */
    private GOPos calDataLabel(double dVal, double[] vb, int xInd, int yInd) {
        GOPos gop = new GOPos();
        int adjustP = 0;

        if (go != null && gochart.gocXAxis != null && gochart.gocXAxis.fBetween) {
            adjustP = (int) Math.floor(gochart.xUnit / 2.0);
        }
        if (go != null) {
            gop.x1 = (int) Math.round(go.plotFrame.pos.x1 + adjustP + gochart.xUnit * xInd);
            gop.x2 = gop.x1;
            gop.y1 = go.plotFrame.pos.y2 - (int) Math.floor(gochart.yUnit * dVal);
            gop.y2 = go.plotFrame.pos.y2;

            if (vb != null && vb.length > 0) {
                GOPos tempp = new GOPos();
                tempp.x1 = (int) Math.round(go.plotFrame.pos.x1 + adjustP + gochart.xUnit * xInd);
                tempp.y1 = go.plotFrame.pos.y2 - (int) Math.floor(gochart.yUnit * vb[xInd]);
                // Keeps y1 as the upper (smaller) coordinate. With bottom 400 and yUnit 2, a value
                // of 30 and a lower edge of 10 give y1 340 and y2 380.
                if (tempp.y1 > gop.y1) {
                    gop.y2 = tempp.y1;
                } else {
                    gop.y2 = gop.y1;
                    gop.y1 = tempp.y1;
                }
            }
        }
        return gop;
    }

    private void addDataLabelsLocal(int iInd, int jInd, GOPos godp) {
        GOText labelText = null;
        if (gochart.currentSeries.dataLabelList != null) {
            // When a category has no label of its own, the series' first label is used.
            if (iInd < gochart.currentSeries.dataLabelList.size()) {
                labelText = gochart.currentSeries.dataLabelList.get(iInd);
            } else {
                labelText = gochart.currentSeries.dataLabelList.get(0);
            }
        }

        if (labelText != null) {
            if (labelText.tf == null) {
                labelText.tf = new GOFrame();
            }
            // The label frame takes a copy of the position, so later changes to godp don't move
            // it.
            labelText.tf.orgPos = new GOPos(godp);
        } else {
            return;
        }

        addingDataLabels(gochart.currentSeries, labelText, iInd, jInd, null, go);
    }
}
