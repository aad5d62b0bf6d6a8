/*
 * Computes data-bar length, start point and fill for cells covered by a data-bar conditional
 * format. The constructor reads the base rule for length percentages, bar color and cfvo types. If
 * the rule's extension list leads, through sheet.getExtList, to an x14 rule, it reads that rule
 * afterwards, so its values can overwrite the lengths, widen or pin cellMinValue and cellMaxValue,
 * and supply negative colors. setCellMembers then sizes each numeric, in-range cell's bar from its
 * column width through barLength. It also sets the bar's start point and color and, from the
 * cell's x14 data bar, an optional gradient fill and border.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTDataBar;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfRule;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfvo;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtension;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STCellType;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;

import java.util.List;

public class ECFDataBar extends ConditionalFormat {
	/**
	 * Default minimum and maximum bar lengths as fractions of the column width.
	 */
	private double minLengthPct = 0.10; 
	private double maxLengthPct = 0.9; 
	private int color;
	private CTColor negColor = null;
	private CTColor negBorderColor = null;
	private FillProperties barFillProps = null;
	private double barZeroPoint = 0.0;		//start offset of a positive bar when negative values are shown
	/**
	 * Set when the x14 rule gives a negative fill or border color; only then does barLength split
	 * bars around zero.
	 */
	private boolean useNeg = false;

	public ECFDataBar(CTCfRule ruleIn,List<String> sqRef, XParseSheet sheetIn) {
		rule = ruleIn;
		sheet = sheetIn;
		if (sqRef != null)
			defineRangeList(sqRef);
		parseDataBar();
	}

	private void parseDataBar() {
		if (rule == null)
			return;
		if (rule.dataBar == null)
			return;
		if (rule.dataBar.maxLength != null) {
			// The percent is scaled by 0.93 before becoming a fraction, so a maxLength of 100
			// gives 0.93 of the column width.
			maxLengthPct = rule.dataBar.maxLength.doubleValue() * 0.93;
			maxLengthPct = maxLengthPct / 100.0;
		}
		if (rule.dataBar.minLength != null)
			minLengthPct = rule.dataBar.minLength.doubleValue() / 100.0;
		if (rule.dataBar.color != null) {
			color = sheet.parseColor(rule.dataBar.color);
		}
		if (rule.dataBar.cfvo != null) {
			int size = rule.dataBar.cfvo.size();
			List<CTCfvo> cfvo = rule.dataBar.cfvo;
			for (int i=0;i<size;i++) {
				CTCfvo ctc = cfvo.get(i);
				int type = -1;
				if (ctc.type != null)
					type = stringTypeToInt(ctc);
				switch (type) {
				// Type code 8 pins the minimum at zero.
				case 8: cellMinValue = 0.0; break;
				}
			}
		}
		
		if (rule.extLst != null) {
			if (rule.extLst.ext != null) {
				for (int i=0; i<rule.extLst.ext.size();i++) {
				CTExtension cte = rule.extLst.ext.get(0);
					if (cte.any != null) {
						String extid = cte.any.getCDATA();
						x14Rule = sheet.getExtList(extid);
						if (x14Rule != null)
							parseExtRule();
					}
				}
			}
		}
	}
	/**
	 * Runs after the base rule is read, so any length it sets replaces the base values.
	 */
	private void parseExtRule() {
		if (x14Rule == null)
			return;
		if (x14Rule.dataBar == null)
			return;
		if (x14Rule.dataBar.maxLength != null) {
			maxLengthPct = x14Rule.dataBar.maxLength.doubleValue() * 0.93;
			maxLengthPct = maxLengthPct / 100.0;
		}
		if (x14Rule.dataBar.minLength != null)
			minLengthPct = x14Rule.dataBar.minLength.doubleValue() / 100.0;
		if (x14Rule.dataBar.negativeFillColor != null) {
			negColor = x14Rule.dataBar.negativeFillColor;
			useNeg = true;
		}
		if (x14Rule.dataBar.negativeBorderColor != null) {
			negBorderColor = x14Rule.dataBar.negativeBorderColor;
			useNeg = true;
		}
		if (x14Rule.dataBar.cfvo != null) {
			int size = x14Rule.dataBar.cfvo.size();
			List<com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfvo> cfvo = x14Rule.dataBar.cfvo;
			boolean fmaxset = false;
			boolean fminset = false;
			for (int i=0;i<size;i++) {
				com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfvo ctc = cfvo.get(i);
				int type = -1;
				if (ctc.type != null)
					type = stringTypeToInt(ctc);
				switch (type) {
				// A numeric formula value only widens the range outward, and only while no earlier
				// entry has locked that bound. Order matters: a locking entry later in the list
				// does not undo a type 1 value already applied. Non-numeric formulas are ignored
				// by the empty catch.
				case 1: if (ctc.f != null) {
					try { 
						double dvalue = Double.parseDouble(ctc.f);
						if (!fmaxset && (dvalue > cellMaxValue)) {
							cellMaxValue = dvalue;
						}
						if (!fminset && (dvalue < cellMinValue)) {
							cellMinValue = dvalue;
						}
					}
					catch (NumberFormatException e) {}
				}
				break;
				case 5: ; //fall through
				case 7: fmaxset = true; break;
				case 8: cellMinValue = 0.0;  //fall through, the minimum is fixed as well
				case 6: fminset = true; break;
				}
			}			
		}
	}
	/**
	 * True for any cell inside the rule's ranges; cellValue plays no part.
	 */
	protected boolean process(int row, int column, String cellValue) {
		boolean inRange = false;
		if (checkRange(column, row)) {
			inRange = true;
		}
		return inRange;
	}

	@Override
	protected int getColor() {
		return color;
	}
	/**
	 * Returns false for a null cell, a shared-string cell, a null or empty value, or a cell out of
	 * range. Otherwise it fills the bar fields and returns true.
	 */
	protected boolean setCellMembers(int row, int column, CellProperties cell, CTCell ctCell) {
		boolean inRange = false;
		if (ctCell == null)
			return inRange;
		String cellValue = "";
		cellValue = ctCell.v;
		if (ctCell.t != null)
			if (ctCell.t == STCellType.S)
				return false;  // shared string cells get no data bar
		if (cellValue != null) {
			if (checkRange(column, row)) {
				inRange = true;
				double cWidth = sheet.getColWidth(column);
				double value = 0;
				double bLength = 0;
				if ((cellValue != null) && (cellValue.length() > 0)) {
					value = Double.parseDouble(cellValue);
					// barLength must run before barZeroPoint is read, because it updates
					// barZeroPoint for cells around zero.
					bLength = barLength(value,cWidth);
					cell.dataBarLength = bLength;
					cell.dataBarStartPoint = barZeroPoint;
					cell.dataBarColor = getColor();
					if (barFillProps == null) {
						boolean border = false;
						boolean gradient =true;
						CTDataBar dataBar = getDataBar(ctCell.r,row,column);
						if ((dataBar != null) && (dataBar.border != null))
							border = dataBar.border;
						if ((dataBar != null) && (dataBar.gradient != null))
							gradient = dataBar.gradient;
						if (gradient) {
							// The gradient starts from a copy of the cell's own fill, so the other
							// fill settings carry over.
							cell.conditionalFills = new FillProperties(cell.fillProps);
							cell.conditionalFills.fillType = 4;
							if ((value < 0) && (negColor != null)) {
								cell.conditionalFills.foregroundColor = sheet.parseColor(negColor);
							} else {
								cell.conditionalFills.foregroundColor = getColor();
								cell.conditionalFills.fillAngle = 11796480;
							}
							cell.conditionalFills.backgroundColor = -1;
						}
						if (border) {
							cell.conditionalFillBorder = true;
							cell.condFillBorderColor = 0; // not set yet so get default
							if ((dataBar != null) && (dataBar.borderColor != null)) {
								if ((value < 0) && (negBorderColor != null))
									cell.condFillBorderColor = sheet.parseColor(negBorderColor);
								else
									cell.condFillBorderColor = sheet.parseColor(dataBar.borderColor);
							}
						}
						//if both are false leave the cell fill as is
					}
				} else
					return false;
			}
		}
		return inRange;
	}

	/**
	 * Example with column width 100 and the default fractions: minLength 10 and maxLength 90 leave
	 * a span of 80. For a range of 0 to 200, a value of 50 gives 50/200*80 = 20, plus 10 = 30. For
	 * a range of -100 to 100 with useNeg, a value of 50 starts at 100/200*80 = 40 with length
	 * 20+10 = 30. A value of -50 starts at 0 with the same 30.
	 */
	private double barLength(double cellValue, double cellWidth) {
		double length;
		double minLength = cellWidth * minLengthPct;
		double maxLength = cellWidth * maxLengthPct;
		// A flat range gets a full-width bar and avoids dividing by zero.
		if (this.cellMaxValue == this.cellMinValue)
			return cellWidth;
		if ((Double.compare(cellValue, this.cellMinValue) == 0) && (this.cellMinValue >= 0.0))
			return minLength;
		length = ((cellValue - this.cellMinValue) / (this.cellMaxValue - this.cellMinValue)) * (maxLength - minLength);
		if ((this.cellMinValue < 0.0) && useNeg) {
			if (cellValue > 0.0) {
				barZeroPoint = (-this.cellMinValue / (this.cellMaxValue - this.cellMinValue)) * (maxLength - minLength);
				length = (cellValue / (this.cellMaxValue - this.cellMinValue)) * (maxLength - minLength);				
			} else {
				barZeroPoint = 0;
				length = (-cellValue / (this.cellMaxValue - this.cellMinValue)) * (maxLength - minLength);				
			}
		}
		// Every bar is at least minLength long, because minLength is added on top of the scaled
		// length.
		if (length == 0)
			length = minLength;
		else
			length = length + minLength;
		return length;
		
	}

	/**
	 * Casts the x14 formatting found for this cell to a data bar; its border and gradient flags
	 * drive the fill in setCellMembers.
	 */
	private CTDataBar getDataBar(String cellName, int row, int column) {
		CTDataBar dataBar = (CTDataBar)getx14ConditionalFormatting(cellName,row,column);
		return dataBar;
	}
	
}
