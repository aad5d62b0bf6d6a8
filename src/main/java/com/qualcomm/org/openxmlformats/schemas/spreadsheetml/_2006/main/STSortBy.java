/*
 * Maps each sort criterion to its XML token. value() writes the token and fromValue() reads it
 * back by exact, case-sensitive comparison, throwing IllegalArgumentException for null or unknown
 * input.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STSortBy
{
    VALUE( "value" ),
    CELL_COLOR( "cellColor" ),
    FONT_COLOR( "fontColor" ),
    ICON( "icon" );


    private final String value;

    STSortBy(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STSortBy fromValue(String v)
    {
        for (STSortBy stSortBy : STSortBy.values())
        {
            if (stSortBy.value.equals(v))
            {
                return stSortBy;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
