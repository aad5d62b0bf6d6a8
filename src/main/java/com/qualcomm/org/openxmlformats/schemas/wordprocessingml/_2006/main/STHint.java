/*
 * Gives each of the two constants a string form; value() returns it and fromValue resolves a
 * string back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STHint {

    DEFAULT("default"),
    EAST_ASIA("eastAsia");

    private final String value;

    STHint(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only: "eastAsia" returns EAST_ASIA, while "eastasia" or null throws
     * IllegalArgumentException.
     */
    public static STHint fromValue(String v) {
        for (STHint c: STHint.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
