/*
 * Converts between six comparison-operator constants and their camel-case strings, such as
 * LESS_THAN_OR_EQUAL and "lessThanOrEqual".
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STFilterOperator {

    EQUAL("equal"),
    LESS_THAN("lessThan"),
    LESS_THAN_OR_EQUAL("lessThanOrEqual"),
    NOT_EQUAL("notEqual"),
    GREATER_THAN_OR_EQUAL("greaterThanOrEqual"),
    GREATER_THAN("greaterThan");

    private final String value;

    STFilterOperator(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching uses String.equals, so "lessthan", or " lessThan" with a leading space, finds
     * nothing and throws IllegalArgumentException; null throws too, because equals(null) is false.
     */
    public static STFilterOperator fromValue(String v) {
        for (STFilterOperator c: STFilterOperator.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
