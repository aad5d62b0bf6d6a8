/*
 * Maps the four schema strings "t", "mid", "b" and "none" to constants, with value() giving the
 * string and fromValue parsing it back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

/**
 * -- ---------------------------------------------------------------------
 * -	Simple Type: STVerticalAlignment
 * -- ---------------------------------------------------------------------
 */
public enum STVerticalAlignment {
    T("t"),
    MID("mid"),
    B("b"),
    NONE("none");
    private final String value;

    STVerticalAlignment(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares each constant's string with equals, so "T" does not match T. No match, including a
     * null input, ends in IllegalArgumentException carrying the input.
     */
    public static STVerticalAlignment fromValue(String v) {
        for (STVerticalAlignment c: STVerticalAlignment.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
