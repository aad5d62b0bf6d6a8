/*
 * Maps the one-letter child alignment keywords to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STChildAlignment {

    T("t"),
    B("b"),
    L("l"),
    R("r");
    private final String value;

    STChildAlignment(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is case-sensitive, so "T" fails while "t" gives T; a failure throws
     * IllegalArgumentException.
     */
    public static STChildAlignment fromValue(String v) {
        for (STChildAlignment c: STChildAlignment.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
