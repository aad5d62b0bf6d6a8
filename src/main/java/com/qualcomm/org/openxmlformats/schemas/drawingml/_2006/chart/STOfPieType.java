/*
 * Two constants mapped to string tokens, which value() and fromValue() convert in both directions.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STOfPieType {

    PIE("pie"),
    BAR("bar");

    private final String value;

    STOfPieType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STOfPieType fromValue(String v) {
        for (STOfPieType c: STOfPieType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Only "pie" and "bar" match, so "Pie" or "column" throws.
        throw new IllegalArgumentException(v);
    }

}
