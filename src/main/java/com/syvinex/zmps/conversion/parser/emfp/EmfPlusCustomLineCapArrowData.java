/*
 * Reads an arrow line cap as a fixed 52-byte block: nine 4-byte fields from width through
 * widthScale, then two 8-byte float points for the fill and line hot spots.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

class EmfPlusCustomLineCapArrowData {
	float width;
	float height;
	float middleInset;
	boolean fillState; // Int32
	int lineStartCap;
	int lineEndCap;
	int lineJoin;
	float lineMiterLimit;
	float widthScale;
	EmfPlusPointF fillHotSpot;
	EmfPlusPointF lineHotSpot;
	
	public EmfPlusCustomLineCapArrowData(WBFStream stream, int offset, int size) {
		width = stream.getFloat( offset );
		offset += 4;
		height = stream.getFloat( offset );
		offset += 4;
		middleInset = stream.getFloat( offset );
		offset += 4;
		// The Int32 fill state becomes true for any nonzero value.
		fillState = stream.getInt( offset )!=0;
		offset += 4;
		lineStartCap = stream.getInt( offset );
		offset += 4;
		lineEndCap = stream.getInt( offset );
		offset += 4;
		lineJoin = stream.getInt( offset );
		offset += 4;
		lineMiterLimit = stream.getFloat( offset );
		offset += 4;
		widthScale = stream.getFloat( offset );
		offset += 4;
		// The fill hot spot starts at byte 36 of the block and the line hot spot at byte 44.
		fillHotSpot = new EmfPlusPointF( stream, offset );
		offset += 8;
		lineHotSpot = new EmfPlusPointF( stream, offset );
		offset += 8;
	}
}
