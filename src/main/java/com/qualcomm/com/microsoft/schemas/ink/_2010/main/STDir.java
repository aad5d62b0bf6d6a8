/*
 * Maps the three strings with, to and from to enum constants and back.
 */
package com.qualcomm.com.microsoft.schemas.ink._2010.main;

public enum STDir {

    WITH("with"),
    TO("to"),
    FROM("from");

    private final String value;

    STDir(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match; any other string, null included, throws
     * IllegalArgumentException.
     */
    public static STDir fromValue(String v) {
        for (STDir c: STDir.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
