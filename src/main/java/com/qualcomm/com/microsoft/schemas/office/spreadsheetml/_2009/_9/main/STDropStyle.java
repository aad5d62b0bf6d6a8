/*
 * Maps "combo", "comboedit" and "simple" to constants; "comboedit" is all lowercase, so
 * "comboEdit" fails the exact match and throws.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

public enum STDropStyle {

    COMBO("combo"),
    COMBOEDIT("comboedit"),
    SIMPLE("simple");

    private final String value;

    STDropStyle(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STDropStyle fromValue(String v) {
        for (STDropStyle c: STDropStyle.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
