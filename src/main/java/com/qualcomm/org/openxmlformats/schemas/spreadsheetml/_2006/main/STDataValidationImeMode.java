/*
 * Eleven constants each carry a camel-case token such as "noControl" or "fullKatakana". value()
 * returns the token, and fromValue maps it back.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STDataValidationImeMode {

    NO_CONTROL("noControl"),
    OFF("off"),
    ON("on"),
    DISABLED("disabled"),
    HIRAGANA("hiragana"),
    FULL_KATAKANA("fullKatakana"),
    HALF_KATAKANA("halfKatakana"),
    FULL_ALPHA("fullAlpha"),
    HALF_ALPHA("halfAlpha"),
    FULL_HANGUL("fullHangul"),
    HALF_HANGUL("halfHangul");

    private final String value;

    STDataValidationImeMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Equality covers the whole string: "on" returns ON and "off" returns OFF, while "onn" or "ON"
     * throws after all eleven checks.
     */
    public static STDataValidationImeMode fromValue(String v) {
        for (STDataValidationImeMode c: STDataValidationImeMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
