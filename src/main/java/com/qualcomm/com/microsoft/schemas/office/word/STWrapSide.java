/*
 * Maps the wrap-side spellings both, left, right and largest to constants. value() gives the text
 * back, and fromValue reverses it exactly or throws IllegalArgumentException.
 */
package com.qualcomm.com.microsoft.schemas.office.word;

public enum STWrapSide {

    BOTH("both"),
    LEFT("left"),
    RIGHT("right"),
    LARGEST("largest");
    private final String value;

    STWrapSide(String v) {
        value = v;
    }

    public String value() {
        return this.value;
    }

    public static STWrapSide fromValue(String v) {
        for (STWrapSide c: STWrapSide.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
