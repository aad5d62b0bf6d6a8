/*
 * Maps "individual", "group" and "custom" to constants and back; an absent attribute must be
 * handled before fromValue() is called, since null falls through the loop and throws.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

public enum STSparklineAxisMinMax {

    INDIVIDUAL("individual"),
    GROUP("group"),
    CUSTOM("custom");

    private final String value;

    STSparklineAxisMinMax(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STSparklineAxisMinMax fromValue(String v) {
        for (STSparklineAxisMinMax c: STSparklineAxisMinMax.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
