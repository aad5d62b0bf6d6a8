/*
 * Maps three constants to string tokens; value() returns a constant's token and fromValue() finds
 * the constant for a token.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STGrouping {

    PERCENT_STACKED("percentStacked"),
    STANDARD("standard"),
    STACKED("stacked");

    private final String value;

    STGrouping(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STGrouping fromValue(String v) {
        for (STGrouping c: STGrouping.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Throws for null or for unknown tokens such as "stack".
        throw new IllegalArgumentException(v);
    }

}
