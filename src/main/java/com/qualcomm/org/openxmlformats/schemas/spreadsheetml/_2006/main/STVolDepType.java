/*
 * Two constants stored as "realTimeData" and "olapFunctions"; value() returns a constant's string,
 * and fromValue resolves a string to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STVolDepType {

    REAL_TIME_DATA("realTimeData"),
    OLAP_FUNCTIONS("olapFunctions");

    private final String value;

    STVolDepType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any other string, null included, fails both comparisons and throws IllegalArgumentException.
     */
    public static STVolDepType fromValue(String v) {
        for (STVolDepType c: STVolDepType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
