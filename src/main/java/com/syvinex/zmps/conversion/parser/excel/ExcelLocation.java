package com.syvinex.zmps.conversion.parser.excel;

/**Stores a row and column and allows us to pass it around */
public class ExcelLocation {
	public int row, col;
	private String name;
	public void setSheetName(String sName){
		name=sName;
	}
	public String getSheetName(){
		return name;
	}

	public ExcelLocation(int r, int c){
		row=r;
		col=c;
	}
	public ExcelLocation(){
	}
	/**Takes an alpha-numeric excel cell designator like "AG134", and converts it
	 * to a row/col location. Used by other code that only understands rows and 
	 * cols.
	 *  */	
	public ExcelLocation(String s){
		// Both start at -1 so null, empty or unparsable input reports an invalid location.
		col=-1;
		row=-1;
		if(s==null) return;
		int i=0;
		
		//   range designator: 
		//   	"$C$47" ==> "C47"
		
		// sheet names are handled by the caller and stored in the range.
		// a leading $ is a no-op.
		if(i < s.length() && s.charAt(i)=='$' )i++;
		
		StringBuffer sb = new StringBuffer();
		while(i<s.length()){
			char c=s.charAt(i);
			if(c==' '){
				i++;
				continue;
			}
			// Letters are gathered in lower case, with spaces skipped, until the first non-letter
			// ends the column part.
			if(Character.isLetter(c)){
				c=Character.toLowerCase(c);
				sb.append(c);
				i++;
			}else{
				col=DOFormula.doConvertColCharToInt(sb.toString());
				break;
			}
		}
		if(i<s.length()){
			if(s.charAt(i)=='$')i++;
			// Example: "$C$47" gives column from "c" and row 46, since rows are zero based.
			String r=s.substring(i);
			try{
				// since we make everything zero based, subtract one.
				row=Integer.parseInt(r)-1;
			}catch(NumberFormatException e){
				row=-1;
			}
		}else{
			// With no digits, as in a whole-column reference, the letters give the column and the
			// row stays -1.
			col=DOFormula.doConvertColCharToInt(sb.toString());
		}
		if(row>1048576)row=-1;
		if(col>16384) row=-1;
	}
	
	@Override
	public boolean equals(Object ob){
		if(ob instanceof ExcelLocation){
			ExcelLocation loc=(ExcelLocation)ob;
			if (loc.row==this.row && loc.col==this.col)
				return true;
		}
		return false;
	}
	@Override
	public int hashCode(){
		// Equal locations give equal sums, which keeps equals and hashCode consistent; swapped row
		// and col collide.
		return this.row + this.col;
	}


}
