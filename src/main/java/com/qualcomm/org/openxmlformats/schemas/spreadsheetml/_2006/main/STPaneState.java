/*
 * Three pane-state constants, with FROZEN_SPLIT written as "frozenSplit", each keeping its string
 * in a final field used by value() and fromValue.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STPaneState {

    SPLIT("split"),
    FROZEN("frozen"),
    FROZEN_SPLIT("frozenSplit");

    private final String value;

    STPaneState(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "frozen" returns FROZEN because equals compares whole strings, not prefixes; text with no
     * match throws IllegalArgumentException.
     */
    public static STPaneState fromValue(String v) {
        for (STPaneState c: STPaneState.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
