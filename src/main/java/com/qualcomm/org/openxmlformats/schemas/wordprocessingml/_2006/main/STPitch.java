/*
 * Binds each of the three constants to a string; value() returns it and fromValue performs the
 * reverse lookup.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STPitch {

    FIXED("fixed"),
    VARIABLE("variable"),
    DEFAULT("default");

    private final String value;

    STPitch(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan; "variable" gives VARIABLE, and an unmatched or null input throws
     * IllegalArgumentException.
     */
    public static STPitch fromValue(String v) {
        for (STPitch c: STPitch.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
