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

public class PDFEmitter extends PDLEmitter {
    private static final int FONTTYPE_NONE = 0;
    private static final int FONTTYPE_TYPE1 = 1;
    private static final int FONTTYPE_COMPOSITE = 2;
    private static final int FONTTYPE_MULTIMASTER = 3;
    private static final int FONTTYPE_CIDTYPE2 = 4;
    private static final int FONTTYPE_TRUETYPE = 5;

    private boolean multiSheet = false; // Flag to check if the sheets of the
    // document are composite
    private int absDebugFlags = 0;
    public static String type42DirName = "Type42/";
    public static String cmapDirName = "CMap/";
    private Unicode2PSCID uni2CID = null;
    private boolean beginText = false; // Flag to check if a text block is running
    private boolean textRotation = false; // it indicates that we
    // had a text rotation in the text block
    private boolean useShadingPatternForFill = false; // flag indicate we use
    // shading pattern to fill the
    // object

    private String currentFont;
    private String clipPathName;
    private int gsClipPathCount = 0;
    private int nObj = 0; // Object count in the PDF document

    private int pdfFileSize = 0; // Measure the pdf file size
    private int totalPagesProduced = 0;

    private int dispatchWordArtPathCount = 0; // To count the number of
    // wordart path dispatches

    private StringBuffer pageStream = new StringBuffer();
    private StringBuffer constructedPath = new StringBuffer(); // stores
    // constructed
    // path to be
    // re-dumped
    private StringBuffer scaledPath = new StringBuffer(); // for Fill operations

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
    private Hashtable offsetHtable = new Hashtable();
    private Hashtable pageHtable = new Hashtable();
    private Hashtable pdfResourceHtable = new Hashtable();
    private Hashtable gstateHtable = new Hashtable();
    private Hashtable fontCachePDF = new Hashtable();

    private double pageFontItalicAngle = 0; // For italicangle as property on a
    // paged font basis
    private boolean clipColorState = false;

    private boolean emptyPath = false;
    private boolean tilingImage = false;
    private int tilingWidth = 0, tilingHeight = 0;

    private int currentPositionX, currentPositionY;
    private int scaledCurrentPositionX, scaledCurrentPositionY;
    private int xrefoffset;

    /***********************************************************************
     * clipTranslateMatrix is created which stores the translated values, which is
     * used to revert the matrix back to untranslated after a picture fill
     **********************************************************************/
    private double clipTranslateMatrixX = 0, clipTranslateMatrixY = 0;
    private double translateMatrixX = 0, translateMatrixY = 0;
    private boolean doInternalMatrixCal = false;
    private static int internalMatrixCal_counter = 0;
    private boolean doClip = false;
    private int clipCount = 0;
    private boolean pictureFill = false; // the flag to indicate object fill
    // with
    // image and pattern.
    private boolean doneShapeFill = false;
    private double currentMatrix[] = new double[6];
    private double textMatrix[] = new double[6]; // Current text matrix
    private double lastTextMatrix[] = new double[6]; // last text matrix
    private double currentTM[] = new double[6]; // text matrix

    private double scaledCTM[] = new double[6];
    private double loopCTM[] = new double[6]; // used to move through the loop

    private double textEffectsCTM[] = new double[6]; // Current
    // Transformation Matrix
    // for text effects

    private Stack<double[]> matrixStack;
    private Stack<double[]> positionStack;

    private Stack<StringBuffer> scaledPathStack;
    private Stack<StringBuffer> constructedPathStack;

    private int infoObjNum = 0; // Object number for document info dictionary
    private int currentPrinterColor;// last color used on printer
    private ITextProperties currentPrinterTextProps;// last text props used on
    // printer
    private ITextProperties currentCacheTextProps;

    /**
     * This holds one width per entry of the multimaster encoding.
     */
    private int[] multiMasterWidthArray = new int[239];

    private int imageBytesLinePos = 0;
    private int nAlphaBytes = 0;
    private byte[] softMaskBytes = null;
    private int imageBytesWritten = 0;
    private int currentImageFormat = 100;
    private boolean croppedImage = false;
    private boolean imagePictureFill = false;
    // parameters of last image
    private IImageProperties imageProps;

    // List of all the font glyphs
    private static PDFFontsList PDFFontGlyphList = null;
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
    private boolean strokeAfterFillForWordArt = false;

    // List of 14 standard fonts. These don't have to be embedded
    private String[] standardPDFFonts = {
            "Times-Roman", "Times-Bold", "Times-Italic", "Times-BoldItalic", "Helvetica", "Helvetica-Bold",
            "Helvetica-Oblique", "Helvetica-BoldOblique", "Courier", "Courier-Bold", "Courier-Oblique",
            "Courier-BoldOblique", "Symbol", "ZapfDingbats" };

    // For MM encoding vector
    private String MMEncodingKey = "MultiMasterEncoding";

    private double S_radius;
    private double S_xcent;
    private double S_ycent;
    private double S_x;
    private double S_y;
    private int gSaveCount = 0;
    private int clipSaveCount = 0;
    private boolean emitStrokeColor = true;
    private static final double BCONST = 0.5522847498308;
    private static final double NEARZERO = 1e-08;
    private Vector<PDFUtilities.Annotation> annotationList = null;
    private IDocLayout dLayout = null;
    private int docStartCount = 0;
    private int currentImageObjNum = -1;
    private boolean reUseImage = false;

    private class PDFFontLookup {
        Vector glyphList = null;
        Vector widthList = null;
        Hashtable unicodes = null;
        byte[] glyphsInUse = null; // array used to check whether glyph is in
        // glyphList yet
        Hashtable substitions = new Hashtable(); // key = glyph index, value =
        // glyph name of the substituted glyph
        PSTargetFontStyle PStfs = null;

        PDFFontLookup(PSTargetFontStyle tfs) {
            glyphList = new Vector();
            widthList = new Vector();
            unicodes = new Hashtable();
            // The use map has one byte per 16-bit glyph index, so any index from 0 to 65535 can be
            // flagged. A larger index throws ArrayIndexOutOfBoundsException.
            glyphsInUse = new byte[65536];
            PStfs = tfs;
        }
    }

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
            PSTargetFontStyle tfs = null;
            int fontType = emitter.pdfFontType(myTextProps);

            // Predefined glyphs, added to a new glyph list first
            String[] predefinedGlyph = { " ", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
            PDFFontLookup glyphLookup = null;

            // The key is resolved the same way storeUnicode resolves it: the printer font name for
            // downloaded TrueType, otherwise the built-in cache name. If the two diverged,
            // storeUnicode would not find the lookup it needs.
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
                // When no text properties are given, the new lookup gets no predefined glyphs, so
                // positions start at 0 with the caller's glyph.
                glyphLookup = new PDFFontLookup(tfs);

                if (tfs != null) {
                    boolean gIndex0Defined = false; // Flag to indicate if there is already

                    // a glyph of glyph index 0 in the font
                    for (int i = 0; i < predefinedGlyph.length; i++) {
                        // Several predefined characters can map to glyph 0 when the font lacks
                        // them. Glyph 0 is therefore entered only once, which keeps glyphList free
                        // of duplicates. Without this, indexOf would always find the first copy.
                        char uni = predefinedGlyph[i].charAt(0);
                        int glyphId = FontCodeConversion.uni2glindPrinter(tfs, uni);

                        // Glyph 0 is only added once
                        if (glyphId != 0 || !gIndex0Defined) {
                            // From the glyph index to find its width value in
                            // metrics.widths

                            int glyphWidth = 0;

                            // A fixed-pitch font uses its first width entry for every glyph.
                            // Otherwise the width is read only when the widths array covers the
                            // glyph index, and it stays 0 when it does not.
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

                            // The lookup is registered before storeUnicode runs, because
                            // storeUnicode fetches it from the shared glyph list by the same name.
                            hTable.put(fontName, glyphLookup);

                            if (tfs.trueTypeDLFont != null
                                    || fontType == FONTTYPE_TRUETYPE && DOSettings.multimasterTrueType) {
                                storeUnicode(glyphId, uni, fontName, myTextProps);
                            }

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
                // The returned value is the glyph's position in glyphList, not its glyph index.
                // Positions are handed out in insertion order, so the predefined glyphs always
                // take the first slots of a new font. For example, if all eleven predefined
                // characters map to distinct glyphs, the first caller glyph gets position 11.
                int glyphIndex = glyphLookup.glyphList.indexOf(Integer.valueOf(glyphInd));
                return glyphIndex;
            }
            // Add the glyph and its width to the vectors
            glyphLookup.glyphList.addElement(glyphInd);
            glyphLookup.widthList.addElement(width);

            int glyphIndex = glyphLookup.glyphList.indexOf(Integer.valueOf(glyphInd));

            glyphLookup.glyphsInUse[glyphInd] = 1;

            // And add the hash table entry for the font
            hTable.put(fontName, glyphLookup);

            // && binds tighter than ||, so this reads as (downloaded TrueType) or (TrueType with
            // multimaster TrueType enabled).
            if (tfs != null && tfs.trueTypeDLFont != null
                    || fontType == FONTTYPE_TRUETYPE && DOSettings.multimasterTrueType) {
                storeUnicode(glyphInd, unicode, fontName, myTextProps);
            }

            // A substitution name is recorded only when a glyph is first added. Later calls for
            // the same glyph return early and cannot replace it.
            if (sub != null && sub.newGlyphName != null) {
                glyphLookup.substitions.put(glyphInd, sub.newGlyphName);
            }

            return glyphIndex;
        }

        public PDFFontLookup retrieveGlyphList(String key) {
            PDFFontLookup glyphList = (PDFFontLookup) hTable.get(key);
            return glyphList;
        }

        private void storeUnicode(int gIndex, int unicode, String printerFontName, ITextProperties myTextProps) {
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

            // The lookup for this name must already exist. Every caller here stores it in hTable
            // first.
            PDFFontLookup glyphLookup = PDFEmitter.PDFFontGlyphList.retrieveGlyphList(printerFontName);
            Integer iGlind = new Integer(gIndex);
            Integer uni = (Integer) glyphLookup.unicodes.get(iGlind);

            // The first unicode stored for a glyph index is kept
            if (uni == null) {
                if (iGlind.intValue() != 0) {
                    glyphLookup.unicodes.put(iGlind, new Integer(unicode));
                }
            }
        }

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
        // Static state is reset when the class loads, so the shared glyph list starts out empty
        // (null).
        init();
    }

    private static void init() {
        type42DirName = "Type42/";
        cmapDirName = "CMap/";
        internalMatrixCal_counter = 0;
        PDFFontGlyphList = null;
    }

    /**
     * A saved graphics state holds the line settings and copies of both path buffers. The copy
     * constructor duplicates the buffers, so editing one state's paths never changes another's.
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

        GState(GState copy) {
            lineCap = copy.lineCap;
            lineJoin = copy.lineJoin;
            refCount = copy.refCount;
            strokedPath = copy.strokedPath;
            gsConstructedPath.append(copy.gsConstructedPath);
            gsScaledPath.append(copy.gsScaledPath);
        }
    }

    private GState currentGState = new GState();

    /********************************************************************
     * 
     * Method to manipulate variables
     * 
     ********************************************************************/
    // Sets the six entries of a matrix
    private void setMatrix(double[] matrix, double m00, double m10, double m01, double m11, double m02, double m12) {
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

        resultMatrix[0] = (newMatrix[0] * currentMatrix[0]) + (newMatrix[1] * currentMatrix[2]);
        resultMatrix[1] = (newMatrix[0] * currentMatrix[1]) + (newMatrix[1] * currentMatrix[3]);

        resultMatrix[2] = (newMatrix[2] * currentMatrix[0]) + (newMatrix[3] * currentMatrix[2]);
        resultMatrix[3] = (newMatrix[2] * currentMatrix[1]) + (newMatrix[3] * currentMatrix[3]);

        resultMatrix[4] = (newMatrix[4] * currentMatrix[0]) + (newMatrix[5] * currentMatrix[2]) + currentMatrix[4];
        resultMatrix[5] = (newMatrix[4] * currentMatrix[1]) + (newMatrix[5] * currentMatrix[3]) + currentMatrix[5];

        // The result is built in a temporary array and then copied into currentMatrix in place.
        // Writing entries directly would overwrite values that later entries still read.
        copyMatrix(currentMatrix, resultMatrix);
    }

    /**
     * Handlers for scaledPath
     */
    public StringBuffer scaledPathPop() {
        StringBuffer scaledPath = new StringBuffer();

        if (scaledPathStack != null) {
            // The stack is dropped once it empties, so null means nothing is saved. Popping with
            // nothing saved returns a fresh empty buffer here and null from the array stacks
            // below.
            scaledPath = scaledPathStack.pop();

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

        // A copy is pushed so later appends to the live buffer do not change the saved one.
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

        // The matrix is copied because callers keep mutating their arrays in place.
        double[] matrixArrayClone = myClone(matrixToStack);
        matrixStack.push(matrixArrayClone);
    }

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
        // Object numbers start at 1. The lookups below return 0 to mean "not found", and 0 never
        // collides with a real object number.
        nObj++;
        return nObj;
    }

    /** Put back unused object number. **/
    private void putBackObjectNumber() {
        // Only the most recently issued number can be handed back. Calling this after another
        // number was issued would reuse a number that is still in use.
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
        // A missing entry is logged and reported as offset 0.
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
        // When system fonts are disabled, a standard PDF font gets its encoding index appended to
        // the key, so each encoding of the same font gets its own object. getPDFResourceObjNum
        // must build the key the same way.
        if (!DOSettings.enableSystemFonts && textProps != null) {
            PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
            if (isPDF14StandardFonts(tfs.printerFontName)) {
                FontCodings fontCodings = getFontCodings(textProps);
                name = name + Integer.toString(fontCodings.encodingIndex);
            }
        }
        // The first object number stored for a name wins. Later calls return the existing number
        // instead of the one passed in.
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
        // The key is built exactly as in setPDFResourceObjNumHtable. Otherwise a stored standard
        // font would not be found.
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
        // Empty strings and suppressed output are skipped, so neither changes the byte count.
        if (s.length() == 0) {
            return;
        }

        if (emitSuppress) {
            return;
        }

        emitFile.printf(s);
        // pdfFileSize tracks bytes written so far and is used as the offset of the next object.
        pdfFileSize += s.length();
        if (s.contains("%"))
            pdfFileSize--; // printf turns '%%' into a single character
    }

    private void emitPDFStringRaw(StringBuffer s) {
        if (s.length() == 0) {
            return;
        }

        if (emitSuppress) {
            return;
        }

        // The text is written with print rather than printf, so '%' passes through unchanged and
        // the length counts exactly.
        emitFile.print(s);
        pdfFileSize += s.length();
    }

    private void emitPDFStreamString(String s) {
        if (emitSuppress) {
            return;
        }

        // Content-stream text collects in pageStream instead of going to the file, so the page
        // stream can be written out as a whole later.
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

    private void addConstructedPath(String s) {
        if (emitSuppress) {
            return;
        }
        // While output is suppressed, nothing is appended. A later dump therefore emits only what
        // was built while output was on.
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

    private void emptyClipPath() {
        // The clip count resets even when output is suppressed, but the buffer is kept in that
        // case.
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
        // The dispatch count rises even when output is suppressed, and emptyWordArtTextPath resets
        // it the same way.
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

        // An empty image-fill path emits nothing.
        if (checkWordArtTextImageFillPath()) {
            emitPDFStreamString(wordArtTextImageFillPath.toString());
        }
    }

    /**
     * This stream forwards bytes straight to emitFile. close does nothing, so whoever wraps this
     * stream cannot close the emitter's file.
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
            // Zero or negative lengths are ignored rather than passed on.
            if (length <= 0) {
                return;
            }
            my.emitFile.write(buf, offset, length);
        }

        public void write(int b) {
            // A single one-byte buffer is reused for every call, so one instance must not be
            // written from two threads at once.
            data[0] = (byte) b;
            my.emitFile.write(data, 0, 1);
        }

        public void close() {

        }
    }
}
