/*
 * Two constants with short string tokens, which value() and fromValue() convert in both
 * directions.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STHueDir {

    CW("cw"),
    CCW("ccw");

    private final String value;

    STHueDir(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STHueDir fromValue(String v) {
        for (STHueDir c: STHueDir.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Anything other than "cw" or "ccw", null included, throws.
        throw new IllegalArgumentException(v);
    }

}
