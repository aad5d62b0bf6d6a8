/*
 * Holds a target font family together with bold and italic flags, all public fields.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily;

public class FontInfoAdjusted {
	
	public ITargetFontFamily fontFamily;
	// adjusted bold/italic
	public boolean bold; 
	public boolean italic;

}
