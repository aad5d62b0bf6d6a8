/*
 * Maps three splitter bar states to their XML strings, with value() writing a constant out and
 * fromValue() reading one back.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STSplitterBarState {

    MINIMIZED("minimized"),
    RESTORED("restored"),
    MAXIMIZED("maximized");
    private final String value;

    STSplitterBarState(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "Minimized" or null throws.
     */
    public static STSplitterBarState fromValue(String v) {
        for (STSplitterBarState c: STSplitterBarState.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
