/*
 * Two-constant enum that pairs each constant with its string token for conversion through value()
 * and fromValue().
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STLayoutTarget {

    INNER("inner"),
    OUTER("outer");

    private final String value;

    STLayoutTarget(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STLayoutTarget fromValue(String v) {
        for (STLayoutTarget c: STLayoutTarget.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Anything but "inner" or "outer" throws, with the input as the message.
        throw new IllegalArgumentException(v);
    }

}
