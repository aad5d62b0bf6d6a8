/*
 * Pairs each animation colour space with its XML string, for writing via value() and reading via
 * fromValue().
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLAnimateColorSpace {

    RGB("rgb"),
    HSL("hsl");
    private final String value;

    STTLAnimateColorSpace(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The loop compares with equals, so "RGB" in capitals finds no match and throws.
     */
    public static STTLAnimateColorSpace fromValue(String v) {
        for (STTLAnimateColorSpace c: STTLAnimateColorSpace.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
