/*
 * The two constants HORZ and VERT hold the tokens "horz" and "vert", and value() and fromValue
 * convert between them.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STDirection {

    HORZ("horz"),
    VERT("vert");

    private final String value;

    STDirection(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "Horz" is rejected.
     */
    public static STDirection fromValue(String v) {
        for (STDirection c: STDirection.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
