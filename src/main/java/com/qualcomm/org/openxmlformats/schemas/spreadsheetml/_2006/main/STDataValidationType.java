/*
 * Eight constants wrap tokens from "none" to "custom", with TEXT_LENGTH holding "textLength".
 * value() returns a token, and fromValue maps one back.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STDataValidationType {

    NONE("none"),
    WHOLE("whole"),
    DECIMAL("decimal"),
    LIST("list"),
    DATE("date"),
    TIME("time"),
    TEXT_LENGTH("textLength"),
    CUSTOM("custom");

    private final String value;

    STDataValidationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "textlength" or null finds no match and throws.
     */
    public static STDataValidationType fromValue(String v) {
        for (STDataValidationType c: STDataValidationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
