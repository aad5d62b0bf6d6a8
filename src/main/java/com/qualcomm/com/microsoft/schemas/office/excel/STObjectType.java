package com.qualcomm.com.microsoft.schemas.office.excel;

/**
 * Parses the capitalized ObjectType tokens, such as "Button" and "GBox", into constants; value()
 * returns the exact token to write back.
 */
public enum STObjectType {

    BUTTON("Button"),
    CHECKBOX("Checkbox"),
    DIALOG("Dialog"),
    DROP("Drop"),
    EDIT("Edit"),
    G_BOX("GBox"),
    LABEL("Label"),
    LINE_A("LineA"),
    LIST("List"),
    MOVIE("Movie"),
    NOTE("Note"),
    PICT("Pict"),
    RADIO("Radio"),
    RECT_A("RectA"),
    SCROLL("Scroll"),
    SPIN("Spin"),
    SHAPE("Shape"),
    GROUP("Group"),
    RECT("Rect");

    /**
     * Differs from name() where words are split: G_BOX holds "GBox" and LINE_A holds "LineA".
     */
    private final String value;

    STObjectType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A linear scan over 19 constants; the comparison is case-sensitive, so "button" fails while
     * "Button" returns BUTTON.
     */
    public static STObjectType fromValue(String v) {
        for (STObjectType c: STObjectType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null input also lands here, because equals(null) is false for every constant.
        throw new IllegalArgumentException(v);
    }

}
