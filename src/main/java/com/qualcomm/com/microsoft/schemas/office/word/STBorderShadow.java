/*
 * Maps the four accepted spellings t, true, f and false to constants. The short and long forms are
 * separate constants, so "t" gives T but "true" gives _TRUE_. fromValue throws
 * IllegalArgumentException for any other text.
 */
package com.qualcomm.com.microsoft.schemas.office.word;

public enum STBorderShadow {

    T("t"),
    _TRUE_("true"),
    F("f"),
    _FALSE_("false");
    
    private final String value;

    STBorderShadow(String v) {
        value = v;
    }

    public String value() {
        return this.value;
    }

	public static STBorderShadow fromValue(String v) {
        for (STBorderShadow c: STBorderShadow.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
