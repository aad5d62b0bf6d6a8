/*
 * Holds one formula result in int, double, string and boolean forms at once, with flags marking
 * which forms hold. The setValues overloads fill the numeric and string forms together so callers
 * can read whichever form they need, and copyFrom copies another result's fields.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.syvinex.zmps.conversion.Log;

public class ExcelFormulaValue {
	int intValue;
	double doubleValue;
	String stringValue;
	
	/** a boolean value, can be either true or false */
	boolean booleanValue=false;
	/** this operation not supported */
	boolean notsupport=false;

	boolean bIsNumber=false;
	boolean bIsString=false;
	boolean bIsblank=false;
	boolean bIserror=false;
	boolean bIsFormatted=false;
	
	public void setValues(int inval){
		intValue=inval;
		doubleValue=inval;
		bIsNumber=true;
		bIsString=false;
	}
	public void setValues(String inval){
		if (inval==null) return;
		stringValue=inval;
		bIsString=true;
		// try to make numbers of them all so we don't have to repeat the same logic
		if(inval.equalsIgnoreCase("false")){
			doubleValue=0.;
			intValue=0;
		}else if(inval.equalsIgnoreCase("true")){
			doubleValue=1.;
			intValue=1;
		}else{	
			// For example, "3.7" gives doubleValue 3.7 and intValue 3. Text that is not a number
			// only logs, leaving the numeric fields and bIsNumber as they were.
			try{
				doubleValue=Double.parseDouble(inval);
				intValue=(int)doubleValue;
				bIsNumber=true;
			}catch(NumberFormatException e ){
				Log.logPrintf(2, "%s Not a number, skip\n", inval);
			}catch(NullPointerException e){
				Log.logPrintf(2, "NULL pointer, skip\n");
			}
		}
	}
    public void setValues(double inval){
		// The cast truncates toward zero, so -2.9 gives -2.
		intValue=(int)inval;
    	doubleValue=inval;
        bIsNumber=true;
        bIsString=false;
        stringValue=Double.toString(inval);
        // Zero or a negative number leaves booleanValue as it was rather than setting it false.
        if(inval>0) booleanValue=true;
    }
	public void copyFrom(ExcelFormulaValue fv){
		intValue=fv.intValue;
		doubleValue=fv.doubleValue;
		stringValue=fv.stringValue;
		bIsblank=fv.bIsblank;
		booleanValue=fv.booleanValue;
		bIserror=fv.bIserror;
		bIsNumber=fv.bIsNumber;
		bIsString=fv.bIsString;
	}

}
