/*
 * Maps footnote positions to their camel-case strings and back; fromValue("sectEnd") returns
 * SECT_END after three comparisons.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STFtnPos {
    PAGE_BOTTOM ("pageBottom"),
    BENEATH_TEXT ("beneathText"),
    SECT_END ("sectEnd"),
    DOC_END ("docEnd")
    ;

    private final String value;
    STFtnPos(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STFtnPos fromValue(String v) {
        STFtnPos[] c = STFtnPos.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // Matching is exact, so "sectend" or null lands here.
        throw new IllegalArgumentException(v);
    }


}
