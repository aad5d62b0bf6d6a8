/*
 * Gives each of the two constants a string form; value() reads it and fromValue resolves a string
 * back to the matching constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STPageBorderZOrder {

    FRONT("front"),
    BACK("back");

    private final String value;

    STPageBorderZOrder(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares case-sensitively; "back" returns BACK, while "BACK" or null throws
     * IllegalArgumentException.
     */
    public static STPageBorderZOrder fromValue(String v) {
        for (STPageBorderZOrder c: STPageBorderZOrder.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
