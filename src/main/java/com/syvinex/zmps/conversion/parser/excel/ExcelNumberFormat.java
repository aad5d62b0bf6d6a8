/*
 * Turns a spreadsheet cell's numeric value into display text by following an Excel number-format
 * code. The constructor resolves the code from an XLS format record, a format-table index or a
 * literal string, and swaps locale-dependent built-in date and time codes for the locale's own
 * patterns. dvalToString then picks the positive, negative or zero section and hands it to the
 * general, conditional (getjapan), date-time, digit-mask, scientific or plain-number converter. As
 * side effects it records the cell type, colour and right-to-left need in public fields.
 * setGeneralCount must run before dvalToString for General width limits to apply, and
 * cellFormatType repeats the same resolution and classification without formatting a value.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.syvinex.java.text.CJKFormat;
import com.syvinex.java.text.DateFormat;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.ParseIFMT;

import java.util.Locale;

public class ExcelNumberFormat {
	/**
	 * Bitmask tested by debug(); while it is zero, every debug(1) call yields log level 0.
	 */
	int debugFlags = 0;

	/**
	 * Cell-type codes are distinct bits, but this class only ever stores one of them at a time in
	 * nCellType.
	 */
	public static final int CELLTYPE_DEFAULT = 0x00;
	public static final int CELLTYPE_NUMBER = 0x01;
	public static final int CELLTYPE_CURRENCY = 0x02;
	public static final int CELLTYPE_ACCOUNTING = 0x04;
	public static final int CELLTYPE_PERCENTAGE = 0x08;
	public static final int CELLTYPE_TEXT = 0x10;
	public static final int CELLTYPE_DATETIME = 0x20;
	/**
	 * Set by convertnumber to the character that follows '*' in the format, the column fill
	 * character; formatting here does not use it.
	 */
	public char repeatC;
	/**
	 * Reset to CELLTYPE_NUMBER by the constructor; dvalToString may change it to text, date-time,
	 * currency, accounting or percentage.
	 */
	public int nCellType = CELLTYPE_NUMBER;
	/**
	 * When set, holds an index into colorText. "Black" sits at 0 and 1 and the search stops at the
	 * first match, so a Black section yields 0.
	 */
	public int nCellColor = -1; // -1 means no change
	/**
	 * Set only by convertdatetime, from the DateFormat that produced the text.
	 */
	public boolean fNeedRTL = false;

	/**
	 * When true, negative values on the no-decimal integer path of convertnumber are floored
	 * before Math.round, so -2.5 gives -3 instead of -2.
	 */
	public boolean fneedrounddown = false;

	/**
	 * The single section chosen by dvalToString, or the whole code when no section applies; all
	 * converters read it.
	 */
	private String formatString;

	public String getcFormat() {
		return cFormat;
	}

	/**
	 * Complete resolved format code, all sections included.
	 */
	private String cFormat;
	/**
	 * Working value: made positive for a negative section, nudged by one ulp, multiplied by 100
	 * for percentages, and rescaled by getscientfic.
	 */
	private double dValue;
	/**
	 * Untouched input value; its sign drives section choice and whether parentheses are printed.
	 */
	private double orgValue;
	/**
	 * Fixed six-decimal text of dValue from dtostring, e.g. 1.5 gives "1.500000".
	 */
	private String dString;
	/**
	 * Integer digits of the value as text, recomputed by several branches before output.
	 */
	private String iString;
	String ansString;
	/**
	 * Maximum character count for General output; -1 means no limit until setGeneralCount supplies
	 * a positive column width.
	 */
	private int gCount = -1;
	/**
	 * Presence of this character in the output marks the cell as currency.
	 */
	private char thaiCurrency = '\u0e3f';

	/**
	 * Provides the locale's date and time patterns and its grouping and decimal separator strings.
	 */
	private final DateFormat dfLocale = new DateFormat(
			DOSettings.localeIdentifier);
	/**
	 * Rebuilt on each dvalToString call from the code split on ']'.
	 */
	private CJKFormat localeFormatString = null;
	/**
	 * True when localeFormatString accepts the bracket-split code; output is then passed through
	 * its getNativeText.
	 */
	private boolean otherFormat = false;
	/**
	 * Index position is the value stored in nCellColor when a bracketed name matches, ignoring
	 * case.
	 */
	private static String[] colorText = { "Black", "Black", "White", "Red",
			"Green", "Blue", "Yellow", "Magenta", "Cyan" };

	/**
	 * Exactly one source feeds cFormat: an XLS record when theXF is given, otherwise the table
	 * entry for ixfe when cformat is null, otherwise cformat itself when ixfe is -1.
	 */
	public ExcelNumberFormat(ParseXlsXF theXF, ParseIFMT thePifmt, double val,
			int ixfe, String cformat) {
		if (theXF != null) // XLS File
		{
			ParseXlsXF.XFProperties xp = theXF.getProp(ixfe, thePifmt);
			cFormat = xp.fmt;
		} else if (ixfe != -1 && cformat == null) // XML File
			cFormat = thePifmt.get(ixfe);
		else if (ixfe == -1 && cformat != null)// XML File
			cFormat = cformat;

		// The [$-F400] and [$-F800] markers and built-in ids 14 to 22 are replaced by the locale's
		// own patterns. With no positive locale identifier, the code is left as read.
		if ((cFormat != null)
				&& (cFormat.contains("[$-F400]")
						|| cFormat.contains("[$-F800]") || (ixfe >= 14 && ixfe <= 22))) {

			if (DOSettings.localeIdentifier <= 0 || dfLocale == null)
				; // don't know what to do when there's no locale
			else {
				String temps = null;
				// The long-date test comes first, so a code holding both markers becomes the long
				// date.
				if (cFormat.contains("[$-F800]")) // long date
					temps = dfLocale.getLongDate();
				else if (cFormat.contains("[$-F400]")) // time 
					temps = dfLocale.getLongTime();
				else if (ixfe >= 14 && ixfe <= 22) // short date 
					temps = dfLocale.getShortDate();

				if (temps != null)
					cFormat = temps;
			}
		}

		// On Mac, Windows date handling is switched off and then back on only for built-in ids
		// 14-17, 22 and 164-168.
		if (ApplicationInfo.getIsMac() && dfLocale != null) {
			dfLocale.setUseWinDate(false);
			if (ixfe >= 14 && ixfe <= 17 || ixfe == 22
					|| (ixfe >= 164 && ixfe <= 168)) // built in value
				dfLocale.setUseWinDate(true);
		}

		// Both copies start equal; dvalToString later alters dValue while orgValue keeps the sign.
		orgValue = val;
		dValue = val;
		nCellType = CELLTYPE_NUMBER;
		nCellColor = -1;
	}

	public String dvalToString() {
		Log.logPrintf(debug(1), "Xls Number Format: %s\t", cFormat);
		Log.logPrintf(debug(1), "value: %f\n", orgValue);

		// String.split drops trailing empty sections, so "0;-0;" yields only two for a zero value.
		// The rebuild below counts semicolons (two, hence three slots) and copies the text before
		// each one: "0" and "-0". That leaves slot 2 null, so the whole code is later used and cut
		// to its empty zero section.
		String[] fmts = cFormat.split(";");
		// last fmt was empty in this case ;;;@
		if (fmts.length < 3 && cFormat.indexOf(";") >= 0 && orgValue == 0) { 
			// let's count how many semi-columns there is;)			
			int semicoloncount = 0;
			for (int ii = 0; ii < cFormat.length(); ii++)
				if (cFormat.charAt(ii) == ';')
					semicoloncount++;
			fmts = new String[semicoloncount + 1];
			String tt = cFormat;
			for (int ii = 0; ii < cFormat.length() && tt.indexOf(";") >= 0; tt = tt
					.substring(tt.indexOf(";") + 1), ii++) {
				String temps = tt.substring(0, tt.indexOf(";"));
				fmts[ii] = temps;
			}
		}

		localeFormatString = new CJKFormat();
		// [$zh-TW-404][<=9999999]###-####;[$zh-TW-404][>9999999]0000-0000
		localeFormatString.lfList = cFormat.split("[\\]]");

		if (localeFormatString.lfList != null
				&& localeFormatString.isValidFormat())
			otherFormat = true;

		// A code made only of semicolons splits to nothing and yields null. Below, positive values
		// take section 0, negative ones section 1 with dValue made positive, and zero takes
		// section 2 or else section 0. The four-section branch is reached only for NaN, which
		// fails every comparison.
		if (fmts.length == 0)
			return null;

		// Get format string based on input (positive, negative, zero)
		if (orgValue > 0) {
			if (fmts.length > 0) // check length
				formatString = fmts[0];
		} else if (orgValue < 0) {
			if (fmts.length >= 2)// check length
			{
				formatString = fmts[1];
				dValue = Math.abs(orgValue);
			}
		} else if (orgValue == 0) {
			if (fmts.length >= 3) // check length
				formatString = fmts[2];
			else
				formatString = fmts[0];
		} else if (fmts.length >= 4)// check length
			formatString = fmts[3];

		// Null here means no section matched, for example a negative value with a one-section
		// code, so the full code is formatted.
		if (formatString == null) // get the Default
			formatString = cFormat;
		else if (formatString.indexOf(';') >= 0)
			return null;// not valid

		// check if format string with more precision than the double value
		// can give
		String tdstring = Double.toString(orgValue);
		if (tdstring != null) {
			int dotind = tdstring.indexOf(".");
			if (dotind > 0 && formatString.indexOf(".") > 0) {
				String subtdstring = tdstring.substring(dotind);
				String subformatstring = formatString.substring(formatString
						.indexOf("."));
				if (subtdstring != null && subformatstring != null
						&& subtdstring.length() > subformatstring.length()) {
					// nudge the value one ulp away from zero before rounding
					dValue = Math.nextAfter(dValue, dValue > 0 ? Double.POSITIVE_INFINITY
							: Double.NEGATIVE_INFINITY);
				}
			}

		}
		dString = dtostring(dValue); 

		// Without a decimal point in the section and at most 2^32-1, the value is rounded to one
		// place by ZMath and then to a long. Otherwise the text before '.' in dString is used,
		// with no rounding.
		if (formatString.indexOf('.') < 0 && // formatString has no decimal point
				!(dValue > Math.pow(2, (32)) - 1)) // and dValue fits in 32 bits
		{
			// well, rounding can be an issue. another example like 14.491
			double temp = ZMath.roundToPlace(dValue, 1);
			iString = Long.toString(Math.round(temp));
		} else if (dString.indexOf('.') < 0)
			iString = dString;
		else
			iString = dString.substring(0, dString.indexOf('.'));

		// Dispatch tests the whole code cFormat, not just the chosen section, so a "General"
		// anywhere selects getgeneral.
		if ((cFormat.indexOf("General") >= 0)
				|| (cFormat.indexOf("GENERAL") >= 0)
				|| cFormat.equalsIgnoreCase("@")) {
			ansString = getgeneral();
			if (otherFormat)
				ansString = localeFormatString.getNativeText(ansString);
			// Only a chosen section of exactly "@" marks the cell as text; General stays a number.
			if (formatString.equalsIgnoreCase("@"))
				nCellType = CELLTYPE_TEXT;
		}
		else if (cFormat.indexOf("DBNum3") >= 0) {
			Log.logPrintf(debug(1), "Found Japanese special\n");
			ansString = getjapan(fmts);
		} else if (cFormat.indexOf("[<=") >= 0
				&& formatString.indexOf("[$-") < 0) {
			// Conditional sections such as "[<=9999999]###-####" go to getjapan, unless the
			// section carries a "[$-" locale tag.
			Log.logPrintf(debug(1), "Found Japanese special\n");
			ansString = getjapan(fmts);
		} else if ((cFormat.indexOf("#") < 0) && (cFormat.indexOf("0") != 0)
				&& (cFormat.indexOf("]0") <= 0) && (cFormat.indexOf('%') < 0)) {
			// Reached when the code has no '#', does not start with '0', has no "]0" past its
			// start and no '%'. So "yyyy-mm-dd" is treated as a date while "0.00" and "[Red]0" are
			// not.
			ansString = convertdatetime(dValue);
			nCellType = CELLTYPE_DATETIME;
		} else {
			// Fixed digit masks listed in checkspecialstring are filled digit by digit; one with a
			// "[<=" condition still goes through getjapan first.
			if (checkspecialstring(formatString)) {
				if (cFormat.indexOf("[<=") >= 0) // specialspecial
					ansString = getjapan(fmts);
				else
					ansString = getspecial(dValue, formatString);
			} else if (formatString.indexOf("E+") >= 0)
				ansString = getscientfic();
			else {
				//check 0 value in the format
				if (dValue == 0) {
					// For zero, text after the second ';' is kept. When formatString is the whole
					// code "0;-0;" this leaves the empty zero section; with no ';' both searches
					// return -1 and substring(0) keeps the section.
					int ind = formatString.indexOf(";");
					ind = formatString.indexOf(";", ind + 1);
					formatString = formatString.substring(ind + 1);
				}
				// Percent output multiplies by 100 and rebuilds both strings, so 0.125 becomes
				// 12.5 with iString "12" by truncation.
				if (formatString.indexOf('%') >= 0) {
					dValue *= 100;
					dString = dtostring(dValue);
					iString = Long.toString((long) dValue);
					// above 31 bits take the integer part from the string form
					if (dValue > Math.pow(2,31)-1) {
						// Past 2^31-1 the integer digits come from the six-decimal text instead of
						// the long cast.
						int dotIndex = dString.indexOf('.');

						if (dotIndex > 0)
							iString = dString.substring(0, dotIndex);
					}
				}
				// convertnumber also rewrites iString and reads nCellColor-free state, so the
				// percentage scaling above must happen first.
				ansString = convertnumber(dValue);

				// The yen-style character also appears whenever a quoted literal contained a
				// backslash, because convertnumber maps such backslashes to it.
				if (formatString.indexOf("$") >= 0 || ansString.indexOf('\u00a5') >= 0 || ansString.indexOf(thaiCurrency) >= 0) {
					nCellType = CELLTYPE_CURRENCY;
					// A '*' fill in a currency section upgrades the type to accounting.
					if (formatString.indexOf("*") >= 0)
						nCellType = CELLTYPE_ACCOUNTING;
				}

				else if (formatString.indexOf("%") >= 0)
					nCellType = CELLTYPE_PERCENTAGE;
			}

			// Native-text conversion covers the digit-mask, scientific and plain-number results
			// alike.
			if (otherFormat) {
				ansString = localeFormatString.getNativeText(ansString);
			}
		}

		Log.logPrintf(debug(1), "dvalToString data string = %s\n", ansString);
		return ansString;

	}

	/**
	 * Only the text after the last ']' is examined, so colour or condition prefixes do not block a
	 * match. The first two masks must match exactly; the rest may appear anywhere.
	 */
	private boolean checkspecialstring(String tempfstring) {

		boolean rvalue = false;
		int aa = tempfstring.lastIndexOf(']');
		String subtemps = tempfstring;
		if (aa >= 0)
			subtemps = tempfstring.substring(aa + 1);
		if (
				subtemps.equalsIgnoreCase("00000")
				|| subtemps.equalsIgnoreCase("00000\\-0000")
				|| (subtemps.indexOf("###\\-####") >= 0)
				|| (subtemps.indexOf("000\\-00\\-0000") >= 0)
				|| (subtemps.indexOf("00\\-0000000\\-0") >= 0)
				|| (subtemps.indexOf("0\\ 0000\\ 00000\\ 00\\ 0") >= 0)
				|| (subtemps.indexOf("00000000\\-0") >= 0)
				) {
			rvalue = true;
		}
		return rvalue;
	}

	/**
	 * Subtracting 0.71875 leaves room for cell padding. A width of 64 with default character width
	 * 8 gives 7.28, truncated to 7. A non-positive defcw leaves gCount unchanged.
	 */
	public void setGeneralCount(double width, double defcw) {
		if (defcw > 0) {
			// number of characters that fit in the column
			double cc = width / defcw - 0.71875;
			gCount = (int) cc;
		}
	}

	/**
	 * Counts '0' or '#' characters immediately after index, stopping at the first other character.
	 * "0.00" with index 1 gives 2, and index -1 counts from the start.
	 */
	private int charcount(String s, int index) {
		int icount = 0;
		for (int i = index + 1; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '0' || c == '#')
				icount++;
			else
				break;
		}
		return icount;
	}

	/**
	 * Counts every occurrence of c in the whole string, not just a run.
	 */
	private int charcount2(String s, char c) {
		int cont = 0;
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) == c)
				cont++;
		return cont;

	}

	/**
	 * Returns a run of count zeros, or an empty string for zero or negative counts.
	 */
	private String addzero(int count) {
		StringBuffer sb = new StringBuffer();
		if (count <= 0)
			return sb.toString();

		for (int i = 0; i < count; i++)
			sb.append('0');

		return sb.toString();
	}

	/**
	 * Prepends count zeros, used to widen percent output to the number of '0' placeholders.
	 */
	private String insertzero(String s, int count) {
		StringBuffer sb = new StringBuffer(s);
		if (count <= 0)
			return sb.toString();

		for (int i = 0; i < count; i++)
			sb.insert(0, '0');

		return sb.toString();
	}

	/**
	 * Locale.US guarantees '.' as separator, which every later indexOf('.') relies on.
	 */
	private String dtostring(double dv) {
		return String.format(Locale.US, "%f", dv);
	}

	/**
	 * String.format alone is not relied on for rounding here; ZMath rounds first and the format
	 * then prints exactly places decimals.
	 */
	private String dtostring(double tdVal, int places) {
		String fstr = "%." + Integer.toString(places) + "f";
		// Must round here, since function below won't.
		tdVal = ZMath.roundToPlace(tdVal, places);
		return String.format(Locale.US, fstr, tdVal);
	}

	/**
	 * Returns up to count digits after the '.' of intring, padding with zeros when fewer exist.
	 * "3.14" with count 3 gives "140", and "3.14159" with count 2 and zeros false gives "14".
	 */
	private String printdecimal(String intring, int count, boolean zeros) {
		StringBuffer sb = new StringBuffer();
		int idot = intring.indexOf('.');
		boolean zeroOne = false;
		if ((idot + count + 1) >= intring.length()) {
			sb.append(intring.substring(idot + 1));
			sb.append(addzero(idot + count + 1 - intring.length()));
			zeroOne = true;
		} else if (!zeros) {
			sb.append(intring.substring(idot + 1, idot + count + 1));
		}

		// When zeros is set and the text was long enough, "00" is emitted in place of the actual
		// digits.
		if (zeros && !zeroOne) {
			sb.append(addzero(2));
		}

		return sb.toString();
	}

	/**
	 * Inserts a group separator every three digits counted from the right, skipping a leading '-'.
	 * i is the number of separators and j the first insert position, and each insert shifts the
	 * next position by 4 (three digits plus the separator). "1234567" gives i=2 and j=1, producing
	 * "1,234,567".
	 */
	private String insertcomma(String instring) {
		StringBuffer sb = new StringBuffer();

		int sign = instring.startsWith("-") ? 1 : 0;
		int i = (instring.length() - sign) / 3;
		int j = (instring.length() - sign) % 3;

		// An exact multiple of three, as in "123456", needs one separator fewer and starts after
		// three digits: "123,456".
		if (j == 0) {
			i--;
			j += 3;
		}
		j += sign;
		sb.append(instring);
		// Grouping is skipped whenever |dValue| is at most 999, whatever the string holds.
		if (i > 0 && (dValue > 999.0 || dValue < -999.0)) {
			for (; i > 0; i--) {

				String ts = ",";
				// The separator comes from the locale, so it may be '.', a space or another
				// string.
				if (dfLocale != null)
					ts = dfLocale.getNumberStr();

				sb.insert(j, ts);
				j += 4;
				if (j > (instring.length() + 1))
					break;
			}
		}
		return sb.toString();
	}

	/**
	 * Trims trailing zeros from the six-decimal text: "3.250000" gives "3.25" and "5.000000" gives
	 * "5".
	 */
	private String getgeneral() {
		StringBuffer sb = new StringBuffer();
		int idot = dString.indexOf('.');
		String tstring = dString;
		int iend = 0;
		if (idot >= 0) {
			// When the text exceeds the column's character count, decimals are cut to fit. gCount
			// 5 with "3.141593" keeps 5-1-1=3 places, giving 3.142.
			if (gCount > 0 && tstring.length() > gCount) {
				int decimalcount = gCount - idot - 1;
				double tval = dValue;
				if (decimalcount > 0) {
					tval = ZMath.roundToPlace(tval, decimalcount);
					tstring = dtostring(tval);
				}

			}
			// XML output limits General values to 11 characters
			if (tstring.length() >= 12 && ApplicationInfo.isXml)
			{
				// Same fit as above against a fixed 11 characters, applied after any column fit.
				int decimalcount = 11 - idot - 1;

				double tval = dValue;
				if (decimalcount > 0) {
					tval = ZMath.roundToPlace(tval, decimalcount);
					tstring = dtostring(tval);
				}
			}

			int i = 0;
			sb.append(tstring.substring(0, idot));

			if (idot == 0) // if the value is .1, we write 0.1
				sb.append('0');

			// iend ends up at the last non-zero digit; without one, no decimal point is written.
			for (i = idot + 1; i < tstring.length(); i++) {
				char c = tstring.charAt(i);
				if (c != '0')
					iend = i;
			}

			if (iend >= (idot + 1)) {
				sb.append('.');
				for (i = idot + 1; i <= iend; i++)
					sb.append(tstring.charAt(i));
			}
		} else
			sb.append(iString);
		return sb.toString();
	}

	/**
	 * Walks sections split on ']' and formats with the first one whose condition matches: an entry
	 * without a leading '[' is used unconditionally, "[<=N]" is used when dValue <= N, "[>N]" when
	 * dValue > N, and "[$-..." is always taken. If no section matches, an empty string is returned.
	 */
	private String getjapan(String[] formatlist) {
		// An empty or null list yields null, while a list that never matches yields an empty
		// string.
		StringBuffer sb = new StringBuffer();
		if ((formatlist != null) && formatlist.length > 0) {
			// With a locale-aware code, sections come from the ']' split rather than the ';'
			// split.
			String[] strlist = formatlist;
			if (otherFormat && localeFormatString != null
					&& localeFormatString.lfList != null)
				strlist = localeFormatString.lfList;

			for (int ind = 0; ind < strlist.length; ind++) {
				String lft = strlist[ind];
				// getspecial stops at the first ']' from the right, so any bracket prefix left in
				// formatstr is ignored.
				String formatstr = lft.substring(lft.indexOf("]") + 1);
				// a colour before the condition, e.g. [Red][<=100]0, is passed over
				if (lft.indexOf("]") > 0 && indexOfDigit(lft.substring(0, lft.indexOf("]")), 0) < 0)
					lft = formatstr;

				// if lft doesn't begin with a [ return
				if (!lft.substring(0, 1).equalsIgnoreCase("["))
					return getspecial(dValue, formatstr);

				// Bracket content such as "<=9999999" splits at its first digit into comparator
				// "<=" and bound 9999999; "$-404" gives "$-", which always matches.
				if (lft.indexOf("]") >= 0) {
					lft = lft.substring(lft.indexOf("[") + 1, lft.indexOf("]"));
					String comp = lft.substring(0, indexOfDigit(lft, 0));
					int number1 = subDigitString(lft, 0);
					if (comp != null) {
						// Bounds are ints, so dValue is compared against a whole number.
						if (comp.equalsIgnoreCase("<=") && dValue <= number1)
							return getspecial(dValue, formatstr);
						if (comp.equalsIgnoreCase(">") && dValue > number1)
							return getspecial(dValue, formatstr);
						if (comp.equalsIgnoreCase("$-"))
							return getspecial(dValue, formatstr);
					}
				}
			}
			return sb.toString();
		}
		return null;
	}

	/**
	 * Parses the first run of digits at or after idx: "<=100" gives 100.
	 */
	public static int subDigitString(String str, int idx) {
		String ret = null;
		if (str != null) {
			// With no digit, sidx is -1 and the substring call that follows throws rather than
			// returning.
			int sidx = indexOfDigit(str, idx);
			for (int i = sidx; i < str.length(); i++) {
				if (!Character.isDigit(str.charAt(i))) {
					ret = str.substring(sidx, i);
					return Integer.parseInt(ret);
				}
			}
			ret = str.substring(sidx);
		}
		return Integer.parseInt(ret);
	}

	/**
	 * Returns the index of the first digit at or after sidx, or -1 for null or digit-free text.
	 */
	public static int indexOfDigit(String str, int sidx) {
		int ret = -1;
		if (str != null) {
			for (int i = sidx; i < str.length(); i++) {
				if (Character.isDigit(str.charAt(i))) {
					ret = i;
					return ret;
				}
			}
			return ret;
		}
		return ret;
	}

	/**
	 * Fills placeholders from right to left with the digits of the rounded value. "###\\-####"
	 * with 1234567 takes 7,6,5,4, keeps '-', drops '\\', takes 3,2,1, and yields "123-4567".
	 */
	private String getspecial(double tdval, String ffstr) {
		StringBuffer anst = new StringBuffer();
		int p = ffstr.length() - 1;
		Log.logPrintf(debug(1), "string format string = %s\t", ffstr);
		Log.logPrintf(debug(1), "val double = %f\t", tdval);
		long lvalue = Math.round(tdval);
		String numberstr = Long.toString(lvalue);
		int ii = numberstr.length() - 1;
		// Walking stops at ';' or ']', which keeps conditions and colour prefixes out of the
		// output.
		while (p >= 0) {
			char cc = ffstr.charAt(p);
			if ((cc == ';') || (cc == ']'))
				break;
			// A '0' with no digit left pads with '0' unless the locale-aware path is on; '#' with
			// no digit adds nothing.
			if ((cc == '0') || (cc == '#')) {
				if (ii >= 0) {
					char c = numberstr.charAt(ii);
					anst.insert(0, c);
					ii--;
				} else if (!otherFormat && cc == '0')
					anst.insert(0, '0');
			} else if (cc == '\\')
				;
			else if ((cc == ',') && (ii < 0))
				; // note skip char.
			else if (cc == '(' && p == 1)
			{
				
				// A '(' at position 1 first takes every remaining digit, so the number sits inside
				// the parentheses.
				for (; ii >= 0; ii--) {
					char c = numberstr.charAt(ii);
					anst.insert(0, c);
				}
				anst.insert(0, cc);
				
			}
			else
				anst.insert(0, cc);
			p--;
		}
		// Digits beyond the placeholder count are kept in front rather than dropped.
		if (ii >= 0) {
			for (int i = ii; i >= 0; i--) {
				char c = numberstr.charAt(i);
				anst.insert(0, c);
			}
		}
		
		return checknumberlocaleformat(anst);
	}

	/**
	 * Writes the value as mantissa, 'E', sign and exponent. The exponent is zero-padded to as many
	 * digits as the format has after "E+" or "E-". This method also rescales dValue.
	 */
	private String getscientfic() {
		StringBuffer sb = new StringBuffer();
		String[] splitformatstr = formatString.split("E");
		int lengthofindex = 0;
		if (splitformatstr.length > 1)
			lengthofindex = splitformatstr[1].length() - 1;
		String[] findplaces = splitformatstr[0].split("\\.");

		int lengthbeforedecimal = 0;
		if (findplaces[0] != null)
			lengthbeforedecimal = findplaces[0].length();
		int lengthafterdecimal = 0;

		if (findplaces.length > 1 && findplaces[1] != null)
			lengthafterdecimal = findplaces[1].length();
		// The sign character is copied from the format and changes to '-' only when the computed
		// exponent is negative.
		String sign = splitformatstr[1];
		String signsubstr = sign.substring(0, 1);
		int decimalinformat = formatString.indexOf('.');
		String dval = Double.toString(dValue);

		int decimalinnumber = dval.indexOf('.');
		String tostr = null;
		String index = null;
		// When the format's point sits no further right than the number's, the value is divided by
		// a power of ten. 12345.0 with "0.00E+00" becomes 1.2345 with exponent 4, which is padded
		// to "04".
		if (decimalinformat <= decimalinnumber) {
			dValue = (dValue / Math.pow(10.0, (decimalinnumber - 1)));
			tostr = Double.toString(dValue);
			index = Integer.toString(decimalinnumber - 1);
		} else if (decimalinformat > decimalinnumber) {
			// This path only does work when Double.toString already gave exponent notation; the
			// exponent is adjusted for the digits placed before the format's point.
			String[] splitstr = dval.split("E");
			if (splitstr.length > 1) {
				String power = splitstr[1];
				int parseint = Integer.parseInt(power);
				int finalpower = parseint - (decimalinformat - 1);
				index = Integer.toString(finalpower);
				double value = Double.parseDouble(splitstr[0]);
				int beforedecimal = splitstr[0].indexOf(".");
				int beforedecimalvalue = splitstr[0].substring(0,
						beforedecimal).length();

				if (beforedecimalvalue < lengthbeforedecimal)
					value *= Math.pow(10.0, (lengthbeforedecimal
							- beforedecimalvalue));
				// Mantissa decimals are rounded to the format's count before any trailing zeros
				// are added.
				double round = ZMath.roundToPlace(value, lengthafterdecimal);
				tostr = Double.toString(round);

			}
		}

		if (tostr != null) {
			// Exponent-form mantissas are cut or zero-padded to the format's decimal count. Plain
			// ones below only receive padding.
			if (tostr.contains("E")) {
				String[] splitnumber = tostr.split("E");
				if (splitnumber != null && splitnumber.length >= 1) {
					int valueindofdot = splitnumber[0].indexOf('.');
					if (valueindofdot < 0)
						valueindofdot = 0;

					int afterdecimalvalue = splitnumber[0].length()
							- valueindofdot - 1;
					String addtrailingzero = null;
					String addleadingzero = null;
					String dvaluestring = splitnumber[0]
							.substring(valueindofdot + 1);
					if (afterdecimalvalue < lengthafterdecimal)
						addtrailingzero = addzero(lengthafterdecimal
								- afterdecimalvalue);
					else if (dvaluestring.length() > lengthafterdecimal)
						dvaluestring = dvaluestring.substring(0,
								lengthafterdecimal);

					if (valueindofdot > 0) {
						sb.append(splitnumber[0]
								.substring(0, valueindofdot + 1));
						sb.append(dvaluestring);
					} else {
						sb.append(splitnumber[0]);
					}
					if (addtrailingzero != null)
						sb.append(addtrailingzero);
					sb.append('E');
					if (splitnumber.length >= 2) {
						// A negative exponent forces '-' and drops its own minus sign, since the
						// sign has already been written once.
						if (splitnumber[1].indexOf('-') >= 0)
							signsubstr = "-";
						int indexlength = splitnumber[1].length() - 1;
						if (lengthofindex > indexlength)
							addleadingzero = addzero(lengthofindex
									- indexlength);

						sb.append(signsubstr);
						if (addleadingzero != null)
							sb.append(addleadingzero);
						if (splitnumber[1].indexOf('-') >= 0)
							sb.append(splitnumber[1].substring(splitnumber[1]
									.indexOf('-') + 1));
						else
							sb.append(splitnumber[1]);

					} else
						sb.append(index);
				}
			} else {
				int afterdecimal = tostr.indexOf('.');
				// Counts from the '.' to the character before last, so this figure is one more
				// than the digits after the point.
				int afterdecimalvalue = tostr.substring(afterdecimal,
						tostr.length() - 1).length();
				String addtrailingzero = null;
				String addleadingzero = null;
				if (afterdecimalvalue < lengthafterdecimal)
					addtrailingzero = addzero(lengthafterdecimal
							- afterdecimalvalue);
				int indexlength = index.length();
				if (lengthofindex > indexlength)
					addleadingzero = addzero(lengthofindex - indexlength);
				sb.append(tostr);
				if (addtrailingzero != null)
					sb.append(addtrailingzero);
				sb.append('E');
				sb.append(signsubstr);
				if (addleadingzero != null)
					sb.append(addleadingzero);
				sb.append(index);
			}

		}

		return sb.toString();
	}

	/**
	 * Approximates the fractional part of dValue, truncated toward zero, as a fraction. A zero
	 * fraction returns 3, 5 or 7 spaces by denominator size, keeping columns aligned.
	 */
	private String getfraction(int numerator, int denominater) {
		StringBuffer fs = new StringBuffer();
		// fractional part of the value
		double decimal = dValue - (int) dValue;
		// The starting distance d2 is the fraction itself, so if no i/j comes closer the result
		// stays 1/denominator. 0.1 against fixed 4 gives "1/4".
		int in = 1;
		int id = denominater;
		int i = 0;
		double d1 = 0;
		double d2 = decimal;
		if (decimal == 0) {
			if (denominater < 10)
				return "   ";
			else if (denominater < 100)
				return "     ";
			else
				return "       ";

		}
		// Equal limits mean any denominator up to the limit is allowed. The <= test lets later,
		// smaller candidates win ties, so 0.5 with limit 9 settles on 1/2 rather than 4/8.
		if (numerator == denominater) {
			for (int j = denominater; j > 0; j--) {
				for (i = j; i > 0; i--) {
					d1 = Math.abs(decimal - (double) i / j);
					if (d1 <= d2) {
						d2 = d1;
						in = i;
						id = j;
					}
				}
			}
		} else {
			// Fixed denominator: only the numerator is searched. 0.3 against 4 tries 4, 3, 2, 1
			// and keeps 1 at distance 0.05, giving "1/4".
			id = denominater;
			for (i = denominater; i > 0; i--) {
				d1 = Math.abs(decimal - (double) i / denominater);
				if (d1 <= d2) {
					d2 = d1;
					in = i;
				}
			}
		}
		fs.append(Integer.toString(in));
		fs.append('/');
		fs.append(Integer.toString(id));
		return fs.toString();
	}

	/**
	 * Walks the section from left to right. Literals, escapes, brackets, '%' and parentheses are
	 * copied or translated. The first digit placeholder emits the whole number, decimals and any
	 * fraction; later placeholders and other characters are skipped, except '$'.
	 */
	private String convertnumber(double tdval) {
		StringBuffer anst = new StringBuffer();
		int p = 0;
		boolean first = true;
		Log.logPrintf(debug(1), "string format string = %s\t", formatString);
		Log.logPrintf(debug(1), "val double = %f\t", tdval);
		Log.logPrintf(debug(1), "val string = %s\n", dString);

		// Changes for RTL characters in currency.
		boolean freverseArabic = false;
		double convertdval = tdval;
		// Each branch advances p itself and continues; falling through to the end advances by one.
		while (p < formatString.length()) {
			int i = 0;
			char cc = formatString.charAt(p);
			if (cc == ';')
				break;
			// A backslash inside quotes is output as the yen-style character rather than copied.
			if (cc == '"') {
				int p2 = p;

				for (i = p + 1; i < formatString.length(); i++) {
					char c = formatString.charAt(i);
					if (c == '"') {
						p = i + 1;
						break;
					} else if (c == '\\')
						anst.append('\u00a5');
					else
						anst.append(c);
				}

				// p unchanged means no closing quote was found, so the rest of the format is
				// dropped.
				if (p2 == p) { // we failed
					Log
							.logPrintf(
									1,
									"Discarding unterminated quote string from format: %s\n",
									formatString);
					p = formatString.length(); // break
				}
				continue;
			}

			else if (cc == '_') {
				// '_' reserves the width of the next character, so both characters are skipped and
				// nothing is printed.
				p += 2;
				continue;
			} else if (cc == '?') {
				// '?' pads with a space when it is met outside the first placeholder run.
				anst.append(" ");
				p++;
				continue;
			} else if (cc == '*') {
				// The character after '*' is stored in repeatC, not printed.
				p++;
				repeatC = formatString.charAt(p);

				p++;
				continue;
			} else if (cc == '\\') {
				// An escaped character is appended, or prepended once an RTL currency has been
				// seen.
				p++;
				cc = formatString.charAt(p);

				if (cc == '\\')
					anst.append('\u00a5');
				else {
					if (freverseArabic)
						anst.insert(0, cc);
					else
						anst.append(cc);
				}
				p++;
				continue;
			} else if (cc == '[') // bracketed color or currency section
			{
				// Bracket content is either a colour name, which sets nCellColor, or a "$"
				// currency tag; other contents produce no output.
				StringBuffer cs = new StringBuffer();
				for (i = p + 1; i < formatString.length(); i++) {
					char c = formatString.charAt(i);
					if (c == ']') {
						String content = cs.toString();
						if (content != null) {
							if (!content.startsWith("$")) // $-411]
							{
								for (int j = 0; j < colorText.length; j++)
									if (content.equalsIgnoreCase(colorText[j])) {
										nCellColor = j;
										break;
									}
							} else // currency symbol
							{
								// The currency text runs from after '$' up to a '-' past position
								// 0: "[$abc-409]" gives "abc".
								int cid = content.indexOf('-');
								int lastind = content.length();
								if (cid > 0)
									lastind = Math.min(content.length(), content.indexOf('-'));

								String currcytemp = content.substring(1, lastind);
								// Multi-character symbols with complex-script glyphs are reversed,
								// and later output is placed in front of them.
								if (currcytemp.length() > 1
										&& TextProperties.containsCSGlyph(currcytemp)) {
									StringBuilder sb = new StringBuilder(
											currcytemp);
									currcytemp = sb.reverse().toString();
									freverseArabic = true;
								}
								anst.append(currcytemp);
							}
						}

						p = i + 1;
						break;
					}
					cs.append(c);
				}
				continue;
			} else if (cc == '%') {
				// Leading zeros are added until the output is as long as the number of '0'
				// characters anywhere in the section, then '%' is appended.
				if (charcount2(formatString, '0') > anst.length())
					anst = new StringBuffer(insertzero(anst.toString(),
							charcount2(formatString, '0') - anst.length()));

				anst.append(cc);
				p++;
				continue;
			} else if (cc == '(' || cc == ')') {
				// Parentheses print only for negative original values; with a separate negative
				// section dValue is already positive.
				if (orgValue < 0.0)
					anst.append(cc);
				p++;
				continue;

			} else if ((cc == '#') || (cc == '0')) {

				// Only the first placeholder does the work; the flag makes later ones just advance
				// p.
				if (first) {
					first = false;
					// A comma not followed by '#' scales instead of grouping: each consecutive ','
					// divides by 1000 with rounding, so "0," turns 1500000 into 1500. A comma
					// followed by '#', as in "#,##0", keeps ichar for grouping.
					int ichar = formatString.indexOf(',');
					if (ichar > 0) {
						char tempc = (ichar + 1) < formatString.length() ? formatString
								.charAt(ichar + 1) : ' ';
						if (tempc != '#') {
							while (formatString.charAt(ichar++) == ',') {
								convertdval = Math.round(convertdval / 1000);
								if ((ichar + 1) > formatString.length()) {
									break;
								}
							}
							ichar = -1;
						}
					}
					// The last '.' decides decimals: count placeholders follow it, and ndstring
					// holds the value rounded to that many places.
					int idot = formatString.lastIndexOf('.');
					int count = charcount(formatString, idot);

					String ndstring = dString;
					if (idot >= 0) {
						ndstring = dtostring(convertdval, count);
						if (ndstring.indexOf(".") < 0)
							iString = ndstring;
						else
							iString = ndstring.substring(0, ndstring
									.indexOf('.'));

					} else if (convertdval > Math.pow(2, (31)) - 1) { 
						// Above 2^31-1 the integer part is cut from text instead of rounded
						// through a long.
						if (dString.indexOf(".") < 0)
							iString = dString;
						else
							iString = dString
									.substring(0, dString.indexOf('.'));
					} else {
						double tempval = convertdval;
						if (tempval < 0 && fneedrounddown) 
							tempval = Math.floor(tempval); 
						
						iString = Long.toString(Math.round(tempval));
						
					}

					StringBuffer tempbff = new StringBuffer();
					// When grouping, parsing resumes just past the comma; otherwise it resumes at
					// the next character.
					if (ichar >= 0) {
						tempbff.append(insertcomma(iString));
						p = ichar + 1;
					} else {
						// Fraction formats ("?/") print only the truncated whole part here, and the
						// fraction branch adds the rest.
						if (!formatString.contains("?/")) 
							tempbff.append(iString); 
						else if ((long) convertdval != 0)
							tempbff.append(Long.toString((long) convertdval));
						p++;
					}
					// The decimal separator comes from the locale, and p jumps to the last decimal
					// placeholder.
					if (idot >= 0)  // have decimal point
					{
						String ts = ",";
						if (dfLocale != null)
							ts = dfLocale.getDecimalStr();

						tempbff.append(ts);

						String[] split = formatString.split("\\.");
						boolean zeros = false;
						if (split.length > 1 && split[1].equals("00_)"))
							zeros = true;
						if (count != 0) 
							tempbff.append(printdecimal(ndstring, count, zeros)); 
						Log.logPrintf(debug(1), "string after %s\n", anst
								.toString());
						p = idot + count;
					}

					// After an RTL currency, the number goes in front so the symbol ends up on the
					// right.
					if (freverseArabic)
						anst.insert(0, tempbff.toString());
					else
						anst.append(tempbff);

					// fraction formats
					ichar = formatString.indexOf('?');
					// Fraction handling: "# ?/?" allows denominators up to 9, "# ??/??" up to 99
					// and "#\\ ???/???" up to 999. Forms such as "#\\ ??/16" or "# ?/8" fix the
					// denominator parsed after '/'.
					if (ichar >= 0) {
						int skip = 0;

						int ii = formatString.indexOf('/');
						skip = ii;
						if (ii >= 0) {
							String fs = new String();
							if (formatString.equalsIgnoreCase("# ?/?")) {
								fs = getfraction(9, 9);
								skip = ii + 1;
							} else if (formatString.equalsIgnoreCase("# ??/??")
									|| formatString.equalsIgnoreCase("#\\ ??/??")) {
								fs = getfraction(99, 99);
								skip = ii + 2;
							} else if (formatString
									.equalsIgnoreCase("#\\ ???/???")) {
								fs = getfraction(999, 999);
								skip = ii + 3;
							} else if (formatString.contains("#\\ ??/")) { 
								String[] split = formatString.split("/");
								fs = getfraction(99, Integer
										.parseInt(split[1]));
								skip = ii + 2;
							} else if (formatString.contains("#\\ ?/")
									&& !formatString.equals("#\\ ?/?")) {
								String[] split = formatString.split("/");
								fs = getfraction(9, Integer.parseInt(split[1]));
								skip = ii + 2;
							}
							// ? denominator
							else {

								// A one-character denominator after '/' is parsed directly. '1' or
								// '?' reads two or one digits, depending on whether a '0' sits
								// three places after '/'.
								char c = formatString.charAt(ii + 1);
								if (c == '1' || c == '?') {
									if ((ii + 3) < formatString.length()) {
										if (formatString.charAt(ii + 3) == '0')
											fs = getfraction(0, Integer
													.parseInt(formatString
															.substring(ii + 1,
																	ii + 3)));
										else
											fs = getfraction(0, Integer
													.parseInt(formatString
															.substring(ii + 1,
																	ii + 2)));
									}

								} else
									fs = getfraction(0, Integer
											.parseInt(Character.toString(c)));

							}
							// The fraction is separated from the whole number by one space.
							if (fs.length() > 0) {
								anst.append(' ');
								anst.append(fs);
								p = ichar + fs.length();
							}
						}
						p += skip;
					}
					continue;
				}

				p++;
				continue;
			}

			if (cc == '$') {
				anst.append(cc);
			}
			p++;
		} // while loop for pattern

		// The first character of the extended code in the section is read as a hex identifier for
		// digit translation; a non-hex character is logged and skipped.
		DateFormat datefmt = new DateFormat(formatString);
		String temps = datefmt.getExtFormatCode();
		if (temps != null) {
			String numbersf = temps.substring(0, 1);
			try {
				int tempid = Integer.parseInt(numbersf, 16);
				anst = datefmt.translateNumbers(anst, tempid, false);
			} catch (NumberFormatException nfe) {
				Log.logPrintf(debug(1), "%s Not a valid local id, skip\n",
						numbersf);
			}
		}

		ansString = checknumberlocaleformat(anst);
		return ansString;
	}
	
	/**
	 * Applies the same extended-code digit translation to anst and returns it; getspecial relies
	 * on this for its output.
	 */
	private String checknumberlocaleformat(StringBuffer anst)
	{
		String rvalue = anst.toString();

		DateFormat datefmt = new DateFormat(formatString);
		String temps = datefmt.getExtFormatCode();
		if (temps !=null)
		{
			String numbersf = temps.substring(0, 1);
			try
			{
				int tempid = Integer.parseInt(numbersf, 16);
				anst = datefmt.translateNumbers(anst, tempid, false);
			}
			catch(NumberFormatException e)
			{
				Log.logPrintf(debug(1),"%s Not a valid local id, skip\n", numbersf);
			}
		}

		rvalue = anst.toString();
		return rvalue;
	}


	/**
	 * The chosen section is used as the date pattern; the RTL need is copied into fNeedRTL for
	 * callers.
	 */
	private String convertdatetime(double tdval) {
		DateFormat datefmt = new DateFormat(formatString);
		datefmt.convertDateTime(tdval);
		datefmt.setCJK(otherFormat);
		String text = datefmt.getDateByFormatString(datefmt.getDateFormatCode());
		fNeedRTL = datefmt.needRTL();
		return text;
	}

	/**
	 * Maps a flag to a log level: 2 when set in debugFlags, else 0.
	 */
	private int debug(int f) {
		if ((f & debugFlags) != 0)
			return 2;
		return 0;
	}

	/**
	 * This method is similar to convertDateTime() and dvalToString(), to
	 * determine the cell type.
	 * 
	 * cellFormatType()
	 * 
	 * @param theXF
	 * @param thePifmt
	 * @param ixfe
	 * @param cformat
	 * @return 0 if no format is found, 16 for string, 1 for number, 32 for datetime.
	 */
	public static int cellFormatType(ParseXlsXF theXF, ParseIFMT thePifmt,
			int ixfe, String cformat) {
		// Format resolution matches the constructor: XLS record, then table index, then literal
		// string.
		String tempformat = null;
		if (theXF != null) {
			ParseXlsXF.XFProperties xp = theXF.getProp(ixfe, thePifmt);
			tempformat = xp.fmt;
		} else if (ixfe != -1 && cformat == null) {
			tempformat = thePifmt.get(ixfe);
		} else if (ixfe == -1 && cformat != null) {
			tempformat = cformat;
		}

		// With no resolvable code the result is CELLTYPE_DEFAULT.
		if (tempformat == null)
			return 0;

		DateFormat df = new DateFormat(DOSettings.localeIdentifier);

		// Locale substitution mirrors the constructor, so classification sees the same code that
		// formatting will.
		if ((tempformat.contains("[$-F400]")
				|| tempformat.contains("[$-F800]") || (ixfe >= 14 && ixfe <= 22))) {
			if (DOSettings.localeIdentifier <= 0 || df == null)
				; // don't know what to do when there's no locale
			else {
				String temps = null;
				if (tempformat.contains("[$-F800]")) // long date
					temps = df.getLongDate();
				else if (tempformat.contains("[$-F400]")) // time 
					temps = df.getLongTime();
				else if (ixfe >= 14 && ixfe <= 22) // short date 
					temps = df.getShortDate();

				if (temps != null)
					tempformat = temps;
			}
		}

		int rval = CELLTYPE_DEFAULT;

		// Unlike dvalToString, General is classed as text here. Currency, accounting and
		// percentage codes are all reported as CELLTYPE_NUMBER.
		if ((tempformat.indexOf("General") >= 0)
				|| (tempformat.indexOf("GENERAL") >= 0)
				|| tempformat.equalsIgnoreCase("@")) {
			rval = CELLTYPE_TEXT;
		} else if (tempformat.indexOf("DBNum3") >= 0) {
			rval = CELLTYPE_NUMBER;
		} else if (tempformat.indexOf("[<=") >= 0
				&& tempformat.indexOf("[$-") < 0) {
			rval = CELLTYPE_NUMBER;
		} else if (tempformat.indexOf("#") >= 0
				|| (tempformat.indexOf("0") == 0)
				|| (tempformat.indexOf("]0") > 0) || (tempformat.indexOf('%') >= 0)) {
			rval = CELLTYPE_NUMBER;
		} else {
			rval = CELLTYPE_DATETIME;
		}
		return rval;
	}
}
