/*
 * Maps three constants to string tokens and back through value() and fromValue().
 */
package com.qualcomm.com.microsoft.schemas.vml;

public enum STStrokeJoinStyle {

    ROUND("round"),
    BEVEL("bevel"),
    MITER("miter");

    private final String value;

    STStrokeJoinStyle(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the first constant whose token equals v: "miter" gives MITER, and anything else
     * throws.
     */
    public static STStrokeJoinStyle fromValue(String v) {
        for (STStrokeJoinStyle c: STStrokeJoinStyle.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
