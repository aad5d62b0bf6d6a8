/*
 * Two keywords, hash and custom, as constants with value() and a reverse lookup.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes;

public enum STAlgClass {

    HASH("hash"),
    CUSTOM("custom");

    private final String value;

    STAlgClass(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan; "Hash" or null throws IllegalArgumentException.
     */
    public static STAlgClass fromValue(String v) {
        for (STAlgClass c: STAlgClass.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
