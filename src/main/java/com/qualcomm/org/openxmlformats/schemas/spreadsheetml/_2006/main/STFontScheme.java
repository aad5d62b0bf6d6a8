/*
 * Wraps three font-scheme constants with their strings; value() reads the stored string, and
 * fromValue finds the constant whose string equals its argument.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STFontScheme {

    NONE("none"),
    MAJOR("major"),
    MINOR("minor");

    private final String value;

    STFontScheme(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STFontScheme fromValue(String v) {
        for (STFontScheme c: STFontScheme.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any input with no match, null included, throws IllegalArgumentException carrying v.
        throw new IllegalArgumentException(v);
    }

}
