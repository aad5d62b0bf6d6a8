/*
 * Turns the layout's text, path, clip, image and shading calls into a PDF 1.4 file. Page operators
 * collect in pageStream and are written as one content stream object (optionally Flate-compressed)
 * at pageEnd. Resources such as fonts, encodings, width tables, images, shadings, patterns and
 * ExtGStates go straight to emitFile as numbered objects the first time they are needed, and
 * pdfFileSize records each object's byte offset in offsetHtable. docEnd then writes the Pages
 * object, the info object, the xref table and the trailer. Text runs through textOut or textScan,
 * which map characters to glyphs, record each used glyph per font in the shared PDFFontsList, and
 * pass single-glyph strings to emitString. The call order is docStart, then pageStart and pageEnd
 * for each page, then docEnd; emitSuppress stops output while some position and font state is
 * still tracked.
 */
package com.syvinex.zmps.conversion.emitter;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;
import com.syvinex.java.util.UnicodeList;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.emitterapi.IPageLayout;
import com.syvinex.zmps.conversion.layout.Arabic;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.fontspec.GlyphTweak;
import java.util.Arrays;
import java.util.Locale;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.layout.PageSelection;
import java.io.BufferedOutputStream;
import java.io.PrintStream;
import java.util.zip.Deflater;
import com.syvinex.java.util.SortComparator;
import java.util.Collections;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.java.util.Matrix;
import com.syvinex.zmps.conversion.emitterapi.IFillProperties;
import com.syvinex.zmps.conversion.image.EmitterData;
import com.syvinex.java.util.SeekableInput;

/**
 * Extends PDLEmitter and uses fields this class does not declare, such as emitFile, emitSuppress,
 * pageInfo, pageTextFlow, blankPageWatchdog, blankPageLimit, nFonts, nImages and TTDLFont; they
 * come from that parent. Most public methods are callbacks from the layout for text, paths, clips,
 * images, shadings, and page or document boundaries.
 */
public class PDFEmitter extends PDLEmitter {
    /**
     * pdfFontType returns these same values as literals: 1 for ordinary families, 2 for families
     * flagged isT42, 3 for multiple master fonts kept as Type 1, and 5 for multiple master fonts
     * converted to TrueType. emitFontObject and emitFontDescriptorObject switch on those literals.
     */
    private static final int FONTTYPE_NONE = 0;
    private static final int FONTTYPE_TYPE1 = 1;
    private static final int FONTTYPE_COMPOSITE = 2;
    private static final int FONTTYPE_MULTIMASTER = 3;
    private static final int FONTTYPE_CIDTYPE2 = 4;
    private static final int FONTTYPE_TRUETYPE = 5;

    /**
     * Set once docStart has written the header and catalog, and cleared in docEnd. While it is
     * set, a second docStart in the same file (several sheets, no file-per-page output) does not
     * write another header.
     */
    private boolean multiSheet = false; // Flag to check if the sheets of the
    // document are composite
    private int absDebugFlags = 0;
    /**
     * Reset to these same values by init, both when the class loads and at job end.
     */
    public static String type42DirName = "Type42/";
    public static String cmapDirName = "CMap/";
    /**
     * Created the first time emitMetrics needs it for a CID font; if construction fails,
     * emitMetrics throws a ConversionException that wraps the cause.
     */
    private Unicode2PSCID uni2CID = null;
    /**
     * True between a BT written by scaleFont and the matching ET from endText, scaleFont or
     * emitPageContentStreamObject. q, Q, cm and path operators are only valid outside that block,
     * so gsave, grestore and the line setters call endText first.
     */
    private boolean beginText = false; // Flag to check if a text block is running
    /**
     * Set by textOut and textScan when the rotation is non-zero. emitString then advances the
     * current point along the rotated baseline, and rotate writes a Tm instead of a cm.
     */
    private boolean textRotation = false; // it indicates that we
    // had a text rotation in the text block
    private boolean useShadingPatternForFill = false; // flag indicate we use
    // shading pattern to fill the
    // object

    private String currentFont;
    /**
     * Name given by the last restoreGS. fill looks for "ClippedGS", and stroke and imageStart look
     * for "ClippedEMFGS". fill and imageStart set it back to null once they have applied the saved
     * clip.
     */
    private String clipPathName;
    /**
     * Counts consecutive saveGS calls for "ClippedEMFGS". While it is above zero, a further save
     * adds its paths to the stored state instead of replacing it.
     */
    private int gsClipPathCount = 0;
    /**
     * Highest object number handed out in the current file. Object 1 is the catalog and object 2
     * the Pages tree, both fixed by docStart. emitXreftable writes one entry for each number from
     * 1 to nObj.
     */
    private int nObj = 0; // Object count in the PDF document

    /**
     * Bytes written to emitFile so far. It is the offset recorded for each new object and the
     * value given after startxref. Anything written to emitFile directly (stream bodies, font
     * data) must add its byte count here, which endStream and emitDataBytes do.
     */
    private int pdfFileSize = 0; // Measure the pdf file size
    /**
     * Pages started with output enabled in this job. It is also the page number passed to
     * setPDFPageObjNumHtable, so emitPagesObject can list the kids from 1 upward.
     */
    private int totalPagesProduced = 0;

    /**
     * Counts dumpWordArtTextPath calls since the last emptyWordArtTextPath. rectFill writes its
     * own clip text only while this is zero, so glyphs already dispatched are not written twice.
     */
    private int dispatchWordArtPathCount = 0; // To count the number of
    // wordart path dispatches

    private StringBuffer pageStream = new StringBuffer();
    /**
     * Path operators in page coordinates with y negated, built by moveTo, lineTo and curveTo and
     * written by fill, stroke and clip. scaledPath holds the same path with the tracked matrix
     * applied, and is used instead whenever doInternalMatrixCal is set.
     */
    private StringBuffer constructedPath = new StringBuffer(); // stores
    // constructed
    // path to be
    // re-dumped
    private StringBuffer scaledPath = new StringBuffer(); // for Fill operations

    /**
     * Text operators (Tf, Tm, Tj) for word art glyphs are collected here instead of in the page
     * stream. fill, stroke, images and shadings later write them inside their own BT/ET with a
     * clipping or painting render mode.
     */
    private StringBuffer wordArtTextPath = new StringBuffer(); // stores
    // constructedPath
    // for wordart

    private StringBuffer wordArtTextImageFillPath = new StringBuffer(); // stores
    // constructedPath
    // for wordart
    // with image
    // as fill

    private StringBuffer threeDPictureFillMatrixOp = new StringBuffer(); // stores
    // matrix
    // for
    // 3DPicture
    // fill

    private StringBuffer clipPath = new StringBuffer(); // stores
    // constructed clip
    // path
    private PDFPage pageObj;
    /**
     * Maps object number to byte offset, and is read by emitXreftable. An object with no entry is
     * written as a free xref entry.
     */
    private Hashtable offsetHtable = new Hashtable();
    /**
     * Maps the page count at pageEnd to that page object's number; read by emitPagesObject.
     */
    private Hashtable pageHtable = new Hashtable();
    /**
     * Maps a resource name to its object number. Names include a font name with "Encoding",
     * "WidthTable", "FontDescriptor" or "FontFile2" appended, and image names. The first number
     * stored under a name is the one kept.
     */
    private Hashtable pdfResourceHtable = new Hashtable();
    /**
     * Named GState snapshots taken by saveGS, looked up by fill, stroke and imageStart.
     */
    private Hashtable gstateHtable = new Hashtable();
    /**
     * Cache keys of fonts whose encoding, metrics, descriptor and font objects are already in this
     * file. Cleared for each file in file-per-page mode.
     */
    private Hashtable fontCachePDF = new Hashtable();

    /**
     * Tangent of the italic angle for slanted fonts, used as the skew entry of every Tm. scaleFont
     * sets it to zero at each BT, then to tan(angle) when the font is slanted; 12 degrees gives
     * about 0.2126.
     */
    private double pageFontItalicAngle = 0; // For italicangle as property on a
    // paged font basis
    private boolean clipColorState = false;

    /**
     * Set after a path has been painted or used up. The next moveTo then empties constructedPath
     * and scaledPath before starting a new path.
     */
    private boolean emptyPath = false;
    /**
     * Taken from the image's emitter data in imageStart. When set, imageEnd paints through a
     * tiling pattern instead of a Do operator.
     */
    private boolean tilingImage = false;
    private int tilingWidth = 0, tilingHeight = 0;

    /**
     * Current point in PDF user space with y already negated, so moveTo(x, y) stores (x, -y).
     */
    private int currentPositionX, currentPositionY;
    /**
     * Current point after the tracked matrix, kept only while doInternalMatrixCal is on.
     * translate, scale, rotate, concat and grestore work back to the untransformed point from it
     * through the inverse matrix.
     */
    private int scaledCurrentPositionX, scaledCurrentPositionY;
    /**
     * Byte offset where the xref table starts. Set by emitXreftable and written after startxref by
     * emitTrailer.
     */
    private int xrefoffset;

    /***********************************************************************
     * clipTranslateMatrix is created which stores the translated values, which is
     * used to revert the matrix back to untranslated after a picture fill
     **********************************************************************/
    private double clipTranslateMatrixX = 0, clipTranslateMatrixY = 0;
    /**
     * Offsets of the last translate written to the page stream in normal mode. saveGS copies them
     * so a clip path can later be replayed at the same origin.
     */
    private double translateMatrixX = 0, translateMatrixY = 0;
    /**
     * Mirrors internalMatrixCal_counter > 0. While it is set, transforms accumulate into
     * currentMatrix, path points are written already transformed into scaledPath, and cm operators
     * are held in threeDPictureFillMatrixOp.
     */
    private boolean doInternalMatrixCal = false;
    /**
     * Nesting depth of matrixSaveRestoreOn(true) calls. It is static, so every instance shares it,
     * and init resets it at job end.
     */
    private static int internalMatrixCal_counter = 0;
    /**
     * Set by clip in matrix mode. The next fill, rectFill, imageEnd or shading then writes
     * scaledPath followed by W n and clears the flag.
     */
    private boolean doClip = false;
    /**
     * Number of clips rectFill has already applied since the last emptyClipPath, so only one clip
     * is written per path.
     */
    private int clipCount = 0;
    /**
     * Set once an image, pattern or shading has been painted in matrix mode. newPath then writes
     * an n to end the clip path that was used.
     */
    private boolean pictureFill = false; // the flag to indicate object fill
    // with
    // image and pattern.
    private boolean doneShapeFill = false;
    /**
     * Affine matrix in the order a b c d e f, mapping a point (x, y) to (a x + c y + e, b x + d y
     * + f). It is set to identity when matrix tracking starts.
     */
    private double currentMatrix[] = new double[6];
    /**
     * Text matrix most recently set for the page stream. rotate combines its scale and skew
     * entries with a rotation.
     */
    private double textMatrix[] = new double[6]; // Current text matrix
    /**
     * Last Tm written. emitTextCurrentPosition skips a Tm equal to it, and scaleFont and
     * emitTextTj overwrite it so the next position is written again.
     */
    private double lastTextMatrix[] = new double[6]; // last text matrix
    /**
     * Named copies of currentMatrix, kept by saveMatrix under "CTM", "UnscaledCTM" and "Loop" and
     * brought back by restoreMatrix.
     */
    private double currentTM[] = new double[6]; // text matrix

    private double scaledCTM[] = new double[6];
    private double loopCTM[] = new double[6]; // used to move through the loop

    /**
     * Matrix collected while deferTextEffects is set; applyTextEffects places word art glyphs
     * through it. At the end of an effect it is zeroed, which makes it non-invertible, and that is
     * the test other code uses to skip it.
     */
    private double textEffectsCTM[] = new double[6]; // Current
    // Transformation Matrix
    // for text effects

    private Stack<double[]> matrixStack;
    private Stack<double[]> positionStack;

    private Stack<StringBuffer> scaledPathStack;
    private Stack<StringBuffer> constructedPathStack;

    /**
     * Number of the document info object, set by emitInfoObject and referenced from the trailer.
     */
    private int infoObjNum = 0; // Object number for document info dictionary
    /**
     * Last color given to setRGBColor, packed with red in the low byte, green in the next and blue
     * in the third. fill, stroke and clipRestore write rg or RG again from it.
     */
    private int currentPrinterColor;// last color used on printer
    /**
     * Properties of the font last selected with Tf. null forces updatePrinterFont to select a font
     * again; grestore, clipRestore, word art painting and the page boundaries set it to null.
     */
    private ITextProperties currentPrinterTextProps;// last text props used on
    // printer
    private ITextProperties currentCacheTextProps;

    /**
     * Widths in 1000ths of an em, indexed by the number recodeMMGlyph returns. The array length
     * also sets LastChar for multiple master fonts in firstCharLastChar.
     */
    private int[] multiMasterWidthArray = new int[239];

    private int imageBytesLinePos = 0;
    /**
     * Number of alpha bytes imageBytes has received for the current image.
     */
    private int nAlphaBytes = 0;
    /**
     * Alpha bytes gathered across imageBytes calls. imageEnd writes them as a separate DeviceGray
     * soft mask object and then resets this to an empty array.
     */
    private byte[] softMaskBytes = null;
    /**
     * Bytes in the current image stream, written into its length object by imageEnd.
     */
    private int imageBytesWritten = 0;
    private int currentImageFormat = 100;
    /**
     * Set by clipRotatedImage; imageEnd then clears the paths that the clip used.
     */
    private boolean croppedImage = false;
    private boolean imagePictureFill = false;
    // parameters of last image
    private IImageProperties imageProps;

    // List of all the font glyphs
    private static PDFFontsList PDFFontGlyphList = null;
    /**
     * Hex text delivered by sendTrueTypeBytes while a TrueType subset is being written, with its
     * total length kept in fontFileCharCount. emitFontFile2 creates both before writing and
     * empties them afterwards.
     */
    private Vector<String> fontFileVector;
    private int fontFileCharCount;
    // used in ShowSpace processing
    private boolean spaceAfterUsed = false;

    /**
     * set when warptext in word art is detected
     */
    private boolean useWarpText = false;

    // set to signal whether text is being emitted
    // using word art code
    private boolean wordArtText = false;

    // set to signal whether word art is currently in progress
    private boolean wordArtInProgress = false;
    // saves draw properties for word art
    private IDrawingProperties wordArtDrawProps = null;
    // Set when an image is in progress
    private boolean imageInProgress = false;
    // Flag for deferring the output of text effects
    private boolean deferTextEffects = false;
    /**
     * Set by flushWordArtText when word art is about to be drawn. While it is set, fill and stroke
     * keep the word art buffers so a stroke can follow a fill over the same glyphs.
     */
    private boolean strokeAfterFillForWordArt = false;

    // List of 14 standard fonts. These don't have to be embedded
    private String[] standardPDFFonts = {
            "Times-Roman", "Times-Bold", "Times-Italic", "Times-BoldItalic", "Helvetica", "Helvetica-Bold",
            "Helvetica-Oblique", "Helvetica-BoldOblique", "Courier", "Courier-Bold", "Courier-Oblique",
            "Courier-BoldOblique", "Symbol", "ZapfDingbats" };

    // For MM encoding vector
    private String MMEncodingKey = "MultiMasterEncoding";

    /**
     * Arc state shared by arc, arcn and the Bezier helpers: the radius, the center with y negated,
     * and S_x, S_y, the offset from the center to where the next curve starts.
     */
    private double S_radius;
    private double S_xcent;
    private double S_ycent;
    private double S_x;
    private double S_y;
    /**
     * Number of q operators written and not yet matched by Q. emitGrestore throws at zero, and
     * pageEnd resets the count for each file in file-per-page mode.
     */
    private int gSaveCount = 0;
    /**
     * Nesting depth of clipSave calls; clipRestore ignores a restore that has no matching save.
     */
    private int clipSaveCount = 0;
    /**
     * When false, setRGBColor writes only the fill color. The three-argument setRGBColor clears it
     * for a single call.
     */
    private boolean emitStrokeColor = true;
    /**
     * Control point distance for a quarter circle of radius 1, equal to 4/3 times tan(22.5
     * degrees).
     */
    private static final double BCONST = 0.5522847498308;
    private static final double NEARZERO = 1e-08;
    /**
     * Link annotations found in text on the current page. pageStart makes a new vector and
     * emitPageObject writes its entries.
     */
    private Vector<PDFUtilities.Annotation> annotationList = null;
    /**
     * Layout of the page in progress, saved by pageStart. docStart and docEnd read section counts
     * from it.
     */
    private IDocLayout dLayout = null;
    /**
     * Number of docStart calls seen for multi-section isExcel output; only the first call starts
     * the document.
     */
    private int docStartCount = 0;
    /**
     * Object number of the image being written, which also names it as /IM<n>.
     */
    private int currentImageObjNum = -1;
    /**
     * Set when imageStart was given an existing image object number. The image header and bytes
     * are then not written again, only the drawing operators.
     */
    private boolean reUseImage = false;

    /**
     * Glyph usage record for one font: the used glyph indices in first-use order, their widths in
     * font units, the first Unicode value seen for each, and glyph name substitutions.
     */
    private class PDFFontLookup {
        Vector glyphList = null;
        Vector widthList = null;
        Hashtable unicodes = null;
        /**
         * One flag per glyph index, so glyph indices must be below 65536; a flag is set when its
         * glyph is in glyphList.
         */
        byte[] glyphsInUse = null; // array used to check whether glyph is in
        // glyphList yet
        Hashtable substitions = new Hashtable(); // key = glyph index, value =
        // glyph name of the substituted glyph
        PSTargetFontStyle PStfs = null;

        PDFFontLookup(PSTargetFontStyle tfs) {
            glyphList = new Vector();
            widthList = new Vector();
            unicodes = new Hashtable();
            glyphsInUse = new byte[65536];
            PStfs = tfs;
        }
    }

    /**
     * Holds one PDFFontLookup per font key. A key is the printer font name or, for built-in
     * standard fonts, that name with the encoding index appended by getBuiltinFontCacheName.
     */
    private class PDFFontsList {
        Hashtable hTable = new Hashtable();

        PDFEmitter emitter;

        PDFFontsList(PDFEmitter emit) {
            emitter = emit;
        }

        /**
         * hTable contains a glyph use table for each font name. Returns the position
         * of the glyph in the glyph list of the font, adding it if needed.
         */
        private int storeGlyphIndex(String fontName, int glyphInd, int unicode, int width,
                ITextProperties myTextProps, PrinterSubstitutedGlyph sub) {
            // The font key is rewritten first: a downloaded TrueType font uses its printer name,
            // and any other font goes through getBuiltinFontCacheName. When myTextProps is null,
            // as in calls from emitEncoding, tfs stays null, so no predefined glyphs are added and
            // no Unicode value is stored.
            PSTargetFontStyle tfs = null;
            // Computed before any null check; pdfFontType returns 0 for null properties.
            int fontType = emitter.pdfFontType(myTextProps);

            // Predefined glyphs, added to a new glyph list first
            String[] predefinedGlyph = { " ", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
            PDFFontLookup glyphLookup = null;

            if (myTextProps != null) {
                tfs = (PSTargetFontStyle) myTextProps.getTargetFontStyle();
                if (tfs.trueTypeDLFont != null) {
                    fontName = tfs.printerFontName;
                } else {
                    fontName = emitter.getBuiltinFontCacheName(fontName, myTextProps);
                }
            }

            // Look up glyph from Hash table of glyphs in font resource
            glyphLookup = retrieveGlyphList(fontName);

            // No fonts in the Hash table
            if (glyphLookup == null) {
                // A new font starts with the glyphs for space and the digits 0 to 9, so they take
                // the first positions. For example, if all eleven are distinct glyphs, the first
                // glyph a caller adds gets position 11.
                glyphLookup = new PDFFontLookup(tfs);

                if (tfs != null) {
                    boolean gIndex0Defined = false; // Flag to indicate if there is already

                    // a glyph of glyph index 0 in the font
                    for (int i = 0; i < predefinedGlyph.length; i++) {
                        char uni = predefinedGlyph[i].charAt(0);
                        // Maps the character through the printer font; a character the font lacks
                        // gives glyph 0.
                        int glyphId = FontCodeConversion.uni2glindPrinter(tfs, uni);

                        // Glyph 0 is only added once
                        if (glyphId != 0 || !gIndex0Defined) {
                            // From the glyph index to find its width value in
                            // metrics.widths

                            int glyphWidth = 0;

                            // A fixed-pitch font uses its first width for every glyph. Otherwise
                            // the width is read only when the widths array covers this glyph
                            // index, and is 0 if it does not.
                            if (myTextProps.getFontMetrics().getFixedPitch() != 0) {
                                glyphWidth = myTextProps.getFontMetrics().getWidths()[0];
                            } else if (myTextProps.getFontMetrics().getnWidths() > glyphId) {
                                // Only read if our width array includes an entry for the
                                // Predefined char.
                                glyphWidth = myTextProps.getFontMetrics().getWidths()[glyphId];

                            }

                            // Add predefined glyph into list, set bit in list map, and store in Hashtable
                            glyphLookup.glyphList.addElement(new Integer(glyphId));
                            glyphLookup.widthList.addElement(new Integer(glyphWidth));
                            glyphLookup.glyphsInUse[glyphId] = 1;

                            hTable.put(fontName, glyphLookup);

                            // Unicode values are only needed for fonts that get a ToUnicode map:
                            // downloaded TrueType fonts and multiple master fonts converted to
                            // TrueType.
                            if (tfs.trueTypeDLFont != null
                                    || fontType == FONTTYPE_TRUETYPE && DOSettings.multimasterTrueType) {
                                storeUnicode(glyphId, uni, fontName, myTextProps);
                            }

                            // Once glyph 0 has been added, later predefined characters that also
                            // map to 0 are skipped, so the list keeps a single 0 entry.
                            if (glyphId == 0) {
                                gIndex0Defined = true;
                            }
                        }
                    }
                }
            }

            // Check if the glyph is already in the list.
            // If so, no need to add the glyph
            if (glyphLookup.glyphsInUse[glyphInd] != 0) {
                // The glyph is already used. The returned code is its position in the list, found
                // by a linear search from the start.
                int glyphIndex = glyphLookup.glyphList.indexOf(Integer.valueOf(glyphInd));
                return glyphIndex;
            }
            // Add the glyph and its width to the vectors
            glyphLookup.glyphList.addElement(glyphInd);
            glyphLookup.widthList.addElement(width);

            // Callers write the returned position as the character code. After emitEncoding has
            // sorted the list, positions follow glyph index order.
            int glyphIndex = glyphLookup.glyphList.indexOf(Integer.valueOf(glyphInd));

            glyphLookup.glyphsInUse[glyphInd] = 1;

            // And add the hash table entry for the font
            hTable.put(fontName, glyphLookup);

            if (tfs != null && tfs.trueTypeDLFont != null
                    || fontType == FONTTYPE_TRUETYPE && DOSettings.multimasterTrueType) {
                storeUnicode(glyphInd, unicode, fontName, myTextProps);
            }

            // A substituted glyph's new name is kept per glyph index; emitEncoding uses it in
            // place of the encoding's own name.
            if (sub != null && sub.newGlyphName != null) {
                glyphLookup.substitions.put(glyphInd, sub.newGlyphName);
            }

            return glyphIndex;
        }

        /**
         * Returns null for a key that has never had a glyph stored.
         */
        public PDFFontLookup retrieveGlyphList(String key) {
            PDFFontLookup glyphList = (PDFFontLookup) hTable.get(key);
            return glyphList;
        }

        private void storeUnicode(int gIndex, int unicode, String printerFontName, ITextProperties myTextProps) {
            // Rebuilds the same font key as storeGlyphIndex, so the text properties must not be
            // null here.
            PSTargetFontStyle tfs = null;

            tfs = (PSTargetFontStyle) myTextProps.getTargetFontStyle();
            if (tfs.trueTypeDLFont != null) {
                printerFontName = tfs.printerFontName;
            } else {
                printerFontName = emitter.getBuiltinFontCacheName(printerFontName, myTextProps);
            }

            // Hard codings.
            if (printerFontName.equalsIgnoreCase("symbol-42")) {
                // Symbol Glyph index 120. Maps to Unicode 61623 but should map to 8226
                if (gIndex == 120 && unicode == 61623) {
                    // Fixed corrections for this font replace particular incoming values with the
                    // one the ToUnicode map should carry for that glyph.
                    unicode = 0x2022;
                }
                // Wrong number was passed for minus sign
                if (gIndex == 16 && unicode == 61485) {
                    unicode = 0x2212;
                }

                if (unicode == 61472) {
                    unicode = 0x0020; // space
                }
            }

            // The same kind of fixed replacement for this font: each listed incoming value is
            // replaced by the one assigned, and any other value passes through unchanged.
            if (printerFontName.equalsIgnoreCase("wingding-42")) {
                switch (unicode) {
                case 61691:
                    unicode = 0x2717;
                    break;

                case 61692:
                    unicode = 0x2713;
                    break;

                case 61557:
                    unicode = 0x25C8;
                    break;

                case 61607:
                    unicode = 0x25FE;
                    break;

                case 61558:
                    unicode = 0x2756;
                    break;

                case 61553:
                    unicode = 0x274F;
                    break;

                case 61656:
                    unicode = 0x27A2;
                    break;

                case 61472:
                    unicode = 0x0020;
                    break;
                }
            }

            // Read through the static list. PDFFontGlyphList is the only PDFFontsList this class
            // creates, so this is the same table as hTable.
            PDFFontLookup glyphLookup = PDFEmitter.PDFFontGlyphList.retrieveGlyphList(printerFontName);
            Integer iGlind = new Integer(gIndex);
            Integer uni = (Integer) glyphLookup.unicodes.get(iGlind);

            // The first unicode stored for a glyph index is kept
            if (uni == null) {
                // Glyph 0 never gets a Unicode value, so it stays out of the ToUnicode ranges.
                if (iGlind.intValue() != 0) {
                    glyphLookup.unicodes.put(iGlind, new Integer(unicode));
                }
            }
        }

        /**
         * Walks every key and its value without writing anything.
         */
        private void dump() {
            Enumeration keys = hTable.keys();
            String key;
            PDFFontLookup value;
            while (keys.hasMoreElements()) {
                key = (String) keys.nextElement();
                value = (PDFFontLookup) hTable.get(key);
            }
        }

    }

    static {
        // Static state is reset when the class loads; jobEnd calls init again so the next job
        // starts clean.
        init();
    }

    private static void init() {
        type42DirName = "Type42/";
        cmapDirName = "CMap/";
        internalMatrixCal_counter = 0;
        PDFFontGlyphList = null;
    }

    /**
     * Snapshot of line style and the pending paths, stored under a name by saveGS. refCount counts
     * saves under the same name. strokedPath records that a stroke used the path, after which
     * imageStart no longer clips with it.
     */
    private class GState {
        int lineCap = 0;

        int lineJoin = 0;

        int refCount = 0;

        boolean strokedPath = false;

        double gsMatrix[] = new double[6];
        StringBuffer gsConstructedPath = new StringBuffer();
        StringBuffer gsScaledPath = new StringBuffer();

        GState() {

        }

        /**
         * Copies the paths by appending them to fresh buffers, so later changes to the source do
         * not reach the copy. gsMatrix is not copied here; saveGS fills it.
         */
        GState(GState copy) {
            lineCap = copy.lineCap;
            lineJoin = copy.lineJoin;
            refCount = copy.refCount;
            strokedPath = copy.strokedPath;
            gsConstructedPath.append(copy.gsConstructedPath);
            gsScaledPath.append(copy.gsScaledPath);
        }
    }

    /**
     * Working state that saveGS copies; setLineCap and setLineJoin update it.
     */
    private GState currentGState = new GState();

    /********************************************************************
     * 
     * Method to manipulate variables
     * 
     ********************************************************************/
    // Sets the six entries of a matrix
    private void setMatrix(double[] matrix, double m00, double m10, double m01, double m11, double m02, double m12) {
        // Entries 0 to 3 are the linear part, and 4 and 5 the translation.
        matrix[0] = m00;
        matrix[1] = m10;
        matrix[2] = m01;
        matrix[3] = m11;
        matrix[4] = m02;
        matrix[5] = m12;
    }

    private void copyMatrix(double[] dst, double[] src) {
        dst[0] = src[0];
        dst[1] = src[1];

        dst[2] = src[2];
        dst[3] = src[3];

        dst[4] = src[4];
        dst[5] = src[5];
    }

    /**
     * Method update CTM, used for clip path, clip rect and clip rgn to keep the
     * matrix progressive updated.
     * 
     * @param newMatrix
     * @param currentMatrix
     */
    private void updateCurrentMatrix(double[] newMatrix, double[] currentMatrix) {
        // The calculation below is based on the concatenation matrix function in
        // postscript PLRM.
        double[] resultMatrix = new double[6];

        // newMatrix is applied first and the previous currentMatrix after it, as in PostScript
        // concat. Example: with currentMatrix a 0.05 scale and newMatrix a translation by (100,
        // 0), e = 100 * 0.05 = 5, so the translation is measured in the old user units.
        resultMatrix[0] = (newMatrix[0] * currentMatrix[0]) + (newMatrix[1] * currentMatrix[2]);
        resultMatrix[1] = (newMatrix[0] * currentMatrix[1]) + (newMatrix[1] * currentMatrix[3]);

        resultMatrix[2] = (newMatrix[2] * currentMatrix[0]) + (newMatrix[3] * currentMatrix[2]);
        resultMatrix[3] = (newMatrix[2] * currentMatrix[1]) + (newMatrix[3] * currentMatrix[3]);

        resultMatrix[4] = (newMatrix[4] * currentMatrix[0]) + (newMatrix[5] * currentMatrix[2]) + currentMatrix[4];
        resultMatrix[5] = (newMatrix[4] * currentMatrix[1]) + (newMatrix[5] * currentMatrix[3]) + currentMatrix[5];

        // The result is built in a temporary array first, because every entry reads the old values
        // of currentMatrix.
        copyMatrix(currentMatrix, resultMatrix);
    }

    /**
     * Handlers for scaledPath
     */
    public StringBuffer scaledPathPop() {
        // With nothing pushed, an empty buffer is returned, so a grestore without a matching gsave
        // leaves scaledPath empty.
        StringBuffer scaledPath = new StringBuffer();

        if (scaledPathStack != null) {
            scaledPath = scaledPathStack.pop();

            // Dropping the emptied stack lets null stand for "no saved levels".
            if (scaledPathStack.isEmpty()) {
                scaledPathStack = null;
            }
        }
        return scaledPath;
    }

    public void scaledPathPush(StringBuffer scaledPath) {
        if (scaledPathStack == null) {
            scaledPathStack = new Stack<StringBuffer>();
        }

        // A copy is pushed so later appends to the live path do not change the saved one.
        StringBuffer scaledPathClone = myClone(scaledPath);
        scaledPathStack.push(scaledPathClone);
    }

    /**
     * Handlers for constructedPath
     */
    public StringBuffer constructedPathPop() {
        StringBuffer constructedPath = new StringBuffer();

        if (constructedPathStack != null) {
            constructedPath = constructedPathStack.pop();

            if (constructedPathStack.isEmpty()) {
                constructedPathStack = null;
            }
        }
        return constructedPath;
    }

    public void constructedPathPush(StringBuffer constructedPath) {
        if (constructedPathStack == null) {
            constructedPathStack = new Stack<StringBuffer>();
        }

        StringBuffer constructedPathClone = myClone(constructedPath);
        constructedPathStack.push(constructedPathClone);
    }

    /**
     * Handlers for matrixStack
     */
    public double[] matrixPop() {
        // Returns null when nothing is saved; grestore then keeps the current matrix.
        double[] matrix = null;

        if (matrixStack != null) {
            matrix = matrixStack.pop();

            if (matrixStack.isEmpty()) {
                matrixStack = null;
            }
        }

        return matrix;
    }

    public void matrixPush(double[] matrixToStack) {
        if (matrixStack == null) {
            matrixStack = new Stack<double[]>();
        }

        // Saved as a copy so later in-place matrix updates do not change it.
        double[] matrixArrayClone = myClone(matrixToStack);
        matrixStack.push(matrixArrayClone);
    }

    /**
     * Returns null when nothing is saved; grestore then keeps the current point.
     */
    public double[] positionPop() {
        double[] position = null;
        if (positionStack != null) {
            position = positionStack.pop();

            if (positionStack.isEmpty()) {
                positionStack = null;
            }
        }
        return position;
    }

    public void positionPush(double[] positionToStack) {
        if (positionStack == null) {
            positionStack = new Stack<double[]>();
        }

        double[] positionArrayClone = myClone(positionToStack);
        positionStack.push(positionArrayClone);
    }

    /**********************************************************************
     * 
     * These are functions devoted to PDF internal tracking of objects.
     * 
     **********************************************************************/
    double[] myClone(double inarray[]) {
        if (inarray == null) {
            return null;
        }

        double[] outarray = new double[inarray.length];

        for (int i = 0; i < inarray.length; i++) {
            outarray[i] = inarray[i];
        }

        return outarray;
    }

    StringBuffer myClone(StringBuffer inbuffer) {
        if (inbuffer == null) {
            return null;
        }

        StringBuffer outbuffer = new StringBuffer();

        for (int i = 0; i < inbuffer.length(); i++) {
            outbuffer.append(inbuffer.charAt(i));
        }

        return outbuffer;
    }

    /**
     * Increases the total PDF object count by 1
     * 
     * @return Pdf object count (nObj)
     */
    private int newObjectNumber() {
        // Numbers are handed out in increasing order. Each one needs an offset recorded through
        // setPDFResourceOffsetHtable before emitXreftable runs, or its xref entry is written as
        // free.
        nObj++;
        return nObj;
    }

    /** Put back unused object number. **/
    private void putBackObjectNumber() {
        // Only undoes the most recent newObjectNumber; emitMetrics uses it when a width table name
        // is already registered.
        if (nObj > 0) {
            nObj--;
        }
    }

    /****************************************************************************************************
     * Store the object number of a PDF resource with it offset value
     ****************************************************************************************************/

    private void setPDFResourceOffsetHtable(int objNum, int offset) {
        offsetHtable.put(new Integer(objNum), new Integer(offset));

    }

    /*****************************************************************************************************
     * Get the offset value for that particular resource using it object number
     * 
     * @return Offset value of the corresponding resource
     ****************************************************************************************************/
    private int getPDFResourceOffset(int objNum) {
        // A missing number yields 0, which emitXreftable treats as a free entry.
        Integer i = (Integer) offsetHtable.get(new Integer(objNum));
        if (i != null)
            ;
        else {
            Log.logPrintf(4, "Error finding the match");
            return 0;
        }
        return i.intValue();
    }

    /********************************************************************************************
     * Store the page number with its object number
     ********************************************************************************************/

    private void setPDFPageObjNumHtable(int pageNum, int objNum) {
        pageHtable.put(new Integer(pageNum), new Integer(objNum));

    }

    /*********************************************************************************************
     * Get the object number for the particular page using it page number
     * 
     * @return Object number for that particular page
     **********************************************************************************************/

    private int getPDFPageObjNum(int pageNum) {
        // Returns 0 when the page was not recorded; emitPagesObject leaves such pages out.
        Integer i = (Integer) pageHtable.get(new Integer(pageNum));
        if (i != null)
            ;
        else {
            Log.logPrintf(4, "Error finding the match");
            return 0;
        }
        return i.intValue();

    }

    /***************************************************************************************
     * Store the object number of the resource using its name
     * 
     * @param name
     * @param objNum
     * @return the object number stored for the name
     *****************************************************************************************/
    private int setPDFResourceObjNumHtable(String name, int objNum, ITextProperties textProps) {
        // With system fonts off, a standard font's resource name gets its encoding index appended,
        // matching getBuiltinFontCacheName, so one font used with different encodings gets
        // separate objects. Example: name N plus "Encoding" with encoding index 3 is stored as
        // "NEncoding3".
        if (!DOSettings.enableSystemFonts && textProps != null) {
            PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
            if (isPDF14StandardFonts(tfs.printerFontName)) {
                FontCodings fontCodings = getFontCodings(textProps);
                name = name + Integer.toString(fontCodings.encodingIndex);
            }
        }
        // If the name is already registered, the stored number is returned instead of objNum and
        // the table is left unchanged.
        Integer objNumX = (Integer) pdfResourceHtable.get(name);
        if (objNumX != null) {
            objNum = objNumX.intValue();
        } else
            pdfResourceHtable.put(name, new Integer(objNum));
        return objNum;
    }

    /*************************************************************************************
     * Retrieve the object number of a resource using its name
     * 
     * @return Object number of a resource
     **************************************************************************************/
    private int getPDFResourceObjNum(String name, ITextProperties textProps) {
        // Applies the same name suffix as setPDFResourceObjNumHtable. Returns 0 and logs when the
        // name is unknown, and callers test for that 0.
        if (!DOSettings.enableSystemFonts && textProps != null) {
            PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
            if (isPDF14StandardFonts(tfs.printerFontName)) {
                FontCodings fontCodings = getFontCodings(textProps);
                name = name + Integer.toString(fontCodings.encodingIndex);
            }
        }
        Integer i = (Integer) pdfResourceHtable.get(name);
        if (i != null)
            ;
        else {
            Log.logPrintf(4, "Resource object numLogber not found: %s\n", name);

            return 0;
        }
        return i.intValue();

    }

    /**********************************************************************
     * 
     * These are functions devoted to output
     * 
     **********************************************************************/
    private void emitPDFString(String s) {
        // Writes header and object text straight to the file and counts it. The string goes
        // through printf, so a "%%" in it prints as one character, and the count is reduced by one
        // for any string that contains "%". Example: "%%PDF-1.4\n" has ten characters, prints
        // nine, and adds nine.
        if (s.length() == 0) {
            return;
        }

        // Under suppression nothing is written and pdfFileSize is unchanged, so recorded offsets
        // still match the file.
        if (emitSuppress) {
            return;
        }

        emitFile.printf(s);
        pdfFileSize += s.length();
        if (s.contains("%"))
            pdfFileSize--; // printf turns '%%' into a single character
    }

    /**
     * Writes the buffer exactly as it is, without format processing, for dictionary text that may
     * contain percent signs.
     */
    private void emitPDFStringRaw(StringBuffer s) {
        if (s.length() == 0) {
            return;
        }

        if (emitSuppress) {
            return;
        }

        emitFile.print(s);
        pdfFileSize += s.length();
    }

    /**
     * Page content goes into pageStream; it is counted only when emitPageContentStreamObject
     * writes the stream.
     */
    private void emitPDFStreamString(String s) {
        if (emitSuppress) {
            return;
        }

        pageStream.append(s);
    }

    private void emitPDFStreamString(StringBuffer sb) {
        if (emitSuppress) {
            return;
        }

        pageStream.append(sb);
    }

    // /////
    // Methods to deal with constructedPath
    // /////

    private void dumpConstructedPath() {
        if (emitSuppress) {
            return;
        }

        emitPDFStreamString(constructedPath.toString());

    }

    private boolean checkConstructedPath() {
        if (constructedPath.length() != 0) {
            return true;
        }

        return false;
    }

    /**
     * Under suppression the path buffer is left untouched, as in the other add, dump and empty
     * helpers nearby.
     */
    private void addConstructedPath(String s) {
        if (emitSuppress) {
            return;
        }
        constructedPath.append(s);
    }

    // /////
    // Methods to deal with scaledPath
    // /////

    private void dumpScaledPath() {
        if (emitSuppress) {
            return;
        }

        emitPDFStreamString(scaledPath.toString());

    }

    private boolean checkScaledPath() {
        if (scaledPath.length() != 0) {
            return true;
        }

        return false;
    }

    private void addScaledPath(String s) {
        if (emitSuppress) {
            return;
        }
        scaledPath.append(s);
    }

    private void emptyScaledPath() {
        if (emitSuppress) {
            return;
        }
        scaledPath.setLength(0);
    }

    // For clipping paths
    private void dumpClipPath() {
        if (emitSuppress) {
            return;
        }
        emitPDFStreamString(clipPath.toString());
    }

    /**
     * clipCount is reset even under suppression; only the buffer is left alone.
     */
    private void emptyClipPath() {
        clipCount = 0;

        if (emitSuppress) {
            return;
        }
        clipPath.setLength(0);
    }

    private void addWordArtTextPath(String s) {
        if (emitSuppress) {
            return;
        }
        wordArtTextPath.append(s);
    }

    private void dumpWordArtTextPath() {
        // The counter goes up even under suppression.
        dispatchWordArtPathCount++;
        if (emitSuppress) {
            return;
        }
        emitPDFStreamString(wordArtTextPath.toString());
    }

    private void emptyWordArtTextPath() {
        dispatchWordArtPathCount = 0;
        if (emitSuppress) {
            return;
        }
        wordArtTextPath.setLength(0);
    }

    private boolean checkWordArtTextPath() {
        if (wordArtTextPath.length() != 0) {
            return true;
        }
        return false;
    }

    private void addWordArtTextImageFillPath(String s) {
        if (emitSuppress) {
            return;
        }
        wordArtTextImageFillPath.append(s);
    }

    private void dumpWordArtTextImageFillPath() {
        if (emitSuppress) {
            return;
        }

        if (checkWordArtTextImageFillPath()) {
            emitPDFStreamString(wordArtTextImageFillPath.toString());
        }
    }

    /**
     * OutputStream that forwards bytes to emitFile. It does not add them to pdfFileSize, and close
     * leaves emitFile open.
     */
    private class ContentOutputStream extends java.io.OutputStream {
        byte[] data = new byte[1];

        PDFEmitter my = null;

        private ContentOutputStream() {
        }

        private ContentOutputStream(PDFEmitter myClass) {
            my = myClass;
        }

        public void write(byte[] buf, int offset, int length) {
            if (length <= 0) {
                return;
            }
            my.emitFile.write(buf, offset, length);
        }

        /**
         * Reuses a one-byte array to write a single byte.
         */
        public void write(int b) {
            data[0] = (byte) b;
            my.emitFile.write(data, 0, 1);
        }

        public void close() {

        }
    }


	
	private void emptyWordArtTextImageFillPath() {
		if (emitSuppress)
			return;
		wordArtTextImageFillPath.setLength(0);
	}

	
	private boolean checkWordArtTextImageFillPath() {
		if (wordArtTextImageFillPath.length() != 0)
			return true;
		else
			return false;
	}

	
	// 3D picture counterparts of the above methods:
	private boolean check3DPictureFillMatrixOp() {
		if (threeDPictureFillMatrixOp.length() != 0)
			return true;
		else
			return false;
	}

	private void add3DPictureFillMatrixOp(String s) {
		if (emitSuppress)
			return;
		threeDPictureFillMatrixOp.append(s);
	}

	private void dump3DPictureFillMatrixOp() {
		if (emitSuppress)
			return;
		emitPDFStreamString(threeDPictureFillMatrixOp.toString());
	}

	private void empty3DPictureFillMatrixOp() {
		if (emitSuppress)
			return;
		threeDPictureFillMatrixOp.setLength(0);
	}


	/**
	 * Passes the PDL name, output stream and page layout to the parent.
	 */
	public PDFEmitter(String PDLName, OutputStream out,
			IPageLayout page) {
		super(PDLName, out, page);
	}

	
	@Override
	public void jobEnd() {
		// Static state, including the shared glyph list and the matrix nesting counter, is reset
		// before the parent's job end runs.
		init();
		super.jobEnd();
	}


	/**
	 * Appends val with exactly three decimals, without String.format. Example: 0.5 gives val1 = 0
	 * and val2 = (int)(500 + 0.5) = 500, written as "0.500"; 1.0 gives "1.000".
	 */
	private void appendN3(double val, StringBuffer sb) {
		int val1 = (int) val;
		// The fraction is rounded to thousandths, then written as three digits from the hundreds
		// down.
		int val2 = (int) ( (val - val1) * 1000 + 0.5);
		sb.append(val1);
		sb.append('.');
		int digit = val2 / 100;
		sb.append((char) ('0' + digit));
		val2 -= digit * 100;
		digit = val2 / 10;
		sb.append((char) ('0' + digit));
		val2 -= digit * 10;
		sb.append((char) ('0' + val2));
	}


	/**
	 * Sets the fill color, and the stroke color too when emitStrokeColor is set;
	 * components are written with 3 decimal places.
	 */
	@Override
	public void setRGBColor( int rgb ) {
		// Components are written red, green, blue, taken from the low, middle and high bytes.
		// Example: 0x0000FF writes "1.000 0.000 0.000 rg", which is red. A value of -1 writes
		// nothing.
		if( !emitSuppress && rgb != -1 ) {	// -1: no color, emit nothing
			appendN3( ( rgb & 0xff ) / 255.0, pageStream );
			pageStream.append( ' ' );
			appendN3( ( ( rgb & 0xff00 ) >> 8 ) / 255.0, pageStream );
			pageStream.append( ' ' );
			appendN3( ( ( rgb & 0xff0000 ) >> 16 ) / 255.0, pageStream );
			pageStream.append( " rg\n" );
			// The same color goes to the stroke side unless a caller has switched emitStrokeColor
			// off.
			if (emitStrokeColor) {
				appendN3( ( rgb & 0xff ) / 255.0, pageStream );
				pageStream.append( ' ' );
				appendN3( ( ( rgb & 0xff00 ) >> 8 ) / 255.0, pageStream );
				pageStream.append( ' ' );
				appendN3( ( ( rgb & 0xff0000 ) >> 16 ) / 255.0, pageStream );
				pageStream.append( " RG\n" );
			}
		}
		// Recorded even when nothing was written, so fill, stroke and clipRestore always use the
		// latest color.
		currentPrinterColor = rgb;
		// A color set after clipSave clears this flag, and clipRestore then writes the current
		// color again after its Q.
		if (clipColorState)
			clipColorState = false;
	}


	/**
	 * Writes one run of text. Each character is mapped to a glyph, possibly through
	 * substituteGlyph into another font; its width is taken in twips, the glyph is recorded in
	 * PDFFontGlyphList, and emitString writes it as a one-character string of octal escapes. A
	 * substitute font is switched back after the loop, and the emboldening render mode is
	 * restored.
	 */
	@Override
	public void textOut(String textString, ITextProperties textProps,
			boolean redrawOutline, double rotation) {

		UnicodeList text = new UnicodeList(textString);
		PSTargetFontStyle tfs = (PSTargetFontStyle) (textProps
				.getTargetFontStyle());

		// Visible text resets the blank page counter that pageStart checks.
		if (!emitSuppress && text.length() > 0) {
			blankPageWatchdog = 0;
		}

		// Text in a font the printer does not have is logged and dropped.
		if (!fontInstalled(textProps)) {
			Log.logPrintf(4, "Uninstalled printer font: %s; skipping text\n",
					tfs.printerFontName);
			return;
		}

		int i = 0;
		int len;
		String newString = "";
		boolean stroking = false;
		boolean redraw = redrawOutline;
		boolean restoreTextRM;
		boolean fontSub;
		textRotation = false;
		ITextProperties finalTextProps = textProps;

		// We have emboldened the glyphs, so fill is all that's necessary.
		if (textProps.isEmboldened() && !textProps.isOutline()
				&& redrawOutline) {
			// Emboldened text was already painted with render mode 2, which fills and strokes, so
			// the separate outline pass has nothing to add.
			return;
		}

		// instantiate the class; it will be used later
		if (PDFFontGlyphList == null) {
			// Created on the first text; docEnd and jobEnd may drop it again.
			PDFFontGlyphList = new PDFFontsList(this);
		}

		// register any annotations
		if (!emitSuppress) {
			// The annotation position is taken from the current point before any of this text is
			// written.
			PDFUtilities.Annotation annotation = PDFUtilities.getAnnotation(currentPositionX, currentPositionY, textString, textProps);
			if (annotation != null)
				annotationList.add(annotation);			
		}
		
		// deal with exceptional text
		if (textOutExpress(textString, textProps, tfs, redrawOutline, rotation))
			return;

		// Word art glyphs drawn again for their outline become a stroking pass instead of a
		// redraw.
		if (textProps.paintingGlyphs() && redrawOutline) {
			redraw = false;
			stroking = true;
		}

		// Sends this run's text operators into wordArtTextPath, where fill, stroke, images or
		// shadings paint them later.
		if (textProps.paintingGlyphs()) {
			wordArtText = true;
		} else {
			wordArtText = false;
		}

		// Apply emboldening.
		restoreTextRM = false;
		// Synthetic bold: render mode 2 (fill and stroke) with a line width derived from the
		// emboldening factor. Example: factor 0.02 gives 1440 * 0.02 / 4 = 7.2, rounded to a line
		// width of 7 units.
		if (textProps.isEmboldened() && !textProps.isOutline()
				&& !redraw) {
			double dlw;
			// Stroke width from the emboldening factor (1440 twips per em).
			dlw = 1440.0 * textProps.getEmboldeningFactor();
			dlw /= 4.0;
			setTextRenderingMode(2, ZMath.round(dlw), true);
			restoreTextRM = true;
		}
		fontSub = false;

		// Selects the font in the page stream (BT and Tf) before any glyph is written.
		updatePrinterFont(textProps);
		if (rotation != 0.0 && (text.length() > 0) && !emitSuppress) {
			textRotation = true;
		}

		// cache widths for later use
		int[] widths = null;

		// Always null at this point, so one width slot is allocated per character.
		if (widths == null) {
			widths = new int[text.length()];
		}

		for (i = 0, len = text.length(); i < len; i++) {
			int glind;
			int finalUni;
			int origUni;
			finalUni = text.unicodeAt(i);
			origUni = finalUni;

			// A fresh copy for each character, so the checks below do not change the original
			// properties.
			TextProperties myTextProps = (TextProperties) textProps.copy();
			PSTargetFontStyle finalTfs = (PSTargetFontStyle)
				(textProps.getTargetFontStyle());
			finalTextProps = textProps;
			
			glind = 0;
			PrinterSubstitutedGlyph sub;
			fontSub = false;
			sub = null;
			String localGlyphName = null;

			// Multiple master fonts first try their own encoding; only a glyph missing there is
			// looked up for substitution.
			if (myTextProps.getMultiMaster() == null) {
				sub = substituteGlyph(textProps, finalUni);
			} else { // multiple master font
				glind = multiMasterGlyphIndex(finalUni, textProps, tfs);
				if (glind == 0) {
					sub = substituteGlyph(textProps, finalUni);
				}
			}
			boolean originalFont = true;

			// A substitute was found: the character becomes sub.newUni, possibly in another font.
			if (sub != null) {
				originalFont = true;
				fontSub = true; // switched back after the loop

				if (sub.newGlyphName != null) {
					localGlyphName = sub.newGlyphName; // used for multiple
					// master substitution
				}

				finalUni = sub.newUni;
				String fontName = new String(tfs.printerFontName);
	
				// A different target font must be loaded and selected before its glyph index can
				// be looked up. The substitute is never treated as a multiple master font.
				if (sub.newTargetFontName != null &&
						!sub.newTargetFontName.equals(finalTextProps.getRequestedTargetFontName())) {
					originalFont = false;
					finalTextProps = textProps.copy();
					finalTextProps.setRequestedTargetFontName(sub.newTargetFontName);
					// the substitute font is not a multiple master font
					finalTextProps.setMultiMaster(null);
					loadFontProperties(finalTextProps.getTargetFontFamily(),
							finalTextProps);
					finalTfs = (PSTargetFontStyle)(finalTextProps.getTargetFontStyle());
					updatePrinterFont(finalTextProps);
					glind = uniOrIndex2glindPrinter(finalTextProps,
							finalTfs, finalUni);
					// If the substitute font lacks the new character, the alternative value
					// correctNewUni is tried.
					if (glind == 0 && sub.correctNewUni != 0) {
						glind =
							uniOrIndex2glindPrinter(finalTextProps,
									finalTfs, sub.correctNewUni);
						if (glind == 0 && sub.correctNewUni == 0x3000) {
							/* IDEOGRAPHIC SPACE missing from the substitute font:
							 * revert to original font and glyph */
							originalFont = true;
							fontName = tfs.printerFontName;
							glind = uniOrIndex2glindPrinter(textProps, tfs, finalUni);
						}
					}
				} else {
					/* font is already installed (from a previous substitution); 
					* we just need the glyph
					*/
					if (glind == 0) {
						// Same font: a multiple master substitution is looked up by glyph name
						// first, then by character.
						if (textProps.getMultiMaster() != null &&
								localGlyphName != null) {
							glind = recodeMMGlyph(textProps, localGlyphName, 0);
						}
						if (glind == 0) {
							glind = uniOrIndex2glindPrinter(textProps, tfs,
									finalUni);
						}
					}
				}

				// The width comes from the original character so line layout is unchanged; the
				// substitute's own width is the fallback when that is zero.
				widths[i] =
					getEffectiveTargetWidth(textProps, tfs, origUni);
				if (widths[i] == 0) {
					widths[i] =
						glyphWidthTwips(finalTextProps, finalTfs, finalUni);
				}
				// Small caps are drawn at 0.795 of the size by scaleFont, so the advance is scaled
				// by the same factor; storing into the int array truncates it.
				if (textProps.isSmallcaps()) {
					widths[i] *= 0.795;
				}

				// The code written is the glyph's position in the font's glyph list, which the
				// font's encoding maps back to a glyph name.
				if (originalFont) {
					if (textProps.getMultiMaster() == null) {
						glind =
							PDFFontGlyphList.storeGlyphIndex(fontName, glind,
									    			 finalUni, widths[i],
									    			 textProps, sub);
					} else {
				    	// In a multiple master font, a substitute named "space" is written as code
				    	// 0.
				    	if (sub.newGlyphName != null &&
				    			sub.newGlyphName.equalsIgnoreCase("space")) {
				    		glind = 0;
				    	}
					}
				} else {
					/*
					 * want glyph from substitute font, not printer's
					 * installed font
					 */
					glind =
						PDFFontGlyphList.storeGlyphIndex(sub.newTargetFontName,
								glind, finalUni, widths[i], finalTextProps, sub);
				}
				// Three-digit octal escape of the code; for example, position 65 is written as
				// \101.
				newString += "\\" + String.format("%03o", new Integer(glind));
				if (newString.length() > 0) {
					if (originalFont) {
						// Written one character at a time, so each character gets its own position
						// and advance.
						emitString(textProps, tfs, null, text.substring(i, i + 1), newString, widths[i]);
					} else {
						emitString(finalTextProps, tfs, sub, text.substring(i, i + 1), newString, widths[i]);
					}
				}
				newString = "";
			} else {
				// No substitution: the glyph and width are looked up directly.
				glind = uniOrIndex2glindPrinter(textProps, tfs, finalUni);
				widths[i] = glyphWidthTwips(textProps, tfs, finalUni);
				if (textProps.isSmallcaps()) {
					widths[i] *= 0.795;
				}

				if (myTextProps.getMultiMaster() != null) {
					// A multiple master font converted to TrueType uses WinAnsi codes, reduced to
					// one byte.
					if (DOSettings.multimasterTrueType) {
						// TrueType multiple master: remap to WinAnsiEncoding
						int winAnsiEncodingCharCode;
						winAnsiEncodingCharCode =
							remapToWinAnsiEncodingCharCode(textProps, finalUni, glind);
						newString+="\\" +String.format("%03o", new Integer(winAnsiEncodingCharCode % 256));
					} else {
						String name = glyphName(textProps, glind);
						glind = recodeMMGlyph(textProps, name, 0);
						newString += "\\" +String.format("%03o", new Integer(glind));
					}
				}
				// CID fonts take two bytes, high then low. Example: glyph 300 gives 300 / 256 = 1
				// and 300 % 256 = 44, written \001\054. The glyph index itself is the code here,
				// so the list call only records usage.
				if (getFontCodings(myTextProps).isCID) {
					newString += "\\" +String.format("%03o", new Integer(glind / 256));
					newString += "\\" +String.format("%03o", new Integer(glind % 256));
					PDFFontGlyphList.storeGlyphIndex(tfs.printerFontName, glind, finalUni, widths[i], textProps, null);
				} else if (myTextProps.getMultiMaster() == null) {
					glind =
						PDFFontGlyphList.storeGlyphIndex(finalTfs.printerFontName, glind,
							    	 finalUni, widths[i], textProps, null);
					newString += "\\" +String.format("%03o", new Integer(glind));
				}
				if (newString.length() > 0) {
					emitString(textProps, tfs, null, text.substring(i, i + 1), newString, widths[i]);
				}
				newString = "";
			}
		}

		// Switch back to the original font
		if (fontSub) {
			// fontSub is reset for each character, so this runs only when the last character was
			// substituted. It reloads and reselects the original font.
			loadFontProperties(textProps.getTargetFontFamily(), textProps);
			updatePrinterFont(textProps);
			fontSub = false;
		}
		// After an emboldened redraw, the outline flag is cleared on the caller's properties.
		if (textProps.isEmboldened() && redraw) {
			textProps.setOutline(false);
		}
		// Back to render mode 0 after synthetic bold; the line width set along with it is not
		// reset.
		if (restoreTextRM) {
			restoreTextRenderingMode();
		}
	}

	/**
	 * Always returns false, so textOut always continues with the general path.
	 */
	private boolean textOutExpress(String textString, ITextProperties textProps,
			PSTargetFontStyle tfs, boolean redrawOutline, double rotation) {
		return false;
	}

	/**
	 * Same character loop as textOut, with these differences: no annotations are registered; the
	 * glyph list is only created here under suppression; Arabic text can fall back to another
	 * font; a substitution that names no font uses the printer font; and emitString receives no
	 * substitution record.
	 */
	@Override
	public void textScan(String textString, ITextProperties textProps,
			boolean redrawOutline, double rotation) {

		UnicodeList text = new UnicodeList(textString);
		PSTargetFontStyle tfs = (PSTargetFontStyle) (textProps
				.getTargetFontStyle());

		if (!emitSuppress && text.length() > 0) {
			blankPageWatchdog = 0;
		}

		if (!fontInstalled(textProps)) {
			Log.logPrintf(4, "Uninstalled printer font: %s; skipping text\n",
					tfs.printerFontName);
			return;
		}

		int i = 0;
		int len;
		String newString = "";
		boolean stroking = false;
		boolean redraw = redrawOutline;
		boolean restoreTextRM;
		boolean fontSub;
		textRotation = false;
		ITextProperties finalTextProps = textProps;

		// We have emboldened the glyphs, so fill is all that's necessary.
		if (textProps.isEmboldened() && !textProps.isOutline()
				&& redrawOutline) {
			return;
		}

		// instantiate the class; it will be used later

		if (emitSuppress) {
			// Under suppression the glyph list still gets created here, so glyph usage is gathered
			// even when nothing is written.
			if (PDFFontGlyphList == null) {
				PDFFontGlyphList = new PDFFontsList(this);
			}
		}

		if (textProps.paintingGlyphs() && redrawOutline) {
			redraw = false;
			stroking = true;
		}

		if (textProps.paintingGlyphs()) {
			wordArtText = true;
		} else {
			wordArtText = false;
		}

		// Apply emboldening.
		restoreTextRM = false;
		if (textProps.isEmboldened() && !textProps.isOutline()
				&& !redraw) {
			double dlw;
			// Stroke width from the emboldening factor (1440 twips per em).
			dlw = 1440.0 * textProps.getEmboldeningFactor();
			dlw /= 4.0;
			setTextRenderingMode(2, ZMath.round(dlw), true);
			restoreTextRM = true;
		}
		fontSub = false;

		// Only the first character is tested; a run that starts with an Arabic character switches
		// all of it to the fallback font's properties.
		if (DOSettings.arabicTypography) {
			/* Fall back to PMingLiu for Arabic text */
			int c = text.unicodeAt(0);
			if (Arabic.isArabic(c)) {
				Log.logPrintf(1, "Falling back for Arabic\n");
				TextProperties symbolProps = (TextProperties) textProps.copy();
				symbolProps.setRequestedTargetFontName("PMingLiu");
				symbolProps.getFontMetricsCodings(symbolProps.getTargetFontFamily(),
						symbolProps);
				textProps = symbolProps;
			}
		}


		updatePrinterFont(textProps);
		if (rotation != 0.0 && (text.length() > 0) && !emitSuppress) {
			textRotation = true;
		}

		// cache widths for later use
		boolean useWidths = false;
		int[] widths = null;
		// Widths are always collected in this method.
		useWidths = true;

		if (useWidths && widths == null) {
			widths = new int[text.length()];
		}

		for (i = 0, len = text.length(); i < len; i++) {
			boolean useSymbol = false;
			int glind;
			int finalUni;
			int origUni;
			finalUni = text.unicodeAt(i);
			origUni = finalUni;

			TextProperties myTextProps = (TextProperties) textProps.copy();
			PSTargetFontStyle finalTfs = (PSTargetFontStyle) (textProps.getTargetFontStyle());
			finalTextProps = textProps;

			glind = 0;
			PrinterSubstitutedGlyph sub;
			fontSub = false;
			sub = null;
			String localGlyphName = null;

			if (myTextProps.getMultiMaster() == null) {
				sub = substituteGlyph(textProps, finalUni);
			} else { // multiple master font
				glind = multiMasterGlyphIndex(finalUni, textProps, tfs);
				if (glind == 0) {
					sub = substituteGlyph(textProps, finalUni);
				}
			}
			boolean originalFont = true;

			if (sub != null) {
				originalFont = true;
				fontSub = true; // switched back after the loop

				if (sub.newGlyphName != null) {
					localGlyphName = sub.newGlyphName; // used for multiple
					// master substitution
				}

				finalUni = sub.newUni;
				// A substitution without a font name is treated as being in the printer font, so
				// the name test below compares that name with the requested one.
				if (sub.newTargetFontName == null) {
					sub.newTargetFontName = tfs.printerFontName;
				}
				String fontName = new String(sub.newTargetFontName);

				if (!sub.newTargetFontName.equals(finalTextProps
						.getRequestedTargetFontName())) {
					originalFont = false;
					finalTextProps = textProps.copy();
					finalTextProps
							.setRequestedTargetFontName(sub.newTargetFontName);
					// the substitute font is not a multiple master font
					finalTextProps.setMultiMaster(null);
					loadFontProperties(finalTextProps.getTargetFontFamily(),
							finalTextProps);
					finalTfs = (PSTargetFontStyle) (finalTextProps
							.getTargetFontStyle());
					updatePrinterFont(finalTextProps);
					glind = uniOrIndex2glindPrinter(finalTextProps, finalTfs,
							finalUni);
					if (glind == 0 && sub.correctNewUni != 0) {
						glind = uniOrIndex2glindPrinter(finalTextProps,
								finalTfs, sub.correctNewUni);
						// The retry also failed. An ideographic space goes back to the original
						// font; any other character is looked up with the original properties
						// against the substitute's font style.
						if (glind == 0) {
							if (sub.correctNewUni == 0x3000) {
								/*
								 * IDEOGRAPHIC SPACE missing from the substitute
								 * font: revert to original font and glyph
								 */
								originalFont = true;
								fontName = tfs.printerFontName;
								glind = uniOrIndex2glindPrinter(textProps, tfs,
										finalUni);
							} else {
								glind = uniOrIndex2glindPrinter(textProps,
										finalTfs, finalUni);
								originalFont = true;
							}
						}
					}
				} else {
					/*
					 * font is already installed (from a previous substitution);
					 * we just need the glyph
					 */
					if (glind == 0) {
						if (textProps.getMultiMaster() != null
								&& null != localGlyphName) {
							glind = recodeMMGlyph(textProps, localGlyphName, 0);
						}
						if (glind == 0) {
							glind = uniOrIndex2glindPrinter(textProps, tfs,
									finalUni);
						}
					}
				}
				if (useWidths) {
					// The value kept is the effective target width of the original character;
					// unlike textOut, there is no fallback when it is zero.
					widths[i] = glyphWidthTwips(textProps, tfs, origUni);
					widths[i] = getEffectiveTargetWidth(textProps, tfs,
							origUni);
					if (textProps.isSmallcaps()) {
						widths[i] *= 0.795;
					}
				}
				if (originalFont) {
					if (textProps.getMultiMaster() == null) {
						glind = PDFFontGlyphList.storeGlyphIndex(fontName,
								glind, finalUni, widths[i], textProps, null);
					} else {
						if (sub.newGlyphName != null
								&& sub.newGlyphName.equalsIgnoreCase("space")) {
							glind = 0;
						}
					}
				} else {
					/*
					 * want glyph from substitute font, not printer's installed
					 * font
					 */
					glind = PDFFontGlyphList.storeGlyphIndex(
							sub.newTargetFontName, glind, finalUni, widths[i],
							finalTextProps, sub);
				}
				newString += "\\" + String.format("%03o", new Integer(glind));
				if (newString.length() > 0) {
					if (originalFont) {
						emitString(textProps, tfs, null, text.substring(i, i + 1), newString, widths[i]);
					} else {
						// Unlike textOut, no substitution record is passed on, so emitString will
						// not retry with correctNewUni.
						emitString(finalTextProps, tfs, null, text.substring(i, i + 1), newString, widths[i]);
					}
				}
				newString = "";
			} else {
				glind = uniOrIndex2glindPrinter(textProps, tfs, finalUni);
				if (useWidths) {
					widths[i] = glyphWidthTwips(textProps, tfs, finalUni);
					if (textProps.isSmallcaps()) {
						widths[i] *= 0.795;
					}
				}

				if (myTextProps.getMultiMaster() != null) {
					String name = glyphName(textProps, glind);
					glind = recodeMMGlyph(textProps, name, 0);
				}
				if (getFontCodings(myTextProps).isCID) {
					newString += "\\" +String.format("%03o", new Integer(glind / 256));
					newString += "\\" +String.format("%03o", new Integer(glind % 256));
					PDFFontGlyphList.storeGlyphIndex(tfs.printerFontName, glind, finalUni, widths[i], textProps, null);
				} else if (myTextProps.getMultiMaster() != null) {
					newString += "\\" +String.format("%03o", new Integer(glind));
				} else {
					glind = PDFFontGlyphList.storeGlyphIndex(
							tfs.printerFontName,
							glind, finalUni, widths[i], textProps, null);
					newString += "\\" +String.format("%03o", new Integer(glind));
				}
				if (newString.length() > 0) {
					emitString(textProps, tfs, null, text.substring(i, i + 1), newString, widths[i]);
				}
				newString = "";
				if (useSymbol) {
					sendString(myTextProps, newString, stroking);
					newString = "";
				}
			}
		}

		// Switch back to the original font
		if (fontSub) {
			// As in textOut, this runs only when the last character was substituted.
			loadFontProperties(textProps.getTargetFontFamily(), textProps);
			updatePrinterFont(textProps);
			fontSub = false;
		}
		if (textProps.isEmboldened() && redraw) {
			textProps.setOutline(false);
		}
		if (restoreTextRM) {
			restoreTextRenderingMode();
		}
	}

	
	/**
	 * Writes a prepared string through emitString with a width of 0, so the current point does not
	 * move; empty strings are skipped.
	 */
	private void sendString(ITextProperties textProps, String stringEmit, boolean stroking) {
		if (emitSuppress)
			return;
		if (stringEmit.length() != 0) {// filter out empty strings
			emitString(textProps, null, null, null, stringEmit, 0);
		}
	}



    /**
     * Writes one glyph string at the current point. It positions the text (Tm) allowing for italic
     * skew, rotation, warp and word art, and applies space-after as character spacing. A
     * downloaded TrueType font at zero rotation is then written character by character with glyph
     * tweaks and centering; anything else is written as convertedString in a single Tj. The
     * current point advances by the width afterwards.
     */
    private void emitString(
                             ITextProperties textProps,
                             PSTargetFontStyle origTfs,
                             PrinterSubstitutedGlyph sub,
                             String stringEmit,     // substituted, unicode
                             String convertedString, int width) {
        boolean changeColor = false;
        // Set when vertical text sits on a horizontal page; each glyph then advances downward
        // instead of to the right.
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
            // Outline shadow text without emboldening is drawn in white, and the previous color is
            // restored at the end.
            changeColor = true;
            previousColor = currentPrinterColor;
        }


        // Actually set the PDF font information here
        updatePrinterFont(textProps);

        // Retrieve text rotation from text properties.
        rotation = textProps.getRotation();

        // Clears any skew left by a previous string; the Tm written below sets it again where
        // needed.
        textMatrix[2] = 0; // Italic slant 0 initially.

        if (this.pageFontItalicAngle != 0.0) {
            // In matrix mode with a warp active, the Tm is built from the tracked matrix.
            if (doInternalMatrixCal && useWarpText) {
                emitWrapTextPosition(this.pageFontItalicAngle, 1.0, textProps.getScaleY());
            } else {
                // Word art: the Tm goes into the word art buffer. An unrotated glyph is placed
                // through textEffectsCTM when that matrix is invertible, and the width is scaled
                // by its x entry.
                if (textProps.paintingGlyphs()) {
                    boolean emit = (rotation == 0.0);
                    emitTextCurrentPosition(emit, this.pageFontItalicAngle, textProps.getScaleX(), textProps.getScaleY());
                    if (rotation != 0.0) {
                        rotate(rotation);
                    } else {
                        double ctm[];
                        ctm = new double[6];
                        // Skew matrix [1 0 tan 1 x y] at the current point.
                        setMatrix(ctm, 1.0, 0.0, this.pageFontItalicAngle, 1.0,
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
                    }
                } else {
                    emitTextCurrentPosition(true, this.pageFontItalicAngle, textProps.getScaleX(), textProps.getScaleY());
                    rotate(rotation);
                }
            }
        } else {
            // Rotated text: glyph tweaks shift the point for this character, rotate writes the
            // rotated Tm there, and the original point is then put back.
            if (rotation != 0.0) {
                int saveX = this.currentPositionX;
                int saveY = this.currentPositionY;
                char uni = stringEmit.charAt(0);
                GlyphTweak.CharAdjust ca = GlyphTweak.adjustChar(this, origTfs, tfs, textProps, this.pageTextFlow, uni, width, null);
                if ((ca != null) && (ca.xAdjust != 0 || ca.yAdjust != 0)) {
                    // Horizontal flow adds the adjustments as given. Top-to-bottom flow swaps them
                    // on a vertical page and negates y on a horizontal one.
                    if (textTextFlow.isHorizontal()) {
                        this.updateCurrentPosition(this.currentPositionX + ca.xAdjust,
                                this.currentPositionY + ca.yAdjust);
                    } else {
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
                // rotate builds on the scale entries of textMatrix, so they are reset to this
                // run's scales first.
                textMatrix[0] = textProps.getScaleX(); // Reset to the horizontal scale.
                textMatrix[3] = textProps.getScaleY(); // Reset to the vertical scale.
                this.rotate(rotation);
                if ((ca != null) && (ca.xAdjust != 0 || ca.yAdjust != 0))
                    this.updateCurrentPosition(saveX, saveY);

            } else {
                if (doInternalMatrixCal && useWarpText) {
                    emitWrapTextPosition(this.pageFontItalicAngle, 1.0, textProps.getScaleY());
                } else {
                    // Unrotated word art: scale, skew and position are combined into one Tm for
                    // the word art buffer.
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
                        // Ordinary unrotated text: a Tm at the current point, skipped when it
                        // equals the last one written.
                        emitTextCurrentPosition(true, this.pageFontItalicAngle, textProps.getScaleX(), textProps.getScaleY());
                    }
                }
            }
        }

        // Paint the outlined shadow piece in white.
        if (changeColor)
            setRGBColor(0xFFFFFF);

        // Space-after: a non-zero value is written as character spacing (Tc) and the point moves
        // by that amount. Once used, spaceAfterUsed stays set until the next pageStart, so later
        // runs keep entering this branch.
        if (emitSuppress || (textProps.getSpaceAfter() == 0 && !spaceAfterUsed)) {
            // Do nothing..
        } else {
            if (spaceAfter != 0) {
                emitPDFStreamString(String.format("%d Tc\n", new Integer(spaceAfter)));
                this.updateCurrentPosition(this.currentPositionX + spaceAfter, this.currentPositionY);
            }
            spaceAfterUsed = true;
        }


        // A downloaded TrueType font at zero rotation is written one character at a time, so each
        // character can be adjusted, centered and advanced on its own.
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
                // Per-character tweaks may move the glyph, replace the character or glyph, or
                // supply a horizontal scale.
                GlyphTweak.CharAdjust ca =
                        GlyphTweak.adjustChar(this, origTfs, tfs, textProps, this.pageTextFlow, unicode, width, null);
                int xAdjust = 0;
                int yAdjust = 0;
                int glyphAccessCode = uniOrIndex2glindPrinter(textProps, tfs, unicode);

                /* We may not have been able to find a glyphAccessCode for the non-break space.
                 * We may need to consider the possibility of a new uni from sub.
                 */
                if (glyphAccessCode == 0) {
                    // No glyph found: a no-break space is tried as a plain space; otherwise the
                    // substitution's corrected character is used if a substitution was passed.
                    if (unicode == '\u00a0')
                        unicode = ' ';
                    else if (sub != null)
                        unicode = (char) sub.correctNewUni;
                    glyphAccessCode = uniOrIndex2glindPrinter(textProps, tfs, unicode);
                }

                // The y adjustment is negated because y is flipped in page space.
                if (ca != null) {
                    xAdjust +=
                            ca.xAdjust;
                    yAdjust = -ca.yAdjust;

                    if (ca.uni > 0)
                        unicode = ca.uni;
                    if (ca.glyphAccessCode > -1)
                        glyphAccessCode = ca.glyphAccessCode;
                }
                // Glyph index as two octal escapes, high byte then low, without zero padding.
                // Example: 300 gives \1\54.
                String numString =
                        "\\" + Integer.toOctalString(glyphAccessCode / 256) + "\\" + Integer.toOctalString(glyphAccessCode % 256);

                // Writes a Tm at the adjusted point, then moves back along x only.
                if (xAdjust != 0 || yAdjust != 0) {
                    this.updateCurrentPosition(this.currentPositionX + xAdjust, this.currentPositionY + yAdjust);
                    this.emitTextCurrentPosition(true, pageFontItalicAngle, textProps.getScaleX(), textProps.getScaleY());
                    this.updateCurrentPosition(this.currentPositionX - xAdjust, this.currentPositionY);
                }


                // Characters that GlyphTweak marks for scaling, when their scale is not 1, are
                // written with a horizontally scaled matrix.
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
                        // With unit scales, the tweak's x scale replaces textMatrix[0]; otherwise
                        // it is multiplied in.
                        if (textMatrix[0] == 1.0 && textMatrix[3] == 1.0) {
                            textMatrix[0] = ca.xScale; // Set to the new scale.
                        } else
                            multiplyMatrix(textMatrix, textMatrix, newxForm, false);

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
                    // Centering: the glyph's own width in twips is size * advance / unitsPerEm,
                    // and half the difference from the cell width shifts it right. Example: cell
                    // 240, size 240, advance 1024 of 2048 units gives a width of 120, so the glyph
                    // moves 60 twips.
                    int subuPerEm = finalTfs.getUPerEm();
                    int subsztwips = textProps.getFontSizeTwips();
                    int subwrel = finalTfs.glyphTargetWidth(unicode);
                    int subWidthTwips = (subsztwips * subwrel) / subuPerEm;
                    double bShift = 0;

                    if (gWidth > 0 && subWidthTwips > 0) {
                        diffWidth = gWidth - subWidthTwips;

                        if (diffWidth != 0)
                            diffWidth /= 2;

                        // if our text is flowing vertically..this is the glyph
                        // shift we need for half-width font.
                        if (textTextFlow.isVertical()) {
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
                            // Bold was requested but the family has no bold upright style, so the
                            // glyph is shifted left by the widening that boldShiftWidth reports.
                            if (boldVersion == null) {
                                bShift = -boldShiftWidth(textProps, subWidthTwips);
                            }
                        }
                    }

                    // The shift applies only to this glyph's Tm; the point is moved back
                    // afterwards.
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
                // Advance: horizontally by the cell width times the x scale, plus spaceAfter while
                // spaceAfterUsed is still false; vertically by the descender plus the line gap, in
                // twips.
                if (!advanceY) {
                    double advanceX = gWidth;
                    if (textProps.getScaleX() != 1.0) {
                        advanceX *= textProps.getScaleX();
                    }
                    if (!spaceAfterUsed) {
                        startX += advanceX + spaceAfter;
                    } else
                        startX += advanceX;
                } else {
                    // Converts font units to twips. Example: a size of 240 twips at 2048 units per
                    // em gives about 0.117 twips per unit.
                    double fUnitToTwipsFactor = (double) textProps.getFontSizeTwips() / (double) tfs.getUPerEm();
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
                // A Tm is written after every glyph so the next one starts at the advanced point.
                this.emitTextCurrentPosition(true, this.pageFontItalicAngle, textProps.getScaleX(), textProps.getScaleY());
                // Records the raw glyph index for the downloaded font; this feeds its subset and
                // its ToUnicode map.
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
                // A rotated downloaded TrueType string is rewritten from its first character as a
                // two-byte glyph index, with three octal digits per byte.
                UnicodeList text = new UnicodeList(stringEmit);
                int unicode = text.unicodeAt(0);
                int glyphAccessCode = FontCodeConversion.uni2glindPrinter(tfs, unicode);
                convertedString = "\\" + String.format("%03o", (new Integer(glyphAccessCode / 256))) + "\\" +
                        String.format("%03o", (new Integer(glyphAccessCode % 256)));
            }

            // Outline text uses render mode 1, stroke only.
            if (textProps.isOutline())
                setTextRenderingMode(1, 2, true);

            if (textProps.paintingGlyphs()) {
                this.addWordArtTextPath(String.format("(%s) Tj\n", convertedString));
            } else {
                this.emitTextTj(convertedString);
            }

            // Rotated text advances along the baseline direction. Example: rotation 90 gives
            // sin(270 degrees) = -1 and cos = 0, so x stays put and y changes by minus the width.
            if (textRotation) {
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

        if (changeColor)
            setRGBColor(previousColor);
        // Warp positioning applies to one string only; concat and rotate set the flag again.
        useWarpText = false;
    }


    /**
     * Writes one glyph with a fixed unit Tm at the current point, then advances by the width plus
     * space-after. It does no font or state checks.
     */
    private void emitCharExpress(
                                 ITextProperties textProps,
                                 int glind, int width) {
        this.emitTextCurrentPositionExpress();
        int val = glind;
        this.pageStream.append("(\\");

        // Write the glyph index as three octal digits.
        int digit = val / 64;
        // Three octal digits built by hand: 65 gives 1, 0, 1, written \101.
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



    /**
     * Writes a Tj and resets lastTextMatrix, so the next position Tm normally differs from it and
     * is written.
     */
    private void emitTextTj(String outString) {
        this.emitPDFStreamString(String.format("(%s) Tj\n", outString));
        setMatrix(this.lastTextMatrix, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0);
    }



    /**
     * Writes a Tm for the current point with the given scales and skew, unless it equals the last
     * Tm written. For multiple master fonts converted to TrueType, the x scale is corrected for
     * condensed families. currentPrinterTextProps must be set whenever a Tm is written. If both
     * scales are zero, nothing happens.
     */
    private void emitTextCurrentPosition(boolean emit, double italicAngle, double xScale, double yScale) {
        boolean duplicate = false;
        if (xScale != 0.0 || yScale != 0.0) {
            double testMatrix[] = {xScale, 0.0, italicAngle, yScale, currentPositionX, currentPositionY};
            boolean lastEqualsCurrent = Arrays.equals(lastTextMatrix, testMatrix);

            // Under suppression nothing counts as a duplicate, but nothing is written either.
            if (!emitSuppress && lastEqualsCurrent)
                duplicate = true;
            if (emit && !duplicate) {
                if ((currentPrinterTextProps.getMultiMaster() != null) && DOSettings.multimasterTrueType)
                    xScale = xScale * multiMasterScaleCorrection(currentPrinterTextProps);
                emitPDFStreamString(String.format(Locale.US, "%f 0 %5.5f %f %d %d Tm\n",
                        new Double(xScale),
                        new Double(italicAngle),
                        new Double(yScale),
                        new Integer(this.currentPositionX),
                        new Integer(this.currentPositionY)));
            }
            // textMatrix is updated whether or not the Tm was written.
            textMatrix[0] = xScale;
            textMatrix[1] = 0.0;
            textMatrix[2] = italicAngle;
            textMatrix[3] = yScale;
            textMatrix[4] = this.currentPositionX;
            textMatrix[5] = this.currentPositionY;

            copyMatrix(lastTextMatrix, textMatrix);
        }
    }


    /**
     * Unit Tm at the current point, appended without format processing.
     */
    private void emitTextCurrentPositionExpress() {
        this.pageStream.append("1.000000 0 0.00000 1.000000 ");
        this.pageStream.append(this.currentPositionX);
        this.pageStream.append(" ");
        this.pageStream.append(this.currentPositionY);
        this.pageStream.append(" Tm\n");
    }


    /**
     * Tm for warped text, built from the tracked matrix and the scaled current point. For word
     * art, a horizontal scale and a skew are multiplied in only when they are neither 0 nor 1, and
     * the Tm goes into the word art buffer.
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
        // Runs the parent's common document setup, then clears the internal font cache.
        docStartCommon();
        resetInternalFontCache();
    }


    /**
     * Starts a PDF file: header, the catalog as object 1, and number 2 reserved for the Pages tree
     * that docEnd writes. For isExcel output without file-per-page and outside scanning, a
     * workbook with several sections starts the document only on the first call.
     */
    @Override
    public void docStart() {
        boolean docStartPackage = false;

        if (!DOSettings.isFilePerPage() && ApplicationInfo.isExcel() &&
                !DOSettings.isScanning()) {

            // With several sections, only the first docStart starts the document.
            if (dLayout != null) {
                int nSections = dLayout.getPage().getTotalSections();
                docStartCount++;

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
            // dump only walks the glyph table.
            if (PDFFontGlyphList != null) {
                PDFFontGlyphList.dump();
            }
            if (!emitSuppress) {
                // The document header is written only once for multi-sheet output.
                if (multiSheet && !DOSettings.isFilePerPage()) {
                    // This file already has its header; only one is written per file.
                    return;
                }
                // Goes through printf, so it prints as a single "%" followed by PDF-1.4.
                emitPDFString(("%%PDF-1.4\n"));
                /* add Catalog reference into offset table */
                int objNum = newObjectNumber();
                setPDFResourceOffsetHtable(objNum, pdfFileSize);
                emitPDFString(("1 0 obj\n"));
                emitPDFString(("<< /Type /Catalog\n"));
                // Reserves number 2 for the Pages object; emitPagesObject records its offset
                // later.
                objNum = newObjectNumber();
                emitPDFString(("   /Pages 2 0 R >>\nendobj\n\n"));
                multiSheet = true;
            }
        }
    }


			/* use exclusively for filePerPage excel handling */

 //-------------------------------------------------------------------------------------------------
  @Override
  public void pageStart(IDocLayout layout,double height,double width)
  {
    // Starts a page. In file-per-page mode, every page after the first produced one opens its own
    // output stream and calls docStart for a new file. Page sizes arrive in twips and are divided
    // by 20 to get points. The content stream is then scaled by 0.05 and translated by the page
    // height, so layout coordinates in twips with y downward, written as (x, -y), land on the
    // page. Example: height 15840 twips and y = 0 give 0.05 * (0 + 15840) = 792 points, the top
    // edge.
    boolean suppress = false,startGroup = true;
    int pageNumber = -1;
    double handoutScale = 1.0;

    /* save this in case there is a new PDF file to be created at the end of the page */

    dLayout = layout;
    // Forces the first text on the page to select its font again.
    currentPrinterTextProps=null;
    pageTextFlow = layout.getPage().getTextFlow();
    if(emitSuppress )
      suppress = true;
    
    if(DOSettings.isFilePerPage() && totalPagesProduced > 0 && !suppress)
    {
      // isExcel output with several sections numbers the new file by the page about to start.
      int nSections = dLayout.getPage().getTotalSections();
      pageNumber = -1;
      if(ApplicationInfo.isExcel() && nSections > 1)
        pageNumber = totalPagesProduced+1;
      OutputStream out = definePageOutputStream(layout,pageNumber);
      // A buffered print stream over the new file replaces emitFile for this page.
      realPrintStream=  new PrintStream(new BufferedOutputStream(out,50000));
      emitFile = realPrintStream;
      docStart();			/* simulate a whole new document here */
    }
    if(!suppress)
    {
      // Counts pages without visible text or images; textOut and imageStart reset it. Going over
      // the limit stops the conversion.
      blankPageWatchdog++;
      if (blankPageWatchdog > blankPageLimit)
      {
        throw new ConversionException("Too many blank pages after page "+(layout.getPage().getPageCount()));
      }
  
    }
    pageHeight  =  ZMath.round (height);    
    pageWidth   =  ZMath.round (width);
    annotationList = new Vector();	/* separate vector per page */
    
    // Integer points; for example, 12240 twips gives 612.
    int Width  = pageWidth  / 20;       /* convert to points (using floats fails) */
    int Height = pageHeight / 20;
    if (! suppress)
    {
      if (startGroup)
      {
        PaperTable pt = new PaperTable();
        // The paper size closest to the page, used for the media box.
        PaperTableEntry pte = pt.bestFit(Width,Height);

        totalPagesProduced++;		/* count pages produced in this job */
        int mediaWidth = pte.getWidth();
        int mediaHeight = pte.getHeight();
      
        int totalPages = totalPagesProduced;
        if(DOSettings.isFilePerPage())
          totalPages = 1;
        // In file-per-page mode each file holds one page, so the page number is 1.
        pageObj = new PDFPage (totalPages,pdfFileSize,mediaWidth,mediaHeight,Width,Height);
        
        // pass in size of boundingbox as width and height in pt
        // (1 inch = 72 pt).
        
        /* Generate cliping area in PDF stream (invisible) */
        initClip();		/* insert into Content Stream */
      }

      // translate needs to go more or less here to convert to points
      // so the y offset needs translating into points as well.
      scale(.05*handoutScale, .05*handoutScale);
      translate(0,-pageHeight);
    }
    // Space-after state starts fresh on each page.
    spaceAfterUsed = false;
  }

  //-----------------------------------------------------------------------------------------------
  @Override
  public void pageEnd(IDocLayout layout)
  {
    // Forces text on the next page to select its font again.
    currentPrinterTextProps=null;
    if(emitSuppress)
      return;

    // The content stream is written first, then the page object that refers to it by number;
    // pageObj is dropped afterwards.
    if(pageObj != null)
    {
      emitPageContentStreamObject();
      emitPageObject();
      pageObj = null;
    }
    if(DOSettings.isFilePerPage())
    {
      // Each page is a complete file: it is finished, then object numbering, the size count, the
      // save counts and every per-file table are reset.
      docEnd(layout);
      nObj = 0;
      pdfFileSize   = 0;   
      gSaveCount = 0;		/* Number of active gsave operations */
      clipSaveCount = 0;	/* Number of active gsave within clipping ops */
      offsetHtable.clear();
      pageHtable.clear();
      pdfResourceHtable.clear();
      fontCachePDF.clear();
    }
    
    emitFile.flush();
    if(DOSettings.isFilePerPage())
    {
      Log.logPrintf(1,"Output file created: %s\n",pgOutputStream.fileName);
      // Closes this page's file after logging its name.
      closePageOutputStream();
    } 
    return;
  }

  //-----------------------------------------------------------------------------------------------
  /* Layout has these flags:
   * 	inDocument (might be restricting physical pages output)
   *	getDocumentEnd()
   * 	getStartNextDocument()
   * This is called at the end of layout for any internal cleanup.
   * As Excel may not have an intervening pageEnd() call, it might not
   * be a true "end of document".
   * 
   * If this is not a true "end of document" in file-per-page mode, the font glyph
   * usage is reset instead of discarding the font list.
  */
  @Override
  public void docEnd(IDocLayout layout)
  {
    // Finishes the file with the Pages object, the info object, the xref table and the trailer. It
    // returns early when no page was produced, when a file-per-page file has no page recorded, and
    // for isExcel workbooks until the last section or the last selected page.
    boolean saveState = emitSuppress;
    multiSheet = false;
    // With no page produced, only the downloaded TrueType font is ended.
    if(totalPagesProduced == 0)
    {
       if(TTDLFont != null)
          TTDLFont.jobEnd();
      return;
    }
    if(DOSettings.isFilePerPage())
    {
      if(pageHtable.isEmpty())
        return;
    }
    
    // isExcel without file-per-page: each section may call docEnd, but only the last section, or
    // the point where all selected pages are done, writes the ending.
    if(!DOSettings.isFilePerPage() && ApplicationInfo.isExcel() && !DOSettings.isScanning() && dLayout != null)
    {
      if(DOSettings.selectedPages != null)
      {
        // not sure yet how to resolve page range selection.
        if(PageSelection.allDone(layout.getPage().getPageCount()))
          return;
      }
      else
      {
        int nSections = dLayout.getPage().getTotalSections();
        int currentSection = dLayout.getPage().getCurrentSection();
        if(nSections > 1 && currentSection < nSections-1)
          return;
      }
    }
    
    // see if suppressed pages used for subset generation.
    emitSuppress = false;
      // Order matters: every object must be written before the xref lists their offsets, and the
      // trailer needs the offset that emitXreftable records.
      emitPagesObject();
      emitInfoObject();
      emitXreftable();
      emitTrailer();
      emitFile.flush();

    // Output was forced on for the ending; the caller's suppression state is put back.
    emitSuppress = saveState;
    // check for false end of document used by Excel processing
    
    boolean clearList = true;
    // Except for file-per-page isExcel output, where the list is kept, the glyph list is dropped.
    // The exception is file-per-page output that has not reached the document end: the list is
    // then kept, and downloaded TrueType fonts get a fresh glyphsInUse table so the next file
    // collects its own usage.
    if(!DOSettings.isFilePerPage() || !ApplicationInfo.isExcel())
    {
      if(DOSettings.isFilePerPage())
      {
        boolean documentEnd = dLayout.getPage().getDocumentEnd();
        if(!documentEnd && PDFFontGlyphList != null)
        {
          clearList = false;
          // clear out internal flag so it can start new document and accumulate new font support info
          Enumeration<String> enumKey = PDFFontGlyphList.hTable.keys();
          while(enumKey.hasMoreElements())
          {
            String key = enumKey.nextElement();
            PDFFontLookup lkup = (PDFFontLookup)PDFFontGlyphList.hTable.get(key);
            if(lkup.PStfs != null && lkup.PStfs.trueTypeDLFont != null)
              lkup.glyphsInUse = new byte[65536];
          }
        }
      }
      if(clearList)
        PDFFontGlyphList = null;
    }
    if(TTDLFont != null)
      TTDLFont.jobEnd();
  }

  //-----------------------------------------------------------------------------------------------
  // Compress Content Stream and output
  // compress data to output file

  private int emitFlateEncodedString(StringBuffer inString,int objNum)
  {
    // Compresses pageStream into the file. Characters are taken 1000 at a time and cast to bytes
    // (keeping the low eight bits), fed to a Deflater at level 2, and the output is written
    // straight to emitFile. /Length is an indirect reference to object objNum + 1, which
    // emitLengthObject writes right afterwards. Returns the compressed byte count; the caller adds
    // it to pdfFileSize through endStream.
    byte[] rawContent = new byte[1000];
    int k = 0;
    int compressedBytesTotal = 0;
    int compressedLength = 0;
    Deflater compresser = null;
    byte[] compressedContent = new byte[2000];

    emitPDFString(String.format("<< /Filter /FlateDecode /Length %d 0 R>>\nstream\n",objNum+1));
//  Instantiate a Deflater
    compresser = new Deflater(2);

// loop through content stream and put into compressed file
// in 1000byte chunks
    {
      // j is the number of characters left; for example, 2500 characters give chunks of 1000, 1000
      // and 500.
      for (int j = pageStream.length(); j > 0; j-= 1000)
      {
        int limit = Math.min(j, 1000);

      // Loop through string and convert it to a byte array    (convert StringBuffer to byte[])
        for (int i = 0; i < limit; i++)
          rawContent[i] = (byte)pageStream.charAt(k + i);

        k += 1000;

        compresser.setInput(rawContent, 0, limit);
        // Only the last chunk finishes the stream.
        if (j <= 1000)
          compresser.finish();

        // Drains output: deflate is called until it produces nothing more for the current input.
        compressedLength = 1;
        while (compressedLength >0)
        {
          compressedLength = compresser.deflate(compressedContent);
          if (compressedLength > 0)
          {
            emitFile.write(compressedContent, 0, compressedLength);    // binary output
            compressedBytesTotal += compressedLength; // this is an int but I don't expect it to ever exceed 2Gb!!
          }
        }
            
        if (j <=1000)
        {
          // Releases the compressor once the last chunk is written.
          compresser.end();
          compresser = null;
        }
      }
    }
  return compressedBytesTotal;
  }

  //-----------------------------------------------------------------------------------------------
  private void endStream(int streamLength)
  {
    // Adds the stream bytes written outside emitPDFString to pdfFileSize, then closes the object.
    pdfFileSize += streamLength;
    emitPDFString("\nendstream\nendobj\n");
  }

  //-----------------------------------------------------------------------------------------------
  private void emitLengthObject(int streamLength)
  {
    // Writes the stream length as an object of its own. It must come right after the stream so its
    // number matches the objNum + 1 reference. Example: content stream object 7 says "/Length 8 0
    // R", and this writes object 8.
    int objNum = newObjectNumber();
    setPDFResourceOffsetHtable(objNum,pdfFileSize);
    emitPDFString(String.format("%d 0 obj\n",new Integer(objNum)));
    emitPDFString(String.format("    %d\n",new Integer(streamLength)));
    emitPDFString("endobj\n\n");
  }

  //-----------------------------------------------------------------------------------------------
  public void emitPageContentStreamObject()
  {
    // Closes any open text block, writes pageStream as an object (compressed or not), and empties
    // it.
    int contentBytesWritten = 0;
  //  Emit the content stream
    if(beginText)
    {
      pageStream.append("ET\n");
      beginText = false;
    }
   
    int objNum = newObjectNumber();
    if(pageObj != null)
      pageObj.pdfStreamObjNum = objNum;
    setPDFResourceOffsetHtable(objNum,pdfFileSize);
    emitPDFString(String.format("%d 0 obj\n",new Integer(objNum)));
    if(DOSettings.contentCompressionEnabled)
    {
      contentBytesWritten  = emitFlateEncodedString(pageStream,objNum);
      if(contentBytesWritten < 0)
        contentBytesWritten = 0;
    }
    else
    {
      emitPDFString(String.format("<< /Length %d 0 R>>\nstream\n",objNum+1));  
      // Written directly, so endStream adds the count.
      emitFile.print(pageStream);
      contentBytesWritten =  pageStream.length();
    }
  //  Close Content File output stream
    endStream(contentBytesWritten);
    emitLengthObject(contentBytesWritten);
    pageStream.setLength(0); 
  }


  //-----------------------------------------------------------------------------------------------
  public void emitPageObject()
  {
    Vector<Integer> annotationNums = null;
    // The number is taken first. The annotation objects written next get later numbers but appear
    // in the file before this page object.
    int objNum = newObjectNumber();

    boolean sendAnnotations = true;
    if (sendAnnotations) 
      annotationNums = emitAnnotations(objNum);

    setPDFResourceOffsetHtable(objNum,pdfFileSize);
    // Lets emitPagesObject list the pages in order of page count.
    setPDFPageObjNumHtable(totalPagesProduced,objNum);		/* record page object number by page */
    emitPDFString(String.format("%d 0 obj\n",new Integer(objNum)));
    emitPDFString("<< /Type /Page\n");
    emitPDFString("   /Parent 2 0 R\n");
    // Landscape crop: the media box swaps the paper width and height.
    if(pageObj.cropWidth > pageObj.cropHeight)
    { // landscape
      emitPDFString(String.format("   /MediaBox [ 0 0 %d %d ]\n",new Integer(pageObj.pageHeight),
          new Integer(pageObj.pageWidth)));
    }
    else
    {
      emitPDFString(String.format("   /MediaBox [ 0 0 %d %d ]\n",new Integer(pageObj.pageWidth),
      new Integer(pageObj.pageHeight)));    
    }
    emitPDFString(String.format("   /CropBox [ 0 0 %d %d ]\n",new Integer(pageObj.cropWidth),
            new Integer(pageObj.cropHeight)));
    emitPDFString(String.format("   /Contents %d 0 R\n",new Integer(pageObj.pdfStreamObjNum)));
    if (annotationNums != null && annotationNums.size() > 0) 
    {
      emitPDFString("   /Annots [");
      for (int i=0; i<annotationNums.size(); i++) 
      {
	emitPDFString(" "+annotationNums.get(i).intValue()+" 0 R");
      }
      emitPDFString(" ]\n");
    }
    emitPDFString("   /Resources << /ProcSet [/PDF /Text /ImageB /ImageC /ImageI]\n");
    // Font resources are named /F plus the object number, the same name scaleFont uses in Tf.
    // Example: object 12 gives "/F12 12 0 R".
    if(!pageObj.fontHtable.isEmpty())
    {
      emitPDFString("                /Font <<");
      Enumeration fonts = pageObj.fontHtable.elements();
      while(fonts.hasMoreElements())
      {
        String str = fonts.nextElement().toString();  
        emitPDFString(String.format("/F%s %s 0 R ",str,str));
      }
      emitPDFString(">>\n");
    }
    if(!pageObj.imageHtable.isEmpty())
    {
      // Images are named /IM plus the object number, matching the Do operators in the content
      // stream.
      emitPDFString("                /XObject <<");
      Enumeration images = pageObj.imageHtable.elements();
      while(images.hasMoreElements())
      {
        String str = images.nextElement().toString();
        emitPDFString(String.format("/IM%s %s 0 R ",str,str));
      }
      emitPDFString(">>\n");
    }
    if(!pageObj.shadingHtable.isEmpty())
    {
      emitPDFString("                /Shading <<");
      Enumeration shading = pageObj.shadingHtable.elements();
      while(shading.hasMoreElements())
      {
        String str = shading.nextElement().toString(); 
        emitPDFString(String.format("/Sh%s %s 0 R ",str,str));
      }
      emitPDFString(">>\n");
    } 
    if(!pageObj.graphicStateHtable.isEmpty())
    {
      // ExtGState keys are "GS" plus the object number, so substring(2) yields the number.
      Enumeration keys = pageObj.graphicStateHtable.keys();
      emitPDFString("                /ExtGState <<");
      while(keys.hasMoreElements())
      {
        String str = keys.nextElement().toString();
        String objNumStr = str.substring(2);
        emitPDFString(String.format("/%s %s 0 R ",str,objNumStr));
      }
      emitPDFString(">>\n");
    }
    if(!pageObj.patternHtable.isEmpty())
    {
      emitPDFString("                /Pattern <<");
      Enumeration gs = pageObj.patternHtable.elements();
      while(gs.hasMoreElements())
      {
        String str = gs.nextElement().toString(); 
        emitPDFString(String.format("/P%s %s 0 R ",str,str));
      }
      emitPDFString(">>\n");
    }
    emitPDFString("              >>\n>>\nendobj\n\n");
  }

  //-----------------------------------------------------------------------------------------------
  private Vector<Integer> emitAnnotations(int pageObjNum)
  {
    /* create and emit a new set of annotation dictionary objects,
     * with an action object for each, and add to the given
     * page dictionary object.
     */
    Vector<Integer> ans = new Vector();

    // Each annotation gets a URI action object, then a link annotation object that points to the
    // action and to the page.
    for (int i=0; i<annotationList.size(); i++) 
    {
      PDFUtilities.Annotation annotation = annotationList.get(i);

      PDFUtilities.Dictionary action = new PDFUtilities.Dictionary();
      action.set("/Type", "/Action");
      action.set("/S", "/URI");
      action.set("/URI", "("+annotation.URI+")");
      int actionObjNum = emitDictionaryObject(action);

      /* text item relative to upper left of page */
      PDFUtilities.Dictionary annotationObject = new PDFUtilities.Dictionary();
      annotationObject.set("/Type", "/Annot");
      annotationObject.set("/Subtype", "/Link");
      annotationObject.set("/P", pageObjNum+" 0 R");
      // Rect in points: x is divided by 20, and y is shifted by the page height in points.
      double mediaBoxHeight = pageHeight/20;
      double x1 = annotation.x1/20.0;
      double x2 = annotation.x2/20.0;
      double y1 = mediaBoxHeight + annotation.y1/20.0;
      double y2 = mediaBoxHeight + annotation.y2/20.0;
      String rect = "["+x1+" "+y1+" "+x2+" "+y2+"]";
      annotationObject.set("/Rect", rect);
      annotationObject.set("/Border", "[0 0 0]");
      annotationObject.set("/A", actionObjNum+" 0 R");
      int annotationObjNum = emitDictionaryObject(annotationObject);
      ans.add(new Integer(annotationObjNum));
    }

    return ans;
  }

  //-----------------------------------------------------------------------------------------------
  private int emitDictionaryObject(PDFUtilities.Dictionary dict)
  {
    // Dictionary text is written raw so percent signs in URIs are kept.
    StringBuffer content = dict.dump();
    int objNum = newObjectNumber();
    setPDFResourceOffsetHtable(objNum,pdfFileSize);
    emitPDFString(String.format("%d 0 obj\n",new Integer(objNum)));
    emitPDFStringRaw(content);
    emitPDFString("endobj\n\n");

    return objNum;
  }

 //-----------------------------------------------------------------------------------------------
  /* emit the Pages Object (obj # 2) */
  
  public void emitPagesObject()
  {
    // Object 2 was reserved in docStart, and its offset is recorded now. In file-per-page mode
    // only the last page is a kid and the count is 1.
    setPDFResourceOffsetHtable(2,pdfFileSize);
    emitPDFString("2 0 obj\n<< /Type /Pages\n");
    if(!pageHtable.isEmpty())
      emitPDFString("   /Kids [ ");
    int emitTotalPages = totalPagesProduced;
    if(DOSettings.isFilePerPage())
    {
      int objNum = getPDFPageObjNum(emitTotalPages);
      emitPDFString(String.format("%d 0 R ",new Integer(objNum)));
      emitTotalPages = 1;
    }
    else
    {
    for(int i = 1;i <=emitTotalPages;i++)
      {
        int objNum = getPDFPageObjNum(i);
        // Pages with no recorded object are left out of the list.
        if(objNum != 0)
          emitPDFString(String.format("%d 0 R ",new Integer(objNum)));
      }
    }
    emitPDFString(String.format("]\n   /Count %d\n>>\nendobj\n\n",new Integer(emitTotalPages)));
   }

  //-----------------------------------------------------------------------------------------------
  /* Emit the Information object    */

  public void emitInfoObject()
  {
    infoObjNum = newObjectNumber();
    setPDFResourceOffsetHtable(infoObjNum,pdfFileSize);
    emitPDFString(String.format("%d 0 obj\n",new Integer(infoObjNum)));
    emitPDFString("<<\n");
    emitPDFString("   /Producer (");
    // The producer text is turned into PDF string bytes and written raw; emitDataBytes counts
    // them.
    byte[] prodBytes = PDFUtilities.getPDFString(DOSettings.PDFProducer); 
    emitDataBytes(prodBytes,prodBytes.length);
    emitPDFString(")\n");
    emitPDFString(">>\nendobj\n\n");
  }

  //-----------------------------------------------------------------------------------------------
  /* Emit the Xref table  */

  public void emitXreftable()
  {
    int offset;
    // Each entry is 20 bytes. Object 0 heads the free list with generation 65535.
    xrefoffset = pdfFileSize;
    emitPDFString("xref\n");
    emitPDFString(String.format("0 %d\n",new Integer(nObj+1)));
    emitPDFString("0000000000 65535 f \n");
    for(int i = 1;i <= nObj;i++)
    {
      // Objects without an offset are written as free and logged.
      offset = getPDFResourceOffset(i);
      if(offset == 0)
        emitPDFString(String.format("%010d 00000 f \n",new Integer(0)));
      else
        emitPDFString(String.format("%010d 00000 n \n",new Long(int2uint(offset))));
      if (offset == 0) {
        Log.logPrintf(4,"Invalid Xref Object offset found (0) !\n");
      }
           
   }
  }

  //-----------------------------------------------------------------------------------------------
   /* emit PDF trailer                                     */

  public void emitTrailer()
  {
    // /Size is nObj + 1 so that object 0 is included; /Root is the catalog and /Info the object
    // written by emitInfoObject.
    long xro;
    emitPDFString("trailer\n");
    emitPDFString(String.format("<< /Size %d\n",new Integer(nObj + 1)));
    emitPDFString("   /Root 1 0 R\n");
    emitPDFString(String.format("   /Info %d 0 R\n",new Integer(infoObjNum)));
    xro = int2uint(xrefoffset);
    emitPDFString(String.format(">>\nstartxref\n%d\n",new Long(xro)));
    // Each "%%" prints one "%" through printf, giving %%EOF.
    String str = "%%";
    emitPDFString(str);//cannot add directly because of escape handling
    emitPDFString(str);
    emitPDFString("EOF\n");
  }

  //-----------------------------------------------------------------------------------------------
  /*------------------------------------------------------------------ */
  /*    int2uint (i)                                                    */
  /*                                                                    */
  /*    convert int to unsigned int as a long to avoid overflow error   */
  /*------------------------------------------------------------------ */

  private long int2uint(int i)
  {
    // Reinterprets the int as unsigned; for example, -1 becomes 4294967295.
    long ans;
    long mask;
    ans = (long)i;
    mask = 0xffffffffL;
    return ans & mask;
  }

  //-----------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------
  /*                                                                    */
  /*    Font handling and caching                                       */
  /*                                                                    */
  /**********************************************************************/

  private void checkMMConversion(ITextProperties textProps)
  {
  }

  
  /**
   * Makes sure the font's objects are in the file, then selects the font. The cache key is built
   * from the Windows and printer names, the encoding kind and index, and -V for vertical
   * right-to-left text. The first time a key is seen, the encoding (non-CID only), widths, font
   * descriptor and font object are written; after that only scaleFont runs. Example: Windows name
   * W, printer name P and encoding 3 give "W_P-Encoding3".
   */
  @Override
  public void setFontProperties(ITextProperties textProps)
  {
      int i = 0;
    String encodeName;
    String vertTextFlow = "";
    boolean mmDownLoad = false;
    boolean encodingEmitted = false;
	  FontCodings fontCodings = getFontCodings(textProps);
	  if(!fontInstalled(textProps))
		  return;
	  
	  if(fontCodings.isCID)
      encodeName = new String("CMapCID");
  else
      encodeName = new String("Encoding");
    
  encodeName += new Integer(fontCodings.encodingIndex).toString();
  if ((textProps.getTextFlow() == TextFlow.TB_RTL)
          && (textProps.isVerticalWriting() == true))
    vertTextFlow = "-V";
	    
  PSTargetFontFamily fontFamily = (PSTargetFontFamily)textProps.getTargetFontFamily();
  String winFont = fontFamily.winName;
  PSTargetFontStyle tfs = (PSTargetFontStyle)textProps.getTargetFontStyle();
  String selectedFont = tfs.printerFontName;
  // currentFont is shared state, read by the encoding, metrics, descriptor and font object writers
  // below.
  currentFont = selectedFont;
    /* convert '#' to '-' */
  currentFont = currentFont.replace('#','-');
  String metricsFont = selectedFont.startsWith("TimesNewRoman")? selectedFont : winFont+'_'+selectedFont;
  String cachedFont = metricsFont+'-'+encodeName+vertTextFlow;
  Log.logPrintf(4,textProps.getRequestedTargetFontName()+" ----> " +cachedFont +"\n");

	  // Multiple master fonts are set up even when output is suppressed.
	  if(textProps.getMultiMaster() != null)
	  {
		  textProps.getMultiMaster().definePDFMMfont();
	  }

	  // Suppressed: no objects are written and no Tf.
	  if(emitSuppress)
      return;
  /* output encoding and metrics objects for font if not already done so */

  if(fontCachePDF.containsKey(cachedFont))
  {
    scaleFont(textProps, selectedFont);
    return;
  }
  
  // Recorded before writing, so a nested call for the same key does not write the objects twice.
  fontCachePDF.put(cachedFont,"");
	
  // Counts the fonts written in this document.
  nFonts++;
  
  short index = fontCodings.encodingIndex;
	  
  if (!fontCodings.isCID)
  {
    Encoding encoding = getEncoding(index, textProps);
    if (textProps.getMultiMaster() != null)
      encoding.setMultiMasterEncoding(true);
	emitEncoding(encoding, encodeName);
	encodingEmitted = true;
  }
	 

  // TODO: Add multiMaster processing here
  // for CID font too? (ala bitmap?)
  if (fontCodings.isCID)
  {
  	  // CID fonts: Asian font names and vertical flow use vertical metrics. Downloaded TrueType
  	  // families skip metrics here when fonts are downloaded incrementally.
  	  boolean vertical = false;
      if (textProps.isAsianFontName())
    	  vertical = true;

  	  if(fontFamily.isT42) 
	  { // dynamically downloaded true type font
		if(vertTextFlow.equals("-V"))
			vertical = true;

        if(!DOSettings.incrementalFontDownload){
          emitMetrics(null, textProps, vertical);
        }
	  }
	  else  // generic Japanese/Chinese font
	  {
		if (vertTextFlow.equals("-V"))
			vertical = true;
		emitMetrics(null, textProps, vertical);
	  }
  }
  else
  {
    if(textProps.getMultiMaster() != null)
    {
      // A failure while preparing the multiple master encoding or widths is ignored, and the font
      // goes on without them.
      try 
      {
	    Encoding encoding = getEncoding(index, textProps);
	    if(DOSettings.multimasterTrueType)
	      mmDownLoad = true;
        if(!DOSettings.multimasterTrueType && !encodingEmitted){
          encoding.setMultiMasterEncoding(true);
		  emitEncoding(encoding, encodeName);
        }
		emitMetrics(encoding, textProps, false);
        Log.logPrintf(4,"MultiMaster font substitution for %s\n",selectedFont);
	  } 
      catch(ConversionException e)
      { 
      }
	}
    // Every font that is not a multiple master converted to TrueType gets a width table.
    if(!mmDownLoad)
    {
   	  Encoding encoding = getEncoding(index, textProps);
      emitMetrics(encoding,textProps,false);
      
    }
  }

  Encoding encoding = getEncoding(index, textProps);
  if(mmDownLoad && DOSettings.multimasterTrueType)
    {
	// Test run of the TrueType conversion; a failure turns multimasterTrueType off for the rest of
	// the run.
	int val = emitMMFontFile2(true, textProps,encoding);
	if(val != 0)
      {
	  	DOSettings.multimasterTrueType = false;
	    Log.logPrintf(4,"MultiMaster to TrueType conversion failed !\n");
	    Log.logPrintf(4,"MultiMaster to TrueType conversion now disabled.\n");
      }
	}

  // write out the font descriptor as a shell and a subtype0 font.
  // Actually, we may decide to treat type 1c fonts like bitmap storage - ie a special case
  
  emitFontDescriptorObject(textProps,encoding,0);
  emitFontObject(textProps,encoding,0);		//  type0 font object
   	 
  // Selects the new font with Tf.
  scaleFont(textProps, selectedFont);
  }


       
    /**
     * FirstChar is always 0. LastChar is the last glyph list position, or the last slot of
     * multiMasterWidthArray for multiple master fonts.
     */
    private int[] firstCharLastChar(ITextProperties textProps, Encoding encoding){
        
        int[] firstLast = new int[2];
        
        firstLast[0] = 0;              //the first character of the font
        
        PDFFontLookup glyphLookup = PDFFontGlyphList.retrieveGlyphList(currentFont);
        if(glyphLookup !=null)
            firstLast[1] = glyphLookup.glyphList.size() - 1; //the last character of the font
        
        if ( textProps.getMultiMaster() != null )
            firstLast[1] = multiMasterWidthArray.length - 1;
        
        return firstLast;  //returns the first and last character numbers
    }

    
    /**
     * Encoding object whose Differences array gives each multiple master code its glyph name.
     */
    private void emitMMEncoding(ITextProperties textProps){
        
        String[] glyphNames = textProps.getMultiMaster().getMMEncoding(); //get list glyph names use by MultiMaster font

        int objNum = newObjectNumber();
        setPDFResourceObjNumHtable(currentFont + "Encoding", objNum,null); 
                              //set the objNum to be the current one
        setPDFResourceOffsetHtable(objNum, pdfFileSize);
                              //remember the current file position (offset) for this object
              
        emitPDFString( String.format("%d 0 obj\n", new Integer(objNum) ));
        emitPDFString("<< /Type /Encoding\n" );
        
        //emit a difference array for the multimaster encoding
        emitPDFString("/Differences\n[ "); 
        for (int i=0; i< glyphNames.length; i++){
            emitPDFString( String.format("%d %s\n", new Integer(i),glyphNames[i]) ); //<glyph index glyph name>
        } //end for(int i=0; i<glyphNames
        
        emitPDFString( "]\n>>\nendobj\n\n" );
    }

 //end emitMMEncoding
    
    @Override
    public void emitEncoding( Encoding encoding, String encodeName ){
     
        // The number is taken first. If the shared multiple master encoding already exists, the
        // method returns without writing, that number never gets an offset, and its xref entry is
        // free.
        int objNum = newObjectNumber();
   
        if (encoding.getMultiMasterEncoding() && (!DOSettings.multimasterTrueType)){//issue encoding as Multimaster encoding
            
            // One multiple master encoding per document, found under MMEncodingKey.
            int lookup = getPDFResourceObjNum(MMEncodingKey, null);//check for existing multimaster encoding
            
            if (lookup != 0){
                encoding.downloaded = true;
                encoding.setMultiMasterEncoding(false);
                return;
            }
            setPDFResourceObjNumHtable(MMEncodingKey, objNum,null); //remember this file placement
        }
        else
            //set the objNum to be the current one            
            setPDFResourceObjNumHtable(currentFont+"Encoding", objNum,currentCacheTextProps);

        setPDFResourceOffsetHtable(objNum, pdfFileSize);
        
        //remember the current file position (offset) for this object

        emitPDFString( String.format("%d 0 obj\n", new Integer(objNum) ));
        emitPDFString( "<< /Type /Encoding\n" );
        
        //emit a difference array for the encoding
        emitPDFString("/Differences\n[ "); 
        
        // Multiple master encoding: code i names Encoding.multiMasterGlyph[i]. The flag is cleared
        // afterwards unless the font is being converted to TrueType.
        if ( encoding.getMultiMasterEncoding() ){
           for (int i=0; i< Encoding.multiMasterGlyph.length; i++){
            emitPDFString( String.format("%d /%s\n", new Integer(i),Encoding.multiMasterGlyph[i]) ); //<glyph index glyph name>
            } //end for(int i=0; i<glyphNames
           
           if (!DOSettings.multimasterTrueType)//create MultiMaster Encoding
           encoding.setMultiMasterEncoding(false);
           
        } //end if ( encoding.getMultiMasterEncoding() ) 
        else{
            String fontName = getBuiltinFontCacheName(currentFont, currentCacheTextProps);

            // Makes sure glyph 0 is in the list before it is sorted.
            PDFFontGlyphList.storeGlyphIndex(fontName, 0, 0,0,null,null);//mark space character as used (unicode 0x0020)
            
            PDFFontLookup glyphLookup = PDFFontGlyphList.retrieveGlyphList(fontName);  //get list & width of glyph indexes used
            // Sorting changes positions. Later storeGlyphIndex calls return positions in the
            // sorted list, and those are the codes this array names.
            sortGlyphsWithWidths(glyphLookup);//sort the list of glyphs together with their widths
          
            // With at least 32 entries, glyph 0 is inserted at position 32 with width 0, so code
            // 32 names glyph 0 and every later glyph moves up one.
            if ( glyphLookup.glyphList.size() >= 32) { //add space at 0x0020
                glyphLookup.glyphList.insertElementAt(new Integer(0), 32 );//create 0x0020 entry for space for encoding list
           
                glyphLookup.widthList.insertElementAt(new Integer(0), 32 );//insert dummy entry to corresspond to above
            }
             
            for (int i=0; i< glyphLookup.glyphList.size(); i++){//emit the glyph encoding for font        
                Integer glyphInd = (Integer)glyphLookup.glyphList.elementAt(i);
                String name = encoding.getGlyphName(glyphInd); //Glyph description name
                
                if (glyphLookup.substitions!=null){
                    // A recorded substitution name replaces the encoding's name when the two
                    // differ.
                    String subName = (String)glyphLookup.substitions.get(glyphInd);//check for a glyph substitution
                    if( (subName !=null) && (!subName.equals(name))) name = subName;//override glyph name
                }           
                
                // remapName changes some names before they go into the Differences array.
                name = remapName(name);//some special character names need to be remapped for pdf   
                emitPDFString( String.format("%d /%s\n", new Integer(i),name) ); //<glyph sequential index glyph name>
            } //end for(int i=0; i<glyphNames.length; i++){
        }
        emitPDFString( "]\n>>\nendobj\n\n" );
        encoding.downloaded = true;
        
    }

    /**
     * Sorts glyphList with SortComparator and reorders widthList the same way, by sorting
     * positions. Example: glyphs [5, 3, 9] with widths [a, b, c] become [3, 5, 9] and [b, a, c].
     */
    private void sortGlyphsWithWidths(PDFFontLookup glyphLookup) {
        final Vector glyphs = glyphLookup.glyphList;
        final SortComparator cmp = new SortComparator();
        Integer[] order = new Integer[glyphs.size()];
        for (int i = 0; i < order.length; i++)
            order[i] = Integer.valueOf(i);
        Arrays.sort(order, new java.util.Comparator<Integer>() {
            public int compare(Integer a, Integer b) {
                return cmp.compare((Integer) glyphs.elementAt(a.intValue()), (Integer) glyphs.elementAt(b.intValue()));
            }
        });
        Vector sortedGlyphs = new Vector();
        Vector sortedWidths = new Vector();
        for (int i = 0; i < order.length; i++) {
            sortedGlyphs.addElement(glyphs.elementAt(order[i].intValue()));
            sortedWidths.addElement(glyphLookup.widthList.elementAt(order[i].intValue()));
        }
        glyphLookup.glyphList = sortedGlyphs;
        glyphLookup.widthList = sortedWidths;
    }

//end public void emitEncoding( Encoding encoding,  String encodeName )
    
    @Override
    public void emitMetrics( Encoding encoding, ITextProperties textProps, boolean verticalWriting ) {
        
        int width = 0;
        String glyphName=null;
        
        // Glyph count from the encoding, or from the metrics when there is no encoding.
        int nGlyphs
            = ( encoding == null ) ? textProps.getFontMetrics().getnWidths() : encoding.nGlyphs;
        
        FontCodings fontCodings = getFontCodings( textProps );

        PSTargetFontStyle tfs = (PSTargetFontStyle)textProps.getTargetFontStyle();
        
        String fontName = tfs.printerFontName;
    
        //skip object out if a PDF 1.4 standard font
        if (isPDF14StandardFonts(fontName))
            return;
        
        // Standard 14 fonts returned above; every other font gets a /Widths array object.
        int objNum = newObjectNumber(); //set the objNum to be the current one
        
        int nextObjNum = objNum;
        
        PDFFontGlyphList.storeGlyphIndex(currentFont, 0, 0,0,textProps,null);//mark space character as used (unicode 0x0020)

        PDFFontLookup glyphLookup = PDFFontGlyphList.retrieveGlyphList(currentFont); 
        
        // If a width table is already registered under this name, its number is used and the new
        // number is handed back. The table is then written again under the old number, whose
        // recorded offset now points here.
        objNum = setPDFResourceObjNumHtable(currentFont + "WidthTable", objNum,currentCacheTextProps);
        
        if(objNum != nextObjNum)//duplicate width table, release objName
            putBackObjectNumber();
        
        setPDFResourceOffsetHtable(objNum, pdfFileSize);
              //remember the current file offset for this object

        emitPDFString( String.format("%d 0 obj\n[", new Integer(objNum) ));
 
             
        // The object header is already written before this check. The closing "]\nendobj" follows
        // this block, so the object is always closed.
        if ( ! isMetricsDownloaded( textProps ) ){  //add check for downloaded metrics
            
            int[] unis = null; 
            if ( fontCodings.isCID )
                unis = FontCodeConversion.glind2unis( fontCodings, nGlyphs );
            
            // Multiple master with an encoding: each width is placed at the multiple master index
            // of its glyph name, scaled to 1000 units per em, and empty slots are written as 1000.
            if ( (encoding != null) && (textProps.getMultiMaster() != null) ) {
               
                int i;
                for (i = 0; i< nGlyphs; i++){//set glyph encodings used
                    if (i < textProps.getFontMetrics().getnWidths())
                        width = textProps.getFontMetrics().getWidths()[i];
               
                 //translate a single character
                    if ( (encoding != null) && (encoding.startMAC))
                        glyphName = ( i < 258 ) ? MACglyphs.MACglyphNames[i] : encoding.getGlyphName(i-258);
                    else if (encoding != null) {
                        glyphName = encoding.getGlyphName(i);
                        glyphName = remapName(glyphName); 
                    }
                    
                    int widthInd =  recodeMMGlyph(textProps, glyphName, width);//get MM encoding mapped to a MM index for the width list
                    // Example: width 1024 at 2048 units per em gives 500.
                    multiMasterWidthArray[widthInd] = (width * 1000) /  textProps.getFontMetrics().getuPerEm();
                } //end for (i = 0; i< nGlyphs; i++)
                
                //emit one width for every encoded glyph
                for (i = 0; i< multiMasterWidthArray.length; i++){
                    if (multiMasterWidthArray[i]==0)
                        multiMasterWidthArray[i]= 1000;
                    emitPDFString(String.format("%d ", new Integer(multiMasterWidthArray[i])));
                }
            } //end (encoding != null) && (textProps.getMultiMaster != null) )
            else{
                for (int i=0; i< glyphLookup.glyphList.size(); i++){//emit all glyph widths for font
               
               
                    Integer glyphWidth = (Integer)glyphLookup.widthList.elementAt(i);
                    width = glyphWidth.intValue();
                    PSTargetFontFamily fontFamily = (PSTargetFontFamily)textProps.getTargetFontFamily();

                    // CID fonts convert the code to a CID, creating the converter on first use,
                    // but write no width value here.
                    if (fontCodings.isCID) {
                        int id = unis[i];    //adobe ID number (cid)

                        if ((id >= 0)&& (!fontFamily.isT42)) {
                            int cid = 0;

                            if (uni2CID == null) { //one-time initialization
                                try {
                                    uni2CID = new Unicode2PSCID();
                                } catch (Exception ex) {
                                    throw new ConversionException(
                                            "Couldn't map Unicode to a PostScript ID: " + ex.getMessage(), ex);
                                }
                            } //end if(uni2CID == null)
                        
                            cid = uni2CID.convert(id);
                        } //end if ((id >= 0)&&(!fontFamily.isT42))
                    } //end if (fontCodings.isCID)
                    
                    else{ //non-CID     
                        // Other fonts: one width per glyph list position, rounded to 1000 units
                        // per em, so entry i of the array matches code i in the encoding.
                        emitPDFString( String.format( " %d",
                                               new Integer( ZMath.round(( width * 1000f ) /  textProps.getFontMetrics().getuPerEm() ) ) ) );   
                    } //end else non-CID    
                } //end for
            } //end if (encoding==null || !multimaster) 
        
        }//end if (isMetricsDownloaded(textProps)) 
        // The array and object are closed here whether or not widths were written.
        emitPDFString( "]\nendobj\n\n" ); 
    }

 //end emitMetrics
    
    private int[] getMultiMasterWidths(ITextProperties textProps, Encoding encoding){
        
        // For each multiple master glyph name, finds the first encoding glyph with the same
        // remapped name and packs its width, in 1000ths of an em, into the next slot. Names with
        // no match leave no slot. Returns null when the metrics are already downloaded.
        int nWidths = 0;
        int[] widths = null;
        int nGlyphs = encoding.nGlyphs;
        String[] mmEncoding = null;
        
        if ( isMetricsDownloaded(textProps) )
        return null;
        
        mmEncoding = textProps.getMultiMaster().getMMEncoding();

        widths = new int[256];
        //extract relavant widths from MultiMaster font
        for (int i=0; i<mmEncoding.length;i++){
            String mmGlyph = mmEncoding[i];//local copy
            
            for (int j=0;j<nGlyphs;j++){
                String glyphName = encoding.getGlyphName(j);
                glyphName =remapName(glyphName);
                if (glyphName.equals(mmGlyph)&&(j < textProps.getFontMetrics().getnWidths()) ){ //found corresponding glyph 
                    double gWidth = textProps.getFontMetrics().getWidths()[j];
                    gWidth = (gWidth * 1000.0)/textProps.getFontMetrics().getuPerEm();
                    widths[nWidths++] = (int)gWidth;
                    break;
                }
            }
        }
        return widths;
    }

    
      /**
       * Converts a multiple master font to TrueType and writes it as a FontFile2 stream. In test
       * mode only the conversion runs. Returns 0 on success, otherwise 1 or the converter's error
       * code.
       */
      private int emitMMFontFile2(boolean testMode,ITextProperties textProps, Encoding encoding){
    
    //one time initalizations
    final int RET_SUCCESS = 0;
    final int RET_ERROR = 1;
    int objNum = 0;
    int scriptType =0;
    int scriptStyle =0;
    int[] widths = null;
    int style = -1;  
    boolean embolden =false;
    double weight = 0.0;
    String fileName = "";
    MultiMasterToTrueType mm2TrueType = null;
    
    if (textProps!=null){ //must be a MultiMaster Font
        embolden = textProps.isBold(); 
        
        fileName= textProps.getMultiMaster().getMMFileName();   //MM font file Name
        weight = textProps.getMultiMaster().weight;             //MM learned font weight
        if (weight <= 0)weight = -1.0;                          //flag no weight returned 
        
        // Bold: the learned weight is raised by the emboldening factor times 20, unless a bold (or
        // bold italic) weight is configured. Example: weight 400 and factor 0.05 give 400 + 400 =
        // 800.
        if (embolden && (weight > 0)){
            int boldWeight = textProps.getMultiMaster().boldWeight; //default bold font wieight
            
            if (textProps.isItalic())
            boldWeight = textProps.getMultiMaster().boldItalicWeight;   //default bold italic wieight
            
            if (boldWeight <= 0)
            weight += (int)(weight * (textProps.getEmboldeningFactor()*20.0) );
            else
            weight = boldWeight ; //if specified, use bold weight for MM font
        }
        style = textProps.getMultiMaster().opticalSize; //MM's opticalSize

        scriptType = textProps.getMultiMaster().scriptType; //MM's Font Series
        // Fonts in a script series take their style from the style field when it is positive.
        if (scriptType > 0){//since font learned using MM's script fonts
            scriptStyle = textProps.getMultiMaster().style; //MM's style to use for Script Fonts
            if (scriptStyle > 0) style = scriptStyle;       //use script Style flag
        }
        if (style <= 0)
            style = -1;//flag no style to be passed back

        widths = getMultiMasterWidths(textProps,encoding);
        if (widths ==null) return RET_ERROR ;
        
        Log.logPrintf(4,"Emitting MultiMaster for: %s as TrueType \n",fileName);
        Log.logPrintf(4,"Emitting MultiMaster Weight: %f\n",weight);
    }
    
     //fix for illegal wieghts reported for Casual Scripts
    if (fileName.contains("CasualScriptMM.ps") || fileName.contains("CasualHandMM.ps")){
        
        // For these two files, style and weight fall back to 1 when none was found.
        if (style < 0) 
            style = 1;
        if (weight < 0)
            weight = 1;
    } 
    
    
    if (widths==null) return RET_ERROR;

    mm2TrueType = new MultiMasterToTrueType(fileName,widths,(int)weight,style);
    
    if (mm2TrueType.errorCode != 0){
        return (mm2TrueType.errorCode);
    }
   
    if (mm2TrueType.fontData == null){
           return RET_ERROR ;
      }
    
    // Test mode stops after a successful conversion and writes nothing.
    if (testMode) 
        return RET_SUCCESS; //just parsing for test purposes
    
    objNum = newObjectNumber();
    
    Integer objNumI = new Integer(objNum);
    
    //remember this file offset in the document
    setPDFResourceOffsetHtable(objNum, pdfFileSize);
    // Registered under currentFont so emitFontDescriptorObject can find the FontFile2 number.
    setPDFResourceObjNumHtable(currentFont + "FontFile2", objNumI,null);

    emitPDFString( String.format("%d 0 obj\n", objNumI ));
    int nBytes = 0;//byte array cound
    nBytes = mm2TrueType.fontData.length;
    // /Length and /Length1 both give the raw byte count, since the data is written without a
    // filter.
    emitPDFString( String.format("<< /Length %d /Length1 %d >>\n", new Integer(nBytes), new Integer(nBytes)));
    emitPDFString( "stream\n");
    
    emitDataBytes(mm2TrueType.fontData, nBytes);
    
    emitPDFString( "\nendstream\n" );
    emitPDFString( "endobj\n" );
            
     return RET_SUCCESS; //succesfully created and emitted a MultiMaster font as a TrueType font
}

//end private int emitMMFontFile2()

 private void emitFontFile2( ITextProperties textProps ) {       
        
        // Writes the subset of a downloaded TrueType font. The font writes its data through
        // sendTrueTypeBytes, which collects hex text in fontFileVector; that text is then written
        // as an ASCIIHexDecode stream whose length is the collected character count.
        PSTargetFontStyle tfs = (PSTargetFontStyle)textProps.getTargetFontStyle();
         fontFileVector = new Vector<String>();
         fontFileCharCount=0;

         // Gives the font a back reference so its writer can call sendTrueTypeBytes.
         if (tfs.trueTypeDLFont!=null)
                tfs.trueTypeDLFont.setEmitter(this);
         
         int objNum = newObjectNumber();
        
        Integer objNumI = new Integer(objNum);
        
        //remember this file offset in the document
        setPDFResourceOffsetHtable(objNum, pdfFileSize);
        setPDFResourceObjNumHtable(tfs.printerFontName + "FontFile2", objNumI,null);

        // Glyph 0 is always part of the subset.
        PDFFontGlyphList.storeGlyphIndex(tfs.printerFontName, 0, 0,0,textProps,null);//mark space character as used (Unicode 0x0020)
          
        PDFFontLookup glyphLookup = PDFFontGlyphList.retrieveGlyphList(tfs.printerFontName);  //get list & width of glyph indexes used
        // The glyph list is sorted in place before the font header is written from it.
        Collections.sort(glyphLookup.glyphList, new SortComparator());//sort the list of glyphs
      
         if (tfs.trueTypeDLFont!=null)
             tfs.trueTypeDLFont.writeHeader(glyphLookup.glyphList,glyphLookup.glyphsInUse,emitFile);
       
        
        
        emitPDFString( String.format("%d 0 obj\n", objNumI ));
        emitPDFString( String.format("<< /Filter /ASCIIHexDecode /Length %d >>\n", new Integer(fontFileCharCount)));
        emitPDFString( "stream\n");
        
        
        for (int vi = 0; vi < fontFileVector.size(); vi++){
            emitPDFString(fontFileVector.get(vi));
        }
         
        emitPDFString( "\nendstream\nendobj\n\n" );

            
     // Emptied so later hex text starts fresh.
     fontFileVector = new Vector<String>();
   fontFileCharCount=0;
     
    }

 //end emitFontFile2
    
    public void emitFontDescriptorObject( ITextProperties textProps, Encoding encoding ,int subFontType ) {

        // Writes the FontDescriptor object, registered under currentFont plus "FontDescriptor".
        // Type 2 fonts get none at subtype 0, and at subtype 4 their FontFile2 is written first.
        // Multiple master fonts converted to TrueType get their FontFile2 from emitMMFontFile2.
        int objNum = 0;
        int ff2ObjNum = -1;
        int fontType = pdfFontType( textProps );
        boolean multiMaster = false;
        
        PSTargetFontStyle tfs = (PSTargetFontStyle)textProps.getTargetFontStyle();

        PSTargetFontFamily fontFamily =
        (PSTargetFontFamily)textProps.getTargetFontFamily();

        int flags = 0;
        
        if ( textProps.getMultiMaster() != null )multiMaster = true;
        
               
        // The Type0 parent has no descriptor; its CIDFontType2 child (subtype 4) has one.
        if (( fontType == 2 ) && (subFontType == 0))
            return;//no font descriptor for this font sub type

        if (( fontType == 2 ) && (subFontType == 4)) {
        
            ff2ObjNum = getPDFResourceObjNum(tfs.printerFontName + "FontFile2", null);
            
            // The subset is written once per printer font name.
            if (ff2ObjNum <= 0) {
                emitFontFile2(textProps); //emit a TrueType font file subset
                ff2ObjNum = getPDFResourceObjNum(tfs.printerFontName + "FontFile2", null);//get accurate obj num
            }
        } else if (DOSettings.multimasterTrueType && (multiMaster)){//make a TrueType font file from MultiMaster Font
            
            int val = emitMMFontFile2(false,textProps,encoding);
            
            if  (val != 0 ){//attempted conversion failed, disable further TrueType MultiMaster attempts
                DOSettings.multimasterTrueType = false;
                Log.logPrintf(4,"MultiMaster to TrueType conversion failed !\n");
                Log.logPrintf(4,"MultiMaster to TrueType conversion now disabled.\n");
            }
            ff2ObjNum = getPDFResourceObjNum(currentFont + "FontFile2", null);
        }
      
        objNum = newObjectNumber();       
        Integer objNumI = new Integer( objNum );

        setPDFResourceOffsetHtable(objNum, pdfFileSize);
        setPDFResourceObjNumHtable(currentFont + "FontDescriptor", objNumI,currentCacheTextProps);
        //remember this file offset in the document

        emitPDFString( String.format("%d 0 obj\n", objNumI ));
        emitPDFString( "<<\n/Type /FontDescriptor\n" );
        
        emitPDFString( String.format("/FontName /%s\n", currentFont ) );
        
        double fuScale = 1.0;
      
        int uPerEm = textProps.getFontMetrics().getuPerEm();

        // Bounding box in 1000 units per em, truncated toward zero. Example: xMin -200 at 2048
        // units gives -97.
        fuScale = 1000.0 / uPerEm;
        int xMin = (int )(textProps.getFontMetrics().getxMin() * fuScale );
        int yMin = (int )(textProps.getFontMetrics().getyMin() * fuScale );
        int xMax = (int )(textProps.getFontMetrics().getxMax() * fuScale );
        int yMax = (int )(textProps.getFontMetrics().getyMax() * fuScale );
        
        int extra = 0;
        
        xMin-=extra;
        xMax+=extra;
        yMin-=extra;
        yMax+=extra;
        
        emitPDFString( String.format("/FontBBox [%d %d %d %d]\n",
                new Integer( xMin ), new Integer( yMin ),
                new Integer( xMax ), new Integer( yMax ) ) );   
        
        
        // Ascent and Descent are written in font units without scaling.
        fuScale = 1.0;
        emitPDFString( String.format("/Ascent %d\n", new Integer(  (int )( textProps.getFontMetrics().getMaxAscender() *fuScale)) ) );

        emitPDFString( String.format("/Descent %d\n", new Integer( textProps.getFontMetrics().getMaxDescender() ) ) );
        
        //logic to handle multiMaster fonts optical variations
        if ( multiMaster ){//for MultiMaster , accomodate optical sizes          
            if (textProps.getMultiMaster().serif)
                flags = 0x22; //Serif bit + Nonsymbolic bit
            else
                flags = 0x20;//Nonsymbolic bit only
        } //end if (multiMaster)
        else
            flags = 0x22; //Serif bit + Nonsymbolic bit
        
        emitPDFString( String.format("/Flags %d\n", new Integer( flags ) ) );
        
        // FontFile2 is referenced for downloaded TrueType CID fonts and for type 5; ff2ObjNum
        // stays -1 when none was found.
        if (((fontType == 2 ) && (fontFamily.isT42))||
               (fontType == 5)) 
            emitPDFString( String.format("/FontFile2 %d 0 R\n", new Integer(ff2ObjNum)));
        
        
        // StemV is a quarter of the weight class; for example, 400 gives 100.
        double stemV = textProps.getFontMetrics().getUsWeightClass()/4.0;
        
        // Multiple master fonts kept as Type 1: the listed heavy families use the full weight
        // class instead.
        if(!DOSettings.multimasterTrueType && (multiMaster)){//for MultiMaster , accomodate optical sizes          

            textProps.getTargetFontFamily().getFontTablePanose();

            double originalStemV = textProps.getFontMetrics().getUsWeightClass();
                  if (tfs.printerFontName.equalsIgnoreCase("Wide-Latin")){
                      stemV = originalStemV;             //keep the original stroke weight
                  }
               
                  if (tfs.printerFontName.equalsIgnoreCase("Impact")){
                      stemV = originalStemV;
                  }
                  
                  if (tfs.printerFontName.contains("Gill-Sans")&&tfs.printerFontName.contains("Bold")){//allow VeryBold Gill Sans through
                      stemV = originalStemV;
                  }
                  
                   if (tfs.printerFontName.contains("Braggadocio")){//allow VeryBold Braggadocio through
                      stemV = originalStemV;
                  }
                  
        }
         emitPDFString( String.format(Locale.US, "/StemV %f\n", new Double( stemV ) ) );        
       
        emitPDFString( "/ItalicAngle 0\n" );
        emitPDFString( "/CapHeight 1000\n" );

           emitPDFString( ">>\nendobj\n\n" );
    }



    /**
     * Writes the Font dictionary. For type 2 (downloaded TrueType CID) it writes a Type0 font, and
     * its descendant CIDFontType2 font and ToUnicode CMap follow straight after. The object is
     * registered under currentFont, which Tf refers to, unless it is the descendant.
     */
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

        // Checks whether a FontFile2 already exists; that decides how many objects come before the
        // descendant.
        if (fontType == 2 && subType == 0 && fontFamily.isT42) {
            // search if the fontfile2 obj for this object exist before creating it
            ff2ObjNum = getPDFResourceObjNum(tfs.printerFontName + "FontFile2", null);
        }
        // The descendant's descriptor (and its subset, if needed) is written before the descendant
        // takes its own number.
        if (fontType == 2 && subType == 4) {
            emitFontDescriptorObject(textProps, encoding, subType);
        }
        objNum = newObjectNumber();
        saveObjNum = objNum;
        // Registered only once, and added to the page's font resources under the cache name.
        if (subType != 4 && getPDFResourceObjNum(currentFont, currentCacheTextProps) == 0) {
            setPDFResourceObjNumHtable(currentFont, objNum, currentCacheTextProps);

            // this keeps track of all fonts used by a page
            String newName = getBuiltinFontCacheName(currentFont, currentCacheTextProps);
            pageObj.setPDFResourceFontHtable(newName, objNum);
        }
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
                // Identity-H with an identity CID-to-glyph map: two-byte codes are glyph indices,
                // matching the high/low escapes textOut writes.
                emitPDFString(String.format("/Encoding /%s\n", "Identity-H"));
            } else if (subType == 4) {
                emitPDFString("/CIDSystemInfo << /Registry (Adobe)/Ordering (Identity) /Supplement 0 >>\n");
            }
        } else {
            // Multiple master fonts converted to TrueType use WinAnsiEncoding; the others refer to
            // their Differences encoding object.
            if (fontType == 5 && DOSettings.multimasterTrueType) {
                emitPDFString(String.format("/Encoding /WinAnsiEncoding\n"));
            } else {
                if (MMType1) {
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
                // Standard 14 fonts get no FirstChar or LastChar.
                if (!isPDF14StandardFonts(fontName)) {
                    emitPDFString("/FirstChar 0\n");
                    emitPDFString(String.format("/LastChar %d\n", firstLast[1]));
                }
            }
        }

        if (fontType == 2 && subType == 0) {
            // Predicts the numbers of objects not yet written. Here nObj is this Type0 object, N.
            // The descendant call writes the FontFile2 (N+1) if it is missing, then the
            // descriptor, then the CID font, so the CID font is N+3, or N+2 when the FontFile2
            // already exists. The ToUnicode CMap written next is one higher.
            int descendentObjNum = nObj + 3;
            if (ff2ObjNum > 0) {
                descendentObjNum = nObj + 2;
            }
            emitPDFString(String.format("/DescendantFonts [ %d 0 R ]\n", new Integer(descendentObjNum)));
            emitPDFString(String.format("/ToUnicode %d 0 R\n", new Integer(descendentObjNum + 1)));
            emitPDFString(">>\nendobj\n\n");
            // The descendant and the ToUnicode map must be written in this order, right after the
            // Type0 object, for the predicted numbers to hold.
            emitFontObject(textProps, encoding, 4);
            emitToUnicode(tfs.printerFontName, textProps);
        } else {
            boolean toUnicode = false;
            if (fontType == 5 && DOSettings.multimasterTrueType) {
                // Type 5 with TrueType conversion: the ToUnicode CMap is written straight after
                // this object, so its number is saveObjNum + 1.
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
     * Classifies by family: multiple master gives 3, or 5 when converting to TrueType; isT42 gives
     * 2; anything else gives 1; null properties give 0.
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
     * Selects the font only when something changed. A change of name, bold, italic, outline, flow
     * or scale runs setFontProperties (objects plus Tf). A change of only size, small caps or
     * slant writes a new Tf, going through setFontProperties for vertical text.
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
            // Set before setFontProperties because the resource name helpers read
            // currentCacheTextProps.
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
            currentCacheTextProps = currentPrinterTextProps;
        }
    }


    /**
     * Starts a new text block and writes Tf for the font. Every call opens BT, closing a running
     * block first; this resets the italic skew and the last Tm so the next position is written.
     */
    private void scaleFont(ITextProperties textProps, String selectedFont) {
        String font = selectedFont;

        setMatrix(lastTextMatrix, 1.0, 0.0, 0.0, 1.0, -1, -1);

        if (!emitSuppress) {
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
            // Small caps use 0.795 of the size; for example, 240 twips becomes (int)(240 * 0.795)
            // = 190.
            twips = (int) (twips * 0.795);
        }

        PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
        if (tfs.trueTypeDLFont != null) {
            font = currentFont;
        }
        // The font's object number also names it: "/F12 240 Tf" for object 12 at 240 twips. The
        // size is in twips because the page is scaled by 0.05.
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
            // Adds the font to this page's resources if it is not there yet.
            if (pageObj.getPDFResourceFontObjNum(newName) == -1) {
                pageObj.setPDFResourceFontHtable(newName, objNum);
            }
        }
        // Slanted fonts: the italic angle becomes the tangent used as the Tm skew.
        if (textProps.isSlanted()) {
            double radians = Math.toRadians(textProps.getItalicAngle());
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


    /**
     * Returns the multiple master code for a glyph name from Encoding.multiMasterGlyphSet, or 0
     * when the name is not in it; the encoding is loaded first.
     */
    private int recodeMMGlyph(ITextProperties textProps, String glyphName, int width) {
        int encodInd = getFontCodings(textProps).encodingIndex;
        getEncoding(encodInd, textProps);
        Integer glyphIndex = Encoding.multiMasterGlyphSet.get(glyphName);
        if (glyphIndex != null) {
            return glyphIndex;
        } else {
            return 0;
        }
    }


    /**
     * Writes Tr and a line width. The modes used in this class are 0 fill, 1 stroke, 2 fill then
     * stroke, 4 fill and clip, and 7 clip.
     */
    private void setTextRenderingMode(int renderingMode, int lineWidth, boolean doGSave) {
        if (!emitSuppress) {
            emitPDFStreamString(String.format("%d Tr\n", new Integer(renderingMode)));
            emitPDFStreamString(String.format("%d w\n", new Integer(lineWidth)));
        }
    }


    /**
     * Only the mode goes back to 0 (fill).
     */
    private void restoreTextRenderingMode() {
        emitPDFStreamString(String.format("%d Tr\n", new Integer(0)));
    }


    /**
     * Strokes a single segment between rounded integer endpoints.
     */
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


    /**
     * Starts a subpath with y negated for page space. If the last path was painted, both path
     * buffers are emptied first. Outside text the move goes into constructedPath and, in matrix
     * mode, its transformed point into scaledPath; for a word art fill of type 3 neither is
     * written. The save point that closePath uses is set even under suppression.
     */
    public void moveTo(int x, int y) {
        if (!emitSuppress) {
            updateCurrentPosition(x, -y);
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
                    if (fillType != 3) {
                        addScaledPath(String.format("%d %d m\n", new Integer(scaledCurrentPositionX), new Integer(scaledCurrentPositionY)));
                    }
                }
                if (fillType != 3) {
                addConstructedPath(String.format("%d %d m\n", new Integer(x), new Integer(-y)));
                }

            } else {
                // Inside a text block only the scaled point is updated, since path operators are
                // not valid there.
                if (doInternalMatrixCal) {
                scaledCurrentPositionX = transformedXPosition(x, -y, currentMatrix);
                scaledCurrentPositionY = transformedYPosition(x, -y, currentMatrix);
            }
        }
        }
        pageInfo.setNewSavePoint(new Coords(x, y));
    }

    /**
     * Same as the int version, but the page path uses decimals while the current point is
     * truncated to int.
     */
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

    /**
     * Relative move. The page-space point subtracts dy because y is flipped. In matrix mode the
     * scaled point moves by the linear part of the matrix; for example, a 2x scale with dx 10 and
     * dy 5 moves it by (20, -10). A zero move does nothing.
     */
    public void rMoveTo(int dx, int dy) {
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
                    scaledCurrentPositionX += (dx * currentMatrix[0] - dy * currentMatrix[2]);
                    scaledCurrentPositionY += (dx * currentMatrix[1] - dy * currentMatrix[3]);
                    addScaledPath(String.format("%d %d m\n", new Integer(scaledCurrentPositionX), new Integer(scaledCurrentPositionY)));
                }
                addConstructedPath(String.format("%d %d m\n", new Integer(currentPositionX), new Integer(currentPositionY)));
            } else {
                scaledCurrentPositionX += (dx * currentMatrix[0] - dy * currentMatrix[2]);
                scaledCurrentPositionY += (dx * currentMatrix[1] - dy * currentMatrix[3]);
            }
            pageInfo.setNewSavePoint(new Coords(currentPositionX, currentPositionY));
        } else {
            // Under suppression only the save point moves, in layout coordinates.
            pageInfo.setNewSavePoint(new Coords(currentPositionX + dx, currentPositionY + dy));
	}
    }

    /**
     * Straight segment. The point is negated for page space and, in matrix mode, also transformed
     * for scaledPath.
     */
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

    /**
     * Relative segment, written as an absolute l from the updated current point.
     */
    public void rLineTo(int dx, int dy) {
        if (!emitSuppress) {
            updateCurrentPosition(currentPositionX + dx, currentPositionY - dy);
            if (doInternalMatrixCal) {
                scaledCurrentPositionX += (dx * currentMatrix[0] - dy * currentMatrix[2]);
                scaledCurrentPositionY += (dx * currentMatrix[1] - dy * currentMatrix[3]);
                addScaledPath(String.format("%d %d l\n", new Integer(scaledCurrentPositionX), new Integer(scaledCurrentPositionY)));
            }
            addConstructedPath(String.format("%d %d l\n", new Integer(currentPositionX), new Integer(currentPositionY)));
        }
    }

    /**
     * Cubic Bezier with y negated. In matrix mode all three points are transformed for scaledPath,
     * and the end point becomes the scaled current point.
     */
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

    /**
     * Relative curve: the control points are offsets from the starting current point and are
     * written as absolute coordinates. In matrix mode the offsets go through the linear part of
     * the matrix only.
     */
    public void rCurveTo(int dx1, int dy1, int dx2, int dy2, int dx3, int dy3) {
        addConstructedPath(String.format("%d %d %d", new Integer(currentPositionX + dx1), new Integer(currentPositionY - dy1), new Integer(currentPositionX + dx2)));
        addConstructedPath(String.format(" %d %d %d c\n", new Integer(currentPositionY - dy2), new Integer(currentPositionX + dx3), new Integer(currentPositionY - dy3)));

        updateCurrentPosition(currentPositionX + dx3, currentPositionY - dy3);
        if (doInternalMatrixCal) {
            int tx1 = (int) (dx1 * currentMatrix[0] - dy1 * currentMatrix[2]);
            int tx2 = (int) (dx2 * currentMatrix[0] - dy2 * currentMatrix[2]);
            int tx3 = (int) (dx3 * currentMatrix[0] - dy3 * currentMatrix[2]);
            int ty1 = (int) (dx1 * currentMatrix[1] - dy1 * currentMatrix[3]);
            int ty2 = (int) (dx2 * currentMatrix[1] - dy2 * currentMatrix[3]);
            int ty3 = (int) (dx3 * currentMatrix[1] - dy3 * currentMatrix[3]);
            addScaledPath(String.format("%d %d %d", new Integer(scaledCurrentPositionX + tx1), new Integer(scaledCurrentPositionY + ty1), new Integer(scaledCurrentPositionX + tx2)));
            addScaledPath(String.format(" %d %d %d c\n", new Integer(scaledCurrentPositionY + ty2), new Integer(scaledCurrentPositionX + tx3), new Integer(scaledCurrentPositionY + ty3)));
            scaledCurrentPositionX += tx3;
            scaledCurrentPositionY += ty3;
        }
    }

    /**
     * Full circle around the current point, starting at its rightmost point.
     */
    public void circle(int r) {
        int x = currentPositionX;
        int y = -currentPositionY;
        moveTo(x + r, y);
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

        // Moves the end angle past the start, then draws counterclockwise from the start point.
        // Example, 30 to 200 degrees: BezArc covers 30 to 90, BezArc90Setup puts the point on the
        // 90 degree axis, BezArc90 covers 90 to 180, and BezArc covers 180 to 200.
        while (ang_st > ang_en) {
            ang_en += 360.0;
        }
        S_radius = r;
        S_xcent = xcent;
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

        // Joins the current point to the arc start with a line when they differ.
        if (currentPositionX != pt_st.x || currentPositionY != pt_st.y) {
            // currentPositionY is not flipped, so we pass flipped y.
            lineTo(pt_st.x, -pt_st.y);
        }

        // Build each Bezier curve along the way.
        int cnt90 = (int) (ang_st / 90.0);
        // nxt90 is the first multiple of 90 at or above the start, and cnt90 its index.
        double nxt90 = (cnt90 * 90.0);
        if (nxt90 < ang_st) {
            nxt90 += 90.0;
            cnt90++;
        }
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

            // The arc ended inside the first partial quarter.
            if (ang_en <= nxt90) {
                return;
            }

            // cnt90 % 4 picks the axis the next full quarter starts from.
            int axis = cnt90 % 4;
            BezArc90Setup(axis, pt_st);

        }
        // Full quarters use the fixed constant; the remainder uses the general form.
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


    @Override
    public void arcn(double xcent, double ycent, double r,
                     double ang_st, double ang_en)
    {
        // Clockwise counterpart of arc: the start angle is raised past the end, and the arc steps
        // down through multiples of 90.
        Coords pt[] = new Coords[3];
        
        /*
         * Rotate counterclockwise enough times to get ang_en less than ang_st
         */
        while ( ang_st < ang_en )
            ang_st += 360.0;
        
        /*
         * Save the arc state for the bezier helpers.
         */
        S_radius = r;
        S_xcent = xcent;
        S_ycent = -ycent;
        
        pt[0] = new Coords(0,0);
        pt[1] = new Coords(0,0);
        pt[2] = new Coords(0,0);
        
        /*
         * Compute the starting point of the arc.
         */
        double rad_st = Math.toRadians(ang_st);
        S_x = Math.cos(rad_st) * S_radius;
        S_y = Math.sin(rad_st) * S_radius;
        Coords pt_st = new Coords(S_xcent+S_x, S_ycent+S_y);

        /*
         * Connect the current point to the start of the arc.
         */
        if ( (currentPositionX != pt_st.x) || (currentPositionY != pt_st.y) )
        {
           lineTo(pt_st.x, -pt_st.y );
        }

        /*
         * Find the multiple of 90 degrees at or below the start angle.
         */
        int cnt90 = (int)(ang_st/90.0);
        // nxt90 is the multiple of 90 at or below the start.
        double nxt90 = cnt90*90.0;
        if (nxt90 > ang_st) {
            nxt90 -= 90.0;
            cnt90--;
            }
    
        /* If the start is not on a multiple of 90 degrees, draw up to it first */
        if (ang_st > nxt90) {
            if (ang_en > nxt90)
                BezArc(ang_st, ang_en, pt);
            else
                BezArc(ang_st, nxt90, pt);
            curveTo (ZMath.round(pt[0].x), ZMath.round(-pt[0].y),
                ZMath.round(pt[1].x), ZMath.round(-pt[1].y),
                ZMath.round(pt[2].x), ZMath.round(-pt[2].y) );
            // Stops once the end is reached inside the first part.
            if (ang_en >= nxt90)
                return;
            ang_st = nxt90;

            int axis = cnt90 % 4;
            BezArc90Setup(axis, pt_st);
            }
            
         /*
         * Now, bezier curves are only "good" for 90 degrees, so we step around
         * the circle if we need to find something more exact to represent.
         */
        while (ang_st > ang_en) {
            if ((ang_st - 90.0) >= ang_en)
                BezArcN90(pt);
            else
                BezArc(ang_st, ang_en, pt);
            curveTo (ZMath.round(pt[0].x), ZMath.round(-pt[0].y),
                ZMath.round(pt[1].x), ZMath.round(-pt[1].y),
                ZMath.round(pt[2].x), ZMath.round(-pt[2].y) );
            ang_st -= 90.0;
            }
    }


    /*
     * Puts the subpath state on the axis given by the quadrant index.
     */
    private void BezArc90Setup(int axis, Coords pt_st)
    {

        /* Be sure to set both main, and temporary internal values */
        switch (axis) {
        
            case -3:
            case 1:
                S_x = 0.0;
                S_y = S_radius;
                break;
                
            case -2:
            case 2:
                S_x = -S_radius;
                S_y = 0.0;
                break;
                
            case -1:
            case 3:
                S_x = 0.0;
                S_y = -S_radius;
                break;

            case 0:
                S_x = S_radius;
                S_y = 0.0;
                break;
                
            }   /* end of switch */
            
        pt_st.x = S_xcent+S_x;
        pt_st.y = S_ycent+S_y;
        }


    /*
     * Set up a bezier curve for 90 degrees CC rotation only.
     * The S_ state must be set up before calling this.
     * constant is 4/3*tan(PI/8)
     */
    private void BezArc90(Coords[] pt)
    {
        final double kappa = BCONST;
        
        pt[0].x = S_xcent + S_x - S_y * kappa;
        pt[0].y = S_ycent + S_y + S_x * kappa;

        pt[2].x = -S_y;     /* mid pt */
        pt[2].y = S_x;
        S_x = pt[2].x;      /* set for subpathing */
        S_y = pt[2].y;
        
        pt[1].x = S_xcent + pt[2].x + pt[2].y * kappa;
        pt[1].y = S_ycent + pt[2].y - pt[2].x * kappa;

        pt[2].x += S_xcent;
        pt[2].y += S_ycent;
        
        }



     /*
     * This one is the 90 degree -90, "rotate clockwise" from tangent
     */
    private void BezArcN90(Coords[] pt)
    {
        final double kappa = BCONST;

        pt[0].x = S_xcent + S_x + S_y * kappa;
        pt[0].y = S_ycent + S_y - S_x * kappa;

        pt[2].x = S_y;      /* mid pt */
        pt[2].y = -S_x;
        S_x = pt[2].x;      /* set for subpathing */
        S_y = pt[2].y;
        
        pt[1].x = S_xcent + pt[2].x - pt[2].y * kappa;
        pt[1].y = S_ycent + pt[2].y + pt[2].x * kappa;

        pt[2].x += S_xcent;
        pt[2].y += S_ycent;
        
        }



    /*
     * General procedure to set up a bezier curve for page arcs.
     */
    private void BezArc(double deg_st, double deg_en, Coords[] pt)
    {
        double len, len_tan;
        double rad_st = Math.toRadians(deg_st);
        double rad_en = Math.toRadians(deg_en);
        len_tan = Math.tan((rad_en - rad_st)/4);
        len = (4.0/3.0) * len_tan;

        pt[0].x = S_xcent + S_x  - S_y * len;
        pt[0].y = S_ycent + S_y  + S_x * len;

        pt[2].x = Math.cos(rad_en) * S_radius;
        pt[2].y = Math.sin(rad_en) * S_radius;
        
        pt[1].x = S_xcent + pt[2].x + pt[2].y * len;
        pt[1].y = S_ycent + pt[2].y - pt[2].x * len;

        pt[2].x += S_xcent;
        pt[2].y += S_ycent;
        
        }



    /*
     * Appends an arc of radius ir tangent to the line from the current point
     * to (ix1, iy1) and to the line from (ix1, iy1) to (ix2, iy2).
     */
    @Override
    public void arct(int ix1, int iy1, int ix2, int iy2, int ir)
    {
        double P0x, P0y, P1x, P1y, P2x, P2y, P3x, P3y;
        double x0, y0, x1, y1, x2, y2, dx1, dy1, dx2, dy2, LengthOne, LengthTwo, LengthProduct, CosIncAng, SinIncAng, Length, TempLength, SinSweptAngOverTwo, CosSweptAngOverTwo, TanSweptAngOverFour;
        double TanAngOverTwo, CosSweptAng;
        double radius;

        /* Get the authoritative current point */
        x0 = currentPositionX;
        y0 = currentPositionY;

        /* Get the three points which construct the angle */
        x1 = ix1;
        y1 = -iy1;
        x2 = ix2;
        y2 = -iy2;

        /* Now do some math to find the points on the two sides of the angle */
        /* that are radius points from vertex P1. */
        dx1 = x0 - x1;              /* Compute dx and dy for first side. */
        dy1 = y0 - y1;
        dx2 = x2 - x1;              /* And for second side. */
        dy2 = y2 - y1;
        LengthOne = Math.sqrt(dx1 * dx1 + dy1 * dy1);
        LengthTwo = Math.sqrt(dx2 * dx2 + dy2 * dy2);
        LengthProduct = LengthOne * LengthTwo;
        CosIncAng = (dx1 * dx2 + dy1 * dy2) / LengthProduct;
        SinIncAng = (dx2 * dy1 - dx1 * dy2) / LengthProduct;

        /* Test for values somewhat beyond the range of 1 to -1 and clamp */
        /* the value to 1 or -1 to avoid possible problems from rounding. */
        if (SinIncAng > 1.0) SinIncAng = 1.0;
        else if (SinIncAng < -1.0) SinIncAng = -1.0;
        if (CosIncAng > 1.0) CosIncAng = 1.0;
        else if (CosIncAng < -1.0) CosIncAng = -1.0;

        /* If the SinIncAng is exactly zero, or very very small, it */
        /* probably means that the two segments P0-P1 & P1-P2 are parallel. */
        /* If the value is 1.00000 or -1.00000, then one of the two segments */
        /* is zero length. */
        /* If this kind of a problem exists, we have to do something about */
        /* it because we cannot divide by the value calculated, which is */
        /* zero or near zero. */
        if (Math.abs(SinIncAng) < .00000001 || 1 - Math.abs(CosIncAng) < .00000001)
        {
           /* If the two sides are parallel, in type one (two zero length */
           /* arms) or in the other type, then just put in a line. */
           lineTo(x1, -y1);
           return;
        }

        /* Compute the distance from the vertex of the angle that the tangents */
        /* of the corner fillet touch them.  This will be negative if the */
        /* angle is negative and goes outside the corner. */
        TanAngOverTwo = (1 - CosIncAng) / SinIncAng;

        radius = ir;
        Length = radius / Math.abs(TanAngOverTwo);
        dx1 /= LengthOne;                   /* Normalize the dx1 & dy1 values */
        dy1 /= LengthOne;
        dx2 /= LengthTwo;                   /* & the dx2 & dy2 values. */
        dy2 /= LengthTwo;
        P0x = x1 + dx1 * Length;
        P0y = y1 + dy1 * Length;
        P3x = x1 + dx2 * Length;
        P3y = y1 + dy2 * Length;

        /* Now compute two of the tangent control points. */
        CosSweptAng = -CosIncAng;
        CosSweptAngOverTwo = Math.sqrt((1 + CosSweptAng) / 2);
        SinSweptAngOverTwo = Math.sqrt((1 - CosSweptAng) / 2);      /* Not zero here: CosIncAng is kept away from 1 above */
        TanSweptAngOverFour = (1 - CosSweptAngOverTwo) / SinSweptAngOverTwo;
        TempLength = (4.0 / 3.0) * radius * TanSweptAngOverFour;

        Length -= TempLength;
        P1x = x1 + dx1 * Length;
        P1y = y1 + dy1 * Length;
        P2x = x1 + dx2 * Length;
        P2y = y1 + dy2 * Length;

        /* If the current point is not at P0, add a line connecting it. */
        /* Then emit the bezier curve. */
        if (Math.abs(x0 - P0x) >= .00000001 || Math.abs(y0 - P0y) >= .00000001)
        {
           lineTo(P0x, -P0y);
        }
        curveTo(ZMath.round(P1x), ZMath.round(-P1y),
                ZMath.round(P2x), ZMath.round(-P2y),
                ZMath.round(P3x), ZMath.round(-P3y));
    }

    private void invertMatrix(double[] dst, double[] src)
    {
        double determinant = src[0] * src[3] - src[1] * src[2];

        if (determinant == 0.0)
            Log.logPrintf(1,"Non invertible matrix detected !\n");

    
        dst[0] = src[3] / determinant;
        dst[1] = - src[1] / determinant;

        dst[2] = - src[2] / determinant;
        dst[3] = src[0] / determinant;

        dst[4] = -(dst[0] * src[4] + dst[2] * src[5]);
        dst[5] = -(dst[1] * src[4] + dst[3] * src[5]);
    }

    
    private boolean isInvertible(double[] matrix)
    {
      double determinant = matrix[0] * matrix[3] - matrix[1] * matrix[2];
      if ( determinant == 0.0 )
      {
        return false;
      }
      else
        return true;
    }



    private void multiplyMatrix(double[] finalDst, double[] dst, double[] src, boolean visualOnly)
    {
        finalDst[0] = dst[0] * src[0] + dst[1] * src[2];
        finalDst[1] = dst[0] * src[1] + dst[1] * src[3];

        finalDst[2] = dst[2] * src[0] + dst[3] * src[2];
        finalDst[3] = dst[2] * src[1] + dst[3] * src[3];

        if (visualOnly)
            return;

        finalDst[4] = dst[4] * src[0] + dst[5] * src[2] + src[4];
        finalDst[5] = dst[4] * src[1] + dst[5] * src[3] + src[5];
    }


    @Override
    public void translate(double x, double y)
    {
        if (doInternalMatrixCal)
        {
            double[] newMatrix = new double[6];
            setMatrix(newMatrix, 1, 0, 0, 1, x, -y);
            updateCurrentMatrix(newMatrix, currentMatrix);

            double[] tempInverse = new double[6];
            invertMatrix(tempInverse, currentMatrix);

            currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
            currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);

            add3DPictureFillMatrixOp(String.format(Locale.US, "1 0 0 1 %.2f %.2f cm\n", x, -y));
        }
        else if (wordArtText)
        {
            addWordArtTextImageFillPath(String.format(Locale.US, "1 0 0 1 %.2f %.2f cm\n", x, -y));
        }
        else
        {
            emitPDFStreamString(String.format(Locale.US, "1 0 0 1 %.2f %.2f cm\n", x, -y));
            translateMatrixX = x;
            translateMatrixY = y;
        }

        if ((absDebugFlags & 1) != 0)
        {
            absTranslate(x , y);
        }
    }


    @Override
    public void concat(double a, double b, double c, double d, double tx, double ty)
    {
        double[] newMatrix = new double[6];
        setMatrix(newMatrix, a, -b, -c, d, tx, -ty);
        if (doInternalMatrixCal)
        {
            updateCurrentMatrix(newMatrix, currentMatrix);

            double[] tempInverse = new double[6];
            invertMatrix(tempInverse, currentMatrix);

            currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
            currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);

            useWarpText = true;
            boolean emit = true;

            if (wordArtInProgress && !imageInProgress)
                emit = false;

            if (emit)
                add3DPictureFillMatrixOp(String.format(Locale.US, "%f %f %f %f %.2f %.2f cm\n", a, -b, -c, d, tx, -ty));
        }
        else if (wordArtText)
        {
            addWordArtTextImageFillPath(String.format(Locale.US, "%f %f %f %f %.2f %.2f cm\n", a, -b, -c, d, tx, -ty));
        }
        else if (deferTextEffects)
        {
            if ( isInvertible(textEffectsCTM) ) // If last CTM wasn't invertible than we will start from scratch
            {
                double[] ctm = new double[6];
                applyTextEffects(ctm, newMatrix, 0);
                copyMatrix(textEffectsCTM, ctm);
            }
            else
                setMatrix(textEffectsCTM, a, -b, -c, d, tx, -ty);
        }
        else
            emitPDFStreamString(String.format(Locale.US, "%f %f %f %f %.2f %.2f cm\n", a, -b, -c, d, tx, -ty));
    }


    @Override
    public void rotate(double angle)
    {
        double sin = Math.sin((360 - angle) * Math.PI / 180);
        double cos = Math.cos((360 - angle) * Math.PI / 180);

        if (textRotation)
        {
            double[] finalMatrix = new double[6];
            double[] scaleMatrix = new double[6];
            double[] rotateMatrix = new double[6];

            scaleMatrix[0] = textMatrix[0];
            scaleMatrix[1] = 0;
            scaleMatrix[2] = textMatrix[2];
            scaleMatrix[3] = textMatrix[3];

            rotateMatrix[0] = cos;
            rotateMatrix[1] = sin;
            rotateMatrix[2] = -sin;
            rotateMatrix[3] = cos;

            rotateMatrix[4] = currentPositionX;
            rotateMatrix[5] = currentPositionY;

            multiplyMatrix(finalMatrix, scaleMatrix, rotateMatrix, false);
            
            if (wordArtText)
                addWordArtTextPath(String.format(Locale.US, "%.2f %.2f %.2f %.2f %d %d Tm\n", finalMatrix[0], finalMatrix[1], finalMatrix[2], finalMatrix[3], (int)finalMatrix[4], (int)finalMatrix[5]));
            else
                emitPDFStreamString(String.format(Locale.US, "%.2f %.2f %.2f %.2f %d %d Tm\n", finalMatrix[0], finalMatrix[1], finalMatrix[2], finalMatrix[3], (int)finalMatrix[4], (int)finalMatrix[5]));

            copyMatrix(textMatrix, finalMatrix);

        }
        else if (doInternalMatrixCal)
        {
            double[] newMatrix = new double[6];
            setMatrix(newMatrix, cos, sin, -sin, cos, 0, 0);
            updateCurrentMatrix(newMatrix, currentMatrix);

            useWarpText = true;
            double[] tempInverse = new double[6];
            invertMatrix(tempInverse, currentMatrix);

            currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
            currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);

            add3DPictureFillMatrixOp(String.format(Locale.US, "%.2f %.2f %.2f %.2f 0 0 cm\n", cos, sin, -sin, cos));
        }
        else if (wordArtText)
        {
            addWordArtTextImageFillPath(String.format(Locale.US, "%.2f %.2f %.2f %.2f 0 0 cm\n", cos, sin, -sin, cos));
        }
        else
            emitPDFStreamString(String.format(Locale.US, "%.2f %.2f %.2f %.2f 0 0 cm\n", cos, sin, -sin, cos));
    }


    @Override
    public void scale(double x, double y)
    {
        if (x == 0 && y == 0)
            return;
        else
        {
            if (x == 0)
                x = 1;
            if (y == 0)
                y = 1;
        }

        if (doInternalMatrixCal)
        {
            double[] newMatrix = new double[6];
            setMatrix(newMatrix, x, 0, 0, y, 0, 0);
            updateCurrentMatrix(newMatrix, currentMatrix);

            double[] tempInverse = new double[6];
            invertMatrix(tempInverse, currentMatrix);

            currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
            currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);

            add3DPictureFillMatrixOp(String.format(Locale.US, "%f 0 0 %f 0 0 cm\n", x, y));
        }
        else if (wordArtText && !beginText)
            addWordArtTextImageFillPath(String.format(Locale.US, "%f 0 0 %f 0 0 cm\n", x, y));
        else if (!beginText)
            emitPDFStreamString(String.format(Locale.US, "%f 0 0 %f 0 0 cm\n", x, y));

        if ((absDebugFlags & 1) != 0)
            absScale(x, y);
    }


    @Override
    public void gsave()
    {
        if (emitSuppress)
        {
            return;
        }
        endText();

        if (wordArtText)
        {
            dumpWordArtTextImageFillPath();
            emptyWordArtTextImageFillPath();
        }

        if (doInternalMatrixCal)
        {
            if (matrixStack == null)
                emitGsave();

            matrixPush(currentMatrix);
            scaledPathPush(scaledPath);
        }
        else
        {
            emitGsave();
            double[] currentPosition = new double[2];
            currentPosition[0] = currentPositionX;
            currentPosition[1] = currentPositionY;
            positionPush(currentPosition);
        }
    }


    @Override
    public void grestore()
    {
        if (!emitSuppress)
        {
            endText();
            textRotation = false;

            if (doInternalMatrixCal)
            {
                double[] tempMatrix;
                tempMatrix = currentMatrix;
                tempMatrix = matrixPop();

                if (tempMatrix != null)
                    currentMatrix = tempMatrix;

                scaledPath = scaledPathPop();

                if (gSaveCount == 2)
                    emptyConstructedPath();

                if (currentMatrix != null)
                {
                    double[] tempInverse = new double[6];
                    invertMatrix(tempInverse, currentMatrix);

                    currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
                    currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);

                    if (matrixStack == null)
                        emitGrestore();
                }
            }
            else 
            {
                emitGrestore();

                double[] currentPosition = new double[2];

                currentPosition = positionPop();

                if (currentPosition != null)
                    updateCurrentPosition((int)currentPosition[0], (int)currentPosition[1]);
            }

            if (wordArtText)
                emptyWordArtTextImageFillPath();
        }
        
        currentPrinterTextProps = null;
    }


    // saveMatrix() and restoreMatrix() keep named copies ("CTM", "UnscaledCTM", "Loop") of the
    // internally tracked matrix and bring them back later.

    @Override
    public void saveMatrix(String name)
    {
        if (doInternalMatrixCal)
        {
            if (name.compareTo("CTM") == 0)
                copyMatrix(currentTM, currentMatrix);
            else if (name.compareTo("UnscaledCTM") == 0)
                copyMatrix(scaledCTM, currentMatrix);
            else if (name.compareTo("Loop") == 0)
                copyMatrix(loopCTM, currentMatrix);
        }
    }


    @Override
    public void matrixSaveRestoreOn(boolean scale)
    {
        if (scale)
            internalMatrixCal_counter++;
        else
        {
            if (internalMatrixCal_counter > 0)
            {
                internalMatrixCal_counter--;
                
                if (check3DPictureFillMatrixOp())
                    empty3DPictureFillMatrixOp();
            }
        }
        doInternalMatrixCal = (internalMatrixCal_counter > 0);

        if (!doInternalMatrixCal)
        {
            pictureFill = false;
            doClip = false;
            doneShapeFill = false;
            matrixStack = null;
        }
        else if (internalMatrixCal_counter == 1)
            setMatrix(currentMatrix, 1, 0, 0, 1, 0, 0);
    }


    @Override
    public void restoreMatrix(String name)
    {
        if (doInternalMatrixCal)
        {
            double[] tempInverse = new double[6];
            double[] tempMatrix = new double[6];

            if (name.compareTo("CTM") == 0)
            {
                invertMatrix(tempInverse, currentTM);
                multiplyMatrix(tempMatrix, currentMatrix, tempInverse, false);
                invertMatrix(tempInverse, tempMatrix);

                add3DPictureFillMatrixOp(String.format(Locale.US,
                        "%f %f %f %f %.2f %.2f cm\n",
                        tempInverse[0], tempInverse[1], tempInverse[2], tempInverse[3], tempInverse[4], tempInverse[5]));
                copyMatrix(currentMatrix, currentTM);
            }
            else if (name.compareTo("UnscaledCTM") == 0)
                copyMatrix(currentMatrix, scaledCTM);
            else if (name.compareTo("Loop") == 0)
                copyMatrix(currentMatrix, loopCTM);

            invertMatrix(tempInverse, currentMatrix);

            currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
            currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
        }
    }


	

	
	
	
	
	/**
	 * Set Line Width
	 */
	public void setLineWidth(double width) {
		
		endText();

		if (width < 0.0)
			width = -width;  //Negative widths are translated to their absolute value.
		
		emitPDFStreamString(String.format(Locale.US, "%.2f w\n", new Double (width)));
	}


	/**
	 * Set No Dash
	 */
	public void setNoDash() {
		
		endText();
		
		emitPDFStreamString( "[] 0 d\n");		
	}


	/**
	 * Set Dash
	 * This procedure accepts a list of numbers (dash)
	 * that represents the on/off sequence of a dash pattern,
	 * and a numeric offset (offset) that represents a phase within
	 * that pattern.
	 */
	public void setDash(int[] dash, int offset) {
		
		endText();
		
		emitPDFStreamString( "[");
		for (int i=0; i<dash.length; i++) {
			emitPDFStreamString( String.format("%d ", new Integer(dash[i])));
		}
		
		emitPDFStreamString( String.format( "] %d d\n", new Integer(offset)));
	}


	/**
	 * Set Line Cap Style
	 * @param cap : the Line Cap style
	 */
	public void setLineCap(int cap) {
		
		emitPDFStreamString(String.format("%d J\n", new Integer(cap)));
		currentGState.lineCap=cap;
	}


	/**
	 * Set Line Join Style
	 * @param join : the Line Join style
	 */
	public void setLineJoin(int join) {
		
		emitPDFStreamString( String.format( "%d j\n", new Integer(join)));
		currentGState.lineJoin=join;
	}


	

	/**
	 * Fill
	 */
	public void fill(int opacity, int fillMode) 
	{		
		boolean transEmitted=false;
		 
		emitPDFStreamString( String.format(Locale.US, "%.3f %.3f %.3f rg\n",
				new Double((currentPrinterColor & 0xFF) / 255.0),
				new Double(((currentPrinterColor & 0xFF00) >> 8) / 255.0),
				new Double(((currentPrinterColor & 0xFF0000) >> 16) / 255.0)));
				
			
				
		if(wordArtText==false)
		{
		  if (doInternalMatrixCal){
			
			// makes use of internal translation and coordinate system to scale the width and height
			 if(doClip)
			{
				 if(clipPathName != null && clipPathName.equals("ClippedGS"))
				 {
		             GState gsGet = (GState) gstateHtable.get(clipPathName);
		             
		             if (gsGet.gsScaledPath.length() != 0){
		                 String out = String.format(Locale.US, "1 0 0 1 -%.3f %.3f cm\n",
								new Double(translateMatrixX), new Double(translateMatrixY));
		                 emitPDFStreamString(out);
		              //No need to check path presence
		                 emitPDFStreamString(gsGet.gsScaledPath.toString());

		                 emitPDFStreamString( "W n\n");
		                 

		                 out = String.format(Locale.US, "1 0 0 1 -%.3f %.3f cm\n",
		                         new Double(clipTranslateMatrixX), new Double(clipTranslateMatrixY));
		                 emitPDFStreamString(out);
		                   out = String.format(Locale.US, "1 0 0 1 %.3f -%.3f cm\n",
		                     new Double(translateMatrixX), new Double(translateMatrixY));
		                  emitPDFStreamString( out);
		                }
		             
		             clipPathName = null;
		             gsClipPathCount = 0;

				 }
				else
				{
				if(opacity!=65536)
				{
				int transGraphicObjNum=0;
				transGraphicObjNum=emitTransGraphicObject(opacity);	
				emitPDFStreamString( String.format("/GS%d gs\n", new Integer(transGraphicObjNum)));
				transEmitted=true;
				}
				if(checkScaledPath())
				{
					
				dumpScaledPath();
				emptyPath=true;
				}
				emitPDFStreamString("W n\n");
				}				
			  }
			
			if(checkScaledPath())
			{
			
			dumpScaledPath();
			emptyPath=true;
			}
			
			doneShapeFill = true;
		   }
		   
		   else
		   {
			   if(checkConstructedPath())
			   {
		
				   dumpConstructedPath();
				   emptyPath=true;
				}
			  
		   }
		 
		   if(opacity!=65536 && transEmitted==false)
		   {
				int transGraphicObjNum=0;
				transGraphicObjNum=emitTransGraphicObject(opacity);
				emitPDFStreamString( String.format("/GS%d gs\n", new Integer(transGraphicObjNum)));	
			}
		    emitPDFStreamString("f\n");
		 
		}
		else
		{
			
			//first dispatch the path, then apply mode operator (indicating clipping path) 
			//and emit the image path
			
		    dumpWordArtTextImageFillPath();

	        emitPDFStreamString("BT\n");

	        emitPDFStreamString("4 Tr\n");

	        int transGraphicObjNum=0;
	        transGraphicObjNum=emitTransGraphicObject(opacity);
	        emitPDFStreamString(String.format("/GS%d gs\n", new Integer(transGraphicObjNum)));

	        dumpWordArtTextPath();

	        emitPDFStreamString("ET\n");
	      
	        if(!strokeAfterFillForWordArt){
	        	wordArtText=false;
	        	emptyWordArtTextPath();
		        emptyWordArtTextImageFillPath();
	        }
	        
	        currentPrinterTextProps=null;
		}
		
	}


	/**
	 * Fill a Rectangle
	 * 
	 * @param x
	 *            : the lower left coordinate
	 * @param y
	 *            : the lower left coordinate
	 * @param w : the width
	 * @param h : the height
	 */
	public void rectFill(double x, double y, double w, double h)
	{
		if (emitSuppress)
			return;
		
		
		if (useShadingPatternForFill)
		{
			if (checkConstructedPath())
			{
				dumpConstructedPath();
			}
			
			emitPDFStreamString( String.format(Locale.US, "%f %f %f %f re f\n", new Double(x), new Double(-y), new Double(w), new Double(-h)));
			useShadingPatternForFill=false;
		}
		else
		{				
			if (doInternalMatrixCal && wordArtText == false) {
				
				pictureFill = true;

				if (checkScaledPath() && doClip == false) {

					dumpScaledPath();

				}

				if (doClip && clipCount == 0) {

					dumpScaledPath();

					emitPDFStreamString("W n\n");

					clipCount++;
				}
			}

			if (wordArtText && checkWordArtTextPath()) {
				dumpWordArtTextImageFillPath();
				if(dispatchWordArtPathCount==0){
					emitPDFStreamString("BT\n");
					emitPDFStreamString("7 Tr\n");
					dumpWordArtTextPath();			
					emitPDFStreamString("ET\n");
				}
				emptyWordArtTextImageFillPath();
			}
			if (doInternalMatrixCal) {

				if (wordArtText && identityMatrix(currentMatrix))
					emitPDFStreamString(String
							.format(Locale.US, "%f %f %f %f re f\n", new Double(x),
									new Double(-y), new Double(w), new Double(-h)));
				else {
					double x1 = transformedXPosition(x, -y, currentMatrix);
					double y1 = transformedYPosition(x, -y, currentMatrix);
					double x2 = transformedXPosition(x + w, -y, currentMatrix);
					double y2 = transformedYPosition(x + w, -y, currentMatrix);
					double x3 = transformedXPosition(x + w, -y - h, currentMatrix);
					double y3 = transformedYPosition(x + w, -y - h, currentMatrix);
					double x4 = transformedXPosition(x, -y - h, currentMatrix);
					double y4 = transformedYPosition(x, -y - h, currentMatrix);

					emitPDFStreamString(String.format(Locale.US, "%f %f m\n", new Double(x1), new Double(y1)));
					emitPDFStreamString(String.format(Locale.US, "%f %f l\n", new Double(x2), new Double(y2)));
					emitPDFStreamString(String.format(Locale.US, "%f %f l\n", new Double(x3), new Double(y3)));
					emitPDFStreamString(String.format(Locale.US, "%f %f l\n", new Double(x4), new Double(y4)));
					emitPDFStreamString("h f\n");
				}
			} else {
				emitPDFStreamString(String.format(Locale.US, "%f %f %f %f re f\n", new Double(x), new Double(-y), new Double(w), new Double(-h)));
			}

		}
		
		
	}


	/**
	 * Stroke a Rectangle
	 * 
	 * @param x
	 *            : the lower left coordinate
	 * @param y
	 *            : the lower left coordinate
	 * @param w : the width
	 * @param h : the height
	 */
	public void rectStroke(double x, double y, double w, double h) {
		
		if(emitSuppress)
			return;
		
		emitPDFStreamString( String.format(Locale.US, "%f %f %f %f re S\n", new Double(x), new Double(-y), new Double(w), new Double(-h)));
		}


	
	/**
	 * Stroke a Path
	 */
	public void stroke() {
		
		emitPDFStreamString( String.format(Locale.US, "%.3f %.3f %.3f RG\n",
				new Double((currentPrinterColor & 0xFF) / 255.0),
				new Double(((currentPrinterColor & 0xFF00) >> 8) / 255.0),
				new Double(((currentPrinterColor & 0xFF0000) >> 16) / 255.0)));
		

		if(wordArtText==false)
		{
		      if (doInternalMatrixCal){
		
			   if (checkScaledPath()){
				   dumpScaledPath();
				   //after dumping path set emptyPath=true
				   emptyPath=true;
			   }
		      }
		      else{
			     if(checkConstructedPath()){
		
				    dumpConstructedPath();
				    //after dumping path set emptyPath=true
				    emptyPath=true;
			    }
		    }
			
            if (emptyPath&& clipPathName != null && clipPathName.equals("ClippedEMFGS")) {
                GState gsGet = (GState) gstateHtable.get("ClippedEMFGS");
                gsGet.strokedPath = true;
            }
			emitPDFStreamString("S\n");
		}
		else
		{
			//first dispatch the path, then apply mode operator (indicating clipping path) 
			//and emit the image path
			
			dumpWordArtTextImageFillPath();
			
			emitPDFStreamString("BT\n");

	        emitPDFStreamString("1 Tr\n");

	        dumpWordArtTextPath();

	        emitPDFStreamString("ET\n");	       
	       
	        if(!strokeAfterFillForWordArt){
	        	wordArtText=false;
	        	emptyWordArtTextPath();
		        emptyWordArtTextImageFillPath();
	        }
	        
	        currentPrinterTextProps=null;
		}
	}


	
	/**
	 * Closes a Path
	 */
	public void closePath() {
		
		//If emitSuppress is set to true, do not process this method
		if(emitSuppress)
			return;
		
		int lastIndex=-1;
		
		Coords p1 = pageInfo.getSavePoint();
				
		// only add a close operator when the path does not already end with one
		if (constructedPath.length() > 0)
			lastIndex=constructedPath.lastIndexOf("\nh\n");
		
			
		if (lastIndex == -1 || lastIndex != constructedPath.length() - 3)
			addConstructedPath("h\n");
		
		lastIndex=-1;
		
		if (scaledPath.length() > 0)
			lastIndex=scaledPath.lastIndexOf("\nh\n");
		
			
		if (lastIndex == -1 || lastIndex != scaledPath.length() - 3)
			addScaledPath("h\n");		
		
		
		
		currentPositionX=(int)p1.x;
		currentPositionY=(int)-p1.y;
	}


	/**
	 * Blanks the path under construction.
	 */
	public void newPath() {
		
		if(checkConstructedPath())
			emptyPath=true;
		
		
		if (doInternalMatrixCal)
		{
			addConstructedPath("n\n");
			addConstructedPath("0 0 m\n");
			
			addScaledPath("n\n");
			addScaledPath("0 0 m\n");	
			
			if (pictureFill || doneShapeFill)
			  emitPDFStreamString("n\n");
			
			if (check3DPictureFillMatrixOp()) {
				empty3DPictureFillMatrixOp();
			}
		}
		else{
			emitPDFStreamString("n\n");
			
		}
		if(wordArtText)
			emptyWordArtTextPath();
		
		Log.logPrintf(debugDraw(1), "newpath\n");
	}


	/**
	 * Save into Graphic States 
	 * @param name  : the name of state to be saved
	 */  
	public void saveGS(String name) {

		if (emitSuppress)
			return;

		GState gsGet = (GState) gstateHtable.get(name);
		
		//a repeated EMF clip save accumulates its paths into the existing state
        if(name.equalsIgnoreCase("ClippedEMFGS")&& gsClipPathCount >0 && gsGet!=null){

            gsGet.refCount++;
            
            gsGet.gsConstructedPath.append(constructedPath);
            gsGet.gsScaledPath.append(scaledPath);
            gsClipPathCount++;
            return;
        }
	  	       
	      clipTranslateMatrixX = translateMatrixX;
	      clipTranslateMatrixY = translateMatrixY;
	      
	      if ( (clipTranslateMatrixX == 0.0) && (clipTranslateMatrixY == 0.0))
	      {
	    	  currentGState.gsConstructedPath=constructedPath;
	    	  currentGState.gsScaledPath=scaledPath;
	      }
	      else
	      {
	    	  String out =String.format(Locale.US, "1 0 0 1  %.3f -%.3f cm\n",
	  	                new Double(clipTranslateMatrixX), new Double(clipTranslateMatrixY)); 	  
	    	  StringBuffer gs = new StringBuffer(out); 
	    	  StringBuffer gs1 = new StringBuffer(out);
	    	  gs.append(constructedPath);
	    	  currentGState.gsConstructedPath= new StringBuffer(gs.toString());
	    	  gs1.append(scaledPath);
	    	  currentGState.gsScaledPath= new StringBuffer(gs1.toString());
	      }
	      	      
	    GState gs = new GState(currentGState);

	    gs.refCount++;
	    
	    copyMatrix(gs.gsMatrix, currentMatrix);
	  	gstateHtable.put(new String (name), gs);
	  	
	  	if(name.equalsIgnoreCase("ClippedEMFGS"))
	  		gsClipPathCount++;
	  	else
	  		gsClipPathCount =0;
	}


	/**
	 * Restore Graphic States 
	 * @param name : the name of state to be restored
	 */   
	public void restoreGS(String name) 
	{		
		if (emitSuppress)
			return;
		
        clipPathName = name;
        emptyPath = true;	
	
	}


	/**
	 * Intersect Current Clipping with Current Path
	 */
	public void clip() {

		if (emitSuppress)
			return;
		
		
		emptyClipPath(); 
		if (doInternalMatrixCal)
		{
			clipPath = scaledPath;
			doClip = true;
		}
		else if (wordArtText == false)
	    {
			if (checkConstructedPath())
				dumpConstructedPath();
			emitPDFStreamString("W n\n");
		}
	}


	/**
	 * Set Custom Rectangular Clip
	 * 
	 * @param x
	 *            : the lower-left coordinate
	 * @param y
	 *            : the lower-left coordinate
	 * @param w : the width
	 * @param h : the height
	 */
	public void rectClip(double x, double y, double w, double h) {
		
		emitPDFStreamString( String.format(Locale.US, "%f %f %f %f re\n", new Double(x), new Double(-y), new Double(w), new Double(-h)));
		emitPDFStreamString("W n\n");
		
		emptyPath=true; 
		
		currentPositionX=(int)(currentPositionX+w);
		currentPositionY=(int)(currentPositionY-h);
	}


	/**
	 * InitClip : clip the drawing to the current page size.
	 */
	public void initClip() {
        if (emitSuppress)
            return;
        int Width = pageWidth / 20;
        int Height = pageHeight / 20;
        int clipWidth = Width;
        int clipHeight = Height;
        if (clipWidth > clipHeight) {
            clipHeight = Width;
            clipWidth = Height;
        }
        PaperTable pt = new PaperTable();
        PaperTableEntry pte = pt.bestFit(Width, Height);
        int mediaWidth = pte.getWidth();
        int mediaHeight = pte.getHeight();
        if (mediaWidth - clipWidth > 5 || mediaHeight - clipHeight > 5) {
            if (Width < Height)
                rectClip(0, 0, clipWidth, -clipHeight);
            else
                rectClip(0, 0, clipHeight, -clipWidth);
        }
    }

	
	/**
	* Save the current clip state.
	*/
	public void clipSave() {
		
		if (!emitSuppress && DOSettings.newinitclip) {
			endText(); 
			emitGsave();
		    
		    clipColorState = true;
		    clipSaveCount++;
		}
	}

		
	/**
	* Restore previously saved clip state.
	*/
	public void clipRestore() {
		
		if (!emitSuppress && DOSettings.newinitclip) {

			if (clipSaveCount <= 0) {
				Log.logPrintf(4,"clip restore underflow detected !!:\n");
				return;
			}
			clipSaveCount--;
			endText();
		    emitGrestore();
		    if (clipColorState == false) 
		    {
		    	emitPDFStreamString(String.format(Locale.US, "%.3f %.3f %.3f rg\n",
						new Double((currentPrinterColor & 0xFF) / 255.0),
						new Double(((currentPrinterColor & 0xFF00) >> 8) / 255.0),
						new Double(((currentPrinterColor & 0xFF0000) >> 16) / 255.0)));
		    }
		    clipColorState = false;
		    currentPrinterTextProps=null;
		}
		
	}

	
	/**
	* Returns the array of supported Image Formats via the DZ Emitter API
	*/
	public int [] getSupportedImageFormats() {
		
		int[] supportedImageFormats = new int[5];
		supportedImageFormats[0] = IImageProperties.IMAGE_FORMAT_RGB_Flate;
		supportedImageFormats[1] = IImageProperties.IMAGE_FORMAT_AlphaRGB_Flate_SeparateAlpha;
		supportedImageFormats[2] = IImageProperties.IMAGE_FORMAT_JPEG;
    return supportedImageFormats;
  }

	

	/**
	 *  Dispatching Image
	 *  @param x : x position
	 *  @param y : y position
	 *  @param iProps Image properties that we can glean info from
	 *  @param dProps Drawing properties that we can glean info from
	 */
	public void imageStart(int x, int y, IImageProperties iProps, IDrawingProperties dProps) 
	{
	   imageStart(x, y, iProps, dProps, -1);
	}


    public void imageStart(int x, int y, IImageProperties iProps, IDrawingProperties dProps, int reUseObjNum) {
        imageProps = iProps;
        blankPageWatchdog = 0; // reset blankPageWatchdog

        nAlphaBytes = 0;

        //Get fill props to see if it has an opacity
        IFillProperties fProps = dProps.getFill();

        nImages++;

        EmitterData emitData = iProps.getEffProps();
        String currentImage;
        if (reUseObjNum >= 0) {
            reUseImage = true;
            currentImageObjNum = reUseObjNum;
        } else {
            reUseImage = false;
            currentImageObjNum = newObjectNumber();
        }
        currentImage = "Im" + currentImageObjNum;
        pageObj.setPDFResourceImageHtable(currentImage, currentImageObjNum);
        if (!reUseImage) {
            setPDFResourceObjNumHtable(currentImage, currentImageObjNum, null);
            setPDFResourceOffsetHtable(currentImageObjNum, pdfFileSize);
            emitPDFString(String.format("%d 0 obj\n", new Integer (currentImageObjNum)));
            emitPDFString("<<\n/Type /XObject\n");
            emitPDFString("/Subtype /Image\n");
        }
        imageObjNumWritten = currentImageObjNum;

        currentImageFormat = iProps.getImageFormat();
        switch (currentImageFormat) {
        case 7:
            softMaskBytes = new byte[0];
            break;
        default:
            break;

        }

        tilingImage = emitData.tiling;
        tilingWidth = emitData.tilingWidth;
        tilingHeight = emitData.tilingHeight;
        double wRatio;
        double hRatio;
        Matrix imageTxMat;
        if (wordArtText == false)
            gsave();

        if (iProps.isFillShape()) {

            // PictureFill - Needed for pdf

            if (tilingImage == false) {
                imagePictureFill = true;

                wRatio = ((double) iProps.getSrcWidth()) / ((double) iProps.getWidth());
                hRatio = ((double) iProps.getSrcHeight()) / ((double) iProps.getHeight());

                if (fProps != null) {

                    switch (fProps.getFillDzType()) {
                    // stretched image fill
                    case 8:

                        if ((hRatio - wRatio) > 0.01) {

                            translate(0.0, -1.0);
                            scale(1.0, hRatio / wRatio);

                        } else if ((wRatio - hRatio) > 0.01) {

                            scale(wRatio / hRatio, 1.0);
                        }

                        break;
                    }
                }
            }

        } else {
            //If previous save with "GSClip" has not been used before,
            // Check whether we need to realize the clipstate
        	GState gsGet = (GState) gstateHtable.get("ClippedEMFGS");
        	if((clipPathName !=null)&& clipPathName.equals("ClippedEMFGS")&& !gsGet.strokedPath) {
        		
                if(iProps.getRotation()!=0)
            	 {
            		clipRotatedImage(iProps);
            	 }
        		
        		if(gsGet.refCount>1)
        			clipPath=gsGet.gsScaledPath;
        		else{
        			String out =String.format("1 0 0 1 %f -%f cm\n",
        	            		new Double(clipTranslateMatrixX),
        	            		new Double(clipTranslateMatrixY));
        			emitPDFStreamString(out);	
        		}
        		
        		dumpClipPath();
        		emitPDFStreamString( "W n\n");
        		        		
        		emitPDFStreamString(String.format("1 0 0 1 -%f %f cm\n", new Double(clipTranslateMatrixX), new Double(clipTranslateMatrixY)));
        		        		
        		clipPathName = null;
        		gsClipPathCount = 0;        		        		
        		
            }
            else if (iProps.getRotation() == 0)
                rectClip(x, y, iProps.getWidth(), iProps.getHeight());
            else {
                clipRotatedImage(iProps);
            }
        	
            imageTxMat = iProps.getTransform();
            if (null != imageTxMat) {
                concat(imageTxMat.getData(0, 0), imageTxMat.getData(0, 1), imageTxMat.getData(1, 0),
                        imageTxMat.getData(1, 1), imageTxMat.getData(2, 0), imageTxMat.getData(2, 1));
            }
        }
        if (!reUseImage) {
            if (emitData.hasAlpha) {
                emitData.numComponents++;
                emitPDFString(String.format("/SMask %d 0 R\n",new Integer (nObj + 1)));
            }
            emitPDFString(String.format("/ColorSpace %s\n", emitData.deviceColor));

            if (emitData.filterName.length() > 0)
                emitPDFString(String.format("/Filter %s\n", emitData.filterName));

            emitPDFString(String.format("/Width %d\n",new Integer (iProps.getSrcWidth())));
            emitPDFString(String.format("/Height %d\n", new Integer (iProps.getSrcHeight())));
            emitPDFString(String.format("/BitsPerComponent %d\n",new Integer (iProps.getBitsPerComp())));
            emitPDFString(String.format("/Decode [" + emitData.decodeArray + "]\n"));

            /*
             * With a soft mask the mask takes the next object number,
             * so the stream length object follows it.
             */
            if (emitData.hasAlpha) {
                emitPDFString(String.format("/Length %d 0 R",Integer.valueOf(nObj + 2)));
            } else {
                emitPDFString(String.format("/Length %d 0 R", Integer.valueOf(nObj +1)));
            }

            emitPDFString(">>\n");

            emitPDFString("stream\n");
        }
        // Initialise pointers
        imageBytesWritten = 0;
        imageBytesLinePos = 0;
    }


	
	/**
	 * Writes image bytes to the pdf; alpha bytes are collected for the soft mask.
	 */
	@Override
	public void
	imageBytes( byte[] Data, int length )
	{
		int		dataValueType = imageProps.getImageBytesType( );
		if (  dataValueType ==  'l'  )
		{
			nAlphaBytes += length;
			
			if ( softMaskBytes.length == 0 ) 
			{
				softMaskBytes =  new byte[length];
				System.arraycopy( Data, 0, softMaskBytes, 0, length );
			} 
			else 
			{
				int newSize;
				byte[] newArray;
				
				newSize = length + softMaskBytes.length;
				newArray = new byte[newSize];
				System.arraycopy( softMaskBytes, 0, newArray, 0, softMaskBytes.length );
				System.arraycopy( Data, 0, newArray, softMaskBytes.length, length);
				softMaskBytes = newArray;
			}
		}
		else
		{
			if ( !reUseImage ) {
			   imageBytesWritten += emitDataBytes( Data, length );
			}
		}
	}

	/**
	 * Closes the image stream and paints the image.
	 */
	@Override
    public void	
	imageEnd( )
	{
        boolean pptBinary = ApplicationInfo.isPowerPoint() && !ApplicationInfo.isXml;

		if ( !reUseImage ) {
			emitPDFString(  "\nendstream\n"  );
			imageBytesLinePos = 0;
			emitPDFString(  "endobj\n\n"  );
		}
	
		/*
		 * Output the soft mask and the length object
		 */
		if ( !reUseImage ) {
			if ( softMaskBytes != null && softMaskBytes.length > 0 ) 
			{
				   emitSoftMaskObject( );
				   emitDataBytes(  softMaskBytes,  softMaskBytes.length  );
				   emitPDFString(  "\nendstream\n"  );
				   imageBytesLinePos = 0;
				   emitPDFString(  "endobj\n\n"  );
			}
			emitLengthObject( imageBytesWritten );
		}
	   if ( tilingImage )
	   {
		   emitPatternObject(imageProps);
	   }
	   else
	   {
		   int fillType = -1;
		   if ( wordArtDrawProps != null  ) {
			   fillType = wordArtDrawProps.getFill().getFillType();
		   }
		   if ( doInternalMatrixCal ) {
		      boolean emptyPath = false;

	   		  pictureFill = true;
	   		  if ( checkScaledPath() ) {
	   		   	if ( scaledPath.toString().equalsIgnoreCase("h\n") ) {
	   		  		emptyPath = true;
	   		  	} else {
	   		    	dumpScaledPath();
	   		  	}
	   		  }
   		      if ( doClip && !emptyPath ) {
   		    	 emitPDFStreamString(  "W n\n"  );
   		    	 doClip = false;
   		      }
   		      if( check3DPictureFillMatrixOp() ) {
   		    	 boolean dump = true;
   		    	 if ( fillType == 3 ) {
   		    		 dump = false;
   		    	 }
   		    	 if ( dump ) {
   		    	    dump3DPictureFillMatrixOp();
   		    	    empty3DPictureFillMatrixOp();
   		    	 }
   		      } else {
   		    	 emitPDFStreamString(  String.format(Locale.US, "%f %f %f %f %f %f cm\n",
   								                        new Double(currentMatrix[0]),
   								                        new Double(currentMatrix[1]),
   								                        new Double(currentMatrix[2]),
   								                        new Double(currentMatrix[3]),
   								                        new Double(currentMatrix[4]),
   								                        new Double(-currentMatrix[5])) );
   		      }
			} 
		   if ( wordArtText ) {
			   emitPDFStreamString("BT\n");
			   emitPDFStreamString("4 Tr\n");
			   dumpWordArtTextPath();
			   emitPDFStreamString ("ET\n");
			   dumpWordArtTextImageFillPath(); // Dump All Image Fill
			   emptyWordArtTextImageFillPath();
		   }
		   if ( fillType == 3 ) {
   		      dump3DPictureFillMatrixOp(); // Dump 3D Picture Fill
		      empty3DPictureFillMatrixOp();
		   }
		   // Shift the origin down one unit before painting the image
		   emitPDFStreamString("1 0 0 1 0 -1 cm\n");
		   emitPDFStreamString(  String.format( "/IM%d Do\n",
				             	                new Integer(currentImageObjNum) ));
	   }
	   
	   if ( softMaskBytes != null && softMaskBytes.length > 0 ) {
	       softMaskBytes = new byte[0];
	   }
	   tilingImage = false;
	   
	   // Cropped and picture-filled images leave their paths cleared
  		  if ( croppedImage || (imagePictureFill && !pptBinary) ) 
  		  { 
  		    	emptyConstructedPath();
  		    	emptyScaledPath();
		    	emptyPath = true;
	  		    if ( croppedImage ) {
	  		    	croppedImage = false;
	  		    }
	  		    if ( imagePictureFill ) {
	  		    	imagePictureFill = false;
	  		    }
    	   }
		
		    if ( !wordArtText ) {
		    	grestore( );
		    }
	}

	private 
	void
	emitPatternObject( IImageProperties	iProps )
	{
		float    width;
		float    height;
		int   objNum;
		String	currentPattern;
		String	streamData;
		  
		objNum = newObjectNumber( );
		currentPattern = "P" + objNum;
		pageObj.setPDFResourcePatternHtable( currentPattern, objNum );

		setPDFResourceOffsetHtable(  objNum, pdfFileSize  );
		tilingImage = true;
		width = (float)iProps.getWidth() / tilingWidth * iProps.getSrcWidth()/20f;
		height = (float)iProps.getHeight() / tilingHeight * iProps.getSrcHeight()/20f; 

		int imageObjRef = currentImageObjNum; 
		streamData = 
				String.format(Locale.US, "%f 0 0 %f 0 0 cm /IM%d Do", 
									  new Float(width), new Float(height), new Integer(imageObjRef));
		emitPDFString(  String.format( "%d 0 obj\n", 
				             	       new Integer(objNum) )  );
		
		emitPDFString(  "<<\n/Type /Pattern\n"  );
		emitPDFString(  "/PatternType 1\n"  );
		emitPDFString(  "/PaintType 1\n"  );
		emitPDFString(  "/TilingType 1\n"  ); 
		emitPDFString(  String.format( Locale.US, "/BBox [0 0 %f %f]\n",
		                               new Float(width),
		                               new Float(height)) );
		emitPDFString(  String.format( Locale.US, "/XStep %f\n",
                                       new Float(width)) );
		emitPDFString(  String.format( Locale.US, "/YStep %f\n",
                                       new Float(height)) );
		emitPDFString(  "/Resources << /ProcSet [/PDF /ImageB]\n"  );
		emitPDFString(  String.format( "              /XObject << /IM%d %d 0 R>>\n",
									   new Integer(currentImageObjNum),
							           new Integer(currentImageObjNum)) );
		emitPDFString(  "           >>\n"  );
		emitPDFString(  String.format( "/Length %d\n", 
				                       new Integer(streamData.length()) )  );
		emitPDFString(  ">>\n"  );
		emitPDFString(  "stream\n"  );
		emitPDFString(  String.format( "%s\n", 
				                       streamData )  );
		emitPDFString(  "endstream\n"  );
		emitPDFString(  "endobj\n\n"  );
		if ( wordArtText ) {
			emitPDFStreamString("BT\n");
			emitPDFStreamString("7 Tr\n");
			dumpWordArtTextPath();
			emitPDFStreamString ("ET\n");
			dumpWordArtTextImageFillPath();
			emptyWordArtTextPath();
			emptyWordArtTextImageFillPath();
			currentPrinterTextProps = null; // Turn off printerText, we are done
			if ( doInternalMatrixCal ) {
			   pictureFill = true;
			   emitPDFStreamString (String.format(Locale.US, "%f %f %f %f %f %f cm\n" ,
			                                      new Double(currentMatrix[0]),
			                                      new Double(currentMatrix[1]),
			                                      new Double(currentMatrix[2]),
			                                      new Double(currentMatrix[3]),
			                                      new Double(currentMatrix[4]),
			                                      new Double(currentMatrix[5])));
			}
		 } else {
			pictureFill = true;
 		    if ( checkScaledPath() ) {
  			  dumpScaledPath();
  		    }
  		    if ( doClip ) {
  		    	emitPDFStreamString(  "W n\n"  );
  		    	doClip = false;
  		    }
      		emitPDFStreamString("" +  String.format(Locale.US, "%f %f %f %f %f %f cm\n",
      						                        new Double(currentMatrix[0]),
      						                        new Double(currentMatrix[1]),
      						                        new Double(currentMatrix[2]),
      						                        new Double(currentMatrix[3]),
      						                        new Double(currentMatrix[4]),
      						                        new Double(currentMatrix[5])));
		 }
		emitPDFStreamString("1 0 0 1 0 -1 cm\n");
		emitPDFStreamString("/Pattern cs\n");
		emitPDFStreamString("" + String.format("/P%d scn\n", new Integer(objNum)));
		emitPDFStreamString("" + String.format("" + "0 0 1 1 re f\n" + "", new Integer(objNum)));
	}

	@Override
    public void
	setShadingPattern( int fgcol, double shade )
	{
		int opacity = (int)(shade *(double)(0x10000));
		int objNum  = emitTransGraphicObject( opacity );
		
		emitPDFStreamString("" + String.format("/GS%d gs\n", new Integer(objNum)));
		if ( opacity != 1f ) {
		   setRGBColor( fgcol, false, true );
		}
	}

	private 
	void
	emitPredefinedMaskImage( double shade )
	{		
		StringBuffer	shadingImageData = new StringBuffer();
		String			currentImage;
		int     objNum=0;
		
		shadingImageData = generateShadingImageData( shade );
		objNum = newObjectNumber();
		currentImage = "IM" + currentImageObjNum;
		Log.logPrintf ( 4, "PDF Image XObject %s\n", currentImage);
		setPDFResourceObjNumHtable( currentImage, objNum, null );
		pageObj.setPDFResourceImageHtable(currentImage, currentImageObjNum);
		setPDFResourceOffsetHtable(  objNum, pdfFileSize  );
		// Output image object
		emitPDFString(  String.format( "%d 0 obj\n", 
				                             	       new Integer(objNum) )  );
		emitPDFString(  "<<\n/Type /XObject\n"  );
		emitPDFString(  "/Subtype /Image\n"  );
		emitPDFString(  "/Width 8\n"  );
		emitPDFString(  "/Height 8\n"  );
		emitPDFString(  "/BitsPercomponent 1\n"  );
		emitPDFString(  "/ImageMask true\n"  );
		emitPDFString(  "/Decode [1 0]\n" );
		emitPDFString(  "/Filter /ASCIIHexDecode\n" );
		emitPDFString(  "/Length 64>>\n" );
		emitPDFString(  "stream\n"  );
		emitPDFString(  String.format( "%s\n", 
				                             	       shadingImageData )  );
		emitPDFString( "endstream\n"  );
		emitPDFString( "endobj\n\n"  );
	}

	private
	void
	emitPatternWithMaskImage( int fgcol )
	{
		int        objNum=0;
		String		currentPattern;
		String		streamData;
		
		objNum = newObjectNumber();
		currentPattern = "P" + objNum;
		pageObj.setPDFResourcePatternHtable( currentPattern, objNum );
		setPDFResourceOffsetHtable(  objNum, pdfFileSize  );
		/*
		 * Pattern stream painting the mask image, in the shadow color if one is set
		 */
		if ( fgcol != 0 ) {
			streamData =  String.format(Locale.US,  "%.3f %.3f %.3f rg\n",
								               new Double((fgcol&0x000000FF)/255.0),
								               new Double(((fgcol&0x0000FF00)>>8)/255.0),
								               new Double(((fgcol&0x00FF0000)>>16)/255.0) );
			streamData =  streamData + 
					      String.format( "0.6 0 0 1 0 0 cm /IM%d Do", new Integer(objNum-1) );
		} else {
			streamData =  String.format( "0.6 0 0 1 0 0 cm /IM%d Do", new Integer(objNum-1) );
		}
		
		emitPDFString(  String.format( "%d 0 obj\n", 
				                             	       new Integer(objNum) )  );
		emitPDFString(  "<<\n/Type /Pattern\n"  );
		emitPDFString(  "/PatternType 1\n"  );
		emitPDFString(  "/PaintType 1\n"  );
		emitPDFString(  "/TilingType 1\n"  ); 
		emitPDFString(  String.format( "/BBox [0 0 1 1]\n")  );
		emitPDFString(  String.format( "/XStep 1\n")  );
		emitPDFString(  String.format( "/YStep 1\n") );
		emitPDFString(  "/Resources << /ProcSet [/PDF /ImageB]\n"  );
		emitPDFString(  String.format( "              /XObject << /IM%d %d 0 R>>\n",
																	 new Integer(objNum-1), new Integer(objNum-1)  )  );
			emitPDFString(  "           >>\n"  );

		emitPDFString(  String.format( "/Length %d\n", 
				                       new Integer(streamData.length()) ) );
		emitPDFString(  ">>\n"  );
		emitPDFString(  "stream\n"
				              );
		if ( fgcol != 0 ) {
			setRGBColor( fgcol );
		}
		emitPDFString(  String.format( "%s\n", 
				                       streamData )  );
		emitPDFString( "endstream\n"  );
		emitPDFString( "endobj\n\n"  );
	
			/*
			 * Select the pattern object as the fill color
			 */
		 emitPDFStreamString("" + "/Pattern cs\n" + ""  );
		 emitPDFStreamString("" + String.format("/P%d scn\n", new Integer(objNum))); 
	}

	private 
	StringBuffer
	generateShadingImageData( double shade )
	{
		StringBuffer	result = new StringBuffer();
		int        x, y;
		double        cutOff;
		double        accumulated;
		int			byteValue = 0;
		
		Log.logPrintf( 4, "Start to emit PDF Image byte \n");
		
		if ( shade == 0 ) {
			cutOff = 256;
		} else {
			cutOff = 1 / shade;
		}
		accumulated = cutOff;
		for ( y = 0; y < 32; y++ ) {
			byteValue = 0;
			for ( x = 0; x < 8; x++ ) {
				byteValue = byteValue << 1;
				if ( (y*8+x) >= accumulated ) {
					byteValue += 1;
					accumulated += cutOff;
				}
			}
			result.append( String.format("%02X", new Integer(byteValue)) );
		}
		return result;
	}

	/**
	 * Opens the soft mask image object; the caller writes the mask bytes and closes the stream.
	 */
	private 
	void
	emitSoftMaskObject( )
	{
		String	currentImage;
		int objNum = 0;
		
		objNum = newObjectNumber();
		currentImage = "Im" + objNum;
		Log.logPrintf ( 4, "PDF Image XObject %s\n", currentImage);
		setPDFResourceObjNumHtable( currentImage, objNum, null );
		currentImage = "IM" + objNum;
		pageObj.setPDFResourceImageHtable(currentImage, objNum );
		/*
		 * Output image object
		 */
		setPDFResourceOffsetHtable(  objNum, pdfFileSize  );
		emitPDFString(  String.format( "%d 0 obj\n", 
				                             	       new Integer(objNum) )  );
		emitPDFString(  "<<\n/Type /XObject\n"  );
		emitPDFString(  "/Subtype /Image\n"  );
		emitPDFString(  "/ColorSpace /DeviceGray\n"  );
		emitPDFString(  String.format( "/Width %d\n", 
				                             	       new Integer(imageProps.getSrcWidth()) )  );
		
		emitPDFString(  String.format( "/Height %d\n", 
				                             	       new Integer(imageProps.getSrcHeight()) )  );
		emitPDFString(  String.format( "/BitsPerComponent %d\n", 
				                             	       new Integer(imageProps.getBitsPerComp()) )  );
		emitPDFString(  "/Decode [1 0]\n" );
		emitPDFString(  "/Filter /FlateDecode\n" );
		emitPDFString(  String.format( "/Length %d\n", 
                       new Integer(softMaskBytes.length) ) );
		emitPDFString(  ">>\n" );
		emitPDFString(  "stream\n"  );
		
		imageBytesLinePos = 0;
	}


	public int
	emitDataBytes( byte[] Data, int	length )
	{
		emitFile.write( Data,  0,  length );
		pdfFileSize += length;
		return length;
	}

	@Override
    public TrueTypeDownload
	openTTFontFile( SeekableInput	    inSeekable,
			        String              sourceFile,
			        PSTargetFontStyle   fontStyle,
			        String              glyphFontName,
			        String              showFontName
			        )
	{

		TTDLFont = PDFTrueType.openFontFile( inSeekable, 
							                 sourceFile,
					                         fontStyle,
					                         glyphFontName,
					                         showFontName );
		
		return TTDLFont;
	}

	@Override
    public void 
	sendTrueTypeBytes( String s ) 
	{
		fontFileVector.add(s);
		fontFileCharCount+=s.length();
	}

	@Override
    public void 
	drawSimpleBox (double x, double y, double w, double h, double lw,
	        		   int lc, int fc)
	{
		gsave( );
		if ( fc != -1 ) {
			fc &= 0x00FFFFFF;
			setRGBColor( fc );
			rectFill( x, y, w, h );
		}
		if ( lc != -1 ) {
			lc &= 0x00FFFFFF;
			setLineWidth( lw );
			setRGBColor( lc );
			setNoDash( );
			rectStroke( x, y, w, h );
		}
		grestore( );
	}

	@Override
    public void 
	drawQuadrilateral(final Coords pt1,
	        		  final Coords pt2,
	        		  final Coords pt3,
	        		  final Coords pt4,
	        		  int lineWidth,
	        		  int lc, 
	        		  int fc,
	        		  int opacity )
	{
		gsave( );
		emptyPath = true;
		moveTo( pt1.x, pt1.y );
		lineTo( pt2.x, pt2.y );
		lineTo( pt3.x, pt3.y );
		lineTo( pt4.x, pt4.y );
		closePath( );
		if ( fc != -1 ) {
			fc &= 0x00FFFFFF;
			setRGBColor( fc );
			fill( opacity, 0 );
		}
		if ( lc != -1 ) {
			lc &= 0x00FFFFFF;
			setLineWidth( lineWidth );
			setRGBColor( lc );
			setNoDash( );
			stroke( );
		}
		grestore( );
	}


	@Override
    public  void	
	drawLine( final Coords C1, final Coords C2, boolean emitGSave )
	{
		if ( emitGSave )  gsave( );
		drawLine( C1, C2 ); 
		if ( emitGSave )  grestore( );
	}

	@Override
    public  void	
	shadeGeoAxial( final Coords a0, final Coords  a1,
			           int c0, int c1 , boolean extend)
	{
	    
		int         objNum = 0;
		String      currentShading;
		
		Log.logPrintf( debugDraw( 1 ), "shadeGeoAxial (%d,%d)->(%d,%d)", 
				                        (int)a0.x, (int)a0.y, (int)a1.x, (int)a1.y );
		Log.logPrintf( debugDraw( 1 ), " with C0=0x%X C1=0x%X\n",  c0, c1 );
			               
		if (  emitSuppress  )
		{
			return;
		}
		objNum = newObjectNumber( );

		currentShading = "Sh" + objNum;
		if ( pageObj != null ) {
		   pageObj.setPDFResourceShadingHtable( currentShading, objNum ); 
		}
		setPDFResourceOffsetHtable(  objNum, pdfFileSize  );
		/* 
		 * Start to emit the shading resource object 
		*/

		emitPDFString(  String.format( "%d 0 obj\n", 
				             	       new Integer(objNum) )  );
		emitPDFString(  "<< /ShadingType 2\n"  );
		emitPDFString(  "   /ColorSpace /DeviceRGB\n" );
		emitPDFString(  String.format( "   /Coords [%d %d %d %d]\n", 
				                       new Integer( ZMath.round(a0.x)),
				                       new Integer( ZMath.round( -a0.y)),
				                       new Integer( ZMath.round(a1.x)),
				                       new Integer( ZMath.round( -a1.y))
				                       ) );

		emitPDFString(  "   /Function <<\n"  );

		emitPDFString(  "     /FunctionType 2\n"  );
		emitPDFString(  "     /Domain [0 1]\n"  );
		if ( extend ) {
		   emitPDFString(  "     /Extend [true true]\n"  );
		} else {
		   emitPDFString(  "     /Extend [false false]\n"  );	
		}
		emitPDFString(  "     /Range [ 0 1 0 1 0 1]\n"  );
		emitPDFString(  String.format(Locale.US,  "     /C0 [%.3f %.3f %.3f]\n",
				             	                   new Double((c0&0x000000FF)/255.0),
				                                   new Double(((c0&0x0000FF00)>>8)/255.0),
				                                   new Double(((c0&0x00FF0000)>>16)/255.0)) );
		
		emitPDFString(  String.format(Locale.US, "     /C1 [%.3f %.3f %.3f]\n",
						                           new Double((c1&0x000000FF)/255.0),
						                           new Double(((c1&0x0000FF00)>>8)/255.0),
						                           new Double(((c1&0x00FF0000)>>16)/255.0) ));
		
		emitPDFString(  "     /N 1 >>\n"  );

		emitPDFString(  ">>\n" +
						"endobj\n\n");
		emitShadingPatternObject( objNum );
		if ( doInternalMatrixCal ){
			if ( !wordArtText ) {
				pictureFill = true;
				if ( doClip ) {
                   if ( checkScaledPath() ) {
                      dumpScaledPath();
                	}
                	emitPDFStreamString(  "W n\n"  );
					doClip = false;
				}
			}
            emitPDFStreamString( "BX q " + String.format(Locale.US, "%f %f %f %f %f %f cm" ,
                                                         new Double(currentMatrix[0]),
                                                         new Double(currentMatrix[1]),
                                                         new Double(currentMatrix[2]),
                                                         new Double(currentMatrix[3]),
                                                         new Double(currentMatrix[4]),
                                                         new Double(currentMatrix[5]) )
					             + " /Sh" + objNum + " sh" + " Q" +" EX\n" );
		}
		if ( wordArtText ) {
			emitPDFStreamString( "BX q 1 0 0 1 0 0 cm /Sh" + objNum + " sh Q" + " EX\n" );
		}
		emptyPath = true;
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

        if (emitSuppress)
            return;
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
        emptyPath = true;
    }


    private void emitShadingPatternObject(int shadingObjNumber) {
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
        float ca = (float) opacity / 65536;

        if (emitSuppress)
            return 0;

        if (pageObj != null) {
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


    private int transformedXPosition(int x, int y, double[] matrix) {
        int scaledPosition;
        scaledPosition = (int) (matrix[0] * x + matrix[2] * y + matrix[4]);
        return scaledPosition;

    }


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

            if (uni != null)
                unicodeCount++;
            else if (key.intValue() == 0) {
                continue;
            }
        } // for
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

        setPDFResourceOffsetHtable(objNum, pdfFileSize);

        emitPDFString(String.format("%d 0 obj\n", objNum));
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
        if (beginText) {
            emitPDFStreamString("ET\n");
            beginText = false;
        }
    }
}
