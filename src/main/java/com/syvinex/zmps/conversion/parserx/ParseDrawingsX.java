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
            case 2836:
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


}
