package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.text.DateFormat;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.EquationElement;
import com.syvinex.zmps.conversion.layout.EquationItemProperties;
import com.syvinex.zmps.conversion.layout.EquationOverlay;
import com.syvinex.zmps.conversion.layout.EquationProperties;
import com.syvinex.zmps.conversion.layout.EquationTextRun;
import com.syvinex.zmps.conversion.layout.TextProperties;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Stack;

/**
 * Tracks nested fields as a stack of at most three levels; level is -1 when no field is open and
 * field always points at fields[level] otherwise.
 */
public class Fields {
	// Independent debug flags are in use
	// See debug mask in 'debug' method to compose different output debug reporting
	private int debugFlags = 0;

	private Doc2PS				doc;
	private static String[]		typeNames = null;	
	private static String[]		initNames = null;
	private Field[] 			fields = new Field[3];   // default stack size
	private int					level = -1;	
	private Field 				field = null;

	
	private class Field {
		String value1 = "";
		String value2 = "";
		String valCalc = null;
		boolean gathering1 = false;
		int type = -1;
        private ArrayList<ParseTexts.ParseTextsProperties> fldArgsTxtPropsList = null;
	}
	
	Fields(Doc2PS doc) {
		this.doc = doc;

		// The name table is shared by all instances and filled once; index is the field type
		// number, and unlisted types stay null.
		if(typeNames == null) {
			initNames = new String[256]; 
			initNames[3] = "REF";
			initNames[10] = "STYLEREF";     
			initNames[12] = "SEQ";
			initNames[13] = "TOC";         
			initNames[22] = "SAVEDATE";     
			initNames[26] = "NUMPAGES";
			initNames[29] = "FILENAME";      
			initNames[33] = "PAGE";          
			initNames[34] = "=";             
			initNames[37] = "PAGEREF";
			initNames[49] = "EQ";            
			initNames[50] = "MACROBUTTON";
			initNames[51] = "GOTOBUTTON";
			initNames[57] = "SYMBOL";        
			initNames[58] = "EMBED";         
			initNames[58] = "MERGEFIELD";
			initNames[71] = "FORMCHECKBOX";  
			initNames[83] = "FORMDROPDOWN";  
            initNames[88] = "HYPERLINK";     
            initNames[94] = "GREETINGLINE";     
			typeNames = initNames;
		}
	}
	
	void start(int type) {
		// Opening a fourth nested field throws, since only three slots exist.
		if(level + 1 >= fields.length)
			throw new ConversionException("Field level error");
		level++;
		// Slots are recreated only when the outermost field opens, so inner fields reuse the
		// objects set up at level 0.
		if(level == 0) {
			fields[0] = new Field();
			fields[1] = new Field();
			fields[2] = new Field();
		}
		field = fields[level];
		field.value1 = "";
		field.value2 = "";
		field.type = type;
		field.gathering1 = true;
		tab();
		Log.logPrintf(debug(1), "**Field Start ");
		Log.logPrintf(debug(1), "type=%d", field.type);
        // typeNames has 256 entries, so a type outside 0..255 throws here.
        if (typeNames[field.type] != null) {
            Log.logPrintf(debug(1), " (%s)", typeNames[field.type]);
        }
		Log.logPrintf(debug(1), "\n");
	}
	
    void separate() {
        fixType();
        field.gathering1 = false;
        tab();
        Log.logPrintf(debug(1), "**Separator\n");
    }
	
	/**
	 * Order matters: the type is fixed before the value is calculated, and the overlay is
	 * dispatched before the level is popped so field still refers to the closing field.
	 */
	void end(int langID) {
		fixType();	
		calculateValue(field, langID);
		dispatchOverlayEquation(field.value1); // Value1 is main field value before separator
		tab();
		Log.logPrintf(debug(1), "**Field End ");
		Log.logPrintf(debug(1), "type=%d   ", field.type);
		Log.logPrintf(debug(1), "%s  $$  ", field.value1);
		Log.logPrintf(debug(1), "%s\n", field.value2);
		
		// The closed field's result text (value2) is appended to whichever part the enclosing
		// field is currently gathering.
		Field fieldAbove = field;
		level--;
		if(level >= 0) {
			field = fields[level];
			if(field.gathering1)
				field.value1 += fieldAbove.value2;
			else
				field.value2 += fieldAbove.value2;
		}
		else
			field = null;
	}

	void setCurrentType(int type) {
	    field.type = type;
	}
	
	int getCurrentType() {
	    return field.type;
	}
	
	/**
	 * Checks if any field level is gathering value
	 */
	boolean isGathering() {
		
		// Returns true if any open level is gathering its code part or has one of the listed
		// types, which are treated as gathering for their whole span.
		if (level < 0)
		    return false;
		for(int i = 0; i <= level; i++) {
			int ft = fields[i].type;
			
			// Field type 50 (MACROBUTTON) is only considered at the innermost level
			if(ft == 50 && i < level) {
			    continue;
			}
			
			if(ft == 22)  // SAVEDATE - field is numerical 
				return true;
			if(ft == 29)  // FILENAME - field is non-numerical 
				return true;
			if(ft == 31)  // FILESIZE - field is numerical 
				return true;
			if(ft == 32)  // SaveTime - field is non-numerical 
				return true;
            if(ft == 33) // PAGE
                return true;
			if(ft == 51)  // GOTOBUTTON - field is numerical 
				return true;
			if(ft == 94)  // GREETINGLINE - field is non-numerical 
				return true;
			
			if(fields[i].gathering1) {
				return true;
			}
			
		}
		return false;
	}
	int getLevel() {
		return level;
	}
	
	/**
	 * Text goes to value1 before the separator and to value2 after it.
	 */
	void append(String s, ParseTexts.ParseTextsProperties tp) {    // Properties are needed for overlay equation arguments
		if(level < 0)
			return;
		if(field.gathering1) {
			field.value1 += s;
		}
		else {
			field.value2 += s;
		}
		
        // Add text properties for arguments
        int countArgs = getArgsCount(field.value1);
        if (countArgs > 0) {
            ParseTexts.ParseTextsProperties tProps = tp;
            if (field.fldArgsTxtPropsList == null) {
                field.fldArgsTxtPropsList = new ArrayList<ParseTexts.ParseTextsProperties>();
            }

            // The list can have less than required number of arguments. Every new argument is missing.
            int max = countArgs - field.fldArgsTxtPropsList.size();
            if (max > 0) {
                int k = 0;
                while(k < max) {
                    field.fldArgsTxtPropsList.add(tp);
                    tProps.layout = (TextProperties) tp.layout.copy();
                    k++;
                }   
            }
        }		

		tab();
		if(isGathering())
			Log.logPrintf(debug(1), "  <<< %s >>>\n", s);
		else
			Log.logPrintf(debug(1), "  << %s >>\n", s);
	}	
	
    /**
     * Counts comma-separated arguments inside the first parentheses of an eq \o field; e.g. "eq
     * \o(a,b)" gives 2, anything else gives 0.
     */
    private int getArgsCount(String fldStr)
    {
        int count = 0;

        if(fldStr.matches((".*\\beq\\b.*")))   // Case sensitive, use (?i).*\beq\b.* if case insensitive
        {
            String[] formatStrings = fldStr.split("\\\\");
            String[] formatArgs = fldStr.split("\\(");
            
            if(formatStrings.length > 1 && formatStrings[1] != null && formatStrings[1].equalsIgnoreCase("o")) {
                if(formatArgs.length > 1) {
                    String[] formatArgs1 = formatArgs[1].split("\\)");
                    
                    if(formatArgs1.length > 0) {    
                        String[] params = formatArgs1[0].split(",");
                        count = params.length;                     
                    }
                }
            }
        }
        return count;
    }
    
    /**
     * Gets word by sequence number
     *  
     * @param tokenNum - sequence number of a word
     * 
     * @return word from token.[i] OR Null (if not found)
     */
    String getToken(int tokenNum)
    {
        String res = null;
        
        if( level >=0 && field.value1 != null && tokenNum >= 0 )    {
            // Splits on single whitespace characters, so runs of spaces yield empty tokens that
            // count toward tokenNum.
            String[] token = (field.value1).trim().split("\\s");  //"\\s is regex expression matches any single whitespace character
            if(token.length > tokenNum)    {
                res = token[tokenNum];
            }
        }
        return res;
    }
    
	/**
	 * Sets valCalc only for the types handled below; other types keep whatever valCalc already
	 * held.
	 */
	private void calculateValue(Field fld, int langID) {
		int ft = fld.type;
		
		if(ft == 21) {
		    // prevent processing
		}
		 // SAVEDATE
		else if(ft == 22) {
		    // The save time is read as two 32-bit halves at offsets 850 and 854, masked to
		    // unsigned before being combined.
		    long lowDate = doc.s_main.getInt(850) & 0xffffffffL;  // mask out sign bit 
		    long highDate = doc.s_main.getInt(854) & 0xffffffffL;
		    // Only the low 16 bits of the low half are kept and the low 16 bits of the high part
		    // are cleared, so the result is accurate only to 2^16 ticks.
		    long ticks = lowDate & 0x0000ffffL;
		    ticks |= (highDate << 32) & ~0xffffL;
		    // Ticks are in 100 ns units from 1601; subtracting 116444736000000000 shifts to the
		    // Unix epoch, and dividing by 10000 gives milliseconds.
		    ticks -= 116444736000000000L;
		    long ms = ticks / 10000L;
		    Date dd = new Date(ms);
		    
            // Check if date format is set in field settings. 
            String[] formatStrings = field.value1.split("\"");
            String fs = "MM/dd/yy";
            String s;

            if(formatStrings.length > 1 && formatStrings[1] != null) {
                fs = formatStrings[1];  // First string inside "..." is format mask
            }
            SimpleDateFormat sdFormat;
            try {
                sdFormat = new SimpleDateFormat(fs);
            } catch (IllegalArgumentException e) {
                sdFormat = new SimpleDateFormat("MM/dd/yy");
            }
            s = sdFormat.format(dd);
		    fld.valCalc = s;
		}
		 // SAVEPREVIEWPICTURE - field is numerical 
		else if(ft == 23) {
		    // prevent processing
		}		
		 // FILENAME - field is non-numerical 		
		else if(ft == 29) {
			// Get file name from DOSettings
		    if(DOSettings.getDocumentName() != null && !DOSettings.getDocumentName().equals("")) {
		        fld.valCalc = DOSettings.getDocumentName();  

	            // Check this parameter after file name: \* Upper | Lower | Caps | FirstCaps 
	            String[] formatStrings = field.value1.split("\\*");
	            if(formatStrings.length > 1 && formatStrings[1] != null) {
	                if(formatStrings[1].matches(".*\\bUpper\\b.*")) 
	                    fld.valCalc = fld.valCalc.toUpperCase();
	                if(formatStrings[1].matches(".*\\bLower\\b.*")) 
	                    fld.valCalc = fld.valCalc.toLowerCase();
	                if(formatStrings[1].matches(".*\\bCaps\\b.*") || formatStrings[1].matches(".*\\bFirstCaps\\b.*")) 
	                {
	                    int indexOf = fld.valCalc.indexOf('.');
	                    // Capitalizes the first letter and the letter after the first dot; e.g.
	                    // "my.DOC" becomes "My.Doc".
	                    if(indexOf >= 0 && indexOf + 1 < fld.valCalc.length())
	                        fld.valCalc = fld.valCalc.substring(0, 1).toUpperCase() + fld.valCalc.substring(1, indexOf+1).toLowerCase() + fld.valCalc.substring(indexOf+1, indexOf+2).toUpperCase() + fld.valCalc.substring(indexOf+2).toLowerCase();
	                    else    // No extension to capitalize
	                        fld.valCalc = fld.valCalc.substring(0, 1).toUpperCase() + fld.valCalc.substring(1).toLowerCase();
	                }
	            }
		       
	        } else {
	            // With no document name set, the field's existing result text is kept.
	            fld.valCalc = fld.value2;
	        }
		}
		 // FILEFORMAT - field is non-numerical 
		else if(ft == 30) {
            // prevent processing
		}		
		 // FILESIZE - field is numerical 
		else if(ft == 31) {
            // prevent processing
        }		
		 // SaveTime - field is non-numerical 
		else if(ft == 32) {

            String fs = null;

            // Use default: hh:mm:ss
            fs = "hh:mm:ss";

            // Check if date/time format is set in field settings. 
            String[] formatStrings = field.value1.split("\"");
            
            if(formatStrings.length > 1 && formatStrings[1] != null)
                fs = formatStrings[1];  // First string inside "..." is format mask

            // Locale ids of 1024 or less fall back to 1033.
            int lcid0 = 1033;
            if(langID > 1024)
                lcid0 = langID;
            DateFormat datefmt = new DateFormat(lcid0);
            fld.valCalc = datefmt.getDateByFormatString(fs);
         }
		 // TOC - field is non-numerical 
		else if(ft == 13) {
		    // prevent processing
		}		
		 // PAGE - field is numerical 		
		else if(ft == 33) {
		    // prevent processing
		}
		 // GOTOBUTTON - field is numerical 
		else if(ft == 51) {
		    // Text from the first '[' to the end is used as the display value.
		    int index = field.value1.indexOf('[');
		    if(index >= 0) {     // First use [hyperlink] text
		        fld.valCalc = field.value1.substring(index);
		    }
		    else {          // If not found use last argument in internal text  
	    		// Without brackets, the last space-separated word is used, but only when there are
	    		// at least two words.
	    		String[] strs = field.value1.split(" ");
	    		int length = strs.length;
	    		if(length > 1)
	    			fld.valCalc = strs[length-1];
		    }
		}
		 // SYMBOL - field is numerical 
		else if(ft == 57) {
		    // prevent processing
		}		
		 // EMBED - field is numerical 
		else if(ft == 58) {
		    // prevent processing
		}		
		 // FORMCHECKBOX - field is numerical 
		else if(ft == 71) {
		    // prevent processing
		}		
		 // FORMDROPDOWN - field is numerical 
		else if(ft == 83) {
		    // prevent processing
		}		
		// HYPERLINK - field is non-numerical 
		else if(ft == 88) {
		    // prevent processing
		}		
		// GREETINGLINE - field is non-numerical 
		else if(ft == 94) {
		    fld.valCalc = "<<GreetingLine>>";
		}		
	}
    
    /**
     * Checks if the field contains overlay tag and dispatches calls to CB depending on it.
     */
    public void dispatchOverlayEquation(String fldInStrText) 
    {
        String text = null;
       
        Stack<EquationItemProperties> eqItemStack = new Stack<EquationItemProperties>();

         // Check if string matches equation tag
        if(fldInStrText.matches((".*\\beq\\b.*")))   // Case sensitive, use (?i).*\beq\b.* if case insensitive
        {
            String[] formatStrings = fldInStrText.split("\\\\");
            String[] formatArgs = fldInStrText.split("\\(");
            
            if(formatStrings.length > 1 && formatStrings[1] != null && formatStrings[1].equalsIgnoreCase("o")) {
                
                EquationProperties eq = new EquationProperties();
                doc.cb.equationStart(eq);
                
                if(formatArgs.length > 1) {
                    String[] formatArgs1 = formatArgs[1].split("\\)");
                    
                    if(formatArgs1.length > 0) {    
                        String[] params = formatArgs1[0].split(",");
                        EquationOverlay overlay = new EquationOverlay(); 
                        overlay.type = 8;   
                        doc.cb.equationItemStart(overlay);
                        Log.logPrintf(2, "Overlay Item Start");                     
                        
                        for ( int i = 0; i < params.length; i++)
                        {
                            // Relies on append having stored at least as many properties entries
                            // as there are arguments; fewer entries would throw here.
                            ParseTexts.ParseTextsProperties fProps = field.fldArgsTxtPropsList.get(i);
                            if(params[i] != null && fProps != null)
                            {
                                EquationElement eqItem = new EquationElement();
                                eqItem.type = 18;
                                doc.cb.equationItemStart(eqItem);
                                           
                                EquationTextRun eqtxtItem = new EquationTextRun();
                                eqtxtItem.type = 0; 
                                doc.cb.equationItemStart(eqtxtItem);
                                           
                                // Elements are pushed here, but the stack is never read.
                                eqItemStack.push(eqItem);
                                
                                text = params[i].trim();
                                
                                int fontGrp = 0;                            
                                if(text.length() > 0)
                                {
                                    fontGrp = ParseTexts.isAsianFontGroup(text.charAt(0));
                                }
                                // A font hint of 1 forces font group 1 regardless of the first
                                // character.
                                if (fProps.fontHint == 1) {
                                    fontGrp = 1;
                                }
                                           
                                ParseTexts.send2(text, fProps, fontGrp, doc.cb, doc);
                                                   
                                doc.cb.equationItemEnd(eqtxtItem);
                                doc.cb.equationItemEnd(eqItem);
                            }   
                        }
                        
                        doc.cb.equationItemEnd(overlay);
                        Log.logPrintf(2, "Overlay Item End");
                    }                   
                }      
                
                doc.cb.equationEnd();                
            }
            else {
                Log.logPrintf(1, "Unsuppported equation field: %s\n", fldInStrText);
            }    
        }
    }

    private void fixType() {
	    // Type 255 is resolved to PAGE when the code text begins with " PAGE ".
	    if(field.type == 255 && field.value1.startsWith(" PAGE ")) {
			field.type = 33;  // PAGE
		}
	}

	/**
	 * Computes the value for the current field without closing it; throws if no field is open.
	 */
	String getEndValue(int langID) {
		calculateValue(field, langID);
		return field.valCalc;
	}	
	
	private void tab() {
		for(int i = 0; i <= level; i++)
			Log.logPrintf(debug(1), "    ");
	}
	
	private int debug(int f) {
		if((f & debugFlags) != 0) {
			return 1;
		}
		return 0;
	}
	
}
