/*
 * Five constants wrap short tokens: NIL holds "nil", and each one-letter constant holds its own
 * letter in lowercase.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STDdeValueType {

    NIL("nil"),
    B("b"),
    N("n"),
    E("e"),
    STR("str");

    private final String value;

    STDdeValueType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("n") returns N, while "N" or null throws.
     */
    public static STDdeValueType fromValue(String v) {
        for (STDdeValueType c: STDdeValueType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
