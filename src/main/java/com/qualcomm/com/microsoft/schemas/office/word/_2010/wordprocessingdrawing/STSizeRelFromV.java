/*
 * Binds six constants to fixed string tokens and converts between them in both directions through
 * value() and fromValue().
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingdrawing;

public enum STSizeRelFromV {

    MARGIN("margin"),
    PAGE("page"),
    TOP_MARGIN("topMargin"),
    BOTTOM_MARGIN("bottomMargin"),
    INSIDE_MARGIN("insideMargin"),
    OUTSIDE_MARGIN("outsideMargin");

    private final String value;

    STSizeRelFromV(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STSizeRelFromV fromValue(String v) {
        for (STSizeRelFromV c: STSizeRelFromV.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached when no token matches, null included; for example "top" fails because only
        // "topMargin" is listed.
        throw new IllegalArgumentException(v);
    }

}
