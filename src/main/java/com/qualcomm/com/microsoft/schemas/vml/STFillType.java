/*
 * Maps fill-type attribute strings, such as the one CTStroke reads, to constants; fromValue scans
 * values() in order for an exact match.
 */
package com.qualcomm.com.microsoft.schemas.vml;

/**
 * Java content class for ST_FillType simple type.
 * 
 */
public enum STFillType {

    /**
     * GRADIENT_RADIAL's text is camel case, "gradientRadial", and fromValue compares
     * case-sensitively.
     */
    SOLID("solid"), GRADIENT("gradient"), GRADIENT_RADIAL("gradientRadial"), TILE("tile"), PATTERN(
            "pattern"), FRAME("frame");
    private final String value;

    STFillType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STFillType fromValue(String v) {
        STFillType [] e = values();
        for (int i = 0; i < e.length; i++) {
            if (e[i].value.equals(v))
            return e[i];
        }
        throw new IllegalArgumentException(v);
    }
}
