/*
 * Maps each constant to its lowercase single-letter token. fromValue() compares case-sensitively,
 * so fromValue("b") returns B but fromValue("B") throws IllegalArgumentException, as do null and
 * any other string.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STVolValueType
{
    B( "b" ),
    N( "n" ),
    E( "e" ),
    S( "s" );


    private final String value;

    STVolValueType(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STVolValueType fromValue(String v)
    {
        for (STVolValueType stVolValueType : STVolValueType.values())
        {
            if (stVolValueType.value.equals(v))
            {
                return stVolValueType;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
