/*
 * Converts "Always" and "OnCall" to constants and back; the token for ON_CALL has no underscore,
 * so write value() rather than the constant name.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STOLEUpdateMode {

    ALWAYS("Always"),
    ON_CALL("OnCall");

    private final String value;

    STOLEUpdateMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STOLEUpdateMode fromValue(String v) {
        for (STOLEUpdateMode c: STOLEUpdateMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
