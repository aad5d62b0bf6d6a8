/*
 * Maps the ten marker style strings, such as circle or x, to enum constants and back through value
 * and fromValue.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle;

public enum STMarkerStyle {

    CIRCLE("circle"),
    DASH("dash"),
    DIAMOND("diamond"),
    DOT("dot"),
    PICTURE("picture"),
    PLUS("plus"),
    SQUARE("square"),
    STAR("star"),
    TRIANGLE("triangle"),
    X("x");

    private final String value;

    STMarkerStyle(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan over values(); fromValue("Circle") throws IllegalArgumentException because the
     * match is case-sensitive.
     */
    public static STMarkerStyle fromValue(String v) {
        for (STMarkerStyle c: STMarkerStyle.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
