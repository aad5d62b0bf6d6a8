/*
 * Maps the morph option tokens "byObject", "byWord" and "byChar" to constants; value() returns the
 * camel-case token, which differs from name() values such as "BY_OBJECT".
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2015._09.main;

public enum STTransitionMorphOption {

    BY_OBJECT("byObject"),
    BY_WORD("byWord"),
    BY_CHAR("byChar");

    private final String value;

    STTransitionMorphOption(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTransitionMorphOption fromValue(String v) {
        for (STTransitionMorphOption c: STTransitionMorphOption.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Input that is unmatched or null throws here.
        throw new IllegalArgumentException(v);
    }

}
