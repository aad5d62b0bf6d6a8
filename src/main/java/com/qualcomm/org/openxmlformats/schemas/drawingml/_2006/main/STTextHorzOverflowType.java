/*
 * Two horizontal text overflow keywords, with value() returning the keyword and fromValue
 * resolving it.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STTextHorzOverflowType {

    OVERFLOW("overflow"),
    CLIP("clip");

    private final String value;

    STTextHorzOverflowType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "ellipsis" is not among these constants, so it throws IllegalArgumentException here even
     * though STTextVertOverflowType accepts it.
     */
    public static STTextHorzOverflowType fromValue(String v) {
        for (STTextHorzOverflowType c: STTextHorzOverflowType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
