/*
 * Maps content lock settings to camel-case strings and back; value() reads the stored string and
 * fromValue scans the four constants for an exact match.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STLock {
    SDT_LOCKED ("sdtLocked"),
    CONTENT_LOCKED ("contentLocked"),
    UNLOCKED ("unlocked"),
    SDT_CONTENT_LOCKED ("sdtContentLocked")
    ;

    private final String value;
    STLock(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STLock fromValue(String v) {
        STLock[] c = STLock.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // Reached for null or unmatched input.
        throw new IllegalArgumentException(v);
    }


}
