/*
 * Converts a drawing's path into polylines with Path2Poly and assigns them top, middle and base
 * roles by count and position. scanWarpPath then measures cumulative arc lengths along each
 * assigned polyline, so text can later be placed by distance along the path.
 */
package com.syvinex.zmps.conversion.layout;

public class TextWithWarp{
	
	private  DrawingPolyList2D drawingPolyList2D;
	DrawingProperties dp;
	Path2Poly.Poly2D baseLineList,
					 topLineList,
					 middleLineList;
	/**
	 * Entry i holds the distance from the first point to point i; the last entry equals
	 * totBaseLen.
	 */
	double cumBaseLengths[] = null;  	// Cumulative lengths
	double totBaseLen = 0.0;      			// total path length
	double cumTopLengths[] = null;  	// Cumulative lengths
	double totTopLen = 0.0;      			// total path length
	int    totMiddleLen;
	double cumMiddleLengths[];
	
	public TextWithWarp(DrawingProperties dProps,
					    int prstTxWarpType,
					    int numOfLines,
					    int lineNumber)
	{
		dp = dProps;
		Path2Poly p2p = new Path2Poly();
	    drawingPolyList2D = p2p.createDrawingPolyList2D(dp, false);
	  
		// With one polyline it is the baseline; with two, the first is the top line and the second
		// the baseline.
		if( drawingPolyList2D.size() == 1 )
		{
			Path2Poly.DrawingPoly2D poly2DBaseLine = drawingPolyList2D.get(0);
			baseLineList = poly2DBaseLine.poly2;
		}
		else if( drawingPolyList2D.size() == 2 )
		{
			for (int i = 0; i < drawingPolyList2D.size(); i++) {
				Path2Poly.DrawingPoly2D poly2D = drawingPolyList2D.get(i);
				if( i == 0 )
				{
					topLineList = poly2D.poly2;
				}
				else
				{
					baseLineList = poly2D.poly2;
				}
			}
		}
		else
		{
			// First is top and last is base; with several interior polylines each overwrites
			// middleLineList, leaving the one just before the last.
			for (int i = 0; i < drawingPolyList2D.size(); i++) {
				Path2Poly.DrawingPoly2D poly2D = drawingPolyList2D.get(i);
				if( i == 0 )
				{
					topLineList = poly2D.poly2;
				}
				else if( i == drawingPolyList2D.size() - 1 )
				{
					baseLineList = poly2D.poly2;
				}
				else
				{
					middleLineList = poly2D.poly2;
				}
			}
			if( prstTxWarpType == TextWarpTypes.textButton && numOfLines < drawingPolyList2D.size() )
			{
				if( lineNumber == 0 )
				{
					baseLineList = topLineList;
					topLineList = null;
				}
				else if( lineNumber == 1 )
				{
					baseLineList = middleLineList;
					topLineList = null;
				}
			}
		}
	}
	
	@Deprecated
	double getWarpedBaseLineX( double baseX )
	{
		double warpedBaseX = 0.0;
		
		// Maps baseX linearly from the shape's left-to-right span onto the baseline's
		// first-to-last x; left 0, right 1000, baseline x 100 to 900 and baseX 250 give 300.
		warpedBaseX = baseLineList.getX( 0 ) + 
				( ( baseX - dp.getLeft() ) * ( baseLineList.getX( ( baseLineList.poly2.size() - 1 ) ) - baseLineList.getX( 0 ))  /
						( dp.getRight() - dp.getLeft() ) );
		return warpedBaseX;
	}
	
	void scanWarpPath(int lineNumber)
	{
		// Lengths are computed once, on the first call that finds a baseline; lineNumber is not
		// used.
		if( cumBaseLengths != null )
		{
			return;
		}
		
		double dx,dy,len;
		int sz = 0;
		if( baseLineList != null )
		{
			sz = baseLineList.poly2.size();
			cumBaseLengths = new double[sz];
			totBaseLen = 0.0;
			// Points (0,0), (3,4), (6,8) give cumulative lengths 0, 5 and 10, and a total of 10.
			for(int i=0; i < sz - 1 ; i++ ) {
				dx = baseLineList.getX( i + 1 ) - baseLineList.getX( i );
				dy = baseLineList.getY( i + 1 ) - baseLineList.getY( i );
				len = Math.sqrt( dx * dx + dy * dy );
				cumBaseLengths[i] = totBaseLen;
				totBaseLen += len;
			}
			cumBaseLengths[sz-1] = totBaseLen;
		}
		
		if( topLineList != null )
		{
			sz = topLineList.poly2.size();
			cumTopLengths = new double[sz];
			totTopLen = 0.0;
			for(int i=0; i < sz - 1 ; i++ ) {
				dx = topLineList.getX( i + 1 ) - topLineList.getX( i );
				dy = topLineList.getY( i + 1 ) - topLineList.getY( i );
				len = Math.sqrt( dx * dx + dy * dy );
				cumTopLengths[i] = totTopLen;
				totTopLen += len;
			}
			cumTopLengths[sz-1] = totTopLen;
		}
		
		if( middleLineList != null){
			sz = middleLineList.poly2.size();
			cumMiddleLengths = new double[sz];
			// Lengths are summed as doubles; only the stored int total is truncated.
			double midLen = 0.0;
			for(int i=0; i < sz - 1 ; i++ ) {
				dx = middleLineList.getX( i + 1 ) - middleLineList.getX( i );
				dy = middleLineList.getY( i + 1 ) - middleLineList.getY( i );
				len = Math.sqrt( dx * dx + dy * dy );
				cumMiddleLengths[i] = midLen;
				midLen += len;
			}
			cumMiddleLengths[sz-1] = midLen;
			// A total of 10.7 is stored as 10, while cumMiddleLengths keeps the fractional values.
			totMiddleLen = (int) midLen;
		}
	}
}
