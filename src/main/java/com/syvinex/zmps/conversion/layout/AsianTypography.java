/*
 * Applies East Asian typography rules during text layout: which characters may not start or end a
 * line, whether a glyph is rotated in vertical text, and how much space is added or removed around
 * punctuation and between Asian and Latin characters. Each instance holds bit flags (lineBreak,
 * charSpacing, kerning, firstLastChar) and the current forbidden start and end strings, which
 * glyphMayStartLine and glyphMayEndLine reload from the text's Asian language on every call.
 * Spacing methods measure widths in twips through TextProperties and treat a glyph as full width
 * when it matches the width of code point 0x7269. Many branches depend on the host application and
 * version reported by ApplicationInfo. Punctuation compression reads the static charSpacingType,
 * which all instances share.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

/**
 * Instances are mutable and keep no document state; each query receives the TextProperties,
 * DocLayout or LayoutBox it needs as arguments.
 */
public class AsianTypography {
	/**
	 * The LB_ values are single bits that combine with OR; the default constructor turns all three
	 * on.
	 */
	public static final int LB_ASIAN_RULES = 0x1;
	public static final int LB_LATIN_WORD_WRAP = 0x2;
	public static final int LB_HANGING_PUNCTUATION =0x4;
	/**
	 * Bit set of LB_ flags: LB_ASIAN_RULES gates useAsianRules, a cleared LB_LATIN_WORD_WRAP makes
	 * allowCharacterWrap return true, and LB_HANGING_PUNCTUATION gates allowHangingPunctuation.
	 */
	public int lineBreak;
	
	public static final int CS_COMPRESS_PUNCTUATION = 1;
	public static final int CS_ADJUST_ASIAN_LATIN =2;
	public static final int CS_ADJUST_ASIAN_NUMBERS =4;
	/**
	 * Bit set of CS_ flags: CS_COMPRESS_PUNCTUATION enables startLinePunctAdjust, and
	 * CS_ADJUST_ASIAN_LATIN and CS_ADJUST_ASIAN_NUMBERS enable the two quarter-em cases in
	 * asianLatinAdjust.
	 */
	public int charSpacing;
	
	public static final int TEXT_ALIGN_AUTO=1;
	public static final int TEXT_ALIGN_TOP=2;
	public static final int TEXT_ALIGN_CENTER=4;
	public static final int TEXT_ALIGN_BASELINE=8;
	public static final int TEXT_ALIGN_BOTTOM=16;
	/**
	 * Only stored and copied here; the constructor's value 1 equals TEXT_ALIGN_AUTO.
	 */
	public int textAlign;
	
	public static final int KERN_TEXT_ONLY = 1;
	public static final int KERN_TEXT_PUNCTUATION = 2;
	/**
	 * Only KERN_TEXT_PUNCTUATION enables punctuationKernAdjust; the constructor sets
	 * KERN_TEXT_ONLY, so that adjustment is off by default.
	 */
	public int kerning;
	/**
	 * These are tested as bits in compressPunctuation, so CS_COMPRESS, being 0, sets no bit and
	 * leaves compression off, while 1, 2 or 3 turn it on.
	 */
	public static final int CS_COMPRESS=0;
	public static final int CS_PUNCTUATION_ONLY=1;
	public static final int CS_PUNCTUATION_KANA=2;
	/**
	 * Static, so every instance shares it, and the compression methods read it instead of the
	 * per-instance charSpacing; with the default CS_COMPRESS they never compress until some code
	 * assigns another value.
	 */
	public static int charSpacingType=CS_COMPRESS;
	
	public static final int FIRST_LAST_STD = 1;
	public static final int FIRST_LAST_STRICT = 2;
	public static final int FIRST_LAST_CUSTOM = 4;
	/**
	 * Selects the table family: FIRST_LAST_STD and FIRST_LAST_STRICT choose between the standard
	 * and strict Japanese tables, and FIRST_LAST_CUSTOM keeps whatever startLine and endLine
	 * already hold when they are non-null; Korean and Chinese ignore the STD/STRICT choice.
	 */
	public int firstLastChar;
	//Characters that may not start a line
	public String startLine;
	//Characters that may not end a line
	public String endLine;
	
	/**
	 * Characters whose trailing space may be compressed; compressAfterSpace accepts a character
	 * only if it is listed here and also measures full width in the current font.
	 */
	static private final String COMPRESS_AFTER=
		"\u2019"+
		"\u201d"+
		"\u3015"+
		"\u3009"+
		"\u300b"+
		"\u300d"+
		"\u300f"+
		"\u3011"+
		"\u2986"+
		"\u3019"+
		"\u3017"+
		"\u00BB"+
		"\u301F"+
		"\u3001"+
		"\u3002"+
		"\uff0c"+
		"\uff0e"+
		"\uff09";
	
	/**
	 * Characters whose leading space may be compressed, tested by compressBeforeSpace under the
	 * same full-width condition.
	 */
	static private final String COMPRESS_BEFORE=
		"\u2018"+
		"\u201c"+
		"\u3014"+
		"\u3008"+
		"\u300a"+
		"\u300c"+
		"\u300e"+
		"\u3010"+
		"\u2985"+
		"\u3018"+
		"\u3016"+
		"\u301d"+
		"\uff08";
	
	/**
	 * Characters that punctuationKernAdjust pairs with the compress-before and compress-after
	 * sets.
	 */
	static private final String MIDDLE_DOT=
		"\u2027"+
		"\u30FB"+
		"\uff1a"+
		"\uff1b";

	/**
	 * Forbidden line starts for any language containing "zh" other than "zh-TW".
	 */
	final static private String STARTLINE_CHINESE_SIMPLIFIED =
		"!"+
		"%"+
		")"+
		","+
		"."+
		":"+
		";"+
		">"+
		"?"+
		"]"+
		"}"+
		"\u00A2"+
		"\u00A8"+
		"\u00B0"+
		"\u00B7"+
		"\u02C7"+
		"\u02C9"+
		"\u2015"+
		"\u2016"+
		"\u2019"+
		"\u201D"+
		"\u2026"+
		"\u2030"+
		"\u2032"+
		"\u2033"+
		"\u203A"+
		"\u2103"+
		"\u2236"+
		"\u2033"+
		"\u203A"+
		"\u2103"+
		"\u2236"+
		"\u3001"+
		"\u3002"+
		"\u3003"+
		"\u3009"+
		"\u300B"+
		"\u300D"+
		"\u300F"+
		"\u3011"+
		"\u3015"+
		"\u3017"+
		"\u301E"+
		"\uFE36"+
		"\uFE3A"+
		"\uFE3E"+
		"\uFE40"+
		"\uFE44"+
		"\uFE5A"+
		"\uFE5C"+
		"\uFE5E"+
		"\uFF01"+
		"\uFF02"+
		"\uFF05"+
		"\uFF07"+
		"\uFF09"+
		"\uFF0C"+
		"\uFF0E"+
		"\uFF1A"+
		"\uFF1B"+
		"\uFF1F"+
		"\uFF3D"+
		"\uFF40"+
		"\uFF5C"+
		"\uFF5D"+
		"\uFF5E"+
		"\uFFE0";
	
	/**
	 * Forbidden line ends for any language containing "zh" other than "zh-TW".
	 */
	final static private String ENDLINE_CHINESE_SIMPLIFIED = 
		"$"+
		"("+
		"["+
		"{"+
		"\u00A3"+
		"\u00A5"+
		"\u00B7"+
		"\u2018"+
		"\u201C"+
		"\u3008"+
		"\u300A"+
		"\u300C"+
		"\u300E"+
		"\u3010"+
		"\u3014"+
		"\u3016"+
		"\u301D"+
		"\uFE59"+
		"\uFE5B"+
		"\uFE5D"+
		"\uFF04"+
		"\uFF08"+
		"\uFF0E"+
		"\uFF3B"+
		"\uFF5B"+
		"\uffe1"+
		"\uffe5";
	
	/**
	 * Forbidden line starts for "zh-TW", matched case-insensitively.
	 */
	final static private String STARTLINE_CHINESE_TRADITIONAL = 
		"!"+
		")"+
		","+
		"."+
		":"+
		";"+
		"?" +
		"]" +
		"}" +
		"\u00A2" +
		"\u00b7" +
		"\u2013" +
		"\u2014" +
		"\u2019"+
		"\u201D"+
		"\u2022" +
		"\u2025" +
		"\u2026" +
		"\u2027" +
		"\u2032" +
		"\u2574" +
		"\u3001" +
		"\u3002"+
		"\u3009"+
		"\u300B" +
		"\u300D" +
		"\u300F" +
		"\u3011" +
		"\u3015" +
		"\u301e" +
		"\ufe30" +
		"\ufe31" +
		"\ufe33" +
		"\ufe34" +
		"\ufe36" +
		"\ufe38" +
		"\ufe3a" +
		"\ufe3c" +
		"\ufe3e" +
		"\ufe40" +
		"\ufe42" +
		"\ufe44" +
		"\ufe4f" +
		"\ufe50"+
		"\ufe51"+
		"\ufe52"+
		"\ufe54"+
		"\ufe55"+
		"\ufe56"+
		"\ufe57"+
		"\ufe5a"+
		"\ufe5c"+
		"\ufe5e"+
		"\uff01"+
		"\uff09"+
		"\uff0c"+
		"\uff0e"+
		"\uff1a"+
		"\uff1b"+
		"\uff1f"+
		"\uff3d"+
		"\uff5c"+
		"\uff5d";
	
	/**
	 * Forbidden line ends for "zh-TW".
	 */
	final static private String ENDLINE_CHINESE_TRADITIONAL = 
		"("+
		"["+
		"{"+
		"\u00A3"+
		"\u00A5"+
		"\u2018"+
		"\u201C"+
		"\u2035"+
		"\u3008"+
		"\u300A"+
		"\u300C"+
		"\u300E"+
		"\u3010"+
		"\u3014"+
		"\u301D"+
		"\ufe35"+
		"\ufe37"+
		"\ufe39"+
		"\ufe3b"+
		"\ufe3d"+
		"\ufe3f"+
		"\ufe41"+
		"\ufe43"+
		"\ufe59"+
		"\ufe5b"+
		"\ufe5d"+
		"\uff08"+
		"\uff5b";
	
	/**
	 * Standard Japanese forbidden starts; also the fallback for a null or unmatched language.
	 */
	final static private String STARTLINE_JAPANESE = 
		"!"+
	    "%"+
	    ")"+
	    ","+
	    "."+
	    ":"+
	    ";"+
	    "?"+
	    "]"+
	    "}"+
	    "\u00A2"+
	    "\u00B0"+
	    "\u2019"+
	    "\u201D"+
	    "\u2030"+
	    "\u2032"+
	    "\u2033"+
	    "\u2103"+
	    "\u3001"+
	    "\u3002"+
	    "\u3005"+
	    "\u3009"+
	    "\u300B"+
	    "\u300D"+
	    "\u300F"+
	    "\u3011"+
	    "\u3015"+
	    "\u309B"+
	    "\u309C"+
	    "\u309D"+
	    "\u309E"+
	    "\u30FB"+
	    "\u30FD"+
	    "\u30FE"+
	    "\uFF01"+
	    "\uFF05"+
	    "\uFF09"+
	    "\uFF0C"+
	    "\uFF0E"+
	    "\uFF1A"+
	    "\uFF1B"+
	    "\uFF1F"+
	    "\uFF3D"+
	    "\uFF5D"+
	    "\uFF61"+
	    "\uFF63"+
	    "\uFF64"+
	    "\uFF65"+
	    "\uFF9E"+
	    "\uFF9F"+
	    "\uFFE0";
	/**
	 * Standard Japanese forbidden ends; also the fallback for a null or unmatched language.
	 */
	final static private String ENDLINE_JAPANESE = 
		"$"+
	    "("+
	    "["+
	    "\\"+
	    "{"+
	    "\u00A3"+
	    "\u00A5"+
	    "\u2018"+
	    "\u201C"+
	    "\u3008"+
	    "\u300A"+
	    "\u300C"+
	    "\u300E"+
	    "\u3010"+
	    "\uFF04"+
	    "\uFF08"+
	    "\uFF3B"+
	    "\uFF5B"+
	    "\uFF62"+
	    "\uFFE1"+
	    "\uFFE5";

	/**
	 * Forbidden line ends for "ko-KR", whatever firstLastChar is.
	 */
	final static private String ENDLINE_KOREAN = 
		"$"+
	    "("+
	    "["+
	    "\\"+
	    "{"+
	    "\u00A3"+
	    "\u00A5"+
	    "\u2018"+
	    "\u201C"+
	    "\u3008"+
	    "\u300A"+
	    "\u300C"+
	    "\u300E"+
	    "\u3010"+
	    "\u3014"+
	    "\uFF04"+
	    "\uFF08"+
	    "\uFF3B"+
	    "\uFF5B"+
	    "\uFFE1"+
	    "\uFFE5"+
	    "\uFFE6";
	/**
	 * Forbidden line starts for "ko-KR", whatever firstLastChar is.
	 */
	final static private String STARTLINE_KOREAN = 
		"!"+
	    "%"+
	    ")"+
	    ","+
	    "."+
	    ":"+
	    ";"+
	    "?"+
	    "]"+
	    "}"+
	    "\u00A2"+
	    "\u00B0"+
	    "\u2019"+
	    "\u201D"+
	    "\u2032"+
	    "\u2033"+
	    "\u2103"+
	    "\u3009"+
	    "\u300B"+
	    "\u300D"+
	    "\u300F"+
	    "\u3011"+
	    "\u3015"+
	    "\uFF01"+
	    "\uFF05"+
	    "\uFF09"+
	    "\uFF0C"+
	    "\uFF0E"+
	    "\uFF1A"+
	    "\uFF1B"+
	    "\uFF1F"+
	    "\uFF3D"+
	    "\uFF5D"+
	    "\uFFE0";
	
	/** These followings shall never start a line.	*/
	final static private String STRICTFLC_STARTLINE_JAPANESE =
		"!"+
	    "%"+
	    ")"+
	    ","+
	    "."+
	    ":"+
	    ";"+
	    "?"+
	    "]"+
	    "}"+
	    "\u00A2"+
	    "\u00B0"+
	    "\u2019"+
	    "\u201D"+
	    "\u2030"+
	    "\u2032"+
	    "\u2033"+
	    "\u2103"+
	    "\u3001"+
	    "\u3002"+
	    "\u3005"+
	    "\u3009"+
	    "\u300B"+
	    "\u300D"+
	    "\u300F"+
	    "\u3011"+
	    "\u3015"+
		"\u3041"+
		"\u3043"+
		"\u3045"+
		"\u3047"+
		"\u3049"+
		"\u3063"+
		"\u3083"+
		"\u3085"+
		"\u3087"+
		"\u308e"+
	    "\u309B"+
	    "\u309C"+
	    "\u309D"+
	    "\u309E"+
		"\u30a1"+
		"\u30a3"+
		"\u30a5"+
		"\u30a7"+
		"\u30a9"+
		"\u30c3"+
		"\u30e3"+
		"\u30e5"+
		"\u30e7"+
		"\u30ee"+
		"\u30f5"+
		"\u30f6"+
	    "\u30FB"+
	    "\u30FC"+
	    "\u30FD"+
	    "\u30FE"+
	    "\uFF01"+
	    "\uFF05"+
	    "\uFF09"+
	    "\uFF0C"+
	    "\uFF0E"+
	    "\uFF1A"+
	    "\uFF1B"+
	    "\uFF1F"+
	    "\uFF3D"+
	    "\uFF5D"+
	    "\uFF61"+
	    "\uFF63"+
	    "\uFF64"+
	    "\uFF65"+
	    "\uFF67"+
	    "\uFF68"+
	    "\uFF69"+
	    "\uFF6A"+
	    "\uFF6B"+
	    "\uFF6C"+
	    "\uFF6D"+
	    "\uFF6E"+
	    "\uFF6F"+
	    "\uFF70"+
	    "\uFF9E"+
	    "\uFF9F"+
	    "\uFFE0";
	
	/**
	 * Japanese forbidden ends used when firstLastChar is FIRST_LAST_STRICT.
	 */
	final static private String STRICTFLC_ENDLINE_JAPANESE = 
		"$"+
	    "("+
	    "["+
	    "\\"+
	    "{"+
	    "\u00A3"+
	    "\u00A5"+
	    "\u2018"+
	    "\u201C"+
	    "\u3008"+
	    "\u300A"+
	    "\u300C"+
	    "\u300E"+
	    "\u3010"+
	    "\u3014"+
	    "\uFF04"+
	    "\uFF08"+
	    "\uFF3B"+
	    "\uFF5B"+
	    "\uFF62"+
	    "\uFFE1"+
	    "\uFFE5";
	
	
	/**
	 * Defaults: every line-break flag on, Asian/Latin and Asian/number spacing on, text-only
	 * kerning and the standard first/last tables.
	 */
	public AsianTypography() {
		this.lineBreak=LB_ASIAN_RULES | LB_LATIN_WORD_WRAP | LB_HANGING_PUNCTUATION;
		this.charSpacing=CS_ADJUST_ASIAN_LATIN | CS_ADJUST_ASIAN_NUMBERS;
		this.textAlign = 1;
		this.kerning = KERN_TEXT_ONLY;
		
		
		// Must be set before the two lookups below, because they branch on firstLastChar; left at
		// 0 the Japanese branch would match neither STD nor STRICT and fall through to the same
		// standard tables only by the final default.
		this.firstLastChar = FIRST_LAST_STD;
		this.startLine = getStartLineCharArr("ja-JP");
		this.endLine = getEndLineCharArr("ja-Jp");
	}
	
	/**
	 * Resolves the forbidden line-end string. Order: a custom string wins under FIRST_LAST_CUSTOM;
	 * then "ja-JP" picks standard or strict; "ko-KR" gives Korean; anything containing lowercase
	 * "zh" gives traditional for "zh-TW" and simplified otherwise; everything else, including
	 * null, gives standard Japanese. Example: "zh-HK" contains "zh" but is not "zh-TW", so it gets
	 * the simplified table; "ZH-TW" fails the case-sensitive contains and gets Japanese.
	 */
	private String getEndLineCharArr(String language) {
		// Because glyphMayEndLine stores this result back into endLine, a caller-assigned endLine
		// survives only while firstLastChar is FIRST_LAST_CUSTOM; under any other mode the next
		// query overwrites it.
		if (firstLastChar == FIRST_LAST_CUSTOM && endLine != null)
			return endLine;
		
		if (language != null) {
			if (language.equalsIgnoreCase("ja-JP")) {
				if (firstLastChar == FIRST_LAST_STD)
					return ENDLINE_JAPANESE;
				if (firstLastChar == FIRST_LAST_STRICT)
					return STRICTFLC_ENDLINE_JAPANESE;
			}
			else {
				if (language.equalsIgnoreCase("ko-KR"))
					return ENDLINE_KOREAN;
				if (language.contains("zh")) {
					if (language.equalsIgnoreCase("zh-TW"))
						return ENDLINE_CHINESE_TRADITIONAL;
					return ENDLINE_CHINESE_SIMPLIFIED;
				}
			}
		}
		return ENDLINE_JAPANESE;
	}
	
	/**
	 * Same resolution order as getEndLineCharArr, using the start-line tables; a caller-assigned
	 * startLine likewise survives only under FIRST_LAST_CUSTOM.
	 */
	private String getStartLineCharArr(String language) {
		if (firstLastChar == FIRST_LAST_CUSTOM && startLine != null)
			return startLine;
		
		if (language != null) {
			if (language.equalsIgnoreCase("ja-JP")) {
				if (firstLastChar == FIRST_LAST_STD)
					return STARTLINE_JAPANESE;
				if (firstLastChar == FIRST_LAST_STRICT)
					return STRICTFLC_STARTLINE_JAPANESE;
			}
			else {
				if (language.equalsIgnoreCase("ko-KR"))
					return STARTLINE_KOREAN;
				if (language.contains("zh")) {
					if (language.equalsIgnoreCase("zh-TW"))
						return STARTLINE_CHINESE_TRADITIONAL;
					return STARTLINE_CHINESE_SIMPLIFIED;
				}
			}
		}
		return STARTLINE_JAPANESE;
	}
	
	/**
	 * Copies every instance field; the strings are immutable, so sharing them does not tie the two
	 * objects together.
	 */
	public AsianTypography(AsianTypography copy){
		this.lineBreak=copy.lineBreak;
		this.charSpacing=copy.charSpacing;
		this.textAlign = copy.textAlign;
		this.kerning=copy.kerning;
		this.firstLastChar = copy.firstLastChar;
		this.startLine = copy.startLine;
		this.endLine = copy.endLine;
	}
	
	
	/**
	 * Returns false only when useAsianRules holds and the code point appears in the
	 * forbidden-start table for the text's language; in every other case a line may start with the
	 * glyph.
	 */
	public boolean glyphMayStartLine(int unicode, TextProperties textProps) {
		boolean glyphStart=true;
		int gIndex=-1;
		// Reloads startLine from the text's language on every call, so the field always reflects
		// the most recent query.
		startLine=getStartLineCharArr(textProps.getAsianLang()); 
		// In vertical flow with the font requested as MingLiu, 0x201C is looked up as 0x201D, so
		// it follows 0x201D's entry; the Chinese and Japanese start tables list 0x201D, so 0x201C
		// then cannot start a line.
		if (textProps.textFlow.isVertical() && unicode == 0x201C &&
				textProps.requestedTargetFontName.equalsIgnoreCase("MingLiu")) {
			unicode = 0x201D;
		}
		// String.indexOf(int) searches by code point and gives -1 when absent, which keeps
		// glyphStart true.
		if (startLine != null)
			gIndex = startLine.indexOf(unicode);

		if (this.useAsianRules(textProps) && gIndex >=0 ) {
			
			if (startLine == null)
				return true;
			
			if (gIndex>=0)
				glyphStart=false;
			
		}
		return glyphStart;
	}

	/**
	 * Mirror of glyphMayStartLine for the forbidden-end table, without the vertical quote
	 * substitution; it also reloads endLine on each call.
	 */
	public boolean glyphMayEndLine(int unicode, TextProperties textProps) {
		boolean glyphEnd=true;
	
		endLine=getEndLineCharArr(textProps.getAsianLang());
		
		if (this.useAsianRules(textProps)) {
			if (endLine == null)
				return true;
			
			int gIndex = endLine.indexOf(unicode);
			if (gIndex >= 0) {
				glyphEnd = false;
			}
		}
		
		return glyphEnd;
	}

	/**
	 * True only when LB_ASIAN_RULES is set and either the font name is Asian or the language is
	 * Asian while the host is PowerPoint; && binds tighter than ||, so an Asian font alone
	 * suffices. Example: in Word, Asian language text in a non-Asian font gets false.
	 */
	public boolean useAsianRules(TextProperties textProps) {
		boolean result=false;
		boolean asianFontName=textProps.isAsianFontName();
		if( (lineBreak&LB_ASIAN_RULES)>0 ) {
			if ( (textProps.isAsianLang() && ApplicationInfo.isPowerPoint() || asianFontName) ) {
				result = true;
			}
				
		}
		return result;
	}
	
	/**
	 * Matches three ordered pairs only; 12290 and 12301 are the decimal forms of 0x3002 and
	 * 0x300D. The order matters: 0x300D followed by 0x3002 returns false.
	 */
	public static boolean halfWidthGridPair(int prevUniCode, int curUnicode) {
		if (prevUniCode==12290 && curUnicode==12301)
			return true;
		if (prevUniCode==0X3002 && curUnicode==0X300F) {
			return true;
		}
		
		if (prevUniCode==0X300B && curUnicode==0X3001) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Fullwidth 0xFF01, 0xFF1A and 0xFF1B count as punctuation only in PowerPoint; 0xFF08, 0xFF09,
	 * 0xFF0C, 0xFF0E and 0xFF1F always count. The range checks after the switch then add ASCII
	 * 0x21–0x2F and 0x3000–0x3020 whatever the host is.
	 */
	public static boolean isPunctuation(int unicode) {
		boolean punctuation=false;
		switch(unicode) {
		case 0xFF01:
			if (ApplicationInfo.isPowerPoint())
				punctuation = true;
			break;
		case 0xFF08:
		case 0xFF09:
		case 0xFF0C:
		case 0xFF0E:
			punctuation = true;
			break;
		case 0xFF1A:
			if (ApplicationInfo.isPowerPoint())
				punctuation = true;
			break;
		case 0xFF1B:
			boolean wordAboveVer07 = (ApplicationInfo.isWord() && (ApplicationInfo.version > 2007));
			if (ApplicationInfo.isPowerPoint())
				punctuation = true;
			break;
		case 0xFF1F:
			punctuation = true;
			break;
		}
		
		// Covers 0x21–0x2F only, so ASCII characters such as 0x3A or 0x3F are not punctuation
		// here.
		if (unicode >= 0x21 && unicode <= 0x2f) {
			punctuation = true;
		}
		
		if (unicode >= 0x3000 && unicode <= 0x3020) {	//Asian punctuation
			punctuation = true;
		}
		return punctuation;
	}

	/**
	 * Fullwidth 0xFF10–0xFF1A stay upright, and specialKatakana glyphs stay upright unless the
	 * flow is TB_RTL. The katakana test runs second, so 0xFF1A, which is in both sets, rotates in
	 * TB_RTL and not otherwise.
	 */
	boolean isRotateable(char unicode, TextFlow textFlow) {
		boolean rotate = true;
		
		if (unicode >= 0XFF10 && unicode <= 0XFF1A) {
			rotate = false;
		}
		
		if (specialKatakana(unicode)) {		//Does not rotate unless in RTL text.
			rotate = false;
			if (textFlow == TextFlow.TB_RTL) {
				rotate = true;
			}
		}
		
		return rotate;
	}
	
	boolean isRotateable(char unicode, LayoutBox lBox, TextProperties textProps,
			boolean isPPT, boolean asianFont, boolean isExcel, TextFlow txtBoxTextFlow,
			boolean breakable) {

		// Only a DrawItemBox supplies its flow here; any other box or null counts as horizontal,
		// which disables the PowerPoint and TB_RTL checks below.
		TextFlow txtBoxTextDir = TextFlow.HOR_LTR;
		if (lBox != null && lBox instanceof DrawItemBox) {
			txtBoxTextDir = lBox.getTextFlow();
		}
		
		boolean rotate = true;
		
		// Used only when the decision passes to rotateTextInLBox.
		boolean latinGlyph = !TextProperties.isEastAsian(unicode);
		
		if (txtBoxTextDir.isVertical() && isPPT) {
			rotate = false;
		}
		
		// A breakable glyph starts out unrotated, but the punctuation and enclosed-glyph checks
		// below can turn rotation back on, because later checks overwrite earlier ones.
		if (breakable) {
			rotate = false;
		}
		
		if (uniCodeGeneralPunctuation(unicode))
			rotate = true;
		
		if (isEnclosedGlyph(unicode))
			rotate = true;
		
		// Runs after the enclosed check, so 0x3300–0x33FF always ends unrotated at this stage.
		if (unicode >= 0X3300 && unicode <= 0X33FF) {		//CJK compatibility (squared) glyphs
			rotate = false;
		}
		 
		/** Check for special KATAKANA, and other glyphs which should not be rotated even in Vert-flow. */
		if (specialKatakana(unicode) || specialVerticalWritingGlyph(unicode)) {		//Does not rotate unless in RTL text.
			// Turns rotation off for these glyphs even after the checks above turned it on, except
			// in a TB_RTL box.
			rotate = false;
			if (txtBoxTextDir == TextFlow.TB_RTL) {
				rotate = true;
			}
		}
		
		/** Phonetic Guide rules differ for non-Japanese ruby text. */
		if (textProps.phoneticGuide && textProps.isRuby && textProps.rubyLang != null &&
				!(textProps.rubyLang.contains("ja")))		
		{
			// Ruby text with a phonetic guide in a language that does not contain "ja" is never
			// rotated at this stage.
			rotate = false;
		}
		
		/** Vertical text flow in a layout box decides on its own. */
		if (txtBoxTextFlow.isVertical() && lBox != null && !lBox.usePageBodyTextFlow()) {
			// Everything decided above is discarded here: for a vertical flow in a box that does
			// not use the page-body flow, rotateTextInLBox alone gives the answer.
			rotate = rotateTextInLBox(unicode, lBox, textProps, asianFont, latinGlyph,
					specialKatakana(unicode), isPPT, isExcel);
			return rotate;
		}
		
		return rotate;
	}

	/**
	 * Accepts 0x2018, 0x2019, 0x201C, 0x201D, 0x2030, 0x2032–0x2037 and 0x2103.
	 */
	static boolean uniCodeGeneralPunctuation(char unicode) {
		if (unicode == 0x2018 || unicode == 0x2019 ||
			unicode == 0x201C || unicode == 0x201D)  return true;
		
		if (unicode == 0x2030 ||
			(unicode >= 0x2032 && unicode <= 0x2037) ||
			unicode == 0x2103)
		return true;
		
		return false;
	}
	
	/**
	 * Accepts ASCII brackets and angle brackets, 0x3008–0x3011, 0x3013–0x301F (0x3012 fails the
	 * strict upper bound of the first range), 0x3030, 0x30FC and five fullwidth forms.
	 */
	private boolean specialVerticalWritingGlyph(char unicode) {
		boolean specialGlyph = false;
		
		if (unicode == 0x28 || unicode == 0x29)		// Parentheses
			specialGlyph = true;
		
		if (unicode == 0x3C || unicode == 0x3E)		// < and >
			specialGlyph = true;
		
		if (unicode == 0x5b || unicode == 0x5d)		// Square Brackets
			specialGlyph = true;
		
		if (unicode == 0x7B || unicode == 0x7D)		// Curly Braces
			specialGlyph = true;
		
		if (unicode >= 0x3008 && unicode < 0x3012)
			specialGlyph = true;
		
		if (unicode >= 0x3013 && unicode <= 0x301f)
			specialGlyph = true;
		
		if (unicode == 0x3030)		//Wavy dash
			specialGlyph = true;
		
		if (unicode == 0x30FC)		//Katakana prolonged sound mark
			specialGlyph = true;
		
		if (unicode == 0xff1a || unicode == 0xff1d || unicode == 0xff3b || unicode == 0xff3d 
				|| unicode == 0xff3f)
			specialGlyph = true;
		
		return specialGlyph;
	}

	/** Decides whether a glyph is rotated in a vertically flowing layout box. */
	public boolean rotateTextInLBox(char unicode, LayoutBox lBox, TextProperties textProps,
			boolean asianFont, boolean latinGlyph, boolean katakana, boolean isPPT, boolean isExcel) {
		// With a null box the flow stays horizontal and the method returns false.
		TextFlow tFlow = TextFlow.HOR_LTR;
		boolean rotate = false;
		if (lBox != null) {
			tFlow = lBox.getTextFlow();
		} 
		
		if (tFlow.isVertical()) {
			if (lBox != null) {
				// Vertical types 2 and 3 rotate every glyph; types 4 and 5 rotate only
				// specialVerticalWritingGlyph characters or when the katakana flag is set. Other
				// types continue to the general rules below.
				if (lBox.getTextVerticalType() == 2) {
					return true;
				}
				
				if (lBox.getTextVerticalType() ==3) {
					return true;
				}
				if (lBox.getTextVerticalType() ==4 || lBox.getTextVerticalType() ==5) {
					if (specialVerticalWritingGlyph(unicode) || katakana)
						return true;
					return false;
				}
				
			}
			if (tFlow.isVertical()) {
				// For vertical types 6 and 1, general punctuation stays upright before any other
				// rule is tried.
				if (lBox != null && ((lBox.getTextVerticalType()==6) || lBox.getTextVerticalType()==1) && uniCodeGeneralPunctuation(unicode)) {
					return false;
				}
				// Start with rotation for special vertical glyphs, the katakana flag and Latin
				// glyphs; the checks after this can still reverse it.
				if (specialVerticalWritingGlyph(unicode) || katakana || latinGlyph) {
					rotate = true;
				}
				
				if (isEnclosedGlyph(unicode)) {
					rotate = false;
				}
				// Returns at once, so in Word 0x3000 rotates even if it was enclosed or unrotated
				// so far.
				if (unicode == 0x3000 && ApplicationInfo.isWord()) {
					return true;
				}
				
				if (unicode == 0x25b3) {
					return false;
				}
				
				// Example: a Latin glyph that TextProperties.isLatinNumber accepts is set to
				// rotate by the Latin rule above, then reset to upright when the text uses
				// kumimoji.
				if (TextProperties.isLatinNumber(unicode) && textProps.isKumimoji()) {
					rotate = false;
				}
			}
		} 
		return rotate;
	}

	/**
	 * Both ends are inclusive, giving 160 code points.
	 */
	static boolean isEnclosedGlyph(char code) {
		if (code >= 0X2460 && code <= 0X24ff)  //Range is from 0x2460 to 0x24ff. 
			return true;
		return false;
	}

	/**
	 * Covers 0xFF5B–0xFF9F, fullwidth 0xFF08 and 0xFF09, and 0xFF1A, 0xFF1D, 0xFF3B, 0xFF3D and
	 * 0xFF3F.
	 */
	boolean specialKatakana(char unicode) {
		boolean inRange = false;
		if (unicode >= 0XFF5B && unicode <= 0XFF9F)
			return true;
		
		if (unicode == 0xFF08 || unicode == 0XFF09)		// fullwidth parentheses
			return true;
		
		if (unicode == 0xFF3B ||
			unicode == 0xFF1A || unicode == 0xFF1D ||
			unicode == 0xFF3D || unicode == 0xff3f)
		return true;

		return inRange;
	}

	/**
	 * Hanging punctuation needs both isPunctuation and the LB_HANGING_PUNCTUATION flag; the switch
	 * then excludes 0x25, 0x26, 0x2D, 0x300A and 0xFF08 and allows 0xFF09 only for Chinese text in
	 * PowerPoint. Example: 0x3001 falls in isPunctuation's 0x3000–0x3020 range and is not
	 * excluded, so it may hang.
	 */
	public boolean allowHangingPunctuation(int unicode, TextProperties tProps, DocLayout doc) {
	
	    boolean result =false;
	    
	    if (isPunctuation(unicode) && ((lineBreak & LB_HANGING_PUNCTUATION) > 0))
	    {
		result = true;
		switch (unicode)
	    {
		    case 0x25:
			result = false;
	        break;
			case 0x26:
				result = false;
			break;
		case 0x2d:
	        result=false;
			break;
		case 0x300A:
			result = false;
			break;
		case 0xff08:
			result = false;
			break;
		case 0xff09:
			{
				if (ApplicationInfo.isPowerPoint()) {
					if (!tProps.isChinese()) {
						result = false;
					}
				}
				else {
					result = false;
				}
			}
		}
	}
	
		return result;
	}

	/** Extra spacing between an Asian and a Latin character, from the previous and current characters. */
	public double asianLatinAdjust(int prevChar, int curChar, DocLayout docLayout,
			TextProperties prevTextProps, TextProperties curTextProps)
	{
		double newWidth = 0;
		boolean asianLatinPair = false;
		boolean asianLatinNumer = false;
		
		// First assumes the previous character is the Asian one and the current one Latin; the
		// branch below swaps them when the pair runs the other way.
		int asianChar = prevChar;
		int latinChar = curChar;
		TextProperties asianCharTxtProps = prevTextProps;
		if (asianCharTxtProps == null)
			asianCharTxtProps = curTextProps;
		
		// A bullet on either side suppresses only the number spacing case, not the letter case.
		boolean isNumbering = ((prevTextProps != null) && prevTextProps.isBullet);
		if (!isNumbering)
			isNumbering = ((curTextProps != null) && curTextProps.isBullet);
		
		// Only Word documents get this spacing; all other hosts return 0.
		if (!ApplicationInfo.isWord()) return 0;
		
		// A zero code means there is no neighbouring character, so no pair is formed and the
		// result stays 0.
		if (prevChar == 0 || curChar == 0)	
		{
			//No pair to adjust
		}
		else
		{
			// Breakability marks the Latin side: the pair is Asian then Latin when the previous
			// glyph is non-breakable and the current one is breakable.
			asianLatinPair = !TextProperties.glyphIsBreakable(docLayout, prevChar) && TextProperties.glyphIsBreakable(docLayout, curChar);
			if (!asianLatinPair)
			{
				// Otherwise tries the reverse order; the roles and the text properties are swapped
				// even if this test also fails, which does no harm because the pair flag then
				// stays false.
				asianLatinPair = !TextProperties.glyphIsBreakable(docLayout, curChar) && TextProperties.glyphIsBreakable(docLayout, prevChar);
				asianChar = curChar;
				latinChar = prevChar;
				asianCharTxtProps = curTextProps;
			}
			
			if (asianLatinPair)
			{
				// The Latin side must be a digit or in 0x41–0x7E; spaces and ASCII punctuation
				// below 0x41 end the pair.
				if (!isSpacedLatin(latinChar))
					asianLatinPair = false;
				
				// isSpacedLatin already rejected 0x20, 0x2C and 0x2E, so only digits 0x30–0x39
				// move from the letter case to the number case here.
				if (asianLatinPair && spaceLatinNumber(latinChar))
				{
					asianLatinPair = false;
					asianLatinNumer = true;
				}
				
				if (TextProperties.isLatinAlphabet(latinChar) && TextProperties.isLatinAlphabet(asianChar))
					asianLatinPair = false;
				
				if (TextProperties.isLatinNumber(latinChar) && TextProperties.isLatinNumber(asianChar))
					asianLatinNumer = false;
				
				if (isSpacedLatin(latinChar) && TextProperties.isLatinNumber(asianChar)) {
					asianLatinPair = false;
				}
				if (isSpacedLatin(asianChar) && TextProperties.isLatinNumber(latinChar)) {
					asianLatinPair = false;
				}
			}
		}
		
		// Reached with asianChar 0 only when prevChar was 0; with curChar 0 both flags are still
		// false, so the result is 0 anyway.
		if (asianChar == 0)
			return 0;
		
		//A quarter of an em space
		if (asianLatinPair && (charSpacing & CS_ADJUST_ASIAN_LATIN) != 0) {
			// Punctuation, the listed fullwidth marks and 0x2600–0x26FF symbols on the Asian side
			// get no extra space.
			if (!ignoreForAsianLatinSpacing(asianChar)) {
				if (asianCharTxtProps != null) {
					// Example: with a 240-twip em space (0x2003) in the Asian character's font
					// this yields 60 twips.
					newWidth=asianCharTxtProps.glyphWidthTwips(0x2003);
					newWidth/=4;
				}
			}
		}
		// Excludes the letter case above, because setting asianLatinNumer also cleared
		// asianLatinPair, so at most one block assigns newWidth.
		if (asianLatinNumer && (!isNumbering) && (charSpacing & CS_ADJUST_ASIAN_NUMBERS) != 0) {
			if (!ignoreForAsianLatinSpacing(asianChar)) {
				if (asianCharTxtProps != null) {
					newWidth=asianCharTxtProps.glyphWidthTwips(0x2003);
					newWidth/=4;
				}
			}
		}
		
		return newWidth;
	}
	
	/**
	 * Punctuation by isPunctuation, several fullwidth marks, 0x30FB and symbols in 0x2600–0x26FF.
	 */
	private boolean ignoreForAsianLatinSpacing(int charCode) {
		if (isPunctuation(charCode) ||
			charCode == 0xff09 || charCode == 0xff08 || charCode == 0xff1a || charCode == 0xff1b ||
			charCode == 0xff05 || charCode == 0xff0e || charCode == 0x30fb || isSymbol(charCode))
		return true;
		
		return false;
	}

	private boolean isSymbol(int code) {
		if (code >= 0x2600 && code <= 0x26ff)
			return true;
		
		return false;
	}

	/**
	 * Covers 0xFF61–0xFFEE inclusive.
	 */
	private static boolean isHalfWidthChar(int charCode) {
		if (charCode >= 0xff61 && charCode <=0xffee) {
			return true; 
		}
		
		return false;
	}

	/**
	 * Tests ASCII code points only: 0x21, 0x28, 0x29, 0x2C and 0x3B.
	 */
	private static boolean isFullWidthPunctuation(int charCode) {
		boolean fullW=false;
		
		if (charCode == 0x21)
			fullW = true;
		
		if (charCode == 0x28)
			fullW = true;
		
		if (charCode == 0x2c)
			fullW = true;
		
		if (charCode == 0x29)
			fullW = true;
		
		if (charCode == 0x3b)
			fullW = true;
		
		return fullW;
		}

	/**
	 * Inclusive range 0x30A0–0x30FF.
	 */
	static boolean isKatakana(int uniCode) {
		boolean inRange = false;
		if (uniCode >= 0x30a0 && uniCode <= 0x30ff) inRange = true;
		
		return inRange;
	}

	public boolean splTranslatedGlyph(char charCode) {
	
		if ( ((charCode == 0x3002) || (charCode == 0x3001)) )
		return true;

		return false;
	}

	/**
	 * True only when LB_LATIN_WORD_WRAP is clear, so with the constructor's defaults it returns
	 * false.
	 */
	public boolean allowCharacterWrap() {
		if ((lineBreak & LB_LATIN_WORD_WRAP)==0)
			return true;
		
		return false;
	}

	/**
	 * The default constructor first runs its table lookups, then every instance field is
	 * overwritten, leaving the same state the copy constructor gives.
	 */
	public AsianTypography copy() {
		AsianTypography aTypo = new AsianTypography();
		
		aTypo.lineBreak=this.lineBreak;
		aTypo.charSpacing=this.charSpacing;
		aTypo.textAlign=this.textAlign;
		aTypo.kerning=this.kerning;
		aTypo.firstLastChar=this.firstLastChar;
		aTypo.startLine=this.startLine;
		aTypo.endLine=this.endLine;
		
		return aTypo;
	}

	/**
	 * The two letter ranges join into 0x41–0x7E, so accepted are digits and 0x41–0x7E; space and
	 * 0x21–0x2F, 0x3A–0x40 are rejected.
	 */
	public static boolean isSpacedLatin(int latinChar) {
		if (latinChar >= 0x41 && latinChar <= 0x60)
			return true;
		if (latinChar >= 0x30 && latinChar <= 0x39)
			return true;
		if (latinChar >= 0x61 && latinChar <= 0x7e)
			return true;
		
		return false;
	}
	
	/**
	 * Digits plus space, comma and period.
	 */
	private static boolean spaceLatinNumber(int latinChar) {
		if (latinChar >= 0x30 && latinChar <= 0x39)		//0-9
			return true;
		if (latinChar==0x20 || latinChar == 0x2c || latinChar ==0x2e)
			return true;
		return false;
	}
	
	/**
	 * True when the character is compressible on either side; the after-space test runs first.
	 */
	public static boolean isCompressablePunct(int charCode, TextProperties txtProps) {
		boolean compressable=false;
		compressable = compressAfterSpace(charCode, txtProps);
		if (!compressable)
			compressable = compressBeforeSpace(charCode, txtProps);
		
		return compressable;
	}
	
	public static boolean compressBeforeSpace(int charCode, TextProperties txtProps) {
		if ((COMPRESS_BEFORE.indexOf(charCode) >= 0) && isFullWidthChar(charCode, txtProps))
			return true;
		else
			return false;
	}

	public static boolean compressAfterSpace(int charCode, TextProperties txtProps) {
		if ((COMPRESS_AFTER.indexOf(charCode) >= 0) && isFullWidthChar(charCode, txtProps))
			return true;
		else
			return false;
	}
	
	/**
	 * Full width means exactly equal, as a double, to the width of reference code point 0x7269 in
	 * the same properties; a glyph even slightly narrower is not full width.
	 */
	public static boolean isFullWidthChar(int uniCode, TextProperties textProps) {
		
		double fullWidth = textProps.glyphWidthTwips(0x7269);
		if (textProps.glyphWidthTwips(uniCode) == fullWidth)
		return true;
		
		return false;
	}

	/**
	 * Static and driven by charSpacingType, not by the instance's charSpacing bits.
	 */
	public static boolean compressPunctuation() {
		
		if ((charSpacingType & CS_PUNCTUATION_ONLY)!= 0)
			return true;
		if ((charSpacingType & CS_PUNCTUATION_KANA) != 0)
			return true;
		
		return false;
	}
	
	/**
	 * Returns the document's compression amount when compression is on and either the previous
	 * character compresses after or the current one compresses before; otherwise 0.
	 */
	public double compressionAdjust(int prevChar, int curChar, DocLayout doc, TextProperties txtProps) {
		boolean compress = false;
		
		if (compressPunctuation()) {
			
			// A zero document amount short-circuits the glyph width lookups.
			compress= ( (doc.getAsianCompressionAdjust()!=0) && (compressAfterSpace(prevChar,txtProps)) );
			if (!compress)
				compress = ( (doc.getAsianCompressionAdjust()!=0) && (compressBeforeSpace(curChar, txtProps)) );
			
			if (compress) {
				// Every condition in this conjunction must hold for a 0xFF08 to lose its
				// compression; if any one fails, the document amount is returned.
				if (curChar == 0xFF08 && prevChar != 0 &&
						!compressAfterSpace(prevChar, txtProps) &&
						txtProps.getWinName().equals("DFKai-SB") &&
						txtProps.bidiLang != null && 
						txtProps.bidiLang.contains("ar-SA") &&
						!txtProps.isHintEastAsia() &&
						!doc.isCompatIgnoreHangingPunct() &&
						doc.paragraph != null &&
						!doc.paragraph.inTable) {
			
					return 0;
				}
				return doc.getAsianCompressionAdjust();
			}
		}
		return 0;
	}
	
	/**
	 * Returns minus half the reference full width when CS_COMPRESS_PUNCTUATION is set and the
	 * character compresses before. Example: a 240-twip reference width gives -120.
	 */
	public double startLinePunctAdjust(int curChar, TextProperties txtProps) {
		double adjustWidth=0;
		if ( (charSpacing & CS_COMPRESS_PUNCTUATION)!=0 && (compressBeforeSpace(curChar, txtProps)))	{
		adjustWidth = txtProps.glyphWidthTwips(0x7269);
			adjustWidth/=2;
		}
		
		return -adjustWidth;
	}

	/**
	 * A compressible trailing character returns minus the reference full width. For one of
	 * isFullWidthPunctuation's ASCII marks followed by a digit, space, comma or period in the
	 * requested font Century, the method returns plus a quarter of the current glyph's width
	 * before the final negation; a 120-twip glyph gives 30.
	 */
	public double endLinePunctAdjust(int prevChar, int curChar, TextProperties txtProps)
{
	double adjustWidth = 0;
	if (compressPunctuation())
	{
		if (compressAfterSpace(curChar, txtProps))
			adjustWidth = txtProps.glyphWidthTwips(0x7269);
		else if (isFullWidthPunctuation(prevChar) && spaceLatinNumber(curChar))
		{
			if (txtProps.getRequestedTargetFontName().equalsIgnoreCase("Century"))
			{
				adjustWidth = txtProps.glyphWidthTwips(curChar);
				adjustWidth/=4;
				return adjustWidth;
			}
		}
	}
	
	return -adjustWidth;
}

	/**
	 * Same character test as the Century branch of endLinePunctAdjust, without the font check.
	 */
	public boolean isPunctuationCompress(int prevChar, int curChar) {
		if (compressPunctuation() && isFullWidthPunctuation(prevChar) && spaceLatinNumber(curChar))
			return true;
		
		return false;
	}

	public static boolean isJapSoundMark(int charCode) {
	
		if (charCode == 0x3099)
			return true;
		
		return false;
	}

	/**
	 * Only with KERN_TEXT_PUNCTUATION and two real characters: five combinations of
	 * after-compressible, before-compressible and middle-dot characters return half the reference
	 * full width from the current properties. Example: 0x3002 (listed in COMPRESS_AFTER) followed
	 * by 0x300C (listed in COMPRESS_BEFORE), both full width, gives 120 twips for a 240-twip
	 * reference.
	 */
	public double punctuationKernAdjust(int prevChar, int curChar, DocLayout docLayout,
			TextProperties prevTxtProps, TextProperties curTextProps, String style)
	{
		// When the previous character has no properties of its own, the current ones are used to
		// measure it.
		TextProperties prevTextProps = prevTxtProps;
		if (prevTextProps == null)
			prevTextProps = curTextProps;
		
		if (kerning == KERN_TEXT_PUNCTUATION && prevChar != 0 && curChar != 0)
		{
			if (( compressAfterSpace(prevChar, prevTextProps) && compressBeforeSpace(curChar, curTextProps) ) ||
				(compressBeforeSpace(prevChar, prevTextProps) && compressBeforeSpace(curChar, curTextProps) ) ||
				(compressAfterSpace(prevChar, prevTextProps) && compressAfterSpace(curChar, curTextProps) ) ||
				(compressMiddleDot(prevChar, prevTextProps) && compressBeforeSpace(curChar, curTextProps)) ||
				(compressAfterSpace(prevChar, prevTextProps) && compressMiddleDot(curChar, curTextProps))
			  )
			{
				double adjustWidth = curTextProps.glyphWidthTwips(0x7269);
				adjustWidth/=2;
				return adjustWidth;
			}
		}
		return 0;
	}
	
	private boolean compressMiddleDot(int curChar, TextProperties curTextProps) {
		if ((MIDDLE_DOT.indexOf(curChar) >= 0) && isFullWidthChar(curChar, curTextProps))
			return true;
		
		return false;
	}

	/**
	 * 0x25 skips the first return and reaches the later ranges, none of which contain it, so it
	 * returns false.
	 */
	public static boolean stackedIgnoreLineAdjust(char code) {
		if (code >= 0x21 && code <= 0x2f)
			if (code != 0x25)
				return true;
		if (code >= 0x3a && code <= 0x40) return true;
		if (code >= 0x5b && code <= 0x5f) return true;
		if (code >= 0x7b && code <= 0x7e) return true;
		
		//Single and double quotation marks
		if ((code == 0x2018 || code == 0x2019 ) || (code == 0x201c || code ==0x201d))
			return true;
	
		return false;
	}

	/**
	 * Vertical advance width of a glyph, taken from the system font's glyph bounds where available.
	 */
	public float verticalAdvanceWidth(TextProperties textProps, int charCode, float width, float maxAsc,
			float maxDesc)
	{
		float newWidth = width;
		
		// With no bounds for the glyph, or a code point of 0xFF or below, the given width is
		// returned unchanged.
		TextProperties.GlyphMax gm = textProps.getGlyphMax(charCode);
		if (gm != null)
		{	
			if (charCode > 0xff)
			{
				// Glyph height from its bounds serves as the vertical advance.
				float gmWidth = gm.yMax - gm.yMin;
				// For 0x4E00–0x9FFF the part below the baseline is dropped. Example: yMax 800 and
				// yMin -100 give 800, not 900.
				if (charCode >= 0x4e00 && charCode <= 0x9fff) {
					if (gm.yMin < 0) {
						gmWidth = gm.yMax;
					}
				}
				if (gmWidth != 0) {
					// The four listed code points keep the given width; all others take the bounds
					// height plus the descent.
					switch (charCode)
					{
					case 0x30fb:		//'・' KATAKANA MIDDLE DOT
						break;
					case 0x30a3:
						break;
					case 0x306E:
						break;
					case 0x30b3:		//'コ'
						break;
					default:				
						newWidth = gmWidth + maxDesc;
						// 0x3063 replaces the computed value with the maximum ascent.
						if (charCode == 0x3063)
							newWidth = maxAsc;
						
						Log.logPrintf(3, "Using System font width for Unicode:0x%x Width = %f\n", charCode, newWidth);
					}
				}
			}
		}
		
		return newWidth;
	}

	/**
	 * Vertical advance width of a kana glyph for Word documents.
	 * @param textProps text properties supplying the glyph metrics.
	 * @param charCode the Unicode glyph character.
	 * @param width the default advance width.
	 * @param maxAsc baseline to ascender measurement.
	 * @param maxDesc baseline to descender measurement.
	 * @return the adjusted advance width.
	 */
	public float verticalAdvanceWidthWord(TextProperties textProps, LayoutBox lBox, int charCode, float width, 
			float maxAsc, float maxDesc)
	{
		// Fonts named MS-UI-Gothic or HGSeikaishotaiPRO skip every adjustment; otherwise hiragana
		// and katakana get per-character rules and all other glyphs keep the given width.
		int version = ApplicationInfo.version;
		float newWidth = width;
		TextProperties.GlyphMax gm = textProps.getGlyphMax(charCode);
		ITargetFontFamily family = textProps.getTargetFontFamily();
		family.getFontTableFamilyName();
		family.getFontTablePanose();
		String fName = family.getWinName();
		
		boolean MS_PGothic = fName.equalsIgnoreCase("MS-UI-Gothic") ||
							 fName.equalsIgnoreCase("HGSeikaishotaiPRO");
		if (MS_PGothic)
		{
			return newWidth;
		}
		if (gm != null && charCode > 0xff)
		{	
			// Hiragana keeps the given width for host version 2003 or earlier, or when the text
			// has space after.
			if (charCode >= 0x3040 && charCode <= 0x309F)			//Hiragana
			{
				if (ApplicationInfo.version <= 2003) {
					return newWidth;
				}
				
				if (textProps.spaceAfter != 0) {
					return newWidth;
				}
				
				// For serif fonts or version 2007, 0x3063 and 0x3064 keep the width unless the
				// font is MS-PMincho, and 0x3078 uses its bounds height.
				if (family.isSerif() || version == 2007) 
				{
					if ((charCode == 0x3063 || charCode == 0x3064) &&
						(!family.getWinName().equalsIgnoreCase("MS-PMincho"))) {
						return newWidth;
					}
					
					if (charCode == 0x3078) {
						return (gm.yMax - gm.yMin);
					}
				}
				//Non-Serif only conditions.
				if (!family.isSerif()) {
					switch (charCode)
					{
					case 0x3041:
					case 0x3047:
					case 0x3049:
					case 0x3057:
					case 0x3064:
					case 0x3071:
					case 0x3085:
						return maxAsc;
					case 0x3042:
					case 0x3046:
					case 0x304E:
					case 0x3052:
					case 0x3056:
					case 0x305A:
					case 0x305C:
					case 0x3062:
					case 0x306A:
					case 0x307D:
					case 0x3083:
					case 0x3087:
					case 0x3095:
						return (gm.yMax - gm.yMin);
					case 0x3043:
					case 0x304A:
					case 0x304B:
					case 0x304C:
					case 0x304D:
					case 0x304F:
					case 0x3050:
					case 0x3051:
					case 0x3054:
					case 0x3055:
					case 0x3058:
					case 0x3059:
					case 0x3060:
					case 0x3063:
					case 0x3065:
					case 0x306C:
					case 0x306F:
					case 0x3070:
					case 0x3075:
					case 0x3076:
					case 0x3077:
					case 0x3078:
					case 0x3079:
					case 0x307A:
					case 0x307B:
					case 0x3081:
					case 0x3086:
					case 0x308A:
					case 0x308B:
					case 0x308C:
					case 0x308E:
					case 0x3091:
					case 0x3092:
					case 0x3096:
						return (gm.yMax - gm.yMin) + textProps.lineGap;
					case 0x3045:
					case 0x305B:
					case 0x305E:
					case 0x3072:
					case 0x3073:
					case 0x308F:
						return newWidth;
					case 0x3053:
						return (gm.yMax - gm.yMin) + textProps.lineGap * 2.0F;
					default:
						break;
					}
				}
				// Hiragana not caught above: bounds height plus the maximum descent.
				return (gm.yMax - gm.yMin) + maxDesc;
			}
			//Katakana and katakana phonetic extensions
			if (isKatakana(charCode) || (charCode >= 0x31F0 && charCode <= 0x31FF))
			{
				boolean kataSmall = (charCode >= 0x31F0 && charCode <= 0x31FF);
				switch (charCode)
				{
				case 0x30A1:
				case 0x30A7:
				case 0x30AF:
				case 0x30B0:
				case 0x30B4:
				case 0x30BC:
				case 0x30C2:
				case 0x30C7:
				case 0x30CA:
				case 0x30CD:
				case 0x30F7:
				case 0x31F1:
				case 0x31FB:
					return (gm.yMax - gm.yMin);
				case 0x30A3:
				case 0x30A4:
				case 0x30A6:
				case 0x30AA:
				case 0x30AC:
				case 0x30AD:
				case 0x30AE:
				case 0x30B3:
				case 0x30B5:
				case 0x30B7:
				case 0x30B8:
				case 0x30BA:
				case 0x30BD:
				case 0x30BE:
				case 0x30BF:
				case 0x30C1:
				case 0x30C9:
				case 0x30CE:
				case 0x30D0:
				case 0x30D1:
				case 0x30D6:
				case 0x30D8:
				case 0x30D9:
				case 0x30DA:
				case 0x30DB:
				case 0x30DC:
				case 0x30DD:
				case 0x30DE:
				case 0x30DF:
				case 0x30E3:
				case 0x30E4:
				case 0x30EC:
				case 0x30F3:
				case 0x30F6:
				case 0x31F5:
				case 0x31F9:
				case 0x31FC:
				case 0x31FD:
				case 0x31FE:
					return (gm.yMax - gm.yMin) + textProps.lineGap;
				case 0x30A8:
				case 0x30CC:
				case 0x30E6:
				case 0x30ED:
				case 0x30FB:
				case 0x30FD:
				case 0x30FE:
				case 0x31F8:
					return (gm.yMax - gm.yMin) + textProps.lineGap * 2.0F;
				case 0x30C0:
				case 0x30E2:
					return maxAsc;
				case 0x30F4:
				case 0x30F5:
				case 0x30F8:
				case 0x30FA:
				case 0x30FF:
					return newWidth;
				default:
					return (gm.yMax - gm.yMin) + maxDesc;
				}
			}
		}

		// Reached when bounds are missing, the code point is 0xFF or below, or the character is
		// neither hiragana nor katakana.
		return newWidth;	
	}

	/** Returns true for hiragana and katakana characters. */
	static boolean isHiranganaOrKatakana(int uniCode) {
		// The two ranges together cover 0x3040–0x30FF.
		boolean inRange=false;
		if (uniCode >= 0x30a0 && uniCode <= 0x30ff) inRange=true;
		if (uniCode >= 0x3040 && uniCode <= 0x309f) inRange=true;
		return inRange;
	}

	/** Kana and the ideographic comma and full stop need the adjustment. */
	static boolean glyphNeedsSBDBAdjust(int charCode) {	
		if (AsianTypography.isHiranganaOrKatakana(charCode)) return true;
		if (charCode == 0x3001 || charCode == 0x3002) return true;
		return false;
	}
	/** Returns true only if no character of str needs the adjustment. */
	static boolean needsSBDBAdjust(String str) {
		// Returns false at the first character that needs the adjustment; an empty string returns
		// true.
		for( int i=0; i < str.length(); i++ ) {
			if( glyphNeedsSBDBAdjust(str.charAt(i)) )
				return false;
		}
		return true;
	}
	
	/** Applicable to Asian fonts whose requested name does not contain "PRO". */
	public static boolean checkIfSBDBApplicableFont(TextProperties textProps) {
		// The contains test is case-sensitive, so a name containing "Pro" still qualifies.
		if (textProps.isAsianFontName()) {
			if (!textProps.requestedTargetFontName.contains("PRO")) {
				return true;
			}
		}
		return false;
	}

	/** Vertical offset that centers a single small kana glyph in vertical writing with a proportional font. */
		public float centerAsianGlyph(TextLayout tLayout) {
			int unicode = 0;
			float adjust = 0;
			// Applies only to vertical writing with a fixed-pitch value of 0; a fixed-pitch font
			// returns 0 at once.
			short fixedPitch = tLayout.textProps.getTargetFontStyle().getFixedPitch();
			if (fixedPitch == 0 && tLayout.textProps.verticalWriting)
			{
				// Only single-character runs are centered; for longer text the offset stays 0.
				if (tLayout.text.length() == 1)
				{
					unicode = tLayout.text.codePointAt(0);
					if (isKatakanaSmall(unicode) || unicode == 0x30D5) {
						// Full vertical cell: maximum ascent plus maximum descent.
						float vertWidth = (tLayout.textProps.maxAscender + tLayout.textProps.maxDescender);
						float advanceWidth = 0;
						TextProperties.GlyphMax gm = tLayout.textProps.getGlyphMax(unicode);
						// Passes the full cell as the default width, so the adjusted advance comes
						// out smaller only when a kana rule gives a shorter value.
						advanceWidth = verticalAdvanceWidthWord(tLayout.textProps, null, unicode, vertWidth,
								tLayout.textProps.maxAscender, tLayout.textProps.maxDescender);

						// Shifts the glyph by the space between the font ascent and the glyph top;
						// the result is negated. Example: ascent 880, descent 120 (cell 1000),
						// advance 700 and yMax 600 give an adjust of 280, returned as -280.
						if (advanceWidth < vertWidth) {
							adjust = tLayout.textProps.maxAscender - gm.yMax;
						}
					}

				}

				return -adjust;
			}

			return 0;
		}

	/**
	 * The whole 0x31F0–0x31FF block plus the eleven code points listed in the switch.
	 */
	private boolean isKatakanaSmall(int unicode) {
		boolean kataSmall = (unicode >= 0x31f0 && unicode <= 0x31ff);
		if (kataSmall) return true;
		switch (unicode) {
			case 0x30a1:
			case 0x30a3:
			case 0x30a5:
			case 0x30a7:
			case 0x30a9:
			case 0x30e3:
			case 0x30e5:
			case 0x30e7:
			case 0x30ee:
			case 0x30f5:
			case 0x30f6:
				kataSmall = true;
				break;
		}
		
		return kataSmall;
	}

	
}
