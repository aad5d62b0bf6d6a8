package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTChartData;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTData;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTFormula;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTNumericDimension;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTStringDimension;

import java.util.List;

/**
 * Holds one data item of a chart at a time; the setter picks the item and the getters read the
 * formula of its string or numeric dimension.
 */
public class ParseChart2016Data {

	private List<CTData> theData;
	/**
	 * Current item and its dimensions stay null until setCurrentDataInfoById runs; the getters
	 * then return null or false.
	 */
	private CTData currentdata = null;
	private CTStringDimension currentstringdimension = null;
	private CTNumericDimension currentnumericadimension = null;

	public final static int TYPESTRINGDIMENSION = 0;
	public final static int TYPENUMERICDIMENSION = 1;

	ParseChart2016Data(CTChartData chartdata) {
		theData = chartdata.data;
	}

	// set the data info by the order of the data items
	public void setCurrentDataInfoById(int ind) {
		if (theData != null) {
			// Throws when ind is outside the list; ind is a position in the list, not an id
			// attribute.
			currentdata = theData.get(ind);
			currentstringdimension = null;
			currentnumericadimension = null;
			if (currentdata.numDimOrStrDim != null) {
				// When an item holds several dimensions of one kind, the last one wins. A kind the
				// item lacks stays null, since both fields are reset above.
				for (int i = 0; i < currentdata.numDimOrStrDim.size(); i++) {
					Object tempo = currentdata.numDimOrStrDim.get(i);
					if (tempo instanceof CTStringDimension) {
						currentstringdimension = (CTStringDimension) tempo;
					}
					if (tempo instanceof CTNumericDimension) {
						currentnumericadimension = (CTNumericDimension) tempo;
					}

				}
			}
		}
	}

	// returns the formula text of the current string or numeric dimension
	public String getCurrentDataInfo(int ftype) {
		String rvalue = null;
		CTFormula ctf = null;
		// Any ftype other than the two constants leaves ctf null, so the result is null.
		if (ftype == TYPESTRINGDIMENSION) {
			ctf = getformula(currentstringdimension);
		}
		if (ftype == TYPENUMERICDIMENSION) {
			ctf = getformula(currentnumericadimension);
		}

		if (ctf != null) {
			rvalue = ctf.getCDATA();
		}
		return rvalue;
	}

	/**
	 * True only when the formula's dir reads "row" in any case; a missing formula or dir gives
	 * false.
	 */
	public boolean getCurrentDirById(int ftype) {

		boolean rvalue = false;
		CTFormula tempb = null;
		if (ftype == TYPESTRINGDIMENSION) {
			tempb = getformula(currentstringdimension);
		}
		if (ftype == TYPENUMERICDIMENSION) {
			tempb = getformula(currentnumericadimension);
		}
		if (tempb != null && tempb.dir != null) {
			if (tempb.dir.value().equalsIgnoreCase("row")) {
				return true;
			}
		}
		return rvalue;
	}

	// returns the first formula found in the dimension's content, or null
	private CTFormula getformula(Object obj) {
		CTFormula rvalue = null;
		if (obj instanceof CTStringDimension) {
			CTStringDimension tt = (CTStringDimension) obj;
			for (int i = 0; i < tt.content.size(); i++) {
				Object obj1 = tt.content.get(i);
				if (obj1 instanceof CTFormula) {
					rvalue = (CTFormula) obj1;
					return rvalue;
				}
			}
		} else if (obj instanceof CTNumericDimension) {
			CTNumericDimension tt = (CTNumericDimension) obj;
			for (int i = 0; i < tt.content.size(); i++) {
				Object obj1 = tt.content.get(i);
				if (obj1 instanceof CTFormula) {
					rvalue = (CTFormula) obj1;
					return rvalue;
				}
			}
		}
		return rvalue;

	}

}
