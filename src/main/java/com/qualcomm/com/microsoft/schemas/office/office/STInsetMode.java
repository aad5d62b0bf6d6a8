/*
 * Maps "auto" and "custom" to constants; parsing is exact and case-sensitive, and anything else
 * throws rather than falling back to AUTO.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STInsetMode {

    AUTO("auto"),
    CUSTOM("custom");

    private final String value;

    STInsetMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STInsetMode fromValue(String v) {
        for (STInsetMode c: STInsetMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
