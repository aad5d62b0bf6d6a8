/*
 * STOP, WARNING and INFORMATION map to "stop", "warning" and "information", which convert in both
 * directions.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STDataValidationErrorStyle {

    STOP("stop"),
    WARNING("warning"),
    INFORMATION("information");

    private final String value;

    STDataValidationErrorStyle(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("warning") returns WARNING on the second check, while "Warning" or "warn" throws
     * with that string as the message.
     */
    public static STDataValidationErrorStyle fromValue(String v) {
        for (STDataValidationErrorStyle c: STDataValidationErrorStyle.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
