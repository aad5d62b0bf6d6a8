/*
 * Wraps the single string "indefinite" as an enum constant; value() returns it and fromValue()
 * accepts only that exact string.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLTimeIndefinite {

    INDEFINITE("indefinite");
    private final String value;

    STTLTimeIndefinite(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTLTimeIndefinite fromValue(String v) {
        for (STTLTimeIndefinite c: STTLTimeIndefinite.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any other input, including empty or null, ends here.
        throw new IllegalArgumentException(v);
    }

}
