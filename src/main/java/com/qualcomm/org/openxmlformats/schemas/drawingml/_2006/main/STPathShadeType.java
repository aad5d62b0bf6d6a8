/*
 * Maps path shade keywords to constants for parsing and back to strings for output.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STPathShadeType {

    SHAPE("shape"),
    CIRCLE("circle"),
    RECT("rect");

    private final String value;

    STPathShadeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks values() with String.equals; an unmatched or null argument ends in
     * IllegalArgumentException.
     */
    public static STPathShadeType fromValue(String v) {
        for (STPathShadeType c: STPathShadeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
