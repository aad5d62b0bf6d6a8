/*
 * Maps document protection modes to their string forms and back; fromValue compares the input
 * against each constant's stored string in declaration order.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STDocProtect {
    NONE ("none"),
    READ_ONLY ("readOnly"),
    COMMENTS ("comments"),
    TRACKED_CHANGES ("trackedChanges"),
    FORMS ("forms")
    ;

    private final String value;
    STDocProtect(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STDocProtect fromValue(String v) {
        STDocProtect[] c = STDocProtect.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // An unknown string, or null, ends here with the input as the message.
        throw new IllegalArgumentException(v);
    }


}
