/*
 * Maps list level types to camel-case strings and back; fromValue("hybridMultilevel") returns
 * HYBRID_MULTILEVEL, while "hybridMultiLevel" with a capital L throws.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STMultiLevelType {
    SINGLE_LEVEL ("singleLevel"),
    MULTILEVEL ("multilevel"),
    HYBRID_MULTILEVEL ("hybridMultilevel")
    ;

    private final String value;
    STMultiLevelType(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STMultiLevelType fromValue(String v) {
        STMultiLevelType[] c = STMultiLevelType.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // There is no fallback constant, so callers get an exception rather than null.
        throw new IllegalArgumentException(v);
    }


}
