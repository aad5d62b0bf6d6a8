/*
 * Three character-spacing constants with camel-case strings, the longest being
 * "compressPunctuationAndJapaneseKana"; value() and fromValue translate between constant and
 * string.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STCharacterSpacing {

    DO_NOT_COMPRESS("doNotCompress"),
    COMPRESS_PUNCTUATION("compressPunctuation"),
    COMPRESS_PUNCTUATION_AND_JAPANESE_KANA("compressPunctuationAndJapaneseKana");

    private final String value;

    STCharacterSpacing(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "compressPunctuation" returns only COMPRESS_PUNCTUATION, since equals compares whole
     * strings; input with no match throws IllegalArgumentException.
     */
    public static STCharacterSpacing fromValue(String v) {
        for (STCharacterSpacing c: STCharacterSpacing.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
