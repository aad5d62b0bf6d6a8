/*
 * Lists the border styles accepted as attribute text, each constant holding its exact spelling.
 * value() returns that spelling, and fromValue reverses it by scanning values(), throwing
 * IllegalArgumentException when nothing matches.
 */
package com.qualcomm.com.microsoft.schemas.office.word;

public enum STBorderType {

    NONE("none"),
    SINGLE("single"),
    THICK("thick"),
    DOUBLE("double"),
    HAIRLINE("hairline"),
    DOT("dot"),
    DASH("dash"),
    DOT_DASH("dotDash"),
    DASH_DOT_DOT("dashDotDot"),
    TRIPLE("triple"),
    THIN_THICK_SMALL("thinThickSmall"),
    THICK_THIN_SMALL("thickThinSmall"),
    THICK_BETWEEN_THIN_SMALL("thickBetweenThinSmall"),
    THIN_THICK("thinThick"),
    THICK_THIN("thickThin"),
    THICK_BETWEEN_THIN("thickBetweenThin"),
    THIN_THICK_LARGE("thinThickLarge"),
    THICK_THIN_LARGE("thickThinLarge"),
    THICK_BETWEEN_THIN_LARGE("thickBetweenThinLarge"),
    WAVE("wave"),
    DOUBLE_WAVE("doubleWave"),
    DASHED_SMALL("dashedSmall"),
    DASH_DOT_STROKED("dashDotStroked"),
    THREE_D_EMBOSS("threeDEmboss"),
    THREE_D_ENGRAVE("threeDEngrave"),
    HTML_OUTSET("HTMLOutset"),
    HTML_INSET("HTMLInset");
    private final String value;

    STBorderType(String v) {
        value = v;
    }

    public String value() {
        return this.value;
    }

    /**
     * Matching uses String.equals, so case matters: "HTMLOutset" gives HTML_OUTSET but
     * "htmlOutset" throws. A miss compares against all 27 constants.
     */
    public static STBorderType fromValue(String v) {
        for (STBorderType c: STBorderType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
