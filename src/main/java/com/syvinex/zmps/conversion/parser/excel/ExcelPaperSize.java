/*
 * Turns a numeric paper-size code and an orientation into page width and height in twips (1440 per
 * inch), plus a scale factor. Call setPaper before the getters, which otherwise return 0 and a
 * scale of 1.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;

public class ExcelPaperSize {
	private double Width=0.;
	private double Height=0.;
	private double pscale=1.;
	public void setPaper(int ps, boolean landscape, double ss){	
		// The scale is stored before the switch so that code 135 can replace it with 0.58.
		pscale=ss;
		// paper size is in inches
		double w,h;
		switch(ps){
		case 1: w=8.5; h=11; break;
		case 2: w=8.5; h=11; break;
		case 3: w=11; h=17; break;
		case 4: w=17; h=11; break;
		case 5: w=8.5; h=14; break;
		case 6: w=5.5; h=8.5; break;
		case 7: w=7.25; h=10.5; break;
		case 8: w=11.7; h=16.5; break;
		case 9: w=8.27; h=11.7; break;
		case 10: w=8.27; h=11.7; break;
		case 11: w=5.83; h=8.27; break;
		case 12: w=9.84; h=13.94; break;
		case 13: w=7.17; h=10.12; break;
		case 14: w=8.5; h=13; break;
		case 15: w=8.46; h=10.83; break;
		case 16: w=10; h=14; break;
		case 17: w=11; h=17; break;
		case 18: w=8.5; h=11; break;
		case 19: w=3.875; h=8.875; break;
		case 20: w=4.125; h=9.5; break;
		case 21: w=4.5; h=10.375; break;
		case 22: w=4.75; h=11; break;
		case 23: w=5; h=11.5; break;
		case 28: w=6.378; h=9.016; break;
		case 135: w=5.83; h=8.27; pscale=0.58; break;
		// Unknown codes fall back to 8.5 by 11 inches and log the code.
		default:
			w=8.5; h=11; // letter by default
			Log.logPrintf(2,
					"Don't recognize paper size %d; using letter...\n", ps);
		}
		// Landscape swaps the sides, so code 1 gives Width 15840 and Height 12240.
		if(landscape){
			// The casts drop fractional twips: 8.27 * 1440 = 11908.8 becomes 11908.
			Width=(int)(h*1440);
			Height=(int)(w*1440);
		}else{
			Width=(int)(w*1440);
			Height=(int)(h*1440);
		}
	}
	public int getWidth(){
		return ZMath.round(Width);
	}
	
	public int getHeight(){
		return ZMath.round(Height);
	}

	public double getPscale(){
		return pscale;
	}
	

}
