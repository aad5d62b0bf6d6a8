/*
 * Converts "line", "column" and "stacked" to constants; fromValue() scans the three in declaration
 * order and throws IllegalArgumentException when none equals the input.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

public enum STSparklineType {

    LINE("line"),
    COLUMN("column"),
    STACKED("stacked");

    private final String value;

    STSparklineType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STSparklineType fromValue(String v) {
        for (STSparklineType c: STSparklineType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
