/*
 * Maps four corner direction codes to their two-letter XML strings, converting constants out with
 * value() and strings in with fromValue().
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTransitionCornerDirectionType {

    LU("lu"),
    RU("ru"),
    LD("ld"),
    RD("rd");
    private final String value;

    STTransitionCornerDirectionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lowercase input only: "LU" throws, "lu" returns LU.
     */
    public static STTransitionCornerDirectionType fromValue(String v) {
        for (STTransitionCornerDirectionType c: STTransitionCornerDirectionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
