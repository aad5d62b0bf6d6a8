package com.syvinex.zmps.conversion.layout;
import com.syvinex.java.util.ConversionException;
import com.syvinex.memory.Util;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.parser.PageColBreak;

import java.util.Hashtable;
import java.util.Vector;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

/**
 * Holding place for the layout state of a table.
 */
public class TableProperties {

/**
 * DownOver
 */
public static final int PAGEORDER_DOWNOVER = 1;
public static final int PAGEORDER_NONE = 0;
/**
 * OverDown
 */
public static final int PAGEORDER_OVERDOWN = 2;

/**
 * These are distinct bits, so they can be combined and tested separately.
 */
public static final short SKIP_THIS_CELL = 0x1;
public static final short SKIP_REMAINNG_CELLS = 0x2;
private static final int FIT_PAGES_WIDE = 0;
private static final int FIT_PAGES_HIGH = 1;
private static final int NOTEXTAREAWIDTH = 390;
  /**
   * A number to retrieve the data object at the Vector index
   */
  public int contentID;
  // a number to retrieve the content object corresponding to the table object
  public int endContentID;
  /**
   * By default no page order is set, and the other values are 1 and 2.
   */
  public int pageOrder = PAGEORDER_NONE;
  /**
   *  Flag to indicate if incremental printing is enabled for this table.
   */
  public boolean incrementalPrinting = false;
  /**
   * Flag to halt row parsing after processing a row when flag is set. This
   * is used to enforce the table parsing behavior.
   */
  public short haltRowParsing = 0;
  /**
   * Flag to identify if to resend the unprocessed rows
   */
  public boolean repeatSendAllRows = false;
  /**
   * Current number of rows in the table which will be sent via postScriptPrimitive.
   */
  public short rowsRequired = 0;
  /**
   * Current number of columns in the table which will be sent via postScriptPrimitive.
   */
  public short columnsRequired = 0;
  public short passCount = 0;
  /**
   * indicate row numbers containing page breaks
   */
  public int[] rowPageBreaks;
  /**
   * column page breaks description (and column dettails) for tables in a frame
   * with multiple columns
   */
  public PageColBreak[] columnPageBreaks = null;
  /**
   *  Rows that are currently visited while parsing the groups. This variable
   *  is used in conjunction with the printAreaColumn variable to determine to Z
   *  coordinate for sending the data to ZMSS.
   */
  public int[] printAreaRows;
  /**
   *  Columns that are currently visited while parsing the groups. This variable
   *  is used in conjunction with the printAreaRows variable to determine to Z
   *  coordinate for sending the data to ZMSS.
   */
  public int[] printAreaColumns;
  /**
   *  A variable assists the incremental printing with identifying the use of
   *  any cellHeight information. This variable contains the total height of
   *  the unprinted rows.
   */
  public double printAreaIgnoreHeight;
  /**
   * drawing visit order with index on printAreaRows
   */
  public int[] drawingOrigin = null;
  public boolean printHeadings = false;
  public boolean emptyTable = false;
  private int printAreaStatus = 0;
  // storage of current document point prior to additional drawing space requirements.
  public Coords currentDocumentOrigin = new Coords(-1, -1);
  private Coords drawingAreaPrinted = new Coords(0, 0);
  private Coords drawingAreaPosition = new Coords(0, 0);
  private Coords documentRowPoint = new Coords(0, 0);
  private int drawingAreaPages = 0;
  private int adjustHorizontal = 0;
  private int adjustVertical = 0;
  private int drawingTotalPages = 0;
  // modifders for output from orgPage to mapped output page
  private double scaleHorizontal, scaleVertical;
  /**
   * A value of (-1, -1) means not yet set.
   */
  public Coords rowsMax = new Coords(-1, -1);
  public int dyaAbs;
  public int dxaAbs;
  public int verticalPosition = -1;
  public int horizontalPosition = -1;
  public int wrapCode;
  public int dxaFromText;
  public int dyaFromText;
  public int dxaRightFromText;
  public int dyaBottomFromText;
  public boolean fNoAllowOverlap;
  /**
   * Don't insert Frame with other Frame in Flow.
   */
  public boolean boxInLineWithFrame = false;
  public boolean xlsTable = false;
  public boolean pptTable = false;
  public Coords origin;
  public double xPos, yPos;
  public double xCorner, yCorner;
  public int rowHeight;
  public double defaultRowHeight;
  public int alignment;
  public int vertAlignment;
  public int indent;
  public double cellWidth;
  public int previousRowHeight;
  public short cellNum, cellCount;
  public short rowNum;
  public double actualWidth, actualHeight;
  public boolean unSupportedImg = false;
  public int removedRowNum = 0;
  public float saveLineHeight, saveMaxDescender;
  boolean saveTabPending;
  ParagraphProperties savePrevPara;
  double saveLastTabStop;
  int saveTabCount;
// maximum Y coordinate reached (bottom) of table row for next row reference
  public double maxY;
  public double maxBBLWidth;
  public Vector rowList;
  public RowProperties row;
  public DocLayout dLayout = null;
  public double leftMargin;
  public Coords saveCurrentPoint;
  public boolean isFrame = false;
  public boolean isStory = false;
  public boolean allowOverflow = false;
  public boolean printTotalPages = false;
  private int calculatedTotalPages = 0;
  private int pagesWidePrinted = 0;
  private int pagesHighPrinted = 0;
  /**
   * A value of -1 means no per-table limit.
   */
  private int fitPagesWide = -1;
  public int pagesEmitted = 0;
  public double parsedScale = 0;
  public double scale = 0;
  public double xCenterAlign = 0;
  public double yCenterAlign = 0;
  private Vector headerRows;
  private Vector pageSizes;
  private int headerRowsHeight = 0;
  private int currentStartRow;
  private int currentEndRow;
  private double heightRowsThisPage;
  private Coords headerRowsOrigin = new Coords(-1, -1);
  private double headerRowsVerticalDisplacement;
  private boolean headerRowsVisited = false;
  // when set to true, the original table should
  // handle this condition
  boolean blankPagesRemain = false;
  public Coords pageBreakMaxUsed = new Coords(-1, -1);
  private int firstPageNum = -1;
  private Coords firstRowOrigin;
  /**
   * Table has drawn border lines to compensate for ZMSS autoCalc issue
   */
  public boolean drawTableGridLines = false;
  public boolean enforceExactHeight = false;
  public int[] rowAdjustments = null;
  public int exactHeight = 0;
  int maxColumnNumber = 0;
  private int originalHeight = 0;
  boolean absoluteTableMoveToNextPage = true;
  boolean contentComplete = false;
  // these values are sent to posScriptPrimitive
  public boolean isFirstRow = false;
  public boolean lastRow = false;
  public boolean firstColumn = false;
  public boolean lastColumn = false;
  // key of the most recently processed cell
  private RowColumnHashKey lastRowColumnHashKey = null;

  private class HashData {

    boolean visited = false;
    CellProperties cell = null;


    /**
     * The Boolean is unboxed, so passing null throws a NullPointerException.
     */
    private HashData(CellProperties cellRef, Boolean status) {
      visited = status;
      cell = cellRef;
    }
  }
  /**
   * Range of horizontal position specifications.
   */
  public static final int HOR_POSRELTO_COLUMN = 0;
  /**
   * Range of horizontal position specifications.
   */
  public static final int HOR_POSRELTO_MARGIN = 1;
  /**
   * Range of horizontal position specifications.
   */
  public static final int HOR_POSRELTO_PAGE = 2;
  /**
   * Range of vertical position specifications.
   */
  public static final int VERT_POSRELTO_MARGIN = 0;
  /**
   * Range of vertical position specifications.
   */
  public static final int VERT_POSRELTO_PAGE = 1;
  /**
   * Range of vertical position specifications.
   */
  public static final int VERT_POSRELTO_PARA = 2;
  public boolean posLocked = false;
  // this table is a dropCap for word95 text
  boolean dropCapFrame = false;
  private boolean drawingDoneInWidth, drawingDoneInHeight;
  private boolean headerRowsRepeated = false;
  /**
   * The value 3 is the two single flags ORed together (1 | 2).
   */
  private static final int ALL_ROWS_VISITED = 1;
  private static final int ALL_COLUMNS_VISITED = 2;
  private static final int ALL_ROWS_COLUMNS_VISITED = 3;
  private LayoutBox saveObstruction, saveNextPointObstruction;
  public LayoutBox parent = null;
  private boolean hasSoftPageBreak;
  Vector cellsPgBreakTextState;
  public Vector cellsColBrkTextState;
  /**
   * A value of -1 means no replay start row has been recorded.
   */
  int replayRowStartID = -1;
  public boolean disableHeaderRepeat = false;
  boolean nested = false;
  boolean nestedBreaksAcrossColPage;
  /**
   * Hold reference to table cells which require nested block break.
   * A nested table must break in order for a table to break.
   */
  private Hashtable<Integer, Boolean> cellsWithBreakingNestedTable;
  /**
   * provide the means to preserve cell heights across column page flow
   * in an RTF MSWord complex table
   */
  private PageContent cellHeightsVertFlow = null;
  private double saveCompression;
  private PageContent saveLineState;
  private boolean saveUndoCompression;
  private boolean rtlTable;

   /**
    * Overlap is disallowed by default, and the row list always starts empty but non-null.
    */
   public TableProperties() {
        rowList = new Vector();
        removedRowNum = 0;
        fNoAllowOverlap = true;
    }

  /**
   * The int arrays and the two text-state Vectors are copied into new containers, but the objects
   * inside them are shared. headerRows, printAreaRows, printAreaColumns, merges,
   * cellsWithBreakingNestedTable, row and dLayout are shared by reference. The new table starts
   * with empty cell status.
   */
  public TableProperties copy() {
    TableProperties newTable = new TableProperties();

    newTable.contentID = this.contentID;
    newTable.pageOrder = this.pageOrder;

    if (rowPageBreaks != null) {
      newTable.rowPageBreaks = new int[rowPageBreaks.length];
      for (int i = 0; i < rowPageBreaks.length; ++i) {
        newTable.rowPageBreaks[i] = rowPageBreaks[i];
      }
    }

    if (columnPageBreaks != null) {
      // A new array is created, but each PageColBreak is shared with the source table.
      newTable.columnPageBreaks = new PageColBreak[columnPageBreaks.length];
      for (int i = 0; i < columnPageBreaks.length; ++i) {
        newTable.columnPageBreaks[i] = columnPageBreaks[i];
      }
    }

    if (currentDocumentOrigin != null) {
      newTable.currentDocumentOrigin = currentDocumentOrigin.copy();
    }

    if (drawingAreaPrinted != null) {
      newTable.drawingAreaPrinted = drawingAreaPrinted.copy();
    }

    if (documentRowPoint != null) {
      newTable.documentRowPoint = documentRowPoint.copy();
    }

    newTable.drawingAreaPages = this.drawingAreaPages;
    newTable.adjustHorizontal = this.adjustHorizontal;
    newTable.adjustVertical = this.adjustVertical;
    newTable.drawingTotalPages = this.drawingTotalPages;
    newTable.scaleHorizontal = this.scaleHorizontal;
    newTable.scaleVertical = this.scaleVertical;

    newTable.dyaAbs = this.dyaAbs;

    newTable.dxaAbs = this.dxaAbs;
    newTable.verticalPosition = this.verticalPosition;
    newTable.horizontalPosition = this.horizontalPosition;
    newTable.wrapCode = this.wrapCode;
    newTable.dxaFromText = this.dxaFromText;
    newTable.dyaFromText = this.dyaFromText;
    newTable.fNoAllowOverlap = this.fNoAllowOverlap;
    newTable.xlsTable = this.xlsTable;
    newTable.pptTable = this.pptTable;

    if (origin != null) {
      newTable.origin = origin.copy();
    }
    newTable.xPos = this.xPos;
    newTable.yPos = this.yPos;
    newTable.xCorner = this.xCorner;
    newTable.yCorner = this.yCorner;
    newTable.rowHeight = this.rowHeight;
    newTable.defaultRowHeight = this.defaultRowHeight;
    newTable.alignment = this.alignment;
    newTable.vertAlignment = this.vertAlignment;
    newTable.indent = this.indent;
    newTable.cellWidth = this.cellWidth;
    newTable.previousRowHeight = this.previousRowHeight;
    newTable.cellNum = this.cellNum;
    newTable.cellCount = this.cellCount;
    newTable.rowNum = this.rowNum;

    newTable.removedRowNum = this.removedRowNum;
    newTable.saveLineHeight = this.saveLineHeight;
    newTable.saveMaxDescender = this.saveMaxDescender;
    newTable.saveTabPending = this.saveTabPending;

    if (savePrevPara != null) {
      newTable.savePrevPara = savePrevPara.copy();
    }
    newTable.maxY = maxY;
    newTable.maxBBLWidth = this.maxBBLWidth;

    if (rowList != null) {
      // The target list was already created by the constructor, so rows are added to it rather
      // than replacing it.
      PageLayout.copyList(this.rowList, newTable.rowList);
    }

    newTable.row = this.row;
    newTable.leftMargin = this.leftMargin;

    if (saveCurrentPoint != null) {
      newTable.saveCurrentPoint = saveCurrentPoint.copy();
    }

    newTable.isFrame = this.isFrame;
    newTable.isStory = this.isStory;

    newTable.allowOverflow = this.allowOverflow;
    newTable.fitPagesWide = this.fitPagesWide;
    newTable.fitPagesHigh = this.fitPagesHigh;
    newTable.scale = this.scale;
    newTable.headerRows = this.headerRows;
    newTable.headerRowsHeight = this.headerRowsHeight;
    newTable.currentStartRow = this.currentStartRow;
    newTable.currentEndRow = this.currentEndRow;
    newTable.heightRowsThisPage = this.heightRowsThisPage;
    newTable.firstPageNum = this.firstPageNum;

    if (firstRowOrigin != null) {
      newTable.firstRowOrigin = firstRowOrigin.copy();
    }

    newTable.xCenterAlign = this.xCenterAlign;
    newTable.yCenterAlign = this.yCenterAlign;
    newTable.printTotalPages = this.printTotalPages;
    newTable.calculatedTotalPages = this.calculatedTotalPages;

    // rowsMax is copied without a null check, so it must not be null.
    newTable.rowsMax = this.rowsMax.copy();

    newTable.headerRowsRepeated = this.headerRowsRepeated;
    newTable.headerRowsVerticalDisplacement = this.headerRowsVerticalDisplacement;
    newTable.headerRowsVisited = this.headerRowsVisited;
    newTable.pagesEmitted = this.pagesEmitted;
    newTable.enforceExactHeight = this.enforceExactHeight;
    if(this.rowAdjustments != null) {
        int aLength = this.rowAdjustments.length;
        newTable.rowAdjustments = new int[aLength];
        System.arraycopy(this.rowAdjustments,0,newTable.rowAdjustments,0,aLength);
    }
    newTable.exactHeight = this.exactHeight;
    newTable.originalHeight = this.originalHeight;
    newTable.maxColumnNumber = this.maxColumnNumber;
    newTable.printAreaRows = this.printAreaRows;
    newTable.printAreaColumns = this.printAreaColumns;
    newTable.printAreaStatus = this.printAreaStatus;
    newTable.printAreaIgnoreHeight = this.printAreaIgnoreHeight;
    newTable.mergeCt = this.mergeCt;
    newTable.merges = this.merges;

    newTable.hasSoftPageBreak = hasSoftPageBreak;
    if (cellsColBrkTextState != null) {
      newTable.cellsColBrkTextState = new Vector();
      for (int i = 0; i < cellsColBrkTextState.size(); ++i) {
        newTable.cellsColBrkTextState.addElement(cellsColBrkTextState.
            elementAt(i));
      }
    }
    if (cellsPgBreakTextState != null) {
      newTable.cellsPgBreakTextState = new Vector();
      for (int i = 0; i < cellsPgBreakTextState.size(); ++i) {
        newTable.cellsPgBreakTextState.addElement(cellsPgBreakTextState.
            elementAt(i));
      }
    }
    if (cellsWithBreakingNestedTable != null) {
      newTable.cellsWithBreakingNestedTable = cellsWithBreakingNestedTable;
    }
    newTable.replayRowStartID = replayRowStartID;

    newTable.disableHeaderRepeat = disableHeaderRepeat;
    newTable.nested = nested;
    newTable.nestedBreaksAcrossColPage = this.nestedBreaksAcrossColPage;
    newTable.cellSpacing = this.cellSpacing;
    newTable.absoluteTableMoveToNextPage = this.absoluteTableMoveToNextPage;
    newTable.dLayout = dLayout;

    newTable.unSupportedImg = this.unSupportedImg;
    newTable.incrementalPrinting = incrementalPrinting;
    newTable.haltRowParsing = haltRowParsing;
    newTable.repeatSendAllRows = repeatSendAllRows;
    newTable.rowsRequired = rowsRequired;
    newTable.columnsRequired = columnsRequired;
    newTable.passCount = passCount;
    if (drawingOrigin != null) {
      newTable.drawingOrigin = new int[drawingOrigin.length];
      for(int i = 0; i < drawingOrigin.length; i++) {
        newTable.drawingOrigin[i] = drawingOrigin[i];
      }
    }
    // these values are sent to posScriptPrimitive
    newTable.isFirstRow = this.isFirstRow;
    newTable.lastRow = this.lastRow;
    newTable.firstColumn = this.firstColumn;
    newTable.lastColumn = this.lastColumn;

    return newTable;
  }

  /**
   * The lookup uses the current rowNum, so the answer refers to a column of the row being parsed.
   */
  public boolean cellVisited(short column) {
    boolean visited = false;
    HashData result = rowColumnStatus.get(new RowColumnHashKey(rowNum, column));
    if ((result != null) && result.visited) {
      visited = true;
    }
    return visited;
  }

  // marks the current row and cell as processed
  public void cellProcessed() {
    boolean processed = true;
    if ((rowNum >= 0) && (rowNum > rowsRequired)) {
    }
    if ((cellNum >= 0) && (cellNum > columnsRequired)) {
    }
    // This key is kept so that allProcessedCellsVisited can look up the most recently processed
    // cell.
    lastRowColumnHashKey = new RowColumnHashKey(rowNum, cellNum);
    // The entry is stored with no cell. Any earlier entry for the same row and column is replaced,
    // which drops its cell reference.
    rowColumnStatus.put(lastRowColumnHashKey, new HashData(null, processed));
  }

  /**
   * This returns false until cellProcessed has run at least once.
   */
  public boolean allProcessedCellsVisited() {
    boolean allCells = false;
    HashData result = null;
    if (lastRowColumnHashKey != null) {
      result = rowColumnStatus.get(lastRowColumnHashKey);
      if ((result != null) && result.visited) {
        allCells = true;
      }
    }
    return allCells;
  }

  /**
   * Only the bottom-right cell (rowsRequired, columnsRequired) is checked, so the table counts as
   * complete once that cell has been processed. When either count is below 1, the method returns
   * true.
   */
  public boolean allCellsVisited() {
    if ((rowsRequired >= 1) && (columnsRequired >= 1)) {
      boolean allCells = false;
      HashData result = rowColumnStatus.get(new RowColumnHashKey(rowsRequired, columnsRequired));
      if ((result != null) && result.visited) {
        allCells = true;
      }
      return allCells;
    }
    return true;
  }

  /**
   * The entry for the current rowNum and cellNum must already exist, so cellProcessed has to run
   * first for the same position. If the lookup returns null, the dereference throws a
   * NullPointerException.
   */
  public void setCellReference(CellProperties cellIn) {
    HashData result = rowColumnStatus.get(new RowColumnHashKey(rowNum, cellNum));
    if (result.visited) {
      result.cell = cellIn;
    }
  }

  public CellProperties getCellReference(short rowNum, short cellNum) {
    CellProperties cellRef = null;
    HashData result = rowColumnStatus.get(new RowColumnHashKey(rowNum, cellNum));
    if ((result != null) && result.visited) {
      cellRef = result.cell;
    }
    return cellRef;
  }

  // releases the cells of the given row whose text has been consumed
  public int clearCellReferences(short rowNum) {
    int count = 0;
    for (short i = 1; i < columnsRequired + 1; i++) {
      HashData result = rowColumnStatus.get(new RowColumnHashKey(rowNum, i));
      if ((result != null) && result.visited && (result.cell != null) &&
          result.cell.cellTextConsumed(dLayout)) {
        // The entry is kept and only its cell is cleared, so cellVisited still reports the
        // position as visited.
        Util.nullify(result.cell);
        result.cell = null;
      }
    }
    return count;
  }

  /**
   * Slot Index of tableList is replaced by this object, which must be within the list's current
   * size.
   */
  public void updateTableList(Vector tableList, int Index) {
    TableProperties newProps = null;
    newProps = this;
    tableList.setElementAt(newProps, Index);
  }

  public void setFitPagesHigh(int fitPagesHigh) {
    this.fitPagesHigh = fitPagesHigh;
  }

  /**
   * Whenever either global fit setting is positive, the global height wins over this table's
   * value, even when the global height is 0. For example, a global wide of 2, a global high of 0
   * and a table value of 3 return 0.
   */
  public int getFitPagesHigh() {
    if ((DOSettings.fitPagesHigh > 0) ||
        (DOSettings.fitPagesWide > 0)) {
      return DOSettings.fitPagesHigh;
    }
    return fitPagesHigh;
  }
  /**
   * A value of -1 means no per-table limit, and isFitToPage treats any value of 0 or below the
   * same way.
   */
  private int fitPagesHigh = -1;

  public void setFitPagesWide(int fitPagesWide) {
    this.fitPagesWide = fitPagesWide;
  }

  /**
   * This uses the same override rule as getFitPagesHigh, with the global width returned whenever
   * either global value is positive.
   */
  public int getFitPagesWide() {
    if ((DOSettings.fitPagesWide > 0) ||
        (DOSettings.fitPagesHigh > 0)) {
      return DOSettings.fitPagesWide;
    }
    return fitPagesWide;
  }

  /**
   * Fit-to-page is off only when all four values (the table's and the global width and height) are
   * zero or negative.
   */
  public boolean isFitToPage() {
    if ((fitPagesWide <= 0) && (fitPagesHigh <= 0) &&
        (DOSettings.fitPagesHigh <= 0) && (DOSettings.fitPagesWide <= 0)) {
      return false;
    }
    return true;
  }
  public int mergeCt;
  public double cellSpacing;
  public Merge[] merges = new Merge[1000];

  public class Merge {

    public int x, startRow, startCol, endRow, endCol;
    double startCornerY, endCornerY, height, txtHeight, adjust;
    public double originHeight;
    boolean pageBreak = false;
    public double pgBreakY = -1;
    public PageContent colPgBreakState = null;

    public static final int CURRENT = 101;
    public static final int OPEN = 102;
    public static final int CLOSED = 103;
    public int status;
    public CellProperties topCell;
    public int mergedTextEndID = -1;

    /**
     * Position, height and status fields are copied, while colPgBreakState and topCell are shared
     * with the source.
     */
    public void copyFrom(Merge m) {
      x = m.x;
      startRow = m.startRow;
      startCol = m.startCol;
      startCornerY = m.startCornerY;
      endRow = m.endRow;
      endCol = m.endCol;
      endCornerY = m.endCornerY;
      originHeight = m.originHeight;
      height = m.height;
      adjust = m.adjust;
      pageBreak = m.pageBreak;
      pgBreakY = m.pgBreakY;
      colPgBreakState = m.colPgBreakState;
      status = m.status;
      topCell = m.topCell;
      mergedTextEndID = m.mergedTextEndID;
    }
  }

  public Merge newMerge() {
    return new Merge();
  }

  /**
   * The merges array has 1000 slots, so adding a 1001st merge throws
   * ArrayIndexOutOfBoundsException.
   */
  public void addMerge(DocLayout dl, Merge m) {
    merges[mergeCt] = m;
    // When the current table has the same contentID, the same Merge object is also stored in that
    // table's array at its own count. Both tables then share one instance.
    if (dl.currentTable() != null) { // may be in an inner table now
      TableProperties curTable = dl.currentTable();
      if (curTable.contentID == contentID) {
        curTable.merges[curTable.mergeCt] = m;
      }
    }
    mergeCt++;
  }

  /**
   * A ConversionException is thrown when rowList is null, instead of creating a new list.
   */
  public void addRow(RowProperties newRow) {
    if (rowList != null) {
      rowList.addElement(newRow);
    } else {
      throw new com.syvinex.java.util.ConversionException("Missing rowList");
    }
  }

  /**
   * This returns the last row added, or null when the list is missing or empty.
   */
  public RowProperties currentRow() {
    RowProperties cRow = null;
    if (rowList != null) {
      int n = rowList.size() - 1;
      if (n >= 0) {
        cRow = (RowProperties) rowList.elementAt(n);
      }
    }
    return cRow;
  }
  /**
   * Cell status is keyed by (row, column). The entry is created by cellProcessed and then updated
   * by setCellReference, and it is not carried over by copy().
   */
  private Hashtable<RowColumnHashKey, HashData> rowColumnStatus =
      new Hashtable<RowColumnHashKey, HashData> ();
  private TextLayout saveLatinRunfirstTextLayout;
  private double saveCurrentLatinRunTextWidth;

  private class RowColumnHashKey {

    short row;
    short column;


    private RowColumnHashKey(short rowNum, short columnNum) {
      row = rowNum;
      column = columnNum;
    }

    /**
     * Two keys are equal only when both row and column match, which lets a new key built from the
     * same numbers find an existing entry.
     */
    public boolean equals(Object obj) {
      boolean ret = false;
      if ((obj != null) &&
          (obj instanceof RowColumnHashKey)) {
        RowColumnHashKey key = (RowColumnHashKey) obj;
        if ((row == key.row) &&
            (column == key.column)) {
          ret = true;
        }
      }
      return ret;
    }

    public int hashCode() {
      int code = this.row;
      // The row goes in the upper 16 bits and the column in the lower 16, so row 3, column 5 gives
      // 0x30005 (196613). Keys that are equal under equals always produce the same code.
      code = code << 16 | this.column;
      return code;
    }
  }


	public void updateCellLineCount() {
		// cellNum is 1-based; past the end of the list the count goes to the last cell, so a
		// surplus cell number never throws. A null cell list leaves every count unchanged.
		int index = this.cellNum - 1;
		int size = 0;
		CellProperties cell = null;
		if (this.row.cellList != null) {
			size = this.row.cellList.size();
			if (index > size - 1) {
				cell = (CellProperties) row.cellList.lastElement();
			} else {
				cell = (CellProperties) row.cellList.elementAt(index);
			}
			cell.lineCount++;
		}
	}

	public int cellLineCount() {

		// cellNum is 1-based and unchecked here; a value past the list size or below 1 throws.
		CellProperties cell = (CellProperties) this.row.cellList.elementAt(cellNum - 1);
		return cell.lineCount;
	}

	/* Find the max height of the row cells */
	double setCellHeights(RowProperties curRow, DocLayout dLayout) {
		double max = 0.;
		double mergeHt = 0;
		CellProperties cell;
		// actualHeight keeps the tallest cell so far as each cell is measured, so later cells see
		// the running maximum.
		for (int i = 0; i < curRow.cellList.size(); i++) {
			cell = (CellProperties) curRow.cellList.elementAt(i);
			double ht = 0;
			ht = cell.cellHeight(this, curRow, dLayout, i);
			if (cell.mergePosition > 0) {
				mergeHt = Math.max(mergeHt, cell.height);
			}
			max = Math.max(max, ht);
			/* Update the RowHeight case it has changed */
			curRow.actualHeight = max;
		}
		// When every cell measures 0, the tallest cell of a merge decides the row height, so a row
		// made only of merge parts keeps a height.
		if (max == 0.0) {
			max = mergeHt;
		}

		return max;
	}

	public void shiftRow(DocLayout layout, RowProperties curRow, boolean updateCellPosition, double shiftX,
			double shiftY) {
		CellProperties cell;
		RowProperties previousRow = null;
		int indx = rowList.indexOf(curRow);
		// A zero shift changes nothing, so the cell loop is skipped.
		if (shiftX == 0 && shiftY == 0)
			return;

		for (int i = 0; i < curRow.cellList.size(); i++) {
			double textX = shiftX;
			cell = (CellProperties) curRow.cellList.elementAt(i);
			if (xlsTable) {
				previousRow = null;
				if (indx > 0) {
					previousRow = (RowProperties) rowList.elementAt(indx - 1);
				}
				// In spreadsheet tables, when the row above is merged and is not an active header,
				// text is shifted only vertically; cell positions still take the full shift.
				if (previousRow != null && previousRow.isMerged(this, true) && !previousRow.tableHeaderActive(this)) {
					textX = 0;
				}
			}
			cell.adjustText(textX, shiftY);
			if (updateCellPosition) {
				cell.point.x += shiftX;
				cell.point.y += shiftY;
				cell.origin.x += shiftX;
				cell.origin.y += shiftY;
			}
		}
	}

	public RowProperties headerRow() {
		RowProperties row = null;
		// Only the first row can be a header, and it counts only while active; an empty table has
		// no header.
		if (this.rowList.size() > 0) {
			row = (RowProperties) this.rowList.elementAt(0);
			if (!row.tableHeaderActive(this)) {
				row = null;
			}
		}
		return row;
	}

	public boolean drawRow(DocLayout layout, RowProperties curRow) {
		boolean suppress = DocLayout.emitter.outputDisabled();
		boolean printInProgress = layout.page.printingInProgress;
		boolean rowBreaksAcrossPage;

		if (curRow.corner == null) {
			curRow.corner = new Coords(xCorner, yCorner);
		}

		Coords point = new Coords(curRow.corner.x, curRow.corner.y);
		boolean discard = false;
		double maxHeight;
		boolean movingRowHasMergeCell = false;
		boolean columnBreak = false;
		boolean breakTest = false;
		int prevRowIDToMove = -1; /* The content ID which needs to be moved to next page/column */

		// A row with no cells draws nothing and asks for no replay.
		if (curRow.cellList.size() == 0)
			return discard;

		rowBreaksAcrossPage = false;
		if (suppress && !printInProgress)
			curRow.removeTxtBeyondColPgBrk(layout, this, false);
		if (layout.multiPass && printInProgress) {
			if (!curRow.printable(this))
				return discard;
		}

		/*
		 * Cell height and row width is now calculated and stored in the layout
		 */
		maxHeight = setCellHeights(curRow, layout);
		// Cell spacing is added above and below the row. For example, a 20.0 tall row with spacing
		// 1.5 gets an actual height of 23.0.
		curRow.actualHeight = maxHeight + 2 * curRow.cellSpacing;
		curRow.actualWidth = 0;
		boolean moveHeaderRow = false;
		rowBreaksAcrossPage = curRow.doesBreaksAcrossPage(maxHeight, layout, this);

		if (rowBreaksAcrossPage) {

			/*
			 * / row.breaksAcrossPage will be true even in case of absolute positioned tables
			 * where the rowheight > remaining page area. we have to move the tableDC to next
			 * paragraph in such case, the following condition is marked so
			 */
			if (curRow.rowNum == 1 && curRow.height < 0) {
				rowBreaksAcrossPage = false;
				curRow.resetNestedTableState(layout); /* Reset the nested table settings */
			}

			if (canMoveEntireRow(layout, maxHeight, point.y)) {
				rowBreaksAcrossPage = false;
			}

			// A row whose first paragraph keeps with next is not split; a height past the page
			// bottom makes the whole row move, unless this row is already the replay start.
			if (curRow.isFirstParaKeepNext() && replayRowStartID != curRow.contentID) {
				rowBreaksAcrossPage = false;
				maxHeight = layout.page.getPageMaxY() + 1; /* Reset the row height */
			}

			/*
			 * / If repeatable header row moves, then the rowbreaks has to be reset for the
			 * tablelayoutDC. Else it will remain as repeatable and new paragraphDC will be
			 * added as the new table when table layoutDC is destroyed
			 */

			if (curRow.tableHeaderActive(this)) {
				rowBreaksAcrossPage = false;
				moveHeaderRow = true;
			}

			/*
			 * / Make sure to change the height of the merge cell and update the properties
			 * list before saving the state
			 */
			curRow.setTopCellForMergeCells(this);
			if (rowBreaksAcrossPage == false) {
				curRow.resetColPgBreakState(layout);
			}
			Log.logPrintf(3, "Row breaks Across Page, Rownum = %d",  this.rowNum);
		}

		if (rowBreaksAcrossPage) {
			// A row that splits fills the rest of the column, so the column height is used for the
			// break tests.
			maxHeight = layout.page.getColumnHeight();
		}

		if (suppress && isTableBreakAllowed(layout) && layout.state != 5 ) {
			if (!printInProgress && !isStory) {
				boolean rowHtMoreThanPage = maxHeight > layout.page.getParsedPageHeight() ? true : false;
				if (!rowBreaksAcrossPage) {
					// A single row taller than the page body on an otherwise empty page cannot
					// move to help, so it is treated as too tall and drawn in place.
					boolean brkTest = maxHeight + dyaAbs + layout.page.pageTopMargin(layout) > layout.page
							.pageBottomMargin(layout, true);
					if (rowList.size() == 1 && brkTest && !nested && layout.page.getPageBodyLineCount() == 0) {
						rowHtMoreThanPage = true;
					}
					if (rowHtMoreThanPage) {
						curRow.resetColPgBreakState(layout);
					}
				}

				// Tables inside a drawing item box are not broken here
				if (!(layout.getParentObject() instanceof DrawItemBox)) {
					// A row too tall for any page is not moved, unless it splits or is a header
					// row that must move.
					if (!rowHtMoreThanPage || rowBreaksAcrossPage || moveHeaderRow) {
						PageLayout curPage = layout.page;
						// A row counts as breaking when it crosses the page bottom, or, failing
						// that, when it crosses a soft column break; the second pageBreak call
						// only repeats the first test.
						breakTest = (curPage.pageBreak(point.y, maxHeight, false)
								|| (!curPage.pageBreak(point.y, maxHeight, false)
										&& curPage.softColumnBreak(point.y, maxHeight)));
						if (breakTest || moveHeaderRow) {
							/*
							 * / Discard the contents which got added to the page layout recently. Rather
							 * than this method, replaying the parents of the table and discard them till
							 * the parent and seek to the table is the approach. But this may have impact
							 * on performance. So, this approach till a better approach is found
							 */

							boolean forceBreak = (this.contentID > layout.forcePgBreakContentID
									&& layout.forcePgBreakContentID != -1) ? true : false;

							/*
							 * / If page need to be moved, the replay the contents in the page to discard
							 * them. CurrentTable He will decide whether to replay or not based on whether
							 * table is nested or not. replay pulls out the text from the buffer and send
							 * them to textTable or frameTable etc. So clear them off.
							 */
							if (!forceBreak
									&& layout.replayRequesterContent != null
									&& !(layout.currentTable().parent instanceof StoryBox)
									&& !layout.currentTable().nested
									&& layout.removeBoxReverseTxtFlow(contentID, -1)) {
								layout.replayContent(-1);
								layout.discardTextInProgress = true;
								return true;
							}

							if (!nested) {
								setNeighbors();
								this.alignTable(layout);
							}

							if (!rowBreaksAcrossPage) {
								curRow.removeAllAnchoredBoxes(layout, true);
								curRow.resetColPgBreakState(layout);
								movingRowHasMergeCell = curRow.moveRowSaveMergeCellState(layout, this);
								curRow.colPgBreak = true;
							}

							// A keep-with-next chain is only looked for when the page holds other
							// content and this row is not the one already being replayed;
							// otherwise moving earlier rows would leave an empty page.
							if (pageHasMoreContent(layout, true) && curRow.contentID != replayRowStartID) {
								prevRowIDToMove = getKeepWithNextRowID(curRow, layout);
								// Moving back to the row that is already the replay start would
								// repeat the same replay, so the move is dropped.
								if (prevRowIDToMove == replayRowStartID) {
									prevRowIDToMove = -1;
								}
							}

							if (prevRowIDToMove != -1) {
								markRowsForColPgBreak(prevRowIDToMove);
							}

							// A repeating header row is never the first row to move; the move
							// starts from the second row instead, which needs at least two rows.
							if (headerRow() != null && (headerRow()).contentID == prevRowIDToMove
									&& rowList.size() >= 2) {
								prevRowIDToMove = ((RowProperties) rowList.elementAt(1)).contentID;
							}
						}

						if (!nested) {

							breakTest = layout.page.columnPageBreak(layout, maxHeight, null, point.x, point.y, true);
							if (layout.newColumn && !layout.pageBreak) {
								columnBreak = true;
							}

							/*
							 * / If Page break and current row breaks across page then the text might be
							 * added from the current box itself. That needs to be discarded.
							 */
							if (breakTest) {
								// Content before this table is discarded, or before the first row
								// to move when that lies earlier, so the moved rows are laid out
								// again on the new page. For example, with contentID 40 and
								// prevRowIDToMove 35, discardID becomes 34.
								int discardID = contentID - 1;
								if (prevRowIDToMove != -1 && prevRowIDToMove < discardID) {
									discardID = prevRowIDToMove - 1;
								}

								// On a column break the earlier text stays on the same page, so
								// nothing is discarded from the buffer.
								if (!columnBreak) {
									ContentBuffer.discardBefore(discardID);
								}
							}
						}
					}

					// This block can run again when the column or page breaks more than once; for
					// nested tables the flag lets only the first pass request a replay.
					if (breakTest && !nestedBreaksAcrossColPage) {
						/*
						 * / Since this code may be executed for mutiple time if the column page breaks
						 * for some reason. Only last would be useful in this case. To fix this we
						 * compare the nestedbreaksAcross page first. In ideal case, we should use
						 * different variables for the column page break and the page break.
						 */
						if (nested) {
							nestedBreaksAcrossColPage = true;
						}
						if (rowBreaksAcrossPage && layout.pageBreak) {
							// The decrement is matched by the row being counted again when it is
							// replayed on the next page.
							removedRowNum--; /* Ensure that the row is got added */
						}
						discard = colPgBreakRequestReplay(layout, curRow, prevRowIDToMove, rowBreaksAcrossPage,
								movingRowHasMergeCell);
					}
				}
			}
		} else if (isAbsoluteRepositionNeeded(layout, curRow.rowNum)) {
			discard = repositionAbsoluteTable(layout);
		}

		if (curRow.rowNum == 1) {
			point.y += (2. * curRow.cellSpacing);
		} else {
			point.y += curRow.cellSpacing;
		}
		curRow.actualWidth += 2 * curRow.cellSpacing;

		/*
		 * / Only in one case we will draw 1. if dont discard 2. case of column break
		 * and row had breaks across pages
		 */
		if (!discard || (discard && columnBreak && rowBreaksAcrossPage)) {
			curRow.draw(layout, this, point);
		}

		// This adds to the table's current row, which is not always curRow.
		row.actualWidth += row.cellSpacing;
		if (discard && !nested) {
			/* Remove the extra entry pushed to the layout table list. */
			if (layout.activeSize() > 0) {
				layout.activeRemove();
			}
			// On a column break the table entry is kept, so drop caps of wrapping paragraphs and
			// the replay from there still work.
			if (!columnBreak && layout.tableList != null && layout.tableList.size() > 0) {
				/*
				 * / If you remove the layoutDC for columnbrek, he will not show the drop capt
				 * for the wrapping paragraphs and replay from there mess up!
				 */
				layout.tableList.remove(layout.tableList.size() - 1);
			}
		}

		/*
		 * Set the removedRowNum num if the rowlength is more than than the column and a
		 * columnBreak is expected. Since the row number greater than column number
		 * cannot be moved.
		 */
		if (columnBreak && discard) {
			removedRowNum = rowNum - 1;
		}

		return discard;
	}

	/**
	 * Moving the whole row is only worth it when it crosses the page bottom and the page already
	 * holds other content.
	 */
	private boolean canMoveEntireRow(DocLayout doc, double maxHeight, double y) {
		boolean pgBrk = doc.page.pageBreak(y, maxHeight, false);

		if (rowList.size() > 0) {
		}

		/*
		 * / Move the row if page break and the page has more content.
		 */
		if (pageHasMoreContent(doc, true)) {
			if (pgBrk) {
				return true;
			}
			return false;
		}

		return false;
	}

	/*
	 * / Since the seek will happen before the next text is added to the layout box,
	 * the content ID must be used after checking for content ID of next text
	 * content. In case of Keep with next, if the last row of the complete table is
	 * a keep next, the first row of next table has to be moved. So, we have to
	 * decide based on the 1st para of next row rather than the last row of current
	 * table. At this point we are processing the first row of a new table and don
	 * know the last row of previous table. So find the last paragraph and proceed.
	 */
	private int getKeepWithNextRowID(RowProperties curRow, DocLayout dLayout) {
		int keepID = -1;
		boolean firstRow = false;
		// Walk up from the row just above the current one, since rowNum is 1-based; the chain
		// stops at the first row with no keep-with-next.
		for (int i = rowNum - 2; i >= 0; i--) {
			RowProperties row = (RowProperties) rowList.elementAt(i);

			if (row.isFirstParaKeepNext() && replayRowStartID != row.contentID) {
				keepID = row.contentID;
				if (i == 0) {
					firstRow = true;
				}
			} else {
				break; /* All the upper rows have no keep, so break */
			}
		}

		// Breaking at the first row means the keep may come from the paragraph just before the
		// table.
		if (curRow.rowNum == 1) {
			/*
			 * / If the move happens from Start, let us check what is the first para of the
			 * current row. Need to be done only when, the move happens for the Start of a
			 * row.
			 */
			firstRow = true;
		}
		if (firstRow) {
			ParagraphProperties keepPara = dLayout.page.findKeepNextPara(dLayout, false, false);
			if (keepPara != null) {
				keepID = keepPara.contentID;

				/*
				 * / If the para is keep-next, make sure to move it. But,
				 * split the line if needed
				 */
				keepPara.removeOutput(dLayout, dLayout.textList, -1, false, false, true);
				keepPara.paraBreakIgnoreSpaceBefore = true;
			} else {
				/*
				 * / Reset the keepID if no paragraph have keep-next property. This happens when
				 * we try to move rows for the first time. First go, if have to check for any
				 * keep-next. If have checked nothing is keep-Next, then just do the normal
				 * replay to do the break as well as adjust the space before.
				 */
				if (!pageHasMoreContent(dLayout, false)) {
					keepID = -1;
				}
			}
		}

		return keepID;
	}

	/*
	 * / Two actions to be taken for Absolute positioned table 1. Use new or current
	 * page as long as the table fits in either of thos pages 2. If does not fit in
	 * either of them, get the relative position and move the cell
	 */
	private boolean repositionAbsoluteTable(DocLayout layout) {
		boolean discard = false;
		double lastPageBodyContentEndY = -1.0;

		// An absolutely placed table that fits after the last body text on a new page is placed
		// there instead of being moved.
		if (dyaAbs > 0 && !nested) {
			if (layout.textList != null && layout.textList.size() > 0) {
				TextLayout lastLayout;
				int size = layout.textList.size();
				lastLayout = (TextLayout) layout.textList.elementAt(size - 1);

				// The last body line ends at its baseline plus its largest descender.
				lastPageBodyContentEndY = lastLayout.point.y + lastLayout.maxLineDescender;
			}

			/*
			 * / If the table fits in the new page, allow to render the table. If not move
			 * the table to new page
			 */
			if (lastPageBodyContentEndY + (maxY - origin.y) < layout.page.Height) {
				this.origin.y = lastPageBodyContentEndY;
				layout.page.setCurrentPoint(layout, new Coords(origin.x, origin.y));
				discard = true;
			}
		}

		if (!discard) {
			markRowsForColPgBreak(this.contentID);

			/*
			 * / Start of the table should move to new page or start of column
			 */
			if (!nested) {
				// Passing the whole page height as the needed height forces the break.
				layout.page.columnPageBreak(layout, layout.page.Height, null, origin.x, origin.y, true);
				if (layout.pageBreak) {
					/*
					 * / Move the id of this table as the page break content for the
					 * replay.
					 */
					int pgBreakID = this.contentID;
					layout.setPageBreakContent(pgBreakID, true);
				}
				discard = true;
			}
			replayRowStartID = this.contentID;
		}

		if (discard && !nested) {
			ContentBuffer.seek(this.contentID);
		}

		if (nested) {
			nestedBreaksAcrossColPage = true;
		}

		return discard;
	}

	private boolean isAbsoluteRepositionNeeded(DocLayout layout, int rowNum) {
		// State 5 is the only layout state where an absolute reposition is checked, and only for
		// the first row of a wrapped, non-frame table on a page with body text.
		if (layout.emitter.outputDisabled() && layout.state == 5 && rowNum == 1
				&& layout.page.getPageBodyLineCount() > 0 && wrapCode > 0 && !isFrame
				&& !layout.breakWrappedTableAcrossPage) {
			if (maxY > layout.page.getPageMaxY() && dyaAbs == 0) {
				return true;
			}

			if (maxY > layout.page.Height && dyaAbs > 0) {
				return true;
			}
		}

		return false;
	}

	private void markRowsForColPgBreak(int firstToMove) {
		RowProperties row;
		// Content IDs of 0 or below, including -1 for no row, mark nothing.
		if (firstToMove > 0) {

			/*
			 * / Mark the rows that need to be moved. Will be used to decide whether to
			 * display or not
			 */
			for (int i = 0; i < this.rowList.size(); i++) {
				row = (RowProperties) this.rowList.elementAt(i);
				// Rows from the given ID onward are marked to move; content IDs grow in row order.
				if (row.contentID >= firstToMove) {
					row.colPgBreak = true;
				}
			}
		}
	}

	/**
	 * copy Merge array
	 */
	private Merge[] copyMerge(TableProperties tableProperties) {
		Merge[] newMerges = null;
		if (merges != null) {
			newMerges = new Merge[merges.length];
			for (int i = 0; i < merges.length; i++) {
				Merge m = merges[i];
				Merge newMerge = new Merge();
				if (m != null) {
					newMerge.copyFrom(m);
					newMerges[i] = newMerge;
				}
			}
		}
		return newMerges;
	}

	private boolean colPgBreakRequestReplay(DocLayout layout, RowProperties curRow, int prevIDToMove,
			boolean rowBreaksAcrossPage, boolean rowHasMergeCell) {
		boolean newColumn = false;
		int replayID;
		newColumn = (!layout.pageBreak && layout.newColumn) ? true : false;
		boolean discard = false;

		/*
		 * Reset the Merge state when the previous row ID is set. Since the will move to
		 * the previous row and no more the row with merge cell is moved
		 */
		if (prevIDToMove != -1) {
			// When earlier rows move too, the current row is not split and its merge state is not
			// needed.
			rowBreaksAcrossPage = rowHasMergeCell = false;
		}

		// The saved cell states and replay start are cleared before new ones are stored, so an
		// older break's state is never reused.
		this.cellsPgBreakTextState = null;
		this.cellsColBrkTextState = null;
		this.replayRowStartID = -1;

		if (!newColumn) {
			hasSoftPageBreak = true;
		}

		/*
		 * / Start from the current row and set the replay ID to the current row
		 * contentID. But, if there is a row which has noKeepNext move is needed and
		 * found, use that contentID as the replay content ID.
		 */
		replayRowStartID = curRow.contentID;
		// The replay starts at whichever is later of the table start and the first row to move.
		if (prevIDToMove != -1) {
			if (prevIDToMove > this.contentID) {
				replayRowStartID = prevIDToMove;
			} else {
				replayRowStartID = this.contentID;
			}
		}

		/*
		 * / Save the current table state so taht when the replay happens, if this table
		 * is nested, the same layoutDC would be reused for replay. Else, new layoutDC
		 * would be created; In both cases, a layout DC should be created for replay and
		 * based on the new position and the flag to force the first row to break, the
		 * table and it's paragraph layout would be decided.
		 */
		this.storeState(layout);
		if (nested == false) {
			discard = true;
		}

		replayID = this.contentID; /* At the least replay should start from current table */
		// Replay starts at the table or, when earlier content must move too, at that content.
		if (prevIDToMove != -1 && prevIDToMove < this.contentID) {
			replayID = prevIDToMove;
		}
		/*
		 * rowBreaksAcrossPage will be true in case of cells row breaks. It will be
		 * false for row with no cell row breaks. But a row with mergeCell table with
		 * the either the previous set of merge not ended or top merge cell of the
		 * current cell not drawn. In this case, if we don't replay from the previous
		 * page, 1.) the Merge column height wont be accurate 2.) If the mergeCell will
		 * extend through mulitple page, we wont be able to decide where to draw the
		 * top-most cell and where to draw the bottom cell. So set the cellColState.
		 * Note that the cellColState will be set only for the row that moving for the
		 * first time. So, any later page breaks can be protected from this extra
		 * replay.
		 * Mark that the row is moved due to col/page break and to be forced break
		 */
		if (rowBreaksAcrossPage || rowHasMergeCell) {
			storeCellsColPgBrkState(curRow.cellList, rowBreaksAcrossPage, layout, rowHasMergeCell, newColumn);
		}

		if (newColumn == false) {
			/*
			 * / Reset this Vector here since the page break is requested and we will replay
			 * only from the page break content ID. Reason: In case of col breaks, The
			 * cellsCol state is set and the vector is set to null. But the pagebreak state
			 * is still be null since it is not set in case of col breaks. Purpose: If in
			 * the multiple tables, text and paras happened in the first cell of the row
			 * where in page break happened, we should not be using the column cell state.
			 * Instead, we need the corresponding cell state of pgcells state
			 */
			cellsColBrkTextState = null;

			/*
			 * / The replay requester has to be set only by a nested table for the replay. If
			 * it is not a nested row, then what ever the contentID is set will get used and
			 * may lead to some unexpected errors. So, if the table is nested, replay id and
			 * current table contentID should be same. 1. if prevID= -1, then no nested table
			 * in next row. so the replay ID = nestedTbl contentID = current contentID 2. if
			 * prevID != -1, then remove the previous page content and the replayID would
			 * start from the next page that the next nested table moved to. In case (2) the
			 * next time there is a call from the replay for the table, it will check the
			 * replayID and the current tablecontent ID. They will not be equal. So the old
			 * layout will be used and ultimately it will be wrapped based on the contentID
			 * check in new layout.
			 */
			if (!nested && replayID == this.contentID) {
				layout.setTablePageBreakContent(this);
			}
		}

		/*
		 * / If replaying for the current column, then there is no content to be added
		 * from previous page. So mark that as pagebreak to avoid adding more content to
		 * the page header area. Note that if the prevIDToMove is != -1, then this
		 * optimization is not used for the current column break.
		 */
		if (!nested) {
			ContentBuffer.seekTable(replayID, this);
			if (newColumn == false) {
				layout.setPageBreakContent(replayID, true);
			}
		}
		Log.logPrintf(3, "Replaying for Page Start with the row contentID %d \n", curRow.contentID);
		return discard;
	}

	private void storeCellsColPgBrkState(Vector cellList, boolean rowBreaksAcrossPage, DocLayout layout,
			boolean moveRowSaveMergeCellState, boolean newColumn) {
		CellProperties cell;
		PageContent pgContent;

		// Page breaks and column breaks keep separate state lists; new entries are added after the
		// ones already stored.
		Vector stateArrForReplay = getCellsPgBrkTextState();
		if (newColumn) {
			stateArrForReplay = getCellsColBrkTextState();
		}

		for (int i = 0; i < cellList.size(); i++) {
			cell = (CellProperties) cellList.elementAt(i);
			if (cell != null) {
				if (cell.getProcessTextState() != null) {
					stateArrForReplay.add(cell.getProcessTextState());
				} else {
					if (rowBreaksAcrossPage) {
						/*
						 * The state got added now and has to be in order in which it got added. Reason:
						 * When the cell state is fetched, we just take the first avaiable state.
						 * Actually, it must check for conditions like the row no, cell no etc. But, we
						 * don't have a housekeeping currently. So, order is important when the cell
						 * state is queued. If the content test is null, which means it is a empty
						 * cell. Then fetch up to this para contentID and discard them. In that case,
						 * make sure to discard up to endContentID. This will ensure that the next
						 * cells content will not be discarded.
						 */
						pgContent = new PageContent(cell.endContentID, (short) 0, layout.pageContentTable.size(), null,
								null, null);
						stateArrForReplay.add(pgContent);
					} else if (moveRowSaveMergeCellState) {
						/*
						 * Note that we push teh null state to the col state to between more than one
						 * mergeCells. This is to avoid the previous cells state to be used by the
						 * current cell.
						 */
						if (cell.mergePosition > 1) {
							pgContent = new PageContent(cell.endContentID, (short) 0, layout.pageContentTable.size(),
									null, null, null);
							stateArrForReplay.add(pgContent);
						} else {
							stateArrForReplay.add(null);
						}
					}
				}
			}
		}
	}

	private Vector getCellsColBrkTextState() {
		if (cellsColBrkTextState == null) {
			cellsColBrkTextState = new Vector();
		}

		return cellsColBrkTextState;
	}

	private Vector getCellsPgBrkTextState() {
		if (cellsPgBreakTextState == null) {
			cellsPgBreakTextState = new Vector();
		}

		return cellsPgBreakTextState;
	}

	CellProperties getTopMostMergeCell(int mergeID) {
		RowProperties row;
		// The stored top cell is used when set; otherwise the last cell with this merge ID at
		// position 1 is taken, or null when none exists.
		CellProperties cell, topMergeCell = merges[mergeID].topCell;
		if (topMergeCell == null && rowList != null && rowList.size() > 0) {
			for (int i = 0; i < rowList.size(); i++) {
				row = (RowProperties) rowList.elementAt(i);
				if (row.cellList != null && row.cellList.size() > 0) {
					for (int k = 0; k < row.cellList.size(); k++) {
						cell = (CellProperties) row.cellList.elementAt(k);
						if (cell.mergeID == mergeID && cell.mergePosition == 1) {
							topMergeCell = cell;
						}
					}
				}
			}
		}
		return topMergeCell;
	}

	/**
	 * This method would check for any un-rendered content in the current page.
	 * 
	 * @param layout
	 * @param countMyRows whether the earlier rows of this table count as content
	 **/
	public boolean pageHasMoreContent(DocLayout layout, boolean countMyRows) {
		boolean hasContent = false;
		RowProperties row;
		// Body lines, another table in the list, or a text box not behind the text count as
		// content on the page.
		if (layout.page.getPageBodyLineCount() != 0) {
			return true;
		}

		if (layout.tableList.size() > 1) {
			return true;
		}

		/*
		 * / Any text box which is not behind the text counts as content on the page.
		 */
		if (layout.nonBehindTextBoxList != null && layout.nonBehindTextBoxList.size() > 0) {
			return true;
		}

		if (hasContent == false && countMyRows) {
			/*
			 * / Check for the previous rows. if more than one and if first row is
			 * repeatable
			 */
			if (rowList.size() > 1) {
				row = (RowProperties) rowList.elementAt(0);
				if (row.tableHeaderActive(this)) {
					if (rowList.size() > 2) {
						/*
						 * If the header row is active, then we need check rows up to the row where
						 * break is expected. In this case, the header row, row to be move and the last
						 * row
						 */
						hasContent = true;
					}
				} else {
					hasContent = true;
				}
			}
		}

		return hasContent;
	}

	/**
	 * This method would check if Table is top block and is not wrapped if yes then
	 * only break is allowed.
	 * 
	 * @param layout
	 */
	public boolean isTableBreakAllowed(DocLayout layout) {
		// Only top-level or nested tables on the first page order can break; wrapped tables need
		// the option, and on multi-column pages only in the last column.
		if (this.pageOrder == 0 && (this.nested || this.parent == null)) {
			if (this.wrapCode == 0) { /* It is a full width table, hence no wrapping */
				return true;
			}

			/*
			 * / Need to check the option for breaking the wrapped table across page. If
			 * that option is on, make sure in last pages in case of multicolumn
			 */
			if (this.wrapCode != 0 && layout.breakWrappedTableAcrossPage) {
				// get page info
				if (layout.page.numColumns <= 1) {
					return true;
				}

				/*
				 * / In case of multicolumn, allow the break only in the last column
				 */
				if (layout.page.currentColumn == layout.page.numColumns) {
					return true;
				}

			}
		}

		return false;
	}
	/*
	 * Draws the table row by row, moving rows to the next column or page
	 * when a break is needed.
	 */
	public boolean drawTable(DocLayout layout) {
		
		boolean printingInProgress = layout.page.printingInProgress;
		boolean pageBodyParent = (parent == null || (parent != null && parent
				.usePageMargins()));

		setNeighbors();

		if (nested && parent != null) {
			if (parent.getTextFlow().isVertical() && !printingInProgress && !posLocked && horizontalPosition == 0){
				adjustTablePosition(new Coords(origin.x-width(), origin.y), layout);
			}
		}
		
		if ((horizontalPosition == 1 || horizontalPosition == 2) && !posLocked && pageBodyParent && layout.page.getTextFlow().isVertical()){
			adjustTablePosition(new Coords(origin.x, origin.y-width()), layout);
		}
		
		if ((dxaAbs < 0 || dyaAbs < 0 || alignment > 0) && !printingInProgress)
			alignTable(layout);

		if (this.isFrame && !printingInProgress) {
			alignAutoFrameFirstLine();
		}

		int shiftVertical = 0;
		int shiftHorizontal = 0;

		int breakCount = 0;

		boolean newBreak;

		boolean discard = false;

		for (int i = 0; i < rowList.size(); i++) {
			RowProperties curRow = (RowProperties) rowList.elementAt(i);

			if (shiftVertical != 0 || shiftHorizontal != 0) {
				shiftRow(layout, curRow, false, -shiftHorizontal,
						-shiftVertical);
			}

			double x = curRow.corner.x;
			double y = curRow.corner.y;
			x -= shiftHorizontal;
			y -= shiftVertical;
			double lineHeight = curRow.actualHeight;

			newBreak = false;
			if ((wrapCode == 0) && !layout.multiPass) {
				newBreak = layout.page.columnPageBreak(layout, lineHeight,
						null, x, y, true);
			}

			Log.logPrintf(3, "Trying row x=%f y=%f height=%f", x, y, lineHeight);
			Log.logPrintf(3, " result=%d\n", newBreak ? 1 : 0);

			if (newBreak) {
				breakCount++;

				if (breakCount > 10) {
					throw new ConversionException("Too many table breaks");
				}

				double shiftX = x - layout.page.CurrentX;
				double shiftY = y - layout.page.CurrentY;

				x -= shiftX;
				y -= shiftY;

				curRow.corner.x = x;
				curRow.corner.y = y;

				shiftRow(layout, curRow, false, -shiftX, -shiftY);

				shiftVertical += shiftY;
				shiftHorizontal += shiftX;

				maxY = 0;
			} else {
				curRow.corner.x = x;
				curRow.corner.y = y;
			}

			discard = drawRow(layout, curRow);

			if (discard) return discard;

		}
		
		return discard;
	}

	private void alignAutoFrameFirstLine() {
		CellProperties cell;
		RowProperties row;

		if (rowList.size() > 0) {
			row = (RowProperties) rowList.lastElement();
			if (row != null) {
				if (row.cellList.size() > 0) {
					cell = (CellProperties) row.cellList.lastElement();
					cell.alignAutoFrameFirstLine();
				}
			}
		}
	}
/*
 * Moves the table according to its alignment and its absolute
 * horizontal and vertical position codes.
 */
	private void alignTable(DocLayout layout) {
		
		Coords point = new Coords(origin.x, origin.y);
		Coords newPoint = point;
		boolean updateTable = false;
		boolean xAlign = false, yAlign = false;
		
		if (wrapCode == 0 && !isFrame) {
			if (pageOrder != 0) return;
			if (alignment == 1) {
				newPoint = centerXAlign(point, layout);
				updateTable = true;
			} else if (alignment == 2) {
				updateTable = true;
				newPoint = rightAlign(point, layout);
			}
		} else {
			switch (dxaAbs) {
			case -16:
			case -8:
				newPoint = rightAlign(point, layout);
				updateTable = true;
				xAlign = true;
				break;
			case -4:
				newPoint = centerXAlign(point, layout);
				updateTable = true;
				xAlign = true;
				break;
			default:
			}

			if (!isContinued(layout.page))
				switch (dyaAbs) {
				case -12:
					newPoint = bottomAlign(newPoint, layout);
					updateTable = true;
					yAlign = true;
					break;
				case -8:
					newPoint = centerYAlign(newPoint, layout);
					updateTable = true;
					yAlign = true;
				default:
				}
		}
		if (updateTable) {
			if ((parent == null || (parent != null && parent.usePageMargins()))&& layout.page.getTextFlow().isVertical()) {
					if (xAlign)
						newPoint.x = layout.page.getParsedPageWidth() - newPoint.x;
					if (xAlign && yAlign)
						newPoint.swap();
					else
						if (yAlign) {
							newPoint.x = newPoint.y;
							newPoint.y = point.y;
						} else {
							newPoint.y = newPoint.x;
							newPoint.x = point.x;
						}
			} 
			adjustTablePosition(newPoint, layout);
		}
	}

	void adjustTablePosition(Coords newPoint, DocLayout layout) {
		double x = newPoint.x;
		double y = newPoint.y;

		if (isRTL()) x += width();

		for (int i = 0; i < rowList.size(); i++) {
			RowProperties aRow = (RowProperties) rowList.elementAt(i);
			double adjustX = aRow.corner.x - x;
			double adjustY = origin.y - y;
			
			aRow.corner.x = x;
			aRow.corner.y -= adjustY;

			for (int j = 0; j < aRow.cellList.size(); j++) {
				CellProperties aCell = (CellProperties) aRow.cellList
						.elementAt(j);
				aCell.origin.x -= adjustX;
				aCell.origin.y -= adjustY;
				adjustCellLayouts(adjustX, adjustY, aCell.textList);	
				for (int n=0; n<aCell.getNestedTableList().size(); n++){
					TableProperties nestedTable = (TableProperties)aCell.getNestedTableList().elementAt(n);
					Coords newPos = new Coords(nestedTable.origin.x - adjustX, nestedTable.origin.y - adjustY);
					nestedTable.adjustTablePosition(newPos, layout);
				}
			}
		}
		this.origin = new Coords(newPoint.x, newPoint.y);
	}
	
	private void adjustCellLayouts(double adjustX, double adjustY, Vector textList){
		dLayout.page.adjustText(textList, -adjustX, -adjustY, -1.0, true);
		for (int k = 0; k < textList.size(); k++) {
			TextLayout text = (TextLayout) textList.elementAt(k);
			if (text.isTwoLines(false)) {
				Vector tlList = text.lBox.textList();
				if (tlList != null) {
					adjustCellLayouts(adjustX, adjustY, tlList);
				}
			}
		}
	}

	private Coords rightAlign(Coords point, DocLayout layout) {
		Coords newPoint = new Coords(point.x, point.y);
		LayoutBox parentBox = layout.getParentObject();

		int horAnchor = horizontalPosition;
		if (wrapCode == 0)
			horAnchor = 0;

		if (parentBox != null && !parentBox.usePageMargins())
				newPoint.x = layout.page.multipassRightMargin(layout, true, TextFlow.HOR_LTR)
						- width();
		else
			switch (horAnchor) {
			case 0:// column
				newPoint.x = layout.page.multipassRightMargin(layout, true, layout.currentTextFlow(true))
						- width();
				break;
			case 1:// page text area
				newPoint.x = layout.page.getParsedPageWidth()
						- layout.page.getRightMargin(layout.page.getTextFlow())
						- width();
				break;
			case 2:// edge of page
				newPoint.x = layout.page.getParsedPageWidth() - width();
				if (layout.page.isVertical())  newPoint.x = layout.page.getParsedPageWidth();
			default:
			}
		return newPoint;
	}

	public Coords centerXAlign(Coords point, DocLayout layout) {

		TextFlow txtFlow = layout.currentTextFlow(true);
		Coords newPoint = new Coords(point.x, point.y);
		double xHalf = 0;
		xHalf = width() / 2;
		LayoutBox parentBox = layout.getParentObject();

		int horAnchor = horizontalPosition;
		
		if (layout.page.isVertical()) xHalf = -xHalf;
		
		if (wrapCode == 0)
			horAnchor = 0;

		if (parentBox != null && !parentBox.usePageMargins())
			newPoint.x = (layout.page.multipassRightMargin(layout, true, TextFlow.HOR_LTR) 
			+ layout.page.multipassLeftMargin(layout, true, TextFlow.HOR_LTR))/ 2 - xHalf;
		else {
			switch (horAnchor) {
			case 0:
				newPoint.x = (layout.page.multipassRightMargin(layout, true, layout.currentTextFlow(true))+layout.page.multipassLeftMargin(layout, true, txtFlow))/2 - xHalf;
				break;
			case 1:
				newPoint.x = (layout.page.getParsedPageWidth()
						- layout.page.getRightMargin(TextFlow.HOR_LTR) +
						layout.page.getLeftMargin(TextFlow.HOR_LTR))/ 2 - xHalf;

				break;
			case 2:
					newPoint.x = (layout.page.getParsedPageWidth())/ 2 - xHalf;	
				break;
			default:
			}
		}

		return newPoint;
	}
	
	public Coords centerYAlign(Coords point, DocLayout layout) {
		Coords newPoint = new Coords(point.x, point.y);
		int yHalf = 0;
		yHalf = height() / 2;
		LayoutBox parentBox = layout.getParentObject();

		if (parentBox != null && !parentBox.usePageMargins()) {
			newPoint.y = (layout.page.currentBottomMargin(layout) + layout.page
					.currentTopMargin(layout)) / 2 - yHalf;

		} else {
			switch (verticalPosition) {
			case 0:
				newPoint.y = (layout.page.getParsedPageHeight()
						- layout.page.getBottomMargin(TextFlow.HOR_LTR)
						+ layout.page.getTopMargin(TextFlow.HOR_LTR))
						/ 2 - yHalf;
				break;
			case 1:
				newPoint.y = layout.page.getParsedPageHeight() / 2 - yHalf;
				break;
			case 2:
				newPoint.y -= yHalf;
				break;
			}
		}
		return newPoint;
	}

public Coords bottomAlign(Coords point, DocLayout layout) {
		Coords newPoint = new Coords(point.x, point.y);
		LayoutBox parentBox = layout.getParentObject();

		if (parentBox != null && !parentBox.usePageMargins()) {
				newPoint.y = layout.page.currentBottomMargin(layout) - height();

		} else {
			switch (verticalPosition) {
			case 0:
				newPoint.y = layout.page.getParsedPageHeight()
						- layout.page.getBottomMargin(layout.page.getTextFlow())
						- this.height();
				break;
			case 1:
				newPoint.y = layout.page.getParsedPageHeight() - this.height();
				if (layout.page.isVertical()) newPoint.y =  layout.page.getParsedPageHeight() - layout.page.getBottomMargin(layout.page.getTextFlow());
				break;
			case 2:
				newPoint.y -= height();
				break;
			}
		}
		return newPoint;
	}

	// Aligns an inline table horizontally within its parent box, column or page
	public void alignInlineTable(DocLayout layout) {
		double adjust = 0;

		double tableWidth = 0;
		double x, center;

		tableWidth = this.width();
		LayoutBox lBox = layout.getParentObject();

		x = 0;
		center = 0;

		if (alignment == 1) {
			if (lBox != null) {
				center = (lBox.leftMargin(lBox.getTextFlow()) + lBox
						.rightMargin(lBox.getTextFlow())) / 2;
				x = center - tableWidth / 2;
			} else {
				if (layout.page.currentColumn >= 1) {
					x = (layout.page.columnWidth - tableWidth) / 2;
				} else {
					x = (layout.page.Width - tableWidth) / 2;
				}
			}
		} else if (alignment == 2) {
			if (lBox != null) {
				x = lBox.rightMargin(lBox.getTextFlow()) - tableWidth;
			} else {
				if (layout.page.currentColumn >= 1) {
					x = layout.page.columnWidth - tableWidth;
				} else {
					x = layout.page.Width
							- layout.page.getRightMargin(layout.page
									.getTextFlow()) - tableWidth;
				}
			}
		}

		if (x < 0) x = 0;

		origin = new Coords(x, origin.y);

		for (int i = 0; i < rowList.size(); i++) {
			RowProperties aRow = (RowProperties) rowList.elementAt(i);

			adjust = aRow.corner.x - x;

			aRow.corner.x = x;

			for (int j = 0; j < aRow.cellList.size(); j++) {
				CellProperties aCell = (CellProperties) aRow.cellList
						.elementAt(j);
				for (int k = 0; k < aCell.textList.size(); k++) {
					TextLayout text = (TextLayout) aCell.textList.elementAt(k);
					text.point.x -= adjust;
				}
			}
		}

	}
	/*
	 * This method returns the width of the widest row.
	 */

	public double width() {
		double maxWidth = 0;
		double rowW = 0;
		if (rowList != null) {
			for (int i = 0; i < rowList.size(); i++) {
				RowProperties curRow = (RowProperties) rowList.elementAt(i);
				rowW = curRow.actualWidth;
				if (rowW <= 0) rowW = curRow.rowWidth();
				maxWidth = Math.max(rowW, maxWidth);
			}
		}
		return maxWidth;
	}

	public double cellTopMargin() {
		CellProperties cell;
		double margin = 0;
		if (row != null) {
			double widthTwips = 0;
			cell = (CellProperties) row.cellList.elementAt(cellNum - 1);
			if (cell.borders.isExplicit(0))
				widthTwips = cell.borders.getWidthTwips(0);
			if (widthTwips > cell.topMargin)
				margin = widthTwips;
			else
				margin = Math.max(0, cell.topMargin - widthTwips);
		}
		return margin;
	}
	
	public void updateCellBoxList(Vector list){
		int index = row.cellList.size()-1;
		CellProperties cell = row.currentCell();
		cell.boxList = list;
		row.cellList.setElementAt(cell, index);
	}
	
	private void setNeighbors(){
		int nRows = rowList.size();
		int nCells;
		RowProperties curRow;
		RowProperties previousRow = null;
		CellProperties cell;

		for (int i = 0; i < nRows; i++) {
			Log.logPrintf(3, "Set Cell Neighbors Row = %d\n", i+1);
			curRow = (RowProperties) rowList.elementAt(i);
			nCells = curRow.cellList.size();

			// Link the cells to their neighbours on the previous row
			curRow.setTopBottomCellFromPreviousRow(this, previousRow);

			// Move cells left to right on the current row
			for (int j = 0; j < nCells; ++j) {
				cell = (CellProperties) curRow.cellList.elementAt(j);

				if (j > 0) cell.leftCell = (CellProperties) curRow.cellList
						.elementAt(j - 1);

				if (j != nCells - 1)
					cell.rightCell = (CellProperties) curRow.cellList
							.elementAt(j + 1);
			}

			previousRow = curRow;
		}
	}
	
	public Coords wrapPosition(DocLayout layout) {
		Coords point = new Coords(0.0,0.0);

		switch (alignment) {
		case 0:
			point.x = layout.page.currentLeftMargin(layout);
			point.y = origin.y + height() + dyaFromText;
			break;
		case 1:
			point.x = layout.page.currentLeftMargin(layout);
			point.y = origin.y;
			break;
		case 2:
			point.x = layout.page.currentLeftMargin(layout);
			point.y = origin.y;
			break;
		default:
		}
		return point;
	}
	
	public boolean nextPoint(DocLayout layout, TableProperties newTable,
		Coords newPoint, double baseLineHt, LineMetrics curLMetrics) {
		boolean yIntersect = false;
		TableProperties activeTable = layout.currentTable();
		boolean isNestedTable = false;
		isNestedTable = isNestedInCurrentLBox(layout);
		double distToLineBottom = baseLineHt;

		if (curLMetrics != null) {
			if (curLMetrics.getLineBottom() > 0  && ApplicationInfo.version < 2013)
				distToLineBottom += 	curLMetrics.getBaselineToBottomDist();			
			else 
				distToLineBottom += 	curLMetrics.maxLineDescender; 				
			
			if (!(isFrame))
				distToLineBottom += curLMetrics.lineGap;
		}
		
		if (activeTable != null && !isNestedTable)
			return false;

		// Same position as the new table
		if (newTable != null)
			if (this.origin.x == newTable.origin.x
					&& this.origin.y == newTable.origin.y)
				return false;

		if (layout.currentLayoutBox() == null && this.parent != null
				&& !this.parent.usePageMargins())
			return false;
		
		if (layout.currentLayoutBox() != null && this.parent != null && !parent.usePageMargins() && parent.contentID() != layout.currentLayoutBox().contentID())
			return false;

		double tMaxX = obstructionMaxX(false);
		double tMaxY = obstructionMaxY(false);
		double tMinX, tMinY;
		tMinX = origin.x;
		tMinY = origin.y;
			
		if (!isInline()) {
				tMaxX += textWrapRightMargin(dLayout);
				tMaxY += textWrapBottomMargin(dLayout);
				tMinX -= textWrapLeftMargin(dLayout);
				tMinY -= textWrapTopMargin(dLayout);
		}
		
		// skip a table lying beyond the current margins
		if(layout.page.isRectBeyondCurrentMargins(origin.x, origin.y, tMaxX, tMaxY, layout))
			return false;
		
		double lineTop = newPoint.y;
		if (layout.page.lineCount > 0) {
			if (layout.page.snapToGrid(layout.currentLayoutBox(), layout.paragraph, null))
				lineTop = lineTop + layout.getPrevMaxDescender();
		}

		if (lineTop >= tMinY && lineTop <= tMaxY)
			yIntersect = true;
		else 
			if (lineTop < tMinY){
				if (newTable != null && newPoint.y + distToLineBottom >= tMinY)
					yIntersect = true; 
				else 
					if (newPoint.y + distToLineBottom >= tMinY && newPoint.y + distToLineBottom <= tMaxY)//start|end within the table area
						yIntersect = true;
			} else 				
				if ( lineTop > tMaxY) 				
					yIntersect = false;			
				
		if (!yIntersect && tMinY > lineTop && tMinY <= newPoint.y + distToLineBottom)
			yIntersect = true;				
		
		if (yIntersect)  {
			boolean boxInline = isFrameAroundInlineBox(layout, isFrame, wrapCode, verticalPosition);
			if (isFrame  && !unSupportedImg && (wrapCode == 0|| wrapCode == 1|| boxInline) && !dropCapFrame) {
				if (tableInsideCurrentMargins(layout)) {
					newPoint.y = maxY + 1;
					newPoint.x = layout.page.currentLeftMargin(layout);
					return true;	
				}
				else
					return false;
			}
		}
			
		if (yIntersect) {
			if (isXintersect(newPoint.x, origin.x-textWrapLeftMargin(dLayout), tMaxX)){
				newPoint.x = tMaxX+ 1;
				newPoint.x += dxaFromText; //right distance from text
				if (newPoint.x >= layout.page.currentRightMargin(layout)) {
					newPoint.x = layout.page.currentLeftMargin( layout);
					if (newPoint.y >= tMinY && newPoint.y <= tMaxY)
						newPoint.y = tMaxY + 1;
				}
				return true;
			} else if (checkForNoTextArea(newPoint, layout))
					return true;										
		}
				
		return false;
	}

    private boolean isNestedInCurrentLBox(DocLayout dLayout) {
        //Returning false by default unless we find a nested table..
        boolean nested = false;
        if (dLayout.currentLayoutBox() != null) {
            Vector tList = dLayout.currentLayoutBox().tableList();

            if (tList != null) {
                // Check if already a table is associated with current layout box
                // and if this table is nested inside it.
                for (int i = 0; i < tList.size(); i++) {
                    TableProperties table = (TableProperties) tList.elementAt (i);
                    if (table.contentID == this.contentID) {
                        nested = true; //We found a nested table..
                        break;
                    }
                }
            }
        }
        return nested;
    }

    // isFrameAroundInlineBox
    // Check to see if a frameset has an inline box around it.
    //
    // Parms:
    //    layout              - page layout and status; also, inline box
    //    isFrame             - whether this table is a frame
    //    wrapCode            - whether a frame object text wraps around
    //    verticalPosition    - vertical position reference of the box
    // Return true if a inline box has a frame around it...
    private boolean isFrameAroundInlineBox(DocLayout layout,
                                           boolean isFrame,
                                           int wrapCode,
                                           int verticalPosition) {
        boolean boxInline = false;

        // If the current box is inline and a frame box is around it,
        // the text continues on the same line.
        BoxProperties bProps = layout.currentBox();

        if (bProps != null && bProps.inlineBox && isFrame &&
            wrapCode == 2 && (verticalPosition == 2)) {
            boxInline = true;
            this.boxInLineWithFrame = true;
        }
        return boxInline;
    }
    
    // checkForNoTextArea
    //
    // Parms:
    //    newPoint - the point where new text starts
    //    dl       - the page layout and status
    // Return true if the text area diminshes to a trivially
    //    narrow amount...
    private boolean checkForNoTextArea(Coords newPoint, DocLayout dl) {
        // The table's left and right edges are widened by the text-wrap margins, which are read
        // from this.dLayout rather than from dl. For example, origin.x 2000 with a left wrap
        // margin of 100 gives tableLMargin 1900.
        double tableLMargin = origin.x - textWrapLeftMargin(this.dLayout);
        double tableRMargin = origin.x + width() + textWrapRightMargin(this.dLayout);
        double lMargin = dl.page.currentLeftMargin(dl);
        double rMargin = dl.page.currentRightMargin(dl);
        boolean inbetweenFrames = false;
        // If text is flowing vertical, there is no
        // such thing as a horizontal table obstruction...
        if (lMargin > rMargin) {
            return false; 
        }
        // If there is a horizontal obstruction from another frame,
        // the left margin starts after it.
        if (dl.horObstruction != null &&
            dl.horObstruction.isFrame() &&
            dl.horObstruction.contentID() != this.contentID) {
            inbetweenFrames = true;
            lMargin = dl.horObstruction.advanceX(dl);
        } 
        // Table on left side of a big column, and space in the
        // middle that is too small to usefully print something..
        if (newPoint.x < origin.x &&
            ((tableLMargin - lMargin) < 390.0)) {
            return true;
        }
        // Between another frame and the table, a larger space
        // still counts as too small.
        else if (newPoint.x < origin.x && inbetweenFrames &&
                 ((tableLMargin - lMargin) < 950.0)) {
            return true;
        }
        // Table on left side of the big column, and not enough space
        // between the right table border and the current right margin.
        else if (newPoint.x > origin.x + width() &&
                 (rMargin - tableRMargin) < 390.0) {
            return true;
        }
        return false;
    }

    // Returns true if newPoint lies in the range [point, maxX).
    private boolean isXintersect(
        double newPoint, double point, double maxX) {
        boolean flag = false;
        flag = newPoint >= point && newPoint < maxX;
        return flag;
    }

    // Sum of the heights of the rows that are not column or page breaks.
    public int height() {
        int height = 0;
        if (this.rowList != null) {
            for (int i = 0; i < this.rowList.size(); i++) {
                RowProperties curRow = (RowProperties)rowList.elementAt(i);
                if (!curRow.colPgBreak) {
                    height += curRow.actualHeight;
                }
            }
        }

        return height;
    }

    public double advanceX(DocLayout layout) {
        double nextX = 0.0;
        double rMargin = layout.page.currentRightMargin(layout);
        double lMargin = layout.page.currentLeftMargin(layout);
        TextFlow tFlow = layout.currentTextFlow(false); 

        if (alignment == 2 && !isFrame) {
            nextX = layout.page.currentRightMargin(layout);
            // Adjust if the text wraps around the table on the same line.
            if (this.wrapCode == 2) {
                nextX = nextWrapXInline(layout, nextX,
                                        lMargin, rMargin);
            }
        }

        // Otherwise advance past the table and its wrap margin...
        else {
            // By default text resumes past the table's right edge plus its right wrap margin. In
            // right-to-left paragraphs it resumes instead at the left edge minus the left wrap
            // margin.
            nextX = obstructionMaxX(false) + 
                    textWrapRightMargin(this.dLayout);
            if (layout.currentTextFlow(false).isParaRTL()) {
                nextX = origin.x - textWrapLeftMargin(this.dLayout);
            }
            if (this.wrapCode == 2) {
                nextX = nextWrapXInline(layout, nextX,
                                        lMargin, rMargin);
            }
        }
        // This call also sets boxInLineWithFrame when its condition holds, so it runs on every
        // advanceX call.
        boolean boxInline =  isFrameAroundInlineBox(layout, isFrame,
                                          this.wrapCode, this.verticalPosition);
        // FOR LEFT TO RIGHT, if there is smaller trivial amount of space
        // remaining, just use the right margin
        // (subsequent text just moves down instead).
        if (!tFlow.isParaRTL() &&
            (rMargin - nextX) < 390.0) {
            nextX = rMargin;
        }

        if (layout.page.snapToGrid(
                    layout.currentLayoutBox(), layout.paragraph, layout.textProps)) {
            nextX = layout.page.getCharGridEnd(nextX, layout.currentLayoutBox(), false);
        }

        // Frames with wrap code 0 or 1, and frames around an inline box,
        // take no text beside them: return -1.
        if ((isFrame && (this.wrapCode == 0 ||
                        this.wrapCode == 1)) || boxInline) {
            nextX = -1;
        }
        return nextX;
    }

    public double advanceY(DocLayout layout) {
        double tMaxY = obstructionMaxY(false);
        // For inline frames, height and width, already include borders
        if (!isInline()) {
            tMaxY += textWrapBottomMargin(this.dLayout);
        }
        return tMaxY;
    }

    // intersects
    //
    // check if line intersects a table vertically, or also
    // horizontally...
    //
    // Parms:
    //    newPoint   - the coordinates where text would start in the box
    //    lineHeight - the current line's estimated height in the box...
    //    yOnly      - look at y coordinates only
    //    dLayout    - the layout
    // RETURN: true or false to indicate if there is an intersection.
    public boolean intersects(
        Coords newPoint, double lineHeight, boolean yOnly, DocLayout dLayout) {

        boolean intersect = false;

        // If we have a frame that is inline, but we have no
        // account for it yet (the 0,0) do not use in any
        // obstruction calculation.
        if (this.origin.x <= 0.0 && this.origin.y <= 0.0) {
            return false;
        }

        // If there is a table nested inside another table, then we should not skip the intersect
        // check..
        TableProperties activeTable = dLayout.currentTable();
        boolean isNestedTable = false;
        isNestedTable = isNestedInCurrentLBox(dLayout);

        // If we already have an active table and this table is not nested,
        // do not do any intersection check.
        if (activeTable != null && !isNestedTable) {
               return false;
        }

        // A table inside a box without page margins does not intersect
        // when there is no current layout box.
        if (dLayout.currentLayoutBox() == null
            && this.parent != null
            && !this.parent.usePageMargins()) {
            return false;
        }
        // If we have a non-page margin table. It will not intersect with
        // other boxes unless the boxes match. So we will reject it right away.
        if (dLayout.currentLayoutBox() != null
                && this.parent != null
                && !this.parent.usePageMargins()
                && this.parent.contentID() != dLayout.currentLayoutBox().contentID()) {
            return false;
        }

        // Calculate table max and min dimensions for use with determining intersect.
        double tMaxX = obstructionMaxX(false);
        double tMaxY = obstructionMaxY(false);

        double tMinX = origin.x;
        double tMinY = origin.y;
        // For inline frames, height and width, already include borders
        if (!isInline()) {
            tMaxX += textWrapRightMargin(dLayout);
            tMaxY += textWrapBottomMargin(dLayout);
            tMinX -= textWrapLeftMargin(dLayout);
            tMinY -= textWrapTopMargin(dLayout);
        }

        // Out of page margins, no point performing any other xsection calc
        if (dLayout.page.isRectBeyondCurrentMargins(origin.x, origin.y,
                                                    tMaxX, tMaxY, dLayout)) {
            return false;
        }

        double lineTop = newPoint.y;

        // If the paragraph snaps to the grid, use the max descender
        // to better determine if we are in the same line
        if ((dLayout.page.lineCount > 0) && 
                dLayout.page.snapToGrid(
                    dLayout.currentLayoutBox(), dLayout.paragraph, null)) {
            lineTop += dLayout.getPrevMaxDescender();
        }

        // There are three vertical overlap tests: the line top inside the table, the line bottom
        // inside it, or the table top falling within the line. For example, a table spanning 1000
        // to 2000 and a line from 900 with height 200 overlaps by the third rule.
        if (lineTop >= tMinY
            && lineTop <= tMaxY) {
            intersect = true;
        }
        if (!intersect && lineHeight != 0.0
            && (newPoint.y+lineHeight >= tMinY && newPoint.y+lineHeight <= tMaxY)) {
            intersect = true;
        }
        if (!intersect && tMinY > lineTop
            && tMinY <= (newPoint.y + lineHeight)) {
            intersect = true;
        }
        // With yOnly set, vertical overlap alone decides the result.
        if (yOnly) {
            return intersect;
        }

        // Ranges overlap for table and text on yAxis...return true if
        // x is in range as well.
        // Also, see if there is no more text area left.
        if (intersect) {
            // The horizontal test is inclusive at both ends. tMaxX already includes the right wrap
            // margin unless the table is inline.
            if (newPoint.x >= (origin.x - textWrapLeftMargin(dLayout)) &&
                    newPoint.x <= tMaxX) {
                return true;
            }
            // Even without horizontal overlap, a vertical overlap that leaves too little room
            // beside the table counts as an intersection.
            if (checkForNoTextArea(newPoint, dLayout)) {
                return true;
            }
        }

        return false;
    }

    public void setTablePosition(DocLayout layout) {
        TextFlow txtFlow = layout.page.getTextFlow();
        boolean pageBody = this.parent == null || this.parent.usePageMargins();
        LayoutBox box = layout.currentLayoutBox();
        if (box instanceof StoryBox) {
            isStory = true;
        }

        if (layout.currentLayoutBox() != null) {
            txtFlow = layout.currentLayoutBox().getTextFlow();
        }

        // A table without wrap code that is not a frame is placed at the
        // saved text position.
        if (this.wrapCode == 0 && !isFrame) {
            double currentPos = layout.page.saveX;
            this.xPos = currentPos + this.indent;
            if (this.isRTL()) {
                currentPos = layout.page.multipassRightMargin(layout, false, layout.currentTextFlow(false));
                this.xPos  = currentPos - this.indent;
            }
            this.yPos = layout.page.saveY;
            if (this.savePrevPara != null) {
                // Adjust according to the line spacing of the preceding paragraph
                if (this.savePrevPara.lineSpacingType() == 0 &&
                        !layout.page.useLineGrid(layout.currentLayoutBox(), this.savePrevPara)) {
                    this.yPos += this.saveMaxDescender;
                 }
                 else {
                    this.yPos += this.savePrevPara.lastLineSpacingAdjustment(false, false);
                 }
            }
            this.xCorner = this.xPos;
            this.yCorner = this.yPos;
            return;
        }

        // In right-to-left flow the horizontal offset runs leftward from the reference.
        if (this.isRTL()) {
            this.xPos = getPosRefStartX(layout, this.horizontalPosition, txtFlow) -
                        this.dxaAbs;
        }
        else {
            this.xPos = getPosRefStartX(layout, this.horizontalPosition, txtFlow) +
                        this.dxaAbs;
        }
        // Vertical flow inside a box, relative to the margin: offset backwards.
        if (txtFlow.isVertical() && !pageBody && horizontalPosition == 0 &&
                this.parent != null) {
            this.xPos = getPosRefStartX(layout, this.horizontalPosition, txtFlow) -
                        this.dxaAbs;
        }

        // Invert the xPos for vertical flow relative to page text area or page
        if ((this.horizontalPosition == 1 ||
                this.horizontalPosition == 2) && txtFlow.isVertical()
                && pageBody) {
            this.xPos = layout.page.getParsedPageWidth() - this.xPos;
        }

        this.yPos = getPosRefStartY(layout, this.verticalPosition, txtFlow) +
                    this.dyaAbs;
        // In vertical body flow the axes are swapped after both offsets are applied.
        if (txtFlow.isVertical() && pageBody) {
            double saveXPos = this.xPos;
            this.xPos = this.yPos;
            this.yPos = saveXPos;
        }

        // If the text is horizontal and relative to current paragraph
        // OR if a Vertical text flow relative to the margin, use the
        // paragraphs last line spacing adjust...if we have one.
        boolean applyPrevParaLastLineAdjust = (txtFlow.isHorizontal() &&
                (this.verticalPosition == 2)) ||
            (txtFlow.isVertical() && this.horizontalPosition == 0);
        if (this.savePrevPara != null && applyPrevParaLastLineAdjust) {
            double adjust = 0.0;
            if (this.savePrevPara.lineSpacingType() == 0) {
                // Use the last line adjustment for frames and
                // for paragraphs on the line grid.
                if (!isFrame &&
                    !layout.page.useLineGrid(layout.currentLayoutBox(), this.savePrevPara)) {
                    adjust = this.saveMaxDescender;
                } else {
                    adjust = this.savePrevPara.lastLineSpacingAdjustment(true, false);
                }
            } else {
                // In a story box the adjustment is applied negatively.
                if (this.isStory) {
                    adjust = -this.savePrevPara.lastLineSpacingAdjustment(false,true);
                } else {
                    adjust = this.savePrevPara.lastLineSpacingAdjustment(false, false);
                }
            }

            this.yPos += adjust;
        }
        // The corner starts at the position. Later code may move one without the other.
        this.xCorner = this.xPos;
        this.yCorner = this.yPos;
    }

    // getPosRefStartX
    // The table position reference start point for the X axis
    // depends on the absolute position, as well as the direction
    // of the flow.
    //
    // parms:
    //    layout   - the DocLayout layout for the table
    //    horPos   - the horizontal position value
    //    txtFlow  - the text flow the table is in
    // Returns:
    //    double
    private double getPosRefStartX(DocLayout layout, int horPos, TextFlow txtFlow) {
        boolean pageBody = this.parent == null || this.parent.usePageMargins();

        // Position codes: 0 is the current margin, 1 the page text area, 2 the absolute page. Any
        // other code is logged and yields 0.0.
        switch (horPos) {
            case 0: // relative to current margin
                if (txtFlow.isHorizontal()) {
                    if (this.isRTL()) {
                        return layout.page.multipassRightMargin(layout, false, layout.currentTextFlow(true));
                    }
                    return layout.page.multipassLeftMargin(layout, false, txtFlow);
                } else {
                    return pageBody ? layout.page.saveY : layout.page.saveX;
                }
            case 1: // relative to page text area
                if (txtFlow.isHorizontal()) {
                    if (this.isRTL()) {
                         return layout.page.multipassRightMargin(layout, false, layout.currentTextFlow(true));
                    }
                    return layout.page.multipassLeftMargin(layout, false, layout.currentTextFlow(true));
                } else {
                    // In vertical flow with no parent and no page body, case 1 breaks out and
                    // falls back to 0.0 with a log entry.
                    if (pageBody) {
                        return layout.page.getLeftMargin(TextFlow.HOR_LTR);
                    }
                    if (this.parent != null) {
                        return this.parent.leftMargin(TextFlow.HOR_LTR);
                    }
                }
                break;
            case 2: // from page absolute position
                return 0.0;
        }

        Log.logPrintf(1,
                           "Table Position horizontal ref not clear %d\n",
                           horPos);
        return 0.0;
    }

    // getPosRefStartY
    // The table position reference start point for the Y axis
    // depends on the absolute position, as well as the direction
    // of the flow.
    //
    // parms:
    //    layout   - the DocLayout layout for the table
    //    vertPos  - the vertical position value
    //    txtFlow  - the text flow the table is in
    // Returns:
    //    double
    private double getPosRefStartY(DocLayout layout, int vertPos, TextFlow txtFlow) {
        boolean pageBody = this.parent == null || this.parent.usePageMargins();

        switch (vertPos) {
            case 0: // relative to top margin
                if (pageBody) {
                    return layout.page.getTopMargin(TextFlow.HOR_LTR);
                }
                if (this.parent != null) {
                    return parent.origin().y;
                }
                break;
            case 1: // relative to page
                if (pageBody) {
                    return 0.0;
                }
                if (this.parent != null) {
                    return parent.origin().y;
                }
                break;
            case 2: // relative to current paragraph
              if (txtFlow.isHorizontal()) {
                  return layout.page.saveY;
              }
              if (pageBody) {
                  return layout.page.saveX;
              }
              if (this.parent != null) {
                  return this.parent.origin().y;
              }
              break;
        }

        // An unresolved vertical reference falls back to the saved Y position.
        Log.logPrintf(1,
                           "Table Position vertical ref not clear %d\n",
                           vertPos);
        return layout.page.saveY;
    }

    // resetState
    // This is used when we choose to re-evaluate the table with a different
    // cell width.
    public void resetState() {
        this.cellWidth = 0.0;
        // Remove the rows that were computed before and then
        //   we will recompute the table.
        if (this.rowList != null && !this.incrementalPrinting) {
            this.rowList.removeAllElements();
            this.row = null;
        }
        this.cellNum = 0;
        this.rowNum = 0;
        this.nestedBreaksAcrossColPage = false;
        this.maxY = 0.0;
    }

    // isActive
    // Check if this table is active. Since a table can be nested within
    // another table's cell and the inner table is yet "under construction"
    // We want to make sure that any removal operation should take this into
    // account.
    private boolean isActive(DocLayout layout) {

        boolean active = false;

        int aSize = layout.activeSize();
        for (int i = 0; i < aSize; i++) {
            LayoutBox lBox = layout.activeGet(i);
            if (lBox.contentID() == this.contentID) {
                active = true;
                break;
            }
        }

        return active;
    }

    // removePrintedRows
    //
    // Remove any rows from this table which are
    // already printed. This is so we don't process
    // them when creating the next box in the
    // table's chain.
    //
    // Parms:
    //    layout - the table's layout
    // Return:
    //    int - number of rows in the "new" table.
    public int removePrintedRows(DocLayout layout) {

        int nRows = 0;
        boolean active = isActive(layout);
        Vector newList = null;


        if (this.rowList == null) {
            return nRows;
        }
        // Move rows that are un-printed into new row
        // list.
        int i;
        for (i = 0; i < this.rowList.size(); i++) {
            RowProperties curRow = (RowProperties)rowList.elementAt(i);
            // If the row is not used or already printed ignore it.
            if (active && !this.incrementalPrinting) {
                if (curRow.printed && !curRow.tableHeaderActive(this)) {
                    // removedRowNum accumulates across calls and is never reset here.
                    this.removedRowNum++;
                    continue;
                }
            } else {
                this.removedRowNum++;
                continue;
            }
            if (newList == null) {
                newList = new Vector();
            }
            newList.addElement(curRow);
        }

        // Remove all of the elements from the
        // List, then put back the kept ones...
        this.rowList.removeAllElements();
        if (newList == null) {
            this.rowList = null;
        } else {
            nRows = newList.size();
            for (i = 0; i < nRows; i++) {
                RowProperties curRow =
                    (RowProperties)newList.elementAt(i);
                this.rowList.addElement(curRow);
            }
        }

        // Clear the cell references of every required row.
        for (short row = 1; row <= this.rowsRequired; row++) {
            clearCellReferences(row);
        }

        return nRows;
    }

    public void print(DocLayout layout, boolean resetPrintStatus) {
        double xpos;
        Log.logPrintf(3,
                           "Printing Table (%f,%f)\n", origin.x, origin.y);

        CellProperties cell = null;
        boolean pOrderPrint = false;

        // firstPageNum is recorded before page-order printing so that it reflects the page where
        // printing began.
        if (pageOrder != 0) {
            // Records page number in which printing started.
            this.firstPageNum = layout.page.pageCount;
            pOrderPrint = pageOrderPrint(layout);
        }

        // Nothing more to do when page-order printing handled the table.
        if (pOrderPrint) {
            return;
        }

        int nRows = 0;
        if (this.rowList != null) {
            nRows = this.rowList.size();
        }
        for (int i = 0; i < nRows; i++) {
            Log.logPrintf(3,
                               "  Printing Row %d\n", i+1);
            RowProperties curRow =
                (RowProperties)this.rowList.elementAt(i);
            this.row = curRow;
            // Reset the printed status of the row and its cells if asked.
            if (resetPrintStatus && curRow.cellList != null) {
                curRow.printed = false;
                

                int j = 0;
                for (j = 0; j < curRow.cellList.size(); j++) {
                    cell = (CellProperties) curRow.cellList.elementAt(j);
                    cell.printed = false;
                }
            }

            if (curRow != null && curRow.cellList != null) {
                // Stop at an unprinted column/page break row.
                if (!curRow.printed && curRow.colPgBreak) {
                    curRow.colPgBreak = false;
                    break;
                }

                drawRow(layout, curRow);

                // Rows are marked printed only after they are drawn.
                curRow.printed = true;
            }
        }

        // A white-filled border box is drawn only when the last row handled has nonzero cell
        // spacing. With alignment 0, for example, origin.x 1500, leftMargin 100 and spacing 20
        // give an xpos of 1360.
        if (this.row != null && this.row.cellSpacing != 0.0) {
            if (this.alignment == 0) {
                xpos = this.origin.x - this.leftMargin - 2.0 * this.row.cellSpacing;
            } else {
                xpos = this.origin.x - 2.0 * this.row.cellSpacing;
            }
            FillProperties fProps = new FillProperties();
            fProps.foregroundColor = 0xFFFFFFFF;
            fProps.backgroundColor = 0xFFFFFFFF;
            this.row.borders.drawBorderBox(
                    xpos, origin.y, this.actualWidth, this.actualHeight, 0,
                    DocLayout.emitter, fProps, null, layout, 0.0, null);
        }

        //Free the cellsTextState vector for the table.
        if (this.nested) {
            // Keep the state if the nested table breaks across a column or page.
            if (!this.nestedBreaksAcrossColPage) {
                this.cellsColBrkTextState = null;
                this.cellsPgBreakTextState = null;
                this.replayRowStartID = -1;
            }
            this.nestedBreaksAcrossColPage = false;
        }
    }

  /**
   * Returns false without emitting anything when the table fits on the current page with no text
   * boxes; otherwise lays it out across pages and returns true.
   */
  private boolean pageOrderPrint(DocLayout layout) {
    int nColumnPageBreaks = 0;
    boolean pagePending = false;
    drawingTotalPages = 0;
    drawingAreaPages = 0;
    pagesHighPrinted = 0;
    pagesWidePrinted = 0;
    headerRows = null;
    headerRowsHeight = 0;
    heightRowsThisPage = 0;
    drawingAreaPrinted = new Coords(0, 0);

    adjustHorizontal = (int)setHorizontalAdjust();
    adjustVertical = (int)setVerticalAdjust();
    pagesEmitted = 0;
    headerRowsVisited = false;
    pageBreakMaxUsed = new Coords(-1, -1); // reinit for pageCount computation
    printAreaStatus = 0;
    maxColumnNumber = 0;

    if (columnPageBreaks != null ) {
      nColumnPageBreaks = columnPageBreaks.length;
    }
    for (int i = 0; i < nColumnPageBreaks; i++) {
      columnPageBreaks[i].visited = false;
    }

    preProcess(layout);

    // A break is assumed when maxY does not fit, when the table is wider than the current width,
    // or when any non-behind text box exists.
    boolean multiPage = layout.page.pageBreak(maxY, 0, false);
    if (!multiPage  && width() > layout.currentWidth
        && (   width()       > layout.currentWidth)) {
      multiPage = true;
    }
    if (layout.nonBehindTextBoxList != null) {
      multiPage = true;
    }
    if (!multiPage) {
      return multiPage;
    }

    // Document origin is copied so later shifting of row corners does not move the saved origin.
    currentDocumentOrigin = origin.copy();
    if (hasDrawing(layout) && layout.nonBehindTextBoxList != null) {
      DrawingBox dBox = (DrawingBox)layout.nonBehindTextBoxList.elementAt(0);
      dBox.box.draw(layout, true);
      if (totalPagesInProgress()) {
        dBox.box.refType = 0;
      }
    }

    pageSizes = new Vector();

    // While total pages are being computed, output is suppressed so this pass only counts pages.
    if( totalPagesInProgress() ) {
      DocLayout.emitter.suppress(true);
    }
    // Order 2 walks rows first and splits columns per row band; order 1 walks column bands over
    // all rows. Any other value emits nothing.
    switch (pageOrder) {
      case 2:
      pagePending = pageOrderLeftRight(layout);
      break;

      case 1:
      {
      int nRows = 0;
      if (rowList != null ) {
        nRows = rowList.size();
      }
      if (nRows >0) {
        pagePending = pageOrderTopBottom(layout, -1,  nRows, true, false);
      }
      break;
      }

      default:
      break;

    }
    if( totalPagesInProgress() ) {
      calculatedTotalPages = layout.page.pageCount +
                             layout.page.getcommentExcelPgCount();
      // A pending page not yet flushed still counts toward the total.
      if (pagePending) {
        calculatedTotalPages++;
      }
    }
    // An existing positive total is kept; only zero or negative is overwritten.
    if (layout.page.mTotalPages <= 0) {
      layout.page.mTotalPages = calculatedTotalPages;
    }
    if (printTotalPages) {
      printTotalPages = false;
    }

    Log.logPrintf(3, "Pages Wide Printed = %d Pages High Printed = %d\n",
                  pagesWidePrinted, pagesHighPrinted);
    return multiPage;
  }

  /**
   * Returns 0.0 when no extra pages were produced. Only direction 1 (height) sums sizes; other
   * directions leave both sums at zero, which makes the ratio NaN. Example: 5 pages produced for 4
   * requested, last page 200 high and the first four 800 in total gives 1 - 200/800 = 0.75.
   */
  private double calculateScaleFactor( int direction,
                                         int pagesProduced,
                                         int pagesRequested)
  {
    int extraPages = pagesProduced - pagesRequested;
    double extraSize = 0.0;
    double fitToSize = 0.0;
    double pScale    = 0.0;

    if(extraPages <= 0)
      return 0.0;

    switch (direction)
    {
      case 1:
        // sum the heights of the extra pages at the end
        for (int i = 0;i < extraPages;i++) {
          // Extra pages are taken from the end of pageSizes, so pageSizes must hold at least
          // pagesProduced entries.
          Coords pSize = (Coords) pageSizes.elementAt(pagesProduced - (i+1));
          extraSize += pSize.y;
        }
        for (int i = 0;i < pagesProduced - extraPages; i++) {
          Coords pSize = (Coords) pageSizes.elementAt(i);
          fitToSize    += pSize.y;
        }

      break;
      default:
      break;
    }

    // adjust stated scale down to fit

    pScale = 1.0 - extraSize/fitToSize;
    pScale = truncateDouble(pScale);

    // A parsed scale below 1.0 compounds with the fit scale; 0.8 * 0.75 = 0.6.
    if( parsedScale < 1.0 )
    {
      pScale = parsedScale * pScale ;
      pScale = truncateDouble(pScale);
    }

    return pScale;
    }

    /**
     * Truncates toward zero, not rounds: 0.759 becomes 0.75 and -0.759 becomes -0.75. The multiply
     * by 0.01 can leave a tiny binary error.
     */
    double truncateDouble(double val)
  {
    double pScale = val;
    // round it to 2 digits after decimal dot by truncating
    pScale *= 100;
    pScale = (int)pScale;
    pScale *= 0.01;
    return pScale;
  }

  /**
   * Collects rows until a vertical break, then lays out that batch with the top-bottom routine so
   * each band of rows is split across columns before the next band starts. Returns whether output
   * is still pending.
   */
  private boolean pageOrderLeftRight(DocLayout layout) {
    int rowStart = 0;
    int rowEnd   = rowList.size();

    boolean outputPending = false;
    boolean doShiftRow    = false;
    boolean pageBreak     = false;
    boolean manualPageBreak = false;

    boolean center        = true;
    Coords  curPoint      = new Coords(0.0, 0.0);
    Coords  myPageMaxUsed = new Coords(0.0, 0.0);
    RowProperties curRow  = null;
    Vector   newRowList   = new Vector();
    DrawingBox dBox       = null;
    boolean firstRowOnPage  = false;
    int  rowNum;
    int  previousPagesHigh;

    if (hasDrawing(layout)) {
      dBox = (DrawingBox)layout.nonBehindTextBoxList.elementAt(0);
    }
    headerRowsRepeated = false;

    for (rowNum = rowStart; rowNum < rowEnd; rowNum++) {
      curRow = (RowProperties)rowList.elementAt(rowNum);
      outputPending = true;
      if( rowNum == 0 ) {
        curPoint = new Coords((curRow.corner.x ), curRow.corner.y);
        documentRowPoint = curPoint.copy();
        myPageMaxUsed = curPoint.copy( );
      }

      boolean breakTest = layout.page.pageBreak(curPoint.y, curRow.actualHeight,
                          false);
      // Non-short-circuit OR; both operands are plain booleans so the result matches ||.
      if (breakTest | manualPageBreak) {
        previousPagesHigh = pagesHighPrinted;

        // lay out the rows collected so far before starting a new page
        pageBreak = topBottomProcess(layout, newRowList, rowNum, center, false);
        if (pageBreak) {
          myPageMaxUsed.x = pageBreakMaxUsed.x;
          curPoint = doPageBreak(layout, false, headerRowsRepeated, false, myPageMaxUsed, null, -1,-1);
        } else {
          curPoint = newPagePoint(layout);
        }
        myPageMaxUsed = curPoint.copy( );

        // rowNum is always below rowEnd inside the loop, so this branch always runs.
        if (rowNum != rowEnd) {
          center = false;
          if (centerOnPage())
            centerPage(rowNum, 0, layout);
          if (printHeadings) {
            curPoint.y += printHeaderRows(false, layout, rowNum, 0, curPoint);
          }
          int hRows = printHeaderRows(true, layout, rowNum, 0, curPoint);
          curPoint.y += hRows;

          if (hRows >0) {
            headerRowsRepeated = true;
          }
        }
        doShiftRow  = true;
        outputPending = false;
        manualPageBreak = false;
        firstRowOnPage = true;
        // pagesHighPrinted is bumped here only if the batch layout did not already count it.
        if (previousPagesHigh  == pagesHighPrinted) {
          pagesHighPrinted++;
        }
        // Each new row band starts counting wide pages from zero.
        pagesWidePrinted = 0 ;
      }

      newRowList.addElement(curRow);

      if (doShiftRow) {
        Coords newPoint = new Coords((curRow.corner.x ), curRow.corner.y);
        int shiftX = 0;
        // Moves the row up or down so its corner sits at the current page point.
        double shiftY = newPoint.y - curPoint.y;
        newPoint.x -= shiftX;
        newPoint.y -= shiftY;
        curRow.corner.x = newPoint.x;
        curRow.corner.y = newPoint.y;
        shiftRow(layout, curRow, false, shiftX, -shiftY);
        if (firstRowOnPage) {
          curRow.updateNeighbor(firstRowOnPage);
        }
        firstRowOnPage = false;
      }
      double rowMaxX =  origin.x + curRow.rowWidth( );
      myPageMaxUsed.x = Math.max(curPoint.x, rowMaxX);
      curPoint.y += curRow.actualHeight;
      myPageMaxUsed.y = curPoint.y;
      documentRowPoint.y += curRow.actualHeight;
      // A manual break after this row forces a break before the next one.
      if (pageBreakThisRow(rowNum)) {
        manualPageBreak = true;
      }
    }
    // print pending rows
    if (outputPending) {
      pageBreak = topBottomProcess(layout, newRowList, rowNum, center, true);
      newRowList = null;
      outputPending = pageBreak;
      // The final band is not counted as a high page when a drawing extends below the last row;
      // the drawing pages account for it.
      if (!hasDrawing(layout) || dBox == null || !(dBox.box.maxima.y > rowsMax.y))
         pagesHighPrinted++;
    }
    return outputPending;
  }

  /**
   * Temporarily swaps rowList for the batch so pageOrderTopBottom works on it, then restores it.
   * The batch vector is emptied afterwards so the caller can reuse it.
   */
  private boolean topBottomProcess(DocLayout layout, Vector newRowList, int rowNum, boolean center,
               boolean tableEnd) {
    // run the top-bottom layout on the given rows only
    int nRows = rowList.size();
    boolean pageBreak = false;
    Vector saveList = rowList;

    rowList = newRowList;
    pageBreak = pageOrderTopBottom( layout, rowNum, nRows, center, tableEnd);
    rowList = saveList;
    newRowList.removeAllElements();
    return pageBreak;
  }

  public static boolean debugFlag = false;
  /**
   * Each pass of the outer loop prints one band of columns over all rows in rowList, advancing
   * firstColumnNumberOnPage by the columns printed. Stops when all cells are printed, the print
   * area ends or blank pages remain. Passes are capped at 1000 to stop endless splitting.
   */
  private boolean pageOrderTopBottom(DocLayout layout, int lastRowNum, int totalRows, boolean center,
                                     boolean tableEnd) {
    int pass = 1;
    int rowStart = 0;
    int rowEnd   = rowList.size();
    int firstColumnNumberOnPage = 0;
    double rowBreakY = 0.0;
    boolean done = false;
    boolean outputPending = false;

    Coords   curPoint = new Coords(0.0, 0.0);

    drawingDoneInWidth = false;
    drawingDoneInHeight = false;

    DrawingBox dBox = null;
    documentRowPoint.x = origin.x;
    if (hasDrawing(layout)) {
      dBox = (DrawingBox)layout.nonBehindTextBoxList.elementAt(0);
    }

    // each pass prints the next band of columns
    while (!done) {
      double maxSpan        = 0.0;
      boolean doShiftRow    = false;
      boolean firstRowOnPage = true;
      boolean manualPageBreak = false;

      RowProperties rowInProgress  = null;
      RowProperties previousRow = null;
      Coords  myPageBreakMaxUsed = new Coords(0.0, 0.0);

      if (pageOrder == 1)
        headerRowsRepeated = false;

      currentStartRow = 1;
      currentEndRow = -1;

      int printRowNum;
      for (printRowNum = rowStart; printRowNum < rowEnd; printRowNum++) {
        boolean printRow = true;
        Vector  newCellList     = null;
        Vector  saveCellList     = null;

        rowInProgress = (RowProperties)rowList.elementAt(printRowNum);
        if (printRowNum == 0) {
          curPoint = processFirstRow(layout, rowInProgress, firstColumnNumberOnPage, center);
          maxSpan = 0.0;
        }

        double rHeight = rowInProgress.rowHeight(this);
        boolean pageBreak = layout.page.pageBreak(curPoint.y, rHeight, false);

        if (pageBreak || manualPageBreak) {
          blankPagesRemain = false;
          if (dBox != null) {
            // Records the first break Y for drawing clipping; printRowNum never equals rowEnd + 1
            // here, so only the zero test matters.
            if (rowBreakY == 0.0 && printRowNum != rowEnd + 1) {
                rowBreakY = curPoint.y;
            }
            // Once the drawing is printed and only blank pages remain, the layout ends instead of
            // emitting empty pages.
            if (pageOrder == 1 && dBox.box.printed && blankPageDetection(printRowNum, firstColumnNumberOnPage)) {
              blankPagesRemain = true;
            }
          }
          curPoint = processPageBreak(layout, printRowNum, firstColumnNumberOnPage, center, rowBreakY,curPoint, myPageBreakMaxUsed);

          if (blankPagesRemain) { // terminate
            done = true;
            outputPending = false;
            break;
          }

          doShiftRow  = true;
          outputPending = false;
          firstRowOnPage = true;
          manualPageBreak = false;
          rowBreakY = 0.0;
          if (pageOrder == 1 && pass == 1)
          pagesHighPrinted++;

          if (previousRow != null && previousRow.isMerged(this, true)) {
            previousRow.handleMergedRow(rowInProgress);
          }
        }

        if (pass > 1) { // New Page processing
          if (pageOrder == 2 && firstRowOnPage) {
            if (centerOnPage( ))
            centerPage(printRowNum , firstColumnNumberOnPage, layout);

            if (!rowInProgress.tableHeaderActive(this)) {
              int hRows = printHeaderRows(true, layout, printRowNum, firstColumnNumberOnPage, curPoint);
              curPoint.y += hRows;

              if (hRows > 0) {
                headerRowsRepeated = true;
              }
            }
          }
          doShiftRow = true;
        }

        // Only cells not yet printed from this column band are drawn. The full cell list is
        // restored after drawing, so header repetition still sees every cell.
        newCellList = rowInProgress.nonPrintedCells(this, printRowNum, firstColumnNumberOnPage);
        if (newCellList != null) {
          saveCellList = rowInProgress.cellList; //save complete for repeat header
          rowInProgress.cellList = newCellList;
          CellProperties firstCell = (CellProperties)newCellList.elementAt(0);
          if (doShiftRow)
            rowInProgress.corner.x = firstCell.origin.x;
        } else {
          // Rows with no remaining cells are skipped unless merged, since a merged row still spans
          // the band.
          if (!rowInProgress.isMerged(this, false)) {
            printRow = false;
          }
            pageBreakMaxUsed.x = Math.max(myPageBreakMaxUsed.x, pageBreakMaxUsed.x);
        }

        if (doShiftRow) {
          shiftRowToPrintPosition(layout, rowInProgress, firstRowOnPage, curPoint, newCellList);
        }

        if (printRow) {
          Log.logPrintf(3,"Printing Row %d - Height:%f \n",printRowNum+1, rHeight);
          Log.logPrintf(3,"Current Y = %f \n",curPoint.y);
          drawRow(layout, rowInProgress);
          debugFlag = false;
          firstRowOnPage = false;
          outputPending = true;
          maxColumnNumber = Math.max(maxColumnNumber,rowInProgress.cellsPrinted(this) - 1);
          if (rowInProgress.tableHeaderActive(this)) {
            headerRowsVisited = true;
          }
        }

        maxSpan = updatePageAndDocumentCoordinates(newCellList, rowInProgress,
                             curPoint, myPageBreakMaxUsed, maxSpan);
        if (pageBreakThisRow(printRowNum)) {
          manualPageBreak = true;
          rowBreakY = curPoint.y;
        }
        myPageBreakMaxUsed.y = curPoint.y;
        if (saveCellList != null) {
          rowInProgress.cellList = saveCellList;
        }
        previousRow = rowInProgress;
      }
      currentEndRow = printRowNum;

      // synchronize document coords to this page
      if ( isRTL() ) {
        documentRowPoint.x -= maxSpan;
      } else {
        documentRowPoint.x += maxSpan;
      }

      if (pageOrder == 1 && pass == 1) {
        pagesHighPrinted++;
      } else if(pageOrder == 2) {
        pagesWidePrinted++;
      }

      int lastColumnNumberOnPage = firstColumnNumberOnPage + maxColumnNumber;
      if (printAreaRows != null) {
        printAreaStatus = printAreaVisited(printRowNum, lastRowNum, lastColumnNumberOnPage);
      }

      boolean allTableCellsPrinted = allCellsPrinted( );
      if (allTableCellsPrinted) {
        boolean printed = false;
        done = true;

        // Clipping at the row position applies only when the row lies inside the drawing's
        // vertical extent; see clipRowAtY.
        if ((pageOrder == 2 && !tableEnd) || ((printAreaStatus & 1) != 0)) {
          rowBreakY = clipRowAtY(layout, curPoint);
        }

        printed = printDrawing(layout, true, tableEnd, rowBreakY, myPageBreakMaxUsed);
        if (printed) {
          outputPending = false;
        }

        if (!outputPending) {
          boolean flush = false;
          // Leaves the page open when drawing pages remain to print, unless the drawing is already
          // marked printed.
          if (drawingTotalPages > 0 && drawingAreaPages < drawingTotalPages ) {
            flush = true;
            if( dBox != null ) {
              if(dBox.box.printed) {
                flush = false;
              }
            }
          }

          layout.page.flushPendingPage = flush;
        } else {
          layout.page.flushPendingPage = true;
        }
      } else if (outputPending) {

        if (pageOrder == 2 || ((printAreaStatus & 1) != 0) ) {
          rowBreakY = clipRowAtY(layout, curPoint);
        }

        if (!incrementalPrinting) {
          curPoint = doPageBreak(layout, false, headerRowsRepeated,
                     tableEnd, myPageBreakMaxUsed, null, rowBreakY, -1);
        } else if (allProcessedCellsVisited() && !allTableCellsPrinted) {
          curPoint = doPageBreak(layout, false, headerRowsRepeated,
                        tableEnd, myPageBreakMaxUsed, null, rowBreakY, -1);
        }
      }
      if (pageOrder == 2) {
        center = false;
      }

      if (pageOrder == 1 ) {
        // The last band is not counted as wide when a drawing extends below the table.
        if (!done || !hasDrawing(layout) || dBox == null || !(dBox.box.maxima.y > rowsMax.y)) {
          pagesWidePrinted++;
        }
        if (!allTableCellsPrinted) {
          headerRowsVisited = false;
          disableColumnPageBreaks(lastColumnNumberOnPage);
          // Status 3 marks the end of the print area.
          if (printAreaStatus == 3) {
            done = true;
          }
        }
      }
      firstColumnNumberOnPage = lastColumnNumberOnPage + 1; // next column band
      pageBreakMaxUsed = myPageBreakMaxUsed.copy();
      pass++;
      if (pass > 1000)
        throw  new ConversionException("Too many pages for split table");
    }
    return outputPending;
  }

  /**
   * Returns 0.0, meaning no clip, unless the current document row lies within the first drawing's
   * vertical extent.
   */
  private double clipRowAtY(DocLayout layout, Coords curPoint) {
    // clip at the current point when the document row lies within the drawing's vertical extent
    double clipY = 0.0;

    if (hasDrawing(layout)) {
      DrawingBox dBox = (DrawingBox)layout.nonBehindTextBoxList.elementAt(0);
      if (documentRowPoint.y >= dBox.box.minima.y &&
              documentRowPoint.y <= dBox.box.maxima.y) {
        clipY = curPoint.y;
      }
    }
    return clipY;
  } // headings from previous pages

    private Coords doPageBreak(DocLayout layout, boolean drawingInProgress, boolean headerRowsRepeated, boolean tableEnd, Coords pageMax, Coords drawMax, double clipY, int pageHeight) {

        int pTopMargin = layout.page.getTopMargin(TextFlow.HOR_LTR);
        int pLeftMargin = layout.page.getLeftMargin();

        boolean drawingPrinted = false;

        boolean suppress = true;
        if (DocLayout.emitter.outputDisabled()) {
            suppress = true;
        } else {
            suppress = false;
        }
        boolean allCellsPrinted = allCellsPrinted();

        boolean startNewPage = true;
        Log.logPrintf(3, "Page break@ %f,%f\n", pageMax.x, pageMax.y);
        Log.logPrintf(3, "Printing Page: %d\n", layout.page.pageCount + 1);

        if (pageHeight <= 0) {
            pageHeight = layout.page.getPrintablePageHeight();
        }

        if (!drawingInProgress) {
            printDrawing(layout, false, false, clipY, pageMax);
        } else {
            boolean horizontalDone = drawingDoneHorizontally(layout.page.getPrintablePageWidth(), pLeftMargin, drawMax);
            if (pageOrder == 2 && horizontalDone && !tableEnd) {
                drawingPrinted = true;
            }
        }

        if (printHeadings && !drawingInProgress) {
            drawBottomBorderAtClipY(layout);
        }

        layout.page.pageEndPrint(layout, true);

        // While a drawing is in progress no page is opened here; printDrawing opens its own pages,
        // except when a right-then-down drawing has finished its width mid-table.
        if (drawingInProgress && !drawingPrinted) {
            startNewPage = false;
        } else if (!hasDrawing(layout) && allCellsPrinted) {
            startNewPage = false;
        } else if (emptyTable && hasDrawing(layout)) {
            DrawingBox dBox = (DrawingBox) layout.nonBehindTextBoxList.elementAt(0);

            if (dBox.box.printed) {
                blankPagesRemain = true;
            }
        }

        if (blankPagesRemain) {
            startNewPage = false;
        }

        // Print area status 3 also stops a new page from being opened.
        if (printAreaStatus == 3) {
            startNewPage = false;
        }

        if (startNewPage && hasDrawing(layout)) {
            DrawingBox dBox = (DrawingBox) layout.nonBehindTextBoxList.elementAt(0);
            if (allCellsPrinted && dBox.box.printed) {
                startNewPage = false;
            }
        }

        if (startNewPage) {
            layout.page.pageStartPrint(layout);
        }

        // Pages are counted only while output is enabled.
        if (suppress == false) {
            pagesEmitted++;
        }
        Coords newPoint = newPagePoint(layout);

        // The new page starts at the first row's x, so columns line up across pages.
        if (firstRowOrigin != null) {
            newPoint.x = firstRowOrigin.x;
        }

        Coords maxCopy = pageMax.copy();

        // The recorded page size excludes the top margin, and also the header rows when they are
        // repeated.
        maxCopy.y -= (double) pTopMargin; // used in pageSizes
        if (headerRowsRepeated) {
            maxCopy.y -= (double) headerRowsHeight;
        }

        pageSizes.addElement(maxCopy);

        return newPoint;
    }

    private Coords newPagePoint(DocLayout layout) {
        // Save point for start of new page
        Coords newPoint = new Coords(layout.page.currentLeftMargin(layout),
                layout.page.getTopMargin(layout.page.getTextFlow()));
        layout.page.setCurrentPoint(layout, newPoint);
        return newPoint;
    }

    public double[] getDrawingExtents(DocLayout layout) {
        Vector list = layout.nonBehindTextBoxList;

// Can be more than one drawing
        if (list == null || list.size() == 0) {
            return null;
        }

        double[] ans = new double[4]; // minX, minY, maxx, maxy
        for (int i = 0; i < list.size(); i++) {
            DrawingBox dBox = (DrawingBox) layout.nonBehindTextBoxList.elementAt(i);
            BoxProperties bProps = dBox.box;

            bProps.draw(layout, true); // Initializes bProps.maxima and minima

            // A zero entry means unset, so a real extent of exactly 0 is replaced by the next
            // drawing's value.
            if (ans[0] == 0d || bProps.minima.x < ans[0]) {
                ans[0] = bProps.minima.x;
            }

            if (ans[1] == 0d || bProps.minima.y < ans[1]) {
                ans[1] = bProps.minima.y;
            }

            // Maxima at or beyond the box's right or bottom offset are left out of the extents.
            if ((ans[2] == 0d || bProps.maxima.x > ans[2])
                    && bProps.maxima.x < bProps.getRightOffset()) {
                ans[2] = bProps.maxima.x;
            }

            if ((ans[3] == 0d || bProps.maxima.y > ans[3])
                    && bProps.maxima.y < bProps.getBottomOffset()) {
                ans[3] = bProps.maxima.y;
            }
        }

        return ans;
    }

    private Coords getPageMaxAllowed(DocLayout layout) {
        TextFlow textFlow = layout.page.getTextFlow();
        int pgWidth = layout.page.getPrintablePageWidth();
        int pgHeight = layout.page.getPrintablePageHeight();

        int pTopMargin = layout.page.getTopMargin(textFlow);
        int pLeftMargin = layout.page.getLeftMargin(textFlow);
        Coords pgMaxCorner = null;

        // For right-to-left text the limit is the left margin, since x runs toward it.
        if (isRTL()) {
            pgMaxCorner = new Coords(pLeftMargin, pTopMargin + pgHeight);
        } else {
            pgMaxCorner = new Coords(pLeftMargin + pgWidth, pTopMargin + pgHeight);
        }
        return pgMaxCorner;
    }

    /**
     * Prints a drawing over multiple pages in the form of tiles. Once the
     * drawing is fully printed its box is marked as printed so that it is not
     * printed on subsequent pages.
     *
     * @return true if a page break was made
     */
    private boolean printDrawing(DocLayout layout, boolean rowDataConsumed,
            boolean tableEnd, double clipAtY, Coords pageMax) {

        boolean done = false,
                pageBreak = false,
                suppressOutput = DocLayout.emitter.outputDisabled(),
                maxXVisited = false,
                centerThisPage = false;
        int blSize = 0,
                pgWidth = 0,
                pgHeight = 0,
                pTopMargin = 0,
                pLeftMargin = 0,
                rlMargins = 0,
                tbMargins = 0,
                stepValX = 0,
                stepValY = 0,
                loopCount = 0,
                pArea = 0,
                nRows;
        TextFlow textFlow;
        double bHeight = 0d,
                bWidth = 0d,
                heightAdjust = 0d;
        Coords bMax = null, bOrigin = null, pageMaxAllowed = null;

        RowProperties row;
        PageLayout tPage;

        tPage = layout.page;
        textFlow = tPage.getTextFlow();
        pgWidth = tPage.getPrintablePageWidth();
        pgHeight = tPage.getPrintablePageHeight();

        pTopMargin = tPage.getTopMargin(textFlow);
        pLeftMargin = tPage.getLeftMargin(textFlow);

        rlMargins = tPage.getRightMargin(textFlow);
        rlMargins += tPage.getLeftMargin(textFlow);

        tbMargins = tPage.getTopMargin(textFlow);
        tbMargins += tPage.getBottomMargin(textFlow);

        stepValX = pgWidth + rlMargins;
        stepValY = pgHeight + tbMargins;

        if (pageOrder == 2 && drawingDoneInWidth) { // 2 right then down
            return false;
        }

        if (clipAtY > 0d) {
            heightAdjust = heightToBottomMargin(clipAtY, layout);
        }

        if (layout.nonBehindTextBoxList != null) {
            blSize = layout.nonBehindTextBoxList.size();
        }
        // Only the last drawing added is handled; with none there is nothing to print.
        if (blSize <= 0) // Process the last entry added only
        {
            return false;
        }

        if (printAreaColumns != null) {
            // The result is a bit set; bit 2 marks a print area between columns.
            pArea = printAreaVisited(-1, -1, maxColumnNumber + 1); // check for print between columns
        }

        DrawingBox dBox = (DrawingBox) layout.nonBehindTextBoxList.elementAt(blSize - 1);
        if (dBox.box.printed) {
            return false; // drawing already printed on previous page(s)
        }

        pageMaxAllowed = getPageMaxAllowed(layout);

        bMax = new Coords(-1d, -1d);
        if (dBox.box.drawing instanceof GroupProperties) {
            bOrigin = dBox.box.getPoint().copy();
            bHeight = dBox.box.drawnHeight();
            bWidth = dBox.box.drawnWidth();

            bMax.x = bOrigin.x + dBox.box.maxima.x;
            bMax.y = bOrigin.y + dBox.box.maxima.y;

            if (drawingTotalPages <= 0) {
                Log.logPrintf(3, "Drawing width = %d height = %d\n", (int) bWidth, (int) bHeight);
                Log.logPrintf(3, "  minX = %f minY = %f\n", dBox.box.minima.x, dBox.box.minima.y);
                Log.logPrintf(3, "  maxX = %f maxy = %f\n", dBox.box.maxima.x, dBox.box.maxima.y);
                drawingTotalPages = getDrawingTotalPages(layout, pgWidth, pgHeight, dBox);
            }
        }

        int pagesSoFar = layout.page.pageCount - firstPageNum;
        int currentRowNum = currentEndRow;

        drawingAreaPages = pagesSoFar;

        double adjustClipX = 0d, adjustAdvanceX = 0d;

        // Clip extra width only when the drawing reaches past the right page limit before row data
        // is consumed, or when a column print area is active (bit 2 of pArea).
        if ((rowDataConsumed == false && dBox.box.maxima.x >= pageMaxAllowed.x)
                || (pArea & 2) != 0) {
            if (pageMaxAllowed.x > pageMax.x)
            {
                adjustClipX = pageMaxAllowed.x - pageMax.x;
            }
        }
        // The advance per horizontal step is reduced by the same clip amount only when the drawing
        // really extends past the right limit.
        if (dBox.box.maxima.x >= pageMaxAllowed.x) {
            adjustAdvanceX = adjustClipX;
        }

        while (done == false) {
            // The loop is capped at 25 passes; past that the drawing is marked printed so later
            // pages skip it, and true is returned as if a page break was made.
            if (++loopCount > 25) {
                Log.logPrintf(1, "Too many loops in printDrawing! Aborting XLS drawing...\n");
                dBox.box.printed = true; // Probably best to desist
                return true;
            }

            if (rowDataConsumed == true && centerThisPage
                    == true) {
                centerPage(-1, -1, layout);
                centerThisPage = false;
            }

            // Offsets are the negative of the area already printed, so each pass shifts the
            // drawing up and left by the part already emitted on earlier tiles.
            int tX = (int) (0d - drawingAreaPrinted.x),
                    tY = (int) (0d - drawingAreaPrinted.y);

            // On the first tile, a horizontal offset smaller than one page width is dropped,
            // unless a print area starts after column 0.
            if ((Math.abs(tX)) < pgWidth && drawingAreaPages <= 0 && (printAreaColumns == null || printAreaColumns[0] == 0)) {
                tX = 0;
            }

            // Same rule vertically: on the first tile a small offset is dropped only when the
            // print area starts at row 0 or there is none.
            if ((Math.abs(tY)) < pgHeight && drawingAreaPages <= 0) {
                int firstRowNum = 0;

                if (printAreaRows != null) {
                    firstRowNum = printAreaRows[0];
                }
                if (firstRowNum == 0) {
                    tY = 0;
                }
            }

            if (dBox.box.printed == false) {
                layout.page.drawingAreaPrinted = new Coords(tX + adjustHorizontal, tY + adjustVertical);
                DocLayout.emitter.gsave();

                boolean columnHeader = false;

                if (printHeadings && loopCount > 1) {
                    columnHeader = true;
                } else if (rowDataConsumed && printHeadings && loopCount >= 1) {
                    columnHeader = true;
                }

                if (printHeadings && rowDataConsumed == true) {
                    Coords startPoint = pageMax.copy();

                    if (loopCount > 1) {
                        startPoint = origin.copy();

                        if (rowList != null) {
                            row = (RowProperties) rowList.firstElement();
                            startPoint.y += row.actualHeight;
                        }
                    }

                    // Remaining drawing height below the current offset, plus the vertical adjust;
                    // if that is a full page or more, 0 is passed so row headings are not limited
                    // by the drawing.
                    double drawingBytes = bHeight - (double) Math.abs(tY);

                    drawingBytes += setVerticalAdjust();

                    // drawing bigger than page
                    if (drawingBytes >= pgHeight) {

                        drawingBytes = 0d;
                    }

                    int rowsProduced = printRowHeadings(startPoint, currentRowNum, currentEndRow, drawingBytes);
                    currentRowNum += rowsProduced;

                }

                // clipPage may return a different height for this page; it is used for the rest of
                // this pass and reset to the printable height near the end of the loop.
                int newPageHeight = clipPage(layout, rowDataConsumed, columnHeader, adjustClipX, clipAtY, layout.page.pageCount + 1);
                if (newPageHeight != pgHeight) {
                    pgHeight = newPageHeight;
                }

                if (suppressOutput == false) {
                    dBox.box.draw(layout, tX + adjustHorizontal, tY + adjustVertical);
                }
                DocLayout.emitter.grestore();
                drawingAreaPages++;

                if (rowDataConsumed == true) {
                    Coords drawMax = pageMax.copy();

                    if (dBox.box.maxima.x > rowsMax.x) {
                        // Width still to show, measured from the drawing's current position; on
                        // the first tile of a drawing reaching the page edge, only the part from
                        // its left edge to the right limit counts.
                        double span = dBox.box.maxima.x - drawingAreaPosition.x;
                        double maxX = pLeftMargin + pgWidth;

                        if (drawingAreaPosition.x == 0d && (dBox.box.maxima.x + bWidth >= maxX)) {
                            span = maxX - dBox.box.minima.x;
                        }

                        if (span >= pgWidth) {
                            drawMax.x = pgWidth;
                        } else {
                            drawMax.x = span;
                        }
                    }

                    if (dBox.box.maxima.y > rowsMax.y) {
                        double span = dBox.box.maxima.y - drawingAreaPosition.y;
                        double maxY = pTopMargin + pgHeight;

                        if (drawingAreaPosition.y == 0d && (dBox.box.maxima.y + bHeight >= maxY)) {
                            span = maxY - dBox.box.minima.y;
                        }

                        // Vertical span is capped at a page less the repeated header rows, then
                        // shifted down by the top margin because pageMax is in page coordinates.
                        if (span >= pgHeight - headerRowsHeight) {
                            drawMax.y = pgHeight - headerRowsHeight;
                        } else {
                            drawMax.y = span;
                        }

                        drawMax.y += pTopMargin;
                    }

                    // The page break is told a drawing is in progress, so doPageBreak does not
                    // call printDrawing again and does not start a new page unless the
                    // right-then-down drawing has finished its width.
                    doPageBreak(layout, true, false, tableEnd, drawMax, bMax, -1d, pgHeight);
                    pageBreak = true;

                    if (centerOnPage()) {
                        centerThisPage = true;
                    }
                }
            }

            boolean stepX = false, stepY = false;

            double drawnHeight = pgHeight;

            adjustHorizontal = (int) setHorizontalAdjust();
            adjustVertical = (int) setVerticalAdjust();

            switch (pageOrder) {
                case 1: // down then right
                    // Down then right: if the first tile of a drawing shorter than a page is cut
                    // by clipAtY, only the page height below the drawing's top counts as printed.
                    if (drawingAreaPrinted.y == 0d && bHeight < (double) pgHeight
                            && clipAtY > 0d && (dBox.box.minima.y + bHeight) > clipAtY) {
                        drawnHeight = pgHeight - dBox.box.minima.y; // Page height less any drawing location already printed above bottom margin
                    }

                    stepY = true;
                    if ((drawingAreaPrinted.y + drawnHeight + pTopMargin) >= bMax.y) {
                        nRows = 0;

                        if (rowList != null) {
                            nRows = rowList.size();
                        }
                        // An empty table, or a first-row table already printed at least one page
                        // wide, moves right once the column is done, but only while still at the
                        // left edge.
                        if ((emptyTable || currentStartRow == 1 && pagesWidePrinted >= 1) && drawingAreaPrinted.x == 0d) {
                            stepX = true;
                        }
                        // When the column reaches the drawing's bottom and no rows remain, the
                        // vertical state resets and the next step goes right.
                        if (rowDataConsumed == true || currentRowNum == rowsRequired || currentRowNum >= nRows || stepX) {
                            currentDocumentOrigin.y = origin.y;

                            drawingAreaPrinted.y = 0d;
                            drawingAreaPosition.y = 0d;
                            stepY = false;
                            stepX = true;

                            drawingDoneInHeight = true;
                        } else {
                            stepX = false;
                        }
                    }
                    break;
                case 2: // right then down
                    stepX = true;
                    // Right then down: when a row of tiles reaches the drawing's right edge, go
                    // back to the left; in mid-table stop here and resume later, otherwise stop
                    // only when the bottom is reached too.
                    if ((drawingAreaPrinted.x + pgWidth + pLeftMargin) >= bMax.x) {
                        maxXVisited = true;

                        currentDocumentOrigin.x = origin.x;

                        drawingAreaPrinted.x = 0d;
                        drawingAreaPosition.x = 0d;
                        stepY = true;
                        stepX = false;

                        if (tableEnd == false) { // still in middle of table
                            done = true;
                            drawingDoneInWidth = true;
                        } else if ((drawingAreaPrinted.y + pgHeight + tPage.getTopMargin(textFlow))
                                >= bMax.y) {
                            done = true;
                            drawingDoneInHeight = true;

                            dBox.box.printed = true;
                        }
                    }
                    break;
            }

            if (stepX) {
                if (isRTL()) {
                    currentDocumentOrigin.x -= (double) stepValX;
                } else {
                    currentDocumentOrigin.x += (double) stepValX;
                }

                // Horizontal advance is page width less the clip adjustment, not the drawn height
                // used vertically.
                drawingAreaPrinted.x += pgWidth - adjustAdvanceX; // not drawnHeight
                if ((origin.x + drawingAreaPrinted.x) >= dBox.box.minima.x) {
                    double span = pgWidth;

                    // The first step that reaches the drawing sets its position to its left edge
                    // and counts only the part of the page right of it, e.g. margin 50, width 500,
                    // minX 200 gives 350.
                    if (drawingAreaPosition.x == 0d) {
                        drawingAreaPosition.x = dBox.box.minima.x;
                        span = pLeftMargin + pgWidth - dBox.box.minima.x;
                    }

                    if (drawingAreaPosition.x < dBox.box.maxima.x) {
                        drawingAreaPosition.x += span;

                        // Position is capped at the drawing's right edge so later spans do not run
                        // past it.
                        if (drawingAreaPosition.x > dBox.box.maxima.x) {
                            drawingAreaPosition.x = dBox.box.maxima.x;
                        }
                    }
                }

                double width = bWidth + (dBox.box.minima.x - pLeftMargin);
                double visibleWidth = width;

                // With a negative left edge only the part right of 0 is visible, e.g. maxX 300,
                // minX -100 gives 200.
                if (dBox.box.minima.x < 0d) {
                    visibleWidth = dBox.box.maxima.x + dBox.box.minima.x;
                }

                // A drawing is complete only after its full height and then its full width are
                // covered.
                if (drawingDoneInHeight && (drawingAreaPrinted.x >= width
                        || drawingAreaPrinted.x >= visibleWidth)) {
                    done = true;
                    drawingAreaPages = drawingTotalPages;
                    dBox.box.printed = true;
                }

                // Pages wide are counted only with row data, before the right edge is reached, and
                // when the drawing runs below the rows.
                if (rowDataConsumed == true && maxXVisited == false && bMax.y > rowsMax.y) {
                    pagesWidePrinted++;
                }
            }

            if (stepY) {
                double adjust = heightAdjust;

                // A vertical step advances by a page less the bottom-margin clip, the repeated
                // header rows and the heading adjust; the clip applies to the first step only.
                if (headerRowsRepeated == true) {
                    adjust += headerRowsHeight;
                }

                if (printHeadings) {
                    adjust += setVerticalAdjust();
                }

                currentDocumentOrigin.y += (double) stepValY;

                drawingAreaPrinted.y += pgHeight - adjust;

                if ((origin.y + drawingAreaPrinted.y) >= dBox.box.minima.y) {
                    double span = pgHeight - adjust;

                    if (drawingAreaPosition.y == 0d) {
                        drawingAreaPosition.y = dBox.box.minima.y;
                        // The first vertical step that reaches the drawing counts only the page
                        // area below its top edge.
                        span = pTopMargin + pgHeight - dBox.box.minima.y;
                    }

                    if (drawingAreaPosition.y < dBox.box.maxima.y) {
                        drawingAreaPosition.y += span;

                        if (drawingAreaPosition.y > dBox.box.maxima.y) {
                            drawingAreaPosition.y = dBox.box.maxima.y;
                        }
                    }
                }

                heightAdjust = 0d;

                if (rowDataConsumed == true) {
                    pagesHighPrinted++;
                }
            }

            // Once the origin has moved down, later tiles are shifted by the header row height if
            // header rows start at the current row or were already visited.
            if (currentDocumentOrigin.y != origin.y) {
                row = null;

                if (rowList != null) {
                    row = firstRow();
                }

                if ((row != null && headerRowsOrigin.y == row.corner.y)
                        || headerRowsVisited == true) {
                    adjustVertical += headerRowsHeight;
                }
            }

            // Without consumed row data only one pass is made; the remaining tiles come from later
            // calls.
            if (rowDataConsumed == false) {
                done = true;
            }

            pgHeight = layout.page.getPrintablePageHeight();

            // With row data, the drawing ends when the planned page count is reached and
            // drawingConsumed agrees.
            if (rowDataConsumed == true && drawingTotalPages == layout.page.pageCount && drawingConsumed(layout, drawingAreaPages)) {
                done = true;
                dBox.box.printed = true;
            }

            // A column print area set during this call is flagged in bit 2 so the row-limit check
            // below takes effect.
            if (pArea == 0 && printAreaColumns != null) {
                if (rowDataConsumed == true && printAreaColumns[1] > 0) // printArea just set
                {
                    pArea |= 2;
                }
            }

            if (done == false && rowDataConsumed == true && (pArea & 2) != 0) {
                int pAreaLastRow = -1;

                if (printAreaRows != null) {
                    pAreaLastRow = printAreaRows[1];
                }

                // Printing stops after the last print-area row has been emitted (end row is one
                // past it).
                if (currentEndRow == pAreaLastRow + 1)
                {
                    done = true;
                    dBox.box.printed = true;
                }
            }

// Empty table, just the row to print
            if (done == false && emptyTable && printAreaRows != null && rowList != null) {
                row = (RowProperties) rowList.elementAt(0);

                nRows = printAreaRows[1] - printAreaRows[0] + 1;
                // In an empty table the height is nRows times the first row's height, with a small
                // margin for rounding, e.g. rows 2 to 4 at 20 give 59.9999.
                double limitY = ((double) nRows * row.height) - 0.0001d; // precision
                if (row.height > 0d && drawingAreaPrinted.y >= limitY) {
                    done = true;
                    dBox.box.printed = true;
                }
            }

            // A new page is opened only when tiles remain and the box is not marked printed.
            if (done == false) // drawing occupies more than one page and there is more drawing to print
            {
                if (dBox.box.printed == false) {
                    layout.page.pageStartPrint(layout);
                }
            }
        }
        return pageBreak;
    }

    /**
     * Returns true when every cell of every row has been printed, and also when rowList is empty.
     * rowList must not be null.
     */
    private boolean allCellsPrinted() {
        for (int i=0;i<rowList.size();i++) {
            RowProperties row = (RowProperties)rowList.elementAt(i);
            for (int j=0;j<row.cellList.size();j++) {
                CellProperties cell = (CellProperties)row.cellList.elementAt(j);
                if (!cell.printed) {
                    return false;
                }
            }
        }
        return true;
    }

    // Move the boxes inside the table according to the way they interact with a table
    public void adjustBoxForTablePosition(Vector boxList, DocLayout layout) {
        Coords newPoint;
        TextFlow textFlow = layout.page.getTextFlow();

        for (int i=0;i<boxList.size();i++) {
            BoxProperties thisbox = ((DrawingBox)boxList.elementAt(i)).box;
            newPoint = thisbox.getPoint().copy();
            if (thisbox.fLayoutInCell && thisbox.story==null) {
                switch(verticalPosition) {
                case 0:
                    newPoint.y += layout.page.getTopMargin(textFlow)-origin.y;
                    break;
                case 1:
                    newPoint.y += layout.page.getTopMargin(textFlow)-origin.y;
                default:
                }
            }
            thisbox.updateObjectPosition(newPoint,layout);
        }
    }

    /**
     *
     * centerPage
     *
     * @param startRow
     * @param startColumn
     * @param layout
     */
    private void centerPage(int startRow, int startColumn, DocLayout layout) {
		// Measures the rows that fit on this page, starting at startRow and startColumn. It then
		// derives the horizontal and vertical centering offsets, translates the emitter by them,
		// and records them in xCenterAlign and yCenterAlign.
		int i=0,j=0,nRows=0,size=0;
		int drawingNPages = 0;
        double maxX;
		double maxRowWidth=0.0;
		Vector newCellList;
		CellProperties cell;
		RowProperties row;
		Coords textMaxima;
        Coords curPoint = origin.copy();
        Coords bOrigin;
        Coords bMax = new Coords(0.0,0.0);
        DrawingBox dBox=null; 
		double adjust=0.0,span=0.0;
        double dY,pageMidPoint,drawingMidPoint;
        double x=0.0,centerWidth=0.0,centerHeight=0.0,bWidth=0.0,bHeight=0.0;
        double leftMargin=layout.page.getLeftMargin(TextFlow.HOR_LTR);
        double xAlign=0.0,yAlign=0.0;
        boolean drawingInHeaderRows=false;
		boolean breakTest=false;
        maxX = origin.x + layout.page.getPrintablePageWidth();
        
        if (rowList==null)
            nRows = 0; 
        else
            nRows = rowList.size();
        
		if (layout.nonBehindTextBoxList!=null) {
            i = layout.nonBehindTextBoxList.size();
        }
        // Look at the drawing to determine how big it is and
        // if it appears in the table header. Set the maxima and
        // minima
        if (i>0) {
            // Only the first non-behind-text drawing is used to size the drawing against the
            // table.
            dBox = ((DrawingBox)layout.nonBehindTextBoxList.elementAt(0));
            bOrigin = dBox.box.getPoint().copy();
            bHeight = dBox.box.drawnHeight();
            bWidth = dBox.box.drawnWidth();
            bMax.x = bOrigin.x + dBox.box.maxima.x;
            bMax.y = bOrigin.y + dBox.box.maxima.y;
            if (headerRowsHeight > 0) {
                double minY = dBox.box.minima.y;
                // The drawing counts as part of the header when its top edge lies within the
                // header band. Both ends of the band are included.
                if ((minY>=headerRowsOrigin.y) && (minY<=headerRowsOrigin.y+headerRowsHeight)) {
                    drawingInHeaderRows = true;
                }
            }
            drawingNPages = getDrawingTotalPages(layout,layout.page.getPrintablePageWidth(),
                layout.page.getPrintablePageHeight(),dBox);
        }
        
		if (startRow>=0) {
            if (startRow>0) {
                // On continuation pages the repeated header rows take up space above the body
                // rows, so measuring starts below them.
                curPoint.y += headerRowsHeight;
            }
			for (i=startRow;i<nRows;i++) {
                size = 0;
                x = origin.x;
                row = (RowProperties)rowList.elementAt(i);
                
                // Cover the case where it falls on page bondary
                breakTest = layout.page.pageBreak(curPoint.y, row.actualHeight,false);
                if (breakTest) {
                    break;
                }
                
                curPoint.y += row.actualHeight;
                curPoint.x = 0.0;

				if (row.cellList != null) {
					newCellList = row.nonPrintedCells(this, i, startColumn);
					if (newCellList!=null)
						size = newCellList.size();
					for (j=0;j<size;j++) {
						cell = (CellProperties)newCellList.elementAt(j);
						textMaxima = new Coords(-1,-1);
						if (cell.textMode == 2)
							textMaxima = layout.page.layoutsWidthHeight(cell.textList);
						// Cells that would extend past the printable width are left out of the row
						// width.
						if ((x + cell.cellWidthWithParent()) > maxX) 
                            break;
						// For cells with textMode 2, the wider of the cell width and the laid-out
						// text width counts toward the row width.
						curPoint.x += Math.max(cell.cellWidthWithChild(),textMaxima.x);
						x += cell.cellWidthWithParent();
					}
				}
                
				maxRowWidth = Math.max(curPoint.x,maxRowWidth);
                
                // A row that forces a page break is counted and then ends the page.
                if (pageBreakThisRow(i)) {
                    break;
                }
			}
		}

        // Compute the offsets used to center the page
        if (alignment>0 || vertAlignment>0) {
            Log.logPrintf(3, "Centering page\n");
            Log.logPrintf(3, "  Maximum row width = %d", (int)maxRowWidth);
            Log.logPrintf(3, "  Page width,height = %d,%d\n", layout.page.getPrintablePageWidth(), layout.page.getPrintablePageHeight());
        }
		
        if (alignment==1) {
            centerWidth = maxRowWidth;
            if ((dBox != null) && (bWidth > maxRowWidth)) {
                if (!dBox.box.printed) {
                    adjust =  (bWidth - maxRowWidth);
                    // A drawing that spans several pages does not widen the centered area, as long
                    // as the table has width of its own.
                    if (drawingNPages>1 && maxRowWidth>0)
                        adjust = 0;
                    if (adjust > 0) {
                        centerWidth += adjust;
                    }
                }
            }
            // The free width is halved below. For example, a page width of 12000 and a centerWidth
            // of 8000 give an offset of 2000.
            xAlign = (layout.page.getPrintablePageWidth() - centerWidth);
            if ((drawingNPages==1) && (bWidth>maxRowWidth) && (dBox!=null)) {
                if (dBox.box.minima.y > curPoint.y) {
                    pageMidPoint = origin.x + (layout.page.getPrintablePageWidth()/2.0);
                    drawingMidPoint = dBox.box.minima.x + (bWidth/2.0);
                    if ((pageMidPoint-drawingMidPoint)>0) {
                        // The midpoint gap is doubled here so that the halving below yields
                        // exactly that gap. For example, origin.x 1440 and page width 12000 give
                        // pageMid 7440; a drawing at x 2000 with width 4000 has its midpoint at
                        // 4000; the gap is 3440, stored as 6880, and halved back to 3440.
                        xAlign = (pageMidPoint-drawingMidPoint);
                        xAlign *=2;
                    }
                }
            }
            xAlign /= 2;
        }
        
        if (vertAlignment == 1) {
            centerHeight = curPoint.y;
            if ((dBox != null) && (bHeight>curPoint.y)) {
                if (!dBox.box.printed) {
                    adjust = (bMax.y-curPoint.y);
                    if (adjust>0) {
                        centerHeight+=adjust;
                    }
                }
            }
            yAlign = (layout.page.getPrintablePageHeight()-centerHeight);
            yAlign /= 2;
            if (dBox!=null) {
                // A drawing that reaches past the table's right edge and would be pushed off the
                // printable width by centering cancels horizontal centering, unless it sits in the
                // header rows.
                if (dBox.box.maxima.x > (documentRowPoint.x+maxRowWidth)) {
                    span = ((bMax.x)-(leftMargin+drawingAreaPrinted.x));
                    if (!drawingInHeaderRows && (span<=layout.page.getPrintablePageWidth())) {
                        if ((dBox.box.maxima.x+xAlign)>(documentRowPoint.x+layout.page.getPrintablePageWidth())) {
                            xAlign = 0.0;
                        }
                    }
                }
                dY = (drawingAreaPrinted.y+layout.page.getPrintablePageHeight());
                if (!(dBox.box.minima.y>dY)) {
                    // Check to see if this drawing spans the page. If it does then
                    // no need to center it
                    if (bMax.y>layout.page.getPrintablePageHeight()) {
                        if (!(dBox.box.minima.y>=origin.y &&
                            dBox.box.minima.y<=curPoint.y)) {
                            yAlign = 0.0;
                        }
                    }
                }
            }
            
        }
		
		if ((xAlign!=0)||(yAlign!=0)) {
            // When the table has rows, negative offsets are clamped to 0 so the content is never
            // moved left or up.
            if (rowList!=null && rowList.size()>0 && xAlign<0) {
                xAlign = 0;
            }
            if (rowList!=null && rowList.size()>0 && yAlign<0) {
                yAlign = 0;
            }
            // Right-to-left layouts negate both offsets before the translate.
            if (isRTL()) {
                xAlign = -xAlign;
                yAlign = -yAlign;
            }
			DocLayout.emitter.translate(xAlign, yAlign);

		}

		// Stored even when both values are 0, so callers always see the offsets of the latest
		// centering.
		xCenterAlign = xAlign;
		yCenterAlign = yAlign;
	}

    // Preprocess the table list.
    private void preProcess(DocLayout layout) {
        // Resets per-table state before printing. It computes rowsMax and the header row list,
        // clears the printed flags, and sums the drawing area already printed.
        int i=0,version=ApplicationInfo.version;
        RowProperties row=null,rowLast=null;

        if (printHeadings) {
            insertRowHeadingCells();
        }
        if (rowList!=null && rowList.size()>0) {
            rowLast = (RowProperties)rowList.lastElement();
            // rowsMax stays at -1,-1 when there are no rows.
            rowsMax.x = origin.x + width();
            rowsMax.y = rowLast.corner.y + rowLast.height;
        }
        if (rowList!=null) {
            // Assign the max drawing area
            if (printAreaColumns != null && hasDrawing(layout)&& printAreaColumns[0]>0) {
                int nCells=0;
                int nColumns=0;
                Vector cellList=null;
                CellProperties nextCell=null;
                row = (RowProperties)rowList.firstElement();
                if (row!=null) {
                    cellList = row.cellList;
                    if (cellList !=null)
                        nCells = cellList.size();
                }
                // Without drawingOrigin, nColumns stays 0 and no column widths are added.
                if (drawingOrigin!=null)
                    nColumns = printAreaColumns[0] - drawingOrigin[0];
                for (i=0;i<nCells && i<nColumns;i++){
                    nextCell = (CellProperties)cellList.elementAt(i);
                    drawingAreaPrinted.x += nextCell.width;
                }
            }
            for (i=0;i<rowList.size();i++) {
                CellProperties cell=null;
                row = (RowProperties)rowList.elementAt(i);
                if (i==0) {
                    // firstRowOrigin must be set before the header check, because the header
                    // displacement is measured from it.
                    firstRowOrigin = row.corner.copy();
                }
                if (row.tableHeaderActive(this)) {
                    if (headerRows==null) {
                        headerRows = new Vector();
                        headerRowsOrigin = row.corner.copy();
                        // This is the vertical distance of the first header row from the top of
                        // the table. It is later used to lift the drawing when headers repeat.
                        headerRowsVerticalDisplacement = row.corner.y - firstRowOrigin.y;
                    }
                    headerRows.addElement(row);
                    headerRowsHeight += row.actualHeight;
                }
                for (int j=0;j<row.cellList.size();j++) {
                    cell = (CellProperties)row.cellList.elementAt(j);
                    // Clearing every printed flag makes allCellsPrinted start from false for a
                    // table with cells.
                    cell.printed = false;
                }
                // Under version 2003, the heights of the non-header rows inside the print area are
                // summed. Later versions use printAreaIgnoreHeight instead.
                if (printAreaRows != null && hasDrawing(layout)&& version==2003 &&
                    printAreaRows[0]> 0 && i<printAreaRows[0] && !row.tableHeaderActive(this)) {
                    drawingAreaPrinted.y += row.rowHeight(this);
                }
            }

            // For versions after 2003
            if (version>2003 && printAreaRows != null && hasDrawing(layout)&& 
                printAreaRows[0]> 0 && printAreaIgnoreHeight>0.0) {
                    drawingAreaPrinted.y+=printAreaIgnoreHeight;
            }
            
        }
    }

	// Shift the current header row list so that the top to
	// bottom values of the rows start at 0
	private void shiftHeaderRows(DocLayout layout) {
		int i=0,size=0,shiftX;
		double headerShiftY=0.0;
		RowProperties row;

		if (headerRows!=null)
			size = headerRows.size();
		if (size==0)
			return;
		// If there are header rows check to see if it needs to be
		// shifted. If it does not then return
		row = (RowProperties)headerRows.firstElement();
		// Header rows that already start at the table origin need no shift.
		if (row.corner.y==origin.y)
			return;
		headerShiftY = row.corner.y-origin.y;
		// Now shift all of them
		for (i=0;i<headerRows.size();i++) {
			row = (RowProperties)headerRows.elementAt(i);
			Coords newPoint = new Coords(row.corner.x,row.corner.y);
			shiftX = 0;
			newPoint.x -= shiftX;
			newPoint.y -= headerShiftY;
			row.corner.y=newPoint.y;
			// This moves the cell contents up by the same amount as the corner.
			shiftRow(layout,row,true,0,-headerShiftY);	// shift up
			if (i==0) {
				// The band is updated so the header drawing test in printHeaderRows uses the
				// shifted position.
				headerRowsOrigin = row.corner.copy();
			}
		}
	}

    /**
     * Draws either the repeated header rows or only the first row, clipped to the columns starting
     * at startColumn. It returns the summed height of the rows drawn.
     */
    private int printHeaderRows(boolean repeatedRows, DocLayout layout, int rowNum, int startColumn, Coords startPoint) {
        int i = 0;
        int advance = 0;
        int nHdrRows = 0;
        int maxColumns = 0;
        double leftMargin;
        double topMargin;
        int nRows = rowList.size();
        Vector newCellList;
        Vector subList = null;
        Vector saveCellList = null;
        RowProperties row = null;
        RowProperties colRow = null;

        Coords point = new Coords(startPoint.x, startPoint.y);
        Coords saveAreaPrinted;
        DrawingBox dBox;

        Log.logPrintf(3, "Printing header rows - Page:%d\n", layout.page.pageCount + 1);
        if (repeatedRows) {
            if (headerRows != null) {
                nHdrRows = headerRows.size();
            }
            // Repeated headers print nothing until a header drawing has been emitted once, which
            // is what sets headerRowsVisited.
            if (!headerRowsVisited)
                return 0;
            // If there are header rows move them to the top
            if (nHdrRows > 0)
                shiftHeaderRows(layout);
            point.y += headerRowsHeight;
        }
        // Otherwise only print the first row
        // of the table
        else {
            colRow = (RowProperties) rowList.elementAt(0);
            nHdrRows = 1;
            point.y += colRow.actualHeight;
        }
        // Check for pagebreak
        for (i = rowNum; i < nRows; i++) {
            row = (RowProperties) rowList.elementAt(i);
            boolean breakTest = layout.page.pageBreak(point.y, row.actualHeight,
                false);
            if (breakTest) {
                break;
            }
            newCellList = row.nonPrintedCells(this, i, startColumn);
            if (newCellList != null)
                maxColumns = Math.max(maxColumns, newCellList.size());
        }
        for (i = 0; i < nHdrRows; i++) { // For each header row to be printed
            subList = null;
            saveCellList = null;
            row = null;
            // Grab the right row
            if (repeatedRows)
                row = (RowProperties) headerRows.elementAt(i);
            else
                row = (RowProperties) rowList.elementAt(i);
            if (row != null) {
                subList = row.cellSubSet(startColumn, maxColumns, merges);
                // The row's cell list is swapped for the column subset only while drawRow runs,
                // and it must be restored afterwards.
                saveCellList = row.cellList;
                row.cellList = subList;
                if (row.cellList != null) {
                    drawRow(layout, row);
                }
            }
            // Reset the row's cell list
            if (saveCellList != null)
                row.cellList = saveCellList;
            if (row != null)
                advance += row.actualHeight;
        }
        if (repeatedRows && hasDrawing(layout)) {
            leftMargin = layout.page.getLeftMargin(TextFlow.HOR_LTR);
            topMargin = layout.page.getTopMargin(TextFlow.HOR_LTR);
            dBox = (DrawingBox) layout.nonBehindTextBoxList.elementAt(0);
            double minY = dBox.box.minima.y;
            if ((minY >= headerRowsOrigin.y)
                && (minY <= headerRowsOrigin.y + headerRowsHeight)) {
                // The printed flag and the page's drawingAreaPrinted are saved, zeroed for the
                // header draw, and restored afterwards, so the body drawing's progress is
                // unaffected.
                boolean printState = dBox.box.printed;
                saveAreaPrinted = new Coords(layout.page.drawingAreaPrinted.x, layout.page.drawingAreaPrinted.y);
                dBox.box.printed = false;
                layout.page.drawingAreaPrinted.x = 0.0;
                layout.page.drawingAreaPrinted.y = 0.0;
                DocLayout.emitter.gsave();
                Log.logPrintf(3,"Emit header rows drawing @%f,%f width = %f Height = %f\n",
                    leftMargin, topMargin, layout.page.getPrintablePageWidth(), headerRowsHeight);
                // Clipping to the header band keeps only the header part of the drawing visible.
                DocLayout.emitter.rectClip(leftMargin, topMargin, layout.page.getPrintablePageWidth(),headerRowsHeight);
                Log.logPrintf(3,"  Drawing Offset @%d,%d\n", (int) saveAreaPrinted.x, (int) -headerRowsVerticalDisplacement);
                // The negative displacement lifts the drawing so its header part lines up with the
                // header rows moved to the top.
                dBox.box.draw(layout, (int) saveAreaPrinted.x, (int) -headerRowsVerticalDisplacement);
                DocLayout.emitter.grestore();
                dBox.box.printed = printState;
                layout.page.drawingAreaPrinted.x = saveAreaPrinted.x;
                layout.page.drawingAreaPrinted.y = saveAreaPrinted.y;
                headerRowsVisited = true;
            }
        }
        return advance;
    }

	/**
	 *
	 * printRowHeadings
	 *
	 * @param startPoint The x,y point in the table to start printing the row headings
	 * @param startRow The starting row number
	 * @param endRow The row number compared against the starting row number
	 * @param drawingVerticalSpan Vertical span of the drawing, or 0 to use page breaks
	 * @return Number of row heading rows printed
	 */
	private int printRowHeadings(Coords startPoint, int startRow, int endRow, double drawingVerticalSpan) {
        // Prints a numbered heading cell per row, cloned from the first cell of the first row. It
        // stops at the page break, or once rowCount times rowHeight exceeds drawingVerticalSpan.
        int rowNumber = startRow;
        int rowCount = 0;
		double rowHeight = 0.0;
		Coords pointCurrent = startPoint.copy();
		Coords rowOrigin = new Coords(0,0);
		RowProperties rowHeading = (RowProperties) rowList.firstElement();
		RowProperties newRow = new RowProperties();
        TextLayout newLayout;
        TextLayout copyLayout;
		boolean pageBreak = false;

		newRow.copyFrom(rowHeading);
		newRow.cellList = newRow.cellSubSet(0, 1, merges);
		rowOrigin = rowHeading.corner.copy();

		// Generate the heading cells
		if (rowNumber >= endRow) {
			CellProperties newCell = null;
			CellProperties copyCell = null;
			double bottomWidth;
            copyLayout = null;
			if (newRow.cellList!=null) {
                newCell = (CellProperties) newRow.cellList.firstElement();
                copyCell = (CellProperties)rowHeading.cellList.firstElement();
                if (copyCell.textList.size()>0)
                    copyLayout = (TextLayout) copyCell.textList.firstElement();
				// Get the borders of the new cell
				bottomWidth = newCell.borders.getWidthTwips(2) / 2.0;
			}
            else
				bottomWidth = 0;

			// The step between headings drops half the bottom border so that neighbouring heading
			// cells share one border. For example, a height of 300 with a 20 twip border gives a
			// step of 290.
			rowHeight = rowHeading.actualHeight - bottomWidth;
			// Nothing is printed, and 0 is returned, when the template cell has no text layout.
			boolean done = (copyLayout == null);
			while (!done) {
				String rowNumberStr = String.valueOf(rowNumber);
				newLayout = new TextLayout(copyLayout, copyLayout.point, rowNumberStr,
					true);
				newLayout.point.x = newCell.point.x;
				newCell.textList.addElement(newLayout);
				double moveX = newLayout.paragraph.alignment(newCell.width,
					newLayout.width(), 0.0);
				newLayout.point.x += moveX;

				if (drawingVerticalSpan>0) {
					// This is equivalent to rowCount*rowHeight > drawingVerticalSpan. For example,
					// a row height of 300 and a span of 900 print four headings.
					pageBreak = ((((rowCount+1)*rowHeight)) > drawingVerticalSpan+rowHeight);
				}
				else {
					pageBreak = dLayout.page.pageBreak(pointCurrent.y, rowHeading.actualHeight, false);
				}
				if (!pageBreak) {
					// Move all of the new cells contents to un-shift and print
					newRow.corner.y = pointCurrent.y;

					shiftRow(dLayout, newRow, true, 0, pointCurrent.y-rowOrigin.y);
					drawRow(dLayout, newRow);
					pointCurrent.y += rowHeight;
					// Now delete the added text from the new cell
					newCell.textList.removeAllElements();
					rowNumber++;
                    rowCount++;
				} 
                else
					done = true;
			}
		}
		// The template cell's text is cleared whenever the method returns.
		CellProperties cell = (CellProperties)rowHeading.cellList.firstElement();
		cell.textList.removeAllElements();
		return rowCount;
	}

    /**
     * 
     * Using both top/left and bottom/right position (in twips), find the max-x point 
     */
    public double obstructionMaxX(boolean addMargin) {
        double maxX = origin.x + width();
        // A top-level table on a vertical page that is not a frame swaps width and height.
        if (dLayout.page.isVertical() && (parent == null) && !isFrame) {
            maxX = origin.x + height();
        }
        if (addMargin) {
            maxX += (double) textWrapRightMargin(dLayout);
        }
        return maxX;
    }   

    public double obstructionMaxY(boolean addMargin) {
        double maxY = origin.y + height();
        if (dLayout.page.isVertical() && (parent == null) && !isFrame) {
            maxY = origin.y + width();
        }
        if (addMargin) {
            maxY += (double) textWrapBottomMargin(dLayout);
        }
        return maxY;
    }

    public double obstructionMinX(boolean useMargin) {
        double minX = origin.x;
        if (useMargin) {
            minX -= (double) textWrapLeftMargin(dLayout);
        }
        return minX;
    }

    /**
     * On vertical pages that are not frames, the text wrap distances are mapped to rotated sides.
     */
    private int textWrapLeftMargin(DocLayout doc) {
        if (doc!=null && doc.page.isVertical() && !isFrame) {
            return dyaFromText;
        } 
        else {
            return dxaFromText;
        }
    }

    private int textWrapRightMargin(DocLayout doc) {
        if (doc!=null && doc.page.isVertical() && !isFrame) {
            return dyaBottomFromText;
        }
        else {
            return dxaFromText;
        }
    }

    private int textWrapTopMargin(DocLayout doc) {
        if (doc!=null && doc.page.isVertical() && !isFrame) {
            return dxaFromText;
        }
        else {
            return dyaFromText;
        }
    }
    private int textWrapBottomMargin(DocLayout doc) {
        if (doc!=null && doc.page.isVertical() && !isFrame) {
            return dxaRightFromText;
        }
        else {
            return dyaFromText;
        }
    }
	
	// TODO: probably need to change the following for para relative ?
	public double obstructionMinY(boolean useMargin)
	{
		// The top edge may be raised by the text wrap margin to leave space above the table.
		double minY = origin.y;
		if (useMargin)
			minY -= textWrapTopMargin(dLayout);

		return minY;
	}

		

	public double obstructionWidth(boolean useMargin)
	{
		double w = obstructionMaxX(useMargin)
				- obstructionMinX(useMargin);
		return w;
	}

	public double obstructionHeight(boolean useMargin)
	{
		double h = obstructionMaxY(useMargin)
				- obstructionMinY(useMargin);
		return h;
	}

	private boolean pageBreakThisRow(int rowNum)
	{

		int length = 0;
		if(rowPageBreaks != null)
			length = rowPageBreaks.length;
		// Row page breaks are stored one-based, so row n breaks when an entry equals n + 1.
		for(int i = 0 ; i < length ; i ++)
			if( rowPageBreaks[i] == rowNum +1 )
				return true;

		return false;
	}

	public boolean pageBreakThisColumn(int rowNum, int column)
	{
		int length = 0;
		if(columnPageBreaks != null)
			length = columnPageBreaks.length;
		for(int i = 0 ; i < length ; i ++)
			if( columnPageBreaks[i].pageBreak(rowNum, column) )
				return true;

		return false;
	}

	/**
	* Get number of pages drawing occupies, considering just 1-d
	* pagination.
	*
	* @param pgWidth pagewidth
	* @param pgHeight page height
	* @param dBox drawing box
	*/

	public int getDrawingTotalPages(DocLayout layout, double pgWidth,
		double pgHeight, DrawingBox dBox)
	{
		int nPages = 0;
		double high = dBox.box.drawnHeight() / pgHeight;
		double pagesHigh = dBox.box.maxima.y / pgHeight;
		double wide = dBox.box.drawnWidth() / pgWidth;
		
		double maxX = dBox.box.minima.x + dBox.box.drawnWidth();
		double maxY = dBox.box.maxima.y;
		
		// When the drawing starts on the first page width but runs past it, its right extent in
		// page widths may replace the drawn width, but only if the overhang exceeds the table
		// origin.
		if((dBox.box.minima.x < pgWidth) && (maxX > pgWidth))
		{
			double newWidth = (maxX / pgWidth);
			if(newWidth > wide)
				if((maxX - pgWidth) > origin.x)
					wide = newWidth;
		}
		
		// Vertical page count from the drawing's bottom is only used when the rows themselves run
		// past one page and the drawing ends at or below the last row.
		if((rowsMax.y > pgHeight) && (pagesHigh > high))
		{
			if(maxY < rowsMax.y)
				pagesHigh = 0;
		}
		else
			pagesHigh = 0;
			
		high = Math.max(high, pagesHigh);
		
		// Counts under one page round up to one and fractions round up; e.g. 2.3 high by 1.0 wide
		// gives 3 pages.
		if(high < 1)
			high = 1;
		else
			high = Math.ceil(high);
		if(wide < 1)
			wide = 1;
		else
			wide = Math.ceil(wide);
		
		//adjust for fit-to-pages wide and high, if needed
		
		if ((getFitPagesWide() > 0) || (getFitPagesHigh() > 0))
		{
			if (getFitPagesWide() > 0)
				wide = getFitPagesWide();
			if (getFitPagesHigh() > 0)
				high = getFitPagesHigh();
		}
		
		// Total pages are wide times high, e.g. 2 wide and 3 high gives 6.
		nPages =(int)(wide * high);

		return nPages;
	}

	/**
	* Return true if centering required, else false.
	*/

	public boolean centerOnPage()
	{
		boolean center = (alignment == 1) ||
				(vertAlignment == 1);
		return center;
	}

	/*
	* Clip to page bounds the first time a page is drawn for a table
	* Clip right edge if fix columns repeated on every page
	* Clip h_edge for continuation pages
	*/
	private int clipPage(DocLayout layout, boolean lastPage, boolean convertingFixColsToTable, double repeatingFixColsWidth, double clipY, int pageNumber)
	{
		int topMargin = layout.page.getTopMargin(layout.page.getTextFlow());
		int leftMargin = layout.page.getLeftMargin(TextFlow.HOR_LTR); 
		int y = topMargin;
		int pageHeight = layout.page.getPrintablePageHeight();
		int pageWidth = layout.page.getPrintablePageWidth();
		
		TextFlow textFlow = layout.page.getTextFlow();
		int hRowsHeight = 0;		
		double colHdrHeight = 0;
		double adjustHeight = 0;
		double adjustWidth = repeatingFixColsWidth;
		RowProperties hdrRow = null;
		
		// With no left margin in either flow no clip is set and the full printable height is
		// returned.
		if (layout.page.getLeftMargin(textFlow) == 0 && leftMargin == 0) // no left margin
			return pageHeight;

		y -= (int)yCenterAlign;
		pageHeight -= (int)yCenterAlign;

		if(adjustWidth < 0)
			adjustWidth = 0;
		
		if(clipY > 0)
			adjustHeight = heightToBottomMargin(clipY, layout);
		
		if (pageNumber > 1)
			if (headerRowsRepeated)
			{
				// From page 2 on, repeated header rows take space at the top, so the clip starts
				// below them and shrinks by their height.
				adjustHeight += (double)headerRowsHeight;
				hRowsHeight += headerRowsHeight;			
			}
		
		if (convertingFixColsToTable)
		{
			// Row 0 is taken as the column header, so rowList must hold at least one row with at
			// least one cell when fixed columns are converted.
			hdrRow = (RowProperties)rowList.elementAt(0); //first row is header
			colHdrHeight = hdrRow.actualHeight;
			adjustHeight += hdrRow.actualHeight;
		}		
		
		int rowPageBreak = -1;
		if(rowPageBreaks != null)
			rowPageBreak = rowPageBreaks[0];
		
		boolean changePageHeight = false;
		if( lastPage && (currentEndRow < rowPageBreak) )
		{
			changePageHeight = true;
			// On the last page the rows still missing up to the first row page break are filled
			// with default-height rows; e.g. break at row 10, end at row 7, default height 240
			// gives 720 added to this page's row height.
			double emptyRowsHeight = (rowPageBreak - currentEndRow) * defaultRowHeight;
			pageHeight = (int)(emptyRowsHeight + heightRowsThisPage);
			// Advances the end row to the first row page break so the empty rows counted into this
			// page are not counted again.
			currentEndRow += rowPageBreak - currentEndRow;
		}
		
		double xAdjust = 0;
		// For right-to-left flow the repeating fixed columns sit on the left edge, so the clip
		// starts after their width.
		if (isRTL() && (adjustWidth > 0))
			xAdjust = adjustWidth;
		
		double yAdjust = yCenterAlign;
		if (convertingFixColsToTable)
		{
			CellProperties firstCell = null;
			yAdjust += colHdrHeight;
			firstCell = (CellProperties)hdrRow.cellList.firstElement();
			xAdjust += firstCell.width;
		}
		
		//special case for empty table
		if (emptyTable)
			yAdjust = 0;		
		
		DocLayout.emitter.rectClip((double)leftMargin + xAdjust, topMargin + hRowsHeight + (int)yAdjust,
				(double)pageWidth - adjustWidth, (double)pageHeight - adjustHeight);
		
		// The shortened page height is only returned for the padded last page; every other case
		// reports the full printable height regardless of the clip size used.
		if (!changePageHeight)
			pageHeight = layout.page.getPrintablePageHeight();
		
		return pageHeight;
	}

	private double heightToBottomMargin(double y, DocLayout layout)
	{
		double maxY = origin.y + layout.page.getPrintablePageHeight();
		return maxY - y;	
	}
	
	boolean hasDrawing(DocLayout layout)
	{
		int nElements = 0;
		boolean drawing = false;
		if (layout.nonBehindTextBoxList != null)
			nElements = layout.nonBehindTextBoxList.size();
		if (nElements > 0)
			drawing = true;
		return drawing;
	}

	boolean totalPagesInProgress()
	{
		boolean tPages = false;
		// Total pages are only in progress while requested and not yet calculated.
		if (printTotalPages && (calculatedTotalPages == 0))
			tPages = true;

		return tPages;
	}

	/**
	* Determine if the vertical position of this table is
	* relative to a paragraph
	*
	* @return boolean True if table Y-position paragraph relative.
	*
	*/

	public boolean isYParaRelative()
	{
		// Y is paragraph relative only for vertical position 2 with a non-zero offset and
		// wrapping.
		if ((verticalPosition == 2) &&
			(dyaAbs != 0) && (wrapCode != 0))
				return true;
		return false;
	}

	private boolean drawingWithinHeaderRows(DrawingBox dBox)
	{
		boolean drawingInHeaderRows = false;

		double minY = dBox.box.minima.y;

		if(	minY >= headerRowsOrigin.y &&
			minY <= (headerRowsOrigin.y + headerRowsHeight))
				drawingInHeaderRows = true;

		return drawingInHeaderRows;
	}

	private boolean drawingDoneHorizontally(int pgWidth, int leftMargin, Coords bMax)
	{
		boolean done = false;
		// Drawing is done across once the printed extent plus one page width and margin reaches
		// its right edge.
		if((drawingAreaPrinted.x + pgWidth + leftMargin) >= bMax.x)
			done = true;

		return done;
	}

	private void drawBottomBorderAtClipY(DocLayout layout)
	{
		FillProperties fProps = new FillProperties();
		fProps.foregroundColor = -1;
		fProps.backgroundColor = -1;

		row.borders.setType(2, 1);
		row.borders.setWidth(2, 8.0);
		row.borders.setRgb(2, 0);

		row.borders.drawBorderBox(documentRowPoint.x,
						documentRowPoint.y - row.actualHeight,
						row.actualWidth,
						row.actualHeight,
						0,
						DocLayout.emitter,
						fProps,
						null,
						layout,
						0.0,
						null);
	}

	private boolean tableInsideCurrentMargins(DocLayout layout)
	{
		double maxX = this.origin.x + width() + dyaFromText;

		// True when the left edge lies in the margins, the right edge does, or the table spans
		// them both.
		if(	(this.origin.x >= layout.page.currentLeftMargin(layout) &&
			this.origin.x < layout.page.currentRightMargin(layout)) ||
			(	maxX >= layout.page.currentLeftMargin(layout) &&
				maxX <= layout.page.currentRightMargin(layout)) ||
			(	this.origin.x <= layout.page.currentLeftMargin(layout) &&
				maxX >= layout.page.currentRightMargin(layout)))
					return true;

		return false;
	}

	/**
	* Remove the TableBox or table property associated with
	* this table from the passed object list, if present.
	*
	* @param listOfObjects list to search for this TableProperties.
    * @param resetState set to true to reset table state (omit when
    * removing for replay).
    * @param removeAnchoredDrawings remove any drawings anchored in table
    * @param removeNested remove nested tables.
    *
	* @return boolean True if object removed, false otherwise.
	*/

	public boolean remove(Vector listOfObjects, boolean resetState,
		boolean removeAnchoredDrawings, boolean removeNested)
	{
		int i = -1;
		Object ob;

		boolean remove = false;

		/*
		*  Try to find the matching object.
		*/

		for( i = 0; i < listOfObjects.size(); i++)
		{
			ob = listOfObjects.elementAt(i);
			if (ob instanceof TableBox)
			{
				int id = ((TableBox)ob).table.contentID;
				if( id == this.contentID)
				{
					remove = true;
					if (resetState)
							this.posLocked = false;		
					break;
				}
			}
			
			if (ob  instanceof TableProperties)
			{
				int id = ((TableProperties)ob).contentID;
				if( id == this.contentID)
				{
					remove = true;
					if (resetState)
							this.posLocked = false;
					break;
				}
			}
		}

		// The loop index is only the hit position when remove is set; otherwise i has run past the
		// end.
		if( i >= 0 && remove)
		{
			listOfObjects.removeElementAt(i);

			// Anchored drawings are removed through every row, so rowList must not be null here.
			if (removeAnchoredDrawings)
				for (int r = 0; r < this.rowList.size(); r++)
				{
					RowProperties row = (RowProperties)rowList.elementAt(r);
					row.removeAllAnchoredBoxes(this.dLayout, resetState);
				}
			}
		else if (this.nested && removeNested)
			return removeNestedTable(listOfObjects, resetState,
				removeAnchoredDrawings); // remove parent

		return remove;
	}

	private boolean removeNestedTable(Vector obList, boolean resetState, boolean removeAnchoredDrawings)
	{
		// Only a parent that is a TableCellBox can hold a nested table; any other parent reports
		// nothing removed.
		if ((parent != null) && (parent instanceof TableCellBox))
		{
			TableCellBox tcb = (TableCellBox)parent;
			return tcb.cell.removeNestedTable(this.contentID, resetState, removeAnchoredDrawings);
		}
		else return false;
	}

	/**
	* Use content ID to remove the matching TableProperties
	* from the passed object list, if present.
	*
	* @param obList list to search for the TableProperties.
	* @param resetState set to true to reset table state.
	* @param tableID content ID of matching table
	*
	* @return boolean True if object removed, false otherwise.
	*/

	public static boolean remove(Vector obList, boolean resetState, int tableID)
	{
		int i = -1;
		Object ob;

		boolean remove = false;

		/*
		*  Try to find the matching object.
		*/

		for( i = 0; i < obList.size(); i++)
		{
			ob = obList.elementAt(i);
			if (ob instanceof TableProperties)
			{
				TableProperties tbl = (TableProperties)ob;
				if( tbl.contentID == tableID)
				{
					remove = true;
					// Only this static form calls resetState, the instance form only unlocks the
					// position.
					if (resetState)
					{
						tbl.posLocked = false;
						tbl.resetState();
					}
					break;
				}
			}
		}

		if( i >= 0 && remove)
			obList.removeElementAt(i);

		return remove;
	}

	/**
	* Return true if table rows contain vertical text flow.
	*/

	public boolean hasVerticalTextFlow()
	{
		for(int i = 0; i < rowList.size(); i++)
		{
			RowProperties row = (RowProperties)rowList.elementAt(i);

			for(int k = 0; k < row.cellList.size(); k++)
			{
				CellProperties cell =
					(CellProperties) row.cellList.elementAt(k);
				if (cell.textDirection(cell.rotation) != TextFlow.HOR_LTR)
					return true;
			}
		}
		return false;
	}

	public void populateCellHeightArr(double[] cellHts)
	{
		int i,k;
		int count = 0;

		double rowHt = 0.0;
		for (i = 0; i < rowList.size(); i++)
		{
			double height = -1.0;
			RowProperties row = (RowProperties)rowList.elementAt(i);
			height = row.getHeight();
			rowHt = height;
			
			for (k = 0; k < row.cellList.size(); k++)
			{
				CellProperties cell =
					(CellProperties) row.cellList.elementAt(k);

				if ((cell.mergeID != -1) && (cell.mergePosition == 1)) //first of merge
				{
					// For the first cell of a merge the height is the merge span plus the height
					// of the merge's end row.
					height = (merges[cell.mergeID].endCornerY -
							  merges[cell.mergeID].startCornerY);
					//add height of end row to height of first row
					//sometimes rowList not long enough
					int rowListSz = rowList.size();
					int mergeRowExtent = merges[cell.mergeID].endRow -
								   merges[cell.mergeID].startRow;
					RowProperties endRow = null;
					// If the merge reaches past the rows parsed so far, the last available row
					// stands in and a warning is logged.
					if((i + mergeRowExtent) > (rowListSz - 1))
					{
						endRow = 
							(RowProperties)rowList.elementAt(rowListSz - 1);
						Log.logPrintf(1,"Warning: endRow too big for rowList\n");
					}
					else
						endRow = 
							(RowProperties)rowList.elementAt(i +
								mergeRowExtent);
					                                     
					height += endRow.actualHeight;
				}
				else
					height = rowHt;
				// cellHts must hold one entry per cell in every row, in row then cell order, as
				// counted by processedCellCount.
				cellHts[count++] = height;
			}
		}
	}


	public boolean replayTable(DocLayout layout)
	{
		
		// Excel content and stories are never replayed.
		if(ApplicationInfo.isExcel())
			return false;
		
		if(isStory)
			return false;
		
		int replayID = this.contentID;
		boolean hasVertTextDirection = false;
		/*
		* If we have vertical text flow in a cell of a table keep the
		* cell heights across replays (the heights might change after
		* content is reformatted).
		*/
		if (hasVerticalTextFlow())
		{
			// Cell heights are captured only once, before the first replay, so later replays keep
			// the same heights.
			if (this.getCellHeightsVertFlow() == null)
			{
				int totalCellsInTable = processedCellCount(); //all cells processed
				double[] cellHts = new double[totalCellsInTable];
				populateCellHeightArr(cellHts);
				this.setCellHeightsVertFlow(cellHts, this.contentID, layout, false);

				hasVertTextDirection = true;
			}
		}

		// if s/b inline, but doesn't fit on line

		if (!hasSoftPageBreak && wrapCode == 0 && !isFrame)
		{
			double theWidth = width();			
			RowProperties theFirstRow = firstRow();
			if (theFirstRow != null)
			{
				// For autofit tables the width is trimmed back to the last cell's text extent so a
				// table wider than the page can still fit.
				if (theFirstRow.autofit)
				{
					// the width may exceed page width; use the text extent of the last cell
					double tblMaxX = saveCurrentPoint.x + theWidth;
					CellProperties lastCellP = theFirstRow.lastCell();
					if ((lastCellP != null) && (lastCellP.textMaxX() > 0))
						theWidth -= (tblMaxX - lastCellP.textMaxX());
				}
			}
			Coords newLoc = layout.fitThisSpan(saveCurrentPoint, theWidth,
				height(), 1.0, layout.page.currentRightMargin(layout), true,
				new TableBox(this), true, true);

		    // A changed location means the table moved to a new line, so it is replayed from there
		    // and removed from both lists.
		    if (!newLoc.isEqual(saveCurrentPoint)) // new source line
			{
				// Only top-level or nested tables are replayed here; other parented tables keep
				// their place.
				if (parent == null || this.nested)
	            {
					layout.page.setCurrentPoint(layout, newLoc);
			        layout.replayContent(replayID);

			        Log.logPrintf(3,
			        	"Table end, inline table does not fit, replaying table\n");

					remove(layout.objectList, true, true, false);
				    remove(layout.currentTableList(), true, true, true);

			        return true;
				}
			}
			if (hasVertTextDirection || (enforceExactHeight == true))
			{
				// set the lineheight, descender to what it was
				// before table started.
				layout.page.setCurrentPoint(layout, saveCurrentPoint);
				layout.prevMaxDescender = saveMaxDescender;
				layout.prevParagraph = savePrevPara;
				layout.tabPending = saveTabPending;

				/*
				 * Enforce exact height: balance the table rows so the
				 * table reaches the requested height.
				 */

				if (enforceExactHeight == true)
				{
					double enforcedHeight = exactHeight;
					double pageMaxY = layout.page.getTopMargin(TextFlow.HOR_LTR) +
									  layout.page.Height;
					if ((origin.y + enforcedHeight) >
						pageMaxY)// this would exit the bottom of page
					{
						//is last line text?
						TextLayout lastLayout = lastTextLayout();
						// The requested height is only cut back to the page bottom when the last
						// text line would itself be pushed past pageMaxY by the growth; otherwise
						// the full exact height is kept.
						if ((origin.y > 0) && lastLayout != null)
						{
							int sLen = lastLayout.text.length();
							double delta = enforcedHeight - height();
							if ((sLen > 0) &&
								((lastLayout.lineBottom + delta) > pageMaxY))
								enforcedHeight = pageMaxY - origin.y;
						}
					}

					originalHeight = this.height();
					// The height difference is split evenly across all rows; e.g. exactHeight
					// 1200, height 1000 and 4 rows gives 50 per row before balanceRows decides
					// which rows can take it. An empty rowList divides by zero here.
					double rowBalance = (enforcedHeight - originalHeight)/
										this.rowList.size(); // calc row delta

						balanceRows(rowBalance);
						// Cleared before the replay so the replayed table does not balance its
						// rows a second time.
						enforceExactHeight = false;
				}

		        layout.replayContent(replayID);

				remove(layout.objectList, true, false, true);
				remove(layout.currentTableList(), true, false, true);

		        Log.logPrintf(3, "Table end - replaying table\n");
				return true;
			}
		}

		if (!dropCapFrame)
		{
			/* replay absolutely positioned frame that starts
			* above page...
			*/
			if ((replayRowStartID == -1) && (isFrame || wrapCode != 0))
			{
				int firstContentID = -1;

				if (layout.pageContentList != null)
				{
					if (layout.pageContentList.size() > 0)
					{
						PageContent firstContentOnPage =
							(PageContent)layout.pageContentList.elementAt(0);
						firstContentID = firstContentOnPage.contentID;
					}

					if(
					(origin.y < layout.page.saveY || 
					(isFrame && parent == null)) && !this.posLocked)
					{
						// Replays only when this table is at or before the first content on the
						// page, or the page is empty.
						if ((firstContentID == -1) ||
								  (firstContentID <= contentID))
						{
							layout.replayContent(-1);
							Log.logPrintf(3, "replaying absolute Frame\n");

							// Records this table as the requester so the replay can place it.
							layout.replayRequesterContent = new
								PageContent(contentID, layout.state,
								layout.pageContentList.size(), null, null,
								new TableBox(this));

	                    return true;
						}

					}
				}
			}
			}

		return false;
	}

	public RowProperties firstRow()
	{
		if (rowList != null && rowList.size() >= 1)
		{
			return (RowProperties) rowList.elementAt(0);
		}

		return null;
	}

	public int processedCellCount()
	{
		int cellCount = 0;
		RowProperties row;

		for(int i = 0; i < rowList.size(); i++)
		{
			row = (RowProperties)rowList.elementAt(i);
			cellCount += row.cellList.size();
		}

		return cellCount;
	}

	private void balanceRows(double amount)
	{
		int total =0;
		int size = rowList.size();
		int rowsAdjusted = 0;
		double targetTotal = amount * rowList.size();
		rowAdjustments = new int[size];
		for (int i = 0; i < rowList.size(); i++)
		{
			int adjust = 0;
			RowProperties row = (RowProperties)rowList.elementAt(i);
			adjust = row.balanceHeight((int)amount);
			if (adjust != 0) rowsAdjusted++;
			rowAdjustments[i] = adjust;
			total += adjust;
		}

		// Double.compare on an int total and a double target only matches when every row took
		// exactly the truncated amount, so any fractional per-row balance always falls through to
		// the redistribution below.
		if (Double.compare(total,targetTotal) == 0) return;
		if (rowsAdjusted == 0) return;

		//spread the target total over the rows that could be adjusted
		double newAmount = targetTotal/rowsAdjusted;
		for (int i = 0; i < rowList.size(); i++)
		{
			if ( rowAdjustments[i] != 0)
					rowAdjustments[i] = (int)newAmount;
		}
	}

		/**
		 * Captures the layout's line, tab, obstruction and compression state at the table start
		 * for restoring before a replay.
		 */
		public void storeState (DocLayout dLayout)
		{
			PageLayout page = dLayout.page;
			saveCurrentPoint = new Coords(page.saveX,page.saveY);
			saveTabPending = dLayout.tabPending;
			savePrevPara = dLayout.prevParagraph;
			saveLastTabStop = dLayout.lastTabStop;
			saveTabCount = dLayout.tabCount;
			saveLineHeight = dLayout.previousLineHeight;
			saveMaxDescender = dLayout.prevMaxDescender;
			saveObstruction = dLayout.horObstruction;
			saveNextPointObstruction = dLayout.vertObstruction;
			saveCompression = dLayout.getAsianCompressionAdjust();
			saveLineState = dLayout.getLineStartState();
			saveUndoCompression = dLayout.undoCompression;
			this.saveLatinRunfirstTextLayout = dLayout.getLatinRunfirstTextLayout();
			this.saveCurrentLatinRunTextWidth = dLayout.getCurrentLatinRunTextWidth();
			return;
		}


    void restoreState(DocLayout dLayout)
    {
        dLayout.page.setCurrentPoint(dLayout,saveCurrentPoint);
        dLayout.tabPending = saveTabPending;
        dLayout.lastTabStop = saveLastTabStop;
        dLayout.tabCount = saveTabCount;
        dLayout.prevMaxDescender = saveMaxDescender;
        dLayout.prevParagraph = savePrevPara;
        dLayout.horObstruction = saveObstruction;
        dLayout.vertObstruction       = saveNextPointObstruction;
        dLayout.setLineStartState(saveLineState);
        dLayout.setAsianCompressionAdjust(saveCompression);
        dLayout.undoCompression = saveUndoCompression;
        dLayout.setLatinRunfirstTextLayout(saveLatinRunfirstTextLayout);
        dLayout.setCurrentLatinRunTextWidth(saveCurrentLatinRunTextWidth);
    }


    public PageContent getCellHeightsVertFlow()
    {
        return cellHeightsVertFlow;
    }


    public void setCellHeightsVertFlow(double[] rowHts,int ID,DocLayout layout,boolean reset)
    {
        if (!reset)
        {
            cellHeightsVertFlow = new PageContent(ID,layout.state, layout.pageContentTable.size(), null, null,layout.currentLayoutBox());
            cellHeightsVertFlow.saveState(rowHts);
        }
        else
        {
            cellHeightsVertFlow = null;
        }
        return;
    }


    /**
     * A table with no wrap that is not a frame flows inline with the text.
     */
    public boolean isInline()
    {
        if (wrapCode == 0 && !isFrame)
            return true;
        else
            return false;
    }


    private void shiftRowToPrintPosition(DocLayout dLayout, RowProperties row, boolean firstRowOnPage, Coords curPoint, Vector newCellList)
    {
        boolean   moveCellPos = false;
        double    shiftX;
        double    shiftY;
        Coords    newPoint = new Coords(row.corner.x,row.corner.y);



        // The shift is the distance from the row's laid-out corner back to the print point.
        shiftX = newPoint.x - curPoint.x;
        shiftY = newPoint.y - curPoint.y;

        // A row whose x already equals the first row origin keeps its x and does not move
        // horizontally.
        if (newPoint.x != firstRowOrigin.x)
            newPoint.x -= shiftX;
        else
            shiftX = 0.0;

        // In over-then-down order the rows keep their vertical place and move only across.
        if (pageOrder == 2)
            shiftY = 0.0;

        newPoint.y -= shiftY;

        row.corner.x = newPoint.x;
        row.corner.y = newPoint.y;
        if (newCellList != null)
            moveCellPos = true;

        // Cells are moved only when a new cell list is supplied; the shift is negated to match the
        // corner move above.
        shiftRow(dLayout, row, moveCellPos, -shiftX, -shiftY);

        if (firstRowOnPage)
            row.updateNeighbor(firstRowOnPage);
    }


    private double updatePageAndDocumentCoordinates(Vector cellList, RowProperties row, Coords curPoint, Coords pageMaxUsed, double maxSpan)
    {
        CellProperties lastCell;
        double cellWidth = 0.0;
        double rowHeight = row.rowHeight(this);



        lastCell = row.lastCellPrinted(this);
        if (lastCell != null)
        {
            cellWidth = lastCell.width;
            // A merged last cell reports its extent through mergeChildWidth, which replaces the
            // plain width for the page extent.
            if (lastCell.mergeChildWidth > 0.0)
                cellWidth = lastCell.mergeChildWidth;
            double rowMaxX = 0.0;
            double span = 0.0;
            // A right-to-left table grows toward smaller x, so the span is measured from the table
            // origin down to the last cell's left edge less its margin.
            if (isRTL())
            {
                rowMaxX = lastCell.point.x - lastCell.leftMargin;
                pageMaxUsed.x = Math.max(pageMaxUsed.x, rowMaxX);
                span = this.origin.x - rowMaxX;
                maxSpan = Math.max(span, maxSpan);
            }
            else
            {
                rowMaxX = lastCell.origin.x + cellWidth;
                pageMaxUsed.x = Math.max(pageMaxUsed.x, rowMaxX);
                // The span uses the plain cell width even when a merge width set the page extent.
                span = (lastCell.origin.x + lastCell.width) - this.origin.x;
                maxSpan = Math.max(span, maxSpan);
            }
        }

        curPoint.y += rowHeight;
        heightRowsThisPage += rowHeight;
        // Only down-then-over order tracks a running document position by row height.
        if (pageOrder == 1)
            documentRowPoint.y += rowHeight;
        return maxSpan;
    }


    private int disableColumnPageBreaks(int maxColumn)
    {
        int count = 0;

        if (columnPageBreaks == null)
            return 0;

        for (int i = 0; i < columnPageBreaks.length; i++)
        {
            PageColBreak columnBreak = columnPageBreaks[i];
            // Each break is counted at most once per row that triggers it; a break already visited
            // or disabled is skipped.
            if (!columnBreak.disabled && !columnBreak.visited)
            {
                for (int row = 0; row < rowList.size(); row++)
                {
                    boolean breakTest = columnBreak.pageBreak(row, maxColumn);
                    if (breakTest)
                    {
                        columnBreak.visited = true;
                        count++;
                    }
                }
            }
        }
        return count;
    }


    private Coords processFirstRow(DocLayout layout,RowProperties firstRow, int column, boolean center)
    {
        Coords newPoint = new Coords(firstRow.corner.x,firstRow.corner.y);

        if (pageOrder == 1)
            documentRowPoint.y = newPoint.y;
        if (center && centerOnPage())
            centerPage(0, column, layout);

        return newPoint;

    }


    private Coords processPageBreak(DocLayout layout,int rowNum, int columnNumber, boolean center, double rowBreakY, Coords newPoint,Coords pageMax)
    {
        int rowEnd = rowList.size();
        Coords newStartPoint = newPoint.copy();
        Coords newPageMax = pageMax.copy();
        // The rows laid out on the finished page end just before the row that forced the break.
        currentEndRow = rowNum - 1;

        // With drawings present and no break position given, the row is clipped at the drawing so
        // the break falls there.
        if (hasDrawing(layout) &&  rowBreakY == 0.0)
        {
            rowBreakY = clipRowAtY(layout,newStartPoint);
        }

        newStartPoint = doPageBreak(layout,false, headerRowsRepeated, false, newPageMax, null,rowBreakY,-1);

        // The page extent before the break is kept for down-then-over order before it is reset to
        // the new start point.
        if (pageOrder == 1)
            pageBreakMaxUsed = newPageMax.copy();
        newPageMax = newStartPoint.copy();

        if (center && centerOnPage())
            centerPage(rowNum, columnNumber, layout);

        // Header rows are repeated only when rows remain; the last row needs no new headers.
        if(rowNum != rowEnd)
        {
            if(printHeadings)
                newStartPoint.y += printHeaderRows(false, layout, rowNum, columnNumber, newStartPoint);


            // hRows is an int, so the header height added to y is whole units.
            int hRows = printHeaderRows(true, layout, rowNum, columnNumber, newStartPoint);
            newStartPoint.y += hRows;
            if (hRows > 0)
                headerRowsRepeated = true;
        }

        // The new page starts with no row height used and with this row as its first row.
        heightRowsThisPage = 0.0;
        currentStartRow = rowNum;
        // pageMax is updated in place because the caller holds the same object.
        pageMax.x = newPageMax.x;
        pageMax.y = newPageMax.y;
        return newStartPoint;
    }


    int printAreaVisited(int rowNum, int lastRowNum, int columnNumber)
    {
        int rowEnd;
        int columnEnd;
        int stat = 0;

        // Row and column counts span the inclusive print-area bounds, e.g. rows 3 to 7 give 5
        // rows; both arrays need at least two entries.
        rowEnd = (printAreaRows[1] - printAreaRows[0]) + 1;
        columnEnd = (printAreaColumns[1] - printAreaColumns[0]) + 1;

        // Bit 1 marks the rows as done: down-then-over order tests the current row, over-then-down
        // order tests the last row laid out.
        if (pageOrder == 1 && rowNum == rowEnd)
            stat |= 1;
        else if (pageOrder == 2 && lastRowNum == rowEnd)
            stat |= 1;

        // Bit 2 marks the columns as done, so a result of 3 means the whole print area has been
        // visited.
        if (columnNumber >= columnEnd)
            stat |= 2;

        return stat;
    }


    // 2 = continue from the page break text state, 1 = from the column break text state, 0 = none
    public int continuedCellUseSavedState(DocLayout docLayout)
    {
        // A saved state is used only when the table holds just the continued row, plus a header
        // row if there is one, and the list has an entry for the 1-based cellNum.
        if (cellsPgBreakTextState != null && cellsPgBreakTextState.size() > cellNum - 1
                && ((headerRow() == null && rowList.size() == 1) || (headerRow() != null && rowList.size() == 2)))
            return 2;
        if (cellsColBrkTextState != null && cellsColBrkTextState.size() > cellNum - 1
                && ((headerRow() == null && rowList.size() == 1) || (headerRow() != null && rowList.size() == 2)))
            return 1;
        return 0;
    }


    public void setMergeTopCell(int mergeID, CellProperties topCell)
    {
        // mergeID must be within the 1000 merge slots and that slot must already hold a Merge, or
        // this call throws.
        if (merges != null && topCell != null)
            merges[mergeID].topCell = topCell;
    }


    public PageContent getProcessTextState(int cellSpansBreak)
    {
        PageContent textState = null;
        if (cellSpansBreak == 2)
        {
            // cellNum is 1-based, so cell 1 reads element 0 of the saved state list.
            textState = (PageContent) cellsPgBreakTextState.elementAt(cellNum - 1);
        }
        else if (cellSpansBreak == 1)
        {
            textState = (PageContent) cellsColBrkTextState.elementAt(cellNum - 1);
        }
        // The inner check returns the same object as the fall-through, so null or non-text states
        // are returned unchanged.
        if (textState != null && textState.content != null && textState.content instanceof TextLayout)
        {
            TextLayout tL = (TextLayout) textState.content;
            if (tL.textProps != null)
            {
                return textState;
            }
        }

        return textState;
    }


    public boolean isContinued(PageLayout page)
    {
        if (cellsColBrkTextState == null && cellsPgBreakTextState == null)
        {
            if (replayRowStartID != -1)
            {
                return true;
            }
        }
        else
        {
            return true;
        }

        return false;
    }


    // when rows are replayed in a later column, hand out a fresh copy of the table
    public TableProperties prepAndGetCopiedInstance(DocLayout docLayout)
    {
        // Per-layout values are cleared on both paths, including the one that returns this same
        // table.
        maxY = 0.0;
        saveMaxDescender = 0.0f;
        row = null;
        absoluteTableMoveToNextPage = false;

        // A fresh copy is returned only when rows are replayed from the second column onward.
        if (replayRowStartID != -1)
        {
            if (docLayout.page.currentColumn > 1)
            {
                TableProperties newTable = this.copy();
                newTable.resetState();
                Merge[] newMerges = copyMerge(this);
                // The copied merges are stored on this table, not on the new one.
                this.merges = newMerges;
                // Start the copy with no rows
                newTable.rowList = new Vector();
                cellsColBrkTextState = null;
                removedRowNum = 0;
                return newTable;
            }
        }
        return this;
    }


    public RowProperties getRow(int rowContentID)
    {

        for (int i = 0; i < rowList.size(); i++)
        {
            RowProperties row = (RowProperties) rowList.elementAt(i);
            if (row.contentID == rowContentID)
                return row;
        }

        return null;
    }


    public boolean doesCellHasBreakingNestedTable(Integer cellID)
    {
        // A missing map or a missing key both read as false.
        Boolean  contains = new Boolean(false);
        if (cellsWithBreakingNestedTable != null)
            contains = cellsWithBreakingNestedTable.get(cellID);
        if (contains == null)
            return false;
        return contains.booleanValue();
    }


    public void addToCellsWithBreakingNestedTable(Integer cellContentID, Boolean containsBreakingNestedTable)
    {
        if (cellsWithBreakingNestedTable == null)
            cellsWithBreakingNestedTable = new Hashtable<Integer, Boolean>();
        cellsWithBreakingNestedTable.put(cellContentID, containsBreakingNestedTable);
    }


    double nextWrapXInline(DocLayout layout, double xPos, double lMargin, double rMargin)
    {
        double nextX = xPos;
        double pageSpan = rMargin - lMargin;
        LayoutBox lBox = null;

        if (layout.activeSize() > 0)
            lBox = layout.activeGet(0);

        // Text wraps beside the table only for a table narrower than the page span and when the
        // first active box is an inline drawing.
        if (this.wrapCode == 2 && this.width() < pageSpan && lBox != null && lBox.isDrawingBox() && lBox.isInline())
        {
            // With no absolute position, the next text starts after the table width plus the
            // distance from text.
            if (this.dxaAbs == 0)
                nextX = origin.x + this.width() + this.dxaFromText;
            else
            {
                switch (this.dxaAbs)
                {
                    // An absolute position of -8 sends the text back to the left margin; other
                    // values leave xPos unchanged.
                    case -8:
                        nextX = lMargin;
                        break;
                    default:
                        break;
                }
            }
        }
        return nextX;
    }


    TextLayout lastTextLayout()
    {
        TextLayout lastLayout = null;
        int nRows = 0;
        double cellMaxY = -1.0;

        if (rowList != null)
            nRows = rowList.size();
        // Rows are walked from last to first, and the text with the greatest y wins; on equal y
        // the first one found is kept.
        for (int i = nRows; i > 0; i--)
        {
            RowProperties row = (RowProperties)rowList.elementAt(i-1);
            int nCells = 0;
            if (row.cellList != null)
                nCells = row.cellList.size();
            for (int j = 0; j < nCells; j++)
            {
                CellProperties cell = (CellProperties)row.cellList.elementAt(j);
                if (cell.textList != null && cell.textList.size() > 0)
                {
                    // Only the last text layout in each cell is compared.
                    TextLayout tLayout = (TextLayout)cell.textList.lastElement();
                    if (tLayout.point.y > cellMaxY)
                    {
                        cellMaxY = tLayout.point.y;
                        lastLayout = tLayout;
                    }
                }
            }
        }
        return lastLayout;
    }


    private boolean drawingConsumed(DocLayout layout, int nPages)
    {
        // Uses the first non-behind-text drawing; that list must not be empty.
        DrawingBox dBox = (DrawingBox)layout.nonBehindTextBoxList.elementAt(0);
        double    bWidth = dBox.box.drawnWidth();
        double   heightAllRows = this.rowsMax.y - this.origin.y;
        int pgWidth = layout.page.getPrintablePageWidth();
        int  pgHeight = layout.page.getPrintablePageHeight();
        boolean eligible = false;

        // Fit-to-page settings, a table taller than the page, or explicit row breaks rule out
        // placing the drawing on one page.
        if (getFitPagesHigh() > 0 || getFitPagesWide() > 0)
            return false;
        else if(heightAllRows > pgHeight)
            return false;
        else if(rowPageBreaks != null)
            return false;

        // The drawing is eligible only without header rows or a print area, and only when it fits
        // within the printable width and height.
        if (headerRows == null && printAreaColumns == null && printAreaRows == null && bWidth < pgWidth && dBox.box.minima.y < pgHeight)
            eligible = true;

        return eligible;
    }


    private void insertRowHeadingCells()
    {

    }


    /**
     * Printed headings add the first row's height as a vertical offset.
     */
    private double setVerticalAdjust()
    {
        double adjust = 0.0;
        if (printHeadings)
        {
            RowProperties row = (RowProperties)rowList.elementAt(0);
            adjust = row.actualHeight;
        }
        return adjust;
    }




    /**
     * Printed headings add the first cell's width as a horizontal offset.
     */
    private double setHorizontalAdjust()
    {
        double adjust = 0.0;

        if (printHeadings)
        {
            RowProperties row = (RowProperties)rowList.elementAt(0);
            CellProperties cell = (CellProperties)row.cellList.elementAt(0);
            adjust = cell.width;
        }
        return adjust;
    }


    RowProperties getLastRow()
    {
        if ((rowList != null) && (rowList.size()) > 0)
            return (RowProperties)rowList.elementAt(rowList.size() - 1);
        else
            return null;
    }


    public boolean isRTL()
    {
        return rtlTable;
    }


    public void setRTLTable(boolean rtl)
    {
        rtlTable = rtl;
    }


    public boolean preProcessIncrementalRow(RowProperties newRow)
    {
        boolean breakTest;

        // Any pending halt is cleared before a new incremental row is tested.
        if (haltRowParsing > 0)
            haltRowParsing = 0;

        // When the row does not fit below yCorner, neighbors are fixed and a column or page break
        // is tried before the table is placed again.
        breakTest = dLayout.page.pageBreak(yCorner,newRow.height,false);

        if (breakTest)
        {
            setNeighbors();
            Log.logPrintf(3,"Printing page number: %d\n",dLayout.page.pageCount + 1);
            breakTest = dLayout.page.columnPageBreak(dLayout,newRow.height,null,xCorner,yCorner,true);
            setTablePosition(dLayout);
        }

        return breakTest;

    }


    private boolean blankPageDetection(int fromRow, int fromCol)
    {
        boolean blank = true;

        for (int rowNum = fromRow; rowNum < rowList.size(); rowNum++)
        {
            RowProperties row = (RowProperties)rowList.elementAt(rowNum);
            for (int column = 0; column < row.cellList.size(); column++)
            {
                CellProperties cell = (CellProperties)row.cellList.elementAt(column);
                // Cells with text mode bit 2 are checked from column 0, not from fromCol, so any
                // such cell with content keeps the page.
                if ((cell.textMode & 2) != 0)
                {
                    if (!cell.empty())
                        return false;
                }
            }
            for (int column = fromCol; column < row.cellList.size(); column++)
            {
                CellProperties cell = (CellProperties)row.cellList.elementAt(column);
                if (!cell.empty())
                    return false;
                // Merged cells and cells with a fill color count as content even when they hold no
                // text.
                if (cell.mergeChildWidth > 0.0 || cell.mergeID >= 0)
                    return false;
                if (cell.fillProps != null && (cell.fillProps.foregroundColor != -1 || cell.fillProps.backgroundColor != -1))
                    return false;
            }
        }
        return blank;
    }
}
