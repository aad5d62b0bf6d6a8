/*
 * Eleven constants each hold a camel-case token, for example STD_DEVP holds "stdDevp", and value()
 * and fromValue convert between constant and token.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STDataConsolidateFunction {

    AVERAGE("average"),
    COUNT("count"),
    COUNT_NUMS("countNums"),
    MAX("max"),
    MIN("min"),
    PRODUCT("product"),
    STD_DEV("stdDev"),
    STD_DEVP("stdDevp"),
    SUM("sum"),
    VAR("var"),
    VARP("varp");

    private final String value;

    STDataConsolidateFunction(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "stdDev" returns STD_DEV and "stdDevp" returns STD_DEVP. Because equality covers the whole
     * string, neither token shadows the other.
     */
    public static STDataConsolidateFunction fromValue(String v) {
        for (STDataConsolidateFunction c: STDataConsolidateFunction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
