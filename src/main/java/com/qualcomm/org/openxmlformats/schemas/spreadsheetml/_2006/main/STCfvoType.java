/*
 * Six constants, including PERCENT and PERCENTILE, each wrap a lowercase token, which value()
 * returns and fromValue resolves.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STCfvoType {

    NUM("num"),
    PERCENT("percent"),
    MAX("max"),
    MIN("min"),
    FORMULA("formula"),
    PERCENTILE("percentile");

    private final String value;

    STCfvoType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "percent" returns PERCENT and never PERCENTILE, because the whole string must match.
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
