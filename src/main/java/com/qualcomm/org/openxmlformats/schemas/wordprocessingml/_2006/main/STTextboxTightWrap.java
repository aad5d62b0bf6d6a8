/*
 * Binds each of the five constants to a camel-case string; value() returns that string and
 * fromValue performs the reverse lookup from string to constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STTextboxTightWrap {

    NONE("none"),
    ALL_LINES("allLines"),
    FIRST_AND_LAST_LINE("firstAndLastLine"),
    FIRST_LINE_ONLY("firstLineOnly"),
    LAST_LINE_ONLY("lastLineOnly");

    private final String value;

    STTextboxTightWrap(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan: "firstAndLastLine" returns FIRST_AND_LAST_LINE, but "firstandlastline"
     * or null throws IllegalArgumentException carrying the input.
     */
    public static STTextboxTightWrap fromValue(String v) {
        for (STTextboxTightWrap c: STTextboxTightWrap.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
