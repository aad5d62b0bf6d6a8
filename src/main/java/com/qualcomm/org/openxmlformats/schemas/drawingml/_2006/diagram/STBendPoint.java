/*
 * Maps the bend point keywords beg, def and end to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STBendPoint {

    BEG("beg"),
    DEF("def"),
    END("end");
    private final String value;

    STBendPoint(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan over all constants; unmatched or null input throws
     * IllegalArgumentException.
     */
    public static STBendPoint fromValue(String v) {
        for (STBendPoint c: STBendPoint.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
