/*
 * Maps four side direction constants to one-letter XML strings, with value() for output and
 * fromValue() for parsing.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTransitionSideDirectionType {

    L("l"),
    U("u"),
    R("r"),
    D("d");
    private final String value;

    STTransitionSideDirectionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only lowercase single letters match; "L" or "left" throws.
     */
    public static STTransitionSideDirectionType fromValue(String v) {
        for (STTransitionSideDirectionType c: STTransitionSideDirectionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
