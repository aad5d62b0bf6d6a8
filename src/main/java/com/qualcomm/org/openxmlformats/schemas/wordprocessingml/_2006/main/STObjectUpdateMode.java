/*
 * Maps object update modes to strings and back; fromValue("onCall") returns ON_CALL, and "oncall"
 * throws because matching is case-sensitive.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STObjectUpdateMode {
    ALWAYS ("always"),
    ON_CALL ("onCall")
    ;

    /**
     * Final and set from a literal, so equals in fromValue is never called on null.
     */
    private final String value;
    STObjectUpdateMode(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STObjectUpdateMode fromValue(String v) {
        STObjectUpdateMode[] c = STObjectUpdateMode.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        throw new IllegalArgumentException(v);
    }


}
