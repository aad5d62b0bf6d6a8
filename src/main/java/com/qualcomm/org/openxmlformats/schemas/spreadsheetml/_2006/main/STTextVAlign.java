/*
 * Five vertical text-alignment constants with lowercase strings, converted by value() and by
 * fromValue, which scans them in order.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STTextVAlign {

    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom"),
    JUSTIFY("justify"),
    DISTRIBUTED("distributed");

    private final String value;

    STTextVAlign(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Uses the same five strings as STVerticalAlignment, but this lookup returns only constants of
     * this enum; text with no match throws IllegalArgumentException.
     */
    public static STTextVAlign fromValue(String v) {
        for (STTextVAlign c: STTextVAlign.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
