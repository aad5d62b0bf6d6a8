/*
 * Two keywords, centered and match, as constants with value() and fromValue converting each way.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

public enum STShp {

    CENTERED("centered"),
    MATCH("match");

    private final String value;

    STShp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any other string throws IllegalArgumentException.
     */
    public static STShp fromValue(String v) {
        for (STShp c: STShp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
