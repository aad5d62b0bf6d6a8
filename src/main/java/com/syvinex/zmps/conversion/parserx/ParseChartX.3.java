package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTArea3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAreaChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAreaSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBandFmt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBandFmts;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBar3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBarChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBarSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBubbleChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBubbleSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbls;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLine3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLineChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLineSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTOfPieChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPie3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPieChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPieSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRadarChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRadarSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTScatterChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTScatterSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStockChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSurface;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSurfaceSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.excelchart.GO3DChart;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GOData;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOLine;
import com.syvinex.zmps.conversion.excelchart.GOSeries;
import com.syvinex.zmps.conversion.excelchart.GOType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import java.util.List;
import java.util.Vector;

public class ParseChartX extends ParseChart {

    private int chartStyleId;
    /**
     * Stays true until a chart group has been processed; bar parsing uses it to tell the first
     * group from later ones.
     */
    private boolean firstChart = true;
    private int serMaxIdx = 0;
    private int serCount = 0;
    private boolean _is3DChart = false;

    private void setChartLayout(CTDLbls chartdLbls) {
        if (chartdLbls != null) {
            boolean fShowCatName = false;
            boolean fShowPercent = false;
            boolean fShowValue = false;
            if (chartdLbls.showCatName != null) {
                fShowCatName = chartdLbls.showCatName.val;
            }
            if (chartdLbls.showPercent != null) {
                fShowPercent = chartdLbls.showPercent.val;
            }
            if (chartdLbls.showVal != null) {
                fShowValue = chartdLbls.showVal.val;
            }
            // The layout is derived from three label flags, each defaulting to false when its
            // element is absent, plus whether the auto title was deleted. With no chart-level
            // labels at all, the default layout is used.
            go.setLayoutId(fShowCatName, fShowPercent, fShowValue, go.autoTitleDeleted);

        } else {
            go.setLayoutId(GOType.ChartLayout.DEFAULT);
        }
    }

    /**
     * Builds a line that starts from the style's axis and gridline colour at width 9525, then
     * applies any explicit line properties over those defaults. 9525 EMU equals 0.75 pt.
     */
    private GOLine setAnalysisLines(CTShapeProperties spPr) {
        GOLine aline = new GOLine();
        aline.rgb = defaultChartStyle.getAxisAndMajorGridLinesLineColor(chartStyleId);
        aline.lineWidth = 9525;
        aline.noLine = false;
        aline.lineflag1 = 1;
        if ((spPr != null) && (spPr.ln != null)) {
            CTLineStyles2GOLine(spPr.ln, aline);
        }
        return aline;
    }

    private GO3DChart parse3D(CTChart chart) {

        // Marks the chart as 3D for later steps; this flag is set here and never cleared in this
        // class.
        _is3DChart = true;
        GO3DChart thechart = new GO3DChart(go);

        thechart.backWall = new GOFrame(parseSurfaceProperties(chart.backWall));

        thechart.floorWall = new GOFrame(parseSurfaceProperties(chart.floor));

        thechart.sideWall = new GOFrame(parseSurfaceProperties(chart.sideWall));

        if ((chart.plotArea != null) && (chart.plotArea.spPr != null)) {
            formatPlotArea(chartStyleId, chart.plotArea.spPr, go.plotFrame, false);
            // Transparency is cleared when the plot area has no fill, so a stale transparency
            // value does not carry over to an unfilled frame.
            if (!go.plotFrame.area.fillEnabled) {
                go.plotFrame.area.transparency = 0;
            }

            // A wall with no shape properties of its own inherits the plot area's formatting. This
            // overrides the default style that parseSurfaceProperties applied to it just above.
            if ((chart.backWall == null) || (chart.backWall.spPr == null)) {
                formatPlotArea(chartStyleId, chart.plotArea.spPr, thechart.backWall, false);
            }

            if ((chart.floor == null) || (chart.floor.spPr == null)) {
                formatPlotArea(chartStyleId, chart.plotArea.spPr, thechart.floorWall, false);
            }
            if ((chart.sideWall == null) || (chart.sideWall.spPr == null)) {
                formatPlotArea(chartStyleId, chart.plotArea.spPr, thechart.sideWall, false);
            }
        }
        if (chart.view3D != null) {
            if (chart.view3D.rotX != null) {
                thechart.anRot = chart.view3D.rotX.val.intValue();
            }

            if (chart.view3D.rotY != null) {
                thechart.anElev = chart.view3D.rotY.val;
            }
            if (chart.view3D.depthPercent != null) {
                thechart.pcDepth = chart.view3D.depthPercent.val;
            }

            // If no height percent is given, 3D autoscaling is turned on instead.
            if (chart.view3D.hPercent != null) {
                thechart.pcHeight = chart.view3D.hPercent.val;
            } else {
                thechart.f3DScaling = true;
            }
            if (chart.view3D.rAngAx != null) {
                thechart.frightAngAx = chart.view3D.rAngAx.val;
            }

            if (chart.view3D.perspective != null) {
                thechart.pcDist = chart.view3D.perspective.val.intValue();
                thechart.fPerspective = true;
            } else if (!thechart.frightAngAx) {
                thechart.pcDist = 15;
                thechart.fPerspective = true;
            }
        }
        return thechart;
    }

    /**
     * A missing surface still gets formatted, with null properties, so each wall always receives
     * the style defaults.
     */
    private GOFrame parseSurfaceProperties(CTSurface cts) {

        GOFrame gof = new GOFrame();
        if (cts != null) {
            formatPlotArea(chartStyleId, cts.spPr, gof, false);
        } else {
            formatPlotArea(chartStyleId, null, gof, false);
        }

        return gof;
    }

    /**
     * Scans every chart-type element in the plot area and records the total series count and the
     * highest series idx across all of them. Elements whose id matches none of the cases add
     * nothing. Each series must carry idx, since idx.val is read without a null check.
     */
    private void setMaxIdx(List<ElementHandlerDefault> parseLists) {
        // Starts at -1 rather than 0 so that a series with idx 0 still counts as found; the floor
        // applied after the loop then lifts the result to at least 1.
        serMaxIdx = -1;
        serCount = 0;

        for (int i = 0; i < parseLists.size(); i++) {
            ElementHandlerDefault thisChart = parseLists.get(i);
            // cases are the element id ordinals of the chart type elements
            switch (thisChart.elementId.ordinal()) {
                case 506:   // bar chart
                {
                    CTBarChart bar = (CTBarChart) thisChart;
                    List<CTBarSer> serListBar = bar.ser;
                    if (serListBar != null) {
                        // serCount adds the full list size, even entries that fail the instanceof
                        // check below. It can therefore exceed the number of idx values actually
                        // compared.
                        serCount += serListBar.size();
                        for (int temp = 0; temp < serListBar.size(); temp++) {
                            if (serListBar.get(temp) instanceof CTBarSer) {
                                CTBarSer ser = serListBar.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case 505:   // 3D bar chart
                {
                    CTBar3DChart bar = (CTBar3DChart) thisChart;
                    List<CTBarSer> serListBar3D = bar.ser;
                    if (serListBar3D != null) {
                        serCount += serListBar3D.size();
                        for (int temp = 0; temp < serListBar3D.size(); temp++) {
                            if (serListBar3D.get(temp) instanceof CTBarSer) {
                                CTBarSer ser = serListBar3D.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case 428:   // area chart
                {
                    CTAreaChart area = (CTAreaChart) thisChart;
                    List<CTAreaSer> serListArea = area.ser;
                    if (serListArea != null) {
                        serCount += serListArea.size();
                        for (int temp = 0; temp < serListArea.size(); temp++) {
                            if (serListArea.get(temp) instanceof CTAreaSer) {
                                CTAreaSer ser = serListArea.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case 427:   // 3D area chart
                {
                    CTArea3DChart area = (CTArea3DChart) thisChart;
                    List<CTAreaSer> serListArea3D = area.ser;
                    if (serListArea3D != null) {
                        serCount += serListArea3D.size();
                        for (int temp = 0; temp < serListArea3D.size(); temp++) {
                            if (serListArea3D.get(temp) instanceof CTAreaSer) {
                                CTAreaSer ser = serListArea3D.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case 1821:   // pie-of-pie / bar-of-pie chart
                {
                    CTOfPieChart pie = (CTOfPieChart) thisChart;
                    List<CTPieSer> serListPie = pie.ser;
                    if (serListPie != null) {
                        serCount += serListPie.size();
                        for (int temp = 0; temp < serListPie.size(); temp++) {
                            if (serListPie.get(temp) instanceof CTPieSer) {
                                CTPieSer ser = serListPie.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case 2192:   // scatter chart
                {
                    CTScatterChart scatter = (CTScatterChart) thisChart;
                    List<CTScatterSer> serListScatter = scatter.ser;
                    if (serListScatter != null) {
                        serCount += serListScatter.size();
                        for (int temp = 0; temp < serListScatter.size(); temp++) {
                            if (serListScatter.get(temp) instanceof CTScatterSer) {
                                CTScatterSer ser = serListScatter.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case 618:   // bubble chart
                {
                    CTBubbleChart bubble = (CTBubbleChart) thisChart;
                    List<CTBubbleSer> serListBubble = bubble.ser;
                    if (serListBubble != null) {
                        serCount += serListBubble.size();
                        for (int temp = 0; temp < serListBubble.size(); temp++) {
                            if (serListBubble.get(temp) instanceof CTBubbleSer) {
                                CTBubbleSer ser = serListBubble.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case 1569:   // line chart
                {

                    CTLineChart line = (CTLineChart) thisChart;
                    List<CTLineSer> serListLine = line.ser;
                    if (serListLine != null) {
                        serCount += serListLine.size();
                        for (int temp = 0; temp < serListLine.size(); temp++) {
                            if (serListLine.get(temp) instanceof CTLineSer) {
                                CTLineSer ser = serListLine.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case 1568:   // 3D line chart
                {

                    CTLine3DChart line = (CTLine3DChart) thisChart;
                    List<CTLineSer> serListLine3D = line.ser;
                    if (serListLine3D != null) {
                        serCount += serListLine3D.size();
                        for (int temp = 0; temp < serListLine3D.size(); temp++) {
                            if (serListLine3D.get(temp) instanceof CTLineSer) {
                                CTLineSer ser = serListLine3D.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case 1922:   // pie chart
                {

                    CTPieChart pie = (CTPieChart) thisChart;
                    List<CTPieSer> serListPie = pie.ser;
                    if (serListPie != null) {
                        serCount += serListPie.size();
                        for (int temp = 0; temp < serListPie.size(); temp++) {
                            if (serListPie.get(temp) instanceof CTPieSer) {
                                CTPieSer ser = serListPie.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case 1921:   // 3D pie chart
                {

                    CTPie3DChart pie = (CTPie3DChart) thisChart;
                    List<CTPieSer> serListPie3D = pie.ser;
                    if (serListPie3D != null) {
                        serCount += serListPie3D.size();
                        for (int temp = 0; temp < serListPie3D.size(); temp++) {
                            if (serListPie3D.get(temp) instanceof CTPieSer) {
                                CTPieSer ser = serListPie3D.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case 2058:   // radar chart
                {

                    CTRadarChart radar = (CTRadarChart) thisChart;
                    List<CTRadarSer> serListRadar = radar.ser;
                    if (serListRadar != null) {
                        serCount += serListRadar.size();
                        for (int temp = 0; temp < serListRadar.size(); temp++) {
                            if (serListRadar.get(temp) instanceof CTRadarSer) {
                                CTRadarSer ser = serListRadar.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case 2413:   // stock chart
                {

                    CTStockChart stock = (CTStockChart) thisChart;
                    List<CTLineSer> serListLine = stock.ser;
                    if (serListLine != null) {
                        serCount += serListLine.size();
                        for (int temp = 0; temp < serListLine.size(); temp++) {
                            if (serListLine.get(temp) instanceof CTLineSer) {
                                CTLineSer ser = serListLine.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                default:
                    break;
            }

        }
        // An empty list leaves serMaxIdx at -1 and a lone series at idx 0 leaves it at 0; both are
        // raised to 1, so after this call serMaxIdx is never below 1.
        if (serMaxIdx <= 0) {
            serMaxIdx = 1;
        }

    }

    private Vector<GOData> parseSurfaceBandfmts(CTBandFmts bandfmts) {
        Vector<GOData> avector = new Vector<>();
        if ((bandfmts != null) && (bandfmts.bandFmt != null)) {
            for (int j = 0; j < bandfmts.bandFmt.size(); j++) {
                CTBandFmt aband = bandfmts.bandFmt.get(j);
                if ((aband != null) && (aband.spPr != null)) {
                    GOData adata = new GOData();
                    adata.area = new GOArea();
                    adata.area.isAuto = true;
                    CTShapeProperties2GOArea(aband.spPr, adata.area, 0, false, null);
                    // A band area that is still automatic after conversion and has no colour is
                    // discarded, leaving area null so the renderer falls back to its default. The
                    // line is always built.
                    if ((adata.area.isAuto == true) && ((adata.area.rgbB == 0))) {
                        adata.area = null;
                    }
                    adata.line = new GOLine(true);
                    CTShapeProperties2GOLine(aband.spPr, adata.line, -1, false);
                    // idx is read without a null check, so every band format with shape properties
                    // must carry idx. Bands that have no spPr are skipped entirely and produce no
                    // entry.
                    adata.id = (int) aband.idx.val;
                    avector.add(adata);
                }
            }
        }
        return (avector);
    }

    private Vector<GOSeries> parseSurfaceSeriesList(List<CTSurfaceSer> serList, boolean marker, boolean varyColors) {

        Vector<GOSeries> sv = new Vector<>();
        int serIdx = 0;
        if (serList != null) {
            for (int j = 0; j < serList.size(); j++) {
                if (serList.get(j) instanceof CTSurfaceSer) {
                    CTSurfaceSer ser = serList.get(j);
                    serIdx = (int) ser.idx.val;
                    // j is the position in the list and serIdx is the file's idx; the two can
                    // differ when idx values are sparse or out of order.
                    GOSeries aseries = parseSeries(null, ser.extLst, ser.tx, ser.cat, ser.val, ser.spPr, null, null, null, marker, j, serIdx, GOType.ChartType.SURFACE, varyColors);
                    if ((ser.cat != null) && (ser.cat.multiLvlStrRef != null) && (ser.cat.multiLvlStrRef.multiLvlStrCache != null)) {
                        // For multi-level string categories, cValx is set to the number of series
                        // in the list, not the number of categories.
                        aseries.cValx = serList.size();
                    }
                    sv.add(aseries);
                }

            }
        }
        return sv;
    }

    private Vector<GOSeries> parseBarSeriesList(List<CTBarSer> serList, CTDLbls chartdLbls, boolean varyColors) {

        Vector<GOSeries> sv = new Vector<>();

        if (serList != null) {
            for (int j = 0; j < serList.size(); j++) {
                if (serList.get(j) instanceof CTBarSer) {
                    CTBarSer ser = serList.get(j);
                    int serIdx = (int) ser.idx.val;
                    // A lone series with idx 0 in a chart group other than the first is moved to
                    // idx 1. Presumably this keeps it from taking the same index, and so the same
                    // style slot, as the first group's series 0.
                    if ((serIdx == 0) && (serList.size() == 1) && !firstChart) {
                        serIdx = 1;
                    }
                    // A series with no data labels of its own takes the chart-level labels. The
                    // series object is modified in place, so later readers of ser.dLbls see the
                    // inherited labels too.
                    if ((ser.dLbls == null) && (chartdLbls != null)) {
                        ser.dLbls = chartdLbls;
                    }
                    GOSeries aseries = parseSeries(null, ser.extLst, ser.tx, ser.cat, ser.val, ser.spPr, ser.dPt, ser.dLbls, null, false, j, serIdx, GOType.ChartType.BAR, varyColors);
                    // A series flagged as having no data is dropped, except when it is the only
                    // series in the list. The aseries == null test inside the parentheses can
                    // never be true at this point.
                    if ((aseries != null) && ((aseries == null || aseries.fnodata == false || serList.size() <= 1))) {
                        if (ser.trendline != null) {
                            aseries.trendLine = parseTrendLine(ser.trendline);
                        }

                        boolean fvalnumcachenull = false;
                        if ((ser.val == null) || (ser.val.numRef == null) || (ser.val.numRef.numCache == null)) {
                            fvalnumcachenull = true;
                        }
                        // When only visible cells are plotted, a series is kept only if it
                        // produced values or has a cached numeric range. Otherwise it is kept
                        // unconditionally. Error bars are parsed only for series that are kept.
                        if ((go.fPlotVisOnly == false) || ((aseries.valueArray != null)) || (fvalnumcachenull == false)) {
                            if (ser.errBars != null) {
                                aseries.errorBar = parseErrorBar(ser.errBars);
                            }

                            sv.add(aseries);
                        }
                    }
                }
            }
        }
        return sv;
    }
}
