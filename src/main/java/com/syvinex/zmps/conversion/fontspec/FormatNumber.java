/*
 * Turns a counter value into label text for three notations: WordprocessingML STNumberFormat
 * values, DrawingML autonumber scheme strings and field page-number switches. Each public entry
 * point picks a scheme and delegates to shared private builders for roman numerals, letters,
 * English words, East Asian digits and counting, kana cycles, and full-width and enclosed forms.
 * The page-number entry point handles its own keywords and hands any other string to the
 * STNumberFormat path. Several builders return plain decimal for zero or negative values, and
 * unrecognised formats end as zero-padded decimal.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STNumberFormat;

/**
 * Number formats for list labels and page numbers: decimal, roman, letters, ordinals, counting
 * words, and the full-width, enclosed and East Asian forms.
 */
public class FormatNumber {

	/**
	 * ones is used for 1..19 directly; tens is read only for values of 20 or more, so its slots 0
	 * and 1 are never used.
	 */
	private static final String[] ones = { "", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
			"Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
			"Seventeen", "Eighteen", "Nineteen" };
	private static final String[] tens = { "", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
			"Seventy", "Eighty", "Ninety" };
	/**
	 * Irregular ordinals, looked up by the last word of a cardinal; a word not listed gets th, or
	 * ieth after dropping a final y.
	 */
	private static final String[][] ordinalWords = {
			{ "One", "First" }, { "Two", "Second" }, { "Three", "Third" }, { "Five", "Fifth" },
			{ "Eight", "Eighth" }, { "Nine", "Ninth" }, { "Twelve", "Twelfth" } };
	/**
	 * Indexed by digit value 0..9, both in cjkDigitsOf and in cjkCounting.
	 */
	private static final String cjkDigits = "\u3007\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d";
	/**
	 * cycle picks one character of this string per value and wraps to the start after the last
	 * one.
	 */
	private static final String aiueo = "\uff71\uff72\uff73\uff74\uff75\uff76\uff77\uff78\uff79\uff7a"
			+ "\uff7b\uff7c\uff7d\uff7e\uff7f\uff80\uff81\uff82\uff83\uff84\uff85\uff86\uff87\uff88\uff89"
			+ "\uff8a\uff8b\uff8c\uff8d\uff8e\uff8f\uff90\uff91\uff92\uff93\uff94\uff95\uff96\uff97\uff98"
			+ "\uff99\uff9a\uff9b\uff9c\uff66\uff9d";
	private static final String iroha = "\uff72\uff9b\uff8a\uff86\uff8e\uff8d\uff84\uff81\uff98\uff87"
			+ "\uff99\uff66\uff9c\uff76\uff96\uff80\uff9a\uff7f\uff82\uff88\uff85\uff97\uff91\uff73\uff72"
			+ "\uff89\uff75\uff78\uff94\uff8f\uff79\uff8c\uff7a\uff74\uff83\uff71\uff7b\uff77\uff95\uff92"
			+ "\uff90\uff7c\uff74\uff8b\uff93\uff7e\uff7d";
	/**
	 * Four symbols that chicago cycles through and repeats.
	 */
	private static final String chicago = "*\u2020\u2021\u00a7";

	/**
	 * A list label or page number in a WordprocessingML number format; decimal results are padded
	 * with zeros to minDigits. The last argument (the caller's language, -1 for the document's) does
	 * not change these forms.
	 */
	public static String getFormattedString(STNumberFormat fmt, int value, int minDigits, int language) {
		// Must come before the switch, which throws NullPointerException on a null enum.
		if (fmt == null)
			return pad(value, minDigits);
		switch (fmt) {
		case UPPER_ROMAN:
			return roman(value);
		case LOWER_ROMAN:
			return roman(value).toLowerCase();
		case UPPER_LETTER:
			return letters(value, 'A');
		case LOWER_LETTER:
			return letters(value, 'a');
		// Number plus English suffix, e.g. 22 gives 22nd.
		case ORDINAL:
			return value + ordinalSuffix(value);
		case CARDINAL_TEXT:
			return cardinal(value);
		case ORDINAL_TEXT:
			return ordinalText(value);
		// Integer.toHexString gives two's-complement digits for negatives, e.g. -1 gives FFFFFFFF.
		case HEX:
			return Integer.toHexString(value).toUpperCase();
		case CHICAGO:
			return chicago(value);
		case IDEOGRAPH_DIGITAL:
			return cjkDigitsOf(value);
		case JAPANESE_COUNTING:
		case CHINESE_COUNTING:
		case CHINESE_COUNTING_THOUSAND:
		case JAPANESE_LEGAL:
		case TAIWANESE_COUNTING:
		case TAIWANESE_COUNTING_THOUSAND:
		case KOREAN_COUNTING:
			// These seven formats share one rendering here.
			return cjkCounting(value);
		case AIUEO:
			return cycle(aiueo, value);
		case IROHA:
			return cycle(iroha, value);
		case AIUEO_FULL_WIDTH:
			// The kana come from the half-width string and are then widened by NFKC normalisation.
			return halfToFullKana(cycle(aiueo, value));
		case IROHA_FULL_WIDTH:
			return halfToFullKana(cycle(iroha, value));
		case DECIMAL_FULL_WIDTH:
		case DECIMAL_FULL_WIDTH_2:
			return fullWidth(pad(value, minDigits));
		case DECIMAL_ENCLOSED_CIRCLE:
		case DECIMAL_ENCLOSED_CIRCLE_CHINESE:
			return enclosedCircle(value);
		case DECIMAL_ENCLOSED_FULLSTOP:
			// Values 1..20 map to 20 consecutive characters starting at 0x2488; any other value
			// falls back to the number followed by a period.
			return value >= 1 && value <= 20 ? String.valueOf((char) (0x2488 + value - 1)) : value + ".";
		case DECIMAL_ENCLOSED_PAREN:
			// Same scheme with a run starting at 0x2474; values outside 1..20 are written in
			// parentheses.
			return value >= 1 && value <= 20 ? String.valueOf((char) (0x2474 + value - 1)) : "(" + value + ")";
		case DECIMAL_ZERO:
			// Pads to at least two digits, e.g. 7 gives 07, while a larger minDigits still
			// applies.
			return pad(value, Math.max(2, minDigits));
		case NUMBER_IN_DASH:
			return "- " + value + " -";
		case BULLET:
		case NONE:
			return "";
		default:
			return pad(value, minDigits);
		}
	}

	/**
	 * A DrawingML automatic bullet number, e.g. "arabicPeriod" 3 gives "3.", "alphaLcParenBoth" 2
	 * gives "(b)", "romanUcPeriod" 4 gives "IV.".
	 */
	public static String getFormattedString(String autoNumType, int value) {
		String s;
		// The prefix picks the number style and the suffix tests below add punctuation, so the two
		// parts of the name are read separately. circleNumWdBlack must be tested before circleNum,
		// because every such name also starts with circleNum. ea1 gives East Asian counting, while
		// hebrew, thai and hindi give decimal. A null scheme throws NullPointerException here.
		if (autoNumType.startsWith("alphaLc"))
			s = letters(value, 'a');
		else if (autoNumType.startsWith("alphaUc"))
			s = letters(value, 'A');
		else if (autoNumType.startsWith("romanLc"))
			s = roman(value).toLowerCase();
		else if (autoNumType.startsWith("romanUc"))
			s = roman(value);
		else if (autoNumType.startsWith("arabicDb"))
			s = fullWidth(Integer.toString(value));
		else if (autoNumType.startsWith("circleNumWdBlack"))
			s = value >= 1 && value <= 10 ? String.valueOf((char) (0x2776 + value - 1)) : Integer.toString(value);
		else if (autoNumType.startsWith("circleNum"))
			s = enclosedCircle(value);
		else if (autoNumType.startsWith("ea1") || autoNumType.startsWith("hebrew") || autoNumType.startsWith("thai")
				|| autoNumType.startsWith("hindi"))
			s = autoNumType.startsWith("ea1") ? cjkCounting(value) : Integer.toString(value);
		else
			s = Integer.toString(value);
		if (autoNumType.endsWith("ParenBoth"))
			return "(" + s + ")";
		if (autoNumType.endsWith("ParenR"))
			return s + ")";
		if (autoNumType.endsWith("Minus"))
			return s + "-";
		// Tested before Period because any name ending in DbPeriod also ends in Period; it appends
		// a different stop character.
		if (autoNumType.endsWith("DbPeriod"))
			return s + "\uff0e";
		if (autoNumType.endsWith("Period"))
			return s + ".";
		return s;
	}

	/**
	 * A page number in a field's format switch (e.g. "roman", "ALPHABETIC", "Arabic",
	 * "ArabicDash", "Ordinal", "CardText", "OrdText", "Hex", or an STNumberFormat name such as
	 * DECIMAL_ZERO), padded with zeros to zeroPad digits when it is decimal.
	 */
	public static String getFormattedPageNumber(String fmt, int page, int zeroPad) {
		// A null format gives zero-padded decimal.
		if (fmt == null)
			return pad(page, zeroPad);
		// roman/ROMAN and alphabetic/ALPHABETIC are compared case-sensitively because case picks
		// lower- or upper-case output; the later keywords ignore case.
		if (fmt.equals("roman"))
			return roman(page).toLowerCase();
		if (fmt.equals("ROMAN"))
			return roman(page);
		if (fmt.equals("alphabetic"))
			return letters(page, 'a');
		if (fmt.equals("ALPHABETIC"))
			return letters(page, 'A');
		if (fmt.equalsIgnoreCase("ArabicDash"))
			return "- " + page + " -";
		if (fmt.equalsIgnoreCase("Ordinal"))
			return page + ordinalSuffix(page);
		if (fmt.equalsIgnoreCase("CardText"))
			return cardinal(page);
		if (fmt.equalsIgnoreCase("OrdText"))
			return ordinalText(page);
		if (fmt.equalsIgnoreCase("Hex"))
			return Integer.toHexString(page).toUpperCase();
		// Any other string is compared with each constant's enum name and its value() string, then
		// formatted with that format and -1 as the language; no match gives padded decimal.
		for (STNumberFormat f : STNumberFormat.values())
			if (f.name().equals(fmt) || f.value().equals(fmt))
				return getFormattedString(f, page, zeroPad, -1);
		return pad(page, zeroPad);
	}

	/**
	 * Left-pads with zeros until the length reaches digits; a digits of 0 or less leaves the
	 * number unchanged.
	 */
	private static String pad(int value, int digits) {
		String s = Integer.toString(value);
		while (s.length() < digits)
			s = "0" + s;
		return s;
	}

	/**
	 * Greedy subtraction over a table that includes the subtractive pairs, e.g. 1994 takes M, CM,
	 * XC, IV to give MCMXCIV; zero and negatives stay decimal.
	 */
	private static String roman(int value) {
		if (value <= 0)
			return Integer.toString(value);
		int[] v = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
		String[] r = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < v.length; i++)
			while (value >= v[i]) {
				sb.append(r[i]);
				value -= v[i];
			}
		return sb.toString();
	}

	/** a..z, then aa..zz, aaa..: the letter repeated once more each round. */
	private static String letters(int value, char first) {
		if (value <= 0)
			return Integer.toString(value);
		// E.g. value 28 with 'a': letter index 27 % 26 = 1 gives b, repeated 27 / 26 + 1 = 2
		// times, so bb.
		char c = (char) (first + (value - 1) % 26);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i <= (value - 1) / 26; i++)
			sb.append(c);
		return sb.toString();
	}

	private static String ordinalSuffix(int value) {
		// 11..13 within each hundred take th, so 112 gives 112th while 122 gives 122nd; the
		// absolute value makes -1 take st.
		int n = Math.abs(value) % 100;
		if (n >= 11 && n <= 13)
			return "th";
		switch (n % 10) {
		case 1:
			return "st";
		case 2:
			return "nd";
		case 3:
			return "rd";
		default:
			return "th";
		}
	}

	/**
	 * Builds words for thousands, then hundreds, then tens and ones, recursing on the thousands
	 * part, e.g. 1121 gives One thousand one hundred and twenty-one after the final case change.
	 */
	private static String cardinal(int value) {
		if (value == 0)
			return "Zero";
		if (value < 0)
			return "Minus " + cardinal(-value).toLowerCase();
		StringBuilder sb = new StringBuilder();
		if (value >= 1000) {
			sb.append(cardinal(value / 1000)).append(" thousand");
			value %= 1000;
			if (value > 0)
				sb.append(' ');
		}
		if (value >= 100) {
			sb.append(ones[value / 100]).append(" hundred");
			value %= 100;
			if (value > 0)
				sb.append(" and ");
		}
		if (value >= 20) {
			sb.append(tens[value / 10]);
			if (value % 10 > 0)
				sb.append('-').append(ones[value % 10].toLowerCase());
		} else if (value > 0)
			sb.append(ones[value]);
		String s = sb.toString();
		// Table words and recursive results arrive capitalised, so everything after the first
		// letter is lowercased.
		return Character.toUpperCase(s.charAt(0)) + s.substring(1).toLowerCase();
	}

	private static String ordinalText(int value) {
		String s = cardinal(value);
		// The last word starts after the last space or hyphen; cut is 0 for a single word such as
		// Seven.
		int cut = Math.max(s.lastIndexOf(' '), s.lastIndexOf('-')) + 1;
		String last = s.substring(cut);
		String lastCap = Character.toUpperCase(last.charAt(0)) + last.substring(1);
		String ord = null;
		for (String[] w : ordinalWords)
			if (w[0].equals(lastCap))
				ord = w[1];
		if (ord == null)
			ord = last.endsWith("y") ? lastCap.substring(0, last.length() - 1) + "ieth" : lastCap + "th";
		// Only a lone word keeps its capital, so 21 ends as Twenty-first.
		if (cut > 0)
			ord = ord.toLowerCase();
		return s.substring(0, cut) + ord;
	}

	private static String chicago(int value) {
		if (value <= 0)
			return Integer.toString(value);
		// E.g. 5: index 4 % 4 = 0 picks the first symbol, written 4 / 4 + 1 = 2 times.
		char c = chicago.charAt((value - 1) % 4);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i <= (value - 1) / 4; i++)
			sb.append(c);
		return sb.toString();
	}

	private static String cjkDigitsOf(int value) {
		String s = Integer.toString(value);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Characters other than digits, such as a minus sign, pass through unchanged.
			sb.append(c >= '0' && c <= '9' ? cjkDigits.charAt(c - '0') : c);
		}
		return sb.toString();
	}

	/** East Asian counting: 十 (10), 百 (100), 千 (1000), 万 (10000), e.g. 21 gives 二十一. */
	private static String cjkCounting(int value) {
		if (value <= 0)
			return cjkDigitsOf(value);
		// At 10000 and above, the value splits at ten thousand and each part is counted
		// recursively, with the ten-thousand unit between them; a zero remainder is left out.
		if (value >= 10000)
			return cjkCounting(value / 10000) + "\u4e07" + (value % 10000 > 0 ? cjkCounting(value % 10000) : "");
		String units = "\u5343\u767e\u5341";
		int[] div = { 1000, 100, 10 };
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 3; i++) {
			int d = value / div[i];
			value %= div[i];
			// A digit of 1 before a unit is dropped and only the unit is written, e.g. 10 gives
			// just the tens unit, while 21 gives digit 2, the tens unit, then digit 1; zero places
			// write nothing.
			if (d > 1)
				sb.append(cjkDigits.charAt(d));
			if (d > 0)
				sb.append(units.charAt(i));
		}
		if (value > 0)
			sb.append(cjkDigits.charAt(value));
		return sb.toString();
	}

	private static String cycle(String set, int value) {
		if (value <= 0)
			return Integer.toString(value);
		// Wraps with modulo, so the value after the last character starts again at the first.
		return String.valueOf(set.charAt((value - 1) % set.length()));
	}

	private static String halfToFullKana(String s) {
		// NFKC compatibility normalisation maps each half-width character to its standard-width
		// equivalent.
		return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFKC);
	}

	private static String fullWidth(String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Each ASCII digit is shifted into the block starting at U+FF10, e.g. 7 becomes
			// U+FF17; other characters stay as they are.
			sb.append(c >= '0' && c <= '9' ? (char) (c - '0' + 0xff10) : c);
		}
		return sb.toString();
	}

	private static String enclosedCircle(int value) {
		if (value >= 1 && value <= 20)
			return String.valueOf((char) (0x2460 + value - 1));
		return Integer.toString(value);
	}
}
