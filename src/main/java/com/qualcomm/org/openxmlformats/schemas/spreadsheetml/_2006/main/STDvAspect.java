/*
 * Each of the two constants has a token identical to its constant name, so value() equals name()
 * for both.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STDvAspect {

    DVASPECT_CONTENT("DVASPECT_CONTENT"),
    DVASPECT_ICON("DVASPECT_ICON");

    private final String value;

    STDvAspect(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("DVASPECT_ICON") returns DVASPECT_ICON, while the same text in lowercase throws.
     */
    public static STDvAspect fromValue(String v) {
        for (STDvAspect c: STDvAspect.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
