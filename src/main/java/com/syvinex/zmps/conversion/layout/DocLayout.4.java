package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class DocLayout	implements IDocLayout
				{
  public float maxLineGap;
  public float maxLineAscender;
  float prevMaxDescender;
  boolean newColumn;
  boolean pageBreak;
  boolean tabProcessing;
  public PageLayout page;
  public ParagraphProperties paragraph;
  public TextProperties textProps;
  public ParagraphProperties dropCapPara;

  /**
   * Returns the tallest run whose y equals lineypos exactly; runs on other lines are ignored, and
   * an empty list or no match gives 0.
   */
  public float lineHeight (
      Vector textlist,
      double lineypos)
    {
    float ht = 0.0F;
    for (int j = 0; j < textlist.size (); ++ j)
      {
      TextLayout tLayout = (TextLayout) textlist.elementAt (j);
      if (tLayout.point.y == lineypos)
        ht = Math.max (ht, tLayout.height ());
      }
    return ht;
    }

/******************************************************************************
 * Calculates the next position of the text cursor given a list of runs of 
 * text for one paragraph and the line height.
 *****************************************************************************/

double postLineBreak (
      Coords point,
      double lineHeight,
      double currRightMargin,
      boolean centreLastLine)
    {
    // Returns the possibly narrowed right margin; on a column or page break it is re-read from the
    // page, and in a two-line box with text it comes from the box.
    TextFlow textFlow = currentTextFlow (false);
    double baseLeftPos = page.currentLeftMargin (this);
    double leftPage = page.pageLeftMargin (page.getTextFlow ());
    double paraLeftIndent = paragraph.getLeftIndent ();
    LayoutBox lBox = currentLayoutBox ();
    if (lBox != null)
      leftPage = lBox.leftMargin(lBox.getTextFlow ());
    // When the drop-cap column already lies right of the left margin plus indent, the paragraph
    // indent is dropped so it is not applied twice.
    if (dropCapPara != null && dropCapPara.dropCapHandler != null) {
      double x1 = dropCapPara.dropCapHandler.dropCapColumn(baseLeftPos);
      if (x1 > leftPage + paraLeftIndent)
        paraLeftIndent = 0;
    }
    if (newColumn || pageBreak) {
      point.y = page.CurrentY;
      currRightMargin = page.currentRightMargin(this);
    }
    // A break with zero line height still advances, but -1 is a sentinel that suppresses the
    // advance.
    if (lineHeight > 0.0 || (pageBreak && lineHeight != -1.0)
                         	)
      {
      Coords advPt = Coords.advance (point, 0., lineHeight, textFlow);
      point.x = advPt.x;
      point.y = advPt.y;
      }
    Log.logPrintf (3,
          "  postLineBreak:current point (%.3f,%.3f)\n", point.x, point.y);
    // The break flag is consumed here so only the first line after the break starts from
    // page.CurrentY.
    if (pageBreak) {
      pageBreak = false;
    }
    // Horizontal flow resets x to the left margin; vertical flow resets y instead.
    if (textFlow.isHorizontal ())
      point.x = baseLeftPos;
    else
      point.y = baseLeftPos;
    boolean suppressIndent = false;
    // Two-line boxes never take the paragraph left indent.
    if (lBox != null && lBox.isTwoLinesBox()) {
      suppressIndent = true;
      if (lBox.linesOfText() >= 1)
        currRightMargin = lBox.rightMargin(textFlow);
    }
    if (!suppressIndent) {
      Coords advPt = Coords.advance (point, paraLeftIndent, 0., textFlow);
      point.x = advPt.x;
      point.y = advPt.y;
    }
    LineMetrics curLMetrics = new LineMetrics(page);
    curLMetrics.setLineMetrics(currentTextList(), page.CurrentY, textProps,
                                        DocLayout.this);
    // Spacing for the next line is derived from the previous line's descender via advanceHeight.
    lineHeight = paragraph.currentLineSpacing(this,
        advanceHeight(prevMaxDescender), textProps.maxAscender,
        textProps.maxDescender, textProps.lineGap, curLMetrics.lineTextEffectsHt, false);
    getStartPoint().x = point.x;
    getStartPoint().y = point.y;
    Coords newPoint = nextAvailablePoint (point, lineHeight, null, null,
	textProps.maxDescender, centreLastLine, false, null, curLMetrics, 0.0);
    point.x = newPoint.x;
    point.y = newPoint.y;
    // With tab processing and currentTabJust 0, the start point follows the adjusted position
    // instead of the pre-adjust one.
    if (tabProcessing && paragraph.currentTabJust == 0) {
      getStartPoint().x = point.x;
      getStartPoint().y = point.y;
    }
    page.CurrentY = point.y;
    page.CurrentX = point.x;
    Log.logPrintf (3,
      "  postLineBreak:next point (%.3f,%.3f)\n", point.x, point.y);
    return currRightMargin;
    }

/**
 * Sum of descent, ascender and gap; e.g. 3 + 10 + 2 = 15, or 19 with extraLineGap adding 2 * 2.
 */
public float advanceHeight (float maxLineDescent)
                         	{
  boolean hasVW = false;
  Vector tList = currentTextList ();
  LayoutBox lBox = currentLayoutBox ();
  hasVW = page.lineHasVerticalWriting (tList, lBox);
  float advHeight = maxLineDescent + maxLineAscender;
  advHeight += maxLineGap;
  if (lBox != null && lBox.isEquationBox()) {
    EquationProperties eqProps = lBox.equationRef();
    if (eqProps.isPhonetic() && (eqProps.textProps != null) &&
                          (eqProps.getParent() != null)) {
      boolean adjust = false;
      LayoutBox textBox = eqProps.getParent();
      if (textBox !=  null && textBox instanceof DrawItemBox &&
                  		  textBox.isTextBox()) {
        DrawItemBox bp = (DrawItemBox) textBox;
        if (bp.itemBox != null && bp.itemBox.box != null &&
                    bp.itemBox.box.wrap1 == 2)
        adjust = true;
      }
      // Vertical phonetic text inside a text box whose wrap1 is 2 drops the line gap.
      if (adjust && eqProps.textProps.isVerticalWriting())
        advHeight -= maxLineGap;
    }
  }
  boolean multColTBAdjustNeeded = (lBox != null) && lBox.isMultiColumnTB() &&
      												paragraph.lineSpacingPct;
  // Multi-column text boxes using percentage spacing skip the doubled extra gap.
  if (paragraph.extraLineGap() && !multColTBAdjustNeeded)
    advHeight += maxLineGap * 2;
  if (hasVW) {
    advHeight = paragraph.verticalLineAdvance (advHeight);
  }
  return advHeight;
  }
}
