/*
 * Converts between three constants and their string tokens in both directions; each token is final
 * once the constant is built.
 */
package com.qualcomm.com.microsoft.schemas.vml;

public enum STStrokeArrowLength {

    SHORT("short"),
    MEDIUM("medium"),
    LONG("long");

    private final String value;

    STStrokeArrowLength(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan over three entries, so "medium" returns MEDIUM.
     */
    public static STStrokeArrowLength fromValue(String v) {
        for (STStrokeArrowLength c: STStrokeArrowLength.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
