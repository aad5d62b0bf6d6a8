/*
 * Binds each of the three constants to a string form; value() returns it and fromValue looks a
 * constant up by that string.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STFldCharType {

    BEGIN("begin"),
    SEPARATE("separate"),
    END("end");

    private final String value;

    STFldCharType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan with equals, so matching is case-sensitive; any string without a match, null
     * included, throws IllegalArgumentException.
     */
    public static STFldCharType fromValue(String v) {
        for (STFldCharType c: STFldCharType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
