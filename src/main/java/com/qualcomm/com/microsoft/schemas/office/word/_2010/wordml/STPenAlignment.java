/*
 * Maps the two pen alignment tokens "ctr" and "in" to CTR and IN; any other string, including
 * null, makes fromValue() throw IllegalArgumentException.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STPenAlignment {

    CTR("ctr"),
    IN("in");

    private final String value;

    STPenAlignment(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STPenAlignment fromValue(String v) {
        for (STPenAlignment c: STPenAlignment.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
