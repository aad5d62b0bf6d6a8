/*
 * Computes axis scales for stacked charts, where the value axis must cover the sums of all series
 * at each category rather than single values. The constructor raises the chart's vMax to the
 * largest positive stacked total. setMaxMin derives vMin and vMax from the first series, and for
 * waterfall charts it uses running totals between subtotal points. setYUnit then builds the value
 * axis from these totals, computing only the bounds whose myAxis.flag bit is set (bit 1 for the
 * minimum, bit 2 for the maximum). setXUnit and setYUnit also place the zero line in plot-frame
 * pixels, for both the xZeroLine and yZeroLine fields.
 */
package com.syvinex.zmps.conversion.excelchart;

public class ChartUnitStacked extends ChartUnit {

    /**
     * Sums the positive values of every series at each category index and keeps the largest sum,
     * e.g. series {3,-1} and {2,4} give sums 5 and 4, so vMax becomes at least 5; negative values
     * are left out because they stack downward.
     */
    ChartUnitStacked(GraphicObject aGO) {
        go = aGO;
        gochart = aGO.currentChart;
        double dVal = 0.0, totalVal = gochart.vMax;
        GOSeries aseries = null;
        if (gochart.gocSeriesVector != null && gochart.gocSeriesVector.size() > 0) {
            aseries = gochart.gocSeriesVector.get(0);
            // The outer bound is re-read from aseries on every pass, and after the first pass
            // aseries is the last series the inner loop visited.
            for (int xInd = 0; xInd < aseries.cValx; xInd++) {
                for (int yInd = 0; yInd < gochart.svCount; yInd++) {
                    aseries = gochart.gocSeriesVector.get(yInd);
                    double va[] = aseries.valueArray;
                    // Series whose value array is missing or shorter than the current index add
                    // nothing at that index.
                    if (va != null && xInd < va.length && va[xInd] > 0.0) {
                        dVal = dVal + va[xInd];
                    }
                }
                totalVal = Math.max(totalVal, dVal);
                dVal = 0.0;
            }
        }
        gochart.vMax = totalVal;
    }

    public void setXUnit() {
        if (myAxis != null) {
            fxLog = myAxis.fLog;
            xlogBaseVal = myAxis.logBaseVal;
            // Date axes take their settings from setDateAxis instead of the numeric defaults
            // below.
            if (myAxis.fDateAxis) {
                setDateAxis();
            } else {
                if (myAxis.maximum == 0.0) {
                    myAxis.maximum = xCount;
                }
                if (myAxis.majorUnit == 0.0) {
                    myAxis.majorUnit = 1;
                }
                if (myAxis.minorUnit == 0.0) {
                    myAxis.minorUnit = myAxis.majorUnit / 5;
                }
                myAxis.count = (int) Math.floor((myAxis.maximum - myAxis.minimum) / myAxis.majorUnit);
                // The tick count is capped at the number of categories when that number is known,
                // and replaced by the number of explicit axis labels when there are any.
                if (myAxis.count > xCount && xCount != 0) {
                    myAxis.count = xCount;
                }
                if (myAxis.axisValue != null && myAxis.axisValue.length > 0) {
                    myAxis.count = myAxis.axisValue.length;
                }
                if (myAxis.count == 0) {
                    myAxis.count = 1;
                }
            }
            // When the whole range is non-negative, a zero line of 0 is kept; when the range is
            // entirely non-positive, non-bar charts put it at the top edge of the plot frame.
            if (myAxis.maximum >= 0 && myAxis.minimum >= 0) {
                yZeroLine = 0;
            } else if (myAxis.maximum <= 0 && myAxis.minimum <= 0) {
                if (!gochart.gocType.isBar) {
                    yZeroLine = go.plotFrame.pos.y1;
                }
            } else if (myAxis.maximum >= 0 && myAxis.minimum <= 0) {
                if (gochart.gocType.isBar) {
                    // For bar charts the axis runs vertically, so zero is placed between y2 and y1
                    // in proportion: y1 0, y2 200, max 30, min -10 gives 200 - 200*30/40 = 50.
                    xZeroLine = (int) (go.plotFrame.pos.y2 - (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) * myAxis.maximum / (myAxis.maximum - myAxis.minimum));
                } else {
                    if (!gochart.gocYAxis.hasCrossVal && go.xlsx) {
                        // xmlCrosses 0: the axis crosses at zero
                        switch (gochart.gocYAxis.xmlCrosses) {
                            case 0:
                                // Zero is placed across the width in proportion to max/(max-min),
                                // e.g. x1 0, x2 400, max 30, min -10 gives 300.
                                yZeroLine = (int) (go.plotFrame.pos.x1 + (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) * myAxis.maximum / (myAxis.maximum - myAxis.minimum));
                                break;
                            default:
                                yZeroLine = 0;
                                break;
                        }
                    } else {
                        // With an explicit crossing value, the line is placed at that value
                        // instead of zero: x1 0, x2 400, max 30, min -10 and a crossing value of
                        // 10 give 400*20/40 = 200.
                        yZeroLine = (int) (go.plotFrame.pos.x1 + (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) * (myAxis.maximum - gochart.gocYAxis.xmlCrossesVal) / (myAxis.maximum - myAxis.minimum));
                    }
                }
            }
        }
    }

    public void setYUnit() {
        if (myAxis != null) {
            fyLog = myAxis.fLog;
            ylogBaseVal = myAxis.logBaseVal;
            // For bar charts the bounds are widened to the per-index positive and negative stack
            // totals, so that a stack of bars fits inside the axis.
            double amax = gochart.vMax, amin = gochart.vMin;
            if (gochart.gocType.chartType == GOType.ChartType.BAR) {
                for (int xInd = 0; xInd < gochart.currentSeries.cValx; xInd++) {
                    double totalPosV = calculPositiveTotalByIndex(xInd);
                    double totalNegV = calculNegativeTotalByIndex(xInd);
                    amax = Math.max(amax, totalPosV);
                    amin = Math.min(amin, totalNegV);
                }
            }
            if (gochart.gocType.chartType == GOType.ChartType.AREA
                    || gochart.gocType.chartType == GOType.ChartType.BAR
                    || gochart.gocType.chartType == GOType.ChartType.BAR3D) {
                // For area and bar charts, a bound whose flag bit is clear is treated as fixed,
                // and the axis's own value is used when choosing the major unit.
                if ((myAxis.flag & 2) != 2) {
                    amax = myAxis.maximum;
                }
                if ((myAxis.flag & 1) != 1) {
                    amin = myAxis.minimum;
                }
            }
            if (myAxis.majorUnit == 0.0) {
                if (fyLog) {
                    myAxis.majorUnit = myAxis.logBaseVal;
                } else {
                    myAxis.majorUnit = getMajor(amax, amin);
                }
            }
            if (myAxis.minorUnit == 0.0) {
                myAxis.minorUnit = myAxis.majorUnit / 5;
            }
            // On a log axis, only the bounds flagged for computation are replaced with getLogMax
            // and getLogMin.
            if (fyLog) {
                if ((myAxis.flag & 2) == 2) {
                    myAxis.maximum = getLogMax(fyLog, ylogBaseVal, amax, amin, myAxis.majorUnit);
                }
                if ((myAxis.flag & 1) == 1) {
                    myAxis.minimum = getLogMin(fyLog, ylogBaseVal, amax, amin, myAxis.majorUnit);
                }
            } else {
                // The stacked extremes are collected again here, but without the fixed-bound
                // override, so the computed bounds below still follow the data.
                double tempmax = gochart.vMax;
                double tempmin = gochart.vMin;
                if (gochart.gocType.chartType == GOType.ChartType.BAR) {
                    for (int xInd = 0; xInd < gochart.currentSeries.cValx; xInd++) {
                        double totalPosV = calculPositiveTotalByIndex(xInd);
                        double totalNegV = calculNegativeTotalByIndex(xInd);
                        tempmax = Math.max(tempmax, totalPosV);
                        tempmin = Math.min(tempmin, totalNegV);
                    }
                }
                if (gochart.vMax >= 0 && gochart.vMin >= 0) {
                    // Case where the maximum is fixed and the minimum is computed: the code steps
                    // down from the maximum in whole major units until the data minimum is
                    // reached. For example, max 100, major 30 and data min 15 give temp 30, 60,
                    // 90, then stop because 100-90=10 is not above 15, so the minimum is 10.
                    if ((myAxis.flag & 2) != 2 && (myAxis.flag & 1) == 1) {
                        double temp = 0;
                        tempmin = Math.min(getMin(tempmax, tempmin, myAxis.majorUnit), tempmin);
                        while (true) {
                            if (myAxis.maximum - temp > tempmin) {
                                temp = temp + myAxis.majorUnit;
                            } else {
                                break;
                            }
                            // Ends the loop once the step passes the maximum or when the unit is
                            // negative.
                            if ((myAxis.maximum < temp) || (myAxis.majorUnit < 0.0)) {
                                break;
                            }
                        }
                        myAxis.minimum = myAxis.maximum - temp;
                    } else {
                        if ((myAxis.flag & 1) == 1) {
                            // The minimum is computed first, so that getMax measures from the
                            // minimum actually used.
                            myAxis.minimum = tempmin = getMin(tempmax, tempmin, myAxis.majorUnit);
                        }
                        if ((myAxis.flag & 2) == 2) {
                            myAxis.maximum = getMax(tempmax, myAxis.minimum, myAxis.majorUnit);
                        }
                    }
                } else {
                    // For data that spans or falls below zero, the maximum is set first and the
                    // minimum is then derived from it.
                    if ((myAxis.flag & 2) == 2) {
                        myAxis.maximum = getMax(tempmax, tempmin, myAxis.majorUnit);
                    }
                    if ((myAxis.flag & 1) == 1) {
                        myAxis.minimum = getMin(myAxis.maximum, tempmin, myAxis.majorUnit);
                    }
                }
            }
            if (fyLog) {
                // A log axis counts ticks by powers of the base, while a linear axis counts whole
                // major steps between the bounds.
                myAxis.count = getExpMajorCount(myAxis.maximum, myAxis.minimum, myAxis.logBaseVal);
            } else {
                myAxis.count = (int) Math.floor((myAxis.maximum - myAxis.minimum) / myAxis.majorUnit);
            }
            if (myAxis.count == 0) {
                myAxis.count = 1;
            }
            // Mirrors the zero-line placement in setXUnit with the roles of the two axes swapped:
            // this value axis sets xZeroLine, except for bars and the default crossing case, which
            // set yZeroLine.
            if (myAxis.maximum >= 0 && myAxis.minimum >= 0) {
                xZeroLine = 0;
            } else {
                if (myAxis.maximum <= 0 && myAxis.minimum <= 0) {
                    if (!gochart.gocType.isBar) {
                        xZeroLine = go.plotFrame.pos.y1;
                    }
                } else {
                    if (myAxis.maximum >= 0 && myAxis.minimum <= 0) {
                        if (gochart.gocType.isBar) {
                            // Example: x1 0, x2 400, max 30, min -10 gives 400 - 400*30/40 = 100.
                            yZeroLine = (int) (go.plotFrame.pos.x2 - (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) * myAxis.maximum / (myAxis.maximum - myAxis.minimum));
                        } else {
                            if (!gochart.gocXAxis.hasCrossVal && go.xlsx) {
                                switch (gochart.gocXAxis.xmlCrosses) {
                                    case 0:
                                        xZeroLine = (int) (go.plotFrame.pos.y1 + (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) * myAxis.maximum / (myAxis.maximum - myAxis.minimum));
                                        break;
                                    default:
                                        yZeroLine = 0;
                                        break;
                                }
                            } else {
                                xZeroLine = (int) (go.plotFrame.pos.y1 + (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) * (myAxis.maximum - gochart.gocXAxis.xmlCrossesVal) / (myAxis.maximum - myAxis.minimum));
                            }
                        }
                    }
                }
            }
        }
    }

    void setSUnit() {
    }

    /**
     * Requires gocSeriesVector to hold at least one element, because get(0) is called without a
     * check.
     */
    void setMaxMin() {
        // totalval is sized to cover both the category count and the first series' values, but
        // only the first cValx entries get a stack total; any remaining entries stay 0.
        int tc = gochart.currentSeries.cValx;
        if (gochart.currentSeries.valueArray != null) {
            tc = Math.max(gochart.currentSeries.valueArray.length, gochart.currentSeries.cValx);
        }
        double[] totalval = new double[tc];
        for (int ind = 0; ind < gochart.currentSeries.cValx; ind++) {
            totalval[ind] = calculTotalByIndex(ind);
        }
        GOSeries gs = gochart.gocSeriesVector.get(0);
        if (gs != null) {
            if (gs.valueArray != null && gs.valueArray.length > 0) {
                double totalwaterfall = 0.0, totalwaterfall2 = 0.0;
                boolean fsubtotal, ffoundnegvalue = false;
                int totalind = 0;
                if (gochart.gocType.chartType == GOType.ChartType.WATERFALL) {
                    if (gs.subtotalsIdx != null) {
                        totalval = new double[gs.subtotalsIdx.length];
                    } else {
                        totalval = new double[1];
                    }
                }
                for (int j = 0; j
                        < gs.valueArray.length; j++) {
                    double v = gs.valueArray[j];
                    if (j == 0) {
                        // The first value replaces vMin only when vMin is not already negative, so
                        // an earlier negative minimum survives.
                        if (gochart.vMin >= 0.0) {
                            gochart.vMin = v;
                        }
                    }
                    fsubtotal = ChartCommon.getsubtotal(gs, j);
                    // Waterfall bars float on a running total. totalwaterfall tracks the highest
                    // point of the current segment, and totalwaterfall2 tracks the running sum
                    // once a negative step has appeared. For example, 10, 5, -8, 6 with no
                    // subtotals give a peak of 15 and a running sum of 13, so the peak stays 15.
                    if (gochart.gocType.chartType == GOType.ChartType.WATERFALL) {
                        if (fsubtotal) {
                            ffoundnegvalue = false;
                            // At a subtotal, the previous segment's peak is stored, and both
                            // totals restart from the subtotal's value.
                            if (totalwaterfall != 0) {
                                totalval[totalind] = Math.max(totalwaterfall, totalwaterfall2);
                                totalind++;
                            }
                            totalwaterfall = v;
                            totalwaterfall2 = v;
                        } else {
                            if (v > 0.0) {
                                if (ffoundnegvalue) {
                                    totalwaterfall2 = totalwaterfall2 + v;
                                    totalwaterfall = Math.max(totalwaterfall, totalwaterfall2);
                                } else {
                                    totalwaterfall = totalwaterfall + v;
                                    totalwaterfall2 = totalwaterfall2 + v;
                                }
                            } else {
                                if (v < 0.0) {
                                    ffoundnegvalue = true;
                                    totalwaterfall2 = totalwaterfall2 + v;
                                }
                            }
                        }
                        // A waterfall always starts its value axis at 0.
                        gochart.vMin = 0;
                    } else if (gochart.vMin > v) {
                        gochart.vMin = v;
                    }
                }
                // The waterfall maximum is the highest of the final segment's peak and the stored
                // segment peaks.
                if (gochart.gocType.chartType == GOType.ChartType.WATERFALL) {
                    for (int tempa = 0; tempa < totalval.length; tempa++) {
                        if (totalwaterfall < totalval[tempa]) {
                            totalwaterfall = totalval[tempa];
                        }
                    }
                    gochart.vMax = totalwaterfall;
                }
            }
        }
        // A non-positive vMax falls back to the largest entry in totalval; for a waterfall chart
        // these entries are the segment peaks instead of per-index totals.
        if (gochart.vMax <= 0.0) {
            for (int ii = 0; ii < totalval.length; ii++) {
                double v = totalval[ii];
                if (ii == 0) {
                    gochart.vMax = v;
                }
                if (gochart.vMax < v) {
                    gochart.vMax = v;
                }
            }
        }
    }
}
