/*
 * Converts in both directions between the four document-grid type strings and enum constants.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * 
 *             Specifies various types of document grid line and character pitch
 *             specifications.
 * 
 *          
 */
public enum STDocGrid {

    DEFAULT("default"),

    LINES("lines"),

    LINES_AND_CHARS("linesAndChars"),

    SNAP_TO_CHARS("snapToChars");
    private final String value;

    STDocGrid(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A linear, case-sensitive match on the XML string: "linesAndChars" returns LINES_AND_CHARS,
     * whereas the constant name "LINES_AND_CHARS" matches nothing and throws
     * IllegalArgumentException.
     */
    public static STDocGrid fromValue(String v) {
        STDocGrid[] enums = STDocGrid.values();
        for (int i = 0; i < enums.length; i ++) {
            if (enums[ i ].value.equals(v)) {
                return enums[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

}
