/*
 * Holds the four corners of a rectangle that may be rotated and transforms them together. Offsets,
 * translation, mirroring, rounding and resizing change the corner Coords in place, while
 * rotateCoords replaces each corner with a new Coords. getExtent and getCenter read the
 * axis-aligned box around the corners.
 */
package com.syvinex.java.util;

import com.syvinex.zmps.conversion.layout.Coords;

public class RotatedRect
{
	public Coords TL;
	public Coords TR;
	public Coords BL;
	public Coords BR;
	public Coords center;
	
	public RotatedRect()
	{
	}
	public RotatedRect(Coords tl, Coords tr, Coords bl, Coords br)
	{
		TL = tl;
		TR = tr;
		BL = bl;
		BR = br;
	}
	
	/**
	 * Shares the DORect's corner objects, so in-place changes here also move that DORect's
	 * corners; copy() gives independent ones.
	 */
	public RotatedRect(DORect r)
	{
		TL = r.TL;
		TR = r.TR;
		BL = r.BL;
		BR = r.BR;
	}
	
	public RotatedRect copy()
	{
		RotatedRect rc = new RotatedRect();
		rc.TL = TL.copy();
		rc.TR = TR.copy();
		rc.BL = BL.copy();
		rc.BR = BR.copy();
		return rc;
	}

	/**
	 * Takes min and max x and y over all corners: corners (0,0), (4,1), (-1,3), (3,4) give L -1, T
	 * 0, width 5, height 4.
	 */
	public DORect getExtent()
	{
		double L = Math.min(Math.min(TL.x, TR.x), Math.min(BL.x, BR.x));
		double R = Math.max(Math.max(TL.x, TR.x), Math.max(BL.x, BR.x));
		double T = Math.min(Math.min(TL.y, TR.y), Math.min(BL.y, BR.y));
		double B = Math.max(Math.max(TL.y, TR.y), Math.max(BL.y, BR.y));
		return new DORect(L, T, R - L, B - T);
	}

	public void addOffset(double x, double y)
	{
		TL.add(x, y);
		TR.add(x, y);
		BL.add(x, y);
		BR.add(x, y);
	}
	/**
	 * Mirrors each x across the vertical line at x: with x 10, a corner at 3 moves to 17.
	 */
	public void flipAroundXaxis(double x)
	{
		TL.x = x + x - TL.x;
		TR.x = x + x - TR.x;
		BL.x = x + x - BL.x;
		BR.x = x + x - BR.x;
	}
	public void flipAroundYaxis(double y)
	{
		TL.y = y + y - TL.y;
		TR.y = y + y - TR.y;
		BL.y = y + y - BL.y;
		BR.y = y + y - BR.y;
	}
	
	/**
	 * Takes each corner's angle around c from atan(|dy|/|dx|), as is for TR, 180 minus it for TL,
	 * 180 plus for BL, 360 minus for BR, so corners must sit in those quadrants of c; e.g. c
	 * (0,0), TR (3,3) gives 45, rebuilt at 45 + angle.
	 */
	public void rotateCoords(double angle, Coords c)
	{
		if (ZMath.compareDouble(angle, 0d))
			return;
		
		double a = 0;
		a = 180 - Math.toDegrees(Math.atan(Math.abs(TL.y - c.y) / Math.abs(TL.x - c.x)));
		TL = ZMath.getCoordinate(c, a + angle, c.distance(TL));
		a = Math.toDegrees(Math.atan(Math.abs(TR.y - c.y) / Math.abs(TR.x - c.x)));
		TR = ZMath.getCoordinate(c, a + angle, c.distance(TR));
		a = 180 + Math.toDegrees(Math.atan(Math.abs(BL.y - c.y) / Math.abs(BL.x - c.x)));
		BL = ZMath.getCoordinate(c, a + angle, c.distance(BL));
		a = 360 - Math.toDegrees(Math.atan(Math.abs(BR.y - c.y) / Math.abs(BR.x - c.x)));
		BR = ZMath.getCoordinate(c, a + angle, c.distance(BR));
	}
	
	public Coords getCenter()
	{
		double L = Math.min(Math.min(TL.x, TR.x), Math.min(BL.x, BR.x));
		double R = Math.max(Math.max(TL.x, TR.x), Math.max(BL.x, BR.x));
		double T = Math.min(Math.min(TL.y, TR.y), Math.min(BL.y, BR.y));
		double B = Math.max(Math.max(TL.y, TR.y), Math.max(BL.y, BR.y));
		return new Coords(L + (R - L)/2d, T + (B - T)/2d);
	}
	public void translate(Coords c)
	{
		TL.add(c);
		TR.add(c);
		BL.add(c);
		BR.add(c);
	}
	public double getWidth()
	{
		return TL.distance(TR);
	}
	public double getHeight()
	{
		return TL.distance(BL);
	}
	public void round()
	{
		TL.round();
		TR.round();
		BR.round();
		BL.round();
	}
	/**
	 * Sets left corners to center x minus w/2 and right ones to plus it, dropping any tilt: w 6
	 * around x 10 gives 7 and 13.
	 */
	public void scaleWidthTo(double w)
	{
		double half = w/2d;
		Coords c = getCenter();
		TL.x = c.x - half;
		TR.x = c.x + half;
		BL.x = c.x - half;
		BR.x = c.x + half;
	}
	public void scaleHeightTo(double h)
	{
		double half = h/2d;
		Coords c = getCenter();
		
		TL.y = c.y - half;
		TR.y = c.y - half;
		BL.y = c.y + half;
		BR.y = c.y + half;
	}

	public void print(String coordName)
	{
		TL.print(coordName+".TL");
		TR.print(coordName+".TR");
		BR.print(coordName+".BR");
		BL.print(coordName+".BL");
	}
}
