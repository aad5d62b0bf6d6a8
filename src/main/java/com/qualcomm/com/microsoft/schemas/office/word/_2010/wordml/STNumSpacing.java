/*
 * Converts "default", "proportional" and "tabular" to constants and back; fromValue() returns the
 * exact match from values() or throws IllegalArgumentException with the input as the message.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STNumSpacing {

    DEFAULT("default"),
    PROPORTIONAL("proportional"),
    TABULAR("tabular");

    private final String value;

    STNumSpacing(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STNumSpacing fromValue(String v) {
        for (STNumSpacing c: STNumSpacing.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
