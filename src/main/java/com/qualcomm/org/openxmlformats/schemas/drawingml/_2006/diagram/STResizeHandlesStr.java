/*
 * Two constants paired with string tokens, which value() and fromValue() convert in both
 * directions.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STResizeHandlesStr {

    EXACT("exact"),
    REL("rel");

    private final String value;

    STResizeHandlesStr(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STResizeHandlesStr fromValue(String v) {
        for (STResizeHandlesStr c: STResizeHandlesStr.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Only "exact" and "rel" succeed; "relative" throws with the input as the message.
        throw new IllegalArgumentException(v);
    }

}
