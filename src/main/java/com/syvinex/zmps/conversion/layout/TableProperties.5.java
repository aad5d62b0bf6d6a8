package com.syvinex.zmps.conversion.layout;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.parser.PageColBreak;
import java.util.Vector;

/**
 * Splits a table across pages in one of two page orders and tracks pages wide/high, header-row
 * repetition, print-area status and drawing pages. Layout state is held in fields and reset at the
 * start of each pageOrderPrint call, so an instance is not reentrant.
 */
public class TableProperties {
  public int pageOrder = 0;
  public boolean incrementalPrinting = false;

  public PageColBreak[] columnPageBreaks = null;
  public int[] printAreaRows;
  public boolean printHeadings = false;

  private int printAreaStatus = 0;        // bitwise print area status, 3 => end of area
  public Coords currentDocumentOrigin = new Coords(-1,-1); // table origin on document

  private Coords drawingAreaPrinted = new Coords(0, 0);
  private Coords documentRowPoint = new Coords(0, 0);

  private int drawingAreaPages = 0; // count pages in use for drawing

  private int adjustHorizontal = 0;
  private int adjustVertical = 0;
  private int drawingTotalPages = 0;

  public Coords rowsMax = new Coords(-1, -1);

  public  Coords origin;
  public  double maxY;

  public  Vector rowList;

  public boolean printTotalPages = false;
  private int calculatedTotalPages = 0;
  private int pagesWidePrinted = 0;
  private int pagesHighPrinted = 0;

  public int pagesEmitted = 0;

  public double parsedScale = 0.0;

  private Vector headerRows;
  private Vector pageSizes;
  private int headerRowsHeight = 0;
  private int currentStartRow;
  private int currentEndRow;

  private double heightRowsThisPage;

  private boolean headerRowsVisited = false;

  boolean blankPagesRemain = false;

  public Coords pageBreakMaxUsed = new Coords(-1, -1);
  int maxColumnNumber = 0; // max column index in print

  private boolean drawingDoneInWidth;
  private boolean drawingDoneInHeight;
  private boolean headerRowsRepeated = false;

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
  }
}
