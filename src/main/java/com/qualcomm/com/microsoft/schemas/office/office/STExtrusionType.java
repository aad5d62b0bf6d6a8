/*
 * Maps "perspective" and "parallel" to constants; fromValue() returns the match or throws
 * IllegalArgumentException carrying the rejected string, whose message is null for null input.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STExtrusionType {

    PERSPECTIVE("perspective"),
    PARALLEL("parallel");

    private final String value;

    STExtrusionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STExtrusionType fromValue(String v) {
        for (STExtrusionType c: STExtrusionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
