/*
 * Holds seven constants, each with a lowercase string token; fromValue() searches them in
 * declaration order and value() returns the token.
 */
package com.qualcomm.com.microsoft.schemas.vml;

public enum STEditAs {

    CANVAS("canvas"),
    ORGCHART("orgchart"),
    RADIAL("radial"),
    CYCLE("cycle"),
    STACKED("stacked"),
    VENN("venn"),
    BULLSEYE("bullseye");

    private final String value;

    STEditAs(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STEditAs fromValue(String v) {
        for (STEditAs c: STEditAs.values()) {
            // "Venn" does not match VENN's "venn" because equals is case-sensitive.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
