/*
 * Computes the value scales for one chart axis: how far it runs, the step between its ticks, and
 * the unit values that are copied onto the chart. initUnit gathers point counts, series colours
 * and axis counts from the series. setCUpos takes the plot rectangle. getMajor picks a tick step
 * from the data range and then hands it to updateYUnit or updateXUnit, which widen the step until
 * the tick labels or bubbles fit in that rectangle. getMax and getMin round the axis ends to whole
 * steps, and the log, date and bubble helpers adjust axes of those kinds. Every method works
 * through the shared go, gochart and myAxis references and the x1..y2 fields. The fitting methods
 * do nothing while those fields are still zero, so setCUpos has to run before getMajor.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.excel.ExcelColor;

public abstract class ChartUnit {
    
    /**
     * Scale factors for each axis, starting at 1.0. Subclasses set them through the abstract
     * setters below, and setGOUnit copies them onto gochart.
     */
    double xUnit = 1.0;
    double yUnit = 1.0;
    double zUnit = 1.0;
    double ySUnit = 1.0;// y secondary axis
    double unit = 1.0;
    /**
     * yCount and xCount hold the largest cValy and cValx found across the series in initUnit,
     * raised to at least 1 there.
     */
    int yCount = 0;
    /**
     * When true, updateXUnit pads the measured label width by a fixed 200 instead of the width of
     * one 'w' character.
     */
    boolean fuseycount = false;
    int xCount = 0;
    int yZeroLine = 0;
    int xZeroLine = 0;
    int tlFordwardSpace = 0;
    int tlBackwardSpace = 0;
    
    /**
     * Corners of the plot rectangle, filled by setCUpos. updateYUnit only fits labels when x2 >
     * x1, and updateXUnit only when y2 > y1.
     */
    int x1;
    int x2;
    int y1;
    int y2;
    
    /**
     * Shared context read and written by every method. myAxis is the axis whose step getMajor
     * computes. In its flag, bit 1 set means the minimum is computed, and bit 2 set means the
     * maximum is computed. When a bit is clear, the stored axis bound is used instead.
     */
    GraphicObject go;
    GOAxis myAxis;
    GOChart gochart;
    
    /**
     * Log-scale flags and bases, copied from the chart's X and Y axes in initUnit.
     */
    boolean fyLog = false;
    boolean fxLog = false;
    
    double xlogBaseVal = 1;
    double ylogBaseVal = 1;
    
    boolean supportUnit = true;
    /**
     * The step getMajor chose before fitting. updateYUnit moves it forward whenever its step
     * reaches the next power of ten.
     */
    private double theBaseUnit = 0;
    
    /**
     * Each concrete chart unit fills in xUnit, yUnit and the secondary unit through these hooks.
     */
    abstract void setXUnit();
    
    abstract void setYUnit();
    
    abstract void setSUnit();
    
    public GOAxis getAxis() {
        return myAxis;
    }
    
    /**
     * Sets the axis tick count to the number of series and the major unit to the X axis count.
     */
    public void setSeriesUnit() {
        // need to update single series unit major height
        myAxis.count = gochart.svCount;
        myAxis.majorUnit = gochart.gocXAxis.count;
        // With no series the count becomes 1, so the axis never ends up with a count of zero.
        if (myAxis.count == 0) {
            myAxis.count = 1;
        }
    }
    
    /**
     * Scans the series once to find the largest point counts, gives each series a colour index and
     * pushes those counts onto the chart's axes. colorStart is the first colour index for this
     * chart.
     */
    void initUnit(int colorStart, GOChart thegochart) {
        int stringCount = 0;
        // Falls back to a default ExcelColor when the chart has no common colour table.
        ExcelColor ec = new ExcelColor();
        supportUnit = true;
        if (go.cc != null && go.cc.chartCommonColor != null) {
            ec = go.cc.chartCommonColor;
        }
        if (!gochart.xlsx) {// need to adjust series color based on chart index
            // For non-xlsx input, the series counts of every chart listed before this one (index
            // below chartID) are added to colorStart. For example, earlier charts with 3 and 2
            // series shift this chart's colours by 5.
            for (int i = 0; i < go.goChartVector.size(); i++) {
                if (i < gochart.chartID) {
                    GOChart temp = go.goChartVector.get(i);
                    colorStart += temp.svCount;
                }
            }
        }
        for (int i = 0; i < gochart.svCount; i++) {
            GOSeries currentSeries = gochart.gocSeriesVector.get(i);
            if (xCount < currentSeries.cValx) {
                xCount = currentSeries.cValx;
            }
            
            if (yCount < currentSeries.cValy) {
                yCount = currentSeries.cValy;
            }
            
            // Series i gets colour i + colorStart, so colour indexes run on without gaps across
            // this chart's series.
            currentSeries.colorInt = ec.colorIndex(i + colorStart, -1);
            if (currentSeries.seriesName.length() > stringCount) {
                stringCount = currentSeries.seriesName.length();
            }
        }
        
        // A chart with no points still gets one category and one value slot.
        if (xCount == 0) {
            xCount = 1;
        }
        if (yCount == 0) {
            yCount = 1;
        }
        
        if (thegochart.gocXAxis != null) {
            fxLog = thegochart.gocXAxis.fLog;
            xlogBaseVal = thegochart.gocXAxis.logBaseVal;
            thegochart.gocXAxis.count = xCount;
            // When both a major unit and a non-empty range are set, the X count comes from the
            // range instead. For example, min 0, max 10 and unit 2 give (10 - 0) / 2 + 1 = 6, with
            // the fraction truncated.
            if (thegochart.gocXAxis.majorUnit != 0 && (thegochart.gocXAxis.maximum - thegochart.gocXAxis.minimum) != 0) {
                thegochart.gocXAxis.count = (int) ((thegochart.gocXAxis.maximum - thegochart.gocXAxis.minimum)
                        / thegochart.gocXAxis.majorUnit + 1);
            }
        }
        
        // The Y axis only takes the log settings and yCount. Its count is not derived from a
        // range.
        if (thegochart.gocYAxis != null) {
            fyLog = thegochart.gocYAxis.fLog;
            ylogBaseVal = thegochart.gocYAxis.logBaseVal;
            thegochart.gocYAxis.count = yCount;
        }
    }
    
    void setCUpos() {
        // Without a plot frame position, x1..y2 keep their old values, which start at 0.
        if (go.plotFrame != null && go.plotFrame.pos != null) {
            x1 = go.plotFrame.pos.x1;
            x2 = go.plotFrame.pos.x2;
            y1 = go.plotFrame.pos.y1;
            y2 = go.plotFrame.pos.y2;
            
            // For 3D charts the back wall rectangle, when present, replaces the plot frame as the
            // drawing area.
            if (gochart.gocType.is3D) {
                if (gochart.chart3d != null && gochart.chart3d.backWall != null && gochart.chart3d.backWall.pos != null) {
                    x1 = gochart.chart3d.backWall.pos.x1;
                    x2 = gochart.chart3d.backWall.pos.x2;
                    y1 = gochart.chart3d.backWall.pos.y1;
                    y2 = gochart.chart3d.backWall.pos.y2;
                }
            }
        }
    }
    
    /**
     * Publishes the computed units to gochart, where code outside this class reads them.
     */
    void setGOUnit() {
        gochart.xUnit = xUnit;
        gochart.yUnit = yUnit;
        gochart.ySUnit = ySUnit;
        gochart.unit = unit;
    }
    
    /**
     * Returns the smallest multiple of unit that is at or above val. For example, val 17 and unit
     * 5 give 15, which is raised to 20. Val 15 stays 15. Val -7 gives floor(-1.4) = -2, so -10,
     * which is raised to -5. A zero unit returns 0.
     */
    static double unitMax(double val, double unit) {
        if (unit == 0) {
            return 0;
        }
        double retVal = unit * Math.floor(val / unit);
        
        // Math.floor gives a multiple at or below val, so one more step is added unless it already
        // matches val exactly.
        if (retVal < val) {
            retVal += unit;
        }
        
        return retVal;
    }
    
    /**
     * The mirror of unitMax: the largest multiple at or below val. For example, val 17 and unit 5
     * give ceil(3.4) = 4, so 20, which is lowered to 15. Val -7 gives -5, which is lowered to -10.
     */
    static double unitMin(double val, double unit) {
        if (unit == 0) {
            return 0;
        }
        double retVal = unit * Math.ceil(val / unit);
        if (retVal > val) {
            retVal -= unit;
        }
        
        return retVal;
    }
    
    /**
     * Picks the axis maximum from the data range, in one of three ways: both values non-negative,
     * both non-positive, or mixed signs. With mUnit 0 it returns a value without rounding;
     * getMajor uses this for a first estimate. With a unit, the padded maximum is rounded up to a
     * whole step.
     */
    double getMax(double theMax, double theMin, double mUnit) {
        
        // 0 > max,min, > 0
        double tempmax = 0;
        double returnMax = 0;
        boolean fneedcal = false;
        
        // These chart types add 5% of the span as headroom above the maximum when all values are
        // non-negative.
        if (gochart.gocType.chartType == GOType.ChartType.AREA || gochart.gocType.chartType == GOType.ChartType.COLUMN
                || gochart.gocType.chartType == GOType.ChartType.BAR || gochart.gocType.chartType == GOType.ChartType.LINE
                || gochart.gocType.chartType == GOType.ChartType.SCATTER || gochart.gocType.chartType == GOType.ChartType.STOCK
                || gochart.gocType.chartType == GOType.ChartType.BUBBLE || gochart.gocType.chartType == GOType.ChartType.WATERFALL
                || gochart.gocType.chartType == GOType.ChartType.BOX_WHISKER || gochart.gocType.chartType == GOType.ChartType.HISTOGRAM
                || gochart.gocType.chartType == GOType.ChartType.PARETO
                || gochart.gocType.chartType == GOType.ChartType.PARETO_COLUMN || gochart.gocType.chartType == GOType.ChartType.FUNNEL) {
            fneedcal = true;
        }
        
        if (go.xlsx) {
            if ((!ApplicationInfo.isWord() || ApplicationInfo.version > 2007)) {
                // 3D column and line charts from xlsx input also get the headroom when the
                // application is not Word or its version is above 2007. Scaling and real 3D must
                // be on, and the wall depth must lie between twice the wall height and the wall
                // width.
                if (gochart.gocType.chartType == GOType.ChartType.COLUMN3D
                        || gochart.gocType.chartType == GOType.ChartType.LINE3D) {
                    // 3D need value space
                    if (gochart.chart3d != null) {
                        if (gochart.chart3d.f3DScaling && gochart.chart3d.fReal3D && gochart.chart3d.walldepth > 2 * gochart.chart3d.wallheight
                                && gochart.chart3d.walldepth < (gochart.chart3d.wallwidth)) {
                            fneedcal = true;
                        }
                    }
                }
            }
        }
        
        if (theMax >= 0 && theMin >= 0) {
            if (fneedcal) {
                // Example: max 100, min 20 with headroom gives 100 + 0.05 * 80 = 104. With unit 20
                // that rounds up to 120, while 100 without headroom stays 100.
                tempmax = theMax + (0.05) * (theMax - theMin);
            } else {
                tempmax = theMax;
            }
            
            if (mUnit == 0) {
                returnMax = theMax;
            } else {
                returnMax = unitMax(tempmax, mUnit);
            }
            // Add more space for large bubbles with numeric labels
            if (gochart.gocType.chartType == GOType.ChartType.BUBBLE) {
                double bubbleMaxSize = 1.0;
                boolean fupdate = false;
                for (int yInd = 0; yInd < gochart.svCount; yInd++) {
                    GOSeries tseries = gochart.gocSeriesVector.get(yInd);
                    if (tseries.bubbleInfoList != null) {
                        for (int bsind = 0; bsind < tseries.bubbleInfoList.size(); bsind++) {
                            GOBubbleChart tbc = tseries.bubbleInfoList.get(bsind);
                            if (tbc.bubbleSize > 0 && (bubbleMaxSize < tbc.bubbleSize)) {
                                bubbleMaxSize = tbc.bubbleSize;
                            }
                        }
                    }
                    if (tseries.labelArray != null && tseries.labelArray.length > 0) {
                        String temps = tseries.labelArray[0];
                        if (temps != null) {
                            try {
                                // Only whether the label parses matters here; the parsed value
                                // itself is discarded.
                                Double.valueOf(temps.trim()).doubleValue();
                                fupdate = true;
                            } catch (NumberFormatException nfe) {
                                Log.logPrintf(2, "%s Not a number, skip\n", temps);
                            }
                        }
                    }
                }
                if (fupdate && bubbleMaxSize > 5) {
                    if (gochart.currentSeries.sdtBSize > 93) {
                        returnMax += mUnit;
                    }
                }
            }
            
        } else if (theMax <= 0 && theMin <= 0) {
            // If the negative data spans more than a sixth of |min|, the maximum snaps to 0.
            // Otherwise the axis stays close to the data.
            if (Math.abs(theMax - theMin) > Math.abs(0.16667 * theMin)) {
                returnMax = 0;
            } else {
                if (gochart.gocType.chartType == GOType.ChartType.SCATTER || gochart.gocType.chartType == GOType.ChartType.BUBBLE) {
                    tempmax = theMax;
                } else {
                    // Example: max -90, min -100 spans 10, which is at most 16.667. tempmax = -90
                    // + 5 = -85, and unitMax(-85, 10) gives -80.
                    tempmax = theMax - (theMin - theMax) / 2;
                }
                if (mUnit == 0) {
                    returnMax = theMax;
                } else {
                    returnMax = unitMax(tempmax, mUnit);
                }
                
            }
            
        } else {
            // Mixed signs: 5% of the span is added, except for bar charts. For example, max 50,
            // min -50 gives 55, which rounds to 60 with unit 20.
            tempmax = theMax + (0.05) * (theMax - theMin);
            if (gochart.gocType.chartType == GOType.ChartType.BAR || gochart.gocType.chartType == GOType.ChartType.BAR3D) {
                tempmax = theMax;
            }
            if (mUnit == 0) {
                returnMax = theMax;
            } else {
                returnMax = unitMax(tempmax, mUnit);
            }
        }
        
        return returnMax;
        
    }
    
    /**
     * Picks the axis minimum in the same three sign cases as getMax. A wide positive range drops
     * to a 0 baseline, and mUnit 0 returns a value without rounding.
     */
    double getMin(double theMax, double theMin, double mUnit) {
        // 0 > max,min, > 0
        double tempmin = 0;
        double returnMin = 0;
        boolean fneedcal = false;
        
        if (gochart.gocType.chartType != GOType.ChartType.AREA || gochart.gocType.chartType != GOType.ChartType.COLUMN
                || gochart.gocType.chartType != GOType.ChartType.BAR || gochart.gocType.chartType != GOType.ChartType.LINE
                || gochart.gocType.chartType != GOType.ChartType.SCATTER) {
            fneedcal = true;
        }
        
        if (theMax >= 0 && theMin >= 0) {
            // all positive values
            if (Math.abs(theMax - theMin) > Math.abs(0.16667 * theMax)) {
                returnMin = 0;
            } else {
                // check difference ratio
                if (gochart.gocType.chartType == GOType.ChartType.SCATTER || gochart.gocType.chartType == GOType.ChartType.BUBBLE) {
                    tempmin = theMin;
                } else {
                    tempmin = theMin - (theMax - theMin) / 2;
                }
                if (mUnit == 0) {
                    returnMin = theMin;
                } else {
                    returnMin = unitMin(tempmin, mUnit);
                }
            }
        } else if (theMax <= 0 && theMin <= 0) {
            // When fneedcal is set, the minimum is pushed down by 5% of the span.
            if (fneedcal) {
                tempmin = theMin + (0.05) * (theMin - theMax);
            } else {
                tempmin = theMin;
            }
            
            if (mUnit == 0) {
                returnMin = theMin;
            } else {
                returnMin = unitMin(tempmin, mUnit);
            }
        } else {
            // Example: max 50, min -50 gives -55, and unitMin with unit 20 gives -60. Stacked
            // charts use the sum min + max in place of the span.
            tempmin = theMin + (0.05) * (theMin - theMax);
            if (gochart.gocType.isStacked) {
                tempmin = theMin + (0.05) * (theMin + theMax);
            }
            
            // 3D type bar variance size is in depth (as 3rd coordinates)
            // no addition space is need for scaling in negative values
            if (gochart.chart3d != null) {
                tempmin = theMin;
            }
            if (mUnit == 0) {
                returnMin = theMin;
            } else {
                returnMin = unitMin(tempmin, mUnit);
            }
            // If rounding left the minimum at or above zero, one full step below zero is forced.
            if (returnMin >= 0) {
                returnMin = -mUnit;// leave at least one scale line space for
                // negative values
            }
        }
        return returnMin;
        
    }
    
    /**
     * Works in log space: the range and the unit are converted with getLogVal, rounded by getMax,
     * and basev is raised to the resulting exponent. When theMax is exactly 1, the exponent
     * becomes 1, so base 10 returns 10.
     */
    double getLogMax(boolean flog, double basev, double theMax, double theMin, double mUnit) {
        
        double minv = go.cc.getLogVal(flog, basev, theMin);
        double maxv = go.cc.getLogVal(flog, basev, theMax);
        double unitv = go.cc.getLogVal(flog, basev, mUnit);
        
        if (theMax == 1) {
            maxv = theMax;
        } else {
            maxv = getMax(maxv, minv, unitv);
        }
        double aMax = Math.pow(basev, maxv);
        return aMax;
    }
    
    /**
     * The log-space counterpart of getLogMax for the minimum; there is no special case here.
     */
    double getLogMin(boolean flog, double basev, double theMax, double theMin, double mUnit) {
        
        double minv = go.cc.getLogVal(flog, basev, theMin);
        double maxv = go.cc.getLogVal(flog, basev, theMax);
        double unitv = go.cc.getLogVal(flog, basev, mUnit);
        
        minv = getMin(maxv, minv, unitv);
        
        double aMin = Math.pow(basev, minv);
        
        return aMin;
    }
    
    // return unit for (max/min)
    double getmajortemp(double theMax, double theMin) {
        // Derives a step from the span. Equal or reversed bounds are fixed first, the span is
        // widened by 1% on each side, and the leading part of its base-10 magnitude is bucketed to
        // 0.2, 0.5, 1 or 2, then scaled back. For example, max 100, min 0 gives 101 and -1.01, a
        // span of 102.01, a power of about 2.009, a leading value of about 1.02, so a step of 0.2
        // * 100 = 20.
        double theUnit = 1;
        
        double aMax = theMax;
        double aMin = theMin;
        // Equal bounds are spread to plus and minus 1% so the span is not zero.
        if (aMax == aMin) {
            theUnit = aMax;
            aMax = 1.01 * aMax;
            aMin = 0.99 * aMin;
        }
        // theUnit serves only as the swap temporary here; its value is replaced further down.
        if (aMax < aMin) {
            theUnit = aMax;
            aMax = aMin;
            aMin = theUnit;
        }
        
        if (aMax > 0) {
            aMax += (aMax - aMin) * 0.01;
        } else {
            aMax -= (aMax - aMin) * 0.01;
        }
        
        if (aMin >= 0) {
            aMin -= (aMax - aMin) * 0.01;
        } else {
            aMin += (aMax - aMin) * 0.01;
        }
        
        // With both ends at zero, the span is forced to 1 so the logarithm is defined.
        if (aMax == 0 && aMin == 0) {
            aMax = 1;
        }
        
        double aPower = Math.log(aMax - aMin) / Math.log(10);
        
        if (aPower > 0) {
            // 10 raised to the fractional part of the power gives the leading value of the span.
            // When the power is not positive, that value is scaled up by the integer part of (1 -
            // power) as well.
            theUnit = Math.pow(10, aPower - (int) aPower);
        } else {
            theUnit = Math.pow(10, aPower - (int) aPower);
            theUnit *= Math.pow(10, (int) (1 - aPower));
        }
        
        if (theUnit >= 0 && theUnit <= 2.5) {
            theUnit = 0.2;
        } else if (theUnit > 2.5 && theUnit <= 5) {
            theUnit = 0.5;
        } else if (theUnit > 5 && theUnit <= 7.5) {
            theUnit = 1;
        } else {
            theUnit = 2;
        }
        if (aPower > 0) {
            theUnit *= Math.pow(10, (int) (aPower));
        } else {
            theUnit *= Math.pow(10, (int) (aPower - 1));
        }
        return theUnit;
    }
    
    double getMajor(double theMax, double theMin) {
        
        double theUnit = 1;
        double tempmin = theMin;
        double tempmax = theMax;
        
        if (theMax >= 0 && theMin >= 0) {
            // Where the axis bounds are computed, the range first takes the 0 baseline or the
            // stretch that getMin or getMax would apply, found with unit 0.
            if ((myAxis.flag & 1) == 1) {
                tempmin = getMin(tempmax, tempmin, 0);
            }
        } else if (theMax <= 0 && theMin <= 0) {
            if ((myAxis.flag & 2) == 2) {
                tempmax = getMax(tempmax, tempmin, 0);
            }
        }
        
        // xx is a sixth of the span. Its decimal exponent comes from the digits before '.' in
        // Double.toString, minus 1, plus any E exponent. For example, "16.6667" gives 1, and
        // "1.2E-4" gives 0 + -4 = -4.
        double xx = Math.abs((tempmax - tempmin) * 0.16667);
        String ss = Double.toString(xx);
        
        int ind = ss.indexOf('.') - 1;
        
        int inds = ss.indexOf('E');
        int flag = 1;
        if (inds >= 0) {
            String sss = ss.substring(inds + 1);
            try {
                ind += Integer.parseInt(sss);
            } catch (NumberFormatException nfe) {
                Log.logPrintf(2, "!!! Found exponential number in unit.\n");
            }
        }
        
        // When no E exponent appears, an exponent of 0 covers every value below 10. Values under 1
        // are therefore moved to -1, -2 or -3 by size, for example 0.05 gives -2.
        if (ind == 0) {
            if (xx < 0.01) {
                ind = -3;
            } else if (xx < 0.1) {
                ind = -2;
            } else if (xx < 1) {
                ind = -1;
            }
        } else if (ind > 0) {
            // Takes 0.001 off multi-digit values, so a value lying just above a bucket edge falls
            // into the lower bucket.
            xx -= 0.0001 * (Math.pow(10, 1));
        }
        
        // Values above 1.6×10^n (1.3 for an axis with wType 0 and aType 1) up to 3×10^n take a
        // 2×10^n step. Values up to 8×10^n take 5×10^n, larger values take 10^(n+1), and smaller
        // ones take 10^n.
        double number1 = 1.6;
        if (myAxis.wType == 0 && myAxis.aType == 1) {
            number1 = 1.3;
        }
        
        // Example: range 0..100 in Excel gives xx = 16.6667 and n = 1. After the 0.001 offset,
        // 16.6657 lies in (16, 30], so the step is 20 with flag 2.
        if (xx > number1 * Math.pow(10, ind) && (xx <= 3 * Math.pow(10, ind))) {
            theUnit = 2 * Math.pow(10, ind);
            flag = 2;
        } else if (xx > 3 * Math.pow(10, ind) && (xx <= 8 * Math.pow(10, ind))) {
            theUnit = 5 * Math.pow(10, ind);
            flag = 3;
        } else if (xx > 8 * Math.pow(10, ind)) {
            theUnit = Math.pow(10, (ind + 1));
        } else {
            theUnit = Math.pow(10, ind);
        }
        
        // A zero step would make the later divisions meaningless, so it becomes 1.
        if (theUnit == 0) {
            theUnit = 1;
        }
        
        // outside Excel the unit is fitted against the raw range
        if (!ApplicationInfo.isExcel()) {
            tempmax = theMax;
            tempmin = theMin;
        }
        theBaseUnit = theUnit;
        // wType 1: Y axis, wType 0: X axis
        if (myAxis.wType == 1) {
            theUnit = updateYUnit(flag, theUnit, tempmax, tempmin);
        }
        if (myAxis.wType == 0) {
            theUnit = updateXUnit(flag, theUnit, tempmax, tempmin);
        }
        return theUnit;
    }
    
    /**
     * Checks whether a Y-axis step leaves enough height for each tick label, and widens the step
     * until it does. The axis bounds for this step come from getMin and getMax, or from the fixed
     * axis values. gw is the pixel height per tick, and charHW is the height a label needs.
     */
    private double updateYUnit(int flag, double theUnit, double maxv, double minv) {
        if (x2 > x1) {
            double amin = getMin(maxv, minv, theUnit);
            double amax = getMax(maxv, minv, theUnit);
            if ((myAxis.flag & 1) != 1) {
                amin = myAxis.minimum;
            }
            if ((myAxis.flag & 2) != 2) {
                amax = myAxis.maximum;
            }
            
            // theMax and tempCount are both int, so gw below is an integer division. For example,
            // a height of 2000 with range 0..120 and step 20 gives 6 ticks and gw = 333.
            int theMax = y2 - y1;
            double tempscale = 1;
            int tempCount = (int) ((amax - amin) / theUnit);
            
            // view polar
            if (gochart.gocType.chartType == GOType.ChartType.RADAR) {
                // Radar charts draw values along a radius, so only half the height is available.
                theMax = (y2 - y1) / 2;
            }
            if (tempCount <= 0) {
                tempCount = 1;
            }
            
            // Rotated 3D charts without right-angle axes shorten the usable height by cos(pcDist /
            // 2) in degrees.
            if (gochart.chart3d != null && !gochart.chart3d.frightAngAx && gochart.chart3d.anElev != 0 && gochart.chart3d.anRot != 0) {
                // need to calculate px in gocs
                theMax = (int) (theMax * Math.cos(Math.toRadians(gochart.chart3d.pcDist / 2.0)));
            }
            
            TextProperties textProps = null;
            // get real scale Y from group
            if (go.goGroup != null) {
                // A positive child scale from the enclosing group scales both the height and, for
                // xlsx, the label height.
                if (go.goGroup.getChildScaleY() > 0) {
                    tempscale = go.goGroup.getChildScaleY();
                }
            }
            theMax = (int) (theMax * tempscale);
            
            int fontInd = -1;
            double charHW = 170;// sw
            
            {
                // Labels are measured with the axis's own text properties, or with the font at
                // index fontx when it has none.
                fontInd = myAxis.fontx;
                textProps = myAxis.textProps;
                if (textProps == null) {
                    textProps = go.getFont(fontInd);
                }
            }
            
            double gw = theMax / tempCount;
            if (go.cc != null) {
                go.cc.setFont(textProps);
                if (go.xlsx) {
                    // For xlsx the needed height starts at the scaled label height; outside Excel,
                    // 3D charts add fixed padding.
                    charHW = textProps.height() * tempscale;
                    if (!ApplicationInfo.isExcel()) {
                        if (gochart.gocType.is3D) {
                            if (!gochart.gocType.isStacked) {
                                // keep the unit when doubling it would enlarge the axis maximum
                                if (ApplicationInfo.isPowerPoint()) {
                                    // When gw falls short of the label height by less than 5 and
                                    // doubling the step would raise the axis maximum, the current
                                    // step is kept.
                                    if (gw < charHW && (gw + 5) > charHW) {
                                        double amaxtemp = getMax(maxv, minv, theUnit * 2);
                                        if (amaxtemp > amax) {
                                            return theUnit;
                                        }
                                    }
                                }
                                if (gochart.gocType.chartType != GOType.ChartType.SURFACE
                                        && gochart.gocType.chartType != GOType.ChartType.SURFACE3D) {
                                    // Non-surface 3D charts add 30 to the label height when a
                                    // table is present, and 50 otherwise.
                                    if (go.goTable != null) {
                                        charHW += 30;
                                    } else {
                                        charHW += 50;
                                    }
                                }
                                if (go.goGroup != null) {
                                    double[] fakeGroupCoords = go.goGroup.getFakeGroupPageCoords();
                                    // A fake group page y coordinate above 10000 takes 10 off the
                                    // label height.
                                    if (fakeGroupCoords[1] > 10000) {
                                        charHW -= 10;
                                    }
                                }
                            } else {
                                // 3D stack chart
                                if (gochart.gocType.chartType == GOType.ChartType.AREA3D) {
                                    charHW += 50;
                                }
                            }
                            
                        }
                    }
                    // need bigger space
                    if ((gochart.gocType.chartType == GOType.ChartType.RADAR) && !ApplicationInfo.isExcel()) {
                        gw = (theMax + charHW) / tempCount;
                    } else if (ApplicationInfo.isExcel() && gochart.chart3d != null && gochart.gocType.isStacked) {
                        // Excel 3D stack bar scaling
                        gw = (theMax + charHW) / tempCount;
                    }
                    
                    // The font scale is applied after all fixed padding, so the padding is scaled
                    // too.
                    charHW = charHW * go.fontScale;
                } else {
                    // Non-xlsx input always uses label height plus 50, and counts that height in
                    // gw.
                    charHW = (int) textProps.height() + 50;// sw+sh
                    charHW = charHW * go.fontScale;
                    gw = (theMax + charHW) / tempCount;
                }
            }
            
            boolean fbubblesizefit = true;
            // For bubble charts with |step| ≥ 1, the default bubble is a quarter of the shorter
            // plot side, scaled by tempscale and sdtBSize percent. If half of it exceeds gw, the
            // step must grow.
            if (gochart.gocType.chartType == GOType.ChartType.BUBBLE || gochart.gocType.chartType == GOType.ChartType.BUBBLE3D) {
                if (theUnit >= 1 || theUnit <= -1) {
                    double defbubblesize = 0;
                    defbubblesize =
                            Math.min(go.plotFrame.pos.x2 - go.plotFrame.pos.x1, go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / 4.0;
                    defbubblesize = tempscale * gochart.currentSeries.sdtBSize * defbubblesize / 100.0;
                    if (defbubblesize / 2.0 > gw) {
                        fbubblesizefit = false;
                    }
                }
            }
            // The step is kept once a tick is at least as tall as its label, or at least the full
            // height. Once the tick count drops to 1, gw reaches theMax, which ends the growth
            // unless the bubble check fails.
            if ((!(gw >= charHW) && !(gw >= theMax)) || !fbubblesizefit) {
                // increment too bigger
                if (theBaseUnit == 0) {
                    theBaseUnit = theUnit;
                }
                // Steps advance through the sequence 2×10^n → 5×10^n → 10^(n+1) → 2×10^(n+1), for
                // example 20 → 50 → 100 → 200. On reaching a power of ten, the step is also
                // recorded in theBaseUnit.
                if (flag == 2) {
                    theUnit = theUnit * 5 / 2.0;
                    flag = 3;
                } else if (flag == 3) {
                    theUnit *= 2;
                    theBaseUnit = theUnit;
                    flag = 1;
                } else {
                    theUnit *= 2;
                    flag = 2;
                }
                // Recurses with the widened step against the same data range; the bounds are
                // recomputed inside.
                return updateYUnit(flag, theUnit, maxv, minv);
            }
            
        }
        return theUnit;
    }
    
    /**
     * The X-axis counterpart of updateYUnit. The needed width is the pixel width of the label
     * printed for the axis maximum, plus padding, compared against gw, the width per tick.
     */
    double updateXUnit(int flag, double theUnit, double maxv, double minv) {
        
        if (y2 > y1) {
            double amax = getMax(maxv, minv, theUnit);
            double amin = getMin(maxv, minv, theUnit);
            
            // 100% bar uses the raw range
            if (gochart.gocType.chartType == GOType.ChartType.BAR || gochart.gocType.chartType == GOType.ChartType.BAR3D) {
                if (gochart.gocType.f100) {
                    amax = maxv;
                    amin = minv;
                }
            }
            // Fixed bounds replace the computed ones for each flag bit that is clear, as in
            // updateYUnit.
            if ((myAxis.flag & 1) != 1) {
                amin = myAxis.minimum;
            }
            if ((myAxis.flag & 2) != 2) {
                amax = myAxis.maximum;
            }
            
            int theMax = x2 - x1;
            
            // find width of formatted string of max
            int tempstringwidth;
            TextProperties textProps = null;
            int fontInd = -1;
            int charHW = 170;
            {
                fontInd = myAxis.fontx;
                textProps = myAxis.textProps;
                if (textProps == null) {
                    textProps = go.getFont(fontInd);
                }
            }
            int tempCount = (int) ((amax - amin) / theUnit);
            if (tempCount <= 0) {
                tempCount = 1;
            }
            // This first gw uses integer division. When text measurement is available, it is
            // recomputed further down with the exact, untruncated step count.
            double gw = theMax / tempCount;
            
            if (go.cc != null) {
                go.cc.setFont(textProps);
                // get last tick label string
                DrawTick dt = new DrawTick(go);
                dt.setScanMode(true);
                dt.drawFirstAxisLine();
                String unitV = dt.getText(myAxis, (int) amax);// get tick label for max
                if (myAxis.imft >= 0) {
                    unitV = go.cc.getCellString(amax, myAxis.imft, null);
                } else {
                    if (myAxis.formatCode != null) {
                        double tval = amax;
                        if (gochart.gocType.chartType == GOType.ChartType.BAR || gochart.gocType.chartType == GOType.ChartType.BAR3D) {
                            if (gochart.gocType.f100) {
                                // With a percent format on a 100% bar, amax is divided by 100 so
                                // that, for example, 100 is printed as 100% when formatted.
                                if (myAxis.formatCode.contains("%")) {
                                    tval = amax / 100.0;
                                }
                            }
                        }
                        unitV = go.cc.getCellString(tval, myAxis.imft, myAxis.formatCode);
                    }
                }
                tempstringwidth = (int) (go.cc.getStringWidth(textProps, unitV));
                charHW = tempstringwidth;
                // One extra character width is added as a gap between labels, or a fixed 200 when
                // fuseycount is set.
                if (fuseycount) {
                    charHW += 200;
                } else {
                    charHW += (int) (go.cc.getACharWidth(textProps, 'w'));
                }
                
                // extra room for PowerPoint scatter labels
                if (ApplicationInfo.isPowerPoint()) {
                    if (gochart.gocType.chartType == GOType.ChartType.SCATTER) {
                        charHW += 200;
                    }
                }
                
                charHW = (int) ((charHW) * go.fontScale);
                // Example: width 3000 with range 0..100 and step 20 gives 3000 / 5 = 600 per tick.
                gw = theMax / ((amax - amin) / theUnit);
                
            }
            boolean fbubblesizefit = true;
            
            // Here the bubble is an eighth of the shorter plot side times sdtBSize percent,
            // rounded, and is checked only when |step| > 1. If it exceeds half a tick width, the
            // step must grow.
            if (gochart.gocType.chartType == GOType.ChartType.BUBBLE || gochart.gocType.chartType == GOType.ChartType.BUBBLE3D) {
                if (theUnit > 1 || theUnit < -1) {
                    double defbubblesize = 0;
                    defbubblesize =
                            Math.min(go.plotFrame.pos.x2 - go.plotFrame.pos.x1, go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / 8.0;
                    defbubblesize = ZMath.round(gochart.currentSeries.sdtBSize * defbubblesize / 100.0);
                    
                    if (defbubblesize > gw / 2.0) {
                        fbubblesizefit = false;
                    }
                }
            }
            
            // for bar, reserve position for 100% label
            if (gochart.gocType.chartType == GOType.ChartType.BAR || gochart.gocType.chartType == GOType.ChartType.BAR3D) {
                // Bar labels get extra room: 150 for a non-percent format, and 150 more for a bar
                // 3D chart without right-angle axes. 100% bars get 100 in 3D and 72 otherwise.
                if (!gochart.gocType.f100) {
                    if (myAxis.formatCode != null && !myAxis.formatCode.contains("%")) {
                        charHW += 150;
                        if (gochart.gocType.chartType == GOType.ChartType.BAR3D) {
                            if (gochart.chart3d != null && !gochart.chart3d.frightAngAx) {
                                charHW += 150;
                            }
                        }
                    }
                } else if (gochart.gocType.f100) {
                    if (gochart.gocType.chartType == GOType.ChartType.BAR3D && gochart.chart3d != null) {
                        charHW += 100;
                    } else {
                        charHW += 72;
                    }
                }
            }
            if ((!(gw >= charHW) && !(gw >= theMax)) || !fbubblesizefit) {
                // increment too bigger
                if (flag == 2) {
                    theUnit = theUnit * 5 / 2.0;
                    flag = 1;
                } else {
                    theUnit *= 2;
                    flag = 2;
                }
                // Once the step is larger than the whole range, computed with the previous step,
                // it is returned without checking the fit again.
                if (theUnit > (Math.abs(amax - amin))) {
                    // unit already exceeds the whole range
                    return theUnit;
                }
                
                return updateXUnit(flag, theUnit, maxv, minv);
            }
        }
        return theUnit;
    }
    
    /**
     * A Y-axis fitting variant that handles neither radar charts nor bubble sizes. Percent 3D
     * charts outside Excel get extra label room. The first widened step is handed on to
     * updateYUnit, which continues from the flag set here.
     */
    double updateYUnit100(int flag, double theUnit, double maxv, double minv) {
        if (x2 > x1) {
            int theMax = y2 - y1;
            double tempscale = 1;
            int tempCount = (int) ((maxv - minv) / theUnit);
            
            if (tempCount <= 0) {
                tempCount = 1;
            }
            // The cos(pcDist / 2) height reduction applies to any 3D chart without right-angle
            // axes, whatever its elevation and rotation.
            if (gochart.chart3d != null && !gochart.chart3d.frightAngAx) {
                // need to calculate px in gocs
                theMax = (int) (theMax * Math.cos(Math.toRadians(gochart.chart3d.pcDist / 2.0)));
            }
            
            TextProperties textProps = null;
            // get real scale Y from group
            if (go.goGroup != null) {
                if (go.goGroup.getChildScaleY() > 0) {
                    tempscale = go.goGroup.getChildScaleY();
                }
            }
            theMax = (int) (theMax * tempscale);
            
            int fontInd = -1;
            double charHW = 170;// sw
            
            {
                fontInd = myAxis.fontx;
                textProps = myAxis.textProps;
                if (textProps == null) {
                    textProps = go.getFont(fontInd);
                }
            }
            
            double gw = theMax / tempCount;
            if (go.cc != null) {
                go.cc.setFont(textProps);
                if (go.xlsx) {
                    charHW = textProps.height() * tempscale;
                    charHW = charHW * go.fontScale;
                    if (!ApplicationInfo.isExcel()) {
                        // Outside Excel, labelled 100% 3D charts add 50 for column 3D without
                        // right-angle axes, 72 in Word, and 144 otherwise.
                        if (gochart.gocType.f100 && gochart.chart3d != null && !myAxis.noLabel) {
                            if (gochart.gocType.chartType == GOType.ChartType.COLUMN3D && !gochart.chart3d.frightAngAx) {
                                charHW += 50;
                            } else if (ApplicationInfo.isWord()) {
                                charHW += 72;
                            } else {
                                charHW += 144;
                            }
                        }
                    }
                } else {
                    charHW = (int) textProps.height() + 50;// sw+sh
                    charHW = charHW * go.fontScale;
                    gw = (theMax + charHW) / tempCount;
                }
            }
            // Unlike updateYUnit, no bubble check takes part; only the label height against the
            // tick height decides.
            if ((!(gw >= charHW) && !(gw >= theMax))) {
                // increment too bigger
                if (flag == 2) {
                    theUnit = theUnit * 5 / 2.0;
                    flag = 1;
                } else {
                    theUnit *= 2;
                    flag = 2;
                }
                
                return updateYUnit(flag, theUnit, maxv, minv);
            }
            
        }
        return theUnit;
    }
    
    /**
     * Stores the data extremes found across all series on the chart.
     */
    void setMaxMin() {
        gochart.vMax = getMaxYValue();
        gochart.vMin = getMinYValue();
    }
    
    /**
     * Smallest value across the series, skipping the indices listed in each series' blankArray.
     * min starts at 0 and only takes the first series' first value when that series has more than
     * one value and index 0 isn't blank; otherwise 0 caps the result. For example, a single value
     * 5 in series 0 with 7 and 9 elsewhere gives 0.
     */
    double getMinYValue() {
        double ay = 0;
        double min = 0;
        for (int ii = 0; ii < gochart.gocSeriesVector.size(); ii++) {
            GOSeries gs = gochart.gocSeriesVector.get(ii);
            if (gs != null && gs.valueArray != null && gs.valueArray.length > 0) {
                for (int j = 0; j < gs.valueArray.length; j++) {
                    ay = gs.valueArray[j];
                    boolean founded = false;
                    if (gs.blankArray != null) {
                        for (int jj = 0; jj < gs.blankArray.length; jj++) {
                            if (j == gs.blankArray[jj]) {
                                founded = true;
                                break;
                            }
                        }
                    }
                    if (!founded) {
                        if (j == 0 && ii == 0 && gs.valueArray.length > 1) {
                            min = ay;
                        }
                        
                        if (min > ay) {
                            min = ay;
                        }
                    }
                }
            }
        }
        return min;
    }
    
    /**
     * Largest value across the series, with blanks included. It is seeded from the first series'
     * first value, so if the first series is null or empty the result cannot drop below 0.
     */
    double getMaxYValue() {
        double ay = 0;
        double max = 0;
        for (int ii = 0; ii < gochart.gocSeriesVector.size(); ii++) {
            GOSeries gs = gochart.gocSeriesVector.get(ii);
            if (gs != null && gs.valueArray != null && gs.valueArray.length > 0) {
                for (int j = 0; j < gs.valueArray.length; j++) {
                    ay = gs.valueArray[j];
                    if (j == 0 && ii == 0) {
                        max = ay;
                    }
                    if (max < ay) {
                        max = ay;
                    }
                }
            }
        }
        return max;
    }
    
    /**
     * Sums the absolute values at one category index over the first svCount series, skipping
     * series too short to have that index. For example, 3, -2 and 5 give 10. A negative index
     * gives 0.
     */
    double calculTotalByIndex(int ind) {
        double dVal = 0;
        if (ind < 0) {
            return dVal;
        }
        for (int yInd = 0; yInd < gochart.svCount; yInd++) {
            GOSeries aseries = gochart.gocSeriesVector.get(yInd);
            double[] va = aseries.valueArray;
            if (va != null) {
                if (ind < va.length) {
                    dVal += Math.abs(va[ind]);
                }
            }
        }
        return dVal;
    }
    
    /**
     * Sums only the negative values at the index: 3, -2 and 5 give -2.
     */
    double calculNegativeTotalByIndex(int ind) {
        double dVal = 0;
        if (ind < 0) {
            return dVal;
        }
        for (int yInd = 0; yInd < gochart.svCount; yInd++) {
            GOSeries aseries = gochart.gocSeriesVector.get(yInd);
            double[] va = aseries.valueArray;
            if (va != null) {
                if (ind < va.length) {
                    if (va[ind] < 0) {
                        dVal += va[ind];
                    }
                }
            }
        }
        return dVal;
    }
    
    /**
     * Sums only the positive values at the index: 3, -2 and 5 give 8.
     */
    double calculPositiveTotalByIndex(int ind) {
        double dVal = 0;
        if (ind < 0) {
            return dVal;
        }
        for (int yInd = 0; yInd < gochart.svCount; yInd++) {
            GOSeries aseries = gochart.gocSeriesVector.get(yInd);
            double[] va = aseries.valueArray;
            if (va != null) {
                if (ind < va.length) {
                    if (va[ind] > 0) {
                        dVal += va[ind];
                    }
                }
            }
        }
        return dVal;
    }
    
    /**
     * Counts whole log steps between the bounds, rounding each log value with roundSecondDigit
     * before taking the ceiling. For example, base 10 with 1000 and 1 gives ceil(3 - 0) = 3.
     */
    int getExpMajorCount(double emax, double emin, double basevalue) {
        
        double themax = ZMath.roundSecondDigit(go.cc.getLogVal(true, basevalue, emax));
        double themin = ZMath.roundSecondDigit(go.cc.getLogVal(true, basevalue, emin));
        
        return (int) Math.ceil(themax - themin);
    }
    
    /**
     * Fits a date axis: it picks a day, month or year base from the spacing of the axis values,
     * snaps the computed bounds to whole periods, counts the periods, and coarsens the base when
     * labels would crowd the plot width.
     */
    void setDateAxis() {
        
        GODate minDate = new GODate(myAxis.minimum);
        GODate maxDate = new GODate(myAxis.maximum);
        
        // daily to Month or Year (duBase 0: day, 1: month, 2: year)
        boolean fupdate = false;
        if (myAxis.fAutoBase && myAxis.axisValue != null && myAxis.axisValue.length > 1) {
            // The average gap in days between consecutive axis values. For example, min 0, max 730
            // with 3 values gives 365, which selects years; a gap above 29 selects months. An
            // explicit base is kept.
            double count = (myAxis.maximum - myAxis.minimum) / (double) (myAxis.axisValue.length - 1);// need -1 to match back scale line
            if (count >= 365) {
                fupdate = true;
                if (myAxis.duBase <= 0) {// not set
                    myAxis.duBase = 2;
                    myAxis.duMajor = 2;
                }
            } else if (count > 29) {
                fupdate = true;
                if (myAxis.duBase <= 0) {
                    myAxis.duBase = 1;
                    myAxis.duMajor = 1;
                }
            }
        }
        // Only bounds that are computed (flag bits 1 and 2) are moved to the start and end of
        // their month or year.
        if ((myAxis.flag & 1) == 1 && (fupdate || myAxis.fAutoBase || myAxis.duBase > 0)) {
            // update min date to month start
            minDate.updateminDate(myAxis.duBase);
            myAxis.minimum = minDate.oday;// update minimum to real start of
            // axis
        }
        if ((myAxis.flag & 2) == 2 && (myAxis.fAutoBase || (myAxis.duBase > 0))) {
            // update max date to month end
            maxDate.updateMaxDate(myAxis.duBase);
            myAxis.maximum = maxDate.oday;// update maximum to real end of axis
        }
        
        if (myAxis.fAutoBase) {
            myAxis.majorUnit = 1;// fixed to one unit of duBase
            myAxis.count = xCount - 1;
        }
        
        // The tick count is the number of duBase periods between the two dates, and replaces any
        // count set above.
        myAxis.count = GODate.getCount(myAxis.duBase, maxDate, minDate);
        
        if (myAxis.count > 0 && myAxis.autoAxis) {
            // xu is the plot width available per period, in the same units as the plot frame.
            int xu = (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / myAxis.count;
            
            if (myAxis.textProps == null) {
                myAxis.textProps = go.getFont(myAxis.fontx);
            }
            double stringHeight = go.cc.getStringHeight(myAxis.textProps);
            double stringWidth = myAxis.labelMaxWidth;
            double rotAng = myAxis.trot;
            // When a day base leaves too little width for the label height (ratio above 30), it
            // moves to months. The major step is derived from ZMath.getMod of height and width,
            // and the periods are recounted.
            if (xu > 0 && (stringHeight / xu > 30) && myAxis.duBase == 0) {
                
                double mod = ZMath.getMod(stringHeight, xu);
                myAxis.majorUnit = Math.round(mod + 1);
                myAxis.duBase = 1;
                myAxis.duMajor = 1;
                myAxis.count = GODate.getCount(myAxis.duBase, maxDate, minDate);// need to re-count
                
                // When rotation is automatic and no angle is set, -45 is tried. If the label width
                // still does not fit the step's width, the axis falls back to a year base with
                // step 1.
                if (myAxis.fAutoRot && myAxis.labelRot == -1 && rotAng == 0) {
                    rotAng = -45;
                    xu = (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / myAxis.count;
                    // check again
                    if (stringWidth * Math.cos(rotAng) > xu * myAxis.majorUnit) {
                        myAxis.majorUnit = 1;
                        myAxis.duBase = 2;
                        myAxis.duMajor = 2;
                        myAxis.count = GODate.getCount(myAxis.duBase, maxDate, minDate);// need to re-count
                    }
                }
            }
        }
        
        // Defaults: a major step of 1 and a minor step of one fifth of the major.
        if (myAxis.majorUnit == 0) {
            myAxis.majorUnit = 1;
        }
        if (myAxis.minorUnit == 0) {
            myAxis.minorUnit = myAxis.majorUnit / 5;
        }
        // With a major step above 1, the tick count becomes the period count divided by the step,
        // passed through Math.ceil.
        if (myAxis.majorUnit > 1) {
            // too many categories, count by major unit
            myAxis.count = (int) Math.ceil(myAxis.count / myAxis.majorUnit);
        }
    }
    
    /**
     * Widens the axis a major step at a time until every bubble, plus a 20-unit margin, lies
     * inside the plot height. unittemp is pixels per value unit and is recomputed after each
     * change. After any widening, xInd-- makes the same point be checked again.
     */
    void updateMaxAndMinBasedOnBubbleSize(GOAxis myaxis) {
        
        double unittemp = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / (myaxis.maximum - myaxis.minimum);
        for (int yInd = 0; yInd < gochart.svCount; yInd++) {
            GOSeries tempseries = gochart.gocSeriesVector.get(yInd);
            double[] va = tempseries.valueArray;
            
            for (int xInd = 0; xInd < tempseries.cValx; xInd++) {
                double val = va[xInd] - myaxis.minimum;// from 0
                double tempy = val * unittemp;
                double adjustbubblesize = ChartCommon.getBubbleSize(go, gochart, xInd);
                
                // Example: height 1000 with axis 0..100 gives 10 per unit. A value of 5 sits at
                // 50, and a bubble of 40 gives 50 - 40 - 20 ≤ 0, so the minimum drops by a 20 step
                // to -20. The scale becomes about 8.33, and the point moves to about 208.
                if (tempy - adjustbubblesize - 20 <= 0) {
                    myaxis.minimum -= myaxis.majorUnit;
                    unittemp = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / (myaxis.maximum - myaxis.minimum);
                    xInd--;
                }
                if (tempy + adjustbubblesize + 20 >= (go.plotFrame.pos.y2 - go.plotFrame.pos.y1)) {
                    myaxis.maximum += myaxis.majorUnit;
                    unittemp = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / (myaxis.maximum - myaxis.minimum);
                    xInd--;
                }
            }
        }
    }
}
