/*
 * Reads hatch brush data as 12 bytes: a 4-byte hatch style, then a foreground and a background
 * ARGB color of 4 bytes each.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

public class EmfPlusHatchBrushData extends EmfPlusBrushData {

	public int hatchStyle;
	public EmfPlusARGB foreColor;
	public EmfPlusARGB backColor;
	
	EmfPlusHatchBrushData(WBFStream stream, int offset) {
		this.hatchStyle = stream.getInt(offset);
		offset += 4;
		this.foreColor = new EmfPlusARGB(stream,offset);
		offset += 4;
		this.backColor = new EmfPlusARGB(stream,offset);
		offset += 4;
	}
	

	
}
