/*
 * Three quote-qualifier constants mapped to "doubleQuote", "singleQuote" and "none", converted by
 * value() and fromValue.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STQualifier {

    DOUBLE_QUOTE("doubleQuote"),
    SINGLE_QUOTE("singleQuote"),
    NONE("none");

    private final String value;

    STQualifier(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An actual quote character passed as v matches nothing and throws IllegalArgumentException.
     */
    public static STQualifier fromValue(String v) {
        for (STQualifier c: STQualifier.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
