/*
 * Three link-update constants, with USER_SET stored as "userSet"; value() and fromValue translate
 * between the constants and their strings.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STUpdateLinks {

    USER_SET("userSet"),
    NEVER("never"),
    ALWAYS("always");

    private final String value;

    STUpdateLinks(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Input with no match, or null, throws IllegalArgumentException carrying v.
     */
    public static STUpdateLinks fromValue(String v) {
        for (STUpdateLinks c: STUpdateLinks.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
