/*
 * Maps the five horizontal text alignment names to enum constants. value() returns the text and
 * fromValue parses it.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

/**
 * Text Horizontal Align
 *
 */

public enum STTextHAlign {

    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    JUSTIFY("justify"),
    DISTRIBUTED("distributed");
    private final String value;

    STTextHAlign(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is an exact, case-sensitive match: "justify" gives JUSTIFY. Unknown text or null throws
     * IllegalArgumentException.
     */
    public static STTextHAlign fromValue(String v) {
        for (STTextHAlign c: STTextHAlign.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
