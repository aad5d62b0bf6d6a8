/*
 * Maps DEFAULT, PORTRAIT and LANDSCAPE to lowercase strings and back, through value() and
 * fromValue.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STOrientation {

    DEFAULT("default"),
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    private final String value;

    STOrientation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This method never falls back to DEFAULT: an unknown string, or null, throws
     * IllegalArgumentException instead.
     */
    public static STOrientation fromValue(String v) {
        for (STOrientation c: STOrientation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
