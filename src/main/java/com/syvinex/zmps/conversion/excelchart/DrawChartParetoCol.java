/*
 * Draws a Pareto chart whose unit calculator depends on the chart type: a 100% stacked calculator,
 * a stacked calculator, or a clustered one. Series that carry values are drawn as bars. A series
 * without values is drawn as the cumulative-percentage line of the series before it, on the
 * secondary axis. setUnit must precede addingDrawData, because it converts pcWidthGap from a ratio
 * into pixels before startPoint is derived from it. addingClusteredData sets gochart.currentSeries
 * to each series in turn for addingSeriesData to read.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Color;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class DrawChartParetoCol extends DrawChart{
    /**
     * Holds the gap ratio (plus 0.001) until setUnit runs, and the gap in pixels afterwards.
     */
    private double pcWidthGap = 0;
    private double pcOverlap = 0;
    private double startPoint = 0;

    DrawChartParetoCol(GraphicObject aGO) {
        go = aGO;
        gochart = aGO.currentChart;
        // The 100% calculator is chosen only when the type is both f100 and stacked. f100 without
        // stacked falls through to the clustered calculator.
        if(gochart.gocType.f100 && gochart.gocType.isStacked)
            cu = new ChartUnit100(go);
        else if(gochart.gocType.isStacked) {
            cu = new ChartUnitStacked(go);
        } else {
            cu = new ChartUnitClustered(go);
        }
        pcWidthGap = gochart.gocXAxis.axisCat2016GapWidth + 0.001;
        pcOverlap = gochart.gocPcOverlap;

        dpShapeType = 1;
    }

    /**
     * Returns false with no side effects when initUnit fails. Because pcWidthGap is multiplied in
     * place, a second call would scale it again.
     */
    boolean setUnit() {
        if(!initUnit()) {
            return false;
        }
        // Pixels per value unit on each axis: the plot height divided by tick count times major
        // unit.
        cu.yUnit = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / (gochart.gocYAxis.count * gochart.gocYAxis.majorUnit);
        cu.ySUnit = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / (gochart.gocSAxis.count * gochart.gocSAxis.majorUnit);
        cu.xUnit = (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (gochart.currentSeries.valueArray.length);
        // The bar width is xUnit / (gap + 1). For example, a 90-pixel category with a ratio of 0.5
        // gives a bar of about 60 and a gap of about 30.
        cu.unit = cu.xUnit / (pcWidthGap + 1);
        pcWidthGap = cu.unit * pcWidthGap;
        cu.setGOUnit();
        return true;
    }

    public void addingDrawData() {
        int leftp = go.plotFrame.pos.x1;
        // Bars start at the vertical zero line when it lies to the right of the frame's left edge.
        if(cu.yZeroLine > go.plotFrame.pos.x1)
            leftp = cu.yZeroLine;
        if(gochart.gocXAxis.fBetween) {
            startPoint = leftp + pcWidthGap / 2;
            if(cu.tlBackwardSpace > 0)
                startPoint += gochart.xUnit * (cu.tlBackwardSpace - 1);
        } else {
            startPoint = leftp + pcWidthGap / 2;
        }
        addingClusteredData();
    }

    private void addingClusteredData() {
        for(int yInd = 0; yInd < gochart.svCount; yInd++) {
            gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
            addingSeriesData(yInd);
        }
    }

    private void addingSeriesData(int yInd) {
        GOText labelText = null;
        if(gochart.currentSeries.valueArray != null) {
            double[] va = gochart.currentSeries.valueArray;
            int count = va.length;
            // On a date axis running from later to earlier dates, the values are reversed into a
            // copy so that the bar order matches the axis.
            if(gochart.gocXAxis.axisValue != null &&
                    gochart.gocXAxis.fDateAxis &&
                    gochart.gocXAxis.axisValue[0] > gochart.gocXAxis.axisValue[gochart.gocXAxis.axisValue.length - 1]) {
                va = new double[count];
                for(int xInd = 0; xInd < count; xInd++) {
                    va[xInd] = gochart.currentSeries.valueArray[count - xInd -1];
                }
            }
            for (int xInd = 0; xInd < count; xInd++) {
                DrawingProperties dp = null;
                ShapeProperties sp = null;
                double dVal = va[xInd] - gochart.gocXAxis.xmlCrossesVal;
                if(xInd < va.length){
                    dVal = va[xInd] - gochart.gocXAxis.xmlCrossesVal;
                }
                // Without a horizontal zero line, a positive axis minimum becomes the bars' base.
                if((cu.xZeroLine == 0) && (gochart.gocYAxis.minimum > 0))
                    dVal = va[xInd] - gochart.gocYAxis.minimum;
                if(dVal != 0)
                    dVal = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, dVal);
                // Series yInd is offset by yInd times (bar width + overlap percent of a bar width)
                // within each category.
                int x1 = ZMath.round(startPoint + gochart.xUnit * xInd + yInd * (pcOverlap * cu.unit / 100 + gochart.unit));
                int x2 = ZMath.round(x1 + gochart.unit);
                int y2 = go.plotFrame.pos.y2;
                int y1 = ZMath.round(y2 - gochart.yUnit * dVal);
                if(cu.xZeroLine != 0) {
                    y2 = cu.xZeroLine;
                    y1 = cu.xZeroLine - ZMath.round(gochart.yUnit * dVal);
                }
                // Negative values are drawn downward from the zero line by swapping which edge is
                // the top.
                if(dVal < 0) {
                    y1 = cu.xZeroLine;
                    y2 = ZMath.round(y1 - gochart.yUnit * dVal);
                }
                dp = setDPPos(x1, x2, y1, y2, gochart.gocType);
                dp.shapeType = dpShapeType;
                // Every bar gets colour index 0, and the point index xInd is passed on to the
                // styling.
                Color colorInt = go.goColorStyle.getColor(0, count);
                ChartCommon.set2016ChartDataPoint(go, dp, go.goChartStyle.getGoDataPoint(), colorInt, xInd);
                Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
                        dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
                go.GOAddDrawingItemWithCheck(dp, go.plotFrame.pos, sp);

                if(gochart.currentSeries.dataLabelList != null) {
                    // Points past the label list's end use the first label, and a label found
                    // earlier stays in use while the list is null.
                    if (xInd >= gochart.currentSeries.dataLabelList.size())
                        labelText = gochart.currentSeries.dataLabelList.get(0);
                    else
                        labelText = gochart.currentSeries.dataLabelList.get(xInd);
                }
                if (labelText != null) {
                    addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, dp, go);
                }
            }
        } else {
            // Cumulative percentages of the previous series' total form the line. For example, 6,
            // 3 and 1 give 60, 90 and 100.
            GOSeries prevSeries = gochart.gocSeriesVector.get(yInd - 1);
            double[] vaArrOrig = prevSeries.valueArray;
            if(vaArrOrig == null) {
                return;
            }
            double[] vaArr = new double[vaArrOrig.length];
            double arrSum = 0;
            for(int i=0; i<vaArrOrig.length; i++)
                arrSum += vaArrOrig[i];
            // the cumulative percentage line is only drawn while the secondary axis starts below 100
            if(!(gochart.gocSAxis.minimum < 100)) {
                return;
            }
            for(int i=0; i<vaArrOrig.length; i++) {
                if(i==0) {
                    vaArr[i] = vaArrOrig[i]/arrSum * 100;
                } else {
                    vaArr[i] = vaArr[i-1] + vaArrOrig[i]/arrSum * 100;
                }
            }
            double lastValue = 0;
            GOPos currentP = new GOPos();
            int countTotal = vaArr.length;
            int skipind = 1;
            boolean firstpoint = true;

            for (int xInd = 0; xInd < countTotal; xInd++) {
                ShapeProperties sp = null;
                int Ind = xInd;
                boolean fzerogap = false;
                // A reversed axis reads the values backward, but xInd still decides the horizontal
                // slot and the blank lookup.
                if(gochart.gocXAxis.fReverse) {
                    Ind = countTotal - 1 - xInd;
                }
                double dVal = vaArr[Ind];
                // When blanks are shown as gaps, a zero at a listed blank index is not drawn.
                // skipind counts the missing slots so that the next segment spans them.
                if(go.disBlanksAs == 1) {
                    if(gochart.currentSeries.blankArray != null &&
                            dVal == 0) {
                        for(int i=0; i<gochart.currentSeries.blankArray.length; i++) {
                            if(xInd == gochart.currentSeries.blankArray[i]) {
                                fzerogap = true;
                                break;
                            }
                        }
                    }
                }
                if(fzerogap) {
                    skipind++;
                } else {
                    dVal = vaArr[Ind] - gochart.gocSAxis.minimum;
                    int tind = xInd;
                    // The first drawn point is forced into slot 0, even after skipped blanks.
                    if(firstpoint)
                        tind = 0;
                    DrawingProperties dp = calDataPareto(dVal, lastValue, currentP, tind, yInd, skipind);
                    firstpoint = false;
                    Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
                            dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
                    // The current segment's ends and its value are kept for calDataPareto, which
                    // uses them as the start of the next segment.
                    currentP.x2 = dp.getLeft();
                    currentP.x1 = dp.getRight();
                    lastValue = dVal;
                    skipind = 1;
                    Color colorInt = go.goColorStyle.getColor(1, countTotal);
                    ChartCommon.set2016ChartDataPoint(go, dp, go.goChartStyle.getGoDataPointLine(), colorInt, xInd);
                    go.GOAddDrawingItemWithCheck(dp, go.plotFrame.pos, sp);
                }
            }
        }
    }

     public void addingGrid() {
        DrawGridNormal dg = new DrawGridNormal(go);
        dg.drawGridLine(go);
     }

    /**
     * Draws the axis line first, then major ticks, minor ticks and labels.
     */
    public void addingTick() {
        DrawTick dt = new DrawTick(go);
        dt.drawFirstAxisLine();
        dt.drawMajor();
        dt.drawMinor();
        dt.drawLabel();
    }
}
