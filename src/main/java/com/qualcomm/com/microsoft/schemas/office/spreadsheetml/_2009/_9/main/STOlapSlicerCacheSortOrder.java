/*
 * Converts the sort order tokens "natural", "ascending" and "descending" to constants and back;
 * fromValue() returns the exact match from values() or throws IllegalArgumentException with the
 * input as the message.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

public enum STOlapSlicerCacheSortOrder {

    NATURAL("natural"),
    ASCENDING("ascending"),
    DESCENDING("descending");

    private final String value;

    STOlapSlicerCacheSortOrder(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STOlapSlicerCacheSortOrder fromValue(String v) {
        for (STOlapSlicerCacheSortOrder c: STOlapSlicerCacheSortOrder.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
