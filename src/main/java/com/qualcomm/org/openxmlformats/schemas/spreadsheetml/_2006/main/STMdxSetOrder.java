/*
 * Seven constants whose strings are their names in lower case, one or two letters long; fromValue
 * reverses value() by a linear scan.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STMdxSetOrder {

    U("u"),
    A("a"),
    D("d"),
    AA("aa"),
    AD("ad"),
    NA("na"),
    ND("nd");

    private final String value;

    STMdxSetOrder(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Strings are compared whole, so "a" returns A and never AA; anything without a match throws
     * IllegalArgumentException.
     */
    public static STMdxSetOrder fromValue(String v) {
        for (STMdxSetOrder c: STMdxSetOrder.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
