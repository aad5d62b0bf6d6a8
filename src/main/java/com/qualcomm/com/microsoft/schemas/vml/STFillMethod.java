/*
 * Maps fill-method attribute strings to constants; fromValue needs an exact, case-sensitive match
 * and throws IllegalArgumentException otherwise.
 */
package com.qualcomm.com.microsoft.schemas.vml;

/**
 * Java content class for ST_FillMethod simple type.
 * 
 */
public enum STFillMethod {

    /**
     * LINEAR_SIGMA matches only the whole string "linear sigma", including the space.
     */
    NONE("none"), LINEAR("linear"), SIGMA("sigma"), ANY("any"), LINEAR_SIGMA("linear sigma");
    private final String value;

    STFillMethod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STFillMethod fromValue(String v) {
        STFillMethod [] e = values();
        for (int i = 0; i < e.length; i++) {
            if (e[i].value.equals(v))
            return e[i];
        }
        throw new IllegalArgumentException(v);
    }
}
