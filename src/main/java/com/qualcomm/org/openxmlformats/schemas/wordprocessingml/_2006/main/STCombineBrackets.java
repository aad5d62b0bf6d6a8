package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * 
 *             Specifies possible values for the bracket type to be emitted around the combined
 *             characters.
 * 
 *          
 */
public enum STCombineBrackets {


    /**
     * 
     *                         Combined character text should have no brackets around it when displayed
     *                         in the document contents.
     *                       
     */
    NONE("none"),

    /**
     * 
     *                         Combined character text should have round parentheses "(" ")" around it
     *                         when displayed in the document contents.
     *                       
     */
    ROUND("round"),

    /**
     * 
     *                         Combined character text should have square parentheses "[" "]" around
     *                         it when displayed in the document contents.
     *                       
     */
    SQUARE("square"),

    /**
     * 
     *                         Combined character text should have angle parentheses (less-than sign
     *                         "<" and greater-than sign ">") around it when displayed in the document
     *                         contents.
     *                       
     */
    ANGLE("angle"),

    /**
     * 
     *                         Combined character text should have curly parentheses "{" "}" around
     *                         it when displayed in the document contents.
     *                       
     */
    CURLY("curly");
    private final String value;

    STCombineBrackets(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Values are matched exactly against the strings given to the constants, so for example
     * "round" maps to ROUND but "Round" throws. A null input also throws, because equals(null) is
     * false for every constant.
     */
    public static STCombineBrackets fromValue(String v) {
        STCombineBrackets[] enums = STCombineBrackets.values();
        for (int i = 0; i < enums.length; i ++) {
            if (enums[ i ].value.equals(v)) {
                return enums[i];
            }
        }
        // Callers that parse attributes with this method get this exception for any bracket type
        // not listed above.
        throw new IllegalArgumentException(v);
    }

}
