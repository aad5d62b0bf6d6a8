/*
 * Turns a radar chart's series into drawing items inside the plot frame. Each series is drawn
 * either as a closed outline of line segments with a marker at each point, or as one filled
 * polygon. Values are placed along spokes around a center point. preComputations derives the
 * center, radius, value range, ring count and angular step once and caches them in fields. The
 * series, grid, spoke and label code all read those fields and reuse the shared angle and distance
 * fields as scratch. For filled charts the spokes and labels are deferred until after the polygons
 * are added, which the ftickadded flag enforces.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.DORect;
import com.syvinex.java.util.Ellipse;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants;

public class DrawChartRadar extends DrawChart {
	private double 					pcGap				= 0;
	private double 					pcOverlap			= 0;
	/**
	 * Gate for addingTick on filled charts: it stays false until addRadarChart has added every
	 * polygon, so earlier addingTick calls do nothing.
	 */
	private boolean					ftickadded			= false;
	
	private int px1=-1;
	private int px2=-1;
	private int py1=-1;
	private int py2=-1;
	private double radius=-1;
	private Coords center=null;
	private double unitDeg=-1;
	/**
	 * Scratch value shared by every drawing method; each loop resets it to 90 before stepping it
	 * down by unitDeg per observation.
	 */
	private double angle=-1; 		//angle in deg
	private double distance=-1;
	private double min=-1;
	private double max=-1;
	private double range=-1;
	private int numOfSeries=-1;
	private int numOfObs=-1; 
	private int numGridLines=-1;
	/**
	 * Set once preComputations has run; later calls reuse the cached geometry even if the plot
	 * frame or axes change afterwards.
	 */
	private boolean preComputed=false;
	
	
	/**
	 * Picks the chart-unit strategy from the type flags: a 100% chart must also be stacked to get
	 * ChartUnit100.
	 */
	DrawChartRadar(GraphicObject aGO)
	{
		go = aGO;
		gochart = aGO.currentChart;
		if(gochart.gocType.f100 && gochart.gocType.isStacked)
			cu = new ChartUnit100(go);
		else if(gochart.gocType.isStacked)
			cu = new ChartUnitStacked(go);
		else
			cu = new ChartUnitClustered(go);
		
		pcGap = gochart.gocPcGapWidth;
		pcOverlap = gochart.gocPcOverlap;
		dpShapeType = 1;
		if(gochart.chart3d != null && gochart.chart3d.fReal3D)
			fReal3D = true;
		drawDataLabel = new DrawDataLabels(go, gochart);
		drawDataLabel.chartLimits = ZMath.goPos2Rect(go.chartFrame.pos);
	}
	
	@Override
	boolean setUnit()
	{
		if(!initUnit())
			return false;
		// Example for the slot widths below: width 1000, xCount 5 and fBetween false give xUnit
		// 1000/4 = 250. With pcGap 150, pcOverlap 0 and two series, unit = 250/(1.5+0+2) ≈ 71.4.
		cu.yUnit = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / (gochart.gocYAxis.count*gochart.gocYAxis.majorUnit);
		// When categories sit on the tick marks rather than between them, the first and last
		// points touch the edges, so there are xCount-1 intervals.
		if(cu.xCount > 1 && gochart.gocXAxis != null && !gochart.gocXAxis.fBetween)
			cu.xUnit = (double)(go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (double)(cu.xCount -1);
		else
			cu.xUnit = (double)(go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (double)(cu.xCount);
		if(cu.fxLog && gochart.gocXAxis != null && gochart.gocXAxis.count != 0) 
		{
			cu.xUnit = (double)(go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (double)(gochart.gocXAxis.count);
		}
		// A real 3D chart puts series one behind another, so the slot holds one bar width plus gap
		// and overlap rather than svCount widths.
		if(fReal3D)
		{
			cu.xUnit = (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (double)(cu.xCount);
			cu.unit = cu.xUnit / (pcGap / 100 + (pcOverlap * (gochart.svCount -1)) / 100 + 1);
		}

		else
			cu.unit = cu.xUnit / (pcGap / 100 + (pcOverlap * (gochart.svCount -1)) / 100 + (double)(gochart.svCount));

		cu.setGOUnit();
		return true;
	}// endmethod	

	@Override
	public void addingDrawData()
	{
		addRadarChart();
	}// endmethod

	
	private void preComputations() {
		if(preComputed) return;
        px1=go.plotFrame.pos.x1;
        px2=go.plotFrame.pos.x2;
        py1=go.plotFrame.pos.y1;
        py2=go.plotFrame.pos.y2;
		// The radius is half the plot height; the center is horizontally centred, using integer
		// division of the width.
		radius = (py2-py1)/2.0;
		center = new Coords(px1+(px2-px1)/2, py1+radius);
		angle=-1;
		distance=-1;
		min=gochart.gocYAxis.minimum;
		max=gochart.gocYAxis.maximum;
		numOfSeries=gochart.gocSeriesVector.size();
		// The observation count comes from whichever series is current when this first runs, and
		// it sets the number of spokes for every series.
		numOfObs=go.currentChart.currentSeries.cValx;
		if (gochart.gocYAxis.fLog) {
			// On a log axis the ring count is log10(max) rounded up to a whole decade, and range is
			// measured in decades from log10(min).
			numGridLines=(int) ZMath.log2base(max, 10);
			// Example: max 500 gives log10 ≈ 2.7, cut to 2; 10^2 < 500, so there are 3 rings. With
			// min 1, range = 3 - 0 = 3 decades.
			if (Math.pow(10, numGridLines) < max)
				numGridLines++;
			range=numGridLines-ZMath.log2base(min, 10);
		} else {
			// Example: min 0, max 95 and majorUnit 20 give ceil(4.75) = 5 rings, so max is raised
			// to 100 and range becomes 100, putting the outer ring on a whole major step.
			numGridLines = (int) Math.ceil((max-min)/gochart.gocYAxis.majorUnit);
			max=min+gochart.gocYAxis.majorUnit*numGridLines;
			range=max-min;
		}
		unitDeg=360.0/numOfObs;
		preComputed=true;
	}
// draw Radar Chart


	private void addRadarChart() {
		preComputations();

		// Each series starts at 90 degrees and steps by unitDeg per observation, so every series
		// puts observation k on the same spoke.
		for (int xInd=0; xInd<numOfSeries; xInd++) {
			angle=90;
	// Setting default data marker
			gochart.currentSeries=gochart.gocSeriesVector.get(xInd);
			GOSeries goSeries=gochart.gocSeriesVector.get(xInd);
			
			GODataMarker dMarker = goSeries.goData.dMarker;
			
			if(goSeries.dataList != null && goSeries.dataList.size() - 1 >= xInd)
			{
				GOData goD = goSeries.dataList.get(xInd);
				if(goD != null && goD.dMarker !=null)
					dMarker = goD.dMarker;
			}				
			
			// Line branch: segment yInd runs from point yInd to point (yInd+1)%numOfObs, so the
			// last segment closes the outline back to point 0. Example with five observations:
			// yInd 4 joins point 4 to point 0.
			if(gochart.gocType.radarChartType != GOType.RadarChartType.FILLED) {
				for (int yInd=0;yInd<numOfObs;yInd++){
		// set data marker for this data point			
					dMarker = goSeries.goData.dMarker;
					if(goSeries.dataList != null && goSeries.dataList.size() - 1 >= yInd)
					{
						GOData goD = goSeries.dataList.get(yInd);
						if(goD != null && goD.dMarker !=null)
							dMarker = goD.dMarker;
					}		
		//set marker and data labels (if needed) for starting point of the line and line to the next point (see below) 
					GOData aData=getGOData4GOSeries(goSeries, (yInd+1)%numOfObs);
					GOLine aLine=getGOLine4GOData(aData);
					// If valueArray is shorter than numOfObs, the loop stops at the first segment
					// whose end point has no value. Example: 4 values and 5 observations draw
					// segments 0-1, 1-2 and 2-3 and no closing segment.
					if (goSeries.valueArray==null  || yInd>=goSeries.valueArray.length || (yInd+1)%numOfObs>=goSeries.valueArray.length)
					{
						break;  // End of data
					}
	//  calculate coordinates of the point of a line
					if (gochart.gocYAxis.fLog) {
						// On a log axis the distance uses log10 of the value scaled by the decade
						// range, measured from log10(min).
						double tmp=ZMath.log2base(goSeries.valueArray[yInd], 10)-ZMath.log2base(min, 10);
						distance=radius*tmp/range;
					} else
						distance=radius*((goSeries.valueArray[yInd]-min)/range);
	//  find a point, and plot marker if needed			
					Coords c1=ZMath.getCoordinate(center, angle, distance);

					drawDataLabel.labelsPtOfContact2Chart.add(c1);
					// The label circle uses a different scale from the point:
					// radius*(value+1.5)/max. With radius 2000, value 50 and max 100 it is 1030.
					distance=radius*((goSeries.valueArray[yInd]+1.5)/(max));
					// The callee's first index is the point and its second is the series, the
					// reverse of the names used here.
					addDataLabelsLocal(goSeries, yInd, xInd, angle, (int)distance, center);
//					 next data point, set new angle
					angle-=unitDeg;
					angle=ZMath.correctAngle(angle);
					//  calculate coordinates of the point of a line
					if (gochart.gocYAxis.fLog) {
						double tmp=ZMath.log2base(goSeries.valueArray[(yInd+1)%numOfObs], 10)-ZMath.log2base(min, 10);
						distance=radius*tmp/range;
					} else
					distance=radius*((goSeries.valueArray[(yInd+1)%numOfObs]-min)/range);
					Coords c2=ZMath.getCoordinate(center, angle, distance);
					DrawingProperties dp = drawLineDP(go, aLine, c1.x, c1.y, c2.x, c2.y);
					go.GOAddDrawingItem(dp,  null);
					// addingDataMarker resolves default and automatic markers when dMarker is null
					{
						// The marker box is a single point at the segment's start, so each
						// observation gets one marker per series.
						DrawingProperties dpMarker = new DrawingProperties();
						dpMarker.setLeft((int)c1.x);
						dpMarker.setRight((int)c1.x);
						dpMarker.setTop((int)c1.y);
						dpMarker.setBottom((int)c1.y);
						dpMarker.line = go.GOSetLine(AUTOCOLOR, aLine, 0);
						addingDataMarker(dMarker, dpMarker, yInd, xInd);
					}
				}	
			}
			else{
	//Find coordinates of the first point and save them in polygon started to draw	
				DrawingProperties dp = new DrawingProperties();
				ShapeProperties sp = null;
				dp.shapeType = 0;
				GOGelFrame aFill = setStyles(dp, sp, xInd, 0, 0, null);

				int[] paramI = {0};
				int[] commandI = {0};
				GeometryProperties geo = dp.geo;
				geo.nPathCommands = 4;
				geo.pathCommands = new short[geo.nPathCommands];
				geo.pathSteps = new short[geo.nPathCommands];
				// Only points that have a value are used, and pathParams holds two coordinates for
				// each of them.
				int numOfPts = Math.min(numOfObs, goSeries.valueArray.length);
				geo.nPathParams = 2*numOfPts;
				geo.pathParams = new int[geo.nPathParams];
				// The drawing box spans from 0,0 to the plot's far corner, so path coordinates are
				// absolute plot positions rather than offsets from the polygon.
				geo.geoRight = go.plotFrame.pos.x2;
				geo.geoBottom = go.plotFrame.pos.y2;

				dp.setLeft(0);
				dp.setTop(0);
				dp.setRight(geo.geoRight);
				dp.setBottom(geo.geoBottom);

				// In the filled branch distances use min and range as in the line branch. The first
				// point always reads valueArray[0], so an empty array fails here.
				if (gochart.gocYAxis.fLog) {
					double tmp=ZMath.log2base(goSeries.valueArray[0], 10)-ZMath.log2base(min, 10);
					distance=radius*tmp/range;
				} else
					distance=radius*((goSeries.valueArray[0]-min)/range);
				Coords c=ZMath.getCoordinate(center, angle, distance);
				drawDataLabel.labelsPtOfContact2Chart.add(c);

						addDataLabelsLocal(goSeries, 0, xInd, angle, (int)distance, center);

				move2Pt(geo, c, commandI, paramI);
				// The line command carries numOfPts-1 steps, one per point added in the loop
				// below.
				geo.pathSteps[(commandI[0])] = (short)(numOfPts - 1);
				geo.pathCommands[commandI[0]++] = 0;
				for (int yInd=1;yInd<numOfPts;yInd++){
					angle-=unitDeg;
					angle=ZMath.correctAngle(angle);
					if (gochart.gocYAxis.fLog) {
						double tmp=ZMath.log2base(goSeries.valueArray[yInd], 10)-ZMath.log2base(min, 10);
						distance=radius*tmp/range;
					} else
						distance = radius*((goSeries.valueArray[yInd]-min)/range);
					c=ZMath.getCoordinate(center, angle, distance);
					geo.pathParams[paramI[0]++] = (int)c.x; 
					geo.pathParams[paramI[0]++] = (int)c.y;
					drawDataLabel.labelsPtOfContact2Chart.add(c);
					int labelDistance = (int)(radius*((goSeries.valueArray[yInd]+1.5)/(max)));

						addDataLabelsLocal(goSeries, yInd, xInd, angle, labelDistance, center);

				}
				closeGeo(geo, commandI);
				fillGeo(geo, commandI);
						// The fill shape is built against the same box, and the finished path is
						// copied into it so the shape carries the polygon outline.
						GOPos pos = new GOPos();
						pos.x1 = dp.getLeft();
						pos.x2 = dp.getRight();
						pos.y1 = dp.getTop();
						pos.y2 = dp.getBottom();
						if(aFill != null) 
						{
							sp = go.getShapd(aFill, pos, dpShapeType);
							if(sp!=null) 
							{
								sp.drawing.geo = new GeometryProperties(dp.geo);
							}
						}
						go.GOAddDrawingItem(dp,  sp);
			}
		}

		// Spokes and axis labels are added after the polygons, so they come later in drawing order
		// than the fills.
		if (gochart.gocType.radarChartType == GOType.RadarChartType.FILLED)
		{
			ftickadded=true;
			addingTick(); // if only Radar Type is FILLED, Tick need be performed after setting geometric figures
		}
		addMarkerToGODrawing();
	}//end method ******************************************************************************

	/**
	 * When no point marker is given, the fallback order is the series default marker, then the
	 * chart's general marker, then an automatic marker. The automatic marker is used for the first
	 * series only, and it is also stored as that series' default. For xlsx input, a marker whose
	 * imk is 0 borrows the automatic marker's imk for the same point index.
	 */
	private void addingDataMarker(GODataMarker dMarker, DrawingProperties aDP, int yInd, int xInd)
	{
		if (dMarker==null) {
			if (gochart.currentSeries.goData.dMarker!=null) {
				dMarker=gochart.currentSeries.goData.dMarker;
				if (dMarker!=null) {
					if (go.xlsx) {
						if (dMarker.imk==0)
							dMarker.imk=go.getAutoMarker(yInd).imk;
					}
					// When bit 0x01 of flag is set, the marker is replaced by the automatic marker
					// for this point index.
					if ((dMarker.flag&0x01)==0x01)
						dMarker = go.getAutoMarker(yInd);
				}
			} else if (gochart.gocGeneralData!=null){
				dMarker=gochart.gocGeneralData.dMarker;
				if (dMarker!=null && (dMarker.flag&0x01)==0x01)
					dMarker = go.getAutoMarker(yInd);
				else if (dMarker==null && gochart.gocGeneralData.marker)
					dMarker = go.getAutoMarker(yInd);
				// The general marker takes the series' area colors; it is changed in place, not
				// copied.
				if (gochart.currentSeries.goData.area!=null && dMarker!=null) {
					dMarker.rgbB=gochart.currentSeries.goData.area.rgbB;
					dMarker.rgbF=gochart.currentSeries.goData.area.rgbF;
				}
			} else if ((gochart.currentSeries.goData.marker && dMarker!=null) ||
					(!gochart.currentSeries.goData.marker && dMarker==null && xInd==0)) {
				dMarker = go.getAutoMarker(yInd);
				gochart.currentSeries.goData.dMarker = new GODataMarker(dMarker);
			}
		}
		if (go.xlsx && dMarker!=null) {
			if (dMarker.imk==0)
				dMarker.imk = go.getAutoMarker(yInd).imk;
		}

		if (dMarker==null)
			return;
		DrawingProperties dm = go.addingDataMarker(yInd, aDP, dMarker, go.plotFrame.area.rgbF, go.plotFrame.area.rgbB);
		drawSpecialMarker(0, yInd, xInd, dMarker, dm);

	}//endmethod
	
	/**
	 * Places a data label on a circle of the given radius around the center. The sector from angle
	 * to angle-unitDeg is passed, as for a pie slice, so the label can be positioned relative to
	 * this point's spoke.
	 */
	private void addDataLabelsLocal(GOSeries goSeries, int xInd, int yInd, double angle, int distance, Coords c) {
		GOText labelText = null;
		if(goSeries.dataLabelList != null && xInd < goSeries.dataLabelList.size())
			labelText = goSeries.dataLabelList.get(xInd);
		if(labelText == null)				
			return;
		// Labels with no stated position default to outside-end unless they are marked deleted.
		if(labelText.dataLabelPos == ExcelConstants.ChartLabelPos.UNKNOWN && !labelText.deleteMe)
			labelText.dataLabelPos= ExcelConstants.ChartLabelPos.OUTSIDEEND;

		DrawingProperties dp = new DrawingProperties();
		dp.setLeft((int)gochart.gocXAxis.maximum);
		dp.setRight((int)gochart.gocXAxis.minimum);
		dp.setTop((int)gochart.gocYAxis.maximum);
		dp.setBottom((int)gochart.gocYAxis.minimum);
		Ellipse circle = new Ellipse(c, distance, distance);
		
		addLabelsPieVariantsNCircular(gochart.currentSeries, labelText, xInd, circle, 
				distance, angle, angle-unitDeg, unitDeg, 0);
	}
	
	@Override
	public void addingGrid()
	{// Add minor grid if it is to be added
		// The minor grid is added before the major grid, so major rings come later in drawing
		// order.
		if(gochart.gocYAxis.minorGridlinesON)
			addMajorMinorGrid(false);
		if(gochart.gocYAxis.majorGridlinesON)
			addMajorMinorGrid(true);
	}

	/* 
	Add either a Major or a Minor Grid
	drawMajorGridLines=true to draw major 
	drawMajorGridLines=false to draw minor*/
	public void addMajorMinorGrid(boolean drawMajorGridLines){
		// Draws every ring as a closed polygon through one vertex per spoke, all in a single path.
		// The line goes from the point at 90 degrees through numOfObs-1 further vertices and back
		// to the start, giving numOfObs steps per ring.
		preComputations();
		double unit=-1.0;
		if(drawMajorGridLines)
			unit=gochart.gocYAxis.majorUnit;
		else
			unit=gochart.gocYAxis.minorUnit;
		DrawingProperties dp = null;
		if(drawMajorGridLines)
			dp = drawLineDP(go, gochart.gocYAxis.majorGridlines, 0, 0, px2, py2);
		else
			dp = drawLineDP(go, gochart.gocYAxis.minorGridlines, 0, 0, px2, py2);
		ShapeProperties sp = null;
		dp.shapeType = 0;
		// Zero opacity keeps the ring polygons unfilled, so only their outlines show.
		dp.fillProps.backgroundOpacity = 0;
		dp.fillProps.foregroundOpacity = 0;	

		int[] paramI = {0};
		int[] commandI = {0};
		GeometryProperties geo = dp.geo;
		// Minor rings subdivide each major interval. Example: majorUnit 20, minorUnit 5 and 5
		// major rings give mult 4 and 20 minor rings.
		int numRings = drawMajorGridLines ? numGridLines : numGridLines*(int) (gochart.gocYAxis.majorUnit/unit);
		geo.nPathCommands =2*numRings+2;
		geo.pathCommands = new short[geo.nPathCommands];
		geo.pathSteps = new short[geo.nPathCommands];
		geo.nPathParams = (2*(numOfObs+1)+2)*numRings;
		geo.pathParams = new int[geo.nPathParams];
		geo.geoRight = go.plotFrame.pos.x2;
		geo.geoBottom = go.plotFrame.pos.y2;

		dp.setLeft(0);
		dp.setTop(0);
		dp.setRight(geo.geoRight);
		dp.setBottom(geo.geoBottom);

		int mult=(int) (gochart.gocYAxis.majorUnit/unit); 
		int counter=0;
		for (int idx=1;idx<=numRings;idx++) {
			counter++;
			// Minor rings that fall on a major ring (counter 4, 8, ... in the example) are
			// skipped, and the path counts are reduced by the space they would have used.
			if(!drawMajorGridLines && counter%mult==0) {				
				geo.nPathCommands-=2;
				geo.nPathParams-=6;
			}
			else {
				angle=90;
				// Rings are evenly spaced from the center out to the radius. Ring idx lies at
				// idx/numRings of the radius, cut to whole units.
				distance=(int) (radius*((double)idx/(double)numRings));
	//	Start with moveTo Oc1				
				Coords Oc1=ZMath.getCoordinate(center, angle, distance);
				move2Pt(geo, Oc1, commandI, paramI);
				geo.pathSteps[(commandI[0])] = (short)numOfObs;
				geo.pathCommands[commandI[0]++] = 0;
				
				for (int j=1;j<numOfObs;j++){						
					angle-=unitDeg;
					angle=ZMath.correctAngle(angle);
					Coords Oc2=ZMath.getCoordinate(center, angle, distance);
	//	add next point				
					geo.pathParams[paramI[0]++] = (int)Oc2.x; 
					geo.pathParams[paramI[0]++] = (int)Oc2.y;
				}
				geo.pathParams[paramI[0]++] = (int)Oc1.x;
				geo.pathParams[paramI[0]++] = (int)Oc1.y;
			}
		}// end for
		closeGeo(geo, commandI);
		fillGeo(geo, commandI);
		go.GOAddDrawingItemWithID(dp, sp, 0);
	}// end method

	
	/**
	 * Draws one spoke per observation from the center to the outer radius, with two path commands
	 * per spoke plus close and fill. Nothing is drawn when the value axis is deleted.
	 */
	private void addingAxis()
	{// Add the axis line
		if(gochart.gocYAxis.deleteMe)
			return;
		preComputations();
		DrawingProperties dp = drawLineDP(go, gochart.gocYAxis.axisLine, 0, 0, px2, py2);
		ShapeProperties sp = null;
		dp.shapeType = 0;
		int[] paramI = {0};
		int[] commandI = {0};
		GeometryProperties geo = dp.geo;
		geo.nPathCommands =2*numOfObs+2;
		geo.pathCommands = new short[geo.nPathCommands];
		geo.pathSteps = new short[geo.nPathCommands];
		geo.nPathParams = 4*numOfObs;
		geo.pathParams = new int[geo.nPathParams];
		geo.geoRight = go.plotFrame.pos.x2;
		geo.geoBottom = go.plotFrame.pos.y2;

		dp.setLeft(0);
		dp.setTop(0);
		dp.setRight(geo.geoRight);
		dp.setBottom(geo.geoBottom);
		angle=90;
		for (int idx=0;idx<numOfObs;idx++) {
			Coords c=ZMath.getCoordinate(center, angle, radius);
			line2PtGeo(geo, center, c, commandI, paramI);
			angle-=unitDeg;
			angle=ZMath.correctAngle(angle);
		}
		closeGeo(geo, commandI);
		fillGeo(geo, commandI);
		go.GOAddDrawingItemWithID(dp, sp, 0);
	}
	
	/**
	 * Builds one axis label and adds it if the skip interval allows. Outside labels are placed
	 * past the point cX,cY in the direction of angle. Inside labels end at cX and are centred
	 * vertically. The axis' widest and tallest label sizes are updated for later layout.
	 */
	public void drawAxisLabel(GOAxis aAxis, DrawTick dt, int j, double cX, double cY, double angle, boolean labelOutside)
	{//Function that draws the axis label.
		if(aAxis == null || aAxis.noLabel)
			return;
		// Returns when the axis is marked deleted.
		if (!(aAxis==null || !aAxis.deleteMe))
			return;
		if(!dt.setXU(1, aAxis))		
	    	return;
	    int mostLeftPoint = go.plotFrame.pos.x1;
	    GOText currentText = new GOText();
	    currentText.tf = new GOFrame();
	    currentText.tf.pos = new GOPos();
	    currentText.wBkeMode = 1;
	    currentText.tf.noLine = true;
	    currentText.setFont(aAxis.textProps);
	    currentText.ifnt = aAxis.fontx;
	    currentText.textRotation = aAxis.trot;
	    if(aAxis.labelRot == 1)
	    	currentText.textRotation = 255;
	    if(!aAxis.fAutoCo)
	    	currentText.rgbText = aAxis.rgb;
		int interval = aAxis.tickLblSkip;
		if(aAxis.fReverse)
			currentText.textString = dt.getText(aAxis, aAxis.count - j);
		else
			currentText.textString = dt.getText(aAxis, j);
		// Category labels placed outside prefer the current series' own label strings over the
		// axis text when one exists for this index.
		if( go.currentChart!=null && go.currentChart.currentSeries!=null && go.currentChart.currentSeries.labelArray!=null){
			if( j<go.currentChart.currentSeries.labelArray.length && labelOutside){
				currentText.textString=go.currentChart.currentSeries.labelArray[j];
			}
		}
		if(aAxis.excelNumberFormatColor != -1)
			currentText.textProps.rgb = aAxis.excelNumberFormatColor;
		else if(aAxis.textProps != null)
			currentText.textProps.rgb = aAxis.textProps.rgb;
		if(currentText.textProps == null)
	    	currentText.textProps = go.getFont(currentText.ifnt);  
		if(currentText.textString != null)
		{
			double stringWidth = go.cc.getStringWidth(currentText.textProps, currentText.textString);
			double stringHeight = go.cc.getStringHeight(currentText.textProps);
			// Half height is at least 100 units scaled by scaleY, so short fonts still get a
			// minimum vertical offset.
			int halfHeight = Math.max((int)(go.scaleY*(double)100), (int)stringHeight/2);
			if (labelOutside)
			{
				DrawDataLabels dl = new DrawDataLabels(go, gochart);
				DORect labelPos = dl.labelTipByDegOut(cX, cY, angle, (int)stringWidth, (int)stringHeight);
				currentText.tf.pos.x1 = (int)labelPos.x;
				currentText.tf.pos.y1 = (int)labelPos.y;				
			}
			else
			{
				currentText.tf.pos.x1 = (int)(cX - stringWidth);
				currentText.tf.pos.y1 = (int)(cY - halfHeight);
			}
			currentText.tf.pos.x2 = (int)(currentText.tf.pos.x1 + stringWidth);
			currentText.tf.pos.y2 = (int)(currentText.tf.pos.y1 + stringHeight);
			aAxis.labelMaxHeight = Math.max(aAxis.labelMaxHeight, stringHeight);
			aAxis.labelMaxWidth = Math.max(aAxis.labelMaxWidth, stringWidth);
		}
		if(aAxis.m_axisArea != null)
	        currentText.tf.area = aAxis.m_axisArea;
	    if(mostLeftPoint > currentText.tf.pos.x1)
	    	mostLeftPoint = currentText.tf.pos.x1;
	    if(currentText.textString != null && currentText.textString.length() > 0)
	    {			
		    // Example: tickLblSkip 2 adds labels 0, 2, 4 and so on; 0 adds every label, and a
		    // negative value adds none.
		    if(interval > 0)
		    {
		    	if(j % interval == 0)
		    		go.GOAddText(currentText);
		    }
		    else if(interval == 0)
		    	go.GOAddText(currentText);
	    }		
	}


//Added ticks in the Plot Area Frame

	@Override
	public void addingTick()
	{ //Add Xaxis labels and Yaxis labels
		// A filled radar chart draws its spokes and labels only from inside addRadarChart, after
		// the polygons exist.
		if(gochart.gocType.radarChartType == GOType.RadarChartType.FILLED && ftickadded==false)
			return;
		addingAxis();
		preComputations();
		angle=90;
	    DrawTick dt = new DrawTick(go);
	    for(int j = 0; j < gochart.gocXAxis.count; j++) 
	    {				    	
	    	// Category labels sit just beyond the outer ring: radius*(max+0.5)/max*1.03. With
	    	// radius 2000 and max 100 that is about 2070 units from the center.
	    	distance=radius*((max+0.5)/max);
	    	Coords c=ZMath.getCoordinate(center, angle, distance*1.03);
		    drawAxisLabel(gochart.gocXAxis, dt, j, (int)c.x, (int)c.y, angle, true);	
		    angle-=unitDeg;
		    angle=ZMath.correctAngle(angle);
	    }
	    angle=90;
	    // Value labels run from the center (j 0) to the outer ring (j numGridLines) along the
	    // 90-degree spoke. They are shifted 100 units in x so that, as inside labels, they end
	    // just short of the spoke.
	    for(int j = 0; j <= numGridLines; j++) 
	    {				    	
	    	distance=radius*((double)j/(double)numGridLines);
	    	Coords c=ZMath.getCoordinate(center, angle, distance);
		    drawAxisLabel(gochart.gocYAxis, dt, j, c.x-100, c.y, angle, false);	
	    }
	}// *********************************************************************************************

	
// Return a picking GOData from GOSeries, the original one or surrogate
// @param goSeries is GOSeries for which there need to return GOData 
// @param ind is index of GOData this method on trying to find
	private GOData getGOData4GOSeries(GOSeries goSeries, int ind) {
		GOData goData=null;
		if ( goData==null && goSeries!=null) {
		// check if dataList exists and it has a required index 
			if (goSeries.dataList!=null && goSeries.dataList.size()>ind)
				goData=goSeries.dataList.get(ind);
			if (goData==null && goSeries.goData!=null)
				goData=goSeries.goData;
		}
		return goData;
	}  // *********************************************************************************************

	
// Return a GOLine from GOData, if this one is null
// @param goData is GOData for which there need to return GOLine 
	private GOLine getGOLine4GOData(GOData goData) {
		GOLine goLine=null;
		if (goData!=null)
			goLine=goData.line;
		return goLine;
	}
}// end class
