/*
 * Maps each pivot filter kind to its string token in SpreadsheetML XML, in both directions.
 * Writing goes through value(), which returns the token stored at construction. Reading goes
 * through fromValue(), which scans the constants for an exact, case-sensitive match and throws
 * when none is found. Because every token is distinct, fromValue(c.value()) returns c for each
 * constant c.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STPivotFilterType
{
    UNKNOWN( "unknown" ),
    COUNT( "count" ),
    PERCENT( "percent" ),
    SUM( "sum" ),
    CAPTION_EQUAL( "captionEqual" ),
    CAPTION_NOT_EQUAL( "captionNotEqual" ),
    CAPTION_BEGINS_WITH( "captionBeginsWith" ),
    CAPTION_NOT_BEGINS_WITH( "captionNotBeginsWith" ),
    CAPTION_ENDS_WITH( "captionEndsWith" ),
    CAPTION_NOT_ENDS_WITH( "captionNotEndsWith" ),
    CAPTION_CONTAINS( "captionContains" ),
    CAPTION_NOT_CONTAINS( "captionNotContains" ),
    CAPTION_GREATER_THAN( "captionGreaterThan" ),
    CAPTION_GREATER_THAN_OR_EQUAL( "captionGreaterThanOrEqual" ),
    CAPTION_LESS_THAN( "captionLessThan" ),
    CAPTION_LESS_THAN_OR_EQUAL( "captionLessThanOrEqual" ),
    CAPTION_BETWEEN( "captionBetween" ),
    CAPTION_NOT_BETWEEN( "captionNotBetween" ),
    VALUE_EQUAL( "valueEqual" ),
    VALUE_NOT_EQUAL( "valueNotEqual" ),
    VALUE_GREATER_THAN( "valueGreaterThan" ),
    VALUE_GREATER_THAN_OR_EQUAL( "valueGreaterThanOrEqual" ),
    VALUE_LESS_THAN( "valueLessThan" ),
    VALUE_LESS_THAN_OR_EQUAL( "valueLessThanOrEqual" ),
    VALUE_BETWEEN( "valueBetween" ),
    VALUE_NOT_BETWEEN( "valueNotBetween" ),
    DATE_EQUAL( "dateEqual" ),
    DATE_NOT_EQUAL( "dateNotEqual" ),
    DATE_OLDER_THAN( "dateOlderThan" ),
    DATE_OLDER_THAN_OR_EQUAL( "dateOlderThanOrEqual" ),
    DATE_NEWER_THAN( "dateNewerThan" ),
    DATE_NEWER_THAN_OR_EQUAL( "dateNewerThanOrEqual" ),
    DATE_BETWEEN( "dateBetween" ),
    DATE_NOT_BETWEEN( "dateNotBetween" ),
    TOMORROW( "tomorrow" ),
    TODAY( "today" ),
    YESTERDAY( "yesterday" ),
    NEXT_WEEK( "nextWeek" ),
    THIS_WEEK( "thisWeek" ),
    LAST_WEEK( "lastWeek" ),
    NEXT_MONTH( "nextMonth" ),
    THIS_MONTH( "thisMonth" ),
    LAST_MONTH( "lastMonth" ),
    NEXT_QUARTER( "nextQuarter" ),
    THIS_QUARTER( "thisQuarter" ),
    LAST_QUARTER( "lastQuarter" ),
    NEXT_YEAR( "nextYear" ),
    THIS_YEAR( "thisYear" ),
    LAST_YEAR( "lastYear" ),
    YEAR_TO_DATE( "yearToDate" ),
    /**
     * These tokens start with an uppercase letter, unlike the camel-case tokens above, so
     * fromValue("Q1") returns Q_1 while fromValue("q1") throws.
     */
    Q_1( "Q1" ),
    Q_2( "Q2" ),
    Q_3( "Q3" ),
    Q_4( "Q4" ),
    M_1( "M1" ),
    M_2( "M2" ),
    M_3( "M3" ),
    M_4( "M4" ),
    M_5( "M5" ),
    M_6( "M6" ),
    M_7( "M7" ),
    M_8( "M8" ),
    M_9( "M9" ),
    M_10( "M10" ),
    M_11( "M11" ),
    M_12( "M12" );


    /**
     * The constructor sets this token from a non-null literal, so fromValue can call equals on it
     * without a null check.
     */
    private final String value;

    STPivotFilterType(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STPivotFilterType fromValue(String v)
    {
        // Scans, in declaration order, the array that values() returns, and returns the first
        // exact match; since tokens are unique, it is the only match.
        for (STPivotFilterType stPivotFilterType : STPivotFilterType.values())
        {
            if (stPivotFilterType.value.equals(v))
            {
                return stPivotFilterType;
            }
        }
        // Reached for unknown, differently cased or null input. Null matches nothing because
        // equals(null) is false, so in that case the exception message is null.
        throw new IllegalArgumentException(v);
    }
}
