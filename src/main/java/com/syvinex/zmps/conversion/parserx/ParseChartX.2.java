package com.syvinex.zmps.conversion.parserx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTArea3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAreaChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBar3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBarChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBubbleChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTCatAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbls;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDTable;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDateAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDoughnutChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLine3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLineChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTManualLayout;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTOfPieChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPie3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPieChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRadarChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTScatterChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSerAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStockChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSurface3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSurfaceChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTValAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STBarDir;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STBarGrouping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STGrouping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STScatterStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Color;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.excelchart.GO3DChart;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GOAxis;
import com.syvinex.zmps.conversion.excelchart.GOChart;
import com.syvinex.zmps.conversion.excelchart.GOData;
import com.syvinex.zmps.conversion.excelchart.GODataTable;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOLegend;
import com.syvinex.zmps.conversion.excelchart.GOLine;
import com.syvinex.zmps.conversion.excelchart.GOPieChart;
import com.syvinex.zmps.conversion.excelchart.GOPos;
import com.syvinex.zmps.conversion.excelchart.GOSeries;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.GOType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Turns the chart element of a DrawingML chart part into the GO model on the inherited "go"
 * object. Each plot inside the plot area becomes one GOChart in go.goChartVector. The axes, plot
 * area fill, title, legend and data table are then applied on top.
 */
public class ParseChartX extends ParseChart {
    private GOAxis firstXAxis;
    private GOAxis firstYAxis;
    private int chartStyleId;
    private boolean firstChart = true;

    private void checkParseChart(CTChart chart) {
        boolean varyColors = true;
        CTDLbls chartdLbls = null;

        if (chart == null)
            return;

        if (go.plotFrame == null)
            go.plotFrame = new GOFrame();

        /**
         * Handle how blank cells are plotted
         */
        if (ApplicationInfo.isPowerPoint())
            go.disBlanksAs = 1;
        if (chart.dispBlanksAs != null) {
            if (chart.dispBlanksAs.val.value().equalsIgnoreCase("zero"))
                go.disBlanksAs = 3;
            else if (chart.dispBlanksAs.val.value().equalsIgnoreCase("gap"))
                go.disBlanksAs = 1;
            else if (chart.dispBlanksAs.val.value().equalsIgnoreCase("span"))
                go.disBlanksAs = 2;
        }
        /**
         * Handle Plot Visible only
         */
        if (chart.plotVisOnly != null)
            go.fPlotVisOnly = chart.plotVisOnly.getboolean();

        /**
         * whether the automatic chart title was deleted
         */
        if (chart.autoTitleDeleted != null)
            go.autoTitleDeleted = chart.autoTitleDeleted.val;

        if (chart.plotArea != null) {
            if (chart.plotArea.layout != null) {
                // -1 means no major gridline color has been set yet, so the style default for
                // chartStyleId is used.
                if (majorGridLinesColor == -1)
                    majorGridLinesColor = defaultChartStyle.getAxisAndMajorGridLinesLineColor(chartStyleId);
                firstXAxis = new GOAxis();
                firstYAxis = new GOAxis();
                if (defaultChartFont != null) {
                    firstXAxis.setFont(setCTText(null, null, 0, true, false));
                    firstYAxis.setFont(setCTText(null, null, 0, true, false));
                }
                // A manual layout sets the plot frame position. The first X axis then lies
                // horizontally across the plot width at go.goTop, and the first Y axis vertically
                // along the plot height at go.goLeft. Without a manual layout, the frame is
                // automatic in size and position.
                if (chart.plotArea.layout.manualLayout != null) {
                    CTManualLayout ctm = chart.plotArea.layout.manualLayout;
                    GOPos aPos = setPos(ctm, 0.0, 0.0, 0, 0, 0);
                    go.plotFrame.pos = new GOPos(aPos);
                    firstXAxis.pos.y1 = go.goTop;
                    firstXAxis.pos.y2 = go.goTop;
                    firstXAxis.pos.x1 = aPos.x1;
                    firstXAxis.pos.x2 = aPos.x2;

                    firstYAxis.pos.x1 = go.goLeft;
                    firstYAxis.pos.x2 = go.goLeft;
                    firstYAxis.pos.y1 = aPos.y1;
                    firstYAxis.pos.y2 = aPos.y2;
                } else if (chart.plotArea.layout.manualLayout == null) {
                    go.plotFrame.fAutoPosition = true;
                    go.plotFrame.fAutoSize = true;
                }
            }
            // Plots are handled in document order, and the first one becomes currentchart.
            List<ElementHandlerDefault> contents = (ArrayList) chart.plotArea.areaChartOrArea3DChartOrLineChart;
            if (contents != null) {
                setMaxIdx( contents);
                for (int i = 0; i < contents.size(); i++) {
                    ElementHandlerDefault thisChart = contents.get(i);

                    GOChart tempchart = new GOChart();

                    // firstChart stays true only while the first plot is parsed and is false from
                    // the second plot on. It is never set back to true within this object.
                    if (i > 0)
                        firstChart = false;

                    /**
                     * do we use a color for each of the marks?
                     */
                    varyColors = true;
                    /**
                     * preset so that the series parsing can narrow them down to their real values
                     */
                    currentchart.vMin = Double.MAX_VALUE;
                    // The minimum is set to the largest double and the maximum to its negative, so
                    // the first parsed value replaces both. Both are reset for each plot, so
                    // ranges never carry over between plots.
                    currentchart.vMax = -Double.MAX_VALUE;
                    boolean freal;
                    switch (thisChart.elementId) {
                        case cTBar3DChart: {
                            CTBar3DChart bar = (CTBar3DChart) thisChart;
                            if (bar.varyColors != null)
                                varyColors = bar.varyColors.val;
                            chartdLbls = bar.dLbls;
                            setChartLayout( chartdLbls);
                            /**
                             * mark the chart as 3d from the beginning
                             */
                            tempchart.gocType.is3D = true;
                            if (bar.barDir != null) {
                                if (bar.barDir.val == STBarDir.BAR) {
                                    tempchart.gocType.setChartType(GOType.ChartType.BAR3D);
                                    tempchart.gocType.setIsBar(true);
                                } else if (bar.barDir.val == STBarDir.COL) {
                                    tempchart.gocType.setChartType(GOType.ChartType.COLUMN3D);
                                    tempchart.gocType.setIsColumn(true);
                                }
                            }

                            /**
                             * a standard grouping makes this a real 3d chart
                             */
                            freal = false;
                            if (bar.grouping != null) {
                                if (bar.grouping.val == STBarGrouping.PERCENT_STACKED) {
                                    tempchart.gocType.f100 = true;
                                    tempchart.gocType.isStacked = true;
                                    // A stacked 3D bar gets an overlap of -100. The 2D bar case
                                    // below uses 0, and an explicit overlap element there still
                                    // replaces it.
                                    tempchart.gocPcOverlap = -100;
                                } else if (bar.grouping.val == STBarGrouping.STACKED) {
                                    tempchart.gocType.isStacked = true;
                                    tempchart.gocPcOverlap = -100;
                                } else if (bar.grouping.val == STBarGrouping.STANDARD)
                                    freal = true;
                            }

                            if (bar.gapWidth != null)
                                tempchart.gocPcGapWidth = bar.gapWidth.val;
                            else
                                tempchart.gocPcGapWidth = 150;

                            /**
                             * set the 3d info!!
                             */
                            tempchart.chart3d = parse3D(chart);
                            // A missing rotX or rotY in view3D gets a fixed default after parse3D.
                            // Here rotation becomes 15 and elevation 20, while the 3D pie below
                            // uses an elevation of 0.
                            if (chart.view3D.rotX == null)
                                tempchart.chart3d.anRot = 15;
                            if (chart.view3D.rotY == null)
                                tempchart.chart3d.anElev = 20;

                            if (bar.gapDepth != null)
                                tempchart.chart3d.pcGapDepth = bar.gapDepth.val;
                            else
                                tempchart.chart3d.pcGapDepth = 150;

                            // The 3D gap width is copied from the value just set on the plot, so
                            // the gap width must be read before this line.
                            tempchart.chart3d.pcGapWidth = tempchart.gocPcGapWidth;

                            tempchart.chart3d.fReal3D = freal;

                            /**
                             * bar shapes of 3D bar charts
                             */
                            if (bar.shape != null && bar.shape.val != null) {
                                // Only shape ordinals 0, 3 and 4 are passed on, stored as ordinal
                                // + 1, so as 1, 4 and 5. Other shapes leave the bar shape
                                // unchanged.
                                int itype = bar.shape.val.ordinal();
                                switch (itype) {
                                    case 0:
                                    case 3:
                                    case 4:
                                        tempchart.gocType.setIndBarShape(itype + 1);
                                        break;
                                }
                            }
                            /**
                             * this fills in the series
                             */
                            tempchart.gocSeriesVector = parseBarSeriesList(bar.ser, chartdLbls, varyColors);
                            tempchart.axIdList = (ArrayList) bar.axId;
                            break;
                        }
                        case cTAreaChart: {
                            CTAreaChart area = (CTAreaChart) thisChart;
                            if (area.varyColors != null)
                                varyColors = area.varyColors.val;
                            chartdLbls = area.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.AREA);

                            if (area.grouping != null) {
                                if (area.grouping.val == STGrouping.PERCENT_STACKED) {
                                    tempchart.gocType.f100 = true;
                                    tempchart.gocType.isStacked = true;
                                } else if (area.grouping.val == STGrouping.STACKED) {
                                    tempchart.gocType.isStacked = true;
                                }
                            }
                            tempchart.gocSeriesVector = parseAreaSeriesList(area.ser, chartdLbls, varyColors);
                            if (area.dropLines != null) {
                                // fAnalysis is a bit set. Drop lines use 1, high-low lines use 2
                                // and series lines use 0x20, so several can be set on one plot.
                                tempchart.fAnalysis |= 1;
                                tempchart.aDropLines = setAnalysisLines(area.dropLines.spPr);
                            }

                            tempchart.axIdList = (ArrayList) area.axId;
                            break;
                        }
                        case cTArea3DChart: {
                            CTArea3DChart area = (CTArea3DChart) thisChart;
                            if (area.varyColors != null)
                                varyColors = area.varyColors.val;
                            chartdLbls = area.dLbls;
                            setChartLayout( chartdLbls);
                            /**
                             * mark the chart as 3d from the beginning
                             */
                            tempchart.gocType.is3D = true;
                            tempchart.gocType.setChartType(GOType.ChartType.AREA3D);

                            freal = false;
                            if (area.grouping != null) {
                                if (area.grouping.val == STGrouping.PERCENT_STACKED) {
                                    tempchart.gocType.f100 = true;
                                    tempchart.gocType.isStacked = true;
                                } else if (area.grouping.val == STGrouping.STACKED) {
                                    tempchart.gocType.isStacked = true;
                                } else if (area.grouping.val == STGrouping.STANDARD)
                                    freal = true;
                            }

                            /**
                             * set the 3d info!!
                             */
                            tempchart.chart3d = parse3D(chart);
                            if (chart.view3D.rotX == null)
                                tempchart.chart3d.anRot = 15;
                            if (chart.view3D.rotY == null)
                                tempchart.chart3d.anElev = 20;

                            tempchart.chart3d.fReal3D = freal;

                            if (area.gapDepth != null)
                                tempchart.chart3d.pcGapDepth = area.gapDepth.val;
                            else
                                tempchart.chart3d.pcGapDepth = 150;

                            /**
                             * this fills in the series
                             */
                            tempchart.gocSeriesVector = parseAreaSeriesList(area.ser, chartdLbls, varyColors);
                            if (area.dropLines != null) {
                                tempchart.fAnalysis |= 1;
                                tempchart.aDropLines = setAnalysisLines(area.dropLines.spPr);
                            }

                            tempchart.axIdList = (ArrayList) area.axId;
                            break;
                        }
                        case cTBarChart: {
                            CTBarChart bar = (CTBarChart) thisChart;
                            if (bar.varyColors != null)
                                varyColors = bar.varyColors.val;
                            chartdLbls = bar.dLbls;
                            setChartLayout( chartdLbls);

                            if (bar.barDir != null) {
                                if (bar.barDir.val == STBarDir.BAR) {
                                    tempchart.gocType.setChartType(GOType.ChartType.BAR);
                                    tempchart.gocType.setIsBar(true);
                                    // A horizontal bar plot shows blanks as gaps (1) when the file
                                    // gives no dispBlanksAs.
                                    if (chart.dispBlanksAs == null)
                                        go.disBlanksAs = 1;
                                } else if (bar.barDir.val == STBarDir.COL) {
                                    tempchart.gocType.setChartType(GOType.ChartType.COLUMN);
                                    tempchart.gocType.setIsColumn(true);
                                }
                            }
                            if (bar.grouping != null) {
                                if (bar.grouping.val == STBarGrouping.PERCENT_STACKED) {
                                    tempchart.gocType.f100 = true;
                                    tempchart.gocType.isStacked = true;
                                    tempchart.gocPcOverlap = 0;
                                } else if (bar.grouping.val == STBarGrouping.STACKED) {
                                    tempchart.gocType.isStacked = true;
                                    tempchart.gocPcOverlap = 0;
                                }
                            }
                            if (bar.serLines != null) {
                                int iSeriesLineColor = defaultChartStyle.getOtherLineColor(chartStyleId);
                                tempchart.fAnalysis |= 0x20;
                                tempchart.aSeriesLines = new GOLine(true);
                                // Only the first serLines entry is used for the series line
                                // format.
                                CTShapeProperties2GOLine(bar.serLines.get(0).spPr, tempchart.aSeriesLines, iSeriesLineColor,  false);
                            }

                            if (bar.gapWidth != null)
                                tempchart.gocPcGapWidth = bar.gapWidth.val;
                            else
                                tempchart.gocPcGapWidth = 150;


                            /**
                             * the overlap is kept with the opposite sign
                             */
                            if (bar.overlap != null)
                                tempchart.gocPcOverlap = -1 * bar.overlap.val.intValue();
                            /**
                             * this fills in the series
                             */
                            tempchart.gocSeriesVector = parseBarSeriesList(bar.ser, chartdLbls, varyColors);
                            tempchart.axIdList = (ArrayList) bar.axId;
                            break;
                        }
                        case cTBubbleChart: {
                            CTBubbleChart bubble = (CTBubbleChart) thisChart;
                            if (bubble.varyColors != null)
                                varyColors = bubble.varyColors.val;
                            chartdLbls = bubble.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.BUBBLE);
                            /**
                             * this fills in the series
                             */
                            tempchart.gocSeriesVector = parseBubbleSeriesList(bubble, chartdLbls, varyColors);
                            tempchart.axIdList = (ArrayList) bubble.axId;
                            break;
                        }
                        case cTDoughnutChart: {
                            CTDoughnutChart dnut = (CTDoughnutChart) thisChart;
                            chartdLbls = dnut.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.DOUGHNUT);

                            if (dnut.varyColors != null)
                                varyColors = dnut.varyColors.val;
                            tempchart.gocSeriesVector = parseDoughnutSeriesList(dnut.ser, chartdLbls, varyColors);
                            // The pie data object exists only when series are present.
                            // firstSliceAng creates it on demand.
                            if (dnut.ser != null) {
                                tempchart.gocPChart = new GOPieChart();
                                if (currentchart.gocPcExploded > 0) {
                                    tempchart.gocPChart.fExplodedPie = true;
                                    tempchart.gocPcExploded = currentchart.gocPcExploded;
                                }
                            }
                            if (dnut.firstSliceAng != null)
                                if (dnut.firstSliceAng.val != null) {
                                    if (tempchart.gocPChart == null)
                                        tempchart.gocPChart = new GOPieChart();
                                    tempchart.gocPChart.firstSliceAng = dnut.firstSliceAng.val;
                                }

                            // holeSize is read without a null check, and tempchart.gocPChart must
                            // exist by this line.
                            tempchart.gocPChart.pcDonut = dnut.holeSize.val.intValue();
                            break;
                        }
                        case cTLine3DChart: {
                            CTLine3DChart line = (CTLine3DChart) thisChart;
                            if (line.varyColors != null)
                                varyColors = line.varyColors.val;
                            chartdLbls = line.dLbls;
                            setChartLayout( chartdLbls);
                            /**
                             * mark the chart as 3d from the beginning
                             */
                            tempchart.gocType.is3D = true;
                            tempchart.gocType.setChartType(GOType.ChartType.LINE3D);

                            if (line.grouping != null) {
                                if (line.grouping.val == STGrouping.PERCENT_STACKED) {
                                    tempchart.gocType.f100 = true;
                                    tempchart.gocType.isStacked = true;
                                } else if (line.grouping.val == STGrouping.STACKED) {
                                    tempchart.gocType.isStacked = true;
                                }
                            }
                            /**
                             * set the 3d info!!
                             */
                            tempchart.chart3d = parse3D(chart);
                            if (chart.view3D.rotX == null)
                                tempchart.chart3d.anRot = 15;
                            if (chart.view3D.rotY == null)
                                tempchart.chart3d.anElev = 20;

                            // A 3D line plot never sets gocPcGapWidth above, so this copies
                            // whatever value the new GOChart starts with.
                            tempchart.chart3d.pcGapWidth = tempchart.gocPcGapWidth;
                            tempchart.chart3d.fReal3D = true;

                            if (line.gapDepth != null)
                                tempchart.chart3d.pcGapDepth = line.gapDepth.val;
                            else
                                tempchart.chart3d.pcGapDepth = 150;
                            /**
                             * this fills in the series
                             */
                            tempchart.gocSeriesVector = parseLineSeriesList(line.ser, false, chartdLbls, varyColors);
                            if (line.dropLines != null) {
                                tempchart.fAnalysis |= 1;
                                tempchart.aDropLines = setAnalysisLines(line.dropLines.spPr);
                            }

                            tempchart.axIdList = (ArrayList) line.axId;
                            break;
                        }
                        case cTLineChart: {
                            CTLineChart line = (CTLineChart) thisChart;
                            if (line.varyColors != null)
                                varyColors = line.varyColors.val;
                            chartdLbls = line.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.LINE);
                            if (line.grouping != null) {
                                if (line.grouping.val == STGrouping.PERCENT_STACKED) {
                                    tempchart.gocType.f100 = true;
                                    tempchart.gocType.isStacked = true;
                                } else if (line.grouping.val == STGrouping.STACKED) {
                                    tempchart.gocType.isStacked = true;
                                }
                            }

                            /**
                             * the chart type is set before the up/down bars are parsed
                             */
                            currentchart.gocType = new GOType(tempchart.gocType);
                            parseUpDownBars( chartStyleId, line.upDownBars, tempchart);

                            /**
                             * this fills in the series
                             */
                            if (line.marker != null)
                                tempchart.gocSeriesVector = parseLineSeriesList(line.ser, line.marker.val, chartdLbls, varyColors);
                            else
                                tempchart.gocSeriesVector = parseLineSeriesList(line.ser, false, chartdLbls, varyColors);

                            if (line.hiLowLines != null) {
                                tempchart.fAnalysis |= 2;
                                tempchart.aHighLowLines = setAnalysisLines(line.hiLowLines.spPr);
                            }
                            if (line.dropLines != null) {
                                tempchart.fAnalysis |= 1;
                                tempchart.aDropLines = setAnalysisLines(line.dropLines.spPr);
                            }

                            tempchart.axIdList = (ArrayList) line.axId;
                            break;
                        }
                        case cTOfPieChart: {
                            CTOfPieChart ofPie = (CTOfPieChart) thisChart;
                            chartdLbls = ofPie.dLbls;
                            setChartLayout( chartdLbls);

                            if (ofPie.ofPieType.val.value().equals("bar"))
                                tempchart.gocType.setChartType(GOType.ChartType.BAROFPIE);
                            else
                                tempchart.gocType.setChartType(GOType.ChartType.PIEOFPIE);

                            if (ofPie.varyColors != null)
                                varyColors = ofPie.varyColors.val;
                            tempchart.gocPcGapWidth = 100;
                            if (ofPie.gapWidth != null)
                                tempchart.gocPcGapWidth = ofPie.gapWidth.val;
                            tempchart.secondPieSize = 75;
                            if (ofPie.secondPieSize != null)
                                tempchart.secondPieSize = ofPie.secondPieSize.val;
                            tempchart.splitType = 3;
                            if (ofPie.splitType != null)
                                tempchart.splitType = ofPie.splitType.val.ordinal();
                            /**
                             * default split position for each split type
                             */
                            switch (tempchart.splitType) {
                                case 2:
                                    tempchart.splitPosition = 10.0;
                                    break;
                                case 3:
                                    tempchart.splitPosition = -1.0;
                                    break;
                                case 4:
                                    tempchart.splitPosition = 1.0;
                                    break;
                                default:
                                    tempchart.splitPosition = 2.0;
                            }
                            if (ofPie.splitPos != null)
                                tempchart.splitPosition = ofPie.splitPos.val;
                            // The split settings are also put on currentchart, so the of-pie
                            // series parser reading them sees this plot's values.
                            currentchart.splitType = tempchart.splitType;
                            currentchart.splitPosition = tempchart.splitPosition;

                            if (ofPie.ser != null) {
                                tempchart.gocSeriesVector = parseOfPieSeriesList(ofPie.ser, chartdLbls, varyColors);
                                tempchart.gocPChart = new GOPieChart();
                                if (currentchart.gocPcExploded > 0) {
                                    tempchart.gocPChart.fExplodedPie = true;
                                    tempchart.gocPcExploded = currentchart.gocPcExploded;
                                }
                            }
                            // Series lines of an of-pie plot are formatted like bar series lines,
                            // but no fAnalysis bit is set for them.
                            if (ofPie.serLines != null) {
                                int iSeriesLineColor = defaultChartStyle.getOtherLineColor(chartStyleId);
                                tempchart.aSeriesLines = new GOLine(true);
                                CTShapeProperties2GOLine(ofPie.serLines.get(0).spPr, tempchart.aSeriesLines, iSeriesLineColor, false);
                            }
                            if (ofPie.custSplit != null) {
                                if (ofPie.custSplit.secondPiePt != null) {
                                    int vectorLength = ofPie.custSplit.secondPiePt.size();
                                    // customSplit has one entry more than the first series has
                                    // values, and every entry starts true. Point indices listed in
                                    // custSplit are set false. Indices that are negative or not
                                    // below the array length are skipped. For example, 5 values
                                    // give 6 entries, and points 1 and 3 give
                                    // {true,false,true,false,true,true}.
                                    tempchart.customSplit = new boolean[tempchart.gocSeriesVector.get(0).valueArray.length + 1];
                                    for (int iter = 0; iter < tempchart.customSplit.length; iter++) {
                                        // every point starts in the first pie
                                        tempchart.customSplit[iter] = true;
                                    }
                                    for (int iter = 0; iter < vectorLength; iter++) {
                                        // the listed points go to the second pie
                                        long pointIdx = ofPie.custSplit.secondPiePt.get(iter).val;
                                        if (pointIdx >= 0 && pointIdx < tempchart.customSplit.length)
                                            tempchart.customSplit[(int) pointIdx] = false;
                                    }
                                }

                            }

                            break;
                        }
                        case cTPie3DChart: {
                            CTPie3DChart pie = (CTPie3DChart) thisChart;
                            chartdLbls = pie.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.is3D = true;
                            tempchart.gocType.setChartType(GOType.ChartType.PIE3D);
                            currentchart.gocType.setChartType(GOType.ChartType.PIE3D);
                            currentchart.gocType.is3D = true;

                            /**
                             * set the 3d info!!
                             */
                            tempchart.chart3d = parse3D(chart);
                            if (chart.view3D.rotX == null)
                                tempchart.chart3d.anRot = 15;
                            if (chart.view3D.rotY == null)
                                tempchart.chart3d.anElev = 0;

                            if (pie.varyColors != null)
                                varyColors = pie.varyColors.val;
                            else
                                varyColors = false;
                            tempchart.gocSeriesVector = parsePieSeriesList(pie.ser, chartdLbls, varyColors);
                            if (pie.ser != null) {
                                tempchart.gocPChart = new GOPieChart();
                                // Unlike the 2D pie and doughnut cases, the explosion amount
                                // itself is not copied onto the plot here, only the flag.
                                if (currentchart.gocPcExploded > 0)
                                    tempchart.gocPChart.fExplodedPie = true;
                            }
                            break;
                        }
                        case cTPieChart: {
                            /**
                             * This part of the chart also sets the type of the current chart
                             */
                            CTPieChart pie = (CTPieChart) thisChart;
                            chartdLbls = pie.dLbls;
                            setChartLayout( chartdLbls);

                            currentchart.gocType.setChartType(GOType.ChartType.PIE);
                            tempchart.gocType.setChartType(GOType.ChartType.PIE);

                            if (pie.varyColors != null)
                                varyColors = pie.varyColors.val;

                            tempchart.gocSeriesVector = parsePieSeriesList(pie.ser, chartdLbls, varyColors);
                            if (pie.ser != null) {
                                tempchart.gocPChart = new GOPieChart();
                                if (currentchart.gocPcExploded > 0) {
                                    tempchart.gocPChart.fExplodedPie = true;
                                    tempchart.gocPcExploded = currentchart.gocPcExploded;
                                }
                            }
                            if (pie.firstSliceAng != null)
                                if (pie.firstSliceAng.val != null) {
                                    if (tempchart.gocPChart == null)
                                        tempchart.gocPChart = new GOPieChart();
                                    tempchart.gocPChart.firstSliceAng = pie.firstSliceAng.val;
                                }

                            break;
                        }
                        case cTRadarChart: {
                            CTRadarChart radar = (CTRadarChart) thisChart;
                            chartdLbls = radar.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.RADAR);
                            tempchart.gocType.radarChartType = GOType.getRadarChartType(radar.radarStyle.val.ordinal());

                            tempchart.gocSeriesVector = parseRadarSeriesList(radar.ser, true, chartdLbls, varyColors);

                            tempchart.axIdList = (ArrayList) radar.axId;
                            break;
                        }
                        case cTScatterChart: {
                            boolean withMarker = false;
                            CTScatterChart scatter = (CTScatterChart) thisChart;
                            if (scatter.varyColors != null)
                                varyColors = scatter.varyColors.val;
                            chartdLbls = scatter.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.SCATTER);

                            /**
                             * look to see if this scatter has a marker for each point
                             */
                            if (scatter.scatterStyle != null) {
                                if (tempchart.gocGeneralData == null)
                                    tempchart.gocGeneralData = new GOData();
                                if (scatter.scatterStyle.val == STScatterStyle.NONE)
                                    withMarker = true;
                                else if (scatter.scatterStyle.val == STScatterStyle.LINE_MARKER) {
                                    tempchart.gocGeneralData.fScatterLine = true;
                                    withMarker = true;
                                } else if (scatter.scatterStyle.val == STScatterStyle.SMOOTH_MARKER) {
                                    tempchart.gocGeneralData.fSmoothedLine = true;
                                    withMarker = true;
                                } else if (scatter.scatterStyle.val == STScatterStyle.SMOOTH)
                                    tempchart.gocGeneralData.fSmoothedLine = true;
                                tempchart.gocGeneralData.marker = withMarker;
                            }
                            tempchart.gocSeriesVector = parseScatterSeriesList(scatter.ser, withMarker, chartdLbls, varyColors);
                            // A marker setting already turned off on currentchart also turns off
                            // markers for this scatter plot.
                            if (currentchart.gocGeneralData != null) {
                                if (!currentchart.gocGeneralData.marker) {
                                    tempchart.gocGeneralData.marker = false;
                                }
                            }
                            tempchart.axIdList = (ArrayList) scatter.axId;
                            break;
                        }
                        case cTSurface3DChart: {
                            CTSurface3DChart s3D = (CTSurface3DChart) thisChart;

                            /**
                             * mark the chart as 3d from the beginning
                             */
                            tempchart.gocType.is3D = true;
                            tempchart.gocType.setChartType(GOType.ChartType.SURFACE3D);

                            /**
                             * set the 3d info!!
                             */
                            tempchart.chart3d = parse3D(chart);
                            if (chart.view3D.rotX == null)
                                tempchart.chart3d.anRot = 15;
                            if (chart.view3D.rotY == null)
                                tempchart.chart3d.anElev = 20;

                            tempchart.chart3d.fReal3D = true;
                            tempchart.gocSeriesVector = parseSurfaceSeriesList(s3D.ser, false, varyColors);
                            tempchart.axIdList = (ArrayList) s3D.axId;
                            tempchart.surfaceBandfmtsVector = parseSurfaceBandfmts(s3D.bandFmts);
                            if (s3D.wireframe != null)
                                tempchart.isWireFrame = s3D.wireframe.val;
                            break;
                        }
                        case cTSurfaceChart: {

                            CTSurfaceChart s2D = (CTSurfaceChart) thisChart;

                            /**
                             * mark the chart as 3d from the beginning
                             */
                            tempchart.gocType.is3D = true;
                            tempchart.gocType.setChartType(GOType.ChartType.SURFACE);

                            /**
                             * set the 3d info!!
                             */
                            tempchart.chart3d = new GO3DChart(go);

                            tempchart.chart3d.backWall = new GOFrame(parseSurfaceProperties(chart.backWall));
                            tempchart.chart3d.floorWall = new GOFrame(parseSurfaceProperties(chart.floor));
                            tempchart.chart3d.sideWall = new GOFrame(parseSurfaceProperties(chart.sideWall));

                            /********************************
                             * We have different defaults
                             * *******************************
                             */
                            if (chart.view3D != null) {
                                if (chart.view3D.perspective != null) {
                                    // When perspective is present, the distance is set to 0 rather
                                    // than taken from the file.
                                    tempchart.chart3d.pcDist = 0;
                                    tempchart.chart3d.fPerspective = true;
                                }
                                /*********************************************************
                                 * a flat surface chart uses a fixed rotation and elevation
                                 */
                                tempchart.chart3d.anRot = 90;
                                tempchart.chart3d.anElev = 0;
                                if (chart.view3D.depthPercent != null)
                                    tempchart.chart3d.pcDepth = chart.view3D.depthPercent.val;
                                if (chart.view3D.hPercent != null)
                                    tempchart.chart3d.pcHeight = chart.view3D.hPercent.val;
                                else
                                    /***********************************************
                                     * we need a false scaling when no height is set
                                     */
                                    tempchart.chart3d.f3DScaling = true;
                                if (chart.view3D.rAngAx != null)
                                    tempchart.chart3d.frightAngAx = chart.view3D.rAngAx.val;
                            }
                            tempchart.chart3d.fReal3D = true;
                            tempchart.gocSeriesVector = parseSurfaceSeriesList(s2D.ser, false, varyColors);
                            tempchart.axIdList = (ArrayList) s2D.axId;
                            tempchart.surfaceBandfmtsVector = parseSurfaceBandfmts(s2D.bandFmts);
                            if (s2D.wireframe != null)
                                tempchart.isWireFrame = s2D.wireframe.val;
                            break;
                        }
                        case cTStockChart: {
                            CTStockChart stock = (CTStockChart) thisChart;
                            chartdLbls = stock.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.STOCK);
                            //This will always be a column chart.
                            tempchart.gocType.setIsColumn(true);
                            tempchart.gocSeriesVector = parseStockSeriesList(stock.ser, true, chartdLbls, varyColors, stock.hiLowLines);
                            if (stock.hiLowLines.spPr != null) {
                                if (stock.hiLowLines.spPr.ln != null) {
                                    // For a stock plot with 4 series, the high-low line goes on
                                    // the second series. Otherwise it goes on the first. The line
                                    // uses end cap style 2 and base color 0.
                                    int index = 0;
                                    if (tempchart.gocSeriesVector.size() == 4)
                                        index = 1;
                                    GOSeries gos = tempchart.gocSeriesVector.get(index);
                                    gos.goData.line = new GOLine();
                                    gos.goData.line.lineEndCapStyle = 2;
                                    CTShapeProperties2GOLine(stock.hiLowLines.spPr, gos.goData.line, 0, false);
                                    tempchart.gocSeriesVector.set(index, gos);
                                }
                            }

                            parseUpDownBars( chartStyleId, stock.upDownBars, tempchart);
                            tempchart.axIdList = (ArrayList) stock.axId;
                            break;
                        }
                        // An unknown plot element is logged but still added to the chart vector
                        // with its default type.
                        default: {
                            Log.logPrintf(1, "Chart type not found\n");
                            break;
                        }
                    }
                    tempchart.iChartStyleId = chartStyleId;
                    if (go.goChartVector == null)
                        go.goChartVector = new Vector<GOChart>();
                    if (tempchart.gocSeriesVector != null) {
                        tempchart.svCount = tempchart.gocSeriesVector.size();
                        /**
                         * carry the general marker and line settings over to the series
                         */
                        for (int ii = 0; ii < tempchart.gocSeriesVector.size(); ii++) {
                            GOSeries aseries = tempchart.gocSeriesVector.get(ii);
                            // If any series has no marker, markers are off for the whole plot.
                            // Series that still draw a line take the plot's straight or smoothed
                            // line setting.
                            if (tempchart.gocGeneralData != null && aseries != null) {
                                if (!aseries.goData.marker)
                                    tempchart.gocGeneralData.marker = false;
                                if (!aseries.goData.noLineFlag) {
                                    aseries.goData.fScatterLine = tempchart.gocGeneralData.fScatterLine;
                                    aseries.goData.fSmoothedLine = tempchart.gocGeneralData.fSmoothedLine;
                                }
                            }
                        }
                    }

                    // The series parsers narrow currentchart.vMin and vMax rather than the new
                    // chart, so the range found is copied back onto it. If no series moved them,
                    // the chart keeps the preset values Double.MAX_VALUE and -Double.MAX_VALUE.
                    if (currentchart.vMax != tempchart.vMax)
                        tempchart.vMax = currentchart.vMax;
                    if (currentchart.vMin != tempchart.vMin)
                        tempchart.vMin = currentchart.vMin;

                    tempchart.fSeriesNameSet = currentchart.fSeriesNameSet;
                    tempchart.pivotChart = currentchart.pivotChart;
                    // Only the first plot becomes currentchart, as a copy, so later plots do not
                    // replace the chart type and settings read from currentchart after the loop.
                    if (i == 0)
                        currentchart = new GOChart(tempchart);
                    go.goChartVector.add(tempchart);
                    /**
                     * keep the first chart first and give it the up/down bars of the stock chart
                     */
                    if (i ==1 && tempchart.gocType.chartType == GOType.ChartType.STOCK) {
                        GOChart goChart = go.goChartVector.remove(0);

                        if (tempchart.upBarArea != null)
                            goChart.upBarArea = tempchart.upBarArea;
                        if (tempchart.upBarLine != null)
                            goChart.upBarLine = tempchart.upBarLine;
                        if (tempchart.downBarArea != null)
                            goChart.downBarArea = tempchart.downBarArea;
                        if (tempchart.downBarLine != null)
                            goChart.downBarLine = tempchart.downBarLine;

                        go.goChartVector.add(0, goChart);
                        currentchart = go.goChartVector.get(0);
                    }
                }
            }
            ArrayList any = (ArrayList) chart.plotArea.valAxOrCatAxOrDateAx;
            GOAxis axis;
            if (any != null) {

                for (int i = 0; i < any.size(); i++) {
                    axis = null;
                    if (any.get(i) instanceof CTCatAx) {
                        CTCatAx catAx = (CTCatAx) any.get(i);
                        axis = setCatAx(catAx, 0);
                        axis.aType = 0;
                    } else if (any.get(i) instanceof CTValAx) {
                        CTValAx valAx = (CTValAx) any.get(i);
                        // A value axis gets its index in the axis list as the second argument,
                        // while category and date axes get 0 and series axes get 2.
                        axis = setValAx(valAx, i);
                        axis.aType = 1;
                    } else if (any.get(i) instanceof CTDateAx) {
                        CTDateAx dateAx = (CTDateAx) any.get(i);
                        axis = setDateAx(dateAx, 0);
                        axis.aType = 3;
                    } else if (any.get(i) instanceof CTSerAx) {
                        CTSerAx serAx = (CTSerAx) any.get(i);
                        axis = setSerAx(serAx, 2);
                        axis.aType = 2;
                    }
                    // The first two axes in the list are taken as the primary pair. Any later
                    // non-series axis is marked secondary. A deleted axis of wType 0 then takes
                    // its fBetween from firstXAxis, which is only created when the plot area has a
                    // layout.
                    if (i > 1 && axis != null) {
                        if (!(any.get(i) instanceof CTSerAx)) {
                            axis.isSecondaryAxis = true;
                            if (axis.wType == 0)
                                if (axis.deleteMe)
                                    axis.fBetween = firstXAxis.fBetween;
                        }
                    }

                    // Every plot is offered every axis. count goes up only for plots that accept
                    // it, so it is passed as the number of plots that already took this axis.
                    int count = 0;
                    for (int j = 0; j < go.goChartVector.size(); j++) {
                        GOChart achart = go.goChartVector.get(j);
                        if (achart.setAxis(axis, count))
                            count++;
                    }
                }

            }
            // Plot area formatting is applied only when currentchart is not 3D.
            if (!currentchart.gocType.is3D) {
                formatPlotArea( chartStyleId, chart.plotArea.spPr, go.plotFrame, false);
            }
        }
        /**
         * a pie-like chart with a chart area but no plot area formatting
         * gets a plot area that is not filled
         */
        if ((currentchart.gocType.chartType == GOType.ChartType.PIE
                || currentchart.gocType.chartType == GOType.ChartType.PIE3D
                || currentchart.gocType.chartType == GOType.ChartType.DOUGHNUT
                || currentchart.gocType.chartType == GOType.ChartType.BAROFPIE
                || currentchart.gocType.chartType == GOType.ChartType.PIEOFPIE)
                && go.chartFrame.area != null
                && chart.plotArea.spPr == null) {
            go.plotFrame.area = new GOArea();
            go.plotFrame.area.fillEnabled = false;
        }
        if (chart.title != null) {
            GOText chartTitle = setTitle(chart.title, 1, 0);
            if (chartTitle != null) {
                go.chartTitle = new GOText(chartTitle);
                if (chart.title.overlay != null) {
                    go.fChartTitleOverlay = chart.title.overlay.val;
                }
            }
        }

        if (chart.legend != null) {
            setLegend(chart.legend);
        }
        /**
         * in the end, add a data table if we have one.
         */
        if (chart.plotArea.dTable != null) {
            CTDTable dt = chart.plotArea.dTable;
            if (go.goTable == null) {
                go.goTable = new GODataTable(go);
            }
            /**
             * the legend inside the data table takes the formatting of the chart legend
             */
            go.goTable.dataLeg = new GOLegend(go.goLegend);
            if (dt.showHorzBorder != null)
                go.goTable.fHasBordHorz = dt.showHorzBorder.val;
            if (dt.showVertBorder != null)
                go.goTable.fHasBordVert = dt.showVertBorder.val;
            if (dt.showOutline != null)
                go.goTable.fHasBordOutline = dt.showOutline.val;
            if (dt.showKeys != null)
                go.goTable.fShowSeriesKey = dt.showKeys.val;
            int iAreaFillColor;
            if (dt.spPr != null) {
                if (go.goTable.m_dataTableLine == null) {
                    go.goTable.m_dataTableLine = new GOLine(true);
                }
                go.goTable.m_dataTableLine.noLine = false;
                // With shape properties on the data table, -1 is passed as the base fill color,
                // and a line is read only when spPr has ln. Without spPr, the table border gets
                // the fixed color and stays visible.
                iAreaFillColor = -1;
                go.goTable.m_dataTableArea = new GOArea();
                Ct2Go.CTShapeProps2GOArea(dt.spPr, null, new Color(iAreaFillColor), go.goTable.m_dataTableArea,
                        themeData, go.goColorStyle);
                if (dt.spPr.ln != null) {
                    CTShapeProperties2GOLine(dt.spPr, go.goTable.m_dataTableLine, 8816262, false);
                }
            } else {

                if (go.goTable.m_dataTableLine == null) {
                    go.goTable.m_dataTableLine = new GOLine(true);
                }
                go.goTable.m_dataTableLine.rgb = 8816262;
                go.goTable.m_dataTableLine.noLine = false;
            }
            if (dt.txPr != null) {
                if (dt.txPr.p != null) {
                    // Only the first paragraph's default run properties set the table font. If
                    // none is found, the default chart text is used.
                    CTTextParagraph p = dt.txPr.p.get(0);
                    go.goTable.tablefont = setCTText(p.pPr.defRPr, null, 0, true, false);
                }
            }
            /**
             * fall back to the default chart text
             */
            if (go.goTable.tablefont == null)
                go.goTable.tablefont = setCTText(null, null, 0, true, false);
        }
    }
}
