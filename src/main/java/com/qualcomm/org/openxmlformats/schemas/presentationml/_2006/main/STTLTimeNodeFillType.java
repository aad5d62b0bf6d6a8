/*
 * Maps four time node fill kinds to XML strings; value() writes one and fromValue() finds the
 * constant by exact string comparison.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLTimeNodeFillType {

    REMOVE("remove"),
    FREEZE("freeze"),
    HOLD("hold"),
    TRANSITION("transition");
    private final String value;

    STTLTimeNodeFillType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTLTimeNodeFillType fromValue(String v) {
        for (STTLTimeNodeFillType c: STTLTimeNodeFillType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The exception message is the rejected input itself.
        throw new IllegalArgumentException(v);
    }

}
