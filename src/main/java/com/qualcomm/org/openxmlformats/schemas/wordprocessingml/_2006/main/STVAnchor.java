/*
 * Holds one lower-case string for each of the three constants; value() yields it and fromValue
 * finds the constant whose string equals the input.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STVAnchor {

    TEXT("text"),
    MARGIN("margin"),
    PAGE("page");

    private final String value;

    STVAnchor(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive lookup; an unmatched or null string throws IllegalArgumentException.
     */
    public static STVAnchor fromValue(String v) {
        for (STVAnchor c: STVAnchor.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
