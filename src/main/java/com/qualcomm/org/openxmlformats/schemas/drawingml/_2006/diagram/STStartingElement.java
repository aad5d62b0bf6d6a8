/*
 * Maps the two schema strings "node" and "trans" to enum constants and back: value() gives the
 * string for a constant, and fromValue turns a parsed string into one.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

/**
 * -- ---------------------------------------------------------------------
 * -	Simple Type: STStartingElement
 * -- ---------------------------------------------------------------------
 */
public enum STStartingElement  {

    NODE("node"),
    TRANS("trans");
    private final String value;

    STStartingElement(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order with a case-sensitive equals. An unmatched or null input
     * throws IllegalArgumentException, with the input as the message.
     */
    public static STStartingElement fromValue(String v) {
        for (STStartingElement c: STStartingElement.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
