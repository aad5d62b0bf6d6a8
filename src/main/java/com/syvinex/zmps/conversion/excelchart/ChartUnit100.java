/*
 * Fills in the zero-valued (unset) settings of the current axis for a percent-scaled chart and
 * derives its tick count. setXUnit defaults the category axis to the range 0..yCount with a step
 * of 1. setYUnit either fixes a log axis at 0.1..1 or defaults a linear axis to 0..100, and treats
 * a fractional unit as a fraction of 100. Both methods read and write the shared myAxis, so it
 * must be assigned before either is called. Neither method does anything when myAxis is null.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ApplicationInfo;

public class ChartUnit100 extends ChartUnit {

    ChartUnit100(GraphicObject aGO) {
        go = aGO;
        gochart = aGO.currentChart;
    }

    public void setXUnit() {
        if (myAxis != null) {
            if (myAxis.maximum == 0.0) {
                myAxis.maximum = yCount;
            }
            if (myAxis.minimum == 0.0) {
                myAxis.minimum = 0;
            }
            if (myAxis.majorUnit == 0.0) {
                myAxis.majorUnit = 1.0;
            }
            if (myAxis.minorUnit == 0.0) {
                myAxis.minorUnit = myAxis.majorUnit / 5;
            }
            // Tick count is the whole number of major steps in the range, e.g. max 5, min 0, major
            // 1 gives 5; a positive xCount then overrides it.
            myAxis.count = (int) Math.floor((myAxis.maximum - myAxis.minimum) / myAxis.majorUnit);
            if (xCount > 0) {
                myAxis.count = xCount;
            }
            if (myAxis.count == 0) {
                myAxis.count = 1;
            }
        }
    }

    public void setYUnit() {
        if (myAxis != null) {
            fyLog = myAxis.fLog;
            ylogBaseVal = myAxis.logBaseVal;
            if (fyLog) {
                // The count is how many times the log base fits into 10: base 10 gives 1, base 5
                // gives 2, base 2 gives 5; a base above 10 truncates to 0 and is raised to 1
                // below.
                myAxis.count = (int) (10.0 / ylogBaseVal);
                if (myAxis.count <= 0) {
                    myAxis.count = 1;
                }
                myAxis.maximum = 1.0;
                myAxis.minimum = 0.1;
                if (ylogBaseVal == 5) {
                    myAxis.minimum = .04;
                }
                if (ylogBaseVal == 2) {
                    myAxis.minimum = .0625;
                }
                myAxis.majorUnit = ylogBaseVal;
                myAxis.minorUnit = ylogBaseVal;
            } else {
                // The default major step is 20 for non-xlsx input, and 10 for an xlsx bar chart,
                // where it is then passed through updateXUnit.
                if (myAxis.majorUnit == 0.0 && (gochart.gocType.chartType == GOType.ChartType.BAR || !go.xlsx)) {
                    myAxis.majorUnit = 20.0;
                    if (go.xlsx) {
                        myAxis.majorUnit = 10.0;
                        myAxis.majorUnit = updateXUnit(1, 10, 100, 0);
                    }
                } else if (myAxis.majorUnit < 1.0 && myAxis.majorUnit != 0.0) {
                    myAxis.majorUnit = myAxis.majorUnit * 100.0;
                } else if (myAxis.majorUnit == 0.0) {
                    myAxis.majorUnit = 10;
                    if (go.goTable == null || gochart.chart3d != null) {
                        if (gochart.gocType.chartType == GOType.ChartType.BAR3D && !ApplicationInfo.isExcel() && go.goTable == null) {
                            myAxis.majorUnit = updateXUnit(1, 10, 100, 0);
                        } else {
                            myAxis.majorUnit = updateYUnit100(1, 10, 100, 0);
                        }
                    }
                }
                if (myAxis.minorUnit == 0.0) {
                    myAxis.minorUnit = myAxis.majorUnit / 5;
                } else if (myAxis.minorUnit < 1) {
                    myAxis.minorUnit = myAxis.minorUnit * 100;
                }
                if (myAxis.maximum == 0.0) {
                    myAxis.maximum = 100;
                }
                if (myAxis.minimum == 0.0) {
                    myAxis.minimum = 0;
                }
                // With the default range 0..100 and a major step of 20, this gives 5 ticks.
                myAxis.count = (int) Math.floor((myAxis.maximum - myAxis.minimum) / myAxis.majorUnit);
                if (myAxis.count == 0) {
                    myAxis.count = 1;
                }
            }
        }
    }

    public void setSUnit() {
    }
}
