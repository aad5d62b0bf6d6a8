/*
 * Four pane-position constants, stored with camel-case strings such as "bottomRight"; value() and
 * fromValue translate in each direction.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STPane {

    BOTTOM_RIGHT("bottomRight"),
    TOP_RIGHT("topRight"),
    BOTTOM_LEFT("bottomLeft"),
    TOP_LEFT("topLeft");

    private final String value;

    STPane(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Constants are tried in declaration order, starting with BOTTOM_RIGHT; for example, "topLeft"
     * is found on the fourth comparison.
     */
    public static STPane fromValue(String v) {
        for (STPane c: STPane.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
