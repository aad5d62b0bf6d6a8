/*
 * Turns a date into text by translating a date format code, which may carry [$-...] or [DB...]
 * locale markers, am/pm, b1/b2 calendar markers and [h] elapsed hours, into java.text patterns and
 * formatting them with a per-locale AbstractLocaleFormat. A constructor fixes the locale ID,
 * extended code, calendar code and format code (through parseFormat for the String form) and picks
 * the locale format from a static table that localelistinit fills once. convertDateTime turns a
 * serial day value into currentDate through a calendar object, and getDate and
 * getDateByFormatString then render it. getDateByFormatString splits the code at double quotes and
 * sends each unquoted piece through checkstring. It then puts in Arabic or Hebrew month and
 * weekday names and localized digits; parseDate is a separate static helper that reads plain date
 * text or milliseconds.
 */
package com.syvinex.java.text;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STNumberFormat;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.fontspec.FormatNumber;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Each instance holds its own date, locale ID, format codes and calendar, while the locale table
 * and the win-date flag are static and shared by all instances.
 */
public class DateFormat
{
    /**
     * Bit mask tested by debug(); with the value 1, debug(1) yields 2 and any argument without bit
     * 0 yields 0.
     */
    int     debugFlags =  0x1;

    /**
     * Java locale used by the SimpleDateFormat calls for the mmmmm first letter and the weekday
     * name fallback; the int and String constructors copy it from the chosen locale format.
     */
    private Locale      lName         = Locale.US;
    /**
     * Locale format that holds the short and long patterns and separators and does the pattern
     * formatting; constructors replace it from localList, and isCJKEditingLanguage may swap it for
     * a US one while a format is processed.
     */
    AbstractLocaleFormat    df          = new DefaultLocale(Locale.US);
    /**
     * Date being formatted; each constructor sets it to the DOSettings time, and setDate or
     * convertDateTime replace it. checkValid treats null or a time of -1 ms as no date.
     */
    Date                currentDate = null;
    /**
     * When set through setLocaleXML, getDate(int) shifts positive format numbers down by one.
     */
    boolean             xmlFlag     = false;
    /**
     * Hex locale ID used as the key into localList; -1 means not yet known, which the String
     * constructor and the [DB branch of parseFormat test for.
     */
    private int         localeid      = -1;
    /**
     * Format code left after parseFormat strips the leading [$...] and [DB...] markers; needRTL
     * reads it to spot time formats by their colon.
     */
    private String      dateFormatCode = null;
    /**
     * Hex text in front of the last four digits of a [$-...] marker, for example 20A from
     * [$-20A0401]; its first digit picks the digit style in translateNumbers, and the whole value
     * drives checkArabicHebrew and getArabicHebrewMonth.
     */
    private String      extFormatCode = null;
    /**
     * Calendar codes compared against calendarCode; parseFormat reads them from the hex digits
     * between the first digit and the locale ID, and checkstring sets Gregorian or Hijri from
     * b1/b2 markers.
     */
    public static final int    CALENDAR_GREGORIAN = 0x00000001;
    public static final int    CALENDAR_GERGORIANENGLISH = 0x00000002;
    public static final int    CALENDAR_HIJRI = 0x00000006;
    public static final int    CALENDAR_BUDDHIST = 0x00000007;
    public static final int    CALENDAR_HEBREWLUNAR = 0x00000008;
    public static final int    CALENDAR_ARABICWESTERN = 0x0000000A;
    public static final int    CALENDAR_ENGLISHTRANSLATERATED = 0x0000000B;
    public static final int    CALENDAR_FRENCHTRANSLITERATED = 0x0000000C;
    /**
     * When true, getDateByFormatString formats each piece against defcal instead of a calendar
     * built from currentDate; the int constructor sets it for 0x0411 and 0x0412, the IDs of the
     * ja-JP and ko-KR table entries.
     */
    private boolean            isCJK = false;

    /**
     * Static, so it is one setting for all instances even though setUseWinDate is an instance
     * method; convertDateTime reads it before building a Gregorian calendar.
     */
    private static boolean useWinDate = false;

    public void setCJK(boolean iscjk)
    {
        isCJK = iscjk;
    }

    // support to set use winDate or not
    public void setUseWinDate(boolean useWinDate) {
        this.useWinDate = useWinDate;
    }

    public boolean getUseWinDate() {
        return useWinDate;
    }

    /**
     * Starts as Gregorian; parseFormat, checkstring and setCalendarCode change it, and it selects
     * the calendar class in convertDateTime as well as the right-to-left and month-name rules.
     */
    private int         calendarCode  = CALENDAR_GREGORIAN;
    /**
     * Calendar object for the current serial value; the initial day-0 instance is swapped for
     * today by checkcalendar and replaced by convertDateTime. checkstring reads its year, month,
     * day and serial value for the CJK texts, and the [h] code reads its serial value and hour.
     */
    private AbstractCalendar acalendar = new CalendarGregorian(0);
    /**
     * Calendar handed to df when isCJK is set; only the String constructor creates it, and only
     * when the locale ID comes from DOSettings and is positive.
     */
    private Calendar    defcal = null;

    /**
     * Placeholders put into the format as quoted literals so that pattern formatting passes them
     * through untouched; afterwards the first occurrence of each is replaced by the Arabic or
     * Hebrew month or weekday name.
     */
    private static final String REPLACESTRINGMONTH   = "ABCREPLACEMONTH";
    private static final String REPLACESTRINGDAYOWEEK   = "ABCREPLACEDAYOFWEEK";

    /**
     * Table from locale ID to its AbstractLocaleFormat, filled once by the static block below; the
     * entries are shared by every instance that looks one up.
     */
    private static HashMap<Integer,AbstractLocaleFormat> localList = new HashMap<Integer,AbstractLocaleFormat>();

    private boolean dateAvailable = true;

    static {localelistinit();}

    /**
     * Decides whether the result counts as right-to-left text, which translateNumbers uses to
     * reverse full-width digit runs. Gregorian dates count only for IDs 0x040D, 0x0401 and 0x0C01,
     * and Hijri only for 0x0401, in both cases only when dateFormatCode has no colon, so time
     * formats stay left to right. The four calendar codes in the middle group always count, and
     * other codes, Buddhist among them, give false. dateFormatCode has to be set when one of those
     * IDs matches.
     */
    public boolean needRTL()
    {
        boolean     rval = false;

        switch(calendarCode)
        {
          case CALENDAR_GREGORIAN:
            if((localeid==0x040D||localeid==0x0401||localeid==0x0c01)&&!dateFormatCode.contains(":"))
               rval = true;
            break;
          case CALENDAR_HEBREWLUNAR:
          case CALENDAR_ARABICWESTERN:
          case CALENDAR_ENGLISHTRANSLATERATED:
          case CALENDAR_FRENCHTRANSLITERATED:
            rval = true;
            break;
          case CALENDAR_HIJRI:
            if(localeid==0x0401&&!dateFormatCode.contains(":"))
               rval = true;
            break;
        }
        return rval;
    }

    public int getCalendarCode()
    {
        return this.calendarCode;
    }

    /**
     * Changing the code after construction affects later convertDateTime calls and the
     * right-to-left and month-name decisions, but does not rebuild acalendar.
     */
    public void setCalendarCode(int tcode)
    {
        calendarCode = tcode;
    }

    public void setLocaleID(int tid)
    {
        localeid = tid;
    }

    public int getLocaleID()
    {
        return localeid;
    }

    public void setDateFormatCode(String tstring)
    {
        dateFormatCode = tstring;
    }

    public String getDateFormatCode()
    {
        return dateFormatCode;
    }

    public void setExtFormatCode(String tstring)
    {
        extFormatCode = tstring;
    }

    public String getExtFormatCode()
    {
        return extFormatCode;
    }

    /**
     * Returns the pattern stored on the locale format, or null when there is no format; the time
     * and separator getters below follow the same shape, with '.' and ',' as the separator
     * fallbacks.
     */
    public String getShortDate()
    {
        String rstring = null;

        if(df != null)
           rstring = df.getShortDate();

        return rstring;
    }

    public String getLongDate()
    {
        String rstring = null;

        if(df != null)
           rstring = df.getLongDate();

        return rstring;
    }

    public String getShortTime()
    {
        String rstring = null;

        if(df != null)
           rstring = df.getShortTime();

        return rstring;
    }

    public String getLongTime()
    {
        String rstring = null;

        if(df != null)
           rstring = df.getLongTime();

        return rstring;
    }

    public String getDecimalStr()
    {
        String     rstring = ".";

        if(df != null)
           rstring = df.getDecimalStr();

        return rstring;
    }

    public String getNumberStr()
    {
        String rstring = ",";

        if(df != null)
           rstring = df.getNumberStr();

        return rstring;
    }

    /**
     * Formats currentDate with one of df's numbered built-in formats; an invalid date gives an
     * empty string.
     */
    public String getDate(int format)
    {
        // If we don't have a valid date value return a blank string
        if(!checkValid())
           return new String();

        // Some xml documents work off of a one based date format
        //  This accounts for this
        if ( xmlFlag==true && format>0 )
           format--;

        // Example: with xmlFlag set, format 3 reaches df as 2, while 0 stays 0.
        String     s = df.getDateFormat(format,currentDate);
        return s;
    }

    /**
     * Renders currentDate with a raw format code in several passes. Codes with no pattern meaning
     * are first rewritten into double-quoted literals, then the code is split at the quotes; each
     * unquoted piece is translated by checkstring and formatted by df, and quoted pieces are
     * copied verbatim. Afterwards the month and weekday placeholders get Arabic or Hebrew names,
     * and digits are converted when extFormatCode names a digit style. checkstring may change
     * calendarCode, localeid and df during the loop, so later pieces and the final passes see
     * those changes.
     */
    public String getDateByFormatString(String fstring)
    {
        // If we don't have a valid date value return a blank string
        if(!checkValid())
           return new String();

        // Prepares df's locale before any piece is formatted; the loop below then feeds format
        // strings to this object unless checkstring replaces it.
        df.setLocale();

        int             ind;
        StringBuffer    sb = new StringBuffer();
        // Calendar holding currentDate, used for the Hebrew and Thai special cases and passed to
        // df when isCJK is off.
        Calendar          cal = Calendar.getInstance();

        cal.setTime(currentDate);
        boolean     fneedStringReplace = false;

        // Placeholders are needed only when extFormatCode marks an Arabic or Hebrew form; for
        // example 20A parses to 0x20A, which checkArabicHebrew accepts.
        if(extFormatCode!=null)
           fneedStringReplace = checkArabicHebrew(extFormatCode);


        // Five m's stand for the month's first letter, cut from the full month name in lName and
        // inserted as a literal. This has to run before the four-m replacement below, because mmmm
        // is part of mmmmm and would otherwise leave a stray m behind.
        if(fstring.contains("mmmmm"))
        {
           SimpleDateFormat sfmt = new SimpleDateFormat("MMMM",lName);
           String     rps = sfmt.format(currentDate);
           rps = rps.substring(0, 1);
           fstring = fstring.replace("mmmmm","\"" + rps + "\"");
        }
        // mmmm and dddd become quoted placeholders so the pattern formatter leaves them alone,
        // which is what lets the calendar-specific names be put in afterwards.
        if(fneedStringReplace)
        {
           if(fstring.contains("mmmm"))
              fstring = fstring.replace("mmmm","\"" + REPLACESTRINGMONTH +"\"");
           if(fstring.contains("dddd"))
              fstring = fstring.replace("dddd","\"" + REPLACESTRINGDAYOWEEK + "\"");

        }
        // The escaped pair \t\a becomes the literal text ta, so that checkstring does not treat
        // those letters as format codes.
        if(fstring.contains("\\t\\a"))
           fstring = fstring.replace("\\t\\a","\"ta\"");

        if(fstring.contains("[h]"))
        {
           // Elapsed hours: the whole days of the value times 24 plus the hour, so 8.5 gives
           // 8 * 24 + 12 = 204; it is written as quoted literal text so the later split passes
           // it through unchanged.
           int hour = acalendar.gettdval()*24 + acalendar.getHour();
           String     rps = Integer.toString(hour);
           fstring = fstring.replace("[h]","\"" + rps + "\"");
        }

        // Splitting at double quotes makes even indexes format text and odd indexes literals:
        // dd"de"mmmm gives dd, de and mmmm. A leading quote yields an empty first part, which
        // keeps the even/odd rule intact.
        String[]       fmts = fstring.split("\"");
        // Last character of the previous piece, starting as ';'; checkstring uses it to tell
        // minutes from months when mm follows a colon that ended the previous piece.
        char    delimiter1int = ';';

        for(ind=0;ind<fmts.length;ind++)
        {
            String       cs  = fmts[ind];

            if ( (ind % 2) == 0 )
            {
               // checkstring turns the piece into a SimpleDateFormat-style pattern, for example
               // dd/mm/yyyy into dd/MM/yyyy.
               String formatString = checkstring(cs,delimiter1int);
               // These branches bypass df only when the whole piece translates to exactly EEE
               // under locale 1037 (0x040D, the he-IL entry) or MMM under 1054 (0x041E, the th-TH
               // entry). DAY_OF_WEEK runs from 1 to 7 and MONTH from 0 to 11, which is why only
               // the weekday index subtracts one.
               if (formatString.equalsIgnoreCase("EEE") && DOSettings.localeIdentifier == 1037){
                   sb.append(CalendarHebrew.HebrewNameDayOfWeekAbbreviated[cal.get(Calendar.DAY_OF_WEEK)-1]);
               }
               else if (formatString.equalsIgnoreCase("MMM") && DOSettings.localeIdentifier == 1054)
               {
                   sb.append(CalendarHebrew.ThaiMonthAbbreviated[cal.get(Calendar.MONTH)]);
               }
               else
               {
                 // The translated pattern is set on df, which then formats the date with it.
                 df.setFormatString(formatString);
                 if (isCJK == true)
                 {
                    sb.append(df.getDateFormat(currentDate,defcal));
                 }
                 else
                 {
                    sb.append(df.getDateFormat(currentDate,cal));
                 }
                }
            }
            else
               sb.append(cs);

            // The piece's last character, literal or not, becomes the delimiter for the next
            // piece; an empty piece keeps the previous one.
            if(cs.length()-1>=0)
               delimiter1int = cs.charAt(cs.length()-1);
        }

        // Only the first occurrence of each placeholder is replaced, since indexOf finds a single
        // position.
        if(fneedStringReplace)
        {
           if(sb.toString().contains(REPLACESTRINGMONTH))
           {
              // The month name comes from acalendar's month, not from currentDate.
              String         temps = getArabicHebrewMonth(extFormatCode);

              int tempid = sb.indexOf(REPLACESTRINGMONTH);
              sb.replace(tempid, tempid+REPLACESTRINGMONTH.length(), temps);
           }

           if(sb.toString().contains(REPLACESTRINGDAYOWEEK))
           {
              // The Hebrew lunar calendar supplies its own weekday name; otherwise the locale's
              // weekday name is used.
              if(acalendar!=null && acalendar.getWeekdayString()!=null && calendarCode==CALENDAR_HEBREWLUNAR)
              {
                 int tempid = sb.indexOf(REPLACESTRINGDAYOWEEK);
                 sb.replace(tempid, tempid+REPLACESTRINGDAYOWEEK.length(),acalendar.getWeekdayString());
              }
              else
              {
                 // currentDate holds the calendar's own fields (Hijri ones for Hijri), so the
                 // weekday is taken from the Gregorian date of the same serial day.
                 Date wdate = currentDate;
                 if(acalendar!=null)
                 {
                    // A Gregorian calendar rebuilt from the same serial value supplies the
                    // Gregorian year, month and day; they go straight into Calendar.set, whose
                    // months count from 0.
                    CalendarGregorian gdate = new CalendarGregorian(acalendar.gettdval());
                    Calendar wcal = Calendar.getInstance();
                    wcal.set(gdate.getYear(), gdate.getMonth(), gdate.getDay());
                    wdate = wcal.getTime();
                 }
                 int tempid = sb.indexOf(REPLACESTRINGDAYOWEEK);
                 sb.replace(tempid, tempid+REPLACESTRINGDAYOWEEK.length(),new SimpleDateFormat("EEEE",lName).format(wdate));
              }
           }
        }

        // The first hex digit of extFormatCode chooses the digit style: 2 gives full-width and D
        // gives Thai digits in translateNumbers, and other digits leave the text unchanged; a
        // non-hex first character is logged and skipped. For 20A the digit is 2, and needRTL
        // decides whether digit runs are reversed.
        if(extFormatCode!=null)
        {
           String  numbersf = extFormatCode.substring(0, 1);

           try
           {
              int tempid = Integer.parseInt(numbersf, 16);

              sb = translateNumbers(sb,tempid,needRTL());
           }
           catch(NumberFormatException nfe)
           {
              Log.logPrintf(debug(1),"%s Not a valid local id, skip\n",numbersf);
           }
        }

        String  s = sb.toString();
        return s;
    }

    /**
     * Builds a formatter from a format code. parseFormat runs first so that the locale ID and
     * calendar code from any [$-...] marker are known before checkcalendar and the table lookup.
     * Without a marker the locale comes from DOSettings, and a positive ID there also creates
     * defcal; a still negative ID becomes 0, which has no table entry and so falls back to
     * DefaultLocale.
     */
    public DateFormat(String tformat)
    {
      parseFormat(tformat);

      if(this.localeid < 0)
      {
         this.localeid = DOSettings.localeIdentifier;
         if (this.localeid > 0){
            defcal = Calendar.getInstance();
         }
      }
      if(this.localeid < 0)
         this.localeid = 0x0000;
      this.setDate(this.getDate());
      this.checkcalendar();

      this.df = localList.get(new Integer(this.localeid));
      if(df == null)
        df = new DefaultLocale();
      this.lName = df.lName;
    }

    /**
     * Builds a formatter for a locale ID without a format code, so dateFormatCode stays null and
     * the calendar stays Gregorian; an ID missing from localList gets a DefaultLocale.
     */
    public DateFormat(int lcid)
    {
      this.localeid = lcid;
      this.setDate(this.getDate());
      this.checkcalendar();
      // Japanese and Korean are treated as CJK
      if (lcid == 0x0411 || lcid==0x0412)
         this.isCJK = true;
      this.df = localList.get(new Integer(lcid));
      if(this.df == null)
        this.df = new DefaultLocale();
      this.lName = df.lName;
    }

    /**
     * Builds a formatter for a Java locale, leaving localeid at -1. searchHashTable takes df and
     * lName from a table entry with the same language and country; if none matches, a
     * DefaultLocale for that locale is used, and a null locale keeps the en-US field defaults.
     */
    public DateFormat(Locale theName)
    {
      this.setDate(this.getDate());
      checkcalendar();

      if(theName != null && !searchHashTable(theName))
      {
        this.df = new DefaultLocale(theName);
        this.lName = theName;
      }

      if(this.df == null)
        this.df = new DefaultLocale(Locale.US);
      if(this.lName == null)
        this.lName = Locale.US;
    }

    /**
     * Rewrites every run of decimal digits in tempsb in the numbering style for localid and leaves
     * the other characters in place. Digits gather in rs2 and are flushed into rs at the next
     * non-digit or at the end of the text; with full-width digits and fdatetime set, each run is
     * reversed as a whole before flushing. Example with localid 2 and fdatetime true: 12/05
     * becomes the full-width forms of 21/50. Unknown styles and empty input return tempsb itself.
     */
    public StringBuffer translateNumbers(StringBuffer tempsb, int localid, boolean fdatetime)
    {
       StringBuffer rs = new StringBuffer();
       StringBuffer rs2 = new StringBuffer();
       STNumberFormat     numFormat = null;

       switch(localid)
       {
          case 0x0002:
             numFormat = STNumberFormat.DECIMAL_FULL_WIDTH;
             break;
          case 0x000d:
             numFormat = STNumberFormat.THAI_NUMBERS;
             break;
       }

       if(numFormat==null) return tempsb;

       boolean fnumber = false;
       for (int i = 0; i < tempsb.length(); i++)
       {
           try
           {
               // getNumericValue gives -1 or -2 for characters without a numeric value and 10 or
               // more for letters such as a, so only values 0 to 9 are treated as digits here.
               int val = Character.getNumericValue(tempsb.charAt(i));
               if (val < 0 || val >= 10)
               {
                  if(numFormat==STNumberFormat.DECIMAL_FULL_WIDTH&&fnumber&&fdatetime)
                  {
                     rs2 = new StringBuffer(this.reverseString(rs2.toString()));
                  }

                  rs.append(rs2);
                  rs.append(tempsb.charAt(i));
                  // reset rs2 once it has been appended to rs.
                  if(fnumber)
                  {
                      rs2 = new StringBuffer();
                      fnumber = false;
                  }
               }
               else
               {
                  // Each digit is converted on its own through FormatNumber with the chosen
                  // STNumberFormat.
                  rs2.append(FormatNumber.getFormattedString(numFormat, val, 1, -1));
                  // set the flag as true whenever there is a char need to be swap.
                  fnumber = true;
               }

               // If this is the end of our string, append whatever is left
               if ( i == tempsb.length() - 1 && rs2.length() > 0 )
               {
                  if(fnumber)
                  {
                    if(numFormat==STNumberFormat.DECIMAL_FULL_WIDTH&&fnumber&&fdatetime)
                    {
                       rs2 = new StringBuffer(this.reverseString(rs2.toString()));
                    }

                    rs.append(rs2);
                  }
               }
           }
           catch(NumberFormatException nfe){Log.logPrintf(debug(1),"Not a valid number, skip\n");}
       }

       // rs stays empty only when tempsb is empty, and then the original buffer is returned.
       if ( rs.length() != 0 )
          tempsb = rs;

       return tempsb;
    }

    /**
     * Reads fcode as hex and reports whether the month and weekday placeholders are needed: code 8
     * only when the locale is 0x040D, and 0x106, 0x10A, 0x206 and 0x20A for any locale. Text that
     * is not hex is logged and gives false.
     */
    private boolean checkArabicHebrew(String fcode)
    {
        int    arabicid;
        boolean     rval = false;

        try
        {
           arabicid = Integer.parseInt(fcode, 16);

           switch(arabicid)
           {
              case 8: // Hebrew
                 if(localeid==0x040D) rval = true;
                 break;
              case 0x0106:
              case 0x010a:
              case 0x0206:
              case 0x020a:
                 rval = true;
                 break;

           }
        }
        catch(NumberFormatException nfe){Log.logPrintf(debug(1),"%s Not a valid local id, skip\n",fcode);}

        return rval;
    }

    /**
     * Returns the name for acalendar's current month. The Hebrew lunar calendar picks between the
     * leap-year and ordinary name tables and ignores fcode; otherwise 0x106 and 0x206 give the
     * Hijri name, 0x10A and 0x20A the Arabic one, and any other or unreadable code gives the month
     * number as text. The month value indexes the tables directly.
     */
    private String getArabicHebrewMonth(String fcode)
    {
        int    arabicid;
        int    month = acalendar.getMonth();
        String         rval = Integer.toString(month);

        if(calendarCode==CALENDAR_HEBREWLUNAR)
        {
           if(acalendar.isLeapYear()) return AbstractCalendar.HebrewMonthLeap[month];
            else
                return AbstractCalendar.HebrewMonth[month];
        }

        try
        {
           arabicid = Integer.parseInt(fcode, 16);

           switch(arabicid)
           {
              case 0x0106:
              case 0x0206:
                 rval = AbstractCalendar.HijriMonth[month];
                 break;
              case 0x010a:
              case 0x020a:
                 rval = AbstractCalendar.ArabicMonth[month];
                 break;

           }
        }
        catch(NumberFormatException nfe){Log.logPrintf(debug(1),"%s Not a valid local id, skip\n",extFormatCode);}

        return rval;
    }

    /**
     * Reverses the characters; translateNumbers uses it to flip a digit run for right-to-left
     * output.
     */
    private String reverseString(String tempstring)
    {
        StringBuilder  sb = new StringBuilder(tempstring);

        return sb.reverse().toString();
    }

    /**
     * Separates a format code into its locale marker and the pattern after it. Example
     * [$-20A0401]dd/MMMM/yyyy: the text between [$- and ] is 20A0401, so extFormatCode is 20A, the
     * calendar code is read from 0A (10), the locale ID is 0x0401, and dateFormatCode becomes
     * dd/MMMM/yyyy. With only four digits, as in [$-409], the extended code and calendar code stay
     * as they were.
     */
    private void parseFormat(String formatString)
    {
      String     format1 = formatString;

      int fsind1 = formatString.indexOf("[$");
      int endind1 = formatString.indexOf("]",fsind1);
      int fsind2 = formatString.indexOf("[DB");
      int endind2 = formatString.indexOf("]",fsind2);

      if(fsind1 >= 0 || fsind2 >= 0)
      {
        // We found a format code marker, search for the end of it
        //  then shift to the format code
        format1 = formatString.substring((formatString.indexOf("]")+1));

        // Any further marker is removed the same way, by dropping the text up to and including the
        // next ].
        while(format1.indexOf("[$")>=0 || format1.indexOf("[DB")>=0)
          format1 = format1.substring(format1.indexOf("]")+1);

        // The text between [$- and ] is read; when ] follows directly, that text is empty, and the
        // hex parse below fails and is logged.
        if(fsind1 >= 0 && endind1 >= fsind1+3)
        {
          String slocale = formatString.substring(fsind1+3,endind1);

          // anything before the last 4 digits is the extended format code
          if (slocale.length() > 4)
          {
             // the last 4 digits are the locale id
             extFormatCode =  slocale.substring(0,slocale.length()-4);
             // The calendar code is the hex digits after the first one: for 20A it is 0A. With a
             // one-digit prefix, as the 8 in [$-8040D], the slice is empty and that single digit
             // is used, giving 8, the Hebrew lunar code. A b2 or B2 anywhere in the code then
             // overrides it with Hijri.
             String tcode =  slocale.substring(1, slocale.length()-4);
             if(tcode.length() == 0)
             {
               tcode = slocale.substring(0, 1);
             }
             try
             {
                 calendarCode = Integer.parseInt(tcode, 16);
                 if(formatString.contains("b2") || formatString.contains("B2") )
                     calendarCode = CALENDAR_HIJRI;
             }
             catch(NumberFormatException nfe){Log.logPrintf(debug(1),"%s Not a valid calendar id, skip\n",calendarCode);}

             slocale = slocale.substring(slocale.length()-4, slocale.length());
          }

          try
          {
             localeid = Integer.parseInt(slocale, 16);

             switch(localeid)
             {
               // With locale 0, the low byte of the extended code can select Arabic: 10A0000 gives
               // the extended code 10A, and 0x10A & 0xFF = 10, so the ID becomes 0x0401. Without
               // an extended code, parseInt receives null, throws NumberFormatException, and the
               // ID stays 0.
               case 0:
                  try
                  {
                      int    tempid = Integer.parseInt(extFormatCode, 16);

                      switch(tempid & 0xff) // keep only the calendar info
                      {
                         case 10:
                         case 11:
                         case 12:
                            localeid = 0x0401;
                            break;
                      }
                  }
                  catch(NumberFormatException nfe){Log.logPrintf(debug(1),"%s Not a valid local id, skip\n",slocale);}
                  break;

               // For ID 0x040D the order dd mmmm yyyy, matched ignoring case, is rewritten to mmmm
               // yyyy dd.
               case 0x040d:
                  String tempstring = "dd\\ mmmm\\ yyyy";
                  if(format1.equalsIgnoreCase(tempstring))
                     format1 = "mmmm\\ yyyy\\ dd";
                 break;
             }
          }
          catch(NumberFormatException nfe){Log.logPrintf(debug(1),"%s Not a valid local id, skip\n",slocale);}
        }

        // A [DB marker sets the locale only when no [$ marker did; reading starts four characters
        // after the [, skipping the three marker characters and the one after them, and text that
        // is not hex is logged.
        if(fsind2 >= 0 && endind2 > fsind2 && localeid<0)
        {
          String slocale = formatString.substring(fsind2+4,endind2);

          try
          {
             localeid = Integer.parseInt(slocale, 16);
          }
          catch(NumberFormatException nfe){Log.logPrintf(debug(1),"%s Not a valid local id, skip\n",slocale);}
        }
      }

      // Without any marker, the whole input is kept as the format code.
      this.dateFormatCode = format1;
    }

    /**
     * Looks for a table entry whose language and country equal theName's, ignoring case, and as a
     * side effect sets df and lName to it; which matching entry is found first follows HashMap
     * iteration order.
     */
    private boolean searchHashTable(Locale theName)
    {
      boolean ffound = false;
      Collection<AbstractLocaleFormat> c = localList.values();
      Iterator itr = c.iterator();

      while(itr.hasNext())
      {
         AbstractLocaleFormat lf = (AbstractLocaleFormat) itr.next();

         if(theName.getCountry().equalsIgnoreCase(lf.lName.getCountry()) &&
            theName.getLanguage().equalsIgnoreCase(lf.lName.getLanguage()))
         {
           df = lf;
           lName = lf.lName;
           ffound = true;
           break;
         }
      }

      return ffound;
    }

    /**
     * The time comes from DOSettings rather than the system clock, so every constructor starts
     * from that setting.
     */
    public Date getDate()
    {
      long millisSinceEpoch = DOSettings.getMillisecondsSinceEpoch();
      return new Date(millisSinceEpoch);
    }

    /**
     * Parses text of whitespace- or underscore-separated fields into a Date, starting from the
     * current time with hour, minute and second set to zero. A field with a colon must be
     * hh:mm:ss, a field with a slash a three-part date, and any other field a millisecond count.
     * Later fields overwrite what earlier ones set, and a millisecond count replaces everything
     * before it. Bad fields throw NumberFormatException naming the expected form, and null returns
     * the current time with seconds and larger units unchanged.
     */
    public static Date parseDate(String str)
    {
      Calendar cal = Calendar.getInstance();
      long milliseconds;
      int yy,mm,dd,hh,ss;
      String tField[];

      if(str != null)
      {
        str = str.replace('_',' ');
        String field[] = str.split("\\s+");

        if(field.length > 0)
        {
          cal.set(Calendar.HOUR_OF_DAY, 0);
          cal.set(Calendar.MINUTE, 0);
          cal.set(Calendar.SECOND,0);
        }

        for(int fx = 0;fx < field.length;fx++)
        {
          // If we have a time field, parse it.
          if(field[fx].indexOf(':') >= 0)
          {
            tField = field[fx].split(":");

          if(tField.length == 3)
          {
            try
            {
                hh = Integer.parseInt(tField[0]);
                mm = Integer.parseInt(tField[1]);
                ss = Integer.parseInt(tField[2]);

                cal.set(Calendar.HOUR_OF_DAY, hh);
                cal.set(Calendar.MINUTE, mm);
                cal.set(Calendar.SECOND, ss);
            }
            catch(NumberFormatException nfe)
            {throw new NumberFormatException("Invalid time field, must be of the form hh:mm:ss");}
          }
          else
          {throw new NumberFormatException("Time field must be of the form hh:mm:ss");}

          } // If we have a date field, parse it.
          else if(field[fx].indexOf('/') >= 0)
          {
            tField = field[fx].split("/");

            if(tField.length == 3)
            {
                try
                {
                    // The last part decides the order: above 31 it has to be the year, giving
                    // d/m/yyyy, otherwise the form is y/m/d. Both 05/03/2021 and 2021/03/05 give 5
                    // March 2021.
                    dd = Integer.parseInt(tField[2]);
                    mm = Integer.parseInt(tField[1]);

                    if(dd > 31)
                    {
                       yy = dd;
                       dd = Integer.parseInt(tField[0]);
                    }
                    else
                       yy = Integer.parseInt(tField[0]);

                    // Months start from zero in a Calendar object so
                    // adjust it before setting it
                    cal.set(yy, mm-1, dd);
                }
                catch(NumberFormatException nfe)
                {throw new NumberFormatException("Invalid date field, must be of the form yyyy/mm/dd");}
            }
            else
            {throw new NumberFormatException("Date field must be of the form yyyy/mm/dd");}
          }
          else // See if the string is a number, if it is then assume it is in milliseconds
          {
            try
            {
                // An empty input string splits into one empty field, which reaches this parse and
                // throws.
                milliseconds = Long.parseLong(field[fx]);
                cal.setTimeInMillis(milliseconds);
            }
            catch(NumberFormatException nfe)
            {throw new NumberFormatException("Invalid time, must be one of: milliseconds since Epoch or YYYY/MM/DD hh:mm:ss");}
          }
        }
      }

      return cal.getTime();
    }

    /**
     * Replaces the placeholder calendar with one for today when its day is unset and the calendar
     * is Gregorian; other codes keep it. Constructors call this only after the calendar code is
     * settled.
     */
    private void checkcalendar()
    {
        int tval;

        if(acalendar!=null)
        {
           if(acalendar.day<=0)  // default calendar if day is not set, set the day of the month
           {
              tval = (int)AbstractCalendar.getToday();

              switch(calendarCode)
              {
                 case CALENDAR_GREGORIAN:
                    acalendar = new CalendarGregorian(tval);
                    break;
              }
           }
        }
    }

    public void setDate(Date dd)
    {
      this.currentDate = dd;
    }

    public void setLocaleXML(boolean aflag)
    {
      this.xmlFlag = aflag;
    }

    /**
     * Sets currentDate from a serial date value: the calendar class follows calendarCode, it is
     * built from the whole-day part, and setHMS takes the full value for the time of day. The
     * calendar's fields are copied into a java.util.Calendar, so for Hijri and Hebrew the Date
     * holds that calendar's year, month and day numbers, not a Gregorian date. The month goes
     * unchanged to Calendar.set, whose months count from 0.
     */
    public void convertDateTime(double tdval)
    {
        switch (this.getCalendarCode())
        {
            case CALENDAR_HIJRI:
                acalendar = new CalendarHijri((int)tdval);
                break;
            case CALENDAR_HEBREWLUNAR:
               acalendar = new CalendarHebrew((int)tdval);
               break;

           default:
              if(this.useWinDate==true)
                  CalendarGregorian.useWinDateYear = true;
              acalendar = new CalendarGregorian((int)tdval);
           break;
        }
        acalendar.setHMS(tdval);

        int year = acalendar.getYear();
        int month = acalendar.getMonth();
        int day = acalendar.getDay();
        int hour = acalendar.getHour();
        int minute = acalendar.getMinute();
        int second = acalendar.getSecond();

        // Buddhist dates use the Gregorian fields from the default branch with 543 added to the
        // year, so 2000 becomes 2543.
        if(this.getCalendarCode() == CALENDAR_BUDDHIST) year += 543;
        if(this.getCalendarCode() == CALENDAR_HEBREWLUNAR) day+=1;  //Hebrew calendar doesn't offset the day enough so fix here

        Calendar cal = Calendar.getInstance();
        cal.set(year,month,day,hour,minute,second);

        Date thedate = cal.getTime();
        this.setDate(thedate);
    }

    private boolean checkValid()
    {
      // If there is no date or if it is the -1 date return false
      if(this.currentDate == null || this.currentDate.getTime() == -1)
        return false;

      return true;
    }

    /**
     * Translates one unquoted piece of a format code into a java.text pattern. It normalizes am/pm
     * and hour letters, strips b1/b2 calendar markers while setting calendarCode, and then scans
     * the text. Runs of ASCII letters are collected and translated as a unit when the next
     * non-letter arrives; non-letters are copied except brackets, double quotes and backslashes.
     * delimiter1 is the character before the current run, starting as the last character of the
     * previous piece, and scanning stops at the first ; or at _). It can also change calendarCode,
     * localeid and df.
     */
    private String checkstring(String thestring, char delimiter1)
    {
      String         tt1;
      StringBuffer    anst;
      StringBuffer    fp1;
      String         rstring=null;
      char           cc;
      String         ostring = thestring;

      // A 12-hour marker becomes aa and leaves h as the 12-hour letter; without am/pm or an
      // existing aa, every h becomes H, so h:mm gives H:mm.
      if(ostring.contains("am/pm"))
         ostring = ostring.replace("am/pm", "aa");
      else
        if(ostring.contains("AM/PM"))
         ostring = ostring.replace("AM/PM", "aa");
        else
         if(!ostring.contains("aa"))
            ostring = ostring.replace('h', 'H');

        // Strip the calendar markers: b1/B1 selects Gregorian, b2/B2 selects Hijri
        if(ostring.contains("b1"))
        {
           ostring = ostring.replace("b1", "");
           this.calendarCode = CALENDAR_GREGORIAN;
        }
        if(ostring.contains("B1"))
        {
           ostring = ostring.replace("B1", "");
           this.calendarCode = CALENDAR_GREGORIAN;
        }
        if(ostring.contains("b2"))
        {
           ostring = ostring.replace("b2", "");
           this.calendarCode = CALENDAR_HIJRI;
        }
        if(ostring.contains("B2"))
        {
           ostring = ostring.replace("B2", "");
           this.calendarCode = CALENDAR_HIJRI;
        }

        // Fix up the string
        ostring = ostring.replace('Y', 'y');

        // A trailing ; is added when none exists because a letter run is translated only when a
        // non-letter follows it; without it, dd/mm/yyyy would lose its yyyy.
        if(ostring.indexOf(";") < 0)
           ostring = ostring.concat(";");

        anst = new StringBuffer();
        fp1 = new StringBuffer();

        int     ascii_cc;
        // Counts the single quotes written to the result so that an unmatched one can be doubled
        // at the end.
        int     quoteCount = 0;
        char    singlequote = 0x0027;
        for (int i = 0; i < ostring.length(); i++)
        {
            cc = ostring.charAt(i);
            ascii_cc = (int) cc;

            // If it's a [, ] or ", then skip past it. If it's a format marker then handle the differently than other characters
            if ((ascii_cc >= 65 && ascii_cc <= 90)||(ascii_cc >= 97 && ascii_cc <= 122))
            {
               fp1.append(cc);
            }
            else
            {
               // Translate the collected format letters as soon as a non-letter is seen
               if(cc == '[' || cc == ']' || cc == '\"')
               {
                 continue;
               }

               if(fp1.length() != 0)
               {
                 String     fp2 = fp1.toString();

                 tt1 = fp2;

                 fp1 = new StringBuffer();

                 // Mm
                 if(fp2.equalsIgnoreCase("m"))
                    tt1 = "M";
                 else
                 {
                     // mm means minutes when the character before the run or the one right after
                     // it is a colon, or one of the other characters tested here, and is then left
                     // as written; otherwise it becomes the month MM. In hh:mm the colon comes
                     // first, so it stays minutes, while in dd/mm/yyyy it becomes MM. A single m
                     // is always the month.
                     if(fp2.equalsIgnoreCase("mm"))
                       if((delimiter1==':'||cc==':')||(delimiter1 == '\u65f6'||delimiter1 == 26178||cc==20998))
                           ;
                         else
                              tt1 = "MM";
                       else
                          // Mmm
                          if(fp2.equalsIgnoreCase("mmm"))
                          {
                             // Czech, Slovak and Korean use the month number
                             if(localeid==0x0405||localeid==0x041B||localeid==0x0412)
                                 tt1 = "M";
                             else
                                 if(localeid==0x0401||localeid==0x0c01)
                                     tt1 = "MMMM";
                                 else
                                 {
                                     //Chinese
                                     if(localeid==0x0804) tt1 = "M\u6708";
                                     else
                                           tt1 = "MMM";
                                 }
                          }
                          else
                              if(fp2.equalsIgnoreCase("mmmm"))
                                 tt1 = "MMMM";
                              else
                                  if(fp2.equalsIgnoreCase("dddd"))
                                  {
                                      tt1 = "EEEE";
                                      // isCJKEditingLanguage may switch localeid to 0x0409 and df
                                      // to a US format here, which later pieces and needRTL also
                                      // see.
                                      this.isCJKEditingLanguage();
                                  }
                                  // Current language's day name
                                  else
                                     if(fp2.equalsIgnoreCase("aaaa"))
                                        tt1 = "EEEE";
                                     else
                                         if(fp2.equalsIgnoreCase("ddd"))
                                         {
                                             // ddd is the short weekday name, except for 0x0401
                                             // and 0x0C01, the ar-SA and ar-EG entries, which get
                                             // the full name.
                                             tt1 = "EEE";
                                             // Arabic
                                             if(localeid==0x0401||localeid==0x0c01)
                                                tt1 = "EEEE";
                                             this.isCJKEditingLanguage();
                                         }
                                         else
                                         {
                                             if(fp2.equalsIgnoreCase("aaa"))
                                             {
                                                 tt1 = "EEE";
                                                 // Arabic
                                                 if(localeid==0x0401||localeid==0x0c01)
                                                     tt1 = "EEEE";
                                             }
                                             else
                                                 if(fp2.equalsIgnoreCase("t"))
                                                     tt1 = ""; //not support japanese e2
                                                 else
                                                     if(fp2.equals("O"))
                                                     {
                                                        // O and A are matched case-sensitively and become
                                                        // quoted native text for acalendar's month plus one
                                                        // and for its day, so the pattern formatter copies
                                                        // them as literals.
                                                        CJKFormat localeFormatString = new CJKFormat();
                                                        tt1 = "'" + localeFormatString.getNativeDateText(acalendar.getMonth()+1) + "'";
                                                     }
                                                        else

                                                            if(fp2.equals("A"))
                                                            {
                                                                CJKFormat localeFormatString = new CJKFormat();
                                                                tt1 = "'" + localeFormatString.getNativeText(String.valueOf(acalendar.getDay())) + "'";
                                                            }

                                                               else
                                                                 if(fp2.equalsIgnoreCase("ge"))
                                                                 {
                                                                    // ge and ggge become quoted era-year text from
                                                                    // CJKFormat, given acalendar's year, its serial
                                                                    // value and the code itself.
                                                                    CJKFormat localeFormatString = new CJKFormat();
                                                                    tt1 = "'" + localeFormatString.getJapanYearText(acalendar.getYear(),acalendar.gettdval(),fp2) + "'";
                                                                 }
                                                                else
                                                                    if(fp2.equalsIgnoreCase("ggge"))
                                                                     {
                                                                         CJKFormat localeFormatString = new CJKFormat();
                                                                         tt1 = "'" + localeFormatString.getJapanYearText(acalendar.getYear(),acalendar.gettdval(),fp2) + "'";
                                                                     }
                                                                else
                                                                  if(fp2.equalsIgnoreCase("DD"))
                                                                    tt1 = "dd";
                                                                else
                                                                   if(fp2.equalsIgnoreCase("ggg"))
                                                                      // the era name is only produced when the default editing language is Japanese
                                                                      if(DOSettings.defaultEditingLanguage==1041)
                                                                      {
                                                                          CJKFormat localeFormatString = new CJKFormat();
                                                                          tt1 = localeFormatString.getJapanYearText(acalendar.getYear(),acalendar.gettdval(),fp2);
                                                                      }
                                                                      else tt1 = "";
                                                                 else
                                                                    if(fp2.equals("ee"))
                                                                    {
                                                                        // ee is matched case-sensitively: it becomes
                                                                        // era-year text from CJKFormat under editing
                                                                        // language 1041, as with ggg, and a four-digit year
                                                                        // otherwise.
                                                                        if(DOSettings.defaultEditingLanguage==1041)
                                                                        {
                                                                            CJKFormat localeFormatString = new CJKFormat();
                                                                            tt1 = localeFormatString.getJapanYearText(acalendar.getYear(),acalendar.gettdval(),fp2);
                                                                        }
                                                                        else
                                                                             tt1 = "yyyy";
                                                                    }
                                                              else
                                                                if(fp2.equals("EE"))
                                                                {
                                                                    // EE, also case-sensitive, becomes quoted year text
                                                                    // from CJKFormat.
                                                                    CJKFormat localeFormatString = new CJKFormat();
                                                                    tt1 = "'" + localeFormatString.getYearText(acalendar.getYear()) + "'";
                                                                }
                     }
                 }
                 // A run that matches none of the cases above, such as yyyy, d, H or ss, keeps its
                 // letters as collected.
                 anst.append(tt1);
               }

              // Stop at the end of the section or at a trailing _)
              if(cc == ';' || (cc == '_' && i+1 < ostring.length() && ostring.charAt(i+1) == ')'))
                 break;

              // A backslash is dropped, and the character after it is handled like any other: a
              // non-letter is copied, while an escaped letter joins the letter run.
              if(cc != '\\')
              {
                  anst.append(cc);

                  if(cc == singlequote)
                     quoteCount++;
              }

              // The last non-letter becomes the delimiter for the next letter run.
              delimiter1 = cc;
            }
        }
        // Handle non-matching '
        if(quoteCount%2 != 0)
        {
           // An odd count means an unclosed quote, so a second quote goes in beside the last one,
           // making it '' which the pattern reads as one literal quote; a result ending in ' then
           // ends in ''.
           int rep = anst.lastIndexOf(Character.toString(singlequote));
           if ( rep >= 0 )
              anst.insert(rep, singlequote);
        }

        rstring = anst.toString();

        return rstring;
    }

    /**
     * When DOSettings.defaultEditingLanguage is one of the four IDs listed, the weekday name is
     * taken from US English: localeid becomes 0x0409 and df a new US DefaultLocale for the rest of
     * this object's use. Other languages leave both unchanged.
     */
    private void isCJKEditingLanguage()
    {
        switch (DOSettings.defaultEditingLanguage){
            case 1028: //Chinese Traditional
            case 2052: //Chinese Simplified
            case 1042: //Korean
            case 1041: //japanese
                //for CJK, If not set default editing language, the day of name should use English US default for CJK
                localeid = 0x0409;
                df =  new DefaultLocale(Locale.US);
                break;
        }
    }
    /**
     * Fills localList once, from the static block, with one entry per hex locale ID: a Java
     * Locale, in most cases a FormatListLib name list, short and long date and time patterns and,
     * for some locales, decimal and group separators. Many patterns begin with a [$-...] marker in
     * the form parseFormat reads, which carries the locale ID and, for some, an extended code.
     * Adding a locale means adding a block here keyed by its ID.
     */
    private static void localelistinit()
    {
      Locale             locale;
      AbstractLocaleFormat format;

		  // The long date marker [$-20A0401] splits into extended code 20A and locale 0x0401, a
		  // code that checkArabicHebrew accepts for Arabic month names.
		  locale = new Locale("ar", "SA", "Arabic");
		  format = new DefaultLocale(locale,FormatListLib.getArabicList());
		  format.setShortDate("[$-401]yy/MM/dd");
		  format.setLongDate("[$-20A0401]dd/MMMM/yyyy");
		  format.setShortTime("[$-401]hh:mm am/pm");
		  format.setLongTime("[$-401]hh:mm:ss am/pm");
		  localList.put(new Integer(0x0401), format);

		  locale = new Locale("ca","ES","Catalan");
		  format = new DefaultLocale(locale,FormatListLib.getCatalanList());
		  format.setShortDate("[$-403]d/M/yyyy");
		  format.setLongDate("[$-403]dddd, d MMMM 'de' yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("H:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(".");
		  localList.put(new Integer(0x0403), format);

		  locale = new Locale("zh", "TW", "Chinese");
		  format = new DefaultLocale(locale);
		  format.setShortDate("yyyy/M/d");
      format.setLongDate("yyyy'\u5e74'M'\u6708'd'\u65e5'");
		  format.setShortTime("[$-404]am/pm hh:mm");
		  format.setLongTime("[$-404]am/pm hh:mm:ss");
		  localList.put(new Integer(0x0404), format);

		  locale = new Locale("cs","CZ","Czech");
		  format = new DefaultLocale(locale,FormatListLib.getCzechList());
		  format.setShortDate("[$-405]dd.MM.yyyy");
		  format.setLongDate("[$-405]dddd d. MMMM yyyy");
		  format.setShortTime("H:mm");
		  format.setLongTime("H:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  // fLowercase is set on this entry and on the sk-SK and pt-PT entries only.
		  format.fLowercase = true;
		  localList.put(new Integer(0x0405), format);

		  locale = new Locale("da","DK","Danish");
		  format = new DefaultLocale(locale,FormatListLib.getDanishList());
		  format.setShortDate("[$-406]dd-MM-yyyy");
		  format.setLongDate("[$-406]d. MMMMM yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(".");
		  localList.put(new Integer(0x0406), format);

		  locale = new Locale("de","DE","German");
		  format = new DefaultLocale(locale,FormatListLib.getGermanList());
		  format.setShortDate("[$-407]dd.MM.yyyy");
		  format.setLongDate("[$-407]dddd, d. MMMM yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(".");
		  localList.put(new Integer(0x0407), format);

		  locale = new Locale("el", "GR", "Greek");
		  format = new DefaultLocale(locale,FormatListLib.getGreekList());
		  format.setShortDate("[$-408]d/M/yyyy");
		  format.setLongDate("[$-408]dddd, d MMMM yyyy");
		  format.setShortTime("[$-408]h:mm am/pm");
		  format.setLongTime("[$-408]h:mm:ss am/pm");
		  format.setDecimalStr(",");
		  format.setNumberStr(".");
		  localList.put(new Integer(0x0408), format);

		  locale = new Locale("en", "US", "English");
		  format = new DefaultLocale(locale,FormatListLib.getUSList());
		  format.setShortDate("M/d/yyyy");
		  format.setLongDate("dddd, MMMM dd, yyyy");
		  format.setShortTime("h:mm am/pm");
		  format.setLongTime("h:mm:ss am/pm");
		  localList.put(new Integer(0x0409), format);

		  locale = new Locale("fi", "FI", "Finnish");
		  format = new DefaultLocale(locale,FormatListLib.getFinnishList());
		  format.setShortDate("[$-40B]d.M.yyyy");
		  format.setLongDate("[$-40B]dddd d. MMMM yyyy");
		  format.setShortTime("H:mm");
		  format.setLongTime("H:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  localList.put(new Integer(0x040B), format);

		  locale = new Locale("fr", "FR", "French");
		  format = new DefaultLocale(locale,FormatListLib.getFrenchList());
		  format.setShortDate("[$-40C]dd/MM/yyyy");
		  format.setLongDate("[$-40C]dddd d MMMM yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  localList.put(new Integer(0x040c), format);

		  locale = new Locale("he", "IL", "Hebrew");
		  format = new DefaultLocale(locale,FormatListLib.getHebricList());
		  // The short date marker [$-104040D] yields extended code 104 and locale 0x040D; its
		  // calendar slice 04 sets calendarCode to 4.
		  format.setShortDate("[$-104040D]dd/MM/yyyy");
		  format.setLongDate("[$-40D]dddd dd MMMM yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  localList.put(new Integer(0x040d), format);

		  locale = new Locale("hu", "HU", "Hungarian");
		  format = new DefaultLocale(locale,FormatListLib.getHungarianList());
		  format.setShortDate("[$-40E]yyyy.MM.dd");
		  format.setLongDate("[$-40E]yyyy. MMMM d., dddd");
		  format.setShortTime("H:mm");
		  format.setLongTime("H:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  localList.put(new Integer(0x040E), format);

		  locale = new Locale("it", "IT", "Italian");
		  format = new DefaultLocale(locale,FormatListLib.getItalianList());
		  format.setShortDate("[$-410]dd/MM/yyyy");
		  format.setLongDate("[$-410]dddd d MMMM yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(".");
		  localList.put(new Integer(0x0410), format);

		  locale = new Locale ("ja", "JP", "Japanese");
      // Japanese is the one entry built as a JapaneseLocale rather than a DefaultLocale, and its
      // patterns carry no [$ marker.
      format = new JapaneseLocale(locale);
      format.setShortDate("yyyy/MM/dd");
      format.setLongDate("yyyy'\u5e74'M'\u6708'd'\u65e5'");
      format.setShortTime("H:mm");
      format.setLongTime("H:mm:ss");
      localList.put(new Integer(0x0411), format);

		  locale = new Locale ("ko", "KR", "Korean");
		  format = new DefaultLocale(locale,FormatListLib.getKoreanList());
		  format.setShortDate("yyyy-MM-dd");
		  format.setLongDate("[$-412]yyyy'\ub144'M'\uc6d4'd'\uc77c' dddd");
		  format.setShortTime("[$-412]am/pm h:mm");
		  format.setLongTime("[$-412]am/pm h:mm:ss");
		  localList.put(new Integer(0x0412), format);

		  locale = new Locale("nl", "NL", "Dutch");
		  format = new DefaultLocale(locale,FormatListLib.getDutchList());
		  format.setShortDate("[$-413]d-M-yyyy");
		  format.setLongDate("[$-413]dddd d MMMM yyyy");
		  format.setShortTime("H:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(".");
		  localList.put(new Integer(0x0413), format);

		  locale = new Locale("no", "NO", "Norwegian");          // Bokmal
		  format = new DefaultLocale(locale,FormatListLib.getNorwegianList());
		  format.setShortDate("[$-414]dd.MM.yyyy");
		  format.setLongDate("[$-414]dddd d. MMMM yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  localList.put(new Integer(0x0414), format);

		  // This entry differs from the no-NO entry only in its language code and its 814 markers;
		  // both use the Norwegian name list.
		  locale = new Locale("nn", "NO", "Norwegian");         // Nynorsk
		  format = new DefaultLocale(locale,FormatListLib.getNorwegianList());
		  format.setShortDate("[$-814]dd.MM.yyyy");
		  format.setLongDate("[$-814]dddd d. MMMM yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  localList.put(new Integer(0x0814), format);

		  locale = new Locale("pl", "PL", "Polish");
		  format = new DefaultLocale(locale,FormatListLib.getPolishList());
		  format.setShortDate("[$-415]dd.MM.yyyy");
		  format.setLongDate("[$-415]dddd, d MMMM yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  localList.put(new Integer(0x0415), format);

		  locale = new Locale("pt", "BR", "Portuguese");
		  format = new DefaultLocale(locale);
		  format.setShortDate("[$-416]dd/MM/yyyy");
		  format.setLongDate("[$-416]dddd, d 'de' MMMM 'de' yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(".");
		  localList.put(new Integer(0x0416), format);

		  locale = new Locale("ro", "RO", "Romanian");          // Romanian
		  format = new DefaultLocale(locale);
		  format.setShortDate("[$-418]dd.MM.yyyy");
		  format.setLongDate("[$-418]dddd, d MMMM yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(".");
		  localList.put(new Integer(0x0418), format);

		  locale = new Locale("ru", "RU", "Russian");
		  format = new DefaultLocale(locale,FormatListLib.getRussianList());
		  format.setShortDate("dd.MM.yyyy");
		  format.setLongDate("[$-419]d MMMM yyyy '\u0433'.");
		  format.setShortTime("H:mm");
		  format.setLongTime("H:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  localList.put(new Integer(0x0419), format);

      locale = new Locale("sk","SK","Slovak");
	    format = new DefaultLocale(locale,FormatListLib.getSlovakList());
		  format.setShortDate("[$-41B]d.M.yyyy");
      format.setLongDate("[$-41B]dddd d. MMMM yyyy");
      format.setShortTime("H:mm");
      format.setLongTime("H:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  format.fLowercase = true;
      localList.put(new Integer(0x041B), format);

		  locale = new Locale("sv", "SE", "Swedish");
		  format = new DefaultLocale(locale,FormatListLib.getSwedishList());
		  format.setShortDate("yyyy-MM-dd");
		  format.setLongDate("[$-41D]'den' d MMMM yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  localList.put(new Integer(0x041d), format);

      locale = new Locale("th", "TH", "Thai");
    		  // th-TH has ID 0x041E, the same value as the 1054 that getDateByFormatString tests
    		  // for Thai short month names.
    		  format = new DefaultLocale(locale,FormatListLib.getThaiList());
    		  format.setShortDate("[$-41E]d/M/yyyy");
    		  format.setLongDate("[$-41E]d MMMM yyyy");
    		  format.setShortTime("H:mm");
    		  format.setLongTime("H:mm:ss");
    		  localList.put(new Integer(0x041e), format);

		  locale = new Locale("tr", "TR", "Turkish");
		  format = new DefaultLocale(locale,FormatListLib.getTurkishList());
		  format.setShortDate("d.MM.yyyy");
		  format.setLongDate("[$-41F]d MMMM yyyy dddd");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(".");
		  localList.put(new Integer(0x041F), format);

		  locale = new Locale("lv", "LV", "Latvian");
		  format = new DefaultLocale(locale);
		  format.setShortDate("dd.MM.yyyy");
		  format.setLongDate("[$-426]dddd, yyyy. 'gada' d. MMMM");
		  format.setShortTime("H:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  localList.put(new Integer(0x0426), format);

		  locale = new Locale("zh", "CN", "Chinese");
		  format = new DefaultLocale(locale);
		  format.setShortDate("yyyy/M/d");
		  format.setLongDate("yyyy'\u5e74'M'\u6708'd'\u65e5'");
		  format.setShortTime("H:mm");
		  format.setLongTime("H:mm:ss");
		  localList.put(new Integer(0x0804), format);

		  locale = new Locale("en", "GB", "English (United Kingdom)");		// Great Britain
		  format = new DefaultLocale(locale,FormatListLib.getUKList());
		  format.setShortDate("dd/MM/yyyy");
		  format.setLongDate("dd MMMM yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  localList.put(new Integer(0x0809), format);

		  locale = new Locale("pt", "PT", "Portuguese");		// Portuguese(Portugal)
		  format = new DefaultLocale(locale,FormatListLib.getPortugueseList());
		  format.setShortDate("dd/MM/yyyy");
		  format.setLongDate("[$-816]d' de 'MMMM' de 'yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  format.fLowercase = true;
		  localList.put(new Integer(0x0816), format);

		  locale = new Locale("ar", "EG", "Arabic");
		  format = new DefaultLocale(locale,FormatListLib.getArabicList());
		  format.setShortDate("yyyy/MM/dd");
		  // The long date marker [$-20A0C01] gives extended code 20A with locale 0x0C01; both
		  // Arabic entries share the Arabic name list.
		  format.setLongDate("[$-20A0C01]dd MMMM, yyyy");
		  format.setShortTime("[$-C01]hh:mm am/pm");
		  format.setLongTime("[$-C01]hh:mm:ss am/pm");
		  localList.put(new Integer(0x0c01), format);

		  locale = new Locale("en", "AU", "English");
		  format = new DefaultLocale(locale);
		  format.setShortDate("d/MM/yyyy");
		  format.setLongDate("dddd, d MMMM yyyy");
		  format.setShortTime("h:mm am/pm");
		  format.setLongTime("h:mm:ss am/pm");
		  localList.put(new Integer(0x0c09), format);


		  locale = new Locale("es", "ES", "Spanish");
		  format = new DefaultLocale(locale);
		  format.setShortDate("dd/MM/yyyy");
		  format.setLongDate("[$-C0A]dddd, dd 'de' MMMMM 'de' yyyy");
		  format.setShortTime("H:mm");
		  format.setLongTime("H:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(".");
		  localList.put(new Integer(0x0c0A), format);

		  locale = new Locale("fr", "CA", "French");
		  format = new DefaultLocale(locale);
		  format.setShortDate("yyyy-MM-dd");
		  format.setLongDate("[$-C0C]d MMMM yyyy");
		  format.setShortTime("HH:mm");
		  format.setLongTime("HH:mm:ss");
		  format.setDecimalStr(",");
		  format.setNumberStr(" ");
		  localList.put(new Integer(0x0c0C), format);

		  locale = new Locale("en", "CA", "English");
		  format = new DefaultLocale(locale);
		  format.setShortDate("yyyy-MM-dd");
		  format.setLongDate("MMMM d,yyyy");
		  format.setShortTime("h:mm am/pm");
		  format.setLongTime("h:mm:ss am/pm");
		  format.setDecimalStr(".");
		  format.setNumberStr(",");
		  localList.put(new Integer(0x1009), format);

		  locale = new Locale("es", "CR", "Spanish");
		  format = new DefaultLocale(locale,FormatListLib.getSpanishList());
		  format.setShortDate("dd/MM/yyyy");
		  format.setLongDate("[$-140A]dddd, dd 'de' MMMM 'de' yyyy");
		  format.setShortTime("[$-140A]hh:mm am/pm");
		  format.setLongTime("[$-140A]hh:mm:ss am/pm");
		  localList.put(new Integer(0x140A), format);

      locale = new Locale("es", "US", "Spanish");
      format = new DefaultLocale(locale);
      format.setShortDate("M/d/yyyy");
      format.setLongDate("[$-540A]dddd, MMMM dd, yyyy");
		  format.setShortTime("hh:mm am/pm");
		  format.setLongTime("h:mm:ss am/pm");
		  format.setDecimalStr(".");
		  format.setNumberStr(",");
		  // This is the last entry; the map has none for ID 0, so a zero or unknown ID falls back
		  // to DefaultLocale in the constructors.
		  localList.put(new Integer(0x540A), format);

    }

    /**
     * Maps a debug bit to the value passed first to Log.logPrintf: 2 when the bit is set in
     * debugFlags, else 0.
     */
    private int debug(int f) {if ( (f & debugFlags) != 0) return 2; else return 0;}
}
