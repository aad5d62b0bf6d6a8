/*
 * STR, NUM and CLR each wrap the matching lowercase token, and fromValue is the inverse of
 * value().
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLAnimateBehaviorValueType {

    STR("str"),
    NUM("num"),
    CLR("clr");

    private final String value;

    STTLAnimateBehaviorValueType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * For example, fromValue("num") returns NUM, but fromValue("NUM") throws because the
     * comparison uses tokens rather than constant names.
     */
    public static STTLAnimateBehaviorValueType fromValue(String v) {
        for (STTLAnimateBehaviorValueType c: STTLAnimateBehaviorValueType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
