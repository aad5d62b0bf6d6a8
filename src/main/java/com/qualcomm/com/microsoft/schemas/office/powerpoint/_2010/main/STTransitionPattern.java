/*
 * Maps "diamond" and "hexagon" to constants and back; an unknown or null pattern makes fromValue()
 * throw IllegalArgumentException instead of returning a default.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

public enum STTransitionPattern {

    DIAMOND("diamond"),
    HEXAGON("hexagon");

    private final String value;

    STTransitionPattern(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTransitionPattern fromValue(String v) {
        for (STTransitionPattern c: STTransitionPattern.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
