/*
 * Stores one colour as four bytes, read from consecutive stream bytes in blue, green, red, alpha
 * order or unpacked from a packed 0xAARRGGBB int, and repacks them either in that layout or with
 * red and blue swapped.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

public class EmfPlusARGB {
	byte blue;
	byte green;
	byte red;
	byte alpha;
	
	public EmfPlusARGB(WBFStream s_meta, int offset ) {
		blue = (byte)s_meta.getByte(offset);
		green = (byte)s_meta.getByte(offset + 1);
		red = (byte)s_meta.getByte(offset + 2);
		alpha = (byte)s_meta.getByte(offset + 3);
	}
	
	public EmfPlusARGB(int ARGB) {
		blue = (byte)(ARGB & 0x000000FF);
		green = (byte)((ARGB >> 8 ) & 0x000000FF);
		red = (byte)((ARGB >> 16 ) & 0x000000FF);
		alpha = (byte)((ARGB >> 24) & 0x000000FF);
	}

	/**
	 * Masking undoes byte sign extension; 0x80FF2010 becomes 0x801020FF.
	 */
	public int abgr() {
		return((alpha & 0x000000FF) << 24 |
				(blue & 0x000000FF) << 16 |
				(green & 0x000000FF) << 8 |
				(red & 0x000000FF));
	}

	int argb() {
		return((alpha & 0x000000FF) << 24 |
				(red & 0x000000FF) << 16 |
				(green & 0x000000FF) << 8 |
				(blue & 0x000000FF));
	}

}
