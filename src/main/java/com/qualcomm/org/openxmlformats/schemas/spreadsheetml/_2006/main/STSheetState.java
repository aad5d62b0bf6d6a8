/*
 * Three sheet-state constants, with VERY_HIDDEN stored as "veryHidden"; value() returns a
 * constant's string, and fromValue maps a string back.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STSheetState {

    VISIBLE("visible"),
    HIDDEN("hidden"),
    VERY_HIDDEN("veryHidden");

    private final String value;

    STSheetState(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "veryhidden" in all lower case fails equals against every constant and throws
     * IllegalArgumentException.
     */
    public static STSheetState fromValue(String v) {
        for (STSheetState c: STSheetState.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
