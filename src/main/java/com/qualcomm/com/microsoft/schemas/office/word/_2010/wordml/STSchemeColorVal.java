/*
 * Maps the seventeen scheme colour tokens, such as "bg1", "accent6" and "phClr", to constants and
 * back; fromValue() throws IllegalArgumentException for any token not spelled exactly as listed.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STSchemeColorVal {

    /**
     * Constant names put an underscore before the digit, so BG_1.name() is "BG_1" while value() is
     * "bg1"; write tokens with value().
     */
    BG_1("bg1"),
    TX_1("tx1"),
    BG_2("bg2"),
    TX_2("tx2"),
    ACCENT_1("accent1"),
    ACCENT_2("accent2"),
    ACCENT_3("accent3"),
    ACCENT_4("accent4"),
    ACCENT_5("accent5"),
    ACCENT_6("accent6"),
    HLINK("hlink"),
    FOL_HLINK("folHlink"),
    DK_1("dk1"),
    LT_1("lt1"),
    DK_2("dk2"),
    LT_2("lt2"),
    PH_CLR("phClr");

    private final String value;

    STSchemeColorVal(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STSchemeColorVal fromValue(String v) {
        for (STSchemeColorVal c: STSchemeColorVal.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
