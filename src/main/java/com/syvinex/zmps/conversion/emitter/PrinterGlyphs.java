/*
 * Answers whether a resident PostScript printer font can draw a glyph by mapping the printer font
 * name to one of three fixed glyph-name sets and testing membership. The sets are built once, when
 * the class loads, by splitting space-separated name lists. The Unicode overload turns a code
 * point into a glyph name through Unicode2glyphName and then calls the name overload. The
 * exception is a style that carries a downloaded TrueType font for the same printer font; there
 * the font's own mapping decides instead. Each hit yields a new Glyph and each miss yields null.
 */
package com.syvinex.zmps.conversion.emitter;

import java.util.HashSet;
import java.util.Set;

/**
 * Glyph sets of the fonts resident in a PostScript printer: the standard Latin set shared by the
 * Helvetica, Times and Courier families (and the printer Arial and Times New Roman), Symbol and
 * ZapfDingbats, as listed in their Adobe font metrics.
 */
public class PrinterGlyphs {

	/** A glyph the printer font holds. */
	public static class Glyph {
		/**
		 * Holds the glyph name given to the lookup, or, on the downloaded TrueType path, the name
		 * produced from the Unicode value.
		 */
		public final String name;

		/**
		 * Package-private, so outside code gets instances only through the access methods.
		 */
		Glyph(String name) {
			this.name = name;
		}
	}

	/**
	 * Shared by every font name that passes the Helvetica, Times, Courier or Arial prefix test in
	 * glyphSet; no code here changes it after class initialisation.
	 */
	private static final Set<String> latin = names(
			"space exclam quotedbl numbersign dollar percent ampersand quoteright parenleft parenright asterisk "
			+ "plus comma hyphen period slash zero one two three four five six seven eight nine colon semicolon "
			+ "less equal greater question at A B C D E F G H I J K L M N O P Q R S T U V W X Y Z bracketleft "
			+ "backslash bracketright asciicircum underscore quoteleft a b c d e f g h i j k l m n o p q r s t u v "
			+ "w x y z braceleft bar braceright asciitilde exclamdown cent sterling fraction yen florin section "
			+ "currency quotesingle quotedblleft guillemotleft guilsinglleft guilsinglright fi fl endash dagger "
			+ "daggerdbl periodcentered paragraph bullet quotesinglbase quotedblbase quotedblright guillemotright "
			+ "ellipsis perthousand questiondown grave acute circumflex tilde macron breve dotaccent dieresis ring "
			+ "cedilla hungarumlaut ogonek caron emdash AE ordfeminine Lslash Oslash OE ordmasculine ae dotlessi "
			+ "lslash oslash oe germandbls Idieresis eacute abreve uhungarumlaut ecaron Ydieresis divide Yacute "
			+ "Acircumflex aacute Ucircumflex yacute scommaaccent ecircumflex Uring Udieresis aogonek Uacute "
			+ "uogonek Edieresis Dcroat commaaccent copyright Emacron ccaron aring Ncommaaccent lacute agrave "
			+ "Tcommaaccent Cacute atilde Edotaccent scaron scedilla iacute lozenge Rcaron Gcommaaccent "
			+ "ucircumflex acircumflex Amacron rcaron ccedilla Zdotaccent Thorn Omacron Racute Sacute dcaron "
			+ "Umacron uring threesuperior Ograve Agrave Abreve multiply uacute Tcaron partialdiff ydieresis "
			+ "Nacute icircumflex Ecircumflex adieresis edieresis cacute nacute umacron Ncaron Iacute plusminus "
			+ "brokenbar registered Gbreve Idotaccent summation Egrave racute omacron Zacute Zcaron greaterequal "
			+ "Eth Ccedilla lcommaaccent tcaron eogonek Uogonek Aacute Adieresis egrave zacute iogonek Oacute "
			+ "oacute amacron sacute idieresis Ocircumflex Ugrave Delta thorn twosuperior Odieresis mu igrave "
			+ "ohungarumlaut Eogonek dcroat threequarters Scedilla lcaron Kcommaaccent Lacute trademark edotaccent "
			+ "Igrave Imacron Lcaron onehalf lessequal ocircumflex ntilde Uhungarumlaut Eacute emacron gbreve "
			+ "onequarter Scaron Scommaaccent Ohungarumlaut degree ograve Ccaron ugrave radical Dcaron "
			+ "rcommaaccent Ntilde otilde Rcommaaccent Lcommaaccent Atilde Aogonek Aring Otilde zdotaccent Ecaron "
			+ "Iogonek kcommaaccent minus Icircumflex ncaron tcommaaccent logicalnot odieresis udieresis notequal "
			+ "gcommaaccent eth zcaron ncommaaccent onesuperior imacron Euro"
	);

	/**
	 * Chosen only for the exact name Symbol, not for names that merely begin with it.
	 */
	private static final Set<String> symbol = names(
			"space exclam universal numbersign existential percent ampersand suchthat parenleft parenright "
			+ "asteriskmath plus comma minus period slash zero one two three four five six seven eight nine colon "
			+ "semicolon less equal greater question congruent Alpha Beta Chi Delta Epsilon Phi Gamma Eta Iota "
			+ "theta1 Kappa Lambda Mu Nu Omicron Pi Theta Rho Sigma Tau Upsilon sigma1 Omega Xi Psi Zeta "
			+ "bracketleft therefore bracketright perpendicular underscore radicalex alpha beta chi delta epsilon "
			+ "phi gamma eta iota phi1 kappa lambda mu nu omicron pi theta rho sigma tau upsilon omega1 omega xi "
			+ "psi zeta braceleft bar braceright similar Euro Upsilon1 minute lessequal fraction infinity florin "
			+ "club diamond heart spade arrowboth arrowleft arrowup arrowright arrowdown degree plusminus second "
			+ "greaterequal multiply proportional partialdiff bullet divide notequal equivalence approxequal "
			+ "ellipsis arrowvertex arrowhorizex carriagereturn aleph Ifraktur Rfraktur weierstrass circlemultiply "
			+ "circleplus emptyset intersection union propersuperset reflexsuperset notsubset propersubset "
			+ "reflexsubset element notelement angle gradient registerserif copyrightserif trademarkserif product "
			+ "radical dotmath logicalnot logicaland logicalor arrowdblboth arrowdblleft arrowdblup arrowdblright "
			+ "arrowdbldown lozenge angleleft registersans copyrightsans trademarksans summation parenlefttp "
			+ "parenleftex parenleftbt bracketlefttp bracketleftex bracketleftbt bracelefttp braceleftmid "
			+ "braceleftbt braceex angleright integral integraltp integralex integralbt parenrighttp parenrightex "
			+ "parenrightbt bracketrighttp bracketrightex bracketrightbt bracerighttp bracerightmid bracerightbt "
			+ "apple"
	);

	/**
	 * Chosen for any printer font name beginning with ZapfDingbats.
	 */
	private static final Set<String> dingbats = names(
			"space a1 a2 a202 a3 a4 a5 a119 a118 a117 a11 a12 a13 a14 a15 a16 a105 a17 a18 a19 a20 a21 a22 a23 "
			+ "a24 a25 a26 a27 a28 a6 a7 a8 a9 a10 a29 a30 a31 a32 a33 a34 a35 a36 a37 a38 a39 a40 a41 a42 a43 a44 "
			+ "a45 a46 a47 a48 a49 a50 a51 a52 a53 a54 a55 a56 a57 a58 a59 a60 a61 a62 a63 a64 a65 a66 a67 a68 a69 "
			+ "a70 a71 a72 a73 a74 a203 a75 a204 a76 a77 a78 a79 a81 a82 a83 a84 a97 a98 a99 a100 a89 a90 a93 a94 "
			+ "a91 a92 a205 a85 a206 a86 a87 a88 a95 a96 a101 a102 a103 a104 a106 a107 a108 a112 a111 a110 a109 "
			+ "a120 a121 a122 a123 a124 a125 a126 a127 a128 a129 a130 a131 a132 a133 a134 a135 a136 a137 a138 a139 "
			+ "a140 a141 a142 a143 a144 a145 a146 a147 a148 a149 a150 a151 a152 a153 a154 a155 a156 a157 a158 a159 "
			+ "a160 a161 a163 a164 a196 a165 a192 a166 a167 a168 a169 a170 a171 a172 a173 a162 a174 a175 a176 a177 "
			+ "a178 a179 a193 a180 a199 a181 a200 a182 a201 a183 a184 a197 a185 a194 a198 a186 a195 a187 a188 a189 "
			+ "a190 a191"
	);

	/**
	 * Splits on single spaces into a HashSet, so a repeated name is stored once and membership
	 * tests are constant time on average.
	 */
	private static Set<String> names(String list) {
		Set<String> set = new HashSet<String>();
		for (String n : list.split(" "))
			set.add(n);
		return set;
	}

	/**
	 * Maps a printer font name to its glyph set by prefix, so Helvetica-Bold and Times-Roman both
	 * get the Latin set; Symbol must match exactly, and null or any other name yields null, which
	 * access treats as a font that is not resident.
	 */
	private static Set<String> glyphSet(String printerFontName) {
		if (printerFontName == null)
			return null;
		// The Times prefix also takes Times New Roman, and Arial variants share the same Latin
		// set.
		if (printerFontName.startsWith("Helvetica") || printerFontName.startsWith("Times")
				|| printerFontName.startsWith("Courier") || printerFontName.startsWith("Arial"))
			return latin;
		if (printerFontName.equals("Symbol"))
			return symbol;
		if (printerFontName.startsWith("ZapfDingbats"))
			return dingbats;
		return null;
	}

	/**
	 * The glyph of that name in the printer font, or null when the font is not resident or does
	 * not hold it.
	 */
	public static Glyph access(String printerFontName, String glyphName) {
		Set<String> set = glyphSet(printerFontName);
		// One test covers an unknown font, a null glyph name and a name absent from the set, so
		// callers see the same null in all three cases.
		if (set == null || glyphName == null || !set.contains(glyphName))
			return null;
		// A new object on each call, so two lookups of the same name give distinct Glyphs with
		// equal names.
		return new Glyph(glyphName);
	}

	/**
	 * The glyph for a Unicode value in the printer font: for a TrueType font downloaded for the
	 * style, a glyph the font maps the value to; else by name in the resident font, Symbol text in
	 * the F0xx private area being taken to its Unicode meaning first.
	 */
	public static Glyph access(String printerFontName, PSTargetFontStyle tfs, int uni) {
		// Applies only when the style's printer font name equals the one asked for; a positive
		// glyph index from uni2glindPrinter then counts as present, and the name is not checked
		// against any resident set.
		if (tfs != null && tfs.trueTypeDLFont != null && printerFontName.equals(tfs.printerFontName))
			return FontCodeConversion.uni2glindPrinter(tfs, uni) > 0 ? new Glyph(Unicode2glyphName.convert(uni)) : null;
		// Symbol text in the F020..F0FF range is first passed through sym2uni, keeping only the
		// first char of the result, so the name lookup below sees that value instead of the
		// private-area code.
		if ("Symbol".equals(printerFontName) && uni >= 0xf020 && uni <= 0xf0ff)
			uni = FontCodeConversion.sym2uni(String.valueOf((char) uni)).charAt(0);
		// Every other case, including a style with no downloaded font, turns the value into a
		// glyph name and tests it against the resident set.
		return access(printerFontName, Unicode2glyphName.convert(uni));
	}
}
