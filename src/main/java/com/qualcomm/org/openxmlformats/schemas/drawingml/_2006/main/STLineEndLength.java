/*
 * Converts between line-end length keywords and constants: value() returns the stored keyword, and
 * fromValue finds the constant whose keyword equals the argument exactly.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STLineEndLength {

    SM("sm"),
    MED("med"),
    LG("lg");

    private final String value;

    STLineEndLength(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Throws IllegalArgumentException when nothing matches, e.g. "Med" or null.
     */
    public static STLineEndLength fromValue(String v) {
        for (STLineEndLength c: STLineEndLength.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
