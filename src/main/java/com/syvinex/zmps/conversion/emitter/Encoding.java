package com.syvinex.zmps.conversion.emitter;

import com.syvinex.zmps.conversion.fontspec.GlyphNameTable;

import java.util.HashMap;
import java.util.Map;

/**
 * A font encoding: for each glyph index, the index of its name in the shared glyph-name table
 * (GlyphNameTable). The entries of Encodings.encodingArray carry only the counts and flags; the
 * index list is loaded from the metrics file on first use (FontInfoManager.getEncoding).
 */
public class Encoding {

	/**
	 * getGlyphName is bounded by encoding.length, not by nGlyphs.
	 */
	public int nGlyphs;
	public boolean downloaded;
	/** The encoding starts with the 258 standard Macintosh glyphs; names are then looked up past them. */
	public boolean startMAC;
	/**
	 * These are indexes into GlyphNameTable; the array may be null until it is loaded, and
	 * getGlyphName then gives .notdef.
	 */
	public int[] encoding;
	private boolean multiMasterEncoding = false;

	/**
	 * The glyph set of the MultiMaster substitution font: .notdef, the characters of its Unicode
	 * coverage (MMglyphs) by their standard glyph names, and the fi and fl ligatures.
	 */
	public static final String[] multiMasterGlyph = {
		".notdef", "space", "exclam", "quotedbl", "numbersign", "dollar", "percent", "ampersand",
		"parenleft", "parenright", "asterisk", "plus", "comma", "hyphen", "period", "slash",
		"zero", "one", "two", "three", "four", "five", "six", "seven",
		"eight", "nine", "colon", "semicolon", "less", "equal", "greater", "question",
		"at", "A", "B", "C", "D", "E", "F", "G",
		"H", "I", "J", "K", "L", "M", "N", "O",
		"P", "Q", "R", "S", "T", "U", "V", "W",
		"X", "Y", "Z", "bracketleft", "backslash", "bracketright", "asciicircum", "underscore",
		"grave", "a", "b", "c", "d", "e", "f", "g",
		"h", "i", "j", "k", "l", "m", "n", "o",
		"p", "q", "r", "s", "t", "u", "v", "w",
		"x", "y", "z", "braceleft", "bar", "braceright", "asciitilde", "exclamdown",
		"cent", "sterling", "currency", "yen", "brokenbar", "section", "dieresis", "copyright",
		"ordfeminine", "guillemotleft", "logicalnot", "registered", "macron", "degree", "plusminus", "twosuperior",
		"threesuperior", "acute", "mu", "paragraph", "periodcentered", "cedilla", "onesuperior", "ordmasculine",
		"guillemotright", "onequarter", "onehalf", "threequarters", "questiondown", "Agrave", "Aacute", "Acircumflex",
		"Atilde", "Adieresis", "Aring", "AE", "Ccedilla", "Egrave", "Eacute", "Ecircumflex",
		"Edieresis", "Igrave", "Iacute", "Icircumflex", "Idieresis", "Eth", "Ntilde", "Ograve",
		"Oacute", "Ocircumflex", "Otilde", "Odieresis", "multiply", "Oslash", "Ugrave", "Uacute",
		"Ucircumflex", "Udieresis", "Yacute", "Thorn", "germandbls", "agrave", "aacute", "acircumflex",
		"atilde", "adieresis", "aring", "ae", "ccedilla", "egrave", "eacute", "ecircumflex",
		"edieresis", "igrave", "iacute", "icircumflex", "idieresis", "eth", "ntilde", "ograve",
		"oacute", "ocircumflex", "otilde", "odieresis", "divide", "oslash", "ugrave", "uacute",
		"ucircumflex", "udieresis", "yacute", "thorn", "ydieresis", "dotlessi", "OE", "oe",
		"Scaron", "scaron", "Ydieresis", "florin", "circumflex", "caron", "breve", "dotaccent",
		"ring", "ogonek", "tilde", "hungarumlaut", "endash", "emdash", "quoteleft", "quoteright",
		"quotesinglbase", "quotedblleft", "quotedblright", "quotedblbase", "dagger", "daggerdbl", "bullet", "ellipsis",
		"perthousand", "guilsinglleft", "guilsinglright", "trademark", "fi", "fl",
	};

	/** Glyph name to its index in multiMasterGlyph. */
	public static final Map<String, Integer> multiMasterGlyphSet = new HashMap<String, Integer>();

	static {
		// Built once when the class loads; a name listed twice would map to its last index.
		for (int i = 0; i < multiMasterGlyph.length; i++)
			multiMasterGlyphSet.put(multiMasterGlyph[i], new Integer(i));
	}

	public Encoding() {
	}

	public Encoding(int nGlyphs, boolean downloaded, boolean startMAC, int[] encoding) {
		this.nGlyphs = nGlyphs;
		this.downloaded = downloaded;
		this.startMAC = startMAC;
		this.encoding = encoding;
	}

	/**
	 * The name of glyph i; for a startMAC encoding i counts from the first glyph after the 258
	 * Macintosh ones. Indexes outside the list give .notdef.
	 */
	public String getGlyphName(int i) {
		// With startMAC, glyph 0 reads encoding[258]. A negative or too-large index, or no list at
		// all, gives .notdef rather than an exception.
		int index = startMAC ? i + 258 : i;
		if (encoding == null || index < 0 || index >= encoding.length)
			return ".notdef";
		return GlyphNameTable.get(encoding[index]);
	}

	public Encoding copy() {
		// The index list is cloned so the copy can be changed without touching this encoding; int
		// entries need no deeper copy.
		Encoding ans = new Encoding(nGlyphs, downloaded, startMAC, encoding == null ? null : encoding.clone());
		// multiMasterEncoding is not a constructor argument, so it is copied separately.
		ans.multiMasterEncoding = multiMasterEncoding;
		return ans;
	}

	public void setMultiMasterEncoding(boolean multiMasterEncoding) {
		this.multiMasterEncoding = multiMasterEncoding;
	}

	public boolean getMultiMasterEncoding() {
		return multiMasterEncoding;
	}
}
