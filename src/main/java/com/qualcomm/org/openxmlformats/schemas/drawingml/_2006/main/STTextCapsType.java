/*
 * Text capitalisation keywords none, small and all, held as constants with two-way string lookup.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STTextCapsType {

    NONE("none"),
    SMALL("small"),
    ALL("all");

    private final String value;

    STTextCapsType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match; anything else throws IllegalArgumentException.
     */
    public static STTextCapsType fromValue(String v) {
        for (STTextCapsType c: STTextCapsType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
