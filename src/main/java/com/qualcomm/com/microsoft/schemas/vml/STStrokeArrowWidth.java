/*
 * Three constants, each paired with a string token that value() returns and fromValue() matches
 * exactly.
 */
package com.qualcomm.com.microsoft.schemas.vml;

public enum STStrokeArrowWidth {

    NARROW("narrow"),
    MEDIUM("medium"),
    WIDE("wide");

    private final String value;

    STStrokeArrowWidth(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STStrokeArrowWidth fromValue(String v) {
        for (STStrokeArrowWidth c: STStrokeArrowWidth.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unmatched input, for instance "Wide" with a capital letter, throws here.
        throw new IllegalArgumentException(v);
    }

}
