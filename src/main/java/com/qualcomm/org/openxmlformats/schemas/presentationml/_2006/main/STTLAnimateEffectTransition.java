/*
 * IN, OUT and NONE each hold a lowercase token, which value() exposes and fromValue resolves back.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLAnimateEffectTransition {

    IN("in"),
    OUT("out"),
    NONE("none");

    private final String value;

    STTLAnimateEffectTransition(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTLAnimateEffectTransition fromValue(String v) {
        for (STTLAnimateEffectTransition c: STTLAnimateEffectTransition.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unmatched input, such as "" or "In", is reported with the input itself as the message.
        throw new IllegalArgumentException(v);
    }

}
