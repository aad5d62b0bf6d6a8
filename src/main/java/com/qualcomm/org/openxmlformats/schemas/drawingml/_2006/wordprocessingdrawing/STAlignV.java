/*
 * Maps five vertical alignment tokens to constants and back; fromValue scans values() with a
 * case-sensitive equals and throws IllegalArgumentException for an unknown or null token.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

public enum STAlignV {

    TOP("top"),
    BOTTOM("bottom"),
    CENTER("center"),
    INSIDE("inside"),
    OUTSIDE("outside");

    private final String value;

    STAlignV(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STAlignV fromValue(String v) {
        for (STAlignV c : STAlignV.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
