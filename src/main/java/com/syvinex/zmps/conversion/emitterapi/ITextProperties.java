/*
 * Text run properties passed to the emitter's text calls. They cover the requested target font
 * name, size in twips, rotation and scale, and style flags such as bold, italic, emboldened,
 * slanted, outline, small caps and shadow. They also carry writing direction, script hints, and
 * the resolved target font family, style and multi-master data, and can measure text width and
 * copy themselves.
 */
package com.syvinex.zmps.conversion.emitterapi;

import com.syvinex.zmps.conversion.emitter.FontMetrics;
import com.syvinex.zmps.conversion.emitter.MultiMaster;

public interface ITextProperties  {
  int NONE = 0;
  int MORISAWA = 1;
  int HEISEI = 2;

  ITextProperties copy();
  String getRequestedTargetFontName();
  double getEmboldeningFactor();
  
  double getRotation();
  double getScaleX();
  double getScaleY();
  @Deprecated
  int getItalicAngle();
  TextFlow getTextFlow();
  int getFontSizeTwips();
  float glyphWidthTwips(int codepoint);
  int getSpaceAfter();
  String getEastAsia();
  boolean getExtendedUnicodeWidth();
  boolean isBold();
  boolean isItalic();
  boolean isEmboldened();
  boolean isShadow();
  boolean isSlanted();
  boolean isSmallcaps();
  boolean isOutline();
  boolean paintingGlyphs();
  boolean isForceFullWidth();
  boolean isVerticalWriting();
  boolean isGlyphIndString();
  boolean hasThai();
  boolean hasHindi();
  void setEmboldened(boolean b);
  void setSlanted(boolean b);
  void setOutline(boolean b);
  MultiMaster getMultiMaster();
  ITargetFontFamily getTargetFontFamily();
  ITargetFontStyle getTargetFontStyle();
  @Deprecated
  boolean isAsianFontName();
  boolean isSymbolicFontName();
  @Deprecated
  FontMetrics getFontMetrics();
  double textWidth(String text, boolean nakedWidth);

  void setRequestedTargetFontName(String name);
  void getFontMetricsCodings(ITargetFontFamily targetFontFam);
  void setMultiMaster(MultiMaster mm);
  void setExtendedUnicodeWidth(boolean b);
  
  /**
   * Interface fields are implicitly public static final, so SMALLCAPRATIO is a shared constant,
   * like the three int codes at the top.
   */
  double SMALLCAPRATIO = 0.795;
}
