/*
 * Twenty preset shadow keywords, shdw1 through shdw20, each held by the constant with the same
 * number; value() and fromValue convert each way.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STPresetShadowVal {

    SHDW_1("shdw1"),
    SHDW_2("shdw2"),
    SHDW_3("shdw3"),
    SHDW_4("shdw4"),
    SHDW_5("shdw5"),
    SHDW_6("shdw6"),
    SHDW_7("shdw7"),
    SHDW_8("shdw8"),
    SHDW_9("shdw9"),
    SHDW_10("shdw10"),
    SHDW_11("shdw11"),
    SHDW_12("shdw12"),
    SHDW_13("shdw13"),
    SHDW_14("shdw14"),
    SHDW_15("shdw15"),
    SHDW_16("shdw16"),
    SHDW_17("shdw17"),
    SHDW_18("shdw18"),
    SHDW_19("shdw19"),
    SHDW_20("shdw20");

    /**
     * Keyword returned by value() and compared by fromValue.
     */
    private final String value;

    STPresetShadowVal(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares strings, not numbers: "shdw01" or "shdw21" matches nothing and throws
     * IllegalArgumentException, as does null.
     */
    public static STPresetShadowVal fromValue(String v) {
        for (STPresetShadowVal c: STPresetShadowVal.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
