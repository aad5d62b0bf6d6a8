/*
 * Three sort-method constants with their strings, PIN_YIN stored as "pinYin"; fromValue scans them
 * for an exact match.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STSortMethod {

    STROKE("stroke"),
    PIN_YIN("pinYin"),
    NONE("none");

    private final String value;

    STSortMethod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "pinyin" in all lower case fails, so it throws IllegalArgumentException.
     */
    public static STSortMethod fromValue(String v) {
        for (STSortMethod c: STSortMethod.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
