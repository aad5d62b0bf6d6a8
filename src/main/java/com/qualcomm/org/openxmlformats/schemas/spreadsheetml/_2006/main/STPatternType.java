/*
 * Maps nineteen fill-pattern constants to strings; most use camel case, such as "darkHorizontal",
 * and the two gray ones keep their digits, GRAY_125 as "gray125" and GRAY_0625 as "gray0625".
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STPatternType {

    NONE("none"),
    SOLID("solid"),
    MEDIUM_GRAY("mediumGray"),
    DARK_GRAY("darkGray"),
    LIGHT_GRAY("lightGray"),
    DARK_HORIZONTAL("darkHorizontal"),
    DARK_VERTICAL("darkVertical"),
    DARK_DOWN("darkDown"),
    DARK_UP("darkUp"),
    DARK_GRID("darkGrid"),
    DARK_TRELLIS("darkTrellis"),
    LIGHT_HORIZONTAL("lightHorizontal"),
    LIGHT_VERTICAL("lightVertical"),
    LIGHT_DOWN("lightDown"),
    LIGHT_UP("lightUp"),
    LIGHT_GRID("lightGrid"),
    LIGHT_TRELLIS("lightTrellis"),
    GRAY_125("gray125"),
    GRAY_0625("gray0625");

    private final String value;

    STPatternType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The scan checks up to nineteen constants in declaration order, so GRAY_0625, the last one,
     * costs the most comparisons; a string such as "gray 125" matches none and throws
     * IllegalArgumentException.
     */
    public static STPatternType fromValue(String v) {
        for (STPatternType c: STPatternType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
