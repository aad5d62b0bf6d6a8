/*
 * Pairs each of seventeen constants with a string form; value() returns that string and fromValue
 * maps a string back to the constant holding it.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STThemeColor {

    DARK_1("dark1"),
    LIGHT_1("light1"),
    DARK_2("dark2"),
    LIGHT_2("light2"),
    ACCENT_1("accent1"),
    ACCENT_2("accent2"),
    ACCENT_3("accent3"),
    ACCENT_4("accent4"),
    ACCENT_5("accent5"),
    ACCENT_6("accent6"),
    HYPERLINK("hyperlink"),
    FOLLOWED_HYPERLINK("followedHyperlink"),
    NONE("none"),
    BACKGROUND_1("background1"),
    TEXT_1("text1"),
    BACKGROUND_2("background2"),
    TEXT_2("text2");

    private final String value;

    STThemeColor(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks the constants in declaration order and returns the first whose string equals v; for
     * example "accent3" returns ACCENT_3 and "followedHyperlink" returns FOLLOWED_HYPERLINK. The
     * match is case-sensitive, so "Accent3" finds nothing, and any miss, null included, throws
     * IllegalArgumentException with v as its message.
     */
    public static STThemeColor fromValue(String v) {
        for (STThemeColor c: STThemeColor.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
