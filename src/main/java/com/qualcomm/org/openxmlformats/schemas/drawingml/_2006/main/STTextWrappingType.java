/*
 * Two text wrapping keywords, none and square, held as constants with value() and fromValue for
 * conversion.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STTextWrappingType {

    NONE("none"),
    SQUARE("square");

    private final String value;

    STTextWrappingType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Throws IllegalArgumentException for any other string, null included.
     */
    public static STTextWrappingType fromValue(String v) {
        for (STTextWrappingType c: STTextWrappingType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
