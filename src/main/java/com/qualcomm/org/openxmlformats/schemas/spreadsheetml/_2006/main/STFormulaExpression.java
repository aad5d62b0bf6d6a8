/*
 * Links five formula-expression constants to their strings, with REF_ERROR and COMPUTED_AREA
 * written in camel case as "refError" and "computedArea".
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STFormulaExpression {

    REF("ref"),
    REF_ERROR("refError"),
    AREA("area"),
    AREA_ERROR("areaError"),
    COMPUTED_AREA("computedArea");

    private final String value;

    STFormulaExpression(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is exact: "referror" fails the equals test on every constant and triggers the
     * IllegalArgumentException below.
     */
    public static STFormulaExpression fromValue(String v) {
        for (STFormulaExpression c: STFormulaExpression.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
