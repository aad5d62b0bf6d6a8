/*
 * Fits a trendline to one chart series and adds it to a GraphicObject as drawing items.
 * initialTrendline copies the series values and builds x positions, either 1..n or caller-supplied
 * x values sorted ascending. For exponential, linear, logarithmic and power fits it also projects
 * the line past the data, so getMaxForwardValue and getMinBackwardValue can widen the axis range.
 * drawTrendLine then dispatches on the type. Least-squares fits from getSlope and getIntercept are
 * drawn as straight segments, Bézier curves or, for polynomials, many short lines, and moving
 * averages are drawn point to point. The exponential, linear and logarithmic draws read labArray
 * and the rounded extension counts, which only initialTrendline sets.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Matrix;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;

public class GOTrendline {
    /**
     * Trendline type codes, held in tltrendlineType and switched on by getTrendlineName,
     * initialTrendline and drawTrendLine.
     */
    static final public int CHART_TRENDLINE_EXP = 0;
    static final public int CHART_TRENDLINE_LINEAR = 1;
    static final public int CHART_TRENDLINE_LOG = 2;
    static final public int CHART_TRENDLINE_MA = 3;
    static final public int CHART_TRENDLINE_POLY = 4;
    static final public int CHART_TRENDLINE_POWER = 5;

    /**
     * Chart that supplies axis scales (xUnit, yUnit, axis minimum and maximum) for pixel mapping;
     * reassigned on each initialTrendline and drawTrendLine call.
     */
    GOChart gochart;
    /**
     * Private copy of the series y values, reordered to follow the x values when explicit x values
     * are given.
     */
    double[] valArray;
    /**
     * X value for each entry of valArray: 1..n by default, otherwise the caller's x values sorted
     * ascending.
     */
    double[] labArray;
    /**
     * Point count, taken from the length of valArray; getSlope and getIntercept sum over exactly
     * this many entries.
     */
    int dpnum = 0;
    
    public GOLine tlLine; /* Trendline line style / color */
    public String tlName; /* Name of trendline */
    public int tlperiod; /* Number of preceding points for moving average trend lines */
    public int tltrendlineType = CHART_TRENDLINE_LINEAR; /* Type of trendline */
    public boolean fTLDispEq = true; /* Display equation on chart */
    public boolean fTLDispRSqr = true; /* Display R^2 value on chart */
    public int pOrder = 2; /* Order for type 4 (polynomial) */
    public double tlBackward; /* Points before first */
    private int intbackward; /* Points before first, rounded up */
    public double tlForward; /* Points after last */
    private int intforward; /* Points after last, rounded up */
    public double tlIntercept; /* Intercept value */
    /**
     * Largest of the chart's vMax and the projected trendline end values, as computed by
     * initialTrendline.
     */
    private double maxForwardVal;
    /**
     * Smallest of the chart's vMin and the projected trendline end values, as computed by
     * initialTrendline.
     */
    private double minBackwardVal;

    public GOTrendline() {
    }
    
    /**
     * Copies only the trendline settings; the data arrays, chart and rounded extension counts stay
     * unset until initialTrendline runs. A null source leaves all defaults.
     */
    public GOTrendline(GOTrendline copy) {
    	if(copy == null)
    		return;

        this.tlLine = copy.tlLine;
        this.tlName = copy.tlName;
        this.tlperiod = copy.tlperiod;
        this.tltrendlineType = copy.tltrendlineType;
        this.fTLDispEq = copy.fTLDispEq;
        this.fTLDispRSqr = copy.fTLDispRSqr;
        this.pOrder = copy.pOrder;
        this.tlBackward = copy.tlBackward;
        this.tlForward = copy.tlForward;
        this.tlIntercept = copy.tlIntercept;
    }
    
    /**
     * Builds the legend name once and caches it in tlName, so later calls return the first result
     * and ignore theName. A null series name becomes "E", and a moving average without a positive
     * period is labelled as period 2. For example, period 3 and series "Sales" give "3 per. Mov.
     * Avg. (Sales)". An unknown type caches an empty string.
     */
    public String getTrendlineName(String theName) {
    	if ( tlName==null) {
    		String sname = theName;
    		if (sname == null)
   				sname = "E";

   			switch(tltrendlineType) {
   			case CHART_TRENDLINE_EXP:
   				tlName = "Expon. ("+sname+")";
    			break;
   			case CHART_TRENDLINE_LINEAR:
   				tlName = "Linear ("+sname+")";
   				break;
   			case CHART_TRENDLINE_LOG:
   				tlName = "Log. ("+sname+")";
   				break;
   			case CHART_TRENDLINE_MA:
   				String sPerid = "2";
   				if ( tlperiod > 0 ) {
   					sPerid = Integer.toString(tlperiod);
    			}

   				tlName = sPerid+" per. Mov. Avg. ("+sname+")";
    			break;
   			case CHART_TRENDLINE_POLY:
   				tlName = "Poly. ("+sname+")";
   				break;
   			case CHART_TRENDLINE_POWER:
   				tlName = "Power ("+sname+")";
    			break;
   			default:
   				tlName = "";
   				break;
   			}
   		}
   		return tlName;
    }
        
    /**
     * Bubble sort of valueina into ascending order, applying each swap to valueinb too so the
     * pairs stay aligned; valueinb needs at least as many entries. Each pass leaves the largest
     * remaining value at the end, so pass j checks one fewer pair, and sorting stops after a pass
     * with no swap. Equal keys are never swapped, so their order is kept, and an empty array ends
     * after one empty pass.
     */
    private void sortArrayAB(double[] valueina, double[] valueinb) {
    	boolean fdone = true;
        
        int j = 0;
        while ( fdone ) {
	        fdone = false;
	        j++;
            for ( int i = 0; i < (valueina.length - j); i++) {
                if ( valueina[i] > valueina[i+1] ) {
                    double tvalue = valueina[i];
                    valueina[i] = valueina[i+1];
                    valueina[i+1] = tvalue;
                    double t1 = valueinb[i];
                    valueinb[i] = valueinb[i+1];
                    valueinb[i+1] = t1;
                    fdone = true;
                }
            }
        }
    }
  
    /**
     * Copies the series data and computes the value range the trendline covers, including its
     * forward and backward extensions. When the chart or the values are null or empty, it returns
     * before touching the arrays or the range, leaving those from any earlier call.
     */
    public void initialTrendline(GOChart achart, double[] vala, double[] valb){
        // Projected values at the extended ends. They start at 0, so a type that sets neither
        // keeps 0 inside the final range.
        double tmax = 0;
        double tmin = 0;

    	gochart = achart;
    	
    	if ( gochart == null || vala == null || vala.length <= 0)
    		return;
    	
    	dpnum  = vala.length;
    	valArray = new double[dpnum];
    	System.arraycopy ( vala, 0, valArray, 0, dpnum );
    	labArray = new double[dpnum];
        for (int ii = 0; ii < dpnum; ii++) {
        	labArray[ii]= ii+1;
        }

        // Explicit x values replace the 1..n defaults only when their count matches the y values;
        // an array of another length is ignored.
        if ( valb != null && valb.length == dpnum ) {
        	labArray = new double[dpnum];
        	System.arraycopy ( valb, 0, labArray, 0, dpnum );
      		/* sort by x value, keeping the y values paired */
      		sortArrayAB(labArray, valArray);
        }
    	
        // Extensions are rounded up to whole points (1.5 becomes 2) to size the sample arrays used
        // by the draw methods.
        intforward = (int)Math.ceil(tlForward);
        intbackward =(int)Math.ceil(tlBackward); 
    	
        double[] xarray = new double[dpnum];
        double[] yarray = new double[dpnum];
                    
        switch(tltrendlineType) {
            case CHART_TRENDLINE_EXP: {
                // Exponential fit y = C*e^(Bx): a straight line fitted to (x, ln y) gives B as its
                // slope and ln C as its intercept. Needs positive y values, because ln of zero or
                // a negative number is not finite.
                for (int ii = 0; ii < dpnum; ii++) {
                    yarray[ii] = Math.log(valArray[ii]);
                }
                
                double expB = getSlope(labArray, yarray); 
                double expC = Math.exp(getIntercept(labArray, yarray));
               
                if ( tlForward > 0 ) {
                    tmax = expC * Math.exp(expB*(dpnum+tlForward));
                }
                if ( tlBackward > 0 ) {
                 	tmin = expC * Math.exp(expB*(dpnum+tlBackward));   	
                }
                break;
            }
            case CHART_TRENDLINE_LINEAR: {
            	// Linear projection: the forward end is at x = n + tlForward and the backward end
            	// at x = 1 - tlBackward. For example, slope 2, intercept 1, n = 5 and tlForward 2
            	// give 2*7+1 = 15.
            	double slopem = getSlope(labArray, valArray); 
                double interceptb = getIntercept(labArray, valArray);
                
                if ( tlForward > 0 ) {
                    tmax = slopem*(dpnum+tlForward)+interceptb;	
                }
                if ( tlBackward > 0 ) {
                    tmin = slopem*(-tlBackward+1)+interceptb;
                }
               break;
            }
          case CHART_TRENDLINE_LOG: {
        	    double logC; 
                double logB; 

        	    // Logarithmic fit y = C*ln x + B, fitted as a line on (ln x, y); the x values must
        	    // be positive.
        	    for (int ii = 0; ii < dpnum; ii++) {
                    xarray[ii] = Math.log(labArray[ii]);
                }
                
        	    logC = getSlope(xarray, valArray); 
                logB = getIntercept(xarray, valArray);
                                        
                if ( tlForward > 0 ) {
                    tmax = logC*Math.log(dpnum+tlForward)+logB;
                }
                if ( tlBackward > 0 ) {
                    tmin = logC*Math.log(dpnum+tlBackward)+logB;
                }
                break;
            }
            // Moving averages and polynomials add no projected values here.
            case CHART_TRENDLINE_MA:
            	break;
            case CHART_TRENDLINE_POLY:
            	break;
            case CHART_TRENDLINE_POWER: {
        	    double expBP; 
                double expCP; 
                double maxv; 
                double minv; 

       		    // Power fit y = C*x^B, fitted as a line on (ln x, ln y).
       		    for (int ii = 0; ii < dpnum; ii++) {
       		    	if ( labArray != null ) {
       		    		if ( ii < labArray.length )
       		    			xarray[ii] = Math.log(labArray[ii]);
       		    		else
       		    			xarray[ii] = labArray[ii];
       		    	}
       		    	
       		    	yarray[ii] = Math.log(valArray[ii]);
       		    }
       		    
                expBP = getSlope(xarray, yarray); 
                expCP = Math.exp(getIntercept(xarray, yarray));
                
       		    // Without extensions, the range comes from the fitted curve at the first and last
       		    // x. Either extension then replaces its bound with the curve's value at n plus
       		    // that extension.
       		    if ( labArray != null ) {
                    maxv = expCP * Math.pow(labArray[0],expBP); 
                    minv = expCP * Math.pow(labArray[labArray.length-1],expBP); 
                    tmax = Math.max(maxv, minv);
                    tmin = Math.min(maxv, minv);
                }

                if ( tlForward > 0 ) {
                    tmax = expCP * Math.pow(dpnum+tlForward, expBP); 
                }
                if ( tlBackward > 0 ) {
                    tmin = expCP * Math.pow(dpnum+tlBackward, expBP); 
                }
                break;
            }
        }            
        
        // Both extremes consider all three candidates, because a falling line's forward value can
        // be below its backward value.
        maxForwardVal = Math.max(achart.vMax, tmax);
        maxForwardVal = Math.max(maxForwardVal, tmin);
        minBackwardVal = Math.min(achart.vMin, tmax);
        minBackwardVal = Math.min(minBackwardVal, tmin);

    }  
    
    /**
     * Upper bound from the last initialTrendline call; 0 before any call.
     */
    public double getMaxForwardValue() {
    	return maxForwardVal;
    }
        
    public double getMinBackwardValue() {
    	return minBackwardVal;
    }
    
    /**
     * Draws the trendline into go for the configured type; null or empty values draw nothing. If
     * initialTrendline never ran, vala supplies the values. startPoint is used only by the linear
     * and moving-average paths, and sInd only by the moving-average path.
     */
    public void drawTrendLine(GOChart achart, double[] vala, double startPoint, int sInd, GraphicObject go) {
      	gochart = achart;
    	if ( valArray == null)
    		valArray = vala;
 
    	if ( gochart == null || valArray == null || valArray.length <= 0)
    		return;
    	
    	dpnum  = valArray.length;
    	
        switch(tltrendlineType) {
            // Exponential and power fits take ln of every value, so they are skipped entirely when
            // any value is zero or negative.
            case CHART_TRENDLINE_EXP:
        		if ( checkvalues() )
        			drawExpLine(go);

            	break;
            case CHART_TRENDLINE_LINEAR:
               	drawLinearLine(startPoint, go);
            	break;
            case CHART_TRENDLINE_LOG:
               	drawLogLine(go);
                break;
            case CHART_TRENDLINE_MA:
            	// Bar charts plot values horizontally, so their moving average steps up the y axis
            	// instead of along x.
            	if ( gochart.gocType.chartType == GOType.ChartType.BAR)
            		drawMALineBar(startPoint, sInd, go);
            	else
            		drawMALine(startPoint, sInd, go);
              	break;
            case CHART_TRENDLINE_POLY:
               	drawPolyLineLS(go);
                break;
            case CHART_TRENDLINE_POWER:
               	if ( checkvalues() )
               		drawPowerLine(go);
               	break;
        }            
    }
    
    /**
     * True when every value is strictly positive; also true for an empty array.
     */
    private boolean checkvalues() {
    	for ( int i = 0; i < valArray.length; i++ ) {
    		double vi = valArray[i];
    		if ( vi <= 0 )
    			return false;
    	}
    	
     	return true;
    }
    
    /**
     * Samples the exponential fit at each point plus the rounded extensions and draws the samples
     * as a smoothed curve.
     */
    private void drawExpLine(GraphicObject go) {
    	double expB; 
        double expC; 
        double[] yarray;

        yarray = new double[dpnum];
        
        for (int ii = 0; ii < dpnum; ii++)
            yarray[ii] = Math.log(valArray[ii]);
        
        expB = getSlope(labArray, yarray); 
        expC = Math.exp(getIntercept(labArray, yarray));
        
        // Sample layout: intbackward extension samples, then one sample per data point at its x
        // value, then intforward samples after the last point.
        double[] val = new double[dpnum + intbackward + intforward];
        
        if ( tlBackward > 0 ) {
        	// Backward samples sit at x = 1 - intbackward .. 0. A fractional extension moves the
        	// first one to 1 - tlBackward, so tlBackward 1.5 gives samples at -0.5 and 0.
        	for (int ii = 0; ii < intbackward; ii++) {
        		if ( ii == 0 && (tlBackward - (int)tlBackward) > 0 )
        			val[ii] = expC * Math.exp(expB*(0-tlBackward+1));
        		else
        			val[ii] = expC * Math.exp(expB*(ii-intbackward+1));
        	}
        }

        
        for (int ii = intbackward; ii < dpnum + intbackward; ii++) {
        	if ( ii - intbackward < labArray.length )
        		val[ii] = expC * Math.exp(expB*labArray[ii - intbackward]);
        	else
        		val[ii] = expC * Math.exp(expB*(ii-intbackward+1));
        }
        
        if ( tlForward > 0 ) {
        	// Forward samples continue at whole x positions after the data. The second assignment
        	// replaces a sample only when the remaining fraction of tlForward lies strictly
        	// between 0 and 1.
        	for (int ii = dpnum + intbackward; ii < dpnum + intbackward + intforward; ii++) {
        		val[ii] = expC * Math.exp(expB*(ii-intbackward+1));
        		if ( (dpnum + tlForward - ii) > 0 && (dpnum + tlForward - ii ) < 1 )
        			val[ii] = expC * Math.exp(expB*(dpnum + tlForward - ii +1));
        	}
        }
                
        drawSmoothedTrendLine(val, go);
     }
    
    /**
     * Draws the linear fit as straight segments: first the backward extension, then one segment
     * per gap between data points, then the forward extension. Returns without drawing when
     * labArray is unset.
     */
    private void drawLinearLine(double startPoint, GraphicObject go) {
        double slopem; 
        double interceptb; 
        double dVal;
        double lastX1 = 0;
        double lastVal = 0;
        
        if ( labArray == null )
        	return;
        
        slopem = getSlope(labArray, valArray); 
        interceptb = getIntercept(labArray, valArray);
     
        // lastVal is passed by value, so the backward part tracks its own position, and the main
        // loop below restarts from the first data point.
        drawLinearTLBackwrd(go, slopem, interceptb, lastVal);

        for (int ii = 0; ii < labArray.length; ii++) {
        	dVal = slopem*(ii+1)+interceptb;
        	if ( ii < labArray.length )
        		dVal = slopem*labArray[ii]+interceptb;
        	// Values are made relative to the y axis minimum, so yUnit times the value is a pixel
        	// height above the plot bottom.
        	if ( go.currentChart != null && go.currentChart.gocYAxis != null )
        		dVal -= go.currentChart.gocYAxis.minimum;
        	
           	if ( ii == 0 ) {
        		lastVal = dVal;
        		// With a positive startPoint, points are spaced one xUnit apart starting from it.
        		// Otherwise each point is placed at the plot's left edge plus its x value times
        		// xUnit.
        		if ( startPoint > 0 )
        			lastX1 = startPoint;
        		else
        			lastX1 = go.plotFrame.pos.x1 + (labArray[ii]*gochart.xUnit);
        	}
        	else {
        		double X2;
        		if ( startPoint > 0 ) {
        			X2 =  lastX1 + gochart.xUnit; 
        			// drawOnePoint returns the truncated right edge, so the next segment starts
        			// exactly where this one ended.
        			lastX1 = drawOnePoint(dVal, lastVal, lastX1, X2, go);
        		}
        		else {
            		X2 = go.plotFrame.pos.x1 + (labArray[ii]*gochart.xUnit);
            		drawOnePoint(dVal, lastVal, lastX1, X2, go);
            		lastX1 = X2;
            	}
        		lastVal = dVal;
        	}
        }

        drawLinearTLForward(go, slopem, interceptb, lastVal, lastX1);
     }
    
    /**
     * Draws the line from x = 1 - tlBackward up to x = 1. The start pixel is offset from the
     * plot's left edge by the extension measured from the x axis minimum. It moves half a unit
     * left when categories sit between tick marks, or is pinned to the left edge on area charts
     * without that setting.
     */
    private void drawLinearTLBackwrd(GraphicObject go, double slopem, double interceptb, double lastVal) {	
    	if ( tlBackward > 0 ) {
    		double lastX1 = go.plotFrame.pos.x1 + (int)Math.floor( gochart.xUnit * Math.abs(gochart.gocXAxis.minimum+tlBackward-1) );
    		if ( gochart.gocXAxis.fBetween )
    			lastX1 = lastX1 - (gochart.xUnit/2);
    		else if ( !gochart.gocXAxis.fBetween && gochart.gocType.chartType == GOType.ChartType.AREA )
    			lastX1 = go.plotFrame.pos.x1;
            
    		boolean fdecimal = false;

            // Iterates x = 1 - intbackward .. 1. The first iteration only records a start value;
            // each later one draws a segment from the previous value.
            for (int ii = -intbackward; ii <= 0; ii++) {
               	double dVal = 0;
            	// A fractional extension starts at x = 1 - tlBackward instead, and the next
            	// segment is shortened to the fractional width xUnit*(tlBackward+ii). For
            	// tlBackward 1.5 that means a start at -0.5, a half-unit segment to 0, then a full
            	// segment to 1.
            	if ( (tlBackward - (int)tlBackward) > 0  && ii ==  -intbackward ) {
            		DrawingProperties dp = new DrawingProperties();
                    dp.shapeType = 20;
            		lastVal = slopem*(-tlBackward+1)+interceptb;
               		fdecimal = true;
               		if ( go.currentChart != null && go.currentChart.gocYAxis != null )
               			lastVal = lastVal - go.currentChart.gocYAxis.minimum;
            	}
            	else {
                	dVal = slopem*(ii+1)+interceptb;
               		if ( go.currentChart != null && go.currentChart.gocYAxis != null )
               			dVal = dVal - go.currentChart.gocYAxis.minimum;
               		
            		if ( ii > -intbackward ) {
                		if ( fdecimal ) {
                			fdecimal = false;
                			DrawingProperties dp = new DrawingProperties();
                            dp.shapeType = 20;                  
                			dp.setLeft((int)lastX1);
                			dp.setRight((int)(lastX1 + (gochart.xUnit * (tlBackward+ii))));
                            
                			// The item's box spans both points, and flipV is set when the line
                			// rises; y pixels are measured up from the plot bottom.
                			if ( dVal >= lastVal ) {
                                dp.setBottom(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * lastVal));
                                dp.setTop(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * dVal));
                                dp.flipV = true;
                            }
                            else {
                                dp.setTop(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * lastVal));
                                dp.setBottom(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * dVal));
                            }
                            
                            dp.line = go.GOSetLine(0, tlLine, 0);                     
                            go.GOAddDrawingItemWithID(dp, null, 0);
                            lastX1 = dp.getRight();
                		}
                		else {
                			lastX1 = drawOnePoint(dVal, lastVal, lastX1, go);                			
                		}
                		
                	}
                	
                	lastVal = dVal;
                }
            }
        }		
    }

    /**
     * Extends the line after the last point at x = n+1, n+2, ... up to n + tlForward, one full
     * unit per step, continuing from lastX1 and lastVal.
     */
    private void drawLinearTLForward(GraphicObject go, double slopem, double interceptb, double lastVal, double lastX1) {	
    	double dVal;
    	
    	if ( tlForward > 0 ) {
            for (int ii = dpnum+1; ii <= dpnum+tlForward; ii++) {
                dVal = slopem*ii+interceptb;
               	if ( go.currentChart != null && go.currentChart.gocYAxis != null )
               			dVal = dVal - go.currentChart.gocYAxis.minimum;
            	
               	lastX1 = drawOnePoint(dVal, lastVal, lastX1, go);
            	lastVal = dVal;
                // When less than one unit of the extension remains, a final segment of that
                // fractional width ends at x = n + tlForward. For n = 5 and tlForward 1.5: a full
                // segment to 6, then half a unit to 6.5.
                if ( (dpnum+tlForward-ii) > 0 && (dpnum+tlForward-ii) < 1 ) {
                	DrawingProperties dp = new DrawingProperties();
                    dp.shapeType = 20;
                    dVal = slopem*(dpnum+tlForward)+interceptb;
                    if ( go.currentChart != null && go.currentChart.gocYAxis != null )
                   	   	   dVal = dVal - go.currentChart.gocYAxis.minimum;
                   	
                    dp.setLeft((int)lastX1);
                    dp.setRight((int)(lastX1 + (gochart.xUnit * (dpnum+tlForward-ii))));
                    
                    if ( dVal >= lastVal ) {
                        dp.setBottom(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * lastVal));
                        dp.setTop(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * dVal));
                        dp.flipV = true;
                    }
                    else {
                        dp.setTop(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * lastVal));
                        dp.setBottom(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * dVal));
                    }
                    
                    dp.line = go.GOSetLine(0, tlLine, 0);                     
                    go.GOAddDrawingItemWithID(dp, null, 0);
                }
            }
        }		
    }
    
    /**
     * Samples the logarithmic fit at each x value, then at whole x positions after the data for
     * the forward extension, and draws a smoothed curve; no backward samples are produced.
     */
    private void drawLogLine(GraphicObject go) {
        double logC; 
        double logB; 
        double[] xarray = new double[dpnum];
                
        for (int ii = 0; ii < dpnum; ii++)
            xarray[ii] = Math.log(labArray[ii]);
        
        logC = getSlope(xarray, valArray); 
        logB = getIntercept(xarray, valArray);
    
    	double[] val = new double[dpnum + (int)Math.ceil(tlForward)];

        for (int ii = 0; ii < dpnum; ii++) {
            val[ii] = logC*Math.log(labArray[ii])+logB;
        }
        
        if ( tlForward > 0 ) {
        	for (int ii = dpnum; ii < dpnum + Math.ceil(tlForward); ii++) {
        		val[ii] = logC*Math.log(ii+1)+logB;
        		if ( (dpnum+tlBackward-ii) > 0 && (dpnum+tlForward-ii) < 1 )
        			val[ii] = logC*Math.log(dpnum+Math.ceil(tlForward)-ii+1)+logB;       		
        	}
        }

        drawSmoothedTrendLine(val, go);
     }
    
    /**
     * Fits a polynomial of degree pOrder by least squares, using the normal equations, and draws
     * it. The fit uses x = 1..n (the point positions), not labArray.
     */
    private void drawPolyLineLS(GraphicObject go) {
    	// n points fix at most degree n-1, so the order is lowered to that; 3 points with order 4
    	// give degree 2. The lowered value stays in pOrder.
    	if ( pOrder >= dpnum )
    		pOrder = dpnum-1;
    	int pOrderPlus1 = pOrder+1;
    	if ( pOrderPlus1 > valArray.length) {
    		pOrderPlus1 = valArray.length;
    	}
    	
        // Y is a single column of the values. X has one column per power 0..pOrder and one row per
        // point, as the loop comments name them.
        Matrix Y = new Matrix(valArray, 1, valArray.length, Matrix.MatType.DOUBLE);
        Matrix X = new Matrix(pOrderPlus1, valArray.length, Matrix.MatType.DOUBLE);

		//a^T A c = a^T b
		// c = (a^T A)^-1 a^T b
        //c = coefficients
		//b = matrix with one column as Y

		for(int i=0; i<X.getWidth(); i++){	//i=column
			for(int j=0; j<X.getHeight(); j++){	//j=row
				// Row j, column i holds (j+1)^i, so point 3 with degree 2 gives the row 1, 3, 9.
				X.setData(
                        Math.pow((double)(j+1),(double)i),
                        j, i);
			}
        }
        double cn[] = null;
		//create transpose
        Matrix xT = Matrix.transpose(X);

		//(a^T A)
        Matrix xTx = xT.multiply(X);

		//(a^T A)^-1
        Matrix xTx_1 = Matrix.inverse(xTx);
        if(xTx_1 != null){
        	Matrix xTx_1xT = null;

			//(a^T A)^-1 a^T
            Matrix xTx_1xTY = null;
            xTx_1xT = xTx_1.multiply(xT);
			//(a^T A)^-1 a^T b
            if(xTx_1xT != null){
                xTx_1xTY = xTx_1xT.multiply(Y);
            }
            if(xTx_1xTY != null)	//c
                cn = xTx_1xTY.getData(1.0);
        }
        // If X^T X cannot be inverted or a product fails, every coefficient falls back to 1.
        // Coefficients are in ascending powers, as calcY4X expects.
        if(cn == null){
            cn = new double[pOrderPlus1];
			for(int i=0; i<pOrderPlus1; i++)
				cn[i] = 1;
		}
        
        drawPolyTrendLine(cn, go);
    }

    /**
     * Fits y = C*x^B on logarithms, as initialTrendline does, then samples the curve and draws it
     * smoothed. Points without a label use x = index + 1.
     */
    private void drawPowerLine(GraphicObject go) {
        double expBP; 
        double expCP; 
        double[] xarray = new double[dpnum];
        double[] yarray = new double[dpnum];

        for (int ii = 0; ii < dpnum; ii++) {
            if ( labArray != null && ii < labArray.length )
            	xarray[ii] = Math.log(labArray[ii]);
            else
            	xarray[ii] = Math.log(ii+1);
            	
            yarray[ii] = Math.log(valArray[ii]);
        }
        
        expBP = getSlope(xarray, yarray); 
        expCP = Math.exp(getIntercept(xarray, yarray));
                 
        double[] val = new double[dpnum + (int)Math.ceil(tlForward)];
        // xarray is refilled with raw x values for sampling the curve.
        for (int ii = 0; ii < dpnum; ii++) {
            if ( labArray != null && ii < labArray.length )
            	xarray[ii] = labArray[ii];
            else
            	xarray[ii] = ii + 1;
        }
        
        // Without a full set of labels the curve is sampled at 1..n; otherwise it is sampled at
        // each label. Forward samples always use whole positions n+1, n+2, ..., with the same
        // fractional-remainder replacement as the other fits.
        if ( labArray == null || labArray.length != dpnum ) {
	        for (int ii = 0; ii < dpnum; ii++) {
	            val[ii] = expCP * Math.pow(ii+1, expBP); 
	        }
       
	        if ( tlForward > 0 ) {
	            for (int ii = dpnum; ii < dpnum + Math.ceil(tlForward); ii++) {
	                val[ii] = expCP * Math.pow(ii+1, expBP); 
	             	if ( (dpnum+tlForward-ii) > 0 && (dpnum+tlForward-ii) < 1 )
	        			val[ii] = expCP * Math.pow(dpnum+tlForward-ii+1, expBP);
	            }
	        }
        }
        else {
	        for (int ii = 0; ii < dpnum; ii++) {
	            val[ii] = expCP * Math.pow(xarray[ii], expBP); 
	        }
       
	        if ( tlForward > 0 ) {
	            for (int ii = dpnum; ii < dpnum + Math.ceil(tlForward); ii++) {
	                val[ii] = expCP * Math.pow(ii+1, expBP); 
	             	if ( (dpnum+tlForward-ii) > 0 && (dpnum+tlForward-ii) < 1 )
	        			val[ii] = expCP * Math.pow(dpnum+tlForward-ii+1, expBP);
	            }
	        }
        }
        
        drawSmoothedTrendLine(val, go);
     }
    
    /**
     * Draws a moving average as straight segments one xUnit apart. Needs 1 < tlperiod < number of
     * values; otherwise nothing is drawn.
     */
    private void drawMALine(double startPoint, int sInd, GraphicObject go) {
        double dVal;
        
        if ( tlperiod <= 1 )
        	return;
        
        if ( tlperiod >= valArray.length )
        	return;
        
        double lastX1 = 0;
        double lastVal = 0;
        
        // Each window averages tlperiod consecutive values, giving n - tlperiod + 1 averages;
        // values 2, 4, 6, 8 with period 2 give 3, 5, 7.
        for (int ii = 0; ii < valArray.length-tlperiod+1; ii++) {
        	double total = 0;
           	for (int vi = ii; vi < ii+tlperiod; vi++) {
        		total +=  valArray[vi];
        	}
           	
        	dVal = total/(double)tlperiod;
        	
           	if ( ii == 0 ) {
        		lastVal = dVal;
       			// The first average belongs to the last point of its window, so it starts
       			// tlperiod-1 units to the right of startPoint.
       			lastX1 = startPoint + gochart.xUnit*(tlperiod-1);
        	}
        	else {
            	lastX1 = drawOnePoint(dVal, lastVal, lastX1, go);
        		lastVal = dVal;
        	}
        }
    }
    
    /**
     * Moving average for bar charts: categories run up the y axis and values along x. Each segment
     * climbs one yUnit, starting from startPoint minus yUnit*(tlperiod-1), and its x span comes
     * from the two averages.
     */
    private void drawMALineBar(double startPoint, int sInd, GraphicObject go) {
    	if ( gochart == null || tlperiod <= 1 )
        	return;
        
        if ( valArray == null  || valArray.length <= 0 )
        	return;
        
        if ( tlperiod >= valArray.length )
        	return;
        
        double dVal;
        double lastY1 = 0;
        double lastVal = 0;
        
        for (int ii = 0; ii < valArray.length-tlperiod+1; ii++) {
        	double total = 0;
        	for (int vi = ii; vi < ii+tlperiod; vi++) {
        		total +=  valArray[vi];
        	}
           	
        	dVal = total/tlperiod;
        	
           	if ( ii == 0 ) {
        		lastVal = dVal;
       			lastY1 = startPoint - gochart.yUnit*(tlperiod-1);
        	}
        	else {
        		DrawingProperties dp = new DrawingProperties();
                dp.shapeType = 20;
                
        		dp.setBottom((int)lastY1);
                dp.setTop((int)(lastY1 - gochart.yUnit));
          
        		// The box spans the two averages horizontally, and flipV is set when the value
        		// grows.
        		if ( dVal >= lastVal ) {
                    dp.setLeft(go.plotFrame.pos.x1 + (int)Math.floor(gochart.xUnit * lastVal));
                    dp.setRight(go.plotFrame.pos.x1 + (int)Math.floor(gochart.xUnit * dVal));
                    dp.flipV = true;
                }
                else {
                    dp.setRight(go.plotFrame.pos.x1 + (int)Math.floor(gochart.xUnit * lastVal));
                    dp.setLeft(go.plotFrame.pos.x1 + (int)Math.floor(gochart.xUnit * dVal));
                }
                
                dp.line = go.GOSetLine(0, tlLine, 0);                     
                go.GOAddDrawingItemWithID(dp, null, 0);
                
        		lastVal = dVal;
        		// The next segment starts at this segment's top edge, one yUnit higher.
        		lastY1 = dp.getTop();
        	}
        }
    }
    
    /**
     * Least-squares slope (n*Σxy - Σx*Σy) / (n*Σx² - (Σx)²) over the first dpnum entries. For x
     * 1,2,3 and y 2,4,6: (84-72)/(42-36) = 2. If all x values are equal the denominator is zero,
     * giving an infinite or NaN slope.
     */
    private double getSlope(double[] xRange, double[] yRange) {
        double slope = 0;
        double va = 0; 
        double vb = 0; 
        double vc = 0; 
        double vbx = 0; 
        double vby = 0; 
        double vcx = 0; 
        double vd = 0; 
        
        for ( int vi=0; vi<dpnum; vi++) {
            va += xRange[vi]*yRange[vi];
            vbx += xRange[vi];
            vby += yRange[vi];
            vcx += Math.pow(xRange[vi],2.0);
        }
        
        va = va * (double)dpnum;
        vb = vbx * vby;
        vc = dpnum * vcx;
        vd = vbx * vbx;
        slope = (va-vb)/(vc-vd);

        return slope;
    }
    
    /**
     * Least-squares intercept (Σy - slope*Σx) / n, recomputing the slope. For the same example:
     * (12 - 2*6)/3 = 0.
     */
    private double getIntercept(double[] xRange, double[] yRange) 
    {
        double slope = 0;
        double vbx = 0; 
        double vby = 0; 
        double ve = 0;
        double interceptb;
        
        for ( int vi=0; vi<dpnum; vi++) {
        	vbx += xRange[vi];
            vby += yRange[vi];
        }
        
        slope = getSlope(xRange, yRange);
        ve = slope * vbx;
        interceptb = (vby-ve)/dpnum;
        
        return interceptb;
    }
    
    
    /**
     * Segment one xUnit wide, starting at lastX1.
     */
    private int drawOnePoint(double dVal, double lastVal, double lastX1, GraphicObject go) {       
        double X2 =  lastX1 + gochart.xUnit;
        return  drawOnePoint(dVal, lastVal, lastX1, X2, go);     	
    }    
    
    /**
     * Adds one line item from (lastX1, lastVal) to (X2, dVal), where both values are relative to
     * the y axis minimum. Left is always lastX1, so X2 is expected to lie to its right, and flipV
     * marks a rising segment. Returns the right edge truncated to whole pixels.
     */
    private int drawOnePoint(double dVal, double lastVal, double lastX1, double X2, GraphicObject go) {
    	DrawingProperties dp = new DrawingProperties();
        dp.shapeType = 20;                  
		dp.setLeft((int)lastX1);
		dp.setRight((int)X2);
            
		if ( dVal >= lastVal ) {
            dp.setBottom(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * lastVal));
            dp.setTop(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * dVal));
            dp.flipV = true;
        }
        else {
            dp.setTop(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * lastVal));
            dp.setBottom(go.plotFrame.pos.y2 - (int)Math.floor(gochart.yUnit * dVal));
        }
        
        dp.line = go.GOSetLine(0, tlLine, 0);                     
        go.GOAddDrawingItemWithID(dp, null, 0);
        
        return dp.getRight();
    }
    
    /**
     * Draws the sampled values as a chain of cubic Bézier path items, one per consecutive pair,
     * each spanning one x step. The last value only ends the previous curve, and a curve is
     * skipped when its start lies below the y axis minimum.
     */
    private void drawSmoothedTrendLine(double[] val, GraphicObject go) {
    	int ind = val.length; 
    	int deltaLeftX = 1;
    	int deltaLeftY = 0;
    	
        int startX = go.plotFrame.pos.x1;
        int startY = go.plotFrame.pos.y2;   
        double valxx0, valxx1;
        double valyy0, valyy1, valyym;
        double lastlj=0.0;
 
        for (int xInd=0; xInd < ind; xInd++){
        	DrawingProperties dp = null;
        	dp = new DrawingProperties();
            dp.shapeType = 0;
            GeometryProperties geo = dp.geo;
            
            // Each path item's box runs from the origin to the plot's bottom-right corner, so the
            // path coordinates below are absolute pixels.
            dp.setLeft(0);
            dp.setTop(0);
            dp.setRight(geo.geoRight = go.plotFrame.pos.x2);
            dp.setBottom(geo.geoBottom = go.plotFrame.pos.y2);       
            
            valxx0 = xInd;
            valxx1 = xInd + 1;
            
            valyy0 = val[xInd];
            valyy1 = val[xInd];
            if ( (xInd+1) < val.length  )
            	valyy1 = val[xInd+1];
            
            valyym = gochart.gocYAxis.minimum;
            valyym = gochart.gocYAxis.minimum;
            valyy0 -= valyym;
            valyy1 -= valyym;
            
            if ( valyy0 < 0 || (xInd+1) == val.length )
            	continue;
            
         	// Default positions are category centres: the plot's left edge plus half an xUnit plus
         	// one xUnit per index.
         	int x0 = startX +(int)(gochart.xUnit/2) + (int)(gochart.xUnit*valxx0);  
            int x3 = x0 + (int)gochart.xUnit;            
                       
            // For this axis type, when cValx equals cValy, numeric series label strings give the
            // positions. An unparsable label falls back to one unit right of the index. Past the
            // labels, extensions continue one unit at a time after the last position used.
            if ( gochart.gocXAxis.aType == 1 ) {
            	if ( gochart.currentSeries.cValx == gochart.currentSeries.cValy ) {
      		    	double ii = 0; 
      		    	double jj; 
       		    	       		    	
      		    	if (( gochart.currentSeries.labelArray != null && gochart.currentSeries.labelArray.length > xInd ) || ( ((tlForward+tlBackward) > 0) ) )	{	
            		  if ( gochart.currentSeries.labelArray != null && xInd < gochart.currentSeries.labelArray.length ) {
      		    	  String ss = gochart.currentSeries.labelArray[xInd];
      		    	  
      		    	  try {
            		    ii = Double.valueOf(ss).doubleValue();  
               		    jj = ii;               		  
                	    if ( (xInd+1) < gochart.currentSeries.labelArray.length) {
               		    	String s2 = gochart.currentSeries.labelArray[xInd+1];
               		    	jj = Double.valueOf(s2).doubleValue();
    	   		        }
            		    else if ( ((tlForward+tlBackward) > 0) && (xInd+1) == gochart.currentSeries.labelArray.length)
            			    jj = ii+1;
	            	    x0 = startX + (int)Math.floor( gochart.xUnit * ii );  
    	                x3 = startX + (int)Math.floor( gochart.xUnit * jj );
    	                lastlj = jj;
      		    	  }
      		    	  catch (NumberFormatException nfe) {
      		    		x0 = startX + (int)Math.floor( gochart.xUnit * valxx1 );
      		    		x3 = x0 + (int)gochart.xUnit;
      		    	  }
         		  }
            	  else {
            		  if ( ((tlForward+tlBackward) > 0) ) { 
            			  if( lastlj <= 0 )
            				  lastlj = xInd+1;
            		  
            			  x0 = startX + (int)Math.floor( gochart.xUnit * lastlj );  
            		      x3 = startX + (int)Math.floor( gochart.xUnit * (lastlj+1) );
            		      lastlj += 1;
            		  }
            	  }
      		    }
            }
            }
      	     
      	    // Positions from labArray override the above for every index it covers, so the
      	    // label-string path only affects extension samples beyond it.
      	    if ( labArray !=  null && xInd < labArray.length )  {
		    	double ii = labArray[xInd]; 
       		    double jj = ii;               		  
	            if ( (xInd+1) < labArray.length)
	               		  jj = labArray[xInd+1];
            	    
	            x0 = startX + (int)Math.floor( gochart.xUnit * ii );  
    	        x3 = startX + (int)Math.floor( gochart.xUnit * jj );
    	        lastlj = jj;
         	}	
         	
            int y0 = startY-(int)(gochart.yUnit*valyy0);
        	int y3 = startY - (int)(gochart.yUnit*valyy1);
        	
        	// The first curve has no previous segment, so its start tangent is its own chord.
        	if ( xInd == 0 ) {
        		deltaLeftX = x3-x0;
        		deltaLeftY = y3-y0;
        	}
        	
            // Control points sit 30% of the segment width inside each end. The start tangent
            // follows the previous segment's slope, and the end tangent follows the slope from
            // this start to the next sample, taken to be one xUnit further. For x0 100 and x3 140
            // the controls are at x 112 and 128.
            int controlWidth = (int)((x3-x0) * 0.3);

            int x1 = x0 + controlWidth;
            int y1 = y0;
            if ( deltaLeftX != 0 )
            	y1 = y1 + (controlWidth * deltaLeftY / deltaLeftX);
            
            int xNext = x3;
            int yNext = y3;
            if ( (xInd+2) < val.length  ) {
            	double yy2 = val[xInd+2]-valyym;
            	xNext = xNext +(int)gochart.xUnit;
            	yNext = startY - (int)(gochart.yUnit*yy2);
            }       
            
            int deltaRightX = xNext-x0;
            int deltaRightY = yNext-y0;
            int x2 = x3 - controlWidth;
            int y2 = y3;
            if ( deltaRightX != 0 )
            	y2 = y2 - (controlWidth * deltaRightY / deltaRightX);
  
            int paramI = 0;
            int commandI = 0;
            
            geo.nPathCommands = 3;
            geo.pathCommands = new short[geo.nPathCommands];
            geo.pathSteps = new short[geo.nPathCommands];
            geo.pathParams = new int[8];
            geo.nPathParams = 8;
            
            // path start point
            geo.pathCommands[commandI++] = 2;
            geo.pathSteps[commandI] = 1;
            geo.pathParams[paramI++] = x0;
            geo.pathParams[paramI++] = y0;
                        
            // bezier segment: two control points and the end point
            geo.pathCommands[commandI++] = 1;
            geo.pathSteps[commandI] = 1;
            geo.pathParams[paramI++] = x1;
            geo.pathParams[paramI++] = y1;
            geo.pathParams[paramI++] = x2;
            geo.pathParams[paramI++] = y2;
            geo.pathParams[paramI++] = x3;
            geo.pathParams[paramI++] = y3;
            
            // path end
            geo.pathCommands[commandI] = 4;
            geo.pathSteps[commandI] = 1;
                         
            dp.fillProps.setFillEnabled(false);
           	dp.line = go.GOSetLine(0, tlLine, 0);     

            go.GOAddDrawingItemWithID(dp, null, 0);
            
            dp.setRight(x0);                
            dp.setLeft(x0);               
            dp.setTop(y0);
            dp.setBottom(y0);
            
            x0 = x3;
            y0 = y3;
            
            // The end tangent becomes the next curve's start tangent, so adjacent curves join
            // smoothly.
            deltaLeftX = deltaRightX;
       		deltaLeftY = deltaRightY;
        }
    }
    
    /**
     * Draws the polynomial as short straight lines every 0.05 in x, from the series lMin minus
     * tlBackward to lMax plus tlForward. Values are mapped linearly from the axis ranges onto the
     * plot frame, so axes with zero range would divide by zero.
     */
    private void drawPolyTrendLine(double[] coeffs, GraphicObject go) {
    	 // First, get range of x values (min and max)
        double startXval = gochart.gocXAxis.minimum;
        double stopXval  = gochart.gocXAxis.maximum;
        double rangeXval = Math.abs(startXval-stopXval);
         
        int startX = go.plotFrame.pos.x1;
        int stopX = go.plotFrame.pos.x2;
        int rangeX = Math.abs(startX-stopX);
         
        double startYval = gochart.gocYAxis.maximum;
        double stopYval  = gochart.gocYAxis.minimum;
        double rangeYval = Math.abs(startYval-stopYval);
         
        int startY = go.plotFrame.pos.y1;
        int stopY = go.plotFrame.pos.y2;
        int rangeY = Math.abs(startY-stopY);
         
        // Now, loop through each 'x' value for the range, and call calcY4X to get the corresponding Y value
        double step = .05;
        for(double xVal = (gochart.currentSeries.lMin-tlBackward); xVal < (gochart.currentSeries.lMax+tlForward-step); xVal += step)
        {
            // Rounding to two decimals keeps the repeated 0.05 additions from drifting off that
            // grid.
            double x1val = (double)Math.round(xVal*100)/100;
            double x2val = (double)Math.round((xVal+step)*100)/100;
            double y1val = calcY4X(coeffs, x1val);
            double y2val = calcY4X(coeffs, x2val);
          
            // Now, map from x/y values to actual x/y pixel coordinates
            int x1 = (int)(startX + rangeX * (x1val - startXval) / rangeXval);
            // Pixel x grows from the plot's left edge at the axis minimum, and y is measured up
            // from the plot bottom. For example, an axis of 0..10 on pixels 100..600 maps x 2 to
            // pixel 200.
            int x2 = (int)(startX + rangeX * (x2val - startXval) / rangeXval);
            int y1 = (int)(stopY - rangeY * (y1val - stopYval) / rangeYval);
            int y2 = (int)(stopY - rangeY * (y2val - stopYval) / rangeYval);

            DrawingProperties dp = drawLineDP(go, tlLine, x1, y1, x2, y2);            
 
            go.GOAddDrawingItemWithID(dp, null, 0); 
        }
    }
    
    /**
     * Evaluates Σ coeffs[i]*x^i, lowest power first; coeffs 1, 2, 3 at x = 2 give 1 + 4 + 12 = 17.
     * An empty coefficient array gives 0.
     */
    public double calcY4X(double[] coeffs, double x)
    {
        double output = 0;
        
        for(int i=0; i<coeffs.length; i++)
            output += Math.pow(x, (double)i) * coeffs[i];
         
        return output;
    }
    
    /**
     * Builds a line item between two pixel points with a normalized box (left ≤ right, top ≤
     * bottom); flipH and flipV record that the line runs against those directions. For example,
     * (50,80) to (20,10) gives a box of 20..50 by 10..80 with both flips set. A null line style
     * leaves the line unset.
     */
    public DrawingProperties drawLineDP(GraphicObject o_go, GOLine o_goLine, int x1, int y1, int x2, int y2) {
		DrawingProperties dp = new DrawingProperties();
        dp.shapeType = 20;
        
        if (o_goLine != null) {
        	dp.line = o_go.GOSetLine(2, o_goLine, o_goLine.rgb);
            dp.line.lineWidth = o_go.GOsetLineWidth(o_goLine.we, o_goLine);
        }
        
        if ( x1 < x2 ) {
            dp.setLeft(x1);
            dp.setRight(x2);
        }
        else {
            dp.setLeft(x2);
            dp.setRight(x1);
            dp.flipH = true;
        }

        if (y1 < y2) {
            dp.setTop(y1);
            dp.setBottom(y2);
        }
        else {
           dp.setTop(y2);
           dp.setBottom(y1);
           dp.flipV = true;
        }
        return dp;
    }
} /* GOTrendline */
