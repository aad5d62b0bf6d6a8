/*
 * Maps numbering-level suffixes tab, space and nothing to constants and back; fromValue returns
 * the first constant whose string equals the input.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STLevelSuffix {
    TAB ("tab"),
    SPACE ("space"),
    NOTHING ("nothing")
    ;

    private final String value;
    STLevelSuffix(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STLevelSuffix fromValue(String v) {
        STLevelSuffix[] c = STLevelSuffix.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // Null or any other string throws.
        throw new IllegalArgumentException(v);
    }


}
