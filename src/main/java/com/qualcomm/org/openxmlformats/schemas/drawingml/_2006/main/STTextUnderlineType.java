/*
 * Eighteen underline keywords mapped to constants, from none and words through dotted, dashed and
 * wavy variants; value() and fromValue convert between keyword and constant.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STTextUnderlineType {

    /**
     * NONE is an ordinary constant returned for "none", distinct from a null result, which
     * fromValue never produces.
     */
    NONE("none"),
    WORDS("words"),
    SNG("sng"),
    DBL("dbl"),
    HEAVY("heavy"),
    DOTTED("dotted"),
    DOTTED_HEAVY("dottedHeavy"),
    DASH("dash"),
    DASH_HEAVY("dashHeavy"),
    DASH_LONG("dashLong"),
    DASH_LONG_HEAVY("dashLongHeavy"),
    DOT_DASH("dotDash"),
    DOT_DASH_HEAVY("dotDashHeavy"),
    DOT_DOT_DASH("dotDotDash"),
    DOT_DOT_DASH_HEAVY("dotDotDashHeavy"),
    WAVY("wavy"),
    WAVY_HEAVY("wavyHeavy"),
    WAVY_DBL("wavyDbl");

    private final String value;

    STTextUnderlineType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A miss, including null, throws IllegalArgumentException.
     */
    public static STTextUnderlineType fromValue(String v) {
        for (STTextUnderlineType c: STTextUnderlineType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
