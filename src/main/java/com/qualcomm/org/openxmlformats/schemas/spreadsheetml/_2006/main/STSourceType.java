/*
 * Maps each data source kind to its XML token. value() returns the token, and fromValue() finds
 * the constant whose token equals the input exactly, or throws IllegalArgumentException carrying
 * that input, which may be null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STSourceType
{
    WORKSHEET( "worksheet" ),
    EXTERNAL( "external" ),
    CONSOLIDATION( "consolidation" ),
    SCENARIO( "scenario" );


    private final String value;

    STSourceType(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STSourceType fromValue(String v)
    {
        for (STSourceType stSourceType : STSourceType.values())
        {
            if (stSourceType.value.equals(v))
            {
                return stSourceType;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
