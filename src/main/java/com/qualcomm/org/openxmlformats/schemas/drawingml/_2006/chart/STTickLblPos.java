/*
 * Maps the four tick-label position tokens to constants; value() returns nextTo for NEXT_TO.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STTickLblPos {
    HIGH("high"),
    LOW("low"),
    NEXT_TO("nextTo"),
    NONE("none");
    private final String value;

    STTickLblPos(String v) { value = v; }

    public String value() { return value; }

    /**
     * The match is case-sensitive: "nextTo" gives NEXT_TO, while "NextTo" or "next_to" throws
     * IllegalArgumentException.
     */
    public static STTickLblPos fromValue(String v) {
        for (STTickLblPos c: STTickLblPos.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
