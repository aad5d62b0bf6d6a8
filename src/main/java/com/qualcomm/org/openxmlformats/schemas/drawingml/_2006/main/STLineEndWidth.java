/*
 * Pairs three width constants with the tokens "sm", "med" and "lg". fromValue() inverts value() by
 * exact, case-sensitive match and throws IllegalArgumentException otherwise.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STLineEndWidth {

    SM("sm"),
    MED("med"),
    LG("lg");
    private final String value;

    STLineEndWidth(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STLineEndWidth fromValue(String v) {
        for (STLineEndWidth c : STLineEndWidth.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
