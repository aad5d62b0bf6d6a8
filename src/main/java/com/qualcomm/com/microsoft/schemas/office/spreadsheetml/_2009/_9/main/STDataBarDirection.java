/*
 * Maps "context", "leftToRight" and "rightToLeft" to constants; value() gives the camel-case token
 * for output, and fromValue() throws IllegalArgumentException for any string not spelled exactly
 * so.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

public enum STDataBarDirection {

    CONTEXT("context"),
    LEFT_TO_RIGHT("leftToRight"),
    RIGHT_TO_LEFT("rightToLeft");

    private final String value;

    STDataBarDirection(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STDataBarDirection fromValue(String v) {
        for (STDataBarDirection c: STDataBarDirection.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
