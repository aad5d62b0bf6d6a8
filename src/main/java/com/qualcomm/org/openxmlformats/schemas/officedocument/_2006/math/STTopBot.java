/*
 * Two keywords, top and bot, held as constants; value() returns the keyword.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

public enum STTopBot {

    TOP("top"),
    BOT("bot");

    private final String value;

    STTopBot(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "bottom" is not accepted; only "bot" resolves to BOT, and others throw
     * IllegalArgumentException.
     */
    public static STTopBot fromValue(String v) {
        for (STTopBot c: STTopBot.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
