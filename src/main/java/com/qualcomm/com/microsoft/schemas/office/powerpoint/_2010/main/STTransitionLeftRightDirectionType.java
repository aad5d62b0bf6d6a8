/*
 * Maps the direction tokens "l" and "r" to L and R; fromValue() checks both constants in order and
 * throws IllegalArgumentException for any other string, such as "t".
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

public enum STTransitionLeftRightDirectionType {

    L("l"),
    R("r");

    private final String value;

    STTransitionLeftRightDirectionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTransitionLeftRightDirectionType fromValue(String v) {
        for (STTransitionLeftRightDirectionType c: STTransitionLeftRightDirectionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
