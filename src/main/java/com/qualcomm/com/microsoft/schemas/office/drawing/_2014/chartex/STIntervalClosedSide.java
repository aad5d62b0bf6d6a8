/*
 * Maps the single-letter strings l and r to constants and back.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STIntervalClosedSide {

    L("l"),
    R("r");

    private final String value;

    STIntervalClosedSide(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive: fromValue("L") throws IllegalArgumentException even though the constant is
     * named L.
     */
    public static STIntervalClosedSide fromValue(String v) {
        for (STIntervalClosedSide c: STIntervalClosedSide.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
