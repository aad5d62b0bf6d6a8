/*
 * Associates each of the three constants with a camel-case string; value() returns it and
 * fromValue does the reverse lookup from string to constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STLineNumberRestart {

    NEW_PAGE("newPage"),
    NEW_SECTION("newSection"),
    CONTINUOUS("continuous");

    private final String value;

    STLineNumberRestart(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive search; for example "newSection" returns NEW_SECTION, while
     * "NewSection" or null throws IllegalArgumentException.
     */
    public static STLineNumberRestart fromValue(String v) {
        for (STLineNumberRestart c: STLineNumberRestart.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
