/*
 * Reads a font object: version, em size, size unit and style flags at fixed offsets, then a name
 * length at byte 20 and that many UTF-16 code units from byte 24 as the family name.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

public class EmfPlusFont {
	int version;
	public float emSize;
	int sizeUnit;
	public int fontStyleFlags;
	int fontNameLength;
	public String familyName;
	
	public EmfPlusFont( WBFStream stream, int offset ) {
		version = stream.getInt(offset);
		emSize = stream.getFloat(offset+4);
		sizeUnit = stream.getInt(offset + 8);
		fontStyleFlags = stream.getInt(offset+12);
		fontNameLength = stream.getInt(offset+20);
		StringBuilder sb = new StringBuilder();
		for ( int i = 0; i < fontNameLength; i++ ) {
			// Each unit takes two bytes, so a length of 5 reads bytes 24 through 33.
			sb.append((char)stream.getShort(offset+24+(i*2)));
		}
		familyName = sb.toString();	
	}
}
