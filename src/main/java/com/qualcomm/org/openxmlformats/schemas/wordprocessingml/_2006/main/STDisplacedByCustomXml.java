/*
 * Two constants stored as "next" and "prev"; value() returns a constant's string, and fromValue
 * resolves a string back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STDisplacedByCustomXml {

    NEXT("next"),
    PREV("prev");

    private final String value;

    STDisplacedByCustomXml(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Full words such as "previous" match nothing and throw IllegalArgumentException.
     */
    public static STDisplacedByCustomXml fromValue(String v) {
        for (STDisplacedByCustomXml c: STDisplacedByCustomXml.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
