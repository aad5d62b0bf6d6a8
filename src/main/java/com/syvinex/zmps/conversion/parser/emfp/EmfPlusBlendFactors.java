/*
 * Reads a blend-factor table laid out like the color table: a 4-byte count, count float positions,
 * then count float factors; the linear gradient reader calls it once per direction and advances by
 * sizeOf.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

public class EmfPlusBlendFactors extends EmfPlusBrush {
	public int count;
	public float[] position;
	public float[] factor;

	EmfPlusBlendFactors(WBFStream stream, int offset) {
		this.count = stream.getInt(offset);
		offset += 4;
		if (count > 0) {
			this.position = new float[count];
			this.factor = new float[count];
			int i = 0;
			for (i = 0; i < count; i++) {
				this.position[i] = stream.getFloat(offset);
				offset += 4;
			}
			for (i = 0; i < count; i++) {
				this.factor[i] = stream.getFloat(offset);
				offset += 4;
			}
		}
	}
	
	@Override
	int sizeOf() {
		// A count of 3 gives 4 + 24 = 28 bytes: 12 for positions and 12 for factors.
		return 4 + ( count *8 );
	}
	
}
