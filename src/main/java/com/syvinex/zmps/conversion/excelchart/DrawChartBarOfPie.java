/*
 * Lays out a bar-of-pie chart in the plot frame: a main pie on the left and a stacked bar on the
 * right, separated by a gap. The layout method sizes the pie and bar from the plot area, then
 * passes one-element arrays to initOfPie and reads them back as the in-pie flags, the pie total,
 * the bar total and the start angle. A first loop turns each point, plus one extra combined slice
 * at index count, into a drawing item. Series lines then join that slice to the bar, and a second
 * loop places labels using the angles, centres and rectangles stored by the first loop.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.DORect;
import com.syvinex.java.util.Ellipse;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class DrawChartBarOfPie extends DrawChartOfPie {
    DrawChartBarOfPie(GraphicObject aGO) {
        go = aGO;
        gochart = aGO.currentChart;
        dpShapeType = 0;
        drawDataLabel = new DrawDataLabels(go, gochart);
    }

    boolean setUnit() {
        // No unit setup is done; the call always reports success.
        return true;
    }

    public void addingDrawData() {
        addingBarOfPie();
    }

    private void addingBarOfPie() {
        double plotAreaW = go.plotFrame.pos.x2 - go.plotFrame.pos.x1;
        double plotAreaH = go.plotFrame.pos.y2 - go.plotFrame.pos.y1;
        // The second-plot size is a percentage; dividing the gap width by 200 makes a 100% gap
        // equal to half a pie radius.
        double secondPieSizeRatio = gochart.secondPieSize / 100.0;
        double gapWidthRatio = gochart.gocPcGapWidth / 200.0;
        double pieRadius = -1.0;
        double barW = -1.0;
        double barH = -1.0;
        
        double offset = 0.0;

        // When the second-plot size is above 100%, the bar is sized from the height: for a height
        // of 200, the bar is 200 by 100 and the pie radius is 50.
        if (secondPieSizeRatio > 1.0) {
            barH = plotAreaH;
            barW = barH / 2.0;
            pieRadius = barW / 2.0;
        } else {
            // The width must hold the pie diameter, the gap and the bar, giving the divisor. Width
            // 400, gap 100 and size 75: 400 / 3.25 truncates to 123, so the bar is 92 wide and 184
            // high.
            pieRadius = (int) (plotAreaW / (2.0 + gapWidthRatio + secondPieSizeRatio));
            // A diameter taller than the plot area is clamped to the height.
            if (2.0 * pieRadius > plotAreaH) {
                pieRadius = plotAreaH / 2.0;
            }
            barW = (int) (pieRadius * secondPieSizeRatio);
            barH = (int) (2.0 * barW);
        }
        // Centres the whole group horizontally; in the 400-wide example the parts take 399.5, so
        // the offset is 0.25.
        offset = (plotAreaW - (2.0 * pieRadius + barW + pieRadius * gapWidthRatio)) / 2.0;

        Coords pieCenter = new Coords(go.plotFrame.pos.x1 + pieRadius + offset, go.plotFrame.pos.y1 + plotAreaH / 2.0);
        double barTLx = pieCenter.x + pieRadius + pieRadius * gapWidthRatio;
        // The bar is centred vertically, and its top edge moves down as segments are stacked.
        double barTLy = go.plotFrame.pos.y1 + plotAreaH / 2.0 - barH / 2.0;

        int yInd = 0;

        // Only the first series is drawn.
        gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
        if ((gochart.currentSeries == null) || (gochart.currentSeries.valueArray == null)) {
            return;
        }

        // One-element arrays let helper calls write values back.
        int[] seriesExplosion = new int[] { -1 };
        if (gochart.currentSeries.goData != null) {
            seriesExplosion[0] = gochart.currentSeries.goData.explosionPercent;
        }

        double[] va = gochart.currentSeries.valueArray;
        int count = Math.min(va.length, gochart.currentSeries.cValx);

        double[] pieValueTotal = new double[1];
        double[] barValueTotal = new double[1];
        // Each per-point array has count + 1 slots, and the last slot is the combined slice that
        // stands for the bar.
        boolean[] sliceInMain = new boolean[count + 1];

        double[] pieStartAngle = new double[1];

        initOfPie(count, pieCenter, pieRadius, va, pieValueTotal, sliceInMain, barValueTotal, pieStartAngle);

        DORect[] barDataLabel = new DORect[count + 1];
        double[] sectorAngle = new double[count + 1];

        double[] startAngle = new double[count + 1];

        Coords[] explodedCenter = new Coords[count + 1];
        double[] explodedRadius = new double[count + 1];

        for (int idx = 0; idx <= count; idx++) {
            DrawingProperties dp = new DrawingProperties();
            ShapeProperties sp = null;

            int[] pointExplosion = new int[] { -1 };

            // setStyles receives the one-element pointExplosion array, which the explosion check
            // below reads.
            GOGelFrame aFill = setStyles(dp, sp, idx, yInd, count, pointExplosion);

            if (sliceInMain[idx]) // in Main
            {
                dp.shapeType = dpShapeType;
                if (idx == count) {
                    // the extra slice stands for the values moved into the bar
                    sectorAngle[idx] = barValueTotal[0] / pieValueTotal[0] * 360.0;
                    startAngle[idx] = pieStartAngle[0];
                    // Slices run clockwise: each start angle is the previous one minus its sweep,
                    // wrapped by correctAngle.
                    pieStartAngle[0] = ZMath.correctAngle(pieStartAngle[0] - sectorAngle[idx]);
                    if ((gochart.currentSeries.valueArray != null)) {
                        // The bar total is written into the last element of the series value
                        // array.
                        gochart.currentSeries.valueArray[gochart.currentSeries.valueArray.length - 1] = barValueTotal[0];
                    }

                } else {
                    sectorAngle[idx] = va[idx] / pieValueTotal[0] * 360.0;
                    startAngle[idx] = pieStartAngle[0];
                    pieStartAngle[0] = ZMath.correctAngle(pieStartAngle[0] - sectorAngle[idx]);
                }

                // Each slice gets its own copy, so exploding one slice does not move the shared
                // pie centre.
                explodedCenter[idx] = pieCenter.copy();
                explodedRadius[idx] = pieRadius;

                if ((seriesExplosion[0] > 0) || (pointExplosion[0] > 0)) {
                    double[] iExpOut = explosionCalcPie(seriesExplosion[0], pointExplosion[0], startAngle[idx],
                            sectorAngle[idx], pieCenter, pieRadius);
                    explodedCenter[idx].x = iExpOut[0];
                    explodedCenter[idx].y = iExpOut[1];
                    explodedRadius[idx] = (int) iExpOut[2];
                }

                // Labels aim at the middle of the sector.
                drawDataLabel.labelCenterAngles[idx] = (startAngle[idx] - sectorAngle[idx] * 0.5);

                // Start and sweep are both widened by half a degree, so each slice reaches
                // slightly past its neighbour's edge; the negative sweep draws clockwise.
                dp.geo = setupGeodrawPieSlice(startAngle[idx] + 0.5, -(sectorAngle[idx] + 0.5), 0.0,
                        explodedRadius[idx], explodedCenter[idx]);

                dp.setPieSliceBoundingBox(findExtendPieSlice(startAngle[idx] + 0.5, -(sectorAngle[idx] + 0.5), 0.0,
                        explodedRadius[idx], explodedCenter[idx]));

                dp.setLeft(0);
                dp.setTop(0);
                // A pie slice's item bounds span from zero to the plot frame's right and bottom
                // edges.
                dp.setRight(dp.geo.geoRight = go.plotFrame.pos.x2);
                dp.setBottom(dp.geo.geoBottom = go.plotFrame.pos.y2);

                Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(),
                        dp.getLeft(), dp.getRight(), dp.getBottom());

            } else { // in bar
                dp.shapeType = 1;

                // A segment's height is its share of the bar total, truncated: a value of 10 out
                // of 40 in a 184-high bar gives 46.
                int iDataPointH = (int) (va[idx] / barValueTotal[0] * barH);
                barDataLabel[idx] = new DORect(barTLx, barTLy, barW, iDataPointH);

                dp.setLeft((int) barTLx);
                dp.setRight((int) (barTLx + barW));
                dp.setTop((int) barTLy);
                dp.setBottom((int) (barTLy + iDataPointH));

                // Advancing the top stacks the next segment directly below.
                barTLy += iDataPointH;
            }

            GOPos pos = new GOPos();
            pos.x1 = dp.getLeft();
            pos.x2 = dp.getRight();
            pos.y1 = dp.getTop();
            pos.y2 = dp.getBottom();

            if (aFill != null) {
                sp = go.getShapd(aFill, pos, dpShapeType);
                if (sp != null)
                {
                    sp.drawing.geo = new GeometryProperties(dp.geo);
                }
            }
            go.GOAddDrawingItem(dp, sp);
        }

        // lines joining the combined slice to the bar
        if (barValueTotal[0] > 0) {
            drawSeriesLinesOfPie(gochart.aSeriesLines,
                    startAngle[count],
                    sectorAngle[count],
                    (int) explodedRadius[count],
                    explodedCenter[count],
                    barH / 2.0,
                    new Coords(barTLx, go.plotFrame.pos.y1 + plotAreaH / 2.0));
        }

        // Without a label list, no label pass runs and sendDataLabels is not called.
        if (gochart.currentSeries.dataLabelList == null) {
            return;
        }

        // data labels: pie slices get circular placement, bar segments get rectangles
        for (int idx = 0; idx <= count; idx++) {
            GOText labelText = null;

            if ((gochart.currentSeries.dataLabelList != null) && (idx < gochart.currentSeries.dataLabelList.size())) {
                labelText = gochart.currentSeries.dataLabelList.get(idx);
            }

            // the combined slice falls back to the first label
            if ((labelText == null) && (idx == count) && (gochart.currentSeries.dataLabelList != null)) {
                // Index count has no label of its own unless the list is longer than the point
                // count.
                labelText = gochart.currentSeries.dataLabelList.get(0);
            }

            // Missing or deleted labels clear their slot, so nothing is drawn for that point.
            if (labelText == null) {
                drawDataLabel.dataLabels.set(idx, null);
            } else if (labelText.deleteMe) {
                drawDataLabel.dataLabels.set(idx, null);
            } else if (sliceInMain[idx]) {
                // Pie labels use a circle at the slice's exploded centre and radius.
                Ellipse pieEllipse = new Ellipse(explodedCenter[idx], explodedRadius[idx], explodedRadius[idx]);
                addLabelsPieVariantsNCircular(gochart.currentSeries, labelText, idx, pieEllipse
                        , explodedRadius[idx], (startAngle[idx] - sectorAngle[idx] * 0.5), startAngle[idx],
                        sectorAngle[idx], 0.0);
            }

            else {
                // Bar labels use the segment rectangle stored by the first loop.
                addDataLabelsRects(gochart.currentSeries, labelText, idx, barDataLabel[idx]);
            }
        }
        sendDataLabels();

    }
}
