package com.syvinex.zmps.conversion.emitter;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.layout.Coords;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * PDF generation class.
 */

public class PDFEmitter extends PDLEmitter {
    private boolean beginText = false;
    private int pdfFileSize = 0;
    private StringBuffer constructedPath = new StringBuffer();
    private PDFPage pageObj;
    private boolean emptyPath = false;
    private int currentPositionX, currentPositionY;
    private boolean doInternalMatrixCal = false;
    private boolean doClip = false;
    private boolean pictureFill = false;
    private double[] currentMatrix = new double[6];
    private double[] textEffectsCTM = new double[6];
    private ITextProperties currentPrinterTextProps;
    private boolean croppedImage = false;
    private static PDFFontsList PDFFontGlyphList;
    private boolean wordArtText = false;
    private boolean wordArtInProgress = false;
    private IDrawingProperties wordArtDrawProps = null; //Set when the wordArtStart is reached
    private boolean imageInProgress = false;
    private boolean deferTextEffects = false; // defer normal font changes
    private boolean strokeAfterFillForWordArt = false;
    private int gSaveCount = 0;
    private boolean emitStrokeColor = true;

    private class PDFFontLookup {
        Vector glyphList = null;
        Vector widthList = null; /* User space */
        Hashtable unicodes = null;
        byte[] glyphsInUse = null;
        Hashtable substitions = new Hashtable();
        PSTargetFontStyle PStfs = null;

        PDFFontLookup(PSTargetFontStyle tfs) {
                glyphList = new Vector();
                widthList = new Vector();
                unicodes = new Hashtable();
                glyphsInUse = new byte[65536]; // Max glyph,
                                               // possible
                PStfs = tfs;
        }
    }

    // ======================= Shading =========================
    @Override
    public void shadeGeoRadial(Coords center, double r0, double r1, int c0,
            int c1, boolean extend) {

        Log
                .logPrintf(
                        debugDraw(1),
                        "shadeGeoRadial from (%d,%d) with C0=0x%X C1=0x%X\n",
                        (int) center.x, (int) center.y, c0, c1);

        int objNum = newObjectNumber();
        String currentShading = "Sh" + objNum;
        pageObj.setPDFResourceShadingHtable(currentShading, objNum);

        setPDFResourceOffsetHtable(objNum, pdfFileSize);

        emitPDFString(String.format("%d 0 obj\n", objNum));

        emitPDFString("<< /ShadingType 3\n");
        emitPDFString("     /ColorSpace /DeviceRGB\n");
        /* Vertically flip the coordinate system */
        emitPDFString(String.format("     /Coords [%d %d %d ",
                ZMath.round(center.x), ZMath.round(-center.y), ZMath.round(r0)));
        // The shading object stores its number in the offset table before writing "N 0 obj", so
        // the recorded offset is pdfFileSize at the start of the object; emitting anything first
        // would shift every cross-reference entry.
        emitPDFString(String.format("%d %d %d]\n", ZMath.round(center.x),
                ZMath.round(-center.y), ZMath.round(r1)));
        emitPDFString("     /Function <<\n");
        emitPDFString("       /FunctionType 2\n");
        emitPDFString("       /Domain [0 1]\n");
        if (extend) {
            emitPDFString("       /Extend [true true]\n");
        } else {
            emitPDFString("       /Extend [false false]\n");
        }
        emitPDFString("       /Range [ 0 1 0 1 0 1]\n");

        /* Extract the RGB values from the colors */
        emitPDFString(String.format(Locale.US, "       /C0 [%.3f %.3f %.3f]\n",
                ((c0 & 0x000000FF) / 255.0),
                (((c0 & 0x0000FF00) >> 8) / 255.0),
                (((c0 & 0x00FF0000) >> 16) / 255.0)));
        emitPDFString(String.format(Locale.US, "       /C1 [%.3f %.3f %.3f]\n",
                ((c1 & 0x000000FF) / 255.0),
                (((c1 & 0x0000FF00) >> 8) / 255.0),
                (((c1 & 0x00FF0000) >> 16) / 255.0)));

        emitPDFString("       /N 1 >>\n");
        emitPDFString(">>\nendobj\n\n");

        emitShadingPatternObject(objNum);

        // The matrix-scaled shading is only painted when the internal matrix calculation is on;
        // otherwise only the pattern colour space and pattern colour are set for a later fill. A
        // pending clip is applied with "W n" once and then doClip is cleared so it is not applied
        // twice.
        if (doInternalMatrixCal) {
            if (!wordArtText) {
                pictureFill = true;
                if (doClip) {
                    if (checkScaledPath())
                        dumpScaledPath();
                    emitPDFStreamString("W n\n");
                    doClip = false;
                }
            } else {
                wordArtText = false;
            }
            // use the internal path scaler
            emitPDFStreamString(String
                    .format(Locale.US,
                            "BX q %f %f %f %f %f %f cm /Sh%d sh Q EX\n",
                            currentMatrix[0], currentMatrix[1],
                            currentMatrix[2], currentMatrix[3],
                            currentMatrix[4], currentMatrix[5], objNum));
        }
        // Marks the path as consumed so a following fill does not paint it again over the shading.
        emptyPath = true;
    }

    private void emitShadingPatternObject(int shadingObjNumber) {
        // The object number is taken before the emitSuppress check, so a suppressed call still
        // consumes a number without writing an object.
        int objNum = newObjectNumber();
        if (emitSuppress)
            return;
        String currentPattern = "P" + objNum;
        if (pageObj != null)
            pageObj.setPDFResourcePatternHtable(currentPattern, objNum);
        setPDFResourceOffsetHtable(objNum, pdfFileSize);
        emitPDFString(String.format("%d 0 obj\n", objNum));
        emitPDFString("<<\n/Type /Pattern\n");
        emitPDFString("/PatternType 2\n");
        emitPDFString(String.format("/Shading %d 0 R\n", shadingObjNumber));
        emitPDFString(">>\nendobj\n\n");
        emitPDFStreamString("/Pattern cs\n");
        // For word art the pattern only paints inside the text outline: the fill path and the text
        // drawn in mode 7 are added to the clip, then both word art buffers and
        // currentPrinterTextProps are cleared so the next text starts fresh.
        if (wordArtText) {
            // emit the word Art Clip here
            dumpWordArtTextImageFillPath();
            emitPDFStreamString("BT\n");
            emitPDFStreamString("7 Tr\n"); // text render mode: add to clipping path
            emitPDFStreamString(String.format("/P%d scn\n", objNum));
            dumpWordArtTextPath(); // Flush the word Art
            // Text Path
            emitPDFStreamString("ET\n");

            emptyWordArtTextImageFillPath();
            currentPrinterTextProps = null;
        } else
            emitPDFStreamString(String.format("/P%d scn\n", objNum));
    }

    // ================= Alpha objects =====================

    public int emitTransGraphicObject(int opacity) {
        int objNum = 0;
        // Opacity is a 16.16 fixed value: 65536 gives ca 1.0, and 32768 gives 0.5.
        float ca = (float) opacity / 65536;

        // Returns 0 when output is suppressed, and also when there is no page; 0 is also what
        // getPDFResourceGSHtable returns for an alpha value not yet in the table.
        if (emitSuppress)
            return 0;

        if (pageObj != null) {
            // ExtGState objects are shared per page by alpha value, so the same opacity emits only
            // one object and later calls reuse its number.
            int lookup = pageObj.getPDFResourceGSHtable(ca);
            if (lookup == 0) {
                // Not in table -- create the GS and add it to the table
                objNum = newObjectNumber();
                String currentGS = "GS" + objNum;
                pageObj.setPDFResourceGSHtable(currentGS, objNum, ca);
                setPDFResourceOffsetHtable(objNum, pdfFileSize);
                emitPDFString(String.format("%d 0 obj\n", objNum));
                emitPDFString("<< /Type /ExtGState\n");
                emitPDFString(String.format(Locale.US, "   /ca %5.5f\n", ca));
                emitPDFString(">>\nendobj\n\n");
            } else {
                // in table
                objNum = lookup;
            }
        }
        return objNum;
    }

    @Override
    public void flushWordArtText(boolean textStatus, int type, Object data) {
        // type selects the event: 0 word art begin/end, 1 text effects begin/end, 2 word art
        // drawing start with data as its IDrawingProperties, 4 and 8 image start and end. Any
        // other value is ignored.
        switch (type) {
            case 0:
                if (textStatus) { // Begin
                    wordArtText = false;
                    // Flush
                    emptyWordArtTextPath();
                    emptyWordArtTextImageFillPath();
                    strokeAfterFillForWordArt = false;
                    wordArtInProgress = false;
                    wordArtDrawProps = null; // Reset the object
                } else { // end
                    // Set at the end so the stroke that follows the fill is drawn over the bound
                    // area.
                    strokeAfterFillForWordArt = true; // The drawing is
                    // about to occur and
                    // we must stroke over
                    // the bound area.
                }
                break;
            case 1:
                if (textStatus) { // Begin
                    deferTextEffects = true;
                } else {
                    deferTextEffects = false;
                    // Ending text effects zeroes textEffectsCTM, so applyTextEffects would scale
                    // widths to 0 until new effects are set.
                    setMatrix(textEffectsCTM, 0, 0, 0, 0, 0, 0);
                }
                break;
            case 2:
                wordArtInProgress = true;
                wordArtDrawProps = (IDrawingProperties) data;
                break;
            case 4:
                imageInProgress = true;
                break;
            case 8:
                imageInProgress = false;
                break;

            default:
                break;
        }
    }

    private void updateCurrentPosition(int x, int y) {

        if (currentPositionX != x) {
            currentPositionX = x;
        }
        if (currentPositionY != y) {
            currentPositionY = y;
        }
    }

    /**
     * Applies the affine matrix [a b c d e f] to a point: x' = a*x + c*y + e, truncated toward
     * zero by the int cast, so 2.7 becomes 2 and -2.7 becomes -2.
     */
    private int transformedXPosition(int x, int y, double[] matrix) {
        int scaledPosition;
        scaledPosition = (int) (matrix[0] * x + matrix[2] * y + matrix[4]);
        return scaledPosition;

    }

    /**
     * y' = b*x + d*y + f, with the same truncation as the x form.
     */
    private int transformedYPosition(int x, int y, double[] matrix) {
        int scaledPosition;
        scaledPosition = (int) (matrix[1] * x + matrix[3] * y + matrix[5]);
        return scaledPosition;
    }

    private int transformedXPosition(double x, double y, double[] matrix) {
        int scaledPosition;
        scaledPosition = (int) (matrix[0] * x + matrix[2] * y + matrix[4]);
        return scaledPosition;

    }

    private int transformedYPosition(double x, double y, double[] matrix) {
        int scaledPosition;
        scaledPosition = (int) (matrix[1] * x + matrix[3] * y + matrix[5]);
        return scaledPosition;
    }

    private void dumpUnicodeName(ITextProperties textProps, int uni, int gInd) {
        FontCodings fontCodings = getFontCodings(textProps);
        int index = fontCodings.encodingIndex;
        if (!fontCodings.isCID) {
            Encoding encoding = getEncoding(index, textProps);
            String name = encoding.getGlyphName(gInd);
            System.out.printf("add(\"%s\",%04x);\n", name, new Integer(uni));
        }
    }

    private int remapToWinAnsiEncodingCharCode(ITextProperties textProps,
            int winAnsiEncodingCharCode, int glyphInd) {

        /* Map Unicode punctuation to its Windows WinAnsi encoding code */
        switch (winAnsiEncodingCharCode) {
            case 0x0302:
                winAnsiEncodingCharCode = 0x88;
                break;
            case 0x2019:
                winAnsiEncodingCharCode = 0x92;
                break;
            case 0x2018:
                winAnsiEncodingCharCode = 0x91;
                break;
            case 0x201d:
                winAnsiEncodingCharCode = 0x94;
                break;
            case 0x201c:
                winAnsiEncodingCharCode = 0x93;
                break;
            case 0x2014:
                winAnsiEncodingCharCode = 0x0097;
                break;
            case 0x2013:
                winAnsiEncodingCharCode = 0x0096;
                break;
            case 0x2026:
                winAnsiEncodingCharCode = 0x85;
                break;
            case 0x2020:
                winAnsiEncodingCharCode = 0x86;
                break;
            case 0x2031:
                winAnsiEncodingCharCode = 0x89;
                break;
            default: {

                /* Otherwise look the glyph name up in the WinAnsi encoding */
                String name = glyphName(textProps, glyphInd);
                // If no WinAnsi entry matches the glyph name, the input code is returned
                // unchanged.
                for (int k = 0; k < MultiMasterEncodings.winAnsiEncoding.length; k++)
                    if (MultiMasterEncodings.winAnsiEncoding[k]
                            .contentEquals(name)) {
                        winAnsiEncodingCharCode = k;
                        break;
                    }
            }
        }
        return winAnsiEncodingCharCode;
    }

    /**
     * Returns 0 for fonts without a multi master; otherwise the glyph is resolved through its name
     * to the multi master glyph index.
     */
    private int multiMasterGlyphIndex(int unicode, ITextProperties textProps,
            PSTargetFontStyle tfs) {
        String name;
        int glind;

        if (textProps.getMultiMaster() == null) {
            return 0;
        }
        glind = uniOrIndex2glindPrinter(textProps, tfs, unicode);
        name = glyphName(textProps, glind);
        glind = recodeMMGlyph(textProps, name, 0);
        return glind;
    }

    private void emitGsave() {
        emitPDFStreamString("q\n");
        gSaveCount++;
    }

    private void emitGrestore() {
        // Each "Q" must pair with an earlier "q" from emitGsave; restoring with no saved state
        // throws rather than emitting an unbalanced stream.
        if (gSaveCount <= 0) {
            boolean fatal = true;
            if (fatal)
                throw new ConversionException(
                        "gsave/grestore UNDERFLOW DETECTED !!\n");
        }
        emitPDFStreamString("Q\n");
        gSaveCount--;
    }

    boolean isPDF14StandardFonts(String fontName) {
        for (int i = 0; i < standardPDFFonts.length; i++) {
            if (standardPDFFonts[i].equals(fontName)) {
                return true;
            }
        }
        return false;
    }

    private boolean identityMatrix(double[] matrix) {
        boolean identity = ((matrix[0] == 1) && (matrix[1] == 0)
                && (matrix[2] == 0) && (matrix[3] == 1) && (matrix[4] == 0) && (matrix[5] == 0));
        return identity;
    }

    /* Horizontal scale correction for condensed multi master fonts */
    private double multiMasterScaleCorrection(ITextProperties textProps) {
        String fName;
        boolean emboldened;
        double xScale = 1.0;

        emboldened = textProps.isBold();
        fName = textProps.getTargetFontFamily().getWinName();
        if (fName.equalsIgnoreCase("Playbill")) {
            xScale = 0.61;
            if (emboldened)
                xScale -= 0.10;
        }
        if (fName.equalsIgnoreCase("Bodoni-MT-Condensed"))
            xScale = 0.75;
        if (fName.equalsIgnoreCase("Bodoni-MT-Poster-Compressed"))
            xScale = 0.6;
        if (fName.equalsIgnoreCase("Bernard-MT-Condensed"))
            xScale = 0.74;
        if (fName.equalsIgnoreCase("Gloucester-MT-Extra-Condensed"))
            xScale = 0.75;

        return xScale;
    }

    /**
     * Only in vertical text are the ideographic and halfwidth full stops exempt; in horizontal
     * flow this always returns false.
     */
    private boolean ignoreGlyphTweaking(TextFlow textTextFlow, char unicode) {
        if (textTextFlow.isVertical())
            switch (unicode) {
                case 0xff61:
                case 0x3002: /* ideographic and halfwidth full stops in vertical text */
                    return true;
            } /* End of switch */
        return false;
    }

    private void emptyConstructedPath() {
        constructedPath.setLength(0);
    }

    /**
     * The translation of the combined matrix is replaced by the current position, so only the
     * scale and rotation come from the effects. Width is scaled by the X scale and truncated:
     * width 100 with scale 0.5 gives 50.
     */
    private int applyTextEffects(double[] newCTM, double[] ctm, int width) {
        multiplyMatrix(newCTM, textEffectsCTM, ctm, false);

        newCTM[4] = currentPositionX;
        newCTM[5] = currentPositionY;

        width *= textEffectsCTM[0]; /* Scale X space */
        return width;
    }

    @Override
    public void drawShading(double x, double y,
            double w, double h,
            int dist, boolean angle, boolean hor, boolean ver) {

        // The grid is drawn in a space moved up by the larger page side; in the angled case it is
        // also turned -45 degrees, and ystart and xend widen the covered range so the rotated
        // lines still span the page.
        if (angle) {
            double hyp = Math.max(pageHeight, pageWidth);
            translate(0, hyp);
            rotate(-45);
        } else {
            translate(0, Math.max(pageHeight, pageWidth));
        }

        int ystart = angle ? -pageWidth : 0;
        int xend = angle ? pageWidth + pageHeight : pageWidth;

        if (hor) {
            drawHorizontals(angle, xend, ystart, dist);
        }

        if (ver) {
            drawVerticals(xend, ystart, dist);
        }
    }

    private void drawVerticals(int xend, int ystart, int dist) {
        // dist must be positive; 0 would loop forever and a negative value would never reach the
        // end.
        for (int i = 0; i < xend; i += dist) {
            newPath();
            moveTo(i, -ystart);
            rLineTo(0, -(pageHeight - ystart));
            stroke();
        }
    }

    private void drawHorizontals(boolean angle, int xend, int ystart, int dist) {
        for (int i = 0; i < (pageHeight - ystart); i += dist) {
            newPath();
            moveTo(0, -i);
            rLineTo(xend, 0);
            stroke();
        }

        if (!angle)
            return;

        for (int i = 0; i < (pageHeight - ystart); i += dist) {
            newPath();
            moveTo(0, i);
            rLineTo(xend, 0);
            stroke();
        }

    }

    /**
     * Built in PDF 1.4 fonts get the encoding index added to their cache name, so the same font
     * used with different encodings is kept as separate entries. With system fonts enabled or no
     * text properties the name is returned unchanged.
     */
    private String getBuiltinFontCacheName(String name, ITextProperties textProps) {
        String newName = name;

        if (DOSettings.enableSystemFonts || textProps == null)
            return newName;

        PSTargetFontStyle tfs = (PSTargetFontStyle) textProps
                .getTargetFontStyle();

        // only standard PDF 1.4 fonts without a downloaded TrueType font
        if (!isPDF14StandardFonts(tfs.printerFontName) ||
        tfs.trueTypeDLFont != null)
            return newName;

        // if we are here we have a true PDF 1.4 "built in" font in charge so
        // lookup the font coding
        FontCodings fontCodings = getFontCodings(textProps);
        newName += Integer.toString(fontCodings.encodingIndex);

        return newName;
    }

    private void setRGBColor(int rgb, boolean forStroking,
            boolean nonStroking) {
        // When the colour is not for stroking, emitStrokeColor is cleared only for the setRGBColor
        // call and then set back to true.
        if (!forStroking)
            emitStrokeColor = false;
        setRGBColor(rgb);
        emitStrokeColor = true;
    }

    private void emitToUnicode(String fontName, ITextProperties txtProps) {
        int objNum = newObjectNumber();
        int listSize = 0;
        int unicodeCount = 0;

        StringBuffer content = new StringBuffer();

        PDFFontLookup glyphLookup;

        /* Nab the value from the font hash */
        glyphLookup = PDFFontGlyphList.retrieveGlyphList(fontName);

        // The code space runs from the element at index 1 to the last element, so the list must
        // hold at least two entries; index 0 is skipped, and an empty list throws.
        listSize = glyphLookup.glyphList.size();

        Integer maxGlyphIndex = (Integer) glyphLookup.glyphList
                .elementAt(listSize - 1);
        Integer minGlyphIndex = (Integer) glyphLookup.glyphList.elementAt(1);

        content.append("/CIDInit /ProcSet findresource begin\n");
        content.append("12 dict begin\nbegincmap\n");
        content
                .append("/CIDSystemInfo\n<<\n/Registry (Examplesoft)\n/Ordering (Identity-H)\n/Supplement 0\n>> def\n");
        content.append("/CMapName /Identity-H def\n/CMapType 2 def\n");

        /*
         * %04x assumes 16-bit glyph indices
         */
        content.append(String.format("1 begincodespacerange\n<%04x> <%04x>\n"
                + "endcodespacerange\n", minGlyphIndex, maxGlyphIndex));

        Integer nGlyphs = new Integer(glyphLookup.unicodes.size());

        // Count the glyphs that have a unicode value
        for (int i = 0; i < glyphLookup.glyphList.size(); i++) {
            Integer key = (Integer) glyphLookup.glyphList.elementAt(i);
            Integer uni = (Integer) glyphLookup.unicodes.get(key);

            // Only glyphs with a unicode value are counted; glyphs without one, including index 0,
            // add nothing.
            if (uni != null)
                unicodeCount++;
            else if (key.intValue() == 0) {
                continue;
            }
        } // for
        // If no glyph has a unicode value the count falls back to the size of the unicode table.
        if (unicodeCount > 0)
            nGlyphs = new Integer(unicodeCount); // All of the unicode values

        content.append(String.format("%d beginbfrange\n", nGlyphs));

        // Dump the gid<->unicode pairs here
        for (int i = 0; i < glyphLookup.glyphList.size(); i++) {
            Integer key = (Integer) glyphLookup.glyphList.elementAt(i);
            Integer uni = (Integer) glyphLookup.unicodes.get(key);

            if (uni != null)
                content.append(String
                        .format("<%04x> <%04x> <%04x>\n", key, key, uni));
        } // for

        content.append("endbfrange\n");

        content
                .append("endcmap\nCMapName currentdict /CMap defineresource pop\n");
        content.append("end\nend\n");

        // The object offset is recorded before its header is written, as with every other object
        // here.
        setPDFResourceOffsetHtable(objNum, pdfFileSize);

        emitPDFString(String.format("%d 0 obj\n", objNum));
        // The length is counted in characters, which equals bytes only while the content stays
        // single-byte.
        emitPDFString(String.format("<< /Length %d >>\nstream\n", content
                .length()));
        emitPDFString(content.toString());
        emitPDFString("endstream\n");
        emitPDFString("endobj\n");
    }

    private void clipRotatedImage(IImageProperties iProps) {
        // Draw the clipping path for the rotated image (it is already rotated)
        // If any point is null, don't clip
        if (iProps.getRotPointTL() == null || iProps.getRotPointTR() == null
                || iProps.getRotPointBR() == null
                || iProps.getRotPointBL() == null)
            return;

        // Record the fact that the image is cropped
        croppedImage = true;

        // Setup the cropping path
        newPath();
        moveTo(iProps.getRotPointTL().roundToIntX(), iProps.getRotPointTL()
                .roundToIntY(), false);
        lineTo(iProps.getRotPointTR().roundToIntX(), iProps.getRotPointTR()
                .roundToIntY());
        lineTo(iProps.getRotPointBR().roundToIntX(), iProps.getRotPointBR()
                .roundToIntY());
        lineTo(iProps.getRotPointBL().roundToIntX(), iProps.getRotPointBL()
                .roundToIntY());
        closePath();
        clip();
    }

    private void endText() {
        // Only closes a text object that was opened, so calling this twice emits just one ET.
        if (beginText) {
            emitPDFStreamString("ET\n");
            beginText = false;
        }
    }
}
