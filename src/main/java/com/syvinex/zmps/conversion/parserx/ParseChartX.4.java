package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAreaSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBubbleChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBubbleSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTChartLines;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbls;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTErrBars;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLineSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumDataSource;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumVal;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPieSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRadarSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTScatterSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTrendline;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.excelchart.GOBubbleChart;
import com.syvinex.zmps.conversion.excelchart.GOErrorBar;
import com.syvinex.zmps.conversion.excelchart.GOLine;
import com.syvinex.zmps.conversion.excelchart.GOSeries;
import com.syvinex.zmps.conversion.excelchart.GOTrendline;
import com.syvinex.zmps.conversion.excelchart.GOType;
import java.util.List;
import java.util.Vector;

/**
 * Chart parser: conversion of trendlines, error bars and the per-type lists of
 * chart series (pie, doughnut, area, line, stock, radar, scatter and bubble).
 */
public class ParseChartX extends ParseChart
{
	private String formatCode;
	private int chartStyleId;

	private GOTrendline parseTrendLine(List<CTTrendline> trendline)
	{
		GOTrendline gotline = null;

		if(trendline.size() > 0)
		{
			// only the last trendline of the series is used
			CTTrendline tline = trendline.get(trendline.size()-1);
			if (tline != null)
			{
				gotline = new GOTrendline();
				if(tline.trendlineType != null && tline.trendlineType.val != null)
					gotline.tltrendlineType = tline.trendlineType.val.ordinal();
				if(tline.period != null && tline.period.val != null)
					gotline.tlperiod = tline.period.val.intValue();
				if(tline.order != null && tline.order.val != null)
					gotline.pOrder = tline.order.val.intValue();
				gotline.tlLine = new GOLine(true);
				int iTrendLineColor = defaultChartStyle.getOtherLineColor(chartStyleId);
				CTShapeProperties2GOLine(tline.spPr, gotline.tlLine, iTrendLineColor, true);
				if(tline.dispEq != null)
					gotline.fTLDispEq = tline.dispEq.getboolean();
				if(tline.dispRSqr != null)
					gotline.fTLDispRSqr = tline.dispRSqr.getboolean();
				if(tline.name != null)
					gotline.tlName = tline.name;
				if(tline.backward != null)
					gotline.tlBackward = tline.backward.val;
				if(tline.forward != null)
					gotline.tlForward = tline.forward.val;
				if(tline.intercept != null)
					gotline.tlIntercept = tline.intercept.val;
			}
		}
		return gotline;
	}

	private GOErrorBar parseErrorBar(CTErrBars	ebar)
	{
		GOErrorBar gotbar = null;

		if(ebar != null)
		{
			gotbar = new GOErrorBar();
			if(ebar.errBarType != null)
				gotbar.eBarType = ebar.errBarType.val.ordinal();
			if(ebar.errValType != null)
				gotbar.eValType = ebar.errValType.val.ordinal();
			if(ebar.val != null)
				gotbar.eVal = ebar.val.val;
			if(ebar.noEndCap != null)
				gotbar.noEndCap = ebar.noEndCap.val;
			if(ebar.errDir != null)
				gotbar.hor = ebar.errDir.val.value().equalsIgnoreCase("x");
			gotbar.barLine = new GOLine(true);
			int iErrorBarLineFillColor = defaultChartStyle.getOtherLineColor(chartStyleId);
			CTShapeProperties2GOLine(ebar.spPr, gotbar.barLine, iErrorBarLineFillColor,false);
			int n;
			if(ebar.minus != null && ebar.minus.numRef != null && ebar.minus.numRef.numCache != null && ebar.minus.numRef.numCache.pt != null)
			{
				n = pointCount(ebar.minus.numRef.numCache.ptCount.val);
				int count = ebar.minus.numRef.numCache.pt.size();
				gotbar.minusArray = new double[n];
				for (int i=0; i < count; i++)
				{
					CTNumVal ctNumVal =  ebar.minus.numRef.numCache.pt.get(i);
					if(ctNumVal.idx < 0 || ctNumVal.idx >= gotbar.minusArray.length)
						continue;
					int idx = (int)ctNumVal.idx;
					if(idx < gotbar.minusArray.length)
						gotbar.minusArray[idx] = Double.parseDouble(ctNumVal.v);
				}
			}
			if(ebar.plus != null && ebar.plus.numRef != null && ebar.plus.numRef.numCache != null && ebar.plus.numRef.numCache.pt != null)
			{
				n = pointCount(ebar.plus.numRef.numCache.ptCount.val);
				int count = ebar.plus.numRef.numCache.pt.size();
				gotbar.plusArray = new double[n];
				for (int i=0;i < count	;i++)
				{
					CTNumVal ctNumVal =  ebar.plus.numRef.numCache.pt.get(i);
					if(ctNumVal.idx < 0 || ctNumVal.idx >= gotbar.plusArray.length)
						continue;
					int idx = (int)ctNumVal.idx;
					if(idx < gotbar.plusArray.length)
						gotbar.plusArray[idx] = Double.parseDouble(ctNumVal.v);
				}
			}
		}
		return gotbar;
	}

	private static int pointCount(long ptCount)
	{
		if(ptCount < 0 || ptCount > Integer.MAX_VALUE - 8)
			return 0;
		return (int)ptCount;
	}

	private Vector<GOSeries> parseDoughnutSeriesList(List<CTPieSer> serList, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();

		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTPieSer))
				continue;
			CTPieSer ser = serList.get(j);
			int serIdx = (int)ser.idx.val;
			// series without own data labels inherit the chart's labels
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(ser.explosion,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,null,false,j,serIdx,GOType.ChartType.DOUGHNUT,varyColors);

			sv.add(aseries);
		}
		return sv;
	}

	private Vector<GOSeries> parsePieSeriesList(List<CTPieSer> serList, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();

		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTPieSer))
				continue;
			CTPieSer ser = serList.get(j);
			int serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(ser.explosion,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,null,false,j,serIdx,GOType.ChartType.PIE,varyColors);

			sv.add(aseries);
		}
		return sv;
	}

	private Vector<GOSeries> parseOfPieSeriesList(List<CTPieSer> serList, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();

		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTPieSer))
				continue;

			CTPieSer ser = serList.get(j);
			int serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;
			// the first value and category are appended once more at the end
			if(ser.val != null && ser.val.numRef != null && ser.val.numRef.numCache != null)
				ser.val.numRef.numCache.pt.add(ser.val.numRef.numCache.pt.get(0));
			if(ser.cat != null && ser.cat.strRef != null && ser.cat.strRef.strCache != null)
				ser.cat.strRef.strCache.pt.add(ser.cat.strRef.strCache.pt.get(0));
			GOSeries aseries = parseSeries(ser.explosion,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,null,false,j,serIdx,GOType.ChartType.PIE,varyColors);

			sv.add(aseries);
		}
		return sv;
	}

	private Vector<GOSeries> parseAreaSeriesList(List<CTAreaSer> serList, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();

		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTAreaSer))
				continue;
			CTAreaSer ser = serList.get(j);
			int serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(null,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,null,false,j,serIdx,GOType.ChartType.AREA,varyColors);
			if(ser.trendline != null)
				aseries.trendLine = parseTrendLine(ser.trendline);
			if(ser.errBars != null && ser.errBars.size() > 0)
				aseries.errorBar = parseErrorBar(ser.errBars.get(0));

			sv.add(aseries);
		}
		return sv;
	}

	private Vector<GOSeries> parseLineSeriesList(List<CTLineSer> serList, boolean marker, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();
		int serIdx = 0;
		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTLineSer))
				continue;
			CTLineSer ser = serList.get(j);
			serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(null,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,ser.marker,marker,j,serIdx,GOType.ChartType.LINE,varyColors);

			if (ser.trendline != null)
			{
				if(formatCode != null)
				{
					// for cell type 32 the numeric labels are dropped
					int rval = go.cc.getCellType(0.0, -1, formatCode);
					if (rval == 32)
					{
						aseries.labelArrayDouble = null;
						aseries.lMin = 0;
						aseries.lMax = 0;
					}
				}
				aseries.trendLine = parseTrendLine(ser.trendline);
			}
			if (ser.errBars != null)
				aseries.errorBar = parseErrorBar(ser.errBars);

			sv.add(aseries);
		}
		return sv;
	}

	private Vector<GOSeries> parseStockSeriesList(List<CTLineSer> serList, boolean marker, CTDLbls chartdLbls, boolean varyColors, CTChartLines o_ctcl )
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();
		int serIdx = 0;
		if(serList == null)
			return sv;
		// the series at this index takes its shape properties from the chart lines
		int index = 0;
		if( serList.size() == 4 )
		{
			index = 1;
		}
		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTLineSer))
				continue;
			CTLineSer ser = serList.get(j);
			serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries;

			if( j==index )
				aseries = parseSeries(null,ser.extLst,ser.tx,ser.cat,ser.val,o_ctcl.spPr,ser.dPt,ser.dLbls,ser.marker,marker,j,serIdx,GOType.ChartType.STOCK,varyColors);
			else
				aseries = parseSeries(null,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,ser.marker,marker,j,serIdx,GOType.ChartType.STOCK,varyColors);
			sv.add(aseries);
		}
		return sv;
	}

	private Vector<GOSeries> parseRadarSeriesList(List<CTRadarSer> serList, boolean marker, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();
		int serIdx = 0;
		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTRadarSer))
				continue;
			CTRadarSer ser = serList.get(j);
			serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(null,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,ser.marker,marker,j,serIdx,GOType.ChartType.LINE,varyColors);

			sv.add(aseries);
		}
		return sv;
	}

	private Vector<GOSeries> parseScatterSeriesList(List<CTScatterSer> serList, boolean marker, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();
		int serIdx = 0;
		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTScatterSer))
				continue;
			CTScatterSer ser = serList.get(j);
			serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(null,ser.extLst,ser.tx,ser.xVal,ser.yVal,ser.spPr,ser.dPt,ser.dLbls,ser.marker,marker,j,serIdx,GOType.ChartType.SCATTER,varyColors);

			if(formatCode != null)
			{
				int rval = go.cc.getCellType(0.0, -1, formatCode);
				if (rval == 32)
				{
					aseries.labelArrayDouble = null;
					aseries.lMin = 0;
					aseries.lMax = 0;
				}
			}
			if(ser.trendline != null)
				aseries.trendLine = parseTrendLine(ser.trendline);
			if(ser.errBars != null && ser.errBars.size() > 0)
				aseries.errorBar = parseErrorBar(ser.errBars.get(0));
			// a series without data is kept as an empty slot when there are several series
			if(aseries != null && aseries.fnodata && serList.size() > 1)
				sv.add(null);
			else
				sv.add(aseries);
		}
		return sv;
	}

	private Vector<GOSeries> parseBubbleSeriesList(CTBubbleChart bubblechart, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();
		if(bubblechart.ser == null)
			return sv;
		boolean fRep = false;	// special for bubble chart
		if(bubblechart.sizeRepresents != null && bubblechart.sizeRepresents.val.value() == "w")
			fRep = true;
		List<CTBubbleSer> serList = bubblechart.ser;
		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTBubbleSer))
				continue;
			CTBubbleSer ser = serList.get(j);
			int serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(null,ser.extLst,ser.tx,ser.xVal,ser.yVal,ser.spPr,ser.dPt,ser.dLbls,null,false,j,serIdx,GOType.ChartType.BUBBLE,varyColors);

			if(aseries != null)
			{
				aseries.sdtBSize = 100;
				if(bubblechart.bubbleScale != null)
					aseries.sdtBSize = bubblechart.bubbleScale.val.intValue();
				if(bubblechart.showNegBubbles != null)
					aseries.showNegBubbles = bubblechart.showNegBubbles.val;
				if(aseries.labelArray == null && aseries.valueArray != null)
				{
					aseries.lMin = 0;
					aseries.lMax = aseries.valueArray.length;
					aseries.labelArray = new String[aseries.valueArray.length];
				}
				if(ser.bubble3D != null)
					aseries.bubble3D = ser.bubble3D.val;
				if(ser.bubbleSize != null)
				{
					CTNumDataSource val = ser.bubbleSize;
					List pt = null;
					if (val.numRef != null && val.numRef.numCache != null && val.numRef.numCache.formatCode != null )
						aseries.formatCode =  val.numRef.numCache.formatCode;
					if (val.numRef != null && val.numRef.numCache != null)
						pt = val.numRef.numCache.pt;
					else if (val.numLit != null)
						pt = val.numLit.pt;
					if(pt != null)
					{
						if(aseries.bubbleInfoList == null)
							aseries.bubbleInfoList = new Vector<>();
						for(int ii=0; ii < pt.size(); ii++)
						{
							CTNumVal num = (CTNumVal)pt.get(ii);
							Log.logPrintf(2, "Bubble size Value: %s\n",num.v);
							try
							{
								GOBubbleChart tempinfo = new GOBubbleChart();
								tempinfo.bubbleSize = Double.parseDouble(num.v);
								if(fRep)
									tempinfo.sizeType = 1;
								tempinfo.seriesInd = Long.valueOf(num.idx).intValue();
								aseries.bubbleInfoList.add(tempinfo);
							} catch(NumberFormatException nfe)
							{
								Log.logPrintf(2, "%s Not a number, skip\n",num.toString());
							}
						}
					}
				}
				if(ser.trendline != null)
					aseries.trendLine = parseTrendLine(ser.trendline);
				if(ser.errBars != null && ser.errBars.size() > 0)
					aseries.errorBar = parseErrorBar(ser.errBars.get(0));

				sv.add(aseries);
			}
		}
		return sv;
	}

}
