/*
 * Maps the three strings none, banner and overlapping to constants and back.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STParentLabelLayout {

    NONE("none"),
    BANNER("banner"),
    OVERLAPPING("overlapping");

    private final String value;

    STParentLabelLayout(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A null input does not match NONE; like any unknown string it throws
     * IllegalArgumentException.
     */
    public static STParentLabelLayout fromValue(String v) {
        for (STParentLabelLayout c: STParentLabelLayout.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
