/*
 * Five constants paired with string tokens, which value() and fromValue() convert in both
 * directions.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STCompoundLine {

    SNG("sng"),
    DBL("dbl"),
    THICK_THIN("thickThin"),
    THIN_THICK("thinThick"),
    TRI("tri");

    private final String value;

    STCompoundLine(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STCompoundLine fromValue(String v) {
        for (STCompoundLine c: STCompoundLine.values()) {
            if (c.value.equals(v)) {
                // "thinThick" gives THIN_THICK and "thickThin" gives THICK_THIN, so word order
                // matters; "thin" alone throws.
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
