/*
 * Converts the shred pattern tokens "strip" and "rectangle" to constants; fromValue() needs an
 * exact, case-sensitive match and otherwise throws IllegalArgumentException with the rejected
 * text.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

public enum STTransitionShredPattern {

    STRIP("strip"),
    RECTANGLE("rectangle");

    private final String value;

    STTransitionShredPattern(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTransitionShredPattern fromValue(String v) {
        for (STTransitionShredPattern c: STTransitionShredPattern.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
