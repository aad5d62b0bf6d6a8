/*
 * Converts between the tokens "inclusive" and "exclusive" and their constants; fromValue() scans
 * values() in declaration order and returns the first exact match.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STQuartileMethod {

    INCLUSIVE("inclusive"),
    EXCLUSIVE("exclusive");

    private final String value;

    STQuartileMethod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STQuartileMethod fromValue(String v) {
        for (STQuartileMethod c: STQuartileMethod.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // No match throws with the bad token as the message; a null argument also lands here,
        // because equals(null) is false.
        throw new IllegalArgumentException(v);
    }

}
