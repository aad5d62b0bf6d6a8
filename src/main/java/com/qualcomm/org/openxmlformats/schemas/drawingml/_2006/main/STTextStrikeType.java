/*
 * Strike-through keywords noStrike, sngStrike and dblStrike, each bound to a constant for parsing
 * and output.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STTextStrikeType {

    NO_STRIKE("noStrike"),
    SNG_STRIKE("sngStrike"),
    DBL_STRIKE("dblStrike");

    private final String value;

    STTextStrikeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose stored keyword equals the argument; otherwise throws
     * IllegalArgumentException.
     */
    public static STTextStrikeType fromValue(String v) {
        for (STTextStrikeType c: STTextStrikeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
