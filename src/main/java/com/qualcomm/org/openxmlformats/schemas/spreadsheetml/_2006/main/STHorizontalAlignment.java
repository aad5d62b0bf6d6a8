/*
 * Converts eight horizontal-alignment constants to and from their strings; CENTER_CONTINUOUS is
 * spelled "centerContinuous", and the others are single lowercase words.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STHorizontalAlignment {

    GENERAL("general"),
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    FILL("fill"),
    JUSTIFY("justify"),
    CENTER_CONTINUOUS("centerContinuous"),
    DISTRIBUTED("distributed");

    private final String value;

    STHorizontalAlignment(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Every constant's string is distinct, so at most one can match; for example, "center" stops
     * the scan at CENTER, the third constant, while "Center" reaches the throw.
     */
    public static STHorizontalAlignment fromValue(String v) {
        for (STHorizontalAlignment c: STHorizontalAlignment.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
