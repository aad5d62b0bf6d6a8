/*
 * Holds one constant lookup table from standard Macintosh glyph index to PostScript glyph name;
 * the class has no state or behaviour beyond it, so any use is a direct array read by index.
 */
package com.syvinex.zmps.conversion.emitter;

/**
 * The 258 glyph names of the standard Macintosh glyph order, the names a TrueType post table of
 * format 1 or 2 refers to by index below 258.
 */
public class MACglyphs {

	/**
	 * Entry i is the name of glyph index i, so the order is the data: the array holds exactly 258
	 * entries, indices 0 to 257, ending with "dcroat". For example index 3 is "space" and index 36
	 * is "A". Inserting, removing or reordering an entry shifts every later name and maps post
	 * table indices to the wrong glyphs. In a format 2 post table, indices of 258 or more name
	 * glyphs stored in the table itself, so a caller must check the range before reading here.
	 */
	public static final String[] MACglyphNames = {
		".notdef", ".null", "nonmarkingreturn", "space", "exclam", "quotedbl", "numbersign", "dollar",
		"percent", "ampersand", "quotesingle", "parenleft", "parenright", "asterisk", "plus", "comma",
		"hyphen", "period", "slash", "zero", "one", "two", "three", "four",
		"five", "six", "seven", "eight", "nine", "colon", "semicolon", "less",
		"equal", "greater", "question", "at", "A", "B", "C", "D",
		"E", "F", "G", "H", "I", "J", "K", "L",
		"M", "N", "O", "P", "Q", "R", "S", "T",
		"U", "V", "W", "X", "Y", "Z", "bracketleft", "backslash",
		"bracketright", "asciicircum", "underscore", "grave", "a", "b", "c", "d",
		"e", "f", "g", "h", "i", "j", "k", "l",
		"m", "n", "o", "p", "q", "r", "s", "t",
		"u", "v", "w", "x", "y", "z", "braceleft", "bar",
		"braceright", "asciitilde", "Adieresis", "Aring", "Ccedilla", "Eacute", "Ntilde", "Odieresis",
		"Udieresis", "aacute", "agrave", "acircumflex", "adieresis", "atilde", "aring", "ccedilla",
		"eacute", "egrave", "ecircumflex", "edieresis", "iacute", "igrave", "icircumflex", "idieresis",
		"ntilde", "oacute", "ograve", "ocircumflex", "odieresis", "otilde", "uacute", "ugrave",
		"ucircumflex", "udieresis", "dagger", "degree", "cent", "sterling", "section", "bullet",
		"paragraph", "germandbls", "registered", "copyright", "trademark", "acute", "dieresis", "notequal",
		"AE", "Oslash", "infinity", "plusminus", "lessequal", "greaterequal", "yen", "mu",
		"partialdiff", "summation", "product", "pi", "integral", "ordfeminine", "ordmasculine", "Omega",
		"ae", "oslash", "questiondown", "exclamdown", "logicalnot", "radical", "florin", "approxequal",
		"Delta", "guillemotleft", "guillemotright", "ellipsis", "nonbreakingspace", "Agrave", "Atilde", "Otilde",
		"OE", "oe", "endash", "emdash", "quotedblleft", "quotedblright", "quoteleft", "quoteright",
		"divide", "lozenge", "ydieresis", "Ydieresis", "fraction", "currency", "guilsinglleft", "guilsinglright",
		"fi", "fl", "daggerdbl", "periodcentered", "quotesinglbase", "quotedblbase", "perthousand", "Acircumflex",
		"Ecircumflex", "Aacute", "Edieresis", "Egrave", "Iacute", "Icircumflex", "Idieresis", "Igrave",
		"Oacute", "Ocircumflex", "apple", "Ograve", "Uacute", "Ucircumflex", "Ugrave", "dotlessi",
		"circumflex", "tilde", "macron", "breve", "dotaccent", "ring", "cedilla", "hungarumlaut",
		"ogonek", "caron", "Lslash", "lslash", "Scaron", "scaron", "Zcaron", "zcaron",
		"brokenbar", "Eth", "eth", "Yacute", "yacute", "Thorn", "thorn", "minus",
		"multiply", "onesuperior", "twosuperior", "threesuperior", "onehalf", "onequarter", "threequarters", "franc",
		"Gbreve", "gbreve", "Idotaccent", "Scedilla", "scedilla", "Cacute", "cacute", "Ccaron",
		"ccaron", "dcroat",
	};
}
