/*
 * Maps the three iterate-type strings to constants. fromValue does a case-sensitive linear search,
 * so "wd" gives WD, while "WD" or null throws IllegalArgumentException.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STIterateType {
    EL("el"),
    WD("wd"),
    LT("lt");
    private final String value;

    STIterateType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STIterateType fromValue(String v) {
        for (STIterateType c: values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
