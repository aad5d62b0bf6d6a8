package com.syvinex.zmps.conversion.emitter;

/**
 * Character to glyph look-ups: Unicode to glyph index through a style's FontCodings, the
 * TrueType cmap format 4 segment look-up, and the Windows code page 1252 and Symbol font code
 * tables.
 */
public class FontCodeConversion {

	/** Unicode of the code page 1252 codes 0x80 to 0x9F; 0 where the code page has no character. */
	private static final char[] cp1252 = {
		0x20ac, 0, 0x201a, 0x0192, 0x201e, 0x2026, 0x2020, 0x2021,
		0x02c6, 0x2030, 0x0160, 0x2039, 0x0152, 0, 0x017d, 0,
		0, 0x2018, 0x2019, 0x201c, 0x201d, 0x2022, 0x2013, 0x2014,
		0x02dc, 0x2122, 0x0161, 0x203a, 0x0153, 0, 0x017e, 0x0178,
	};

	/** Unicode of the Symbol font codes 0 to 255 (Adobe Symbol encoding); 0 where none. */
	private static final char[] symbol = {
		0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
		0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
		0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
		0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
		0x0020, 0x0021, 0x2200, 0x0023, 0x2203, 0x0025, 0x0026, 0x220b,
		0x0028, 0x0029, 0x2217, 0x002b, 0x002c, 0x2212, 0x002e, 0x002f,
		0x0030, 0x0031, 0x0032, 0x0033, 0x0034, 0x0035, 0x0036, 0x0037,
		0x0038, 0x0039, 0x003a, 0x003b, 0x003c, 0x003d, 0x003e, 0x003f,
		0x2245, 0x0391, 0x0392, 0x03a7, 0x2206, 0x0395, 0x03a6, 0x0393,
		0x0397, 0x0399, 0x03d1, 0x039a, 0x039b, 0x039c, 0x039d, 0x039f,
		0x03a0, 0x0398, 0x03a1, 0x03a3, 0x03a4, 0x03a5, 0x03c2, 0x2126,
		0x039e, 0x03a8, 0x0396, 0x005b, 0x2234, 0x005d, 0x22a5, 0x005f,
		0xf8e5, 0x03b1, 0x03b2, 0x03c7, 0x03b4, 0x03b5, 0x03c6, 0x03b3,
		0x03b7, 0x03b9, 0x03d5, 0x03ba, 0x03bb, 0x00b5, 0x03bd, 0x03bf,
		0x03c0, 0x03b8, 0x03c1, 0x03c3, 0x03c4, 0x03c5, 0x03d6, 0x03c9,
		0x03be, 0x03c8, 0x03b6, 0x007b, 0x007c, 0x007d, 0x223c, 0x0000,
		0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
		0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
		0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
		0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000, 0x0000,
		0x20ac, 0x03d2, 0x2032, 0x2264, 0x2044, 0x221e, 0x0192, 0x2663,
		0x2666, 0x2665, 0x2660, 0x2194, 0x2190, 0x2191, 0x2192, 0x2193,
		0x00b0, 0x00b1, 0x2033, 0x2265, 0x00d7, 0x221d, 0x2202, 0x2022,
		0x00f7, 0x2260, 0x2261, 0x2248, 0x2026, 0xf8e6, 0xf8e7, 0x21b5,
		0x2135, 0x2111, 0x211c, 0x2118, 0x2297, 0x2295, 0x2205, 0x2229,
		0x222a, 0x2283, 0x2287, 0x2284, 0x2282, 0x2286, 0x2208, 0x2209,
		0x2220, 0x2207, 0xf6da, 0xf6d9, 0xf6db, 0x220f, 0x221a, 0x22c5,
		0x00ac, 0x2227, 0x2228, 0x21d4, 0x21d0, 0x21d1, 0x21d2, 0x21d3,
		0x25ca, 0x2329, 0xf8e8, 0xf8e9, 0xf8ea, 0x2211, 0xf8eb, 0xf8ec,
		0xf8ed, 0xf8ee, 0xf8ef, 0xf8f0, 0xf8f1, 0xf8f2, 0xf8f3, 0xf8f4,
		0x0000, 0x232a, 0x222b, 0x2320, 0xf8f5, 0x2321, 0xf8f6, 0xf8f7,
		0xf8f8, 0xf8f9, 0xf8fa, 0xf8fb, 0xf8fc, 0xf8fd, 0xf8fe, 0x0000,
		
	};

	/**
	 * Glyph index of a BMP character, or -1 when the font has none.
	 */
	public static int uni2glind(FontCodings fc, char u) {
		// A char always lies in 0..0xFFFF.
		return uni2glind(fc, (int) u);
	}

	public static int uni2glind(FontCodings fc, int u) {
		// Code points above the BMP always give -1 here, even if the range table holds them; use
		// uni2glind32 for those.
		if (fc == null || u < 0 || u > 0xffff)
			return -1;
		// The dense table, when present, decides alone: a code past its end gives -1 without
		// trying the range table.
		if (fc.u2g != null)
			return u < fc.u2g.length ? fc.u2g[u] : -1;
		return uni2glind32(fc, u);
	}

	/**
	 * Glyph index of any code point through the range table, or -1 when the font has none.
	 */
	public static int uni2glind32(FontCodings fc, int u) {
		if (fc == null || fc.mapSources32 == null)
			return -1;
		int[] sources = fc.mapSources32;
		// Finds the last range whose start is at most u; mapSources32 must be sorted ascending,
		// with mapCounts32 and mapDests32 parallel to it. For example, with sources {0x20}, counts
		// {0x5F} and dests {3}, u=0x41 gives hi=0, offset 0x21 and glyph 36.
		int lo = 0, hi = sources.length - 1;
		while (lo <= hi) {
			int mid = (lo + hi) >>> 1;
			if (sources[mid] <= u)
				lo = mid + 1;
			else
				hi = mid - 1;
		}
		if (hi < 0)
			return -1;
		int offset = u - sources[hi];
		// Count and destination are read as unsigned 16-bit values; a u past the end of its range
		// gives -1.
		if (offset >= (fc.mapCounts32[hi] & 0xffff))
			return -1;
		return (fc.mapDests32[hi] & 0xffff) + offset;
	}

	/**
	 * Glyph index in the font the printer holds: the downloaded TrueType font when there is one,
	 * else the style's own; a character the font lacks gives glyph 0.
	 */
	public static int uni2glindPrinter(PSTargetFontStyle tfs, char u) {
		return uni2glindPrinter(tfs, (int) u);
	}

	public static int uni2glindPrinter(PSTargetFontStyle tfs, int u) {
		FontCodings fc = tfs.fontCodings;
		// A downloaded TrueType font's codings replace the style's, because the printer draws with
		// that font.
		if (tfs.trueTypeDLFont != null && tfs.trueTypeDLFont.ttfh != null)
			fc = tfs.trueTypeDLFont.ttfh.fontCodings;
		int glind = u > 0xffff ? uni2glind32(fc, u) : uni2glind(fc, u);
		// -1 becomes glyph 0, so the printer always gets a valid index.
		return glind < 0 ? 0 : glind;
	}

	/**
	 * For each glyph below nGlyphs, the lowest character mapped to it, or -1.
	 */
	public static int[] glind2unis(FontCodings fc, int nGlyphs) {
		// fc must not be null, and a negative nGlyphs throws.
		int[] unis = new int[nGlyphs];
		for (int g = 0; g < nGlyphs; g++)
			unis[g] = -1;
		if (fc.u2g != null) {
			// Codes are scanned upward and only the first code found for a glyph is kept, which
			// makes it the lowest.
			for (int u = 0; u < fc.u2g.length; u++) {
				int g = fc.u2g[u];
				if (g >= 0 && g < nGlyphs && unis[g] == -1)
					unis[g] = u;
			}
		} else if (fc.mapSources32 != null) {
			for (int r = 0; r < fc.mapSources32.length; r++) {
				int dest = fc.mapDests32[r] & 0xffff;
				int count = fc.mapCounts32[r] & 0xffff;
				for (int k = 0; k < count; k++) {
					int g = dest + k;
					// Ranges are scanned in table order and the first one wins, so it is the
					// lowest code only when the table is sorted. Glyphs at or above nGlyphs are
					// skipped.
					if (g < nGlyphs && unis[g] == -1)
						unis[g] = fc.mapSources32[r] + k;
				}
			}
		}
		return unis;
	}

	/**
	 * The TrueType cmap format 4 look-up: the segment holding u, then either u plus the segment's
	 * delta or the glyph id array entry (rangeOffsets holds idRangeOffset followed by the glyph id
	 * array) plus delta, modulo 65536. A character in no segment, or mapped to 0, gives glyph 0.
	 */
	public static int uni2glind_subformat4(int nSegs, char[] start, char[] end, char[] delta, char[] rangeOffsets, char u) {
		// Segments must be sorted by end code, as cmap requires. The first segment ending at or
		// after u decides, and if it starts after u, u falls in a gap.
		for (int seg = 0; seg < nSegs; seg++) {
			if (end[seg] < u)
				continue;
			if (start[seg] > u)
				return 0;
			if (rangeOffsets[seg] == 0)
				return (u + delta[seg]) & 0xffff;
			// The range offset is in bytes, counted from this segment's own entry, so it is halved
			// to count chars. For example, seg 1, offset 6 and u - start = 2 give index 6.
			int index = seg + rangeOffsets[seg] / 2 + (u - start[seg]);
			// An offset pointing past the array gives glyph 0 instead of throwing.
			if (index >= rangeOffsets.length)
				return 0;
			int glind = rangeOffsets[index];
			if (glind == 0)
				return 0;
			return (glind + delta[seg]) & 0xffff;
		}
		return 0;
	}

	/**
	 * Unicode of a code page 1252 character; 0 for the five codes the code page leaves undefined.
	 */
	public static char win2uni(char c) {
		// Only 0x80..0x9F differ from Latin-1; every other char, including those above 0xFF, is
		// returned as is.
		if (c >= 0x80 && c <= 0x9f)
			return cp1252[c - 0x80];
		return c;
	}

	/**
	 * Turns text in a Symbol font (codes 0x20 to 0xFF, or the same in the private area at F020 to
	 * F0FF) into the Unicode characters they show; other characters are kept.
	 */
	public static String sym2uni(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int code = -1;
			// Private-area codes are moved down by 0xF000; for example, 0xF061 becomes 0x61, which
			// the table maps to 0x03B1.
			if (c >= 0xf020 && c <= 0xf0ff)
				code = c - 0xf000;
			else if (c >= 0x20 && c <= 0xff)
				code = c;
			// A code whose table entry is 0 keeps its original char; codes below 0x20 are never
			// looked up.
			if (code >= 0 && symbol[code] != 0)
				c = symbol[code];
			sb.append(c);
		}
		return sb.toString();
	}
}
