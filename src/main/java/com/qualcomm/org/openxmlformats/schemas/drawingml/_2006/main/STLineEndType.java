/*
 * Line-end decoration keywords as constants; fromValue turns an attribute string into a constant
 * and value() turns it back, so fromValue(c.value()) returns c for every constant.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STLineEndType {

    NONE("none"),
    TRIANGLE("triangle"),
    STEALTH("stealth"),
    DIAMOND("diamond"),
    OVAL("oval"),
    ARROW("arrow");

    private final String value;

    STLineEndType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan in declaration order; no match, including null, throws
     * IllegalArgumentException.
     */
    public static STLineEndType fromValue(String v) {
        for (STLineEndType c: STLineEndType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
