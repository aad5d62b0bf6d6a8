/*
 * Parses the common brush header, a version and a type code, then hands the rest of the buffer to
 * a data class chosen by that type: solid, hatch, texture, path gradient or linear gradient.
 * Unknown types are logged and leave brushData null.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.WBFStream;

public class EmfPlusBrush {

	int version;
	public int type;
	public EmfPlusBrushData brushData;
	private int dataOffset;
	
	EmfPlusBrush() {
	}

	/**
	 * objectSize is passed on only to the texture brush reader.
	 */
	public EmfPlusBrush(WBFStream stream, int offset, int objectSize) {
		dataOffset = 0;
		version = stream.getInt(offset+dataOffset);
		dataOffset += 4;
		type = stream.getInt(offset+dataOffset);
		dataOffset += 4;
		switch (type) {
		case 0:
			brushData = new EmfPlusSolidBrushData(stream, offset+dataOffset);
			break;
		case 1:
			brushData = new EmfPlusHatchBrushData(stream,offset+dataOffset);
			break;
		case 2:
			brushData = new EmfPlusTextureBrushData(stream,offset+dataOffset,objectSize);
			break;
		case 3:
			brushData = new EmfPlusPathGradientBrushData(stream,offset+dataOffset);
			break;
		case 4:
			brushData = new EmfPlusLinearGradientBrushData(stream,offset+dataOffset);
			break;
		default:
			Log.logPrintf(Blip.debug(5), "Cannot process EMF+ brush type 0x%02x\n", type);
		}
	}
	
	/**
	 * Returns 8 after this constructor runs, which covers only the version and type header, and 0
	 * for an instance made with the no-argument constructor.
	 */
	int sizeOf() {
		return dataOffset;
	}
	
}
