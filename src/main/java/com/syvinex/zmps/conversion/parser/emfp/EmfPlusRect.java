package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

// [MS-EMFPLUS] 2.2.2.38 EmfPlusRect Object: x, y, width, height as 16-bit signed integers.
public class EmfPlusRect {
	public int x;
	public int y;
	public int width;
	public int height;

	/**
	 * Four signed 16-bit values (8 bytes), so negative coordinates and sizes keep their sign.
	 */
	public EmfPlusRect(WBFStream stream, int offset) {
		x = stream.getSignedShort(offset);
		y = stream.getSignedShort(offset + 2);
		width = stream.getSignedShort(offset + 4);
		height = stream.getSignedShort(offset + 6);
	}

	/** Centre of the rectangle. */
	IEmfPlusPoint center() {
		// Float division keeps half units: x 1 with width 3 gives 2.5, not 2.
		return new EmfPlusPointF(x + width / 2.0f, y + height / 2.0f);
	}
}
