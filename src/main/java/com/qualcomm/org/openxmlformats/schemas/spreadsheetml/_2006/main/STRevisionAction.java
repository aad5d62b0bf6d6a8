/*
 * Two revision-action constants with the strings "add" and "delete"; value() and fromValue convert
 * between a constant and its string.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STRevisionAction {

    ADD("add"),
    DELETE("delete");

    private final String value;

    STRevisionAction(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any other argument, null included, throws IllegalArgumentException.
     */
    public static STRevisionAction fromValue(String v) {
        for (STRevisionAction c: STRevisionAction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
