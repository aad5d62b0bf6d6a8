/*
 * Gives each of the three constants a string form; value() returns it and fromValue resolves a
 * string back to the matching constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STSdtDateMappingType {

    TEXT("text"),
    DATE("date"),
    DATE_TIME("dateTime");

    private final String value;

    STSdtDateMappingType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans in order with equals, so "dateTime" returns DATE_TIME while "datetime" or null throws
     * IllegalArgumentException.
     */
    public static STSdtDateMappingType fromValue(String v) {
        for (STSdtDateMappingType c: STSdtDateMappingType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
