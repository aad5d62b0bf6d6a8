/*
 * Draws a doughnut chart as concentric rings, one per series. addingGrid stores the center, radius
 * and start angle in gocPChart from the plot frame, and addingDoughnut reads them. addingDoughnut
 * visits series from the last index down, sums each series' values and splits its ring into
 * sectors proportional to them. Each sector is added as an arc drawing item, with a label placed
 * mid-ring. The running angle in gocPChart carries on from sector to sector and from ring to ring.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Array;
import com.syvinex.java.util.Ellipse;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants;

public class DrawChartDoughnut extends DrawChart {

    DrawChartDoughnut(GraphicObject aGO) {
        go = aGO;
        gochart = aGO.currentChart;

        dpShapeType = 0;

        drawDataLabel = new DrawDataLabels(go, gochart);
        // Labels are bounded by the chart frame rather than the plot frame.
        drawDataLabel.chartLimits = ZMath.goPos2Rect(go.chartFrame.pos);

    }

    @Override
    boolean setUnit() {

        // A doughnut has no axes, so no unit scales are computed.
        return true;
    }

    @Override
    public void addingDrawData() {
        addingDoughnut();
    }

    private void addingDoughnut() {
        // series are drawn from the outermost ring inwards
        for (int yInd = gochart.svCount - 1; yInd >= 0; yInd--) {
            gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
            if (gochart.currentSeries == null) continue;
                        
            double[] va = gochart.currentSeries.valueArray;
            if (va == null)  continue;
            
            // One-element arrays act as out-parameters; -1 means no explosion was set.
            int[] seriesExplosion = new int[]{-1};
            if (gochart.currentSeries.goData != null) seriesExplosion[0] = gochart.currentSeries.goData.explosionPercent;

            int count = Math
                    .min(va.length, gochart.currentSeries.cValx);

            // Reset per series so each ring's sectors add up to 360 degrees on their own.
            gochart.gocPChart.totalPieValue = 0;

            for (int idx = 0; idx < count; idx++)
            {
                gochart.gocPChart.totalPieValue += va[idx];
            }
            
            Coords originalSliceCenter = new Coords(gochart.gocPChart.Ox, gochart.gocPChart.Oy);
            int originalSliceRadius = gochart.gocPChart.Or;
            
            // calculate percent
            if (gochart.currentSeries.dataLabelList != null) {
                // pieTotal sums the whole value array, while totalPieValue above covers only the
                // first count values.
                double pieTotal = Array.sum(va);
                GOText templabelText = gochart.currentSeries.dataLabelList.get(0);

                if (templabelText.fShowPercent) {
                    int decPlaces = 0;

                    // Decimal places come from a format code ending in %: 0.00% gives 2, and a
                    // code with no dot after its first character gives 0.
                    String decStr = templabelText.valueFormatCode;
                    if (decStr != null && decStr.endsWith("%")) {
                        decStr = decStr.substring(0, decStr.length() - 1);

                        int dotPos = decStr.lastIndexOf(".");
                        if (dotPos > 0) {
                            decStr = decStr.substring(dotPos + 1, decStr.length());
                            decPlaces = decStr.length();
                        }
                    }

                    gochart.currentSeries.percentValue = new double[count];
                    if (va != null) {
                        getPercentForLabels(va, gochart.currentSeries.percentValue, count, pieTotal, decPlaces);
                    }
                }
            }
            
            for (int idx = 0; idx < count; idx++) {
                DrawingProperties dp = new DrawingProperties();
                ShapeProperties sp = null;

                dp.shapeType = dpShapeType;
                int[] dataPtExplosion = new int[] {-1};
                GOGelFrame aFill = setStyles(dp, sp, idx, yInd, count, dataPtExplosion);

                Coords explodedSliceCenter = originalSliceCenter.copy();
                double explodedSliceRadius = originalSliceRadius;

                if (gochart.currentSeries.dataLabelList != null) {
                    // Shrinks the doughnut to 85% of the radius when labels exist.
                    explodedSliceRadius *= 0.85;
                }

                // e.g. a value of 25 out of a total of 100 gives a 90-degree sector.
                double sectorAngle = va[idx] / gochart.gocPChart.totalPieValue * 360.0f;
                // The start counts down from 90 as sectors accumulate; past 90 degrees drawn, 450
                // - drawn keeps it positive, e.g. 120 drawn gives 330 rather than -30.
                double startAngle = 90.0 - gochart.gocPChart.angleDrawnSoFar;
                if (gochart.gocPChart.angleDrawnSoFar > 90.0)
                    startAngle = 450.0 - gochart.gocPChart.angleDrawnSoFar;
                // A full-circle sector is cut to 359 so the arc's start and end points differ.
                if (sectorAngle == 360.0)
                    sectorAngle = 359.0;

                // only the outermost ring is exploded
                if (yInd == gochart.svCount - 1) {
                    double[] iExpOut = explosionCalcPie(seriesExplosion[0], dataPtExplosion[0], startAngle, sectorAngle, explodedSliceCenter, explodedSliceRadius);
                    explodedSliceCenter = new Coords(iExpOut[0], iExpOut[1]);
                    explodedSliceRadius = iExpOut[2];
                }
                
                // The hole radius is pcDonut percent of the outer radius. e.g. radius 200 and
                // pcDonut 50 give a hole of 100; with 2 series each ring is then 50 wide, series 0
                // spanning 100-150 and series 1 150-200. A pcDonut of 0 makes the ratio infinite
                // and the hole 0.
                double explodedDoughnutHolePercent = 100.0 / gochart.gocPChart.pcDonut;
                double explodedDoughnutHoleRadius = explodedSliceRadius / explodedDoughnutHolePercent;
                double explodedSectorRadius = (explodedSliceRadius - explodedDoughnutHoleRadius) / gochart.svCount;

                // Higher series indexes lie further out; each arc starts half a degree before its
                // share, overlapping the previous sector.
                dp.geo = setupGeodrawArc(startAngle + 0.5, -(sectorAngle + 0.5), explodedDoughnutHoleRadius + yInd * explodedSectorRadius,
                        explodedDoughnutHoleRadius + (yInd + 1) * explodedSectorRadius, explodedSliceCenter);      
                // The box and the geometry bounds both run from the origin to the plot's
                // lower-right corner.
                dp.setLeft(0);
                dp.setTop(0);
                dp.setRight(dp.geo.geoRight = go.plotFrame.pos.x2);
                dp.setBottom(dp.geo.geoBottom = go.plotFrame.pos.y2);
                gochart.gocPChart.angleDrawnSoFar += sectorAngle;
                // Kept within 0-360, so after sectors totalling 360 degrees the next ring starts
                // where this one began.
                gochart.gocPChart.angleDrawnSoFar = ZMath.getMod(gochart.gocPChart.angleDrawnSoFar, 360);
                
                Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(), dp.getLeft(),
                dp.getRight(), dp.getBottom());

                
                GOPos pos = new GOPos();

                pos.x1 = dp.getLeft();
                pos.x2 = dp.getRight();
                pos.y1 = dp.getTop();
                pos.y2 = dp.getBottom();

                if (aFill != null) {
                    // The styled shape gets its own copy of the arc geometry.
                    sp = go.getShapd(aFill, pos, dpShapeType);
                    
                    if (sp != null)
                        sp.drawing.geo = new GeometryProperties(dp.geo); 
                }
               
                
                go.GOAddDrawingItem(dp, sp);

                GOText labelText = null;
                if (gochart.currentSeries.dataLabelList != null && (idx < gochart.currentSeries.dataLabelList.size())) {
                    labelText = gochart.currentSeries.dataLabelList.get(idx);
                }

                if (labelText != null) {
                    if (!labelText.deleteMe) {
                        // Labels not marked for deletion are centered in their sector.
                        labelText.dataLabelPos = ExcelConstants.ChartLabelPos.CENTER;
                    }

                    // The label sits halfway across the ring, at the sector's mid-angle.
                    double labelRadius = explodedDoughnutHoleRadius + (yInd + 0.5) * explodedSectorRadius;

                    Ellipse circle = new Ellipse(explodedSliceCenter, explodedSliceRadius, explodedSliceRadius);
                    addLabelsPieVariantsNCircular(gochart.currentSeries, labelText, idx, circle, labelRadius, startAngle - sectorAngle / 2.0, startAngle, sectorAngle, 0);
                }
            }
        }

    }

    /**
     * Sets the doughnut center, radius and start angle from the plot frame.
     **/
    @Override
    public void addingGrid() {

        // Integer halves of the plot size; e.g. an odd width of 401 gives 200.
        double rx = (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / 2;
        double ry = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / 2;
        
        // center of the plot frame
        double cx = go.plotFrame.pos.x1 + rx;
        double cy = go.plotFrame.pos.y1 + ry;
        
        gochart.gocPChart.setOX((int) cx);
        gochart.gocPChart.setOY((int) cy);
        // The smaller half-size becomes the radius so the circle fits the frame; e.g. a 400 by 300
        // frame gives 150.
        gochart.gocPChart.setOR(Math.min((int)rx,(int)ry));
        // The start angle is set from the first-slice angle before any sector is drawn.
        gochart.gocPChart.updateStartAngle(gochart.gocPChart.firstSliceAng);

    }

}
