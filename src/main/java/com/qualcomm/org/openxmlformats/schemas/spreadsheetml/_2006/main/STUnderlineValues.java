/*
 * Maps underline styles to their XML tokens; value() gives the token and fromValue() returns the
 * constant whose token equals the input exactly. NONE is an ordinary member, so null or unknown
 * input is never turned into it and fromValue throws instead.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STUnderlineValues
{
    SINGLE( "single" ),
    DOUBLE( "double" ),
    SINGLE_ACCOUNTING( "singleAccounting" ),
    DOUBLE_ACCOUNTING( "doubleAccounting" ),
    NONE( "none" );


    private final String value;

    STUnderlineValues(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STUnderlineValues fromValue(String v)
    {
        for (STUnderlineValues stUnderlineValues : STUnderlineValues.values())
        {
            if (stUnderlineValues.value.equals(v))
            {
                return stUnderlineValues;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
