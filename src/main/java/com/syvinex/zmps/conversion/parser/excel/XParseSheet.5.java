package com.syvinex.zmps.conversion.parser.excel;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorder;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorderPr;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCol;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCols;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorksheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STBorderStyle;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.layout.BorderList;
import com.syvinex.zmps.conversion.layout.BorderProperties;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class XParseSheet extends ExcelCommon implements ISAXEventListener
{
	public double iscale = 1.0;
	
	protected Xlsx2PS xlsx;

	private boolean showGridLines = false;
	private boolean printHeadings = false;

	private CTDxf currentDxf = null;
	
	private ArrayList<ExcelRange> tableStylesFromTablePartsRange;
	private boolean usePresetTableStylesFromTableParts;
	
	private ParsePresetTableStyles currentPresetTableStyles = null;

	private int toCol;

	// Conditional Formatting
	protected boolean colorScale = false;
	private List<ConditionalFormat> conditionalFmtList;
	private ArrayList<Integer> hiddenRowsList;
	
	
	private double[] colWidths = new double[NUMCOLS];
	private XParseSheetRowData[] rowHeights = new XParseSheetRowData[NUMROWS];
	
	private CTXf currentRowStyle = null;
	private int currentRowNumber = 0;
	
	CTWorksheet ws = null; // working Worksheet structure

	// ------------------------------------------------------------

	public CTXf getStyle(Object styleRef) {
		CTCell cell = null;
		CTXf style = null;
		long styleIndex = 0;
		if(styleRef != null && styleRef instanceof CTCell) {
			cell = (CTCell)styleRef;			
			if (cell != null && cell.s != null)
				styleIndex = cell.s;
		}
		else if (styleRef != null && styleRef instanceof Long) {
			styleIndex = (Long)styleRef;
		}
		if (styleIndex >= 0) {
			// An index equal to the declared cellXfs count is one past the end of the list; it is
			// clamped to the last entry instead of failing. Larger indexes are not clamped and
			// throw from the list.
			if (styleIndex == xlsx.stylesheet.cellXfs.count.longValue()) {
                style = xlsx.stylesheet.cellXfs.xf.get( (int) styleIndex - 1);
			} else {
                style = xlsx.stylesheet.cellXfs.xf.get( (int) styleIndex);
			}
		}
		return style;
	}

	public CTXf getStyle(String sheetName, int icol, int irow) {
		CTCell cell = lookForCell(sheetName,icol,irow);
		CTXf style = null;
		long styleIndex = 0;
		if(cell != null && cell != null && cell.s != null)
			styleIndex = cell.s;
		if (styleIndex >= 0) {
			// Same clamping as the other getStyle: index == count maps to count - 1, e.g. count 12
			// and s = 12 reads entry 11.
			if (styleIndex == xlsx.stylesheet.cellXfs.count.longValue()) {
                style = xlsx.stylesheet.cellXfs.xf.get( (int) styleIndex - 1);
			} else {
                style = xlsx.stylesheet.cellXfs.xf.get( (int) styleIndex);
			}
		}
		return style;
	}
	
	/**
	 * Without a parsed cell location the current output row and column are used to find the merge.
	 */
	private MergeBox findMergeL(ExcelLocation loc) {
		if(loc != null)
			return findMerge(loc.row, loc.col);
		else
			return findMerge(rowOut, colOut);
	}
	
	/*
	 * Combines an existing border type (inType) with a candidate type (cType):
	 * the larger of the two wins, except that type 5 gives way to the other one.
	 * A zero existing type takes the candidate.
	 */
	private int borderType(int inType, int cType) {
		int rType;
		rType = Math.max(inType, cType);
		// An existing type of 5 loses to any positive candidate, and a candidate of 5 never
		// replaces a positive existing type. E.g. (2,5) gives 2, (5,1) gives 1, (3,7) gives 7,
		// (0,4) gives 4.
		if(inType > 0 && !(inType == 5 && cType > 0)) {
			if(cType == 5)
				return inType;
			return rType;
		}
		else 
			return cType;
	}

	/*
	 * Applying Cell Border 
	 */
	private void applyCellBorder(CTBorderPr spec, BorderProperties bp) {
		// A null or NONE style leaves bp untouched, so the NONE case in the switch below is never
		// reached from here.
		if (spec != null && bp != null && spec.style != null && spec.style != STBorderStyle.NONE) {
			if (spec.color != null) {
				// A tint of -1 is passed when the colour carries no tint.
				double tint = -1;
				if(spec.color.tint != null)
					tint = spec.color.tint;
				bp.rgb = xlsx.getColor(spec.color,tint);
			} else
				bp.rgb = 0;
			switch (spec.style) {
			case NONE:
				bp.type = 0;
				bp.width = 0;
				break;
			case DASH_DOT:
				bp.type = 8;
				bp.width = 8;
				break;
			case DASH_DOT_DOT:
				bp.type = 9;
				bp.width = 8;
				break;
			case DASHED:
				bp.type = 7;
				bp.width = 8;
				break;
			case DOTTED:
				bp.type = 6;
				bp.width = 8;
				break;
			case DOUBLE:
				bp.type = 3;
				bp.width = 8;
				break;
			case HAIR:
				bp.type = 6;
				bp.width = 0;
				break;
			case MEDIUM:
				bp.type = 1;
				bp.width = 16;
				break;
			case MEDIUM_DASH_DOT:
				bp.type = 8;
				bp.width = 16;
				break;
			case MEDIUM_DASH_DOT_DOT:
				bp.type = 9;
				bp.width = 16;
				break;
			case MEDIUM_DASHED: 
				bp.type = 7;
				bp.width = 16;
				break;
			case SLANT_DASH_DOT:
				bp.type = 23;
				bp.width = 16;
				break;
			case THICK: 
				bp.type = 2;
				bp.width = 24;
				break;
			default:
				bp.type = 1;
				bp.width = 8;
				break;
			}
		}
	}

	/**
	 * Same style mapping as the BorderProperties overload, written into slot index of the list.
	 * The theme index is set to -1 when the colour has no theme, and left as is when there is no
	 * colour at all.
	 */
	private void applyCellBorder(CTBorderPr spec, BorderList borders, int index) {
		if (spec != null && borders != null && spec.style != null && spec.style != STBorderStyle.NONE) {
			if (spec.color != null) {
				double tint = -1;
				if(spec.color.tint != null)
					tint = spec.color.tint;
				borders.setRgb(index,xlsx.getColor(spec.color,tint));
				if(spec.color.theme != null) {
					borders.setThemeIndex(index, spec.color.theme.intValue());
				}
				else {
					borders.setThemeIndex(index, -1);
				}
			} else
				borders.setRgb(index, 0);
			switch (spec.style) {
			case NONE:
				borders.setType(index, 0);
				borders.setWidth(index, 0);
				break;
			case DASH_DOT:
				borders.setType(index, 8);
				borders.setWidth(index, 8);
				break;
			case DASH_DOT_DOT:
				borders.setType(index, 9);
				borders.setWidth(index, 8);
				break;
			case DASHED:
				borders.setType(index, 7);
				borders.setWidth(index, 8);
				break;
			case DOTTED:
				borders.setType(index, 6);
				borders.setWidth(index,  8);
				break;
			case DOUBLE:
				borders.setType(index, 3);
				borders.setWidth(index, 8);
				break;
			case HAIR:
				borders.setType(index, 6);
				borders.setWidth(index, 0);
				break;
			case MEDIUM:
				borders.setType(index, 1);
				borders.setWidth(index, 16);
				break;
			case MEDIUM_DASH_DOT:
				borders.setType(index, 8);
				borders.setWidth(index, 16);
				break;
			case MEDIUM_DASH_DOT_DOT:
				borders.setType(index, 9);
				borders.setWidth(index, 16);
				break;
			case MEDIUM_DASHED: 
				borders.setType(index, 7);
				borders.setWidth(index, 16);
				break;
			case SLANT_DASH_DOT:
				borders.setType(index, 23);
				borders.setWidth(index, 16);
				break;
			case THICK: 
				borders.setType(index, 2);
				borders.setWidth(index, 24);
				break;
			default:
				borders.setType(index, 1);
				borders.setWidth(index, 8);
				break;
			}
		}
	}

	/**
	 * Slots 0..3 are top, left, bottom, right; 6 and 7 are the up and down diagonals.
	 */
	private void applyCellBorders(CTXf style, CellProperties cellp, int r, int c) {
		if (cellp != null) {
			long borderId = 0;
			if (style != null && style.borderId != null)
				borderId = style.borderId;
			// The cell's own border entry is read even when a dxf replaces it, so borderId must be
			// a valid index into the stylesheet borders.
			CTBorder border = xlsx.stylesheet.borders.border.get((int) borderId);
			CTBorderPr topBorder = null;
			CTBorderPr bottomBorder = null;
			CTBorderPr leftBorder = null;
			CTBorderPr rightBorder = null;
			
			if (currentDxf != null && currentDxf.border != null)
				border = currentDxf.border;
			
			// If a pivot table resides at this location use the pivot table's borders settings.
			// Notice: If the same location appears in presetTables ranges -  
			// Then we use the above pivot table locations instead of these preset table fields. 
			ParsePivotTable pivotTableStyle =  getPivotTableByCell(r, c);
			if (pivotTableStyle != null) {
				if (!isHiddenRow(r)) {
					pivotTableStyle.getPivotTableBorder(this, r, c);
					
					topBorder = pivotTableStyle.getTopBorder();
					bottomBorder = pivotTableStyle.getBottomBorder();
					leftBorder = pivotTableStyle.getLeftBorder();
					rightBorder = pivotTableStyle.getRightBorder();
				}
			// If a ParsePresetTableStyles resides at this location use the table styles settings. 
			} else if (usePresetTableStylesFromTableParts) {
				// This branch assumes currentPresetTableStyles is set whenever the flag is true.
				currentPresetTableStyles.getPresetTableBorder(this, r, c);
				topBorder = currentPresetTableStyles.getTopBorder();
				bottomBorder = currentPresetTableStyles.getBottomBorder();
				leftBorder = currentPresetTableStyles.getLeftBorder();
				rightBorder = currentPresetTableStyles.getRightBorder();
			}
			
			// The cell's own side wins when it sets a colour or style; otherwise the table side is
			// kept, and with no table side the cell's side, even null, is used.
			if (border.top != null && (border.top.color != null || border.top.style != null) || (topBorder == null))
				topBorder  = border.top;
			if (border.left != null && (border.left.color != null || border.left.style != null) || (leftBorder == null))
				leftBorder = border.left;
			if (border.bottom != null && (border.bottom.color != null || border.bottom.style != null) || (bottomBorder == null))
				bottomBorder = border.bottom;
			if (border.right != null && (border.right.color != null || border.right.style != null) || (rightBorder == null))
				rightBorder = border.right;
			
			applyCellBorder(topBorder,cellp.borders,0);	
			applyCellBorder(leftBorder,cellp.borders,1);
			applyCellBorder(bottomBorder, cellp.borders,2);
			applyCellBorder(rightBorder, cellp.borders,3);
			
			// diagonals simplified
			if(border.diagonalUp != null && border.diagonalUp)
				applyCellBorder(border.diagonal,cellp.borders,6);
			if(border.diagonalDown != null && border.diagonalDown)
				applyCellBorder(border.diagonal, cellp.borders,7);
		}
	}


	private CTXf getColStyle(int num) {
		CTXf style = null;
		if (ws != null) {
			// At the Worksheet Level - <cols> stores the style and width to apply to all cells in each range
			// 	Get column style from <cols> subtree
			if (ws.cols != null) {
				ListIterator<CTCols> colsList = ws.cols.listIterator();
				while (colsList.hasNext()) {
					CTCols colsSpec = colsList.next();
					// The first visible column range with a style that covers num wins. The break
					// only ends the inner loop, so a later cols group can override an earlier
					// match.
					ListIterator<CTCol> clist = (ListIterator<CTCol>) colsSpec.col.listIterator();
					while (clist.hasNext()) {
						CTCol colSpec = clist.next();
						// min and max are one-based and inclusive while num is zero-based, hence
						// the -1 on both bounds.
						long min = colSpec.min; // one based
						long max = colSpec.max;
						if ((colSpec.hidden == null || !colSpec.hidden)
								&& colSpec.style != null
								&& (num >= min - 1 && num <= max - 1)) {
							style = getStyle(colSpec.style);
							break;
						}
					}
				}
			}
		}
		return style;
	}

	@Override
    void cellOpen(int r, int c, Object cellSource, CTXf xfStyle, int cellColorTopPriority) {
		/*
		 * xfStyle is the cell format. If it is not specified it is found from the columns, 
		 *    otherwise from the current row style.
		 */
		CTCell cell = null;
		CTXf style = null;

		if(cellSource != null) {
			if(cellSource instanceof CTCell) {
				cell = (CTCell)cellSource;
			}
		}
		if(xfStyle != null) {
			if(xfStyle instanceof CTXf) 
				style = (CTXf) xfStyle;
		}
		else {
			// no style was specified for the cell; look in possible sources, column and/or row styles
			if(xfStyle == null) {
				style = getColStyle(colOut);
			}
			if(style == null) {
				// The row style is loaded for rowOut and only used if that row became the current
				// row.
				getCurrentRowStyle(rowOut);
				if(rowOut == currentRowNumber)
					style = currentRowStyle;
			}
		}
		CellProperties cellp = new CellProperties();
		// Cleared for every cell so a dxf from an earlier cell cannot leak into this one's
		// borders.
		currentDxf = null; // conditional formatting
		if (conditionalFmtList != null) {
			colorScale = false;
			int item = 0;
			// Of all matching formatting rules, the one with the lowest priority number supplies
			// the dxf; ties keep the first one seen.
			int tempPriority = Integer.MAX_VALUE;
			for(item = 0; item < conditionalFmtList.size();item++) {
				ConditionalFormat cfItem = conditionalFmtList.get(item);
				if(cfItem.setCellMembers(rowOut, colOut, cellp, cell)) {
					if(cfItem instanceof ECFFormatting) {
						ECFFormatting ef = (ECFFormatting) cfItem;
						if(ef.getPriority() < tempPriority) {
							currentDxf = xlsx.getStyleSheetDxf(ef.getDxfid());
							tempPriority = ef.getPriority();
						}
					}
				}
			}			
		}
		
		// casList holds cells whose content is cast across further columns;
		// set cellp.casWidth if this cell starts one of them
		if(casList != null) {
			int casid = 0;
			for(casid = 0; casid < casList.size();++casid) {
				ExcelCommon.casBox casB = casList.get(casid);
				if(r == casB.rf && c == casB.cf) {
					int i = 0;
					double casWidth = 0;
					// Width of a cast cell spans columns cf to cl inclusive, e.g. widths 10, 20
					// and 15 give 45.
					for(i = casB.cf; i <= casB.cl; i++)
						casWidth += getColWidth(i);
					cellp.casWidth = casWidth;
					break;
				}
			}
		}
		applyCellFill(r, c, style, cellp, cellColorTopPriority);			
		applyCellTextMode(style, cellp, r, c);
		
		// Grid lines are added before applyCellBorders so the explicit cell or table borders are
		// written over them.
		boolean inPresettable = false; // If the table resides at a preSetTable Range do not apply grid-lines  
		if (usePresetTableStylesFromTableParts && currentPresetTableStyles != null) {
			ExcelRange rangeTableRef = new ExcelRange(currentPresetTableStyles.getTableRef());
			
			inPresettable = currentPresetTableStyles.inPresetTableRange(rangeTableRef, r, c);
		}
		
		// Only show grid-lines if table does not reside at a preSetTable Range 
		if ( showGridLines && !inPresettable) {
			// 	Add the default thin grid line border where there is no fill colour
			int i;
			for(i = 0; i < 4; ++i) {
				// Grid lines are only drawn on unfilled cells: a background of -1 or pure white.
				if(cellp.fillProps.backgroundColor == -1 || cellp.fillProps.backgroundColor == 0xFFFFFF) {
					cellp.borders.setType(i, borderType(cellp.borders.getType(i),1));
					cellp.borders.setWidth(i,  3.6);	//thin
					cellp.borders.setRgb(i, 0);
				}
			}
			// Outer edges of the print area, or of the sheet, get a heavier width 8 line instead
			// of 3.6.
			if(rowOut == 0 || rowOut == pRowF) {
				cellp.borders.setType(0,borderType(cellp.borders.getType(0),1));
				cellp.borders.setWidth(0, 8);	
				cellp.borders.setRgb(0, 0);
			}

			if(rowOut == pRowL) {
				cellp.borders.setType(2,borderType(cellp.borders.getType(2),1));
				cellp.borders.setWidth(2,8);
				cellp.borders.setRgb(2,0);
			}
			if(colOut == 0 || colOut == pColF) {
				cellp.borders.setType(1,borderType(cellp.borders.getType(1),1));
				cellp.borders.setWidth(1,8);
				cellp.borders.setRgb(1,0);	
			}
			if(colOut == pColL) {
				cellp.borders.setType(3,borderType(cellp.borders.getType(3),1));
				cellp.borders.setWidth(3,8);
				cellp.borders.setRgb(3,0);	
			}
		}
		applyCellBorders(style, cellp, r, c);
		// With headings printed, the last row and column of the print area are closed by a width 8
		// line, applied after the cell's own borders.
		if(printHeadings) {
			if(rowOut == pRowL) {
				cellp.borders.setType(2,borderType(cellp.borders.getType(2),1));
				cellp.borders.setWidth(2,8);
				cellp.borders.setRgb(2,0);
			}
			if(colOut == pColL) {
				cellp.borders.setType(3,borderType(cellp.borders.getType(3),1));
				cellp.borders.setWidth(3,8);
				cellp.borders.setRgb(3,0);	
			}
		}
		int myCol = colOut;
		ExcelLocation loc = null;
		if(cell != null) {
			String locStr = cell.r;
			loc = new ExcelLocation(locStr);
			myCol = loc.col;
		}
		MergeBox merge = findMergeL(loc);
		
		// if there is a merge, i.e. the cell has a width greater than one unit
		// AND if we have looped right to here from a different cell (i.e. this one not
		// 		the merge start) then use the merge start column as the column number.
		if(cell != null && merge != null && merge.horizontal && loc.col == merge.cl)
			myCol = merge.cf;
		
		// this may be changed from here if it is set for a merged cell 
		double width = getColWidth(myCol);
		double height = getRowHeight(rowOut);
		cellp.height = height;
		  
		if (merge != null) {
			cellp.mergeID = merge.mergeID;
			// A merged cell's width is the sum of all columns from cf to cl inclusive.
			width = 0;
			int i;

			for(i = merge.cf; i <= merge.cl; i++)
				width += getColWidth(i);
			if(merge.horizontal) {
				// Ensure RHS border of last (LHS border of first) is included
				if(style != null && style.borderId != null) {
					long borderIdOfFirstCell = style.borderId;
					long borderIdOfLastCell  = style.borderId;
					if(merge.lastStyle != null) {
						borderIdOfLastCell = merge.lastStyle.borderId;
					}
					CTBorder borderOfFirstCell = xlsx.stylesheet.borders.border.get((int) borderIdOfFirstCell);
					CTBorder borderOfLastCell = xlsx.stylesheet.borders.border.get((int) borderIdOfLastCell);
					// The right border of a horizontal merge comes from its last cell's style,
					// unless that style has border id 0, in which case the first cell's right
					// border is used.
					if(borderIdOfLastCell != 0)
						applyCellBorder(borderOfLastCell.right, cellp.borders, 3);
					else
						applyCellBorder(borderOfFirstCell.right, cellp.borders, 3);
				}
				if (currentDxf != null && currentDxf.border != null) {
					CTBorder border = currentDxf.border;
					applyCellBorder(border.right, cellp.borders, 3);
				}
				// A horizontal merge reaching toCol keeps the right grid line.
				if (showGridLines && merge.cl == toCol) {
                    cellp.borders.setType(3, borderType(cellp.borders.getType(3),1));
				}
			}
			// Bit 4 in textMode marks the cell as part of a merge.
			cellp.textMode |= 4;

			if(merge.rf != merge.rl) {
				height = 0;

				for(i = merge.rf; i <= merge.rl; i++)
					height += getRowHeight(i);
				// The merge height is the sum of its rows, since they may differ in height.
				tablep.merges[cellp.mergeID].originHeight = height; // could be varying height in merge
			    // mergePosition is 1 for the top row, 3 for the bottom row and 2 in between; the
			    // status codes below follow it as 102, 103 and 101.
			    if(rowOut == merge.rf)
			    	cellp.mergePosition = 1;
			    else if(rowOut == merge.rl)
			    	cellp.mergePosition = 3;
			    else if(rowOut > merge.rf && rowOut < merge.rl)
			    	cellp.mergePosition = 2;
			} // END V-alignment (vertical merging cells)
			
			
			if(cellp.mergePosition == 1) {
 				tablep.merges[cellp.mergeID].status = 102;
			}
			
			else if(cellp.mergePosition == 2) {
 				tablep.merges[cellp.mergeID].status = 101;
			}
			
			else if(cellp.mergePosition == 3) {
 				tablep.merges[cellp.mergeID].status = 103;
			}
			
			
			// Emit blank cells covering the merged columns, each carrying its own column width
			if(merge.cl - colOut != 0) // if and only if there is more than 1 column merged here
			{
				int ii;
				for(ii = colOut; ii <= merge.cl; ii++) {
					CellProperties cc = new CellProperties();
					// Only border slots 0..2 (top, left, bottom) are copied to the filler cells;
					// the right border stays with the merged cell.
					for(i=0; i < 3; ++i)
						cc.borders.copyBorderProperties(i,cellp.borders,i);
					cc.mergeChildWidth = getColWidth(ii); // width of this column
					cb.cellStart(cc);
					cb.cellEnd();
				}
			}
			// colOut is moved to the merge's last column so the caller's increment skips the
			// columns already covered.
			colOut = merge.cl; // for loop in the caller will increment it
		}
		cellp.width = width;
		Log.logPrintf(debug(2), " XParseSheet height = %f\n", cellp.height);
		cb.cellStart(cellp);
		cell_open = true;
		
		if(conditionalFmtList != null) { // handle sparklines  - not otherwise processed
			int item;
			for(item = 0; item < conditionalFmtList.size();item++) {
				ConditionalFormat cfItem = conditionalFmtList.get(item);
				if(cfItem instanceof ECFSparkline) {
					cfItem.process(r, c, null);
				}
			}
		}
	} // cellopen

	public ArrayList<Integer> getHiddenRowsList() {
		return hiddenRowsList;
	}

	boolean checkPresetTableDimensionRange(int r, int c) {
		boolean rval = false;
		if (tableStylesFromTablePartsRange != null) {
			rval = true;
			for (int ind = 0; ind < tableStylesFromTablePartsRange.size(); ind++) {
				ExcelRange temp = tableStylesFromTablePartsRange.get(ind);
				if (temp.from != null && temp.to != null &&
					r + 1 > temp.from.row && c + 1 > temp.from.col &&
					r <= temp.to.row && c <= temp.to.col)
				return false;
			}
		}
		return rval;
	}
	
	public int scaleWInTwip(int colNum, int widthTicks, boolean vml) {
		int returnW = 0;
		// The scaled value is in units 635 per twip, so dividing by 635 gives twips.
		returnW = scaleW(colNum, widthTicks,vml) / 635; // width in TWIPS, given a column number and an offset
		return returnW;
	}
	
	public int scaleHInTwip(int rowNum, int heightTicks, boolean vml) {
		int returnW = 0;
		returnW = scaleH(rowNum, heightTicks,vml) / 635; // height in TWIPS, given a row number and an offset
		return returnW;
	}
	
	/**
	 * scale the width argument in ticks units into CGM units depending on the column number
	 * @param colNum	column number
	 * @param widthTicks
	 * @return
	 */
	public int scaleW(int colNum, int widthTicks, boolean vml) {
		Log.logPrintf(debug(1), "scaleW: colum = %d, %d\n",colNum,widthTicks);
		double colLeft = 0;
		int returnW;
		int i;
		for(i = 0; i < colNum; i++)
			colLeft += getColWidth(i);
		double colOffset;
		if(vml) {
			// VML offsets are multiplied by 9525 before iscale applies; other offsets only by
			// iscale.
			colOffset = widthTicks * iscale * 9525;
		}
		else {
			colOffset = widthTicks * iscale * 1;
		}
		// The offset is capped at the width of its own column (width * 635), so an anchor can't
		// run past its column.
		if(colNum < colWidths.length) {
			double currentColEMU = getColWidth(colNum) * 635.0;
			if(colOffset > currentColEMU)
				colOffset =  currentColEMU;
		}
		if(!tablep.isRTL())
			returnW = ZMath.round((colLeft + pl.getLeftMargin(TextFlow.HOR_LTR)) * 635.0+ colOffset);
		else {	// RTL: measure from the right margin
			double rightMargin = pl.currentRightMargin(this.dl);
			returnW = ZMath.round((rightMargin - colLeft) * 635.0 - colOffset);
		}
		return returnW;
	}
	
	/*
	 * scale the height of a row into the CGM coordinate system;
	 * vml offsets are scaled by 9525
	 */
	public int scaleH(int rowNum, int heightTicks, boolean vml) {
		Log.logPrintf(debug(2), "scaleH: row = %d.%d\n", rowNum, heightTicks);
		double rowTop = 0;
		int returnH;
		int i;
		for(i = 0; i < rowNum; i++)  {
			double temp = 0;
			// Row tops use the drawing height of each row, which may differ from the layout height
			// used to cap the offset below.
			temp = getRowHeightForDrawing(i, vml);
			rowTop += temp;
				
		}
		double rowOffset;
		if(vml) {
			rowOffset = heightTicks * iscale * 9525;
		}
		else {
			rowOffset = heightTicks * iscale;
		}
		// The offset is capped at the current row's height * 635, as for columns.
		if(rowNum < rowHeights.length) {
			double currentRowEMU = getRowHeight(rowNum) * 635.0;
			if(rowOffset > currentRowEMU)
				rowOffset =  currentRowEMU;
		}
		Log.logPrintf(debug(2), "row %d top/height=%f/%f ",rowNum,rowTop,getRowHeight(rowNum));

		Log.logPrintf(debug(2), " ticks/offset=%d/%f\n", heightTicks, rowOffset);
		returnH = ZMath.round((rowTop + pl.getTopMargin(TextFlow.HOR_LTR)) * 635.0 + rowOffset);
		return returnH;
	}
}
