/*
 * Maps three constants to plural string tokens, which value() and fromValue() convert in both
 * directions.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STTimeUnit {

    DAYS("days"),
    MONTHS("months"),
    YEARS("years");

    private final String value;

    STTimeUnit(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTimeUnit fromValue(String v) {
        for (STTimeUnit c: STTimeUnit.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Singular forms such as "day" do not match, so they throw.
        throw new IllegalArgumentException(v);
    }

}
