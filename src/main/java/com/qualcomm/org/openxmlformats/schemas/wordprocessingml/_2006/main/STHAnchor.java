/*
 * Holds one string per constant (three in all); value() yields it and fromValue finds the constant
 * whose string equals the input.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STHAnchor {

    TEXT("text"),
    MARGIN("margin"),
    PAGE("page");

    private final String value;

    STHAnchor(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan of all constants; a miss or null input ends in IllegalArgumentException.
     */
    public static STHAnchor fromValue(String v) {
        for (STHAnchor c: STHAnchor.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
