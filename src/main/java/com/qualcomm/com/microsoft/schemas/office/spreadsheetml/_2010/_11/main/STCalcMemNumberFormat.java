/*
 * Maps "default", "number" and "percent" to constants; DEFAULT comes only from the literal
 * "default", because fromValue() throws rather than falling back for unknown or null input.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

public enum STCalcMemNumberFormat {

    DEFAULT("default"),
    NUMBER("number"),
    PERCENT("percent");

    private final String value;

    STCalcMemNumberFormat(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STCalcMemNumberFormat fromValue(String v) {
        for (STCalcMemNumberFormat c: STCalcMemNumberFormat.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
