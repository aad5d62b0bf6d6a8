/*
 * Two pen alignment keywords held as constants, with value() for the keyword and fromValue for the
 * reverse lookup.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STPenAlignment {

    CTR("ctr"),
    IN("in");

    private final String value;

    STPenAlignment(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any string other than "ctr" or "in" throws IllegalArgumentException.
     */
    public static STPenAlignment fromValue(String v) {
        for (STPenAlignment c: STPenAlignment.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
