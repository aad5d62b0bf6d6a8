/*
 * Two-constant enum that converts between its constants and their string tokens through value()
 * and fromValue().
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STBarDir {

    BAR("bar"),
    COL("col");

    private final String value;

    STBarDir(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STBarDir fromValue(String v) {
        for (STBarDir c: STBarDir.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any token other than "bar" or "col", null included, ends here.
        throw new IllegalArgumentException(v);
    }

}
