/*
 * MANUAL, AUTO and AUTO_NO_TABLE map to "manual", "auto" and "autoNoTable", which convert both
 * ways.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STCalcMode {

    MANUAL("manual"),
    AUTO("auto"),
    AUTO_NO_TABLE("autoNoTable");

    private final String value;

    STCalcMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "auto" matches only AUTO and not AUTO_NO_TABLE, because the whole token must be equal.
     */
    public static STCalcMode fromValue(String v) {
        for (STCalcMode c: STCalcMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
