/*
 * Converts "none", "showItemsWithDataAtTop" and "showItemsWithNoData" to constants; write these
 * camel-case tokens with value(), since name() gives the underscored constant name instead.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

public enum STSlicerCacheCrossFilter {

    NONE("none"),
    SHOW_ITEMS_WITH_DATA_AT_TOP("showItemsWithDataAtTop"),
    SHOW_ITEMS_WITH_NO_DATA("showItemsWithNoData");

    private final String value;

    STSlicerCacheCrossFilter(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STSlicerCacheCrossFilter fromValue(String v) {
        for (STSlicerCacheCrossFilter c: STSlicerCacheCrossFilter.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
