/*
 * Three-state on, off and def keyword set; fromValue parses the attribute text by exact comparison
 * and value() writes it back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STOnOffStyleType {

    ON("on"),
    OFF("off"),
    DEF("def");

    private final String value;

    STOnOffStyleType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Unmatched input such as "true" is not accepted and throws IllegalArgumentException.
     */
    public static STOnOffStyleType fromValue(String v) {
        for (STOnOffStyleType c: STOnOffStyleType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
