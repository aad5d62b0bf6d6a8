/*
 * NONE and ALWAYS each keep a lowercase token. value() returns it, and fromValue finds the
 * constant whose token equals the input.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLBehaviorAccumulateType {

    NONE("none"),
    ALWAYS("always");

    private final String value;

    STTLBehaviorAccumulateType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTLBehaviorAccumulateType fromValue(String v) {
        for (STTLBehaviorAccumulateType c: STTLBehaviorAccumulateType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Inputs such as "None", or null, fail here.
        throw new IllegalArgumentException(v);
    }

}
