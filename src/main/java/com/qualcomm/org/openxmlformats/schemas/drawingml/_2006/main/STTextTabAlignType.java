/*
 * Tab alignment keywords held as four constants, with value() and fromValue converting in each
 * direction.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STTextTabAlignType {

    L("l"),
    CTR("ctr"),
    R("r"),
    DEC("dec");

    private final String value;

    STTextTabAlignType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case matters: "L" throws IllegalArgumentException, and only "l" returns L.
     */
    public static STTextTabAlignType fromValue(String v) {
        for (STTextTabAlignType c: STTextTabAlignType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
