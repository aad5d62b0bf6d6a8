/*
 * Converts between chart series layout tokens such as "boxWhisker" and their constants;
 * fromValue() returns the exact, case-sensitive match or throws.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STSeriesLayout {

    // Order of [MS-ODRAWXML] (funnel and regionMap came later); ParseChartX2016.setChartType
    // maps the ordinal.
    BOX_WHISKER("boxWhisker"),
    CLUSTERED_COLUMN("clusteredColumn"),
    PARETO_LINE("paretoLine"),
    SUNBURST("sunburst"),
    TREEMAP("treemap"),
    WATERFALL("waterfall"),
    FUNNEL("funnel"),
    /**
     * Inserting a constant anywhere above shifts every later ordinal; today FUNNEL is 6 and
     * REGION_MAP is 7, so any new layout belongs after this line.
     */
    REGION_MAP("regionMap");

    private final String value;

    STSeriesLayout(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STSeriesLayout fromValue(String v) {
        for (STSeriesLayout c: STSeriesLayout.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
