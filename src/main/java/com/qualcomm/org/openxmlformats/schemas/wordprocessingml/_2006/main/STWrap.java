/*
 * Ties each of the six constants to a string form; value() returns it and fromValue maps a string
 * back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STWrap {

    AUTO("auto"),
    NOT_BESIDE("notBeside"),
    AROUND("around"),
    TIGHT("tight"),
    THROUGH("through"),
    NONE("none");

    private final String value;

    STWrap(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match: "notBeside" returns NOT_BESIDE, while "notbeside" or null throws
     * IllegalArgumentException.
     */
    public static STWrap fromValue(String v) {
        for (STWrap c: STWrap.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
