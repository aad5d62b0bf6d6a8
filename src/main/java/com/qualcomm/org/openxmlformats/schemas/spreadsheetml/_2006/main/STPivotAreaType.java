/*
 * Converts eight pivot-area constants to and from strings, with TOP_END and TOP_RIGHT in camel
 * case as "topEnd" and "topRight".
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STPivotAreaType {

    NONE("none"),
    NORMAL("normal"),
    DATA("data"),
    ALL("all"),
    ORIGIN("origin"),
    BUTTON("button"),
    TOP_END("topEnd"),
    TOP_RIGHT("topRight");

    private final String value;

    STPivotAreaType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The first constant whose string equals v is returned; since all eight strings differ, the
     * order affects only speed, and input with no match throws IllegalArgumentException.
     */
    public static STPivotAreaType fromValue(String v) {
        for (STPivotAreaType c: STPivotAreaType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
