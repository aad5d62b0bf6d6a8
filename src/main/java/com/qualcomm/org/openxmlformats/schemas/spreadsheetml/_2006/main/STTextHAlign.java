/*
 * Maps horizontal text alignment modes to their XML tokens. value() returns the token, and
 * fromValue() returns the constant with an exactly equal token or throws IllegalArgumentException,
 * so "Center" or null is rejected.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STTextHAlign
{
    LEFT( "left" ),
    CENTER( "center" ),
    RIGHT( "right" ),
    JUSTIFY( "justify" ),
    DISTRIBUTED( "distributed" );


    private final String value;

    STTextHAlign(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STTextHAlign fromValue(String v)
    {
        for (STTextHAlign stTextHAlign : STTextHAlign.values())
        {
            if (stTextHAlign.value.equals(v))
            {
                return stTextHAlign;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
