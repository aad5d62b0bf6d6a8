/*
 * Maps each table style element kind to its XML token. value() returns the token fixed at
 * construction, and fromValue() inverts it with a linear scan that needs an exact, case-sensitive
 * match and throws otherwise. Tokens are unique, so the mapping is one-to-one.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STTableStyleType
{
    WHOLE_TABLE( "wholeTable" ),
    HEADER_ROW( "headerRow" ),
    TOTAL_ROW( "totalRow" ),
    FIRST_COLUMN( "firstColumn" ),
    LAST_COLUMN( "lastColumn" ),
    FIRST_ROW_STRIPE( "firstRowStripe" ),
    SECOND_ROW_STRIPE( "secondRowStripe" ),
    FIRST_COLUMN_STRIPE( "firstColumnStripe" ),
    SECOND_COLUMN_STRIPE( "secondColumnStripe" ),
    FIRST_HEADER_CELL( "firstHeaderCell" ),
    LAST_HEADER_CELL( "lastHeaderCell" ),
    FIRST_TOTAL_CELL( "firstTotalCell" ),
    LAST_TOTAL_CELL( "lastTotalCell" ),
    FIRST_SUBTOTAL_COLUMN( "firstSubtotalColumn" ),
    SECOND_SUBTOTAL_COLUMN( "secondSubtotalColumn" ),
    THIRD_SUBTOTAL_COLUMN( "thirdSubtotalColumn" ),
    FIRST_SUBTOTAL_ROW( "firstSubtotalRow" ),
    SECOND_SUBTOTAL_ROW( "secondSubtotalRow" ),
    THIRD_SUBTOTAL_ROW( "thirdSubtotalRow" ),
    BLANK_ROW( "blankRow" ),
    FIRST_COLUMN_SUBHEADING( "firstColumnSubheading" ),
    SECOND_COLUMN_SUBHEADING( "secondColumnSubheading" ),
    THIRD_COLUMN_SUBHEADING( "thirdColumnSubheading" ),
    FIRST_ROW_SUBHEADING( "firstRowSubheading" ),
    SECOND_ROW_SUBHEADING( "secondRowSubheading" ),
    THIRD_ROW_SUBHEADING( "thirdRowSubheading" ),
    PAGE_FIELD_LABELS( "pageFieldLabels" ),
    PAGE_FIELD_VALUES( "pageFieldValues" );


    /**
     * The token is distinct for each constant and never null, which keeps fromValue unambiguous
     * and needs no null check on this side.
     */
    private final String value;

    STTableStyleType(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STTableStyleType fromValue(String v)
    {
        // Scans the constants in declaration order. For example, "firstHeaderCell" stops at
        // FIRST_HEADER_CELL, while "FirstHeaderCell" runs past every constant to the throw.
        for (STTableStyleType stTableStyleType : STTableStyleType.values())
        {
            if (stTableStyleType.value.equals(v))
            {
                return stTableStyleType;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
