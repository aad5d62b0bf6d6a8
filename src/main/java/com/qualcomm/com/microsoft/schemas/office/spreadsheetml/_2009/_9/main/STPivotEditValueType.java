/*
 * Pairs each of the five pivot edit value type names with an enum constant. value() and fromValue
 * convert in each direction.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

/**
 * Pivot Edit Value Type
 *
 */

public enum STPivotEditValueType {

    NUMBER("number"),
    DATE_TIME("dateTime"),
    STRING("string"),
    BOOLEAN("boolean"),
    ERROR("error");
    private final String value;

    STPivotEditValueType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is an exact match: "dateTime" returns DATE_TIME. Unmatched text, including null, throws
     * IllegalArgumentException.
     */
    public static STPivotEditValueType fromValue(String v) {
        for (STPivotEditValueType c: STPivotEditValueType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
