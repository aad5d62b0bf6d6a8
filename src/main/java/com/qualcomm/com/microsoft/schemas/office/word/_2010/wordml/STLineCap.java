/*
 * Maps the line cap tokens "rnd", "sq" and "flat" to constants; they must be given exactly in this
 * form, so "Rnd" or "" makes fromValue() throw.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STLineCap {

    RND("rnd"),
    SQ("sq"),
    FLAT("flat");

    private final String value;

    STLineCap(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STLineCap fromValue(String v) {
        for (STLineCap c: STLineCap.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
