/*
 * Declares an output back end for rendering a document, with calls for fonts, text, paths, images,
 * shading, transforms and graphics-state saves. By its own comments, docStart comes before any
 * page output, docEnd closes the document file and jobEnd cleans up after the whole job; pageStart
 * and pageEnd take the document layout between those calls. Font, text and image calls read
 * styling through the property interfaces declared alongside. drawShape and emitImage instead take
 * the concrete DrawingProperties class. The integer constants at the top identify five emitter
 * kinds and word-art and image section markers.
 */
package com.syvinex.zmps.conversion.emitterapi;

import com.syvinex.zmps.conversion.image.DOImage;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;

public interface IEmitter {

  /* Emitter type identifiers. */
  public static final int EMITTER_POSTSCRIPT  = 1;
  public static final int EMITTER_PDF         = 2;
  public static final int EMITTER_PRINT_ENGINE= 3;
  public static final int EMITTER_NULL        = 4;
  public static final int EMITTER_SVG         = 5;
  
  /** Types of word art text sections. */
  public static final int WORD_ART = 0;
  public static final int TEXT_EFFECTS = 1;
  
  /**
   * WORD_ART_START, IMAGE_START and IMAGE_END are distinct powers of two (2, 4 and 8), so they can
   * be ORed into one int without overlapping, for example 4 | 8 = 12; their values also differ
   * from the section types WORD_ART = 0 and TEXT_EFFECTS = 1.
   */
  public static final int WORD_ART_START = 2;
  
  public static final int IMAGE_START = 4;
  public static final int IMAGE_END = 8;
  
  public void loadFontProperties(ITargetFontFamily fontFamily, ITextProperties props); 
  public void downLoadFont(ITargetFontFamily fontFamily);
  
  public void suppress(boolean flag);
  public boolean outputDisabled();
  
  /** Called before any page output to send header comments, etc. */
  public void docStart();
  /**
   * Takes the whole IDocLayout; the page's size, names and counts are reached through its
   * getPage() IPageLayout.
   */
  public void pageStart(IDocLayout layout, double x, double y);
  public void pageEnd(IDocLayout layout);
  
  /** Close the document file and necessary clean-up tasks. */
  public void docEnd(IDocLayout layout);
  
  /** Cleanup at the end of the job. */
  public void jobEnd();
  
  /** Sets the RGB color. */
  public void setRGBColor(int color);
  
  /** Looks up the target font family by name. */
  public ITargetFontFamily lookupFont(String targetName);
  
  /** Locate the font family that best matches the requested text properties. */
  public ITargetFontFamily matchFont(ITextProperties props);
  
  /** Write out text. */
  void textOut(String text, ITextProperties props, boolean charOverridePresent, double widthWin);
  
  void textScan(String text, ITextProperties props, boolean charOverridePresent, double widthWin);

  /**
   * Returns nothing, so the outline is handed back through the supplied IPathConstruct's moveTo,
   * lineTo, bezierTo, close and end callbacks.
   */
  void getGlyphPath(String text, ITextProperties props, IPathConstruct path);
  
  boolean isGlyphPathAvailable();
  
  public int[] getSupportedImageFormats();

  public boolean setRop(int colorBit);

  public void imageStart(int width0, 
                         int height0, 
                         IImageProperties imgProps,
                         IDrawingProperties props);

  public void imageBytes(byte[] imgRead, int readLen);
  
  public void imageEnd();

  /**
   * Takes the concrete DrawingProperties class, not the IDrawingProperties interface that
   * imageStart receives.
   */
  public boolean drawShape(DrawingProperties props);

  public void newPath();

  public void closePath();
  
  public void clip();
  public void clipPath();
  
  public void fill(int fillColor, int fillType);
  
  public void moveTo(int x, int y, int coordSpace);
  public void moveTo(int x, int y, boolean en);
  /**
   * Java picks the int overload when both arguments are ints, and picks moveTo(double, double)
   * only when at least one argument is a double, e.g. moveTo(10.0, 20); lineTo overloads resolve
   * the same way.
   */
  public void moveTo(int x, int y);
  public void lineTo(int x, int y);
  
  /** Double arguments - path calls */
  public void moveTo(double x, double y);
  public void lineTo(double x, double y);
  
  public void rMoveTo(int x, int y);
  public void rLineTo(int x, int y);
  
  public void stroke();

  public void drawLine(Coords head, Coords tail, boolean doubleArrow);

  void drawLine(Coords startXY, Coords endXY);

  void drawWave(int leftXPoints, int yPoints, int waveWidthPoints,
                double waveLengthPoints, double lineWidth, boolean clockwise, boolean withFill);

  void setLineWidth(double dash);

  void setNoDash();
  void setDash(int[] dashArr, int phase);
  
  /** Line caps and joins */
  void setLineCap(int linecap);
  void setLineJoin(int joinstyle);

  void setFontTableMembers();

  void drawSimpleBox(double x, double y, double left, double top, double lineWidth, int mask, int opacity);
  void drawQuadrilateral(Coords nw, Coords ne, Coords se, Coords sw, 
      int opacityPercent, int colorBg, int colorFg, int colorNone);

  void rectFill(double x, double y, double width, double height);
  /**
   * Unlike rectFill and rectClip, which take doubles, rectFillTrans takes integer twips for its
   * position and size.
   */
  void rectFillTrans(int startLeftXTwips, int startTopYTwips, int widthTwips, int heightTwips);
  void rectClip(double x, double y, double width, double height);
  
  void initClipMax();
  
  void arc(double a, double b, double x, double y, double lineWidth);
  void arcn(double c, double d, double e, double f, double lineWidth);
  void arct(int pt1x, int by, int pt2x, int ty, int circleRadius);
  
  void circle(int circleRadius);
  
  /**
   * The six ints form three x/y pairs; rCurveTo takes arguments of the same shape.
   */
  void curveTo(int leftXPoints, int yPoints, 
                      int ptBx, int ptBy, 
                      int ptCx, int ptCy);
  void rCurveTo(int leftXPoints, int yPoints, 
               int ptBx, int ptBy, 
               int ptCx, int ptCy);
  
  void alignPixels(boolean alignMinInterval);
  
  void shadeGeoAxial(Coords coords0, Coords coords1, int cCo0, int cCo1, boolean largeArc);
  void shadeGeoRadial(Coords center, double e, double f, int cCo0, int cCo1, boolean largeArc);
  void drawShading(double x, double y, double width, double height, int rotAlphaImageFlagsType, boolean clockwise, boolean anticlockwise, boolean withAA);
  void setShadingPattern(int shadingType, double lengthInches);

  void translate(double x, double y);
  void scale(double scaleX, double scaleY);
  void matrixSaveRestoreOn(boolean b);
  
  void rotate(double rotation);
  
  /**
   * Takes six values, the number of components in a 2D affine matrix.
   */
  void concat(double a, double b, double c, double d, double e, double g);
  int compressAndEmit(byte[] rawOut, int cBuf, int rawOffset, int countLimit);
  void emitImage(DrawingProperties props, Coords topLeft);
  
  void screenFullImage(DOImage image);
  
  /** Graphics state save / restore */
  void gsave();
  void grestore();
  /**
   * saveGS, restoreGS, saveMatrix and restoreMatrix each take a String argument, unlike gsave and
   * grestore.
   */
  void saveGS(String optimum); 
  void restoreGS(String optimum);

  void clipSave();
  void clipRestore();

  /** Matrix save / restore */
  void saveMatrix(String optimum); 
  void restoreMatrix(String optimum);

  void comment(String string);
  void printRaw(String raw);
  
  /**
   * flowNode is typed as Object, so the interface puts no type constraint on what is passed.
   */
  public void flushWordArtText(boolean isCompactAndNotBatched, int animType, Object flowNode);
  
}
