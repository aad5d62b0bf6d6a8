/*
 * Formats java.util.Date values with SimpleDateFormat for a chosen Locale, using either a numbered
 * pattern list or a single pattern set by setFormatString. The single-pattern path then
 * post-processes the text by the locale identifier in DOSettings. It strips periods from
 * abbreviated names, rebuilds or trims weekday names and shows month numbers as Roman numerals for
 * one identifier. It then optionally lowercases the text and rewrites dotted a.m. and p.m.
 * markers. The short and long date and time patterns and the two separators are only stored and
 * returned here.
 */
package com.syvinex.java.text;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class AbstractLocaleFormat {

	/**
	 * Bit mask read by debug(); with bit 0 set, debug(1) yields level 2 for Log.logPrintf.
	 */
	int	debugFlags	= 0x01;

	/**
	 * Pattern list indexed by format id. All twenty slots start null, so get() falls back to slot
	 * 0, which is itself null until a list is supplied.
	 */
	public String[] list = new String[20];
	Locale lName = Locale.US;

	/**
	 * Pattern for getDateFormat(Date, Calendar). It is null until setFormatString runs, and
	 * SimpleDateFormat throws NullPointerException on a null pattern.
	 */
	String formatString = null;

	String shortDate = "M/d/yyyy";
	String longDate = "dddd\\,\\ MMMM\\ dd\\,\\ yyyy";
	String shortTime = "h:mm\\ tt";
	String longTime = "h:mm:ss:tt";
	String decimalStr = ".";
	String numberStr = ",";

	/**
	 * When true, the formatted text is lowercased before the AM/PM rewrite; no method of this
	 * class sets it.
	 */
	boolean	fLowercase = false;


    /**
     * Falls back to list[0] when i is past the end or the slot is null; a negative i throws
     * ArrayIndexOutOfBoundsException.
     */
    public String get(int i) {
        if (i >= list.length)
            return list[0];
        String tt = list[i];
        if (tt == null) {
            return list[0];
        } else
            return list[i];

    }

    public AbstractLocaleFormat()
	{
		lName = Locale.US;
	}
    public AbstractLocaleFormat(Locale theName)
    {

        lName = theName;
    }

    /**
     * Stores the array reference itself, so later changes to that array show through get().
     */
    public void setAbstractLocaleFormat(Locale theName, String[] thelist)
    {
	    lName = theName;
		list = thelist;
	}

    public void setlName(Locale thename)
    {
        lName = thename;
    }
    public void setShortDate(String thename)
    {
        shortDate = thename;
    }
    public void setLongDate(String thename)
    {
        longDate = thename;
    }

    public void setShortTime(String thename)
    {
        shortTime = thename;
    }
    public void setLongTime(String thename)
    {
        longTime = thename;
    }

    public void setDecimalStr(String thename)
    {
        decimalStr = thename;
    }
    public void setNumberStr(String thename)
    {
        numberStr = thename;
    }

    public String getShortDate()
    {
        return shortDate;
    }
    public String getLongDate()
    {
        return longDate;
    }
    public String getShortTime()
    {
        return shortTime;
    }
    public String getLongTime()
    {
        return longTime;
    }
    public String getDecimalStr()
    {
        return decimalStr;
    }
    public String getNumberStr()
    {
        return numberStr;
    }
    public void setList(String[] thelist)
    {
        list = thelist;
    }

    /**
     * Builds a new formatter from the list pattern on each call with no Calendar set, so the
     * formatter's default calendar and time zone apply.
     */
    public String getDateFormat (int formatId, Date datetime) {
        SimpleDateFormat sfmt;

        sfmt = new SimpleDateFormat (get(formatId),lName);
        String formattedDateTime = sfmt.format(datetime);
        return formattedDateTime;
    }

    /**
     * Formats with formatString and, when cal is non-null, with that calendar and its time zone;
     * every later step rewrites the resulting text.
     */
    public String getDateFormat (Date datetime, Calendar cal) {
        SimpleDateFormat sfmt;

        sfmt = new SimpleDateFormat (formatString,lName);
        if (cal != null) {
            sfmt.setCalendar(cal);
        }
        String formattedDateTime = sfmt.format(datetime);
        // Some locales put "." into abbreviated names; strip it
        if (DOSettings.localeIdentifier > 0) {
            // Applies to EEE for every identifier except 1054, and to MMM for all identifiers; the
            // EEE branch below may then replace this text outright.
            if ((formatString.equalsIgnoreCase("EEE") && DOSettings.localeIdentifier != 1054) || formatString.equalsIgnoreCase("MMM")) {
                formattedDateTime = formattedDateTime.replace(".", "");
            }
            if (formatString.equalsIgnoreCase("EEE")) {
                // Identifiers 2052 and 1028 swap the weekday prefix for a shorter one; 1053 and
                // 1044 keep the first three characters of the full EEEE name.
                if (DOSettings.localeIdentifier == 2052) {
                        formattedDateTime = formattedDateTime.replace("星期", "周");
                } else if (DOSettings.localeIdentifier == 1028) {
                    formattedDateTime = formattedDateTime.replace("星期", "週");
                } else if (DOSettings.localeIdentifier == 1053 || DOSettings.localeIdentifier == 1044) {
                    sfmt = new SimpleDateFormat ("EEEE",lName);
                    formattedDateTime = sfmt.format(datetime);
                    formattedDateTime = formattedDateTime.substring(0,3);
                } else if (DOSettings.localeIdentifier == 1062 || DOSettings.localeIdentifier == 3082) {
                    // Under 1062, full names containing piek or pir become pk or pr, tested in
                    // that order; any other name, and every 3082 name, keeps its first two
                    // characters.
                    sfmt = new SimpleDateFormat ("EEEE",lName);
                    formattedDateTime = sfmt.format(datetime);
                    if (formattedDateTime.contains("piek") && DOSettings.localeIdentifier == 1062) {
                        formattedDateTime = "pk";
                    } else if (formattedDateTime.contains("pir") && DOSettings.localeIdentifier == 1062) {
                        formattedDateTime = "pr";
                    } else {
                        formattedDateTime = formattedDateTime.substring(0,2);
                    }

                }
            }

            // Czech month numbers are shown as Roman numerals
            if (formatString.equalsIgnoreCase("M") && DOSettings.localeIdentifier == 1029) {
                try
        				{
                    // Radix 10. Values outside 1 to 12 stay as digits, and text that does not
                    // parse is logged at debug(1) level and left unchanged. Example: 3 becomes
                    // III.
                    int numberMon = Integer.parseInt(formattedDateTime,10);
        					switch(numberMon)
        					{
        						case 1: formattedDateTime = "I"; break;
        						case 2: formattedDateTime = "II"; break;
        						case 3: formattedDateTime = "III"; break;
        						case 4: formattedDateTime = "IV"; break;
        						case 5: formattedDateTime = "V"; break;
        						case 6: formattedDateTime = "VI"; break;
        						case 7: formattedDateTime = "VII"; break;
        						case 8: formattedDateTime = "VIII"; break;
        						case 9: formattedDateTime = "IX"; break;
        						case 10: formattedDateTime = "X"; break;
        						case 11: formattedDateTime = "XI"; break;
        						case 12: formattedDateTime = "XII"; break;
        					}
                }
                catch (NumberFormatException nfe) {
                    Log.logPrintf(debug(1),"%s Not a valid local id, skip\n", formattedDateTime);
                }
            }

            if (DOSettings.localeIdentifier == 1054 && formatString.equalsIgnoreCase("EEEE")) {
                // For 1054 the full weekday name loses its first three characters.
                formattedDateTime = formattedDateTime.substring(3);
            }
        }
        // Runs after all locale fixes, so text inserted by them is lowercased too.
        if (fLowercase) {
            formattedDateTime = formattedDateTime.toLowerCase();
        }

        // a. m. to AM , p. m. to PM
        if(formattedDateTime.contains("a. m."))
        {
            // Only the first form found in this chain is replaced. Lowercasing has already run, so
            // AM and PM stay uppercase even when fLowercase is set. Text holding both an a.m. and
            // a p.m. form keeps the later one unchanged.
            formattedDateTime = formattedDateTime.replace("a. m.", "AM");
        }
        else if(formattedDateTime.contains("a.m."))
        {
            formattedDateTime = formattedDateTime.replace("a.m.", "AM");
        }
        else if(formattedDateTime.contains("p. m."))
        {
            formattedDateTime = formattedDateTime.replace("p. m.", "PM");
        }
        else if(formattedDateTime.contains("p.m."))
        {
            formattedDateTime = formattedDateTime.replace("p.m.", "PM");
        }
        
        
        return formattedDateTime;

    }

    public void setFormatString(String formats) {
        formatString = formats;
    }

    public void setLocale() {
    }

	private int debug(int f)
	{
		// Gives log level 2 when f shares a bit with debugFlags, else 0.
		return (f & debugFlags) != 0 ? 2 : 0;
	}
}
