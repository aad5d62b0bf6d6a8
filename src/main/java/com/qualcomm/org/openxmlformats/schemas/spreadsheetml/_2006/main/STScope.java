/*
 * Three scope constants, stored with lowercase strings for value() and for fromValue lookups.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STScope {

    SELECTION("selection"),
    DATA("data"),
    FIELD("field");

    private final String value;

    STScope(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the one constant whose string equals v exactly; otherwise the loop ends and the
     * method throws.
     */
    public static STScope fromValue(String v) {
        for (STScope c: STScope.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
