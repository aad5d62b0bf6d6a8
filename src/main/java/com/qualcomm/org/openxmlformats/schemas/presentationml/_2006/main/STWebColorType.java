/*
 * Maps six web colour choices to XML strings; value() returns the string and fromValue() looks a
 * constant up by it, throwing when none matches.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STWebColorType {

    NONE("none"),
    BROWSER("browser"),
    PRESENTATION_TEXT("presentationText"),
    PRESENTATION_ACCENT("presentationAccent"),
    WHITE_TEXT_ON_BLACK("whiteTextOnBlack"),
    BLACK_TEXT_ON_WHITE("blackTextOnWhite");
    private final String value;

    STWebColorType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "whiteTextOnBlack" returns WHITE_TEXT_ON_BLACK; null throws.
     */
    public static STWebColorType fromValue(String v) {
        for (STWebColorType c: STWebColorType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
