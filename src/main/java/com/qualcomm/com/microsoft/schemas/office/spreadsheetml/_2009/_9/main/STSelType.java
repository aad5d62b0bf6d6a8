/*
 * Maps "single", "multi" and "extended" to constants; fromValue() compares with String.equals, so
 * null or a differently cased token throws.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

public enum STSelType {

    SINGLE("single"),
    MULTI("multi"),
    EXTENDED("extended");

    private final String value;

    STSelType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STSelType fromValue(String v) {
        for (STSelType c: STSelType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
