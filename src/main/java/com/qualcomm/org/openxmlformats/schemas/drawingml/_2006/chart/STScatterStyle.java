/*
 * Maps the six scatter-style tokens, from none to smoothMarker, to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STScatterStyle {
    NONE("none"),
    LINE("line"),
    LINE_MARKER("lineMarker"),
    MARKER("marker"),
    SMOOTH("smooth"),
    SMOOTH_MARKER("smoothMarker");
    private final String value;

    STScatterStyle(String v) { value = v; }

    public String value() { return value; }

    /**
     * Only an exact match counts: "smoothMarker" yields SMOOTH_MARKER, "smooth" yields SMOOTH, and
     * any other spelling or null throws IllegalArgumentException.
     */
    public static STScatterStyle fromValue(String v) {
        for (STScatterStyle c: STScatterStyle.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
