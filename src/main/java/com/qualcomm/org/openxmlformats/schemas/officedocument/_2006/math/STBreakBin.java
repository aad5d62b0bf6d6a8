/*
 * Three break keywords, before, after and repeat, as constants with two-way string lookup.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

public enum STBreakBin {

    BEFORE("before"),
    AFTER("after"),
    REPEAT("repeat");

    private final String value;

    STBreakBin(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An unmatched or null argument throws IllegalArgumentException.
     */
    public static STBreakBin fromValue(String v) {
        for (STBreakBin c: STBreakBin.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
