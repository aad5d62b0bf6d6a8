/*
 * Maps the five wrap-type spellings to constants. fromValue matches camel-case text exactly, so
 * "topAndBottom" yields TOP_AND_BOTTOM while "topandbottom" throws IllegalArgumentException.
 */
package com.qualcomm.com.microsoft.schemas.office.word;

public enum STWrapType {

    TOP_AND_BOTTOM("topAndBottom"),
    SQUARE("square"),
    NONE("none"),
    TIGHT("tight"),
    THROUGH("through");
    
    private final String value;

    STWrapType(String v) {
        value = v;
    }

    public String value() {
        return this.value;
    }

    public static STWrapType fromValue(String v) {
        for (STWrapType c: STWrapType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
