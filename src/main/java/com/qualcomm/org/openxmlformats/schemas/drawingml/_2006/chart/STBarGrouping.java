/*
 * Maps the four bar-grouping tokens to constants; value() returns the token, and fromValue turns a
 * token into its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STBarGrouping {
    PERCENT_STACKED("percentStacked"),
    CLUSTERED("clustered"),
    STANDARD("standard"),
    STACKED("stacked");
    private final String value;

    STBarGrouping(String v) { value = v; }

    public String value() { return value; }

    /**
     * Scans values() in order and compares with equals, so "stacked" returns STACKED but "Stacked"
     * throws IllegalArgumentException with that string as its message.
     */
    public static STBarGrouping fromValue(String v) {
        for (STBarGrouping c: STBarGrouping.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
