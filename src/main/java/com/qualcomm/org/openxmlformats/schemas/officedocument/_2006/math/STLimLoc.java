/*
 * Two keywords, undOvr and subSup, as constants; value() gives the keyword.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

public enum STLimLoc {

    UND_OVR("undOvr"),
    SUB_SUP("subSup");

    private final String value;

    STLimLoc(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Resolves a keyword by exact match; others throw IllegalArgumentException.
     */
    public static STLimLoc fromValue(String v) {
        for (STLimLoc c: STLimLoc.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
