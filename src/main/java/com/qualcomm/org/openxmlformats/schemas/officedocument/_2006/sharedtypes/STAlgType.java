/*
 * Two keywords, typeAny and custom, paired with constants for parsing and output.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes;

public enum STAlgType {

    TYPE_ANY("typeAny"),
    CUSTOM("custom");

    private final String value;

    STAlgType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match required; "typeany" throws IllegalArgumentException.
     */
    public static STAlgType fromValue(String v) {
        for (STAlgType c: STAlgType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
