/*
 * Per-style font metrics: glyph presence and widths, kerning pairs, underline and Str values,
 * units per em, per-glyph maxima, and ascender, descender and line gap, which can also be set.
 */
package com.syvinex.zmps.conversion.emitterapi;

import com.syvinex.zmps.conversion.fontspec.TTFHeader;

public interface ITargetFontStyle {

  /**
   * hasTargetGlyph takes an int code point, while hasPrinterGlyph takes a 16-bit char and so
   * cannot be asked about code points above U+FFFF.
   */
  boolean hasTargetGlyph(int codepoint);
  boolean hasPrinterGlyph(char ch);
  short glyphTargetWidth(int codePoint);
  short glyphDirectWidth(int codePoint);
  short missingWidth();
  short getKern(int codePoint0, int codePoint1);
  short getUlWidth();
  short getUPerEm();
  short getUlPos();
  short getStrWidth();
  short getStrPos();
  short getYMax();
  short getMaxDescender(String fontName, boolean isVertWriting);
  short getMaxAscender(String fontName, boolean isVertWriting);
  short getLineGap(String fontName);
  TTFHeader.GlyphMaxTTF getGlyphMax(int glyCode);
  short[] getWidths();
  short getFixedPitch();
  short getEncoding();
  boolean isEmbedded();
  void setMaxAscender(short sTypoAscender);
  void setMaxDescender(short sTypoDescender);
  void setLineGap(short sTypoLineGap);
  void setExtendedUnicode(boolean extendedUnicodeWidth);

}
