/*
 * Pairs three parameter-type constants with lowercase strings; the field named value holds the
 * string, and the method value() returns it.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STParameterType {

    PROMPT("prompt"),
    VALUE("value"),
    CELL("cell");

    private final String value;

    STParameterType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Input with no match, or null, throws IllegalArgumentException carrying v.
     */
    public static STParameterType fromValue(String v) {
        for (STParameterType c: STParameterType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
