/*
 * RELATIVE and FIXED are paired with "relative" and "fixed". value() gives the token, and
 * fromValue gives the constant back.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLAnimateMotionPathEditMode {

    RELATIVE("relative"),
    FIXED("fixed");

    private final String value;

    STTLAnimateMotionPathEditMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTLAnimateMotionPathEditMode fromValue(String v) {
        for (STTLAnimateMotionPathEditMode c: STTLAnimateMotionPathEditMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Only the two exact tokens are accepted, and anything else lands here.
        throw new IllegalArgumentException(v);
    }

}
