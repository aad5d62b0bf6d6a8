package com.syvinex.zmps.conversion.emitter;

/**
 * How one font style maps characters to glyphs: the Unicode to glyph-index map, either as a full
 * array (u2g, while a TrueType file is read) or as ranges (mapSources32/mapDests32/mapCounts32, as
 * unpacked from the metrics file by FontMetricsPack), plus the glyph count and the index of the
 * style's entry in Encodings.encodingArray.
 */
public class FontCodings {

	public int nGlyphs;
	public short encodingIndex;
	public boolean isCID;
	/** Unicode (BMP) to glyph index, -1 where the font has no glyph. */
	public int[] u2g;
	/** Ranges: code points mapSources32[i] .. + mapCounts32[i]-1 go to glyphs from mapDests32[i]. */
	public int[] mapSources32;
	public short[] mapDests32;
	public short[] mapCounts32;

	private int origNGlyphs;
	private short origEncodingIndex;
	private boolean origIsCID;

	public FontCodings() {
		save_orig();
	}

	/**
	 * The form CodeData is generated in; encodingClass is "PS", "MM" or "CID".
	 */
	public FontCodings(int nGlyphs, String encodingClass, short encodingIndex) {
		this.nGlyphs = nGlyphs;
		this.encodingIndex = encodingIndex;
		this.isCID = "CID".equals(encodingClass);
		save_orig();
	}

	private void save_orig() {
		origNGlyphs = nGlyphs;
		origEncodingIndex = encodingIndex;
		origIsCID = isCID;
	}

	/**
	 * Puts back the glyph count, encoding index and CID flag this coding was made with, undoing
	 * what a job changed (e.g. a TrueType download making the style CID).
	 */
	public void restore_orig() {
		nGlyphs = origNGlyphs;
		encodingIndex = origEncodingIndex;
		isCID = origIsCID;
	}
}
