/*
 * Pairs each colour animation direction with its XML string; value() and fromValue() convert in
 * opposite directions, so fromValue(X.value()) returns X.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLAnimateColorDirection {

    CW("cw"),
    CCW("ccw");
    private final String value;

    STTLAnimateColorDirection(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A string other than "cw" or "ccw" throws IllegalArgumentException.
     */
    public static STTLAnimateColorDirection fromValue(String v) {
        for (STTLAnimateColorDirection c: STTLAnimateColorDirection.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
