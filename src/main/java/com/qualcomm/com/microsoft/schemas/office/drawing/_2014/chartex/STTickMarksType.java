/*
 * Maps the tick-mark tokens "in", "out", "cross" and "none" to constants; NONE is a real value
 * parsed from "none", and fromValue() never returns null.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STTickMarksType {

    IN("in"),
    OUT("out"),
    CROSS("cross"),
    NONE("none");

    private final String value;

    STTickMarksType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTickMarksType fromValue(String v) {
        for (STTickMarksType c: STTickMarksType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
