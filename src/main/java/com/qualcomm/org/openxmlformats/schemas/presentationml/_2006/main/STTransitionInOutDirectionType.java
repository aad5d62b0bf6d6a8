/*
 * Pairs each transition in/out direction with its XML string; value() and fromValue() are inverses
 * over the two constants.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTransitionInOutDirectionType {

    OUT("out"),
    IN("in");
    private final String value;

    STTransitionInOutDirectionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Input other than "in" or "out" throws IllegalArgumentException.
     */
    public static STTransitionInOutDirectionType fromValue(String v) {
        for (STTransitionInOutDirectionType c: STTransitionInOutDirectionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
