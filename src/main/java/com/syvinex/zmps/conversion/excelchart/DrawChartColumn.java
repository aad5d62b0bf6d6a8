/*
 * Turns the chart's series values into column shapes and adds each one to go as a drawing item,
 * with its fill, data label, trend line and error bar. The constructor picks one of three
 * ChartUnit classes (ChartUnit100, ChartUnitStacked or ChartUnitClustered) from the chart type and
 * copies the gap settings. setUnit must run before addingDrawData, because it sets the per-unit
 * scales and turns pcWidthGap and pcDepthGap from percentages into pixel lengths. addingDrawData
 * then sets startPoint and dpShapeType and sends the work to the real-3D, 100% stacked, stacked or
 * clustered routine. Every routine reassigns gochart.currentSeries as it loops, and later steps
 * read whichever series was set last.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class DrawChartColumn extends DrawChart {
	/**
	 * Gap between category groups. It starts as a percentage from the chart (or from chart3d) and
	 * setUnit overwrites it with a pixel length.
	 */
	private double pcWidthGap = 0d;
	/**
	 * Overlap percentage. Each series is shifted by pcOverlap*cu.unit/100 plus one bar width from
	 * the previous one.
	 */
	private double pcOverlap = 0d;
	/**
	 * Left x of the first bar slot, set by addingDrawData and read by every placement formula.
	 */
	private double startPoint=0d;
	/**
	 * Depth gap, stored as a percentage until setUnit scales it by cu.unit into pixels.
	 */
	private double pcDepthGap=0d;
	/**
	 * Bar shape index from gocType.getIndBarShape(); the 3D code draws shapes 1 and 5 differently
	 * from the others.
	 */
	private int shapeId = 0;
	/**
	 * 
	 * @param aGO - Current GO.
	 */
	DrawChartColumn(GraphicObject aGO){
		// currentChart is read once here, so later changes to go.currentChart are not seen through
		// gochart.
		go = aGO;
		gochart = aGO.currentChart;
		// Only 100% charts that are also stacked get ChartUnit100; any other stacked chart gets
		// ChartUnitStacked, and the rest get ChartUnitClustered.
		if (gochart.gocType.f100 && gochart.gocType.isStacked)
			cu = new ChartUnit100(go);
		else if (gochart.gocType.isStacked)
			cu = new ChartUnitStacked(go);
		else
			cu = new ChartUnitClustered(go);
		// With a chart3d present, its gap width and gap depth replace the 2D values, while
		// pcOverlap keeps the 2D setting.
		pcWidthGap = gochart.gocPcGapWidth;
		pcOverlap = gochart.gocPcOverlap;
		if(gochart.chart3d!=null){
			pcWidthGap = gochart.chart3d.pcGapWidth;
			pcDepthGap = gochart.chart3d.pcGapDepth;
		}
		// Default shape type; addingDrawData changes it to 3 for bar shapes 1 and 4.
		dpShapeType = 1;
		if(gochart.chart3d!=null&&gochart.chart3d.fReal3D)
			fReal3D=true;
	}
	/**
	 * Refresh the unit of the chart. Calculate the unit size in some methods which varies with chart type. 
	 * @return boolean
	 */
	@Override
	boolean setUnit(){
		// When initUnit fails, no unit is changed and the caller gets false.
		if(initUnit()==false) return false;
		// On a log y axis, the plot height is spread over the log span. Example: log base 10 from
		// 1 to 1000 is a span of 3, so a 300 px plot gives 100 px per decade.
		if(cu.fyLog){
			double alogMax = go.cc.getLogVal(true, gochart.gocYAxis.logBaseVal, gochart.gocYAxis.maximum);
			double alogMin = go.cc.getLogVal(true, gochart.gocYAxis.logBaseVal, gochart.gocYAxis.minimum);
			// For 100% charts, the axis bounds are scaled by 100 before the log is taken.
			if(gochart.gocType.f100)
			{
				alogMax = go.cc.getLogVal(true, gochart.gocYAxis.logBaseVal, gochart.gocYAxis.maximum*100);
				alogMin = go.cc.getLogVal(true, gochart.gocYAxis.logBaseVal, gochart.gocYAxis.minimum*100);
			}
			// When max and min give the same log value, yUnit is left as it was instead of
			// dividing by zero.
			if(alogMax-alogMin!=0d){
				cu.yUnit=(go.plotFrame.pos.y2-go.plotFrame.pos.y1)/(alogMax-alogMin);
			}
		}
		else{
			// Linear axis: pixels per value unit. Example: 300 px, 5 major steps of 20 gives
			// 300/100 = 3 px per unit.
			cu.yUnit=(go.plotFrame.pos.y2-go.plotFrame.pos.y1)/(gochart.gocYAxis.count*gochart.gocYAxis.majorUnit);
		}
		int tempcount = cu.xCount;
		// When duBase is positive, the axis category count replaces the series point count in the
		// x divisions.
		if (gochart.gocXAxis!=null&&gochart.gocXAxis.duBase>0)
			tempcount = gochart.gocXAxis.count; 
		// When bars sit on the ticks, the first and last slots lie on the edges, so there are
		// count-1 intervals. Example: 400 px with 5 categories gives 100. Otherwise 400 px / 4
		// categories also gives 100, each bar in its own slot.
		if(cu.xCount>1&&gochart.gocXAxis!=null&&!gochart.gocXAxis.fBetween){	//fit Width
			cu.xUnit=(double)(go.plotFrame.pos.x2-go.plotFrame.pos.x1)/(double)(tempcount-1);
		}
		else{ 
			cu.xUnit=(double)(go.plotFrame.pos.x2-go.plotFrame.pos.x1)/(double)(tempcount);
		}
		// A log x axis always divides by the axis count, overriding the choice above.
		if(cu.fxLog&&gochart.gocXAxis!=null&&gochart.gocXAxis.count!=0){
			cu.xUnit=(go.plotFrame.pos.x2-go.plotFrame.pos.x1)/(gochart.gocXAxis.count);
		}
		// In 3D, the base unit and wall sizes from chart3d replace the plot-frame scales.
		if(gochart.chart3d!=null){
			cu.unit=gochart.chart3d.baseUnit;
			cu.xUnit=gochart.chart3d.wallwidth/tempcount;
			cu.zUnit=gochart.chart3d.walldepth;
			if(gochart.chart3d.fReal3D){
				cu.xUnit=gochart.chart3d.wallwidth/tempcount;
				// Real 3D puts each series in its own depth row, so the wall depth is split by the
				// series count and each x slot holds one bar.
				cu.zUnit=gochart.chart3d.walldepth/gochart.svCount;
				pcWidthGap=cu.xUnit-cu.unit;
			}
			else if(go.currentChart.gocType.isStacked){
				pcWidthGap=cu.xUnit-cu.unit;
			}
			else{
				// 3D clustered charts put all series side by side in one slot. If they don't fit,
				// the bar width is divided by the series count. Example: xUnit 50, unit 30, 3
				// series gives -40, so unit becomes 10 and the gap becomes 20.
				pcWidthGap = cu.xUnit-cu.unit*gochart.svCount;
				if (pcWidthGap<0){
					cu.unit = cu.unit/gochart.svCount;
					pcWidthGap = cu.xUnit-cu.unit*gochart.svCount;
				}
			}
			// Turns the depth gap from a percentage of the bar width into pixels and removes it
			// from the depth.
			pcDepthGap=cu.unit*pcDepthGap/100d;
			cu.zUnit=cu.zUnit-pcDepthGap;
			// If the gap takes up all the depth, the depth falls back to one bar width.
			if(cu.zUnit<=0f) cu.zUnit=cu.unit;
		}
		else{
			// Fits svCount bars, their overlaps and one gap into xUnit. Example: xUnit 100, gap
			// 150%, overlap 0, 2 series gives 100/(1.5+2) ≈ 28.6 px per bar and a 42.9 px gap,
			// which add back up to 100.
			cu.unit=cu.xUnit/(pcWidthGap/100d+(pcOverlap*(gochart.svCount-1))/100d+gochart.svCount);
			pcWidthGap=cu.unit*pcWidthGap/100d;
		}
		// Called only after cu's units are final; the drawing routines read gochart.unit and
		// gochart.xUnit, not cu.unit.
		cu.setGOUnit();
		return true;
	}
	/**
	 * Adding the drawing data to the drawing list. 
	 */
	@Override
	public void addingDrawData(){
		// Bars start at whichever is further right, the plot's left edge or cu.yZeroLine.
		int leftp = go.plotFrame.pos.x1;
		if (cu.yZeroLine>go.plotFrame.pos.x1)
			leftp = cu.yZeroLine;
		if (gochart.gocXAxis.fBetween){	//axis between the tick mark
			// Between tick marks, the first group starts half a gap into its slot; a positive
			// tlBackwardSpace moves it right by (tlBackwardSpace-1) more slots.
			startPoint = leftp+pcWidthGap/2d;
			if (cu.tlBackwardSpace>0){
				startPoint+=(gochart.xUnit*(cu.tlBackwardSpace-1));
			}
		}
		else
			startPoint = leftp-gochart.unit/2d;
		shapeId = gochart.gocType.getIndBarShape();
		// Shapes 1 and 4 use shape type 3; all others keep the type set in the constructor.
		switch(shapeId){
		case 1:
		case 4:
			dpShapeType = 3;
			break;
		}
		// Real 3D wins over the stacking flags; the 100% test comes before the stacked test
		// because a 100% chart is also stacked.
		if(fReal3D)
			adding3DChart();
		else if (gochart.gocType.f100 && gochart.gocType.isStacked)
			adding100Data();
		else if(gochart.gocType.isStacked)
			addingStackedData();
		else
			addingClusteredData();
		// Series lines are drawn only when bit 0x20 of fAnalysis is set, after all bars are
		// placed.
		if ((gochart.fAnalysis&0x20)!=0) 
			addingSeriesLines();
	}
	//clustered column
	private void addingClusteredData(){
		// Bars are placed category by category; trend lines follow in a second pass so they are
		// added after every bar.
		addingDataPointByIndex();
		for(int yInd=0;yInd<gochart.svCount;yInd++){
			gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
			if(gochart.currentSeries.trendLine!=null){
				// Trend-line origin is the center of this series' bar in the first slot: half a
				// bar, plus one overlap-and-bar step per series index.
				double spoint = ZMath.round(startPoint+gochart.unit/2d+yInd*((double)gochart.gocPcOverlap*gochart.unit/100d+gochart.unit));
				gochart.currentSeries.trendLine.drawTrendLine(gochart, gochart.currentSeries.valueArray, spoint, yInd, go);
			}
		}
	}
	/**
	 * Reverse the value array if X axis tick label order is reverse
	 * @param varray
	 */
	public void reverseValue(double[] varray){
		// Swaps from both ends toward the middle in place. The loop stops after about 5000 swaps,
		// so only arrays up to about 10000 values are fully reversed.
		int i=0;
		int j=varray.length-1;
		while(j>i){
			double tmp=varray[j];
			varray[j]=varray[i];
			varray[i]=tmp;
			j--;
			i++;
			if(i>5000)
				break;
		}
	}
	
	//stacked column
	private void addingStackedData(){
		int cy2=0;
		int ncy2=0;
		// Running positive total per category. It is sized from the series current on entry, which
		// also sets the category loop count.
		double[] temp = new double[gochart.currentSeries.cValx];
		int zeroP = cu.xZeroLine;
		// With a nonzero crossing value, the baseline is placed where zero falls. Example: a 300
		// px plot with axis -20..80 gives 300*80/100 = 240 px below the top.
		if (gochart.gocXAxis.xmlCrossesVal!=0)
			zeroP = (int)(go.plotFrame.pos.y1+(go.plotFrame.pos.y2-go.plotFrame.pos.y1)*cu.myAxis.maximum/(cu.myAxis.maximum-cu.myAxis.minimum));
		for(int xInd=0;xInd<gochart.currentSeries.cValx;xInd++){
			cy2 = go.plotFrame.pos.y2;
			// Positive pieces grow up from cy2 and negative pieces grow down from ncy2, so each
			// category has two stacks.
			if (zeroP!=0){
				cy2 = zeroP;
				ncy2 = zeroP; 
			}
			if(reverseY) cy2 = go.plotFrame.pos.y1;
			double totalV = cu.calculTotalByIndex(xInd);
			double val1=0d;
			int yInd=0;
			// When y is reversed in 3D, series are walked in reverse order so the stack order is
			// flipped.
			for(int tInd=0;tInd<gochart.svCount;tInd++){
				if (reverseY&&gochart.chart3d!=null)
					yInd = gochart.svCount-tInd-1;
				else
					yInd = tInd;
				gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
				if(gochart.currentSeries.valueArray==null) continue;
				// Works on a copy so that reversing for the x axis leaves the series data
				// untouched.
				double[] va = new double[gochart.currentSeries.valueArray.length];
				System.arraycopy(gochart.currentSeries.valueArray, 0, va, 0, gochart.currentSeries.valueArray.length);
				if(gochart.gocXAxis.fReverse){
					reverseValue(va);
				}
				GOText labelText = null;
				if(va!=null){
					DrawingProperties dp = null;
					ShapeProperties sp = null;
					int x1=ZMath.round(startPoint+gochart.xUnit*xInd+yInd*(pcOverlap*cu.unit/100d+gochart.unit));
					int x2=ZMath.round(x1+gochart.unit);
					int y2 = cy2;
					double vval=0d;
					if(xInd<va.length){
						vval=va[xInd];
						// Only non-negative values are clipped against the axis minimum and added
						// to the running total; negative values are drawn as they are.
						if (!(vval<0)){
							double minival=gochart.gocYAxis.minimum;
							// On a log axis with minimum 1, the clip uses 0, so no amount is cut
							// off.
							if (gochart.gocYAxis.fLog&&gochart.gocYAxis.minimum==1d)
								minival=0d;
							// A stack that starts below the minimum shows only the part above it.
							// Example: minimum 10, running 4, value 10 gives 4+10-10 = 4. If even
							// the new top stays below the minimum, the piece has zero height.
							if(temp[xInd]-minival<0)
								if(temp[xInd]+vval-minival<0)
									vval=0d;
								else
									vval=temp[xInd]+vval-minival;
							temp[xInd]+=va[xInd];
						}
					}
					double ttv=vval;
					int y1=ZMath.round(y2-gochart.yUnit*ttv);
					// On a log axis, the top is placed from the cumulative log value measured from
					// the plot bottom, not from the previous piece.
					if(cu.fyLog){
						ttv=go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, vval+val1);
						y1=ZMath.round(go.plotFrame.pos.y2-gochart.yUnit*ttv);
					}
					int yy=y1;
					int xx=x1;
					// Negative pieces hang below the negative stack base by their absolute height.
					if(vval<0){
						yy=ncy2;
						y2=ZMath.round(yy+gochart.yUnit*Math.abs(vval));
					}
					if(reverseY){
						y1=cy2;
						y2=ZMath.round(y1+gochart.yUnit*ttv);
						yy=y1;
					}
					if(gochart.chart3d!=null){
						double totalLogV=totalV;
						double valLog1=val1;
						if(cu.fyLog){
							valLog1=go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, val1);
							totalLogV=go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, totalV);
						}
						int x13d=x1;
						int x23d=x2;
						// The 3D footprint is placed in depth by the stack height so far (val1),
						// centered half a bar from the floor wall's middle.
						int y23d=(int)((gochart.chart3d.floorWall.pos.y1+gochart.chart3d.floorWall.pos.y2)/2.0-valLog1*gochart.yUnit+gochart.unit/2.0);
						int y13d=(int) (y23d-gochart.unit);
						if(shapeId==5||shapeId==1){
							if(totalLogV!=0d){
								// Shapes 5 and 1 shrink their footprint by val1/total on each
								// side. Example: width 20, val1 30, total 60 gives 5 px off each
								// side, a 10 px footprint; at val1 = total the width is zero.
								double offsetX=(valLog1*(x2-x1)/(totalLogV*2d));
								x13d=x13d+(int) (offsetX);
								x23d=x23d-(int) (offsetX);
								
								double offsetY=(valLog1*(y23d-y13d)/(totalLogV*2d));
								y13d=y13d+(int) (offsetY);
								y23d=y23d-(int) (offsetY);
							}
							dp=setDPPos(x13d, x23d, y13d, y23d, gochart.gocType);
							DrawingEffects de = new DrawingEffects(go.getDE());
							de.c3DpointZ=(int) (go.scale3D*gochart.yUnit*(totalLogV-valLog1));
							de.c3DChartItemShiftY = (int)(go.scale3D*(gochart.chart3d.wallheight/2.0-gochart.yUnit*valLog1));
							de.c3DChartItemRotationAngleX=-5898240;
							dp.setEffect(de);
						}
						else{
							DrawingEffects de = new DrawingEffects(go.getDE());
							if(reverseY){
								// Reversed y in 3D uses the remaining total (totalV-val1) for both
								// the piece height and its depth position.
								double tval=go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, totalV-val1);
								y2=ZMath.round(y1+gochart.yUnit*tval);
								y13d=(int)(gochart.chart3d.backWall.pos.y1+tval*gochart.yUnit-gochart.unit/2.0);
								y23d=(int)(y13d+gochart.unit);
								de.c3DExtrudeBackward=(int)(go.scale3D*(y2-y1)*635);
								de.c3DChartItemShiftY = (int)(go.scale3D*(tval*gochart.yUnit-gochart.chart3d.wallheight/2.0));
							}
							else{
								de.c3DExtrudeBackward=(int)(go.scale3D*(y2-y1)*635);
								de.c3DChartItemShiftY = (int)(go.scale3D*(gochart.chart3d.wallheight/2.0-valLog1*gochart.yUnit));
							}
							de.c3DChartItemRotationAngleX=-5898240;
							dp = setDPPos(x13d, x23d, y13d, y23d, gochart.gocType);
							dp.setEffect(de);
						}
					}
					else{
						dp=setDPPos(xx, x2, yy, y2, gochart.gocType);
					}
					dp.shapeType=dpShapeType;
					GOData aData = getGODataByID(xInd);
					GOArea aArea = getDataArea(xInd);
					GOGelFrame aFill = getDataFill(xInd);
					// Indexes of this format are flattened as xInd + yInd * cValx.
					setDP_from_GO_Data(gochart, dp, sp, aData, aArea, aFill, xInd+yInd*gochart.currentSeries.cValx, go.xlsx);
					if (aFill!=null){
						GOPos pos = new GOPos();
						pos.x1 = x1;
						pos.x2 = x2;
						pos.y1 = y1;
						pos.y2 = y2;
						sp = go.getShapd(aFill, pos, dpShapeType);
					}
					Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
					// Zero-height pieces are not drawn, but their labels are still processed and
					// the stack base does not move.
					if (vval != 0d){
						if (gochart.chart3d!=null)
							go.GOAddDrawingItem(dp,sp);
						else
							go.GOAddDrawingItemWithCheck(dp,go.plotFrame.pos,sp);
					}
					
					// When the label list is shorter than the category count, the first label is
					// reused.
					if(gochart.currentSeries.dataLabelList!=null){
						if(xInd<gochart.currentSeries.dataLabelList.size())
							labelText=gochart.currentSeries.dataLabelList.get(xInd);
						else
							labelText=gochart.currentSeries.dataLabelList.get(0);
					}
					// Stacked labels are shown only for indexes listed in valuePrintArray.
					if(labelText!=null&&printValue(xInd)){
						addingDataLabels(gochart.currentSeries,labelText,xInd,yInd,dp,go);
					}
					val1+=vval;
					if(gochart.gocType.is3D){
						cy2=y1;
					}
					else{
						// Moves the matching stack base to this piece's outer edge so the next
						// series stacks on it; in 3D the next piece starts at y1 instead.
						if(vval<0)
							ncy2 = dp.getBottom();
						else
							cy2 = dp.getTop();
						if(reverseY) cy2 = dp.getBottom();
					}
				}
			}
		}
	}
	//100% stacked column
	private void adding100Data(){
		int cy2=0;
		// Loops over cValy of the series current on entry, while the reversed total below uses
		// cValx.
		for(int xInd=0;xInd<gochart.currentSeries.cValy;xInd++){
			cy2 = go.plotFrame.pos.y2;
			if(reverseY) cy2 = go.plotFrame.pos.y1;
			double totalV = cu.calculTotalByIndex(xInd);
			if(gochart.gocXAxis.fReverse){
				// When x is reversed, the total is taken from the mirrored category so it matches
				// the reversed values.
				totalV = cu.calculTotalByIndex(gochart.currentSeries.cValx-xInd-1);
			}
			double val1=0d;
			int yInd=0;
			for(int tInd=0;tInd<gochart.svCount;tInd++){
				if (reverseY&&gochart.chart3d!=null)
					yInd = gochart.svCount-tInd-1;
				else
					yInd = tInd;
				gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
				double[] va = null;
				// Series with no value at this category are skipped entirely, with no bar and no
				// label.
				if(gochart.currentSeries.valueArray!=null&&xInd<gochart.currentSeries.valueArray.length){
					va = new double[gochart.currentSeries.valueArray.length];
					System.arraycopy(gochart.currentSeries.valueArray, 0, va, 0, gochart.currentSeries.valueArray.length);
					if(gochart.gocXAxis.fReverse){
						reverseValue(va);
					}
				}
				else{
					continue;
				}
				GOText labelText = null;
				if(va!=null){
					DrawingProperties dp = null;
					ShapeProperties sp = null;
					int x1=ZMath.round(startPoint+gochart.xUnit*xInd+yInd*(pcOverlap*cu.unit/100d+gochart.unit));
					int x2=ZMath.round(x1+gochart.unit);
					int y2 = cy2;
					// A non-positive total is replaced by the plot height so the divisions below
					// never divide by zero.
					if (totalV<=0d)
						totalV = go.plotFrame.pos.y2-go.plotFrame.pos.y1;
					// Height is the value's share of the total in percent. Example: yUnit 3
					// (0..100 over 300 px), value 25 of total 50 gives 50%, so 150 px.
					int y1=ZMath.round(y2-gochart.yUnit*va[xInd]*100d/totalV);
					if(cu.fyLog){
						// The log top is taken from the cumulative fraction minus the log of the
						// axis minimum.
						double tlogv=(go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, (val1+va[xInd])/totalV))-go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, gochart.gocYAxis.minimum);
						y1=ZMath.round(go.plotFrame.pos.y2-gochart.yUnit*tlogv);
					}
					int yy=y1;
					int xx=x1;
					if(reverseY){
						y1=cy2;
						y2=ZMath.round(y1+gochart.yUnit*va[xInd]*100d/totalV);
						yy=y1;
					}
					if(gochart.chart3d!=null){
						int x13d=x1;
						int x23d=x2;
						if(shapeId==5||shapeId==1){
							// Depth position uses the wall height scaled by the share stacked so
							// far.
							int y23d=(int)((gochart.chart3d.floorWall.pos.y1+gochart.chart3d.floorWall.pos.y2)/2.0-gochart.chart3d.wallheight*val1/totalV+gochart.unit/2.0);
							int y13d=(int) (y23d-gochart.unit);
							if(totalV!=0d){
								// As in the stacked case, the footprint of shapes 5 and 1 narrows
								// by the share already stacked, rounded to whole pixels.
								double offsetX=Math.round(val1*(x2-x1)/(totalV*2d));
								x13d=x13d+(int) (offsetX);
								x23d=x23d-(int) (offsetX);
								double offsetY=Math.round(val1*(y23d-y13d)/(totalV*2d));
								y13d=y13d+(int) (offsetY);
								y23d=y23d-(int) (offsetY);	
							}
							dp=setDPPos(x13d, x23d, y13d, y23d, gochart.gocType);
							DrawingEffects de = new DrawingEffects(go.getDE());
							de.c3DpointZ=(int) (go.scale3D*gochart.chart3d.wallheight*((totalV-val1)/totalV));
							de.c3DChartItemShiftY = (int)(go.scale3D*gochart.chart3d.wallheight/2.0-gochart.chart3d.wallheight*(val1/totalV));
							de.c3DChartItemRotationAngleX=-5898240;
							dp.setEffect(de);
						}
						else{
							DrawingEffects de = null;{
								de = new DrawingEffects(go.getDE());
								int y23d=(int)((gochart.chart3d.floorWall.pos.y1+gochart.chart3d.floorWall.pos.y2)/2.0-gochart.yUnit*val1*100d/totalV+gochart.unit/2.0);
								int y13d=(int) (y23d-gochart.unit);
								if(cu.fyLog){
									double tlogv=(go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, (val1)/totalV))-go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, gochart.gocYAxis.minimum);
									double shifty=(go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, (val1)/totalV))-go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, gochart.gocYAxis.minimum);
									// The log of a zero share is not used; the first piece starts
									// at offset zero.
									if(val1==0d){ 
										tlogv=0d;
										shifty = 0d;
									}
									y23d=ZMath.round(go.plotFrame.pos.y2-gochart.yUnit*tlogv+gochart.unit/2.0);
									y13d=(int) (y23d-gochart.unit);
									de.c3DExtrudeBackward=(int) (go.scale3D*(y2-y1)*635);
									de.c3DChartItemShiftY = (int)(go.scale3D*gochart.chart3d.wallheight/2.0-gochart.yUnit*shifty);	
								}
								else if(reverseY){
									y13d=(int)(gochart.chart3d.backWall.pos.y1+((totalV-val1)*100d/totalV)*gochart.yUnit-gochart.unit/2d);
									y23d=(int)(y13d+gochart.unit);
									de.c3DExtrudeBackward=(int)(go.scale3D*(y2-y1)*635);
									de.c3DChartItemShiftY = (int)(go.scale3D*(((totalV-val1)*100d/totalV)*gochart.yUnit-gochart.chart3d.wallheight/2.0));		
								}
								else{
									de.c3DExtrudeBackward=(int) (go.scale3D*(y2-y1)*635);
									de.c3DChartItemShiftY = (int)(go.scale3D*gochart.chart3d.wallheight/2.0-gochart.yUnit*val1*100d/totalV);
								}
								de.c3DChartItemRotationAngleX=-5898240;
								dp = setDPPos(x13d, x23d, y13d, y23d, gochart.gocType);
								dp.setEffect(de);
							}
						}
					}
					else{
						dp=setDPPos(xx, x2, yy, y2, gochart.gocType);
					}
					dp.shapeType=dpShapeType;
					GOData aData = getGODataByID(xInd);
					GOArea aArea = getDataArea(xInd);
					GOGelFrame aFill = getDataFill(xInd);
					setDP_from_GO_Data(gochart, dp, sp, aData, aArea, aFill, xInd+yInd*gochart.currentSeries.cValx, go.xlsx);
					if (aFill!=null){
						GOPos pos = new GOPos();
						pos.x1 = x1;
						pos.x2 = x2;
						pos.y1 = y1;
						pos.y2 = y2;
						sp = go.getShapd(aFill, pos, dpShapeType);
					}
					Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
					// Unlike the stacked routine, every piece is added, including zero-height
					// ones.
					if(gochart.chart3d!=null){
						go.GOAddDrawingItem(dp,sp);
					}
					else
						go.GOAddDrawingItemWithCheck(dp,go.plotFrame.pos,sp);
					if(gochart.currentSeries.dataLabelList!=null){
						if(xInd<gochart.currentSeries.dataLabelList.size())
							labelText=gochart.currentSeries.dataLabelList.get(xInd);
						else
							labelText=gochart.currentSeries.dataLabelList.get(0);
					}
					if(labelText!=null){
						addingDataLabels(gochart.currentSeries,labelText,xInd,yInd,dp,go);
					}
					val1+=va[xInd];
					if(gochart.gocType.is3D){
						cy2=y1;
					}
					else{
						cy2=dp.getTop();
					}
					if(reverseY) cy2 = dp.getBottom();
				}
			}
		}
	}
	/**
	 * adding 3D column data
	 */
	private void adding3DChart(){
		// Series are walked from the last index to the first; with a reversed series axis, the
		// series fetched is mirrored while yInd still gives the depth row.
		for(int yInd=gochart.svCount-1;yInd>=0;yInd--){
			if (gochart.gocSAxis!=null&&gochart.gocSAxis.fReverse)
				gochart.currentSeries = gochart.gocSeriesVector.get(gochart.svCount-1-yInd);
			else
				gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
			addingDataPointBySeries(yInd);
		}
	}
	/**
	 * Draws every point of gochart.currentSeries; a null value array draws nothing.
	 */
	private void addingDataPointBySeries(int yInd){
		double[] va = gochart.currentSeries.valueArray;
		if(va!=null){
			int count=va.length;
			for(int xInd=0;xInd<count;xInd++){
				addDataPoint(xInd, yInd, va);
			}
		}
	}
	private void addingDataPointByIndex(){
		// For duBase 1 or 2, the loop covers whichever is larger, the axis count or the series
		// point count, so no dated point is cut off.
		int dpcount = gochart.gocXAxis.count;
		if (gochart.gocXAxis.duBase==2||gochart.gocXAxis.duBase==1)
			dpcount = Math.max(gochart.currentSeries.cValx, gochart.gocXAxis.count);
		for(int xInd=0;xInd<dpcount;xInd++){
			for(int yInd=0;yInd<gochart.svCount;yInd++){
				// A reversed x axis also mirrors the series order inside each group, so bars keep
				// their order on screen.
				if (gochart.gocXAxis.fReverse)
					gochart.currentSeries = gochart.gocSeriesVector.get(gochart.svCount-1-yInd);
				else
					gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
				double[] va = gochart.currentSeries.valueArray;
				addDataPoint(xInd, yInd, va);
			}
		}
	}
	private void addDataPoint(int xInd, int yInd, double[] va){
		if (va==null) return;
		// Categories past the end of this series are skipped, so shorter series leave empty slots.
		if(xInd>=va.length) return;
		int count=va.length;
		//skip the points listed as blank in the current series
		if(gochart.currentSeries.blankArray!=null){
			boolean founded=false;
			for(int t1=0;t1<gochart.currentSeries.blankArray.length;t1++){
				if(xInd==gochart.currentSeries.blankArray[t1]){
					founded=true;
					break;
				}
			}
			if(founded==true)
				return;
		}
		DrawingProperties dp = null;
		ShapeProperties sp = null;
		double dVal = va[xInd];
		// The value is read from the mirrored index when x is reversed or the data order is
		// reversed.
		if (gochart.gocXAxis.fReverse||gochart.gocXAxis.fDataReverse)
			dVal = va[va.length-xInd-1];
		dVal = dVal-gochart.gocXAxis.xmlCrossesVal;
		// When xmlCrosses is 1 and y is not reversed, the bar is measured from the axis maximum,
		// so it comes out negative and hangs down.
		if(gochart.gocXAxis.xmlCrosses==1&&!reverseY)
			dVal = dVal-gochart.gocYAxis.maximum;
		// With no zero line and a positive minimum, the bar is measured from the minimum instead,
		// replacing both offsets above. Example: minimum 50, value 80 gives 30 units.
		if(cu.xZeroLine==0&&gochart.gocYAxis.minimum>0){
			dVal = va[xInd]-gochart.gocYAxis.minimum;
			if (gochart.gocXAxis.fReverse||gochart.gocXAxis.fDataReverse)
				dVal = va[va.length-xInd-1]-gochart.gocYAxis.minimum;
		}
		// Zero is passed through unchanged rather than going through getLogVal.
		if(dVal!=0d) dVal=go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, dVal);
		// Values above the maximum are capped so the bar stays inside the axis range.
		if (gochart.gocYAxis.maximum<dVal)
			dVal = gochart.gocYAxis.maximum;
		int xshift=xInd;
		// Date axes place the point by its distance from the axis minimum: duBase 2 counts whole
		// years and duBase 1 counts months. Example: one year and four months later gives 12+4 =
		// 16 slots.
		if(gochart.gocXAxis.duBase==2){
			GODate basedate = new GODate(gochart.gocXAxis.minimum);
			if (gochart.currentSeries.labelArrayDouble!=null&&xInd<gochart.currentSeries.labelArrayDouble.length){
				GODate adate = new GODate(gochart.currentSeries.labelArrayDouble[xInd]);
				if(gochart.gocXAxis.fReverse||gochart.gocXAxis.fDataReverse)
					adate = new GODate(gochart.currentSeries.labelArrayDouble[gochart.currentSeries.labelArrayDouble.length-xInd-1]);
				xshift = adate.year-basedate.year;
			}
		}
		else if(gochart.gocXAxis.duBase==1){
			GODate basedate = new GODate(gochart.gocXAxis.minimum);
			if (gochart.currentSeries.labelArrayDouble!=null&&xInd<gochart.currentSeries.labelArrayDouble.length){
				GODate adate = new GODate(gochart.currentSeries.labelArrayDouble[xInd]);
				if(gochart.gocXAxis.fReverse||gochart.gocXAxis.fDataReverse)
					adate = new GODate(gochart.currentSeries.labelArrayDouble[gochart.currentSeries.labelArrayDouble.length-xInd-1]);
				xshift = (adate.year-basedate.year)*12+adate.month-basedate.month;
			}
		}
		
		// Slot position plus the series offset within the group.
		int x1=ZMath.round(startPoint+gochart.xUnit*xshift+yInd*(pcOverlap*cu.unit/100d+gochart.unit));
		if(fReal3D){
			// Real 3D sets series one behind another in depth, so x uses only the slot step of gap
			// plus bar width.
			x1=(int) (startPoint+(xshift)*(pcWidthGap+gochart.unit));
		}
		int x2=ZMath.round(x1+gochart.unit);
		int y2 = go.plotFrame.pos.y2;
		int y1=ZMath.round(y2-gochart.yUnit*dVal);
		// With a zero line, the bar rises from that line instead of the plot bottom.
		if (cu.xZeroLine!=0) {
			y2 = cu.xZeroLine;
			y1 = cu.xZeroLine - ZMath.round(gochart.yUnit*(dVal));
		}
		// Negative values turn the box so it runs downward from the zero line.
		if(dVal < 0){
			y1 = cu.xZeroLine;
			y2 = ZMath.round(y1-gochart.yUnit*(dVal));
		}
		// Reversed y grows the bar downward from the top, or from the zero line when there is one.
		if(reverseY) {
			y1=go.plotFrame.pos.y1;
			y2=ZMath.round(y1+gochart.yUnit*dVal);
			if (cu.xZeroLine!=0) {
				y1 = cu.xZeroLine;
				y2 = cu.xZeroLine + ZMath.round(gochart.yUnit*(dVal));
			}
		}
		if(gochart.chart3d!=null){
			// The depth baseline depends on real 3D, reversed y, zero line and crossing mode, and
			// shifty keeps the vertical shift consistent with it.
			double baseLine = gochart.chart3d.floorWall.pos.y1-pcDepthGap/2d;
			if(reverseY) 
				baseLine = gochart.chart3d.floorWall.pos.y1-gochart.chart3d.wallheight;
			double shifty=0d;
			if (!fReal3D){
				baseLine = gochart.chart3d.backWall.pos.y2;
				if(reverseY){
					baseLine = gochart.chart3d.backWall.pos.y1;
					shifty=gochart.chart3d.wallheight;
				}
			}
			if (cu.xZeroLine!=0){
				shifty = gochart.chart3d.backWall.pos.y2-cu.xZeroLine;
				baseLine-=shifty;
			}else if (gochart.gocXAxis.xmlCrosses==1&&!reverseY){
				baseLine = gochart.chart3d.backWall.pos.y1;
				shifty=gochart.chart3d.wallheight;
				if (fReal3D){
					baseLine = gochart.chart3d.floorWall.pos.y1-gochart.chart3d.wallheight;
					shifty=0d;
				}
			}
			if(reverseY)
				shifty=gochart.chart3d.wallheight;
			DrawingEffects de = new DrawingEffects(go.getDE());
			de.c3DChartItemShiftY = (int)(go.scale3D*gochart.chart3d.wallheight/2d-shifty);
			// Negative or reversed bars get the rotation with the opposite sign.
			if((dVal < 0)||reverseY)
				de.c3DChartItemRotationAngleX=5898240;
			else 
				de.c3DChartItemRotationAngleX=-5898240;
			int x13d= x1;
			int x23d= x2;
			if(shapeId==5||shapeId==1){
				// In real 3D, shapes 5 and 1 are placed in the depth row for yInd with a square
				// footprint of one bar width; otherwise they are centered on the baseline.
				int y13d=(int) (baseLine+pcDepthGap+yInd*(pcDepthGap+gochart.unit));
				int y23d=(int) (y13d+gochart.unit);
				if (!fReal3D){
					y13d=(int)(baseLine-gochart.unit/2d);
					y23d=(int) (y13d+gochart.unit);
				}
				dp=setDPPos(x13d, x23d, y13d, y23d, gochart.gocType);
				// The bar's pixel height becomes the 3D z extent for these shapes; the other
				// shapes use an extrusion instead.
				de.c3DpointZ=(int) (go.scale3D*(y2-y1));
				dp.setEffect(de);
			}
			else{
				// Other shapes use the depth row size cu.zUnit rather than the bar width.
				int y13d=(int) (baseLine+pcDepthGap+yInd*(pcDepthGap+cu.zUnit));
				int y23d=(int) (y13d+cu.zUnit);
				if (!fReal3D){
					y13d=(int)(baseLine-cu.zUnit/2d);
					y23d=(int) (y13d+cu.zUnit);
				}
				if(reverseY||gochart.gocXAxis.xmlCrosses==1){
					if (fReal3D){
						de.c3DExtrudeBackward=(int)(go.scale3D*(y2-y1)*635);
						de.c3DChartItemShiftY = (int)(shifty-go.scale3D*(gochart.chart3d.wallheight/2d));
					}else{
						de.c3DExtrudeBackward=(int)(go.scale3D*(y2-y1)*635);
					}
				}
				else{
					de.c3DExtrudeBackward=(int)(go.scale3D*(y2-y1)*635);
				}
				dp = setDPPos(x13d, x23d, y13d, y23d, gochart.gocType);
				dp.setEffect(de);
			}
		}
		else{
			dp=setDPPos(x1, x2, y1, y2, gochart.gocType);
		}
		dp.shapeType=dpShapeType;
		GOData aData = getGODataByID(xInd);
		GOArea aArea = getDataArea(xInd);
		GOGelFrame aFill = getDataFill(xInd);
		// The flattened data-format index uses this series' own length as the stride.
		setDP_from_GO_Data(gochart, dp, sp, aData, aArea, aFill, xInd+yInd*count, go.xlsx);
		// A per-point fill gets shape properties computed from the flat 2D box, even in 3D.
		if (aFill!=null){
			GOPos pos = new GOPos();
			pos.x1 = x1;
			pos.x2 = x2;
			pos.y1 = y1;
			pos.y2 = y2;
			sp = go.getShapd(aFill, pos, dpShapeType);
		}
		Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
		// 3D items are added directly; 2D items go through the check against the plot frame.
		if (gochart.chart3d!=null)
			go.GOAddDrawingItem(dp,sp);
		else
			go.GOAddDrawingItemWithCheck(dp,go.plotFrame.pos,sp);
		GOText labelText = null;
		if(gochart.currentSeries.dataLabelList!=null){
			if(xInd>=gochart.currentSeries.dataLabelList.size())
				labelText=gochart.currentSeries.dataLabelList.get(0);
			else
				labelText=gochart.currentSeries.dataLabelList.get(xInd);
		}
		if(labelText!=null){
			if(gochart.chart3d!=null){
				// In 3D, the label's original bottom is set to the bar top, creating the frame and
				// position if missing.
				if (labelText.tf==null) labelText.tf=new GOFrame();
				if (labelText.tf.orgPos==null) labelText.tf.orgPos = new GOPos(); 
				labelText.tf.orgPos.y2 = y1;
			}
			addingDataLabels(gochart.currentSeries,labelText,xInd,yInd, dp, go);
		}
		if(gochart.currentSeries.errorBar!=null){
			// The error bar is centered on this bar: slot start, half a bar, then the series
			// offset.
			double spoint = ZMath.round(startPoint+gochart.xUnit*xInd+gochart.unit/2d+yInd*((double)gochart.gocPcOverlap*gochart.unit/100d+gochart.unit));
			gochart.currentSeries.errorBar.drawErrorBar(gochart, gochart.currentSeries.valueArray, spoint, xInd, go, cu.xZeroLine);
		}
		
	}

	/**
	 * Joins the tops of neighboring bars within each series with line shapes; here xInd counts
	 * series and yInd counts categories.
	 */
	private void addingSeriesLines(){
		int maxCount=0;
		for(int i=0;i<gochart.svCount;i++)
			maxCount=Math.max(maxCount, gochart.gocSeriesVector.get(i).cValx);
		// Running totals per category, summed across series, so each line follows the stacked top
		// reached by that series.
		double[] temp = new double[maxCount];
		Coords lastSeriesPoint = new Coords(0d, 0d); 
		for(int xInd=0;xInd<gochart.svCount;xInd++){
			gochart.currentSeries = gochart.gocSeriesVector.get(xInd);
			double[] va = gochart.currentSeries.valueArray;
			if(va==null) continue;
			for(int yInd=0;yInd<gochart.currentSeries.cValx;yInd++){
				double totalV = cu.calculTotalByIndex(yInd);
				// Plain stacked charts use 100 as the divisor so ttv*100/totalV equals ttv; 100%
				// charts scale to a percentage.
				if (gochart.gocType.isStacked&&!gochart.gocType.f100)
					totalV=100d;
				int x1=ZMath.round(startPoint+gochart.xUnit*yInd+xInd*(pcOverlap*cu.unit/100d+gochart.unit));
				int x2=ZMath.round(x1+gochart.unit);
				double vval=0d;
				if(yInd<va.length){
					temp[yInd]+=va[yInd];
					double minival=gochart.gocYAxis.minimum;
					if (gochart.gocYAxis.fLog&&gochart.gocYAxis.minimum==1d)
						minival=0d;
					// Totals below the axis minimum put the point at the baseline.
					if(temp[yInd]-minival<0){
						vval=0d;
					}
					else{
						vval=temp[yInd]-minival;
					}
					
					double ttv=vval;
					if(cu.fyLog){
						ttv=go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, ttv);
					}
					int y1=ZMath.round(go.plotFrame.pos.y2-gochart.yUnit*ttv*100d/totalV);
					if (gochart.aSeriesLines!=null){
						// The first category only records a start point, so lines never join the
						// end of one series to the start of the next.
						if (yInd==0){
							lastSeriesPoint.x = x2;
							lastSeriesPoint.y = y1;
						}
						else{
							DrawingProperties aSeriesline = new DrawingProperties();
							int top = lastSeriesPoint.roundToIntY();
							int bottom = y1;
							// Line boxes must have top above bottom; a rising line is stored
							// normalized with flipV set. Example: previous 120, current 80 gives
							// top 80, bottom 120 and flipV.
							if (top>bottom){
								int tt = bottom;
								bottom = top;
								top = tt;
								aSeriesline.flipV = true;
							}
							aSeriesline.setLeft(lastSeriesPoint.roundToIntX());
							// The segment runs from the previous bar's right edge to this bar's
							// left edge.
							aSeriesline.setRight(x1);
							aSeriesline.setTop(top);
							aSeriesline.setBottom(bottom);
							aSeriesline.shapeType= 20;
							aSeriesline.line=go.GOSetLine(AUTOCOLOR, gochart.aSeriesLines, gochart.currentSeries.colorInt);
							go.GOAddDrawingItemWithID(aSeriesline, null, 0);
							
							lastSeriesPoint.x = x2;
							lastSeriesPoint.y = y1;
						}
					}
				}
			}
		}
	}
	@Override
	public void addingGrid() {
		// Grid lines are drawn by DrawGridNormal.
		DrawGridNormal dg = new DrawGridNormal(go);
		dg.drawGridLine(go);
	}
	@Override
	public void addingTick() {
		DrawTick dt = new DrawTick(go);
		// The axis line comes first, then labels, then major and minor ticks.
		dt.drawFirstAxisLine();
		dt.drawLabel();
		dt.drawMajor();
		dt.drawMinor();
	}
	/**
	 * True only when ind is listed in valuePrintArray; a null or empty array gives false.
	 */
	private boolean printValue(int ind){
		boolean rval = false;
		if (gochart.currentSeries.valuePrintArray==null||gochart.currentSeries.valuePrintArray.length<=0)
			return rval;
		int itemp;
		for(int i=0; i< gochart.currentSeries.valuePrintArray.length; i++){
			itemp = gochart.currentSeries.valuePrintArray[i];
			if (itemp==ind)
				return true;
		}
		return rval;
	}
}
