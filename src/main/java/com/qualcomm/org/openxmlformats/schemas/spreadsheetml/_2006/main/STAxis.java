/*
 * Four constants map to tokens prefixed "axis", such as "axisRow". value() returns the token, and
 * fromValue reverses it.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STAxis {

    AXIS_ROW("axisRow"),
    AXIS_COL("axisCol"),
    AXIS_PAGE("axisPage"),
    AXIS_VALUES("axisValues");

    private final String value;

    STAxis(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "axisrow" or "AXIS_ROW" matches nothing and throws.
     */
    public static STAxis fromValue(String v) {
        for (STAxis c: STAxis.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
