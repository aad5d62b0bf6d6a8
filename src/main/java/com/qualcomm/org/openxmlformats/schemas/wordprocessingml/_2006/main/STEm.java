/*
 * Maps emphasis-mark kinds to strings and back; fromValue("underDot") walks the five constants and
 * returns UNDER_DOT at the last one.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STEm {
    NONE ("none"),
    DOT ("dot"),
    COMMA ("comma"),
    CIRCLE ("circle"),
    UNDER_DOT ("underDot")
    ;

    private final String value;
    STEm(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STEm fromValue(String v) {
        STEm[] c = STEm.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // Null or unknown input throws rather than returning null.
        throw new IllegalArgumentException(v);
    }


}
