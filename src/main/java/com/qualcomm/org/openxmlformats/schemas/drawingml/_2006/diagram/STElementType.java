/*
 * Ten constants paired with string tokens; value() writes a token and fromValue() scans the
 * constants in order for an exact match.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STElementType {

    ALL("all"),
    DOC("doc"),
    NODE("node"),
    NORM("norm"),
    NON_NORM("nonNorm"),
    ASST("asst"),
    NON_ASST("nonAsst"),
    PAR_TRANS("parTrans"),
    PRES("pres"),
    SIB_TRANS("sibTrans");

    private final String value;

    STElementType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STElementType fromValue(String v) {
        for (STElementType c: STElementType.values()) {
            // "norm" matches NORM, not NON_NORM, because equals compares whole strings; NON_NORM
            // needs "nonNorm".
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
