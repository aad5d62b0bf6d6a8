/*
 * Pairs the three frame layouts with their strings; fromValue checks "rows", "cols", then "none"
 * and throws IllegalArgumentException if none equals the input.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STFrameLayout {
    ROWS ("rows"),
    COLS ("cols"),
    NONE ("none")
    ;

    /**
     * Set from a literal and never null, so the equals call in fromValue is made on this field,
     * not on the input.
     */
    private final String value;
    STFrameLayout(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STFrameLayout fromValue(String v) {
        STFrameLayout[] c = STFrameLayout.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        throw new IllegalArgumentException(v);
    }


}
