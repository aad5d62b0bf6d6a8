/*
 * Reads custom line cap data: a fixed 48-byte block of flags, cap, join, miter and scale values
 * and two hot spots, then up to two length-prefixed paths selected by the low two flag bits.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

class EmfPlusCustomLineCapData {
	int customLineCapDataFlags;
	int baseCap;
	float baseInset;
	int strokeStartCap;
	int strokeEndCap;
	int strokeJoin;
	float strokeMiterLimit;
	float widthScale;
	EmfPlusPointF fillHotSpot;
	EmfPlusPointF strokeHotSpot;
	
	// optional data
	int fillPathLength;
	int linePathLength;
	EmfPlusPath fillPath;
	EmfPlusPath linePath;
	
	public EmfPlusCustomLineCapData(WBFStream stream,int offset, int size) {
		customLineCapDataFlags = stream.getInt( offset );
		offset += 4;
		baseCap = stream.getInt( offset );
		offset += 4;
		baseInset = stream.getFloat( offset );
		offset += 4;
		strokeStartCap = stream.getInt( offset );
		offset += 4;
		strokeEndCap = stream.getInt(offset);
		offset += 4;
		strokeJoin = stream.getInt( offset );
		offset += 4;
		strokeMiterLimit = stream.getFloat( offset );
		offset += 4;
		widthScale = stream.getFloat( offset );
		offset += 4;
		fillHotSpot = new EmfPlusPointF( stream, offset );
		offset += 8;
		strokeHotSpot = new EmfPlusPointF( stream, offset );
		offset += 8;
		// optional data
		if ( (customLineCapDataFlags&0x00000001)!=0 ) {
			fillPathLength = stream.getInt( offset );
			offset += 4;
			fillPath = new EmfPlusPath(stream, offset );
			// Advancing by the declared length, not by what EmfPlusPath reads, decides where the
			// line path begins: with both flags set and a fill length of 40, the fill length sits
			// at byte 48, the fill path at 52, the line length at 92 and the line path at 96.
			offset += fillPathLength;
		}
		// Flag 0x2 adds the line path; either path can be present without the other.
		if ( (customLineCapDataFlags&0x00000002)!=0 ) {
			linePathLength = stream.getInt( offset );
			offset += 4;
			linePath = new EmfPlusPath(stream, offset );
			offset += linePathLength;
		}
	}
	
}
