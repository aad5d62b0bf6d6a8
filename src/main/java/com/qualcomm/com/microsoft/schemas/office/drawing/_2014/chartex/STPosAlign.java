/*
 * Maps the three tokens "min", "ctr" and "max" to constants and back; value() gives the token for
 * writing and fromValue() reads it.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STPosAlign {

    MIN("min"),
    CTR("ctr"),
    MAX("max");

    private final String value;

    STPosAlign(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STPosAlign fromValue(String v) {
        for (STPosAlign c: STPosAlign.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is exact and case-sensitive, so "Ctr", "" or null all end at this throw.
        throw new IllegalArgumentException(v);
    }

}
