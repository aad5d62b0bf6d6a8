/*
 * Constants carry string tokens, which value() and fromValue() convert back and forth.
 */
package com.qualcomm.com.microsoft.schemas.vml;

public enum STExt {

    VIEW("view"),
    EDIT("edit"),
    BACKWARD_COMPATIBLE("backwardCompatible");

    private final String value;

    STExt(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STExt fromValue(String v) {
        for (STExt c: STExt.values()) {
            // "backwardCompatible" returns BACKWARD_COMPATIBLE; any change in spacing or case
            // fails.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
