/*
 * Maps the five font alignment constants to their tokens and back. T and B here are distinct from
 * the same-named constants of the anchoring type, and unknown tokens throw
 * IllegalArgumentException.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STTextFontAlignType {

    AUTO("auto"),
    T("t"),
    CTR("ctr"),
    BASE("base"),
    B("b");
    private final String value;

    STTextFontAlignType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTextFontAlignType fromValue(String v) {
        for (STTextFontAlignType c : STTextFontAlignType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
