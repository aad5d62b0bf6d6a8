package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class TableProperties {
    public int contentID = 0;
    public int pageOrder = 0;
    public boolean incrementalPrinting = false;

    public short rowsRequired = 0;
    
    public int dyaAbs;
    public int dxaAbs;
    public int verticalPosition = -1;
    public int horizontalPosition = -1;
    public int wrapCode;
    public boolean boxInLineWithFrame = false;
    public Coords origin;
    public double xPos;
    public double yPos;
    public double xCorner;
    public double yCorner;
    public int alignment;
    public int indent;
    public double cellWidth;
    public short cellNum;
    public short rowNum;

    public double actualWidth;

    public double actualHeight;
    public int removedRowNum = 0;
    public float saveMaxDescender;
    ParagraphProperties savePrevPara;

    public double maxY;
    public Vector rowList;
    public RowProperties row;
    public DocLayout dLayout = null;
    public double leftMargin;
    public boolean isFrame = false;
    public boolean isStory = false;

    private int firstPageNum = -1;

    public LayoutBox parent = null;
    Vector cellsPgBreakTextState;
    public Vector cellsColBrkTextState;

    // Row at which a replay starts, -1 when there is none.
    int replayRowStartID = -1;
    boolean nested = false;
    boolean nestedBreaksAcrossColPage;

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

}
