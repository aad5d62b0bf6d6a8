/*
 * Five constants each carry a camel-case token such as "ptInSeries". value() exposes it, and
 * fromValue turns it back into the constant.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLChartSubelementType {

    GRID_LEGEND("gridLegend"),
    SERIES("series"),
    CATEGORY("category"),
    PT_IN_SERIES("ptInSeries"),
    PT_IN_CATEGORY("ptInCategory");

    private final String value;

    STTLChartSubelementType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares up to five tokens in order, so "ptinseries" matches none and throws.
     */
    public static STTLChartSubelementType fromValue(String v) {
        for (STTLChartSubelementType c: STTLChartSubelementType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
