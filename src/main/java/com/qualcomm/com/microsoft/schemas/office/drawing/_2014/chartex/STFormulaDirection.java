/*
 * Maps the two strings col and row to constants and back.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STFormulaDirection {

    COL("col"),
    ROW("row");

    private final String value;

    STFormulaDirection(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans both constants; fromValue("column") matches neither and throws
     * IllegalArgumentException.
     */
    public static STFormulaDirection fromValue(String v) {
        for (STFormulaDirection c: STFormulaDirection.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
