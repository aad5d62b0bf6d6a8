/*
 * Two constants, each holding a single-letter string token, which fromValue() reads and value()
 * writes.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STErrDir {

    X("x"),
    Y("y");

    private final String value;

    STErrDir(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STErrDir fromValue(String v) {
        for (STErrDir c: STErrDir.values()) {
            if (c.value.equals(v)) {
                // Only lowercase matches: "x" gives X, but "X" throws.
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
