/*
 * Holds one date and time as year, month, day, hour, minute and second fields, with helpers that
 * turn Gregorian dates into serial day counts, where 1 January 1900 is day 1, and split a
 * fractional day back into clock time. The static getDay and getToday count days the same way, and
 * getNow adds the time of day as a fraction. setHMS reverses this: it keeps the whole part in
 * tdval and derives the clock fields from the fraction. The name tables and monthSize are static
 * and shared by all instances.
 */
package com.syvinex.java.text;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;

import java.util.Calendar;

public abstract class AbstractCalendar {
    /**
     * Only hour, minute and second are written here, by setHMS; the other date fields are only
     * read through the getters.
     */
    int year, month, day, hour, minute, second;
    /**
     * Whole-day part of the last value given to setHMS or setTdval.
     */
    private int tdval;
    static boolean useWinDateYear = false;
    boolean fisLeapyear = false;
    String dayofweek = null;
    /**
     * Name tables indexed by position; the leap Hebrew table holds 13 entries against 12 in the
     * ordinary one.
     */
    static String[] HebrewMonth = { "תשרי", "חשון", "כסלו", "טבת", "שבט", "אדר", "ניסן", "אייר", "סיון", "תמוז", "אב", "אלול" };
    static String[] HebrewMonthLeap = { "תשרי", "חשון", "כסלו", "טבת", "שבט", "אדר", "אדר ב", "ניסן", "אייר", "סיון", "תמוז", "אב", "אלול" };
    static String[] HebrewNameDayOfWeek = { "יום\u00A0שני", "יום\u00A0שלישי", "יום\u00A0רביעי", "יום\u00A0חמישי", "יום\u00A0שישי", "יום\u00A0שבת", "יום\u00A0ראשון" };
    static String[] HebrewNameDayOfWeekAbbreviated = { "יום א", "יום ב", "יום ג", "יום ד", "יום ה", "יום ו", "שבת" };
    static String[] HijriMonth = { "\u0645\u064f\u062d\u064e\u0631\u064e\u0651\u0645", "\u0635\u064e\u0641\u064e\u0631",
            "\u0631\u064e\u0628\u064a\u0639 \u0627\u0644\u0623\u0648\u0651\u0644",
            "\u0631\u064e\u0628\u064a\u0639 \u0627\u0644\u062b\u0627\u0646\u064a",
            "\u062c\u064f\u0645\u0627\u062f\u0649 \u0627\u0644\u0623\u0648\u0644\u0649",
            "\u062c\u064f\u0645\u0627\u062f\u0649 \u0627\u0644\u0622\u062e\u0631\u0629",
            "\u0631\u064e\u062c\u064e\u0628", "\u0634\u064e\u0639\u0652\u0628\u0627\u0646",
            "\u0631\u064e\u0645\u064e\u0636\u0627\u0646", "\u0634\u064e\u0648\u0651\u0627\u0644",
            "\u0630\u0648\u0627\u0644\u0642\u0639\u062f\u0629", "\u0630\u0648\u0627\u0644\u062d\u062c\u0629"

    };
    static String[] ArabicMonth = { "كانون الثاني", "شباط", "آذار", "نيسان", "أيار", "حزيران", "تموز", "آب", "أيلول", "تشرين الأول", "تشرين الثاني", "كانون الأول"

    };
    static String[] ThaiMonthAbbreviated = { "ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", "พ.ค.", "มิ.ย.", "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.", "พ.ย.", "ธ.ค.", };

    /**
     * Day counts for January to December in a common year; the day-count loops add one to the
     * February entry in leap years.
     */
    static int monthSize[] = new int[] { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

    /**
     * Truncation keeps the whole days in tdval, and the fraction times 86400, passed through
     * ZMath.round, gives the seconds since midnight.
     */
    public void setHMS(double inval) {
        tdval = (int) inval;
        second = ZMath.round((inval - tdval) * 86400);

        // Hours are taken first and their seconds removed before minutes, so each field stays in
        // its clock range. Example: 45000.75 leaves 0.75 * 86400 = 64800 seconds, which gives hour
        // 18, minute 0 and second 0.
        hour = second / 3600;
        minute = (second - hour * 60 * 60) / 60;
        second = second - minute * 60 - hour * 60 * 60;
    }

    public boolean isLeapYear() {
        return fisLeapyear;
    }

    public String getWeekdayString() {
        return dayofweek;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public int getWeekday(int absDate)
    {
        // Plain remainder, so a non-negative absDate gives 0 to 6 and a negative one gives a
        // negative result.
        return absDate % 7;
    }

    public int gettdval() {
        return tdval;
    }

    public void setTdval(int inval) {
        this.tdval = inval;
    }

    /**
     * Counts the current system date the same way getDay does. Calendar.MONTH is already
     * zero-based, so the loop runs over m whole months without the decrement getDay needs.
     */
    public static double getToday() {
        double rvalue = 0;
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH);
        int d = cal.get(Calendar.DATE);
        int ycount = y - 1900;
        boolean leap = false;
        // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400. It only decides
        // whether February gets its extra day in the month loop.
        if (y % 4 == 0 && y % 100 != 0)
            leap = true;
        else if (y % 4 == 0 && y % 100 == 0 && y % 400 == 0)
            leap = true;

        // ceil(ycount / 4.0) adds one day for each year from 1900 up to y - 1 that is divisible by
        // 4, counting 1900 itself.
        rvalue = ycount * 365 + Math.ceil(ycount / 4.0);
        for (int i = 0; i < m; i++) {
            int msz = monthSize[i];
            if (i == 1 && leap)
                msz++;
            rvalue = rvalue + msz;
        }
        rvalue += d;
        // When both ApplicationInfo flags are set, counts above 36526 are moved back by 1462 days.
        if (ApplicationInfo.getIsMac() && ApplicationInfo.isXml && (rvalue > 36526))
            rvalue -= 1462;

        return rvalue;
    }

    /**
     * Takes a one-based month and returns 0 when mm is outside 1 to 12; dd is added without a
     * range check. Example: getDay(2000, 3, 1) gives 100 * 365 + 25 = 36525, plus 31 + 29 for
     * January and a leap February, plus 1, which makes 36586.
     */
    public static int getDay(int yy, int mm, int dd) {
        int rvalue = 0;
        int ycount = yy - 1900;
        boolean leap = false;
        if (yy % 4 == 0 && yy % 100 != 0)
            leap = true;
        else if (yy % 4 == 0 && yy % 100 == 0 && yy % 400 == 0)
            leap = true;

        // The pre-decrement turns mm into the number of whole months to add before the range test,
        // so month 1 adds none.
        if (--mm < 0 || mm > 11)
            return rvalue;

        rvalue = ycount * 365 + (int) Math.ceil(ycount / 4.0);
        for (int i = 0; i < mm; i++) {
            int msz = monthSize[i];
            if (i == 1 && leap)
                msz++;
            rvalue = rvalue + msz;
        }
        rvalue += dd;
        if (ApplicationInfo.getIsMac() && ApplicationInfo.isXml && (rvalue > 36526))
            rvalue -= 1462;

        return rvalue;
    }

    public static double getNow() {
        double rvalue = getToday();
        Calendar cal = Calendar.getInstance();
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        int sec = cal.get(Calendar.SECOND);
        double totalsecond = h * 60 * 60 + min * 60 + sec;
        // Adds the time of day as a fraction of 86400 seconds, so 06:00:00 adds 0.25; setHMS
        // splits such a value back apart.
        rvalue += (totalsecond / (24 * 60 * 60));
        return rvalue;
    }

}
