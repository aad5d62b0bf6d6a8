package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

// [MS-EMFPLUS] 2.2.1.6 EmfPlusPath Object: version, point count, point flags, the points (floats,
// 16-bit integers when flag C is set, or relative 7/15-bit values when flag P is set), then one type
// byte per point (run-length encoded when flag R is set).
public class EmfPlusPath {
	int version;
	public int pointCount;
	int pointFlags;
	private EmfPlusTypedPoint[] points;

	public EmfPlusPath(WBFStream stream, int offset) {
		version = stream.getInt(offset);
		pointCount = stream.getInt(offset + 4);
		pointFlags = stream.getInt(offset + 8);
		offset += 12;
		points = new EmfPlusTypedPoint[pointCount];
		// x and y carry over between iterations, so relative (P) points add to the previous point,
		// and the first relative point is taken from 0,0.
		float x = 0, y = 0;
		for (int i = 0; i < pointCount; i++) {
			// When both P and C are set, the relative form is used.
			if ((pointFlags & 0x0800) != 0) { // P: relative to the previous point
				int[] v = new int[2];
				for (int k = 0; k < 2; k++) {
					int b = stream.getByte(offset);
					if ((b & 0x80) == 0) { // EmfPlusInteger7
						// Bit 6 is the sign of the 7-bit value: 0x3F stays 63, 0x7F gives 127 -
						// 128 = -1.
						v[k] = (b & 0x40) != 0 ? b - 0x80 : b;
						offset += 1;
					} else { // EmfPlusInteger15, high byte first
						int w = ((b & 0x7F) << 8) | stream.getByte(offset + 1);
						// Bit 14 is the sign of the 15-bit value: 0x7FFF gives -1, 0x4000 gives
						// -16384.
						v[k] = (w & 0x4000) != 0 ? w - 0x8000 : w;
						offset += 2;
					}
				}
				x += v[0];
				y += v[1];
			} else if ((pointFlags & 0x4000) != 0) { // C: EmfPlusPoint
				x = stream.getSignedShort(offset);
				y = stream.getSignedShort(offset + 2);
				offset += 4;
			} else {
				x = stream.getFloat(offset);
				y = stream.getFloat(offset + 4);
				offset += 8;
			}
			points[i] = new EmfPlusTypedPoint(new EmfPlusPointF(x, y));
		}
		int i = 0;
		while (i < pointCount) {
			int typeByte, run = 1;
			if ((pointFlags & 0x1000) != 0) { // R: EmfPlusPathPointTypeRLE
				// Only the low 6 bits count, so one entry covers at most 63 points.
				run = stream.getByte(offset) & 0x3F;
				typeByte = stream.getByte(offset + 1);
				offset += 2;
			} else {
				typeByte = stream.getByte(offset);
				offset += 1;
			}
			// The bound on i stops a run that reaches past the last point. The low nibble of the
			// type byte is the type and the high nibble the flags.
			for (int k = 0; k < run && i < pointCount; k++, i++)
				points[i].setTypeAndFlags((byte) (typeByte & 0x0F), (byte) ((typeByte >> 4) & 0x0F));
			// A zero run would leave i unchanged and loop forever, so type reading ends there and
			// later points get no type set here.
			if (run == 0)
				break;
		}
	}

	public EmfPlusTypedPoint getPoint(int i) {
		return points[i];
	}
}
