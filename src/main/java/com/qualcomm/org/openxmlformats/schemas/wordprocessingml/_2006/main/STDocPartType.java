/*
 * Pairs each document-part type constant with its camel-case string. value() returns that string,
 * and fromValue reverses it by scanning every constant for an exact match.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STDocPartType {
    NONE ("none"),
    NORMAL ("normal"),
    AUTO_EXP ("autoExp"),
    TOOLBAR ("toolbar"),
    SPELLER ("speller"),
    FORM_FLD ("formFld"),
    BB_PLC_HDR ("bbPlcHdr")
    ;

    private final String value;
    STDocPartType(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STDocPartType fromValue(String v) {
        STDocPartType[] c = STDocPartType.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // Reached when nothing matches, which includes null and wrong case such as "AutoExp".
        throw new IllegalArgumentException(v);
    }


}
