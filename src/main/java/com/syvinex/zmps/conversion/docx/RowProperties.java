/*
 * Resolves the properties of one WordprocessingML table row and then lays out its cells.
 * layout(CTRow) applies formatting from lowest to highest precedence, so later values overwrite
 * earlier ones: the style from getStyle("table"), each style on the nested table stack, this
 * table's tblPr, the row's tblPrEx and finally its trPr. Applying a style follows its basedOn
 * chain and adds the whole-table, band, first-row and last-row parts chosen from the row number.
 * Each cell then goes to a new CellProperties between contentBuffer.rowStart and rowEnd, while
 * vColumn tracks the grid column so getCellWidth can size the cell.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDecimalNumber;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTHeight;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTJcTable;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTOnOff;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRow;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtCell;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTStyle;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblBorders;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblCellMar;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblLook;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblPrBase;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblPrExBase;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblStylePr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblWidth;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTc;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTrPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STHeightRule;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.text.ParseException;
import java.util.List;

public class RowProperties extends com.syvinex.zmps.conversion.layout.RowProperties
{
	private Docx2PS docx2PS;
	private SAXContentHandler sch;
	protected TableProperties tableProperties;
	private CTRow ctRow = null;
	
	/**
	 * Column widths of the table grid, read from the TableProperties in the three-argument
	 * constructor; getCellWidth indexes into it.
	 */
	private Measurement[] colGrid;
	private int rowNumber;
	/**
	 * Grid column where the next cell starts; each cell advances it by that cell's gridSpan.
	 */
	private int vColumn = 0;
	protected int cellNum = 0;
	/**
	 * Count of direct CTTc children of the row, set by set(CTRow); cells nested inside structured
	 * document tags are not counted.
	 */
	protected int cells;
	protected boolean isLastRow = false;
	private int gridBefore, gridAfter;
	/**
	 * Number of paragraph property sets this row pushed while applying styles, so layout(CTRow)
	 * pops exactly that many at the end.
	 */
	private int pPrCount = 0;

//--------------------------------------------------------------------------------------
	public RowProperties() {}
//--------------------------------------------------------------------------------------
	public RowProperties(Docx2PS docx2PS, 
			   					  SAXContentHandler sch,
			   					  TableProperties tableProps)
	{
		this.docx2PS = docx2PS;
		this.sch = sch;
		this.tableProperties = tableProps;
		colGrid = tableProperties.getGrid();
	}

//--------------------------------------------------------------------------------------
	public RowProperties(RowProperties original)
	{
		super(original);
		this.docx2PS = original.docx2PS;
		this.sch = original.sch;
		this.tableProperties = original.tableProperties;
	}

//--------------------------------------------------------------------------------------
	public int getCellWidth(int vColumnSpan)
	{
		// Sums the grid columns the cell covers, starting after the gridBefore columns and clamped
		// to the grid length. The EMU total is divided by 635 to give twips, since 914400 EMU and
		// 1440 twips both make an inch. Example: vColumn 0, gridBefore 1, span 2 over columns of
		// 914400 EMU each uses indices 1 and 2, giving 1828800 / 635 = 2880. With no grid the
		// result is 0.
		long cellWidth = 0;
		int virtualCol = vColumn;
		if (colGrid != null)
		{
			for (int gridIndex=virtualCol+gridBefore;
					 gridIndex<Math.min(colGrid.length, virtualCol+gridBefore+vColumnSpan);
					 gridIndex++)
			{
				cellWidth += colGrid[gridIndex].getEMU();
			}
			cellWidth /= 635;
		}
		return (int) cellWidth;
	}
//--------------------------------------------------------------------------------------
	public CTRow getCtRow()
	{
		return this.ctRow;
	}
//--------------------------------------------------------------------------------------
	public int getRowNumber() {	return rowNumber; }

//--------------------------------------------------------------------------------------
	public int getvColumn(){return vColumn;}

//--------------------------------------------------------------------------------------
	public boolean layout(IElementHandler eh)
	throws ParseException
	{
		// Passes on the result of a cell layout; a CTRow is laid out for its side effects and
		// reports false, as does any other element type.
		if (eh instanceof CTTc)
		{
			return layout((CTTc) eh);
		}
		else if (eh instanceof CTSdtCell)
		{
			return layout((CTSdtCell) eh);
		}
		else if (eh instanceof CTRow)
		{
			layout((CTRow) eh);
		}
		return false;
	}
//--------------------------------------------------------------------------------------
	public void layout(List<? extends Object> objList)
	throws ParseException
	{
		if (objList != null)
		{
			// Entries that are not IElementHandler are skipped, and the per-element results are
			// dropped.
			for (int objIndex=0; objIndex<objList.size(); objIndex++)
			{
				Object obj = objList.get(objIndex);
				if (obj instanceof IElementHandler) layout((IElementHandler) obj);
			}
		}
	}
//--------------------------------------------------------------------------------------
	private boolean layout(CTRow ctRow)
	throws ParseException
	{
		// The row is stored first so cells created below can reach it through getCtRow.
		this.ctRow = ctRow;
		
		autofit = tableProperties.autofit;

		// rowNumber is zero-based and is set before the styles below are applied, so the band and
		// firstRow choices in set(CTStyle) see this row; rowNum is its one-based form.
		rowNumber = tableProperties.getCurRowNum();
		this.rowNum = rowNumber + 1;

		// Map the table style first
		set(docx2PS.getStyle("table"), null);		
		
		// Styles of enclosing tables are applied in stack order, after the base table style, so
		// inner tables inherit and then override outer formatting.
		if (docx2PS.dispatcher.tableStack != null) // If this is the nth table in a nested set of tables
			for (int i=0; i < docx2PS.dispatcher.tableStack.size(); i++)
			{
				TableProperties tableProperties = docx2PS.dispatcher.tableStack.get(i);
				set(tableProperties.style, null);
			}

		set(tableProperties.getCtTblPr(), null);


		set(ctRow.tblPrEx);

		set(ctRow);

		// The table counter is advanced before the cells are laid out, so any nested table inside
		// a cell cannot reuse this row's number.
		tableProperties.incrementCurRowNum();

		docx2PS.contentBuffer.rowStart(this);
		this.layout(ctRow.egContentCellContent);
		docx2PS.contentBuffer.rowEnd();
		// Removes the paragraph properties that set(CTStyle) pushed for this row, so they do not
		// leak into content after the row.
		ParagraphProperties.pPrPop(pPrCount);
		
		return true;
	}
	
//--------------------------------------------------------------------------------------
	private boolean layout(CTTc ctTc)
	throws ParseException
	{
		// A fresh CellProperties is built for each cell and reads this row's state, including
		// vColumn, before vColumn is advanced below.
		CellProperties cellProperties = new CellProperties(docx2PS, sch, this);
		boolean b = cellProperties.layout(ctTc);

		int gridSpan = 1;
		if ((ctTc.tcPr != null) && 
				(ctTc.tcPr.gridSpan != null))
		{
			gridSpan = ctTc.tcPr.gridSpan.val.intValue();
		}

		// Moves to the first grid column after this cell. Example: cells with gridSpan 2 and then
		// 1 start at columns 0 and 2, leaving vColumn at 3.
		vColumn += gridSpan;
		cellNum++;
		return b;
	}

//----------------------------------------------------------------------------------------------------------------------------------
	private boolean layout(CTSdtCell ctSdtCell)
	throws ParseException
	{
		// Cells inside a structured document tag are laid out as if they were direct row children,
		// so they also advance vColumn and cellNum.
		if (ctSdtCell != null) this.layout(ctSdtCell.sdtContent.egContentCellContent);
		return true;
	}
	
//--------------------------------------------------------------------------------------
	private boolean set(IElementHandler eh)
	{
		if (eh instanceof CTHeight)
		{
			return set((CTHeight) eh);
		}
		else if (eh instanceof CTJcTable)
		{
			return set((CTJcTable) eh);
		}
		else if (eh instanceof CTOnOff)
		{
			return set((CTOnOff) eh);
		}
		else if (eh instanceof CTTblWidth)
		{
			return set((CTTblWidth) eh);
		}
		else if (eh instanceof CTDecimalNumber)
			return set((CTDecimalNumber) eh);
		// Element types not listed above are ignored and report false.
		return false;
	}
//--------------------------------------------------------------------------------------
	private boolean set(List<? extends Object> objList)
	{
		boolean result = false;
		if (objList != null)
		{
			for (int objIndex=0; objIndex<objList.size(); objIndex++)
			{
				Object obj = objList.get(objIndex);
				// The result is true when at least one element in the list was handled.
				if (obj instanceof IElementHandler) result |= set((IElementHandler) obj);
			}
		}
		return result;
	}

//--------------------------------------------------------------------------------------
	private boolean set(CTHeight ctHeight)
	{
		this.height = (int) ctHeight.val.getTWIP();
        // A negative height marks the exact rule. Example: 400 twips with hRule EXACT is stored as
        // -400; any other rule keeps 400.
        if (ctHeight.hRule == STHeightRule.EXACT) this.height = -this.height;
		return true;
	}
//--------------------------------------------------------------------------------------
	private boolean set(CTJcTable ctJcTable)
	{
		alignment = ST_Parsers.getValue(ctJcTable.val);
		return true;
	}

//--------------------------------------------------------------------------------------
	private boolean set(CTOnOff ctOnOff)
	{
		ElementNames id = ctOnOff.elementId;
		// The switch uses the ordinal of the element's id, so only cantSplit and tblHeader change
		// state; other on/off elements are still reported as handled.
		switch(id.ordinal()) {
			case ElementNames.ID_cantSplit:
				this.cantSplit = ST_OnOff.booleanValue(ctOnOff.val, true);
				break;
			case ElementNames.ID_tblHeader:
				this.tableHeader = ST_OnOff.booleanValue(ctOnOff.val, true);
				break;
		}
		return true;
	}

//--------------------------------------------------------------------------------------
	private boolean set(CTTblWidth ctTblWidth)
	{
		ElementNames id = ctTblWidth.elementId;
		switch(id.ordinal()) {
		case ElementNames.ID_tblCellSpacing:
			// Only tblCellSpacing is taken from a width element, resolved by the table with 0 as
			// the second argument.
			this.cellSpacing = tableProperties.getTableWidth(ctTblWidth, 0);
			break;
		}
		return true;
	}
//--------------------------------------------------------------------------------------
	private boolean set(CTDecimalNumber ctDecNum)
	{
		ElementNames id = ctDecNum.elementId;
		switch(id.ordinal()) {
		// gridBefore shifts where getCellWidth starts reading the grid, so leading skipped columns
		// are not counted in the first cell's width.
		case ElementNames.ID_gridBefore: this.gridBefore = ctDecNum.val.intValue(); break;
		case ElementNames.ID_gridAfter: this.gridAfter = ctDecNum.val.intValue(); break;
		}
		return true;
	}
//--------------------------------------------------------------------------------------
	private boolean set(CTRow ctRow)
	{	
		cells = 0;
		if (ctRow.egContentCellContent != null)
		for (int i=0; i < ctRow.egContentCellContent.size(); i++)
		{
			if (ctRow.egContentCellContent.get(i) instanceof CTTc)  cells++;
		}
		
		set(ctRow.trPr);
		return true;
	}	
//--------------------------------------------------------------------------------------
	private boolean set(CTStyle ctStyle, CTTblLook ctTblLook)
	{
		if (ctStyle == null) return false;
	
		// The base style is applied first so that values in this style overwrite what it inherits.
		if (ctStyle.basedOn != null)
		{
			set(docx2PS.getStyle("table", ctStyle.basedOn.val), ctTblLook);
		}

		String styleId = ctStyle.styleId;
		set(ctStyle.tblPr, styleId);
		if (ctStyle.pPr != null)
		{
			ParagraphProperties.pPrPush(ctStyle.pPr);
			pPrCount++;
		}

		TableStyles tableStyles = null;
		tableStyles = tableProperties.getTableStyles(ctTblLook, ctStyle.tblStylePr);

		set(tableStyles.wholeTable);

		// This reads the field, which layout(CTRow) assigns before the styles are applied.
		int rowNumber = getRowNumber();
		// Row bands alternate every rowBandSize rows. Example: rowBandSize 2 and rowNumber 3 give
		// 3 / 2 = 1, which is odd, so band1Horz applies; rowNumber 0 to 1 gives band2Horz unless a
		// mask special case below clears evenBand.
		boolean evenBand = (((rowNumber / tableProperties.rowBandSize) & 1) == 0);

		int mask = tableProperties.getTableLookMask(ctTblLook);
		
		// Special case for when firstRow overlaps an oddRowBand
		if (((mask & 0x20) == 0x20) && (rowNumber == 0)) evenBand = false;
		
		// Special case for when lastRow overlaps an evenRowBand
		if (((mask & 0x40) == 0x40) && (isLastRow)) evenBand = false;

		if (evenBand) set(tableStyles.band2Horz);
		else set(tableStyles.band1Horz);

		// firstRow and lastRow are applied after the band so their values overwrite band
		// formatting for those rows.
		if (rowNumber == 0) set(tableStyles.firstRow);
		if (isLastRow) set(tableStyles.lastRow);
					
		return true;
	}
//--------------------------------------------------------------------------------------
	private boolean set(CTTblBorders ctTblBorders)
	{
		if (ctTblBorders == null) return false;
		if (ctTblBorders.top != null)
		{
			// Border slots are 0 top, 1 left, 2 bottom, 3 right, 4 insideH and 5 insideV; only
			// sides present in the element overwrite earlier values.
			borders.copyBorderProperties(0, new BorderProperties(ctTblBorders.top));
		}
		if (ctTblBorders.left != null)
		{
			borders.copyBorderProperties(1, new BorderProperties(ctTblBorders.left));
		}
		if (ctTblBorders.bottom != null)
		{
			borders.copyBorderProperties(2, new BorderProperties(ctTblBorders.bottom));
		}
		if (ctTblBorders.right != null)
		{
			borders.copyBorderProperties(3, new BorderProperties(ctTblBorders.right));
		}
		if (ctTblBorders.insideH != null)
		{
			borders.copyBorderProperties(4, new BorderProperties(ctTblBorders.insideH));
		}
		if (ctTblBorders.insideV != null)
		{
			borders.copyBorderProperties(5, new BorderProperties(ctTblBorders.insideV));
		}
		return true;
	}

//--------------------------------------------------------------------------------------
	private boolean set(CTTblCellMar ctTblCellMar)
	{
		if (ctTblCellMar == null) return false;
		if (ctTblCellMar.bottom != null)
		{
			// Each margin present is resolved against the row's current width, and absent sides
			// keep whatever an earlier style set.
			bottomMargin = tableProperties.getTableWidth(ctTblCellMar.bottom, width);
		}
		if (ctTblCellMar.top != null)
		{
			topMargin = tableProperties.getTableWidth(ctTblCellMar.top, width);
		}
		if (ctTblCellMar.left != null)
		{
			leftMargin = tableProperties.getTableWidth(ctTblCellMar.left, width);
		}
		if (ctTblCellMar.right != null)
		{
			rightMargin = tableProperties.getTableWidth(ctTblCellMar.right, width);
		}
		return true;
	}
//--------------------------------------------------------------------------------------
	private boolean set(CTTblPrBase ctTblPr, String parentStyleId)
	{
		if (ctTblPr == null) return false;
		if (ctTblPr.tblStyle != null)
		{
			// The referenced style is applied before this element's own jc, margins and borders,
			// so those direct settings override it.
			CTStyle style = docx2PS.getStyleSafe("table", ctTblPr.tblStyle.val, parentStyleId);
			set(style, ctTblPr.tblLook);
		}
		// An explicit jc takes precedence; the floating-table horizontal position is used for
		// alignment only when jc is absent.
		if (ctTblPr.jc != null) alignment = ST_Parsers.getValue(ctTblPr.jc.val);
		else if ((ctTblPr.tblpPr != null) && (ctTblPr.tblpPr.tblpXSpec != null))
		{
			alignment = ST_Parsers.getValue(ctTblPr.tblpPr.tblpXSpec);
		}

		set(ctTblPr.tblCellMar);
		set(ctTblPr.tblBorders);

		return true;
	}
	
//--------------------------------------------------------------------------------------
	private boolean set(CTTblPrExBase ctTblPrEx)
	{
		// Row-level exceptions carry only borders and cell margins here, both applied over the
		// table-level values.
		if (ctTblPrEx == null) return false;
		set(ctTblPrEx.tblBorders);
		set(ctTblPrEx.tblCellMar);
		return true;
	}

//--------------------------------------------------------------------------------------
	private boolean set(CTTblStylePr tblStylePr)
	{
		// A missing conditional part, such as a style that defines no firstRow formatting, leaves
		// the row unchanged.
		if (tblStylePr == null) return false;
		set(tblStylePr.tblPr, null);
		set(tblStylePr.trPr);
		return true;
	}
//--------------------------------------------------------------------------------------
	private boolean set(CTTrPr ctTrPr)
	{
		// The row's child elements, such as gridBefore, height, cantSplit and tblCellSpacing, are
		// dispatched one by one through set(List).
		if (ctTrPr == null) return false;
		set(ctTrPr.cnfStyleOrDivIdOrGridBefore);
		return true;
	}
}
