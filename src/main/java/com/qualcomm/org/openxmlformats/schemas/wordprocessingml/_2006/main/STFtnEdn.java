/*
 * Maps each of the four constants to its camel-case string; value() returns the string and
 * fromValue performs the reverse lookup.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STFtnEdn {

    NORMAL("normal"),
    SEPARATOR("separator"),
    CONTINUATION_SEPARATOR("continuationSeparator"),
    CONTINUATION_NOTICE("continuationNotice");

    private final String value;

    STFtnEdn(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Needs the exact spelling: "continuationSeparator" returns CONTINUATION_SEPARATOR, but
     * "continuation_separator" or null throws IllegalArgumentException.
     */
    public static STFtnEdn fromValue(String v) {
        for (STFtnEdn c: STFtnEdn.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
