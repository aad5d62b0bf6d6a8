/*
 * Turns chart data into drawing items for a surface chart: it sizes the chart units, fills the
 * legend with value-range labels and, for charts with 3D settings, splits the surface into colored
 * pieces. addingDrawData drives the work. addSurfaceChart3D takes each cell between two adjacent
 * series and two adjacent categories, and setSteps with interLinearCoord place points where the
 * surface crosses each major-unit boundary along the cell's sides and diagonals. parsePoints
 * groups those points into polygons, one band color each, and drawPolygon3D splits them into
 * triangles and edge lines handed to go.GOAddDrawingItem. drawPolygon3D reads the wall bounds and
 * colorList that addSurfaceChart3D sets, so the drawing helpers depend on it running first.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ArrayUtil;
import com.syvinex.java.util.Point3D;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;
import com.syvinex.zmps.conversion.parserx.ParseDefaultChartStylesX;

import java.util.ArrayList;

/**
 * Builds on DrawChart; go, gochart, cu, colorList, dpShapeType and fReal3D are not declared here,
 * so they come from that class hierarchy and this class fills them in.
 */
public class DrawChartSurface extends DrawChart 
{
    /**
     * Gap between category groups: a percentage read in the constructor, then overwritten by
     * setUnit with an absolute width in chart units.
     */
    private double pcWidthGap = 0.0;
    /**
     * Overlap percentage between series; only the 2D branch of setUnit reads it.
     */
    private double pcOverlap = 0.0;
    /**
     * Depth gap, a percentage from chart3d until setUnit scales it by cu.unit and subtracts it
     * from cu.zUnit.
     */
    private double pcDepthGap = 0.0;
    /**
     * Wall depth, height and width, copied from chart3d at the start of addSurfaceChart3D.
     */
    private int iZ;
    private int iY;
    private int iX;
    /**
     * Wall x bounds centered on the origin, iX1 = -iX/2 and iX2 = iX/2, so a wall 600 wide spans
     * -300..300; integer division drops the half unit of an odd width.
     */
    private int iX1;
    private int iX2;
    /**
     * y of the axis minimum, iY/2; larger values move toward smaller y because the height step in
     * addSurfaceChart3D is negative. drawPolygon3D compares edges against it.
     */
    private int iY1;
    /**
     * Depth bounds iZ1 = iZ/2 and iZ2 = -iZ/2; series 0 sits at iZ2 and the last series at iZ1.
     */
    private int iZ1;
    private int iZ2; 
    /**
     * Corners of the cell being drawn: S11 and S12 hold series zInd at categories xInd and xInd+1,
     * S21 and S22 hold series zInd-1 at the same categories.
     */
    private Point3D S11 = null;
    private Point3D S12 = null;
    private Point3D S21 = null;
    private Point3D S22 = null; 
    /**
     * Running count of triangles drawn by this instance, used only for the log line in
     * drawTriangle3D.
     */
    int NumTriangles=0;
    
    /**
     * Create a new DrawChartSurface object.
     *
     * @param  aGO GO Object
     */
    DrawChartSurface(GraphicObject aGO)
    {
        // Every other method reads chart settings through gochart, the current chart of this
        // graphic object.
        go = aGO;
        gochart = aGO.currentChart;
        
        // The unit calculator depends on stacking: 100% needs both f100 and isStacked, plain
        // stacked needs isStacked alone, and anything else is clustered.
        if ((gochart.gocType.f100) && (gochart.gocType.isStacked))
        {
            cu = new ChartUnit100(go);
        }
        else if (gochart.gocType.isStacked)
        {
            cu = new ChartUnitStacked(go);
        }
        else
        {
            cu = new ChartUnitClustered(go);
        }
        
        // The 2D gap and overlap are defaults; a 3D chart replaces the width gap and adds a depth
        // gap, while the overlap keeps its 2D value.
        pcWidthGap = gochart.gocPcGapWidth;
        pcOverlap  = gochart.gocPcOverlap;
        if (gochart.chart3d != null)
        {
            pcWidthGap = gochart.chart3d.pcGapWidth;
            pcDepthGap = gochart.chart3d.pcGapDepth;
        }
        
        dpShapeType = 0x0001;
        // fReal3D is only set here when chart3d exists and asks for real 3D; otherwise the
        // inherited value is left as it is.
        if (gochart.chart3d!=null && gochart.chart3d.fReal3D)
        {
            fReal3D = true;
        }
    }
    
    /**
     * Computes the scales in cu and turns the gap percentages into absolute sizes, returning false
     * right after initUnit fails. yUnit is plot height per axis value: height 400 with axis count
     * 5 and major unit 20 gives 400 / 100 = 4.
     */
    boolean setUnit()
    {
        if (initUnit() == false)
        {
            return false;
        }
        
        // Y unit
        cu.yUnit = (double) (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) /
            (gochart.gocYAxis.count * gochart.gocYAxis.majorUnit);
        
        // X unit and unit
        if ((cu.xCount > 1) && (gochart.gocXAxis != null) &&
            !gochart.gocXAxis.fBetween)
        {
            // Points placed on categories rather than between them make n categories span n-1
            // intervals: a plot 1000 wide with 5 categories gives xUnit 250 here, against 200 in
            // the else branch where each category gets a full slot.
            cu.xUnit = (double) (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) /
                (cu.xCount - 1);
        }
        else
        {
            cu.xUnit = (double) (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) /
                cu.xCount;
        }
        
        // A log-scaled x axis with a nonzero count divides the width by that count instead,
        // overriding both results above.
        if (cu.fxLog && (gochart.gocXAxis != null) &&
            (gochart.gocXAxis.count != 0))
        {
            cu.xUnit = (double) (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) /
                gochart.gocXAxis.count;
        }
        
        // In 3D the wall sizes replace the plot-frame scale: xUnit becomes wallwidth per category
        // and cu.unit comes from chart3d.baseUnit.
        if (gochart.chart3d != null)
        {
            cu.unit = gochart.chart3d.baseUnit;
            cu.xUnit = (double) gochart.chart3d.wallwidth / cu.xCount;
            cu.zUnit = gochart.chart3d.walldepth;
            
            if (gochart.chart3d.fReal3D)
            {
                // Is real stacked 3D
                cu.xUnit = (double) gochart.chart3d.wallwidth / cu.xCount;
                // Real 3D gives each series its own depth slice, e.g. walldepth 300 with 3 series
                // gives zUnit 100, and the width gap is whatever of xUnit is left after one base
                // unit.
                cu.zUnit = (double) gochart.chart3d.walldepth / gochart.svCount;
                pcWidthGap = cu.xUnit - cu.unit;
            }           
            else
            {
                // Real3D Off
                if (go.currentChart.gocType.isStacked)
                {
                    pcWidthGap = cu.xUnit - cu.unit;
                    pcDepthGap = (cu.unit * pcDepthGap) / 100;
                }
                else
                {
                    // Clustered charts place all svCount series side by side in one category, so
                    // the gap is xUnit minus svCount base units; xUnit 200, unit 40 and 3 series
                    // leave 80.
                    pcWidthGap = cu.xUnit - cu.unit * gochart.svCount;
                }                
            }
            
            // The depth gap becomes a percentage of cu.unit and is removed from the depth per
            // series; if no depth is left, zUnit falls back to one base unit. Example: unit 40 and
            // 150 percent give 60, so a zUnit of 100 becomes 40.
            pcDepthGap = (cu.unit * pcDepthGap) / 100;
            cu.zUnit -= pcDepthGap;
            if (cu.zUnit <= 0)
            {
                cu.zUnit = cu.unit;
            }
        }
        else
        {
            // 2D Chart
            cu.unit = (cu.xUnit / (pcWidthGap / 100.0 + 
                (pcOverlap * (gochart.svCount - 1.0)) / 100.0 + 
                (double) gochart.svCount));
            // Each category holds svCount bars plus gap and overlaps as fractions of a bar, so
            // unit = xUnit / (gap/100 + overlap*(svCount-1)/100 + svCount); xUnit 200, gap 150,
            // overlap 0 and 3 series give unit 44.44 and an absolute gap of 66.67.
            pcWidthGap = (cu.unit * pcWidthGap) / 100.0;
        }
        
        // Runs last, after every unit field above has its final value.
        cu.setGOUnit();
        
        return true;       
    }
    
    /**
     * The triangle mesh is built only when the chart has 3D settings; the legend labels are set in
     * either case.
     */
    public void addingDrawData()
    {
        if (gochart.chart3d != null)
        {
            addSurfaceChart3D();
        }
        
        setLegendText();
    }
 
    /**
     * Makes one legend label per band between consecutive major-unit boundaries of the value axis.
     * Example: minimum 0, maximum 100 and major unit 20 give count 6 and the five labels 0-20,
     * 20-40, 40-60, 60-80 and 80-100.
     */
    private void setLegendText()
    {
        ArrayList<String> ll = new ArrayList<String>();

        double dbValMax = gochart.gocYAxis.maximum;
        double dbValMin = gochart.gocYAxis.minimum;
        double dbValUnitMajor = gochart.gocYAxis.majorUnit;
        // Number of boundaries; the loop makes count-1 labels, one per pair of neighbours, and
        // ceil keeps a partial last band.
        int count = (int) Math.ceil((dbValMax - dbValMin)/dbValUnitMajor+1);
        double one = 0; 
        double two = 0;
        for (int i = 1; i < count; i++)
        {
            one = dbValMin + (i-1)*dbValUnitMajor;
            String oneStr = null;
            // Whole numbers print without a decimal part, so 20.0 becomes 20 while 0.5 stays 0.5.
            if (one - (int)one == 0.0)
            {
                oneStr = Integer.toString((int)one);
            }
            else
            {
                oneStr = Double.toString(one);
            }
            // The upper bound of label i is the lower bound of label i+1, so neighbouring labels
            // share their end values.
            two = dbValMin + i*dbValUnitMajor;
            String twoStr = null;
            if (two - (int)two == 0.0)
            {
                twoStr = Integer.toString((int)two);
            }
            else
            {
                 twoStr = Double.toString(two);
            }
            ll.add(oneStr+"-"+twoStr);
        }
        
        // Without a legend the labels are built and then dropped.
        if (go != null && go.goLegend != null)
        {
            go.goLegend.labelList = ll;
        }
    }
    
    /**
     *    Return the Steps from a High Value to Low Value for a Side
     *
     */
    private double[] setSteps(double beginS, double endS, double[] valMinMax)
    {
        // Returns the values met walking from beginS to endS: beginS, each boundary of valMinMax
        // lying strictly between them in walking order, then endS. Boundaries equal to an end are
        // not repeated. With boundaries 0,20,40,60,80,100: 10 to 50 gives 10,20,40,50; 50 to 10
        // gives 50,40,20,10; 10 to 15 gives 10,15. The result has at least two entries.
        double[] arr = null;
        
        // Equal ends cross no boundary, so only the two ends are returned; addSurfaceChart3D tests
        // for length 2 to find pieces that cross nothing.
        if (beginS == endS)
        {
            arr = new double[2];
            arr[0] = beginS;
            arr[1] = endS;
        }
        else
        {            
            int pos = 0;
            int pos1 = -1, pos2 = -1;
            int i;
            
            if (beginS < endS) // from Bottom to Top
            {
                // pos1 is the first boundary above beginS. The scans have no bounds check, so the
                // larger of the two values must not exceed the last boundary or they run past the
                // array end.
                for (pos = 0; valMinMax[pos]<=beginS; pos++) ;
                pos1 = pos;                
                for (; endS > valMinMax[pos]; pos++)  ;
                // Step back to the last boundary still below endS; when none lies between the two
                // values, pos2 ends below pos1 and the else branch returns just the ends.
                pos--;
                pos2 = pos;
                if (pos2 >= pos1)
                {
                    // The inner slots copy valMinMax[pos1..pos2] in ascending order between the
                    // two ends.
                    arr = new double[pos2-pos1+1+2]; // +2 for begin and end steps;
                    arr[0] = beginS;
                    for (i = 1; i < arr.length-1; i++)
                        arr[i] = valMinMax[pos1+i-1];
                    arr[arr.length-1] = endS;
                }
                else
                {
                    arr = new double[2];
                    arr[0] = beginS;
                    arr[1] = endS;
                }
            }
            else if (beginS > endS) // from Top to Bottom
            {
                // Mirror of the ascending case: pos2 is the first boundary above endS and pos1 the
                // last below beginS, and the copy runs backwards from pos1 so the steps descend.
                for (pos = 0; valMinMax[pos]<=endS; pos++) ;
                
                pos2 = pos;
                for (; beginS > valMinMax[pos]; pos++) ;
                pos--;
                pos1 = pos;
                
                if (pos1 >= pos2)
                {
                    arr = new double[pos1-pos2+1+2]; // +2 for begin and end steps;
                    arr[0] = beginS;
                    for (i = 1; i < arr.length-1; i++)
                        arr[i] = valMinMax[pos1-i+1];
                    arr[arr.length-1] = endS;
                }
                else
                {
                    arr = new double[2];
                    arr[0] = beginS;
                    arr[1] = endS;
                }
            }
        }
        
        return arr;
    }

    /**
     *    Interpolate coordinates that reflect the respective Values
     */
    private Point3D[] interLinearCoord(Point3D srcPt, Point3D dstPt, double[] valSteps, double dbValUnit, double coordUnit)
    {
        // Places one point per step on the segment srcPt to dstPt, in proportion to the step's
        // distance from the first step; the ends are copies of srcPt and dstPt. Steps 10,20,40,50
        // give fractions 0.25 and 0.75 for the inner points. The point and step arrays stay
        // index-aligned, which parsePoints relies on.
        Point3D[] arr = new Point3D[valSteps.length];
        // total is only used as a divisor inside the loop, which runs only with three or more
        // steps; setSteps then has distinct ends, so total is not zero there.
        double total = (valSteps[valSteps.length-1]-valSteps[0]);
               
        arr[0] = new Point3D(srcPt);
               
        for (int p = 1; p < arr.length-1; p++)
        {                 
            arr[p] = interLinearCoord((valSteps[p]-valSteps[0])/total, srcPt, dstPt);                              
        }
        
        arr[arr.length-1] = new Point3D(dstPt);
        return arr;
    }
    
    /**
     * signum(d) times |d| is d, so each coordinate is plain linear interpolation src +
     * fraction*(dst - src); fraction 0.25 from (0,0,0) to (8,-4,0) gives (2,-1,0).
     */
    private Point3D interLinearCoord(double fraction, Point3D srcPt, Point3D dstPt)
    {
        return new Point3D(srcPt.x+Math.signum(dstPt.x-srcPt.x)*fraction*Math.abs(dstPt.x-srcPt.x),
                           srcPt.y+Math.signum(dstPt.y-srcPt.y)*fraction*Math.abs(dstPt.y-srcPt.y),
                           srcPt.z+Math.signum(dstPt.z-srcPt.z)*fraction*Math.abs(dstPt.z-srcPt.z));        
    }
    
    /**
     *    Set the coordinates of the edge/line between any two Side points
     */
    private Point3D[] setEdgeCoord(Point3D[] arr1, Point3D[] arr2, Point3D[] arr3, boolean flag)
    {
        // For a half-cell bounded by three edges, builds two index-aligned rows for parsePoints.
        // flag true returns the edge whose length matches the other two together; flag false
        // returns those two joined at their shared corner. Callers pass the arrays so both rows
        // start and end at the same corners. Slot 0 of sArr is unused so that slots 1-3 match
        // arr1-arr3.
        int[] sArr = new int[4];
        sArr[1] = arr1.length;
        sArr[2] = arr2.length;
        sArr[3] = arr3.length;
        Point3D[] coord = null;
        
        // An empty edge leaves the other two to pair directly.
        if (sArr[1] == 0)
        {
            if (flag)
            {
                coord = arr2;
            }
            else
            {
                coord = arr3;
            }
            return coord;
        }
        
        if (sArr[2] == 0)
        {
            if (flag)
            {
                ArrayUtil.reverseArray(arr1);
                coord = arr1;
                ArrayUtil.reverseArray(arr1);
            }
            else
            {
                coord = arr3;
            }
            return coord;
        }
        
        if (sArr[3] == 0)
        {
            if (flag)
            {
                coord = arr1;
            }
            else
            {
                coord = arr2;
            }
            return coord;
        }
        
        
        // The first edge has one point fewer than the other two together, matching the corner they
        // share. It forms one row, and arr2 followed by reversed arr3 forms the other. For the
        // call with BL_TR, B and R, the diagonal S21 to S12 pairs with the path S21, S22, S12.
        if ( sArr[1] == sArr[2]+sArr[3]-1 )
        {
            if (flag)
            {
                coord = arr1;
            }
            else
            {
                // reverseArray is used without its result, so it changes the caller's array in
                // place; it is reversed back after joining because the callers reuse these arrays.
                ArrayUtil.reverseArray(arr3);
                coord = ArrayUtil.concatenateArray(arr2, arr3);
                
                ArrayUtil.reverseArray(arr3);
            }
            return coord;                                            
        }
        
        
        // The middle edge forms the single row and the path is arr1 then arr3 as given; with L,
        // TL_BR and B this pairs S11 to S22 with S11, S21, S22.
        if (sArr[2] == sArr[1]+sArr[3]-1)
        {
            if (flag)
            {
                coord = arr2;
            }
            else
            {
                coord = ArrayUtil.concatenateArray(arr1, arr3);
            }
            return coord;
        }
        
        
        // The last edge forms the single row and the path is reversed arr1 then arr2; with L, T
        // and BL_TR this pairs S21 to S12 with S21, S11, S12.
        if (sArr[3] == sArr[1]+sArr[2]-1)
        {
            if (flag)
            {
                coord = arr3;
            }
            else
            {
                ArrayUtil.reverseArray(arr1);
                coord = ArrayUtil.concatenateArray(arr1, arr2);
                ArrayUtil.reverseArray(arr1);
            }
            return coord; 
        }
                
        // When the single edge has two points fewer than the other two together, a null gap is
        // inserted into it at the last index of arr2, where the path turns its corner. The corner
        // point then faces a gap, and parsePoints folds it into the neighbouring polygon. A single
        // edge of just two ends yields null, which callers skip.
        if (sArr[1] == sArr[2]+sArr[3]-2)
        {   
            if (sArr[1] == 2)
            {
                return coord;
            }
            
            if (flag)
            {
                coord = arr1;
                coord = ArrayUtil.insertArray(coord, arr2.length-1, null);
            }
            else
            {
                ArrayUtil.reverseArray(arr3);
                coord = ArrayUtil.concatenateArray(arr2, arr3);
                ArrayUtil.reverseArray(arr3);
            }
            return coord;
            
        }
        
        // Same rule with the middle edge as the single row; the gap goes at arr1's last index,
        // where the path arr1 then arr3 turns.
        if (sArr[2] == sArr[1]+sArr[3]-2)
        {
            if (sArr[2] == 2)
            {
                return coord;
            }
            
            if (flag)
            {
                coord = arr2;
                coord = ArrayUtil.insertArray(coord, arr1.length-1, null);
            }
            else
            {
               coord = ArrayUtil.concatenateArray(arr1, arr3);
            }
            return coord;
        }
        
        // Same rule with the last edge as the single row; the gap goes at arr1's last index, where
        // the path of reversed arr1 then arr2 turns.
        if (sArr[3] == sArr[1]+sArr[2]-2)
        {
            if (sArr[3] == 2)
            {
                return coord;
            }
            
            if (flag)
            {
                coord = arr3;
                coord = ArrayUtil.insertArray(coord, arr1.length-1, null);
            }
            else
            {
                ArrayUtil.reverseArray(arr1);
                coord = ArrayUtil.concatenateArray(arr1, arr2);
                ArrayUtil.reverseArray(arr1);
            }
            return coord;
        }
       
        // No length rule matched: null, so the caller draws nothing for this half-cell.
        return coord;
    }
    
    /**
     *    Set the values of the edge/line between any two Side points
     */
    private double[] setEdgeCoord(double[] arr1, double[] arr2, double[] arr3, boolean flag)
    {
        // Applies the same selection as the Point3D overload to the step values, so each value
        // stays at the index of its point. It has to be called with the same arrays in the same
        // argument positions as the matching coordinate call.
        int[] sArr = new int[4];
        sArr[1] = arr1.length;
        sArr[2] = arr2.length;
        sArr[3] = arr3.length;
        double[] coord = null;
        
        if (sArr[1] == 0)
        {
            if (flag)
            {
                coord = arr2;
            }
            else
            {
                coord = arr3;
            }
            return coord;
        }
        
        if (sArr[2] == 0)
        {
            if (flag)
            {
                ArrayUtil.reverseArray(arr1);
                coord = arr1;
                ArrayUtil.reverseArray(arr1);
            }
            else
            {
                coord = arr3;
            }
            return coord;
        }
        
        if (sArr[3] == 0)
        {
            if (flag)
            {
                coord = arr1;
            }
            else
            {
                coord = arr2;
            }
            return coord;
        }
        
        
        if ( sArr[1] == sArr[2]+sArr[3]-1 )
        {
            if (flag)
            {
                coord = arr1;
            }
            else
            {
                ArrayUtil.reverseArray(arr3);
                coord = ArrayUtil.concatenateArray(arr2, arr3);
                
                ArrayUtil.reverseArray(arr3);
            }
            return coord;                                            
        }
        
        
        if (sArr[2] == sArr[1]+sArr[3]-1)
        {
            if (flag)
            {
                coord = arr2;
            }
            else
            {
                coord = ArrayUtil.concatenateArray(arr1, arr3);
            }
            return coord;
        }
        
        
        if (sArr[3] == sArr[1]+sArr[2]-1)
        {
            if (flag)
            {
                coord = arr3;
            }
            else
            {
                ArrayUtil.reverseArray(arr1);
                coord = ArrayUtil.concatenateArray(arr1, arr2);
                ArrayUtil.reverseArray(arr1);
            }
            return coord; 
        }
                
        if (sArr[1] == sArr[2]+sArr[3]-2)
        {   
            if (sArr[1] == 2)
            {
                return coord;
            }
            
            if (flag)
            {
                coord = arr1;
                // -1000.0 fills the slot of the null gap in the point rows; parsePoints reads a
                // value only where the matching point is non-null, so this value never enters the
                // band average.
                coord = ArrayUtil.insertArray(coord, arr2.length-1, -1000.0);
            }
            else
            {
                ArrayUtil.reverseArray(arr3);
                coord = ArrayUtil.concatenateArray(arr2, arr3);
                ArrayUtil.reverseArray(arr3);
            }
            return coord;
            
        }
        
        if (sArr[2] == sArr[1]+sArr[3]-2)
        {
            if (sArr[2] == 2)
            {
                return coord;
            }
            
            if (flag)
            {
                coord = arr2;
                coord = ArrayUtil.insertArray(coord, arr1.length-1, -1000.0);
            }
            else
            {
               coord = ArrayUtil.concatenateArray(arr1, arr3);
            }
            return coord;
        }
        
        if (sArr[3] == sArr[1]+sArr[2]-2)
        {
            if (sArr[3] == 2)
            {
                return coord;
            }
            
            if (flag)
            {
                coord = arr3;
                coord = ArrayUtil.insertArray(coord, arr1.length-1, -1000.0);
            }
            else
            {
                ArrayUtil.reverseArray(arr1);
                coord = ArrayUtil.concatenateArray(arr1, arr2);
                ArrayUtil.reverseArray(arr1);
            }
            return coord;
        }
       
        return coord;
    }
    
    /**
     * Returns the largest of three ints; on ties the value is the same whichever argument is
     * returned.
     */
    public int max3(int a, int b, int c) 
    {
        return a > b ? (a > c ? a : c) : (b > c ? b : c);
    }
    
    /**
     * Reorders pts in place by angle around their centroid, measured in the plane where the points
     * are flattest, so the fan triangulation in drawPolygon3D walks the outline in order. An empty
     * array gives a null centroid and is left as it is.
     */
    private void setCoordClockwise(Point3D[] pts)
    {
        Point3D c = centroid3D(pts);
        
        if (c == null)
        {
            return;
        }
        
        int arrLength = pts.length;
        double[] angWCenter = new double[arrLength];
        int[] angIndex = new int[arrLength];
        getAngleWCenter(pts, c, angWCenter, angIndex);
        
        // quickSortWIndices sorts the angles and carries angIndex along; sortByIndices then
        // applies that permutation to pts.
        ZMath.quickSortWIndices(angWCenter, angIndex);       
        sortByIndices(pts, angIndex);
    }
    
    /**
     * Mean absolute distance of the points from center along each axis; x values 0, 2 and 4 around
     * 2 give 4/3. Used to pick the flattest axis, and every entry must be non-null.
     */
    private Point3D getAbsDiffPoint3D(Point3D[] pts, Point3D center)
    {
        Point3D diff = new Point3D();
        
        for (int i = 0; i < pts.length; i++)
        {
            diff.x += Math.abs(pts[i].x - center.x);
            diff.y += Math.abs(pts[i].y - center.y);
            diff.z += Math.abs(pts[i].z - center.z);
        }
        
        diff.x /= pts.length;
        diff.y /= pts.length;
        diff.z /= pts.length;
        
        return diff;       
    }
    
    /**
     * Fills angWCenter with each point's angle in degrees around center, passed through
     * ZMath.correctAngle, and angIndex with 0..n-1. The angle is taken in the plane across the
     * axis on which all points share one coordinate.
     */
    private void getAngleWCenter(Point3D[] pts, Point3D center, double[] angWCenter, int[] angIndex)
    {
        int arrLength = pts.length;
        
        boolean xSame = eqCoord(pts, 0);
        boolean ySame = eqCoord(pts, 1);
        boolean zSame = eqCoord(pts, 2);
        
        // With no exactly flat axis, the axis with the strictly smallest mean spread is treated as
        // flat; the !xSame and !ySame guards let at most one flag be set here. If no axis is
        // strictly smallest, none is set and the x-y fallback below is used.
        if (!xSame && !ySame && !zSame)
        {
            Point3D diffPt = getAbsDiffPoint3D(pts,center);
            
            if (diffPt.x < diffPt.y && diffPt.x < diffPt.z)
            {
                xSame = true;
            }
            
            if (diffPt.y < diffPt.x && diffPt.y < diffPt.z && !xSame)
            {
                ySame = true;
            }
            
            if (diffPt.z < diffPt.x && diffPt.z < diffPt.y && !xSame && !ySame)
            {
                zSame = true;
            }
        }
        
        // Constant x measures y against z, constant y measures z against x, and constant z
        // measures y against x. If several axes are exactly constant, each later loop overwrites
        // the earlier one, so the last match among x, y, z wins.
        if (xSame)
        {
            for (int i = 0; i < arrLength; i++)
            {   
                angWCenter[i] = Math.toDegrees(Math.atan2((pts[i].y - center.y),(pts[i].z - center.z)));               
                
                angWCenter[i] = ZMath.correctAngle(angWCenter[i]);
                
                angIndex[i] = i;
            }
        }
        
        if (ySame)
        {
            for (int i = 0; i < arrLength; i++)
            {
                angWCenter[i] = Math.toDegrees(Math.atan2((pts[i].z - center.z),(pts[i].x - center.x)));
                
                angWCenter[i] = ZMath.correctAngle(angWCenter[i]);
                
                angIndex[i] = i;
            }
        }
        
        if (zSame)
        {
            for (int i = 0; i < arrLength; i++)
            {
                angWCenter[i] = Math.toDegrees(Math.atan2((pts[i].y - center.y),(pts[i].x - center.x)));
                
                angWCenter[i] = ZMath.correctAngle(angWCenter[i]);
                angIndex[i] = i;
            }
        }
        
        // No flat axis found: use the x-y plane, the same projection as for constant z.
        if ( !xSame && !ySame && !zSame)
        {
            for (int i = 0; i < arrLength; i++)
            {
                angWCenter[i] = Math.toDegrees(Math.atan2((pts[i].y - center.y),(pts[i].x - center.x)));
                
                angWCenter[i] = ZMath.correctAngle(angWCenter[i]);
                angIndex[i] = i;
            }
        }     
    }
    
    /**
     * True when every point has pts[0]'s coordinate on axis 0, 1 or 2; pts[0] counts as its own
     * match and must be non-null. A null entry never matches, so any null gives false, and any
     * other axis code leaves same at 1. Example: x values 5, 5, 7 give 2 of 3, so false.
     */
    private boolean eqCoord(Point3D[] pts, int coord)
    {
        int same = 1;
        double dbTmp = 0.0;
        switch (coord)
        {
            case 0: 
                
                dbTmp = pts[0].x;
                
                for (int i = 1; i < pts.length; i++)
                {                   
                    if (pts[i] != null && pts[i].x == dbTmp)
                    {
                        same++;
                    }                    
                }
                
                break;
            
            case 1: 
                dbTmp = pts[0].y;
                
                for (int i = 1; i < pts.length; i++)
                {
                    if (pts[i] != null && pts[i].y == dbTmp)
                    {
                        same++;
                    }
                }
                
                break;
            
            case 2: 
                dbTmp = pts[0].z;
                
                for (int i = 1; i < pts.length; i++)
                {
                    if (pts[i] != null && pts[i].z == dbTmp)
                    {
                        same++;
                    }
                }
                
                break;
        }
        
        if (same == pts.length)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Average of the points, or null for an empty array. Null entries add nothing but still count
     * in the divisor; arrays from parsePoints contain none.
     */
    private Point3D centroid3D(Point3D[] pts)
    {
        if (pts.length == 0)
        {
            return null;
        }
        
        Point3D center = new Point3D();
        
        for (int i = 0; i < pts.length; i++)
        {
            if (pts[i] != null)
            {
                center.x += pts[i].x;
                center.y += pts[i].y;
                center.z += pts[i].z;
            }
        }
        
        center.x /= pts.length;
        center.y /= pts.length;
        center.z /= pts.length;
        
        return center;
    }
    
    /**
     * Permutes pts in place so slot i gets the old element at indexArr[i]. The copy is taken first
     * so that no element is overwritten before it is read. Example: indexArr 2,0,1 turns A,B,C
     * into C,A,B.
     */
    private void sortByIndices(Point3D[] pts, int[] indexArr)
    {
        if (pts.length <= 0)
        {
            return;
        }
        
        Point3D[] tmp = new Point3D[pts.length];
        
        for (int j = 0; j < pts.length; j++)
        {
            tmp[j]=pts[j];
        }
        
        for (int i = 0; i < indexArr.length; i++)
        {
            pts[i]=tmp[indexArr[i]];
        }
    }
    
    
    /**
     *    Create Polygons from two array lines (1=>Side1 and 2=>Side2)
     */
    private void parsePoints(Point3D[] Side1, Point3D[] Side2, double[] Data1, double[] Data2, double[] valMin2Max, GOData aData, GOArea aArea, boolean bIsWireFrame)
    {
        // Walks both sides index by index and cuts the band between them into polygons. Each
        // polygon starts at an index and grows to the next index where both sides hold a point,
        // taking along any single points in between. Data1 and Data2 hold the values at those
        // points. Example: Side1 A,null,B and Side2 C,D,E give one polygon A, C, D, E, B.
        if ((Side1 == null) || (Side2 == null))
        {
            return;
        }
        
        // Polygons start only at indices below maxInd-1; t is not advanced past a closing pair, so
        // that pair also opens the next polygon.
        int maxInd = Math.max(Side1.length, Side2.length);
        int t = 0;
        int p = 0;
        for (p = t; p < maxInd -1; )
        {
            int iNumPoints = 0;
            double cen = 0;
            int centotal = 0;
            // Room for ten points; a polygon needing more would overflow this array.
            Point3D[] pts = new Point3D[10];
            if ( t < Side1.length && Side1[t] != null )
            {
                pts[iNumPoints++] = Side1[t];
                cen += Data1[t];
                centotal++;
            }
                        
            if ( t < Side2.length && Side2[t] != null )
            {
                pts[iNumPoints++] = Side2[t];
                cen += Data2[t];
                centotal++;
            }
            
            t++;
            boolean bothNotNull = false;
            // Advances t until an index where both sides contribute, and single contributions on
            // the way join this polygon. The loop ends only at such an index, so one must exist at
            // or after t. The order points are added in does not last, because setCoordClockwise
            // reorders them.
            while (!bothNotNull)
            {
                int till2 = 0;
                
                if (gochart.gocType.chartType == GOType.ChartType.SURFACE)
                {
                    if ( t < Side2.length && Side2[t] != null)
                    {
                        pts[iNumPoints++] = Side2[t];
                        cen += Data2[t];
                        centotal++;
                        till2++;
                    }

                    if ( t < Side1.length && Side1[t] != null)
                    {
                        pts[iNumPoints++] = Side1[t];
                        cen += Data1[t];
                        centotal++;
                        till2++;
                    } 
                }
                else
                {
                    if (t < Side1.length && Side1[t] != null)
                    {
                        pts[iNumPoints++] = Side1[t];
                        cen += Data1[t];
                        centotal++;
                        till2++;
                    }

                    if (t < Side2.length && Side2[t] != null)
                    {
                        pts[iNumPoints++] = Side2[t];
                        cen += Data2[t];
                        centotal++;
                        till2++;
                    }                    
                }  
                
                
                if (till2 == 2)
                {
                    bothNotNull = true;
                }
                else
                {
                    t++;
                }
            }
            
            p = t;
            
            // The mean value of the polygon's points picks its band; values 20, 20, 40, 40 give
            // 30.
            cen /= centotal;
            
            // Find appropriate Index of colorList
            int Ind = -1;
            // Ind is i-1 for the half-open band valMin2Max[i-1] <= cen < valMin2Max[i]; with
            // boundaries 0,20,...,100, cen 30 gives 1.
            for (int i = 1; i < valMin2Max.length; i++)
            {
                if (cen >= valMin2Max[i-1] && cen < valMin2Max[i])
                {
                    Ind = i-1;
                    break;
                }
            }
            
            // A mean equal to the top boundary fits no half-open band, so it gets the last index,
            // e.g. 100 gives 5; any other value outside the range leaves -1.
            if (Ind == -1 && Math.abs(cen - valMin2Max[valMin2Max.length-1])<0.0000001)
            {
                Ind = valMin2Max.length-1;
            }
            
            // Keep only slots 0..iNumPoints-1 before ordering and drawing.
            pts = ArrayUtil.downsizeArray(pts, 0, iNumPoints-1);
            
            // order the points clockwise around their centroid
            setCoordClockwise(pts);
      
            drawPolygon3D(pts, aData, aArea, Ind, bIsWireFrame);
        }
    }
    
    /**
     *    Create Colors based on the number of Ranges
     */
    private int[] setColorByNumber(int val)
    {
        // Returns val colors, one per band index: xlsx charts take the default style of
        // gochart.iChartStyleId at index i of val, and other charts use a fixed table.
        if (go.xlsx)
        {        
            ParseDefaultChartStylesX pcs = new ParseDefaultChartStylesX(go.theme,go.clrMap,null);
            
            int[] colorInt = new int[val];
            
            for (int i = 0; i < val; i++)
            {
                colorInt[i] = pcs.getDataPointFillColor(gochart.iChartStyleId, i, val, true);
            }
            return colorInt;
                        
        }
        else
        {   
        
        // Fixed fractions, reused every 20 colors through i%20 and scaled into the 24-bit range
        // 0..0xFFFFFF, so a band index always maps to the same color.
        double[] random = new double[]{0.958407,0.914701,0.513699,0.751466,0.635370,0.849717,0.502638,0.334621,0.754499
            ,0.801544,0.987150,0.942403,0.321183,0.621417,0.014502,0.926985,0.027516,0.610599,0.556660,0.170203};

        int[] colorInt = new int[val];
        
        for (int i = 0; i < val; i++)
        {
            colorInt[i] = (int)(random[i%20] * (double)0xFFFFFF);
        }
        
        return colorInt;
        }
    }
    
    /**
     *    Draw Surface
     */
    private void addSurfaceChart3D()
    {
        // Builds the surface. For each pair of adjacent series and each pair of adjacent
        // categories it takes the four corner values and finds where the surface crosses band
        // boundaries along the four sides and both diagonals. It passes matching point rows to
        // parsePoints, one polygon per band piece. flagT, flagB, flagL and flagR record which
        // sides a drawn piece has already covered, so later steps skip them.
        int ix1, ix2, iz1, iz2;
        double dbValS11, dbValS12, dbValS21, dbValS22;
        
        int numOfSeries = gochart.gocSeriesVector.size();
        
        iZ = go.currentChart.chart3d.walldepth;
        iY = go.currentChart.chart3d.wallheight;
        iX = go.currentChart.chart3d.wallwidth;
        
        // Example: a wall 600 wide, 400 high and 300 deep gives x from -300 to 300, a floor at y
        // 200 and z from 150 down to -150.
        iX1 = -iX/2;
        iX2 = -iX1;
        iY1 = iY/2;
        iZ1 = iZ/2;
        iZ2 = -iZ1;
        
        // These variables specific to the Surface Chart
        double dbValMax = gochart.gocYAxis.maximum;
        double dbValMin = gochart.gocYAxis.minimum;
        double dbValUnitMajor = gochart.gocYAxis.majorUnit;
        // Number of whole major units in the axis range; colorList gets one more entry, so 0..100
        // by 20 gives 5 units and 6 colors.
        int iNumMajorUnits = ZMath.round((dbValMax - dbValMin)/dbValUnitMajor);        
        colorList = setColorByNumber(iNumMajorUnits+1);
        
        
        double[] valMin2Max;
        double[] stepsT, stepsB, stepsL, stepsR, stepsTL_BR, stepsBL_TR;
        double[] steps_1, steps_2; 
        Point3D[] coord_T, coord_B, coord_L, coord_R, coordTL_BR, coordBL_TR;
        Point3D[] coord_1, coord_2;
        
        GOSeries S1 = new GOSeries();
        GOSeries S2 = new GOSeries();
        // Used for Tracking 4 Ponits of each square which must be 3D
        S11 = null;
        S12 = null;
        S21 = null;
        S22 = null;
              
        //Overwrite the values of color list under <BandFmts>
        if (gochart.surfaceBandfmtsVector != null)
        {
            // Band formats override colors by index, and entries without an area keep the
            // generated color. When the band list is longer than colorList, colorList is replaced
            // by a zero-filled array of the band-list size, and the generated colors are lost.
            for (int iband = 0; iband < gochart.surfaceBandfmtsVector.size(); iband++)
            {
                GOData tdata = gochart.surfaceBandfmtsVector.get(iband);

                if (tdata == null || tdata.area == null) 
                {
                    continue;
                }

                if (colorList.length<gochart.surfaceBandfmtsVector.size())
                {
                    colorList = new int[gochart.surfaceBandfmtsVector.size()];
                }
                colorList[iband] = tdata.area.rgbB;
            }
        }
              
        /*
        *   Create intervals used to get area colors, k-max is borderline, thus not in any interval
        */
        valMin2Max = new double[(int)Math.ceil((dbValMax - dbValMin)/dbValUnitMajor+1)];
        // Boundaries from minimum to maximum in major steps, with the last forced to the maximum:
        // 0..100 by 20 gives 0,20,40,60,80,100 and 0..90 by 20 gives 0,20,40,60,80,90. They drive
        // both the crossings in setSteps and the band index in parsePoints.
        valMin2Max[0] = dbValMin;
        for (int i = 1; i < valMin2Max.length-1; i++)
        {
            valMin2Max[i] = dbValMin + i*dbValUnitMajor;
        }
        valMin2Max[valMin2Max.length-1] = dbValMax;
              
        // x axis values mapped into screen range
        double dX = (double) (iX2 - iX1) / (gochart.gocXAxis.count - 1); 
        // z axis, is number of Series seen as depth axis, coordinates even though dbValS11 are not taken into consideration!!!
        double dZ = (double) (iZ2 - iZ1) / (numOfSeries - 1);           
        // y axis map to screen range
        double dY = (double) (-iY) / iNumMajorUnits;
              
        // For every pair of adjacent Series build the surface patches
        for (int zInd = gochart.svCount-1; zInd > 0; zInd--)
        {
            // dZ = (iZ2 - iZ1)/(numOfSeries - 1) is negative, so series k sits at iZ2 - k*dZ:
            // depth 300 with 4 series gives dZ -100 and z -150, -50, 50, 150 for series 0 to 3.
            // iz1 holds series zInd and iz2 holds series zInd-1.
            iz1 = (int)(iZ2 - zInd*dZ);
            iz2 = (int)(iZ2 - (zInd-1)*dZ);

            // S1 is series zInd and S2 the next lower one; fill and line settings come from S1's
            // first data point, or from its series-level data.
            S1 = gochart.gocSeriesVector.get(zInd);
            S2 = gochart.gocSeriesVector.get(zInd-1);
            GOData aData = getGOData4GOSeries(S1, 0);       // from other GOData
            GOArea aArea = getGOArea4GOData(aData);
            //wf surface start
            if(aData != null && aData.line != null)
            {
                // Every surface gets this fixed line width, and wireframe charts force the lines
                // on. aData is shared by all polygons of this series pair, so these settings apply
                // to each of them.
                aData.line.lineWidth = 9525;
            }    
                            
            if (aData != null && aData.line != null && gochart.isWireFrame)
            { 
                aData.noLineFlag = false; 
                aData.line.noLine= false;
            }
            //wf surface end
            
            
            if (S1.valueArray == null || S2.valueArray == null) 
            {
                // A missing value array ends the whole method, so no later series pair is drawn.
                return;
            }
            // Cells cover only the categories both series have; dX = (iX2 - iX1)/(x count - 1)
            // puts category xInd at iX1 + xInd*dX.
            for (int xInd = 0; xInd < Math.min(S1.valueArray.length, S2.valueArray.length)-1; xInd++)
            {
                ix1 = (int)(iX1 + xInd*dX);
                ix2 = (int)(iX1 + (xInd+1)*dX);
                // Corner values, in the same layout as the S11..S22 fields.
                dbValS11 = S1.valueArray[xInd];
                dbValS12 = S1.valueArray[xInd+1];
                dbValS21 = S2.valueArray[xInd];
                dbValS22 = S2.valueArray[xInd+1];
            
                // Height is measured from iY1, the floor of the wall, and scaled in major units.
                // Values are taken relative to the axis minimum dbValMin.
                S11 = new Point3D(ix1, iY1 + dY*((dbValS11-dbValMin)/dbValUnitMajor), iz1);
                // dY = -iY / number of major units, so y = iY1 + dY*(value - min)/major; with iY
                // 400, 5 units, min 0 and major 20, value 50 gives 200 - 80*2.5 = 0.
                S12 = new Point3D(ix2, iY1 + dY*((dbValS12-dbValMin)/dbValUnitMajor), iz1);
                S21 = new Point3D(ix1, iY1 + dY*((dbValS21-dbValMin)/dbValUnitMajor), iz2);
                S22 = new Point3D(ix2, iY1 + dY*((dbValS22-dbValMin)/dbValUnitMajor), iz2);
               
                // Steps for sides T (S11 to S12), B (S21 to S22), L (S11 to S21) and R (S12 to
                // S22) and the diagonals S11 to S22 and S21 to S12; direction matters, since
                // setSteps orders the crossings from its first argument.
                stepsT = setSteps(dbValS11, dbValS12, valMin2Max);
                stepsB = setSteps(dbValS21, dbValS22, valMin2Max);
                stepsL = setSteps(dbValS11, dbValS21, valMin2Max);
                stepsR = setSteps(dbValS12, dbValS22, valMin2Max);
                stepsTL_BR = setSteps(dbValS11, dbValS22, valMin2Max);
                stepsBL_TR = setSteps(dbValS21, dbValS12, valMin2Max);
               
                // Crossing points for each side and diagonal, index-aligned with the matching
                // steps array.
                coord_T = interLinearCoord(S11, S12, stepsT, dbValUnitMajor, dY);
                coord_B = interLinearCoord(S21, S22, stepsB, dbValUnitMajor, dY);
                coord_L = interLinearCoord(S11, S21, stepsL, dbValUnitMajor, dY);
                coord_R = interLinearCoord(S12, S22, stepsR, dbValUnitMajor, dY);
                coordTL_BR = interLinearCoord(S11, S22, stepsTL_BR, dbValUnitMajor, dY);
                coordBL_TR = interLinearCoord(S21, S12, stepsBL_TR, dbValUnitMajor, dY);
                
                //all four values same no detectable surface fill
                if (dbValS11 == dbValS21 && dbValS11 == dbValS12 && dbValS11 == dbValS22
                    && dbValS21 == dbValS12 && dbValS21 == dbValS22
                    && dbValS12 == dbValS22)
                {
                    // A flat cell crosses nothing, so L and R each hold two corners and
                    // parsePoints makes one four-point polygon.
                    parsePoints(coord_L,coord_R,stepsL,stepsR,valMin2Max, aData, aArea, gochart.isWireFrame);
                }
                else if (dbValS11 == dbValS12 && dbValS21 == dbValS22)
                {
                    // Each series is constant across the cell, so L and R get the same steps;
                    // their crossing points line up and parsePoints pairs them into strips.
                    parsePoints(coord_L,coord_R,stepsL,stepsR,valMin2Max, aData, aArea, gochart.isWireFrame);
                }
                else if (dbValS11 == dbValS21 && dbValS12 == dbValS22)
                {
                    // Each category column is constant, so T and B get the same steps and the
                    // strips run between those two sides.
                    parsePoints(coord_T,coord_B,stepsT,stepsB,valMin2Max, aData, aArea, gochart.isWireFrame);
                }
                else
                {
                    coord_1 = null;
                    coord_2 = null;
                    steps_1 = null;
                    steps_2 = null;
                
                    // whether top-left needs to connect the bottom-right, by default it always does!!!
                    boolean flagT = true, flagB = true, flagL = true, flagR = true;
                    boolean drawTL_BR = true; // One of the diagonals from S11 to S22, or S21 to S12
                
                    // drawTL_BR picks the diagonal that splits the cell. It stays true unless S12
                    // or S21 is above both S11 and S22. That test runs second, so it wins when
                    // both kinds of peak occur.
                    if ((dbValS11 > dbValS12 && dbValS11 > dbValS21) || (dbValS22 > dbValS12 && dbValS22 > dbValS21)) 
                    {
                        drawTL_BR = true;
                    }
                
                    if ((dbValS12 > dbValS11 && dbValS12 > dbValS22) || (dbValS21 > dbValS11 && dbValS21 > dbValS22)) 
                    {
                        drawTL_BR = false;
                    }
                 
                    // When nothing crosses a boundary, each half-cell is a single band. A side
                    // whose ends are equal pairs with the chosen diagonal, and after duplicates
                    // are removed that gives one triangle; T with TL_BR gives S11, S12, S22. Each
                    // use clears the flags of both sides of that half.
                    if ( stepsT.length == 2 && stepsB.length == 2 && stepsL.length == 2 && stepsR.length == 2 && stepsTL_BR.length == 2 && stepsBL_TR.length == 2 )
                    {
                        if (Math.abs(stepsT[0] - stepsT[1]) < 0.0001 && flagT && drawTL_BR)
                        {
                            parsePoints(coord_T, coordTL_BR, stepsT, stepsTL_BR, valMin2Max, aData, aArea, gochart.isWireFrame);
                            flagT = false;
                            flagR = false;
                        }

                        if (Math.abs(stepsL[0] - stepsL[1]) < 0.0001 && flagL && drawTL_BR)
                        {
                            parsePoints(coord_L, coordTL_BR, stepsL, stepsTL_BR, valMin2Max, aData, aArea, gochart.isWireFrame);
                            flagL = false;
                            flagB = false;
                        }

                        if (Math.abs(stepsB[0] - stepsB[1]) < 0.0001 && flagB && drawTL_BR)
                        {
                            parsePoints(coord_B, coordTL_BR, stepsB, stepsTL_BR, valMin2Max, aData, aArea, gochart.isWireFrame);
                            flagB = false;
                            flagL = false;
                        }

                        if (Math.abs(stepsR[0] - stepsR[1]) < 0.0001 && flagR && drawTL_BR)
                        {
                            parsePoints(coord_R, coordTL_BR, stepsR, stepsTL_BR, valMin2Max, aData, aArea, gochart.isWireFrame);
                            flagR = false;
                            flagT = false;
                        }

                        if (Math.abs(stepsT[0] - stepsT[1]) < 0.0001 && flagT && !drawTL_BR)
                        {
                            parsePoints(coord_T, coordBL_TR, stepsT, stepsBL_TR, valMin2Max, aData, aArea, gochart.isWireFrame);
                            flagT = false;
                            flagL = false;
                        }


                        if (Math.abs(stepsL[0] - stepsL[1]) < 0.0001 && flagL && !drawTL_BR)
                        {
                            // L runs S11 to S21 while BL_TR starts at S21, so L and its steps are
                            // reversed to share that first corner, then restored for the later
                            // checks.
                            ArrayUtil.reverseArray(coord_L);
                            ArrayUtil.reverseArray(stepsL);

                            parsePoints(coord_L, coordBL_TR, stepsL, stepsBL_TR, valMin2Max, aData, aArea, gochart.isWireFrame);

                            ArrayUtil.reverseArray(coord_L);
                            ArrayUtil.reverseArray(stepsL);

                            flagL = false;
                            flagT = false;
                        }

                        if (Math.abs(stepsB[0] - stepsB[1]) < 0.0001 && flagB && !drawTL_BR)
                        {
                            parsePoints(coord_B, coordBL_TR, stepsB, stepsBL_TR, valMin2Max, aData, aArea, gochart.isWireFrame);
                            flagB = false;
                            flagR = false;
                        }

                        if (Math.abs(stepsR[0] - stepsR[1]) < 0.0001 && flagR && !drawTL_BR)
                        {
                            // R runs S12 to S22 while BL_TR ends at S12; reversed, both end at
                            // S12. Restored afterwards.
                            ArrayUtil.reverseArray(coord_R);
                            ArrayUtil.reverseArray(stepsR);

                            parsePoints(coord_R, coordBL_TR, stepsR, stepsBL_TR, valMin2Max, aData, aArea, gochart.isWireFrame);

                            ArrayUtil.reverseArray(coord_R);
                            ArrayUtil.reverseArray(stepsR);

                            flagR = false;
                            flagB = false;
                        }
                    }
                
                    //**************************************************************************************************************//
                    //     Case 1 or 2:   2 Steps with same value for each Side , and between the steps there are many points, thus  //
                    //                    exactly two Sides can be used directly with a diagonal line                               //
                    //                                                                                                              //
                    // 1               (s11=s12)                           or  (s11=s21)          2                          //
                    //   ________________________________                       ______s11______                                 //
                    //   |                               |                      |             |                                 //
                    //   |          Coordinates          |                      |             |                  ^              //
                    //   |            1               2  |                      1             2                  |              //
                    //   |                               |                      |             |                  | z axis       //
                    //   |                               |                      |             |                  |              //
                    //   |_______________________________ |                      |             |                  |              //
                    //     (s12=s22)       3              _|                      |             |                  |              // 
                    //                                                            |             |                  |              //
                    //                                                            |_____________|                  |              //
                    //                                                             y axis                 x axis ------->             //
                    //**************************************************************************************************************//

                    if ( coord_T.length > 2 && coord_T.length == coordTL_BR.length && drawTL_BR && ArrayUtil.isArrayEqual(stepsT,stepsTL_BR))
                    {
                        // T starts at S11 like TL_BR, so when both cross the same boundaries in
                        // the same order their points pair index by index and the strips close at
                        // S11.
                        parsePoints(coord_T, coordTL_BR, stepsT, stepsTL_BR, valMin2Max, aData, aArea, gochart.isWireFrame);
                        flagT = false;
                        flagR = false;
                    }
                
                    if ( coord_L.length > 2 && coord_L.length == coordTL_BR.length && drawTL_BR && ArrayUtil.isArrayEqual(stepsL,stepsTL_BR))
                    {
                        parsePoints(coord_L, coordTL_BR, stepsL, stepsTL_BR, valMin2Max, aData, aArea, gochart.isWireFrame);
                        flagL = false;
                        flagB = false;
                    }
                
                    if ( coord_B.length > 2 && coord_B.length == coordTL_BR.length && drawTL_BR && ArrayUtil.isArrayEqual(stepsB,stepsTL_BR))
                    {
                        // B and R end at S22 like TL_BR, so their strips close into a triangle at
                        // that corner.
                        parsePoints(coord_B, coordTL_BR, stepsB, stepsTL_BR, valMin2Max, aData, aArea, gochart.isWireFrame);
                        flagB = false;
                        flagL = false;
                    }
                
                    if ( coord_R.length > 2 && coord_R.length == coordTL_BR.length && drawTL_BR && ArrayUtil.isArrayEqual(stepsR,stepsTL_BR))
                    {
                        parsePoints(coord_R, coordTL_BR, stepsR, stepsTL_BR, valMin2Max, aData, aArea, gochart.isWireFrame);
                        flagR = false;
                        flagT = false;
                    }

                    if ( coord_T.length > 2 && coord_T.length == coordBL_TR.length && !drawTL_BR && ArrayUtil.isArrayEqual(stepsT,stepsBL_TR))
                    {
                        parsePoints(coord_T, coordBL_TR, stepsT, stepsBL_TR, valMin2Max, aData, aArea, gochart.isWireFrame);
                        flagT = false;
                        flagL = false;
                    }
                
                    // stepsL is reversed before the comparison because BL_TR starts at S21, where
                    // L ends. It is put back even when there is no match.
                    if ( coord_L.length > 2 && coord_L.length == coordBL_TR.length && !drawTL_BR )
                    {
                        ArrayUtil.reverseArray(stepsL);
                        if (ArrayUtil.isArrayEqual(stepsL,stepsBL_TR))
                        {
                            ArrayUtil.reverseArray(coord_L);
                            parsePoints(coord_L, coordBL_TR, stepsL, stepsBL_TR, valMin2Max, aData, aArea, gochart.isWireFrame);
                            ArrayUtil.reverseArray(coord_L);
                            
                            flagL = false;
                            flagT = false;
                        }
                        ArrayUtil.reverseArray(stepsL);
                    }
                
                    // B starts at S21 like BL_TR, so no reversal is needed.
                    if ( coord_B.length > 2 && coord_B.length == coordBL_TR.length && !drawTL_BR && ArrayUtil.isArrayEqual(stepsB,stepsBL_TR))
                    {
                        parsePoints(coord_B, coordBL_TR, stepsB, stepsBL_TR, valMin2Max, aData, aArea, gochart.isWireFrame);
                        flagB = false;
                        flagR = false;
                    }
                                
                    if ( coord_R.length > 2 && coord_R.length == coordBL_TR.length && !drawTL_BR && ArrayUtil.isArrayEqual(stepsR,stepsBL_TR))
                    {
                        ArrayUtil.reverseArray(coord_R);
                        ArrayUtil.reverseArray(stepsR);

                        parsePoints(coord_R, coordBL_TR, stepsR, stepsBL_TR, valMin2Max, aData, aArea, gochart.isWireFrame);

                        ArrayUtil.reverseArray(coord_R);
                        ArrayUtil.reverseArray(stepsR);

                        flagR = false;
                        flagB = false;
                    }

                    //*****************************************************************************************************************
                    //      Case 3:   diagonal line not exactly by steps                                                             */
                    //                                                                                                               */
                    //                                                                                                               */
                    //                                                                                                               */
                    //                                 s11                                                                           */
                    //    ________________________________                             ______s11                                        */
                    //    |                              /|                            |   __  __|                              ^   */  
                    //    |                           _ / |                            |  /  /  |                               |   */ 
                    //    |                      ___ / /  |                            |  ___ _ |                               |   */ 
                    //    |                  ___  ___ __  |                            | /   _/  _____/____y axis                 |   */ 
                    //    |                ___  /  /  /   |                            |/__ _/ _/  / /      /                 |   */ 
                    //    |                ___ ___  ___  _|                               |____/  /                 x axis ------>  |   */ 
                    //  s21 _____________________________                                                 s22  |                  z axis*/ 
                    //***************************************************************************************************************                                   
                    
                    if (flagL && flagB && drawTL_BR) // Side no. 2 and 3
                    {
                        //diagonal at 45 degree
                        if (coord_L.length == 2 && coord_B.length == 2 && coordTL_BR.length == 2)
                        {
                            // With only corners, reversed L (S21, S11) and B (S21, S22) give S21,
                            // S21, S11, S22, which drawPolygon3D reduces to the triangle S21, S11,
                            // S22.
                            ArrayUtil.reverseArray(coord_L);
                            parsePoints(coord_L, coord_B, stepsL, stepsB, valMin2Max, aData, aArea, gochart.isWireFrame);
                            ArrayUtil.reverseArray(coord_L);
                        }
                        else /* diagonal at any other angle */
                        {
                            // Otherwise the path L then B is matched against TL_BR, which joins
                            // the same corners S11 and S22. setEdgeCoord returns one row for each
                            // flag value, and the steps go through the same selection so values
                            // stay aligned.
                            coord_1 = setEdgeCoord(coord_L, coordTL_BR, coord_B, true);
                            coord_2 = setEdgeCoord(coord_L, coordTL_BR, coord_B, false);
                            steps_1 = setEdgeCoord(stepsL, stepsTL_BR, stepsB, true);
                            steps_2 = setEdgeCoord(stepsL, stepsTL_BR, stepsB, false);
                        
                            // Rows of different lengths, or with no inner point, are not drawn,
                            // but flagL and flagB are still cleared, so that half stays empty.
                            if (coord_1 != null && coord_2!= null && coord_1.length > 2 && coord_1.length == coord_2.length)
                            {
                                parsePoints(coord_1, coord_2, steps_1, steps_2, valMin2Max, aData, aArea, gochart.isWireFrame);
                            }
                        }
                        flagL = false;
                        flagB = false;
                    }
                    
                    // Same for the other half: reversed T and R both start at S12, so the
                    // corner-only case gives the triangle S12, S11, S22, and otherwise T then R is
                    // matched against TL_BR.
                    if (flagT && flagR & drawTL_BR) // Side no. 1 and 4
                    {
                        //diagonal at 45 degree
                        if (coord_T.length == 2 && coord_R.length == 2 && coordTL_BR.length == 2)
                        {
                            ArrayUtil.reverseArray(coord_T);
                            parsePoints(coord_T, coord_R, stepsT, stepsR, valMin2Max, aData, aArea, gochart.isWireFrame);
                            ArrayUtil.reverseArray(coord_T);
                        }
                        else /* diagonal at any other angle */
                        {
                            coord_1 = setEdgeCoord(coord_T, coordTL_BR, coord_R, true);
                            coord_2 = setEdgeCoord(coord_T, coordTL_BR, coord_R, false);
                            steps_1 = setEdgeCoord(stepsT, stepsTL_BR, stepsR, true);
                            steps_2 = setEdgeCoord(stepsT, stepsTL_BR, stepsR, false);
                        
                            if (coord_1 != null && coord_2!= null && coord_1.length > 2 && coord_1.length == coord_2.length)
                            {
                                parsePoints(coord_1, coord_2, steps_1, steps_2, valMin2Max, aData, aArea, gochart.isWireFrame);
                            }
                        }
                        flagT = false;
                        flagR = false;
                    }
                    
                    if (flagL && flagT && !drawTL_BR) // Side no. 2 and 1
                    {
                        //diagonal at 45 degree
                        if (coord_L.length == 2 && coord_T.length == 2 && coordBL_TR.length == 2)
                        {
                            // L and T already share their first corner S11, so no reversal is
                            // needed; after duplicates are removed the polygon is S11, S12, S21.
                            parsePoints(coord_L, coord_T, stepsL, stepsT, valMin2Max, aData, aArea, gochart.isWireFrame);
                        }
                        else /* diagonal at any other angle */
                        {
                            // The path reversed L then T (S21, S11, S12) is matched against BL_TR,
                            // which runs S21 to S12.
                            coord_1 = setEdgeCoord(coord_L, coord_T, coordBL_TR, true);
                            coord_2 = setEdgeCoord(coord_L, coord_T, coordBL_TR, false);
                            steps_1 = setEdgeCoord(stepsL, stepsT, stepsBL_TR, true);
                            steps_2 = setEdgeCoord(stepsL, stepsT, stepsBL_TR, false);
                        
                            if (coord_1 != null && coord_2!= null && coord_1.length > 2 && coord_1.length == coord_2.length)
                            {
                                parsePoints(coord_1, coord_2, steps_1, steps_2, valMin2Max, aData, aArea, gochart.isWireFrame);
                            }
                        }
                        flagL = false;
                        flagT = false;
                    }
                    
                    if (flagB && flagR && !drawTL_BR) // Side no. 4 and 3
                    {
                        //diagonal at 45 degree
                        if (coord_B.length == 2 && coord_R.length == 2 && coordBL_TR.length == 2)
                        {
                            // B and R meet at S22 only at their far ends; parsePoints collects
                            // S21, S12, S22 and S22, which reduce to one triangle.
                            parsePoints(coord_B, coord_R, stepsB, stepsR, valMin2Max, aData, aArea, gochart.isWireFrame);
                        }
                        else
                        {
                            // BL_TR is passed first here, so the length rule that returns arr1
                            // gives the diagonal, and the path is B then reversed R (S21, S22,
                            // S12).
                            coord_1 = setEdgeCoord(coordBL_TR, coord_B, coord_R, true);
                            coord_2 = setEdgeCoord(coordBL_TR, coord_B, coord_R, false);
                            steps_1 = setEdgeCoord(stepsBL_TR, stepsB, stepsR, true);
                            steps_2 = setEdgeCoord(stepsBL_TR, stepsB, stepsR, false);
                        
                            if (coord_1 != null && coord_2 != null && coord_1.length > 2 && coord_1.length == coord_2.length)
                            {
                                parsePoints(coord_1, coord_2, steps_1, steps_2, valMin2Max, aData, aArea, gochart.isWireFrame);
                            }
                        }
                        flagR = false;
                        flagB = false;
                    }                               
                }
            }
        }                                                                                       
    }
    
    /**
     * Largest x, y and z taken separately over all points, so the result need not be one of them;
     * every entry must be non-null.
     */
    private Point3D maxCoord(Point3D[] pts)
    {
        Point3D maxPt = new Point3D(-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
        
        for (int i = 0; i < pts.length; i++)
        {
            if (pts[i].x > maxPt.x)
            {
                maxPt.x = pts[i].x;
            }
            
            if (pts[i].y > maxPt.y)
            {
                maxPt.y = pts[i].y;
            }
            
            if (pts[i].z > maxPt.z)
            {
                maxPt.z = pts[i].z;
            }
        }
        
        return maxPt;
    }
    
    
    /**
     *    Remove Dup point check
     */
    private Point3D[] removeDupPoints(Point3D[] Pts)
    {       
        // Keeps the first of each group of equal points, as judged by Point3D.equal, and removes
        // the rest. j advances only when nothing was removed, because a removal shifts the next
        // element into slot j. Example: A, B, A, C becomes A, B, C.
        for (int i = 0; i < Pts.length; i++)
        {
            for (int j = 0; j < Pts.length; )
            {
                if (i!= j && Pts[i].equal(Pts[j]))
                {
                    Pts = ArrayUtil.removeArrayElement(Pts, j);
                }
                else
                {
                    j++;
                }
            }
        }
        
        return Pts;
    }
    
    
    /**
     *    Shape can be any type of Polygon, triangles are the only supported
     */
    private void drawPolygon3D(Point3D[] polyPts, GOData aData, GOArea aArea, int yInd, boolean IsWireframe)
    {
        // For xlsx the band color goes into the fill fields of aData.area, which all polygons of
        // this series pair share; aData and its area must be non-null and yInd must be a valid
        // colorList index.
        if (go.xlsx)
        {
            aData.area.rgbB  = aData.area.rgbF  = aData.area.icvB = aData.area.icvF = colorList[yInd];
        }        
        
        // Duplicates arise where rows meet at a shared corner; with fewer than three distinct
        // points there is nothing to fill or outline.
        polyPts = removeDupPoints(polyPts);
        if (polyPts.length < 3)
        {
            return;
        }
        
        // Max coordinates, used to skip edges that lie on the top of the polygon
        Point3D maxPt = maxCoord(polyPts);
        // Fan triangulation from the first point: five points give triangles (0,1,2), (0,2,3) and
        // (0,3,4). triPts is reused, which works because drawTriangle3D copies the coordinates
        // into int parameters before it returns.
        Point3D[] triPts = new Point3D[3];
        
        triPts[0] = polyPts[0];
        triPts[1] = polyPts[1];
        triPts[2] = polyPts[2];
        // Wireframe charts skip the fill and keep only the edge lines drawn below.
        if(!IsWireframe)
        {
            drawTriangle3D(triPts, aData, aArea, yInd);
        }

        // for more added triangles
        for (int i = 3; i < polyPts.length;i++)
        {
            triPts[1] = triPts[2];
            triPts[2] = polyPts[i];
            if(!IsWireframe)
            {
                drawTriangle3D(triPts, aData, aArea, yInd);
            }
        }
        
        // For xlsx wireframes the line takes the band color.
        if (go.xlsx && IsWireframe && aData != null && aData.line != null)
        {
            aData.line.rgb =  colorList[yInd];
        }

        // A band format that has a line replaces aData.line itself, so the replacement also stays
        // on aData for the polygons that follow.
        if(gochart.surfaceBandfmtsVector != null && yInd < gochart.surfaceBandfmtsVector.size())
        {
            GOData tdata = gochart.surfaceBandfmtsVector.get(yInd);
            if(aData != null && aData.line != null && tdata != null && tdata.line != null)
            {
                aData.line = tdata.line;
            }
        }

        for (int i = 0; i < polyPts.length; i++)
        {
            Point3D p1 = polyPts[i];
            Point3D p2 = polyPts[(i+1)%polyPts.length];
            
            // Skips an edge when both ends lie at the polygon's largest y, its lowest value
            // because dY is negative, unless that level is the floor iY1. Of the remaining edges,
            // only those whose ends share at least one coordinate are drawn, such as band contours
            // of constant y or cell sides of constant x or z.
            if (!ZMath.compareDouble(p1.y, maxPt.y) || !ZMath.compareDouble(p2.y, maxPt.y) || ZMath.compareDouble(maxPt.y, iY1))
            {
                if (ZMath.compareDouble(p1.x, p2.x) || ZMath.compareDouble(p1.y, p2.y) || ZMath.compareDouble(p1.z, p2.z))
                {
                    drawLine3D(p1,p2,aData,aArea,0);
                }
            }
        }
    }  
    
    /**
     *    Draw a line between p1 and p2
     */
    private void drawLine3D(Point3D pt1, Point3D pt2, GOData aData, GOArea aArea, int yInd)
    {
        // Adds a 3D line item whose six path parameters are the x, y, z of both ends, truncated to
        // int, with bounds from 0,0 to the plot frame's right and bottom. The line style comes
        // from go.GOSetLine with aData.line, so aData must be non-null.
        DrawingProperties dp = new DrawingProperties();
        ShapeProperties sp = null;        
        dp.shapeType = 302;
        dp.line = go.GOSetLine(AUTOCOLOR, aData.line, dp.fillProps.foregroundColor);        
     
        int paramI = 0;
        
        GeometryProperties geo = dp.geo;
        geo.nPathParams = 6;
        geo.pathParams = new int[geo.nPathParams];
        
        geo.geoRight = go.plotFrame.pos.x2;
        geo.geoBottom = go.plotFrame.pos.y2;
        dp.setLeft(0);
        dp.setTop(0);
        dp.setRight(geo.geoRight);
        dp.setBottom(geo.geoBottom);
              
        geo.pathParams[paramI++] = (int)pt1.x;
        geo.pathParams[paramI++] = (int)pt1.y;
        geo.pathParams[paramI++] = (int)pt1.z;
        
        geo.pathParams[paramI++] = (int)pt2.x;
        geo.pathParams[paramI++] = (int)pt2.y;
        geo.pathParams[paramI++] = (int)pt2.z;
                
        DrawingEffects de = new DrawingEffects(go.getDE());
        dp.setEffect(de);
        
        GOPos pos = new GOPos();
        pos.x1 = dp.getLeft();
        pos.x2 = dp.getRight();
        pos.y1 = dp.getTop();
        pos.y2 = dp.getBottom();
        go.GOAddDrawingItem(dp, sp);
    }
    
    
    /**
     *    Draw a three point shape, triangle
     */
    private void drawTriangle3D(Point3D[] pts, GOData aData, GOArea aArea, int yInd)
    {
        // Counts each triangle and logs the running total before building the item.
        NumTriangles++;
        Log.logPrintf(13,"NumberOfTriangles => "+Integer.toString(NumTriangles));
        
        DrawingProperties dp = new DrawingProperties();
        ShapeProperties sp = null;        
        dp.shapeType = 303;        
        // Fill and line come from aData and aArea for band yInd, and the nine path parameters hold
        // the three corners' x, y, z as ints.
        setDP_from_GO_Data(gochart,dp,sp,aData,aArea,null,yInd,go.xlsx);
        int paramI = 0;
        
        GeometryProperties geo = dp.geo;
        geo.nPathParams = 9;
        geo.pathParams = new int[geo.nPathParams];
        
        geo.geoRight = go.plotFrame.pos.x2;
        geo.geoBottom = go.plotFrame.pos.y2;
        dp.setLeft(0);
        dp.setTop(0);
        dp.setRight(geo.geoRight);
        dp.setBottom(geo.geoBottom);
              
        geo.pathParams[paramI++] = (int)pts[0].x;
        geo.pathParams[paramI++] = (int)pts[0].y;
        geo.pathParams[paramI++] = (int)pts[0].z;
        
        geo.pathParams[paramI++] = (int)pts[1].x;
        geo.pathParams[paramI++] = (int)pts[1].y;
        geo.pathParams[paramI++] = (int)pts[1].z;
        
        geo.pathParams[paramI++] = (int)pts[2].x;
        geo.pathParams[paramI++] = (int)pts[2].y;
        geo.pathParams[paramI++] = (int)pts[2].z;
        
        DrawingEffects de = new DrawingEffects(go.getDE());
        
        // xlsx charts override the 3D effect offsets, with a y setting for SURFACE that differs
        // from other chart types, which also get z values; other formats keep the values taken
        // from go.getDE().
        if (go.xlsx)
        {   // Need to be more accurate.
            de.c3DPrimaryX = 50000;
            de.c3DSecondaryX = 50000;
            
            if (gochart.gocType.chartType == GOType.ChartType.SURFACE)
            {
                de.c3DPrimaryY = -50000;
                de.c3DSecondaryY = -50000;
            }
            else
            {
                de.c3DPrimaryY = -20000;
                de.c3DSecondaryY = -20000;
                de.c3DPrimaryZ = 50000;
                de.c3DSecondaryZ = 50000;
            }
            
           
            
        }
        dp.setEffect(de);
        
        GOPos pos = new GOPos();
        pos.x1 = dp.getLeft();
        pos.x2 = dp.getRight();
        pos.y1 = dp.getTop();
        pos.y2 = dp.getBottom();
        go.GOAddDrawingItem(dp, sp);
    }
    

    /**
     * Get the goData from goSeries
     * @param goSeries the goSeries with goData
     * @param ind index
     * @return the goData
     */
    private GOData getGOData4GOSeries(GOSeries goSeries, int ind)
    {
        // Prefers the data point at ind in dataList and falls back to the series-level goData when
        // the list is missing, too short or holds null there; a null series gives null.
        GOData o_goData = null;
        if (o_goData == null && goSeries != null)
        {
            if (goSeries.dataList != null && goSeries.dataList.size()>ind)
            {
                o_goData = goSeries.dataList.get(ind);
                
            }
            if (o_goData == null && goSeries.goData != null)
            {
                o_goData = goSeries.goData;
            }
        }
        
        return o_goData;
    }
    
    /**
     * get the goArea of goData
     * @param goData the goData
     * @return the goArea
     */
    private GOArea getGOArea4GOData(GOData goData)
    {
        // Null data gives a null area.
        GOArea o_goArea = null;
        if (goData != null)
        {
            o_goArea = goData.area;
        }
        return o_goArea;
    }
    
    /**
     *    Add grid Depending on the Chart type
     */
    public void addingGrid()
    { 
        // Delegates the grid lines to DrawGridNormal built on the same graphic object.
        DrawGridNormal dg = new DrawGridNormal(go);
        dg.drawGridLine(go);
    }
    
    /**
     *    Add Ticks 
     */
    public void addingTick()
    { 
        
        // Draws the axis line, major ticks, minor ticks and then the labels, in that order, all
        // through one DrawTick instance.
        DrawTick dt = new DrawTick(go);
        dt.drawFirstAxisLine();
        dt.drawMajor();
        dt.drawMinor();
        
        dt.drawLabel();
    }
    
}
