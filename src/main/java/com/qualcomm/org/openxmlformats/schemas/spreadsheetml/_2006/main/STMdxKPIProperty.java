/*
 * Six constants, each storing its own name in lower case as a one-letter string, converted in each
 * direction by value() and fromValue.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STMdxKPIProperty {

    V("v"),
    G("g"),
    S("s"),
    T("t"),
    W("w"),
    M("m");

    private final String value;

    STMdxKPIProperty(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The scan compares exactly, so "V" or null fails against all six constants and throws
     * IllegalArgumentException.
     */
    public static STMdxKPIProperty fromValue(String v) {
        for (STMdxKPIProperty c: STMdxKPIProperty.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
