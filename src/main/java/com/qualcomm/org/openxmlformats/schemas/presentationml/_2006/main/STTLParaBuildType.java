/*
 * Four constants each wrap a token, with P holding the single letter "p", and fromValue reverses
 * value().
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLParaBuildType {

    ALL_AT_ONCE("allAtOnce"),
    P("p"),
    CUST("cust"),
    WHOLE("whole");

    private final String value;

    STTLParaBuildType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("p") returns P, while "P" or null is rejected, with the input used as the
     * exception message.
     */
    public static STTLParaBuildType fromValue(String v) {
        for (STTLParaBuildType c: STTLParaBuildType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
