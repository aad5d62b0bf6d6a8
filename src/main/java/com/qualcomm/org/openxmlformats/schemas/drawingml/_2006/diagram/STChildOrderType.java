/*
 * Two constants, each holding a one-letter string token, which value() and fromValue() convert.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STChildOrderType {

    B("b"),
    T("t");

    private final String value;

    STChildOrderType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STChildOrderType fromValue(String v) {
        for (STChildOrderType c: STChildOrderType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any input other than "b" or "t", uppercase included, throws.
        throw new IllegalArgumentException(v);
    }

}
