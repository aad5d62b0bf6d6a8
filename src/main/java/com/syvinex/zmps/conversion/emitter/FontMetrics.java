/*
 * Holds one font style's metric values and per-glyph arrays, filled either through the generated
 * constructor followed by setWidths and setKernTable, or field by field through the setters. Glyph
 * extents come in two forms: a TrueType glyph-box list, which setGlyphMaxList also copies into
 * four parallel short arrays, or those arrays set directly. getGlyphMax reads the list first and
 * falls back to the arrays. Header values are kept as 16-bit shorts, so callers must pass values
 * already in that range.
 */
package com.syvinex.zmps.conversion.emitter;

import com.syvinex.zmps.conversion.fontspec.TTFHeader;

/**
 * Metrics of one font style, in font units: the header values of the TrueType hhea, OS/2, head
 * and post tables, the advance widths by glyph index, the kerning pairs and the glyph extents.
 */
public class FontMetrics {

	private short maxAscender;
	private short usWinAscent;
	private short maxDescender;
	private short usWinDescent;
	private short lineGap;
	private short xMin;
	private short yMin;
	private short xMax;
	private short yMax;
	private short uPerEm;
	private short ulPos;
	private short ulWidth;
	private short strPos;
	private short strWidth;
	private short superPos;
	private short superSize;
	private short subPos;
	private short subSize;
	private short usWeightClass;
	private short encoding;
	/**
	 * Kept as an int although the generated constructor takes a short, so setFixedPitch can store
	 * values the constructor cannot.
	 */
	private int fixedPitch;
	/**
	 * A count stored apart from widths; nothing here keeps it equal to widths.length.
	 */
	private int nWidths;

	/**
	 * Null until setWidths is called, since neither constructor fills it.
	 */
	private short[] widths;
	private KernTable kernTable;
	/**
	 * The four extent arrays are parallel, one entry per glyph; getGlyphMax checks only the length
	 * of glyphxmax, so the other three must be at least as long.
	 */
	private short[] glyphxmax;
	private short[] glyphxmin;
	private short[] glyphymax;
	private short[] glyphymin;
	/**
	 * When not null, takes priority over the four extent arrays in getGlyphMax.
	 */
	private TTFHeader.GlyphMaxTTF[] glyphMaxList;

	public FontMetrics() {
	}

	/**
	 * The form FontData is generated in; the widths are read later from the metrics file.
	 */
	public FontMetrics(short maxAscender, short usWinAscent, short maxDescender, short usWinDescent,
			short lineGap, short xMin, short yMin, short xMax, short yMax, short uPerEm,
			short ulPos, short ulWidth, short strPos, short strWidth, short superPos,
			short superSize, short subPos, short subSize, short usWeightClass, short encoding,
			short fixedPitch, int nWidths) {
		this.maxAscender = maxAscender;
		this.usWinAscent = usWinAscent;
		this.maxDescender = maxDescender;
		this.usWinDescent = usWinDescent;
		this.lineGap = lineGap;
		this.xMin = xMin;
		this.yMin = yMin;
		this.xMax = xMax;
		this.yMax = yMax;
		this.uPerEm = uPerEm;
		this.ulPos = ulPos;
		this.ulWidth = ulWidth;
		this.strPos = strPos;
		this.strWidth = strWidth;
		this.superPos = superPos;
		this.superSize = superSize;
		this.subPos = subPos;
		this.subSize = subSize;
		this.usWeightClass = usWeightClass;
		this.encoding = encoding;
		this.fixedPitch = fixedPitch;
		this.nWidths = nWidths;
	}

	public short getMaxAscender() { return maxAscender; }
	public void setMaxAscender(short v) { maxAscender = v; }
	public short getUsWinAscent() { return usWinAscent; }
	public void setUsWinAscent(short v) { usWinAscent = v; }
	public short getMaxDescender() { return maxDescender; }
	/**
	 * Takes an int and keeps only its low 16 bits, so 40000 is stored as -25536.
	 */
	public void setMaxDescender(int v) { maxDescender = (short) v; }
	public short getUsWinDescent() { return usWinDescent; }
	/**
	 * Narrows the int to a short in the same way as setMaxDescender.
	 */
	public void setUsWinDescent(int v) { usWinDescent = (short) v; }
	public short getLineGap() { return lineGap; }
	public void setLineGap(short v) { lineGap = v; }
	public short getxMin() { return xMin; }
	public void setxMin(short v) { xMin = v; }
	public short getyMin() { return yMin; }
	public void setyMin(short v) { yMin = v; }
	public short getxMax() { return xMax; }
	public void setxMax(short v) { xMax = v; }
	public short getyMax() { return yMax; }
	public void setyMax(short v) { yMax = v; }
	public short getuPerEm() { return uPerEm; }
	public void setuPerEm(short v) { uPerEm = v; }
	public short getUlPos() { return ulPos; }
	public void setUlPos(short v) { ulPos = v; }
	public short getUlWidth() { return ulWidth; }
	public void setUlWidth(short v) { ulWidth = v; }
	public short getStrPos() { return strPos; }
	public void setStrPos(short v) { strPos = v; }
	public short getStrWidth() { return strWidth; }
	public void setStrWidth(short v) { strWidth = v; }
	public short getSuperPos() { return superPos; }
	public void setSuperPos(short v) { superPos = v; }
	public short getSuperSize() { return superSize; }
	public void setSuperSize(short v) { superSize = v; }
	public short getSubPos() { return subPos; }
	public void setSubPos(short v) { subPos = v; }
	public short getSubSize() { return subSize; }
	public void setSubSize(short v) { subSize = v; }
	public short getUsWeightClass() { return usWeightClass; }
	public void setUsWeightClass(short v) { usWeightClass = v; }
	public short getEncoding() { return encoding; }
	public void setEncoding(short v) { encoding = v; }
	public int getFixedPitch() { return fixedPitch; }
	public void setFixedPitch(int v) { fixedPitch = v; }
	public int getnWidths() { return nWidths; }
	public void setnWidths(int v) { nWidths = v; }

	public short[] getWidths() { return widths; }
	public void setWidths(short[] widths) { this.widths = widths; }

	public KernTable getKernTable() { return kernTable; }
	public void setKernTable(KernTable kernTable) { this.kernTable = kernTable; }

	public short[] getGlyphxmax() { return glyphxmax; }
	public void setGlyphxmax(short[] v) { glyphxmax = v; }
	public short[] getGlyphxmin() { return glyphxmin; }
	public void setGlyphxmin(short[] v) { glyphxmin = v; }
	public short[] getGlyphymax() { return glyphymax; }
	public void setGlyphymax(short[] v) { glyphymax = v; }
	public short[] getGlyphymin() { return glyphymin; }
	public void setGlyphymin(short[] v) { glyphymin = v; }

	/**
	 * Keeps the glyph boxes read from a TrueType file and fills the four extent arrays from them
	 * (glyphs without outline get zeros), the form they are stored in the metrics file.
	 */
	public void setGlyphMaxList(TTFHeader.GlyphMaxTTF[] list) {
		// Stored even when null; a null list then leaves any extent arrays set earlier in place,
		// and getGlyphMax falls back to them.
		glyphMaxList = list;
		if (list == null)
			return;
		// New arrays sized to the list replace earlier ones rather than merge with them; Java
		// zero-fills them, which gives the zeros for null entries.
		glyphxmax = new short[list.length];
		glyphxmin = new short[list.length];
		glyphymax = new short[list.length];
		glyphymin = new short[list.length];
		for (int g = 0; g < list.length; g++) {
			if (list[g] != null) {
				// Each coordinate is cast to short, so values outside -32768..32767 wrap, as in
				// setMaxDescender.
				glyphxmax[g] = (short) list[g].xMax;
				glyphxmin[g] = (short) list[g].xMin;
				glyphymax[g] = (short) list[g].yMax;
				glyphymin[g] = (short) list[g].yMin;
			}
		}
	}

	/**
	 * The box of one glyph, from the TrueType list or else from the extent arrays of the metrics
	 * file; null when neither holds the glyph.
	 */
	public TTFHeader.GlyphMaxTTF getGlyphMax(int glind) {
		// The list is used whenever it is set, and its element is returned as stored, so a caller
		// that changes the box changes the list; a glyph index past its end gives null.
		if (glyphMaxList != null)
			return glind < glyphMaxList.length ? glyphMaxList[glind] : null;
		// glind must be non-negative: a negative index passes these checks and throws
		// ArrayIndexOutOfBoundsException in either branch.
		if (glyphxmax == null || glyphxmin == null || glyphymax == null || glyphymin == null
				|| glind >= glyphxmax.length)
			return null;
		// A new box is built on each call, so edits to it never reach the arrays; for glind 5 it
		// holds glyphxmax[5], glyphxmin[5], glyphymax[5] and glyphymin[5].
		TTFHeader.GlyphMaxTTF gm = new TTFHeader.GlyphMaxTTF();
		gm.xMax = glyphxmax[glind];
		gm.xMin = glyphxmin[glind];
		gm.yMax = glyphymax[glind];
		gm.yMin = glyphymin[glind];
		return gm;
	}
}
