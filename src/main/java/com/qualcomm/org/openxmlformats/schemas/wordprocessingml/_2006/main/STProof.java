/*
 * Pairs each of the two constants with a string; value() returns it and fromValue converts a
 * string back.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STProof {

    CLEAN("clean"),
    DIRTY("dirty");

    private final String value;

    STProof(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match required; anything else, null included, throws IllegalArgumentException.
     */
    public static STProof fromValue(String v) {
        for (STProof c: STProof.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
