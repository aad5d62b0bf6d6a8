/*
 * Three constants tied to string tokens, one of them the "default" token, which is an ordinary
 * constant here; value() and fromValue() convert.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STPageSetupOrientation {

    DEFAULT("default"),
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    private final String value;

    STPageSetupOrientation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STPageSetupOrientation fromValue(String v) {
        for (STPageSetupOrientation c: STPageSetupOrientation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // An unknown or null token throws rather than mapping to DEFAULT.
        throw new IllegalArgumentException(v);
    }

}
