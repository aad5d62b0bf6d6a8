/*
 * Lists the time units a calculated time column's contentType can hold, mapping each lowercase
 * keyword to a constant and back through value() and fromValue.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2014._11.main;

public enum STModelTimeGroupingContentType

{

    YEARS("years"),

    QUARTERS("quarters"),

    MONTHSINDEX("monthsindex"),

    MONTHS("months"),

    DAYSINDEX("daysindex"),

    DAYS("days"),

    HOURS("hours"),

    MINUTES("minutes"),

    SECONDS("seconds");



    private final String value;



    STModelTimeGroupingContentType(String v) {

        value = v;

    }



    public String value() {

        return value;

    }



    /**
     * Only an exact, case-sensitive match counts: "monthsindex" returns MONTHSINDEX, while
     * "monthsIndex" throws IllegalArgumentException.
     */
    public static STModelTimeGroupingContentType fromValue(String v) {

        for (STModelTimeGroupingContentType c: STModelTimeGroupingContentType.values()) {

            if (c.value.equals(v)) {

                return c;

            }

        }

        throw new IllegalArgumentException(v);

    }



}
