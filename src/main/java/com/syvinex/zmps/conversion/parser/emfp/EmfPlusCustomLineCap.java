/*
 * Reads a custom line cap header, a version and a type, and parses the rest either as full cap
 * data for type 0 or as arrow cap data for type 1.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.WBFStream;

class EmfPlusCustomLineCap {
	int version;
	int type;
	Object lineCap;
	
	public EmfPlusCustomLineCap() {
	}
	
	EmfPlusCustomLineCap(WBFStream stream, int offset, int size) {
		int limit = size;
		version = stream.getInt(offset);
		offset += 4;
		type = stream.getInt(offset);
		offset += 4;
		switch ( type ) {
		case 0x00000000: // custom line cap data
			lineCap = new EmfPlusCustomLineCapData( stream, offset, limit-offset );
			break;
		case 0x00000001: // custom line cap arrow
			lineCap = new EmfPlusCustomLineCapArrowData( stream, offset, limit-offset );
			break;
		// Any other type is logged and lineCap stays null, so code reading lineCap has to test its
		// runtime class before casting.
		default:
			Log.logPrintf(Blip.debug(4), "Unrecognized EMF+ CustomLineCap type: 0x%02x\n", type );
		}
	}
}
