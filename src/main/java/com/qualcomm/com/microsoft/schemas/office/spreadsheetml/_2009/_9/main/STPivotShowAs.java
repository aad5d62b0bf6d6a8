/*
 * Maps the six show-as names for pivot values to enum constants. value() returns the attribute
 * text and fromValue parses it.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

/**
 * Pivot Show As
 *
 */

public enum STPivotShowAs {

    PERCENT_OF_PARENT("percentOfParent"),
    PERCENT_OF_PARENT_ROW("percentOfParentRow"),
    PERCENT_OF_PARENT_COL("percentOfParentCol"),
    PERCENT_OF_RUNNING_TOTAL("percentOfRunningTotal"),
    RANK_ASCENDING("rankAscending"),
    RANK_DESCENDING("rankDescending");
    private final String value;

    STPivotShowAs(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Text must match exactly: "rankDescending" gives RANK_DESCENDING. The constant name
     * "RANK_DESCENDING" is not accepted and throws IllegalArgumentException, as do unknown text
     * and null.
     */
    public static STPivotShowAs fromValue(String v) {
        for (STPivotShowAs c: STPivotShowAs.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
