/*
 * Evaluates spreadsheet formula text for one cell against an XParseSheet and returns an
 * ExcelFormulaValue. The three-argument parseFormula resets the per-evaluation state. The
 * one-argument parseFormula then scans the text left to right, folding numbers, quoted strings,
 * references and function calls into a running value, with a pending operator and a saved left
 * operand. Function calls go to formula, whose handlers split their arguments with getCondition
 * and evaluate each one by calling parseFormula again. References go through getCellStringVal,
 * which shifts them by the row and column given to setCurrentrow and by the range's first cell,
 * and may evaluate another cell's formula. Every call on an instance shares these fields.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.syvinex.java.text.AbstractCalendar;
import com.syvinex.java.text.CalendarGregorian;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExcelFormula {
	/**
	 * Bit mask tested by debug(); while it is 0, every debug() call yields log level 0.
	 */
	private int debugFlags = 0;
	/**
	 * Cap on counted parseFormula calls in one top-level evaluation: once the counter already
	 * exceeds 50 on entry, the evaluation stops and is marked unsupported.
	 */
	private final int RECURSIVENUM = 50;
	/**
	 * Range the formula applies to; its first cell is the anchor from which relative references
	 * are shifted to the current row and column. When null, un-dollared references are not
	 * shifted.
	 */
	private ExcelRange theRange = null;
	/**
	 * Counts parseFormula calls since the last top-level call, except those given null or an error
	 * literal. It only grows during an evaluation, so it limits total work, not nesting depth.
	 */
	private int recursiveCounter = 0;
	/**
	 * Once set, every later parseFormula call returns notsupport at once and the whole evaluation
	 * unwinds; only the three-argument parseFormula clears it.
	 */
	private boolean freturnall = false;
	/**
	 * Returns the level passed to Log.logPrintf: 2 when any bit of f is set in debugFlags,
	 * otherwise 0.
	 */
	private int debug(int f){
		if((f&debugFlags) != 0){//for debug
			return 2;
		}
		return 0;
	}
	/**
	 * Sheet that supplies cell values, formulas, cached values, styles, defined names, tables and
	 * the number format table.
	 */
	private XParseSheet sheet = null;
	/**
	 * When true, un-dollared references may read cached values or re-evaluate the referenced
	 * cell's formula, and WEEKDAY may return the raw serial.
	 */
	private boolean shared = false;
	/**
	 * Cell being evaluated. The ca flag of its formula enables the cached-value and re-evaluation
	 * paths in getCellStringVal, and WEEKDAY reads its style.
	 */
	private CTCell currentCell = null;
	/**
	 * Set by MAX/MIN when a referenced table column yields no data; nothing in this class clears
	 * it.
	 */
	public boolean fuseformulaAndEmpty = false;
	/**
	 * Sheet named by a quoted 'Name'! prefix. The next reference resolved without its own sheet
	 * takes it and clears it.
	 */
	private String currentSheetName = null;
	/**
	 * Row and column of the cell being evaluated, numbered as ExcelRange cell positions are; ROW()
	 * and COLUMN() with no argument add one to them.
	 */
	private int currentrow = 0;
	private int currentcol = 0;
	/**
	 * Call this before parseFormula whenever the formula has relative references or an empty ROW()
	 * or COLUMN(), since those read both values.
	 */
	public void setCurrentrow(int inrow, int incol) {
		this.currentrow = inrow;
		this.currentcol = incol;
	}
	/**
	 * Characters treated as operators. A run of adjacent ones forms a single operator string such
	 * as ">=" or "<>".
	 */
	private static String[] operatorList = {"+", "-", "=",">","<", "*", "/", "&"};
	/**
	 * Literal texts treated as error values. A whole formula equal to one of them yields bIserror,
	 * and ISERR and ISERROR match string results against them.
	 */
	private static String[] errorList = {"#DIV/0!", "#NAME?", "#VALUE!", "#NULL!", " #NUM!", "#REF!", "#N/A", "#GETTING_DATA"};
	public ExcelFormula(XParseSheet sheetIn,boolean flagin){
		this.shared = flagin;
		this.sheet = sheetIn;
	}
	private enum RoundType{
		ROUNDNONE, ROUNDDOWN, ROUNDUP
	}
	/**
	 * Entry point for one cell. It stores the cell and range and resets the counter, the abort
	 * flag and the pending sheet name, so no state from an earlier formula carries over.
	 */
	public ExcelFormulaValue parseFormula(CTCell inCell, String instr,ExcelRange inRange){	
		this.currentCell = inCell;
		this.theRange = inRange;
		this.recursiveCounter = 0;
		this.freturnall = false;
		this.currentSheetName = null;
		return this.parseFormula(instr);
	}
	/**
	 * Recursive worker used for the whole formula and for every sub-expression and argument. Null
	 * input gives an empty value.
	 */
	public ExcelFormulaValue parseFormula(String instr){
		ExcelFormulaValue rval = new ExcelFormulaValue();
		// An earlier call hit the recursion cap, so nothing more is evaluated.
		if(this.freturnall){
			rval.notsupport = true;
			return rval;
		}
		// The whole text must equal a listed error literal; an error inside a longer expression is
		// not caught here.
		if(Arrays.asList(errorList).contains(instr)){//error 
			rval.bIserror = true;
			return rval;
		}
		if(instr != null){
			// Checked before the increment, so a call proceeds while the counter is at most 50.
			if(this.recursiveCounter > RECURSIVENUM ){
				Log.logPrintf(1, "ExcelFormula: recursive happens more than %d, stop it now!\n", RECURSIVENUM);			
				this.freturnall = true;
				rval.notsupport = true;
				return rval;
			}
			this.recursiveCounter++;
			Log.logPrintf(debug(1),"ExcelFormula: %s \t", instr);
			Log.logPrintf(debug(1),"ExcelFormula: recursiveCounter: %d \n", this.recursiveCounter);
			// Operator waiting between preval (the left operand) and the next operand; null when
			// there is none.
			String oper = null;//default no operator
			StringBuffer argst = new StringBuffer();
			String sst = instr;
			int count = 0;
			ExcelFormulaValue preval = null;
			// Each branch advances p itself. count caps the loop at 3001 passes as a guard against
			// a position that stops advancing.
			for(int p=0;p < sst.length() && count <= 3000 ;){
				count++;
				char c = sst.charAt(p);
				// Operator run: every adjacent operator character is collected into one operator
				// string.
				if(Arrays.asList(operatorList).contains(String.valueOf(c))){//the first encounter 
					for(;p < sst.length();p++){
						c = sst.charAt(p);
						if(Arrays.asList(operatorList).contains(String.valueOf(c))){
							argst.append(c);
						}else{
							break;
						}
					}
					ExcelFormulaValue subval = null;
					// For + and -, the right operand is taken at once as everything up to the next
					// top-level +, -, =, <, > or &, so * and / bind tighter. In "2-3*4", "3*4" is
					// evaluated first and then combined with 2.
					if(argst.toString().equals("+") || argst.toString().equals("-")){
						String subs = this.getNextString(sst,p);
						subval = new ExcelFormulaValue();
						subval = this.parseFormula(subs);
						// An unsupported sub-expression aborts the whole expression.
						if(subval.notsupport){
							return subval;
						}
						// Skips the text the recursive call just consumed.
						p += subs.length();
					}
					// Any other operator stays pending and is applied when the next operand is
					// read.
					oper = argst.toString();			
					if(oper != null && subval != null){
						if(!rval.bIserror)
							rval.setValues(DOFormula.doFormula(rval.doubleValue, subval.doubleValue, oper));
						oper = null;
					}
					argst = new StringBuffer();
					// A snapshot of the running value becomes the left operand for whatever
					// operand comes next.
					preval = new ExcelFormulaValue();
					preval.copyFrom(rval);
					continue;
				}else if(Character.isDigit(c)){
					for(;p < sst.length();p++){
						c = sst.charAt(p);
						if(Character.isDigit(c) || c=='.'){
							argst.append(c);
						}else{
							break;
						}
					}
					if(oper != null && preval != null){
						rval.setValues(Double.valueOf(argst.toString()).doubleValue());
						// Numbers are combined only when both sides are numeric; otherwise their
						// string forms go to DOFormula.doFormula.
						if(preval.bIsNumber && rval.bIsNumber)
							rval.setValues(DOFormula.doFormula(preval.doubleValue, rval.doubleValue, oper));
						else
							rval.setValues(DOFormula.doFormula(preval.stringValue, rval.stringValue, oper));
						oper = null;
					}else{
						rval.doubleValue = Double.valueOf(argst.toString());
					}
					rval.setValues(rval.doubleValue);
					argst = new StringBuffer();
					continue;					
				}
				else if(c=='"'){
					// Quoted literal: the text up to the next quote, without the quotes.
					p++;// skip "
					for(;p<sst.length();p++){
						c = sst.charAt(p);
						if(c=='"'){
							p++;// skip "
							break;
						}else{
							argst.append(c);
						}
					}
					rval.stringValue = argst.toString();
					rval.bIsString = true;					
					if(oper != null&& preval != null){
						// The left operand may still be a reference held as text, so it is
						// resolved to that cell's string before combining. A1="x" compares the
						// value of A1 with x.
						preval.stringValue = this.getCellStringVal(preval.stringValue);
						rval.setValues(DOFormula.doFormula(preval.stringValue, rval.stringValue, oper));
						oper = null;						
					}else{
						rval.setValues(DOFormula.doConvertColCharToInt(rval.stringValue));						
					}
					argst = new StringBuffer();
					continue;
				}
				else{
					// Identifier scan: reads a name or reference until '(' for a function call, a
					// quote for a sheet prefix, or an operator.
					for(;p < sst.length();p++){
						c = sst.charAt(p);
						if(c=='('){
							String identifier = argst.toString();
							// The text between the matching parentheses. p then skips both
							// parentheses and that text: for "IF(A1,(B2))+1" at the '(', the
							// argument is "A1,(B2)", 7 characters long, so p moves on 9 to the
							// '+'.
							String arg = this.getTopArgument(sst.substring(p));
							if(arg != null){				
								p += 2 + arg.length();
								rval = this.formula(identifier,arg);
								if(rval.notsupport)
									return rval;
							}
							argst = new StringBuffer();
							break;
						}
						if(c=='\''){
							// Sheet prefix 'Name'!: the name runs from just after the opening
							// quote to the first "'!" in the text, and p skips the name, both
							// quotes and the '!'. For "'Data'!B2" at p=0, the name is Data and p
							// becomes 7, at B2.
							int ind = instr.indexOf("\'!");
							// The name between the quotes must not be empty.
							if(ind > p + 1  ){
								String arg = instr.substring(p+1, ind);
								if(arg != null){
									this.currentSheetName = arg.toString();
									Log.logPrintf(debug(1),"new sheet name: %s \t", this.currentSheetName);
									p += 3 + arg.length();
								}
							}
							argst = new StringBuffer();
							break;
						}
						if(Arrays.asList(operatorList).contains(String.valueOf(c))){
							break;
						}
						argst.append(c);
					}
	
					// Leftover identifier text is a reference or defined name, held as a string
					// until it is resolved.
					if(argst != null && argst.length() > 0){
						rval.stringValue = argst.toString();
						rval.bIsString = true;
						argst = new StringBuffer();
					}
					// A string result returned by a function call also passes through here, so a
					// result that reads as a reference or name is resolved again.
					if(rval.stringValue != null && rval.bIsString ){
						rval.stringValue = this.getCellStringVal(rval.stringValue);
						rval.setValues(rval.stringValue);										
						// The choice between numbers and strings here looks only at the left
						// operand, whereas the number-literal branch checks both sides.
						if(oper != null && preval != null){
							if(preval.bIsNumber)
								rval.setValues(DOFormula.doFormula(preval.doubleValue, rval.doubleValue, oper));
							else
								rval.setValues(DOFormula.doFormula(preval.stringValue, rval.stringValue, oper));
							oper = null;	
							continue;
						} else if(p == sst.length() && rval.stringValue == null){
							rval.bIsblank = true;
						}
					}else{	
						// After a function call rval already holds its result, so a pending
						// operator combines it numerically with preval.
						if(oper != null && preval != null){
							rval.setValues(DOFormula.doFormula(preval.doubleValue, rval.doubleValue, oper));
							oper = null;	
						}
					}
					
				}
			}
	
		}
		// The truth rule used by AND, OR, NOT and the others: only a positive doubleValue counts
		// as true, so -1 is false.
		if(rval.doubleValue > 0)
			rval.booleanValue = true;
		else
			rval.booleanValue = false;
		return rval;
	}
	/**
	 * Dispatches a function call by its name with spaces removed. Handlers that return a whole
	 * ExcelFormulaValue keep their flags; the others store their result through setValues. NOW,
	 * TEXT, TRIM and TODAY match when contained anywhere in the name, and tests run in the order
	 * shown, so the first match wins.
	 */
	private ExcelFormulaValue formula(String command,String args){
		ExcelFormulaValue rval = new ExcelFormulaValue();
		command = command.replace(" ", "");
		if(command != null && command.length() > 0){
			if( command.equals("AND") ){
				if(this.formulaAND(args))
					rval.setValues(1);
			}else if(command.equals("COLUMN") ){
				rval.setValues(formulaCOLUMN(args));
			}else if(command.equals("COUNTIF") ){
				rval.setValues(formulaCOUNTIF(args));
			}else if( command.equals("DATE")){
				rval.setValues(formulaDATE(args));
			}else if( command.equals("DAY")){
				rval.setValues(formulaDAY(args));
			}else if(command.equals("FLOOR") ){
				rval = formulaFLOOR(args);
			}else if( command.equals("HOUR")){
				rval.setValues(formulaHOUR(args));
			}else if( command.equals("IF")){
				rval = formulaIF(args);
			}else if( command.equals("ISBLANK")){
				if(this.formulaISBLANK(args))
					rval.setValues(1);
			}else if( command.equals("ISERR")){
				if(this.formulaISERR(args))
					rval.setValues(1);				
			}else if( command.equals("ISERROR")){
				if(this.formulaISERROR(args))
					rval.setValues(1);		
			}else if(command.equals("LEFT")){
				rval = formulaLEFT(args);
			}else if(command.equals("LEN")){
				rval.setValues(formulaLEN(args));
			}else if(command.equals("MOD")){
				rval = formulaMOD(args);
			}else if(command.equals("MAX") || command.equals("MIN")){
				rval.setValues(formulaMAXMIN(args,command));
			}else if(command.equals("MINUTE")){
				rval.setValues(formulaMINUTE(args));
			}else if(command.equals("MONTH")){
				rval.setValues(formulaMONTH(args));
			}else if(command.indexOf("NOW")>=0){
				rval.setValues(AbstractCalendar.getNow());
			}else if( command.equals("NOT")){
				if(this.formulaNOT(args))
					rval.setValues(1);
			}else if( command.equals("OR")){
				if(this.formulaOR(args))
					rval.setValues(1);
			}else if(command.equals("RAND")){
				// Random functions are gated by a global setting; when it is off they are reported
				// as unsupported instead of evaluated.
				if(DOSettings.enableRandomFormula)
					rval = formulaRAND();
				else
					rval.notsupport = true;
			}else if(command.equals("RANDBETWEEN")){
				if(DOSettings.enableRandomFormula)
					rval = formulaRANDBETWEEN(args);
				else
					rval.notsupport = true;
			}else if(command.equals("RIGHT")){
				rval = formulaRIGHT(args);
			}else if(command.equals("ROUND")){
				rval = formulaROUND(args, RoundType.ROUNDNONE);
			}else if(command.equals("ROW")){
				// intValue is overwritten after setValues(1), so only intValue carries the row.
				rval.setValues(1);
				rval.intValue = formulaROW(args);
			}else if(command.equals("SEARCH")){
				rval.setValues(formulaSEARCH(args));
				// formulaSEARCH returns -1 for no match or a missing string, and that becomes an
				// error value.
				if(rval.intValue < 0)
					rval.bIserror = true;
			}else if(command.equals("SECOND")){
				rval.setValues(formulaSECOND(args));
			}else if( command.indexOf("TEXT") >= 0 ){
				rval.setValues(formulaTEXT(args));
				rval.bIsFormatted = true;
			}else if( command.equals("TIME")){
				rval.setValues(formulaTIME(args));
			}else if( command.indexOf("TRIM") >= 0 ){
				rval.setValues(formulaTRIM(args));
			}else if(command.indexOf("TODAY")>=0){
				rval.setValues(AbstractCalendar.getToday());
			}else if(command.equals("WEEKDAY")){
				rval.setValues(formulaWEEKDAY(args));
			}else if(command.equals("YEAR")){
				rval.setValues(formulaYEAR(args));
			}
			else{
				Log.logPrintf(debug(1),"ExcelFormula: %s Not supported, skip\n",command);
				rval.notsupport = true;
			}
		}else{
			// An empty name means a plain parenthesized group such as (1+2), which is evaluated as
			// an expression.
			if(args != null && args.length() > 0){
				rval = this.parseFormula(args);
			}
		}
		return rval;
	}
	/**
	 * With text, everything from the first digit onward is parsed as the row. "B12" gives 12,
	 * while "B12:B20" fails to parse and gives 0.
	 */
	private int formulaROW(String sst){//point to current if empty
		int r = 0;
		if(sst.length() > 0){
			for(int i=0;i<sst.length();i++){
				char c = sst.charAt(i);
				if(c>='0' && c<='9'){
					String ts = sst.substring(i);
					try{
						  r = Integer.parseInt(ts);
						  break;
					  }
					  catch(NumberFormatException e){
						  Log.logPrintf(debug(1),"%s Not a number, skip\n",ts );
						  break;
					  }
					  catch(NullPointerException e){
						  Log.logPrintf(debug(1),"NULL pointer, skip\n");
						  break;
					  }
				}
			}
		}else{
			r = this.currentrow + 1;
		}
		return r;
	}
	/**
	 * Gives the 1-based column of the referenced cell once the argument holds a digit; an empty
	 * argument gives the current column as 1-based.
	 */
	private int formulaCOLUMN(String sst){//point to current if empty
		int r = 0;
		if(sst.length() > 0){
			for(int i=0;i<sst.length();i++){
				char c = sst.charAt(i);
				if(c>='0' && c<='9'){
					String ts = sst.substring(i);
					try{
						  // The whole argument is parsed as a range, not ts; the digit test only
						  // requires that the text contain a row number.
						  r = new ExcelRange(sst).from.col + 1;
						  break;
					  }
					  catch(NumberFormatException e){
						  Log.logPrintf(debug(1),"%s Not a number, skip\n",ts );
						  break;
					  }
					  catch(NullPointerException e){
						  Log.logPrintf(debug(1),"NULL pointer, skip\n");
						  break;
					  }
				}
			}
		}else{
			r = this.currentcol + 1;
		}
		return r;
	}
	@SuppressWarnings("unused")
	private ExcelFormulaValue formulaVLOOKUP(String sst){//TODO
		ExcelFormulaValue rval = new ExcelFormulaValue();
		ArrayList<String> newcommand = this.getCondition(sst);
		if(newcommand !=  null && newcommand.size() >=3){
			ExcelFormulaValue ff0 = this.parseFormula(newcommand.get(0));
			String tablearray = newcommand.get(1);
			String temp = newcommand.get(2);
			int index = 0;
			  try{
				  index = Integer.parseInt(newcommand.get(2));
				  String flag = String.valueOf(1);
				  if(newcommand.size()>=4)
					  flag = newcommand.get(3);
				  
					  if(newcommand != null){
						  for(int ind=0;ind<newcommand.size();ind++){
							  String com1 = newcommand.get(ind);
							  ExcelFormulaValue fv = this.parseFormula(com1);
							  
						  }						 
					  }
			  }
			  catch(NumberFormatException e){
				  Log.logPrintf(debug(1),"formulaVLOOKUP: %s Not a number, skip\n",temp );
				  rval.notsupport = true;
			  }
			  catch(NullPointerException e){
				  Log.logPrintf(debug(1),"formulaVLOOKUP: NULL pointer, skip\n");
				  rval.notsupport = true;
			  }
		}else{
			rval.notsupport = true;
		}
		return rval;
	}
	/**
	 * Arguments are split at every comma, not only top-level ones. Any count other than two keeps
	 * the defaults 0 and 1. Both parts must be numbers, and a positive number with a negative
	 * significance is an error. FLOOR(7,2) passes 7 and 2 to DOFormula.doFloor.
	 */
	private ExcelFormulaValue formulaFLOOR(String sst){//Math Round Functions

		String[] ifl;
		ifl =  sst.split(",");//comma character
		ExcelFormulaValue result = new ExcelFormulaValue();
		double number1 = 0;
		double number2 = 1;
		if(ifl.length == 2){
	        ExcelFormulaValue fv1 =parseFormula(ifl[0]);
	        ExcelFormulaValue fv2 =parseFormula(ifl[1]);

	        if(!fv1.bIsNumber)
	        	result.bIserror = true;
	        if(!fv2.bIsNumber)
	        	result.bIserror= true;
	        if(result.bIserror)
	        	return result;
			number1 = fv1.doubleValue;
			number2 = fv2.doubleValue;
			if(number1>0 && number2<0){
				result.bIserror = true;
				return result;
			}
		}
		result.setValues(DOFormula.doFloor(number1,number2));
		return result;
	}
	/**
	 * The same comma split as FLOOR, with the defaults 0 and 1 for other counts. The operands are
	 * not checked to be numbers, so a string operand contributes its doubleValue.
	 */
	private ExcelFormulaValue formulaMOD(String sst){
			ExcelFormulaValue result = new ExcelFormulaValue();
			String[] ifl;
			ifl =  sst.split(",");//comma character
			double number1 = 0;
			double number2 = 1;
			if(ifl.length == 2){
		        ExcelFormulaValue fv1 =parseFormula(ifl[0]);
		        ExcelFormulaValue fv2 =parseFormula(ifl[1]);

				number1 = fv1.doubleValue;
				number2 = fv2.doubleValue;
			}
		    // A divisor of 0 is an error, as in a spreadsheet.
		    if( number2 ==0){
		    	result.bIserror = true;
		    	return result;
		    }
		    // The remainder takes the sign of the divisor: MOD(-7,3) gives 2.
		    result.setValues(number1 - number2 * Math.floor(number1 / number2));
			return result;
		
	}
	/**
	 * Math.random gives a value in [0,1).
	 */
	private ExcelFormulaValue formulaRAND(){

		ExcelFormulaValue result = new ExcelFormulaValue();
		result.setValues(Math.random());
		return result;
	}
	/**
	 * The lower bound must not exceed the upper, but equal bounds are allowed.
	 * DOFormula.doRandomInRange picks the value.
	 */
	private ExcelFormulaValue formulaRANDBETWEEN(String sst){

		String[] ifl;
		ifl =  sst.split(",");//comma character
		ExcelFormulaValue result = new ExcelFormulaValue();
		double number1 = 0;
		double number2 = 1;
		if(ifl.length == 2){
	        ExcelFormulaValue fv1 =parseFormula(ifl[0]);
	        ExcelFormulaValue fv2 =parseFormula(ifl[1]);
	        if(!fv1.bIsNumber)
	        	result.bIserror = true;
	        if(!fv2.bIsNumber)
	        	result.bIserror= true;
	        if(result.bIserror)
	        	return result;
			number1 = fv1.doubleValue;
			number2 = fv2.doubleValue;
			if(number1>number2){
				result.bIserror = true;
				return result;
			}
		}
		result.setValues(DOFormula.doRandomInRange(number1,number2));
		return result;
	}
	/**
	 * The place count is truncated toward zero by the int cast, so ROUND(x,1.9) rounds to one
	 * place. With other than two parts, 0 is rounded to one place.
	 */
	private ExcelFormulaValue formulaROUND(String sst,RoundType roundType){// roundType to be added
		
		String[] ifl;
		ifl =  sst.split(",");//comma character
		ExcelFormulaValue result = new ExcelFormulaValue();
		double number1 = 0;
		double number2 = 1;
		if(ifl.length == 2){
	        ExcelFormulaValue fv1 =parseFormula(ifl[0]);
	        ExcelFormulaValue fv2 =parseFormula(ifl[1]);

	        if(!fv1.bIsNumber)
	        	result.bIserror = true;
	        if(!fv2.bIsNumber)
	        	result.bIserror= true;
	        if(result.bIserror)
	        	return result;
			number1 = fv1.doubleValue;
			number2 = fv2.doubleValue;

		}
		result.setValues(ZMath.roundToPlace(number1,(int) number2));
		return result;
	}
	private int formulaCOUNTIF(String sst){//TODO count how many values match a certain condition within a list of values; always 0 for now
		int rval = 0;
		String[] ifl = sst.split(",");
		if(ifl != null &&ifl.length==2){

		}
		return rval;
	}
	/**
	 * Only structured references containing '[' are used, such as Table1[Price]. The table is
	 * looked up by the full text, the column name is the text between the first '[' and the last
	 * ']', and values come from the table's auto-filter range.
	 */
	private double formulaMAXMIN(String sst, String oper){//return the max value or min value in the argument list
		double rval = 0;
		String[] ifl = sst.split(",");
		if(ifl != null ){
			for(int i=0;i<ifl.length;i++){
				String tt = ifl[i];
				if(oper == null || tt == null || tt.indexOf("[") < 0)
					continue;
				ParsePresetTableStyles temp = this.sheet.getRefTableByName(tt);
				if(temp == null )
					continue;
				String colName = tt.substring(tt.indexOf("[")+1, tt.lastIndexOf("]"));
				String ranges = temp.getAutoFilterRef();
				ExcelRange rangetemp = new ExcelRange(ranges);			
				int tempcc = temp.getColumnID(colName);
				boolean fempty = true;
				double tempvalue = 0;
				List<Double> tempdata = DOFormula.doDataList(rangetemp,tempcc,this.sheet);
				if( tempdata != null && tempdata.size() > 0){
				 for(int ind=0;ind<tempdata.size();ind++){
					 double t1 = tempdata.get(ind).doubleValue();
					 fempty =false;
					 if(ind == 0)
						 tempvalue = t1;
					 else if(oper.equals("MAX")){
						 tempvalue = Math.max(tempvalue, t1);
					 }
					 else if(oper.equals("MIN"))
						 tempvalue = Math.min(tempvalue, t1);
				 }				 						 
				}
				if(fempty)
					this.fuseformulaAndEmpty = true;
			}
		}
		return rval;
	}	
	/**
	 * Arguments are split at top-level commas and evaluated in order; the first false one ends the
	 * loop, and no arguments gives true.
	 */
	private boolean formulaAND(String sst){//--> /true or false values in different cells return true if all cells are true.
		
		boolean result = true;
		String temp = new String(sst);
		ArrayList<String> newcommand = this.getCondition(temp);
		  if(newcommand !=  null){
			  for(int ind=0;ind<newcommand.size();ind++){
				  String com1 = newcommand.get(ind);
				  ExcelFormulaValue fv = this.parseFormula(com1);
				  result = fv.booleanValue;
				  if(!result)
					  return result;
			  }
		  }
		return result;
	}
	/**
	 * The condition is tested through intValue > 0, not booleanValue. With one argument, with an
	 * unsupported condition, or with a false condition and no third argument, the condition's own
	 * value is returned.
	 */
	private ExcelFormulaValue formulaIF(String sst){
		
		ExcelFormulaValue result = new ExcelFormulaValue();
		ArrayList<String> ifl = this.getCondition(sst);
		int args = ifl.size();
		if(args > 0){
			result = this.parseFormula(ifl.get(0));
			if(args <= 1 || result.notsupport)
				return result;
			if(result.intValue > 0){
				result = this.parseFormula(ifl.get(1));
			}else{
				if(args>=3)
					result = this.parseFormula(ifl.get(2));
			}
		}
		return result;

	}
	/**
	 * Inverts parseFormula's truth rule, so NOT(0) and NOT(-1) are both true.
	 */
	private boolean formulaNOT(String sst){
		ExcelFormulaValue fv = this.parseFormula(sst);
		boolean result = fv.booleanValue;
		if(result)
			result = false;
		else
			result = true;
		return result;
	}
	/**
	 * Stops at the first true argument; no arguments gives false.
	 */
	private boolean formulaOR(String sst){//--> /true or false values in different cells return true if one cell is true.
		boolean result = false;
		String temp = new String(sst);
		ArrayList<String> newcommand = this.getCondition(temp);
		  if(newcommand !=  null){
			  for(int ind=0;ind<newcommand.size();ind++){
				  String com1 = newcommand.get(ind);
				  ExcelFormulaValue fv = this.parseFormula(com1);
				  result = fv.booleanValue;
				  if(result)
					  return true;
			  }
		  }	
		return result;
	}
	/**
	 * The first argument must give a string. The count defaults to 1 and otherwise comes from the
	 * second argument's intValue. RIGHT("abcd",2) takes substring(2), "cd"; a count at or above
	 * the length, as in RIGHT("abcd",9), leaves "abcd". The result keeps the first argument's
	 * other flags.
	 */
	private ExcelFormulaValue formulaRIGHT(String sst){//format: RIGHT(string, n)
		ExcelFormulaValue result = new ExcelFormulaValue();
		ArrayList<String> ifl = this.getCondition(sst);
		int args = ifl.size();
		if(args > 0){
			result = this.parseFormula(ifl.get(0));
			if(result.notsupport)
				return result;
			int numberchar = 1;
			String temps = result.stringValue;
			if(temps == null){
				result.bIserror = true;
				return result;
			}
			if(args > 1){
				ExcelFormulaValue result1 = this.parseFormula(ifl.get(1));
				if(result1.notsupport)
					return result1;
				else
					numberchar = result1.intValue;
			}
			if(numberchar < 0){
				result.bIserror = true;
			}else if(numberchar < temps.length()){
				result.stringValue = temps.substring(temps.length()-numberchar);
			}
		}
	return result;
	}
	/**
	 * LEFT("abcd",2) gives "ab", and a count of 0 gives an empty string.
	 */
	private ExcelFormulaValue formulaLEFT(String sst){//format: LEFT(string, n)
		ExcelFormulaValue result = new ExcelFormulaValue();
		ArrayList<String> ifl = this.getCondition(sst);
		int args = ifl.size();
		if(args > 0){
			result = this.parseFormula(ifl.get(0));
			if(result.notsupport)
				return result;
			int numberchar = 1;
			String temps = result.stringValue;
			if(temps == null){
				result.bIserror = true;
				return result;
			}
			if(args > 1){
				ExcelFormulaValue result1 = this.parseFormula(ifl.get(1));
				if(result1.notsupport)
					return result1;
				else
					numberchar = result1.intValue;
			}
			if(numberchar < 0){
				result.bIserror = true;
			}else if(numberchar < temps.length()){
				result.stringValue = temps.substring(0,numberchar);
			}
		}
		return result;
	}
	/**
	 * The argument is not evaluated as an expression. A reference is replaced by the cell's text,
	 * then every double quote is removed and the rest is counted, so LEN("abc") gives 3. -1 means
	 * the reference resolved to null.
	 */
	private int formulaLEN(String sst){//determine number of characters in a string
		int result = -1;
		if(this.isCellRange(sst)){
			sst = this.getCellStringVal(sst);
		}
		if(sst != null){
			sst = sst.replace("\"", "");
			result = sst.length();
		}
		return result;
	}
	/**
	 * Both arguments are evaluated and must give strings; matching uses String.contains, so it is
	 * case-sensitive. Fewer than two arguments give 0.
	 */
	private int formulaSEARCH(String sst){//calculate the character number in the string
		ArrayList<String> newcommand = this.getCondition(sst);
		if(newcommand !=  null & newcommand.size() >= 2){
			  String com1 = newcommand.get(0);
			  ExcelFormulaValue fv = this.parseFormula(com1);
			  String st1 = fv.stringValue;
			  com1 = newcommand.get(1);
			  fv = this.parseFormula(com1);
			  String st2 = fv.stringValue;
			  if(st1 == null || st2 == null)
				  return -1;
				if(st1.length() == 0)
					return 0;
				if(st2.contains(st1)){
					// The position counts from 1, as the spreadsheet function does:
					// finding "b" in "abc" gives 2.
					return st2.indexOf(st1) + 1;
				}
		}else{
			return 0;
		}
		return -1; // not found
	}
	/**
	 * Needs exactly two arguments: the first is read as a number and the second must evaluate to a
	 * string format, which ExcelNumberFormat applies with the sheet's format table. In every other
	 * case the result is null.
	 */
	private String formulaTEXT(String sst){//Formatting string TEXT(,)

		String result = null;
		ArrayList<String> ifl = this.getCondition(sst);
		int args = ifl.size();
		if(args == 2 ){
			  ExcelFormulaValue rr = this.parseFormula(ifl.get(0));
			  double dval = rr.doubleValue;
			  rr = this.parseFormula(ifl.get(1));
			  if(rr.bIsString && rr.stringValue != null){
				  String format = rr.stringValue;
				  if(format.equalsIgnoreCase("0,0")) format = "00";
				  ExcelNumberFormat cellNumber = new ExcelNumberFormat(null, sheet.getPifmt(), dval, -1,format);
				  result = cellNumber.dvalToString();
				  
			  }
		}
		return result;
	}
	/**
	 * Uses the evaluated string when there is one, otherwise the raw argument text. String.trim
	 * strips only leading and trailing whitespace.
	 */
	private String formulaTRIM(String sst){//remove spaces at the start or end of the string
		String result = sst;
		if(sst != null){
			ExcelFormulaValue fv = this.parseFormula(sst);
			if(fv.stringValue != null)
				sst = fv.stringValue;
			result = sst.trim();			
		}
		return result;
	}
	/**
	 * Relies on the bIsblank flag that parseFormula's reference branch sets.
	 */
	private boolean formulaISBLANK(String sst){//test if cell is empty
		ExcelFormulaValue fv = this.parseFormula(sst);
		if(fv.bIsblank)
			return true;
		return false;
	}
	/**
	 * A string result equal to a listed error counts as an error, except #N/A, which clears the
	 * flag. Other results keep the bIserror they came with.
	 */
	private boolean formulaISERR(String sst){//test if cell has error, #N/A excluded
		ExcelFormulaValue fv = this.parseFormula(sst);
		if(fv.bIsString && fv.stringValue!= null && Arrays.asList(errorList).contains(fv.stringValue)){
			if(fv.stringValue.contains("#N/A"))
				fv.bIserror = false;
			else
				fv.bIserror = true;
		}
		return fv.bIserror;
	}
	/**
	 * Like ISERR, but #N/A counts as an error too.
	 */
	private boolean formulaISERROR(String sst){//test if cell has error
		ExcelFormulaValue fv = this.parseFormula(sst);
		if(fv.bIsString && fv.stringValue!= null && Arrays.asList(errorList).contains(fv.stringValue))
			fv.bIserror = true;
		return fv.bIserror;
	}
	/**
	 * Works on the argument's intValue modulo 7, mapped through switchweekday. Serial 0 returns 0.
	 * In shared mode, a cell whose number format type is 32 gets its serial back unchanged.
	 */
	public int formulaWEEKDAY(String indata){//return Day of the week as a number--> the type of output value
		int result = 0;
		if(indata != null) {
			ArrayList<String> ifl = this.getCondition(indata);
			int args = ifl.size();
			if(args > 0){
				int cval = this.parseFormula(ifl.get(0)).intValue;
				int celltype = 0;
				if(this.currentCell!= null){
					CTXf style=sheet.getStyle(this.currentCell);
					int numFmt=0;
					if(style != null && style.numFmtId!=null)
						numFmt=style.numFmtId.intValue();
					celltype = ExcelNumberFormat.cellFormatType(null, sheet.getPifmt(), numFmt, null);
				}
				if(cval == 0 || (celltype == 32 && shared))
					return cval;
				// Serial 45000 gives 45000 % 7 = 4, which stays 4 with one argument. Type 2
				// rotates it six steps (5,6,7,1,2,3) to 3, and type 3 then subtracts one to give
				// 2.
				result = cval%7;
				if(args == 2){
					  String ts = ifl.get(1);                 
		              int rvtype = 0;
					  try{
						  rvtype = Integer.parseInt(ts);
						  int temp = 0;
						  // The second argument sets how far the day number is rotated, each step
						  // wrapping 7 back to 1; type 3 takes one off the rotated value.
						  switch(rvtype){
						  case 2:
						  case 3:
							  temp = 6;
							  break;
						  case 11:
							  temp = 6;
							  break;
						  case 12:
							  temp = 5;
							  break;
						  case 13:
							  temp = 4;
							  break;
						  case 14:
							  temp = 3;
							  break;
						  case 15:
							  temp = 2;
							  break;
						  case 16:
							  temp = 1;
							  break;
						  default:
							  temp = 0;
							  break;
						  }
						  result = this.switchweekday(result,temp);
						  if(rvtype == 3)
							  result--;
					  }
					  catch(NumberFormatException e){
						  Log.logPrintf(debug(1),"%s Not a number, skip\n",ts );
					  }
					  catch(NullPointerException e){
						  Log.logPrintf(debug(1),"NULL pointer, skip\n");
					  }

				}else{
					result = this.switchweekday(result,0);
				}
			}
		}
		return result;
	}
	/**
	 * Maps 0 to 7, then steps in2 times around a 1..7 wheel: switchweekday(6,3) goes 7, 1, 2 and
	 * ends at 2. A negative in2 returns in1 unchanged, even when it is 0.
	 */
	private int switchweekday(int in1, int in2){
		int rval = in1;
		if(in2 < 0)
			return rval;
		if(rval == 0)
			rval = 7;
		for(int i=0;i<in2;i++){
			rval++;
			if(rval>7)
				rval = 1;
		}
		return rval;
	}
	/**
	 * Needs exactly three top-level arguments, each read through intValue; AbstractCalendar.getDay
	 * turns them into the serial. Any other count gives 0.
	 */
	private int formulaDATE(String sst){//get the date for calculate
		
		int result = 0;
		String temp = new String(sst);
		ArrayList<String> newcommand = this.getCondition(temp);
		  if(newcommand !=  null && newcommand.size() == 3){
			  int year = this.parseFormula(newcommand.get(0)).intValue;
			  int month = this.parseFormula(newcommand.get(1)).intValue;
			  int day = this.parseFormula(newcommand.get(2)).intValue;
			  result = AbstractCalendar.getDay(year,month,day);
		  }		
		return result;
	}
	/**
	 * The argument's intValue is the day serial handed to CalendarGregorian, as in MONTH and YEAR.
	 */
	private int formulaDAY(String sst){//from date to day 
		
		int result = this.parseFormula(sst).intValue;
		AbstractCalendar acalendar = new CalendarGregorian(result);
		result = acalendar.getDay();
		return result;
	}
	private int formulaHOUR(String sst){//from DayTime to hour
		// 0.75 of a day is 64800 seconds, which gives hour 18.
		int result = this.secondOfDay(sst) / 3600;
		return result;
	}
	/**
	 * Only the fraction left after floor is used, so the date part is ignored and a negative
	 * serial still gives a fraction in [0,1). Rounding to whole seconds can reach 86400, which the
	 * modulo turns into 0.
	 */
	private int secondOfDay(String sst){//seconds elapsed in the day held by the fraction of a DayTime
		double dv = this.parseFormula(sst).doubleValue;
		long s = Math.round((dv - Math.floor(dv)) * 24*60*60);
		return (int)(s % (24*60*60));
	}
	private int formulaMINUTE(String sst){//from DayTime to minute
		
		// 0.5104166… of a day is 44100 seconds; 44100 / 60 = 735 and 735 % 60 = 15.
		int result = this.secondOfDay(sst) / 60 % 60;
		return result;
	}
	private int formulaMONTH(String sst){//from DayTime to month
		
		int result = this.parseFormula(sst).intValue;
		AbstractCalendar acalendar = new CalendarGregorian(result);
		result = acalendar.getMonth()+1;// month 0 to 11
		return result;
	}
	/**
	 * TIME(6,0,0) gives 21600 / 86400 = 0.25. Values past one day are not wrapped, so TIME(30,0,0)
	 * gives 1.25. Any count other than three gives 0.
	 */
	private double formulaTIME(String sst){//get the time as a fraction of a day
		
		double result = 0;
		String temp = new String(sst);
		ArrayList<String> newcommand = this.getCondition(temp);
		  if(newcommand !=  null && newcommand.size() == 3){
			  int hour = this.parseFormula(newcommand.get(0)).intValue;
			  int minute = this.parseFormula(newcommand.get(1)).intValue;
			  int second = this.parseFormula(newcommand.get(2)).intValue;
			  double totalsecond = hour*60*60 + minute*60 + second;
			  result = totalsecond / (24*60*60);  
		  }
		
		return result;
	}
	private int formulaSECOND(String sst){//from DayTime to second
		
		// 44100 seconds gives 44100 % 60 = 0.
		int result = this.secondOfDay(sst) % 60;
		return result;
	}
	private int formulaYEAR(String sst){//from date to year
		int result = this.parseFormula(sst).intValue;
		AbstractCalendar acalendar = new CalendarGregorian(result);
		result = acalendar.getYear();
		return result;
	}
	/**
	 * Expects text that starts at '(' and returns what lies between it and its matching ')',
	 * keeping the inner parentheses. Returns null when there are no parentheses or they never
	 * balance.
	 */
	private String getTopArgument(String instring){
		String result = null;
		if(instring != null){
			int ibracket = 0;//init value, the cursor will increase in parentheses
			boolean b = false;
			StringBuffer argst = new StringBuffer();
			for(int ind=0;ind<instring.length();ind++){
				char c = instring.charAt(ind);
				if(c=='('){
					ibracket++;
					b = true;//means there is a parentheses
					if(ibracket > 1){
						argst.append(c);
					}
				}else if(c==')'){
					ibracket--;
					if(ibracket >= 1){
						argst.append(c);
					}
				}else{
					argst.append(c);
				}	
				// b makes the stop happen at the matching ')' rather than before the first '('.
				if(ibracket == 0 && b){
					result = argst.toString();
					return result;
				}
			}
		}
	return result;
	}
	/**
	 * Collects the right operand of a + or - starting at p. It stops at a top-level +, -, =, <, >
	 * or &, but keeps * and / and any operator inside parentheses. For "1-(2+3)*4+5", starting
	 * just after the '-', it returns "(2+3)*4".
	 */
	private String getNextString(String instring,int p){//deal with the cases when + or - is on the top
		String result = instring;
		if(instring != null){
			int ibracket = 0;//init value, the cursor will increase in parentheses
			StringBuffer rsb = new StringBuffer();
			for(int ind=p; ind<instring.length();ind++){
				char c = instring.charAt(ind);
				if(Arrays.asList(operatorList).contains(String.valueOf(c))){
					if(c=='*' || c=='/' || ibracket > 0)
						rsb.append(c);
					else
						break;
				}else{
					if(c=='('){
						ibracket++;
					}else if(c==')' && ibracket > 0){
						ibracket--;
					}
					else if(ibracket < 0){
						Log.logPrintf(debug(1),"getCondition() index wrong -- %s\n", instring);
						return instring;
					}
					rsb.append(c);
				}
			}
			result = rsb.toString();
		}
		return result;
	}
	/**
	 * Splits an argument list at commas outside parentheses; quotes are not tracked. A comma met
	 * while the current piece is empty becomes that piece's first character, and a trailing comma
	 * adds no empty piece. "a,(b,c),d" gives a, (b,c) and d; "a,,b" gives a and ",b"; empty text
	 * gives an empty list.
	 */
	private ArrayList<String> getCondition(String instring){
		ArrayList<String> result = new ArrayList<String>();
		if(instring != null){
			int ibracket = 0;//init value, the cursor will increase in parentheses
			StringBuffer rsb = new StringBuffer();
			for(int ind=0;ind<instring.length();ind++){
				char c = instring.charAt(ind);
				if( c==',' && ibracket == 0  && rsb.length() > 0){// if there are several parameters, return the seperated strings
					result.add(rsb.toString());
					rsb = new StringBuffer();
				}else {
					if(c=='('){
						ibracket++;
					}else if(c==')' && ibracket>0){
						ibracket--;
					}
					else if(ibracket < 0){
						Log.logPrintf(debug(1),"getCondition() index wrong -- %s\n", instring);
						return null;
					}
					rsb.append(c);
					// The last piece is added when its final character is read.
					if(ind + 1 >= instring.length())
						result.add(rsb.toString());
				}
			}
		}
		return result;
	}

	/**
	 * Resolves a reference or defined name to the string it stands for; null when a reference
	 * cannot be read.
	 */
	private String getCellStringVal(String sst) {//TO BE ADDED the cases like 3000+$C3
		
		String result = null;
		if(sst == null)
			return result;
		// When the text is not a reference, it is looked up as a defined name for this sheet and
		// the result is evaluated. If that gives no string, the text itself is returned.
		if(!this.isCellRange(sst)){
			Xlsx2PS  xlsxps = this.sheet.getXlsx();
			String name = xlsxps.lookupName(sst, this.sheet.sheetNum, false);		
			ExcelFormulaValue rr = this.parseFormula(name);
			if(rr != null && rr.stringValue != null){
				return rr.stringValue;
			}
			return sst;
		}
		ExcelRange rr = new ExcelRange(sst);
		if(rr == null || rr.from == null || rr.from.col < 0 || rr.from.row < 0)
			return result;

		String sheetname = rr.from.getSheetName();
		// A reference without its own sheet uses the pending quoted sheet name, which is consumed
		// here so that it applies to one reference only.
		if((sheetname == null || sheetname.length() == 0) && this.currentSheetName != null){
			sheetname = this.currentSheetName;
			this.currentSheetName = null;
		}
		// Counts the $ signs: "$C$3" gives 2, while "$C3" and "C$3" give 1.
		int icount = sst.length()-sst.replace("$", "").length();
		boolean update = false;
		if(this.currentCell != null && this.currentCell.f != null && this.currentCell.f.ca != null)
			update = this.currentCell.f.ca;  		
		int newrow = rr.from.row;
		int newcol = rr.from.col;
		// With one $: a leading $ fixes the column, so the row follows the current row, shifted by
		// the reference's distance from the range's first row. Reference row 4, range start 2 and
		// current row 10 give 12. Otherwise the row stays fixed and the current column is used.
		if(icount == 1){
			if(sst.charAt(0)=='$'){
				if(this.theRange!= null && this.theRange.from != null){
					int startrow = this.theRange.from.row;
					newrow = this.currentrow + ( newrow  - startrow );
				}else{
					newrow = this.currentrow;
				}
				
			}else{
				newcol = this.currentcol;
			}
		}	
		// In shared mode with the cell's ca flag set, a cached value at the resolved position
		// takes priority over the stored value.
		if(this.shared && update && this.sheet.hasCachedValue(sheetname, newrow, newcol)){			
			return Double.toString(this.sheet.getCachedValue(sheetname, newrow, newcol));
		}
		// Any $ means the adjusted position is read directly.
		if(icount > 0){// have $
			result = sheet.lookForCellValue(sheetname,newcol,newrow);
		}
		else{
			if(this.shared){ //shared formula: evaluate the referenced cell's formula when it needs recalculation
				if(update){
					// The referenced cell's formula is evaluated recursively and counts toward the
					// recursion cap. A numeric result is returned as the text of its intValue, so
					// any fraction is dropped.
					String newformula = sheet.lookForCellFormula(sheetname,rr.from.col,rr.from.row);
					if(newformula == null)	
						result = sheet.lookForCellValue(sheetname,rr.from.col,rr.from.row);
					else{
						ExcelFormulaValue newval = this.parseFormula(newformula);
						if(newval != null){
							// An unsupported formula falls back to the stored value.
							if(newval.notsupport)
								result = sheet.lookForCellValue(sheetname,rr.from.col,rr.from.row);
							else if(newval.bIsString)
								result= newval.stringValue;
							else
								result = Integer.toString(newval.intValue);
						}
					}
				}else{
					result = sheet.lookForCellValue(sheetname,rr.from.col,rr.from.row);
				}
			}else{
				// A reference with no $ outside a shared formula (a conditional format rule) is
				// relative to the first cell of the range, so it moves with the current cell.
				if(this.theRange != null && this.theRange.from != null){
					newrow = this.currentrow + (newrow - this.theRange.from.row);
					newcol = this.currentcol + (newcol - this.theRange.from.col);
				}
				result = sheet.lookForCellValue(sheetname,newcol,newrow);
			}
		}	
		return result;
	}
	/**
	 * A text counts as a reference when ExcelRange gives a start cell with a non-negative row and
	 * column.
	 */
	private boolean isCellRange(String sst) {
		boolean result = false;	
		ExcelRange rr = new ExcelRange(sst);
		if(rr != null && rr.from != null && rr.from.col >= 0 && rr.from.row >= 0)
			result = true;
		return result;
	}
	
}
