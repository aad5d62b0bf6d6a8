/*
 * Maps the five error-value kinds to constants; value() yields the token, such as stdDev for
 * STD_DEV.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STErrValType {
    CUST("cust"),
    FIXED_VAL("fixedVal"),
    PERCENTAGE("percentage"),
    STD_DEV("stdDev"),
    STD_ERR("stdErr");
    private final String value;

    STErrValType(String v) { value = v; }

    public String value() { return value; }

    /**
     * Matching is case-sensitive, so "stddev" throws IllegalArgumentException rather than
     * returning STD_DEV.
     */
    public static STErrValType fromValue(String v) {
        for (STErrValType c: STErrValType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
