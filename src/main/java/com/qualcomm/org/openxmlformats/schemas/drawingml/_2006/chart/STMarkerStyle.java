/*
 * Twelve constants bound to string tokens; value() gives the token and fromValue() scans the
 * constants in declaration order for an exact match.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STMarkerStyle {

    CIRCLE("circle"),
    DASH("dash"),
    DIAMOND("diamond"),
    DOT("dot"),
    NONE("none"),
    PICTURE("picture"),
    PLUS("plus"),
    SQUARE("square"),
    STAR("star"),
    TRIANGLE("triangle"),
    X("x"),
    AUTO("auto");

    private final String value;

    STMarkerStyle(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STMarkerStyle fromValue(String v) {
        for (STMarkerStyle c: STMarkerStyle.values()) {
            // A call makes up to twelve comparisons; "auto", declared last, needs all twelve.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
