/*
 * Two constants whose strings equal their own names, so value() returns the same text as name()
 * for this enum.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STOleUpdate {

    OLEUPDATE_ALWAYS("OLEUPDATE_ALWAYS"),
    OLEUPDATE_ONCALL("OLEUPDATE_ONCALL");

    private final String value;

    STOleUpdate(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("OLEUPDATE_ALWAYS") gives OLEUPDATE_ALWAYS; the lowercase form does not match and
     * throws IllegalArgumentException.
     */
    public static STOleUpdate fromValue(String v) {
        for (STOleUpdate c: STOleUpdate.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
