/*
 * Two reference-mode constants whose strings are "A1" and "R1C1"; the constant names contain
 * underscores, but the strings do not.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STRefMode {

    A_1("A1"),
    R_1_C_1("R1C1");

    private final String value;

    STRefMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("A_1") therefore throws IllegalArgumentException.
     */
    public static STRefMode fromValue(String v) {
        for (STRefMode c: STRefMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
