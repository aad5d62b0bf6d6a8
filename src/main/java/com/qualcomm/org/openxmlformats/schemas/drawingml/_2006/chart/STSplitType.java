/*
 * Maps the five split-type tokens, auto, cust, percent, pos and val, to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STSplitType {
    AUTO("auto"),
    CUST("cust"),
    PERCENT("percent"),
    POS("pos"),
    VAL("val");
    private final String value;

    STSplitType(String v) { value = v; }

    public String value() { return value; }

    /**
     * An unrecognised token, null included, raises IllegalArgumentException rather than returning
     * a default such as AUTO.
     */
    public static STSplitType fromValue(String v) {
        for (STSplitType c: STSplitType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
