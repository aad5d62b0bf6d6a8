/*
 * Ties each of the three constants to a string form; value() returns it and fromValue maps a
 * string back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STHeightRule {

    AUTO("auto"),
    EXACT("exact"),
    AT_LEAST("atLeast");

    private final String value;

    STHeightRule(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "atLeast" returns AT_LEAST; the match is exact, so "atleast" or null throws
     * IllegalArgumentException.
     */
    public static STHeightRule fromValue(String v) {
        for (STHeightRule c: STHeightRule.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
