/*
 * Pairs each of the four constants with a string form; value() yields it and fromValue turns such
 * a string back into its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STMailMergeDest {

    NEW_DOCUMENT("newDocument"),
    PRINTER("printer"),
    EMAIL("email"),
    FAX("fax");

    private final String value;

    STMailMergeDest(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches with equals, so "newDocument" returns NEW_DOCUMENT but "newdocument" or null throws
     * IllegalArgumentException.
     */
    public static STMailMergeDest fromValue(String v) {
        for (STMailMergeDest c: STMailMergeDest.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
