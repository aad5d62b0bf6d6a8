/*
 * Pairs fifteen item-type constants with camel-case strings, such as COUNT_A with "countA" and
 * STD_DEV_P with "stdDevP"; fromValue scans them in declaration order.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STItemType {

    DATA("data"),
    DEFAULT("default"),
    SUM("sum"),
    COUNT_A("countA"),
    AVG("avg"),
    MAX("max"),
    MIN("min"),
    PRODUCT("product"),
    COUNT("count"),
    STD_DEV("stdDev"),
    STD_DEV_P("stdDevP"),
    VAR("var"),
    VAR_P("varP"),
    GRAND("grand"),
    BLANK("blank");

    private final String value;

    STItemType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * COUNT and COUNT_A hold different strings, so "count" returns only COUNT; an argument with no
     * match, or null, throws IllegalArgumentException.
     */
    public static STItemType fromValue(String v) {
        for (STItemType c: STItemType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
