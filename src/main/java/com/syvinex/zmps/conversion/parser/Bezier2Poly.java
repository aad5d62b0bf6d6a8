package com.syvinex.zmps.conversion.parser;

import com.seisw.util.geom.PolyBase;

/**
 * Flattens a cubic Bezier curve (x0,y0 start, x1,y1 and x2,y2 control points, x3,y3 end) into
 * line segments by recursive halving until each piece is flat. The inner points are added to the
 * polygon; the caller adds the end point. With roundToInt the points are rounded to whole units.
 */
public class Bezier2Poly {
	/** Flatness tolerance: largest distance of a control point from its chord. */
	static final double FLATNESS = 0.5;
	/**
	 * Caps the depth, so at most 2^12 - 1 = 4095 inner points are added.
	 */
	static final int MAX_LEVELS = 12;

	/** Number of points added to the polygon (the curve has one line more). */
	public int numBezierPolyLines = 0;
	/** Deepest level of subdivision reached. */
	public int numRecursiveBezierLevels = 0;

	private final PolyBase out;
	private final boolean roundToInt;

	public Bezier2Poly(double x0, double y0, double x1, double y1, double x2, double y2,
			double x3, double y3, PolyBase out, boolean roundToInt) {
		this.out = out;
		this.roundToInt = roundToInt;
		subdivide(x0, y0, x1, y1, x2, y2, x3, y3, 0);
	}

	private void subdivide(double x0, double y0, double x1, double y1, double x2, double y2,
			double x3, double y3, int level) {
		if (level > numRecursiveBezierLevels)
			numRecursiveBezierLevels = level;
		// A piece is flat when both control points lie within FLATNESS of its chord.
		if (level >= MAX_LEVELS || (distance(x1, y1, x0, y0, x3, y3) <= FLATNESS
				&& distance(x2, y2, x0, y0, x3, y3) <= FLATNESS))
			return;
		// de Casteljau split at t = 0.5
		double x01 = (x0 + x1) / 2, y01 = (y0 + y1) / 2;
		double x12 = (x1 + x2) / 2, y12 = (y1 + y2) / 2;
		double x23 = (x2 + x3) / 2, y23 = (y2 + y3) / 2;
		double xa = (x01 + x12) / 2, ya = (y01 + y12) / 2;
		double xb = (x12 + x23) / 2, yb = (y12 + y23) / 2;
		double xm = (xa + xb) / 2, ym = (ya + yb) / 2;
		// Left half, then the midpoint, then the right half keeps the points in curve order.
		subdivide(x0, y0, x01, y01, xa, ya, xm, ym, level + 1);
		if (roundToInt)
			out.add(Math.round(xm), Math.round(ym));
		else
			out.add(xm, ym);
		numBezierPolyLines++;
		subdivide(xm, ym, xb, yb, x23, y23, x3, y3, level + 1);
	}

	/** Distance of point p from the line through a and b (from a when a and b coincide). */
	private static double distance(double px, double py, double ax, double ay, double bx, double by) {
		double dx = bx - ax, dy = by - ay, len = Math.hypot(dx, dy);
		// With a zero-length chord, as in a closed loop, the distance is measured from the start
		// point.
		if (len == 0)
			return Math.hypot(px - ax, py - ay);
		return Math.abs((px - ax) * dy - (py - ay) * dx) / len;
	}
}
