/*
 * Four phonetic-alignment constants with their strings, NO_CONTROL stored as "noControl"; value()
 * gives the string, and fromValue resolves a string to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STPhoneticAlignment {

    NO_CONTROL("noControl"),
    LEFT("left"),
    CENTER("center"),
    DISTRIBUTED("distributed");

    private final String value;

    STPhoneticAlignment(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is exact and case-sensitive, so "Left" or null reaches the throw below as
     * IllegalArgumentException.
     */
    public static STPhoneticAlignment fromValue(String v) {
        for (STPhoneticAlignment c: STPhoneticAlignment.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
