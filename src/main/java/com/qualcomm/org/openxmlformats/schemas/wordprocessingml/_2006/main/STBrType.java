/*
 * Three break-type constants, with TEXT_WRAPPING stored as "textWrapping"; value() and fromValue
 * convert between a constant and its string.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STBrType {

    PAGE("page"),
    COLUMN("column"),
    TEXT_WRAPPING("textWrapping");

    private final String value;

    STBrType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Text with no match throws IllegalArgumentException.
     */
    public static STBrType fromValue(String v) {
        for (STBrType c: STBrType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
