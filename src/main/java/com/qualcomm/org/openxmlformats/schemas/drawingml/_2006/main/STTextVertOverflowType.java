/*
 * Vertical text overflow keywords, the horizontal pair plus ellipsis, as constants with two-way
 * lookup.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STTextVertOverflowType {

    OVERFLOW("overflow"),
    ELLIPSIS("ellipsis"),
    CLIP("clip");

    private final String value;

    STTextVertOverflowType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("ellipsis") returns ELLIPSIS; unknown strings throw IllegalArgumentException.
     */
    public static STTextVertOverflowType fromValue(String v) {
        for (STTextVertOverflowType c: STTextVertOverflowType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
