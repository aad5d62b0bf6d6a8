/*
 * Target font family: its names, a style looked up by italic and bold flags, emboldening factor,
 * metrics reader, multi-master data and font-table panose bytes; the font-table setters take no
 * arguments.
 */
package com.syvinex.zmps.conversion.emitterapi;

import com.syvinex.zmps.conversion.emitter.MultiMaster;
import com.syvinex.zmps.conversion.fontspec.FontMetricsReader;

public interface ITargetFontFamily {

  String getWinName();
  ITargetFontStyle getStyle(boolean isItalic, boolean isBold);
  double getEmboldeningFactor();
  void setReader(FontMetricsReader reader);
  MultiMaster getMultiMaster();
  String getFontTableFamilyName();
  byte[] getFontTablePanose();
  void setFontTableFamilyName();
  void setFontTablePanose();
  boolean isSerif();
}
