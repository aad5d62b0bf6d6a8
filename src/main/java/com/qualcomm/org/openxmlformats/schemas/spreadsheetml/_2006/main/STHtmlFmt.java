/*
 * Three constants, NONE, RTF and ALL, each storing a lowercase string used by value() and
 * fromValue.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STHtmlFmt {

    NONE("none"),
    RTF("rtf"),
    ALL("all");

    private final String value;

    STHtmlFmt(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Input that is not listed, or null, throws IllegalArgumentException instead of returning a
     * default.
     */
    public static STHtmlFmt fromValue(String v) {
        for (STHtmlFmt c: STHtmlFmt.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
