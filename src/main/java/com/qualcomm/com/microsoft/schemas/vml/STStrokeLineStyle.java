/*
 * Five constants tied to camel-case string tokens; value() emits a token and fromValue() maps a
 * token to its constant.
 */
package com.qualcomm.com.microsoft.schemas.vml;

public enum STStrokeLineStyle {

    SINGLE("single"),
    THIN_THIN("thinThin"),
    THIN_THICK("thinThick"),
    THICK_THIN("thickThin"),
    THICK_BETWEEN_THIN("thickBetweenThin");

    private final String value;

    STStrokeLineStyle(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STStrokeLineStyle fromValue(String v) {
        for (STStrokeLineStyle c: STStrokeLineStyle.values()) {
            // The match uses the token, not the constant name: "thinThick" works, but "THIN_THICK"
            // throws.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
