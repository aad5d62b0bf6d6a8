/*
 * Maps the schema strings "none" and "ctr" to enum constants: value() returns the string written
 * for a constant, and fromValue turns a parsed string back into one.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

/**
 * -- ---------------------------------------------------------------------
 * -	Simple Type: STTextAnchorHorizontal
 * -- ---------------------------------------------------------------------
 */
public enum STTextAnchorHorizontal {
    NONE("none"),
    CTR("ctr");
    private final String value;

    STTextAnchorHorizontal(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "CTR" is rejected. A null or unlisted input throws
     * IllegalArgumentException, with the input as the message.
     */
    public static STTextAnchorHorizontal fromValue(String v) {
        for (STTextAnchorHorizontal c: STTextAnchorHorizontal.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
