package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;

/**
 * An object that represents error bars of a chart.
 * 
 */
public class GOErrorBar {
	GOChart gochart;
	double[] valArray;

	/**
	 * A constant that specifies the length of the end line of the error bars.
	 */
	private static final int CAPS = 45;

	/**
	 * Values for eBarType.
	 */
	final private static int CHART_ERRORBAR_BOTH = 0;
	final private static int CHART_ERRORBAR_MINUS = 1;
	final private static int CHART_ERRORBAR_PLUS = 2;
	public int eBarType = CHART_ERRORBAR_BOTH; // Specifies which bar to draw.

	/**
	 * A GOLine object that specifies the line format of the error bars.
	 */
	public GOLine barLine;

	/**
	 * Values for eValType.
	 */
	final private static int CHART_ERRORBAR_CUST = 0;
	final private static int CHART_ERRORBAR_FIXED_VAL = 1;
	final private static int CHART_ERRORBAR_PERCENTAGE = 2;
	final private static int CHART_ERRORBAR_STD_DEV = 3;
	final private static int CHART_ERRORBAR_STD_ERR = 4;
	public int eValType = CHART_ERRORBAR_FIXED_VAL; // Specifies how to compute
													// the error bars length.
	public double eVal = 0.0; // Specifies a factor of eValType.
	public boolean noEndCap = false; // Specifies whether the end lines are
										// omitted.
	public int dash = 0; // Style of line.
	public boolean hor = false; // Specifies if the error bars should be drawn
								// horizontally.
	// For custom error bars
	public double[] plusArray = null; // An array of values specifying the error
										// bars length above the base value.
	public double[] minusArray = null; // An array of values specifying the
										// error bars length below the base
										// value.

	// For private use
	private double plus = 0.0;
	private double minus = 0.0;
	private double base = 0.0;

	public GOErrorBar() {
	}

	/**
	 * Custom arrays are copied so both objects can change them separately, but barLine stays
	 * shared; a null source leaves all defaults.
	 */
	public GOErrorBar(GOErrorBar e) {
		if (e == null) {
			return;
		}
		eBarType = e.eBarType;
		eValType = e.eValType;
		eVal = e.eVal;
		barLine = e.barLine;
		dash = e.dash;
		noEndCap = e.noEndCap;
		hor = e.hor;
		if (e.plusArray == null) {
			plusArray = null;
		} else {
			plusArray = new double[e.plusArray.length];
			System.arraycopy(e.plusArray, 0, plusArray, 0, e.plusArray.length);
		}
		if (e.minusArray == null) {
			minusArray = null;
		} else {
			minusArray = new double[e.minusArray.length];
			System.arraycopy(e.minusArray, 0, minusArray, 0, e.minusArray.length);
		}
	}

	/**
	 * Computes the base value and the lengths below and above it of the error
	 * bar of the specified data point.
	 * 
	 * @param vals
	 *            an array of values of the data points in the data set.
	 * @param offset
	 *            the index of the data point in the data set.
	 */
	private void calculateLimits(double[] vals, int offset) {
		double pval, dval, eval;

		switch (eValType) {
		case CHART_ERRORBAR_FIXED_VAL:
			// Only the sides chosen by eBarType get a length; the other side stays 0.0 so that
			// limits and caps ignore it.
			minus = (eBarType != CHART_ERRORBAR_PLUS) ? eVal : 0.0;
			plus = (eBarType != CHART_ERRORBAR_MINUS) ? eVal : 0.0;
			base = vals[offset];
			break;
		// The length is eVal percent of the point's value, e.g. 50 with eVal 10 gives 5; a
		// negative value gives negative lengths.
		case CHART_ERRORBAR_PERCENTAGE:
			pval = vals[offset] * eVal / 100.0;
			minus = (eBarType != CHART_ERRORBAR_PLUS) ? pval : 0.0;
			plus = (eBarType != CHART_ERRORBAR_MINUS) ? pval : 0.0;
			base = vals[offset];
			break;
		// Unlike the other kinds, the base is the mean of the whole set rather than the point's
		// own value, so every point gets the same bar, e.g. vals {2,4,6} with eVal 1 gives base 4,
		// plus and minus 2.
		case CHART_ERRORBAR_STD_DEV:
			dval = stdDEV(vals) * eVal;
			minus = (eBarType != CHART_ERRORBAR_PLUS) ? dval : 0.0;
			plus = (eBarType != CHART_ERRORBAR_MINUS) ? dval : 0.0;
			base = mean(vals);
			break;
		// The standard error is not scaled by eVal; it uses the point's own value as base.
		case CHART_ERRORBAR_STD_ERR:
			eval = stdERR(vals);
			minus = (eBarType != CHART_ERRORBAR_PLUS) ? eval : 0.0;
			plus = (eBarType != CHART_ERRORBAR_MINUS) ? eval : 0.0;
			base = vals[offset];
			break;
		case CHART_ERRORBAR_CUST:
			minus = 0.0;
			if (minusArray != null) {
				// When the custom array is shorter than the data set, its first entry is reused
				// for the extra points, so one value can serve every point.
				if (offset < minusArray.length) {
					minus = minusArray[offset];
				} else {
					minus = minusArray[0];
				}
			}
			minus = (eBarType != CHART_ERRORBAR_PLUS) ? minus : 0.0;
			plus = 0.0;
			if (plusArray != null) {
				if (offset < plusArray.length) {
					plus = plusArray[offset];
				} else {
					plus = plusArray[0];
				}
			}
			plus = (eBarType != CHART_ERRORBAR_MINUS) ? plus : 0.0;
			base = vals[offset];
			break;
		// An unknown eValType leaves plus, minus and base from the previous call unchanged.
		default:
			break;
		}
	}



	/**
	 * Returns the minimum and maximum value of the error bars of the specified
	 * data set.
	 * 
	 * @param vals
	 *            an array of values of the data set.
	 */
	public Coords errorBarLimits(double[] vals) {
		double min, max;

		// Seeds min and max from point 0 so that a negative minimum or maximum is kept; an empty
		// vals array fails here on vals[0].
		calculateLimits(vals, 0);
		min = base - minus;
		max = base + plus;

		// Each point is recomputed in turn, so the fields plus, minus and base hold the values of
		// the last point when this returns.
		for (int i = 1; i < vals.length; i++) {
			calculateLimits(vals, i);
			if ((base - minus) < min) {
				min = base - minus;
			}
			if ((base + plus) > max) {
				max = base + plus;
			}
		}

		return new Coords(min, max);
	}




	/**
	 * Draws the specified error bars. To be used by bar charts.
	 * @param ch
	 *            the parent GOChart object.
	 * @param vals
	 *            the values of the data points on the data set.
	 * @param x
	 *            the x-coordinate of the specified error bar.
	 * @param offset
	 *            the index of the data point in the data set.
	 * @param g
	 *            the parent GraphicObject object.
	 * @param by_what
	 *            the y-coordinate of the zero line; 0 uses the bottom of the
	 *            plot area.
	 */
	public void drawErrorBar(GOChart ch, double[] vals, double x, int offset, GraphicObject g, int by_what) {
		gochart = ch;
		valArray = vals;
		DrawingProperties dp;
		int y_base;

		calculateLimits(valArray, offset);
		y_base = g.plotFrame.pos.y2; // Axis

		// A nonzero by_what overrides the plot bottom; 0 can therefore never be passed as a real
		// zero-line position.
		if (by_what != 0) {
			y_base = by_what;
		}

		// When both lengths are zero no item is added at all, so a point without error bars leaves
		// no zero-length line behind.
		if (minus == plus && minus == 0.0) {
			return; // Nothing to draw
		}

		// Draw line
		dp = new DrawingProperties();
		dp.shapeType = 20;
		dp.setLeft((int) x);
		dp.setRight((int) x);
		// Screen y grows downward, so larger values are subtracted from the base line; the top
		// therefore uses base + plus.
		dp.setTop(y_base - (int) Math.floor(gochart.yUnit * (base + plus)));
		dp.setBottom(y_base - (int) Math.floor(gochart.yUnit * (base - minus)));
		dp.line = g.GOSetLine(0, barLine, 0);
		dp.line.lineDashing = (byte) dash;
		dp.line.lineEndCapStyle = 2;
		g.GOAddDrawingItemWithID(dp, null, 0);
		// Bottom line
		if (!noEndCap && eBarType != CHART_ERRORBAR_PLUS) {
			dp = new DrawingProperties();
			dp.shapeType = 20;
			// The cap spans CAPS on each side of the bar, 90 units in total.
			dp.setLeft((int) x - CAPS);
			dp.setRight((int) x + CAPS);
			dp.setTop(y_base - (int) Math.floor(gochart.yUnit * (base - minus)));
			dp.setBottom(y_base - (int) Math.floor(gochart.yUnit * (base - minus)));
			dp.line = g.GOSetLine(0, barLine, 0);
			dp.line.lineEndCapStyle = 2;
			g.GOAddDrawingItemWithID(dp, null, 0);
		}
		// Top line
		if (!noEndCap && eBarType != CHART_ERRORBAR_MINUS) {
			dp = new DrawingProperties();
			dp.shapeType = 20;
			dp.setLeft((int) x - CAPS);
			dp.setRight((int) x + CAPS);
			dp.setTop(y_base - (int) Math.floor(gochart.yUnit * (base + plus)));
			dp.setBottom(y_base - (int) Math.floor(gochart.yUnit * (base + plus)));
			dp.line = g.GOSetLine(0, barLine, 0);
			dp.line.lineEndCapStyle = 2;
			g.GOAddDrawingItemWithID(dp, null, 0);
		}
	}

	/**
	 * Draws the specified error bars. To be used by horizontal bar charts.
	 * 
	 * @param ch
	 *            the parent GOChart object.
	 * @param vals
	 *            the values of the data points on the data set.
	 * @param y
	 *            the y-coordinate of the specified error bar.
	 * @param offset
	 *            the index of the data point in the data set.
	 * @param g
	 *            the parent GraphicObject object.
	 */
	public void drawHorErrorBar(GOChart ch, double[] vals, double y, int offset, GraphicObject g) {
		gochart = ch;
		valArray = vals;
		DrawingProperties dp;

		calculateLimits(valArray, offset);

		// Draw line
		dp = new DrawingProperties();
		dp.shapeType = 20;
		dp.setTop((int) y);
		dp.setBottom((int) y);
		// Horizontal bars grow rightward from the plot's left edge; there is no zero-line override
		// here, and zero lengths still add items.
		dp.setLeft(g.plotFrame.pos.x1 + (int) Math.floor(gochart.xUnit * (base - minus)));
		dp.setRight(g.plotFrame.pos.x1 + (int) Math.floor(gochart.xUnit * (base + plus)));
		dp.line = g.GOSetLine(0, barLine, 0);
		dp.line.lineDashing = (byte) dash;
		dp.line.lineEndCapStyle = 2;
		g.GOAddDrawingItemWithID(dp, null, 0);
		// Left line
		if (!noEndCap && eBarType != CHART_ERRORBAR_PLUS) {
			dp = new DrawingProperties();
			dp.shapeType = 20;
			dp.setTop((int) y - CAPS);
			dp.setBottom((int) y + CAPS);
			dp.setLeft(g.plotFrame.pos.x1 + (int) Math.floor(gochart.xUnit * (base - minus)));
			dp.setRight(g.plotFrame.pos.x1 + (int) Math.floor(gochart.xUnit * (base - minus)));
			dp.line = g.GOSetLine(0, barLine, 0);
			dp.line.lineEndCapStyle = 2;
			g.GOAddDrawingItemWithID(dp, null, 0);
		}
		// Right line
		if (!noEndCap && eBarType != CHART_ERRORBAR_MINUS) {
			dp = new DrawingProperties();
			dp.shapeType = 20;
			dp.setTop((int) y - CAPS);
			dp.setBottom((int) y + CAPS);
			dp.setLeft(g.plotFrame.pos.x1 + (int) Math.floor(gochart.xUnit * (base + plus)));
			dp.setRight(g.plotFrame.pos.x1 + (int) Math.floor(gochart.xUnit * (base + plus)));
			dp.line = g.GOSetLine(0, barLine, 0);
			dp.line.lineEndCapStyle = 2;
			g.GOAddDrawingItemWithID(dp, null, 0);
		}
	}

	/**
	 * Returns the mean (average) of the specified data set.
	 * 
	 * @param vals
	 *            an array of values of the data points in the data set.
	 */
	private double mean(double[] vals) {
		double ans = 0.0;
		int i;

		for (i = 0; i < vals.length; i++) {
			ans += vals[i];
		}
		// An empty array gives 0/0, which is NaN rather than an exception.
		return ans / vals.length;
	}

	/**
	 * Returns the standard deviation of the specified data set.
	 * 
	 * @param vals
	 *            an array of values of the data points in the data set.
	 */
	private double stdDEV(double[] vals) {
		double ans = 0.0, vmean;
		int i;

		vmean = mean(vals);
		for (i = 0; i < vals.length; i++) {
			ans += (vals[i] - vmean) * (vals[i] - vmean);
		}
		// Sample deviation dividing by n-1; a one-value set divides 0 by 0 and gives NaN, and an
		// empty set gives NaN from mean.
		return Math.sqrt(ans / (vals.length - 1));
	}

	/**
	 * Returns the standard error of the specified data set.
	 * 
	 * @param vals
	 *            an array of values of the data points in the data set.
	 */
	private double stdERR(double[] vals) {
		// Standard deviation divided by the square root of the count, e.g. 2 over 4 points gives
		// 1.
		return stdDEV(vals) / Math.sqrt(vals.length);
	}
}
