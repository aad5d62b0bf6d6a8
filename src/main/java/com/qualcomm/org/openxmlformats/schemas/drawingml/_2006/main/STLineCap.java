/*
 * Line-cap keywords rnd, sq and flat as constants; value() returns the keyword and fromValue finds
 * the constant by exact match.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STLineCap {

    RND("rnd"),
    SQ("sq"),
    FLAT("flat");

    private final String value;

    STLineCap(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Unknown or null input throws IllegalArgumentException.
     */
    public static STLineCap fromValue(String v) {
        for (STLineCap c: STLineCap.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
