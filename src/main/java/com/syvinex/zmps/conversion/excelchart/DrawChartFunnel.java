/*
 * Draws a funnel chart in which each category becomes a horizontal bar centred in the plot frame,
 * with its width proportional to the value and the largest value filling the plot width. setUnit
 * must run first. It sets the band height, the value-to-pixel scale and the bar thickness in cu
 * and publishes them with setGOUnit, and the drawing code then reads gochart.xUnit, yUnit and
 * unit. addingDrawData sets startPoint, draws the bars with their labels and error bars, and draws
 * series lines when bit 0x20 of fAnalysis is set. The tick override draws only the first axis line
 * and the Y labels, major and minor ticks.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Color;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class DrawChartFunnel extends DrawChart{
	private double pcWidthGap=0;
	private double pcOverlap=0;
	private double startPoint = 0;
	DrawChartFunnel(GraphicObject aGO){
		go = aGO;
		gochart = aGO.currentChart;
		cu = new ChartUnitClustered(go);
		// The gap is a ratio of bar thickness until setUnit turns it into pixels, and the smaller
		// of the two axes' gap widths is used.
		pcWidthGap=Math.min(gochart.gocXAxis.axisCat2016GapWidth,gochart.gocYAxis.axisCat2016GapWidth);
		pcOverlap=gochart.gocPcOverlap;
		dpShapeType = 1;
	}

	@Override
	boolean setUnit() {
		if(!initUnit())
			return false;
		// The current series needs at least one value, because valArr[0] seeds the search for the
		// largest value, which sets the horizontal scale.
		double[]valArr = go.currentChart.currentSeries.valueArray;
		int count = valArr.length;
		double largest = valArr[0];
		for(int i=1;i<count;i++) {
			if(largest < valArr[i])
				largest = valArr[i];
		}
		// There is one band per category. A 400-pixel-high plot with 4 values gives bands 100
		// high, and with a 500-pixel width and a largest value of 250, xUnit is 2, so the largest
		// bar spans the full width.
		cu.yUnit=(go.plotFrame.pos.y2-go.plotFrame.pos.y1)/gochart.currentSeries.valueArray.length;
		cu.xUnit=(go.plotFrame.pos.x2-go.plotFrame.pos.x1)/largest;
		// Each band holds svCount bars plus the gap, counted in bar thicknesses. A gap of 1 with
		// one series gives a unit of 50, and pcWidthGap then becomes 50 pixels.
		cu.unit=cu.yUnit/(pcWidthGap+gochart.svCount);
		pcWidthGap=cu.unit*pcWidthGap;
		cu.setGOUnit();
		return true;
	}

	@Override
	public void addingDrawData() {
		int leftp=go.plotFrame.pos.x1;
		if(cu.yZeroLine>go.plotFrame.pos.x1) 
			leftp=cu.yZeroLine;
		// In this chart startPoint feeds only error bars and series lines, because the bars
		// themselves are centred independently.
		if(gochart.gocXAxis.fBetween) {
			startPoint=leftp+pcWidthGap/2;
			if(cu.tlBackwardSpace>0) 
				startPoint += gochart.xUnit*(cu.tlBackwardSpace-1);
			 } else {
				 startPoint=leftp-gochart.unit/2;
			 }
		addingClusteredData();
		if((gochart.fAnalysis & 0x20)!=0x0) {
			addingSeriesLines();
		}
	}
	
	private void addingClusteredData() {
		for(int yInd=0;yInd<gochart.svCount;yInd++) {
			// currentSeries is shared state that is reassigned for every series and left on the
			// last one, and addingSeriesLines sizes its totals from it.
			gochart.currentSeries=gochart.gocSeriesVector.get(yInd);
			GOText labelText = null;
			double[]va=gochart.currentSeries.valueArray;
			if(va==null) 
				continue;
			int count = va.length;
			// A date axis that runs from later to earlier is handled by drawing a reversed copy of
			// the values, so the series array itself is unchanged.
			if(gochart.gocXAxis.axisValue!=null && gochart.gocXAxis.fDateAxis==true){
				double mind=gochart.gocXAxis.axisValue[0];
				double maxd=gochart.gocXAxis.axisValue[gochart.gocXAxis.axisValue.length-1];
				if(mind>maxd) {
					va = new double[count];
					for(int xInd=0;xInd<count;xInd++) 
						va[xInd]=gochart.currentSeries.valueArray[count-xInd-1];
				}
			}
			// Count of text items before this series' labels, used to detect whether
			// addingDataLabels appended one.
			int prev = go.textList.size();
			for(int xInd=0;xInd<count;xInd++) {
				DrawingProperties dp=null;
				ShapeProperties sp = null;
				// Bar length is the value measured from the axis crossing. A crossing at the
				// maximum, a reversed axis, or a positive minimum without a zero line each replace
				// it, and the later rule wins.
				double dVal = (va[xInd]-gochart.gocXAxis.xmlCrossesVal);
				if(xInd<va.length) 
					dVal = (va[xInd]-gochart.gocXAxis.xmlCrossesVal);
				if(gochart.gocXAxis.xmlCrosses == 1 && !reverseY) {
					dVal -=gochart.gocYAxis.maximum;
				}
				if(gochart.gocXAxis.fReverse) 
					dVal=va[va.length-xInd-1];
				if(cu.xZeroLine==0 && gochart.gocYAxis.minimum>0) {
					dVal=va[xInd]-gochart.gocYAxis.minimum;
				}
				if(dVal!=0)
					dVal = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, dVal);
				// Bars are centred: with the plot spanning x 0 to 400, xUnit 2 and dVal 100, the
				// bar is 200 wide, so x1 = 200 - 100 = 100 and x2 = 300.
				int x1=ZMath.round(go.plotFrame.pos.x1+(go.plotFrame.pos.x2-go.plotFrame.pos.x1)/2-gochart.xUnit*dVal/2);
				int x2=ZMath.round(x1+gochart.xUnit*dVal);
				// Vertical position is the category band offset plus this series' offset inside
				// the band, and each bar is one unit thick.
				int y1=ZMath.round(go.plotFrame.pos.y1+gochart.yUnit*xInd+yInd*(pcOverlap*cu.unit+gochart.unit));
				int y2=ZMath.round(y1+gochart.unit);
				// When there is a zero line, or the value is negative, the vertical extent is
				// rebuilt from the zero line.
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
				// Every point gets colour 0 of count, and set2016ChartDataPoint also receives
				// xInd.
				Color colorInt=go.goColorStyle.getColor(0,count);
				ChartCommon.set2016ChartDataPoint(go, dp, go.goChartStyle.getGoDataPoint(), colorInt, xInd);
				Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
				// 3D charts add the shape directly, while other charts check it against the plot
				// frame position.
				if(gochart.chart3d!=null) 
					go.GOAddDrawingItem(dp, sp);
				else 
					go.GOAddDrawingItemWithCheck(dp,go.plotFrame.pos, sp);
				if(gochart.currentSeries.dataLabelList!=null) {
					// When there are fewer labels than points, the first label is reused.
					if(xInd >= gochart.currentSeries.dataLabelList.size())
						labelText= gochart.currentSeries.dataLabelList.get(0);
					else
						labelText= gochart.currentSeries.dataLabelList.get(xInd);
				}
				if(labelText!=null) {
					// In 3D the label frame's original bottom is pinned to the bar top, and the
					// frame and position are created if they are missing.
					if(gochart.chart3d!=null) {
						if(labelText.tf==null)
							labelText.tf = new GOFrame();
						if(labelText.tf.orgPos==null)
							labelText.tf.orgPos=new GOPos();
						labelText.tf.orgPos.y2 = y1;
					}
					addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, dp, go);
					int textListCount = go.textList.size();
					// If addingDataLabels appended a label wider than the bar plus 70 on each
					// side, that label is blanked rather than removed. For example, a bar 100 wide
					// hides any label wider than 240.
					if(prev < textListCount) {
						GOText lastEntry = go.textList.get(go.textList.size()-1);
						if((lastEntry.tf.pos.x2-lastEntry.tf.pos.x1) > ((x2-x1)+70*2)) {
							GOText goText = go.textList.get(textListCount-1);
							goText.textString = "";
							goText.tf.area.setBackgroundToNull();
							goText.tf.area.setForegroundToNull();
							goText.tf.area.blipFill= null;
							goText.tf.area.gradFill = null;
							goText.tf.area.transparency = 0xFF;
						}
					}
					prev = textListCount;
				}
				if(gochart.currentSeries.errorBar!=null) {
					// Error bars are placed horizontally from startPoint and use the series'
					// original value array.
					double spoint=ZMath.round(startPoint+gochart.xUnit*xInd+gochart.unit/2+yInd*(gochart.gocPcOverlap*gochart.unit/100+gochart.unit));
					gochart.currentSeries.errorBar.drawErrorBar(gochart, gochart.currentSeries.valueArray,spoint,xInd,go,cu.xZeroLine);
				}
			}//single series
		}
	}

	private void addingSeriesLines() {
		// These are running totals per category accumulated across all series.
		double[]temp=new double[gochart.currentSeries.cValx];
		int x1,x2,y1;
		Coords aCoordsS=new Coords(0.0,0.0);
		for(int xInd=0;xInd<gochart.svCount;xInd++) {
			gochart.currentSeries=gochart.gocSeriesVector.get(xInd);
			double[]va=gochart.currentSeries.valueArray;
			for(int yInd=0;yInd<gochart.currentSeries.cValx;yInd++) {
				// get total value for this category(numeric)
				double totalV=cu.calculTotalByIndex(yInd);		
				// For stacked charts that are not 100%, a totalV of 100 cancels the *100/totalV
				// scaling below.
				if(gochart.gocType.isStacked && !gochart.gocType.f100) 
					totalV=100;
				double vval=0;
				x1=ZMath.round(startPoint+gochart.xUnit*yInd+xInd*(pcOverlap*cu.unit/100+gochart.unit));
				x2=ZMath.round(x1+gochart.unit);
				if(yInd<va.length) {
					temp[yInd]+=va[yInd];
					// On a log axis with minimum 1 the baseline is 0, and any total below the
					// baseline is clamped to 0.
					double minival = gochart.gocYAxis.minimum;
					// only be 1 the value can be 0 in logarithmic
					if(gochart.gocYAxis.fLog && gochart.gocYAxis.minimum==1)
						minival =0;
					if(temp[yInd]-minival<0) 
						vval=0;
					else 
						vval=temp[yInd]-minival;
					double ttv = vval;
					if(cu.fyLog)
						ttv = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, ttv);
					// y is measured up from the plot bottom as a share of the category total.
					y1=ZMath.round(go.plotFrame.pos.y2-gochart.yUnit*ttv*100/totalV);
					if(gochart.aSeriesLines!=null) {
						// The first category only records an anchor at the right edge of its bar.
						// Each later category draws a line from that anchor to its own left edge
						// and then moves the anchor.
						if(yInd==0) {
							aCoordsS.x=x2;
							aCoordsS.y=y1;
						} else 	{
							DrawingProperties aSeriesline = new DrawingProperties();
							int top = aCoordsS.roundToIntY(), bottom=y1;
							// Top is kept above bottom, so a rising line swaps them and sets
							// flipV. For example, an anchor y of 300 and a new y of 200 give top
							// 200, bottom 300 and a flipped line.
							if(top>bottom) {
								top = y1;
								bottom = aCoordsS.roundToIntY();
								aSeriesline.flipV=true;
							}
							aSeriesline.setLeft(aCoordsS.roundToIntX());
							aSeriesline.setRight(x1);
							aSeriesline.setTop(top);
							aSeriesline.setBottom(bottom);
							aSeriesline.shapeType=20;
							aSeriesline.line=go.GOSetLine(AUTOCOLOR,gochart.aSeriesLines, gochart.currentSeries.colorInt);
							go.GOAddDrawingItemWithID(aSeriesline,null,0);
							aCoordsS.x=x2;
							aCoordsS.y=y1;						
						}
					}
				}//if(xInd<va.length)
			}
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
		 dt.drawLabelY(gochart.gocYAxis);
		 dt.drawMajorY(gochart.gocYAxis);
		 dt.drawMinorY(gochart.gocYAxis);
	}
}
