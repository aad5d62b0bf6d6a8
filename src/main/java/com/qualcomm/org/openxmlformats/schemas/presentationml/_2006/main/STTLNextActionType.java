/*
 * NONE and SEEK map to "none" and "seek", and value() and fromValue convert between constant and
 * token.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLNextActionType {

    NONE("none"),
    SEEK("seek");

    private final String value;

    STTLNextActionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only an exact match counts, so " seek" with a leading space throws.
     */
    public static STTLNextActionType fromValue(String v) {
        for (STTLNextActionType c: STTLNextActionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
