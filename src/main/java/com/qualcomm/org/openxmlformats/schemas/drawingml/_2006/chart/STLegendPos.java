/*
 * Maps the five legend-position tokens to constants and back; TR carries the two-letter token tr.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STLegendPos {
    B("b"),
    TR("tr"),
    L("l"),
    R("r"),
    T("t");
    private final String value;

    STLegendPos(String v) { value = v; }

    public String value() { return value; }

    /**
     * Only a whole-string match counts: "tr" gives TR, and "t" gives T, never TR.
     */
    public static STLegendPos fromValue(String v) {
        for (STLegendPos c: STLegendPos.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
