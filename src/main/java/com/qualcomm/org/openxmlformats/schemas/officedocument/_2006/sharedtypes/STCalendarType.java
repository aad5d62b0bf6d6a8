/*
 * Fourteen calendar constants each carry a case-sensitive string token. value() returns the token,
 * and fromValue turns a token back into its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes;

public enum STCalendarType {

    GREGORIAN("gregorian"),
    GREGORIAN_US("gregorianUs"),
    GREGORIAN_ME_FRENCH("gregorianMeFrench"),
    GREGORIAN_ARABIC("gregorianArabic"),
    HIJRI("hijri"),
    HEBREW("hebrew"),
    TAIWAN("taiwan"),
    JAPAN("japan"),
    THAI("thai"),
    KOREA("korea"),
    SAKA("saka"),
    GREGORIAN_XLIT_ENGLISH("gregorianXlitEnglish"),
    GREGORIAN_XLIT_FRENCH("gregorianXlitFrench"),
    NONE("none");

    private final String value;

    STCalendarType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order using exact equals. fromValue("gregorianUs")
     * returns GREGORIAN_US, while "GregorianUS" or null matches nothing and throws.
     */
    public static STCalendarType fromValue(String v) {
        for (STCalendarType c: STCalendarType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
