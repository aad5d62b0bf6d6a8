/*
 * Two constants paired with string tokens; value() writes the token and fromValue() finds the
 * constant for one.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STEffectContainerType {

    SIB("sib"),
    TREE("tree");

    private final String value;

    STEffectContainerType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STEffectContainerType fromValue(String v) {
        for (STEffectContainerType c: STEffectContainerType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unmatched input such as "sibling" throws here.
        throw new IllegalArgumentException(v);
    }

}
