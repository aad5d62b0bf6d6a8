package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

// [MS-EMFPLUS] 2.2.2.39 EmfPlusRectF Object: x, y, width, height as 4-byte floats.
public class EmfPlusRectF {
	public float x;
	public float y;
	public float width;
	public float height;

	public EmfPlusRectF(WBFStream stream, int offset) {
		x = stream.getFloat(offset);
		y = stream.getFloat(offset + 4);
		width = stream.getFloat(offset + 8);
		height = stream.getFloat(offset + 12);
	}

	/**
	 * Four 4-byte floats, which callers use to advance past the rectangle.
	 */
	int sizeOf() {
		return 16;
	}
}
