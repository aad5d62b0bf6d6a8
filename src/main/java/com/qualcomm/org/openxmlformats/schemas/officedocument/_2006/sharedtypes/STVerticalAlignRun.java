/*
 * Maps BASELINE, SUPERSCRIPT and SUBSCRIPT to their lowercase tokens. fromValue inverts value(),
 * so fromValue(x.value()) returns x for every constant.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes;

public enum STVerticalAlignRun {

    BASELINE("baseline"),
    SUPERSCRIPT("superscript"),
    SUBSCRIPT("subscript");

    private final String value;

    STVerticalAlignRun(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STVerticalAlignRun fromValue(String v) {
        for (STVerticalAlignRun c: STVerticalAlignRun.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any other string fails here, including null or a differently cased token.
        throw new IllegalArgumentException(v);
    }

}
