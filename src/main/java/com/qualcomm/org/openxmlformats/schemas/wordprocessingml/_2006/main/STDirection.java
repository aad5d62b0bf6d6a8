/*
 * Two direction constants, LTR and RTL, stored as the lowercase strings "ltr" and "rtl".
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STDirection {

    LTR("ltr"),
    RTL("rtl");

    private final String value;

    STDirection(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Uppercase "LTR" matches neither constant and throws IllegalArgumentException.
     */
    public static STDirection fromValue(String v) {
        for (STDirection c: STDirection.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
