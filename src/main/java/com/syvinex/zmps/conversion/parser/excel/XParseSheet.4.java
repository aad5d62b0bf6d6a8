package com.syvinex.zmps.conversion.parser.excel;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellAlignment;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCol;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCols;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalReference;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalRow;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalSheetData;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRElt;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRow;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorksheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STCellType;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class XParseSheet extends ExcelCommon implements ISAXEventListener {

	protected Xlsx2PS xlsx = null;
	private String sheetName = "";

	private int cellType = 0; // internal cell type flags, used to pick the
								// alignment passed to "sendPara"

	private boolean fRTL = false; // right to left direction text in a cell

	private int cellColor = -1;
	private boolean showGridLines = false;
	private boolean showZeros = true;
	private CTDxf currentDxf = null;

	// special cell style for the table header row
	private int headerRowCellStyleXfId = -1;

	private ArrayList<ParsePresetTableStyles> tableStylesFromTableParts;
	private ArrayList<ExcelRange> tableStylesFromTablePartsRange; // list of
																	// the
																	// ranges
																	// to which
																	// the
																	// tableStyles
																	// apply
	private boolean usePresetTableStylesFromTableParts; // TRUE if the current
														// cell lies inside a
														// table with a preset
														// table style
	private ParsePresetTableStyles currentPresetTableStyles = null; // to store
																	// the
																	// current
																	// preset
																	// table
																	// style
	private boolean topMostPriorityFill = false;

	protected boolean colorScale = false;
	private List<Integer> cellColors;
	private int cellColorTopPriority = -1;
	private List<ConditionalFormat> conditionalFmtList;

	private int headerRowNumFromTableRef = -1;

	private boolean casStart = false;
	private casBox currentCas = null;// center across selection range being
										// collected

	private List<SharedExcelFormula> sharedFormulaList;
	private int currentci = -1;
	private CTRow[] theRows = null;

	CTWorksheet ws = null;

	/**
	 * Handles one cell in either the scan pass, which collects center across selection ranges and
	 * prepares conditional formats, or the output pass, which draws the cell.
	 */
	private void sendCell(CTCell cell, boolean scan, int cellindex, int rowindex) {
		long styleId = 1;// Numeric style Id
		List<CTRElt> getListOfStrings = null;

		String locStr = cell.r; // location as a string
		ExcelLocation loc = new ExcelLocation(locStr); // see if we need to skip
														// this (merge
														// processing)

		int myCol = loc.col;
		int myRow = loc.row;

		// Find out if there is a preset table style defined for the
		// cell
		usePresetTableStylesFromTableParts = false;
		// The table check runs for every cell; when ranges overlap, the last matching table wins.
		if ((tableStylesFromTablePartsRange != null)
				&& (tableStylesFromTableParts != null)) {
			for (int tabId = 0; tabId < tableStylesFromTablePartsRange.size(); tabId++) {
				ExcelRange r = (ExcelRange) tableStylesFromTablePartsRange
						.get(tabId);
				if ((myCol >= r.from.col) && (myCol <= r.to.col)
						&& (myRow >= r.from.row) && (myRow <= r.to.row)) {
					usePresetTableStylesFromTableParts = true;
					currentPresetTableStyles = (ParsePresetTableStyles) tableStylesFromTableParts
							.get(tabId);
					// lookup the table header row
					String tableRef = currentPresetTableStyles.getTableRef(); // tableRef
																				// is
																				// stored
																				// in
																				// ParsePresetTableStyles
																				// obj
					if (tableRef != null) {
						// Only the start corner is used; the leading letters are skipped until the
						// first digit. A ref with no letters or no digits leaves the header row at
						// -1.
						String[] tableCR = tableRef.split(":");
						int x = 0;
						int len = tableCR[0].length();
						for (; (x < len)
								&& ((tableCR[0].charAt(x) < '0') || (tableCR[0]
										.charAt(x) > '9')); x++)
							;

						if ((x > 0) && (x < len)) {
							headerRowNumFromTableRef = Integer
									.parseInt(tableCR[0].substring(x));
							// The table ref is 1-based and rows here are 0-based, so "A3:D9" gives
							// header row 2.
							headerRowNumFromTableRef--;
						} else {
							headerRowNumFromTableRef = -1;
						}
					}
					if (currentPresetTableStyles.getHeaderRowCellStyle() != null) {
						// lookup cell style xf id by the style name
						String styleName = currentPresetTableStyles
								.getHeaderRowCellStyle();
						headerRowCellStyleXfId = (int) xlsx
								.getCellStyleXfIdFromName(styleName);
					}
				}
			}
		}

		cellType = 0;// reset var
		cellColor = -1;// reset var
		STCellType type = cell.t; // ENUM type value
		String value = cell.v; // value for the cell

		if (cell.s != null) {
			styleId = cell.s;
		}

		if ((value == null) && (cell.is != null) && (cell.is.t != null)) {
			type = STCellType.STR; // inline string
			value = cell.is.t;
		}

		// A literal "0" is dropped only for non shared string cells, since for type S the value is
		// an index into the shared string table, not the number zero.
		if ((showZeros == false) && (value != null) && (value.equals("0"))
				&& (type != STCellType.S)) {
			value = null; // don't show zero cell values if the sheet turns
							// them off
		}
		CTXf style = getStyle(cell); // need style here for later
		long numFmt = 0;
		if ((style != null) && (style.numFmtId != null)) {
			numFmt = style.numFmtId;
		}

		Log.logPrintf(debug(2), "$$Cell address=" + locStr
				+ " row=%d col=%d value=" + value + " type=" + type, myRow,
				myCol);

		if (type == STCellType.S) {
			int index = -1;
			if (value != null) {
				try {
					index = Integer.parseInt(value);
				} catch (NumberFormatException e) {
					index = -1;
				}
			}
			// Bad, negative or out of range shared string indexes, and empty slots, leave the cell
			// without a value instead of throwing.
			if ((index < 0) || (index >= xlsx.sharedStrings.length)
					|| (xlsx.sharedStrings[index] == null)) {
				Log.logPrintf(debug(1), "shared string index %s out of range, skip\n",
						value);
				value = null;
			} else {
				value = xlsx.sharedStrings[index].text;
			}
			// This is reached only when the shared string has no plain text, so the rich text run
			// list is used instead.
			if ((value == null) && (index >= 0)
					&& (index < xlsx.sharedStrings.length)
					&& (xlsx.sharedStrings[index] != null)
					&& (xlsx.sharedStrings[index].listOfStrings != null)) {
				getListOfStrings = xlsx.sharedStrings[index].listOfStrings; // rich
																			// text,
																			// a
																			// list
																			// of
																			// strings
			}
			if (getListOfStrings != null) {
				// A placeholder value so the later null checks still treat the cell as having
				// content; the runs in getListOfStrings carry the real text.
				value = "TextExists";
			}
		}
		boolean fvalueisint = false;
		if (value != null) { // Process value for number format
			double dvalue = 0.0;
			try {
				// Any value that parses as a double, including decimals, is flagged for number
				// formatting, despite the flag name.
				dvalue = Double.parseDouble(value);
				fvalueisint = true;
			} catch (NumberFormatException e) {
				;
			}

			boolean fuseformulaAndEmpty = false;

			if ((cell.f != null) && (scan != true)) {

				boolean efca = false;
				if (cell.f.ca != null)
					efca = cell.f.ca;
				boolean fshared = false;
				if (cell.f.t != null && cell.f.t.toString() != null
						&& cell.f.t.toString().equalsIgnoreCase("shared")
						&& cell.f.ref != null) {
					fshared = true;
				}
				boolean newCell = true;
				// A cell with a calculate-always formula reuses a stored shared formula when its
				// si matches, so the group is not built again.
				if (efca && sharedFormulaList != null
						&& sharedFormulaList.size() > 0) { // look for existing
															// shared formula
					for (int ind = 0; ind < sharedFormulaList.size(); ind++) {
						SharedExcelFormula aef = sharedFormulaList.get(ind);
						if (cell.f.si != null) {
							int sii = cell.f.si.intValue();
							if (sii == aef.siKey) {
								newCell = false;
								// found one !!
								if (aef.searchsharedList(this, cell, myRow,
										myCol)) {
									if (aef.isFormatted()) {
										value = aef.getNewString();
										fvalueisint = false;
									} else {
										dvalue = aef.getNewValue();
										this.addToCachedValue(this.sheetName,
												myRow, myCol, dvalue);
									}
								}
							}

						}

					}
				}

				// A new shared formula is built only when no stored one matched and the formula is
				// calculate-always or shared.
				if (newCell && (efca || fshared)) {
					SharedExcelFormula aef = new SharedExcelFormula(cell, this,
							myRow, myCol);
					newCell = false;
					if (efca) {
						fuseformulaAndEmpty = aef.isFuseformulaAndEmpty();
						if (aef.isFfound()) {
							if (aef.isFormatted()) {
								value = aef.getNewString();
								fvalueisint = false;
							} else {
								dvalue = aef.getNewValue();
								fvalueisint = true;
							}
						}
						// Only non string results go into the cached value table, since
						// lookForCellValue returns cached values as numbers.
						if ((type == null)
								|| ((type != STCellType.S) && (type != STCellType.STR))) {
							this.addToCachedValue(this.sheetName, myRow, myCol,
									dvalue);
						}
					}
					// Only shared formulas that cover more than one cell are kept for reuse by
					// later cells.
					if (fshared && aef.moreThanOne()) {
						if (sharedFormulaList == null) {
							sharedFormulaList = new ArrayList<SharedExcelFormula>();
						}
						sharedFormulaList.add(aef);
					}
				}

				// Even a formula that is not calculate-always must be checked for the case where
				// it should show as empty.
				if (efca == false) {
					// handle fuseformulaAndEmpty for non-shared formula
					SharedExcelFormula aef = new SharedExcelFormula(cell, this,
							myRow, myCol);
					fuseformulaAndEmpty = aef.isFuseformulaAndEmpty();
				}
			}

			if (fvalueisint) {
				ExcelNumberFormat currentNumber = new ExcelNumberFormat(null,
						getPifmt(), dvalue, (int) numFmt, null);
				// a shared string with the "General" format gets no number
				// formatting
				if (!((type == STCellType.S) && (currentNumber.getcFormat().equalsIgnoreCase("General")))) {
					value = currentNumber.dvalToString();
					if (scan != true) {
						Log.logPrintf(debug(4), " lan test formula cell = %d, row = %d", cellindex, rowindex);
						Log.logPrintf(debug(4), " lan test formula val  = %d\n", (int) dvalue);
						Log.logPrintf(debug(4), " lan test formula value= %s\n", value);
					}
					cellType = currentNumber.nCellType;
					cellColor = currentNumber.nCellColor;
					fRTL = currentNumber.fNeedRTL;
					if (currentNumber.nCellColor > 1) {
						// Colors above 1 from the number format are shifted down by one before
						// use; 0 and 1 pass through as they are.
						cellColor--;
					}

					// The formula says the cell shows as empty, so the formatted value is dropped
					// after the type and color are taken.
					if (fuseformulaAndEmpty) {
						value = null;
					}
				}
			}
		}

		if (scan != true) {
			// merged cells: skip this cell, except for the last cell of the
			// first row of a horizontal merge, which gets the first cell's
			// text and style
			MergeBox mb = findMergeL(loc);
			// Horizontal merges: the first cell only stores its text and style and returns; cells
			// before the last column return; the last cell of the first row draws with the first
			// cell's text, style and column.
			if ((mb != null) && (mb.horizontal == true)) {
				if ((loc.col == mb.cf) && (loc.row == mb.rf)) {
					mb.firstStyle = getStyle(cell);
					mb.firstText = value;
					if (getListOfStrings != null) {
						mb.getListOfStrings = getListOfStrings;
					}
					return;
				} else if (loc.col < mb.cl) {
					return; // we are in this Merge box
				} else if ((loc.col) == mb.cl && (loc.row == mb.rf)) {
					value = mb.firstText; // replace the value with the
											// first text
					mb.lastStyle = style;
					style = mb.firstStyle;
					myCol = mb.cf;
					getListOfStrings = mb.getListOfStrings; // list of strings
															// to handle with
															// merge condition
				}
			}

			if (style != null) {
				// A quote prefix on a cell of type 1 switches it to type 16, which the alignment
				// check below turns into left alignment.
				if ((style.quotePrefix != null) && (style.quotePrefix == true)
						&& (cellType == 1)) {
					cellType = 16;
				}
			}

			int align = 2; // defaults
			// Type 0 or any value with bit 16 set aligns as 0; all others keep the default 2.
			if ((cellType == 0) || (((cellType) & 16) > 0)) {
				align = 0;
			}

			setPageOrder(); // set on first call

			// conditional color
			if (!((topMostPriorityFill == true) && (colorScale == true)
					&& (cellColors != null) && (!cellColors.isEmpty()))) {
				cellColorTopPriority = -1;
			}

			if (conditionalFmtList != null) {
				int lastPriority = 100;
				for (int i = 0; i < conditionalFmtList.size(); i++) {
					ConditionalFormat cfItem = (ConditionalFormat) conditionalFmtList
							.get(i);
					if (cfItem instanceof ECFFormatting) {
						ECFFormatting ef = (ECFFormatting) cfItem;

						String ts = null;
						if (value != null)
							ts = value;
						if (ef.process(myRow, myCol, ts)) {
							// Only formula cells take a differential format; of several matches
							// the lowest priority number wins, starting below 100.
							if ((cell.f != null) && (cell.f.getCDATA() != null)) { // formula
																					// cell
								if (ef.getPriority() < lastPriority) {
									currentDxf = xlsx
											.getStyleSheetDxf(ef.getDxfid());
									lastPriority = ef.getPriority();
								}
							}
						}
					}
				}
			}

			createCell(myRow, myCol, cell, style, cellColorTopPriority);

			if (!isHiddenRow(myRow)) {
				sendPara(myRow, myCol, style, value, align, styleId,
						getListOfStrings, cellColor, false);
			}
			// The conditional formats get the raw stored value, not the formatted text, and only
			// for numeric cells.
			if ((conditionalFmtList != null) && (fvalueisint)) {
				for (int i = 0; i < conditionalFmtList.size(); i++) {
					ConditionalFormat cfItem = (ConditionalFormat) conditionalFmtList
							.get(i);
					if (!(cfItem instanceof ECFSparkline)) {
						cfItem.process(myRow, myCol, cell.v);
					}
				}
			}
		} else {// scan == true
			// scan: pick up any center across selection ranges
			CTCellAlignment ctcalign = null;
			if ((style != null) && (style.alignment != null)) {
				ctcalign = style.alignment;
			}
			// A differential format alignment overrides the cell style alignment.
			if ((currentDxf != null) && (currentDxf.alignment != null)) {
				ctcalign = currentDxf.alignment;
			}

			if ((ctcalign != null) && (ctcalign.horizontal != null)) {

				if (ctcalign.horizontal.name().equals("CENTER_CONTINUOUS")) {
					// A center across selection run ends when this cell is not directly right of
					// the last one in the same row, or when it has its own value.
					if (((currentCas != null)
							&& ((currentCas.rf != myRow) || (currentCas.cl != (myCol - 1)))) // last
																								// centered
																								// field
																								// not
																								// to
																								// the
																								// left
																								// of
																								// this
																								// field,
																								// start
																								// a
																								// new
																								// CAS
							|| ((value != null))) { // field has a value, end the
													// previous CAS, if any
						casStart = false;
					}

					if (casStart == false) { // start a new CAS
						currentCas = new casBox();
						currentCas.rf = myRow;
						currentCas.cf = myCol;
						currentCas.cl = myCol;
						if (casList == null) {
							casList = new Vector<casBox>();
						}
						casList.add(currentCas);
						casStart = true;

					} else if (currentCas != null) {
						currentCas.update(myCol);
					}
				} else {
					casStart = false;// not CAS
				}
			}

			if (conditionalFmtList != null) {
				for (int i = 0; i < conditionalFmtList.size(); i++) {
					ConditionalFormat cfItem = (ConditionalFormat) conditionalFmtList
							.get(i);
					cfItem.preProcess(myRow, myCol, cell.v);
				}
			}

			if (!isHiddenRow(myRow)) {
				// The scan pass sends the paragraph with alignment -1 and the scan flag set.
				sendPara(myRow, myCol, style, value, -1, styleId,
						getListOfStrings, cellColor, true);
			}
		}

	}

	/**
	 * Determine if there is another cell to the right, a border, grid lines
	 * or a best-fit column at the given cell
	 */
	private boolean hasRightCellOrBorder(int icol, int irow, CTXf style) {
		boolean rval = false;

		if (irow < theRows.length) {
			CTRow row = theRows[irow];
			if (row != null && row.c != null) {
				// a simple check goes only 1 cell to the right,
				// so also try the cell after the current one
				int i = icol + 1;
				// If the column index is past the end of the row's cell list, the cell after the
				// current one is tried instead.
				if (i >= row.c.size()) {
					if (this.currentci + 1 < row.c.size()) {
						i = currentci + 1;
					}
				}
				if (i < row.c.size()) {
					CTCell cell = row.c.get(i);
					if (cell != null) {
						rval = true;
					}
				}
			}
		}

		if (style != null && style.borderId != null) {
			if (style.applyBorder != null && style.applyBorder == true) {
				rval = true;
			}
		}

		if (showGridLines) {
			rval = true;
		}

		// also when the column is set to best fit
		if (ws != null && ws.cols != null) {
			ListIterator<CTCols> colsList = ws.cols.listIterator();
			while (colsList.hasNext()) {
				CTCols colsSpec = colsList.next();
				ListIterator<CTCol> colList = colsSpec.col.listIterator();
				while (colList.hasNext()) {
					CTCol colSpec = colList.next();
					// finally!! we have the CTCol range
					long min = colSpec.min;
					long max = colSpec.max;
					// Column specs are 1-based and icol is 0-based, so min 1 and max 3 cover icol
					// 0 to 2; the first matching spec ends the inner loop.
					if (icol >= (min - 1) && icol <= (max - 1)) {
						if (colSpec.bestFit != null && colSpec.bestFit) {
							rval = true;
						}
						break;
					}

				}
			}
		}

		return rval;
	}

	/**
	 * Look for the current cell value as an integer (no decimals) and return
	 * it as a string, else return null
	 * 
	 * @return The answer as a string or null
	 */
	public String lookForCurrentCellInt() {
		String s = lookForCurrentCellValue();
		try {
			// A null value makes parseInt throw, which is caught and gives null; decimal values
			// such as "2.5" also give null.
			Integer.parseInt(s);
			return s;
		} catch (NumberFormatException e) {
			Log.logPrintf(debug(1), "%s Not a number, skip\n", s);
			return null;
		} catch (NullPointerException e) {
			Log.logPrintf(debug(1), "NULL pointer, skip\n");
			return null;
		}

	}

	// value of the cell currently being processed
	public String lookForCurrentCellValue() {
		CTCell cell = null;
		CTExternalCell extCell = null;
		// A sheet name of the form "[n]Name" is read from the external link data; the position is
		// colOut and rowOut.
		String extName = getExernalLinkName(sheetName);

		if (extName != null) {
			extCell = lookForExternalCell(extName, colOut, rowOut);
			if (extCell != null) {
				return extCell.v;
			}
		} else {
			cell = lookForCell(sheetName, colOut, rowOut);
			if (cell != null) {
				return cell.v;
			}
		}
		return null;
	}

	/**
	 * Look for cell value as an integer (no decimals) and return it as a
	 * string, else return null
	 * 
	 * @param sheetName
	 *            name of the sheet
	 * @param icol
	 *            column index
	 * @param irow
	 *            row index
	 * @return The answer as a string or null
	 */
	public String lookForCellInt(String sheetName, int icol, int irow) {
		String s = lookForCellValue(sheetName, icol, irow);
		try {
			Integer.parseInt(s);
			return s;
		} catch (NumberFormatException e) {
			Log.logPrintf(debug(1), "%s Not a number, skip\n", s);
			return null;
		} catch (NullPointerException e) {
			Log.logPrintf(debug(1), "NULL pointer, skip\n");
			return null;
		}

	}

	public String lookForCellValue(String sheetName, int icol, int irow) {
		CTCell cell = null;
		CTExternalCell extCell = null;
		String extName = getExernalLinkName(sheetName);

		if (extName != null) {
			extCell = lookForExternalCell(extName, icol, irow);
			if (extCell != null)
				return extCell.v;
		} else {
			// A cached formula result comes first and is returned in Double form, for example
			// "3.0".
			if (this.hasCachedValue(sheetName, irow, icol)) {
				return Double.toString(getCachedValue(sheetName, irow,
						icol));
			}

			cell = lookForCell(sheetName, icol, irow);
			String ss = getCellString(cell);
			if (ss != null) {
				return ss;
			}

			if (cell != null)
				return cell.v;
		}
		return null;
	}

	public String lookForCellFormula(String sheetName, int icol, int irow) {
		CTCell cell = null;
		if (hasExernalLink(sheetName)) {
			// External reference formula not supported
			return null;
		} else {
			cell = lookForCell(sheetName, icol, irow);
			if (cell != null) {
				if (cell.f != null && cell.f.getCDATA() != null) {
					return cell.f.getCDATA();
				}
			}

		}
		return null;
	}

	private CTCell lookForCell(String sheetName, int icol, int irow) {
		CTCell rvalue = null;
		CTRow row = getRow(irow, sheetName);
		rvalue = getCol(row, icol);
		return rvalue;
	}

	public String lookForString(int icol, int irow, String sheetName) {
		CTCell cell = null;
		CTExternalCell extCell = null;
		String extName = getExernalLinkName(sheetName);
		if (extName != null) {
			extCell = lookForExternalCell(extName, icol, irow);
			return getExtCellString(extCell);
		} else {
			cell = lookForCell(sheetName, icol, irow);
			return getCellString(cell);
		}
	}

	private boolean hasExernalLink(String inName) {
		// An empty name throws here, since charAt(0) is read without a length check.
		if (inName != null && inName.charAt(0) == '[') {
			return true;
		} else {
			return false;
		}
	}

	private String getExernalLinkName(String inName) {
		String extname = null;
		if (hasExernalLink(inName)) {
			// The name after the first "]" is used; "[1]" with nothing after it gives null.
			if (inName.indexOf("]") > 0) {
				if ((inName.indexOf("]") + 1) < inName.length()) {
					extname = inName.substring(inName.indexOf("]") + 1);
				}
			}
		}
		return extname;
	}

	private String getExtCellString(CTExternalCell cell) {
		String rval = null;
		if (cell != null && cell.v != null) {

			if (cell.t != null && cell.t == STCellType.S) {
				// A non numeric value for a shared string cell throws NumberFormatException here.
				int ind = Integer.parseInt(cell.v);
				if (ind >= 0 && ind < xlsx.sharedStrings.length) {
					rval = xlsx.sharedStrings[ind].text;
				}
			} else if (cell.t != null && cell.t == STCellType.STR) {
				return cell.v;
			}
		}

		return rval;
	}

	// CTCell cell.t value can be : b e inlineStr n s str, "str" for calc and
	// cell.v is the calculated value
	// b Cell containing a boolean.
	// e Cell containing an error.
	// inlineStr Cell containing an (inline) rich string, i.e., one not in the
	// shared string table.
	// n Cell containing a numeric.
	// s Cell containing a shared string.
	// str Cell containing a formula string
	public CTExternalCell lookForExternalCell(String sName, int icol, int irow) {
		CTExternalCell rvalue = null;
		CTExternalRow row = getExternalRow(irow, sName);
		rvalue = getExternalCol(row, icol);
		return rvalue;
	}

	private CTExternalCell getExternalCol(CTExternalRow therow, int cNum) { // get
																			// column
																			// value
		CTExternalCell thecell = null;
		if ((therow != null) && (therow.cell != null) && (cNum >= 0)) {
			for (int ci = 0; ci < therow.cell.size(); ci++) {
				thecell = therow.cell.get(ci);
				if (thecell != null && thecell.r != null) {
					String locstr = thecell.r.toString();
					ExcelRange tempr = new ExcelRange(locstr);
					if (tempr != null && tempr.from != null
							&& tempr.from.col == cNum) {
						return thecell;
					}
				}
			}
		}
		return null;
	}

	private CTExternalRow getExternalRow(int rNum, String extSheetName) { // get
																			// one
																			// row
		if (extSheetName == null) {
			return null;
		}
		String extname = extSheetName;
		CTExternalSheetData extSheet = xlsx.getExternalSheet(extname);

		// If the external sheet is not loaded yet, every external link part is parsed for it, and
		// the last lookup result is kept.
		if (extSheet == null && (xlsx.externalReferences != null)
				&& (xlsx.extpart != null)) {
			List<CTExternalReference> list = xlsx.externalReferences.externalReference;
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					CTExternalReference extref = list.get(i);
					OpcRelationshipId rid = new OpcRelationshipId(extref.id);
					IOpcPart childPart = xlsx.extpart.getRelatedPart(rid);
					new XParseExternalLinks(xlsx, childPart, extname);

					extSheet = xlsx.getExternalSheet(extname);

				}
			}
		}
		if (extSheet != null) {

			if (extSheet.row != null) {
				ArrayList<CTExternalRow> rowList = (ArrayList<CTExternalRow>) extSheet.row;

				for (int ri = 0; ri < rowList.size(); ri++) {
					CTExternalRow row = rowList.get(ri);
					if (row != null) {
						// External row numbers are 1-based, so rNum 0 matches row 1.
						if (row.r == (rNum + 1)) {
							return row;
						}
					}
				}
			}
		}
		return null;
	}

	public String getCellString(CTCell cell) {
		String rval = null;
		if (cell != null) {
			if (cell.v != null) {
				try {
					// Any numeric value is parsed, but text is returned only for shared string
					// cells with an index in range.
					int ind = Integer.parseInt(cell.v);
					if (cell.t != null && cell.t == STCellType.S && ind >= 0
							&& ind < xlsx.sharedStrings.length) {
						rval = xlsx.sharedStrings[ind].text;
					}

				} catch (NumberFormatException nfe) {
					Log.logPrintf(debug(1), "cell value %s Not a number, skip\n",
							cell.v);
				}
			}
		}
		return rval;
	}

	public int lookForStringID(int icol, int irow, String sheetName) {
		CTCell cell = null;
		CTExternalCell extCell = null;
		String extName = getExernalLinkName(sheetName);
		if (extName != null) {
			extCell = lookForExternalCell(extName, icol, irow);
			return getExtCellStringID(extCell);
		} else {
			cell = lookForCell(sheetName, icol, irow);
			return getCellStringID(cell);
		}
	}

	private int getExtCellStringID(CTExternalCell cell) {
		int rval = -1;
		if (cell != null && cell.v != null && cell.t != null) {
			if ((cell.t == STCellType.S) || (cell.t == null)) {

				// A non numeric value throws here; the result is -1 when the index is out of
				// range.
				int ind = Integer.parseInt(cell.v);
				if (ind >= 0 && ind < xlsx.sharedStrings.length) {
					rval = ind;
				}
			}
		}
		return rval;
	}

	private int getCellStringID(CTCell cell) {
		int rval = -1;
		if (cell != null) {
			// only shared string cells hold an index in their value
			if (cell.v != null && cell.t != null && cell.t == STCellType.S) {
				// A non numeric value for a shared string cell throws NumberFormatException here.
				int ind = Integer.parseInt(cell.v);
				if (ind >= 0 && ind < xlsx.sharedStrings.length) {
					rval = ind;
				}

			}
		}
		return rval;
	}
}
