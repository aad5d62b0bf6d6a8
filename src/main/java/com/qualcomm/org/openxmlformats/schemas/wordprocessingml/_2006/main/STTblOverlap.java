/*
 * Pairs each of the two constants with a string; value() returns it and fromValue maps a string
 * back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STTblOverlap {

    NEVER("never"),
    OVERLAP("overlap");

    private final String value;

    STTblOverlap(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match; for example "overlap" gives OVERLAP, while an unmatched string
     * or null throws IllegalArgumentException.
     */
    public static STTblOverlap fromValue(String v) {
        for (STTblOverlap c: STTblOverlap.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
