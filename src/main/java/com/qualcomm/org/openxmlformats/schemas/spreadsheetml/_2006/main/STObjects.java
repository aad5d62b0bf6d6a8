/*
 * Three object-display constants with lowercase strings; value() reads a constant's string, and
 * fromValue maps a string back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STObjects {

    ALL("all"),
    PLACEHOLDERS("placeholders"),
    NONE("none");

    private final String value;

    STObjects(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Throws IllegalArgumentException for text with no match or for null.
     */
    public static STObjects fromValue(String v) {
        for (STObjects c: STObjects.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
