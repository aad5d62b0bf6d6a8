package com.syvinex.zmps.conversion.parserx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuideList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScene3D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShape3D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextTabStop;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTAbsoluteAnchor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTDrawing;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTOneCellAnchor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTTwoCellAnchor;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.layout.LineProperties;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupTransform2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTConnector;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTGraphicalObjectFrame;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTGroupShape;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTMarker;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTPicture;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTShape;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import java.util.Iterator;
import com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTTextMath;
import com.qualcomm.com.microsoft.schemas.office.excel.CTClientData;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRegularTextRun;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextCharacterProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextField;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextLineBreak;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraphProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STOnOffStyleType;
import com.syvinex.java.text.DateFormat;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.fontspec.FormatNumber;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.pptx.MainListener;
import com.syvinex.zmps.conversion.pptx.PPTParagraphProperties;
import com.syvinex.zmps.conversion.pptx.PlaceholderProperties;
import com.syvinex.zmps.conversion.pptx.Pptx2PS;
import com.syvinex.zmps.conversion.textwarp.TextWarpNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;
import java.util.Locale;
import com.syvinex.zmps.conversion.layout.TabInfo;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.ImageDataReaderImagePart;
import com.syvinex.zmps.conversion.parser.ShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextUnderlineType;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.RecolorProperties;
import com.syvinex.zmps.conversion.layout.TransparentRGB;
import com.syvinex.zmps.conversion.pptx.ParseTheme;
import com.syvinex.zmps.conversion.pptx.UnderlineTypes;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectContainer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuide;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGlowEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNoFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOuterShadowEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTReflectionEffect;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRelId;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTAbsSizeAnchor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTRelSizeAnchor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D;
import com.syvinex.zmps.conversion.docx.Docx2PS;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOLegend;
import com.syvinex.zmps.conversion.excelchart.GOPos;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStop;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GODrawingItem;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.GOTextRun;
import com.syvinex.zmps.conversion.excelchart.GraphicObject;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStopList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPatternFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSolidColorFillProperties;
import com.syvinex.zmps.conversion.image.GradientProperties;
import com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTCameraTool;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtension;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.autoshapes.ShapeNamesX;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectStyleItem;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTStyleMatrix;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSystemColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STPresetColorVal;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STSchemeColorVal;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAdjustHandleList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAlphaModulateFixedEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBiLevelEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorChangeEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTConnectionSite;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTConnectionSiteList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTDuotoneEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGrayscaleEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLuminanceEffect;
import com.syvinex.zmps.conversion.layout.ColorChangeProperties;
import com.syvinex.zmps.conversion.layout.TileProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAdjPoint2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomRect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DArcTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DClose;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DCubicBezierTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DLineTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DMoveTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STPathFillMode;
import com.syvinex.java.util.ArrayList_short;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STPresetCameraType;
import com.syvinex.zmps.conversion.layout.Rotation3D;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTProps3D;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTShadow;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveFixedPercentage;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetShadowEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STRectAlignment;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGlow;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTRelIds;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBevel;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLightRig;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STBevelPresetType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STLightRigDirection;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STLightRigType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STPresetMaterialType;
import com.syvinex.zmps.conversion.diagram.Diagram;
import com.syvinex.zmps.conversion.image.GlowProperties;
import com.syvinex.zmps.conversion.image.SoftEdgeProperties;
import com.syvinex.zmps.conversion.parser.ImageDataReaderResource;
import com.syvinex.zmps.conversion.image.ReflectionProperties;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;

/*
 * Converts DrawingML drawings. For a spreadsheet sheet it reads the drawing
 * anchors (one-cell, two-cell and absolute) and dispatches each anchored
 * object to the matching converter.
 */
public class ParseDrawingsX implements ISAXEventListener {

    private int debugFlags = 0;

    private String fontAlign;

    private boolean hangingPunct;

    private boolean eaLnBrk;

    private boolean latinLnBrk;

    private boolean kumimoji;

    private String csFontName;

    private String eaFontName;
    /* Preset text shape AV list */

    private CTGeomGuideList prstTxWarpAvLst;

    private boolean noFillForWordArt = false;

    private CTEffectList defRPrEffectList;

    ArrayList<String> processedImageIds = new ArrayList<String>();

    private boolean rtlParagraph;

    private boolean bulletDispatched = false;


    /**
     * this contains the part
     */
    private IOpcPart part;

    CTOfficeStyleSheet theme;

    CTColorMapping clrMap;

    ContentBuffer cb;

    /* one shape gathers it properties */
    public ShapePropertiesX myShape;


    private String align;
    private Integer indent;
    private Integer fontSize;
    private Integer leftMargin;
    private String bulletFont;
    private String bulletChar;
    private boolean firstTextInPara;
    private Boolean bulletNone;
    private String autoNumType;
    private Integer stringToBeFormatted;
    private String formattedString;

    /**
     * this is the effect list, if any, that was specified in the style element
     * of this shape, otherwise it is null (in case there was no style element)
     * <p>
     * caution! don't destroy this list when using it.
     */
    public CTEffectList getStyleEffectList() {
        return myShape.styleEffectList;
    }

    /**
     * this is the scene3d for this shape, if any, that was specified in the
     * style element of this shape, otherwise it is null (in case there was no
     * style element)
     * <p>
     * caution! don't destroy this list when using it.
     */
    public CTScene3D getStyleScene3D() {
        return myShape.styleScene3D;
    }

    /**
     * this is the sp3d for this shape, if any, that was specified in the style
     * element of this shape, otherwise it is null (in case there was no style
     * element)
     * <p>
     * caution! don't destroy this list when using it.
     */
    public CTShape3D getStyleSp3D() {
        return myShape.styleSp3D;
    }


    /**
     * this class holds the position of a single paragraph of a shape on a
     * slide, for use in animation
     */
    public class AnimateParagraph {

        /**
         * required: every shape has a unique shape id
         */
        public long phId;

        /**
         * required: every paragraph has a number
         */
        public int paraId;

        public double ppLeft;

        public double ppTop;

        public double ppRight;

        public double ppBottom;

        public int slideNumber;

        /**
         * constructor class AnimateParagraph
         */
        public AnimateParagraph(long phId, int paraId, double ppLeft, double ppTop, double ppRight, double ppBottom, int slideNumber) {
            this.phId = phId;
            this.paraId = paraId;
            this.ppLeft = ppLeft;
            this.ppTop = ppTop;
            this.ppRight = ppRight;
            this.ppBottom = ppBottom;
            this.slideNumber = slideNumber;
        }

    }

    /**
     * A value of -1 means that no bullet colour is set. Values of 0 and above are real colours.
     */
    private int bulletColor = -1; // -1 means no color

    private Integer bulletSizePercentage;
    private Integer bulletSizePoints;
    private int bulletSize;

    private float spaceBeforePoints;
    private float spaceBeforePercentage;
    private float spaceAfterPercentage;
    private float spaceAfterPoints;

    private Integer defaultTabSize;
    private int guideResult;
    CTBaseStylesOverride clrSchemeOverride;

    private int maxVMLDrawingRow = 0;
    private int maxVMLDrawingCol = 0;
    private boolean wordart = false;
    private int indentLevel;

    private boolean tab = false;
    private float fontScale = 0;


    private String previousFont = "Arial";
    private String defAsciiFont;
    private String allCaps;
    private String bulletBlipId;
    private String baseline;
    // Map of guide names to their values
    HashMap<String, Integer> guideMapping;
    XParseSheet sheet;
    /**
     * Group nesting is limited to 20 levels. Slot 0 is used by the root group.
     */
    private final GroupProperties[] groups = new GroupProperties[20];
    int groupLevel = 0;
    private String[] oleSpids = new String[5];
    private List<ElementHandlerDefault> list;
    private int[] values;
    private boolean parse = true;
    /* old Style Anchor  */
    private int lowestFromRow = 0;
    private int highestToRow = 0;
    private int lowestFromCol = 0;
    private int highestToCol = 0;
    /* row/column info returned by convertXLSX */
    private final int[] rowColInfo = new int[4];

    private String prstTxWarp;

    private boolean wordArtVert = false;
    private ParagraphProperties pp;

    public ParseDrawingsX(ContentBuffer cb) {
        this.cb = cb;
    }

    /**
     * Resets the returned row and column info and the anchor extent trackers. All eight values go
     * back to zero.
     */
    public void clearRowColInfo() {
        rowColInfo[0] = 0;
        rowColInfo[1] = 0;
        rowColInfo[2] = 0;
        rowColInfo[3] = 0;
        lowestFromRow = 0;
        highestToRow = 0;
        lowestFromCol = 0;
        highestToCol = 0;
    }

    private DrawingEffects textEffects;
    private int paraId;
    private float lineSpacePercentage;
    private boolean lineSpcPct = false;
    private float lineSpacePoints;
    private String latinFontName;
    /**
     * A value of -1 means that no font colour is set.
     */
    private int fontColor = -1;
    private CTSchemeColor schemeColor;
    private CTSRgbColor srgbColor;
    private CTSRgbColor bulletColorSrgb;
    private CTSchemeColor bulletColorScheme;
    private int endParaFontSize;
    private Integer rightMargin;
    private boolean textBold;
    private boolean italic;
    private int checkBoxOrRadioButton = 0;
    private int checkedBox = 0;
    public final Vector legacyObjects = new Vector<>();
    private int controlBoxNo = 0;
    private List<CTTextTabStop> tabPos;
    boolean override = false;
    boolean onlyDrawings = false;
    private boolean buFontTx = false;
    private boolean indentSpecified = false;
    private int kern;
    private boolean spcFirstLastPara = true;
    private CTColorSchemeMapping colorMap;
    public int swingAngleCount = -1;
    public int startAngleCount = -1;
    private int pathAngleCount = -1;
    private int spaceAfterText;
    private boolean isChart = false;
    private String buOpcPart;

    public void setChart(boolean isChart) {
        this.isChart = isChart;
    }

    private boolean mainListenerStyle = false;
    private CTLineProperties defRPrLineProps;
    private CTGradientFillProperties defRPrGradientFillProps;
    private boolean metafileBlip = false;

    /**
     * Converts one sheet drawing part and returns rowColInfo, the four-entry row and column array.
     * The same array instance is returned on every call, so call clearRowColInfo between sheets if
     * values must not accumulate.
     */
    public int[] convertXLSX(ContentBuffer cb, IOpcPart part, CTOfficeStyleSheet theme, CTColorMapping clrMap, XParseSheet sheet, PageLayout pl, String oleSpids[], boolean parse, boolean bothDrawings, boolean onlyDrawings) {

        this.part = part;
        this.theme = theme;
        this.clrMap = clrMap;
        // save current sheet
        this.sheet = sheet;
        this.parse = parse;
        this.oleSpids = oleSpids;
        this.onlyDrawings = onlyDrawings;
        this.cb = cb;
        // The enclosing box and the root group are opened only when parsing and either
        // bothDrawings or onlyDrawings is set. Every anchored object is emitted inside them, with
        // the box spanning the page layout from its origin to Width by Height.
        if ((parse && bothDrawings) || ((parse) && (onlyDrawings))) {
            /*
             * sent BOX start for all drawings on this sheet overall Size of
             * the page 'on the sheet' is used as box
             */
            BoxProperties bp = new BoxProperties();
            bp.getPoint().x = bp.setLeftOffset(0);
            bp.getPoint().y = bp.setTopOffset(0);
            bp.setRightOffset(pl.Width);
            bp.setBottomOffset(pl.Height);
            bp.xRelativeTo = 1;
            bp.yRelativeTo = 1;
            Log.logPrintf(2, ">Box [ParseDrawings] LTRB=%d/%d/%d/%d\n",
                    bp.getLeftOffset(), bp.getTopOffset(),
                    bp.getRightOffset(), bp.getBottomOffset());
            cb.boxStart(bp);
            Log.shiftIndent(2, 4);
            /*
             * send GROUP start this must always be done for drawingml stuff
             */
            DrawingProperties dp = new DrawingProperties();
            dp.setLeft((int) bp.getPoint().x);
            dp.setTop((int) bp.getPoint().y);
            dp.setRight(bp.getRightOffset());
            dp.setBottom(bp.getBottomOffset());
            GroupProperties group = new GroupProperties(dp);
            /* save the start of the group for size change detection */
            group.groupOriginLeft = (int) bp.getPoint().x;
            group.groupOriginTop = (int) bp.getPoint().y;
            group.groupOriginRight = bp.getRightOffset();
            group.groupOriginBottom = bp.getBottomOffset();
            Log.logPrintf(2, ">Group [ParseDrawings] ");
            Log.logPrintf(2, "LTRB=%d/%d/%d/%d ", dp.getLeft(), dp.getTop(),
                    dp.getRight(), dp.getBottom());
            Log.logPrintf(2, "origin=%d/%d/%d/%d\n", group.groupOriginLeft, group.groupOriginTop,
                    group.groupOriginRight, group.groupOriginBottom);
            cb.drawingGroupStart(group);
            // The root group occupies slot 0 and groupLevel becomes 1, so nested groups take slots
            // starting at 1. The groups array holds 20 levels.
            groups[0] = group;
            this.groupLevel = 1;
            Log.shiftIndent(2, 4);
        }
        //
        // parse
        //
        SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        // VML shape data for this part is converted before the DrawingML pass. It receives
        // rowColInfo, so both passes write into the same row and column array that this method
        // returns.
        pvm = new ParseVMLDrawingsX();
        pvm.convertShapeData(part, null, parse, sheet, rowColInfo, oleSpids, cb, this);
        // Only the end of the element registered here is delivered. That is why startElement is
        // empty and endElement handles the single id 2836.
        saxHandler.setListenerEndElement(this, 7, ElementNames.fromInt(2836));
        saxHandler.parse(part);
        /*
         * end of group/box
         */
        if ((parse && !bothDrawings) || ((parse) && (onlyDrawings))) {
            /*
             * send GROUP end
             */
            this.cb.drawingGroupEnd();
            Log.shiftIndent(2, -4);
            /*
             * send BOX end
             */
            cb.boxEnd();
            Log.shiftIndent(2, -4);
        }
        return rowColInfo;
    }

    /**
     * prepares a new shape with the given drawing and colour context
     */
    public void use(IOpcPart part, DrawingProperties dp, CTOfficeStyleSheet theme, CTColorMapping clrMap, CTBaseStylesOverride clrSchemeOverride, boolean override, CTColorSchemeMapping colorMap) {
        /* at start of shape */
        this.myShape = new ShapePropertiesX();
        this.myShape.drawing = dp;
        this.theme = theme;
        this.clrMap = clrMap;
        this.clrSchemeOverride = clrSchemeOverride;
        this.override = override;
        this.part = part;
        this.colorMap = colorMap;
    }

    public FillProperties getFillProps() {
        // The getters return copies, so callers can change the result without altering this
        // shape's drawing. Each one requires myShape to be set.
        return this.myShape.drawing.fillProps.copy();
    }

    public LineProperties getLineProps() {
        return this.myShape.drawing.line.copy();
    }

    public DrawingProperties getDrawingProps() {
        return this.myShape.drawing.copy();
    }

    public int getFontColorFromStyle() {
        return myShape.fontColor;
    }

    public String getFontRefFromStyle() {
        return myShape.fontRef;
    }

    @Override
    public void startElement(SAXContentHandler sch) {
    }

////////////////////////////////  SAX /////////////////////////////////////////////
    /*
     * index of the Right-to-Left feature in noFeatures
     */
    private static final int noRightToLeft = 0;
    /*
     * NOTE This MUST be the same order as indexed by the NoXXX variables
     */
    private static final String[] noFeatures = {"UF-XX11 Right-to-Left"};
    /*
     * missing count per feature
     */
    private static int[] missingCounts = null;

    ParseVMLDrawingsX pvm;

    static final int MAXCMDS = 100;
    private static final int MAXCMDSWITHONEMOVETO = 1000;

    @Override
    public void endElement(SAXContentHandler sch) {
        CTOneCellAnchor anchor;
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_wsDr:
                CTDrawing eh = (CTDrawing) ehTracker.elementHandler;
                if (eh.egAnchor != null) {
                    String anchoringType = null;
                    ListIterator anchors = eh.egAnchor.listIterator();
                    while (anchors.hasNext()) {
                        Object nextAnchor = anchors.next();
                        if (nextAnchor instanceof CTOneCellAnchor) {
                            anchor = (CTOneCellAnchor) nextAnchor;
                            anchoringType = "onecell";
                            if (parse) {
                                // Each anchor starts with fresh shape properties, and myShape is
                                // set to null once the anchor is done. Getters that read myShape
                                // therefore work only while an anchor or a use() call is active.
                                myShape = new ShapePropertiesX();
                                boolean doNotSend = checkSendRow(anchor);
                                boolean hiddenRow = checkHiddenRow(anchor);
                                checkParseFromToXLSX(anchor.from, null);
                                // OneCell element specifies position information but doesnt show where it ends.
                                // Therefore we will take extent element into consideration to calculate the bottom/right boundary.
                                if (anchor.ext != null) {
                                    if (anchor.ext.cx != 0) {
                                        // The one-cell right edge is the left edge plus the extent
                                        // scaled by the sheet scale. For example, cx = 63500 EMU
                                        // and iscale = 1.5 give 100 * 1.5 = 150 units added to the
                                        // left edge. A zero extent leaves the edge as set from the
                                        // anchor cell.
                                        myShape.drawing.setRight(myShape.drawing.getLeft() + (int) ((anchor.ext.cx / 635.0) * sheet.iscale));
                                    }
                                    if (anchor.ext.cy != 0) {
                                        // The bottom edge is derived the same way from cy and
                                        // iscale. Here too, a zero cy leaves the bottom set from
                                        // the anchor cell.
                                        myShape.drawing.setBottom(myShape.drawing.getTop() + (int) ((anchor.ext.cy / 635.0) * sheet.iscale));
                                    }
                                }
                                if (anchor.grpSp != null) {
                                    try {
                                        convertGroupXLSX(anchor.grpSp, true, anchoringType, doNotSend);
                                        // Once a group is converted, this anchor is finished. If
                                        // the conversion throws, it is logged and processing falls
                                        // through to the shape, connector, picture and frame
                                        // checks below.
                                        continue;
                                    } catch (ParseException ex) {
                                        Logger.getLogger(ParseDrawingsX.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                }
                                checkParseSpXLSX(anchor.sp, anchoringType);
                                checkParseCxnXLSX(anchor.cxnSp, anchoringType);
                                checkParsePicXLSX(anchor.pic, anchoringType);
                                if (anchor.graphicFrame != null) {
                                    try {
                                        // Charts and diagrams are emitted only when the row is
                                        // neither skipped nor hidden. Other graphicData URIs are
                                        // ignored.
                                        if (!doNotSend && !hiddenRow) {
                                            if ((anchor.graphicFrame.graphic != null) && (anchor.graphicFrame.graphic.graphicData != null)) {
                                                if (anchor.graphicFrame.graphic.graphicData.uri.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                                                    checkParseGraphicalObjectFrameXLSX(anchor.graphicFrame, false, null, null);
                                                }
                                                if (anchor.graphicFrame.graphic.graphicData.uri.equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                                                    checkParseDiagram(anchor.graphicFrame, part);
                                                }
                                            }
                                        }
                                    } catch (ParseException ex) {
                                        Logger.getLogger(ParseDrawingsX.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                } else {
                                    if (anchor.sp != null) {
                                        try {
                                            convertShapeXLSX(anchor.sp, false, anchoringType);
                                            setMinimumRowColumn(anchor);
                                        } catch (ParseException ex) {
                                            Logger.getLogger(ParseDrawingsX.class.getName()).log(Level.SEVERE, null, ex);
                                        }
                                    }
                                }
                                // Clearing myShape drops this anchor's properties, so nothing
                                // carries over into the next anchor.
                                this.myShape = null;
                            }
                        } else if (nextAnchor instanceof CTTwoCellAnchor) {
                            CTTwoCellAnchor anchor2 = (CTTwoCellAnchor) nextAnchor;
                            anchoringType = "twoCell";
                            // In scan-only mode, two-cell anchors only widen the row and column
                            // extents used for the drawing area. No shape state is created for
                            // them.
                            if (!parse) {
                                scanDrawingDimensions(anchor2.from, anchor2.to);
                            }
                            if (parse) {
                                if (sheet != null) {
                                    // When a sheet is present, its scale is passed to the shape
                                    // properties. Without a sheet, the default constructor is used
                                    // instead.
                                    this.myShape = new ShapePropertiesX(sheet.iscale);
                                } else {
                                    this.myShape = new ShapePropertiesX();
                                }
                                boolean doNotSend = checkSendRow(anchor2);
                                boolean hiddenRow = checkHiddenRow(anchor2);
                                checkParseFromToXLSX(anchor2.from, anchor2.to);
                                // A two-cell drawing that is both sent and on a visible row marks
                                // the sheet so that drawings are sized with the cells. This path
                                // dereferences sheet without a null check.
                                if (!doNotSend && !hiddenRow) {
                                    sheet.sizeDrawingWithCells = true;
                                }
                                // A to-cell that lies before the from-cell would give a negative
                                // width, so the box is clamped to zero width at the left edge.
                                // Zero height is handled the same way below.
                                if (myShape.drawing.getRight() < myShape.drawing.getLeft()) {
                                    myShape.drawing.setRight(myShape.drawing.getLeft());
                                }
                                if (myShape.drawing.getBottom() < myShape.drawing.getTop()) {
                                    myShape.drawing.setBottom(myShape.drawing.getTop());
                                }
                                if (anchor2.grpSp != null) {
                                    try {
                                        // A group is converted only when its box has both a
                                        // nonzero width and a nonzero height. The continue still
                                        // runs when the group is skipped, so a degenerate group
                                        // never falls through to the single-shape converters.
                                        if ((myShape.drawing.getLeft() != myShape.drawing.getRight()) && (myShape.drawing.getTop() != myShape.drawing.getBottom())) {
                                            convertGroupXLSX(anchor2.grpSp, true, anchoringType, doNotSend);
                                        }
                                        continue;
                                    } catch (ParseException ex) {
                                        Logger.getLogger(ParseDrawingsX.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                }
                                // Two-cell content is emitted only when the from and to cells pass
                                // the printable check and the row is not hidden.
                                if (isPrintable(anchor2.from, anchor2.to)) {
                                    if (!hiddenRow) {
                                        checkParseSpXLSX(anchor2.sp, anchoringType);
                                        checkParseCxnXLSX(anchor2.cxnSp, anchoringType);
                                        checkParsePicXLSX(anchor2.pic, anchoringType);
                                        if (anchor2.graphicFrame != null) {
                                            if (!doNotSend) {
                                                try {
                                                    // The minimum row and column are recorded before the
                                                    // frame is converted. This happens even when
                                                    // graphicData is missing or carries an unhandled
                                                    // URI.
                                                    setMinimumRowColumn(anchor2);
                                                    if ((anchor2.graphicFrame.graphic != null) && (anchor2.graphicFrame.graphic.graphicData != null)) {
                                                        if (anchor2.graphicFrame.graphic.graphicData.uri.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                                                            checkParseGraphicalObjectFrameXLSX(anchor2.graphicFrame, false, null, null);
                                                        }
                                                        // In two-cell anchors, the 2014 chartex URI is
                                                        // handled by the same chart converter. The one-cell
                                                        // and absolute paths check only the 2006 chart and
                                                        // diagram URIs.
                                                        if (anchor2.graphicFrame.graphic.graphicData.uri.equals("http://schemas.microsoft.com/office/drawing/2014/chartex")) {
                                                            checkParseGraphicalObjectFrameXLSX(anchor2.graphicFrame, false, null, null);
                                                        }
                                                        if (anchor2.graphicFrame.graphic.graphicData.uri.equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                                                            checkParseDiagram(anchor2.graphicFrame, part);
                                                        }
                                                    }
                                                } catch (ParseException ex) {
                                                    Logger.getLogger(ParseDrawingsX.class.getName()).log(Level.SEVERE, null, ex);
                                                }
                                            }
                                        } else {
                                            // The full shape converter runs only when there is no
                                            // graphic frame. Otherwise the connector converter
                                            // runs, and only if the connector has shape
                                            // properties.
                                            if (anchor2.sp != null && !hiddenRow) {
                                                try {
                                                    convertShapeXLSX(anchor2.sp, false, anchoringType);
                                                    setMinimumRowColumn(anchor2);
                                                } catch (ParseException ex) {
                                                    Logger.getLogger(ParseDrawingsX.class.getName()).log(Level.SEVERE, null, ex);
                                                }
                                            } else if (anchor2.cxnSp != null && anchor2.cxnSp.spPr != null) {
                                                try {
                                                    convertCxnXLSX(anchor2.cxnSp, false, anchoringType);
                                                } catch (Exception ex) {
                                                    Logger.getLogger(ParseDrawingsX.class.getName()).log(Level.SEVERE, null, ex);
                                                }
                                            }

                                        }
                                    }
                                }
                                this.myShape = null;
                            }
                        } else if (nextAnchor instanceof CTAbsoluteAnchor) {
                            CTAbsoluteAnchor anchor3 = (CTAbsoluteAnchor) nextAnchor;
                            anchoringType = "absolute";
                            // In scan-only mode, the first absolute anchor ends the whole walk.
                            // Any anchors after it are not visited, so their dimensions are never
                            // scanned.
                            if (!parse) {
                                return;
                            }
                            if (parse) {
                                this.myShape = new ShapePropertiesX();
                                boolean doNotSend = checkSendRow(anchor3);
                                // If Position is available for AbsoluteAnchor then ...
                                // convert EMU values into units of 635 EMU
                                if (anchor3.pos != null) {
                                    // Anchor offsets are EMU strings and extents are longs, and
                                    // both are divided by 635 with integer truncation, so 6350 EMU
                                    // becomes 10 units and 700 EMU becomes 1. A non-numeric
                                    // position string throws NumberFormatException, which is not
                                    // caught here. The extent is read without a null check once a
                                    // position is present.
                                    int x = Integer.parseInt(anchor3.pos.x) / 635;
                                    int y = Integer.parseInt(anchor3.pos.y) / 635;
                                    int cx = (int) (anchor3.ext.cx / 635);
                                    int cy = (int) (anchor3.ext.cy / 635);
                                    myShape.drawing.setLeft(x);
                                    myShape.drawing.setTop(y);
                                    myShape.drawing.setRight(x + cx);
                                    myShape.drawing.setBottom(y + cy);
                                }
                                if (anchor3.grpSp != null) {
                                    try {
                                        // Here a failed group conversion also ends the anchor,
                                        // unlike the one-cell case. Nothing else is attempted for
                                        // an absolute anchor that holds a group.
                                        convertGroupXLSX(anchor3.grpSp, true, anchoringType, doNotSend);
                                        continue;
                                    } catch (ParseException ex) {
                                        Logger.getLogger(ParseDrawingsX.class.getName()).log(Level.SEVERE, null, ex);
                                        continue;
                                    }
                                }
                                checkParseSpXLSX(anchor3.sp, anchoringType);
                                checkParseCxnXLSX(anchor3.cxnSp, anchoringType);
                                checkParsePicXLSX(anchor3.pic, anchoringType);
                                if (anchor3.graphicFrame != null) {
                                    try {
                                        if (anchor3.graphicFrame.graphic != null && anchor3.graphicFrame.graphic.graphicData != null) {
                                            if (anchor3.graphicFrame.graphic.graphicData.uri.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                                                checkParseGraphicalObjectFrameXLSX(anchor3.graphicFrame, false, null, null);
                                            }
                                            if (anchor3.graphicFrame.graphic.graphicData.uri.equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                                                checkParseDiagram(anchor3.graphicFrame, part);
                                            }
                                        }
                                    } catch (ParseException ex) {
                                        Logger.getLogger(ParseDrawingsX.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                } else if (anchor3.sp != null) {
                                    try {
                                        convertShapeXLSX(anchor3.sp, false, anchoringType);
                                        setMinimumRowColumn(anchor3);
                                    } catch (ParseException ex) {
                                        Logger.getLogger(ParseDrawingsX.class.getName()).log(Level.SEVERE, null, ex);
                                    }

                                }
                                this.myShape = null;
                            }
                        } else {
                            // Anchor types other than one-cell, two-cell and absolute are logged
                            // and skipped. The loop then continues with the next anchor.
                            Log.logPrintf(2, "Unrecognized wsDr element\n");
                        }
                    }
                }
            break;
            default:
                Log.logPrintf(2, "ParseDrawingsX: Unknown Element\n");
                break;
        }

    }


    /**
	 * This checks whether the current row is in the list of rows which should not
	 * be printed.
	 */
	private boolean checkSendRow(Object anchor)
	{
		boolean doNotSend = false;
		CTMarker rfrom = null;
		if (anchor instanceof CTTwoCellAnchor) {
			rfrom = ((CTTwoCellAnchor)anchor).from;
		} else if (anchor instanceof CTOneCellAnchor) {
			rfrom = ((CTOneCellAnchor)anchor).from;
		}
		// Only the from-row counts; a drawing that starts on an unprinted row is suppressed even
		// if it spans printed rows. The loop does not stop at the first match, so duplicate
		// entries give the same result.
		if (sheet.doNotPrintRows != null && rfrom != null) {
	    	for (int i=0; i<sheet.doNotPrintRows.length; ++i) {
	    		if (rfrom.row == sheet.doNotPrintRows[i]) {
	    			doNotSend = true;
	    		}
			}
		}
		return doNotSend;
	}

	/**
	 * This checks whether the current row is in the list of hidden rows.
	 */
	private boolean checkHiddenRow(Object anchor)
	{
		boolean doNotDispatch = false;
		CTMarker rfrom = null;
		if (anchor instanceof CTTwoCellAnchor) {
			rfrom = ((CTTwoCellAnchor)anchor).from;
		} else if (anchor instanceof CTOneCellAnchor) {
			rfrom = ((CTOneCellAnchor)anchor).from;
		}
		// Same rule as checkSendRow but against the hidden-row list; anchors of other types have
		// no from-marker and are never treated as hidden.
		if (sheet.getHiddenRowsList() != null && rfrom != null) {
	    	for (int i=0; i<sheet.getHiddenRowsList().size(); ++i) {
	    		Integer val = sheet.getHiddenRowsList().get(i);
	    		// val is unboxed for the comparison, so a null entry in the list would throw
	    		// NullPointerException.
	    		if (rfrom.row == val) {
	    			doNotDispatch = true;
	    		}
			}
		}
		return doNotDispatch;
	}


	/**
	 * Do any checks to the "from" and "to" anchors
	 * @param from
	 * @param to
	 */
	private void checkParseFromToXLSX(CTMarker from, CTMarker to)
	{
		// Set up the drawing position from the anchors
		if (from != null) {
			int col = from.col;
			// The offsets are decimal strings; a non-numeric value throws NumberFormatException.
			int colOff = Integer.parseInt(from.colOff);
			// In right-to-left sheets the from-marker fixes the right edge and the to-marker the
			// left edge, mirroring the left-to-right case.
			if (sheet.tablep.isRTL()) {
				myShape.drawing.setRight(sheet.scaleWInTwip(col, colOff, false));
			} else {
				myShape.drawing.setLeft(sheet.scaleWInTwip(col, colOff, false));
			}
			int row = from.row;
			int rowOff = Integer.parseInt(from.rowOff);
			myShape.drawing.setTop(sheet.scaleHInTwip(row, rowOff, false));
		}
		if (to != null) {
			int col = to.col;
			int colOff = Integer.parseInt(to.colOff);
			if (sheet.tablep.isRTL()) {
				myShape.drawing.setLeft(sheet.scaleWInTwip(col, colOff, false));
			} else {
				myShape.drawing.setRight(sheet.scaleWInTwip(col, colOff, false));
			}
			int row = to.row;
			int rowOff = Integer.parseInt(to.rowOff);
			myShape.drawing.setBottom(sheet.scaleHInTwip(row, rowOff, false));
		}
	}


	/**
	 * Convert the list of frames to the appropriate drawing elements
	 * @param frames The list of frames to convert
	 * @param group True if these are members of a group
	 * @throws ParseException
	 */
	private void convertFrameListXLSX(ArrayList<ElementHandlerDefault> frames, boolean group, String anchoringType, boolean doNotSend) throws ParseException
	{		
		for (Iterator it = frames.iterator(); it.hasNext();) {
			ElementHandlerDefault frame = (ElementHandlerDefault)it.next();
			// The ordinals select the element kind. Graphical object frames are the only kind
			// skipped when doNotSend is set, and that flag is passed down into nested groups.
			switch (frame.elementId.ordinal()){
			case ElementNames.ID_graphicFrame:	// graphical object frame
				if (!doNotSend)
					checkParseGraphicalObjectFrameXLSX((CTGraphicalObjectFrame)frame, false, null, null);
				break;
		
			case ElementNames.ID_grpSp:	// group shape
				convertGroupXLSX((CTGroupShape)frame, group, anchoringType, doNotSend);
				break;

			case ElementNames.ID_cxnSp:	// connector
				convertCxnXLSX((CTConnector)frame, group, anchoringType);
				break;

			case ElementNames.ID_pic:	// picture
				convertPictureXLSX((CTPicture)frame, group, anchoringType);
				break;

			case ElementNames.ID_sp:	// shape
				convertShapeXLSX((CTShape)frame, group, anchoringType);
				break;

			default:
				Log.logPrintf(2, "Unknown element in slide: %d\n",
						frame.elementId.toString());
			}
		}
	}


	/**
	 * Convert a CTConnector into drawing elements.
	 * @param cxn The CTConnector to convert
	 * @param group
	 */
	private void convertCxnXLSX(CTConnector cxn, boolean group, String anchoringType)
	{
		// A top-level connector may reuse properties already set up by the anchor, such as its
		// position; group members always start fresh.
		if (myShape == null || group) {
			myShape = new ShapePropertiesX();
		}
		checkParseCxnXLSX(cxn, anchoringType);
		
		DrawingItem item = new DrawingItem(myShape.drawing);
    	Log.logPrintf(2, ">Drawing Item type=%d [cxn] ", myShape.drawing.shapeType);
    	Log.logPrintf(2, "LTRB=%d/%d/%d/%d\n",
    			myShape.drawing.getLeft(), myShape.drawing.getTop(),
    			myShape.drawing.getRight(), myShape.drawing.getBottom());
    	cb.drawingItemStart(item);
    	Log.logPrintf(2, "Drawing Item Start\n");
    	cb.drawingItemEnd();
    	Log.logPrintf(2, "Drawing Item End\n");
    	// myShape is cleared after every emitted item so that the next top-level element starts
    	// from fresh properties.
    	myShape = null;
	}

	/**
	 * Convert a CTGroupShape and its children into drawing elements.
	 */
	private void convertGroupXLSX(CTGroupShape grpSp, boolean isGroup, String anchoringType, boolean doNotSend)
			throws ParseException
	{
		// Get the top level group properties
		if (grpSp.spOrGrpSpOrGraphicFrame != null) {
			int x=0, y=0, cx=0, cy=0;
			int oLeft=0, oTop=0, oWidth=0, oHeight=0;
			int rotation = 0;
			boolean flipH = false;
			boolean flipV = false;
			if (grpSp.grpSpPr != null && grpSp.grpSpPr.xfrm != null) {
				x = Integer.parseInt(grpSp.grpSpPr.xfrm.off.x.trim());
				y = Integer.parseInt(grpSp.grpSpPr.xfrm.off.y.trim());
			}
			// The offset is read only when off is present, so a transform with just an extent
			// leaves x and y at zero.
			if (grpSp.grpSpPr != null && grpSp.grpSpPr.xfrm != null) {
				//fill in values for the group object
				CTGroupTransform2D xfrm = grpSp.grpSpPr.xfrm;
				if (xfrm.off != null) {
					x = Integer.parseInt(grpSp.grpSpPr.xfrm.off.x.trim());
					y = Integer.parseInt(grpSp.grpSpPr.xfrm.off.y.trim());
				}
				if (xfrm.ext != null) {
					// The extents are narrowed to int, so values beyond the int range wrap around.
					cx = (int) grpSp.grpSpPr.xfrm.ext.cx;
					cy = (int) grpSp.grpSpPr.xfrm.ext.cy;
				}
				if (xfrm.chOff != null) {
					oLeft = Integer.parseInt(grpSp.grpSpPr.xfrm.chOff.x.trim());
					oTop = Integer.parseInt(grpSp.grpSpPr.xfrm.chOff.y.trim());
				}
				if (xfrm.chExt != null) {
					oWidth = (int) grpSp.grpSpPr.xfrm.chExt.cx;
					oHeight = (int) grpSp.grpSpPr.xfrm.chExt.cy;
				}
				if (xfrm.rot != null) {
					rotation = xfrm.rot;
				}
				if (xfrm.flipH != null) {
					flipH = xfrm.flipH;
				}
				if (xfrm.flipV != null) {
					flipV = xfrm.flipV;
				}
			}

			if (myShape == null) {
				myShape = new ShapePropertiesX();
			}
	    	
            // Shadow effects are read from the group properties and applied to the group's drawing
            // before the GroupProperties is built from it.
            if (grpSp.grpSpPr != null && grpSp.grpSpPr.effectLst != null){
            	CTEffectList el = grpSp.grpSpPr.effectLst;
            	if ((el.prstShdw != null) || (el.outerShdw != null))
            		setShadowEffect(null, el.prstShdw, el.outerShdw, myShape.drawing.getEffect(true));
            }
            
            // Set up any translation offsets before converting the elements
            if (anchoringType != null && anchoringType.equals("absolute")) {
    			// Absolute anchors give the group offset and extent in EMU; dividing by 635
    			// converts to twips and iscale applies the sheet scaling, then the page margin is
    			// added. Example: x = 914400 with iscale 1.0 gives 1440 twips plus the left
    			// margin.
    			myShape.drawing.setLeft((int)(x*sheet.iscale/635.0) +
    					sheet.pl.getLeftMargin(TextFlow.HOR_LTR));
    			myShape.drawing.setTop((int)(y*sheet.iscale/635.0) +
    					sheet.pl.getTopMargin(TextFlow.HOR_LTR));
    			myShape.drawing.setRight((int)(myShape.drawing.getLeft() + cx*sheet.iscale/635.0));
    			myShape.drawing.setBottom((int)(myShape.drawing.getTop() + cy*sheet.iscale/635.0));
            } else if (groupLevel > 1) {
            	myShape.drawing.setLeft(x);
            	myShape.drawing.setTop(y);
            	myShape.drawing.setRight(myShape.drawing.getLeft() + cx);
            	myShape.drawing.setBottom(myShape.drawing.getTop() + cy);
            } else if (groupLevel == 1 && rotation > 0) {
                // If the group is rotated, the offsets of all objects need to be exchanged
            	cb.dl.exchangeRotatedOffsets = true;
            }
            // Rotation arrives in 60000ths of a degree; it is cut to whole degrees, then shifted
            // into the high 16 bits. Example: 5400000 / 60000 = 90, stored as 90 << 16.
            myShape.drawing.setRotation(rotation / 60000 << 16);
            if (flipH)
            	myShape.drawing.flipH = flipH;
            if (flipV)
            	myShape.drawing.flipV = flipV;

            // Create the group object from the current drawing properties
            final GroupProperties group = new GroupProperties(myShape.drawing);

            // The child offset and extent define the coordinate space of the members; a zero width
            // or height here means an empty origin rectangle.
            if (anchoringType != null) {
				// Set up the group origin to handle scalings and translations for the members of the group
            	group.groupOriginLeft = oLeft;
            	group.groupOriginTop = oTop;
	    		group.groupOriginRight = group.groupOriginLeft + oWidth;
	    		group.groupOriginBottom = group.groupOriginTop + oHeight;
            }
	    	Log.logPrintf(2, ">Group ");
	    	Log.logPrintf(2, "LTRB=%d/%d/%d/%d ",
	    			myShape.drawing.getLeft(), myShape.drawing.getTop(),
	    			myShape.drawing.getRight(), myShape.drawing.getBottom());
	    	Log.logPrintf(2, "origin=%d/%d/%d/%d\n",
	    			group.groupOriginLeft, group.groupOriginTop, group.groupOriginRight, group.groupOriginBottom);

	    	// Set the group ready to process its children.
	    	groups[groupLevel++] = group;
	    	cb.drawingGroupStart(group);
	    	Log.shiftIndent(2, 4);
	    	// Process any children of the group
	    	@SuppressWarnings("unchecked")
			ArrayList<ElementHandlerDefault> frames = (ArrayList<ElementHandlerDefault>)grpSp.spOrGrpSpOrGraphicFrame;
	    	// Children are always converted with group set to true, so each member builds its own
	    	// ShapePropertiesX instead of reusing the group's.
	    	convertFrameListXLSX(frames, true, anchoringType, doNotSend);
	    	Log.shiftIndent(2, -4);
	    	cb.drawingGroupEnd();
	    	// If a child throws ParseException, this decrement is skipped and groupLevel stays
	    	// raised for the rest of the parse.
	    	groupLevel--;
        }
	}


	/**
	 * Convert a CTPicture onto drawing elements.
	 * @param pic The CTPicture to convert
	 * @param group True if the CTPicture is a member of a group.
	 */
	private void convertPictureXLSX(CTPicture pic, boolean group, String anchoringType)
	{
		myShape = new ShapePropertiesX();
		
		// Only grouped pictures are parsed; a top-level picture is emitted with fresh, unparsed
		// drawing properties.
		if (group) {
			checkParsePicXLSX(pic, anchoringType);
		} else {
			DrawingItem item = new DrawingItem(myShape.drawing);
	    	Log.logPrintf(2, ">Drawing Item type=%d [pic] ", myShape.drawing.shapeType);
	    	Log.logPrintf(2, "LTRB=%d/%d/%d/%d\n",
	    			myShape.drawing.getLeft(), myShape.drawing.getTop(),
	    			myShape.drawing.getRight(), myShape.drawing.getBottom());
	    	cb.drawingItemStart(item);
	    	Log.logPrintf(2, "Drawing Item Start\n");
	    	cb.drawingItemEnd();
	    	Log.logPrintf(2, "Drawing Item End\n");
		}
    	myShape = null;
	}

	/**
	 * Convert a CTShape onto drawing elements.
	 * @param shape The CTShape to convert
	 * @param group True if the CTShape is a member of a group.
	 * @throws ParseException
	 */
	private void convertShapeXLSX(CTShape shape, boolean group, String anchoringType) throws ParseException
	{
		// Gather the drawing properties of the shape.
		textEffects = null;
		// A top-level shape with myShape already set keeps those properties and skips
		// checkParseSpXLSX.
		if (myShape == null || group)
		{
			myShape = new ShapePropertiesX();
			checkParseSpXLSX(shape, anchoringType);
		}

		// Render the shape with its accompanying text properties.
		if (shape.txBody == null) {
			Log.logPrintf(2, ">Drawing Item type=%d ", myShape.drawing.shapeType);
			Log.logPrintf(2, "LTRB=%d/%d/%d/%d\n",
					myShape.drawing.getLeft(), myShape.drawing.getTop(),
					myShape.drawing.getRight(), myShape.drawing.getBottom());
			DrawingItem item = new DrawingItem(myShape.drawing);
			cb.drawingItemStart(item);
			Log.logPrintf(2, "Drawing Item Start\n");
			cb.drawingItemEnd();
			Log.logPrintf(2, "Drawing Item End\n");
			myShape = null;
		} else if (shape.txBody != null) {
			Log.logPrintf(2, ">Drawing Item type=%d ", myShape.drawing.shapeType);
			Log.logPrintf(2, "LTRB=%d/%d/%d/%d\n",
					myShape.drawing.getLeft(), myShape.drawing.getTop(),
					myShape.drawing.getRight(), myShape.drawing.getBottom());
			Log.shiftIndent(2, 4);
			DrawingItem item = new DrawingItem(myShape.drawing);
			// A shape with text is emitted through convertTxBody, which receives the DrawingItem,
			// rather than through drawingItemStart and drawingItemEnd here.
			convertTxBody(null, shape.txBody, item, null, null, false, null, -1, null, false, -1, null, anchoringType, -1, null, null, null, true, false);
			Log.shiftIndent(2, -4);
			// WordArt and text-warp state apply to one shape only and are reset so that they don't
			// leak into the next shape.
			wordart = false;
			wordArtVert = false;
			myShape = null;
			prstTxWarp = null;
			prstTxWarpAvLst = null;
		}
	}

	/**
	 * Converts the paragraphs of a text body (or of the placeholder when no
	 * body is given) into the content buffer, resolving paragraph, bullet,
	 * spacing and colour properties from the body, its list style and the
	 * placeholder.
	 */
	public void convertTxBody(Pptx2PS pptx, CTTextBody txBody, DrawingItem item, CTTextListStyle lstStyle,
			PlaceholderProperties ph, boolean txBox, ContentBuffer pptxCb, int slideNumber, String name, boolean table,
			int tableTextColor, STOnOffStyleType boldTableText, String anchoringType, int styleFontColor,
			String defaultAsciiFont, CTSchemeColor diagTxClr, String placeholderType, boolean doItemStartEnd,
			boolean isSmartArt) throws ParseException {

		// Nothing to convert: no paragraphs in the body, and no placeholder paragraph list with a
		// target buffer to fall back on.
		if ((txBody == null || txBody.p == null) && (ph == null || pptxCb == null)) {
			return;
		} else {

			mainListenerStyle = false;
			boolean fontNameGivenInThisListStyle = true;
			if (myShape == null)
				return;
			TextProperties textProps = null;
			this.defAsciiFont = defaultAsciiFont;
			boolean setleftmargin = false;
			boolean setrightmargin = false;

			String partForPP = "slide";
			// A list style with every level empty counts as absent. The placeholder's latin font
			// is then only inherited under the fontRef and style conditions below.
			if (pptxCb != null && (lstStyle == null
					|| (lstStyle != null && lstStyle.defPPr == null && lstStyle.lvl1PPr == null
					&& lstStyle.lvl2PPr == null && lstStyle.lvl3PPr == null
					&& lstStyle.lvl4PPr == null &&

					lstStyle.lvl5PPr == null && lstStyle.lvl6PPr == null && lstStyle.lvl7PPr == null
					&& lstStyle.lvl8PPr == null &&

					lstStyle.lvl9PPr == null))) {
				fontNameGivenInThisListStyle = false;
			}

			// Body properties are applied when converting outside a presentation buffer, or inside
			// one when no placeholder supplies them.
			if (txBody != null && txBody.bodyPr != null && pptxCb == null
					|| (txBody != null && txBody.bodyPr != null && pptxCb != null && ph == null)) {

				if (txBody.bodyPr.lIns != null) {
					myShape.drawing.dxTextLeft = Integer.parseInt(txBody.bodyPr.lIns);
					if (sheet != null) {
						// Insets are in EMU and are scaled by the sheet's iscale for spreadsheet
						// drawings. The cast truncates, so 91440 * 0.5 gives 45720.
						myShape.drawing.dxTextLeft = (int) (myShape.drawing.dxTextLeft * sheet.iscale);
					}

					setleftmargin = true;
				}
				if (txBody.bodyPr.tIns != null) {
					myShape.drawing.dyTextTop = Integer.parseInt(txBody.bodyPr.tIns);
					if (sheet != null) {
						myShape.drawing.dyTextTop = (int) (myShape.drawing.dyTextTop * sheet.iscale);
					}
				}
				if (txBody.bodyPr.rIns != null) {
					myShape.drawing.dxTextRight = Integer.parseInt(txBody.bodyPr.rIns);
					if (sheet != null) {
						myShape.drawing.dxTextRight = (int) (myShape.drawing.dxTextRight * sheet.iscale);
					}

					setrightmargin = true;
				}
				if (txBody.bodyPr.bIns != null) {
					myShape.drawing.dyTextBottom = Integer.parseInt(txBody.bodyPr.bIns);
					if (sheet != null) {
						myShape.drawing.dyTextBottom = (int) (myShape.drawing.dyTextBottom * sheet.iscale);
					}

				}
				if (txBody.bodyPr.numCol != null) {
					myShape.drawing.numCol = txBody.bodyPr.numCol;
					if (myShape.drawing.numCol > 1) {
						myShape.drawing.multiColumnTB = true;
					}

				}

				if (txBody.bodyPr.rtlCol != null) {
					myShape.drawing.setRtlCol(txBody.bodyPr.rtlCol);
				}

				if (txBody.bodyPr.spcCol != null) {
					myShape.drawing.spaceCol = txBody.bodyPr.spcCol.intValue();
				}
				if (txBody.bodyPr.fromWordArt != null && txBody.bodyPr.fromWordArt == true) {
					wordart = true;
					myShape.drawing.setWordArt(true);

				}
				if (anchoringType != null && anchoringType.equalsIgnoreCase("absolute") && groupLevel == 1) {
					this.wordart = true;
					myShape.drawing.setWordArt(true);
				}
				// Vertical type codes used here: 0 horizontal, 1 eaVert, 2 vert270, 3 vert, 4
				// wordArtVertRtl, 5 word-art vertical. For word art, eaVert and vert are promoted
				// to 5.
				myShape.drawing.setTextVerticalType(0);
				if (txBody.bodyPr.vert != null) {
					if (txBody.bodyPr.vert.value().equalsIgnoreCase("horz")) {
						myShape.drawing.setTextVerticalType(0);
					}
					if (txBody.bodyPr.vert.value().equalsIgnoreCase("eaVert")) {
						myShape.drawing.setTextVerticalType(1);
						// getTextVerticalType() was just set to 1, so in effect only the wordart
						// flag is tested.
						if ((wordart) && (myShape.drawing.getTextVerticalType() == 1)) {
							wordArtVert = true;
							myShape.drawing.setWordArt(true);
							myShape.drawing.setTextVerticalType(5);

						}
					}
					if (txBody.bodyPr.vert.value().equalsIgnoreCase("vert")) {
						myShape.drawing.setTextVerticalType(3);
						if (wordart) {
							wordArtVert = true;
							myShape.drawing.setWordArt(true);
							myShape.drawing.setTextVerticalType(5);

						}
					}
					if (txBody.bodyPr.vert.value().equalsIgnoreCase("vert270")) {
						myShape.drawing.setTextVerticalType(2);
					}

					if (txBody.bodyPr.vert.value().equalsIgnoreCase("wordArtVert")) {
						if (txBody.bodyPr.fromWordArt != null && txBody.bodyPr.fromWordArt == true) {
							wordArtVert = true;
							myShape.drawing.setWordArt(true);
						}
						myShape.drawing.setTextVerticalType(5);
					}
					if (txBody.bodyPr.vert.value().equalsIgnoreCase("wordArtVertRtl")) {
						if (txBody.bodyPr.fromWordArt != null && txBody.bodyPr.fromWordArt == true) {
							wordArtVert = true;
							myShape.drawing.setWordArt(true);
						}
						myShape.drawing.setTextVerticalType(4);
					}
				}

				myShape.drawing.textAlign = 0;
				if (txBody.bodyPr.anchor != null) {

					switch (txBody.bodyPr.anchor) {
					case T:
						myShape.drawing.textAlign = 0;
						break;
					case CTR:
						myShape.drawing.textAlign = 1;
						break;
					case B:
						myShape.drawing.textAlign = 2;
						break;
					default:
						myShape.drawing.textAlign = 0;

					}
				}

				myShape.drawing.wrapText = true;
				if (txBody.bodyPr.wrap != null) {

					if (txBody.bodyPr.wrap.value().equals("none")) {
						myShape.drawing.wrapText = false;
					} else if (txBody.bodyPr.wrap.value().equals("square")) {
						myShape.drawing.wrapText = true;
					}
				}

				myShape.drawing.enableTextOverflow = true;
				if (txBody.bodyPr.vertOverflow != null) {

					if (txBody.bodyPr.vertOverflow.value().equalsIgnoreCase("clip")) {
						myShape.drawing.enableTextOverflow = false;
					}
					if (txBody.bodyPr.vertOverflow.value().equalsIgnoreCase("overflow")) {
						myShape.drawing.enableTextOverflow = true;
					}
					if (txBody.bodyPr.vertOverflow.value().equalsIgnoreCase("ellipsis")) {
						myShape.drawing.enableTextOverflow = false;
					}
				}

				if (txBody.bodyPr.spcFirstLastPara != null) {
					spcFirstLastPara = txBody.bodyPr.spcFirstLastPara;
				}

				if (txBody.bodyPr.flatTx != null) {
					myShape.drawing.keepTextFlat = true;
				}

				if (txBody.bodyPr.scene3D != null) {
					if (textEffects == null) {
						textEffects = new DrawingEffects();
					}
					set3DEffect(txBody.bodyPr.scene3D, textEffects, true, false);
				}
				if (txBody.bodyPr.sp3D != null) {
					if (textEffects == null) {
						textEffects = new DrawingEffects();
					}
					setSP3D(txBody.bodyPr.sp3D, textEffects, true);
				}
				if (txBody.bodyPr.prstTxWarp != null) {
					prstTxWarp = txBody.bodyPr.prstTxWarp.prst.value();
					if (TextWarpNames.getType(prstTxWarp) != -1) {
						myShape.drawing.setWordArt(true);
					}

					if ((TextWarpNames.getType(prstTxWarp) != -1) && (noFillForWordArt == true))
						myShape.drawing.fillProps.setFillEnabled(false);
					if (txBody.bodyPr.prstTxWarp.avLst != null) {
						prstTxWarpAvLst = (txBody.bodyPr.prstTxWarp.avLst);
					}
				}

				// Rotation is in 60000ths of a degree. It is rounded and shifted left by 16 into a
				// fixed-point value, so 5400000 becomes 90 << 16. It applies only when some
				// paragraph has runs.
				if (txBody.bodyPr.rot != null) {
					boolean containsText = false;
					if (txBody.p != null) {
						for (int p = 0; p < txBody.p.size(); p++) {
							CTTextParagraph para = txBody.p.get(p);
							if (para.egTextRun != null) {
								containsText = true;
							}
						}
					}
					if (containsText) {
						myShape.drawing.setRotation(ZMath.roundFirstDigit(txBody.bodyPr.rot.doubleValue() / 60000.0)
								<< 16);
					}
				}

				// The item is rebuilt so it reflects the insets and text settings just written to
				// the drawing.
				item = new DrawingItem(myShape.drawing);
			}

			if (pptxCb != null) {
				if (ph != null && ph.wordart) {
					this.wordart = true;
					myShape.drawing.setWordArt(true);
					if (ph != null && ph.wordArtVertical) {
						this.wordArtVert = true;
						myShape.drawing.setWordArt(true);
						myShape.drawing.setTextVerticalType(5);

					}
				}
				// A warp preset from the body wins over one from the placeholder. Because
				// prstTxWarp is a field, a value left from an earlier shape also blocks the
				// placeholder one.
				if (prstTxWarp == null && ph != null && ph.prstTxWarp != null) {
					prstTxWarp = ph.prstTxWarp;
					if (TextWarpNames.getType(prstTxWarp) != -1) {
						myShape.drawing.setWordArt(true);
					}
					prstTxWarpAvLst = (ph.prstTxWarpAvLst);
				}
			}
			List paras = null;
			if (txBody != null) {
				paras = txBody.p;
			} else if (pptxCb != null) {
				// ph is not null here: reaching this branch needs txBody null, and the guard at
				// the top then requires both ph and pptxCb.
				paras = ph.paragraphList;
			}

			if (paras == null) {
				return;
			}

			int temp = 0;
			int tempAtLevel = 1;
			int count = 1;
			boolean prevParaEmpty = false;
			CTTextParagraph lastAutoNumCtp = null;
			stringToBeFormatted = null;
			paraId = 0;

			for (int i = 0; i < paras.size(); i++) {

				// Per-paragraph state is reset so properties never leak from one paragraph to the
				// next. Fields not reset here, such as allCaps, kern, fontAlign and rightMargin,
				// do carry over when neither source sets them.
				firstTextInPara = true;
				indentLevel = 0;
				align = null;

				autoNumType = null;
				formattedString = null;

				bulletSizePercentage = new Integer(0);
				bulletSizePoints = new Integer(0);

				spaceBeforePercentage = 0f;
				spaceBeforePoints = 0f;

				spaceAfterPercentage = 0f;
				spaceAfterPoints = 0f;

				lineSpacePercentage = 0f;
				lineSpacePoints = 0f;

				indent = new Integer(0);
				leftMargin = new Integer(0);
				bulletNone = new Boolean(false);
				latinFontName = null;
				fontColor = 0;
				fontSize = new Integer(0);
				bulletColor = -1;
				schemeColor = null;
				srgbColor = null;
				bulletFont = null;
				bulletChar = null;
				defaultTabSize = new Integer(0);
				bulletColorSrgb = null;
				bulletColorScheme = null;
				endParaFontSize = 0;
				textBold = false;
				italic = false;
				tabPos = null;
				buFontTx = false;
				indentSpecified = false;
				defRPrLineProps = null;
				defRPrGradientFillProps = null;
				rtlParagraph = false;

				CTTextParagraph ctp = (CTTextParagraph) paras.get(i);
				if (ctp.pPr != null && ctp.pPr.lvl != null) {
					indentLevel = ctp.pPr.lvl;
				}
				PPTParagraphProperties initSlidePPTPP = null;
				// Inherited paragraph defaults come from the placeholder chain only for
				// presentations, never when a spreadsheet is being converted.
				if (sheet == null && pptxCb != null && ph != null) {
					initSlidePPTPP = ph.initSlidePPTPP(pptx, lstStyle, indentLevel, partForPP, table, placeholderType,
							txBox, i);
				}
				if (ctp.pPr != null && ctp.pPr.algn != null) {
					align = ctp.pPr.algn.value();
				} else if (initSlidePPTPP != null && initSlidePPTPP.align != null) {
					align = initSlidePPTPP.align;
				}

				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.sz != null) {
					fontSize = ctp.pPr.defRPr.sz;
				} else if (initSlidePPTPP != null && initSlidePPTPP.fontSize != 0) {
					fontSize = new Integer(initSlidePPTPP.fontSize);
				}

				if (ctp.pPr != null && ctp.pPr.rtl != null) {
					rtlParagraph = (ctp.pPr.rtl);
				} else if (initSlidePPTPP != null && initSlidePPTPP.rtl) {
					rtlParagraph = initSlidePPTPP.rtl;
				}

				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.cap != null) {
					allCaps = ctp.pPr.defRPr.cap.value();

				} else if (initSlidePPTPP != null) {
					allCaps = initSlidePPTPP.allCaps;
				}

				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.kumimoji != null)
					kumimoji = ctp.pPr.defRPr.kumimoji;
				else if (initSlidePPTPP != null)
					kumimoji = initSlidePPTPP.kumimoji;
				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.spc != null)
					spaceAfterText = (int) Float.parseFloat(ctp.pPr.defRPr.spc);
				else if (initSlidePPTPP != null)
					spaceAfterText = (int) initSlidePPTPP.spaceAfterText;
				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.kern != null)
					kern = ctp.pPr.defRPr.kern;
				else if (initSlidePPTPP != null && initSlidePPTPP.kern != -1) {

					kern = initSlidePPTPP.kern;
				}
				if (ctp.endParaRPr != null && ctp.endParaRPr.sz != null)
					endParaFontSize = ctp.endParaRPr.sz;
				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.latin != null
						&& ctp.pPr.defRPr.latin.typeface != null) {
					latinFontName = ctp.pPr.defRPr.latin.typeface;
				} else if (initSlidePPTPP != null && initSlidePPTPP.latinFontName != null
						&& (fontNameGivenInThisListStyle
								|| (ph.fontRef == null
										|| (ph.fontRef != null && ph.fontRef.equalsIgnoreCase("none"))
										|| (!initSlidePPTPP.styleFromPres
												&& !(initSlidePPTPP.latinFontName.equalsIgnoreCase("+mj-lt")))))) {
					latinFontName = initSlidePPTPP.latinFontName;
				}

				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.ea != null
						&& ctp.pPr.defRPr.ea.typeface != null) {
					this.eaFontName = ctp.pPr.defRPr.ea.typeface;
				} else if (initSlidePPTPP != null && initSlidePPTPP.eaFontName != null) {
					this.eaFontName = initSlidePPTPP.eaFontName;
				}

				if ((ctp.pPr != null) && (ctp.pPr.defRPr != null) && (ctp.pPr.defRPr.cs != null)
						&& (ctp.pPr.defRPr.cs.typeface != null) && (ctp.pPr.defRPr.latin != null)) {
					// When a complex-script font is present, the latin typeface is taken as the cs
					// font name, so a latin element is required too.
					this.csFontName = ctp.pPr.defRPr.latin.typeface;

				} else if ((initSlidePPTPP != null) && (initSlidePPTPP.csFontName != null)) {
					this.csFontName = initSlidePPTPP.csFontName;
				}

				if (diagTxClr != null) {
					schemeColor = diagTxClr;
				}

				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.solidFill != null
						&& ctp.pPr.defRPr.solidFill.schemeClr != null) {
					schemeColor = ctp.pPr.defRPr.solidFill.schemeClr;
				} else if (initSlidePPTPP != null && initSlidePPTPP.fontColorScheme != null) {

					schemeColor = initSlidePPTPP.fontColorScheme;
					// An explicit placeholder colour overrides the colour inherited from the list
					// style.
					if (ph.fontColor != -1) {
						schemeColor = null;
					}
				}
				if (schemeColor != null) {
					fontColor = ParseThemeX.getSchemeClr(schemeColor, theme, clrMap, clrSchemeOverride, override,
							colorMap, null).getRgb();
				}
				if ((ctp.pPr != null) && (ctp.pPr.defRPr != null) && (ctp.pPr.defRPr.solidFill != null)
						&& (ctp.pPr.defRPr.solidFill.srgbClr != null)) {
					srgbColor = ctp.pPr.defRPr.solidFill.srgbClr;
				} else if ((initSlidePPTPP != null) && (initSlidePPTPP.fontColorSrgb != null)) {
					srgbColor = initSlidePPTPP.fontColorSrgb;
					if (ph.fontColor != -1)
						srgbColor = null;
				}

				if (srgbColor != null) {
					int srgbColorInt = parseColors(srgbColor, null, null, null, null, null, -1, false, override,
							clrSchemeOverride, null, null).getRgb();
					// An sRGB colour of 0 (black) does not override a scheme colour already
					// resolved, but it is used when no scheme colour exists.
					if (srgbColorInt != 0 || schemeColor == null)
						fontColor = srgbColorInt;
				}
				if (schemeColor == null && srgbColor == null) {
					if (myShape.fontColor != -1) {
						fontColor = myShape.fontColor;
					} else if (ph != null && ph.fontColor != -1) {
						fontColor = ph.fontColor;
					} else if (ph != null) {
						PPTParagraphProperties initSlidePPTPPNew = ph.initSlidePPTPP(pptx, MainListener.cts, indentLevel,
								partForPP, table, placeholderType, txBox, i);
						if (initSlidePPTPPNew != null && initSlidePPTPPNew.fontColorScheme != null) {
							fontColor = ParseThemeX.getSchemeClr(initSlidePPTPPNew.fontColorScheme, theme, clrMap,
									clrSchemeOverride, override, colorMap, null).getRgb();

						}
						if (initSlidePPTPPNew != null && initSlidePPTPPNew.fontColorSrgb != null) {
							fontColor = parseColors(initSlidePPTPPNew.fontColorSrgb, null, null, null, null, null, -1,
									false, override, clrSchemeOverride, null, null).getRgb();
						}
					} else if ((txBody != null) && (txBody.lstStyle != null) && (txBody.lstStyle.lvl1PPr != null)
							&& (txBody.lstStyle.lvl1PPr.defRPr != null)) {

						CTTextCharacterProperties temppro = txBody.lstStyle.lvl1PPr.defRPr;
						if (temppro.solidFill != null) {
							int rgb = parseColors(temppro.solidFill.srgbClr, temppro.solidFill.scrgbClr,
									temppro.solidFill.prstClr, temppro.solidFill.sysClr, temppro.solidFill.schemeClr,
									null, -1, false, override, clrSchemeOverride, null, null).getRgb();
							if (rgb != -1) {
								fontColor = rgb;
							}
						}
					}
				}

				if (myShape != null && myShape.name != null) {
					// to differentiate between check box and radio button to
					// generate the appropriate PS.
					if (myShape.name.startsWith("Check Box")) {
						setCheckBoxOrRadioButton(1);
					} else if (myShape.name.startsWith("Option Button")) {
						setCheckBoxOrRadioButton(2);
					} else {
						setCheckBoxOrRadioButton(0);
					}
				}

				if (ctp.pPr != null && ctp.pPr.buFont != null && ctp.pPr.buFont.typeface != null) {
					bulletFont = ctp.pPr.buFont.typeface;
				} else if (ctp.pPr != null && ctp.pPr.buFontTx != null) {
					bulletFont = this.latinFontName;
				} else if (initSlidePPTPP != null && initSlidePPTPP.bulletFont != null) {
					bulletFont = initSlidePPTPP.bulletFont;
				} else {
					bulletFont = null;
				}

				if (ctp.pPr != null && ctp.pPr.buChar != null && ctp.pPr.buChar._char != null) {

					bulletChar = ctp.pPr.buChar._char;

				} else if (initSlidePPTPP != null && initSlidePPTPP.bulletChar != null) {
					bulletChar = initSlidePPTPP.bulletChar;
				} else {

					bulletChar = null;
				}

				// Only the first character of a multi-character bullet is kept.
				if ((bulletChar != null) && (bulletChar.length() > 1)) {
					char c = bulletChar.charAt(0);
					bulletChar = Character.toString(c);
				}

				if (ctp.pPr != null && ctp.pPr.buSzPct != null && ctp.pPr.buSzPct.val != null) {
					// Bullet size percentage is stored in thousandths, so 100000 gives 100. Points
					// are in hundredths, so 1800 gives 18.
					bulletSizePercentage = new Integer(ctp.pPr.buSzPct.val.intValue() / 1000);
				} else if (initSlidePPTPP != null && initSlidePPTPP.bulletSizePercentage != 0) {
					bulletSizePercentage = new Integer(initSlidePPTPP.bulletSizePercentage / 1000);
				}

				if (ctp.pPr != null && ctp.pPr.buSzPts != null && ctp.pPr.buSzPts.val != null) {
					bulletSizePoints = new Integer(ctp.pPr.buSzPts.val.intValue() / 100);
				} else if (initSlidePPTPP != null && initSlidePPTPP.bulletSizePoints != 0) {
					bulletSizePoints = new Integer(initSlidePPTPP.bulletSizePoints / 100);

				}
				if (initSlidePPTPP != null) {
					textBold = initSlidePPTPP.textBold;
					italic = initSlidePPTPP.italic;
				}
				if (boldTableText != null && boldTableText.value().equalsIgnoreCase("ON")) {
					textBold = true;
				}
				if (ctp.pPr != null && ctp.pPr.defTabSz != null) {
					defaultTabSize = new Integer(Integer.parseInt(ctp.pPr.defTabSz));
				} else if (initSlidePPTPP != null && 
					(placeholderType == null 
					|| (placeholderType != null
					&& (!placeholderType.equalsIgnoreCase("subtitle") || 
					(placeholderType.equalsIgnoreCase("subTitle") && indentLevel == 0)))))
				{
					defaultTabSize = new Integer(initSlidePPTPP.defTabSize);
				}

				if (ctp.pPr != null && ctp.pPr.lnSpc != null && ctp.pPr.lnSpc.spcPct != null) {
					// Line spacing percent is in thousandths, so 90000 gives 90. Setting
					// lineSpcPct marks that an explicit percentage was seen; this flag is never
					// reset between paragraphs.
					lineSpacePercentage = ((float) Integer.parseInt(ctp.pPr.lnSpc.spcPct.val) / 1000f);
					lineSpcPct = true;
				} else if (initSlidePPTPP != null
						&& ((ctp.pPr == null) || (ctp.pPr != null && ctp.pPr.lnSpc == null)
								|| (ctp.pPr != null && ctp.pPr.lnSpc != null && ctp.pPr.lnSpc.spcPts == null))) {
					lineSpacePercentage = (initSlidePPTPP.lineSpacePercentage / 1000f);
				}
				if (ph != null && (ph.lineSpaceRed != 0)) {
					// lineSpaceRed is a reduction in thousandths of a percent. For example, 20000
					// gives 80. Without other spacing the line spacing is 80; otherwise 20 is
					// subtracted, so 90 becomes 70.
					float lineSpaceReduction = ((100000 - ph.lineSpaceRed) / 1000f);
					if (lineSpacePercentage == 0.0f) {
						lineSpacePercentage = lineSpaceReduction;
					} else {
						lineSpacePercentage -= (100 - (lineSpaceReduction));
					}
				}
				if (ctp.pPr != null && ctp.pPr.lnSpc != null && ctp.pPr.lnSpc.spcPts != null) {
					lineSpacePoints = ((float) ctp.pPr.lnSpc.spcPts.val / 100f);
				} else if (initSlidePPTPP != null
						&& ((ctp.pPr == null) || (ctp.pPr != null && ctp.pPr.lnSpc == null)
								|| (ctp.pPr != null && ctp.pPr.lnSpc != null && ctp.pPr.lnSpc.spcPct == null))) {
					lineSpacePoints = ((float) initSlidePPTPP.lineSpacePoints / 100f);
				}

				if ((ctp.pPr != null && ctp.pPr.spcBef != null && ctp.pPr.spcBef.spcPct != null)) {
					spaceBeforePercentage = ((float) Integer.parseInt(ctp.pPr.spcBef.spcPct.val) / 1000f);
				} else if ((initSlidePPTPP != null
						&& ((ctp.pPr != null && ctp.pPr.spcBef != null && ctp.pPr.spcBef.spcPts == null)
								|| (ctp.pPr != null && ctp.pPr.spcBef == null) || (ctp.pPr == null)))) {
					spaceBeforePercentage = (initSlidePPTPP.spaceBeforePercentage / 1000f);
				}
				if ((ctp.pPr != null && ctp.pPr.spcBef != null && ctp.pPr.spcBef.spcPts != null)) {
					spaceBeforePoints = ((float) ctp.pPr.spcBef.spcPts.val / 100f);
				} else if ((initSlidePPTPP != null
						&& ((ctp.pPr != null && ctp.pPr.spcBef != null && ctp.pPr.spcBef.spcPct == null)
								|| (ctp.pPr != null && ctp.pPr.spcBef == null) || (ctp.pPr == null)))) {
					spaceBeforePoints = ((float) initSlidePPTPP.spaceBeforePoints / 100f);
				}
				if ((ctp.pPr != null && ctp.pPr.spcAft != null && ctp.pPr.spcAft.spcPct != null)) {
					spaceAfterPercentage = ((float) Integer.parseInt(ctp.pPr.spcAft.spcPct.val) / 1000f);
				} else if ((initSlidePPTPP != null
						&& ((ctp.pPr == null) || (ctp.pPr != null && ctp.pPr.spcAft == null)
								|| (ctp.pPr != null && ctp.pPr.spcAft != null && ctp.pPr.spcAft.spcPts == null)))) {
					spaceAfterPercentage = (initSlidePPTPP.spaceAfterPercentage / 1000f);
				}
				if ((ctp.pPr != null && ctp.pPr.spcAft != null && ctp.pPr.spcAft.spcPts != null)) {
					spaceAfterPoints = ((float) ctp.pPr.spcAft.spcPts.val / 100f);
				} else if ((initSlidePPTPP != null
						&& ((ctp.pPr == null) || (ctp.pPr != null && ctp.pPr.spcAft == null)
								|| (ctp.pPr != null && ctp.pPr.spcAft != null && ctp.pPr.spcAft.spcPct == null)))) {
					spaceAfterPoints = ((float) initSlidePPTPP.spaceAfterPoints / 100f);
				}
				if (ctp.pPr != null && ctp.pPr.buNone != null) {
					bulletNone = new Boolean(true);
				} else if (ctp.pPr != null && ctp.pPr.buChar == null && ctp.pPr.buFont == null
						&& initSlidePPTPP != null && initSlidePPTPP.noBullet) {
					bulletNone = new Boolean(true);
				} else if (ctp.pPr == null && initSlidePPTPP != null && initSlidePPTPP.noBullet) {
					bulletNone = new Boolean(true);
				} else if (ctp.pPr != null && ctp.pPr.buNone == null && ctp.pPr.buChar != null
						&& ctp.pPr.buChar._char.charAt(0) == 141) {

					bulletNone = new Boolean(true);
				} else {
					bulletNone = new Boolean(false);
				}

				if (ctp.pPr != null && ctp.pPr.buBlip != null && ctp.pPr.buBlip.blip != null) {

					bulletBlipId = (ctp.pPr.buBlip.blip.embed);
					buOpcPart = "slide";
				} else if (initSlidePPTPP != null && initSlidePPTPP.buBlipId != null) {
					bulletBlipId = (initSlidePPTPP.buBlipId);
					buOpcPart = initSlidePPTPP.opcPart;
				}

				if ((ctp.pPr != null) && (ctp.pPr.buClr != null) && (ctp.pPr.buClr.srgbClr != null)) {

					bulletColorSrgb = (ctp.pPr.buClr.srgbClr);
				} else if ((ctp.pPr != null) && (ctp.pPr.buClr != null) && (ctp.pPr.buClr.schemeClr != null)) {

					bulletColorScheme = (ctp.pPr.buClr.schemeClr);
				} else if ((initSlidePPTPP != null) && (initSlidePPTPP.bulletColorSrgb != null)) {

					bulletColorSrgb = (initSlidePPTPP.bulletColorSrgb);
				} else if ((initSlidePPTPP != null) && (initSlidePPTPP.bulletColorScheme != null)) {
					bulletColorScheme = (initSlidePPTPP.bulletColorScheme);
				}
				if (bulletColorScheme != null) {
					bulletColor = ParseThemeX.getSchemeClr(bulletColorScheme, theme, clrMap, clrSchemeOverride,
							override, colorMap, null).getRgb();
				}
				if (bulletColorSrgb != null) {
					bulletColor = parseColors(bulletColorSrgb, null, null, null, null, null, -1, false, override,
							clrSchemeOverride, null, null).getRgb();
				}
				if (bulletColorScheme == null && bulletColorSrgb == null) {
					if (ctp.pPr != null && ctp.pPr.buFontTx != null) {
						buFontTx = true;
					}
				}
				if (ctp.pPr != null && ctp.pPr.tabLst != null) {
					tabPos = ctp.pPr.tabLst.tab;
				} else if (initSlidePPTPP != null && initSlidePPTPP.tabLst != null) {
					tabPos = initSlidePPTPP.tabLst.tab;
				}
				if ((ctp.pPr != null) && (ctp.pPr.buAutoNum != null) && (ctp.egTextRun != null)) {

					if (ctp.pPr.buAutoNum.type != null) {
						autoNumType = ctp.pPr.buAutoNum.type.value();
					}

					if (ctp.pPr.buAutoNum.startAt != null) {

						// Auto-numbering: temp counts top-level items, and tempAtLevel with count
						// handles nested levels. An explicit startAt restarts the top-level count
						// only when temp has not run past this index and is below the new start.
						if (i == 0 && indentLevel == 0) {
							stringToBeFormatted = ctp.pPr.buAutoNum.startAt;
							temp = stringToBeFormatted;
						} else if (i > 0 && indentLevel == 0) {

							if ((temp <= i && temp != ctp.pPr.buAutoNum.startAt.intValue()
									&& temp <= ctp.pPr.buAutoNum.startAt.intValue())) {
								stringToBeFormatted = ctp.pPr.buAutoNum.startAt;
								temp = stringToBeFormatted;
							} else {
								temp++;
								stringToBeFormatted = new Integer(temp);
							}
							tempAtLevel = 0;
						} else if (i > 0 && indentLevel > 0) {
							if (count == 1) {
								stringToBeFormatted = ctp.pPr.buAutoNum.startAt;
								tempAtLevel = stringToBeFormatted;
								count++;
							} else if (count > 1) {
								tempAtLevel++;
								stringToBeFormatted = new Integer(tempAtLevel);
								count++;
							}
						}
					}

					if ((ctp.pPr.buAutoNum.type != null) && (ctp.pPr.buAutoNum.startAt == null)) {

						// Type objects are compared by reference, so a change of numbering scheme
						// between top-level items restarts the count at 1.
						if (lastAutoNumCtp != null && lastAutoNumCtp.pPr.buAutoNum.type != ctp.pPr.buAutoNum.type
								&& indentLevel == 0) {
							temp = 1;
							stringToBeFormatted = new Integer(temp);
						} else if (i == 0 && indentLevel == 0) {
							temp++;
							stringToBeFormatted = new Integer(temp);
						} else if (i > 0 && indentLevel == 0) {

							temp++;
							stringToBeFormatted = new Integer(temp);
							tempAtLevel = 0;
						} else if (i >= 0 && indentLevel > 0) {
							if (count == 1) {
								tempAtLevel = 1;
								stringToBeFormatted = new Integer(tempAtLevel);
								count++;
							} else if (count > 1) {
								tempAtLevel++;
								stringToBeFormatted = new Integer(tempAtLevel);
								count++;
							}
						}
						lastAutoNumCtp = ctp;
					}

					// arabicPlain keeps the raw number, with no formatted string produced.
					if ((autoNumType != null) && (!autoNumType.equals("arabicPlain")) && stringToBeFormatted != null) {
						formattedString = FormatNumber.getFormattedString(autoNumType, stringToBeFormatted.intValue());
					}
				}

				if (ctp.pPr != null && ctp.pPr.indent != null) {

					indent = (ctp.pPr.indent);
					indentSpecified = true;
					// A negative first-level indent with no left margin anywhere is cleared, so
					// text is not pushed left of the box.
					if (indentLevel == 0 && indent.intValue() < 0 && ctp.pPr != null && ctp.pPr.marL == null
							&& initSlidePPTPP != null && initSlidePPTPP.marginLeft == 0) {
						indent = new Integer(0);
					}
				} else if (initSlidePPTPP != null && initSlidePPTPP.indent != 0 && table == false) {
					indent = new Integer(initSlidePPTPP.indent);
				}
				if (ctp.pPr != null && ctp.pPr.marL != null) {

					leftMargin = (ctp.pPr.marL);
					if (indentSpecified == false && leftMargin.intValue() == 0) {
						indent = new Integer(0);
					}
					// A hanging indent of -342900 EMU with no explicit indent is dropped when an
					// explicit positive left margin is given.
					if (indentSpecified == false && leftMargin.intValue() > 0 && indent.intValue() == -342900) {
						indent = new Integer(0);
					}
				} else if (initSlidePPTPP != null && initSlidePPTPP.marginLeft != 0 && table == false
						&& !(indent.intValue() == 0 && initSlidePPTPP.marginLeft == 347663)) {
					leftMargin = new Integer(initSlidePPTPP.marginLeft);
				}

				if (ctp.pPr != null && ctp.pPr.fontAlgn != null) {
					fontAlign = ctp.pPr.fontAlgn.value();
				}

				if (ctp.pPr != null && ctp.pPr.hangingPunct != null) {
					hangingPunct = ctp.pPr.hangingPunct;
				}

				if (ctp.pPr != null && ctp.pPr.eaLnBrk != null) {
					eaLnBrk = ctp.pPr.eaLnBrk;
				}

				if (ctp.pPr != null && ctp.pPr.latinLnBrk != null) {
					latinLnBrk = ctp.pPr.latinLnBrk;
				}

				if (ctp.pPr != null && ctp.pPr.marR != null) {

					rightMargin = (ctp.pPr.marR);
				} else if (initSlidePPTPP != null && initSlidePPTPP.marginRight != 0 && table == false) {
					rightMargin = new Integer(initSlidePPTPP.marginRight);
				}

				if (initSlidePPTPP != null) {
					if (initSlidePPTPP.defRPrLineProps != null) {
						defRPrLineProps = initSlidePPTPP.defRPrLineProps;
					}

					if (initSlidePPTPP.defRPrGradientFillProps != null) {
						this.defRPrGradientFillProps = initSlidePPTPP.defRPrGradientFillProps;
					}
					if (initSlidePPTPP.baseline != null) {
						baseline = initSlidePPTPP.baseline;
					}
					if (initSlidePPTPP.defRPrEffectList != null) {
						this.defRPrEffectList = initSlidePPTPP.defRPrEffectList;
					}
				}

				// Default insets of 91440 EMU are halved to 45720 unless the body set them. This
				// applies to centred chart text, or to non-presentation text without alignment.
				if ((align != null && align.equals("ctr") && isChart)
						|| (pptxCb == null && align == null && !isChart)) {

					if (myShape.drawing.dxTextLeft == 91440) {
						if (setleftmargin == false) {
							myShape.drawing.dxTextLeft = 45720;
						}
					}
					if (myShape.drawing.dxTextRight == 91440) {
						if (setrightmargin == false) {
							myShape.drawing.dxTextRight = 45720;
						}
					}
					item = new DrawingItem(myShape.drawing);

				}
				// For tables, the drawing item is never started here, but it is still ended on the
				// last paragraph when doItemStartEnd is true.
				if (i == 0 && table == false && doItemStartEnd == true) {
					cb.drawingItemStart(item);
					Log.logPrintf(2, "Drawing Item Start\n");
				}
				startPara(ph, txBox, fontSize, table, i, paras.size(), isSmartArt);

				List<ElementHandlerDefault> textRun = new ArrayList<ElementHandlerDefault>();
				ElementHandlerDefault math = null;
				ElementHandlerDefault tRun = null;

				CTTextCharacterProperties runTimeProps = null;

				// merge math objects and text runs in document order
				if (ctp.oel == null && ctp.egTextRun == null) {

					textRun = ctp.egTextRun;
				} else {
					int oelIndex = 0;
					int textRunIndex = 0;
					// Math objects and text runs arrive in separate lists. They are merged by
					// their sequence numbers (getISeq) so output follows document order. A math
					// object goes first only when its sequence is lower than the pending run's.
					while (ctp.oel != null && oelIndex < ctp.oel.size()) {
						math = ctp.oel.get(oelIndex);
						if (ctp.egTextRun != null && textRunIndex < ctp.egTextRun.size()) {
							tRun = ctp.egTextRun.get(textRunIndex);
						} else {
							tRun = null;
						}
						if (math != null && tRun != null && math.getISeq() < tRun.getISeq()) {
							textRun.add(math);
							oelIndex++;
							continue;
						} else {
							if (tRun != null) {
								textRun.add(tRun);
								textRunIndex++;
							} else if (tRun == null && math != null) {
								textRun.add(math);
								oelIndex++;
							}

						}

					}
					// Once all math objects are placed, the text runs left over are appended in
					// their original order.
					if (ctp.egTextRun != null && textRunIndex < ctp.egTextRun.size()) {
						while (textRunIndex < ctp.egTextRun.size()) {

							tRun = ctp.egTextRun.get(textRunIndex);
							textRun.add(tRun);
							textRunIndex++;
						}
					}
				}

				if (textRun != null) {

					for (int j = 0; j < textRun.size(); j++) {
						int objectId = 0;
						if (textRun.get(j) instanceof CTTextMath) {
							math = textRun.get(j);
							objectId = math.getElementId().ordinal();
						} else {
							tRun = textRun.get(j);
							objectId = tRun.elementId.ordinal();
						}

						// The case labels are ordinals of the element-id enum. Reordering that
						// enum would silently change which branch handles each run kind, and any
						// element not listed throws a ConversionException.
						switch (objectId) {
						case 1627: {
							textProps = new TextProperties(cb.dl);
							if (fontSize.intValue() != 0) {
								textProps.halfPoints = this.pointSize(fontSize);
							}
							if (fontColor != -1) {
								textProps.rgb = fontColor;
							}
							// math keeps the last math object seen in this paragraph, not
							// necessarily the current element. Once a paragraph contains a
							// formula, every later math-case entry takes this branch.
							if (math != null) {
								if (pptxCb != null)
									cb = pptxCb;

								String text = "";
								textProps = sendText(text, null, runTimeProps, ph, fontSize, 0, i, false, name,
										slideNumber, paras.size(), table, tableTextColor, boldTableText, styleFontColor,
										true, math, textRun.size(), pptx);
								prevParaEmpty = false;
							}
						}
							break;
						case 2041: {
							CTRegularTextRun ctr = (CTRegularTextRun) textRun.get(j);
							String text = null;

							if ((ctr != null) && (ctr.rPr != null)) {
								runTimeProps = ctr.rPr;
							}
							if ((ctr != null) && (ctr.t != null)) {
								text = ctr.t;

							}

							if ((ctr != null) && (ctr.rPr != null)) {

								// For check boxes and option buttons, the matching legacy client
								// data is consumed in order. controlBoxNo only advances for
								// spreadsheet client data.
								if (this.getCheckBoxOrRadioButton() > 0 && controlBoxNo < legacyObjects.size()) {

									ElementHandlerDefault get = (ElementHandlerDefault) legacyObjects.get(controlBoxNo);
									if (get instanceof CTClientData && sheet != null) {
										pvm.setClientData(get, true);
										controlBoxNo++;
									}
									text = this.addControlObjects(text);

									textProps = sendText(text, ctp, runTimeProps, ph, fontSize, j, i, false, name,
											slideNumber, paras.size(), table, tableTextColor, boldTableText,
											styleFontColor, false, null, textRun.size(), pptx);
								} else {

									textProps = sendText(text, ctp, runTimeProps, ph, fontSize, j, i, false, name,
											slideNumber, paras.size(), table, tableTextColor, boldTableText,
											styleFontColor, false, null, textRun.size(), pptx);
								}
								prevParaEmpty = false;
							}
							firstTextInPara = false;
						}
							break;
						case 596: {
							CTTextLineBreak ctr = (CTTextLineBreak) textRun.get(j);
							boolean lineBreak = true;
							String text = null;

							if ((ctr != null) && (ctr.rPr != null)) {
								runTimeProps = ctr.rPr;
							}
							textProps = sendText(text, null, runTimeProps, ph, fontSize, j, i, lineBreak, name,
									slideNumber, paras.size(), table, tableTextColor, boldTableText, styleFontColor,
									false, null, textRun.size(), pptx);
							firstTextInPara = false;
							prevParaEmpty = false;
						}
							break;
						case 1232: {
							CTTextField ctf = (CTTextField) textRun.get(j);
							String text = null;
							String dateTime = null;
							if (ctf != null) {
								if (ctf.pPr != null) {
									CTTextParagraphProperties pPr = ctf.pPr;
									if (pPr.algn != null) {
										align = pPr.algn.value();
									}
									if (pPr.indent != null) {
										indent = (pPr.indent);
									}
									if (pPr.marL != null) {
										leftMargin = (pPr.marL);
									}
									if (pPr.buFont != null) {
										this.bulletFont = pPr.buFont.typeface;
									}
									if (pPr.buChar != null)
										this.bulletChar = pPr.buChar._char;
								}

								Locale langRegion = new Locale("en", "US");
								if (ctf.rPr != null && ctf.rPr.lang != null) {
									// A language tag such as "en-US" is split into language and
									// region for date formatting. Tags without a region keep the
									// en-US default.
									String[] langformatStrings = ctf.rPr.lang.split("-");
									if (langformatStrings.length > 1) {
										if (langformatStrings[0] != null && langformatStrings[1] != null)
											langRegion = new Locale(langformatStrings[0], langformatStrings[1]);
									}
								}

								if (ctf.type != null && ctf.type.contains("datetime")) {

									String[] split = ctf.type.split("datetime");
									int formatId = 0;
									// The field type text after "datetime" is read as a format
									// number. A type ending exactly in "datetime" has no split[1]
									// to read.
									if (split[1].charAt(0) >= '0' && split[1].charAt(0) <= '9') {
										formatId = Integer.parseInt(split[1]);
									}

									DateFormat df = new DateFormat(langRegion);
									df.setLocaleXML(true);

									if (formatId != 0 || ctf.type.contains("FigureOut")) {
										dateTime = df.getDate(formatId);
									}

								}

								if (ctf.t != null && dateTime == null) {
									text = ctf.t;
								} else if (dateTime != null) {
									text = dateTime;
								}

								// A slide-number field always shows the current slide number,
								// replacing any stored text.
								if ((ctf.type != null) && (ctf.type.contains("slidenum"))) {
									text = Integer.toString(slideNumber);

									if ((ctf.rPr != null) && (ctf.rPr.lang != null)
											&& ST_Parsers.isEastAsianLang(ctf.rPr.lang)) {
										if ((ctf.rPr.altLang) != null)
											if (ctf.rPr.altLang.equalsIgnoreCase("en-US")) {
												if (initSlidePPTPP != null && initSlidePPTPP.latinFontName != null) {
													if ((("+mj-lt").equals(initSlidePPTPP.latinFontName))
															|| (("+mn-lt").equals(initSlidePPTPP.latinFontName))) {
														if (MainListener.cts != null) {
															if (MainListener.cts.lvl1PPr != null) {
																if (MainListener.cts.lvl1PPr.defRPr != null) {
																	if (MainListener.cts.lvl1PPr.defRPr.latin != null) {
																		if (MainListener.cts.lvl1PPr.defRPr.latin.typeface != null) {
																			latinFontName = MainListener.cts.lvl1PPr.defRPr.latin.typeface;
																			// For later runs, the previous run's font is used
																			// instead of the master's latin font.
																			if (j > 0) {
																				latinFontName = previousFont;
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
									}

								}
								if ((ctf.rPr != null)) {
									runTimeProps = ctf.rPr;
								}
								textProps = sendText(text, null, runTimeProps, ph, fontSize, j, i, false, name,
										slideNumber, paras.size(), table, tableTextColor, boldTableText, styleFontColor,
										false, null, textRun.size(), pptx);
								firstTextInPara = false;
								prevParaEmpty = false;
							}
						}
							break;
						default:
							throw new ConversionException("Unknown text run element");

						}
					}
				}

				// An empty paragraph only reaches these branches when textRun is null and no math
				// object was seen. A paragraph whose run list exists but is empty gets no
				// placeholder text.
				if (textRun == null && endParaFontSize != 0 && math == null) { // empty
																				// para

					if (bulletChar != null && bulletChar.length() > 0 && lineSpcPct && lineSpacePercentage == 0.0f
							&& spaceBeforePercentage == 0.0f && spaceAfterPercentage == 0f && spaceBeforePoints == 0f
							&& spaceAfterPoints == 0f && bulletDispatched && prevParaEmpty) {
						prevParaEmpty = false;
						// DO NOT SEND ANYTHING
					} else {

						textProps = sendText("", null, runTimeProps, ph, new Integer(endParaFontSize), 0, i, false, name,
								slideNumber, paras.size(), table, tableTextColor, boldTableText, styleFontColor, false,
								null, 0, pptx);
						prevParaEmpty = true;
					}
				} else if (textRun == null && endParaFontSize == 0 && math == null) { // empty
					// para

					textProps = sendText("", null, runTimeProps, ph, fontSize, 0, i, false, name, slideNumber,
							paras.size(), table, tableTextColor, boldTableText, styleFontColor, false, null, 0, pptx);
				}

				if (ApplicationInfo.isWord()) {
					if (textProps != null) {
						textProps.setParaEndChar(true);
						cb.processText("", textProps);
					}
				}


				cb.paragraphEnd();
				Log.logPrintf(2, "Paragraph End\n");
				// The drawing item is closed on the last paragraph only, matching the start opened
				// at i == 0. With doItemStartEnd false, neither happens, so the caller must
				// bracket the item.
				if (i == paras.size() - 1) {
					if (doItemStartEnd) {
						cb.drawingItemEnd();
						Log.logPrintf(2, "Drawing Item End\n");
					}
				}
				// Animation bounds come from pp, the paragraph properties built during startPara
				// and the text output. This step runs after paragraphEnd so the end point is
				// final.
				if (textRun != null && ph != null && !ph.wordart && !ph.wordArtVertical) {

					Coords paraOrigin = pp.getParaOrigin();
					Coords paraEndPoint = pp.getEndPoint();

					AnimateParagraph para = new AnimateParagraph(ph.id, paraId, paraOrigin.x, paraOrigin.y,
							paraEndPoint.x, paraEndPoint.y, slideNumber);
					cb.dl.paragraphList.add(para);

				}

				Log.shiftIndent(2, -4);
				paraId++;
			}
		}
	}

    private void sendPictureBullet(IOpcPart image, TextProperties textProps)
    {
        ShapeProperties sp = new ShapeProperties();
        sp.drawing = myShape.drawing.copy();
        DrawingProperties dProps = sp.drawing;

        // Create the Blip
        double picWidth = 0;
        double picHeight = 0;
        // No image part means no bullet at all: no box, no tab.
        if (image == null) 
        {
            return;
        }

        IImageDataReader dataReader;

        dataReader = new ImageDataReaderImagePart(image);

        Log.logPrintf(2, "Attempting to open Blip... ");
        Blip myBlip = new Blip(dataReader, cb);

        if (dProps.iProps != null)
        {
            picHeight = (double) dProps.iProps.getSrcHeight();
            picWidth = (double) dProps.iProps.getSrcWidth();
        }

        // Bullet height is font size in half-points times 6.666…, e.g. 24 half-points (12 pt)
        // gives 160.
        double buHeight = textProps.halfPoints * 6.666666666666667;
        double buWidth;
        // Only a landscape picture with both source dimensions known widens the box; a portrait,
        // square or unsized picture stays square at buHeight.
        if (picWidth > 0 && picHeight > 0 && picWidth > picHeight)
        {
            buWidth = buHeight * picWidth / picHeight;
        }
        else
        {
            buWidth = buHeight;
        }

        // Create a DrawingProperties
        dProps.setLeft(0);
        dProps.setTop(0);
        dProps.setRight((int) buWidth);
        dProps.setBottom((int) buHeight);
        dProps.shapeType = 75;
        dProps.line.noLine = true;
        dProps.fillProps.fillEnabled = false;
        dProps.effect = new DrawingEffects();

        // Create a BoxProperties
        BoxProperties db = new BoxProperties();
        db.inlineBox = true;
        db.setRightOffset((int) buWidth);
        db.setBottomOffset((int) buHeight);

        Log.logPrintf(2, "Attempting to convert Blip...\n");

        // The bullet image is made square, using the smaller dimension.
        int bullDim = Math.min((int) buWidth, (int) buHeight);
        Log.logPrintf(2, "  Setting bullet dimensions to " + bullDim + "x" + bullDim + "\n");
        dProps.setRight(Math.min((int) buWidth, (int) buHeight));
        dProps.setBottom(Math.min((int) buWidth, (int) buHeight));
        db.setRightOffset(Math.min((int) buWidth, (int) buHeight));
        db.setBottomOffset(Math.min((int) buWidth, (int) buHeight));
        // The picture is converted between boxStart and boxEnd so it lands inside the inline box
        // sized just before.
        cb.boxStart(db);
        // Converting a copy with unit scale leaves dProps unchanged and the box size is not scaled
        // again.
        DrawingProperties copyProps = dProps.copy();
        copyProps.scaleX = 1;
        copyProps.scaleY = 1;
        myBlip.convert(copyProps, null, null);
        Log.logPrintf(2, "Attempting to convert Blip done.\n");
        cb.boxEnd();

        // Add tab after image.
        if (pp.tabList.tabCount() != 0)
        {
            // The tab is written without underline and the caller's underline is put back after,
            // since textProps is shared with the paragraph's text.
            int saveUnderline = textProps.underline;
            textProps.underline = 0;
            char[] c = new char[1];
            c[0] = '\t';
            cb.processText(String.valueOf(c), textProps);
            Log.logPrintf(2, "ProcessText " + String.valueOf(c) + "\n");
            textProps.underline = saveUnderline;
        }
    }

    private void startPara(PlaceholderProperties ph, boolean txBox, int fontSize, boolean table, int currentParaIndex, int numParas, boolean isSmartArt)
    {
        pp = new ParagraphProperties();
        pp.variableLineHeight = true;

        if (rtlParagraph)
        {
            pp.setRtl(rtlParagraph);
        }

        if (isSmartArt)
            pp.setSmartArt(true);
        else
            pp.setSmartArt(false);

        if (ph != null)
        {
            pp.extraVerticalLineGap = true;
            pp.lineHeightIncludesSpaces = true;
        }

        if (defaultTabSize != null)
        {
            // EMU to twips.
            pp.autoTab = defaultTabSize.intValue() / 635;
        }

        if (fontAlign != null)
        {
            if (fontAlign.equalsIgnoreCase("base"))
                pp.asianTypo.textAlign = 8;

            if (fontAlign.equalsIgnoreCase("t"))
                pp.asianTypo.textAlign = 2;

            if (fontAlign.equalsIgnoreCase("b"))
                pp.asianTypo.textAlign = 16;

            if (fontAlign.equalsIgnoreCase("ctr"))
                pp.asianTypo.textAlign = 4;

            if (fontAlign.equalsIgnoreCase("auto"))
                pp.asianTypo.textAlign = 1;
        }

        // lineBreak collects flags: 4 when hanging punctuation is off, 2 when Latin line breaking
        // is off, 1 when East Asian line breaking is on.
        if (hangingPunct == false)
            pp.asianTypo.lineBreak |= 4;

        if (latinLnBrk == false)
            pp.asianTypo.lineBreak |= 2;

        if (eaLnBrk == true)
            pp.asianTypo.lineBreak |= 1;

        // Add tab position objects as required.
        if (ph != null && tabPos != null && !tabPos.isEmpty())
        {
            for (int i = 0; i < tabPos.size(); i++)
            {
                CTTextTabStop get = tabPos.get(i);
                String alignValue = get.algn.value();
                // The tab position must be a decimal integer string in EMU, or parseInt throws.
                int indentValue = Integer.parseInt(get.pos);

                int justValue = 0;

                // Any alignment other than "r" or "ctr", such as decimal, is treated as left.
                if (alignValue.equals("l"))
                    justValue = 0;
                else if (alignValue.equals("r"))
                    justValue = 2;
                else if (alignValue.equals("ctr"))
                    justValue = 1;

                // Dividing by 635.0 keeps fractional twips in the tab position, unlike the
                // truncating indent conversions.
                TabInfo ti = new TabInfo(indentValue / 635.0, justValue, 0);
                pp.tabList.add(i, ti);
            }
        }

        //
        // The below covers the AutoNum/CharNum cases as well as the blip case.
        //
        if (leftMargin != null && indent != null)
        {
            if (((bulletChar != null && !bulletChar.equals(""))
                    || (autoNumType != null && formattedString != null))
                    && (indentLevel == 0))
            {
                // A hanging indent that exactly cancels the margin puts the bullet at zero and the
                // text at the margin, with a tab stop there so the text lines up.
                if (((leftMargin.intValue() + indent.intValue()) == 0)
                        && (indent.intValue() != 0)
                        && (leftMargin.intValue() != 0))
                {
                    pp.setLeftIndent(leftMargin.intValue() / 635);
                    pp.setLeftIndent1(indent.intValue() / 635);
                    if (pp.getLeftIndent() != 0)
                        pp.tabList.addPosition(pp.getLeftIndent());

                }
                else if (indent.intValue() != 0)
                {
                    // The 347663 EMU margin is handled apart: in a text box the margin and indent
                    // are merged into one left indent.
                    if ((leftMargin.intValue() == 347663) && (txBox == false))
                    {
                        pp.setLeftIndent(leftMargin.intValue() / 635);
                        pp.setLeftIndent1(indent.intValue() / 635);
                    }
                    else if ((leftMargin.intValue() == 347663) && (txBox == true))
                    {
                        pp.setLeftIndent((leftMargin.intValue() + indent.intValue()) / 635);
                    }

                    // A negative indent larger in absolute value than the left margin
                    // is used as the paragraph indent.
                    else if (indentLevel == 0 && indent.intValue() < 0
                            && Math.abs(indent.intValue()) > leftMargin.intValue())
                    {
                        pp.setLeftIndent(-indent.intValue() / 635);
                    }
                    else
                    {
                        // Control can get here when the indent is negative, but
                        // the rules above conditioned on indent have not matched.
                        pp.setLeftIndent(leftMargin.intValue() / 635);
                    }

                    if (indentLevel > 0)
                        pp.setLeftIndent1((leftMargin.intValue() + indent.intValue()) / 635);
                    else
                    {
                        // With the 347663 margin at the top level, the first-line indent is set
                        // only in the non-text-box branch above.
                        if (leftMargin.intValue() != 347663)
                            pp.setLeftIndent1(indent.intValue() / 635);
                    }

                    // A bullet with a hanging indent gets a single tab at the left indent,
                    // unless it is a text box with no left indent.
                    if (bulletChar != null && !bulletChar.equals("") && (indent.intValue() < 0) && (pp.getLeftIndent() != 0 || !txBox))
                    {
                        pp.tabList.reset();
                        pp.tabList.setPosition(0, pp.getLeftIndent());
                    }
                }
                else
                    pp.setLeftIndent(indent.intValue() / 635);
            }

            else if (((bulletChar != null && !bulletChar.equals(""))
                    || (autoNumType != null && formattedString != null && indentSpecified)
                    || (bulletBlipId != null)) && (indentLevel != 0))
            {
                // We are not at the top level of the indentation hierarchy
                // (indent.level=0), and we have a bullet character or number to
                // format.

                pp.setLeftIndent(leftMargin.intValue() / 635);
                pp.setLeftIndent1(indent.intValue() / 635);
                if (pp.getLeftIndent() != 0)
                    pp.tabList.addPosition(pp.getLeftIndent());
            }
            // Autofit with tabs: the tab stops replace the default indentation.
            else if (((ph != null) && (ph.phx == 0) && (ph.autoFit == true))
                    && (tabPos != null) && !tabPos.isEmpty())
            {
                pp.tabList.reset();
                for (int i = 0; i < tabPos.size(); i++)
                {
                    CTTextTabStop get = tabPos.get(i);
                    String alignValue = get.algn.value();
                    int indentValue = Integer.parseInt(get.pos);

                    int justValue = 0;

                    if (alignValue.equals("l"))
                        justValue = 0;
                    else if (alignValue.equals("r"))
                        justValue = 2;
                    else if (alignValue.equals("ctr"))
                        justValue = 1;

                    TabInfo ti = new TabInfo(indentValue / 635.0, justValue, 0);
                    pp.tabList.add(i, ti);
                    pp.autoTab = 0;
                    // tab records that one stop has the same alignment string as the paragraph.
                    if (alignValue.equals(align))
                    {
                        tab = true;
                    }
                }
            }
            // Empty bullet character at the top level with a hanging indent that
            // cancels the left margin: the wrapped lines line up with the first line.
            else if (bulletChar != null && bulletChar.equals("") && (indentLevel == 0) && (indent.intValue() != 0)
                    && (leftMargin.intValue() != 0) && (indent.intValue() + leftMargin.intValue() == 0))
            {
                pp.setLeftIndent(leftMargin.intValue() / 635);
                pp.setLeftIndent1(indent.intValue() / 635);
                int justValue = 0;
                if ((pp.getLeftIndent() != 0) && (pp.tabList.tabCount() == 0))
                    pp.tabList.addPosition(pp.getLeftIndent(), justValue, 0);
            }

            else if ((leftMargin.intValue() == 347663) && (indent.intValue() == -342900))
            {
                pp.setLeftIndent(0);
            }
            else
            {
                // A negative indent with no left margin is clamped to zero.
                if (leftMargin.intValue() == 0 && indent.intValue() < 0)
                    indent = new Integer(0);
                // Margin and indent are added before dividing, e.g. 457200 + (-228600) EMU gives
                // 360 twips.
                pp.setLeftIndent((leftMargin.intValue() + indent.intValue()) / 635);
            }
        }

        if (align != null)
        {
            if (align.equals("ctr"))
                pp.justification = 1;
            else if (align.equals("l"))
                pp.justification = 0;
            else if (align.equals("r"))
                pp.justification = 2;
            else if (align.contains("just"))
                pp.justification = 3;
            else if (align.equals("dist"))
                pp.justification = 4;
            else
            {
                // Unknown alignment: left.
                pp.justification = 0;
            }
        }
        else
        {
            // No alignment specified: left.
            pp.justification = 0;
        }

        // Line spacing 1:1 is recorded as 100%
        if (lineSpacePercentage > 0 && lineSpacePercentage != 100.0f)
        {
            pp.multiLineSpace = 1;
            // Height is 2.4 times the percentage, e.g. 150% gives 360.
            pp.height = (int) (2.4 * lineSpacePercentage);
            if (lineSpcPct == true)
                pp.lineSpacingPct = true;
        }
        else
        {
            pp.multiLineSpace = 0;
            pp.height = 0;
        }

        // A fixed point spacing turns off variable line height; 20 twips per point, so 18 pt gives
        // 360.
        if (lineSpacePoints > 0)
        {
            // 20 twips in a point
            pp.lineSpacing = (int) (lineSpacePoints * 20.0f);
            pp.variableLineHeight = false;
        }

        // Disabling spacing in tables
        if (table == false)
        {
            // Points win over percentage; a percentage is stored negative to keep it apart from a
            // twips value, e.g. 50% becomes -50.
            if (spaceBeforePoints > 0)
            {
                pp.spaceBefore = (int) (spaceBeforePoints * 20.f);
            }
            else if (spaceBeforePercentage > 0)
            {
                pp.spaceBefore = -(int) spaceBeforePercentage;
            }
            else
            {
                pp.spaceBefore = 0;
            }
            if (spaceAfterPoints > 0)
            {
                pp.spaceAfter = (int) (spaceAfterPoints * 20.f);
            }
            else if (spaceAfterPercentage > 0)
            {
                pp.spaceAfter = -(int) spaceAfterPercentage;
            }
            else
            {
                pp.spaceAfter = 0;
            }

            // With first/last spacing off, only the first paragraph loses space before and only
            // the last loses space after; a lone paragraph loses only space before.
            if (spcFirstLastPara == false)
            {
                if (currentParaIndex == 0)
                {
                    pp.spaceBefore = 0;
                }
                else if (currentParaIndex == numParas - 1)
                {
                    pp.spaceAfter = 0;
                }
            }

        }

        Log.logPrintf(2, ">Para [startPara]\n");
        Log.shiftIndent(2, 4);
        // Log indent is shifted before paragraphStart so its log lines nest under this paragraph.
        cb.paragraphStart(pp);
        Log.logPrintf(2, "Start Paragraph\n");
    }

	/**
	 * Builds the text properties for one run of text (fonts, colours, effects,
	 * bullets and text warp) and sends the text to the content buffer.
	 */
	private TextProperties sendText(String text, CTTextParagraph ctp,

	CTTextCharacterProperties ctr, PlaceholderProperties ph, Integer fontSize,
			int runIndex, int paraIndex, boolean bulletParagraph, String name,
			int type, int paraSize, boolean table, int textColorTable,
			STOnOffStyleType boldTableText, int styleFontColor,
			boolean equationEditorEqn, ElementHandlerDefault math,
			int szOfRunsOfText, Pptx2PS pptx) {

		// Font sizes here are in hundredths of a point, so a missing or zero size becomes 18 pt.
		if (fontSize == null || fontSize == 0) {
			fontSize = new Integer(1800);
		}

		TextProperties textProps = new TextProperties(cb.dl);

		int alpha = 65536;
		int saveTxtColorForBullets = -1;

		// TODO: Following code should be rewritten and encapsulated.
		String majorFontTypeFace = null;
		String minorFontTypeFace = null;
		String altMajorFontTypeFace = null;
		String altMinorFontTypeFace = null;

		// The shape- or paragraph-level font names that apply when the run's own rPr gives no
		// typeface.
		String cascadedLatinFontName = latinFontName;
		String cascadedEAFontName = eaFontName;
		String cascadedCSFontName = csFontName;
		String rPrLatinFontName = null;
		String rPrEAFontName = null;
		String rPrCSFontName = null;

		String majorLatinFontTypeFace = null;
		String minorLatinFontTypeFace = null;
		String majorEATypeFace = null;
		String minorEATypeFace = null;
		String majorCSTypeFace = null;
		String minorCSTypeFace = null;

		// These theme faces are looked up with no language first. If the run has a lang, the major
		// and minor faces are looked up again for that language below.
		majorFontTypeFace = ParseTheme.getMajorFontTypeFace(null);
		minorFontTypeFace = ParseTheme.getMinorFontTypeFace(null);

		majorLatinFontTypeFace = ParseTheme.getMajorLatinFontTypeFace();
		minorLatinFontTypeFace = ParseTheme.getMinorLatinFontTypeFace();

		majorEATypeFace = ParseTheme.getMajorEAFontTypeFace();
		minorEATypeFace = ParseTheme.getMinorEAFontTypeFace();

		majorCSTypeFace = ParseTheme.getMajorCSFontTypeFace();
		minorCSTypeFace = ParseTheme.getMinorCSFontTypeFace();
		// TODO: code block to encapsulate ends here.

		if (ctr == null) {
			// pointSize converts hundredths of a point to half points for the back end.
			textProps.halfPoints = pointSize(fontSize);
			if (latinFontName != null) {
				textProps.setRequestedTargetFontName(latinFontName);
			}
			// With no run properties, an empty or absent cascaded Latin name uses the theme minor
			// Latin face. The +mj-lt and +mn-lt theme tokens are replaced by the matching theme
			// face.
			if (latinFontName == null || (latinFontName.equalsIgnoreCase(""))) {
				textProps.setRequestedTargetFontName(minorLatinFontTypeFace);
			} else {
				if (latinFontName.equalsIgnoreCase("+mj-lt")) {
					textProps.setRequestedTargetFontName(majorLatinFontTypeFace);
				}
				if (latinFontName.equalsIgnoreCase("+mn-lt")) {
					textProps.setRequestedTargetFontName(minorLatinFontTypeFace);
				}
			}
		}

		if (ctr != null) {
			// Only non-empty typefaces count as run-level names, so an empty attribute falls
			// through to the cascaded name.
			if (ctr.latin != null && ctr.latin.typeface != null
					&& !ctr.latin.typeface.equals("")) {
				rPrLatinFontName = ctr.latin.typeface;
			}
			if (ctr.ea != null && ctr.ea.typeface != null
					&& !ctr.ea.typeface.equals("")) {
				rPrEAFontName = ctr.ea.typeface;
			}
			if (ctr.cs != null && ctr.cs.typeface != null
					&& !ctr.cs.typeface.equals("")) {
				rPrCSFontName = ctr.cs.typeface;
			}
		}

		if (ctr != null && ctr.lang != null) {
			textProps.lang = ctr.lang;
			majorFontTypeFace = ParseTheme.getMajorFontTypeFace(ctr.lang);
			minorFontTypeFace = ParseTheme.getMinorFontTypeFace(ctr.lang);

			// Right-to-left is decided from the run language alone.
			if (ST_Parsers.isRTLLang(ctr.lang)) {
				textProps.setRtl(true);
			}
		}

		if (ctr != null && ctr.altLang != null) {
			textProps.altLangEastAsia = ctr.altLang;

			altMajorFontTypeFace = ParseTheme.getMajorFontTypeFace(ctr.altLang);
			altMinorFontTypeFace = ParseTheme.getMinorFontTypeFace(ctr.altLang);
			// The alternate Latin font is chosen in this order: the run's own Latin face when the
			// text starts with Latin punctuation, then the major or minor alternate face according
			// to the cascaded token, then the major face for title placeholders, else the minor
			// face.
			if (ST_Parsers.isLatinLang(ctr.altLang)) {
				if (rPrLatinFontName != null && text != null && text.length() > 0
						&& TextProperties.isLatinPunctuation(text.charAt(0))) {
					textProps.latinAlternateTargetFontName = rPrLatinFontName;
				} else if (latinFontName != null
						&& latinFontName.contains("mj")) {// +mj-lt maps to the
															// alternate major font
					textProps.latinAlternateTargetFontName = altMajorFontTypeFace;
				} else if (latinFontName != null
						&& latinFontName.contains("mn")) {
					textProps.latinAlternateTargetFontName = altMinorFontTypeFace;
				} else // title placeholders use the alternate major font
				if (ph != null && ph.type != null
							&& (ph.type.equals("ctrTitle")|| ph.type.equals("title"))) {
						textProps.latinAlternateTargetFontName = altMajorFontTypeFace;
					}else
					{
					textProps.latinAlternateTargetFontName = altMinorFontTypeFace;
				}

			}
		}

		if (ctr != null && ctr.lang != null) {

			// Any language that is neither complex script nor East Asian is resolved through the
			// Latin path.
			if (ST_Parsers.isLatinLang(ctr.lang)
					|| (!(ST_Parsers.isComplexScriptLang(ctr.lang)) && !(ST_Parsers
							.isEastAsianLang(ctr.lang)))) {

				setFontName(rPrLatinFontName, textProps, minorFontTypeFace,
						majorFontTypeFace, cascadedLatinFontName,
						altMinorFontTypeFace, altMajorFontTypeFace,
						majorLatinFontTypeFace, minorLatinFontTypeFace,
						majorEATypeFace, minorEATypeFace);
			}

			if (ST_Parsers.isEastAsianLang(ctr.lang)) {
				if (rPrEAFontName != null) {
					textProps.setRequestedTargetFontName(rPrEAFontName);
					if (rPrEAFontName.equalsIgnoreCase("+mj-ea")) {
						textProps.setRequestedTargetFontName(majorEATypeFace);
						// If the theme has no East Asian face, the language-specific major face is
						// used instead.
						if (majorEATypeFace == null || ((majorEATypeFace != null && "".equals(majorEATypeFace)))) {

							if (majorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(majorFontTypeFace);
							}
						}
					}
					if (rPrEAFontName.equalsIgnoreCase("+mn-ea")) {
						textProps.setRequestedTargetFontName(minorEATypeFace);
						if (minorEATypeFace == null || ((minorEATypeFace != null && "".equals(minorEATypeFace)))) {
							if (minorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(minorFontTypeFace);
							}
						}
					}
				} else if (cascadedEAFontName != null) {
					textProps.setRequestedTargetFontName(cascadedEAFontName);
					if (cascadedEAFontName.equalsIgnoreCase("+mj-ea")) {
						textProps.setRequestedTargetFontName(majorEATypeFace);
						if (majorEATypeFace == null|| ((majorEATypeFace != null && "".equals(majorEATypeFace)))) {
							// fall back to the major font when the theme has
							// no East Asian face
							if (majorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(majorFontTypeFace);
							}
						}
					}
					if (cascadedEAFontName.equalsIgnoreCase("+mn-ea")) {
						textProps.setRequestedTargetFontName(minorEATypeFace);
						if (minorEATypeFace == null || ((minorEATypeFace != null && "".equals(minorEATypeFace)))) {

							if (minorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(minorFontTypeFace);
							}
						}
					}
					// For a placeholder with no type and no cascaded Latin name, a concrete East
					// Asian name is replaced by the minor face. Theme tokens are left as already
					// resolved.
					if (ph != null && ph.type == null
							&& minorFontTypeFace != null
							&& latinFontName == null
							&& !(cascadedEAFontName.equals("+mj-ea")
									|| cascadedEAFontName.equals("+mn-ea"))) {
						textProps.setRequestedTargetFontName(minorFontTypeFace);
					}
				} else {
					textProps.setRequestedTargetFontName(minorEATypeFace);

					// This checks the result of the previous set, so a null minor East Asian face
					// also falls back to the minor face.
					if (textProps.getRequestedTargetFontName() == null
							|| (minorEATypeFace != null && "".equals(minorEATypeFace))) {
						if (minorFontTypeFace != null) {
							textProps.setRequestedTargetFontName(minorFontTypeFace);
						}
					}
				}
			}

			if (ST_Parsers.isComplexScriptLang(ctr.lang)) {
				if (rPrCSFontName != null) {
					textProps.setRequestedTargetFontName(rPrCSFontName);
					if (rPrCSFontName.equalsIgnoreCase("+mj-cs")) {
						textProps
								.setRequestedTargetFontName(majorCSTypeFace);

						if (majorCSTypeFace == null || ((majorCSTypeFace != null && "".equals(majorCSTypeFace)))) {
							// fall back to the major font when the theme has
							// no complex script face
							if (majorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(majorFontTypeFace);
							}
						}
					}
					if (rPrCSFontName.equalsIgnoreCase("+mn-cs")) {
						textProps.setRequestedTargetFontName(ParseTheme.getMinorCSFontTypeFace());
						if (minorCSTypeFace == null || ((minorCSTypeFace != null && "".equals(minorCSTypeFace)))) {
							if (minorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(minorFontTypeFace);
							}
						}
					}
				} else if (cascadedCSFontName != null) {
					textProps.setRequestedTargetFontName(cascadedCSFontName);
					if (cascadedCSFontName.equalsIgnoreCase("+mj-cs")) {
						textProps.setRequestedTargetFontName(majorCSTypeFace);
						if (majorCSTypeFace == null
								|| ((majorCSTypeFace != null && "".equals(majorCSTypeFace)))) {

							if (majorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(majorFontTypeFace);
							}
						}
					}
					if (cascadedCSFontName.equalsIgnoreCase("+mn-cs")) {
						textProps.setRequestedTargetFontName(minorCSTypeFace);
						if (minorCSTypeFace == null
								|| ((minorCSTypeFace != null && minorCSTypeFace.equals("")))) {
							if (minorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(minorFontTypeFace);
							}
						}
					}
				} else {
					textProps.setRequestedTargetFontName(minorCSTypeFace);
					if (textProps.getRequestedTargetFontName() == null
							|| (minorCSTypeFace != null
									&& minorCSTypeFace.equals(""))) {
						if (minorFontTypeFace != null) {
							textProps
									.setRequestedTargetFontName(minorFontTypeFace);
						}
					}
				}
			}

		} else if (ctr != null && ctr.lang == null) {
			setFontName(rPrLatinFontName, textProps, minorFontTypeFace,
					majorFontTypeFace, cascadedLatinFontName,
					altMinorFontTypeFace, altMajorFontTypeFace,
					majorLatinFontTypeFace, minorLatinFontTypeFace,
					majorEATypeFace, minorEATypeFace);
		}

		// Only excel has both ctr (that corresponds to font size) and
		// sheet (that corresponds to scale)
		if (ctr != null && ctr.sz != null && sheet != null) {

			textProps.halfPoints = (int) (2 * (ctr.sz / 100) * sheet.iscale);
		} else if (ctr != null && ctr.sz != null && sheet == null) {

			textProps.halfPoints = pointSize(ctr.sz * 1);

		} else if (name != null && name.equalsIgnoreCase("Title 1")) {
			// chart title
			textProps.halfPoints = pointSize(fontSize);

		} else {

			if (sheet != null) {
				// fontSize is an Integer, so fontSize / 100 drops the fraction before scaling. For
				// example, 1850 gives 18, then 36 * iscale.
				textProps.halfPoints = (int) (2 * (fontSize / 100) * sheet.iscale);

			} else if (sheet == null) {

				textProps.halfPoints = pointSize(fontSize) * 1;
			}

		}

		if (ctr != null && ctr.kumimoji != null) {
			boolean km = ctr.kumimoji;
			textProps.setKumimoji(km);
		}

		if (ctr != null && ctr.hlinkClick != null
				&& ctr.hlinkClick.id != null) {
			OpcRelationshipId rid = new OpcRelationshipId(ctr.hlinkClick.id);
			// Only external relationship targets become a hyperlink target. Internal links still
			// get the colour and underline handling below.
			if (part.isRelatedTargetExternal(rid)) {
				textProps.setHyperlinkTarget(part.getRelatedTargetName(rid));
			}
		}
		// apply the placeholder's font scale, rounding to whole points
		if (ph != null && ph.fontScale != 0) {
			// fontScale is stored in thousandths of a percent. For example, 62500 gives 62.5%.
			// With 36 half points (18 pt), font is 11.25 and precision is 25, so the result is 11
			// pt, or 22 half points. Only a fraction above .50 rounds up.
			fontScale = ph.fontScale / 1000.0F;
			int precision;
			float font;
			font = fontScale / 100 * (textProps.halfPoints / 2.0F);
			precision = (int) (font * 100) % 100;

			if (precision > 50) {
				textProps.halfPoints = ((int) font + 1) * 2;
			} else {
				textProps.halfPoints = ((int) font) * 2;
			}
		}

		// Some xml does have a table style, therefore it may or may
		// not have a font colour.
		if (table == true) {
			// Table text takes the table colour first. The style colour is used only when the
			// table colour is unset (-1).
			textProps.rgb = textColorTable;
			if (boldTableText != null
					&& boldTableText.value().equalsIgnoreCase("on")) {
				textProps.bold = true;
			}
			if (styleFontColor != -1 && textColorTable == -1) {// colour from
																// the table
																// style
				textProps.rgb = styleFontColor;
			}
		}
		// A run-level b or i wins over the shape or paragraph default. The default can only switch
		// the style on.
		if (ctr != null && ctr.b != null) {
			textProps.bold = ctr.b;
		} else if (textBold) {
			textProps.bold = true;
		}

		if (ctr != null && ctr.i != null) {
			textProps.italic = ctr.i;
		} else if (italic) {
			textProps.italic = italic;
		}

		if (ctr != null && ctr.u != null) {
			STTextUnderlineType underlineType = ctr.u;

			String ul = underlineType.value();
			if (ul != null) {
				int id = UnderlineTypes.getId(ul);
				textProps.underline = id;
			}
		}

		if (ctr != null && ctr.strike != null) {
			String strike = ctr.strike.value();
			if (strike.equals("sngStrike")) {
				textProps.strikeThrough = true;
			} else if (strike.equals("dblStrike")) {
				textProps.doubleStrikethrough = true;
			} else if (strike.equals("noStrike")) {
				textProps.strikeThrough = false;
			}
		}

		// Paragraph-level caps are applied first so that a run-level cap value below can override
		// them.
		if (allCaps != null) {
			if (allCaps.equals("all")) {
				textProps.caps = true;
			} else if (allCaps.equals("none")) {
				textProps.caps = false;
			} else if (allCaps.equals("small")) {
				textProps.smallCaps = true;
			}

		}

		if (ctr != null && ctr.cap != null) {
			String caps = ctr.cap.value();

			if (caps.equals("all")) {
				textProps.caps = true;
			} else if (caps.equals("none")) {
				textProps.caps = false;
			} else if (caps.equals("small")) {
				textProps.smallCaps = true;
			}
		}

		if (ctr != null && ctr.normalizeH != null) {
		}

		if (ctr != null && ctr.kumimoji != null) {
			// TODO : Get the kumimoji set boolean value and pass it to backend
		}

		if (ctr != null && ctr.baseline != null) {
			setBaseLine(textProps, ctr.baseline);
		} else if (baseline != null) {
			setBaseLine(textProps, baseline);
		}

		if (ph != null && ph.textRotation != 0) {
			textProps.setRotation(ph.textRotation);
		}

		if (ctr != null && ctr.solidFill != null && ctr.noFill == null) {

			TransparentRGB aRgb = parseColors(ctr.solidFill.srgbClr,
					ctr.solidFill.scrgbClr, ctr.solidFill.prstClr,
					ctr.solidFill.sysClr, ctr.solidFill.schemeClr,
					null, -1, false, override, clrSchemeOverride,
					null, null);
			int rgb = aRgb.getRgb();
			alpha = aRgb.getOpacity();
			// A fully transparent colour (opacity 0) does not set rgb. It is kept as a fill with
			// zero opacity instead, so the colour can still be reached through the fill.
			if (rgb != -1 && alpha != 0) {
				textProps.rgb = rgb;
			} else if (rgb != -1 && alpha == 0) {
				textProps.textFillProps = new FillProperties();
				textProps.textFillProps.foregroundColor = rgb;
				textProps.textFillProps.foregroundOpacity = alpha;
			}

		} else if (fontColor != -1) {
			// In a table without a font colour, keep the table's colour
			// unless it is unset.
			if (((table == true) && (textProps.rgb == -1))
					|| (table == false)) {

				textProps.rgb = fontColor;
			}

			if (ctr != null && ctr.noFill != null) {
				textProps.textFillProps = new FillProperties();
				textProps.textFillProps.setFillEnabled(false);
			}
		}

		if (ctr != null && ctr.uFill != null && ctr.uFill.solidFill != null
				&& ctr.uFill.solidFill.srgbClr != null) {
			ST_HexColor underlinergb = ctr.uFill.solidFill.srgbClr.val;
			textProps.rgbUnderline = underlinergb.getInt();
		}

		if (ctr != null && ctr.highlight != null) {
			int rgb = parseColors(ctr.highlight.srgbClr, ctr.highlight.scrgbClr,
					ctr.highlight.prstClr, ctr.highlight.sysClr,
					ctr.highlight.schemeClr, null, -1, false, override,
					clrSchemeOverride, null, null).getRgb();
			textProps.highlightColor = rgb;
		}

		if (ctr != null) {
			if (ph != null) {
				if (ph.textEffects != null) {
					textProps.textEffectsProps = ph.textEffects.copy();
				}
			} else if (this.textEffects != null) {
				textProps.textEffectsProps = this.textEffects.copy();
			}
		}

		if (ctr != null && ctr.effectDag != null) {
			parseEffectDag(ctr.effectDag, textProps);
		}
		// The effect list of the run, or else the default run properties of
		// the shape.
		CTEffectList el = null; // simply a reference
		if (ctr != null && ctr.effectLst != null) {
			el = ctr.effectLst;
		} else if (defRPrEffectList != null) {
			el = defRPrEffectList;
		}

		if (el != null) {
			// shadows are applied here only when there is no reflection
			if ((el.prstShdw != null || el.outerShdw != null)
					&& el.reflection == null) {

				if (textProps.textEffectsProps == null) {
					textProps.textEffectsProps = new DrawingEffects();
				}
				setShadowEffect(null, el.prstShdw, el.outerShdw,
						textProps.textEffectsProps);

			}

			if (el.innerShdw != null) {
				TransparentRGB trgb = parseColors(el.innerShdw.srgbClr,
						el.innerShdw.scrgbClr, el.innerShdw.prstClr,
						el.innerShdw.sysClr, el.innerShdw.schemeClr,
						null, -1, false, override, clrSchemeOverride,
						null, null);
				int rgb = trgb.getRgb();
				int opacity = trgb.getOpacity();
				// approximate the shadow by blending white
				rgb = RecolorProperties.blendColors(rgb, 0x00FFFFFF, opacity
						/ 65536.0F);
				// blend with the core color
				textProps.rgb = RecolorProperties.blendColors(textProps.rgb,
						rgb, DOSettings.INNERSHADOW_BLENDRATIO);
			}

			if (el.glow != null) {
				if (textProps.textEffectsProps == null) {
					textProps.textEffectsProps = new DrawingEffects();
				}

				parseGlow(el.glow, textProps.textEffectsProps, null);

				// When applying glow, the text fill color follows the text
				// color
				textProps.textFillProps = new FillProperties();
				textProps.textFillProps.foregroundColor = textProps.rgb;
			}

		}

		if (ctr != null && ctr.ln != null) {
			setTextLineProps(textProps, ctr.ln, alpha, ctr);
		} else if (defRPrLineProps != null && text != null) {
			setTextLineProps(textProps, defRPrLineProps, alpha, ctr);
		}

		if (ctr != null && ctr.gradFill != null) {
			setTextGradientFillProps(textProps, ctr.gradFill, ctr.noFill);
		} else if (defRPrGradientFillProps != null
				&& text != null && ctr != null && ctr.solidFill == null) {
			setTextGradientFillProps(textProps, defRPrGradientFillProps,
					ctr.noFill);
		}

		if (ctr != null && ctr.blipFill != null) { // text that is
													// filled by
													// image

			textProps.textFillProps = new FillProperties();
			if (ctr.noFill != null) {
				textProps.textFillProps.fillEnabled = false;
			}
			if (ph == null) {
				IImageDataReader dataReader = checkParseBlipFill(ctr.blipFill,
						part, true, false, true, null, textProps
								.textFillProps, myShape.drawing);
				// A fill type of 2 set by the blip parser is kept. Any other value is forced to 3.
				if (textProps.textFillProps.fillType != 2) {
					textProps.textFillProps.fillType = 3;
				}
				if (!(wordart)) {
					if (wordArtVert) {
					}
				}
				textProps.textFillImageProps = new ImageProperties(myShape.drawing);
				textProps.textFillImageProps.dataReader = dataReader;
			} else {
				IImageDataReader dataReader = checkParseBlipFill(ctr.blipFill,
						part, true, false, false, null, textProps
								.textFillProps, myShape.drawing);
				textProps.textFillImageProps = new ImageProperties(myShape.drawing);
				textProps.textFillImageProps.dataReader = dataReader;

			}
		}

		// pattern fill
		if (ctr != null && ctr.pattFill != null) {
			textProps.textFillProps = new FillProperties();
			if (ctr.noFill != null) {
				textProps.textFillProps.fillEnabled = false;
			}

			// Image properties created by a blip fill above are reused, and only their data reader
			// is replaced.
			if (textProps.textFillImageProps == null) {
				textProps.textFillImageProps = new ImageProperties(myShape.drawing);
			}
			textProps.textFillImageProps.dataReader = checkParsePattFill(
					ctr.pattFill, false, textProps.textFillProps, null, -1);
		}

		// underline color is the text color when there is no uFill
		if (ctr != null && ctr.u != null && ctr.uFill == null) {
			textProps.rgbUnderline = textProps.rgb;
		}

		// Setting textProps related to hyperlinks
		if (ctr != null && ctr.hlinkClick != null
				&& ctr.hlinkClick.id != null) {
			// The colour before the hyperlink override is kept so that bullets keep the run colour
			// rather than the hyperlink colour.
			saveTxtColorForBullets = textProps.rgb;
			if (theme != null && theme.themeElements != null
					&& theme.themeElements.clrScheme != null
					&& theme.themeElements.clrScheme.hlink != null) {
				if (theme.themeElements.clrScheme.hlink.srgbClr != null) {

					// The hyperlink colour comes from the theme's hlink sRGB entry. The override
					// scheme wins when the run has no solid fill of its own.
					textProps.rgb = theme.themeElements.clrScheme.hlink.srgbClr.val
							.getInt();
					if (ctr.solidFill == null
							&& pptx != null
							&& pptx.clrSchemeOverride != null
							&& pptx.clrSchemeOverride.clrScheme != null
							&& pptx.clrSchemeOverride.clrScheme.hlink != null
							&& pptx.clrSchemeOverride.clrScheme.hlink.srgbClr != null) {
						textProps.rgb = pptx.clrSchemeOverride.clrScheme.hlink.srgbClr.val
								.getInt();

					}
				}
			}
			textProps.rgbUnderline = textProps.rgb;
			// Hyperlinks are underlined with type 1 unless the run already set an underline type.
			if (textProps.underline == 0) {
				textProps.underline = 1;
			}
		}

		if (ctr != null && ctr.spc != null) {
			// spc is in hundredths of a point, and the result is in twentieths of a point. For
			// example, "300" gives 20 * 3 = 60.
			textProps.setParsedSpaceAfter((int) (20 * (Float
					.parseFloat(ctr.spc) / 100)));
		} else if (this.spaceAfterText != 0) {
			textProps.setParsedSpaceAfter(20 * spaceAfterText / 100);
		}
		if (ctr != null && ctr.kern != null) {
			// kern is in hundredths of a point, and the result is in half points. For example,
			// 1200 gives 24. A kern field of -1 means no default.
			textProps.kern = (int) (2.0F * (ctr.kern / 100.0F));
		} else if (this.kern != -1) {
			textProps.kern = (int) (2.0F * (kern / 100.0F));
		}

		boolean isPictureBullet = ctp != null
				&& ctp.pPr != null
				&& ctp.pPr.buBlip != null
				&& ctp.pPr.buBlip.blip != null;

		// With fontSize in hundredths of a point, a percentage is multiplied and divided by 10000.
		// Points are doubled to half points.
		if (bulletSizePercentage != null) { // bulletSize is
			// bulletPercentage * fontSize.
			bulletSize = 2 * (bulletSizePercentage.intValue() * fontSize.intValue() / 10000);
		} else if (bulletSizePoints != null) { // otherwise, bulletSize is
												// the number of points given
			bulletSize = 2 * bulletSizePoints.intValue();
		}
		// When non-zero, this recomputes the bullet size from the final text half points and
		// overrides the value above. For example, 80 with 36 half points gives 28.
		if (bulletSizePercentage != null && bulletSizePercentage.intValue() != 0) {
			// bulletSize is bulletPercentage * text size.
			bulletSize = bulletSizePercentage.intValue() * textProps.halfPoints / 100;
		} else if (bulletSizePoints != null && bulletSizePoints.intValue() != 0) {
			bulletSize = 2 * bulletSizePoints.intValue();
		}

		if (ctr != null && ctr.sym != null && ctr.sym.typeface != null) {
			textProps.replacementSymbolFontName = ctr.sym.typeface;
		}

		// default bullet font is the text font, else Arial
		if (bulletFont == null) {
			bulletFont = textProps.getRequestedTargetFontName();
			if (bulletFont == null) {
				bulletFont = "Arial";
			}
		}

		// Bullets are emitted only for the first text of a paragraph that has paragraph
		// properties, or for an equation with no run properties.
		if (((ctr != null) && (pp != null) && (this.firstTextInPara))
				|| ((ctr == null) && equationEditorEqn))

		{
			if (isPictureBullet) {
				// When we call blip.embed, we actually get the id like
				// "rId3"
				String pictureBulletPath = ctp.pPr.buBlip.blip.embed;
				OpcRelationshipId rid = new OpcRelationshipId(
						pictureBulletPath);
				IOpcPart image = null;
				image = part.getRelatedPart(rid);
				sendPictureBullet(image, textProps);
			} else if (bulletBlipId != null
					&& !bulletNone
					&& ((bulletChar == null) || "".equals(bulletChar))
					&& formattedString == null) {

				String pictureBulletPath = bulletBlipId;
				OpcRelationshipId rid = new OpcRelationshipId(
						pictureBulletPath);
				IOpcPart slideMasterPart = null;
				IOpcPart slidelayoutPart = null;

				// This logic is added to get the slide layout part
				slidelayoutPart = part
						.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
				if (slidelayoutPart != null) {
					slideMasterPart = slidelayoutPart
							.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");
				}
				IOpcPart image = null;
				// Picture bullet retrieval depends on buOpcPart.
				// If it is set, fetch from the corresponding
				// slide/layout/master level. Otherwise, look in all levels.
				// At each level, if bulletBlipId is not matching,
				// getRelatedPart will return null.
				if (buOpcPart != null) {
					// With a recorded level, only that level is searched. Otherwise the search
					// goes slide, then layout, then master, and the first part that resolves the
					// id wins.
					if (buOpcPart.equalsIgnoreCase("slide")) {
						image = part.getRelatedPart(rid);
					}
					if (image == null && slidelayoutPart != null
							&& buOpcPart.equalsIgnoreCase("layout")) {
						image = slidelayoutPart.getRelatedPart(rid);
					}
					if (image == null && slideMasterPart != null
							&& buOpcPart.equalsIgnoreCase("master")) {
						image = slideMasterPart.getRelatedPart(rid);
					}

				} else {
					image = part.getRelatedPart(rid);
					if (image == null && slidelayoutPart != null) {
						image = slidelayoutPart.getRelatedPart(rid);
					}
					if (image == null && slideMasterPart != null) {
						image = slideMasterPart.getRelatedPart(rid);
					}
				}

				sendPictureBullet(image, textProps);
			}

			else if (runIndex == 0) {
				// This resets the dispatch flag so that sendBullets emits the bullet for this
				// paragraph.
				bulletDispatched = false;
				sendBullets(textProps, saveTxtColorForBullets);
			}
		}

		Log.logPrintf(2, "[%s]\n", text);
		// A pending tab is written as a separate character before the run text, using the same
		// properties.
		if (tab) {

			char[] c = new char[1];
			c[0] = 0x9;
			cb.processText(String.valueOf(c), textProps);
			Log.logPrintf(2,
					"ProcessText " + String.valueOf(c) + "\n");
		}

		String requstedFont = textProps.getRequestedTargetFontName();
		// Guarantees a non-null, non-empty font name for all output below.
		if (requstedFont == null
				|| (requstedFont != null && requstedFont.equals(""))) {
			textProps.setRequestedTargetFontName("Times-New-Roman");
		}

		// Setting the preset text warp type and adjust values
		if (prstTxWarp != null && TextWarpNames.getType(prstTxWarp) != -1) {

			textProps.prstTextWarpType = TextWarpNames.getType(prstTxWarp);
			if (wordart) {
				textProps.wordArtCompatibility = true;
			}
			if (prstTxWarpAvLst != null && prstTxWarpAvLst.gd != null){
				/* adjust values default to -1 */
				textProps.prstTextWarpAdjustValues = new int[10];
				for (int index = 0; index < textProps
						.prstTextWarpAdjustValues.length; index++) {
					textProps.prstTextWarpAdjustValues[index] = -1;
				}
				checkParseAvLst(prstTxWarpAvLst, textProps
						.prstTextWarpAdjustValues);
			}

		}
		if (equationEditorEqn && pp != null) {
			new EquationPropertiesX(cb, math, textProps, pp.justification,
					part, myShape.drawing, theme, clrMap, clrSchemeOverride,
					bulletDispatched, colorMap);
		} else {
			// In multi-column shapes the text goes through the column conversion, and the pending
			// tab flag is not cleared.
			if (myShape.drawing.numCol > 1) {
				if (text != null)
					this.convertToMultiColumnTextBox(text, textProps);
			} else {
				if (text != null) {
					// Reflection is applied here when there is no preset
					// shadow; other effects are handled above.
					if (el != null
							&& el.reflection != null
							&& el.prstShdw == null) {
						if (textProps.textEffectsProps == null) {
							textProps.textEffectsProps = new DrawingEffects();
						}
						parseReflection(textProps.textEffectsProps,
								el.reflection);
						setTextReflection(textProps.textEffectsProps,
								textProps.rgb);
						cb.processText(text, textProps);

					} else {
						cb.processText(text, textProps);
					}
					Log.logPrintf(2, "ProcessText " + text + "\n");

				}

				// the pending tab has been sent with this run
				tab = false;
			}
		}

		// Recorded after all font resolution, so that it holds the name actually used for this
		// run.
		previousFont = textProps.getRequestedTargetFontName();

		if (text == null && bulletParagraph) {

			char[] c = new char[1];
			// An empty bullet paragraph still emits a vertical tab (0x0B), so the paragraph and
			// its bullet produce output.
			c[0] = 0x0B;
			if (textProps.getRequestedTargetFontName().equalsIgnoreCase("")) {

				textProps.setRequestedTargetFontName(previousFont);
			}
			cb.processText(String.valueOf(c), textProps);
			Log.logPrintf(2,
					"ProcessText " + String.valueOf(c) + "\n");
		}

		if (text == null && !bulletParagraph) {
			// An empty non-bullet paragraph sends an empty string, so the run's properties still
			// reach the content buffer.
			cb.processText("", textProps);
			Log.logPrintf(2,
					"ProcessText \n");
		}

		return textProps;

	}
	
	/**
	 * Collects glow, reflection and outer shadow from effect containers nested one level inside
	 * effectDag. A shadow is applied only when no reflection was found, so a reflection always
	 * wins over a shadow.
	 */
	private void parseEffectDag(CTEffectContainer effectDag,TextProperties textProps) 
	{

		CTOuterShadowEffect outerShadow = null;
		boolean hasReflection = false;
		if(effectDag != null)
		{
			if(effectDag.egEffect != null)
			{
				for(int indx = 0;indx<effectDag.egEffect.size();indx++)
				{
					if(effectDag.egEffect.get(indx) instanceof CTEffectContainer)   
					{
						CTEffectContainer container = (CTEffectContainer) effectDag.egEffect.get(indx);

						if(container.egEffect != null)
						{
							for(int k = 0;k<container.egEffect.size();k++)
							{
								if(container.egEffect.get(k) instanceof CTOuterShadowEffect)   
								{
									// If several shadows are present the last one found is kept.
									outerShadow = (CTOuterShadowEffect) container.egEffect.get(k);
								}
								
								if(container.egEffect.get(k) instanceof CTGlowEffect)
								{
									if(textProps.textEffectsProps == null)
										textProps.textEffectsProps = new DrawingEffects();
									CTGlowEffect ctGlow = (CTGlowEffect) container.egEffect.get(k);
									parseGlow(ctGlow, textProps.textEffectsProps, null);
									// A glow replaces any existing text fill with a plain fill in
									// the current text color.
									textProps.textFillProps = new FillProperties();
									textProps.textFillProps.foregroundColor = textProps.rgb;
								}


								if(container.egEffect.get(k) instanceof CTReflectionEffect)
								{
									if(textProps.textEffectsProps == null)
										textProps.textEffectsProps = new DrawingEffects();
									hasReflection = true;
									CTReflectionEffect ctReflection = (CTReflectionEffect) container.egEffect.get(k);
									parseReflection(textProps.textEffectsProps, ctReflection);
									setTextReflection(textProps.textEffectsProps, textProps.rgb);
								}

							}
						}

					}
				}
			}

			if(outerShadow != null && !hasReflection)
			{
				if(textProps.textEffectsProps == null)
					textProps.textEffectsProps = new DrawingEffects();
				setShadowEffect(null, null, outerShadow, textProps.textEffectsProps);
			}
		}

	}

	private void convertToMultiColumnTextBox(String text, TextProperties textProps) 
	{
		cb.processText(text, textProps);
		Log.logPrintf(2,"ProcessText "+text+"\n");
	}

	/**
	 * Converts a baseline offset given in thousandths of a percent into a fraction of the font
	 * size, e.g. "-25000" gives 25000/1000 = 25 percent, then /100 = 0.25 as a subscript shift.
	 * Zero leaves iss and both ratios untouched, and a non-numeric string throws
	 * NumberFormatException.
	 */
	private void setBaseLine(TextProperties textProps, String baseline) 
	{
		
		int baseLine = Integer.parseInt(baseline);
		if(baseLine < 0)
		{
			float offset = (float)(-baseLine) / (float)1000.0;
			// A negative baseline selects subscript (iss 2), a positive one superscript (iss 1).
			textProps.iss = 2;
			textProps.subscript_shiftY_ratio = offset / (float)100.0; 
		}
		else 
			if(baseLine > 0)
			{
				float offset = (float)(baseLine) / (float)1000.0;
				textProps.iss = 1;
				textProps.superscript_shiftY_ratio = offset / (float)100.0; 
			}
	}

	/**
	 * noFill wins over the gradient by switching the parsed fill off.
	 */
	private void setTextGradientFillProps(TextProperties textProps, CTGradientFillProperties gradFill,CTNoFillProperties noFill) 
	{
		textProps.textFillProps = new FillProperties();
		checkParseGradFill(gradFill, false, clrSchemeOverride, null, -1, textProps.textFillProps,null);

		if(noFill != null)
			textProps.textFillProps.fillEnabled = false;
	}

	/**
	 * A line with noFill removes the text outline. Otherwise the outline is built only when the
	 * line has a solid, gradient or pattern fill.
	 */
	private void setTextLineProps(TextProperties textProps, CTLineProperties ln, int alpha, CTTextCharacterProperties ctr) 
	{
		if(ln.noFill != null) 
		{
			textProps.textLineProps = null;
		} 
		else 
		{
			// no explicit text fill: fill with the text color
			if(ctr != null && ctr.noFill == null && ctr.solidFill == null && ctr.gradFill == null && ctr.pattFill == null && ctr.blipFill == null) 
			{
				textProps.textFillProps = new FillProperties();
				textProps.textFillProps.foregroundColor = textProps.rgb;
				textProps.textFillProps.foregroundOpacity = alpha;
			}

			if(ln.solidFill != null || ln.gradFill != null || ln.pattFill != null) 
			{
				textProps.textLineProps = new LineProperties(); 
				checkParseLine(ln, true, false, null, -1, textProps.textLineProps);

			}
		}
	}

	/**
	 * Returns true for Arabic locales and Hebrew. Persian is not treated as right-to-left, and
	 * each occurrence is counted as a missing feature instead.
	 */
	private boolean checkRTL(String lang) 
	{
		boolean returnVal = false;

		if(lang == null)
			return returnVal; 
		// right-to-left languages
		if(lang.contains("ar-") ||
				lang.equals("he-IL"))
		{
			returnVal = true;
		}

		// unsupported foreign languages
		else if (lang.equals("fa-IR"))  
		{
			// The counter array is registered once, on first need, and shared by every instance.
			if(missingCounts == null)
				missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
			missingCounts[0]++;
		} 

		return returnVal;
	}

	// Emits the bullet of a paragraph before its first text run
	private void sendBullets(TextProperties textProps, int saveTxtColor) 
	{ 
		if (firstTextInPara) 
		{
			TextProperties bullets = (TextProperties) textProps.copy();
			bullets.italic = false;

			// right-to-left bullet
			if(pp.isRtl())
				bullets.setRtl(true);

			// Needed to change color of bullet to text color in cases
			// where the buClrTx is specified.
			if (saveTxtColor != -1) 
			{
				bullets.rgb = saveTxtColor;
			}

			String subString = null;
			
			// needed to set the space after field to zero on a buNone
			if( bulletNone && formattedString == null ) 
			{	
				bulletChar = ""; // needed because we later check for null bullet-Char
				bullets.setParsedSpaceAfter( 0 );
			}
			
			// Check if bullets are still to be set.
			if ((( bulletFont != null) && (bulletChar != null)) || 
				(( bulletFont != null) && (formattedString != null)))
			{
				bullets.setRequestedTargetFontName(bulletFont);
				
				// A formatted string keeps the run's own font instead of the bullet font.
				if( formattedString != null )
					bullets.setRequestedTargetFontName(textProps.getRequestedTargetFontName());
				
				// An explicit bullet color overrides the text color and drops any text fill so the
				// color is shown.
				if (bulletColor != -1) 
				{
					bullets.rgb = bulletColor;
					bullets.textFillProps = null;
				}
				// With buFontTx and no bullet color of its own, the bullet follows the text color.
				if (bulletColorScheme == null && bulletColorSrgb == null && buFontTx)
					bullets.rgb = textProps.rgb;
				if (bulletSize != 0) 
				{
					bullets.halfPoints = bulletSize;
				}			

				// <a:buFont><a:buChar> handling to preserve Glyphs
				if( formattedString != null )
				{
					// check if char is UNICODE or a ASCII Glyph
					if( formattedString.length() > 1 )
					{
						bulletChar = formattedString.substring(0,formattedString.length() - 1); // Glyph
						subString = formattedString.substring(formattedString.length() - 1); // UNICODE char
					}
					else //UNICODE char
					{
						bulletChar = formattedString;
						subString = ""; // needed to set zero text
					}
				}

				TextProperties txtAfterBullets = (TextProperties) bullets.copy();
				// Plain buChar path: the bullet is sent, then a tab when the paragraph has tab
				// stops.
				if(bulletChar != null && !bulletChar.equals("") && formattedString == null )
				{
					TextProperties spaceAfterBullets = (TextProperties) bullets.copy();
					Log.logPrintf(2,"[%s]\n",bulletChar);

					bulletDispatched = true;
					spaceAfterBullets.excludeLineSpacing = true;
					spaceAfterBullets.underline = 0; // bullet must not be underlined
					spaceAfterBullets.isBullet = true; // bullet and sub-bullets must not rotate
					cb.processText(bulletChar, spaceAfterBullets);	
					Log.logPrintf(2,"ProcessText "+bulletChar+"\n");
					spaceAfterBullets.excludeLineSpacing = false;

					// apply tab
					if (pp.tabList.tabCount() != 0)
					{
							TextProperties bulletProps = (TextProperties) textProps.copy();
							bulletProps.underline = 0; // bullet must not be underlined
							bulletProps.bulletTabOnly = true;
							char c[] = new char[1];
							c[0] = '\t';
							bulletProps.isBullet = true; // bullet and sub-bullets must not rotate
							cb.processText(String.valueOf(c), bulletProps);
							Log.logPrintf(2,"ProcessText "+String.valueOf(c)+"\n");
					}
					
				}
				else // <a:buFont><a:buChar> is handled here 
				{
					bullets.excludeLineSpacing = true;
					bullets.underline = 0; // bullet must not be underlined
					if(bulletChar != null)
					{
						// An empty bullet from buNone is still sent to keep the zero space after,
						// but it is not flagged as a bullet.
						if( !bulletChar.equals("") || formattedString != null )
							bullets.isBullet = true; // bullet and sub-bullets must not rotate
						cb.processText(bulletChar, bullets);
					}

					Log.logPrintf(2,"ProcessText "+bulletChar+"\n");
					bullets.excludeLineSpacing = false;
				}

				// Sub-string processing for <a:buFont><a:buChar> usage
				if( subString != null ) 
				{
					txtAfterBullets.excludeLineSpacing = true;
					txtAfterBullets.underline = 0; 
					txtAfterBullets.isBullet = true; // bullet and sub-bullets must not rotate

					cb.processText(subString, txtAfterBullets);	
					Log.logPrintf(2,"ProcessText "+subString+"\n");
					txtAfterBullets.excludeLineSpacing = false;

					// apply tab
					if (pp.tabList.tabCount() != 0)
					{
						int saveUnderline = textProps.underline;
						textProps.underline = 0; // the tab is not part of a hyperlink
						char c[] = new char[1];
						c[0] = '\t';
						textProps.isBullet = true; // bullet and sub-bullets must not rotate
						cb.processText(String.valueOf(c), textProps);
						Log.logPrintf(2,"ProcessText "+String.valueOf(c)+"\n");
						textProps.underline = saveUnderline;
						textProps.isBullet = false;						
					}
				}
			}
		}

	}

	/**
	 * Copies adjN guide values either into the given text-warp array (index N-1) or, when the
	 * array is null, into the adjustN fields of myShape's geometry. The return value is true as
	 * soon as the list holds any guide, whether or not it was usable.
	 */
	public boolean checkParseAvLst(CTGeomGuideList avLst,int[] prstTxWarpAdjustList) 
	{  	
		boolean ignoreInscribed = false;  
		if (avLst == null)
			return ignoreInscribed;
		ArrayList<CTGeomGuide> gds = (ArrayList<CTGeomGuide>)avLst.gd;
		if (gds == null)   
			return  ignoreInscribed;
		for (int i = 0; i< gds.size(); i++) {
			ignoreInscribed = true; // any guide present: the inscribed rectangle is ignored
			CTGeomGuide gd = gds.get(i); 

			String name = gd.name;
			String fmla = gd.fmla;

			if(name.startsWith("adj")) 
			{
				String select = name.substring(3);
				int which = 0;
				// A bare "adj" is treated as the first adjustment.
				if (select.equals("")) 
				{
					which = 1;
				} 
				else 
				{
					which = Integer.parseInt(name.substring(3));
				}
				String[] parts = fmla.split(" ");
				// Numbers outside 1..9 are only logged. The switch below ignores them, so nothing
				// is stored.
				if (which < 1 || which > 9) 
				{
					Log.logPrintf(2,"Unknown adjust name="+name+" fmla="+fmla+"\n");
				}

				// Only formulas of the form "val <number>" are applied. Other formulas are skipped
				// silently.
				if(parts.length > 1 && parts[0].equals("val")) 
				{
					int val = Integer.parseInt(parts[1]);
					Log.logPrintf(2,"Setting adjustment %d:%d\n",which,val);
					switch(which)
					{
					case 1:// adj  
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[0] = val;
						else
							myShape.drawing.geo.adjust1 = val;
						break;
					case 2:// adj2 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[1] = val;
						else
							myShape.drawing.geo.adjust2 = val;
						break;
					case 3:// adj3 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[2] = val;
						else 
							myShape.drawing.geo.adjust3 = val;
						break;
					case 4:// adj4 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[3] = val;
						else
							myShape.drawing.geo.adjust4 = val;
						break;
					case 5:// adj5 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[4] = val;
						else
							myShape.drawing.geo.adjust5 = val;
						break;
					case 6:// adj6 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[5] = val;
						else 
							myShape.drawing.geo.adjust6 = val;
						break;
					case 7:// adj7 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[6] = val;
						else
							myShape.drawing.geo.adjust7 = val;
						break;
					case 8:// adj8 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[7] = val;
						else 
							myShape.drawing.geo.adjust8 = val;
						break;
					case 9:// adj9 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[8] = val;
						else
							myShape.drawing.geo.adjust9 = val;
						break;
					}
				}
			} 
			else 
			{
				Log.logPrintf(2,"Skipping exception in parseAvLst\n");
				Log.logPrintf(2,"Unknown adjust name="+name+" fmla="+fmla+"\n");
			}
		} 
		return ignoreInscribed;
	}

	/**
	 * A connector's lnRef and fillRef in its style tell checkParseSpPr to fall back on the theme
	 * line and fill. A non-null editAs marks the spreadsheet path.
	 */
	private void checkParseCxnXLSX(CTConnector cxn,String editAs) 
	{
		if(cxn == null) 
			return;

		boolean line = false;
		boolean xlsx = false;
		boolean fill = false;

		checkParseStyle(cxn.style);
		if (cxn.style!=null && cxn.style.lnRef!=null) 
		{
			line = true;  
		}  
		if (cxn.style!=null && cxn.style.fillRef!=null) 
		{
			fill = true;  
		}

		if(editAs != null)
			xlsx = true;

		checkParseSpPr(cxn.spPr,part,sheet,xlsx,editAs,null,null,line ,false,fill,null);
	}

	/**
	 * Without a print area every drawing counts as printable. Otherwise a drawing is dropped only
	 * when its anchor lies wholly outside the range.
	 */
	private boolean isPrintable(CTMarker from, CTMarker to) 
	{
		if(!sheet.printAreaSet) 
		{
			return true;
		}
		boolean ans = true;
		int rowFirst = sheet.printRange.from.row;
		int colFirst = sheet.printRange.from.col;

		if(sheet.tablep != null) 
		{
			if(sheet.tablep.printAreaRows != null) 
			{
				// The start of a printed title row or column range, when it comes earlier, widens
				// the area's first row or column. At least two entries are needed before index 0
				// is used.
				if(sheet.tablep.printAreaRows.length > 1) 
				{
					rowFirst = Math.min(rowFirst, sheet.tablep.printAreaRows[0]);
				}
			}
			if(sheet.tablep.printAreaColumns != null) 
			{
				if(sheet.tablep.printAreaColumns.length > 1) 
				{
					colFirst = Math.min(colFirst, sheet.tablep.printAreaColumns[0]);
				}
			}
		}

		if (    from.row>sheet.printRange.to.row 
				|| to.row<rowFirst
				|| from.col>sheet.printRange.to.col 
				|| to.col<colFirst) 
		{ 
			ans = false;
		}
		return ans;	 
	}

    /**
     * Parses a graphical object frame holding a chart.
     *
     * @param frame  graphicalObjectFrame (pptx or xlsx) or chart part (docx) to parse
     * @param pptxGroup whether the graphicalObjectFrame is in group or not
     * @param pptx Pptx2PS init, NULL if it is in Excel
     * @param docx Docx2PS init, NULL if it is not in Word
     * @throws ParseException
     */
    public void checkParseGraphicalObjectFrameXLSX(Object frame, boolean pptxGroup, Pptx2PS pptx, Docx2PS docx)
            throws ParseException
    {

        if (frame == null)
            return;   // null input

        // PowerPoint and Excel frames have different types;
        // Word passes the chart part itself.
        com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGraphicalObjectFrame frameFromPPTX = null;
        CTGraphicalObjectFrame frameFromXLSX = null;
        IOpcPart frameFromDOCX = null;
        if(frame instanceof com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGraphicalObjectFrame)
        {
            frameFromPPTX = (com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGraphicalObjectFrame) frame;
        }
        if(frame instanceof CTGraphicalObjectFrame)
        {
            frameFromXLSX = (CTGraphicalObjectFrame) frame;
        }
        if(frame instanceof IOpcPart)
        {
            frameFromDOCX = (IOpcPart) frame;
        }

        // No recognised frame type means there is no chart to draw, so the chart flag is cleared
        // before returning.
        if (frameFromPPTX == null && frameFromXLSX == null && frameFromDOCX == null)
        {
            isChart = false;
            return;  // completely lost input frame
        }

        // A frame matching both the PowerPoint and Excel types takes its graphicData from the
        // Excel branch, since that branch runs second.
        ArrayList any = null;

        if (frameFromPPTX != null
                && frameFromPPTX.graphic != null
                && frameFromPPTX.graphic.graphicData != null)
        {
            any = (ArrayList) frameFromPPTX.graphic.graphicData.any;
        }

        if (frameFromXLSX != null
                && frameFromXLSX.graphic != null
                && frameFromXLSX.graphic.graphicData != null)
        {
            any = (ArrayList) frameFromXLSX.graphic.graphicData.any;
        }

        DrawingProperties dp = new DrawingProperties();
        dp.shapeType = 1;

        // When a shape was set up by the caller, its rectangle is the starting position and
        // rotated offsets are exchanged until the end of this method.
        if (this.myShape != null)
        {
            dp.setLeft(myShape.drawing.getLeft());
            dp.setTop(myShape.drawing.getTop());
            dp.setRight(myShape.drawing.getRight());
            dp.setBottom(myShape.drawing.getBottom());
            // This flag is reset to false at the end of the method, but the early returns below
            // leave it set.
            cb.dl.exchangeRotatedOffsets = true;
        }

        CTBaseStylesOverride chartSchemeOverride = null;
        IOpcPart chartPart = null;

        boolean is2016chart = false;

        // Every CTRelId or CTChart child is processed; when there are several, the last one's
        // chartPart, theme override and 2016 flag win.
        if (any != null)
            for (int i = 0; i < any.size(); i++)
            {
                Object child = any.get(i);
                if (child instanceof CTRelId || child instanceof CTChart)
                {

                    ElementNames tempname = null;
                    String tempid = null;

                    if (child instanceof CTRelId)
                    {
                        CTRelId rId = (CTRelId) child;
                        tempname = rId.elementId;
                        tempid = rId.id; // id="rId2"

                        if(frameFromXLSX != null)
                        {
                            // An Excel c:chart reference whose graphicData uri is the 2014 chartex
                            // namespace is parsed with the 2016 chart parser, as a CTChart child
                            // already is.
                            if(frameFromXLSX.graphic != null
                                    && frameFromXLSX.graphic.graphicData != null
                                    && frameFromXLSX.graphic.graphicData.uri.equals("http://schemas.microsoft.com/office/drawing/2014/chartex"))
                            {
                                is2016chart = true;
                            }
                        }
                    }
                    else if (child instanceof CTChart)
                    {
                        CTChart rId = (CTChart) child;
                        is2016chart = true;
                        tempname = rId.elementId;
                        tempid = rId.id; // id="rId2"
                    }
                    else
                        continue;

                    // Only element 706 has its transform applied; any other element name still
                    // resolves its relationship below with whatever position dp already holds.
                    if (tempname == ElementNames.fromInt(706))
                    {
                            CTTransform2D	xfrm = null;

                            if( frameFromPPTX != null && frameFromPPTX.xfrm != null )
                            {
                                xfrm = frameFromPPTX.xfrm;
                            }
                            // A sheet's top-level frame is placed by its anchor (twips); its EMU
                            // xfrm counts only inside a group, as for shapes (groupLevel > 1).
                            if( frameFromXLSX != null && frameFromXLSX.xfrm != null && groupLevel > 1 )
                            {
                                xfrm = frameFromXLSX.xfrm;
                            }

                            // A zero offset or extent leaves the earlier value in place, whether
                            // that is the one copied from myShape or the default; only nonzero
                            // values overwrite it. Right and bottom are offset plus extent, scaled
                            // by sheet.iscale when a sheet is present, e.g. x=1000, cx=2000 and
                            // iscale 0.5 give right 1500.
                            if( xfrm != null )
                            {
                                if( xfrm.off !=  null )
                                {
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // offset string, and that exception escapes this method.
                                if (Integer.parseInt(xfrm.off.x) != 0)
                                {
                                    if (sheet != null)
                                        dp.setLeft((int) (Integer.parseInt(xfrm.off.x) * sheet.iscale));
                                    else
                                        dp.setLeft(Integer.parseInt(xfrm.off.x) * 1);
                                }
                                if (Integer.parseInt(xfrm.off.y) != 0)
                                {
                                    if (sheet != null)
                                        dp.setTop((int) (Integer.parseInt(xfrm.off.y) * sheet.iscale));
                                    else
                                        dp.setTop(Integer.parseInt(xfrm.off.y) * 1);
                                }
                                }
                            if( xfrm.ext != null ) {
                                if( xfrm.off != null ) {
                                    if (xfrm.ext.cx != 0) {
                                        if (sheet != null)
                                            dp.setRight((int) ((Integer.parseInt(xfrm.off.x) + (int) xfrm.ext.cx) * sheet.iscale));
                                        else
                                            dp.setRight((Integer.parseInt(xfrm.off.x) + (int) xfrm.ext.cx) * 1);
                                    }
                                    // The right and bottom edges are only set when an offset
                                    // exists, because they are computed as offset plus extent.
                                    if (xfrm.off != null && xfrm.ext.cy != 0) {
                                        if (sheet != null)
                                            dp.setBottom((int) ((Integer.parseInt(xfrm.off.y) + (int) xfrm.ext.cy) * sheet.iscale));
                                        else
                                            dp.setBottom((Integer.parseInt(xfrm.off.y) + (int) xfrm.ext.cy) * 1);
                                    }

                                }
                                }
                            }
                        }

                        // The margin shift happens after the xfrm offsets are applied, so a chart
                        // whose offsets were zero or absent still sits inside the printable area
                        // when only drawings are rendered.
                        if (frameFromXLSX != null && onlyDrawings && dp.getLeft() == 0 && dp.getTop() == 0 && sheet != null)
                        {
                            // if only drawings are parsed and position is '0,0',
                            // this chart should be drawn at beginning of each page.
                            // so it needs to apply page margin.
                            dp.setLeft(dp.getLeft() + sheet.pl.getLeftMargin(TextFlow.HOR_LTR));
                            dp.setTop(dp.getTop() + sheet.pl.getTopMargin(TextFlow.HOR_LTR));
                            dp.setRight(dp.getRight() + sheet.pl.getRightMargin(TextFlow.HOR_LTR));
                            dp.setBottom(dp.getBottom() + sheet.pl.getBottomMargin(TextFlow.HOR_LTR));
                        }

                        // Only PowerPoint frames outside a group are divided by 635; grouped
                        // frames are already in group units, and Excel and Word frames skip this
                        // step. For example an offset of 635000 becomes 1000.
                        if (frameFromPPTX != null && pptxGroup == false)
                        {
                            // outside a group, every coordinate needs to be divided by 635
                            dp.setLeft(dp.getLeft() / 635);
                            dp.setTop(dp.getTop() / 635);
                            dp.setRight(dp.getRight() / 635);
                            dp.setBottom(dp.getBottom() / 635);
                        }

                        Log.logPrintf(2, ">Group [Chart] ");
                        Log.logPrintf(2, "LTRB=%d/%d/%d/%d ", dp.getLeft(), dp.getTop(), dp.getRight(), dp.getBottom());
                        Log.shiftIndent(2, 4);

                        // Excel and PowerPoint frames resolve the chart through a relationship id
                        // on this part; a Word chart part is handled after the loop.
                        if (frameFromPPTX != null || frameFromXLSX != null)
                        {
                            OpcRelationshipId rid = new OpcRelationshipId(tempid);
                            chartPart = this.part.getRelatedPart(rid);
                            if (chartPart != null)
                            {
                                // charts can have their own theme
                                IOpcPart themePart = chartPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
                                IOpcPart themeOverridePart = chartPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
                                // The chart's own theme is parsed only when a theme override part
                                // exists and the matching host converter is present; otherwise
                                // chartSchemeOverride stays null.
                                if (themeOverridePart != null && pptx != null)
                                {
                                    new ParseTheme(pptx, themePart, themeOverridePart);
                                    chartSchemeOverride = pptx.getClrSchemeOverride();
                                }
                            }
                        }
                    }
                }

        if(frameFromDOCX != null)
        {
            chartPart = frameFromDOCX;
            if (chartPart != null)
            {
                IOpcPart themePart = chartPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
                IOpcPart themeOverridePart = chartPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
                if (themeOverridePart != null && docx != null)
                {
                    new ParseTheme(docx, themePart, themeOverridePart);
                    chartSchemeOverride = docx.getClrSchemeOverride();
                }
            }
        }
        // Without a resolved chart part nothing is drawn and no group is opened, so the log indent
        // and group stack stay balanced.
        if(chartPart == null)
        {
            Log.logPrintf(1,"!!! ParseDrawingsX can't get chart data...skipping\n");
            isChart = false;
            return;
        }

        ParseChart chartParserX = ParseChartFactory.getChartParser(is2016chart);
        chartParserX.init(sheet, cb, theme, clrMap, colorMap, chartSchemeOverride);

        isChart = true;

        if(frameFromDOCX != null)
        {
            chartPart = frameFromDOCX;
        }

        GroupProperties group = new GroupProperties(dp);
        // A small fake group containing the chart, with origin (0,0),
        // gives the scale needed when the chart is inside scaled groups.
        group.groupOriginLeft = 0;
        group.groupOriginTop = 0;
        group.groupOriginRight = dp.getRight() - dp.getLeft();
        group.groupOriginBottom = dp.getBottom() - dp.getTop();

        group.appScale = 1;


        cb.drawingGroupStart(group);
        {

            // Now we make a group pretending it to be correct size that the chart will provide,
            // and inside this group, let every item render at the chart location.
            double[] fakeGroupCoords = group.getFakeGroupPageCoords();

            group.groupOriginLeft = 0;
            group.groupOriginTop = 0;
            group.groupOriginRight = (int) fakeGroupCoords[2] - (int) fakeGroupCoords[0];
            group.groupOriginBottom = (int) fakeGroupCoords[3] - (int) fakeGroupCoords[1];

            // sheet scale when drawing from Excel, otherwise 1.0
            double tscale = 1.0;
            if (sheet != null)
                tscale = sheet.iscale;

            group.setChildScaleX(tscale);
            group.setChildScaleY(tscale);

            chartParserX.go.goGroup = group;
            // These early returns inside the group skip drawingGroupEnd, the indent reset and the
            // rotated-offset reset below.
            if (chartParserX.go.goGroup == null)
            {
                isChart = false;
                return;
            }
            // Nothing is drawn when setLocation returns false, but the outer group is still closed
            // below.
            if (chartParserX.go.setLocation((int) fakeGroupCoords[0],
                    (int) fakeGroupCoords[2],
                    (int) fakeGroupCoords[1],
                    (int) fakeGroupCoords[3],
                    true, false, tscale))
            {
                // The chart frame is a copy of the location from setLocation; user shapes below
                // are placed relative to its top-left corner.
                GOFrame theframe = new GOFrame();
                theframe.pos = new GOPos();
                theframe.pos.x1 = chartParserX.go.goLeft;
                theframe.pos.x2 = chartParserX.go.goRight;
                theframe.pos.y1 = chartParserX.go.goTop;
                theframe.pos.y2 = chartParserX.go.goBottom;
                chartParserX.go.chartFrame = new GOFrame(theframe);

                // --------------------------
                // Read in chart.
                // --------------------------
                chartParserX.convert(chartPart);


                // The legend's widest character is measured after convert has read the legend text
                // properties and before go.convert builds the renderer items.
                if (chartParserX.go.goLegend != null && chartParserX.go.goLegend.lt != null && chartParserX.go.goLegend.lt.textProps != null)
                {
                    chartParserX.go.goLegend.maxCharWidth = chartParserX.go.cc.getMaxCharWidth(chartParserX.go.goLegend.lt.textProps);
                }

                // *******************************************
                //   Build renderer items and draw chart.
                // **********************************************
                chartParserX.go.convert(chartPart);


                // An unsupported chart with a positive size gets only its bounding rectangle; a
                // zero or negative size draws nothing.
                if (chartParserX.go.notSupported && chartPart != null)
                {
                    // Chart is not supported:
                    // only the outside rectangle is drawn.
                    if (chartParserX.go.goWidth > 0 && chartParserX.go.goHeight > 0)
                    {
                        Log.logPrintf(2, "Chart not supportted. \n");

                        drawBoundingRectangle(chartParserX.go, chartPart, null, true);
                    }
                }
                else
                {
                    // -------------------------------------------------------
                    // Fake group for the chart's drawing objects.
                    // It should not have location of its own since the
                    // location is in GOItem.
                    // -------------------------------------------------------
                    GroupProperties chartgroup = group.createFakeChartGroup(chartParserX.go.fNeedZorder);
                    cb.drawingGroupStart(chartgroup);

                    // rendering chart drawObjects
                    drawGOItem(chartParserX, chartParserX.go.drawingObjectList, dp, chartPart, false);

                    cb.drawingGroupEnd();    // Pop out the pretend fake chart
                    // group.

                    // render text;
                    drawGOText(chartParserX, chartParserX.go.textList, dp);

                    if (chartParserX.go.goLegend != null)
                    {
                        GOLegend legend = chartParserX.go.goLegend;
                        // The legend group's app scale is forced to 1.0 before the group is
                        // started.
                        legend.legendGroup.appScale = 1.0;

                        Log.logPrintf(2, "[chart legend group]\n");
                        cb.drawingGroupStart(legend.legendGroup);

                        // rendering chart drawObjects
                        drawGOItem(chartParserX, legend.itemList, dp, chartPart, true);

                        // render text;
                        drawGOText(chartParserX, legend.textList, dp);
                        cb.drawingGroupEnd();
                    }

                    if (chartParserX.go.goTable != null)
                    {
                        // The table item copies dp and then takes its rectangle from the table
                        // offset, with no line, no fill and no effect, so only the drawn table
                        // shows.
                        DrawingProperties dptable = new DrawingProperties(dp);

                        dptable.setLeft(chartParserX.go.goTable.offset1Pos.x1);
                        dptable.setRight(chartParserX.go.goTable.offset1Pos.x2);
                        dptable.setTop(chartParserX.go.goTable.offset1Pos.y1);
                        dptable.setBottom(chartParserX.go.goTable.offset1Pos.y2);

                        dptable.shapeType = 202;
                        dptable.line.noLine = true;
                        dptable.fillProps.fillEnabled = false;

                        dptable.setEffect(null);

                        Log.logPrintf(debug(2), "drawGOTable: draw text, left = %d, top = %d, right = %d, bottom = %d\n",
                                dp.getLeft(), dp.getTop(), dp.getRight(), dp.getBottom());

                        cb.drawingItemStart(new DrawingItem(dptable));
                        Log.logPrintf(2, "Drawing Item Start\n");

                        chartParserX.go.goTable.drawTable(tscale);

                        cb.drawingItemEnd();
                        Log.logPrintf(2, "Drawing Item End\n");
                    }

                    if (chartParserX.go.userShapeEH != null)
                    {
                        // Each user-shape anchor replaces myShape, so after this loop myShape
                        // holds the last anchor's shape.
                        for (int i = 0; i < chartParserX.go.userShapeEH.egAnchor.size(); i++)
                        {
                            ElementHandlerDefault get = chartParserX.go.userShapeEH.egAnchor.get(i);

                            if (get instanceof CTRelSizeAnchor)
                            {
                                this.myShape = new ShapePropertiesX();
                                CTRelSizeAnchor ctr = (CTRelSizeAnchor) get;

                                GOPos temppos = new GOPos();
                                // Relative anchors are fractions of the chart size added to the
                                // frame's top-left; e.g. width 400, from.x 0.25 and frame x1 100
                                // give x1 200. A zero fraction leaves the coordinate at GOPos's
                                // initial value rather than at the frame edge.
                                if (ctr.from != null)
                                {
                                    if (ctr.from.x != 0)
                                        temppos.x1 = chartParserX.go.chartFrame.pos.x1 + (int) (chartParserX.go.goWidth * ctr.from.x);
                                    if (ctr.from.y != 0)
                                        temppos.y1 = chartParserX.go.chartFrame.pos.y1 + (int) (chartParserX.go.goHeight * ctr.from.y);
                                }
                                if (ctr.to != null)
                                {
                                    if (ctr.to.x != 0)
                                        temppos.x2 = chartParserX.go.chartFrame.pos.x1 + (int) (chartParserX.go.goWidth * ctr.to.x);
                                    if (ctr.to.y != 0)
                                        temppos.y2 = chartParserX.go.chartFrame.pos.y1 + (int) (chartParserX.go.goHeight * ctr.to.y);
                                }
                                this.myShape.drawing.setLeft(temppos.x1);
                                this.myShape.drawing.setTop(temppos.y1);
                                this.myShape.drawing.setRight(temppos.x2);
                                this.myShape.drawing.setBottom(temppos.y2);

                                if (ctr.pic != null)
                                    drawUserShape(ctr.pic.style, ctr.pic.spPr, chartParserX.go.userShapeOpc, ctr.pic, null);
                                if (ctr.sp != null)
                                {
                                    if (ctr.sp.nvSpPr != null && ctr.sp.nvSpPr.cNvPr != null)
                                        this.myShape.name = ctr.sp.nvSpPr.cNvPr.name;
                                    // Shapes on a relative anchor receive the user-shape part,
                                    // unlike the same shapes on an absolute anchor below.
                                    drawUserShape(ctr.sp.style, ctr.sp.spPr, chartParserX.go.userShapeOpc, null, ctr.sp.txBody);
                                }
                                if (ctr.cxnSp != null && ctr.cxnSp.spPr != null)
                                    drawUserShape(ctr.cxnSp.style, ctr.cxnSp.spPr, null, null, null); // Connector
                            }
                            if (get instanceof CTAbsSizeAnchor)
                            {
                                this.myShape = new ShapePropertiesX();
                                CTAbsSizeAnchor ctr = (CTAbsSizeAnchor) get;

                                GOPos temppos = new GOPos();
                                if (ctr.from != null)
                                {
                                    if (ctr.from.x != 0)
                                        temppos.x1 = chartParserX.go.chartFrame.pos.x1 + (int) (chartParserX.go.goWidth * ctr.from.x);
                                    if (ctr.from.y != 0)
                                        temppos.y1 = chartParserX.go.chartFrame.pos.y1 + (int) (chartParserX.go.goHeight * ctr.from.y);
                                }
                                if (ctr.ext != null)
                                {
                                    // Absolute extents are divided by 635 and added to the start
                                    // point; e.g. cx 63500 gives a width of 100.
                                    if (ctr.ext.cx != 0)
                                        temppos.x2 = temppos.x1 + (int) (ctr.ext.cx / 635);
                                    if (ctr.ext.cy != 0)
                                        temppos.y2 = temppos.y1 + (int) (ctr.ext.cy / 635);
                                }
                                this.myShape.drawing.setLeft(temppos.x1);
                                this.myShape.drawing.setTop(temppos.y1);
                                this.myShape.drawing.setRight(temppos.x2);
                                this.myShape.drawing.setBottom(temppos.y2);

                                if (ctr.pic != null)
                                    drawUserShape(ctr.pic.style, ctr.pic.spPr, chartParserX.go.userShapeOpc, ctr.pic, null);
                                if (ctr.sp != null)
                                {
                                    if (ctr.sp.nvSpPr != null && ctr.sp.nvSpPr.cNvPr != null)
                                        this.myShape.name = ctr.sp.nvSpPr.cNvPr.name;
                                    drawUserShape(ctr.sp.style, ctr.sp.spPr, null, null, ctr.sp.txBody);
                                }
                                if (ctr.cxnSp != null && ctr.cxnSp.spPr != null)
                                    drawUserShape(ctr.cxnSp.style, ctr.cxnSp.spPr, null, null, null); // Connector
                            }
                        }
                    }
                }
            }
        }
        // This closes the outer group from drawingGroupStart(group) on both the supported and
        // unsupported paths.
        cb.drawingGroupEnd();
        cb.dl.exchangeRotatedOffsets = false;
        Log.shiftIndent(2, -4);
        isChart = false;
    }
	
	
	
	
	/**
	 * Draws one user shape from a chart drawing: fill and line from its properties, then a
	 * picture, a text box, or an empty styled shape.
	 */
	private void drawUserShape(CTShapeStyle uStyle, CTShapeProperties mysppr, IOpcPart uPart, com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTPicture uPic, CTTextBody uText) throws ParseException {

		boolean line=false; boolean fill=false; boolean draw=true;
		GOPos upos=new GOPos(); // this is the default
		checkParseStyle(uStyle); // get the style
		// Line and fill are only taken from the style when the style references them.
		if(uStyle!=null && uStyle.lnRef!=null) line=true;
		if(uStyle!=null && uStyle.fillRef!=null) fill=true;
		if(uPart==null) uPart=part; // this sometimes does not come in chart part...
		myShape.drawing.fillProps.setFillEnabled(false); 
		checkParseSpPr(mysppr,uPart, sheet, true,null,null,null,line,false,fill,null); // parse and draw fill...
		// THIS NEEDS CAREFUL TESTING WHICH VALUES TO USE. I SAW ONLY APPROXIMATE VALUES IN SOME CASE
		if(mysppr!=null && mysppr.xfrm!=null) { // recalculate locations
			if(mysppr.xfrm.off!=null) {
				// Offsets are EMU and divided by 635 to twips, e.g. 914400 EMU becomes 1440.
				// Integer division drops any remainder.
				upos.x1=Integer.parseInt(mysppr.xfrm.off.x.trim())/635; // EMU to twips
				upos.y1=Integer.parseInt(mysppr.xfrm.off.y.trim())/635;
			}
			if(mysppr.xfrm.ext!=null) {
			    // A zero by zero extent marks the shape as not drawn; its text body is then
			    // skipped, and the right and bottom stay at their defaults.
			    if (mysppr.xfrm.ext.cx == 0 && mysppr.xfrm.ext.cy == 0) {
					if (mysppr.xfrm.ext.cx == 0 && mysppr.xfrm.ext.cy == 0) draw=false; // invalid shape...
			    } else {
				    upos.x2=(int)(upos.x1+mysppr.xfrm.ext.cx/635);
				    upos.y2=(int)(upos.y1+mysppr.xfrm.ext.cy/635);
				}
			}
			if(mysppr.xfrm.rot!=null) { // there is rotation: apply to the drawingItemProperties. Should be only drawn shapes I think
				// Rotation is in 60000ths of a degree, e.g. 5400000 gives 90, and is stored
				// shifted left 16 bits.
				int degrees=ZMath.roundFirstDigit(mysppr.xfrm.rot.doubleValue()/60000.0); // rotation is in 60000ths of a degree
				myShape.drawing.setRotation(degrees<<16);
				if ((upos.x1<0 && upos.x2<0) || (upos.y1 < 0 && upos.y1<2)) { 
					// excel found this shape invisible. Assume it is rotated text
					int px1=myShape.drawing.getLeft();
					int px2=myShape.drawing.getRight();
					int py1=myShape.drawing.getTop();
					int py2=myShape.drawing.getBottom();
					int ch=py2-py1;
					int cw=px2-px1;
					int cx=px1+cw/2;
					int cy=py1+ch/2;				
					// For 90 or 270 degrees the box keeps its centre and swaps width and height,
					// e.g. a 200 by 100 box centred at 150,50 becomes 100 by 200 at left 100, top
					// -50.
					if ((degrees/90)%2 != 0) { // 90 or 270
						upos.x1=cx-ch/2;
						upos.y1=cy-cw/2;
						upos.x2=upos.x1+ch;
						upos.y2=upos.y1+cw;
					} else {
						upos.x1=px1;
						upos.y1=py1;
						upos.x2=upos.x1+cw;
						upos.y2=upos.y1+ch;					
					}
				} 	
				// Position is written back only for rotated shapes; unrotated shapes keep the
				// positions already in the drawing.
				myShape.drawing.setLeft(upos.x1); // well, this may be incorrect too ...
				myShape.drawing.setTop(upos.y1);
				myShape.drawing.setRight(upos.x2);
				myShape.drawing.setBottom(upos.y2);
			}
		}
		if(uPic!=null) { // here we have a picture to draw
			if(uPic.blipFill!=null) {
				IImageDataReader dataReader=checkParseBlipFill(uPic.blipFill,uPart, false,true,true,null,myShape.drawing.fillProps,myShape.drawing); 
				if (dataReader != null) {
					Blip myBlip = new Blip(dataReader,cb);
					myBlip.convert(myShape.drawing, null, null); // should use txBox? Or assume no text here?
				}
			}
		} else if(uText!=null) { // user text box. We may set fill and line here !!!!!!!!!!!!!
			// NEED TO TEST STYLE TO KNOW HOW TO DEFINE THIS !!
			if (draw && uText != null) { // do not draw shapes not visible in excel
				// Text insets are 91440 EMU left and right and 45720 EMU top and bottom.
				myShape.drawing.dxTextLeft=91440; myShape.drawing.dxTextRight=91440;
				myShape.drawing.dyTextBottom=45720; myShape.drawing.dyTextTop=45720;
				convertTxBody(null, uText, new DrawingItem(myShape.drawing),null,null,true,null,-1,latinFontName,false,-1,null,null,-1,null,null,null, true, false);
			}
		} else {
			// we may have styled shape with no text... Draw it. 
			myShape.drawing.fillProps.setFillEnabled(false); // this seems default, but it is not
		    DrawingItem item=new DrawingItem(myShape.drawing);
			Log.logPrintf(2,">Drawing Item type=%d [cxn] ",myShape.drawing.shapeType);
			Log.logPrintf(2,"LTRB=%d/%d/%d/%d\n",myShape.drawing.getLeft(),myShape.drawing.getTop(),myShape.drawing.getRight(),myShape.drawing.getBottom());
			cb.drawingItemStart(item);
			Log.logPrintf(2,"Drawing Item Start\n");
			cb.drawingItemEnd();
			Log.logPrintf(2,"Drawing Item End\n");
		}
		
	}
	
	
private void drawGOItem(ParseChart parseChart, Vector<GODrawingItem> itemList, DrawingProperties dp, IOpcPart childPart, boolean legendFlag ) {
	
	if(itemList!=null) {
		for(int j=0;j<itemList.size();j++) {
			GODrawingItem gdi=itemList.get(j);
			dp=gdi.gdp;
			boolean chartFrame=false;		// if the chart graphic fill or line are drawn, set this flag, such that the plotFrame fill and line doesn't get done
			boolean plotFrame=false;		// same deal for the plotFrame.
			boolean dispatched=false;		// will remember "fill" of graphic object
			Log.logPrintf(2,">Drawing Item [chart]\n");
			Log.logPrintf(2,"  drawxml: draw item, left = %d, top = %d, right = %d, bottom = %d\n",dp.getLeft(),dp.getTop(),dp.getRight(),dp.getBottom());
			Log.logPrintf(2,"  drawxml: draw item, type = %d, number = %d\n",dp.shapeType,j);
			if(!legendFlag) {
				if(gdi.GOID==1) { // chart frame: holds figure fill. Apply
					if(parseChart.go.chartFrame.area.roundedCorners) {
						dp.shapeType=2; // anything else happening there ???
						parseChart.go.chartFrame.fillFrame.isPic=false; // and solid fill default ???
					}
					if(parseChart.go.chartFrame.area.blipFill!=null) { // parse and convert here
						// Blip fill parsing may overwrite shapeType; the saved type is restored
						// only when the resulting fill type is 2, so rounded corners survive a
						// tiled or stretched picture fill.
						int type=dp.shapeType; // prevent resetting shapeType
						IImageDataReader dataReader=checkParseBlipFill(parseChart.go.chartFrame.area.blipFill,childPart, false,parseChart.go.chartFrame.fillFrame.isPic,true,null,dp.fillProps,dp); 
						if(dp.fillProps.fillType==2) dp.shapeType=type;
						// When a blip fill was converted here the item counts as dispatched, and
						// the generic empty drawing item below is not emitted for it.
						Blip myBlip = new Blip(dataReader,cb);
						myBlip.convert(dp, null, null);
						dispatched=true;
					}
					if(parseChart.go.chartFrame.area.gradFill!=null) {
						checkParseGradFill(parseChart.go.chartFrame.area.gradFill,false,null,null,-1,dp.fillProps,null); // convert
					}
					chartFrame=true;
				}
				// PLOT FRAME MEMBERS - TO DO THESE, we need a chart to be present to draw them in
				if(gdi.GOID==3 ||
						(gdi.GOID==2 && parseChart.go.currentChart!=null 
						&& parseChart.go.currentChart.gocType!=null && !parseChart.go.currentChart.gocType.is3D)) {
					if(parseChart.go.plotFrame.area.blipFill!=null) { // parse and convert here
						IImageDataReader dataReader=checkParseBlipFill(parseChart.go.plotFrame.area.blipFill,childPart, false,parseChart.go.chartFrame.fillFrame.isPic,true,null,dp.fillProps,dp); 
						Blip myBlip = new Blip(dataReader,cb);
						myBlip.convert(dp, null, null);
						dispatched=true;
					}
					if(parseChart.go.plotFrame.area.gradFill!=null) {
						checkParseGradFill(parseChart.go.plotFrame.area.gradFill,false,null,null,-1,dp.fillProps,null); // convert
					}
					plotFrame=true;
				}
				// Item 2 is marked as plot frame even when the fill branch above was skipped, so
				// it never gets the line shadow below.
				if(gdi.GOID==2) {
					plotFrame=true;
				}
			}
			// Items whose rectangle falls outside the chart frame are logged and dropped, nothing
			// is emitted for them.
			if(parseChart.go.insideChartFrame(dp)) {
				if(!chartFrame && !plotFrame && gdi.GOID==5) { // process line shadow
					CTOuterShadowEffect shadowEffect = null;
					// first come general data
					if (parseChart.go.currentChart != null && parseChart.go.currentChart.gocGeneralData != null 
							&& parseChart.go.currentChart.gocGeneralData.area != null
							&& parseChart.go.currentChart.gocGeneralData.area.shadowEffect != null)
						shadowEffect = parseChart.go.currentChart.gocGeneralData.area.shadowEffect; // maybe will need more tinkering here 
					// then series data - may come as an overwrite
					if (parseChart.go.currentChart != null && parseChart.go.currentChart.currentSeries != null && parseChart.go.currentChart.currentSeries.goData != null 
						&& parseChart.go.currentChart.currentSeries.goData.area != null
						&& parseChart.go.currentChart.currentSeries.goData.area.shadowEffect != null)
						shadowEffect = parseChart.go.currentChart.currentSeries.goData.area.shadowEffect; // this may need some logic when to apply. In areas applies
					if (shadowEffect != null) {
						setShadowEffect(null, null, shadowEffect, dp.getEffect(true)); // get assigned properly
					} 
				}
				if(!dispatched) {	// means, we have not processed fill members
					cb.drawingItemStart(new DrawingItem(dp));
					Log.logPrintf(2,"Drawing Item Start\n");
					cb.drawingItemEnd(); // stub
					Log.logPrintf(2,"Drawing Item End\n");
				}
			} else {
				Log.logPrintf(2,"!!! Skipping invalid chart item TLBR=%d/%d/%d/%d\n",dp.getTop(),dp.getLeft(),dp.getBottom(),dp.getRight());
			}
		}
	}
}

private void drawGOText(ParseChart parseChart, Vector<GOText> textList, DrawingProperties dp) throws ParseException {

	boolean eroffsets;
	if(textList!=null) {
		int prevLeft=0,prevRight=0,prevTop=0,prevBottom=0;
	
		for(int j=0;j<textList.size();j++) {
			GOText got=textList.get(j);		// get text back
			dp=parseChart.go.getTextDP(got);
			Log.logPrintf(debug(2),"drawGOText: draw text, left = %d, top = %d, right = %d, bottom = %d\n",dp.getLeft(),dp.getTop(),dp.getRight(),dp.getBottom());
			Log.logPrintf(debug(2),"text = %s\n",got.textString);
			if(!parseChart.go.insideChartFrame(dp)) dp.enableTextOverflow=false;	// for text boxes out of chart frame
			// The vertical text type must be set before exchangeRotatedOffsets is forced on below,
			// since the flag changes how the rotated offsets are read.
			dp.setTextVerticalType(got.textFlow); // set before exchangeRotatedOffsets is changed
			// we need width as adjusted for rotation to be the y dimension
			eroffsets=cb.dl.exchangeRotatedOffsets;
			cb.dl.exchangeRotatedOffsets=true; 
			// A text box with exactly the same rectangle as the previous one is skipped entirely.
			// The first box is skipped too if its rectangle is all zeros, because prev values
			// start at 0.
			if((prevLeft!=dp.getLeft()) || (prevRight!=dp.getRight()) || (prevTop!=dp.getTop()) || (prevBottom!=dp.getBottom())) {
				// skip boxes at the same position as the previous one, to prevent multiple empty boxes
				if(!got.tf.wordart) {
					cb.drawingItemStart(new DrawingItem(dp));
					Log.logPrintf(2,"Drawing Item Start\n");
				}
				if(got.tf.txBody!=null) {
					// The shape copy lets convertTxBody work on this text's drawing properties
					// without changing dp.
					if(myShape!=null) myShape.drawing=dp.copy(); // set drawingProps clone used. 
					try {
						convertTxBody(null, got.tf.txBody, new DrawingItem(dp), null, null, true, null, -1, latinFontName, true, -1, null, null, -1, null, null, null, true,false);
					} catch(Exception e) { 
						cb.dl.exchangeRotatedOffsets=eroffsets;} 
				} else {
					ParagraphProperties ctp=new ParagraphProperties();
					ctp.justification=got.at;
					ctp.variableLineHeight=true;  // this is set it does not to set the line height to parsed values
					Log.logPrintf(debug(2),">Para [drawGO]\n");
					Log.shiftIndent(2,4);
					cb.paragraphStart(ctp);
					Log.logPrintf(debug(2),"[%s]\n", got.textString);
					if(got.multiRun!=null && got.multiRun.size()>1) { // charAttributes spanning more lines
						for(int ind=0;ind<got.multiRun.size();ind++) {
							GOTextRun tr=got.multiRun.get(ind);
							TextProperties textProps=tr.theProps;
							// A run without its own properties falls back to a copy of the chart
							// default font, so scaling below never changes the shared default.
							if(textProps==null) {
								textProps=(TextProperties)parseChart.go.getDefaultFont().copy();
							}
							// Font size is scaled by the sheet scale and truncated, e.g. 20 half
							// points at scale 0.9 gives 18.
							if(sheet!=null) textProps.halfPoints=(int)(textProps.halfPoints*sheet.iscale);
							else textProps.halfPoints*=1; //SHOULD NOT BE NEEDED
							cb.processText(tr.theText,textProps);
							Log.logPrintf(2,"Process text "+tr.theText+"\n");
						}
					} else {
						TextProperties textProps=null;
						if(got.getFont()!=null) textProps=(TextProperties)got.getFont().copy(); 
						if(textProps==null) {
							textProps=(TextProperties)parseChart.go.getDefaultFont().copy();
						}
						if(sheet!=null) textProps.halfPoints=(int)(textProps.halfPoints*sheet.iscale);
						else textProps.halfPoints*=1; // SHOULD NOT BE NEEDED
						cb.processText(got.textString, textProps);
						Log.logPrintf(2,"ProcessText "+got.textString+"\n");
					}
					cb.paragraphEnd();
					Log.logPrintf(2,"Paragraph End\n");
				}
				Log.shiftIndent(2,-4);
				if(!got.tf.wordart) {
					cb.drawingItemEnd();
					Log.logPrintf(2,"Drawing Item End\n");
				}
			}
			cb.dl.exchangeRotatedOffsets=eroffsets;
			prevLeft=dp.getLeft(); prevRight=dp.getRight(); prevTop=dp.getTop(); prevBottom=dp.getBottom();
		}
	}
}

/**
 * Writes a control's caption as a paragraph at the shape's top edge. Does nothing unless both the
 * shape and the sheet are present.
 */
void drawControl(String addText, int leftMargin,int topMargin,ShapePropertiesX myShape) {
	
	if(myShape!=null && sheet!=null) {
		ParagraphProperties ctp=new ParagraphProperties();
		// saveY is moved to the shape top for this paragraph only and restored at the end, so
		// sheet layout continues where it was.
		double saveYRestore=sheet.pl.saveY;
		ctp.variableLineHeight=true;  // this is set it does not to set the line height to parsed values
		sheet.pl.saveY=myShape.drawing.getTop();		// reset the vertical position (ParaLayout)
		// The indent is a delta from the current x position: scaled left margin plus page left
		// margin minus saveX.
		int controlLeftIndent=(int)(leftMargin*sheet.iscale+sheet.pl.getLeftMargin(TextFlow.HOR_LTR)-sheet.pl.saveX);
		TextProperties tp=new TextProperties();
		tp.setRequestedTargetFontName("Tahoma"); tp.multiMaster=null; tp.rgb=0; tp.underline=0; tp.bold=false;tp.italic=false; tp.setParsedSpaceAfter(0);
		tp.halfPoints=16;
		ctp.justification=0;
		ctp.setLeftIndent(controlLeftIndent); // this is delta. Not sure why we need factor2 and factor 3 here !!! SOME PROBLEM
		cb.paragraphStart(ctp);
		cb.processText(addText,tp);
		Log.logPrintf(2,"ProcessText \n");
		cb.paragraphEnd();	
		Log.logPrintf(2,"Paragraph End\n");
		sheet.pl.saveY=saveYRestore;
	}
}

/**
 * Maps the chart frame area fill style into dp.fillProps: 0 disables fill, 1 solid colour with
 * transparency, 2 gradient, pattern or picture. Other values leave an enabled default fill.
 * Nothing changes when the area is null.
 */
private void GOArea2DrawingProps(GraphicObject myGO,IOpcPart chartPart, DrawingProperties dp) {
	
	FillProperties myfill=new FillProperties();myfill.setFillEnabled(true); 
	GOArea theArea=myGO.chartFrame.area;
	if(theArea!=null) {
		switch(theArea.fls) {
			case 0: // no fill
				myfill.setFillEnabled(false); // but suggest fill with white to test, need to adjust
				break;
			case 1: // solid fill
				myfill.foregroundColor=myGO.setForegroundColor(2,theArea,0,null,0);	
				myfill.foregroundOpacity=theArea.transparency;
				break;
			case 2: // found the fill set. Now need to check system ways to have the gradient...
				myfill.setFillEnabled(true);myfill.fillType=1;
				this.use(part, dp, theme, clrMap, null, false, colorMap);
				if(theArea.gradFill!=null) {
					// A first gradient stop using the phClr placeholder colour is resolved to the
					// area's rgbF; otherwise -1 is passed.
					int phClr=-1;
					if(theArea.gradFill.gsLst!=null && theArea.gradFill.gsLst.gs!=null && theArea.gradFill.gsLst.gs.size()>=1) {
						CTGradientStop gs=theArea.gradFill.gsLst.gs.get(0);
						if(gs!=null && gs.schemeClr!=null && gs.schemeClr.val.value().equalsIgnoreCase("phClr")) phClr=theArea.rgbF;
					}
					checkParseGradFill(theArea.gradFill,false,null,null,phClr,dp.fillProps,null); // convert
				}
				if(theArea.patternFill!=null) {
					IImageDataReader dataReader=checkParsePattFill(theArea.patternFill,false,myfill,null,-1);	// for now...
					dp.fillProps=myfill;
					if(dataReader!=null) {
						if(dp.iProps==null) dp.iProps=new ImageProperties(dp);
						dp.iProps.dataReader=dataReader; // will be ok
					}
				}
				if(theArea.blipFill!=null) { // definitions. How about theme values?
					IImageDataReader dataReader=checkParseBlipFill(theArea.blipFill,chartPart, false,true,true,null,myfill,dp); 
					if (dataReader != null) {// SHOULD GET THE RETURN INTO IMAGE DUE IMAGE PIPELINE?
						Blip myBlip = new Blip(dataReader,cb);
						myBlip.convert(dp, null, null); // should use txBox? Or assume no text here?
						myfill.fillType=3; 
						dp.fillProps=myfill;
						if(dp.iProps==null) dp.iProps=new ImageProperties(dp);
						dp.iProps.dataReader=dataReader; // will be ok		
					}
				}
				// The local fill is replaced by the parser's current fill properties, so what the
				// pattern and blip steps set on myfill does not survive into the final copy.
				myfill=getFillProps(); // map back to fill...
				break;
		}
		// A copy is stored so later changes to the parser's fill do not reach dp.
		dp.fillProps=myfill.copy();
	}
	
}

/**
 * Draws a rectangle over the chart object, or over the current shape when myGO is null. Normally
 * it carries the chart frame line and fill; with the debug flag or an error message it becomes an
 * outlined box with an explanatory text, optionally crossed out.
 */
private void drawBoundingRectangle(GraphicObject myGO,IOpcPart chartPart,String errMessage,boolean fPrintX) {
	DrawingProperties dp=new DrawingProperties();
	dp.shapeType=1;
	if(myGO!=null) {
		dp.setLeft(myGO.goLeft); dp.setRight(myGO.goRight); dp.setTop(myGO.goTop); dp.setBottom(myGO.goBottom);
	} else {
		dp.setLeft(myShape.drawing.getLeft()); dp.setRight(myShape.drawing.getRight()); dp.setTop(myShape.drawing.getTop()); dp.setBottom(myShape.drawing.getBottom());
	}
	Log.logPrintf(debug(2),"drawBoundingRectangle: draw item, left = %d, top = %d, right = %d, bottom = %d\n",dp.getLeft(),dp.getTop(),dp.getRight(),dp.getBottom());
	if (!DOSettings.showMissingBox && errMessage == null) { // don't show the box (debug flag)
		if(myGO!=null) {
			dp.line=myGO.GOSetLine(2,myGO.chartFrame.line,0);
			GOArea2DrawingProps(myGO,chartPart,dp); // add fill
		} else { // false all for now
			// Without a chart object the box is drawn with no line and no fill.
			dp.line.noLine=true;
			if(dp.fillProps!=null) dp.fillProps.fillEnabled=false;
		}
		cb.drawingItemStart(new DrawingItem(dp));
		Log.logPrintf(2,"Drawing Item Start\n");
	} else {
		dp.line.noLine=false;
		cb.drawingItemStart(new DrawingItem(dp));
		Log.logPrintf(2,"Drawing Item Start\n");
		ParagraphProperties ctp=new ParagraphProperties();
		ctp.variableLineHeight=true;
		ctp.height=200;
		cb.paragraphStart(ctp);
		TextProperties textProps=new TextProperties();
		textProps.setRequestedTargetFontName("Arial");
		String text="";
		if(myGO!=null) {
			textProps.halfPoints=20;
			textProps.rgb=255; 
			String errMegg;
			// Assumes gocType is set whenever a current chart exists; the chart type is named in
			// red 10 point text.
			if(myGO.currentChart==null) errMegg="(no current chart)"; else errMegg=myGO.currentChart.gocType.chartType.toString();
			text="Chart type: "+errMegg+" is not supported.";
		}
		else {
			textProps.halfPoints=10;
			textProps.rgb=0; 
			if(errMessage!=null) text=errMessage;
		}
		cb.processText(text,textProps);
		Log.logPrintf(2,"ProcessText "+text+"\n");
		cb.paragraphEnd();
		Log.logPrintf(2,"Paragraph End\n");
		cb.drawingItemEnd();
		Log.logPrintf(2,"Drawing Item End\n");	
		if(fPrintX) { // cross the box out
			// The cross is two diagonal line shapes built from copies of the box, the second
			// flipped vertically. The second is closed by the final drawingItemEnd shared with the
			// normal branch.
			dp=new DrawingProperties(dp); dp.shapeType=20;
			cb.drawingItemStart(new DrawingItem(dp));
			Log.logPrintf(2,"Drawing Item Start\n");
			cb.drawingItemEnd();
			Log.logPrintf(2,"Drawing Item End\n");	
			dp=new DrawingProperties(dp); dp.flipV=true;
			cb.drawingItemStart(new DrawingItem(dp));
			Log.logPrintf(2,"Drawing Item Start\n");
		}
	}
	// Closes the item opened in the normal branch, or the last diagonal when fPrintX is set.
	// Without fPrintX on the message branch the item was already closed above, so this emits one
	// more end.
	cb.drawingItemEnd();
	Log.logPrintf(2,"Drawing Item End\n");
}

	/**
	 * Returns null only when fillProps is null; otherwise fills fillProps in place and returns the
	 * same object. Nothing beyond rotWithShape and fillType is set when neither source has a stop
	 * list.
	 */
	public FillProperties checkParseGradFill(CTGradientFillProperties gradFill, boolean override, CTBaseStylesOverride clrSchemeOverride, CTSchemeColor mySchemeClr, int myRgb, FillProperties fillProps, com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientFillProperties word2010GradientFill){
		java.util.List<Object> gss =null;
		if(fillProps == null)
			return null;

		int rotation =0;
		String toLeft = null ;
		String toRight = null;
		String toTop = null;
		String toBottom = null;
		int toLeftI = 0;
		int toRightI = 0;
		int toTopI = 0;
		int toBottomI = 0;
		String fillType = "linear";
		int gradFillRotAngle = 0;
		String gradFillPath = null;
		boolean rotateWithShapeFlag = false;
		boolean fillToRect = false;
		boolean rotateWithShape = false;
		if(gradFill != null){
			if(gradFill.lin != null &&gradFill.lin.ang != null){
				gradFillRotAngle = gradFill.lin.ang;
			}
			if(gradFill.path != null &&gradFill.path.path != null){
				gradFillPath  = gradFill.path.path.value();
			}
			if(gradFill.rotWithShape != null ){
				rotateWithShapeFlag = true;
				rotateWithShape = gradFill.rotWithShape;
			}
			if(gradFill.path != null && gradFill.path.fillToRect != null){
				fillToRect  = true;
				if(gradFill.path.fillToRect.l != null ){
					toLeft = gradFill.path.fillToRect.l;
				}
				if(gradFill.path.fillToRect.t != null ){
					toTop  = gradFill.path.fillToRect.t;
				}
				if(gradFill.path.fillToRect.r != null ){
					toRight  = gradFill.path.fillToRect.r;
				}
				if(gradFill.path.fillToRect.b != null ){
					toBottom  = gradFill.path.fillToRect.b;
				}
			}

			if(gradFill.gsLst != null){
				gss = (List)gradFill.gsLst.gs;
			}
		}
		// Runs after the drawingml fill, so any angle, path, fill-to-rect or stop list set by the
		// Word 2010 fill replaces the value taken from gradFill.
		if(word2010GradientFill != null){
			if(word2010GradientFill.lin != null &&word2010GradientFill.lin.ang != null){
				gradFillRotAngle = word2010GradientFill.lin.ang;
			}
			if(word2010GradientFill.path != null &&word2010GradientFill.path.path != null){
				gradFillPath  = word2010GradientFill.path.path.value();
			}

			if(word2010GradientFill.path != null && word2010GradientFill.path.fillToRect != null){
				fillToRect  = true;
				if(word2010GradientFill.path.fillToRect.l != null ){
					toLeft = word2010GradientFill.path.fillToRect.l;
				}
				if(word2010GradientFill.path.fillToRect.t != null ){
					toTop  = word2010GradientFill.path.fillToRect.t;
				}
				if(word2010GradientFill.path.fillToRect.r != null ){
					toRight  = word2010GradientFill.path.fillToRect.r;
				}
				if(word2010GradientFill.path.fillToRect.b != null ){
					toBottom  = word2010GradientFill.path.fillToRect.b;
				}
			}

			if(word2010GradientFill.gsLst != null){
				gss =(List)word2010GradientFill.gsLst.gs;
			}
		}
		// Angles arrive in 60000ths of a degree and integer division truncates: 5400000 gives 90,
		// 5430000 also gives 90.
		rotation = gradFillRotAngle /60000;

		if(gradFillPath != null){
			if(gradFillPath.equalsIgnoreCase("shape")){
				fillType = "shape";
			}else if(gradFillPath.equalsIgnoreCase("rect")){
				fillType = "rect";
			}else if(gradFillPath.equalsIgnoreCase("circle")){
				fillType = "circle";
			}
		}
		// Defaults to rotating with the shape; only an explicit rotWithShape on the drawingml fill
		// changes that, since the Word 2010 branch never reads it.
		fillProps.rotWithShape = true;
		if(rotateWithShapeFlag){
			fillProps.rotWithShape =rotateWithShape ;
		}
		if(fillToRect){
			if(toLeft != null )
				toLeftI  = (int) ((Float.parseFloat(toLeft)/100000f) * 65536f);
			if(toRight != null )
				toRightI  = (int) ((Float.parseFloat(toRight)/100000f) * 65536f);
			if(toTop != null )
				toTopI  = (int) ((Float.parseFloat(toTop)/100000f) * 65536f);
			if(toBottom != null )
				toBottomI  = (int) ((Float.parseFloat(toBottom)/100000f) * 65536f);
		}
		// Four corner-aligned rectangles are rewritten to fixed sentinel values; any other
		// rectangle passes through unchanged. Circle fills keep the rectangle as given.
		if(!fillType.equalsIgnoreCase("circle")){
			if(toLeftI  == 0 && toRightI == 65536 && toTopI  == 0 && toBottomI== 65536 ){
				toLeftI =0;
				toTopI =0;
				toRightI=0;
				toBottomI= 0;
			}
			else
				if(toLeftI  ==65536&& toRightI  == 0 && toTopI  == 0 && toBottomI== 65536  ){
					toLeftI =65536;
					toTopI =0;
					toRightI=65536;
					toBottomI= 0;
				}
				else
					if(toLeftI  == 0 && toRightI == 65536 && toTopI  == 65536 && toBottomI== 0 ){
						toLeftI =0;
						toTopI =65536;
						toRightI=0;
						toBottomI= 65536;;
					}
					else
						if(toLeftI  == 65536  && toRightI  == 0  && toTopI  == 65536 && toBottomI== 0 ){
							toLeftI =65536;
							toTopI =65536;
							toRightI=65536;
							toBottomI= 65536;
						}
		}

		// Stays 0 unless a stop list exists; a path value other than shape, rect or circle keeps
		// the linear type 7.
		fillProps.fillType = 0;
		if(gss != null   ){	

			if(fillType.equalsIgnoreCase("circle")){
				fillProps.fillType = 8; 					  
			}
			else if(fillType.equalsIgnoreCase("linear")){
				fillProps.fillType = 7;
			}
			else 	if(fillType.equalsIgnoreCase("shape")){
				fillProps.fillType =   6 ; 
			}
			else 	if(fillType.equalsIgnoreCase("rect")){
				fillProps.fillType =   5 ; 
			}
			fillProps.setFillEnabled(true);				
			fillProps.fillFocus  = 100;
			fillProps.fillToBottom = toBottomI;
			fillProps.fillToLeft = toLeftI;
			fillProps.fillToRight= toRightI;
			fillProps.fillToTop= toTopI;
			// The whole-degree angle is stored in 16.16 fixed point: 90 becomes 5898240.
			fillProps.fillAngle = rotation << 16;
			// Stops are sorted before arrays are sized, so index i of colors, positions and
			// opacities all refer to the same sorted stop.
			gss = sortGSList(gss);
			int listSize = gss.size();

			fillProps.fillColors = new int[listSize];
			fillProps.fillPositions = new int[listSize];
			fillProps.fillOpacities = new int[listSize];

			fillProps.nFillColors = listSize;
			CTGradientStop gs = null;
			com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop gs2 = null;
			// rgb, alpha, gs and gs2 are not reset per stop, so a null entry in the list leaves
			// its slot at 0, and a stop of neither type reuses the previous stop's color and
			// alpha.
			int rgb = -1;
			int alpha = 65536;
			for(int i=0;i<listSize; i++){
				Object o = gss.get(i);
				if(o instanceof CTGradientStop)
					gs = (CTGradientStop)o;
				else if(o instanceof com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop)
					gs2 = (com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop)o;

				if(o != null){

					int pos = 0;

					if( gs != null){
						if(gs.pos != null)
							pos = Integer.parseInt(gs.pos);
						TransparentRGB aRgb = parseColors(gs.srgbClr, gs.scrgbClr, gs.prstClr, gs.sysClr, gs.schemeClr, mySchemeClr, myRgb, false, override, clrSchemeOverride,null,null);
						rgb = aRgb.getRgb();
						alpha = aRgb.getOpacity();
					}else if(gs2 != null){
						if(gs2.pos != null)
							pos = Integer.parseInt(gs2.pos);

						TransparentRGB aRgb = parseColors(null,null,null,null,null, mySchemeClr, myRgb, false, override, clrSchemeOverride,gs2.srgbClr,gs2.schemeClr);						
						rgb = aRgb.getRgb();
						alpha = aRgb.getOpacity();
					}

					fillProps.fillColors[i] = rgb; 
					// Stop positions use the same scale as fill-to-rect: pos 100000 gives 65536.
					fillProps.fillPositions[i]= (int) ((pos/100000.0)* 65536.0);

					fillProps.fillOpacities[i] = alpha;

					// Recomputed for every stop, so the last assignment wins and the first check
					// is always overridden by the white-pair test below.
					if(fillProps.fillOpacities[0] == 0)
						fillProps.setFillEnabled(false);
					else
						fillProps.setFillEnabled(true);

					// Index 1 is read on the first pass, so a list with only one stop throws
					// ArrayIndexOutOfBoundsException here. Two fully transparent-ended white stops
					// disable the fill.
					if(fillProps.fillColors[0] == 16777215 && fillProps.fillColors[1] == 16777215 && fillProps.fillOpacities[1] == 0)
						fillProps.setFillEnabled(false);
					else
						fillProps.setFillEnabled(true);
				}

			}

			if(fillType.equalsIgnoreCase("circle")){

				int[] transparency = new int[fillProps.fillOpacities.length]; 
				for (int i=0; i<fillProps.fillOpacities.length;i++){
					// Transparency is the complement of opacity with an extra 1 subtracted:
					// opacity 0 gives 65535, opacity 65536 gives -1, clamped to 0.
					transparency[i] = 65536-fillProps.fillOpacities[i]-1;
					if(transparency[i] < 0)
						transparency[i] = 0;
				}
				fillProps.gradFillProps = new GradientProperties(fillType, rotation,fillProps.fillColors,fillProps.fillPositions,transparency, fillProps.rotWithShape,fillProps.fillToLeft,fillProps.fillToTop);
			}
		}
		return fillProps;
	}

	/**
	 * Writes into fillProps only when a color resolves; an unresolved drawingml color falls back
	 * to the given scheme color, but the Word 2010 fill has no such fallback. The Word 2010 fill
	 * runs second and wins when both resolve.
	 */
	public void checkParseSolidFill(CTSolidColorFillProperties solidFill, boolean override, CTBaseStylesOverride clrSchemeOverride, CTSchemeColor mySchemeClr, int myRgb, FillProperties fillProps, com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSolidColorFillProperties word2010SolidFill){
		int fillColor;
		int alpha;
		if(solidFill != null){
			TransparentRGB aRgb = parseColors(solidFill.srgbClr, solidFill.scrgbClr, solidFill.prstClr, solidFill.sysClr, solidFill.schemeClr, mySchemeClr, myRgb, true, override, clrSchemeOverride,null,null);
			fillColor = aRgb.getRgb();
			alpha = aRgb.getOpacity();
			if(fillColor != -1){
				fillProps.foregroundColor = fillColor;
				fillProps.foregroundOpacity = alpha;
				fillProps.setFillEnabled(true);
			}else if(mySchemeClr != null){
				fillProps.foregroundColor = ParseThemeX.getSchemeClr(mySchemeClr, theme, clrMap, clrSchemeOverride, override, colorMap,null).getRgb();
				fillProps.foregroundOpacity = alpha;
				fillProps.setFillEnabled(true);
			}
		}
		if(word2010SolidFill!= null){			
			TransparentRGB aRgb = parseColors(null,null,null,null, null, mySchemeClr, myRgb, true, override, clrSchemeOverride,word2010SolidFill.srgbClr,word2010SolidFill.schemeClr);
			
			fillColor = aRgb.getRgb();
			alpha = aRgb.getOpacity();
			if(fillColor != -1){
				fillProps.foregroundColor = fillColor;
				fillProps.foregroundOpacity = alpha;
				fillProps.setFillEnabled(true);
			}		
		}
	}
	
	/**
	 * fillType 1 means a pattern image reader was found and is attached to the drawing; 4 is used
	 * when no reader exists for the pattern name. A null dProps only returns the reader.
	 */
	public static IImageDataReader checkParsePattFill(String pattern, DrawingProperties dProps) {
		IImageDataReader patternReader = getPatternFillImageDataReader(pattern);
		if(patternReader != null && dProps != null){
			if(dProps.fillProps == null)
				dProps.fillProps = new FillProperties();
			dProps.fillProps.fillType =1;
			if(dProps.iProps == null)
				dProps.iProps = new ImageProperties(dProps);
			dProps.iProps.dataReader = patternReader;
		}else if(dProps != null){
			if(dProps.fillProps == null)
				dProps.fillProps = new FillProperties();
			dProps.fillProps.fillType =4;
		}
		return patternReader;
	}
	/**
	 * With fill null the shape's own fillProps receive the colors. foregroundOpacity is always
	 * written to the shape's fillProps, using the foreground color's opacity if present, else the
	 * background's.
	 */
	public IImageDataReader checkParsePattFill(CTPatternFillProperties pattFill, boolean line, FillProperties fill, CTSchemeColor mySchemeClr, int myRgb){
		int rgb;
		IImageDataReader patternReader = null;
		if(pattFill != null){
			String pattern = null;
			if(pattFill.prst !=null){
				pattern =  pattFill.prst.value();
				patternReader     = getPatternFillImageDataReader(pattern);

			}
			rgb = -1;
			TransparentRGB aRgb = new TransparentRGB();
			if(pattFill.bgClr != null){
				aRgb = parseColors(pattFill.bgClr.srgbClr, pattFill.bgClr.scrgbClr, pattFill.bgClr.prstClr, pattFill.bgClr.sysClr, pattFill.bgClr.schemeClr, mySchemeClr, myRgb, false, override, clrSchemeOverride, null, null);
				rgb = aRgb.getRgb();
				// For a line both bgClr and fgClr set the line color, so the foreground color wins
				// when both are present.
				if(line){
					myShape.drawing.line.lineColor = rgb;
					myShape.drawing.line.noLine = false;
				}
				if(fill != null){
					if(rgb > -1){
						fill.backgroundColor = rgb;
						if(patternReader!=null)
							fill.fillType =1;
						else
							fill.fillType =4;
						fill.setFillEnabled(true);
					}
				}else{
					if(patternReader!=null)
						myShape.drawing.fillProps.fillType =1;
					else
						myShape.drawing.fillProps.fillType =4;
					myShape.drawing.fillProps.backgroundColor = rgb;
					myShape.drawing.fillProps.setFillEnabled(true);
				}					
			}
			if(pattFill.fgClr != null){
				aRgb = parseColors(pattFill.fgClr.srgbClr, pattFill.fgClr.scrgbClr, pattFill.fgClr.prstClr, pattFill.fgClr.sysClr, pattFill.fgClr.schemeClr, mySchemeClr, myRgb, false, override, clrSchemeOverride, null, null);
				rgb = aRgb.getRgb();
				if(line){
					myShape.drawing.line.lineColor = rgb;
					myShape.drawing.line.noLine = false;
				}
				if(fill != null){
					if(rgb > -1){
						fill.foregroundColor = rgb;
						if(patternReader!=null)
							fill.fillType = 1;
						else
							fill.fillType = 4;					
						fill.setFillEnabled(true);
					}else{					
						fill.foregroundColor = myRgb;
						if(patternReader!=null)
							fill.fillType =1;
						else
							fill.fillType =4;
						fill.setFillEnabled(true);					
					}
				}else{
					if(patternReader!=null)
						myShape.drawing.fillProps.fillType =1;
					else
						myShape.drawing.fillProps.fillType =4;
					myShape.drawing.fillProps.foregroundColor = rgb;
					myShape.drawing.fillProps.setFillEnabled(true);
				}
			}			
			myShape.drawing.fillProps.foregroundOpacity  = aRgb.getOpacity();		
		}
		return patternReader;
	}	

	/**
	 * Always returns null; results go into myShape.drawing. Fills are applied in order solid,
	 * blip, gradient, pattern, so a later kind overwrites fields set by an earlier one.
	 */
	public FillProperties checkParseFill(CTFillProperties fillPr, boolean xlsx, boolean diagram)
	{
		// A hidden fill is ignored entirely and leaves the shape's fill untouched.
		if(fillPr.elementId.name().equalsIgnoreCase("hiddenFill"))
		{
			return null;
		}

		if(fillPr.noFill != null){
			myShape.drawing.fillProps.foregroundOpacity = 0;
			myShape.drawing.fillProps.setFillEnabled(false);

		}
		int rgb;
		int alpha;

		if(fillPr.solidFill != null){
			TransparentRGB aRgb = parseColors(fillPr.solidFill.srgbClr, fillPr.solidFill.scrgbClr, fillPr.solidFill.prstClr, fillPr.solidFill.sysClr, fillPr.solidFill.schemeClr,null, -1, true, override, clrSchemeOverride,null,null);
			rgb = aRgb.getRgb();
			alpha = aRgb.getOpacity();
			if(rgb != -1){
				myShape.drawing.fillProps.foregroundColor = rgb;
				myShape.drawing.fillProps.fillType = 0;
				myShape.drawing.fillProps.setFillEnabled(true);
				myShape.drawing.fillProps.foregroundOpacity = alpha;
			}
		}


		if(fillPr.blipFill != null){
			myShape.drawing.iProps = new ImageProperties(myShape.drawing);
			IImageDataReader dataReader = null;
			dataReader =  checkParseBlipFill(fillPr.blipFill,part, true,false,xlsx,null, myShape.drawing.fillProps, myShape.drawing);
			if(diagram){
				if(myShape.drawing.iProps != null){
					// Diagram blip fills divide the bounds by 635 before converting the image; 635
					// EMU is one twip, so 6350 becomes 10.
					myShape.drawing.setLeft(   myShape.drawing.getLeft()/635);
					myShape.drawing.setTop ( myShape.drawing.getTop()   /635);
					myShape.drawing.setRight (  myShape.drawing.getRight()/635);
					myShape.drawing.setBottom ( myShape.drawing.getBottom()/635);

					Blip myBlip = new Blip(dataReader, cb);
					myBlip.convert(myShape.drawing,null, null);
				}
			}
			if(xlsx && !diagram ){
				Blip myBlip = new Blip(dataReader, cb);
				myBlip.convert(myShape.drawing,null,null);
			}
		}
		if(fillPr.gradFill != null){
			checkParseGradFill(fillPr.gradFill, override, clrSchemeOverride,null, -1, myShape.drawing.fillProps,null);
		}
		if(fillPr.pattFill != null){		
			checkParsePattFill(fillPr.pattFill, false, null,null, -1);		
		}

		return null;	
	}

	/**
	 * With xlsx and no ln, a shape that is not a line gets noLine set; a line shape keeps
	 * lineProps unchanged.
	 */
	public LineProperties checkParseLine(CTLineProperties ln, boolean xlsx, boolean line, CTSchemeColor mySchemeClr, int myRgb, LineProperties lineProps){
		if(ln == null && xlsx){
			if(!line){
				lineProps.noLine = true;
				return lineProps;
			}
		}
		if(ln == null)
			return lineProps;

		if(ln.elementId.name().equalsIgnoreCase("hiddenLine"))
		{
			return lineProps;
		}

		int alpha;
		// Dash, width and similar attributes are applied before color, so the solid, gradient and
		// pattern steps below layer onto the parsed result.
		ParseLinePropertiesX plx = new ParseLinePropertiesX(lineProps);
		plx.setLineProperties(ln,null);
		lineProps = plx.getLineProperties();
		if(ln.solidFill != null)
		{								
			TransparentRGB aRgb = parseColors(ln.solidFill.srgbClr, ln.solidFill.scrgbClr, ln.solidFill.prstClr, ln.solidFill.sysClr, ln.solidFill.schemeClr,  mySchemeClr, myRgb, false, override, clrSchemeOverride,null,null);
			lineProps.lineColor = aRgb.getRgb();
			lineProps.noLine = false;

			alpha = aRgb.getOpacity();
			// A fully transparent solid line turns into no line, and lineOpacity keeps its earlier
			// value.
			if(alpha == 0){
				lineProps.noLine = true;
			}else{
				lineProps.lineOpacity = alpha;			
			}								
		}	
		if(ln.gradFill != null){
			CTGradientStopList gsList = ln.gradFill.gsLst;
			if(gsList != null){

				if(lineProps.lineFillProps == null)
					lineProps.lineFillProps  =new FillProperties();
				List<CTGradientStop> gradStops = gsList.gs;
				TransparentRGB aRgb = new TransparentRGB();
				if(gradStops != null){

					// A line gradient takes its visible color from the first stop only; an empty
					// stop list throws here. Scheme override is passed as false for the gradient
					// itself.
					CTGradientStop firstGradStop = gradStops.get(0);
					if(firstGradStop != null){
						aRgb = parseColors(firstGradStop.srgbClr, firstGradStop.scrgbClr, firstGradStop.prstClr, firstGradStop.sysClr, firstGradStop.schemeClr,  mySchemeClr, myRgb, false, override, clrSchemeOverride,null,null);

					}
					lineProps.lineColor = aRgb.getRgb();
					lineProps.noLine = false;
					checkParseGradFill(ln.gradFill, false, clrSchemeOverride,  mySchemeClr, -1, lineProps.lineFillProps,null);					
				}
			}	

		}
		// Pattern line fills update myShape.drawing.line rather than the lineProps argument, so
		// they take effect only when both refer to the same object.
		if(ln.pattFill != null){
			if(myShape.drawing.line.lineFillProps ==  null)
				myShape.drawing.line.lineFillProps = new FillProperties();
			IImageDataReader dataReader = checkParsePattFill(ln.pattFill, true, myShape.drawing.line.lineFillProps, mySchemeClr, myRgb);
			if(dataReader != null){
				if(myShape.drawing.line.lineFillProps.iProps == null)
					myShape.drawing.line.lineFillProps.iProps = new ImageProperties(myShape.drawing);
				myShape.drawing.line.lineFillProps.iProps.dataReader = dataReader;
			}
		}	

		if(ln.solidFill == null && ln.gradFill == null && ln.pattFill == null){
			if(!line && xlsx)
				myShape.drawing.line.noLine = true;
		}
		return lineProps;
	}

	/*
	 * Routines to parse shapes and consolidate the the definitions
	 */
	private void checkParseSpXLSX(CTShape sp, String anchoringType) {

		boolean line = false;
		boolean fill = false;
		
		if(sp == null) {
			return;
		}

		if(sp.nvSpPr != null) {

			if(sp.nvSpPr.cNvPr != null) {

				myShape.name = sp.nvSpPr.cNvPr.name;

			}

		}

		checkParseStyle(sp.style);

		if((sp.style != null) && (sp.style.lnRef != null)) {

			// there is a reference on for a line
			line = true;
		}

		if((sp.style != null) && (sp.style.fillRef != null)) {
			fill = true;
		}

		checkParseSpPr(sp.spPr, part, sheet, true,
			anchoringType, null, null,
			line, false, fill, null
		);

	}

	// XSLX logic and spreasheet bounding rectangles
	private void checkParsePicXLSX(CTPicture pic, String anchoringType) {

		boolean line = false;
		boolean fill = false;


		if(pic == null) {
			return;
		}

		checkParseStyle(pic.style);

		if((pic.style != null) && (pic.style.lnRef != null)) {

			// there is a reference on for a line
			line = true;
		}

		if((pic.style != null) && (pic.style.fillRef != null)) {
			fill = true;
		}

		checkParseSpPr(pic.spPr, part, sheet, true,
			anchoringType, null, null,
			line, false,
			fill, null
		);

		if (pic.blipFill != null) {

			// Camera-tool extensions record their shape id in processedImageIds. This happens only
			// when the picture has a blip fill.
			if (pic.nvPicPr != null && pic.nvPicPr.cNvPicPr != null &&
				pic.nvPicPr.cNvPicPr.extLst != null) {

				List extLst = pic.nvPicPr.cNvPicPr.extLst.ext;

				Iterator extLstItr = extLst.iterator();

				while (extLstItr.hasNext()) {

					Object get = extLstItr.next();

					if (get instanceof CTOfficeArtExtension) {

						CTOfficeArtExtension officeArtExtension =
							(CTOfficeArtExtension) get;

						ElementHandlerDefault officeArtExtObj =
							officeArtExtension.any;

						if (officeArtExtObj instanceof CTCameraTool) {
							CTCameraTool cameraTool =
								(CTCameraTool) officeArtExtObj;

							String spId = cameraTool.spid;

							processedImageIds.add(spId);
						}

					}

				}

			}

			// An spPr blip fill gets its own DrawingProperties copy with no image properties, so
			// that image settings inherited from the shape are not reused.
			if (pic.spPr != null && pic.spPr.blipFill != null) {

					// create new DrawingProperties object
					// so that we do not use the drawing object inherited
					// from the shape

					DrawingProperties newDp = new DrawingProperties(myShape.drawing);

					if(newDp != null) {

						myShape.drawing = newDp;

						myShape.drawing.iProps = null;

					}

			}

			IImageDataReader dataReader = checkParseBlipFill(pic.blipFill, part,
				false, true, true, null, myShape.drawing.fillProps, myShape.drawing
			);

			// A null reader means the image could not be loaded. A bounding rectangle with the
			// error text is drawn in its place.
			if(dataReader != null) {

				Blip myBlip = new Blip(dataReader, cb);

				myBlip.convert(myShape.drawing, null, null);

			} else {

				// the image failed to load

				// output a placeholder rectangle with an error message

				Log.logPrintf(1, "!!! Skipping missing linked image\n");

				String eMss = "The linked image cannot be displayed. The file may have been moved, renamed, or deleted, Verify that the link points to the correct file and location.";

				drawBoundingRectangle(null, null, eMss, false);

			}

		}

	}


	//
	// Parse the shape properties into the current shape's drawing
	//
	public boolean checkParseSpPr(CTShapeProperties spPr, IOpcPart part,
		XParseSheet sheet, boolean xlsx, String anchoringType,
		FillProperties groupFill, DrawingEffects groupEff,
		boolean line, boolean diagram, boolean fill,
		PlaceholderProperties ph
		) {

			boolean ignoreInscribed = false;

			// The sheet is stored even when spPr is null, so later helpers see the current sheet.
			this.sheet = sheet;

			if(spPr == null) {
				return(ignoreInscribed);
			}

			// preset geometry
			if((spPr.prstGeom != null) && (spPr.prstGeom.prst != null)) {

				myShape.drawing.shapeType = ShapeNamesX.getTypeX(spPr.prstGeom.prst.value());

				myShape.drawing.isXML = true;

			}

			// get the group fill
			if((spPr.grpFill != null) && (groupFill != null)) {
				// exchange true group fill properties
				myShape.drawing.fillProps = groupFill;
			}

			// Group effects are copied, so changes made to this shape do not alter the group's
			// shared object.
			if(groupEff != null) {
				myShape.drawing.effect = groupEff.copy();
			}

			if(spPr.xfrm != null) {

				int x = 0;
				int y = 0;
				int cx = 0;
				int cy = 0;

				if(spPr.xfrm.off != null) {
					long lVal = 0;
					// The offsets are strings, so a value that is not numeric throws
					// NumberFormatException. The long is cast to int, which would wrap values
					// outside int range.
					lVal = Long.parseLong(spPr.xfrm.off.x.trim());
					x = (int) lVal;
					lVal = Long.parseLong(spPr.xfrm.off.y.trim());
					y = (int) lVal;
				}

				if(spPr.xfrm.ext != null) {
					cx = (int) spPr.xfrm.ext.cx;
					cy = (int) spPr.xfrm.ext.cy;
				}


				// cx: <a:ext cx="4762500" cy="2305050"/>

				if (xlsx) {

					// This flag is reset for every xlsx shape so that a value set by an earlier
					// twoCell shape cannot carry over to this one.
					cb.dl.exchangeRotatedOffsets = false;

					if (anchoringType != null) {

						//
						// each anchoring type has a different interpretation
						// of what the cell size and positions are.
						//

						if (anchoringType.equalsIgnoreCase("absolute")) {

							// prevent exchange of offsets for outside rotated
							// shapes for 'absolute'
							cb.dl.exchangeRotatedOffsets = false;

							// Nested group members (groupLevel above 1) keep the raw xfrm values
							// unscaled and without margins. Right and bottom are derived from the
							// left and top that were just set.
							if (groupLevel > 1) {

								myShape.drawing.setLeft(x);
								myShape.drawing.setTop(y);
								myShape.drawing.setRight(myShape.drawing.getLeft() + cx);
								myShape.drawing.setBottom(myShape.drawing.getTop() + cy);

							} else {


								// Top-level absolute anchors map offsets by multiplying by
								// sheet.iscale and dividing by 635, then adding the page margin.
								// Example: x=635000 with iscale 1.0 gives 1000 plus the left
								// margin. The divide comes after the multiply, so small offsets
								// keep their fraction until the final cast.
								myShape.drawing.setLeft((int) (x * sheet.iscale / 635) +
									sheet.pl.getLeftMargin(TextFlow.HOR_LTR));
								myShape.drawing.setTop((int) (y * sheet.iscale / 635) +
									sheet.pl.getTopMargin(TextFlow.HOR_LTR));
								myShape.drawing.setRight((int) (myShape.drawing.getLeft() +
									cx * sheet.iscale / 635));
								myShape.drawing.setBottom((int) (myShape.drawing.getTop() +
									cy * sheet.iscale / 635));


							}

						} else if (anchoringType.equalsIgnoreCase("onecell")) {

							if (groupLevel <= 1) {

								// top and left may already be set for
								// top-level shapes
								if (myShape.drawing.getLeft() == 0) {

									myShape.drawing.setLeft((int) (x * sheet.iscale / 635) +
										sheet.pl.getLeftMargin(TextFlow.HOR_LTR));

								}

								if (myShape.drawing.getTop() == 0) {

									myShape.drawing.setTop((int) (y * sheet.iscale / 635) +
										sheet.pl.getTopMargin(TextFlow.HOR_LTR));

								}

								myShape.drawing.setRight((int) (myShape.drawing.getLeft() +
									cx * sheet.iscale / 635));
								myShape.drawing.setBottom((int) (myShape.drawing.getTop() +
									cy * sheet.iscale / 635));

							} else {

								// shapes in a group

								// apply sheet.iscale
								if(sheet != null) {

									double myScale = sheet.iscale;

									x *= myScale;
									y *= myScale;

									cx *= myScale;
									cy *= myScale;

								}

								myShape.drawing.setLeft(x);
								myShape.drawing.setTop(y);
								myShape.drawing.setRight(myShape.drawing.getLeft() + cx);
								myShape.drawing.setBottom(myShape.drawing.getTop() + cy);

							}

						} else if (anchoringType.equalsIgnoreCase("twoCell")) {

							// Only twoCell shapes that are directly at group level 1 set
							// exchangeRotatedOffsets. Top-level twoCell shapes (level 0) leave the
							// bounds untouched here.
							if (groupLevel > 1) {

								myShape.drawing.setLeft(x);
								myShape.drawing.setTop(y);
								myShape.drawing.setRight(myShape.drawing.getLeft() + cx);
								myShape.drawing.setBottom(myShape.drawing.getTop() + cy);

							} else if (groupLevel == 1) {

								// rotation handled by offset
								cb.dl.exchangeRotatedOffsets = true;

							}

						}

					}

					// no-fill override for xslx

					if((spPr.noFill == null) &&
						((spPr.effectLst == null) ||
							(spPr.effectLst.reflection != null)) && (fill == false)) {

						myShape.drawing.fillProps.setFillEnabled(false);

					}

				} else {
					// not a spreadsheet - set offsets and apply the
					// sheet.iscale if a sheet was given

					if(sheet != null) {

						x *= sheet.iscale;
						y *= sheet.iscale;

						cx *= sheet.iscale;
						cy *= sheet.iscale;

					}

					myShape.drawing.setLeft(x);
					myShape.drawing.setTop(y);
					myShape.drawing.setRight(x + cx);
					myShape.drawing.setBottom(y + cy);

				}

				// parse rotation

				if(spPr.xfrm.rot != null) {

					// OOXML has 60000th of a degree rotations
					int degrees = ZMath.roundFirstDigit(
						spPr.xfrm.rot.doubleValue() / 60000
					);

					myShape.drawing.setRotation(degrees << 16);

				}

				//
				// handle flipping
				//

				if(spPr.xfrm.flipH != null) {
					boolean flipH = spPr.xfrm.flipH.booleanValue();
					myShape.drawing.flipH = flipH;
				}

				if(spPr.xfrm.flipV != null) {

					boolean flipV = spPr.xfrm.flipV.booleanValue();
					myShape.drawing.flipV = flipV;

				}

			}

			// fill colors

			// no-fill case
			if(spPr.noFill != null) {

				myShape.drawing.fillProps.setFillEnabled(false);

			}

			if(spPr.solidFill != null) {

				// use a transparent fill
				TransparentRGB aRgb = parseColors(
					spPr.solidFill.srgbClr,
					spPr.solidFill.scrgbClr,
					spPr.solidFill.prstClr,
					spPr.solidFill.sysClr,
					spPr.solidFill.schemeClr,
					null, -1, true,
					override,
					clrSchemeOverride,
					null, null
				);

				int rgb = aRgb.getRgb();

				int alpha = aRgb.getOpacity();



				// A color that resolves to -1 is treated as unresolved, and the previous fill is
				// kept unchanged.
				if(rgb != -1) {

					myShape.drawing.fillProps.foregroundColor = rgb;

					myShape.drawing.fillProps.foregroundOpacity = alpha;

					myShape.drawing.fillProps.fillType = 0;

					// enable the fill
					myShape.drawing.fillProps.setFillEnabled(true);

					// indicate that we have a blip fill so that simplified
					// exporters of shape types that do not do transparency
					// can omit the fill

					myShape.drawing.blipSecondaryFill = true;

				}

			} // solid fill

			// adjust values of the preset geometry
			if((spPr.prstGeom != null) && (spPr.prstGeom.prst != null) &&
				(spPr.xfrm != null) && (spPr.xfrm.ext != null)) {

				ignoreInscribed = checkParseAvLst(spPr.prstGeom.avLst, null);

			}

			if (spPr.scene3D != null) {

				// make sure we have a valid effect object
				if(myShape.drawing.effect == null) {

					myShape.drawing.effect = new DrawingEffects();

				}

				set3DEffect(spPr.scene3D, myShape.drawing.effect, false, diagram);

			} else {

				// check for source in the placeholder - propagate the
				// scene3D properties

				if(ph != null && ph.styleScene3D != null) {

					// make sure we have a valid effect object
					if(myShape.drawing.effect == null) {

						myShape.drawing.effect = new DrawingEffects();

					}

					set3DEffect(ph.styleScene3D, myShape.drawing.effect, false, diagram);

				}

			}

			if (spPr.sp3D != null) {

				// make sure we have a valid effect object
				if(myShape.drawing.effect == null) {

					myShape.drawing.effect = new DrawingEffects();

				}

				setSP3D(spPr.sp3D, myShape.drawing.effect, false);

			} else {

				// check for source in the placeholder - propagate the
				// sp3D properties

				if(ph != null && ph.styleSp3D != null) {

					// make sure we have a valid effect object
					if(myShape.drawing.effect == null) {

						myShape.drawing.effect = new DrawingEffects();

					}

					setSP3D(ph.styleSp3D, myShape.drawing.effect, false);

				}

			}

			// parse the lines for this drawable object
			checkParseLine(spPr.ln, xlsx, line,
				null, -1, myShape.drawing.line);

			// fallback to image for blip fills
			if(spPr.blipFill != null) {
				myShape.drawing.iProps = new ImageProperties(myShape.drawing);

				IImageDataReader dataReader = checkParseBlipFill(spPr.blipFill,
					part, true, false, xlsx, null, myShape.drawing.fillProps, myShape.drawing);

				if(dataReader != null) {

					// For diagrams, the shape bounds are converted from EMU to pixels in place
					// before the blip is converted.
					if (diagram && (myShape.drawing.iProps != null)) {

						// scale coordinates from EMUs to pixels

						myShape.drawing.setLeft(myShape.drawing.getLeft() / 635);

						myShape.drawing.setTop(myShape.drawing.getTop() / 635);

						myShape.drawing.setRight(myShape.drawing.getRight() / 635);

						myShape.drawing.setBottom(myShape.drawing.getBottom() / 635);

						Blip myBlip = new Blip(dataReader, cb);

						myBlip.convert(myShape.drawing, null, null);

					}

					if(xlsx && !diagram) {
						Blip myBlip = new Blip(dataReader, cb);

						myBlip.convert(myShape.drawing, null, null);

						// A metafile picture in xlsx forces output image type 104 after
						// conversion.
						if(metafileBlip &&
							(myShape.drawing.iProps != null)) {

							myShape.drawing.iProps.outputImageType =
								IImageProperties.IMAGE_FORMAT_MetafileRaw;

						}

					}

					// This renders metafile blips separately from the xlsx path, using a copy so
					// the shape's own bounds stay in EMU. Only group level 0 is divided by 635 to
					// get pixels. The copy keeps the z-order of the original.
					if(metafileBlip &&
						(!diagram || (myShape.drawing.iProps == null)) &&
						(!xlsx || diagram)) {

						DrawingProperties tmpDp = new DrawingProperties(myShape.drawing);

						int grpLevel = myShape.drawing.getGroupLevel();

						if (grpLevel == 0) {

							tmpDp.setLeft(tmpDp.getLeft() / 635);

							tmpDp.setTop(tmpDp.getTop() / 635);

							tmpDp.setRight(tmpDp.getRight() / 635);

							tmpDp.setBottom(tmpDp.getBottom() / 635);

						}

						tmpDp.setZOrder(myShape.drawing.getZOrder());
						Blip myBlip = new Blip(dataReader, cb);
						myBlip.convert(tmpDp, null, null);
						myShape.drawing.iProps.outputImageType =
							IImageProperties.IMAGE_FORMAT_MetafileRaw;
					}

					// The metafile flag is cleared after each converted blip so it does not apply
					// to the next image. It is not cleared when no reader is returned.
					metafileBlip = false;
				}

			}

			if(spPr.gradFill != null) {

				checkParseGradFill(spPr.gradFill, override, clrSchemeOverride, null,
					-1, myShape.drawing.fillProps, null);

				// Shape type 16 is left out of the gradient image setup. For every other shape
				// type, an image properties object is created if needed so the gradient can be
				// rendered as an image.
				if((myShape.drawing.fillProps.gradFillProps != null)
					&& (myShape.drawing.shapeType != 16)) {

					// force the color space for the gradient image

					if(myShape.drawing.iProps == null) {

						myShape.drawing.iProps = new ImageProperties(myShape.drawing);

					}

					myShape.drawing.iProps.doImage.colorSpace =
						101;

					myShape.drawing.iProps.hasGradientFill = true;

					myShape.drawing.fillProps.fillType =
						3;

				}

			}

			if(spPr.pattFill != null) {

				IImageDataReader dataReader = checkParsePattFill(spPr.pattFill,
					false, null, null, -1);

				if (dataReader != null) {

					if(myShape.drawing.iProps == null) {

						myShape.drawing.iProps = new ImageProperties(myShape.drawing);

					}

					myShape.drawing.iProps.dataReader = dataReader;

				}

			}

			// The spPr null check here always passes, because the method already returned earlier
			// when spPr was null.
			if((spPr != null) && (spPr.custGeom != null)) {

				if(spPr.custGeom.gdLst != null) {

					parseGdLst(spPr.custGeom.gdLst);

				}

				if(spPr.custGeom.avLst != null) {
					parseGdLst(spPr.custGeom.avLst);

				}

				if(spPr.custGeom.ahLst != null) {
					parseAhLst(spPr.custGeom.ahLst);

				}

				if(spPr.custGeom.cxnLst != null) {
					parseCxnLst(spPr.custGeom.cxnLst);

				}

				if(spPr.custGeom.pathLst != null) {
					parsePathLst(spPr.custGeom.pathLst);

				}

				if(spPr.custGeom.rect != null) {

					parseRect(spPr.custGeom.rect);

				}

			}

			// extLst
			if(spPr.extLst != null) {

				checkExtLst(spPr.extLst, xlsx, line, -1, null, diagram);

			}

			// Effects are taken from the first available source: the shape's own effect list, then
			// the placeholder's style, then the effect list inherited from the shape style.
			if (spPr.effectLst != null) {

				parseEffectLst(spPr.effectLst);

			} else {

				if((ph != null) && (ph.styleEffectList != null)) {

					parseEffectLst(ph.styleEffectList);

				} else if(myShape.styleEffectList != null) {

					// inherit effects from parent list
					parseEffectLst(myShape.styleEffectList);

				}

			}

			// handle the case of the dummy no-fill
			if((spPr.noFill == null) && (spPr.grpFill == null) &&
				(spPr.gradFill == null) && (spPr.solidFill == null) &&
				(spPr.blipFill == null) && (spPr.pattFill == null) && (fill == false)) {

					noFillForWordArt = true;

			}

			return(ignoreInscribed);

	}


	private void checkExtLst(CTOfficeArtExtensionList extList, boolean xlsx,
		boolean line, int myRgb, CTSchemeColor mySchemeClr, boolean diagram) {

			int i;

			if((extList == null) || (extList.ext == null)) {
				return;
			}

			for(i = 0; i < extList.ext.size(); i++) {

				CTOfficeArtExtension artExt = extList.ext.get(i);

				checkParseOfficeArtExt(artExt, xlsx, line, myRgb, mySchemeClr, diagram);

			}

	}

	//
	// check the list of attributes
	//
	private void checkParseOfficeArtExt(CTOfficeArtExtension artExt,
		boolean xlsx, boolean line, int myRgb, CTSchemeColor mySchemeClr,
		boolean diagram) {

			if((artExt == null) || (artExt.any == null)) {
				return;
			}

			// check for line or fill properties

			if (artExt.any instanceof CTLineProperties) {

				CTLineProperties ln = (CTLineProperties) artExt.any;

				checkParseLine(ln, xlsx, line, mySchemeClr, myRgb, myShape.drawing.line);

			}

			if (artExt.any instanceof CTFillProperties) {

				CTFillProperties fill = (CTFillProperties) artExt.any;

				checkParseFill(fill, xlsx, diagram);

			}

	}

	//
	// Apply the shape style references
	//
	public void checkParseStyle(CTShapeStyle style) {

		if(style == null) {
			return;
		}

		if(style.lnRef != null) {

			// Style indexes are 1-based, so an idx of 0 becomes -1 and means no line. An index of
			// 1 selects theme entry 0.
			int idx = (int) style.lnRef.idx - 1;

			if(idx < 0) {
				myShape.drawing.line.noLine = true;
			} else {

				// override the default line
				if(style.lnRef.schemeClr != null) {

					parseLineStyle(idx, style.lnRef.schemeClr);

				}

			}

		}

		if(style.fillRef != null) {

			int idx = (int) style.fillRef.idx - 1;

			if(idx < 0) {

				myShape.drawing.fillProps.setFillEnabled(false);

			} else {

				// override the default fill
				if(style.fillRef.schemeClr != null) {

					parseFillStyle(idx, style.fillRef.schemeClr,
						myShape.drawing.fillProps);

					myShape.drawing.blipSecondaryFill = true;

				}

			}

		}

		if(style.effectRef != null) {

			int idx = (int) style.effectRef.idx - 1;

			// override the default effect
			if(style.effectRef.schemeClr != null) {

				if(idx >= 0) {

					parseEffectStyle(idx);

				}

			}

			// An effectRef with index 0 clears every inherited effect, scene3D and sp3D setting,
			// whether or not a scheme color is present.
			if(idx < 0) {

				myShape.styleEffectList = null;
				myShape.styleScene3D	  = null;
				myShape.styleSp3D		  = null;

			}

		}

		if(style.fontRef != null) {

			// The font color is recorded even when it resolves to -1.
			int n = parseColors(style.fontRef.srgbClr,
				style.fontRef.scrgbClr,
				style.fontRef.prstClr,
				style.fontRef.sysClr,
				style.fontRef.schemeClr, null, -1, false,
				override, clrSchemeOverride, null, null
			).getRgb();

			myShape.fontColor = n;

			if (style.fontRef.idx != null) {

				myShape.fontRef = style.fontRef.idx.value();

			}

		}

	}

	//
	// Get the alpha value for a gradient stop
	//
	public int parseAlpha(CTGradientStop gs2006, com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop gs2010) {

		// default to non-transparent
		int alpha = 0x10000;

		// old version
		if(gs2006 != null) {

			if(gs2006.srgbClr != null) {

				if(gs2006.srgbClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2006.srgbClr.egColorTransform);

				}

			}

			if(gs2006.scrgbClr != null) {

				if(gs2006.scrgbClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2006.scrgbClr.egColorTransform);

				}

			}

			if(gs2006.prstClr != null) {

				if(gs2006.prstClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2006.prstClr.egColorTransform);

				}

			}

			if(gs2006.sysClr != null) {

				if(gs2006.sysClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2006.sysClr.egColorTransform);

				}

			}

			if (gs2006.schemeClr != null) {

				if (gs2006.schemeClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2006.schemeClr.egColorTransform);

				}

			}

		} else if(gs2010 != null) {
		// new version

			if(gs2010.srgbClr != null) {

				if(gs2010.srgbClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2010.srgbClr.egColorTransform);

				}

			}

			if(gs2010.schemeClr != null) {

				if(gs2010.schemeClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2010.schemeClr.egColorTransform);

				}

			}

		}

		return(alpha);

	}

	public TransparentRGB parseColors(
		CTSRgbColor srgbClr, CTScRgbColor scRGBColor, CTPresetColor prstClr, CTSystemColor sysClr,
		CTSchemeColor schemeClr, CTSchemeColor mySchemeClr, int myRgb, 
		Boolean fillFG, 
		Boolean override, CTBaseStylesOverride clrSchemeOverride, 
		com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSRgbColor word2010SrgbColor,
		com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSchemeColor word2010SchemeColor) {
		
		TransparentRGB ans = new TransparentRGB();
		
		ArrayList transforms;
		
		// Each color source that is non-null overwrites ans in turn, so if several are given the
		// last one handled wins, with sysClr last.
		if (srgbClr != null) {
			ST_HexColor cval = srgbClr.val;
			ans.setRgb(rgb2i(cval.r, cval.g, cval.b));
			if (srgbClr.egColorTransform != null) {
				/*
				 * have transforms (or not) at definition so just transform 
				 */
				
				transforms = (ArrayList)srgbClr.egColorTransform;
				// The transform result replaces ans as a whole, so opacity comes from the
				// transform and not from the plain color set above.
				ans = ParseThemeX.transform(transforms, ans.getRgb(), null);
			} /* have solid col */
		}
		
		/*
		 * Microsoft extension of Word 2010, e.g.
		 * <w14:srgbClr w14:val="000000"><w14:lumMod w14:val="75000"/><w14:lumOff
		 * w14:val="25000"/></w14:srgbClr>
		 */

		if (word2010SrgbColor != null) {
			ST_HexColor cval = word2010SrgbColor.val;
			ans.setRgb(rgb2i(cval.r, cval.g, cval.b));
			/*
			 * have transforms (or not) at definition so just transform
			 */
			if (word2010SrgbColor.egColorTransform != null) {
				transforms = (ArrayList) word2010SrgbColor.egColorTransform;
				ans = ParseThemeX.transform(transforms, ans.getRgb(), null);
			}
		}

		/*
		 * Microsoft extension of Word 2010, scheme color
		 */
		if (word2010SchemeColor != null) {
			ans = ParseThemeX.getSchemeClr(
					null, 
					theme, 
					clrMap, 
					clrSchemeOverride, 
					override, 
					colorMap, 
					word2010SchemeColor);
			if (word2010SchemeColor.egColorTransform != null) {
				/*
				 * have transforms (or not) at definition so just transform
				 */
				transforms = (ArrayList) word2010SchemeColor.egColorTransform;
				ans = ParseThemeX.transform(transforms, ans.getRgb(), null);
			}
		}

		if (scRGBColor!= null) {
			// scRGB components are parsed as plain integers and then masked to their low 8 bits by
			// rgb2i; a non-numeric value throws NumberFormatException.
			ans.setRgb(rgb2i(	Integer.parseInt(scRGBColor.r), 
								Integer.parseInt(scRGBColor.g), 
								Integer.parseInt(scRGBColor.b)));
			if (scRGBColor.egColorTransform != null) {
				
				transforms = (ArrayList)scRGBColor.egColorTransform;
				ans = ParseThemeX.transform(transforms, ans.getRgb(), null);
			}	
		}
		if (prstClr != null) {
			/*
			 * Preset color, looked up by name
			 */
			STPresetColorVal cval = prstClr.val;
			ans.setRgb(PresetColorsX.getColor(cval.value()));
			// The text-1 scheme name is passed along with the preset color's transforms instead of
			// null as for the other sources.
			String prstVal = STSchemeColorVal.TX_1.value();
			if (prstClr.egColorTransform != null) {
				
				transforms = (ArrayList)prstClr.egColorTransform;
				ans = ParseThemeX.transform(transforms, ans.getRgb(), prstVal);		
			}				
		}
		
		/* 
		 * Scheme color, resolved via the theme; phClr is replaced by myRgb or mySchemeClr
		 */
		
		if (schemeClr != null) {
			String ntr = fillFG? "" : "non-";
			// myRgb of -1 means no concrete placeholder color was supplied, so phClr is resolved
			// through mySchemeClr and the theme instead.
			if (myRgb != -1) {
				Log.logPrintf(11, "parse "+ntr+"transp theme scheme color "+schemeClr.val.value());
				// phClr is the placeholder color of a theme style; when a concrete myRgb is
				// supplied it takes the place of the scheme lookup, and the scheme color's
				// transforms are then applied on top of it.
				if (schemeClr.val.value().equalsIgnoreCase("phClr")) {
					ans.setRgb(myRgb);
					Log.logPrintf(11, " replaced by myRgb=%x", myRgb);
					if (schemeClr.egColorTransform != null) {
						Log.logPrintf(11, " with theme transforms\n");
						transforms = (ArrayList)schemeClr.egColorTransform;
						ParseThemeX.printTransforms(transforms);
						ans = ParseThemeX.transform(transforms, ans.getRgb(), null);
					} else
						Log.logPrintf(11, "\n");
				} else {
					// A copy is passed on so that getSchemeClr works on its own object rather than
					// on the parsed scheme color element.
					CTSchemeColor realSchemeClr = new CTSchemeColor(schemeClr.namespaceId, schemeClr.elementId);
					realSchemeClr.val = schemeClr.val;
					realSchemeClr.egColorTransform = schemeClr.egColorTransform;
					ans = ParseThemeX.getSchemeClr(realSchemeClr, theme, clrMap, clrSchemeOverride, override, colorMap, null);
					ParseThemeX.printTransforms((ArrayList)realSchemeClr.egColorTransform);
					Log.logPrintf(11, "\n");
				}
				// Only a foreground fill with transforms writes its result straight into the
				// shape's fill properties; myShape and its drawing must be set before this is
				// reached.
				if (fillFG && schemeClr.egColorTransform!=null) {
					myShape.drawing.fillProps.foregroundColor = ans.getRgb();
					myShape.drawing.fillProps.foregroundOpacity = ans.getOpacity();
				}
			} else {
				Log.logPrintf(11, "parse "+ntr+"transp theme scheme color "+schemeClr.val.value());
				
				/*
				 * work on a copy so the original transform list is left unchanged
				 */

				CTSchemeColor realSchemeClr = new CTSchemeColor(schemeClr.namespaceId, schemeClr.elementId);
				realSchemeClr.val = schemeClr.val;
				realSchemeClr.egColorTransform = schemeClr.egColorTransform;
				
				if (mySchemeClr != null) {
					if (schemeClr.val.value().equalsIgnoreCase("phClr")) {
						Log.logPrintf(11, " replaced by mySchemeClr=" + mySchemeClr.val.value());
						realSchemeClr.val = mySchemeClr.val;
						// A fresh list is needed here; adding to the shared list would change
						// mySchemeClr's own transforms for every later caller.
						realSchemeClr.egColorTransform = new ArrayList<ElementHandlerDefault>();
						if (mySchemeClr.egColorTransform != null) {
							for (int mi = 0; mi < mySchemeClr.egColorTransform.size(); mi++) {
								ElementHandlerDefault mctct = mySchemeClr.egColorTransform
										.get(mi);
								realSchemeClr.egColorTransform.add(mctct);
							}
						}
						/*
						 * add the scheme color's transforms not already given
						 */
						if (schemeClr.egColorTransform != null) {
							for (int si = 0; si < schemeClr.egColorTransform.size(); si++) {
								ElementHandlerDefault sctct = schemeClr.egColorTransform
										.get(si);
								boolean ctDefined = false;
								// A transform kind counts as already given when its elementId
								// matches, so mySchemeClr's transforms win over the placeholder's
								// transforms of the same kind.
								for (int ri = 0; ri < realSchemeClr.egColorTransform.size(); ri++) {
									ElementHandlerDefault rctct = realSchemeClr.egColorTransform
											.get(ri);
									if (rctct.elementId == sctct.elementId) {
										ctDefined = true;
									}
								}
								if (!ctDefined) {
									realSchemeClr.egColorTransform.add(sctct);
								}
							}
						}
					}
				}
				
				Log.logPrintf(11, "\n");
				// Without theme elements the scheme color cannot be resolved and ans keeps
				// whatever an earlier color source set, or its default.
				if (theme != null && theme.themeElements != null) {
					ans = ParseThemeX.getSchemeClr(realSchemeClr, theme, clrMap, clrSchemeOverride, override, colorMap, null);
					ParseThemeX.printTransforms((ArrayList)realSchemeClr.egColorTransform);
				}
			}
		}
		if (sysClr != null) {
			// The system color uses its lastClr value, the color last computed for it, rather than
			// looking up the system setting.
			ST_HexColor cval = sysClr.lastClr;
			ans.setRgb(rgb2i(cval.r, cval.g, cval.b));
			if (sysClr.egColorTransform != null) {

				transforms = (ArrayList) sysClr.egColorTransform;
				ans = ParseThemeX.transform(transforms, ans.getRgb(), null);
			}
		}

		return ans;
		
	} /* parseColors */

	


	/*
	 * parse from theme line style
	 */
	private void parseLineStyle(int idx, CTSchemeColor mySchemeClr) {
		if (theme != null) {
			if (theme.themeElements != null) {
				if (theme.themeElements.fmtScheme != null) {
					CTStyleMatrix fmtScheme = theme.themeElements.fmtScheme;
					if (fmtScheme.lnStyleLst != null) {
						List<CTLineProperties> lineList = fmtScheme.lnStyleLst.ln;
						if (lineList != null) {
							// An index past the end of the theme's line style list is ignored and
							// the line is left as it is; a negative index would throw.
							if (idx < lineList.size()) {
								CTLineProperties get = lineList.get(idx);
								// Theme line styles are parsed with mySchemeClr standing in for
								// phClr and -1 for myRgb, since no concrete color is known here.
								checkParseLine(get, false, true, mySchemeClr, -1, myShape.drawing.line);
							}
						}
					}

				}
			}
		}
	} /* parseLineStyle */

	/*
	 * parse from theme fill style, or bgFill
	 */
	public void parseFillStyle(int idx, CTSchemeColor mySchemeClr, FillProperties fillProps) {
		if (theme != null) {
			if (theme.themeElements != null) {
				if (theme.themeElements.fmtScheme != null) {
					CTStyleMatrix fmtScheme = theme.themeElements.fmtScheme;
					Object props = null;

					if (fmtScheme.fillStyleLst != null) {
						if (fmtScheme.fillStyleLst.egFillProperties != null) {
							ArrayList propsList = (ArrayList) fmtScheme.fillStyleLst.egFillProperties;
							// An index of 1001 or more is never below the fill list size in
							// practice, so this branch and the background branch below do not both
							// set props for the same index.
							if (idx < propsList.size()) {
								props = propsList.get(idx);
							}
						}
					}
					/*
					 * indices 1001 and up select the background fill styles
					 */
					if (idx > 1000 && idx < 10000) {
						// Background fill indices are 1-based from 1001, so 1001 selects entry 0
						// and 1003 selects entry 2 of bgFillStyleLst.
						idx -= 1001;
						if (fmtScheme.bgFillStyleLst != null) {
							if (fmtScheme.bgFillStyleLst.egFillProperties != null) {
								ArrayList propsList = (ArrayList) fmtScheme.bgFillStyleLst.egFillProperties;
								if (idx >= 0 && idx < propsList.size()) {
									props = propsList.get(idx);
								}
							}
						}
					}
					if (props == null) {
						Log.logPrintf(2, "Unrecognized fill style index\n");
					}
					// When neither list yields a solid or gradient fill, the fill falls back to
					// mySchemeClr alone; with no mySchemeClr either, fillProps is left untouched.
					if (props != null && props instanceof CTSolidColorFillProperties) {
						checkParseSolidFill((CTSolidColorFillProperties) props, false, null, mySchemeClr, -1, fillProps, null);
					} else if (props != null && props instanceof CTGradientFillProperties) {
						checkParseGradFill((CTGradientFillProperties) props, false, null, mySchemeClr, -1, fillProps, null);
					} else {
						if (mySchemeClr != null) {
							fillProps.foregroundColor = ParseThemeX.getSchemeClr(mySchemeClr, theme, clrMap, clrSchemeOverride,
									override, colorMap, null).getRgb();
							fillProps.setFillEnabled(true);
						}
					}

				}
			}
		}
	} /* parseFillStyle */

	private void parseEffectStyle(int idx) {
		if (theme != null) {
			if (theme.themeElements != null) {
				if (theme.themeElements.fmtScheme != null) {
					CTStyleMatrix fmtScheme = theme.themeElements.fmtScheme;
					if (fmtScheme.effectStyleLst != null) {
						List<CTEffectStyleItem> effectStyleList = fmtScheme.effectStyleLst.effectStyle;
						if (effectStyleList != null) {
							// Only the parts the effect style defines are copied, so effect list,
							// 3D scene and 3D shape already set on the shape stay when the style
							// lacks them.
							if (idx < effectStyleList.size()) {
								CTEffectStyleItem get = effectStyleList.get(idx);
								if (get.effectLst!=null) {
									myShape.styleEffectList = get.effectLst;
								}
								if (get.scene3D!=null) {
									myShape.styleScene3D = get.scene3D;
								}
								if (get.sp3D!=null) {
									myShape.styleSp3D = get.sp3D;
								}
							}
						}
					}

				}
			}
		}
	} /* parseEffectStyle */

	public static int rgb2i(int r, int g, int b) {
		int ans;
		// Packs the channels as blue in bits 16-23, green in bits 8-15 and red in bits 0-7, each
		// masked to 8 bits; e.g. r=0x12, g=0x34, b=0x56 gives 0x563412.
		ans = (	((0xFF & b) << 16)
			+	((0xFF & g) << 8) 
			+	 (0xFF & r));
		return (ans);
	}

	private int debug(int f) {
		// Any overlap between f and debugFlags gives log level 2; with debugFlags at 0 this always
		// returns 0.
		if ((f & debugFlags) != 0) return 2;
		return 0;
	}

	/**
	 * Reads a blip fill (crop, tile, stretch, recolour effects and the embedded image) into fill
	 * and dProps. It returns a reader for the image part, or null when the blip or image is
	 * missing, a tiled metafile was dropped, or the image-properties conditions are not met.
	 */
	public IImageDataReader checkParseBlipFill(CTBlipFillProperties blipFill,
			IOpcPart part, boolean pp, boolean isPic, boolean xlsx,
			CTSchemeColor mySchemeColor, FillProperties fill,
			DrawingProperties dProps) {
		boolean tiled = false;
		IImageDataReader dataReader = null;
		metafileBlip = false;
		if (blipFill.blip != null) {
			float cropPercentageFromTop = 0, cropPercentageFromBottom = 0;
			float cropPercentageFromLeft = 0, cropPercentageFromRight = 0;

			if (blipFill.srcRect != null) {
				if (blipFill.srcRect.b != null)
					cropPercentageFromBottom = Float.parseFloat(blipFill.srcRect.b) / 1000f;
				if (blipFill.srcRect.t != null)
					cropPercentageFromTop = Float.parseFloat(blipFill.srcRect.t) / 1000f;
				if (blipFill.srcRect.l != null)
					cropPercentageFromLeft = Float.parseFloat(blipFill.srcRect.l) / 1000f;
				if (blipFill.srcRect.r != null)
					cropPercentageFromRight = Float.parseFloat(blipFill.srcRect.r) / 1000f;
			}
			// Rotation with the shape defaults to true when the attribute is absent.
			boolean rotateWithShape = true;
			
			if (blipFill.rotWithShape!=null)
				rotateWithShape = blipFill.rotWithShape;
			
			fill.rotWithShape = rotateWithShape;
			
			if (blipFill.tile != null) {
				
				tiled = true;
					
				// Fill type 2 marks a tiled fill, and the tiled flag keeps the later type-3
				// assignment from replacing it.
				fill.fillType = 2;
				fill.setFillEnabled(true);
				fill.tileProps = new TileProperties();
				if (blipFill.tile.tx != null)
					fill.tileProps.tx = Integer.parseInt(blipFill.tile.tx); // in
																			// EMU
				if (blipFill.tile.ty != null)
					fill.tileProps.ty = Integer.parseInt(blipFill.tile.ty); // in
																			// EMU
				if (blipFill.tile.sx != null)
					fill.tileProps.sx = (int) Float.parseFloat(blipFill.tile.sx)/1000; // ,
																					// Percentage
																					// in
																					// %
				if (blipFill.tile.sy != null)
					fill.tileProps.sy = (int) Float.parseFloat(blipFill.tile.sy)/1000; // ,
																					// Percentage
																					// in
																					// %
				if (blipFill.tile.algn != null)
					fill.tileProps.algn = blipFill.tile.algn.value();
				if (blipFill.tile.flip != null)
					fill.tileProps.flip = blipFill.tile.flip.value();
			}
			if (blipFill.stretch != null
					&& blipFill.stretch.fillRect != null) {

				if (blipFill.stretch.fillRect.b != null)
					dProps.fillProps.setStretchFromBottom(Integer
							.parseInt(blipFill.stretch.fillRect.b)/1000);
				if (blipFill.stretch.fillRect.t != null)
					dProps.fillProps.setStretchFromTop(Integer
							.parseInt(blipFill.stretch.fillRect.t)/1000);
				if (blipFill.stretch.fillRect.l != null)
					dProps.fillProps.setStretchFromLeft(Integer
							.parseInt(blipFill.stretch.fillRect.l)/1000);
				if (blipFill.stretch.fillRect.r != null)
					dProps.fillProps.setStretchFromRight(Integer
							.parseInt(blipFill.stretch.fillRect.r)/1000);
			}

			int fe;
			if (blipFill.blip.alphaBiLevelOrAlphaCeilingOrAlphaFloor != null) {
				List<ElementHandlerDefault> fillEffects = blipFill.blip.alphaBiLevelOrAlphaCeilingOrAlphaFloor;
				for (fe = 0; fe < fillEffects.size(); fe++) {
					if ((fillEffects.get(fe)) instanceof CTDuotoneEffect) {
						CTDuotoneEffect duotone = (CTDuotoneEffect) fillEffects
								.get(fe);
						if (duotone.egColorChoice != null) {
							CTSchemeColor schemeColor1 = null;
							CTSchemeColor schemeColor2 = null;
							int presetColor1 = -1;
							int presetColor2 = -1;
							int srgbColor1 = -1;
							int srgbColor2 = -1;
							
							int ec;
							for (ec = 0; ec < duotone.egColorChoice.size(); ec++) {
								if (duotone.egColorChoice.get(ec) instanceof CTSchemeColor) {
									// Only the first two colour choices count, as duotone colours
									// 1 and 2. Later entries are ignored.
									if (ec == 0) {
										schemeColor1 = (CTSchemeColor) duotone.egColorChoice
												.get(ec);
										// The placeholder colour phClr is replaced in place on the
										// parsed element by the caller's scheme colour, when one
										// is given.
										if (schemeColor1 != null
												&& schemeColor1.val.value()
														.equalsIgnoreCase(
																"phClr")) {
											if (mySchemeColor != null)
												schemeColor1.val = mySchemeColor.val;
										}
									}
									if (ec == 1) {
										schemeColor2 = (CTSchemeColor) duotone.egColorChoice
												.get(ec);
										if (schemeColor2 != null
												&& schemeColor2.val.value()
														.equalsIgnoreCase(
																"phClr")) {
											if (mySchemeColor != null)
												schemeColor2.val = mySchemeColor.val;
										}
									}
								}
								if (duotone.egColorChoice.get(ec) instanceof CTPresetColor) {
									if (ec == 0) {
										CTPresetColor presetCol1 = (CTPresetColor) duotone.egColorChoice
												.get(ec);
										if (presetCol1.val != null) {
											presetColor1 = PresetColorsX.getColor(presetCol1.val.value());
										}
									}
									if (ec == 1) {
										CTPresetColor presetCol2 = (CTPresetColor) duotone.egColorChoice
												.get(ec);
										if (presetCol2.val != null) {
											presetColor2 = PresetColorsX.getColor(presetCol2.val.value());
										}
									}
								}
								if (duotone.egColorChoice.get(ec) instanceof CTSRgbColor) {
									/** CTSRgbColor */
									if (ec == 0) {
										CTSRgbColor srgbCol1 = (CTSRgbColor) duotone.egColorChoice
												.get(ec);
										if (srgbCol1.val != null) {
											srgbColor1 = parseColors(
													srgbCol1, null, null, null,
													null, null, -1, false,
													override,
													clrSchemeOverride, null,
													null).getRgb();
										}
									}
									if (ec == 1) {
										CTSRgbColor srgbCol2 = (CTSRgbColor) duotone.egColorChoice
												.get(ec);
										if (srgbCol2.val != null) {
											srgbColor2 = parseColors(
													srgbCol2, null, null, null,
													null, null, -1, false,
													override,
													clrSchemeOverride, null,
													null).getRgb();
										}
									}
								}
							}

							// -1 means "not set". An sRGB or preset colour that is exactly
							// 0xFFFFFFFF would not be told apart from this.
							int color1 = -1;
							int color2 = -1;
							if (schemeColor1 != null) {
								color1 = ParseThemeX
										.getSchemeClr(schemeColor1, theme, clrMap,
												clrSchemeOverride, override,
												colorMap, null).getRgb();
								// swap the red and blue bytes
								color1 = ((color1 << 16) & 0xff0000)
										| (color1 & 0xff00) | ((color1 >> 16) & 0xFF);
								dProps.recolor.setDuotoneColor1(color1);
							}
							if (schemeColor2 != null) {
								color2 = ParseThemeX
										.getSchemeClr(schemeColor2, theme, clrMap,
												clrSchemeOverride, override,
												colorMap, null).getRgb();
								// swap the red and blue bytes
								color2 = ((color2 << 16) & 0xff0000)
										| (color2 & 0xff00) | ((color2 >> 16) & 0xFF);
								dProps.recolor.setDuotoneColor2(color2);
							}
							// Preset and sRGB colours are applied after scheme colours, so for the
							// same slot they replace a scheme colour that was set above.
							if (presetColor1 != -1)
								dProps.recolor.setDuotoneColor1(presetColor1);
							if (presetColor2 != -1)
								dProps.recolor.setDuotoneColor2(presetColor2);
							if (srgbColor1 != -1) {
								Log.logPrintf(2,"srgbColor1 = %06x\n",srgbColor1);
								dProps.recolor
										.setDuotoneColor1(((srgbColor1)));
							}
							if (srgbColor2 != -1) {
								Log.logPrintf(2,"srgbColor2 = %06x\n",srgbColor2);
								dProps.recolor
										.setDuotoneColor2(((srgbColor2)));
							}
						}
					}
					if ((fillEffects.get(fe)) instanceof CTColorChangeEffect) {
						CTColorChangeEffect colorChangeEff = (CTColorChangeEffect) (fillEffects
								.get(fe));
						setColorChangeEffect(colorChangeEff, dProps.recolor);
					}
				}
			}
			if (blipFill.blip.embed != null) {
				String relId = blipFill.blip.embed;

				OpcRelationshipId rid = new OpcRelationshipId(relId);
				IOpcPart image = part.getRelatedPart(rid);

				// Check slide layout, then slide master
				if (image == null && rid != null) {
					IOpcPart slidelayoutPart = part
							.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
					if (slidelayoutPart != null) {
						image = slidelayoutPart.getRelatedPart(rid);
						if (image == null) {
							IOpcPart slideMasterPart = slidelayoutPart
									.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");
							if (slideMasterPart != null) {
								image = slideMasterPart.getRelatedPart(rid);
							}
						}
					}
				}

				if (image != null) {
					String imageName = image.getName().toLowerCase();
					// The extension is checked with contains on the lower-cased part name, so case
					// does not matter. The flag is cleared on every call before this point.
					if (imageName.contains(".wmf") || imageName.contains(".emf")) {
						metafileBlip = true;
					}
				}
				
				// A tiled metafile blip is dropped. The shape gets a new fill with foreground
				// opacity 0, and no data reader is returned for it.
				if(blipFill.tile!=null && image!=null && metafileBlip){
					image = null; // let the metafile fill go away.
					myShape.drawing.fillProps = new FillProperties();
					myShape.drawing.fillProps.foregroundOpacity = 0;
				}				
				
				if (image != null) {

					// A reader is made when there are no image properties yet, for presentations,
					// or for spreadsheets that already have image properties.
					if (dProps.iProps == null || pp
							|| (dProps.iProps != null && xlsx)) {
						
						dataReader = new ImageDataReaderImagePart(image); 
						
						if (xlsx && !isPic && !tiled)
						{
							fill.fillType = 3;
						}
						
						// In a presentation the reader is attached to the image properties only if
						// they have no reader yet, or if the fill is already type 3. A metafile
						// then sets the output image type to 0x68.
						if (dProps.iProps != null && pp && !xlsx
								&& (dProps.iProps.dataReader == null
								|| dProps.fillProps.fillType == 3)) {
							dProps.iProps.dataReader = dataReader;
							
							if(metafileBlip){
								dProps.iProps.outputImageType = IImageProperties.IMAGE_FORMAT_MetafileRaw;
							}
						}
						
						if (!isPic && !tiled) {
							fill.fillType = 3;
						}

						if (!isPic) {
							fill.setFillEnabled(true);
							dProps.blipSecondaryFill = false;
						}

						if (isPic)
						{
							// For a picture, shape type 1 is turned into 75. Any other shape keeps
							// its type and gets an enabled type-3 fill instead.
							if(dProps.shapeType==1 ||dProps.shapeType==75)
								dProps.shapeType=75;
							else{
								fill.fillEnabled = true;
								fill.fillType = 3;
							}
						}

						if (blipFill.blip.alphaBiLevelOrAlphaCeilingOrAlphaFloor != null) {
							List<ElementHandlerDefault> get = blipFill.blip.alphaBiLevelOrAlphaCeilingOrAlphaFloor;
							for (int index = 0; index < get.size(); index++) {

								if ((get.get(index)) instanceof CTAlphaModulateFixedEffect) {
									CTAlphaModulateFixedEffect getAmount = (CTAlphaModulateFixedEffect) (get
											.get(index));
									int amount = 100000;
									if (getAmount.amt != null)
										amount = Integer
												.parseInt(getAmount.amt);

									// A picture frame (75), or a rectangle or shape 0 filled with
									// a picture, takes the alpha on its image properties when it
									// has them. Every other case puts it on the fill's foreground
									// opacity.
									if (dProps.shapeType == 75
											|| ((dProps.shapeType == 1 || dProps.shapeType == 0) && (fill.fillType == 3))) {
										if (dProps.iProps != null)
											dProps.iProps.opacity = ((amount / 1000) * 65536) / 100;
										else
											fill.foregroundOpacity = ((amount / 1000) * 65536) / 100;
									} else {
										fill.foregroundOpacity = ((amount / 1000) * 65536) / 100;
									}
								}
								if ((get.get(index)) instanceof CTLuminanceEffect) {
									CTLuminanceEffect getAmount = (CTLuminanceEffect) (get
											.get(index));
									if (getAmount.bright != null) {
										int amount = Integer
												.parseInt(getAmount.bright) / 1000;
										dProps.recolor
												.setBrightnessPercent(amount);
										}
									if (getAmount.contrast != null) {
										int amount = Integer
												.parseInt(getAmount.contrast) / 1000;
										dProps.recolor
												.setContrastPercent(amount);
										}
								}
								if ((get.get(index)) instanceof CTGrayscaleEffect) {
									dProps.recolor.setGray(true);
								}
								// Bi-level also turns on grayscale.
								if ((get.get(index)) instanceof CTBiLevelEffect) {
									dProps.recolor.setBiLevel(true);
									dProps.recolor.setGray(true);
								}

							}
						}
					}

					if (cropPercentageFromTop != 0) {
						// The crop is in percent and is scaled to a 65536-based fraction. For
						// example 25000 in srcRect gives 25.0, and 25.0 * 655.36 gives 16384. A
						// crop is stored only when an image part was found.
						dProps.cropFromTop
								.setFraction((int) (cropPercentageFromTop * 655.36));
					}

					if (cropPercentageFromBottom != 0) {
						dProps.cropFromBottom
								.setFraction((int) (cropPercentageFromBottom * 655.36));
					}

					if (cropPercentageFromLeft != 0) {
						dProps.cropFromLeft
								.setFraction((int) (cropPercentageFromLeft * 655.36));
					}

					if (cropPercentageFromRight != 0) {
						dProps.cropFromRight
								.setFraction((int) (cropPercentageFromRight * 655.36));
					}

				}
			}
		}
		return dataReader;
	}

	/**
	 * Adds a colour-change pair only when clrFrom exists. A missing clrTo leaves the "to" side at
	 * the defaults of ColorChangeProperties.
	 */
	private void setColorChangeEffect(CTColorChangeEffect colorChangeEff,
			RecolorProperties recolor) {
		ColorChangeProperties colorChangeInstance = new ColorChangeProperties();
		if (colorChangeEff.clrFrom != null) {
			CTColor colorFrom = colorChangeEff.clrFrom;
			colorChangeInstance.setApplyColorChange(true);
			colorChangeInstance.setRgbFrom(ST_Parsers.getColorValue(colorFrom));
			colorChangeInstance.setAlphaFrom(ST_Parsers.getAlpha(colorFrom));
			if (colorChangeEff.clrTo != null) {
				CTColor colorTo = colorChangeEff.clrTo;
				colorChangeInstance.setRgbTo(ST_Parsers.getColorValue(colorTo));
				colorChangeInstance.setAlphaTo(ST_Parsers.getAlpha(colorTo));
			}
			recolor.addColorChangePair(colorChangeInstance);
		}
	}

	private void parseCxnLst(CTConnectionSiteList cxnLst) {
		List<CTConnectionSite> connection = cxnLst.cxn;

		if (connection != null) {
			for (int conn = 0; conn < connection.size(); conn++) {
				// do nothing
			}
		}
	}

	private void parseAhLst(CTAdjustHandleList ahLst) {
	}

	/**
	 * Fills the geometry guide arrays, one slot per guide, and maps each guide name to its index.
	 */
	private void parseGdLst(CTGeomGuideList gdLst) {
		List<CTGeomGuide> geom = gdLst.gd;

		// These parts are declared outside the loop, so a formula with fewer parameters keeps par2
		// and par3 from an earlier guide. A formula that does not have 2 to 4 tokens reuses all of
		// the previous values.
		String formulaCommand = null;
		String par1 = null;
		String par2 = null;
		String par3 = null;

		if (geom != null) {

			guideMapping = new HashMap<String, Integer>();

			myShape.drawing.geo.nGuides = geom.size();

			myShape.drawing.geo.guidesSG = new int[geom.size()];
			myShape.drawing.geo.guidesValue = new int[geom.size()];
			myShape.drawing.geo.guidesPar1 = new int[geom.size()];
			myShape.drawing.geo.guidesPar2 = new int[geom.size()];
			myShape.drawing.geo.guidesResult = new double[geom.size()];

			for (int geo = 0; geo < geom.size(); geo++) {
				CTGeomGuide get = geom.get(geo);
				String formula = get.fmla;
				String name = get.name;
				String[] split = formula.split(" ");

				if (split != null && split.length == 2) {
					formulaCommand = split[0];
					par1 = split[1];
				} else if (split != null && split.length == 3) {
					formulaCommand = split[0];
					par1 = split[1];
					par2 = split[2];
				} else if (split != null && split.length == 4) {
					formulaCommand = split[0];
					par1 = split[1];
					par2 = split[2];
					par3 = split[3];
				}
				// A duplicate name is remapped to the later index.
				guideMapping.put(name, geo);
				setGuide(guideMapping, formulaCommand, par1, par2, par3, geo);
			}
		}
	}

	private void parsePathLst(CTPath2DList pathLst){
		short currop=(short)127;		//max value - effectively null
		short lastop=(short)127;
		short opInd=(short)0;
	 	ArrayList_short pathCom = new ArrayList_short(100);
 		ArrayList_short pathSteps = new ArrayList_short(100);
 		List<Integer> pointsList =  new ArrayList<Integer>();

		myShape.drawing.shapeType=100;

		// CTPath2DList: a list of divided path, Each path will have different coordinate
		List<CTPath2D> path = pathLst.path;				
		if (path == null)
			return;
		
 		for(int pa=0; pa< path.size(); pa++) {
 			CTPath2D p2d = path.get(pa);

 			// Each path with w and h overwrites the shape's geometry size, so the last sized path
 			// sets geoRight/geoBottom. A zero w or h gives an infinite or NaN ratio.
 			if (p2d.w != null && p2d.h != null) { //path has its own size: store it and the ratio of the old size to it
 				int newRight 	= p2d.w.intValue();
 				// For example, an old geoRight of 21600 and a new w of 10800 give a ratio of 2.0.
 				double rightRatio 	= (double) myShape.drawing.geo.geoRight/newRight;
 				myShape.drawing.geo.geoRight = newRight;
 				myShape.drawing.geo.propPathWidth = rightRatio;   
 				int newBottom	= p2d.h.intValue();
 				double bottomRatio 	= (double) myShape.drawing.geo.geoBottom/newBottom;
 				myShape.drawing.geo.geoBottom = newBottom;
 				myShape.drawing.geo.propPathHeight = bottomRatio;
 			} else {

 				// No path size given: pick up the render size and mark the shape
 				myShape.drawing.geo.xLimo = myShape.drawing.getRight()-myShape.drawing.getLeft();
 				myShape.drawing.geo.yLimo = myShape.drawing.getBottom()-myShape.drawing.getTop();

 				myShape.drawing.isXML=true;
 			}

			STPathFillMode fill = p2d.fill;
			Boolean line = p2d.stroke;
			List<ElementHandlerDefault> cmd = p2d.closeOrMoveToOrLnTo;		//close, moveTo, lnTo, arcTo and cubicBezTo elements in order

			if(cmd != null){
				//Big paths with a single moveTo are broken up where a lineTo returns to the start point
				boolean breakUpBigPaths=false;
				// Paths with fewer than 1000 commands are never broken up, and one extra moveTo
				// turns breaking up off for the whole path.
				if(cmd.size()>=1000){
					int moveToCount=0;
					breakUpBigPaths=true;
					for(int cnt=0; cnt<cmd.size();cnt++){
						ElementHandlerDefault eh = cmd.get(cnt);
						if(eh instanceof CTPath2DMoveTo){
							moveToCount++;
							if(moveToCount>1){
								breakUpBigPaths=false;
								break;
							}
						}
					}
				}

				 int moveToCount=0;
				 CTPath2DMoveTo firstMoveTo=null;
				 String fmtOrigX=null;
				 String fmtOrigY=null;
				 boolean needMoveTo=true;
				 for(int cnt=0; cnt<cmd.size();cnt++){		//For all coordinate had each commands
	 				ElementHandlerDefault eh = cmd.get(cnt);
	 				//guarantee a moveTo at the start of close patterns
	 				if(eh instanceof CTPath2DMoveTo){
	 					CTPath2DMoveTo getPoints = (CTPath2DMoveTo)eh;
	 					moveToCount++;
	 					needMoveTo=false;
	 					if(moveToCount==1 && breakUpBigPaths){
	 						firstMoveTo=getPoints;
	 						fmtOrigX = firstMoveTo.pt.x.get(0);
	 						fmtOrigY = firstMoveTo.pt.y.get(0);
	 					}else{
	 						firstMoveTo=null;//more than one we dont care
	 						fmtOrigX = null;
	 						fmtOrigY = null;
	 					}
	 					currop=(short)2;
	 					// Repeated commands of the same kind share one pathCom entry, and
	 					// pathSteps counts how many times it repeats. 127 marks that no command
	 					// has been seen yet.
	 					if (lastop != (short)127 && currop != lastop) opInd++;
	 					pathCom.set(opInd, currop);
	 					setPoints(getPoints, pointsList);
	 					pathSteps.increment(opInd);
	 				}     				
					if(eh instanceof CTPath2DLineTo) {
						CTPath2DLineTo getPoints = (CTPath2DLineTo)eh;
						// A lineTo back to the first moveTo point is written as a close (3) and
						// adds no points. The next lineTo then starts a new subpath.
						if(firstMoveTo!=null && needMoveTo==false && 
								getPoints.pt.x.get(0).contentEquals(fmtOrigX) &&
								getPoints.pt.y.get(0).contentEquals(fmtOrigY)
								){
							needMoveTo=true;
		  				    currop=(short)3;							
		  				    if (lastop != (short)127 && currop != lastop) opInd++;
		  					pathCom.set(opInd, currop);
		  					//Don't worry about path points on this one since they already exist on the moveTo
		  					pathSteps.increment(opInd);
		  					continue;
						}else if(needMoveTo==true && firstMoveTo!=null){						
							needMoveTo=false;
							String newX=getPoints.pt.x.get(0);
							String newY=getPoints.pt.y.get(0);

							//Replace for the calc.
							firstMoveTo.pt.x.set(0, newX);
							firstMoveTo.pt.y.set(0, newY);
							currop=(short)2;
	 	  				    if (lastop != (short)127 && currop != lastop) opInd++;
	 	  					pathCom.set(opInd, currop);
	 	  					setPoints(firstMoveTo, pointsList);
	 	  					pathSteps.increment(opInd);
							//put back
							firstMoveTo.pt.x.set(0, fmtOrigX);
							firstMoveTo.pt.y.set(0, fmtOrigY);

	  	  					// Set here because continue skips the lastop update at the end of the
	  	  					// loop. The close branch above does not set it.
	  	  					lastop=currop;
	  	  					continue;
						}else{						
							currop=(short)0;						
							if (lastop != (short)127 && currop != lastop) opInd++;
							pathCom.set(opInd, currop);
							setPoints(getPoints, pointsList);
							pathSteps.increment(opInd);
						}
					} 
	  				if(eh instanceof CTPath2DArcTo) {
						CTPath2DArcTo getPoints = (CTPath2DArcTo)eh;					
						currop=(short)100;										
						if (lastop != (short)127 && currop != lastop) opInd++;
						pathCom.set(opInd, currop);
						setPoints(getPoints, pointsList);
						pathSteps.increment(opInd);
					} 
	 				if(eh instanceof CTPath2DCubicBezierTo) {
						CTPath2DCubicBezierTo getPoints = (CTPath2DCubicBezierTo)eh;										
						currop=(short)1;															
						if (lastop != (short)127 && currop != lastop) opInd++;
						pathCom.set(opInd, currop);
						setPoints(getPoints, pointsList);
						pathSteps.increment(opInd);
					} 
	 				if(eh instanceof CTPath2DClose) {																
						CTPath2DClose getPoints = (CTPath2DClose)eh;										
						currop=(short)3;															
						if (lastop != (short)127 && currop != lastop) opInd++;
						pathCom.set(opInd, currop);
						setPoints(getPoints, pointsList);
						pathSteps.increment(opInd);
					} 
	 				lastop=currop;
				}		// End of for loop
			}
			if(fill != null){
				// Fill, no-stroke and the end marker (4) always get a new entry of their own, so
				// they are never merged with a drawing command.
				opInd++;
				String fv=fill.value();
				// A fill value not listed here leaves this entry at whatever pathCom gives, but
				// still counts a step.
				if(fv.equals("none")){pathCom.set(opInd,(short)30);}
				else if (fv.equals("lighten")){pathCom.set(opInd,(short)52);}
				else if (fv.equals("lightenLess")){pathCom.set(opInd,(short)53);}
				else if (fv.equals("darken")){pathCom.set(opInd,(short)54);}
				else if (fv.equals("darkenLess")){pathCom.set(opInd,(short)55);}
				pathSteps.increment(opInd);
			}
			if(line != null){
				if(line==false){
					opInd++;
					pathCom.set(opInd,(short)31);
					pathSteps.increment(opInd);
				}
			}
			opInd++;
			pathCom.set(opInd,(short)4);
			pathSteps.increment(opInd);
 		}
 		
  		//Transfer to output
 		if(pointsList!=null){
 			myShape.drawing.geo.nPathParams = pointsList.size();
 			myShape.drawing.geo.pathParams = new int[myShape.drawing.geo.nPathParams];

			int i;
 			for (i=0;i <pointsList.size(); i++) {
 				Integer indiPoint=pointsList.get(i);
 				myShape.drawing.geo.pathParams[i] = indiPoint.intValue();
 			}
 			// opInd is the last index used, so count = opInd + 1.
 			opInd++;
 			myShape.drawing.geo.nPathCommands = opInd;
 			myShape.drawing.geo.pathCommands = new short[opInd]; 			
 			myShape.drawing.geo.pathSteps = new short[opInd];

 			for (i=0;i <opInd; i++) {
 				myShape.drawing.geo.pathCommands[i] = pathCom.get(i);
 				myShape.drawing.geo.pathSteps[i] = pathSteps.get(i);
 			}
 		}
	}
	
	private void parseRect(CTGeomRect rect){
		List<String> bottom = rect.b;
		List<String> top = rect.t;
		List<String> left = rect.l;
		List<String> right = rect.r;

		//Replace these kinds only.  Fail on complex...
		if(top!=null && top.size()==1 && left!=null && left.size()==1 && bottom!=null && bottom.size()==1&& right!=null && right.size()==1){
			String geoTop=top.get(0);
			String geoLeft=left.get(0);
			String geoBottom=bottom.get(0);
			String geoRight=right.get(0);

			// Only edges that differ from the plain shape edges "t", "l", "b" and "r" are written
			// out as inscribe values.
			if(geoTop!=null && geoLeft!=null && geoBottom!=null && geoRight!=null &&
			   geoTop.equals("t")==false && geoLeft.equals("l")==false && geoBottom.equals("b")==false && geoRight.equals("r")==false
			  ){
				//x,y of the two inscribed corners
				myShape.drawing.geo.nInscribe = 2;
				myShape.drawing.geo.inscribeX = new int[2];
				myShape.drawing.geo.inscribeY = new int[2];
				myShape.drawing.geo.inscribeX[0] = getEdgeValue(geoLeft);
				myShape.drawing.geo.inscribeX[1] = getEdgeValue(geoRight);
				myShape.drawing.geo.inscribeY[0] = getEdgeValue(geoTop);
				myShape.drawing.geo.inscribeY[1] = getEdgeValue(geoBottom);
				return;
			}
		}
		Log.logPrintf(2,"Skipping unrecognized <rect> format\n");
	}

	/**
	 * Throws on an empty string, and parseInt throws if a digit-led edge is not a whole number.
	 */
	private int getEdgeValue(String edge){
		char f=edge.charAt(0);
		int edgeValue=0;
		switch(f){
		case '0':
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
			// Numeric edges are divided by 635, so 63500 becomes 100. Integer division drops any
			// remainder.
			edgeValue=Integer.parseInt(edge)/635;
			break;
		case 'T':
		case 'f':
			// Guide names here add 134217728 (1<<27) to the low 16 bits of the mapped index, so
			// index 5 becomes 134217733. A name missing from guideMapping gives 134217728.
			edgeValue=134217728 + (getResult(guideMapping, edge)&0xFFFF);
			break;
		case 'b':
			edgeValue=myShape.drawing.getBottom();
			break;
		case 'l':
			edgeValue=myShape.drawing.getLeft();
			break;
		case 'r':
			edgeValue=myShape.drawing.getRight();
			break;
		case 't':
			edgeValue=myShape.drawing.getTop();
			break;
		default:
			if(Character.isLetter(f)==true){
				// Unlike the 'T'/'f' case, this adds whatever the last getResult call left in
				// guideResult and does no lookup for this edge, so the result depends on earlier
				// calls.
				edgeValue=134217728 + guideResult;
			}
			break;
		}	
		return edgeValue;
	}


	private void setPoints(Object inPoints, List pointsList){

		CTPath2DMoveTo pointsM = null;
		CTPath2DLineTo pointsL = null;
		CTPath2DClose pointsC = null;		
		CTPath2DCubicBezierTo pointsB = null;
		CTPath2DArcTo pointsAT = null;
		CTAdjPoint2D points = null;
		
		
		if (inPoints != null){
			if (inPoints instanceof CTPath2DMoveTo)
				pointsM = (CTPath2DMoveTo) inPoints;
			if (inPoints instanceof CTPath2DLineTo)
				pointsL = (CTPath2DLineTo) inPoints;				
			if (inPoints instanceof CTPath2DClose)
				pointsC = (CTPath2DClose) inPoints;				
			if (inPoints instanceof CTPath2DCubicBezierTo)
				pointsB = (CTPath2DCubicBezierTo) inPoints;				
			if (inPoints instanceof CTPath2DArcTo)
				pointsAT = (CTPath2DArcTo) inPoints;			

			if ((pointsM!=null) || (pointsL!=null) || (pointsC!=null) || (pointsB!=null)){
				if(pointsM != null)		
					points = pointsM.pt;
				if(pointsL != null)			
					points = pointsL.pt;
				if(pointsB != null) {
					List<CTAdjPoint2D> pointsListl;
					
					pointsListl = pointsB.pt;
					for(int pl=0; pl< pointsListl.size(); pl++){
						CTAdjPoint2D pointsbl = pointsListl.get(pl);
						calculatePoints(pointsbl, pointsList);
					}
				}
				if(points!=null)
					calculatePoints(points, pointsList);
			}
			if (pointsAT!=null){
				if(pointsAT.wr!=null){
					String pt = pointsAT.wr.get(0);					
					if(pt.startsWith("f")){
						// Arc values that start with "f" are stored as 134217728 plus the guide
						// index. Other values must parse as an int or this throws.
						int mapIndex=(short)getResult(guideMapping, pt);
						pointsList.add(new Integer(134217728 + mapIndex));
					}
					else{
						pointsList.add(new Integer(Integer.parseInt(pt)));
					}
					pathAngleCount++;
				}
				if(pointsAT.hr!=null){
					String pt = pointsAT.hr.get(0);
					if(pt.startsWith("f")){
						int mapIndex=(short)getResult(guideMapping, pt);
						pointsList.add(new Integer(134217728 + mapIndex));
					}else{
						pointsList.add(new Integer(Integer.parseInt(pt)));
					}
					pathAngleCount++;
				}
				if(pointsAT.stAng!=null){
					if(pointsAT.stAng.startsWith("f")){
						int mapIndex=(short)getResult(guideMapping, pointsAT.stAng);
						pointsList.add(new Integer(134217728 + mapIndex));
					}else{
						pointsList.add(new Integer(Integer.parseInt(pointsAT.stAng)));
					}
					pathAngleCount++;
					// Records the running parameter position of the last start angle. Only the
					// last arc in the shape is kept.
					startAngleCount = pathAngleCount;
				}
				if(pointsAT.swAng!=null){
					if(pointsAT.swAng.startsWith("f")){
						int mapIndex=(short)getResult(guideMapping, pointsAT.swAng);
						pointsList.add(new Integer(134217728 +mapIndex));
					}else{
						pointsList.add(new Integer(Integer.parseInt(pointsAT.swAng)));
					}					
					pathAngleCount++;
					swingAngleCount = pathAngleCount;
				}
			}
		}//End of Check for NULL points
	}

	private void calculatePoints(CTAdjPoint2D points, List pointsList){ //MoveTo, LineTo and CubicBezierTo.

		if(points!=null){
			List<String> pointX = points.x;
			List<String> pointY = points.y;
		
			for(int px=0; px< pointX.size(); px++){
				int positionX=0;
				if(pointX.get(px).startsWith("f")){
					int mapIndex=(short)getResult(guideMapping, pointX.get(px));
					positionX=134217728 + mapIndex;
				}else
					positionX=Integer.parseInt(pointX.get(px));
			
				pointsList.add(new Integer(positionX));
				// Each coordinate advances pathAngleCount, so start and swing angle positions
				// count every parameter added before them.
				pathAngleCount++;
			}

			for(int py=0; py< pointY.size(); py++){
				int positionY=0;
				if(pointY.get(py).startsWith("f")){
					int mapIndex=(short)getResult(guideMapping, pointY.get(py));
					positionY=134217728 + mapIndex;
				}else
					positionY=Integer.parseInt(pointY.get(py));

				pointsList.add(new Integer(positionY));
				pathAngleCount++;
			}
		}
	}

	//##########################################################################################
	//	Parse guide formula
	private void setGuide(HashMap guideMapping, String formulaCommand, String par1, String par2, String par3, int index) {
		
		if(formulaCommand!=null){
			if (formulaCommand.equals("*/"))	myShape.drawing.geo.guidesSG[index] = 1;				
			// Later checks overwrite earlier ones, so a "val" formula first gets 17 here and is
			// then changed to 4 when its first parameter is "ss".
			if (formulaCommand.equals("+-"))	myShape.drawing.geo.guidesSG[index] = 0;
			if (formulaCommand.equals("+/"))	myShape.drawing.geo.guidesSG[index] = 18;
			if (formulaCommand.equals("?:"))	myShape.drawing.geo.guidesSG[index] = 6;
			if (formulaCommand.equals("abs"))	myShape.drawing.geo.guidesSG[index] = 3;
			if (formulaCommand.equals("at2"))	myShape.drawing.geo.guidesSG[index] = 8;
			if (formulaCommand.equals("cat2"))	myShape.drawing.geo.guidesSG[index] = 11;
			if (formulaCommand.equals("cos"))	myShape.drawing.geo.guidesSG[index] = 10;
			if (formulaCommand.equals("max"))	myShape.drawing.geo.guidesSG[index] = 5;
			if (formulaCommand.equals("min"))	myShape.drawing.geo.guidesSG[index] = 4;
			if (formulaCommand.equals("mod"))	myShape.drawing.geo.guidesSG[index] = 7;
			if (formulaCommand.equals("sat2"))	myShape.drawing.geo.guidesSG[index] = 12;
			if (formulaCommand.equals("sin"))	myShape.drawing.geo.guidesSG[index] = 9;
			if (formulaCommand.equals("sqrt"))	myShape.drawing.geo.guidesSG[index] = 13;
			if (formulaCommand.equals("tan"))	myShape.drawing.geo.guidesSG[index] = 16;
			if (formulaCommand.equals("val"))	myShape.drawing.geo.guidesSG[index] = 17;
			if (formulaCommand.equals("val")){  
				if(par1!=null && par1.equalsIgnoreCase("ss")){
					myShape.drawing.geo.guidesSG[index] = 4;
				}
			}
			if (formulaCommand.equals("pin"))	myShape.drawing.geo.guidesSG[index] = 19;
		
		}

		// 	pars - each may be a number or a guide name
		if(par1!=null ){
			// Throws on an empty string. Values that start with neither a digit nor a letter, such
			// as "-5", are ignored.
			char firstChar=par1.charAt(0);
			if(Character.isDigit(firstChar)==true) setDigit(par1, null, null, index);
			if(Character.isLetter(firstChar)==true) setLetter(guideMapping, par1, null, null, index);
		}
		if(par2!=null ){
			char firstChar=par2.charAt(0);
			if(Character.isDigit(firstChar)==true) setDigit(null, par2, null, index);
			if(Character.isLetter(firstChar)==true) setLetter(guideMapping, null, par2, null, index);
		}
		if(par3!=null ){
			char firstChar=par3.charAt(0);
			if(Character.isDigit(firstChar)==true) setDigit(null, null, par3, index);
			if(Character.isLetter(firstChar)==true) setLetter(guideMapping, null, null, par3, index);
		}	
	}

	private void setDigit(String par1, String par2, String par3, int index) {
		
		if(par1!=null ){
			int val=Integer.parseInt(par1);
			myShape.drawing.geo.guidesValue[index] = val;
			// Warns when adding the 1<<27 offset would reach or pass Integer.MAX_VALUE.
			if(((long)val+134217728) >= Integer.MAX_VALUE){
				Log.logPrintf(1,"Warning: possible overflow/underflow in guide formula: val=0x%x\n",val);
			}
		}
		if(par2!=null ){
			myShape.drawing.geo.guidesPar1[index] = Integer.parseInt(par2);
		}
		if(par3!=null ){
			myShape.drawing.geo.guidesPar2[index] = Integer.parseInt(par3);
		}		
	}
			
	private void setLetter(HashMap guideMapping, String par1, String par2, String par3, int index) {
		if(par1!=null){			//par1 may be a digit or a letter
			if(par1.equals("w") )	myShape.drawing.geo.guidesValue[index] = 322;
			else if(par1.equals("h") )	myShape.drawing.geo.guidesValue[index] = 323;
			else if(par1.equals("ss") ){
				myShape.drawing.geo.guidesValue[index] = 323;
				myShape.drawing.geo.guidesPar1[index] = 322;
				// "ss" also fills the second parameter slot (width), so this adds the 1<<29 flag
				// as well as the 1<<28 flag added below for the first parameter.
				myShape.drawing.geo.guidesSG[index] = myShape.drawing.geo.guidesSG[index] + 536870912;
			}else{
				// The looked-up index is cut to a short, so a mapped value above 32767 becomes
				// negative.
				int mapIndex=(short)getResult(guideMapping, par1);
				myShape.drawing.geo.guidesResult[index] = mapIndex;
				myShape.drawing.geo.guidesValue[index] = (int)myShape.drawing.geo.guidesResult[index];
			}
			myShape.drawing.geo.guidesSG[index] = myShape.drawing.geo.guidesSG[index] + 268435456;
		}
		if(par2!=null){								//par2 may be a digit or a letter
			if(par2.equals("w") )		myShape.drawing.geo.guidesPar1[index] = 322;
			else if(par2.equals("h") )	myShape.drawing.geo.guidesPar1[index] = 323;
			else{
				int mapIndex=(short)getResult(guideMapping, par2);			
				myShape.drawing.geo.guidesResult[index] = mapIndex;
				myShape.drawing.geo.guidesPar1[index] = (int)myShape.drawing.geo.guidesResult[index];
			}
			myShape.drawing.geo.guidesSG[index] = myShape.drawing.geo.guidesSG[index] + 536870912;//1 << 29
		}
		if(par3 != null){			//par3 may be a digit or a letter
			if(par3.equals("w") )		myShape.drawing.geo.guidesPar2[index] = 322;
			else if(par3.equals("h") )	myShape.drawing.geo.guidesPar2[index] = 323;
			else{
				int mapIndex=(short)getResult(guideMapping, par3);			
				myShape.drawing.geo.guidesResult[index] = mapIndex;
				myShape.drawing.geo.guidesPar2[index] = (int)myShape.drawing.geo.guidesResult[index];
			}
			myShape.drawing.geo.guidesSG[index] = myShape.drawing.geo.guidesSG[index] + 1073741824;
		}
	}
		
	private int getResult(HashMap<String, Integer> guideMapping, String par1){
		// Leaves the result in guideResult as a side effect. Unknown names give 0.
		guideResult=0;
		Integer val = guideMapping.get(par1);
		if(val != null){
			guideResult=val.intValue();
		}
		return guideResult;
	}

    // Maps the 3D scene settings (camera preset, field of view, rotation, zoom and light rig)
    // onto a DrawingEffects object.
    public void set3DEffect(CTScene3D xsscene3D, DrawingEffects effect, boolean isText, boolean isSmartArt) {
        if (xsscene3D == null)
            return;
        // Diagram shapes that already carry 3D settings keep them
        if (isSmartArt && effect.is3D)
            return;

        if (xsscene3D.camera != null) {

            // is3D is set before the switch so that the front presets can clear it again when no
            // rotation is given.
            effect.is3D = true;
            // Reset on every camera, whatever preset follows, so no earlier backward extrusion
            // carries into this scene.
            effect.c3DExtrudeBackward = 0;

            // Each preset assigns only some of the projection fields. Any field a case leaves out
            // keeps the value the effect already held. Unlisted presets fall to the default case,
            // which changes nothing but keeps is3D true.
            switch (xsscene3D.camera.prst)     // ST_PresetCameraType
            {
                // Skew angles are 16.16 fixed-point degrees. For example, 2949120 / 65536 = 45 and
                // 5898240 / 65536 = 90. The eight oblique directions step in multiples of 45
                // degrees, with negative values for the top side.
                case LEGACY_OBLIQUE_TOP_LEFT: {
                    effect.is3DProjParallel = true;
                    // The legacy oblique presets set only the skew angle. The skew amount stays as
                    // it was, except for LEGACY_OBLIQUE_FRONT, which zeroes it.
                    effect.c3DSkewAngle = -2949120;
                }
                break;
                case LEGACY_OBLIQUE_TOP: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = -5898240;
                }
                break;
                case LEGACY_OBLIQUE_TOP_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = -8847360;
                }
                break;
                case LEGACY_OBLIQUE_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 0;
                }
                break;
                case LEGACY_OBLIQUE_FRONT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case LEGACY_OBLIQUE_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 11796480;
                }
                break;
                case LEGACY_OBLIQUE_BOTTOM_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 2949120;
                }
                break;
                case LEGACY_OBLIQUE_BOTTOM: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 5898240;
                }
                break;
                case LEGACY_OBLIQUE_BOTTOM_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 8847360;
                }
                break;
                // Legacy perspective presets move the origin by half a unit and the viewpoint by
                // 1250000 toward the named side. Top is negative Y, left is negative X. They do
                // not set the viewpoint distance or any rotation.
                case LEGACY_PERSPECTIVE_BOTTOM: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.500000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 1250000;
                }
                break;
                case LEGACY_PERSPECTIVE_BOTTOM_LEFT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = -0.500000;
                    effect.c3DOriginY = 0.500000;
                    effect.c3DViewpointX = -1250000;
                    effect.c3DViewpointY = 1250000;
                }
                break;
                case LEGACY_PERSPECTIVE_BOTTOM_RIGHT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.500000;
                    effect.c3DOriginY = 0.500000;
                    effect.c3DViewpointX = 1250000;
                    effect.c3DViewpointY = 1250000;
                }
                break;
                case LEGACY_PERSPECTIVE_LEFT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = -0.500000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = -1250000;
                    effect.c3DViewpointY = 0;
                }
                break;
                case LEGACY_PERSPECTIVE_FRONT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;

                    // A plain front view with no explicit rotation has no visible depth, so the
                    // shape is treated as flat.
                    if (xsscene3D.camera.rot == null)
                        effect.is3D = false;
                }
                break;
                case LEGACY_PERSPECTIVE_RIGHT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.500000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 1250000;
                    effect.c3DViewpointY = 0;
                }
                break;
                case LEGACY_PERSPECTIVE_TOP: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = -0.500000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = -1250000;
                }
                break;
                case LEGACY_PERSPECTIVE_TOP_LEFT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = -0.500000;
                    effect.c3DOriginY = -0.500000;
                    effect.c3DViewpointX = -1250000;
                    effect.c3DViewpointY = -1250000;
                }
                break;
                case LEGACY_PERSPECTIVE_TOP_RIGHT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.500000;
                    effect.c3DOriginY = -0.500000;
                    effect.c3DViewpointX = 1250000;
                    effect.c3DViewpointY = -1250000;
                }
                break;
                // Orthographic front zeroes all rotation and skew. The check at the end of the
                // method can then turn the effect off when nothing else is set.
                case ORTHOGRAPHIC_FRONT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = 0;
                    effect.c3DRotationAngleY = 0;
                    effect.c3DRotationAngleZ = 0;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                // The non-legacy oblique presets use the same skew angles as the legacy ones, but
                // with a fixed skew amount of 25.
                case OBLIQUE_TOP_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = -2949120;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_TOP: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = -5898240;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_TOP_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = -8847360;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 11796480;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_BOTTOM_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 2949120;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_BOTTOM: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 5898240;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_BOTTOM_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 8847360;
                    effect.c3DSkewAmount = 25;
                }
                break;
                // Isometric presets write rotation angles directly in 16.16 fixed-point degrees,
                // with no skew. Some presets leave the Z angle untouched, so it keeps its previous
                // value.
                case ISOMETRIC_TOP_UP: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -21272985;
                    effect.c3DRotationAngleY = 20624179;
                    effect.c3DRotationAngleZ = -3945267;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_TOP_DOWN: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -21272985;
                    effect.c3DRotationAngleY = 2968780;
                    effect.c3DRotationAngleZ = -19647692;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_BOTTOM_UP: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -2319974;
                    effect.c3DRotationAngleY = 2968780;
                    effect.c3DRotationAngleZ = -3945267;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_BOTTOM_DOWN: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -2319974;
                    effect.c3DRotationAngleY = 20624179;
                    effect.c3DRotationAngleZ = -19647692;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                // No Z angle is written here, so any Z rotation already on the effect survives.
                case ISOMETRIC_LEFT_UP: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -21299200;
                    effect.c3DRotationAngleY = 2949120;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_LEFT_DOWN: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -2293760;
                    effect.c3DRotationAngleY = 2949120;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_RIGHT_UP: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -2293760;
                    effect.c3DRotationAngleY = 20643840;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_RIGHT_DOWN: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -21299200;
                    effect.c3DRotationAngleY = 20643840;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_1_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -1179648;
                    effect.c3DRotationAngleY = 4194304;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_1_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -1179648;
                    effect.c3DRotationAngleY = 21889024;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_1_TOP: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -19745996;
                    effect.c3DRotationAngleY = 20086784;
                    effect.c3DRotationAngleZ = -3774873;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_2_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -1179648;
                    effect.c3DRotationAngleY = 1703936;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_2_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -1179648;
                    effect.c3DRotationAngleY = 19398656;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_2_TOP: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -19745996;
                    effect.c3DRotationAngleY = 3506176;
                    effect.c3DRotationAngleZ = -19818086;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_3_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -22413312;
                    effect.c3DRotationAngleY = 4194304;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_3_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -22413312;
                    effect.c3DRotationAngleY = 21889024;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_3_BOTTOM: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -3846963;
                    effect.c3DRotationAngleY = 20086784;
                    effect.c3DRotationAngleZ = -19818086;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_4_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -22413312;
                    effect.c3DRotationAngleY = 1703936;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_4_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -22413312;
                    effect.c3DRotationAngleY = 19398656;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_4_BOTTOM: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -3846963;
                    effect.c3DRotationAngleY = 3506176;
                    effect.c3DRotationAngleZ = -3774873;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case PERSPECTIVE_FRONT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    // Viewpoint distance comes from the field-of-view angle: 5000000 / tan(22.5°)
                    // ≈ 5000000 / 0.4142 ≈ 12071067.
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));

                    // Same rule as LEGACY_PERSPECTIVE_FRONT: without a rotation, a straight front
                    // perspective counts as flat.
                    if (xsscene3D.camera.rot == null)
                        effect.is3D = false;
                }
                break;
                case PERSPECTIVE_LEFT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    // 1310720 / 65536 = 20 degrees of rotation about Y.
                    effect.c3DRotationAngleY = 1310720;
                }
                break;
                case PERSPECTIVE_RIGHT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleY = 22282240;
                }
                break;
                case PERSPECTIVE_BELOW: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    // -1310720 is -20 degrees in 16.16 fixed point.
                    effect.c3DRotationAngleX = -1310720;
                }
                break;
                case PERSPECTIVE_ABOVE: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -22282240;
                }
                break;
                case PERSPECTIVE_RELAXED_MODERATELY: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -21286092;
                }
                break;
                case PERSPECTIVE_RELAXED: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -20289945;
                }
                break;
                case PERSPECTIVE_ABOVE_LEFT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -2575564;
                    effect.c3DRotationAngleY = 937164;
                    effect.c3DRotationAngleZ = -22354329;
                }
                break;
                case PERSPECTIVE_ABOVE_RIGHT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -2575564;
                    effect.c3DRotationAngleY = 22655795;
                    effect.c3DRotationAngleZ = -1238630;
                }
                break;
                case PERSPECTIVE_CONTRASTING_LEFT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -681574;
                    effect.c3DRotationAngleY = 2877030;
                    effect.c3DRotationAngleZ = -23357030;
                }
                break;
                case PERSPECTIVE_CONTRASTING_RIGHT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -681574;
                    effect.c3DRotationAngleY = 20715929;
                    effect.c3DRotationAngleZ = -235929;
                }
                break;
                case PERSPECTIVE_HEROIC_LEFT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -22872064;
                    effect.c3DRotationAngleY = 937164;
                    effect.c3DRotationAngleZ = -170393;
                }
                break;
                case PERSPECTIVE_HEROIC_RIGHT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -22872064;
                    effect.c3DRotationAngleY = 22655795;
                    effect.c3DRotationAngleZ = -23422566;
                }
                break;
                case PERSPECTIVE_HEROIC_EXTREME_LEFT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    // The extreme heroic presets use a wider angle. 5000000 / tan(40°) ≈ 5000000 /
                    // 0.8391 ≈ 5958767, so the viewpoint sits closer than in the 22.5 degree
                    // presets.
                    double fieldOfViewAngle = 40.0;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -530841;
                    effect.c3DRotationAngleY = 2260992;
                    effect.c3DRotationAngleZ = -23402905;
                }
                break;
                case PERSPECTIVE_HEROIC_EXTREME_RIGHT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 40.0;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -530841;
                    effect.c3DRotationAngleY = 21331968;
                    effect.c3DRotationAngleZ = -190054;
                }
                break;
                default:
                    break;
            }

            // An explicit field of view overrides the preset's viewpoint distance
            if (xsscene3D.camera.fov != null) {
                // fov is divided by 120000, not 60000, so the result is half the stored angle. For
                // example, fov 2700000 gives 22.5 and the same distance as the presets.
                double fFieldOfView = (double) xsscene3D.camera.fov.intValue() / 120000.0;
                // A zero angle would make tan zero and the division unbounded. The distance is
                // pinned to Integer.MAX_VALUE instead.
                effect.c3DViewpointZ = (fFieldOfView == 0)
                        ? Integer.MAX_VALUE
                        : (int) (5000000.0 / Math.tan(Math.toRadians(fFieldOfView)));
            }

            // 'rot' overrides the preset rotation; angles come in 60000ths of a degree
            // and are stored as 16.16 fixed-point degrees
            if (xsscene3D.camera.rot != null) {
                // Each angle is rounded to whole degrees before scaling, so fractional degrees are
                // lost. For example, lat 1800000 gives 30, and the stored value is -30 * 65536 =
                // -1966080. X and Z are negated; Y keeps its sign.
                effect.c3DRotationAngleX = -(int) Math.round(((double) xsscene3D.camera.rot.lat / 60000.0)) * 65536;
                effect.c3DRotationAngleY = (int) Math.round(((double) xsscene3D.camera.rot.lon / 60000.0)) * 65536;
                effect.c3DRotationAngleZ = -(int) Math.round(((double) xsscene3D.camera.rot.rev / 60000.0)) * 65536;
            }

            // Only one Rotation3D is stored. With both fov and rot present it carries all four
            // values. With only fov, the angles are zero. With only rot, the three-argument form
            // is used. The raw, unconverted rot and fov values are passed here.
            if (xsscene3D.camera.fov != null && xsscene3D.camera.rot != null)
                effect.setRotation3D(new Rotation3D(xsscene3D.camera.rot.lat, xsscene3D.camera.rot.lon, xsscene3D.camera.rot.rev, xsscene3D.camera.fov.intValue()));
            else {
                if (xsscene3D.camera.fov != null)
                    effect.setRotation3D(new Rotation3D(0.0, 0.0, 0.0, xsscene3D.camera.fov.intValue()));
                if (xsscene3D.camera.rot != null)
                    effect.setRotation3D(new Rotation3D(xsscene3D.camera.rot.lat, xsscene3D.camera.rot.lon, xsscene3D.camera.rot.rev));
            }

            // Zoom is a percentage scaled by 1000
            if (xsscene3D.camera.zoom != null)
                effect.c3DZoom = Double.parseDouble(xsscene3D.camera.zoom) / 100000.0;
        }

        // The light rig defines the direction incoming lighting will act upon the scene
        if (xsscene3D.lightRig != null)
            setLightRig(xsscene3D.lightRig, effect);

        // An orthographic front camera without field of view, zoom or rotation shows no 3D effect
        if (xsscene3D.camera != null) {
            // This check runs after fov, rot and zoom have been applied, so it sees their final
            // values. Moving it earlier would test preset values instead.
            if (xsscene3D.camera.prst != null) {
                if (xsscene3D.camera.prst == STPresetCameraType.ORTHOGRAPHIC_FRONT) {
                    if (xsscene3D.camera.fov == null) {
                        // An exact comparison with 1.0. A parsed zoom of 100000 yields exactly
                        // 1.0, so a default zoom still counts as no zoom.
                        if (effect.c3DZoom == 1.0) {
                            // All three angles must be zero. Any rot attribute that rounds to
                            // nonzero degrees keeps the effect 3D.
                            if (effect.c3DRotationAngleX == 0 && effect.c3DRotationAngleY == 0 && effect.c3DRotationAngleZ == 0)
                                effect.is3D = false;
                        }
                    }
                }
            }
        }
    }
	
	/**
	 * Leaves effect untouched when sp3D is null. Otherwise it resets the extrusion depth to 0, so
	 * a missing extrusionH always clears any earlier depth.
	 */
	public void setSP3D(CTShape3D sp3D, DrawingEffects effect, boolean isText) {
		CTColor ec;
		CTColor cc;
		if(sp3D != null) {
			effect.c3DExtrudeBackward = 0;
			if(sp3D.extrusionH != null) {
				effect.c3DExtrudeBackward = sp3D.extrusionH.intValue();
				effect.use3DExtrusionColor = false;
				if(sp3D.extrusionClr != null) {
					ec = sp3D.extrusionClr;
					// Passing -1 and null for the trailing arguments makes parseColors resolve
					// from the given color elements only, using this object's override state.
					effect.c3DExtrusionColor = parseColors(ec.srgbClr, ec.scrgbClr, ec.prstClr, ec.sysClr, ec.schemeClr, null, -1, true, override, clrSchemeOverride, null, null).getRgb();
					effect.use3DExtrusionColor = true;
				}
			}
			if (sp3D.contourW != null) {
				effect.c3DContourW = sp3D.contourW.intValue();
				if (sp3D.contourClr != null) {
					cc = sp3D.contourClr;
					effect.c3DContourColor = parseColors(cc.srgbClr, cc.scrgbClr, cc.prstClr, cc.sysClr, cc.schemeClr, null, -1, true, override, clrSchemeOverride, null, null).getRgb();
				}
			}
			// Bevels turn on is3D only for shapes; text bevels are handled by setProps3D instead.
			if ((sp3D.bevelT != null || sp3D.bevelB != null) && (!isText)) {
				effect.is3D = true;
				setBevel(sp3D, effect, null);
			}
			if (sp3D.prstMaterial != null)
				setPrstMaterial(sp3D.prstMaterial, effect);
		}
	}
	/**
	 * Acts only for text that has a top or bottom bevel. Without a bevel, even a contour width is
	 * ignored.
	 */
	public void setProps3D(CTProps3D props3D, DrawingEffects effect, boolean isText) {
		if ((props3D != null) && (isText)) {
			if ((props3D.bevelT != null || props3D.bevelB != null)) {
				effect.c3DExtrudeBackward = 0;
				if (props3D.contourW != null) {
					effect.c3DContourW = props3D.contourW.intValue();
					if (props3D.contourClr != null) {
						com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTColor cc = props3D.contourClr;
						effect.c3DContourColor = parseColors(null, null, null, null, null, null, -1, true, override, clrSchemeOverride, cc.srgbClr, cc.schemeClr).getRgb();
						// isTextBevel is set only when a contour color exists, not merely because
						// a bevel is present.
						effect.isTextBevel = true;
					}
				}
				if (props3D.bevelT != null) {
					if (props3D.bevelT.h != null)
						effect.bevelTh = props3D.bevelT.h.intValue();
					if (props3D.bevelT.w != null)
						effect.bevelTw = props3D.bevelT.w.intValue();
				}
				if (props3D.bevelB != null) {
					if (props3D.bevelB.h != null)
						effect.bevelBh = props3D.bevelB.h.intValue();
					if (props3D.bevelB.w != null)
						effect.bevelBw = props3D.bevelB.w.intValue();
				}
			}
		}
	}
	public void setShadowEffect(CTShadow shadow, CTPresetShadowEffect prstShadow, CTOuterShadowEffect outerShdw, 
			DrawingEffects dpShadowEffects) {
		CTSRgbColor srgbClr = null;
		CTScRgbColor scrgbClr = null;
		CTPresetColor prstClr = null;
		CTSystemColor sysClr = null;
		CTSchemeColor schemeClr = null;
		Integer dir = null;
		Long dist = null;
		long distShadow2 = 0;
		String algn = null;
		String sx = null;
		String sy = null;
		Integer kx = null;
		Integer ky = null;
		long blurRad = 0;
		double r;
		double g;
		double b;
		PresetShadowsX psx;
		double value;

		// The preset is applied first, so the explicit values below can overwrite what
		// PresetShadowsX set.
		if (prstShadow != null) {
			psx = new PresetShadowsX(prstShadow, dpShadowEffects);
			psx.setPresetShadowProps();
		}
		// Priority of sources is shadow, then outerShdw, then prstShadow; only the first non-null
		// one supplies dir, dist and scale.
		if (shadow != null) {
			dir = shadow.dir;
			dist = shadow.dist;
			sx = shadow.sx;
			sy = shadow.sy;
			kx = shadow.kx;
			ky = shadow.ky;
			if (shadow.blurRad != null)
				blurRad = shadow.blurRad.longValue();
		}
		else if (outerShdw != null) {
			srgbClr = outerShdw.srgbClr;
			scrgbClr = outerShdw.scrgbClr;
			prstClr = outerShdw.prstClr;
			sysClr = outerShdw.sysClr;
			schemeClr = outerShdw.schemeClr;
			dir = outerShdw.dir;
			dist = outerShdw.dist;
			sx = outerShdw.sx;
			sy = outerShdw.sy;
			kx = outerShdw.kx;
			ky = outerShdw.ky;
			if (outerShdw.algn != null)
				algn = outerShdw.algn.value();
			if (outerShdw.blurRad != null)
				blurRad = outerShdw.blurRad.longValue();
		}
		else if (prstShadow != null) {
			srgbClr = prstShadow.srgbClr;
			scrgbClr = prstShadow.scrgbClr;
			prstClr = prstShadow.prstClr;
			sysClr = prstShadow.sysClr;
			schemeClr = prstShadow.schemeClr;
			dir = prstShadow.dir;
			dist = prstShadow.dist;
		}
		if (shadow != null) {
			if (shadow.srgbClr != null) {
				dpShadowEffects.shadowColor = shadow.srgbClr.val.getInt();
				if (shadow.srgbClr.egColorTransform != null) {
					dpShadowEffects.shadowOpacity = getOpacityValue(shadow.srgbClr.egColorTransform);
				}												
			}
			if (shadow.schemeClr != null) {
				// The local schemeClr is still null on this path because the shadow branch never
				// fills it; the shadow's own scheme color goes in as the last argument.
				dpShadowEffects.shadowColor = ParseThemeX.getSchemeClr(schemeClr, theme, clrMap, clrSchemeOverride, true,colorMap,shadow.schemeClr).getRgb();
				if (shadow.schemeClr.egColorTransform != null) {
					dpShadowEffects.shadowOpacity = getOpacityValue(shadow.schemeClr.egColorTransform);
				}
			}
			if (shadow.algn != null)
				algn = shadow.algn.value();
		}
		else
			dpShadowEffects.shadowColor = parseColors(srgbClr, scrgbClr, prstClr, sysClr, schemeClr, null, -1, false, override, clrSchemeOverride, null, null).getRgb();
		
		dpShadowEffects.isShadow = true;
		// Opacity is applied in the order srgb, scheme, preset, so the last non-null transform
		// list wins.
		if (srgbClr != null) {
			if (srgbClr.egColorTransform != null) {
				dpShadowEffects.shadowOpacity = getOpacityValue(srgbClr.egColorTransform);
			}
		}
		if (schemeClr != null) {
			if (schemeClr.egColorTransform != null) {
				dpShadowEffects.shadowOpacity = getOpacityValue(schemeClr.egColorTransform);
			}
		}
		if (prstClr != null) {
			if (prstClr.egColorTransform != null) {
				dpShadowEffects.shadowOpacity = getOpacityValue(prstClr.egColorTransform);
			}
		}
		double dirRadShadow2 = 0.;
		double dirRad = 0.;
		// Angles are in 60000ths of a degree. Example: 2700000 is 45 degrees.
		dirRad = dir == null? 0: Math.toRadians(dir.doubleValue() / 60000);
		if (dist == null || dist == 0) {
			// The Y setter's return value is passed to the X setter, so both offsets become 0 in
			// one statement.
			dpShadowEffects.setShadowOffsetX(dpShadowEffects.setShadowOffsetY(0));
		}
		else {
			dpShadowEffects.setShadowOffsetX((int)(dist * Math.cos(dirRad)));
			dpShadowEffects.setShadowOffsetY((int)(dist * Math.sin(dirRad)));
			dpShadowEffects.shadowOffsetDefined = true;
		}
		if (prstShadow != null && prstShadow.prst != null) {
			if (prstShadow.prst.value().equalsIgnoreCase("shdw13") || 
					prstShadow.prst.value().equalsIgnoreCase("shdw17") ||
					prstShadow.prst.value().equalsIgnoreCase("shdw18")) {
				dpShadowEffects.shadowType = 1;
				// Second shadow color: the shadow color lightened by 40%
				r = ((dpShadowEffects.getShadowColor()) & 0x00ff);
				g = ((dpShadowEffects.getShadowColor() >> 8) & 0x00ff);
				b = ((dpShadowEffects.getShadowColor() >> 16) & 0x00ff);
				r = Math.min(0xff, r + 0xff * 0.4);
				g = Math.min(0xff, g + 0xff * 0.4);
				b = Math.min(0xff, b + 0xff * 0.4);
				dpShadowEffects.shadowSecondColor = rgb2i((int)r, (int)g, (int)b);
			}
			// Only shdw13 gets a second offset distance, twice dist. For shdw17/18 distShadow2
			// stays 0, so their second offset is never set below.
			if (prstShadow.prst.value().equalsIgnoreCase("shdw13") && dist != null) {
				distShadow2 = 2 * dist;
			}
			if (prstShadow.prst.value().equalsIgnoreCase("shdw17") || 
					prstShadow.prst.value().equalsIgnoreCase("shdw18")) {
				// dirRad is in radians, so adding 180.0 here adds 180 radians rather than half a
				// turn; the second shadow's direction follows from that sum as written.
				dirRadShadow2 = dirRad + 180.0;
			}
			if (distShadow2 != 0) {
				dpShadowEffects.setShadowSecondOffsetX((int)(distShadow2 * Math.cos(dirRadShadow2)));
				dpShadowEffects.setShadowSecondOffsetY((int)(distShadow2 * Math.sin(dirRadShadow2)));
			}
		}
		final double EPS = 0.001;

		// Scale is in thousandths of a percent, where 100000 means 1.0. Any value other than
		// 100000 switches to shadowType 2, even a near-zero one that skips the setter.
		if (sx != null) {
			// parseFloat throws NumberFormatException when sx is not numeric.
			value = Float.parseFloat(sx);
			if (Math.abs(value) > EPS)
				dpShadowEffects.setShadowScaleXToX(value / 100000);
			if (Double.compare(value, 100000) != 0)
				dpShadowEffects.shadowType = 2;
		}
		if (kx != null) {
			value = kx;
			if (Math.abs(value) > EPS) {
				// Skew is stored as the tangent of the angle. Example: 2700000 is 45 degrees,
				// which gives 1.0.
				dpShadowEffects.setShadowScaleYToX(Math.tan(Math.toRadians(value / 60000)));
				dpShadowEffects.shadowType = 2;
			}
		}
		if (sy != null) {
			value = Float.parseFloat(sy);
			if (Math.abs(value) > EPS)
				dpShadowEffects.setShadowScaleYToY(value / 100000);
			if (Double.compare(value, 100000) != 0)
				dpShadowEffects.shadowType = 2;
		}
		if (ky != null) {
			value = ky;
			if (Math.abs(value) > EPS) {
				dpShadowEffects.setShadowScaleXToY(Math.tan(Math.toRadians(value / 60000)));
				dpShadowEffects.shadowType = 2;
			}
		}
		if (algn != null) {
			// Origins are offsets from the center in units of half the size. With no alignment the
			// origin defaults to bottom-center (0, 0.5).
			if (algn.equalsIgnoreCase(STRectAlignment.TL.value())) {
				dpShadowEffects.setShadowOriginX(-0.5);
				dpShadowEffects.setShadowOriginY(-0.5);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.T.value())) {
				dpShadowEffects.setShadowOriginX(0);
				dpShadowEffects.setShadowOriginY(-0.5);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.TR.value())) {
				dpShadowEffects.setShadowOriginX(0.5);
				dpShadowEffects.setShadowOriginY(-0.5);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.L.value())) {
				dpShadowEffects.setShadowOriginX(-0.5);
				dpShadowEffects.setShadowOriginY(0);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.CTR.value())) {
				dpShadowEffects.setShadowOriginX(0);
				dpShadowEffects.setShadowOriginY(0);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.R.value())) {
				dpShadowEffects.setShadowOriginX(0.5);
				dpShadowEffects.setShadowOriginY(0);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.BL.value())) {
				dpShadowEffects.setShadowOriginX(-0.5);
				dpShadowEffects.setShadowOriginY(0.5);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.B.value())) {
				dpShadowEffects.setShadowOriginX(0);
				dpShadowEffects.setShadowOriginY(0.5);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.BR.value())) {
				dpShadowEffects.setShadowOriginX(0.5);
				dpShadowEffects.setShadowOriginY(0.5);
			}
		}
		else {
			dpShadowEffects.setShadowOriginX(0);
			dpShadowEffects.setShadowOriginY(0.5);
		}
		// blurRad stays 0 when only a preset shadow is given.
		dpShadowEffects.shadowBlurRad = blurRad;
		
	}
	public int getOpacityValue(List egColorTransform){
		// 65536 means fully opaque. It is returned when the list holds no alpha element.
		int alphaValue = 65536;
		ElementHandlerDefault handler;
		
		for (int index = 0; index < egColorTransform.size(); index++) {
			handler = (ElementHandlerDefault) egColorTransform.get(index);
			if (handler instanceof CTPositiveFixedPercentage) {
				CTPositiveFixedPercentage alpha = (CTPositiveFixedPercentage) egColorTransform.get(index);
				// Only the element with id 392 is used as alpha; other percentage transforms in
				// the list are skipped. If several match, the last one wins.
				if (alpha.elementId == ElementNames.fromInt(392))
					alphaValue = getAlphaValue(alpha.val);
			}
			else if (handler instanceof com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) {
				com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage alpha = (com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) egColorTransform.get(index);
				if (alpha.elementId == ElementNames.fromInt(392))
					alphaValue = getAlphaValue(alpha.val);
			}
		}		
		return alphaValue;
	}
	/**
	 * Turns a reflection into a shadow drawn in the font color. It does nothing unless isRefl is
	 * set.
	 */
	public void setTextReflection(DrawingEffects drawEffects, int fontRGB) {
		
		if (drawEffects.isRefl) {
			// set shadow properties for text reflections
			drawEffects.shadowColor = fontRGB;
			drawEffects.shadowOpacity = drawEffects.reflStartOpacity;
			drawEffects.reflColor = fontRGB;
			
			double dirRad = Math.toRadians(drawEffects.reflDir / 60000);
			if (drawEffects.reflProps.distance == 0) {
				drawEffects.setShadowOffsetX(drawEffects.setShadowOffsetY(0));
			}
			else {
				drawEffects.setShadowOffsetX(0);
				// The distance is multiplied by 635, which matches the EMUs in one point (635 * 20
				// = 12700). Only the vertical offset is used, so reflections shift straight down
				// or up.
				drawEffects.setShadowOffsetY((int)(drawEffects.reflProps.distance * 635 * Math.sin(dirRad)));
				drawEffects.shadowOffsetDefined = true;
			}
			final double EPS = 0.001;
			double value;
	
			// A zero field means the attribute is unset, so an explicit 0 scale is treated the
			// same as absent.
			if (drawEffects.reflHorScale != 0) {
				value = drawEffects.reflHorScale;
				if (Math.abs(value) > EPS)
					drawEffects.setShadowScaleXToX(value / 100000);
				if (Double.compare(value, 100000) != 0)
					drawEffects.shadowType = 2;
			}
			if (drawEffects.reflHorSkew != 0) {
				value = drawEffects.reflHorSkew;
				if (Math.abs(value) > EPS) {
					drawEffects.setShadowScaleYToX(Math.tan(Math.toRadians(value / 60000)));
					drawEffects.shadowType = 2;
				}
			}
			if (drawEffects.reflVertScale != 0) {
				value = drawEffects.reflVertScale;
				if (Math.abs(value) > EPS)
					drawEffects.setShadowScaleYToY(value / 100000);
				if (Double.compare(value, 100000) != 0)
					drawEffects.shadowType = 2;
			}
			if (drawEffects.reflVertSkew != 0) {
				value = drawEffects.reflVertSkew;
				if (Math.abs(value) > EPS) {
					drawEffects.setShadowScaleXToY(Math.tan(Math.toRadians(value / 60000)));
					drawEffects.shadowType = 2;
				}
			}
			if (drawEffects.reflAlgn != null) {
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.TL.value())) {
					drawEffects.setShadowOriginX(-0.5);
					drawEffects.setShadowOriginY(-0.5);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.T.value())) {
					drawEffects.setShadowOriginX(0);
					drawEffects.setShadowOriginY(-0.5);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.TR.value())) {
					drawEffects.setShadowOriginX(0.5);
					drawEffects.setShadowOriginY(-0.5);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.L.value())) {
					drawEffects.setShadowOriginX(-0.5);
					drawEffects.setShadowOriginY(0);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.CTR.value())) {
					drawEffects.setShadowOriginX(0);
					drawEffects.setShadowOriginY(0);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.R.value())) {
					drawEffects.setShadowOriginX(0.5);
					drawEffects.setShadowOriginY(0);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.BL.value())) {
					drawEffects.setShadowOriginX(-0.5);
					drawEffects.setShadowOriginY(0.5);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.B.value())) {
					drawEffects.setShadowOriginX(0);
					drawEffects.setShadowOriginY(0.5);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.BR.value())) {
					drawEffects.setShadowOriginX(0.5);
					drawEffects.setShadowOriginY(0.5);
				}
			}
			else {
				drawEffects.setShadowOriginX(0);
				drawEffects.setShadowOriginY(0.5);
			}
			drawEffects.shadowBlurRad = drawEffects.reflProps.blur;
			drawEffects.isShadow = true;
			// Reflections always end as shadowType 2, whatever the scale and skew checks above
			// decided.
			drawEffects.shadowType = 2;
		}
	}
	private int getAlphaValue(String alpha) {
		int alphaValue;
		// Converts a value in thousandths of a percent to a 16.16 fraction. Example: "50000" gives
		// 0.5 * 65536 = 32768.
		alphaValue = (int)(Float.parseFloat(alpha) / 100000F * 65536F);
		return alphaValue;
	}
	
	/**
	 * Prefixes addString with a check-box or radio-button glyph. When the control type is neither
	 * 1 nor 2, the prefix is empty and addString comes back unchanged.
	 */
	String addControlObjects(String addString) {
		String objectUni = "";

		switch (getCheckBoxOrRadioButton()) {
			case 1:
				switch (getCheckedBox()) {
					case 1:
						objectUni = "\u2611 ";
						break;
					case 2:
						// This value takes two trailing spaces where the others take one.
						objectUni = "\u25a8  ";
						break;
					default:
						objectUni = "\u2610 ";
						break;
				}
				break;
			case 2:
				switch (getCheckedBox()) {
					case 1:
						objectUni = "\u2609 ";
						break;
					default:
						objectUni = "\u25ef ";
						break;
				}
				break;
		}
		return objectUni + addString;
	}
	/**
	 * Widens the tracked anchor range and copies it into rowColInfo in the order from-row,
	 * from-col, to-row, to-col. It returns early when either marker is null.
	 */
	private void scanDrawingDimensions(CTMarker from, CTMarker to){
		if (from == null || to == null)
			return;
		
		if (from.row < lowestFromRow)
			lowestFromRow = from.row;
		if (to.row > highestToRow)
			highestToRow = to.row;
		if (from.col < lowestFromCol)
			lowestFromCol = from.col;
		// A drawing that ends at offset 0 of its to-column only touches that column's left edge.
		int toCol = Integer.parseInt(to.colOff) == 0 && to.col > from.col ? to.col - 1 : to.col;
		if (toCol > highestToCol)
			highestToCol = toCol;
		
		rowColInfo[0] = lowestFromRow;
		rowColInfo[1] = lowestFromCol;
		rowColInfo[2] = highestToRow;
		rowColInfo[3] = highestToCol;
		
		// The sheet receives this anchor's rows, not the accumulated bounds.
		sheet.setMinDrawingRow(from.row, to.row);
		
	}

	/** Sort a gradient-stop list (from the DrawingML or 2010 namespace) by
	 * ascending stop position */
	private List<Object> sortGSList(List<Object> gss) {
		ArrayList<Object> sortedGSSList = new ArrayList<Object>();
		ArrayList<Object> unsortedGSSList = new ArrayList<Object>();
		// addAll runs before the null check below, so a null list throws here rather than
		// returning an empty list.
		unsortedGSSList.addAll(gss);
		Object smallestStop = null;
		int smallestPos = 100000;
		if (gss != null) {
			// Selection sort: each pass removes the stop with the lowest position and appends it,
			// so equal positions keep their input order.
			while (unsortedGSSList.size() > 0) {
				smallestPos = 100001;
				int smallestInd = 0;
				smallestStop = null;
				// These are reset per pass, not per element, so a stop whose pos is null takes the
				// position and type of the last stop of its type already seen in this pass.
				CTGradientStop gradStop = null;
				com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop gradStopWord2010 = null;
				for (int i = 0; i < unsortedGSSList.size(); i++) {

					if (unsortedGSSList.get(i) instanceof CTGradientStop) {
						gradStop = (CTGradientStop) unsortedGSSList.get(i);
					} else {
						if (unsortedGSSList.get(i) instanceof com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop) {
							gradStopWord2010 = (com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop) unsortedGSSList
									.get(i);
						}
					}
					// A stop of either type with no pos is treated as position 0 and sorts before
					// every positioned stop.
					int pos = 0;
					if ((gradStop != null) && (gradStop.pos != null)) {
						pos = Integer.parseInt(gradStop.pos);
					} else {
						if ((gradStopWord2010 != null) && (gradStopWord2010.pos != null)) {
							pos = Integer.parseInt(gradStopWord2010.pos);
						}
					}
					if (pos < smallestPos) {
						smallestPos = pos;
						smallestInd = i;
						if (gradStop != null) {
							smallestStop = gradStop;
						} else {
							if (gradStopWord2010 != null) {
								smallestStop = gradStopWord2010;
							}
						}
					}

				}
				// If no element is a gradient stop of either type, null is appended here, so the
				// result always has the same size as the input.
				sortedGSSList.add(smallestStop);
				unsortedGSSList.remove(smallestInd);
			}
		}
		return sortedGSSList;
	}

	private void checkParseDiagram(CTGraphicalObjectFrame graphicFrame, IOpcPart part) {
		int x = 0;
		int y = 0;
		int cx = 0;
		int cy = 0;
		// Get it from the custom xlsx drawing if available
		if (myShape != null) {
			// The custom drawing bounds are multiplied by 635, and glow and soft-edge radii are
			// divided by 635, so the drawing bounds and twips convert to EMU at this factor.
			x = myShape.drawing.getLeft() * 635;
			y = myShape.drawing.getTop() * 635;
			cx = (myShape.drawing.getRight() - myShape.drawing.getLeft()) * 635;
			cy = (myShape.drawing.getBottom() - myShape.drawing.getTop()) * 635;
			// Only a frame with a custom drawing turns on exchangeRotatedOffsets; the xfrm
			// override below leaves it as set here.
			cb.dl.exchangeRotatedOffsets = true;
		}

		// The official xlsx data will override the custom xlsx drawing data
		if (graphicFrame.xfrm != null) {
			if (graphicFrame.xfrm.off != null) {
				CTPoint2D off = graphicFrame.xfrm.off;
				// A zero or absent offset or extent leaves the custom drawing value in place, so
				// an explicit 0 in xfrm cannot reset it. The zero check parses without trim, so a
				// padded value throws here.
				if ((off.x != null) && (Integer.parseInt(off.x) != 0)) {
					x = (int) ((Integer.parseInt(off.x.trim())) * sheet.iscale);
				}
				if ((off.y != null) && (Integer.parseInt(off.y) != 0)) {
					y = (int) ((Integer.parseInt(off.y.trim())) * sheet.iscale);
				}
			}
			if (graphicFrame.xfrm.ext != null) {
				if ((int) (graphicFrame.xfrm.ext.cx) != 0) {
					cx = (int) (graphicFrame.xfrm.ext.cx * sheet.iscale);
				}
				if ((int) (graphicFrame.xfrm.ext.cy) != 0) {
					cy = (int) (graphicFrame.xfrm.ext.cy * sheet.iscale);
				}
			}
		}
		// Draw the Diagram drawing
		List<Object> any = (List) graphicFrame.graphic.graphicData.any;
		if (any != null && any.size() > 0) {
			Object any0 = any.get(0);
			if (any0 != null && any0 instanceof CTRelIds) {
				String dm = ((CTRelIds) any0).dm;
				String lo = ((CTRelIds) any0).lo;
				String qs = ((CTRelIds) any0).qs;
				String cs = ((CTRelIds) any0).cs;
				// Only the data relationship is required; null layout, style or colour ids still
				// go through to getRelatedPart.
				if (dm != null)
					sendDiagram(part, dm, lo, qs, cs, x, y, cx, cy, false);
			}
		}

	}

	void sendDiagram(IOpcPart part, String dataRelId, String layoutRelId, String styleRelId, String colorsRelId,
			int x, int y, int cx, int cy, boolean group) {
		// diagrams/data1.xml
		OpcRelationshipId rid = new OpcRelationshipId(dataRelId);
		IOpcPart dataPart = part.getRelatedPart(rid);
		// diagrams/layout1.xml
		rid = new OpcRelationshipId(layoutRelId);
		IOpcPart layoutPart = part.getRelatedPart(rid);
		// diagrams/quickStyle1.xml
		rid = new OpcRelationshipId(styleRelId);
		IOpcPart stylePart = part.getRelatedPart(rid);

		// diagrams/colors1.xml
		rid = new OpcRelationshipId(colorsRelId);
		IOpcPart colorsPart = part.getRelatedPart(rid);

		// Do Diagram
		if (DOSettings.enableDiagrams) {
			new Diagram(part, cb, theme, clrMap, colorMap, dataPart, layoutPart, stylePart, colorsPart, sheet, x, y, cx,
					cy, group, clrSchemeOverride, override, null);
		}
	}

	public int pointSize(int size) {
		int pSize = 0;
		float fSize = size;
		float factor = fSize / 100;
		// Truncating the cast first keeps the whole part: 1250 gives factor 12.5, pSize 24, then
		// 24 + 2*0.5 = 25, so the result is twice the value divided by 100.
		pSize = (int) (factor) * 2;
		pSize += 2 * (factor - (int) (factor));
		return pSize;
	}

	public static IImageDataReader getPatternFillImageDataReader(String pattName) {
		int imageSize = 0;

		if (pattName == null) {
			return null;
		}
		ImageDataReaderResource dataReader = new ImageDataReaderResource("images/pattFill/" + pattName);

		imageSize = dataReader.getLength();
		// A pattern name with no bundled image, or an empty one, yields null, the same as a null
		// name.
		if (imageSize <= 0) {
			return null;
		}
		return dataReader;

	}

	/**
	 * Only exact tags match, so "ja" or "zh-TW" are not Asian here; a null lang throws.
	 */
	boolean languageIsAsian(String lang) {
		boolean isAsian = false;
		if (lang.equals("ja-JP"))
			isAsian = true;
		if (lang.equals("ko-KR"))
			isAsian = true;
		if (lang.equals("zh-CN"))
			isAsian = true;
		return isAsian;
	}

	// /////// Effects
	public void parseGlow(CTGlowEffect glow, DrawingEffects eff, CTGlow glowWord2010) {
		long glowSize = 0;
		int glowColor = 0;
		double glowOpacity = 0.0;
		if (glow != null) {
			if (glow.rad != null) {
				glowSize = glow.rad;
			}
			glowColor = parseColors(glow.srgbClr, glow.scrgbClr, glow.prstClr, glow.sysClr, glow.schemeClr, null, -1,
					true, override, clrSchemeOverride, null, null).getRgb();
			// A chart glow whose scheme colour does not resolve is rebuilt from black by applying
			// its colour transforms.
			if (glowColor == -1 && glow.schemeClr != null && glow.schemeClr.egColorTransform != null && isChart) {
				ArrayList<Object> transforms = (ArrayList) glow.schemeClr.egColorTransform;
				TransparentRGB ans = new TransparentRGB(glowColor);
				if (ans.getRgb() == (-1)) {
					ans.setRgb(0);
				}
				ans = ParseThemeX.transform(transforms, ans.getRgb(), null);

				glowColor = ans.getRgb();
			}
			// Later colour kinds overwrite earlier ones, so scheme colour opacity wins when
			// several are present. The value is divided by 65535, so a result of 65535 gives full
			// opacity.
			if (glow.srgbClr != null && glow.srgbClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glow.srgbClr.egColorTransform) / 65535.0;
			}
			if (glow.scrgbClr != null && glow.scrgbClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glow.scrgbClr.egColorTransform) / 65535.0;
			}
			if (glow.prstClr != null && glow.prstClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glow.prstClr.egColorTransform) / 65535.0;
			}
			if (glow.sysClr != null && glow.sysClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glow.sysClr.egColorTransform) / 65535.0;
			}
			if (glow.schemeClr != null && glow.schemeClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glow.schemeClr.egColorTransform) / 65535.0;
			}
		}
		// A 2010 glow, when given, replaces the size and colour from the DrawingML glow.
		if (glowWord2010 != null) {
			if (glowWord2010.rad != null) {
				glowSize = glowWord2010.rad;
			}
			glowColor = parseColors(null, null, null, null, null, null, -1, true, override, clrSchemeOverride,
					glowWord2010.srgbClr, glowWord2010.schemeClr).getRgb();

			if (glowWord2010.srgbClr != null && glowWord2010.srgbClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glowWord2010.srgbClr.egColorTransform) / 65535.0;
			}
			if (glowWord2010.schemeClr != null && glowWord2010.schemeClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glowWord2010.schemeClr.egColorTransform) / 65535.0;
			}
		}
		// A zero radius records no glow at all, whatever the colour.
		if (glowSize != 0) {
			eff.isGlow = true;
			// Swap RGB to BGR order
			int glowColorTMP = ((glowColor << 16) & 0xff0000) | ((glowColor) & 0xff00) | ((glowColor >> 16) & 0xff);
			eff.glowProps = new GlowProperties(glowColorTMP, (int) glowSize / 635,
					(int) (255.0 * (1.0 - glowOpacity)));
			Log.logPrintf(2, "Glow: size=%d Twips, color=0x%6x (0xBBGGRR), ", eff.glowProps.sizeTwips,
					eff.glowProps.color);
			Log.logPrintf(2, "transparency=%d %%\n", eff.glowProps.transparency);
		}
	}

	public void setLightRig(CTLightRig lightRig, DrawingEffects effect) {
		if (lightRig.rig != null) {
			effect.lightRigType = lightRig.rig;
			Log.logPrintf(13, "prstLightRigType=" + lightRig.rig.value() + "\n");
		}

		if (lightRig.dir != null) {
			effect.lightRigDir = lightRig.dir;
		}

		if (lightRig.rot != null) {
			// Angles arrive in 60000ths of a degree and leave as 16.16 fixed point: 5400000 is 90
			// degrees and becomes 5898240.
			effect.c3DLightRigAngleX = (int) ((lightRig.rot.lon / 60000.0) * 65536.0);
			effect.c3DLightRigAngleY = (int) ((lightRig.rot.lat / 60000.0) * 65536.0);
			effect.c3DLightRigAngleZ = (int) ((lightRig.rot.rev / 60000.0) * 65536.0);
		}

		// The legacy flat rigs map each direction to fixed primary and secondary light positions;
		// a direction not listed leaves the previous values untouched.
		if ((lightRig.rig == STLightRigType.LEGACY_FLAT_1) && (lightRig.dir == STLightRigDirection.T)) {
			effect.c3DPrimaryX = 0;
			effect.c3DPrimaryY = 0;
			effect.c3DSecondaryX = 0;
			effect.c3DSecondaryY = 0;
		}

		if (lightRig.rig == STLightRigType.LEGACY_FLAT_2) {
			if (lightRig.dir == STLightRigDirection.T) {
				effect.c3DPrimaryX = -50000;
				effect.c3DPrimaryY = -50000;
				effect.c3DSecondaryX = 50000;
				effect.c3DSecondaryY = 0;
			}

			if (lightRig.dir == STLightRigDirection.B) {
				effect.c3DPrimaryX = 50000;
				effect.c3DPrimaryY = 50000;
				effect.c3DSecondaryX = -50000;
				effect.c3DSecondaryY = 0;
			}
		}

		if (lightRig.rig == STLightRigType.LEGACY_FLAT_4) {
			if (lightRig.dir == STLightRigDirection.T) {
				effect.c3DPrimaryX = -50000;
				effect.c3DPrimaryY = 50000;
				effect.c3DSecondaryX = 50000;
				effect.c3DSecondaryY = 0;
			}

			if (lightRig.dir == STLightRigDirection.B) {
				effect.c3DPrimaryX = 50000;
				effect.c3DPrimaryY = -50000;
				effect.c3DSecondaryX = -50000;
				effect.c3DSecondaryY = 0;
			}
		}

		if (lightRig.rig == STLightRigType.LEGACY_FLAT_3) {
			if (lightRig.dir == STLightRigDirection.T) {
				effect.c3DPrimaryX = -50000;
				effect.c3DPrimaryY = 0;
				effect.c3DSecondaryX = 50000;
				effect.c3DSecondaryY = 0;
			}

			if (lightRig.dir == STLightRigDirection.B) {
				effect.c3DPrimaryX = 50000;
				effect.c3DPrimaryY = 0;
				effect.c3DSecondaryX = -50000;
				effect.c3DSecondaryY = 0;
			}

			if (lightRig.dir == STLightRigDirection.L) {
				effect.c3DPrimaryX = 0;
				effect.c3DPrimaryY = 50000;
				effect.c3DSecondaryX = 0;
				effect.c3DSecondaryY = 0;
			}

			if (lightRig.dir == STLightRigDirection.R) {
				effect.c3DPrimaryX = 0;
				effect.c3DPrimaryY = -50000;
				effect.c3DSecondaryX = 0;
				effect.c3DSecondaryY = 0;
			}
		}

		double lightAngle = 0;

		// The angle starts at -90 only for a top light and adds the rotation's rev angle, so T
		// with rev 5400000 gives angle 0 and primary (50000, 0).
		if (lightRig.rig == STLightRigType.THREE_PT) {
			if (lightRig.dir == STLightRigDirection.T)
				lightAngle = -90.0;

			if (lightRig.rot != null)
				lightAngle += (lightRig.rot.rev / 60000.0);

			effect.c3DPrimaryX = (int) (50000.0 * java.lang.Math.cos(java.lang.Math
					.toRadians(lightAngle)));
			effect.c3DPrimaryY = (int) (50000.0 * java.lang.Math.sin(java.lang.Math
					.toRadians(lightAngle)));
		}
	}

	public void setPrstMaterial(STPresetMaterialType prstMaterial, DrawingEffects effect) {
		effect.materialType = prstMaterial;
		Log.logPrintf(13, "prstMaterial=" + prstMaterial.value() + "\n");
		// Only the two legacy materials change the render mode; any other material leaves it as it
		// was.
		if (prstMaterial == STPresetMaterialType.LEGACY_WIREFRAME) {
			effect.c3DRenderMode = 1;
		}

		if (prstMaterial == STPresetMaterialType.LEGACY_MATTE) {
			effect.c3DRenderMode = 0;
		}

	}

	public void setBevel(CTShape3D sp3D, DrawingEffects effect, CTBevel cellBevel) {
		// The cell bevel itself is not read; its presence only sets both bevels to circle 76200
		// EMU, which the shape's own bevels below may replace.
		if (cellBevel != null) {
			effect.bevelTh = 76200;
			effect.bevelTw = 76200;
			effect.bevelTprst = STBevelPresetType.CIRCLE;
			effect.bevelBh = 76200;
			effect.bevelBw = 76200;
			effect.bevelBprst = STBevelPresetType.CIRCLE;
		}
		// A present bevel element with missing attributes falls back to circle, 76200 wide and
		// high.
		if (sp3D != null && sp3D.bevelT != null) {
			effect.bevelTh = 76200;
			effect.bevelTw = 76200;
			effect.bevelTprst = STBevelPresetType.CIRCLE;

			if (sp3D.bevelT.h != null)
				effect.bevelTh = sp3D.bevelT.h.intValue();

			if (sp3D.bevelT.w != null)
				effect.bevelTw = sp3D.bevelT.w.intValue();

			if (sp3D.bevelT.prst != null)
				effect.bevelTprst = sp3D.bevelT.prst;

		}

		if (sp3D != null && sp3D.bevelB != null) {
			effect.bevelBh = 76200;
			effect.bevelBw = 76200;
			effect.bevelBprst = STBevelPresetType.CIRCLE;
			if (sp3D.bevelB.h != null)
				effect.bevelBh = sp3D.bevelB.h.intValue();

			if (sp3D.bevelB.w != null)
				effect.bevelBw = sp3D.bevelB.w.intValue();

			if (sp3D.bevelB.prst != null)
				effect.bevelBprst = sp3D.bevelB.prst;

		}

	}

	private void setMinimumRowColumn(Object anchor) {
		CTMarker fromCell = null;
		CTOneCellAnchor oneCellAnchor = null;
		CTTwoCellAnchor twoCellAnchor = null;

		// The origin starts at MAX_VALUE so the first anchor's cell always becomes the minimum.
		// Index 0 holds the column and index 1 holds the row.
		if (sheet.tablep.drawingOrigin == null) {
			sheet.tablep.drawingOrigin = new int[2];
			sheet.tablep.drawingOrigin[0] = Integer.MAX_VALUE;
			sheet.tablep.drawingOrigin[1] = Integer.MAX_VALUE;
		}

		if (anchor instanceof CTOneCellAnchor) {
			oneCellAnchor = (CTOneCellAnchor) anchor;
			if (oneCellAnchor.from != null) {
				fromCell = oneCellAnchor.from;
			}
		}

		// An anchor of any other type, or one without a from marker, leaves the origin unchanged.
		if (anchor instanceof CTTwoCellAnchor) {
			twoCellAnchor = (CTTwoCellAnchor) anchor;
			if (twoCellAnchor.from != null) {
				fromCell = twoCellAnchor.from;
			}
		}

		if (fromCell != null) {
			sheet.tablep.drawingOrigin[0] = Math.min(sheet.tablep.drawingOrigin[0], fromCell.col);
			sheet.tablep.drawingOrigin[1] = Math.min(sheet.tablep.drawingOrigin[1], fromCell.row);
		}

	}

	private void parseEffectLst(CTEffectList effectLst) {
		if (effectLst.fillOverlay != null) {
			if (effectLst.fillOverlay.blend != null) {
				// blend is not handled
			}
			if (effectLst.fillOverlay.gradFill != null) {
				// These effects write into myShape.drawing, so myShape must be set before this is
				// called.
				myShape.drawing.overlayFill = new FillProperties();
				checkParseGradFill(effectLst.fillOverlay.gradFill, override, clrSchemeOverride, null, -1,
						myShape.drawing.overlayFill, null);
			}
		}
		if (effectLst.innerShdw != null) {
			// inner shadow is not handled
		}
		if (effectLst.outerShdw != null || effectLst.prstShdw != null) {
			setShadowEffect(null, effectLst.prstShdw, effectLst.outerShdw, myShape.drawing.getEffect(true));
		}
		if (effectLst.reflection != null) {
			// The effect object is created lazily and shared, so reflection, glow and soft edge
			// add to the same DrawingEffects.
			if (myShape.drawing.effect == null)
				myShape.drawing.effect = new DrawingEffects();
			parseReflection(myShape.drawing.effect, effectLst.reflection);
		}

		if (effectLst.glow != null) {
			if (myShape.drawing.effect == null) {
				myShape.drawing.effect = new DrawingEffects();
			}
			parseGlow(effectLst.glow, myShape.drawing.effect, null);
		}
		if (effectLst.softEdge != null) {
			if (myShape.drawing.effect == null) {
				myShape.drawing.effect = new DrawingEffects();
			}
			// A zero soft-edge radius leaves isSoftEdge unset, although an empty effect object may
			// still have been created above.
			if (effectLst.softEdge.rad != 0) {
				myShape.drawing.effect.softEdgeProps = new SoftEdgeProperties(0,
						(int) effectLst.softEdge.rad / 635);
				myShape.drawing.effect.isSoftEdge = true;
				Log.logPrintf(2, "Soft Edge: size=%d Twips\n", myShape.drawing.effect.softEdgeProps.sizeTwips);
			}
		}
	}

    /**
     * Copies a DrawingML reflection effect onto drawEffects, converting percentages to fractions;
     * null arguments leave drawEffects unchanged, and a non-numeric string makes parseDouble
     * throw.
     */
    private void parseReflection(DrawingEffects drawEffects,
            CTReflectionEffect ctReflEff) {
        if (ctReflEff == null) return;
        if (drawEffects == null) return;
        double reflTransparency = 1;
        double reflSize = 1;
        int reflBlur = 0;
        double reflDist = 0;
        if (ctReflEff.stPos != null) {
            // This writes into the existing reflProps, which must already be non-null when stPos
            // is present.
            drawEffects.reflProps.start = Double.parseDouble(ctReflEff.stPos) / 100000;
        }

        // endPos is in thousandths of a percent, so 90000 gives a size of 0.9; without it the size
        // stays 1.
        if (ctReflEff.endPos != null) {
            reflSize = Double.parseDouble(ctReflEff.endPos) / 100000;
            drawEffects.reflEndPos = Double.parseDouble(ctReflEff.endPos) / 100000;
        }

        // An endPos of "0" leaves isRefl untouched, so no reflection is built.
        if (reflSize != 0) drawEffects.isRefl = true;

        if (ctReflEff.dist != null) {
            reflDist = ctReflEff.dist.doubleValue();

        }
        // translucency level of the leading edge.
        if (ctReflEff.stA != null) {
            reflTransparency = Double.parseDouble(ctReflEff.stA)
                    / (double) 100000;
            drawEffects.reflStartOpacity = getAlphaValue(ctReflEff.stA);
        }
        // turn the start opacity into a transparency
        reflTransparency = 1 - reflTransparency;

        // translucency level of the trailing edge.
        if (ctReflEff.endA != null) {
            drawEffects.reflEndOpacity = getAlphaValue(ctReflEff.endA);
        }

        // blur radius stays 0 when not given
        if (ctReflEff.blurRad != null) {
            reflBlur = ctReflEff.blurRad.intValue();
        }
        // alignment of reflection
        if (ctReflEff.algn != null) {
            drawEffects.reflAlgn = ctReflEff.algn.value();
        }
        // direction of reflection
        if (ctReflEff.dir != null) {
            drawEffects.reflDir = ctReflEff.dir.doubleValue();
        }
        // direction the reflection fades with respect to the transparency level
        if (ctReflEff.fadeDir != null) {
            drawEffects.reflFadeDir = ctReflEff.fadeDir.doubleValue();
        }
        // horizontal skew angle
        if (ctReflEff.kx != null) {
            drawEffects.reflHorSkew = ctReflEff.kx.doubleValue();
        }
        // vertical skew angle
        if (ctReflEff.ky != null) {
            drawEffects.reflVertSkew = ctReflEff.ky.doubleValue();
        }
        // horizontal scaling
        if (ctReflEff.sx != null) {
            // sx and sy are stored as parsed, unlike the positions and alphas, which are divided
            // by 100000.
            drawEffects.reflHorScale = Double.parseDouble(ctReflEff.sx);
        }
        // vertical scaling
        if (ctReflEff.sy != null) {
            drawEffects.reflVertScale = Double.parseDouble(ctReflEff.sy);
        }
        if (drawEffects.isRefl) {
            // The reflection is built only when isRefl is set, i.e. endPos was absent or nonzero;
            // it replaces any reflProps object whose start was set earlier in this method. Alpha
            // becomes 0-255 and EMU distances become whole units of 635 EMU, so dist 6350 gives 10
            // and a blur of 634 gives 0.
            drawEffects.reflProps = new ReflectionProperties(
                    (int) (reflTransparency * 255), reflSize, (int) (reflDist / 635),
                    (reflBlur) / 635);
        }
    }

    public int getLegacyObjectsSize() {
        return legacyObjects.size();
    }

    public int getControlBoxNo() {
        return controlBoxNo;
    }

    public void setCheckedBox(int b) {
        checkedBox = b;
    }

    public int getCheckBoxOrRadioButton() {
        return checkBoxOrRadioButton;
    }

    public void setCheckBoxOrRadioButton(int b) {
        checkBoxOrRadioButton = b;
    }

	public int getCheckedBox() {
		return checkedBox;
	}

	/**
	 * Resolves the requested font for a run: an explicit run font wins, then the cascaded font,
	 * then the minor Latin theme face. Theme tokens such as +mj-lt and +mn-ea are matched ignoring
	 * case.
	 */
	private void setFontName(String rPrLatinFontName, TextProperties textProps,
            String minorFontTypeFace, String majorFontTypeFace,
            String cascadedLatinFontName, String altMinorFontTypeface,
            String altMajorFontTypeface, String majorLatinFontTypeFace,
            String minorLatinFontTypeFace, String majorEATypeFace,
            String minorEATypeface) {

        if (rPrLatinFontName != null) {
            textProps.setRequestedTargetFontName(rPrLatinFontName);

            // The major or minor Latin face replaces the token only when it is non-null; an empty
            // face falls back to the general major or minor face.
            if (majorLatinFontTypeFace != null
                    && rPrLatinFontName.equalsIgnoreCase("+mj-lt")) {
                textProps.setRequestedTargetFontName(majorLatinFontTypeFace);
                if ((majorLatinFontTypeFace == null || (majorLatinFontTypeFace != null && majorLatinFontTypeFace
                        .equals("")))
                        && majorFontTypeFace != null) {
                    textProps.setRequestedTargetFontName(majorFontTypeFace);
                }
            }
            if (minorLatinFontTypeFace != null
                    && rPrLatinFontName.equalsIgnoreCase("+mn-lt")) {
                textProps.setRequestedTargetFontName(minorLatinFontTypeFace);
                if (minorLatinFontTypeFace == null || (minorLatinFontTypeFace != null
                        && minorLatinFontTypeFace.equals("") && minorFontTypeFace != null)) {
                    textProps.setRequestedTargetFontName(minorFontTypeFace);
                }

            }

            // Unlike the other tokens, +mj-ea takes its face from ParseTheme rather than from the
            // majorEATypeFace argument, which only decides the fallback.
            if (rPrLatinFontName.equalsIgnoreCase("+mj-ea")) {
                // Major EA font

                textProps.setRequestedTargetFontName(ParseTheme
                        .getMajorEAFontTypeFace());
                if ((majorEATypeFace == null || (majorEATypeFace != null && majorEATypeFace
                        .equals("")))
                        && majorFontTypeFace != null) {

                    textProps.setRequestedTargetFontName(majorFontTypeFace);

                }
                // For an East Asian alternate language the alternate face overrides whatever was
                // chosen above.
                if (ST_Parsers.isEastAsianLang(textProps.altLangEastAsia)
                        && altMajorFontTypeface != null) {

                    textProps.setRequestedTargetFontName(altMajorFontTypeface);
                }

            }
            if (minorEATypeface != null
                    && rPrLatinFontName.equalsIgnoreCase("+mn-ea")) {
                // Minor EA font
                textProps.setRequestedTargetFontName(minorEATypeface);
                if ((minorEATypeface == null || (minorEATypeface != null && minorEATypeface
                        .equals("")))
                        && minorFontTypeFace != null) {
                    textProps.setRequestedTargetFontName(minorFontTypeFace);
                }
                if (ST_Parsers.isEastAsianLang(textProps.altLangEastAsia)
                        && altMinorFontTypeface != null) {
                    textProps.setRequestedTargetFontName(altMinorFontTypeface);
                }

            }
        } else if (cascadedLatinFontName != null) {
            textProps.setRequestedTargetFontName(cascadedLatinFontName);
            // Here the theme faces are set without a null check, so the requested name can become
            // null.
            if (cascadedLatinFontName.equalsIgnoreCase("+mj-lt")) {
                // majorFontTypeFace
                textProps.setRequestedTargetFontName(majorFontTypeFace);
            }
            if (cascadedLatinFontName.equalsIgnoreCase("+mn-lt")) {
                // minorFontTypeFace

                textProps.setRequestedTargetFontName(minorFontTypeFace);
            }
        } else if (minorLatinFontTypeFace != null) {

            textProps.setRequestedTargetFontName(minorLatinFontTypeFace);
            // The requested name was just set to a non-null face, so only an empty minor Latin
            // face triggers the fallback.
            if ((textProps.getRequestedTargetFontName() == null
                    || "".equals(minorLatinFontTypeFace))
                    && minorFontTypeFace != null) {
                textProps.setRequestedTargetFontName(minorFontTypeFace);
            }
        }

    }
}
