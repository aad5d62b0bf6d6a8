/*
 * Maps nine label position strings, including the short b, ctr, l, r and t, to constants and back.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STDataLabelPos {

    BEST_FIT("bestFit"),
    B("b"),
    CTR("ctr"),
    IN_BASE("inBase"),
    IN_END("inEnd"),
    L("l"),
    OUT_END("outEnd"),
    R("r"),
    T("t");

    private final String value;

    STDataLabelPos(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An unknown string or null throws IllegalArgumentException with that string as its message.
     */
    public static STDataLabelPos fromValue(String v) {
        for (STDataLabelPos c: STDataLabelPos.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
