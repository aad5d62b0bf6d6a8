/*
 * Pairs each of seventeen constants with a camel-case string; value() returns that string and
 * fromValue maps a string back to the constant holding it.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STHighlightColor {

    BLACK("black"),
    BLUE("blue"),
    CYAN("cyan"),
    GREEN("green"),
    MAGENTA("magenta"),
    RED("red"),
    YELLOW("yellow"),
    WHITE("white"),
    DARK_BLUE("darkBlue"),
    DARK_CYAN("darkCyan"),
    DARK_GREEN("darkGreen"),
    DARK_MAGENTA("darkMagenta"),
    DARK_RED("darkRed"),
    DARK_YELLOW("darkYellow"),
    DARK_GRAY("darkGray"),
    LIGHT_GRAY("lightGray"),
    NONE("none");

    private final String value;

    STHighlightColor(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks the constants in declaration order and returns the first whose string equals v; for
     * example "darkBlue" returns DARK_BLUE. The match is case-sensitive, so "DarkBlue" finds
     * nothing, and any miss, null included, throws IllegalArgumentException with v as its message.
     */
    public static STHighlightColor fromValue(String v) {
        for (STHighlightColor c: STHighlightColor.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
