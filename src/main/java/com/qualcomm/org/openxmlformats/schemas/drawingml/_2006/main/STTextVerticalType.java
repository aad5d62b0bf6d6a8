/*
 * Seven vertical text keywords as constants; value() returns the keyword and fromValue resolves
 * it.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STTextVerticalType {

    HORZ("horz"),
    VERT("vert"),
    /**
     * The keyword is "vert270", so both "vert_270" and "VERT_270" fail in fromValue.
     */
    VERT_270("vert270"),
    WORD_ART_VERT("wordArtVert"),
    EA_VERT("eaVert"),
    MONGOLIAN_VERT("mongolianVert"),
    WORD_ART_VERT_RTL("wordArtVertRtl");

    private final String value;

    STTextVerticalType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * No match throws IllegalArgumentException, and null never matches.
     */
    public static STTextVerticalType fromValue(String v) {
        for (STTextVerticalType c: STTextVerticalType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
