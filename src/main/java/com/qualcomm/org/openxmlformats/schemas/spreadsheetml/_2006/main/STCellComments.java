/*
 * NONE, AS_DISPLAYED and AT_END carry "none", "asDisplayed" and "atEnd", and value() and fromValue
 * convert between them.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STCellComments {

    NONE("none"),
    AS_DISPLAYED("asDisplayed"),
    AT_END("atEnd");

    private final String value;

    STCellComments(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only an exact match counts, so "atend" or null throws with that input as the message.
     */
    public static STCellComments fromValue(String v) {
        for (STCellComments c: STCellComments.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
