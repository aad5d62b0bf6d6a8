/*
 * Six constants bound to two- or three-letter string tokens, which value() and fromValue()
 * convert.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STFunctionOperator {

    EQU("equ"),
    NEQ("neq"),
    GT("gt"),
    LT("lt"),
    GTE("gte"),
    LTE("lte");

    private final String value;

    STFunctionOperator(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STFunctionOperator fromValue(String v) {
        for (STFunctionOperator c: STFunctionOperator.values()) {
            if (c.value.equals(v)) {
                // Symbols such as ">=" do not match; only letter tokens like "gte" do.
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
