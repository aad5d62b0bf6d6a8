/*
 * Maps the nine data-label position tokens to constants and back through value() and fromValue.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STDLblPos {
    BEST_FIT("bestFit"),
    B("b"),
    CTR("ctr"),
    IN_BASE("inBase"),
    IN_END("inEnd"),
    L("l"),
    OUT_END("outEnd"),
    R("r"),
    T("t");
    private final String value;

    STDLblPos(String v) { value = v; }

    public String value() { return value; }

    /**
     * The tokens are distinct, so the loop finds at most one match; "bestFit" gives BEST_FIT, and
     * an unknown token throws IllegalArgumentException carrying that token.
     */
    public static STDLblPos fromValue(String v) {
        for (STDLblPos c: STDLblPos.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
