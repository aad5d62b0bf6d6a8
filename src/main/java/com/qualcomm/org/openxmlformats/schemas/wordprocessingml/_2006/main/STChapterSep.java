/*
 * Five separator constants, with EM_DASH and EN_DASH stored as "emDash" and "enDash"; value() and
 * fromValue convert in both directions.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STChapterSep {

    HYPHEN("hyphen"),
    PERIOD("period"),
    COLON("colon"),
    EM_DASH("emDash"),
    EN_DASH("enDash");

    private final String value;

    STChapterSep(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Passing an actual dash character matches no stored string and throws
     * IllegalArgumentException.
     */
    public static STChapterSep fromValue(String v) {
        for (STChapterSep c: STChapterSep.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
