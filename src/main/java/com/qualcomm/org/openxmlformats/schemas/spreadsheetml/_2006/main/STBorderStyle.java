/*
 * Fourteen constants each carry a token, for example MEDIUM_DASH_DOT holds "mediumDashDot".
 * value() gives the token, and fromValue maps it back.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STBorderStyle {

    NONE("none"),
    THIN("thin"),
    MEDIUM("medium"),
    DASHED("dashed"),
    DOTTED("dotted"),
    THICK("thick"),
    DOUBLE("double"),
    HAIR("hair"),
    MEDIUM_DASHED("mediumDashed"),
    DASH_DOT("dashDot"),
    MEDIUM_DASH_DOT("mediumDashDot"),
    DASH_DOT_DOT("dashDotDot"),
    MEDIUM_DASH_DOT_DOT("mediumDashDotDot"),
    SLANT_DASH_DOT("slantDashDot");

    private final String value;

    STBorderStyle(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Whole-string equality keeps similar tokens apart: "dashDot" returns DASH_DOT, never
     * DASH_DOT_DOT or MEDIUM_DASH_DOT. An unknown token throws.
     */
    public static STBorderStyle fromValue(String v) {
        for (STBorderStyle c: STBorderStyle.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
