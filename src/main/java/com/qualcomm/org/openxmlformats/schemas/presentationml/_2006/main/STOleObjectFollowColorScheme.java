/*
 * Three constants map to tokens such as "textAndBackground". value() yields the token, and
 * fromValue looks a token up again.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STOleObjectFollowColorScheme {

    NONE("none"),
    FULL("full"),
    TEXT_AND_BACKGROUND("textAndBackground");

    private final String value;

    STOleObjectFollowColorScheme(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact, so "textandbackground" or "TEXT_AND_BACKGROUND" throws instead of
     * returning TEXT_AND_BACKGROUND.
     */
    public static STOleObjectFollowColorScheme fromValue(String v) {
        for (STOleObjectFollowColorScheme c: STOleObjectFollowColorScheme.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
