/*
 * Chooses, for one character of text, whether it should be drawn from another font or under
 * another code, and returns that choice as a TargetSubstitutedGlyph holding a font name (winName)
 * and a char (uni). substituteChar and substituteForCharts are the entry points: each first
 * applies substituteAlways, whose rules fire even when the requested font has the glyph. Only when
 * that returns null and the requested font style lacks the glyph does it fall back to
 * substituteMissing or substituteSpecialForCharts. Symbol-like fonts are handled by shifting 8-bit
 * codes into the 0xF000 private-use range and then remapping them through the adjustWingdings2,
 * adjustWingdings3, adjustMarlett and adjustMTExtra switch tables. Two font styles used by the
 * chart path are cached in static fields until jobEnd clears them, and a static counter caps the
 * missing-glyph log warnings.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.FontCodeConversion;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontStyle;
import com.syvinex.zmps.conversion.fontspec.TargetFontSpec;

/**
 * Result of a substitution decision: winName is the font to switch to, or null to keep the
 * requested font, and uni is the code to draw in it. The strongRtlForceArialRegular flag travels
 * with the result so the caller can apply it.
 */
public class TargetSubstitutedGlyph {

	/**
	 * Shared by all calls and incremented once for each missing glyph that substituteMissing
	 * cannot place. It controls how many log lines are written, and jobEnd does not reset it.
	 */
	static int missingGlyphWarningCount = 0;
	/**
	 * Windows name of font with the substituted glyph
	 */
	String winName = null;

	/**
	 * Returns null when the substitution only changes the code and not the font.
	 */
	public String getWinName() {
		return winName;
	}

	/**
	 * Unicode of the substituted glyph.
	 */
	char uni;

	/**
	 * Style of the Asian alternate font, used by the chart fallback. It is looked up on first need
	 * under whichever alternate name is in effect then, and it stays cached until jobEnd sets it
	 * back to null.
	 */
	private static ITargetFontStyle japaneseFontStyle = null;
	/**
	 * Style of the Symbol font, looked up lazily by substituteSpecialForCharts and cleared by
	 * jobEnd. It is shared by every chart lookup in between.
	 */
	private static ITargetFontStyle symbolFontStyle = null;

	/**
	 * Determine if and how this character should be substituted, even if we have an emulation of the requested font.
	 * 
	 * @param requestedProps
	 *            TextProperties of character
	 * @param requestedUni
	 *            Unicode of character as originally translated from character set specified for current font.
	 * @return the substitute glyph, or null if no substitution is needed
	 */
	static TargetSubstitutedGlyph substituteAlways(TextProperties requestedProps, char requestedUni)
	{
		// Every font test below is an exact, case-sensitive equals on this name. The font-specific
		// branches come first and return directly, so for those fonts none of the character-based
		// rules further down are ever reached.
		String requestedTargetFontName = requestedProps.getRequestedTargetFontName();

		// Wingdings and Webdings keep their own font, and only the code moves into the private-use
		// range. For example 'A' (0x41) becomes 0xF041 and winName stays null.
		if (requestedTargetFontName.equals("Wingdings") || requestedTargetFontName.equals("Webdings")) {
			return unicode_to_w1252_upper(requestedUni);
		}

		// Wingdings-2 has no glyphs of its own here, so its code is shifted and then remapped to a
		// look-alike Wingdings code. For example 0x41 becomes 0xF041, which the table maps to
		// 0xF046. winName is set to Wingdings before the adjust call so that the adjust method can
		// still override it with DejaVu Sans for the few codes it takes from there.
		if (requestedTargetFontName.equals("Wingdings-2")) {
			TargetSubstitutedGlyph ans = unicode_to_w1252_upper(requestedUni);
			ans.winName = "Wingdings";
			adjustWingdings2(ans);
			return ans;
		}

		// Same two-step route as Wingdings-2, but through the Wingdings-3 table. For example 0x21
		// becomes 0xF021 and then 0xF0DF.
		if (requestedTargetFontName.equals("Wingdings-3")) {
			TargetSubstitutedGlyph ans = unicode_to_w1252_upper(requestedUni);
			ans.winName = "Wingdings";
			adjustWingdings3(ans);
			return ans;
		}

		// Marlett codes are remapped to Wingdings in the same way. For example '0' (0x30) becomes
		// 0xF030 and then 0xF06E.
		if (requestedTargetFontName.equals("Marlett")) {
			TargetSubstitutedGlyph ans = unicode_to_w1252_upper(requestedUni);
			ans.winName = "Wingdings";
			adjustMarlett(ans);
			return ans;
		}

		// Monotype-Sorts always gets a result. Codes 32..255 are shifted, so 0x6C becomes 0xF06C,
		// while any other code is returned unchanged. winName stays null, so the requested font is
		// kept.
		if (requestedTargetFontName.equals("Monotype-Sorts")) {
			TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
			if (requestedUni >= 32 && requestedUni < 256)
				requestedUni = (char) (0xf000 + requestedUni);
			ans.uni = requestedUni;
			return ans;
		}

		// Check marks and ballot crosses 0x2713..0x2718 come from DejaVu Sans; everything else moves into the private use area.
		if (requestedTargetFontName.equals("Zapf-Dingbats")) {
			// Any code outside the 0x2713..0x2718 range takes the same shift as Wingdings. For
			// example 0x41 becomes 0xF041 with no font change.
			if (requestedUni < 0x2713 || requestedUni > 0x2718) {
				return unicode_to_w1252_upper(requestedUni);
			}
			TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
			ans.winName = "DejaVu Sans";
			ans.uni = requestedUni;
			return ans;
		}

		// Take 0xF057 from Wingdings
		if (requestedTargetFontName.equals("ZapfDingbats")) {
			// This spelling, without the hyphen, is a separate branch from Zapf-Dingbats above.
			// Only 0xF057 is sent to Wingdings, and every other code returns null at once without
			// trying the rules below.
			if (requestedUni == 0xF057) {
				TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
				ans.winName = "Wingdings";
				ans.uni = requestedUni;
				return ans;
			}
			return null;
		}

		// For FangSong every code except 0x3002 returns null here. That also skips the general
		// rules below, such as the 0x20AA and 0x2206 substitutions.
		if (requestedTargetFontName.equals("FangSong")) {
			if (requestedUni == 0x3002) { // ideographic full stop from MS-Mincho
				TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
				ans.winName = "MS-Mincho";
				ans.uni = requestedUni;
				return ans;
			}
			return null;
		}

		// For this font name, any code at or above 0xF000 is drawn as an asterisk in the same
		// font. Lower codes return null and skip the rules below.
		if (requestedTargetFontName.equals("")) {
			TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
			if (requestedUni >= 0xf000) {
				requestedUni = 0x2A; // asterisk
				ans.uni = requestedUni;
				return ans;
			}
			return null;
		}

		// adjustMTExtra sets winName only for the codes it maps, so a non-null winName is the
		// signal that a mapping exists. Unmapped MT-Extra characters return null and do not reach
		// the general rules.
		if (requestedTargetFontName.equals("MT-Extra")) {
			TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
			ans.uni = requestedUni;
			adjustMTExtra(ans);
			if (ans.winName != null)
				return ans;
			else
				return null;
		}

		// For these font names 0xF02D is drawn as the Wingdings glyph at 0xF09E.
		if ((requestedTargetFontName.equals("") || requestedTargetFontName.equals("")) && requestedUni == 0xF02D) {
			TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
			ans.winName = "Wingdings";
			ans.uni = 0xF09E;
			return ans;
		}

		// The soft hyphen and the spacing caron, dot above, breve and ring above are taken from
		// DejaVu Sans, but only for the listed fonts. For any other font the character falls
		// through to the checks that follow.
		if (requestedUni == 0xAD || requestedUni == 0x2C7 || requestedUni == 0x2D9 || requestedUni == 0x2D8
				|| requestedUni == 0x2DA) {
			if (requestedTargetFontName.equals("Agency-FB")
					|| requestedTargetFontName.equals("Calibri")
					|| requestedTargetFontName.equals("Cambria")
					|| requestedTargetFontName.equals("High-Tower-Text")
					|| requestedTargetFontName.equals("Segoe-UI")
					|| requestedTargetFontName.equals("")) {
				TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
				ans.winName = "DejaVu Sans";
				ans.uni = requestedUni;
				return ans;
			}
		}

		// New sheqel sign
		if (requestedUni == 0x20AA) {
			TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
			ans.winName = "Droid-Sans-Fallback";
			ans.uni = requestedUni;
			return ans;
		}

		// Take increment and not equal from Symbol
		if (requestedUni == 0x2206) {
			TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
			ans.winName = "Symbol";
			ans.uni = 0xF044;
			return ans;
		}
		if (requestedUni == 0x2260) {
			TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
			ans.winName = "Symbol";
			ans.uni = 0xF0B9; // not equal
			return ans;
		}

		// For the listed fonts the white circle keeps its code but gets an empty font name.
		// substituteChar turns an empty name into null before returning it.
		if (requestedUni == 0x25cb) {
			if (requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("Adobe-Heiti-Std-R")
					|| requestedTargetFontName.equals("Arial")
					|| requestedTargetFontName.equals("Microsoft-JhengHei")
					|| requestedTargetFontName.equals("Microsoft-YaHei")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("WenQuanYi-Micro-Hei-Mono")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("YouYuan")
					|| requestedTargetFontName.equals("")) {
				TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
				ans.winName = "";
				ans.uni = requestedUni;
				return ans;
			}
		} else if (requestedUni == 9651 // WHITE UP-POINTING TRIANGLE
				|| requestedUni == 9671 // WHITE DIAMOND
				|| requestedUni == 9633) { // WHITE SQUARE
			// Only reached when the character is not 0x25CB. The three white shapes get the same
			// empty-name treatment for this second list of fonts.
			if (requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("Adobe-Heiti-Std-R")
					|| requestedTargetFontName.equals("Microsoft-JhengHei")
					|| requestedTargetFontName.equals("Microsoft-YaHei")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("Taipei")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("WenQuanYi-Micro-Hei-Mono")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("")
					|| requestedTargetFontName.equals("YouYuan")
					|| requestedTargetFontName.equals("")) {
				TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
				ans.winName = "";
				ans.uni = requestedUni;
				return ans;
			}
		}

		// Printable ASCII: Latin alternate font for East Asian text, mirrored bracket pairs for RTL text
		if (requestedUni >= ' ' && requestedUni <= '~') {
			TargetSubstitutedGlyph ans = null;
			
			if(requestedProps.isAsianLang()) {
				/*
				 * For East Asian text use the Latin alternate font for the space and, when one is set, for other ASCII characters.
				 */
				if(requestedProps.altLangEastAsia != null && requestedProps.altLangEastAsia.equalsIgnoreCase("") && ((requestedUni==' ' && requestedProps.lang.equalsIgnoreCase("")) || (requestedUni!=' ' && requestedProps.latinAlternateTargetFontName!=null))) {
					if(ans==null)
						ans = new TargetSubstitutedGlyph();
					ans.winName = requestedProps.latinAlternateTargetFontName;
					ans.uni = requestedUni;
				}
			}
			
			// In right-to-left text each bracket is swapped with its partner: '(' is sent as ')',
			// ']' as '[', and so on. Because ans is reused, a bracket that already got the Latin
			// alternate font above keeps that font and only has its code replaced.
			if (requestedUni == '(' && requestedProps.isRtl()) {
				if (ans == null)
					ans = new TargetSubstitutedGlyph();
				ans.uni = ')';
			}
			if (requestedUni == ')' && requestedProps.isRtl()) {
				if (ans == null)
					ans = new TargetSubstitutedGlyph();
				ans.uni = '(';
			}
			if (requestedUni == '[' && requestedProps.isRtl()) {
				if (ans == null)
					ans = new TargetSubstitutedGlyph();
				ans.uni = ']';
			}
			if (requestedUni == ']' && requestedProps.isRtl()) {
				if (ans == null)
					ans = new TargetSubstitutedGlyph();
				ans.uni = '[';
			}
			if (requestedUni == '{' && requestedProps.isRtl()) {
				if (ans == null)
					ans = new TargetSubstitutedGlyph();
				ans.uni = '}';
			}
			if (requestedUni == '}' && requestedProps.isRtl()) {
				if (ans == null)
					ans = new TargetSubstitutedGlyph();
				ans.uni = '{';
			}
			// null here means the ASCII character needs no substitution at all.
			return ans;
		}

		else if (requestedUni == 0x2019 && requestedProps.textFlow.isVertical()) {
			String fontName = requestedTargetFontName;
			String fontAlias = TargetFontSpec.alias(requestedTargetFontName);
			if (fontAlias != null)
				fontName = fontAlias;
			boolean latinFont = !TextProperties.asianFontName(fontName);
			if (!(fontName.equalsIgnoreCase("") || fontName.equalsIgnoreCase("Yu-Mincho"))
					&& !latinFont) {
				TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
				ans.uni = 0x2018;
				return ans;
			}
		}
		else if (requestedUni == 0x2018 && requestedProps.textFlow.isVertical()) {
			String fontName = requestedTargetFontName;
			String fontAlias = TargetFontSpec.alias(requestedTargetFontName);
			if (fontAlias != null)
				fontName = fontAlias;
			boolean latinFont = !TextProperties.asianFontName(fontName);
			if ((!(fontName.equalsIgnoreCase("") || fontName.equalsIgnoreCase("Yu-Mincho"))
					&& !latinFont) || fontName.equalsIgnoreCase("Calibri")) {
				TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
				ans.uni = 0x2019;
				return ans;
			}
		}
		
		else if(requestedUni == 0x201C && requestedProps.textFlow.isVertical()) {
			String fontName = requestedTargetFontName;
			if (fontName.equalsIgnoreCase("")) {
				TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
				ans.uni = 0x201D;
				return ans;		
			}
		}
		else if(requestedUni == 0x201D && requestedProps.textFlow.isVertical()) {
			String fontName = requestedTargetFontName;
			if (fontName.equalsIgnoreCase("")) {
				TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
				ans.uni = 0x201C;
				return ans;
			}
		}
		
		// No rule matched, so the caller should go on to check whether the requested font has the
		// glyph.
		return null;
	}

	// Unicode values for the Windows code page 1252 codes from 0x80 up
	private static char[] u1252 = {};

	/**
	 * Returns 128 + i for the first entry equal to in, so a match at index 5 gives 0x85. If no
	 * entry matches, the result is 0xFFFF.
	 */
	private static char unicode_to_w1252(char in) {
		for (int i = 0; i < u1252.length; i++) {
			char out = u1252[i];
			if (out == in)
				return (char) (128 + i);
		}
		return 0xFFFF;
	}

	/**
	 * Map Unicode to Windows 1252 code page and then if it maps to 0x20-0xFF move into Private 0xF000 range.
	 * 
	 * @param in
	 *            unicode
	 * 
	 */
	private static TargetSubstitutedGlyph unicode_to_w1252_upper(char in) {
		// Each entry is compared against the current value of in, and a match replaces it with 128
		// + i. A character that maps into the 0x80..0xFF range therefore comes out as its 8-bit
		// code.
		for (int i = 0; i < u1252.length; i++) {
			char out = u1252[i];
			if (out == in)
				in = (char) (128 + i);
		}
		// Any result from 32 to 255 is shifted by 0xF000, so 0x41 becomes 0xF041. Codes below 32,
		// and codes of 256 or more with no table entry, are kept as they are. For example 0x2713
		// stays 0x2713, which the adjust tables then send to their default case.
		if (in >= 32 && in < 256)
			in = (char) (0xf000 + in); // Put in PUA similar to Symbol
		TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
		ans.uni = in;
		return ans;
	}

	// Map Wingdings 2 private use codes to similar Wingdings glyphs
	private static void adjustWingdings2(TargetSubstitutedGlyph ans) {
		// Each case gives the Wingdings private-use code for one Wingdings-2 code. The switch
		// works on a copy and writes it back once at the end, and only a few cases also change
		// winName, to DejaVu Sans with a standard Unicode code.
		char newUni = ans.uni;
		switch (newUni) {

		// This case matches an unshifted input, one that unicode_to_w1252_upper left as it was
		// because it was not in the 32..255 range.
		case 0xEFCF:
			newUni = 0xF0FB;
			break;
		// 0xF021 maps to itself, which keeps it out of the default case that would send it to
		// 0xF04C.
		case 0xF021:
			newUni = 0xF021;
			break;
		case 0xF022:
			newUni = 0xF021;
			break;
		case 0xF023:
			newUni = 0xF021;
			break;
		case 0xF024:
			newUni = 0xF021;
			break;
		case 0xF025:
			newUni = 0xF022;
			break;
		case 0xF026:
			newUni = 0xF023;
			break;
		case 0xF027:
			newUni = 0xF028;
			break;
		case 0xF028:
			newUni = 0xF029;
			break;
		case 0xF029:
			newUni = 0xF032;
			break;
		case 0xF02A:
			newUni = 0xF033;
			break;
		case 0xF02B:
			newUni = 0xF034;
			break;
		case 0xF02C:
			newUni = 0xF032;
			break;
		case 0xF02D:
			newUni = 0xF033;
			break;
		case 0xF02E:
			newUni = 0xF034;
			break;
		case 0xF02F:
			newUni = 0xF032;
			break;
		case 0xF030:
			newUni = 0xF033;
			break;
		case 0xF031:
			newUni = 0xF034;
			break;
		case 0xF032:
			newUni = 0xF033;
			break;
		case 0xF033:
			newUni = 0xF078;
			break;
		case 0xF034:
			newUni = 0xF030;
			break;
		case 0xf035:
			newUni = 0xF030;
			break;
		case 0xF036:
			newUni = 0xF03B;
			break;
		case 0xF037:
			newUni = 0xF03B;
			break;
		case 0xF038:
			newUni = 0xF0A4;
			break;
		case 0xF039:
			newUni = 0xF03E;
			break;
		case 0xF03A:
			newUni = 0xF038;
			break;
		case 0xF03B:
			newUni = 0xF038;
			break;
		case 0xF03C:
			newUni = 0xF043;
			break;
		case 0xF03D:
			newUni = 0xF044;
			break;
		case 0xF03E:
			newUni = 0xF045;
			break;
		case 0xF03F:
			newUni = 0xF046;
			break;
		case 0xF040:
			newUni = 0xF045;
			break;
		case 0xF041:
			newUni = 0xF046;
			break;
		case 0xF042:
			newUni = 0xF045;
			break;
		case 0xF043:
			newUni = 0xF046;
			break;
		case 0xF044:
			newUni = 0xF045;
			break;
		case 0xF045:
			newUni = 0xF046;
			break;
		case 0xF046:
			newUni = 0xF047;
			break;
		case 0xF047:
			newUni = 0xF048;
			break;
		case 0xF048:
			newUni = 0xF047;
			break;
		case 0xF049:
			newUni = 0xF048;
			break;
		case 0xF04A:
			newUni = 0xF047;
			break;
		case 0xF04B:
			newUni = 0xF048;
			break;
		case 0xF04C:
			newUni = 0xF047;
			break;
		case 0xF04D:
			newUni = 0xF048;
			break;
		case 0xF04E:
			newUni = 0xF049;
			break;
		case 0xF04F:
			newUni = 0xF0FB;
			break;
		case 0xF050:
			newUni = 0xF0FC;
			break;
		case 0xF051:
			newUni = 0xF0FD;
			break;
		case 0xF052:
			newUni = 0xF0FE;
			break;

		case 0xF053:
			newUni = 0xF078;
			break;
		case 0xF054:
			newUni = 0xF078;
			break;
		case 0xF055:
			newUni = 0xF078;
			break;
		case 0xF056:
			newUni = 0xF078;
			break;
		case 0xF057:
			newUni = 0xF078;
			break;
		case 0xF058:
			newUni = 0xF078;
			break;
		case 0xF059:
			newUni = 0xF06A;
			break;
		case 0xF05A:
			newUni = 0xF06B;
			break;
		case 0xF05B:
			newUni = 0xF06B;
			break;
		case 0xF05C:
			newUni = 0xF06B;
			break;
		case 0xF05D:
			newUni = 0xF0B4;
			break;
		case 0xF05E:
			newUni = 0xF0B4;
			break;
		case 0xF05F:
			newUni = 0xF0B4;
			break;
		case 0xF060:
			newUni = 0xF0B4;
			break;
		case 0xF061:
			newUni = 0xF096;
			break;
		case 0xF062:
			newUni = 0xF097;
			break;
		case 0xF063:
			newUni = 0xF098;
			break;
		case 0xF064:
			newUni = 0xF099;
			break;
		case 0xF065:
			newUni = 0xF09A;
			break;
		case 0xF066:
			newUni = 0xF09B;
			break;
		case 0xF067:
			newUni = 0xF09C;
			break;
		case 0xF068:
			newUni = 0xF09D;
			break;
		case 0xF069:
			newUni = 0xF080;
			break;
		case 0xF06A:
			newUni = 0xF081;
			break;
		case 0xF06B:
			newUni = 0xF082;
			break;
		case 0xF06C:
			newUni = 0xF083;
			break;
		case 0xF06D:
			newUni = 0xF084;
			break;
		case 0xF06E:
			newUni = 0xF085;
			break;
		case 0xF06F:
			newUni = 0xF086;
			break;
		case 0xF070:
			newUni = 0xF087;
			break;
		case 0xF071:
			newUni = 0xF088;
			break;

		case 0xF072:
			newUni = 0xF089;
			break;

		case 0xF073:
			newUni = 0xF08A;
			break;
		case 0xF074:
			newUni = 0xF08B;
			break;
		case 0xF075:
			newUni = 0xF08C;
			break;
		case 0xF076:
			newUni = 0xF08D;
			break;
		case 0xF077:
			newUni = 0xF08E;
			break;
		case 0xF078:
			newUni = 0xF08F;
			break;
		case 0xF079:
			newUni = 0xF090;
			break;
		case 0xF07A:
			newUni = 0xF091;
			break;
		case 0xF07B:
			newUni = 0xF092;
			break;
		case 0xF07C:
			newUni = 0xF093;
			break;
		case 0xF07D:
			newUni = 0xF094;
			break;
		case 0xF07E:
			newUni = 0xF095;
			break;
		case 0xF080:
			newUni = 0xF0A4;
			break;
		case 0xF081:
			newUni = 0xF0A1;
			break;
		case 0xF082:
			newUni = 0xF05A;
			break;
		case 0xF083:
			newUni = 0xF05A;
			break;
		case 0xF084:
			newUni = 0xF06C;
			break;
		case 0xF085:
			newUni = 0xF055;
			break;
		case 0xF086:
			newUni = 0xF055;
			break;
		case 0xF087:
			newUni = 0xF0B7;
			break;
		case 0xF088:
			newUni = 0xF0B8;
			break;
		case 0xF089:
			newUni = 0xF0B9;
			break;
		case 0xF08A:
			newUni = 0xF0BA;
			break;
		case 0xF08B:
			newUni = 0xF0BB;
			break;
		case 0xF08C:
			newUni = 0xF0BC;
			break;
		case 0xF08D:
			newUni = 0xF0BD;
			break;
		case 0xF08E:
			newUni = 0xF0BE;
			break;
		case 0xF08F:
			newUni = 0xF0BF;
			break;
		case 0xF090:
			newUni = 0xF0C0;
			break;
		case 0xF091:
			newUni = 0xF0C1;
			break;
		case 0xF092:
			newUni = 0xF0C2;
			break;
		case 0xF093:
			newUni = 0xF0CB;
			break;
		case 0xF094:
			newUni = 0xF0CC;
			break;
		case 0xF095:
			newUni = 0xF09E;
			break;
		case 0xF096:
			newUni = 0xF09F;
			break;
		case 0xF097:
			newUni = 0xF09F;
			break;
		case 0xF098:
			newUni = 0xF06C;
			break;
		case 0xF099:
			newUni = 0xF0A1;
			break;
		case 0xF09A:
			newUni = 0xF0A2;
			break;
		case 0xF09B:
			newUni = 0xF0A2;
			break;
		case 0xF09C:
			newUni = 0xF0A3;
			break;
		case 0xF09D:
			newUni = 0xF0A4;
			break;
		case 0xF09E:
			newUni = 0xF0A4;
			break;
		case 0xF09F:
			newUni = 0xF0A0;
			break;
		case 0xF0A0:
			newUni = 0xF0A0;
			break;
		case 0xF0A1:
			newUni = 0xF0A0;
			break;
		case 0xF0A2:
			newUni = 0xF06E;
			break;
		case 0xF0A3:
			newUni = 0xF06F;
			break;
		case 0xF0A4:
			newUni = 0xF070;
			break;
		case 0xF0A5:
			newUni = 0xF070;
			break;
		case 0xF0A6:
			newUni = 0xF0A8;
			break;
		case 0xF0A7:
			newUni = 0xF06F;
			break;
		// Here the substitute is not a Wingdings code: winName is replaced by DejaVu Sans and uni
		// is a standard Unicode code point.
		case 0xF0A8:
			newUni = (char) 0x25A3; // WHITE SQUARE CONTAINING BLACK SMALL SQUARE
			ans.winName = "DejaVu Sans";
			break;
		case 0xF0A9:
			newUni = 0xF070;
			break;
		case 0xF0AA:
			newUni = 0xF0A8;
			break;
		case 0xF0AB:
			newUni = 0xF073;
			break;
		case 0xF0AC:
			newUni = 0xF073;
			break;
		case 0xF0AD:
			newUni = 0xF077;
			break;
		case 0xF0AE:
			newUni = 0xF075;
			break;
		case 0xF0AF:
			newUni = 0xF075;
			break;
		case 0xF0B0:
			newUni = 0xF075;
			break;
		case 0xF0B1:
			newUni = 0xF075;
			break;
		case 0xF0B2:
			newUni = 0xF075;
			break;
		case 0xF0B3:
			newUni = 0xF075;
			break;
		case 0xF0B4:
			newUni = 0xF073;
			break;
		case 0xF0B5:
			newUni = 0xF077;
			break;
		case 0xF0B6:
			newUni = 0xF074;
			break;
		case 0xF0B7:
			newUni = 0xF075;
			break;
		case 0xF0B8:
			newUni = 0xF074;
			break;
		case 0xF0B9:
			newUni = 0xF074;
			break;
		case 0xF0BA:
			newUni = 0xF06C;
			break;
		case 0xF0BB:
			newUni = 0xF06C;
			break;
		case 0xF0BC:
			newUni = 0xF06C;
			break;
		case 0xF0BD:
			newUni = 0xF06C;
			break;
		case 0xF0BE:
			newUni = 0xF06E;
			break;
		case 0xF0BF:
			newUni = 0xF075;
			break;
		case 0xF0C0:
			newUni = 0xF0AB;
			break;
		case 0xF0C1:
			newUni = 0xF0AB;
			break;
		case 0xF0C2:
			newUni = 0xF0AC;
			break;
		case 0xF0C3:
			newUni = 0xF0AD;
			break;
		case 0xF0C4:
			newUni = 0xF0AE;
			break;
		case 0xF0C5:
			newUni = 0xF0AE;
			break;
		case 0xF0C6:
			newUni = 0xF0AA;
			break;
		case 0xF0C7:
			newUni = 0xF0AA;
			break;
		case 0xF0C8:
			newUni = 0xF0AA;
			break;
		case 0xF0C9:
			newUni = 0xF0AA;
			break;
		case 0xF0CA:
			newUni = 0xF0AA;
			break;
		case 0xF0CB:
			newUni = 0xF0AA;
			break;
		case 0xF0CC:
			newUni = 0xF0AA;
			break;
		case 0xF0CD:
			newUni = 0xF0FB;
			break;
		case 0xF0CE:
			newUni = 0xF0FB;
			break;
		case 0xF0CF:
			newUni = 0xF0FB;
			break;
		case 0xF0D0:
			newUni = 0xF0FB;
			break;
		case 0xF0D1:
			newUni = 0xF0FB;
			break;
		case 0xF0D2:
			newUni = 0xF0FB;
			break;
		case 0xF0D3:
			newUni = 0xF0FB;
			break;
		case 0xF0D4:
			newUni = 0xF0AB;
			break;
		case 0xF0D5:
			newUni = 0xF0AB;
			break;
		case 0xF0D6:
			newUni = 0xF0AB;
			break;
		case 0xF0D7:
			newUni = 0xF0AB;
			break;
		case 0xF0D8:
			newUni = 0xF0AB;
			break;
		case 0xF0D9:
			newUni = 0xF0AB;
			break;
		case 0xF0DA:
			// Codes 0xF0DA..0xF0DC become the asterisk operator from DejaVu Sans, and
			// 0xF0DD..0xF0DF become the heavy asterisk from the same font.
			newUni = 0x2217;
			ans.winName = "DejaVu Sans";
			break; // ASTERISK OPERATOR
		case 0xF0DB:
			newUni = 0x2217;
			ans.winName = "DejaVu Sans";
			break;
		case 0xF0DC:
			newUni = 0x2217;
			ans.winName = "DejaVu Sans";
			break;
		case 0xF0DD:
			newUni = 0x2731;
			ans.winName = "DejaVu Sans";
			break; // HEAVY ASTERISK
		case 0xF0DE:
			newUni = 0x2731;
			ans.winName = "DejaVu Sans";
			break; // HEAVY ASTERISK
		case 0xF0DF:
			newUni = 0x2731;
			ans.winName = "DejaVu Sans";
			break; // HEAVY ASTERISK
		case 0xF0E0:
			newUni = 0xF0AD;
			break;
		case 0xF0E1:
			newUni = 0xF0AD;
			break;
		case 0xF0E2:
			newUni = 0xF0AD;
			break;
		case 0xF0E3:
			newUni = 0xF0AD;
			break;
		case 0xF0E4:
			newUni = 0xF0AD;
			break;
		case 0xF0E5:
			newUni = 0xF0A9;
			break;
		case 0xF0E6:
			newUni = 0xF0A9;
			break;
		case 0xF0E7:
			newUni = 0xF0AA;
			break;
		case 0xF0E8:
			newUni = 0xF0AA;
			break;
		case 0xF0E9:
			newUni = 0xF0AB;
			break;
		case 0xF0EA:
			newUni = 0xF0AB;
			break;
		case 0xF0EB:
			newUni = 0xF0AC;
			break;
		case 0xF0EC:
			newUni = 0xF059;
			break;
		case 0xF0ED:
			newUni = 0xF0AD;
			break;
		case 0xF0EE:
			newUni = 0xF0AD;
			break;

		case 0xF0EF:
			newUni = 0xF0AE;
			break;
		case 0xF0F0:
			newUni = 0xF0AE;
			break;

		case 0xF0F1:
			newUni = 0xF0A9;
			break;
		case 0xF0F2:
			newUni = 0xF0B2;
			break;
		case 0xF0F3:
			newUni = 0xF0B6;
			break;
		case 0xF0F4:
			newUni = 0xF0B6;
			break; 
		case 0xF0F5:
			newUni = 0xF0AF;
			break; 
		case 0xF0F6:
			newUni = 0xF0AA;
			break;
		case 0xF0F7:
			newUni = 0xF0AA;
			break;
		case 0xF0F8:
			newUni = 0xF076;
			break;
		case 0xF0F9:
			newUni = 0xF054;
			break;

		// Any shifted code without its own case, such as 0xF0FA, falls back to the single
		// Wingdings glyph 0xF04C. Codes of 0xF020 or below, including the shifted space and
		// unshifted codes, pass through unchanged.
		default:
			if (newUni > 0xF020)
				newUni = 0xF04C;
		}
		// The caller reads the result from ans. winName keeps the Wingdings value set by the
		// caller unless one of the DejaVu Sans cases replaced it.
		ans.uni = newUni;
	}

	// Map Wingdings 3 private use codes to similar Wingdings glyphs
	private static void adjustWingdings3(TargetSubstitutedGlyph ans) {
		// Wingdings-3 arrows are folded onto a small set of Wingdings arrow codes, so many inputs
		// share one target; for example 0xF021, 0xF029 and 0xF033 all become 0xF0DF. A few cases
		// switch to DejaVu Sans instead, and the default case is the same as in adjustWingdings2.
		char newUni = ans.uni;
		switch (newUni) {
		case 0xF021:
			newUni = 0xF0DF;
			break;
		case 0xF022:
			newUni = 0xF0E0;
			break;
		case 0xF023:
			newUni = 0xF0E1;
			break;
		case 0xF024:
			newUni = 0xF0E2;
			break;
		case 0xF025:
			newUni = 0xF0E3;
			break;
		case 0xF026:
			newUni = 0xF0E4;
			break;
		case 0xF027:
			newUni = 0xF0E5;
			break;
		case 0xF028:
			newUni = 0xF0E6;
			break;
		case 0xF029:
			newUni = 0xF0DF;
			break;
		case 0xF02A:
			newUni = 0xF0E0;
			break;
		case 0xF02B:
			newUni = 0xF0E1;
			break;
		case 0xF02C:
			newUni = 0xF0E2;
			break;
		case 0xF02D:
			newUni = 0xF0E3;
			break;

		case 0xF02E:
			newUni = 0xF0E6;
			break;
		case 0xF02F:
			newUni = 0xF0E1;
			break;
		case 0xF030:
			newUni = 0xF0E2;
			break;
		case 0xF031:
			newUni = 0xF0F3;
			break;
		case 0xF032:
			newUni = 0xF0F4;
			break;
		case 0xF033:
			newUni = 0xF0DF;
			break;
		case 0xF034:
			newUni = 0xF0E0;
			break;
		case 0xF035:
			newUni = 0xF0E1;
			break;
		case 0xF036:
			newUni = 0xF0E2;
			break;
		case 0xF037:
			newUni = 0xF0F2;
			break;
		case 0xF038:
			newUni = 0xF0C3;
			break;
		case 0xF039:
			newUni = 0xF0C4;
			break;
		case 0xF03A:
			newUni = 0xF0C5;
			break;
		case 0xF03B:
			newUni = 0xF0C6;
			break;
		case 0xF03C:
			newUni = 0xF0C7;
			break;
		case 0xF03D:
			newUni = 0xF0C8;
			break;
		case 0xF03E:
			newUni = 0xF0C9;
			break;
		case 0xF03F:
			newUni = 0xF0CA;
			break;
		case 0xF040:
			newUni = 0xF0C3;
			break;
		case 0xF041:
			newUni = 0xF0C4;
			break;
		case 0xF042:
			newUni = 0xF0C3;
			break;
		case 0xF043:
			newUni = 0xF0C4;
			break;

		case 0xF044:
			newUni = 0xF0F3;
			break;
		case 0xF045:
			newUni = 0xF0F4;
			break;
		case 0xF046:
			newUni = 0xF0F3;
			break;
		case 0xF047:
			newUni = 0xF0F4;
			break;
		case 0xF048:
			newUni = 0xF0DF;
			break;
		case 0xF049:
			newUni = 0xF0E0;
			break;
		case 0xF04A:
			newUni = 0xF0E1;
			break;
		case 0xF04B:
			newUni = 0xF0E2;
			break;
		case 0xF04C:
			newUni = 0xF0E2;
			break;
		case 0xF04D:
			newUni = 0xF0E1;
			break;
		case 0xF04E:
			newUni = 0xF0E0;
			break;
		case 0xF04F:
			newUni = 0xF0DF;
			break;
		case 0xF050:
			newUni = 0xF0E4;
			break;
		case 0xF051:
			newUni = 0xF0E3;
			break;
		case 0xF052:
			newUni = 0xF0E3;
			break;
		case 0xF053:
			newUni = 0xF0E1;
			break;
		case 0xF054:
			newUni = 0xF0E1;
			break;
		case 0xF055:
			newUni = 0xF0E0;
			break;
		case 0xF056:
			newUni = 0xF0FA;
			break;
		case 0xF057:
			newUni = 0xF0FA;
			break;
		case 0xF058:
			newUni = 0xF0F1;
			break;
		case 0xF059:
			newUni = 0xF0F1;
			break;
		case 0xF05A:
			newUni = 0xF0EF;
			break;
		case 0xF05B:
			newUni = 0xF0F0;
			break;
		case 0xF05C:
			newUni = 0xF0EF;
			break;
		case 0xF05D:
			newUni = 0xF0F0;
			break;
		case 0xF05E:
			newUni = 0xF0EF;
			break;
		case 0xF05F:
			newUni = 0xF0F0;
			break;
		case 0xF060:
			newUni = 0xF0EF;
			break;
		case 0xF061:
			newUni = 0xF0F0;
			break;
		case 0xF062:
			newUni = 0xF0EF;
			break;
		case 0xF063:
			newUni = 0xF0F0;
			break;
		case 0xF064:
			newUni = 0xF0EF;
			break;
		case 0xF065:
			newUni = 0xF0F0;
			break;
		case 0xF066:
			newUni = 0xF0DF;
			break;
		case 0xF067:
			newUni = 0xF0E0;
			break;
		case 0xF068:
			newUni = 0xF0E1;
			break;
		case 0xF069:
			newUni = 0xF0E2;
			break;
		case 0xF06A:
			newUni = 0xF0E3;
			break;
		case 0xF06B:
			newUni = 0xF0E4;
			break;
		case 0xF06C:
			newUni = 0xF0E5;
			break;
		case 0xF06D:
			newUni = 0xF0E6;
			break;
		case 0xF06E:
			newUni = 0xF0F3;
			break;
		case 0xF06F:
			newUni = 0xF0F4;
			break;
		case 0xF070:
			newUni = 0xF0D9;
			break;
		case 0xF071:
			newUni = 0xF0DA;
			break;
		case 0xF072:
			newUni = 0xF0D9;
			break;
		case 0xF073:
			newUni = 0xF0DA;
			break;
		case 0xF074:
			newUni = 0xF0D7;
			break;
		case 0xF075:
			// This arrow has no Wingdings match, so it is drawn as the small right-pointing
			// triangle 0x25B8 from DejaVu Sans.
			newUni = 0x25B8;
			ans.winName = "DejaVu Sans";
			break;
		case 0xF076:
			newUni = 0xF0D7;
			break;
		case 0xF077:
			newUni = 0xF0D8;
			break;
		case 0xF078:
			newUni = 0xF0ED;
			break;
		case 0xF079:
			newUni = 0xF0EE;
			break;
		case 0xF07A:
			newUni = 0xF0EB;
			break;
		case 0xF07B:
			newUni = 0xF0EC;
			break;
		case 0xF07C:
			newUni = 0xF0D7;
			break;
		case 0xF07D:
			newUni = 0x25B8;
			ans.winName = "DejaVu Sans";
			break; // BLACK RIGHT-POINTING SMALL TRIANGLE
		case 0xF07E:
			newUni = 0xF0D9;
			break;
		case 0xF080:
			newUni = 0xF0DA;
			break;
		case 0xF081:
			newUni = 0xF0D9;
			break;
		case 0xF082:
			newUni = 0xF0DA;
			break;
		case 0xF083:
			newUni = 0xF0D7;
			break;
		case 0xF084:
			newUni = 0x25B8;
			ans.winName = "DejaVu Sans";
			break; // BLACK RIGHT-POINTING SMALL TRIANGLE
		case 0xF085:
			newUni = 0xF0D7;
			break;
		case 0xF086:
			newUni = 0xF0D8;
			break;
		case 0xF087:
			newUni = 0xF0D9;
			break;
		case 0xF088:
			newUni = 0xF0DA;
			break;
		case 0xF089:
			newUni = 0xF0DF;
			break;
		case 0xF08A:
			newUni = 0xF0E0;
			break;
		case 0xF08B:
			newUni = 0xF0E1;
			break;
		case 0xF08C:
			newUni = 0xF0E2;
			break;
		case 0xF08D:
			newUni = 0xF0DF;
			break;
		case 0xF08E:
			newUni = 0xF0E0;
			break;
		case 0xF08F:
			newUni = 0xF0E1;
			break;
		case 0xF090:
			newUni = 0xF0E2;
			break;

		case 0xF091:
			newUni = 0xF0DF;
			break;
		case 0xF092:
			newUni = 0xF0E0;
			break;
		case 0xF093:
			newUni = 0xF0E1;
			break;
		case 0xF094:
			newUni = 0xF0E2;
			break;
		case 0xF095:
			newUni = 0xF0DF;
			break;
		case 0xF096:
			newUni = 0xF0E0;
			break;
		case 0xF097:
			newUni = 0xF0E1;
			break;
		case 0xF098:
			newUni = 0xF0E2;
			break;
		case 0xF099:
			newUni = 0xF0DF;
			break;
		case 0xF09A:
			newUni = 0xF0E0;
			break;
		case 0xF09B:
			newUni = 0xF0E1;
			break;
		case 0xF09C:
			newUni = 0xF0E2;
			break;
		case 0xF09D:
			newUni = 0xF0DF;
			break;
		case 0xF09E:
			newUni = 0xF0E0;
			break;
		case 0xF09F:
			newUni = 0xF0E1;
			break;
		case 0xF0A0:
			newUni = 0xF0E2;
			break;
		case 0xF0A1:
			newUni = 0xF0DF;
			break;
		case 0xF0A2:
			newUni = 0xF0E0;
			break;
		case 0xF0A3:
			newUni = 0xF0E1;
			break;
		case 0xF0A4:
			newUni = 0xF0E2;
			break;
		case 0xF0A5:
			newUni = 0xF0DF;
			break;

		case 0xF0A6:
			newUni = 0xF0E0;
			break;
		case 0xF0A7:
			newUni = 0xF0F4;
			break;
		case 0xF0A8:
			newUni = 0xF0D9;
			break;
		case 0xF0A9:
			newUni = 0xF0DF;
			break;
		case 0xF0AA:
			newUni = 0xF0E0;
			break;
		case 0xF0AB:
			newUni = 0xF0DF;
			break;
		case 0xF0AC:
			newUni = 0xF0F9;
			break;
		case 0xF0AD:
			newUni = 0xF0FA;
			break;
		case 0xF0AE:
			newUni = 0xF0FA;
			break;
		case 0xF0AF:
			newUni = 0xF0FA;
			break;

		case 0xF0B0:
			newUni = 0xF0E0;
			break;
		case 0xF0B1:
			newUni = 0xF0DF;
			break;
		case 0xF0B2:
			newUni = 0xF0E0;
			break;
		case 0xF0B3:
			newUni = 0xF0DF;
			break;
		case 0xF0B4:
			newUni = 0xF0E0;
			break;
		case 0xF0B5:
			newUni = 0xF0DF;
			break;

		case 0xF0B6:
			newUni = 0xF0E0;
			break;
		case 0xF0B7:
			newUni = 0xF0E1;
			break;
		case 0xF0B8:
			newUni = 0xF0E2;
			break;
		case 0xF0B9:
			newUni = 0xF0DF;
			break;
		case 0xF0BA:
			newUni = 0xF0E0;
			break;
		case 0xF0BB:
			newUni = 0xF0E1;
			break;
		case 0xF0BC:
			newUni = 0xF0E2;
			break;
		case 0xF0BD:
			newUni = 0xF0DF;
			break;
		case 0xF0BE:
			newUni = 0xF0E0;
			break;
		case 0xF0BF:
			newUni = 0xF0E1;
			break;
		case 0xF0C0:
			newUni = 0xF0E2;
			break;
		case 0xF0C1:
			newUni = 0xF0DF;
			break;
		case 0xF0C2:
			newUni = 0xF0E0;
			break;
		case 0xF0C3:
			newUni = 0xF0E1;
			break;
		case 0xF0C4:
			newUni = 0xF0E2;
			break;
		case 0xF0C5:
			newUni = 0xF0DF;
			break;
		case 0xF0C6:
			newUni = 0xF0E0;
			break;
		case 0xF0C7:
			newUni = 0xF0E1;
			break;
		case 0xF0C8:
			newUni = 0xF0E2;
			break;
		case 0xF0C9:
			newUni = 0xF0C3;
			break;
		case 0xF0CA:
			newUni = 0xF0C4;
			break;
		case 0xF0CB:
			newUni = 0xF0C5;
			break;
		case 0xF0CC:
			newUni = 0xF0C6;
			break;
		case 0xF0CD:
			newUni = 0xF0C7;
			break;
		case 0xF0CE:
			newUni = 0xF0C8;
			break;
		case 0xF0CF:
			newUni = 0xF0C9;
			break;
		case 0xF0D0:
			newUni = 0xF0CA;
			break;
		case 0xF0D1:
			newUni = 0xF0DF;
			break;
		case 0xF0D2:
			newUni = 0xF0E0;
			break;
		case 0xF0D3:
			newUni = 0xF0E1;
			break;
		case 0xF0D4:
			newUni = 0xF0E2;
			break;
		case 0xF0D5:
			newUni = 0xF0E3;
			break;
		case 0xF0D6:
			newUni = 0xF0E4;
			break;
		case 0xF0D7:
			newUni = 0xF0E5;
			break;
		case 0xF0D8:
			newUni = 0xF0E6;
			break;
		case 0xF0D9:
			newUni = 0xF0DF;
			break;
		case 0xF0DA:
			newUni = 0xF0E0;
			break;
		case 0xF0DB:
			newUni = 0xF0E1;
			break;
		case 0xF0DC:
			newUni = 0xF0E2;
			break;
		case 0xF0DD:
			newUni = 0xF0E3;
			break;
		case 0xF0DE:
			newUni = 0xF0E4;
			break;
		case 0xF0DF:
			newUni = 0xF0E5;
			break;
		case 0xF0E0:
			newUni = 0xF0E6;
			break;
		case 0xF0E1:
			newUni = 0xF0E7;
			break;
		case 0xF0E2:
			newUni = 0xF0E8;
			break;
		case 0xF0E3:
			newUni = 0xF0E9;
			break;
		case 0xF0E4:
			newUni = 0xF0EA;
			break;
		case 0xF0E5:
			newUni = 0xF0EB;
			break;
		case 0xF0E6:
			newUni = 0xF0EC;
			break;
		case 0xF0E7:
			newUni = 0xF0ED;
			break;
		case 0xF0E8:
			newUni = 0xF0EE;
			break;
		case 0xF0E9:
			newUni = 0xF0D7;
			break;

		case 0xF0EA:
			newUni = 0xF0D8;
			break;
		case 0xF0EB:
			newUni = 0xF0D9;
			break;
		case 0xF0EC:
			newUni = 0xF0DA;
			break;
		case 0xF0ED:
			newUni = 0xF0DB;
			break;
		case 0xF0EE:
			newUni = 0xF0DC;
			break;
		case 0xF0EF:
			newUni = 0xF0DD;
			break;
		case 0xF0F0:
			newUni = 0xF0DE;
			break;

		// 0xF0F3 maps to itself so that it escapes the default case. 0xF0F1 and 0xF0F2 have no
		// case of their own and become 0xF04C.
		case 0xF0F3:
			newUni = 0xF0F3;
			break;

		// Any shifted code above 0xF020 without a case, such as 0xF07F, becomes 0xF04C. Lower
		// codes are left unchanged.
		default:
			if (newUni > 0xF020)
				newUni = 0xF04C;

		}
		ans.uni = newUni;
	}

	// Map Marlett private use codes to similar Wingdings glyphs
	private static void adjustMarlett(TargetSubstitutedGlyph ans) {
		// Marlett codes are mapped to Wingdings look-alikes. Only codes 0xF030..0xF039, 0xF057,
		// 0xF061..0xF079 and 0xF0A1..0xF0A3 have their own entries.
		char newUni = ans.uni;
		switch (newUni) {
		case 0xF030:
			newUni = 0xF06E;
			break;
		case 0xF031:
			newUni = 0xF032;
			break;
		case 0xF032:
			newUni = 0xF033;
			break;
		case 0xF033:
			newUni = 0xF0D7;
			break;
		case 0xF034:
			newUni = 0xF0D8;
			break;
		case 0xF035:
			newUni = 0xF0D9;
			break;
		case 0xF036:
			newUni = 0xF0DA;
			break;
		case 0xF037:
			newUni = 0xF0DA;
			break;
		case 0xF038:
			newUni = 0xF0D8;
			break;
		case 0xF039:
			newUni = 0xF0DA;
			break;
		case 0xF057:
			newUni = 0xF0FF;
			break;
		case 0xF061:
			newUni = 0xF0FC;
			break;
		case 0xF062:
			newUni = 0xF0FC;
			break;
		case 0xF063:
			newUni = 0xF0C6;
			break;
		case 0xF064:
			newUni = 0xF0C3;
			break;
		case 0xF065:
			newUni = 0xF0C9;
			break;
		case 0xF066:
			newUni = 0xF0C8;
			break;
		case 0xF067:
			newUni = 0xF06E;
			break;
		case 0xF068:
			newUni = 0xF09F;
			break;
		case 0xF069:
			newUni = 0xF09F;
			break;
		case 0xF06A:
			newUni = 0xF0A1;
			break;
		case 0xF06B:
			newUni = 0xF0A1;
			break;
		case 0xF06C:
			newUni = 0xF0A1;
			break;
		case 0xF06D:
			newUni = 0xF0A1;
			break;
		case 0xF06E:
			newUni = 0xF06C;
			break;
		case 0xF06F:
			newUni = 0xF0E6;
			break;
		case 0xF070:
			newUni = 0xF0EE;
			break;
		case 0xF071:
			newUni = 0xF06E;
			break;
		case 0xF072:
			newUni = 0xF0FB;
			break;
		case 0xF073:
			newUni = 0xF0B4;
			break;
		case 0xF074:
			newUni = 0xF0D9;
			break;
		case 0xF075:
			newUni = 0xF0DA;
			break;
		case 0xF076:
			newUni = 0xF0F4;
			break;
		case 0xF077:
			newUni = 0xF0D7;
			break;
		case 0xF078:
			newUni = 0xF0E5;
			break;
		case 0xF079:
			newUni = 0xF0ED;
			break;
		case 0xF0A1:
			newUni = 0xF04F;
			break;
		case 0xF0A2:
			newUni = 0xF04F;
			break;
		case 0xF0A3:
			newUni = 0xF0F4;
			break;
		// An unlisted shifted code such as 0xF040 falls to 0xF04C. The shifted space 0xF020 and
		// lower codes stay as they are.
		default:
			if (newUni > 0xF020)
				newUni = 0xF04C;
		}
		ans.uni = newUni;
	}

	// Map MT Extra characters to Unicode glyphs in Asana Math or DejaVu Sans; winName stays null when not mapped
	private static void adjustMTExtra(TargetSubstitutedGlyph ans) {
		// Several cases accept both the plain ASCII code and its 0xF000-shifted form, so '$' and
		// 0xF024 give the same result. Each mapped case sets winName, to Asana Math or DejaVu
		// Sans. substituteAlways relies on winName staying null for unmapped codes.
		char newUni = ans.uni;
		switch (newUni) {
		case '$':
		case 0xf024:
			newUni = 0x2038; // CARET
			ans.winName = "Asana Math";
			break;
		case '%':
		case 0xf025:
			newUni = (char) 0x007E; // TILDE
			ans.winName = "Asana Math";
			break;
		case '&':
		case 0xf026:
			newUni = 0x00B7; // MIDDLE DOT
			ans.winName = "Asana Math";
			break;
		case '(':
			newUni = 0x2323; // SMILE
			ans.winName = "Asana Math";
			break;
		case ')':
			newUni = 0x2322; // FROWN
			ans.winName = "Asana Math";
			break;
		case '<':
		case 0xf03c:
			newUni = (char) 0x25c1; // WHITE LEFT-POINTING TRIANGLE
			ans.winName = "Asana Math";
			break;
		case '>':
		case 0xf03e:
			newUni = (char) 0x25B7; // WHITE RIGHT-POINTING TRIANGLE
			ans.winName = "Asana Math";
			break;
		case 'C':
			newUni = 0x2210;
			ans.winName = "DejaVu Sans";
			break;
		case 'D':
			newUni = 0x019b;
			ans.winName = "Asana Math";
			break;
		case 'I':
			newUni = 0x22c2;
			ans.winName = "DejaVu Sans";
			break;
		case 'K':
			newUni = (char) 0x22ef; // MIDLINE HORIZONTAL ELLIPSIS
			ans.winName = "Asana Math";
			break;
		case 'L':
			newUni = 0x2026; // HORIZONTAL ELLIPSIS
			ans.winName = "DejaVu Sans";
			break;
		case 'M':
			newUni = 0x22ee; // VERTICAL ELLIPSIS
			ans.winName = "DejaVu Sans";
			break;
		case 'N':
			newUni = (char) 0x22f0; // UP RIGHT DIAGONAL ELLIPSIS
			ans.winName = "Asana Math";
			break;
		case 'O':
			newUni = (char) 0x22f1; // DOWN RIGHT DIAGONAL ELLIPSIS
			ans.winName = "Asana Math";
			break;
		case 'Q':
			newUni = (char) 0x2235;
			ans.winName = "Asana Math";
			break;
		case 'U':
			newUni = 0x222a; // UNION
			ans.winName = "Asana Math";
			break;
		case 'a':
		case 0xf061:
			newUni = (char) 0x21a6;
			ans.winName = "Asana Math";
			break;
		case 'b':
			newUni = (char) 0x2195; // UP DOWN ARROW
			ans.winName = "DejaVu Sans";
			break;
		case 'c':
		case 0xf063:
			newUni = 0x21d5; // UP DOWN DOUBLE ARROW
			ans.winName = "Asana Math";
			break;
		case 'f':
			newUni = (char) 0x227b;
			ans.winName = "DejaVu Sans";
			break;
		case 'h':
			newUni = 0x210f;
			ans.winName = "Asana Math";
			break;
		case 'l':
			newUni = 0x2113; // SCRIPT SMALL L
			ans.winName = "Asana Math";
			break;
		case 'm':
			newUni = 0x2213; // MINUS-OR-PLUS SIGN
			ans.winName = "Asana Math";
			break;
		case 'o':
			newUni = 0x2218;
			ans.winName = "Asana Math";
			break;
		case 'p':
			newUni = 0x227a;
			ans.winName = "Asana Math";
			break;
		case 'r':
		case 0xf072:
			newUni = (char) 0x279b;
			ans.winName = "DejaVu Sans";
			break;
		case 't':
		case 0xf074:
			newUni = 0x2194; // LEFT RIGHT ARROW
			ans.winName = "Asana Math";
			break;
		case 'u':
			newUni = 0x2010;
			ans.winName = "DejaVu Sans";
			break;
		case 'v':
			newUni = 0x21c0;
			ans.winName = "Asana Math";
			break;
		case 'w':
			newUni = 0x21bc;
			ans.winName = "Asana Math";
			break;
		case '{':
			newUni = 0x23df; // BOTTOM CURLY BRACKET
			ans.winName = "Asana Math";
			break;
		case '}':
			newUni = 0x23de; // TOP CURLY BRACKET
			ans.winName = "Asana Math";
			break;
		case 0xf062:
			newUni = (char) 0x2195; // UP DOWN ARROW
			ans.winName = "Asana Math";
			break;
		// 0xF071 keeps its code and is only moved to Wingdings.
		case 0xf071:
			ans.winName = "Wingdings";
			break;
		// Unmapped codes leave both uni and winName unchanged, so substituteAlways returns null
		// for them.
		default:
		}
		ans.uni = newUni;
	}

	/**
	 * Determine if and how this character should be substituted for charts.
	 * 
	 * @param requestedProps
	 *            TextProperties of character
	 * @param requestedUni
	 *            Unicode of character as originally translated from character set specified for current font.
	 * @return null or substituted glyph
	 */
	static TargetSubstitutedGlyph substituteForCharts(TextProperties requestedProps, char requestedUni)
	{
		// The chart path uses substituteSpecialForCharts as its fallback instead of
		// substituteMissing, and it returns winName without the empty-name normalisation that
		// substituteChar applies.
		ITargetFontStyle targetFontStyle = requestedProps.getTargetFontStyle();

		TargetSubstitutedGlyph ans = substituteAlways(requestedProps, requestedUni);
		if (ans == null) {
			// The fallback runs only when no unconditional rule matched and the requested font
			// style has no target glyph for the code.
			if (!targetFontStyle.hasTargetGlyph(requestedUni))
				ans = substituteSpecialForCharts(requestedProps, requestedUni);
		}
		return ans;
	}

	/**
	 * Determine if and how a character missing from the requested font should be substituted for charts.
	 * 
	 * @param requestedProps
	 *            TextProperties of character
	 * @param requestedUni
	 *            Unicode of character as originally translated from character set specified for current font.
	 * @return the substitute glyph, or null
	 */
	private static TargetSubstitutedGlyph substituteSpecialForCharts(TextProperties requestedProps, char requestedUni)
	{
		String requestedTargetFontName = requestedProps.getRequestedTargetFontName();
		// ans starts with the requested code, so the branches below that set only winName draw the
		// same character in another font.
		TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
		ans.uni = requestedUni;

		// Symbol font style is cached until jobEnd()
		if (symbolFontStyle == null) {
			FontInfoAdjusted fontInfo = DOSettings.getFontInfoManager().lookupFontInfo("Symbol", null,
					DocLayout.emitter);
			symbolFontStyle = fontInfo.fontFamily.getStyle(fontInfo.bold, fontInfo.italic);
		}

		// Symbol: try the character shifted into the 0xF000 range
		if (requestedTargetFontName.equals("Symbol")) {
			// For the Symbol font, the character is tried at its 0xF000-shifted code, so 0x61
			// becomes 0xF061. If Symbol lacks that too, null is returned and no other font is
			// tried.
			char symUni = (char) (0xF000 + requestedUni);
			if (symbolFontStyle.hasTargetGlyph(symUni)) {
				ans.uni = symUni;
				return ans;
			}
			return null;
		}

		// For Wingdings, no chart substitution is attempted.
		if (requestedTargetFontName.equals("Wingdings"))
			return null;

		// For 0xF04A, a replacement symbol font named in the text properties wins over every later
		// check. The code is kept unchanged.
		if (requestedUni == 0xf04a && requestedProps.replacementSymbolFontName != null) {
			ans.winName = requestedProps.replacementSymbolFontName;
			return ans;
		}

		// Symbol is tried with the unshifted code, and the font changes only when Symbol has that
		// glyph.
		if (symbolFontStyle.hasTargetGlyph(requestedUni)) {
			ans.winName = "Symbol";
			return ans;
		}

		// The Asian alternate font is consulted only when resident Japanese fonts are configured
		// or incremental font download is on. By default it is MS-PGothic, or
		// asianAlternateTargetFontName when that is set.
		if (DOSettings.residentJapaneseFonts != 0 || DOSettings.incrementalFontDownload) {
			String altName = "MS-PGothic";
			if (requestedProps.asianAlternateTargetFontName != null)
				altName = requestedProps.asianAlternateTargetFontName;
			if (japaneseFontStyle == null) {
				FontInfoAdjusted fontInfo = DOSettings.getFontInfoManager().lookupFontInfo(altName, null,
						DocLayout.emitter);
				japaneseFontStyle = fontInfo.fontFamily.getStyle(fontInfo.bold, fontInfo.italic);
			}
			// The ideographic space only needs a printer glyph in the Asian alternate font
			if (requestedUni == 0x3000 && japaneseFontStyle.hasPrinterGlyph(requestedUni)) {
				ans.winName = altName;
				return ans;
			}
			else if (japaneseFontStyle.hasTargetGlyph(requestedUni)) {
				ans.winName = altName;
				return ans;
			}
		}
		return null;
	}

	/**
	 * Determine if and how this character should be substituted
	 * 
	 * @param localTextProps
	 *            TextProperties of character
	 * @param charCode
	 *            Unicode of character as originally translated from character set specified for current font.
	 * @return the substitute glyph, or null
	 */
	public static TargetSubstitutedGlyph substituteChar(TextProperties localTextProps, char charCode)
	{
		// Always do the substitution, even if we have an emulation of the requested font.
		TargetSubstitutedGlyph sub = substituteAlways(localTextProps, charCode);
		// substituteMissing runs only when no unconditional rule matched and the requested style
		// has no target glyph. A character the font can draw is therefore left alone.
		if (sub == null) {
			ITargetFontStyle targetFontStyle = localTextProps.getTargetFontStyle();
			if (!targetFontStyle.hasTargetGlyph(charCode))
				sub = substituteMissing(localTextProps, charCode);
		}

		// An empty font name from the tables is returned as null, so the caller sees one value
		// meaning "keep the requested font".
		if (sub != null && sub.winName != null && sub.winName.length() == 0)
			sub.winName = null;

		return sub;
	}

	/**
	 * If this is a missing character determine if and how it should be substituted
	 * 
	 * @param requestedProps
	 *            TextProperties of character
	 * @param requestedUni
	 *            Unicode of character
	 * @return FontName and new Unicode to be substituted (can be same as requested), or null
	 */
	private static TargetSubstitutedGlyph substituteMissing(TextProperties requestedProps, char requestedUni)
	{
		String requestedTargetFontName = requestedProps.getRequestedTargetFontName();
		String fontAlias = TargetFontSpec.alias(requestedTargetFontName);
		// The encoding is used only to gate the Windows-code-page conversion step below. An
		// encoding of 0 skips that step.
		int enc = requestedProps.getEncoding();
		boolean rtlTryArialRegular = false;

		boolean bold = requestedProps.bold;
		boolean italic = requestedProps.italic;

		// Control characters below 0x20 are never substituted.
		if (requestedUni < 32) // control characters
			return null;

		// check if Unicode exists in font after simple upshift from 8-bit
		boolean tryUpShift = false; // only for symbol-like and embedded fonts
		// These name tests are case-sensitive, so only this exact upper-case spelling enables the
		// shift. Embedded fonts also qualify, whatever their name.
		if (requestedTargetFontName.equals("MARLETT"))
			tryUpShift = true;
		else if (requestedTargetFontName.equals("Symbol"))
			tryUpShift = true;
		else if (requestedProps.getTargetFontStyle().isEmbedded())
			tryUpShift = true;
		// Codes from 32 to 0x0FFF are shifted by 0xF000 and kept in the same font if it has the
		// shifted glyph. For example 0x41 becomes 0xF041, with winName null.
		if (tryUpShift && requestedUni >= 32 && requestedUni < 0x1000) {
			char uni = (char) (requestedUni + 0xF000);
			ITargetFontStyle targetFontStyle = requestedProps.getTargetFontStyle();
			if (targetFontStyle.hasTargetGlyph(uni)) {
				TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
				ans.uni = uni;
				return ans;
			}
		}

		// A code from 0x80 to 0xFF is read as a Windows code-page byte and converted with win2uni.
		// A result of 0 counts as no mapping, and the converted code is used only when the
		// requested font can draw it.
		if (requestedUni >= 0x80 && requestedUni <= 0xff && enc != 0) {
			char uni = FontCodeConversion.win2uni(requestedUni);
			ITargetFontStyle targetFontStyle = requestedProps.getTargetFontStyle();
			if (uni != 0 && targetFontStyle.hasTargetGlyph(uni)) {
				TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
				ans.uni = uni;
				return ans;
			}
		}
		// The line separator 0x2028 is left as it is rather than sent to a replacement font.
		if (requestedUni == 0x2028)
			// We return null to tell the caller of this replacement logic not to replace
			return null;

		// The replacement font starts as the one named in the text properties. Each rule below
		// fills it only while it is still null, so the first rule that applies wins, except the
		// Arial rule, which overrides it.
		String replacementFont = requestedProps.replacementSymbolFontName;

		// 0xF0E0 in Arial is sent to Wingdings even when a replacement symbol font was named.
		if (requestedUni == 0xf0e0 && requestedTargetFontName.equals("Arial"))
			replacementFont = "Wingdings";

		// These two cases are drawn as the Wingdings box 0xF06F, but only when no replacement font
		// was named.
		boolean useBox = false; // use the Wingdings box instead
		if (requestedUni == 0xf06f && requestedTargetFontName.equals("Garamond"))
			useBox = true;
		if (requestedUni == 0xf07f && requestedTargetFontName.equals("Symbol"))
			useBox = true;
		if (replacementFont == null && useBox) {
			replacementFont = "Wingdings";
			requestedUni = 0xf06f;
		}

		// Characters that isCSGlyph accepts go to Arial. For italic text the flag set here lets
		// the non-italic Arial style be tried later.
		if (replacementFont == null && TextProperties.isCSGlyph(requestedUni)) {
			replacementFont = "Arial";
			if (requestedProps.italic)
				rtlTryArialRegular = true;

		}

		if (replacementFont == null && requestedUni == 0x32ff) {
			// square era name Reiwa
			if (requestedTargetFontName.toLowerCase().contains("minch"))
				replacementFont = "";
			else
				replacementFont = "";
		}
		// When nothing else chose a font, Symbol is tried.
		if (replacementFont == null) // final fall back
			replacementFont = "Symbol";
		// Spaces become hyphens, so a name such as "Wingdings 2" turns into "Wingdings-2" and
		// matches the checks below and the font lookup.
		replacementFont = replacementFont.replace(' ', '-');

		// tabOK is set only on the Wingdings-3 path. It skips the glyph check below, so the
		// remapped Wingdings code is returned even if the lookup reports no glyph for it.
		boolean tabOK = false;
		// Replacement font based on replacement symbol font name if there is one.
		if (replacementFont.equals("SymbolPS"))
			replacementFont = "Symbol";
		else if (replacementFont.equals("Wingdings-2")) {
			// From here on requestedUni holds the remapped code. replacementFont becomes
			// Wingdings, or DejaVu Sans when the table chose it.
			TargetSubstitutedGlyph ans = unicode_to_w1252_upper(requestedUni);
			ans.winName = "Wingdings";
			adjustWingdings2(ans);
			requestedUni = ans.uni;
			if (ans.winName != null)
				replacementFont = ans.winName;
		}
		else if (replacementFont.equals("Wingdings-3")) {
			TargetSubstitutedGlyph ans = unicode_to_w1252_upper(requestedUni);
			ans.winName = "Wingdings";
			adjustWingdings3(ans);
			requestedUni = ans.uni;
			if (ans.winName != null)
				replacementFont = ans.winName;
			tabOK = true;
		}

		// The replacement font is looked up with the requested bold and italic settings. Those
		// settings decide which style is asked for the glyph.
		FontInfoAdjusted fontInfo = DOSettings.getFontInfoManager().lookupFontInfo(replacementFont, null,
				DocLayout.emitter);
		ITargetFontStyle tfs = fontInfo.fontFamily.getStyle(bold, italic);
		// For an italic character of the Arial case, a missing italic glyph leads to a second try
		// with the upright style of the same font.
		if (rtlTryArialRegular && italic && !tfs.hasTargetGlyph(requestedUni)) {
			fontInfo = DOSettings.getFontInfoManager().lookupFontInfo(replacementFont, null, DocLayout.emitter);
			tfs = fontInfo.fontFamily.getStyle(bold, false);
		}
		// The replacement font cannot draw the code, so a fixed chain of fallback fonts is tried,
		// and the first one that applies wins.
		if (!tfs.hasTargetGlyph(requestedUni) && !tabOK) {
			// Thai
			if (requestedUni >= 0x0E00 && 0x0E7F >= requestedUni) {
				if (!ApplicationInfo.isExcel()) {
					TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
					ans.winName = "Angsana-New";
					ans.uni = requestedUni;
					return ans;
				}
				else if (requestedTargetFontName.equals("MS-PGothic")
						|| fontAlias != null && fontAlias.equals("MS-PGothic")) {
					TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
					ans.winName = "Droid-Sans-Thai";
					ans.uni = requestedUni;
					return ans;
				}
			}
			TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
			ans.uni = requestedUni;

			// Latin Extended-A, Armenian and a few symbols come from DejaVu Sans
			if ((requestedUni >= 0x100 && requestedUni <= 0x17f)
					|| (requestedUni >= 0x531 && requestedUni <= 0x58f)
					|| requestedUni == 0x2714
					|| requestedUni == 0x2794
					|| requestedUni == 0x2031) {
				ans.winName = "DejaVu-Sans";
				return ans;
			}

			// Try the Asian alternate font
			String altName = "MS-PGothic";
			if (requestedProps.asianAlternateTargetFontName != null)
				altName = requestedProps.asianAlternateTargetFontName;

			fontInfo = DOSettings.getFontInfoManager().lookupFontInfo(altName, null, DocLayout.emitter);
			tfs = fontInfo.fontFamily.getStyle(bold, italic);

			// The ideographic space only needs a printer glyph in the alternate font
			if (requestedUni == 0x3000 && tfs.hasPrinterGlyph(requestedUni)) {
				ans.winName = altName;
				return ans;
			}

			else if (tfs.hasTargetGlyph(requestedUni)) {
				ans.winName = altName;
				return ans;
			}
			else if (requestedUni == 0x20F0)
				return null; // combining asterisk above

			else if (substituteHasGlyph("Droid-Sans-Fallback", requestedProps, requestedUni, bold, italic)) {
				ans.winName = "Droid-Sans-Fallback";
				return ans;
			}

			else if (substituteHasGlyph("DejaVu-Sans", requestedProps, requestedUni, bold, italic)) {
				ans.winName = "DejaVu-Sans";
				return ans;
			}

			else if (substituteHasGlyph("Arial", requestedProps, requestedUni, bold, italic)) {
				ans.winName = "Arial";
				return ans;
			}

			// The sesame dot has one more chance, in MS-Gothic, before it counts as missing.
			if (requestedUni == 0xFE45) { // sesame dot
				fontInfo = DOSettings.getFontInfoManager().lookupFontInfo("MS-Gothic", null, DocLayout.emitter);
				tfs = fontInfo.fontFamily.getStyle(bold, italic);
				if (tfs.hasTargetGlyph(requestedUni)) {
					ans.winName = "MS-Gothic";
					return ans;
				}
			}

			// The counter is shared, so across all calls warnings 1 to 19 are logged, the 20th
			// logs the truncation note, and later ones log nothing. The character still comes back
			// as null.
			missingGlyphWarningCount++;
			if (missingGlyphWarningCount < 20)
				Log.logPrintf(1, "No target glyph available for Unicode %x\n", requestedUni);
			else if (missingGlyphWarningCount == 20)
				Log.logPrintf(1, "<more target glyph warnings truncated>\n");
			return null;
		}

		// Reached when the replacement font has the glyph, or on the Wingdings-3 path. The result
		// uses that font even when it is only the Symbol fallback.
		TargetSubstitutedGlyph ans = new TargetSubstitutedGlyph();
		ans.uni = requestedUni;
		ans.winName = replacementFont;

		// The flag is set only when the Arial choice came from the italic isCSGlyph case, so the
		// caller can draw it with regular Arial.
		if (replacementFont.equalsIgnoreCase("Arial") && rtlTryArialRegular)
			ans.setStrongRtlForceArialRegular(true);
		return ans;
	}

	/**
	 * Looks up fontName with the given bold and italic settings and reports whether that style has
	 * a target glyph for the code.
	 */
	private static boolean substituteHasGlyph(String fontName, TextProperties textProps, int uni, boolean bold,
			boolean italic) {
		FontInfoAdjusted fontInfo = DOSettings.getFontInfoManager().lookupFontInfo(fontName, null,
				DocLayout.emitter);
		ITargetFontStyle tfs = fontInfo.fontFamily.getStyle(bold, italic);
		if (tfs.hasTargetGlyph(uni)) {
			return true;
		} else
			return false;
	}

	/**
	 * Set only by substituteMissing and read by callers through the getter. It defaults to false.
	 */
	private boolean strongRtlForceArialRegular;

	/**
	 * Clears both cached font styles so the next job looks them up again. The missing-glyph
	 * warning counter is not reset here.
	 */
	public static final void jobEnd() {
		japaneseFontStyle = null;
		symbolFontStyle = null;
	}

	public boolean isStrongRtlForceArialRegular() {
		return strongRtlForceArialRegular;
	}

	public void setStrongRtlForceArialRegular(boolean strongRtlForceArialRegular) {
		this.strongRtlForceArialRegular = strongRtlForceArialRegular;
	}

	@Override
	public String toString() {
		// winName prints as "null" when no font was chosen, and uni appears as the character
		// itself, not as its number.
		return "" + winName + ": " + uni;
	}
}
