/*
 * Maps relative time periods to their XML tokens and back, with value() for writing and
 * fromValue() for an exact, case-sensitive lookup that throws when nothing matches.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STTimePeriod
{
    TODAY( "today" ),
    YESTERDAY( "yesterday" ),
    TOMORROW( "tomorrow" ),
    /**
     * The token keeps the digit inside camel case, so only "last7Days" matches and "last7days"
     * throws.
     */
    LAST_7_DAYS( "last7Days" ),
    THIS_MONTH( "thisMonth" ),
    LAST_MONTH( "lastMonth" ),
    NEXT_MONTH( "nextMonth" ),
    THIS_WEEK( "thisWeek" ),
    LAST_WEEK( "lastWeek" ),
    NEXT_WEEK( "nextWeek" );


    private final String value;

    STTimePeriod(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STTimePeriod fromValue(String v)
    {
        for (STTimePeriod stTimePeriod : STTimePeriod.values())
        {
            if (stTimePeriod.value.equals(v))
            {
                return stTimePeriod;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
