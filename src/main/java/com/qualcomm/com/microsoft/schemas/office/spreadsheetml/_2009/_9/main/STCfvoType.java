/*
 * Pairs each of the eight value-object type names with an enum constant. value() returns the
 * attribute text and fromValue turns text back into a constant.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

/**
 * Conditional Format Value Object Type
 *
 */

public enum STCfvoType {

    NUM("num"),
    PERCENT("percent"),
    MAX("max"),
    MIN("min"),
    FORMULA("formula"),
    PERCENTILE("percentile"),
    AUTO_MIN("autoMin"),
    AUTO_MAX("autoMax");
    private final String value;

    STCfvoType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is an exact, case-sensitive match: "autoMin" gives AUTO_MIN. "automin", or null, ends
     * in IllegalArgumentException.
     */
    public static STCfvoType fromValue(String v) {
        for (STCfvoType c: STCfvoType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
