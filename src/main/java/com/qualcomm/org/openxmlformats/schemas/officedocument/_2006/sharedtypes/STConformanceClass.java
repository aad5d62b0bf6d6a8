/*
 * Pairs STRICT and TRANSITIONAL with the tokens "strict" and "transitional", and converts between
 * constant and token in both directions.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes;

public enum STConformanceClass {

    STRICT("strict"),
    TRANSITIONAL("transitional");

    private final String value;

    STConformanceClass(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STConformanceClass fromValue(String v) {
        for (STConformanceClass c: STConformanceClass.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached when no token matches exactly, for example "Strict"; the rejected input becomes
        // the exception message.
        throw new IllegalArgumentException(v);
    }

}
