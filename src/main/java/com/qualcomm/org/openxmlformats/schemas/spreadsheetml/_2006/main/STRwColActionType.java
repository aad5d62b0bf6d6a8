/*
 * Maps row and column insert or delete actions to their XML tokens. value() gives the token for
 * writing, and fromValue() scans the constants for an exact, case-sensitive match, throwing
 * IllegalArgumentException with the input as its message otherwise.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STRwColActionType
{
    INSERT_ROW( "insertRow" ),
    DELETE_ROW( "deleteRow" ),
    INSERT_COL( "insertCol" ),
    DELETE_COL( "deleteCol" );


    private final String value;

    STRwColActionType(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STRwColActionType fromValue(String v)
    {
        for (STRwColActionType stRwColActionType : STRwColActionType.values())
        {
            if (stRwColActionType.value.equals(v))
            {
                return stRwColActionType;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
