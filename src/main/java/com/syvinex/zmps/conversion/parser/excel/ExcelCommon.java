package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRElt;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.RowProperties;
import com.syvinex.zmps.conversion.layout.TableProperties;
import com.syvinex.zmps.conversion.layout.TextLayout;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.ParseIFMT;

import java.util.List;
import java.util.Vector;

public abstract class ExcelCommon 
{

	int debugFlags = 0;

	double magicNumber1 = 0.5;
	int magicNumber3 = 1012;
	int magicNumber4 = 1271;
	
	public ExcelColor xlsColor;

	// PageLayout defaults
	public PageLayout pl = new PageLayout();

	// IFMT store
	private ParseIFMT pifmt;

	public void setPifmt(ParseIFMT apifmt)
	{
		pifmt = apifmt;
	}

	public ParseIFMT getPifmt()
	{
		if( pifmt == null )
			pifmt = new ParseIFMT();
		return pifmt;
	}
	
	abstract void cellOpen( int r, int c, Object cellSource, CTXf xfStyle, int cellColorTopPriority );
	abstract double getColWidth(int col);
	abstract double getRowHeight( int row );
	abstract boolean getThickTop();
	abstract boolean getThickBot();
	abstract boolean getCustomHeight();
	abstract boolean setManualSetHeight( int rowindex );
	abstract boolean isHiddenRow( int rowNum);

	// Width and height defaults.

	double defCharWidth = 120.0;	// default character width in twips
	double defColWidth = 720.0;	// default column width in twips
	double defBorderWidth = 8.0;	// default border width
	double defRowHeight = 640.0 - defBorderWidth;	// default row height in twips
	double defHFLRMargin = 0.75;	// default left/right header/footer margin (in inches)
	boolean defaultCustomHeight = false;
	int headerRowF = -1;
	int headerRowL = -1;
	public boolean printAreaSet = false;
	
	// Current processing states

	boolean table_open = false;
	boolean cell_open = false;
	boolean row_empty = true;
	int hCenter = 0;
	
	// Table area (cell coordinates)

	int pRowF = 0;
	int pRowL = 0;
	int pColF = 0;
	int pColL = 0;
	
	// Current processing states

	int rowOut = 0;   // current row being formatted
	int colOut = 0;   // current column

	// Limits to limit processing of charts and graphics

	int objectRow = 0;  // Bottom row found in Charts or Pictures
	int objectCol = 0;  // Right-most column found in Charts or Pictures

	int lastC = -1;
	
	private int rowCount = 0;

	public int totalPages =1;

	public Vector<TextProperties> textPropsList;
	ExcelNumberFormat currentNumber = null;	
	public ContentBuffer cb;
	DocLayout dl;

	// Page count found by the last call to findLastUsed
	private int scaledPageCount;
	
	public DocLayout getDl()
	{
		return dl;
	}

	// Processing states

	public TableProperties tablep = new TableProperties();
	CellProperties cellp = new CellProperties();
	ParagraphProperties pp = new ParagraphProperties();
	RowProperties rowp = new RowProperties();

	// Current row heading cell width (-1.0 if not yet set)
	private double rowHeadingCellWidth = -1.0;

	// The maximum number of rows in a spreadsheet.  Default is 1000.
	
	protected int NUMROWS =1000;

	// Use cell sizes for drawing size rather than actual XY dims

	public boolean sizeDrawingWithCells = false;

	// List of cells that are and aren't identical over a range
	
	public Vector<casBox> casList;

	public class casBox
	{
		int rf; // Row number of first cell
		int rl; // Row number of last cell
		int cf; // Column number of first cell
		int cl; // Column number of last cell

		void update( int c )
		{
			cl = c;
		}

	}

	public class MergeBox
	{
		int rf; // Row number of first cell
		int rl; // Row number of last cell
		int cf; // Column number of first cell
		int cl; // Column number of last cell
		int mergeID;
		String firstText;		// Null, or string value of first merged cell
		Object cellContent;	// Either null, or String, or NumValue of first merged cell
		boolean horizontal = false;
		int firstIxfe;
		int lastIxfe;
		CTXf firstStyle;
		CTXf lastStyle;
		List<CTRElt> getListOfStrings;	// content of possible merged
	}

	MergeBox[] mergeList = new MergeBox[10000];
	int mergeCt;

	private boolean skipThisCell()
	{
		// Bit 1 of haltRowParsing skips the current cell; bit 2 skips the rest of the row.
		return (tablep.haltRowParsing & 1) != 0;
	}

	private boolean skipRemainingCells()
	{
		return (tablep.haltRowParsing & 2) != 0;
	}

	// Build the table's merge list from the collected merge boxes, and mark
	// the merges that span more than one column as horizontal.
	public void setTableMergeList()
	{
		// One spare entry, and entries are placed by mergeID rather than by loop index, so mergeID
		// must stay below mergeCt + 1.
		tablep.merges = new TableProperties.Merge[mergeCt + 1];
		for (int i = 0; i < mergeCt; i++)
		{
			MergeBox mb = mergeList[i];
			TableProperties.Merge m = tablep.newMerge();
			// Rows are shifted to one-based while columns are kept as given; callers of
			// tablep.merges depend on this mix.
			m.startRow = mb.rf + 1;		// Rows are one-based here
			m.endRow = mb.rl + 1;
			m.startCol = mb.cf;		// Columns are zero-based here
			m.endCol = mb.cl;
			tablep.merges[mb.mergeID] = m;
			if (mb.cf != mb.cl)
				mb.horizontal = true;
		}
	}

	// Determine if the row and column of a cell is in a merge, and if
	// so return the appropriate merge box.
	public MergeBox findMerge(int r, int c)
	{
		for (int i = 0; i < mergeCt; i++)
		{
			MergeBox mb = mergeList[i];
			// Returns the first box containing the cell in list order, so overlapping boxes
			// resolve to the earlier one.
			if (mb.rf <= r && r <= mb.rl && mb.cf <= c && c <= mb.cl)
			{
				return mb;
			}
		}
		return null;
	}

	// If the cell merge extends past the given maximum column, truncate the merge.
	public void setMaxMergeColumn(int maxC)
	{
		for (int i = 0; i < mergeCt; i++)
		{
			MergeBox mb = mergeList[i];
			if (maxC < mb.cl)
				mb.cl = maxC;
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Cell definition methods
	// ///////////////////////////////////////////////////////////////////////////////

	// Open the cell at row r and column c, starting the table and any rows and
	// filling in empty cells between the last output cell and this one as needed.

	void createCell(int r, int c, Object cellSource, CTXf xfStyle, int cellColorTopPriority)
	{

		// The table and its first row are opened lazily on the first cell, so an empty sheet emits
		// no table at all.
		if (!table_open)
		{
			Log.logPrintf(debug(2), ">Table [sendCell]\n");
			Log.shiftIndent(2, 4);
			tablep.xlsTable = true;
			tablep.rowsRequired = (short) (pRowL + 1);
			tablep.columnsRequired = (short) (pColL + 1);

			cb.tableStart(tablep);

			// If requested, print the column header row.

			if (tablep.printHeadings)
				sendColumnHeaderRow(true, -1);

			if (rowOut < pRowF)
				rowOut = pRowF;
			rowp = new RowProperties();
			rowp.alignment = hCenter;
			if (isHeaderRow(rowOut))
				rowp.tableHeader = true;
			rowp.hidden = isHiddenRow(rowOut);
			rowp.height = getRowHeight(rowOut);
			rowp.thickTop = getThickTop();
			rowp.thickBot = getThickBot();
			rowp.customHeight = getCustomHeight();
			rowp.manualSetHeight = setManualSetHeight(rowOut);

			cb.rowStart(rowp);
			row_empty = true;
			table_open = true;
			// rowOut is reset to pRowF after the row properties were built, so the first row
			// always uses pRowF's height and flags.
			rowOut = pRowF;
			colOut = pColF;
		}

		if (!cell_open)
		{

			// Only the first cell of the table is opened with its content here;
			// otherwise an empty first cell is opened.

			if (r == 0 && c == 0 || (c == pColF && r == pRowF))
			{
				cellOpenX(r, c, cellSource, xfStyle, cellColorTopPriority, true);
			}
			else
			{
				cellOpenX(0, 0, null, null, cellColorTopPriority, true);
			}
		}

		// Moving to a later row closes the open cell and pads every remaining column of each
		// skipped row, so each emitted row has the same number of cells.
		if (rowOut < r)
		{
			cellClose();
			colOut++;

			while (rowOut < r)
			{

				// Fill out the remaining columns of the current row.

				int lc = pColL; // Last column to fill.
				// Without a print area the row is padded out to the widest column seen so far,
				// even past pColL.
				if (lastC >= 0 && !printAreaSet)
					lc = Math.max(lastC, pColL);

				while (colOut <= lc)
				{
					if (!skipRemainingCells())
					{
						cellOpenX(rowOut, colOut, null, null, cellColorTopPriority, false);
						cellClose();
					}
					colOut++;
				}
				
				// Overflow cells are appended before the row is closed, since they must belong to
				// the row being ended.
				if( ApplicationInfo.isXml )
					processOverflowText(tablep, lc);

				cb.rowEnd();

				rowOut++;

				rowp = new RowProperties();
				rowp.alignment = hCenter;
				if (isHeaderRow(rowOut))
					rowp.tableHeader = true;
				rowp.hidden = isHiddenRow(rowOut);
				rowp.height = getRowHeight(rowOut);
				rowp.thickTop = getThickTop();
				rowp.thickBot = getThickBot();
				rowp.customHeight = getCustomHeight();
				rowp.manualSetHeight = setManualSetHeight(rowOut);

				cb.rowStart(rowp);
				row_empty = true;
				colOut = pColF;
			}

			if (c == 0 || c == pColF)
			{
				cellOpenX(rowOut, c, cellSource, xfStyle, cellColorTopPriority, false);
			}
			else
			{
				MergeBox mb = findMerge(r, 0);
				if (mb != null)
				{
					cellOpenX(rowOut, c, cellSource, xfStyle, cellColorTopPriority, false);
				}
				else
				{
					cellOpenX(rowOut, 0, null, null, cellColorTopPriority, false);
				}
			}
		}

		// Pads any gap between the last emitted column and c with empty cells; a cell inside a
		// merge is opened with the target content instead.
		while (colOut < c)
		{
			colOut++;
			if (skipRemainingCells())
				continue;
			cellClose();

			if (colOut == c)
			{
				cellOpenX(rowOut, colOut, cellSource, xfStyle, cellColorTopPriority, false);
			}
			else
			{
				MergeBox mb = findMerge(r, colOut);
				if (mb != null)
				{
					cellOpenX(rowOut, c, cellSource, xfStyle, cellColorTopPriority, false);
				}
				else
				{
					cellOpenX(rowOut, colOut, null, null, cellColorTopPriority, false);
				}
			}
		}
	}

	private void cellOpenX(int r, int c, Object cellSource, CTXf xfStyle, int cellColorTopPriority, boolean firstCell)
	{
		if (tablep.printHeadings)
		{
			// In heading mode a row-number cell precedes each row's first column; rowCount == 0
			// also covers the first row when it does not start at column 0.
			if (c == 0 || rowCount == 0)
				sendColumnHeaderRow(false, r);
		}
		cellOpen(r, c, cellSource, xfStyle, cellColorTopPriority);
	}

	private boolean isHeaderRow(int rowInd)
	{
		if (rowInd >= headerRowF && rowInd <= headerRowL)
			return true;
		return false;
	}

	// Convert size requests using integer offsets to column, row and offset

	public int scaleW(int colNum, int widthTicks)
	{
		Log.logPrintf(debug(2), "scaleW: colum = %d, %d\n", colNum, widthTicks);

		// Offset of the column's left edge

		double colLeft = 0.0;
		for( int i=0; i<colNum; i++ )
			colLeft += getColWidth(i);

		// Drawing placement can widen the table area to the left, and pColF/pRowF must be lowered
		// before any cell is emitted to take effect.
		if( colNum < pColF )
			pColF = colNum;

		// Column offsets are in 1/1024 of the column width and row offsets in 1/256 of the row
		// height; e.g. 512 ticks in a 720 twip column adds 360 twips.
		double colOffset = getColWidth(colNum) * widthTicks / 1024.0;

		Log.logPrintf(debug(2), "col %d left/width=%f/%f ", colNum, colLeft, getColWidth(colNum));
		Log.logPrintf(debug(2), " ticks/offset=%f/%f\n", widthTicks, colOffset);

		int returnW = ZMath.round(colLeft + pl.getLeftMargin(TextFlow.HOR_LTR) + colOffset);
		objectCol = Math.max(colNum + 1, objectCol);
		return returnW;
	}

	public int scaleH(int rowNum, int heightTicks)
	{
		Log.logPrintf(debug(2), "scaleH: row = %d.%d\n", rowNum, heightTicks);

		// Offset of the row's top edge

		double rowTop = 0.0;
		for( int i=0; i<rowNum; i++ )
			rowTop += getRowHeight(i);

		if( rowNum < pRowF )
			pRowF = rowNum;

		double rowOffset = getRowHeight(rowNum) * heightTicks / 256.0;

		Log.logPrintf(debug(2), "row %d top/height=%f/%f ", rowNum, rowTop, getRowHeight(rowNum));
		Log.logPrintf(debug(2), " ticks/offset=%f/%f\n", heightTicks, rowOffset);

		int returnH =  ZMath.round(rowTop + pl.getTopMargin(TextFlow.HOR_LTR) + rowOffset);
		objectRow = Math.max(rowNum + 1, objectRow);
		return returnH;
	}

	void cellClose()
	{

		// The first cell closed in an empty row gets an empty paragraph with zero-size Arial text
		// so the row carries a font; later cells in the same row close bare.
		if (row_empty && tablep.haltRowParsing == 0)
		{
			Log.logPrintf(debug(2), ">Para\n");
			Log.shiftIndent(2, 4);
			cb.paragraphStart(pp);

			String val = "";
			Log.logPrintf(debug(2), "[%s]\n", val);

			// Make sure minimal font in table.

			TextProperties textProps = new TextProperties(dl);
			textProps.setRequestedTargetFontName("Arial");
			textProps.halfPoints = 0;

			cb.processText(val, textProps);
			cb.paragraphEnd();

			Log.shiftIndent(2, -4);

			row_empty = false;
		}

		cb.cellEnd();

		currentNumber = null;
		cell_open = false;

	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Utility methods for debugging and message handling
	// ///////////////////////////////////////////////////////////////////////////////

	private int debug(int f)
	{

		// Returns 2 to enable a log line or 0 to suppress it, based on the bits in debugFlags.
		if ((f & debugFlags) != 0)
			return 2; // cause debug printout

		return 0; // effectively turn off debug printout
	}

	private void sendColumnHeaderRow(boolean headerRow, int rowNum)
	{
		// NUMROWS + 1 is past any data row, so the heading row receives whatever height
		// getRowHeight gives for an unused row.
		double rowHeight = getRowHeight(NUMROWS + 1);

		TextProperties textProps = textPropsList.get(0);
		ParagraphProperties para = new ParagraphProperties();
		textProps.rgb = 0x000000;
		para.justification = 1;

		if (headerRow)
		{
			RowProperties hRow = new RowProperties();
			hRow.columnHeading = true;
			hRow.height = rowHeight;
			hRow.actualHeight = hRow.height;
			cb.rowStart(hRow);
		}
		else
		{
			rowHeight = getRowHeight(rowNum);
		}

		CellProperties cell = new CellProperties();
		cell.height = rowHeight;
		if (rowHeadingCellWidth < 0.0)
		{
			TextProperties newTextProps = new TextProperties(textProps);
			cb.setFont(newTextProps);
			// The row-number cell width is measured once from the widest number plus one extra
			// "M", then reused for every row.
			String nDigits = String.valueOf(pRowL);
			nDigits = nDigits + "M";
			rowHeadingCellWidth = newTextProps.textWidth(nDigits, false);
		}
		cell.width = rowHeadingCellWidth;
		cell.vertAlign = 1;
		if (!headerRow)
			cell.rowHeading = true;
		for (int j = 0; j < 4; j++)
		{
			cell.borders.setType(j, 1);
			cell.borders.setWidth(j, 8.0);
			cell.borders.setRgb(j, 0x000000);
		}
		cb.cellStart(cell);

		if (!headerRow)
		{
			String rowNumber = String.valueOf(rowCount + 1);
			cb.paragraphStart(para);
			cb.processText(rowNumber, textProps);
			cb.paragraphEnd();
			rowCount++;
		}

		cb.cellEnd();

		if (!headerRow)
			return;

		// Emit one heading cell with the column name for each column

		for (int i = 0; i < pColL+1; i++)
		{
			cell = new CellProperties();
			for (int j = 0; j < 4; j++)
			{
				cell.borders.setType(j, 1);
				cell.borders.setWidth(j, 8.0);
				cell.borders.setRgb(j, 0x000000);
			}
			cell.height = rowHeight;
			cell.width = getColWidth(i);
			cell.vertAlign = 1;
			cb.cellStart(cell);

			cb.paragraphStart(para);
			String txtString = getColName(i);
			cb.processText(txtString, textProps);
			cb.paragraphEnd();
			cb.cellEnd();
		}
		cb.rowEnd();
	}

	// Spreadsheet column name for a zero-based column number (A..Z, AA, AB, ...)
	private String getColName(int column)
	{
		String columnName = "";
		int n = column;
		do
		{
			// Bijective base 26: 0 gives A, 25 gives Z, 26 gives AA, 701 gives ZZ.
			columnName = (char) ('A' + n % 26) + columnName;
			n = n / 26 - 1;
		}
		while (n >= 0);

		return columnName;
	}

	protected void processOverflowText(TableProperties table, int lastColumn)
	{
		int nCells = 0;
		double cellMaxX = -1.0, overFlow = 0.0;
		Vector cellList = null;
		CellProperties lastCell = null, overflowCell = null;
		if (table.row != null && table.row.cellList != null)
		{
			cellList = table.row.cellList;
			if (cellList == null || cellList.size() == 0)
				return;
			nCells = cellList.size();
			lastCell = (CellProperties) cellList.lastElement();
			if (!table.isRTL())
				cellMaxX = lastCell.origin.x + (lastCell.width - lastCell.rightMargin);
			else
				cellMaxX = lastCell.origin.x - lastCell.width;
		}

		if (table.incrementalPrinting)
		{
			// During incremental printing overflow is only checked once the row has reached the
			// last required column.
			if (lastCell != null && lastCell.columnNumber < tablep.columnsRequired)
				return;
		}

		for (int i = 0; i < nCells; ++i)
		{
			overflowCell = (CellProperties) cellList.elementAt(i);
			// Bit 2 of textMode marks overflowing text; bit 4 excludes the cell.
			if (((overflowCell.textMode & 2) != 0)
					&& ((overflowCell.textMode & 4) == 0))
			{
				TextLayout txtLayout = null;
				if (overflowCell.textList != null && overflowCell.textList.size() > 0)
				{
					txtLayout = (TextLayout) overflowCell.textList.lastElement();
					if (!table.isRTL())
						overFlow = (txtLayout.point.x + txtLayout.textWidth - cellMaxX);
					else
						overFlow = (cellMaxX - txtLayout.point.x);

					if (overFlow > 0.0)
						break;
				}
			}
		}

		if (tablep.incrementalPrinting)
		{
			overFlow = 0.0;
			// Walks back from the current cell to find earlier text still overflowing, and keeps
			// only the part wider than the cells already in this row.
			for (short col = tablep.cellNum; col > 0; --col)
			{
				CellProperties prevCell = table.getCellReference(tablep.rowNum, col);

				if (prevCell != null && prevCell.overflowTextConsumed > 0.0)
				{
					if (prevCell.overflowTextSpansOneCell())
						break;

					double remainingLength = (prevCell.textWidth(dl) - prevCell.overflowTextConsumed);
					if (remainingLength > 0.0)
					{
						overFlow = remainingLength;
						double widthCells = 0.0;
						for (int i = 0; i < nCells; ++i)
						{
							CellProperties cell = (CellProperties) table.row.cellList.elementAt(i);
							widthCells += cell.cellWidthWithParent();
						}

						if (widthCells < remainingLength)
						{
							overFlow -= widthCells;
							break;
						}
						overFlow = 0.0;
						break;
					}
				}
				else if (prevCell != null && !prevCell.printed)
				{
					double txtWidth = prevCell.textWidth(dl);
					if (txtWidth > 0.0 && (prevCell.textMode & 2) != 0)
					{
						TextLayout txtLayout = (TextLayout) prevCell.textList.firstElement();
						double txtMaxX = txtLayout.point.x + txtWidth;
						if (txtMaxX > cellMaxX)
						{
							overFlow = txtMaxX - cellMaxX;
							break;
						}
					}
				}
			}
		}

		if (overFlow > 0.0)
			sendOverflowCells(overFlow);
	}

	private void sendOverflowCells(double overflow)
	{
		// Overflow cells start after the last required column; columns from 256 on, or with no
		// positive width, use the default width.
		int index = tablep.columnsRequired;
		boolean done = false;
		double widthCells = 0.0;
		while (!done)
		{
			double cWidth = defColWidth;
			if (index < 256)
				cWidth = getColWidth(index);
			if (cWidth <= 0.0)
				cWidth = defColWidth;

			CellProperties cell = new CellProperties();
			cell.height = tablep.row.height;
			cell.width = cWidth;

			if (tablep.incrementalPrinting)
				cell.textMode |= 2;

			cb.cellStart(cell);
			cb.cellEnd();

			widthCells += cWidth;
			// Adds whole cells until their total width covers the overflow, so at least one cell
			// is always sent.
			if (widthCells >= overflow)
				done = true;
		}
	}

	/**
	 * Computes the automatic reduction in scale needed to fit the spreadsheet, including
	 * any drawings, onto the requested number of pages.
	 * 
	 * @param fitPagesHigh	Maximum vertical pages, or 0 for no limit.
	 * @param fitPagesWide	Maximum horizontal pages, or 0 for no limit.
	 * @param drawingExtents	X,Y extents of drawings, or null if there are none
	 * @param iscale	The requested scale before reduction to limit pages
	 *
	 * @return The new scale factor to use.
	 */

	protected double extraScaleFactor(int fitPagesHigh, int fitPagesWide, double[] drawingExtents, double iscale)
	{
		int rowFrom = pRowF;
		int rowTo = pRowL;
		int colFrom = pColF;
		int colTo = pColL;

		// Find the total height of the spreadsheet and the page size we are working with

		int desiredSizeH = dl.page.getPrintablePageHeight();
		int topMargin = dl.page.getTopMargin(dl.page.getTextFlow());

		// Two extra slots: one per row in the range, plus a final slot for drawing space below the
		// last row, left at zero when no drawing reaches past the rows.
		double[] sizesH = new double[rowTo - rowFrom + 2];
		double totalH = 0.0;
		for (int i = rowFrom; i <= rowTo; i++)
		{
			sizesH[i - rowFrom] = getRowHeight(i);
			totalH += getRowHeight(i);
		}
		if (drawingExtents != null)
		{
			// Find the lowest point used by a drawing, if any, and use that
			// to extend the dimensions to include any drawings.

			double maxH = drawingExtents[3] - topMargin;
			// Drawing extents are page coordinates, so the top margin is removed before comparing
			// with the summed row heights.
			if (maxH > totalH)
			{
				sizesH[rowTo - rowFrom + 1] = maxH - totalH;
			}
		}

		// Find the total width of the spreadsheet and the page size we are working with

		int desiredSizeW = dl.page.getPrintablePageWidth();
		int leftMargin = dl.page.getLeftMargin(dl.page.getTextFlow());

		double[] sizesW = new double[colTo - colFrom + 2];
		double totalW = 0.0;
		for (int i = colFrom; i <= colTo; i++)
		{
			sizesW[i - colFrom] = getColWidth(i);
			totalW += getColWidth(i);
		}
		if (drawingExtents != null)
		{
			// Find the right-most point used by a drawing, if any, and use that
			// to extend the dimensions to include any drawings.

			double maxW = drawingExtents[2] - leftMargin;
			if (maxW > totalW)
			{
				sizesW[colTo - colFrom + 1] = maxW - totalW;
			}
		}

		double extraScale = extraScaleFactor2(fitPagesHigh, fitPagesWide, sizesH, sizesW,
				desiredSizeH, desiredSizeW);

		// The following logic is designed so that auto scaling does not leave only
		// a thin strip of content on the last page; in that case one page fewer is
		// requested and the scale is computed again.

		final int SKINNY = 2880;
		double lastUsedH, lastUsedW;
		boolean repeat = false;
		lastUsedH = findLastUsed(sizesH, extraScale, desiredSizeH);
		// A last page holding less than SKINNY twips is treated as a thin strip; when the caller
		// set no page limit in that direction, one page fewer is forced and the scale recomputed.
		if (scaledPageCount > 1 && lastUsedH < SKINNY && fitPagesHigh <= 0)
		{
			fitPagesHigh = scaledPageCount - 1;
			repeat = true;
		}

		lastUsedW = findLastUsed(sizesW, extraScale, desiredSizeW);
		if (scaledPageCount > 1 && lastUsedW < SKINNY && fitPagesWide <= 0)
		{
			fitPagesWide = scaledPageCount - 1;
			repeat = true;
		}

		// If we have to do this all over again, do it here
		if (repeat)
			extraScale = extraScaleFactor2(fitPagesHigh, fitPagesWide, sizesH, sizesW,
					desiredSizeH, desiredSizeW);
		return extraScale;
	}

	// Smallest of the vertical and horizontal scale factors needed to fit the
	// requested page counts, or 1.0 if neither is limited.
	protected double extraScaleFactor2(int fitPagesHigh, int fitPagesWide, double[] sizesH,
																			double[] sizesW, double desiredSizeH, double desiredSizeW)
	{
		double extraScale = 1.0;
		boolean scaleSet = false;

		// Create the extra verticle scale factor
		if (fitPagesHigh > 0)
		{
			extraScale = calculateScaleFactor(sizesH, desiredSizeH, fitPagesHigh);
			scaleSet = true;
		}

		if (fitPagesWide > 0)
		{
			double extraColScale = calculateScaleFactor(sizesW, desiredSizeW, fitPagesWide);
			if (!scaleSet || extraColScale < extraScale)
			{
				extraScale = extraColScale;
			}
		}

		return extraScale;
	}

	private double calculateScaleFactor(double[] sizes, double availablePageSize, int neededPageCount)
	{
		// Add up the total rows/columns used and find out the approximate size of each page
		double totalSize = 0.0;
		for (int i = 0; i < sizes.length; i++)
		{
			totalSize += sizes[i];
		}
		// Starting guess is an even split; for sizes 400, 400, 400 on two pages it is 600, which
		// breaks into three pages, so the next pass tries 800 and gets two.
		double currentFlowSize = totalSize / neededPageCount;

		if (neededPageCount > 1)
		{

			// Increase the expected page size until the number of pages required is equal to the
			// needed page count
			boolean done = false;
			while (!done)
			{
				double biggerFlowSize = 0.0;
				double usedThisPage = 0.0;
				int currentPageCount = 1;
				for (int i = 0; i < sizes.length; i++)
				{
					usedThisPage += sizes[i];
					// The strict compare means a band that exactly fills the flow size stays on
					// the current page; only overflow starts a new page, and the band that
					// overflowed becomes the first entry of the new page.
					if (Double.compare(usedThisPage, currentFlowSize) > 0)
					{
						// The smallest band total that overflowed any page becomes the next trial
						// flow size, so each pass grows the page just enough to absorb one more
						// band; the loop ends once the count fits, and always ends because at
						// worst the flow size reaches the whole total.
						if (biggerFlowSize == 0.0 || Double.compare(usedThisPage, biggerFlowSize) < 0)
						{
							biggerFlowSize = usedThisPage;
						}
						usedThisPage = sizes[i];
						currentPageCount++;
					}
				}

				if (currentPageCount <= neededPageCount)
				{
					done = true;
				}
				else
				{
					currentFlowSize = biggerFlowSize;
				}
			}
		}

		// Note currentFlowSize is now in page coordinates.  An additional scale factor of
		// 0.99 is added to tweak the amount of printed space to below 100% to make sure
		// stuff does not spill onto the next page due to a difference between what we
		// think a font is, and what the printer thinks a font is.

		double scale = availablePageSize / currentFlowSize;
		// Example: 15000 twips of page over a 16000 flow size gives 0.9375, returned as about
		// 0.928.
		return scale * 0.99;
	}

	private double findLastUsed(double[] sizes, double extraScale, double availablePageSize)
	{
		// Sets the page count read by extraScaleFactor right after each call, so the call for
		// heights must be checked before the call for widths overwrites it.
		scaledPageCount = 1;
		double usedThisPage = 0.0;
		for (int i = 0; i < sizes.length; i++)
		{
			usedThisPage += sizes[i] * extraScale;
			if (Double.compare(usedThisPage, availablePageSize) > 0)
			{
				// The overflowing band starts the new page unscaled, unlike the running sum above,
				// so the returned last-page amount mixes scaled and unscaled sizes.
				usedThisPage = sizes[i];
				scaledPageCount++;
			}
		}
		// Return the space used on the last page found
		return usedThisPage;
	}

}
