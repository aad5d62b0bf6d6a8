/*
 * Anchor edit-mode keywords twoCell, oneCell and absolute, as constants with value() and fromValue
 * for conversion.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

public enum STEditAs {

    TWO_CELL("twoCell"),
    ONE_CELL("oneCell"),
    ABSOLUTE("absolute");

    private final String value;

    STEditAs(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only; anything else, null included, throws IllegalArgumentException.
     */
    public static STEditAs fromValue(String v) {
        for (STEditAs c: STEditAs.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
