/*
 * Reads image attributes from fixed offsets: version at 0, a reserved word at 4, wrap mode at 8, a
 * clamp color at 12 and the object clamp value at 16, 20 bytes in all.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

public class EmfPlusImageAttributes {
	int version;
	int wrapMode;
	EmfPlusARGB clampColor;
	int objectClamp;
	public EmfPlusImageAttributes(WBFStream stream, int  offset ) {
		version = stream.getInt(offset);
		// offset+4 is reserved;
		wrapMode = stream.getInt(offset+8);
		clampColor = new EmfPlusARGB( stream, offset+12 );
		objectClamp = stream.getInt(offset+16);
	}
}
