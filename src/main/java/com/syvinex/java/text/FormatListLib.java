/*
 * Holds fixed, per-language tables of date and time format strings and hands each one out through
 * its own static getter. The PPT lists use Java date pattern letters such as EEEE, MMMM and aa,
 * while the XLS lists use spreadsheet number-format codes, some with a bracketed [$-nnn] locale
 * prefix. Nothing is computed here; JapaneseLocale, for one, passes a returned list to
 * setAbstractLocaleFormat. Every getter returns the static array itself, not a copy, so a write
 * into a returned array is seen by every later caller.
 */
package com.syvinex.java.text;

public class FormatListLib {

	/**
	 * Twelve entries, one fewer than most PPT lists, so a given index does not name the same
	 * layout in every language; callers must bound indexes by each list's length.
	 */
	private static String [] CatalanPPTList={
		"d/MM/yyyy",
		"EEEE, dd / MMMM / yyyy",
		"dd.MM.yy",
		"dd / MMMM / yyyy",
		"d-MMM-yy",
		"MMMM / yy",
		"MMM-yy",
		"dd/MM/yyyy hh:mm",
		"dd/MM/yyyy hh:mm:ss",
		"hh:mm",
		"hh:mm:ss",
		"h:mm:ss"
	};
	private static String[] ChinaXLSList={
		"yyyy\u5e74m\u6708",
		"m\u6708d\u65e5",
		"m\u6708d\u65e5",
		"m/d/yy",
		"yyyy\u5e74m\u6708d\u65e5",
		"h\u65f6mm\u5206",
		"h\u65f6mm\u5206ss\u79d2",
		"4E0A5348/4E0B5348h\u65f6mm\u5206",
		"4E0A5348/4E0B5348h\u65f6mm\u5206ss\u79d2",
		"yyyy\u5e74m\u6708",
		"yyyy\u5e74m\u6708",
		"m\u6708d\u65e5",
		"yyyy\u5e74m\u6708",
		"m'\u6708d\u65e5",
		"m'\u6708d\u65e5",
		"4E0A5348/4E0B5348h\u65f6mm\u5206",
		"4E0A5348/4E0B5348h\u65f6mm\u5206ss\u79d2",
		"yyyy\u5e74m\u6708",
		"m\u6708d\u65e5"
	};
	/**
	 * Also nineteen entries; several carry the [$-404] locale prefix, which ChinaXLSList never
	 * uses.
	 */
	private static String[] ChinaTXLSList={
		"[$-404]e/m/d",
		"[$-404]e\u5e74m\u6708d\u65e5",
		"[$-404]e\u5e74m\u6708d\u65e5",
		"m/d/yy",
		"yyyy\u5e74m\u6708d\u65e5",
		"hh\u6642mm\u5206",
		"hh\u6642mm\u5206ss\u79d2",
		"4E0A5348/4E0B5348hh\u6642mm\u5206",
		"4E0A5348/4E0B5348hh\u6642mm\u5206ss\u79d2",
		"[$-404]e/m/d",
		"[$-404]e/m/d",
		"[$-404]e\u5e74m\u6708d\u65e5",
		"4E0A5348/4E0B5348hh\u6642mm\u5206",
		"4E0A5348/4E0B5348hh\u6642mm\u5206ss\u79d2",
		"[$-404]e\u5e74m\u6708d\u65e5",
		"4E0A5348/4E0B5348hh\u6642mm\u5206",
		"4E0A5348/4E0B5348hh\u6642mm\u5206ss\u79d2",
		"[$-404]e/m/d",
		"[$-404]e\u5e74m\u6708d\u65e5"
	};

	/**
	 * These empty arrays make their getters return a zero-length list rather than null, so a loop
	 * over one of them simply runs zero times.
	 */
	private static String [] CzechPPTList={};
	private static String [] DanishPPTList={};
	private static String [] DutchPPTList={};
	private static String [] FinnishPPTList={};
	private static String [] ArabicPPTList={};
	private static String [] HebrewPPTList={};
	/**
	 * Holds the same thirteen strings as FrenchPPTList, but it is a separate array, so a change
	 * made through one getter leaves the other list as it was.
	 */
	private static String [] FranchPPTList={
		"d/MM/yyyy",
		"EEEE, dd MMMM yyyy",
		"dd.MM, yy",
		"dd MMMM yyyy",
		"d-MMM.-yy",
		"MMMM yy",
		"MMM.-yy",
		"dd/MM/yyyy hh:mm",
		"dd/MM/yyyy hh:mm:ss",
		"hh:mm",
		"hh:mm:ss",
		"h:mm",
		"h:mm:ss"
	};
	private static String [] FrenchPPTList={
		"d/MM/yyyy",
		"EEEE, dd MMMM yyyy",
		"dd.MM, yy",
		"dd MMMM yyyy",
		"d-MMM.-yy",
		"MMMM yy",
		"MMM.-yy",
		"dd/MM/yyyy hh:mm",
		"dd/MM/yyyy hh:mm:ss",
		"hh:mm",
		"hh:mm:ss",
		"h:mm",
		"h:mm:ss"
	};
	private static String [] GermanPPTList={};
	/**
	 * The last two entries add aa, the am/pm marker, since h on its own counts hours 1 to 12.
	 */
	private static String [] GreekPPTList={
		"d/MM/yyyy",
		"EEEE, dd MMMM yyyy",
		"dd.MM.yy",
		"dd MMMM yyyy",
		"d-MMM-yy",
		"MMMM yy",
		"MMM-yy",
		"dd/MM/yyyy hh:mm",
		"dd/MM/yyyy hh:mm:ss",
		"hh:mm",
		"hh:mm:ss",
		"h:mm aa",
		"h:mm:ss aa"
	};
	private static String [] HungarianPPTList={};
	/**
	 * Two single quotes print one apostrophe, so MMM.''yy yields an abbreviated month, a dot, an
	 * apostrophe and a two-digit year; d-MM.-yy uses numeric MM where the sibling lists use MMM.
	 */
	private static String [] ItalianPPTList={
		"d/MM/yyyy",
		"EEEE dd MMMM yyyy",
		"MMM.''yy",
		"d MMMM yyyy",
		"d-MM.-yy",
		"MMMM ''yy",
		"MMM-yy",
		"d/MM/yyyy hh:mm aa",
		"d/MM/yyyy hh:mm:ss aa",
		"hh:mm",
		"hh:mm:ss",
		"h:mm aa",
		"h:mm:ss aa"
	};

	/**
	 * Eighteen entries. Non-Latin characters sit inside single quotes, so they are copied out as
	 * literal text rather than read as pattern letters. JapaneseLocale.setFormatString rewrites
	 * aaa to E in any string passed to it.
	 */
	private static String [] JapanPPTList={
		"yyyy/M/d",
		"yyyy\'\u5e74\'M\'\u6708\'d\'\u65e5\'(aaa)",
		"yyyy\'\u5e74\'M\'\u6708\'d\'\u65e5\'(aaa)",
		"yyyy\'\u5e74\'M\'\u6708\'d\'\u65e5\'",
		"yyyy/MM/d",
		"yyyy\'\u5e74\'O\'\u6708\'A\'\u65e5\'",
		"yyyy\'\u5e74\'O\'\u6708\'A\'\u65e5\'(aaa)",
		"yyyy\'\u5e74\'M\'\u6708\'d\'\u65e5\'",
		"yyyy\'\u5e74\'M\'\u6708\'d\'\u65e5\'(aaa)",
		"yyyy\'\u5e74\'M\'\u6708\'",
		"yyyy\'\u5e74\'M\'\u6708\'",
		"yy/MM/d HH\'\u6642\'mm\'\u5206\'",
		"yy/MM/d HH\'\u6642\'mm\'\u5206\'ss\'\u79d2\'",
		"hh\'\u6642\'mm\'\u5206\' aa",
		"HH\'\u6642\'mm\'\u5206\'ss\'\u79d2\' aa",
		"HH\'\u6642\'mm\'\u5206\'",
		"HH\'\u6642\'mm\'\u5206\'ss\'\u79d2\'",
		"yyyy\'\u5e74\'M\'\u6708\'d\'\u65e5\'"
	};

	private static String [] JapanXLSList={
		"[$-411]ge.m.d",
		"[$-411]ggge\u5e74m\u6708d\u65e5",
		"[$-411]ggge\u5e74'm\u6708d\u65e5",
		"m/d/yy",
		"yyyy\u5e74m\u6708d\u65e5",
		"h\u6642mm\u5206",
		"h\u6642mm\u5206ss\u79d2",
		"yyyy\u5e74m\u6708",
		"m\u6708d\u65e5",
		"[$-411]ge.m.d",
		"[$-411]ge.m.d",
		"[$-411]ggge\u5e74m\u6708d\u65e5",
		"yyyy\u5e74m\u6708",
		"m\u6708d\u65e5",
		"[$-411]ggge\u5e74m\u6708d\u65e5",
		"yyyy\u5e74m\u6708",
		"m\u6708d\u65e5",
		"[$-411]ge.m.d",
		"[$-411]ggge\u5e74m\u6708d\u65e5"
	};
	/**
	 * Ten entries; the quoted characters between fields are literal text, and the aa entries put
	 * the am/pm marker before the hour.
	 */
	private static String [] KoreanPPTList={
		"yyyy-MM-d",
		"yyyy'\ub144'M'\uc6d4'd'\uc77c'(aaa)",
		"yyyy'\ub144'M'\uc6d4'd'\uc77c'",
		"yyyy/M/d",
		"yyyy'\ub144'M'\uc6d4'd'\uc77c'hh'\uc2dc'mm'\ubd84'ss'\ucd08'",
		"yyyy'\ub144'M'\uc6d4'd'\uc77c' aa h'\uc2dc'mm'\ubd84'",
		"hh:mm",
		"hh:mm:ss",
		"aa h'\uc2dc'mm'\ubd84'",
		"aa h'\uc2dc'mm'\ubd84'ss'\ucd08'"
	};
	/**
	 * Nineteen entries like the other XLS lists; here lowercase mm and dd follow spreadsheet
	 * rules, not Java pattern letters, where mm would mean minutes.
	 */
	private static String [] KoreanXLSList={
		"yyyy\u5e74 mm\u6708 dd\u65e5",
		"mm-dd",
		"mm-dd",
		"mm-dd-yy",
		"yyyy\ub144 mm\uc6d4 dd\uc77c",
		"h\uc2dc mm\ubd84",
		"h\uc2dc mm\ubd84 ss\ucd08",
		"yyyy-mm-dd",
		"yyyy-mm-dd",
		"yyyy\u5e74 mm\u6708 dd\u65e5",
		"yyyy'\u5e74' mm'\u6708' dd'\u65e5'",
		"mm-dd",
		"yyyy-mm-dd",
		"yyyy-mm-dd",
		"mm-dd",
		"yyyy-mm-dd",
		"yyyy-mm-dd",
		"yyyy\u5e74 mm\u6708 dd\u65e5",
		"mm-dd"
	};


	/**
	 * Uses dots as date separators and puts aa on both date-time entries.
	 */
	private static String[] NorwegianPPTList={
		"d.MM.yyyy",
		"EEEE dd. MMMM yyyy",
		"dd/MM/yy",
		"d. MMMM yyyy",
		"d-MM-yy",
		"MMMM yy",
		"MMM-yy",
		"d.MM.yyyy hh:mm aa",
		"d.MM.yyyy hh:mm:ss aa",
		"hh:mm",
		"hh:mm:ss",
		"h:mm aa",
		"h:mm:ss aa"
	};
	private static String [] PolishPPTList={};
	private static String [] PortuguesePPTList={};
	private static String [] RussianPPTList={};
	private static String [] SlovakPPTList={};
	private static String [] SpanishPPTList={
		"d/MM/yyyy",
		"EEEE, dd MMMM yyyy",
		"dd.MM.yy",
		"dd MMMM yyyy",
		"d-MMM-yy",
		"MMMM yy",
		"MMM-yy",
		"dd/MM/yyyy hh:mm",
		"dd/MM/yyyy hh:mm:ss",
		"hh:mm",
		"hh:mm:ss",
		"h:mm aa",
		"h:mm:ss aa"
	};
	private static String [] SwedishPPTList={};
	private static String [] ThaiPPTList={};
	private static String [] TurkishPPTList={};
	/**
	 * Only nine entries, ending with the two date-time layouts and holding no time-only formats,
	 * so an index valid for USPPTList can run past this array's end.
	 */
	private static String [] UKPPTList={
		"M/d/yyyy",
		"EEEE, dd MMMM yyyy",
		"d MMMM, yyyy",
		"dd MMMM yyyy",
		"d-MMM-yy",
		"MMMM yy",
		"MMM-yy",
		"dd/MM/yyyy hh:mm",
		"dd/MM/yyyy hh:mm:ss"
	};
	/**
	 * Puts month before day and adds aa to each of the date-time and short-hour entries.
	 */
	private static String [] USPPTList={
		"M/d/yyyy",
		"EEEE, MMMM dd, yyyy",
		"d MMMM yyyy",
		"MMMM d, yyyy",
		"d-MMM-yy",
		"MMMM yy",
		"MMM-yy",
		"M/d/yyyy hh:mm aa",
		"M/d/yyyy hh:mm:ss aa",
		"hh:mm",
		"hh:mm:ss",
		"h:mm aa",
		"h:mm:ss aa"
	};
	public static String[]  getUSList(){
		return USPPTList;
	}
	public static  String[]  getArabicList(){
		return ArabicPPTList;
	}
	public static String[]  getHebricList(){
		return HebrewPPTList;
	}
	public static  String[]  getCatalanList(){
		return CatalanPPTList;
	}
	public static  String[]  getFranchList(){
		return FranchPPTList;
	}
	public static  String[]  getCzechList(){
		return CzechPPTList;
	}
	public static  String[]  getDanishList(){
		return DanishPPTList;
	}
	public static  String[]  getGermanList(){
		return GermanPPTList;
	}
	public static  String[]  getGreekList(){
		return GreekPPTList;
	}
	public static  String[] getSpanishList(){
		return SpanishPPTList;
	}
	public static  String[]  getFinnishList(){
		return FinnishPPTList;
	}
	public static  String[]  getFrenchList(){
		return FrenchPPTList;
	}
	public static  String[]  getHungarianList(){
		return HungarianPPTList;
	}
	public static  String[]  getItalianList(){
		return ItalianPPTList;
	}
	public static  String[]  getJapanList(){
		return JapanPPTList;
	}
	public static  String[]  getKoreanList(){
		return KoreanPPTList;
	}
	public static  String[]  getDutchList(){
		return DutchPPTList;
	}
	public static  String[]  getNorwegianList(){
		return NorwegianPPTList;
	}
	public static  String[]  getPolishList(){
		return PolishPPTList;
	}
	public static  String[]  getRussianList(){
		return RussianPPTList;
	}
	public static  String[]  getSlovakList(){
		return SlovakPPTList;
	}
	public static  String[]  getSwedishList(){
		return SwedishPPTList;
	}
	public static  String[]  getThaiList(){
		return ThaiPPTList;
	}
	public static String[]  getTurkishList(){
		return TurkishPPTList;
	}
	public static String[]  getUKList(){
		return UKPPTList;
	}
	public static  String[]  getPortugueseList(){
		return PortuguesePPTList;
	}
	/**
	 * Each of the four XLS getters returns a nineteen-entry array, so unlike the PPT lists their
	 * lengths match.
	 */
	public static String[] getChinaXLSList(){
		return ChinaXLSList;
	}
	public static String[] getChinaTXLSList(){
		return ChinaTXLSList;
	}
	public static String[] getJapanXLSList(){
		return JapanXLSList;
	}
	public static String[] getKoreanXLSList(){
		return KoreanXLSList;
	}
}
