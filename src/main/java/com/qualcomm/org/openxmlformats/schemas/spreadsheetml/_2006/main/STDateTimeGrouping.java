/*
 * The six constants, YEAR down to SECOND, each hold their own name in lowercase as the token, and
 * value() and fromValue convert between them.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STDateTimeGrouping {

    YEAR("year"),
    MONTH("month"),
    DAY("day"),
    HOUR("hour"),
    MINUTE("minute"),
    SECOND("second");

    private final String value;

    STDateTimeGrouping(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("hour") returns HOUR on the fourth check, while "HOUR" throws.
     */
    public static STDateTimeGrouping fromValue(String v) {
        for (STDateTimeGrouping c: STDateTimeGrouping.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
