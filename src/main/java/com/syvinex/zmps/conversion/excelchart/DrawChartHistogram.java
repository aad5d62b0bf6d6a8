/*
 * Draws a histogram as vertical bars, one per bin of each series, rising from the plot bottom or
 * from the zero line. setUnit must run first: it scales the value axis from the Y axis range,
 * gives each value one slot across the plot width, sizes bars from the gap and series count, and
 * publishes these with cu.setGOUnit. addingDrawData sets startPoint and draws every bar with its
 * data label. The tick override draws the axis line, major and minor ticks, and labels.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Color;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class DrawChartHistogram extends DrawChart {
	private double pcWidthGap=0;
	private double pcOverlap=0;
	private double startPoint = 0;
	
	DrawChartHistogram(){
	}
	DrawChartHistogram(GraphicObject aGO){
		go = aGO;
		gochart = aGO.currentChart;
		cu = new ChartUnitClustered(go);
		// The gap is a ratio of bar thickness, raised by .001, which setUnit later converts to
		// pixels.
		pcWidthGap=gochart.gocXAxis.axisCat2016GapWidth+.001;
		pcOverlap=gochart.gocPcOverlap;
		dpShapeType = 1;
	}

	@Override
	boolean setUnit() {
		if(!initUnit())
			return false;
		// The scale covers the axis span in value units, so 5 major units of 20 on a 400-pixel
		// plot give 4 pixels per unit.
		cu.yUnit=(go.plotFrame.pos.y2-go.plotFrame.pos.y1)/(gochart.gocYAxis.count*gochart.gocYAxis.majorUnit);
		// There is one slot per bin. Ten values on a 500-pixel plot give slots 50 wide, and a gap
		// of 1 with one series then makes bars about 25 wide.
		cu.xUnit=(go.plotFrame.pos.x2-go.plotFrame.pos.x1)/gochart.currentSeries.valueArray.length;
		cu.unit=cu.xUnit/(pcWidthGap+gochart.svCount);
		pcWidthGap=cu.unit*pcWidthGap;
		cu.setGOUnit();
		return true;
	}

	@Override
	public void addingDrawData() {
		int leftp=go.plotFrame.pos.x1;
		if(cu.yZeroLine>go.plotFrame.pos.x1) 
			leftp=cu.yZeroLine;
		// Both layouts start half a gap in, and only the between-ticks layout also adds the
		// backward space.
		if(gochart.gocXAxis.fBetween) {
			startPoint=leftp+pcWidthGap/2;
			if(cu.tlBackwardSpace>0) 
				startPoint += gochart.xUnit*(cu.tlBackwardSpace-1);
			 } else {
				 startPoint=leftp+pcWidthGap/2;
			 }
		addingClusteredData();
	}
	
	private void addingClusteredData() {
		for(int yInd=0;yInd<gochart.svCount;yInd++) {
			gochart.currentSeries=gochart.gocSeriesVector.get(yInd);
			GOText labelText = null;
			double[]va=gochart.currentSeries.valueArray;
			if(va==null) 
				continue;
			int count = va.length;
			if(gochart.gocXAxis.axisValue!=null && gochart.gocXAxis.fDateAxis==true){
				double mind=gochart.gocXAxis.axisValue[0];
				double maxd=gochart.gocXAxis.axisValue[gochart.gocXAxis.axisValue.length-1];
				// A descending date axis is drawn from a reversed copy of the values.
				if(mind>maxd) {
					va = new double[count];
					for(int xInd=0;xInd<count;xInd++) 
						va[xInd]=gochart.currentSeries.valueArray[count-xInd-1];
				}
			}
			for(int xInd=0;xInd<count;xInd++) {
				DrawingProperties dp=null;
				ShapeProperties sp = null;
				double dVal = (va[xInd]-gochart.gocXAxis.xmlCrossesVal);
				if(xInd<va.length) 
					dVal = (va[xInd]-gochart.gocXAxis.xmlCrossesVal);
				// With no zero line and a positive minimum, heights are measured from the minimum.
				if(cu.xZeroLine==0 && gochart.gocYAxis.minimum>0) 
					dVal=va[xInd]-gochart.gocYAxis.minimum;
				if(dVal!=0)
					dVal = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, dVal);
				// For example, startPoint 12, xUnit 50, bin 2 and the first series give x1 = 112.
				int x1=ZMath.round(startPoint+gochart.xUnit*xInd+yInd*(pcOverlap*cu.unit/100+gochart.unit));
				int x2=ZMath.round(x1+gochart.unit);
				int y2=go.plotFrame.pos.y2;
				int y1=ZMath.round(y2-gochart.yUnit*dVal);
				// A zero line, or a negative value, moves the bar's base to the zero line.
				if(cu.xZeroLine!=0) {
					y2 = cu.xZeroLine;
					y1 = cu.xZeroLine-ZMath.round(gochart.yUnit*dVal);
				}
				if(dVal<0) {
					y1=cu.xZeroLine;
					y2 = ZMath.round(y1-gochart.yUnit*dVal);
				}
				dp=setDPPos(x1,x2,y1,y2,gochart.gocType);
				dp.shapeType = dpShapeType;
				// Every bar uses colour 0 of count, the same as in the funnel chart.
				Color colorInt=go.goColorStyle.getColor(0,count);
				ChartCommon.set2016ChartDataPoint(go, dp, go.goChartStyle.getGoDataPoint(), colorInt, xInd);
				Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
				go.GOAddDrawingItemWithCheck(dp,go.plotFrame.pos, sp);
				if(gochart.currentSeries.dataLabelList!=null){
					// When there are fewer labels than bins, the first label is reused.
					if(xInd >= gochart.currentSeries.dataLabelList.size())
						labelText= gochart.currentSeries.dataLabelList.get(0);
					else
						labelText= gochart.currentSeries.dataLabelList.get(xInd);
				}
				if(labelText!=null) {
					addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, dp, go);
				}
			}//single series
		}
	}

	@Override
	public void addingGrid() {
		 DrawGridNormal dg= new DrawGridNormal(go);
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
}
