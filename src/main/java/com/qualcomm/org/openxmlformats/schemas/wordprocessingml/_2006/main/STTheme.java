/*
 * Maps each of the eight constants, four major and four minor, to a camel-case string; value()
 * returns the string and fromValue resolves it back.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STTheme {

    MAJOR_EAST_ASIA("majorEastAsia"),
    MAJOR_BIDI("majorBidi"),
    MAJOR_ASCII("majorAscii"),
    MAJOR_H_ANSI("majorHAnsi"),
    MINOR_EAST_ASIA("minorEastAsia"),
    MINOR_BIDI("minorBidi"),
    MINOR_ASCII("minorAscii"),
    MINOR_H_ANSI("minorHAnsi");

    private final String value;

    STTheme(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact: "majorHAnsi" returns MAJOR_H_ANSI, but "majorHansi" finds nothing; any
     * miss, null included, throws IllegalArgumentException with the input as message.
     */
    public static STTheme fromValue(String v) {
        for (STTheme c: STTheme.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
