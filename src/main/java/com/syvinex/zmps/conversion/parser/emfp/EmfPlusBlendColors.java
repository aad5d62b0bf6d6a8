/*
 * Reads a gradient blend table from the stream: a 4-byte count, then count float positions, then
 * count 4-byte ARGB colors, with sizeOf giving the bytes consumed so the caller can step past it.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

public class EmfPlusBlendColors {
	public int count;
	public float[] position;
	public EmfPlusARGB[] color;

	EmfPlusBlendColors(WBFStream stream, int offset) {
		this.count = stream.getInt(offset);
		offset += 4;
		// With a count of zero both arrays stay null and sizeOf returns 4.
		if (count > 0) {
			this.position = new float[count];
			this.color = new EmfPlusARGB[count];
			int i = 0;
			for (i = 0; i < count; i++) {
				this.position[i] = stream.getFloat(offset);
				offset += 4;
			}
			for (i = 0; i < count; i++) {
				this.color[i] = new EmfPlusARGB(stream, offset);
				offset += 4;
			}
		}
	}
	
	int sizeOf() {
		return 4 + ( count *8 );
	}

}
