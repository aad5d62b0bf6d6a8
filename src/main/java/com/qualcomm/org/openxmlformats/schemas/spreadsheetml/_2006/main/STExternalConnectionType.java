/*
 * Maps ten connection-type constants to fixed strings and back; value() gives a constant's string,
 * and fromValue scans the constants for an exact, case-sensitive match.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STExternalConnectionType {

    GENERAL("general"),
    TEXT("text"),
    MDY("MDY"),
    DMY("DMY"),
    YMD("YMD"),
    MYD("MYD"),
    DYM("DYM"),
    YDM("YDM"),
    SKIP("skip"),
    EMD("EMD");

    private final String value;

    STExternalConnectionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Casing matters: "MDY" matches, but "mdy" throws IllegalArgumentException, and so does null.
     */
    public static STExternalConnectionType fromValue(String v) {
        for (STExternalConnectionType c: STExternalConnectionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
