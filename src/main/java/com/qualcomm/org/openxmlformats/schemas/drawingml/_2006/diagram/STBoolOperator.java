/*
 * Maps the four boolean operator keywords to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STBoolOperator {

    NONE("none"),
    EQU("equ"),
    GTE("gte"),
    LTE("lte");
    private final String value;

    STBoolOperator(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the first constant whose text equals v exactly; otherwise throws
     * IllegalArgumentException with v as its message.
     */
    public static STBoolOperator fromValue(String v) {
        for (STBoolOperator c: STBoolOperator.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
