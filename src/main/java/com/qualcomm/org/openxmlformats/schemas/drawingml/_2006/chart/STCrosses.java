/*
 * Three constants mapped to string tokens; value() writes them and fromValue() parses them.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STCrosses {

    AUTO_ZERO("autoZero"),
    MAX("max"),
    MIN("min");

    private final String value;

    STCrosses(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STCrosses fromValue(String v) {
        for (STCrosses c: STCrosses.values()) {
            if (c.value.equals(v)) {
                // "autoZero" yields AUTO_ZERO; the enum name "AUTO_ZERO" is not accepted.
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
