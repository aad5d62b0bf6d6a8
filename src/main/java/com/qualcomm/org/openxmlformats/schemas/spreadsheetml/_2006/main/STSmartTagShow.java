/*
 * Three smart-tag display constants with the strings "all", "none" and "noIndicator"; value() and
 * fromValue are inverses over these three.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STSmartTagShow {

    ALL("all"),
    NONE("none"),
    NO_INDICATOR("noIndicator");

    private final String value;

    STSmartTagShow(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any other argument throws IllegalArgumentException.
     */
    public static STSmartTagShow fromValue(String v) {
        for (STSmartTagShow c: STSmartTagShow.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
