/*
 * Associates three constants with fixed string tokens, which value() and fromValue() convert in
 * both directions.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STDispBlanksAs {

    SPAN("span"),
    GAP("gap"),
    ZERO("zero");

    private final String value;

    STDispBlanksAs(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STDispBlanksAs fromValue(String v) {
        for (STDispBlanksAs c: STDispBlanksAs.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unrecognised input throws instead of defaulting to any constant.
        throw new IllegalArgumentException(v);
    }

}
