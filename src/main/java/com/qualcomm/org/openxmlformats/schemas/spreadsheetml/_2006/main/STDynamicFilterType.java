/*
 * Thirty-five constants each carry a token, from camel-case tokens like "lastWeek" to "Q1" through
 * "Q4" and "M1" through "M12". value() returns the token, and fromValue maps it back.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STDynamicFilterType {

    NULL("null"),
    ABOVE_AVERAGE("aboveAverage"),
    BELOW_AVERAGE("belowAverage"),
    TOMORROW("tomorrow"),
    TODAY("today"),
    YESTERDAY("yesterday"),
    NEXT_WEEK("nextWeek"),
    THIS_WEEK("thisWeek"),
    LAST_WEEK("lastWeek"),
    NEXT_MONTH("nextMonth"),
    THIS_MONTH("thisMonth"),
    LAST_MONTH("lastMonth"),
    NEXT_QUARTER("nextQuarter"),
    THIS_QUARTER("thisQuarter"),
    LAST_QUARTER("lastQuarter"),
    NEXT_YEAR("nextYear"),
    THIS_YEAR("thisYear"),
    LAST_YEAR("lastYear"),
    YEAR_TO_DATE("yearToDate"),
    Q_1("Q1"),
    Q_2("Q2"),
    Q_3("Q3"),
    Q_4("Q4"),
    M_1("M1"),
    M_2("M2"),
    M_3("M3"),
    M_4("M4"),
    M_5("M5"),
    M_6("M6"),
    M_7("M7"),
    M_8("M8"),
    M_9("M9"),
    M_10("M10"),
    M_11("M11"),
    M_12("M12");

    private final String value;

    STDynamicFilterType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The constant NULL holds the string "null", so fromValue("null") returns NULL, but a Java
     * null matches nothing and throws. Q_1 holds "Q1", so tokens differ from constant names.
     */
    public static STDynamicFilterType fromValue(String v) {
        for (STDynamicFilterType c: STDynamicFilterType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Equality covers the whole string, so "M1" returns M_1 and never M_10, and an unmatched
        // token such as "m1" throws with itself as the message.
        throw new IllegalArgumentException(v);
    }

}
