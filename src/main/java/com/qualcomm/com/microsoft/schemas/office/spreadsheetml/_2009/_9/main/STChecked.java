/*
 * Maps "Unchecked", "Checked" and "Mixed" to constants; case matters, so "checked" throws while
 * "Checked" gives CHECKED.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

public enum STChecked {

    UNCHECKED("Unchecked"),
    CHECKED("Checked"),
    MIXED("Mixed");

    private final String value;

    STChecked(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STChecked fromValue(String v) {
        for (STChecked c: STChecked.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
