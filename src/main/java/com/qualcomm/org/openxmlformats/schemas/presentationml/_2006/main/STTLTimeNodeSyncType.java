/*
 * CAN_SLIP and LOCKED are paired with "canSlip" and "locked", and value() and fromValue translate
 * between them.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLTimeNodeSyncType {

    CAN_SLIP("canSlip"),
    LOCKED("locked");

    private final String value;

    STTLTimeNodeSyncType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case matters, so "CanSlip" finds nothing and throws.
     */
    public static STTLTimeNodeSyncType fromValue(String v) {
        for (STTLTimeNodeSyncType c: STTLTimeNodeSyncType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
