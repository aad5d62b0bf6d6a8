/*
 * Maps the three strings default, portrait and landscape to constants and back.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STPageOrientation {

    DEFAULT("default"),
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    private final String value;

    STPageOrientation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * No fallback: an unknown or null string throws IllegalArgumentException instead of returning
     * DEFAULT.
     */
    public static STPageOrientation fromValue(String v) {
        for (STPageOrientation c: STPageOrientation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
