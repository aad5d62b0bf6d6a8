package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.parser.PageColBreak;
import java.util.Vector;

/**
* Class to hold all table properties parsed.  An instance of this class
* will persist for the duration of the table (possibly including
* continuation pages).
*/

public class TableProperties 
{

	public int contentID;
	public int[] rowPageBreaks;
	public PageColBreak[] columnPageBreaks = null;

	public boolean emptyTable = false;

	private Coords drawingAreaPrinted = new Coords(0,0);
	private Coords documentRowPoint = new Coords(0,0);
	public Coords rowsMax = new Coords(-1,-1);

	public int dyaAbs;
	public int verticalPosition = -1;
	public int wrapCode;
	public int dyaFromText;
	public Coords origin;
	public double defaultRowHeight;
	
	public int alignment;
	public int vertAlignment;

	public float saveLineHeight;
	public float saveMaxDescender;

	boolean saveTabPending;
	ParagraphProperties savePrevPara;
	double saveLastTabStop;
	int saveTabCount;
	public Vector rowList;
	public RowProperties row;

	public DocLayout dLayout = null;

	public Coords saveCurrentPoint;
	public boolean isFrame = false;
	public boolean isStory = false;

	public boolean printTotalPages = false;
	private int calculatedTotalPages = 0;

	public double yCenterAlign = 0;  // vertical alignment offset of table
	private int headerRowsHeight = 0;
	private int currentEndRow;
	private double heightRowsThisPage;
	private Coords headerRowsOrigin = new Coords(-1,-1);
	public boolean enforceExactHeight = false;
	public int[] rowAdjustments = null;
	public int  exactHeight = 0;
	private int originalHeight = 0;

	public Merge[] merges = new Merge[1000];
	private boolean headerRowsRepeated = false;

	public boolean posLocked = false;
	boolean dropCapFrame = false;


	private LayoutBox saveObstruction;
	private LayoutBox saveNextPointObstruction;
	public LayoutBox parent = null;
	
	private boolean hasSoftPageBreak;

	int replayRowStartID = -1;
	boolean nested = false;
	private double saveCompression;
	private PageContent saveLineState;

	private boolean saveUndoCompression;
	private TextLayout saveLatinRunfirstTextLayout;
	private double saveCurrentLatinRunTextWidth;
	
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
			double emptyRowsHeight = (double)((rowPageBreak - currentEndRow) * defaultRowHeight);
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
	}
