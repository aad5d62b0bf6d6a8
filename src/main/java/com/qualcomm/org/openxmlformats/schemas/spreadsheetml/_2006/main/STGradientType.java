/*
 * Two gradient kinds, each with its own string; value() and fromValue convert in opposite
 * directions.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STGradientType {

    LINEAR("linear"),
    PATH("path");

    private final String value;

    STGradientType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * With only two constants, the scan makes at most two comparisons before it returns or throws
     * IllegalArgumentException.
     */
    public static STGradientType fromValue(String v) {
        for (STGradientType c: STGradientType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
