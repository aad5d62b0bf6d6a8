/*
 * Three doc-part behavior constants, CONTENT, P and PG, each holding its name in lower case for
 * value() and fromValue.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STDocPartBehavior {

    CONTENT("content"),
    P("p"),
    PG("pg");

    private final String value;

    STDocPartBehavior(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "p" returns P and never PG, since strings are compared whole; input with no match throws.
     */
    public static STDocPartBehavior fromValue(String v) {
        for (STDocPartBehavior c: STDocPartBehavior.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
