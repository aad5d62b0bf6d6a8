/*
 * Maps line spacing rules to their strings and back; fromValue("atLeast") returns AT_LEAST on the
 * third comparison, while "at_least" throws.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STLineSpacingRule {
    AUTO ("auto"),
    EXACT ("exact"),
    AT_LEAST ("atLeast")
    ;

    /**
     * Set once per constant from a literal, so it is never null.
     */
    private final String value;
    STLineSpacingRule(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STLineSpacingRule fromValue(String v) {
        STLineSpacingRule[] c = STLineSpacingRule.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        throw new IllegalArgumentException(v);
    }


}
