/*
 * Maps the four tokens bothSides, left, right and largest to constants; fromValue, used by
 * CTWrapTight for its wrapText attribute, throws IllegalArgumentException on any other or null
 * token.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

public enum STWrapText {

    BOTH_SIDES("bothSides"),
    LEFT("left"),
    RIGHT("right"),
    LARGEST("largest");

    private final String value;

    STWrapText(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STWrapText fromValue(String v) {
        for (STWrapText c : STWrapText.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
