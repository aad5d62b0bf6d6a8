/*
 * Maps the four allocation-method names used as attribute text to enum constants and back. value()
 * gives the exact text and fromValue parses it.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

/**
 * Allocation Method
 *
 */

public enum STAllocationMethod {

    EQUAL_ALLOCATION("equalAllocation"),
    EQUAL_INCREMENT("equalIncrement"),
    WEIGHTED_ALLOCATION("weightedAllocation"),
    WEIGHTED_INCREMENT("weightedIncrement");
    private final String value;

    STAllocationMethod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is a case-sensitive linear scan: "equalIncrement" returns EQUAL_INCREMENT. Unknown
     * text, a different case, or null throws IllegalArgumentException.
     */
    public static STAllocationMethod fromValue(String v) {
        for (STAllocationMethod c: STAllocationMethod.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
