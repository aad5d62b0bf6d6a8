/*
 * Maps each of the two constants to a string; NULL holds the literal text "null", not a Java null.
 * value() and fromValue convert in either direction.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STMailMergeOdsoFMDFieldType {

    NULL("null"),
    DB_COLUMN("dbColumn");

    private final String value;

    STMailMergeOdsoFMDFieldType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the exact text "null" returns NULL; a Java null argument matches nothing and throws
     * IllegalArgumentException.
     */
    public static STMailMergeOdsoFMDFieldType fromValue(String v) {
        for (STMailMergeOdsoFMDFieldType c: STMailMergeOdsoFMDFieldType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
