/*
 * Six constants map to short tokens, and each of the four one-letter constants holds its own
 * letter in lowercase, for example B holds "b".
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STCellType {

    B("b"),
    N("n"),
    E("e"),
    S("s"),
    STR("str"),
    INLINE_STR("inlineStr");

    private final String value;

    STCellType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is case-sensitive, so fromValue("b") returns B but "B" throws.
     */
    public static STCellType fromValue(String v) {
        for (STCellType c: STCellType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
