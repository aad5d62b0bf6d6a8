/*
 * Three constants tied to string tokens, which value() and fromValue() convert.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STFontCollectionIndex {

    MAJOR("major"),
    MINOR("minor"),
    NONE("none");

    private final String value;

    STFontCollectionIndex(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STFontCollectionIndex fromValue(String v) {
        for (STFontCollectionIndex c: STFontCollectionIndex.values()) {
            if (c.value.equals(v)) {
                // "major" yields MAJOR and "none" returns the NONE constant, not null; unknown
                // tokens throw instead.
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
