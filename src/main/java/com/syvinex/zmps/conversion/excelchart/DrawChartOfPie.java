/*
 * Splits a pie-of-pie chart's slices between the main pie and the secondary pie, and places the
 * pie and the connector lines that join the two pies. initOfPie returns its results through
 * single-element arrays: mainTotal, secondTotal and startAngle, along with the per-slice flags in
 * sliceInMain. It also grows the current series' arrays by one slot to hold the aggregate slice
 * that stands for the secondary pie inside the main one. addingGrid derives the pie's centre and
 * radius from the plot frame, and drawSeriesLinesOfPie emits two lines from the main pie to the
 * top and bottom of the secondary pie.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.DORect;
import com.syvinex.java.util.Ellipse;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class DrawChartOfPie extends DrawChart {
    /**
     * mainTotal and secondTotal are added to with +=, so the caller must pass them zeroed.
     * sliceInMain needs count+1 entries, because the last entry marks the aggregate slice.
     */
    public void initOfPie(int count, Coords pieCenter, double pieRadius,
                          double[] va, double[] mainTotal, boolean[] sliceInMain,
                          double[] secondTotal, double[] startAngle) {
        // Gives the label placer the pie circle, the chart bounds and the rectangle of every extra
        // text box, so that labels can be kept clear of them.
        if(go != null && go.textList != null) {
            drawDataLabel.pieEllipse = new Ellipse(pieCenter, pieRadius, pieRadius);
            drawDataLabel.chartLimits = ZMath.goPos2Rect(go.chartFrame.pos);
            drawDataLabel.numAdditionalLabels = go.textList.size();
            for(int i=0; i<go.textList.size(); i++) {
                GOText goText = go.textList.get(i);
                DORect r = ZMath.goPos2Rect(goText.tf.pos);
                drawDataLabel.addRectsInCharts(r);
            }
        }
        // The label arrays are sized count+1 so that the aggregate slice also gets a label slot.
        drawDataLabel.initLabelArrays(count+1);
        // In mode 3 a negative position means no count was set, so the last third of the slices is
        // used. For example, count 7 gives ceil(2.33) = 3, so indices 4 to 6 go to the secondary
        // pie.
        if(gochart.splitType == 3 && gochart.splitPosition < 0)
            gochart.splitPosition = Math.ceil(count / 3.0);
        // The full total is summed before the split loop, because mode 2 divides each value by it.
        for (int idx = 0; idx < count; idx++) {
            mainTotal[0] += va[idx];
        }
        for (int idx = 0; idx < count; idx++) {
            switch(gochart.splitType) {
                case 1:
                    if(gochart.customSplit[idx]) {
                        sliceInMain[idx] = true;
                    } else {
                        secondTotal[0] += va[idx];
                        sliceInMain[idx] = false;
                    }
                    break;
                case 2:
                    // Mode 2 compares each slice's share of the total with splitPosition read as a
                    // percent. For example, with position 10 and a total of 200, a value of 15
                    // gives 0.075 < 0.1, so that slice goes to the secondary pie.
                    if (va[idx] / mainTotal[0] <
                            gochart.splitPosition / 100.0) {
                        secondTotal[0] += va[idx];
                        sliceInMain[idx] = false;
                    } else {
                        sliceInMain[idx] = true;
                    }
                    break;
                case 3:
                    if (idx < (count - gochart.splitPosition)) {
                        sliceInMain[idx] = true;
                    } else {
                        secondTotal[0] += va[idx];
                        sliceInMain[idx] = false;
                    }
                    break;
                case 4:
                    // Mode 4 compares raw values with splitPosition, so values below it go to the
                    // secondary pie. Any unknown mode leaves the flags and secondTotal untouched.
                    if (va[idx] < gochart.splitPosition) {
                        secondTotal[0] += va[idx];
                        sliceInMain[idx] = false;
                    } else {
                        sliceInMain[idx] = true;
                    }
                    break;
                default:
                    break;

            }
        }
        sliceInMain[count] = true;
        if(gochart.currentSeries != null &&
                gochart.currentSeries.dataLabelList != null) {
            GOText templabelText = gochart.currentSeries.dataLabelList.get(0);
            if(templabelText.fShowPercent) {
                int decPlaces = 0;
                // Decimal places come from the digits after the last dot of a percent format. For
                // example, "0.00%" gives 2. A dot in first position, or no dot at all, gives 0.
                String decStr = templabelText.valueFormatCode;
                if(decStr != null && decStr.endsWith("%")) {
                    decStr = decStr.substring(0, decStr.length() - 1);
                    int dotPos = decStr.lastIndexOf(".");
                    if(dotPos > 0) {
                        decStr = decStr.substring(dotPos + 1, decStr.length());
                        decPlaces = decStr.length();
                    }
                }
                double dbSecondPercentTotal = 0;
                // The extra slot receives the sum of the secondary slices' rounded percentages, so
                // the aggregate slice's label matches its parts.
                gochart.currentSeries.percentValue = new double[count+1];
                if(va != null)
                    getPercentForLabels(va, gochart.currentSeries.percentValue, count, mainTotal[0], decPlaces);
                for(int xInd=0; xInd<count; xInd++) {
                    if(!sliceInMain[xInd])
                        dbSecondPercentTotal += gochart.currentSeries.percentValue[xInd];
                }
                gochart.currentSeries.percentValue[count] = dbSecondPercentTotal;
            }
        }

        if(gochart.currentSeries != null &&
                gochart.currentSeries.valueArray != null) {
            double[] tmp = gochart.currentSeries.valueArray;
            // The copy leaves the new last element at Java's default of 0.0.
            gochart.currentSeries.valueArray = new double[tmp.length + 1];
            System.arraycopy(tmp, 0, gochart.currentSeries.valueArray, 0, tmp.length);
        }

        // The start angle is minus half the secondary share expressed in degrees, normalised by
        // correctAngle. For example, 50 out of 200 gives -45 before normalising.
        startAngle[0] = ZMath.correctAngle (-(360.0 * secondTotal[0] / mainTotal[0]) / 2);
    }

    @Override
    public void addingDrawData() {
    }

    @Override
    public void addingGrid() {
        // Integer halves of the plot frame give the centre. The radius is the smaller half, so the
        // pie fits inside a non-square frame.
        int rx = (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / 2;
        int ry = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / 2;
        int cx = go.plotFrame.pos.x1 + rx;
        int cy = go.plotFrame.pos.y1 + ry;
        if (gochart.gocPChart != null){
            gochart.gocPChart.setOX(cx);
            gochart.gocPChart.setOY(cy);
            gochart.gocPChart.setOR(Math.min(rx, ry));
            gochart.gocPChart.updateStartAngle(gochart.gocPChart.firstSliceAng);
        }
    }

    /**
     * Nothing is drawn when goline is null. The secondary pie's end points are fixed at 90 and 270
     * degrees, and the main pie's end points are at the slice's start angle and at start minus
     * sector plus 0.5.
     */
    public void drawSeriesLinesOfPie(GOLine goline, double dbStartAngle, double dbSectorAngle,
                                   double iMainRadius, Coords iMainCenter,
                                   double iSecondRadius, Coords iSecondCenter) {
        if(goline == null)
            return;

        Coords iMainUp = ZMath.getCoordinate(iMainCenter, dbStartAngle, iMainRadius);
        Coords iMainDown = ZMath.getCoordinate(iMainCenter, dbStartAngle-dbSectorAngle+0.5, iMainRadius);
        Coords iSecondUp = ZMath.getCoordinate(iSecondCenter, 90, iSecondRadius);
        Coords iSecondDown = ZMath.getCoordinate(iSecondCenter, 270, iSecondRadius);

        // When both main points fall left of the main centre, they are recomputed from an angle
        // derived from the two radii's ratios to the distance between the centres. The lower point
        // uses that angle mirrored by negation.
        if(iMainUp.x < iMainCenter.x && iMainDown.x < iMainCenter.x) {
            iMainUp.x = iMainDown.x = iMainCenter.x;

            double dbDistanceFromCenter = iMainCenter.distance(iSecondUp);
            double ang1 = Math.toDegrees(Math.sin(iSecondRadius / dbDistanceFromCenter));
            double ang2 = Math.toDegrees(Math.cos(iMainRadius / dbDistanceFromCenter));
            double ang = ang1+ang2;
            ang = ZMath.correctAngle (ang);
            iMainUp = ZMath.getCoordinate(iMainCenter, ang, iMainRadius);
            ang = ZMath.correctAngle (-ang);
            iMainDown = ZMath.getCoordinate(iMainCenter, ang, iMainRadius);
        }
        ShapeProperties sp = null;
        DrawingProperties dp1 = drawLineDP(go, goline, iMainUp.x, iMainUp.y, iSecondUp.x, iSecondUp.y);
        go.GOAddDrawingItemWithID(dp1, sp, 0);
        DrawingProperties dp2 = drawLineDP(go, goline, iMainDown.x, iMainDown.y, iSecondDown.x, iSecondDown.y);
        go.GOAddDrawingItemWithID(dp2, sp, 0);
    }
}
