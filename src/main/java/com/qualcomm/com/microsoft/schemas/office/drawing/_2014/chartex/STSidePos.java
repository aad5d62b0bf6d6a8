/*
 * Maps the one-letter side tokens "l", "t", "r" and "b" to constants; value() writes the token and
 * fromValue() reads it.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STSidePos {

    L("l"),
    T("t"),
    R("r"),
    B("b");

    private final String value;

    STSidePos(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STSidePos fromValue(String v) {
        for (STSidePos c: STSidePos.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Only exact matches pass, so "L" or null reaches this throw.
        throw new IllegalArgumentException(v);
    }

}
