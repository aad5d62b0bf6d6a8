/*
 * Converts the string dimension tokens "cat", "colorStr" and "entityId" to constants and back,
 * scanning values() for an exact match.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STStringDimensionType {

    CAT("cat"),
    COLOR_STR("colorStr"),
    ENTITY_ID("entityId");

    private final String value;

    STStringDimensionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STStringDimensionType fromValue(String v) {
        for (STStringDimensionType c: STStringDimensionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Case matters, so "colorstr" is rejected here; an unrecognized token is never mapped to a
        // default.
        throw new IllegalArgumentException(v);
    }

}
