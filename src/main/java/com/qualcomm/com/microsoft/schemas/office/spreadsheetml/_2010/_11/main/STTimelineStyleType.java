/*
 * Maps timeline style-element keywords to enum constants: value() yields the keyword and fromValue
 * parses one, failing on any unknown string.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

public enum STTimelineStyleType

{

    SELECTION_LABEL("selectionLabel"),

    TIME_LEVEL("timeLevel"),

    PERIOD_LABEL_1("periodLabel1"),

    PERIOD_LABEL_2("periodLabel2"),

    SELECTED_TIME_BLOCK("selectedTimeBlock"),

    UNSELECTED_TIME_BLOCK("unselectedTimeBlock"),

    SELECTED_TIME_BLOCK_SPACE("selectedTimeBlockSpace");



    private final String value;



    STTimelineStyleType(String v) {

        value = v;

    }



    public String value() {

        return value;

    }



    /**
     * Checks the constants in declaration order and returns the first exact match, so
     * "periodLabel2" gives PERIOD_LABEL_2. If nothing matches, it throws IllegalArgumentException.
     */
    public static STTimelineStyleType fromValue(String v) {

        for (STTimelineStyleType c: STTimelineStyleType.values()) {

            if (c.value.equals(v)) {

                return c;

            }

        }

        throw new IllegalArgumentException(v);

    }



}
