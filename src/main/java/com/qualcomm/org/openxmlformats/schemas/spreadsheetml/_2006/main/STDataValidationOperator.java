/*
 * Eight constants each hold a camel-case token, for example GREATER_THAN_OR_EQUAL holds
 * "greaterThanOrEqual", and value() and fromValue convert both ways.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STDataValidationOperator {

    BETWEEN("between"),
    NOT_BETWEEN("notBetween"),
    EQUAL("equal"),
    NOT_EQUAL("notEqual"),
    LESS_THAN("lessThan"),
    LESS_THAN_OR_EQUAL("lessThanOrEqual"),
    GREATER_THAN("greaterThan"),
    GREATER_THAN_OR_EQUAL("greaterThanOrEqual");

    private final String value;

    STDataValidationOperator(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "greaterThan" returns GREATER_THAN and not GREATER_THAN_OR_EQUAL, because the whole token
     * must be equal. The tokens are distinct, so declaration order never changes the result.
     */
    public static STDataValidationOperator fromValue(String v) {
        for (STDataValidationOperator c: STDataValidationOperator.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
