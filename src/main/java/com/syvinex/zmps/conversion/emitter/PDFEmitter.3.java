package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.UnicodeList;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.fontspec.GlyphTweak;
import java.util.Arrays;
import java.util.Locale;

public class PDFEmitter extends PDLEmitter {

	private boolean multiSheet = false;

	private boolean textRotation = false;

	private int pdfFileSize = 0;

	private StringBuffer pageStream = new StringBuffer();

	private double pageFontItalicAngle = 0.0;

	private int currentPositionX;
	private int currentPositionY;

	private int scaledCurrentPositionX;
	private int scaledCurrentPositionY;

	private boolean doInternalMatrixCal = false;

	// Matrices hold six numbers: a b c d e f.
	private double currentMatrix[] = new double[6];
	private double textMatrix[] = new double[6];
	private double lastTextMatrix[] = new double[6];

	private double textEffectsCTM[] = new double[6];
	private int currentPrinterColor;
	private ITextProperties currentPrinterTextProps;
	private static PDFFontsList PDFFontGlyphList;

	private boolean spaceAfterUsed = false;

	private boolean useWarpText = false;
	private boolean wordArtText = false;

	private IDocLayout dLayout = null;
	private int docStartCount = 0;

    private void emitString(
                             ITextProperties textProps,
                             PSTargetFontStyle origTfs,
                             PrinterSubstitutedGlyph sub,
                             String stringEmit,     // substituted, unicode
                             String convertedString, int width) {
        boolean changeColor = false;
        boolean advanceY = false;

        boolean textVertical = textProps.isVerticalWriting();
        int previousColor = 0;
        TextFlow textTextFlow = textProps.getTextFlow();
        PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
        int spaceAfter = textProps.getSpaceAfter();
        double rotation;


        // Vertical text flow on a horizontal page advances along Y.
        if (textVertical && pageTextFlow.isHorizontal() && textTextFlow.isVertical())
            advanceY = true;

        // Outlined shadow text without emboldening is painted in white;
        // the previous color is restored at the end.
        if (!textProps.isEmboldened() &&
                textProps.isOutline() &&
                textProps.isShadow()) {
            changeColor = true;
            previousColor = currentPrinterColor;
        }


        // Actually set the PDF font information here
        updatePrinterFont(textProps);

        // Retrieve text rotation from text properties.
        rotation = textProps.getRotation();

        textMatrix[2] = 0; // Italic slant 0 initially.

        if (this.pageFontItalicAngle != 0.0) {
            if (doInternalMatrixCal && useWarpText) {
                emitWrapTextPosition(this.pageFontItalicAngle, 1.0, textProps.getScaleY());
            } else {
                if (textProps.paintingGlyphs()) {
                    // A Tm is written here only when there is no rotation, since rotate() sets its
                    // own matrix.
                    boolean emit = (rotation == 0.0);
                    emitTextCurrentPosition(emit, this.pageFontItalicAngle, textProps.getScaleX(), textProps.getScaleY());
                    if (rotation != 0.0) {
                        rotate(rotation);
                    } else {
                        double ctm[];
                        ctm = new double[6];
                        setMatrix(ctm, 1.0, 0.0, this.pageFontItalicAngle, 1.0,
                                this.currentPositionX,
                                this.currentPositionY);
                        // Text effects are composed into the matrix only when the effect matrix is
                        // invertible; otherwise the plain slanted matrix is used.
                        if (isInvertible(textEffectsCTM)) {
                            double newCTM[];
                            newCTM = new double[6];
                            width = applyTextEffects(newCTM, ctm, width);
                            copyMatrix(ctm, newCTM);
                        }
                        this.addWordArtTextPath(
                                String.format(Locale.US,
                                        "%f %f %5.5f %f %f %f Tm\n",
                                        new Double(ctm[0]),
                                        new Double(ctm[1]),
                                        new Double(ctm[2]),
                                        new Double(ctm[3]),
                                        new Double(ctm[4]),
                                        new Double(ctm[5])));
                    }
                } else {
                    emitTextCurrentPosition(true, this.pageFontItalicAngle, textProps.getScaleX(), textProps.getScaleY());
                    rotate(rotation);
                }
            }
        } else {
            if (rotation != 0.0) {
                // The position is saved so a glyph adjustment applied for the rotated placement
                // does not carry over to following text.
                int saveX = this.currentPositionX;
                int saveY = this.currentPositionY;
                // Only the first character is used to look up the adjustment for rotated text.
                char uni = (char) stringEmit.charAt(0);
                GlyphTweak.CharAdjust ca = GlyphTweak.adjustChar(this, origTfs, tfs, textProps, this.pageTextFlow, uni, width, null);
                if ((ca != null) && (ca.xAdjust != 0 || ca.yAdjust != 0)) {
                    if (textTextFlow.isHorizontal()) {
                        this.updateCurrentPosition(this.currentPositionX + ca.xAdjust,
                                this.currentPositionY + ca.yAdjust);
                    } else {
                        // For top-to-bottom text on a vertical page the X and Y adjustments are
                        // swapped; on a horizontal page Y is negated.
                        if (textTextFlow.isTxtFlowTopToBot(false)) {
                            if (pageTextFlow.isVertical()) {
                                this.updateCurrentPosition(this.currentPositionX + ca.yAdjust,
                                        this.currentPositionY + ca.xAdjust);
                            } else {
                                this.updateCurrentPosition(this.currentPositionX + ca.xAdjust,
                                        this.currentPositionY + -ca.yAdjust);
                            }
                        }
                    }
                }
                textMatrix[0] = textProps.getScaleX(); // Reset to the horizontal scale.
                textMatrix[3] = textProps.getScaleY(); // Reset to the vertical scale.
                this.rotate(rotation);
                // Restores the pen position saved before the adjustment.
                if ((ca != null) && (ca.xAdjust != 0 || ca.yAdjust != 0))
                    this.updateCurrentPosition(saveX, saveY);

            } else {
                if (doInternalMatrixCal && useWarpText) {
                    emitWrapTextPosition(this.pageFontItalicAngle, 1.0, textProps.getScaleY());
                } else {
                    if (textProps.paintingGlyphs()) {
                        double ctm[];
                        ctm = new double[6];
                        setMatrix(ctm, textProps.getScaleX(), 0.0, this.pageFontItalicAngle, textProps.getScaleY(),
                                this.currentPositionX,
                                this.currentPositionY);
                        if (isInvertible(textEffectsCTM)) {
                            double newCTM[];
                            newCTM = new double[6];
                            width = applyTextEffects(newCTM, ctm, width);
                            copyMatrix(ctm, newCTM);
                        }
                        this.addWordArtTextPath(
                                String.format(Locale.US,
                                        "%f %f %5.5f %f %f %f Tm\n",
                                        new Double(ctm[0]),
                                        new Double(ctm[1]),
                                        new Double(ctm[2]),
                                        new Double(ctm[3]),
                                        new Double(ctm[4]),
                                        new Double(ctm[5])));
                    } else {
                        emitTextCurrentPosition(true, this.pageFontItalicAngle, textProps.getScaleX(), textProps.getScaleY());
                    }
                }
            }
        }

        // Paint the outlined shadow piece in white.
        if (changeColor)
            setRGBColor(0xFFFFFF);

        // Spacing is written only once a nonzero space-after has been seen; after that,
        // spaceAfterUsed stays set, so a later zero still reaches this branch but emits no Tc.
        if (emitSuppress || (textProps.getSpaceAfter() == 0 && !spaceAfterUsed)) {
            // Do nothing..
        } else {
            if (spaceAfter != 0) {
                emitPDFStreamString(String.format("%d Tc\n", new Integer(spaceAfter)));
                this.updateCurrentPosition(this.currentPositionX + spaceAfter, this.currentPositionY);
            }
            spaceAfterUsed = true;
        }


        if (tfs.trueTypeDLFont != null && rotation == 0.0) {
            boolean isOutline = textProps.isOutline();
            int startX = this.currentPositionX;
            int startY = this.currentPositionY;
            int len = 0;
            if (stringEmit != null)
                len = stringEmit.length();


            for (int i = 0; i < len; i++) {
                int gWidth = width;
                char unicode = stringEmit.charAt(i);
                GlyphTweak.CharAdjust ca =
                        GlyphTweak.adjustChar(this, origTfs, tfs, textProps, this.pageTextFlow, unicode, width, null);
                int xAdjust = 0;
                int yAdjust = 0;
                int glyphAccessCode = uniOrIndex2glindPrinter(textProps, tfs, unicode);

                /* We may not have been able to find a glyphAccessCode for the non-break space.
                 * We may need to consider the possibility of a new uni from sub.
                 */
                if (glyphAccessCode == 0) {
                    if (unicode == '\u00a0')
                        unicode = ' ';
                    else if (sub != null)
                        unicode = (char) sub.correctNewUni;
                    glyphAccessCode = uniOrIndex2glindPrinter(textProps, tfs, unicode);
                }

                if (ca != null) {
                    xAdjust +=
                            ca.xAdjust;
                    yAdjust = -ca.yAdjust;

                    // Adjustment values override the character and glyph index only when set; a
                    // glyph index of -1 means no override.
                    if (ca.uni > 0)
                        unicode = ca.uni;
                    if (ca.glyphAccessCode > -1)
                        glyphAccessCode = ca.glyphAccessCode;
                }
                // The glyph index is split into high and low bytes, each written as an octal
                // escape for a two-byte string; for example 300 gives "\1\54" (300 / 256 = 1, 300
                // % 256 = 44, octal 54).
                String numString =
                        "\\" + Integer.toOctalString(glyphAccessCode / 256) + "\\" + Integer.toOctalString(glyphAccessCode % 256);

                // The glyph is shifted by its adjustment and the Tm is written there; X is then
                // restored so the next advance starts from the unshifted pen, while the Y shift
                // stays in effect.
                if (xAdjust != 0 || yAdjust != 0) {
                    this.updateCurrentPosition(this.currentPositionX + xAdjust, this.currentPositionY + yAdjust);
                    this.emitTextCurrentPosition(true, pageFontItalicAngle, textProps.getScaleX(), textProps.getScaleY());
                    this.updateCurrentPosition(this.currentPositionX - xAdjust, this.currentPositionY);
                }


                // ca is dereferenced here without a null check, so this branch relies on
                // GlyphTweak.scale returning true only for characters that adjustChar returns an
                // adjustment for.
                if (GlyphTweak.scale(unicode) && Double.compare(ca.xScale, 1.0) != 0) {
                    double[] newxForm = new double[6];
                    newxForm[0] = ca.xScale;
                    newxForm[3] = 1.0;
                    if (textProps.paintingGlyphs()) {
                        if (isInvertible(textEffectsCTM)) {
                            double newCTM[];
                            newCTM = new double[6];
                            width = applyTextEffects(newCTM, newxForm, width);
                            copyMatrix(newxForm, newCTM);
                            this.addWordArtTextPath(
                                    String.format(Locale.US, "%f %f %5.5f %f %f %f Tm\n",
                                            new Double(newxForm[0]),
                                            new Double(newxForm[1]),
                                            new Double(newxForm[2]),
                                            new Double(newxForm[3]),
                                            new Double(newxForm[4]),
                                            new Double(newxForm[5])));
                        } else {
                            this.addWordArtTextPath(
                                    String.format(Locale.US, "%f 0 %5.5f 1 %d %d Tm\n",
                                            new Double(1.0),
                                            new Double(this.pageFontItalicAngle),
                                            new Integer(this.currentPositionX),
                                            new Integer(this.currentPositionY)));
                        }
                    } else if (ca.xScale != 0.0) {
                        // With an identity scale the new X scale is stored directly; otherwise it
                        // is combined with the existing text matrix so earlier scaling and slant
                        // are kept.
                        if (textMatrix[0] == 1.0 && textMatrix[3] == 1.0) {
                            textMatrix[0] = ca.xScale; // Set to the new scale.
                        } else
                            multiplyMatrix(textMatrix, textMatrix, newxForm, false);

                        // The adjustment is applied only around the Tm emission and then undone in
                        // both X and Y.
                        if (xAdjust != 0 || yAdjust != 0)
                            this.updateCurrentPosition(this.currentPositionX + xAdjust, this.currentPositionY + yAdjust);
                        this.emitTextCurrentPosition(true, textMatrix[2], textMatrix[0], textMatrix[3]);
                        if (xAdjust != 0 || yAdjust != 0)
                            this.updateCurrentPosition(this.currentPositionX - xAdjust, this.currentPositionY - yAdjust);
                    }

                    if (isOutline)
                        setTextRenderingMode(1, 2, true);
                    if (textProps.paintingGlyphs()) {
                        this.addWordArtTextPath(String.format("(%s) Tj\n", numString));
                    } else {
                        this.emitTextTj(numString);
                    }
                    if (isOutline)
                        restoreTextRenderingMode();
                } else {
                    if (isOutline)
                        setTextRenderingMode(1, 2, true);

                    PSTargetFontStyle finalTfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
                    int diffWidth = 0;
                    int subuPerEm = finalTfs.getUPerEm();
                    int subsztwips = textProps.getFontSizeTwips();
                    int subwrel = finalTfs.glyphTargetWidth(unicode);
                    // Width in twips is font size times glyph width over units per em; for example
                    // 240 * 1024 / 2048 = 120.
                    int subWidthTwips = (subsztwips * subwrel) / subuPerEm;
                    double bShift = 0;

                    if (gWidth > 0 && subWidthTwips > 0) {
                        diffWidth = gWidth - subWidthTwips;

                        // Half the width difference centers the narrower or wider substituted
                        // glyph in the original advance; for example 200 - 120 = 80 becomes a
                        // shift of 40.
                        if (diffWidth != 0)
                            diffWidth /= 2;

                        // if our text is flowing vertically..this is the glyph
                        // shift we need for half-width font.
                        if (textTextFlow.isVertical()) {
                            // In vertical flow these periods are positioned by fixed rules instead
                            // of by centering.
                            if (unicode == '\uff61') //Hankaku small period
                                diffWidth = gWidth;
                            if (unicode == '\u3002') //Full width period
                                diffWidth = ca.xAdjust;
                        }

                        // bShift compensates for synthetic bold when no bold style exists.
                        if (textProps.isBold() && !(textProps.isEmboldened()) && !(textProps.paintingGlyphs()) && !(isOutline)) {
                            PSTargetFontStyle boldVersion = null;
                            boldVersion = (PSTargetFontStyle)
                                    textProps.getTargetFontFamily().getStyle(true, false); // want bold and non-italic
                            // The shift is applied only when the family has no real bold style,
                            // since then bold is synthesized and widens the glyph.
                            if (boldVersion == null) {
                                bShift = -boldShiftWidth(textProps, subWidthTwips);
                            }
                        }
                    }

                    // The pen is moved by the centering shift only to place this glyph, then moved
                    // back so the advance below is measured from the original position.
                    if (diffWidth != 0) {
                        double adjustX = diffWidth + bShift;
                        this.updateCurrentPosition(this.currentPositionX + (int) adjustX, this.currentPositionY);
                        if (textProps.paintingGlyphs()) {
                            if (doInternalMatrixCal && useWarpText) {
                                emitWrapTextPosition(this.pageFontItalicAngle, ca.xScale, textProps.getScaleY());
                            } else {
                                this.addWordArtTextPath(String.format(Locale.US,
                                        "%f 0 %5.5f 1 %d %d Tm\n",
                                        new Double(ca.xScale),
                                        new Double(this.pageFontItalicAngle),
                                        new Integer(this.currentPositionX),
                                        new Integer(this.currentPositionY)));
                            }
                        } else {
                            this.emitTextCurrentPosition(true, this.pageFontItalicAngle, textProps.getScaleX(), textProps.getScaleY());
                        }
                        this.updateCurrentPosition(this.currentPositionX - (int) adjustX, this.currentPositionY);
                    }
                    if (textProps.paintingGlyphs()) {
                        this.addWordArtTextPath(String.format("(%s) Tj\n", numString));
                    } else {
                        this.emitTextTj(numString);
                    }
                    if (isOutline) {
                        restoreTextRenderingMode();
                    }
                }
                if (!advanceY) {
                    double advanceX = gWidth;
                    if (textProps.getScaleX() != 1.0) {
                        advanceX *= textProps.getScaleX();
                    }
                    // Until a Tc has been emitted, the space-after is added to the advance by
                    // hand; once spaceAfterUsed is set, the Tc operator supplies it and adding it
                    // again would double the gap.
                    if (!spaceAfterUsed) {
                        startX += advanceX + spaceAfter;
                    } else
                        startX += advanceX;
                } else {
                    // Converts font units to twips; for example a 240-twip font with 2048 units
                    // per em gives a factor of about 0.117.
                    double fUnitToTwipsFactor = (double) textProps.getFontSizeTwips() / (double) tfs.getUPerEm();
                    // In vertical flow each glyph steps down by the descender plus line gap,
                    // scaled to twips, instead of by its width.
                    startY -= (tfs.getMaxDescender(textProps.getRequestedTargetFontName(), true)
                                    + tfs.getLineGap(textProps.getRequestedTargetFontName()))
                            * fUnitToTwipsFactor;
                    startY -= ca.yAdjust;
                }

                if (!advanceY) {
                    this.updateCurrentPosition(startX, startY);
                } else {
                    this.updateCurrentPosition(this.currentPositionX, startY);
                }
                this.emitTextCurrentPosition(true, this.pageFontItalicAngle, textProps.getScaleX(), textProps.getScaleY());
                PDFFontGlyphList.storeGlyphIndex(tfs.printerFontName,
                        glyphAccessCode,
                        unicode,
                        gWidth,
                        textProps,
                        null);
            }
        } else {
            // For downloaded TrueType fonts, emit the glyph index as two octal bytes.
            if (tfs.trueTypeDLFont != null) {
                UnicodeList text = new UnicodeList(stringEmit);
                int unicode = (int) text.unicodeAt(0);
                int glyphAccessCode = FontCodeConversion.uni2glindPrinter(tfs, unicode);
                // Same two-byte split as the per-glyph path, but each byte is padded to three
                // octal digits; for example 300 gives "\001\054".
                convertedString = "\\" + String.format("%03o", (new Integer(glyphAccessCode / 256))) + "\\" +
                        String.format("%03o", (new Integer(glyphAccessCode % 256)));
            }

            if (textProps.isOutline())
                setTextRenderingMode(1, 2, true);

            if (textProps.paintingGlyphs()) {
                this.addWordArtTextPath(String.format("(%s) Tj\n", convertedString));
            } else {
                this.emitTextTj(convertedString);
            }

            if (textRotation) {
                // Rotation is measured clockwise, so the advance uses 360 minus the angle; for
                // example 90 degrees moves the pen by (0, -width).
                double sin = Math.sin((360.0 - rotation) * Math.PI / 180);
                double cos = Math.cos((360.0 - rotation) * Math.PI / 180);
                double rotateX = width * cos;
                double rotateY = width * sin;
                this.updateCurrentPosition(this.currentPositionX + (int) rotateX, this.currentPositionY + (int) rotateY);
            } else
                this.updateCurrentPosition(this.currentPositionX + width, this.currentPositionY);
            if (textProps.isOutline())
                restoreTextRenderingMode();
        }

        // Restores the color saved when outlined shadow text forced white painting.
        if (changeColor)
            setRGBColor(previousColor);
        // Warp text positioning applies to one string only and must be requested again for the
        // next one.
        useWarpText = false;
    }

    /**
     * Fast path that writes a fixed identity Tm and a single-byte glyph code straight into the
     * page stream, skipping duplicate-matrix checks.
     */
    private void emitCharExpress(
                                 ITextProperties textProps,
                                 int glind, int width) {
        this.emitTextCurrentPositionExpress();
        int val = glind;
        this.pageStream.append("(\\");

        // Write the glyph index as three octal digits.
        int digit = val / 64;
        this.pageStream.append((char) ('0' + digit));

        val = val - (digit * 64);
        digit = val / 8;
        this.pageStream.append((char) ('0' + digit));

        val = val - (digit * 8);
        this.pageStream.append((char) ('0' + val));

        this.pageStream.append(") Tj\n");
        int spaceAfter = textProps.getSpaceAfter();
        this.updateCurrentPosition(this.currentPositionX + width + spaceAfter, this.currentPositionY);
    }


    private void emitTextTj(String outString) {
        this.emitPDFStreamString(String.format("(%s) Tj\n", outString));
        // Resetting the last matrix to identity makes the next Tm compare as new, so it is written
        // even if the position did not change.
        setMatrix(this.lastTextMatrix, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0);
    }


    /**
     * Writes a Tm only when emit is set and the matrix differs from the last one written; the text
     * matrix is updated either way. Nothing happens when both scales are zero.
     */
    private void emitTextCurrentPosition(boolean emit, double italicAngle, double xScale, double yScale) {
        boolean duplicate = false;
        if (xScale != 0.0 || yScale != 0.0) {
            double testMatrix[] = {xScale, 0.0, italicAngle, yScale, currentPositionX, currentPositionY};
            boolean lastEqualsCurrent = Arrays.equals(lastTextMatrix, testMatrix);

            // Duplicate detection is skipped while output is suppressed.
            if (!emitSuppress && lastEqualsCurrent)
                duplicate = true;
            if (emit && !duplicate) {
                // Multiple-master fonts in TrueType mode have their X scale corrected before
                // writing.
                if ((currentPrinterTextProps.getMultiMaster() != null) && DOSettings.multimasterTrueType)
                    xScale = xScale * multiMasterScaleCorrection(currentPrinterTextProps);
                emitPDFStreamString(String.format(Locale.US, "%f 0 %5.5f %f %d %d Tm\n",
                        new Double(xScale),
                        new Double(italicAngle),
                        new Double(yScale),
                        new Integer(this.currentPositionX),
                        new Integer(this.currentPositionY)));
            }
            textMatrix[0] = xScale;
            textMatrix[1] = 0.0;
            textMatrix[2] = italicAngle;
            textMatrix[3] = yScale;
            textMatrix[4] = this.currentPositionX;
            textMatrix[5] = this.currentPositionY;

            copyMatrix(lastTextMatrix, textMatrix);
        }
    }

    private void emitTextCurrentPositionExpress() {
        this.pageStream.append("1.000000 0 0.00000 1.000000 ");
        this.pageStream.append(this.currentPositionX);
        this.pageStream.append(" ");
        this.pageStream.append(this.currentPositionY);
        this.pageStream.append(" Tm\n");
    }

    /**
     * With word art the current matrix is combined with any X scale or slant; a slant of 0 or 1
     * and a scale of 0 or 1 count as no change. The scaled position is used, not the plain one.
     */
    private void emitWrapTextPosition(double italicAngle, double xScale, double yScale) {
        if (wordArtText == true) {
            boolean xForm = false;
            double newMatrix[] = new double[6];
            double newXform[] = new double[6];
            copyMatrix(newMatrix, this.currentMatrix);
            setMatrix(newXform, 1, 0, 0, 1, 0, 0);
            if (Double.compare(xScale, 0.0) != 0 && Double.compare(xScale, 1.0) != 0) {
                setMatrix(newXform, xScale, 0, 0, 1, 0, 0);
                xForm = true;
            }
            if (Double.compare(italicAngle, 1.0) != 0 && Double.compare(italicAngle, 0.0) != 0) {
                newXform[2] = italicAngle;
                xForm = true;
            }
            if (xForm) {
                multiplyMatrix(newMatrix, this.currentMatrix, newXform, false);
            }
            this.addWordArtTextPath(String.format(Locale.US, "%5.5f %5.5f %5.5f %5.5f %d %d Tm\n",
                    new Double(newMatrix[0]),
                    new Double(newMatrix[1]),
                    new Double(newMatrix[2]),
                    new Double(newMatrix[3]),
                    new Integer(this.scaledCurrentPositionX),
                    new Integer(this.scaledCurrentPositionY)));

        } else if (this.currentMatrix != null) {
            emitPDFStreamString(String.format(Locale.US, "%5.5f %5.5f %5.5f %5.5f %d %d Tm\n",
                    new Double(this.currentMatrix[0]),
                    new Double(this.currentMatrix[1]),
                    new Double(this.currentMatrix[2]),
                    new Double(this.currentMatrix[3]),
                    new Integer(this.scaledCurrentPositionX),
                    new Integer(this.scaledCurrentPositionY)));
        } else
            emitTextCurrentPosition(true, italicAngle, xScale, yScale);
    }

    @Override
    public void docInit() {
        docStartCommon();
        resetInternalFontCache();
    }

    @Override
    public void docStart() {
        boolean docStartPackage = false;

        // Only single-file Excel output outside scanning tracks sections; every other case starts
        // the document on each call.
        if (!DOSettings.isFilePerPage() && ApplicationInfo.isExcel() &&
                !DOSettings.isScanning()) {

            // With several sections, only the first docStart starts the document.
            if (dLayout != null) {
                int nSections = dLayout.getPage().getTotalSections();
                docStartCount++;

                // With several sections, only the first docStart call begins a new document.
                if (nSections <= 1)
                    docStartPackage = true;
                else if (docStartCount <= 1)
                    docStartPackage = true;
                else docStartPackage = false;
            } else {
                docStartPackage = true;
            }

        } else {
            docStartPackage = true;
        }

        if (docStartPackage) {
            this.docInit();
            if (PDFFontGlyphList != null) {
                PDFFontGlyphList.dump();
            }
            if (!emitSuppress) {
                // The document header is written only once for multi-sheet output.
                if (multiSheet && !DOSettings.isFilePerPage()) {
                    // The header was already written for an earlier sheet, so it is not written
                    // again.
                    return;
                }
                emitPDFString(("%%PDF-1.4\n"));
                /* add Catalog reference into offset table */
                int objNum = newObjectNumber();
                // The catalog offset is the current file size, recorded before its text is
                // written.
                setPDFResourceOffsetHtable(objNum, pdfFileSize);
                emitPDFString(("1 0 obj\n"));
                emitPDFString(("<< /Type /Catalog\n"));
                // Reserves the object number for the Pages object referenced as 2 0 R.
                objNum = newObjectNumber();
                emitPDFString(("   /Pages 2 0 R >>\nendobj\n\n"));
                // Marks the header as written so later docStart calls skip it.
                multiSheet = true;
            }
        }
    }

}
