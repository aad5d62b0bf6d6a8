/*
 * Pairs each of the three constants with its exact string form; value() returns that string and
 * fromValue turns a string back into its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STDropCap {

    NONE("none"),
    DROP("drop"),
    MARGIN("margin");

    private final String value;

    STDropCap(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in order with a case-sensitive equals; an unknown or null string throws
     * IllegalArgumentException.
     */
    public static STDropCap fromValue(String v) {
        for (STDropCap c: STDropCap.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
