package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class TableProperties {
    // These variables are used when printing tables across page boundaries
    public int[] printAreaRows;
    public int[] printAreaColumns;
    public double printAreaIgnoreHeight;
    public int[] drawingOrigin = null;      // Origin of drawing within table
    public boolean printHeadings = false;   // Print row headings across page boundaries

    private Coords drawingAreaPrinted = new Coords(0, 0);
    private Coords documentRowPoint = new Coords(0, 0);
    public Coords rowsMax = new Coords(-1,-1);
    public int verticalPosition = -1;
    public int dxaFromText;
    public int dyaFromText;
    public int dxaRightFromText;
    public int dyaBottomFromText;
    public Coords origin;
    public int alignment;
    public int vertAlignment;
    public Vector rowList;
    public RowProperties row;
    public DocLayout dLayout = null;
    public double leftMargin;
    public boolean isFrame = false;
    public double xCenterAlign = 0.0;
    public double yCenterAlign = 0.0;
    private Vector headerRows;
    private int headerRowsHeight = 0;
    private Coords headerRowsOrigin = new Coords(-1, -1);
    private double headerRowsVerticalDisplacement;
    private boolean headerRowsVisited = false;
    private Coords firstRowOrigin;

    public Merge[] merges = new Merge[1000];
    public LayoutBox parent = null;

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
            newPoint = (Coords)thisbox.getPoint().copy();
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
        Coords curPoint = (Coords)origin.copy();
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
            bOrigin = (Coords)dBox.box.getPoint().copy();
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

}
