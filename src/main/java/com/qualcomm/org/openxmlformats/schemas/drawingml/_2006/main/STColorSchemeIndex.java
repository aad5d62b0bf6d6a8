/*
 * Twelve constants paired with string tokens, some of which contain digits; value() emits a token
 * and fromValue() maps one back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STColorSchemeIndex {

    DK_1("dk1"),
    LT_1("lt1"),
    DK_2("dk2"),
    LT_2("lt2"),
    ACCENT_1("accent1"),
    ACCENT_2("accent2"),
    ACCENT_3("accent3"),
    ACCENT_4("accent4"),
    ACCENT_5("accent5"),
    ACCENT_6("accent6"),
    HLINK("hlink"),
    FOL_HLINK("folHlink");

    private final String value;

    STColorSchemeIndex(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STColorSchemeIndex fromValue(String v) {
        for (STColorSchemeIndex c: STColorSchemeIndex.values()) {
            // Digits are part of the token: "accent3" returns ACCENT_3, while "accent7" or
            // "accent_3" throws.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
