/*
 * Draws a box-and-whisker chart. setUnit sizes the category slots and box widths from the plot
 * frame. addingDrawData then walks each series and, for each category (or once when there are no
 * category labels), sorts its values and adds the box, median line, whiskers, optional outlier and
 * inner points, mean marker and mean line to go, each with a data label. setUnit must run before
 * addingDrawData, because it fills matchArray, maxNonRepeatC and the cu units and turns pcWidthGap
 * into a plot width. Values are shifted down by the y-axis minimum before plotting and shifted
 * back in addLabel.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.zmps.conversion.layout.DrawingProperties;

import java.util.ArrayList;

public class DrawChartBoxWhisker extends DrawChart {

	/**
	 * Starts as a gap measured in box widths; setUnit multiplies it by cu.unit, after which it is
	 * the gap in plot units.
	 */
	private double pcWidthGap = 0;
	/**
	 * Overlap between neighbouring boxes as a percent of a box width, so every use divides it by
	 * 100.
	 */
	private double pcOverlap = 0;
	/**
	 * Left edge of the first box in the first category, set in addingDrawData before any box is
	 * drawn.
	 */
	private double startPoint = 0;
	private GOPos lastMeanPos = null;
	
	/**
	 * The distinct-category count and the ids of the series with the most distinct labels; every
	 * series places its boxes by this one list, and matchArray stays null when no series has any.
	 */
	int maxNonRepeatC = 0;
	int matchArray[] = null;
	/**
	 * Series being drawn, set in addingDrawData and read by every helper for its flags, quartile
	 * method and labels.
	 */
	private GOSeries currentSeries = null;
	
	
	DrawChartBoxWhisker(final GraphicObject in_go) {
        go = in_go;
        gochart = go.currentChart;
        cu = new ChartUnitClustered(go);
        
        pcWidthGap = gochart.gocXAxis.axisCat2016GapWidth;
        pcOverlap = gochart.gocPcOverlap;
        dpShapeType = 1;
    }

    boolean setUnit() {
        
        // drawBox positions boxes between tick marks, and addingDrawData reads this flag to put
        // half of the gap before the first box.
        gochart.gocXAxis.fBetween = true;
        if (!initUnit())
            return false;
        
        for (int yInd = 0; yInd < gochart.svCount; yInd++) {		
        	GOSeries currentseries = gochart.gocSeriesVector.get(yInd);
	        // Strict greater-than keeps the first series when several share the largest count.
	        if (currentseries.nonRepeatIdCount > maxNonRepeatC) {
	        	maxNonRepeatC = currentseries.nonRepeatIdCount;
	        	matchArray = new int[currentseries.labelArrayStringIdNonRepeat.length];
	            System.arraycopy(currentseries.labelArrayStringIdNonRepeat, 0, matchArray, 0, currentseries.labelArrayStringIdNonRepeat.length);
	        }
        }
        
        // Plot units per axis value: plot height over the axis span count * majorUnit, e.g. 8000
        // high with 5 majors of 20 gives 8000 / 100 = 80.
        cu.yUnit = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / 
        		(gochart.gocYAxis.count * gochart.gocYAxis.majorUnit);
        
        if (maxNonRepeatC > 0) {
        	cu.xCount = maxNonRepeatC;
        	// One category multiplies the gap by the series count; several categories with several
        	// series multiply it by the category count, e.g. gap 1, 3 categories and 2 series give
        	// 3.
        	if(maxNonRepeatC == 1) {
        		pcWidthGap *= gochart.svCount;
        	  }else {
        	    if(gochart.svCount > 1) {
        	      pcWidthGap *=  maxNonRepeatC;  
        	    }
        	  }
	    }
	    else {
	    	// No series has distinct labels, so one slot is used, the axis maximum is 1 and the
	    	// gap is doubled.
	    	if((matchArray == null)&&(maxNonRepeatC == 0)) {
	    	  cu.xCount = 1;
	    	  gochart.gocXAxis.maximum = 1;
	          pcWidthGap *= 2;
	        }
        }
        
        gochart.gocXAxis.count = cu.xCount;
        cu.xUnit = (double)(go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / cu.xCount;
        // Example: width 12000 and 3 slots give xUnit 4000; with gap 3, no overlap and 2 series,
        // unit = 4000 / (3 + 0 + 2) = 800 and the gap becomes 2400, so 2400 + 2 * 800 fills the
        // slot.
        cu.unit = cu.xUnit / (pcWidthGap + pcOverlap * (gochart.svCount - 1) / 100 + gochart.svCount); 
        pcWidthGap = cu.unit * pcWidthGap;
        // Called after every cu field has its final value.
        cu.setGOUnit();
        return true;
    }
    
    public void addingGrid() {
    	DrawGridNormal dg = new DrawGridNormal(go);
    	dg.drawGridLine(go);
    }
    
    public void addingTick() {
    	DrawTick dt = new DrawTick(go);
  	  	dt.drawFirstAxisLine();
  	  	dt.drawMajor();
  	  	dt.drawMinor();
  	  	dt.drawLabel();
    }
    
    public void addingDrawData() {

  	  int leftp = go.plotFrame.pos.x1;
	  // Boxes start at the y-axis crossing line when it lies right of the plot's left edge.
	  if(cu.yZeroLine > go.plotFrame.pos.x1)
	    leftp = cu.yZeroLine;
	    
	  if (gochart.gocXAxis.fBetween) {
		  // Half the gap goes before the first box, e.g. 2400 / 2 = 1200 plot units.
		  startPoint = leftp + pcWidthGap / 2;
	  }
	  else {
	      startPoint = leftp - gochart.unit / 2;
	  }
	  
      for (int yInd = 0; yInd < gochart.svCount; yInd++) {		
      	currentSeries = gochart.gocSeriesVector.get(yInd);
      	go.currentChart.currentSeries = currentSeries;
      	if(currentSeries!=null) {
      		// Reset so that no mean line joins the last box of one series to the first box of the
      		// next.
      		lastMeanPos = null;
      		drawSeries(yInd);
      	}
      }
    }
    
    private void drawSeries(int yInd) {
    	double valueArray[] = currentSeries.valueArray;
        int labelArray[] = currentSeries.labelArrayStringId;
        
        if(valueArray==null) {
      	  return;
        }
        
        // Without labels or a category list, all values form one box in the first slot; otherwise
        // each category id in matchArray gets a box from the values ChartCommon.setData returns
        // for it.
        if((labelArray == null)||(matchArray == null)) {
        	drawBox(valueArray, 0, yInd);
        }else {
        	for (int xInd = 0; xInd < matchArray.length; xInd++) {       		
        		 int labelind = matchArray[xInd];
        		 valueArray = ChartCommon.setData(currentSeries.valueArray, labelArray, labelind, xInd, yInd);
				 drawBox(valueArray, xInd, yInd);  		       	
        	}
        }
     
    }
    
    /**
     * Sorts in place and then measures each value from the axis minimum, so 0 is the plot bottom;
     * when drawSeries passes currentSeries.valueArray itself, the series' stored array is what
     * changes. addLabel adds the minimum back.
     */
    private void sortArr(final double valuein[]) {
    	ChartCommon.sortArray(valuein);
    	for(int i=0; i<valuein.length; i++) {
    		valuein[i] = valuein[i] - gochart.gocYAxis.minimum;
    	}
    }
    
    private void drawBox(final double valueArray[], int xInd, int yInd) {
        

      // An empty category draws nothing, not even a mean.
      if(valueArray.length <=0)
    	  return;
      
      sortArr(valueArray);
 	  double median = ChartCommon.getQuartiles(valueArray);
 	  double q1 = ChartCommon.getQ1(valueArray, currentSeries.quartileCal);
 	  double q3 = ChartCommon.getQ3(valueArray, currentSeries.quartileCal);
 	  int count = valueArray.length;   
 	  int middle = count / 2 ;
 	  
 	  // middle only matters for one value: with quartileCal 0 it becomes 1 and getQuartiles'
 	  // median stands; otherwise it stays 0 and the median is forced to that value.
 	  if ((count % 2 != 0)&&(currentSeries.quartileCal == 0)) {
 		  middle++;
 	  }
 	  
 	  if ((middle - 1 < 0)&&(count ==1)){
 		  median = valueArray[0];
 	  }   

      GOPos medianPos = new GOPos();
      // Slot offset plus startPoint plus one box and its overlap per earlier series, e.g. xUnit
      // 4000, startPoint 1200, unit 800, no overlap, xInd 1, yInd 1 gives 4000 + 1200 + 800 = 6000
      // to 6800.
      medianPos.x1 = (int)Math.floor(gochart.xUnit * xInd  
      								+ startPoint + yInd * (pcOverlap * cu.unit / 100 + gochart.unit));
      medianPos.x2 = medianPos.x1 + (int)gochart.unit;
      
      // With no categories at all, each series step gains a tenth of a box and the box is a tenth
      // narrower, leaving space between series.
      if((matchArray == null) && (maxNonRepeatC == 0)) {
    	  medianPos.x1 = (int)Math.floor(gochart.xUnit * xInd  
  				+ startPoint + yInd * (pcOverlap * cu.unit / 100 +
  						gochart.unit + gochart.unit/10));
    	  medianPos.x2 = (int)(medianPos.x1 + gochart.unit - gochart.unit/10 );
      }
      
      // Screen y grows downward from the plot bottom, so q3 gives the top edge: bottom 10000,
      // yUnit 100, q3 30 gives 7000, and q1 10 gives 9000.
      medianPos.y1 = go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * q3);
      medianPos.y2 = go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * q1);
     
      
      DrawingProperties drawbox = new DrawingProperties();
      drawbox.setTop(medianPos.y1);
      drawbox.setBottom(medianPos.y2);
      drawbox.setLeft(medianPos.x1);
      drawbox.setRight(medianPos.x2);
      
      drawbox.shapeType = 1;
      
      // Fill colour is picked by series index and the count of values in this box.
      com.syvinex.java.util.Color colorInt = go.goColorStyle.getColor(yInd, count);
      ChartCommon.set2016ChartDataPoint(go, drawbox, go.goChartStyle.getGoDataPoint(), colorInt, xInd);
     
      // The outline takes the auto shade only when updateLineColor returns one; otherwise the
      // style's line colour stays.
      com.syvinex.java.util.Color lineAutoColor = updateLineColor(yInd, count);
      if(lineAutoColor!=null) {
    	  drawbox.line.lineColor = lineAutoColor.getColor(); 
      }
      
      go.GOAddDrawingItemWithID(drawbox, null, 0);    
      
      //label at the q1 edge (y2) and the q3 edge (y1)
      DrawingProperties drawtop = new DrawingProperties(drawbox);
      drawtop.setTop(medianPos.y2);
      drawtop.setBottom(medianPos.y2);
      addLabel(q1, xInd, yInd, drawtop);

      DrawingProperties drawtbottom = new DrawingProperties(drawbox);
      drawtbottom.setTop(medianPos.y1);
      drawtbottom.setBottom(medianPos.y1);
      addLabel(q3, xInd, yInd, drawtbottom);

      //line on median
      DrawingProperties dmedian = new DrawingProperties(drawbox);
      // Same value-to-y mapping as the box edges.
      int ym = go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * median);
      dmedian.setTop(ym);
      dmedian.setBottom(ym);
      dmedian.setLeft(medianPos.x1);
      dmedian.setRight(medianPos.x2);
      dmedian.shapeType = 20;
      go.GOAddDrawingItemWithID(dmedian, null, 0);
      addLabel(median, xInd, yInd, dmedian);
      
      //whiskers to the farthest values within 1.5 * IQR
      boolean fdrawmin = true;
      boolean fdrawmax = true;
      double valMin = q1;
      double valMax = q3;
      // Already 1.5 times the box height. Example: values 1, 2, 3, 4, 100 with q1 2 and q3 4 give
      // 3; the low end reaches 1, no value above 4 lies within 3, so valMax stays 4 and 100
      // becomes an outlier.
      double iqr = 1.5 * (q3 - q1);
      for(int i =0; i<valueArray.length; i++) {
		// With ascending values, the first hit from the low end is the lowest value within reach;
		// strict less-than leaves out a value exactly 1.5 IQR away, and a flat box (q1 == q3) gets
		// no whiskers.
		if((valueArray[i]< q1)&&fdrawmin) {
		  if((q1 -  valueArray[i])<iqr) {
			  drawMinMax(drawbox, valueArray[i], xInd, yInd);
			  valMin = valueArray[i];
			  fdrawmin = false;
		  }
        }
		
		if((valueArray[valueArray.length - i -1]>q3)&&fdrawmax) {
		  if((valueArray[valueArray.length - i -1] - q3)<iqr) {
			  drawMinMax(drawbox, valueArray[valueArray.length - 1 - i], xInd, yInd);
			  valMax = valueArray[valueArray.length - 1 - i];
			  fdrawmax = false;
		  }
		  
		}
            
      }
      
      // Both flags still set means valMin is q1 and valMax is q3; they are equal only for a flat
      // box, which then gets one label at its centre.
      if(fdrawmin&&fdrawmax) {
    	  //no whiskers drawn
    	  if(valMax==valMin) {
		      int xcenter = (drawbox.getLeft() + drawbox.getRight())/2;
    		  drawPointLabel(valMax, xcenter, yInd, xInd, count);
    	  }
    	  
      }
      {
    	  //outliers and inner points
    	  int xcenter = (drawbox.getLeft() + drawbox.getRight())/2;
    	  
      	  boolean ffirstoutlier = true;
    	  double lastoutlier = 0;
    	  
    	  boolean ffirstinner = true;
    	  double lastinner = 0;
    	  
    	  for(int i =0; i<valueArray.length; i++) {
    		  double val = valueArray[i];
    		  
    		  GODataMarker godm = go.goChartStyle.getGoDataPointMarkerLayout();
    		  
    		  // Outliers lie outside the whisker ends and inner points strictly between them; a
    		  // value equal to an end is neither. A point is drawn only when it is more than
    		  // miSize / 2 from the last one drawn of its kind, about one drawPoint marker height,
    		  // so markers do not overlap.
    		  if((currentSeries.fShowOutlierPoints)&&((val>valMax)||(val<valMin))) {
        	     if(ffirstoutlier) {
        		   ffirstoutlier = false;
        		   lastoutlier = val;
        		   drawPoint(val, xcenter, yInd, xInd, count);
        	     }else {
        	       double diff = Math.abs(gochart.yUnit*(val - lastoutlier));
        	       if(diff > godm.miSize/2) {
        		    drawPoint(val, xcenter, yInd, xInd, count);
        		    lastoutlier = val;
        	       }
        	     }
    		  }
    		  
    		  if((currentSeries.fShowInnerPoints)&&((val<valMax)&&(val>valMin))) {
         	     if(ffirstinner) {
         		   ffirstinner = false;
         		   lastinner = val;
         		   drawPoint(val, xcenter, yInd, xInd, count);
         	     }else {
         	       double diff = Math.abs(gochart.yUnit*(val - lastinner));
         	       if(diff > godm.miSize/2) {
         		    drawPoint(val, xcenter, yInd, xInd, count);
         		    lastinner = val;
         	       }
         	     }
     		  }
    		  
    		  
          }
    	  
    	  
       }
      
      //draw mean Marker
      GOPos currentmeanpos = calMeanPos(valueArray, xInd, yInd);
      // gochart.currentSeries is the same series addingDrawData stored in currentSeries.
      if(gochart.currentSeries.fShowMeanMarkers) {
        drawMean(currentmeanpos, xInd, yInd, drawbox);
      }
      
      //draw mean lines
      if((gochart.currentSeries.fShowMeanLine)&&
    		  (matchArray!=null)&&
    		  (matchArray.length >1)) {
        // The first box of each series has no lastMeanPos, so lines only join consecutive
        // categories.
        drawMeanLine(currentmeanpos, drawbox);
      }
      // Holds this box's mean so the next box can join its mean line to it. It is reset at the
      // start of each series.
      lastMeanPos = new GOPos(currentmeanpos);

  }
  
  /**
   * Returns a shaded copy of the series colour for outlines only when the data-point style has
   * both line and area, the style id is neither listed value, and both fill and line are
   * automatic; otherwise it returns null.
   */
  private com.syvinex.java.util.Color updateLineColor(int yind, int count) {
	  com.syvinex.java.util.Color lineAutoColor = null;
      GOStyle goStyle =  go.goChartStyle.getGoDataPoint();
      if((goStyle!=null)&&(goStyle.goLine!=null)&&(goStyle.goArea!=null)&&
    	 (gochart.iChartStyleId != 407)&&(gochart.iChartStyleId != 409)) {
          com.syvinex.java.util.Color cFill = goStyle.goArea.getForegroundSolidFill();
          com.syvinex.java.util.Color cline = goStyle.goLine.getSolidFill();
        
          //update autocolor
          if((cFill.getColorState() == com.syvinex.java.util.Color.ColorState.AUTO)&&
        	 (cline.getColorState() == com.syvinex.java.util.Color.ColorState.AUTO)) {
        	  lineAutoColor = go.goColorStyle.getColor(yind, count);
              com.syvinex.java.util.ColorVariation cv = new com.syvinex.java.util.ColorVariation(com.syvinex.java.util.ColorVariation.ColorTransforms.SHADE, 0.8);
              ArrayList<com.syvinex.java.util.ColorVariation> lcv = new ArrayList<com.syvinex.java.util.ColorVariation>();
              lcv.add(cv);
              lineAutoColor = lineAutoColor.changeColorByVariation(lcv);
           }
         }
        
         return lineAutoColor; 
  }

  /**
   * Draws a whisker from the box's nearer edge to the value at the box centre, then a cap a third
   * of the box wide, e.g. box 1000 to 1600 gives tlength 100 and a cap from 1200 to 1400.
   */
  private void drawMinMax(final DrawingProperties dpin, final double invalue, int xInd, int yInd) {
	  DrawingProperties dp = new DrawingProperties(dpin);
	  int ym = go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * invalue);
	  int xm = (dpin.getLeft() + dpin.getRight())/2;
	  
	  // A y below the box bottom is a value under q1, so the whisker runs down from the bottom
	  // edge; otherwise it runs up to the top edge.
	  if(ym > dpin.getBottom()) {
		  dp.setTop(dpin.getBottom());
		  dp.setBottom(ym);
	  }else {
		  dp.setTop(ym);
		  dp.setBottom(dpin.getTop()); 
	  }	  
      
	  dp.setLeft(xm);
      dp.setRight(xm);
      dp.shapeType = 20;
	  go.GOAddDrawingItemWithID(dp, null, 0);
	  
	  DrawingProperties dpline = new DrawingProperties(dp);
	  int tlength = (dpin.getRight() - dpin.getLeft())/6;
	  
	  dpline.setLeft(xm - tlength);
	  dpline.setRight(xm + tlength);
	  
	  if(ym > dpin.getBottom()) {
		  // The cap sits on the whisker's far end, which is ym in both branches.
		  dpline.setTop(dpline.getBottom());
	  }else {
		  dpline.setBottom(dpline.getTop());
	  }
	  
	  go.GOAddDrawingItemWithID(dpline, null, 0);
	  addLabel(invalue, xInd, yInd, dpline);
 
  }
  
  /**
   * Mean of the shifted values, kept in xMultiple as the label value and mapped to y like the box
   * edges.
   */
  private GOPos calMeanPos(final double valuearray[], final int xind, int yind) {
	    GOPos rvalue = new GOPos();
	    double total = 0;
	    int count = 0;
	    
	    for(int i=0; i<valuearray.length; i++) {
	    	total += valuearray[i];
	    	count++;
	    }   
	    
	    // When the values sum to zero the position is returned as GOPos' constructor left it.
	    if((total != 0)&&(count!=0)) {
	      double meanV = total/count;
	      rvalue.xMultiple = meanV;
	      // This x ignores startPoint; drawMean overwrites x2 with the box centre, so mean lines
	      // join box centres only when markers are shown.
	      rvalue.x1 = rvalue.x2 = go.plotFrame.pos.x1 + 
	    		  (int)Math.floor(gochart.xUnit * xind  
	  					+ gochart.unit + yind * (pcOverlap * cu.unit / 100 + gochart.unit));
	      rvalue.y1 = rvalue.y2 =  go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit*meanV);
        }
	    
	    return rvalue;
 }
  
  /**
   * Builds a 100 by 100 marker square centred on the box centre at the mean's y.
   */
  private void drawMean(final GOPos meanPos, int xInd, int yInd, final DrawingProperties dpin) {    
	  int mSize = 50;
	  boolean finside  = false; 
	  DrawingProperties dm = new DrawingProperties(dpin);
	  int centerx = (dm.getRight() + dm.getLeft())/2; 
	  meanPos.x2 = centerx;
	  
	  dm.setTop(meanPos.y1 - mSize);
	  dm.setBottom(meanPos.y1 + mSize);
	  dm.setLeft(centerx - mSize);
	  dm.setRight(centerx + mSize);
	  
      // Strict bounds: the marker must lie wholly between the box's top and bottom edges.
      if((dm.getBottom()<dpin.getBottom())&&(dm.getTop()>dpin.getTop())) {
    	  finside = true;  
      }
	  
		
	  
	  GOSpecialMarker sMarker = new GOSpecialMarker(dm, true);
	  dm.shapeType = 61441;
	  DrawingProperties newdm = new DrawingProperties(sMarker.DrawBox(dm));
	  
	  // The shape from sMarker.DrawBox is added only when the marker is inside the box.
	  if(finside) {
		  go.GOAddDrawingItemWithID(newdm, null, 0);
	  }
	 
	  newdm = new DrawingProperties(sMarker.Draw(go, dm, false));
	  if(newdm.line!=null)
	    newdm.line.lineWidth = 12700; // 1pt = 12700
	  go.GOAddDrawingItemWithID(newdm, null, 0);
	 
	  // The label is anchored at the mean's y, not at the marker's edge.
	  dm.setTop(meanPos.y1);
	  dm.setBottom(meanPos.y1);
	  addLabel(meanPos.xMultiple, xInd, yInd, dm);
}
  
  private void drawMeanLine(final GOPos currentmeanpos, final DrawingProperties dpin) {
	  if((lastMeanPos == null)||(currentmeanpos == null))
		  return; 
	  
	  DrawingProperties dpml = new DrawingProperties(dpin);
      dpml.shapeType = 20;
      
      int top = 0, bottom = 0;
      // top and bottom are normalised; when the current mean is higher on screen, e.g. 500 after
      // 800, the box spans 500 to 800 and flipV makes the line rise to the right.
      if(currentmeanpos.y1 >= lastMeanPos.y1){
     	top =lastMeanPos.y1;
     	bottom = currentmeanpos.y1;
      }else{
     	bottom =lastMeanPos.y1;
     	top = currentmeanpos.y1;
     	dpml.flipV = true;
      }
      
      dpml.setLeft(lastMeanPos.x2);
      dpml.setRight(currentmeanpos.x2);
      dpml.setTop(top);
      dpml.setBottom(bottom);
      go.GOAddDrawingItemWithID(dpml, null, 0);
  }
  
  private void drawPoint(double invalue, int xcenter, int yInd, int xInd, int count) {
	  	int ym = go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * invalue);
	  	
	  	GODataMarker godm = go.goChartStyle.getGoDataPointMarkerLayout();
	  	// Half-size a quarter of the marker size, so the square is about miSize / 2 across.
	  	int mSize= godm.miSize/4;
	  	
	    DrawingProperties dm = new DrawingProperties();
	    com.syvinex.java.util.Color colorInt = go.goColorStyle.getColor(yInd, count);
	    ChartCommon.set2016ChartDataPoint(go, dm, go.goChartStyle.getGoDataPoint(), colorInt, xInd);
	    
	    com.syvinex.java.util.Color lineAutoColor = updateLineColor(yInd, count);
	    if(lineAutoColor!=null) {
	      dm.line.lineColor = lineAutoColor.getColor(); 
	    }
	      
	    dm.setTop(ym - mSize);
	    dm.setBottom(ym + mSize);
	    
	    dm.setLeft(xcenter - mSize);
	    dm.setRight(xcenter + mSize);

	    dm.shapeType = go.GOgetDrawType(godm.imk);
	    // 25400 / 8 = 3175, a quarter point at 12700 per point.
	    dm.line.lineWidth = 25400/8;
	    
	    go.GOAddDrawingItemWithID(dm, null, 0); 
	    
	    DrawingProperties tt = new DrawingProperties(dm);
	    tt.setTop(ym);
	    tt.setBottom(ym);
	    
	    tt.setLeft(xcenter);
	    tt.setRight(xcenter);
	    
	    addLabel(invalue, xInd, yInd, tt);
  }
  
  /**
   * Only a label, moved one marker size right of the centre so it does not cover the box.
   */
  private void drawPointLabel(double invalue, int xcenter, int yInd, int xInd, int count) {
	    int ym = go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * invalue);
	    GODataMarker godm = go.goChartStyle.getGoDataPointMarkerLayout();

	    
	    DrawingProperties tt = new DrawingProperties();
	    tt.setTop(ym);
	    tt.setBottom(ym);
	    tt.setLeft(xcenter + godm.miSize);
	    tt.setRight(xcenter + godm.miSize);
	    
	    addLabel(invalue, xInd, yInd, tt);
}
  
  /**
   * The label comes from dataLabelList; a null or empty list draws no label, and the one GOText is
   * reused, its textString overwritten before each addingDataLabels call.
   */
  private void addLabel(double valuea, int xInd, int yInd, final DrawingProperties dp) {
    	GOText labelText = null;
  	  	if(currentSeries.dataLabelList!=null) {	  		
  	  		if(currentSeries.dataLabelList.size()>0) {
  	  		  // A category beyond the end of the list falls back to the first label.
  	  		  if(xInd >= currentSeries.dataLabelList.size()) {	  			 
  	  		    labelText = currentSeries.dataLabelList.get(0);
  	  		  }else {
  	  		    labelText = currentSeries.dataLabelList.get(xInd);	  			 
  	  		 }
  	  		}
  	  	}
  	  	
  	    if(labelText!=null) {
  	    	// Undoes sortArr's shift so the label shows the original value.
  	    	valuea = valuea + gochart.gocYAxis.minimum;
  	    	// A non-negative number format index wins, then the series' format code, then format
  	    	// 0.
  	    	if(currentSeries.imft >=0) {
  	    		labelText.textString  = go.cc.getCellString(valuea, currentSeries.imft, null);
  	    	}else {
  	    		if(currentSeries.formatCode!=null) {
  	    			labelText.textString  = go.cc.getCellStringWithflag(valuea, -1, currentSeries.formatCode, true);
  	    		}else {
  	    			labelText.textString  = go.cc.getCellString(valuea, 0, null);
  	    		}
  	    	}
  	    	
  	    	addingDataLabels(currentSeries, labelText, xInd, yInd, dp, go);
  	   }
  	   
  }
  
}
