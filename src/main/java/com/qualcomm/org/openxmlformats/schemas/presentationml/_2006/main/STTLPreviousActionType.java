/*
 * NONE and SKIP_TIMED carry "none" and "skipTimed", which value() and fromValue convert in both
 * directions.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLPreviousActionType {

    NONE("none"),
    SKIP_TIMED("skipTimed");

    private final String value;

    STTLPreviousActionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching uses tokens, so the constant name "SKIP_TIMED" throws while "skipTimed" succeeds.
     */
    public static STTLPreviousActionType fromValue(String v) {
        for (STTLPreviousActionType c: STTLPreviousActionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
