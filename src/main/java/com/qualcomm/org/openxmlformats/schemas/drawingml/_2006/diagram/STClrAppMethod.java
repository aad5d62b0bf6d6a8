/*
 * Three constants mapped to string tokens; value() returns a constant's token and fromValue()
 * returns the constant for a token.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STClrAppMethod {

    SPAN("span"),
    CYCLE("cycle"),
    REPEAT("repeat");

    private final String value;

    STClrAppMethod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STClrAppMethod fromValue(String v) {
        for (STClrAppMethod c: STClrAppMethod.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Throws for null or for unlisted tokens such as "spans".
        throw new IllegalArgumentException(v);
    }

}
