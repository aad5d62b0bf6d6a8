/*
 * Binds each of the six constants to a camel-case string; value() returns the string and fromValue
 * maps that string back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STMailMergeDocType {

    CATALOG("catalog"),
    ENVELOPES("envelopes"),
    MAILING_LABELS("mailingLabels"),
    FORM_LETTERS("formLetters"),
    EMAIL("email"),
    FAX("fax");

    private final String value;

    STMailMergeDocType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans in declaration order with a case-sensitive equals; "mailingLabels" returns
     * MAILING_LABELS, and anything unmatched, null included, throws IllegalArgumentException.
     */
    public static STMailMergeDocType fromValue(String v) {
        for (STMailMergeDocType c: STMailMergeDocType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
