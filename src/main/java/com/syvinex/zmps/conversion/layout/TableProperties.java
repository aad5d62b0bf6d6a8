package com.syvinex.zmps.conversion.layout;
import com.syvinex.java.util.ConversionException;
import com.syvinex.memory.Util;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.parser.PageColBreak;

import java.util.Hashtable;
import java.util.Vector;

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
}
