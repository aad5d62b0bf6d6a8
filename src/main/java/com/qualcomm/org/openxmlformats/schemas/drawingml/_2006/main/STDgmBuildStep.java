/*
 * Two constants with two-letter string tokens, which value() and fromValue() convert.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STDgmBuildStep {

    SP("sp"),
    BG("bg");

    private final String value;

    STDgmBuildStep(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STDgmBuildStep fromValue(String v) {
        for (STDgmBuildStep c: STDgmBuildStep.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any input but "sp" or "bg", null included, throws with the input as the message.
        throw new IllegalArgumentException(v);
    }

}
