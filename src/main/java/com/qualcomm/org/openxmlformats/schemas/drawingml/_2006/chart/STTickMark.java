/*
 * Maps the four tick-mark tokens, cross, in, none and out, to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STTickMark {
    CROSS("cross"),
    IN("in"),
    NONE("none"),
    OUT("out");
    private final String value;

    STTickMark(String v) { value = v; }

    public String value() { return value; }

    /**
     * Only the four lowercase tokens match; anything else, null included, throws
     * IllegalArgumentException.
     */
    public static STTickMark fromValue(String v) {
        for (STTickMark c: STTickMark.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
