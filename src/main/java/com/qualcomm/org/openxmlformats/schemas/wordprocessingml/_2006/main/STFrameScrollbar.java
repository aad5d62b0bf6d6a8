/*
 * Gives each of the three constants a fixed string; value() reads it and fromValue resolves a
 * string back to the matching constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STFrameScrollbar {

    ON("on"),
    OFF("off"),
    AUTO("auto");

    private final String value;

    STFrameScrollbar(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares with equals, so "ON" finds nothing; unmatched or null input throws
     * IllegalArgumentException carrying the input.
     */
    public static STFrameScrollbar fromValue(String v) {
        for (STFrameScrollbar c: STFrameScrollbar.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
