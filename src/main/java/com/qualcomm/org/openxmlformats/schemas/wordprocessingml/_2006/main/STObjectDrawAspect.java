/*
 * Maps an embedded object's draw aspect, content or icon, to its string and back; fromValue tests
 * CONTENT first, then ICON.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STObjectDrawAspect {
    CONTENT ("content"),
    ICON ("icon")
    ;

    private final String value;
    STObjectDrawAspect(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STObjectDrawAspect fromValue(String v) {
        STObjectDrawAspect[] c = STObjectDrawAspect.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // Any other string, or null, throws.
        throw new IllegalArgumentException(v);
    }


}
