/*
 * Converts the eight direction tokens, corners such as "tl" and sides such as "t", to constants;
 * there is no "ctr" token here, so fromValue("ctr") throws IllegalArgumentException.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STLightRigDirection {

    TL("tl"),
    T("t"),
    TR("tr"),
    L("l"),
    R("r"),
    BL("bl"),
    B("b"),
    BR("br");

    private final String value;

    STLightRigDirection(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STLightRigDirection fromValue(String v) {
        for (STLightRigDirection c: STLightRigDirection.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
