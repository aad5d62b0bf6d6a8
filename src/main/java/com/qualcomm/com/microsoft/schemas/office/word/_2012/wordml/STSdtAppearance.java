/*
 * Three-constant enum that round-trips each constant through its string token with value() and
 * fromValue().
 */
package com.qualcomm.com.microsoft.schemas.office.word._2012.wordml;

public enum STSdtAppearance {

    BOUNDING_BOX("boundingBox"),
    TAGS("tags"),
    HIDDEN("hidden");

    private final String value;

    STSdtAppearance(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STSdtAppearance fromValue(String v) {
        for (STSdtAppearance c: STSdtAppearance.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown tokens such as "box" end here, with the rejected input as the message.
        throw new IllegalArgumentException(v);
    }

}
