/*
 * Pairs each question-type keyword with an enum constant: value() returns the keyword and
 * fromValue resolves a keyword back to its constant.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

public enum STQuestionType

{

    CHECK_BOX("checkBox"),

    CHOICE("choice"),

    DATE("date"),

    TIME("time"),

    MULTIPLE_LINES_OF_TEXT("multipleLinesOfText"),

    NUMBER("number"),

    SINGLE_LINE_OF_TEXT("singleLineOfText");



    private final String value;



    STQuestionType(String v) {

        value = v;

    }



    public String value() {

        return value;

    }



    /**
     * Matches exactly, so "checkBox" yields CHECK_BOX but "checkbox" throws
     * IllegalArgumentException carrying the rejected string.
     */
    public static STQuestionType fromValue(String v) {

        for (STQuestionType c: STQuestionType.values()) {

            if (c.value.equals(v)) {

                return c;

            }

        }

        throw new IllegalArgumentException(v);

    }



}
