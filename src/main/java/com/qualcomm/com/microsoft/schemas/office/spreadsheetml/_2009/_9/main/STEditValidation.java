/*
 * Maps the five edit-validation names to enum constants. value() yields the attribute text and
 * fromValue parses it back.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

/**
 * Edit Validation
 *
 */

public enum STEditValidation {

    TEXT("text"),
    INTEGER("integer"),
    NUMBER("number"),
    REFERENCE("reference"),
    FORMULA("formula");
    private final String value;

    STEditValidation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants for an exact match, so "integer" gives INTEGER. Any other text, or null,
     * throws IllegalArgumentException.
     */
    public static STEditValidation fromValue(String v) {
        for (STEditValidation c: STEditValidation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
