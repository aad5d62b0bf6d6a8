/*
 * Pairs each behaviour transform kind with its XML string; value() writes it and fromValue() reads
 * it back to the same constant.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLBehaviorTransformType {

    PT("pt"),
    IMG("img");
    private final String value;

    STTLBehaviorTransformType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTLBehaviorTransformType fromValue(String v) {
        for (STTLBehaviorTransformType c: STTLBehaviorTransformType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Thrown for any input but "pt" or "img".
        throw new IllegalArgumentException(v);
    }

}
