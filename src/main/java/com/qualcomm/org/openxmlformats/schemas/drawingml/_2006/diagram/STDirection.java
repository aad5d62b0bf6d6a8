/*
 * Two constants, each with a string token, which value() and fromValue() convert.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STDirection {

    NORM("norm"),
    REV("rev");

    private final String value;

    STDirection(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STDirection fromValue(String v) {
        for (STDirection c: STDirection.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Only "norm" and "rev" are accepted; "reverse" or null throws.
        throw new IllegalArgumentException(v);
    }

}
