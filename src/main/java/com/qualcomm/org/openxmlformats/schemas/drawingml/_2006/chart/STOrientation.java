/*
 * Pairs two constants with camel-case tokens, which value() writes and fromValue() parses.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STOrientation {

    MAX_MIN("maxMin"),
    MIN_MAX("minMax");

    private final String value;

    STOrientation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STOrientation fromValue(String v) {
        for (STOrientation c: STOrientation.values()) {
            // "minMax" returns MIN_MAX, but "minmax" throws because the match is case-sensitive.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
