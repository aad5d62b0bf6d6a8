/*
 * Turns a chart model (a GOChart with its series and per-point GOData) into DrawingProperties
 * shapes and text added to a GraphicObject; concrete subclasses supply addingDrawData and
 * addingGrid. initUnit copies axis counts into the ChartUnit and must run after cu, go and gochart
 * are set. Style lookups go through getGODataByID, which reads gochart.currentSeries, so callers
 * select the current series before asking for fills, lines or markers. Markers collect in
 * markerList until addMarkerToGODrawing flushes them, and labels pass through drawDataLabel until
 * sendDataLabels emits them. Pie helpers compute explosion offsets, slice bounds, path geometry
 * and label percentages that add up to a fixed total.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Array;
import com.syvinex.java.util.DORect;
import com.syvinex.java.util.Ellipse;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

import java.util.Vector;

abstract class DrawChart {

	/**
	 * Colour-mode selectors passed as the first argument to GOSetLine and GOSetFillWithFill;
	 * GraphicObject decides what each mode means.
	 */
	int DEFAULTCOLOR = 0;
	int SERIESCOLOR = 1;
	int AUTOCOLOR = 2;


	/**
	 * Unit calculator for the plot; initUnit returns false while it is null.
	 */
	ChartUnit cu;
	GraphicObject go;

	/**
	 * Passed to go.getShapd when a bar in drawRect has its own fill.
	 */
	short dpShapeType;
	/**
	 * Copied into each label's reverseVal in addingDataLabels.
	 */
	boolean reverseY = false;
	boolean reverseX = false;
	boolean reverseSY = false;

	GOChart gochart;
	boolean fReal3D = false;
	int[] colorList = null;

	/**
	 * Dereferenced without a null check by addDataLabelsRects, addLabelsPieVariantsNCircular and
	 * sendDataLabels, so it must be assigned before those run.
	 */
	DrawDataLabels drawDataLabel; 

	/**
	 * Markers built by drawSpecialMarker wait here until addMarkerToGODrawing adds them to go and
	 * clears the list, so adding them to the drawing can be deferred.
	 */
	public Vector<DrawingProperties> markerList; 

	public abstract void addingDrawData();
	public abstract void addingGrid();
	/**
	 * Default hook that always succeeds; subclasses can override it.
	 */
	boolean setUnit(){return true;}
	/**
	 * cu.myAxis acts as the current-axis slot: each set*Unit call reads the axis assigned just
	 * before it, so each assignment must stay directly before its call.
	 */
	public boolean initUnit(){

		if (cu == null)
			return false;

		cu.myAxis = gochart.gocXAxis;
		cu.setXUnit();
		// Date axes keep the xCount that setXUnit worked out; other axes take the axis count.
		if (cu.myAxis.fDateAxis == false){
			cu.xCount = cu.myAxis.count;
		}

		cu.myAxis = gochart.gocYAxis;
		cu.setYUnit();
		if (cu.myAxis.fDateAxis == false){
			// For xlsx input yCount stays as setYUnit left it.
			if(!go.xlsx)
				cu.yCount = cu.myAxis.count;
		}

		// Only charts with a series (depth) axis run the series-unit steps.
		if (gochart.gocSAxis != null){
			cu.myAxis = gochart.gocSAxis;
			cu.setSeriesUnit();
			cu.setSUnit();
		}

		// The result reports whether the unit calculator flagged this chart layout as supported.
		if (cu.supportUnit == false)
			return false;
		else
			return true;
	}

	public void addingTick(){};

	public DrawingProperties setDPPos(int left, int right, int top, int bottom, GOType got){

		DrawingProperties adp = new DrawingProperties();
		adp.setBottom(bottom);
		adp.setLeft(left);
		adp.setRight(right);
		adp.setTop(top);
		return adp;
	}

	/**
	 * get data area
	 */
	public GOArea getDataArea(int ind){
		// Returns null only when no GOData exists at any fallback level.
		GOData aData = getGODataByID(ind);
		GOArea aArea = null;
		if (aData != null)
			aArea = aData.area;
		return aArea;
	}

	/**
	 * get data Line
	 */
	public GOLine getDataLine(int ind){
		GOData aData = getGODataByID(ind);
		GOLine aLine = null;
		if (aData != null)
			aLine = aData.line;
		return aLine;
	}

	/**
	 * get data fill
	 */
	public GOGelFrame getDataFill(int ind){
		GOData aData = getGODataByID(ind);
		GOGelFrame aFill = null;
		// fillData is ignored unless hadFill is set.
		if (aData != null && aData.hadFill == true)
			aFill = aData.fillData;
		return aFill;
	}

	/**
	 * Falls back in three steps: the point entry in currentSeries.dataList at ind, then the
	 * series-level goData, then the chart's general data. An index past the list end or a null
	 * entry both fall through; e.g. with 3 entries, ind 5 gives the series goData. currentSeries
	 * must be non-null.
	 */
	public GOData getGODataByID(int ind){

		GOData rData = null;
		if (gochart.currentSeries.dataList != null && ind < gochart.currentSeries.dataList.size())
			rData = gochart.currentSeries.dataList.get(ind);
		if (rData == null)
			rData = gochart.currentSeries.goData;
		if (rData == null)
			rData = gochart.gocGeneralData;

		return rData;
	}

	/**
	 * ind selects both the series and the point inside that series, so ind 2 reads the third entry
	 * of the third series. A series with neither a matching entry nor goData falls back to
	 * currentSeries.goData, then to general data.
	 */
	public GOData getGODataByIDLegend(int ind){

		if (gochart.gocSeriesVector  != null && ind < gochart.gocSeriesVector.size()){
			GOSeries goSeries = gochart.gocSeriesVector.get(ind);
			if (goSeries.dataList != null && ind < goSeries.dataList.size()){
				return goSeries.dataList.get(ind);
			}else if (goSeries.goData != null){
				return goSeries.goData;
			}
		}
		if (gochart.currentSeries.goData != null)
			return gochart.currentSeries.goData;
		return gochart.gocGeneralData;
	}

	/**
	 * 
	 * set drawing properties by GO
	 */
	public void setDP_from_GO_Data(GOChart o_goChart, DrawingProperties o_dp, ShapeProperties o_sp, GOData o_goData, GOArea o_goArea, GOGelFrame o_goGelFrame, int index, boolean IsXlsx){
		// A null o_goData leaves o_dp untouched. The line step runs first; the non-xlsx override
		// after it replaces the line's colour and visibility, and the fill step comes last.
		if(o_goData != null){

			if (o_goData.noLineFlag == false)
			{
				GOLine o_goLine = null;
				if (o_goData.line != null){
					o_goLine = o_goData.line;
					o_dp.line= go.GOSetLine(AUTOCOLOR, o_goLine, 0);
					if (o_goChart.chart3d != null){

						// Surface charts draw no outline in 3D.
						if (o_goChart.gocType.chartType == GOType.ChartType.SURFACE3D || o_goChart.gocType.chartType == GOType.ChartType.SURFACE)
							o_dp.line.noLine = true;
						else{

							// Non-xlsx input first gets a contour of colour 0 and a fixed default
							// width; a visible series line then overwrites both with its own
							// colour and width.
							if (o_dp.effect != null && IsXlsx == false){
								o_dp.effect.c3DContourColor = 0;
								o_dp.effect.c3DContourW = 9525;
							}
							if (o_dp.effect != null &&  o_goLine.noLine == false){
								o_dp.effect.c3DContourColor = o_dp.line.lineColor;
								o_dp.effect.c3DContourW = o_dp.line.lineWidth;
							}
						}
					}
				}else{
					o_dp.line.noLine = true;
				}
			}else
			{
				o_dp.line.noLine = true;
			}

			// For non-xlsx input this overrides the earlier noLine choices with a visible colour-0
			// line, except on surface charts.
			if (IsXlsx == false){
				o_dp.line.lineColor = 0;
				o_dp.line.noLine = false;

				if (o_goChart.gocType.chartType == GOType.ChartType.SURFACE3D || o_goChart.gocType.chartType == GOType.ChartType.SURFACE)
					o_dp.line.noLine = true;
			}

			// index feeds colour selection in GOSetFillWithFill; with noFillFlag set, both
			// opacities are zeroed instead.
			if (o_goData.noFillFlag == false)
			{
				o_dp.fillProps = go.GOSetFillWithFill(SERIESCOLOR, o_goArea, index, o_goGelFrame, o_dp);
			}else
			{
				o_dp.fillProps.backgroundOpacity = 0;
				o_dp.fillProps.foregroundOpacity = 0;
			}

		}
	}

	/**
	 * Maps anRot to the X rotation and anElev to the Y rotation; returns null for 2D charts.
	 */
	public DrawingEffects set3DEffest(GO3DChart chart3d){

		if (chart3d != null){
			DrawingEffects de = new DrawingEffects();
			de.c3DRotationAngleX = chart3d.anRot;
			de.c3DRotationAngleY = chart3d.anElev;
			de.is3D = true;
			return de;
		}
		return null;
	}


	/**
	 * 
	 * @param countTotal divisor applied to yInd when deciding whether the marker is kept in the chart marker list (non-xlsx only)
	 */
	public void drawSpecialMarker(int countTotal, int yInd, int xInd, GODataMarker dMarker, DrawingProperties dm){

		// A null dm means no marker was built, so nothing is recorded.
		if (dm != null){
			//keep the marker for line effects
			addMarkerToList(ChartCommon.buildSpecialMarker(go, dMarker, dm));

			// For xlsx each GODataMarker is recorded once, because contains blocks duplicates.
			if (go.xlsx){
				if (gochart.markerList == null)
					gochart.markerList = new Vector<>();
				if (!gochart.markerList.contains(dMarker))
					gochart.markerList.add( dMarker);
			}else{
				// For non-xlsx the marker is recorded when yInd equals xInd or yInd modulo
				// countTotal does; e.g. countTotal 2, yInd 3, xInd 1 gives 1, so it is added. A
				// countTotal of 0 skips the modulus and leaves tempind at 0. This branch does no
				// duplicate check.
				int tempind = 0;
				if (countTotal != 0)
					tempind = yInd % countTotal;

				if (yInd == xInd || tempind == xInd){
					if (gochart.markerList == null)
						gochart.markerList = new Vector<>();
					gochart.markerList.add( dMarker);
				}
			}
		}
	}
	void addMarkerToList(DrawingProperties dm) {

		if (markerList == null)
			markerList = new Vector<DrawingProperties>();
		markerList.add(dm);
	}

	/**
	 * Adds the held markers in list order with ID 0, then clears the list, so a repeat call adds
	 * nothing until new markers arrive.
	 */
	void addMarkerToGODrawing() {

		if (markerList != null && markerList.size() > 0){	
			for (int i = 0 ; i < markerList.size(); i++){
				DrawingProperties dp = markerList.get(i);
				go.GOAddDrawingItemWithID(dp, null, 0);
			}
			markerList.clear();
		}
	}


	/**
	 * Normalises the segment to a box with left ≤ right and top ≤ bottom and records its direction
	 * in flipH and flipV. E.g. (100,50)→(40,80) gives left 40, right 100, flipH true; top 50,
	 * bottom 80, no flipV. Equal coordinates take the flip branches. The line style comes from go
	 * but its width from o_go; coordinates are truncated to int.
	 */
	public DrawingProperties drawLineDP(GraphicObject o_go, GOLine o_goLine, double x1, double y1, double x2, double y2){

		DrawingProperties dp = new DrawingProperties();

		// Shape type 20 is the line shape, as the other line builders here label it.
		dp.shapeType = 20;
		if (o_goLine != null){
			dp.line = go.GOSetLine(2, o_goLine, o_goLine.rgb);
			dp.line.lineWidth = o_go.GOsetLineWidth(o_goLine.we, o_goLine);
		}

		if (x1 < x2){
			dp.setLeft((int) x1);
			dp.setRight((int) x2);
		}else{
			dp.setLeft((int) x2);
			dp.setRight((int) x1);
			dp.flipH = true;
		}

		if (y1 < y2){
			dp.setTop((int) y1);
			dp.setBottom((int) y2);
		}else{
			dp.setTop((int) y2);
			dp.setBottom((int) y1);
			dp.flipV = true;
		}

		return dp;

	}

	/**
	 * Builds an outline-only rectangle: visible line, both fill opacities transparent. Right and
	 * bottom are truncated after the sum, so x 10.6, w 5.6 gives left 10, right 16. A null rect
	 * yields null.
	 */
	public DrawingProperties drawRect(DORect r){

		if (r == null)
			return null;

		DrawingProperties dp = null;
		dp = new DrawingProperties();
		dp.shapeType = 1; // rectangle
		dp.setLeft((int) r.x);
		dp.setRight((int) (r.x + r.w));
		dp.setTop((int) r.y);
		dp.setBottom((int) (r.y + r.h));
		dp.line.noLine = false;
		dp.line.lineColor = 0xFF;
		dp.fillProps.backgroundOpacity = ZMath.Alpha.TRANSPARENT_UINT8.getValueInt();
		dp.fillProps.foregroundOpacity = ZMath.Alpha.TRANSPARENT_UINT8.getValueInt();

		return dp;
	}
	/**
	 * from the top or buttom, xInd == index of stack 
	 */
	public void drawRect(GraphicObject _go, int xPos1, int xPos2, int yPos1, int yPos2, 
			int xInd, boolean reverseFlag, GOData o_goDataUp, GOData o_goDataDown){

		// yInd stays 0, so the colour index passed below reduces to xInd.
		int yInd = 0;
		DrawingProperties dp = null;
		ShapeProperties sp = null;
		dp = new DrawingProperties();
		dp.shapeType = 1; // rectangle
		dp.setLeft(xPos1);
		dp.setRight(xPos2);
		dp.setTop(yPos1);
		dp.setBottom(yPos2);

		GOGelFrame aFill = getDataFill(xInd);

		// reverseFlag chooses whose styles the bar uses: false uses o_goDataDown, true uses
		// o_goDataUp. The chosen GOData must be non-null because its area is read.
		if (reverseFlag == false)
			setDP_from_GO_Data(gochart, dp, sp, o_goDataDown, o_goDataDown.area,aFill, xInd + yInd * gochart.svCount, go.xlsx);
		else
			setDP_from_GO_Data(gochart, dp, sp, o_goDataUp, o_goDataUp.area,aFill, xInd + yInd * gochart.svCount, go.xlsx);

		if (aFill != null) {
			GOPos pos = new GOPos();
			pos.x1 = xPos1;
			pos.x2 = xPos2;
			pos.y1 = yPos1;
			pos.y2 = yPos2;
			sp = go.getShapd(aFill,  pos, dpShapeType);
		}

		// The bar goes to the passed _go, not to the field go.
		_go.GOAddDrawingItem(dp, null);

	}

	/**
	 * explosionCalcPie
	 *
	 * Calculate explosion for Pie charts.
	 *
	 */
	public double[] explosionCalcPie(int iSeriesExplosion, int iPointExplosion, double dbStartAngle, double dbSectorAngle, Coords center, double iRadius) {

		// Returns {centreX, centreY, radius, gap/radius}. The mid-angle is start − sector/2,
		// wrapped when negative: start 30, sector 90 gives −15, so 345.
		double[] outArray = new double[4];
		double dbExplosionGap = 0d;
		double angle = -1;
		Coords outCenter = center.copy();
		double Or =  iRadius;
		/* 
		 * Series explosion
		 * In relation to circle center
		 * 
		 */
		if (iSeriesExplosion > 0){
			//Adjust explosion by angle

			angle = dbStartAngle - dbSectorAngle/2d;
			if ( (dbStartAngle - dbSectorAngle/2d) < 0d)
				angle = 360 + (dbStartAngle - dbSectorAngle/2d);

			dbExplosionGap = Or - Or / ( iSeriesExplosion * 0.01d + 1d);
			outCenter = ZMath.getCoordinate(center, angle, dbExplosionGap);
			Or =	(int) (Or - dbExplosionGap);	
		}

		/* 
		 * Point (slice) explosion 
		 * In relation to circle center with dbExplosionGap  between
		 * 
		 */

		if ( ( iPointExplosion  > -1) && (iPointExplosion != iSeriesExplosion) ) {

			angle = dbStartAngle - dbSectorAngle/2d;
			if ( (dbStartAngle - dbSectorAngle/2d) < 0d)
				angle = 360 + (dbStartAngle - dbSectorAngle/2d);

			dbExplosionGap = iRadius * iPointExplosion * 0.01d;
			outCenter = ZMath.getCoordinate(center, angle, dbExplosionGap);
		}
		outArray[0] = outCenter.x;
		outArray[1] = outCenter.y;
		outArray[2] =	Or;
		// A radius of 0 makes this ratio non-finite.
		outArray[3] =	dbExplosionGap / Or;
		return  outArray;
	}

	/**
	 * Draws one vertical line per category, at plot left + xUnit·i, moved half a unit right when
	 * categories sit between ticks. While scanning, currentSeries is switched to each series in
	 * turn and stays on the last one.
	 */
	public void addingAnalysisLines(){

		/** lie accross each data points normal to the category axis, every category, every series*/
		for (int i=0; i<gochart.gocXAxis.count; i++){

			DrawingProperties dp = new DrawingProperties();
			dp.shapeType = 20; // line
			GOPos pos = new GOPos();
			pos.x1 = pos.x2 = (int)(go.plotFrame.pos.x1 + gochart.xUnit*i);
			if (gochart.gocXAxis.fBetween){
				pos.x1 += (int)Math.floor(gochart.xUnit/2);
				pos.x2 = pos.x1;
			}
			pos.y1 = go.plotFrame.pos.y1;
			pos.y2 = go.plotFrame.pos.y2;
			double highVal = 0;
			double lowVal = 0;
			double v1st = 0;
			// Collects the max, min and first-series value at category i. A series with too few
			// values is skipped there; if series 0 is the short one, the range starts from 0.
			for (int ind = 0; ind < gochart.svCount ; ind++){

				gochart.currentSeries = gochart.gocSeriesVector.get(ind);
				double[] va = gochart.currentSeries.valueArray;

				if (i < va.length ){
					if (ind == 0){
						highVal = va[i];
						lowVal = va[i];
						v1st = va[i];
					}
					if (highVal < va[i])
						highVal = va[i];
					if (lowVal > va[i])
						lowVal = va[i];

				}
			}

			/** stacked -- high/low vals should be the values on the top*/
			if (gochart.gocType.isStacked){
				// For stacked charts the top is the category total rather than the largest single
				// value.
				highVal = cu.calculTotalByIndex(i);
			}
			/**
			 * if percentstack
			 * The ends of the bars lie on a line at 100% parallel to the value axis, the value axis shows percentage values 
			 * */
			if (gochart.gocType.f100 && gochart.gocType.isStacked){
			}else{
				// Heights are measured up from the plot bottom at yUnit per unit: bottom 400,
				// yUnit 2, low 10, high 50 give y2 380 and y1 300.
				pos.y2 = (int)(go.plotFrame.pos.y2 - gochart.yUnit*lowVal);
				pos.y1 = (int)(go.plotFrame.pos.y2 - gochart.yUnit*highVal);
			}

			/* addingDropLines */
			if ((gochart.fAnalysis & 1) != 0){
				dp.line = go.GOSetLine(AUTOCOLOR, gochart.aDropLines, 0);
				pos.y2 = go.plotFrame.pos.y2;
			}else if ((gochart.fAnalysis & 2) != 0){
				// For 100% stacked charts the first series becomes a percentage of the total: v1st
				// 20 of highVal 80 gives 25, then × yUnit.
				if (gochart.gocType.f100 && gochart.gocType.isStacked ){
					pos.y2 = (int)(go.plotFrame.pos.y2 - gochart.yUnit*v1st * 100 / highVal);
				}
				else if (gochart.gocType.isStacked){
					pos.y2 = (int)(go.plotFrame.pos.y2 - gochart.yUnit*v1st);
				}
				dp.line = go.GOSetLine(DEFAULTCOLOR, gochart.aHighLowLines, 0);
			}

			dp.setLeft(pos.x1);
			dp.setRight(pos.x2);
			dp.setTop(pos.y1);
			dp.setBottom(pos.y2);

			go.GOAddDrawingItemWithID(dp, null, 0);
		}
	}


	/**
	 * Bar width is dX/(1 + gap/100): dX 60, gap 150 gives 24, half 12, centred at Xstart + dX·xInd
	 * + dXhalf. The loop runs over the high series' cValx, so the low series needs at least as
	 * many values.
	 */
	public void drawUpDownBars(GraphicObject _go, double dbGapWidth, GOSeries o_goSeriesLow, GOSeries o_goSeriesHigh, double Xstart, double dX, double dXhalf, double Ystart, double dY, double dYhalf, double yMaxValue){

		/* draw bar */
		double bWidth = dX / (dbGapWidth * 0.01d + 1);
		int bWidthHalf = (int)(bWidth/2);

		/* draw bar for every xInd */
		for ( int xInd = 0; xInd < o_goSeriesHigh.cValx ; xInd++){


			// Y grows downward from yMaxValue. With positive dY the rows swap when the high
			// series' value exceeds the low series' value; drawRect then styles the bar from the
			// low series' data, otherwise from the high series' data.
			int topY = (int) (Ystart +(yMaxValue - o_goSeriesLow.valueArray[xInd]) * dY);
			int botY = (int) (Ystart+(yMaxValue - o_goSeriesHigh.valueArray[xInd])  * dY);

			boolean reverseFlag = false;
			if (topY > botY){
				int tmp = topY;
				topY = botY;
				botY = tmp;
				reverseFlag = true;
			}
			drawRect(_go, (int)( Xstart + dX * xInd + dXhalf - bWidthHalf), (int)( Xstart + dX * xInd  + dXhalf + bWidthHalf), topY, botY, 
					xInd, reverseFlag, o_goSeriesLow.goData, o_goSeriesHigh.goData);

		}
	}

	/**
	 * Divides by totalPercent/100 to turn whole units back into percentages; e.g. one decimal
	 * place gives 1000/100 = 10, so 725 becomes 72.5. With 0 decimal places the divisor is 1.
	 */
	private void scaleDown2Hundred(double percentValue[], int totalPercent, int count){
		totalPercent = (int) ((double) totalPercent / 100d);
		for (int xInd = 0; xInd < count ; xInd++){
			percentValue[xInd] /= totalPercent;
		}
	}

	/**
	 * Fills percentValue with per-point percentages rounded to decimalPlaces whose sum is 100.
	 * Work is done in whole units of 10^(decimalPlaces+2) (100 for whole percents). A zero pie
	 * total returns early and leaves percentValue untouched.
	 */
	public void getPercentForLabels(double[] va, double[] percentValue, int count, double dbPieTotal, int decimalPlaces){

		int totalPercent = (int) Math.pow(10, decimalPlaces+2);

		if (totalPercent == 0 || dbPieTotal == 0){
			return;
		}

		double tmp;
		boolean[] IsRounded = new boolean[count+1];
		int unRoundedCount = 0;

		// Values whose fractional part lies strictly between 0.45 and 0.55 stay unrounded for the
		// later repair steps; all others are rounded now and marked in IsRounded.
		for (int xInd = 0; xInd < count ; xInd++){
			tmp = va[xInd] / dbPieTotal * totalPercent;
			tmp = tmp - (int)tmp;
			if (tmp > 0.45d && tmp < 0.55d){
				percentValue[xInd] = (va[xInd] / dbPieTotal * totalPercent);
				unRoundedCount++;
			}else{
				percentValue[xInd] = (double)Math.round(va[xInd] / dbPieTotal * totalPercent);
				IsRounded[xInd] = true;
			}
		}

		/**	case A: all are rounded here
		 * error: several items with similiar compartitive distance to near integer number
		 *  ex: 
			% distances are:
			3, 8, 9
			3%, 8%, 9%, 90%
			30-> 30, 80-> 79,90-> 91
		 */
		if (unRoundedCount == 0){

			double total = Array.sum(percentValue);
			if (total != totalPercent){
				int percentDiff = (int)Math.abs(totalPercent - total);

				double[] near0pt5 = new double[count];
				int[] indexArr = new int[count];
				for (int xInd = 0; xInd < count ; xInd++){
					indexArr[xInd] = xInd;
					near0pt5[xInd] = va[xInd] / dbPieTotal * totalPercent;
					near0pt5[xInd] = Math.abs((near0pt5[xInd] - Math.floor(near0pt5[xInd])) -  0.5d);	
					// Rounding the distances to 11 digits keeps floating noise from splitting
					// ties.
					near0pt5[xInd] = ZMath.round2(near0pt5[xInd], 11);
				}

				// indexArr is reordered together with near0pt5, so indexArr[i] still names the
				// original point after sorting.
				ZMath.quickSortWIndices(near0pt5, indexArr);

				for (int i = 0; i < percentDiff ; i++){

					if (total < totalPercent)
						percentValue[indexArr[i]] = Math.ceil(va[indexArr[i]] / dbPieTotal * totalPercent);
					else
						percentValue[indexArr[i]] = Math.floor(va[indexArr[i]] / dbPieTotal * totalPercent);

					total = Array.sum(percentValue);
				}
			}

			scaleDown2Hundred(percentValue, totalPercent, count);
			return;
		}

		/**	case B: at least one is not rounded here */
		/* forcelly round first*/
		int frcTotal = 0;
		for (int xInd = 0; xInd < count ; xInd++){
			frcTotal +=  Math.round(percentValue[xInd]);
		}
		if (frcTotal == totalPercent){

			for (int xInd = 0; xInd < count ; xInd++){
				percentValue[xInd] = Math.round(percentValue[xInd]);
			}
			scaleDown2Hundred(percentValue, totalPercent, count);
			return;
		}
		/* floor second */
		frcTotal = 0;
		for (int xInd = 0; xInd < count ; xInd++){
			frcTotal +=  Math.floor(percentValue[xInd]);
		}
		if (frcTotal == totalPercent){

			for (int xInd = 0; xInd < count ; xInd++){
				percentValue[xInd] = Math.floor(percentValue[xInd]);
			}
			scaleDown2Hundred(percentValue, totalPercent, count);
			return;
		}
		/* ceil third */
		frcTotal = 0;
		for (int xInd = 0; xInd < count ; xInd++){
			frcTotal +=  Math.ceil(percentValue[xInd]);
		}
		if (frcTotal == totalPercent){

			for (int xInd = 0; xInd < count ; xInd++){
				percentValue[xInd] = Math.ceil(percentValue[xInd]);
			}
			scaleDown2Hundred(percentValue, totalPercent, count);
			return;
		}

		// get a pair of similar data points which are less than 0.005(threshold) away
		// 1) assign one to floor, other one to ceil
		// 2) asign other datapoints to round
		// 3) get a total

		frcTotal = 0;
		int[] index = new int[unRoundedCount];
		double[] vaVals = new double[unRoundedCount];
		int indCounter = 0;

		// index maps each compact position back to its point, and vaVals holds that point's raw
		// value.
		for (int xInd = 0; xInd < count ; xInd++){
			if (IsRounded[xInd] == false){
				index[indCounter] = xInd;
				vaVals[indCounter] = va[xInd];
				indCounter++;
			}
		}

		int oneOfPair[] = new int[unRoundedCount];
		int twoOfPair[] = new int[unRoundedCount];

		indCounter = 0;
		for (int i = 0; i < unRoundedCount -1; i++){
			for (int j = 0; j < unRoundedCount ; j++){
				if (i == j)
					continue;
				// Closeness is judged on raw values within 0.5% of the total: a total of 200 gives
				// a threshold of 1.0. At most unRoundedCount pairs are stored.
				if (Math.abs(vaVals[i] - vaVals[j]) < dbPieTotal * 0.005d){
					if (i < j && indCounter<unRoundedCount){
						oneOfPair[indCounter] = i;
						twoOfPair[indCounter] = j;
						indCounter++;
					}
				}
			}
		}
		for (int i = 0; i < unRoundedCount; i++){
			// A real pair always has j > i, so an all-zero slot marks the end of the stored pairs.
			// A point that sits in several pairs is floored or ceiled again by later pairs.
			if (oneOfPair[i] == 0 && twoOfPair[i] == 0)
				break;
			percentValue[index[oneOfPair[i]]] = Math.floor(percentValue[index[oneOfPair[i]]]);
			percentValue[index[twoOfPair[i]]] = Math.ceil(percentValue[index[twoOfPair[i]]]);
			IsRounded[index[oneOfPair[i]]] = true;
			IsRounded[index[twoOfPair[i]]] = true;

		}

		// Points left unpaired fall back to ordinary rounding of their exact value.
		for (int xInd = 0; xInd < count ; xInd++){
			if (IsRounded[xInd] == false){
				percentValue[xInd] = (double)Math.round(va[xInd] / dbPieTotal * totalPercent);
			}
		}

		scaleDown2Hundred(percentValue, totalPercent, count);
	}


	void addDataLabelsRects(GOSeries currentSeries, GOText labelText, int index, DORect dataPointCoords){
		// Uses the same index for the label and the value.
		addDataLabelsRects(currentSeries, labelText, index, index, dataPointCoords);
	}

	void addDataLabelsRects(GOSeries currentSeries, GOText labelText, int labelIndex, int valueIndex, DORect dataPointCoords){
		drawDataLabel.drawDataLabelsRects(currentSeries, labelText, labelIndex, valueIndex, dataPointCoords);
	}

	void addLabelsPieVariantsNCircular(GOSeries currentSeries, GOText labelText, int index, Ellipse pieEllipse, double orgRadius, double angle, double startAngle, double sectorAngle, double extrusionDepth){
		addLabelsPieVariantsNCircular(currentSeries, labelText, index, index, pieEllipse, orgRadius, angle, startAngle, sectorAngle, extrusionDepth);
	}

	void addLabelsPieVariantsNCircular(GOSeries currentSeries, GOText labelText, int labelIndex, int valueIndex, Ellipse pieEllipse, double orgRadius, double angle, double startAngle, double sectorAngle, double extrusionDepth){

		// For non-xlsx input the label placement is set from the chart type before drawing.
		if(!go.xlsx)
			labelText.setDLP(gochart.gocType.chartType);
		drawDataLabel.drawLabelsPieVariantsNCircular(currentSeries, labelText, labelIndex, valueIndex, pieEllipse, orgRadius, angle, startAngle, sectorAngle, extrusionDepth);
	}
	/**
	 * Path helpers share one convention: commandI[0] and paramI[0] are in/out cursors into
	 * pathCommands and pathParams, advanced past what each helper writes. This one writes command
	 * 21 with six parameters: centre, radius twice, then start and sweep angles in 16.16 fixed
	 * point (45° gives 45·65536 = 2949120).
	 */
	public void drawCurve3Pt(GeometryProperties geo, int[] commandI,  int[] paramI, double startAngle, double sectorAngle, int radius, Coords c){
		geo.pathCommands[commandI[0]++] = 21;
		geo.pathSteps[commandI[0]] = 1;
		geo.pathParams[paramI[0]++] = (int)c.x;
		geo.pathParams[paramI[0]++] = (int)c.y;
		geo.pathParams[paramI[0]++] = radius;
		geo.pathParams[paramI[0]++] = radius;
		geo.pathParams[paramI[0]++] = (int)(long)(Math.floor(startAngle * Math.pow(2.0, 16.0)));
		geo.pathParams[paramI[0]++] = (int)(long)(Math.floor(sectorAngle * Math.pow(2.0, 16.0)));
	}
	/**
	 * Writes command 2 to the point at the given angle and radius from c.
	 */
	public void move2PtatAngle(GeometryProperties geo, int[] commandI, int[] paramI, double angle, int radius, Coords c){
		geo.pathCommands[commandI[0]++] = 2;
		geo.pathSteps[commandI[0]] = 1;
		Coords tmp = ZMath.getCoordinate(c, angle, radius);
		geo.pathParams[paramI[0]++] = (int)tmp.x;
		geo.pathParams[paramI[0]++] = (int)tmp.y;
	}
	/**
	 * Writes command 2 with the point truncated to int.
	 */
	public void move2Pt(GeometryProperties geo, Coords pt, int[] commandI, int[] paramI){
		geo.pathCommands[commandI[0]++] = 2;
		geo.pathSteps[commandI[0]] = 1;
		geo.pathParams[paramI[0]++] = (int)pt.x;
		geo.pathParams[paramI[0]++] = (int)pt.y;
	}
	/**
	 * Writes command 0 to the point.
	 */
	public void line1PtGeo(GeometryProperties geo, Coords pt, int[] commandI, int[] paramI){
		geo.pathCommands[commandI[0]++]= 0;
		geo.pathSteps[commandI[0]] = 1;
		geo.pathParams[paramI[0]++] = (int)pt.x;
		geo.pathParams[paramI[0]++] = (int)pt.y;
	}
	public void line2PtGeo(GeometryProperties geo, Coords pt1, Coords pt2, int[] commandI, int[] paramI){
		move2Pt(geo, pt1, commandI, paramI);
		line1PtGeo(geo, pt2, commandI, paramI);
	}
	/**
	 * Writes command 3 and advances the command cursor.
	 */
	public void closeGeo(GeometryProperties geo, int[] commandI){
		geo.pathCommands[commandI[0]++]= 3;
		geo.pathSteps[commandI[0]] = 1;
	}
	/**
	 * Writes command 4 without advancing, so it must come last; a later command would overwrite
	 * it.
	 */
	public void fillGeo(GeometryProperties geo, int[] commandI){
		geo.pathCommands[commandI[0]]= 4;
		geo.pathSteps[commandI[0]] = 1;
	}

	
	/**
	 * For pie chart
	 */
	public GeometryProperties setupGeodrawPieSlice(double startAngle, double sectorAngle, double centerAngle, double radius, Coords center){

		// The slice path is move to centre, arc, close, fill: four commands and 2 + 6 = 8
		// parameters, exactly the arrays' size.
		GeometryProperties geo = new GeometryProperties();

		geo.nPathCommands = 4;
		geo.pathCommands = new short[geo.nPathCommands];
		geo.pathSteps = new short[geo.nPathCommands];
		geo.pathParams = new int[2 * geo.nPathCommands];
		geo.nPathParams = 2 * geo.nPathCommands;


		int[] paramI = new int[1];
		int[] commandI = new int[1];

		move2Pt(geo, center, commandI, paramI);
		drawCurve3Pt(geo, commandI, paramI, startAngle, sectorAngle, (int)radius, center);

		closeGeo(geo, commandI);
		fillGeo(geo, commandI);
		
		return geo;
	}
	
	public GeometryProperties setupGeodrawArc(double startAngle, double sectorAngle, double inRadius, double outRadius,Coords center){

		// The ring segment moves to the inner start point, sweeps the outer arc forward, then the
		// inner arc back with a negative sweep, then closes and fills. That uses five commands and
		// fourteen parameters, which nPathParams records.
		GeometryProperties geo = new GeometryProperties();

		geo.nPathCommands = 7;
		geo.pathCommands = new short[geo.nPathCommands];
		geo.pathSteps = new short[geo.nPathCommands];
		geo.pathParams = new int[3*geo.nPathCommands];
		geo.nPathParams = 2*geo.nPathCommands;

		int[] commandI = new int[1];
		int[] paramI = new int[1];
		
		/** draw two angles + two curves*/
		move2PtatAngle(geo, commandI, paramI, startAngle, (int)inRadius, center);
		drawCurve3Pt(geo, commandI, paramI, startAngle, sectorAngle, (int)outRadius, center);
		drawCurve3Pt(geo, commandI, paramI, startAngle+sectorAngle, -sectorAngle, (int)inRadius, center);

		closeGeo(geo, commandI);
		fillGeo(geo, commandI);

		return geo;
	}


	/**
	 * get explode for each sector in doughnut Chart
	 *
	 */
	public void getDoughnutChartSeriesExplosion(int []serExploded){

		// serExploded is an out-parameter, left unchanged when there is no series-level data.
		if (gochart.currentSeries != null && gochart.currentSeries.goData != null){
			serExploded[0] = gochart.currentSeries.goData.explosionPercent;
		}
	}
	/**
	 * get explode for each sector in chart
	 *
	 */
	public void getPieChartExplosion(int[] serExploded, int[] pcExploded){

		// The series value comes from the general data and the point value from the current series
		// unless it is −1; currentSeries must be non-null.
		if (gochart.gocGeneralData != null)
			serExploded[0] = gochart.gocGeneralData.explosionPercent;
		if (gochart.currentSeries.goData != null && gochart.currentSeries.goData.explosionPercent != -1)
			pcExploded[0] = gochart.currentSeries.goData.explosionPercent;
	}


	/** 
	 * sets fill and line of the data point and returns its fill, if any
	 */
	public GOGelFrame setStyles(DrawingProperties dp, ShapeProperties sp, int idx, int yInd, int count, int[] pointExplosion){
		// Returns the point's fill only when hadFill is set; pointExplosion, when given, receives
		// the point's explosion percent.
		GOData goData = null;
		GOArea goArea = null;
		GOLine goLine = null;
		GOGelFrame goFill = null;

		if (getGODataByID(idx) != null)
			goData = getGODataByID(idx);

		if (goData != null){

			if (pointExplosion != null)
				pointExplosion[0] = goData.explosionPercent;
			goArea = goData.area;
			if (goData.hadFill){
				goFill = goData.fillData;
			}
			goLine = goData.line;
		}

		// xlsx takes the full style path; otherwise the fill uses AUTOCOLOR with colour index idx
		// + yInd·count, e.g. idx 2, yInd 1, count 5 gives 7.
		if (go.xlsx){
			setDP_from_GO_Data(gochart, dp, sp, goData, goArea, goFill, idx + yInd * count, go.xlsx);

		}else{

			dp.fillProps = go.GOSetFillWithFill(AUTOCOLOR, goArea, idx + yInd * count, goFill, dp);
			if(goData != null && goData.noLineFlag == true){
				dp.line.noLine = true;
			}else{
				if (go.xlsx)
				dp.line = go.GOSetLine(AUTOCOLOR, goLine, dp.fillProps.foregroundColor);
				else
					dp.line = go.GOSetLine(AUTOCOLOR, goLine, 0);
			}
		}

		return goFill;
	}

	/**
	 * Uses a fresh DrawDataLabels per call, not the drawDataLabel field. getDMarker can create or
	 * change the series marker as a side effect.
	 */
	protected void addingDataLabels(GOSeries currentSeries, GOText labelText, int xInd, int yInd, DrawingProperties dp, GraphicObject go1, double sectorAngle, double radius, int cX, int cY){ 

		DrawDataLabels dl = new DrawDataLabels(go1, gochart);
		GODataMarker dMarker = null;

		dMarker = getDMarker(xInd, yInd);
		dl.setDMarker(dMarker);
		dl.reverseVal = reverseY;
		if(gochart.gocYAxis.goBIU != null)
			dl.builtInUnit = gochart.gocYAxis.goBIU.biuID;

		if(!go.xlsx)
			labelText.setDLP(gochart.gocType.chartType);
		dl.drawDataLabels(currentSeries, labelText, xInd, yInd, dp, sectorAngle, radius, cX, cY);
	}

	protected void addingDataLabels(GOSeries currentSeries, GOText labelText, int xInd, int yInd, DrawingProperties dp, GraphicObject go1){ 
		// Passes zero angle, radius and centre for non-pie labels.
		addingDataLabels(currentSeries, labelText, xInd, yInd, dp, go1, 0.0, 0.0, 0, 0); 
	}

	
	/**
	 * Emits queued labels that have text, positioning each from its rectangle. rectsInCharts and
	 * autoLeaderLineOn are offset by numAdditionalLabels, while labelsPtOfContact2Chart is indexed
	 * by idx directly. Leader lines are drawn for currentSeries.
	 */
	public void sendDataLabels(){

		if (drawDataLabel.dataLabels == null)
			return;

		for (int idx = 0; idx < drawDataLabel.dataLabels.size() ; idx++){

			GOText datalabel = drawDataLabel.dataLabels.get(idx);

			if (datalabel == null ||datalabel.textString == null ||datalabel.textString.length() <= 0)
				continue;

			ZMath.setGOPosByRect(drawDataLabel.rectsInCharts.get(drawDataLabel.numAdditionalLabels + idx), datalabel.tf.pos);

			go.GOAddText(datalabel);
			
			if (drawDataLabel.autoLeaderLineOn[drawDataLabel.numAdditionalLabels + idx])
				drawDataLabel.drawLeaderlines(gochart.currentSeries, datalabel, drawDataLabel.labelsPtOfContact2Chart.get(idx));			

		}
	}

	/**
	 * Grows r to include c. An x and y of +∞ with zero size mark an empty rect, and the infinity
	 * checks keep the first point from creating infinite sizes. E.g. empty plus (10,20) gives
	 * (10,20,0,0); adding (5,30) sets h to 10 and, since 10 > 5, w to 5 and x to 5.
	 */
	private void modifyExtend(DORect r, Coords c) {

		if (Math.abs(c.x - r.x) != Double.POSITIVE_INFINITY && c.x - r.x > r.w)
			r.w = (Math.abs(c.x - r.x));
		if (Math.abs(c.y - r.y) != Double.POSITIVE_INFINITY && c.y - r.y > r.h)
			r.h = (Math.abs(c.y - r.y));
		if (r.x > c.x) {
			if (r.x != Double.POSITIVE_INFINITY)
				r.w = (r.x - c.x + r.w);
			r.x = (c.x);
		}
		if (r.y > c.y) {
			if (r.y != Double.POSITIVE_INFINITY)
				r.h = (r.y - c.y + r.h);
			r.y = (c.y);
		}
	}
	/**
	 * The bounding box covers the centre, both edge points, and each compass extreme (0/360, 90,
	 * 180, 270) that lies inside the ordered angle span; e.g. a span of −30..30 includes 0. Other
	 * negative equivalents are not matched.
	 */
	public DORect findExtendPieSlice(double startAngle, double sectorAngle, double centerAngle, double radius, Coords center){

		DORect extend = new DORect(Double.POSITIVE_INFINITY,Double.POSITIVE_INFINITY, 0, 0);

		modifyExtend(extend, center);

		modifyExtend(extend, ZMath.getCoordinate(center, startAngle, radius));
		modifyExtend(extend, ZMath.getCoordinate(center, startAngle + sectorAngle, radius));
		double ang1 = startAngle + sectorAngle;
		double ang2 = startAngle;
		if(ang2 < ang1){
			double tmp = ang1;
			ang1 = ang2;
			ang2 = tmp;
		}
		if(ang1 <= 0  && 0  <= ang2 || ang1 <= 360  && 360 <= ang2  )
			modifyExtend(extend, ZMath.getCoordinate(center, 0.0, radius));
		if(ang1 <= 90 && 90 <= ang2)
			modifyExtend(extend, ZMath.getCoordinate(center, 90.0, radius));
		if(ang1 <= 180 && 180 <= ang2)
			modifyExtend(extend, ZMath.getCoordinate(center, 180.0, radius));
		if(ang1 <= 270 && 270 <= ang2)
			modifyExtend(extend, ZMath.getCoordinate(center, 270.0, radius));

		return extend;

	}

	public DORect findExtendPieSlice(double startAngle, double sectorAngle, double radius, Coords center){
		/* up to 6 angles for checking: start, stop, 0, 90, 270, 180 */
		int anglesCount = 0;
		double[] anglesOnCircle = new double[6];
		double stopAngle = startAngle + sectorAngle;
		anglesOnCircle[anglesCount++] = startAngle;
		anglesOnCircle[anglesCount++] = stopAngle;
		if (ZMath.inRange(0.0, stopAngle, startAngle))
			anglesOnCircle[anglesCount++] = 0.0;
		if (ZMath.inRange(90.0, stopAngle, startAngle) || ZMath.inRange(-270.0, stopAngle, startAngle))
			anglesOnCircle[anglesCount++] = 90.0;
		if (ZMath.inRange(-90.0, stopAngle, startAngle) || ZMath.inRange(270.0, stopAngle, startAngle))
			anglesOnCircle[anglesCount++] = 270.0;
		if (ZMath.inRange(180.0, stopAngle, startAngle) || ZMath.inRange(-180.0, stopAngle, startAngle))
			anglesOnCircle[anglesCount++] = 180.0;	
		//get extend
		double xMin = center.x;
		double yMin = center.y;
		double xMax = center.x;
		double yMax = center.y;
		Coords tmp = null;
		for (int idx = 0; idx < anglesCount; idx++){
			tmp = ZMath.getCoordinate(center, anglesOnCircle[idx], radius);		
			if (xMin > tmp.x)
				xMin = tmp.x;
			if (yMin > tmp.y)
				yMin = tmp.y;		
			if (xMax < tmp.x)
				xMax = tmp.x;
			if (yMax < tmp.y)
				yMax = tmp.y;
		}
		return new DORect((int)xMin, (int)yMin, (int)(xMax-xMin),(int)(yMax-yMin));
	}

	/** @return dMarker */
	GODataMarker getDMarker(int xInd, int yInd) {

		GODataMarker dMarker = null;
		if (gochart.currentSeries.goData.dMarker != null) {
			dMarker = gochart.currentSeries.goData.dMarker;

			// For xlsx a marker with no type takes the auto marker's type for yInd, which changes
			// the series' own marker object. Flag bit 0 replaces it with the auto marker for yInd.
			if (go.xlsx && dMarker != null && dMarker.imk == 0){
				dMarker.imk = go.getAutoMarker(yInd).imk;
			}
			if (dMarker != null && (dMarker.flag &1) == 1){
				dMarker = go.getAutoMarker(yInd);
			}
		} else if (gochart.gocGeneralData != null) {
			dMarker = gochart.gocGeneralData.dMarker;
		} else {
			/* add a marker to data point level if a Line have a point without a marker which should be drawn */
			if (!go.xlsx && !gochart.currentSeries.goData.marker && xInd == 0) {
				dMarker = go.getAutoMarker(yInd);
				if (!gochart.xlsx){
					dMarker.rgbB = dMarker.rgbF = gochart.currentSeries.colorInt;
				}
				gochart.currentSeries.goData.dMarker = new GODataMarker(dMarker);
			}
		}
		return dMarker;
	}

	/**
	 * Draws one segment of a cumulative line on the secondary scale ySUnit. lastP is reassigned
	 * only locally at xInd 0, so for later points the caller must pass a lastP whose x1 marks the
	 * previous point.
	 */
	public DrawingProperties calDataPareto(double dVal, double lastVal, GOPos lastP, int xInd, int yInd, int skipind){

		DrawingProperties dp = new DrawingProperties();
		dp.shapeType = 20; // line

		if (xInd == 0){
			lastP = new GOPos();
			lastP.x1 = go.plotFrame.pos.x1;
			lastP.y1 = go.plotFrame.pos.y1;
			lastP.x2 = go.plotFrame.pos.x2;
			lastP.y2 = go.plotFrame.pos.y2;
			// When the zero line lies right of the plot's left edge, it becomes the start, one
			// extra unit right when categories sit between ticks and there is backward space.
			if (cu.yZeroLine > go.plotFrame.pos.x1){
				lastP.x1 = cu.yZeroLine;
				if (gochart.gocXAxis.fBetween && cu.tlBackwardSpace > 0)
					lastP.x1 = (int)(lastP.x1 + gochart.xUnit);
			}
		}

		double yy0 = dVal;
		double yyLast = lastVal;

		// Zero values bypass getLogVal.
		if (dVal != 0)
			yy0 = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, dVal);
		if (lastVal != 0)
			yyLast = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, lastVal);

		int left = (int)(go.plotFrame.pos.x1 + gochart.xUnit/2);
		int right = left;
		int top = go.plotFrame.pos.y1;
		int bottom = top;

		// The first point is a zero-length line at the category centre, shifted by skipind − 1
		// units.
		if (xInd == 0){  
			if (gochart.gocXAxis != null && gochart.gocXAxis.fBetween)
				left = right = lastP.x1 + (int)Math.floor(gochart.xUnit/2) + (int)Math.floor(gochart.xUnit*(skipind-1));
			else
				left = right = lastP.x1 + (int)Math.floor(gochart.xUnit*(skipind-1)) + (int)Math.floor(gochart.xUnit/2);

			top = bottom = go.plotFrame.pos.y2 - (int)Math.floor(gochart.ySUnit*(yy0));
		}else{

			left = lastP.x1;
			right = left + (int)Math.floor(gochart.xUnit * skipind);

			// Later segments span skipind units from lastP.x1. A rising value sets flipV so the
			// line runs from lower left to upper right: bottom 400, ySUnit 2, last 50, current 80
			// gives bottom 300, top 240.
			if (dVal >= lastVal){
				bottom = go.plotFrame.pos.y2 - (int)Math.floor(gochart.ySUnit*(yyLast));
				top = go.plotFrame.pos.y2 - (int)Math.floor(gochart.ySUnit*(yy0));
				dp.flipV = true;
			}else{
				top = go.plotFrame.pos.y2 - (int)Math.floor(gochart.ySUnit*(yyLast));
				bottom = go.plotFrame.pos.y2 - (int)Math.floor(gochart.ySUnit*(yy0));
			}
		}

		dp.setLeft(left);
		dp.setRight(right);
		dp.setTop(top);
		dp.setBottom(bottom);

		go.GOAddDrawingItem(dp, null);


		// Same marker priority as getDMarker, without recolouring the auto marker.
		GODataMarker dMarker = null;
		if (gochart.currentSeries.goData.dMarker != null){
			dMarker = gochart.currentSeries.goData.dMarker;
			if (go.xlsx && dMarker != null && dMarker.imk == 0){
				dMarker.imk = go.getAutoMarker(yInd).imk;
			}
			if (dMarker != null && (dMarker.flag &1) == 1){
				dMarker = go.getAutoMarker(yInd);
			}
		}else if (gochart.gocGeneralData != null){
			dMarker = gochart.gocGeneralData.dMarker;
		}else{
			/* add a marker to data point level if a Line have a point without a marker which should be drawn */
			if (!go.xlsx && !gochart.currentSeries.goData.marker && xInd == 0)
			{
				dMarker = go.getAutoMarker(yInd);
				gochart.currentSeries.goData.dMarker = new GODataMarker(dMarker);
			}
		}

		// With 2, drawSpecialMarker records the marker when yInd equals xInd or yInd % 2 does.
		int countTotal = 2;
		DrawingProperties dm = go.addingDataMarker(yInd, dp, dMarker, go.plotFrame.area.rgbF, go.plotFrame.area.rgbB);

		drawSpecialMarker(countTotal, yInd, xInd, dMarker, dm);

		return dp; 

	}

}
