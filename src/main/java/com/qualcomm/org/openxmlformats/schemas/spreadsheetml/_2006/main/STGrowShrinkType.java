/*
 * Ties three grow-or-shrink constants to camel-case strings such as "insertDelete"; value()
 * returns the string, and fromValue resolves a string back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STGrowShrinkType {

    INSERT_DELETE("insertDelete"),
    INSERT_CLEAR("insertClear"),
    OVERWRITE_CLEAR("overwriteClear");

    private final String value;

    STGrowShrinkType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A string that matches no constant, or null, ends the loop and throws
     * IllegalArgumentException with v as the message.
     */
    public static STGrowShrinkType fromValue(String v) {
        for (STGrowShrinkType c: STGrowShrinkType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
