/*
 * NORMAL and CHILD_STYLE map to "normal" and "childStyle", and the enum converts in both
 * directions.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLBehaviorOverrideType {

    NORMAL("normal"),
    CHILD_STYLE("childStyle");

    private final String value;

    STTLBehaviorOverrideType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is by token, not by constant name: fromValue("childStyle") returns CHILD_STYLE, but
     * "CHILD_STYLE" throws.
     */
    public static STTLBehaviorOverrideType fromValue(String v) {
        for (STTLBehaviorOverrideType c: STTLBehaviorOverrideType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
