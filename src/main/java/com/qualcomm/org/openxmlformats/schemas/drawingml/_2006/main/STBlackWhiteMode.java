/*
 * Eleven constants tied to string tokens; value() returns a token and fromValue() resolves a token
 * by scanning the constants in declaration order.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STBlackWhiteMode {

    CLR("clr"),
    AUTO("auto"),
    GRAY("gray"),
    LT_GRAY("ltGray"),
    INV_GRAY("invGray"),
    GRAY_WHITE("grayWhite"),
    BLACK_GRAY("blackGray"),
    BLACK_WHITE("blackWhite"),
    BLACK("black"),
    WHITE("white"),
    HIDDEN("hidden");

    private final String value;

    STBlackWhiteMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STBlackWhiteMode fromValue(String v) {
        for (STBlackWhiteMode c: STBlackWhiteMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Thrown for null or any unlisted token; "grey" fails because only the "gray" spellings
        // are listed.
        throw new IllegalArgumentException(v);
    }

}
