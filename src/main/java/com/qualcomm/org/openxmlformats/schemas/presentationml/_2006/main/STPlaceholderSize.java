/*
 * FULL, HALF and QUARTER each store a lowercase token, which value() returns and fromValue
 * resolves back.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STPlaceholderSize {

    FULL("full"),
    HALF("half"),
    QUARTER("quarter");

    private final String value;

    STPlaceholderSize(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STPlaceholderSize fromValue(String v) {
        for (STPlaceholderSize c: STPlaceholderSize.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null also ends up here, because String.equals(null) is false.
        throw new IllegalArgumentException(v);
    }

}
