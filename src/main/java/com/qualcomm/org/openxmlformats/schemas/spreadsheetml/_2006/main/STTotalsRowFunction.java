/*
 * Maps ten totals-row function constants to strings, such as COUNT_NUMS as "countNums" and STD_DEV
 * as "stdDev"; value() returns them, and fromValue resolves them back.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STTotalsRowFunction {

    NONE("none"),
    SUM("sum"),
    MIN("min"),
    MAX("max"),
    AVERAGE("average"),
    COUNT("count"),
    COUNT_NUMS("countNums"),
    STD_DEV("stdDev"),
    VAR("var"),
    CUSTOM("custom");

    private final String value;

    STTotalsRowFunction(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "count" returns COUNT, not COUNT_NUMS, because equals needs the whole string to match;
     * unknown text throws IllegalArgumentException.
     */
    public static STTotalsRowFunction fromValue(String v) {
        for (STTotalsRowFunction c: STTotalsRowFunction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
