/*
 * Six constants each hold a lowercase token, for example MEDIACALL holds "mediacall". value()
 * gives the token, and fromValue finds the constant for one.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLTimeNodePresetClassType {

    ENTR("entr"),
    EXIT("exit"),
    EMPH("emph"),
    PATH("path"),
    VERB("verb"),
    MEDIACALL("mediacall");

    private final String value;

    STTLTimeNodePresetClassType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Makes at most six exact comparisons, and no match, including null, throws.
     */
    public static STTLTimeNodePresetClassType fromValue(String v) {
        for (STTLTimeNodePresetClassType c: STTLTimeNodePresetClassType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
