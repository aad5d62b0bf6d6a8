/*
 * Maps the four text-wrapping break clear strings to constants; value() returns the XML string and
 * fromValue reverses it.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * 
 *             Clear locations of text wrapping breaks.
 *           
 */
public enum STBrClear {

    NONE("none"),
    LEFT("left"),
    RIGHT("right"),
    ALL("all");
    private final String value;

    STBrClear(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STBrClear fromValue(String v) {
        STBrClear[] enums = STBrClear.values();
        for (int i = 0; i < enums.length; i ++) {
            if (enums[ i ].value.equals(v)) {
                return enums[i];
            }
        }
        // Reached when no constant's string equals v, including when v is null, since equals(null)
        // is false; the exception message is v itself.
        throw new IllegalArgumentException(v);
    }

}
