/*
 * Maps eight grouping constants, from RANGE through YEARS, to lowercase strings; fromValue
 * reverses the mapping by scanning the constants in order.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STGroupBy {

    RANGE("range"),
    SECONDS("seconds"),
    MINUTES("minutes"),
    HOURS("hours"),
    DAYS("days"),
    MONTHS("months"),
    QUARTERS("quarters"),
    YEARS("years");

    private final String value;

    STGroupBy(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Singular forms such as "day" are not listed and throw IllegalArgumentException, as do null
     * and any other text with no match.
     */
    public static STGroupBy fromValue(String v) {
        for (STGroupBy c: STGroupBy.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
