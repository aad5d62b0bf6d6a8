/*
 * Maps the eight vertical reference tokens, such as paragraph or topMargin, to constants and back
 * again through value().
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

public enum STRelFromV {

    MARGIN("margin"),
    PAGE("page"),
    PARAGRAPH("paragraph"),
    LINE("line"),
    TOP_MARGIN("topMargin"),
    BOTTOM_MARGIN("bottomMargin"),
    INSIDE_MARGIN("insideMargin"),
    OUTSIDE_MARGIN("outsideMargin");

    private final String value;

    STRelFromV(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive scan; "TopMargin" or null matches nothing and throws
     * IllegalArgumentException carrying the input.
     */
    public static STRelFromV fromValue(String v) {
        for (STRelFromV c : STRelFromV.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
