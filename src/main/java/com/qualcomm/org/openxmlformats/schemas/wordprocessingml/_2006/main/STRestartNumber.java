/*
 * Associates each of the three constants with a camel-case string; value() returns it and
 * fromValue maps such a string back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STRestartNumber {

    CONTINUOUS("continuous"),
    EACH_SECT("eachSect"),
    EACH_PAGE("eachPage");

    private final String value;

    STRestartNumber(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive: "eachSect" returns EACH_SECT, but "eachsect" or null throws
     * IllegalArgumentException with the input as message.
     */
    public static STRestartNumber fromValue(String v) {
        for (STRestartNumber c: STRestartNumber.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
