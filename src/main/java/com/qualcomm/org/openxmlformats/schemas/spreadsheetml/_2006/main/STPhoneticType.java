/*
 * Maps four phonetic-type constants to strings; HIRAGANA stores "Hiragana" with a capital letter,
 * while the other strings start in lower case.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STPhoneticType {

    HALFWIDTH_KATAKANA("halfwidthKatakana"),
    FULLWIDTH_KATAKANA("fullwidthKatakana"),
    HIRAGANA("Hiragana"),
    NO_CONVERSION("noConversion");

    private final String value;

    STPhoneticType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Because of that casing, fromValue("hiragana") matches nothing and throws
     * IllegalArgumentException, while "Hiragana" returns HIRAGANA.
     */
    public static STPhoneticType fromValue(String v) {
        for (STPhoneticType c: STPhoneticType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
