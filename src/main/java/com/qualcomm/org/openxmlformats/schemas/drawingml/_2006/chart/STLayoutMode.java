/*
 * Maps the two layout-mode tokens, edge and factor, to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STLayoutMode {
    EDGE("edge"),
    FACTOR("factor");
    private final String value;

    STLayoutMode(String v) { value = v; }

    public String value() { return value; }

    /**
     * Any string other than exactly "edge" or "factor", null included, throws
     * IllegalArgumentException.
     */
    public static STLayoutMode fromValue(String v) {
        for (STLayoutMode c: STLayoutMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
