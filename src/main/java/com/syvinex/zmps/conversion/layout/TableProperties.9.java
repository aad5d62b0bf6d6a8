package com.syvinex.zmps.conversion.layout;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.parser.PageColBreak;

import java.util.Hashtable;
import java.util.Vector;

public class TableProperties
{
    // --------------------
    // Instance Variables
    // --------------------
    public int         pageOrder              = 0;
    public short       haltRowParsing         = 0;
    public int[]       rowPageBreaks;
    public PageColBreak[] columnPageBreaks = null;
    public int[]       printAreaRows;
    public int[]       printAreaColumns;
    public boolean     printHeadings          = false;
    private Coords     documentRowPoint        = new Coords(0.0,0.0);
    public Coords      rowsMax                 = new Coords(-1.0, -1.0);
    public int         dxaAbs,wrapCode,dxaFromText;
    public Coords      origin;
    public double      xCorner, yCorner;
    public short       cellNum;
    public short       rowNum;
    public int         removedRowNum          = 0;
    public float       saveMaxDescender;
    boolean            saveTabPending;
    ParagraphProperties savePrevPara;
    double             saveLastTabStop;
    int                saveTabCount;
    public double      maxY;
    public Vector      rowList;
    public RowProperties row;
    public DocLayout   dLayout                 = null;


    public Coords      saveCurrentPoint;
    public boolean isFrame = false;
    private Vector headerRows;

    private int currentStartRow;
    private int currentEndRow;
    private double heightRowsThisPage;


    // pageBreakMaxUsed is set after a page break
    public Coords pageBreakMaxUsed = new Coords(-1.0, -1.0);

    private Coords		firstRowOrigin;
    boolean        absoluteTableMoveToNextPage = true;


    public Merge[] merges = new Merge[1000];

    private boolean headerRowsRepeated = false;

    private LayoutBox saveObstruction;
    private LayoutBox saveNextPointObstruction;


    Vector cellsPgBreakTextState;
    public Vector cellsColBrkTextState;
    int replayRowStartID = -1;


    // Cells that hold a nested table which itself breaks across pages or columns,
    // keyed by the cell's content ID
    private Hashtable<Integer, Boolean> cellsWithBreakingNestedTable;


    private PageContent cellHeightsVertFlow = null;


    private double saveCompression;
    private PageContent saveLineState;
    private boolean saveUndoCompression;
    private boolean rtlTable;

    private TextLayout saveLatinRunfirstTextLayout;
    private double saveCurrentLatinRunTextWidth;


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
            contains = (Boolean)cellsWithBreakingNestedTable.get(cellID);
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
