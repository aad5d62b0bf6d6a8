/*
 * Holds the layout state of one table row: requested and measured sizes, margins, borders,
 * page-break flags and an ordered Vector of CellProperties. Drawing first prepares the cells,
 * either by spreading overflowing text into neighbours or by linking each cell to the cell above
 * it. It then walks the cells, advancing an x position, has each cell draw itself, and builds up
 * the row width and the table's maxY. Most other methods answer page-break and merge questions by
 * scanning cellList and reading the owning TableProperties' merges array through each cell's
 * mergeID. Cells are tied to neighbours through topCell, bottomCell, leftCell and rightCell, which
 * several methods set or read.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

public class RowProperties
{
	/**
	 * copyFrom shares this reference with the source row, while the copy constructor creates a new
	 * grid; draw reads grid.y + grid.Height to raise table.maxY.
	 */
	public TableGrid grid;
	/**
	 * Raw Vector of CellProperties in column order; most methods index it directly and assume it
	 * is non-null.
	 */
	public Vector cellList;
	
	/**
	 * getHeight treats a negative value as its absolute size; otherwise the larger of height and
	 * actualHeight wins.
	 */
	public double height;
	public double actualHeight;
	/**
	 * printable refuses an already printed row unless the table is a story, the header repeats, or
	 * pageOrder is non-zero.
	 */
	public boolean printed;
	
	// width = larger of actual size and size from drawing command.
	// actualWidth = size as calculated during table construction
	// size from drawing command is performed before table size changed by
	// fitting columns to table.
	public double width;
	public double actualWidth;
	/**
	 * A zero value is replaced by the table's spacing when draw runs, so rows without their own
	 * spacing inherit it.
	 */
	public double cellSpacing;
	/**
	 * Running maximum of the index-0 pattern width of every cell passed to addCell.
	 */
	public double maxCellBorderWidthTwips=0;
	
	public int widthIndent;
	
	public int alignment;
	public BorderList borders = new BorderList();
	public double leftMargin, rightMargin;
	public double topMargin, bottomMargin;
	/**
	 * Its y value is the row's vertical position, used as the reference for page-break checks and
	 * text shifts.
	 */
	Coords corner;
	public boolean tableHeader;
	public boolean cantSplit = false;
	public boolean columnHeading=false;
	public boolean colPgBreak;
	public int rowNum = -1;
	public double maxTM = 0.0;
	public double maxBM = 0.0;
	public int contentID;
	public boolean manualSetHeight=false;
	public boolean autofit;
	public boolean thickTop = false;
	public boolean thickBot = false;
	public boolean customHeight = false;
	
    /*
     * Hidden rows are added to handle row merges that are followed by hidden rows. This
     * field should be set true for rows we add in writeRowProp in TableProc.
     */
	public boolean hidden = false;

	
	public RowProperties()
	{
	}
	
	/**
	 * Deep-copies the cells, borders and corner but keeps the same grid; rowp must have a non-null
	 * corner and cellList or this throws NullPointerException.
	 */
	public void copyFrom(RowProperties rowp)
	{
		height = rowp.height;
		actualHeight = rowp.actualHeight;
		width = rowp.width;
		actualWidth = rowp.actualWidth;
		widthIndent = rowp.widthIndent;

		manualSetHeight = rowp.manualSetHeight;
		maxTM = rowp.maxTM;
		maxBM = rowp.maxBM;
		
		alignment = rowp.alignment;
		// A fresh list, filled with copied cells below, so editing the copy's cells never changes
		// the source row's cells.
		cellList = new Vector();

		corner = rowp.corner.copy();
		
		for (int i = 0; i < rowp.cellList.size(); i++)
		{
			CellProperties newCell = new CellProperties();
			newCell.copyFrom( ((CellProperties) rowp.cellList.elementAt(i)) );
			cellList.add(newCell);
		}
		
		grid = rowp.grid;
		borders = rowp.borders.copy();
		leftMargin = rowp.leftMargin;
		rightMargin = rowp.rightMargin;
		topMargin = rowp.topMargin;
		bottomMargin = rowp.bottomMargin;

		autofit = rowp.autofit;
		tableHeader = rowp.tableHeader;
		contentID = rowp.contentID;
		rowNum = rowp.rowNum;
		hidden = rowp.hidden;
		cantSplit = rowp.cantSplit;
		printed = rowp.printed;
		cellSpacing = rowp.cellSpacing;
		maxCellBorderWidthTwips = rowp.maxCellBorderWidthTwips;
		thickTop = rowp.thickTop;
		thickBot = rowp.thickBot;
		customHeight = rowp.customHeight;
	}

	/**
	 * Copies the row settings without its cells; the new row starts with
	 * an empty cell list and a new grid.
	 * @param rowP row to copy from
	 */
	public RowProperties(RowProperties rowP)
	{
		height = rowP.height;
		actualHeight = rowP.actualHeight;
		width = rowP.width;
		actualWidth = rowP.actualWidth;
		widthIndent = rowP.widthIndent;
		manualSetHeight = rowP.manualSetHeight;
		maxTM = rowP.maxTM;
		maxBM = rowP.maxBM;
		
		alignment = rowP.alignment;
		
		cellList = new Vector();
		// Unlike copyFrom, printed and corner are not copied here, so corner stays null and
		// printed stays false.
		grid = new TableGrid();
		
		borders = rowP.borders.copy();
		leftMargin = rowP.leftMargin;
		rightMargin = rowP.rightMargin;
		topMargin = rowP.topMargin;
		bottomMargin = rowP.bottomMargin;
		
		autofit = rowP.autofit;
		tableHeader = rowP.tableHeader;
		contentID = rowP.contentID;
		rowNum = rowP.rowNum;
		hidden = rowP.hidden;
		cantSplit = rowP.cantSplit;
		cellSpacing = rowP.cellSpacing;
		maxCellBorderWidthTwips = rowP.maxCellBorderWidthTwips;
		thickTop = rowP.thickTop;
		thickBot = rowP.thickBot;
		customHeight = rowP.customHeight;
	}

	/**
	 * Stores the cell's position and appends it, keeping maxCellBorderWidthTwips as the largest
	 * index-0 border width seen so far.
	 */
	public void addCell(CellProperties newCell, double x, double y)
	{
		newCell.point = new Coords(x, y);
		cellList.addElement(newCell);
		if (newCell.borders.getPatternWidthTwips(0) > maxCellBorderWidthTwips)
			maxCellBorderWidthTwips = newCell.borders.getPatternWidthTwips(0); 
	}

	/**
	 * Returns the last cell, or null when the list is empty; a null cellList throws.
	 */
	public CellProperties currentCell()
	{
		CellProperties cell=null;
		int n = cellList.size()-1;
		if (n >= 0)
			cell = (CellProperties) cellList.elementAt(n);
		return cell;
	}
	
	/**
	 * Example: a printed row in a non-story table with header repeat off and pageOrder 0 returns
	 * false; turning on either of the last two makes it true again.
	 */
	public boolean printable(TableProperties table)
	{
		boolean rowPrint = true;
		if (printed && table.isStory == false)
			rowPrint = false;
		if (tableHeaderActive(table))
			rowPrint = true;
		if (table.pageOrder != 0)
			rowPrint = true;
		return rowPrint;
	}
	
	public void draw(DocLayout layout, TableProperties table, Coords advancePoint)
	{
	    	    // During printing with a non-zero pageOrder, text overflow into neighbours is
	    	    // prepared; otherwise cells are only linked to the row above.
	    	    if (table.pageOrder != 0 && layout.page.printingInProgress)
		    preCellScan(layout, table, advancePoint);
	    	    else
		    preScanCellNeighbor(layout, table);
	    
	    if(table.exactHeight != 0)
		adjustTopAlignedText(layout, table);
	    
	    if (this.cellSpacing == 0)
	    {
	    	this.cellSpacing = table.cellSpacing;
	    }
		// With spacing, the row's own index-0 border width is skipped vertically before any cell
		// is drawn.
		if (this.cellSpacing != 0)
		{
			advancePoint.y += this.borders.getPatternWidthTwips(0);
		}
		
		// These trackers are passed to each cell.draw so merge children split by a page break know
		// the first and last child printed so far on this page.
		CellProperties firstChildThisPage = null;
		CellProperties lastChildThisPage = null;
		boolean allPreviousCellsPrinted = true;
		
		double rowWidth = 0;
		for (int i = 0; i < cellList.size(); i++)
		{
			CellProperties cell = (CellProperties) cellList.elementAt(i);
			// The following line is important for RTL merge which takes
			// place in parent row but refers to a child row's cell width.
			if (layout.page.printingInProgress)
			{
			    if(cell.mergeChildWidth > 0)
				cell.origin.x = advancePoint.x;    
			}
			// Spacing between cells; note that each cell below also adds its own width plus
			// spacing.
			if (i > 0)
				rowWidth += cellSpacing;
			
		    if (TableProperties.debugFlag)
		    {
		    	String merge = "";
		    	if (cell.mergeID >= 0)
		    		merge = "Merge parent";
		    	else if (cell.mergeChildWidth > 0)
		    		merge = "Merge child";
			    Log.logPrintf(1, "Printing Cell Number: %d", i);
			    Log.logPrintf(1, " %s", cell.toString());
			    Log.logPrintf(1, " %s\n", merge);

			    Log.logPrintf(1, "    origin.x=%f width=%f", cell.origin.x, cell.width);
			    Log.logPrintf(1, " mergeChildWidth=%f\n", cell.mergeChildWidth);
		    }
			
		    // x only advances while printing, by the cell width including any merge-child width;
		    // RTL tables move leftward.
		    if ( layout.page.printingInProgress )
		    {
		    	double advanceWidth = cell.cellWidthWithChild();
		    	// width of child is stored with parent row.
		    	if ( table.isRTL() == false )
		    		advancePoint.x += advanceWidth;
		    	else
		    		advancePoint.x -= advanceWidth;
		    }
		    // The cell draws at its own origin.x; only y comes from the advancing point.
		    Coords drawPoint = new Coords(cell.origin.x, advancePoint.y);
			cell.draw(layout, table, this, drawPoint, firstChildThisPage, lastChildThisPage, allPreviousCellsPrinted);
			
		    if (layout.page.printingInProgress && cell.mergeChildWidth > 0)
		    {
		    	// This is a horizontally merged cell that is fully or 
		    	// partially printed in a row spanning a page break.
		    	// we track the first partial cell in a sequence of 
		    	// horizontally merged cells and then track the last
		    	// child as the child that is fully or partially printed as
		    	// the end of the sequence.
		    	if (cell.printed)
		    	{
					if (firstChildThisPage == null)
			    		firstChildThisPage = cell;
					lastChildThisPage = cell;
		    	}
		    	else
		    	{
		    		allPreviousCellsPrinted = false;
		    	}
		    }
		    
		    if (cell.mergeID >= 0)
		    {
		    	// a merge parent ends the tracked sequence of merge children.
		    	firstChildThisPage = null;
		    	lastChildThisPage = null;
		    }
		    
			if ( table.isRTL() )
				rowWidth -= (cell.cellWidthWithParent() + cellSpacing);
			else
				rowWidth += (cell.cellWidthWithParent() + cellSpacing);
			
			// Raises the table's maxY to this row's grid bottom; the value is the same on every
			// pass.
			double y = grid.y + grid.Height;
			table.maxY = Math.max(table.maxY, y);
		}
		
		// Added rather than assigned, so each call to draw increases actualWidth again.
		actualWidth += rowWidth;
	}
	
	/**
	 * Collects unprinted cells in order, stopping after the first one whose column (startCell plus
	 * the count of unprinted cells already taken) has a page break for row r. Returns null when
	 * every cell is printed. Example: startCell 2 with a break at column 3 returns the first two
	 * unprinted cells.
	 */
	public Vector nonPrintedCells(TableProperties table, int r, int startCell)
	{
		int m = 0;
		Vector newList = null;
		for (int i = 0; i < cellList.size(); i++)
		{
			CellProperties cell =(CellProperties) cellList.elementAt(i);
			if (!cell.printed)
			{
				if (newList == null)
					newList = new Vector();
				newList.addElement(cell);
				if (table.pageBreakThisColumn(r, startCell+m))
				{
					break;
				}
				m++;
			}
		}
		
		return newList;
	}

	/**
	 * True for a null or empty list; a cell makes the row non-empty only if it is not empty() and
	 * also not isNull(). The scan stops at the first such cell.
	 */
	public boolean empty()
	{
		boolean isEmpty=true;
		
		if (cellList != null && cellList.size() > 0)
		{
			for (int i=0; i<cellList.size(); i++)
			{
				CellProperties cell = (CellProperties) cellList.elementAt(i);
				if (!cell.empty())
					isEmpty = false;
				if (!isEmpty)
				{
					isEmpty = cell.isNull();								
				}
				if (!isEmpty) break;
			}
		}
		return isEmpty;
	}
	
	/**
	 * rowNum is treated as 1-based, so the previous row is at index rowNum-2. Example: this row
	 * has widths 100,100 and the previous row one cell of 200; both cells reach running width 100
	 * and 200 within that cell, so both get it as topCell.
	 */
	private void preScanCellNeighbor(DocLayout layout, TableProperties table)
	{
		double curw = 0;
		double prew = 0;

		if (rowNum > 1 && table.rowList != null 
				&& table.rowList.size() > rowNum-1
				&& table.rowList.elementAt(rowNum-2) != null 
				)
		{
			RowProperties preRow = (RowProperties)table.rowList.elementAt(rowNum-2);
			for (int j=0; j<cellList.size(); j++)
			{
				CellProperties currentCell = (CellProperties) cellList.elementAt(j);
				curw += currentCell.width;
				prew = 0;
				for (int i=0; i<preRow.cellList.size(); i++)
				{
					CellProperties preCell = (CellProperties) preRow.cellList.elementAt(i);
					prew += preCell.width;
					// A previous-row cell becomes the top neighbour once the running width of the
					// previous row reaches that of this row; the j >= i test never links a cell to
					// a previous-row cell at a later index.
					if (prew >= curw && (j >= i))
					{
						currentCell.topCell = preCell;
						break;
					}
				}
			}
		}
	}
	
	/**
	 * For each top merge cell (position 1), flags the merge when its height would cross a page at
	 * points.y. Then any single, non-merged cell whose text is wider than the cell spreads into
	 * empty neighbours according to paragraph justification. textPosition collects bit flags that
	 * the find methods set on the cells they cover.
	 */
	private void preCellScan(DocLayout layout, TableProperties table, Coords points)
	{
		for (int j=0; j<cellList.size(); j++)
		{
			CellProperties currentCell = (CellProperties) cellList.elementAt(j);
			TextFlow tFlow = currentCell.textDirection(currentCell.rotation);
			if ( currentCell.mergeID >= 0 )
			{
				TableProperties.Merge mData = table.merges[currentCell.mergeID];
				if ( currentCell.mergePosition ==1 )
				{
					boolean breakTest = layout.page.pageBreak(points.y, mData.height, false);
					if ( breakTest )
						mData.pageBreak=true;
				}
			}
			
			// Cells are skipped when there is no text, textMode bit 2 is clear, the cell is
			// merged, bit 0x20 or 8 is set, or the text list is empty.
			if ( currentCell.textList == null)
				continue;
			if ( (currentCell.textMode & 2) == 0 )
				continue;
			if ( currentCell.mergeID != -1 )
				continue;
			if ( (currentCell.textMode & 0x20) > 0 )
				continue;
			if ( (currentCell.textMode & 8) > 0 )
				continue;
			if (currentCell.textList.isEmpty())
				continue;
			// if cell width is less than text width we load neighbors to either end
			// based on the cell alignment
			int textw = currentCell.textWidth(layout);
			// For vertical text the laid-out height stands in for the width.
			if (tFlow.isVertical())
			{
				textw = (int) layout.page.layoutHeight(currentCell.textList, tFlow);
			}
			
			// Text that fits clears textPosition, unless textMode bit 0x40 requests centering
			// across the selection.
			if ( textw <= currentCell.width && (currentCell.textMode & 0x40)==0)
			{
				currentCell.textPosition = 0;
				continue;
			}

			TextLayout tLayout = (TextLayout) currentCell.textList.elementAt(0);
			int align = tLayout.paragraph.justification;

			if ( align == 2 ) // if right justified, write text to left cells
			{
				findLeftCell(layout, currentCell, textw);
				currentCell.textPosition = 1;
			}
			else if ( align == 0 ) // if left justified, write text in left most cell
			{
				if ( (currentCell.textMode & 0x10)==0)
				{
					currentCell.textPosition = 2;
					findRightCell(layout, currentCell, textw);
				}
			}
			else if ( align == 1 ) // if center, write text to both side cells equally
			{
				if ( (currentCell.textMode & 0x40)>0)
				{
					currentCell.textPosition = 2;
					currentCell.processCenterAcrossSelection(layout);
				}
				else
				{
					double usedWidth = 0; 
					if ( textw != 0 )
					{
						// Each side needs half the text beyond the cell plus the cell itself:
						// textw 300 and width 100 give 200, so neighbours are added on each side
						// until the span reaches 200.
						usedWidth = ((double)textw + currentCell.width)/2.0;  // center align
						currentCell.textPosition = 4;
						findLeftCell(layout, currentCell, usedWidth);
						findRightCell(layout, currentCell, usedWidth);
					}
				}
			}
		}
	}
	
	/**
	 * Walks leftward while the neighbour is empty or has zero text width, its textPosition bit 1
	 * is clear, and the collected width is still below textWidth. Each step sets border type 0 on
	 * side 1 of the current cell and side 3 of the neighbour. Example: width 100, text 250, empty
	 * neighbours of 100 give 200 and then 300, so two neighbours are taken. The final cell gets
	 * bit 2.
	 */
	private void findLeftCell(DocLayout layout, CellProperties oCell, double textWidth)
	{
		CellProperties cell = oCell;
		double totalWidth = oCell.width;

		while ( (cell.leftCell != null) &&
				( cell.leftCell.empty() || cell.leftCell.textWidth(layout) == 0) &&
				( (cell.leftCell.textPosition&1) == 0)  && totalWidth < textWidth )
		{
			cell.borders.setType(1, 0);
			cell.leftCell.borders.setType(3, 0);
			totalWidth += cell.leftCell.width;
			cell.textPosition |= 4;
			cell = cell.leftCell;
		}
		cell.textPosition |= 2;
	}
	
	/**
	 * Mirror of findLeftCell without the textPosition check; the last cell reached gets bit 1,
	 * plus bit 8 when nothing lies to its right.
	 */
	private void findRightCell(DocLayout layout, CellProperties oCell, double textWidth)
	{
		CellProperties cell = oCell;
		double totalWidth = oCell.width;

		while ( (cell.rightCell != null ) &&
				( cell.rightCell.empty() || cell.rightCell.textWidth(layout) == 0) &&
				( totalWidth < textWidth )  )
		{
			cell.borders.setType(3, 0);
			cell.rightCell.borders.setType(1, 0);
			totalWidth += cell.rightCell.width;
			cell.textPosition |= 4;
			cell = cell.rightCell;
		}
		cell.textPosition |= 1;
		if ( cell.rightCell == null)
			cell.textPosition |= 8;
	}
	
	/**
	 * Counts printed cells, leaving out merge-parent placeholders.
	 */
	public int cellsPrinted(TableProperties table)
	{
		int nPrinted=0;
		for (int i=0; i<cellList.size(); i++)
		{
			CellProperties cell = (CellProperties) cellList.elementAt(i);
			if (cell.printed && cell.isParentPlaceholder(table) == false)
				nPrinted++;
		}
		return nPrinted;
	}

	/**
	 * Collects cells from startColumn, counting only cells that are not multi-column merge
	 * placeholders toward nColumns; 0 or less means no limit. Placeholders after the limit are
	 * still added until a counted cell stops the loop. Example: nColumns 2 and cells A, B, P, C
	 * give A, B, P. Returns null when startColumn is at or past the end.
	 */
	public Vector cellSubSet(int startColumn, int nColumns, TableProperties.Merge[] merges)
	{
		int nFilled = 0;
		Vector subSet=null;
		int size = cellList.size();
		
		for (int i=startColumn; i<size; i++)
		{
			if (subSet == null)
				subSet = new Vector();
			
			CellProperties cell = (CellProperties) cellList.elementAt(i);
			TableProperties.Merge placeHolder = null;
			if ( merges != null && cell.mergeID != -1)
			{
				placeHolder = merges[cell.mergeID];
				if ( placeHolder.startCol == placeHolder.endCol )
					placeHolder = null;
			}
			if (nColumns > 0 && nFilled >= nColumns && placeHolder ==null)
				break;
			
			subSet.addElement(cell);
			if (placeHolder == null)
				nFilled++;
		}
		return subSet;
	}

	/**
	 * The sum is an int, so each compound addition truncates. Example: two cells of 100 with
	 * spacing 10 give 70 + 70 + 30 = 170.
	 */
	public int rowWidth()
	{
		int tWidth = 0;
		int numCells = cellList.size();
		for (int i=0; i<numCells; i++)
		{
			CellProperties cell = (CellProperties)cellList.elementAt(i);
			tWidth += cell.width - (3 * cellSpacing);
		}
		tWidth += ((numCells+1) * this.cellSpacing);
		return tWidth;
	}
	
	/**
	 * Returns the last cell of the leading run of printed or placeholder cells, or null if the
	 * first cell breaks the run.
	 */
	public CellProperties lastCellPrinted(TableProperties table)
	{
		CellProperties lastCell = null;
		for (int i=0; i<cellList.size(); i++)
		{
			CellProperties cell = (CellProperties) cellList.elementAt(i);
			if (cell.printed || cell.isParentPlaceholder(table))
				lastCell = cell;
			else
				break;
		}
		return lastCell;
	}
	
	/**
	 * Returns null when the row is empty or its first cell is unprinted; if no merge parent
	 * follows a trailing merge child, the child itself is returned.
	 */
	CellProperties getMergeCell()
	{
		CellProperties lastCell = null;
		int i;
		for (i=0; i<cellList.size(); i++)
		{
			CellProperties cell = (CellProperties) cellList.elementAt(i);
			if (!cell.printed)
				break;
			else
				lastCell = cell;
		}
		
		if (lastCell != null)
		{
			// When the last printed cell is a merge child, the next merge parent at or after the
			// first unprinted cell is returned instead.
			if (lastCell.mergeChildWidth > 0)
			{
				for (int j=i; j<cellList.size(); j++)
				{
					CellProperties cell = (CellProperties) cellList.elementAt(j);
					if (cell.mergeID >= 0)
					{
						lastCell = cell;
						break;
					}
				}
			}
		}
		
		return lastCell;
	}
	
	/**
	 * Passing false leaves existing topCell links untouched.
	 */
	public void updateNeighbor(boolean firstRowOnPage)
	{
		// the first row on a page has no cells above it
		if (firstRowOnPage)
		{
			for (int i=0; i<cellList.size(); i++)
			{
				CellProperties cell = (CellProperties) cellList.elementAt(i);
				cell.topCell = null;
			}
		}
	}
	
	public double getHeight()
	{
		// Example: height 200 with actualHeight 250 gives 250; height -300 gives 300.
		double rowHeight = height;
		
		// a negative height is used as an absolute value
		if (height < 0.0)
			rowHeight = Math.abs(height);
		else if (height < actualHeight)
			rowHeight = actualHeight;
		else
			rowHeight = height;
		
		return rowHeight;
	}
	
	/**
	 * Positive amounts are returned unchanged. Otherwise the row takes the smallest amount any
	 * cell can balance, stopping early at zero, and negates it. Example: cells returning 40 and 25
	 * give -25; an empty row gives -Integer.MAX_VALUE.
	 */
	public int balanceHeight(int amount)
	{
		int newAmount = Integer.MAX_VALUE;		
		if ( amount > 0 )
			return amount;
		
		for (int i=0; i<cellList.size(); i++)
		{
			CellProperties cell = (CellProperties) cellList.elementAt(i);
			int cellAmount = cell.balanceHeight(amount);
			
			if (cellAmount == 0)
				newAmount = 0;				
			else 
				newAmount = Math.min(cellAmount, newAmount);
			
			if (newAmount == 0)
				break;
		}
		return -newAmount;
	}
	
	public double rowHeight(TableProperties table)
	{
		double rHeight = actualHeight;
		
		// An unmeasured visible row falls back to the table default; a hidden row keeps 0.
		if ( rHeight == 0.0 && hidden == false)
		{
			rHeight = table.defaultRowHeight;
		}
		
		return rHeight;
	}
	
	/**
	 * Without checkPageBreaks, any cell at merge position 0 or 1 makes the row merged. With it,
	 * only position-1 cells whose Merge.pageBreak is set count, a flag preCellScan sets.
	 */
	public boolean isMerged(TableProperties table, boolean checkPageBreaks)
	{
		boolean merged = false;

		for (int i=0; i<cellList.size(); i++)
		{
			CellProperties cell = (CellProperties) cellList.elementAt(i);
			// Only cells belonging to a merge are checked.
			if ( cell.mergeID >= 0 && cell.mergePosition == 1)
			{
				TableProperties.Merge mData = table.merges[cell.mergeID];
				if (checkPageBreaks == false )
					merged = true;
				
				if ( checkPageBreaks )
				{
					if ( mData.pageBreak )
						merged = true;
				}
				if ( merged ) 
					break;
			}
			else if ( cell.mergeID >= 0 && cell.mergePosition == 0)
			{
				if ( checkPageBreaks == false )
					merged = true;
				if ( merged ) 
					break;
			}
		}
		return merged;
	}
	
	/**
	 * Hands each cell's text list object to the cell at the same index in destinationRow, up to
	 * the shorter row. It then shifts the text so its first line lands at destinationRow.corner.y
	 * less the cell's index-0 border and this row's bottom margin. Example: corner 1000, text at
	 * 700, border 20 and margin 50 give a shift of 230.
	 */
	public void handleMergedRow(RowProperties destinationRow)
	{
	    for(int indx = 0; indx < cellList.size(); indx++)
	    {
		CellProperties fromCell = (CellProperties)cellList.elementAt(indx);
		if ( indx > destinationRow.cellList.size() - 1 )	
		    break;
		CellProperties toCell = (CellProperties)destinationRow.cellList.elementAt(indx);
		toCell.textList = fromCell.textList;
		if(toCell.textList != null && toCell.textList.size() > 0)
		{
		    TextLayout lText = (TextLayout)toCell.textList.elementAt(0);
		    double shiftY = destinationRow.corner.y - lText.point.y;
		    shiftY -= (toCell.borders.getWidth(0) + this.bottomMargin);
		    toCell.adjustText(0, shiftY);
		}
	    }
	}
	
	/**
	 * This row must be in table.rowList, whose index selects its entry in rowAdjustments. Only a
	 * negative balance is used, and only when some top-aligned cell (vertAlign 0) has no space
	 * above and below its text. Then every top-aligned cell moves by a third of the balance: -90
	 * gives -30.
	 */
	private void adjustTopAlignedText(DocLayout dLayout, TableProperties table)
	{
	    boolean adjustText = false;
	    int rowInd = table.rowList.indexOf(this);
	    if(table.rowAdjustments == null)
		return;
	    int rowBalance = table.rowAdjustments[rowInd];
	    if(rowBalance >= 0)
		return;
	    for(int i = 0; i < this.cellList.size(); i++)
	    {
		CellProperties cell = (CellProperties)cellList.elementAt(i);
		if(cell.vertAlign == 0)
		{
		    double spaceAbove, spaceBelow;
		    spaceAbove = cell.spaceAboveText();
		    spaceBelow = cell.spaceBelowText();
		    if((spaceAbove+spaceBelow) <= 0)
			adjustText = true;
		}
		if(adjustText)
		    break;
	    }
	    if(!adjustText)
		return;
	    for(int i = 0; i < this.cellList.size(); i++)
	    {
		CellProperties cell = (CellProperties)cellList.elementAt(i);
		if(cell.vertAlign == 0)
		    cell.adjustText(0, ((double)rowBalance/3));
	    }
	}
	
	/**
	 * Acts only when the row may split and emitter output is disabled. A complete row cuts every
	 * cell at corner.y; otherwise only cells with a recorded pgBreakY are cut, at their own break.
	 */
	public boolean removeTxtBeyondColPgBrk(DocLayout dl, TableProperties table, boolean completeRow)
	{
		boolean pgBrk = false;
		boolean suppress = DocLayout.emitter.outputDisabled();
		if(isRowBreakAllowed(table, dl) && suppress)
		{
		    for(int i = 0; i < this.cellList.size(); i++)
		    {
			CellProperties cell = (CellProperties)cellList.elementAt(i);
			if(completeRow)
			    cell.removeContentBeyondPgBrk(dl, this.corner.y);
			else if(cell.pgBreakY != -1)
			    cell.removeContentBeyondPgBrk(dl, -1);
		    }
		}
		return pgBrk;
	}
	
	public void removeAllAnchoredBoxes(DocLayout dl, boolean removeEmbedded)
	{
		for (int i=0; i<cellList.size(); i++)
		{
			CellProperties cell = (CellProperties) cellList.elementAt(i);
			cell.removeAllAnchoredBoxes(dl, removeEmbedded);
		}
	}	
	
	/**
	 * True when the row may split and some cell, or its merge, has a recorded break. For cells at
	 * merge position above 0, the merge's break must lie strictly inside corner.y to corner.y +
	 * maxHeight. Example: corner 5000 and maxHeight 800 accept a break at 5400 but not at 6000.
	 */
	public boolean doesBreaksAcrossPage(double maxHeight, DocLayout layout, TableProperties tableRef)
	{
	    boolean pgBrk = false;
	    if(isRowBreakAllowed(tableRef, layout) && cellList != null)
	    {
		for(int i = 0; i < this.cellList.size(); i++)
		{
			CellProperties cell = (CellProperties)cellList.elementAt(i);
		    // mergeCt is checked before the merges array is indexed.
		    boolean checkMergeCell = ((cell.mergeID != -1 && tableRef.mergeCt > 0)
		    			  && (tableRef.merges[cell.mergeID].pgBreakY != -1));
		    if(cell.pgBreakY != -1 || checkMergeCell)
		    {
			if(cell.mergePosition > 0)
			{
			    if( (this.corner.y < tableRef.merges[cell.mergeID].pgBreakY)
				    && ((this.corner.y + maxHeight) > tableRef.merges[cell.mergeID].pgBreakY))
				pgBrk = true;
			}
			else
			    pgBrk = true;
		    }
		}
	    }
	    return pgBrk;
	}
	
	public boolean isRowBreakAllowed(TableProperties tableRef, DocLayout layout)
	{
	    return( ( ! cantSplit && !tableRef.isFrame && tableRef.isTableBreakAllowed(layout) ) );
	}
    
    public boolean hasVerticalWriting()
    {
	for(int i = 0; i < this.cellList.size(); i++)
	{
	    CellProperties cell = (CellProperties)cellList.elementAt(i);
	    if (cell.textDirection(cell.rotation).isVertical())
		return true;	    
	}
	return false;
    }
	
    public boolean isFirstParaKeepNext()
    {
	boolean keepNext = false;
	if(cellList == null || cellList.size() <= 0)
	    return keepNext;
	CellProperties cell = (CellProperties)cellList.elementAt(0);
	if(cell.textList == null || cell.textList.size() <= 0)
	    return keepNext;
	TextLayout tLayout = (TextLayout)cell.textList.elementAt(0);
	if(tLayout.paragraph != null && tLayout.paragraph.keepFollow)
	    keepNext = true;
	return keepNext;
    }
    
    /**
     * For cells below the top of a merge (position above 1), the topmost merge cell's text past
     * this row's corner.y becomes this cell's column page-break state. The top cell is then cut
     * just above that text; with no such text, the state is reset. Returns true if any such cell
     * was found.
     */
    public boolean moveRowSaveMergeCellState(DocLayout layout, TableProperties tableProp)
    {
	int mergeID = -1;
	boolean update = false;
	if(cellList == null || cellList.size() <= 0)
	    return update;
	for(int i = 0; i < cellList.size(); i++)
	{
	    CellProperties cell = (CellProperties)cellList.elementAt(i);
	    if(cell.mergePosition <= 1)
		continue;
	    mergeID = cell.mergeID;
	    CellProperties topMergedCell = tableProp.getTopMostMergeCell(mergeID);
	    TextLayout firstInRow = null;
	    if(topMergedCell != null)
		firstInRow = topMergedCell.getTextLayoutBeyondY(this.corner.y);
	    if(firstInRow != null)
	    {
		cell.setColPgBreakState(firstInRow, layout, topMergedCell.endContentID, -1);
		topMergedCell.removeContentBeyondPgBrk(layout, firstInRow.point.y-1);
	    }
	    else
		cell.resetColPgBrkState(layout);
	    update = true;
	    tableProp.setMergeTopCell(mergeID, topMergedCell);
	}
	return update;
    }
    
    void setTopCellForMergeCells(TableProperties table)
    {
	if(cellList == null || cellList.size() <= 0)
	    return;
	for(int i = 0; i < cellList.size(); i++)
	{
	    CellProperties cell = (CellProperties)cellList.elementAt(i);
	    if(cell.mergePosition <= 1)
		continue;
	    CellProperties topCell = table.getTopMostMergeCell(cell.mergeID);
	    table.setMergeTopCell(cell.mergeID, topCell);
	}
    }
    
    /**
     * Does nothing unless both rows exist with equal cell counts; each cell then receives its own
     * new list built from the source cell's text.
     */
    public void copyCellsTextList(RowProperties fromRow)
    {
	if(fromRow.cellList == null || this.cellList == null || this.cellList.size() != fromRow.cellList.size())
		return;
	for(int i = 0; i < fromRow.cellList.size(); i++)
	{
	    CellProperties copyTextFrom = (CellProperties)fromRow.cellList.elementAt(i);
	    CellProperties cellTo = (CellProperties)cellList.elementAt(i);
	    cellTo.textList = getTextListCopy(copyTextFrom.textList);
	}
    }
    
    /**
     * Never returns null, giving an empty list for null input; each entry gets a new TextLayout
     * and its own ParagraphProperties object.
     */
    private Vector getTextListCopy(Vector textList)
    {
	Vector newList = new Vector();
	if(textList != null)
	{
	    for(int i = 0; i < textList.size(); i++)
	    {
		TextLayout cpLayout = (TextLayout)textList.elementAt(i);
		TextLayout newLayout = new TextLayout(cpLayout, cpLayout.point, cpLayout.text, cpLayout.moveTo);
		newLayout.paragraph = new ParagraphProperties(cpLayout.paragraph);
		newList.addElement(newLayout);
	    }
	}
	return newList;
    }
    
    /**
     * Returns -1 for an empty row. Otherwise it gives the largest pgBreakY over the cells: -1 and
     * 4000 give 4000.
     */
    public double maxPgBreakY()
    {
	double maxPgBreakY = -1;
	for(int i = 0; i < this.cellList.size(); i++)
	{
		CellProperties cell = (CellProperties)cellList.elementAt(i);
	    if(maxPgBreakY == -1)
		maxPgBreakY = cell.pgBreakY;
	    else
		maxPgBreakY = Math.max(maxPgBreakY, cell.pgBreakY);
	}
	return maxPgBreakY;
    }
	
	public void resetNestedTableState(DocLayout layout)
	{
		for (int i=0; i<cellList.size(); i++)
		{
			CellProperties cell = (CellProperties)cellList.elementAt(i);
			cell.resetNestedTableState(layout);
		}
	}
	
	/**
	 * True as soon as any cell has a merge position above 0.
	 */
	public boolean hasMergeCells()
	{
		boolean hasMergeCells = false;
		for (int i=0; i<cellList.size(); i++)
		{
			CellProperties cell = (CellProperties)cellList.elementAt(i);
			if (cell.mergePosition > 0)
			{
				hasMergeCells = true;
				break;
			}
		}
		return hasMergeCells;
	}
	
	/**
	 * Same result as currentCell, but also tolerates a null cellList.
	 */
	public CellProperties lastCell()
	{
		CellProperties last = null;
		
		if (cellList != null && cellList.size() > 0)
			last = (CellProperties) cellList.elementAt( cellList.size()-1 );
		
		return last;
	}
	
	public void resetColPgBreakState(DocLayout layout)
	{
		for (int i=0; i<cellList.size(); i++)
		{
			CellProperties cell = (CellProperties)cellList.elementAt(i);
			cell.resetColPgBrkState(layout);
			cell.resetNestedTableState(layout);
		}
	}
	
	/**
	 * Determine how much of the width of the cells within a merge
	 * will fit on a page.
	 * @param mergeCell - merge parent cell
	 * @param point - starting insert point
	 * @param layout - layout reference
	 * @return total width of the merge child cells that fit
	 */
	public double getMergeWidthFits(CellProperties mergeCell, Coords point, DocLayout layout)
	{
		int listSize=0;
		double pageMaxX = layout.currentWidth - layout.page.getRightMargin(layout.page.getTextFlow());
		double totalWidth = 0;
		Coords newPoint = point.copy();
		
		TableProperties.Merge merge = null;
		
		if (mergeCell.mergeID < 0)
			return 0;
		
		merge = mergeCell.tableRef.merges[mergeCell.mergeID];

		if (cellList != null)
			listSize = cellList.size();
		
		if (merge.endCol-merge.startCol == 0 || listSize <= 1)
		{
			// single column merge or single cell row: use the cell's own width
			return mergeCell.width;
		}

	    // Example: x 1000, page limit 5000, children of 1500 each: 2500 and 4000 fit, 5500 does
	    // not, so 3000 is returned.
	    for (int i=merge.startCol; i<=merge.endCol && i<listSize; i++)
	    {
	    	CellProperties cell = (CellProperties)cellList.elementAt(i);
	    	if ( (newPoint.x+cell.mergeChildWidth) > pageMaxX )
	    		break;
	    	newPoint.x += cell.mergeChildWidth;
	    	totalWidth += cell.mergeChildWidth;
	    }
	    return totalWidth;
	}
	
	/**
	 *  Set this row's top and bottom cell based upon the previous row.
	 * @param table - need this for merge row width check
	 * @param previousRow - previous row in table
	 */
	public void setTopBottomCellFromPreviousRow(TableProperties table, RowProperties previousRow)
	{
		// Walks both rows with separate indexes. Matching placeholder status links the two cells
		// both ways; an unmatched placeholder inherits the link of the cell before it, and only
		// its own row's index advances. Example: previous A,P,B and current X,Y link A to X, give
		// P bottom cell X, then link B to Y.
		if (cellList == null || previousRow == null || previousRow.cellList == null)
			return;
		
		// Use index to next cell to iterate between rows.
		int previousRowIndex = 0;
		int currentRowIndex = 0;
		
		while (previousRowIndex < previousRow.cellList.size() 
				&& currentRowIndex < cellList.size())
		{
			CellProperties previousRowCell = (CellProperties)previousRow.cellList.elementAt(previousRowIndex);
			CellProperties currentRowCell = (CellProperties)cellList.elementAt(currentRowIndex);
	
			boolean previousPlaceholder = previousRowCell.isParentPlaceholder(table);
			boolean currentPlaceholder = currentRowCell.isParentPlaceholder(table);
			
			if (previousPlaceholder == currentPlaceholder)
			{
				currentRowCell.topCell = previousRowCell;
				previousRowCell.bottomCell = currentRowCell;
				previousRowIndex++;
				currentRowIndex++;
			}
			else 
			{
				if (previousPlaceholder)
				{
					// the placeholder takes the bottom cell of the
					// preceding child cell in the previous row.
					if (previousRowIndex < 1)
						throw new ConversionException("Illegal marge parent at front of row");

					CellProperties previousRowChild = (CellProperties)previousRow.cellList.elementAt(previousRowIndex - 1);
					previousRowCell.bottomCell = previousRowChild.bottomCell;
					previousRowIndex++;

				}
				else
				{
					if (currentRowIndex < 1)
						throw new ConversionException("Illegal marge parent at front of row");
					
					CellProperties currentRowChild = (CellProperties)cellList.elementAt(currentRowIndex - 1);
					currentRowCell.topCell = currentRowChild.topCell;
					currentRowIndex++;
				}
			}
		}
	}
	
	public boolean tableHeaderActive(TableProperties table)
	{
		if (table.disableHeaderRepeat)
			return false;
		
		return tableHeader;
	}
	
	/**
	 * Returns null when the index is past the end; a negative index makes elementAt throw.
	 */
	public CellProperties getCell(int index)
	{
		if (cellList != null && cellList.size() > index)
			return (CellProperties)cellList.elementAt(index);
		return null;
	}
}
