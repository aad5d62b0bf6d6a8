/*
 * Maps the four one-letter axis-position tokens to constants and back; value() gives the token,
 * and fromValue parses it.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STAxPos {
    B("b"),
    L("l"),
    R("r"),
    T("t");
    private final String value;

    STAxPos(String v) { value = v; }

    public String value() { return value; }

    /**
     * The match is exact and case-sensitive: fromValue("l") gives L, while "L" or null throws
     * IllegalArgumentException.
     */
    public static STAxPos fromValue(String v) {
        for (STAxPos c: STAxPos.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
