/*
 * Maps the three schema strings "t", "mid" and "b" to constants, with value() and fromValue
 * converting in each direction.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

/**
 * -- ---------------------------------------------------------------------
 * -	Simple Type: STTextAnchorVertical
 * -- ---------------------------------------------------------------------
 */
public enum STTextAnchorVertical  {

    T("t"),
    MID("mid"),
    B("b");
    private final String value;

    STTextAnchorVertical(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Searches values() one by one: for example, "mid" returns MID, while "middle" or null throws
     * IllegalArgumentException with the input as the message.
     */
    public static STTextAnchorVertical fromValue(String v) {
        for (STTextAnchorVertical c: STTextAnchorVertical.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
