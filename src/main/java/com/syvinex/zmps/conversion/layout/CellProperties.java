/*
 * Holds the layout state of one table cell and drives its measuring, text placement and output. A
 * cell is built from parsed properties by the TableProperties constructor, which fills unset
 * margins and borders from the current row. cellHeight then measures it once from its TextLayout
 * list, nested tables, boxes and equations, and stores heights for merged ranges in
 * tableRef.merges. draw later stretches the cell to its row, reconciles borders with the
 * neighbours linked through topCell, leftCell, rightCell and bottomCell, draws the grid, clips,
 * and calls dumpText, which aligns, rotates, shrinks, fills or replaces text with pound signs
 * before output. Text that overflows across cells or pages is tracked through textPosition flags
 * and overflowTextConsumed, and page-break replay state is kept in colPgBreakState or in the merge
 * record.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.parser.excel.ExcelNumberFormat;

import java.util.Vector;

/**
 * Nearly all fields are public so callers can set them directly; several use -1 as an "unset"
 * value (margins, mergeID, pgBreakY, fill colours), and the methods below test for that value
 * before using them.
 */
public class CellProperties {
    
    /**
     * Bit flags combined in textMode; each is a distinct power of two, so the code tests them with
     * textMode & flag, and TEXTMODE_CAS (64) is declared further down with the same scheme.
     */
    public static final int TEXTMODE_WRAP = 1;
    public static final int TEXTMODE_OVERFLOW = 2;
    public static final int TEXTMODE_MERGE = 4;
    public static final int TEXTMODE_POUNDOVERFLOW = 8;
    public static final int TEXTMODE_SHRINKFIT = 16;
    public static final int TEXTMODE_TRUNCATE = 32;
    public static final int TEXTMODE_FILL = 128;
    
    /**
     * Position of a cell inside a vertical merge; the code compares these values numerically, so
     * anything above MERGEPOSITION_TOP means an inner or bottom piece and anything above NONE
     * means a merge piece.
     */
    public static final int MERGEPOSITION_NONE = 0;
    public static final int MERGEPOSITION_TOP = 1;
    public static final int MERGEPOSITION_INNER = 2;
    public static final int MERGEPOSITION_BOTTOM = 3;
    /**
     * CELL_SPANS_PGBRK is compared against textPosition in dumpPrevCell, where it shares its value
     * with TEXTOVERFLOW_FIRST.
     */
    static final int CELL_SPANS_COLBRK = 1;
    static final int CELL_SPANS_PGBRK = 2;
    static final int CELL_SPANS_NOBRK = 0;
    public static final int TEXTMODE_CAS = 64;
    /**
     * Width used instead of width when TEXTMODE_CAS is set and this is positive; draw also widens
     * the clip to it when it exceeds the grid width.
     */
    public double casWidth = 0.0;
    public double width;
    /**
     * When positive it replaces the base width in cellWidthWithChild and cellWidthWithBoth and
     * makes isPlaceholderChild true under isExcel.
     */
    public double mergeChildWidth;
    /**
     * Index into tableRef.merges, or -1 for an unmerged cell; the default constructor sets -1, and
     * every merge lookup below is guarded by a mergeID or mergePosition test.
     */
    public int mergeID;
    
    public int vertAlign;
    public int mergePosition;
    /**
     * A margin of -1 means unset: the TableProperties constructor replaces it with the matching
     * margin of the table's current row.
     */
    public double leftMargin = -1.0;
    public double rightMargin = -1.0;
    public double topMargin = -1;
    public double bottomMargin = -1;
    public FillProperties fillProps = new FillProperties();
    public DrawingProperties imageDProps = null;
    public DrawingEffects drawingEffects;
    public int shadingPattern;
    public Coords point;
    public Coords origin;
    public int spaceAfter;
    /**
     * Bit set of TEXTMODE_* flags, starting as TEXTMODE_WRAP alone; draw can clear the overflow
     * bit at print time.
     */
    public int textMode = TEXTMODE_WRAP;
    public double rotation = 0;
    private int textVerticalType = 0;
    /**
     * Amount of this cell's text width already shown by earlier overflow slices; compared against
     * textWidth to tell partly shown text from finished text, as in wasOverflowTextConsumed and
     * cellTextConsumed.
     */
    public double overflowTextConsumed = 0.0;
    /**
     * cellType is tested as a bit with CELLTYPE_ACCOUNTING in dumpText to trigger
     * adjustAccountingNumber.
     */
    public static final int CELLTYPE_DEFAULT = 0;
    public static final int CELLTYPE_ACCOUNTING = 4;
    public int cellType = CELLTYPE_DEFAULT;
    /**
     * Bit set of TEXTOVERFLOW_* flags giving the cell's part in a run of overflowing text; 0 means
     * none. dumpPrevCell stops its leftward walk at a FIRST cell, LAST ends a run, and
     * processCenterAcrossSelection sets BEYONDTHIS on every cell of its run except the last.
     */
    public int textPosition = 0;
    public static final int TEXTOVERFLOW_DEFAULT=0;
    public static final int TEXTOVERFLOW_FIRST=2;
    public static final int TEXTOVERFLOW_LAST=1;
    public static final int TEXTOVERFLOW_BEYONDTHIS=4;
    public static final int TEXTOVERFLOW_BEYONDLAST=8;
    public BorderListCell borders = new BorderListCell();
    /**
     * Set by cellHeight and overwritten by draw with the row's actual height less twice the cell
     * spacing.
     */
    public double height;
    /**
     * Parsed height used by rotatedLength, startPoint and the xlsTable branch of cellHeight; the
     * constructor falls back to the row height when it is 0.
     */
    public double originalHeight;
    
    /**
     * Height of the text block alone, before row margins; cellHeight sets it and derives
     * verticalAdjust from it.
     */
    public double txtHeight;
    public int lineCount;
    /**
     * TextLayouts of the cell; the methods cast each element to TextLayout and read the first and
     * last elements as the first and last lines.
     */
    public Vector textList;
    public Vector boxList;
    /**
     * Neighbour links used for border reconciliation, overflow runs and merge walks;
     * fixInheritedBorders treats a null rightCell or bottomCell as the row or column edge.
     */
    public CellProperties topCell;
    public CellProperties leftCell;
    public CellProperties rightCell;
    public CellProperties bottomCell;
    /**
     * Drawing boxes anchored in the cell, split by whether they sit behind the text; both feed
     * cellHeight, empty and isNull, and under isExcel are printed before and after the text in
     * dumpText.
     */
    public Vector nonBehindTextBoxList;
    public Vector behindTextBoxList;
    /**
     * Table the cell belongs to; merge records, row spacing and table flags are all read through
     * it.
     */
    public TableProperties tableRef;
    public Vector equationList;
    private Vector nestedTableList;
    /**
     * Once true, cellHeight returns the stored height, and dumpText skips alignment and accounting
     * padding when the table has a page order.
     */
    public boolean printed = false;
    /**
     * Free space between the text block and the cell height; cellHeight sets it, draw grows it
     * when the row is taller, and alignText uses it as the shift for non-zero alignments.
     * processOverflowText and processIconText reuse it to hold a horizontal alignment offset.
     */
    private double verticalAdjust;
    /**
     * Width of an auto-width frame; while it is 0 the three cellWidth methods fall back to the
     * computed base width.
     */
    private double frameWidth = 0.0;
    private boolean isFrame;
    public boolean cellFontBold = false;
    /**
     * For autoWidth cells draw takes width from the formatted text and asks formatLayouts not to
     * align.
     */
    public boolean autoWidth;
    public Vector paraList;
    /**
     * Set by draw when an overflow run has to end at this cell because of a page edge; dumpText
     * and dumpPrevCell read and clear it.
     */
    private boolean splitTextAfterThisCell = false;
    public short columnNumber = 0;
    public short rowNumber = 0;
    /**
     * Cleared by the first measuring call to cellHeight, so every later call returns the stored
     * height.
     */
    boolean firsttime = true;
    /**
     * Turned off by draw when the left cell is already printed, so checkNeighborBorder stops
     * reconciling the left border with it.
     */
    public boolean checkLeftCell = true;
    /**
     * -1 when the cell is not split by a page or column break; otherwise the y where its content
     * breaks, which removeContentBeyondPgBrk uses as its cut line and cellHeight uses to change
     * how space after and row margins are added.
     */
    public double pgBreakY = -1.0;
    /**
     * Saved layout state for replaying the cell's content after a break; merge pieces read the
     * copy kept in the merge record instead, see getProcessTextState.
     */
    private PageContent colPgBreakState;
    public int contentID;
    int endContentID;
    /**
     * True for a cell whose content continues from a previous page; for inner and bottom merge
     * pieces it makes cellHeight, alignText, draw and checkNeighborBorder use the piece's own text
     * height and the merge data.
     */
    public boolean continued = false;
    public boolean rowHeading = false;
    public double dataBarLength = 0.0;
    public double dataBarStartPoint = 0.0;
    public int dataBarColor;
    public FillProperties conditionalFills = null;
    public boolean conditionalFillBorder = false;
    public int condFillBorderColor = 255;
	/**
	 * When positive, textWidth adds the first paragraph's left or right indent to the measured
	 * width.
	 */
	private int indentvalue = 0;
	/**
	 * @param inValue
	 * Sets the indent Value
	 */
	
	public void setIndentvalue(int inValue) {
		// Only the sign matters here: textWidth checks indentvalue > 0.
		this.indentvalue = inValue;
	}
    
	/**
	 * Integer clip box saved for rotated text; draw truncates the double coordinates into it, and
	 * rotateText applies it only when a rotated line is too long for the cell.
	 */
	private class Rectangle {
        int x;
        int y;
        int width;
        int height;
        Rectangle( int xVal, int yVal, int w, int h) {
            x = xVal;
            y = yVal;
            width = w;
            height = h;
        }
    }
    
    /**
     * Set by draw for a non-orthogonal rotation just before dumpText, and reset to null by
     * rotateText and dumpText.
     */
    private Rectangle clipRectangle = null;

    /**
     * Starts an unmerged cell whose fill colours and shading pattern use -1 as the unset value.
     */
    public CellProperties() {
        mergeID = -1;
        mergePosition = MERGEPOSITION_NONE;
        fillProps.foregroundColor = -1;
        fillProps.backgroundColor = -1;
        shadingPattern = -1;
    }

    /**
     * Builds the cell for the row currently being laid out in table from parsed props. Sizes,
     * flags and references come from props; text, paragraph and equation lists start empty; unset
     * borders and -1 margins fall back to table.row. columnNumber becomes table.cellNum + 1 and
     * rowNumber table.rowNum. Side effects: layout.tblStyleFontBold takes the cell's bold flag,
     * and table.allowOverflow turns on when textMode is exactly TEXTMODE_OVERFLOW.
     */
    public CellProperties(DocLayout layout, CellProperties props, TableProperties table) {
        firsttime = props.firsttime;
        checkLeftCell = props.checkLeftCell;
        // originalHeight takes props.height, falling back to the row height when the parsed cell
        // has none (0).
        originalHeight = props.height;
        if(originalHeight == 0)
            originalHeight = table.row.height;
        layout.tblStyleFontBold = props.cellFontBold;
        cellFontBold = props.cellFontBold;
        width = props.width;
        mergeChildWidth = props.mergeChildWidth;
        autoWidth = props.autoWidth;
        vertAlign = props.vertAlign;
        mergeID = props.mergeID;
        isFrame = table.isFrame;
        mergePosition = props.mergePosition;
        textList = new Vector();
        setTextVerticalType(props.getTextVerticalType());
        equationList = new Vector();
        // The borders are built into a new BorderListCell before inHeritBorders fills unset sides,
        // so the inheritance writes into this cell's list and not into the object held by
        // props.borders.
        borders = new BorderListCell( props.borders);
        tableRef = table;
        paraList = new Vector();
        inHeritBorders( table.row, table.rowNum);
        topMargin = props.topMargin;
        if (topMargin == -1) {
            topMargin = table.row.topMargin;
        }
        leftMargin = props.leftMargin;
        if (leftMargin == -1) {
            leftMargin = table.row.leftMargin;
        }
        bottomMargin = props.bottomMargin;
        if (bottomMargin == -1) {
            bottomMargin = table.row.bottomMargin;
        }
        rightMargin = props.rightMargin;
        if (rightMargin == -1) {
            rightMargin = table.row.rightMargin;
        }
        // fillProps and the drawing references are assigned directly, so this cell and props share
        // those objects.
        fillProps = props.fillProps;
        imageDProps = props.imageDProps;
        drawingEffects = props.drawingEffects;
        shadingPattern = props.shadingPattern;
        textMode = props.textMode;
        casWidth = props.casWidth;
        cellType = props.cellType;
        // An equality test rather than a bit test: a mode that combines TEXTMODE_OVERFLOW with
        // other flags does not set allowOverflow here.
        if (textMode == TEXTMODE_OVERFLOW) {
            table.allowOverflow = true;
        }
        rotation = props.rotation;
        pgBreakY = props.pgBreakY;
        colPgBreakState = props.colPgBreakState;
        contentID=props.contentID;
        endContentID = props.endContentID;
        continued = props.continued;
        dataBarLength = props.dataBarLength;
        dataBarStartPoint = props.dataBarStartPoint;
        dataBarColor = props.dataBarColor;
        conditionalFills = props.conditionalFills;
        conditionalFillBorder = props.conditionalFillBorder;
        condFillBorderColor = props.condFillBorderColor;
        overflowTextConsumed = props.overflowTextConsumed;
        columnNumber = table.cellNum;
        columnNumber++;
        rowNumber = table.rowNum;
        indentvalue = props.indentvalue;
    }

    
    /**
     * Overwrites this cell with the state of props. point and origin get their own objects through
     * copy(), so props.point and props.origin must be non-null; textList, paraList, the neighbour
     * links and the box and equation lists are assigned by reference, so later changes to those
     * lists show in both cells. Unlike the constructor, no margin or border inheritance runs and
     * originalHeight is taken from props.height.
     */
    public void copyFrom(CellProperties props) {
        point = props.point.copy();        
        origin = props.origin.copy();
        firsttime = props.firsttime;
        checkLeftCell = props.checkLeftCell;
        originalHeight = props.height;
        width = props.width;
        mergeChildWidth = props.mergeChildWidth;
        autoWidth = props.autoWidth;
        setTextVerticalType(props.getTextVerticalType());
        vertAlign = props.vertAlign;
        mergeID = props.mergeID;
        isFrame = props.isFrame;
        mergePosition = props.mergePosition;
        textList = props.textList;
        borders = new BorderListCell( props.borders);
        tableRef = props.tableRef;
        paraList = props.paraList;
        topMargin = props.topMargin;
        leftMargin = props.leftMargin;
        bottomMargin = props.bottomMargin;
        rightMargin = props.rightMargin;
        fillProps = props.fillProps;
        imageDProps = props.imageDProps;
        drawingEffects = props.drawingEffects;
        shadingPattern = props.shadingPattern;
        textMode = props.textMode;
        casWidth = props.casWidth;
        cellType = props.cellType;
        rotation = props.rotation;
        pgBreakY = props.pgBreakY;
        colPgBreakState = props.colPgBreakState;
        contentID = props.contentID;
        endContentID = props.endContentID;
        continued = props.continued;
        spaceAfter = props.spaceAfter;
        textPosition = props.textPosition;
        height = props.height;
        txtHeight = props.txtHeight;
        lineCount = props.lineCount;
        leftCell = props.leftCell;
        rightCell = props.rightCell;
        bottomCell = props.bottomCell;
        topCell = props.topCell;
        nonBehindTextBoxList = props.nonBehindTextBoxList;
        behindTextBoxList = props.behindTextBoxList;
        equationList = props.equationList;
        printed = props.printed;
        verticalAdjust = props.verticalAdjust;
        frameWidth = props.frameWidth;
        splitTextAfterThisCell = props.splitTextAfterThisCell;        
        checkLeftCell = props.checkLeftCell;
        cellFontBold = props.cellFontBold;
        dataBarLength = props.dataBarLength;
        dataBarStartPoint = props.dataBarStartPoint;
        dataBarColor = props.dataBarColor;
        conditionalFills = props.conditionalFills;
        conditionalFillBorder = props.conditionalFillBorder;
        condFillBorderColor = props.condFillBorderColor;
        overflowTextConsumed = props.overflowTextConsumed;
        columnNumber = props. columnNumber;
        rowNumber = props.rowNumber;
        indentvalue = props.indentvalue;
    }

    /**
     * Measures the cell once and returns the height it needs in its row; later calls, or calls for
     * a printed cell, return the stored height. The text block runs from startY to the last
     * layout's baseline or the bottom of nested tables, then grows by the last line's descender,
     * space after and row margins, and is raised to the row height when shorter. It also sets
     * txtHeight and verticalAdjust and records merge heights in table.merges; an inner merge piece
     * returns 0.
     */
    public double cellHeight(TableProperties table, RowProperties row, DocLayout dLayout, int cellIndexinRow) {
        int listSize = textList.size();
        // The neighbour that applySpaceAfter compares paragraph styles with; applySpaceAfter
        // handles a null result.
        CellProperties nextCell=row.getCell(cellIndexinRow+1);
        int i = 0;
        float maxLastDescender = 0.0f;
        float maxFirstAscender = 0.0f;
        double maxBoxHeight = 0.0;
        ParagraphProperties lastPara = null;
        if (paraList != null && paraList.size() > 0) {
            lastPara = (ParagraphProperties) paraList.get(paraList.size() - 1);
        }
        if (printed || !firsttime) {
            return height;
        } else {
            // Only floating equations (inLine false) count: when all share one y the tallest one's
            // height is used, otherwise the span between their lowest and highest origin y, e.g.
            // origins at 200 and 650 give 450.
            double equationsHeight = 0.0;
            if (equationList != null && equationList.size() > 0) {
                int eqCount = 0;
                double minY = Double.MAX_VALUE;
                double maxY = 0.0;
                double maxHeight = 0.0;
                for (i = 0; i < equationList.size(); i++) {
                    EquationProperties eq = (EquationProperties) equationList.elementAt(i);
                    if (!eq.inLine) {
                        minY = Math.min(minY, eq.origin.y);
                        maxY = Math.max(maxY, eq.origin.y);
                        maxHeight = Math.max(maxHeight, eq.height());
                        eqCount++;
                    }
                }
                if (eqCount > 0) {
                    if (minY == maxY) {
                        equationsHeight = maxHeight;
                    } else {
                        equationsHeight = maxY - minY;
                    }
                }
            }
            // Cleared before any return below, so even the short path for an empty cell is taken
            // only once.
            firsttime = false;
            double rowHeight = row.height;
            // A negative row height forces the result: its absolute value is used here, again
            // after the box step, and it stops the top margin from being added.
            if (rowHeight < 0) {
                rowHeight = Math.abs(rowHeight);
            }
            // A cell with no text, nested tables, box list or floating equations, outside an
            // xlsTable and not an inner or bottom merge piece (mergePosition below 2), takes the
            // row height, which also becomes verticalAdjust.
            if ((listSize == 0)
                    && (getNestedTableList().size() == 0)
                    && (boxList == null)
                    && (equationsHeight == 0)
                    && !tableRef.xlsTable
                    && (mergePosition < 2)) {
                verticalAdjust = rowHeight;
                return rowHeight;
            }
            double startY;
            // The first row, when its colPgBreak is false, leaves room for the cell spacing twice,
            // other rows once; e.g. corner 1000, top margin 50 and spacing 20 give 1090 on row 1
            // and 1070 otherwise.
            if ((row.rowNum == 1) && !row.colPgBreak) {
                startY = row.corner.y + topMargin + (2*tableRef.row.cellSpacing);
            } else {
                startY = row.corner.y + topMargin + (tableRef.row.cellSpacing);
            }
            double endY = startY;
            double firstY = startY;
            double baseToBottomAdjust = 0;
            TextLayout layout = null, last = null;
            if (listSize > 0) {
                layout = (TextLayout) textList.elementAt(0);
                firstY = layout.point.y;
            }
            // endY is the y of the last layout in the list; with no text it stays at startY, so
            // the text part of the height is 0.
            if (listSize > 0) {
                layout = (TextLayout) textList.elementAt(listSize - 1);
                endY = layout.point.y;
                last = layout;
            }
            // Nested tables extend the block when they end below the last text; when they end
            // above it, an empty paragraph right after a nested table is ignored by moving endY
            // back up to the table bottom.
            double nestedMaxY = getNestedTableMaxY();
             if ( nestedMaxY > 0) {
                if ( nestedMaxY > endY) {
                    endY = nestedMaxY;
                } else {
                    if ( ignoreEmptyParaAfterNestedTable(last)) {
                        endY = nestedMaxY;
                    }
                }
             }
        
            // Worked example: startY 1050 and a last baseline at 1400 give 350; a 60 descender
            // makes 410 and 100 space after 510; with a 400 row height verticalAdjust becomes 0,
            // and row margins of 50 each bring the result to 610.
            height = (endY - startY);
            txtHeight = (endY - startY);
            for (i = 0; i < listSize; i++) {
                layout = (TextLayout) textList.elementAt(i);
                // Double.compare matches only layouts exactly on the first or last baseline, so
                // lines at other y values do not feed the ascender or descender maxima.
                if (Double.compare(layout.point.y, firstY) == 0 && layout.textProps != null) {
                    maxFirstAscender = Math.max(maxFirstAscender, layout.maxLineAscender);
                }
                if (Double.compare(layout.point.y, endY) == 0 && layout.textProps != null) {
                    maxLastDescender = Math.max(maxLastDescender, layout.maxLineDescender);
                    baseToBottomAdjust = (double) maxLastDescender;
                    TextFlow tFlow = layout.getContaingLBoxTextFlow();
                    // For lineSpacingType 1 or when the page uses a line grid, the gap from the
                    // baseline to lineBottom, measured along the flow's line-advance axis,
                    // replaces the descender.
                    if (layout.paragraph.lineSpacingType() == 1 || dLayout.page.useLineGrid(layout.lBox, layout.paragraph)) {
                        baseToBottomAdjust = Math.abs(layout.lineBottom - layout.point.lineAdvanceAxis(tFlow));
                    }
                }
            }
            // Fallback when the last line gave no adjustment and there are no floating equations:
            // overlay inline objects on the last baseline contribute their line descender.
            if (baseToBottomAdjust == 0 && equationsHeight == 0) {
                for (i = 0; i < listSize; i++) {
                    layout = (TextLayout) textList.elementAt(i);
                    if (layout.inlineProps != null) {
                        if (layout.inlineProps.isOverLay() && layout.point.y == endY) {
                            baseToBottomAdjust = Math.max(layout.maxLineDescender, baseToBottomAdjust);
                        }
                    }
                }
            }
            height += baseToBottomAdjust;
            // Equations taller than the text are added on top of the text height rather than
            // replacing it.
            if (equationsHeight > height) {
                height += equationsHeight;
            }
            txtHeight += baseToBottomAdjust;
            if (layout != null) {
                spaceAfter = layout.paragraph.currentSpaceAfter(true);
            }
            // Without a break, space after is added when applySpaceAfter allows it; in a broken
            // cell it is added only when the last layout is on its paragraph's last line and
            // autoAfter is off, and then only to height, not to txtHeight.
            if ( pgBreakY == -1) {
                if (applySpaceAfter(nextCell, lastPara, dLayout)) {
                    height += spaceAfter;
                    txtHeight += spaceAfter;
                }
                
            } else {
                if ( layout != null) {
                    if ( (layout.paragraph.lineCount == layout.lineNo) && (layout.paragraph.autoAfter == false)) {
                        height += spaceAfter;
                    }
                }
            }
            
            // Boxes laid out in the cell raise the height to the tallest such box, whichever of
            // the two lists holds it.
            double boxHeight1 = getMaxBoxHeight(behindTextBoxList);
            double boxHeight2 = getMaxBoxHeight(nonBehindTextBoxList);
            maxBoxHeight= Math.max(boxHeight1,boxHeight2);
            boolean enforceAtleastHt = false;
            if (maxBoxHeight > height) {
                height = maxBoxHeight;
            }
            // enforceAtleastHt records that the row height, not the content, set the height; in a
            // broken cell the row margins are then not added on top.
            if ((rowHeight > 0) && (height < rowHeight)) {
                height = rowHeight;
                enforceAtleastHt = true;
            }
            // The top piece of a vertical merge starts from the row height; its real extent is
            // stored in table.merges further down.
            if (mergePosition == MERGEPOSITION_TOP) {
                height = rowHeight;
            }
            if(row.height < 0)
                height = Math.abs(row.height);
            // verticalAdjust is the free space for vertical alignment before row margins are
            // added; for a negative row height the top margin is taken out of it as well.
            verticalAdjust = height - txtHeight;
            if (row.height < 0)
                verticalAdjust -= row.maxTM;
            // pptTable cells skip the bottom margin; with a break, the margins are added only when
            // the content, not the row height, set the height.
            if (!tableRef.pptTable) {
                if (pgBreakY == -1) {
                    height += row.maxBM;
                } else {
                    if (!enforceAtleastHt) {
                        height += row.maxBM;
                    }
                }
            }
            if(row.height >= 0) {
                if (pgBreakY == -1) {
                    height += row.maxTM;
                } else {
                    if (!enforceAtleastHt) {
                        height += row.maxTM;
                    }
                }
            }
            // Outside an xlsTable, rotated text takes the row height, and merge pieces store in
            // table.merges[mergeID] the total height, origin height and adjustment that alignText
            // and draw read later.
            if (!tableRef.xlsTable) {
                if(rotation != 0.0) {
                    height = rowHeight;
                }
                if (mergeID != -1) {
                    if (mergePosition == MERGEPOSITION_TOP) {
                        // The top piece covers at least the row's actual height less spacing on
                        // both sides, e.g. 600 with spacing 20 gives 560.
                        if (height < (row.actualHeight - (2 * row.cellSpacing))) {
                            height = row.actualHeight - (2 * row.cellSpacing);
                        }
                        table.merges[mergeID].height = height;
                        table.merges[mergeID].originHeight = txtHeight;
                        // Under isWord with no break and a non-negative row height, the row's top
                        // margin is counted into originHeight.
                        if (ApplicationInfo.isWord() && pgBreakY == -1 && row.height >= 0) {
                            table.merges[mergeID].originHeight = txtHeight + row.maxTM;
                        }
                        table.merges[mergeID].adjust = txtHeight;
                    }
                    // Inner pieces add nothing to their own row: they return 0, updating the merge
                    // record only when continued from a previous page.
                    if (mergePosition == MERGEPOSITION_INNER) {
                        if (continued) {
                            height = txtHeight;
                            table.merges[mergeID].height = txtHeight;
                            table.merges[mergeID].originHeight = table.merges[mergeID].height;
                            table.merges[mergeID].adjust = txtHeight;
                        }
                        return 0;
                    }
                    // The bottom piece makes the merge total at least originHeight, with
                    // getMergedCellHeight summing the rows above it. Example: rows of 300 and 250
                    // with originHeight 900: a height of 200 here becomes 350, while 400 lifts the
                    // total to 950.
                    if (mergePosition == MERGEPOSITION_BOTTOM) {
                        double preHeight = 0;
                        if (table.rowList != null) {
                            preHeight = getMergedCellHeight(table, false);
                            if ((preHeight + height) > table.merges[mergeID].originHeight) {
                                table.merges[mergeID].height = preHeight + height;
                            } else {
                                table.merges[mergeID].height = table.merges[mergeID].originHeight;
                                height = table.merges[mergeID].originHeight - preHeight;
                            }
                        }
                        if (continued) {
                            height = txtHeight;
                            table.merges[mergeID].height = txtHeight;
                            table.merges[mergeID].adjust = txtHeight;
                        }
                        table.merges[mergeID].originHeight = table.merges[mergeID].height;
                    }
                }
                // A drawable bottom border on the last paragraph adds its width and the
                // paragraph's text2bottom gap.
                if (lastPara != null) {
                    if (lastPara.drawsBorder) {
                        if (lastPara.borders.drawable(2)) {
                            height += lastPara.borders.getPatternWidthTwips(2) + lastPara.text2bottom;
                        }
                    }
                }
                if ((rowHeight > 0) && (height < rowHeight)) {
                    height = rowHeight;
                }
                if (textDirection(rotation).isVertical()) {
                    if (table.xlsTable == false) {
                        height = rowHeight;
                    }
                }
                // With an exact table height, the balance stored in table.rowAdjustments for this
                // row, found by the row's index in rowList, is added to both height and
                // verticalAdjust.
                if( table.exactHeight != 0 && table.rowAdjustments!=null && table.rowList!= null){
                    int rowInd = table.rowList.indexOf(row);
                    int rowBalance = table.rowAdjustments[rowInd];
                    height += rowBalance;
                    verticalAdjust += rowBalance;
                }
                return height;
            } else {
                // xlsTable cells never use the content height directly: originalHeight falls back
                // to the row height when 0, and the next test picks between it and the row height.
                if (originalHeight == 0) {
                    originalHeight = row.height;
                }
                // When the row height was not set manually and the content is taller than the row,
                // the cell keeps originalHeight; otherwise the row height wins.
                if (!row.manualSetHeight && !(height <= row.height)) {
                    height = originalHeight;
                } else {
                    height = row.height;
                }
                // verticalAdjust is what remains after the text, the row's bottom margin and the
                // cell's bottom margin.
                verticalAdjust = height - txtHeight - row.maxBM - bottomMargin;
                // Merge totals accumulate across pieces: the bottom piece adds its height less 1
                // and rebases adjust on the grown total, an inner piece adds its height and
                // returns 0, and any other piece starts the total and stores its txtHeight.
                if (mergeID != -1) {
                    if (mergePosition == MERGEPOSITION_BOTTOM) {
                        height -= 1;
                        table.merges[mergeID].height += height;
                        table.merges[mergeID].adjust = table.merges[mergeID].height + table.merges[mergeID].adjust
                                - table.merges[mergeID].originHeight;
                        table.merges[mergeID].originHeight = table.merges[mergeID].height;
                    } else if (mergePosition == MERGEPOSITION_INNER) {
                        table.merges[mergeID].height += height;
                        return 0;
                    } else {
                        table.merges[mergeID].height = height;
                        table.merges[mergeID].adjust = table.merges[mergeID].originHeight - txtHeight - bottomMargin
                                - row.maxBM;
                        table.merges[mergeID].txtHeight = txtHeight;
                    }
                }
                return height;
            }
        }
    }

    /**
     * Decides whether the last paragraph's space after counts toward the cell height. Outside
     * isWord, for the version value checked, in binary compatibility mode or when
     * allowSpaceOfSameStyleInTable holds, it always counts. Otherwise it is refused only for a
     * contextual-spacing last paragraph when either this is the row's last cell and its style is
     * null or "Normal" (ignoring case), or the next cell's first paragraph has the same style.
     */
    private boolean applySpaceAfter(CellProperties nextCell, ParagraphProperties lastPara,DocLayout dl) {
        if( ApplicationInfo.isWord()){
            if(ApplicationInfo.version==2003||dl.getCompatMode()== DocLayout.CompatibilityMode.USE_BINARY_FEATURES||dl.allowSpaceOfSameStyleInTable()){
                return true;
            }else{
                if(lastPara!=null&&lastPara.contextualSpacing){
                    if(nextCell==null){
                        if(lastPara.style==null||lastPara.style.equalsIgnoreCase("Normal")){
                            return false;
                        }else{
                            return true;
                        }
                    }else{
                        ParagraphProperties nextPara = nextCell.getFirstPara();
                        if(nextPara!=null&&lastPara.sameStyle(nextPara)){
                            return false;
                        }else{
                            return true;
                        }
                    }
                }else{
                    return true;
                }
            }
        }else{
          return true;
        }
    }
    
    /**
     * The first paragraph of the cell, or null when paraList is null or empty.
     */
    private ParagraphProperties getFirstPara(){
        if(paraList!=null&&paraList.size()>0){
            return (ParagraphProperties)paraList.elementAt(0);
        }
        return null;
    }
    
    /**
     * True only without a page break when the last layout is the empty, single-line, non-inline
     * text of the paragraph whose contentID directly follows the highest endContentID of the
     * nested tables.
     */
    private boolean ignoreEmptyParaAfterNestedTable( TextLayout last) {
        if ( pgBreakY == -1 ) {
            if ( last != null) {
                if ( last.paragraph.contentID == (getNestedTableMaxEndContentID() + 1)) {
                    if ( last.paragraph.lineCount == 1) {
                        if ( last.inlineProps == null) {
                            if ( last.text !=  null) {
                                if ( last.text.length() == 0 ) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Bottom y of the nested tables: origin plus height, plus maxBBLWidth and the last row's
     * drawable bottom border width when there is no break. maxY is reassigned on each pass, so the
     * value is the one for the last table in the list; 0 when there are none.
     */
    private double getNestedTableMaxY( ) {
        double maxY = 0.0;
        TableProperties table;
        RowProperties lastRow;
        for (int i = 0; i < getNestedTableList().size(); i++) {
            table = (TableProperties) getNestedTableList().elementAt(i);
            maxY = table.origin.y + table.height();
            if ( pgBreakY == -1) {
                maxY += table.maxBBLWidth;
            }
            lastRow = table.getLastRow();
            if (lastRow != null) {
                if (lastRow.borders.drawable(2)) {
                    if ( pgBreakY == -1 ) {
                        maxY += lastRow.borders.getPatternWidthTwips(2);
                    }
                }
            }
        }
        return maxY;
    }
    
    /**
     * Highest endContentID among the nested tables, or -1 without any; callers compare it against
     * an int contentID after widening.
     */
    private double getNestedTableMaxEndContentID( ) {
        int nestedTableEndID = -1;
        TableProperties table;
        for (int i = 0; i < getNestedTableList().size(); i++) {
            table = (TableProperties) getNestedTableList().elementAt(i);
            nestedTableEndID = Math.max(nestedTableEndID, table.endContentID);
        }
        return nestedTableEndID;
    }
    
    /**
     * Sums actualHeight of the table rows covered by this cell's merge, skipping rows marked
     * colPgBreak. Merge rows are 1-based and shifted by removedRowNum, and the last row is left
     * out unless includeLastRow is set; e.g. startRow 3, endRow 5 and one removed row give indices
     * 1 to 3, or 1 to 2. A negative start is clamped to 0 when the end is valid, and the loop
     * stops at indices outside rowList.
     */
    private double getMergedCellHeight(TableProperties table, boolean includeLastRow) {
        RowProperties rr;
        double prevRowHt = 0;
        if ( table.rowList != null) {
            TableProperties.Merge m = table.merges[mergeID];
            int numRemovedRows = table.removedRowNum;
            int start = m.startRow - numRemovedRows - 1;
            int end = m.endRow - numRemovedRows - 1;
            if ( includeLastRow == false) {
                end--;
            }
            if ( end >= 0  && start < 0 ) {
                start = 0;
            }
            for (int nrow = start; ((nrow <= end) && (nrow >= 0) && (nrow < table.rowList.size())); nrow++) {
                rr = (RowProperties) table.rowList.get(nrow);
                if ( rr != null) {
                    if ( !rr.colPgBreak) {
                        prevRowHt = prevRowHt + rr.actualHeight;
                    }
                }
            }
        }
        return prevRowHt;
    }
    
    /**
     * Tallest box that is neither behind nor in front of text and has fLayoutInCell set; 0 for a
     * null or empty list.
     */
    private double getMaxBoxHeight(Vector boxList) {
        int bListSize = 0;
        double maxBoxHeight = 0.0;
        if (boxList != null) {
            bListSize = boxList.size();
        }
        for (int i = 0; i < bListSize; i++) {
            BoxProperties box = ((DrawingBox) boxList.elementAt(i)).box;
            if( box.boxLayoutType != BoxLayoutType.BEHINDTEXT && box.boxLayoutType != BoxLayoutType.INFRONTOFTEXT ) {
                if( box.fLayoutInCell )
                    maxBoxHeight = Math.max(maxBoxHeight, box.height() );    
            }
        }
        return maxBoxHeight;
    }
    
    /**
     * Like getMaxBoxHeight but returns the largest obstructionMaxY, counting only boxes whose
     * parent layout box has this cell's contentID.
     */
    private double getMaxBoxEndY(Vector boxList) {
        int bListSize = 0;
        double boxEndY = 0.0;
        if (boxList != null) {
            bListSize = boxList.size();
        }
        for (int i = 0; i < bListSize; i++) {
            BoxProperties box = ((DrawingBox) boxList.elementAt(i)).box;
            if( box.parentLayoutBox!= null && box.parentLayoutBox.contentID()== contentID ) { 
                if( box.boxLayoutType != BoxLayoutType.BEHINDTEXT && box.boxLayoutType != BoxLayoutType.INFRONTOFTEXT ) {
                    if( box.fLayoutInCell ) {
                        boxEndY = Math.max(boxEndY, box.obstructionMaxY(false) );
                    }    
                }    
            }    
        }
        return boxEndY;
    }
    
    /**
     * Moves every layout of the cell by the given offsets; draw uses it to push text down when the
     * row's largest top margin differs from the cell's own.
     */
    public void adjustText(double shiftX, double shiftY) {
        for (int i = 0; i < textList.size(); i++) {
            TextLayout textLayout = (TextLayout) textList.elementAt(i);
            textLayout.point.x += shiftX;
            textLayout.point.y += shiftY;
        }

    }

    /**
     * Aligns one rotated line, alignList, built by rotateText. textList is swapped for alignList
     * while the two-argument alignText runs and then restored, so that call moves only this line.
     * For an alignment of 1 or 2 the line's rotated extent is measured from its first and last
     * layouts, and the shift is the cell height (the merge height when merged, less top and bottom
     * border widths) minus that extent.
     */
    private void alignText(DocLayout layout, TextFlow txtFlow, Vector alignList, double rotatedWidth) {
        int vAlign = vertAlign;
        double cellHeight = height - (topMargin + bottomMargin);
        double shiftY = 0.0,topBorderWidth = 0.0,bottomBorderWidth = 0.0;
        Vector saveList = textList;
        // For BT_LTR a local 2 becomes 0 here and any 0 becomes 2 after the call below, so both
        // end as 2; the inner call reads the vertAlign field, not this local.
        if( txtFlow == TextFlow.BT_LTR && vAlign == 2)
            vAlign = 0;
        if( mergeID >= 0) { //If cell is merged then calculate the height from merge data.
            TableProperties.Merge mData = tableRef.merges[mergeID];
            cellHeight = mData.height;
        }
        if( hasBorders() ) {
            topBorderWidth = this.borders.getPatternWidthTwips(0);
            bottomBorderWidth = this.borders.getPatternWidthTwips(2);
            cellHeight -= topBorderWidth; 
            cellHeight -= bottomBorderWidth;
        }
        textList = alignList;
        alignText(layout, rotatedWidth);
        textList = saveList;
        
        if( txtFlow == TextFlow.BT_LTR && vAlign == 0)
            vAlign = 2;
        if (vAlign == 1 || vAlign == 2) {
            double txtWidth = 0.0;
            TextLayout first = null;
            TextLayout last = null;
            for (int i = 0; i < alignList.size(); i++) {
                TextLayout tLayout = (TextLayout) alignList.elementAt(i);
                txtWidth += tLayout.textWidth;
                if (i == 0)
                    first = tLayout;
                last = tLayout;
            }
            // For flows other than TB_RTL and BT_LTR both corners stay at 0, so the measured
            // extent and the shift stay 0.
            Coords txtMin = new Coords(0, 0), txtMax = new Coords(0, 0);
            if( first != null && txtFlow == TextFlow.TB_RTL) {
                txtMin = new Coords(first.point.x, first.point.y - first.maxLineAscender);
                txtMin = DrawingProperties.calcRotatedPos(first.textProps.getRotation(), first.point, txtMin, layout);
                txtMax = new Coords(last.point.x + last.textWidth, last.point.y + last.maxLineDescender);
                Coords center = new Coords(last.point.x + last.textWidth, last.point.y);
                txtMax = DrawingProperties.calcRotatedPos(last.textProps.getRotation(), center, txtMax, layout);
            }
            if( first != null && txtFlow == TextFlow.BT_LTR) {
                txtMin = new Coords(first.point.x, first.point.y + first.maxLineDescender);
                txtMin = DrawingProperties.calcRotatedPos(first.textProps.getRotation(), first.point, txtMin, layout);
                txtMax = new Coords(last.point.x + last.textWidth, last.point.y - last.maxLineAscender);
                Coords center = new Coords(last.point.x + last.textWidth, last.point.y);
                txtMax = DrawingProperties.calcRotatedPos(last.textProps.getRotation(), center, txtMax, layout);
            }
            double rotatedHeight = Math.abs(txtMin.y - txtMax.y);
            if (txtFlow == TextFlow.TB_RTL || txtFlow == TextFlow.BT_LTR ) {
                double limit = cellBottomMargin();
                shiftY = cellHeight - rotatedHeight;
                // If the shifted bottom would pass cellBottomMargin, the shift is reduced by the
                // excess plus the bottom border, but only when the excess is smaller than the
                // shift; e.g. shift 300, excess 80 and border 10 leave 210. BT_LTR then negates
                // the shift.
                if( txtFlow == TextFlow.TB_RTL && ((txtMax.y + shiftY) > limit) ) {
                    double excess = (txtMax.y + shiftY - limit);
                    if (txtMax.y + shiftY > limit && excess > 0 && excess < shiftY) {
                        shiftY -= excess + bottomBorderWidth;
                    }
                }
                if (txtFlow == TextFlow.BT_LTR )
                    shiftY = -shiftY;
            }
            layout.page.verticalAlignLayouts(alignList, vAlign, TextFlow.HOR_LTR, shiftY);
        }
    }

    /**
     * Moves textList to its vertical alignment. Horizontal text is shifted by verticalAdjust when
     * the computed alignment is non-zero, or by the merge record's adjust for a merge top piece or
     * a continued later piece. Vertical flows instead use the free width across the cell,
     * imageableWidth minus the text extent, with extra limits under isExcel that keep the lines
     * between the left and right content edges.
     */
    private void alignText(DocLayout layout, double rotatedWidth) {
        TextFlow tFlow = textDirection(rotation);
        int vAlign = verticalAlignment(layout, tFlow, rotatedWidth);
        double yAdjust = 0.0;
        if( vAlign > 0 ) {
            yAdjust = verticalAdjust;
            if( mergePosition == MERGEPOSITION_TOP || (continued && mergePosition > MERGEPOSITION_TOP)) {
                TableProperties.Merge m = tableRef.merges[mergeID];
                // For a top piece under isExcel with isXml, adjust is first reset to the merge
                // height minus the merge's txtHeight.
                if(ApplicationInfo.isExcel() && mergePosition == MERGEPOSITION_TOP  && ApplicationInfo.isXml)
                    m.adjust = m.height - m.txtHeight;
                yAdjust = m.adjust;
            }
        }
        if (tFlow.isVertical()) {
            double tHeight = Math.abs(layout.page.layoutHeight(textList, tFlow));
            double txtWidth = imageableWidth();
            double adjustV = txtWidth - tHeight;
            if ( ApplicationInfo.isExcel()) {
                if (ZMath.isOrthogonal(rotation)){
                    double limit = 0.0;
                    TextLayout firstLayout = null, lastLayout = null;
                    if( textList != null ) {
                        if( textList.size() > 0 ) {
                            firstLayout = (TextLayout)textList.firstElement();
                            lastLayout = (TextLayout) textList.lastElement();
                        }
                    }
                    // TB_RTL with alignment 2: when the shift would move the last line's bottom
                    // past the left content edge, it is reduced by that excess if the excess is
                    // smaller than the shift.
                    if (tFlow == TextFlow.TB_RTL && lastLayout != null ) {
                        limit = point.x + leftMargin;
                        if( vAlign == 2 ) {
                            double excessAmt = 0;
                            double newPosX = lastLayout.lineBottom - adjustV;
                            limit = point.x + leftMargin;
                            excessAmt = limit - newPosX;
                            if(  excessAmt > 0 && excessAmt < adjustV) {
                                adjustV -= excessAmt;
                            }
                        }
                    }
                    // BT_LTR mirror: the first line's x plus its descender plus the shift may not
                    // pass the right content edge.
                    if ( tFlow == TextFlow.BT_LTR && firstLayout != null) {
                        limit = point.x + imageableWidth();
                        if( vAlign == 2 ) {
                            double excessAmt = 0;
                            double newPosX = firstLayout.point.x + firstLayout.maxLineDescender + adjustV;
                            excessAmt = newPosX - limit;
                            if( excessAmt > 0 && excessAmt < adjustV) {
                                adjustV -= excessAmt;
                            }
                        }
                    }
                } else {
                    // Non-orthogonal angles use the supplied rotatedWidth; for alignment 0 in
                    // BT_LTR whose last text end passes the right content edge, the alignment
                    // switches to 1 with a negated shift of width minus rotatedWidth.
                    adjustV = txtWidth - rotatedWidth;
                    if (vAlign == 0 && tFlow == TextFlow.BT_LTR ) {
                        double lastX = -1;
                        TextLayout lastLayout = null;
                        if( textList != null) {
                            lastLayout = (TextLayout)textList.lastElement();
                            lastX = lastLayout.point.x +  lastLayout.textWidth;
                        }
                        if ( lastX > (origin.x + (width - rightMargin))) {
                            adjustV = width -rotatedWidth;
                            vAlign = 1;
                            adjustV = -adjustV;
                        }
                    }
                }
            }
                // For angles above 0 and up to 45 that are not orthogonal, in an unmerged cell
                // without grid lines and with alignment 0, text is first moved by the first
                // layout's ascender with alignment 2 when border slot 1 is set and the ascender is
                // below the width.
                if( !ZMath.isOrthogonal(rotation) && mergeID == -1 && !tableRef.drawTableGridLines && vAlign == 0) {
                    if( rotation > 0  && rotation <=45 ) {
                        double shiftX = 0.0;
                        TextLayout txtLayout = null;
                        if( textList != null && textList.size() > 0 ) {
                            txtLayout = (TextLayout)textList.elementAt(0);
                            shiftX = txtLayout.maxLineAscender;
                            if( hasBorder(1) && shiftX < width) {
                                layout.page.verticalAlignLayouts(textList, 2, tFlow, shiftX);
                            }
                        }
                    }
                }
                layout.page.verticalAlignLayouts(textList, vAlign, tFlow, adjustV);
        } else {
            layout.page.verticalAlignLayouts(textList, vertAlign, tFlow, yAdjust);
        }
    }

    /**
     * Right-aligns an accounting number by padding it with spaces, leaving the text as is when it
     * is empty or already wider than the cell with margins. The spare width is the content width
     * (from cellWidthWithParent, rounded) minus the total text width and the paragraph's right
     * indent.
     */
    void adjustAccountingNumber(DocLayout layout) {
        if (textList == null) {
            return;
        }
        int w = textWidth(layout);
        if ((w + leftMargin + rightMargin) > width)
            return;
        if(textList.isEmpty())
            return;
        TextLayout tl;
        int totalw = 0;
        
        for(int i = textList.size() - 1; i >= 0; i--) {
            tl = (TextLayout)textList.elementAt(i);
            totalw += tl.textWidth;
        }
        // Example: content width 2000, text 1200 and no right indent give 800 spare; with spaces
        // 40 wide that is 20 spaces, reduced by 2 because the right indent is 0, so 18 are
        // inserted.
        int cWidth = ZMath.round(cellWidthWithParent()-(leftMargin + rightMargin));
        if(totalw < cWidth){
            int spacew = ( cWidth - totalw) - layout.paragraph.getRightIndent();
            
            for(int i = textList.size() - 1; i >= 0; i--) {
                tl = (TextLayout)textList.elementAt(i);
                // The spaces go before the first digit, or before an opening parenthesis right in
                // front of it; text without digits gets them after its first character. When the
                // first character is a digit, or the text is a single non-digit character, the
                // layout is moved right by the spare width instead.
                int intid=ExcelNumberFormat.indexOfDigit(tl.text,0);
                int startid = intid;
                if(intid<0)  {
                    intid=tl.text.length()-1;
                    startid=1;
                }
                
                if(intid>=0){
                    if(intid>0){
                        int sw = (int) Math.ceil(tl.textProps.glyphWidthTwips(' '));
                        int count=spacew/sw;
                        if(layout.paragraph.getRightIndent()==0) count-=2;
                        StringBuffer ts = new StringBuffer(tl.text);
                        if(ts.length()>=1&&ts.charAt(startid-1)=='(') startid--;
                        int j;
                        for(j=0;j<count;j++){
                            ts.insert(startid,' ');
                        }
                        tl.text = ts.toString();
                        // The width is remeasured because the inserted spaces change it.
                        tl.textWidth = tl.textProps.textWidth( tl.text, false );
                    }else
                        tl.point.x+=spacew;
                }
            }
        }
    }
    
    /**
     * Writes the cell's content through the layout. With output enabled it first aligns and
     * rotates text (skipped for a printed cell when pageOrder is non-zero), pads accounting
     * numbers and, under isExcel, places behind-text boxes. It then applies pound replacement or
     * icon offsets, decides whether the text may print, shrinks or fills it according to textMode,
     * emits it with dumpFittedText, then equations and front boxes. A null layout does nothing; a
     * null row skips the xlsTable print checks.
     */
    public void dumpText(RowProperties row, TableProperties table, DocLayout layout) {
        boolean enableOverFlow = false;
        TableProperties.Merge mData = null;
        if (layout != null) {
            boolean suppress = DocLayout.emitter.outputDisabled();
            
            if ( suppress == false ) {               
                TextFlow tFlow = textDirection(rotation);
                int vAlign = verticalAlignment(layout, tFlow, 0);
                if ( (textMode & TEXTMODE_OVERFLOW) != 0 ) {
                    enableOverFlow = true;
                }
                if( (vAlign > 0 || rotation != 0.0 ) && ( table.pageOrder == 0 || !printed) ) {
                    boolean align = true;
                    // A cell whose only layout is empty non-inline text is neither aligned nor
                    // rotated.
                    if( textList == null || textList.size() == 0 ) {
                        align = false;
                    }
                    if (textList != null && textList.size() == 1) {
                        TextLayout tLayout = (TextLayout) textList.firstElement();
                        if (tLayout.inlineProps == null && (tLayout.text == null || tLayout.text.length() == 0)) {
                            align = false;
                        }
                    }
                    // alignText runs for orthogonal angles on unprinted cells; any non-zero
                    // rotation then goes through rotateText, which returns at once when
                    // ZMath.isOrthogonal holds.
                    if( ZMath.isOrthogonal(rotation) && !printed && align)
                        alignText(layout, -1);
                    if(rotation != 0.0 && align) {
                        rotateText(layout);                    
                        clipRectangle = null;
                    }
                }
                
                if ((table.pageOrder == 0 || !printed) && (cellType & CELLTYPE_ACCOUNTING) > 0) {
                    adjustAccountingNumber(layout);
                }
            }

            if ( ApplicationInfo.isExcel() && (behindTextBoxList != null) && !suppress) {
                if ( behindTextBoxList.size() > 0) {
                    if ( layout.page.pageCount >= 1) {
                        moveDrawingBoxes(behindTextBoxList, layout);
                    }
                    layout.printDrawingBoxes(behindTextBoxList, false, false, -1);
                }
            }

            // Pound replacement applies only to unrotated text; otherwise cell icons, when
            // present, shift the text right by the widest icon.
            if ( ((textMode & TEXTMODE_POUNDOVERFLOW)) > 0 && rotation == 0 ) {
                processOverflowText(suppress);
            } else {
                if(checkIcon() > 0)
                    processIconText(suppress);
            }
            
            // Under isExcel without isXml, a cell marked for splitting becomes the LAST cell of
            // its overflow run and the mark is cleared.
            if(ApplicationInfo.isExcel() && !ApplicationInfo.isXml && splitTextAfterThisCell) {

                textPosition |= TEXTOVERFLOW_LAST;
                splitTextAfterThisCell = false;
            }
            
            boolean print = true;
            if (mergeID >= 0) {
                mData = table.merges[mergeID];
            }
            // A merge that breaks across pages does not print when its first line plus the merge's
            // text height would itself cause a page break; in an xlsTable, an already printed
            // merge cell is skipped unless the row's table header is active, and a cell without
            // width never prints.
            if( mData != null && mData.pageBreak ) {
                if( textList != null && textList.size() > 0 ) {
                    TextLayout tLayout = (TextLayout) textList.elementAt(0);
                    if ( layout.page.pageBreak(tLayout.point.y, mData.txtHeight, false) ) {
                        print = false;
                    }
                }
            } else {
                if (table.xlsTable  && row != null) {
                    if (mData != null && printed && !row.tableHeaderActive(table)) {
                        print = false;
                    }
                    if ( width <= 0) {
                        print = false;
                    }
                }
            }
           
            if ( print && textList != null) {
                if( suppress== false && (textMode & TEXTMODE_SHRINKFIT) != 0 ){
                    shrinkText(layout);
                }
                if( suppress== false && ((textMode & TEXTMODE_FILL) != 0) ){
                    fillCell(layout);
                }
                layout.dumpFittedText(textList, layout.currentHeight, enableOverFlow, false, false, 0, origin, width, height, null);
            }

            if (equationList != null) {
                if (equationList.size() > 0) {
                    layout.printEquations(equationList);
                }
            }

            if ( ApplicationInfo.isExcel() && (nonBehindTextBoxList != null) && !suppress) {
                if ( nonBehindTextBoxList.size() > 0) {
                    if ( layout.page.pageCount >= 1) {
                        moveDrawingBoxes(nonBehindTextBoxList, layout);
                    }
                    // The layout's check that drawings are on the current page is turned off only
                    // around printing the front boxes and turned on again after.
                    layout.setCheckDrawingIsinCurrentPage( false);
                    layout.printDrawingBoxes(nonBehindTextBoxList, false, false, -1);
                    layout.setCheckDrawingIsinCurrentPage( true);
                }
            }
        }
    }

    
    /**
     * For a frame's last paragraph with a bottom border: if its end point plus the border width
     * ends above origin.y plus the parsed row height (absolute value), the end point moves down to
     * that height less the border.
     */
    private void updateFrameLastParaBorder(double actualHeight) {
        if ( paraList != null) {
            if ( paraList.size() > 0) {
                ParagraphProperties lastPara = ((ParagraphProperties) paraList.get(paraList.size() - 1));
                if (lastPara.drawsBorder) {
                    double borderW = 0.0 ;
                    if ( lastPara.borders.drawable(2)) {
                        borderW = lastPara.borders.getPatternWidthTwips(2);
                    }
                    double parsedHt = tableRef.row.height;
                    if (parsedHt < 0) {
                        parsedHt = Math.abs(parsedHt);
                    }
                    if ( (lastPara.endPoint.y + borderW) < (origin.y + parsedHt)) {
                        lastPara.endPoint.y = (origin.y + parsedHt) - borderW;
                    }
                }
            }
        }
    }

    /**
     * Places text for a non-orthogonal rotation line by line. At each line start it solves the
     * right triangle whose hypotenuse c is the line length: a is the rise and b the run, e.g. 30
     * degrees and length 1000 give a = 500 and b about 866. A line that fits (a within the cell
     * height, or a cell taller than wide) keeps its place; otherwise it is moved to the left
     * content edge and the saved clip is applied. Later layouts on a line are turned around the
     * line start, and each finished line is aligned through the four-argument alignText while
     * alignment stays on.
     */
    private void rotateText(DocLayout layout) {
        int tSize = 0;
        TextFlow tFlow = textDirection(rotation);
        boolean alignTheText = true;
        boolean lineStart = true;
        double newAngle = rotation, currentX = -1, totalLineWidth = 0, adjVal = 0, b = 0, cellHeight = height;
        Coords lineStartPos = null;
        Vector newList = new Vector();
        if( ZMath.isOrthogonal(rotation) )
            return;
        Vector textLayoutList = new Vector();
        // Vertical flows sort the copied list line by line, in reverse order for bottom-to-top
        // flow, before lines are detected by their x.
        PageLayout.copyList(textList, textLayoutList);
        if (tFlow.isVertical() ) {
            if ( tFlow.isTxtFlowBotToTop(false)) {
                textLayoutList = layout.sortTextLineByLine(textLayoutList, true, true, textDirection(rotation), false );
            } else {
                textLayoutList = layout.sortTextLineByLine(textLayoutList, false, true, textDirection(rotation), false);
            }
        }
        if( mergeID != -1 ) {
            TableProperties.Merge mergePr = tableRef.merges[mergeID];
            cellHeight = mergePr.height;
        }
        // Angles above 90 are measured from the vertical instead, e.g. 135 becomes 45; angleB is
        // then the remaining angle of the right triangle.
        if( newAngle > 90) {
            newAngle = Math.abs(90 - rotation);
        }
        double angleB = 180 - (newAngle + 90);
        angleB = Math.toRadians(angleB);
        double a, sineB = Math.sin( angleB), sineA = Math.sin( Math.toRadians(newAngle));
        TextLayout textL;
        if( textLayoutList != null ) {
           tSize = textLayoutList.size();
            if ( tSize > 0) {
                textL = (TextLayout) textLayoutList.elementAt(0);
                // Negated so it differs from the first layout's x whenever that x is non-zero,
                // which makes the first layout start a line in vertical flows.
                currentX = -textL.point.x;
            }
        }
        for (int i = 0; i < tSize; i++) {
            textL = (TextLayout) textLayoutList.elementAt(i);
            if( tFlow.isVertical() ) {
                // A new x in a vertical flow starts a new line: the line collected so far is
                // aligned, then the running width restarts from this layout.
                if (textL.point.x != currentX) {
                    if (newList.size() > 0) {
                        if (alignTheText) {
                            alignText(layout, tFlow, newList, b);
                        }

                    }
                    currentX = textL.point.x;
                    lineStart = true;
                    totalLineWidth = textL.textWidth;
                    adjVal = 0;
                    newList.clear();
                } else {
                    lineStart = false;
                }
            }
            if( lineStart ) {
                int saveVertAlign = vertAlign;
                double c = textL.textWidth;
                if( tFlow.isVertical() ) {
                    c = layout.page.lineWidth( textLayoutList, textL, tFlow);
                }
                // Dividing by sin 90, which is 1, leaves b = c·sin B and a = c·sin A.
                b = (sineB * c) / Math.sin(Math.toRadians(90));
                a = (sineA * c) / Math.sin(Math.toRadians(90));
                // Once one line does not fit, alignTheText stays false for all later lines of the
                // cell, so none of them are aligned.
                if (a <= cellHeight || cellHeight > width) {
                    if (tFlow == TextFlow.TB_RTL) {
                        textL.point.x -= b;
                    }
                    clipRectangle = null;
                } else {
                    double shiftX = (origin.x + leftMargin) - textL.point.x;
                    double prevX = textL.point.x;
                    layout.page.adjustTextAtX(textLayoutList, shiftX, 0, prevX);
                    currentX = textL.point.x;
                    if ( clipRectangle != null) {
                        DocLayout.emitter.rectClip(clipRectangle.x, clipRectangle.y, clipRectangle.width, clipRectangle.height);
                    }
                    alignTheText = false;
                }
                // vertAlign is set to 2 for multi-line cells and restored at the end of this
                // block.
                if(lineCount > 1)
                    vertAlign = 2;
                // For justifyMode 2 the line is placed within the content height by paragraph
                // alignment, moved up by the top margin for justification 2 and in the opposite
                // direction for BT_LTR.
                if (textL.paragraph.justifyMode() == 2) {
                    adjVal = textL.paragraph.alignment(cellHeight - (topMargin + bottomMargin), a, 0);
                    if( textL.paragraph.justification == 2)
                        adjVal -= topMargin;
                    if( tFlow == TextFlow.BT_LTR ) {
                        adjVal = -adjVal;
                    }
                    textL.point.y += adjVal;
                    if (tFlow == TextFlow.TB_RTL) {
                        alignTheText = false;
                    } else {
                        if( textL.paragraph.justification == 2)
                            textL.point.x -= b;
                    }
                }
                // Below 90 degrees the stored angle is the negated rotation, which also turns the
                // rest of the line.
                if (rotation < 90) {
                    newAngle = -(rotation);
                }
                lineStartPos = new Coords(textL.point.x, textL.point.y);
                vertAlign = saveVertAlign;
            } else if (lineStartPos != null) {
                // Each following layout goes at the rotated end of the text before it: the point
                // one running width right of the line start, turned by newAngle around that start.
                Coords txtPt = new Coords(lineStartPos.x + totalLineWidth, lineStartPos.y);
                Coords newPoint = DrawingProperties.calcRotatedPos(newAngle, lineStartPos, txtPt, layout);
                textL.point.x = newPoint.x;
                textL.point.y = newPoint.y;
                totalLineWidth += textL.textWidth;
            }
            textL.textProps.setRotation(newAngle);
            newList.addElement(textL);
        }
        if (newList.size() > 0) {
            if( alignTheText ) {
                alignText(layout, tFlow, newList, b);
            }
        }
    }
    
    /**
     * Length of a line spanning the content height at the cell's angle: the content height divided
     * by sin(|90 − rotation|), e.g. height 400 at 60 degrees gives 400 / 0.5 = 800.
     */
    public double rotatedLength() {
        double a = (originalHeight - (topMargin + bottomMargin));
        double angleA = Math.abs(90 - rotation);
        double c;
        double sineA = Math.sin( Math.toRadians(angleA));
        c = (Math.sin(Math.toRadians(90)) * a) / sineA;
        return c;
    }
    
    /**
     * True when any of the six border slots has a type from 1 to 254; 0, negative values and 255
     * do not count as a border.
     */
    public boolean hasBorders() {
        for(int i = 0; i < 6; i++) {
            int type = borders.getType(i);
            if( type > 0 && type < 255 )
                return true;
        }
        return false;
    }
    
    public boolean hasBorder(int index) {
        int type = borders.getType(index);
        if( type > 0 && type < 255)
            return true;
        return false;
    }
    
    /**
     * Outputs the cell at curPoint as part of curRow. It stretches the cell to the row's actual
     * height less spacing, reconciles borders with its neighbours and draws the grid, then clips
     * to the content area and writes text through dumpText, or through dumpPrevCell or
     * dumpOverflowText when the text belongs to a run that starts further left, followed by nested
     * tables. A TableCellBox is pushed with activeAppend and removed at the end; the one early
     * return happens before the push. For merges, firstChildThisPage and lastChildThisPage give
     * the horizontal extent on this page.
     */
    public void draw(DocLayout layout,TableProperties table,RowProperties curRow,Coords curPoint,CellProperties firstChildThisPage,CellProperties lastChildThisPage, boolean visitedLastChild) {
        boolean suppress = DocLayout.emitter.outputDisabled();
        double pageMaxX = layout.page.Width - layout.page.getRightMargin( layout.page.getTextFlow());
        TableProperties.Merge mData = null;
        if ( mergeID >= 0) {
            mData = table.merges[mergeID];
        }
        double nextW = 0;
        if( rightCell != null )
            nextW = rightCell.cellWidthWithParent();
        // With a page order and printing in progress, a cell past the right page edge is drawn
        // only as a merged cell with a first child on this page; a cell in an unfinished overflow
        // run that, together with its right neighbour, passes the page edge is marked to end its
        // run here.
        if (table.pageOrder != 0) {
            if( layout.page.printingInProgress ) {
                if( horizontalPageBreak(layout) && table.getFitPagesWide() != 1 ) {
                    boolean printThisCell = false;
                    if(mergeID >= 0 && firstChildThisPage != null) {
                        printThisCell = true;
                    }
                    if( leftCell != null && leftCell.printed) {
                        checkLeftCell = false;
                    }
                    if( !printThisCell )
                        return;
                }
                
                if( (origin.x + cellWidthWithChild() + nextW) > pageMaxX && table.getFitPagesWide() != 1 &&  this.textPosition != CellProperties.TEXTOVERFLOW_DEFAULT && !hasTextPosition(CellProperties.TEXTOVERFLOW_LAST)) {
                    splitTextAfterThisCell = true;
                }
            }
        }
        // Overflow into a merged right neighbour is turned off by clearing the TEXTMODE_OVERFLOW
        // bit (value 2).
        if( (textMode & TEXTMODE_OVERFLOW) != 0 && rightCell != null && rightCell.mergeID != -1 ) {
            textMode &= 0xFFFD;
        }
        LayoutBox cBox = (LayoutBox) new TableCellBox(table, this);
        layout.activeAppend(cBox);         
        // The cell takes the row's actual height less twice the spacing, and the gain goes into
        // verticalAdjust; e.g. 600 − 40 = 560 for a cell measured at 500 adds 60.
        verticalAdjust += (curRow.actualHeight - (2 * curRow.cellSpacing)) - height;
        height = curRow.actualHeight - (2 * curRow.cellSpacing);
        // Text laid out with the cell's own top margin is moved to the row's largest top margin
        // once, before the cell is printed.
        if ( (topMargin != curRow.maxTM) && (printed == false) ) {
           adjustText(0, curRow.maxTM - topMargin);
           topMargin = curRow.maxTM;
        }
        if ((mergePosition == MERGEPOSITION_BOTTOM) && (mData != null) ) {
            mData.endCornerY = curRow.corner.y;
        }
        double tMargin = topMargin;
        double bMargin = bottomMargin;
        double lMargin = leftMargin;
        double rMargin = rightMargin;
        double clipHeight = curRow.actualHeight - (2 * curRow.cellSpacing);
        // A merge whose end row is before its start row is closed at the rowNum of the table's
        // last row.
        if( mergePosition > 0 && suppress == false) {
            TableProperties.Merge mergeP = tableRef.merges[mergeID];
            if(mergeP != null) {
                if( mergeP.startRow > mergeP.endRow ){
                    RowProperties lastRow = (RowProperties)table.rowList.elementAt(tableRef.rowList.size()-1);
                    mergeP.endRow = lastRow.rowNum;
                }
            }
        }
        // For a merge top piece, or a continued later piece, the clip covers the merge's rows. The
        // first and last rows are found in rowList by rowNum, falling back to 1-based positions
        // with warnings when the merge reaches past the list and skipping a trailing colPgBreak
        // row. The clip height is the larger of the span from startCornerY to the last row's
        // bottom and the merge height plus bottom margin.
        if( ((mergePosition == MERGEPOSITION_TOP) || ((mergePosition > MERGEPOSITION_TOP) && continued)) && (suppress == false) && mData != null && mData.startRow > 0 && mData.endRow > 0) {
            RowProperties firstRow = null;
            RowProperties lastRow = null;
            for (int i = 0 ; i < table.rowList.size(); i++) {
                RowProperties rr = (RowProperties) table.rowList.elementAt(i);
                if ( rr.rowNum == mData.startRow) {
                    int rowListSz = table.rowList.size();
                    firstRow = (RowProperties) table.rowList.elementAt(i);
                    int mergeRowExtent = mData.endRow - mData.startRow;
                    if ( (i + mergeRowExtent) > (rowListSz - 1)) {
                        lastRow = (RowProperties) table.rowList.elementAt(rowListSz - 1);
                        Log.logPrintf(1, "Warning: endRow too big for rowList\n");
                    } else {
                        lastRow = (RowProperties) table.rowList.elementAt(  i + mergeRowExtent);
                    }
                }
            }
            if ( firstRow == null) {
                if ( mData.startRow > table.rowList.size()) {
                    Log.logPrintf(1, "Warning: startRow too big for rowList\n");
                    firstRow = (RowProperties) table.rowList.elementAt(table.rowList.size() - 1);
                } else {
                    firstRow = (RowProperties) table.rowList.elementAt(mData.startRow - 1);
                }
                if( mData.endRow > table.rowList.size() ) {
                    Log.logPrintf(1, "Warning: endRow too big for rowList\n");
                    lastRow = (RowProperties) table.rowList.elementAt(table.rowList.size() - 1);
                    if( lastRow.colPgBreak )
                        lastRow = (RowProperties) table.rowList.elementAt(table.rowList.size() - 2);
                } else {
                    lastRow = (RowProperties)table.rowList.elementAt(mData.endRow -1 );
                    if( lastRow.colPgBreak )
                        lastRow = (RowProperties) table.rowList.elementAt(mData.endRow - 2);
                }
            }
            if (mData.endCornerY == 0) {
                mData.endCornerY = lastRow.corner.y;
            }
            tMargin = firstRow.maxTM;
            bMargin = lastRow.maxBM;
            clipHeight = Math.max(((mData.endCornerY + (lastRow.actualHeight - (2 * lastRow.cellSpacing))) - mData.startCornerY), mData.height + bMargin);
            if (mergeID == -1 || mergePosition < 0 )
                if( tableRef.xlsTable == false )
                    mData.adjust = (mData.endCornerY + (lastRow.actualHeight - (2 * lastRow.cellSpacing))) - mData.startCornerY - (mData.height + bMargin);
        }
        // In rows that are not autofit, unmerged cells outside an xlsTable use half of each border
        // width as their clip margins instead of the cell margins.
        if ( !curRow.autofit && !tableRef.xlsTable ) {
            if ((mergeID == -1 || mergePosition < 0)) {
                tMargin = borders.getPatternWidthTwips(0)/ 2.0;
                lMargin= borders.getPatternWidthTwips(1)/ 2.0;
                bMargin= borders.getPatternWidthTwips(2)/ 2.0;
                rMargin= borders.getPatternWidthTwips(3)/ 2.0;
            }
        }
        if( suppress == false ) {
            boolean align = true;
            if (autoWidth) {
                align = false;
            }
            // autoWidth text is formatted without alignment; when formatting applied, such a cell
            // takes its width from its text, the current TableCellBox recomputes its frame width,
            // and a frame cell copies it into frameWidth.
            boolean formatApplied = layout.page.formatLayouts( layout, textList, align);
            if ( formatApplied ) {
                if (autoWidth) {
                    width = textWidth(layout);
                    if(layout.currentLayoutBox() instanceof TableCellBox ){
                        TableCellBox frameCell = (TableCellBox)layout.currentLayoutBox();
                        frameCell.cell.setFrameWidth( false );
                    }                    
                    if ( isFrame) {
                        frameWidth = getFrameWidth();
                    }
                }
            }
        }

        // The grid box starts as this cell's slot in the row; merged cells then replace x and
        // width with the extent from the first to the last child on this page, mirrored for
        // right-to-left tables.
        double lActualHeight = curRow.actualHeight - (2 * curRow.cellSpacing);
        curRow.grid.Height = lActualHeight;
        curRow.grid.Width = cellWidthWithParent();
        curRow.grid.x = curPoint.x;
        curRow.grid.y = curPoint.y;
        
        if( mergeID >= 0 && firstChildThisPage != null && lastChildThisPage != null) {
            double leftEdge, rightEdge;
            if( table.isRTL() == false ) {
                leftEdge = firstChildThisPage.origin.x;
                rightEdge = lastChildThisPage.origin.x + lastChildThisPage.mergeChildWidth;
            } else {
                leftEdge = lastChildThisPage.origin.x - lastChildThisPage.mergeChildWidth;
                rightEdge = firstChildThisPage.origin.x;
            }
            curRow.grid.x = leftEdge;
            curRow.grid.Width = (rightEdge - leftEdge);
            if( table.isRTL() )
                curRow.grid.x = rightEdge;
            // Until the last child has been visited, the border on the side where the merge
            // continues is cleared, so no line is drawn inside the merge.
            if( !visitedLastChild ) {
                if( borders != null ) {
                    if( table.isRTL() == false )
                        borders.setType(3, 0);
                    else
                        borders.setType(1, 0);
                }
            }
        }
        // Merge top pieces and continued pieces draw the grid at the merge height; outside an
        // xlsTable that height is recomputed over all covered rows, and adjust becomes the new
        // height minus the previous adjust.
        if ( (( mergePosition == MERGEPOSITION_TOP) || (( mergePosition > MERGEPOSITION_TOP) && continued)) && !suppress && (mData != null) ) {
            curRow.grid.Height = mData.originHeight;
            if (!tableRef.xlsTable && table.rowList!= null) {
                double newheight = 0;
                newheight = getMergedCellHeight(tableRef, true);
                curRow.grid.Height = newheight;
                mData.adjust = newheight - mData.adjust;
                mData.originHeight = newheight;
            }                   
        }        
        // The clip width is at least casWidth, less the right margin, and is negated together with
        // the grid width for right-to-left tables.
        double clipWidth = curRow.grid.Width;
        if( casWidth > clipWidth ) {
            clipWidth = casWidth;
        }
        clipWidth -= rMargin;
        if( (tableRef.isRTL()) ) {
            clipWidth = - clipWidth;
            curRow.grid.Width = -curRow.grid.Width;
        }
        if( suppress == false ) {
            fixInheritedBorders(curRow);
            if( table.allowOverflow && !empty() ) {
                DocLayout.emitter.gsave();
                DocLayout.emitter.setRGBColor(0xFFFFFF);
                DocLayout.emitter.rectFill(curPoint.x + lMargin,curPoint.y + tMargin,clipWidth,(clipHeight - tMargin) - bMargin);
                DocLayout.emitter.grestore();
            }
            if( tableRef.xlsTable ) {   
                // For an xlsTable merge that breaks across pages, borders are handed between
                // pieces before each draws its grid: the top piece gives its bottom border to the
                // cell below and clears its own, an inner piece clears top and bottom, and the
                // bottom piece gives its top border to the cell above and clears its own; pieces
                // without a right cell also copy the right border into slot 1.
                if ( mData != null && mData.pageBreak ) {
                    curRow.grid.Height = curRow.actualHeight;
                    if( mergePosition== MERGEPOSITION_TOP && bottomCell != null ) {
                        //Hand the bottom border over to the top of the cell below.
                        checkNeighborBorder( true, true);
                        BorderProperties fromProps = borders.getForRead(2);
                        bottomCell.borders.copyBorderProperties(0, fromProps);
                        BorderProperties bp = new BorderProperties();
                        borders.set(2, bp);
                        curRow.grid.drawGrid( layout, 0, 0, this);
                    } else if( mergePosition == MERGEPOSITION_INNER ) {
                        //Draw the inner grid for the merge cell.
                        BorderProperties rightProps = borders.getForRead(3);
                        if( rightCell == null ) {
                            borders.set(1, rightProps);
                        }
                        BorderProperties bp = new BorderProperties();
                        borders.set(0, bp);
                        borders.set(2, bp);
                        curRow.grid.drawGrid( layout, 0, 0, this);
                    } else if( mergePosition == MERGEPOSITION_BOTTOM && topCell != null ) {
                        BorderProperties topProps = borders.getForRead(0);
                        topCell.borders.copyBorderProperties(2, topProps);
                        //The right border is also applied to the left side when there is no cell to the right.
                        BorderProperties rightProps = borders.getForRead(3);
                        if( rightCell == null ) {
                            borders.set(1, rightProps);
                        }
                        BorderProperties bp = new BorderProperties();
                        borders.set(0, bp);
                        curRow.grid.drawGrid( layout, 0, 0, this);
                    } else {
                        //Resolve left and right neighbor borders; the top cell is skipped.
                        checkNeighborBorder( false, true);
                        curRow.grid.drawGrid( layout, 0, 0, this);
                    }
                } else if (mergePosition == MERGEPOSITION_INNER || mergePosition == MERGEPOSITION_BOTTOM) {
                    //Do Nothing. No borders to be dumped for merged cells.
                } else {
                    //Entered to handle non merged cells.
                    checkNeighborBorder( true, true);
                    // Placeholder children of a horizontal merge draw no grid of their own.
                    if(!isPlaceholderChild(table))
                    curRow.grid.drawGrid( layout, 0, 0, this);
                }
            } else {
                // Outside an xlsTable, needGrid decides; top and left neighbours are reconciled
                // without the right one, and a grid height of 0 or less draws nothing.
                if (needGrid(curRow, table, layout) ) {
                    checkNeighborBorder( true, false);
                    if( curRow.grid.Height > 0 )
                        curRow.grid.drawGrid( layout, 0, 0, this);
                }
            }
        }
        boolean dumpThisCell = true;
        boolean prevCellDumped = false;
        // The clip box values pass through ZMath.quantize2 with 16; a broken cell keeps the bottom
        // margin inside its clip height.
        double cx = ZMath.quantize2(curRow.grid.x, 16);
        double cy = ZMath.quantize2(curPoint.y + tMargin, 16);
        double cw = ZMath.quantize2(clipWidth, 16);
        double ch = ZMath.quantize2(((clipHeight - tMargin) - bMargin), 16);
        if( pgBreakY != -1 ) {
            ch = ZMath.quantize2((clipHeight - tMargin), 16);
        }
        // In an overflow run, a cell before the end of the run that has text of its own is not
        // drawn here, because the end cell draws the run; the end cell, or one marked for
        // splitting, draws it through dumpPrevCell, clipped at this cell's grid edge when the next
        // cell would pass the page edge.
        if( textPosition != CellProperties.TEXTOVERFLOW_DEFAULT ) {
            if( !hasTextPosition(CellProperties.TEXTOVERFLOW_LAST)  && !splitTextAfterThisCell ) {
                if( textWidth(layout) > 0 ) {
                    dumpThisCell = false;
                }
            } else {
                double rightEdge = pageMaxX;
                if( !table.isRTL() ) {
                    if( rightCell != null ) {
                        if((origin.x + cellWidthWithParent() + nextW) > pageMaxX) {
                            double re = curRow.grid.x + curRow.grid.Width;
                            if (re < rightEdge) { rightEdge = re; }
                        }
                    }
                }
                prevCellDumped =
                    dumpPrevCell(table, curRow, layout, cy, ch, visitedLastChild, rightEdge);
                splitTextAfterThisCell = false;
            }
        }
        //Check if cell holds overflow text that needs to be dumped. This can happen if 
        //current cell is in overflow mode and has no text but the left cell had wider text than its width.
        if( tableRef.incrementalPrinting && !prevCellDumped && 
            overflowCellText() && textWidth(layout) == 0 && layout.page.printingInProgress)
            prevCellDumped = dumpOverflowText(layout, table, curRow, ch, visitedLastChild);
        
        // clipSave and clipRestore bracket the cell's own clip, which frame cells widen by their
        // paragraphs' border extents.
        DocLayout.emitter.clipSave();
        Coords leftTopExtent = new Coords( 0, 0);
        Coords rightBotExtent = new Coords( 0, 0);
        if ( tableRef.isFrame && !suppress) {
            updateFrameLastParaBorder(curRow.actualHeight);
        }
        if ( tableRef.isFrame) {
            getFrameParaBorderExtent(leftTopExtent, rightBotExtent);
        }
        if ( dumpThisCell && prevCellDumped == false) {
            if( ZMath.isOrthogonal(rotation)) {
                // Rotated text is not clipped here; the rectangle is kept for rotateText, which
                // dumpText calls next.
                DocLayout.emitter.rectClip( cx - leftTopExtent.x, cy - leftTopExtent.y, cw + leftTopExtent.x + rightBotExtent.x, ch + leftTopExtent.y + rightBotExtent.y);
            } else {
                clipRectangle = new Rectangle((int) cx, (int) cy, (int) cw, (int) ch);
            }
            dumpText(curRow, table, layout);
            if( getNestedTableList().size() > 0 && suppress == false )
                layout.printTables(getNestedTableList(), true);
        }        
        DocLayout.emitter.clipRestore();
        // The cell counts as printed only when its overflow text has been fully shown; placeholder
        // parents also wait until the last child has been visited.
        if( layout.page.printingInProgress && dumpThisCell ) {
            boolean overflowConsumed = wasOverflowTextConsumed(layout, this);
            if( overflowConsumed ) {
                setPrinted(table, visitedLastChild);
            }
        }
        // While total pages are being counted, or while DOSettings reports scanning, the cell is
        // marked printed, so later cellHeight calls return the stored height.
        if ( table.totalPagesInProgress()) {
            printed = true;
        }
        if (DOSettings.isScanning()) {
            printed = true;
        }
        layout.activeRemove();
    }
    
    /**
     * Widest isExcelCellIcon box in the front list, measured as width plus left offset; 0 without
     * icons.
     */
    private double checkIcon() {
        DrawingBox bitem;
        double maxswitchx = 0;
        if (nonBehindTextBoxList != null) {
            if (nonBehindTextBoxList.size() > 0) {
                for (int intbox = 0; intbox < nonBehindTextBoxList.size(); intbox++) {
                    bitem = (DrawingBox) nonBehindTextBoxList.get(intbox);
                    if (bitem.box != null) {
                        if (bitem.box.isExcelCellIcon) {
                            double tw = bitem.box.width() + bitem.box.getLeftOffset();
                            if (tw > maxswitchx) {
                                maxswitchx = tw;
                            }
                        }

                    }
                }
            }

        }
        return maxswitchx;
    }
    
    /**
     * Fills the two Coords with the largest border extents of visible paragraphs that draw a
     * border on any of the four sides; both stay unchanged when paraList is null.
     */
    private void getFrameParaBorderExtent(Coords leftTopExtent, Coords rightBotExtent) {
        ParagraphProperties para;
        double extentLeft = 0;
        double extentRight = 0;
        double extentTop = 0;
        double extentBottom = 0;
        if (paraList != null) {
            for (int i = 0; i < paraList.size(); i++) {
                para = (ParagraphProperties) paraList.elementAt(i);
                boolean hasDrawableBorder = para.borders.drawable(0) ||
                                            para.borders.drawable(1) ||
                                            para.borders.drawable(2) ||
                                            para.borders.drawable(3); 
                if (para.drawsBorder && !para.isHidden && hasDrawableBorder) {
                    extentLeft = Math.max(extentLeft, para.getLeftBorderExtent());
                    extentRight = Math.max(extentRight, para.getRightBorderExtent());
                    extentTop = Math.max(extentTop, para.getTopBorderExtent());
                    extentBottom = Math.max(extentBottom, para.getBottomBorderExtent());
                }
            }
            leftTopExtent.x = extentLeft;
            leftTopExtent.y = extentTop;
            rightBotExtent.x = extentRight;
            rightBotExtent.y = extentBottom;
        }
    }

    /**
     * A grid is drawn for unmerged cells, merge top pieces and continued later merge pieces; an
     * empty unmerged cell in a row without merges that breaks across the page draws none.
     */
    private boolean needGrid(RowProperties curRow, TableProperties table, DocLayout dl) {
        boolean drawGrid = false;
        if (mergePosition != MERGEPOSITION_INNER && mergePosition != MERGEPOSITION_BOTTOM) {
            drawGrid = true;
        }
        boolean rowBreaksAcrossPage = curRow.doesBreaksAcrossPage (curRow.actualHeight, dl, table);
        if (mergeID == -1 && curRow.empty() && rowBreaksAcrossPage && curRow.hasMergeCells() == false) {
            
            drawGrid = false;
        }
        if (mergeID != -1 && mergePosition > MERGEPOSITION_TOP && continued) {
            drawGrid = true;
        }
        return drawGrid;
    }
    
    boolean hasTextPosition(int flag) {
        return (textPosition & (flag)) != 0;
    }

    /**
     * Draws the text of an overflow run from the cell that owns it. It walks left while the left
     * neighbour is a run member not marked LAST, stopping at a FIRST cell, sums widths into the
     * clip and keeps the leftmost cell with text as textCell. Under isXml with horizontal text,
     * partly shown text is drawn from the page's first cell translated left by
     * overflowTextConsumed, so the next slice appears, and the consumed amount grows by the clip
     * width. Always returns true.
     */
    private boolean dumpPrevCell(TableProperties table, RowProperties row, DocLayout layout, double clipY, double clipHeight, boolean visitedLastChild, double clipRightMax) {
        int pLeftMargin = layout.page.getLeftMargin(TextFlow.HOR_LTR);
        boolean suppress = DocLayout.emitter.outputDisabled();
        
        CellProperties tempCell = this;
        CellProperties textCell= null, firstCellPage = null;
        double clipX;
        double clipWidth = 0.0;
        double translateLeft = 0.0;
        TextFlow textFlow = TextFlow.HOR_LTR;
        
        // In incremental printing past the required columns, the row's first cell stands in for
        // the page's first cell.
        if( table.incrementalPrinting && columnNumber > table.columnsRequired ){
            firstCellPage = ((CellProperties)row.cellList.firstElement());
        }
        
        while( tempCell != null ) {
            clipWidth += tempCell.width;
            int tWidth = tempCell.textWidth( layout );
            if( tWidth > 0 ) {
                textCell = tempCell;
            }
            if( (tempCell.textPosition & TEXTOVERFLOW_FIRST ) != 0 )
                break;
            else {
                CellProperties leftCell = tempCell.leftCell;
                if( leftCell != null && tempCell.leftCell.textPosition != TEXTOVERFLOW_DEFAULT && !leftCell.hasTextPosition(TEXTOVERFLOW_LAST)) {
                    tempCell = tempCell.leftCell;
                }
                else
                    break;
            }
        }
        clipX = tempCell.point.x;
        if( textCell == null )
            textCell = tempCell;
        TextLayout tLayout = null;
        int textAlign = -1;
        if (  textCell.textList != null) {
            if ( textCell.textList.size() > 0) {
                tLayout= layout.getMinXLayout(  textCell.textList, false, false);
            }
            if ( tLayout != null) {
                if ( tLayout.textProps != null) {
                    textFlow = tLayout.getTextProperties().getTextFlow();
                }
            }
            if ( tLayout != null) {
                if ( tLayout.paragraph != null) {
                    textAlign = tLayout.paragraph.justification;
                }
            }
        }
        // Without incremental printing, a BEYONDLAST cell widens the clip to the text width plus
        // left margin.
        if( !tableRef.incrementalPrinting && hasTextPosition(CellProperties.TEXTOVERFLOW_BEYONDLAST)) {
            double tempWidth = textCell.textWidth(layout) + leftMargin;
            if ( tempWidth > clipWidth ) {
                clipWidth = tempWidth;
            }
        }
        if( ApplicationInfo.isXml && textFlow.isHorizontal() ) {
            // Example: text 3000 wide with 1200 consumed: translateLeft starts at −1200, moves
            // further left by the text's offset from the first cell, and consumed becomes 1200
            // plus this clip width.
            if( textCell.overflowTextConsumed > 0.0 ) {
                if( textCell.overflowTextConsumed >= textCell.textWidth(layout) ) { //We are done with text
                    return false;
                }
                CellProperties firstCell = this;
                if( table.incrementalPrinting && firstCellPage != null){
                    firstCell = firstCellPage;
                }else{
                    //Loop to find the physical first cell
                    while(firstCell.origin.x > pLeftMargin && firstCell.leftCell != null) {
                        firstCell = firstCell.leftCell;
                    }
                    clipWidth = (origin.x+width) - firstCell.point.x;
                }
                clipX = firstCell.point.x;
                translateLeft = -textCell.overflowTextConsumed;
                if( textCell.textList != null && textCell.textList.size() > 0) {
                    if (  tLayout != null && tLayout.point.x > firstCell.point.x ) {
                        translateLeft += -(tLayout.point.x - firstCell.point.x);
                    }
                }
                textCell.overflowTextConsumed += clipWidth;
            } else {
                // First slice: when the text would run past clipRightMax, the clip ends at the
                // nearer of that limit and this cell's right end, and that width is counted as
                // consumed.
                if( ( textMode & TEXTMODE_SHRINKFIT) == 0 ) {
                    if( (clipX+textCell.textWidth(layout)) > clipRightMax ) {
                        double rightEdge = point.x+width;
                        if (clipRightMax < rightEdge) {
                            rightEdge = clipRightMax;
                        }
                        clipWidth = rightEdge - textCell.point.x; 
                        textCell.overflowTextConsumed += clipWidth;
                    }
                }
            }
        }
        if ( textFlow.isHorizontal() ) {
            // For overflow text ending in this cell with justification 1, half of the excess over
            // its cell is taken from empty cells to its left; e.g. text 1600 in a 1000 cell needs
            // 300. The clip moves left by the amount found and grows by it, twice when the cell
            // right of the text is empty, unless tempCell.textPosition equals CELL_SPANS_PGBRK.
            if( ( textMode & TEXTMODE_OVERFLOW) != 0 && (textPosition & TEXTOVERFLOW_LAST) != 0 ) {
                if( textAlign == 1 ) {
                    if((textMode & TEXTMODE_CAS) == 0 ){
                        int needw = ((int)(textCell.textWidth(layout) - textCell.width)) / 2 ;
                        if( needw > 0) {
                            int usedWidth = 0;
                            CellProperties spanCell = textCell;
                            while( spanCell.leftCell != null ){
                                if( ((spanCell.leftCell.empty() ) || spanCell.leftCell.textWidth(layout) == 0 ) && needw > usedWidth ) {
                                    usedWidth += Math.min(needw, spanCell.leftCell.width);
                                }else{
                                    break;
                                }
                                spanCell = spanCell.leftCell;
                            }

                            if(tempCell.textPosition != CELL_SPANS_PGBRK) {
                                clipX -= usedWidth; 
                                clipWidth += usedWidth;
                                if( textCell.rightCell != null && textCell.rightCell.empty())
                                    clipWidth += usedWidth;
                            }
                        }
                    }
                }

                // If the right neighbour holds non-empty text, the clip loses this cell's left and
                // right margins once.
                if(rightCell != null) {
                    if(rightCell.textList != null) {
                        for(int i=0;i<rightCell.textList.size();i++) {
                            TextLayout tl = (TextLayout) rightCell.textList.get(i);
                            if(tl!=null) {
                                if( tl.text != null) {
                                    if( tl.text.length() > 0) {
                                        clipWidth -= (leftMargin + rightMargin);
                                        break;

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        DocLayout.emitter.clipSave();
        DocLayout.emitter.rectClip(clipX, clipY, clipWidth, clipHeight);
        if( suppress == false ) {
            layout.page.formatLayouts( layout, textCell.textList, !autoWidth);
        }
        if( splitTextAfterThisCell ) {
            textCell.splitTextAfterThisCell = true;
        }
        // The translation sits inside gsave and grestore so it applies only to this text.
        if( translateLeft != 0.0 ) {
            DocLayout.emitter.gsave();
            DocLayout.emitter.translate(translateLeft, 0.0);
        }
        textCell.dumpText( null, table, layout);
        if( translateLeft != 0.0 ) {
            DocLayout.emitter.grestore();
        }
        DocLayout.emitter.clipRestore();        
        
        if( layout.page.printingInProgress && wasOverflowTextConsumed(layout)) {
            textCell.setPrinted(table, visitedLastChild);
        } 
        return true;
    }
    
    /**
     * Placeholder parents of horizontal merges count as printed only after the last child has been
     * visited; other cells at once.
     */
    private void setPrinted(TableProperties table, boolean visitedLastChild) {
        if( isParentPlaceholder(table) ) {
            if (visitedLastChild )
                printed = true;
        } else {
            printed = true;
        }
    }
    
    /**
     * Debug text of quoted layout texts, ending with ",..." after the fourth item even when no
     * more follow; "<null>" and "<empty>" mark a missing or empty list.
     */
    public String toString() {
        if ( textList == null ) {
            return "<null>";
        }
        int size = textList.size();
        if( size == 0 ) {
            return "<empty>";
        }
        String ans = "";
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                ans += ", ";
            }
            TextLayout tLayout = (TextLayout) textList.get(i);
            if ((tLayout != null) && (tLayout.text != null)) {
                ans += "\"" + tLayout.text + "\"";
            } else {
                ans += "<null>";
            }
            if ( i >= 3) {
                ans += ",...";
                break;
            }
        }
        return ans;
    }
    
    /**
     * Width of the first line, measured by page.lineWidth from the first layout in HOR_LTR; with a
     * positive indentvalue it adds the left indent for justification 0 or the right indent for
     * justification 2. Returns 0 without text; layout is read only when text exists.
     */
    public int textWidth( DocLayout layout ) {
        int textw = 0;
        if( textList != null && textList.size() > 0 ) {            
            TextLayout tLayout = (TextLayout) textList.elementAt(0);
            PageLayout page = layout.page;
            textw = page.lineWidth(textList, tLayout, TextFlow.HOR_LTR );
            if(tLayout.paragraph.justification == 0&&this.indentvalue>0){
                textw+=tLayout.paragraph.getLeftIndent();
            }else if(tLayout.paragraph.justification == 2&&this.indentvalue>0){
                textw+=tLayout.paragraph.getRightIndent();
            }
        }
        return textw;
    }
    
    /**
     * False when any layout has text or an inline object, or when nested tables or boxes exist.
     */
    public boolean empty() {
        TextLayout tlayout;
        boolean cEmpty = true;
        if (textList != null) {
            if (textList.size() > 0) {
                for (int i = 0; i < textList.size(); i++) {
                    tlayout = (TextLayout) textList.elementAt(i);
                    if ((tlayout.inlineProps != null) || ((tlayout.text != null) && (tlayout.text.length()>0))) {
                        cEmpty = false;
                        break;
                    }
                }
            }
        }
        if (nestedTableList != null) {
            if (nestedTableList.size() > 0) {
                cEmpty = false;
            }
        }
        if (behindTextBoxList != null) {
            if (behindTextBoxList.size() > 0) {
                cEmpty = false;
            }
        }
        if (nonBehindTextBoxList != null) {
            if (nonBehindTextBoxList.size() > 0) {
                cEmpty = false;
            }
        }
        return cEmpty;
    }

    /**
     * Like empty but ignores nested tables: boxes make the cell non-null, and an empty text list
     * makes it null at once.
     */
    public boolean isNull() {
        int size = 0;
        boolean nullCell = true;
        TextLayout layout;
        if (nonBehindTextBoxList != null) {
            if (nonBehindTextBoxList.size() > 0) {
                return false;
            }
        }
        if (behindTextBoxList != null) {
            if (behindTextBoxList.size() > 0) {
                return false;
            }
        }
        if (textList != null) {
            size = textList.size();
            if (size == 0) {
                return true;
            }
            for (int i = 0; i < size; i++) {
                layout = (TextLayout) textList.elementAt(i);
                /*
                 * Any non-empty text or inline object makes the cell non-null.
                 */
                if (layout.text != null) {
                    if (layout.text.length() > 0) {
                        return false;
                    }
                }
                if (layout.inlineProps != null) {
                    return false;
                }
            }
        }
        return nullCell;
    }

    /**
     * Reconciles one shared edge, slot currentIndex of this cell against slot neighborIndex of the
     * neighbour, by copying whole border properties from the winning side; copyBorderProperties
     * writes the slot named first on the list it is called on. Nothing happens when the
     * neighbour's type is 0 or below. Type 2 beats type 1 in either direction, and the colour
     * rules after that can overwrite that result.
     */
    private void updateNeighborBorder( int currentIndex, BorderList neighborList, int neighborIndex ) {
        int neighborType = neighborList.getType(neighborIndex);
        if( neighborType <= 0 )
            return;
        int currentType = borders.getType( currentIndex);
        int neighborRgb= neighborList.getRgb(neighborIndex);
        int currentRgb= borders.getRgb( currentIndex);
        int neighborTheme = neighborList.getThemeIndex( neighborIndex);
        int currentTheme = borders.getThemeIndex( currentIndex);
        
        // Row 2 of a table flagged isFirstRow first takes the neighbour's bottom border as its
        // top.
        if ( currentIndex == 0 && neighborIndex == 2 && rowNumber == 2 && tableRef.isFirstRow == true ) {
            borders.copyBorderProperties(  currentIndex, neighborList, neighborIndex);
        }

        // Type 2 wins against type 1: the type-1 side receives the type-2 border.
        if( neighborType == 2 && currentType == 1 ) {
        
            borders.copyBorderProperties(currentIndex, neighborList, neighborIndex);
        
        } else if( currentType == 2 && neighborType == 1 ) {
    
            neighborList.copyBorderProperties( neighborIndex, borders, currentIndex);
    
        }
        // A coloured neighbour (RGB neither 0 nor 0xFFFFFF) receives our border when its RGB is at
        // least ours and its type no higher, or when ours is a black type-1 border facing a type 5
        // or 6 neighbour with theme 0 or 1; otherwise its border replaces ours. A black neighbour
        // replaces ours only when the types match and ours has theme 1, or theme 0 and is not
        // white.
        if( neighborRgb != 0 && neighborRgb != 0xFFFFFF ) {
            if( currentRgb == 0 && ( neighborTheme == 1 || neighborTheme == 0) && currentType == 1 && (neighborType == 6 || neighborType == 5) ) {
                neighborList.copyBorderProperties(neighborIndex, borders, currentIndex);
            } else if( neighborRgb >= currentRgb && neighborType <= currentType) {
                neighborList.copyBorderProperties(neighborIndex, borders, currentIndex);
            } else {
                borders.copyBorderProperties(currentIndex, neighborList, neighborIndex);
            }
        } else if( neighborRgb == 0 && currentType == neighborType && ((currentTheme == 0 && currentRgb != 0xFFFFFF) || currentTheme == 1)) {
            borders.copyBorderProperties(currentIndex, neighborList, neighborIndex);
        }
    }
    
    /**
     * Under isExcel, true for a merged cell whose merge spans more than one column (startCol
     * differs from endCol).
     */
    boolean isParentPlaceholder( TableProperties table) {
        
        if( ApplicationInfo.isExcel() == false ) {
            return false;
        }
        if (mergeID < 0) {
            return false;
        }
        TableProperties.Merge merge = table.merges[mergeID];
        if (merge == null) {
            return false;
        }
        if (merge.startCol != merge.endCol) {
            return true;
        }
        return false;
    }
    
    /**
     * Under isExcel, true for a cell that carries a positive mergeChildWidth.
     */
    boolean isPlaceholderChild( TableProperties table) {
        if( ApplicationInfo.isExcel() == false ) {
            return false;
        }
        if (mergeChildWidth > 0) {
            return true;
        }
        return false;
    }
    
    /**
     * Reconciles borders with the top cell (or, for row 2 of an isFirstRow table without one, the
     * table's first cell), the left cell while checkLeftCell holds, and for merge top and inner
     * pieces the merge's bottom. The right-cell check sits inside that merge block, so only merge
     * top and inner pieces reach it, and then only when checkRightCell is set. Continued later
     * merge pieces finally take the top border of the merge's top cell.
     */
    private void checkNeighborBorder( boolean checkTopCell, boolean checkRightCell ) {
        if( checkTopCell ) {
            if( topCell != null ) {
                updateNeighborBorder(0, topCell.borders, 2);
            } else {
                if( rowNumber == 2 && tableRef.isFirstRow == true ) {
                    RowProperties firstRow = tableRef.firstRow();
                    if( firstRow != null && firstRow.cellList != null && firstRow.cellList.size() >= 1) {
                        CellProperties tableFirstCell = (CellProperties) firstRow.cellList.elementAt(0);
                        if( tableFirstCell != null ) {
                            updateNeighborBorder(0, tableFirstCell.borders, 2);

                        }

                    }

                }
            }
        }
        if( leftCell != null && checkLeftCell ) {
            updateNeighborBorder(1, leftCell.borders, 3);
        }
        if( mergeID != -1 && (mergePosition == MERGEPOSITION_TOP || mergePosition == MERGEPOSITION_INNER)) {
            if( bottomCell != null ) {
                // Follows bottomCell links to the bottom piece, or to the last linked cell, and
                // copies its bottom border here so this piece draws the merge's bottom edge.
                CellProperties tempcell = bottomCell;
                while( tempcell.mergePosition != MERGEPOSITION_BOTTOM && tempcell.bottomCell != null )
                    tempcell = tempcell.bottomCell;
                updateNeighborBorder(2, tempcell.borders, 0);
                //Copy the bottom border of the last merged cell to this cell.
                borders.copyBorderProperties(2, tempcell.borders, 2);
            }

        if ( rightCell  != null ) {
                if ( checkRightCell ) {
            updateNeighborBorder(3, rightCell.borders, 1);
                }
            }
        }
        if ( mergeID != -1 && continued && mergePosition > MERGEPOSITION_TOP ) {
            TableProperties.Merge mergeProp = tableRef.merges[mergeID];
            if( mergeProp.topCell != null && mergeProp.topCell.borders != null )
            borders.copyBorderProperties(  0, mergeProp.topCell.borders, 0);
        }
    }
    
    /**
     * Spreads this cell's text over the empty TEXTMODE_CAS cells to its right: shared vertical
     * borders are cleared, each cell passed is flagged BEYONDTHIS and the last one reached LAST; a
     * cell without such a neighbour just gets LAST. Nothing happens with output disabled or
     * without a text list.
     */
    public void processCenterAcrossSelection(DocLayout layout) {
        boolean suppress = DocLayout.emitter.outputDisabled();
        if ( suppress ) return;
        if( textList == null ) return;
        
        CellProperties tcell = this;
        while (tcell.rightCell != null) {
            if (tcell.rightCell.empty() && (tcell.rightCell.textMode & CellProperties.TEXTMODE_CAS) > 0) {
                tcell.borders.setType(3, 0);
                tcell.rightCell.borders.setType(1, 0);
                tcell.textPosition |= TEXTOVERFLOW_BEYONDTHIS;
                tcell = tcell.rightCell;
            } else {
                break;
            }
        }
        tcell.textPosition |= TEXTOVERFLOW_LAST;
    }
    
    /**
     * Replaces text that does not fit the content width with pound signs, or with a shortened
     * number under TEXTMODE_TRUNCATE. The content width excludes margins and, once per layout
     * processed, the widest icon; a second layout of zero width is left out. Replaced text is
     * placed again from the content left edge after the icon, and aligned by paragraph alignment
     * when there is a single layout.
     */
    private void processOverflowText(boolean suppress) {
        TextLayout tLayout;
        int size = 0, nChars = 0;
        double tw;
        double cWidth = cellWidthWithBoth() - (leftMargin+rightMargin);
        String newString;
        int maxPound = 0;
        char pound ='#';
        
        if( suppress )
            return;   
        if ( textList != null) {
            size = textList.size();
            if (size == 2) {
                tLayout = (TextLayout) textList.elementAt(1);
                if (tLayout.textWidth == 0.0) {
                    size--;
                }
            }
        }

       for (int i = 0; i < size; i++) {
            boolean truncate = false;
            newString = "";
            tLayout = (TextLayout) textList.elementAt(i);
            tw = checkIcon();
            cWidth -= tw;
            if ((textMode & TEXTMODE_TRUNCATE) > 0) {
                truncate = true;
                newString = processTruncateText(tLayout, cWidth);
                tLayout.text = newString;
                tLayout.textWidth = tLayout.textProps.textWidth(newString, true);
            }
            if (tLayout.textWidth >= cWidth) {
                int tWidth = 0;
                nChars = 0;
                newString = "";
                // Counts the characters that fit by charWidth; text with leading or trailing
                // spaces uses its trimmed length instead. Without truncation the count is capped
                // at round(content width / width of "#"), e.g. 500 and 90 give 6 signs.
                for (int j = 0; j < tLayout.text.length(); j++) {
                    char ch = tLayout.text.charAt(j);
                    tWidth += tLayout.textProps.charWidth(ch);
                    if (tWidth > cWidth) {
                        break;
                    } else {
                        nChars++;
                    }

                }
                if ((tLayout.text.length() > tLayout.text.trim().length())) {
                    nChars = tLayout.text.trim().length();
                }

                if ( !truncate ) {
                    maxPound = ZMath.round(cWidth / tLayout.textProps.textWidth("#", false));
                    if (nChars > maxPound) {
                        nChars = maxPound;
                    }
                    for (int j = 0; j < nChars; j++) {
                        newString += pound;
                    }
                }
            }
            if (newString.length() > 0 ) {
                tLayout.text = newString;
                tLayout.textWidth = tLayout.textProps.textWidth(newString, true);
                if ( size <= 1) {
                    tLayout.point.x = ( point.x + leftMargin ) + tw;
                    // verticalAdjust is reused here to hold the horizontal alignment offset of the
                    // replaced text.
                    verticalAdjust = tLayout.paragraph.alignment(cWidth, tLayout.textWidth, 0);
                    tLayout.point.x += verticalAdjust;
                } else {
                    tLayout.point.x = ( tLayout.point.x + leftMargin) + tw;
                }
            }
        }
    }
    
    /**
     * Makes room for cell icons: each layout's width is remeasured, a single layout starts after
     * the widest icon and is aligned in the remaining width, and several layouts are each moved
     * right by the left margin plus icon width.
     */
    private void processIconText(boolean suppress) {
        TextLayout tLayout;
        int size = 0;
        double tw;
        double cWidth = cellWidthWithBoth() - (leftMargin+rightMargin);
        
        if( suppress )
            return;   
        if(textList != null) {
            size = textList.size();
            if( size == 2 ) {
                tLayout = ((TextLayout)textList.elementAt(1));
                if( tLayout.textWidth == 0 )
                    size--;
            }
        }

        for (int i = 0; i < size; i++) {
            tLayout = ((TextLayout)textList.elementAt(i));
            tw = checkIcon();            
            cWidth -= tw;
            tLayout.textWidth = tLayout.textProps.textWidth(tLayout.text, true);
            if(  size <= 1) {
                tLayout.point.x = (point.x+leftMargin) + tw;
                verticalAdjust = tLayout.paragraph.alignment( cWidth, tLayout.textWidth, 0);
                tLayout.point.x += verticalAdjust;
            } else {
                tLayout.point.x = (tLayout.point.x+leftMargin) + tw;
            }
        }
    }
    
    /**
     * Shortens numeric text to what fits width cw, counting glyphWidthTwips per character. A cut
     * right after the decimal point rounds to an integer ("123.4567" with 4 fitting gives "123");
     * a later cut limits the decimals ("%3.2f" gives "123.46" with 6 fitting). Integers without a
     * point that have more than 4 fitting characters become scientific: "1234567" with 5 fitting
     * gives "1E+06", "123456789" with 8 gives "1.23E+08". Text that fits comes back unchanged, and
     * a parse failure is logged and returns the text unchanged.
     */
    private String processTruncateText( TextLayout tl, double cw) {
        String truncatedStr=null;
        truncatedStr=tl.text;
        if( tl.textWidth >= cw ) {
            int count = 0;
            int idot=tl.text.indexOf('.');
            int sl=tl.text.length();
            if(sl==0)
                return(tl.text);
            int tw=0;
            for( count = 0; count < sl; count++) {
                char ch = tl.text.charAt(count);

                tw += tl.textProps.glyphWidthTwips(ch);
                if(tw > cw)
                    break;
            }
            try {
                String formatstring="%f";
                if( (count>= idot+1) && (idot>=0) ) {
                    if( count == idot+1 ) {
                        int tempnumber=(int)Math.round(new Double(tl.text).doubleValue());
                        truncatedStr=String.format("%d",new Integer(tempnumber));
                        return truncatedStr;
                    } else if( ( count-idot-1) > 0 ) {
                        formatstring="%" + String.format("%d",new Integer(idot)) + "." + String.format("%d",new Integer(count-idot-1)) + "f";
                        truncatedStr=String.format(formatstring, new Double(tl.text));
                    }

                    return truncatedStr;
                }                   
                if( (idot<0) && (count>4) ) {//10 to 1.0E+01
                    formatstring="%1.0E";
                    if(count>6)
                        formatstring="%1." + String.format("%d",new Integer(count-6)) + "E";
                    truncatedStr=String.format(formatstring,new Double(tl.text));
                    return truncatedStr;
                }   
                int maxPound = 0;
                char pound ='#';
                int nChars = 0;
                int j;
                truncatedStr = "";
                maxPound = ZMath.round(cw / tl.textProps.textWidth("#", false));
                if (nChars > maxPound) {
                    nChars = maxPound;
                }
                for (j = 0; j < nChars; j++) {
                    truncatedStr += pound;
                }
            }
            catch(NumberFormatException nfe) {
                Log.logPrintf(2, "%s Not a number, skip\n", tl.text);
            }
        }
        return truncatedStr;
    }
    
    /**
     * Pen start for the first line at the table's current corner, by text flow (HOR_LTR unless
     * textFlowDirection asks for the cell's own direction). For HOR_LTR, xCorner 1000 and left
     * margin 100 give x 1100, a right-to-left table first moves x left by the width, and isRTL
     * moves it to 1000 + width − right margin; y adds the top margin less prevMaxDescender and one
     * cell spacing, two on row 1. Vertical flows start at a side content edge and at the top, or
     * the bottom of originalHeight. A positive casWidth replaces width under TEXTMODE_CAS.
     */
    Coords startPoint(boolean textFlowDirection,double prevMaxDescender,boolean isRTL) {
        Coords point = new Coords(0,0);
        TextFlow tFlow = TextFlow.HOR_LTR;
        if( textFlowDirection )
            tFlow = textDirection(rotation);
        double cellW = width;
        if( (textMode & TEXTMODE_CAS) > 0 && casWidth > 0 )
            cellW = casWidth;
        switch( tFlow ) {
            case HOR_LTR:
                point.x = (tableRef.xCorner + leftMargin);
                if ( tableRef.isRTL() ) {
                    point.x -= cellW;
                }
                point.y = tableRef.yCorner + (topMargin - prevMaxDescender);
                if( isRTL == true ) {
                    point.x = point.x + cellW - rightMargin - leftMargin;
                }
                if( tableRef.rowNum == 1 ) {
                    point.y += 2*tableRef.currentRow().cellSpacing;
                } else
                    point.y += tableRef.currentRow().cellSpacing;
                break;
            case TB_RTL:
                point.x = (tableRef.xCorner + cellW) - (rightMargin+prevMaxDescender);
                if( ApplicationInfo.isExcel() && !ZMath.isOrthogonal(rotation)) {
                    point.x = tableRef.xCorner + (cellW - rightMargin);
                }
                point.y = tableRef.yCorner + (topMargin + prevMaxDescender);
                if( isRTL == true ) {
                    point.y =  tableRef.yCorner + ((originalHeight) - bottomMargin);
                }
                break;
            case BT_LTR:                
                point.x = tableRef.xCorner + (leftMargin + prevMaxDescender);
                point.y = tableRef.yCorner + ((originalHeight) - bottomMargin);
                if( isRTL == true ) {
                    point.y =  tableRef.yCorner + (topMargin + prevMaxDescender);
                }
                break;
            case TB_LTR:
                point.x = (tableRef.xCorner + leftMargin);
                point.y = tableRef.yCorner + (topMargin - prevMaxDescender);
                if( isRTL == true ) {
                    point.y =  tableRef.yCorner + ((originalHeight) - bottomMargin);
                }
                break;
            default:
                break;
        }
        return point; 
    }
    
    /**
     * Maps the cell to a text flow. Outside isExcel it follows textVerticalType. Under isExcel it
     * also changes the cell: a rotation field of 255 or vertical type 5 becomes rotation −90 with
     * type 5; otherwise angles above 90 fold to 90 minus the angle, e.g. 135 gives −45. Angles
     * from −90 up to below 0 give type 3, angles above 0 up to 90 give type 2, and 0 leaves the
     * type alone and returns HOR_LTR.
     */
    public TextFlow textDirection( double angle ) {
        TextFlow flow = TextFlow.HOR_LTR;
        double newAngle = angle;
        if( ApplicationInfo.isExcel() == false ){
            return TextProperties.textVerticalType2textFlow(textVerticalType);
        } else {
            int verticalType= getTextVerticalType();
            if( rotation == 255.0 || verticalType == 5 ) {
                rotation = -90;
                setTextVerticalType(5);
                return TextProperties.textVerticalType2textFlow(textVerticalType);
            } else {
                if( angle > 90 ) {
                    newAngle -= 90;
                    newAngle = -newAngle;
                }
                if( newAngle < 0 && newAngle >= -90 ) {
                    setTextVerticalType(3);
                    return TextProperties.textVerticalType2textFlow(textVerticalType);
                } else if( newAngle > 0 && newAngle <= 90 ) {
                    setTextVerticalType(2);
                    return TextProperties.textVerticalType2textFlow(textVerticalType);
                }
            }
            return flow;
        }
    }
    
    /**
     * Sets frameWidth for an auto-width frame cell. While a multi-line cell is still in progress
     * it takes the parent box width, or the page's current width when there is no parent or the
     * parent uses page margins. Otherwise it is the distance along the text axis from the cell's
     * start point to the farthest text end, plus the last layout's paragraph indents.
     */
    public void setFrameWidth( boolean cellInProgress ) {
        boolean fInCurrentPage = true;
        if( isFrame && autoWidth ) {
            if( lineCount > 0 && cellInProgress) {
                if( tableRef.parent != null && !(tableRef.parent != null && tableRef.parent.usePageMargins()) ) {
                    frameWidth = tableRef.parent.width();
                } else {
                    frameWidth = tableRef.dLayout.page.currentWidth(tableRef.dLayout,fInCurrentPage);
                }
            } else {
                Coords maximumX = new Coords(0,0);
                TextLayout tLayout = null;
                for( int i = 0; i < textList.size(); i++) {
                    tLayout = (TextLayout) textList.elementAt(i);
                    TextFlow txtFlow = TextFlow.HOR_LTR;
                    if(tLayout.paragraph.isRtl()) {
                        txtFlow = TextFlow.HOR_RTL;
                    }
                    if( tLayout.textProps != null ) {
                        txtFlow = tLayout.textProps.getTextFlow();
                    }
                    
                    Coords txtPos = tLayout.point.copy();
                    if( txtFlow.isParaRTL() == false ) {
                        txtPos = Coords.advance( tLayout.point, tLayout.width(), 0.0,txtFlow);
                    }
                    maximumX = Coords.max( maximumX, txtPos,txtFlow,true);
                    Coords txtStart = startPoint( true, 0.0,txtFlow.isParaRTL());
                    // Recomputed on every pass, so the final value uses the maximum over all
                    // layouts and the start point for the last layout's direction.
                    frameWidth = Math.abs( txtStart.txtAdvanceAxis(txtFlow) - maximumX.txtAdvanceAxis(txtFlow) );
                }
                if( tLayout != null ) {
                    frameWidth += (double) (tLayout.paragraph.getLeftIndent() + tLayout.paragraph.getRightIndent());
                }
            }
        }
    }
    
    public double getFrameWidth( ) {
        return frameWidth;
    }
    
    /**
     * Width for the span a cell covers with its merge children: frameWidth when set on a frame, 0
     * for a placeholder parent, otherwise mergeChildWidth when positive, otherwise width less
     * three cell spacings (1500 − 3×20 = 1440).
     */
    public double cellWidthWithChild(){
        if ( isFrame ) {
            if ( frameWidth != 0) {
                return frameWidth;
            }
        }
        if( isParentPlaceholder(tableRef) )
            return 0.0;
        double cWidth = width - (3*tableRef.row.cellSpacing);
        if( mergeChildWidth > 0 )
        cWidth  = mergeChildWidth;
        return cWidth;
    }
    
    /**
     * Same base width as cellWidthWithChild without the merge-child override or the placeholder
     * test.
     */
    public double cellWidthWithParent(){
        if ( isFrame ) {
            if ( frameWidth != 0) {
                return frameWidth;
            }
        }
        double cWidth = width - (3*tableRef.row.cellSpacing);
        return cWidth;
    }
    
    /**
     * Like cellWidthWithChild except that a placeholder parent keeps its width instead of 0.
     */
    public double cellWidthWithBoth(){
        if ( isFrame ) {
            if ( frameWidth != 0) {
                return frameWidth;
            }
        }
        double cWidth = width - (3*tableRef.row.cellSpacing);
        if( mergeChildWidth > 0 )
            cWidth  = mergeChildWidth;
        return cWidth;
    }
    
    /**
     * Fills each side whose type is -1 from the row: the top from the row's top on row 1 and from
     * row slot 4 on later rows, the left from the row's left while the row has no cells or from
     * slot 5 when it has more than one (exactly one leaves it unset), the bottom from slot 4 and
     * the right from slot 5. A filled side that is explicit is flagged inherited, which lets
     * fixInheritedBorders replace it.
     */
    private void inHeritBorders( RowProperties row, short rowNum ) {
        int type;
        for (int i = 0; i < 4; i++) {
            type = borders.getType(i);
            if (type == -1) {
                switch (i) {
                    case 0:
                        if (row.borders.getType(0) != -1) {
                            if (rowNum == 1) {
                                borders.copyBorderProperties(i, row.borders, i );
                            } else if (row.borders.getType(4) != -1 && rowNum > 1) {
                                borders.copyBorderProperties(i, row.borders, 4);
                            }
                        }
                        break;
                    case 1:
                        if (row.borders.getType(1) != -1 && row.cellList.size() < 1) {
                            borders.copyBorderProperties(i, row.borders, i);
                        } else if (row.borders.getType(5) != -1 && row.cellList.size() > 1) {
                            borders.copyBorderProperties(i, row.borders, 5 );
                        }
                        break;
                    case 2:
                        if (row.borders.getType(4) != -1) {
                            borders.copyBorderProperties(i, row.borders, 4);
                        }
                        break;
                    case 3:
                        if (row.borders.getType(5) != -1) {
                            borders.copyBorderProperties(i, row.borders, 5);
                        }
                        break;
                    default:
                        break;
                }
                if( borders.isExplicit( i ) ) {
                    borders.setInherited(i,true);
                }
            }
        }
    }

    /**
     * For a cell without a right or bottom neighbour, an inherited or unset right or bottom border
     * takes the row's border in that same slot.
     */
    public void fixInheritedBorders( RowProperties row) {
        if( rightCell == null ) {
            if (borders.isInherited(3) || borders.getType(3) == -1) {
                borders.copyBorderProperties(3, row.borders, 3);
            }
        }
        if( bottomCell == null ) {
            if (borders.isInherited(2) || borders.getType(2) == -1) {
                borders.copyBorderProperties(2, row.borders, 2);
            }
        }
    }

    /**
     * Alignment to use: vertAlign, except under isExcel for vertical flows with text, where the
     * first paragraph's justification is taken and, for TB_RTL, 0 becomes 2 at orthogonal angles
     * and 2 becomes 0.
     */
    private int verticalAlignment(DocLayout dLayout, TextFlow textFlow, double rotatedWidth) {
        int alignVal = vertAlign;
        boolean isOrthogonal = ZMath.isOrthogonal(rotation);
        TextLayout tLayout = null;
        if( textList != null && textList.size() > 0 ) tLayout = (TextLayout)textList.firstElement();
        if( ApplicationInfo.isExcel() && textFlow.isVertical() && tLayout != null) {            
            alignVal = tLayout.paragraph.justification; 
            switch( textFlow) {
                case TB_RTL:
                    if( alignVal == 0 && isOrthogonal )
                        alignVal = 2;
                    else if( alignVal == 2 ) {
                        alignVal =0;
                    }
                    if( rotatedWidth > 0 ) {
                        double txtWidth = dLayout.page.lineWidth(textList);
                        if( alignVal == 0 && txtWidth > imageableWidth() ) {
                        }
                    }
                    break;
                default:
                    break;
            }
        }            
        return alignVal;    
    }

    /**
     * Sets originalHeight to cellHts[cellNum]; an index outside the array leaves it unchanged.
     */
    public void setcellOriginalHeight(double[] cellHts, int cellNum) {
        for (int i = 0; i < cellHts.length; i++) {
            if (i == cellNum) {
                originalHeight = cellHts[i];
                return;
            }
        }
    }

    /**
     * For a negative amount, returns how much room the cell has: the truncated sum of space above
     * and below the text, or when that sum is 0 or less the top margin (the bottom margin if the
     * top is 0), or 0. Non-negative amounts come back unchanged; e.g. −300 with 80 above and 45
     * below gives 125.
     */
    public int balanceHeight(int amount) {
        int size = 0;
        int newAmount = amount;
        double spaceAbove = 0.0;
        double spaceBelow = 0.0;

        if (amount >= 0) return amount;

        if (textList != null) {
            size = textList.size();
        }

        if (size < 0) {
            return amount;
        }
        spaceAbove = spaceAboveText();
        spaceBelow = spaceBelowText();

        if ((spaceAbove + spaceBelow) <= 0) {
            newAmount = 0;
            if (bottomMargin != 0 || topMargin != 0) {
                double adjust = topMargin;
                if (adjust == 0) {
                    adjust = bottomMargin;
                }
                newAmount = (int) adjust;
            }
        } else {
            newAmount = (int) (spaceAbove + spaceBelow);
        }
        return newAmount;
    }

    /**
     * Gap between the cell point and the top of the first line (baseline minus ascender); 0
     * without text.
     */
    public double spaceAboveText() {
        double spaceAbove = 0.0;
        if (textList == null || textList.size() == 0) {
            return 0.0;
        }
        TextLayout firstLayout = (TextLayout) textList.elementAt(0);
        if (firstLayout != null) {
            spaceAbove = firstLayout.point.y - point.y - firstLayout.maxLineAscender;
        }
        return spaceAbove;
    }

    /**
     * Gap between the last non-empty line's descender and the bottom content edge, origin.y +
     * height − bottomMargin. Trailing empty layouts are skipped, but the walk never steps back to
     * index 0, so with only empty layouts after it the layout at index 1 is used.
     */
    public double spaceBelowText() {
        int size = 0;
        double spaceBelow = 0.0;
        double bottomMarginPoint = origin.y + height - bottomMargin;
        if (textList != null) {
            size = textList.size();
        }
        if (size == 0) {
            return 0.0;
        }

        TextLayout lastLayout = (TextLayout) textList.elementAt(size - 1);
        int indx = size - 1;
        boolean done = false;
        while (done == false) {
            if (lastLayout.text != null && lastLayout.text.length() != 0) {
                done = true;
            } else {
                if (--indx > 0) {
                    lastLayout = (TextLayout) textList.elementAt(indx);
                } else {
                    done = true;
                }
            }
        }
        if (lastLayout != null) {
            spaceBelow = bottomMarginPoint - (lastLayout.point.y + lastLayout.maxLineDescender);
        }
        return spaceBelow;
    }
    
    /**
     * Top margin as an int, or the bottom margin when the top is 0; 0 when both are 0.
     */
    private int topOrBottomMargin() {
        int amount = 0;
        if (bottomMargin != 0 || topMargin != 0) {
            double adjust = topMargin;
            if (adjust == 0) {
                adjust = bottomMargin;
            }
            amount = (int) adjust;
        }
        return amount;
    }

    /**
     * Records where to resume the cell's content after a break. With a first layout for the next
     * page, a state is created only when none exists, using that layout's contentID from its text
     * or inline properties and the current paragraph, plus the previous paragraph when the current
     * one has no lines yet. Without one, a replayAt other than -1 creates a bare state at that
     * content ID. Merged cells also store the state in their merge record.
     */
    public void setColPgBreakState( TextLayout firstOneOnNextPage, DocLayout layout, int endID, int replayAt ) {
        if ( firstOneOnNextPage != null) {
            LayoutBox lBox = firstOneOnNextPage.resetBoxRefType(layout);
            if ( colPgBreakState == null) {
                int replayID = -1;
                if (firstOneOnNextPage.textProps != null) {
                    replayID = firstOneOnNextPage.textProps.contentID;
                } else if (firstOneOnNextPage.inlineProps != null) {
                    replayID = firstOneOnNextPage.inlineProps.getContentID();
                }
                colPgBreakState = new PageContent(replayID, layout.state, layout.pageContentTable.size(), layout.paragraph, null,lBox );
                colPgBreakState.saveState( firstOneOnNextPage);
                if( layout.paragraph.lineCount <= 0 )
                    colPgBreakState.prevPara = layout.prevParagraph;
                colPgBreakState.endID = endID;
            }
        } else {
            if( replayAt != -1 ) {
                colPgBreakState = new PageContent(replayAt, (short)0, layout.pageContentTable.size(), null, null, null);
            }
        }
        if( mergeID != -1)
            tableRef.merges[mergeID].colPgBreakState = colPgBreakState;
    }
     
    /**
     * Merge pieces read the shared state from the merge record, other cells their own.
     */
    public PageContent getProcessTextState(  ) {
        if (mergePosition > CellProperties.MERGEPOSITION_NONE) {
            return tableRef.merges[mergeID].colPgBreakState;
        } else {
            return colPgBreakState;
        }
    }
    
    /**
     * Cuts the cell at a break y, pgBrkY when not -1 and pgBreakY otherwise. textList keeps the
     * layouts before the first one below that y, and everything from that layout on is dropped;
     * boxes anchored at or after its textLayoutID are removed from the page's box and object
     * lists, and nested tables starting below the y are reset and dropped.
     */
    public void removeContentBeyondPgBrk( DocLayout dl,double pgBrkY ) {
        double lastY = pgBreakY;
        if(pgBrkY!=-1){
            lastY = pgBrkY;
        }
        Vector newList = new Vector();
        TextLayout pgBrkTL = null;
        for ( int i = 0; i < textList.size(); i++) {
            TextLayout tL = (TextLayout) textList.elementAt(i);
            if( tL.point.y > lastY ) {
                if ( pgBrkTL == null ) {
                    pgBrkTL = tL;
                }
                break;
            } else {
                newList.add(tL);
            }
        }
        textList = newList;
        if ( pgBrkTL != null) {
            
            Vector boxList = new Vector();
            PageLayout page = dl.page;
            PageLayout.copyList( dl.nonBehindTextBoxList, boxList);
            page.appendList( dl.behindTextBoxList, boxList);
            BoxProperties box;
            for(  int boxIdx = 0; boxIdx < boxList.size(); boxIdx++) {
                box = ((DrawingBox) boxList.elementAt(boxIdx)).box;
                if( box.textlayoutID >= pgBrkTL.textLayoutID) {
                    if( dl.nonBehindTextBoxList != null ) {
                        if( box.remove(dl.nonBehindTextBoxList, true, false ) == false) {
                            box.remove(dl.behindTextBoxList, true, false );
                        }
                    }
                    box.remove(dl.objectList, true, false );
                }
            }
            boxList.removeAllElements();
        }
        TableProperties nestedTable;
        Vector newTableList = new Vector();
        for( int tableIdx = 0; tableIdx < getNestedTableList().size(); tableIdx++) {
            nestedTable = (TableProperties)getNestedTableList().elementAt(tableIdx);
            if (nestedTable.origin.y > lastY) {
                nestedTable.resetState();
            } else {
                newTableList.addElement(nestedTable);
            }
        }
        // nestedTableList is rebuilt only when a table was dropped.
        if ( newTableList.size() < nestedTableList.size() ) {
            nestedTableList.removeAllElements();
            PageLayout page = dl.page;
            page.copyList( newTableList, nestedTableList );
        }
    }
        
    /**
     * Removes from the page lists every drawing box whose parent is a TableCellBox of a cell with
     * this contentID; it iterates over a combined list built from both page lists, so removing
     * from those lists does not disturb the loop.
     */
    public void removeAllAnchoredBoxes(  DocLayout dl , boolean resetState) {
        int parentID;
        Vector newList = new Vector();
        PageLayout page = dl.page;
        page.copyList( dl.nonBehindTextBoxList, newList);
        page.appendList( dl.behindTextBoxList, newList);
        DrawingBox box;
        TableCellBox parent;
        for( int i = 0; i < newList.size(); i++) {
            parentID = -1;
            box = (DrawingBox) newList.elementAt(i);
            if ((box.box.parentLayoutBox != null) && (box.box.parentLayoutBox instanceof TableCellBox)) {
                parent = (TableCellBox) box.box.parentLayoutBox;
                parentID = parent.cell.contentID;
            }
            if (parentID == contentID) {
                if (box.box.remove(dl.nonBehindTextBoxList, resetState, true) == false) {
                    box.box.remove(dl.behindTextBoxList, resetState, true);
                }
                box.box.remove(dl.objectList, resetState, true);
            }
        }
        newList.removeAllElements();
    }

    /**
     * Sets the end of the replay range: this cell's endContentID, or for merged cells the merge's
     * mergedTextEndID, written to both the cell's state and the merge's.
     */
    public void setColPgBreakStateEndID(  ) {
        if( colPgBreakState != null ) {
            colPgBreakState.endID = endContentID;
            if( mergeID != -1) {
                colPgBreakState.endID = tableRef.merges[mergeID].mergedTextEndID;
                tableRef.merges[mergeID].colPgBreakState.endID = tableRef.merges[mergeID].mergedTextEndID;
            }
        }
    }

    /**
     * Rewinds the content buffer to replay a continued cell. The start is the saved layout box's
     * contentID when present, else the saved contentID, and the saved paragraph is restored first.
     * Later merge pieces clear the merge's pgBreakY and replay only up to endID − 1 when an end is
     * known.
     */
    public void continuedCellRequestReplay(PageContent savedContent, DocLayout layout, TableProperties table) {
        int replayID = -1;
        if (savedContent != null) {
            replayID = savedContent.contentID;
            if (savedContent.lBox != null) {
                replayID = savedContent.lBox.contentID();
            }
            if (savedContent.para != null) {
                savedContent.para.restoreParaForReplay(layout, replayID, savedContent.prevPara);
            }
            if (mergePosition > MERGEPOSITION_TOP) {
                table.merges[mergeID].pgBreakY = -1;

                if (savedContent.endID != -1) {
                    ContentBuffer.seekRange(replayID, savedContent.endID - 1);
                } else {
                    ContentBuffer.seek(replayID);
                }
            } else {
                ContentBuffer.seek(replayID);
            }
        }
    }

    /**
     * First layout whose descender plus bottom margin reaches below y, or null.
     */
    public TextLayout getTextLayoutBeyondY(double y) {
        TextLayout tL;
        if (textList != null) {
            if (textList.size() > 0) {
                for (int i = 0; i < textList.size(); i++) {
                    tL = (TextLayout) textList.elementAt(i);
                    if (tL.point.y + tL.maxLineDescender + bottomMargin > y) {
                        return tL;
                    }
                }
            }
        }
        return null;
    }
    
    public double getVerticalAdjust() {
        return verticalAdjust;
    }

    /**
     * @return the textVerticalType
     */
    public int getTextVerticalType() {
        return textVerticalType;
    }

    /**
     * @param textVerticalType the textVerticalType to set
     */
    public void setTextVerticalType(int textVerticalType) {
        this.textVerticalType = textVerticalType;
    }

    /**
     * @return the nestedTableList
     */
    public Vector getNestedTableList() {
        // Created on first use, so this getter never returns null.
        if ( nestedTableList == null ) {
            nestedTableList = new Vector();
        }
        return nestedTableList;
    }

    /**
     * @param nestedTableList the nestedTableList to set
     */
    public void setNestedTableList(Vector nestedTableList) {
        this.nestedTableList = nestedTableList;
    }

    /**
     * First nested table holding pending column-break or page-break text state, or a replay start
     * row; null without any.
     */
    public TableProperties getBreakingNestedTable() {
        TableProperties table;
        if ( nestedTableList != null) {
            for (int i = 0; i < nestedTableList.size(); i++) {
                table = (TableProperties) nestedTableList.elementAt(i);
                if (table.cellsColBrkTextState != null) {
                    if (table.cellsColBrkTextState.size() > 0) {
                        return table;
                    }
                }
                table = (TableProperties) nestedTableList.elementAt(i);
                if (table.cellsPgBreakTextState != null) {
                    if (table.cellsPgBreakTextState.size() > 0) {
                        return table;
                    }
                }
                table = (TableProperties) nestedTableList.elementAt(i);
                if (table.replayRowStartID != -1) {
                    return table;
                }
            }
        }
        return null;
    }

    /**
     * When a nested table breaks across a column or page, the cell adopts its break: it registers
     * with tableRef and sets pgBreakY to the last row's maxPgBreakY, or, when that is -1, to the
     * replay row's corner y or the table origin. It copies that to the merge record when mergeID
     * is above 0 and saves a replay state at the nested table's contentID. An existing cell break
     * is replaced only when the nested table starts above it.
     */
    public void inheritStateFromNestedTables(DocLayout layout) {
        TableProperties nestedTable = null;
        RowProperties lastRow = null;
        RowProperties movingRow;
        double nestedPgBreakY = -1;
        for (int i = 0; i < getNestedTableList().size(); i++) {
            nestedTable = (TableProperties) nestedTableList.elementAt(i);
            if (nestedTable.nestedBreaksAcrossColPage) {
                lastRow = (RowProperties) nestedTable.rowList.elementAt(nestedTable.rowList.size() - 1);
                nestedPgBreakY = lastRow.maxPgBreakY();
                break;
            }
        }
        if (nestedTable != null) {
            if (nestedTable.replayRowStartID != -1 && nestedTable.nestedBreaksAcrossColPage) {
                if ((pgBreakY == -1) || (pgBreakY != -1 && nestedTable.origin.y < pgBreakY)) {
                    tableRef.addToCellsWithBreakingNestedTable(new Integer(contentID), new Boolean(true));
                    pgBreakY = nestedPgBreakY;
                    if (nestedPgBreakY == -1) {
                        movingRow = nestedTable.getRow(nestedTable.replayRowStartID);
                        if (movingRow != null) {
                            pgBreakY = movingRow.corner.y;
                        } else {
                            pgBreakY = nestedTable.origin.y;
                        }
                    }
                    if( mergeID > 0 ) {
                        tableRef.merges[mergeID].pgBreakY = pgBreakY;
                    }
                    setColPgBreakState(null, layout, -1, nestedTable.contentID);
                }
            }
        }
    }
    
    /**
     * Clears break and replay state of the nested tables that broke across a column or page,
     * including each row's colPgBreak flag.
     */
    public void resetNestedTableState(  DocLayout layout ) {
        TableProperties nestedTable=null;
        RowProperties nestedRow;
        for (int i = 0; i < getNestedTableList().size(); i++) {
            nestedTable = (TableProperties) nestedTableList.elementAt(i);
            if (nestedTable.nestedBreaksAcrossColPage) {
                nestedTable.replayRowStartID = -1;
                nestedTable.nestedBreaksAcrossColPage = false;
                nestedTable.cellsColBrkTextState = null;
                nestedTable.cellsPgBreakTextState = null;
                nestedTable.row = null;
                for (int k = 0; k < nestedTable.rowList.size(); k++) {
                    nestedRow = (RowProperties) nestedTable.rowList.elementAt(k);
                    nestedRow.colPgBreak = false;
                }
            }
        }        
    }
    
    /**
     * Rightmost text end (x plus textWidth) over all layouts; -1.0 without text.
     */
    public double textMaxX() {
        double textMaxX = -1.0;
        TextLayout tLayout;
        if ( textList != null) {
            for (int i = 0; i < textList.size(); i++) {
                tLayout = (TextLayout) textList.elementAt(i);
                if (i == 0) {
                    textMaxX = tLayout.point.x + tLayout.textWidth;
                } else {
                    textMaxX = Math.max(textMaxX, tLayout.point.x + tLayout.textWidth);
                }
            }
        }
        return textMaxX;
    }

    /**
     * Forgets the cell's own break: saved state, pgBreakY and the nested tables' break state.
     */
    public void resetColPgBrkState( DocLayout layout ) {
        colPgBreakState=null;
        pgBreakY = -1;
        resetNestedTableState( layout);
    }
    
    /**
     * Scales text down to fit the content width for TEXTMODE_SHRINKFIT. The factor is the content
     * width, less twice the right border width when one exists, divided by the text width, e.g.
     * 900 for 1200 gives 0.75; bold text is first widened by emboldeningFactor + 1 and by 30 for
     * each zero margin. Scaling happens only when the text is wider than the cell, and each line
     * is sorted and placed again by setShrinkedTextPosition.
     */
    private void shrinkText(DocLayout layout) {
        double lineWidth=textWidth(layout);
        double scaleX=1.0f;
        double cellWidth=width-(rightMargin+leftMargin);
        double endPointX=(point.x+cellWidth);
        double borderWidth=borders.getPatternWidthTwips(3);
        TextLayout tLayout;
        
        if(borders.getType(3)>0)
            endPointX-=borderWidth*2;
        if(lineWidth!=0) {
            if(textList!=null && textList.size()>0) {
                double emboldeningfactor=1;
                for(int i=0; i<textList.size(); i++) {
                    tLayout=(TextLayout) textList.elementAt(i);
                    if(tLayout.textProps!=null) {
                        if(tLayout.textProps.bold) {
                            emboldeningfactor=tLayout.textProps.emboldeningFactor+1;
                            break;
                        }
                    }
                }
                if(emboldeningfactor != 1.0) {
                    lineWidth*=emboldeningfactor;
                    if(leftMargin ==0)
                        lineWidth+=30;
                    if(rightMargin ==0)
                        lineWidth+=30;
                }
            }
            scaleX=(endPointX-point.x) / lineWidth;
        }
        TextFlow tFlow = textDirection(rotation);
        if ((Double.compare(scaleX, 1.0) != 0) && lineWidth > width ) {
            int lSize = 0, lineNum = 1;
            if (textList != null) {
                lSize = textList.size();
            }
            Vector newList = new Vector();
            boolean isParaRTL = false;
            if (lSize > 0) {
                for (int i = 0; i < lSize; i++) {
                    TextLayout tL = (TextLayout) textList.get(i);
                    // Layouts are grouped by consecutive equal lineNo; a right-to-left paragraph
                    // switches tFlow for the rest of the cell.
                    if (tL.lineNo == lineNum) {
                        isParaRTL = tL.paragraph.isRtl();
                        if (isParaRTL == true) {
                            tFlow = TextProperties.mapToIncludeParaRTL(tFlow);
                        }
                        newList.add(tL);
                    } else {
                        layout.getSortedList(newList, tFlow, true, false);
                        setShrinkedTextPosition(newList, scaleX, tFlow);
                        newList.clear();
                        lineNum = tL.lineNo;
                        newList.add(tL);
                    }
                }
                if (newList.size() > 0) {
                    layout.getSortedList(newList, tFlow, true, false);
                    setShrinkedTextPosition(newList, scaleX, tFlow);
                    newList.clear();
                }
            }
        
        }
    }
    
    /**
     * Places the scaled layouts of one line one after another along the text axis, setting scaleX
     * as both scale factors and remeasuring each width. When the first layout lies beyond the
     * last, the start moves past the first layout and each position is advanced before placing
     * instead of after. Justification 1 adds half of the width each layout lost.
     */
    private void setShrinkedTextPosition( Vector newList, double scaleX, TextFlow tFlow ) {
        double startPos, txtWidth = 0.0;
        boolean advancefirst = false;
        if (newList.size() > 0) {
            TextLayout firstInList, lastInList;
            firstInList = (TextLayout) newList.firstElement();
            lastInList = (TextLayout) newList.lastElement();
            startPos = firstInList.point.txtAdvanceAxis(tFlow);
            double lastPos = lastInList.point.txtAdvanceAxis(tFlow);
            if ( startPos > lastPos) {
                startPos += firstInList.textWidth;
                advancefirst = true;
            }
            for (int i = 0; i < newList.size(); i++) {
                TextLayout txtLayout;
                txtLayout = (TextLayout) newList.elementAt(i);
                if (txtLayout.textProps != null) {
                    txtLayout.textProps.scaleX = scaleX;
                    txtLayout.textProps.scaleY = scaleX;
                    txtWidth =txtLayout.textProps.textWidth(txtLayout.text, false);
                } else {
                    txtWidth = txtLayout.textWidth;
                }
                if ( txtLayout.paragraph != null) {
                    if (txtLayout.paragraph.justification == 1) {
                        startPos += Math.abs(txtLayout.textWidth - txtWidth) / 2.0;
                    }
                }
                if ( advancefirst) {
                    startPos = Coords.advanceInTxtAxis( startPos, txtWidth, tFlow);
                }
                txtLayout.point.setTxtAdvanceAxis(tFlow, startPos);
                if ( advancefirst == false) {
                    startPos = Coords.advanceInTxtAxis( startPos, txtWidth, tFlow);
                } 
            }
        }
    }

    /**
     * Repeats the first layout's text floor(cellWidth/textWidth) times. For example, width 1000
     * with text 300 gives 3 copies. Nothing happens for fewer than 2. The width grows by one
     * text width for each copy after the first, so it tracks the copy count.
     */
    private void fillCell(DocLayout layout) {
        double cellWidth,lineWidth;
        int i,lSize = 0,nFills = 0;
        String fillString,newString;
        TextLayout txtLayout;
      
        lineWidth=textWidth(layout);
        cellWidth=width-(leftMargin+rightMargin);
      
        if(textList != null) {
            lSize = textList.size();
        }
        if(lSize >0 && lineWidth > 0) {
            nFills = (int) (cellWidth/lineWidth);
        }
        if(nFills<=1)
        return;
 
        fillString="";
        newString="";
        // Only the first layout is repeated; the other layouts keep their text.
        txtLayout=(TextLayout) textList.elementAt(0);
        if(txtLayout.text!=null&&txtLayout.text.length()>0) {
            fillString=txtLayout.text;
        }
        double singleWidth = txtLayout.textWidth;
        for(i=0;i<nFills;i++) {
            newString+=fillString;
            if(i>0) {
                txtLayout.textWidth+=singleWidth;
            }
        }
        txtLayout.text=newString;
    }
    
    private double imageableWidth() {
        double iWidth = width - ( leftMargin + rightMargin);
        return iWidth;
    }

    /**
     * Y of the bottom content edge: origin.y plus height, less the bottom margin and the bottom
     * border width.
     */
    public double cellBottomMargin() {
        double bottomBorderWidth = borders.getPatternWidthTwips(2);
        return origin.y + ( height - bottomMargin - bottomBorderWidth);
    }
    
    /**
     * Moves each box to the cell's point; cell icons are centred vertically when shorter than the
     * cell, e.g. height 400 and icon 200 move it down 100.
     */
    private void moveDrawingBoxes (Vector drawList, DocLayout layout) {
        for (int i = 0; i < drawList.size(); i++) {
            DrawingBox drawBox = (DrawingBox) drawList.elementAt(i);
            Coords temp = new Coords(point.x, point.y);
            if (drawBox.box.isExcelCellIcon) {
                //Center cell icons vertically.
                int boxheight = drawBox.box.getBottomOffset() - drawBox.box.getTopOffset();
                if (height > boxheight) {
                    temp.y += (height - boxheight) / 2.0;
                }
            }
            drawBox.box.updateObjectPosition(temp, layout);
        }
    }

    /**
     * Aligns the first line of an auto-width frame within frameWidth: the layouts sharing the
     * first layout's y (or x in vertical flow) are measured, the paragraph alignment offset within
     * frameWidth is computed, plus frameWidth − width for right-to-left paragraphs, and those
     * layouts are advanced by it.
     */
    public void alignAutoFrameFirstLine() {
        if( autoWidth && textList != null && textList.size() > 0 ) {
            TableCellBox cellBox = new TableCellBox( tableRef, this);
            TextFlow txtFlow = cellBox.getTextFlow();
            TextLayout tl;
            double adjust;
            double span = frameWidth, totTextWidth = 0;
            TextLayout first = null;
            for( int i = 0; i < textList.size(); i++) {
                tl = (TextLayout) textList.elementAt(i);
                if ( first == null) {
                    first = tl;
                }
                if ( (txtFlow.isHorizontal() && tl.point.y != first.point.y) || ( txtFlow.isVertical() && tl.point.x != first.point.x )) {
                    break;
                }
                totTextWidth += tl.width();
            }
            if (first != null) {
                adjust = first.paragraph.alignment(span, totTextWidth, 0.0);
                if (first.paragraph.isRtl()) {
                    adjust += span - width;
                }
                for (int i = 0; i < textList.size(); i++) {
                    tl = (TextLayout) textList.elementAt(i);
                    if (( txtFlow.isHorizontal() && tl.point.y != first.point.y) || ( txtFlow.isVertical() && tl.point.x != first.point.x) ) {
                        break;
                    }
                    if( adjust != 0.0 ) {
                        tl.point = Coords.advance( tl.point, adjust, 0.0, cellBox.getTextFlow());
                    }
                }
            }
        }
    }
    
    /**
     * True unless textCell's text is partly shown (0 < consumed < text width); with incremental
     * printing a cell marked both FIRST and LAST always counts as consumed.
     */
    private boolean wasOverflowTextConsumed(DocLayout layout, CellProperties textCell) {
            int lTextWidth = textCell.textWidth(layout);
            boolean consumed = true, spansOneCell = false;
            if( tableRef.incrementalPrinting ) {
                if( (textCell.textPosition & CellProperties.TEXTOVERFLOW_FIRST) != 0 && (textCell.textPosition & CellProperties.TEXTOVERFLOW_LAST) != 0) {
                    spansOneCell = true;
                }           
            }
            if (textCell.overflowTextConsumed > 0 &&  lTextWidth > 0 && textCell.overflowTextConsumed < lTextWidth && spansOneCell == false) {
                consumed = false;
            }        
            return consumed;        
    }    
     
    /**
     * This cell's variant: partly shown text also counts as consumed when the cell is in overflow
     * mode and has a right neighbour.
     */
    private boolean wasOverflowTextConsumed(DocLayout layout) {
            int lTextWidth = textWidth(layout);
            boolean consumed = true;
            if (overflowTextConsumed > 0 &&  lTextWidth > 0 && overflowTextConsumed < lTextWidth) {
                consumed = false;
            }
            if( ( textMode & TEXTMODE_OVERFLOW ) != 0 ) {
                if( rightCell != null )
                    consumed = true;
            }
            return consumed;
    }
    
    /**
     * True when a cell at the table's current corner, with its width capped to the printable page
     * width, would pass the page's right limit; in that case table.xCorner is moved to the limit
     * plus 1.
     */
    public boolean horizontalPageBreak( DocLayout layout, TableProperties table) {
        boolean hBreak = false;
        double cWidth = cellWidthWithBoth();
        double pageMaxX = layout.page.Width - layout.page.getRightMargin(layout.page.getTextFlow());
        Coords cPoint = new Coords( table.xCorner, table.yCorner);
        
        if( cWidth > layout.page.getPrintablePageWidth() )
            cWidth  = layout.page.getPrintablePageWidth();
        
        if( (cPoint.x + cWidth) > pageMaxX ) {
            table.xCorner = pageMaxX + 1;
            hBreak = true;
        }
        return hBreak;
    }

    /**
     * Break test from origin: for left-to-right tables the right end passes the page's right
     * limit, for right-to-left tables the left end falls below the left margin.
     */
    private boolean horizontalPageBreak( DocLayout layout ) {
        boolean hBreak = false;
        double pageMargin = layout.page.Width - layout.page.getRightMargin(layout.page.getTextFlow());
        
        if( tableRef.isRTL() ) {
            pageMargin = layout.page.getLeftMargin(layout.page.getTextFlow());
        }
        if( !tableRef.isRTL()  ) {
            if((origin.x + cellWidthWithBoth()) > pageMargin)
                hBreak = true;
        } else {
            if( (origin.x - cellWidthWithBoth()) < pageMargin )
                hBreak = true;
        }
        return hBreak;
    }
    
    /**
     * Registers with the table the first cell of an unfinished overflow run whose text is wider
     * than the cell.
     */
    public void setOverflowTextCell(DocLayout layout) {
        if( (textPosition & TEXTOVERFLOW_FIRST) != 0 && textWidth(layout) > width &&  (textPosition & TEXTOVERFLOW_LAST) == 0 ) {
            tableRef.setCellReference(this);
        }
    }
    
    /**
     * False only when text has been partly shown and the right neighbour has no text of its own.
     */
    public boolean cellTextConsumed(DocLayout layout) {
        boolean consumed = true;
        double txtWidth = textWidth(layout);
        if( txtWidth > 0 && overflowTextConsumed > 0 ) {
            double rCellTextWidth = 0;
            if( rightCell != null ) {
                rCellTextWidth = rightCell.textWidth(layout);
            }
            if( overflowTextConsumed < txtWidth && rCellTextWidth == 0) {
                consumed = false;
            }
        }
        return consumed;
    }
    
    private boolean overflowCellText() {
        boolean txtMode = (textMode & TEXTMODE_OVERFLOW) != 0;
        return txtMode;
    }

    /**
     * True when textPosition marks both FIRST and LAST, so the run is this cell alone.
     */
    public boolean overflowTextSpansOneCell() {
        boolean txtMode = false;
        if( textPosition != 0 ) {
            txtMode = ((textPosition & TEXTOVERFLOW_FIRST) != 0 && (textPosition & TEXTOVERFLOW_LAST) != 0);
        }
        return txtMode;
    }
    
    /**
     * Draws overflow text of an earlier cell in the same row when this overflow-mode cell has no
     * text and ends the run (no right neighbour, one outside overflow mode, or one with text). It
     * searches columns leftwards from the row's first cell for an overflow cell with partly
     * consumed text not confined to one cell, only while this cell is unprinted. The text is
     * clipped from the first cell across this cell and all cells to its left, shifted left by the
     * consumed amount and its distance from the page's left margin, and the consumed amount grows
     * by the clip width.
     */
    private boolean dumpOverflowText(DocLayout layout, TableProperties table, RowProperties row, double ch, boolean visitedLastChild) {
        CellProperties prevCell = null;
        CellProperties firstCell;
        boolean found = false;
        boolean textEmitted = false;
        
        firstCell = (CellProperties) row.cellList.firstElement();
        if ( overflowCellText()) {
            if ( rightCell == null || rightCell.overflowCellText() == false || rightCell.textWidth(layout) > 0 ) {
                short column = firstCell.columnNumber;
                found = false;
                prevCell = null;
                column--;
                // Column numbers count from 1 (cellNum + 1 in the constructor), so the search
                // stops before column 0.
                while (!found && column > 0) {
                    prevCell = tableRef.getCellReference(rowNumber, column);
                    if (prevCell != null) {
                        if( prevCell.overflowCellText() ) {
                            double txtWidth = prevCell.textWidth(layout);
                            if (prevCell.overflowTextConsumed > 0 && prevCell.overflowTextConsumed < txtWidth) {
                                if (printed == false) {
                                    if (prevCell.overflowTextSpansOneCell() == false) {
                                        found = true;
                                    }
                                }
                            }
                        }
                    }
                    if (!found) {
                        column--;
                    }
                }
                if ( found ) {
                    boolean suppress = DocLayout.emitter.outputDisabled();
                    double clipWidth = width;
                    double cx = firstCell.origin.x;
                    double cy = firstCell.point.y;
                    double translateLeft = 0.0;
                    CellProperties loopCell;
                    double pgLeftMargin = layout.page.getLeftMargin(TextFlow.HOR_LTR);
                    loopCell = leftCell;
                    while (loopCell != null ) {
                        clipWidth += loopCell.width;
                        loopCell = loopCell.leftCell;
                    }
                    DocLayout.emitter.clipSave();
                    DocLayout.emitter.rectClip(cx, cy, clipWidth, ch);
                    if( suppress == false ) {
                        layout.page.formatLayouts( layout, prevCell.textList, !autoWidth);
                    }
                    translateLeft = -prevCell.overflowTextConsumed;
                    translateLeft += -(prevCell.point.x - pgLeftMargin);
                    if( translateLeft != 0.0 ) {
                        DocLayout.emitter.gsave();
                        DocLayout.emitter.translate(translateLeft, 0.0);
                    }
                    prevCell.dumpText( null, tableRef, layout);
                    if( translateLeft != 0.0 ) {
                        DocLayout.emitter.grestore();
                    }
                    DocLayout.emitter.clipRestore();        
                    prevCell.overflowTextConsumed += clipWidth;
                    if( layout.page.printingInProgress && wasOverflowTextConsumed(layout, prevCell)) {
                        prevCell.setPrinted(table, visitedLastChild);
                    }
                    textEmitted = true;
                }
            }
        }
        return textEmitted;
    }
    /**
     * Removes the nested table whose contentID is idToRemove through its remove method, iterating
     * over a copy of nestedTableList so removal does not disturb the loop; returns true as soon as
     * one removal succeeds.
     */
    public boolean removeNestedTable( int idToRemove, boolean resetState, boolean removeAnchoredDrawings ) {
        Vector newlist;
        TableProperties table;
        if ( nestedTableList != null ) {
            newlist = new Vector();
            PageLayout.copyList( nestedTableList, newlist );
            for (int nt=0; nt < newlist.size(); nt++) {
                table = (TableProperties) newlist.elementAt(nt);
                if ( table.contentID == idToRemove ) {
                    if (table.remove(nestedTableList, resetState, removeAnchoredDrawings, false)) { 
                        return true;
                    }
                }
            }
            newlist.removeAllElements();
        }
        return false;
    }
}
