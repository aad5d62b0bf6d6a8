package com.syvinex.zmps.conversion.parser.excel;

import java.util.List;

/** we use various grids to detect what column and row we are in (for layout),
 *  but also for detecting if we are in a FORMAT RANGE.  Use this class for
 *  the format ranges, so we can keep them in a list and yet still process
 *  them as a range when we come to them in our normal layout grid
 * @see ExcelLocation
 */
public class ExcelRange {
	public ExcelLocation from, to;
	
	/**Takes an excel range designator like "Sheet1!A1:B2", and converts it
	 * to a from/to pair of row/col locations. Used by other code that only
	 * understands rows and cols.
	 *  */
	public ExcelRange(String s){
		String sName=null;
		if(s==null) return;
		
		// Everything before the first '!' is the sheet name, so "Sheet1!A1:B2" yields sheet
		// "Sheet1" and range "A1:B2".
		int bang=s.indexOf('!');
		if(bang>=0){
			sName=s.substring(0, bang);
			s=s.substring(bang+1);
		}
		
		int colon=s.indexOf(':');
		if(colon<0){
			from=new ExcelLocation(s);
			// A single cell shares one object as both ends, so a change to from also changes to.
			to=from;
		}else{
			from=new ExcelLocation(s.substring(0, colon));
			to=new ExcelLocation(s.substring(colon+1));
		}
		if(sName!=null){
			// clean off the single quotes
			sName=Xlsx2PS.removeQuotes(sName);
			if(from!=null) from.setSheetName(sName);
			if(to!=null) to.setSheetName(sName);
		}
		// Only from is checked; a range with an invalid start becomes unusable through a null
		// from, while an invalid to is kept.
		if(from!=null && (from.row<0 || from.col <0)){
			from=null;
		}
	}

	

	/**
	 * checks our current cell row,col to see if we are in a named region
	 * @param myCol - given column
	 * @param myRow - given row
	 * @param searchList - a searchlist for which we are to find a match to our given col,row.
	 * @return true if we ARE in the region, else false 
	 */
	public static boolean erCheckRange( int myCol, int myRow, List<ExcelRange> searchList ) {
		int d=0, sSize=0;
		boolean rVal=false;
		
		if ( searchList!=null )
			sSize=searchList.size();

		// A null or empty list leaves sSize at zero, so the result is false.
		for ( d=0; d<sSize; d++) {
			ExcelRange range=searchList.get(d);
			if ( (myCol>=range.from.col ) &&
				 (myCol<=range.to.col )   &&
				 (myRow>=range.from.row ) &&
				 (myRow<=range.to.row ) ){// this is in the range
				rVal=true;
				if ( searchList==null )
					return rVal;
				break;
			}
		}

		return rVal;
	}			 
	
	/**
	 * checks a given row and column to see if we are within a range of the list
	 * @param myCol - a given col
	 * @param myRow - a given row
	 * @param inList - the ranges to search
	 * @return the first range containing the cell, else null
	 */
	public static ExcelRange erGetCurrentRange( int myCol, int myRow, List<ExcelRange> inList ) {
		ExcelRange range;
		int sSize=0;

		if ( inList==null ) return null;
		sSize=inList.size();
		for ( int d=0; d<sSize; d++) {
			range=inList.get(d);
			if ( (myCol>=range.from.col ) &&
					(myCol<=range.to.col )   &&
					(myRow>=range.from.row ) &&
					(myRow<=range.to.row ) ){
				return range;
			}
		}	
		return null;
	}			 

}
