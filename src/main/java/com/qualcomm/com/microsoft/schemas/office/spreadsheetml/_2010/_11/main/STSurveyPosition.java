/*
 * Converts between survey-position keywords and enum constants in both directions through value()
 * and fromValue.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

public enum STSurveyPosition

{

    ABSOLUTE("absolute"),

    FIXED("fixed"),

    RELATIVE("relative"),

    STATIC("static"),

    INHERIT("inherit");



    private final String value;



    STSurveyPosition(String v) {

        value = v;

    }



    public String value() {

        return value;

    }



    /**
     * The comparison is exact and case-sensitive, so "Fixed" is not found and raises
     * IllegalArgumentException.
     */
    public static STSurveyPosition fromValue(String v) {

        for (STSurveyPosition c: STSurveyPosition.values()) {

            if (c.value.equals(v)) {

                return c;

            }

        }

        throw new IllegalArgumentException(v);

    }



}
