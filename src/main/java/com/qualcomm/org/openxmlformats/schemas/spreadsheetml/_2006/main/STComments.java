/*
 * Three constants carry tokens prefixed "comm", for example COMM_IND_AND_COMMENT holds
 * "commIndAndComment", and value() and fromValue convert both ways.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STComments {

    COMM_NONE("commNone"),
    COMM_INDICATOR("commIndicator"),
    COMM_IND_AND_COMMENT("commIndAndComment");

    private final String value;

    STComments(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "commIndicator" returns COMM_INDICATOR, and any other string, or null, throws.
     */
    public static STComments fromValue(String v) {
        for (STComments c: STComments.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
