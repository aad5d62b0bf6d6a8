/*
 * SLOW, MED and FAST wrap "slow", "med" and "fast", and value() and fromValue convert between
 * constant and token.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTransitionSpeed {

    SLOW("slow"),
    MED("med"),
    FAST("fast");

    private final String value;

    STTransitionSpeed(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only these three exact tokens resolve, so "medium" throws.
     */
    public static STTransitionSpeed fromValue(String v) {
        for (STTransitionSpeed c: STTransitionSpeed.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
