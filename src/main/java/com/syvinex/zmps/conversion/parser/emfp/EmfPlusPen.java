/*
 * Reads a pen from a bounded byte range: a 12-byte pen data header of flags, unit and width, then
 * each optional field in flag-bit order, all advancing one cursor. Whatever bytes remain before
 * offset + objectSize are parsed as the brush. Fields whose flag bit is clear keep the defaults
 * given in PenData, such as a miter limit of 10.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

// [MS-EMFPLUS] 2.2.1.7 EmfPlusPen Object: version, type, EmfPlusPenData (2.2.2.33), then the
// EmfPlusBrush that fills the stroke.
public class EmfPlusPen {
	int version;
	int type;
	public PenData penData;
	public EmfPlusBrush brush;

	/**
	 * Holds the decoded pen data; the initial values stand for optional fields absent from the
	 * stream.
	 */
	public static class PenData {
		public int flags;
		public int unit;
		public float width;
		public EmfPlusTransformMatrix transform;
		public int startCap = 0;
		public int endCap = 0;
		public int join = 0;
		public float miterLimit = 10.0f;
		public int lineStyle = 0;
		public int dashedLineCap = 0;
		public float dashOffset = 0;
		public float[] dashedLineData;
		public int alignment = 0;
		public float[] compoundLineData;
		public EmfPlusCustomLineCap customStartCap;
		public EmfPlusCustomLineCap customEndCap;
	}

	public EmfPlusPen(WBFStream stream, int offset, int objectSize) {
		// Bytes left between the last optional field and end are taken to be the brush.
		int end = offset + objectSize;
		version = stream.getInt(offset);
		type = stream.getInt(offset + 4);
		offset += 8;
		PenData d = penData = new PenData();
		d.flags = stream.getInt(offset);
		d.unit = stream.getInt(offset + 4);
		d.width = stream.getFloat(offset + 8);
		offset += 12;
		// These tests follow the order of the fields in the stream; reordering them would shift
		// every later read.
		if ((d.flags & 0x0001) != 0) {
			d.transform = new EmfPlusTransformMatrix(stream, offset);
			offset += 24;
		}
		if ((d.flags & 0x0002) != 0) { d.startCap = stream.getInt(offset); offset += 4; }
		if ((d.flags & 0x0004) != 0) { d.endCap = stream.getInt(offset); offset += 4; }
		if ((d.flags & 0x0008) != 0) { d.join = stream.getInt(offset); offset += 4; }
		if ((d.flags & 0x0010) != 0) { d.miterLimit = stream.getFloat(offset); offset += 4; }
		if ((d.flags & 0x0020) != 0) { d.lineStyle = stream.getInt(offset); offset += 4; }
		if ((d.flags & 0x0040) != 0) { d.dashedLineCap = stream.getInt(offset); offset += 4; }
		if ((d.flags & 0x0080) != 0) { d.dashOffset = stream.getFloat(offset); offset += 4; }
		// A count followed by that many floats takes 4 + 4 × count bytes, so 3 dashes advance the
		// cursor by 16.
		if ((d.flags & 0x0100) != 0) {
			d.dashedLineData = readFloats(stream, offset);
			offset += 4 + 4 * d.dashedLineData.length;
		}
		if ((d.flags & 0x0200) != 0) { d.alignment = stream.getInt(offset); offset += 4; }
		if ((d.flags & 0x0400) != 0) {
			d.compoundLineData = readFloats(stream, offset);
			offset += 4 + 4 * d.compoundLineData.length;
		}
		// Custom caps carry their own byte size, and the cap parser is given both its start and
		// its end offset.
		if ((d.flags & 0x0800) != 0) {
			int size = stream.getInt(offset);
			d.customStartCap = new EmfPlusCustomLineCap(stream, offset + 4, offset + 4 + size);
			offset += 4 + size;
		}
		if ((d.flags & 0x1000) != 0) {
			int size = stream.getInt(offset);
			d.customEndCap = new EmfPlusCustomLineCap(stream, offset + 4, offset + 4 + size);
			offset += 4 + size;
		}
		// If the optional fields already reach or pass end, no brush is read and brush stays null.
		if (offset < end)
			brush = new EmfPlusBrush(stream, offset, end);
	}

	/**
	 * Reads a 4-byte count at offset, then that many consecutive floats; a count of 0 gives an
	 * empty array.
	 */
	private static float[] readFloats(WBFStream stream, int offset) {
		float[] f = new float[stream.getInt(offset)];
		for (int i = 0; i < f.length; i++)
			f[i] = stream.getFloat(offset + 4 + 4 * i);
		return f;
	}
}
