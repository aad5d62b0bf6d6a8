/*
 * Turns a chart's series into scatter-chart drawing items on the shared graphic object `go`. The
 * constructor picks a chart-unit strategy from the chart type, `setUnit` derives the
 * pixel-per-unit scales from the plot frame and the axes, and the grid, tick and data passes then
 * draw onto `go`. `addingDrawData` walks the series one by one and sets `gochart.currentSeries`,
 * which `calData`, `drawSmoothedLine` and `addingDataMarker` all read, so those helpers only make
 * sense inside that loop. Each point is emitted either as a straight segment box from the previous
 * point (`calData`) or as a cubic curve segment (`drawSmoothedLine`), followed by its marker,
 * label, error bar and trend line.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;

public class DrawChartScatter extends DrawChart {
	
	/**
	 * Point count of the series being drawn, the smaller of the value count and `cValx`; it is set
	 * in `addingDrawData` and read when a marker goes to `drawSpecialMarker`. A series without
	 * values keeps the previous series' count.
	 */
	private int countTotal = 0;
	
	/**
	 * Stacked 100% charts get `ChartUnit100` and other stacked charts get `ChartUnitStacked`;
	 * anything not stacked, even with `f100` set, gets `ChartUnitClustered`.
	 */
	DrawChartScatter(GraphicObject aGO) {
		go = aGO;
		gochart = aGO.currentChart;
		if(gochart.gocType.f100 && gochart.gocType.isStacked) {
			cu = new ChartUnit100(go);
		}
		else if(gochart.gocType.isStacked) {
			cu = new ChartUnitStacked(go);
		}
		else {
			cu = new ChartUnitClustered(go);
		}
	}
	
	@Override
	boolean setUnit() {
		if(!initUnit()) {
			return false;
		}
		cu.yUnit = (double)(go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / ((double)gochart.gocYAxis.count*gochart.gocYAxis.majorUnit);
		cu.xUnit = (double)(go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / ((double)cu.xCount);
		if(gochart.gocXAxis.aType==1) { 
			// The condition reduces to "not a secondary axis, or `fBetween` false". Example: a
			// plot 400 px wide on an x axis from 0 to 10 gives `xUnit` 40.
			if(!gochart.gocXAxis.isSecondaryAxis ||
					(gochart.gocXAxis.isSecondaryAxis && gochart.gocXAxis.fBetween==false)){
				double tc = (gochart.gocXAxis.maximum - gochart.gocXAxis.minimum);
				cu.xUnit = (double)(go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (tc);
			}
		}
		// Log axes are scaled per counted step instead; a count of 0 skips the override rather
		// than dividing by zero.
		if(cu.fxLog && gochart.gocXAxis.count!=0) {
			cu.xUnit = (double)(go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (double)(gochart.gocXAxis.count);
		}
		if(cu.fyLog && gochart.gocYAxis.count!=0) {
			cu.yUnit = (double)(go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / (double)(gochart.gocYAxis.count);
		}
		// Splits one x step among the series plus one gap, e.g. `xUnit` 40 with 3 series gives
		// floor(40/4) = 10.
		cu.unit = (int)Math.floor(cu.xUnit/((double)(gochart.svCount+1)));
		// Called only after every override, so it sees the final `xUnit` and `yUnit`.
		cu.setGOUnit();
		return true;
	}
	
	@Override
	public void addingGrid() {
		DrawGridNormal dg = new DrawGridNormal(go);
		dg.drawGridLine(go);
	}
	
	@Override
	public void addingTick() {
		DrawTick dt = new DrawTick(go);
		// Axis line first, then major and minor ticks, then the labels on top.
		dt.drawFirstAxisLine();
		dt.drawMajor();
		dt.drawMinor();
		dt.drawLabel();
	}
	
	@Override
	public void addingDrawData() {
		// `lastValue` and `currentP` carry the previous point's value and x span into the next
		// `calData` call; they are reset per series so segments never join two series.
		double lastValue = 0.0;
		GOPos currentP = new GOPos();
		for(int yInd=0; yInd<gochart.svCount; yInd++) {
			lastValue = 0.0;
			currentP = new GOPos();
			// Shared state read by `calData`, `drawSmoothedLine` and `addingDataMarker` for the
			// rest of this iteration.
			gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
			double[] va=gochart.currentSeries.valueArray;
			GOText labelText = null;
			if(va!=null) {
				countTotal = Math.min(va.length, gochart.currentSeries.cValx);
				// Start x handed to type-3 trend lines; it stays at the plot's left edge unless
				// the straight-line path records the first point's x.
				double tlspoint = go.plotFrame.pos.x1;
				// Smoothing set on either the series or the chart-wide data selects the curve
				// path, which draws its own markers and labels but no error bars.
				if(gochart.currentSeries.goData.fSmoothedLine || 
						(gochart.gocGeneralData!=null && gochart.gocGeneralData.fSmoothedLine)) {
					drawSmoothedLine(va, yInd);
				}
				else {
					for(int xInd=0; xInd<Math.min(va.length, gochart.currentSeries.cValx); xInd++) {
						// Indices listed in `blankArray` are skipped entirely, so `lastValue` and
						// `currentP` still hold the last drawn point and the next segment bridges
						// the gap.
						if(gochart.currentSeries.blankArray!=null) {
							boolean founded = false;
							for(int t1=0; t1<gochart.currentSeries.blankArray.length; t1++) {
								if(xInd == gochart.currentSeries.blankArray[t1]) {
									founded = true;
									break;
								}
							}
							if(founded)
								continue;
						}
						DrawingProperties dp = calData(va[xInd], lastValue, currentP, xInd, yInd, true);
						if(dp!=null) {
							Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
						}
						if(dp!=null) {
							if(xInd==0) {
								tlspoint = dp.getRight();
							}
							// `x1` keeps this point's right edge, which the next `calData` call
							// uses as the segment's left edge.
							currentP.x2 = dp.getLeft();
							currentP.x1 = dp.getRight();
						}
						// Points beyond the label list reuse entry 0; without a list `labelText`
						// stays null and no label is drawn.
						if(gochart.currentSeries.dataLabelList!=null) {
							if(xInd<gochart.currentSeries.dataLabelList.size()) {
								labelText = gochart.currentSeries.dataLabelList.get(xInd);
							}else {
								labelText = gochart.currentSeries.dataLabelList.get(0);
							}
						}
						if(labelText!=null) {
							addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, dp, go);
						}
						lastValue = va[xInd];
						if(gochart.currentSeries.errorBar!=null) {
							// The error bar is anchored at `currentP.x1`, the x of the latest
							// point that produced drawing properties.
							gochart.currentSeries.errorBar.drawErrorBar(gochart, gochart.currentSeries.valueArray, currentP.x1, xInd, go, cu.xZeroLine);
						}
					}
				}
				if(gochart.currentSeries.trendLine!=null) {
					if(gochart.currentSeries.trendLine.tltrendlineType == 3) {
						gochart.currentSeries.trendLine.drawTrendLine(gochart, gochart.currentSeries.valueArray, tlspoint, yInd, go);
					}
					else {
						gochart.currentSeries.trendLine.drawTrendLine(gochart, gochart.currentSeries.valueArray, -1.0, yInd, go);
					}
				}
			}
			// Runs for every series, including one whose `valueArray` is null.
			addMarkerToGODrawing();
			// With `fadd` false the item is computed but not added to `go`, though
			// `addingDataMarker` still runs for index 0.
			if(gochart.currentSeries.fnodata) {
				calData(0.0, lastValue, currentP, 0, yInd, false);
			}
		}
	}
	
	/**
	 * Builds one straight-line item whose box spans from the previous point to this one, in plot
	 * pixels with y measured up from `pos.y2`. Returns null when there is no current series or it
	 * has no `goData`.
	 */
	private DrawingProperties calData(double dVal, double lastVal, GOPos lastP, int xInd, int yInd, boolean fadd) {
		if(gochart.currentSeries == null ||
				gochart.currentSeries.goData == null) {
			return  null;
		}
		DrawingProperties dp = null;
		dp = new DrawingProperties();
		dp.shapeType = 20;

		// The first point has no predecessor, so `lastP` is replaced by a local start at the
		// plot's left edge or the y zero line (the caller's object is unchanged), shifted half a
		// step on category axes.
		if(xInd==0) {
			lastP = new GOPos();
			lastP.x1 = go.plotFrame.pos.x1;
			lastP.y1 = go.plotFrame.pos.y1;
			lastP.x2 = go.plotFrame.pos.x2;
			lastP.y2 = go.plotFrame.pos.y2;
			if(cu.yZeroLine>go.plotFrame.pos.x1) {
				lastP.x1 = cu.yZeroLine;
			}
			if(gochart.gocXAxis.aType==1) {
				if(!gochart.gocXAxis.isSecondaryAxis ||
						(gochart.gocXAxis.isSecondaryAxis && gochart.gocXAxis.fBetween==false)){
					lastP.x1 += (int)Math.floor(gochart.xUnit/2.0);
				}
			}
		}
		double yy0 = dVal;
		// Zero values bypass `getLogVal` and stay 0; other values are log-transformed when `fyLog`
		// is set.
		if(dVal!=0.0) {
			yy0 = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, dVal);
		}
		double yyLast = lastVal;
		if(lastVal!=0.0) {
			yyLast = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, lastVal);
		}
		
		double yym = gochart.gocYAxis.minimum;
		yym = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, gochart.gocYAxis.minimum);
		
		// Measures both values from the axis minimum so that the minimum lands on the plot bottom.
		yy0 = yy0-yym;
		yyLast = yyLast-yym;
		double xx1 = -1.0;
		// An explicit numeric x is converted to pixels when the axis has a positive range, and
		// dropped to -1 if it falls outside the plot, which selects the step-based position below.
		if(gochart.currentSeries.labelArrayDouble!=null && xInd<gochart.currentSeries.labelArrayDouble.length) {
			xx1 = gochart.currentSeries.labelArrayDouble[xInd];
			if(gochart.gocXAxis!=null && gochart.gocXAxis.maximum-gochart.gocXAxis.minimum>0.0) {
				xx1 = go.plotFrame.pos.x1+xx1*gochart.xUnit;
				if(xx1 <=0.0 || xx1< go.plotFrame.pos.x1 || xx1>go.plotFrame.pos.x2 ) {
					xx1 = -1.0;
				}
			}
		}
		// The first point is a zero-size box at the point itself, e.g. `y2` 500, `yUnit` 20 and
		// `yy0` 3 give top = bottom = 440.
		if(xInd==0) {
			if(xx1 > 0.0) {
				dp.setLeft(dp.setRight((int)xx1));
			}
			else {
				dp.setLeft(dp.setRight(lastP.x1 + (int)Math.floor(gochart.xUnit/2.0)));
			}
			dp.setTop(dp.setBottom(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * yy0)));
		}
		else {
			// A valid numeric x gives a zero-width box; otherwise the box is one `xUnit` wide,
			// starting at the previous point's right edge.
			if(xx1 > 0.0) {
				dp.setLeft(dp.setRight((int)xx1));
			}
			else {
				dp.setLeft(lastP.x1);
				dp.setRight(dp.getLeft() + (int)Math.floor(gochart.xUnit));
			}
			// The previous value always sets one vertical edge and the current value the other;
			// `flipV` is set only in the rising or equal case.
			if(dVal>=lastVal) {
				dp.setBottom(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * yyLast));
				dp.setTop(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * yy0));
				dp.flipV = true;
			}
			else {
				dp.setTop(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * yyLast));
				dp.setBottom(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * yy0));
			}
		}
		if(gochart.gocXAxis!=null) {
			// On a category axis with differing `lMax`/`lMin`, the current and previous labels are
			// parsed as numbers and the box spans their scaled positions, left always the smaller,
			// with `flipH` set when the previous one is larger. A label that fails to parse leaves
			// the box as computed above, and the first point uses its own label twice, giving zero
			// width.
			if(gochart.gocXAxis.aType==1 && gochart.currentSeries.lMax != gochart.currentSeries.lMin) {
				double ii = 0.0;
				if(gochart.currentSeries.labelArray!=null && gochart.currentSeries.labelArray.length > xInd) {
					String ss = gochart.currentSeries.labelArray[xInd];
					if(ss!=null) {
					try {
						ii = Double.valueOf(ss);
						double jj = ii;
						if(xInd>0) {
							String s2 = gochart.currentSeries.labelArray[xInd-1];
						    if(s2!=null) {
						    	jj = Double.valueOf(s2);
						    }
						}
						ii = go.cc.getLogVal(cu.fxLog, cu.xlogBaseVal, ii);
						jj = go.cc.getLogVal(cu.fxLog, cu.xlogBaseVal, jj);
					    int startpoint = go.plotFrame.pos.x1;
					    if(cu.yZeroLine>go.plotFrame.pos.x1) {
					    	startpoint = cu.yZeroLine;
					    }
					    if(jj>ii) {
					    	dp.setLeft(startpoint + (int)Math.floor(gochart.xUnit * (ii)));
					        dp.setRight(startpoint + (int)Math.floor(gochart.xUnit * (jj)));
					        dp.flipH = true;
					    }
					    else {
					        dp.setLeft(startpoint + (int)Math.floor(gochart.xUnit * (jj)));
					        dp.setRight(startpoint + (int)Math.floor(gochart.xUnit * (ii)));
					    }
					}
					catch(NumberFormatException nfe){
						
					}  }
				}
			}
		}
		
		// Chart-wide data, then series data, then per-point data from `getGODataByID`: the most
		// specific data object decides `noLineFlag`, and `goline` is the most specific non-null
		// line.
		GOLine goline = null;
		GOData aData = null;
		if(gochart.gocGeneralData != null) {
			aData = gochart.gocGeneralData;
			if(aData.line!=null) {
				goline = aData.line;
			}
		}
		if(gochart.currentSeries.goData!=null) {
			aData = gochart.currentSeries.goData;
			if(aData.line!=null) {
				goline = aData.line;
			}
		}
		if(getGODataByID(xInd) != null) {
			aData = getGODataByID(xInd);
			if(aData.line!=null) {
				goline = aData.line;
			}
		}
		if(aData!=null && aData.noLineFlag==false) {
			dp.line = go.GOSetLine(AUTOCOLOR, goline, gochart.currentSeries.colorInt);
		}
		else {
			dp.line.noLine = true;
		}
		addingDataMarker(dp, yInd, xInd);
		// The first point never draws a line; this is set after the marker call, so the marker
		// still sees the resolved line.
		if(xInd==0) {
			dp.line.noLine = true;
		}
		if(fadd) {
			go.GOAddDrawingItem(dp, null);
		}
		return dp;
	}
	
	/**
	 * Works in two passes, pixel positions first and then one cubic segment per point. With
	 * numeric x values, `axisValue` must hold at least `ind` entries.
	 */
	private void drawSmoothedLine(double[] val, int yInd) {
		if(gochart.currentSeries == null ||
				gochart.currentSeries.goData == null) {
			return;
		}
		int ind = Math.min(val.length, gochart.currentSeries.cValx);
		int deltaLeftX = 1;
		int deltaLeftY = 0;
		int startX = go.plotFrame.pos.x1;
		int startY;
		// A reversed y axis measures values downward from the top edge.
		if(gochart.gocYAxis.fReverse) {
			startY=go.plotFrame.pos.y1;
		} else {
			startY=go.plotFrame.pos.y2;
		}
	    if(cu.yZeroLine!=0) {
	    	startX = cu.yZeroLine;
	    }
		Coords[] dataPts = new Coords[ind];
		for(int xInd=0; xInd<ind; xInd++) {
			dataPts[xInd] = new Coords(0.0,0.0);
			// Numeric x values are log-transformed and offset by the axis minimum when the axis is
			// non-negative, or shifted by -minimum when it spans zero without a zero line.
			// Category points sit at (index+1) steps, e.g. `xUnit` 50 gives 50, 100, 150 from
			// `startX`.
			if( gochart.gocXAxis.axisValue!=null && !gochart.gocXAxis.isString) {
				double tvalue=go.cc.getLogVal(cu.fxLog, cu.xlogBaseVal, gochart.gocXAxis.axisValue[xInd]);
				if(gochart.gocXAxis.maximum>=0 && gochart.gocXAxis.minimum>=0) {
					tvalue=go.cc.getLogVal(cu.fxLog, cu.xlogBaseVal, gochart.gocXAxis.axisValue[xInd])-go.cc.getLogVal(cu.fxLog, cu.xlogBaseVal, gochart.gocXAxis.minimum);
				}
				if(cu.yZeroLine==0 && gochart.gocXAxis.maximum >0 &&  gochart.gocXAxis.minimum <0)
				{
					tvalue = tvalue - gochart.gocXAxis.minimum;
				}
				
				dataPts[xInd].x=(double)(startX + (int)(gochart.xUnit * tvalue));
			}
			else {
				dataPts[xInd].x=(double)(startX + (int)gochart.xUnit + (int)(gochart.xUnit * xInd));
			}
			double valTmp=go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, val[xInd])-go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, gochart.gocYAxis.minimum);		
			if(gochart.gocYAxis.fReverse) {
				dataPts[xInd].y=(double)(startY + (int)(gochart.yUnit * valTmp));
			} else {
				dataPts[xInd].y=(double)(startY - (int)(gochart.yUnit * valTmp));
			}
		}
		for(int xInd=0; xInd<ind; xInd++) {
			DrawingProperties dp = null;
			dp = new DrawingProperties();
			dp.shapeType = 0;
			GeometryProperties geo = dp.geo;
			dp.setLeft(0);
			dp.setTop(0);
			dp.setRight(geo.geoRight=go.plotFrame.pos.x2);
			dp.setBottom(geo.geoBottom=go.plotFrame.pos.y2);
			// Points outside the x axis range or below the y minimum are skipped, and the incoming
			// tangent is then not updated for them.
			if( gochart.gocXAxis.axisValue!=null && !gochart.gocXAxis.isString) {
				double tval=gochart.gocXAxis.axisValue[xInd];
				if(tval<gochart.gocXAxis.minimum || tval >gochart.gocXAxis.maximum) {
					continue;
				}
			}
			double valyy0 = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, val[xInd]);
			if(xInd+1<val.length) {
			}
			double valyym = gochart.gocYAxis.minimum;
			valyym = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, gochart.gocYAxis.minimum);
			valyy0 = valyy0-valyym;
			
			
			if(valyy0<0) {
				continue;
			}
			// The last point has no successor, so it gets only its marker and label before the
			// loop stops.
			if(xInd+1==ind) {
				if(gochart.currentSeries.goData.line == null && gochart.gocGeneralData != null) {
					dp.line = go.GOSetLine(AUTOCOLOR, gochart.gocGeneralData.line,gochart.currentSeries.colorInt);
				}
				else {
					dp.line = go.GOSetLine(AUTOCOLOR, gochart.currentSeries.goData.line,gochart.currentSeries.colorInt);
				}
				int x0 = (int)dataPts[xInd].x;
				int y0 = (int)dataPts[xInd].y;
				dp.setRight(x0);
				dp.setLeft(x0);
				dp.setTop(y0);
				dp.setBottom(y0);
				addingDataMarker(dp, yInd, xInd);
				GOText labelText = null;
				if(gochart.currentSeries.dataLabelList!=null) {
					if(xInd<gochart.currentSeries.dataLabelList.size()) {
						labelText = gochart.currentSeries.dataLabelList.get(xInd);
					}else {
						labelText = gochart.currentSeries.dataLabelList.get(0);
					}
				}
				if(labelText!=null) {
					addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, dp, go);
				}
				break;
			}
			if(gochart.currentSeries.goData.line == null && gochart.gocGeneralData != null) {
				dp.line = go.GOSetLine(AUTOCOLOR, gochart.gocGeneralData.line,gochart.currentSeries.colorInt);
			}
			else {
				dp.line = go.GOSetLine(AUTOCOLOR, gochart.currentSeries.goData.line,gochart.currentSeries.colorInt);
			}
			
			int x0 = (int)dataPts[xInd].x;
			int y0 = (int)dataPts[xInd].y;
			int x1 = x0;
			int y1 = y0;
			int x3 = (int)dataPts[xInd+1].x;
			int y3 = (int)dataPts[xInd+1].y;
			int x2 = x3;
			int y2 = y3;
			// Each control point sits 30% of the horizontal distance in from its end, e.g. `x0`
			// 100 and `x3` 200 give `controlWidth` 30, `x1` 130 and `x2` 170.
			int controlWidth = (int)(Math.abs(x3 - x0) * .3);
			// The first segment uses its own chord as the incoming direction.
			if(xInd == 0) {
				deltaLeftX = x3-x0;
				deltaLeftY = y3-y0;
			}
			if(x3 - x0 > 0){
				x1+=controlWidth;
			}
			if(x3 - x0 < 0) {
				x1-=controlWidth;
			}
			// `y1` follows the incoming slope `deltaLeftY/deltaLeftX`, only when the segment moves
			// right; integer division truncates toward zero.
			if(x3 - x0 > 0 && deltaLeftX != 0) {
				y1+= (controlWidth*deltaLeftY)/deltaLeftX;
			}
			int xNext = x3;
			int yNext = y3;
			if(xInd+2<ind){
				xNext=(int)dataPts[xInd+2].x;
				yNext=(int)dataPts[xInd+2].y;
			}
			// The chord from this point to the one two ahead sets the slope at the segment's end,
			// and it becomes the next segment's incoming slope.
			int deltaRightX = xNext-x0;
			int deltaRightY = yNext-y0;
			if(xNext-x3>0){
				x2-=controlWidth;
			}
			if(xNext-x3<0){
				x2+=controlWidth;
			}
			// On the final segment the end control point keeps `y3`'s height.
			if(deltaRightX != 0 && xInd+2<ind) {
				y2-= (controlWidth*deltaRightY)/deltaRightX;
			}
			// curve segment from (x0,y0) to (x3,y3) with control points (x1,y1) and (x2,y2)
			int paramI = 0, commandI = 0;
			geo.nPathCommands = 3;
			geo.pathCommands = new short[geo.nPathCommands];
			geo.pathSteps = new short[geo.nPathCommands];
			// Eight values: the start point for the first command, then two control points and the
			// end point for the second.
			geo.pathParams = new int[8];
			geo.nPathParams = 8;
			geo.pathCommands[commandI++] = 0x2;
			geo.pathSteps[ commandI ] = 1;
			geo.pathParams[paramI++] = x0;
			geo.pathParams[paramI++] = y0;
			geo.pathCommands[commandI++] = 0x1;
			geo.pathSteps[ commandI ] = 1;

			geo.pathParams[paramI++] = x1;
			geo.pathParams[paramI++] = y1;
			geo.pathParams[paramI++] = x2;
			geo.pathParams[paramI++] = y2;
			geo.pathParams[paramI++] = x3;
			geo.pathParams[paramI++] = y3;
			geo.pathCommands[ commandI ] = 0x4;
			geo.pathSteps[ commandI ] = 1;
			dp.fillProps.setFillEnabled(false);
			go.GOAddDrawingItem(dp, null);
			// After the curve is added, the same drawing properties are collapsed onto the start
			// point for the marker and label calls.
			dp.setRight(x0);
			dp.setLeft(x0);
			dp.setTop(y0);
			dp.setBottom(y0);
			addingDataMarker(dp, yInd, xInd);
			GOText labelText = null;
			if(gochart.currentSeries.dataLabelList!=null) {
				if(xInd<gochart.currentSeries.dataLabelList.size()) {
					labelText = gochart.currentSeries.dataLabelList.get(xInd);
				}else {
					labelText = gochart.currentSeries.dataLabelList.get(0);
				}
			}
			if(labelText!=null) {
				addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, dp, go);
			}
			x0 = x3;
			y0 = y3;
			deltaLeftX = deltaRightX;
			deltaLeftY = deltaRightY;
		}
	}
	
	/**
	 * Picks the marker from the series first, then from the chart-wide data, and otherwise creates
	 * an automatic one for the series. Automatic markers come from `getAutoMarker(yInd)`, so they
	 * depend on the series index.
	 */
	private void addingDataMarker(DrawingProperties aDP, int yInd, int xInd) {
		GODataMarker dMarker = null;
		if(gochart.currentSeries.goData.dMarker != null) {
			dMarker = gochart.currentSeries.goData.dMarker;
			if(dMarker!=null) {
				// For xlsx output a marker kind of 0 is filled in from the automatic marker,
				// written into the series marker so it persists.
				if(go.xlsx && dMarker.imk==0) {
					dMarker.imk = go.getAutoMarker(yInd).imk;
				}
				// Bit 1 of `flag` selects the automatic marker instead.
				if((dMarker.flag & 1)==1) {
					dMarker = go.getAutoMarker(yInd);
				}
			}
		} else if(gochart.gocGeneralData != null) {
			dMarker = gochart.gocGeneralData.dMarker;
			if(dMarker!=null && (dMarker.flag & 1)==1) {
				dMarker = go.getAutoMarker(yInd);
			}
			else if(dMarker==null && gochart.gocGeneralData.marker) {
				dMarker = go.getAutoMarker(yInd);
			}
			// The series area colours are copied into the chosen marker.
			if(gochart.currentSeries.goData.area != null && dMarker!=null) {
				dMarker.rgbB = gochart.currentSeries.goData.area.rgbB;
				dMarker.rgbF = gochart.currentSeries.goData.area.rgbF;
			}
		}
		else if((gochart.currentSeries.goData.marker && dMarker!=null) ||
				(!gochart.currentSeries.goData.marker && dMarker==null && xInd==0)) {
			gochart.currentSeries.goData.dMarker = new GODataMarker(go.getAutoMarker(yInd));
			dMarker = gochart.currentSeries.goData.dMarker;
		}
		// The marker is drawn in the plot frame's colours, and the result goes to
		// `drawSpecialMarker` together with `countTotal`.
		DrawingProperties dm = go.addingDataMarker(yInd, aDP, dMarker, go.plotFrame.area.rgbF, go.plotFrame.area.rgbB);
		drawSpecialMarker(countTotal, yInd, xInd, dMarker, dm);
	}
}
