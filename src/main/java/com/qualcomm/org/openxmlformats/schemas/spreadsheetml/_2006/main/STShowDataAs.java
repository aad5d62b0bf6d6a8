/*
 * Maps each way of showing pivot data values to its XML token and back. value() returns the stored
 * token, and fromValue() scans all constants for an exact match.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STShowDataAs
    {
        NORMAL( "normal" ),
        DIFFERENCE( "difference" ),
        PERCENT( "percent" ),
        PERCENT_DIFF( "percentDiff" ),
        RUN_TOTAL( "runTotal" ),
        PERCENT_OF_ROW( "percentOfRow" ),
        PERCENT_OF_COL( "percentOfCol" ),
        PERCENT_OF_TOTAL( "percentOfTotal" ),
        INDEX( "index" );


        private final String value;

        STShowDataAs(String s)
        {
            value = s;
        }

        public String value()
        {
            return value;
        }

        public static STShowDataAs fromValue(String v)
        {
            for (STShowDataAs stShowDataAs : STShowDataAs.values())
            {
                if (stShowDataAs.value.equals(v))
                {
                    return stShowDataAs;
                }
            }
            // An input such as "percentdiff" reaches this throw because equals is case-sensitive;
            // only "percentDiff" resolves to PERCENT_DIFF.
            throw new IllegalArgumentException(v);
        }
    }
