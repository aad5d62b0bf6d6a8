/*
 * FIRST, LAST and ALL map to "first", "last" and "all", which convert in both directions.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLTriggerRuntimeNode {

    FIRST("first"),
    LAST("last"),
    ALL("all");

    private final String value;

    STTLTriggerRuntimeNode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("all") returns ALL, while null or "All" throws with the input as the message.
     */
    public static STTLTriggerRuntimeNode fromValue(String v) {
        for (STTLTriggerRuntimeNode c: STTLTriggerRuntimeNode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
