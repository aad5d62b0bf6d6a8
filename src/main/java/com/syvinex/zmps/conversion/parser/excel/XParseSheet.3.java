package com.syvinex.zmps.conversion.parser.excel;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfRule;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTConditionalFormatting;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTConditionalFormattings;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorder;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtension;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTHyperlink;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRow;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorksheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.layout.BorderProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class XParseSheet extends ExcelCommon implements ISAXEventListener {

	public double iscale = 1.0;
	/** Reference back to the main code */
	protected Xlsx2PS xlsx;
	/** The SheetPart being processed by this class. */
	private IOpcPart part;
	// all the ranges we need to deal with
	/** A range instance used to hold the print area (optional) */
	public ExcelRange printRange;
	/** A range instance used to hold the col range (optional) */
	public ExcelRange colRange;
	private ExcelRange dimensionRange;
	// Sheet element values used during parsing
	private boolean rowHidden = false;
	private boolean thickTop = false;
	private boolean thickBot = false;
	private boolean customHeight = false;
	private double defaultdyDescent = -1.0;
	private Hashtable<ExcelLocation, String> cellWithHyperlink = null;
	private boolean usePresetTableStylesFromTableParts;
	private String headerRow;
	/** Last column taken from the row spans or the column range */
	private int toCol;
	private boolean selectMin = false;
	private int tempColL;
	protected CTConditionalFormattings CTCFormattings;
	public int[] doNotPrintRows;
	private ArrayList<Integer> hiddenRowsList;
	private int sparklineMaxCol = -1;
	private boolean fillCells = true;
	private int currentci = -1;

	private class XParseSheetRowData {
		private float heightPoints;
		private boolean adjusted = false;
		private boolean parsedRow = false;
		private boolean spansPrintArea = true;
		private TextProperties fontProps;

		private XParseSheetRowData(float rowHeight, TextProperties textProps) {
			heightPoints = rowHeight;
			fontProps = textProps;
		}
	}

	/**
	 * Holds data specific to each row processed.<br>
	 * It is created as a sized array.<br>
	 * This means that it is not conveniently expandable as parsing continues.<br>
	 * But on the plus side, a random access is quite simple.
	 */
	private XParseSheetRowData[] rowHeights = new XParseSheetRowData[NUMROWS];
	/** Temp holder for global style of row if present */
	private CTXf currentRowStyle = null;
	/** Current Row number */
	private int currentRowNumber = 0;
	/** Array to hold all original row data parsed from XML */
	private CTRow[] theRows = null;
	CTWorksheet ws = null;

	/**
	 * Creates a Hashtable of ExcelLocations(s) and their Hyperlinks allowing a quick reverse
	 * lookup of hyperlinks/cells during main parsing.
	 */
	private void populateHyperlinkTable() {
		if (cellWithHyperlink == null) {
			cellWithHyperlink = new Hashtable<ExcelLocation, String>();
		}
		// go through all of the hyperlinks collecting external Targets by their Location(s)
		List<CTHyperlink> links = ws.hyperlinks.hyperlink;
		for (int i = 0; i < links.size(); i++) {
			CTHyperlink hLink = links.get(i);
			ExcelLocation loc = new ExcelLocation(hLink.ref);
			OpcRelationshipId rid = new OpcRelationshipId(hLink.id);
			String linkTarget = this.part.getRelatedTargetName(rid);
			boolean external = this.part.isRelatedTargetExternal(rid);
			// Only external targets are stored. Internal links are logged and dropped, and
			// external links with no target name are skipped without a log.
			if (external) {
				if (linkTarget != null) {
					// Only handling external relationships.
					cellWithHyperlink.put(loc, linkTarget);
				}
			} else {
				Log.logPrintf(2, "Hyperlink target is internal or invalid or not available\n");
			}
		}
	}

	/**
	 * search the Extension List for IDs to identify the extList CfRule
	 * 
	 * @param inid
	 * @return CTCfRule
	 */
	public CTCfRule getExtList(String inid) {
		CTCfRule rvalue = null;

		if (ws != null && ws.extLst != null && ws.extLst.ext != null) {
			for (int i = 0; i < ws.extLst.ext.size(); i++) {

				CTExtension ctEX = ws.extLst.ext.get(i);
				ElementHandlerDefault ctc = ctEX.any;

				if (ctc instanceof CTConditionalFormattings) {
					// CTCFormattings keeps the last conditional formatting list scanned, even when
					// no rule matches.
					CTCFormattings = (CTConditionalFormattings) ctc;
					for (int j = 0; j < CTCFormattings.conditionalFormatting.size(); j++) {
						CTConditionalFormatting ctcFmt = CTCFormattings.conditionalFormatting.get(j);
						for (int k = 0; k < ctcFmt.cfRule.size(); k++) {
							CTCfRule cfRule = ctcFmt.cfRule.get(k);
							String tid = cfRule.id;
							// The match ignores case. A rule with a null id would throw here, and
							// the first matching rule wins.
							if (tid.equalsIgnoreCase(inid)) {
								rvalue = cfRule;
								return rvalue;
							}
						}
					}
				}
			}
		}
		return rvalue;
	}

	// Get the current row's style
	private void getCurrentRowStyle(int ind) {
		int ri;
		int rnum;
		CTRow row;

		// theRows ends at its first null entry; slots after that are never searched.
		if (theRows == null) {
			return;
		}
		for (ri = 0; ri < theRows.length; ri++) {
			row = theRows[ri];
			if (row == null) {
				break;
			}
			// currentRowStyle is cleared on each row it checks, so it stays null if the row is not
			// found. currentRowNumber is then left unchanged.
			currentRowStyle = null;
			// Row numbers are one-based in the sheet and zero-based in ind.
			rnum = (int) row.r.longValue() - 1;
			if (rnum == ind) {
				currentRowNumber = rnum;
				if (row.s != null) {
					long styleId = row.s;
					currentRowStyle = getStyle(Long.valueOf(styleId));
				}
				return;
			}
		}
	}

	/**
	 * Process all the available rows.<br>
	 * Quick fetch the cells, styles and text for rows falling outside of the print area to<br>
	 * calculate the stand-alone row heights which are used to adjust the printArea.
	 */
	private void scanRows(CTRow[] rows, List<String> columns, boolean scan) {
		int ci;
		int firstRowNum = -1;
		int drToRow = -1;
		boolean emptyRows = false;
		double dyDescent = defaultdyDescent;
		CTRow firstRow = null;

		if (rows == null) {
			return;
		}
		if (rows.length <= 0) {
			return;
		}
		firstRow = rows[0];
		firstRowNum = (int) firstRow.r.longValue();

		if (dimensionRange != null) {
			drToRow = dimensionRange.from.row - 1;
		}
		// see if this looks like empty rows
		if (!scan && firstRowNum > 1 && (headerRow == null) && printRange == null && pRowL < drToRow) {
			if (rowOut > 0) {
				rowOut = pRowF;
			}
			emptyRows = true;
			// create the leading empty row without filling cells
			fillCells = false;
			// firstRowNum is one-based, so firstRowNum - 1 is the zero-based index of the first
			// stored row.
			createCell(firstRowNum - 1, Math.min(lastC, pColL), null, null, -1);
			fillCells = true;
		}
		// process the rows top to bottom
		int doNotPrint = 0;
		int hiddenRowsNum = 0;
		for (int ri = 0; ri < rows.length; ri++) {
			CTRow row = rows[ri];
			if (row == null) {
				break;
			}
			int rnum = (int) row.r.longValue() - 1;
			rowHidden = false;
			if (row.hidden != null) {
				rowHidden = row.hidden;
				// Each row is counted at most once, so hiddenRowsNum never passes rows.length. The
				// check is only a guard.
				if (hiddenRowsNum < rows.length && rowHidden) {
					if (hiddenRowsList == null) {
						hiddenRowsList = new ArrayList<Integer>();
					}
					hiddenRowsList.add(Integer.valueOf(rnum));
					hiddenRowsNum++;
				}
			}
			// A row with neither cells nor spans is recorded as not printed. The array is sized to
			// rows.length, and the check on doNotPrint keeps the index in range.
			if ((row.c == null) && (row.spans == null) && (doNotPrint < rows.length)) {
				if (doNotPrintRows == null) {
					doNotPrintRows = new int[rows.length];
				}
				doNotPrintRows[doNotPrint] = rnum;
				doNotPrint++;
			}
			// Rows after the last print row stop the scan, except after the empty-rows path, when
			// every row is read.
			if (rnum > pRowL && !emptyRows) {
				break;
			}
			if (rnum < pRowF) {
				// The running total is reset only when the first row in the array is above the
				// print area, so a later call with such rows starts again from zero.
				if (ri == 0) {
					tablep.printAreaIgnoreHeight = 0;
				}
				// Rows above the print area are measured but not drawn; their heights are summed
				// into printAreaIgnoreHeight so the print area can be offset by that amount.
				if (rnum >= 0 && rnum < rowHeights.length) {
					if (row.ht != null) {
						rowHeights[rnum].heightPoints = calculateRowHeight(null, row.ht.floatValue(), 0.0, 0.0);
					} else {
						// no text
						rowHeights[rnum].heightPoints = adjustRowHeight(row, null, dyDescent, 0.0f);
					}
					// Heights are in points and printAreaIgnoreHeight is kept in twentieths of a
					// point, so a 15pt row adds 300. The pass at the end of scanRows also
					// multiplies by iscale; this one does not.
					tablep.printAreaIgnoreHeight += (rowHeights[rnum].heightPoints * 20);
					rowHeights[rnum].spansPrintArea = false;
				}
			} else {
				if ((rnum >= 0) && (rnum < rowHeights.length) && (row.ht != null)) {
					// this row may have a custom height
					float fVal = row.ht.floatValue();
					rowHeights[rnum].heightPoints = fVal;
				}

				if (row.c != null) {
					ArrayList<CTCell> cells = (ArrayList<CTCell>) row.c;
					if (row.spans != null) {
						columns = row.spans;
						// Only the last span entry is kept. For "1:12", toCol becomes 12
						// (one-based). A column range with a non-zero end then replaces it.
						for (int in = 0; in < columns.size(); in++) {
							String get = columns.get(in);
							String[] split = get.split(":");
							toCol = Integer.parseInt(split[1]);
						}
					}
					if ((colRange != null && colRange.to.col != 0)) {
						toCol = colRange.to.col;
					}
					// When the spans end on the dimension's last column and no print area is set,
					// pColL is pulled in one column, unless selectMin is set or pColL still
					// matches tempColL. The toCol - 1 turns the one-based span into a zero-based
					// column.
					if (dimensionRange != null && ((toCol - 1) == dimensionRange.to.col) && (pColL == dimensionRange.to.col)
							&& !printAreaSet) {
						if (selectMin) {
							pColL = dimensionRange.to.col;
						} else {
							if (tempColL != pColL) {
								pColL = dimensionRange.to.col - 1;
							}
						}
					}

					// reset the row attributes and adjust the row height from the first cell's style and borders
					customHeight = defaultCustomHeight;
					dyDescent = defaultdyDescent;
					thickTop = false;
					thickBot = false;
					// Only the first cell's style is used to find the row's border and default
					// font for height work. cells.get(0) assumes row.c holds at least one cell.
					CTXf style = getStyle(cells.get(0));
					BorderProperties bpTop = null;
					BorderProperties bpBottom = null;
					if (style != null && style.borderId != null) {
						long borderId = 0;
						if (style != null && style.borderId != null) {
							borderId = style.borderId;
						}
						CTBorder border = xlsx.stylesheet.borders.border.get((int) borderId);
						bpTop = new BorderProperties();
						bpBottom = new BorderProperties();
						BorderProperties bpDiagonal = new BorderProperties();
						if (row.customHeight != null) {
							customHeight = (boolean) row.customHeight;
						}
						if (row.dyDescent != null) {
							dyDescent = (double)row.dyDescent;
						}
						// Any dyDescent of zero or more, whether from the row or the default,
						// forces customHeight. The default of -1 leaves it off.
						if (dyDescent >= 0.0) {
							customHeight = true;
						}
						if (row.thickTop != null) {
							thickTop = (boolean) row.thickTop;
						}
						if (row.thickBot != null) {
							thickBot = (boolean) row.thickBot;
						}
						applyCellBorder(border.top, bpTop);
						applyCellBorder(border.bottom, bpBottom);
						applyCellBorder(border.diagonal, bpDiagonal);
						if (rnum >= 0 && rnum < rowHeights.length) {
							float oldHeight = rowHeights[rnum].heightPoints;
							TextProperties rowProps = rowHeights[rnum].fontProps;
							if (row.ht != null) {
								rowHeights[rnum].heightPoints = calculateRowHeight(rowProps, oldHeight, bpTop.width, bpBottom.width);
							} else {
								if ((!scan) && (rowProps == null) && (style != null)) {
									long id = 0;
									if (style.fontId != null) {
										id = (long)style.fontId;
									}
									rowProps = xlsx.getFontProperties(rowProps, id, -1L, null, style, null, null, usePresetTableStylesFromTableParts);
									// The font's half-point size is scaled only when iscale is
									// neither 0 nor 1. The cast truncates, so 21 half-points at
									// 0.9 becomes 18.
									if (iscale != 0 && iscale != 1 && iscale != 0.0 && iscale != 1.0) {
										rowProps.halfPoints = (int)(rowProps.halfPoints * iscale);
									}
								}
								rowHeights[rnum].heightPoints = adjustRowHeight(row, rowProps, dyDescent, oldHeight);
							}
							rowHeights[rnum].adjusted = true;
							rowHeights[rnum].parsedRow = true;
						}
					}

					// process all the cells in a row
					for (ci = 0; ci < cells.size(); ci++) {
						CTCell cell = cells.get(ci);
						currentci = ci;
						ExcelLocation loc = new ExcelLocation(cell.r);

						int cnum = loc.col;
						// The first cell past the last print column ends the row. It is still sent
						// if it belongs to a merge box, so merged content that starts inside the
						// print area is kept.
						if (cnum > pColL) {
							MergeBox mb = findMergeL(loc);
							if (mb != null) {
								sendCell(cell, scan, ci, ri);
							}
							break;
						}
						if (cnum >= pColF) {
							cnum -= pColL;
							sendCell(cell, scan, ci, ri);
						}
					} // end cells
					int lastColumn = Math.max(pColL, sparklineMaxCol);
					// A blank trailing cell pads the row out to the wider of the print area, the
					// sparkline extent and lastC. The widest of these is used only when no print
					// area was set.
					if (colOut < Math.max(lastColumn, lastC) && !scan) {
						if (lastC > lastColumn && !printAreaSet) {
							createCell(rowOut, Math.max(lastColumn, lastC), null, null, -1);
						} else {
							createCell(rowOut, lastColumn, null, null, -1);
						}
						if (tablep.haltRowParsing != 0) {
							resetForNextRow();
						}
					}
				}

			}
		} // end rows

		// adjust the heights of the rows not adjusted yet
		CTRow row = null;
		thickTop = false;
		thickBot = false;
		// Every slot of rowHeights is read here, so all NUMROWS entries must be built before
		// scanRows runs, or rowData.adjusted throws.
		for (int i = 0; i < rowHeights.length; i++) {
			XParseSheetRowData rowData = rowHeights[i];
			if (!rowData.adjusted) {
				float oldHeight = rowData.heightPoints;
				row = getRow(i);
				if ((row != null) && (row.ht != null)) {
					// this row has a custom height
					float fVal = row.ht.floatValue();
					rowData.heightPoints = calculateRowHeight(rowData.fontProps, fVal, -1.0, -1.0);
				} else {
					// These rows use the last dyDescent from the loop above, not necessarily the
					// default.
					rowData.heightPoints = adjustRowHeight(null, rowData.fontProps, dyDescent, oldHeight);
				}
				rowData.adjusted = true;
				rowData.parsedRow = false;
				if (i < pRowF && rowData.spansPrintArea) {
					if (i == 0) {
						tablep.printAreaIgnoreHeight = 0;
					}
					tablep.printAreaIgnoreHeight += (rowData.heightPoints * 20 * iscale);
					rowData.spansPrintArea = false;
				}
			}
		}

	}

}
