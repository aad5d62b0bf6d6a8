/*
 * Pairs two constants with string tokens and translates in both directions through value() and
 * fromValue().
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STCrossBetween {

    BETWEEN("between"),
    MID_CAT("midCat");

    private final String value;

    STCrossBetween(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STCrossBetween fromValue(String v) {
        for (STCrossBetween c: STCrossBetween.values()) {
            // "midCat" returns MID_CAT, but "midcat" fails because case matters.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
