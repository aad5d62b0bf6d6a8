/*
 * Maps paragraph justification values, including both start/end and left/right forms, to constants
 * and back; value() gives the string and fromValue searches all twelve constants in order.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STJc {
    START ("start"),
    CENTER ("center"),
    END ("end"),
    BOTH ("both"),
    MEDIUM_KASHIDA ("mediumKashida"),
    DISTRIBUTE ("distribute"),
    NUM_TAB ("numTab"),
    HIGH_KASHIDA ("highKashida"),
    LOW_KASHIDA ("lowKashida"),
    THAI_DISTRIBUTE ("thaiDistribute"),
    LEFT ("left"),
    RIGHT ("right")
    ;

    private final String value;
    STJc(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STJc fromValue(String v) {
        STJc[] c = STJc.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // A miss costs twelve comparisons before this throw; null input also arrives here.
        throw new IllegalArgumentException(v);
    }


}
