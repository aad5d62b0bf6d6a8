/*
 * Maps each of the two constants to a string; value() reads it and fromValue finds the constant
 * whose string equals the input.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STInfoTextType {

    TEXT("text"),
    AUTO_TEXT("autoText");

    private final String value;

    STInfoTextType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive; "autoText" gives AUTO_TEXT, and an unmatched or null input throws
     * IllegalArgumentException.
     */
    public static STInfoTextType fromValue(String v) {
        for (STInfoTextType c: STInfoTextType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
