/*
 * Maps three master relations to camel-case XML strings; the constant names differ from the
 * strings (SAME_CLICK against "sameClick"), so value() must be used for output rather than name().
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLTimeNodeMasterRelation {

    SAME_CLICK("sameClick"),
    LAST_CLICK("lastClick"),
    NEXT_CLICK("nextClick");
    private final String value;

    STTLTimeNodeMasterRelation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("SAME_CLICK") therefore throws.
     */
    public static STTLTimeNodeMasterRelation fromValue(String v) {
        for (STTLTimeNodeMasterRelation c: STTLTimeNodeMasterRelation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
