/*
 * Turns the series of a line chart into drawing items on the chart object go. setUnit derives the
 * pixel size of one value, one category and one depth slice from the plot frame and axes.
 * addingDrawData then emits each series either as a chain of line segments (clustered, stacked or
 * 100% stacked) or, for real 3D, as one closed extruded path, followed by analysis lines and
 * up/down bars. In 2D each segment starts where the previous one ended, carried in a GOPos that
 * the loops update after every calData call. calData and cal3DData read gochart.xUnit and
 * gochart.yUnit, not cu's fields, and the fields countTotal and lastP are per-series scratch state
 * shared between the loops and these helpers.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class DrawChartLine extends DrawChart {

	/**
	 * Point count of the series being drawn, the smaller of its value array length and cValx;
	 * calData hands it to drawSpecialMarker, so each series loop sets it before calling calData.
	 */
	private int countTotal = 0;
	
    // 3D
    private double 		lastP;
    /**
     * Unused depth of each series' slice of the 3D wall, set by setUnit and used to centre each
     * series in its slice; it stays 0 outside real 3D.
     */
    private double		pcDepthGap = 0;

    DrawChartLine(final GraphicObject aGO){
    	go = aGO;
    	gochart = go.currentChart;

    	// A 100% chart also has isStacked set, so it must be tested before the plain stacked case
    	// or it would get the stacked unit.
    	if(gochart.gocType.f100 && gochart.gocType.isStacked)
    		cu = new ChartUnit100(go);
    	else
    	if(gochart.gocType.isStacked)
    		cu = new ChartUnitStacked(go);
    	else
    		cu = new ChartUnitClustered(go);
    	
    	// Real 3D is only taken when chart3d exists and asks for it; addingDrawData then uses the
    	// path-based drawing instead of segments.
    	if(gochart.chart3d != null && gochart.chart3d.fReal3D)
    		fReal3D = true;

    }

    @Override
    boolean setUnit(){
    	// When initUnit fails nothing is computed and false is returned. Otherwise yUnit is plot
    	// height per value unit: height over max - min when neither bit 1 nor bit 2 of the Y axis
    	// flag is set, else over count * majorUnit (height 400, range 0..80 gives 5).
    	if(!initUnit())
    		return false;
    	
    	// LINE
	    if((gochart.gocYAxis.flag & 1)!=1 && (gochart.gocYAxis.flag & 2)!=2)
	    	cu.yUnit = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1)/(gochart.gocYAxis.maximum - gochart.gocYAxis.minimum);
    	else
    		cu.yUnit = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1)/(gochart.gocYAxis.count * gochart.gocYAxis.majorUnit);
    	
	    // Without fBetween the points sit on category edges, so n points span n-1 gaps: width 600
	    // with 4 points gives 200, while with fBetween they are centred in 4 slots of 150.
	    if(cu.xCount > 1 && gochart.gocXAxis != null && !gochart.gocXAxis.fBetween)
	    	cu.xUnit = (double)(go.plotFrame.pos.x2 - go.plotFrame.pos.x1)/(cu.xCount-1);
	    else
	    	cu.xUnit = (double)(go.plotFrame.pos.x2 - go.plotFrame.pos.x1)/(cu.xCount);
	    
	    // Log axes override the linear units with one step per axis count, guarded against a zero
	    // count.
	    if(cu.fxLog && gochart.gocXAxis != null && gochart.gocXAxis.count != 0)
	       	cu.xUnit =(double)(go.plotFrame.pos.x2 - go.plotFrame.pos.x1)/(gochart.gocXAxis.count);

	    if(cu.fyLog && gochart.gocYAxis.count != 0)
	       	cu.yUnit = (double)(go.plotFrame.pos.y2 - go.plotFrame.pos.y1)/(gochart.gocYAxis.count);

	    // Splits one category width among the series plus one spare slot, e.g. xUnit 150 with 2
	    // series gives 50.
	    cu.unit = (int) Math.floor(cu.xUnit/(gochart.svCount + 1));

	    // Each series gets walldepth/svCount of depth, of which zUnit ends as cu.unit and
	    // pcDepthGap keeps the rest: walldepth 300, 3 series, unit 40 gives slice 100, gap 60,
	    // zUnit 40.
	    if(gochart.chart3d != null && fReal3D){
	    	cu.zUnit = (double)gochart.chart3d.walldepth/(gochart.svCount);
	    	pcDepthGap = cu.zUnit - cu.unit;
	    	cu.zUnit -= pcDepthGap;
	    }
	    else
	    	cu.zUnit = cu.unit;
	    
	    // A non-positive depth (unit larger than the slice is fine, but a zero or negative wall is
	    // not) falls back to the category-based unit.
	    if(cu.zUnit <=0 )
	    	cu.zUnit = cu.unit;
	    
	    cu.setGOUnit();
	    
	    return true;
    }
    

    @Override
    public void addingGrid(){

    	DrawGridNormal dg = new DrawGridNormal(go);
    	dg.drawGridLine(go);
        
    }
   
    @Override
    public void addingTick(){

    	DrawTick dt = new DrawTick(go);
    	dt.drawFirstAxisLine();
    	dt.drawMajor();
    	dt.drawMinor();
    	dt.drawLabel();
    }

    @Override
    public void addingDrawData(){

    	// Reset so a stale count from an earlier draw never reaches drawSpecialMarker.
    	countTotal = 0;
    	
        // Real 3D takes precedence over stacking; the three 2D paths are mutually exclusive,
        // checked from most to least specific.
        if(fReal3D)
        	adding3DChart();
        else
        if(gochart.gocType.f100 && gochart.gocType.isStacked)
        	adding100Data();
        else
        if(gochart.gocType.isStacked)
        	addingStackedData();
        else
        	addingClusteredData(); //LINE, can draw more than one line.
        
        // Bits 1 and 2 give analysis lines only in 2D; in 3D bit 1 is handled as drop lines inside
        // adding3DChart.
        if(((gochart.fAnalysis & 1) !=0 || (gochart.fAnalysis & 2) !=0) && !fReal3D)
        	addingAnalysisLines();
        
        // Up/down bars are added for 2D and 3D alike.
        if((gochart.fAnalysis & 4) !=0)
        	addUpDownBars();
    }

    private void addingClusteredData(){
        // Only the start point of the last series drawn survives and is used for every series'
        // trendline.
        double tlspoint = go.plotFrame.pos.x1;

    	for (int yInd = 0; yInd < gochart.svCount; yInd++){
    		if(gochart.gocXAxis.fReverse)
    			gochart.currentSeries = gochart.gocSeriesVector.get(gochart.svCount-1-yInd);
    		else
    			gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
    		
    		tlspoint = addingSeriesData(yInd);
    	}
    	
    	// add trendlines for LINE chart once all series are drawn
        for (int yInd = 0; yInd < gochart.svCount; yInd++){  
        	// Trendlines are added in plain series order, after every series line, so they follow
        	// all segments in the drawing list.
        	gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
        	if(gochart.currentSeries.trendLine!=null)
        		gochart.currentSeries.trendLine.drawTrendLine(gochart, gochart.currentSeries.valueArray, tlspoint, 0, go);
    	}
    }
    
    /**
     * Draws one series as segments and returns the x where its data item 0 starts, for use as the
     * trendline start; when item 0 is a blank gap the default computed below is returned.
     */
    private double addingSeriesData(int yInd){

        GOPos 		currentP;
        double 		lastValue = 0;
        currentP = new GOPos();

        gochart.currentSeries = gochart.gocSeriesVector.get(yInd);

    	double[] va = gochart.currentSeries.valueArray;
        GOText labelText=null;
        
        // Default trendline start is the plot's left edge, or the zero line when it lies further
        // right.
        double tlspoint = go.plotFrame.pos.x1;
        if(cu.yZeroLine > go.plotFrame.pos.x1)
        	tlspoint = cu.yZeroLine;

        if (va != null){
        	// Only points present both in the value array and within cValx are drawn.
        	countTotal = Math.min(va.length, gochart.currentSeries.cValx);
        	int skipind = 1;
        	boolean firstpoint = true;
    		for (int xInd = 0; xInd < countTotal; xInd++){
    			
    			int Ind = xInd;

    			boolean fzerogap = false;
    			
    			// Reversal walks indices from the end: with 5 points, xInd 0 reads item 4 and xInd
    			// 4 reads item 0.
    			if(gochart.gocXAxis.fReverse || gochart.gocXAxis.fDataReverse) // scale reverse or data reverse set
    				Ind = countTotal -1-xInd;

    			double dVal = va[Ind];
    			
				// When disBlanksAs is 1, a zero value whose index is listed in blankArray is a
				// blank, not a real zero.
				if(go.disBlanksAs == 1 && gochart.currentSeries.blankArray != null && dVal == 0){

					for(int i = 0; i < gochart.currentSeries.blankArray.length; i++){
						if(Ind == gochart.currentSeries.blankArray[i]){
				    		fzerogap = true;
				    		break;
						}
					}
				}
				
				// A blank draws nothing; skipind grows so the next drawn segment spans the skipped
				// categories, e.g. one blank makes the next segment 2 * xUnit wide.
				if(fzerogap) {
					skipind ++;
					continue;
				}
				
				if(cu.xZeroLine == 0 && gochart.gocYAxis.minimum > 0)
					;
				// Values are measured from the Y axis minimum so the minimum lands on the plot's
				// bottom edge.
				dVal = va[Ind] - gochart.gocYAxis.minimum;
					
				int tind = xInd;
				// The first drawn point always goes through calData's start branch even after
				// leading blanks; skipind then shifts it right, e.g. two leading blanks put it 2 *
				// xUnit from the start.
				if(firstpoint)
					tind = 0;

				DrawingProperties dp = calData(dVal, lastValue, currentP, tind, yInd, skipind);
				firstpoint = false;
				
	            // Only data item 0 updates the trendline start, whatever the draw order.
	            if(Ind == 0)
	            	tlspoint = dp.getLeft();
				
		        Log.logPrintf(2,"GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
		        // Storing the segment's right end in x1 makes it the left end of the next segment,
		        // since calData starts later segments at lastP.x1.
		        currentP.x2 = dp.getLeft();
		        currentP.x1 = dp.getRight();

		        if(gochart.currentSeries.dataLabelList != null){
		        	if(Ind >= gochart.currentSeries.dataLabelList.size()) // there are some chart can have the label more than 1, but we only has one label (FLAG_LINE, FLAG_PIE)
		        		labelText = gochart.currentSeries.dataLabelList.get(0);
		        	else
		        		labelText = gochart.currentSeries.dataLabelList.get(Ind);
		        }
		        
		        if(labelText!=null)
					addingDataLabels(gochart.currentSeries, labelText, Ind, yInd, dp, go);

		        // lastValue is stored in the minimum-shifted form that calData compares against
		        // the next dVal.
		        lastValue = dVal;
		        skipind = 1;
		        
				// Error bars are anchored at the point's x, the right end of the segment just
				// drawn.
				if(gochart.currentSeries.errorBar!=null)
					gochart.currentSeries.errorBar.drawErrorBar(gochart, gochart.currentSeries.valueArray, currentP.x1, Ind, go, cu.xZeroLine);

    		}//for
        }
        
        // Markers collected for this series are flushed once per series.
        addMarkerToGODrawing();

        return tlspoint;
    }

    /**
     * Draws stacked lines: each series is plotted at the running sum of all series up to it at
     * that index, with no blanks, reversal or minimum shift.
     */
    private void addingStackedData(){

        GOPos 		currentP;
        double 		lastValue = 0;
        
        // The series selected on entry sizes the running totals, so a current series with values
        // must already be set.
        if(gochart == null || gochart.currentSeries == null || gochart.currentSeries.valueArray==null)
        	return;
        
        currentP = new GOPos();
        double[] totalval = new double[gochart.currentSeries.valueArray.length];
        
        for (int yInd = 0; yInd < gochart.svCount; yInd++){

            gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
        	
            double[] va = gochart.currentSeries.valueArray;
            GOText labelText=null;

            if (va != null ){
            	countTotal = Math.min(va.length, gochart.currentSeries.cValx);
        		for (int xInd = 0; xInd < countTotal; xInd++){
        			// Cumulative value, e.g. first series 3 and second 4 at an index put the
        			// second point at 7.
        			totalval[xInd] += va[xInd];
					DrawingProperties dp = calData(totalval[xInd], lastValue, currentP, xInd, yInd, 1);
			        Log.logPrintf(2,"GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
			        currentP.x2 = dp.getLeft();
			        currentP.x1 = dp.getRight();

			        if(gochart.currentSeries.dataLabelList != null){
			        	if(xInd >= gochart.currentSeries.dataLabelList.size()) // there are some chart can have the label more than 1, but we only has one label (FLAG_LINE, FLAG_PIE)
			        		labelText = gochart.currentSeries.dataLabelList.get(0);
			        	else
			        		labelText = gochart.currentSeries.dataLabelList.get(xInd);
			        }
			        
			        if(labelText!=null)
						addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, dp, go);
					
			        // lastValue is not reset between series; this is harmless because calData
			        // ignores lastVal for xInd 0.
			        lastValue = totalval[xInd];
    			}//for data
            }
            
            addMarkerToGODrawing();

	    } //for chartObject

    }

    /**
     * Draws 100% stacked lines: each point is the running sum across series as a percentage of
     * that index's total, so the top series sits at 100 wherever the total is non-zero.
     */
    private void adding100Data(){

        GOPos 		currentP;
        double 		lastValue = 0;
        
        currentP = new GOPos();
        double curValue = 0; 
        double[] totalval = new double[gochart.currentSeries.valueArray.length];
        // Per-index totals come from cu.calculTotalByIndex, sized by the series selected on entry.
        double[] totalSeries = new double[gochart.currentSeries.cValx];
        
        for (int ind = 0; ind < gochart.currentSeries.cValx; ind++){
        	totalSeries[ind] = cu.calculTotalByIndex(ind);
        }

        for (int yInd = 0; yInd < gochart.svCount; yInd++){

            gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
            GOText labelText=null;
        	
            double[] va = gochart.currentSeries.valueArray;

            if (va != null ){
            	countTotal = Math.min(va.length, gochart.currentSeries.cValx);
        		for (int xInd = 0; xInd < countTotal; xInd++){
        			int tempInd = 0;
        			if(xInd > gochart.currentSeries.cValx - 1)
        				tempInd = xInd % gochart.currentSeries.cValx;
        			else
        				tempInd = xInd;
        			totalval[xInd] += va[xInd];
        			// Values 1 and 3 with total 4 give 25 for the first series and 100 for the
        			// second; a zero total plots at 0 instead of dividing by zero.
        			if(totalSeries[tempInd] != 0)
        				curValue = (totalval[xInd] * 100) / totalSeries[tempInd];
        			else
        				curValue = 0;
        			
					DrawingProperties dp = calData(curValue, lastValue, currentP, xInd, yInd, 1);
			        Log.logPrintf(2,"GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
			        currentP.x2 = dp.getLeft();
			        currentP.x1 = dp.getRight();

			        if(gochart.currentSeries.dataLabelList != null){
			        	if(xInd >= gochart.currentSeries.dataLabelList.size()) // there are some chart can have the label more than 1, but we only has one label (FLAG_LINE, FLAG_PIE)
			        		labelText = gochart.currentSeries.dataLabelList.get(0);
			        	else
			        		labelText = gochart.currentSeries.dataLabelList.get(xInd);
			        }
			        
			        if(labelText!=null)
						addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, dp, go);
			        
			        // lastValue is the same percentage as curValue, so the next segment's start
			        // height matches this point.
			        if(totalSeries[tempInd] != 0)
			        	lastValue = (totalval[xInd] * 100) / totalSeries[tempInd];
			        else
			        	lastValue = 0;	

    			}//for data
            }
            
            addMarkerToGODrawing();

	    } //for chartObject
		
	}

    /**
     * Builds and adds one line item for a point. For xInd 0 it is a zero-size item at the point;
     * otherwise it is a box from the previous point to this one, with flipV telling which diagonal
     * the line takes. It then adds the point's marker.
     */
    private DrawingProperties calData(final double dVal, final double lastVal, GOPos lastP, int xInd, final int yInd, final int skipind){ 
        DrawingProperties dp;
        
        dp = new DrawingProperties();
        dp.shapeType = 20; 

        // The start position is rebuilt locally from the plot frame; reassigning the parameter
        // leaves the caller's GOPos untouched, and the caller updates it from the returned bounds.
        if(xInd == 0){
        	lastP = new GOPos();
        	lastP.x1 = go.plotFrame.pos.x1;
        	lastP.y1 = go.plotFrame.pos.y1;
        	lastP.x2 = go.plotFrame.pos.x2;
        	lastP.y2 = go.plotFrame.pos.y2;
        	 
            // When the zero line lies right of the plot's left edge the series starts there, one
            // more xUnit further when categories are centred and tlBackwardSpace is positive.
            if(cu.yZeroLine > go.plotFrame.pos.x1){
            	lastP.x1 = cu.yZeroLine;
            	if(gochart.gocXAxis.fBetween && cu.tlBackwardSpace > 0)
            		lastP.x1 = (int)(lastP.x1 + gochart.xUnit);
            }
        
        }
        
        // A lone series uses automatic colouring; with several, each uses its series colour.
        if(gochart.svCount == 1)
	         dp.line = go.GOSetLine(AUTOCOLOR, gochart.currentSeries.goData.line, gochart.currentSeries.colorInt);
        else
	         dp.line = go.GOSetLine(SERIESCOLOR, gochart.currentSeries.goData.line, gochart.currentSeries.colorInt);

    	// Zero stays zero instead of going through the log transform.
    	double yy0=dVal;
    	if(dVal!=0)
    		yy0 = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, dVal);
    	
    	double yyLast=lastVal;
    	if(lastVal!=0)
    		yyLast = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, lastVal);

        int left = go.plotFrame.pos.x1;
        int right = left;
        int top = go.plotFrame.pos.y1;
        int bottom = top;

        if(xInd ==0){

    		if(gochart.gocXAxis != null && gochart.gocXAxis.fBetween){
    			// Centred categories add half a unit; skipind beyond 1 moves the first point past
    			// leading blanks.
    			left = right = (lastP.x1 + (int)Math.floor(gochart.xUnit/2) + (int)Math.floor(gochart.xUnit*(skipind-1)));
    		}
        	else
	            left = right = (lastP.x1 + (int)Math.floor(gochart.xUnit*(skipind-1)));

            if(reverseY)
            	top = bottom = go.plotFrame.pos.y1 + (int)Math.floor(gochart.yUnit * yy0);
            else
            	top = bottom = go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * yy0);

        }
        else{
            left = lastP.x1;
            // Segment width covers skipind categories so blanks are bridged.
            right = left + (int)Math.floor(gochart.xUnit*skipind);

            // Unreversed, a rising value means the line runs from bottom-left to top-right, hence
            // flipV: with y2 500, yUnit 10, last 5 and now 8, bottom is 450 and top 420.
            if(dVal >= lastVal){

            	if(reverseY){
            		top = go.plotFrame.pos.y1 + (int)Math.floor(gochart.yUnit * yyLast);
            		bottom = go.plotFrame.pos.y1 + (int)Math.floor(gochart.yUnit * yy0);        	
            	}
            	else{
            		bottom = go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * yyLast);
            		top = go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * yy0);
            		dp.flipV = true;
            	}

            }
            else{

            	// With a reversed Y axis larger values go down, so the flip applies to falling
            	// values instead.
            	if(reverseY){
	            	bottom = go.plotFrame.pos.y1 + (int)Math.floor(gochart.yUnit * (yyLast));
	            	top = go.plotFrame.pos.y1 + (int)Math.floor(gochart.yUnit * (yy0));
	            	dp.flipV = true;
            	}
            	else{
	            	top = go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * (yyLast));
	            	bottom = go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * (yy0));
            	}
            }
        }

        dp.setLeft(left);
        dp.setRight(right);
        dp.setTop(top);
        dp.setBottom(bottom);

		// The segment is added before its marker, and drawSpecialMarker reads the countTotal field
		// set by the caller.
		go.GOAddDrawingItem(dp, null);

   		GODataMarker dMarker = getDMarker(xInd,yInd);
   		DrawingProperties dm = go.addingDataMarker(yInd,dp,dMarker, go.plotFrame.area.rgbF, go.plotFrame.area.rgbB);
		
		drawSpecialMarker(countTotal, yInd, xInd, dMarker, dm);

        return dp;
    }


    /**
     * Draws each series as a ribbon-shaped closed path that is extruded backward and shifted into
     * its own depth slice, then adds its labels and, when bit 1 is set, drop lines.
     */
    private void adding3DChart(){
    	
        // Series are drawn from last to first.
        for (int yInd = gochart.svCount-1; yInd >= 0; yInd--){

            gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
        	
            double[] va = gochart.currentSeries.valueArray;
            if (va != null ){

            	int counta = Math.min(va.length, gochart.currentSeries.cValx);
            	DrawingProperties dp = getDPProperties(yInd, counta);
            	// Centred categories move every point half a unit right, and the path's right
            	// bound shrinks by the same amount.
            	int adjustP = 0;
        		if(gochart.gocXAxis != null && gochart.gocXAxis.fBetween)
        			adjustP = (int)Math.floor(gochart.xUnit/2);

        		GeometryProperties geo = dp.geo;
        		int paramI = 0;
        		int commandI = 0;
        		dp.setLeft(0);
        		dp.setTop(0);
        		dp.setRight(geo.geoRight = go.plotFrame.pos.x2 -adjustP);
        		dp.setBottom(geo.geoBottom = go.plotFrame.pos.y2);
                
            	// Two commands per point plus room for the closing commands; two params per path
            	// command.
            	geo.nPathCommands = 2 * counta + 4;
            	geo.pathCommands = new short[geo.nPathCommands];
            	geo.pathSteps = new short[geo.nPathCommands];
            	geo.pathParams = new int[2 * geo.nPathCommands]; 
            	geo.nPathParams = 2 * geo.nPathCommands ;
            	 
        		GOPos godp;
        		lastP = go.plotFrame.pos.x1;
                for (int xInd = 0; xInd < counta; xInd++){
                	// go through data left to right, to get the line3d data point on the surface of chart
					godp = cal3DData(va[xInd], xInd, false);
	                // The first point starts the path and every later one extends it along the top
	                // edge.
	                if(xInd == 0){
	                	geo.pathCommands[commandI++] =   0x02;//msdrawing.msopathMoveTo;
	                	geo.pathSteps[commandI] = 1 ;
	                	geo.pathParams[paramI++] = godp.x1;
	                	geo.pathParams[paramI++] = godp.y1;
	                }
	                else{
	                	geo.pathCommands[commandI++] =   0x00;//msdrawing.msopathLineTo;
	                	geo.pathSteps[commandI] = 1 ;
	                	geo.pathParams[paramI++] = godp.x1;
	                	geo.pathParams[paramI++] = godp.y1;
	                }
       
                }
                
                // The ribbon thickness is the line width scaled down by 12700, defaulting to 5
                // when that is not positive.
                int lineWidth = 0;
            	if(dp.line != null)
            		lineWidth = dp.line.lineWidth/12700;
            	
            	if(lineWidth <=0 )
            		lineWidth = 5;
                
                // go though data right to left, to get the line 3d data point for the bottom of 3D chart 
                for (int xInd = counta-1; xInd >=0; xInd--){
					// The return pass depends on lastP left by the forward pass, walking the same
					// x positions backward with y raised by the thickness.
					godp = cal3DData(va[xInd], xInd, true);
					
					geo.pathCommands[commandI++] =   0x00; //msdrawing.msopathLineTo;
                	geo.pathSteps[commandI] = 1 ;
                	geo.pathParams[paramI++] = godp.x1;
                	geo.pathParams[paramI++] = godp.y1 - lineWidth;
                }
                // Two closing commands end the path after the return pass.
                geo.pathCommands[commandI++] =   0x03;
            	geo.pathSteps[commandI] = 1 ;	
                geo.pathCommands[commandI] =   0x04; 
            	geo.pathSteps[commandI] = 1 ;
            	

            	// Add Effect
    	    	DrawingEffects de = new DrawingEffects(go.getDE());
    	        de.c3DExtrudeBackward = (int)cu.zUnit*635;
   	        	// Each series is centred in its depth slice: walldepth 300, gap 60, zUnit 40 gives
   	        	// shifts -120, -20 and 80 for series 0, 1 and 2.
   	        	de.c3DChartItemShiftZ = (int)(pcDepthGap/2 + yInd*(pcDepthGap+cu.zUnit) - gochart.chart3d.walldepth/2);
   	        	dp.setEffect(de);

    	        ShapeProperties sp = null;
                // With a fill, a separate shape takes the fill and a copy of the path geometry.
                if(gochart.currentSeries.goData.hadFill){

              		GOPos pos = new GOPos();
                	pos.x1 = dp.getLeft();
                	pos.x2 = dp.getRight();
                	pos.y1 = dp.getTop();
                	pos.y2 = dp.getBottom();
                	sp = go.getShapd(gochart.currentSeries.goData.fillData, pos, dpShapeType);
            		if(sp != null)
            			sp.drawing.geo = new GeometryProperties(dp.geo);
                		
                }

				go.GOAddDrawingItem(dp, sp);
				
	            // Labels are zero-size items at each top-edge point with the series' depth shift
	            // and no extrusion; indexes past the list reuse the first label.
	            if(gochart.currentSeries.dataLabelList != null){

	            	for (int Ind = 0; Ind < counta; Ind++){
			            GOText labelText=null;
			        	if(Ind >= gochart.currentSeries.dataLabelList.size()) // there are some chart can have the label more than 1, but we only has one label (FLAG_LINE, FLAG_PIE)
			        		labelText = gochart.currentSeries.dataLabelList.get(0);
			        	else
			        		labelText = gochart.currentSeries.dataLabelList.get(Ind);

			        	if(labelText != null){
			        		godp = cal3DData(va[Ind], Ind, false);
							DrawingProperties labeldp = new DrawingProperties();
					        labeldp.setLeft(godp.x1);
					        labeldp.setRight(godp.x1);
					        labeldp.setTop(godp.y1);
					        labeldp.setBottom(godp.y1);	 
	
					    	DrawingEffects dedp = new DrawingEffects(go.getDE());
					    	dedp.c3DExtrudeBackward = 0;
					    	dedp.c3DChartItemShiftZ = (int)(pcDepthGap/2 + yInd*(pcDepthGap+cu.zUnit) - gochart.chart3d.walldepth/2);
					    	labeldp.setEffect(dedp);
					    	
					     	addingDataLabels(gochart.currentSeries, labelText, Ind, yInd, labeldp, go);
			        	}
			        }

	            }
	            
	            // add Drop Line for 3D
	            if((gochart.fAnalysis & 1) !=0){
	                // Each drop line runs from the point straight down to the plot's bottom edge
	                // at the series' depth.
	                for (int xInd = 0; xInd < counta; xInd++){
						godp = cal3DData(va[xInd], xInd, false);	                            			
            			DrawingProperties dldp = new DrawingProperties();
            			dldp.line =  go.GOSetLine(AUTOCOLOR, gochart.aDropLines, 0);
            			dldp.shapeType = 1; 
		        		dldp.setLeft(godp.x1);
		        		dldp.setRight(godp.x1);
		        		dldp.setTop(godp.y1);
		        		dldp.setBottom(go.plotFrame.pos.y2);
		        		
				    	DrawingEffects dedp = new DrawingEffects(go.getDE());
					    dedp.c3DExtrudeBackward = 0;
					    dedp.c3DChartItemShiftZ = (int)(pcDepthGap/2 + yInd*(pcDepthGap+cu.zUnit) - gochart.chart3d.walldepth/2);
					    dldp.setEffect(dedp);
					    
					    go.GOAddDrawingItemWithID(dldp, null,0);

	                }
	            }
 
            } //if va != null
	    } //for chartObject

    }
    
    /**
     * Builds the base item for one 3D series from its GOData. Line and fill are only set when that
     * data exists; otherwise just the shape type is set.
     */
    private DrawingProperties getDPProperties(int yInd,int count){

    	DrawingProperties dp = null;

		dp = new DrawingProperties();
		dp.shapeType = dpShapeType;

		GOArea aArea = null;
	    GOGelFrame aFill = null;

	    GOData aData = getGODataByID(yInd);

	    if(aArea == null && aData != null && aData.area != null)
	    	aArea = aData.area;
	    
		if(aFill == null && aData != null && aData.fillData != null && aData.hadFill)
			aFill = aData.fillData;
	    
	    if (aData != null){
	    	
        	// A series line is kept only outside 3D; 3D charts, missing lines and the no-line flag
        	// all hide it.
        	if(aData.noLineFlag == false){
            	GOLine _goLine = null;
                if(aData.line != null){
                	_goLine = aData.line;
    	        	dp.line = go.GOSetLine(AUTOCOLOR, _goLine, 0);
    	        	if(gochart.chart3d != null)
    	        		dp.line.noLine = true;
                }
                else
                	dp.line.noLine = true;
    	    }
        	else	    		
        		dp.line.noLine = true;
        	
        	// For non-xlsx input the line is forced visible with colour 0, overriding the settings
        	// above.
        	if(!go.xlsx){
        		dp.line.lineColor = 0;
        		dp.line.noLine = false;
        	}
	    	
	    	// Filled series pass yInd * count as the colour index; no-fill series get fully
	    	// transparent fill.
	    	if(aData.noFillFlag == false)
	            dp.fillProps = go.GOSetFillWithFill(SERIESCOLOR, aArea, yInd * count,  aFill, dp);
	    	else{
	    		dp.fillProps.backgroundOpacity = 0;
	    		dp.fillProps.foregroundOpacity = 0;
	    	}

	    	
	    } //if aData !=null
    
	    return dp;
    }

    /**
     * Returns the 3D point for value aVal using the field lastP as a running x. A forward call
     * with xInd 0 resets it and later ones add xUnit; return calls subtract xUnit except at the
     * last index. With x1 100, xUnit 50 and 3 points: forward 100, 150, 200 and back 200, 150,
     * 100.
     */
    private GOPos cal3DData(final double aVal, int xInd, boolean freturn){
	    GOPos		gop;

    	gop = new GOPos();

    	int adjustP = 0;
    	double dVal = aVal - gochart.gocYAxis.minimum;

    	if(go != null && gochart.gocXAxis != null && gochart.gocXAxis.fBetween)
			adjustP = (int)Math.floor(gochart.xUnit/2);
    	
    	if(go != null){

    		if(xInd == 0 && freturn==false)
    			lastP = go.plotFrame.pos.x1 + adjustP;
    	
    		if(freturn){
    			if(xInd != Math.min(gochart.currentSeries.valueArray.length, gochart.currentSeries.cValx) - 1)
    				lastP -= gochart.xUnit;
    		}
    		else{
    			if(xInd != 0)
    				lastP += gochart.xUnit;
    		}
    		
	    	gop.x1 = (int)Math.round(lastP);
   			// Height is measured from the axis minimum upward from the plot bottom, without log or
   			// reversal.
   			gop.y1 = go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * dVal);
    	}

    	return(gop);
    }

    
    /**
     * Sizes one category and one value step from the axes and draws up/down bars between the first
     * and last series.
     */
    private void addUpDownBars(){

    
        // The up-bar style is written into the first series' data and the down-bar style into the
        // last's, changing those series for any later use.
        GOSeries firstSeries = gochart.gocSeriesVector.get(0);
        GOSeries lastSeries = gochart.gocSeriesVector.get(gochart.gocSeriesVector.size()-1);
        
        if(gochart.upBarArea != null)
        	firstSeries.goData.area = gochart.upBarArea;
        
        if(gochart.upBarLine != null)
        	firstSeries.goData.line = gochart.upBarLine;
        
        if(gochart.downBarArea != null)
        	lastSeries.goData.area = gochart.downBarArea;
        
        if(gochart.downBarLine != null)
        	lastSeries.goData.line = gochart.downBarLine;
        
    	double X1 = go.plotFrame.pos.x1;
    	double X2 = go.plotFrame.pos.x2;
    	double Y1 = go.plotFrame.pos.y1;
    	double Y2 = go.plotFrame.pos.y2;
    	
    	double dX = 0;

    	// Category axes of type 0 or 3 divide the width by the first series' point count; type 1
    	// divides by the axis range; other types leave dX at 0.
    	if(gochart.gocXAxis.aType ==0 || gochart.gocXAxis.aType == 3)
    		dX = (X2 - X1)/firstSeries.cValx;
    	
    	if(gochart.gocXAxis.aType == 1)
    		dX = (X2 - X1)/(gochart.gocXAxis.maximum - gochart.gocXAxis.minimum);
    	
    	
    	double dY = 0;
    	
    	// The Y step follows the same type rules, also using the first series' point count for
    	// types 0 and 3.
    	if(gochart.gocYAxis.aType ==0 || gochart.gocYAxis.aType == 3)
    		dY = (Y2 - Y1)/firstSeries.cValx;
    	
    	if(gochart.gocYAxis.aType == 1)
    		dY = (Y2 - Y1)/(gochart.gocYAxis.maximum - gochart.gocYAxis.minimum);
    	
    	double dXhalf = dX/2, dYhalf = dY/2;
    
    	drawUpDownBars(go, gochart.gocPcGapWidth, firstSeries, lastSeries, X1, dX, dXhalf, Y1, dY, dYhalf, gochart.gocYAxis.maximum); 
   }

}
