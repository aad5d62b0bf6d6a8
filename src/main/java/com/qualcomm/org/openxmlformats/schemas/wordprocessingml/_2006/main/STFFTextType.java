/*
 * Translates form-field text types between constants and their camel-case strings, with fromValue
 * doing a linear, case-sensitive search over values().
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STFFTextType {
    REGULAR ("regular"),
    NUMBER ("number"),
    DATE ("date"),
    CURRENT_TIME ("currentTime"),
    CURRENT_DATE ("currentDate"),
    CALCULATED ("calculated")
    ;

    private final String value;
    STFFTextType(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    /**
     * Lookup uses the stored string, not name(), since CURRENT_TIME holds "currentTime" rather
     * than "CURRENT_TIME".
     */
    public static STFFTextType fromValue(String v) {
        STFFTextType[] c = STFFTextType.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        throw new IllegalArgumentException(v);
    }


}
