/*
 * Holds one lower-case string for each of the three constants; value() returns it and fromValue
 * looks a constant up by that string.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STPTabAlignment {

    LEFT("left"),
    CENTER("center"),
    RIGHT("right");

    private final String value;

    STPTabAlignment(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive match, so "Left" fails; any miss, null included, throws
     * IllegalArgumentException carrying the input.
     */
    public static STPTabAlignment fromValue(String v) {
        for (STPTabAlignment c: STPTabAlignment.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
