/*
 * Maps the three label-alignment tokens, ctr, l and r, to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STLblAlgn {
    CTR("ctr"),
    L("l"),
    R("r");
    private final String value;

    STLblAlgn(String v) { value = v; }

    public String value() { return value; }

    /**
     * fromValue("ctr") returns CTR, while "center" or "C" throws IllegalArgumentException, since
     * only the exact tokens match.
     */
    public static STLblAlgn fromValue(String v) {
        for (STLblAlgn c: STLblAlgn.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
