/*
 * PARENT and LAYOUT carry the tokens "parent" and "layout", and the enum converts between those
 * tokens and its constants.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLAnimateMotionBehaviorOrigin {

    PARENT("parent"),
    LAYOUT("layout");

    private final String value;

    STTLAnimateMotionBehaviorOrigin(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Checks PARENT and then LAYOUT with exact equals, so a null or differently cased token
     * throws.
     */
    public static STTLAnimateMotionBehaviorOrigin fromValue(String v) {
        for (STTLAnimateMotionBehaviorOrigin c: STTLAnimateMotionBehaviorOrigin.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
