/*
 * Maps the vertical anchor spellings margin, page, text and line to constants; it differs from
 * STHorizontalAnchor only in line taking the place of char. fromValue rejects any other text with
 * IllegalArgumentException.
 */
package com.qualcomm.com.microsoft.schemas.office.word;

public enum STVerticalAnchor {

    MARGIN("margin"),
    PAGE("page"),
    TEXT("text"),
    LINE("line");
    private final String value;

    STVerticalAnchor(String v) {
        value = v;
    }

    public String value() {
        return this.value;
    }

    public static STVerticalAnchor fromValue(String v) {
        for (STVerticalAnchor c: STVerticalAnchor.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
