/*
 * Two page-order constants with the camel-case strings "downThenOver" and "overThenDown";
 * fromValue returns whichever one matches exactly.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STPageOrder {

    DOWN_THEN_OVER("downThenOver"),
    OVER_THEN_DOWN("overThenDown");

    private final String value;

    STPageOrder(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any other text, null included, ends in IllegalArgumentException once both comparisons fail.
     */
    public static STPageOrder fromValue(String v) {
        for (STPageOrder c: STPageOrder.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
