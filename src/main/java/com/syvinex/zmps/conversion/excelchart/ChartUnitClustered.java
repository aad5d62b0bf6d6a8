/*
 * Computes axis scales for clustered-style charts. setXUnit, setYUnit and setSUnit fill the
 * current axis (myAxis) with maximum, minimum, major and minor units and a tick count, and they
 * set the zero-line pixel positions (xZeroLine, yZeroLine) from the plot frame. setMaxMin rewrites
 * series data for histogram and Pareto charts, turning raw values into bin counts or summed
 * labels. It then recomputes the chart's vMax and vMin, which the scale methods read. State is
 * shared through inherited fields: setXUnit records the X log settings, yCount and trendline
 * spaces that setYUnit and updateSmoothCurve read later, and setYUnit reads gochart.gocXAxis.count
 * when placing the zero line.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.Coords;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Every scale method works on the inherited myAxis, go and gochart fields. The constructor does
 * not set myAxis, and setXUnit, setYUnit and setSUnit each return without changes while it is
 * null.
 */
public class ChartUnitClustered extends ChartUnit {
	/**
	 * Binds the unit to a graphic object and caches its current chart, so later calls see the
	 * chart that was current at construction even if aGO.currentChart changes afterwards.
	 */
	ChartUnitClustered( GraphicObject aGO ) {
		go = aGO;
		gochart = aGO.currentChart;
	}

	/**
	 * Builds the X scale in three stages. First it gathers the data range and trendline extents
	 * from all series. Next it picks bounds and units for a date, log, scatter/bubble value or
	 * category axis. Last it places the zero line. An early return when there are no series leaves
	 * the count, units and zero lines as they were.
	 */
	@Override
	public void setXUnit() {
		// Scatter scale
		// Important:
		// trendline scale factor with (tlForward, tlBackward) should be applied
		// after everything else has been setup
		// Axis flag bits: 1 = automatic minimum, 2 = automatic maximum, 4 = automatic major unit, 8 = automatic minor unit

		if (myAxis == null)
			return;

		// These seeds are always replaced by series 0's lMax/lMin once the loop is reached,
		// because the method returns earlier when series 0 is null. fxvalueset is rewritten for
		// each series, so it ends up describing the combined range after the last non-null series.
		double tlMax = myAxis.maximum;
		double tlMin = myAxis.minimum;
		boolean fxvalueset = false;

		// If axis is by date, see whether the date values are in descending order
		if (myAxis.fDateAxis) {
			// Decides whether dates run backwards by comparing the first and last axis values.
			// fDataReverse is only ever set to true here and never cleared.
			if (myAxis.axisValue != null) {
				double firstvalue = myAxis.axisValue[0];
				double lastvalue = myAxis.axisValue[myAxis.axisValue.length -1];

				// It could be that axisValue does not line up with non-zero values - if count doesn't match the axisValue count
				if (myAxis.count < myAxis.axisValue.length) {
					if (firstvalue == 0) {
						for (int i=0; i < myAxis.axisValue.length - 1; i++) {
							if (myAxis.axisValue[i] != 0) {
								firstvalue = myAxis.axisValue[i];
								break;
							}
						}
					}

					if (lastvalue == 0) {
						for (int i=myAxis.axisValue.length - 1; i > 0; i--) {
							if (myAxis.axisValue[i] != 0) {
								lastvalue = myAxis.axisValue[i];
								break;
							}
						}
					}
				}

				if (firstvalue > lastvalue) {
					myAxis.fDataReverse = true;			// Date value in descending order
				}
			}

			// Automatic bounds for a date axis come from the current series' numeric labels: the
			// last label for the maximum and the first for the minimum. fAutoDate forces this even
			// when the axis already holds non-zero bounds.
			if (gochart.currentSeries != null && gochart.currentSeries.labelArrayDouble != null) {
				if ((myAxis.maximum == 0 && ((myAxis.flag & 2) == 2)) || myAxis.fAutoDate)
					myAxis.maximum = gochart.currentSeries.labelArrayDouble[gochart.currentSeries.labelArrayDouble.length - 1];
				if ((myAxis.minimum == 0 && ((myAxis.flag & 1) == 1)) || myAxis.fAutoDate)
					myAxis.minimum = gochart.currentSeries.labelArrayDouble[0];
			}
		}

		// Without series the method returns before the log settings, count and trendline spaces
		// are touched.
		if (gochart.gocSeriesVector == null || gochart.gocSeriesVector.isEmpty())
			return;

		if (gochart.gocSeriesVector.get(0) == null)
			return;

		// Merges the lMax/lMin of every non-null series into one range; series 0 seeds it, and a
		// later null series is skipped.
		for (int ii = 0 ; ii < gochart.gocSeriesVector.size() ; ii++) {
			GOSeries ts = gochart.gocSeriesVector.get(ii);

			if (ts != null ) {
				if (ii == 0) {
					tlMax = ts.lMax;
					tlMin = ts.lMin;
				}
				else {
					tlMax = Math.max(tlMax, ts.lMax);
					tlMin = Math.min(tlMin, ts.lMin);
				}

				// X values are considered set when the series have a real value range (primary axis only)
				if (tlMax != tlMin && !myAxis.isSecondaryAxis)
					fxvalueset = true;
				else
					fxvalueset = false;

				// For non-XLSX scatter and bubble charts, numeric X labels may raise yCount
				if (!go.xlsx && (gochart.gocType.chartType == GOType.ChartType.SCATTER || gochart.gocType.chartType == GOType.ChartType.SCATTER3D
					|| gochart.gocType.chartType == GOType.ChartType.BUBBLE || gochart.gocType.chartType == GOType.ChartType.BUBBLE3D)) {
					if (ts.labelArray != null) {
						// Each label that parses as a base-10 int can raise yCount to that number;
						// labels such as "2.5" or text fail parsing and are ignored. Example:
						// labels {"3", "7", "Q"} with yCount 5 set yCount to 7.
						int tempcount = yCount;
						for (int i=0; i < ts.labelArray.length; i++) {
							String temps = ts.labelArray[i];

							try {
								int tempid = Integer.parseInt(temps, 10);
								if (tempid > tempcount)
									tempcount = tempid;
							} catch (NumberFormatException nfe) {}
						}

						if (tempcount != yCount) {
							yCount = tempcount;
						}
					}
				}

				// tlFordwardSpace and tlBackwardSpace should only be used after all scale is set up
				if (ts.trendLine != null) {
					// Keeps the largest extension over all series, rounded so that fractions of .6
					// and above count up: 2.6 becomes 3 and 2.5 becomes 2. The fields only grow
					// here, so repeated calls keep the largest value seen. A trendline of type 2
					// adds no backward space.
					if (tlFordwardSpace < ts.trendLine.tlForward)
						tlFordwardSpace = (int) Math.floor(ts.trendLine.tlForward + 0.4) ;
					if (tlBackwardSpace < ts.trendLine.tlBackward && ts.trendLine.tltrendlineType != 2)
						tlBackwardSpace = (int) Math.floor(ts.trendLine.tlBackward + 0.4);
				}
			}
		}

		// updateSmoothCurve reads these X log settings when it places points.
		fxLog = myAxis.fLog;
		xlogBaseVal = myAxis.logBaseVal;

		if (myAxis.fDateAxis)
			setDateAxis();		// Date axis
		else if (fxLog) {
			// On a log axis the major unit is the log base and the minor unit is a fifth of it.
			// Zero automatic bounds take the chart's overall vMax/vMin, and getExpMajorCount gives
			// the count. This branch sets no zero line.
			myAxis.majorUnit = myAxis.logBaseVal;
			if (myAxis.minorUnit == 0)
				myAxis.minorUnit = myAxis.majorUnit / 5;

			if ((myAxis.maximum == 0) && ((myAxis.flag & 2) == 2))
				myAxis.maximum = gochart.vMax;
			if ((myAxis.minimum == 0) && ((myAxis.flag & 1) == 1))
				myAxis.minimum = gochart.vMin;

			myAxis.count = getExpMajorCount(myAxis.maximum,myAxis.minimum, myAxis.logBaseVal);
		}
		else {
			if (gochart.gocType.chartType == GOType.ChartType.SCATTER || gochart.gocType.chartType == GOType.ChartType.SCATTER3D
				|| gochart.gocType.chartType == GOType.ChartType.BUBBLE || gochart.gocType.chartType == GOType.ChartType.BUBBLE3D) {
				// Scatter and bubble X axes are value axes. With a real data range the automatic
				// bounds are the merged series range. Otherwise the maximum falls back to yCount
				// (fuseycount records this) and the minimum to 0, and a secondary axis copies the
				// bounds of the first chart's X axis instead.
				if ((myAxis.flag & 2) == 2) {
					if (fxvalueset)
						myAxis.maximum = tlMax;
					else {
						myAxis.maximum = yCount;
						fuseycount = true;
						if (myAxis.isSecondaryAxis) {
							// For secondary axis without values set, use the same value as the primary axis
							GOChart tempc = go.goChartVector.get(0);
							if (tempc.gocXAxis != null)
								myAxis.maximum = tempc.gocXAxis.maximum;
						}
					}
				}

				if ((myAxis.flag & 1) == 1) {
					if (fxvalueset)
						myAxis.minimum = tlMin;
					else {
						myAxis.minimum = 0;

						if (myAxis.isSecondaryAxis) {
							// For secondary axis without values set, use the same value as the primary axis
							GOChart tempc = go.goChartVector.get(0);
							if (tempc.gocXAxis != null)
								myAxis.minimum = tempc.gocXAxis.minimum;
						}
					}
				}

				// Local copies feed getMajor, so the zero snap below can change them without
				// changing a fixed axis bound.
				double aMax = myAxis.maximum;
				double aMin = myAxis.minimum;

				if (!fxLog) {
					// For an all-positive range wider than about a sixth of the maximum, the start
					// is pulled to zero. Example: max 100 and min 20 give a span of 80 > 16.7, so
					// aMin becomes 0; max 100 and min 90 keep 90. The all-negative case mirrors
					// this using the maximum and the minimum's magnitude.
					if (aMax >= 0 && aMin >= 0) {
						if (Math.abs(aMax - aMin) > Math.abs(0.16667 * aMax)) {
							aMin = 0;

							if ((myAxis.flag & 1) == 1)
								myAxis.minimum = 0;
						}
					} else if (aMax <= 0 && aMin <= 0) {
						if (Math.abs(aMax - aMin) > Math.abs(0.16667 * aMin)) {
							aMax = 0;

							if ((myAxis.flag & 2) == 2)
								myAxis.maximum = 0;
						}
					}
				}

				// Only an automatic major unit that is still zero gets computed. A maximum in (1,
				// 100] is given one extra unit before getMajor.
				if (myAxis.majorUnit == 0 && ((myAxis.flag & 4) == 4)) {
					if (myAxis.maximum <= 1 || myAxis.maximum > 100)
						myAxis.majorUnit = getMajor(aMax, aMin);
					else
						myAxis.majorUnit = getMajor(aMax + 1, aMin);
				}

				// Only the primary axis rounds its automatic bounds to the major unit, and getMin
				// receives the maximum that getMax has already rounded. A secondary axis keeps the
				// bounds copied above.
				if (((myAxis.flag & 2) == 2) && !myAxis.isSecondaryAxis)
					myAxis.maximum = getMax(myAxis.maximum, myAxis. minimum, myAxis.majorUnit);
				if (((myAxis.flag & 1) == 1) && !myAxis.isSecondaryAxis)
					myAxis.minimum = getMin(myAxis.maximum, myAxis.minimum, myAxis.majorUnit);

				// For XLSX with a large major unit, leave one unit of space below the minimum
				if (go.xlsx && fxvalueset && (myAxis.majorUnit > 1 || myAxis.majorUnit < -1)) {
					if (!((aMax >= 0 && aMin >= 0) && (Math.abs(aMax - aMin) > Math.abs(0.16667 * aMax)))) {
						if (tlMin - myAxis.minimum <= 0 && (myAxis.flag & 1) == 1) {
							myAxis.minimum -= myAxis.majorUnit;
						}
					}
				}
			} else {
				// For aType 1 the range comes from the chart's vMax/vMin, except that an area
				// chart keeps any fixed bound. Unlike the scatter branch, zero snapping here
				// requires that bound to be automatic. fyLog and ylogBaseVal are fields that
				// setYUnit assigns.
				if (myAxis.aType == 1) {
					double tempmax = gochart.vMax;
					double tempmin = gochart.vMin;

					if (gochart.gocType.chartType ==  GOType.ChartType.AREA) {
						if ((myAxis.flag & 2) != 2)
							tempmax = myAxis.maximum;
						if ((myAxis.flag & 1) != 1)
							tempmin = myAxis.minimum;
					}

					if (tempmax >= 0 && tempmin >= 0) {
						if ((myAxis.flag & 1) == 1 && Math.abs(tempmax - tempmin) > Math.abs(0.16667 * tempmax)) {
							tempmin = 0;
							if ((myAxis.flag & 1) == 1)
								myAxis.minimum = 0;
						}
					} else if (tempmax <= 0 && tempmin <= 0) {
						if ((myAxis.flag & 2) == 2
								&& Math.abs(tempmax - tempmin) > Math.abs(0.16667 * tempmin)) {
							tempmax = 0;

							if ((myAxis.flag & 2) == 2)
								myAxis.maximum = 0;
						}
					}

					if (myAxis.majorUnit == 0) {
						if (fyLog)
							myAxis.majorUnit = myAxis.logBaseVal;
						else
							myAxis.majorUnit = getMajor(tempmax, tempmin);
					}

					if ((myAxis.maximum == 0) && ((myAxis.flag & 2) == 2)) {
						if (fyLog) {
							myAxis.maximum = getLogMax(fyLog, ylogBaseVal, tempmax, tempmin,
									myAxis.majorUnit);
						}
						else {
							myAxis.maximum = getMax(tempmax, tempmin, myAxis.majorUnit) ;
						}
					}

					if ((myAxis.minimum == 0) && ((myAxis.flag & 1) == 1)) {
						if (fyLog) {
							myAxis.minimum = getLogMin(fyLog, ylogBaseVal, tempmax, tempmin , myAxis.majorUnit);
						} else {
							myAxis.minimum = getMin(tempmax, tempmin, myAxis.majorUnit);
						}
					}
				}
				else {
					// Any other axis type is treated as categories: one unit per category from 0
					// to yCount, overriding any fixed bounds.
					myAxis.maximum = yCount;
					myAxis.minimum = 0;
					myAxis.majorUnit = 1;
				}
			}

			if (myAxis.minorUnit == 0) {
				myAxis.minorUnit = myAxis.majorUnit / 5;
			}

			// The 0.0001 tolerance stops rounding error from losing a tick. For example, max 0.3,
			// min 0 and major 0.1 divide to 2.9999999999999996, which floors to 3 only with the
			// tolerance. A zero count becomes 1 so that later divisions by count stay defined.
			myAxis.count = (int) Math.floor(0.0001 + (myAxis.maximum-myAxis.minimum)/myAxis.majorUnit);

			if ( myAxis.count == 0 )
				myAxis.count = 1;

			// Zero line and crosses get handled here!!
			if (myAxis.maximum >= 0 && myAxis.minimum >= 0)
				yZeroLine = 0;
			else if (myAxis.maximum <= 0 && myAxis.minimum <= 0) {
				// Case where all values are negative or zero
				if (!gochart.gocType.isBar)
					yZeroLine = go.plotFrame.pos.y1;
			}
			else if (myAxis.maximum >= 0 && myAxis.minimum < 0) {
				// When the range spans zero, the crossing sits at the share of the range below
				// zero. Bar charts set xZeroLine measured up from y2: y1 0, y2 300, max 20 and min
				// -10 give 300 - 300·20/30 = 100. Other non-XLSX charts set yZeroLine from x1: x1
				// 0 and x2 300 give 300·(-10)/(-30) = 100.
				if (gochart.gocType.isBar) {
					xZeroLine = (int) (go.plotFrame.pos.y2 - (go.plotFrame.pos.y2 - go.plotFrame.pos.y1)
							* myAxis.maximum / (myAxis.maximum - myAxis.minimum));
				} else if (!go .xlsx ) {
					yZeroLine = (int) (go.plotFrame.pos.x1 + (go.plotFrame.pos.x2 - go.plotFrame.pos.x1)
							* myAxis.minimum / (myAxis.minimum - myAxis.maximum));
				} else {
					// XLSX with an explicit crossing value on the chart's Y axis: a value outside
					// that axis's range leaves the line at 0, and a positive value is clamped to
					// the maximum. Example for a positive value: crossing 5, minimum -10, maximum
					// 20 and width 300 give 300·15/30 = 150.
					if (gochart.gocYAxis.hasCrossVal) {
						if (gochart.gocYAxis.xmlCrossesVal < gochart.gocYAxis.minimum
								|| gochart.gocYAxis.xmlCrossesVal > gochart.gocYAxis.maximum) {
							// Crossing value outside the axis range
							yZeroLine = 0;
						}
						else if (gochart.gocYAxis.xmlCrossesVal <= 0) {
							// Value should fall between this line
							yZeroLine = (int) (go.plotFrame.pos.x1 + (go.plotFrame.pos.x2 - go.plotFrame.pos.x1)
									* (myAxis.maximum + Math.max(gochart.gocYAxis.xmlCrossesVal, myAxis.minimum))
									/ (myAxis.maximum - myAxis.minimum));
						}
						else {
							// If crossing point is higher than maximum, it is the same as maximum line
							yZeroLine = (int) (go.plotFrame.pos.x1 + (go.plotFrame.pos.x2 - go.plotFrame.pos.x1)
									* (Math.min(gochart.gocYAxis.xmlCrossesVal, myAxis.maximum) - myAxis.minimum)
									/ (myAxis.maximum - myAxis.minimum));
						}
					}
					else {
						// There is no value - it is always automax or automin
						switch (gochart.gocYAxis.xmlCrosses) {
							// Crossing mode 0 places the line at zero, as in the non-XLSX case;
							// any other mode leaves yZeroLine at 0.
							case 0:
								yZeroLine = (int) (go.plotFrame.pos.x1 + (go.plotFrame.pos.x2 - go.plotFrame.pos.x1)
										* myAxis.minimum / (myAxis.minimum - myAxis.maximum));
								break;
							default:
								yZeroLine = 0;
								break;
						}
					}
				}
			}
		}

		// We want to extend maximum/minimum, but not the axis (otherwise, crossing will be wrong!)
		if (tlFordwardSpace > 0) {
			// Example: count 5, major unit 2, maximum 10 and two forward units give count 7 and
			// maximum 14. This runs for date and log axes too, but not after the early returns.
			myAxis.count += tlFordwardSpace;
			myAxis.maximum += myAxis.majorUnit * tlFordwardSpace;
		}
		if (tlBackwardSpace > 0) {
			myAxis.count += tlBackwardSpace;
			myAxis.minimum -= myAxis.majorUnit * tlBackwardSpace;
		}
	}

	// Lower whisker value for a box and whisker series
	private double getBandWMin(GOSeries ts, double[] valueArray)
	{
		// Returns the lower whisker. It is never above 0, because tmin starts at 0 and only moves
		// down. valueArray is sorted in place. iqr already holds 1.5 times the quartile spread,
		// and if no value qualifies the data minimum is kept. Example: q1 10, q3 20 (so iqr 15)
		// and values -10, 0, 8: -10 is 20 below, 0 is 10 below, so 0 is chosen.
		double tmin = 0.0;

		if (valueArray != null && valueArray.length > 0) {
			ChartCommon.sortArray(valueArray);
			double v1 = valueArray[0]; // Minimum
			double q1 = ChartCommon.getQ1(valueArray, ts.quartileCal);
			double q3 = ChartCommon.getQ3(valueArray, ts.quartileCal);
			double iqr = 1.5*(q3-q1);

			// Keeps the first qualifying value in ascending order, which is the smallest value below
			// Q1 within range.
			for ( int i2 = 0 ; i2 < valueArray.length; i2++ ) {
				// Value below Q1 within the 1.5 IQR range
				if ( valueArray[i2] < q1 && (q1 - valueArray[i2]) < iqr ) {
					v1 = valueArray[i2];
					break; // It is sorted
				}
			}

			// With outlier points shown, the result becomes the data minimum, since v1 is never
			// below valueArray[0].
			if ( ts.fShowOutlierPoints )
				v1 = Math.min(v1, valueArray[0]);

			if (v1 < tmin )
				tmin = v1;
		}
		return(tmin);
	}

	// Upper whisker value for a box and whisker series
	private double getBandWMax(GOSeries ts, double[] valueArray)
	{
		// Mirrors getBandWMin, scanning down from the top, and never returns below 0. When no
		// value lies above Q3 within iqr, the whisker is q3 + iqr rather than the data maximum.
		// Example: q3 20, iqr 15 and values 25, 30, 40: 40 is 20 above, 30 is 10 above, so 30 is
		// used.
		double tmax = 0.0;

		if (valueArray != null && valueArray.length > 0) {
			ChartCommon.sortArray(valueArray);
			double v2 = valueArray[valueArray.length-1]; // Maximum
			double q1 = ChartCommon.getQ1(valueArray, ts.quartileCal);
			double q3 = ChartCommon.getQ3(valueArray, ts.quartileCal);
			double iqr = 1.5*(q3-q1);
			boolean fnomax = true;

			// See if there is any value higher than 3rd quartile within iqr. If none, we use q3 + iqr as the max.
			for ( int i2 = 0 ; i2 < valueArray.length; i2++ ) {
				if ( valueArray[valueArray.length-i2-1] > q3 && (valueArray[valueArray.length-i2-1]- q3) < iqr) {
					v2 = valueArray[valueArray.length-1-i2];
					fnomax = false;
					break; // It is sorted
				}
			}

			if ( fnomax )
				v2 = iqr + q3;

			// Showing outliers stretches the whisker to the largest value.
			if ( ts.fShowOutlierPoints )
				v2 = Math.max(v2, valueArray[valueArray.length-1]);

			if ( v2 > tmax )
				tmax = v2;
		}
		return(tmax);
	}

	/**
	 * Builds the value (Y) scale. It takes the range from chart data or box whisker extents and
	 * chooses the major and minor unit, then rounds the bounds. It widens them for bubbles,
	 * trendlines and smoothed curves. Finally it sets the count and the zero lines from the X axis
	 * crossing settings.
	 */
	@Override
	public void setYUnit() {
		if ( myAxis == null )
			return;

		fyLog = myAxis.fLog;
		ylogBaseVal = myAxis.logBaseVal;

		// A single repeated value would give a zero range; setting the chart's vMin to 0 makes,
		// say, all values of 7 scale over 0..7.
		if ( gochart.vMax == gochart.vMin )
			gochart.vMin = 0;

		// Fixed bounds replace the data extremes, so the unit is chosen for the range actually
		// shown.
		double aMax = gochart.vMax;
		if ( (myAxis.flag & 2) != 2 )
			aMax = myAxis.maximum; // Check to prevent under max requested
		double aMin = gochart.vMin;
		if ( (myAxis.flag & 1) != 1 )
			aMin = myAxis.minimum; // Check to prevent above minimum requested

		// Box and whisker ranges use the whisker extents over all series; both start at 0, so the
		// range always includes zero.
		if (gochart.gocType.chartType ==  GOType.ChartType.BOX_WHISKER)  {
			double tmax = 0, tmin = 0;

			if (gochart.gocSeriesVector != null && !gochart.gocSeriesVector.isEmpty()) {
				for (int i1 = 0; i1< gochart.gocSeriesVector.size(); i1++) {
					GOSeries ts = gochart.gocSeriesVector.get(i1);

					double[] valueArray = new double[ts.valueArray.length];
					int[] vb = ts.labelArrayStringId;
					int[] matchArray = ChartCommon.getNonRepeatC(gochart);

					// With label ids and a non-repeat index list, whiskers are computed per label
					// group built by ChartCommon.setData. Otherwise they use a fresh copy of the
					// whole series, so sorting inside getBandWMin/Max leaves ts.valueArray in its
					// order.
					if (vb != null && matchArray != null) {
						for (int xInd = 0; xInd < matchArray.length; xInd++) {
							int labelind = matchArray[xInd];
							valueArray =  ChartCommon.setData(ts.valueArray, vb, labelind, xInd, i1);
							tmin = Math.min(tmin, getBandWMin(ts, valueArray));
							tmax = Math.max(tmax, getBandWMax(ts, valueArray));
						}
					}
					else {
						System.arraycopy(ts.valueArray, 0, valueArray, 0, ts.valueArray.length);
						tmin = Math.min(tmin, getBandWMin(ts, valueArray));
						tmax = Math.max(tmax, getBandWMax(ts, valueArray));
					}
				}
			}

			aMax = tmax;
			aMin = tmin;
		}

		// For an automatic major unit, log axes step by the base. An empty span is widened to one
		// unit. If the axis bounds are also equal and the maximum is automatic, the maximum is
		// fixed at minimum + 1 and its automatic bit is cleared so the rounding below keeps it.
		if (myAxis.majorUnit == 0 && (myAxis.flag & 4) != 0) {
			if (fyLog)
				myAxis.majorUnit = myAxis.logBaseVal;
			else
			{
				if ((aMax == aMin)) {
					aMax = aMin + 1;
					if ((myAxis.flag & 2) == 2 && myAxis.maximum == myAxis.minimum) {
						myAxis.maximum = myAxis.minimum + 1;
						myAxis.flag &= 0xfd;	// Clear automatic maximum
					}
				}
				myAxis.majorUnit = getMajor(aMax, aMin);
			}
		}

		// A percentage axis topping out at exactly 1.0, when the chart is not 100% stacked, steps
		// by 0.1.
		if (myAxis.fPercentage && !gochart.gocType.f100 && myAxis.maximum == 1.0)
			myAxis.majorUnit = 0.1;
		if (!fyLog) {
			// Bit 8 clear means a fixed minor unit. An automatic major unit less than 100 minors
			// wide is then replaced by the minor unit. Example: minor 0.5 and major 2 give a ratio
			// of 4, so the major becomes 0.5. With a positive major unit, a zero minor gives an
			// infinite ratio and no change.
			if ((myAxis.flag & 8) == 0) {
				if ((myAxis.flag & 4) != 0 && myAxis.majorUnit / myAxis.minorUnit < 100.0)
					myAxis.majorUnit = myAxis.minorUnit;
			} else {
				// This is to handle minor scale 0
				if (myAxis.minorUnit == 0.0)
					myAxis.minorUnit = myAxis.majorUnit / 5.0;
			}
		}

		// Keeps the major unit at least as large as the minor unit.
		if (myAxis.majorUnit < myAxis.minorUnit)
			myAxis.majorUnit = myAxis.minorUnit;

		// Log bounds pair the requested extreme with the chart's opposite data extreme.
		if (fyLog) {
			if ((myAxis.flag & 2) == 2)
				myAxis.maximum = getLogMax(fyLog, ylogBaseVal, aMax, gochart.vMin, myAxis.majorUnit);
			if ((myAxis.flag & 1) == 1)
				myAxis.minimum = getLogMin(fyLog, ylogBaseVal, gochart.vMax, aMin, myAxis.majorUnit);
		}
		else {
			double tempmax = gochart.vMax;
			double tempmin = gochart.vMin;

			if (gochart.gocType.chartType ==  GOType.ChartType.BOX_WHISKER) {
				// Use the whisker range for box and whisker charts
				tempmax = aMax;
				tempmin = aMin;
			}

			boolean fneedmore = true;

			// With a fixed maximum, step down from it by major units to find the minimum
			if ((myAxis.flag & 2) != 2
					&& (myAxis.flag & 1) == 1) {
				// The positive check keeps the loop from running forever. Starting one unit under
				// the fixed maximum, tt steps down until it is below or equal to the data minimum,
				// and the result is kept only when it is at or below zero. Example: max 10, unit 4
				// and data min -3 give 6, 2, -2, -6, so the minimum is -6. With data min 3 it
				// stops at 2, and the normal path runs.
				if (myAxis.majorUnit > 0) {
					double tt = aMax - myAxis.majorUnit;
					while(!(ZMath.compareDouble(tt, tempmin)) && !(tt < tempmin))
						tt -= myAxis.majorUnit;
					if (tt <= 0) {
						myAxis.minimum = tt;
						fneedmore = false;
					}
				}
			}

			if (fneedmore) {
				// The branch follows the sign of the chart data, not of the whisker range. For
				// non-negative data the minimum is rounded first and the maximum is then measured
				// from it; otherwise the maximum comes first and getMin uses it.
				if (gochart.vMax >= 0 && gochart.vMin >= 0) {
					if ((myAxis.flag & 1) == 1) {
						tempmin = getMin(tempmax, tempmin, myAxis.majorUnit);
						myAxis.minimum = tempmin;
					}
					if ((myAxis.flag & 2) == 2) {
						// Special case for radar chart
						if (myAxis.maximum == 0 && (myAxis.flag & 1) != 1
								&& gochart.gocType.chartType ==  GOType.ChartType.RADAR)
							myAxis.maximum = myAxis.minimum + ChartUnit.unitMax(tempmax - myAxis.minimum, myAxis.majorUnit);
						else
							myAxis.maximum = getMax(tempmax, myAxis.minimum, myAxis.majorUnit);
					}
				} else {
					if ((myAxis.flag & 2) == 2)
						myAxis.maximum = getMax(tempmax, tempmin, myAxis.majorUnit);
					if ((myAxis.flag & 1) == 1)
						myAxis.minimum = getMin(myAxis.maximum, tempmin, myAxis.majorUnit);
				}
			}
		}

		// Check for bubble scale (made at the end so axis property get passed as well)
		if ((gochart.gocType.chartType ==  GOType.ChartType.BUBBLE || gochart.gocType.chartType ==  GOType.ChartType.BUBBLE3D)
			&& (myAxis.majorUnit > 1 || myAxis.majorUnit < -1 || myAxis.majorUnit == 0.5)) {
			updateMaxAndMinBasedOnBubbleSize(myAxis);
		}

		// Each series is handled in order. A series without data clears the bounds, major unit and
		// gridlines, and later series do not restore them. Trendline extents then widen automatic
		// bounds, and the smoothed-curve check can lower tempv.
		if (gochart.gocSeriesVector != null && !gochart.gocSeriesVector.isEmpty()) {
			// Update trendline information and value (if we have non-automatic minimum)
			double tempv = myAxis.minimum;

			for (int ii = 0 ; ii < gochart.gocSeriesVector.size() ; ii++) {
				GOSeries ts = gochart.gocSeriesVector.get(ii);

				// If there is no data just clear numbers
				if (ts.fnodata) {
					myAxis.minimum = myAxis.maximum = myAxis.majorUnit = 0;
					myAxis.majorGridlinesON = myAxis.minorGridlinesON = false;
				}

				if (ts.trendLine != null) {
					double tmax = ts.trendLine.getMaxForwardValue();
					double tmin = ts.trendLine.getMinBackwardValue();
					int count = 0;

					// Backward trendline space can also grow here, which moves yZeroLine further
					// down.
					if (tlBackwardSpace < ts.trendLine.tlBackward && ts.trendLine.tltrendlineType != 2)
						tlBackwardSpace = (int) Math.floor(ts.trendLine.tlBackward + 0.4) ;

					// Each pass adds one major unit until the forward value fits, capped at 101
					// passes so a zero major unit cannot loop forever. Example: max 10, unit 5 and
					// trendline max 17 give 15, then 20.
					if ((myAxis.flag & 2) == 2) {
						do {
							// Extend the maximum until the trendline fits
							if (tmax > myAxis.maximum)
								myAxis.maximum = myAxis.maximum + myAxis.majorUnit;
							else {
								break;
							}
						} while (++count <= 100);
					}
					count = 0;

					// The minimum is widened the same way, stepping down by whole units.
					if ((myAxis.flag & 1) == 1) {
						do {
							// Extend the minimum until the trendline fits
							if (tmin < myAxis.minimum)
								myAxis.minimum = myAxis.minimum - myAxis.majorUnit;
							else {
								break;
							}
						} while (++count <= 100);
					}
				}

				// See whether a smoothed line goes below the axis minimum
				tempv = Math.min(tempv, updateSmoothCurve(ts));
			}

			// Handle min again based on value updates from updateSmoothCurve
			if (tempv < myAxis.minimum) {
				if ((myAxis.flag & 4) == 4) {
					double vmax = gochart.vMax;
					if ((myAxis.flag & 2) != 2)
						vmax = myAxis.maximum;
					myAxis.majorUnit = getMajor(vmax, tempv);
				}

				if ((myAxis.flag & 1) == 1) {
					myAxis.minimum = unitMin(tempv, myAxis.majorUnit);
				}
			}
		}

		// The linear count rounds to nearest, unlike setXUnit, which floors: a span of 10 over
		// unit 3 gives 3. A zero count becomes 1.
		if (fyLog) {
			myAxis.count = getExpMajorCount(myAxis.maximum, myAxis.minimum, myAxis.logBaseVal);
		}
		else {
			myAxis.count = (int) Math.round((myAxis.maximum - myAxis.minimum) / myAxis.majorUnit);
		}

		if ( myAxis.count == 0 )
			myAxis.count = 1;

		// Move the zero line to leave room for the backward trendline space
		if (gochart.gocXAxis != null && tlBackwardSpace > 0) {
			// The zero line moves right by the backward trendline slots out of the X axis count.
			// Example: x1 0, x2 400, two backward units and count 4 give 200. Between-tick axes
			// and area charts use one slot less, and area charts also divide by count - 1.
			yZeroLine = go.plotFrame.pos.x1 + (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) * tlBackwardSpace / gochart.gocXAxis.count;
			if (gochart.gocXAxis.fBetween)
				yZeroLine = go.plotFrame.pos.x1 + (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) * (tlBackwardSpace - 1) / gochart.gocXAxis.count;
			else if (gochart.gocType.chartType ==  GOType.ChartType.AREA) {
					yZeroLine = go.plotFrame.pos.x1 + (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) * (tlBackwardSpace - 1) / (gochart.gocXAxis.count - 1);
			}
		}

		// For an all-positive range, xZeroLine stays 0 unless a crossing value strictly inside the
		// range moves it. Example: y1 0, y2 200, max 10, min 0 and crossing 4 give 200·6/10 = 120.
		if (myAxis.maximum >= 0 && myAxis.minimum >= 0) {
			xZeroLine = 0;

			if (gochart.gocXAxis != null && gochart.gocXAxis.hasCrossVal) {
				if (gochart.gocXAxis.xmlCrossesVal != 0) {
					// Only a crossing value inside the axis range moves the zero line
					if (gochart.gocXAxis.xmlCrossesVal > myAxis.minimum && gochart.gocXAxis.xmlCrossesVal < myAxis.maximum) {
						xZeroLine =  (int) (go.plotFrame.pos.y1 +  (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) *
							(myAxis .maximum - gochart.gocXAxis.xmlCrossesVal) / (myAxis .maximum-myAxis .minimum));
					}
				}
				else if (gochart.gocXAxis != null) {
					// With a crossing value of 0, the crossing mode decides. Mode 0 uses the share
					// above zero, which is y2 when the minimum is 0. Mode 1 puts the line at y1
					// and records the maximum as the crossing value.
					switch(gochart.gocXAxis.xmlCrosses) {
						case 0:
							xZeroLine =  (int) (go.plotFrame.pos.y1 +  (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) *
								myAxis .maximum / (myAxis .maximum-myAxis .minimum));
							break;
						case 1:
							xZeroLine = go.plotFrame.pos.y1;
							gochart.gocXAxis.xmlCrossesVal = myAxis.maximum;
							break;
						default:
							yZeroLine = 0;
							break;
					}
				}
			}
		} else if (myAxis.maximum <= 0 && myAxis.minimum <= 0) {
			// All values are negative or zero
			if (!gochart.gocType.isBar)
				xZeroLine = go.plotFrame.pos.y1;
		} else if (myAxis.maximum >= 0 && myAxis.minimum <= 0) {
			// For a range spanning zero, bar charts set yZeroLine measured left from x2: x1 0, x2
			// 300, max 20 and min -10 give 300 - 200 = 100. Other charts set xZeroLine from the X
			// axis crossing value: y1 0, y2 300 and crossing 0 give 300·20/30 = 200. XLSX without
			// a crossing value uses mode 0 the same way.
			if (gochart.gocType.isBar) {
				yZeroLine = (int) (go.plotFrame.pos.x2 - (go.plotFrame.pos.x2 - go.plotFrame.pos.x1)
						* myAxis.maximum / (myAxis.maximum - myAxis.minimum));
			} else if (gochart.gocXAxis != null) {
				if (gochart.gocXAxis.hasCrossVal || !go.xlsx)
					xZeroLine = (int) (go.plotFrame.pos.y1 + (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) *
							(myAxis .maximum - gochart.gocXAxis.xmlCrossesVal) / (myAxis .maximum - myAxis.minimum));
				else {
					switch (gochart.gocXAxis.xmlCrosses) {
						case 0:
							xZeroLine = (int) (go.plotFrame.pos.y1 + (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) *
									myAxis.maximum / (myAxis.maximum - myAxis.minimum));
							break;
						default:
							yZeroLine = 0;
							break;
					}
				}
			}
		}
	}

	/**
	 * Scales the secondary value axis of Pareto charts only; other chart types leave myAxis
	 * unchanged.
	 */
	@Override
	void setSUnit() {
		if (myAxis == null)
			return ;

		if (gochart.gocType.chartType == GOType.ChartType.PARETO || gochart. gocType.chartType == GOType.ChartType.PARETO_COLUMN) {
			fyLog = myAxis.fLog;
			ylogBaseVal = myAxis.logBaseVal;

			// A log axis spans 1/10 to 1 (1/25 for base 5, 1/16 for base 2) and steps by the base.
			// The count is 10 / base truncated, so base 2 gives 5 and base 10 gives 1.
			if (fyLog) {
				myAxis.count = (int) (10 / ylogBaseVal);

				if (myAxis.count <= 0)
					myAxis.count = 1;

				myAxis.maximum = 1;
				myAxis.minimum = 1 / 10.0;
				if (ylogBaseVal == 5)
					myAxis.minimum = 1 / 25.0;
				if (ylogBaseVal == 2)
					myAxis.minimum = 1 / 16.0;

				myAxis.majorUnit = ylogBaseVal;
				myAxis.minorUnit = ylogBaseVal;
			} else {
				// On a linear axis the major unit is always recomputed, and a zero maximum
				// defaults to 100. A fixed minor unit below 1 is read as a fraction and scaled by
				// 100, so 0.05 becomes 5. Example: 0..100 gives calcInterval(100) = 10 and count
				// 10.
				if (myAxis.maximum == 0)
					myAxis.maximum = 100;
				double diff = myAxis.maximum - myAxis.minimum;
				myAxis.majorUnit = calcInterval(diff);

				if (myAxis.minorUnit == 0) {
					myAxis.minorUnit = myAxis.majorUnit / 5;
				} else {
					if (myAxis.minorUnit < 1) {
						myAxis.minorUnit *= 100;
					}
				}

				if (myAxis.minimum == 0)
					myAxis.minimum = 0;

				myAxis.count = (int) Math.floor((myAxis.maximum - myAxis.minimum) / myAxis.majorUnit);

				if (myAxis.count == 0)
					myAxis.count = 1;
			}
		}
	}

	/**
	 * Picks a round step for about ten intervals: num is diff / 10 truncated, and len is its digit
	 * count. One-digit nums from 2 to 5 give 5, and the other one-digit nums give 1. Larger nums
	 * round up to 2, 5 or 10 times their leading power of ten: 35 gives 50, 150 gives 200 and 60
	 * gives 100, while an exact power such as 10 stays.
	 */
	private int calcInterval(double diff) {
		// For scale computation.
		int num = (int) (diff / 10);
		int interval = 1;
		int len = (int) (Math.log10(num) + 1);

		if (len == 1) { // 1 digit value
			if (num > 1 && num <= 5)
				interval = 5; // Otherwise interval stays 1
		} else { // Multi-digit value
			int intrm = (int) Math.pow(10, len - 1);

			interval = num;
			if (num > intrm && num <= 2 * intrm)
				interval = 2 * intrm;
			else if (num > 2 * intrm && num <= 5 * intrm)
				interval = 5 * intrm;
			else if (num > 5 * intrm)
				interval = 10 * intrm;
		}

		return interval;
	}

	// Setting MaxMin for Histogram, Pareto and Pareto column charts
	@Override
	void setMaxMin() {
		// For histogram and Pareto charts, each series' values are replaced by counts per bin, and
		// the current series gets range labels. The bin width comes from binNum, from binWidth, or
		// from the sample standard deviation when both are zero. Binning settings are read from
		// gochart.currentSeries, not from the series being binned. A series with no values stops
		// the loop for the rest.
		if (gochart.gocType.chartType == GOType.ChartType.HISTOGRAM || gochart.gocType.chartType == GOType.ChartType.PARETO) {
			for (int ii = 0; ii < gochart.gocSeriesVector.size(); ii++) {
				double sum = 0.0;
				double mean = 0.0;
				double var = 0.0;
				double binWidth = 0.0;
				double origMin = getMinYValue();
				double min = origMin;
				GOSeries gs = gochart.gocSeriesVector.get(ii);

				if (gs.valueArray == null)
					break;

				int count = gs.valueArray.length;

				if ((gochart.currentSeries.binNum == 0) && (gochart.currentSeries.binWidth == 0)) {
					if (gs.valueArray == null)
						break;

					// calculating mean
					for (int j = 0; j < count; j++)
						sum += gs.valueArray[j];

					// Example for the automatic width: 8 values with a sample standard deviation
					// of 2 give 3.5·2 / 8^(1/3) = 3.5.
					mean = sum / count;

					// calculating sample variance
					for (int j = 0; j < count; j++)
						var += ((gs.valueArray[j] - mean) * (gs.valueArray[j] - mean));

					var = var / ((double) count - 1);
					double stdDev = Math.sqrt(var);
					// Scott's rule for the bin width
					binWidth = (3.5 * stdDev) / Math.pow(count, 1.0 / 3.0);
				}

				else {
					// if binNum is specified as some integral value
					if (gochart.currentSeries.binNum != 0) {
						// With a bin count, the width splits the range from getMinYValue to
						// getMaxYValue evenly, so 0..20 in 4 bins gives 5.
						binWidth = (getMaxYValue() - getMinYValue()) / gochart.currentSeries.binNum;
					}

					// if binWidth is specified as a numeric value
					else if (gochart.currentSeries.binWidth != 0)
						binWidth = gochart.currentSeries.binWidth;
				}
				// sorting values in a new index array
				int[] intArr = new int[count];
				// The walk below only moves to higher bins, so it depends on the order
				// ZMath.quicksort leaves. intArr is zero-filled and is not read afterwards.
				ZMath.quicksort(gs.valueArray, intArr, 0, count - 1);

				// traversing data elements and creating a new array which contains
				// count falling under each bin.

				ArrayList<Integer> bufArr = new ArrayList<Integer>();
				bufArr.add(1);
				double tempMin = min;
				int i = 0;

				// The same test decides between integer and decimal labels below, so a rounded
				// width always goes with integer labels. In the binNum or binWidth path, var and
				// mean stay 0, so only binNum > 6 rounds.
				if (gochart.currentSeries.binNum > 6 || (var - mean) > 1)
					binWidth = ZMath.round(binWidth);

				// bufArr[0] starts at 1 for the first sorted value. The first bin is closed at
				// both ends, and later bins are open at the bottom. A value that misses the
				// current bin opens the next one; if it misses that too, an empty bin is recorded
				// and j-- retries the same value. Example: min 0, width 5 and values 0, 1, 12 give
				// counts {2, 0, 1}.
				for (int j = 1; j < count && i < count;) {
					if (i == 0) {
						if (gs.valueArray[j] >= tempMin && gs.valueArray[j] <= (tempMin + binWidth))
							bufArr.set(i, bufArr.get(i) + 1);

						else {
							i++;
							tempMin += binWidth;

							if (gs.valueArray[j] > tempMin && gs.valueArray[j] <= (tempMin + binWidth))
								bufArr.add(1);
							else {
								bufArr.add(0);
								j--;
							}
						}
					}

					else {
						if (gs.valueArray[j] > tempMin && gs.valueArray[j] <= (tempMin + binWidth))
							bufArr.set(i, bufArr.get(i) + 1);

						else {
							i++;
							tempMin += binWidth;
							if (gs.valueArray[j] > tempMin && gs.valueArray[j] <= (tempMin + binWidth))
								bufArr.add(1);
							else {
								bufArr.add(0);
								j--;
							}
						}
					}
					j++;
				}

				String[] label = new String[bufArr.size()];
				// Integer labels start at origMin truncated and step by the rounded width: min 0,
				// width 5 and three bins give "[0,5]", "(5,10]", "(10,15]".
				if (gochart.currentSeries.binNum > 6 || (var - mean) > 1) {
					int begn = (int) origMin;
					int end = 0;

					for (int i1 = 0; i1 < bufArr.size(); i1++) {
						if (i1 == 0)
							label[i1] = "[";
						else
							label[i1] = "(";

						end = begn + ZMath.round(binWidth);

						label[i1] += String.valueOf(begn) + "," + end + "]";
						begn = end;
					}
				} else {

					// Decimal labels step by the width rounded to one place and print whole
					// numbers without a fraction. For example, origMin 0 and width 2.5 start with
					// "[0," and the next bin begins at 2.5.
					double begn = origMin;
					for (int i1 = 0; i1 < bufArr.size(); i1++) {
						if (i1 == 0) { // First bin
							label[i1] = "[";

							if (origMin == (int) origMin)
								label[i1] += String.valueOf((int) origMin);
							else
								label[i1] += String.valueOf(origMin);
						} else {
							label[i1] = "(";

							if (begn == (int) begn)
								label[i1] += String.valueOf(((int) begn));
							else
								label[i1] += String.valueOf((begn));
						}

						double roundedBinW = ZMath.roundToPlace(binWidth, 1);

						if (roundedBinW == (int) binWidth && begn == (int) begn) {

							label[i1] += "," + String.valueOf(((int) roundedBinW + (int) begn)) + "]";

						} else {

							label[i1] += "," + String.valueOf((ZMath.roundToPlace(roundedBinW + begn, 1))) + "]";
						}

						begn = roundedBinW + begn;
					}
				}

				// The labels go to the current series, while the counts replace gs.valueArray.
				// cValy and cValx then follow the new lengths, with cValx falling back to cValy
				// when there are no labels.
				gochart.currentSeries.labelArray = label;

				// updating modified labels in GOSeries
				gs.valueArray = null;
				gs.valueArray = new double[bufArr.size()];

				// updating GoSeries.valueArray with new values
				for (int j = 0; j < bufArr.size(); j++) {
					int dummy = bufArr.get(j);
					gs.valueArray[j] = dummy;
				}

				if (gs.valueArray != null)
					gs.cValy = gs.valueArray.length;
				if (gs.labelArray != null)
					gs.cValx = gs.labelArray.length;
				else
					gs.cValx = gs.cValy;
			}
		}

		else if (gochart.gocType.chartType == GOType.ChartType.PARETO_COLUMN) {
			// Sum the values of identical labels
			Hashtable<String, Double> map = new Hashtable<String, Double>();
			// Only series 0 is used. For example, labels {a, b, a} with values {1, 2, 3} become
			// a=4 and b=2. The Hashtable's key enumeration sets the new label order, which the
			// Pareto sort below replaces with value order.
			GOSeries gs = gochart.gocSeriesVector.get(0);
			int count = gs.valueArray.length;
			String[] label_arr = new String[count];
			label_arr = gs.labelArray;
			for (int a = 0; a < count; a++) {
				if (map.containsKey(label_arr[a])) {
					double val = map.get(label_arr[a]) + gs.valueArray[a];
					map.put(label_arr[a], val);
				} else
					map.put(label_arr[a], gs.valueArray[a]);
			}

			int mapSize = map.size();
			String[] tempLabelArray = new String[mapSize];
			double[] tempValueArray = new double[mapSize];
			int index = 0;
			Enumeration<String> e = map.keys();
			while (e.hasMoreElements()) {
				String key = e.nextElement();
				tempLabelArray[index] = key;
				Double val = map.get(key);
				tempValueArray[index] = val;
				index++;
			}

			gochart.currentSeries.labelArray = null;
			gochart.currentSeries.labelArray = tempLabelArray;

			// updating modified labels in GOSeries
			gs.valueArray = null;
			gs.valueArray = tempValueArray;

			if (gs.valueArray != null)
				gs.cValy = gs.valueArray.length;
			if (gs.labelArray != null)
				gs.cValx = gs.labelArray.length;
			else
				gs.cValx = gs.cValy;

		}
		// The chart extremes are recomputed from the rewritten data, so the scale methods see bin
		// counts or sums.
		gochart.vMax = getMaxYValue();
		gochart.vMin = getMinYValue();

		// Pareto values end up in descending order. intArr starts as identity indices and records
		// the same swaps, so sortByIndices can move each label with its value. Example: values {3,
		// 9, 5} with labels {a, b, c} become {9, 5, 3} and {b, c, a}.
		if (gochart.gocType.chartType == GOType.ChartType.PARETO || gochart.gocType.chartType == GOType.ChartType.PARETO_COLUMN) {
			int cnt  = gochart.currentSeries.valueArray.length;
			int intArr[] = new int[cnt];

			for (int a = 0; a < cnt; a++)
				intArr[a] = a;

			quicksort(gochart.currentSeries.valueArray, intArr, 0, cnt - 1);

			sortByIndices(gochart.currentSeries.labelArray, intArr);
		}
	}

	// Sorts values in descending order, applying the same swaps to the index array
	public static void quicksort(double[] valueArr, int[] indexArr, int left, int right) {
		// Ranges of zero or one element are already in order.
		if (right <= left)
			return;

		int i = partition(valueArr, indexArr, left, right);
		quicksort(valueArr, indexArr, left, i - 1);
		quicksort(valueArr, indexArr, i + 1, right);
	}

	/**
	 * The pivot is the rightmost element. i moves right past values larger than the pivot, and j
	 * moves left past values smaller than it, so larger values gather on the left. The pivot
	 * itself stops i, and j stops at left. When they cross, the pivot is swapped to i, its final
	 * place, which is returned.
	 */
	private static int partition(double[] valueArr, int[] indexArr, int left, int right) {
		int i = left - 1;
		int j = right;
		while (true) {
			while (isGreat(valueArr[++i], valueArr[right])) // find item on left to swap
				; // a[right] acts as sentinel
			while (isGreat(valueArr[right], valueArr[--j])) // find item on right to swap
				if (j == left)
					break; // don't go out-of-bounds
			if (i >= j)
				break; // check if pointers cross
			swapValueIndex(valueArr, indexArr, i, j); // swap two elements into place
		}

		swapValueIndex(valueArr, indexArr, i, right); // swap with partition element
		return i;
	}

	private static boolean isGreat(double x, double y) {
		return x > y;
	}

	private static void swapValueIndex(double[] valueArr, int[] indexArr, int i, int j) {
		// When ZMath.compareDouble treats the two values as equal, the swap is skipped and their
		// indices stay where they are.
		if (ZMath.compareDouble(valueArr[i], valueArr[j]))
			return;

		double dbTmp = valueArr[i];
		valueArr[i] = valueArr[j];
		valueArr[j] = dbTmp;

		int iTmp = indexArr[i];
		indexArr[i] = indexArr[j];
		indexArr[j] = iTmp;
	}

	/**
	 * Position i receives the label that was at indexArr[i] before sorting. The copy in tmp keeps
	 * reads from seeing entries that have already been overwritten.
	 */
	private void sortByIndices(String[] pts, int[] indexArr) {
		if (pts.length <= 0)
			return;

		String tmp[] = new String[pts.length];
		for (int j = 0; j < pts.length; j++)
			tmp[j] = pts[j];

		for (int i = 0; i < indexArr.length; i++)
			pts[i] = tmp[indexArr[i]];
	}

	/**
	 * Returns an axis minimum low enough for a smoothed SCATTER line; SCATTER3D and all other
	 * cases return myAxis.minimum unchanged. It maps the points to plot pixels and estimates how
	 * far each curved segment dips. If the lowest dip passes the plot bottom by more than the line
	 * width, it lowers the minimum by whole major units.
	 */
	private double updateSmoothCurve (GOSeries ts) {
		double rvalue = myAxis.minimum;

		// The rule used here:
		// Compute range and find the minimum value point (or line point)
		// If the minimum is below axis minimum, find the number of units beyond it and adjust axis minimum accordingly
		if (ts.valueArray != null && gochart.gocType.chartType == GOType.ChartType.SCATTER
				&& (gochart.currentSeries.goData.fSmoothedLine
					|| (gochart.gocGeneralData != null && gochart.gocGeneralData.fSmoothedLine))) {
			// tyUnit is pixels per value unit. txUnit is pixels per category, or per X value on an
			// aType 1 X axis unless that axis is a secondary between-tick axis.
			int tcount = (int) Math.round( (myAxis.maximum - myAxis.minimum) / myAxis.majorUnit );
			double tyUnit = (double)(go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / (tcount * myAxis.majorUnit);
			double txUnit =  (double)(go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (double)(xCount);

			if (gochart.gocXAxis.aType == 1
				&& !(gochart.gocXAxis.isSecondaryAxis && gochart.gocXAxis.fBetween)) {
				double tc = gochart.gocXAxis.maximum - gochart.gocXAxis.minimum;
				txUnit = (double)(go .plotFrame.pos.x2 - go .plotFrame.pos.x1) / tc;
			}

			double startY = go.plotFrame.pos.y2;
			double tempYvalue = startY;
			int linewidth =  0;
			// The line width, divided by 635, is the tolerance allowed below the plot bottom; the
			// series' own line takes precedence over the general data.
			if (gochart.currentSeries.goData.line == null && gochart.gocGeneralData != null)
				linewidth = gochart.gocGeneralData.line.lineWidth / 635;
			else if (gochart.currentSeries.goData.line != null)
				linewidth = gochart.currentSeries.goData.line.lineWidth / 635;

			// Compute the plot position of each data point
			Coords dataPts[] = new Coords[ts.valueArray.length];
			for (int xInd=0; xInd < ts.valueArray.length;xInd++) {
				dataPts[xInd] = new Coords(0.0, 0.0);

				// With numeric X values, the point sits at its X value (log-scaled when fxLog),
				// measured from the X axis minimum when the X range is non-negative or spans zero
				// with yZeroLine 0. Otherwise the point sits at slot xInd + 1.
				if (gochart.gocXAxis.axisValue != null && !gochart.gocXAxis.isString) {
					double tvalue = go.cc.getLogVal(fxLog, xlogBaseVal, gochart.gocXAxis.axisValue[xInd]);
					if (gochart.gocXAxis.maximum >= 0 && gochart.gocXAxis.minimum >= 0)
						tvalue = go.cc.getLogVal(fxLog, xlogBaseVal, gochart.gocXAxis.axisValue[xInd]) - go.cc.getLogVal(fxLog, xlogBaseVal, gochart.gocXAxis.minimum);

					if (yZeroLine == 0 && gochart.gocXAxis.maximum > 0 && gochart.gocXAxis.minimum < 0)
						tvalue -= gochart.gocXAxis.minimum;

					dataPts[xInd].x = go.plotFrame.pos.x1 + (int)(txUnit * tvalue);
				}
				else
					dataPts[xInd].x = go.plotFrame.pos.x1 + (int)(txUnit) + (int)(txUnit * xInd);

				// Pixel y grows downward, so a value above the Y axis minimum lands above y2.
				double valTmp = go.cc.getLogVal(fyLog, ylogBaseVal, ts.valueArray[xInd]) - go.cc.getLogVal(fyLog, ylogBaseVal, gochart.gocYAxis.minimum);
				dataPts[xInd].y = startY - (int)(tyUnit * valTmp);
			}

			// Estimate the lowest point of each Bezier segment between neighbouring points
			int tx0, ty0, tx3, ty1, ty2, ty3;
			int xNext, yNext, deltaLeftX=1, deltaRightX = 1, deltaLeftY=0, deltaRightY = 0;

			// Each segment's control point heights follow the slope from the neighbouring points
			// over 0.3 of the segment width. (p0 + 3p1 + 3p2 + p3)/8 is the cubic curve's midpoint
			// height. tempYvalue keeps the largest of these, which is the lowest point on screen.
			for (int xInd=0; xInd + 1 < ts.valueArray.length;xInd++) {
				tx0 = (int) dataPts[xInd].x;
				ty0 = (int) dataPts[xInd].y;
				ty1 = ty0;

				tx3 = (int) dataPts[xInd + 1].x;
				ty3 = (int) dataPts[xInd + 1].y;
				ty2 = ty3;

				int controlWidth = (int)(Math.abs(tx3 - tx0) * 0.3);
				// assumption is x came monotonically increasing
				if (xInd == 0) {
					deltaLeftX = tx3 - tx0;
					deltaLeftY = ty3 - ty0;
				}

				if (tx3 - tx0 > 0 && deltaLeftX != 0) {
					ty1 += (controlWidth * deltaLeftY / deltaLeftX);
				}

				xNext = tx3; yNext = ty3;
				if (xInd + 2 < ts.valueArray.length)
					yNext = (int)dataPts[xInd + 2].y;

				deltaRightX = xNext - tx0;
				deltaRightY = yNext - ty0;

				// No x2 control point for the last line
				if (deltaRightX != 0 && xInd + 2 < ts.valueArray.length)
					ty2 -= (controlWidth * deltaRightY / deltaRightX);

				tempYvalue = Math.max(tempYvalue, (ty0 + 3 * ty1 + 3* ty2  + ty3) / 8);
				tx0 = tx3; ty0 = ty3;
				deltaLeftX = deltaRightX;
 				deltaLeftY = deltaRightY;
			}

			// Example: 10 pixels per unit and a major unit of 2 give 20 pixels per step. A dip 30
			// pixels below the bottom gives ceil(1.5) = 2 steps, so the minimum drops by 4.
			if (tempYvalue > startY + linewidth)
			{
				// Lower the minimum by enough major units to hold the curve
				double deltam = Math.ceil ((tempYvalue - startY) / (myAxis.majorUnit * tyUnit));
				rvalue -= myAxis.majorUnit * deltam;

				startY = tempYvalue;
			}
		}

		return(rvalue);
	}// end updateSmoothCurve
}
