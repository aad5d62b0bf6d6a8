/*
 * Three visibility constants with the same strings as STSheetState, including "veryHidden";
 * value() and fromValue convert in both directions.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STVisibility {

    VISIBLE("visible"),
    HIDDEN("hidden"),
    VERY_HIDDEN("veryHidden");

    private final String value;

    STVisibility(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Unknown input, or null, throws IllegalArgumentException.
     */
    public static STVisibility fromValue(String v) {
        for (STVisibility c: STVisibility.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
