/*
 * Maps the eleven preset dash tokens to constants and back; fromValue() matches whole strings
 * exactly and throws IllegalArgumentException when none matches.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STPresetLineDashVal {

    SOLID("solid"),
    DOT("dot"),
    DASH("dash"),
    LG_DASH("lgDash"),
    DASH_DOT("dashDot"),
    LG_DASH_DOT("lgDashDot"),
    LG_DASH_DOT_DOT("lgDashDotDot"),
    /**
     * The "sys" tokens are separate values: "sysDash" gives SYS_DASH and never DASH, since each
     * comparison is against the full token.
     */
    SYS_DASH("sysDash"),
    SYS_DOT("sysDot"),
    SYS_DASH_DOT("sysDashDot"),
    SYS_DASH_DOT_DOT("sysDashDotDot");

    private final String value;

    STPresetLineDashVal(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STPresetLineDashVal fromValue(String v) {
        for (STPresetLineDashVal c: STPresetLineDashVal.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
