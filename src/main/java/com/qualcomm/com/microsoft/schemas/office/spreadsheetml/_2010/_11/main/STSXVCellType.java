/*
 * Maps short cell-type codes such as "str" or "bl" to enum constants and back through value() and
 * fromValue.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

public enum STSXVCellType

{

    B("b"),

    N("n"),

    E("e"),

    STR("str"),

    D("d"),

    BL("bl");



    private final String value;



    STSXVCellType(String v) {

        value = v;

    }



    public String value() {

        return value;

    }



    /**
     * A code with no match, null included, ends the loop and throws IllegalArgumentException.
     */
    public static STSXVCellType fromValue(String v) {

        for (STSXVCellType c: STSXVCellType.values()) {

            if (c.value.equals(v)) {

                return c;

            }

        }

        throw new IllegalArgumentException(v);

    }



}
