/*
 * Converts "left", "right" and "center" to constants and back; fromValue() throws
 * IllegalArgumentException for any other string, including null and "".
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STHrAlign {

    LEFT("left"),
    RIGHT("right"),
    CENTER("center");

    private final String value;

    STHrAlign(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STHrAlign fromValue(String v) {
        for (STHrAlign c: STHrAlign.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
