/*
 * Maps each web source kind to its XML token. value() returns the token, and fromValue() scans the
 * constants in declaration order for an exact match, throwing IllegalArgumentException with the
 * input as its message when none exists, including for null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STWebSourceType
{
    SHEET( "sheet" ),
    PRINT_AREA( "printArea" ),
    AUTO_FILTER( "autoFilter" ),
    RANGE( "range" ),
    CHART( "chart" ),
    PIVOT_TABLE( "pivotTable" ),
    QUERY( "query" ),
    LABEL( "label" );


    private final String value;

    STWebSourceType(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STWebSourceType fromValue(String v)
    {
        for (STWebSourceType stWebSourceType : STWebSourceType.values())
        {
            if (stWebSourceType.value.equals(v))
            {
                return stWebSourceType;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
