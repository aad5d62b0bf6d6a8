/*
 * Pairs each of the two constants with a lower-case string; value() returns it and fromValue turns
 * such a string back into the constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STPageBorderOffset {

    PAGE("page"),
    TEXT("text");

    private final String value;

    STPageBorderOffset(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact equals match; for example "text" gives TEXT, and "Text" or null throws
     * IllegalArgumentException.
     */
    public static STPageBorderOffset fromValue(String v) {
        for (STPageBorderOffset c: STPageBorderOffset.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
