package com.syvinex.zmps.conversion.emitter;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import java.util.Locale;

public class PDFEmitter extends PDLEmitter {

    private boolean beginText = false;
    private String currentFont;
    private int nObj = 0;
    private int pdfFileSize = 0;

    private StringBuffer pageStream = new StringBuffer();
    private PDFPage pageObj;

    private double pageFontItalicAngle = 0.0;

    private boolean emptyPath = false;

    private int currentPositionX;
    private int currentPositionY;

    private int scaledCurrentPositionX;
    private int scaledCurrentPositionY;

    private boolean doInternalMatrixCal = false;
    private double[] currentMatrix = new double[6];

    private double[] lastTextMatrix = new double[6];

    private ITextProperties currentPrinterTextProps;

    private ITextProperties currentCacheTextProps;

    private IDrawingProperties wordArtDrawProps = null;

    private String MMEncodingKey = "MultiMasterEncoding";

    private double S_radius;
    private double S_xcent;
    private double S_ycent;
    private double S_x;
    private double S_y;

    public void emitFontObject(ITextProperties textProps,
            Encoding encoding, int subType) {
        int fontType;
        int objNum;
        int saveObjNum;
        int ff2ObjNum=-1;
        boolean MMType1 = false;

        fontType = pdfFontType(textProps);
        PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
        PSTargetFontFamily fontFamily = (PSTargetFontFamily) textProps.getTargetFontFamily();
        String fontName = tfs.printerFontName;

        // Only for the Type0 parent font of a T42 family is the FontFile2 lookup done; its result
        // decides the predicted descendant number further down.
        if (fontType == 2 && subType == 0 && fontFamily.isT42) {
            // search if the fontfile2 obj for this object exist before creating it
            ff2ObjNum = getPDFResourceObjNum(tfs.printerFontName + "FontFile2", null);
        }
        // For the descendant CIDFont, the font descriptor is emitted before this object's number
        // is taken, so the descriptor gets the lower object number.
        if (fontType == 2 && subType == 4) {
            emitFontDescriptorObject(textProps, encoding, subType);
        }
        objNum = newObjectNumber();
        saveObjNum = objNum;
        // The descendant (subType 4) is never registered under currentFont, so the page resource
        // for this font name always points at the Type0 parent.
        if (subType != 4 && getPDFResourceObjNum(currentFont, currentCacheTextProps) == 0) {
            setPDFResourceObjNumHtable(currentFont, objNum, currentCacheTextProps);

            // this keeps track of all fonts used by a page
            String newName = getBuiltinFontCacheName(currentFont, currentCacheTextProps);
            pageObj.setPDFResourceFontHtable(newName, objNum);
        }
        // The byte offset is recorded before the "obj" header is written, because pdfFileSize is
        // the file position at which this object starts.
        setPDFResourceOffsetHtable(objNum, pdfFileSize);
        emitPDFString(String.format("%d 0 obj\n", new Integer(objNum)));
        emitPDFString("<<\n/Type /Font\n");

        switch (fontType) {
            case 1:
                emitPDFString("/Subtype /Type1\n");
                break;

            case 2:
                if (subType == 0) {
                    emitPDFString("/Subtype /Type0\n");
                } else if (subType == 4) {
                    emitPDFString("/Subtype /CIDFontType2\n");
                    emitPDFString("/CIDToGIDMap /Identity\n");
                }
                break;

            case 3:
                if (!DOSettings.multimasterTrueType) {
                    MMType1 = true;
                    emitPDFString("/Subtype /MMType1\n");
                } else {
                    emitPDFString("/Subtype /TrueType\n");
                }
                break;

            case 5:
                emitPDFString("/Subtype /TrueType\n");
                break;

            default:
                break;
        }

        emitPDFString(String.format("/BaseFont /%s\n", currentFont));
        objNum = getPDFResourceObjNum(currentFont + "FontDescriptor", currentCacheTextProps);
        if (objNum != 0) {
            emitPDFString(String.format("/FontDescriptor %d 0 R\n", new Integer(objNum)));
        }

        if (fontType == 2) {
            if (subType == 0) {
                emitPDFString(String.format("/Encoding /%s\n", "Identity-H"));
            } else if (subType == 4) {
                emitPDFString("/CIDSystemInfo << /Registry (Adobe)/Ordering (Identity) /Supplement 0 >>\n");
            }
        } else {
            if (fontType == 5 && DOSettings.multimasterTrueType) {
                emitPDFString(String.format("/Encoding /WinAnsiEncoding\n"));
            } else {
                if (MMType1) {
                    // A MultiMaster Type1 font prefers a shared encoding object registered under
                    // MMEncodingKey and falls back to a per-font encoding when none exists (lookup
                    // returns 0 or less).
                    objNum = getPDFResourceObjNum(MMEncodingKey, null);
                    if (objNum <= 0) {
                        objNum = getPDFResourceObjNum(currentFont + "Encoding", currentCacheTextProps);
                    }
                } else {
                    objNum = getPDFResourceObjNum(currentFont + "Encoding", currentCacheTextProps);
                }

                if (objNum != 0) {
                    emitPDFString(String.format("/Encoding %d 0 R\n", new Integer(objNum)));
                }
            }

            objNum = getPDFResourceObjNum(currentFont + "WidthTable", currentCacheTextProps);
            if (objNum != 0) {
                emitPDFString(String.format("/Widths %d 0 R\n", new Integer(objNum)));
            }

            if (fontType != 2) {
                int firstLast[] = firstCharLastChar(textProps, encoding);
                // PDF 1.4 standard fonts get no FirstChar/LastChar entries; FirstChar is fixed at
                // 0 rather than taken from firstLast[0].
                if (!isPDF14StandardFonts(fontName)) {
                    emitPDFString("/FirstChar 0\n");
                    emitPDFString(String.format("/LastChar %d\n", firstLast[1]));
                }
            }
        }

        if (fontType == 2 && subType == 0) {
            // The Type0 font's descendant CIDFont and ToUnicode objects are referenced before they
            // exist, so their numbers are predicted from nObj: the recursive emitFontObject call
            // and emitToUnicode must allocate them in that order. Example: with nObj at 10 and no
            // FontFile2 yet, the descendant is assumed to be 13 and ToUnicode 14.
            int descendentObjNum = nObj + 3;
            // An existing FontFile2 object means one fewer new object will be created ahead of the
            // descendant font, so the predicted number drops by one.
            if (ff2ObjNum > 0) {
                descendentObjNum = nObj + 2;
            }
            emitPDFString(String.format("/DescendantFonts [ %d 0 R ]\n", new Integer(descendentObjNum)));
            emitPDFString(String.format("/ToUnicode %d 0 R\n", new Integer(descendentObjNum + 1)));
            emitPDFString(">>\nendobj\n\n");
            emitFontObject(textProps, encoding, 4);
            emitToUnicode(tfs.printerFontName, textProps);
        } else {
            boolean toUnicode = false;
            if (fontType == 5 && DOSettings.multimasterTrueType) {
                // The ToUnicode object is assumed to be the next object after this font, so
                // emitToUnicode must be the first allocation after this point.
                emitPDFString(String.format("/ToUnicode %d 0 R\n", new Integer(saveObjNum + 1)));
                toUnicode = true;
            }

            emitPDFString(">>\nendobj\n\n");
            if (toUnicode) {
                emitToUnicode(tfs.printerFontName,textProps);
            }
        }
    }
    /**
     * Maps a family to a PDF font type code: 0 for null props, 3 or 5 for MultiMaster depending on
     * DOSettings.multimasterTrueType, 2 for T42, otherwise 1.
     */
    private int pdfFontType(ITextProperties textProps) {
        int fontType = 0;

	// return 0 if textProps is null
	if ( textProps == null ) {
            return fontType;
        }

	PSTargetFontFamily fontFamily = (PSTargetFontFamily) textProps.getTargetFontFamily();
	if (fontFamily.multiMaster != null) {
            if (!DOSettings.multimasterTrueType) {
                fontType = 3;
            } else {
                fontType = 5;
            }
        } else if (fontFamily.isT42) {
            fontType = 2;
        } else {
            fontType = 1;
        }

        return fontType;
    }

    /**
     * Face, style, flow or scale changes reset the whole font; size, small caps or slant changes
     * only rescale the current font unless the text is vertical.
     */
    private void updatePrinterFont(ITextProperties textProps) {
        boolean update = false;

        if (currentPrinterTextProps == null) {
            update = true;
        } else {
            if (textProps.getRequestedTargetFontName().compareTo(currentPrinterTextProps.getRequestedTargetFontName()) != 0
                    || textProps.isBold() != currentPrinterTextProps.isBold()
                    || textProps.isItalic() != currentPrinterTextProps.isItalic()
                    || textProps.isOutline() != currentPrinterTextProps.isOutline()
                    || textProps.getTextFlow() != currentPrinterTextProps.getTextFlow()
                    || textProps.getScaleX() != currentPrinterTextProps.getScaleX()
                    || textProps.getScaleY() != currentPrinterTextProps.getScaleY()) {
                update = true;
            }
        }

        if (update) {
            // The cache copy is taken before setFontProperties so the font lookups it triggers use
            // the new properties.
            currentCacheTextProps = textProps.copy();
            setFontProperties(textProps);
            currentPrinterTextProps = textProps.copy();
        } else if (textProps.getFontSizeTwips() != currentPrinterTextProps.getFontSizeTwips()
                || textProps.isSmallcaps() != currentPrinterTextProps.isSmallcaps()
                || textProps.isSlanted() != currentPrinterTextProps.isSlanted()) {
            if (isVertical(textProps)) {
                setFontProperties(textProps);
            } else {
                scaleFont(textProps);
            }
            currentPrinterTextProps = textProps.copy();
            // After a rescale, both references share the same copy.
            currentCacheTextProps = currentPrinterTextProps;
        }
    }

    private void scaleFont(ITextProperties textProps, String selectedFont) {
        String font = selectedFont;

        // The last text matrix is reset to identity with -1 offsets, forcing the next text
        // position to be written out in full.
        setMatrix(lastTextMatrix, 1.0, 0.0, 0.0, 1.0, -1, -1);

        if (!emitSuppress) {
            // A Tf change is written inside a fresh BT block; an open text object is closed first,
            // and the slant is cleared because the new block starts with no skew.
            if (!beginText) {
                emitPDFStreamString("BT\n");
                beginText = true;
                pageFontItalicAngle = 0.0;
            } else {
                emitPDFStreamString("ET\n");
                emitPDFStreamString("BT\n");
                pageFontItalicAngle = 0.0;
            }
        }

        int twips = textProps.getFontSizeTwips();
        if (textProps.isSmallcaps()) {
            // Small caps are drawn at 79.5% of the point size; for example, 240 twips becomes 190
            // after truncation.
            twips = (int) (twips * 0.795);
        }

        PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
        // Downloaded TrueType fonts are looked up under currentFont rather than the printer font
        // name.
        if (tfs.trueTypeDLFont != null) {
            font = currentFont;
        }
        int objNum = getPDFResourceObjNum(font, currentCacheTextProps);
        if (textProps.paintingGlyphs()) {
            addWordArtTextPath(String.format("/F%d %d Tf\n", new Integer(objNum), new Integer(twips)));
        } else {
            if (!emitSuppress) {
                pageStream.append("/F");
                pageStream.append(objNum);
                pageStream.append(" ");
                pageStream.append(twips);
                pageStream.append(" Tf\n");
            }
        }
        if (pageObj != null) {
            String newName = getBuiltinFontCacheName(font, currentCacheTextProps);
            // Registered only when the page does not yet list this font (-1), so the first object
            // number recorded for a name stays.
            if (pageObj.getPDFResourceFontObjNum(newName) == -1) {
                pageObj.setPDFResourceFontHtable(newName, objNum);
            }
        }
        if (textProps.isSlanted()) {
            double radians = Math.toRadians(textProps.getItalicAngle());
            // The italic angle is stored as its tangent, the horizontal shear per unit of height;
            // for example, 12 degrees gives about 0.2126.
            pageFontItalicAngle = Math.tan(radians);
        }
    }

    private void scaleFont(ITextProperties textProps) {
        String selectedFont = null;

        PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
        selectedFont = tfs.printerFontName;
        if (getFontCodings(textProps).isCID) {
        }
        scaleFont(textProps, selectedFont);
    }

    private int recodeMMGlyph(ITextProperties textProps, String glyphName, int width) {
        int encodInd = getFontCodings(textProps).encodingIndex;
        getEncoding(encodInd, textProps);
        // A glyph name not present in the MultiMaster glyph set maps to index 0.
        Integer glyphIndex = Encoding.multiMasterGlyphSet.get(glyphName);
        if (glyphIndex != null) {
            return glyphIndex;
        } else {
            return 0;
        }
    }

    private void setTextRenderingMode(int renderingMode, int lineWidth, boolean doGSave) {
        if (!emitSuppress) {
            emitPDFStreamString(String.format("%d Tr\n", new Integer(renderingMode)));
            emitPDFStreamString(String.format("%d w\n", new Integer(lineWidth)));
        }
    }

    private void restoreTextRenderingMode() {
        emitPDFStreamString(String.format("%d Tr\n", new Integer(0)));
    }

    public void drawLine(Coords C1, Coords C2) {
        moveTo(ZMath.round(C1.x), ZMath.round(C1.y),false);
        lineTo(ZMath.round(C2.x), ZMath.round(C2.y));
        stroke();
    }

    public void moveTo(int x, int y, boolean suppress) {
        if (!suppress) {
            moveTo(x, y);
        }
    }

    public void moveTo(int x, int y) {
        if (!emitSuppress) {
            // y is negated everywhere here because PDF user space has y increasing upward, while
            // callers pass y increasing downward.
            updateCurrentPosition(x, -y);
            // A path flagged as empty is discarded at the next moveto, so a new subpath never
            // joins output that was left over.
            if (emptyPath) {
                emptyConstructedPath();
                emptyScaledPath();
                emptyPath = false;
            }
            if (!beginText) {
                int fillType = -1;
                if (doInternalMatrixCal) {
                    if (wordArtDrawProps != null) {
                        fillType =  wordArtDrawProps.getFill().getFillType();
                    }
                    scaledCurrentPositionX = transformedXPosition(x, -y, currentMatrix);
                    scaledCurrentPositionY = transformedYPosition(x, -y, currentMatrix);
                    // A fill type of 3 from the WordArt drawing properties suppresses the moveto
                    // in both paths.
                    if (fillType != 3) {
                        addScaledPath(String.format("%d %d m\n", new Integer(scaledCurrentPositionX), new Integer(scaledCurrentPositionY)));
                    }
                }
                if (fillType != 3) {
                addConstructedPath(String.format("%d %d m\n", new Integer(x), new Integer(-y)));
                }

            } else {
                if (doInternalMatrixCal) {
                scaledCurrentPositionX = transformedXPosition(x, -y, currentMatrix);
                scaledCurrentPositionY = transformedYPosition(x, -y, currentMatrix);
            }
        }
        }
        pageInfo.setNewSavePoint(new Coords(x, y));
    }
    public void moveTo(double x, double y) {
        if (!emitSuppress) {
            updateCurrentPosition((int) x, -(int) y);
            if (emptyPath) {
                emptyConstructedPath();
                emptyScaledPath();
                emptyPath = false;
            }
            if (!beginText) {
                if (doInternalMatrixCal) {
                    scaledCurrentPositionX = transformedXPosition(x, -y, currentMatrix);
                    scaledCurrentPositionY = transformedYPosition(x, -y, currentMatrix);
                    addScaledPath(String.format("%d %d m\n", new Integer(scaledCurrentPositionX), new Integer(scaledCurrentPositionY)));
                }
                addConstructedPath(String.format(Locale.US, "%f %f m\n", new Double(x), new Double(-y)));

            } else {
                if (doInternalMatrixCal) {
                scaledCurrentPositionX = transformedXPosition(x, -y, currentMatrix);
                scaledCurrentPositionY = transformedYPosition(x, -y, currentMatrix);
            }
        }
        }
        pageInfo.setNewSavePoint(new Coords(x, y));
    }
    public void rMoveTo(int dx, int dy) {
        // A zero move is ignored entirely, and no new save point is set.
        if (dx == 0 && dy == 0) {
            return;
        }
        if (!emitSuppress) {
            updateCurrentPosition(currentPositionX + dx, currentPositionY - dy);
            if (emptyPath) {
                emptyConstructedPath();
                emptyScaledPath();
                emptyPath = false;
            }

            if (!beginText) {
                if (doInternalMatrixCal) {
                    scaledCurrentPositionX += transformedXPosition(dx, -dy, currentMatrix);
                    scaledCurrentPositionY += transformedYPosition(dx, -dy, currentMatrix);
                    addScaledPath(String.format("%d %d m\n", new Integer(scaledCurrentPositionX), new Integer(scaledCurrentPositionY)));
                }
                addConstructedPath(String.format("%d %d m\n", new Integer(currentPositionX), new Integer(currentPositionY)));
            } else {
                scaledCurrentPositionX += transformedXPosition(dx, -dy, currentMatrix);
                scaledCurrentPositionY += transformedYPosition(dx, -dy, currentMatrix);
            }
            pageInfo.setNewSavePoint(new Coords(currentPositionX, currentPositionY));
        } else {
            pageInfo.setNewSavePoint(new Coords(currentPositionX + dx, currentPositionY + dy));
	}
    }
    public void lineTo(int x, int y) {
        if (!emitSuppress) {
            updateCurrentPosition(x, -y);
            if (doInternalMatrixCal) {
                scaledCurrentPositionX = transformedXPosition(x, -y, currentMatrix);
                scaledCurrentPositionY = transformedYPosition(x, -y, currentMatrix);
                addScaledPath(String.format("%d %d l\n", new Integer(scaledCurrentPositionX), new Integer(scaledCurrentPositionY)));
            }
            addConstructedPath(String.format("%d %d l\n", new Integer(x), new Integer(-y)));
        }

    }
    public void lineTo(double x, double y) {
        if (!emitSuppress) {
            updateCurrentPosition((int) x, -(int) y);
            if (doInternalMatrixCal) {
                scaledCurrentPositionX = transformedXPosition(x, -y, currentMatrix);
                scaledCurrentPositionY = transformedYPosition(x, -y, currentMatrix);
                addScaledPath(String.format(Locale.US,"%f %f l\n", new Double(scaledCurrentPositionX), new Double(scaledCurrentPositionY)));
            }
            addConstructedPath(String.format(Locale.US, "%f %f l\n", new Double(x), new Double(-y)));
        }
    }
    public void rLineTo(int dx, int dy) {
        if (!emitSuppress) {
            updateCurrentPosition(currentPositionX + dx, currentPositionY - dy);
            if (doInternalMatrixCal) {
                // The relative step is applied through the linear part of currentMatrix only, so
                // translation is not added twice; the result is truncated to int.
                scaledCurrentPositionX += (dx * currentMatrix[0] - dy * currentMatrix[2]);
                scaledCurrentPositionY += (dx * currentMatrix[1] - dy * currentMatrix[3]);
                addScaledPath(String.format("%d %d l\n", new Integer(scaledCurrentPositionX), new Integer(scaledCurrentPositionY)));
            }
            addConstructedPath(String.format("%d %d l\n", new Integer(currentPositionX), new Integer(currentPositionY)));
        }
    }
    public void curveTo(int x1, int y1, int x2, int y2, int x3, int y3) {
        if (!emitSuppress) {
            addConstructedPath(String.format("%d %d %d", new Integer(x1), new Integer(-y1), new Integer(x2)));
            addConstructedPath(String.format(" %d %d %d c\n", new Integer(-y2), new Integer(x3), new Integer(-y3)));
            updateCurrentPosition(x3, -y3);
            if (doInternalMatrixCal) {
                int tx1 = transformedXPosition(x1, -y1, currentMatrix);
                int tx2 = transformedXPosition(x2, -y2, currentMatrix);
                int tx3 = transformedXPosition(x3, -y3, currentMatrix);
                int ty1 = transformedYPosition(x1, -y1, currentMatrix);
                int ty2 = transformedYPosition(x2, -y2, currentMatrix);
                int ty3 = transformedYPosition(x3, -y3, currentMatrix);
                addScaledPath(String.format("%d %d %d", new Integer(tx1), new Integer(ty1), new Integer(tx2)));
                addScaledPath(String.format(" %d %d %d c\n", new Integer(ty2), new Integer(tx3), new Integer(ty3)));
                scaledCurrentPositionX = tx3;
                scaledCurrentPositionY = ty3;
            }
        }
    }
    public void rCurveTo(int dx1, int dy1, int dx2, int dy2, int dx3, int dy3) {
        // Relative control points are all offset from the position before the curve;
        // currentPositionY is already flipped, so dy values are subtracted.
        addConstructedPath(String.format("%d %d %d", new Integer(currentPositionX + dx1), new Integer(currentPositionY - dy1), new Integer(currentPositionX + dx2)));
        addConstructedPath(String.format(" %d %d %d c\n", new Integer(currentPositionY - dy2), new Integer(currentPositionX + dx3), new Integer(currentPositionY - dy3)));

        updateCurrentPosition(currentPositionX + dx3, currentPositionY - dy3);
        if (doInternalMatrixCal) {
            int tx1 = transformedXPosition(dx1, -dy1, currentMatrix);
            int tx2 = transformedXPosition(dx2, -dy2, currentMatrix);
            int tx3 = transformedXPosition(dx3, -dy3, currentMatrix);
            int ty1 = transformedYPosition(dx1, -dy1, currentMatrix);
            int ty2 = transformedYPosition(dx2, -dy2, currentMatrix);
            int ty3 = transformedYPosition(dx3, -dy3, currentMatrix);
            addScaledPath(String.format("%d %d %d", new Integer(scaledCurrentPositionX + tx1), new Integer(scaledCurrentPositionY + ty1), new Integer(scaledCurrentPositionX + tx2)));
            addScaledPath(String.format(" %d %d %d c\n", new Integer(scaledCurrentPositionY + ty2), new Integer(scaledCurrentPositionX + tx3), new Integer(scaledCurrentPositionY + ty3)));
            scaledCurrentPositionX += tx3;
            scaledCurrentPositionY += ty3;
        }
    }
    public void circle(int r) {
        int x = currentPositionX;
        int y = -currentPositionY;
        arc(x, y, r, 0.0, 360.0);
    }

    /**
     * Draws an arc as a series of Bezier curves, one per quarter circle at most.
     *
     * @param xcent  x of the arc's center
     * @param ycent  y of the arc's center
     * @param r      the radius of this arc
     * @param ang_st the start angle in degrees
     * @param ang_en the end angle in degrees
     */
    public void arc(double xcent, double ycent, double r, double ang_st, double ang_en) {

        // The end angle is raised by whole turns until it is not below the start, so the sweep
        // always runs counter-clockwise from ang_st.
        while (ang_st > ang_en) {
            ang_en += 360.0;
        }
        S_radius = r;
        S_xcent = xcent;
        // Center and point positions are kept in the flipped system here, the same one
        // currentPositionY uses.
        S_ycent = -ycent; // we operate here in L handed
        Coords pt_st;
        Coords[] pt = new Coords[3];
        pt[0] = new Coords(0.0,0.0);
        pt[1] = new Coords(0.0,0.0);
        pt[2] = new Coords(0.0,0.0);
        double rad_st = Math.toRadians(ang_st);
        S_x = Math.cos(rad_st) * S_radius;
        S_y = Math.sin(rad_st) * S_radius;

        pt_st = new Coords(S_xcent + S_x, S_ycent + S_y);

        // A straight segment joins the current point to the arc start, so the arc continues the
        // open path instead of starting a new subpath.
        if (currentPositionX != pt_st.x || currentPositionY != pt_st.y) {
            // currentPositionY is not flipped, so we pass flipped y.
            lineTo(pt_st.x, -pt_st.y);
        }

        // Build each Bezier curve along the way.
        int cnt90 = (int) (ang_st / 90.0);
        // nxt90 is the first multiple of 90 at or above ang_st; for example, 100 degrees gives
        // cnt90 2 and nxt90 180.
        double nxt90 = (cnt90 * 90.0);
        if (nxt90 < ang_st) {
            nxt90 += 90.0;
            cnt90++;
        }
        // A partial first segment up to the next quadrant boundary is drawn first, so the later
        // segments begin exactly on an axis.
        if (ang_st < nxt90) {
            if (ang_en < nxt90) {
                BezArc(ang_st, ang_en, pt);
                ang_st = nxt90;
            } else {
                BezArc(ang_st, nxt90, pt);
                ang_st = nxt90;
            }

            // currentPositionY is not flipped, so we pass flipped y.
            curveTo(ZMath.round(pt[0].x), ZMath.round(-pt[0].y), ZMath.round(pt[1].x), ZMath.round(-pt[1].y), ZMath.round(pt[2].x), ZMath.round(-pt[2].y));

            if (ang_en <= nxt90) {
                return;
            }

            // The axis index selects which quarter-circle orientation BezArc90 continues from.
            int axis = cnt90 % 4;
            BezArc90Setup(axis, pt_st);

        }
        // Whole quarter circles are drawn while they fit, and any remainder below 90 degrees
        // becomes one last partial curve.
        for (; ang_st < ang_en; ang_st += 90.0) {
            if ((ang_st + 90.0) <= ang_en) {
                BezArc90(pt);
            } else {
                BezArc(ang_st, ang_en, pt);
            }
            // currentPositionY is not flipped, so we pass flipped y.
            curveTo(ZMath.round(pt[0].x), ZMath.round(-pt[0].y), ZMath.round(pt[1].x), ZMath.round(-pt[1].y), ZMath.round(pt[2].x), ZMath.round(-pt[2].y));
        }

    }
}
