/*
 * Pairs each constant with its exact string token; value() writes the token and fromValue() reads
 * it back.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingdrawing;

public enum STSizeRelFromH {

    MARGIN("margin"),
    PAGE("page"),
    LEFT_MARGIN("leftMargin"),
    RIGHT_MARGIN("rightMargin"),
    INSIDE_MARGIN("insideMargin"),
    OUTSIDE_MARGIN("outsideMargin");

    private final String value;

    STSizeRelFromH(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STSizeRelFromH fromValue(String v) {
        for (STSizeRelFromH c: STSizeRelFromH.values()) {
            // The match is exact and case-sensitive: "leftMargin" gives LEFT_MARGIN, but
            // "LeftMargin" or null reaches the throw.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
