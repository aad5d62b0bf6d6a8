/*
 * Evaluates an Office Open XML cell formula and lets neighbouring cells reuse it when it is a
 * shared formula. The constructor reads the master cell's formula attributes, evaluates its text
 * through ExcelFormula and records whether a usable non-zero result came out; a ref range also
 * sets up a per-row cache. searchsharedList is then called for other cells: inside the range it
 * shifts the master formula's row references to the requested row, caches the rewritten text and
 * evaluates it again, while outside the range it recognises only the master cell itself. The
 * getters report the result of the most recent evaluation.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellFormula;

import java.util.HashMap;

public class SharedExcelFormula {
	private XParseSheet sheet = null;
	private int currentrow = 0;
	private int currentcol = 0;
	public String formulaString = null;
	public int siKey = 0;
	private boolean ffound = false;
	/**
	 * Reports a found result only when the formula had ca set; otherwise it returns false whatever
	 * ffound holds.
	 */
	public boolean isFfound() {
		if(fupdate) {
			return ffound;
		}else {
			return false;
		}
	}
	private boolean fuseformulaAndEmpty = false;
	public boolean isFuseformulaAndEmpty() {
		return fuseformulaAndEmpty;
	}

	/**
	 * Copied from the formula's ca attribute; it gates both isFfound and searchList.
	 */
	private boolean fupdate = false;
	private boolean fshared = false;
	/**
	 * Rewritten formula text keyed by one-based row number (inrow + 1); created for any shared
	 * formula with a complete ref range.
	 */
	private HashMap<Integer, String> cachedFormula;
	private ExcelFormulaValue newVal = new ExcelFormulaValue();
	
	public boolean isFormatted() {
		if(newVal == null) {
			return false;
		}
		return newVal.bIsFormatted;
	}
	public String getNewString() {
		if(newVal==null) {
			return "";
		}
		return newVal.stringValue;
	}
	public double getNewValue() {
		if(newVal==null) {
			return 0;
		}
		return newVal.doubleValue;
	}
	private CTCellFormula formula= null;
	private ExcelRange rangeSharedFormula;
	
	/**
	 * Does nothing unless both the cell's f element and the sheet are present; ffound ends true
	 * only when evaluation is supported and yields a non-zero number, so a result of exactly 0
	 * counts as not found.
	 */
	public SharedExcelFormula(CTCell cellIn, XParseSheet psheet, int inrow, int incol) {
		sheet = psheet;
		if(cellIn != null) {
			if(cellIn.f != null && sheet != null) {
				formula = cellIn.f;
				currentrow = inrow;
				currentcol = incol;
				ffound = false;
				// ca="1" t="shared" ref="E24:E323" si="0"
				if(formula.si != null)
					siKey = formula.si.intValue();
				if(formula.ca != null)
					fupdate = formula.ca;
				if(formula.t != null && formula.t.toString()!=null) {
					if(formula.t.toString().equalsIgnoreCase("shared")) {
						fshared = true;
					}
				}
				
				newVal = new ExcelFormulaValue();
				formulaString = formula.getCDATA();
				if(formulaString!=null) {
					ExcelFormula currentef = new ExcelFormula(sheet, true);
					currentef.setCurrentrow(inrow, incol);
					newVal = currentef.parseFormula(cellIn, formulaString, null);
					
					double newDouble = newVal.doubleValue;
					// The range and row cache are built only when ref is present, and this is what
					// lets inRange and moreThanOne return true.
					if(formula.ref != null) {
						rangeSharedFormula = new ExcelRange(formula.ref);
						setCachedFormula();
					}
					fuseformulaAndEmpty = currentef.fuseformulaAndEmpty;
					
					if(newVal.notsupport) {
						ffound = false;
					}else {
						if(newDouble==0) {
							ffound = false;
						}else {
							ffound = true;
						}
					}
				}
			}
		}
	}
	
	/**
	 * True when the ref range covers more than one cell: E24:E323 (rows grow) or A1:C1 (columns
	 * grow) give true, while E24:E24 gives false.
	 */
	public boolean moreThanOne() {
		boolean rv = false;
		if(rangeSharedFormula != null && rangeSharedFormula.from != null && rangeSharedFormula.to != null) {
			if(rangeSharedFormula.to.col > rangeSharedFormula.from.col || rangeSharedFormula.to.row > rangeSharedFormula.from.row) {
				rv = true;
			}
		}
		return rv;
	}
	
	/**
	 * Also requires the row cache, so the cells of a non-shared formula with a ref are never in
	 * range.
	 */
	private boolean inRange(int inrow, int incol) {
		boolean rval = false;
		if(rangeSharedFormula != null && rangeSharedFormula.from != null && rangeSharedFormula.to != null) {
			if(incol >= rangeSharedFormula.from.col && incol <= rangeSharedFormula.to.col) {
				if(inrow >= rangeSharedFormula.from.row && inrow <= rangeSharedFormula.to.row) {
					if(cachedFormula != null ) {
						rval = true;
					}
				}
			}
		}
		return rval;		
	}
	
	/**
	 * Inside the range, rows are shifted only when the range is one column wide; a wider range
	 * re-evaluates the master text unchanged. The result and ffound are true only for a non-zero
	 * value.
	 */
	public boolean searchsharedList(XParseSheet psheet, CTCell cellIn, int inrow, int incol) {
		if(inRange(inrow, incol)) {
			newVal = new ExcelFormulaValue();
			// For example, inrow 24 is cached under key 25.
			Integer key = inrow+1;
			String sformule = cachedFormula.get(key);
			if(sformule == null && formulaString != null
					&& rangeSharedFormula.to.col == rangeSharedFormula.from.col) {
				sformule = updateRow(formulaString, inrow);
				cachedFormula.put(key, sformule);
			}
			if(sformule == null) {
				sformule = formulaString;
			}
			if(sformule != null) {
				ExcelFormula currentef = new ExcelFormula(sheet, true);
				currentef.setCurrentrow(inrow, incol);
				newVal = currentef.parseFormula(cellIn, sformule, null);
				double newDouble = newVal.doubleValue;
				fuseformulaAndEmpty = currentef.fuseformulaAndEmpty;
				if(newDouble==0) {
					ffound = false;
					return false;
				}else {
					ffound = true;
					return true;
				}
			}
			return false;
		}else {
			return searchList(inrow, incol);
		}
	}
	
	/**
	 * Matches only the master cell's own position, and only when ca was set.
	 */
	public boolean searchList(int inrow, int incol) {
		if(currentrow == inrow && currentcol == incol && fupdate) {
			return true;
		}else {
			return false;
		}
	}
	
	
	/**
	 * Creates the row cache for shared formulas with a complete range; a multi-column range
	 * returns early and never gets entries, because searchsharedList rewrites only single-column
	 * ranges.
	 */
	private void setCachedFormula() {
		if(formula != null && formulaString != null) {
			if(fshared) {
				if(rangeSharedFormula != null && rangeSharedFormula.from != null && rangeSharedFormula.to != null) {
					if(cachedFormula == null) {
						cachedFormula = new HashMap<Integer, String>();
					}
					if((rangeSharedFormula.to.col-rangeSharedFormula.from.col) != 0) {
						return;
					}
					// row formulas are filled in as the rows are looked up
				}
			}
		}
	}

	// update row
	private String updateRow(String instr, int row) {
		
		// Walks the text once, treating letters followed by digits as a reference and passing each
		// complete one to updater. For master row 23 and row 24, SUM(B24:C24) becomes
		// SUM(B25:C25): SUM is copied as is when '(' arrives with no digits, and each reference is
		// rewritten when ':' or ')' ends it.
		String rval = instr;
		StringBuffer newformula = new StringBuffer();
		if(instr != null) {
			int p = 0;
			String sst = instr;
			int count = 0;
			boolean inQuote = false;
			
			StringBuffer colstr = new StringBuffer();
			StringBuffer rowstr = new StringBuffer();

			// count caps the scan at 3000 loop passes, one character each.
			while(p < sst.length() && count <= 3000) {
				count++;
				char c = sst.charAt(p);
				
				if(Character.isLetter(c)) {
					colstr.append(c);
					p++;
					continue;
				}
				if(Character.isDigit(c) && colstr.length()>0) {
					rowstr.append(c);
					p++;
					// it's the last character
					if(p == sst.length()) {
						newformula.append(updater(colstr.toString(), rowstr.toString(), row));
						colstr = new StringBuffer();
						rowstr = new StringBuffer();
					}
					continue;
				}
				// A '$' after letters marks an absolute row, so the letters are copied unchanged
				// and the digits that follow are copied as plain characters: A$5 stays A$5.
				if(c == '$' && colstr.length()>0 && rowstr.length()<=0) {
					newformula.append(colstr);
					newformula.append(rowstr);
					colstr = new StringBuffer();
					rowstr = new StringBuffer();
				} else if(colstr.length() > 0 && rowstr.length() > 0 && !inQuote
						&& c != '!' && c != '(' && c != '\'') {
					// References inside a string literal stay as they are, and so do letter-digit
					// runs followed by '!', '(' or a quote, which are sheet or function names such
					// as Sheet1! or LOG10(.
					newformula.append(updater(colstr.toString(), rowstr.toString(), row));
				} else if(colstr.length() > 0) {
					newformula.append(colstr.toString());
					newformula.append(rowstr.toString());
				}
				if(c == '"') {
					inQuote = !inQuote;
				}
				newformula.append(c);
				p++;
				colstr = new StringBuffer();
				rowstr = new StringBuffer();
			}
			// trailing letters without a row number
			if(colstr.length() > 0) {
				newformula.append(colstr.toString());
			}
		}
		// Null or empty input produces no output, so the input itself is returned.
		if(newformula.length()>0) {
			return newformula.toString();
		}

		return rval;
	}
	
	// update the column/row expression
	private String updater(String sc, String sr, int row) {
		// sr holds only the row digits, so ExcelLocation parses just a row; a negative parsed row
		// leaves the digits unchanged.
		String r = null;
		if(sc != null && sc.length() > 0 && sr != null && sr.length() > 0) {
			String ref = sr;
			
			ExcelLocation loc = new ExcelLocation(ref);
			if(loc.row >= 0) {
				// Shifts the row by the distance from the master cell; the + 1 turns the zero-based
				// loc.row back into a row number. With the master at currentrow 23 and row 25, A24
				// (loc.row 23) becomes A26 (23 + 25 - 23 + 1).
				loc.row = loc.row+(row-currentrow+1);
				ref = String.valueOf(loc.row);
			}
			r = sc+ref;
		}
		return r;
	}
}
