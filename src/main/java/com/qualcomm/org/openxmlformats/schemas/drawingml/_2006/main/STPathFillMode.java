/*
 * Path fill mode keywords paired with constants; value() returns the camel-case keyword, for
 * instance "lightenLess" for LIGHTEN_LESS, and fromValue reverses that.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STPathFillMode {

    NONE("none"),
    NORM("norm"),
    LIGHTEN("lighten"),
    LIGHTEN_LESS("lightenLess"),
    DARKEN("darken"),
    DARKEN_LESS("darkenLess");

    private final String value;

    STPathFillMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact, so "lightenless" or "LIGHTEN_LESS" throws IllegalArgumentException rather
     * than resolving.
     */
    public static STPathFillMode fromValue(String v) {
        for (STPathFillMode c: STPathFillMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
