/*
 * Maps shadow-type attribute strings to constants through exact, case-sensitive comparison in
 * fromValue.
 */
package com.qualcomm.com.microsoft.schemas.vml;

/**
 * Java content class for ST_ShadowType simple type.
 * 
 */
public enum STShadowType {

    SINGLE("single"), DOUBLE("double"), EMBOSS("emboss"), PERSPECTIVE("perspective");
    private final String value;

    STShadowType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A null argument matches no constant under equals, so it also ends in
     * IllegalArgumentException.
     */
    public static STShadowType fromValue(String v) {
        STShadowType [] e = values();
        for (int i = 0; i < e.length; i++) {
            if (e[i].value.equals(v))
            return e[i];
        }
        throw new IllegalArgumentException(v);
    }
}
