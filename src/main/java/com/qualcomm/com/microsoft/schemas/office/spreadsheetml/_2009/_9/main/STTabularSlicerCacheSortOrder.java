/*
 * Maps "ascending" and "descending" to constants; unlike the OLAP sort order there is no "natural"
 * constant here, so fromValue("natural") throws IllegalArgumentException.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

public enum STTabularSlicerCacheSortOrder {

    ASCENDING("ascending"),
    DESCENDING("descending");

    private final String value;

    STTabularSlicerCacheSortOrder(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTabularSlicerCacheSortOrder fromValue(String v) {
        for (STTabularSlicerCacheSortOrder c: STTabularSlicerCacheSortOrder.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
