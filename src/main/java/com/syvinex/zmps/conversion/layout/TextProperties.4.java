package com.syvinex.zmps.conversion.layout;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

public class TextProperties implements ITextProperties
{
  TextFlow textFlow = TextFlow.HOR_LTR;

  public int underline;

  public int rgb;

  public int rgbUnderline = -1;

  public boolean outline;

  public boolean shadow;

  public boolean bgDark = false;

  public boolean fcDark;

  public int shadowColor = -1;

  public int shadowOffsetX = 0;

  public int shadowOffsetY = 0;

  public boolean emboss;

  public boolean imprint;

  public int iss;

  public int highlightColor = -1;

  public int strike;

  public boolean paintGlyphs = false;

  public double sizeRatio;

  private int position;

  public int pointSizeTwips;

  public boolean emboldened;

  public BorderProperties charbox = new BorderProperties();

  private static int effectShiftX;

  private static int effectShiftY;

  /**
   * The color used for the text effect (shadow, emboss, imprint). It is
   * gray by default.
   */
  private int effectColor;

  // Embossed text drawn as a double shadow (PowerPoint only)
  private boolean doubleShadow;

  public int embossColor;

  private static int missingCounts[] = null;

  public static int currentColor = -1;

  private static int currentUnderline = 0;

  private static int sumUnderlineSize = 0;

  private static int numUnderlineSize = 0;

  private static int currentUnderlineColor = -1;

  private static int underlineColor;

  private static int underlineTxtAxisStart;

  private static int underlineTxtAxisEnd;

  private static int underlineSize;

  private static int lastUnderlineTxtAxisEnd;

  private static int underlinePosLineAxis;

  private static int currentStrike = 0;

  private static int strikeColor;

  private static int strikeSize;

  private static int strikeStartX;

  private static int strikeEndX;

  private static int strikeY;

  private static int lastIss = 0;

  public double currentScriptRatio = 0.646;

  private static int shiftY;

  public float superscript_shiftY_ratio = 0.45f;

  public float subscript_shiftY_ratio = 0.15f;

  private static boolean insideSegment;

  private static boolean underlineStarted;

  private static boolean extendWordArtUnderline = false;

  private static int sumInsideSegmentSize;

  private static int numInsideSegmentSize;

  private static boolean underlineOutline;

  private static boolean lastShadow;

  private static boolean lastDoubleShadow;

  private static boolean lastEmboss;

  private static boolean lastImprint;

  private static boolean charShading = false;

  private static boolean paraShading = false;

  private static boolean drawingTextBorder = false;

  private boolean cellShading = false;

  private boolean boxShading = false;

  private TextLayout prevTxtLayout;

  /**
   * This method is used to draw the font underline, outline, shadow, emboss,
   * imprint, superscript/subscript, highlight, and strikeout.
   */
  public int FontOut(DocLayout doc, TextLayout layout, boolean prevParaShaded)
  {
    // A null layout or a zero point size returns -1 and draws nothing, leaving the shared state
    // unchanged.
    if (layout == null)
    {
      return -1;
    }
    if (pointSizeTwips == 0)
    {
      return -1;
    }

    boolean lineOnTop = false;

    int txtUnderLine = underline;
    // lastIss is static, so the previous run's script state is carried across instances. All
    // static fields here hold drawing state for one text stream at a time.
    final boolean changeIss = (lastIss != iss);

    LayoutBox lBox = layout.lBox;
    Coords adjustedPosForUnderLine = layout.point.copy();

    if ((lBox != null) && lBox.isOverLayEquationBox())
    {
      txtUnderLine = 0;
    }

    // If this layout's layout is inside a Horizontal text in vertical box,
    // don't do underline and backgrounds
    if ((lBox != null) && lBox.isHorInVertBox())
    {
      txtUnderLine = 0;
      paraShading = false;
      charShading = false;
    }

    Shading shading = new Shading();

    TextFlow lTextFlow = getTextFlowForEffects(layout);

    adjustedPosForUnderLine = Coords.advance(adjustedPosForUnderLine, -layout
      .getGridSpanBeforeAfterText(), 0, lTextFlow);

    double vertWRot = getVertWGlyphRot();
    double underlineRot = getRotation();

    TextFlow txtFlowIncludingPgBody = getTextFlowIncludePageBody(layout);

    // In vertical flows the glyph rotation is removed from the underline rotation, so the line
    // follows the text axis.
    if (txtFlowIncludingPgBody.isVertical() && (getVertWGlyphRot() > 0))
    {
      underlineRot -= getVertWGlyphRot();
    }

    lineOnTop = isUnderLineOnLineTop(txtFlowIncludingPgBody);
    adjustedPosForUnderLine = adjustUnderLinePosition(adjustedPosForUnderLine,
      txtFlowIncludingPgBody, layout);

    // missingCounts is null unless set elsewhere, so a nonzero position depends on it being
    // allocated.
    if (position != 0)
    {
      // debug counter
      missingCounts[0]++;
    }

    // Fill the shading gap before this text when needed
    if ((charShading || paraShading || (highlightColor != -1))
      && checkforGapFill(layout))
    {

      charParagraphShadingGap(layout, prevParaShaded, lBox);
    }

    // shiftY is static and reset on every call. Rotated script text moves point.x instead, and
    // shiftY stays 0.
    shiftY = 0;
    // this is for superscript/subscript
    // shifts text up/down before anything else gets painted (underline,
    // effects, strike, etc.)
    if (iss == 1)
    {
      if (layout.textProps.getRotation() == -90)
      {
        layout.point.x -= ZMath.round(pointSizeTwips
          * superscript_shiftY_ratio);
      } else if (layout.textProps.getRotation() == 90)
      {
        layout.point.x += ZMath.round(pointSizeTwips
          * superscript_shiftY_ratio);
      } else
      {
        // For example, superscript at 240 twips with ratio 0.45 gives a shift of -108, upward.
        // Subscript with ratio 0.15 gives +36.
        shiftY = -ZMath.round(pointSizeTwips * superscript_shiftY_ratio);
      }
    } else if (iss == 2)
    {
      if (layout.textProps.getRotation() == -90)
      {
        layout.point.x += ZMath.round(pointSizeTwips * subscript_shiftY_ratio);
      } else if (layout.textProps.getRotation() == 90)
      {
        layout.point.x -= ZMath.round(pointSizeTwips * subscript_shiftY_ratio);
      } else
      {
        shiftY = ZMath.round(pointSizeTwips * subscript_shiftY_ratio);
      }
    }

    // In PowerPoint embossed text is drawn as a double shadow
    doubleShadow = (ApplicationInfo.isPowerPoint() && emboss);

    // The effect color is white on dark text over a dark background, black on light text over a
    // dark background, and gray otherwise.
    effectColor = fcDark ? (bgDark ? 0xffffff : 0x808080)
      : (bgDark ? 0 : 0x808080);

    // an explicit shadow color overrides the default effect color
    if (shadowColor != -1)
    {
      effectColor = shadowColor;
    }

    // defaults to actual point size, but if iss (super/subscript) in on,
    // it is reduced by 35.4%
    int effectSize = pointSizeTwips;
    if (isInScript())
    {
      // For example, 240 twips times 0.646 gives 155.
      effectSize = (int) (effectSize * currentScriptRatio);
    }

    // The "last" flags keep the offsets set while the previous run's effect underline is being
    // flushed. Shadow offsets are size/25, so 240 twips gives 9, and explicit nonzero offsets
    // override this.
    if (shadow || lastShadow)
    {
      effectShiftX = (int) (effectSize / 25);
      effectShiftY = (int) (effectSize / 25);
      if (shadowOffsetX != 0)
      {
        effectShiftX = shadowOffsetX;
      }
      if (shadowOffsetY != 0)
      {
        effectShiftY = shadowOffsetY;
      }
    } else if (doubleShadow || lastDoubleShadow)
    {
      // A double shadow offsets by size/40, so 240 twips gives 6.
      effectShiftX = (int) (effectSize / 40);
      effectShiftY = (int) (effectSize / 40);
    } else if (emboss || lastEmboss)
    {
      // Emboss shifts by -4 twips and imprint by +4 on both axes.
      effectShiftX = -4;
      effectShiftY = effectShiftX;
    } else if (imprint || lastImprint)
    {
      effectShiftX = 4;
      effectShiftY = effectShiftX;
    }

    int positY = ZMath.round(layout.point.y + shiftY);

    // Word underline (2) followed by plain underline (1) in the same color and outline state
    // continues as one plain line, unless a subscript starts or ends here.
    if ((currentUnderline == 2) && (txtUnderLine == 1)
      && currentUnderlineColor == rgbUnderline && underlineOutline == outline)
    {
      if (!changeIss || ((lastIss != 2) && (iss != 2)))
      {
        // change from word underline to regular underline
        currentUnderline = 1;
        // avoid continuing average line thickness calculation
        numUnderlineSize = 0;
        sumUnderlineSize = 0;
      }
    }

    // The segment is split when the previous run's horizontal obstruction ends at or after the
    // segment start.
    boolean ugap = (prevTxtLayout != null)
      && (prevTxtLayout.getHorObstruction() != null)
      && !Coords.isAfterInTxtAxis(underlineTxtAxisStart, prevTxtLayout
        .getHorObstruction().boxRightMargin(), lTextFlow);

    double underLineWidth = 0;
    // The pending underline segment is flushed when the type, color or outline state changes, when
    // an obstruction lies before its start, when a word underline meets a leading space, or when a
    // subscript starts or ends.
    if ((currentUnderline != txtUnderLine)
      || (currentUnderlineColor != rgbUnderline)
      || ugap
      || underlineOutline != outline
      || ((currentUnderline == 2)
        && (underlineTxtAxisStart != underlineTxtAxisEnd) && (layout.text
          .charAt(0) == ' ')) || (changeIss && (lastIss == 2 || iss == 2))
    )
    {

      // The flushed segment belongs to the previous run, so its line placement and glyph rotation
      // are taken from that run.
      if ((prevTxtLayout != null) && (prevTxtLayout.textProps != null))
      {
        lineOnTop = prevTxtLayout.textProps
          .isUnderLineOnLineTop(getTextFlowIncludePageBody(prevTxtLayout));
        vertWRot = prevTxtLayout.textProps.getVertWGlyphRot();
      }

      boolean useCurrentUnderlineColor = false;
      if (currentUnderline != 0)
      {
        // draw a line if we went from underline to non underline
        if (currentUnderlineColor == -1)
        {
          underlineColor = rgb;
        } else
        {
          underlineColor = currentUnderlineColor;
        }

        // The flag is set when the segment color differs from the text color and is not white.
        if ((currentUnderlineColor != rgb) && (underlineColor != 0xffffff))
        {
          useCurrentUnderlineColor = true;
        }

        // if line was initiated because of a tab wtih a line leader make its
        // size
        // equal to the tab length
        if ((txtUnderLine == 0) && !layout.tabLeader && layout.tabStop
          && (layout.tabPos > layout.point.x))
        {
          underlineTxtAxisEnd = (int) adjustedPosForUnderLine
            .txtAdvanceAxis(lTextFlow);
        }

        // only draw if the layout point is after underlineTxtAxisStart;
        // this disables negative width underlines
        if (Coords.isAfterInTxtAxis(layout.point.x, underlineTxtAxisStart,
          lTextFlow))
        {
          // numUnderlineSize is never reset to zero on the paths that reach this point without a
          // later increment, since each call adds the text length before returning. The average is
          // the summed scaled point size per character. For example, 3 characters at 240 twips and
          // ratio 1.0 give 720 / 3 = 240.
          int ulSize = (int) (sumUnderlineSize / numUnderlineSize);

          // use saved underline size in case some space characters were
          // included in the average size calculation.
          if (underlineSize > 0)
          {
            ulSize = underlineSize;
          }

          // The stroke width and offset are scaled from font units to twips. For example, ulSize
          // 240, a width of 50 and 2048 units per em give about 5.86 twips.
          underLineWidth = ((double) ulSize * getUlWidth() / getUPerEm());

          double underLinePos = ((-(double) ulSize * getUlPos() / getUPerEm()) + (underLineWidth / 2));

          // When the underline type changes, the flushed segment belongs to the previous run, so
          // its font's metrics are used instead of this run's.
          if ((prevTxtLayout != null) && (prevTxtLayout.textProps != null)
            && (txtUnderLine != currentUnderline))
          {
            underLineWidth = ((double) ulSize
              * prevTxtLayout.textProps.getUlWidth() / prevTxtLayout.textProps
                .getUPerEm());

            underLinePos = ((-(double) ulSize
              * prevTxtLayout.textProps.getUlPos() / prevTxtLayout.textProps
                .getUPerEm()) + (underLineWidth / 2));
          }

          // Draw the previous text's underline with its double shadow,
          // shadow, emboss or imprint effect
          if (lastDoubleShadow)
          {
            effectColor = modifyColor(1.4, embossColor);
            // effectColorOutline=false gives a fill instead of an outline
            drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, -effectShiftX, lTextFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, -effectShiftX, lTextFlow), Coords.advanceInLineAxis(underlinePosLineAxis, -effectShiftY, lTextFlow), ulSize, currentUnderline, effectColor,
              false, // effectColorOutline
              lTextFlow, lineOnTop, vertWRot, underlineRot, underLineWidth,
              underLinePos, useCurrentUnderlineColor);
            effectColor = modifyColor(0.6, embossColor);
            // effectColorOutline=false gives a fill instead of an outline
            drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, effectShiftX, lTextFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, effectShiftX, lTextFlow), Coords.advanceInLineAxis(underlinePosLineAxis, effectShiftY, lTextFlow), ulSize, currentUnderline, effectColor,
              false, // effectColorOutline
              lTextFlow, lineOnTop, vertWRot, underlineRot, underLineWidth,
              underLinePos, useCurrentUnderlineColor);
            underlineColor = embossColor;
          } else if (lastShadow || lastEmboss || lastImprint)
          {
            boolean effectOutline = lastShadow ? false : true;
            // a default gray shadow is drawn in a lighter gray
            if (effectColor == 0x808080 && lastShadow)
            {
              effectColor = 0xC8C8C8;
            }
            drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, effectShiftX, lTextFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, effectShiftX, lTextFlow), Coords.advanceInLineAxis(underlinePosLineAxis, effectShiftY, lTextFlow), ulSize, currentUnderline, effectColor,
              effectOutline, lTextFlow, lineOnTop, vertWRot, underlineRot,
              underLineWidth, underLinePos, useCurrentUnderlineColor);
          }

          drawUnderline(underlineTxtAxisStart, underlineTxtAxisEnd,
            underlinePosLineAxis, ulSize, currentUnderline, underlineColor,
            underlineOutline, lTextFlow, lineOnTop, vertWRot, underlineRot,
            underLineWidth, underLinePos, useCurrentUnderlineColor);
        }

        insideSegment = (currentUnderline == 1) || (currentUnderline == 2);
        underlineStarted = true;
      } else
      {
        insideSegment = false;
        underlineStarted = false;
      }

      // start a new line of current underline type
      if (!extendWordArtUnderline)
      {
        // A WordArt underline keeps its original start and line position so one line spans several
        // runs.
        underlineTxtAxisStart = getUnderlineStartPos(ZMath
          .round(adjustedPosForUnderLine.txtAdvanceAxis(lTextFlow)), layout,
          lTextFlow);
      }

      underlineTxtAxisEnd = underlineTxtAxisStart;
      lastUnderlineTxtAxisEnd = underlineTxtAxisEnd;

      // The line position and average size are reset only on a real type change, except for the
      // step from plain to word underline, or when a subscript starts or ends.
      if ((currentUnderline != txtUnderLine)
        && ((currentUnderline != 1) || (txtUnderLine != 2))
        || (changeIss && (lastIss == 2 || iss == 2)))
      {

        if (!extendWordArtUnderline)
        {
          underlinePosLineAxis = ZMath.round(Coords.advanceInLineAxis(
            adjustedPosForUnderLine.lineAdvanceAxis(lTextFlow), shiftY,
            lTextFlow));
        }

        numUnderlineSize = 0;
        sumUnderlineSize = 0;
      }

      // going from superscript back to normal text: restart at the base line
      if (underlineStarted && lastIss == 1 && iss == 0)
      {
        underlinePosLineAxis = ZMath.round(adjustedPosForUnderLine
          .lineAdvanceAxis(lTextFlow));
        numUnderlineSize = 0;
        sumUnderlineSize = 0;
      }
    } else
    {
      // continuing underline after a superscript: move it to this text
      if (lastIss == 1 && iss == 0)
      {
        underlinePosLineAxis = ZMath.round(Coords.advanceInLineAxis(
          adjustedPosForUnderLine.lineAdvanceAxis(lTextFlow), shiftY,
          lTextFlow));
      }
    }

    // State is recorded here because the next call compares against it to decide whether to flush
    // the segment.
    currentUnderline = txtUnderLine;
    currentUnderlineColor = rgbUnderline;

    // check if we just finished drawing underline for segment of background
    if (insideSegment)
    {
      sumInsideSegmentSize = sumUnderlineSize;
      numInsideSegmentSize = numUnderlineSize;
    }

    // the size ratio accounts for super/sub scripts
    sumUnderlineSize += (int) (pointSizeTwips * sizeRatio * layout.text.length());
    numUnderlineSize += layout.text.length();

    if (currentUnderline != 0)
    {

      // In flows that run from max to min, the end is this run's start point.
      if (!lTextFlow.isMovingMaxtoMin())
      {
        underlineTxtAxisEnd = ZMath.round(Coords.advance(
          adjustedPosForUnderLine, layout.textWidth, 0, lTextFlow)
          .txtAdvanceAxis(lTextFlow));
      } else
      {
        underlineTxtAxisEnd = ZMath.round(adjustedPosForUnderLine
          .txtAdvanceAxis(lTextFlow));
      }

      lastUnderlineTxtAxisEnd = ZMath.round(adjustedPosForUnderLine
        .txtAdvanceAxis(lTextFlow));

      // Trailing spaces are not counted in the end position, except as tab leader characters. A
      // run made only of spaces leaves the end at the run's start.
      if (!doc.underlineTrailingSpaces)
      {
        int index = layout.text.length();

        while (index > 0)
        {
          index--;
          if (layout.text.charAt(index) == ' ' && !layout.tabLeader)
          {
            continue;
          }

          if (!lTextFlow.isMovingMaxtoMin())
          {
            lastUnderlineTxtAxisEnd = (int) Coords.advanceInTxtAxis(
              lastUnderlineTxtAxisEnd, textWidth(layout.text
                .substring(0, index + 1), false), lTextFlow);
          }
          break;
        }
      } else
      {
        if (!lTextFlow.isMovingMaxtoMin())
        {
          // with grid snapping the layout width is used instead of the
          // measured text width
          if (doc.page
            .snapToGrid(layout.lBox, layout.paragraph, layout.textProps))
          {
            lastUnderlineTxtAxisEnd = (int) Coords.advanceInTxtAxis(
              lastUnderlineTxtAxisEnd, layout.textWidth, lTextFlow);
          } else
          {
            lastUnderlineTxtAxisEnd = (int) Coords.advanceInTxtAxis(
              lastUnderlineTxtAxisEnd, textWidth(layout.text, false),
              lTextFlow);
          }
        }

        // the underline is cut at the right margin only for text outside
        // boxes and without a tab leader
        boolean truncateToMargin = true;
        if (lBox != null)
        {
          truncateToMargin = false;
        } else if (layout.tabLeader)
        {
          truncateToMargin = false;
        }
        if (truncateToMargin)
        {
          int rightMargin = (int) doc.page.currentRightMargin(doc);

          if (Coords.isAfterInTxtAxis(underlineTxtAxisEnd, rightMargin,
            lTextFlow))
          {
            underlineTxtAxisEnd = rightMargin;
            lastUnderlineTxtAxisEnd = rightMargin;
          }
        }
      }
    }

    // In word underline mode the run is split into alternating words and space runs. Each finished
    // word is drawn from underlineTxtAxisStart to its end, and spaces are skipped.
    if (txtUnderLine == 2)
    {
      int textLength = layout.text.length();
      int length = 0;
      int index = 0;
      int start = 0;
      double wordPos = adjustedPosForUnderLine.txtAdvanceAxis(lTextFlow);
      double leftWidth = layout.textWidth;

      // This reads the first character, so an empty text fails at this point.
      boolean inword = (layout.text.charAt(0) != ' ');

      if (!inword)
      {
        currentUnderline = 0;
      }

      // start new segment
      if (inword && insideSegment)
      {
        sumUnderlineSize = sumInsideSegmentSize;
        numUnderlineSize = numInsideSegmentSize;
      } else
      {
        numUnderlineSize = 0;
        sumUnderlineSize = 0;
      }
      numUnderlineSize++;
      sumUnderlineSize += (int) (pointSizeTwips * sizeRatio);

      // The last character is never tested as a boundary, so the final word stays pending and is
      // flushed by a later call.
      while (index < textLength - 1)
      {
        insideSegment = true;

        length++;
        index++;

        // a word or a run of spaces ends here
        if (!(inword ^ layout.text.charAt(index) == ' '))
        {
          double wordWidth = ZMath.round(textWidth(layout.text.substring(start,
            start + length), false));
          double wordEnd = Coords.advanceInTxtAxis(wordPos, wordWidth,
            lTextFlow);

          if (inword)
          {
            // A word that ends at or before the segment start, such as one already drawn, is
            // skipped.
            if (!Coords.isAfterInTxtAxis(wordEnd, underlineTxtAxisStart,
              lTextFlow))
            {
              // skip this word
            } else
            {
              int ulSize = (int) (sumUnderlineSize / numUnderlineSize);
              underLineWidth = ((double) ulSize * getUlWidth() / getUPerEm());
              double underlinePos = ((-(double) ulSize * getUlPos() / getUPerEm()) + (underLineWidth / 2));

              // Draw the word underline with its double shadow, shadow,
              // emboss or imprint effect
              if (lastDoubleShadow)
              {
                effectColor = modifyColor(1.4, embossColor);
                // effectColorOutline=false gives a fill instead of an outline
                drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, -effectShiftX, lTextFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, -effectShiftX, lTextFlow), Coords.advanceInLineAxis(underlinePosLineAxis, -effectShiftY, lTextFlow), ulSize,
                  currentUnderline, effectColor, false, lTextFlow,
                  lineOnTop, vertWRot, underlineRot, underLineWidth,
                  underlinePos, Boolean.FALSE.booleanValue());
                effectColor = modifyColor(0.6, embossColor);
                // effectColorOutline=false gives a fill instead of an outline
                drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, effectShiftX, lTextFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, effectShiftX, lTextFlow), Coords.advanceInLineAxis(underlinePosLineAxis, effectShiftY, lTextFlow), ulSize,
                  currentUnderline, effectColor, false, lTextFlow,
                  lineOnTop, vertWRot, underlineRot, underLineWidth,
                  underlinePos, Boolean.FALSE.booleanValue());
                underlineColor = embossColor;
              } else if (lastShadow || lastEmboss || lastImprint)
              {
                boolean effectOutline = lastShadow ? false : true;
                // a default gray shadow is drawn in a lighter gray
                if (effectColor == 0x808080 && lastShadow)
                {
                  effectColor = 0xC8C8C8;
                }
                drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, effectShiftX, lTextFlow), Coords.advanceInTxtAxis(ZMath
                  .round(wordEnd), effectShiftX, lTextFlow),

                Coords.advanceInLineAxis(underlinePosLineAxis, effectShiftY,
                  lTextFlow), ulSize, 1, effectColor, effectOutline,
                  lTextFlow, lineOnTop, vertWRot, underlineRot,
                  underLineWidth, underlinePos, Boolean.FALSE.booleanValue());
              }
              drawUnderline(underlineTxtAxisStart, ZMath.round(wordEnd),
                underlinePosLineAxis, ulSize, 1, rgbUnderline, underlineOutline,
                lTextFlow, lineOnTop, vertWRot, underlineRot, underLineWidth,
                underlinePos, Boolean.FALSE.booleanValue());
            }
            // forget this word
            currentUnderline = 0;
            numUnderlineSize = 0;
            sumUnderlineSize = 0;
            underlineStarted = true;
          } else
          {
            // start underlining word
            currentUnderline = 2;
            underlinePosLineAxis = ZMath.round(Coords.advanceInLineAxis(
              adjustedPosForUnderLine.lineAdvanceAxis(lTextFlow), shiftY,
              lTextFlow));
            sumUnderlineSize = (int) (pointSizeTwips * sizeRatio);
            numUnderlineSize = 1;
            underlineStarted = false;
          }

          insideSegment = false;
          inword = !inword;
          wordPos += wordWidth;
          leftWidth -= wordWidth;
          underlineTxtAxisStart = ZMath.round(wordPos);
          underlineTxtAxisEnd = ZMath.round(Coords.advanceInTxtAxis(
            underlineTxtAxisStart, leftWidth, lTextFlow));
          lastUnderlineTxtAxisEnd = underlineTxtAxisEnd;
          length = 0;
          start = index;
        }
        numUnderlineSize++;
        sumUnderlineSize += (int) (pointSizeTwips * sizeRatio);
      }
    }

    // change of strike or size
    if ((currentStrike != strike)
      || (strikeSize != (int) (pointSizeTwips * sizeRatio)))
    {

      if (currentStrike != 0)
      {
        drawStrike(strikeStartX, ZMath.round(layout.point.x), strikeY,
          strikeSize, currentStrike, strikeColor);
      }
      currentStrike = strike;
      strikeSize = (int) (pointSizeTwips * sizeRatio);
      strikeColor = rgb;
      strikeY = positY;
      strikeStartX = getStrikeStartPos(layout);
      strikeEndX = strikeStartX;
    }
    if (currentStrike != 0)
    {
      int index = layout.text.length();
      if (index > 0)
      {
        index--;
        double txtW = textWidth(layout.text.substring(0, index + 1), false);
        if (doc.page.snapToGrid(layout.lBox, layout.paragraph,
          layout.textProps))
        {
          txtW = layout.textWidth;
        }
        // The strike advances along the class textFlow, not lTextFlow, which is the effect flow
        // used for underlines.
        strikeEndX = (int) Coords.advanceInTxtAxis(strikeEndX, txtW, textFlow);
      }
    }

    // These "last" values are read by the next call to draw the flushed underline with the
    // previous run's effects.
    lastIss = iss;
    lastShadow = shadow;
    lastEmboss = emboss;
    lastImprint = imprint;
    lastDoubleShadow = doubleShadow;

    // The color is sent to the emitter only when it changes, because currentColor is shared across
    // all instances.
    if (currentColor != rgb)
    {
      currentColor = rgb;
      DocLayout.emitter.setRGBColor(currentColor);
    }

    charParagraphShadingSegment(prevParaShaded, layout, lBox, lTextFlow);

    if ((layout.textProps.charbox != null)
      && BorderProperties.drawable(charbox) && !DocLayout.emitter
        .outputDisabled())
    {
      boolean inEquation = (layout.lBox != null) && layout.lBox.isEquationBox();

      handleTextBorder(layout, doc, drawingTextBorder, inEquation);
    } else if ((layout.textProps.charbox != null)
      && !BorderProperties.drawable(charbox))
    {
      drawingTextBorder = false;
    }

    double fgpart = shading.darkness(layout.paragraph.shadingPattern);

    final int backgroundColor = layout.paragraph.backgroundColor;

    int shadingColor = mixedColor(layout.paragraph.foregroundColor,
      backgroundColor, fgpart);

    CellProperties cell = null;

    if ((lBox != null) && (lBox instanceof TableCellBox))
    {
      TableCellBox tBox = (TableCellBox) lBox;

      cell = tBox.cell;

      cellShading = ((cell.fillProps.backgroundColor != -1) || (cell.fillProps.foregroundColor != -1));

      if (cellShading)
      {
        fgpart = shading.darkness(cell.shadingPattern);
        final int cellBackgroundColor = cell.fillProps.backgroundColor;

        shadingColor = mixedColor(cell.fillProps.foregroundColor,
          cellBackgroundColor, fgpart);
      }
    }

    DrawingProperties drawProps = null;

    if ((lBox != null) && (lBox instanceof DrawItemBox))
    {

      DrawingItem drawItem = ((DrawItemBox) lBox).itemBox;

      if (drawItem != null)
      {
        drawProps = drawItem.drawProps;

        if ((drawProps != null) && drawProps.fillProps.fillEnabled)
        {
          int fgc = drawProps.fillProps.foregroundColor;
          int fgopacity = drawProps.fillProps.foregroundOpacity;
          int bgc = drawProps.fillProps.backgroundColor;

          if (drawProps.shapeType == 24)
          {
            boxShading = false;
          } else
          {

            switch (drawProps.fillProps.fillType)
            {

              case 0:
                // Fill type 0 shades only when the fill is opaque enough and its high byte is
                // clear. Group boxes always shade.
                boxShading = ((fgopacity > 0) && (fgc != -1) && ((fgc & 0xFF000000) == 0));

                // set for drawing group background box if it is actually a
                // Group box
                if (drawProps.parentBox.drawing instanceof GroupProperties)
                {
                  boxShading = true;
                }

                if (!ApplicationInfo.isXml
                  && (((fgc == 0) || (drawProps.fillProps.foregroundOpacity < drawProps.fillProps.backgroundOpacity))))
                {
                  shadingColor = fgc;
                } else if (ApplicationInfo.isXml)
                {
                  shadingColor = fgc;
                }
                break;

              case 1:
              case 9:
                boxShading = ((bgc != -1) && ((bgc & 0xFF000000) == 0));
                shadingColor = bgc;
                break;

              case 4:
              case 5:
              case 6:
              case 7:
                // Fill types 4 to 7 shade with an even mix of foreground and background.
                boxShading = ((fgc != -1) && ((fgc & 0xFF000000) == 0)
                  && (bgc != -1) && ((bgc & 0xFF000000) == 0));
                fgpart = 0.5;
                shadingColor = mixedColor(fgc, bgc, fgpart);
                break;

              default:
                boxShading = false;
                break;
            }
          }
        }
      }
    }

    // Black text on a shading judged too dark is switched to white. The returned color reflects
    // this change.
    if (!(paraShading && tooDark(shadingColor))
      && !((cell != null) && cellShading && tooDark(shadingColor))
      && !((drawProps != null) && boxShading && tooDark(shadingColor)))
    {
    }

    else if (rgb == 0)
    {
      // change color to white so it will be visible
      rgb = 0xFFFFFF;
      if (currentColor != rgb)
      {
        currentColor = rgb;
        DocLayout.emitter.setRGBColor(currentColor);
      }
    }

    if ((paintGlyphs))
    {
      DocLayout.emitter.rMoveTo(0, shiftY);

      doc
        .textOut(layout.getText(), layout.getTextProperties(), outline, layout.textProps.getRotation());
    } else
    {
      // Script text and a script change need an absolute move to the shifted baseline positY.
      if ((changeIss || isInScript()))
      {
        DocLayout.emitter.moveTo(ZMath.round(layout.point.x), positY,
          Boolean.FALSE.booleanValue());
      }

      // Only need to go through this code when it is one of them!
      int myCurrentColor = rgb;
      // Each effect pass moves, recolors and draws, then returns to the same point, so the main
      // text lands unshifted on top. rgb is changed for the duration and restored afterwards.
      if (doubleShadow)
      {
        myCurrentColor = rgb;
        DocLayout.emitter.rMoveTo(-effectShiftX, -effectShiftY);
        effectColor = modifyColor(1.4, embossColor);
        rgb = effectColor;
        DocLayout.emitter.setRGBColor(effectColor);
        doc.textOut(layout.getText(), layout.getTextProperties(), false,
          getRotation());

        DocLayout.emitter.moveTo(ZMath.round(layout.point.x), positY,
          Boolean.FALSE.booleanValue());
        DocLayout.emitter.rMoveTo(effectShiftX, effectShiftY);
        effectColor = modifyColor(0.6, embossColor);
        rgb = effectColor;
        DocLayout.emitter.setRGBColor(effectColor);
        doc.textOut(layout.getText(), layout.getTextProperties(), false,
          getRotation());
        rgb = embossColor;
        DocLayout.emitter.setRGBColor(embossColor);

        DocLayout.emitter.moveTo(ZMath.round(layout.point.x), positY,
          Boolean.FALSE.booleanValue());

      } else if (shadow || emboss || imprint)
      {

        DocLayout.emitter.rMoveTo(effectShiftX, effectShiftY);

        myCurrentColor = rgb;
        // a default gray shadow is drawn in a lighter gray
        if (effectColor == 0x808080 && shadow)
        {
          effectColor = 0xC8C8C8;
        }

        rgb = effectColor;
        DocLayout.emitter.setRGBColor(effectColor);

        boolean myFontOutline = outline;
        // A shadow is filled even on outlined text, while emboss and imprint are drawn as
        // outlines.
        if (outline && shadow)
        {
          outline = false;
        }

        if (!shadow)
        {
          outline = true;
        }
        doc.textOut(layout.getText(), layout.getTextProperties(), false,
          getRotation());

        DocLayout.emitter.moveTo(ZMath.round(layout.point.x), positY,
          Boolean.FALSE.booleanValue());

        if (emboldened)
        {
          doc.textOut(layout.getText(), layout.getTextProperties(), true,
            getRotation());
        }

        rgb = myCurrentColor;
        outline = myFontOutline;
        DocLayout.emitter.setRGBColor(rgb);

        DocLayout.emitter.moveTo(ZMath.round(layout.point.x), positY,
          Boolean.FALSE.booleanValue());
      }

      // Outlined shadowed text gets a white fill under its outline, and shadow is then cleared on
      // this object.
      if ((outline) && (shadow))
      {
        myCurrentColor = rgb;
        rgb = 0xFFFFFF;
        DocLayout.emitter.setRGBColor(0xFFFFFF);

        outline = false;
        doc.textOut(layout.getText(), layout.getTextProperties(), false,
          getRotation());

        rgb = myCurrentColor;
        DocLayout.emitter.setRGBColor(rgb);
        outline = true;

        shadow = false;

        DocLayout.emitter.moveTo(ZMath.round(layout.point.x), positY,
          Boolean.FALSE.booleanValue());
      }

      // output the text
      doc.textOut(layout.getText(), layout.getTextProperties(),
        Boolean.FALSE.booleanValue(), getRotation());

      if (emboldened && !outline)
      {
        doc.textOut(layout.getText(), layout.getTextProperties(), true,
          getRotation());
      }

      if (doubleShadow)
      {
        rgb = myCurrentColor;
        DocLayout.emitter.setRGBColor(rgb);
      }
    }

    // This records the outline state for the next call's comparison, after the effect passes have
    // restored it.
    underlineOutline = outline;

    // An overlay equation box or horizontal text in a vertical box never leaves an underline
    // pending for the next run.
    if ((lBox != null) && lBox.isOverLayEquationBox())
    {
      currentUnderline = 0;
    }

    // If this layout's layout is inside a Horizontal text in vertical box,
    // don't do underline and backgrounds
    if ((lBox != null) && lBox.isHorInVertBox())
    {
      currentUnderline = 0;
      paraShading = false;
      charShading = false;
    }
    return rgb;
  }

}
