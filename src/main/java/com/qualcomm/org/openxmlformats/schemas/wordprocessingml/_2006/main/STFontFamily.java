/*
 * Maps font family classes to lowercase strings and back; value() returns the string given at
 * construction and fromValue finds the constant holding an equal string.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STFontFamily {
    DECORATIVE ("decorative"),
    MODERN ("modern"),
    ROMAN ("roman"),
    SCRIPT ("script"),
    SWISS ("swiss"),
    AUTO ("auto")
    ;

    private final String value;
    STFontFamily(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STFontFamily fromValue(String v) {
        STFontFamily[] c = STFontFamily.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // There is no default: an unmatched or null string throws.
        throw new IllegalArgumentException(v);
    }


}
