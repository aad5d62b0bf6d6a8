package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STSeriesLayout {

    BOX_WHISKER("boxWhisker"),
    CLUSTERED_COLUMN("clusteredColumn"),
    FUNNEL("funnel"),
    PARETO_LINE("paretoLine"),
    REGION_MAP("regionMap"),
    SUNBURST("sunburst"),
    TREEMAP("treemap"),
    WATERFALL("waterfall");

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
