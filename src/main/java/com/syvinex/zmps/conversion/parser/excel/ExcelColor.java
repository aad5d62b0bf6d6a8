/*
 * Turns spreadsheet color indexes into integer colors. When a caller has filled the public palette
 * array, colorIndex consults it first. Otherwise a fixed switch table builds the color from red,
 * green and blue parts, with blue in the high byte. foregroundIndex and backgroundIndex each
 * reserve one index that yields -1, then hand every other index to colorIndex. Indexes 8 through
 * 63 are shifted down by seven before either lookup, so both the palette and the switch see them
 * as positions 1 to 56.
 */
package com.syvinex.zmps.conversion.parser.excel;

public class ExcelColor {
	 /**
	  * Null until a caller assigns it, and while null every lookup uses the built-in switch table.
	  * Its entries are returned exactly as stored, without the packing applied to switch results.
	  */
	 public int[] colorPaletteArray;
	public ExcelColor(){
		
	}
	/**
	 * Index 64 yields -1 here, although colorIndex would turn the same index into black (0). Any
	 * other index, including 65, goes through colorIndex unchanged.
	 */
	public int foregroundIndex(int index  ,int defaultColor)  { 
		int returnColor=-1;
		if(index==64){
			return (-1);
		}
		returnColor=colorIndex(index, defaultColor);
		return returnColor;
	}
	/**
	 * Index 65 yields -1 here, and every other index, including 64, goes through colorIndex.
	 * Without a palette, 65 would otherwise fall to the switch default and come back white.
	 */
	public int backgroundIndex(int index , int defaultColor)  {
		int returnColor=-1;
		if(index==65){
			return (-1);
		} 
		returnColor=colorIndex(index ,defaultColor);
		return returnColor;
	}
	
	/**
	 * defaultColor matters only when the switch table handles index 78. A non-negative value is
	 * returned as is, and a negative one gives white.
	 */
	public int colorIndex(int index  , int defaultColor)  {
		int returnColor=-1;
		int r=255 ,  g=255, b=255;
		// indexes 8..63 map onto palette entries 1..56
		if(index>=8 && index<=63){
			// For example, index 10 becomes 3, which is red in the switch below, or palette entry
			// 2 after the decrement that follows.
			index-=7;
		}
		// The palette wins whenever the possibly shifted index does not exceed its length. A
		// 56-entry palette covers shifted indexes 0 through 56, while 64, 78 and 32767 fall
		// through to the switch.
		if(colorPaletteArray!=null && index <= colorPaletteArray.length){
	            // Positions are one-based, so 1 reads entry 0. Index 0 is left as is and also
	            // reads entry 0.
	            if (index > 0) {
	                index--;
	            }
	            return colorPaletteArray[index];
		}else{
			
		
		// Cases match the shifted index, so case 8 is reached from original index 15, and original
		// index 8 lands on case 1 (black). Original indexes 0 to 7 are not shifted and hit cases 0
		// to 7 directly. Index 2 has no case and gives white.
		switch (index) {
	        case 0:					// black
	        case 1:
	            r = 0;
	            g = 0;
	            b = 0;
	            break;
	        // Reached through backgroundIndex or a direct call, since foregroundIndex stops 64
	        // before it gets here.
	        case 64:				// system foreground
	        case 32767:				// system background
	            r = 0;
	            g = 0;
	            b = 0;
	            break;
	        case 3:					// red
	            r = 255;
	            g = 0;
	            b = 0;
	            break;
	        case 4:					// lime green
	            r = 0;
	            g = 255;
	            b = 0;
	            break;
	        case 5:					// blue
	            r = 0;
	            g = 0;
	            b = 255;
	            break;
	        case 6:					// yellow
	            r = 255;
	            g = 255;
	            b = 0;
	            break;
	        case 7:					// pink
	            r = 255;
	            g = 0;
	            b = 255;
	            break;
	        case 8:					// cyan
	            r = 0;
	            g = 255;
	            b = 255;
	            break;
	        case 9:					// dark red
	            r = 128;
	            g = 0;
	            b = 0;
	            break;
	        case 10:				// green
	            r = 0;
	            g = 128;
	            b = 0;
	            break;
	        case 11:				// dark blue
	            r = 0;
	            g = 0;
	            b = 128;
	            break;
	        case 12:				// dark yellow
	            r = 128;
	            g = 128;
	            b = 0;
	            break;
	        case 13:				// dark violet
	            r = 128;
	            g = 0;
	            b = 128;
	            break;
	        case 14:				// teal 
	            r = 0;
	            g = 128;
	            b = 128;
	            break;
	        case 15:				// grey-25 
	            r = 192;
	            g = 192;
	            b = 192;
	            break;
	        case 16:				// grey-50
	            r = 128;
	            g = 128;
	            b = 128;
	            break;
	        case 17:				// periwinkle 
	            r = 153;
	            g = 153;
	            b = 255;
	            break;
	        case 18:				// plum 
	            r = 153;
	            g = 51;
	            b = 102;
	            break;
	        case 19:				// ivory 
	            r = 255;
	            g = 255;
	            b = 204;
	            break;
	        case 20:				// light turquoise
	            r = 204;
	            g = 255;
	            b = 255;
	            break;
	        case 21:			// dark purple 
	            r = 102;
	            g = 0;
	            b = 102;
	            break;
	        case 22:			// salmon 
	            r = 255;
	            g = 128;
	            b = 128;
	            break;
	        case 23:			// ocean blue 
	            r = 0;
	            g = 102;
	            b = 204;
	            break;
	        case 24:			// pale blue 
	            r = 204;
	            g = 204;
	            b = 255;
	            break;
	        case 25:			// dark blue 
	            r = 0;
	            g = 0;
	            b = 128;
	            break;
	        case 26:			// fuscia 
	            r = 255;
	            g = 0;
	            b = 255;
	            break;
	        case 27:			// gold 
	            r = 255;
	            g = 255;
	            b = 0;
	            break;
	        case 28:			// cyan 
	            r = 0;
	            g = 255;
	            b = 255;
	            break;
	        case 29:			// dark purple 
	            r = 128;
	            g = 0;
	            b = 128;
	            break;
	        case 30:			// dark red 
	            r = 128;
	            g = 0;
	            b = 0;
	            break;
	        case 31:			// teal 
	            r = 0;
	            g = 128;
	            b = 128;
	            break;
	        case 32:			// blue 
	            r = 0;
	            g = 0;
	            b = 255;
	            break;
	        case 33:			// sky blue 
	            r = 0;
	            g = 204;
	            b = 255;
	            break;
	        case 34:			// pale cyan? 
	            r = 204;
	            g = 255;
	            b = 255;
	            break;
	        case 35:			// light green 
	            r = 204;
	            g = 255;
	            b = 204;
	            break;
	        case 36:			// light yellow 
	            r = 255;
	            g = 255;
	            b = 153;
	            break;
	        case 37:			// pale blue 2 
	            r = 153;
	            g = 204;
	            b = 255;
	            break;
	        case 38:			// rose 
	            r = 255;
	            g = 153;
	            b = 204;
	            break;
	        case 39:			// lavendar 
	            r = 204;
	            g = 153;
	            b = 255;
	            break;
	        case 40:			// tan 
	            r = 255;
	            g = 204;
	            b = 153;
	            break;
	        case 41:			// light blue 2 
	            r = 51;
	            g = 102;
	            b = 255;
	            break;
	        case 42:			// aqua 
	            r = 51;
	            g = 204;
	            b = 204;
	            break;
	        case 43:			// lime 
	            r = 153;
	            g = 204;
	            b = 0;
	            break;
	        case 44:			// gold 2 
	            r = 255;
	            g = 204;
	            b = 0;
	            break;
	        case 45:			// ltgold 
	            r = 255;
	            g = 153;
	            b = 0;
	            break;
	        case 46:			// orange 
	            r = 255;
	            g = 102;
	            b = 0;
	            break;
	        case 47:			// periwinkle 2
	            r = 102;
	            g = 102;
	            b = 153;
	            break;
	        case 48:
	            r = 150;
	            g = 150;
	            b = 150;
	            break;
	        case 49:
	            r = 0;
	            g = 51;
	            b = 102;
	            break;
	        case 50:
	            r = 51;
	            g = 153;
	            b = 102;
	            break;
	        case 51:
	            r = 0;
	            g = 51;
	            b = 0;
	            break;
	        case 52:
	            r = 51;
	            g = 51;
	            b = 0;
	            break;
	        case 53:
	            r = 153;
	            g = 51;
	            b = 0;
	            break;
	        case 54:
	            r = 153;
	            g = 51;
	            b = 102;
	            break;
	        case 55:
	            r = 51;
	            g = 51;
	            b = 153;
	            break;
	        case 56:
	            r = 51;
	            g = 51;
	            b = 51;
	            break;
	        // index 57 empty
	        // index 58 empty
	        // index 59 empty
	        // index 60 empty
	        // index 61 empty
	        // index 62 empty
	        // index 63 empty
	        case 78:
	            // This is the only case that can return a caller-supplied value, and it returns
	            // that value before the packing below.
	            if (defaultColor >= 0) { 
	            	returnColor=defaultColor;
	            	return returnColor;
	               
	            } else {
	                r = 255;
	                g = 255;
	                b = 255;
	               
	            }
	            break;
	 
	        // Unlisted indexes such as 2, 65 or 100 keep the starting 255 values and come out
	        // white, 16777215.
	        default:
	    }
	    // packed as 0x00BBGGRR
	    
	    returnColor=(((((b << 8) + g) << 8) ) + r);
		return returnColor;
	
		}
		}
}
