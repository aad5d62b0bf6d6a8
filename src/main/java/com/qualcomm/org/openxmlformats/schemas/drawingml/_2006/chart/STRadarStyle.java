/*
 * Associates three constants with string tokens and converts between them through value() and
 * fromValue().
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STRadarStyle {

    STANDARD("standard"),
    MARKER("marker"),
    FILLED("filled");

    private final String value;

    STRadarStyle(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STRadarStyle fromValue(String v) {
        for (STRadarStyle c: STRadarStyle.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unmatched input such as "fill" throws; only exact tokens like "filled" succeed.
        throw new IllegalArgumentException(v);
    }

}
