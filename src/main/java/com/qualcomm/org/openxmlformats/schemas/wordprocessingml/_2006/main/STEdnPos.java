/*
 * Pairs each of the two constants with a fixed string; value() gives the string and fromValue maps
 * a string back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STEdnPos {

    SECT_END("sectEnd"),
    DOC_END("docEnd");

    private final String value;

    STEdnPos(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match; for example "docend" throws IllegalArgumentException, as does
     * null.
     */
    public static STEdnPos fromValue(String v) {
        for (STEdnPos c: STEdnPos.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
