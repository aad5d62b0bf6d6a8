/*
 * Maps four format-action constants to lowercase strings; fromValue walks values() in declaration
 * order and returns the first constant whose string equals the input.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STFormatAction {

    BLANK("blank"),
    FORMATTING("formatting"),
    DRILL("drill"),
    FORMULA("formula");

    private final String value;

    STFormatAction(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STFormatAction fromValue(String v) {
        for (STFormatAction c: STFormatAction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Only strings outside the four listed reach this throw.
        throw new IllegalArgumentException(v);
    }

}
