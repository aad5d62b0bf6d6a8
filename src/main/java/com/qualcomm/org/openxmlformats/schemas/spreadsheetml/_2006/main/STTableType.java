/*
 * Three table-type constants, with QUERY_TABLE stored as "queryTable"; value() reads the string,
 * and fromValue maps a string back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STTableType {

    WORKSHEET("worksheet"),
    XML("xml"),
    QUERY_TABLE("queryTable");

    private final String value;

    STTableType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Null, or any string not listed, reaches the throw below.
     */
    public static STTableType fromValue(String v) {
        for (STTableType c: STTableType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
