/*
 * Converts "automatic", "middle" and "none" to constants and back; fromValue() returns the exact
 * match, so NONE comes only from the literal "none" and never from null.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

public enum STDataBarAxisPosition {

    AUTOMATIC("automatic"),
    MIDDLE("middle"),
    NONE("none");

    private final String value;

    STDataBarAxisPosition(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STDataBarAxisPosition fromValue(String v) {
        for (STDataBarAxisPosition c: STDataBarAxisPosition.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
