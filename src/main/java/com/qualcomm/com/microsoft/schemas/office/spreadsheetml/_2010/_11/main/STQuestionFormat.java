/*
 * Maps each question-format keyword string to an enum constant and back: value() gives the string
 * and fromValue parses it.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

public enum STQuestionFormat

{

    GENERAL_DATE("generalDate"),

    LONG_DATE("longDate"),

    SHORT_DATE("shortDate"),

    LONG_TIME("longTime"),

    SHORT_TIME("shortTime"),

    GENERAL_NUMBER("generalNumber"),

    STANDARD("standard"),

    FIXED("fixed"),

    PERCENT("percent"),

    CURRENCY("currency");



    private final String value;



    STQuestionFormat(String v) {

        value = v;

    }



    public String value() {

        return value;

    }



    /**
     * Scans every constant with a case-sensitive equals. For example, "percent" returns PERCENT,
     * while "Percent" or null throws IllegalArgumentException.
     */
    public static STQuestionFormat fromValue(String v) {

        for (STQuestionFormat c: STQuestionFormat.values()) {

            if (c.value.equals(v)) {

                return c;

            }

        }

        throw new IllegalArgumentException(v);

    }



}
