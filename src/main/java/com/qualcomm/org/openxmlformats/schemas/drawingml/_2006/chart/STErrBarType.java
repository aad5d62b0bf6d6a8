/*
 * Maps the three error-bar direction tokens, both, minus and plus, to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STErrBarType {
    BOTH("both"),
    MINUS("minus"),
    PLUS("plus");
    private final String value;

    STErrBarType(String v) { value = v; }

    public String value() { return value; }

    /**
     * A null argument never equals a token, so it ends in IllegalArgumentException like any
     * unknown string.
     */
    public static STErrBarType fromValue(String v) {
        for (STErrBarType c: STErrBarType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
