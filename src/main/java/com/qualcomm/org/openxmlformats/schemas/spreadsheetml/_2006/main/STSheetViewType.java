/*
 * Maps three sheet-view constants to camel-case strings such as "pageBreakPreview"; fromValue
 * walks values() in declaration order looking for an exact match.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STSheetViewType {

    NORMAL("normal"),
    PAGE_BREAK_PREVIEW("pageBreakPreview"),
    PAGE_LAYOUT("pageLayout");

    private final String value;

    STSheetViewType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Unknown strings and null throw IllegalArgumentException; no constant is returned as a
     * default.
     */
    public static STSheetViewType fromValue(String v) {
        for (STSheetViewType c: STSheetViewType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
