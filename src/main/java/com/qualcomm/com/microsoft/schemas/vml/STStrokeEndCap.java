/*
 * Enumerates three string tokens as constants, with value() for output and fromValue() for
 * parsing.
 */
package com.qualcomm.com.microsoft.schemas.vml;

public enum STStrokeEndCap {

    FLAT("flat"),
    SQUARE("square"),
    ROUND("round");

    private final String value;

    STStrokeEndCap(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STStrokeEndCap fromValue(String v) {
        for (STStrokeEndCap c: STStrokeEndCap.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // There is no partial or trimmed matching, so " round" with a leading space throws.
        throw new IllegalArgumentException(v);
    }

}
