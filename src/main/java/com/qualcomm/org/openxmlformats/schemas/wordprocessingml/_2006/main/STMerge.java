/*
 * Maps the two merge states, continue and restart, to constants and back, with fromValue throwing
 * IllegalArgumentException for any other string, including null.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STMerge {
    CONTINUE ("continue"),
    RESTART ("restart")
    ;

    private final String value;
    STMerge(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STMerge fromValue(String v) {
        STMerge[] c = STMerge.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        throw new IllegalArgumentException(v);
    }


}
