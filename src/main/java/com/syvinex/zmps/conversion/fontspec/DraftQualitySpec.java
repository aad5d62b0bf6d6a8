/*
 * Rewrites a MultiMaster's settings in place for draft output: script, monospaced, caps and
 * reduced-height variants are cleared and given fixed or rescaled weights, and the optical size is
 * reset to -1.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.zmps.conversion.emitter.MultiMaster;

public class DraftQualitySpec {
	

	public static void adjustMultiMaster(MultiMaster mm) {
		/**
		 * Script types are turned into plain text with fixed weights.
		 */
		switch(mm.scriptType) {
		case 1:	
			mm.scriptType = 0;
			mm.weight = 200;
			mm.boldWeight = 350;
			mm.italicWeight = 200;
			mm.boldItalicWeight = 350;
			break;
		case 2:
			mm.scriptType = 0;
			mm.weight = 300;
			mm.boldWeight = 450;
			mm.italicWeight = 300;
			mm.boldItalicWeight = 450;
			break;
		// Case 3 also sets serif and clears reducedHeight, so the reduced-height scaling below
		// never runs for it.
		case 3:
			mm.scriptType = 0;	
			mm.weight = 350;
			mm.boldWeight = 500;
			mm.italicWeight = 350;
			mm.boldItalicWeight = 500;
			mm.serif = true;
			mm.reducedHeight = false;
			break;
		default:
			break;
		}
		if (mm.monoSpaced) {
			mm.monoSpaced = false;
			mm.weight = 500;
			mm.boldWeight = 750;
			mm.italicWeight = 500;
			mm.boldItalicWeight = 750;
		}
		// This block runs after the monospaced one, so when both flags are set the caps weights
		// are the ones kept.
		if (mm.caps) {
			mm.caps = false;
			mm.weight = 300;
			mm.boldWeight = 475;
			mm.italicWeight = 300;
			mm.boldItalicWeight = 475;
		}
		
		/* Reduced height is dropped; sans serif weights are scaled up */
		if (mm.reducedHeight) {
			mm.reducedHeight = false;
			if (!mm.serif) {
				// Integer arithmetic: a weight of 300 becomes 50 + 420000/1000 = 470.
				mm.weight = (short) (50 + 1400*mm.weight/1000);
				mm.boldWeight = (short) (50 + 1400*mm.boldWeight/1000);
				mm.italicWeight = (short) (50 + 1400*mm.italicWeight/1000);
				mm.boldItalicWeight = (short) (50 + 1400*mm.boldItalicWeight/1000);
			}
		}
		mm.opticalSize = -1;
	}


}
