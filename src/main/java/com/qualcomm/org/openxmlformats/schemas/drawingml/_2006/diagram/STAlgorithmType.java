/*
 * Maps each algorithm type keyword in XML to a constant and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STAlgorithmType {

    COMPOSITE("composite"),
    CONN("conn"),
    CYCLE("cycle"),
    HIER_CHILD("hierChild"),
    HIER_ROOT("hierRoot"),
    PYRA("pyra"),
    LIN("lin"),
    SP("sp"),
    TX("tx"),
    SNAKE("snake");
    private final String value;

    STAlgorithmType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive scan; unknown text, or null (which equals no value), throws
     * IllegalArgumentException carrying the input.
     */
    public static STAlgorithmType fromValue(String v) {
        for (STAlgorithmType c: STAlgorithmType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
