/*
 * Pairs three constants with short string tokens and converts between them through value() and
 * fromValue().
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STConstraintRelationship {

    SELF("self"),
    CH("ch"),
    DES("des");

    private final String value;

    STConstraintRelationship(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STConstraintRelationship fromValue(String v) {
        for (STConstraintRelationship c: STConstraintRelationship.values()) {
            if (c.value.equals(v)) {
                // "ch" returns CH and "des" returns DES; longer spellings do not match.
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
