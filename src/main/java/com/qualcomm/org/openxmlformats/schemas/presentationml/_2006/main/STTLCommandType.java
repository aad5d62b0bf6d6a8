/*
 * EVT, CALL and VERB wrap the tokens "evt", "call" and "verb", which convert both ways through
 * value() and fromValue.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLCommandType {

    EVT("evt"),
    CALL("call"),
    VERB("verb");

    private final String value;

    STTLCommandType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTLCommandType fromValue(String v) {
        for (STTLCommandType c: STTLCommandType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null or any other string, including "Call", ends here.
        throw new IllegalArgumentException(v);
    }

}
