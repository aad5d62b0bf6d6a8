/*
 * Maps each of the two constants to a lower-case string; value() reads it and fromValue looks up
 * the constant by that string.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STTblLayoutType {

    FIXED("fixed"),
    AUTOFIT("autofit");

    private final String value;

    STTblLayoutType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Note the string is "autofit", all lower case; "autoFit" or null throws
     * IllegalArgumentException.
     */
    public static STTblLayoutType fromValue(String v) {
        for (STTblLayoutType c: STTblLayoutType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
