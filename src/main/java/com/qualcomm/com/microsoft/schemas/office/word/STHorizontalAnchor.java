/*
 * Maps the horizontal anchor spellings margin, page, text and char to constants. fromValue returns
 * the constant whose stored text equals its argument exactly; for anything else it throws
 * IllegalArgumentException carrying the rejected text.
 */
package com.qualcomm.com.microsoft.schemas.office.word;

public enum STHorizontalAnchor {

    MARGIN("margin"),
    PAGE("page"),
    TEXT("text"),
    CHAR("char");
    private final String value;

    STHorizontalAnchor(String v) {
        value = v;
    }

    public String value() {
        return this.value;
    }

    public static STHorizontalAnchor fromValue(String v) {
        for (STHorizontalAnchor c: STHorizontalAnchor.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
