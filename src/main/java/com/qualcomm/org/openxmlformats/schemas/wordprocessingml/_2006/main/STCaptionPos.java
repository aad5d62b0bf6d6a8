/*
 * Four caption-position constants with lowercase strings; value() returns a constant's string, and
 * fromValue finds the constant that owns a given string.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STCaptionPos {

    ABOVE("above"),
    BELOW("below"),
    LEFT("left"),
    RIGHT("right");

    private final String value;

    STCaptionPos(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns on the first exact match; unknown input, or null, throws IllegalArgumentException.
     */
    public static STCaptionPos fromValue(String v) {
        for (STCaptionPos c: STCaptionPos.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
