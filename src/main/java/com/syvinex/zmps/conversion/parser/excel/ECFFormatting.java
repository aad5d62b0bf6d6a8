/*
 * Evaluates one conditional-formatting rule against individual cells of a sheet and reports
 * whether the format applies. For each cell, setCellMembers checks that the cell lies in one of
 * the rule's ranges, stores its text in cellStringVal and its numeric form in cellNumVal, and then
 * runs excuteFormula. excuteFormula switches on the rule type: it compares the cell with
 * constants, parses formulas through the shared ExcelFormula, or computes statistics over the
 * range. preProcess and process only record the cell value and do not evaluate the rule. localList
 * caches the TOP_10 selection across calls on the same object.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfRule;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STCellType;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STCfType;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STConditionalFormattingOperator;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.CellProperties;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// Class to implement cell formatting based on excel format.
// Methods decode Function tokens to calculate if the 
// Formula and determine if conditional format applied.
public class ECFFormatting extends ConditionalFormat {

	// debug flags
	private int debugFlags = 0;

	/**
	 * Returns 2 when any bit of f is also set in debugFlags, else 0, and the result is used as the
	 * log level. Because debugFlags starts at 0, the result stays 0 unless that field is changed.
	 */
	private int debug(final int f) {
		if ((f & debugFlags) != 0) {
			return 2;
		}
		return 0;
	}

	// current saved formula
	private ExcelFormula currentef = null;

	// temp members

	private String cellStringVal = null;
	/**
	 * Derived from cellStringVal by DOFormula.doStrToDouble; numeric rule types compare against
	 * this value rather than the text.
	 */
	private double cellNumVal = 0; // string cell value converts to number

	// list of cell string values for AVERAGE, dup etc.
	private List<Double> localList = null;

	// Constructor

	public ECFFormatting(final CTCfRule ruleIn, final List<String> sqRef,
			final XParseSheet sheetIn) {
		// rule and sheet are inherited fields. defineRangeList turns sqRef into the ranges that
		// getCurrentRange checks later.
		super();
		rule = ruleIn;
		sheet = sheetIn;
		defineRangeList(sqRef);
		// One ExcelFormula is reused for every cell, so setCurrentrow must be called before each
		// parse.
		currentef = new ExcelFormula(sheetIn, false);
	}

	/**
	 * Returns true for "cell is in a rule range", not "rule matches"; the rule itself is not
	 * evaluated here.
	 */
	@Override
	protected boolean preProcess(final int row, final int column,
			final String inCell) {
		boolean inRange = false;

		if ((sheet == null) || (currentef == null)) {
			return inRange;
		}

		final ExcelRange currentRange = getCurrentRange(column, row);
		if (currentRange != null) {
			inRange = true;

			cellStringVal = inCell;
			cellNumVal = DOFormula.doStrToDouble(cellStringVal);
		}
		return inRange;
	}

	// override to handle numeric processing instead of cells
	@Override
	protected boolean process(final int row, final int column,
			final String inCell) {
		boolean inRange = false;

		if ((sheet == null) || (currentef == null)) {
			return inRange;
		}

		final ExcelRange currentRange = getCurrentRange(column, row);
		if (currentRange != null) {
			inRange = true;

			cellStringVal = inCell;
			cellNumVal = DOFormula.doStrToDouble(cellStringVal);
		}

		return inRange;
	}

	/**
	 * Unlike preProcess, the returned value is the rule result, because inRange is overwritten by
	 * excuteFormula.
	 */
	@Override
	protected boolean setCellMembers(final int row, final int column,
			final CellProperties cell, final CTCell inCell) {
		boolean inRange = false;

		if ((sheet == null) || (currentef == null)) {
			return inRange;
		}

		final ExcelRange currentRange = getCurrentRange(column, row);
		if (currentRange != null) {
			inRange = true;

			String temp = null;
			if (inCell != null) {
				// A shared-string cell (type S) keeps an index in v, so its text is looked up
				// through the sheet; other cells use v directly. A null inCell leaves the value
				// null.
				if ((inCell.t != null) && (inCell.t == STCellType.S)) {
					temp = sheet.getCellString(inCell);
				} else {
					temp = inCell.v;
				}
			}
			cellStringVal = temp;
			cellNumVal = DOFormula.doStrToDouble(cellStringVal);
			inRange = excuteFormula(row, column, inCell, currentRange);
		}
		return inRange;
	}

	// return color override
	@Override
	protected int getColor() {
		// Always -1 here.
		return -1;
	}

	/**
	 * Any nonzero rVal counts as a match. rVal starts at 0, so rule types that set nothing,
	 * including unsupported ones, return false.
	 */
	private boolean excuteFormula(final int inrow, final int incol,
			final CTCell incell, final ExcelRange inRange) {
		double rVal = 0;
		// One past sheet.pRowL, raised to the current row if that is further down. For example,
		// pRowL 9 with inrow 15 gives 15.
		int lastrow = sheet.pRowL + 1;
		if (lastrow < inrow) {
			lastrow = inrow;
		}

		if (rule == null) {
			return false;
		}
		final STCfType cftype = rule.type;
		final List<String> formulaList = rule.formula;
		final STConditionalFormattingOperator formulaOperator = rule._operator;

		List<Double> templist = null;

		switch (cftype) {

		// numeric
			case CELL_IS:
				currentef.setCurrentrow(inrow, incol);
				rVal = doCellIS(formulaList, formulaOperator, cellStringVal,
						inRange);
				break;

			// When the cell is empty the rule matches at once. Otherwise there is
			// deliberately no break, so control falls through to evaluating the rule's first
			// formula.
			case NOT_CONTAINS_TEXT:
				// empty text matches directly, otherwise evaluate the formula
				if ((cellStringVal == null) || (cellStringVal.length() == 0)) {
					rVal = 1;
					break;
				}
			case EXPRESSION:
			case CONTAINS_TEXT:
			case TIME_PERIOD:
			case BEGINS_WITH:
			case ENDS_WITH:
			case CONTAINS_ERRORS:
			case NOT_CONTAINS_ERRORS:
			{
				if ((formulaList != null) && (formulaList.size() > 0)) {
					String formulaString = formulaList.get(0);
					// With lastrow 15, "ROW()<Last_Row" becomes "ROW()<15" before parsing.
					formulaString = formulaString.replace("Last_Row",
							Integer.toString(lastrow));

					// parse and execute the formula
					currentef.setCurrentrow(inrow, incol);
					final ExcelFormulaValue newValue = currentef.parseFormula(
							incell, formulaString, inRange);
					// The formula's numeric result is the match flag, so a zero or false result
					// means no format.
					rVal = newValue.doubleValue;

				}
			}
			break;

			// range list
			case ABOVE_AVERAGE: {
				// An empty cell skips gathering the range data, which leaves templist null and
				// rVal 0.
				if (cellStringVal != null) {
					templist = DOFormula.doDataList(inRange, sheet);
				}
				boolean aboveAvg = true;
				// -1 means plain comparison with the average. Otherwise the cell must lie more
				// than stdDev sample deviations beyond it. For example, with values 2, 4, 6 the
				// average is 4 and the deviation is 2; with stdDev 1, a cell of 7 matches but 6
				// does not, because 6-4 is not greater than 2.
				int stddev = -1;

				if (rule.stdDev != null) {
					stddev = rule.stdDev.intValue();
				}

				if (rule.aboveAverage != null) {
					aboveAvg = rule.aboveAverage.booleanValue();
				}

				if ((templist != null) && (templist.size() > 0)) {
					final double avg = getAvg(templist);

					if (aboveAvg) {
						if (stddev >= 0) {
							final double stdval = stddev
									* getstdDev(templist, avg);
							if (cellNumVal - avg > stdval) {
								rVal = 1;
							}
						} else if (cellNumVal > avg) {
							rVal = 1;
						}
					} else {
						if (stddev >= 0) {
							final double stdval = stddev
									* getstdDev(templist, avg);
							if (cellNumVal < avg - stdval) {
								rVal = 1;
							}
						} else if (cellNumVal < avg) {
							rVal = 1;
						}
					}
				}
			}
				break;

			case CONTAINS_BLANKS:
				if ((cellStringVal == null) || (cellStringVal.length() == 0)) {
					rVal = 1;
				}
				break;

			case NOT_CONTAINS_BLANKS:
				if ((cellStringVal != null) && (cellStringVal.length() > 0)) {
					rVal = 1;
				}
				break;

			// Inverts the duplicate test, so a value found elsewhere in the range gives 0.
			case UNIQUE_VALUES:
				rVal = doDuplicateValues(inRange, incol, inrow);
				if (rVal > 0) {
					rVal = 0;
				} else {
					rVal = 1;
				}
				break;

			case DUPLICATE_VALUES:
				rVal = doDuplicateValues(inRange, incol, inrow);
				break;

			case TOP_10:
				// The top or bottom selection is built once, from the first non-null cell, and
				// reused for every later cell evaluated by this object.
				if ((localList == null) && (cellStringVal != null)) {
					templist = DOFormula.doDataList(inRange, sheet);
					setLocalList(templist);
				}
				if ((localList != null)
						&& (DOFormula.doContains(localList, cellNumVal))) {
					rVal = 1;
				}
				break;

			// sub classed? - ERROR
			case COLOR_SCALE:
			case DATA_BAR:
			case ICON_SET:
				Log.logPrintf(debug(1), "cfRul: %s wrong class, skip\n",
						cftype.toString());
				break;

			default:
				Log.logPrintf(1, "cfRul: %s not supported, skip\n",
						cftype.toString());
				break;
		}

		if (rVal == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Returns -1 for a null list. The caller only passes non-empty lists, so size is never 0 here.
	 */
	private double getAvg(final List<Double> inList) {
		double rval = -1;
		if (inList == null) {
			return rval;
		}

		double total = 0;
		final int size = inList.size();
		for (int i = 0; i < size; i++) {
			final Double d = inList.get(i);
			total += d.doubleValue();
		}

		rval = total / size;
		return rval;
	}

	/**
	 * Sample deviation divides by n-1. A single value divides by 1 and gives 0.
	 */
	private double getstdDev(final List<Double> inList, final double avg) {
		double rval = -1;
		if (inList == null) {
			return rval;
		}
		double total = 0;

		int size = inList.size();
		for (int i = 0; i < size; i++) {
			final Double num = inList.get(i);

			total += Math.pow((num - avg), 2.0);
		}
		if (size > 1) {
			size--;
		}
		rval = Math.sqrt((total) / size);
		return rval;
	}

	/**
	 * Scans the range column by column, skips the cell itself, and returns 1 on the first text
	 * equal to this cell ignoring case. A missing from or to corner defaults to row and column 0.
	 * An empty cell gives 0.
	 */
	private double doDuplicateValues(final ExcelRange inRange,
			final int incol, final int inrow) {
		double rval = 0;
		if ((inRange != null) && (cellStringVal != null)) {
			int rf = 0, rt = 0;
			int cf = 0, ct = 0;
			if (inRange.from != null) {
				rf = inRange.from.row;
				cf = inRange.from.col;
			}
			if (inRange.to != null) {
				rt = inRange.to.row;
				ct = inRange.to.col;
			}

			for (int cc = cf; cc <= ct; cc++) {
				for (int rr = rf; rr <= rt; rr++) {
					if ((rr != inrow) || (cc != incol)) {
						final String tt = sheet.lookForCellValue(null, cc, rr);
						if (cellStringVal.equalsIgnoreCase(tt)) {
							// duplicate
							return 1;
						}
					}
				}
			}
		}
		return rval;
	}

	/**
	 * rank comes from rule.rank. With percent set it becomes a share of the list, truncated: 10
	 * values at rank 25 give 2 entries.
	 */
	private boolean setLocalList(final List<Double> myList) {
		boolean rval = false;
		int rank = rule.rank.intValue();

		boolean isBottom = false;
		if (rule.bottom != null) {
			isBottom = rule.bottom.booleanValue();
		}

		boolean isPercent = false;
		if (rule.percent != null) {
			isPercent = rule.percent.booleanValue();
		}

		if (myList != null) {
			final int listsize = myList.size();

			if (isPercent) {
				final double percent = rank / 100.0;
				rank = (int) (listsize * percent);
			}
			// The list is trimmed only when it has more entries than rank. Otherwise the whole
			// list is used.
			if (listsize > rank) {
				// sort
				Collections.sort(myList, new doSortDouble());
				// Sorting is ascending and changes myList in place. Bottom keeps the first rank
				// entries and top keeps the last rank entries.
				if (isBottom) {
					// get first rank sub-list
					localList = DOFormula.doGetSubList(myList, 0, rank);
				} else {
					// get last rank sub-list
					localList = DOFormula.doGetSubList(myList, listsize - rank,
							listsize);
				}
				rval = true;
			} else {
				// With no more entries than rank, every value qualifies.
				localList = myList;
				rval = true;
			}
		}
		return rval;
	}

	/**
	 * The first formula is tried as a number. For "between", the second formula is the upper
	 * bound, or 0 if it is absent. The parameter carries the same value as the cellStringVal
	 * field.
	 */
	private double doCellIS(final List<String> formulaList,
			final STConditionalFormattingOperator formulaOperator,
			final String cellStringVal, final ExcelRange inRange) {
		double rVal = 0;
		if ((formulaList != null) && (formulaOperator != null)) {
			final String tempoper = formulaOperator.toString();
			String tempval = formulaList.get(0);
			try {
				double p1 = 0;

				p1 = Double.parseDouble(tempval);

				if (tempoper.equalsIgnoreCase("between")) {
					double p1b = 0;
					if (formulaList.size() > 1) {
						p1b = Double.parseDouble(formulaList.get(1));
					}

					rVal = DOFormula.doFormula(cellNumVal, p1, p1b,
							formulaOperator.toString());

				} else {
					rVal = DOFormula.doFormula(cellNumVal, p1,
							formulaOperator.toString());
				}
			} catch (final NumberFormatException nfe) {
				// Not a number - build and execute formula
				Log.logPrintf(debug(1),
						"Or formulaSTring %s Not a number, skip\n", tempval);

				// A non-numeric first formula is evaluated as a formula, and only the "equal"
				// operator is then handled. A string result replaces the formula text for the
				// comparison below.
				final ExcelFormulaValue newValue = currentef.parseFormula(null,
						tempval, inRange);
				if (newValue.bIsString) {
					tempval = newValue.stringValue;
				}

				if (tempoper.equalsIgnoreCase("equal")) {
					// Quotes are stripped, so the formula "\"abc\"" compares as abc.
					final String st = tempval.replaceAll("\"", "");

					// An empty cell matches only an empty comparison text.
					if (cellStringVal == null) {
						if (st.length() == 0) {
							rVal = 1;
						}
					} else {
						String tt = "FALSE";
						// The cell's numeric value 1 maps to TRUE and any other value to FALSE, so
						// the text TRUE matches a cell holding 1.
						if (cellNumVal == 1) {
							tt = "TRUE";
						}

						if (st.equalsIgnoreCase(tt) || st.equalsIgnoreCase(cellStringVal)) {
							rVal = 1;
						}
					}

				}
			}
		}
		return rVal;
	}

	/**
	 * Orders values numerically ascending for setLocalList.
	 */
	public class doSortDouble implements Comparator<Object> {
		@Override
		public int compare(final Object first, final Object second) {
			Double da, db;
			// Convert objects to Double objects:
			da = (Double) first;
			db = (Double) second;
			// A null entry is logged and ranked before the other value.
			if ((da == null) || (db == null)) {

				Log.logPrintf(debug(1),
						"doSortByDouble.compare() null pointer\n");
				return -1;
			}
			return da.compareTo(db);
		}
	}
}
