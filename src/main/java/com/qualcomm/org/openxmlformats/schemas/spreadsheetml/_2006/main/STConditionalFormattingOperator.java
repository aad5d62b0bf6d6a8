/*
 * Twelve operator constants each carry a camel-case token such as "lessThanOrEqual". value()
 * returns it, and fromValue maps a token back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STConditionalFormattingOperator {

    LESS_THAN("lessThan"),
    LESS_THAN_OR_EQUAL("lessThanOrEqual"),
    EQUAL("equal"),
    NOT_EQUAL("notEqual"),
    GREATER_THAN_OR_EQUAL("greaterThanOrEqual"),
    GREATER_THAN("greaterThan"),
    BETWEEN("between"),
    NOT_BETWEEN("notBetween"),
    CONTAINS_TEXT("containsText"),
    NOT_CONTAINS("notContains"),
    BEGINS_WITH("beginsWith"),
    ENDS_WITH("endsWith");

    private final String value;

    STConditionalFormattingOperator(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Whole-string equality means "lessThan" returns LESS_THAN, not LESS_THAN_OR_EQUAL.
     * "notContainsText" finds nothing, because NOT_CONTAINS holds "notContains".
     */
    public static STConditionalFormattingOperator fromValue(String v) {
        for (STConditionalFormattingOperator c: STConditionalFormattingOperator.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
