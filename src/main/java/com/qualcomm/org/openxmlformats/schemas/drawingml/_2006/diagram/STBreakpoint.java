/*
 * Maps the three breakpoint keywords to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STBreakpoint {

    END_CNV("endCnv"),
    BAL("bal"),
    FIXED("fixed");
    private final String value;

    STBreakpoint(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Requires exact, case-sensitive text; an unknown value or null throws
     * IllegalArgumentException.
     */
    public static STBreakpoint fromValue(String v) {
        for (STBreakpoint c: STBreakpoint.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
