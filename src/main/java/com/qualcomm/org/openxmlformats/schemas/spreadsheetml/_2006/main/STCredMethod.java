/*
 * Four constants wrap "integrated", "none", "stored" and "prompt". value() returns the token, and
 * fromValue finds its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STCredMethod {

    INTEGRATED("integrated"),
    NONE("none"),
    STORED("stored"),
    PROMPT("prompt");

    private final String value;

    STCredMethod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "Prompt" or null throws.
     */
    public static STCredMethod fromValue(String v) {
        for (STCredMethod c: STCredMethod.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
