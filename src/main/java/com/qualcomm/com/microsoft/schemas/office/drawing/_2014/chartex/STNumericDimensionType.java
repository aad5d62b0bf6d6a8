/*
 * Maps five dimension strings, val, x, y, size and colorVal, to constants and back.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STNumericDimensionType {

    VAL("val"),
    X("x"),
    Y("y"),
    SIZE("size"),
    COLOR_VAL("colorVal");

    private final String value;

    STNumericDimensionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("colorVal") returns COLOR_VAL, while the constant name "COLOR_VAL" itself is
     * rejected with IllegalArgumentException.
     */
    public static STNumericDimensionType fromValue(String v) {
        for (STNumericDimensionType c: STNumericDimensionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
