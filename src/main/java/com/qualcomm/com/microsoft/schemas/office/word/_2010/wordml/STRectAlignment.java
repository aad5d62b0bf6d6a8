/*
 * Converts the ten rectangle alignment tokens, "none" plus nine positions from "tl" to "br", to
 * constants; NONE is returned only for the literal "none" and never for null.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STRectAlignment {

    NONE("none"),
    TL("tl"),
    T("t"),
    TR("tr"),
    L("l"),
    CTR("ctr"),
    R("r"),
    BL("bl"),
    B("b"),
    BR("br");

    private final String value;

    STRectAlignment(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STRectAlignment fromValue(String v) {
        for (STRectAlignment c: STRectAlignment.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
