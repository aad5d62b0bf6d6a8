/*
 * Static helpers for small spreadsheet-formula steps. Arithmetic operators return the computed
 * value and comparisons return 1 or 0. Other helpers convert between column letters and zero-based
 * indices, floor to a multiple, produce a midpoint or random value, parse text to double with 0 on
 * failure, and gather numeric cell values from a sheet range in column-major order.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DOFormula {

    /**
     * Only "between", in any case, is recognised, and it includes both ends: (5, 1, 5) gives 1.
     * Any other operator gives 0.
     */
    public static int doFormula(int value1, int value2, int value3, String opstring) {
        int rval = 0;
        if (opstring.equalsIgnoreCase("between")){
            if(value1 >= value2 && value1 <= value3){
                rval = 1;
            }
            return rval;
        }else {
            return rval;
        }
    }

    public static double doFormula(double value1, double value2, double value3, String opstring) {
        double rval = 0;
        if (opstring.equalsIgnoreCase("between")){
            if(value1 >= value2 && value1 <= value3){
                rval = 1;
            }
            return rval;
        }else {
            return rval;
        }
    }

    /**
     * Callers must know whether they asked for arithmetic or a comparison, because both come back
     * as plain numbers, and an unknown operator also gives 0. Here "&" counts as equality. Integer
     * "/" and "%" throw ArithmeticException when value2 is 0, and +, - and * can overflow
     * silently.
     */
    public static int doFormula(int value1, int value2, String opstring) {
        int rval = 0;
        if (opstring.equals("+")) {
            return (value1 + value2);
        } else if (opstring.equals("-")) {
            return (value1 - value2);
        } else if (opstring.equals("*")) {
            return (value1 * value2);
        } else if (opstring.equals("/")) {
            return (value1 / value2);
        } else if (opstring.equals("%")) {
            return (value1 % value2);
        } else if (opstring.equals("=") || opstring.equalsIgnoreCase("equal")
                || opstring.equals("&")) {
            if(value1 == value2){
                rval = 1;
            }
            return rval;
        } else if (opstring.equals(">=") || opstring.equalsIgnoreCase("greater_than_or_equal")) {
            if(value1 >= value2){
                rval = 1;
            }
            return rval;
        } else if (opstring.equals(">") || opstring.equalsIgnoreCase("greater_than")) {
            if(value1 > value2){
                rval = 1;
            }
            return rval;
        } else if (opstring.equals("<=") || opstring.equalsIgnoreCase("less_than_or_equal")) {
            if(value1 <= value2){
                rval = 1;
            }
            return rval;
        } else if (opstring.equals("<") || opstring.equalsIgnoreCase("less_than")) {
            if(value1 < value2){
                rval = 1;
            }
            return rval;
        } else if (opstring.equals("<>")) {
            if(value1 != value2){
                rval = 1;
            }
            return rval;
        } else {
            return rval;
        }

    }

    /**
     * The double version does not accept "&", and dividing by 0 gives infinity or NaN instead of
     * throwing.
     */
    public static double doFormula(double value1, double value2, String opstring) {
        double rval = 0;
        if (opstring.equals("+")) {
            return (value1 + value2);
        } else if (opstring.equals("-")) {
            return (value1 - value2);
        } else if (opstring.equals("*")) {
            return (value1 * value2);
        } else if (opstring.equals("/")) {
            return (value1 / value2);
        } else if (opstring.equals("%")) {
            // The remainder is value1 - value2 * trunc(value1 / value2), truncating toward zero:
            // 7.5 % 2 has quotient 3.75, truncated to 3, giving 7.5 - 6 = 1.5, and -7.5 % 2 gives
            // -1.5.
            Double quotient=value1/value2;
            value2=value2*quotient.longValue ();
            return (value1 - value2);
        } else if (opstring.equals("=") || opstring.equalsIgnoreCase("equal")) {
            if(value1 == value2){
                rval =1;
            }
            return rval;
        } else if (opstring.equals(">=") || opstring.equalsIgnoreCase("greater_than_or_equal")) {
            if(value1 >= value2){
                rval =1;
            }
            return rval;
        } else if (opstring.equals(">") || opstring.equalsIgnoreCase("greater_than")) {
            if(value1 > value2){
                rval =1;
            }
            return rval;
        } else if (opstring.equals("<=") || opstring.equalsIgnoreCase("less_than_or_equal")) {
            if(value1 <= value2){
                rval =1;
            }
            return rval;
        } else if (opstring.equals("<") || opstring.equalsIgnoreCase("less_than")) {
            if(value1 < value2){
                rval =1;
            }
            return rval;
        } else if (opstring.equals("<>")) {
            if(value1 != value2){
                rval =1;
            }
            return rval;
        } else {
            return rval;
        }

    }

    /**
     * The comparison is case-sensitive and supports only equality and "<>"; any null argument
     * gives 0.
     */
    public static int doFormula(String value1, String value2, String opstring) {
        int rval = 0;
        if (value1!=null && value2!=null && opstring!=null){
	        if (opstring.equals("=") || opstring.equalsIgnoreCase("equal")) {
	            if (value1.equals (value2))
	                rval=1;
	        } else if (opstring.equals("<>")) {
	            if (!value1.equals (value2))
	                rval=1;
	        }
        }
        return rval;
    }

    /**
     * Letters are read as base-26 digits with a as 1, then the result is shifted to zero-based:
     * "A" gives 0, "Z" 25 and "AA" (1*26+1)-1 = 26. Case is ignored, null gives -1 and non-letters
     * are not checked.
     */
    public static int doConvertColCharToInt(String st) {
        if (st != null) {
        	String temp = st.toLowerCase();
            int sum = 0;
            for(int j=0;j<temp.length();j++) {
                sum *= 26;
                sum += (temp.charAt(j) - 97 + 1);
            }
            return sum-1;
        }
        return -1;
    }

    public static String doConvertColIntToChar(int col) {
    	// Reverses doConvertColCharToInt. The index is made one-based and split into base-26
    	// digits, with 26 standing for Z instead of 0: 27 becomes 28, whose remainder 2 gives 'B',
    	// and (28-2)/26 = 1 gives 'A', so the result is "AB".
    	int colint = col+1;
    	StringBuffer colString = new StringBuffer(2);  
    	
    	int colRemain=colint;  
    	 
    	while (colRemain > 0) {  
    		int n = colRemain % 26;  
    		if (n == 0) {
    			n = 26;
    		}
    		colRemain = (colRemain-n)/26;
    				char colChar = (char)(n + 64);  
    		colString.insert(0, colChar);  
    	}
    	  
    	return colString.toString();  
    }  

    /**
     * Rounds toward negative infinity to a multiple of multiplier: (7, 2) gives 6 and (-7, 2)
     * gives -8.
     */
    public static double doFloor(double value, double multiplier) {
        return Math.floor(value/multiplier)*multiplier;
    }
    /**
     * When random formulas are disabled, this returns the midpoint (min=2, max=10 gives 6) rather
     * than a random value. When enabled, the result can exceed max by up to 1.
     */
    public static double doRandomInRange(double min,double max) {
    	double rval=min + (max-min)/2;
    	if (DOSettings.enableRandomFormula)
    		rval=min + (Math.random() * ((max - min) + 1));

        return rval;
    }

    /**
     * Null or unparsable text returns 0, after a log line in the unparsable case, so 0 alone does
     * not show whether parsing failed.
     */
    public static double doStrToDouble(String s) {
        double result = 0;
        if ( s != null) {
	        try {
	            result = Double.parseDouble (s);
	        } catch (NumberFormatException e) {
	            Log.logPrintf(2, "DOFormula: %s Not a number, skip\n", s);
	            Log.logPrintfUnicode(2, s);
	            Log.logPrintfUnicode(2,"\n");
	        } catch (NullPointerException e) {
	            Log.logPrintf(2, "NULL pointer, skip\n");
	        }
        }
        return result;
    }

    /**
     * Matching uses Double.compare instead of ==, so NaN matches NaN and 0.0 does not match -0.0.
     */
    public static boolean doContains (Collection<Double> collection, double key) {

        for (Double d: collection) {

            if (Double.compare (d,key)==0) {

                return true;

            }

        }

        return false;

    }

    /**
     * Out-of-range bounds return inlist itself after a log line. When from equals to, the result
     * is a new empty list; otherwise it is a new list of the elements from index from up to but
     * not including to.
     */
    public static List<Double> doGetSubList(List<Double> inlist, int from, int to ){
        List<Double> rlist = new ArrayList<Double>();

        if(from < 0 || to > inlist.size() || from > to){
            Log.logPrintf(2, "doGetSubList: IndexOutOfBoundsException\n");
            return inlist;
        }else if(from == to){
            return rlist;
        }

        for(int i=from; i<to; i++){
            rlist.add(inlist.get(i).doubleValue());
        }

        return rlist;
    }

    
    /**
     * Single-column variant: the rows come from the range endpoints, 0 where an endpoint is
     * missing, and the column is given. A null range gives null.
     */
    public static List<Double> doDataList(ExcelRange inRange, int col, XParseSheet sheet){
    	List<Double> myList = null;
    	int rf = 0;
    	int rt = 0;
    	
    	if(inRange != null){
    		if(inRange.from != null){
    			rf = inRange.from.row;
    		}
    		if(inRange.to != null){
    			rt = inRange.to.row;    			
    		}
    		myList = getDataList(rf, rt, col, col, sheet);
    	}
    	
    	return myList;
    }
    /**
     * Uses both the rows and the columns of the range endpoints, with 0 for any missing endpoint.
     */
    public static List<Double> doDataList(ExcelRange inRange, XParseSheet sheet){
    	List<Double> myList = null;
    	
    	if(inRange != null){
    		int rf = 0;
    		int rt = 0;
			int cf = 0;
			int ct = 0;
			
			if (inRange.from != null) {
	    			rf = inRange.from.row;
	    			cf = inRange.from.col;
			}
			if (inRange.to != null) {
	    			rt = inRange.to.row;    			
	    			ct = inRange.to.col;
			}
			
    		myList = getDataList(rf, rt, cf, ct, sheet);
    	}
    	
    	return myList;
    }

    /**
     * Loops with columns outer and rows inner, so each column is read top to bottom before the
     * next. Cells with no value or non-numeric text are skipped, so the list can be shorter than
     * size. A range reversed in one dimension gives a size of zero or less and returns null, while
     * one reversed in both gives an empty list.
     */
    private static List<Double> getDataList(int rstart, int rend, int cstart, int cend, XParseSheet sheet){
    	int rf = rstart;
    	int rt = rend;
    	int cf = cstart;
    	int ct = cend;
    	
		int size = (((rt-rf)+1) * ((ct - cf)+1));
		
		if(size <= 0)
			return null;
		
		List<Double> myList = new ArrayList<Double>();
		int rr, cc;    	
		for ( cc = cf; cc <= ct; cc++) {
			for (rr = rf; rr <= rt; rr++) {    				
				String tt= sheet.lookForCellValue (null, cc, rr);

				if(tt != null){
					try{
						double temp = Double.parseDouble (tt);
						myList.add(temp);
					}catch(NumberFormatException e){
						Log.logPrintf(2, "DOFormula: %s Not a number, skip\n", tt);
						Log.logPrintfUnicode(2, tt);
						Log.logPrintfUnicode(2,"\n");
					}catch(NullPointerException e){
						Log.logPrintf(2, "NULL pointer, skip\n");
					}
				}
			}
		}
		
		return myList;
    }
}
