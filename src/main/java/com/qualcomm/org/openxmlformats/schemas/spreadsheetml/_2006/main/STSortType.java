/*
 * Maps each sort order to its XML token and back through value() and fromValue(), whose linear
 * scan needs an exact, case-sensitive token.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STSortType
{
    NONE( "none" ),
    ASCENDING( "ascending" ),
    DESCENDING( "descending" ),
    ASCENDING_ALPHA( "ascendingAlpha" ),
    DESCENDING_ALPHA( "descendingAlpha" ),
    ASCENDING_NATURAL( "ascendingNatural" ),
    DESCENDING_NATURAL( "descendingNatural" );


    private final String value;

    STSortType(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STSortType fromValue(String v)
    {
        for (STSortType stSortType : STSortType.values())
        {
            if (stSortType.value.equals(v))
            {
                return stSortType;
            }
        }
        // Unknown tokens are not mapped to NONE, so a caller that wants a default has to catch
        // this exception.
        throw new IllegalArgumentException(v);
    }
}
