/*
 * Maps the three animation level keywords to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STAnimLvlStr {

    NONE("none"),
    LVL("lvl"),
    CTR("ctr");
    private final String value;

    STAnimLvlStr(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An exact, case-sensitive match is required; anything else, null included, throws
     * IllegalArgumentException.
     */
    public static STAnimLvlStr fromValue(String v) {
        for (STAnimLvlStr c: STAnimLvlStr.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
