/*
 * Two constants carrying string tokens, one of them a single letter; value() and fromValue()
 * convert between them.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STSizeRepresents {

    AREA("area"),
    W("w");

    private final String value;

    STSizeRepresents(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STSizeRepresents fromValue(String v) {
        for (STSizeRepresents c: STSizeRepresents.values()) {
            if (c.value.equals(v)) {
                // "w" returns W and "area" returns AREA; nothing else matches.
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
