/*
 * Maps five horizontal alignment tokens to constants and back; fromValue scans values() with a
 * case-sensitive equals and throws IllegalArgumentException for an unknown or null token.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

public enum STAlignH {

    LEFT("left"),
    RIGHT("right"),
    CENTER("center"),
    INSIDE("inside"),
    OUTSIDE("outside");

    private final String value;

    STAlignH(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STAlignH fromValue(String v) {
        for (STAlignH c : STAlignH.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
