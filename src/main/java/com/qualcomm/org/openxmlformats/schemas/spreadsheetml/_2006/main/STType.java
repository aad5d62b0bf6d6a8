/*
 * Maps the four kinds none, all, row and column to lowercase XML tokens. fromValue() matches
 * case-sensitively, so "Row" throws IllegalArgumentException while "row" returns ROW.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STType
{
    NONE( "none" ),
    ALL( "all" ),
    ROW( "row" ),
    COLUMN( "column" );


    private final String value;

    STType(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STType fromValue(String v)
    {
        for (STType stType : STType.values())
        {
            if (stType.value.equals(v))
            {
                return stType;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
