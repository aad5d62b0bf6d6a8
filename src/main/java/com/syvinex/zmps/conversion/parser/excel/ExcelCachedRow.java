/*
 * Caches the numeric values of one row of one named sheet, keyed by column index; only the first
 * value added for a column is kept.
 */
package com.syvinex.zmps.conversion.parser.excel;

import java.util.HashMap;

public class ExcelCachedRow {

	HashMap<Integer,Double> ht;
	int introw;
	String sheetName;

	public ExcelCachedRow(String inname,int inrow,int incol, double inval) {
		introw = inrow;
		sheetName=inname;
		ht = new HashMap<Integer,Double>();

		addValue(incol,inval);
	}

	public void addValue(int incol, double inval)
	{
		Integer key=(Integer)incol;

		if (!ht.containsKey(key)) {
			Double val = (Double)inval;
			ht.put(key,val);
		}
	}

	public boolean isCached(String inname,int inrow, int incol)
	{
		// The sheet name is compared, ignoring case, only when both names are non-null; the row
		// and column must always match.
		if (inname != null && sheetName != null) {
			if (!inname.equalsIgnoreCase(sheetName))
				return false;
		}

		Integer key = (Integer)incol;

		if (introw == inrow && ht.containsKey(key))
			return true;
		return false;
	}

	/**
	 * A column not in the cache yields 0.0, the same as a cached zero, so callers use isCached to
	 * tell them apart.
	 */
	public double dataAt(int i)
	{
		double val = 0.0;
		Integer key = (Integer)i;

		if (ht.containsKey(key))
			val = ht.get(key).doubleValue();

		return val;
	}
}
