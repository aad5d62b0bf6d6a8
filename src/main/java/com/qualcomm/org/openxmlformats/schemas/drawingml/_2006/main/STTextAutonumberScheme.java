/*
 * Maps the 41 numbering scheme constants to their tokens and back. value() supplies the token to
 * write, and fromValue() resolves a token that was read in by scanning values() in declaration
 * order.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STTextAutonumberScheme {

    /**
     * Constant names split each camel-case token at case changes and digits, so "alphaLcParenBoth"
     * becomes ALPHA_LC_PAREN_BOTH and "ea1ChsPeriod" becomes EA_1_CHS_PERIOD. valueOf() expects
     * these names, while fromValue() expects the tokens.
     */
    ALPHA_LC_PAREN_BOTH("alphaLcParenBoth"),
    ALPHA_UC_PAREN_BOTH("alphaUcParenBoth"),
    ALPHA_LC_PAREN_R("alphaLcParenR"),
    ALPHA_UC_PAREN_R("alphaUcParenR"),
    ALPHA_LC_PERIOD("alphaLcPeriod"),
    ALPHA_UC_PERIOD("alphaUcPeriod"),
    ARABIC_PAREN_BOTH("arabicParenBoth"),
    ARABIC_PAREN_R("arabicParenR"),
    ARABIC_PERIOD("arabicPeriod"),
    ARABIC_PLAIN("arabicPlain"),
    ROMAN_LC_PAREN_BOTH("romanLcParenBoth"),
    ROMAN_UC_PAREN_BOTH("romanUcParenBoth"),
    ROMAN_LC_PAREN_R("romanLcParenR"),
    ROMAN_UC_PAREN_R("romanUcParenR"),
    ROMAN_LC_PERIOD("romanLcPeriod"),
    ROMAN_UC_PERIOD("romanUcPeriod"),
    CIRCLE_NUM_DB_PLAIN("circleNumDbPlain"),
    CIRCLE_NUM_WD_BLACK_PLAIN("circleNumWdBlackPlain"),
    CIRCLE_NUM_WD_WHITE_PLAIN("circleNumWdWhitePlain"),
    ARABIC_DB_PERIOD("arabicDbPeriod"),
    ARABIC_DB_PLAIN("arabicDbPlain"),
    EA_1_CHS_PERIOD("ea1ChsPeriod"),
    EA_1_CHS_PLAIN("ea1ChsPlain"),
    EA_1_CHT_PERIOD("ea1ChtPeriod"),
    EA_1_CHT_PLAIN("ea1ChtPlain"),
    EA_1_JPN_CHS_DB_PERIOD("ea1JpnChsDbPeriod"),
    EA_1_JPN_KOR_PLAIN("ea1JpnKorPlain"),
    EA_1_JPN_KOR_PERIOD("ea1JpnKorPeriod"),
    ARABIC_1_MINUS("arabic1Minus"),
    ARABIC_2_MINUS("arabic2Minus"),
    HEBREW_2_MINUS("hebrew2Minus"),
    THAI_ALPHA_PERIOD("thaiAlphaPeriod"),
    THAI_ALPHA_PAREN_R("thaiAlphaParenR"),
    THAI_ALPHA_PAREN_BOTH("thaiAlphaParenBoth"),
    THAI_NUM_PERIOD("thaiNumPeriod"),
    THAI_NUM_PAREN_R("thaiNumParenR"),
    THAI_NUM_PAREN_BOTH("thaiNumParenBoth"),
    HINDI_ALPHA_PERIOD("hindiAlphaPeriod"),
    HINDI_NUM_PERIOD("hindiNumPeriod"),
    HINDI_NUM_PAREN_R("hindiNumParenR"),
    HINDI_ALPHA_1_PERIOD("hindiAlpha1Period");
    /**
     * Set once in the constructor and never changed, so each constant keeps one token for its
     * lifetime.
     */
    private final String value;

    STTextAutonumberScheme(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact, so "arabicPeriod" returns ARABIC_PERIOD but "ARABIC_PERIOD" throws
     * IllegalArgumentException. The last constant, HINDI_ALPHA_1_PERIOD, is found only after 41
     * comparisons.
     */
    public static STTextAutonumberScheme fromValue(String v) {
        for (STTextAutonumberScheme c : STTextAutonumberScheme.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
